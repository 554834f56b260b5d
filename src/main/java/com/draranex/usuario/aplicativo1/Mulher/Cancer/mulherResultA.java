/*
 * Shows a reading screen with fixed header, citation and bibliography text, then three collapsible
 * sections followed by a native ad, all added at runtime to the criar_aba container. onCreate sets
 * the layout, builds the sections in display order, then appends the ad. Each section inflates a
 * shared layout, fills its title and HTML body, and starts collapsed behind a toggle. Back
 * navigation replaces this screen with listaCA, and a flip toggle pins the orientation to
 * landscape or portrait.
 */
package com.draranex.usuario.aplicativo1.Mulher.Cancer;

import android.annotation.SuppressLint;
import android.content.Intent;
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

public class mulherResultA extends AppCompatActivity {

    /**
     * Each section builder reassigns this field to criar_aba, the parent for all sections and the
     * ad.
     */
    private LinearLayout container;

    /**
     * Header texts for the three sections, each read by its matching add…Section method when that
     * method runs.
     */
    String introductionTitle = "Introdução";
    String squamousCellsTitle = "Células Escamosas";
    String glandularCellsTitle = "Células Glandulares";

    /**
     * Runs after a successful load. It styles my_template with a white main background, then gives
     * it the ad to render, so the ad layout must contain that view.
     */
    private static void populateNativeAd(LinearLayout linearLayout, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView templateView = linearLayout.findViewById(R.id.my_template);
        templateView.setStyles(styles);
        templateView.setNativeAd(nativeAd);
    }

    /**
     * Checked gives VISIBLE and unchecked gives GONE. GONE frees the body's space, so the sections
     * below it move up.
     */
    private static void setIntroductionContentVisible(LinearLayout linearLayoutMat, CompoundButton compoundButton, boolean isChecked) {
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        linearLayoutMat.setVisibility(visibility);
    }

    /**
     * Fires only from a click on a visible body, and a GONE view gets no clicks. So the toggle is
     * checked here, and unchecking it triggers the listener that hides the body.
     */
    private static void collapseIntroductionToggle(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * Show/hide listener for the Squamous Cells body, following the same rule as the Introduction
     * listener.
     */
    private static void setSquamousCellsContentVisible(LinearLayout linearLayoutMat, CompoundButton compoundButton, boolean isChecked) {
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        linearLayoutMat.setVisibility(visibility);
    }

    private static void collapseSquamousCellsToggle(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * Show/hide listener for the Glandular Cells body, the last section before the ad.
     */
    private static void setGlandularCellsContentVisible(LinearLayout linearLayoutMat, CompoundButton compoundButton, boolean isChecked) {
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        linearLayoutMat.setVisibility(visibility);
    }

    private static void collapseGlandularCellsToggle(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * The View parameter matches View.OnClickListener, so onCreate can register this method by
     * reference.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Checked requests landscape and unchecked requests portrait. After the first change the
     * screen stays fixed in one orientation.
     */
    private void toggleOrientation(CompoundButton compoundButton, boolean isChecked) {
        int orientation = isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        mulherResultA.this.setRequestedOrientation(orientation);
    }

    /**
     * Attaches the ad layout to the end of criar_aba before loading, so the space exists at once.
     * The callbacks then fill it or hide the template.
     */
    public void addNativeAd(){
        final LayoutInflater inflaterNative = (LayoutInflater) mulherResultA.this.getSystemService(LAYOUT_INFLATER_SERVICE);
        // The root of native_ad_m must be a LinearLayout for this cast. It is inflated without a
        // parent and added just below.
        @SuppressLint("InflateParams") LinearLayout adNative = (LinearLayout) Objects.requireNonNull(inflaterNative).inflate(R.layout.native_ad_m, null);
        final LinearLayout linearLayout = mulherResultA.this.findViewById(R.id.criar_aba);
        linearLayout.addView(adNative);

        MobileAds.initialize(this);
        // The unit id is read from the nativeUnit string resource. A loaded ad is passed with the
        // appended layout to populateNativeAd.
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> populateNativeAd(adNative, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Hide the native ad.
                        TemplateView template = adNative.findViewById(R.id.my_template);
                        // Only the template is hidden; the adNative wrapper remains in the
                        // container.
                        template.setVisibility(View.GONE);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Builds the first section from ECA_1 and appends it, so call order decides screen order. The
     * two builders below repeat these steps with their own title field and resource.
     */
    public void addIntroductionSection(){
        final LayoutInflater inflaterDetail = (LayoutInflater) mulherResultA.this.getSystemService(LAYOUT_INFLATER_SERVICE);
        // The cast requires the root of the section layout to be a LinearLayout, even though the
        // variable is typed View.
        @SuppressLint("InflateParams") View detail = (LinearLayout) Objects.requireNonNull(inflaterDetail).inflate(R.layout.fragmento_aba_retr, null);
        container =  findViewById(R.id.criar_aba);
        container.addView(detail);

        TextView title = detail.findViewById(R.id.titu_aba);
        title.setText(introductionTitle);
        TextView text = detail.findViewById(R.id.texto_html);
        // API 24 and above parse with the compact mode flag; earlier versions use the one-argument
        // fromHtml.
        text.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.ECA_1), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.ECA_1)));

        ToggleButton toggleButton =  detail.findViewById(R.id.botao_aba);
        LinearLayout linearLayout = detail.findViewById(R.id.frame_aba);
        // Forced GONE so the section opens collapsed. The first tap on the toggle checks it and
        // shows the body.
        linearLayout.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((compoundButton, checked) -> setIntroductionContentVisible(linearLayout, compoundButton, checked));
        linearLayout.setOnClickListener((view) -> collapseIntroductionToggle(toggleButton, view));
    }

    /**
     * Second section, built from ECA_2 with the same wiring.
     */
    public void addSquamousCellsSection(){
        final LayoutInflater inflaterDetail = (LayoutInflater) mulherResultA.this.getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View detail = (LinearLayout) Objects.requireNonNull(inflaterDetail).inflate(R.layout.fragmento_aba_retr, null);
        container =  findViewById(R.id.criar_aba);
        container.addView(detail);

        TextView title = detail.findViewById(R.id.titu_aba);
        title.setText(squamousCellsTitle);
        TextView text = detail.findViewById(R.id.texto_html);
        text.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.ECA_2), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.ECA_2)));

        ToggleButton toggleButton =  detail.findViewById(R.id.botao_aba);
        LinearLayout linearLayout = detail.findViewById(R.id.frame_aba);
        linearLayout.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((compoundButton, checked) -> setSquamousCellsContentVisible(linearLayout, compoundButton, checked));
        linearLayout.setOnClickListener((view) -> collapseSquamousCellsToggle(toggleButton, view));
    }

    /**
     * Third section, built from ECA_3. The ad is appended after it.
     */
    public void addGlandularCellsSection(){
        final LayoutInflater inflaterDetail = (LayoutInflater) mulherResultA.this.getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View detail = (LinearLayout) Objects.requireNonNull(inflaterDetail).inflate(R.layout.fragmento_aba_retr, null);
        container =  findViewById(R.id.criar_aba);
        container.addView(detail);

        TextView title = detail.findViewById(R.id.titu_aba);
        title.setText(glandularCellsTitle);
        TextView text = detail.findViewById(R.id.texto_html);
        text.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.ECA_3), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.ECA_3)));

        ToggleButton toggleButton =  detail.findViewById(R.id.botao_aba);
        LinearLayout linearLayout = detail.findViewById(R.id.frame_aba);
        linearLayout.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((compoundButton, checked) -> setGlandularCellsContentVisible(linearLayout, compoundButton, checked));
        linearLayout.setOnClickListener((view) -> collapseGlandularCellsToggle(toggleButton, view));
    }

    /**
     * super is not called; this activity is finished after each press starts a new listaCA with
     * slide animations, and goBack routes here too.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(mulherResultA.this, listaCA.class);
        startActivity(intent);
        // Must follow startActivity for these animations to apply to the switch to listaCA.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede every findViewById and section builder, since they all read views from this
        // layout.
        setContentView(R.layout.tela_conteudo_html);
        TextView textTitle = findViewById(R.id.titulo);
        textTitle.setText("Exame Citopatológico com Resultado Anormal");
        TextView textAutor = findViewById(R.id.autor);
        textAutor.setText("Fonte:Ministério da Saúde");
        TextView textData = findViewById(R.id.data);
        textData.setText("Dez. 06, 2020");
        TextView textBiblio = findViewById(R.id.citacao);
        textBiblio.setText("É atribuição do profissional da Saúde que colheu o exame citopatológico explicar detalhadamente o significado do resultado anormal, as condutas recomendadas, os encaminhamentos necessários e os procedimentos que possivelmente serão realizados.");

        // Three sections in display order, then the ad at the bottom of criar_aba.
        addIntroductionSection();
        addSquamousCellsSection();
        addGlandularCellsSection();
        addNativeAd();

        TextView textoRef = findViewById(R.id.bibliografia);
        textoRef.setText("Bibliografia:\n\nBRASIL. MINISTÉRIO DA SAÚDE. Cadernos da Atenção Básica: Controle dos cânceres do colo do útero e da mama. 2ºed. Brasília: Editora MS. 2013.\n\nGARCIA, R.A. et al. Protocolo de enfermagem na atenção primária à saúde, módulo 1: saúde da mulher. São Paulo: COREN-SP, 2019.");
        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(mulherResultA.this::goBack);
        // darkMode defaults to false when unset. It only selects the flip icon drawable.
        boolean isDarkModeOn = getSharedPreferences("MODE", MODE_PRIVATE).getBoolean("darkMode", false);
        ToggleButton toggleButton = findViewById(R.id.flip);
        toggleButton.setBackgroundResource(isDarkModeOn ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        // No orientation is requested until this toggle first changes state.
        toggleButton.setOnCheckedChangeListener(mulherResultA.this::toggleOrientation);
    }
}
