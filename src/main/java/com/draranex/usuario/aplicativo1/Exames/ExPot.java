/*
 * Shows the reference screen for the potassium exam inside the shared content layout. onCreate
 * sets the header texts, then calls addResultsTab, addInterpretationTab and loadNativeAd in that
 * order. Each of these appends one child to criar_aba, so the call order is also the order on
 * screen. Each tab method inflates its own copy of the tab layout, fills it from an HTML string
 * resource, and wires its toggle and panel through static helpers that receive the views as
 * arguments, so no per-tab fields are needed. The back arrow and the system back key both lead to
 * the exam list.
 */
package com.draranex.usuario.aplicativo1.Exames;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.Lista.Lista_Exame;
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

public class ExPot extends AppCompatActivity {
    /**
     * Each add-tab method sets this to the same criar_aba view and reads it right away.
     */
    private LinearLayout tabContainer;

    /**
     * Styles the template with a white main background and hands it the ad. The lookup is scoped
     * to criarAba, the inflated ad layout, so my_template must exist there or setStyles throws a
     * NullPointerException.
     */
    private static void populateNativeAd(
            LinearLayout criarAba,
            NativeAd nativeAd
    ) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView mainNativeAd = criarAba.findViewById(
                R.id.my_template
        );
        mainNativeAd.setStyles(styles);
        mainNativeAd.setNativeAd(nativeAd);
    }

    /**
     * The panel is passed in explicitly, so the lambda in addResultsTab binds this helper to that
     * tab's own panel. A check event with true shows the panel; false sets it to GONE.
     */
    private static void onResultsToggled(
            LinearLayout resultsPanel,
            CompoundButton compoundButton,
            boolean isChecked
    ) {
        resultsPanel.setVisibility(isChecked? View.VISIBLE: View.GONE);
    }

    /**
     * Unchecking the toggle makes onResultsToggled run with false, which hides the panel. Because
     * a GONE panel gets no clicks, this only happens while the panel is open.
     */
    private static void onResultsClicked(
            ToggleButton resultsToggle,
            View view
    ) {
        resultsToggle.setChecked(false);
    }

    /**
     * Same show and hide rule as onResultsToggled, bound to the interpretation panel by the lambda
     * in addInterpretationTab.
     */
    private static void onInterpretationToggled(
            LinearLayout interpretationPanel,
            CompoundButton compoundButton,
            boolean isChecked
    ) {
        interpretationPanel.setVisibility(isChecked? View.VISIBLE: View.GONE);
    }

    /**
     * Unchecking here triggers onInterpretationToggled with false, which collapses the
     * interpretation panel.
     */
    private static void onInterpretationClicked(
            ToggleButton interpretationToggle,
            View view
    ) {
        interpretationToggle.setChecked(false);
    }

    /**
     * Routes the back arrow through onBackPressed so it navigates the same way as the system back
     * key.
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Checked locks the screen to landscape; unchecked locks it to portrait.
     */
    private void onOrientationToggled(
            CompoundButton compoundButton,
            boolean isChecked
    ) {
        //noinspection MagicConstant
        setRequestedOrientation(isChecked?
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    // loads the native ad into a view added to the tab container
    public void loadNativeAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
        );
        // Inflating with a null root drops the root's layout attributes, and the container's
        // default params apply after addView. A null inflater service fails here with a
        // NullPointerException.
        LinearLayout criarAba = (LinearLayout) Objects.requireNonNull(inflater)
                .inflate(R.layout.native_ad_m, null);
        ((LinearLayout)findViewById(R.id.criar_aba)).addView(criarAba);

        // initiates the admob object
        MobileAds.initialize(this);

        // loads and populates the native ad
        new AdLoader.Builder(
                this,
                getString(R.string.nativeUnit)
        )
                .forNativeAd(nativeAd -> populateNativeAd(criarAba, nativeAd))

                // hides the ad if it fails to load
                .withAdListener(
                        new AdListener() {
                            // On a failed load the template is set to GONE so it takes no space.
                            // Its wrapper stays in criar_aba.
                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                                criarAba
                                        .findViewById(R.id.my_template)
                                        .setVisibility(View.GONE);
                            }
                        }
                )
                .build()
                .loadAd(new AdRequest.Builder().build()
        );
    }

    /**
     * Needs setContentView to have run, since criar_aba is looked up in the activity layout. Each
     * call appends another independent copy of the results tab, with its own toggle and panel.
     */
    public void addResultsTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
        );
        LinearLayout resultsTab = (LinearLayout) Objects.requireNonNull(inflater).inflate(
                R.layout.fragmento_aba_retr, null
        );
        // addView puts the tab after any children already in the container.
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(resultsTab);

        // sets the tab title
        TextView tabTitle = resultsTab.findViewById(R.id.titu_aba);
        tabTitle.setText("Resultados");

        TextView textoHTML = resultsTab.findViewById(R.id.texto_html);
        // From API 24 (N), fromHtml uses compact mode; older devices take the one-argument
        // overload. On API 23, for example, the second branch runs.
        textoHTML.setText(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? Html.fromHtml(getString(R.string.KK_1), Html.FROM_HTML_MODE_COMPACT)
                        : Html.fromHtml(getString(R.string.KK_1))
        );

        ToggleButton resultsToggle = resultsTab.findViewById(R.id.botao_aba);
        LinearLayout resultsPanel = resultsTab.findViewById(R.id.frame_aba);
        // The panel starts GONE so the tab opens collapsed.
        resultsPanel.setVisibility(View.GONE);
        // The lambda captures this tab's local panel. Each tab's toggle therefore drives only its
        // own panel, even though both copies share the same ids.
        resultsToggle.setOnCheckedChangeListener((button, isChecked) ->
                onResultsToggled(resultsPanel, button, isChecked));
        resultsPanel.setOnClickListener(view ->
                onResultsClicked(resultsToggle, view));
    }

    /**
     * Follows the same steps as addResultsTab, with the interpretation title and the KK_2 text.
     * Called after addResultsTab, as onCreate does, it sits below the results tab.
     */
    public void addInterpretationTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
        );
        LinearLayout interpretationTab = (LinearLayout) Objects.requireNonNull(inflater).inflate(
                R.layout.fragmento_aba_retr, null
        );
        // Same container as addResultsTab; this tab is appended after whatever is already there.
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(interpretationTab);

        // sets the tab title
        TextView tabTitle = interpretationTab.findViewById(R.id.titu_aba);
        tabTitle.setText("Interpretação");

        TextView textoHTML = interpretationTab.findViewById(R.id.texto_html);
        textoHTML.setText(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? Html.fromHtml(getString(R.string.KK_2), Html.FROM_HTML_MODE_COMPACT)
                        : Html.fromHtml(getString(R.string.KK_2))
        );

        ToggleButton interpretationToggle = interpretationTab.findViewById(R.id.botao_aba);
        LinearLayout interpretationPanel = interpretationTab.findViewById(R.id.frame_aba);
        // Collapsed at start; checking the toggle opens it.
        interpretationPanel.setVisibility(View.GONE);
        interpretationToggle.setOnCheckedChangeListener((button, isChecked) ->
                onInterpretationToggled(interpretationPanel, button, isChecked));
        // Tapping the open panel unchecks the toggle, and that collapses the panel.
        interpretationPanel.setOnClickListener(view ->
                onInterpretationClicked(interpretationToggle, view));
    }


    /**
     * super is not called, but finish() is, so this activity is finished here after back opens the
     * exam list.
     */
    @Override
    public void onBackPressed() {
        // Starts a new list instance with no intent flags, regardless of what is already on the
        // back stack.
        startActivity(new Intent(ExPot.this, Lista_Exame.class));
        // Placed right after startActivity so this switch uses the slide animations instead of the
        // default transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // criar_aba, titulo and the other ids used below must exist in this layout, or the lookups
        // return null and the next call throws.
        setContentView(R.layout.tela_conteudo_html);

        //Definir texto do topo da tela
        TextView title = findViewById(R.id.titulo);
        title.setText("Potássio (K+)");

        //Definir autor
        TextView author = findViewById(R.id.autor);
        author.setText("Enf.Paulo Andrade");

        //Definir data
        TextView date = findViewById(R.id.data);
        date.setText("Jan. 05, 2022");

        //Definir citação
        TextView quote = findViewById(R.id.citacao);
        quote.setText("O potássio junto a outros eletrólitos é utilizado para conduzir os impulsos nervosos. Ele ainda é fundamental para a função cardíaca e tem um importante papel na contração do músculo esquelético, sendo assim ele ajuda a regular a pressão arterial e o metabolismo como um todo.");

        // The order matters: results, then interpretation, then the ad, each appended below the
        // previous one. All three rely on the layout set above.
        addResultsTab();
        addInterpretationTab();
        loadNativeAd();

        TextView referencia = findViewById(R.id.bibliografia);
        referencia.setText("Bibliografia:\nPAGANA, K. D.; PAGANA, T. J. Guia de Exames Laboratoriais & de imagem para a enfermagem. 11ºed. Rio de Janeiro: Elsevier, 2015.\n\nFISHBACH, F.; DUNNING, M. B. Exames Laboratoriais e Diagnósticos em Enfermagem. 9ºed. Rio de Janeiro: Guanabara Koogan, 2016.\n");

        ImageButton buttonLeft = findViewById(R.id.voltar);
        buttonLeft.setOnClickListener(this::onBackClick);

        // check and get value of dark mode option
        SharedPreferences darkModePref = getSharedPreferences(
                "MODE",
                MODE_PRIVATE
        );
        // The darkMode flag comes from the private "MODE" preferences. It defaults to false when
        // absent, which selects the light icon.
        boolean isDarkMode = darkModePref.getBoolean("darkMode", false);

        ToggleButton flipToggle = findViewById(R.id.flip);
        // set flip button icon depending on the dark mode state
        flipToggle.setBackgroundResource(
                isDarkMode
                        ?R.drawable.vetor_flip_dark
                        :R.drawable.vetor_flip
        );
        // Attaching the listener does not fire it for the toggle's current state, so the
        // orientation changes only when the user flips it.
        flipToggle.setOnCheckedChangeListener(this::onOrientationToggled);
    }
}
