/*
 * Builds an article screen with the same structure for another topic. onCreate fills the header,
 * appends four collapsible sections to R.id.criar_aba in call order, then appends a native ad
 * block and wires the back button and the orientation toggle. Each section is inflated from one
 * shared layout, titled from a field, filled from an HTML string resource and started collapsed.
 * Its toggle shows or hides the frame, and a tap on the shown frame unchecks the toggle. The back
 * button and the system back key both go through onBackPressed, which runs the default back
 * handling and then opens listaPNAR.
 */
package com.draranex.usuario.aplicativo1.Mulher.PreNatalAR;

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
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

public class mulherCIUR extends AppCompatActivity {
    /**
     * Each add*Section method sets this again to the same R.id.criar_aba container. Nothing else
     * reads it between calls.
     */
    private LinearLayout contentLayout;
    /**
     * Titles are shown verbatim in each section header. Each one is read only when its add method
     * runs.
     */
    String introTitle = "Introdução";
    String causesTitle = "Causas";
    String diagnosisTitle = "Diagnóstico";
    String condutaTitle = "Conduta";

    /**
     * Checked locks the screen to landscape and unchecked locks it to portrait. The earlier
     * orientation setting is never restored.
     */
    private void setLandscapeMode(CompoundButton buttonView, boolean isChecked) {
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Called with the loaded ad. It styles the template with a white background and binds the ad
     * to it. native_ad_m must contain R.id.my_template, or the lookup returns null and the next
     * call throws.
     */
    private static void bindNativeAd(LinearLayout adLayout, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                .build();
        TemplateView template = adLayout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Checked gives VISIBLE and unchecked gives GONE. The extra button parameter mirrors the
     * listener signature and is not read.
     */
    private static void setIntroVisibility(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * setChecked(false) fires the toggle's change listener only when the toggle is currently
     * checked. That listener is what collapses the frame.
     */
    private static void clearIntroToggle(ToggleButton button, View view) {
        button.setChecked(false);
    }

    private static void setCausesVisibility(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void clearCausesToggle(ToggleButton button, View view) {
        button.setChecked(false);
    }

    private static void setDiagnosisVisibility(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Has the same body as the other clear helpers. Only the section whose lambda calls it
     * differs.
     */
    private static void clearDiagnosisToggle(ToggleButton button, View view) {
        button.setChecked(false);
    }

    private static void setCondutaVisibility(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void clearCondutaToggle(ToggleButton button, View view) {
        button.setChecked(false);
    }

    /**
     * Sends the on-screen back button through onBackPressed, so both back paths behave the same
     * way.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Appends the ad block right away and loads the ad asynchronously. The block's position after
     * the sections comes from calling this method last in onCreate, not from load timing.
     */
    public void loadNativeAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // With a null parent, the root's layout_* attributes are ignored and the container's
        // default params apply. The root must be a LinearLayout or the cast throws.
        LinearLayout adLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        final LinearLayout mainLayout = findViewById(R.id.criar_aba);
        mainLayout.addView(adLayout);
        MobileAds.initialize(this);
        AdLoader loader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> bindNativeAd(adLayout, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // On failure only the template is hidden. The inflated ad block stays in
                        // the container.
                        TemplateView template = adLayout.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shared steps of the four add methods: inflate a new section, append it, set its title and
     * HTML body, collapse its frame, and link the toggle and frame. This must run after
     * setContentView. Each call adds another copy of the section.
     */
    public void addIntroSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout frame = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        contentLayout = findViewById(R.id.criar_aba);
        contentLayout.addView(frame);

        TextView title = frame.findViewById(R.id.titu_aba);
        title.setText(introTitle);

        TextView content = frame.findViewById(R.id.texto_html);
        // API 24 (N) and above use compact HTML mode. Older versions fall back to the
        // single-argument fromHtml, and the check picks one at runtime.
        content.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.MCI_1), Html.FROM_HTML_MODE_COMPACT) :
                Html.fromHtml(getString(R.string.MCI_1)));

        ToggleButton toggle = frame.findViewById(R.id.botao_aba);
        LinearLayout hiddenFrame = frame.findViewById(R.id.frame_aba);
        // The frame starts collapsed whatever visibility the layout gives it, so the first check
        // of the toggle is what opens it.
        hiddenFrame.setVisibility(View.GONE);

        // The lambdas capture this section's toggle and frame, so sections that share view ids
        // never act on each other's views.
        toggle.setOnCheckedChangeListener((buttonView, isChecked) ->
                setIntroVisibility(hiddenFrame, buttonView, isChecked));
        hiddenFrame.setOnClickListener(view ->
                clearIntroToggle(toggle, view));
    }

    /**
     * Follows the same steps as addIntroSection, with causesTitle and the MCI_2 body.
     */
    public void addCausesSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout frame = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        contentLayout = findViewById(R.id.criar_aba);
        contentLayout.addView(frame);

        TextView title = frame.findViewById(R.id.titu_aba);
        // The search starts at frame, so it returns this section's header rather than one of the
        // others with the same id.
        title.setText(causesTitle);

        TextView content = frame.findViewById(R.id.texto_html);
        content.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.MCI_2), Html.FROM_HTML_MODE_COMPACT) :
                Html.fromHtml(getString(R.string.MCI_2)));

        ToggleButton toggle = frame.findViewById(R.id.botao_aba);
        LinearLayout hiddenFrame = frame.findViewById(R.id.frame_aba);
        hiddenFrame.setVisibility(View.GONE);

        toggle.setOnCheckedChangeListener((buttonView, isChecked) ->
                setCausesVisibility(hiddenFrame, buttonView, isChecked));
        // Example: checking the toggle makes the frame VISIBLE. A tap on the frame unchecks the
        // toggle, and the listener then sets it to GONE. A GONE frame gets no clicks, so this runs
        // only while the section is open.
        hiddenFrame.setOnClickListener(view ->
                clearCausesToggle(toggle, view));
    }

    /**
     * Follows the same steps, with diagnosisTitle and the MCI_3 body.
     */
    public void addDiagnosisSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout frame = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        contentLayout = findViewById(R.id.criar_aba);
        contentLayout.addView(frame);

        TextView title = frame.findViewById(R.id.titu_aba);
        title.setText(diagnosisTitle);

        TextView content = frame.findViewById(R.id.texto_html);
        content.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.MCI_3), Html.FROM_HTML_MODE_COMPACT) :
                Html.fromHtml(getString(R.string.MCI_3)));

        ToggleButton toggle = frame.findViewById(R.id.botao_aba);
        LinearLayout hiddenFrame = frame.findViewById(R.id.frame_aba);
        hiddenFrame.setVisibility(View.GONE);

        toggle.setOnCheckedChangeListener((buttonView, isChecked) ->
                setDiagnosisVisibility(hiddenFrame, buttonView, isChecked));
        hiddenFrame.setOnClickListener(view ->
                clearDiagnosisToggle(toggle, view));
    }

    /**
     * Adds the last section, with the MCI_4 body. loadNativeAd follows it in onCreate.
     */
    public void addCondutaSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout frame = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        contentLayout = findViewById(R.id.criar_aba);
        contentLayout.addView(frame);

        TextView title = frame.findViewById(R.id.titu_aba);
        title.setText(condutaTitle);

        TextView content = frame.findViewById(R.id.texto_html);
        content.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.MCI_4), Html.FROM_HTML_MODE_COMPACT) :
                Html.fromHtml(getString(R.string.MCI_4)));

        ToggleButton toggle = frame.findViewById(R.id.botao_aba);
        LinearLayout hiddenFrame = frame.findViewById(R.id.frame_aba);
        hiddenFrame.setVisibility(View.GONE);

        toggle.setOnCheckedChangeListener((buttonView, isChecked) ->
                setCondutaVisibility(hiddenFrame, buttonView, isChecked));
        hiddenFrame.setOnClickListener(view ->
                clearCondutaToggle(toggle, view));
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and when no other callback handles it, it finishes
        // this activity. listaPNAR is started after that, and the slide transition applies to that
        // start.
        super.onBackPressed();
        Intent intent = new Intent(this, listaPNAR.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The findViewById calls here and in the add methods need this layout set first. Before it
        // they return null.
        setContentView(R.layout.tela_conteudo_html);

        TextView title = findViewById(R.id.titulo);
        title.setText("Crescimento Intrauterino Restrito (CIUR)");

        TextView source = findViewById(R.id.autor);
        source.setText("Fonte:Ministério da Saúde");

        TextView date = findViewById(R.id.data);
        date.setText("Dez. 07, 2020");

        TextView summary = findViewById(R.id.citacao);
        summary.setText("Conceitua-se com CIUR qualquer processo capaz de limitar o potencial de crescimento fetal intraútero. Sua incidência varia de 3% a 7% em todas as gestações, dependendo dos critérios utilizados para o diagnóstico.");

        // Call order is on-screen order: four sections top to bottom, then the ad block.
        addIntroSection();
        addCausesSection();
        addDiagnosisSection();
        addCondutaSection();
        loadNativeAd();

        TextView references = findViewById(R.id.bibliografia);
        references.setText("Bibliografia:\n\n" +
                "BRASIL. MINISTÉRIO DA SAÚDE. Cadernos da Atenção Básica: Atenção ao Pré-Natal De Baixo Risco. 1ºed. Brasília: Editora MS. 2013.\n\n" +
                "GARCIA, R.A. et al. Protocolo de enfermagem na atenção primária à saúde, módulo 1: saúde da mulher. São Paulo: COREN-SP, 2019.\n\n" +
                "BRASIL. MINISTÉRIO DA SAÚDE. Gestação de alto risco: manual técnico.  5. ed. Brasília: Editora MS, 2010.");

        ImageButton backButton = findViewById(R.id.voltar);
        backButton.setOnClickListener(this::goBack);

        // The private MODE preferences hold the theme flag, and a missing darkMode key reads as
        // false. Here it only picks the flip icon.
        SharedPreferences prefs = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean isDarkMode = prefs.getBoolean("darkMode", false);
        ToggleButton flipToggle = findViewById(R.id.flip);
        flipToggle.setBackgroundResource(isDarkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        flipToggle.setOnCheckedChangeListener(this::setLandscapeMode);
    }
}
