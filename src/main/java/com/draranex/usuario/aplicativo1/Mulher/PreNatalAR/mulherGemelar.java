/*
 * Builds a read-only reference screen about multiple pregnancy. onCreate fills the header views of
 * the shared content layout with fixed text, then appends five collapsible sections and a native
 * ad block, in that order, to the LinearLayout criar_aba. Each add…Tab method inflates the same
 * section layout, sets its title from one of the String fields and its body from an HTML string
 * resource, and wires a toggle to show or hide that body. loadNativeAd requests one ad
 * asynchronously and either binds it into the template or hides the template on failure. Back
 * navigation always reopens listaPNAR and finishes this activity, whether it starts from the
 * system key or the on-screen button.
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

public class mulherGemelar extends AppCompatActivity {

    /**
     * Holds criar_aba. Every add…Tab call reassigns it with the same lookup, so its value does not
     * depend on which tab method ran last.
     */
    private LinearLayout tabContainer;
    /**
     * Headings for the section title views, one per add…Tab method. They are literal user-facing
     * text, so editing them changes the UI directly.
     */
    String introTitle = "Introdução";
    String diagnosisTitle = "Diagnóstico";
    String nutritionTitle = "Nutrição";
    String complicationsTitle = "Complicações";
    String deliveryTitle = "Parto";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById on the activity below, including the lookups inside the
        // tab and ad methods.
        setContentView(R.layout.tela_conteudo_html);

        //Carregar o título
        TextView titulo = findViewById(R.id.titulo);
        // Header views get literal strings rather than string resources, so this text does not
        // follow the device locale.
        titulo.setText("Gestação Múltipla");

        //Carregar Autores
        TextView lebel_autor = findViewById(R.id.autor);
        lebel_autor.setText("Fonte:" + "Ministério da Saúde");

        //Carregar a data
        TextView lebel_data = findViewById(R.id.data);
        lebel_data.setText("Dez. 07, 2020");

        //Carregar o Texto Citação
        TextView lebel_citacao = findViewById(R.id.citacao);
        lebel_citacao.setText("A gestação múltipla é associada a taxas mais altas de quase todas as complicações da gravidez, com exceção de macrossomia e pós-datismo. A prevalência mundial de gestação múltipla é de 10:1000 partos, com ampla variação local.");

        //Carregar Tabs
        addIntroTab();
        // Call order sets on-screen order. Each tab method appends to the end of criar_aba, so the
        // sections stack in call order. The ad block added next lands after all of them.
        addDiagnosisTab();
        addNutritionTab();
        addComplicationsTab();
        addDeliveryTab();

        //Carregar o propaganda
        loadNativeAd();

        //Carregar o Texto Bibliografia
        TextView lebel_bibliografia = findViewById(R.id.bibliografia);
        lebel_bibliografia.setText("Bibliografia:"+"\n\nBRASIL. MINISTÉRIO DA SAÚDE. Cadernos da Atenção Básica: Atenção ao Pré-Natal De Baixo Risco. 1ºed. Brasília: Editora MS. 2013."+"\n\nGARCIA, R.A. et al. Protocolo de enfermagem na atenção primária à saúde, módulo 1: saúde da mulher. São Paulo: COREN-SP, 2019."+"\n\nBRASIL. MINISTÉRIO DA SAÚDE. Gestação de alto risco: manual técnico.  5. ed. Brasília: Editora MS, 2010.");

        //Carregar botão Voltar
        ImageButton criar_volta = findViewById(R.id.voltar);
        // The method reference routes the on-screen button through onBackPressed, so both back
        // paths share one navigation.
        criar_volta.setOnClickListener(this::goBack);

        //Carregar o Flip
        SharedPreferences sharedPreferences = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        // Reads the flag from the private "MODE" preferences. When the key is absent, false
        // selects the light flip icon. Only the icon depends on this flag here.
        boolean isDarkModeOn = sharedPreferences.getBoolean("darkMode", false);
        ToggleButton telaflip = findViewById(R.id.flip);
        telaflip.setBackgroundResource(isDarkModeOn ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        telaflip.setOnCheckedChangeListener(this::toggleOrientation);
    }

    @Override
    public void onBackPressed() {
        // Starts listaPNAR explicitly instead of popping the back stack. finish() then removes
        // this screen so it is not left beneath the list. overridePendingTransition must follow
        // startActivity to affect this transition.
        Intent intent = new Intent(mulherGemelar.this, listaPNAR.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    /**
     * Adapter with View.OnClickListener's shape; the clicked view is ignored.
     */
    private void goBack(View v) {
        onBackPressed();
    }

    private void toggleOrientation(CompoundButton buttonView, boolean isChecked) {
        // Checked requests fixed landscape and unchecked requests fixed portrait. Once either is
        // set, sensor rotation no longer changes the orientation.
        setRequestedOrientation(isChecked ? SCREEN_ORIENTATION_LANDSCAPE : SCREEN_ORIENTATION_PORTRAIT);
    }

    public void loadNativeAd() {
        // The layout is inflated with a null parent, so layout_ attributes on its root are dropped
        // and addView applies the container's default params. requireNonNull turns a missing
        // inflater service into an immediate NullPointerException.
        @SuppressLint("InflateParams") LinearLayout nativeAdLayout = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.native_ad_m, null);

        LinearLayout tamanho = findViewById(R.id.criar_aba);
        // The block is added before any ad arrives, so its slot after the tabs is fixed regardless
        // of load timing.
        tamanho.addView(nativeAdLayout);

        // Runs on every screen open. The request below is issued without waiting for
        // initialization to finish.
        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(mulherGemelar.this, getString(R.string.nativeUnit));

        // Runs when an ad is delivered: styles the template with a white background first, then
        // hands it the ad to render.
        builder.forNativeAd(nativeAd -> {
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();

                    TemplateView template = nativeAdLayout.findViewById(R.id.my_template);
                    template.setStyles(styles);
                    template.setNativeAd(nativeAd);
                })
                .withAdListener(new AdListener(){

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {

                        TemplateView template = nativeAdLayout.findViewById(R.id.my_template);
                        // On failure only the template is hidden; the inflated wrapper stays in
                        // criar_aba.
                        template.setVisibility(View.GONE);
                    }
                })
                .build().loadAd(new AdRequest.Builder().build());
    }

    public void addIntroTab() {
        // Inflated without a parent, like the ad layout, and appended to the end of criar_aba, so
        // the call order in onCreate decides where it appears.
        @SuppressLint("InflateParams") LinearLayout introTab = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(introTab);

        // Configurar o título da aba
        TextView tabTitle = introTab.findViewById(R.id.titu_aba);
        tabTitle.setText(introTitle);

        // Configurar o texto da aba
        TextView tabText = introTab.findViewById(R.id.texto_html);
        // FROM_HTML_MODE_COMPACT exists only from API 24 (N). Older devices fall back to the
        // single-argument overload.
        CharSequence htmlText = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.MGM_1), Html.FROM_HTML_MODE_COMPACT) :
                Html.fromHtml(getString(R.string.MGM_1));
        tabText.setText(htmlText);

        // Configurar o botão e a moldura da aba
        ToggleButton tabButton = introTab.findViewById(R.id.botao_aba);
        LinearLayout tabFrame = introTab.findViewById(R.id.frame_aba);
        // The body starts collapsed. Visibility always changes through the toggle: checking it
        // shows the frame, and tapping the frame unchecks it, so the listener hides the frame and
        // the two stay in step.
        tabFrame.setVisibility(View.GONE);
        tabButton.setOnCheckedChangeListener((buttonView, isChecked) -> tabFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        tabFrame.setOnClickListener(v -> tabButton.setChecked(false));
    }

    /**
     * Same construction as addIntroTab, using diagnosisTitle and MGM_2. Each tab has its own
     * toggle and listeners, so several can be open at once.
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
                Html.fromHtml(getString(R.string.MGM_2), Html.FROM_HTML_MODE_COMPACT) :
                Html.fromHtml(getString(R.string.MGM_2));
        tabText.setText(htmlText);

        // Configurar o botão e a moldura da aba
        ToggleButton tabButton = introTab.findViewById(R.id.botao_aba);
        LinearLayout tabFrame = introTab.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);
        tabButton.setOnCheckedChangeListener((buttonView, isChecked) -> tabFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        tabFrame.setOnClickListener(v -> tabButton.setChecked(false));
    }

    /**
     * Same pattern with MGM_3. A change to the ids in the section layout must be mirrored in all
     * five methods.
     */
    public void addNutritionTab() {
        @SuppressLint("InflateParams") LinearLayout introTab = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(introTab);

        // Configurar o título da aba
        TextView tabTitle = introTab.findViewById(R.id.titu_aba);
        tabTitle.setText(nutritionTitle);

        // Configurar o texto da aba
        TextView tabText = introTab.findViewById(R.id.texto_html);
        CharSequence htmlText = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.MGM_3), Html.FROM_HTML_MODE_COMPACT) :
                Html.fromHtml(getString(R.string.MGM_3));
        tabText.setText(htmlText);

        // Configurar o botão e a moldura da aba
        ToggleButton tabButton = introTab.findViewById(R.id.botao_aba);
        LinearLayout tabFrame = introTab.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);
        tabButton.setOnCheckedChangeListener((buttonView, isChecked) -> tabFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        tabFrame.setOnClickListener(v -> tabButton.setChecked(false));
    }

    /**
     * Same pattern with complicationsTitle and MGM_4.
     */
    public void addComplicationsTab() {
        @SuppressLint("InflateParams") LinearLayout introTab = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(introTab);

        // Configurar o título da aba
        TextView tabTitle = introTab.findViewById(R.id.titu_aba);
        tabTitle.setText(complicationsTitle);

        // Configurar o texto da aba
        TextView tabText = introTab.findViewById(R.id.texto_html);
        CharSequence htmlText = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.MGM_4), Html.FROM_HTML_MODE_COMPACT) :
                Html.fromHtml(getString(R.string.MGM_4));
        tabText.setText(htmlText);

        // Configurar o botão e a moldura da aba
        ToggleButton tabButton = introTab.findViewById(R.id.botao_aba);
        LinearLayout tabFrame = introTab.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);
        tabButton.setOnCheckedChangeListener((buttonView, isChecked) -> tabFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        tabFrame.setOnClickListener(v -> tabButton.setChecked(false));
    }

    /**
     * Called last among the sections, so this block sits directly above the ad block.
     */
    public void addDeliveryTab() {
        @SuppressLint("InflateParams") LinearLayout introTab = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(introTab);

        // Configurar o título da aba
        TextView tabTitle = introTab.findViewById(R.id.titu_aba);
        tabTitle.setText(deliveryTitle);

        // Configurar o texto da aba
        TextView tabText = introTab.findViewById(R.id.texto_html);
        CharSequence htmlText = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.MGM_5), Html.FROM_HTML_MODE_COMPACT) :
                Html.fromHtml(getString(R.string.MGM_5));
        tabText.setText(htmlText);

        // Configurar o botão e a moldura da aba
        ToggleButton tabButton = introTab.findViewById(R.id.botao_aba);
        LinearLayout tabFrame = introTab.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);
        tabButton.setOnCheckedChangeListener((buttonView, isChecked) -> tabFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        // Inside the body, only a tap on the frame collapses it; tapping the toggle again also
        // collapses it.
        tabFrame.setOnClickListener(v -> tabButton.setChecked(false));
    }

}
