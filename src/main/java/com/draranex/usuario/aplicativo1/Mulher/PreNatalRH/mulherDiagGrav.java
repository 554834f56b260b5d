/*
 * Builds a scrolling reference screen on diagnosing pregnancy from the tela_conteudo_html layout,
 * titled "Diagnóstico de Gravidez". onCreate fills the header and bibliography text, then appends
 * five collapsible sections, followed by a native ad, to the criar_aba container. Each section
 * inflates fragmento_aba_retr, shows a title from a field and an HTML body from one of the MDG_1
 * to MDG_5 resources, and starts collapsed behind its toggle. A flip toggle locks the orientation,
 * and back navigation returns to listaPNRH.
 */
package com.draranex.usuario.aplicativo1.Mulher.PreNatalRH;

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

import java.util.Objects;

public class mulherDiagGrav extends AppCompatActivity {

    /**
     * Header text for the five sections, one per add...Tab method, shown in that section's
     * titu_aba view.
     */
    String introducao = "Introdução";
    String betaHcg = "Beta-HCG";
    String exameUltrassonografico = "Exame Ultrassonográfico";
    String sinaisPresuncao = "Sinais de Presunção";
    String aposConfirmacao = "Após Confirmação";
    /**
     * The shared criar_aba container; each add...Tab method fetches it again and assigns it before
     * appending its section.
     */
    private LinearLayout abaContainer;

    /**
     * Adds the ad slot at the current end of criar_aba and requests a native ad. The request
     * completes asynchronously, so the slot is in place before any ad content arrives.
     */
    public void loadNativeAd() {

        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Throws straight away if the inflater service is missing, so a null never reaches the
        // inflate call.
        Objects.requireNonNull(inflater);

        // With no parent passed, the inflated layout is not attached; it is added to the container
        // manually just below.
        @SuppressLint("InflateParams") final LinearLayout adLayout =
                (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        LinearLayout container = findViewById(R.id.criar_aba);
        container.addView(adLayout);

        // The SDK initialization call is repeated each time this method runs, before the loader is
        // built.
        MobileAds.initialize(mulherDiagGrav.this);

        // Takes the ad unit ID from the nativeUnit resource; both callbacks below run after the
        // request finishes and find the template through the captured adLayout.
        AdLoader adLoader = new AdLoader.Builder(mulherDiagGrav.this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> {
                    // A white main background is applied before the loaded ad is bound to the
                    // template.
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new
                            ColorDrawable(Color.WHITE)).build();

                    TemplateView template = adLayout.findViewById(R.id.my_template);
                    template.setStyles(styles);
                    template.setNativeAd(nativeAd);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // When loading fails the template is set to GONE, while its adLayout
                        // wrapper remains attached.
                        TemplateView template2 = adLayout.findViewById(R.id.my_template);
                        template2.setVisibility(View.GONE);
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Appends the introduction section, with its body from MDG_1. The four methods that follow use
     * the same steps with a different title field and the MDG_2 to MDG_5 resources.
     */
    public void addIntroTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        final LinearLayout addView = (LinearLayout) inflater.inflate
                (R.layout.fragmento_aba_retr, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(addView);

        TextView txtView = addView.findViewById(R.id.titu_aba);
        txtView.setText(introducao);
        txtView = addView.findViewById(R.id.texto_html);
        // Devices on API 24 or later use the fromHtml overload with FROM_HTML_MODE_COMPACT;
        // earlier ones use the older single-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtView.setText(Html.fromHtml(getString(R.string.MDG_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            txtView.setText(Html.fromHtml(getString(R.string.MDG_1)));
        }
        ToggleButton tb1;
        final LinearLayout apearOcultar;
        tb1 = addView.findViewById(R.id.botao_aba);
        apearOcultar = addView.findViewById(R.id.frame_aba);
        // Hidden at first, so only the title row and toggle show until the user opens the section.
        apearOcultar.setVisibility(View.GONE);
        // Checked maps to VISIBLE and unchecked to GONE, so the body's visibility mirrors the
        // toggle.
        tb1.setOnCheckedChangeListener((buttonView, isChecked) ->
                apearOcultar.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        // A tap on the visible body clears the toggle; that triggers the listener above with
        // false, which hides the body again.
        apearOcultar.setOnClickListener(v -> tb1.setChecked(false));
    }

    /**
     * Second section, the beta-HCG one, with its body from MDG_2.
     */
    public void addBetaHcgTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        final LinearLayout addView = (LinearLayout) inflater.inflate
                (R.layout.fragmento_aba_retr, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(addView);

        TextView txtView = addView.findViewById(R.id.titu_aba);
        txtView.setText(betaHcg);
        txtView = addView.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtView.setText(Html.fromHtml(getString(R.string.MDG_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            txtView.setText(Html.fromHtml(getString(R.string.MDG_2)));
        }
        ToggleButton tb1;
        final LinearLayout apearOcultar;
        tb1 = addView.findViewById(R.id.botao_aba);
        apearOcultar = addView.findViewById(R.id.frame_aba);
        apearOcultar.setVisibility(View.GONE);
        tb1.setOnCheckedChangeListener((buttonView, isChecked) ->
                apearOcultar.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        apearOcultar.setOnClickListener(v -> tb1.setChecked(false));
    }

    /**
     * Third section, titled from exameUltrassonografico, with its body from MDG_3.
     */
    public void addExameUltrassonograficoTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        final LinearLayout addView = (LinearLayout) inflater.inflate
                (R.layout.fragmento_aba_retr, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(addView);

        TextView txtView = addView.findViewById(R.id.titu_aba);
        txtView.setText(exameUltrassonografico);
        txtView = addView.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtView.setText(Html.fromHtml(getString(R.string.MDG_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            txtView.setText(Html.fromHtml(getString(R.string.MDG_3)));
        }
        ToggleButton tb1;
        final LinearLayout apearOcultar;
        tb1 = addView.findViewById(R.id.botao_aba);
        apearOcultar = addView.findViewById(R.id.frame_aba);
        apearOcultar.setVisibility(View.GONE);
        tb1.setOnCheckedChangeListener((buttonView, isChecked) ->
                apearOcultar.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        apearOcultar.setOnClickListener(v -> tb1.setChecked(false));
    }

    /**
     * Fourth section, titled from sinaisPresuncao, with its body from MDG_4.
     */
    public void addSinaisPresuncaoTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        final LinearLayout addView = (LinearLayout) inflater.inflate
                (R.layout.fragmento_aba_retr, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(addView);

        TextView txtView = addView.findViewById(R.id.titu_aba);
        txtView.setText(sinaisPresuncao);
        txtView = addView.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtView.setText(Html.fromHtml(getString(R.string.MDG_4), Html.FROM_HTML_MODE_COMPACT));
        } else {
            txtView.setText(Html.fromHtml(getString(R.string.MDG_4)));
        }
        ToggleButton tb1;
        final LinearLayout apearOcultar;
        tb1 = addView.findViewById(R.id.botao_aba);
        apearOcultar = addView.findViewById(R.id.frame_aba);
        apearOcultar.setVisibility(View.GONE);
        tb1.setOnCheckedChangeListener((buttonView, isChecked) ->
                apearOcultar.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        apearOcultar.setOnClickListener(v -> tb1.setChecked(false));
    }

    /**
     * Fifth section, titled from aposConfirmacao, with its body from MDG_5; it sits just above the
     * ad slot.
     */
    public void addAposConfirmacaoTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        final LinearLayout addView = (LinearLayout) inflater.inflate
                (R.layout.fragmento_aba_retr, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(addView);

        TextView txtView = addView.findViewById(R.id.titu_aba);
        txtView.setText(aposConfirmacao);
        txtView = addView.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtView.setText(Html.fromHtml(getString(R.string.MDG_5), Html.FROM_HTML_MODE_COMPACT));
        } else {
            txtView.setText(Html.fromHtml(getString(R.string.MDG_5)));
        }
        ToggleButton tb1;
        final LinearLayout apearOcultar;
        tb1 = addView.findViewById(R.id.botao_aba);
        apearOcultar = addView.findViewById(R.id.frame_aba);
        apearOcultar.setVisibility(View.GONE);
        tb1.setOnCheckedChangeListener((buttonView, isChecked) ->
                apearOcultar.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        apearOcultar.setOnClickListener(v -> tb1.setChecked(false));
    }

    /**
     * All views are looked up in tela_conteudo_html, so setContentView must come before any
     * findViewById here or in the helper methods.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);

        TextView txtView;
        txtView = findViewById(R.id.titulo);
        txtView.setText("Diagnóstico de Gravidez");
        txtView = findViewById(R.id.autor);
        txtView.setText("Fonte: Ministério da Saúde");
        txtView = findViewById(R.id.data);
        txtView.setText("Dez. 07, 2020");
        txtView = findViewById(R.id.citacao);
        txtView.setText("Toda mulher com história de atraso menstrual de mais de 15 dias deverá ser orientada pela equipe da Unidade Básica Saúde a realizar o Teste Imunológico de Gravidez (TIG), que será solicitado pelo enfermeiro ou médico, de acordo com o protocolo de cada município.");

        // Each call appends to the same container, so this order is the on-screen order: five
        // sections top to bottom, then the ad.
        addIntroTab();
        addBetaHcgTab();
        addExameUltrassonograficoTab();
        addSinaisPresuncaoTab();
        addAposConfirmacaoTab();
        loadNativeAd();

        txtView = findViewById(R.id.bibliografia);
        txtView.setText("Bibliografia:\n\nBRASIL. MINISTÉRIO DA SAÚDE. Cadernos da Atenção Básica: Atenção ao Pré-Natal De Baixo Risco. 1ºed. Brasília: Editora MS. 2013.\n\nGARCIA, R.A. et al. Protocolo de enfermagem na atenção primária à saúde, módulo 1: saúde da mulher. São Paulo: COREN-SP, 2019.");

        ToggleButton tb1;
        tb1 = findViewById(R.id.flip);
        ImageButton back;
        back = findViewById(R.id.voltar);
        // The on-screen back button delegates to onBackPressed, so both back paths open listaPNRH
        // the same way.
        back.setOnClickListener(v -> goBack(v));
        // When the "darkMode" key has never been written, the default false applies and the light
        // flip icon is used.
        SharedPreferences settings = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean isDarkModeOn = settings.getBoolean("darkMode", false);
        if (isDarkModeOn) {
            tb1.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            tb1.setBackgroundResource(R.drawable.vetor_flip);
        }

        // Each change of the toggle re-requests the orientation through setOrientation.
        tb1.setOnCheckedChangeListener((buttonView, isChecked) ->
                setOrientation(buttonView, isChecked));
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void goBack(View view) {
        onBackPressed();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void setOrientation(CompoundButton buttonView, boolean isChecked) {
        setRequestedOrientation(isChecked ?
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Replaces the default back behavior: listaPNRH is started, and then this activity is
     * finished.
     */
    @Override
    public void onBackPressed() {
        Intent goBack = new Intent(this, listaPNRH.class);
        startActivity(goBack);
        // Called right after startActivity so these slide animations replace the default
        // transition between the two screens.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }
}
