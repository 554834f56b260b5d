package com.draranex.usuario.aplicativo1.Paginas.procedimentos.Tecnicas;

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
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.Lista.Lista_Proced;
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

/**
 * Procedure page for simple hand hygiene. It uses the same screen structure as the other technique
 * pages: header texts, three collapsible tabs, an ad tab and an orientation toggle.
 */
public class paginaTecLavarMao extends AppCompatActivity {
    //linear layout base pra adicionar as tabs
    private LinearLayout tabContainer;
    /**
     * Holds the Materiais checklist. It is assigned only in buildMateriaisTab.
     */
    ListView listCheck;


    /**
     * Tab titles. Each build method sets one of these on the title view of the tab it creates.
     */
    String tituloMateriais = "Materiais";
    String tituloNocoes = "Noções Básicas";
    String tituloProcedimento = "Procedimento";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, since all of these views come from this
        // layout.
        setContentView(R.layout.tela_conteudo_html);

        TextView titulo;
        titulo = findViewById(R.id.titulo);
        titulo.setText("Higienização Simples das Mãos");

        TextView autor;
        autor = findViewById(R.id.autor);
        autor.setText("Autor: Enf. Rafael Moreira");

        TextView data;
        data = findViewById(R.id.data);
        data.setText("Mar. 24, 2020");

        TextView citacao;
        citacao = findViewById(R.id.citacao);
        citacao.setText("A higienização das mãos apresenta as seguintes finalidades: remoção de sujidade, suor, oleosidade, pêlos, células descamativas e microbiota da pele, interrompendo a transmissão de infecções veiculadas ao contato; prevenção e redução das infecções causadas pelas transmissões cruzadas.");

        //building das tabs
        buildMateriaisTab();
        buildNocoesTab();
        buildProcedimentoTab();
        // Each build call appends to criar_aba, so this call order is the on-screen order. The ad
        // tab always ends up last.
        buildNativeAdTab();

        TextView bibliografia;
        bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n\n" +
                "BRASIL. MINISTÉRIO DA SAÚDE. AGENCIA NACIONAL DE VIGILÂNCIA SANITÁRIA. Orientações Gerais para Higiene das Mãos em Serviços de Saúde. Brasilia – DF, 2018;\n"+
                "BRASIL. Manual de Referência Técnica para a Higiene das Mãos. Brasília – DF, 2009;\n" +
                "POTTER, P., PERRY, A. G. Fundamentos de enfermagem. 8 ed. Rio de Janeiro: Elsevier, 2013.\n\n");

        //listener que retorna à lista de procedimentos
        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(v -> onBackClicked(v));

        // Only picks the flip icon. The value is read once per onCreate, so a change elsewhere
        // shows the next time the page opens.
        SharedPreferences prefs_dm = getSharedPreferences(
                "MODE", Context.MODE_PRIVATE);
        Boolean InverterEscuro = prefs_dm.getBoolean("darkMode",
                false);

        ToggleButton Inverter = findViewById(R.id.flip);
        if (InverterEscuro == true){
            Inverter.setBackgroundResource(R.drawable.vetor_flip_dark);
        }else {
            Inverter.setBackgroundResource(R.drawable.vetor_flip);
        }
        // Checked locks landscape and unchecked locks portrait. Neither state gives rotation back
        // to the sensor.
        Inverter.setOnCheckedChangeListener((buttonView, isChecked) -> applyFlipOrientation(buttonView, isChecked));

    }
    // Custom method to set visibility of the content layout based on the checked state
    private static void setCheckLayoutVisible(LinearLayout layout, CompoundButton buttonView, boolean isChecked) {
        // Uses GONE rather than INVISIBLE, so a collapsed tab leaves no gap.
        layout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
    // Custom method to uncheck the toggle button
    private static void uncheckCheckButton(ToggleButton toggleButton, View v) {
        // Unchecking fires the toggle's listener, which hides the content.
        toggleButton.setChecked(false);
    }
    //método que constroi a tab de check com a listView de check
    public void buildMateriaisTab() {
        //aqui ele pega o linear layout principal e seta ele como objeto do tipo linear layout
        tabContainer = findViewById(R.id.criar_aba);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //copia o linear layout da tab que contem a listView com check
        LinearLayout newTab = (LinearLayout) Objects.requireNonNull(layoutInflater).inflate(R.layout.fragmento_aba_check, null);
        // Inflating with a null parent drops the root layout attributes in the XML. addView
        // applies the container's default params instead.
        tabContainer.addView(newTab);

        // Agora define o título para a tab
        TextView tabTitle = newTab.findViewById(R.id.titu_aba);
        tabTitle.setText(tituloMateriais);

        //pega o id da ListView criada no layout "fragmento_aba_check.xml"
        listCheck = newTab.findViewById(R.id.list_check);

        //Array com os itens que vão estar presentes na lista
        String[] values = {
                "Água",
                "Sabonete líquido ou solução degermante",
                "Papel toalha",
                "Lixeira" };


        //aqui ele cria o adapter que é um objeto do tipo ArrayAdapter de itens do array string e seta a listView com esse adapter
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_checked, values);
        // The adapter must be set before the sizing loop, which reads its count and row views.
        listCheck.setAdapter(adapter);

        //daqui pra baixo ele ajusta o tamanho da ListView para o tamanho exato dos itens que serão adiconados na lista
        int totalHeight = 0;
        // Sizes the list to show every row at once, so it never scrolls inside the page.
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listCheck);
            // UNSPECIFIED lets each row report its natural height before any layout pass.
            listItem.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listCheck.getLayoutParams();
        // Row heights plus one divider between each pair of rows. With 4 rows of 48 px and a 1 px
        // divider: 4×48 + 3×1 = 195 px. The array must keep at least one item: with none, count −
        // 1 is −1 and the height drops below zero.
        params.height = totalHeight + (listCheck.getDividerHeight() * (adapter.getCount() - 1));
        listCheck.setLayoutParams(params);
        listCheck.requestLayout();

        //tudo daqui pra baixo ele trata sobre o valor de estado do Toggle Button, ou seja se ele foi clicado ou não e oq deve ser feito baseado nisso

        // Obtém a referencia para o Toggle Button presente no linear layout carregado (fragmento_aba_check.xml)
        ToggleButton toggleButtoncheck = newTab.findViewById(R.id.botao_aba);
        // The content starts hidden, and only the toggle's listener makes it visible.
        LinearLayout Conteudo = newTab.findViewById(R.id.frame_aba);

        // Esconde o conteudo da aba até o toggle button ser marcado
        Conteudo.setVisibility(View.GONE);

        // trata sobre o status do toggle button
        toggleButtoncheck.setOnCheckedChangeListener((buttonView, isChecked) -> setCheckLayoutVisible(Conteudo, buttonView, isChecked));
        // Tapping the open content unchecks the toggle, which collapses the tab again.
        Conteudo.setOnClickListener((v) -> uncheckCheckButton(toggleButtoncheck, v));
    }
    // Custom method to set visibility of the content layout based on the checked state
    private static void setRetrLayoutVisible(LinearLayout layout, CompoundButton buttonView, boolean isChecked) {
        layout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
    // Custom method to uncheck the toggle button
    private static void uncheckRetrButton(ToggleButton toggleButton, View v) {
        toggleButton.setChecked(false);
    }
    //método que constroi a tab com texto
    public void buildNocoesTab() {
        //aqui ele pega o linear layout principal e seta ele como objeto do tipo linear layout
        tabContainer = findViewById(R.id.criar_aba);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //copia o linear layout da tab que contem o texto via string
        LinearLayout newTab = (LinearLayout) Objects.requireNonNull(layoutInflater).inflate(R.layout.fragmento_aba_retr, null);
        // Same null-parent inflate as the checklist tab.
        tabContainer.addView(newTab);

        // Agora define o título para a tab e também o conteúdo presente no html
        TextView tabTitle = newTab.findViewById(R.id.titu_aba);
        tabTitle.setText(tituloNocoes);
        TextView tabCont = newTab.findViewById(R.id.texto_html);
        // The overload of fromHtml that takes flags exists only from API 24. Older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tabCont.setText(Html.fromHtml(this.getString(R.string.PSM_1),Html.FROM_HTML_MODE_COMPACT));
        } else {
            tabCont.setText(Html.fromHtml(this.getString(R.string.PSM_1)));
        }

        //tudo daqui pra baixo ele trata sobre o valor de estado do Toggle Button, ou seja se ele foi clicado ou não e oq deve ser feito baseado nisso

        // Obtém a referencia para o Toggle Button presente no linear layout carregado (fragmento_aba_retr.xml)
        ToggleButton toggleButtonretr = newTab.findViewById(R.id.botao_aba);
        LinearLayout Conteudo = newTab.findViewById(R.id.frame_aba);

        // Esconde o conteudo da aba até o toggle button ser marcado
        Conteudo.setVisibility(View.GONE);

        // trata sobre o status do toggle button
        toggleButtonretr.setOnCheckedChangeListener((buttonView, isChecked) -> setRetrLayoutVisible(Conteudo, buttonView, isChecked));
        // Same collapse-on-tap behaviour as the checklist tab.
        Conteudo.setOnClickListener((v) -> uncheckRetrButton(toggleButtonretr, v));
    }
    // Custom method to set visibility of the content layout based on the checked state
    private static void setProcedimentoLayoutVisible(LinearLayout layout, CompoundButton buttonView, boolean isChecked) {
        // Same GONE-based visibility rule as the other tabs.
        layout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
    // Custom method to uncheck the toggle button
    private static void uncheckProcedimentoButton(ToggleButton toggleButton, View v) {
        toggleButton.setChecked(false);
    }

    //método que constroi a tab com texto
    public void buildProcedimentoTab() {
        //aqui ele pega o linear layout principal e seta ele como objeto do tipo linear layout
        tabContainer = findViewById(R.id.criar_aba);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //copia o linear layout da tab que contem o texto via string
        LinearLayout newTab = (LinearLayout) Objects.requireNonNull(layoutInflater).inflate(R.layout.fragmento_aba_retr, null);
        // Reuses the fragmento_aba_retr layout. Each inflate creates its own views, so the shared
        // ids do not clash between tabs.
        tabContainer.addView(newTab);

        // Agora define o título para a tab e também o conteúdo presente no html
        TextView tabTitle = newTab.findViewById(R.id.titu_aba);
        tabTitle.setText(tituloProcedimento);
        TextView tabCont = newTab.findViewById(R.id.texto_html);
        // PSM_2 is parsed as HTML, so its markup is rendered rather than shown as plain text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tabCont.setText(Html.fromHtml(this.getString(R.string.PSM_2),Html.FROM_HTML_MODE_COMPACT));
        } else {
            tabCont.setText(Html.fromHtml(this.getString(R.string.PSM_2)));
        }

        //tudo daqui pra baixo ele trata sobre o valor de estado do Toggle Button, ou seja se ele foi clicado ou não e oq deve ser feito baseado nisso

        // Obtém a referencia para o Toggle Button presente no linear layout carregado (fragmento_aba_retr.xml)
        ToggleButton toggleButtonretr = newTab.findViewById(R.id.botao_aba);
        LinearLayout Conteudo = newTab.findViewById(R.id.frame_aba);

        // Esconde o conteudo da aba até o toggle button ser marcado
        Conteudo.setVisibility(View.GONE);

        // trata sobre o status do toggle button
        toggleButtonretr.setOnCheckedChangeListener((buttonView, isChecked) -> setProcedimentoLayoutVisible(Conteudo, buttonView, isChecked));
        // Tapping the open content collapses this tab the same way.
        Conteudo.setOnClickListener((v) -> uncheckProcedimentoButton(toggleButtonretr, v));
    }

    /**
     * Runs once the ad has loaded and fills the template inside the given tab.
     */
    private static void populateNativeAd(LinearLayout nativeAdLayout, NativeAd nativeAd) {
        // Gives the ad template a white background.
        NativeTemplateStyle.Builder styleBuilder = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE));
        NativeTemplateStyle styles = styleBuilder.build();
        TemplateView template = nativeAdLayout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    //compõe a tab que contém o banner
    public void buildNativeAdTab(){

        //aqui ele pega o linear layout principal e seta ele como objeto do tipo linear layout
        tabContainer = findViewById(R.id.criar_aba);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //copia o linear layout da tab descrito em "native_ad_m.xml" que contem o banner
        LinearLayout newTab = (LinearLayout) Objects.requireNonNull(layoutInflater).inflate(R.layout.native_ad_m, null);
        // Added before the ad request, so the tab is in place whether or not an ad arrives.
        tabContainer.addView(newTab);
        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this, this.getString(R.string.nativeUnit));
        // Each loaded ad goes into the template of this tab only.
        builder.forNativeAd(nativeAd -> populateNativeAd(newTab, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // esconde o template quando o anúncio não carrega
                        TemplateView template = newTab.findViewById(R.id.my_template);
                        // On a failed load only the template is hidden. The tab stays in the
                        // container.
                        template.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
    private void onBackClicked(View view) {
        onBackPressed();
    }
    /**
     * Replaces the default back behaviour. The system back key and the voltar button both open the
     * procedure list with a slide from the left.
     */
    @Override
    public void onBackPressed() {
        Intent myIntent = new Intent(paginaTecLavarMao.this, Lista_Proced.class);
        paginaTecLavarMao.this.startActivity(myIntent);
        // Must follow startActivity so it applies to that transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }
    private void applyFlipOrientation(CompoundButton buttonView, boolean isChecked) {
        // Called on every change of the flip toggle, with its new checked state.
        if (isChecked) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

}
