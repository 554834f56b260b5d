/*
 * Shows a leukogram reference screen in four collapsible sections: total count, differential
 * count, neutrophils and lymphocytes, and monocytes, eosinophils and basophils. onCreate fills the
 * shared header, inflates one row layout per section, loads its HTML from the LG_1 to LG_4 string
 * resources and appends the four rows, in that order, to the criar_aba container. loadNativeAd
 * then appends an ad block below them. The on-screen back button and the system back both open the
 * exam list, and the flip toggle switches between landscape and portrait.
 */
package com.draranex.usuario.aplicativo1.Exames;

import android.annotation.SuppressLint;
import android.content.Context;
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

import androidx.annotation.NonNull;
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
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

public class ExLeuco extends AppCompatActivity {
    /**
     * Four toggle/panel pairs, one per section: Contag/F1, ConL/F2, Neut/F3 and Monoo/F4. Each
     * toggle only controls the panel inflated in its own row, so opening one section leaves the
     * others as they are.
     */
    private ToggleButton Contag;
    private LinearLayout F1;
    private ToggleButton ConL;
    private LinearLayout F2;
    private ToggleButton Neut;
    private LinearLayout F3;
    private ToggleButton Monoo;
    private LinearLayout F4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call, since every lookup below searches
        // this content layout.
        setContentView(R.layout.tela_conteudo_html);

        //------------------------------  Parametros:
        TextView txtitle = findViewById(R.id.titulo);
        txtitle.setText("Leucograma");
        TextView txatutor = findViewById(R.id.autor);
        txatutor.setText("Autor: Paulo Andrade");
        TextView txdata = findViewById(R.id.data);
        txdata.setText("Mai. 03, 2021");
        TextView txquo = findViewById(R.id.citacao);
        txquo.setText("O Leucograma é uma parte do hemograma que consiste em avaliar os leucócitos, também chamados de glóbulos brancos, que são as células responsáveis pela defesa do organismo.");

        //------------------------------  Builder (Content):
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Throws NullPointerException right away if the inflater service is unavailable, instead
        // of later at the first of the four inflates.
        Objects.requireNonNull(inflater);
        //------------------------------------------------------------------------------------------------------------
        // Retr :
        @SuppressLint("InflateParams") View viewR = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr,null);
        TextView TR = viewR.findViewById(R.id.titu_aba);
        TR.setText("Contagem de Leucócitos");
        TextView HR = viewR.findViewById(R.id.texto_html);
        // API 24 and above get the compact mode flag, which puts single line breaks between block
        // elements. Older versions use the one-argument form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            HR.setText(Html.fromHtml(getString(R.string.LG_1), Html.FROM_HTML_MODE_COMPACT));
        }else{
            HR.setText(Html.fromHtml(getString(R.string.LG_1)));
        }
        Contag = viewR.findViewById(R.id.botao_aba);
        F1 = viewR.findViewById(R.id.frame_aba);
        // Example: tapping Contag checks it, and the listener sets F1 to VISIBLE. Tapping F1 then
        // calls setChecked(false), the toggle's state changes, the listener fires with false, and
        // F1 goes back to GONE.
        F1.setVisibility(View.GONE);
        Contag.setOnCheckedChangeListener(
                (buttonView, isChecked) -> F1.setVisibility(isChecked?View.VISIBLE: View.GONE));
        F1.setOnClickListener(v -> Contag.setChecked(false));
        //------------------------------------------------------------------------------------------------------------
        // Intertr :
        @SuppressLint("InflateParams") View viewI = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr,null);
        TextView TI = viewI.findViewById(R.id.titu_aba);
        TI.setText("Contagem Diferencial");
        TextView HI = viewI.findViewById(R.id.texto_html);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            HI.setText(Html.fromHtml(getString(R.string.LG_2), Html.FROM_HTML_MODE_COMPACT));
        }else{
            HI.setText(Html.fromHtml(getString(R.string.LG_2)));
        }
        ConL = viewI.findViewById(R.id.botao_aba);
        F2 = viewI.findViewById(R.id.frame_aba);
        F2.setVisibility(View.GONE);
        ConL.setOnCheckedChangeListener((buttonView, isChecked) ->  F2.setVisibility(isChecked?View.VISIBLE: View.GONE));
        F2.setOnClickListener(v -> ConL.setChecked(false));
        //------------------------------------------------------------------------------------------------------------
        // Retr3 :
        @SuppressLint("InflateParams") View viewR3 = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr,null);
        TextView TR3 = viewR3.findViewById(R.id.titu_aba);
        TR3.setText("Neutrófilos e Linfócitos");
        TextView HR3 = viewR3.findViewById(R.id.texto_html);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            HR3.setText(Html.fromHtml(getString(R.string.LG_3), Html.FROM_HTML_MODE_COMPACT));
        }else{
            HR3.setText(Html.fromHtml(getString(R.string.LG_3)));
        }
        Neut = viewR3.findViewById(R.id.botao_aba);
        F3 = viewR3.findViewById(R.id.frame_aba);
        F3.setVisibility(View.GONE);
        Neut.setOnCheckedChangeListener((buttonView, isChecked) ->  F3.setVisibility(isChecked?View.VISIBLE: View.GONE));
        F3.setOnClickListener(v -> Neut.setChecked(false));
        //------------------------------------------------------------------------------------------------------------
        // Retr4 :
        @SuppressLint("InflateParams") View viewR4 = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr,null);
        TextView TR4 = viewR4.findViewById(R.id.titu_aba);
        TR4.setText("Monócitos, Eosinófilos e Basófilos");
        TextView HR4 = viewR4.findViewById(R.id.texto_html);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            HR4.setText(Html.fromHtml(getString(R.string.LG_4), Html.FROM_HTML_MODE_COMPACT));
        }else{
            HR4.setText(Html.fromHtml(getString(R.string.LG_4)));
        }
        Monoo = viewR4.findViewById(R.id.botao_aba);
        F4 = viewR4.findViewById(R.id.frame_aba);
        F4.setVisibility(View.GONE);
        Monoo.setOnCheckedChangeListener((buttonView, isChecked) ->  F4.setVisibility(isChecked?View.VISIBLE: View.GONE));
        F4.setOnClickListener(v -> Monoo.setChecked(false));
        //------------------------------------------------------------------------------------------------------------
        LinearLayout Lin = findViewById(R.id.criar_aba);
        Lin.addView(viewR);
        Lin.addView(viewI);
        Lin.addView(viewR3);
        Lin.addView(viewR4);
//------------------------------------------------------------------------------------------------------------
        // Bibliografia:
        TextView Bibl = findViewById(R.id.bibliografia);
        Bibl.setText("Bibliografia:\n" +
                "PAGANA, K. D.; PAGANA, T. J. Guia de Exames Laboratoriais & de imagem para a enfermagem. 11ºed. Rio de Janeiro: Elsevier, 2015.\n\n" +
                "FISHBACH, F.; DUNNING, M. B. Exames Laboratoriais e Diagnósticos em Enfermagem. 9ºed. Rio de Janeiro: Guanabara Koogan, 2016.\n");
//------------------------------------------------------------------------------------------------------------
        // Voltar para a Tela anterior:
        ImageButton bt = findViewById(R.id.voltar);
        // Routes the button through onBackPressed, so the button and the system back share the
        // same navigation and slide transition.
        bt.setOnClickListener(this::Voltar);

        //------------------------------------  Rotacionar  ------------------------------------------------------
        boolean modo = getSharedPreferences("MODE",MODE_PRIVATE).getBoolean("darkMode",false);
        ToggleButton rotatt = findViewById(R.id.flip);
        rotatt.setBackgroundResource((modo)? R.drawable.vetor_flip_dark: R.drawable.vetor_flip);
        // The orientation request is made only when the user toggles; nothing is requested at
        // startup.
        rotatt.setOnCheckedChangeListener(this::Rotate);
        // Must come after the four rows are added, because it appends the ad view to the same
        // container and would otherwise appear above them.
        loadNativeAd();
    }//OnCreate:
    /**
     * Runs when the loader delivers an ad. It sets a white main background on the template found
     * in adLayout and binds the ad to it.
     */
    private static void populateNativeAd(LinearLayout adLayout, NativeAd nativeAd) {
        NativeTemplateStyle styles;
            styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = adLayout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }
    private void Voltar(View v) {
        onBackPressed();
    }
    @Override
    public void onBackPressed(){
        // Back always starts Lista_Exame as a new screen. Super is not called; this activity is
        // finished afterwards. The transition must directly follow startActivity.
        Intent it = new Intent(this, Lista_Exame.class);
        startActivity(it);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }
    /**
     * Checked forces landscape and unchecked forces portrait; neither state follows the device
     * sensor.
     */
    private void Rotate(CompoundButton buttonView, boolean isChecked) {
        setRequestedOrientation((isChecked)? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
//------------------------------------------------------------------------------------------------------------------------------------------
    /** Carrega o modelo de anuncio nativo */
    public void loadNativeAd() {
        //Carregar o frame e inserir os anuncios no meio:
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // The ad view is placed in the container before the request is sent. Both the success and
        // failure callbacks find the template through this adLayout reference.
        @SuppressLint("InflateParams") LinearLayout adLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        LinearLayout adsplace = findViewById(R.id.criar_aba);
        adsplace.addView(adLayout);

        //Solicitar anuncio:
        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        builder.forNativeAd(nativeAd -> populateNativeAd(adLayout,nativeAd)).withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError err) {
                        TemplateView template = adLayout.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                }).build().loadAd(new AdRequest.Builder().build());
    }
//-----------------------------------------------------------------------------------------------------------------------------------------
}
