/*
 * Builds a read-only information screen with six collapsible sections and a native ad, all stacked
 * in the criar_aba container. onCreate sets the layout and header texts, then appends the sections
 * in a fixed order, each with a title field and an HTML string resource, and appends the ad
 * container last. Each section starts collapsed: checking its toggle shows the body, and tapping
 * the shown body unchecks the toggle, which hides it again. A back button closes the screen with a
 * slide animation, and a second toggle switches between landscape and portrait.
 */
package com.draranex.usuario.aplicativo1.Paginas.vacinas;

import android.annotation.SuppressLint;
import android.content.Context;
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

import java.util.Objects;

public class hepatiteb extends AppCompatActivity {

    /**
     * Points to the criar_aba container. Each section method looks it up again and overwrites it
     * with the same view before appending its own section.
     */
    private LinearLayout abaContainer;
    /**
     * Header titles for the six sections, in the order onCreate adds them. Each one pairs with a
     * string resource, VHB_1 to VHB_6 in the same order.
     */
    String tituloIndicacao = "Indicação";
    String tituloEsquemaDoses = "Esquema de Doses";
    String tituloApresentacao = "Apresentação";
    String tituloContraIndicacao = "Contra Indicação e Efeitos Adversos";
    String tituloAdministracao = "Administração";
    String tituloConservacao = "Conservação";
    //---------------------------------------------Propaganda

    public void loadNativeAd() {
        // Inflating with a null parent means layout attributes on the XML root are not applied, so
        // addView gives the view the container's default params. SuppressLint only hides the lint
        // warning about this. requireNonNull throws straight away if the inflater service is
        // unavailable.
        @SuppressLint("InflateParams") final LinearLayout adContainerView = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.native_ad_m, null);
        ((LinearLayout) findViewById(R.id.criar_aba)).addView(adContainerView);

        // Runs each time this method is called; the ad request below is built and sent without
        // waiting for initialization to finish.
        MobileAds.initialize(this);

        // The ad unit id comes from the nativeUnit string resource.
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(unifiedNativeAd -> {
                    // Only the main background is styled, in white; every other template style
                    // keeps its default.
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();

                    // The lookup is scoped to this screen's own inflated container, so it finds
                    // the template added just above.
                    TemplateView template = adContainerView.findViewById(R.id.my_template);
                    template.setStyles(styles);
                    template.setNativeAd(unifiedNativeAd);
                })
                .withAdListener(new AdListener() {
                    // On a failed load the template is hidden, but adContainerView stays in the
                    // layout.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        TemplateView template = adContainerView.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build();
        // Loading runs asynchronously; the method returns before either callback fires.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Inflates one section, appends it, fills the title and the HTML body from VHB_1, and wires
     * collapse and expand. Html.fromHtml with FROM_HTML_MODE_COMPACT is used from API 24 (N) on,
     * and the older one-argument form below that.
     */
    public void addIndicacaoSection() {
        @SuppressLint("InflateParams") final LinearLayout aba = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_retr, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(aba);

        ( (TextView) aba.findViewById(R.id.titu_aba) ).setText(tituloIndicacao);
        ( (TextView) aba.findViewById(R.id.texto_html) ).setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.VHB_1),Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.VHB_1)));
        // The header toggle that controls this section's body.
        final ToggleButton button = aba.findViewById(R.id.botao_aba);
        final LinearLayout corpo = aba.findViewById(R.id.frame_aba);
        // Hidden at creation, so only the header shows until the toggle is checked.
        corpo.setVisibility(View.GONE);

        // Example: header tapped, isChecked true, body VISIBLE; tapped again, isChecked false,
        // body GONE.
        button.setOnCheckedChangeListener((buttonView, isChecked) ->
                setIndicacaoVisibility(corpo, buttonView, isChecked));

        // A tap on the shown body unchecks the toggle, and its change listener then hides the
        // body. Nothing is set to GONE here directly.
        corpo.setOnClickListener(v ->
                resetIndicacaoToggle(button, v));
    }

    /**
     * Maps the checked state straight to visibility; buttonView is not read.
     */
    private static void setIndicacaoVisibility(final LinearLayout corpo, final CompoundButton buttonView, final boolean isChecked) {
        corpo.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * setChecked fires the change listener only when the state really changes. A GONE body gets no
     * clicks, so in practice this runs while the toggle is checked.
     */
    private static void resetIndicacaoToggle(final ToggleButton button, final View v) {
        button.setChecked(false);
    }

    /**
     * Same pattern as addIndicacaoSection for the second section, with its text from VHB_2.
     */
    public void addEsquemaSection() {
        @SuppressLint("InflateParams") final LinearLayout aba = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_retr, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(aba);

        ( (TextView) aba.findViewById(R.id.titu_aba) ).setText(tituloEsquemaDoses);
        ( (TextView) aba.findViewById(R.id.texto_html) ).setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.VHB_2),Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.VHB_2)));
        final ToggleButton button = aba.findViewById(R.id.botao_aba);
        final LinearLayout corpo = aba.findViewById(R.id.frame_aba);
        corpo.setVisibility(View.GONE);

        button.setOnCheckedChangeListener((buttonView, isChecked) ->
                setEsquemaVisibility(corpo, buttonView, isChecked));

        corpo.setOnClickListener(v ->
                resetEsquemaToggle(button, v));
    }

    /**
     * Same mapping as setIndicacaoVisibility, for the second section.
     */
    private static void setEsquemaVisibility(final LinearLayout corpo, final CompoundButton buttonView, final boolean isChecked) {
        corpo.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Unchecking here collapses the second section through its change listener.
     */
    private static void resetEsquemaToggle(final ToggleButton button, final View v) {
        button.setChecked(false);
    }

    /**
     * Third section, text from VHB_3, same collapse and expand wiring.
     */
    public void addApresentacaoSection() {
        @SuppressLint("InflateParams") final LinearLayout aba = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_retr, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(aba);

        ( (TextView) aba.findViewById(R.id.titu_aba) ).setText(tituloApresentacao);
        ( (TextView) aba.findViewById(R.id.texto_html) ).setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.VHB_3),Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.VHB_3)));
        final ToggleButton button = aba.findViewById(R.id.botao_aba);
        final LinearLayout corpo = aba.findViewById(R.id.frame_aba);
        corpo.setVisibility(View.GONE);

        button.setOnCheckedChangeListener((buttonView, isChecked) ->
                setApresentacaoVisibility(corpo, buttonView, isChecked));

        corpo.setOnClickListener(v ->
                resetApresentacaoToggle(button, v));
    }

    /**
     * Checked shows the third section's body, unchecked hides it.
     */
    private static void setApresentacaoVisibility(final LinearLayout corpo, final CompoundButton buttonView, final boolean isChecked) {
        corpo.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Collapses the third section by unchecking its toggle.
     */
    private static void resetApresentacaoToggle(final ToggleButton button, final View v) {
        button.setChecked(false);
    }

    /**
     * Fourth section, text from VHB_4, same wiring.
     */
    public void addContraIndicacaoSection() {
        @SuppressLint("InflateParams") final LinearLayout aba = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_retr, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(aba);

        ( (TextView) aba.findViewById(R.id.titu_aba) ).setText(tituloContraIndicacao);
        ( (TextView) aba.findViewById(R.id.texto_html) ).setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.VHB_4),Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.VHB_4)));
        final ToggleButton button = aba.findViewById(R.id.botao_aba);
        final LinearLayout corpo = aba.findViewById(R.id.frame_aba);
        corpo.setVisibility(View.GONE);

        button.setOnCheckedChangeListener((buttonView, isChecked) ->
                setContraIndicacaoVisibility(corpo, buttonView, isChecked));

        corpo.setOnClickListener(v ->
                resetContraIndicacaoToggle(button, v));
    }

    /**
     * Checked shows the fourth section's body, unchecked hides it.
     */
    private static void setContraIndicacaoVisibility(final LinearLayout corpo, final CompoundButton buttonView, final boolean isChecked) {
        corpo.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Collapses the fourth section through its toggle listener.
     */
    private static void resetContraIndicacaoToggle(final ToggleButton button, final View v) {
        button.setChecked(false);
    }

    /**
     * Fifth section, text from VHB_5, same wiring.
     */
    public void addAdministracaoSection() {
        @SuppressLint("InflateParams") final LinearLayout aba = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_retr, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(aba);

        ( (TextView) aba.findViewById(R.id.titu_aba) ).setText(tituloAdministracao);
        ( (TextView) aba.findViewById(R.id.texto_html) ).setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.VHB_5),Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.VHB_5)));
        final ToggleButton button = aba.findViewById(R.id.botao_aba);
        final LinearLayout corpo = aba.findViewById(R.id.frame_aba);
        corpo.setVisibility(View.GONE);

        button.setOnCheckedChangeListener((buttonView, isChecked) ->
                setAdministracaoVisibility(corpo, buttonView, isChecked));

        corpo.setOnClickListener(v ->
                resetAdministracaoToggle(button, v));
    }

    /**
     * Checked shows the fifth section's body, unchecked hides it.
     */
    private static void setAdministracaoVisibility(final LinearLayout corpo, final CompoundButton buttonView, final boolean isChecked) {
        corpo.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Collapses the fifth section through its toggle listener.
     */
    private static void resetAdministracaoToggle(final ToggleButton button, final View v) {
        button.setChecked(false);
    }

    /**
     * Sixth and last section, text from VHB_6; because onCreate calls it after the others, it sits
     * just above the ad.
     */
    public void addConservacaoSection() {
        @SuppressLint("InflateParams") final LinearLayout aba = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_retr, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(aba);

        ( (TextView) aba.findViewById(R.id.titu_aba) ).setText(tituloConservacao);
        ( (TextView) aba.findViewById(R.id.texto_html) ).setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.VHB_6),Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.VHB_6)));
        final ToggleButton button = aba.findViewById(R.id.botao_aba);
        final LinearLayout corpo = aba.findViewById(R.id.frame_aba);
        corpo.setVisibility(View.GONE);

        button.setOnCheckedChangeListener((buttonView, isChecked) ->
                setConservacaoVisibility(corpo, buttonView, isChecked));

        corpo.setOnClickListener(v ->
                resetConservacaoToggle(button, v));
    }

    /**
     * Checked shows the sixth section's body, unchecked hides it.
     */
    private static void setConservacaoVisibility(final LinearLayout corpo, final CompoundButton buttonView, final boolean isChecked) {
        corpo.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Collapses the sixth section through its toggle listener.
     */
    private static void resetConservacaoToggle(final ToggleButton button, final View v) {
        button.setChecked(false);
    }


    //-----------------------------------------------------------------------Botões
    private void goBack(View v){
        // Goes through onBackPressed so the on-screen button and the system back key share the
        // same finish and slide animation.
        onBackPressed();
    }

    //-----------------------------------------------------------------OnCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before any findViewById below; otherwise the lookups return null
        // and the casts and setText calls fail.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);

        ( (TextView) findViewById(R.id.titulo) ).setText("Hepatite B");
        ( (TextView) findViewById(R.id.autor) ).setText("Fonte: Ministério da Saúde;\nSociedade Brasileira de Imunizações (SBIm)");
        ( (TextView) findViewById(R.id.data)).setText("Jan. 02, 2023");
        (( (TextView) findViewById(R.id.citacao) )).setText("A vacina é a principal forma de prevenção contra a hepatite do tipo B e está disponível gratuitamente no SUS. em crianças, é dada em quatro doses: ao nascer, 2, 4 e 6 meses. Para os adultos que não se vacinaram na infância, são três doses a depender da situação vacina.");

        // Each call appends to criar_aba, so this call order is the on-screen order of the
        // sections.
        addIndicacaoSection();
        addEsquemaSection();
        addApresentacaoSection();
        addContraIndicacaoSection();
        addAdministracaoSection();
        addConservacaoSection();

        // Called after the sections so the ad lands below them, and before the bibliography and
        // button wiring, which do not depend on it.
        loadNativeAd();

        ((TextView) findViewById(R.id.bibliografia)).setText("Bibliografia:\n" +
                "\nBRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Departamento de Vigilância das Doenças Transmissíveis. Manual de Normas e Procedimentos para Vacinação. Brasília: Ministério da Saúde, 2014. " +
                "\n\nBRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Instrução Normativa Referente ao Calendario Nacional de Vacinação. Brasília: Ministério da Saúde, 2022." +
                "\n\nCALENDÁRIO de Vacinação SBIm Criança. Sociedade Brasileira de Imunização, 2022-2023. Disponível em: <https://sbim.org.br/images/calendarios/calend-sbim-crianca.pdf>." +
                "\n\nCALENDÁRIO de Vacinação SBIm Adulto. Sociedade Brasileira de Imunização, 2022-2023. Disponível em: <https://sbim.org.br/images/calendarios/calend-sbim-adulto.pdf>." +
                "\n\nCALENDÁRIO de Vacinação. Secretaria de Estado da Saúde do Paraná, 2020. Disponível em: <http://www.maringa.pr.gov.br/sistema/arquivos/cfdd59f8b94b.pdf>.\n");

        // Reference to this activity that the lambdas below use to reach the private methods.
        final hepatiteb activity = hepatiteb.this;

        // Botão de voltar
        final ImageButton imageButton = findViewById(R.id.voltar);
        // Delegates the back button to goBack.
        imageButton.setOnClickListener(v ->
                activity.goBack(v));

        // Lê a preferência de modo escuro
        boolean darkMode = getSharedPreferences("MODE",MODE_PRIVATE).getBoolean("darkMode", false);

        // Botão de girar a tela para modo paisagem
        final ToggleButton toggleButton = findViewById(R.id.flip);
        // The dark-mode flag comes from the MODE preferences and defaults to false when unset; it
        // only picks the flip icon here.
        toggleButton.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        // Checked requests landscape and unchecked requests portrait; see setOrientationLandscape.
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked)->
                activity.setOrientationLandscape(buttonView, isChecked));
    }

    /**
     * Handles both the system back key and the on-screen back button.
     */
    @Override
    public void onBackPressed(){
        finish();
        // Called right after finish so the slide-in-left and slide-out-right pair replaces the
        // default close transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void setOrientationLandscape(final CompoundButton compoundButton, boolean isChecked) {
        // Unchecking always forces portrait, not the orientation the screen had before. By default
        // Android recreates the activity on an orientation change, which reruns onCreate,
        // rebuilding the sections and requesting a new ad.
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


}
