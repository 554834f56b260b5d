/*
 * Builds a lesson screen with a title, an HTML text section, two link cards, a streamed audio card
 * and a bibliography. A tap on the audio card's loader checks for a network. If one is found, it
 * registers the MediaPlayer listeners and prepares the clip asynchronously. The prepared listener
 * then enables the controls and starts playback by clicking the play image. While the clip plays,
 * a Handler loop moves the seek bar and time label once per second. The playWhenPrepared flag
 * links a load to its prepared callback, and onBackPressed reads playState. addAudioCard must run
 * before any player method, because it creates the player and assigns the view fields they use.
 */
package com.draranex.usuario.aplicativo1.cursos;

import android.annotation.SuppressLint;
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

public class C_LPP_08 extends AppCompatActivity {
    /**
     * This field, totalDurationText, seekBar and mediaPlayer are assigned only in addAudioCard, so
     * every player callback and onDestroy depend on onCreate having called it.
     */
    private TextView currentTimeText;
    private TextView totalDurationText;
    private SeekBar seekBar;
    private MediaPlayer mediaPlayer;
    private LinearLayout textContainer;
    /**
     * The no-argument Handler binds to the looper of the thread building the activity, which is
     * the main thread, so progressUpdater may touch views.
     */
    private final Handler handler = new Handler();
    // "1" when there was no connection to load the audio, "0" once loading started
    String playState = "";
    /**
     * Set to true just before a tap-started load and cleared when the clip is prepared, fails or
     * throws, so only the first preparation after a tap starts playback by itself.
     */
    private boolean playWhenPrepared;

    /**
     * Each tick calls updateProgress, which posts the next tick only while playing, then refreshes
     * the time label; the loop ends on the first tick after playback stops, which still updates
     * the label once.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            long currentTime = mediaPlayer.getCurrentPosition();
            currentTimeText.setText(formatTime(currentTime));
        }
    };

    /**
     * Progress is a percentage of the clip, matching the seek bar max of 100; for example, 30,000
     * ms into a 120,000 ms clip gives 25. Reposting the runnable keeps the once-per-second loop
     * alive.
     */
    private void updateProgress() {
        if (mediaPlayer.isPlaying()) {
            int currentPosition = mediaPlayer.getCurrentPosition();
            int totalDuration = mediaPlayer.getDuration();
            seekBar.setProgress((int) (((float) currentPosition / totalDuration) * 100));
            handler.postDelayed(progressUpdater, 1000);
        }
    }

    /**
     * Pausing removes the pending tick so the loop stops with the bar frozen; starting calls
     * updateProgress to begin a new loop and show the position at once.
     */
    private void togglePlayPause(ImageView playPauseImage, View v) {
        if (mediaPlayer.isPlaying()) {
            handler.removeCallbacks(progressUpdater);
            mediaPlayer.pause();
            playPauseImage.setImageResource(R.drawable.vetor_play);
        } else {
            mediaPlayer.start();
            playPauseImage.setImageResource(R.drawable.vetor_pause);
            updateProgress();
        }
    }

    /**
     * For a 125,000 ms clip at progress 40, the target is (125,000 / 100) * 40 = 50,000 ms.
     * Returning false lets the SeekBar handle the touch itself.
     */
    private boolean onSeekTouch(View v, MotionEvent event) {
        SeekBar sb = (SeekBar) v;
        int newPosition = (mediaPlayer.getDuration() / 100) * sb.getProgress();
        mediaPlayer.seekTo(newPosition);
        currentTimeText.setText(formatTime(mediaPlayer.getCurrentPosition()));
        return false;
    }

    /**
     * The buffered percentage already uses the 0 to 100 scale of the bar, so it is applied
     * unchanged.
     */
    private void onBufferUpdate(MediaPlayer mp, int percent) {
        seekBar.setSecondaryProgress(percent);
    }

    /**
     * reset() returns the player to the idle state so loadAudioSource can set the source again;
     * playWhenPrepared is already false, so the clip is prepared but not started, and controls
     * stay off until then.
     */
    private void onPlaybackComplete(ImageView playPauseImage, MediaPlayer mp) {
        seekBar.setProgress(0);
        playPauseImage.setImageResource(R.drawable.vetor_play);
        currentTimeText.setText("00:00");
        totalDurationText.setText("00:00");
        mp.reset();
        playPauseImage.setEnabled(false);
        seekBar.setEnabled(false);
        loadAudioSource();
    }

    /**
     * The flag is cleared before performClick so later preparations, such as the one after
     * completion, do not start playback by themselves.
     */
    private void onAudioPrepared(ImageView playPauseImage, MediaPlayer mp) {
        totalDurationText.setText(formatTime(mp.getDuration()));
        playPauseImage.setEnabled(true);
        seekBar.setEnabled(true);
        if (playWhenPrepared) {
            playWhenPrepared = false;
            playPauseImage.performClick();
        }
    }

    /**
     * Returning true marks the error as handled, so the MediaPlayer does not also call the
     * completion listener; showing the loader again lets a new tap retry through startAudioLoad.
     */
    private boolean onAudioError(ImageView playPauseImage, LinearLayout layout, MediaPlayer mp) {
        handler.removeCallbacks(progressUpdater);
        playWhenPrepared = false;
        Toast.makeText(C_LPP_08.this, "Verifique Sua Conexão de Internet", Toast.LENGTH_SHORT).show();
        mp.reset();
        playPauseImage.setImageResource(R.drawable.vetor_play);
        layout.setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * With no active network, no listeners are set and the loader stays visible, so the next tap
     * runs the whole check again.
     */
    private void startAudioLoad(ImageView playPauseImage, LinearLayout layout, View view){
        ConnectivityManager conn = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (conn.getActiveNetworkInfo() == null) {
            Toast.makeText(C_LPP_08.this, "Verifique Sua Conexão de Internet", Toast.LENGTH_SHORT).show();
            playState = "1";
        } else {
            Toast.makeText(C_LPP_08.this, "Carregando Audio", Toast.LENGTH_SHORT).show();
            // The click listener must be set before performClick in onAudioPrepared, which relies
            // on it to start playback.
            playPauseImage.setOnClickListener(v -> togglePlayPause(playPauseImage, v));
            mediaPlayer.setOnPreparedListener(mp -> onAudioPrepared(playPauseImage, mp));
            mediaPlayer.setOnErrorListener((mp, what, extra) -> onAudioError(playPauseImage, layout, mp));

            // prepareAsync() returns at once; the prepared listener starts playback once the clip
            // is ready, and play and seek stay disabled until then.
            playWhenPrepared = true;
            playPauseImage.setEnabled(false);
            seekBar.setEnabled(false);
            loadAudioSource();

            seekBar.setOnTouchListener((v, event) -> onSeekTouch(v, event));
            mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> onBufferUpdate(mp, percent));

            mediaPlayer.setOnCompletionListener(mp -> onPlaybackComplete(playPauseImage, mp));

            // Hiding the loader stops a second tap from setting a data source again on the player
            // while it loads; a load error shows it again.
            if (playWhenPrepared) {
                layout.setVisibility(View.GONE);
            }
            // Set to "0" whenever a network was found, even if loadAudioSource threw.
            playState = "0";
        }
    }

    /**
     * ACTION_VIEW hands the address to whatever app the system picks; the slide animation applies
     * to this transition.
     */
    private void openArticlePdf(View view){
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://82721500-4ad7-4e03-84fb-41a0aefba7a4.filesusr.com/ugd/78b27d_565938ac508a40f68e6ebad03ad65cfa.pdf")));
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openGuideLink(View view){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://drive.google.com/file/d/12QjwySnKzWq4EpC21Mgt09eItVgElnNS/view")));
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void onVoltarClick(View view) {
        onBackPressed();
    }

    /**
     * Minutes are not zero-padded and hours appear only when nonzero: 3,725,000 ms gives 1 hour,
     * 125,000 % ... → 2 minutes, 5 seconds, so "1:2:05"; 65,000 ms gives "1:05".
     */
    private String formatTime(long milliseconds) {
        int hours = (int) (milliseconds / 3600000);
        int minutes = (int) (milliseconds % 3600000) / 60000;
        int seconds = (int) ((milliseconds % 60000) / 1000);
        return (hours > 0 ? hours + ":" : "") + minutes + ":" + (seconds < 10 ? "0" + seconds : seconds);
    }

    private void loadAudioSource() {
        try {
            // setDataSource needs the idle state; each caller arrives right after new
            // MediaPlayer() or reset(), which both leave the player idle.
            mediaPlayer.setDataSource("https://drive.google.com/uc?export=open&id=19tsK4qpCOZWSWWKAGuPl-D_i5E-yIh8G");
            // getDuration() is only meaningful once prepared, so the total label is set by the
            // prepared listener; a failure in either step is shown as a toast with the exception message.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Clearing the flag makes the check after loadAudioSource keep the loader visible, and
            // reset() returns the player to idle for the next attempt.
            playWhenPrepared = false;
            mediaPlayer.reset();
            Toast.makeText(C_LPP_08.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The card is inflated without a parent and then added to midia_aula, so its layout params
     * come from that LinearLayout and can be cast to MarginLayoutParams. Only a tap on the loader
     * starts loading.
     */
    public void addAudioCard(){
        LayoutInflater inflaterAudio = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflaterAudio);
        @SuppressLint("InflateParams")
        CardView audio = (CardView) inflaterAudio.inflate(R.layout.frag_audioplay, null);
        CardView audioContent = audio.findViewById(R.id.audio);
        LinearLayout audioPlayer = audio.findViewById(R.id.inicializadorAudio);
        ImageView playPauseImage = audio.findViewById(R.id.imagePlayPause);
        currentTimeText = audio.findViewById(R.id.textCurretTime);
        totalDurationText = audio.findViewById(R.id.textTotalDuration);
        seekBar = audio.findViewById(R.id.playerSeekBar);
        mediaPlayer = new MediaPlayer();

        TextView titulo = audio.findViewById(R.id.tituAudio);
        titulo.setText("Conhecendo os Tratamentos Pr\u00e9vios");

        LinearLayout midiaLayout = findViewById(R.id.midia_aula);
        midiaLayout.addView(audio);

        // The margins are changed in place during onCreate, before the first layout pass uses
        // them.
        ViewGroup.MarginLayoutParams marginP = (ViewGroup.MarginLayoutParams) audioContent.getLayoutParams();
        marginP.setMargins(10,10,10,15);

        // A max of 100 makes progress a percentage, the scale used by updateProgress, onSeekTouch
        // and the buffering listener.
        seekBar.setMax(100);

        audioPlayer.setOnClickListener(v -> startAudioLoad(playPauseImage, audioPlayer, v));
    }

    /**
     * Builds the first link card from the shared link layout; cards appear in midia_aula in the
     * order onCreate adds them.
     */
    public void addArticleCard(){
        LayoutInflater inflaterLink = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflaterLink);
        @SuppressLint("InflateParams")
        CardView linkArt = (CardView) inflaterLink.inflate(R.layout.frag_link, null);
        CardView artigoLink = linkArt.findViewById(R.id.link_artigo);
        TextView artigoTitulo = linkArt.findViewById(R.id.tituArtigo);
        TextView artigoAutor = linkArt.findViewById(R.id.autorArtigo);
        Button artigoBotao = linkArt.findViewById(R.id.btnLink);

        LinearLayout midiaLayout = findViewById(R.id.midia_aula);
        midiaLayout.addView(linkArt);

        artigoTitulo.setText("Cartilha: Preparo do leito da les\u00e3o");
        artigoAutor.setText("SOBEST");

        ViewGroup.MarginLayoutParams marginP = (ViewGroup.MarginLayoutParams) artigoLink.getLayoutParams();
        marginP.setMargins(10,0,10,15);

        artigoBotao.setOnClickListener(v -> openArticlePdf(v));
    }

    public void addGuideCard(){
        LayoutInflater inflaterLink = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflaterLink);
        @SuppressLint("InflateParams")
        CardView linkArt = (CardView) inflaterLink.inflate(R.layout.frag_link, null);
        CardView artigoLink = linkArt.findViewById(R.id.link_artigo);
        TextView artigoTitulo = linkArt.findViewById(R.id.tituArtigo);
        TextView artigoAutor = linkArt.findViewById(R.id.autorArtigo);
        Button artigoBotao = linkArt.findViewById(R.id.btnLink);

        LinearLayout midiaLayout = findViewById(R.id.midia_aula);
        midiaLayout.addView(linkArt);

        artigoTitulo.setText("Guia Pr\u00e1tico: Feridas Cr\u00f4nicas");
        artigoAutor.setText("Livro");

        ViewGroup.MarginLayoutParams marginP = (ViewGroup.MarginLayoutParams) artigoLink.getLayoutParams();
        marginP.setMargins(10,0,10,15);

        artigoBotao.setOnClickListener(v -> openGuideLink(v));
    }

    /**
     * The text goes to its own container, text_aula_inf, apart from the media cards.
     */
    public void addTextSection(){
        LayoutInflater inflaterText = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflaterText);
        @SuppressLint("InflateParams")
        LinearLayout text = (LinearLayout) inflaterText.inflate(R.layout.frag_txtview, null);
        textContainer = findViewById(R.id.text_aula_inf);
        textContainer.addView(text);
        TextView textView = text.findViewById(R.id.texto_inf);
        // The flag-taking fromHtml exists only from API 24; older versions use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(getString(R.string.LPP_A8_TXT1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textView.setText(Html.fromHtml(getString(R.string.LPP_A8_TXT1)));
        }
    }

    @Override
    public void onBackPressed(){
        // When playState is "1", no pause is attempted; otherwise, including before any tap, a
        // playing clip is paused and its tick loop stopped before finishing.
        if(!Objects.equals(playState, "1")) {
            if (mediaPlayer.isPlaying()) {
                handler.removeCallbacks(progressUpdater);
                mediaPlayer.pause();
            }
        }
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onDestroy() {
        // The pending tick is removed before release so it cannot query a released player.
        handler.removeCallbacks(progressUpdater);
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_aula);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        TextView titleAula = findViewById(R.id.titu_aula);
        titleAula.setText("T\u00e9cnica de Curativo");

        TextView numAula = findViewById(R.id.num_aula);
        numAula.setText("Aula 8");

        // Order of the three card calls sets the order of cards in midia_aula; addAudioCard must
        // come before any audio interaction.
        addTextSection();
        addArticleCard();
        addGuideCard();
        addAudioCard();

        TextView textBibl = findViewById(R.id.bibliografia);
        textBibl.setText("Bibliografia:\n\nSANTOS, E. et al. A efic\u00e1cia das solu\u00e7\u00f5es de limpeza para o tratamento de feridas: uma revis\u00e3o sistem\u00e1tica. Refer\u00eancia - Revista de Enfermagem. v.4, n.9, p. 133-144. 2016.\n\nBERNARDES, R. M. Preven\u00e7\u00e3o e Manejo da Les\u00e3o por Press\u00e3o: Interven\u00e7\u00f5es para preven\u00e7\u00e3o e tratamnto da les\u00e3o por press\u00e3o. Feridas Cr\u00f4nicas. 2020. Dispon\u00edvel em: <http://eerp.usp.br/feridascronicas/recurso_educacional_lp_3_1.html>.\n\nEuropean Pressure Ulcer Advisory Panel and National Pressure Ulcer Advisory Panel. Treatment of pressure ulcers: Quick reference guide. Washington, DC: National Pressure Ulcer Advisory Panel, 2009.\n\nEBSERH. Procedimento Operacional Padr\u00e3o \u2013 Comiss\u00e3o de Preven\u00e7\u00e3o e Tratamento de Feridas. Coberturas para feridas. EBSERH, 2018.\n\nSOBEST. Guia de boas pr\u00e1ticas. Preparo do leito da les\u00e3o. Desbridamento.\n\nFERREIRA, M. A.; ANDRADE, D. Revis\u00e3o integrativa da t\u00e9cnica limpa e est\u00e9ril: consensos e controv\u00e9rsias na realiza\u00e7\u00e3o de curativos. Acta. Paul Enferm. v.21, n.1, p.117-21. 2008.\n\nANVISA; OPAS. Modulo 03: Protocolo de Seguran\u00e7a do Paciente II. 2018. \n\nSANTOS, V; MARQUES, J; SANTOS, A. S; CUNHA, B; MANIQUE, M. Limpeza de feridas cr\u00f3nicas: abordagem baseada na evid\u00eancia. Journal of Aging and Innovation, v.1, n.4, 2012.\n\n");

        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(v -> onVoltarClick(v));

        // The stored dark-mode setting only picks the toggle's background here, defaulting to
        // light.
        SharedPreferences sharedPrefer = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        boolean isDark = sharedPrefer.getBoolean("darkMode", false);

        ToggleButton modeBtn = findViewById(R.id.flip);
        modeBtn.setBackgroundResource(isDark ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);

        // This lesson has no video, so the video player area is hidden.
        LinearLayout videoPlayer = findViewById(R.id.imgPlayVid);
        videoPlayer.setVisibility(View.GONE);
    }
}
