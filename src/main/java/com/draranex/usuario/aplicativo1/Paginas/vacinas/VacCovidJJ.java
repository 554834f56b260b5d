/*
 * Builds a vaccine information screen at runtime. onCreate fills the fixed header texts, then
 * appends six collapsible sections and a native ad, in that order, to the container with id
 * criar_aba, and finally wires the back button and the orientation toggle. Each section is
 * inflated from one shared layout and gets a title from a field and an HTML body from a string
 * resource. Each section starts collapsed: its toggle shows or hides the body, and tapping the
 * body unchecks the toggle, which hides it again. Back navigation, from the system key or the
 * on-screen button, finishes the activity with a slide animation.
 */
package com.draranex.usuario.aplicativo1.Paginas.vacinas;

import android.content.Context;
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

public class VacCovidJJ extends AppCompatActivity {

    /**
     * Section titles, one per collapsible block; each add...Section method reads exactly one of
     * these for its header text.
     */
    String indicacao = "Indicação";
    String esquemaDoses = "Esquema de Doses";
    String administracao = "Administração";
    String efeitosAdversos = "Efeitos Adversos";
    String contraIndicacao = "Contra Indicação";
    String conservacao = "Conservação";
    /**
     * Holds only the most recent lookup of the criar_aba container; every add...Section call
     * reassigns it to the same view, so no section depends on a value left by another.
     */
    private LinearLayout containerLayout;
    /**
     * Unchecking the toggle fires its OnCheckedChangeListener with false, which runs
     * setEfeitosVisibility and collapses the body; the clicked view argument is not read.
     */
    private static void uncheckEfeitosButton(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * Checked maps to VISIBLE and unchecked to GONE, so a collapsed body takes no space in the
     * container instead of leaving a blank gap as INVISIBLE would.
     */
    private static void setAdministracaoVisibility(LinearLayout textLayout, CompoundButton buttonView, boolean isChecked) {
        textLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Same collapse path as the other uncheck helpers: clearing the toggle lets its listener hide
     * the body, so the visible state is changed in one place only.
     */
    private static void uncheckAdministracaoButton(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    private static void setEfeitosVisibility(LinearLayout textLayout, CompoundButton buttonView, boolean isChecked) {
        textLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Collapses the dosing section by clearing its toggle and letting the listener set the body to
     * GONE.
     */
    private static void uncheckEsquemaButton(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    private static void setContraIndicacaoVisibility(LinearLayout textLayout, CompoundButton buttonView, boolean isChecked) {
        textLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckContraIndicacaoButton(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    private static void setConservacaoVisibility(LinearLayout textLayout, CompoundButton buttonView, boolean isChecked) {
        textLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckConservacaoButton(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * Target of the back ImageButton; it goes through onBackPressed so the on-screen button gets
     * the same finish and slide animation as the system back key.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Checked locks the screen to landscape and unchecked locks it to portrait; in neither state
     * does rotation follow the device sensor again.
     */
    private void toggleOrientation(CompoundButton buttonView, boolean isChecked) {
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Runs from the AdLoader callback once an ad arrives; the white-background style is applied
     * before the ad is set on the template so the ad is rendered with it.
     */
    private static void bindNativeAd(LinearLayout adLayout, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                .build();
        // Looked up inside the inflated ad layout rather than the activity, because the template
        // view belongs to that layout.
        TemplateView template = adLayout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    private static void setIndicacaoVisibility(LinearLayout textLayout, CompoundButton buttonView, boolean isChecked) {
        textLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckIndicacaoButton(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    private static void setEsquemaVisibility(LinearLayout textLayout, CompoundButton buttonView, boolean isChecked) {
        textLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Called by onCreate after the six sections, so the ad block is appended below them; the block
     * is added to the container before loading starts, so its place exists whether or not an ad
     * arrives.
     */
    public void loadNativeAd() {
        LayoutInflater adInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and then added explicitly; requireNonNull turns a missing
        // inflater service into an immediate NullPointerException here.
        LinearLayout adLayout = (LinearLayout) Objects.requireNonNull(adInflater).inflate(R.layout.native_ad_m, null);
        LinearLayout layout = findViewById(R.id.criar_aba);
        layout.addView(adLayout);
        // Initialization of the mobile ads SDK happens on every call, just before the loader is
        // built for the unit id from resources.
        MobileAds.initialize(this);
        new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> bindNativeAd(adLayout, nativeAd))
                .withAdListener(new AdListener() {
                    // On a failed load only the template view is hidden; the surrounding ad layout
                    // stays in the container.
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        TemplateView template = adLayout.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Builds the first section: inflate, append, set the title, render the HTML body, collapse it
     * and link toggle and body. The other five add...Section methods repeat this and differ only
     * in the title field, the string resource and the helper pair.
     */
    public void addIndicacaoSection() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout newLayout = (LinearLayout) Objects.requireNonNull(layoutInflater)
                .inflate(R.layout.fragmento_aba_retr, null);
        // Each section is appended at the end of criar_aba, so the order of calls in onCreate is
        // the order on screen.
        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(newLayout);
        TextView title = newLayout.findViewById(R.id.titu_aba);
        title.setText(indicacao);
        TextView htmlText = newLayout.findViewById(R.id.texto_html);
        // On API 24 and above the flag-taking fromHtml is used in compact mode; older versions
        // fall back to the single-argument overload, which is the only one they have.
        htmlText.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.VCJ_1), Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(getString(R.string.VCJ_1)));
        ToggleButton toggleButton = newLayout.findViewById(R.id.botao_aba);
        LinearLayout textLayout = newLayout.findViewById(R.id.frame_aba);
        // Hidden at build time so the body matches the collapsed look until the toggle is first
        // checked.
        textLayout.setVisibility(View.GONE);
        // The lambdas capture this section's own toggle and body, so although all six sections
        // inflate the same view ids, each listener acts only on its own pair.
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> VacCovidJJ.setIndicacaoVisibility(textLayout, buttonView, isChecked));
        textLayout.setOnClickListener(view -> VacCovidJJ.uncheckIndicacaoButton(toggleButton, view));
    }

    /**
     * Dosing section, built the same way as the first, with VCJ_2 as its body.
     */
    public void addEsquemaSection() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout newLayout = (LinearLayout) Objects.requireNonNull(layoutInflater)
                .inflate(R.layout.fragmento_aba_retr, null);
        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(newLayout);
        TextView title = newLayout.findViewById(R.id.titu_aba);
        title.setText(esquemaDoses);
        TextView htmlText = newLayout.findViewById(R.id.texto_html);
        htmlText.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.VCJ_2), Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(getString(R.string.VCJ_2)));
        ToggleButton toggleButton = newLayout.findViewById(R.id.botao_aba);
        LinearLayout textLayout = newLayout.findViewById(R.id.frame_aba);
        textLayout.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> VacCovidJJ.setEsquemaVisibility(textLayout, buttonView, isChecked));
        textLayout.setOnClickListener(view -> VacCovidJJ.uncheckEsquemaButton(toggleButton, view));
    }

    /**
     * Administration section, with VCJ_3 as its body.
     */
    public void addAdministracaoSection() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout newLayout = (LinearLayout) Objects.requireNonNull(layoutInflater)
                .inflate(R.layout.fragmento_aba_retr, null);
        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(newLayout);
        TextView title = newLayout.findViewById(R.id.titu_aba);
        title.setText(administracao);
        TextView htmlText = newLayout.findViewById(R.id.texto_html);
        htmlText.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.VCJ_3), Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(getString(R.string.VCJ_3)));
        ToggleButton toggleButton = newLayout.findViewById(R.id.botao_aba);
        LinearLayout textLayout = newLayout.findViewById(R.id.frame_aba);
        textLayout.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> VacCovidJJ.setAdministracaoVisibility(textLayout, buttonView, isChecked));
        textLayout.setOnClickListener(view -> VacCovidJJ.uncheckAdministracaoButton(toggleButton, view));
    }

    /**
     * Adverse effects section, with VCJ_4 as its body.
     */
    public void addEfeitosSection() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout newLayout = (LinearLayout) Objects.requireNonNull(layoutInflater)
                .inflate(R.layout.fragmento_aba_retr, null);
        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(newLayout);
        TextView title = newLayout.findViewById(R.id.titu_aba);
        title.setText(efeitosAdversos);
        TextView htmlText = newLayout.findViewById(R.id.texto_html);
        htmlText.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.VCJ_4), Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(getString(R.string.VCJ_4)));
        ToggleButton toggleButton = newLayout.findViewById(R.id.botao_aba);
        LinearLayout textLayout = newLayout.findViewById(R.id.frame_aba);
        textLayout.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> VacCovidJJ.setEfeitosVisibility(textLayout, buttonView, isChecked));
        textLayout.setOnClickListener(view -> VacCovidJJ.uncheckEfeitosButton(toggleButton, view));
    }

    /**
     * Contraindication section, with VCJ_5 as its body.
     */
    public void addContraIndicacaoSection() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout newLayout = (LinearLayout) Objects.requireNonNull(layoutInflater)
                .inflate(R.layout.fragmento_aba_retr, null);
        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(newLayout);
        TextView title = newLayout.findViewById(R.id.titu_aba);
        title.setText(contraIndicacao);
        TextView htmlText = newLayout.findViewById(R.id.texto_html);
        htmlText.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.VCJ_5), Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(getString(R.string.VCJ_5)));
        ToggleButton toggleButton = newLayout.findViewById(R.id.botao_aba);
        LinearLayout textLayout = newLayout.findViewById(R.id.frame_aba);
        textLayout.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> VacCovidJJ.setContraIndicacaoVisibility(textLayout, buttonView, isChecked));
        textLayout.setOnClickListener(view -> VacCovidJJ.uncheckContraIndicacaoButton(toggleButton, view));
    }

    /**
     * Storage section, with VCJ_6 as its body; being the last section, it sits directly above the
     * ad block.
     */
    public void addConservacaoSection() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout newLayout = (LinearLayout) Objects.requireNonNull(layoutInflater)
                .inflate(R.layout.fragmento_aba_retr, null);
        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(newLayout);
        TextView title = newLayout.findViewById(R.id.titu_aba);
        title.setText(conservacao);
        TextView htmlText = newLayout.findViewById(R.id.texto_html);
        htmlText.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.VCJ_6), Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(getString(R.string.VCJ_6)));
        ToggleButton toggleButton = newLayout.findViewById(R.id.botao_aba);
        LinearLayout textLayout = newLayout.findViewById(R.id.frame_aba);
        textLayout.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> VacCovidJJ.setConservacaoVisibility(textLayout, buttonView, isChecked));
        textLayout.setOnClickListener(view -> VacCovidJJ.uncheckConservacaoButton(toggleButton, view));
    }

    /**
     * Replaces the default back handling without calling super. overridePendingTransition comes
     * right after finish so the left-in and right-out slide is applied to this exit.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findViewById call, since every view looked up below, including
        // criar_aba, belongs to this layout.
        setContentView(R.layout.tela_conteudo_html);
        TextView title = findViewById(R.id.titulo);
        title.setText("Vacina Covid - Janssen/Johnson e Johnson");
        TextView source = findViewById(R.id.autor);
        source.setText("Fonte: Ministério da Saúde;\nSociedade Brasileira de Imunizações (SBIm)");
        TextView date = findViewById(R.id.data);
        date.setText("Jan. 02, 2023");
        TextView description = findViewById(R.id.citacao);
        description.setText("Cada dose (0,5 ml) contém: adenovírus tipo 26 que codifica a glicoproteína S (spike*) do SARS-CoV-2 (Ad26.COV2-S), não inferior a 8,92 log10 unidades infecciosas (U.Inf.).");
        // Call order fixes the vertical order of the blocks, because each one appends to the same
        // container; loadNativeAd comes last so the ad follows all six.
        addIndicacaoSection();
        addEsquemaSection();
        addAdministracaoSection();
        addEfeitosSection();
        addContraIndicacaoSection();
        addConservacaoSection();
        loadNativeAd();
        // Plain text with blank lines between entries; it is not passed through Html, so its
        // contents show as written.
        TextView bibliography = findViewById(R.id.bibliografia);
        bibliography.setText("Bibliografia:\n\n" +
                "Sociedade Brasileira de Imunizações (SBIm). COVID-19: Vacinas em uso no Brasil. 2022. Disponível em: <https://sbim.org.br/covid-19>.\n\n" +
                "Brasil. Ministério da Saúde. Secretaria de Vigilância em Saúde. Departamento de Imunização e Doenças Transmissíveis. Plano Nacional de Operacionalização da Vacinação contra a Covid-19. 2ºed. \u2012 Brasília: Ministério da Saúde, 2022. Disponível em: <https://sbim.org.br/images/files/notas-tecnicas/pno-2a-edicao-isbn-equivalente-14.pdf>.\n\n" +
                "NOTA TÉCNICA Nº 35/2022-SECOVID/GAB/SECOVID/MS. Atualizações sobre doses de reforço de vacinas contra a Covid-19 em adolescentes de 12 a 17 anos de idade. 2022.\n\n" +
                "NOTA TÉCNICA Nº 399/2022-CGPNI/DEIDT/SVS/MS. Recomendação da vacina COVID-19 Pfizer-BioNTech para crianças de 6 meses a 4 anos de idade (4 anos, 11 meses e 29 dias). 2022.\n");
        ImageButton backButton = findViewById(R.id.voltar);
        backButton.setOnClickListener(this::onBackClicked);
        // Reads the darkMode flag from the private MODE preferences file and treats a missing key
        // as false. Here it only picks which flip icon to show; it does not change the theme.
        SharedPreferences sharedPreferences = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        boolean isDarkMode = sharedPreferences.getBoolean("darkMode", false);
        ToggleButton toggleButton = findViewById(R.id.flip);
        toggleButton.setBackgroundResource(isDarkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        // The listener changes orientation only on a state change. When the screen is recreated
        // the toggle is looked up again and the listener is attached again.
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> toggleOrientation(buttonView, isChecked));
    }
}
