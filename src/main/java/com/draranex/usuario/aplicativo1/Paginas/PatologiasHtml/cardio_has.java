/*
 * Builds a reading screen on systemic arterial hypertension. onCreate fills a header, then appends
 * six collapsible HTML sections, an audio player, a flashcard progress card, a native ad and two
 * link cards to one container, in a fixed order. One MediaPlayer streams a remote file, and a
 * Handler reposts progressUpdater once a second while it plays. The audioState string is shared by
 * the audio listeners and back navigation. mediaPlayer is created only in addAudioTab, so that
 * method must run before onBackPressed, openTechniquePage or onDestroy touch the player.
 */
package com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.draranex.usuario.aplicativo1.Flashcards.CardsActivity;
import com.draranex.usuario.aplicativo1.Paginas.procedimentos.Tecnicas.paginaTecPa;
import com.draranex.usuario.aplicativo1.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.Objects;

/**
 * Activity that owns the screen's views plus the player, handler and state fields shared by its
 * listener methods.
 */
public class cardio_has extends AppCompatActivity {
    /**
     * Every add...Tab method reassigns this to the same container, so the order of those calls in
     * onCreate is the order of the sections on screen.
     */
    private LinearLayout tabContainer;
    private TextView currentTimeView;
    private TextView totalDurationView;
    private SeekBar progressSeekBar;
    /**
     * Created in addAudioTab and released in onDestroy; every other use assumes it already exists.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Used only to repost progressUpdater, so removing its callbacks is what stops the
     * once-per-second refresh.
     */
    private final Handler handler = new Handler();
    /**
     * Holds "" before any load or after an error, "1" when a load found no network, and "0" once
     * the first prepared callback has hidden the starter and started playback.
     */
    String audioState = "";

    /**
     * One tick of the refresh loop: updateProgress posts this same runnable again only while
     * playing, so the loop ends by itself once playback pauses or stops.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();

            // The time label is refreshed on every tick, after the seek bar, even on the tick
            // where playback has stopped.
            long currentPosition = mediaPlayer.getCurrentPosition();
            currentTimeView.setText(formatTime(currentPosition));
        }
    };


    /**
     * While playing, the loop is stopped before pausing so no tick runs against a paused player.
     * While stopped, playback starts and updateProgress restarts the loop.
     */
    private void togglePlayPause(ImageView playButton, View v) {
        if (mediaPlayer.isPlaying()) {
            handler.removeCallbacks(progressUpdater);
            mediaPlayer.pause();
            playButton.setImageResource(R.drawable.vetor_play);
        } else {
            mediaPlayer.start();

            playButton.setImageResource(R.drawable.vetor_pause);

            // Right after start isPlaying is true, so this posts the first tick one second later.
            updateProgress();
        }
    }

    /**
     * Maps the bar's 0–100 progress to milliseconds and seeks there. Returning false lets the
     * SeekBar handle the same touch as well.
     */
    private boolean seekToTouchPosition(View v, MotionEvent e) {
        SeekBar seekBar = (SeekBar) v;
        int totalDuration = mediaPlayer.getDuration();
        // Integer division runs first: for a 185000 ms track at progress 50, 185000 / 100 = 1850,
        // and 1850 × 50 = 92500 ms.
        int newPosition = (totalDuration / 100) * seekBar.getProgress();
        mediaPlayer.seekTo(newPosition);

        currentTimeView.setText(formatTime(mediaPlayer.getCurrentPosition()));
        return false;
    }

    /**
     * The buffering percent comes as 0–100, matching the bar maximum of 100 set in addAudioTab, so
     * it is shown unchanged.
     */
    private void updateSecondaryProgress(MediaPlayer mp, int percent) {
        int percentage = percent;
        progressSeekBar.setSecondaryProgress(percentage);
    }

    /**
     * Runs on completion. The views go back to zero, and reset returns the player to idle, which
     * needs a new data source, so prepareAudio runs at once. The button stays disabled until
     * onAudioPrepared enables it. audioState is already "0", so playback does not restart by
     * itself.
     */
    private void resetPlayer(ImageView playButton, MediaPlayer mp) {
        progressSeekBar.setProgress(0);
        playButton.setImageResource(R.drawable.vetor_play);
        currentTimeView.setText("00:00");
        totalDurationView.setText("00:00");
        mp.reset();
        playButton.setEnabled(false);
        prepareAudio();
    }


    /**
     * Runs when the starter view is tapped. With no active network it only records "1" and shows a
     * toast, leaving the starter visible for another try. Otherwise it wires the button and player
     * listeners and starts preparing.
     */
    private void loadAudio(ImageView playButton, LinearLayout inicializadorAudio, View v) {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            audioState = "1";
            Toast.makeText(this, "Verifique Sua Conexão de Internet", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Carregando Audio", Toast.LENGTH_SHORT).show();

            // The click listener must be set before the automatic click in onAudioPrepared, or
            // that first click would do nothing.
            playButton.setOnClickListener(p -> togglePlayPause(playButton, p));

            // Preparation runs in the background. The prepared listener hides the starter and
            // starts playback, and the error listener reports a failure and resets the player.
            mediaPlayer.setOnPreparedListener(mp -> onAudioPrepared(playButton, inicializadorAudio, mp));
            mediaPlayer.setOnErrorListener((mp, what, extra) -> onAudioError(playButton, inicializadorAudio, mp));
            playButton.setEnabled(false);
            prepareAudio();

            // The seek, buffering and completion listeners below act only on later events, so
            // setting them after prepareAudio is enough.
            progressSeekBar.setOnTouchListener((v1, event) -> seekToTouchPosition(v1, event));

            mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> updateSecondaryProgress(mp, percent));

            // On completion, resetPlayer rewinds the UI and prepares the same source again.
            mediaPlayer.setOnCompletionListener(mp -> resetPlayer(playButton, mp));
        }
    }

    /**
     * Every prepare shows the duration and enables the button. Only when audioState is not "0"
     * does it hide the starter and press play. So the first successful load, and the first after
     * an error, start playback, while the re-prepare after completion waits for a tap.
     */
    private void onAudioPrepared(ImageView playButton, LinearLayout inicializadorAudio, MediaPlayer mp) {
        totalDurationView.setText(formatTime(mp.getDuration()));
        playButton.setEnabled(true);
        if (!Objects.equals(audioState, "0")) {
            inicializadorAudio.setVisibility(View.GONE);
            // The player is not yet playing, so the togglePlayPause run by this click starts it.
            playButton.performClick();
            audioState = "0";
        }
    }

    /**
     * Stops the loop, returns the player to idle and clears audioState, so the next successful
     * prepare auto-plays again. Showing the starter lets the user retry through loadAudio.
     * Returning true marks the error handled, so the completion listener is not called for it.
     */
    private boolean onAudioError(ImageView playButton, LinearLayout inicializadorAudio, MediaPlayer mp) {
        handler.removeCallbacks(progressUpdater);
        Toast.makeText(this, "Erro ao carregar o áudio", Toast.LENGTH_SHORT).show();
        mp.reset();
        playButton.setImageResource(R.drawable.vetor_play);
        audioState = "";
        inicializadorAudio.setVisibility(View.VISIBLE);
        return true;
    }


    // Aba Retratil

    private static void toggleSummaryVisibility(LinearLayout frame_aba_2, CompoundButton compoundButton, boolean isChecked) {
        // Checked shows the section body and unchecked hides it. Each toggle...Visibility method
        // below does the same for its own section.
        frame_aba_2.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void collapseSummary(ToggleButton toggleButton, View buttonView) {
        // Unchecking fires the toggle's checked-change listener, and that listener is what hides
        // the body. Each collapse... method below works the same way.
        toggleButton.setChecked(false);
    }

    private static void toggleEtiologyVisibility(LinearLayout frame_aba_3, CompoundButton compoundButton, boolean isChecked) {
        frame_aba_3.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void collapseEtiology(ToggleButton toggleButton1, View buttonView) {
        toggleButton1.setChecked(false);
    }

    private static void toggleSignsVisibility(LinearLayout frame_aba_4, CompoundButton compoundButton, boolean isChecked) {
        frame_aba_4.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void collapseSigns(ToggleButton toggleButton2, View buttonView) {
        toggleButton2.setChecked(false);
    }

    private static void toggleEvaluationVisibility(LinearLayout frame_aba_5, CompoundButton compoundButton, boolean isChecked) {
        frame_aba_5.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void collapseEvaluation(ToggleButton toggleButton3, View buttonView) {
        toggleButton3.setChecked(false);
    }

    private static void toggleTreatmentVisibility(LinearLayout frame_aba_6, CompoundButton compoundButton, boolean isChecked) {
        frame_aba_6.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void collapseTreatment(ToggleButton toggleButton4, View buttonView) {
        toggleButton4.setChecked(false);
    }

    private static void toggleNursingVisibility(LinearLayout frame_aba_7, CompoundButton compoundButton, boolean isChecked) {
        frame_aba_7.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void collapseNursing(ToggleButton toggleButton5, View buttonView) {
        toggleButton5.setChecked(false);
    }

    /**
     * Stored values are only ever raised, never lowered. The incoming values are compared with the
     * stored ones, and the text shows what is stored. Missing extras default to 0
     * and so never trigger a write.
     */
    private static void onProgressResult(int progressoSum, LinearProgressIndicator barra, TextView txtProgresso, SharedPreferences lastCardList, int maxSize, TextView descItem, ActivityResult result) {
        // Only a RESULT_OK result carrying data is handled; a cancelled return leaves the card as
        // it was.
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                int progress = data.getIntExtra("progresso", 0);
                int tamanhoMaximo = data.getIntExtra("tamanhoMaximo", 0);

                // The stored value falls back to progressoSum, read when the card was built, only
                // if the key was never written. With 10 stored and 15 returned, the bar moves to
                // 15 and 15 is written.
                if (progress > lastCardList.getInt("progresso", progressoSum)) {
                    barra.setProgress(progress);
                    // The total is read from preferences, so this shows the total stored before
                    // this result. The block below rewrites the text if the total also grew.
                    txtProgresso.setText(progress + " / " + lastCardList.getInt("tamanhoMaximo", maxSize));
                    SharedPreferences.Editor editor = lastCardList.edit();
                    editor.putInt("progresso", progress);
                    editor.apply(); // Salve as alterações
                }
                if (tamanhoMaximo > lastCardList.getInt("tamanhoMaximo", maxSize)) {
                    descItem.setText(tamanhoMaximo + " Cards");
                    barra.setMax(tamanhoMaximo);
                    // apply updates the in-memory preferences at once, so this read already sees
                    // progress written just above. With 15 stored and 70 returned, the text reads
                    // "15 / 70".
                    txtProgresso.setText(lastCardList.getInt("progresso", progressoSum) + " / " + tamanhoMaximo);

                    SharedPreferences.Editor editor = lastCardList.edit();
                    editor.putInt("tamanhoMaximo", tamanhoMaximo);
                    editor.apply(); // Salve as alterações
                }
            }
        }
    }
    /**
     * Launching through the registered launcher routes the returned result to onProgressResult.
     * The "selection" extra carries "HA" to CardsActivity.
     */
    private void openCardsActivity(ActivityResultLauncher<Intent> lancadorActivity, View v) {
        Intent intent = new Intent(v.getContext(), CardsActivity.class);
        String selection = "HA";
        intent.putExtra("selection", selection);
        lancadorActivity.launch(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Applies a white main background to the template before binding the loaded ad to it.
     */
    private static void populateNativeAd(LinearLayout adfrag, NativeAd nativeAd) {
        // Show the ad.

        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();

        TemplateView template = adfrag.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }
    /**
     * Hands the guideline article's web address to whatever app handles ACTION_VIEW, then plays
     * the slide animation.
     */
    private void openGuidelineLink(View v) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://abccardiol.org/article/diretrizes-brasileiras-de-hipertensao-arterial-2020/")));
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Opens the technique screen, then pauses the audio and stops the refresh loop so it does not
     * keep playing behind the new screen.
     */
    private void openTechniquePage(View v) {
        Intent paginaTec = new Intent(this, paginaTecPa.class);
        startActivity(paginaTec);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);

        if (mediaPlayer.isPlaying()){
            handler.removeCallbacks(progressUpdater);
            mediaPlayer.pause();
        }
    }

    /**
     * Goes through onBackPressed, so the on-screen back arrow and the system back button share the
     * same pause-and-close steps.
     */
    private void closeScreen(View v) {
        onBackPressed();
    }

    /**
     * Checked locks the screen to landscape and unchecked to portrait. Once toggled, orientation
     * no longer follows the default.
     */
    private void setLandscapeMode(CompoundButton button, boolean isChecked) {
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    /**
     * Hours appear only when nonzero, and minutes are not zero-padded. 65000 ms gives "1:05", and
     * 3725000 ms (1 h, 2 min, 5 s) gives "1:2:05".
     */
    private String formatTime(long milliseconds) {
        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) ((milliseconds % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) ((milliseconds % (1000 * 60)) / 1000);

        return (hours > 0 ? hours + ":" : "") + minutes + ":" + (seconds < 10 ? "0" + seconds : "" + seconds);
    }

    private void prepareAudio() {
        // A failure while setting the source is shown as a toast with the exception message.
        // Preparation runs in the background and reports through the prepared and error listeners.
        try {
            // setDataSource is accepted only in the idle state, which is why resetPlayer and
            // onAudioError reset the player before the next prepare.
            mediaPlayer.setDataSource("https://drive.google.com/uc?export=open&id=AUDIO_FILE_ID");
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Sets the bar as a 0–100 percentage and schedules the next tick. When the player is not
     * playing nothing is posted, which ends the loop. At 30000 ms of 120000 ms the bar shows 25.
     */
    private void updateProgress() {
        if (mediaPlayer.isPlaying()){
            long currentPosition = mediaPlayer.getCurrentPosition();
            long totalDuration = mediaPlayer.getDuration();

            // The cast to float comes before the division to keep the fraction; long division
            // would give 0 for any position short of the end.
            float progress = (float) currentPosition / totalDuration * 100;
            progressSeekBar.setProgress((int) progress);

            handler.postDelayed(progressUpdater, 1000);
        }
    }

    /**
     * Inflates the player card, keeps its time labels and seek bar in fields, and creates the
     * MediaPlayer. Nothing loads until the starter view is tapped.
     */
    public void addAudioTab() {
        LayoutInflater vf = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, then appended to the container.
        View audioplay = (CardView) Objects.requireNonNull(vf).inflate(R.layout.frag_audioplay, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(audioplay);

        LinearLayout inicializadorAudio = audioplay.findViewById(R.id.inicializadorAudio);
        ImageView playButton = audioplay.findViewById(R.id.imagePlayPause);
        currentTimeView = audioplay.findViewById(R.id.textCurretTime);
        totalDurationView = audioplay.findViewById(R.id.textTotalDuration);
        progressSeekBar = audioplay.findViewById(R.id.playerSeekBar);

        mediaPlayer = new MediaPlayer();

        TextView tituAudio = audioplay.findViewById(R.id.tituAudio);
        tituAudio.setText("O Papel da Informação");

        CardView car = audioplay.findViewById(R.id.audio);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) car.getLayoutParams();
        // Edits the card's existing layout params object in place.
        layoutParams.setMargins(10, 10, 10, 15);

        // The bar works in percent, which updateProgress, seekToTouchPosition and the buffering
        // update all rely on.
        progressSeekBar.setMax(100);

        inicializadorAudio.setOnClickListener(v -> loadAudio(playButton, inicializadorAudio, v));
    }

    /**
     * Adds a collapsible section titled "Resumo". Its body is rendered from the HAS_1 HTML string
     * resource and starts hidden. The next five methods repeat these steps with other titles and
     * resources.
     */
    public void addSummaryTab() {
        LayoutInflater vf = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout retratil = (LinearLayout) Objects.requireNonNull(vf).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(retratil);

        TextView titu_aba = retratil.findViewById(R.id.titu_aba);
        titu_aba.setText("Resumo");

        TextView texto_html = retratil.findViewById(R.id.texto_html);
        // From API 24 the flagged overload is used; older versions have only the single-argument
        // fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto_html.setText(Html.fromHtml(getString(R.string.HAS_1), Html.FROM_HTML_MODE_COMPACT)); // for 24 api and more
        } else {
            texto_html.setText(Html.fromHtml(getString(R.string.HAS_1)));
        }

        ToggleButton toggleButton = retratil.findViewById(R.id.botao_aba);
        LinearLayout frame_aba_2 = retratil.findViewById(R.id.frame_aba);
        // The body starts collapsed, matching the toggle's initial unchecked state.
        frame_aba_2.setVisibility(View.GONE);

        toggleButton.setOnCheckedChangeListener((compoundButton, isChecked) ->
                        toggleSummaryVisibility(frame_aba_2, compoundButton, isChecked)
        );

        // A tap on the open body unchecks the toggle, which collapses it through the listener
        // above.
        frame_aba_2.setOnClickListener(buttonView -> collapseSummary(toggleButton, buttonView));
    }

    /**
     * Same steps as addSummaryTab, with the etiology title and the HAS_2 resource.
     */
    public void addEtiologyTab() {
        LayoutInflater vf = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout retratil = (LinearLayout) Objects.requireNonNull(vf).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(retratil);

        TextView titu_aba = retratil.findViewById(R.id.titu_aba);
        titu_aba.setText("Etiologia");

        TextView texto_html = retratil.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto_html.setText(Html.fromHtml(getString(R.string.HAS_2), Html.FROM_HTML_MODE_COMPACT)); // for 24 api and more
        } else {
            texto_html.setText(Html.fromHtml(getString(R.string.HAS_2)));
        }

        ToggleButton toggleButton1 = retratil.findViewById(R.id.botao_aba);
        LinearLayout frame_aba_3 = retratil.findViewById(R.id.frame_aba);
        frame_aba_3.setVisibility(View.GONE);

        toggleButton1.setOnCheckedChangeListener((compoundButton, isChecked) ->
                        toggleEtiologyVisibility(frame_aba_3, compoundButton, isChecked)
        );

        // Tapping the open body collapses it through collapseEtiology.
        frame_aba_3.setOnClickListener(buttonView -> collapseEtiology(toggleButton1, buttonView));
    }

    /**
     * Same steps as addSummaryTab, with the signs-and-symptoms title and the HAS_3 resource.
     */
    public void addSignsTab() {
        LayoutInflater vf = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout retratil = (LinearLayout) Objects.requireNonNull(vf).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(retratil);

        TextView titu_aba = retratil.findViewById(R.id.titu_aba);
        titu_aba.setText("Sinais e Sintomas");

        TextView texto_html = retratil.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto_html.setText(Html.fromHtml(getString(R.string.HAS_3), Html.FROM_HTML_MODE_COMPACT)); // for 24 api and more
        } else {
            texto_html.setText(Html.fromHtml(getString(R.string.HAS_3)));
        }

        ToggleButton toggleButton2 = retratil.findViewById(R.id.botao_aba);
        LinearLayout frame_aba_4 = retratil.findViewById(R.id.frame_aba);
        frame_aba_4.setVisibility(View.GONE);

        toggleButton2.setOnCheckedChangeListener((compoundButton, isChecked) ->
                        toggleSignsVisibility(frame_aba_4, compoundButton, isChecked)
        );

        frame_aba_4.setOnClickListener(buttonView -> collapseSigns(toggleButton2, buttonView));
    }

    /**
     * Same steps as addSummaryTab, with the evaluation title and the HAS_4 resource.
     */
    public void addEvaluationTab() {
        LayoutInflater vf = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout retratil = (LinearLayout) Objects.requireNonNull(vf).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(retratil);

        TextView titu_aba = retratil.findViewById(R.id.titu_aba);
        titu_aba.setText("Avaliação");

        TextView texto_html = retratil.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto_html.setText(Html.fromHtml(getString(R.string.HAS_4), Html.FROM_HTML_MODE_COMPACT)); // for 24 api and more
        } else {
            texto_html.setText(Html.fromHtml(getString(R.string.HAS_4)));
        }

        ToggleButton toggleButton3 = retratil.findViewById(R.id.botao_aba);
        LinearLayout frame_aba_5 = retratil.findViewById(R.id.frame_aba);
        frame_aba_5.setVisibility(View.GONE);

        toggleButton3.setOnCheckedChangeListener((compoundButton, isChecked) ->
                        toggleEvaluationVisibility(frame_aba_5, compoundButton, isChecked)
        );

        frame_aba_5.setOnClickListener(buttonView -> collapseEvaluation(toggleButton3, buttonView));
    }

    /**
     * Same steps as addSummaryTab, with the treatment title and the HAS_5 resource.
     */
    public void addTreatmentTab() {
        LayoutInflater vf = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout retratil = (LinearLayout) Objects.requireNonNull(vf).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(retratil);

        TextView titu_aba = retratil.findViewById(R.id.titu_aba);
        titu_aba.setText("Tratamento");

        TextView texto_html = retratil.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto_html.setText(Html.fromHtml(getString(R.string.HAS_5), Html.FROM_HTML_MODE_COMPACT)); // for 24 api and more
        } else {
            texto_html.setText(Html.fromHtml(getString(R.string.HAS_5)));
        }

        ToggleButton toggleButton4 = retratil.findViewById(R.id.botao_aba);
        LinearLayout frame_aba_6 = retratil.findViewById(R.id.frame_aba);
        frame_aba_6.setVisibility(View.GONE);

        toggleButton4.setOnCheckedChangeListener((compoundButton, isChecked) ->
                        toggleTreatmentVisibility(frame_aba_6, compoundButton, isChecked)
        );

        frame_aba_6.setOnClickListener(buttonView -> collapseTreatment(toggleButton4, buttonView));
    }

    /**
     * Same steps as addSummaryTab, with the nursing-diagnoses title and the HAS_6 resource.
     */
    public void addNursingTab() {
        LayoutInflater vf = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout retratil = (LinearLayout) Objects.requireNonNull(vf).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(retratil);

        TextView titu_aba = retratil.findViewById(R.id.titu_aba);
        titu_aba.setText("Diagnósticos de Enfermagem");

        TextView texto_html = retratil.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto_html.setText(Html.fromHtml(getString(R.string.HAS_6), Html.FROM_HTML_MODE_COMPACT)); // for 24 api and more
        } else {
            texto_html.setText(Html.fromHtml(getString(R.string.HAS_6)));
        }

        ToggleButton toggleButton5 = retratil.findViewById(R.id.botao_aba);
        LinearLayout frame_aba_7 = retratil.findViewById(R.id.frame_aba);
        frame_aba_7.setVisibility(View.GONE);

        toggleButton5.setOnCheckedChangeListener((compoundButton, isChecked) ->
                        toggleNursingVisibility(frame_aba_7, compoundButton, isChecked)
        );

        frame_aba_7.setOnClickListener(buttonView -> collapseNursing(toggleButton5, buttonView));
    }

    /**
     * Shows flashcard progress from the "lista4" preferences file, and launches CardsActivity for
     * a result that can raise both numbers.
     */
    public void addFlashcardsTab() {
        LayoutInflater vf = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout itemcard = (LinearLayout) Objects.requireNonNull(vf).inflate(R.layout.frag_itemcard, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(itemcard);

        LinearProgressIndicator barra = itemcard.findViewById(R.id.barra);
        View view3 = itemcard.findViewById(R.id.view3);
        view3.setElevation(2);

        TextView titItem = itemcard.findViewById(R.id.tituItem);
        titItem.setText("Flashcards: Hipertensão Arterial");

        TextView descItem = itemcard.findViewById(R.id.descItem);
        TextView txtProgresso = itemcard.findViewById(R.id.txtProgresso);

        ImageView capaCard = itemcard.findViewById(R.id.img_capa_card);
        capaCard.setImageResource(R.drawable.icone_esfigmo);

        SharedPreferences lastCardList = getSharedPreferences("lista4", MODE_PRIVATE);
        // These two values become the defaults that the result callback uses for keys not yet
        // written. With nothing stored they are 0 and 62.
        int progressoSum = lastCardList.getInt("progresso", 0);
        int maxSize = lastCardList.getInt("tamanhoMaximo", 62);

        descItem.setText(maxSize + " Cards");
        txtProgresso.setText(progressoSum + " / " + maxSize);
        barra.setProgress(progressoSum);
        barra.setMax(maxSize);

        // The check mark is set when stored progress equals the stored total, for example 62 of 62
        // with the default total.
        if (progressoSum == maxSize) {
            ImageView imgConcl = itemcard.findViewById(R.id.imgConcl);
            imgConcl.setImageResource(R.drawable.vetor_check_on);
        }

        // registerForActivityResult must be called before the activity is started. That holds here
        // because this method runs from onCreate; calling it later would throw.
        ActivityResultLauncher<Intent> lancadorActivity = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onProgressResult(progressoSum, barra, txtProgresso, lastCardList, maxSize, descItem, result));
        CardView cardlista = itemcard.findViewById(R.id.fundoCardLista);
        // Tapping the card opens the flashcards and waits for their progress result.
        cardlista.setOnClickListener(v -> openCardsActivity(lancadorActivity, v));
    }

    /**
     * Loads one native ad into the template. If loading fails, the template is hidden so no empty
     * slot stays on screen.
     */
    public void addAdTab() {
        LayoutInflater vf = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout adfrag = (LinearLayout) Objects.requireNonNull(vf).inflate(R.layout.native_ad_m, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(adfrag);

        // The ads SDK is initialized before the loader is built, and the ad unit id comes from a
        // string resource.
        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

        builder.forNativeAd(nativeAd -> populateNativeAd(adfrag, nativeAd)).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                TemplateView template = adfrag.findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        });

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Adds a link card whose button opens the guideline article in an external viewer.
     */
    public void addGuidelineLinkTab() {
        LayoutInflater vf = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        CardView cardLink = (CardView) Objects.requireNonNull(vf).inflate(R.layout.frag_link, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(cardLink);

        View view = cardLink.findViewById(R.id.link_artigo);
        TextView tituArtigo = cardLink.findViewById(R.id.tituArtigo);
        TextView autorArtigo = cardLink.findViewById(R.id.autorArtigo);
        Button btnLink = cardLink.findViewById(R.id.btnLink);

        tituArtigo.setText("Diretriz Brasileira de Hipertensão Arterial - 2020");
        autorArtigo.setText("Sociedade Brasileira de Cardiologia");

        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Edits the existing margin params in place.
        margin.setMargins(10, 13, 10, 10);

        btnLink.setOnClickListener(v -> openGuidelineLink(v));
    }

    /**
     * Uses the same card layout as addGuidelineLinkTab, but its button opens the in-app technique
     * screen.
     */
    public void addTechniqueLinkTab() {
        LayoutInflater vf = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        CardView cardLink = (CardView) Objects.requireNonNull(vf).inflate(R.layout.frag_link, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(cardLink);

        View view = cardLink.findViewById(R.id.link_artigo);
        TextView tituArtigo = cardLink.findViewById(R.id.tituArtigo);
        TextView autorArtigo = cardLink.findViewById(R.id.autorArtigo);
        Button btnLink = cardLink.findViewById(R.id.btnLink);

        tituArtigo.setText("Técnica de Aferição da Pressão Arterial");
        autorArtigo.setText("Enf. de Bolso");

        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        margin.setMargins(10, 13, 10, 10);

        btnLink.setOnClickListener(v -> openTechniquePage(v));
    }

    /**
     * Back navigation finishes the screen with a reverse slide animation. If a load attempt found
     * no network (audioState "1"), no player was prepared, so the play check is skipped. Otherwise
     * any playback is paused and the refresh loop stopped first.
     */
    @Override
    public void onBackPressed() {
        if (!Objects.equals(audioState, "1")) {
            if (mediaPlayer.isPlaying()){
                handler.removeCallbacks(progressUpdater);
                mediaPlayer.pause();
            }
        }
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Removes pending ticks before releasing, so no queued tick calls into the released player.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(progressUpdater);
        mediaPlayer.release();
        super.onDestroy();
    }

    /**
     * Fills the header, then appends the sections to the container in the order of the add...Tab
     * calls; reordering the calls reorders the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);

        TextView titu_conteudo = findViewById(R.id.titulo);
        titu_conteudo.setText("Hipertensão Arterial Sistêmica");

        TextView autor = findViewById(R.id.autor);
        autor.setText("Autor: Enf. Fulano de Tal");

        TextView data = findViewById(R.id.data);
        data.setText("Jun. 06, 2023");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("A Hipertensão Arterial Sistêmica (HAS) é uma condição crônica em que a pressão arterial nas artérias está persistentemente elevada. É causada por uma combinação de fatores genéticos, estilo de vida pouco saudável e condições médicas subjacentes, podendo levar a complicações graves se não for devidamente controlada.");

        addSummaryTab();
        addEtiologyTab();
        addSignsTab();
        addEvaluationTab();
        addTreatmentTab();
        addNursingTab();
        addAudioTab();
        addFlashcardsTab();
        addAdTab();
        addGuidelineLinkTab();
        addTechniqueLinkTab();

        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:" +
                "\n\nSBC. Diretrizes Brasileiras de Hipertensão Arterial - 2020. Arq. Bras. Cardiol., v.116, n.3, p. 516-658, 2021.\n" +
                "\nNANDA-North American Nursing Association. Diagnósticos de enfermagem da NANDA: definições e classificação-2018-2020. São Paulo: Artmed; 2018." +
                "\n\nBRASILEIRO FILHO, G. Bogliolo - Patologia. 7. ed. Rio de Janeiro: Gen, Guanabara Koogan, 2006.\n" +
                "\nSMELTZER, S. C.; BARE B. G. Brunner & Suddarth: Tratado de Enfermagem Médico Cirúrgica. 13 ed. Rio de Janeiro: Guanabara Koogan, 2012. vol. I e II.");

        ImageButton voltar = findViewById(R.id.voltar);
        // The back arrow reuses the system back path through closeScreen.
        voltar.setOnClickListener(v -> closeScreen(v));

        // The stored dark-mode flag only chooses the icon of the orientation toggle.
        SharedPreferences sharedPreferences = getSharedPreferences("MODE", this.MODE_PRIVATE);
        boolean darkMode = sharedPreferences.getBoolean("darkMode", false);

        ToggleButton flip = findViewById(R.id.flip);
        flip.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);

        // Each change of the toggle switches the screen between landscape and portrait through
        // setLandscapeMode.
        flip.setOnCheckedChangeListener((compoundButton, isChecked) -> setLandscapeMode(compoundButton, isChecked));
    }
}
