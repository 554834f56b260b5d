/*
 * Builds a scrolling reference page for one injection technique on the shared tela_conteudo_html
 * layout. onCreate sets fixed header texts, then appends a materials checklist tab, two HTML text
 * tabs and an ad block to criar_aba in call order. Each tab's toggle shows or hides its body, and
 * clicking an open body unchecks the toggle, which hides it through that same listener. The
 * materials list height is fixed to fit all of its rows. Back opens the medication list and
 * finishes this page, and a flip toggle fixes landscape or portrait.
 */
package com.draranex.usuario.aplicativo1.Paginas.procedimentos.medicamento;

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

import com.draranex.usuario.aplicativo1.Lista.Lista_Medic;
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

public class paginamedid extends AppCompatActivity {

    /**
     * Header titles read by addMaterialsTab, addGeneralTab and addTechniqueTab in that order.
     */
    String materialsTitle = "Materiais";
    String generalTitle = "Orientações Gerais";
    String techniqueTitle = "Técnica";

    /**
     * Each add*Tab method looks up criar_aba again before appending, so the last one to run leaves
     * this set.
     */
    private LinearLayout container;

    /**
     * Set by addMaterialsTab; it stays null until then.
     */
    ListView checkList;

    /**
     * Checked shows the materials body; unchecked sets GONE so the body takes no space. The button
     * argument is unused.
     */
    private static void toggleMaterialsBody(LinearLayout body, CompoundButton button, boolean isChecked) {
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        body.setVisibility(visibility);
    }

    /**
     * Unchecking the toggle fires its listener, which hides the body.
     */
    private static void resetMaterialsToggle(ToggleButton button, View view) {
        button.setChecked(false);
    }

    /**
     * Same show/hide rule, for the general-guidance body.
     */
    private static void toggleGeneralBody(LinearLayout body, CompoundButton button, boolean isChecked) {
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        body.setVisibility(visibility);
    }

    /**
     * Collapses the general-guidance body through its toggle.
     */
    private static void resetGeneralToggle(ToggleButton button, View view) {
        button.setChecked(false);
    }

    /**
     * Same show/hide rule, for the technique body.
     */
    private static void toggleTechniqueBody(LinearLayout body, CompoundButton button, boolean isChecked) {
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        body.setVisibility(visibility);
    }

    /**
     * Collapses the technique body through its toggle.
     */
    private static void resetTechniqueToggle(ToggleButton button, View view) {
        button.setChecked(false);
    }

    /**
     * Runs when the loader delivers an ad: it styles the template with a white main background and
     * then hands it the ad to render.
     */
    private static void populateNativeAd(LinearLayout layout, NativeAd ad) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = layout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(ad);
    }

    /**
     * Sends the back image button through onBackPressed, so both back paths share one navigation.
     */
    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Checked requests landscape and unchecked requests portrait, fixing the orientation either
     * way.
     */
    private void toggleOrientation(CompoundButton buttonView, boolean isChecked) {
        int orientation = isChecked
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        setRequestedOrientation(orientation);
    }

    /**
     * Appends the materials checklist tab. It must run after setContentView, since it looks up
     * criar_aba in the activity layout.
     */
    public void addMaterialsTab() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fails at once if the inflater service is unavailable.
        Objects.requireNonNull(inflater);
        // A null root leaves the view without layout params until addView attaches it; the
        // annotation only silences lint.
        @SuppressLint("InflateParams")
        LinearLayout tabView = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_check, null);
        container = findViewById(R.id.criar_aba);
        container.addView(tabView);

        TextView tabTitle = tabView.findViewById(R.id.titu_aba);
        tabTitle.setText(materialsTitle);

        checkList = tabView.findViewById(R.id.list_check);
        // Ten entries, each shown in a simple_list_item_checked row with a check mark view.
        String[] lista = {"Bandeja", "Luvas de procedimento", "Máscara", "Algodão", "Álcool 70%", "Agulha 40x12 para o preparo", "Agulha 13x3,5 ou 13x4,5", "Seringa 1ml", "Lixo Perfuro-cortante", "Medicamento prescrito"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_checked, lista);
        checkList.setAdapter(adapter);

        // definindo altura da lista de acordo com nº de itens.
        int totalHeight = 0;
        // Rows are built fresh and measured with unspecified specs (0, 0) for their natural
        // heights, so the list can be made tall enough to show every row without scrolling itself.
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, checkList);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = checkList.getLayoutParams();
        // Ten rows plus nine dividers: 10h + 9d for row height h and divider d.
        params.height = totalHeight + (checkList.getDividerHeight() * (adapter.getCount() - 1));
        checkList.setLayoutParams(params);
        checkList.requestLayout();

        ToggleButton toggleButton = tabView.findViewById(R.id.botao_aba);
        LinearLayout body = tabView.findViewById(R.id.frame_aba);

        // Starts collapsed, so only the header is visible until the toggle is checked.
        body.setVisibility(View.GONE);

        // The lambdas capture this tab's own body and button, so each tab acts only on its own
        // views.
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> toggleMaterialsBody(body, buttonView, isChecked));
        body.setOnClickListener(v -> resetMaterialsToggle(toggleButton, v));
    }

    /**
     * Appends the general-guidance tab: an HTML string resource rendered into texto_html inside a
     * body that starts hidden.
     */
    public void addGeneralTab() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        LinearLayout tabView = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(tabView);

        TextView tabTitle = tabView.findViewById(R.id.titu_aba);
        tabTitle.setText(generalTitle);

        TextView tabBody = tabView.findViewById(R.id.texto_html);
        // API 24 and up use compact mode with a line break after list items; older versions fall
        // back to the single-argument fromHtml, which takes no flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tabBody.setText(Html.fromHtml(getString(R.string.PAM_1), Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST));
        } else {
            tabBody.setText(Html.fromHtml(getString(R.string.PAM_1)));
        }

        ToggleButton toggleButton = tabView.findViewById(R.id.botao_aba);
        LinearLayout body = tabView.findViewById(R.id.frame_aba);

        body.setVisibility(View.GONE);

        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> toggleGeneralBody(body, buttonView, isChecked));
        body.setOnClickListener(v -> resetGeneralToggle(toggleButton, v));
    }

    /**
     * Same structure as addGeneralTab on the same layout, with the technique title and a different
     * string resource.
     */
    public void addTechniqueTab() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        LinearLayout tabView = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(tabView);

        TextView tabTitle = tabView.findViewById(R.id.titu_aba);
        tabTitle.setText(techniqueTitle);

        TextView tabBody = tabView.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tabBody.setText(Html.fromHtml(getString(R.string.PAM_2), Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST));
        } else {
            tabBody.setText(Html.fromHtml(getString(R.string.PAM_2)));
        }

        ToggleButton toggleButton = tabView.findViewById(R.id.botao_aba);
        LinearLayout body = tabView.findViewById(R.id.frame_aba);

        body.setVisibility(View.GONE);

        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> toggleTechniqueBody(body, buttonView, isChecked));
        body.setOnClickListener(v -> resetTechniqueToggle(toggleButton, v));
    }

    /**
     * Appends the ad block last and starts an asynchronous native ad request. The block is already
     * on screen before any ad arrives, so its template stays empty until it is filled or hidden.
     */
    public void addNativeAdTab() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        LinearLayout tabView = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        container = findViewById(R.id.criar_aba);
        container.addView(tabView);

        // Google AdMob
        MobileAds.initialize(this);

        // The ad unit id comes from the nativeUnit string resource; a loaded ad goes to
        // populateNativeAd together with this block's layout.
        AdLoader adLoader = new AdLoader.Builder(paginamedid.this, getString(R.string.nativeUnit))
                .forNativeAd(ad -> populateNativeAd(tabView, ad))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // On failure the template is hidden, so the page ends without an empty ad
                        // frame.
                        TemplateView template = tabView.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build();

        // Sends a default request; the outcome arrives on the listeners above.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, Lista_Medic.class);
        startActivity(intent);
        // Must follow startActivity to apply: the list slides in from the left while this page
        // slides out to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);

        TextView header = findViewById(R.id.titulo);
        header.setText("Administração de Medicamentos Intradérmicos");

        TextView autor = findViewById(R.id.autor);
        autor.setText(" ");

        TextView data = findViewById(R.id.data);
        data.setText("Abr. 22, 2020");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("Na administração Intradérmica (ID), é injetada uma pequena quantidade de medicamento líquido (0,5 a 1,0 ml) na derme do paciente. É  pouco utilizada e indicada para administrção de vacinas, testes alérgicos e doses pequenas de fármacos, como a adrenalina.");


        // Call order is the on-screen order, because each method appends to criar_aba.
        addMaterialsTab();
        addGeneralTab();
        addTechniqueTab();
        addNativeAdTab();

        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n\nCARMAGNANI, M. I. S.; et al. Procedimentos de Enfermagem: guia prático. 2ª Edição. Rio de Janeiro: Guanabara Koogan, 2017.\nPOTTER, P. A; [et al.]; tradução Adilson Dias Salles, Andrea Adelcorso]. Fundamentos de Enfermagem. 9ª edição. Rio de Janeiro. Elsevier, 2018.\n");

        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(this::onBackClicked);

        // The darkMode flag from the MODE preferences, false when never written, only picks which
        // flip icon is drawn.
        SharedPreferences prefs = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean darkMode = prefs.getBoolean("darkMode", false);

        ToggleButton flip = findViewById(R.id.flip);
        flip.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        flip.setOnCheckedChangeListener(this::toggleOrientation);
    }
}
