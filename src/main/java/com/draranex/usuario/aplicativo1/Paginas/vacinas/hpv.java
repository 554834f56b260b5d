/*
 * Builds a scrolling information screen about the HPV vaccine from the tela_conteudo_html layout.
 * onCreate sets fixed header and bibliography texts and appends six collapsible sections to the
 * criar_aba layout, then a native ad block, in that order. It then wires the back button, the
 * dark-mode icon of the flip button and the orientation toggle. Each section method inflates the
 * same fragmento_aba_retr layout, fills it with a title field and an HTML string resource, and
 * links its ToggleButton to its content frame through a pair of static helpers. Because every
 * block is appended with addView, the call order in onCreate fixes the on-screen order.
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

public class hpv extends AppCompatActivity {
    /**
     * Section titles, one per section method, shown in the header of each inflated section.
     */
    String indicacao = "Indicação", esquemaDoses = "Esquema de Doses", apresentacao = "Apresentação", contraIndicacao = "Contra Indicação e Efeitos Adversos", administracao = "Administração", conservacao = "Conservação";
    /**
     * Reassigned to the criar_aba layout by every section method, so after onCreate it holds that
     * same view.
     */
    private LinearLayout container;

    /**
     * Maps the toggle state to visibility: checked gives VISIBLE, unchecked gives GONE, and GONE
     * takes the frame out of layout so the section shrinks to its title row.
     */
    private static void setIndicacaoVisible(LinearLayout frameAba, CompoundButton buttonView, boolean isChecked) {
        frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the frame indirectly. Unchecking the button fires its checked-change listener, which
     * calls setIndicacaoVisible(false), so button state and frame visibility stay in step. If the
     * button is already unchecked, CompoundButton sends no callback and nothing changes.
     */
    private static void collapseIndicacao(ToggleButton botaoAba, View v) {
        botaoAba.setChecked(false);
    }

    /**
     * Same mapping as setIndicacaoVisible, for the dose-schedule section.
     */
    private static void setEsquemaDosesVisible(LinearLayout frameAba, CompoundButton buttonView, boolean isChecked) {
        frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Unchecks the dose-schedule toggle, whose listener then hides the frame.
     */
    private static void collapseEsquemaDoses(ToggleButton botaoAba, View v) {
        botaoAba.setChecked(false);
    }

    /**
     * Same mapping, for the presentation section.
     */
    private static void setApresentacaoVisible(LinearLayout frameAba, CompoundButton buttonView, boolean isChecked) {
        frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Unchecks the presentation toggle so its listener collapses the frame.
     */
    private static void collapseApresentacao(ToggleButton botaoAba, View v) {
        botaoAba.setChecked(false);
    }

    /**
     * Same mapping, for the contraindication section.
     */
    private static void setContraIndicacaoVisible(LinearLayout frameAba, CompoundButton buttonView, boolean isChecked) {
        frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Unchecks the contraindication toggle, collapsing the section through its listener.
     */
    private static void collapseContraIndicacao(ToggleButton botaoAba, View v) {
        botaoAba.setChecked(false);
    }

    /**
     * Same mapping, for the administration section.
     */
    private static void setAdministracaoVisible(LinearLayout frameAba, CompoundButton buttonView, boolean isChecked) {
        frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Unchecks the administration toggle, collapsing the section through its listener.
     */
    private static void collapseAdministracao(ToggleButton botaoAba, View v) {
        botaoAba.setChecked(false);
    }

    /**
     * Same mapping, for the storage section.
     */
    private static void setConservacaoVisible(LinearLayout frameAba, CompoundButton buttonView, boolean isChecked) {
        frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Unchecks the storage toggle, collapsing the section through its listener.
     */
    private static void collapseConservacao(ToggleButton botaoAba, View v) {
        botaoAba.setChecked(false);
    }

    /**
     * Routes the on-screen back button through onBackPressed, so it gets the same finish and slide
     * animation as the system back key.
     */
    private void goBack(View v) {
        onBackPressed();
    }

    /**
     * Checked locks the screen to landscape, unchecked locks it to portrait, so the orientation
     * stays fixed in both states.
     */
    private void setLandscapeMode(CompoundButton buttonView, boolean isChecked) {
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Looks up the TemplateView inside the inflated ad layout, gives it a style with a white main
     * background, then hands it the loaded ad.
     */
    private static void bindNativeAd(LinearLayout admobAial, NativeAd nativeAd) {
        ColorDrawable backgroundColor = new ColorDrawable(Color.WHITE);
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(backgroundColor).build();
        TemplateView template = admobAial.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Adds the ad layout to criar_aba right away, before any ad arrives, so it takes its place
     * below the six sections that onCreate added earlier. The request runs later: a successful
     * load fills the template, and a failed one hides it.
     */
    public void loadAds() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root, the XML root's layout_ attributes are not applied; addView gives the
        // view the container's default layout parameters.
        LinearLayout admobAial = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_m, null);
        ((LinearLayout) findViewById(R.id.criar_aba)).addView(admobAial);

        // Runs on every creation of this activity, and the load below starts at once without
        // waiting for the initialization callback.
        MobileAds.initialize(this);

        // The ad unit id comes from the nativeUnit string resource.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        AdLoader adLoader = builder.forNativeAd(nativeAd -> bindNativeAd(admobAial, nativeAd)).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Only the template is hidden on failure; the enclosing ad layout stays in
                // criar_aba.
                TemplateView template = admobAial.findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Appends the indication section. It inflates the shared section layout, sets the title and
     * the HTML body from VHP_1, starts with the frame hidden, and wires the toggle and frame
     * listeners.
     */
    public void addIndicacaoSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and then added, so each call creates a new, independent
        // section view.
        LinearLayout sectionView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(sectionView);

        TextView tituAba = sectionView.findViewById(R.id.titu_aba);
        tituAba.setText(indicacao);

        TextView textoHtml = sectionView.findViewById(R.id.texto_html);
        // API 24 and above use FROM_HTML_MODE_COMPACT, which separates block elements with single
        // line breaks; older devices use the one-argument form.
        textoHtml.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.VHP_1), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.VHP_1)));

        ToggleButton botaoAba = sectionView.findViewById(R.id.botao_aba);
        LinearLayout frameAba = sectionView.findViewById(R.id.frame_aba);
        // Starts hidden, so only the title shows until the toggle is checked.
        frameAba.setVisibility(View.GONE);

        // Checking shows the frame and unchecking hides it; the lambda captures this section's
        // frame, so each section toggles only its own content.
        botaoAba.setOnCheckedChangeListener((buttonView, isChecked) -> setIndicacaoVisible(frameAba, buttonView, isChecked));

        // Tapping the open content collapses it by unchecking this section's toggle.
        frameAba.setOnClickListener(v -> collapseIndicacao(botaoAba, v));
    }

    /**
     * Same steps as addIndicacaoSection, with the dose-schedule title and VHP_2 as body.
     */
    public void addEsquemaDosesSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout sectionView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(sectionView);

        TextView tituAba = sectionView.findViewById(R.id.titu_aba);
        tituAba.setText(esquemaDoses);

        TextView textoHtml = sectionView.findViewById(R.id.texto_html);
        textoHtml.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.VHP_2), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.VHP_2)));

        ToggleButton botaoAba = sectionView.findViewById(R.id.botao_aba);
        LinearLayout frameAba = sectionView.findViewById(R.id.frame_aba);
        frameAba.setVisibility(View.GONE);

        botaoAba.setOnCheckedChangeListener((buttonView, isChecked) -> setEsquemaDosesVisible(frameAba, buttonView, isChecked));

        frameAba.setOnClickListener(v -> collapseEsquemaDoses(botaoAba, v));
    }

    /**
     * Same steps, with the presentation title and VHP_3.
     */
    public void addApresentacaoSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout sectionView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(sectionView);

        TextView tituAba = sectionView.findViewById(R.id.titu_aba);
        tituAba.setText(apresentacao);

        TextView textoHtml = sectionView.findViewById(R.id.texto_html);
        textoHtml.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.VHP_3), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.VHP_3)));

        ToggleButton botaoAba = sectionView.findViewById(R.id.botao_aba);
        LinearLayout frameAba = sectionView.findViewById(R.id.frame_aba);
        frameAba.setVisibility(View.GONE);

        botaoAba.setOnCheckedChangeListener((buttonView, isChecked) -> setApresentacaoVisible(frameAba, buttonView, isChecked));

        frameAba.setOnClickListener(v -> collapseApresentacao(botaoAba, v));
    }

    /**
     * Same steps, with the contraindication title and VHP_4.
     */
    public void addContraIndicacaoSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout sectionView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(sectionView);

        TextView tituAba = sectionView.findViewById(R.id.titu_aba);
        tituAba.setText(contraIndicacao);

        TextView textoHtml = sectionView.findViewById(R.id.texto_html);
        textoHtml.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.VHP_4), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.VHP_4)));

        ToggleButton botaoAba = sectionView.findViewById(R.id.botao_aba);
        LinearLayout frameAba = sectionView.findViewById(R.id.frame_aba);
        frameAba.setVisibility(View.GONE);

        botaoAba.setOnCheckedChangeListener((buttonView, isChecked) -> setContraIndicacaoVisible(frameAba, buttonView, isChecked));

        frameAba.setOnClickListener(v -> collapseContraIndicacao(botaoAba, v));
    }

    /**
     * Same steps, with the administration title and VHP_5.
     */
    public void addAdministracaoSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout sectionView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(sectionView);

        TextView tituAba = sectionView.findViewById(R.id.titu_aba);
        tituAba.setText(administracao);

        TextView textoHtml = sectionView.findViewById(R.id.texto_html);
        textoHtml.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.VHP_5), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.VHP_5)));

        ToggleButton botaoAba = sectionView.findViewById(R.id.botao_aba);
        LinearLayout frameAba = sectionView.findViewById(R.id.frame_aba);
        frameAba.setVisibility(View.GONE);

        botaoAba.setOnCheckedChangeListener((buttonView, isChecked) -> setAdministracaoVisible(frameAba, buttonView, isChecked));

        frameAba.setOnClickListener(v -> collapseAdministracao(botaoAba, v));
    }

    /**
     * Same steps, with the storage title and VHP_6; it is the last section before the ad block.
     */
    public void addConservacaoSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout sectionView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(sectionView);

        TextView tituAba = sectionView.findViewById(R.id.titu_aba);
        tituAba.setText(conservacao);

        TextView textoHtml = sectionView.findViewById(R.id.texto_html);
        textoHtml.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.VHP_6), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.VHP_6)));

        ToggleButton botaoAba = sectionView.findViewById(R.id.botao_aba);
        LinearLayout frameAba = sectionView.findViewById(R.id.frame_aba);
        frameAba.setVisibility(View.GONE);

        botaoAba.setOnCheckedChangeListener((buttonView, isChecked) -> setConservacaoVisible(frameAba, buttonView, isChecked));

        frameAba.setOnClickListener(v -> collapseConservacao(botaoAba, v));
    }

    /**
     * Closes the activity without calling super. overridePendingTransition comes after finish so
     * that the slide animations apply to the closing transition.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById, including those inside the section methods and
        // loadAds, which all look up criar_aba.
        setContentView(R.layout.tela_conteudo_html);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Papilomavírus Humano (HPV)");

        TextView autor = findViewById(R.id.autor);
        autor.setText("Fonte: Ministério da Saúde;" + "\nSociedade Brasileira de Imunizações (SBIm)");

        TextView data = findViewById(R.id.data);
        data.setText("Jan. 02, 2023");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("A vacina contra o HPV é a medida mais eficaz para prevenção contra a infecção. A vacina é distribuída gratuitamente pelo SUS e é indicada para meninas de 9 a 14 anos e meninos de 11 a 14 anos; Pessoas que vivem HIV e Pessoas transplantadas na faixa etária de 9 a 26 anos;\n\n" + "ATENÇÃO: Esta vacina é CONTRAINDICADA na gravidez.");

        // The six calls below append sections in this order, which is the order they appear on
        // screen.
        addIndicacaoSection();

        addEsquemaDosesSection();

        addApresentacaoSection();

        addContraIndicacaoSection();

        addAdministracaoSection();

        addConservacaoSection();

        // Called after the sections so the ad block ends up below them.
        loadAds();

        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n\n" + "BRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Departamento de Vigilância das Doenças Transmissíveis. Manual de Normas e Procedimentos para Vacinação. Brasília: Ministério da Saúde, 2014. \n\n" + "BRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Instrução Normativa Referente ao Calendario Nacional de Vacinação. Brasília: Ministério da Saúde, 2022.Disponível em: <https://www.gov.br/saude/pt-br/assuntos/saude-de-a-a-z/c/calendario-nacional-de-vacinacao/calendario-vacinal-2022/anexo-calendario-de-vacinacao-da-crianca_atualizado_-final-20-09-2022.pdf>.\n\n" + "CALENDÁRIO de Vacinação SBIm Criança. Sociedade Brasileira de Imunização, 2022-2023. Disponível em: <https://sbim.org.br/images/calendarios/calend-sbim-crianca.pdf>.\n\n" + "CALENDÁRIO de Vacinação. Secretaria de Estado da Saúde do Paraná, 2020. Disponível em: <http://www.maringa.pr.gov.br/sistema/arquivos/cfdd59f8b94b.pdf>.\n");

        ImageButton back = findViewById(R.id.voltar);
        back.setOnClickListener(this::goBack);

        // Reads the darkMode flag from the private "MODE" preferences, which is false when it was
        // never written; here it only chooses the flip button's icon.
        SharedPreferences shared = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        boolean darkMode = (shared.getBoolean("darkMode", false));

        ToggleButton toggleButton = findViewById(R.id.flip);
        toggleButton.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        // The listener fires only on later state changes, so the toggle's initial checked state is
        // not applied to the orientation until the user taps it.
        toggleButton.setOnCheckedChangeListener(this::setLandscapeMode);
    }
}
