/*
 * Builds an exam page from code. onCreate sets the content layout and fills the header texts. It
 * then appends to criar_aba a materials checklist, three collapsible text sections and a native ad
 * slot, and wires the back and orientation buttons. The checklist inflates fragmento_aba_check and
 * fills a ListView from a fixed array, sized by hand to fit its rows; the text sections inflate
 * fragmento_aba_retr and load HTML string resources. Every section starts collapsed; its toggle
 * shows or hides the frame, and tapping an open frame unchecks the toggle so its listener hides
 * the frame. Back opens Lista_Proced.
 */
package com.draranex.usuario.aplicativo1.Paginas.procedimentos.Exame_Fisico;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static android.text.Html.FROM_HTML_MODE_COMPACT;

import android.content.Context;
import android.content.Intent;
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

public class paginaexfisic extends AppCompatActivity {
    // Tab Container
    private LinearLayout tabContainer;

    // Check List
    ListView lista;

    // Button Click Methods for Landscape Mode
    private void toggleLandscape(CompoundButton buttonView, boolean isChecked) {
        // Checked locks landscape and unchecked locks portrait, so the sensor stops choosing
        // orientation after the first tap; buttonView is unused.
        setRequestedOrientation(isChecked? SCREEN_ORIENTATION_LANDSCAPE : SCREEN_ORIENTATION_PORTRAIT);
    }

    ////////////////////////////////Métodos de Ação do Check List////////////////////////////////
    private static void toggleMaterialsFrame(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        // GONE removes the frame from layout, so a collapsed checklist takes only its header's
        // space; buttonView is unused.
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
    private static void collapseMaterials(ToggleButton toggle, View frame) {
        // Unchecking fires the toggle's listener, which hides the frame; the frame is never hidden
        // directly. The inspection, auscultation and percussion pairs below follow the same
        // pattern.
        toggle.setChecked(false);
    }

    ///////////////////////////////Métodos de Ação das Abas/////////////////////////////
    // Metodos Para aba inspeção
    private static void toggleInspectionFrame(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
    private static void collapseInspection(ToggleButton toggle, View frame) {
        toggle.setChecked(false);
    }

    // Metodos Para a aba ausculta
    private static void toggleAuscultationFrame(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
    private static void collapseAuscultation(ToggleButton toggle, View frame) {
        toggle.setChecked(false);
    }

    // Metodos Para a aba percussão e palpação
    private static void togglePercussionFrame(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
    private static void collapsePercussion(ToggleButton toggle, View frame) {
        toggle.setChecked(false);
    }

    private static void populateNativeAd(LinearLayout frame_native, NativeAd nativeAd) {
        // Styles are applied before the ad is bound so the template shows a white main background;
        // frame_native must hold the my_template view from native_ad_m.
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = frame_native.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }
    // Método de Ação do Botão Voltar
    private void onBackClicked(View v) { onBackPressed(); }

    /**  Método que adiciona checklist de Materiais  **/
    public void addMaterialsChecklist() {
        // Criar Aba
        LinearLayout tab_container = (LinearLayout) Objects.requireNonNull((LayoutInflater)
        getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_check, null);

        // Every add call reuses the same criar_aba view. A view inflated without a parent gets the
        // container's default layout params from addView.
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tab_container);

        ((TextView) tab_container.findViewById(R.id.titu_aba)).setText("Materiais");

        // The lista field is assigned only here, so it refers to this checklist's ListView.
        lista = tab_container.findViewById(R.id.list_check);

        // Nine fixed entries; the height loop below reads the count from the adapter, so editing
        // this array resizes the list.
        String[] materiais = new String[]{"Prontuário do cliente","Caneta azul ou preta","Estetoscópio","Bandeja","Álcool 70%","Régua","Luva de procedimento","Algodão","Caderneta para anotação"};
        // simple_list_item_checked rows draw a check mark that follows the ListView's checked
        // state for that row.
        ArrayAdapter adapter = new ArrayAdapter<>(this,android.R.layout.simple_list_item_checked,materiais);
        lista.setAdapter(adapter);

        // Sets the list's height to the sum of its rows so all of them show at once instead of
        // scrolling inside the list's own box. Each row is built through the adapter and measured
        // with measure(0, 0), an UNSPECIFIED spec for width and height, which yields the row's
        // natural height.
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++)
        {
            View listItem = adapter.getView(i, null, lista);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = lista.getLayoutParams();
        // Dividers sit only between rows, so there are count - 1 of them. Example: nine rows of 48
        // px with a 2 px divider give 9*48 + 2*8 = 432 + 16 = 448 px.
        params.height= totalHeight+(lista.getDividerHeight() * (adapter.getCount() - 1));
        lista.setLayoutParams(params);
        // Asks for a new layout pass so the computed height is applied.
        lista.requestLayout();

        ToggleButton materialsToggle = tab_container.findViewById(R.id.botao_aba);

        LinearLayout materialsFrame =tab_container.findViewById(R.id.frame_aba);
        // The checklist starts collapsed until its toggle is checked.
        materialsFrame.setVisibility(View.GONE);

        // Toggle changes drive visibility; a frame click only unchecks the toggle, so every hide
        // goes through the same listener.
        materialsToggle.setOnCheckedChangeListener(((buttonView, isChecked) -> toggleMaterialsFrame(materialsFrame, buttonView, isChecked)));
        materialsFrame.setOnClickListener(frame -> collapseMaterials(materialsToggle,frame));

    }

    /**  Métodos que adicionam Abas  **/
    public void addInspectionSection(){
        // Criar Aba
        LinearLayout tab_container = (LinearLayout) Objects.requireNonNull((LayoutInflater)
        getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_retr, null);

        // Inspection section, with title Inspeção and string EAB_1. Auscultation and percussion
        // below repeat these steps with EAB_2 and EAB_3, so a layout change must be made in all
        // three.
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tab_container);

        ((TextView) tab_container.findViewById(R.id.titu_aba)).setText("Inspeção");
        // On API 24 and up FROM_HTML_MODE_COMPACT separates block elements with single line
        // breaks; older versions use the one-argument overload.
        TextView textview = tab_container.findViewById(R.id.texto_html);
        /*conteudo*/
        textview.setText((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ?
        Html.fromHtml(getString(R.string.EAB_1),FROM_HTML_MODE_COMPACT): Html.fromHtml(getString(R.string.EAB_1)));

        ToggleButton inspectionToggle = tab_container.findViewById(R.id.botao_aba);

        LinearLayout inspectionFrame =tab_container.findViewById(R.id.frame_aba);
        inspectionFrame.setVisibility(View.GONE);

        inspectionToggle.setOnCheckedChangeListener(((buttonView, isChecked) -> toggleInspectionFrame(inspectionFrame, buttonView, isChecked)));
        inspectionFrame.setOnClickListener(frame -> collapseInspection(inspectionToggle,frame));
    }
    /**
     * Same steps as the inspection section, with title Ausculta and string EAB_2.
     */
    public void addAuscultationSection(){
        // Criar Aba
        LinearLayout tab_container = (LinearLayout) Objects.requireNonNull((LayoutInflater)
        getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_retr, null);

        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tab_container);

        ((TextView) tab_container.findViewById(R.id.titu_aba)).setText("Ausculta");
        TextView textview = tab_container.findViewById(R.id.texto_html);
        /*conteudo*/
        textview.setText((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ?
        Html.fromHtml(getString(R.string.EAB_2),FROM_HTML_MODE_COMPACT): Html.fromHtml(getString(R.string.EAB_2)));

        ToggleButton auscultationToggle = tab_container.findViewById(R.id.botao_aba);

        LinearLayout auscultationFrame =tab_container.findViewById(R.id.frame_aba);
        auscultationFrame.setVisibility(View.GONE);

        auscultationToggle.setOnCheckedChangeListener(((buttonView, isChecked) -> toggleAuscultationFrame(auscultationFrame, buttonView, isChecked)));
        auscultationFrame.setOnClickListener(frame -> collapseAuscultation(auscultationToggle,frame));
    }

    /**
     * Same steps, with title Percussão e Palpação and string EAB_3.
     */
    public void addPercussionSection(){
        // Criar Aba
        LinearLayout tab_container = (LinearLayout) Objects.requireNonNull((LayoutInflater)
        getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_retr, null);

        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tab_container);

        ((TextView) tab_container.findViewById(R.id.titu_aba)).setText("Percussão e Palpação");
        TextView textview = tab_container.findViewById(R.id.texto_html);
        /*conteudo*/
        textview.setText((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ?
        Html.fromHtml(getString(R.string.EAB_3),FROM_HTML_MODE_COMPACT): Html.fromHtml(getString(R.string.EAB_3)));

        ToggleButton percussionToggle = tab_container.findViewById(R.id.botao_aba);

        LinearLayout percussionFrame =tab_container.findViewById(R.id.frame_aba);
        percussionFrame.setVisibility(View.GONE);

        percussionToggle.setOnCheckedChangeListener(((buttonView, isChecked) -> togglePercussionFrame(percussionFrame, buttonView, isChecked)));
        percussionFrame.setOnClickListener(frame -> collapsePercussion(percussionToggle,frame));
    }
    public void addNativeAd(){
        // Cria Aba
        @SuppressWarnings("deprecation") LinearLayout tab_container = (LinearLayout) Objects.requireNonNull(
        (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.native_ad_m, null);

        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tab_container);

        // Initialization is started right before the request and repeats on every call of
        // addNativeAd.
        MobileAds.initialize(this);
        // On success the ad is bound into this call's tab_container; on failure the listener hides
        // the template so no empty ad box stays visible.
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))// Declara o unitId de anúncio
        .forNativeAd(nativeAd -> populateNativeAd(tab_container,nativeAd))
        .withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Trata o erro de carregamento
                TemplateView template = tab_container.findViewById(R.id.my_template);
                // Only the TemplateView is hidden; its native_ad_m container remains in criar_aba.
                template.setVisibility(View.GONE);

            }
        })
        .build();
        // A single request is sent, and nothing retries after a failure.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // Opens a new Lista_Proced activity rather than returning through the back stack, then
        // finishes this one; the transition override must follow startActivity to use the slide
        // animations.
        startActivity(new Intent(this, Lista_Proced.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede every findViewById, including the ones inside the add* methods.
        setContentView(R.layout.tela_conteudo_html);

        ((TextView) findViewById(R.id.titulo)).setText("Exame Físico Abdominal");
        ((TextView) findViewById(R.id.autor)).setText("Autor: Enf. Mariana Duarte");
        ((TextView) findViewById(R.id.data)).setText("Dez. 11, 2019");
        ((TextView) findViewById(R.id.citacao)).setText("O exame físico abdôminal possibilita que sejam retiradas informações referentes às estruturas abdominais, utilizando todas as etapas de exame do paciente, tal como inspeção, percussão, palpação e ausculta. Todavia, cabe a ressalva de que, nesse exame, é preferível que a ausculta se realize antes da palpação e da percussão, podendo essas etapas, caso realizadas previamente, atrapalhar a ausculta.");

        // Call order is display order in criar_aba: checklist, inspection, auscultation,
        // percussion, then the ad slot last.
        addMaterialsChecklist();
        addInspectionSection();
        addAuscultationSection();
        addPercussionSection();

        addNativeAd();

        ((TextView) findViewById(R.id.bibliografia)).setText("Bibliografia:\n\nBARROS; Cols. Anamnese e exame físico. 3° Edição. São Paulo: Artmed, 2016.");

        /*Setting Other Buttons*/
        ImageButton backButton = findViewById(R.id.voltar);
        // The back image button reuses onBackPressed, so both back paths lead to Lista_Proced.
        backButton.setOnClickListener(this::onBackClicked);

        /*Setting Background for Landscape Button*/
        boolean isDarkMode = getSharedPreferences("MODE", Context.MODE_PRIVATE).getBoolean("darkMode",false);
        ToggleButton flip = findViewById(R.id.flip);
        // The darkMode flag from the private MODE preferences defaults to false and only chooses
        // the flip button's drawable.
        flip.setBackgroundResource(isDarkMode? R.drawable.vetor_flip_dark:R.drawable.vetor_flip);
        flip.setOnCheckedChangeListener(this::toggleLandscape);

    }
}
