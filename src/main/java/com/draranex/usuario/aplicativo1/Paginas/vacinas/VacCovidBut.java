/*
 * Builds a vaccine information page on the same shared layout as the other content pages: header
 * texts, six collapsible sections with rich-text bodies from string resources, a native ad slot, a
 * bibliography, a back button and an orientation toggle. onCreate appends the sections and then
 * the ad slot to the container criar_aba, so they appear in call order. Each section's frame
 * starts hidden; its ToggleButton shows or hides it, and tapping the open frame unchecks the
 * toggle, which hides it again through the same listener. Back finishes this activity with a slide
 * transition.
 */
package com.draranex.usuario.aplicativo1.Paginas.vacinas;

import android.app.Service;
import android.content.Context;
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

import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdLoader;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;

import static android.text.Html.FROM_HTML_MODE_COMPACT;

public class VacCovidBut extends AppCompatActivity {

    /**
     * Header texts for the six sections; each add...Tab method reads exactly one.
     */
    String indicationTitle = "Indicação";
    String dosesTitle = "Esquema de Doses";
    String administrationTitle = "Administração";
    String adverseEffectsTitle = "Efeitos Adversos";
    String contraindicationTitle = "Contra Indicação";
    String conservationTitle = "Conservação";
    /**
     * Reassigned by every add...Tab method with the same lookup; loadAd declares a local of the
     * same name instead, which refers to the same container without touching this field.
     */
    private LinearLayout tabContainer;

    /**
     * Flip toggle listener: checked requests landscape, unchecked portrait; the button parameter
     * only fits the listener signature.
     */
    private void setLandscape(CompoundButton button, boolean checked) {
        if(checked) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Shows the indication frame when checked; GONE when unchecked, so a collapsed section takes
     * no space.
     */
    private static void toggleIndicationFrame(LinearLayout frame, CompoundButton button, boolean checked) {
        if(checked){
            frame.setVisibility(View.VISIBLE);
        }else{
            frame.setVisibility(View.GONE);
        }
    }

    /**
     * Unchecking the toggle fires its listener, which hides the frame, so a tap on open content
     * collapses the section.
     */
    private static void collapseIndicationFrame(ToggleButton button, View clicked) {
        button.setChecked(false);
    }

    /**
     * Same show and hide rule, applied to the doses section.
     */
    private static void toggleDosesFrame(LinearLayout frame, CompoundButton button, boolean checked) {
        if(checked){
            frame.setVisibility(View.VISIBLE);
        }else{
            frame.setVisibility(View.GONE);
        }
    }

    /**
     * Collapses the doses section through its toggle listener.
     */
    private static void collapseDosesFrame(ToggleButton button, View clicked) {
        button.setChecked(false);
    }

    /**
     * Same show and hide rule, applied to the administration section.
     */
    private static void toggleAdministrationFrame(LinearLayout frame, CompoundButton button, boolean checked) {
        if(checked){
            frame.setVisibility(View.VISIBLE);
        }else{
            frame.setVisibility(View.GONE);
        }
    }

    /**
     * Collapses the administration section through its toggle listener.
     */
    private static void collapseAdministrationFrame(ToggleButton button, View clicked) {
        button.setChecked(false);
    }

    /**
     * Same show and hide rule, applied to the adverse effects section.
     */
    private static void toggleAdverseEffectsFrame(LinearLayout frame, CompoundButton button, boolean checked) {
        if(checked){
            frame.setVisibility(View.VISIBLE);
        }else{
            frame.setVisibility(View.GONE);
        }
    }

    /**
     * Collapses the adverse effects section through its toggle listener.
     */
    private static void collapseAdverseEffectsFrame(ToggleButton button, View clicked) {
        button.setChecked(false);
    }

    /**
     * Same show and hide rule, applied to the contraindication section.
     */
    private static void toggleContraindicationFrame(LinearLayout frame, CompoundButton button, boolean checked) {
        if(checked){
            frame.setVisibility(View.VISIBLE);
        }else{
            frame.setVisibility(View.GONE);
        }
    }

    /**
     * Collapses the contraindication section through its toggle listener.
     */
    private static void collapseContraindicationFrame(ToggleButton button, View clicked) {
        button.setChecked(false);
    }

    /**
     * Same show and hide rule, applied to the conservation section.
     */
    private static void toggleConservationFrame(LinearLayout frame, CompoundButton button, boolean checked) {
        if(checked){
            frame.setVisibility(View.VISIBLE);
        }else{
            frame.setVisibility(View.GONE);
        }
    }

    /**
     * Collapses the conservation section through its toggle listener.
     */
    private static void collapseConservationFrame(ToggleButton button, View clicked) {
        button.setChecked(false);
    }

    /**
     * Ad loader callback: styles the TemplateView in the ad slot with a white main background,
     * then hands it the loaded ad to render.
     */
    private static void bindNativeAd(LinearLayout adView, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = adView.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Routes the on-screen back button through onBackPressed so it behaves the same as the system
     * back key.
     */
    private void goBack(View v) {
        onBackPressed();
    }

    /**
     * Inflates and places the ad slot first, then requests an ad, so the slot's position after the
     * sections is fixed before any result comes back.
     */
    public void loadAd(){
        LayoutInflater layoutInflaterAndroid = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        LinearLayout adLayout = (LinearLayout) Objects.requireNonNull(layoutInflaterAndroid).inflate(R.layout.native_ad_m, null);
        // This local shadows the field; both name the same container, so placement is unaffected.
        LinearLayout tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(adLayout);

        // Runs on every creation of this page, right before the loader is built.
        MobileAds.initialize(this);

        // The ad unit id comes from the string resource nativeUnit; successful results go to
        // bindNativeAd with this page's slot.
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> bindNativeAd(adLayout, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // On failure only the template is hidden; the empty slot layout stays in
                        // the container.
                        TemplateView native_template = adLayout.findViewById(R.id.my_template);
                        native_template.setVisibility(View.GONE);
                    }
                })
                .build();
        // Sends a request with default settings. The ad is bound in forNativeAd when a result
        // arrives.
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Appends the first section; like every section it uses the shared text template, so views are
     * found inside this tab's own inflated root.
     */
    public void addIndicationTab(){
        LayoutInflater layoutInflaterAndroid = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        // A null parent drops the template root's layout attributes; addView then applies the
        // container's default params. requireNonNull fails at once if the inflater service is
        // null.
        LinearLayout indicationTab = (LinearLayout) Objects.requireNonNull(layoutInflaterAndroid).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(indicationTab);

        TextView indicationTitleText = indicationTab.findViewById(R.id.titu_aba);
        indicationTitleText.setText(indicationTitle);

        TextView indicationText = indicationTab.findViewById(R.id.texto_html);
        // From API 24 the flags overload is used, and COMPACT mode separates block elements with
        // single line breaks; older versions use the one-argument form.
        indicationText.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.VCC_1), FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.VCC_1)));

        ToggleButton toggleIndication = indicationTab.findViewById(R.id.botao_aba);
        LinearLayout indicationTabFrame = indicationTab.findViewById(R.id.frame_aba);
        // Hidden from the start so the section opens only when its toggle becomes checked.
        indicationTabFrame.setVisibility(View.GONE);

        // The lambda captures this tab's frame, so each toggle controls only its own section
        // although every template reuses the same ids.
        toggleIndication.setOnCheckedChangeListener((button, checked) -> toggleIndicationFrame(indicationTabFrame, button, checked));

        indicationTabFrame.setOnClickListener(clicked -> collapseIndicationFrame(toggleIndication, clicked));
    }

    /**
     * Second section, built the same way with its own title and string resource.
     */
    public void addDosesTab(){
        LayoutInflater layoutInflaterAndroid = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        LinearLayout dosesTab = (LinearLayout) Objects.requireNonNull(layoutInflaterAndroid).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(dosesTab);

        TextView dosesTitleText = dosesTab.findViewById(R.id.titu_aba);
        dosesTitleText.setText(dosesTitle);

        TextView dosesText = dosesTab.findViewById(R.id.texto_html);
        dosesText.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.VCC_2), FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.VCC_2)));

        ToggleButton toggleDoses = dosesTab.findViewById(R.id.botao_aba);
        LinearLayout dosesTabFrame = dosesTab.findViewById(R.id.frame_aba);
        dosesTabFrame.setVisibility(View.GONE);

        toggleDoses.setOnCheckedChangeListener((button, checked) -> toggleDosesFrame(dosesTabFrame, button, checked));

        dosesTabFrame.setOnClickListener(clicked -> collapseDosesFrame(toggleDoses, clicked));
    }

    /**
     * Third section, same pattern with its own title and string resource.
     */
    public void addAdministrationTab(){
        LayoutInflater layoutInflaterAndroid = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        LinearLayout administrationTab = (LinearLayout) Objects.requireNonNull(layoutInflaterAndroid).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(administrationTab);

        TextView administrationTitleText = administrationTab.findViewById(R.id.titu_aba);
        administrationTitleText.setText(administrationTitle);

        TextView administrationText = administrationTab.findViewById(R.id.texto_html);
        administrationText.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.VCC_3), FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.VCC_3)));

        ToggleButton toggleAdministration = administrationTab.findViewById(R.id.botao_aba);
        LinearLayout administrationTabFrame = administrationTab.findViewById(R.id.frame_aba);
        administrationTabFrame.setVisibility(View.GONE);

        toggleAdministration.setOnCheckedChangeListener((button, checked) -> toggleAdministrationFrame(administrationTabFrame, button, checked));

        administrationTabFrame.setOnClickListener(clicked -> collapseAdministrationFrame(toggleAdministration, clicked));
    }

    /**
     * Fourth section, same pattern with its own title and string resource.
     */
    public void addAdverseEffectsTab(){
        LayoutInflater layoutInflaterAndroid = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        LinearLayout adverseEffectsTab = (LinearLayout) Objects.requireNonNull(layoutInflaterAndroid).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(adverseEffectsTab);

        TextView adverseEffectsTitleText = adverseEffectsTab.findViewById(R.id.titu_aba);
        adverseEffectsTitleText.setText(adverseEffectsTitle);

        TextView adverseEffectsText = adverseEffectsTab.findViewById(R.id.texto_html);
        adverseEffectsText.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.VCC_4), FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.VCC_4)));

        ToggleButton toggleAdverseEffects = adverseEffectsTab.findViewById(R.id.botao_aba);
        LinearLayout adverseEffectsTabFrame = adverseEffectsTab.findViewById(R.id.frame_aba);
        adverseEffectsTabFrame.setVisibility(View.GONE);

        toggleAdverseEffects.setOnCheckedChangeListener((button, checked) -> toggleAdverseEffectsFrame(adverseEffectsTabFrame, button, checked));

        adverseEffectsTabFrame.setOnClickListener(clicked -> collapseAdverseEffectsFrame(toggleAdverseEffects, clicked));
    }

    /**
     * Fifth section, same pattern with its own title and string resource.
     */
    public void addContraindicationTab(){
        LayoutInflater layoutInflaterAndroid = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        LinearLayout contraindicationTab = (LinearLayout) Objects.requireNonNull(layoutInflaterAndroid).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(contraindicationTab);

        TextView contraindicationTitleText = contraindicationTab.findViewById(R.id.titu_aba);
        contraindicationTitleText.setText(contraindicationTitle);

        TextView contraindicationText = contraindicationTab.findViewById(R.id.texto_html);
        contraindicationText.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.VCC_5), FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.VCC_5)));

        ToggleButton toggleContraindication = contraindicationTab.findViewById(R.id.botao_aba);
        LinearLayout contraindicationTabFrame = contraindicationTab.findViewById(R.id.frame_aba);
        contraindicationTabFrame.setVisibility(View.GONE);

        toggleContraindication.setOnCheckedChangeListener((button, checked) -> toggleContraindicationFrame(contraindicationTabFrame, button, checked));

        contraindicationTabFrame.setOnClickListener(clicked -> collapseContraindicationFrame(toggleContraindication, clicked));
    }

    /**
     * Sixth and last section, so it sits directly above the ad slot.
     */
    public void addConservationTab(){
        LayoutInflater layoutInflaterAndroid = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        LinearLayout conservationTab = (LinearLayout) Objects.requireNonNull(layoutInflaterAndroid).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(conservationTab);

        TextView conservationTitleText = conservationTab.findViewById(R.id.titu_aba);
        conservationTitleText.setText(conservationTitle);

        TextView conservationText = conservationTab.findViewById(R.id.texto_html);
        conservationText.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.VCC_6), FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.VCC_6)));

        ToggleButton toggleConservation = conservationTab.findViewById(R.id.botao_aba);
        LinearLayout conservationTabFrame = conservationTab.findViewById(R.id.frame_aba);
        conservationTabFrame.setVisibility(View.GONE);

        toggleConservation.setOnCheckedChangeListener((button, checked) -> toggleConservationFrame(conservationTabFrame, button, checked));

        conservationTabFrame.setOnClickListener(clicked -> collapseConservationFrame(toggleConservation, clicked));
    }

    /**
     * super is not called; finish closes this page and returns to the activity beneath it in the
     * task.
     */
    @Override
    public void onBackPressed() {
        finish();
        // Called right after finish so the slide animations replace the default exit transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before any findViewById, and before the add methods, which look
        // up the container in this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);

        TextView cabecalho = findViewById(R.id.titulo);
        cabecalho.setText("Vacina Covid - Coronavac");

        TextView autor = findViewById(R.id.autor);
        // Header texts are fixed literals set in code, not string resources.
        autor.setText("Fonte: Ministério da Saúde;\nSociedade Brasileira de Imunizações (SBIm)");

        TextView data = findViewById(R.id.data);
        data.setText("Jan. 02, 2023");

        TextView citação = findViewById(R.id.citacao);
        citação.setText("Trata-se de uma vacina de vírus inteiro inativado, portanto não é capaz de causar a doença.   Cada dose de 0,5 mL de suspensão injetável contém 600 SU do antígeno do vírus inativado SARS-CoV-2.");

        // Sections are appended in this order, top to bottom.
        addIndicationTab();
        addDosesTab();
        addAdministrationTab();
        addAdverseEffectsTab();
        addContraindicationTab();
        addConservationTab();

        // The ad slot is appended after all six sections, so it appears below them.
        loadAd();

        TextView fonte = findViewById(R.id.bibliografia);
        // The bibliography is its own view in the layout, so setting it after loadAd does not
        // change where it appears.
        fonte.setText("Bibliografia:\n\nSociedade Brasileira de Imunizações (SBIm). COVID-19: Vacinas em uso no Brasil. 2022. Disponível em: <https://sbim.org.br/covid-19>.\n\nBrasil. Ministério da Saúde. Secretaria de Vigilância em Saúde. Departamento de Imunização e Doenças Transmissíveis. Plano Nacional de Operacionalização da Vacinação contra a Covid-19. 2ºed. \u2012 Brasília: Ministério da Saúde, 2022. Disponível em: <https://sbim.org.br/images/files/notas-tecnicas/pno-2a-edicao-isbn-equivalente-14.pdf>.\n\nNOTA TÉCNICA Nº 35/2022-SECOVID/GAB/SECOVID/MS. Atualizações sobre doses de reforço de vacinas contra a Covid-19 em adolescentes de 12 a 17 anos de idade. 2022.\n\nNOTA TÉCNICA Nº 399/2022-CGPNI/DEIDT/SVS/MS. Recomendação da vacina COVID-19 Pfizer-BioNTech para crianças de 6 meses a 4 anos de idade (4 anos, 11 meses e 29 dias). 2022.\n");

        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(this::goBack);

        // Reads the boolean darkMode from the private preferences file MODE, false when absent; it
        // only selects the flip button's icon.
        SharedPreferences modo = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        boolean modoNoturno = modo.getBoolean("darkMode", false);

        ToggleButton rotate = findViewById(R.id.flip);

        if (modoNoturno) {
            rotate.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            rotate.setBackgroundResource(R.drawable.vetor_flip);
        }

        // Setting the listener does not fire it, so orientation changes only when the user toggles
        // the button.
        rotate.setOnCheckedChangeListener(this::setLandscape);
    }
}
