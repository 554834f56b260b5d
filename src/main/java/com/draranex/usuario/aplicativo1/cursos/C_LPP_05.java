/*
 * Builds a portrait lesson screen: onCreate sets the title and number, fills an HTML text block,
 * appends four link cards that open external pages, and appends an audio card that streams a
 * remote file. The audio flow runs from the starter tap in startAudio through prepareAudio to the
 * prepared, error, buffering and completion listeners. Those listeners share the flags audioPronto
 * and tocarAoPreparar with togglePlayPause and the seek handler. While audio plays, a Handler
 * reposts the updater runnable once a second to move the seek bar and clock; pausing, errors and
 * onDestroy remove it.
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

public class C_LPP_05 extends AppCompatActivity {

    /**
     * Created in addAudioPlayer and released in onDestroy; onBackPressed, togglePlayPause and the
     * listeners all use this single instance.
     */
    private MediaPlayer mediaPlayer;
    // True while the player holds a prepared stream, so play, pause and seek are allowed.
    private boolean audioPronto = false;
    // True when playback should begin as soon as preparation finishes.
    private boolean tocarAoPreparar = false;
    /**
     * Set in startAudio before prepareAudio runs, because onAudioError needs it to show the
     * starter again.
     */
    private LinearLayout inicializadorAudio;
    private SeekBar seekBar;
    private TextView currentTimeText, totalDurationText;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the activity, which is the main thread here.
     */
    private final Handler handler = new Handler();

    // "1" when there was no connection when the audio was started, "0" otherwise
    String conexao = "";
    private LinearLayout textAula_ll;


    /**
     * Appends the audio card to the midia_aula container but does not load anything yet; the
     * stream is fetched only after the user taps the starter.
     */
    public void addAudioPlayer() {

        LinearLayout layout_aula = findViewById(R.id.midia_aula);
        String inflater_aula = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater layoutInflaterAula = (LayoutInflater) C_LPP_05.this.getSystemService(inflater_aula);

        Objects.requireNonNull(layoutInflaterAula);
        // Inflated with a null root and then added to the container, so the card's own layout
        // params come from addView.
        CardView aulaAudio = (CardView) layoutInflaterAula.inflate(R.layout.frag_audioplay, null);
        layout_aula.addView(aulaAudio);

        LinearLayout inicializador = aulaAudio.findViewById(R.id.inicializadorAudio);
        ImageView imgPlayPause = aulaAudio.findViewById(R.id.imagePlayPause);
        currentTimeText = aulaAudio.findViewById(R.id.textCurretTime);
        totalDurationText = aulaAudio.findViewById(R.id.textTotalDuration);
        seekBar = aulaAudio.findViewById(R.id.playerSeekBar);
        mediaPlayer = new MediaPlayer();

        TextView tituAudio = aulaAudio.findViewById(R.id.tituAudio);

        CardView audio = aulaAudio.findViewById(R.id.audio);
        // These are the params of the inner card inside the inflated layout, so the XML parent
        // supplies them; the margins are in pixels.
        ViewGroup.MarginLayoutParams artigoLayout = (ViewGroup.MarginLayoutParams) audio.getLayoutParams();
        artigoLayout.setMargins(10, 10, 10, 15);

        tituAudio.setText("Enfermagem e Nutrição");

        // A maximum of 100 makes progress a percentage, which matches the buffering percent used
        // as secondary progress and the 100 used in the seek math.
        seekBar.setMax(100);

        inicializador.setOnClickListener(view -> startAudio(imgPlayPause, inicializador, view));
    }

    /**
     * With no active network it only warns and sets conexao to "1", leaving the starter visible so
     * the user can tap it again. Otherwise it wires every listener, hides the starter and starts
     * asynchronous preparation.
     */
    private void startAudio(ImageView imgPlayPause, LinearLayout inicializador, View v) {

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetworkInfo == null) {
            Toast.makeText(C_LPP_05.this, "Verifique Sua Conexão de Internet", Toast.LENGTH_SHORT).show();
            conexao = "1";
        } else {
            Toast.makeText(C_LPP_05.this, "Carregando Audio", Toast.LENGTH_SHORT).show();
            // This listener must be set before performClick in onAudioPrepared, which starts
            // playback through it.
            imgPlayPause.setOnClickListener(view -> togglePlayPause(imgPlayPause, view));
            // The touch listener returns false, so the SeekBar still handles the drag itself while
            // onSeekBarTouch seeks on each event.
            seekBar.setOnTouchListener(this::onSeekBarTouch);
            mediaPlayer.setOnBufferingUpdateListener(this::onBufferingUpdate);
            mediaPlayer.setOnCompletionListener(mp -> onPlaybackComplete(imgPlayPause, mp));
            mediaPlayer.setOnPreparedListener(mp -> onAudioPrepared(imgPlayPause));
            // Returning true marks the error as handled, so the completion listener is not called
            // after it.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                Toast.makeText(C_LPP_05.this, "Verifique Sua Conexão de Internet", Toast.LENGTH_SHORT).show();
                onAudioError();
                return true;
            });
            conexao = "0";
            // Hiding the starter keeps this setup from running again on the same player; it is
            // shown again if loading fails.
            inicializadorAudio = inicializador;
            inicializador.setVisibility(View.GONE);
            // Playback starts through performClick once the stream is prepared.
            tocarAoPreparar = true;
            prepareAudio();
        }
    }

    /**
     * The flag is cleared before performClick, so a later preparation (after playback completes)
     * loads the audio without starting it. performClick runs togglePlayPause, which now sees
     * audioPronto true and starts playback.
     */
    private void onAudioPrepared(ImageView imgPlayPause) {
        audioPronto = true;
        totalDurationText.setText(formatTime(mediaPlayer.getDuration()));
        if (tocarAoPreparar) {
            tocarAoPreparar = false;
            imgPlayPause.performClick();
        }
    }

    /**
     * The updater is removed first so it does not query the player while reset returns it to the
     * idle state, ready for a new setDataSource.
     */
    private void onAudioError() {
        handler.removeCallbacks(updater);
        audioPronto = false;
        tocarAoPreparar = false;
        mediaPlayer.reset();
        // Shows the starter again so the user can tap it to retry.
        inicializadorAudio.setVisibility(View.VISIBLE);
    }

    /**
     * setDataSource needs the player to be idle, which holds on first use and after each reset.
     * The outcome of prepareAsync arrives later through the prepared or error listener, while
     * exceptions thrown here are reported at once and handled the same way as an error.
     */
    private void prepareAudio() {
        try {
            mediaPlayer.setDataSource("https://drive.google.com/uc?export=open&id=1IZB9tEeUsHrU0L30-PCjdRESzeAHev95");
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            onAudioError();
        }
    }

    /**
     * Taps before preparation finishes are ignored. Pausing removes the pending updater; starting
     * calls updateProgress, which begins the one-second update loop.
     */
    private void togglePlayPause(ImageView imgPlayPause, View view) {
        if (!audioPronto) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            handler.removeCallbacks(updater);
            mediaPlayer.pause();
            imgPlayPause.setImageResource(R.drawable.vetor_play);
        } else {
            mediaPlayer.start();
            imgPlayPause.setImageResource(R.drawable.vetor_pause);
            updateProgress();
        }
    }

    /**
     * Progress is position over duration, as a percentage: at 50,000 ms of 250,000 ms, 0.2 × 100
     * gives 20. The loop stops by itself because nothing is posted once the player is not playing.
     */
    private void updateProgress() {
        if (mediaPlayer.isPlaying()) {
            seekBar.setProgress((int) (((float) mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration()) * 100));

            handler.postDelayed(updater, 1000);
        }
    }

    /**
     * Each run repeats updateProgress, which reposts this runnable only while audio is playing,
     * and then refreshes the current-time label.
     */
    private final Runnable updater = new Runnable() {
        @Override
        public void run() {
            updateProgress();

            long currentDuration = mediaPlayer.getCurrentPosition();
            currentTimeText.setText(formatTime(currentDuration));
        }
    };

    /**
     * Hours appear only when nonzero, and only seconds get a leading zero: 65,000 ms gives "1:05",
     * and 3,725,000 ms gives hours 1, minutes 2 and seconds 5, that is "1:2:05".
     */
    private String formatTime(long milliseconds) {
        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        String time = (hours > 0 ? hours + ":" : "") + minutes + ":" + (seconds < 10 ? "0" + seconds : "" + seconds);

        return time;
    }

    /**
     * Does nothing until the stream is prepared. The target is duration/100 times progress in
     * integer math: 250,000 ms at progress 40 gives 2,500 × 40 = 100,000 ms.
     */
    private boolean onSeekBarTouch(View view, MotionEvent motionEvent) {
        SeekBar seekBar = (SeekBar) view;

        if (!audioPronto) {
            return false;
        }

        int playPosition = (mediaPlayer.getDuration() / 100) * seekBar.getProgress();
        mediaPlayer.seekTo(playPosition);

        currentTimeText.setText(formatTime(mediaPlayer.getCurrentPosition()));

        return false;
    }

    /**
     * percent is how much of the stream has buffered, shown as the seek bar's secondary progress
     * on the same 0–100 scale.
     */
    private void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        seekBar.setSecondaryProgress(percent);
    }

    /**
     * Resets the UI, then resets and prepares the player again so another tap can replay the
     * audio. tocarAoPreparar is already false here, so playback does not restart on its own, and
     * onAudioPrepared later writes the real duration over "00:00".
     */
    private void onPlaybackComplete(ImageView imgPlayPause, MediaPlayer mediaPlayer) {
        seekBar.setProgress(0);

        imgPlayPause.setImageResource(R.drawable.vetor_play);
        currentTimeText.setText("00:00");
        totalDurationText.setText("00:00");
        audioPronto = false;
        mediaPlayer.reset();
        prepareAudio();
    }

    /**
     * This card and the next three share one pattern: inflate frag_link, append it to midia_aula,
     * set the title and source labels, set pixel margins and attach a handler that opens an
     * external page.
     */
    public void addMiniExamCard() {

        LinearLayout layout_aula = findViewById(R.id.midia_aula);
        String inflater_aula = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater layoutInflaterAula = (LayoutInflater) C_LPP_05.this.getSystemService(inflater_aula);

        Objects.requireNonNull(layoutInflaterAula);
        CardView aulaArtigo = (CardView) layoutInflaterAula.inflate(R.layout.frag_link, null);
        layout_aula.addView(aulaArtigo);

        CardView artigo = aulaArtigo.findViewById(R.id.link_artigo);
        TextView tituArtigo = aulaArtigo.findViewById(R.id.tituArtigo);
        TextView autorArtigo = aulaArtigo.findViewById(R.id.autorArtigo);
        Button btnArtigo = aulaArtigo.findViewById(R.id.btnLink);

        tituArtigo.setText("Mini Exame Nutricional");
        autorArtigo.setText("Nestlé Nutrition Institute");

        ViewGroup.MarginLayoutParams artigoLayout = (ViewGroup.MarginLayoutParams) artigo.getLayoutParams();
        artigoLayout.setMargins(10, 0, 10, 15);

        btnArtigo.setOnClickListener(this::openMiniExamArticle);
    }

    /**
     * An ACTION_VIEW intent passes the address to whatever app handles it.
     * overridePendingTransition is called right after startActivity so that its slide animation
     * applies to this switch.
     */
    private void openMiniExamArticle(View view) {

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://drive.google.com/file/d/1X2hEMcxr7YcIDeGPfqB39bjOWZdWApye/view?usp=sharing"));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    public void addMustCard() {

        LinearLayout layout_aula = findViewById(R.id.midia_aula);
        String inflater_aula = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater layoutInflaterAula = (LayoutInflater) C_LPP_05.this.getSystemService(inflater_aula);

        Objects.requireNonNull(layoutInflaterAula);
        CardView aulaArtigo = (CardView) layoutInflaterAula.inflate(R.layout.frag_link, null);
        layout_aula.addView(aulaArtigo);

        CardView artigo = aulaArtigo.findViewById(R.id.link_artigo);
        TextView tituArtigo = aulaArtigo.findViewById(R.id.tituArtigo);
        TextView autorArtigo = aulaArtigo.findViewById(R.id.autorArtigo);
        Button btnArtigo = aulaArtigo.findViewById(R.id.btnLink);

        tituArtigo.setText("Ferramenta Universal de Triagem para Desnutrição - MUST");
        autorArtigo.setText("Nestlé HealthScience");

        ViewGroup.MarginLayoutParams artigoLayout = (ViewGroup.MarginLayoutParams) artigo.getLayoutParams();
        artigoLayout.setMargins(10, 0, 10, 15);

        btnArtigo.setOnClickListener(this::openMustArticle);
    }

    private void openMustArticle(View view) {

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://drive.google.com/file/d/13qYwuECf1gepSL0BP8dkdWCq_j31Dpca/view?usp=sharing"));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    public void addMstCard() {

        LinearLayout layout_aula = findViewById(R.id.midia_aula);
        String inflater_aula = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater layoutInflaterAula = (LayoutInflater) C_LPP_05.this.getSystemService(inflater_aula);

        Objects.requireNonNull(layoutInflaterAula);
        CardView aulaArtigo = (CardView) layoutInflaterAula.inflate(R.layout.frag_link, null);
        layout_aula.addView(aulaArtigo);

        CardView artigo = aulaArtigo.findViewById(R.id.link_artigo);
        TextView tituArtigo = aulaArtigo.findViewById(R.id.tituArtigo);
        TextView autorArtigo = aulaArtigo.findViewById(R.id.autorArtigo);
        Button btnArtigo = aulaArtigo.findViewById(R.id.btnLink);

        tituArtigo.setText("Ferramenta de Triagem para Desnutrição - MST");
        autorArtigo.setText("Nestlé HealthScience");

        ViewGroup.MarginLayoutParams artigoLayout = (ViewGroup.MarginLayoutParams) artigo.getLayoutParams();
        artigoLayout.setMargins(10, 0, 10, 15);

        btnArtigo.setOnClickListener(this::openMstArticle);
    }

    private void openMstArticle(View view) {

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://drive.google.com/file/d/1HZ5c3ygaHMDGgBc2oZ4MiouIqnsAUozS/view?usp=sharing"));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Unlike the three cards before it, this card's handler opens a web calculator page rather
     * than a shared document.
     */
    public void addNrsCard() {

        LinearLayout layout_aula = findViewById(R.id.midia_aula);
        String inflater_aula = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater layoutInflaterAula = (LayoutInflater) C_LPP_05.this.getSystemService(inflater_aula);

        Objects.requireNonNull(layoutInflaterAula);
        CardView aulaArtigo = (CardView) layoutInflaterAula.inflate(R.layout.frag_link, null);
        layout_aula.addView(aulaArtigo);

        CardView artigo = aulaArtigo.findViewById(R.id.link_artigo);
        TextView tituArtigo = aulaArtigo.findViewById(R.id.tituArtigo);
        TextView autorArtigo = aulaArtigo.findViewById(R.id.autorArtigo);
        Button btnArtigo = aulaArtigo.findViewById(R.id.btnLink);

        tituArtigo.setText("NRS - 2002");
        autorArtigo.setText("Avante Nestlé");

        ViewGroup.MarginLayoutParams artigoLayout = (ViewGroup.MarginLayoutParams) artigo.getLayoutParams();
        artigoLayout.setMargins(10, 0, 10, 15);

        btnArtigo.setOnClickListener(this::openNrsCalculator);
    }

    private void openNrsCalculator(View view) {

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.avantenestle.com.br/servicos/calculadoras/nrs-2002"));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Uses the text_aula_inf container, not midia_aula, so the text stays apart from the media and
     * link cards.
     */
    public void addTextSection() {

        String inflater_aula = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater layoutInflaterAula = (LayoutInflater) C_LPP_05.this.getSystemService(inflater_aula);

        Objects.requireNonNull(layoutInflaterAula);
        LinearLayout aulaText = (LinearLayout) layoutInflaterAula.inflate(R.layout.frag_txtview, null);

        textAula_ll = findViewById(R.id.text_aula_inf);
        textAula_ll.addView(aulaText);

        TextView textAula = aulaText.findViewById(R.id.texto_inf);

        // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24 (N); older
        // devices use the single-argument form.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textAula.setText(Html.fromHtml(getString(R.string.LPP_A5_TXT1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textAula.setText(Html.fromHtml(getString(R.string.LPP_A5_TXT1)));
        }

    }

    /**
     * Pauses only when the last start attempt did not fail for lack of a network. It pauses
     * instead of releasing the player, since onDestroy releases it. The activity then finishes
     * with a slide-out animation.
     */
    @Override
    public void onBackPressed() {

        if (!Objects.equals(conexao, "1")) {

            if (mediaPlayer.isPlaying()) {

                handler.removeCallbacks(updater);
                mediaPlayer.pause();
            }
        }

        super.finish();
        super.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * The on-screen back button goes through onBackPressed, so it pauses playback and uses the
     * same exit animation.
     */
    private void closeActivity(View view) {

        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The updater must be removed before release; otherwise a pending run would query a
        // released player.
        handler.removeCallbacks(updater);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstance) {

        super.onCreate(savedInstance);
        setContentView(R.layout.tela_aula);


        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        TextView titulo = findViewById(R.id.titu_aula);
        titulo.setText("A importância do Estado Nutricional");

        TextView numero = findViewById(R.id.num_aula);
        numero.setText("Aula 5");

        // The order of these calls sets the order of the cards in midia_aula, so the audio card
        // comes last, after the four link cards.
        addTextSection();
        addMiniExamCard();
        addMustCard();
        addMstCard();
        addNrsCard();
        addAudioPlayer();

        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n\nBERNARDES, R. M. Prevenção e Manejo da Lesão por Pressão: Intervenções para prevenção e tratamnto da lesão por pressão. Feridas Crônicas. 2020. Disponível em: <http://eerp.usp.br/feridascronicas/recurso_educacional_lp_3_1.html>.\n\nDOMANSKY, R. C.; BORGES, E. L. Manual para prevenção de lesões de pele: recomendações baseadas em evidências. 1. ed. Rio de Janeiro: Editora Rubio, 2012.\n\nANVISA; OPAS. Modulo 03: Protocolo de Segurança do Paciente II. 2018. \n\nBRASIL; MIN. SAÚDE. Protocolo para prevenção de úlcera por pressão. 2013.\n\n");

        ImageButton imageButton = findViewById(R.id.voltar);
        imageButton.setOnClickListener(view -> closeActivity(view));

        // The darkMode flag in the "MODE" preferences file, false by default, selects the flip
        // button's background.
        SharedPreferences check = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean checkBool = check.getBoolean("darkMode", false);

        ToggleButton btnFlip = findViewById(R.id.flip);

        int newBackground = checkBool ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip;

        btnFlip.setBackgroundResource(newBackground);

        LinearLayout imgPlayVid = findViewById(R.id.imgPlayVid);
        // This lesson has no video, so the video launcher in the shared layout is hidden.
        imgPlayVid.setVisibility(View.GONE);
    }
}
