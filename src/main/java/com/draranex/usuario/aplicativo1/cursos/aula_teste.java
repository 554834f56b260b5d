/*
 * Builds a portrait lesson screen: image and text cards go into one container, a link card and an
 * audio card into the media container, and a YouTube player is created only after a tap. One
 * MediaPlayer streams a remote audio file. A tap on the starter checks the network, attaches
 * listeners, resets and prepares asynchronously, and onAudioPrepared then hides the starter and
 * clicks play. While audio plays, the updater Runnable on the shared Handler refreshes the
 * progress about once a second; pausing, going back, opening the link and destruction remove it.
 * After the video loads, the flip toggle switches between portrait and landscape full screen.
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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.draranex.usuario.aplicativo1.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;

import java.util.Objects;

/**
 * Every view and the MediaPlayer are built in onCreate, so other methods assume onCreate has
 * completed.
 */
public class aula_teste extends AppCompatActivity {
    /**
     * Created while the activity is constructed, so it binds to that thread's looper, and updater
     * runs there.
     */
    private final Handler handler = new Handler();
    /**
     * Created in addAudioPlayer and released in onDestroy. onBackPressed and openInstagram call
     * isPlaying on it without a null check, so they rely on addAudioPlayer having run.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set only in loadVideo. toggleFullscreen uses it, and the flip listener is attached only
     * after this field is assigned.
     */
    private YouTubePlayerView playerView;
    private SeekBar seekBar;
    private TextView textCurrentTime, textTotalDuration;
    /**
     * Set to "1" when an audio or video load finds no network, and to "0" when a load goes ahead.
     */
    String stts = "";
    /**
     * Both addImageSection and addTextSection assign the same container view here before appending
     * to it.
     */
    private LinearLayout infIM;

    @Override
    public void onBackPressed() {
        // The pause check runs whatever stts holds, since a failed load attempt leaves any
        // playing audio running.
        if (mediaPlayer.isPlaying()) {
            // Removing updater stops the once-a-second progress updates while the activity is
            // closing.
            handler.removeCallbacks(updater);
            mediaPlayer.pause();
        }
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending updater run, so it cannot call getCurrentPosition on the released
        // player.
        handler.removeCallbacks(updater);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }
     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.tela_aula);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((android.widget.TextView) findViewById(R.id.titu_aula)).setText("Título da Aula");
        ((android.widget.TextView) findViewById(R.id.num_aula)).setText("Aula 1");
        // Call order sets the visual order: image then text in text_aula_inf, and link then audio
        // in midia_aula, so the link card sits above the audio card.
        addImageSection();
        addTextSection();
        addLinkSection();
        setupVideoButton();
        addAudioPlayer();

        // Bibliografia
        ((android.widget.TextView) findViewById(R.id.bibliografia)).setText("Bibliografia:\n\n" +
                "BRASILEIRO FILHO, G. Bogliolo - Patologia. 7. ed. Rio de Janeiro: Gen, Guanabara Koogan, 2006.\n\n" +
                "SMELTZER, S. C.; BARE B. G. Brunner e Suddarth: Tratado de Enfermagem MédicoCirúrgica. 13 ed. Rio de Janeiro: Guanabara Koogan, 2012. vol. I e II.\n\n" +
                "NANDA-North American Nursing Association. Diagnósticos de enfermagem da NANDA: definições e classificação-2021-2023. São Paulo: Artmed; 2021.\n\n");
        findViewById(R.id.voltar).setOnClickListener(this::goBack);
        // Ajuste do modo escuro
        SharedPreferences prefs = getSharedPreferences("MODE", MODE_PRIVATE);
        // Defaults to false when darkMode has never been stored.
        boolean isDark = prefs.getBoolean("darkMode", false);
        ToggleButton toggle = findViewById(R.id.flip);
        // Only the toggle's background follows the stored mode here.
        toggle.setBackgroundResource(isDark ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
    }

    // Populate image section
    public void addImageSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent the root's XML layout params are not applied. addView then gives it
        // the container's default params.
        LinearLayout layout_mid = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_txtview, null);
        infIM = findViewById(R.id.text_aula_inf);
        infIM.addView(layout_mid);

        android.widget.TextView textView = layout_mid.findViewById(R.id.texto_inf);
        String stxt = getString(R.string.LPP_A1_TXT1);
        // The two-argument Html.fromHtml exists from API 24 (N); older devices fall back to the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(stxt, Html.FROM_HTML_MODE_COMPACT));
        } else {
            textView.setText(Html.fromHtml(stxt));
        }
        ImageView imageView = layout_mid.findViewById(R.id.img_inf);
        // These sizes and the margins below are raw pixels, not dp.
        imageView.getLayoutParams().height = 600;
        imageView.getLayoutParams().width = 600;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
        params.setMargins(15, 5, 15, 5);
        Glide.with(this)
                .load("https://drive.google.com/uc?id=1S2WfNXFQHmZk6gXuIb258h2LdOgTCDAc")
                .into(imageView);
    } // Populate text section
    public void addTextSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout_mid = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_txtview, null);
        infIM = findViewById(R.id.text_aula_inf);
        infIM.addView(layout_mid);
        TextView textView = layout_mid.findViewById(R.id.texto_inf);
        String stxt = getString(R.string.LPP_A1_TXT2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(stxt, Html.FROM_HTML_MODE_COMPACT));
        } else {
            textView.setText(Html.fromHtml(stxt));
        }
    } // Setup video button and player
    public void setupVideoButton() {
        LinearLayout imgPlayVid = findViewById(R.id.imgPlayVid);
        // The button itself is passed in, and loadVideo hides it on success, so a video can be
        // added only once.
        imgPlayVid.setOnClickListener(v -> loadVideo(imgPlayVid, v));
    }// Populate audio player section
    public void addAudioPlayer() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The card is inflated and added every time onCreate runs, and a new MediaPlayer is
        // created below.
        CardView layout_audio = (CardView) Objects.requireNonNull(inflater).inflate(R.layout.frag_audioplay, null);

        LinearLayout layout_mid_A = findViewById(R.id.midia_aula);
        layout_mid_A.addView(layout_audio);

        // Initialize views
        LinearLayout inicializadorAudio = layout_audio.findViewById(R.id.inicializadorAudio);
        ImageView imagePlayPause = layout_audio.findViewById(R.id.imagePlayPause);
        textCurrentTime = layout_audio.findViewById(R.id.textCurretTime);
        textTotalDuration = layout_audio.findViewById(R.id.textTotalDuration);
        seekBar = layout_audio.findViewById(R.id.playerSeekBar);
        mediaPlayer = new MediaPlayer();

        CardView card = layout_audio.findViewById(R.id.audio);
        // Configura as margens corretamente
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) card.getLayoutParams();
        params.setMargins(10, 10, 10, 15);
        // A maximum of 100 makes progress a percentage. That matches the buffering percent from
        // onBufferingUpdate and the seek arithmetic in onSeekBarTouch.
        seekBar.setMax(100);

        // Until the starter is tapped, imagePlayPause has no click listener and the player has no
        // data source.
        inicializadorAudio.setOnClickListener(v -> loadAudio(imagePlayPause, inicializadorAudio, v));
    } // Populate link section
    public void addLinkSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        CardView layout_link = (CardView) Objects.requireNonNull(inflater).inflate(R.layout.frag_link, null);

        LinearLayout layout_mid_A = findViewById(R.id.midia_aula);
        layout_mid_A.addView(layout_link);

        CardView link = layout_link.findViewById(R.id.link_artigo);
        // Configura as margens corretamente
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) link.getLayoutParams();
        params.setMargins(10, 10, 10, 15);

        // The handler also pauses audio, because the link opens another activity.
        link.setOnClickListener(v -> openInstagram(v));
    }// Load audio data
    private void loadAudio(ImageView imageView, LinearLayout linearLayout, View view) {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means there is no active network. A network that exists but is not
        // connected still passes this check.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            Toast.makeText(this, "Verifique Sua Conexão de Internet", Toast.LENGTH_SHORT).show();
            stts = "1";
            return;
        }
        Toast.makeText(this, "Carregando Audio", Toast.LENGTH_SHORT).show();
        // The click listener must be set before performClick in onAudioPrepared, which then runs
        // togglePlayPause and starts playback at once.
        imageView.setOnClickListener(v -> togglePlayPause(imageView, v));
        // Each attempt replaces the previous listeners, so repeated taps do not stack callbacks.
        mediaPlayer.setOnPreparedListener(mp -> onAudioPrepared(imageView, linearLayout, mp));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> onAudioError(imageView, linearLayout, mp));
        // Play and seek stay disabled until onAudioPrepared, which keeps start and seekTo off an
        // unprepared player.
        imageView.setEnabled(false);
        seekBar.setEnabled(false);
        // A second tap while loading starts the load over on an idle player.
        mediaPlayer.reset();
        prepareAudio();
        // Registering these after prepareAsync is enough, because the callbacks arrive later on
        // the main looper.
        seekBar.setOnTouchListener(this::onSeekBarTouch);
        mediaPlayer.setOnBufferingUpdateListener(this::onBufferingUpdate);
        mediaPlayer.setOnCompletionListener(mp -> onPlaybackCompleted(imageView, mp));
        stts = "0";
    }
    private void onAudioPrepared(ImageView imageView, LinearLayout linearLayout, MediaPlayer mp) {
        // getDuration is in milliseconds and is valid only now that the player is prepared.
        textTotalDuration.setText(formatTime(mp.getDuration()));
        imageView.setEnabled(true);
        seekBar.setEnabled(true);
        // Hiding the starter means a successful load runs only once. After the no-connection
        // branch or a failed prepare the starter is visible, so the user can retry.
        if (linearLayout.getVisibility() != View.GONE) {
            linearLayout.setVisibility(View.GONE);
            imageView.performClick();
        }
    }
    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call the completion
     * listener.
     */
    private boolean onAudioError(ImageView imageView, LinearLayout linearLayout, MediaPlayer mp) {
        handler.removeCallbacks(updater);
        // reset puts the player back in the Idle state, so the next loadAudio can call
        // setDataSource again.
        mp.reset();
        imageView.setImageResource(R.drawable.vetor_play);
        imageView.setEnabled(false);
        seekBar.setEnabled(false);
        // With the starter visible again, the next tap reruns loadAudio, and a later prepare will
        // auto-play.
        linearLayout.setVisibility(View.VISIBLE);
        Toast.makeText(this, "Verifique Sua Conexão de Internet", Toast.LENGTH_SHORT).show();
        return true;
    }// Open Instagram link
    private void openInstagram(View view) {
        String url = "https://www.instagram.com/perfil.exemplo/";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        // The pause runs after startActivity, so audio stops while the browser or app is in front.
        if (mediaPlayer.isPlaying()) {
            handler.removeCallbacks(updater);
            mediaPlayer.pause();
        }
    }// Go back to previous screen
    private void goBack(View view) {
        // Sharing onBackPressed gives the on-screen back button the same pause and slide
        // transition.
        onBackPressed();
    }// Load video data
    private void loadVideo(LinearLayout linearLayout, View view) {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            Toast.makeText(this, "Verifique Sua Conexão de Internet", Toast.LENGTH_SHORT).show();
            stts = "1";
            return;
        }
        Toast.makeText(this, "Carregando Vídeo", Toast.LENGTH_SHORT).show();
        // Hidden only after the network check passes, so a failed attempt leaves the button ready
        // to retry.
        linearLayout.setVisibility(View.GONE);
        stts = "0";

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        YouTubePlayerView layout = (YouTubePlayerView) Objects.requireNonNull(inflater).inflate(R.layout.frag_videoview, null);

        LinearLayout frame_video = findViewById(R.id.frame_video);
        frame_video.addView(layout);

        playerView = layout.findViewById(R.id.video_Aula);

        ViewGroup.MarginLayoutParams playerparams = (ViewGroup.MarginLayoutParams) playerView.getLayoutParams();
        playerparams.setMargins(0, 10, 0, 0);

        // An empty custom UI replaces the library's overlay controls. controls(1) then asks the
        // IFrame player to show YouTube's own controls.
        playerView.inflateCustomPlayerUi(R.layout.ayp_empty_layout);
        IFramePlayerOptions options = new IFramePlayerOptions.Builder()
                .controls(1)
                .rel(0)
                .ivLoadPolicy(1)
                .ccLoadPolicy(1)
                .build();
        // As a lifecycle observer, the view follows the activity's lifecycle events.
        getLifecycle().addObserver(playerView);
        // Quando o player estiver pronto, carrega o vídeo
        playerView.initialize(new CueVideoListener(this), true, options);

        ToggleButton flip = findViewById(R.id.flip);
        TextView txtBtn = findViewById(R.id.txtBtnTela);

        // Before a video has loaded this listener is not attached, so checking the toggle changes
        // no orientation.
        flip.setOnCheckedChangeListener((buttonView, isChecked) ->toggleFullscreen(frame_video, txtBtn, buttonView, isChecked));
    }

    class CueVideoListener extends AbstractYouTubePlayerListener {
        private final aula_teste activity;

        CueVideoListener(aula_teste activity) {
            this.activity = activity;
        }
        @Override
        public void onReady(YouTubePlayer youTubePlayer) {
            // Plays at once if the lifecycle is resumed, otherwise only cues the video; 0f starts
            // it at second zero.
            YouTubePlayerUtils.loadOrCueVideo(youTubePlayer, activity.getLifecycle(), "cKoKYn15xyg", 0f);
        }
    }

    private void togglePlayPause(ImageView imageView, View view) {
        if (mediaPlayer.isPlaying()) {
            handler.removeCallbacks(updater);
            mediaPlayer.pause();
            imageView.setImageResource(R.drawable.vetor_play);
        } else {
            // After a pause, start resumes from the current position. After completion the player
            // has been re-prepared, so it starts from the beginning.
            mediaPlayer.start();
            imageView.setImageResource(R.drawable.vetor_pause);
            // Starts the self-reposting progress loop. togglePlayPause removes it on pause.
            updateProgress();
        }
    }

    private boolean onSeekBarTouch(View v, MotionEvent event) {
        SeekBar sb = (SeekBar) v;
        // Dividing first loses up to 99 ms. A duration of 205000 ms at progress 50 gives 2050 * 50
        // = 102500 ms.
        int playPosition = (mediaPlayer.getDuration() / 100) * sb.getProgress();
        mediaPlayer.seekTo(playPosition);
        textCurrentTime.setText(formatTime(mediaPlayer.getCurrentPosition()));
        // Returning false lets the SeekBar still handle the touch and move its thumb. This
        // listener runs on every touch event, moves included.
        return false;
    }

    private void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        // Buffering percent (0–100) maps straight onto the secondary bar, because the max is 100.
        seekBar.setSecondaryProgress(percent);
    }

    private void onPlaybackCompleted(ImageView imageView, MediaPlayer mediaPlayer) {
        seekBar.setProgress(0);
        // The starter is already GONE, so onAudioPrepared will not auto-click. This icon stays
        // until the user taps, and togglePlayPause then swaps in the pause icon.
        imageView.setImageResource(R.drawable.vetor_seta_dir);
        textCurrentTime.setText("00:00");
        textTotalDuration.setText("00:00");
        // reset is required before prepareAudio can set the data source again. The controls stay
        // disabled until the new prepare finishes.
        mediaPlayer.reset();
        imageView.setEnabled(false);
        seekBar.setEnabled(false);
        prepareAudio();
    }

    private void toggleFullscreen(LinearLayout frame_video, TextView txtBtn, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            frame_video.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
            playerView.enterFullScreen(); // Entra no fullscreen
            txtBtn.setText("Minimizar");
        } else {
            // Volta para retrato
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            frame_video.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            playerView.exitFullScreen(); // Sai do fullscreen
            txtBtn.setText("Tela Cheia");
        }
    }

    // Atualiza a barra de progresso a cada segundo enquanto toca
    private void updateProgress() {
        if (mediaPlayer.isPlaying()) {
            // The float cast avoids integer division, which would give 0. For example, 30000 of
            // 120000 ms gives 0.25 * 100 = 25.
            seekBar.setProgress((int) (((float) mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration()) * 100));
            // updater calls back into this method, so the chain continues only while audio plays
            // and ends on the first run after a pause.
            handler.postDelayed(updater, 1000);
        }
    }

    private final Runnable updater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            // The time text is refreshed on every run, including the final one that finds the
            // player stopped.
            long currentDuration = mediaPlayer.getCurrentPosition();
            textCurrentTime.setText(formatTime(currentDuration));
        }
    }; // Prepare audio by setting data source
    private void prepareAudio() {
        try {
            // setDataSource is valid only in the Idle state, which is why every caller resets the
            // player first.
            mediaPlayer.setDataSource("https://drive.google.com/uc?export=open&id=1w8JTt0HUefo2AgGUdm5tKNaxevJ5163-");
            // prepareAsync() returns at once, so the duration is read in onAudioPrepared.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // On failure the player is reset so the source can be set again, a toast is shown,
            // and the total-duration text keeps its previous value.
            mediaPlayer.reset();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }// Convert milliseconds to time format
    private String formatTime(long millis) {
        // Example: 3725000 ms gives 1 hour, a remainder of 125000 that gives 2 minutes, and 5
        // seconds, formatted as "1:2:05".
        int hours = (int) (millis / (1000 * 60 * 60));
        int minutes = (int) (millis % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((millis % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        // Hours appear only when nonzero. Minutes are not padded and seconds are padded to two
        // digits, so 65000 ms gives "1:05".
        return (hours > 0 ? hours + ":" : "") + minutes + ":" + (seconds < 10 ? "0" + seconds : "" + seconds);
    }



}
