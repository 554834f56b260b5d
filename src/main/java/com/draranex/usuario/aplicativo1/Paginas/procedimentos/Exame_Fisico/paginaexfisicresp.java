/*
 * Builds the respiratory physical exam screen. onCreate fills the fixed header texts, then appends
 * these cards to the criar_aba container in this order: a materials checklist, three collapsible
 * HTML text sections, an audio player card and a native ad card. In each collapsible section, a
 * ToggleButton shows or hides the body, and a tap on the open body unchecks that toggle. The audio
 * player loads nothing until its starter view is tapped. After that tap, a network check, an
 * asynchronous stream prepare and a Handler loop that ticks once a second drive the seek bar and
 * the time labels. The MediaPlayer, the Handler and the player views are fields shared by all
 * these callbacks. addAudioSection must therefore run before any player callback, and onDestroy
 * stops the loop before it releases the player.
 */
package com.draranex.usuario.aplicativo1.Paginas.procedimentos.Exame_Fisico;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.draranex.usuario.aplicativo1.Lista.Lista_Proced;
import com.draranex.usuario.aplicativo1.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

public class paginaexfisicresp extends AppCompatActivity {
    /**
     * Every add*Section method reassigns this field to the same criar_aba layout and appends its
     * card at the end, so the order of the calls sets the order on screen.
     */
    private LinearLayout contentContainer;
    ListView checklistView;
    String materialsTitle = "Materiais";
    String inspectionTitle = "Inspeção";
    String palpationTitle = "Palpação e Percussão";
    String auscultationTitle = "Ausculta";
    private MediaPlayer mediaPlayer; // Objeto que tocará o áudio
    private TextView currentTimeView;
    private SeekBar seekBar;
    private TextView totalDurationView; // textView para mostrar duração total do áudio inicializado

    /**
     * Set to "1" when the starter tap finds no active network, and to "0" once loading has been
     * started.
     */
    String audioStatus = "";

    /**
     * This field initializer runs while the activity is constructed on the main thread, so the
     * no-argument Handler binds to the main looper and updater may touch views.
     */
    private final Handler handler = new Handler();
    /**
     * One tick of the progress loop. updateProgress re-posts this runnable one second later only
     * while the player is playing, so the loop ends by itself after a pause or at completion. Each
     * tick also refreshes the current-time label.
     */
    private final Runnable updater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            long currentTime = mediaPlayer.getCurrentPosition();
            currentTimeView.setText(formatTime(currentTime));
        }
    };

    /**
     * On pause, the pending tick is removed first so that no stale update runs. On start,
     * updateProgress is called right after start(), when isPlaying is already true, so the bar
     * moves and the first tick is scheduled.
     */
    private void togglePlayPause(ImageView imagePlayPause, View view) {
        if (mediaPlayer.isPlaying()) {
            handler.removeCallbacks(updater);
            mediaPlayer.pause();
            imagePlayPause.setImageResource(R.drawable.vetor_play); // Botão Play
        } else {
            mediaPlayer.start();
            imagePlayPause.setImageResource(R.drawable.vetor_pause); // Botão Pause
            updateProgress();
        }
    }

    /**
     * Maps the bar's 0–100 progress to milliseconds in whole hundredths of the duration. For a
     * 95,500 ms stream at progress 40, 95,500 / 100 = 955 and 955 × 40 = 38,200 ms. Returning
     * false passes the touch on to the SeekBar itself, so its thumb still moves.
     */
    private boolean onSeekBarTouch(@NonNull View v, @NonNull MotionEvent event) {
        int playPositionInMillisecconds = (mediaPlayer.getDuration() / 100) * ((SeekBar) v).getProgress();
        mediaPlayer.seekTo(playPositionInMillisecconds);
        currentTimeView.setText(formatTime(mediaPlayer.getCurrentPosition()));
        return false;
    }

    /**
     * percent is the share of the stream already buffered. It is shown as the bar's secondary
     * progress, on the same 0–100 scale as playback.
     */
    private void updateSecondaryProgress(@NonNull MediaPlayer mp, int percent) {
        seekBar.setSecondaryProgress(percent); // Barra de progresso
    }

    /**
     * reset puts the player back in its idle state, the only state in which loadAudioSource may
     * set a data source again. The reload installs a prepared listener that only shows the
     * duration, so after completion playback waits for the next tap instead of restarting.
     */
    private void onPlaybackCompleted(ImageView imagePlayPause, @NonNull MediaPlayer mp) {
        seekBar.setProgress(0); // Prepara a SeekBar para o início
        imagePlayPause.setImageResource(R.drawable.vetor_play); // Reset do botão para iniciar a reprodução
        currentTimeView.setText("00:00"); // parte fixa
        totalDurationView.setText("00:00"); // parte fixa
        mp.reset();
        loadAudioSource();  // método que controla o áudio de playback
    }

    /**
     * Runs when the starter view is tapped. Only the presence of an active network is checked, and
     * without one the starter stays visible for another try. The play/pause click listener is
     * attached only here, so the button does nothing before a load has started.
     */
    private void initAudioPlayer(ImageView imagePlayPause, LinearLayout inicializadorAudio, View view) {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo(); // Rede ativa, nula quando não há conexão
        boolean isConnected = activeNetwork != null;
        if (!isConnected) {
            Toast.makeText(paginaexfisicresp.this, "Verifique Sua Conexão de Internet", Toast.LENGTH_SHORT).show();
            audioStatus = "1";
        } else {
            Toast.makeText(paginaexfisicresp.this, "Carregando Audio", Toast.LENGTH_SHORT).show();
            imagePlayPause.setOnClickListener(v -> togglePlayPause(imagePlayPause, v));
            // Handling the error stops MediaPlayer from calling the completion listener, which
            // would reload the failing stream again and again. The starter comes back for a retry.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                Toast.makeText(paginaexfisicresp.this, "Verifique Sua Conexão de Internet", Toast.LENGTH_SHORT).show();
                handler.removeCallbacks(updater);
                mp.reset();
                imagePlayPause.setImageResource(R.drawable.vetor_play);
                inicializadorAudio.setVisibility(View.VISIBLE);
                return true;
            });
            // loadAudioSource installs its own prepared listener. The one set below replaces it
            // before the asynchronous prepare can report back, because that callback is delivered
            // on this same main looper only after this method returns.
            loadAudioSource();
            seekBar.setOnTouchListener((v, event) -> onSeekBarTouch(v, event));
            mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> updateSecondaryProgress(mp, percent));
            mediaPlayer.setOnCompletionListener(mp -> onPlaybackCompleted(imagePlayPause, mp));
            // While hidden, the starter receives no taps, so a second load cannot begin during
            // preparation. The error listener makes it visible again.
            inicializadorAudio.setVisibility(View.GONE);
            // Starts playback once prepared through the same click handler, so the icon and the
            // progress loop are set up exactly as on a manual tap.
            mediaPlayer.setOnPreparedListener(mp -> {
                totalDurationView.setText(formatTime(mp.getDuration()));
                imagePlayPause.performClick();
            });
            audioStatus = "0";
        }
    }

    /**
     * Shows the body while the toggle is checked and sets it to GONE when unchecked, so a
     * collapsed section takes no layout space.
     */
    private static void toggleMaterialsVisibility(LinearLayout contentWrapper, CompoundButton buttonView, boolean isChecked) {
        contentWrapper.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Unchecking fires the toggle's change listener, which hides the body, so a tap on the open
     * body collapses the section.
     */
    private static void collapseMaterials(ToggleButton abaButton, View frameAba) {
        abaButton.setChecked(false);
    }

    /**
     * Same show/hide rule for the inspection body.
     */
    private static void toggleInspectionVisibility(LinearLayout contentWrapper, CompoundButton buttonView, boolean isChecked) {
        contentWrapper.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Collapses inspection by unchecking its toggle, which hides the body through the change
     * listener.
     */
    private static void collapseInspection(ToggleButton abaButton, View frameAba) {
        abaButton.setChecked(false);
    }

    /**
     * Same show/hide rule for the palpation and percussion body.
     */
    private static void togglePalpationVisibility(LinearLayout contentWrapper, CompoundButton buttonView, boolean isChecked) {
        contentWrapper.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void collapsePalpation(ToggleButton abaButton, View frameAba) {
        abaButton.setChecked(false);
    }

    /**
     * Same show/hide rule for the auscultation body.
     */
    private static void toggleAuscultationVisibility(LinearLayout contentWrapper, CompoundButton buttonView, boolean isChecked) {
        contentWrapper.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void collapseAuscultation(ToggleButton abaButton, View frameAba) {
        abaButton.setChecked(false);
    }

    /**
     * Gives the ad template a white main background and then binds the loaded ad. The template is
     * looked up by id inside this ad card's own container.
     */
    private static void bindNativeAd(LinearLayout nativeAdContainer, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                .build();
        TemplateView template = nativeAdContainer.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Checked locks the screen to landscape and unchecked locks it to portrait, so neither state
     * returns to sensor-driven rotation.
     */
    private void toggleOrientation(CompoundButton buttonView, boolean isChecked) {
        setRequestedOrientation(isChecked ?
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Splits milliseconds into hours, minutes and whole seconds. The hour part appears only when
     * it is nonzero, and only the seconds are padded to two digits. For example, 65,000 ms gives
     * "1:05", and 3,725,000 ms is 1 h, 2 min and 5 s, giving "1:2:05".
     */
    private String formatTime(long millis) {
        int hours = (int) (millis / (1000 * 60 * 60));
        int minutes = (int) ((millis % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) (((millis % (1000 * 60 * 60)) % (1000 * 60)) / 1000);

        return ((hours > 0 ? hours + ":" : "") + minutes + ":"
                + (seconds < 10 ? "0" + seconds : "" + seconds));
    }

    /**
     * The player must be idle here, as it is right after new MediaPlayer() or reset. setDataSource
     * in any other state throws, and any exception in this block only shows its message in a
     * toast.
     */
    private void loadAudioSource() {
        try {
            mediaPlayer.setDataSource("https://drive.google.com/uc?export=open&id=AUDIO_FILE_ID");
            // prepareAsync() returns at once, and the listener fills in the duration once the
            // stream is ready, since getDuration depends on the prepared state.
            mediaPlayer.setOnPreparedListener(mp -> totalDurationView.setText(formatTime(mp.getDuration())));
            mediaPlayer.prepareAsync();// Libera o áudio para reprodução
        } catch (Exception e) {
            Toast.makeText(paginaexfisicresp.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Progress is a 0–100 percentage of the duration, so 30,000 ms played of 120,000 ms gives 25.
     * When the player is not playing, this neither moves the bar nor re-posts the tick, which is
     * what ends the loop.
     */
    private void updateProgress() {
        if (mediaPlayer.isPlaying()) {
            seekBar.setProgress((int) (((float) mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration()) * 100));
            handler.postDelayed(updater, 1000);
        }
    }

    /**
     * Inflates the player card, stores its views in the shared fields and creates the MediaPlayer,
     * but loads nothing yet. The stream is fetched only when the starter is tapped.
     */
    public void addAudioSection() {
        //Método LayoutInfrater
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        CardView container = (CardView) Objects.requireNonNull(inflater).inflate(R.layout.frag_audioplay, null);
        contentContainer = findViewById(R.id.criar_aba);
        contentContainer.addView(container);//criar_aba é a base

        // Inicialização controller audioplayer
        LinearLayout inicializadorAudio = container.findViewById(R.id.inicializadorAudio);
        ImageView imagePlayPause = container.findViewById(R.id.imagePlayPause);
        currentTimeView = container.findViewById(R.id.textCurretTime);
        totalDurationView = container.findViewById(R.id.textTotalDuration);
        seekBar = container.findViewById(R.id.playerSeekBar);
        mediaPlayer = new MediaPlayer();  // Objeto que tocará o áudio

        // título audio
        TextView tituAudio = container.findViewById(R.id.tituAudio);
        tituAudio.setText("Ausculta Murmúrio Vesicular");

        // Layout parent audio
        CardView audioCardView = container.findViewById(R.id.audio);
        ViewGroup.MarginLayoutParams cardViewMarginParams = (ViewGroup.MarginLayoutParams) audioCardView
                .getLayoutParams();
        // setMargins takes raw pixels, so these gaps are not scaled for screen density.
        cardViewMarginParams.setMargins(10, 10, 10, 15);
        // 0–100 is the percent scale that both updateProgress and onSeekBarTouch assume.
        seekBar.setMax(100);
        inicializadorAudio.setOnClickListener(v -> initAudioPlayer(imagePlayPause, inicializadorAudio, v));
    }

    /**
     * Adds the materials checklist section, whose rows use the platform's checkable list item
     * layout so each item can be ticked.
     */
    public void addMaterialsSection() {
        //Método LayoutInfrater
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        LinearLayout container = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_check, null);
        contentContainer = findViewById(R.id.criar_aba);
        contentContainer.addView(container);//criar_aba é a base

        // título
        TextView tituAba = container.findViewById(R.id.titu_aba);
        tituAba.setText(materialsTitle);

        // Lista
        checklistView = container.findViewById(R.id.list_check);
        String[] checklistItems = {
                "Prontuário do cliente",
                "Caneta azul ou preta",
                "Estetoscópio",
                "Bandeja",
                "Álcool 70%",
                "Luva de procedimento",
                "Algodão",
                "Caderneta para anotação"
        };
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_checked, checklistItems);
        checklistView.setAdapter(adapter);

        // Sums each row's measured height with no size constraint, so the ListView can get a fixed
        // height that fits every row instead of scrolling inside itself.
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, checklistView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        // Ajuste total da altura
        ViewGroup.LayoutParams listParams = checklistView.getLayoutParams();
        // Adds one divider for each gap between rows. Eight rows of 48 px with 1 px dividers give
        // 384 + 7 × 1 = 391 px.
        listParams.height = totalHeight + (checklistView.getDividerHeight() * (adapter.getCount() - 1));
        checklistView.setLayoutParams(listParams);
        checklistView.requestLayout();

        //botão aba
        ToggleButton abaButton = container.findViewById(R.id.botao_aba);
        //Conteúdo aba
        LinearLayout contentWrapper = container.findViewById(R.id.frame_aba);
        // The section starts collapsed. The toggle's listener reacts only to later changes, so
        // this initial state must be set by hand.
        contentWrapper.setVisibility(View.GONE);
        abaButton.setOnCheckedChangeListener((buttonView, isChecked) -> toggleMaterialsVisibility(contentWrapper, buttonView, isChecked));
        contentWrapper.setOnClickListener(frameAba -> collapseMaterials(abaButton, frameAba));
    }

    /**
     * Builds a collapsible section whose body is an HTML string resource rendered into a TextView.
     */
    public void addInspectionSection() {
        //Método LayoutInfrater
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        LinearLayout container = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        contentContainer = findViewById(R.id.criar_aba);
        contentContainer.addView(container);//criar_aba é a base

        // título
        TextView tituAba = container.findViewById(R.id.titu_aba);
        tituAba.setText(inspectionTitle);

        //Conteúdo aba
        TextView textoHTML = container.findViewById(R.id.texto_html);
        // The fromHtml overload that takes a mode flag exists from API 24 (N) onward, and older
        // devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoHTML.setText(Html.fromHtml(getString(R.string.EFR_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoHTML.setText(Html.fromHtml(getString(R.string.EFR_1)));
        }

        ToggleButton abaButton = container.findViewById(R.id.botao_aba);
        //Conteúdo aba
        LinearLayout contentWrapper = container.findViewById(R.id.frame_aba);
        contentWrapper.setVisibility(View.GONE);
        abaButton.setOnCheckedChangeListener((buttonView, isChecked) -> toggleInspectionVisibility(contentWrapper, buttonView, isChecked));
        contentWrapper.setOnClickListener(frameAba -> collapseInspection(abaButton, frameAba));
    }

    /**
     * Same collapsible HTML layout, filled from the EFR_2 resource under the palpation and
     * percussion title.
     */
    public void addPalpationSection() {
        //Método LayoutInfrater
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        LinearLayout container = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        contentContainer = findViewById(R.id.criar_aba);
        contentContainer.addView(container);//criar_aba é a base

        // título
        TextView tituAba = container.findViewById(R.id.titu_aba);
        tituAba.setText(palpationTitle);

        //Conteúdo aba
        TextView textoHTML = container.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoHTML.setText(Html.fromHtml(getString(R.string.EFR_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoHTML.setText(Html.fromHtml(getString(R.string.EFR_2)));
        }

        ToggleButton abaButton = container.findViewById(R.id.botao_aba);
        //Conteúdo aba
        LinearLayout contentWrapper = container.findViewById(R.id.frame_aba);
        contentWrapper.setVisibility(View.GONE);
        abaButton.setOnCheckedChangeListener((buttonView, isChecked) -> togglePalpationVisibility(contentWrapper, buttonView, isChecked));
        contentWrapper.setOnClickListener(frameAba -> collapsePalpation(abaButton, frameAba));
    }

    /**
     * Same collapsible HTML layout, filled from the EFR_3 resource under the auscultation title.
     */
    public void addAuscultationSection() {
        //Método LayoutInfrater
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        LinearLayout container = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        contentContainer = findViewById(R.id.criar_aba);
        contentContainer.addView(container);//criar_aba é a base

        // título
        TextView tituAba = container.findViewById(R.id.titu_aba);
        tituAba.setText(auscultationTitle);

        //Conteúdo aba
        TextView textoHTML = container.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoHTML.setText(Html.fromHtml(getString(R.string.EFR_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoHTML.setText(Html.fromHtml(getString(R.string.EFR_3)));
        }

        ToggleButton abaButton = container.findViewById(R.id.botao_aba);
        //Conteúdo aba
        LinearLayout contentWrapper = container.findViewById(R.id.frame_aba);
        contentWrapper.setVisibility(View.GONE);
        abaButton.setOnCheckedChangeListener((buttonView, isChecked) -> toggleAuscultationVisibility(contentWrapper, buttonView, isChecked));
        contentWrapper.setOnClickListener(frameAba -> collapseAuscultation(abaButton, frameAba));

    }

    /**
     * Appends the ad card and requests one native ad, using the unit id from resources. On success
     * the template shows the ad, and on failure the template is hidden so that no empty box
     * remains.
     */
    public void addNativeAdSection() {
        //Método LayoutInfrater
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        LinearLayout container = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_m, null);
        contentContainer = findViewById(R.id.criar_aba);
        contentContainer.addView(container);//criar_aba é a base

        MobileAds.initialize(this);

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        builder.forNativeAd(nativeAd -> bindNativeAd(container, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        TemplateView tem = container.findViewById(R.id.my_template);
                        tem.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Opens the procedure list as a new activity and then finishes, so this screen does not stay in
     * the back stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Lista_Proced.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The pending tick is removed first so that it cannot run against the released player.
        // mediaPlayer is null only if addAudioSection was never reached.
        handler.removeCallbacks(updater);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout supplies criar_aba and the header, bibliography, back and flip views that
        // the lookups below expect.
        setContentView(R.layout.tela_conteudo_html);

        TextView tittext = findViewById(R.id.titulo);
        tittext.setText("Exame Físico do Sistema Respiratório");

        TextView aut = findViewById(R.id.autor);
        aut.setText("Autor: Enf. Ana Ribeiro");

        ((TextView) findViewById(R.id.data)).setText("Dez. 11, 2019");

        ((TextView) findViewById(R.id.citacao)).setText("Contempla os aspectos do exame físico geral pertinentes"
                + " ao aparelho respiratório, como alterações da coloração da pele e mucosas, baqueteamento digital, formato do tórax, " +
                "tipo de respiração, ritmo e amplitude da respiração, tiragem e utilização de musculatura acessória, expansibilidade, palpação, percussão e ausculta do tórax.");

        // Each call appends to criar_aba, so this sequence is the on-screen order, with the audio
        // player below the auscultation text.
        addMaterialsSection();
        addInspectionSection();
        addPalpationSection();
        addAuscultationSection();
        addAudioSection();
        addNativeAdSection();

        ((TextView) findViewById(R.id.bibliografia)).setText("Bibliografia:\n\n" +
                "BARROS; Cols. Anamnese e exame físico. 3° Edição. São Paulo: Artmed, 2016.");

        ImageButton btback = findViewById(R.id.voltar);
        btback.setOnClickListener(this::onBackClicked);

        //Modo Escuro
        SharedPreferences sharedPreferences = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean darkModeOn = sharedPreferences.getBoolean("darkMode", false);
        @SuppressLint("UseSwitchCompatOrMaterialCode")
        ToggleButton flipbutton = findViewById(R.id.flip);
        flipbutton.setBackgroundResource(darkModeOn ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        flipbutton.setOnCheckedChangeListener(this::toggleOrientation);
    }
}
