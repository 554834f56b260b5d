/*
 * Builds a reference page of six collapsible text sections on pre-natal history taking, followed
 * by an ad slot, a bibliography, a back button and an orientation toggle. onCreate fills the
 * header views and then calls the six add*Section methods in order. Each one inflates the same tab
 * layout into the criar_aba container, so call order decides on-screen order. loadNativeAd runs
 * last, so its slot sits below the sections before any ad is fetched. The system back key and the
 * voltar button both end in onBackPressed, which opens listaPNRH and finishes this activity.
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

public class mulherAnamPN extends AppCompatActivity {

    /**
     * Refers to the criar_aba container. Each add*Section method looks it up again and overwrites
     * this field before adding its tab, so the field only holds a view after setContentView has
     * run in onCreate.
     */
    private LinearLayout containerLayout;
    /**
     * Header text for the first section. Each of the six titles pairs with one add*Section method
     * and one MAN_ string resource holding that section's HTML body.
     */
    String introTitle = "Introdução";
    String socioeconomicTitle = "Dados Socioeconômicos";
    String personalHistoryTitle = "Antecedentes Pessoais Gerais";
    String gynecologicalHistoryTitle = "Antecedentes Ginecológicos";
    String obstetricHistoryTitle = "Antecedentes Obstétricos";
    String currentPregnancyTitle = "Gestação Atual";

    /**
     * Appends an ad slot to criar_aba and requests one native ad for it. The slot is added before
     * the request, so it keeps its place below earlier sections whether or not an ad arrives. It
     * must run after setContentView, because it looks up criar_aba.
     */
    public void loadNativeAd() {
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Inflated with no parent, so the root's layout_ attributes are not turned into
        // LayoutParams here. addView then attaches it with the container's default parameters.
        @SuppressLint("InflateParams") LinearLayout adLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        LinearLayout criarAba = findViewById(R.id.criar_aba);
        criarAba.addView(adLayout);


        // Initialises the Mobile Ads SDK with this activity as context before the loader below is
        // built and used.
        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        // On success, the loader passes each native ad to showNativeAd together with the slot
        // inflated above, which this lambda captures.
        builder.forNativeAd(unifiedNativeAd -> {
            mulherAnamPN.showNativeAd(adLayout, unifiedNativeAd);
        });

        // On failure, the template view inside the slot is set to GONE so it takes no space
        // instead of showing an empty template. The outer slot stays in the container.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                TemplateView adView = adLayout
                        .findViewById(R.id.my_template);
                adView.setVisibility(View.GONE);

            }
        }).build();

        // Sends the request. Its result arrives later through the callbacks above, after
        // loadNativeAd has already returned.
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Needs only the slot and the ad, so it is static. It finds the TemplateView inside the given
     * layout, applies a style with a white main background, and then binds the ad.
     */
    private static void showNativeAd(LinearLayout layout, NativeAd unifiedNativeAd) {
        NativeTemplateStyle styles =
                new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView adView = layout.findViewById(R.id.my_template);
        adView.setStyles(styles);
        adView.setNativeAd(unifiedNativeAd);
    }

    /**
     * Adds one collapsible section: a title, an HTML body from MAN_1, and a toggle that shows or
     * hides the body. The five methods below repeat these steps with their own title field and
     * MAN_2 to MAN_6.
     */
    public void addIntroSection() {
        LayoutInflater inflater = (LayoutInflater) mulherAnamPN.this.getSystemService
                (mulherAnamPN.this.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Each call inflates a fresh copy of the tab layout, so the same view ids appear once per
        // section. The lookups below search this copy, not the activity, so each section reaches
        // its own title, body and toggle.
        @SuppressLint("InflateParams") LinearLayout linearLayoutAba = (LinearLayout)
                inflater.inflate(R.layout.fragmento_aba_retr, null);

        // Add the tab to the container layout
        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(linearLayoutAba);
        TextView tituloAba = linearLayoutAba.findViewById(R.id.titu_aba);
        tituloAba.setText(introTitle);
        TextView textoHtml = linearLayoutAba.findViewById(R.id.texto_html);

        // The flags overload of Html.fromHtml exists from API 24 (N). FROM_HTML_MODE_COMPACT
        // separates block elements with single line breaks. Older devices use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoHtml.setText(Html.fromHtml(getString(R.string.MAN_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            //noinspection deprecation
            textoHtml.setText(Html.fromHtml(getString(R.string.MAN_1)));
        }
        ToggleButton toggleButton = linearLayoutAba.findViewById(R.id.botao_aba);
        final LinearLayout linearLayoutFrame = linearLayoutAba.findViewById(R.id.frame_aba);
        // The body starts collapsed. The listener below reacts only to later changes of the
        // toggle's checked state.
        linearLayoutFrame.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Checked means expanded. Tapping the toggle on gives VISIBLE, and tapping it again
            // gives GONE.
            int beVisibleIf = isChecked ? View.VISIBLE : View.GONE;
            linearLayoutFrame.setVisibility(beVisibleIf);
        });
        // Tapping the expanded body unchecks the toggle. That fires the listener above and
        // collapses the body, so toggle and body stay in step.
        linearLayoutFrame.setOnClickListener(view -> toggleButton.setChecked(false));
    }

    /**
     * Same steps as addIntroSection, using socioeconomicTitle and MAN_2.
     */
    public void addSocioeconomicSection() {
        LayoutInflater inflater = (LayoutInflater) mulherAnamPN.this.getSystemService
                (mulherAnamPN.this.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams") LinearLayout linearLayoutAba = (LinearLayout)
                inflater.inflate(R.layout.fragmento_aba_retr, null);

        // Add the tab to the container layout
        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(linearLayoutAba);
        TextView tituloAba = linearLayoutAba.findViewById(R.id.titu_aba);
        tituloAba.setText(socioeconomicTitle);
        TextView textoHtml = linearLayoutAba.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoHtml.setText(Html.fromHtml(getString(R.string.MAN_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            //noinspection deprecation
            textoHtml.setText(Html.fromHtml(getString(R.string.MAN_2)));
        }
        ToggleButton toggleButton = linearLayoutAba.findViewById(R.id.botao_aba);
        final LinearLayout linearLayoutFrame = linearLayoutAba.findViewById(R.id.frame_aba);
        linearLayoutFrame.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            int beVisibleIf = isChecked ? View.VISIBLE : View.GONE;
            linearLayoutFrame.setVisibility(beVisibleIf);
        });
        linearLayoutFrame.setOnClickListener(view -> toggleButton.setChecked(false));
    }

    /**
     * Same steps as addIntroSection, using personalHistoryTitle and MAN_3.
     */
    public void addPersonalHistorySection() {
        LayoutInflater inflater = (LayoutInflater) mulherAnamPN.this.getSystemService
                (mulherAnamPN.this.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams") LinearLayout linearLayoutAba = (LinearLayout)
                inflater.inflate(R.layout.fragmento_aba_retr, null);

        // Add the tab to the container layout
        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(linearLayoutAba);
        TextView tituloAba = linearLayoutAba.findViewById(R.id.titu_aba);
        tituloAba.setText(personalHistoryTitle);
        TextView textoHtml = linearLayoutAba.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoHtml.setText(Html.fromHtml(getString(R.string.MAN_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            //noinspection deprecation
            textoHtml.setText(Html.fromHtml(getString(R.string.MAN_3)));
        }
        ToggleButton toggleButton = linearLayoutAba.findViewById(R.id.botao_aba);
        final LinearLayout linearLayoutFrame = linearLayoutAba.findViewById(R.id.frame_aba);
        linearLayoutFrame.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            int beVisibleIf = isChecked ? View.VISIBLE : View.GONE;
            linearLayoutFrame.setVisibility(beVisibleIf);
        });
        linearLayoutFrame.setOnClickListener(view -> toggleButton.setChecked(false));
    }

    /**
     * Same steps as addIntroSection, using gynecologicalHistoryTitle and MAN_4. The inflater is
     * fetched through this, which is the same activity as mulherAnamPN.this.
     */
    public void addGynecologicalHistorySection() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService
                (mulherAnamPN.this.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams") LinearLayout linearLayoutAba = (LinearLayout)
                inflater.inflate(R.layout.fragmento_aba_retr, null);

        // Add the tab to the container layout
        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(linearLayoutAba);
        TextView tituloAba = linearLayoutAba.findViewById(R.id.titu_aba);
        tituloAba.setText(gynecologicalHistoryTitle);
        TextView textoHtml = linearLayoutAba.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoHtml.setText(Html.fromHtml(getString(R.string.MAN_4), Html.FROM_HTML_MODE_COMPACT));
        } else {
            //noinspection deprecation
            textoHtml.setText(Html.fromHtml(getString(R.string.MAN_4)));
        }
        ToggleButton toggleButton = linearLayoutAba.findViewById(R.id.botao_aba);
        final LinearLayout linearLayoutFrame = linearLayoutAba.findViewById(R.id.frame_aba);
        linearLayoutFrame.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            int beVisibleIf = isChecked ? View.VISIBLE : View.GONE;
            linearLayoutFrame.setVisibility(beVisibleIf);
        });
        linearLayoutFrame.setOnClickListener(view -> toggleButton.setChecked(false));
    }

    /**
     * Same steps as addIntroSection, using obstetricHistoryTitle and MAN_5.
     */
    public void addObstetricHistorySection() {
        LayoutInflater inflater = (LayoutInflater) mulherAnamPN.this.getSystemService
                (mulherAnamPN.this.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams") LinearLayout linearLayoutAba = (LinearLayout)
                inflater.inflate(R.layout.fragmento_aba_retr, null);

        // Add the tab to the container layout
        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(linearLayoutAba);
        TextView tituloAba = linearLayoutAba.findViewById(R.id.titu_aba);
        tituloAba.setText(obstetricHistoryTitle);
        TextView textoHtml = linearLayoutAba.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoHtml.setText(Html.fromHtml(getString(R.string.MAN_5), Html.FROM_HTML_MODE_COMPACT));
        } else {
            //noinspection deprecation
            textoHtml.setText(Html.fromHtml(getString(R.string.MAN_5)));
        }
        ToggleButton toggleButton = linearLayoutAba.findViewById(R.id.botao_aba);
        final LinearLayout linearLayoutFrame = linearLayoutAba.findViewById(R.id.frame_aba);
        linearLayoutFrame.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            int beVisibleIf = isChecked ? View.VISIBLE : View.GONE;
            linearLayoutFrame.setVisibility(beVisibleIf);
        });
        linearLayoutFrame.setOnClickListener(view -> toggleButton.setChecked(false));
    }

    /**
     * Same steps as addIntroSection, using currentPregnancyTitle and MAN_6.
     */
    public void addCurrentPregnancySection() {
        LayoutInflater inflater = (LayoutInflater) mulherAnamPN.this.getSystemService
                (mulherAnamPN.this.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams") LinearLayout linearLayoutAba = (LinearLayout)
                inflater.inflate(R.layout.fragmento_aba_retr, null);

        // Add the tab to the container layout
        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(linearLayoutAba);
        TextView tituloAba = linearLayoutAba.findViewById(R.id.titu_aba);
        tituloAba.setText(currentPregnancyTitle);
        TextView textoHtml = linearLayoutAba.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoHtml.setText(Html.fromHtml(getString(R.string.MAN_6), Html.FROM_HTML_MODE_COMPACT));
        } else {
            //noinspection deprecation
            textoHtml.setText(Html.fromHtml(getString(R.string.MAN_6)));
        }
        ToggleButton toggleButton = linearLayoutAba.findViewById(R.id.botao_aba);
        final LinearLayout linearLayoutFrame = linearLayoutAba.findViewById(R.id.frame_aba);
        linearLayoutFrame.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            int beVisibleIf = isChecked ? View.VISIBLE : View.GONE;
            linearLayoutFrame.setVisibility(beVisibleIf);
        });
        linearLayoutFrame.setOnClickListener(view -> toggleButton.setChecked(false));
    }

    /**
     * Back starts listaPNRH instead of calling super. The default back handling never runs, and
     * this activity is then finished here.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(mulherAnamPN.this, listaPNRH.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_left,
                R.anim.slide_out_right);
        finish();
    }

    /**
     * Click handler for the voltar button, wired by method reference in onCreate. It routes
     * through onBackPressed, so the on-screen button and the system back key open the same page
     * with the same slide animation.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because every findViewById below, and criar_aba in the section and ad
        // methods, resolves against this layout.
        setContentView(R.layout.tela_conteudo_html);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(("Anamnese e Coleta do Histórico de Enfermagem"));
        TextView proveniente = findViewById(R.id.autor);
        proveniente.setText(("Fonte:Ministério da Saúde"));
        TextView data = findViewById(R.id.data);
        data.setText(("Dez. 07, 2020"));
        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("Aqui elencamos algumas informações pertinentes que podem ser inseridas no seu roteiro de consulta.");
        // Sections are appended in call order, so this sequence is the top-to-bottom order on
        // screen. loadNativeAd follows them, so the ad slot lands below the last section.
        addIntroSection();
        addSocioeconomicSection();
        addPersonalHistorySection();
        addGynecologicalHistorySection();
        addObstetricHistorySection();
        addCurrentPregnancySection();
        loadNativeAd();
        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n\nBRASIL. MINISTÉRIO DA SAÚDE. Cadernos da Atenção Básica: Atenção ao Pré-Natal De Baixo Risco. 1ºed. Brasília: Editora MS. 2013.\n\nGARCIA, R.A. et al. Protocolo de enfermagem na atenção primária à saúde, módulo 1: saúde da mulher. São Paulo: COREN-SP, 2019.\n");
        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(this::onBackClicked);
        // Reads the darkMode flag from the private MODE preferences file, which is false when the
        // key was never written. The flag is used only to pick the flip button's icon.
        SharedPreferences sharedPreferences = getSharedPreferences
                ("MODE", Context.MODE_PRIVATE);
        boolean darkMode = sharedPreferences.getBoolean("darkMode", false);
        ToggleButton horizontal = findViewById(R.id.flip);
        if (darkMode) {
            horizontal.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            horizontal.setBackgroundResource(R.drawable.vetor_flip);
        }
        // Checked requests landscape and unchecked requests portrait, so once used the screen
        // stops following the sensor. Unless the manifest declares orientation changes as handled,
        // a switch recreates the activity, and onCreate rebuilds every section and requests a new
        // ad.
        horizontal.setOnCheckedChangeListener
                ((buttonView, isChecked) -> {
                    if (isChecked) {
                        mulherAnamPN.this.setRequestedOrientation
                                (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {
                        mulherAnamPN.this.setRequestedOrientation
                                (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                });
    }
}
