/*
 * Builds an article screen on preterm labour from the shared tela_conteudo_html layout. onCreate
 * sets the header texts and calls four tab builders in order. Each builder inflates
 * fragmento_aba_retr, appends it to criar_aba, fills its title and HTML body, and wires a toggle
 * that expands and collapses the body. loadNativeAd then appends an ad block under the fourth tab.
 * The bibliography, a back button leading to listaPNAR, and an orientation toggle whose icon
 * depends on a stored dark-mode flag complete the screen.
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
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

import com.google.android.gms.ads.LoadAdError;

public class mulherTPP extends AppCompatActivity {
    /**
     * Set by every tab builder to the same criar_aba container just before appending to it.
     */
    private LinearLayout criarAba;
    /**
     * Titles for the four tabs. Ser1 to Ser4 pair with the HTML strings MTP_1 to MTP_4 in the
     * builder of the same number.
     */
    String Ser1 = "Introdução";
    String Ser2 = "Causas";
    String Ser3 = "Diagnóstico";
    String Ser4 = "Conduta";

    /**
     * Adds the ad placeholder to the end of criar_aba at once, then starts an asynchronous native
     * ad request. The block's position therefore depends on what was appended before this call.
     */
    public void loadNativeAd() {
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(li);
        // The null root means the XML root's layout_ attributes are ignored, and the container
        // supplies default params on addView.
        final LinearLayout frameLayoutAbaAd = (LinearLayout) li.inflate(R.layout.native_ad_m, null);
        LinearLayout destinationLayout = findViewById(R.id.criar_aba);
        destinationLayout.addView(frameLayoutAbaAd);

        // The SDK is initialized on each call, and the request below does not wait for
        // initialization to complete.
        MobileAds.initialize(this);
        AdLoader.Builder native_ad = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        // A loaded ad goes to style_native_ad. A failed load hides the template, so no blank
        // template remains in the ad block.
        native_ad.forNativeAd(nativeAd -> style_native_ad(frameLayoutAbaAd, nativeAd)).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                TemplateView templateView = frameLayoutAbaAd.findViewById(R.id.my_template);
                templateView.setVisibility(View.GONE);
            }

        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Binds the ad to the my_template view in the given block, after first applying a white main
     * background style.
     */
    private static void style_native_ad(LinearLayout anuncio, NativeAd whichAd){
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template;
        template = anuncio.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(whichAd);

    }

    /**
     * Maps the toggle state to a requested orientation: landscape when checked, portrait
     * otherwise.
     */
    private void toggle_flip(CompoundButton button, boolean checked) {
        if (checked) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Creates the first tab: a new fragmento_aba_retr appended to criar_aba, titled with Ser1,
     * with the MTP_1 HTML as its body. The three builders that follow differ only in the title and
     * string they use. Calling any builder again adds another copy.
     */
    public void addAbaSeriesUm() {
        LayoutInflater layoutInflaterAbas = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflaterAbas);
        final LinearLayout frameLayoutAba = (LinearLayout) layoutInflaterAbas.inflate(R.layout.fragmento_aba_retr,null);
        criarAba = findViewById(R.id.criar_aba);
        criarAba.addView(frameLayoutAba);
        //Adicionar título da aba
        TextView tAba = frameLayoutAba.findViewById(R.id.titu_aba);
        tAba.setText(Ser1);
        //Adicionar conteúdo textual em html na aba
        TextView tBody = frameLayoutAba.findViewById(R.id.texto_html);
        // API 24 and up use the overload that takes a mode flag (compact, one line break between
        // blocks). Below that, the single-argument form is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) tBody.setText(Html.fromHtml(getString(R.string.MTP_1), Html.FROM_HTML_MODE_COMPACT));
        else tBody.setText(Html.fromHtml(getString(R.string.MTP_1)));
        //Botão da aba
        final ToggleButton botaoAba = frameLayoutAba.findViewById(R.id.botao_aba);
        //A área da aba
        final LinearLayout areaAba = frameLayoutAba.findViewById(R.id.frame_aba);
        // The body starts hidden, so the tab opens collapsed.
        areaAba.setVisibility(View.GONE);
        //O botão mostra ou esconde a área da aba
        botaoAba.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                areaAba.setVisibility(View.VISIBLE);
            } else {
                areaAba.setVisibility(View.GONE);
            }
        });
        // A tap on the opened body calls setChecked(false). That triggers the listener above,
        // which sets GONE, so the toggle and the body never disagree.
        areaAba.setOnClickListener(v -> botaoAba.setChecked(false));
    }

    /**
     * Second tab, with Ser2 and MTP_2. It is built exactly like addAbaSeriesUm.
     */
    public void addAbaSeriesDois() {
        LayoutInflater layoutInflaterAbas = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflaterAbas);
        final LinearLayout frameLayoutAba = (LinearLayout) layoutInflaterAbas.inflate(R.layout.fragmento_aba_retr, null);
        criarAba = findViewById(R.id.criar_aba);
        criarAba.addView(frameLayoutAba);
        //Adicionar título da aba
        TextView tAba = frameLayoutAba.findViewById(R.id.titu_aba);
        tAba.setText(Ser2);
        //Adicionar conteúdo textual em html na aba
        TextView tBody = frameLayoutAba.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) tBody.setText(Html.fromHtml(getString(R.string.MTP_2), Html.FROM_HTML_MODE_COMPACT));
        else tBody.setText(Html.fromHtml(getString(R.string.MTP_2)));
        //Botão da aba
        final ToggleButton botaoAba = frameLayoutAba.findViewById(R.id.botao_aba);
        //A área da aba
        final LinearLayout areaAba = frameLayoutAba.findViewById(R.id.frame_aba);
        areaAba.setVisibility(View.GONE);
        //O botão mostra ou esconde a área da aba
        botaoAba.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                areaAba.setVisibility(View.VISIBLE);
            } else {
                areaAba.setVisibility(View.GONE);
            }
        });
        areaAba.setOnClickListener(v -> botaoAba.setChecked(false));
    }

    /**
     * Third tab, with Ser3 and MTP_3. Its toggle and area are local to this call, so its state is
     * independent of the other tabs.
     */
    public void addAbaSeriesTres() {
        LayoutInflater layoutInflaterAbas = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflaterAbas);
        final LinearLayout frameLayoutAba = (LinearLayout) layoutInflaterAbas.inflate(R.layout.fragmento_aba_retr, null);
        criarAba = findViewById(R.id.criar_aba);
        criarAba.addView(frameLayoutAba);
        //Adicionar título da aba
        TextView tAba = frameLayoutAba.findViewById(R.id.titu_aba);
        tAba.setText(Ser3);
        //Adicionar conteúdo textual em html na aba
        TextView tBody = frameLayoutAba.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) tBody.setText(Html.fromHtml(getString(R.string.MTP_3), Html.FROM_HTML_MODE_COMPACT));
        else tBody.setText(Html.fromHtml(getString(R.string.MTP_3)));
        //Botão da aba
        final ToggleButton botaoAba = frameLayoutAba.findViewById(R.id.botao_aba);
        //A área da aba
        final LinearLayout areaAba = frameLayoutAba.findViewById(R.id.frame_aba);
        areaAba.setVisibility(View.GONE);
        //O botão mostra ou esconde a área da aba
        botaoAba.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                areaAba.setVisibility(View.VISIBLE);
            } else {
                areaAba.setVisibility(View.GONE);
            }
        });
        areaAba.setOnClickListener(v -> botaoAba.setChecked(false));
    }

    /**
     * Fourth and last tab, with Ser4 and MTP_4. The ad block is appended right after it.
     */
    public void addAbaSeriesQuatro() {
        LayoutInflater layoutInflaterAbas = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflaterAbas);
        final LinearLayout frameLayoutAba = (LinearLayout) layoutInflaterAbas.inflate(R.layout.fragmento_aba_retr, null);
        criarAba = findViewById(R.id.criar_aba);
        criarAba.addView(frameLayoutAba);
        //Adicionar título da aba
        TextView tAba = frameLayoutAba.findViewById(R.id.titu_aba);
        tAba.setText(Ser4);
        //Adicionar conteúdo textual em html na aba
        TextView tBody = frameLayoutAba.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) tBody.setText(Html.fromHtml(getString(R.string.MTP_4), Html.FROM_HTML_MODE_COMPACT));
        else tBody.setText(Html.fromHtml(getString(R.string.MTP_4)));
        //Botão da aba
        final ToggleButton botaoAba = frameLayoutAba.findViewById(R.id.botao_aba);
        //A área da aba
        final LinearLayout areaAba = frameLayoutAba.findViewById(R.id.frame_aba);
        areaAba.setVisibility(View.GONE);
        //O botão mostra ou esconde a área da aba
        botaoAba.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                areaAba.setVisibility(View.VISIBLE);
            } else {
                areaAba.setVisibility(View.GONE);
            }
        });
        areaAba.setOnClickListener(v -> botaoAba.setChecked(false));
    }

    /**
     * Does not call the default back handling. It launches listaPNAR and applies the slide
     * animations to that switch, then finishes this screen so it is not kept under the list.
     */
    @Override
    public void onBackPressed(){
        Intent goLeft = new Intent(this, listaPNAR.class);
        startActivity(goLeft);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    /**
     * Routes the header's back image button through onBackPressed, so both exits behave the same.
     */
    private void go_back(View v) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set first, since every findViewById that follows depends on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Trabalho de Parto Prematuro (TPP)");
        TextView autor = findViewById(R.id.autor);
        autor.setText("Fonte:Ministério da Saúde");
        TextView data = findViewById(R.id.data);
        data.setText("Dez. 07, 2020");
        TextView resumo = findViewById(R.id.citacao);
        resumo.setText("O trabalho de parto prematuro (TPP) é responsável por 75% dos nascimentos antes da 37ª semana de gestação no Brasil. " +
                "A tocólise, ou seja, a inibição do trabalho de parto prematuro, quando realizada, pode adiar o parto por pelo menos 48 horas, " +
                "tornando-se possível a realização da corticoterapia antenatal e, com isso, a redução do risco de complicações neonatais.");

        // The order of these calls sets the order of the tabs. loadNativeAd follows so the ad
        // appears beneath them.
        addAbaSeriesUm();
        addAbaSeriesDois();
        addAbaSeriesTres();
        addAbaSeriesQuatro();

        loadNativeAd();
        TextView bibSerie = findViewById(R.id.bibliografia);
        bibSerie.setText("Bibliografia:\n" +
                "\n" +
                "BRASIL. MINISTÉRIO DA SAÚDE. Cadernos da Atenção Básica: Atenção ao Pré-Natal De Baixo Risco. 1ºed. Brasília: Editora MS. 2013.\n" +
                "\n" +
                "GARCIA, R.A. et al. Protocolo de enfermagem na atenção primária à saúde, módulo 1: saúde da mulher. São Paulo: COREN-SP, 2019.\n" +
                "\n" +
                "BRASIL. MINISTÉRIO DA SAÚDE. Gestação de alto risco: manual técnico.  5. ed. Brasília: Editora MS, 2010.");
        ImageButton imgv = findViewById(R.id.voltar);
        imgv.setOnClickListener(this::go_back);
        // Reads the darkMode flag from the private "MODE" preferences, with false if the key is
        // absent. The flag only selects which flip icon is drawn.
        SharedPreferences preferences = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        boolean isDarkModeEnabled = preferences.getBoolean("darkMode", false);
        ToggleButton toggleButton = findViewById(R.id.flip);
        if (isDarkModeEnabled){
            toggleButton.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            toggleButton.setBackgroundResource(R.drawable.vetor_flip);
        }
        // The toggle's checked state is passed to toggle_flip, which switches between landscape
        // and portrait.
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> toggle_flip(buttonView, isChecked));
    }
}
