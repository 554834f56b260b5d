/*
 * Shows one course lesson: onCreate fills the title, two HTML text sections, an article card, an
 * audio card and a video tile, and locks the screen to portrait. Audio streams from a remote URL
 * through a single MediaPlayer created in addAudioPlayer. Tapping the starter checks the network
 * and prepares the player asynchronously. The prepared, error and completion callbacks then
 * enable, reset or reload the controls. While audio plays, progressUpdater and updateProgress call
 * each other once a second through the main-thread handler to move the seek bar and the time text.
 * The video player view is inflated only after a connected tap on the video tile.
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

public class C_LPP_01 extends AppCompatActivity {

    // "1" quando não havia conexão, "0" quando a mídia foi carregada
    String statusConexao = "";

    /**
     * Set only in loadYouTubeVideo, which is also where the fullscreen toggle listener is
     * registered, so it is non-null whenever onFullscreenToggled runs.
     */
    private YouTubePlayerView youTubePlayerView;

    private TextView textCurrentTime;
    private TextView textTotalDuration;
    /**
     * The bar's max is 100 (set in addAudioPlayer), so its progress is a percentage of the audio
     * duration, not milliseconds.
     */
    private SeekBar playerSeekBar;
    /**
     * Created in addAudioPlayer during onCreate and released in onDestroy. onBackPressed,
     * openDriveLink and the callbacks all assume it is non-null.
     */
    private MediaPlayer audioPlayer;
    /**
     * Bound to the looper of the thread that constructs the activity, the main thread, so
     * progressUpdater runs on the UI thread and may touch views.
     */
    private final Handler handler = new Handler();
    private LinearLayout textAulaLayout;
    /**
     * The same view as the starter passed to loadAudio. Its visibility tells onAudioPrepared
     * whether a prepare should start playback on its own.
     */
    private LinearLayout audioStarter;

    private void updateProgress() {
        // Reschedules only while playing. Once playback stops, the next run posts nothing and the
        // loop ends. The float cast avoids integer division: 30000 ms of 120000 ms gives 0.25 *
        // 100 = 25, where int division would give 0.
        if (audioPlayer.isPlaying()) {
            playerSeekBar.setProgress((int) (((float) audioPlayer.getCurrentPosition() / audioPlayer.getDuration()) * 100));
            handler.postDelayed(progressUpdater, 1000);
        }
    }

    /**
     * Pausing first removes any queued progressUpdater so the loop stops with the audio. Starting
     * calls updateProgress directly so the bar moves at once instead of a second later.
     */
    private void togglePlayPause(ImageView imagePlayPause, View view) {
        if (audioPlayer.isPlaying()) {

            handler.removeCallbacks(progressUpdater);
            audioPlayer.pause();
            imagePlayPause.setImageResource(R.drawable.vetor_play);

        } else {

            audioPlayer.start();
            imagePlayPause.setImageResource(R.drawable.vetor_pause);
            updateProgress();
        }
    }

    /**
     * Runs on every touch event on the bar, so dragging seeks repeatedly. Returning false leaves
     * the event to the SeekBar so its thumb still moves.
     */
    private boolean onSeekTouch(View seekView, MotionEvent event) {
        SeekBar seekBar = (SeekBar) seekView;
        int totalDuration = audioPlayer.getDuration();
        // Divides before multiplying, so seeks land on whole hundredths of the duration: 125000 ms
        // at progress 40 gives 1250 * 40 = 50000 ms.
        int currentPosition = totalDuration / 100 * seekBar.getProgress();
        audioPlayer.seekTo(currentPosition);
        textCurrentTime.setText(formatTime(audioPlayer.getCurrentPosition()));
        return false;
    }

    /**
     * The buffering percent (0 to 100) matches the bar's max of 100, so it goes straight into the
     * secondary progress.
     */
    private void updateSecondaryProgress(MediaPlayer mediaPlayer, int percent) {
        playerSeekBar.setSecondaryProgress(percent);
    }

    /**
     * At the end the player is reset to idle and prepared again so it can be replayed, with the
     * controls disabled until onAudioPrepared. The starter is already gone by then, so this
     * prepare does not start playback on its own.
     */
    private void onPlaybackComplete(ImageView imagePlayPause, MediaPlayer mediaPlayer) {
        playerSeekBar.setProgress(0);
        imagePlayPause.setImageResource(R.drawable.vetor_play);
        textCurrentTime.setText("00:00");
        textTotalDuration.setText("00:00");
        mediaPlayer.reset();
        imagePlayPause.setEnabled(false);
        playerSeekBar.setEnabled(false);
        prepareAudio();
    }

    private void loadAudio(ImageView imagePlayPause, LinearLayout linearTrocarAudio, View view) {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        //noinspection ExtractMethodRecommender
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Only checks that an active network exists, not that the audio URL is reachable. A failed
        // fetch arrives later at onAudioError.
        boolean isConnected = activeNetwork != null;
        if (!isConnected) {

            Toast.makeText(C_LPP_01.this, "Verifique Sua Conexão de Internet", Toast.LENGTH_SHORT).show();
            statusConexao = "1";

        } else {

            Toast.makeText(C_LPP_01.this, "Carregando Audio", Toast.LENGTH_SHORT).show();
            // The listener must be set before performClick in onAudioPrepared triggers it.
            imagePlayPause.setOnClickListener((View v) -> togglePlayPause(imagePlayPause, v));

            // The starter stays disabled while preparing, so the data source is set only once.
            // Play and seek stay disabled too, until onAudioPrepared enables them.
            linearTrocarAudio.setEnabled(false);
            imagePlayPause.setEnabled(false);
            playerSeekBar.setEnabled(false);
            // prepareAsync starts before the listeners below are attached. All of this runs in one
            // main-thread pass, which finishes before the player's callbacks, delivered on this
            // looper, can run.
            prepareAudio();
            // The bar gets no seek handler until audio has been requested.
            playerSeekBar.setOnTouchListener(this::onSeekTouch);

            audioPlayer.setOnBufferingUpdateListener(this::updateSecondaryProgress);
            audioPlayer.setOnCompletionListener(mediaPlayer -> onPlaybackComplete(imagePlayPause, mediaPlayer));
            audioPlayer.setOnPreparedListener(mediaPlayer -> onAudioPrepared(imagePlayPause, mediaPlayer));
            audioPlayer.setOnErrorListener((mediaPlayer, what, extra) -> onAudioError(imagePlayPause));
            // statusConexao is shared with loadVideo, so it reflects whichever load ran last.
            statusConexao = "0";
        }
    }

    /**
     * Runs after every successful prepare, the first one and each reload after completion. It
     * shows the total duration and re-enables play and seek.
     */
    private void onAudioPrepared(ImageView imagePlayPause, MediaPlayer mediaPlayer) {
        textTotalDuration.setText(formatTime(mediaPlayer.getDuration()));
        imagePlayPause.setEnabled(true);
        playerSeekBar.setEnabled(true);
        if (audioStarter.getVisibility() == View.VISIBLE) {
            audioStarter.setVisibility(View.GONE);
            // performClick reaches togglePlayPause, which starts playback and the progress loop
            // because the player is not yet playing.
            imagePlayPause.performClick();
        }
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call the completion
     * listener, which would reset and prepare again.
     */
    private boolean onAudioError(ImageView imagePlayPause) {
        Toast.makeText(C_LPP_01.this, "Verifique Sua Conexão de Internet", Toast.LENGTH_SHORT).show();
        handler.removeCallbacks(progressUpdater);
        imagePlayPause.setImageResource(R.drawable.vetor_play);
        // reset() returns the player to idle, and the starter lets the audio be loaded again.
        audioPlayer.reset();
        // Shown and enabled again so that a tap reruns loadAudio, including the network check and
        // a fresh data source.
        audioStarter.setVisibility(View.VISIBLE);
        audioStarter.setEnabled(true);
        return true;
    }

    /**
     * Each run first calls updateProgress, which moves the bar and reposts this runnable one
     * second later while playing, then writes the current position as text.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            long currentDuration = audioPlayer.getCurrentPosition();
            textCurrentTime.setText(formatTime(currentDuration));
        }
    };

    /**
     * The document opens in whatever app handles the view intent. Any playing audio is paused and
     * its progress loop stopped, so it does not keep playing behind that app.
     */
    private void openDriveLink(@SuppressWarnings("unused") View view) {

        Intent driveLink = new Intent(Intent.ACTION_VIEW, Uri.parse(
        "https://drive.google.com/file/d/1h5p0fM-S8CMNWcNu-y3c9qeBi3PYcm8-/view?usp=sharing"));
        startActivity(driveLink);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        if (audioPlayer.isPlaying()) {
            handler.removeCallbacks(progressUpdater);
            audioPlayer.pause();
        }

    }

    /**
     * Sends the back button through onBackPressed so both exits pause the audio the same way.
     */
    private void handleBackClick(@SuppressWarnings("unused") View view) {

        onBackPressed();

    }

    /**
     * With no network the tile stays visible so the user can tap again. With a network the tile is
     * hidden first, which keeps a second tap from inflating another player.
     */
    private void loadVideo(LinearLayout linearTrocarVideo, View view) {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        //noinspection ExtractMethodRecommender
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null;
        if (!isConnected) {

            Toast.makeText(C_LPP_01.this, "Verifique Sua Conexão de Internet", Toast.LENGTH_SHORT).show();
            statusConexao = "1";

        } else {
            Toast.makeText(C_LPP_01.this, "Carregando Vídeo", Toast.LENGTH_SHORT).show();
            linearTrocarVideo.setVisibility(View.GONE);
            statusConexao = "0";
            loadYouTubeVideo();
        }
    }

    /**
     * Checked means landscape, a video frame that fills its parent, and fullscreen. Unchecked
     * reverses all three, and the frame wraps its content again.
     */
    private void onFullscreenToggled(LinearLayout linearLayoutVideo, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            linearLayoutVideo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            youTubePlayerView.enterFullScreen();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            linearLayoutVideo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            youTubePlayerView.exitFullScreen();
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds. Hours appear only when non-zero, and
     * only the seconds get a leading zero. Example: 125000 ms is 0 h, 2 min, 5 s, giving "2:05".
     */
    private String formatTime(long mediaDuration) {

        int hours = (int) (mediaDuration / (1000 * 60 * 60));
        int minutes = (int) (mediaDuration % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((mediaDuration % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        String tempoFormatado = "";

        if (hours > 0) {

            tempoFormatado = hours + ":";

        }

        if (seconds < 10) {

            tempoFormatado = tempoFormatado + minutes + ":0" + seconds;

        } else tempoFormatado = tempoFormatado + minutes + ":" + seconds;

        return tempoFormatado;
    }

    /**
     * Requires the player to be idle. The first call gets the new player from addAudioPlayer,
     * while onPlaybackComplete and onAudioError reset it before the next prepare.
     */
    private void prepareAudio() {
        try {

            audioPlayer.setDataSource("https://drive.google.com/uc?export=open&id=1XGFV9KSimrpXgCkLgH19bV-bnbA3eJ7p");
            // prepareAsync() returns at once. Success reaches onAudioPrepared and failure reaches
            // onAudioError.
            audioPlayer.prepareAsync();

        } catch (Exception e) {

            // A synchronous failure, such as setDataSource rejecting the call, is shown as a
            // toast. The player is then reset and the starter re-enabled so the user can try
            // again.
            Toast.makeText(C_LPP_01.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            audioPlayer.reset();
            audioStarter.setVisibility(View.VISIBLE);
            audioStarter.setEnabled(true);

        }
    }

    //////////////Primeiro Texto////////////////

    public void addTextSection1() {

        LayoutInflater inflater =  (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Appends a frag_txtview block to text_aula_inf. The order of the calls in onCreate
        // decides which section comes first.
        View itemLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_txtview, null);
        textAulaLayout = findViewById(R.id.text_aula_inf);
        textAulaLayout.addView(itemLayout);

        TextView txtInf = itemLayout.findViewById(R.id.texto_inf);

        // fromHtml with a mode flag exists only from API 24 (N). Older devices use the
        // one-argument form.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            txtInf.setText(
                    Html.fromHtml(getString(R.string.LPP_A1_TXT1)
                            , Html.FROM_HTML_MODE_COMPACT
                    )
            );
        } else {
            txtInf.setText(Html.fromHtml(getString(R.string.LPP_A1_TXT1)));
        }

    }

    //////////////Segundo Texto////////////////

    public void addTextSection2() {

        // Same as addTextSection1, but with the second lesson text resource.
        LayoutInflater inflater =  (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View itemLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_txtview, null);
        textAulaLayout = findViewById(R.id.text_aula_inf);
        textAulaLayout.addView(itemLayout);

        TextView txtInf = itemLayout.findViewById(R.id.texto_inf);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            txtInf.setText(
                    Html.fromHtml(getString(R.string.LPP_A1_TXT2)
                            , Html.FROM_HTML_MODE_COMPACT
                    )
            );
        } else {
            txtInf.setText(Html.fromHtml(getString(R.string.LPP_A1_TXT2)));
        }

    }

    //////////////Primeiro Video////////////////

    public void setupVideoPlayButton() {

        LinearLayout imgPlayVid = findViewById(R.id.imgPlayVid);
        // The tile itself is passed on so that loadVideo can hide it after a connected tap.
        imgPlayVid.setOnClickListener(view -> loadVideo(imgPlayVid, view));

    }

    public void loadYouTubeVideo() {

        LayoutInflater inflater =  (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Each call inflates and adds a new player view. loadVideo hides the tile first, so this
        // normally runs once per screen.
        YouTubePlayerView itemLayout =  (YouTubePlayerView) Objects.requireNonNull(inflater).inflate(R.layout.frag_videoview, null);
        LinearLayout linearLayoutVideo = findViewById(R.id.frame_video);
        linearLayoutVideo.addView(itemLayout);

        youTubePlayerView = itemLayout.findViewById(R.id.video_Aula);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) youTubePlayerView.getLayoutParams();
        // setMargins takes pixels, so the 10 px top gap varies in physical size across screen
        // densities.
        marginLayoutParams.setMargins(0,10, 0, 0);

        // Replaces the library's default controls with an empty custom layout. controls(1) in the
        // options keeps the iframe player's own controls visible.
        youTubePlayerView.inflateCustomPlayerUi(R.layout.ayp_empty_layout);
        IFramePlayerOptions option = new IFramePlayerOptions.Builder()
                .controls(1)
                .rel(0)
                .ivLoadPolicy(1)
                .ccLoadPolicy(1)
                .build();

        // Registered as a lifecycle observer, the view receives the activity's lifecycle events.
        getLifecycle().addObserver(youTubePlayerView);
        youTubePlayerView.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                // loadOrCueVideo plays from second 0 when the lifecycle is resumed, and otherwise
                // only cues the video.
                YouTubePlayerUtils.loadOrCueVideo(youTubePlayer, C_LPP_01.this.getLifecycle() ,"8BpjTSHK1-E" , 0);
            }
        }, true, option);

        ToggleButton toggleButtonFullScreen = findViewById(R.id.flip);

        // Registered only once a video exists. Before that, toggling the flip button changes only
        // its own checked state.
        toggleButtonFullScreen.setOnCheckedChangeListener((compoundButton, isChecked) -> onFullscreenToggled(linearLayoutVideo, compoundButton, isChecked));

    }

    //////////////Player de Audio 1////////////////

    public void addAudioPlayer() {
        LayoutInflater inflater =
                (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        // The cast requires frag_audioplay's root to be a CardView.
        CardView audioView = (CardView) Objects.requireNonNull(inflater).inflate(R.layout.frag_audioplay, null);
        LinearLayout layout = findViewById(R.id.midia_aula);
        layout.addView(audioView);

        LinearLayout linearTrocarAudio = audioView.findViewById(R.id.inicializadorAudio);
        // Stored in a field so onAudioPrepared, onAudioError and prepareAudio can reach the
        // starter outside this method.
        audioStarter = linearTrocarAudio;
        ImageView imagePlayPause = audioView.findViewById(R.id.imagePlayPause);
        textCurrentTime = audioView.findViewById(R.id.textCurretTime);
        textTotalDuration = audioView.findViewById(R.id.textTotalDuration);
        playerSeekBar = audioView.findViewById(R.id.playerSeekBar);

        // One player for the activity's whole life. Every reload resets and reuses it instead of
        // creating another.
        audioPlayer = new MediaPlayer();

        TextView tituAudio = audioView.findViewById(R.id.tituAudio);
        tituAudio.setText("A importância  da Inflamação");


        CardView audio = audioView.findViewById(R.id.audio);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) audio.getLayoutParams();
        marginLayoutParams.setMargins(10,10,10, 15);

        playerSeekBar.setMax(100);

        // Tapping the starter is the only way into loadAudio.
        linearTrocarAudio.setOnClickListener(v -> loadAudio(imagePlayPause, linearTrocarAudio, v));

    }

    //////////////Primeiro Artigo////////////////

    public void addArticleLink() {
        LayoutInflater inflater =
                (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        // Added to midia_aula ahead of the audio card, because onCreate calls addArticleLink
        // first.
        CardView articleView = (CardView) Objects.requireNonNull(inflater).inflate(R.layout.frag_link, null);
        LinearLayout layout = findViewById(R.id.midia_aula);
        layout.addView(articleView);

        CardView linkArtigo = articleView.findViewById(R.id.link_artigo);
        TextView tituArtigo = articleView.findViewById(R.id.tituArtigo);
        TextView autorArtigo = articleView.findViewById(R.id.autorArtigo);
        Button buttonDriveLink = articleView.findViewById(R.id.btnLink);

        tituArtigo.setText("Artigo: Cicatrização de Feridas");
        autorArtigo.setText("CAMPOS; BORGES; GROTH.");

        ViewGroup.MarginLayoutParams marginLayoutParams  = (ViewGroup.MarginLayoutParams) linkArtigo.getLayoutParams();

        marginLayoutParams.setMargins(10, 0, 10, 15);
        buttonDriveLink.setOnClickListener(this::openDriveLink);
    }



    ///////////////////////////////FIM///////////////

    @Override
    public void onBackPressed() {

        // Pausing and removing the progress runnable stops view updates before finish. The player
        // itself is released only in onDestroy.
        if (audioPlayer.isPlaying()){

            handler.removeCallbacks(progressUpdater);
            audioPlayer.pause();

        }

        finish();

        // Applied after finish so that the reverse slide plays as this screen closes.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onDestroy() {
        // The pending runnable is removed before release, because a later run would call isPlaying
        // on a released player, which throws.
        handler.removeCallbacks(progressUpdater);
        audioPlayer.release();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_aula);

        // Portrait is locked from the start. Only the fullscreen toggle switches to landscape and
        // back.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        /////////////////Funções

        TextView tituAula = findViewById(R.id.titu_aula);
        tituAula.setText("As 3 Fases da Cicatrização");

        TextView numAula = findViewById(R.id.num_aula);
        numAula.setText("Aula 1");

        // The call order fixes the layout: both texts go into text_aula_inf, then the article card
        // and the audio card go into midia_aula in that order, and last the video tile gets its
        // handler.
        addTextSection1();
        addTextSection2();
        addArticleLink();
        addAudioPlayer();
        setupVideoPlayButton();

        /////////////////Funções Fim

        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n\n" +
                "BRASILEIRO FILHO, G. Bogliolo - Patologia. 7. ed. Rio de Janeiro: Gen, Guanabara Koogan, 2006.\n\n" +
                "SMELTZER, S. C.; BARE B. G. Brunner e Suddarth: Tratado de Enfermagem MédicoCirúrgica. 13 ed. Rio de Janeiro: Guanabara Koogan, 2012. vol. I e II.\n\n" +
                "NANDA-North American Nursing Association. Diagnósticos de enfermagem da NANDA: definições e classificação-2021-2023. São Paulo: Artmed; 2021.\n\n"
                );

        ImageButton btnVoltar = findViewById(R.id.voltar);
        btnVoltar.setOnClickListener(this::handleBackClick);

        // A missing darkMode key means light mode.
        SharedPreferences ModoNoturno = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean isNightMode = ModoNoturno.getBoolean("darkMode", false);

        ToggleButton toggleButtonFullScreen = findViewById(R.id.flip);

        // Only the flip button's drawable follows the saved mode here.
        if (isNightMode) {

            toggleButtonFullScreen.setBackgroundResource(R.drawable.vetor_flip_dark);

        } else {

            toggleButtonFullScreen.setBackgroundResource(R.drawable.vetor_flip);

        }
    }

}
