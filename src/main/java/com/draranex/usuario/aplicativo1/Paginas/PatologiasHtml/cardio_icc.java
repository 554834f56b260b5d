/*
 * Builds a single scrolling reference page: onCreate sets the header texts, then appends views to
 * the criar_aba container in call order, so the call order in onCreate fixes their order on
 * screen. Six collapsible text sections come first, then an audio player card, then a native ad.
 * Each section body starts hidden; its toggle shows or hides it, and tapping the body unchecks the
 * toggle so it collapses. The audio card owns one MediaPlayer and the shared fields seekBar,
 * currentTimeText and totalDurationText, which the player listeners and progressRunnable read. The
 * card does nothing until its starter row is tapped, and onDestroy stops the progress loop before
 * releasing the player.
 */
package com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml;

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

import com.bumptech.glide.Glide;
import com.draranex.usuario.aplicativo1.Lista.Lista_Pato;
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

/**
 * Keeps no page state beyond the views and the single player, so each section's open or closed
 * state lives only in its ToggleButton.
 */
public class cardio_icc extends AppCompatActivity {
    /**
     * Every add method looks up the same criar_aba view and stores it here before appending to it.
     */
    private LinearLayout container;
    /**
     * These and seekBar stay null until addAudioCard assigns them; every player listener and
     * progressRunnable dereference them, so addAudioCard must run before any of those can fire.
     */
    private TextView currentTimeText, totalDurationText;
    private SeekBar seekBar;
    /**
     * Created fresh in addAudioCard, then reset and reloaded by the listeners, and finally
     * released and nulled in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set to "1" when a setup attempt finds no active network and to "0" once the player has been
     * wired and loading has started.
     */
    String audioStatus = "";
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * progressRunnable runs on that same thread, next to the player callbacks.
     */
    private final Handler handler = new Handler();
    /**
     * Each run refreshes the seek bar and the current time. updateSeekProgress reposts this
     * runnable only while audio plays, which forms a loop with one tick per second that ends by
     * itself after a pause.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateSeekProgress();

            // Written even on the tick where the loop stops, so the label keeps the last position
            // that was read.
            long currentTime = mediaPlayer.getCurrentPosition();
            currentTimeText.setText(formatTime(currentTime));
        }
    };

    /**
     * Acts as the play and pause button. The button shows a play icon while the audio is paused
     * and a pause icon while it plays.
     */
    private void togglePlayback(ImageView playPause, View view) {
        if (mediaPlayer.isPlaying()) {
            // Drops the already queued tick so the bar does not move once more after the pause.
            handler.removeCallbacks(progressRunnable);
            mediaPlayer.pause();
            playPause.setImageResource(R.drawable.vetor_play);
        } else {
            mediaPlayer.start();
            playPause.setImageResource(R.drawable.vetor_pause);
            // The player reports playing right after start(), so this call writes the progress and
            // posts the first tick of the loop.
            updateSeekProgress();
        }
    }

    /**
     * Runs for each touch event on the bar before the SeekBar's own handling, and maps the bar's 0
     * to 100 progress onto milliseconds.
     */
    private boolean onSeekTouch(View v, MotionEvent event) {
        SeekBar seekBar = (SeekBar) v;
        // Divides before multiplying. For a duration of 185000 ms at progress 40 this gives 1850 *
        // 40 = 74000, which formatTime shows as 1:14.
        int playPosition = (mediaPlayer.getDuration() / 100) * seekBar.getProgress();
        mediaPlayer.seekTo(playPosition);
        currentTimeText.setText(formatTime(mediaPlayer.getCurrentPosition()));
        // Returning false lets the SeekBar still process the touch, so its thumb keeps following
        // the finger.
        return false;
    }

    /**
     * The buffering percent is also 0 to 100, which matches the max of 100 set in addAudioCard, so
     * it can be used as is.
     */
    private void onBufferingUpdate(MediaPlayer mp, int percent) {
        seekBar.setSecondaryProgress(percent);
    }

    /**
     * When the track ends, the UI is cleared and the same source is loaded again, so the player
     * can be replayed without a new setup.
     */
    private void onPlaybackComplete(ImageView playPause, MediaPlayer mp) {
        seekBar.setProgress(0);
        playPause.setImageResource(R.drawable.vetor_play);
        currentTimeText.setText("00:00");
        totalDurationText.setText("00:00");
        // Reset puts the player back in its idle state, which setDataSource in loadAudioSource
        // needs.
        mp.reset();
        playPause.setEnabled(false);
        seekBar.setEnabled(false);
        // The prepared listener is by now the replacement installed on the first prepare. It only
        // enables the controls again and does not start playback.
        loadAudioSource();
    }

    /**
     * Runs when the starter row is tapped. It wires every player listener and starts the first
     * asynchronous load.
     */
    private void setupAudioPlayer(ImageView playPause, LinearLayout linearLayoutDown, View view) {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // A null active network means no network is connected at all. Nothing is wired in that
        // case, so a later tap can try again.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if(activeNetwork == null){

            Toast.makeText(this, "Verifique Sua Conexão de Internet", Toast.LENGTH_SHORT).show();
            audioStatus = "1";

        }else {
            Toast.makeText(this, "Carregando Audio", Toast.LENGTH_SHORT).show();
            // Returning true marks the error as handled, which keeps MediaPlayer from also calling
            // the completion listener.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                Toast.makeText(cardio_icc.this, "Erro ao carregar o audio", Toast.LENGTH_SHORT).show();
                handler.removeCallbacks(progressRunnable);
                mp.reset();
                playPause.setImageResource(R.drawable.vetor_play);
                // The starter row comes back so a tap on it loads the audio again.
                linearLayoutDown.setVisibility(View.VISIBLE);
                return true;
            });
            // The first successful prepare enables the controls, attaches the play and pause
            // click, swaps in a lighter listener and then starts playback.
            mediaPlayer.setOnPreparedListener(mp -> {
                totalDurationText.setText(formatTime(mp.getDuration()));
                playPause.setEnabled(true);
                seekBar.setEnabled(true);
                playPause.setOnClickListener(v -> togglePlayback(playPause, v));
                // Later prepares, such as the reload after completion, use this listener and
                // therefore leave playback to the user. A retry after an error runs
                // setupAudioPlayer again and puts the auto-playing listener back.
                mp.setOnPreparedListener(p -> {
                    totalDurationText.setText(formatTime(p.getDuration()));
                    playPause.setEnabled(true);
                    seekBar.setEnabled(true);
                });
                // This click runs togglePlayback, which starts playback because the freshly
                // prepared player is not playing. The click listener must therefore be set first.
                playPause.performClick();
            });
            // Play and seek stay disabled until the prepared listener enables them.
            playPause.setEnabled(false);
            seekBar.setEnabled(false);
            // The load starts after the error and prepared listeners are set. The remaining
            // listeners are attached in the same pass, before any asynchronous callback can be
            // delivered on this thread.
            loadAudioSource();
            seekBar.setOnTouchListener((v, event) -> onSeekTouch(v,event));
            mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> onBufferingUpdate(mp, percent));
            mediaPlayer.setOnCompletionListener(mp -> onPlaybackComplete(playPause, mp));
            // The starter row is hidden only on this branch. Setup then runs again only after a
            // load error shows the row, while a tap with no network leaves the row visible so it
            // can be tried again.
            linearLayoutDown.setVisibility(View.GONE);
            audioStatus = "0";
        }
    }



    /**
     * Checked shows the section body and unchecked hides it; this variant is wired by
     * addResumoTab.
     */
    private static void setContentVisibility(LinearLayout frameLayout, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            frameLayout.setVisibility(View.VISIBLE);
        } else {
            frameLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Unchecking fires the toggle's change listener, which hides the body, so tapping the open
     * text collapses it.
     */
    private static void resetToggle(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * Same show or hide mapping, wired by addDireitaTab.
     */
    private static void setContentVisibilityTwo(LinearLayout frameLayout, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            frameLayout.setVisibility(View.VISIBLE);
        } else {
            frameLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Collapses the section from addDireitaTab through its toggle's listener.
     */
    private static void resetToggleTwo(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * Same mapping, wired by addHipertrofiaTab.
     */
    private static void setContentVisibilityThree(LinearLayout frameLayout, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            frameLayout.setVisibility(View.VISIBLE);
        } else {
            frameLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Collapses the section from addHipertrofiaTab through its toggle's listener.
     */
    private static void resetToggleThree(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }


    /**
     * Same mapping, wired by addEsquerdaTab.
     */
    private static void setContentVisibilityFour(LinearLayout frameLayout, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            frameLayout.setVisibility(View.VISIBLE);
        } else {
            frameLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Collapses the section from addEsquerdaTab through its toggle's listener.
     */
    private static void resetToggleFour(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * Same mapping, wired by addSinaisTab.
     */
    private static void setContentVisibilityFive(LinearLayout frameLayout, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            frameLayout.setVisibility(View.VISIBLE);
        } else {
            frameLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Collapses the section from addSinaisTab through its toggle's listener.
     */
    private static void resetToggleFive(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * Same mapping, wired by addDiagnosticosTab.
     */
    private static void setContentVisibilitySix(LinearLayout frameLayout, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            frameLayout.setVisibility(View.VISIBLE);
        } else {
            frameLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Collapses the section from addDiagnosticosTab through its toggle's listener.
     */
    private static void resetToggleSix(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }


    // Ad
    private static void bindNativeAd(LinearLayout adLayout, NativeAd nativeAd) {
        // Called from the ad loader once a native ad arrives, and puts it into the template with a
        // plain white background.
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                .build();
        // Searched inside this ad's own layout, so the ad is bound to the template added by
        // addAdTab.
        TemplateView template = adLayout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }


    // o botão de voltar nessa página
    private void goBack(View view) {
        // Sends the header's back button through onBackPressed, so it takes the same route to the
        // list, with the same animation, as the system back key.
        onBackPressed();
    }

    // Ativar opão para gira a tela
    private void toggleOrientation(CompoundButton buttonView, boolean isChecked) {
        // Both states lock the screen: checked forces landscape and unchecked forces portrait.
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Splits milliseconds into h, m and s by integer division and remainders. For example, 3725000
     * gives hours 1, then 125000 ms left, so minutes 2 and seconds 5, and the result 1:2:05.
     */
    private String formatTime(long timeInMilliseconds) {
        int hours = (int) (timeInMilliseconds / (1000 * 60 * 60));
        int minutes = (int) ((timeInMilliseconds % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) (((timeInMilliseconds % (1000 * 60 * 60)) % (1000 * 60)) / 1000);

        String timeString = "";
        if (hours > 0) {
            timeString += hours + ":";
        }

        // Only the seconds get a leading zero, so 74000 ms reads 1:14 and 5000 ms reads 0:05.
        timeString += minutes + ":" + (seconds < 10 ? "0" + seconds : seconds);

        return timeString;
    }

    //Classes MediaPlayer
    private void loadAudioSource() {
        // Both callers disable the controls before calling this, so after a failure caught here
        // they stay disabled, since no prepared callback follows.
        try {
            String audioUrl = "https://drive.google.com/uc?export=open&id=1JqaC6IzmvyJ10urNFllSvgBbgeNcGRKx";
            // setDataSource is accepted only on a new or reset player. The two callers supply one
            // each: addAudioCard creates it (or the error listener resets it before a retry) and
            // onPlaybackComplete resets it.
            mediaPlayer.setDataSource(audioUrl);
            // prepareAsync() returns at once. The prepared listener set in setupAudioPlayer writes
            // the total duration, and a failure while preparing reaches the error listener. A
            // failure from setDataSource lands in the catch and shows the exception message.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A failure here gives only a toast with the exception message, and the player keeps
            // whatever state it reached.
            Toast.makeText(cardio_icc.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Converts the position into a share of the duration in float and then truncates it. For
     * example, 74000 of 185000 ms gives 0.4 * 100 = 40.
     */
    private void updateSeekProgress() {
        if (mediaPlayer.isPlaying()) {
            seekBar.setProgress((int) (((float) mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration()) * 100));
            // Posts a single tick one second ahead. The runnable calls back here, so the loop
            // lasts exactly as long as isPlaying stays true.
            handler.postDelayed(progressRunnable, 1000);
        }
    }

    // outras abas
    public void addDireitaTab() {
        // Shared pattern of the section builders: inflate the common section layout, append it,
        // fill the title and the HTML body from a string resource, start collapsed and wire the
        // toggle.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops the root's XML layout attributes. addView then gives
        // the view the container's default layout params.
        @SuppressLint("InflateParams") View tabView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(tabView);
        TextView tabTitle = tabView.findViewById(R.id.titu_aba);
        tabTitle.setText("IC Direita");
        TextView tabDescription = tabView.findViewById(R.id.texto_html);

        // From API 24 the compact mode with separate lines for list items is used. Older versions
        // fall back to the legacy single-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tabDescription.setText(Html.fromHtml(getString(R.string.ICC_2), Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM));
        } else {
            tabDescription.setText(Html.fromHtml(getString(R.string.ICC_2)));
        }
        final ToggleButton toggleButton = tabView.findViewById(R.id.botao_aba);
        final LinearLayout frameLayout = tabView.findViewById(R.id.frame_aba);

        // Hidden from the start to match the toggle's unchecked state, because the change listener
        // fires only on later changes.
        frameLayout.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> setContentVisibilityTwo(frameLayout, buttonView, isChecked));
        frameLayout.setOnClickListener(view -> resetToggleTwo(toggleButton, view));
    }

    /**
     * Same steps as addDireitaTab with the ICC_3 text, plus an image loaded into the section.
     */
    public void addHipertrofiaTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint({"InflateParams", "HardwareIds"}) final View tabView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(tabView);
        TextView tabTitle = tabView.findViewById(R.id.titu_aba);
        tabTitle.setText("Hipertrofia Ventricular");
        TextView tabDescription = tabView.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tabDescription.setText(Html.fromHtml(getString(R.string.ICC_3), Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM));
        } else {
            tabDescription.setText(Html.fromHtml(getString(R.string.ICC_3)));
        }

        ImageView imageView = tabView.findViewById(R.id.img_texto_html);
        // These sizes are raw pixels, so the image's physical size changes with screen density.
        imageView.getLayoutParams().height = 600;
        imageView.getLayoutParams().width = 600;
        ((ViewGroup.MarginLayoutParams) imageView.getLayoutParams()).setMargins(10, 0, 15, 20);
        // Glide loads the image asynchronously and, since it is given the activity, ties the
        // request to its lifecycle.
        Glide.with(this).load("https://drive.google.com/uc?id=1Wh5TMpUPlKMB-zkaD4X4VV3FDnoMpngt").into(imageView);
        final ToggleButton toggleButton = tabView.findViewById(R.id.botao_aba);
        final LinearLayout frameLayout = tabView.findViewById(R.id.frame_aba);

        frameLayout.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> setContentVisibilityThree(frameLayout, buttonView, isChecked));
        frameLayout.setOnClickListener(view -> resetToggleThree(toggleButton, view));
    }

    /**
     * Same steps as addDireitaTab with the ICC_4 text.
     */
    public void addEsquerdaTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View tabView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(tabView);
        TextView tabTitle = tabView.findViewById(R.id.titu_aba);
        tabTitle.setText("IC Esquerda");
        TextView tabDescription = tabView.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tabDescription.setText(Html.fromHtml(getString(R.string.ICC_4), Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM));
        } else {
            tabDescription.setText(Html.fromHtml(getString(R.string.ICC_4)));
        }
        final ToggleButton toggleButton = tabView.findViewById(R.id.botao_aba);
        final LinearLayout frameLayout = tabView.findViewById(R.id.frame_aba);

        frameLayout.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> setContentVisibilityFour(frameLayout, buttonView, isChecked));
        frameLayout.setOnClickListener(view -> resetToggleFour(toggleButton, view));
    }

    /**
     * Same steps as addDireitaTab with the ICC_5 text.
     */
    public void addSinaisTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View tabView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(tabView);
        TextView tabTitle = tabView.findViewById(R.id.titu_aba);
        tabTitle.setText("Sinais e Sintomas");
        TextView tabDescription = tabView.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tabDescription.setText(Html.fromHtml(getString(R.string.ICC_5), Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM));
        } else {
            tabDescription.setText(Html.fromHtml(getString(R.string.ICC_5)));
        }
        final ToggleButton toggleButton = tabView.findViewById(R.id.botao_aba);
        final LinearLayout frameLayout = tabView.findViewById(R.id.frame_aba);

        frameLayout.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> setContentVisibilityFive(frameLayout, buttonView, isChecked));
        frameLayout.setOnClickListener(view -> resetToggleFive(toggleButton, view));
    }

    /**
     * Same steps as addDireitaTab with the ICC_6 text.
     */
    public void addDiagnosticosTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View tabView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(tabView);
        TextView tabTitle = tabView.findViewById(R.id.titu_aba);
        tabTitle.setText("Diagnósticos de Enfermagem");
        TextView tabDescription = tabView.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tabDescription.setText(Html.fromHtml(getString(R.string.ICC_6), Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM));
        } else {
            tabDescription.setText(Html.fromHtml(getString(R.string.ICC_6)));
        }
        final ToggleButton toggleButton = tabView.findViewById(R.id.botao_aba);
        final LinearLayout frameLayout = tabView.findViewById(R.id.frame_aba);

        frameLayout.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> setContentVisibilitySix(frameLayout, buttonView, isChecked));
        frameLayout.setOnClickListener(view -> resetToggleSix(toggleButton, view));
    }

    /**
     * Appends the ad layout right away and fills it later: a loaded ad is bound through
     * bindNativeAd, and a failed load hides the template.
     */
    public void addAdTab(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") LinearLayout adLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_m, null);
        container = findViewById(R.id.criar_aba);
        container.addView(adLayout);
        // The SDK is initialized before the request is built, and the ad unit id comes from a
        // string resource.
        MobileAds.initialize(this);
        final AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> {
                    // Show the ad.
                    bindNativeAd(adLayout, nativeAd);
                }).withAdListener(new AdListener() {
                    // Hiding only the template leaves its surrounding layout in the list.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Hide the template when the ad fails to load.
                        TemplateView template = adLayout.findViewById(R.id.my_template);

                        template.setVisibility(View.GONE);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Builds the player card and binds the shared fields and the player. No network access happens
     * until the starter row is tapped.
     */
    public void addAudioCard() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View tabAudio = (CardView) Objects.requireNonNull(inflater).inflate(R.layout.frag_audioplay, null);
        container = findViewById(R.id.criar_aba);
        container.addView(tabAudio);
        LinearLayout inicializadorAudio = tabAudio.findViewById(R.id.inicializadorAudio);
        ImageView playPause = tabAudio.findViewById(R.id.imagePlayPause);
        currentTimeText = tabAudio.findViewById(R.id.textCurretTime);
        totalDurationText = tabAudio.findViewById(R.id.textTotalDuration);
        seekBar = tabAudio.findViewById(R.id.playerSeekBar);
        // A new player starts idle, which lets the first loadAudioSource call setDataSource
        // directly.
        mediaPlayer = new MediaPlayer();
        TextView audioTitle = tabAudio.findViewById(R.id.tituAudio);
        CardView audioCard = tabAudio.findViewById(R.id.audio);
        audioTitle.setText("Ausculta Insuficiência Mitral");
        ((ViewGroup.MarginLayoutParams) audioCard.getLayoutParams()).setMargins(10, 10, 10, 15);

        // Sets the scale to 0 to 100, which updateSeekProgress, onSeekTouch and the buffering
        // percent all assume.
        seekBar.setMax(100);

        inicializadorAudio.setOnClickListener(view -> setupAudioPlayer(playPause, inicializadorAudio, view));
    }

    /**
     * Same steps as addHipertrofiaTab with the ICC_1 text and its own image. It is wired to the
     * unsuffixed visibility pair.
     */
    public void addResumoTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint({"InflateParams", "HardwareIds"}) final View tabView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(tabView);
        TextView tabTitle = tabView.findViewById(R.id.titu_aba);
        tabTitle.setText("Resumo");
        TextView tabDescription = tabView.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tabDescription.setText(Html.fromHtml(getString(R.string.ICC_1), Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM));
        } else {
            tabDescription.setText(Html.fromHtml(getString(R.string.ICC_1)));
        }
        ImageView imageView = tabView.findViewById(R.id.img_texto_html);
        imageView.getLayoutParams().height = 600;
        imageView.getLayoutParams().width = 600;
        ((ViewGroup.MarginLayoutParams) imageView.getLayoutParams()).setMargins(10, 0, 15, 20);
        Glide.with(this).load("https://drive.google.com/uc?id=1S2WfNXFQHmZk6gXuIb258h2LdOgTCDAc").into(imageView);
        final ToggleButton toggleButton = tabView.findViewById(R.id.botao_aba);
        final LinearLayout frameLayout = tabView.findViewById(R.id.frame_aba);

        frameLayout.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> setContentVisibility(frameLayout, buttonView, isChecked));
        frameLayout.setOnClickListener(view -> resetToggle(toggleButton, view));
    }

// --------------------------------------------------------------------

    @Override
    protected void onDestroy() {
        // Removes the pending tick before the release, so progressRunnable cannot reach a released
        // or null player.
        handler.removeCallbacks(progressRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Super finishes this page, and the list activity is then started explicitly with a slide-in
     * from the left.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Seta intent para o botão voltar
        Intent intent = new Intent(cardio_icc.this, Lista_Pato.class);
        startActivity(intent);

        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
    }

    // Primeira funcão ao iniciar a pagina
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The add calls run in a fixed order, because each one appends below the previous one.
        // addAudioCard has to come before any player callback can fire.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);
        // Informações do cabeçalho da página
        ((TextView)findViewById(R.id.titulo)).setText("Insuficiência Cardíaca (IC)");
        ((TextView)findViewById(R.id.autor)).setText("Autor: Enf. Paulo Mendes");
        ((TextView)findViewById(R.id.data)).setText("Dez. 06, 2020");
        ((TextView)findViewById(R.id.citacao)).setText("A Insuficiência Cardíaca (IC) é uma síndrome caracterizada pela dificuldade ou incapacidade do coração em bombear sangue suficiente para atender as necessidades metabólicas do organismo.");

        // Chama a funções para criação das abas
        addResumoTab();
        addDireitaTab();
        addHipertrofiaTab();
        addEsquerdaTab();
        addSinaisTab();
        addDiagnosticosTab();
        addAudioCard();
        addAdTab();
        // Ref. Biblio.

        ((TextView)findViewById(R.id.bibliografia)).setText("Bibliografia:\n\nBRASILEIRO FILHO, G. Bogliolo - Patologia. 7. ed. Rio de Janeiro: Gen, Guanabara Koogan, 2006.\n\nNANDA-North American Nursing Association. Diagnósticos de enfermagem da NANDA: definições e classificação-2018-2020. São Paulo: Artmed; 2018.\n\nRABELO, E.; ALITI, G.; DOMINGUES, F.; RUSCHEL, K.; BRUN, A. O que ensinar aos pacientes com insuficiência cardíaca e por quê: o papel dos enfermeiros em clínicas de insuficiência cardíaca. Revista Latino-Americana de Enfermagem, v. 15, n. 1, p. 165-170, 1 fev. 2007.\n\nSMELTZER, S. C.; BARE B. G. Brunner e Suddarth: Tratado de Enfermagem MédicoCirúrgica. 13 ed. Rio de Janeiro: Guanabara Koogan, 2012. vol. I e II.\n\nSBC. Diretriz Brasileira de Insuficiência Cardíaca Crônica e Aguda. Arq Bras Cardiol, v. 111, n. 3, p. 436-539, 2018.\n\n");

        // The back button and the system back key both end up in onBackPressed.
        final ImageButton mBack = findViewById(R.id.voltar); // botao de voltar
        mBack.setOnClickListener(this::goBack);
        // flip
        SharedPreferences sharedPreferences = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean darkMode = sharedPreferences.getBoolean("darkMode", false);
        ToggleButton flip = findViewById(R.id.flip);
        flip.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        // The flip toggle locks the orientation on every change, and the toggle itself starts
        // unchecked on each launch.
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> toggleOrientation(buttonView, isChecked));

    }
}
