/*
 * Shows the blood glucose exam article on the shared tela_conteudo_html screen. onCreate fills the
 * header and then inflates two collapsible sections from fragmento_aba_retr, with HTML from GS_1
 * and GS_2, and places them in criar_aba. A toggle opens or closes each section's frame, and
 * tapping an open frame unchecks the toggle so the same listener closes it. loadNativeAd, called
 * last, adds an ad view after the sections. The system back key and the voltar button both return
 * to the exam list and finish this activity.
 */
package com.draranex.usuario.aplicativo1.Exames;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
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

import com.draranex.usuario.aplicativo1.Lista.Lista_Exame;
import com.draranex.usuario.aplicativo1.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import java.util.Objects;

public class ExGlicoS extends AppCompatActivity {

    /**
     * Toggle and frame of the Resultados section. They are assigned in onCreate and read by its
     * listeners.
     */
    private ToggleButton abButton1;
    private LinearLayout abFrame1;

    /**
     * Toggle and frame of the Interpretação section, handled the same way.
     */
    private ToggleButton abButton2;
    private LinearLayout abFrame2;

    /**
     * Appends the ad layout to criar_aba, initializes Mobile Ads, and sends one request. The
     * success callback fills the template and the failure callback hides it. Requires the content
     * view set first.
     */
    public void loadNativeAd() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The null root leaves the view detached until it is added to criar_aba.
        @SuppressLint("InflateParams") final LinearLayout adView = (LinearLayout) Objects.requireNonNull(layoutInflater).inflate(R.layout.native_ad_m, null);

        LinearLayout adContainer2 = findViewById(R.id.criar_aba);
        adContainer2.addView(adView);

        MobileAds.initialize(this);
        // The ad unit id is read from the nativeUnit string resource.
        new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(unifiedNativeAd -> {
                    // ARGB 0xFFFFFFFF means opaque white, the template's main background.
                    ColorDrawable color = new ColorDrawable(0xFFFFFFFF);
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(color).build();
                    TemplateView template = adView.findViewById(R.id.my_template);
                    template.setStyles(styles);
                    template.setNativeAd(unifiedNativeAd);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {

                        // On failure the empty template is hidden. The adView container still
                        // occupies its slot in criar_aba.
                        TemplateView template = adView.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Launches the exam list as a new activity without calling super. This screen is then finished
     * and removed from the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(ExGlicoS.this, Lista_Exame.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tela_conteudo_html);

        TextView titulo, autor, data, citacao;
        titulo = findViewById(R.id.titulo);
        titulo.setText("Glicose Sanguínea (Dextro)");
        autor = findViewById(R.id.autor);
        autor.setText("Autor: Mariana Souza");
        data = findViewById(R.id.data);
        data.setText("Mai. 03, 2021");
        citacao = findViewById(R.id.citacao);
        citacao.setText("Exame que pode inclusive ser realizado com um aparelho digital, mede a quantidade de glicose presente no sangue. A glicose é um importante carboidrato que fornece energia ao nosso corpo, entretanto, em níveis elevados no sangue, pode indicar problemas sérios de saúde.");

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh copy of the section layout. Lookups go through ab1 because the second copy uses
        // the same ids.
        LinearLayout ab1 = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        TextView titu1;
        titu1 = ab1.findViewById(R.id.titu_aba);
        titu1.setText("Resultados");

        TextView html1 = ab1.findViewById(R.id.texto_html);

        // The HTML body for this section comes from the GS_1 string resource.
        String texto1 = getString(R.string.GS_1);

        // API 24 (N) and up get FROM_HTML_MODE_COMPACT. Older versions use the single-argument
        // fromHtml.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
            html1.setText(Html.fromHtml(texto1,Html.FROM_HTML_MODE_COMPACT));
        } else {
            html1.setText(Html.fromHtml(texto1));
        }

        abButton1 = ab1.findViewById(R.id.botao_aba);

        abFrame1 = ab1.findViewById(R.id.frame_aba);
        // The frame is hidden until the toggle is checked.
        abFrame1.setVisibility( View.GONE);

        // The checked state maps straight to visibility: true gives VISIBLE and false gives GONE.
        abButton1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked) {
                    abFrame1.setVisibility(View.VISIBLE);
                } else {
                    abFrame1.setVisibility(View.GONE);
                }
            }

        });

        // A tap on the expanded frame closes it by unchecking the toggle. The listener above then
        // does the hiding.
        abFrame1.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                abButton1.setChecked(false);
            }

        });

        // The same inflater builds the second section. Its views are resolved on ab2.
        LinearLayout ab2 = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        TextView titu2;
        titu2 = ab2.findViewById(R.id.titu_aba);
        titu2.setText("Interpretação");

        TextView html2 = ab2.findViewById(R.id.texto_html);

        String texto2 = getString(R.string.GS_2);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
            html2.setText(Html.fromHtml(texto2,Html.FROM_HTML_MODE_COMPACT));
        } else {
            html2.setText(Html.fromHtml(texto2));
        }

        abButton2 = ab2.findViewById(R.id.botao_aba);

        abFrame2 = ab2.findViewById(R.id.frame_aba);
        abFrame2.setVisibility( View.GONE);

        abButton2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked) {
                    abFrame2.setVisibility(View.VISIBLE);
                } else {
                    abFrame2.setVisibility(View.GONE);
                }
            }

        });

        abFrame2.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                abButton2.setChecked(false);
            }

        });

        // Sections are added in order: Resultados, then Interpretação. The ad follows later.
        LinearLayout criarAb = findViewById(R.id.criar_aba);
        criarAb.addView(ab1);
        criarAb.addView(ab2);

        TextView texto;
        texto = findViewById(R.id.bibliografia);
        texto.setText("Bibliografia:\n" +
                "PAGANA, K. D.; PAGANA, T. J. Guia de Exames Laboratoriais & de imagem para a enfermagem. 11ºed. Rio de Janeiro: Elsevier, 2015.\n" +
                "\n" +
                "FISHBACH, F.; DUNNING, M. B. Exames Laboratoriais e Diagnósticos em Enfermagem. 9ºed. Rio de Janeiro: Guanabara Koogan, 2016.\n");
        // Shares onBackPressed so the button behaves exactly like the system back key.
        ImageButton imageButton = findViewById(R.id.voltar);
        imageButton.setOnClickListener(v -> {
            onBackPressed();
        });

        // An absent darkMode key reads as false. The flag only chooses the flip icon.
        SharedPreferences settings = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean isDarkModeOn = settings.getBoolean("darkMode",false);

        ToggleButton flip = findViewById(R.id.flip);
        flip.setBackgroundResource(isDarkModeOn?R.drawable.vetor_flip_dark:R.drawable.vetor_flip);
        // Checked forces landscape and unchecked forces portrait through setRequestedOrientation.
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });

        // Last step, so the ad is appended below both sections.
        loadNativeAd();
    }
}
