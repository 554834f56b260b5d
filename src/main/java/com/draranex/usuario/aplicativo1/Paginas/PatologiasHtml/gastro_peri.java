/*
 * Shows the article screen for a second condition, using the same structure as its sibling screen
 * but with PRI_ string resources. onCreate fills the header, appends five collapsible HTML
 * sections and then one native ad block into the criar_aba container, and sets a three-entry
 * bibliography. It then wires back navigation and the orientation toggle. Every section starts
 * collapsed and is opened or closed only through its own toggle. The ad block keeps its place
 * whether or not the ad loads, and only its template is hidden on failure.
 */
package com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml;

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
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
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

public class gastro_peri extends AppCompatActivity {

    /**
     * Holds the shared section container, fetched again by every add method. It is valid only once
     * setContentView has installed tela_conteudo_html.
     */
    private LinearLayout criarAba;

    /**
     * Appends the summary section from PRI_1. The frame is inflated without a parent, so addView
     * on criarAba supplies its layout params. A repeat call would add a duplicate.
     */
    public void addResumoTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout tabFrame = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        criarAba = findViewById(R.id.criar_aba);
        criarAba.addView(tabFrame);
        TextView titulo = tabFrame.findViewById(R.id.titu_aba);
        titulo.setText("Resumo");
        TextView txt = tabFrame.findViewById(R.id.texto_html);
        // This branch is needed because the mode-flag overload of fromHtml requires API 24. Older
        // devices use the one-argument form, whose paragraph spacing can differ from compact mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txt.setText(Html.fromHtml(getString(R.string.PRI_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            txt.setText(Html.fromHtml(getString(R.string.PRI_1)));
        }
        ToggleButton toggleButton = tabFrame.findViewById(R.id.botao_aba);
        LinearLayout frameAba = tabFrame.findViewById(R.id.frame_aba);
        // The section body begins hidden, and the checked state of the toggle then controls it.
        frameAba.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        // A tap on the open body unchecks the toggle. Its listener hides the body again, keeping
        // the button and the body consistent.
        frameAba.setOnClickListener(v -> toggleButton.setChecked(false));
    }

    /**
     * Builds the etiology section from PRI_2, plus a remote image placed in the section's image
     * view.
     */
    public void addEtiologiaTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout tabFrame = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        criarAba = findViewById(R.id.criar_aba);
        criarAba.addView(tabFrame);
        TextView titulo = tabFrame.findViewById(R.id.titu_aba);
        titulo.setText("Etiologia");
        TextView txt = tabFrame.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txt.setText(Html.fromHtml(getString(R.string.PRI_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            txt.setText(Html.fromHtml(getString(R.string.PRI_2)));
        }
        ImageView img = tabFrame.findViewById(R.id.img_texto_html);
        // The 600 by 600 size is in raw pixels. Editing the existing params in place works here
        // because no layout pass has happened yet.
        img.getLayoutParams().height = 600;
        img.getLayoutParams().width = 600;
        // This requires the image's parent to produce MarginLayoutParams, or the cast throws. The
        // margins (10, 0, 15, 20 for left, top, right, bottom) are pixels too.
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) img.getLayoutParams();
        margins.setMargins(10, 0, 15, 20);
        // The load is tied to this activity, so Glide cancels it if the screen goes away before
        // the image arrives.
        Glide.with(this).load("https://drive.google.com/uc?id=1FuLaN8OwBG6BIZkzR701_Yl8E870S-KL").into(img);
        ToggleButton toggleButton = tabFrame.findViewById(R.id.botao_aba);
        LinearLayout frameAba = tabFrame.findViewById(R.id.frame_aba);
        frameAba.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        frameAba.setOnClickListener(v -> toggleButton.setChecked(false));
    }

    /**
     * Builds the signs and symptoms section from PRI_3, with the same collapse behaviour as the
     * other sections.
     */
    public void addSymptomsTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout tabFrame = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        criarAba = findViewById(R.id.criar_aba);
        criarAba.addView(tabFrame);
        TextView titulo = tabFrame.findViewById(R.id.titu_aba);
        titulo.setText("Sinais e sintomas");
        TextView txt = tabFrame.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txt.setText(Html.fromHtml(getString(R.string.PRI_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            txt.setText(Html.fromHtml(getString(R.string.PRI_3)));
        }
        ToggleButton toggleButton = tabFrame.findViewById(R.id.botao_aba);
        LinearLayout frameAba = tabFrame.findViewById(R.id.frame_aba);
        frameAba.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        frameAba.setOnClickListener(v -> toggleButton.setChecked(false));
    }

    /**
     * Builds the treatment section from PRI_4, using the same inflate, render and toggle sequence.
     */
    public void addTratamentoTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout tabFrame = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        criarAba = findViewById(R.id.criar_aba);
        criarAba.addView(tabFrame);
        TextView titulo = tabFrame.findViewById(R.id.titu_aba);
        titulo.setText("Tratamento");
        TextView txt = tabFrame.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txt.setText(Html.fromHtml(getString(R.string.PRI_4), Html.FROM_HTML_MODE_COMPACT));
        } else {
            txt.setText(Html.fromHtml(getString(R.string.PRI_4)));
        }
        ToggleButton toggleButton = tabFrame.findViewById(R.id.botao_aba);
        LinearLayout frameAba = tabFrame.findViewById(R.id.frame_aba);
        frameAba.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        frameAba.setOnClickListener(v -> toggleButton.setChecked(false));
    }

    /**
     * Builds the nursing diagnoses section from PRI_5. It is the last text section, directly above
     * the ad block.
     */
    public void addDiagnosticosTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout tabFrame = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        criarAba = findViewById(R.id.criar_aba);
        criarAba.addView(tabFrame);
        TextView titulo = tabFrame.findViewById(R.id.titu_aba);
        titulo.setText("Diagnósticos de enfermagem");
        TextView txt = tabFrame.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txt.setText(Html.fromHtml(getString(R.string.PRI_5), Html.FROM_HTML_MODE_COMPACT));
        } else {
            txt.setText(Html.fromHtml(getString(R.string.PRI_5)));
        }
        ToggleButton toggleButton = tabFrame.findViewById(R.id.botao_aba);
        LinearLayout frameAba = tabFrame.findViewById(R.id.frame_aba);
        frameAba.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        frameAba.setOnClickListener(v -> toggleButton.setChecked(false));
    }

    /**
     * Adds the ad container first, so layout order does not depend on whether the ad loads. The
     * request uses the nativeUnit resource as its unit id and completes asynchronously through the
     * builder's callbacks.
     */
    public void addNativeAdTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_m, null);
        criarAba = findViewById(R.id.criar_aba);
        criarAba.addView(layout);
        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this,
                getString(R.string.nativeUnit));

        // The lambda captures the inflated block, so a successful ad fills the template in this
        // exact container.
        builder.forNativeAd(unifiedNativeAd -> {
                    // Show the ad.
                    populateNativeAdView(layout, unifiedNativeAd);
                }
        )
                .withAdListener(new AdListener() {
                    // A failed load hides just the template view, and the surrounding container
                    // remains attached.
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        //Fechar banner se nao carregar
                        TemplateView my_template = layout.findViewById(R.id.my_template);
                        my_template.setVisibility(View.GONE);
                    }
                });
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Builds a white-background template style, applies it to the template in the given block, and
     * binds the ad.
     */
    private void populateNativeAdView(LinearLayout layout, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = layout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * The on-screen back arrow reuses onBackPressed, so both ways of leaving return to the list
     * screen.
     */
    private void goBack(View v) {
        onBackPressed();
    }

    /**
     * Translates the toggle state into a fixed orientation: checked means landscape, unchecked
     * means portrait. By default the resulting configuration change recreates the activity and
     * reruns onCreate.
     */
    private void onFlipToggled(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            //Modo paisagem
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            //Modo retrato
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * super is never called; this activity is finished right after it starts the list screen. The
     * override animation belongs to that new transition.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, Lista_Pato.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        // After finish, this screen is gone from the back stack, so back on the list will not
        // reopen it.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Everything below looks up views in this layout, so it must be set before the header or
        // any section is filled.
        setContentView(R.layout.tela_conteudo_html);
        TextView t = findViewById(R.id.titulo);
        t.setText("Peritonite");

        TextView autor = findViewById(R.id.autor);
        autor.setText("Enf.Paulo Mendes");

        TextView dt = findViewById(R.id.data);
        dt.setText("Jan. 05, 2022");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("A peritonite é uma inflamação do peritônio, que é uma membrana que envolve a cavidade abdominal e reveste os órgãos do abdômen, formando uma espécie de saco.");

        // Each call appends to criarAba, so this order is the on-screen order, with the ad block
        // last.
        addResumoTab();
        addEtiologiaTab();
        addSymptomsTab();
        addTratamentoTab();
        addDiagnosticosTab();
        addNativeAdTab();

        TextView bibliografia = findViewById(R.id.bibliografia);
        // This bibliography holds three plain-text entries, and double newlines separate them
        // visually.
        bibliografia.setText("Bibliografia:\n\n" +
                "BRASILEIRO FILHO, G. Bogliolo - Patologia. 7. ed. Rio de Janeiro: Gen, Guanabara Koogan, 2006.\n\n" +
                "SMELTZER, S. C.; BARE B. G. Brunner e Suddarth: Tratado de Enfermagem MédicoCirúrgica. 13 ed. Rio de Janeiro: Guanabara Koogan, 2012. vol. I e II.\n\n" +
                "NANDA-North American Nursing Association. Diagnósticos de enfermagem da NANDA: definições e classificação-2021-2023. São Paulo: Artmed; 2021.\n\n");

        ImageButton btnVoltar = findViewById(R.id.voltar);
        btnVoltar.setOnClickListener(this::goBack);

        //Verificar se o darkmode esta ativado ou nao
        SharedPreferences sharedPreferences = this.getSharedPreferences("MODE", Context.MODE_PRIVATE);
        // A missing darkMode key reads as false, so the light flip icon is the default.
        boolean darkmode = sharedPreferences.getBoolean("darkMode", false);

        ToggleButton flipButton = findViewById(R.id.flip);
        //Se o darkmode estiver ativado, mudar cor do flip
        if(darkmode){
            flipButton.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            flipButton.setBackgroundResource(R.drawable.vetor_flip);
        }
        // The orientation listener goes on last. Its only effect is the requested orientation, and
        // the icon chosen above stays unchanged.
        flipButton.setOnCheckedChangeListener(this::onFlipToggled);
    }
}
