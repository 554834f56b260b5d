/*
 * Shows a glycated hemoglobin reference screen. onCreate fills the shared header views with fixed
 * text, inflates two collapsible sections from the same row layout, fills each with HTML from a
 * string resource and appends both to the criar_aba container. loadNativeAd then appends an ad
 * block to that same container, so it sits below both sections. The on-screen back button and the
 * system back both go through onBackPressed, which opens the exam list. The flip toggle switches
 * the requested orientation and takes its icon from the stored dark-mode flag.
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

public class ExHemoGlic extends AppCompatActivity {
    /**
     * Two toggle/panel pairs, one per section: Resultt/Frame1 and Intertr/Frame2. Each toggle's
     * checked state decides whether the panel from its own row is shown.
     */
    private ToggleButton Resultt;
    private LinearLayout Frame1;
    private ToggleButton Intertr;
    private LinearLayout Frame2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because every findViewById below searches inside it;
        // before this they return null and the setText calls throw.
        setContentView(R.layout.tela_conteudo_html);

        //------------------------------  Parametros:
        TextView txtitle = findViewById(R.id.titulo);
        txtitle.setText("Hemoglobina Glicada / Glicosilada");
        TextView txatutor = findViewById(R.id.autor);
        txatutor.setText("Autor: Paulo Andrade");
        TextView txdata = findViewById(R.id.data);
        txdata.setText("Mai. 03, 2021");
        TextView txquo = findViewById(R.id.citacao);
        txquo.setText("Hemoglobina Glicada, também abreviada como Hb A1c, é uma forma de hemoglobina presente naturalmente nos eritrócitos humanos que é útil na identificação de altos níveis de glicemia durante períodos prolongados.");

        //------------------------------  Builder (Content):
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Throws NullPointerException here if the inflater service is unavailable, instead of
        // failing later at the first inflate.
        Objects.requireNonNull(inflater);
        //------------------------------------------------------------------------------------------------------------
        // Retr :
        @SuppressLint("InflateParams") View viewR = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr,null);
        TextView TR = viewR.findViewById(R.id.titu_aba);
        TR.setText("Resultados");
        TextView HR = viewR.findViewById(R.id.texto_html);
        // API 24 and above take a mode flag, and compact mode separates block elements with single
        // line breaks. Older versions only have the one-argument form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            HR.setText(Html.fromHtml(getString(R.string.HG_1), Html.FROM_HTML_MODE_COMPACT));
        }else{
            HR.setText(Html.fromHtml(getString(R.string.HG_1)));
        }
        Resultt = viewR.findViewById(R.id.botao_aba);
        Frame1 = viewR.findViewById(R.id.frame_aba);
        // The panel starts collapsed, so only the title row shows. Checking the toggle makes it
        // VISIBLE. Tapping the open panel unchecks the toggle, and that change runs the listener
        // again with false, which hides the panel.
        Frame1.setVisibility(View.GONE);
        Resultt.setOnCheckedChangeListener((buttonView, isChecked) ->  Frame1.setVisibility(isChecked?View.VISIBLE: View.GONE));
        Frame1.setOnClickListener(v -> Resultt.setChecked(false));
        //------------------------------------------------------------------------------------------------------------
        // Intertr :
        @SuppressLint("InflateParams") View viewI = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr,null);
        TextView TI = viewI.findViewById(R.id.titu_aba);
        TI.setText("Interpretação");
        TextView HI = viewI.findViewById(R.id.texto_html);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            HI.setText(Html.fromHtml(getString(R.string.HG_2), Html.FROM_HTML_MODE_COMPACT));
        }else{
            HI.setText(Html.fromHtml(getString(R.string.HG_2)));
        }
        Intertr = viewI.findViewById(R.id.botao_aba);
        Frame2 = viewI.findViewById(R.id.frame_aba);
        Frame2.setVisibility(View.GONE);
        Intertr.setOnCheckedChangeListener((buttonView, isChecked) ->  Frame2.setVisibility(isChecked?View.VISIBLE: View.GONE));
        Frame2.setOnClickListener(v -> Intertr.setChecked(false));
        //------------------------------------------------------------------------------------------------------------
        LinearLayout Lin = findViewById(R.id.criar_aba);
        // The order of addView sets the on-screen order: results, then interpretation. The ad
        // added by loadNativeAd comes after both.
        Lin.addView(viewR);
        Lin.addView(viewI);
//------------------------------------------------------------------------------------------------------------
        // Bibliografia:
        TextView Bibl = findViewById(R.id.bibliografia);
        Bibl.setText("Bibliografia:\n" +
                "PAGANA, K. D.; PAGANA, T. J. Guia de Exames Laboratoriais & de imagem para a enfermagem. 11ºed. Rio de Janeiro: Elsevier, 2015.\n\n" +
                "FISHBACH, F.; DUNNING, M. B. Exames Laboratoriais e Diagnósticos em Enfermagem. 9ºed. Rio de Janeiro: Guanabara Koogan, 2016.\n");
//------------------------------------------------------------------------------------------------------------
        // Voltar para a Tela anterior:
        ImageButton bt = findViewById(R.id.voltar);
        bt.setOnClickListener(this::Voltar);
        //--------------------------------------------------------------------------------------------------------------------------
        //-------------------------------------- Rotacionar ---------------------------
        boolean modo = getSharedPreferences("MODE",MODE_PRIVATE).getBoolean("darkMode",false);
        ToggleButton rotatt = findViewById(R.id.flip);
        rotatt.setBackgroundResource((modo)? R.drawable.vetor_flip_dark: R.drawable.vetor_flip);
        // Checked requests landscape and unchecked requests portrait; see Rotate.
        rotatt.setOnCheckedChangeListener(this::Rotate);

        //Chamada do Anuncio:
        loadNativeAd();

    }//OnCreate:
    /**
     * Called by the ad loader once a native ad arrives. It gives the template a white main
     * background and then binds the ad to it.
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
        // finished afterwards. The transition call must come right after startActivity to apply to
        // it.
        Intent it = new Intent(this, Lista_Exame.class);
        startActivity(it);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }
    /**
     * Fixes the orientation instead of following the sensor. For example, checked gives
     * SCREEN_ORIENTATION_LANDSCAPE.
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
        // The ad view is added before any ad is requested. Both callbacks below reach the template
        // through this adLayout reference.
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
