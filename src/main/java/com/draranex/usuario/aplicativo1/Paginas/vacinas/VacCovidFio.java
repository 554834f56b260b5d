/*
 * Builds a detail screen for one vaccine: fixed header texts, six collapsible sections whose
 * bodies come from HTML string resources, a native ad, and a reference list. onCreate sets the
 * content layout first, then calls the six add…Tab methods and loadNativeAd in a fixed order; each
 * appends its view to the same criar_aba container, so call order is on-screen order. Every
 * section starts collapsed and is opened and closed by its ToggleButton through a matching static
 * toggle/collapse helper pair. A separate toggle locks the screen orientation, and back navigation
 * finishes the activity with a slide animation.
 */
package com.draranex.usuario.aplicativo1.Paginas.vacinas;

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

import androidx.appcompat.app.AppCompatActivity;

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

public class VacCovidFio extends AppCompatActivity {
    /**
     * Reassigned by every add…Tab to the same criar_aba view and only read within the method that
     * just set it, so it carries no state between tabs.
     */
    private LinearLayout tabContainer;
    /**
     * Section titles, each read once when its tab is built; changing one after onCreate does not
     * update a header already shown.
     */
    String indication = "Indica\u00e7\u00e3o", dosage = "Esquema de Doses", administration = "Administra\u00e7\u00e3o", adverse = "Efeitos Adversos", contraindic = "Contra Indica\u00e7\u00e3o", storage = "Conserva\u00e7\u00e3o";

    /**
     * Unchecking the button makes its change listener run toggleDosagePanel, which hides the
     * panel; if the button is already unchecked, CompoundButton fires no listener and nothing
     * happens.
     */
    private static void collapseDosage(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * GONE rather than INVISIBLE, so a collapsed panel takes no space and the sections below it
     * move up.
     */
    private static void toggleAdministrationPanel(LinearLayout administrationPanel, CompoundButton compoundButton, boolean isChecked) {
        administrationPanel.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Collapses through the button rather than the panel directly, so the button's checked state
     * and the panel's visibility stay in step.
     */
    private static void collapseAdministration(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * The checked state alone decides visibility, so repeated calls with the same value leave the
     * panel unchanged.
     */
    private static void toggleAdversePanel(LinearLayout painelEfeitosAdversos, CompoundButton compoundButton, boolean isChecked) {
        painelEfeitosAdversos.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Called when the open adverse-effects panel is tapped; the resulting listener call hides it.
     */
    private static void collapseAdverse(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * Same show/hide rule as the other sections: checked shows, unchecked removes the panel from
     * layout.
     */
    private static void toggleContraindicationPanel(LinearLayout painelContraindicacoes, CompoundButton compoundButton, boolean isChecked) {
        painelContraindicacoes.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Tapping the open contraindication body unchecks its button, which in turn hides the body.
     */
    private static void collapseContraindication(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * Invoked from the storage button's listener, after the button's own state has already
     * changed.
     */
    private static void toggleStoragePanel(LinearLayout storagePanel, CompoundButton compoundButton, boolean isChecked) {
        storagePanel.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Routes the collapse through the button so the next tap on the button opens the panel again.
     */
    private static void collapseStorage(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * Sends the on-screen back arrow through onBackPressed so it gets the same finish and slide
     * animation as the system back key.
     */
    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    /**
     * Bound to the flip toggle in onCreate; each change of its checked state calls this once.
     */
    private void toggleOrientation(CompoundButton compoundButton, boolean isChecked) {
        // A checked toggle forces landscape and an unchecked one forces portrait, never back to
        // sensor-driven rotation.
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Runs when the loader delivers an ad; styles the template with a white main background before
     * handing it the ad.
     */
    private static void bindNativeAd(LinearLayout nativeAdContainer, NativeAd ad) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                .build();
        // Looked up inside the inflated ad layout, not the activity, so it finds the template
        // belonging to this container.
        TemplateView template = nativeAdContainer.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(ad);
    }

    /**
     * Visibility follows the checked state: true shows the indication body, false removes it from
     * layout.
     */
    private static void toggleIndicationPanel(LinearLayout painelIndicacao, CompoundButton compoundButton, boolean isChecked) {
        painelIndicacao.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Tapping the open indication body unchecks the button; the button's listener then hides the
     * body.
     */
    private static void collapseIndication(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * Checked shows the dosage body, unchecked hides it with GONE.
     */
    private static void toggleDosagePanel(LinearLayout painelEsquemaDoses, CompoundButton compoundButton, boolean isChecked) {
        painelEsquemaDoses.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds the ad layout to the section container at once, then loads an ad asynchronously into
     * it; because onCreate calls this after the six tabs, the ad area sits below them.
     */
    public void loadNativeAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Fails fast with NullPointerException if the inflater service is unavailable, instead of
        // failing later on inflate.
        Objects.requireNonNull(inflater);
        // Inflated with no parent; the view is appended immediately, before any ad arrives, so the
        // space exists whether or not loading succeeds.
        LinearLayout nativeAdLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        LinearLayout addTabContainer = findViewById(R.id.criar_aba);
        addTabContainer.addView(nativeAdLayout);
        // Initialization is requested on each call, just before the loader is built and the
        // request sent.
        MobileAds.initialize(this);
        // The ad unit id comes from the nativeUnit string resource.
        AdLoader nativeAdLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(ad -> bindNativeAd(nativeAdLayout, ad))
                .withAdListener(new AdListener() {
                    // On failure only the template is hidden; the wrapping layout stays in the
                    // container.
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        TemplateView template = nativeAdLayout.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build();
        // The request is asynchronous: bindNativeAd or onAdFailedToLoad runs later through the
        // listeners set above.
        nativeAdLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Builds one collapsible section: inflate the shared tab layout, append it, set title and HTML
     * body, start collapsed, then wire the button and the body together. The other five add…Tab
     * methods repeat these steps with their own title and string resource.
     */
    public void addIndicationTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Every section inflates the same layout, so ids such as titu_aba and frame_aba are found
        // within this tab's own view, not the activity.
        LinearLayout indicationTab = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        // Needs setContentView to have run first; otherwise criar_aba is not found.
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(indicationTab);
        TextView titleView = indicationTab.findViewById(R.id.titu_aba);
        titleView.setText(indication);
        TextView contentView = indicationTab.findViewById(R.id.texto_html);
        // From API 24 the flag form is used with compact mode; older devices fall back to the
        // one-argument fromHtml.
        contentView.setText(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? Html.fromHtml(getString(R.string.VCO_1), Html.FROM_HTML_MODE_COMPACT)
                        : Html.fromHtml(getString(R.string.VCO_1))
        );
        ToggleButton toggleButton = indicationTab.findViewById(R.id.botao_aba);
        LinearLayout indicationPanel = indicationTab.findViewById(R.id.frame_aba);
        // Collapsed on start regardless of the layout's default, matching the button's initial
        // unchecked state.
        indicationPanel.setVisibility(View.GONE);
        // Button to panel: any change of the checked state shows or hides the body.
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> toggleIndicationPanel(indicationPanel, buttonView, isChecked));
        // Panel to button: tapping the open body unchecks the button, which the listener above
        // turns into hiding the body.
        indicationPanel.setOnClickListener(view -> collapseIndication(toggleButton, view));
    }

    /**
     * Same steps as addIndicationTab, using the dosage title and VCO_2; appended after the
     * indication section.
     */
    public void addDosageTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout dosageTab = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(dosageTab);
        TextView titleView = dosageTab.findViewById(R.id.titu_aba);
        titleView.setText(dosage);
        TextView contentView = dosageTab.findViewById(R.id.texto_html);
        contentView.setText(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? Html.fromHtml(getString(R.string.VCO_2), Html.FROM_HTML_MODE_COMPACT)
                        : Html.fromHtml(getString(R.string.VCO_2))
        );
        ToggleButton toggleButton = dosageTab.findViewById(R.id.botao_aba);
        LinearLayout painelEsquemaDoses = dosageTab.findViewById(R.id.frame_aba);
        painelEsquemaDoses.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> toggleDosagePanel(painelEsquemaDoses, buttonView, isChecked));
        painelEsquemaDoses.setOnClickListener(view -> collapseDosage(toggleButton, view));
    }

    /**
     * Same pattern with the administration title and VCO_3; third section in the container.
     */
    public void addAdministrationTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout administrationTab = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(administrationTab);
        TextView titleView = administrationTab.findViewById(R.id.titu_aba);
        titleView.setText(administration);
        TextView contentView = administrationTab.findViewById(R.id.texto_html);
        contentView.setText(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? Html.fromHtml(getString(R.string.VCO_3), Html.FROM_HTML_MODE_COMPACT)
                        : Html.fromHtml(getString(R.string.VCO_3))
        );
        ToggleButton toggleButton = administrationTab.findViewById(R.id.botao_aba);
        LinearLayout administrationPanel = administrationTab.findViewById(R.id.frame_aba);
        administrationPanel.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> toggleAdministrationPanel(administrationPanel, buttonView, isChecked));
        administrationPanel.setOnClickListener(view -> collapseAdministration(toggleButton, view));
    }

    /**
     * Same pattern with the adverse-effects title and VCO_4; fourth section.
     */
    public void addAdverseEffectsTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout adverseTab = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(adverseTab);
        TextView titleView = adverseTab.findViewById(R.id.titu_aba);
        titleView.setText(adverse);
        TextView contentView = adverseTab.findViewById(R.id.texto_html);
        contentView.setText(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? Html.fromHtml(getString(R.string.VCO_4), Html.FROM_HTML_MODE_COMPACT)
                        : Html.fromHtml(getString(R.string.VCO_4))
        );
        ToggleButton toggleButton = adverseTab.findViewById(R.id.botao_aba);
        LinearLayout painelEfeitosAdversos = adverseTab.findViewById(R.id.frame_aba);
        painelEfeitosAdversos.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> toggleAdversePanel(painelEfeitosAdversos, buttonView, isChecked));
        painelEfeitosAdversos.setOnClickListener(view -> collapseAdverse(toggleButton, view));
    }

    /**
     * Same pattern with the contraindication title and VCO_5; fifth section.
     */
    public void addContraindicationTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout contraindicationTab = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(contraindicationTab);
        TextView titleView = contraindicationTab.findViewById(R.id.titu_aba);
        titleView.setText(contraindic);
        TextView contentView = contraindicationTab.findViewById(R.id.texto_html);
        contentView.setText(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? Html.fromHtml(getString(R.string.VCO_5), Html.FROM_HTML_MODE_COMPACT)
                        : Html.fromHtml(getString(R.string.VCO_5))
        );
        ToggleButton toggleButton = contraindicationTab.findViewById(R.id.botao_aba);
        LinearLayout painelContraindicacoes = contraindicationTab.findViewById(R.id.frame_aba);
        painelContraindicacoes.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> toggleContraindicationPanel(painelContraindicacoes, buttonView, isChecked));
        painelContraindicacoes.setOnClickListener(view -> collapseContraindication(toggleButton, view));
    }

    /**
     * Same pattern with the storage title and VCO_6; last section before the ad.
     */
    public void addStorageTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout storageTab = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(storageTab);
        TextView titleView = storageTab.findViewById(R.id.titu_aba);
        titleView.setText(storage);
        TextView contentView = storageTab.findViewById(R.id.texto_html);
        contentView.setText(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? Html.fromHtml(getString(R.string.VCO_6), Html.FROM_HTML_MODE_COMPACT)
                        : Html.fromHtml(getString(R.string.VCO_6))
        );
        ToggleButton toggleButton = storageTab.findViewById(R.id.botao_aba);
        LinearLayout storagePanel = storageTab.findViewById(R.id.frame_aba);
        storagePanel.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> toggleStoragePanel(storagePanel, buttonView, isChecked));
        storagePanel.setOnClickListener(view -> collapseStorage(toggleButton, view));
    }

    /**
     * Used both by the system back key and by the on-screen back arrow.
     */
    @Override
    public void onBackPressed() {
        finish();
        // Called right after finish so the closing uses these slide animations instead of the
        // default transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, including those inside the add…Tab methods
        // and loadNativeAd.
        setContentView(R.layout.tela_conteudo_html);

        TextView titleView = findViewById(R.id.titulo);
        titleView.setText("Vacina Covid - Fiocruz/Oxford/AstraZeneca");

        TextView sourceView = findViewById(R.id.autor);
        sourceView.setText("Fonte: Minist\u00e9rio da Sa\u00fade;\nSociedade Brasileira de Imuniza\u00e7\u00f5es (SBIm)");

        TextView dateView = findViewById(R.id.data);
        dateView.setText("Jan. 02, 2023");

        TextView summaryView = findViewById(R.id.citacao);
        summaryView.setText(
                "Cada dose de 0,5 mL cont\u00e9m 5 \u00d7 1010 part\u00edculas virais (pv) "
                        + "do vetor adenov\u00edrus recombinante de chimpanz\u00e9, deficiente para replica\u00e7\u00e3o (ChAdOx1), "
                        + "que expressa a glicoprote\u00edna SARS-CoV-2 Spike (S)."
        );

        // Call order fixes display order: each call appends to criar_aba after the previous
        // section.
        addIndicationTab();
        addDosageTab();
        addAdministrationTab();
        addAdverseEffectsTab();
        addContraindicationTab();
        addStorageTab();
        // Ad container is appended last, below all six sections.
        loadNativeAd();

        TextView referenceView = findViewById(R.id.bibliografia);
        referenceView.setText(
                "Bibliografia:\n\n"
                        + "Sociedade Brasileira de Imuniza\u00e7\u00f5es (SBIm). COVID-19: Vacinas em uso no Brasil. "
                        + "2022. Dispon\u00edvel em: <https://sbim.org.br/covid-19>.\n\n"
                        + "Brasil. Minist\u00e9rio da Sa\u00fade. Secretaria de Vigil\u00e2ncia em Sa\u00fade. Departamento de "
                        + "Imuniza\u00e7\u00e3o e Doen\u00e7as Transmiss\u00edveis. Plano Nacional de Operacionaliza\u00e7\u00e3o da "
                        + "Vacina\u00e7\u00e3o contra a Covid-19. 2\u00baed. \u2012 Bras\u00edlia: Minist\u00e9rio da Sa\u00fade, 2022. "
                        + "Dispon\u00edvel em: <https://sbim.org.br/images/files/notas-tecnicas/pno-2a-edicao-isbn-equivalente-14.pdf>.\n\n"
                        + "NOTA T\u00c9CNICA N\u00ba 35/2022-SECOVID/GAB/SECOVID/MS. Atualiza\u00e7\u00f5es sobre doses de refor\u00e7o de vacinas "
                        + "contra a Covid-19 em adolescentes de 12 a 17 anos de idade. 2022.\n\n"
                        + "NOTA T\u00c9CNICA N\u00ba 399/2022-CGPNI/DEIDT/SVS/MS. Recomenda\u00e7\u00e3o da vacina COVID-19 "
                        + "Pfizer-BioNTech para crian\u00e7as de 6 meses a 4 anos de idade (4 anos, 11 meses e 29 dias). 2022.\n"
        );

        ((ImageButton) findViewById(R.id.voltar)).setOnClickListener(this::onBackButtonClick);

        // When no darkMode key has been stored, the light icon is used.
        boolean isDarkMode = getSharedPreferences("MODE", MODE_PRIVATE)
                .getBoolean("darkMode", false);
        // Icon choice is made once here, so a later change of the stored darkMode value shows only
        // when the screen is created again.
        ToggleButton orientationToggle = findViewById(R.id.flip);
        orientationToggle.setBackgroundResource(isDarkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        // The toggle starts unchecked and the screen keeps its default orientation until the first
        // tap; after that, each change locks landscape or portrait.
        orientationToggle.setOnCheckedChangeListener(this::toggleOrientation);
    }
}
