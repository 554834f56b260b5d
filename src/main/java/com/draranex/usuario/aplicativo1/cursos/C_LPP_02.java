/*
 * Builds a lesson screen that stacks an HTML info text, two article link cards, a streamed audio
 * player and a tap-to-load YouTube video into the layout, and wires their controls. onCreate adds
 * the sections in a fixed order, and addAudioPlayer creates the MediaPlayer that onBackPressed and
 * onDestroy later use. Audio goes from a starter tap through startAudio and prepareAudio to the
 * async prepared, error, buffering and completion callbacks. A Handler-driven Runnable moves the
 * seek bar and time label once per second while playing. The playbackStatus field is shared by the
 * audio and video starters and read on back navigation.
 */
package com.draranex.usuario.aplicativo1.cursos;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.draranex.usuario.aplicativo1.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;

import java.util.Objects;

public class C_LPP_02 extends AppCompatActivity {

    private SeekBar progressBar;
    private TextView currentTimeView;
    private TextView totalDurationView;
    private MediaPlayer mediaPlayer;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity; every progressUpdater post and removal goes through this one instance.
     */
    private final Handler handler = new Handler();
    // "1" when no connection was available, "0" once media loading started
    String playbackStatus = "";

    /**
     * Assigned in addInfoText to the info text container; the audio callbacks get addAudioPlayer's
     * local starter view of the same name instead.
     */
    private LinearLayout textContainer;
    private YouTubePlayerView youTubePlayerView;

    /**
     * Splits milliseconds into hours, minutes and seconds, adding hours only when non-zero and
     * padding only seconds to two digits; e.g. 3725000 ms gives 1 h, 2 min, 5 s, so "1:2:05", and
     * 65000 ms gives "1:05".
     */
    private String formatTime(long milliseconds) {
        long hours = milliseconds / (1000 * 60 * 60);
        long minutes = (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = ((milliseconds % (1000 * 60 * 60)) % (1000 * 60)) / 1000;

        String formattedTime = "";
        if (hours > 0) {
            formattedTime += hours + ":";
        }
        formattedTime += minutes + ":";
        if (seconds < 10) {
            formattedTime += "0";
        }
        formattedTime += seconds;

        return formattedTime;
    }

    private void prepareAudio() {
        try {
            mediaPlayer.setDataSource("https://drive.google.com/uc?export=open&id=1DNUOqXSxjP95BXORgUzbS39Xbsyr5NIN");
            // prepareAsync() returns at once, so the duration is read in onAudioPrepared. Any
            // failure here is shown only as a toast with the exception message.
            mediaPlayer.prepareAsync();
        } catch (
                Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on each successful prepare: the first after the starter tap, and again after each
     * completion through resetPlayer. Only the first time, while the starter is still visible,
     * does it also start playback.
     */
    private void onAudioPrepared(ImageView playButton, LinearLayout textContainer, MediaPlayer mp) {
        totalDurationView.setText(formatTime(mp.getDuration()));
        playButton.setEnabled(true);
        progressBar.setEnabled(true);
        if (textContainer.getVisibility() != View.GONE) {
            // Hides the starter so the loaded audio cannot be set up a second time.
            textContainer.setVisibility(View.GONE);
            playButton.performClick();
        }
    }

    /**
     * Clears the pending progress tick and resets the player to idle so a later prepare can run.
     * Returning true marks the error as handled, so MediaPlayer does not also call the completion
     * listener.
     */
    private boolean onAudioError(ImageView playButton, LinearLayout textContainer, MediaPlayer mp) {
        handler.removeCallbacks(progressUpdater);
        mp.reset();
        playButton.setImageResource(R.drawable.vetor_play);
        playButton.setEnabled(false);
        progressBar.setEnabled(false);
        // Shows the starter again so tapping it retries.
        textContainer.setVisibility(View.VISIBLE);
        Toast.makeText(C_LPP_02.this, "Verifique Sua Conexão de Internet", Toast.LENGTH_SHORT).show();
        return true;
    }

    /**
     * Scales position over duration to the 0–100 range set by setMax in addAudioPlayer; e.g. 30000
     * of 120000 ms gives 25. It reposts progressUpdater only while playing, so the loop ends once
     * playback stops or pauses.
     */
    private void updateProgress() {
        if (mediaPlayer.isPlaying()) {
            float progress = (float) mediaPlayer.getCurrentPosition() / (float) mediaPlayer.getDuration();
            progressBar.setProgress((int) (progress * 100));
            handler.postDelayed(progressUpdater, 1000);
        }
    }

    /**
     * Each tick moves the bar through updateProgress, which may schedule the next tick, then
     * refreshes the elapsed-time label.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            C_LPP_02.this.updateProgress();

            long currentPosition = mediaPlayer.getCurrentPosition();
            currentTimeView.setText(formatTime(currentPosition));
        }
    };

    /**
     * Pausing removes the queued tick first so the bar stops moving; starting calls updateProgress
     * right away, which begins the one-second loop.
     */
    private void togglePlayPause(ImageView playButton, View view) {
        if (mediaPlayer.isPlaying()) {
            handler.removeCallbacks(progressUpdater);
            mediaPlayer.pause();
            playButton.setImageResource(R.drawable.vetor_play);
        } else {
            mediaPlayer.start();
            playButton.setImageResource(R.drawable.vetor_pause);
            updateProgress();
        }
    }

    /**
     * Maps the bar's 0–100 value to milliseconds, dividing the duration by 100 before multiplying;
     * e.g. 200000 ms at 50 gives 2000 × 50 = 100000 ms. Returning false lets the SeekBar still
     * handle the touch itself.
     */
    private boolean seekOnTouch(View view, MotionEvent motionEven) {
        SeekBar seekBar = (SeekBar) view;
        int playPosition = mediaPlayer.getDuration() / 100 * seekBar.getProgress();
        mediaPlayer.seekTo(playPosition);
        currentTimeView.setText(formatTime(mediaPlayer.getCurrentPosition()));
        return false;
    }

    /**
     * The buffering percent is 0–100 and matches the bar's max of 100, so it is used as the
     * secondary progress unchanged.
     */
    private void updateBuffer(MediaPlayer mp, int percent) {
        progressBar.setSecondaryProgress(percent);
    }

    /**
     * Called on completion: it puts the labels, bar and icon back to their start values, then
     * resets and prepares the same source again. Controls stay disabled until onAudioPrepared
     * turns them back on.
     */
    private void resetPlayer(ImageView playButton, MediaPlayer mp) {
        progressBar.setProgress(0);
        playButton.setImageResource(R.drawable.vetor_play);
        currentTimeView.setText("00:00");
        totalDurationView.setText("00:00");
        mp.reset();
        playButton.setEnabled(false);
        progressBar.setEnabled(false);
        prepareAudio();
    }

    /**
     * A null active network is treated as no connection; nothing is loaded and playbackStatus
     * becomes "1". Otherwise every listener is attached on each tap, with the prepared listener
     * set before prepareAudio so the async result is not missed.
     */
    private void startAudio(ImageView playButton, LinearLayout textContainer, View view) {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            Toast.makeText(C_LPP_02.this, "Verifique Sua Conexão de Internet", Toast.LENGTH_SHORT).show();
            playbackStatus = "1";
        } else {
            Toast.makeText(C_LPP_02.this, "Carregando Audio", Toast.LENGTH_SHORT).show();
            // The click listener must be set before performClick in onAudioPrepared, which starts
            // playback through togglePlayPause.
            playButton.setOnClickListener(v -> C_LPP_02.this.togglePlayPause(playButton, v));
            mediaPlayer.setOnPreparedListener(mp -> C_LPP_02.this.onAudioPrepared(playButton, textContainer, mp));
            mediaPlayer.setOnErrorListener((mp, what, extra) -> C_LPP_02.this.onAudioError(playButton, textContainer, mp));
            playButton.setEnabled(false);
            progressBar.setEnabled(false);
            // A second tap while loading starts the load over on an idle player.
            mediaPlayer.reset();
            prepareAudio();
            progressBar.setOnTouchListener((v, event) -> C_LPP_02.this.seekOnTouch(v, event));
            mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> C_LPP_02.this.updateBuffer(mp, percent));
            mediaPlayer.setOnCompletionListener(mp -> C_LPP_02.this.resetPlayer(playButton, mp));
            playbackStatus = "0";
        }
    }

    /**
     * Opens the review article with an ACTION_VIEW intent, so a browser or other viewer chosen by
     * the system shows it, then plays the slide transition.
     */
    private void openReviewArticle(View view) {

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://drive.google.com/file/d/1MLut4h488mHbRnav8bf9mzZJiXAbXrh1/view?usp=sharing"));
        startActivity(intent);

        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Same flow as openReviewArticle, for the factors article.
     */
    private void openFactorsArticle(View view) {

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://drive.google.com/file/d/1skL-PLAtAyddobLJjr2T3ZO6qZkfhnrM/view?usp=sharing"));
        startActivity(intent);

        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Routes the back button through onBackPressed so audio is paused and the exit animation
     * plays.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Uses the same null-network check as startAudio and sets the same shared status field. On
     * success the starter is hidden, so the player is inflated only once per screen.
     */
    private void startVideo(LinearLayout imagePlayBut, View view) {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            Toast.makeText(C_LPP_02.this, "Verifique Sua Conexão de Internet", Toast.LENGTH_SHORT).show();
            playbackStatus = "1";
        } else {
            Toast.makeText(this, "Carregando Vídeo", Toast.LENGTH_SHORT).show();
            imagePlayBut.setVisibility(View.GONE);
            playbackStatus = "0";
            addVideoPlayer();
        }
    }

    /**
     * Checked forces landscape, lets the video frame fill the parent and tells the player view to
     * go fullscreen; unchecked restores portrait and a wrap-content height.
     */
    private void toggleFullscreen(LinearLayout frameVideo, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            frameVideo.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            youTubePlayerView.enterFullScreen();
        } else {

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            frameVideo.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            youTubePlayerView.exitFullScreen();
        }
    }

    /**
     * Inflates a link card, appends it to the media container after whatever is already there,
     * fills its title and author, sets its margins and links its button to openFactorsArticle.
     */
    public void addFactorsArticle() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        CardView fragment = (CardView) inflater.inflate(R.layout.frag_link, null);

        LinearLayout llContainer = findViewById(R.id.midia_aula);
        llContainer.addView(fragment);

        CardView ca_artigo = fragment.findViewById(R.id.link_artigo);
        TextView tituArtigo = fragment.findViewById(R.id.tituArtigo);
        TextView autorArtigo = fragment.findViewById(R.id.autorArtigo);
        Button btnLink = fragment.findViewById(R.id.btnLink);

        tituArtigo.setText("Artigo: Fatores associados à incidência de úlcera por pressão durante a internação hospitalar");
        autorArtigo.setText("MATOZINHOS et al.");

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ca_artigo.getLayoutParams();
        marginLayoutParams.setMargins(10, 0, 10, 15);

        btnLink.setOnClickListener(v -> C_LPP_02.this.openFactorsArticle(v));
    }

    /**
     * Picks the two-argument fromHtml with compact mode on API 24 and newer, and the older
     * one-argument form below that.
     */
    public void addInfoText() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout lLayout = (LinearLayout) inflater.inflate(R.layout.frag_txtview, null);
        textContainer = findViewById(R.id.text_aula_inf);
        textContainer.addView(lLayout);
        TextView txtView = lLayout.findViewById(R.id.texto_inf);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtView.setText(Html.fromHtml(getString(R.string.LPP_A2_TXT1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            txtView.setText(Html.fromHtml(getString(R.string.LPP_A2_TXT1)));
        }
    }

    /**
     * Only wires the starter; the player itself is built later by addVideoPlayer after a connected
     * tap.
     */
    public void setupVideoPlay() {

        LinearLayout imagePlayBut = findViewById(R.id.imgPlayVid);
        imagePlayBut.setOnClickListener(v -> C_LPP_02.this.startVideo(imagePlayBut, v));
    }

    /**
     * Inflates the YouTube view into the video frame and swaps the library's own controls for an
     * empty layout, so the iframe controls enabled by controls(1) are the ones shown.
     */
    public void addVideoPlayer() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        YouTubePlayerView fragment = (YouTubePlayerView) inflater.inflate(R.layout.frag_videoview, null);

        LinearLayout frameVideo = findViewById(R.id.frame_video);
        frameVideo.addView(fragment);

        youTubePlayerView = fragment.findViewById(R.id.video_Aula);

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) youTubePlayerView.getLayoutParams();
        marginLayoutParams.setMargins(0, 10, 0, 0);

        youTubePlayerView.inflateCustomPlayerUi(R.layout.ayp_empty_layout);

        // Standard YouTube iframe parameters: native controls on, related videos off, annotations
        // and captions shown.
        IFramePlayerOptions playerOptions = new IFramePlayerOptions.Builder()
                .controls(1)
                .rel(0)
                .ivLoadPolicy(1)
                .ccLoadPolicy(1)
                .build();

        // Registers the view as a lifecycle observer so the player follows the activity's
        // lifecycle.
        getLifecycle().addObserver(youTubePlayerView);

        youTubePlayerView.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                // loadOrCueVideo autoplays only while the activity lifecycle is resumed and
                // otherwise just cues the video, starting at 0 seconds.
                YouTubePlayerUtils.loadOrCueVideo(youTubePlayer, C_LPP_02.this.getLifecycle(), "okcOzINsBPw", 0.0F);
            }
        }, true, playerOptions);

        // The fullscreen toggle is only wired once a player exists, since toggleFullscreen calls
        // youTubePlayerView.
        ToggleButton flip = findViewById(R.id.flip);
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> C_LPP_02.this.toggleFullscreen(frameVideo, buttonView, isChecked));
    }

    /**
     * Creates the MediaPlayer and finds the views the audio methods share, so it must run before
     * any audio callback, onBackPressed or onDestroy.
     */
    public void addAudioPlayer() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        CardView fragment = (CardView) inflater.inflate(R.layout.frag_audioplay, null);

        LinearLayout llContainer = findViewById(R.id.midia_aula);
        llContainer.addView(fragment);

        LinearLayout textContainer = fragment.findViewById(R.id.inicializadorAudio);
        ImageView playButton = fragment.findViewById(R.id.imagePlayPause);
        currentTimeView = fragment.findViewById(R.id.textCurretTime);
        totalDurationView = fragment.findViewById(R.id.textTotalDuration);
        progressBar = fragment.findViewById(R.id.playerSeekBar);
        mediaPlayer = new MediaPlayer();
        TextView txt_artigo_audio = fragment.findViewById(R.id.tituAudio);
        txt_artigo_audio.setText("Inflamação X Infecção");

        CardView audio = fragment.findViewById(R.id.audio);

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) audio.getLayoutParams();
        marginLayoutParams.setMargins(10, 10, 10, 15);

        // Fixes the bar's range at 0–100, which updateProgress, seekOnTouch and updateBuffer all
        // assume.
        progressBar.setMax(100);

        // Audio loading waits for a tap on the starter, which goes to startAudio.
        textContainer.setOnClickListener(v -> C_LPP_02.this.startAudio(playButton, textContainer, v));
    }

    /**
     * Same card setup as addFactorsArticle, with the review article's text and link.
     */
    public void addReviewArticle() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        CardView fragment = (CardView) inflater.inflate(R.layout.frag_link, null);

        LinearLayout llContainer = findViewById(R.id.midia_aula);
        llContainer.addView(fragment);

        CardView ca_artigo = fragment.findViewById(R.id.link_artigo);
        TextView tituArtigo = fragment.findViewById(R.id.tituArtigo);
        TextView autorArtigo = fragment.findViewById(R.id.autorArtigo);
        Button btnLink = fragment.findViewById(R.id.btnLink);

        tituArtigo.setText("Artigo: Lesão por pressão: uma revisão de literatura");
        autorArtigo.setText("CONSTANTE; OLIVEIRA.");

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ca_artigo.getLayoutParams();
        marginLayoutParams.setMargins(10, 0, 10, 15);

        btnLink.setOnClickListener(v -> C_LPP_02.this.openReviewArticle(v));
    }

    @Override
    public void onBackPressed() {
        // Skips pausing when the last start attempt found no connection; otherwise any playing
        // audio is paused and its tick removed before the activity finishes.
        if (!Objects.equals(playbackStatus, "1") && mediaPlayer.isPlaying()) {
            handler.removeCallbacks(progressUpdater);
            mediaPlayer.pause();
        }
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Removes the queued tick before releasing, so no pending Runnable reaches the released
     * player.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(progressUpdater);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * Fixes portrait orientation, sets the lesson headers, then appends the sections. The review
     * card, factors card and audio card go into the same container in that order, so calling them
     * in a different order changes the screen's layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_aula);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        TextView titu_aula = findViewById(R.id.titu_aula);
        titu_aula.setText("O que são Lesões por Pressão?");

        TextView num_aula = findViewById(R.id.num_aula);
        num_aula.setText("Aula 2");

        addInfoText();
        addReviewArticle();
        addFactorsArticle();
        addAudioPlayer();
        setupVideoPlay();

        TextView biblio = findViewById(R.id.bibliografia);
        biblio.setText("Bibliografia:\n\n" +
                "European Pressure Ulcer Advisory Panel and National Pressure Ulcer Advisory Panel. Treatment of pressure ulcers: Quick reference guide. Washington, DC: National Pressure Ulcer Advisory Panel, 2014.\n\n" +
                "BRASILEIRO FILHO, G. Bogliolo - Patologia. 7. ed. Rio de Janeiro: Gen, Guanabara Koogan, 2006.\n\n" +
                "ANVISA; OPAS. Modulo 03: Protocolo de Segurança do Paciente II. 2018.\n\n");

        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(v -> C_LPP_02.this.goBack(v));

        // Reads the dark mode flag saved under the private "MODE" preferences, default false, only
        // to choose the fullscreen toggle's icon.
        SharedPreferences sharedPreferences = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean isDarkMode = sharedPreferences.getBoolean("darkMode", false);

        ToggleButton flip = findViewById(R.id.flip);
        flip.setBackgroundResource(isDarkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
    }

}
