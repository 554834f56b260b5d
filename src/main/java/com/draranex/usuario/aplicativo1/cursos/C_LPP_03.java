/*
 * Builds a portrait lesson screen. onCreate inflates four text-and-image blocks, a link card and
 * an audio card into the screen's containers, then sets a fixed bibliography. The audio card
 * streams one remote track through a single MediaPlayer: tapping its starter checks for an active
 * network, wires the player's listeners and prepares the track in the background. While playing, a
 * Handler reposts progressUpdater every second to move the 0–100 SeekBar and the elapsed-time
 * label. The prepared, error and completion callbacks set or clear audioPrepared, which guards
 * play/pause and seeking; onBackPressed pauses playback, and onDestroy stops the ticks and
 * releases the player.
 */
package com.draranex.usuario.aplicativo1.cursos;

import android.annotation.SuppressLint;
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

import java.util.Objects;

public class C_LPP_03 extends AppCompatActivity {

    /**
     * Holds "" before any tap, "1" after a tap found no active network, and "0" once the first
     * prepare after a tap completes; onBackPressed leaves the player alone only while it is "1".
     */
    String loadState = "";
    private LinearLayout infoContainer;
    private MediaPlayer mediaPlayer;
    /**
     * True only between a completed prepare and the next reset; togglePlayPause and onSeekTouch
     * return early while it is false, because MediaPlayer start and seekTo are not valid on an
     * unprepared player.
     */
    private boolean audioPrepared;
    private TextView currentTimeText, totalDurationText;
    private SeekBar seekBar;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so ticks
     * run on the UI thread and may touch views directly.
     */
    private final Handler handler = new Handler();
    /**
     * Each run calls updateProgress, which reposts this runnable after 1000 ms only while the
     * player is playing, so the chain ends by itself once playback stops; the elapsed label is
     * still refreshed on that last run.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            long currentPosition = mediaPlayer.getCurrentPosition();
            currentTimeText.setText(formatTime(currentPosition));
        }
    };

    private void updateProgress() {
        if (mediaPlayer.isPlaying()) {
            // The float cast keeps the ratio from truncating to 0; for example, 45,000 ms played
            // of 180,000 ms gives 0.25 × 100 = 25.
            int progress = (int) (((float) mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration()) * 100);
            seekBar.setProgress(progress);
            handler.postDelayed(progressUpdater, 1000);
        }
    }
    private void togglePlayPause(ImageView imagePlayPause, View view) {
        if (!audioPrepared) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            // The pending tick is dropped before pausing so that a later resume starts exactly one
            // chain; without this, two chains would tick together.
            handler.removeCallbacks(progressUpdater);
            mediaPlayer.pause();
            imagePlayPause.setImageResource(R.drawable.vetor_play);
        } else {
            mediaPlayer.start();
            imagePlayPause.setImageResource(R.drawable.vetor_pause);
            // Sets the bar at once and starts the one-second tick chain for the resumed playback.
            updateProgress();
        }
    }
    private boolean onSeekTouch(View v, MotionEvent event) {
        if (!audioPrepared) {
            return false;
        }
        SeekBar seekBar = (SeekBar) v;
        // The duration is divided by 100 first, in integer math. With 180,050 ms, each step is
        // 1800 ms, so progress 25 seeks to 45,000 ms, and the 50 ms remainder is never reachable.
        // Returning false lets the SeekBar still handle the touch and move its thumb.
        int playPosition = (mediaPlayer.getDuration() / 100) * seekBar.getProgress();
        mediaPlayer.seekTo(playPosition);
        currentTimeText.setText(formatTime(mediaPlayer.getCurrentPosition()));
        return false;
    }
    private void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        // The percentage of the stream already buffered, drawn as the secondary bar on the same
        // 0–100 scale as playback progress.
        seekBar.setSecondaryProgress(percent);
    }
    /**
     * Clears the bar and labels, then reloads the track so the play button works again. By now the
     * prepared listener is plain onAudioPrepared, swapped in by onFirstPrepared, so the reload
     * only refills the duration and does not start playback.
     */
    private void onPlaybackCompleted(ImageView imagePlayPause, MediaPlayer mediaPlayer) {
        seekBar.setProgress(0);
        imagePlayPause.setImageResource(R.drawable.vetor_play);
        currentTimeText.setText("00:00");
        totalDurationText.setText("00:00");
        mediaPlayer.reset();
        prepareAudio();
    }
    /**
     * With no active network, this only shows a message and sets loadState to "1", leaving the
     * listeners unset so the starter can be tapped again. Otherwise the prepared and error
     * listeners are installed before prepareAudio, so neither outcome of the async prepare is
     * missed. A repeat tap after an error replaces each listener instead of adding another.
     */
    private void onAudioClick(ImageView imagePlayPause, LinearLayout inicializadorAudio,View view) {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork == null) {
            Toast.makeText(C_LPP_03.this, "Verifique Sua Conexão de Internet", Toast.LENGTH_SHORT).show();
            loadState = "1";
        } else {
            Toast.makeText(C_LPP_03.this, "Carregando Audio", Toast.LENGTH_SHORT).show();
            imagePlayPause.setOnClickListener(v -> togglePlayPause(imagePlayPause, v));
            mediaPlayer.setOnPreparedListener(player ->
                    onFirstPrepared(imagePlayPause, inicializadorAudio));
            mediaPlayer.setOnErrorListener((player, what, extra) -> onAudioError(imagePlayPause, inicializadorAudio));
            prepareAudio();
            seekBar.setOnTouchListener((v, event) -> onSeekTouch(v, event));
            mediaPlayer.setOnBufferingUpdateListener((player, percent) ->
                    onBufferingUpdate(player, percent));
            mediaPlayer.setOnCompletionListener((player) ->
                    onPlaybackCompleted(imagePlayPause, player));
        }
    }
    /**
     * Runs for the first successful prepare after a tap, then replaces itself with onAudioPrepared
     * so later reloads do not auto-play. onAudioPrepared must run before performClick:
     * togglePlayPause returns early unless audioPrepared is already true, and here it starts
     * playback because the player is idle.
     */
    private void onFirstPrepared(ImageView imagePlayPause, LinearLayout inicializadorAudio) {
        onAudioPrepared();
        mediaPlayer.setOnPreparedListener(player -> onAudioPrepared());
        // The starter is hidden once loaded so the load runs once for this card, unless an error
        // shows it again.
        inicializadorAudio.setVisibility(View.GONE);
        imagePlayPause.performClick();
        loadState = "0";
    }
    private void onAudioPrepared() {
        audioPrepared = true;
        totalDurationText.setText(formatTime(mediaPlayer.getDuration()));
    }
    /**
     * Stops ticks and returns the player to idle so the next tap can prepare it from scratch.
     * Returning true marks the error as handled, which keeps MediaPlayer from also calling the
     * completion listener and its reload.
     */
    private boolean onAudioError(ImageView imagePlayPause, LinearLayout inicializadorAudio) {
        handler.removeCallbacks(progressUpdater);
        audioPrepared = false;
        mediaPlayer.reset();
        imagePlayPause.setImageResource(R.drawable.vetor_play);
        // The starter comes back, even after an earlier successful load, so tapping it retries.
        inicializadorAudio.setVisibility(View.VISIBLE);
        Toast.makeText(C_LPP_03.this, "Verifique Sua Conexão de Internet", Toast.LENGTH_SHORT).show();
        return true;
    }
    /**
     * Hands the page to whichever app handles ACTION_VIEW for that address, playing the slide
     * transition as this screen is covered.
     */
    private void openLink(View view){
        Intent linkLPP03 = new Intent(Intent.ACTION_VIEW);
        linkLPP03.setData(Uri.parse("http://eerp.usp.br/feridascronicas/recurso_educacional_lp_1_4.html"));
        startActivity(linkLPP03);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }
    private void onBackClicked(View view){
        onBackPressed();
    }
    /**
     * Splits milliseconds into hours, minutes and seconds, padding only the seconds. For example,
     * 3,725,000 ms gives "1:2:05" and 65,000 ms gives "1:05"; the hours part appears only when
     * nonzero.
     */
    private String formatTime(long millis) {
        int hours = (int) (millis / (1000 * 60 * 60));
        int minutes = (int) ((millis % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) ((millis % (1000 * 60)) / 1000);
        return (hours > 0 ? hours + ":" : "") + minutes + ":" + (seconds < 10 ? "0" + seconds : seconds);
    }
    /**
     * Returns the player to idle, then prepares it in the background; the prepared listener fills
     * in the duration. Any failure only shows its message, and the player stays unprepared.
     */
    private void prepareAudio() {
        // Cleared before reset so the controls stay inert until the prepared listener sets it
        // again.
        audioPrepared = false;
        try {
            // reset lets this run from any player state, including after completion or an error.
            mediaPlayer.reset();
            mediaPlayer.setDataSource("https://drive.google.com/uc?export=open&id=13r21WspNUtfhLOhkMbFYmoLjOoAfaNfV");
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Toast.makeText(C_LPP_03.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Creates the only MediaPlayer here, so it exists from onCreate onward, which onBackPressed
     * relies on; nothing loads until the starter is tapped. The card is appended to midia_aula
     * after whatever is already there.
     */
    public void addAudioCard() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        View audioComplemento = layoutInflater.inflate(R.layout.frag_audioplay,  null);
        CardView cvAudio = (CardView) audioComplemento;
        LinearLayout audioContainer = findViewById(R.id.midia_aula);
        audioContainer.addView(cvAudio);

        LinearLayout inicializadorAudio = cvAudio.findViewById(R.id.inicializadorAudio);
        ImageView imagePlayPause = cvAudio.findViewById(R.id.imagePlayPause);
        currentTimeText = cvAudio.findViewById(R.id.textCurretTime);
        totalDurationText = cvAudio.findViewById(R.id.textTotalDuration);
        seekBar = cvAudio.findViewById(R.id.playerSeekBar);
        mediaPlayer = new MediaPlayer();
        TextView tituAudio = cvAudio.findViewById(R.id.tituAudio);
        tituAudio.setText("Diferenças Entre Locais de Lesão");
        CardView audio = cvAudio.findViewById(R.id.audio);
        ((ViewGroup.MarginLayoutParams) audio.getLayoutParams()).setMargins(10, 10, 10, 15);
        // Matches the percent scale used by updateProgress, onSeekTouch and the buffering
        // callback.
        seekBar.setMax(100);
        inicializadorAudio.setOnClickListener(
                v -> onAudioClick(imagePlayPause, inicializadorAudio, v));
    }
    /**
     * Appends the link card to midia_aula; onCreate calls it before addAudioCard, so the link card
     * sits above the player.
     */
    public void addLinkCard() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        View linkComplemento = layoutInflater.inflate(R.layout.frag_link,  null);
        CardView cvLinks = (CardView) linkComplemento;
        LinearLayout linksContainer = findViewById(R.id.midia_aula);
        linksContainer.addView(cvLinks);

        CardView artigoCard = cvLinks.findViewById(R.id.link_artigo);
        TextView artigoTitle = cvLinks.findViewById(R.id.tituArtigo);
        TextView artigoAutors = cvLinks.findViewById(R.id.autorArtigo);
        Button linkButton = cvLinks.findViewById(R.id.btnLink);
        artigoTitle.setText("Site: Feridas Crônicas");
        artigoAutors.setText("GEPeSP - EEPR/USP.");
        ((ViewGroup.MarginLayoutParams) artigoCard.getLayoutParams()).setMargins(10, 0, 10, 15);
        linkButton.setOnClickListener(this::openLink);
    }
    /**
     * Inflates a text-and-image block and appends it to text_aula_inf. The HTML string resource is
     * parsed with the compact mode on API 24 and up, and with the older single-argument call
     * otherwise. The image is fixed at 600 by 600 pixels, and Glide fills it asynchronously.
     */
    public void addTextBlock1() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        View txtview = layoutInflater.inflate(R.layout.frag_txtview,  null);
        LinearLayout l_sup = (LinearLayout) txtview;
        infoContainer = findViewById(R.id.text_aula_inf);
        infoContainer.addView(l_sup);
        TextView texto_1 = l_sup.findViewById(R.id.texto_inf);
        texto_1.setText(Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.N ? Html.fromHtml(
                getString(R.string.LPP_A3_TXT1), Html.FROM_HTML_MODE_COMPACT
        ) : Html.fromHtml(getString(R.string.LPP_A3_TXT1)));
        ImageView image1 = l_sup.findViewById(R.id.img_inf);
        image1.getLayoutParams().height = 600;
        image1.getLayoutParams().width = 600;
        ((ViewGroup.MarginLayoutParams) image1.getLayoutParams()).setMargins(15, 5, 15, 5);
        Glide.with(C_LPP_03.this).load(
                "https://drive.google.com/uc?id=1TkbQQIJFjVdkEv1XiDCjofBSSK27gp4s").into(image1);
    }
    /**
     * Same steps as addTextBlock1 with the second text resource and image; each block is appended
     * last, so call order fixes screen order.
     */
    public void addTextBlock2() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        View txtview = layoutInflater.inflate(R.layout.frag_txtview,  null);
        LinearLayout l_sup = (LinearLayout) txtview;
        infoContainer = findViewById(R.id.text_aula_inf);
        infoContainer.addView(l_sup);
        TextView texto_1 = l_sup.findViewById(R.id.texto_inf);
        texto_1.setText(Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.N ? Html.fromHtml(
                getString(R.string.LPP_A3_TXT2), Html.FROM_HTML_MODE_COMPACT
        ) : Html.fromHtml(getString(R.string.LPP_A3_TXT2)));
        ImageView image1 = l_sup.findViewById(R.id.img_inf);
        image1.getLayoutParams().height = 600;
        image1.getLayoutParams().width = 600;
        ((ViewGroup.MarginLayoutParams) image1.getLayoutParams()).setMargins(15, 5, 15, 5);
        Glide.with(C_LPP_03.this).load(
                "https://drive.google.com/uc?id=1b6iKPD0I-J5BnhORdONbVAjrH3B8U7eE").into(image1);
    }
    /**
     * Same steps as addTextBlock1 with the third text resource and image.
     */
    public void addTextBlock3() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        View txtview = layoutInflater.inflate(R.layout.frag_txtview,  null);
        LinearLayout l_sup = (LinearLayout) txtview;
        infoContainer = findViewById(R.id.text_aula_inf);
        infoContainer.addView(l_sup);
        TextView texto_1 = l_sup.findViewById(R.id.texto_inf);
        texto_1.setText(Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.N ? Html.fromHtml(
                getString(R.string.LPP_A3_TXT3), Html.FROM_HTML_MODE_COMPACT
        ) : Html.fromHtml(getString(R.string.LPP_A3_TXT3)));
        ImageView image1 = l_sup.findViewById(R.id.img_inf);
        image1.getLayoutParams().height = 600;
        image1.getLayoutParams().width = 600;
        ((ViewGroup.MarginLayoutParams) image1.getLayoutParams()).setMargins(15, 5, 15, 5);
        Glide.with(C_LPP_03.this).load(
                "https://drive.google.com/uc?id=1LwhhTa-Ms7DznYFdCb3NELMuIoPwMGr7").into(image1);
    }
    /**
     * Same steps as addTextBlock1 with the fourth text resource and image.
     */
    public void addTextBlock4() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        View txtview = layoutInflater.inflate(R.layout.frag_txtview,  null);
        LinearLayout l_sup = (LinearLayout) txtview;
        infoContainer = findViewById(R.id.text_aula_inf);
        infoContainer.addView(l_sup);
        TextView texto_1 = l_sup.findViewById(R.id.texto_inf);
        texto_1.setText(Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.N ? Html.fromHtml(
                getString(R.string.LPP_A3_TXT4), Html.FROM_HTML_MODE_COMPACT
        ) : Html.fromHtml(getString(R.string.LPP_A3_TXT4)));
        ImageView image1 = l_sup.findViewById(R.id.img_inf);
        image1.getLayoutParams().height = 600;
        image1.getLayoutParams().width = 600;
        ((ViewGroup.MarginLayoutParams) image1.getLayoutParams()).setMargins(15, 5, 15, 5);
        Glide.with(C_LPP_03.this).load(
                "https://drive.google.com/uc?id=11nnNk4jSlUD5JA2KmztGbzk-OMlvfb_0").into(image1);
    }

    @Override
    public void onBackPressed() {
        // Pausing and dropping the tick stops the sound before the screen closes; the release
        // itself waits for onDestroy.
        if (!Objects.equals(loadState, "1")) {
            if (mediaPlayer.isPlaying()) {
                handler.removeCallbacks(progressUpdater);
                mediaPlayer.pause();
            }
        }
        finish();
        // Reverses the slide used when the screen opened.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onDestroy() {
        // Pending ticks are removed before release, since a tick after release would query a
        // released player.
        handler.removeCallbacks(progressUpdater);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_aula);
        // Locks the screen to portrait, so rotation never recreates the activity and its player.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((TextView) findViewById(R.id.titu_aula)).setText(
                "Classificação das LPPs"
        );
        ((TextView) findViewById(R.id.num_aula)).setText(
                "Aula 3"
        );

        addTextBlock1();
        addTextBlock2();
        addTextBlock3();
        addTextBlock4();
        addLinkCard();
        addAudioCard();

        ((TextView) findViewById(R.id.bibliografia)).setText(
                """
                Bibliografia:

                BRASILEIRO FILHO, G. Bogliolo - Patologia. 7. ed. Rio de Janeiro: Gen, Guanabara Koogan, 2006.

                SMELTZER, S. C.; BARE B. G. Brunner e Suddarth: Tratado de Enfermagem MédicoCirúrgica. 13 ed. Rio de Janeiro: Guanabara Koogan, 2012. vol. I e II.

                NANDA-North American Nursing Association. Diagnósticos de enfermagem da NANDA: definições e classificação-2021-2023. São Paulo: Artmed; 2021.

                """
        );

        ((ImageButton) findViewById(R.id.voltar)).setOnClickListener(this::onBackClicked);
        // Reads the shared darkMode flag, defaulting to false, only to pick the flip button's
        // background.
        SharedPreferences preferences = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        boolean isDarkMode = preferences.getBoolean("darkMode", false);
        ((ToggleButton) findViewById(R.id.flip)).setBackgroundResource(isDarkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        ((LinearLayout) findViewById(R.id.imgPlayVid)).setVisibility(View.GONE);
    }
}
