/*
 * Builds a scrolling reference page for one procedure on the shared tela_conteudo_html layout.
 * onCreate fills the header texts, then appends three collapsible tabs and an ad block to the
 * criar_aba container in call order, so the page reads materials, preparation, procedure, then the
 * ad. Each tab is inflated with no parent and added to the container. Its toggle button shows or
 * hides the tab body, and a click on the open body unchecks the toggle, which hides it through
 * that same listener. The materials tab is a checkable list whose height is fixed to fit all of
 * its rows. Back, by button or system key, opens the procedure list screen and finishes this one,
 * and a flip toggle switches between landscape and portrait.
 */
package com.draranex.usuario.aplicativo1.Paginas.procedimentos.Tecnicas;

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
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

import com.google.android.gms.ads.LoadAdError;

public class paginaexfisicsvd extends AppCompatActivity {

    /**
     * Titles for the three tab headers, read by addMaterialsTab, addPrepTab and addProcedureTab in
     * that order.
     */
    String materialsTitle = "Materiais";
    String prepTitle = "Preparação e Limpeza";
    String procedureTitle = "Procedimento";

    /**
     * Each add*Tab method looks up criar_aba again before appending, so this field ends up set by
     * whichever of them ran last.
     */
    private LinearLayout container;

    /**
     * Assigned in addMaterialsTab; it stays null until that method runs.
     */
    ListView checkList;

    /**
     * Listener target for the materials toggle: checked shows the body, and unchecked sets GONE so
     * the body takes no layout space. The button argument is not read.
     */
    private static void toggleMaterialsBody(LinearLayout body, CompoundButton button, boolean isChecked) {
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        body.setVisibility(visibility);
    }

    /**
     * Runs when the open body is clicked. Unchecking the toggle fires its change listener, which
     * does the actual hiding, so the body never hides itself directly.
     */
    private static void resetMaterialsToggle(ToggleButton button, View view) {
        button.setChecked(false);
    }

    /**
     * Same show/hide rule as the materials tab, applied to the preparation body.
     */
    private static void togglePrepBody(LinearLayout body, CompoundButton button, boolean isChecked) {
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        body.setVisibility(visibility);
    }

    /**
     * Same collapse-on-click path as the materials tab, applied to the preparation body.
     */
    private static void resetPrepToggle(ToggleButton button, View view) {
        button.setChecked(false);
    }

    /**
     * Same show/hide rule, applied to the procedure body.
     */
    private static void toggleProcedureBody(LinearLayout body, CompoundButton button, boolean isChecked) {
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        body.setVisibility(visibility);
    }

    /**
     * Collapses the procedure body indirectly by unchecking its toggle.
     */
    private static void resetProcedureToggle(ToggleButton button, View view) {
        button.setChecked(false);
    }

    /**
     * Called by the ad loader once an ad arrives. It gives the template in the inflated ad layout
     * a white main background, then hands it the ad to render.
     */
    private static void populateNativeAd(LinearLayout layout, NativeAd ad) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = layout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(ad);
    }

    /**
     * Target for the back image button; routing it through onBackPressed makes both back paths
     * share the same navigation.
     */
    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Flip toggle handler: checked requests landscape and unchecked requests portrait, so the
     * orientation is fixed either way rather than following the sensor.
     */
    private void toggleOrientation(CompoundButton buttonView, boolean isChecked) {
        int orientation = isChecked
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        setRequestedOrientation(orientation);
    }

    /**
     * Appends the materials tab, a checkable supply list inside a collapsible body that starts
     * hidden. It must run after setContentView, because it looks up criar_aba in the activity
     * layout.
     */
    public void addMaterialsTab() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fails at once with a NullPointerException if the inflater service is unavailable, rather
        // than later at inflate.
        Objects.requireNonNull(inflater);
        // With a null root the inflated view has no parent layout params until addView attaches
        // it; the annotation silences the lint warning about that.
        @SuppressLint("InflateParams")
        LinearLayout tabView = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_check, null);
        container = findViewById(R.id.criar_aba);
        container.addView(tabView);

        TextView tabTitle = tabView.findViewById(R.id.titu_aba);
        tabTitle.setText(materialsTitle);

        checkList = tabView.findViewById(R.id.list_check);
        // Sixteen supply entries; the simple_list_item_checked row layout gives each row a check
        // mark view.
        String[] lista = {"Kit de cateterismo", "Cateter (sonda foley nº 14 ao 20)", "Bolsa coletora", "Par de luva estéril", "Lubrificante em gel (xilocaína)", "Solução antisséptica tópicas", "Gazes esterilizadas", "2 Seringas de 10 ml sem rosca", "Agulha estéril", "Ampola de Água destilada", "Algodão", "Álcool 70%", "Micropore e esparadrapo", "Fita adesiva", "Touca e Máscara", "Saco de lixo"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_checked, lista);
        checkList.setAdapter(adapter);

        // definindo altura da lista de acordo com nº de itens.
        int totalHeight = 0;
        // Each row is built fresh (no recycled view) and measured with unspecified specs (0, 0) to
        // get its natural height. Summing these heights makes the list tall enough to show every
        // row without scrolling on its own.
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, checkList);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = checkList.getLayoutParams();
        // Adds one divider between each pair of rows. With 16 rows of height h and divider d, the
        // height is 16h + 15d.
        params.height = totalHeight + (checkList.getDividerHeight() * (adapter.getCount() - 1));
        checkList.setLayoutParams(params);
        checkList.requestLayout();

        ToggleButton toggleButton = tabView.findViewById(R.id.botao_aba);
        LinearLayout body = tabView.findViewById(R.id.frame_aba);

        // The body starts collapsed, so only the header shows until the toggle is checked.
        body.setVisibility(View.GONE);

        // The lambdas capture this tab's own body and button, so each tab's controls act only on
        // its own views even though the local names repeat across methods.
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> toggleMaterialsBody(body, buttonView, isChecked));
        body.setOnClickListener(v -> resetMaterialsToggle(toggleButton, v));
    }

    /**
     * Appends the preparation tab: an HTML string resource rendered into texto_html inside a
     * collapsible body that starts hidden.
     */
    public void addPrepTab() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        LinearLayout tabView = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(tabView);

        TextView tabTitle = tabView.findViewById(R.id.titu_aba);
        tabTitle.setText(prepTitle);

        TextView tabBody = tabView.findViewById(R.id.texto_html);
        // From API 24, the two-argument fromHtml is used with compact mode and a line break after
        // list items. Older versions fall back to the single-argument form, which takes no flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tabBody.setText(Html.fromHtml(getString(R.string.PSV_1), Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST));
        } else {
            tabBody.setText(Html.fromHtml(getString(R.string.PSV_1)));
        }

        ToggleButton toggleButton = tabView.findViewById(R.id.botao_aba);
        LinearLayout body = tabView.findViewById(R.id.frame_aba);

        body.setVisibility(View.GONE);

        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> togglePrepBody(body, buttonView, isChecked));
        body.setOnClickListener(v -> resetPrepToggle(toggleButton, v));
    }

    /**
     * Same structure as addPrepTab, on the same fragmento_aba_retr layout, but with the procedure
     * title and a different string resource.
     */
    public void addProcedureTab() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        LinearLayout tabView = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(tabView);

        TextView tabTitle = tabView.findViewById(R.id.titu_aba);
        tabTitle.setText(procedureTitle);

        TextView tabBody = tabView.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tabBody.setText(Html.fromHtml(getString(R.string.PSV_2), Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST));
        } else {
            tabBody.setText(Html.fromHtml(getString(R.string.PSV_2)));
        }

        ToggleButton toggleButton = tabView.findViewById(R.id.botao_aba);
        LinearLayout body = tabView.findViewById(R.id.frame_aba);

        body.setVisibility(View.GONE);

        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> toggleProcedureBody(body, buttonView, isChecked));
        body.setOnClickListener(v -> resetProcedureToggle(toggleButton, v));
    }

    /**
     * Appends the ad block last and starts an asynchronous native ad request. The block is added
     * before any ad arrives, so its template stays empty until populateNativeAd fills it or the
     * failure listener hides it.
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

        // The ad unit id comes from the nativeUnit string resource, and forNativeAd routes a
        // loaded ad to populateNativeAd together with this block's layout.
        AdLoader adLoader = new AdLoader.Builder(paginaexfisicsvd.this, getString(R.string.nativeUnit))
                .forNativeAd(ad -> populateNativeAd(tabView, ad))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // On failure the template is set to GONE, so no empty ad frame is left at
                        // the end of the page.
                        TemplateView template = tabView.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build();

        // Sends a default request with no extra parameters; the result arrives on the listeners
        // above.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Instead of popping back, starts the procedure list activity, applies a slide transition, and
     * finishes this page so it does not stay on the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, Lista_Proced.class);
        startActivity(intent);
        // Placed right after startActivity so it applies to that transition: the list slides in
        // from the left while this page slides out to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);

        TextView header = findViewById(R.id.titulo);
        header.setText("Sondagem Vesical de Demora");

        TextView autor = findViewById(R.id.autor);
        autor.setText("Autor: Enf. Renata Lima");

        TextView data = findViewById(R.id.data);
        data.setText("Mar. 01, 2020");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("Procedimento estéril que consiste na introdução de uma sonda até a bexiga, através da uretra, com a finalidade de facilitar a drenagem da urina ou inserir medicação ou líquido, com tempo de permanência longo");

        // Call order sets the on-screen order, because each method appends to criar_aba.
        addMaterialsTab();
        addPrepTab();
        addProcedureTab();
        addNativeAdTab();

        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n\nPOTTER, P., PERRY, A. G. Fundamentos de enfermagem. 8 ed. Rio de Janeiro: Elsevier, 2013.\n");

        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(this::onBackClicked);

        // Reads the darkMode flag from the MODE preferences, with false when it has never been
        // written. Here it only chooses which flip icon to show.
        SharedPreferences prefs = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean darkMode = prefs.getBoolean("darkMode", false);

        ToggleButton flip = findViewById(R.id.flip);
        flip.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        flip.setOnCheckedChangeListener(this::toggleOrientation);
    }
}
