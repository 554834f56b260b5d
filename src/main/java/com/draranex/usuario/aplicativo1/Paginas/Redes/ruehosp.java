/*
 * Shows a fixed reference page that reuses the tela_conteudo_html layout. onCreate sets the header
 * texts, then appends three collapsible sections and a native ad block to the criar_aba container,
 * in that call order. Each section inflates its own fragmento_aba_retr, gets a heading from a
 * field and an HTML body from the RUH_1, RUH_2 or RUH_3 string, and wires its ToggleButton to show
 * or hide the body. Tapping an open body unchecks that button, which hides it again. The back
 * button and system back both lead to the rue activity, and a flip toggle changes the requested
 * orientation.
 */
package com.draranex.usuario.aplicativo1.Paginas.Redes;

import android.annotation.SuppressLint;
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
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

/**
 * Silences deprecation warnings, which covers the single-argument Html.fromHtml fallback and the
 * onBackPressed override.
 */
@SuppressWarnings("deprecation")
public class ruehosp extends AppCompatActivity {

    /**
     * Reassigned by each of the three section builders, each time to the same criar_aba view,
     * before the new section is appended.
     */
    private LinearLayout container;
    /**
     * Section headings, each written into the titu_aba view of its own inflated section.
     */
    String objectiveTitle = "Objetivo";
    String criteriaTitle = "Critérios de Funcionamento";
    String qualificationTitle = "Qualificação";

    /**
     * Callback target for a successfully loaded ad. It styles the template inside the already
     * attached ad layout with a white main background and then passes the ad to it.
     */
    private static void showNativeAd(LinearLayout rl, NativeAd nativeAd) {

        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                .build();

        TemplateView templateView = rl.findViewById(R.id.my_template);
        templateView.setStyles(styles);
        templateView.setNativeAd(nativeAd);

    }

    /**
     * Checked makes the body VISIBLE and unchecked makes it GONE, so a closed section keeps only
     * its title row in the layout.
     */
    private static void toggleObjectiveFrame(LinearLayout ll, CompoundButton compoundButton, boolean isChecked) {

        ll.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Unchecking triggers the button's change listener, which hides the frame. Because the frame
     * is clickable only while shown, the button is checked here and the state change takes effect.
     */
    private static void collapseObjective(ToggleButton button, View v) {

        button.setChecked(false);

    }

    /**
     * Follows the same visibility rule as the objective section, for the criteria body.
     */
    private static void toggleCriteriaFrame(LinearLayout ll, CompoundButton compoundButton, boolean isChecked) {

        ll.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Closes the criteria body through its button, so the checked state and the visibility stay in
     * step.
     */
    private static void collapseCriteria(ToggleButton button, View v) {

        button.setChecked(false);

    }

    /**
     * Follows the same visibility rule for the qualification body.
     */
    private static void toggleQualificationFrame(LinearLayout ll, CompoundButton compoundButton, boolean isChecked) {

        ll.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Closes the qualification body through its button, matching the other two sections.
     */
    private static void collapseQualification(ToggleButton button, View v) {

        button.setChecked(false);

    }

    /**
     * Lets the on-screen back button follow the same path as the system back key.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Landscape while the flip button is checked, portrait otherwise.
     */
    private void toggleOrientation(CompoundButton compoundButton, boolean isChecked) {
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Attaches the ad wrapper to criar_aba before requesting, so it appears after the three
     * sections added earlier in onCreate. The request is asynchronous: a loaded ad goes to
     * showNativeAd, and a failure only sets the template to GONE, leaving the wrapper in the
     * container.
     */
    public void loadNativeAd() {

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") final LinearLayout adsLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_m, null);
        LinearLayout rl_container = findViewById(R.id.criar_aba);
        rl_container.addView(adsLayout);

        // Starts the Mobile Ads SDK, then builds the loader with the nativeUnit string as the ad
        // unit id.
        MobileAds.initialize(this);

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

        builder.forNativeAd(nativeAd -> showNativeAd(adsLayout, nativeAd));

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                TemplateView templateView = adsLayout.findViewById(R.id.my_template);
                templateView.setVisibility(View.GONE);
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());


    }

    /**
     * Builds one new section per call from its own inflation. The lambdas capture this inflation's
     * button and frame, so opening it leaves the other sections untouched.
     */
    public void addObjectiveSection() {
        LayoutInflater m_Inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") final LinearLayout m_View = (LinearLayout) Objects.requireNonNull(m_Inflater).inflate(R.layout.fragmento_aba_retr, null);

        container = findViewById(R.id.criar_aba);
        container.addView(m_View);

        TextView titulo_aba = m_View.findViewById(R.id.titu_aba);
        titulo_aba.setText(objectiveTitle);

        //html

        TextView html_aba = m_View.findViewById(R.id.texto_html);

        // On API 24 and newer, the body is parsed with FROM_HTML_MODE_COMPACT. Earlier releases
        // fall back to the single-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            html_aba.setText(Html.fromHtml(getString(R.string.RUH_1), Html.FROM_HTML_MODE_COMPACT));
        } else {

            html_aba.setText(Html.fromHtml(getString(R.string.RUH_1)));

        }

        final ToggleButton btn_aba = m_View.findViewById(R.id.botao_aba);
        final LinearLayout frame_aba = m_View.findViewById(R.id.frame_aba);

        // The body starts hidden, so only the heading and toggle are visible at first.
        frame_aba.setVisibility(View.GONE);
        btn_aba.setOnCheckedChangeListener((compoundButton, isChecked) -> toggleObjectiveFrame(frame_aba, compoundButton, isChecked));

        // Tapping the open body closes it by way of the button, not by hiding the frame directly.
        frame_aba.setOnClickListener(v -> collapseObjective(btn_aba, v));

    }

    /**
     * Same construction as addObjectiveSection, using the criteria heading and the RUH_2 body.
     */
    public void addCriteriaSection() {
        LayoutInflater n_Inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") final LinearLayout n_View = (LinearLayout) Objects.requireNonNull(n_Inflater).inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(n_View);

        TextView opc_aba = n_View.findViewById(R.id.titu_aba);
        opc_aba.setText(criteriaTitle);

        //html

        TextView html_opc_aba = n_View.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            html_opc_aba.setText(Html.fromHtml(getString(R.string.RUH_2), Html.FROM_HTML_MODE_COMPACT));
        } else {

            html_opc_aba.setText(Html.fromHtml(getString(R.string.RUH_2)));

        }

        final ToggleButton btn_opc_aba = n_View.findViewById(R.id.botao_aba);
        final LinearLayout frm_opc_aba = n_View.findViewById(R.id.frame_aba);
        frm_opc_aba.setVisibility(View.GONE);
        btn_opc_aba.setOnCheckedChangeListener((compoundButton, isChecked) -> toggleCriteriaFrame(frm_opc_aba, compoundButton, isChecked));

        frm_opc_aba.setOnClickListener(v -> collapseCriteria(btn_opc_aba, v));
    }

    /**
     * Same construction again, using the qualification heading and the RUH_3 body.
     */
    public void addQualificationSection() {
        LayoutInflater n_Inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") final LinearLayout n_View = (LinearLayout) Objects.requireNonNull(n_Inflater).inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(n_View);

        TextView opc_aba = n_View.findViewById(R.id.titu_aba);
        opc_aba.setText(qualificationTitle);

        //html

        TextView html_opc_aba = n_View.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            html_opc_aba.setText(Html.fromHtml(getString(R.string.RUH_3), Html.FROM_HTML_MODE_COMPACT));
        } else {

            html_opc_aba.setText(Html.fromHtml(getString(R.string.RUH_3)));

        }

        final ToggleButton btn_opc_aba = n_View.findViewById(R.id.botao_aba);
        final LinearLayout frm_opc_aba = n_View.findViewById(R.id.frame_aba);
        frm_opc_aba.setVisibility(View.GONE);
        btn_opc_aba.setOnCheckedChangeListener((compoundButton, isChecked) -> toggleQualificationFrame(frm_opc_aba, compoundButton, isChecked));

        frm_opc_aba.setOnClickListener(v -> collapseQualification(btn_opc_aba, v));
    }

    /**
     * Explicitly starts rue with a slide-from-left animation and finishes this activity, rather
     * than returning to whatever screen launched it.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, rue.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }


    /**
     * The dynamic content has to follow setContentView, since each builder looks up criar_aba in
     * that layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tela_conteudo_html);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Atendimento Hospitalar");

        TextView autor = findViewById(R.id.autor);
        autor.setText("Fonte: Ministério da Saúde.\nManual Instrutivo da Rede de Atenção às Urgências e\nEmergências no Sistema Único de Saúde (SUS)");

        TextView data = findViewById(R.id.data);
        data.setText("Ago. 01, 2019");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("A organização da RUE na AH tem como um dos objetivos qualificar as portas de entrada hospitalares de urgência e emergência, que se constituem como serviços instalados em uma unidade hospitalar para prestar atendimento ininterrupto ao conjunto de demandas espontâneas e referenciadas de urgências clínicas, pediátricas, cirúrgicas e/ou traumatológicas, obstétricas e de saúde mental.");

        // These four calls append in order, so the page shows objective, criteria, qualification
        // and then the ad. Reordering them reorders the page.
        addObjectiveSection();

        addCriteriaSection();

        addQualificationSection();

        loadNativeAd();

        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n\nUNA-SUS/UFMA. Redes de atenção à saúde: Rede de Atenção às Urgências e Emergências no Âmbito do Sistema Único de Saúde. São Luís: EDUFMA, 2018;\n\nBRASIL, Ministério da Saúde, Secretaria de Atenção à Saúde, Departamento de Atenção Especializada. Manual instrutivo da Rede de Atenção às Urgências e Emergências no Sistema Único de Saúde (SUS). Brasília: Ministério da Saúde; 2013.\n");

        ImageButton back = findViewById(R.id.voltar);
        back.setOnClickListener(this::goBack);

        // Reads darkMode from the private MODE preferences, false when absent. The value only
        // chooses between the two flip icons.
        SharedPreferences sharedPref = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        boolean darkMode = sharedPref.getBoolean("darkMode", false);

        ToggleButton flip = findViewById(R.id.flip);
        flip.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        flip.setOnCheckedChangeListener(this::toggleOrientation);

    }


}
