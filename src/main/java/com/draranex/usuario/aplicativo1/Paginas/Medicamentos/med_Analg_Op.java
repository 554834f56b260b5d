/*
 * Shows a second medicine-group screen that is built exactly like the first. Fixed header strings
 * go into the shared content layout, and five collapsible HTML panels plus a native ad panel are
 * stacked into one container in call order. Each panel owns its own inflated copy of the panel
 * layout, so its toggle and body are wired only to each other. The container lookup inside each
 * add method depends on onCreate having set the content layout first. Leaving the screen by either
 * back route restarts the medicine list and finishes this activity.
 */
package com.draranex.usuario.aplicativo1.Paginas.Medicamentos;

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

import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.Lista.Lista_Medic;
import com.draranex.usuario.aplicativo1.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import java.util.Objects;

public class med_Analg_Op extends AppCompatActivity{

    /**
     * Heading texts, one per panel. The methods that build the panels each read a single one of
     * these.
     */
    String descricaoGeral = "Descrição Geral";
    String sulfatoMorfina = "Sulfato de Morfina";
    String fosfatoCodeina = "Fosfato de Codeína";
    String citratoFentanila = "Citrato de Fentanila (Fentanil)";
    String cloridratoNaloxona = "Cloridrato de Naloxona";

    /**
     * Reassigned by every add method with the same lookup. It is read only right after that
     * assignment, so no method relies on a value set by another method.
     */
    private LinearLayout containerAba;

    /**
     * Click-listener adapter that forwards to onBackPressed, so the header button and the system
     * back key behave the same.
     */
    private void goBack(View v) {
        onBackPressed();
    }

    /**
     * Always opens the list screen as a new start with a left-to-right slide, then finishes this
     * screen. Calling finish keeps this screen from stacking up under the list.
     */
    @Override
    public void onBackPressed(){
        startActivity(new Intent(this, Lista_Medic.class));
        overridePendingTransition( R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    /**
     * Maps the toggle to a locked orientation: true gives landscape and false gives portrait.
     * Unchecking therefore pins portrait rather than returning to automatic rotation.
     */
    private void setLandscapeMode(CompoundButton v, boolean chave) {
        setRequestedOrientation(chave ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Builds the opening panel. Every id is resolved on aba because each panel repeats the same
     * ids, and a lookup on the activity would always hit the first panel.
     */
    public void addDescricaoGeralTab(){
        //Aba
        LayoutInflater linflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fails right away if the inflater service is missing, rather than with a less direct
        // error at the inflate call.
        Objects.requireNonNull(linflater);
        // Inflated detached, then added to the container by hand just below.
        final LinearLayout aba = (LinearLayout)linflater.inflate(R.layout.fragmento_aba_retr,null);
        containerAba = findViewById(R.id.criar_aba);
        containerAba.addView(aba);

        //Titulo_aba
        TextView titu = aba.findViewById(R.id.titu_aba);
        titu.setText(descricaoGeral);

        //Texto_aba
        TextView mtexto = aba.findViewById(R.id.texto_html);
        // The flag overload of fromHtml exists from API 24 on. Older devices fall back to the
        // one-argument call.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            mtexto.setText(Html.fromHtml(getString(R.string.ROP_1), Html.FROM_HTML_MODE_COMPACT));}
        else{mtexto.setText(Html.fromHtml(getString(R.string.ROP_1)));}

        //Botao_aba
        ToggleButton botao = aba.findViewById(R.id.botao_aba);
        final LinearLayout frame = aba.findViewById(R.id.frame_aba);//Frame deve ser final para ler dentro de On...
        frame.setVisibility(View.GONE);//Sinaliza que o texto deve ficar invisivel
        // Opens the body when the toggle turns on and closes it when it turns off. The body was
        // set to GONE just above, so every panel starts collapsed.
        botao.setOnCheckedChangeListener((compoundButton, b) -> //Acoes para On e Off (b: booleana)
        {
            if (b){frame.setVisibility(View.VISIBLE);} else {frame.setVisibility(View.GONE);}});
        // Clicking the expanded body switches the toggle off. The change reaches the listener
        // above, which collapses the body, so the two stay in sync.
        frame.setOnClickListener(v -> botao.setChecked(false));
    }

    /**
     * Repeats the panel recipe with the second heading and its HTML string.
     */
    public void addMorfinaTab(){
        //Aba
        LayoutInflater linflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(linflater);
        final LinearLayout aba = (LinearLayout)linflater.inflate(R.layout.fragmento_aba_retr,null);
        containerAba = findViewById(R.id.criar_aba);
        containerAba.addView(aba);

        //Titulo_aba
        TextView titu = aba.findViewById(R.id.titu_aba);
        titu.setText(sulfatoMorfina);

        //Texto_aba
        TextView mtexto = aba.findViewById(R.id.texto_html);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            mtexto.setText(Html.fromHtml(getString(R.string.ROP_2), Html.FROM_HTML_MODE_COMPACT));}
        else{mtexto.setText(Html.fromHtml(getString(R.string.ROP_2)));}

        //Botao_aba
        ToggleButton botao = aba.findViewById(R.id.botao_aba);
        final LinearLayout frame = aba.findViewById(R.id.frame_aba);//Frame deve ser final para ler dentro de On...
        frame.setVisibility(View.GONE);//Sinaliza que o texto deve ficar invisivel
        botao.setOnCheckedChangeListener((compoundButton, b) -> //Acoes para On e Off (b: booleana)
        {
            if (b){frame.setVisibility(View.VISIBLE);} else {frame.setVisibility(View.GONE);}});
        frame.setOnClickListener(v -> botao.setChecked(false));
    }

    /**
     * Repeats the panel recipe with the third heading and its HTML string.
     */
    public void addCodeinaTab(){
        //Aba
        LayoutInflater linflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(linflater);
        final LinearLayout aba = (LinearLayout)linflater.inflate(R.layout.fragmento_aba_retr,null);
        containerAba = findViewById(R.id.criar_aba);
        containerAba.addView(aba);

        //Titulo_aba
        TextView titu = aba.findViewById(R.id.titu_aba);
        titu.setText(fosfatoCodeina);

        //Texto_aba
        TextView mtexto = aba.findViewById(R.id.texto_html);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            mtexto.setText(Html.fromHtml(getString(R.string.ROP_3), Html.FROM_HTML_MODE_COMPACT));}
        else{mtexto.setText(Html.fromHtml(getString(R.string.ROP_3)));}

        //Botao_aba
        ToggleButton botao = aba.findViewById(R.id.botao_aba);
        final LinearLayout frame = aba.findViewById(R.id.frame_aba);//Frame deve ser final para ler dentro de On...
        frame.setVisibility(View.GONE);//Sinaliza que o texto deve ficar invisivel
        botao.setOnCheckedChangeListener((compoundButton, b) -> //Acoes para On e Off (b: booleana)
        {
            if (b){frame.setVisibility(View.VISIBLE);} else {frame.setVisibility(View.GONE);}});
        frame.setOnClickListener(v -> botao.setChecked(false));
    }

    /**
     * Repeats the panel recipe with the fourth heading and its HTML string.
     */
    public void addFentanilaTab(){
        //Aba
        LayoutInflater linflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(linflater);
        final LinearLayout aba = (LinearLayout)linflater.inflate(R.layout.fragmento_aba_retr,null);
        containerAba = findViewById(R.id.criar_aba);
        containerAba.addView(aba);

        //Titulo_aba
        TextView titu = aba.findViewById(R.id.titu_aba);
        titu.setText(citratoFentanila);

        //Texto_aba
        TextView mtexto = aba.findViewById(R.id.texto_html);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            mtexto.setText(Html.fromHtml(getString(R.string.ROP_4), Html.FROM_HTML_MODE_COMPACT));}
        else{mtexto.setText(Html.fromHtml(getString(R.string.ROP_4)));}

        //Botao_aba
        ToggleButton botao = aba.findViewById(R.id.botao_aba);
        final LinearLayout frame = aba.findViewById(R.id.frame_aba);//Frame deve ser final para ler dentro de On...
        frame.setVisibility(View.GONE);//Sinaliza que o texto deve ficar invisivel
        botao.setOnCheckedChangeListener((compoundButton, b) -> //Acoes para On e Off (b: booleana)
        {
            if (b){frame.setVisibility(View.VISIBLE);} else {frame.setVisibility(View.GONE);}});
        frame.setOnClickListener(v -> botao.setChecked(false));
    }

    /**
     * Repeats the panel recipe with the fifth heading and its HTML string. It is the last text
     * panel, so it sits directly above the ad.
     */
    public void addNaloxonaTab(){
        //Aba
        LayoutInflater linflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(linflater);
        final LinearLayout aba = (LinearLayout)linflater.inflate(R.layout.fragmento_aba_retr,null);
        containerAba = findViewById(R.id.criar_aba);
        containerAba.addView(aba);

        //Titulo_aba
        TextView titu = aba.findViewById(R.id.titu_aba);
        titu.setText(cloridratoNaloxona);

        //Texto_aba
        TextView mtexto = aba.findViewById(R.id.texto_html);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            mtexto.setText(Html.fromHtml(getString(R.string.ROP_5), Html.FROM_HTML_MODE_COMPACT));}
        else{mtexto.setText(Html.fromHtml(getString(R.string.ROP_5)));}

        //Botao_aba
        ToggleButton botao = aba.findViewById(R.id.botao_aba);
        final LinearLayout frame = aba.findViewById(R.id.frame_aba);//Frame deve ser final para ler dentro de On...
        frame.setVisibility(View.GONE);//Sinaliza que o texto deve ficar invisivel
        botao.setOnCheckedChangeListener((compoundButton, b) -> //Acoes para On e Off (b: booleana)
        {
            if (b){frame.setVisibility(View.VISIBLE);} else {frame.setVisibility(View.GONE);}});
        frame.setOnClickListener(v -> botao.setChecked(false));
    }

    /**
     * Adds the ad panel right away, then requests an ad in the background. Which callback fires
     * decides whether the template inside is filled or collapsed.
     */
    public void addNativeAd(){
        //Aba
        LayoutInflater linflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(linflater);
        LinearLayout aba = (LinearLayout)linflater.inflate(R.layout.native_ad_m,null);
        containerAba = findViewById(R.id.criar_aba);
        containerAba.addView(aba);

        // Initializes the ads SDK before the loader is created. The ad unit comes from a string
        // resource, so it can be changed without touching code.
        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this, this.getString(R.string.nativeUnit));
        // On a successful load, a white-background style is applied and the ad is bound to the
        // template. The lambda keeps a reference to aba, which is never reassigned.
        builder.forNativeAd(unifiedNativeAd -> {// Assign native ad object to our native ad view.
            NativeTemplateStyle nativeAdOptions = new NativeTemplateStyle.Builder()
                    .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                    .build();
            TemplateView template = aba.findViewById(R.id.my_template);
            template.setStyles(nativeAdOptions);
            template.setNativeAd(unifiedNativeAd);
        });
        com.google.android.gms.ads.AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                TemplateView template = aba.findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the layout that every later lookup searches, including the container found inside
        // each add method.
        setContentView(R.layout.tela_conteudo_html);

        //Titulo
        TextView titulo = findViewById(R.id.titulo);
        String vtitulo = "Analgésicos Opioides";
        titulo.setText(vtitulo);

        //Fonte
        TextView autor = findViewById(R.id.autor);
        String vautor = "Fonte: Ministério da Saúde";
        autor.setText(vautor);

        //Data
        TextView data = findViewById(R.id.data);
        String vdata = "Set. 1, 2020";
        data.setText(vdata);

        //Citação
        TextView citacao = findViewById(R.id.citacao);
        String vcitacao = "Os opioides são utilizados individualmente ou associados com medicamentos não-opioides para o tratamento da dor moderada a severa. Os opioides são muito parecidos com substâncias naturais (endorfinas) produzidas pelo organismo para controlar a dor.";
        citacao.setText(vcitacao);

        // Each call appends below the previous one, so this sequence is the on-screen order:
        // general description first, the four medicine panels next, then the ad.
        addDescricaoGeralTab();

        addMorfinaTab();

        addCodeinaTab();

        addFentanilaTab();

        addNaloxonaTab();

        addNativeAd();

        //Bibliografia
        TextView bibliografia = findViewById(R.id.bibliografia);
        String vbibli = "Bibliografia:\n\nWANNMACHER, L. Analgésicos, antipiréticos e medicamentos para alívio de enxaqueca. In: MINISTÉRIO DA SAÚDE. Formulário terapêutico nacional 2010: Rename 2010. 2. ed. Brasília-DF: Ministério da Saúde. 2010. p. 79-91.";
        bibliografia.setText(vbibli);

        //Botoes
        ImageButton voltar = findViewById(R.id.voltar);
        // Wires the back button through the same onBackPressed path as the system back key.
        voltar.setOnClickListener(this::goBack);//Chamada de função OnClick
        ToggleButton flip = findViewById(R.id.flip);
        // The orientation stays free until the toggle is first changed, because the listener does
        // not fire for its starting state.
        flip.setOnCheckedChangeListener((buttonView, chave) -> //Acoes para On e Off (chave: booleana)
                setLandscapeMode(buttonView, chave));

    }
}
