/*
 * Builds a reference page for the genitourinary physical exam. onCreate fills the header texts,
 * then appends tabs to the criar_aba container in call order: a materials checklist, three
 * collapsible sections whose bodies come from HTML string resources, and a native ad slot. In each
 * tab, checking the toggle shows the body and unchecking it hides the body; tapping the body
 * unchecks the toggle, which collapses the tab through the same listener. A flip toggle switches
 * the requested orientation, with its icon chosen from a stored dark-mode flag. Both the header
 * back button and system back open Lista_Proced and finish this page.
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

public class paginaexfisicgenito extends AppCompatActivity {

    /**
     * Section headings that the add methods write into each tab's titu_aba view; each add method
     * reads exactly one of these.
     */
    String tituloMateriais = "Materiais";
    String tituloGenitaliaFeminina = "Genitália Feminina";
    String tituloGenitaliaMasculina = "Genitália Masculina";
    String tituloFinalizacao = "Finalização";
    
    /**
     * Set by every add method from findViewById(R.id.criar_aba) just before it appends, so each
     * call lands in the same container of the content view.
     */
    private LinearLayout abaContainer;

    /**
     * The checklist ListView, assigned only in addChecklistTab; it stays null until that call has
     * run.
     */
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set first, because every findViewById below, including the
        // criar_aba lookups in the add methods, searches this layout.
        setContentView(R.layout.tela_conteudo_html);

        ((TextView)findViewById(R.id.titulo)).setText("Exame Físico Geniturinário");
        ((TextView)findViewById(R.id.autor)).setText("Autor: Enf. Marcos Ribeiro");
        ((TextView)findViewById(R.id.data)).setText("Dez. 11, 2019");
        ((TextView)findViewById(R.id.citacao)).setText("A obtenção da história do paciente é a base da avaliação médica e, portanto, urológica, pois permite estabelecer hipóteses diagnósticas, orientando os exames a ser requisitados.");

        // The call order is the on-screen order: each method appends its view to the end of
        // criar_aba, so the checklist comes first, then the three sections, then the ad.
        addChecklistTab();
        addGenitaliaFemininaTab();
        addGenitaliaMasculinaTab();
        addFinalizacaoTab();
        addNativeAd();

        ((TextView)findViewById(R.id.bibliografia)).setText("Bibliografia:\n\nBARROS; Cols. Anamnese e exame físico. 3° Edição. " +
                "São Paulo: Artmed, 2016.");

        //Voltar
        ((ImageButton)findViewById(R.id.voltar)).setOnClickListener(this::onBackClicked);

        // Reads the dark-mode flag from the private MODE preferences; if the key was never
        // written, the default false selects the light flip icon.
        SharedPreferences prefs = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean isDarkMode = prefs.getBoolean("darkMode", false);

        ((ToggleButton)findViewById(R.id.flip)).setBackgroundResource(isDarkMode ?
                R.drawable.vetor_flip_dark :
                R.drawable.vetor_flip);

        //Orientação de tela
        ((ToggleButton)findViewById(R.id.flip)).setOnCheckedChangeListener(this::applyOrientation);
    }

    /**
     * A checked flip toggle requests landscape and an unchecked one requests portrait; an
     * orientation change can recreate the activity and run onCreate again.
     */
    private void applyOrientation(CompoundButton buttonView, boolean isChecked){
        setRequestedOrientation(isChecked ?
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    //Checklist
    public void addChecklistTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Makes a missing inflater service fail here with a NullPointerException instead of
        // failing later on inflate.
        Objects.requireNonNull(inflater);
        // Inflated with no parent, so the root's XML layout params are dropped; addView below
        // gives it the container's default params.
        LinearLayout checklist = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_check, null, false);

        abaContainer = findViewById(R.id.criar_aba);

        abaContainer.addView(checklist);

        ((TextView)checklist.findViewById(R.id.titu_aba)).setText(tituloMateriais);

        listView = checklist.findViewById(R.id.list_check);

        //Adicionar quantos itens quiser para o checklist
        String[] values = new String[] {"Prontuário do cliente", "Caneta azul ou preta", "Bandeja", "Álcool 70%",
            "Luva de procedimento", "Algodão", "Caderneta para anotação"
        };

        // Each string becomes one row in the platform's simple_list_item_checked layout; the
        // height loop below iterates adapter.getCount(), so adding or removing entries in values
        // needs no other change.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_checked, values);
        listView.setAdapter(adapter);

        /****************************
         * Ajuste da altura do      *
         * ListView para exibir     *
         * todos os itens           *
         ****************************/
        int totalHeight = 0;
        // measure(0, 0) passes an UNSPECIFIED spec, so each row reports its natural height;
        // getView with a null convertView builds a fresh row that is used only for this
        // measurement.
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Sets the height to the sum of row heights plus one divider between each pair of rows, so
        // all rows fit without scrolling inside the list. Example: 7 rows of 48 px with a 2 px
        // divider give 336 + 2 × 6 = 348 px.
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
        // Schedules a layout pass so the new fixed height is applied.
        listView.requestLayout();

        //Abas Expansíveis
        ToggleButton mToggleChange = checklist.findViewById(R.id.botao_aba);
        LinearLayout mLayoutChange = checklist.findViewById(R.id.frame_aba);

        // The body starts GONE, so the tab opens collapsed; only the toggle listener below reveals
        // it.
        mLayoutChange.setVisibility(View.GONE);
        // A checked toggle shows the body and an unchecked one hides it; this runs both on a user
        // tap and when setChecked(false) is called from the body's click listener.
        mToggleChange.setOnCheckedChangeListener((buttonView, isChecked) -> setLayoutVisible(mLayoutChange, buttonView, isChecked));

        // Tapping the expanded body unchecks the toggle; that state change fires the listener
        // above, which sets the body back to GONE.
        mLayoutChange.setOnClickListener(v -> uncheckToggle(mToggleChange, v));
    }

    public void addGenitaliaFemininaTab(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Built with the same steps as the checklist tab, but fragmento_aba_retr holds an HTML
        // text view instead of a list; the body comes from string resource EGU_1.
        @SuppressLint("InflateParams") LinearLayout secao = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null, false);

        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(secao);

        ((TextView)secao.findViewById(R.id.titu_aba)).setText(tituloGenitaliaFeminina);

        // From API 24 (N), fromHtml takes a mode flag, and FROM_HTML_MODE_COMPACT separates block
        // elements with single line breaks; older devices only have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ((TextView) secao.findViewById(R.id.texto_html)).setText(Html.fromHtml(getString(R.string.EGU_1),
                    Html.FROM_HTML_MODE_COMPACT));
        } else {
            ((TextView) secao.findViewById(R.id.texto_html)).setText(Html.fromHtml(getString(R.string.EGU_1)));
        }

        //Abas Expansíveis
        ToggleButton mToggleChange = secao.findViewById(R.id.botao_aba);
        LinearLayout mLayoutChange = secao.findViewById(R.id.frame_aba);

        mLayoutChange.setVisibility(View.GONE);
        // Expand and collapse work as in the checklist tab, through setTabVisible and uncheckTab,
        // whose bodies match setLayoutVisible and uncheckToggle.
        mToggleChange.setOnCheckedChangeListener((buttonView, isChecked) -> setTabVisible(mLayoutChange, buttonView, isChecked));

        mLayoutChange.setOnClickListener(v -> uncheckTab(mToggleChange, v));
    }

    public void addGenitaliaMasculinaTab(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Matches addGenitaliaFemininaTab except for the title field and the EGU_2 resource.
        @SuppressLint("InflateParams") LinearLayout secao = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null, false);

        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(secao);

        ((TextView)secao.findViewById(R.id.titu_aba)).setText(tituloGenitaliaMasculina);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ((TextView) secao.findViewById(R.id.texto_html)).setText(Html.fromHtml(getString(R.string.EGU_2),
                    Html.FROM_HTML_MODE_COMPACT));
        } else {
            ((TextView) secao.findViewById(R.id.texto_html)).setText(Html.fromHtml(getString(R.string.EGU_2)));
        }

        //Abas Expansíveis
        ToggleButton mToggleChange = secao.findViewById(R.id.botao_aba);
        LinearLayout mLayoutChange = secao.findViewById(R.id.frame_aba);

        mLayoutChange.setVisibility(View.GONE);
        mToggleChange.setOnCheckedChangeListener((buttonView, isChecked) -> setSectionVisible(mLayoutChange, buttonView, isChecked));

        mLayoutChange.setOnClickListener(v -> uncheckSection(mToggleChange, v));
    }

    public void addFinalizacaoTab(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // The same steps with the final title and EGU_3; this is the last text section added
        // before the ad slot.
        @SuppressLint("InflateParams") LinearLayout secao = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null, false);

        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(secao);

        ((TextView)secao.findViewById(R.id.titu_aba)).setText(tituloFinalizacao);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ((TextView) secao.findViewById(R.id.texto_html)).setText(Html.fromHtml(getString(R.string.EGU_3),
                    Html.FROM_HTML_MODE_COMPACT));
        } else {
            ((TextView) secao.findViewById(R.id.texto_html)).setText(Html.fromHtml(getString(R.string.EGU_3)));
        }

        //Abas Expansíveis
        ToggleButton mToggleChange = secao.findViewById(R.id.botao_aba);
        LinearLayout mLayoutChange = secao.findViewById(R.id.frame_aba);

        mLayoutChange.setVisibility(View.GONE);
        mToggleChange.setOnCheckedChangeListener((buttonView, isChecked) -> setFinalVisible(mLayoutChange, buttonView, isChecked));

        mLayoutChange.setOnClickListener(v -> uncheckFinal(mToggleChange, v));
    }

    /**
     * Visibility rule for a tab body: VISIBLE when checked, GONE otherwise. GONE also removes the
     * body from layout, so the tab shrinks to its header.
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
     * Collapses a tab by clearing its toggle and leaves the hiding to the toggle's own listener.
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
        // The slot is appended before the request is sent, so it keeps its place after the
        // sections even though the ad arrives asynchronously.
        @SuppressLint("InflateParams") LinearLayout mAd = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null, false);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(mAd);

        // Initializes the Mobile Ads SDK with this activity before the loader below is built and
        // the request is sent.
        MobileAds.initialize(this);

        //new native ad
        new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> {
                    // Runs when an ad loads: styles the template with a white main background,
                    // then binds the ad to my_template inside the slot inflated above.
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
                    TemplateView template = mAd.findViewById(R.id.my_template);
                    template.setStyles(styles);
                    template.setNativeAd(nativeAd);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // On a load failure the template view is hidden, so no empty template is
                        // shown in the slot.
                        mAd.findViewById(R.id.my_template).setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Sends the header back button through onBackPressed, so it takes the same route and animation
     * as the system back key.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Opens Lista_Proced instead of calling super, so this page is finished afterwards.
        Intent intent = new Intent(this, Lista_Proced.class);
        startActivity(intent);
        // Runs right after startActivity so that the slide animations replace the default
        // transition for this switch.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

}
