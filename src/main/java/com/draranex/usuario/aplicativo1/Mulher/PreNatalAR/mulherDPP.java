/*
 * Shows a four-section article screen built from the same shared layout. onCreate fills the header
 * texts, appends the intro, signs, screening and diagnosis sections and then a native ad, in that
 * order, into the criar_aba container, and fills the bibliography. Each section is a
 * fragmento_aba_retr view with a title taken from a field and a body taken from an MSH_n HTML
 * resource, collapsed until its ToggleButton is checked. Back navigation goes to listaPNAR, and a
 * flip ToggleButton pins landscape or portrait, with an icon chosen from the darkMode preference.
 */
package com.draranex.usuario.aplicativo1.Mulher.PreNatalAR;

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

/**
 * Keeps only the container reference and four title strings as state; the whole screen is built
 * once, in onCreate.
 */
public class mulherDPP extends AppCompatActivity {
    /**
     * Reassigned to the criar_aba view by every add…Section call and only read inside that same
     * call.
     */
    private LinearLayout sectionContainer;
    /**
     * Header texts read by the matching add…Section methods; there are four, one per section added
     * in onCreate.
     */
    String introTitle = "Introdução";
    String signsTitle = "Sinais Clínicos";
    String screeningTitle = "Rastreamento";
    String diagnosisTitle = "Diagnóstico";

    /**
     * Appends an ad holder to criar_aba at once and asks for an ad; the callbacks fill the
     * template or hide it when the load finishes. It must run after setContentView and after the
     * sections, so the holder ends up below them.
     */
    public void loadNativeAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Inflated without a parent, so addView applies the container's default layout parameters
        // instead of the root's layout_ attributes.
        LinearLayout adContainer = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        LinearLayout containerim = findViewById(R.id.criar_aba);
        containerim.addView(adContainer);
        // Initialization starts on every call, and the load below does not wait for it.
        MobileAds.initialize(this);

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

        // Runs asynchronously once an ad is loaded, styling only the template inside this call's
        // adContainer with a white background.
        builder.forNativeAd(nativeAd -> {
            //show the ad

            NativeTemplateStyle styles = new
                    NativeTemplateStyle.Builder()
                    .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                    .build();

            TemplateView template = adContainer.findViewById(R.id.my_template);
            template.setStyles(styles);
            template.setNativeAd(nativeAd);
        });

        //if the ad fails to load, hide the template
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the failure
                TemplateView template = adContainer.findViewById(R.id.my_template);
                // Hides the template only; the holder itself stays in the container.
                template.setVisibility(View.GONE);

            }
        });

        //build the loader and request an ad
        AdLoader adLoader = builder.build();
        // Sends a single request with no retry on failure.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Inflates one section, puts introTitle in its header and the MSH_1 HTML in its body, and
     * appends it to criar_aba after anything already there. The body starts hidden and follows the
     * checked state of the header's ToggleButton.
     */
    public void addIntroSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout sectionRetracVert = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        sectionContainer = findViewById(R.id.criar_aba);
        sectionContainer.addView(sectionRetracVert);

        // Set title
        TextView titu_aba = sectionRetracVert.findViewById(R.id.titu_aba);
        titu_aba.setText(introTitle);

        // Set content
        TextView texto_html = sectionRetracVert.findViewById(R.id.texto_html);
        // Compact mode needs API 24 (N); below that the one-argument legacy form is used, so block
        // spacing can differ by device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto_html.setText(Html.fromHtml(getString(R.string.MSH_1), android.text.Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto_html.setText(Html.fromHtml(getString(R.string.MSH_1)));
        }
        ToggleButton toggleButton = sectionRetracVert.findViewById(R.id.botao_aba);
        final LinearLayout toggleSection= sectionRetracVert.findViewById(R.id.frame_aba);
        // Forces the body hidden so the section opens collapsed, matching an unchecked toggle.
        toggleSection.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked)
                -> toggleSection.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        // A tap on the open body unchecks the toggle, and the listener above then hides the body;
        // when the toggle is already unchecked nothing changes.
        toggleSection.setOnClickListener(v -> toggleButton.setChecked(false));
    }

    /**
     * Same steps as addIntroSection, using signsTitle and MSH_2.
     */
    public void addSignsSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout sectionRetracVert = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        sectionContainer = findViewById(R.id.criar_aba);
        sectionContainer.addView(sectionRetracVert);

        // Set title
        TextView titu_aba = sectionRetracVert.findViewById(R.id.titu_aba);
        titu_aba.setText(signsTitle);

        // Set content
        TextView texto_html = sectionRetracVert.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto_html.setText(Html.fromHtml(getString(R.string.MSH_2), android.text.Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto_html.setText(Html.fromHtml(getString(R.string.MSH_2)));
        }
        ToggleButton toggleButton = sectionRetracVert.findViewById(R.id.botao_aba);
        final LinearLayout toggleSection= sectionRetracVert.findViewById(R.id.frame_aba);
        toggleSection.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked)
                -> toggleSection.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        toggleSection.setOnClickListener(v -> toggleButton.setChecked(false));
    }
    /**
     * Same steps as addIntroSection, using screeningTitle and MSH_3.
     */
    public void addScreeningSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout sectionRetracVert = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        sectionContainer = findViewById(R.id.criar_aba);
        sectionContainer.addView(sectionRetracVert);

        // Set title
        TextView titu_aba = sectionRetracVert.findViewById(R.id.titu_aba);
        titu_aba.setText(screeningTitle);

        // Set content
        TextView texto_html = sectionRetracVert.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto_html.setText(Html.fromHtml(getString(R.string.MSH_3), android.text.Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto_html.setText(Html.fromHtml(getString(R.string.MSH_3)));
        }
        ToggleButton toggleButton = sectionRetracVert.findViewById(R.id.botao_aba);
        final LinearLayout toggleSection= sectionRetracVert.findViewById(R.id.frame_aba);
        toggleSection.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked)
                -> toggleSection.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        toggleSection.setOnClickListener(v -> toggleButton.setChecked(false));
    }
    /**
     * Same steps as addIntroSection, using diagnosisTitle and MSH_4. It is the last section before
     * the ad.
     */
    public void addDiagnosisSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout sectionRetracVert = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        sectionContainer = findViewById(R.id.criar_aba);
        sectionContainer.addView(sectionRetracVert);

        // Set title
        TextView titu_aba = sectionRetracVert.findViewById(R.id.titu_aba);
        titu_aba.setText(diagnosisTitle);

        // Set content
        TextView texto_html = sectionRetracVert.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto_html.setText(Html.fromHtml(getString(R.string.MSH_4), android.text.Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto_html.setText(Html.fromHtml(getString(R.string.MSH_4)));
        }
        ToggleButton toggleButton = sectionRetracVert.findViewById(R.id.botao_aba);
        final LinearLayout toggleSection= sectionRetracVert.findViewById(R.id.frame_aba);
        toggleSection.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked)
                -> toggleSection.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        toggleSection.setOnClickListener(v -> toggleButton.setChecked(false));
    }


    /**
     * Back always opens listaPNAR with a slide from the left. super is not called, but this
     * activity is then finished here.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(mulherDPP.this, listaPNAR.class));
        // Applies to the switch just started: the list slides in from the left and this screen
        // slides out to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }


    /**
     * setContentView must run before any lookup, here or in the add and ad methods. The four
     * section calls precede loadNativeAd so the ad ends up last in criar_aba.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Síndromes Hemorrágicas");

        TextView autor = findViewById(R.id.autor);
        autor.setText("Fonte:Ministério da Saúde" );

        TextView data = findViewById(R.id.data);
        data.setText("Dez. 07, 2020");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("As Síndromes Hemorrágicas são consideradas uma causa de mortalidade materna importante mundialmente. Seu diagnóstico rápido, acompanhado de hospitalização e tratamento adequado, vem melhorando o prognóstico nessas circunstâncias. ");

        addIntroSection();
        addSignsSection();
        addScreeningSection();
        addDiagnosisSection();
        loadNativeAd();

        TextView bibliografia = findViewById(R.id.bibliografia);
        // Plain text with blank lines separating entries, set directly without HTML parsing.
        bibliografia.setText("Bibliografia:\n" +
                "\n" +
                "BRASIL. MINISTÉRIO DA SAÚDE. Cadernos da Atenção Básica: Atenção ao Pré-Natal De Baixo Risco. 1ºed. Brasília: Editora MS. 2013.\n" +
                "\n" +
                "GARCIA, R.A. et al. Protocolo de enfermagem na atenção primária à saúde, módulo 1: saúde da mulher. São Paulo: COREN-SP, 2019.\n" +
                "\n" +
                "BRASIL. MINISTÉRIO DA SAÚDE. Gestação de alto risco: manual técnico.  5. ed. Brasília: Editora MS, 2010.");





        ImageButton voltar = findViewById(R.id.voltar);
        // The on-screen back control goes through onBackPressed, so it shares the listaPNAR
        // navigation and animation.
        voltar.setOnClickListener(this::goBack);

        SharedPreferences settings = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        // Defaults to false (light icon) when the key is absent; it is read once and affects only
        // the flip button's background.
        boolean darkMode = settings.getBoolean("darkMode", false);
        ToggleButton botao = findViewById(R.id.flip);

        botao.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);

        // Fires only on a change of checked state, so no orientation is requested until the first
        // tap.
        botao.setOnCheckedChangeListener(this::setLandscapeMode);
    }

    /**
     * Maps checked to a fixed landscape orientation and unchecked to a fixed portrait one.
     */
    private void setLandscapeMode(CompoundButton botao, boolean isChecked) {
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Matches View.OnClickListener so it can be passed as a method reference.
     */
    private void goBack(View view) {
        onBackPressed();
    }
}
