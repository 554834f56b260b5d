/*
 * Builds a reading screen about the clinical breast exam. onCreate sets the fixed header texts,
 * then appends six collapsible sections and a native ad slot to the same container (criar_aba), so
 * the call order in onCreate is the order on screen. Each add*Tab method inflates one shared
 * section layout, sets its title from a field and its body from an HTML string resource, and wires
 * a toggle that expands or collapses the body. The back arrow and the system back action both lead
 * to listaCA with a slide animation. A flip toggle switches between landscape and portrait.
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
 * Beyond its views, the activity's only state is the section titles and the last container lookup;
 * onCreate builds all of it.
 */
public class mulherECM extends AppCompatActivity {
        
    /**
     * Header text for the first section, paired with the HTML resource ECM_1 in
     * addIntroductionTab; the next five titles pair the same way with ECM_2 through ECM_6.
     */
    String introductionTitle = "Introdução";
        
    String staticInspectionTitle = "Inspeção Estática";

    String dynamicInspectionTitle = "Inspeção Dinâmica";

    String palpationTitle = "Palpação";
    
    String papillaryDischargeTitle = "Descarga Papilar";

    String importantFindingsTitle = "Achados Importantes";

    /**
     * Every add*Tab call reassigns this field to the same criar_aba view, and only the method that
     * just set it reads it.
     */
    private LinearLayout tabContainer;

    /**
     * Collapse action for a section. Unchecking the toggle fires its checked-change listener,
     * which hides the frame, so the frame is hidden only through the toggle and the two cannot
     * disagree.
     */
    private static void uncheckStaticInspection(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    /**
     * Every show* helper has this shape: checked gives VISIBLE and unchecked gives GONE, so a
     * collapsed section takes no space in the list.
     */
    private static void showDynamicInspection(LinearLayout linearLayout, CompoundButton buttonView, boolean isChecked) {
        linearLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckDynamicInspection(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    private static void showPalpation(LinearLayout linearLayout, CompoundButton buttonView, boolean isChecked) {
        linearLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckPalpation(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    private static void showPapillaryDischarge(LinearLayout linearLayout, CompoundButton buttonView, boolean isChecked) {
        linearLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckPapillaryDischarge(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    private static void showImportantFindings(LinearLayout linearLayout, CompoundButton buttonView, boolean isChecked) {
        linearLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckImportantFindings(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    /**
     * Sends the on-screen back arrow through onBackPressed, so both exits share the same listaCA
     * navigation and transition.
     */
    private void goBack(View v) { 
        onBackPressed();
    }

    /**
     * Checked forces landscape and unchecked forces portrait; once the toggle has changed, neither
     * value hands rotation back to the sensor.
     */
    private void setLandscapeMode(CompoundButton buttonView, boolean isChecked) {
        setRequestedOrientation( isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
	
    /**
     * The AdLoader calls this once an ad arrives. It applies a white background style and hands
     * the ad to the TemplateView inside the frame that is already attached, so the ad appears in
     * place after the sections.
     */
    private static void populateNativeAd(LinearLayout adFrame, NativeAd adInfo) {
        NativeTemplateStyle adStyles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        
        // my_template must exist in native_ad_m; otherwise findViewById returns null and the next
        // call throws.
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

    private static void showStaticInspection(LinearLayout linearLayout, CompoundButton buttonView, boolean isChecked) {
        linearLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Attaches the ad frame to criar_aba at once, before any ad is loaded, so its position depends
     * on when this runs: after the last tab in onCreate. The request is asynchronous. On success
     * populateNativeAd fills the template; on failure only the template is hidden, and the empty
     * frame stays in the layout.
     */
    public void loadNativeAd() {
        LayoutInflater layoutAd = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE);
        
        // requireNonNull turns a missing inflater service into an immediate NullPointerException.
        // Inflating with a null root drops the root element's layout_* attributes, so the
        // container's default parameters apply when the frame is added.
        final LinearLayout adFrame = (LinearLayout) Objects.requireNonNull(layoutAd).inflate(R.layout.native_ad_m, null);
        ((LinearLayout)findViewById(R.id.criar_aba)).addView(adFrame);
        
        // Initialises the Mobile Ads SDK each time this activity is created, just before the
        // request.
        MobileAds.initialize(this);

        // The ad unit ID comes from the nativeUnit string resource, and both callbacks reach this
        // adFrame through the captured final variable.
        AdLoader nativeAdFrame = new AdLoader.Builder(this, getString(R.string.nativeUnit))
            .forNativeAd(nativeAd -> populateNativeAd(adFrame, nativeAd))
                .withAdListener(new AdListener() {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    // On failure the template is hidden, but adFrame itself stays a child of criar_aba.
    final TemplateView my_template = adFrame.findViewById(R.id.my_template);
    my_template.setVisibility(View.GONE);
    }
    })
            .build();

        // Sends a default request with no extra options; the call returns at once and one of the
        // two callbacks above fires later.
        nativeAdFrame.loadAd(new AdRequest.Builder()
        .build()
        );
    }

    /**
     * Appends the first section. It inflates the shared fragmento_aba_retr layout, adds it to
     * criar_aba, sets the title, fills the body with ECM_1 rendered as HTML, and starts it
     * collapsed. The other add*Tab methods repeat these steps with their own title and ECM string,
     * so a new section needs a title field, an ECM resource and a call in onCreate.
     */
    public void addIntroductionTab() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout customTab = (LinearLayout) Objects.requireNonNull(layoutInflater).inflate(R.layout.fragmento_aba_retr, null);
        // The tab is attached before its views are filled; what sets its place is the order of the
        // add*Tab calls, not the order of steps inside them.
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(customTab);

        TextView tabTitle = customTab.findViewById(R.id.titu_aba);
        tabTitle.setText(introductionTitle);
    
        TextView tabHTML = customTab.findViewById(R.id.texto_html);
        // API 24 (N) and later use the Html.fromHtml overload with flags; older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tabHTML.setText( Html.fromHtml(getString(R.string.ECM_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tabHTML.setText( Html.fromHtml(getString(R.string.ECM_1)));
        }

        ToggleButton tabButton = customTab.findViewById(R.id.botao_aba);
        final LinearLayout tabFrame = customTab.findViewById(R.id.frame_aba);
        // Sections start collapsed whatever the layout declares for frame_aba.
        tabFrame.setVisibility(View.GONE);
        
    // Only the toggle's state change shows or hides the body, so programmatic setChecked calls
    // also do it.
    tabButton.setOnCheckedChangeListener((buttonView, isChecked) -> showIntroduction(tabFrame, buttonView, isChecked));

    // Tapping the open body collapses it. A GONE frame gets no clicks, so this fires only while
    // the section is expanded.
    tabFrame.setOnClickListener(v -> uncheckIntroduction(tabButton, v));
    }

    /**
     * Second section: the same steps as addIntroductionTab, with ECM_2.
     */
    public void addStaticInspectionTab() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout customTab = (LinearLayout) Objects.requireNonNull(layoutInflater).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(customTab);

        TextView tabTitle = customTab.findViewById(R.id.titu_aba);
        tabTitle.setText(staticInspectionTitle);
    
        TextView tabHTML = customTab.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tabHTML.setText( Html.fromHtml(getString(R.string.ECM_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tabHTML.setText( Html.fromHtml(getString(R.string.ECM_2)));
        }

        ToggleButton tabButton = customTab.findViewById(R.id.botao_aba);
        final LinearLayout tabFrame = customTab.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);
        
    tabButton.setOnCheckedChangeListener((buttonView, isChecked) -> showStaticInspection(tabFrame, buttonView, isChecked));

    tabFrame.setOnClickListener(v -> uncheckStaticInspection(tabButton, v));
    }
    
    /**
     * Third section, with ECM_3. Each section has its own toggle and frame, so several sections
     * can be open at once.
     */
    public void addDynamicInspectionTab() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout customTab = (LinearLayout) Objects.requireNonNull(layoutInflater).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(customTab);

        TextView tabTitle = customTab.findViewById(R.id.titu_aba);
        tabTitle.setText(dynamicInspectionTitle);
    
        TextView tabHTML = customTab.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tabHTML.setText( Html.fromHtml(getString(R.string.ECM_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tabHTML.setText( Html.fromHtml(getString(R.string.ECM_3)));
        }

        ToggleButton tabButton = customTab.findViewById(R.id.botao_aba);
        final LinearLayout tabFrame = customTab.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);
        
    tabButton.setOnCheckedChangeListener((buttonView, isChecked) -> showDynamicInspection(tabFrame, buttonView, isChecked));

    tabFrame.setOnClickListener(v -> uncheckDynamicInspection(tabButton, v));
    }
    
    /**
     * Fourth section, with ECM_4.
     */
    public void addPalpationTab() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout customTab = (LinearLayout) Objects.requireNonNull(layoutInflater).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(customTab);

        TextView tabTitle = customTab.findViewById(R.id.titu_aba);
        tabTitle.setText(palpationTitle);
    
        TextView tabHTML = customTab.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tabHTML.setText( Html.fromHtml(getString(R.string.ECM_4), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tabHTML.setText( Html.fromHtml(getString(R.string.ECM_4)));
        }

        ToggleButton tabButton = customTab.findViewById(R.id.botao_aba);
        final LinearLayout tabFrame = customTab.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);
        
    tabButton.setOnCheckedChangeListener((buttonView, isChecked) -> showPalpation(tabFrame, buttonView, isChecked));

    tabFrame.setOnClickListener(v -> uncheckPalpation(tabButton, v));
    }
    
    /**
     * Fifth section, with ECM_5.
     */
    public void addPapillaryDischargeTab() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout customTab = (LinearLayout) Objects.requireNonNull(layoutInflater).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(customTab);

        TextView tabTitle = customTab.findViewById(R.id.titu_aba);
        tabTitle.setText(papillaryDischargeTitle);
    
        TextView tabHTML = customTab.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tabHTML.setText( Html.fromHtml(getString(R.string.ECM_5), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tabHTML.setText( Html.fromHtml(getString(R.string.ECM_5)));
        }

        ToggleButton tabButton = customTab.findViewById(R.id.botao_aba);
        final LinearLayout tabFrame = customTab.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);
        
    tabButton.setOnCheckedChangeListener((buttonView, isChecked) -> showPapillaryDischarge(tabFrame, buttonView, isChecked));

    tabFrame.setOnClickListener(v -> uncheckPapillaryDischarge(tabButton, v));
    }
    
    /**
     * Sixth and last section, with ECM_6. It ends up directly above the ad frame because
     * loadNativeAd runs after it in onCreate.
     */
    public void addImportantFindingsTab() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout customTab = (LinearLayout) Objects.requireNonNull(layoutInflater).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(customTab);

        TextView tabTitle = customTab.findViewById(R.id.titu_aba);
        tabTitle.setText(importantFindingsTitle);
    
        TextView tabHTML = customTab.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tabHTML.setText( Html.fromHtml(getString(R.string.ECM_6), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tabHTML.setText( Html.fromHtml(getString(R.string.ECM_6)));
        }

        ToggleButton tabButton = customTab.findViewById(R.id.botao_aba);
        final LinearLayout tabFrame = customTab.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);
        
    tabButton.setOnCheckedChangeListener((buttonView, isChecked) -> showImportantFindings(tabFrame, buttonView, isChecked));

    tabFrame.setOnClickListener(v -> uncheckImportantFindings(tabButton, v));
    }
   
    /**
     * Does not call super; back always starts listaCA and then finishes this activity here.
     * The transition override must follow startActivity directly to apply to it.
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
        // super.onCreate must run first. setContentView must then come before every findViewById
        // below, or those calls return null.
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.tela_conteudo_html);

        // Textos
        TextView headerTitle = findViewById(R.id.titulo);
        headerTitle.setText("Exame Cl\u00ednico das Mamas");

        TextView author = findViewById(R.id.autor);
        author.setText("Fonte:Minist\u00e9rio da Sa\u00fade");

        TextView revdate = findViewById(R.id.data);
        revdate.setText("Dez. 06, 2020");

        TextView opening = findViewById(R.id.citacao);
        opening.setText("O Exame Cl\u00ednico das Mamas (ECM) \u00e9 de extrema import\u00e2ncia para a investiga\u00e7\u00e3o e rastreio do CA de Mama, deve incluir a inspe\u00e7\u00e3o est\u00e1tica, inspe\u00e7\u00e3o din\u00e2mica, palpa\u00e7\u00e3o das mamas e das cadeias ganglionares axilares e supraclaviculares, prezando sempre pelo conforto e privacidade da mulher no decorrer da consulta.");
    
        // These six calls fix the top-to-bottom order of sections in criar_aba; reorder them to
        // reorder the screen.
        addIntroductionTab();
    
        addStaticInspectionTab();
    
        addDynamicInspectionTab();
    
        addPalpationTab();
    
        addPapillaryDischargeTab();
    
        addImportantFindingsTab();

    // Runs after the last tab, so the ad frame sits below all sections.
    loadNativeAd();
        
        TextView cited = findViewById(R.id.bibliografia);
        cited.setText("Bibliografia:\n\nBRASIL. MINIST\u00c9RIO DA SA\u00daDE. Cadernos da Aten\u00e7\u00e3o B\u00e1sica: Controle dos c\u00e2nceres do colo do \u00fatero e da mama. 2\u00baed. Bras\u00edlia: Editora MS. 2013.\n\nGARCIA, R.A. et al. Protocolo de enfermagem na aten\u00e7\u00e3o prim\u00e1ria \u00e0 sa\u00fade, m\u00f3dulo 1: sa\u00fade da mulher. S\u00e3o Paulo: COREN-SP, 2019.\n\nINCA. Diretrizes para a detec\u00e7\u00e3o precoce do c\u00e2ncer de mama no Brasil. Rio de Janeiro: INCA, 2015.");

    ImageButton back = findViewById(R.id.voltar);
    
    back.setOnClickListener(this::goBack);

    // A missing darkMode key reads as false and picks the light icon.
    SharedPreferences sharedPref = getSharedPreferences("MODE", MODE_PRIVATE);
    boolean isDarkMode = sharedPref.getBoolean("darkMode", false);
    
    // Dark mode only changes this toggle's background image; its checked state still comes from
    // the layout.
    ToggleButton landscap = findViewById(R.id.flip);
    if (isDarkMode){
        landscap.setBackgroundResource(R.drawable.vetor_flip_dark);
    } else {
        landscap.setBackgroundResource(R.drawable.vetor_flip);
    }
    
    // The listener fires only on later state changes, so opening the screen does not by itself
    // change the orientation.
    landscap.setOnCheckedChangeListener(this::setLandscapeMode);
    }
}
