/*
 * Shows a nursing article on pulmonary embolism as a column of collapsible sections followed by a
 * native ad. onCreate sets the layout and header texts, then calls six section builders and the ad
 * builder in a fixed order. Each builder inflates its own layout and appends it to the container
 * with id criar_aba, so the call order is the on-screen order. Inside each section, the toggle
 * shows or hides the body, and tapping the open body unchecks the toggle, which hides it again
 * through the same listener. The header back button and system back both go through onBackPressed,
 * and a second toggle switches screen orientation.
 */
package com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.Lista.Lista_Pato;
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
 * Silences lint's ObsoleteSdkInt check for the whole class, which covers the Build.VERSION checks
 * repeated in every section builder.
 */
@SuppressLint("ObsoleteSdkInt")
public class pneumo_embp extends AppCompatActivity {
    /**
     * Reassigned by each builder to the same view looked up by R.id.criar_aba, so it only holds a
     * usable container once setContentView has run.
     */
    private LinearLayout sectionContainer;

    /**
     * Checked maps to VISIBLE and unchecked to GONE rather than INVISIBLE, so a collapsed body
     * takes no space and the sections below it move up.
     */
    private static void setResumoVisibility(LinearLayout conteudo, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            conteudo.setVisibility(View.VISIBLE);
        } else {
            conteudo.setVisibility(View.GONE);
        }
    }

    /**
     * CompoundButton.setChecked only notifies the listener when the state actually changes, so
     * this hides the body through setResumoVisibility when the toggle was checked and does nothing
     * when it was already unchecked.
     */
    private static void uncheckResumoToggle(ToggleButton toggle, View view) {
        toggle.setChecked(false);
    }

    /**
     * Same checked-to-visible mapping as setResumoVisibility, bound by addEtiologiaSection to that
     * section's own body.
     */
    private static void setEtiologiaVisibility(LinearLayout conteudo, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            conteudo.setVisibility(View.VISIBLE);
        } else {
            conteudo.setVisibility(View.GONE);
        }
    }

    /**
     * Collapses the Etiologia body by unchecking its toggle, relying on the toggle's listener to
     * apply GONE.
     */
    private static void uncheckEtiologiaToggle(ToggleButton toggle, View view) {
        toggle.setChecked(false);
    }

    /**
     * Same visibility mapping, wired only to the body built in addSintomasSection.
     */
    private static void setSintomasVisibility(LinearLayout conteudo, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            conteudo.setVisibility(View.VISIBLE);
        } else {
            conteudo.setVisibility(View.GONE);
        }
    }

    private static void uncheckSintomasToggle(ToggleButton toggle, View view) {
        toggle.setChecked(false);
    }

    /**
     * Same visibility mapping, wired only to the body built in addAvaliacaoSection.
     */
    private static void setAvaliacaoVisibility(LinearLayout conteudo, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            conteudo.setVisibility(View.VISIBLE);
        } else {
            conteudo.setVisibility(View.GONE);
        }
    }

    private static void uncheckAvaliacaoToggle(ToggleButton toggle, View view) {
        toggle.setChecked(false);
    }

    /**
     * Same visibility mapping, wired only to the body built in addTratamentoSection.
     */
    private static void setTratamentoVisibility(LinearLayout conteudo, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            conteudo.setVisibility(View.VISIBLE);
        } else {
            conteudo.setVisibility(View.GONE);
        }
    }

    private static void uncheckTratamentoToggle(ToggleButton toggle, View view) {
        toggle.setChecked(false);
    }

    /**
     * Same visibility mapping, wired only to the body built in addDiagnosticosSection.
     */
    private static void setDiagnosticosVisibility(LinearLayout conteudo, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            conteudo.setVisibility(View.VISIBLE);
        } else {
            conteudo.setVisibility(View.GONE);
        }
    }

    /**
     * Like the other uncheck helpers, it changes the toggle and leaves hiding the body to the
     * checked-change listener.
     */
    private static void uncheckDiagnosticosToggle(ToggleButton toggle, View view) {
        toggle.setChecked(false);
    }

    /**
     * Runs from the AdLoader callback once an ad arrives, which can be after onCreate has
     * returned. The style is applied before the ad so the template draws it on a white background.
     * The TemplateView is looked up inside the given layout, so each call fills only the template
     * it was given.
     */
    private static void showNativeAd(LinearLayout adLayout, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                .build();

        TemplateView template = adLayout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Sends the header back button through onBackPressed, so both back paths share one navigation
     * and transition.
     */
    private void returnToList(View view) {
        onBackPressed();
    }

    /**
     * Builds the first section. It inflates the shared section layout, appends it to the
     * container, sets the title, renders the HTML body, and links the toggle and body so each can
     * collapse the other.
     */
    public void addResumoSection() {
        @SuppressLint("InflateParams")
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent means the layout's root layout_* attributes are discarded,
        // which is why InflateParams is suppressed. addView then gives the child the container's
        // default parameters. requireNonNull throws NullPointerException if the inflater service
        // is unavailable.
        LinearLayout child = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        // findViewById returns null if setContentView has not run yet, and addView would then
        // throw, so this builder must only be called after the content layout is set.
        this.sectionContainer = this.findViewById(R.id.criar_aba);
        this.sectionContainer.addView(child);

        TextView titulo_aba = child.findViewById(R.id.titu_aba);
        titulo_aba.setText("Resumo");

        TextView conteudo_aba = child.findViewById(R.id.texto_html);

        // The string resource holds HTML markup. From API 24 the compact mode is used; older
        // devices fall back to the single-argument fromHtml, which newer SDKs deprecate.
        String text = getString(R.string.EMP_1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conteudo_aba.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        } else {
            conteudo_aba.setText(Html.fromHtml(text));
        }

        ToggleButton botao_aba = child.findViewById(R.id.botao_aba);
        LinearLayout frame_aba = child.findViewById(R.id.frame_aba);

        // The body starts hidden and only appears when the toggle becomes checked.
        frame_aba.setVisibility(View.GONE);
        botao_aba.setOnCheckedChangeListener((compoundButton, isChecked) ->
                pneumo_embp.setResumoVisibility(frame_aba, compoundButton, isChecked));

        // Tapping the open body collapses it by unchecking the toggle, which keeps the toggle
        // state and the visibility in step.
        frame_aba.setOnClickListener((view) ->
                pneumo_embp.uncheckResumoToggle(botao_aba, view));
    }

    /**
     * Same steps as addResumoSection, with the title Etiologia and text from EMP_2. It is the
     * second section appended.
     */
    public void addEtiologiaSection() {
        @SuppressLint("InflateParams")
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout child = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        this.sectionContainer = this.findViewById(R.id.criar_aba);
        this.sectionContainer.addView(child);

        TextView titulo_aba = child.findViewById(R.id.titu_aba);
        titulo_aba.setText("Etiologia");

        TextView conteudo_aba = child.findViewById(R.id.texto_html);

        String text = getString(R.string.EMP_2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conteudo_aba.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        } else {
            conteudo_aba.setText(Html.fromHtml(text));
        }

        ToggleButton botao_aba = child.findViewById(R.id.botao_aba);
        LinearLayout frame_aba = child.findViewById(R.id.frame_aba);

        frame_aba.setVisibility(View.GONE);
        botao_aba.setOnCheckedChangeListener((compoundButton, isChecked) ->
                pneumo_embp.setEtiologiaVisibility(frame_aba, compoundButton, isChecked));

        frame_aba.setOnClickListener((view) ->
                pneumo_embp.uncheckEtiologiaToggle(botao_aba, view));
    }

    /**
     * Same steps as addResumoSection, with text from EMP_3. It is appended third.
     */
    public void addSintomasSection() {
        @SuppressLint("InflateParams")
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout child = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        this.sectionContainer = this.findViewById(R.id.criar_aba);
        this.sectionContainer.addView(child);

        TextView titulo_aba = child.findViewById(R.id.titu_aba);
        titulo_aba.setText("Sinais e sintomas");

        TextView conteudo_aba = child.findViewById(R.id.texto_html);

        String text = getString(R.string.EMP_3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conteudo_aba.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        } else {
            conteudo_aba.setText(Html.fromHtml(text));
        }

        ToggleButton botao_aba = child.findViewById(R.id.botao_aba);
        LinearLayout frame_aba = child.findViewById(R.id.frame_aba);

        frame_aba.setVisibility(View.GONE);
        botao_aba.setOnCheckedChangeListener((compoundButton, isChecked) ->
                pneumo_embp.setSintomasVisibility(frame_aba, compoundButton, isChecked));

        frame_aba.setOnClickListener((view) ->
                pneumo_embp.uncheckSintomasToggle(botao_aba, view));
    }

    /**
     * Same steps as addResumoSection, with text from EMP_4. It is appended fourth.
     */
    public void addAvaliacaoSection() {
        @SuppressLint("InflateParams")
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout child = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        this.sectionContainer = this.findViewById(R.id.criar_aba);
        this.sectionContainer.addView(child);

        TextView titulo_aba = child.findViewById(R.id.titu_aba);
        titulo_aba.setText("Avaliação");

        TextView conteudo_aba = child.findViewById(R.id.texto_html);

        String text = getString(R.string.EMP_4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conteudo_aba.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        } else {
            conteudo_aba.setText(Html.fromHtml(text));
        }

        ToggleButton botao_aba = child.findViewById(R.id.botao_aba);
        LinearLayout frame_aba = child.findViewById(R.id.frame_aba);

        frame_aba.setVisibility(View.GONE);
        botao_aba.setOnCheckedChangeListener((compoundButton, isChecked) ->
                pneumo_embp.setAvaliacaoVisibility(frame_aba, compoundButton, isChecked));

        frame_aba.setOnClickListener((view) ->
                pneumo_embp.uncheckAvaliacaoToggle(botao_aba, view));
    }

    /**
     * Same steps as addResumoSection, with text from EMP_5. It is appended fifth.
     */
    public void addTratamentoSection() {
        @SuppressLint("InflateParams")
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout child = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        this.sectionContainer = this.findViewById(R.id.criar_aba);
        this.sectionContainer.addView(child);

        TextView titulo_aba = child.findViewById(R.id.titu_aba);
        titulo_aba.setText("Tratamento");

        TextView conteudo_aba = child.findViewById(R.id.texto_html);

        String text = getString(R.string.EMP_5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conteudo_aba.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        } else {
            conteudo_aba.setText(Html.fromHtml(text));
        }

        ToggleButton botao_aba = child.findViewById(R.id.botao_aba);
        LinearLayout frame_aba = child.findViewById(R.id.frame_aba);

        frame_aba.setVisibility(View.GONE);
        botao_aba.setOnCheckedChangeListener((compoundButton, isChecked) ->
                pneumo_embp.setTratamentoVisibility(frame_aba, compoundButton, isChecked));

        frame_aba.setOnClickListener((view) ->
                pneumo_embp.uncheckTratamentoToggle(botao_aba, view));
    }

    /**
     * Same steps as addResumoSection, with text from EMP_6. It is the last text section before the
     * ad.
     */
    public void addDiagnosticosSection() {
        @SuppressLint("InflateParams")
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout child = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        this.sectionContainer = this.findViewById(R.id.criar_aba);
        this.sectionContainer.addView(child);

        TextView titulo_aba = child.findViewById(R.id.titu_aba);
        titulo_aba.setText("Diagnósticos de Enfermagem");

        TextView conteudo_aba = child.findViewById(R.id.texto_html);

        String text = getString(R.string.EMP_6);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conteudo_aba.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        } else {
            conteudo_aba.setText(Html.fromHtml(text));
        }

        ToggleButton botao_aba = child.findViewById(R.id.botao_aba);
        LinearLayout frame_aba = child.findViewById(R.id.frame_aba);

        frame_aba.setVisibility(View.GONE);
        botao_aba.setOnCheckedChangeListener((compoundButton, isChecked) ->
                pneumo_embp.setDiagnosticosVisibility(frame_aba, compoundButton, isChecked));

        frame_aba.setOnClickListener((view) ->
                pneumo_embp.uncheckDiagnosticosToggle(botao_aba, view));
    }

    /**
     * Appends the ad layout first, so its slot sits below the six sections even before any ad
     * arrives. It then starts an asynchronous load whose result either fills the template or hides
     * it.
     */
    public void addNativeAdSection() {
        @SuppressLint("InflateParams")
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout child = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_m, null);
        this.sectionContainer = this.findViewById(R.id.criar_aba);
        this.sectionContainer.addView(child);

        // The Mobile Ads SDK is initialized here, before the loader is built, and this runs again
        // each time the screen is created.
        MobileAds.initialize(this);
        // The ad unit id comes from the nativeUnit string resource rather than being written in
        // code.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

        // The lambda captures child, so a loaded ad is placed into this screen's own template.
        builder.forNativeAd((nativeAd) -> pneumo_embp.showNativeAd(child, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        // Hide the ad template when loading fails.
                        TemplateView template = child.findViewById(R.id.my_template);
                        // GONE rather than INVISIBLE, so a failed load leaves no empty gap under
                        // the last section.
                        template.setVisibility(View.GONE);
                    }
                })
                .build().loadAd(new AdRequest.Builder()
                .build()
        );
    }

    /**
     * Checked locks the screen to landscape and unchecked locks it to portrait. Neither state
     * restores free rotation.
     */
    private void toggleLandscape(CompoundButton compoundButton, boolean isChecked) {
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Replaces the default back handling. Super is not called; Lista_Pato is started instead, with
     * a left-to-right slide, and then this screen is finished.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, Lista_Pato.class);
        startActivity(i);
        // Called right after startActivity so the slide animations apply to this transition
        // instead of the default one.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        // Without finish, this screen would stay in the back stack beneath the newly started list.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before every findViewById below and before the section
        // builders, which look up criar_aba.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);

        ((TextView) findViewById(R.id.titulo)).setText("Embolia Pulmonar");
        ((TextView) findViewById(R.id.autor)).setText("Autor: Enf.Marina Lopes");
        ((TextView) findViewById(R.id.data)).setText("Jun. 19, 2020");
        ((TextView) findViewById(R.id.citacao)).setText("A embolia pulmonar (EP) ocorre como conseqüência de um trombo, formado no sistema venoso profundo, que se desprende e, atravessando as cavidades direitas do coração, obstrui a artéria pulmonar ou um de seus ramos, daí o termo adotado por muitos grupos de doença venosa tromboembólica.");

        // Each builder appends to the end of the container, so this call order fixes the order on
        // screen: six text sections, then the ad.
        this.addResumoSection();
        this.addEtiologiaSection();
        this.addSintomasSection();
        this.addAvaliacaoSection();
        this.addTratamentoSection();
        this.addDiagnosticosSection();
        this.addNativeAdSection();

        ((TextView) findViewById(R.id.bibliografia)).setText("Bibliografia:\n" +
                "\n" +
                " SBC. Diretriz de Embolia Pulmonar. Arquivos Brasileiros de Cardiologia - Volume 83, Suplemento I, Agosto 2004.\n" +
                "\n" +
                "NANDA-North American Nursing Association. Diagnósticos de enfermagem da NANDA: definições e classificação-2018-2020. São Paulo: Artmed; 2018.\n" +
                "\n" +
                "BRASILEIRO FILHO, G. Bogliolo - Patologia. 7. ed. Rio de Janeiro: Gen, Guanabara Koogan, 2006.\n" +
                "\n" +
                "SMELTZER, S. C.; BARE B. G. Brunner & Suddarth: Tratado de Enfermagem MédicoCirúrgica. 13 ed. Rio de Janeiro: Guanabara Koogan, 2012. vol. I e II.\n" +
                "");

        // The back button is expected in tela_conteudo_html; findViewById returns null otherwise,
        // and setting the listener would throw.
        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener((view) -> returnToList(view));

        // The flag is read once here with a default of false when unset. A change made elsewhere
        // only takes effect the next time this screen is created.
        SharedPreferences sharedPreferences = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean darkMode = sharedPreferences.getBoolean("darkMode", false);
        ToggleButton toggleButton = findViewById(R.id.flip);
        // The dark-mode flag only picks the toggle's background drawable; nothing else on this
        // screen reads it.
        toggleButton.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        // Each change to the toggle re-applies the requested orientation through toggleLandscape.
        toggleButton.setOnCheckedChangeListener((compoundButton, isChecked) -> toggleLandscape(compoundButton, isChecked));
    }
}
