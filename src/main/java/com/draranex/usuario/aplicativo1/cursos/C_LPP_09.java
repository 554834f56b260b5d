/*
 * Builds the lesson 9 screen: a title, an HTML text section, two link cards that open web pages in
 * another app, a bibliography and a back button. The saved dark-mode setting picks the toggle
 * background, and the video area is hidden. Cards enter midia_aula in the order onCreate adds
 * them, and going back finishes the activity with a slide animation.
 */
package com.draranex.usuario.aplicativo1.cursos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.draranex.usuario.aplicativo1.R;

import java.util.Objects;

public class C_LPP_09 extends AppCompatActivity {
    private TextView currentTimeText;
    private SeekBar seekBar;
    private MediaPlayer mediaPlayer;
    private LinearLayout textContainer;
    /**
     * The no-argument Handler binds to the looper of the thread building the activity, which is
     * the main thread.
     */
    private final Handler handler = new Handler();
    String playState = "";

    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            long currentTime = mediaPlayer.getCurrentPosition();
            currentTimeText.setText(formatTime(currentTime));
        }
    };

    /**
     * ACTION_VIEW hands the address to whatever app the system picks, and the slide animation
     * applies to that transition.
     */
    private void openCofenLink(View view){
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://www.cofen.gov.br/resolucao-cofenno-567-2018_60340.html")));
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openLeiLink(View view){
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.planalto.gov.br/ccivil_03/leis/l7498.htm")));
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void onVoltarClick(View view) {
        onBackPressed();
    }

    /**
     * Minutes are not zero-padded and hours appear only when nonzero; for example, 605,000 ms
     * gives 10 minutes and 5 seconds, so "10:05", and 59,000 ms gives "0:59".
     */
    private String formatTime(long milliseconds) {
        int hours = (int) (milliseconds / 3600000);
        int minutes = (int) (milliseconds % 3600000) / 60000;
        int seconds = (int) ((milliseconds % 60000) / 1000);
        return (hours > 0 ? hours + ":" : "") + minutes + ":" + (seconds < 10 ? "0" + seconds : seconds);
    }

    /**
     * Progress is the played share on a 0 to 100 scale, for example 45,000 of 90,000 ms gives 50;
     * posting progressUpdater again keeps a once-per-second loop running only while playing.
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
     * The card is inflated without a parent and added to midia_aula, so its layout params come
     * from that LinearLayout and can be cast to MarginLayoutParams.
     */
    public void addCofenCard(){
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

        artigoTitulo.setText("Resolu\u00e7\u00e3o N\u00ba 567/2018");
        artigoAutor.setText("COFEN");

        ViewGroup.MarginLayoutParams marginP = (ViewGroup.MarginLayoutParams) artigoLink.getLayoutParams();
        // Changing the margins in place works because this runs in onCreate, before the first
        // layout pass.
        marginP.setMargins(10,0,10,15);

        artigoBotao.setOnClickListener(v -> openCofenLink(v));
    }

    /**
     * Built the same way as the card from addCofenCard; only the title, author label and link
     * target differ.
     */
    public void addLeiCard(){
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

        artigoTitulo.setText("Lei do Exerc\u00edcio Profissional da Enfermagem");
        artigoAutor.setText("COFEN");

        ViewGroup.MarginLayoutParams marginP = (ViewGroup.MarginLayoutParams) artigoLink.getLayoutParams();
        marginP.setMargins(10,0,10,15);

        artigoBotao.setOnClickListener(v -> openLeiLink(v));
    }

    /**
     * The text goes to its own container, text_aula_inf, apart from the link cards.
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
            textView.setText(Html.fromHtml(getString(R.string.LPP_A9_TXT1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textView.setText(Html.fromHtml(getString(R.string.LPP_A9_TXT1)));
        }
    }

    @Override
    public void onBackPressed(){
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_aula);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        TextView titleAula = findViewById(R.id.titu_aula);
        titleAula.setText("Papel do Enfermeiro");

        TextView numAula = findViewById(R.id.num_aula);
        numAula.setText("Aula 9");

        // This call order fixes the order of the two link cards in midia_aula.
        addTextSection();
        addCofenCard();
        addLeiCard();

        TextView textBibl = findViewById(R.id.bibliografia);
        textBibl.setText("Bibliografia:\n\nCOFEN. RESOLU\u00c7\u00c3O COFEN N\u00ba 567/2018. Regulamenta a atua\u00e7\u00e3o da Equipe de Enfermagem no Cuidado aos pacientes com feridas.\n\nConselho Federal de Enfermagem \u2013 COFEN (BR). Lei do Exerc\u00edcio Profissional, no 7.498/86; Decreto no 94.406/87 e C\u00f3digo de \u00c9tica dos profissionais de enfermagem.\n\nEBSERH. Procedimento Operacional Padr\u00e3o \u2013 Comiss\u00e3o de Preven\u00e7\u00e3o e Tratamento de Feridas. Coberturas para feridas. EBSERH, 2018.\n\nANVISA; OPAS. Modulo 03: Protocolo de Seguran\u00e7a do Paciente II. 2018. \n\nBRASIL. Protocolo para preven\u00e7\u00e3o de \u00falcera por press\u00e3o. Minist\u00e9rio da Sa\u00fade/Anvisa/Fiocruz, 2013.\n\n");

        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(v -> onVoltarClick(v));

        // The stored dark-mode setting only picks the toggle background here, defaulting to light
        // when it was never saved.
        SharedPreferences sharedPrefer = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        boolean isDark = sharedPrefer.getBoolean("darkMode", false);

        ToggleButton modeBtn = findViewById(R.id.flip);
        modeBtn.setBackgroundResource(isDark ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);

        // This lesson has no video, so the video player area is hidden.
        LinearLayout videoPlayer = findViewById(R.id.imgPlayVid);
        videoPlayer.setVisibility(View.GONE);
    }
}
