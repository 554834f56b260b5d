/*
 * Builds one lesson screen at runtime: title and number, two HTML text blocks (the first with a
 * remote picture), two link cards that open external pages, an audio card, a tap-to-load YouTube
 * player and a fixed bibliography. onCreate calls the add and setup methods in sequence, and each
 * one inflates a fragment layout and appends it to a container, so call order is display order.
 * The audio callbacks share the MediaPlayer, seek bar, time labels and Handler to keep controls in
 * step with playback. statusrede keeps the result of the last network check for onBackPressed, and
 * onDestroy stops the progress loop and frees the player.
 */
package com.draranex.usuario.aplicativo1.cursos;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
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
import android.widget.ImageButton;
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

public class C_LPP_06 extends AppCompatActivity {

    /**
     * Created in setupAudioSection during onCreate, so every click handler finds it non-null;
     * onDestroy releases it and clears the field.
     */
    private MediaPlayer mediaPlayer;
    /**
     * The no-argument constructor binds to the creating thread's looper, so progressUpdater runs
     * on the main thread; each pause path, the error handler and onDestroy remove pending posts to
     * stop the loop.
     */
    private final Handler handler = new Handler();
    /**
     * Range 0..100 is set in setupAudioSection: primary progress is the played percent and
     * secondary progress is the buffered percent.
     */
    private SeekBar seekBar;
    private TextView currentTime, totalDuration;
    /**
     * Empty until the first audio or video tap, then "1" if that tap found no active network and
     * "0" if it found one; onBackPressed skips pausing when it is "1".
     */
    String statusrede = "";
    /**
     * Stays null until the video button is tapped with a network; setupVideo then points it at the
     * player view.
     */
    private YouTubePlayerView postYoutubeVideoView;
    private LinearLayout textContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_aula);

        // Starts in portrait; only the flip toggle, which gets its listener in setupVideo,
        // switches to landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        TextView mainTitle = findViewById(R.id.titu_aula);
        mainTitle.setText("Reposicionamento do Paciente");

        TextView aulanum = findViewById(R.id.num_aula);
        aulanum.setText("Aula 6");

        // Each call appends to a container, so this order is the screen order: both text blocks go
        // into text_aula_inf, then the site card, clock card and audio card go into midia_aula.
        addImageSection();
        addTextSection();
        addSiteLink();
        addClockLink();
        setupAudioSection();
        setupVideoButton();

        TextView bibliografia = findViewById(R.id.bibliografia);

        String biblio = "Bibliografia:\n" +
                "\n" +
                "AMAZONAS; FCECON. Protocolo de prevenção de lesão por pressão. FCECON. 2023.\n" +
                "\n" +
                "GALETTO, S. G. S. et al. Lesões por Pressão Relacionadas a Dispositivos Médicos: revisão integrativa da literatura. Rev. Bras. Enferm. [Internet]. v.72, n.2, p.528-36. 2019.\n" +
                "\n" +
                "European Pressure Ulcer Advisory Panel and National Pressure Ulcer Advisory Panel. Treatment of pressure ulcers: Quick reference guide. Washington, DC: National Pressure Ulcer Advisory Panel, 2009.\n" +
                "\n" +
                "DOMANSKY, R. C.; BORGES, E. L. Manual para prevenção de lesões de pele: recomendações baseadas em evidências. 1. ed. Rio de Janeiro: Editora Rubio, 2012.\n" +
                "\n" +
                "ANVISA; OPAS. Modulo 03: Protocolo de Segurança do Paciente II. 2018. \n" +
                "\n" +
                "BRASIL; MIN. SAÚDE. Protocolo para prevenção de úlcera por pressão. 2013.\n" +
                "\n";

        bibliografia.setText(biblio);

        // Routes through onBackPressed so the on-screen button gets the same pause, finish and
        // slide transition as the system back action.
        ImageButton backButton = findViewById(R.id.voltar);
        backButton.setOnClickListener(this::goBack);

        // A missing "darkMode" entry reads as false, which picks the light icon.
        SharedPreferences sharedPrefs = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean darkModeEnabled = sharedPrefs.getBoolean("darkMode", false);

        // Only the icon is chosen here; until setupVideo adds the orientation listener, toggling
        // changes nothing but the button's own checked state.
        ToggleButton flipToggle = findViewById(R.id.flip);

        if (darkModeEnabled) {
            flipToggle.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            flipToggle.setBackgroundResource(R.drawable.vetor_flip);
        }
    }

    /**
     * Appends the first frag_txtview block, fills it from an HTML string resource and loads a
     * remote picture into its image view; it must run before addTextSection to appear above that
     * block.
     */
    public void addImageSection() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fails fast if the inflater service is missing rather than failing at inflate.
        Objects.requireNonNull(layoutInflater);

        // Inflate the layout resource directly
        LinearLayout dynamicLayout = (LinearLayout) layoutInflater.inflate(R.layout.frag_txtview, null);

        // Find the target container in the parent layout
        textContainer = findViewById(R.id.text_aula_inf);

        // Add the inflated layout to the container
        textContainer.addView(dynamicLayout);

        // Looked up inside this inflated block, not the whole screen, because every block inflated
        // from frag_txtview reuses the same ids.
        TextView letra = dynamicLayout.findViewById(R.id.texto_inf);

        String text = getString(R.string.LPP_A6_TXT1);

        // Set the text content of the TextView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // API 24 and up take a flags argument, and COMPACT mode separates block elements with
            // single line breaks; older releases use the one-argument form.
            letra.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        } else {
            letra.setText(Html.fromHtml(text));
        }

        ImageView infImage = dynamicLayout.findViewById(R.id.img_inf);

        // Sizes are raw pixels, not dp, so the picture's physical size varies with screen density;
        // changing the params in place works because this runs in onCreate before the first layout
        // pass.
        infImage.getLayoutParams().height = 600;
        infImage.getLayoutParams().width = 600;

        // The cast holds only while the parent gives the image margin-aware params; plain
        // ViewGroup.LayoutParams would throw ClassCastException here.
        ViewGroup.MarginLayoutParams marginparams = (ViewGroup.MarginLayoutParams) infImage.getLayoutParams();
        marginparams.setMargins(15, 5, 15, 5);

        // Load the image with Glide
        Glide.with(this)
                .load("https://drive.google.com/uc?id=1-RRSWD9vLbBmA9WfahgqyvcxG5k8MV-f")
                .into(infImage);
    }

    /**
     * Appends the second frag_txtview block below the first and fills only its text; its image
     * view is not touched here.
     */
    public void addTextSection() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);

        // Inflate the layout resource directly
        LinearLayout dynamicLayout = (LinearLayout) layoutInflater.inflate(R.layout.frag_txtview, null);

        // Find the target container in the parent layout
        textContainer = findViewById(R.id.text_aula_inf);

        // Add the inflated layout to the container
        textContainer.addView(dynamicLayout);

        TextView letra = dynamicLayout.findViewById(R.id.texto_inf);

        String text = getString(R.string.LPP_A6_TXT2);
        // Set the text content of the TextView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            letra.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        } else {
            letra.setText(Html.fromHtml(text));
        }

    }

    /**
     * The player is built lazily in playVideo, so nothing is inflated or loaded until the user
     * taps with a network.
     */
    public void setupVideoButton() {
        LinearLayout playVideoButton = findViewById(R.id.imgPlayVid);

        playVideoButton.setOnClickListener(view -> {
            playVideo(playVideoButton, view);
        });
    }

    /**
     * Inflates the player into frame_video, binds it to the activity lifecycle, queues the clip
     * once the player is ready and wires the flip toggle. playVideo hides its button before
     * calling this, so it runs at most once per screen.
     */
    public void setupVideo() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);

        postYoutubeVideoView = (YouTubePlayerView) layoutInflater.inflate(R.layout.frag_videoview, null);

        LinearLayout newframevideo = findViewById(R.id.frame_video);
        newframevideo.addView(postYoutubeVideoView);

        // findViewById also matches the root itself, so the field ends up on the view with id
        // video_Aula whether it is the inflated root or a child.
        postYoutubeVideoView = postYoutubeVideoView.findViewById(R.id.video_Aula);

        ((ViewGroup.MarginLayoutParams) postYoutubeVideoView.getLayoutParams()).setMargins(0, 10, 0, 0);

        // Replaces the library's default overlay with ayp_empty_layout, leaving the embedded
        // player's own controls, enabled by controls(1) below, as the visible ones.
        postYoutubeVideoView.inflateCustomPlayerUi(R.layout.ayp_empty_layout);

        // IFrame parameters: native controls on, rel 0, annotations shown, captions shown by
        // default.
        IFramePlayerOptions options = new IFramePlayerOptions.Builder()
                .controls(1)
                .rel(0)
                .ivLoadPolicy(1)
                .ccLoadPolicy(1)
                .build();

        // As a lifecycle observer, the view pauses and releases the player along with the
        // activity, so onDestroy needs no player code.
        getLifecycle().addObserver(postYoutubeVideoView);

        String Ytvideo = "7WbV5va4ASc";

        postYoutubeVideoView.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                // Plays from 0 s when the lifecycle is resumed and only cues the clip otherwise,
                // so a player that becomes ready while the screen is in the background does not
                // start on its own.
                YouTubePlayerUtils.loadOrCueVideo(youTubePlayer, C_LPP_06.this.getLifecycle(), Ytvideo, 0.0F);
            }
        }, true, options);

        ToggleButton flip = findViewById(R.id.flip);
        // Checked: landscape, container stretched to fill its parent, player fullscreen. Unchecked
        // reverses all three, returning the container to wrap_content height.
        flip.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                newframevideo.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                postYoutubeVideoView.enterFullScreen();
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                newframevideo.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                postYoutubeVideoView.exitFullScreen();
            }
        });
    }

    /**
     * Adds the audio card to midia_aula after the two link cards, caches the label and seek bar
     * fields and creates an idle MediaPlayer; no stream loads until the start area is tapped.
     */
    public void setupAudioSection() {

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);

        CardView audioCard = (CardView) layoutInflater.inflate(R.layout.frag_audioplay, null);

        LinearLayout audioContainer = findViewById(R.id.midia_aula);
        audioContainer.addView(audioCard);

        LinearLayout inicializador = audioCard.findViewById(R.id.inicializadorAudio);
        ImageView imageView = audioCard.findViewById(R.id.imagePlayPause);

        currentTime = audioCard.findViewById(R.id.textCurretTime);
        totalDuration = audioCard.findViewById(R.id.textTotalDuration);
        seekBar = audioCard.findViewById(R.id.playerSeekBar);

        mediaPlayer = new MediaPlayer();

        TextView titulo = audioCard.findViewById(R.id.tituAudio);
        titulo.setText("Papel do Posicionamento");

        CardView card = audioCard.findViewById(R.id.audio);
        ViewGroup.MarginLayoutParams marginll = (ViewGroup.MarginLayoutParams) card.getLayoutParams();
        marginll.setMargins(10, 10, 10, 15);

        // A 0..100 scale lets onSeekTouch and updateProgress treat progress as a percent of the
        // duration.
        seekBar.setMax(100);

        // Every tap runs setupAudio again; the area is hidden once the track is prepared, so taps
        // stop after the first success.
        inicializador.setOnClickListener(view -> {
            setupAudio(imageView, inicializador, view);
        });
    }

    public void addClockLink() {

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);

        CardView linkCard = (CardView) layoutInflater.inflate(R.layout.frag_link, null);

        LinearLayout audioContainer = findViewById(R.id.midia_aula);
        audioContainer.addView(linkCard);

        CardView card = linkCard.findViewById(R.id.link_artigo);
        TextView titulo = linkCard.findViewById(R.id.tituArtigo);
        TextView autor = linkCard.findViewById(R.id.autorArtigo);
        Button button = linkCard.findViewById(R.id.btnLink);

        titulo.setText("Relógio de Posicionamento");
        autor.setText("Guia Clínico Portátil");

        ViewGroup.MarginLayoutParams marginll = (ViewGroup.MarginLayoutParams) card.getLayoutParams();
        marginll.setMargins(10, 0, 10, 15);

        button.setOnClickListener(this::openVideoLink);
    }

    public void addSiteLink() {

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);

        CardView linkCard = (CardView) layoutInflater.inflate(R.layout.frag_link, null);

        LinearLayout audioContainer = findViewById(R.id.midia_aula);
        audioContainer.addView(linkCard);

        CardView card = linkCard.findViewById(R.id.link_artigo);
        TextView titulo = linkCard.findViewById(R.id.tituArtigo);
        TextView autor = linkCard.findViewById(R.id.autorArtigo);
        Button button = linkCard.findViewById(R.id.btnLink);

        titulo.setText("Site: Reposicionamento e Mobilização Precoce");
        autor.setText("GEPeSP - EEPR/USP");

        ViewGroup.MarginLayoutParams marginll = (ViewGroup.MarginLayoutParams) card.getLayoutParams();
        marginll.setMargins(10, 0, 10, 15);


        button.setOnClickListener(this::openArticleLink);
    }

    /**
     * With no active network this only warns and leaves the start area visible for another try.
     * Otherwise it wires the controls and starts loading the track. Once prepared, the start area
     * is hidden so this runs at most once after success and playback starts; on an error it
     * comes back.
     */
    private void setupAudio(ImageView imageView, LinearLayout inicializador, View view) {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo is null only when no network is active; a connected network without
        // a working route passes this check, and a failed stream then lands in onAudioError.
        if (connectivityManager.getActiveNetworkInfo() == null) {
            Toast.makeText(this, "Verifique Sua Conexão de Internet", Toast.LENGTH_SHORT).show();
            statusrede = "1";
        } else {
            Toast.makeText(this, "Carregando Audio", Toast.LENGTH_SHORT).show();

            // Registered before prepareAsync so the listeners are in place when its callbacks
            // arrive; a repeat tap just replaces them.
            imageView.setOnClickListener(v -> togglePlayPause(imageView, v));

            mediaPlayer.setOnPreparedListener(mp -> onAudioPrepared(imageView, inicializador, mp));

            mediaPlayer.setOnErrorListener((mp, what, extra) -> onAudioError(imageView, inicializador, mp));

            // Disabled until onAudioPrepared, because start, seek and duration calls need a
            // prepared player.
            imageView.setEnabled(false);
            seekBar.setEnabled(false);
            // A second tap while loading starts the load over on an idle player.
            mediaPlayer.reset();
            loadAudio();

            seekBar.setOnTouchListener((v, event) -> onSeekTouch(v, event));

            mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> onBufferingUpdate(mp, percent));

            mediaPlayer.setOnCompletionListener(mp -> onAudioCompleted(imageView, mp));

            statusrede = "0";
        }
    }

    /**
     * Runs after each successful prepare. The first time, the start area is still visible, so it
     * is hidden and a simulated tap on the play icon starts playback; after a completion reload
     * the area is already gone, so the track is only made ready.
     */
    private void onAudioPrepared(ImageView imageView, LinearLayout inicializador, MediaPlayer mp) {
        // For example, a duration of 185,000 ms shows as 3:05.
        totalDuration.setText(formatTime(mp.getDuration()));
        imageView.setEnabled(true);
        seekBar.setEnabled(true);
        if (inicializador.getVisibility() != View.GONE) {
            inicializador.setVisibility(View.GONE);
            imageView.performClick();
        }
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call the completion
     * listener and reload. reset puts the player back in idle, and showing the start area lets the
     * next tap run setupAudio again.
     */
    private boolean onAudioError(ImageView imageView, LinearLayout inicializador, MediaPlayer mp) {
        handler.removeCallbacks(progressUpdater);
        mp.reset();
        imageView.setImageResource(R.drawable.vetor_play);
        imageView.setEnabled(false);
        seekBar.setEnabled(false);
        inicializador.setVisibility(View.VISIBLE);
        Toast.makeText(this, "Verifique Sua Conexão de Internet", Toast.LENGTH_SHORT).show();
        return true;
    }

    /**
     * Pausing stops the progress loop before the player; starting swaps in the pause icon and
     * begins the loop through updateProgress.
     */
    private void togglePlayPause(ImageView imageView, View view) {
        if (mediaPlayer.isPlaying()) {
            handler.removeCallbacks(progressUpdater);
            mediaPlayer.pause();
            imageView.setImageResource(R.drawable.vetor_play);
        } else {
            mediaPlayer.start();
            imageView.setImageResource(R.drawable.vetor_pause);
            updateProgress();
        }
    }

    /**
     * Runs on every touch event, and before the bar handles that event, so it reads the progress
     * left by the previous event. Example: a duration of 250,000 ms gives 2,500 ms per step, so
     * progress 40 seeks to 100,000 ms. Returning false lets the SeekBar still move its thumb.
     */
    private boolean onSeekTouch(View v, MotionEvent event) {
        SeekBar seekBar = (SeekBar) v;
        int playPosition = (mediaPlayer.getDuration() / 100) * seekBar.getProgress();
        mediaPlayer.seekTo(playPosition);
        currentTime.setText(formatTime(mediaPlayer.getCurrentPosition()));
        return false;
    }

    private void onBufferingUpdate(MediaPlayer mp, int percent) {
        // The buffered percent, 0..100, maps straight onto the 0..100 bar.
        seekBar.setSecondaryProgress(percent);
    }

    /**
     * Clears the bar and labels, resets to idle and reloads the same track with controls disabled
     * until it is prepared again; the start area is already hidden, so the reload does not
     * auto-play.
     */
    private void onAudioCompleted(ImageView imageView, MediaPlayer mp) {
        seekBar.setProgress(0);
        imageView.setImageResource(R.drawable.vetor_play);
        currentTime.setText("00:00");
        totalDuration.setText("00:00");
        mp.reset();
        imageView.setEnabled(false);
        seekBar.setEnabled(false);
        loadAudio();
    }

    /**
     * prepareAsync returns at once and preparation ends in the prepared or error listener. Errors
     * from setting the source here only show as a toast. The player then stays unprepared and the
     * duration label is left unchanged.
     */
    private void loadAudio() {
        try {
            // setDataSource is valid only on an idle player, which is why setupAudio and
            // onAudioCompleted both reset before calling this.
            mediaPlayer.setDataSource("https://drive.google.com/uc?export=open&id=10J0AxugMWFyhYEsPijqfemPxonEYKAni");
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets the bar to the played percent and schedules the next tick in 1 s; for example, 30,000
     * of 120,000 ms gives 25. When not playing nothing is posted, so the loop ends by itself after
     * a pause or at the end of the track.
     */
    private void updateProgress() {
        if (mediaPlayer.isPlaying()) {
            seekBar.setProgress((int) (((float) mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration()) * 100));
            handler.postDelayed(progressUpdater, 1000);
        }
    }

    /**
     * One tick: updateProgress reschedules only while playing, then the time label is refreshed,
     * so the last tick still shows where playback stopped.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            long currentDuration = mediaPlayer.getCurrentPosition();
            currentTime.setText(formatTime(currentDuration));
        }
    };

    /**
     * Produces [h:]m:ss with no padding on hours or minutes: 65,000 ms gives 1:05, and 3,725,000
     * ms gives 1:2:05 (1 h, 2 min, 5 s).
     */
    private String formatTime(long milliseconds) {
        int hours = (int) (milliseconds / 3600000);
        int minutes = (int) (milliseconds % 3600000) / 60000;
        int seconds = (int) ((milliseconds % 60000) / 1000);

        return ((hours > 0) ? hours + ":" : "") + minutes + ":" + ((seconds < 10) ? "0" + seconds : "" + seconds);
    }

    @Override
    protected void onDestroy() {
        // Pending ticks are removed before release, so no queued tick reaches a released or null
        // player.
        handler.removeCallbacks(progressUpdater);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The superclass back handling runs first; the pause step is skipped when the last network
        // check stored "1", then finish and the slide-out transition close the screen.
        super.onBackPressed();

        if (!Objects.equals(statusrede, "1")) {
            if (mediaPlayer.isPlaying()) {
                handler.removeCallbacks(progressUpdater);
                mediaPlayer.pause();
            }
        }

        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Wired to the site card; whatever app handles ACTION_VIEW opens the page, and startActivity
     * throws ActivityNotFoundException if no app can.
     */
    private void openArticleLink(View view) {
        Intent intentArticle = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://eerp.usp.br/feridascronicas/recurso_educacional_lp_3_2.html"));
        startActivity(intentArticle);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Wired to the clock card's button; opens its page the same way with the same slide
     * transition.
     */
    private void openVideoLink(View view) {
        Intent intentVideo = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://drive.google.com/file/d/1s_npfAA05pWg_ZzeGasM0MK2j9Jn7YQg/view?usp=sharing"));
        startActivity(intentVideo);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Without an active network it only warns and keeps the button for another try. With one, it
     * hides the button so it cannot be tapped twice, then builds the player.
     */
    private void playVideo(LinearLayout playVideoButton, View view) {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager.getActiveNetworkInfo() == null) {
            Toast.makeText(this, "Verifique Sua Conexão de Internet", Toast.LENGTH_SHORT).show();
            statusrede = "1";
        } else {
            Toast.makeText(this, "Carregando Vídeo", Toast.LENGTH_SHORT).show();
            playVideoButton.setVisibility(View.GONE);

            statusrede = "0";
            setupVideo();
        }
    }
}
