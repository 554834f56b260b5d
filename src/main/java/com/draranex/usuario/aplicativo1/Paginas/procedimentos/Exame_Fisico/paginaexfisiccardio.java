/*
 * Builds a cardiovascular physical-exam reading page: it fills the header texts, then appends a
 * materials checklist, three collapsible HTML text sections, a streamed audio card and a native ad
 * into one container, in the order onCreate calls them. Each collapsible section pairs a
 * ToggleButton with a content frame, which is shown when the toggle is checked and collapsed when
 * the frame is tapped. Audio runs from a loader tap to a network check, then an async prepare; the
 * prepared callback enables the controls and autostarts playback, and a handler loop refreshes the
 * seek bar and clock each second while playing. On completion the player resets and prepares
 * again. The player, seek bar and time views are fields assigned in addAudioSection and shared by
 * every audio callback; onDestroy stops the loop before releasing the player.
 */
package com.draranex.usuario.aplicativo1.Paginas.procedimentos.Exame_Fisico;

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
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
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

public class paginaexfisiccardio extends AppCompatActivity {

    /**
     * Section headings for the four collapsible cards, written into each card's title view when
     * that card is built.
     */
    String materialsTitle = "Materiais";
    String inspectionTitle = "Inspe\u00e7\u00e3o";
    String palpationTitle = "Palpa\u00e7\u00e3o";
    String auscultationTitle = "Ausculta";

    ListView list_check;

    private LinearLayout holder_aba;
    private MediaPlayer mediaPlayer;
    private SeekBar seekbar;
    private TextView currentTime;
    private TextView totalTime;
    /**
     * Load state of the audio card: empty before any attempt, "1" after no network or a player
     * error, "0" once a first or retried load is prepared.
     */
    String audioStatus = "";
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so the runnable may touch views.
     */
    private final Handler handler = new Handler();

    /**
     * One refresh tick: seekUpdation reposts this same runnable only while playing, so the loop
     * ends by itself once playback stops.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            seekUpdation();
            long currentDuration = mediaPlayer.getCurrentPosition();
            currentTime.setText(milliSecondsToTimer(currentDuration));
        }
    };

    /**
     * Play/pause switch for the audio card; it is wired in loadAudio and also fired by
     * performClick in onAudioPrepared to autostart.
     */
    private void toggleAudioPlayback(ImageView imagePlayPause, View view) {
        if (mediaPlayer.isPlaying()) {
            // Removing the pending tick on pause stops the once-a-second refresh, so it does not
            // keep rescheduling while nothing moves.
            handler.removeCallbacks(runnable);
            mediaPlayer.pause();
            imagePlayPause.setImageResource(R.drawable.vetor_play);
        } else {
            mediaPlayer.start();
            imagePlayPause.setImageResource(R.drawable.vetor_pause);
            // Restarts the refresh loop, since the tick only reposts itself while the player
            // reports it is playing.
            seekUpdation();
        }
    }

    /**
     * Runs on every touch event on the seek bar and seeks to the bar's current percentage;
     * returning false lets the SeekBar still handle the touch and move its thumb.
     */
    private boolean onSeekBarTouch(View view, MotionEvent event) {
        ProgressBar seekBar = (SeekBar) view;
        // The bar's max is 100, so progress is a percentage; for a 65432 ms track at progress 50,
        // 65432 / 100 = 654 and 654 * 50 = 32700 ms.
        int playPosition = (mediaPlayer.getDuration() / 100) * seekBar.getProgress();
        mediaPlayer.seekTo(playPosition);
        currentTime.setText(milliSecondsToTimer(mediaPlayer.getCurrentPosition()));
        return false;
    }

    private void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Buffer percent arrives as 0 to 100, matching the bar's max, so it can be used as the
        // secondary progress directly.
        seekbar.setSecondaryProgress(percent);
    }

    /**
     * Returns the card to a not-yet-loaded look and reloads the same stream; controls stay
     * disabled until the prepared callback enables them.
     */
    private void onAudioCompletion(ImageView imagePlayPause, MediaPlayer mp) {
        seekbar.setProgress(0);
        imagePlayPause.setImageResource(R.drawable.vetor_play);
        currentTime.setText("00:00");
        totalTime.setText("00:00");
        // reset() puts the player back in the idle state, which setDataSource in
        // prepareMediaPlayer requires.
        mp.reset();
        imagePlayPause.setEnabled(false);
        seekbar.setEnabled(false);
        // The loader is already GONE here, so onAudioPrepared only re-enables the controls and
        // does not start playback again.
        prepareMediaPlayer();
    }

    private void onAudioPrepared(ImageView imagePlayPause, LinearLayout inicializadorAudio, MediaPlayer mp) {
        totalTime.setText(milliSecondsToTimer(mp.getDuration()));
        imagePlayPause.setEnabled(true);
        seekbar.setEnabled(true);
        // The loader is still shown only on a first or retried load; a reload after completion
        // does not start playback.
        if (inicializadorAudio.getVisibility() != View.GONE) {
            // A GONE view receives no taps, so no further load starts while this stream is usable.
            inicializadorAudio.setVisibility(View.GONE);
            imagePlayPause.performClick();
            audioStatus = "0";
        }
    }

    private boolean onAudioError(ImageView imagePlayPause, LinearLayout inicializadorAudio, MediaPlayer mp) {
        // Shown for any player error, whether it happens while loading or during playback.
        Toast.makeText(this, "Erro ao Carregar Audio", Toast.LENGTH_SHORT).show();
        handler.removeCallbacks(runnable);
        // reset() returns the player to the idle state, so a tap on the loader can load it again.
        mp.reset();
        imagePlayPause.setEnabled(false);
        seekbar.setEnabled(false);
        imagePlayPause.setImageResource(R.drawable.vetor_play);
        // Showing the loader again lets the user retry; on the next successful prepare its
        // visibility makes onAudioPrepared autostart.
        inicializadorAudio.setVisibility(View.VISIBLE);
        audioStatus = "1";
        // Returning true marks the error handled, so the completion listener is not called.
        return true;
    }

    /**
     * Runs when the loader is tapped and wires the whole player: click, prepare, error, seek,
     * buffering and completion handlers.
     */
    private void loadAudio(ImageView imagePlayPause, LinearLayout inicializadorAudio, View view) {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network means there is no default network. In that case loading is skipped
        // and audioStatus becomes "1"; it becomes "0" once the audio is prepared.
        if (activeNetwork == null) {
            Toast.makeText(this, "Verifique Sua Conex\u00e3o de Internet", Toast.LENGTH_SHORT).show();
            audioStatus = "1";
        } else {
            Toast.makeText(this, "Carregando Audio", Toast.LENGTH_SHORT).show();
            // Listeners are attached and the player is prepared before performClick(), because the
            // click handler calls start() on this player. The controls stay disabled until then.
            imagePlayPause.setOnClickListener(v -> toggleAudioPlayback(imagePlayPause, v));
            imagePlayPause.setEnabled(false);
            seekbar.setEnabled(false);
            mediaPlayer.setOnPreparedListener(mp -> onAudioPrepared(imagePlayPause, inicializadorAudio, mp));
            mediaPlayer.setOnErrorListener((mp, what, extra) -> onAudioError(imagePlayPause, inicializadorAudio, mp));
            prepareMediaPlayer();
            seekbar.setOnTouchListener((v, event) -> onSeekBarTouch(v, event));
            mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> onBufferingUpdate(mp, percent));
            mediaPlayer.setOnCompletionListener(mp -> onAudioCompletion(imagePlayPause, mp));
        }
    }

    /**
     * Shows the materials frame while its toggle is checked and hides it otherwise; the other
     * three section toggles do the same for their frames.
     */
    private static void toggleMaterialsContent(LinearLayout frameAba, CompoundButton buttonView, boolean isChecked) {
        frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Unchecking the toggle fires its change listener, which hides the frame, so tapping the open
     * content collapses it.
     */
    private static void collapseMaterials(ToggleButton buttonAba, View v) {
        buttonAba.setChecked(false);
    }

    private static void toggleInspectionContent(LinearLayout frameAba, CompoundButton buttonView, boolean isChecked) {
        frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Same collapse-by-uncheck as collapseMaterials, for the inspection card.
     */
    private static void collapseInspection(ToggleButton buttonAba, View v) {
        buttonAba.setChecked(false);
    }

    private static void togglePalpationContent(LinearLayout frameAba, CompoundButton buttonView, boolean isChecked) {
        frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Same collapse-by-uncheck as collapseMaterials, for the palpation card.
     */
    private static void collapsePalpation(ToggleButton buttonAba, View v) {
        buttonAba.setChecked(false);
    }

    private static void toggleAuscultationContent(LinearLayout frameAba, CompoundButton buttonView, boolean isChecked) {
        frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Same collapse-by-uncheck as collapseMaterials, for the auscultation card.
     */
    private static void collapseAuscultation(ToggleButton buttonAba, View v) {
        buttonAba.setChecked(false);
    }

    private static void populateNativeAd(LinearLayout adLayout, NativeAd nativeAd) {
        // A white main background is styled onto the template before the ad is bound to it.
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = adLayout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    private void goBack(View v) {
        // The on-screen back button goes through the same path as system back, so both open the
        // procedure list with the slide animation.
        onBackPressed();
    }

    private void toggleLandscape(CompoundButton buttonView, boolean isChecked) {
        // The flip toggle locks the screen to landscape while checked and to portrait when
        // unchecked.
        paginaexfisiccardio.this.setRequestedOrientation(
                isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    // Formats milliseconds as [h:]m:ss
    private String milliSecondsToTimer(long milliseconds) {
        String finalTimerString = "";
        String secondsString;
        // Hours, then the remainder within the hour, split into minutes and seconds; 3725000 ms
        // gives 1 h, a 125000 ms remainder, 2 min and 5 s, shown as "1:2:05".
        int hours = (int)( milliseconds / (1000*60*60));
        int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
        int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
        if(hours > 0){
            finalTimerString = hours + ":";
        }
        // Only seconds get a leading zero; minutes are printed as they are, so 65000 ms becomes
        // "1:05".
        if(seconds < 10){
            secondsString = "0" + seconds;
        }else{
            secondsString = "" + seconds;}
        finalTimerString = finalTimerString + minutes + ":" + secondsString;
        return finalTimerString;
    }

    /**
     * Sets the stream source and starts an async prepare; the player must be idle, as it is after
     * construction or reset().
     */
    private void prepareMediaPlayer() {
        try {
            String streamUrl = "https://drive.google.com/uc?export=open&id=EXAMPLE_AUDIO_ID";
            mediaPlayer.setDataSource(streamUrl);
            // prepareAsync() returns at once and loads the stream in the background; the prepared
            // listener shows the duration once getDuration() has a real value.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Any failure from setDataSource or prepareAsync shows only its message; the controls
            // stay disabled because no prepared callback follows.
            Toast.makeText(paginaexfisiccardio.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }}

    // Updates the seek bar once per second while playing
    private void seekUpdation() {
        if(mediaPlayer.isPlaying()){
            // Playback position as a percentage of the duration; 30000 ms of 120000 ms gives 0.25
            // * 100 = 25.
            seekbar.setProgress((int)(((float)mediaPlayer.getCurrentPosition()/mediaPlayer.getDuration())*100));
            // Schedules the next tick one second later; the chain ends when a tick finds the
            // player not playing or when callbacks are removed.
            handler.postDelayed(runnable, 1000);
        }
    }

    /**
     * Builds the audio card and creates the player, but loads nothing until the loader view is
     * tapped.
     */
    public void addAudioSection() {
        LayoutInflater inflate = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        CardView instaCardAudio = (CardView) Objects.requireNonNull(inflate).inflate(R.layout.frag_audioplay, null);
        holder_aba = findViewById(R.id.criar_aba);
        // Each add*Section call appends to the same container, so the order of calls in onCreate
        // is the order on screen.
        holder_aba.addView(instaCardAudio);
        LinearLayout inicializadorAudio = instaCardAudio.findViewById(R.id.inicializadorAudio);
        ImageView imagePlayPause = instaCardAudio.findViewById(R.id.imagePlayPause);
        currentTime = instaCardAudio.findViewById(R.id.textCurretTime);
        totalTime = instaCardAudio.findViewById(R.id.textTotalDuration);
        seekbar = instaCardAudio.findViewById(R.id.playerSeekBar);
        // The player is created here, so the audio helpers and their listeners depend on this
        // method having run first.
        mediaPlayer = new MediaPlayer();
        TextView tituAudio = instaCardAudio.findViewById(R.id.tituAudio);
        tituAudio.setText("Ausculta Card\u00edaca Normal");
        CardView audioCardView = instaCardAudio.findViewById(R.id.audio);
        ViewGroup.MarginLayoutParams cardViewParams = (ViewGroup.MarginLayoutParams) audioCardView.getLayoutParams();
        // Margins are in pixels, not dp, and are set on the inner card's existing params before
        // its first layout.
        cardViewParams.setMargins(10,10,10,15);
        // Progress, buffering and seek math all assume a 0 to 100 range.
        seekbar.setMax(100);
        inicializadorAudio.setOnClickListener(v -> loadAudio(imagePlayPause, inicializadorAudio, v));
    }

    public void addMaterialsSection() {
        LayoutInflater inflate = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; addView then attaches it to the container.
        LinearLayout holder = (LinearLayout) Objects.requireNonNull(inflate).inflate(R.layout.fragmento_aba_check, null);
        holder_aba = findViewById(R.id.criar_aba);
        holder_aba.addView(holder);

        TextView titulo = holder.findViewById(R.id.titu_aba);
        titulo.setText(materialsTitle);

        list_check = holder.findViewById(R.id.list_check);
        String[] procedimentos = {"Prontuário do cliente", "Caneta azul ou preta", "Estetoscópio", "Bandeja", "Esfigmomanômetro", "Álcool 70%", "Luva de procedimento", "Algodão", "Caderneta para anotação"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,android.R.layout.simple_list_item_checked, procedimentos);
        list_check.setAdapter(adapter);

        // Size the list to fit all its items
        int totalHeight = 0;
        // measure(0, 0) passes an UNSPECIFIED spec, so each row reports its natural height.
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, list_check);
            view.measure(0, 0);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = list_check.getLayoutParams();
        // Sums the row heights and adds one divider between each pair of rows, so the list shows
        // all items at full height; with 9 rows of 48 px and 1 px dividers that is 432 + 8 = 440.
        params.height = totalHeight + (list_check.getDividerHeight() * (adapter.getCount() - 1));
        list_check.setLayoutParams(params);
        list_check.requestLayout();

        ToggleButton buttonAba = holder.findViewById(R.id.botao_aba);
        LinearLayout frameAba = holder.findViewById(R.id.frame_aba);
        // The content starts hidden and appears only once the toggle is checked.
        frameAba.setVisibility(View.GONE);
        buttonAba.setOnCheckedChangeListener((buttonView, isChecked) -> toggleMaterialsContent(frameAba, buttonView, isChecked));
        frameAba.setOnClickListener(v -> collapseMaterials(buttonAba, v));
    }

    public void addInspectionSection() {
        LayoutInflater inflate = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        LinearLayout holder = (LinearLayout) Objects.requireNonNull(inflate).inflate(R.layout.fragmento_aba_retr, null);
        holder_aba = findViewById(R.id.criar_aba);
        holder_aba.addView(holder);
        TextView titulo = holder.findViewById(R.id.titu_aba);
        titulo.setText(inspectionTitle);
        TextView texto_html = holder.findViewById(R.id.texto_html);
        // API 24 and up use the flag-taking fromHtml; older releases use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){ texto_html.setText(Html.fromHtml(getString(R.string.ECV_1),Html.FROM_HTML_MODE_COMPACT)); }
        else { texto_html.setText(Html.fromHtml(getString(R.string.ECV_1))); }
        ImageView img_texto_html = holder.findViewById(R.id.img_texto_html);
        // The view's own params object is changed in place, so the 600 px size and margins take
        // effect at its first layout.
        img_texto_html.getLayoutParams().height = 600;
        img_texto_html.getLayoutParams().width = 600;
        ViewGroup.MarginLayoutParams ibimg = (ViewGroup.MarginLayoutParams)img_texto_html.getLayoutParams ();
        ibimg.setMargins (10,0,15,20);
        String urls = "https://drive.google.com/uc?id=EXAMPLE_INSPECTION_IMAGE_ID";
        // Glide loads the remote image in the background and sets it into the view when it
        // arrives, tied to this activity's lifecycle.
        Glide.with(this).load(urls).into(img_texto_html);
        ToggleButton buttonAba = holder.findViewById(R.id.botao_aba);
        LinearLayout frameAba = holder.findViewById(R.id.frame_aba);
        frameAba.setVisibility(View.GONE);
        buttonAba.setOnCheckedChangeListener((buttonView, isChecked) -> toggleInspectionContent(frameAba, buttonView, isChecked));
        frameAba.setOnClickListener(v -> collapseInspection(buttonAba, v));}

    /**
     * Same layout as the inspection card, but this method gives the image view no size or image.
     */
    public void addPalpationSection() {
        LayoutInflater inflate = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        LinearLayout holder = (LinearLayout) Objects.requireNonNull(inflate).inflate(R.layout.fragmento_aba_retr, null);
        holder_aba = findViewById(R.id.criar_aba);
        holder_aba.addView(holder);
        TextView titulo = holder.findViewById(R.id.titu_aba);
        titulo.setText(palpationTitle);
        TextView texto_html = holder.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){ texto_html.setText(Html.fromHtml(getString(R.string.ECV_2),Html.FROM_HTML_MODE_COMPACT)); }
        else { texto_html.setText(Html.fromHtml(getString(R.string.ECV_2))); }
        ToggleButton buttonAba = holder.findViewById(R.id.botao_aba);
        LinearLayout frameAba = holder.findViewById(R.id.frame_aba);
        frameAba.setVisibility(View.GONE);
        buttonAba.setOnCheckedChangeListener((buttonView, isChecked) -> togglePalpationContent(frameAba, buttonView, isChecked));
        frameAba.setOnClickListener(v -> collapsePalpation(buttonAba, v));
    }

    /**
     * Same build as the inspection card, with the third HTML text and its own remote image.
     */
    public void addAuscultationSection() {
        LayoutInflater inflate = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        LinearLayout holder = (LinearLayout) Objects.requireNonNull(inflate).inflate(R.layout.fragmento_aba_retr, null);
        holder_aba = findViewById(R.id.criar_aba);
        holder_aba.addView(holder);
        TextView titulo = holder.findViewById(R.id.titu_aba);
        titulo.setText(auscultationTitle);
        TextView texto_html = holder.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){ texto_html.setText(Html.fromHtml(getString(R.string.ECV_3),Html.FROM_HTML_MODE_COMPACT)); }
        else { texto_html.setText(Html.fromHtml(getString(R.string.ECV_3))); }
        ImageView img_texto_html = holder.findViewById(R.id.img_texto_html);
        img_texto_html.getLayoutParams().height = 600;
        img_texto_html.getLayoutParams().width = 600;
        ViewGroup.MarginLayoutParams ibimg = (ViewGroup.MarginLayoutParams)img_texto_html.getLayoutParams ();
        ibimg.setMargins (10,0,15,20);
        String urls = "https://drive.google.com/uc?id=EXAMPLE_AUSCULTATION_IMAGE_ID";
        Glide.with(this).load(urls).into(img_texto_html);
        ToggleButton buttonAba = holder.findViewById(R.id.botao_aba);
        LinearLayout frameAba = holder.findViewById(R.id.frame_aba);
        frameAba.setVisibility(View.GONE);
        buttonAba.setOnCheckedChangeListener((buttonView, isChecked) -> toggleAuscultationContent(frameAba, buttonView, isChecked));
        frameAba.setOnClickListener(v -> collapseAuscultation(buttonAba, v));
    }

    /**
     * Appends the ad holder at once; the ad fills its template later when a load succeeds.
     */
    public void addNativeAdSection() {
        LayoutInflater inflate = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        LinearLayout holder = (LinearLayout) Objects.requireNonNull(inflate).inflate(R.layout.native_ad_m, null);
        holder_aba = findViewById(R.id.criar_aba);
        holder_aba.addView(holder);
        MobileAds.initialize(this);
        // The ad unit id comes from a string resource.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        builder.forNativeAd(unifiedNativeAd -> populateNativeAd(holder, unifiedNativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        TemplateView erroNativeAd = holder.findViewById(R.id.my_template);
                        // On a failed load the template is hidden, so no empty ad frame stays on
                        // the page; the holder stays in place.
                        erroNativeAd.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed(){
        // super finishes this activity; the list activity is started after, with the slide
        // animation for this transition.
        super.onBackPressed();
        startActivity(new Intent(this, Lista_Proced.class));
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
    }

    @Override
    protected void onDestroy() {
        // The pending tick is removed before release, since it reads the player and the player is
        // set to null below.
        handler.removeCallbacks(runnable);
        if (mediaPlayer != null) {
            // Frees the player's native resources; null marks it gone for any later check.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, since every add*Section looks up the criar_aba container
        // in it.
        setContentView(R.layout.tela_conteudo_html);
        final TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Exame Físico do Sistema Cardiovascular");
        TextView autor = findViewById(R.id.autor);
        autor.setText("Autor: Enf. Paulo Andrade");
        TextView data = findViewById(R.id.data);
        data.setText("Ago. 01, 2019");
        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("Contempla os aspectos do exame físico geral pertinentes ao aparelho cardiovascular (alterações da coloração da pele e mucosas, edema, perfusão periférica), exame dos pulsos arteriais e venoso jugular, tomada da pressão arterial, inspeção palpação e ausculta do precórdio.");
        // The page stacks materials, inspection, palpation, auscultation, then audio, then the ad.
        addMaterialsSection();
        addInspectionSection();
        addPalpationSection();
        addAuscultationSection();
        addAudioSection();
        addNativeAdSection();
        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n\nBARROS; Cols. Anamnese e exame físico. 3° Edição. São Paulo: Artmed, 2016.\n\nQUILICI A.P. et al (org). Enfermagem em cardiologia. São Paulo: Atheneu, 2009.");
        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(this::goBack);
        // Reads the dark mode flag from the "MODE" preferences, defaulting to false, only to pick
        // the flip icon.
        SharedPreferences getpref = getSharedPreferences("MODE",MODE_PRIVATE);
        boolean isNightModeOn = getpref.getBoolean("darkMode", false);
        ToggleButton flip = findViewById(R.id.flip);
        flip.setBackgroundResource(isNightModeOn ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        flip.setOnCheckedChangeListener(this::toggleLandscape);
    }
}
