/*
 * Builds a reference page for the musculoskeletal (locomotor) physical exam. onCreate sets the
 * header texts, then appends to criar_aba, in call order: a materials checklist, three collapsible
 * sections filled from the EFL_1 to EFL_3 HTML strings, and a native ad slot. Each tab's toggle
 * shows its body when checked and hides it when unchecked; tapping an open body unchecks the
 * toggle, and that collapses the tab again. The flip toggle sets landscape or portrait, with its
 * icon chosen from the stored dark-mode flag. Header back and system back both open Lista_Proced
 * and finish this activity.
 */
package com.draranex.usuario.aplicativo1.Paginas.procedimentos.Exame_Fisico;

import android.annotation.SuppressLint;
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

import java.util.Objects;

import com.google.android.gms.ads.LoadAdError;

public class paginaexfisicloc extends AppCompatActivity {

    /**
     * Tab headings placed into titu_aba by the add methods; each add method uses exactly one of
     * these.
     */
    String tituloMateriais = "Materiais";
    String tituloColunaOmbros = "Coluna e Ombros";
    String tituloCotoveloMaos = "Cotovelo, Punhos e Mãos";
    String tituloQuadrilPes = "Quadril, Joelhoes e Pés";
    
    /**
     * Reassigned from findViewById(R.id.criar_aba) by every add method right before it appends, so
     * all tabs go into that one container.
     */
    private LinearLayout abaContainer;

    /**
     * Assigned only by addChecklistTab; it is null before that method runs.
     */
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById here and in the add methods, because those lookups
        // search this content view.
        setContentView(R.layout.tela_conteudo_html);

        ((TextView)findViewById(R.id.titulo)).setText("Exame Físico Locomotor");
        ((TextView)findViewById(R.id.autor)).setText("Autor: Enf. Marcos Ribeiro");
        ((TextView)findViewById(R.id.data)).setText("Ago. 24, 2019");
        ((TextView)findViewById(R.id.citacao)).setText("O procedimento de exame físico musculoesquelético tem como objetivo empregar as técnicas de inspeção, palpação óssea, palpação dos tecidos moles por segmentos, grau de mobilidade e exame de força motora e sensibilidade, desta forma, avaliando o grau de mobilidade do paciente.");

        // Appending order decides display order: checklist, spine and shoulders, elbow and hands,
        // hip and feet, then the ad slot at the bottom of criar_aba.
        addChecklistTab();
        addColunaOmbrosTab();
        addCotoveloMaosTab();
        addQuadrilPesTab();
        addNativeAd();

        ((TextView)findViewById(R.id.bibliografia)).setText("Bibliografia:\n\nBARROS; Cols. Anamnese e exame físico. 3° Edição. " +
                "São Paulo: Artmed, 2016.\n\nFrazão ZS,Tashiro MTO,Fukuya N. Exame do aparelho locomotor. In: ALBL e cols. " +
                "Anamnese e exame físico: avaliação diagnostica de enfermagem no adulto. 3ª ed Porto Alegre:Artmed;2016:280-96.");

        //Voltar
        ((ImageButton)findViewById(R.id.voltar)).setOnClickListener(this::onBackClicked);

        // The darkMode flag from the private MODE preferences defaults to false when absent, which
        // selects the light flip icon.
        SharedPreferences prefs = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean isDarkMode = prefs.getBoolean("darkMode", false);

        ((ToggleButton)findViewById(R.id.flip)).setBackgroundResource(isDarkMode ?
                R.drawable.vetor_flip_dark :
                R.drawable.vetor_flip);

        //Orientação de tela
        ((ToggleButton)findViewById(R.id.flip)).setOnCheckedChangeListener(this::applyOrientation);
    }

    /**
     * Checked requests landscape and unchecked requests portrait; an orientation change can
     * recreate the activity, which runs onCreate and rebuilds every tab.
     */
    private void applyOrientation(CompoundButton buttonView, boolean isChecked){
        setRequestedOrientation(isChecked ?
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    //Checklist
    public void addChecklistTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Makes the code fail here if the inflater service is unavailable, rather than on the
        // inflate call.
        Objects.requireNonNull(inflater);
        // Inflated with a null root, so the XML layout params of its root are ignored and addView
        // assigns the container's defaults.
        LinearLayout checklist = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_check, null, false);

        abaContainer = findViewById(R.id.criar_aba);

        abaContainer.addView(checklist);

        ((TextView)checklist.findViewById(R.id.titu_aba)).setText(tituloMateriais);

        listView = checklist.findViewById(R.id.list_check);

        //Adicionar quantos itens quiser para o checklist
        String[] values = new String[] {"Prontuário do cliente", "Caneta azul ou preta", "Fita métrica",
            "Caderneta para anotação", "Lápis e/ou chumaço de algodão ou monofilamento", "Biombo (se necessário)"
        };

        // One checked-style row per string in values; the height code below loops over
        // adapter.getCount(), so the list can grow or shrink freely.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_checked, values);
        listView.setAdapter(adapter);

        /****************************
         * Ajuste da altura do      *
         * ListView para exibir     *
         * todos os itens           *
         ****************************/
        int totalHeight = 0;
        // measure(0, 0) is an UNSPECIFIED measure spec, giving each row its natural height; each
        // row is a new view built only to be measured.
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // The total is the row heights plus one divider between each pair of adjacent rows, so the
        // list shows every item without scrolling internally. Example: 6 rows of 48 px and a 2 px
        // divider give 288 + 2 × 5 = 298 px.
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
        // Requests a layout pass so the changed height is applied.
        listView.requestLayout();

        //Abas Expansíveis
        ToggleButton mToggleChange = checklist.findViewById(R.id.botao_aba);
        LinearLayout mLayoutChange = checklist.findViewById(R.id.frame_aba);

        // The body starts GONE, so the checklist shows only its header until the toggle is
        // checked.
        mLayoutChange.setVisibility(View.GONE);
        // Checking the toggle shows the body and unchecking hides it; the same listener handles
        // both user taps and setChecked(false) from the body click below.
        mToggleChange.setOnCheckedChangeListener((buttonView, isChecked) -> setLayoutVisible(mLayoutChange, buttonView, isChecked));

        // A tap on the open body unchecks the toggle, and the listener above then hides the body,
        // so the body closes itself.
        mLayoutChange.setOnClickListener(v -> uncheckToggle(mToggleChange, v));
    }

    public void addColunaOmbrosTab(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // The section layout carries an HTML text view; the body text comes from string resource
        // EFL_1.
        @SuppressLint("InflateParams") LinearLayout secao = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null, false);

        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(secao);

        ((TextView)secao.findViewById(R.id.titu_aba)).setText(tituloColunaOmbros);

        // API 24 (N) and newer use the two-argument fromHtml with FROM_HTML_MODE_COMPACT, which
        // uses single line breaks between block elements; older versions only have the
        // one-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ((TextView) secao.findViewById(R.id.texto_html)).setText(Html.fromHtml(getString(R.string.EFL_1),
                    Html.FROM_HTML_MODE_COMPACT));
        } else {
            ((TextView) secao.findViewById(R.id.texto_html)).setText(Html.fromHtml(getString(R.string.EFL_1)));
        }

        //Abas Expansíveis
        ToggleButton mToggleChange = secao.findViewById(R.id.botao_aba);
        LinearLayout mLayoutChange = secao.findViewById(R.id.frame_aba);

        mLayoutChange.setVisibility(View.GONE);
        // Toggle and body are wired as in the checklist, through setTabVisible and uncheckTab,
        // which behave like setLayoutVisible and uncheckToggle.
        mToggleChange.setOnCheckedChangeListener((buttonView, isChecked) -> setTabVisible(mLayoutChange, buttonView, isChecked));

        mLayoutChange.setOnClickListener(v -> uncheckTab(mToggleChange, v));
    }

    public void addCotoveloMaosTab(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Same steps as addColunaOmbrosTab, using the elbow and hands title and EFL_2.
        @SuppressLint("InflateParams") LinearLayout secao = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null, false);

        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(secao);

        ((TextView)secao.findViewById(R.id.titu_aba)).setText(tituloCotoveloMaos);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ((TextView) secao.findViewById(R.id.texto_html)).setText(Html.fromHtml(getString(R.string.EFL_2),
                    Html.FROM_HTML_MODE_COMPACT));
        } else {
            ((TextView) secao.findViewById(R.id.texto_html)).setText(Html.fromHtml(getString(R.string.EFL_2)));
        }

        //Abas Expansíveis
        ToggleButton mToggleChange = secao.findViewById(R.id.botao_aba);
        LinearLayout mLayoutChange = secao.findViewById(R.id.frame_aba);

        mLayoutChange.setVisibility(View.GONE);
        mToggleChange.setOnCheckedChangeListener((buttonView, isChecked) -> setSectionVisible(mLayoutChange, buttonView, isChecked));

        mLayoutChange.setOnClickListener(v -> uncheckSection(mToggleChange, v));
    }

    public void addQuadrilPesTab(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // The last text section, using EFL_3; it is wired through setFinalVisible and
        // uncheckFinal, which follow the same visible and unchecked rules as the other tabs.
        @SuppressLint("InflateParams") LinearLayout secao = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null, false);

        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(secao);

        ((TextView)secao.findViewById(R.id.titu_aba)).setText(tituloQuadrilPes);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ((TextView) secao.findViewById(R.id.texto_html)).setText(Html.fromHtml(getString(R.string.EFL_3),
                    Html.FROM_HTML_MODE_COMPACT));
        } else {
            ((TextView) secao.findViewById(R.id.texto_html)).setText(Html.fromHtml(getString(R.string.EFL_3)));
        }

        //Abas Expansíveis
        ToggleButton mToggleChange = secao.findViewById(R.id.botao_aba);
        LinearLayout mLayoutChange = secao.findViewById(R.id.frame_aba);

        mLayoutChange.setVisibility(View.GONE);
        mToggleChange.setOnCheckedChangeListener((buttonView, isChecked) -> setFinalVisible(mLayoutChange, buttonView, isChecked));

        mLayoutChange.setOnClickListener(v -> uncheckFinal(mToggleChange, v));
    }

    /**
     * Maps the toggle state to the body's visibility: VISIBLE when checked, GONE when unchecked.
     * GONE frees the body's space so the tab collapses to its header.
     */
    private static void setLayoutVisible(LinearLayout layout, CompoundButton buttonView, boolean isChecked) {
        layout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void setTabVisible(LinearLayout layout, CompoundButton buttonView, boolean isChecked) {
        layout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void setSectionVisible(LinearLayout layout, CompoundButton buttonView, boolean isChecked) {
        layout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void setFinalVisible(LinearLayout layout, CompoundButton buttonView, boolean isChecked) {
        layout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Only clears the toggle; the visibility change comes from the toggle's change listener that
     * this call triggers.
     */
    private static void uncheckToggle(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    private static void uncheckTab(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    private static void uncheckSection(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    private static void uncheckFinal(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    public void addNativeAd(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // The ad container is added to criar_aba before loading, so it sits below the three
        // sections whether the ad loads or not.
        @SuppressLint("InflateParams") LinearLayout mAd = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null, false);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(mAd);

        // Initializes the Mobile Ads SDK before the loader is created and the request is sent.
        MobileAds.initialize(this);

        //new native ad
        new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> {
                    // On a successful load, the template gets a white main background and is then
                    // bound to the ad, inside the slot inflated above.
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
                    TemplateView template = mAd.findViewById(R.id.my_template);
                    template.setStyles(styles);
                    template.setNativeAd(nativeAd);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // If loading fails, my_template is set to GONE so the slot shows no empty
                        // template.
                        mAd.findViewById(R.id.my_template).setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Handles the header back button by reusing onBackPressed, so both back paths behave the same.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Starts Lista_Proced without calling super, so this page is finished afterwards.
        Intent intent = new Intent(this, Lista_Proced.class);
        startActivity(intent);
        // Placed right after startActivity so the left-slide animations are used for this
        // transition instead of the default one.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

}
