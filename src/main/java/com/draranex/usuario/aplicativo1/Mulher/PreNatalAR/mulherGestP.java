/*
 * Shows a reference screen on prolonged pregnancy, using the same layout and structure as the
 * other pre-natal screens. onCreate sets literal header text, appends three collapsible sections
 * and then a native ad block to criar_aba, and wires the back and orientation buttons. Each
 * section method inflates one section layout, fills it from a title field and an HTML string
 * resource, and links a toggle to the body's visibility. Leaving the screen always opens listaPNAR
 * and closes this activity.
 */
package com.draranex.usuario.aplicativo1.Mulher.PreNatalAR;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class mulherGestP extends AppCompatActivity {

    /**
     * Reassigned by each section method with the same criar_aba lookup, so it holds that container
     * after any of them has run.
     */
    private LinearLayout tabContainer;
    /**
     * Literal titles for the three sections, consumed by the add…Tab methods in the order onCreate
     * calls them.
     */
    String introTitle = "Introdução";
    String diagnosisTitle = "Diagnóstico";
    String conductTitle = "Conduta";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later activity-level findViewById depends on this layout already being set.
        setContentView(R.layout.tela_conteudo_html);

        //Carregar o título
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Gestação Prolongada");

        //Carregar Autores
        TextView lebel_autor = findViewById(R.id.autor);
        lebel_autor.setText("Fonte:" + "Ministério da Saúde");

        //Carregar a data
        TextView lebel_data = findViewById(R.id.data);
        lebel_data.setText("Dez. 07, 2020");

        //Carregar o Texto Citação
        TextView lebel_citacao = findViewById(R.id.citacao);
        lebel_citacao.setText("Conceitua-se gestação prolongada, também referida como pós-datismo, aquela cuja idade gestacional na mulher encontra-se entre 40 e 42 semanas. Gravidez pós-termo é aquela que ultrapassa 42 semanas. ");

        //Carregar Tabs
        addIntroTab();
        addDiagnosisTab();
        // Section order on screen is this call order, because each method appends to the end of
        // criar_aba. The ad block is appended after the third section.
        addConductTab();

        //Carregar o propaganda
        loadNativeAd();

        //Carregar o Texto Bibliografia
        TextView lebel_bibliografia = findViewById(R.id.bibliografia);
        lebel_bibliografia.setText("Bibliografia:"+"\n\nBRASIL. MINISTÉRIO DA SAÚDE. Cadernos da Atenção Básica: Atenção ao Pré-Natal De Baixo Risco. 1ºed. Brasília: Editora MS. 2013."+"\n\nGARCIA, R.A. et al. Protocolo de enfermagem na atenção primária à saúde, módulo 1: saúde da mulher. São Paulo: COREN-SP, 2019."+"\n\nBRASIL. MINISTÉRIO DA SAÚDE. Gestação de alto risco: manual técnico.  5. ed. Brasília: Editora MS, 2010.");

        //Carregar botão Voltar
        ImageButton criar_volta = findViewById(R.id.voltar);
        // The button shares onBackPressed with the system back key, so both leave the screen the
        // same way.
        criar_volta.setOnClickListener(this::goBack);

        //Carregar o Flip
        SharedPreferences sharedPreferences = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        // Defaults to false when "darkMode" was never stored, which selects the light flip icon.
        boolean isDarkModeOn = sharedPreferences.getBoolean("darkMode", false);
        ToggleButton telaflip = findViewById(R.id.flip);
        telaflip.setBackgroundResource(isDarkModeOn ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        telaflip.setOnCheckedChangeListener(this::toggleOrientation);
    }

    @Override
    public void onBackPressed() {
        // Opens listaPNAR as a new start instead of returning through the back stack. finish()
        // then drops this screen so it is not left beneath the list.
        Intent intent = new Intent(mulherGestP.this, listaPNAR.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    /**
     * Matches View.OnClickListener so it can be passed as a method reference; the view argument is
     * unused.
     */
    private void goBack(View v) {
        onBackPressed();
    }

    private void toggleOrientation(CompoundButton buttonView, boolean isChecked) {
        // Checked locks landscape and unchecked locks portrait. Neither value follows the sensor.
        setRequestedOrientation(isChecked ? SCREEN_ORIENTATION_LANDSCAPE : SCREEN_ORIENTATION_PORTRAIT);
    }

    public void loadNativeAd() {
        // With no parent at inflation, root layout_ attributes are ignored. requireNonNull fails
        // fast if the inflater service is absent.
        @SuppressLint("InflateParams") LinearLayout nativeAdLayout = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.native_ad_m, null);

        LinearLayout tamanho = findViewById(R.id.criar_aba);
        // Adding the holder immediately fixes its position below the three sections, regardless of
        // when the ad returns.
        tamanho.addView(nativeAdLayout);

        // Initialization is requested on each open, and loadAd below does not wait for it.
        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(mulherGestP.this, getString(R.string.nativeUnit));

        builder.forNativeAd(nativeAd -> {
                    // Applies a white background to the template before binding the delivered ad.
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();

                    TemplateView template = nativeAdLayout.findViewById(R.id.my_template);
                    template.setStyles(styles);
                    template.setNativeAd(nativeAd);
                })
                .withAdListener(new AdListener(){

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {

                        TemplateView template = nativeAdLayout.findViewById(R.id.my_template);
                        // A failed load hides only the template; its holder stays in the
                        // container.
                        template.setVisibility(View.GONE);
                    }
                })
                .build().loadAd(new AdRequest.Builder().build());
    }

    public void addIntroTab() {
        // Inflated parentless and appended, so it appears below anything already in criar_aba.
        @SuppressLint("InflateParams") LinearLayout introTab = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(introTab);

        // Configurar o título da aba
        TextView tabTitle = introTab.findViewById(R.id.titu_aba);
        tabTitle.setText(introTitle);

        // Configurar o texto da aba
        TextView tabText = introTab.findViewById(R.id.texto_html);
        // Uses the compact flag on API 24 (N) and later. Earlier releases only offer the
        // single-argument overload.
        CharSequence htmlText = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.MGP_1), Html.FROM_HTML_MODE_COMPACT) :
                Html.fromHtml(getString(R.string.MGP_1));
        tabText.setText(htmlText);

        // Configurar o botão e a moldura da aba
        ToggleButton tabButton = introTab.findViewById(R.id.botao_aba);
        LinearLayout tabFrame = introTab.findViewById(R.id.frame_aba);
        // Starts hidden. The toggle's checked state drives visibility, and a tap on the frame
        // unchecks the toggle, so state and view never diverge.
        tabFrame.setVisibility(View.GONE);
        tabButton.setOnCheckedChangeListener((buttonView, isChecked) -> tabFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        tabFrame.setOnClickListener(v -> tabButton.setChecked(false));
    }

    /**
     * Same steps as addIntroTab, using diagnosisTitle and MGP_2. Its toggle is independent of the
     * other sections.
     */
    public void addDiagnosisTab() {
        @SuppressLint("InflateParams") LinearLayout introTab = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(introTab);

        // Configurar o título da aba
        TextView tabTitle = introTab.findViewById(R.id.titu_aba);
        tabTitle.setText(diagnosisTitle);

        // Configurar o texto da aba
        TextView tabText = introTab.findViewById(R.id.texto_html);
        CharSequence htmlText = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.MGP_2), Html.FROM_HTML_MODE_COMPACT) :
                Html.fromHtml(getString(R.string.MGP_2));
        tabText.setText(htmlText);

        // Configurar o botão e a moldura da aba
        ToggleButton tabButton = introTab.findViewById(R.id.botao_aba);
        LinearLayout tabFrame = introTab.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);
        tabButton.setOnCheckedChangeListener((buttonView, isChecked) -> tabFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        tabFrame.setOnClickListener(v -> tabButton.setChecked(false));
    }

    /**
     * The last section appended before the ad, filled from conductTitle and MGP_3.
     */
    public void addConductTab() {
        @SuppressLint("InflateParams") LinearLayout introTab = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(introTab);

        // Configurar o título da aba
        TextView tabTitle = introTab.findViewById(R.id.titu_aba);
        tabTitle.setText(conductTitle);

        // Configurar o texto da aba
        TextView tabText = introTab.findViewById(R.id.texto_html);
        CharSequence htmlText = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.MGP_3), Html.FROM_HTML_MODE_COMPACT) :
                Html.fromHtml(getString(R.string.MGP_3));
        tabText.setText(htmlText);

        // Configurar o botão e a moldura da aba
        ToggleButton tabButton = introTab.findViewById(R.id.botao_aba);
        LinearLayout tabFrame = introTab.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);
        tabButton.setOnCheckedChangeListener((buttonView, isChecked) -> tabFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        // Tapping the expanded body collapses it by unchecking the toggle, not by hiding the frame
        // directly.
        tabFrame.setOnClickListener(v -> tabButton.setChecked(false));
    }

}
