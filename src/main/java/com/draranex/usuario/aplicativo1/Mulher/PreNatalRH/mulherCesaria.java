/*
 * Shows a caesarean-section reference page: four collapsible text sections, an ad slot, a
 * bibliography, a back button and a landscape/portrait toggle. onCreate sets the header texts and
 * calls the four add*Section methods in order, and each appends a copy of one tab layout to
 * criar_aba. loadNativeAd is called after them, so the ad slot follows the last section. Both back
 * paths go through onBackPressed, which opens listaPNRH and finishes this activity.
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

public class mulherCesaria extends AppCompatActivity {

    /**
     * Overwritten with the criar_aba container at the start of every add*Section call, so it
     * refers to nothing until the first section is added in onCreate.
     */
    private LinearLayout containerLayout;
    /**
     * Section headers. Each title field goes with one add*Section method and one MCE_ string
     * resource holding its HTML body.
     */
    String introTitle = "Introdução";
    String indicationsTitle = "Indicações";
    String risksTitle = "Riscos";
    String birthVsCesareanTitle = "Parto vs. Cesariana";

    /**
     * Puts the ad slot into criar_aba first and then asks for one native ad, so the slot's
     * position is fixed whatever the load outcome. It depends on setContentView having run.
     */
    public void loadNativeAd() {
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // No parent is given, so the slot's own layout_ attributes are not applied here. The
        // container's addView supplies default parameters.
        @SuppressLint("InflateParams") LinearLayout adLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        LinearLayout criarAba = findViewById(R.id.criar_aba);
        criarAba.addView(adLayout);


        // Initialises the Mobile Ads SDK before the loader is built. The ad unit id comes from the
        // nativeUnit string resource.
        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        // Each delivered native ad is handed with the captured slot to showNativeAd.
        builder.forNativeAd(unifiedNativeAd -> {
            mulherCesaria.showNativeAd(adLayout, unifiedNativeAd);
        });

        // If loading fails, only the template view is hidden with GONE, and the surrounding slot
        // remains in criar_aba.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                TemplateView adView = adLayout
                        .findViewById(R.id.my_template);
                adView.setVisibility(View.GONE);

            }
        }).build();

        // Returns at once. Success or failure is reported later through the listener and lambda
        // above.
        adLoader.loadAd(new AdRequest.Builder().build());

    }
    /**
     * Looks up the TemplateView inside the slot, gives it a white background style and binds the
     * ad to it.
     */
    private static void showNativeAd(LinearLayout layout, NativeAd unifiedNativeAd) {
        NativeTemplateStyle styles =
                new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView adView = layout.findViewById(R.id.my_template);
        adView.setStyles(styles);
        adView.setNativeAd(unifiedNativeAd);

    }

    /**
     * Adds the first section: the title from introTitle and the body from MCE_1, rendered as HTML,
     * behind a toggle. The next three methods follow the same steps with MCE_2 to MCE_4.
     */
    public void addIntroSection() {
        LayoutInflater inflater = (LayoutInflater) mulherCesaria.this.getSystemService
                (mulherCesaria.this.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Every section gets its own fresh copy of this layout, so the ids below repeat per copy
        // and are looked up on that copy only.
        @SuppressLint("InflateParams") LinearLayout linearLayoutAba = (LinearLayout)
                inflater.inflate(R.layout.fragmento_aba_retr, null);

        // Add the tab to the container layout
        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(linearLayoutAba);
        TextView tituloAba = linearLayoutAba.findViewById(R.id.titu_aba);
        tituloAba.setText(introTitle);
        TextView textoHtml = linearLayoutAba.findViewById(R.id.texto_html);

        // Uses the flags form of Html.fromHtml on API 24 (N) and above, where compact mode
        // separates block elements with single line breaks. Earlier versions get the older
        // one-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoHtml.setText(Html.fromHtml(getString(R.string.MCE_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            //noinspection deprecation
            textoHtml.setText(Html.fromHtml(getString(R.string.MCE_1)));
        }
        ToggleButton toggleButton = linearLayoutAba.findViewById(R.id.botao_aba);
        final LinearLayout linearLayoutFrame = linearLayoutAba.findViewById(R.id.frame_aba);
        // Collapsed at first, because the toggle listener below fires only on later checked-state
        // changes.
        linearLayoutFrame.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Toggle on gives VISIBLE and toggle off gives GONE.
            int beVisibleIf = isChecked ? View.VISIBLE : View.GONE;
            linearLayoutFrame.setVisibility(beVisibleIf);
        });
        // A tap on the open body unchecks the toggle, whose listener then hides the body again.
        linearLayoutFrame.setOnClickListener(view -> toggleButton.setChecked(false));
    }

    /**
     * Same steps as addIntroSection, with indicationsTitle and MCE_2.
     */
    public void addIndicationsSection() {
        LayoutInflater inflater = (LayoutInflater) mulherCesaria.this.getSystemService
                (mulherCesaria.this.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams") LinearLayout linearLayoutAba = (LinearLayout)
                inflater.inflate(R.layout.fragmento_aba_retr, null);

        // Add the tab to the container layout
        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(linearLayoutAba);
        TextView tituloAba = linearLayoutAba.findViewById(R.id.titu_aba);
        tituloAba.setText(indicationsTitle);
        TextView textoHtml = linearLayoutAba.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoHtml.setText(Html.fromHtml(getString(R.string.MCE_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            //noinspection deprecation
            textoHtml.setText(Html.fromHtml(getString(R.string.MCE_2)));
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
     * Same steps as addIntroSection, with risksTitle and MCE_3.
     */
    public void addRisksSection() {
        LayoutInflater inflater = (LayoutInflater) mulherCesaria.this.getSystemService
                (mulherCesaria.this.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams") LinearLayout linearLayoutAba = (LinearLayout)
                inflater.inflate(R.layout.fragmento_aba_retr, null);

        // Add the tab to the container layout
        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(linearLayoutAba);
        TextView tituloAba = linearLayoutAba.findViewById(R.id.titu_aba);
        tituloAba.setText(risksTitle);
        TextView textoHtml = linearLayoutAba.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoHtml.setText(Html.fromHtml(getString(R.string.MCE_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            //noinspection deprecation
            textoHtml.setText(Html.fromHtml(getString(R.string.MCE_3)));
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
     * Same steps as addIntroSection, with birthVsCesareanTitle and MCE_4.
     */
    public void addBirthVsCesareanSection() {
        LayoutInflater inflater = (LayoutInflater) mulherCesaria.this.getSystemService
                (mulherCesaria.this.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams") LinearLayout linearLayoutAba = (LinearLayout)
                inflater.inflate(R.layout.fragmento_aba_retr, null);

        // Add the tab to the container layout
        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(linearLayoutAba);
        TextView tituloAba = linearLayoutAba.findViewById(R.id.titu_aba);
        tituloAba.setText(birthVsCesareanTitle);
        TextView textoHtml = linearLayoutAba.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoHtml.setText(Html.fromHtml(getString(R.string.MCE_4), Html.FROM_HTML_MODE_COMPACT));
        } else {
            //noinspection deprecation
            textoHtml.setText(Html.fromHtml(getString(R.string.MCE_4)));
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
     * Opens listaPNRH rather than calling super, and then this activity is finished here.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(mulherCesaria.this, listaPNRH.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_left,
                R.anim.slide_out_right);
        finish();
    }

    /**
     * Bound to the voltar button in onCreate. Forwarding to onBackPressed gives the button the
     * same destination and animation as the system back key.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view lookup below, and the criar_aba container used by the section and ad methods,
        // depends on this layout being set first.
        setContentView(R.layout.tela_conteudo_html);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(("Cesariana"));
        TextView proveniente = findViewById(R.id.autor);
        proveniente.setText(("Fonte:Ministério da Saúde"));
        TextView data = findViewById(R.id.data);
        data.setText(("Dez. 06, 2020"));
        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("A cesariana é um procedimento cirúrgico para a extração do feto por via abdominal, através da realização de um pequeno corte realizado acima da púbis da mãe.");
        // The call order is the display order. The ad slot is added after these, so it appears
        // below the last section.
        addIntroSection();
        addIndicationsSection();
        addRisksSection();
        addBirthVsCesareanSection();
        loadNativeAd();
        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n\nBRASIL. MINISTÉRIO DA SAÚDE. Cadernos da Atenção Básica: Atenção ao Pré-Natal De Baixo Risco. 1ºed. Brasília: Editora MS. 2013.\n\nGARCIA, R.A. et al. Protocolo de enfermagem na atenção primária à saúde, módulo 1: saúde da mulher. São Paulo: COREN-SP, 2019.");
        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(this::onBackClicked);
        // The darkMode flag in the private MODE file defaults to false when unset, and only
        // decides which flip icon is shown.
        SharedPreferences sharedPreferences = getSharedPreferences
                ("MODE", Context.MODE_PRIVATE);
        boolean darkMode = sharedPreferences.getBoolean("darkMode", false);
        ToggleButton horizontal = findViewById(R.id.flip);
        if (darkMode) {
            horizontal.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            horizontal.setBackgroundResource(R.drawable.vetor_flip);
        }
        // Checked requests landscape and unchecked requests portrait, so once used the sensor no
        // longer drives rotation. A rotation the manifest does not handle recreates the activity,
        // which rebuilds the sections and reloads the ad.
        horizontal.setOnCheckedChangeListener
                ((buttonView, isChecked) -> {
                    if (isChecked) {
                        mulherCesaria.this.setRequestedOrientation
                                (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {
                        mulherCesaria.this.setRequestedOrientation
                                (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                });
    }
}
