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

import com.draranex.usuario.aplicativo1.Paginas.procedimentos.Exame_Fisico.paginaexfisicteg;
import com.draranex.usuario.aplicativo1.R;
import com.draranex.usuario.aplicativo1.escalas.escalaBraden;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;

import java.util.Objects;

public class C_LPP_04 extends AppCompatActivity {

    // Handler para atualizar a barra de progresso
    private final Handler handler = new Handler();

    // instância padrão do media player
    private MediaPlayer mediaPlayer;

    // true somente depois que o áudio atual terminou de ser preparado
    private boolean audioPrepared;

    private LinearLayout textLayout;
    private YouTubePlayerView youTubePlayerView;
    // "1" quando não havia conexão ao iniciar a mídia, "0" quando a mídia foi iniciada
    String playbackStatus = "";

    // Barra de Progresso para codigo de cada Aula
    private SeekBar seekBar;
    private TextView totalDurationText;
    private TextView currentTimeText;

    /**
     * Each tick moves the SeekBar first, and that call reschedules the next tick. It then
     * refreshes the elapsed-time label.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateSeekProgress();
            // Para atualizar a exibição de tempo decorrido
            long elapsed = mediaPlayer.getCurrentPosition();
            currentTimeText.setText(formatTime(elapsed));
        }
    };

    // Exibe de maneira fullscreen video player
    private void toggleFullscreen(LinearLayout videoFrame, CompoundButton compoundButton, boolean isChecked) {
        // A true value goes landscape and lets the frame fill the screen. A false value returns to
        // portrait with a wrap-content height.
        if (isChecked) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            videoFrame.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            youTubePlayerView.enterFullScreen();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            videoFrame.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            youTubePlayerView.exitFullScreen();
        }
    }

    // Função auxiliar para formatar milissegundos em formato de hora e minuto
    private String formatTime(long millis) {
        // This splits milliseconds into h:m:ss, and the hour part is shown only when nonzero. For
        // example, 3725000 ms gives "1:02:05" and 65000 ms gives "1:05". Minutes are not
        // zero-padded.
        int hours = (int) (millis / (1000 * 60 * 60));
        millis %= (1000 * 60 * 60);

        int minutes = (int) (millis / (1000 * 60));
        millis %= (1000 * 60);

        int seconds = (int) (millis / 1000);

        return (hours > 0 ? hours + ":" : "") + minutes + ":" +
                (seconds < 10 ? "0" + seconds : "" + seconds);
    }

    private void loadAudioSource() {
        try {
            String audioUrl = "https://drive.google.com/uc?export=open&id=1UTSkIenFxgR0mpR2_EWHGD25ks1MkcN4";
            audioPrepared = false;
            mediaPlayer.setDataSource(audioUrl);

            // prepareAsync() returns at once and the stream is prepared in the background.
            // getDuration() is read only in the prepared callback, because the duration is valid
            // only in the prepared state.
            mediaPlayer.setOnPreparedListener(mp -> {
                audioPrepared = true;
                totalDurationText.setText(formatTime(mp.getDuration()));
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Any failure, including a bad stream or no data, shows only the exception message.
            // The player stays unprepared.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    // Atualiza a barra de progresso dependendo do player
    private void updateSeekProgress() {
        if (mediaPlayer.isPlaying()) {
            // Progress is a percentage of the track, matching the SeekBar max of 100. For example,
            // 30000 ms played of 120000 ms gives 25. It only runs while playing, so a paused or
            // stopped player leaves the bar where it was.
            int progress = (int) (((float) mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration()) * 100);
            seekBar.setProgress(progress);
            // This reschedules the updater every second. The loop ends on its own once the player
            // stops playing, because nothing is posted then.
            handler.postDelayed(progressUpdater, 1000);
        }
    }

    // Alterna a reprodução ou pausa do media player
    private void togglePlayPause(ImageView playPauseButton, View view) {
        if (!audioPrepared) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            // Callbacks are removed before pausing so no pending tick updates the bar after the
            // pause.
            handler.removeCallbacks(progressUpdater);
            mediaPlayer.pause();

            playPauseButton.setImageResource(R.drawable.vetor_play);
        } else {
            mediaPlayer.start();

            playPauseButton.setImageResource(R.drawable.vetor_pause);

            // start() was just called, so isPlaying() is true here and the one-second progress
            // loop begins.
            updateSeekProgress();
        }
    }


    // Permite ao usuário avançar para uma posição específica na música.
    private boolean onSeekTouch(View v, MotionEvent event) {
        if (!audioPrepared) {
            return false;
        }
        SeekBar sb = (SeekBar) v;
        // This turns the SeekBar percentage back into milliseconds, dividing first in integer
        // math. For example, a 125000 ms track at 40 gives 1250 * 40 = 50000 ms. Up to 99 ms of
        // the duration is dropped by the truncation.
        int playPositionInDuration = (mediaPlayer.getDuration() / 100) * sb.getProgress();
        mediaPlayer.seekTo(playPositionInDuration);
        currentTimeText.setText(formatTime(mediaPlayer.getCurrentPosition()));
        // Returning false leaves the touch to the SeekBar's own handling, so the thumb still
        // follows the finger.
        return false;
    }

    // Atualiza a barra de progresso do SeekBar para mostrar o progresso do buffer.
    private void onBufferingUpdate(MediaPlayer mp, int percent) {
        // The buffer percent is 0–100, which matches the SeekBar max set in addAudioPlayer.
        seekBar.setSecondaryProgress(percent);
    }

    private void onPlaybackComplete(ImageView playPauseButton, MediaPlayer mp) {
        seekBar.setProgress(0);
        playPauseButton.setImageResource(R.drawable.vetor_play);
        // These labels show "00:00" until loadAudioSource sets the real total duration again.
        currentTimeText.setText("00:00");
        totalDurationText.setText("00:00");

        // Reseta o media player e carrega o áudio novamente
        mp.reset();
        loadAudioSource();
    }


    // Inicia o player de audio da aula e oculta o botão inicializador.
    private void onAudioClick(ImageView playPauseButton, LinearLayout linearLayout, View view) {
        String tempStatus;

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();

        // A null NetworkInfo means there is no active network. Only its presence is checked, not
        // whether it actually reaches the internet.
        if (ni != null) {
            Toast.makeText(this, "Carregando Audio", Toast.LENGTH_SHORT).show();

            // Controls are wired only after a network was found, so before the first successful
            // click the play button and SeekBar do nothing.
            playPauseButton.setOnClickListener(v -> togglePlayPause(playPauseButton, v));

            loadAudioSource();

            seekBar.setOnTouchListener((v, event) -> onSeekTouch(v, event));

            mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> onBufferingUpdate(mp, percent));

            mediaPlayer.setOnCompletionListener(mp -> onPlaybackComplete(playPauseButton, mp));

            linearLayout.setVisibility(View.GONE);
            // Once the stream is prepared, this click goes to the start branch. It starts
            // playback and the progress loop.
            mediaPlayer.setOnPreparedListener(mp -> {
                audioPrepared = true;
                totalDurationText.setText(formatTime(mp.getDuration()));
                playPauseButton.performClick();
            });
            // Set here, where the starter is in reach, and kept across reset(), so it also covers
            // the reload after completion. A load error shows the starter again to retry.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                if (audioPrepared) {
                    return false;
                }
                Toast.makeText(this, "Verifique Sua Conexão de Internet", Toast.LENGTH_SHORT).show();
                handler.removeCallbacks(progressUpdater);
                mp.reset();
                playPauseButton.setImageResource(R.drawable.vetor_play);
                linearLayout.setVisibility(View.VISIBLE);
                return true;
            });

            tempStatus = "0";
        } else {
            Toast.makeText(this, "Verifique Sua Conexão de Internet", Toast.LENGTH_SHORT).show();

            tempStatus = "1";
        }
        // "0" means the audio started and "1" means it was blocked by no connection. onBackPressed
        // reads this value.
        playbackStatus = tempStatus;
    }

    private void openEscalaBraden(View v) {
        Intent intent = new Intent(this, escalaBraden.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openExameFisico(View v) {
        Intent intent = new Intent(this, paginaexfisicteg.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openDriveLink(View v) {
        Intent myboton3 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://drive.google.com/file/d/1XyHAvVn2o-uglUZVDHtO5VMqVu7R-9RT/view?usp=sharing"));
        startActivity(myboton3);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }


    // Adiciona player de video para aula e oculta o botão inicializador.
    private void onVideoClick(LinearLayout linearLayout, View v) {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();


        if (ni != null) {
            Toast.makeText(this, "Carregando Vídeo", Toast.LENGTH_SHORT).show();

            linearLayout.setVisibility(View.GONE);

            // The status is set before the player loads, so a failure inside loadVideoPlayer still
            // leaves "0".
            playbackStatus = "0";

            loadVideoPlayer();
        } else {

            Toast.makeText(this, "Verifique Sua Conexão de Internet", Toast.LENGTH_SHORT).show();

            // conteudo não é reproduzido devido a problemas de conexão.
            playbackStatus = "1";
        }
    }

    // Adiciona card para Escala de Braden no layout da aula.
    public void addBradenCard() {
        LayoutInflater inflaterBraden = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflaterBraden);
        @SuppressLint("InflateParams") CardView link_braden = (CardView) inflaterBraden.inflate(R.layout.frag_link, null);

        LinearLayout layout_braden = findViewById(R.id.midia_aula);
        layout_braden.addView(link_braden);

        CardView cardBraden = link_braden.findViewById(R.id.link_artigo);

        android.widget.TextView textLinkBraden = link_braden.findViewById(R.id.tituArtigo);
        android.widget.TextView erTextBraden = link_braden.findViewById(R.id.autorArtigo);

        android.widget.Button btnLinkBraden = link_braden.findViewById(R.id.btnLink);

        textLinkBraden.setText("Escala de Braden");
        erTextBraden.setText("Guia Clínico");

        ViewGroup.MarginLayoutParams vmBraden = (ViewGroup.MarginLayoutParams) cardBraden.getLayoutParams();
        // setMargins takes pixels, not dp, so the spacing differs across screen densities.
        vmBraden.setMargins(10, 0, 10, 15);

        btnLinkBraden.setOnClickListener(this::openEscalaBraden);
    }

    // Adiciona card para Exame Físico Tegumentar no layout da aula.
    public void addExameFisicoCard() {
        LayoutInflater inflaterExamFis = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflaterExamFis);
        @SuppressLint("InflateParams") CardView link_exFisico = (CardView) inflaterExamFis.inflate(R.layout.frag_link, null);

        LinearLayout layout_exFisico = findViewById(R.id.midia_aula);
        layout_exFisico.addView(link_exFisico);

        CardView cardExFisico = link_exFisico.findViewById(R.id.link_artigo);

        android.widget.TextView textLinkExFisico = link_exFisico.findViewById(R.id.tituArtigo);
        android.widget.TextView erTextExFisico = link_exFisico.findViewById(R.id.autorArtigo);

        android.widget.Button btnLinkExFisico = link_exFisico.findViewById(R.id.btnLink);

        textLinkExFisico.setText("Exame Físico Tegumentar");
        erTextExFisico.setText("Guia Clínico");

        ViewGroup.MarginLayoutParams vmExFisico = (ViewGroup.MarginLayoutParams) cardExFisico.getLayoutParams();
        vmExFisico.setMargins(10, 0, 10, 15);

        btnLinkExFisico.setOnClickListener(this::openExameFisico);
    }

    // Adiciona card para o Protocolo para Prevenção de LPP no layout da aula.
    public void addProtocoloCard() {
        LayoutInflater inflaterProtocolo = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflaterProtocolo);
        @SuppressLint("InflateParams") CardView link_protocolo = (CardView) inflaterProtocolo.inflate(R.layout.frag_link, null);

        LinearLayout layout_protocolo = findViewById(R.id.midia_aula);
        layout_protocolo.addView(link_protocolo);

        CardView cardProtocolo = link_protocolo.findViewById(R.id.link_artigo);

        android.widget.TextView textLinkProtocolo = link_protocolo.findViewById(R.id.tituArtigo);
        android.widget.TextView erTextProtocolo = link_protocolo.findViewById(R.id.autorArtigo);

        android.widget.Button btnLinkProtocolo = link_protocolo.findViewById(R.id.btnLink);

        textLinkProtocolo.setText("Site: Protocolo Para Prevenção de UPP");
        erTextProtocolo.setText("Min. Saúde / Anvisa / Fiocruz");

        ViewGroup.MarginLayoutParams vmProtocolo = (ViewGroup.MarginLayoutParams) cardProtocolo.getLayoutParams();
        vmProtocolo.setMargins(10, 0, 10, 15);

        btnLinkProtocolo.setOnClickListener(this::openDriveLink);
    }

    // Inflar texto na aula
    public void addTextSection() {
        LayoutInflater inflaterTxt = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflaterTxt);
        @SuppressLint("InflateParams") LinearLayout layout_text = (LinearLayout) inflaterTxt.inflate(R.layout.frag_txtview, null);
        textLayout = findViewById(R.id.text_aula_inf);
        textLayout.addView(layout_text);
        android.widget.TextView textAula = layout_text.findViewById(R.id.texto_inf);

        // FROM_HTML_MODE_COMPACT exists only from API 24 (N). Older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textAula.setText(Html.fromHtml(getString(R.string.LPP_A4_TXT1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textAula.setText(Html.fromHtml(getString(R.string.LPP_A4_TXT1)));
        }
    }

    // Existe um LinearLayout para iniciar player de video. Somente faz a chamada do conteudo de video quando for clicado.
    public void setupVideoTrigger() {
        LinearLayout imgVideoLin = findViewById(R.id.imgPlayVid);

        // The video player is built only on click, so nothing is inflated or loaded until the user
        // asks for it.
        imgVideoLin.setOnClickListener(view -> this.onVideoClick(imgVideoLin, view));
    }

    // Incializa player de vídeo.
    public void loadVideoPlayer() {
        // Inflar o layout XML para o fragmento do player de vídeo
        LayoutInflater inflaterVid = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflaterVid);
        View playerView = (YouTubePlayerView) inflaterVid.inflate(R.layout.frag_videoview, null);

        // Obter o LinearLayout onde o player de vídeo será adicionado
        LinearLayout layoutVideo = findViewById(R.id.frame_video);

        // Adicionar o player de vídeo ao layout desejado
        layoutVideo.addView(playerView);

        // Obter a referência para o YouTubePlayerView a partir do layout inflado
        youTubePlayerView = playerView.findViewById(R.id.video_Aula);

        // Atualizar as margens do YouTubePlayerView
        ViewGroup.MarginLayoutParams vmPlayer = (ViewGroup.MarginLayoutParams) youTubePlayerView.getLayoutParams();
        vmPlayer.setMargins(0, 10, 0, 0);

        youTubePlayerView.inflateCustomPlayerUi(R.layout.ayp_empty_layout);

        // Opções de reprodução do player
        IFramePlayerOptions playerOptions = new IFramePlayerOptions.Builder()
                .controls(1)
                .rel(0)
                .ivLoadPolicy(1)
                .ccLoadPolicy(1)
                .build();

        getLifecycle().addObserver(youTubePlayerView);
        youTubePlayerView.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                YouTubePlayerUtils.loadOrCueVideo(youTubePlayer, C_LPP_04.this.getLifecycle(), "pjPfTkTSl_U", 0.0F);
            }
        }, true, playerOptions);

        // Alterna a tela cheia do vídeo pelo botão flip
        ToggleButton imageVideo = findViewById(R.id.flip);
        // The fullscreen toggle is wired only here, because toggleFullscreen uses
        // youTubePlayerView, which is assigned just above.
        imageVideo.setOnCheckedChangeListener((compoundButton, isChecked) -> this.toggleFullscreen(layoutVideo, compoundButton, isChecked));
    }

    public void addAudioPlayer() {
        LayoutInflater inflaterAudio = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflaterAudio);
        @SuppressLint("InflateParams") CardView layout_audio = (CardView) inflaterAudio.inflate(R.layout.frag_audioplay, null);

        // Obter uma referência ao layout pai onde o fragment sera adicionado
        LinearLayout layout_aula = findViewById(R.id.midia_aula);

        // Adicionar o fragment ao layout pai
        layout_aula.addView(layout_audio);

        // Obter uma referência para o player de áudio a partir do layout inflado
        LinearLayout imgAudioLin = layout_audio.findViewById(R.id.inicializadorAudio);

        // Obter uma referência para as imagens de play e pause
        ImageView playPauseButton = layout_audio.findViewById(R.id.imagePlayPause);

        // Obter uma referência para os textos
        currentTimeText = layout_audio.findViewById(R.id.textCurretTime);
        totalDurationText = layout_audio.findViewById(R.id.textTotalDuration);

        // Obter uma referência para o SeekBar
        seekBar = layout_audio.findViewById(R.id.playerSeekBar);

        // The player is created during onCreate, before any click. onBackPressed and the click
        // handlers assume it exists.
        mediaPlayer = new MediaPlayer();

        // Obter uma referência ao elemento TextView para o título de áudio
        android.widget.TextView textAudio = layout_audio.findViewById(R.id.tituAudio);
        textAudio.setText("Escalas Clínicas e Exame Físico");

        // Atualizar as margens do áudio do CardView
        androidx.cardview.widget.CardView audioCardView = layout_audio.findViewById(R.id.audio);
        ViewGroup.MarginLayoutParams vmAudioLayout = (ViewGroup.MarginLayoutParams) audioCardView.getLayoutParams();
        vmAudioLayout.setMargins(10, 10, 10, 15);

        // A max of 100 makes progress a percentage. updateSeekProgress and onSeekTouch both rely
        // on this scale.
        seekBar.setMax(100);

        imgAudioLin.setOnClickListener(view -> this.onAudioClick(playPauseButton, imgAudioLin, view));
    }

    // Botão físico é pressionado
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // When the last start attempt failed for lack of connection, the pause step is skipped.
        if (!Objects.equals(playbackStatus, "1")) {
            if (mediaPlayer.isPlaying()) {
                // The updater is stopped together with the pause so it does not keep posting after
                // the screen closes.
                handler.removeCallbacks(progressUpdater);
                mediaPlayer.pause();
            }
        }

        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(progressUpdater);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_aula);
        // The screen starts locked to portrait. Only the fullscreen toggle switches it to
        // landscape and back.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        TextView titu_aula = findViewById(R.id.titu_aula);
        TextView num_aula = findViewById(R.id.num_aula);

        titu_aula.setText("Avaliação das LPP");
        num_aula.setText("Aula 4");

        // Each add* call appends to its container, so this call order is the order the sections
        // appear on screen.
        addTextSection();
        addBradenCard();
        addExameFisicoCard();
        addProtocoloCard();
        addAudioPlayer();

        // Media Players
        setupVideoTrigger();

        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n\n" +
                "BRASILEIRO FILHO, G. Bogliolo - Patologia. 7. ed. Rio de Janeiro: Gen, Guanabara Koogan, 2006.\n\n" +
                "SMELTZER, S. C.; BARE B. G. Brunner e Suddarth: Tratado de Enfermagem MédicoCirúrgica. 13 ed. Rio de Janeiro: Guanabara Koogan, 2012. vol. I e II.\n\n" +
                "MACHADO, L. C. L. R.; et al. Fatores de risco e prevenção de lesão por pressão: aplicabilidade da Escala de Braden. " +
                "Revista Eletrônica Acervo Saúde. v. 21. 2019.\n\n" +
                "BRASIL; MIN. SAÚDE. Protocolo para prevenção de úlcera por pressão. 2013.\n\n");

        ImageButton voltar = findViewById(R.id.voltar);

        voltar.setOnClickListener(view -> this.onBackClicked(view));

        // Dark mode is read from the "MODE" preferences, key "darkMode", defaulting to false. Only
        // the flip button's icon follows it here.
        SharedPreferences pref = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        boolean state = pref.getBoolean("darkMode", false);

        // This is the same flip button that loadVideoPlayer later wires to toggleFullscreen.
        ToggleButton imageVideo = findViewById(R.id.flip);
        imageVideo.setBackgroundResource(state ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
    }
}
