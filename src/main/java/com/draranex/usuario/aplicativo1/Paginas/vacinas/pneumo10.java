/*
 * An Android activity that shows a reference page for the 10-valent pneumococcal vaccine. onCreate
 * fills the header text views, then appends six collapsible sections to the criar_aba container.
 * Each section is inflated from the same layout and gets a title from one of the String fields and
 * an HTML body from a string resource. After the sections, a native ad slot is appended and the ad
 * request starts. onCreate then wires the bibliography, the back button and a toggle that switches
 * screen orientation. Inside each section, the toggle's checked state drives whether its content
 * frame is shown, and tapping the frame unchecks the toggle to collapse it again.
 */
package com.draranex.usuario.aplicativo1.Paginas.vacinas;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.R;
import com.draranex.usuario.aplicativo1.Vacinas.vacinacrianca;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;

@SuppressWarnings("FieldCanBeLocal")
public class pneumo10 extends AppCompatActivity {

    /**
     * Section headings, read by the add*Section methods; the order in which onCreate calls those
     * methods, not the order of these fields, decides the order on screen.
     */
    String indicacao = "Indicação";
    String esquemaDoses = "Esquema de Doses";
    String apresentacao = "Apresentação";
    String contraIndicacao = "Contra Indicação e Efeitos Adversos";
    String administracao = "Administração";
    String conservacao = "Conservação";

    /**
     * The only field that the section builders write, and each of them sets it to the same
     * criar_aba view before appending to it.
     */
    private LinearLayout tabContainer;

    /**
     * Unchecking the toggle fires its OnCheckedChangeListener, so the frame is hidden by
     * setEsquemaVisibility rather than here; the clicked view is not read.
     */
    private static void uncheckEsquema(ToggleButton toggleEsquema, View element) {
        toggleEsquema.setChecked(false);
    }

    /**
     * GONE rather than INVISIBLE, so a collapsed frame takes no space and the sections below it
     * move up.
     */
    private static void setApresentacaoVisibility(LinearLayout tabFrame, CompoundButton btn, boolean isChecked) {
        tabFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Collapses the section indirectly: clearing the check runs setApresentacaoVisibility, which
     * hides the frame.
     */
    private static void uncheckApresentacao(ToggleButton toggleApresentacao, View element) {
        toggleApresentacao.setChecked(false);
    }

    /**
     * Same show/hide rule as the other sections: checked means VISIBLE, unchecked means GONE.
     */
    private static void setContraIndicacaoVisibility(LinearLayout tabFrame, CompoundButton btn, boolean isChecked) {
        tabFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Goes through the toggle instead of hiding the frame directly, so the toggle state and the
     * frame's visibility cannot drift apart.
     */
    private static void uncheckContraIndicacao(ToggleButton toggleContraIndicacao, View element) {
        toggleContraIndicacao.setChecked(false);
    }

    private static void setAdministracaoVisibility(LinearLayout tabFrame, CompoundButton btn, boolean isChecked) {
        tabFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckAdministracao(ToggleButton toggleAdministracao, View element) {
        toggleAdministracao.setChecked(false);
    }

    private static void setConservacaoVisibility(LinearLayout tabFrame, CompoundButton btn, boolean isChecked) {
        tabFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckConservacao(ToggleButton toggleConservacao, View element) {
        toggleConservacao.setChecked(false);
    }

    /**
     * Routes the on-screen back button through onBackPressed, so it follows the same path as the
     * system back key.
     */
    private void goBack(View v) {
        onBackPressed();
    }

    /**
     * A checked toggle requests landscape and an unchecked one requests portrait, so the toggle
     * state is the only input.
     */
    private void toggleOrientation(CompoundButton buttonView, boolean isChecked) {
        if (isChecked)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Runs from the AdLoader callback; it finds the TemplateView inside the container that
     * loadNativeAd inflated, gives it a white background style and binds the loaded ad to it.
     */
    private static void populateNativeAd(@NonNull LinearLayout adContainer, @NonNull NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = adContainer.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    private static void setIndicacaoVisibility(LinearLayout tabFrame, CompoundButton btn, boolean isChecked) {
        tabFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckIndicacao(ToggleButton toggleIndicacao, View element) {
        toggleIndicacao.setChecked(false);
    }

    private static void setEsquemaVisibility(LinearLayout tabFrame, CompoundButton btn, boolean isChecked) {
        tabFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * The ad container is attached to criar_aba before the request is made, so its slot is fixed
     * right after whatever sections were added earlier, whether or not an ad ever arrives.
     */
    public void loadNativeAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);

        // Inflating with a null root drops the layout attributes of the XML root; addView then
        // gives the container the LinearLayout default layout params instead.
        LinearLayout adContainer = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        LinearLayout criarAbas = findViewById(R.id.criar_aba);
        criarAbas.addView(adContainer);

        // Runs on every call, so each time onCreate runs it initialises the Mobile Ads SDK again
        // before building the loader.
        MobileAds.initialize(this);

        // The ad unit id comes from the nativeUnit string resource; the forNativeAd lambda
        // captures the adContainer inflated above, so the ad lands in that specific slot.
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> populateNativeAd(adContainer, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // On failure only the template is hidden; the surrounding container stays
                        // in criar_aba.
                        TemplateView template = adContainer.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                }).build();

        // The request is asynchronous: this method returns at once and either populateNativeAd or
        // onAdFailedToLoad runs later.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Builds one collapsible section; the five methods below follow the same steps and differ only
     * in the title field and the VPC string resource they use.
     */
    public void addIndicacaoSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);

        // The cast throws ClassCastException if the root of fragmento_aba_retr is not a
        // LinearLayout; the result is then only used as a View.
        View tabSection = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        // Sections are appended, so each call places its section below the ones added before it.
        tabContainer.addView(tabSection);

        TextView tabTitle = tabSection.findViewById(R.id.titu_aba);
        tabTitle.setText(indicacao);

        TextView tabContent = tabSection.findViewById(R.id.texto_html);
        // On API 24 and later the compact HTML mode is used; older devices fall back to the
        // single-argument fromHtml.
        Spanned html = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.VPC_1), Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(getString(R.string.VPC_1));
        tabContent.setText(html);

        ToggleButton toggleIndicacao = tabSection.findViewById(R.id.botao_aba);
        LinearLayout tabFrame = tabSection.findViewById(R.id.frame_aba);
        // Forces the section to start collapsed, whatever the layout declares for the frame.
        tabFrame.setVisibility(View.GONE);
        toggleIndicacao.setOnCheckedChangeListener((btn, isChecked) -> setIndicacaoVisibility(tabFrame, btn, isChecked));
        // Tapping the expanded content collapses it again by unchecking the toggle, which then
        // hides the frame through the listener above.
        tabFrame.setOnClickListener(element -> uncheckIndicacao(toggleIndicacao, element));
    }

    /**
     * Same build as addIndicacaoSection, with the esquemaDoses title and the VPC_2 body.
     */
    public void addEsquemaSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);

        View tabSection = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabSection);

        TextView tabTitle = tabSection.findViewById(R.id.titu_aba);
        tabTitle.setText(esquemaDoses);

        TextView tabContent = tabSection.findViewById(R.id.texto_html);
        Spanned html = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.VPC_2), Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(getString(R.string.VPC_2));
        tabContent.setText(html);

        ToggleButton toggleEsquema = tabSection.findViewById(R.id.botao_aba);
        LinearLayout tabFrame = tabSection.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);
        toggleEsquema.setOnCheckedChangeListener((btn, isChecked) -> setEsquemaVisibility(tabFrame, btn, isChecked));
        tabFrame.setOnClickListener(element -> uncheckEsquema(toggleEsquema, element));
    }

    /**
     * Same build as addIndicacaoSection, with the apresentacao title and the VPC_3 body.
     */
    public void addApresentacaoSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);

        View tabSection = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabSection);

        TextView tabTitle = tabSection.findViewById(R.id.titu_aba);
        tabTitle.setText(apresentacao);

        TextView tabContent = tabSection.findViewById(R.id.texto_html);
        Spanned html = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.VPC_3), Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(getString(R.string.VPC_3));
        tabContent.setText(html);

        ToggleButton toggleApresentacao = tabSection.findViewById(R.id.botao_aba);
        LinearLayout tabFrame = tabSection.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);
        toggleApresentacao.setOnCheckedChangeListener((btn, isChecked) -> setApresentacaoVisibility(tabFrame, btn, isChecked));
        tabFrame.setOnClickListener(element -> uncheckApresentacao(toggleApresentacao, element));
    }

    /**
     * Same build as addIndicacaoSection, with the contraIndicacao title and the VPC_4 body.
     */
    public void addContraIndicacaoSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);

        View tabSection = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabSection);

        TextView tabTitle = tabSection.findViewById(R.id.titu_aba);
        tabTitle.setText(contraIndicacao);

        TextView tabContent = tabSection.findViewById(R.id.texto_html);
        Spanned html = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.VPC_4), Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(getString(R.string.VPC_4));
        tabContent.setText(html);

        ToggleButton toggleContraIndicacao = tabSection.findViewById(R.id.botao_aba);
        LinearLayout tabFrame = tabSection.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);
        toggleContraIndicacao.setOnCheckedChangeListener((btn, isChecked) -> setContraIndicacaoVisibility(tabFrame, btn, isChecked));
        tabFrame.setOnClickListener(element -> uncheckContraIndicacao(toggleContraIndicacao, element));
    }

    /**
     * Same build as addIndicacaoSection, with the administracao title and the VPC_5 body.
     */
    public void addAdministracaoSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);

        View tabSection = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabSection);

        TextView tabTitle = tabSection.findViewById(R.id.titu_aba);
        tabTitle.setText(administracao);

        TextView tabContent = tabSection.findViewById(R.id.texto_html);
        Spanned html = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.VPC_5), Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(getString(R.string.VPC_5));
        tabContent.setText(html);

        ToggleButton toggleAdministracao = tabSection.findViewById(R.id.botao_aba);
        LinearLayout tabFrame = tabSection.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);
        toggleAdministracao.setOnCheckedChangeListener((btn, isChecked) -> setAdministracaoVisibility(tabFrame, btn, isChecked));
        tabFrame.setOnClickListener(element -> uncheckAdministracao(toggleAdministracao, element));
    }

    /**
     * Same build as addIndicacaoSection, with the conservacao title and the VPC_6 body; it is the
     * last section appended before the ad slot.
     */
    public void addConservacaoSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);

        View tabSection = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabSection);

        TextView tabTitle = tabSection.findViewById(R.id.titu_aba);
        tabTitle.setText(conservacao);

        TextView tabContent = tabSection.findViewById(R.id.texto_html);
        Spanned html = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.VPC_6), Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(getString(R.string.VPC_6));
        tabContent.setText(html);

        ToggleButton toggleConservacao = tabSection.findViewById(R.id.botao_aba);
        LinearLayout tabFrame = tabSection.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);
        toggleConservacao.setOnCheckedChangeListener((btn, isChecked) -> setConservacaoVisibility(tabFrame, btn, isChecked));
        tabFrame.setOnClickListener(element -> uncheckConservacao(toggleConservacao, element));
    }

    /**
     * Back is taken over completely and the default behaviour never runs, so it always opens
     * vacinacrianca with a slide-from-left transition. This activity is then finished here.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, vacinacrianca.class));
        // Called right after startActivity, so the slide animations apply to this switch rather
        // than the default transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because every findViewById below, including the lookups of criar_aba
        // inside the section and ad methods, searches this layout.
        setContentView(R.layout.tela_conteudo_html);

        TextView textViewTitulo = findViewById(R.id.titulo);
        textViewTitulo.setText("Pneumocócica 10 (VPC-10)");

        TextView textViewAutor = findViewById(R.id.autor);
        textViewAutor.setText("Fonte: Ministério da Saúde;\nSociedade Brasileira de Imunizações (SBIm)");

        TextView textViewData = findViewById(R.id.data);
        textViewData.setText("Jan. 02, 2023");

        TextView textViewCitacao = findViewById(R.id.citacao);
        textViewCitacao.setText("A Vacina Pneumocócica 10-Valente (Conjugada) é indicada para imunização ativa de bebês e crianças de 6 semanas a 5 anos de idade contra doença pneumocócica invasiva, pneumonia e otite média aguda causada por Streptococcus pneumoniae de 10 sorotipos diferentes.");

        // The call order sets the on-screen order of the six sections, and because loadNativeAd
        // runs after them, the ad slot comes after the Conservação section.
        addIndicacaoSection();
        addEsquemaSection();
        addApresentacaoSection();
        addContraIndicacaoSection();
        addAdministracaoSection();
        addConservacaoSection();

        loadNativeAd();

        TextView textViewBibliografia = findViewById(R.id.bibliografia);
        textViewBibliografia.setText("Bibliografia:\n\nBRASIL. " +
                "Ministério da Saúde. Secretaria de Vigilância em Saúde. Departamento de Vigilância das Doenças Transmissíveis. Manual de Normas e Procedimentos para Vacinação. Brasília: Ministério da Saúde, 2014. \n\n" +
                "BRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Instrução Normativa Referente ao Calendario Nacional de Vacinação. Brasília: Ministério da Saúde, 2022." +
                "Disponível em: <https://www.gov.br/saude/pt-br/assuntos/saude-de-a-a-z/c/calendario-nacional-de-vacinacao/calendario-vacinal-2022/anexo-calendario-de-vacinacao-da-crianca_atualizado_-final-20-09-2022.pdf>.\n\n" +
                "CALENDÁRIO de Vacinação SBIm Criança. Sociedade Brasileira de Imunização, 2022-2023. " +
                "Disponível em: <https://sbim.org.br/images/calendarios/calend-sbim-crianca.pdf>.\n\n" +
                "CALENDÁRIO de Vacinação. Secretaria de Estado da Saúde do Paraná, 2020. Disponível em: <http://www.maringa.pr.gov.br/sistema/arquivos/cfdd59f8b94b.pdf>.\n");

        // Both this button and the system back key end in onBackPressed.
        ImageButton imageButtonVoltar = findViewById(R.id.voltar);
        imageButtonVoltar.setOnClickListener(this::goBack);

        // The darkMode flag in the private MODE preferences defaults to false when it has never
        // been stored; here it only chooses which flip icon is drawn.
        SharedPreferences sharedPreferences = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        boolean isNightMode = sharedPreferences.getBoolean("darkMode", false);

        ToggleButton flipToggle = findViewById(R.id.flip);
        int flipBackground = isNightMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip;
        flipToggle.setBackgroundResource(flipBackground);
        // The listener is set after the background, so later check changes from the user go to
        // toggleOrientation.
        flipToggle.setOnCheckedChangeListener(this::toggleOrientation);
    }
}
