/*
 * Builds a reading page from code. onCreate sets the content layout and fills the header texts. It
 * then appends four collapsible sections and a native ad slot to the criar_aba container, and
 * finally wires the back and orientation buttons. Each section inflates the same
 * fragmento_aba_retr layout, shows a title and an HTML string resource, and starts collapsed. A
 * section's toggle shows or hides its frame; tapping an open frame unchecks the toggle, whose
 * listener then hides it. Back navigation opens the rue activity with a slide animation and
 * finishes this one.
 */
package com.draranex.usuario.aplicativo1.Paginas.Redes;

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
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

import com.google.android.gms.ads.LoadAdError;

public class rueupa extends AppCompatActivity {

    // Tab Container
    private LinearLayout tabContainer;

    // Tab Titles
    String definitionTitle ="Definição",
            guidelinesTitle ="Diretrizes",
            activitiesTitle ="Atividades Desempenhadas",
            modalitiesTitle ="Modalidades";

    // Button Click Methods for Landscape Mode
    private void toggleLandscape(CompoundButton buttonView, boolean isChecked) {
        // A checked toggle locks the screen to landscape and an unchecked one locks it to
        // portrait, so after the first tap the device sensor no longer chooses the orientation.
        // buttonView is unused; the signature matches OnCheckedChangeListener so the method can be
        // passed as this::toggleLandscape.
        setRequestedOrientation(isChecked? SCREEN_ORIENTATION_LANDSCAPE : SCREEN_ORIENTATION_PORTRAIT);
    }

    ///////////////////////////// Métodos de Ação das Abas /////////////////////////////
    private static void populateNativeAd(LinearLayout frame_native, NativeAd nativeAd) {
        // Styles are set before the ad is bound, so the template draws a white main background.
        // frame_native must be an inflated native_ad_m view, because that view holds the
        // my_template TemplateView.
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = frame_native.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }
    // Metodos para o Tab Definição
    private static void toggleDefinitionFrame(LinearLayout definitionFrame, CompoundButton buttonView, boolean isChecked) {
        // GONE, unlike INVISIBLE, frees the frame's space, so a collapsed section shrinks to its
        // header. buttonView is unused; it only lets the call sit inside the toggle's listener
        // lambda.
        definitionFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
    private static void collapseDefinition(ToggleButton definitionToggle, View definitionFrame) {
        // The frame is not hidden here. Unchecking fires the toggle's OnCheckedChangeListener,
        // which runs toggleDefinitionFrame and sets the frame to GONE. The frame only becomes
        // visible through that listener, so a click on it means the toggle is checked and the
        // change fires. The frame parameter is unused.
        definitionToggle.setChecked(false);
    }

    // Metodos para o Tab Diretrizes
    private static void toggleGuidelinesFrame(LinearLayout guidelinesFrame, CompoundButton buttonView, boolean isChecked) {
        // Same show/hide rule as the definition section, applied to the guidelines frame.
        guidelinesFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
    private static void collapseGuidelines(ToggleButton guidelinesToggle, View guidelinesFrame) {
        // Collapses through the toggle's listener, as in collapseDefinition.
        guidelinesToggle.setChecked(false);
    }

    // Metodos para o Tab Atividades Desempenhadas
    private static void toggleActivitiesFrame(LinearLayout activitiesFrame, CompoundButton buttonView, boolean isChecked) {
        activitiesFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
    private static void collapseActivities(ToggleButton activitiesToggle, View activitiesFrame) {
        activitiesToggle.setChecked(false);
    }

    // Metodos para o Tab Modalidades
    private static void toggleModalitiesFrame(LinearLayout modalitiesFrame, CompoundButton buttonView, boolean isChecked) {
        modalitiesFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
    private static void collapseModalities(ToggleButton ModalitiesToggle, View modalitiesFrame) {
        ModalitiesToggle.setChecked(false);
    }

    // Método de Ação do Botão Voltar
    private void onBackClicked(View v) { onBackPressed(); }

    /**  Métodos que adicionam Abas  **/
    public void addNativeAd(){
        // Cria Aba
        @SuppressWarnings("deprecation") LinearLayout tab_container = (LinearLayout) Objects.requireNonNull(
        (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.native_ad_m, null);

        ((LinearLayout) findViewById(R.id.criar_aba)).addView(tab_container);

        // Initialization is started just before the request and runs again on every call of
        // addNativeAd.
        MobileAds.initialize(this);
        // The ad unit id comes from the nativeUnit string resource. On success the ad is bound
        // into this call's tab_container through populateNativeAd; on failure the listener below
        // hides the template instead.
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))// Declara o unitId de anúncio
        .forNativeAd(nativeAd -> populateNativeAd(tab_container,nativeAd))
        .withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Trata o erro de carregamento
                TemplateView template = tab_container.findViewById(R.id.my_template);
                // Only the TemplateView is hidden; the inflated native_ad_m container stays
                // attached to criar_aba.
                template.setVisibility(View.GONE);

            }
        })
        .build();
        // A single request is sent, and nothing retries after a failure.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Definition section, with definitionTitle and string RUU_1. The other three add*Section
     * methods repeat these steps with their own title and string, so a change to the section
     * layout has to be made in all four.
     */
    public void addDefinitionSection(){
        // Cria Aba
        @SuppressWarnings("deprecation") LinearLayout tab_container = (LinearLayout) Objects.requireNonNull(
        (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_retr, null);

        // The field is reassigned to the same criar_aba view on every add call, and findViewById
        // finds it only after setContentView in onCreate. The view was inflated without a parent,
        // so its root layout_ attributes are ignored and addView applies the container's default
        // layout params.
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tab_container);

        ((TextView) tab_container.findViewById(R.id.titu_aba)).setText(definitionTitle);
        // On API 24 and up the HTML is parsed with FROM_HTML_MODE_COMPACT, which separates block
        // elements with single line breaks; older versions use the one-argument fromHtml overload.
        TextView textview = tab_container.findViewById(R.id.texto_html);
        /*conteudo*/
        textview.setText((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ?
        Html.fromHtml(getString(R.string.RUU_1),FROM_HTML_MODE_COMPACT): Html.fromHtml(getString(R.string.RUU_1)));

        ToggleButton definitionToggle = tab_container.findViewById(R.id.botao_aba);

        LinearLayout definitionFrame = tab_container.findViewById(R.id.frame_aba);
        // Sections start collapsed until their toggle is checked.
        definitionFrame.setVisibility(View.GONE);

        // Visibility changes go only through the toggle's listener; the frame click reverses them
        // by unchecking the toggle, not by hiding the frame itself.
        definitionToggle.setOnCheckedChangeListener(((buttonView, isChecked) -> toggleDefinitionFrame(definitionFrame, buttonView, isChecked)));
        definitionFrame.setOnClickListener( frame ->  collapseDefinition(definitionToggle, frame));
    }
    /**
     * Guidelines section, with guidelinesTitle and string RUU_2.
     */
    public void addGuidelinesSection(){
        // Cria Aba
        @SuppressWarnings("deprecation") LinearLayout tab_container = (LinearLayout) Objects.requireNonNull(
        (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_retr, null);

        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tab_container);

        ((TextView) tab_container.findViewById(R.id.titu_aba)).setText(guidelinesTitle);
        TextView textview = tab_container.findViewById(R.id.texto_html);
        /*conteudo*/
        textview.setText((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ?
        Html.fromHtml(getString(R.string.RUU_2),FROM_HTML_MODE_COMPACT): Html.fromHtml(getString(R.string.RUU_2)));

        ToggleButton guidelinesToggle = tab_container.findViewById(R.id.botao_aba);

        LinearLayout guidelinesFrame = tab_container.findViewById(R.id.frame_aba);
        guidelinesFrame.setVisibility(View.GONE);

        guidelinesToggle.setOnCheckedChangeListener(((buttonView, isChecked) -> toggleGuidelinesFrame(guidelinesFrame, buttonView, isChecked)));
        guidelinesFrame.setOnClickListener(frame -> collapseGuidelines(guidelinesToggle,frame));
    }
    /**
     * Activities section, with activitiesTitle and string RUU_3.
     */
    public void addActivitiesSection(){
        // Cria Aba
        @SuppressWarnings("deprecation") LinearLayout tab_container = (LinearLayout) Objects.requireNonNull((LayoutInflater)
        getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_retr, null);

        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tab_container);

        ((TextView) tab_container.findViewById(R.id.titu_aba)).setText(activitiesTitle);
        TextView textview = tab_container.findViewById(R.id.texto_html);
        /*conteudo*/
        textview.setText((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ?
        Html.fromHtml(getString(R.string.RUU_3),FROM_HTML_MODE_COMPACT): Html.fromHtml(getString(R.string.RUU_3)));

        ToggleButton activitiesToggle = tab_container.findViewById(R.id.botao_aba);

        LinearLayout activitiesFrame = tab_container.findViewById(R.id.frame_aba);
        activitiesFrame.setVisibility(View.GONE);

        activitiesToggle.setOnCheckedChangeListener(((buttonView, isChecked) -> toggleActivitiesFrame(activitiesFrame, buttonView, isChecked)));
        activitiesFrame.setOnClickListener(frame ->  collapseActivities(activitiesToggle,frame));

    }
    /**
     * Modalities section, with modalitiesTitle and string RUU_4.
     */
    public void addModalitiesSection(){
        // Cria Aba
        @SuppressWarnings("deprecation") LinearLayout tab_container = (LinearLayout) Objects.requireNonNull(
        (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_retr, null);

        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tab_container);

        ((TextView) tab_container.findViewById(R.id.titu_aba)).setText(modalitiesTitle);
        TextView textview = tab_container.findViewById(R.id.texto_html);
        /*conteudo*/
        textview.setText((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ?
        Html.fromHtml(getString(R.string.RUU_4),FROM_HTML_MODE_COMPACT): Html.fromHtml(getString(R.string.RUU_4)));

        ToggleButton modalitiesToggle = tab_container.findViewById(R.id.botao_aba);

        LinearLayout modalitiesFrame = tab_container.findViewById(R.id.frame_aba);
        modalitiesFrame.setVisibility(View.GONE);

        modalitiesToggle.setOnCheckedChangeListener(((buttonView, isChecked) -> toggleModalitiesFrame(modalitiesFrame, buttonView, isChecked)));
        modalitiesFrame.setOnClickListener(frame ->  collapseModalities(modalitiesToggle,frame));

    }

    @Override
    public void onBackPressed() {
        // Starts a new rue activity instead of returning to what lies below in the back stack,
        // then finishes this one so it is not left behind. overridePendingTransition follows
        // startActivity so the slide animations replace the default transition.
        startActivity(new Intent(this, rue.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById, including the calls inside the add*
        // methods.
        setContentView(R.layout.tela_conteudo_html);

        /*Setting Title Text*/
        ((TextView) findViewById(R.id.titulo)).setText("Unidades de Pronto Atendimento 24h");
        ((TextView) findViewById(R.id.autor)).setText("Fonte: Ministério da Saúde.\nManual Instrutivo da Rede de Atenção às Urgências e\nEmergências no Sistema Único de Saúde (SUS)");
        ((TextView) findViewById(R.id.data)).setText("Ago. 01, 2019");
        ((TextView) findViewById(R.id.citacao)).setText("As UPAs se contituíram no principal componente fixo de urgência préhospitalar e têm se estabelecido como importante ponto de acesso ao sistema, instituindo-se enquanto unidades intermediárias entre a atenção básica e as emergências hospitalares.");

        // Call order sets the vertical order inside criar_aba: these four sections in sequence,
        // then the ad slot last.
        addDefinitionSection();
        addGuidelinesSection();
        addActivitiesSection();
        addModalitiesSection();
        addNativeAd();

        ((TextView) findViewById(R.id.bibliografia)).setText("Bibliografia:\n\nUNA-SUS/UFMA. Redes de atenção à saúde: Rede de Atenção às Urgências e Emergências no Âmbito do Sistema Único de Saúde. São Luís: EDUFMA, 2018;\n\nBRASIL, Ministério da Saúde, Secretaria de Atenção à Saúde, Departamento de Atenção Especializada. Manual instrutivo da Rede de Atenção às Urgências e Emergências no Sistema Único de Saúde (SUS). Brasília: Ministério da Saúde; 2013.\n");

        /*Setting other Buttons*/
        ImageButton backButton = findViewById(R.id.voltar);
        // The back image button goes through onBackPressed, so both back paths open rue.
        backButton.setOnClickListener(this::onBackClicked);

        /*Setting Background for Landscape Button*/
        boolean isDarkMode = getSharedPreferences("MODE", Context.MODE_PRIVATE).getBoolean("darkMode",false);
        // The dark-mode flag is read from the private MODE preferences and defaults to false when
        // it was never stored; it only chooses the flip button's drawable.
        ToggleButton flip = findViewById(R.id.flip);
        flip.setBackgroundResource(isDarkMode? R.drawable.vetor_flip_dark:R.drawable.vetor_flip);
        flip.setOnCheckedChangeListener(this::toggleLandscape);

    }
}
