/*
 * Builds a reading screen about breast cancer. onCreate fills the fixed header texts, then appends
 * five collapsible sections and a native ad slot to the criar_aba container, in the order of its
 * calls. Each add*Tab method inflates one shared section layout, sets a title from a field and an
 * HTML body from a CAM string resource, and links a toggle to the body's visibility. The back
 * arrow and the system back action both go to listaCA with a slide animation. A flip toggle locks
 * the screen to landscape or portrait.
 */
package com.draranex.usuario.aplicativo1.Mulher.Cancer;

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

import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

import com.google.android.gms.ads.LoadAdError;

/**
 * Beyond its views, the only state is the section titles and the container reference; onCreate
 * builds everything.
 */
public class mulherMama extends AppCompatActivity {
        
    /**
     * Header of the first section, shown with CAM_1; the following four titles pair in order with
     * CAM_2 to CAM_5.
     */
    String introductionTitle = "Introdução";
        
    String evolutionTitle = "Evolução";

    String riskFactorsTitle = "Fatores de Risco";

    String clinicalManifestationsTitle = "Manifestações Clínicas";

    String screeningTitle = "Rastreamento";

    /**
     * Every add*Tab call reassigns this field to the same criar_aba view before appending to it.
     */
    private LinearLayout tabContainer;

    /**
     * Checked gives VISIBLE and unchecked gives GONE; GONE removes the collapsed body from the
     * layout rather than leaving a blank gap.
     */
    private static void showClinicalManifestations(LinearLayout linearLayout, CompoundButton buttonView, boolean isChecked) {
        linearLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Unchecking fires the toggle's listener, which hides the frame, so collapse always goes
     * through the toggle state.
     */
    private static void uncheckClinicalManifestations(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    private static void showScreening(LinearLayout linearLayout, CompoundButton buttonView, boolean isChecked) {
        linearLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckScreening(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    /**
     * Links the on-screen back arrow to onBackPressed, so it navigates exactly as the system back
     * action does.
     */
    private void goBack(View v) { 
        onBackPressed();
    }

    /**
     * Checked locks landscape and unchecked locks portrait; after the first change, orientation no
     * longer follows the sensor.
     */
    private void setLandscapeMode(CompoundButton buttonView, boolean isChecked) {
        setRequestedOrientation( isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
	
    /**
     * Success callback of the AdLoader: it sets a white background style on the template and gives
     * it the loaded ad inside the frame that is already on screen.
     */
    private static void populateNativeAd(LinearLayout adFrame, NativeAd adInfo) {
        NativeTemplateStyle adStyles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        
        TemplateView adTemplate = adFrame.findViewById(R.id.my_template);
        adTemplate.setStyles(adStyles);
        adTemplate.setNativeAd(adInfo);
    }
    
    private static void showIntroduction(LinearLayout linearLayout, CompoundButton buttonView, boolean isChecked) {
        linearLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckIntroduction(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    private static void showEvolution(LinearLayout linearLayout, CompoundButton buttonView, boolean isChecked) {
        linearLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckEvolution(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    private static void showRiskFactors(LinearLayout linearLayout, CompoundButton buttonView, boolean isChecked) {
        linearLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckRiskFactors(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    /**
     * Attaches an empty ad frame to criar_aba first, then requests an ad asynchronously. On
     * success populateNativeAd fills the frame; on failure only the template is hidden, so the
     * placement never shifts the sections above it.
     */
    public void loadNativeAd() {
        LayoutInflater layoutAd = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE);
        
        // A null inflater service throws here immediately; the null root means the container's
        // default layout parameters apply to the frame.
        final LinearLayout adFrame = (LinearLayout) Objects.requireNonNull(layoutAd).inflate(R.layout.native_ad_m, null);
        ((LinearLayout)findViewById(R.id.criar_aba)).addView(adFrame);
        
        // Initialises the Mobile Ads SDK on each creation of this activity, just before the
        // request.
        MobileAds.initialize(this);

        AdLoader nativeAdFrame = new AdLoader.Builder(this, getString(R.string.nativeUnit))
            .forNativeAd(nativeAd -> populateNativeAd(adFrame, nativeAd))
                .withAdListener(new AdListener() {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    // The template is hidden on failure, while the empty adFrame stays in criar_aba.
    final TemplateView my_template = adFrame.findViewById(R.id.my_template);
    my_template.setVisibility(View.GONE);
    }
    })
            .build();

        // Default request; loadAd returns at once and one callback fires later.
        nativeAdFrame.loadAd(new AdRequest.Builder()
        .build()
        );
    }

    /**
     * Appends the first section. It inflates fragmento_aba_retr, adds it to criar_aba, sets the
     * title, renders CAM_1 as HTML into the body, and leaves the body collapsed. The other four
     * add*Tab methods repeat these steps with their own title and string resource.
     */
    public void addIntroductionTab() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout customTab = (LinearLayout) Objects.requireNonNull(layoutInflater).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(customTab);

        TextView tabTitle = customTab.findViewById(R.id.titu_aba);
        tabTitle.setText(introductionTitle);
    
        TextView tabHTML = customTab.findViewById(R.id.texto_html);
        // Devices on API 24 (N) and later use the flags overload; older ones fall back to the
        // one-argument Html.fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tabHTML.setText( Html.fromHtml(getString(R.string.CAM_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tabHTML.setText( Html.fromHtml(getString(R.string.CAM_1)));
        }

        ToggleButton tabButton = customTab.findViewById(R.id.botao_aba);
        final LinearLayout tabFrame = customTab.findViewById(R.id.frame_aba);
        // Forced to GONE whatever the layout declares, so every section opens collapsed.
        tabFrame.setVisibility(View.GONE);
        
    // Any change of the toggle's checked state, from a tap or from setChecked, updates the body.
    tabButton.setOnCheckedChangeListener((buttonView, isChecked) -> showIntroduction(tabFrame, buttonView, isChecked));

    // A click can reach only an expanded body, since a GONE view receives no clicks; it collapses
    // the section through the toggle.
    tabFrame.setOnClickListener(v -> uncheckIntroduction(tabButton, v));
    }

    /**
     * Second section, with CAM_2; its toggle works independently of the other sections.
     */
    public void addEvolutionTab() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout customTab = (LinearLayout) Objects.requireNonNull(layoutInflater).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(customTab);

        TextView tabTitle = customTab.findViewById(R.id.titu_aba);
        tabTitle.setText(evolutionTitle);
    
        TextView tabHTML = customTab.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tabHTML.setText( Html.fromHtml(getString(R.string.CAM_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tabHTML.setText( Html.fromHtml(getString(R.string.CAM_2)));
        }

        ToggleButton tabButton = customTab.findViewById(R.id.botao_aba);
        final LinearLayout tabFrame = customTab.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);
        
    tabButton.setOnCheckedChangeListener((buttonView, isChecked) -> showEvolution(tabFrame, buttonView, isChecked));

    tabFrame.setOnClickListener(v -> uncheckEvolution(tabButton, v));
    }

    /**
     * Third section, with CAM_3.
     */
    public void addRiskFactorsTab() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout customTab = (LinearLayout) Objects.requireNonNull(layoutInflater).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(customTab);

        TextView tabTitle = customTab.findViewById(R.id.titu_aba);
        tabTitle.setText(riskFactorsTitle);
    
        TextView tabHTML = customTab.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tabHTML.setText( Html.fromHtml(getString(R.string.CAM_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tabHTML.setText( Html.fromHtml(getString(R.string.CAM_3)));
        }

        ToggleButton tabButton = customTab.findViewById(R.id.botao_aba);
        final LinearLayout tabFrame = customTab.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);
        
    tabButton.setOnCheckedChangeListener((buttonView, isChecked) -> showRiskFactors(tabFrame, buttonView, isChecked));

    tabFrame.setOnClickListener(v -> uncheckRiskFactors(tabButton, v));
    }

    /**
     * Fourth section, with CAM_4.
     */
    public void addClinicalManifestationsTab() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout customTab = (LinearLayout) Objects.requireNonNull(layoutInflater).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(customTab);

        TextView tabTitle = customTab.findViewById(R.id.titu_aba);
        tabTitle.setText(clinicalManifestationsTitle);
    
        TextView tabHTML = customTab.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tabHTML.setText( Html.fromHtml(getString(R.string.CAM_4), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tabHTML.setText( Html.fromHtml(getString(R.string.CAM_4)));
        }

        ToggleButton tabButton = customTab.findViewById(R.id.botao_aba);
        final LinearLayout tabFrame = customTab.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);
        
    tabButton.setOnCheckedChangeListener((buttonView, isChecked) -> showClinicalManifestations(tabFrame, buttonView, isChecked));

    tabFrame.setOnClickListener(v -> uncheckClinicalManifestations(tabButton, v));
    }

    /**
     * Last section, with CAM_5. It sits directly above the ad frame because loadNativeAd is called
     * after it.
     */
    public void addScreeningTab() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout customTab = (LinearLayout) Objects.requireNonNull(layoutInflater).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(customTab);

        TextView tabTitle = customTab.findViewById(R.id.titu_aba);
        tabTitle.setText(screeningTitle);
    
        TextView tabHTML = customTab.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tabHTML.setText( Html.fromHtml(getString(R.string.CAM_5), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tabHTML.setText( Html.fromHtml(getString(R.string.CAM_5)));
        }

        ToggleButton tabButton = customTab.findViewById(R.id.botao_aba);
        final LinearLayout tabFrame = customTab.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);
        
    tabButton.setOnCheckedChangeListener((buttonView, isChecked) -> showScreening(tabFrame, buttonView, isChecked));

    tabFrame.setOnClickListener(v -> uncheckScreening(tabButton, v));
    }
   
    /**
     * Skips super; back always starts listaCA and then finishes this activity here.
     * overridePendingTransition has to follow startActivity to affect that transition.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, listaCA.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first. setContentView must precede the findViewById calls, which
        // would return null before it.
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.tela_conteudo_html);

        // Textos
        TextView headerTitle = findViewById(R.id.titulo);
        headerTitle.setText("C\u00e2ncer de Mama");
        
        TextView author = findViewById(R.id.autor);
        author.setText("Fonte:Minist\u00e9rio da Sa\u00fade");

        TextView revdate = findViewById(R.id.data);
        revdate.setText("Dez. 06, 2020");

        TextView opening = findViewById(R.id.citacao);
        opening.setText("O c\u00e2ncer de mama \u00e9 o mais incidente em mulheres, representando 23% do total de casos de c\u00e2ncer no mundo. \u00c9 a quinta causa de morte por c\u00e2ncer em geral e a causa mais frequente de morte por c\u00e2ncer em mulheres.");
    
        // The five add calls fix the section order inside criar_aba.
        addIntroductionTab();
    
        addEvolutionTab();
    
        addRiskFactorsTab();
    
        addClinicalManifestationsTab();
    
        addScreeningTab();

        // Called after the last section, so the ad appears below all of them.
        loadNativeAd();
        
        TextView cited = findViewById(R.id.bibliografia);
        cited.setText("Bibliografia:\n\nBRASIL. MINIST\u00c9RIO DA SA\u00daDE. Cadernos da Aten\u00e7\u00e3o B\u00e1sica: Controle dos c\u00e2nceres do colo do \u00fatero e da mama. 2\u00baed. Bras\u00edlia: Editora MS. 2013.\n\nGARCIA, R.A. et al. Protocolo de enfermagem na aten\u00e7\u00e3o prim\u00e1ria \u00e0 sa\u00fade, m\u00f3dulo 1: sa\u00fade da mulher. S\u00e3o Paulo: COREN-SP, 2019.\n\nINCA. Diretrizes para a detec\u00e7\u00e3o precoce do c\u00e2ncer de mama no Brasil. Rio de Janeiro: INCA, 2015.");

        ImageButton back = findViewById(R.id.voltar);
    
        back.setOnClickListener(this::goBack);

        // An absent darkMode key yields false, selecting the light flip icon.
        SharedPreferences sharedPref = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean isDarkMode = sharedPref.getBoolean("darkMode", false);
    
        // Dark mode only picks the toggle's background image.
        ToggleButton landscap = findViewById(R.id.flip);
        if (isDarkMode){
            landscap.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
        landscap.setBackgroundResource(R.drawable.vetor_flip);
        }
    
        // Only later toggle changes fire this, so opening the screen keeps the default
        // orientation.
        landscap.setOnCheckedChangeListener(this::setLandscapeMode);
    }
}
