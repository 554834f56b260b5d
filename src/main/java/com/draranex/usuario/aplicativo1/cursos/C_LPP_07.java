/*
 * Builds a lesson screen at runtime: title and number, one HTML text block, one link card, an
 * audio card and a fixed bibliography, with the shared layout's video button hidden. onCreate
 * appends each section to its container in call order. The tap, prepared, error, completion and
 * progress callbacks share one MediaPlayer, seek bar, pair of time labels and Handler. statusrede
 * holds the last network check result for onBackPressed, and onDestroy ends the progress loop and
 * frees the player.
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

import com.draranex.usuario.aplicativo1.R;

import java.util.Objects;

public class C_LPP_07 extends AppCompatActivity {

    /**
     * Built in setupAudioSection during onCreate, so click handlers always find it; onDestroy
     * releases it and sets it to null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Runs the one-second progress loop on the main thread; pending ticks are removed on pause,
     * error and destroy.
     */
    private final Handler handler = new Handler();
    private SeekBar seekBar;
    private TextView currentTime, totalDuration;
    /**
     * Empty until the first audio tap, then "1" when that tap found no network or "0" when it
     * found one; onBackPressed skips pausing on "1".
     */
    String statusrede = "";
    private LinearLayout textContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_aula);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        TextView mainTitle = findViewById(R.id.titu_aula);
        mainTitle.setText("Avaliação da Lesão");

        TextView aulanum = findViewById(R.id.num_aula);
        aulanum.setText("Aula 7");

        // The text block goes into text_aula_inf; the link card and then the audio card go into
        // midia_aula, in this order.
        addTextSection();
        addArticleLink();
        setupAudioSection();

        // This lesson has no video, so the shared layout's play button is hidden.
        LinearLayout videoButton = findViewById(R.id.imgPlayVid);
        videoButton.setVisibility(View.GONE);

        TextView bibliografia = findViewById(R.id.bibliografia);

        String biblio = "Bibliografia:\n" +
                "\n" +
                "BERNARDES, R. M. Prevenção e Manejo da Lesão por Pressão: Intervenções para prevenção e tratamnto da lesão por pressão. Feridas Crônicas. 2020. Disponível em: <http://eerp.usp.br/feridascronicas/recurso_educacional_lp_3_1.html>.\n" +
                "\n" +
                "European Pressure Ulcer Advisory Panel and National Pressure Ulcer Advisory Panel. Treatment of pressure ulcers: Quick reference guide. Washington, DC: National Pressure Ulcer Advisory Panel, 2009.\n" +
                "\n" +
                "DOMANSKY, R. C.; BORGES, E. L. Manual para prevenção de lesões de pele: recomendações baseadas em evidências. 1. ed. Rio de Janeiro: Editora Rubio, 2012.\n" +
                "\n" +
                "GALETTO, S. G. S. et al. Lesões por Pressão Relacionadas a Dispositivos Médicos: revisão integrativa da literatura. Rev. Bras. Enferm. [Internet]. v.72, n.2, p.528-36. 2019.\n" +
                "\n" +
                "ANVISA; OPAS. Modulo 03: Protocolo de Segurança do Paciente II. 2018. \n" +
                "\n" +
                "BRASIL; MIN. SAÚDE. Protocolo para prevenção de úlcera por pressão. 2013.\n" +
                "\n" +
                "BLACK, J. M. et al. Use of wound dressings to enhance prevention of pressure ulcers caused by medical devices. Int. Wound. J. [Internet]. v.12, n.3, p.322-327. 2015.\n" +
                "\n";

        bibliografia.setText(biblio);

        // Goes through onBackPressed so the on-screen button pauses and closes the screen the same
        // way as the system back action.
        ImageButton backButton = findViewById(R.id.voltar);
        backButton.setOnClickListener(this::goBack);

        SharedPreferences sharedPrefs = getSharedPreferences("MODE", MODE_PRIVATE);
        // An unset flag reads as false and selects the light icon.
        boolean darkModeEnabled = sharedPrefs.getBoolean("darkMode", false);

        // No listener is ever attached to this toggle here, so only its icon and checked state
        // change.
        ToggleButton flipToggle = findViewById(R.id.flip);

        if (darkModeEnabled) {
            flipToggle.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            flipToggle.setBackgroundResource(R.drawable.vetor_flip);
        }
    }

    /**
     * Appends a frag_link card to midia_aula before the audio card and wires its button to
     * openArticleLink.
     */
    public void addArticleLink() {

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);

        CardView linkCard = (CardView) layoutInflater.inflate(R.layout.frag_link, null);

        LinearLayout audioContainer = findViewById(R.id.midia_aula);
        audioContainer.addView(linkCard);

        CardView card = linkCard.findViewById(R.id.link_artigo);
        TextView titulo = linkCard.findViewById(R.id.tituArtigo);
        TextView autor = linkCard.findViewById(R.id.autorArtigo);
        Button button = linkCard.findViewById(R.id.btnLink);

        titulo.setText("Artigo: Lesões por Pressão Relacionadas a Dispositivos Médicos");
        autor.setText("GALETTO, S. G. S. et al.");

        // The cast needs the card's params to be margin-aware; plain ViewGroup.LayoutParams would
        // throw ClassCastException.
        ViewGroup.MarginLayoutParams marginll = (ViewGroup.MarginLayoutParams) card.getLayoutParams();
        marginll.setMargins(10, 0, 10, 15);


        button.setOnClickListener(this::openArticleLink);
    }

    /**
     * Appends one frag_txtview block to text_aula_inf and fills its text from an HTML string
     * resource.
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

        // Now find views within the inflated layout
        TextView letra = dynamicLayout.findViewById(R.id.texto_inf);

        String text = getString(R.string.LPP_A7_TXT1);

        // Set the text content of the TextView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // API 24 and newer take a flags argument, and COMPACT puts single line breaks between
            // block elements; older releases use the one-argument form.
            letra.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        } else {
            letra.setText(Html.fromHtml(text));
        }
    }

    /**
     * Creates the audio card, the cached views and an idle MediaPlayer; loading waits for a tap on
     * the start area.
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
        titulo.setText("Como Mensurar uma Lesão");

        CardView card = audioCard.findViewById(R.id.audio);
        ViewGroup.MarginLayoutParams marginll = (ViewGroup.MarginLayoutParams) card.getLayoutParams();
        marginll.setMargins(10, 10, 10, 15);

        // Keeps progress on a percent scale that onSeekTouch and updateProgress both rely on.
        seekBar.setMax(100);

        // Runs setupAudio on each tap until the track is prepared and the area is hidden.
        inicializador.setOnClickListener(view -> {
            setupAudio(imageView, inicializador, view);
        });
    }

    /**
     * With no network this warns and keeps the start area for another tap. Otherwise it wires the
     * controls and starts loading the track. Once prepared, the start area is hidden so loading
     * happens once and playback starts through the simulated click; on an error it comes back.
     */
    private void setupAudio(ImageView imageView, LinearLayout inicializador, View view) {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Null means no active network at all; a network without a working route passes, and a
        // failed stream then reaches onAudioError.
        if (connectivityManager.getActiveNetworkInfo() == null) {
            Toast.makeText(this, "Verifique Sua Conexão de Internet", Toast.LENGTH_SHORT).show();
            statusrede = "1";
        } else {
            Toast.makeText(this, "Carregando Audio", Toast.LENGTH_SHORT).show();

            imageView.setOnClickListener(v -> togglePlayPause(imageView, v));

            mediaPlayer.setOnPreparedListener(mp -> onAudioPrepared(imageView, inicializador, mp));

            mediaPlayer.setOnErrorListener((mp, what, extra) -> onAudioError(imageView, inicializador, mp));

            // Kept off until onAudioPrepared, because start, seek and duration need a prepared
            // player.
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
     * Fires after each successful prepare. Only the first, with the start area still visible,
     * hides it and starts playback; reloads after completion just re-enable the controls.
     */
    private void onAudioPrepared(ImageView imageView, LinearLayout inicializador, MediaPlayer mp) {
        totalDuration.setText(formatTime(mp.getDuration()));
        imageView.setEnabled(true);
        seekBar.setEnabled(true);
        if (inicializador.getVisibility() != View.GONE) {
            inicializador.setVisibility(View.GONE);
            imageView.performClick();
        }
    }

    /**
     * Returning true means handled, so the completion listener is not also called. The player goes
     * back to idle, and the start area reappears so the user can retry.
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
     * Pause stops the progress loop first; play swaps the icon and starts the loop.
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
     * Called on each touch event before the bar processes it, so it uses the previous progress
     * value. Example: 300,000 ms / 100 = 3,000 ms per step, so progress 50 seeks to 150,000 ms.
     * Returning false leaves thumb movement to the SeekBar.
     */
    private boolean onSeekTouch(View v, MotionEvent event) {
        SeekBar seekBar = (SeekBar) v;
        int playPosition = (mediaPlayer.getDuration() / 100) * seekBar.getProgress();
        mediaPlayer.seekTo(playPosition);
        currentTime.setText(formatTime(mediaPlayer.getCurrentPosition()));
        return false;
    }

    private void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Buffered percent fits the 0..100 bar directly.
        seekBar.setSecondaryProgress(percent);
    }

    /**
     * Clears the bar and labels, then resets and reloads the same track; controls stay disabled
     * until it is prepared again, and with the start area gone it does not start by itself.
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
     * prepareAsync returns at once and preparation ends in the prepared or error listener. Failures
     * here show a toast and reset the player.
     */
    private void loadAudio() {
        try {
            // Valid only on an idle player, which is why setupAudio and onAudioCompleted reset
            // before calling this.
            mediaPlayer.setDataSource("https://drive.google.com/uc?export=open&id=1zNlNWnJtuAOwJZ7Tr5x1HIFlc4gpuD5V");
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            mediaPlayer.reset();
        }
    }

    /**
     * Sets the played percent, e.g. 45,000 of 180,000 ms gives 25, and queues the next tick in 1 s
     * only while playing, so the loop stops after a pause or the end of the track.
     */
    private void updateProgress() {
        if (mediaPlayer.isPlaying()) {
            seekBar.setProgress((int) (((float) mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration()) * 100));
            handler.postDelayed(progressUpdater, 1000);
        }
    }

    /**
     * One tick: reschedules through updateProgress while playing, then refreshes the time label.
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
     * [h:]m:ss without padding on hours or minutes; for example, 65,000 ms gives 1:05 and
     * 3,725,000 ms gives 1:2:05.
     */
    private String formatTime(long milliseconds) {
        int hours = (int) (milliseconds / 3600000);
        int minutes = (int) (milliseconds % 3600000) / 60000;
        int seconds = (int) ((milliseconds % 60000) / 1000);

        return ((hours > 0) ? hours + ":" : "") + minutes + ":" + ((seconds < 10) ? "0" + seconds : "" + seconds);
    }

    /**
     * Pauses and stops the progress loop unless the last check stored "1", then closes with the
     * slide-out transition; the player is freed later in onDestroy.
     */
    @Override
    public void onBackPressed() {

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

    @Override
    protected void onDestroy() {
        // Removing pending ticks first keeps any queued tick from reaching the released or null
        // player.
        handler.removeCallbacks(progressUpdater);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Opens the page in whatever app handles ACTION_VIEW; startActivity throws
     * ActivityNotFoundException if there is none.
     */
    private void openArticleLink(View view) {
        Intent intentArticle = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://drive.google.com/file/d/1czpTrRV9JDRdL-dG3pwKKkGBNV2-IpXX/view?usp=sharing"));
        startActivity(intentArticle);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }
}
