/*
 * Builds a reading screen about a normal cervical cytology result. onCreate first sets fixed
 * header texts, then appends six collapsible sections to the criar_aba container, and then appends
 * a native ad card. Each section is inflated from the same layout, titled from one of the title
 * fields and filled from an HTML string resource. A section's toggle shows or hides its body, and
 * tapping the body unchecks the toggle, which hides it again through the same listener. Both the
 * on-screen back arrow and the system back start listaCA and finish this screen, and a flip toggle
 * switches between landscape and portrait.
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
 * Apart from the title strings, the only shared state is tabContainer; every section and the ad
 * are appended to the same container found by id.
 */
public class mulherResultN extends AppCompatActivity {

    /**
     * Header texts for the six sections, read once each by the addSection method of the same
     * topic.
     */
    String titleNormal = "Resultado Normal";
    String titleBenign = "Alterações Benignas";
    String titleRepair = "Reparação";
    String titleAtrophy = "Atrofia com Inflamação";
    String titleMicrobio = "Achados Microbiológicos";
    String titleRadiation = "Radiação";

    /**
     * Re-fetched by every addSection method before adding, so it stays null until the first
     * section is built; nothing else reads it.
     */
    private LinearLayout tabContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById call below, otherwise those lookups find no views.
        setContentView(R.layout.tela_conteudo_html);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Exame Citopatológico com Resultado Normal");

        TextView autor = findViewById(R.id.autor);
        autor.setText("Fonte:Ministério da Saúde");

        TextView data = findViewById(R.id.data);
        data.setText("Dez. 06, 2020");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("É atribuição do profissional da Saúde que atua na Atenção Básica orientar as mulheres com resultado de exame " +
                "citopatológico normal a seguir a rotina de rastreamento. Serão transcritas a seguir as recomendações preconizadas pelas " +
                "Diretrizes Brasileiras para o Rastreamento do Câncer do Colo do Útero diante desse diagnóstico citopatológico.");

        // Each call appends to the end of criar_aba, so this order is the on-screen order, and the
        // ad added by loadNativeAd lands below the Radiation section.
        addSectionNormal();
        addSectionBenign();
        addSectionRepair();
        addSectionAtrophy();
        addSectionMicrobio();
        addSectionRadiation();
        loadNativeAd();

        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n\n" +
                "BRASIL. MINISTÉRIO DA SAÚDE. Cadernos da Atenção Básica: " +
                "Controle dos cânceres do colo do útero e da mama. 2ºed. Brasília: Editora MS. 2013.\n\n" +
                "GARCIA, R.A. et al. Protocolo de enfermagem na atenção primária à saúde, módulo 1: saúde da mulher. São Paulo: COREN-SP, 2019.");

        ImageButton btnBack = findViewById(R.id.voltar);
        btnBack.setOnClickListener(this::goBack);

        // Reads darkMode from the private "MODE" preferences; a missing key yields false and the
        // light flip icon. The flag only picks the icon here.
        SharedPreferences ld = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        boolean darkMode = ld.getBoolean("darkMode", false);
        ToggleButton rotacionar = findViewById(R.id.flip);
        rotacionar.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        rotacionar.setOnCheckedChangeListener(this::toggleLandscape);

    }

    /**
     * Starts a fresh listaCA and finishes this screen instead of popping the back stack, so back
     * always lands on listaCA whatever screen opened this one. The slide animation is applied
     * right after startActivity.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, listaCA.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    /**
     * Adapts the click-listener signature so the on-screen arrow behaves exactly like the system
     * back.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Checked requests landscape and unchecked requests portrait; buttonView is not used.
     */
    private void toggleLandscape(CompoundButton buttonView, boolean isChecked) {
        setRequestedOrientation(isChecked?ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * The ad layout is added to the container before the request is sent, so its space is in place
     * while loading; MobileAds.initialize runs again each time this method is called.
     */
    public void loadNativeAd(){

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout adLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_m, null);
        ((LinearLayout) findViewById(R.id.criar_aba)).addView(adLayout);

        MobileAds.initialize(this);

        // The ad unit id comes from the nativeUnit string resource.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        // On a successful load the ad is handed to bindNativeAd together with the layout inflated
        // above.
        builder.forNativeAd(nativeAd -> mulherResultN.bindNativeAd(adLayout, nativeAd))
                .withAdListener(new AdListener() {
                    // On failure only the template inside adLayout is set to GONE so it takes no
                    // space; adLayout itself stays in the container.
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError)
                    {
                        TemplateView template = adLayout.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Applies a white-background template style before attaching the ad to the template found in
     * adLayout.
     */
    private static void bindNativeAd(LinearLayout adLayout, NativeAd nativeAd) {
        // Template style with a white background
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                .build();

        TemplateView template = adLayout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Every addSection method follows this pattern: inflate a section, append it, set its title
     * and HTML body, start collapsed, then wire toggle and body taps.
     */
    public void addSectionNormal() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops the root's layout_ attributes from the XML, so the
        // container's default layout parameters apply when it is added.
        LinearLayout tab = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tab);

        TextView sec_name = tab.findViewById(R.id.titu_aba);
        sec_name.setText(titleNormal);

        TextView htmlTab = tab.findViewById(R.id.texto_html);
        // The two-argument Html.fromHtml exists from API 24 (N); older devices use the
        // one-argument form. Compact mode separates block elements with single line breaks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlTab.setText(Html.fromHtml(getString(R.string.ECN_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            htmlTab.setText(Html.fromHtml(getString(R.string.ECN_1)));
        }

        ToggleButton toggle = tab.findViewById(R.id.botao_aba);
        LinearLayout frame = tab.findViewById(R.id.frame_aba);
        // The body starts hidden so every section opens collapsed.
        frame.setVisibility(View.GONE);
        // Checking the toggle shows the body and unchecking hides it.
        toggle.setOnCheckedChangeListener((buttonView, isChecked) -> mulherResultN.setSectionVisibility1(frame, buttonView, isChecked));

        // Tapping the body unchecks the toggle, and the change listener then hides the body; if
        // the toggle is already unchecked, setChecked(false) changes nothing and no callback
        // fires.
        frame.setOnClickListener(view -> mulherResultN.resetSectionToggle1(toggle, view));
    }

    /**
     * VISIBLE when checked and GONE when not, so a collapsed body takes no layout space;
     * buttonView is ignored.
     */
    private static void setSectionVisibility1(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * The tapped view is ignored; only the toggle's state is changed, and the hide itself happens
     * in the toggle's listener.
     */
    private static void resetSectionToggle1(ToggleButton toggle, View view) {
        toggle.setChecked(false);
    }

    /**
     * Same steps as addSectionNormal, with titleBenign and the ECN_2 resource.
     */
    public void addSectionBenign() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout tab = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tab);

        TextView sec_name = tab.findViewById(R.id.titu_aba);
        sec_name.setText(titleBenign);

        TextView htmlTab = tab.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlTab.setText(Html.fromHtml(getString(R.string.ECN_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            htmlTab.setText(Html.fromHtml(getString(R.string.ECN_2)));
        }

        ToggleButton toggle = tab.findViewById(R.id.botao_aba);
        LinearLayout frame = tab.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        toggle.setOnCheckedChangeListener((buttonView, isChecked) -> mulherResultN.setSectionVisibility2(frame, buttonView, isChecked));

        frame.setOnClickListener(view -> mulherResultN.resetSectionToggle2(toggle, view));
    }

    /**
     * Same visibility rule as setSectionVisibility1, bound to the Benign section's body.
     */
    private static void setSectionVisibility2(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Unchecks the Benign toggle, which collapses its body through the listener.
     */
    private static void resetSectionToggle2(ToggleButton toggle, View view) {
        toggle.setChecked(false);
    }

    /**
     * Same steps as addSectionNormal, with titleRepair and the ECN_3 resource.
     */
    public void addSectionRepair() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout tab = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tab);

        TextView sec_name = tab.findViewById(R.id.titu_aba);
        sec_name.setText(titleRepair);

        TextView htmlTab = tab.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlTab.setText(Html.fromHtml(getString(R.string.ECN_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            htmlTab.setText(Html.fromHtml(getString(R.string.ECN_3)));
        }

        ToggleButton toggle = tab.findViewById(R.id.botao_aba);
        LinearLayout frame = tab.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        toggle.setOnCheckedChangeListener((buttonView, isChecked) -> mulherResultN.setSectionVisibility3(frame, buttonView, isChecked));

        frame.setOnClickListener(view -> mulherResultN.resetSectionToggle3(toggle, view));
    }

    /**
     * Shows the Repair body when checked, hides it with GONE otherwise.
     */
    private static void setSectionVisibility3(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Unchecks the Repair toggle; its listener then hides the body.
     */
    private static void resetSectionToggle3(ToggleButton toggle, View view) {
        toggle.setChecked(false);
    }

    /**
     * Same steps as addSectionNormal, with titleAtrophy and the ECN_4 resource.
     */
    public void addSectionAtrophy() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout tab = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tab);

        TextView sec_name = tab.findViewById(R.id.titu_aba);
        sec_name.setText(titleAtrophy);

        TextView htmlTab = tab.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlTab.setText(Html.fromHtml(getString(R.string.ECN_4), Html.FROM_HTML_MODE_COMPACT));
        } else {
            htmlTab.setText(Html.fromHtml(getString(R.string.ECN_4)));
        }

        ToggleButton toggle = tab.findViewById(R.id.botao_aba);
        LinearLayout frame = tab.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        toggle.setOnCheckedChangeListener((buttonView, isChecked) -> mulherResultN.setSectionVisibility4(frame, buttonView, isChecked));

        frame.setOnClickListener(view -> mulherResultN.resetSectionToggle4(toggle, view));
    }

    /**
     * Shows the Atrophy body when checked, hides it with GONE otherwise.
     */
    private static void setSectionVisibility4(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Unchecks the Atrophy toggle; its listener then hides the body.
     */
    private static void resetSectionToggle4(ToggleButton toggle, View view) {
        toggle.setChecked(false);
    }

    /**
     * Same steps as addSectionNormal, with titleMicrobio and the ECN_5 resource.
     */
    public void addSectionMicrobio() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout tab = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tab);

        TextView sec_name = tab.findViewById(R.id.titu_aba);
        sec_name.setText(titleMicrobio);

        TextView htmlTab = tab.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlTab.setText(Html.fromHtml(getString(R.string.ECN_5), Html.FROM_HTML_MODE_COMPACT));
        } else {
            htmlTab.setText(Html.fromHtml(getString(R.string.ECN_5)));
        }

        ToggleButton toggle = tab.findViewById(R.id.botao_aba);
        LinearLayout frame = tab.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        toggle.setOnCheckedChangeListener((buttonView, isChecked) -> mulherResultN.setSectionVisibility5(frame, buttonView, isChecked));

        frame.setOnClickListener(view -> mulherResultN.resetSectionToggle5(toggle, view));
    }

    /**
     * Shows the Microbio body when checked, hides it with GONE otherwise.
     */
    private static void setSectionVisibility5(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Unchecks the Microbio toggle; its listener then hides the body.
     */
    private static void resetSectionToggle5(ToggleButton toggle, View view) {
        toggle.setChecked(false);
    }

    /**
     * Last section appended before the ad, built like addSectionNormal with titleRadiation and the
     * ECN_6 resource.
     */
    public void addSectionRadiation() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout tab = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tab);

        TextView sec_name = tab.findViewById(R.id.titu_aba);
        sec_name.setText(titleRadiation);

        TextView htmlTab = tab.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlTab.setText(Html.fromHtml(getString(R.string.ECN_6), Html.FROM_HTML_MODE_COMPACT));
        } else {
            htmlTab.setText(Html.fromHtml(getString(R.string.ECN_6)));
        }

        ToggleButton toggle = tab.findViewById(R.id.botao_aba);
        LinearLayout frame = tab.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        toggle.setOnCheckedChangeListener((buttonView, isChecked) -> mulherResultN.setSectionVisibility6(frame, buttonView, isChecked));

        frame.setOnClickListener(view -> mulherResultN.resetSectionToggle6(toggle, view));
    }

    /**
     * Shows the Radiation body when checked, hides it with GONE otherwise.
     */
    private static void setSectionVisibility6(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Unchecks the Radiation toggle; its listener then hides the body.
     */
    private static void resetSectionToggle6(ToggleButton toggle, View view) {
        toggle.setChecked(false);
    }

}
