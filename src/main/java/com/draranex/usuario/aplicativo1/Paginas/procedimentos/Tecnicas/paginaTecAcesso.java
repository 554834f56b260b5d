/*
 * Shows a reference screen for one nursing technique on the shared tela_conteudo_html layout.
 * onCreate fills the header texts, then appends to the criar_aba container, in call order, a
 * checkable materials list, three HTML text sections from string resources, and a native ad block.
 * Each section layout holds a toggle (botao_aba) and a body frame (frame_aba); the toggle's
 * checked state shows or hides the frame, and tapping an open frame unchecks the toggle. The ad
 * loads asynchronously through the Mobile Ads SDK: it fills a template view on success and hides
 * it on failure. A flip toggle switches the requested orientation, and onBackPressed opens
 * Lista_Proced.
 */
package com.draranex.usuario.aplicativo1.Paginas.procedimentos.Tecnicas;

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
import android.text.Spanned;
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
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

public class paginaTecAcesso extends AppCompatActivity {

    /**
     * Reassigned from criar_aba by every add method, including addNativeAd, so setContentView must
     * run before any of them.
     */
    private LinearLayout tabContainer;
    /**
     * Only addMaterialsTab assigns it, and it resizes the list to show every row.
     */
    ListView checkList;

    /**
     * Section headings written into each section's titu_aba TextView.
     */
    String materialsTitle = "Materiais";
    String basicsTitle = "Noções Básicas";
    String catheterTitle = "Punção com Cateter Sobre Agulha";
    String needleTitle = "Punção com Cateter Agulhado";

    /**
     * Unchecking requests portrait, not the earlier orientation, so both toggle states fix the
     * orientation.
     */
    private void setLandscapeOnCheck(CompoundButton buttonView, boolean isChecked) {
        // If the button is checked, set it to landscape mode
        if (isChecked) {
            this.setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Checked shows the frame; GONE removes the closed section from layout, so it takes no space.
     */
    private static void setMaterialsFrameVisibility(LinearLayout frame_materiais, CompoundButton buttonView, boolean isChecked) {
        frame_materiais.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Unchecking fires the toggle's change listener, which then hides the frame, keeping toggle
     * and frame in step.
     */
    private static void collapseMaterialsToggle(ToggleButton botao_materiais, View v) {
        botao_materiais.setChecked(false);
    }

    /**
     * Same show/hide rule, applied to the basics frame.
     */
    private static void setBasicsFrameVisibility(LinearLayout frame_basicos, CompoundButton buttonView, boolean isChecked) {
        frame_basicos.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Collapses through the listener by unchecking.
     */
    private static void collapseBasicsToggle(ToggleButton botao_basicos, View v) {
        botao_basicos.setChecked(false);
    }

    /**
     * Same show/hide rule, applied to the catheter frame.
     */
    private static void setCatheterFrameVisibility(LinearLayout frame_cateter, CompoundButton buttonView, boolean isChecked) {
        frame_cateter.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Collapses through the listener by unchecking.
     */
    private static void collapseCatheterToggle(ToggleButton botao_cateter, View v) {
        botao_cateter.setChecked(false);
    }

    /**
     * Same show/hide rule, applied to the needle frame.
     */
    private static void setNeedleFrameVisibility(LinearLayout frame_agulha, CompoundButton buttonView, boolean isChecked) {
        frame_agulha.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Collapses through the listener by unchecking.
     */
    private static void collapseNeedleToggle(ToggleButton botao_agulha, View v) {
        botao_agulha.setChecked(false);
    }

    /**
     * Runs when an ad arrives: builds a style with a white main background, finds my_template
     * inside the appended ad layout, and applies the style before handing over the ad.
     */
    private static void bindNativeAd(LinearLayout layoutAds, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView templateView = layoutAds.findViewById(R.id.my_template);
        templateView.setStyles(styles);
        templateView.setNativeAd(nativeAd);
    }

    /**
     * Sends the on-screen back button through onBackPressed, so both back routes behave the same.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Appends the materials section: inflates fragmento_aba_check with a null root, so the
     * container's default layout params apply, fills its checkable list, fixes the list's height
     * to fit every row, and wires the collapse toggle.
     */
    public void addMaterialsTab() {
        LayoutInflater vi = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fails here with NullPointerException if the inflater service is missing, rather than
        // later at inflate.
        Objects.requireNonNull(vi);
        View view = (LinearLayout) vi.inflate(R.layout.fragmento_aba_check, null);
        // find the ViewGroup for the tabs
        tabContainer = this.findViewById(R.id.criar_aba);
        // add the tab to the container
        this.tabContainer.addView(view);

        // pass on the tab_name title
        TextView tabButton = view.findViewById(R.id.titu_aba);
        tabButton.setText(materialsTitle);

        // Encontrar a listview para alterar seu tamanho
        checkList = view.findViewById(R.id.list_check);
        // Rows appear in this order; the height loop uses getCount, so editing this array needs no
        // other change.
        String[] values = new String[]{
                "Seringa 10 ml",
                "Agulha 40x12",
                "Equipo multivias/ Seringa 10ml",
                "SF 0,9% ou água para injeção",
                "Touca e Máscara",
                "Luvas de procedimento",
                "Algodão em bolas",
                "Álcool 70%",
                "Cateter de tamanho e calibre adequado",
                "Garrote",
                "Fita adesiva hipoalergênica",
                "Saco para resíduos",
                "Lixo Perfuro-Cortante"
        };

        // simple_list_item_checked gives each row a check mark the user can toggle.
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(paginaTecAcesso.this, android.R.layout.simple_list_item_checked, values);

        // Toda essa parte é relativa para implementar o tamanho necessário para listview
        checkList.setAdapter(adapter);

        // measure(0, 0) passes UNSPECIFIED for width and height, so each row reports its natural
        // height, and the sum is every row stacked.
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View mView = adapter.getView(i, null, checkList);
            mView.measure(0, 0);
            totalHeight += mView.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = checkList.getLayoutParams();
        // Dividers sit only between rows, hence count minus one. Example: 13 rows of 48 px with a
        // 1 px divider give 13*48 + 1*12 = 636 px.
        params.height = totalHeight + (checkList.getDividerHeight() * (adapter.getCount() - 1));
        checkList.setLayoutParams(params);
        checkList.requestLayout();

        // Looked up within this section's view, because every section reuses the ids botao_aba and
        // frame_aba; an activity-wide lookup would find the first section's views.
        ToggleButton botao_materiais = view.findViewById(R.id.botao_aba);
        final LinearLayout frame_materiais = view.findViewById(R.id.frame_aba);
        // Each section starts collapsed.
        frame_materiais.setVisibility(View.GONE);

        botao_materiais.setOnCheckedChangeListener((buttonView, isChecked) -> setMaterialsFrameVisibility(frame_materiais, buttonView, isChecked));

        frame_materiais.setOnClickListener(v -> collapseMaterialsToggle(botao_materiais, v));

    }

    /**
     * Appends a text section from fragmento_aba_retr titled basicsTitle, with the PSP_1 HTML as
     * its body and the same collapse wiring.
     */
    public void addBasicsTab() {
        LayoutInflater vi = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(vi);
        View view = (LinearLayout) vi.inflate(R.layout.fragmento_aba_retr, null);
        // find the ViewGroup for the tabs
        tabContainer = this.findViewById(R.id.criar_aba);
        // add the tab to the container
        this.tabContainer.addView(view);

        // pass on the tab_name title
        TextView tabButton = view.findViewById(R.id.titu_aba);
        tabButton.setText(basicsTitle);

        TextView basics = view.findViewById(R.id.texto_html);
        // On API 24 and up, the FROM_HTML_SEPARATOR_LINE_BREAK flags separate each listed block
        // element with one newline instead of the legacy two.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            basics.setText(Html.fromHtml(getString(R.string.PSP_1),Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));
        } else {
            // Below API 24 the one-argument fromHtml keeps legacy spacing, so blocks show wider
            // gaps there.
            @SuppressWarnings("deprecation")
            Spanned result = Html.fromHtml(getString(R.string.PSP_1));
            basics.setText(result);
        }

        ToggleButton botao_basicos = view.findViewById(R.id.botao_aba);
        final LinearLayout frame_basicos = view.findViewById(R.id.frame_aba);
        frame_basicos.setVisibility(View.GONE);

        botao_basicos.setOnCheckedChangeListener((buttonView, isChecked) -> setBasicsFrameVisibility(frame_basicos, buttonView, isChecked));

        frame_basicos.setOnClickListener(v -> collapseBasicsToggle(botao_basicos, v));
    }

    /**
     * Same pattern as addBasicsTab, with catheterTitle and the PSP_2 HTML.
     */
    public void addCatheterTab() {
        LayoutInflater vi = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(vi);
        View view = (LinearLayout) vi.inflate(R.layout.fragmento_aba_retr, null);
        // find the ViewGroup for the tabs
        tabContainer = this.findViewById(R.id.criar_aba);
        // add the tab to the container
        this.tabContainer.addView(view);

        // pass on the tab_name title
        TextView tabButton = view.findViewById(R.id.titu_aba);
        tabButton.setText(catheterTitle);

        TextView cateter = view.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cateter.setText(Html.fromHtml(getString(R.string.PSP_2),Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));
        } else {
            @SuppressWarnings("deprecation")
            Spanned result = Html.fromHtml(getString(R.string.PSP_2));
            cateter.setText(result);
        }

        ToggleButton botao_cateter = view.findViewById(R.id.botao_aba);
        final LinearLayout frame_cateter = view.findViewById(R.id.frame_aba);
        frame_cateter.setVisibility(View.GONE);

        botao_cateter.setOnCheckedChangeListener((buttonView, isChecked) -> setCatheterFrameVisibility(frame_cateter, buttonView, isChecked));

        frame_cateter.setOnClickListener(v -> collapseCatheterToggle(botao_cateter, v));

    }

    /**
     * Same pattern as addBasicsTab, with needleTitle and the PSP_3 HTML.
     */
    public void addNeedleTab() {
        LayoutInflater vi = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(vi);
        View view = (LinearLayout) vi.inflate(R.layout.fragmento_aba_retr, null);
        // find the ViewGroup for the tabs
        tabContainer = this.findViewById(R.id.criar_aba);
        // add the tab to the container
        this.tabContainer.addView(view);

        // pass on the tab_name title
        TextView tabButton = view.findViewById(R.id.titu_aba);
        tabButton.setText(needleTitle);

        TextView agulha = view.findViewById(R.id.texto_html);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            agulha.setText(Html.fromHtml(getString(R.string.PSP_3),Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));
        } else {
            @SuppressWarnings("deprecation")
            Spanned result = Html.fromHtml(getString(R.string.PSP_3));
            agulha.setText(result);
        }

        ToggleButton botao_agulha = view.findViewById(R.id.botao_aba);
        final LinearLayout frame_agulha = view.findViewById(R.id.frame_aba);
        frame_agulha.setVisibility(View.GONE);

        botao_agulha.setOnCheckedChangeListener((buttonView, isChecked) -> setNeedleFrameVisibility(frame_agulha, buttonView, isChecked));

        frame_agulha.setOnClickListener(v -> collapseNeedleToggle(botao_agulha, v));
    }

    /**
     * Appends the ad layout after the sections already added, then requests one native ad. loadAd
     * returns at once and the callbacks run later, so the block stays empty until an ad arrives or
     * loading fails.
     */
    public void addNativeAd() {
        LayoutInflater vi = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(vi);
        // Kept final because both the success and failure callbacks read it after this method
        // returns.
        final LinearLayout layoutAds = (LinearLayout) vi.inflate(R.layout.native_ad_m, null);
        // find the ViewGroup for the tabs
        tabContainer = this.findViewById(R.id.criar_aba);
        // add the ad layout to the container
        this.tabContainer.addView(layoutAds);

        // Initializes the Mobile Ads SDK before the loader is built.
        MobileAds.initialize(paginaTecAcesso.this);

        // The ad unit comes from the nativeUnit string resource.
        AdLoader.Builder builder = new AdLoader.Builder(paginaTecAcesso.this, getString(R.string.nativeUnit));

        // On success the ad is bound into this block's template; the listener covers only the
        // failure case.
        builder.forNativeAd(unifiedNativeAd -> bindNativeAd(layoutAds, unifiedNativeAd)).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Hide the template when the ad fails to load
                TemplateView template = layoutAds.findViewById(R.id.my_template);
                // GONE removes the template from layout, so a failed load leaves no empty box
                // below the sections.
                template.setVisibility(View.GONE);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Opens a new Lista_Proced, applies the slide transition, and finishes this screen.
     * overridePendingTransition follows startActivity so it applies to that transition.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(paginaTecAcesso.this, Lista_Proced.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Punção de Acesso Venoso Periférico");
        TextView autor = findViewById(R.id.autor);
        autor.setText("Autor: Enf. Paula Ramos");

        TextView data = findViewById(R.id.data);
        data.setText("Mar. 23, 2020");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("O procedimento consiste na introdução de um cateter venoso na luz de uma veia superficial, de preferência de grande calibre, por meio da utilização de um dispositivo para venopunção. O local de inserção dependendo do tipo de solução a ser utilizada, do estado geral do cliente, da localização de veias acessíveis e das demais características avaliadas na anamnese.");

        // Each call appends to criar_aba, so this order, with addNativeAd last, is the on-screen
        // order, placing the ad below the sections.
        addMaterialsTab();
        addBasicsTab();
        addCatheterTab();
        addNeedleTab();
        addNativeAd();

        TextView biblio = findViewById(R.id.bibliografia);
        biblio.setText("Bibliografia:\n\nPOTTER, P., PERRY, A. G. Fundamentos de enfermagem. 8 ed. Rio de Janeiro: Elsevier, 2013.\n\nGARCIA, A. E. F., Procedimento Operacional Padrão: Punção venosa periférica. 3º Versão. Rio de Janeiro:UniRio, 2018.\n");

        ImageButton botao_voltar = findViewById(R.id.voltar);
        botao_voltar.setOnClickListener(this::onBackClicked);

        // Reads darkMode from the private MODE preferences, defaulting to false when never saved;
        // it only chooses the flip button's icon.
        SharedPreferences myPrefs = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean escuro = myPrefs.getBoolean("darkMode", false);


        // Find the button
        ToggleButton rotacao = findViewById(R.id.flip);
        // Change the background for the button
        rotacao.setBackgroundResource(escuro ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);

        // Set a listener for the button
        rotacao.setOnCheckedChangeListener(this::setLandscapeOnCheck);

    }
}
