/*
 * Shows a vaccine reference screen. onCreate fills the header texts and builds six collapsible
 * sections from one reusable layout, each with a title label and an HTML body from a string
 * resource. It then appends a native ad block and sets the bibliography, the back button and an
 * orientation toggle. In every section a toggle shows or hides the body, and tapping the open body
 * unchecks the toggle, which collapses it through the same listener. Sections and the ad block are
 * all appended to the criar_aba container in call order, so the call order in onCreate is the
 * on-screen order.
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
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

import com.google.android.gms.ads.LoadAdError;

public class tripviral extends AppCompatActivity {

    /**
     * Titles of the six sections, in the order onCreate adds them; each add*Section method writes
     * one into its own section's titu_aba view.
     */
    String indicacaoLabel = "Indicação";
    String esquemaDosesLabel = "Esquema de Doses";
    String apresentacaoLabel = "Apresentação";
    String contraIndicacaoLabel = "Contra Indicação e Efeitos Adversos";
    String administracaoLabel = "Administração";
    String conservacaoLabel = "Conservação";
    /**
     * Holds the criar_aba container; every add*Section call reassigns it to the same view before
     * appending, so it is only set once the first section has been built.
     */
    private LinearLayout criarAbaContainer;

    /**
     * Collapses the Esquema section: unchecking the toggle fires its checked-change listener,
     * which hides the body. If the toggle is already unchecked, setChecked(false) changes nothing
     * and no listener runs. The view argument is not read.
     */
    private static void clearEsquemaToggle(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * Listener body for the Apresentação toggle. Checked maps to VISIBLE and unchecked to GONE, so
     * a hidden body takes no space in the column; buttonView is not read.
     */
    private static void toggleApresentacaoVisibility(LinearLayout frameLayout, CompoundButton buttonView, boolean isChecked) {
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        frameLayout.setVisibility(visibility);
    }

    /**
     * Same collapse step as clearEsquemaToggle, for the Apresentação toggle.
     */
    private static void clearApresentacaoToggle(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * Shows or hides the Contra Indicação body from the checked state passed in by its listener.
     */
    private static void toggleContraIndicacaoVisibility(LinearLayout frameLayout, CompoundButton buttonView, boolean isChecked) {
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        frameLayout.setVisibility(visibility);
    }

    /**
     * Unchecks the Contra Indicação toggle; the resulting state change hides the body through
     * toggleContraIndicacaoVisibility.
     */
    private static void clearContraIndicacaoToggle(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * Shows or hides the Administração body from the checked state passed in by its listener.
     */
    private static void toggleAdministracaoVisibility(LinearLayout frameLayout, CompoundButton buttonView, boolean isChecked) {
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        frameLayout.setVisibility(visibility);
    }

    /**
     * Unchecks the Administração toggle so its listener hides the body.
     */
    private static void clearAdministracaoToggle(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * Shows or hides the Conservação body from the checked state passed in by its listener.
     */
    private static void toggleConservacaoVisibility(LinearLayout frameLayout, CompoundButton buttonView, boolean isChecked) {
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        frameLayout.setVisibility(visibility);
    }

    /**
     * Unchecks the Conservação toggle so its listener hides the body.
     */
    private static void clearConservacaoToggle(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * Click handler for the voltar button. Routing it through onBackPressed gives it the same
     * finish-and-slide exit as the system back key.
     */
    private void goBack(View v) {
        onBackPressed();
    }

    /**
     * Checked requests landscape and unchecked requests portrait. There is no third state, so once
     * the toggle has been used the screen stays locked to one of the two.
     */
    private void toggleOrientation(CompoundButton buttonView, boolean isChecked) {
        int orientation = isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        setRequestedOrientation(orientation);
    }

    /**
     * Called by the AdLoader when a native ad arrives. It looks up my_template inside the inflated
     * ad block rather than the activity, applies a style with a white main background, and hands
     * the ad over for display.
     */
    private static void bindNativeAd(LinearLayout frameLayout, NativeAd nativeAd) {
        NativeTemplateStyle nativeTemplateStyle = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView templateView = frameLayout.findViewById(R.id.my_template);
        templateView.setStyles(nativeTemplateStyle);
        templateView.setNativeAd(nativeAd);
    }

    /**
     * Shows or hides the Indicação body; checked gives VISIBLE and unchecked gives GONE.
     */
    private static void toggleIndicacaoVisibility(LinearLayout frameLayout, CompoundButton buttonView, boolean isChecked) {
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        frameLayout.setVisibility(visibility);
    }

    /**
     * Unchecks the Indicação toggle. The state change runs toggleIndicacaoVisibility, which hides
     * the body, so a tap on the open body closes it in two steps.
     */
    private static void clearIndicacaoToggle(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * Shows or hides the Esquema body from the checked state passed in by its listener.
     */
    private static void toggleEsquemaVisibility(LinearLayout frameLayout, CompoundButton buttonView, boolean isChecked) {
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        frameLayout.setVisibility(visibility);
    }

    /**
     * Inflates the ad block and appends it to criar_aba at once, before any ad has loaded, so it
     * sits after whatever was added earlier; in onCreate that is below the six sections. It then
     * initializes the Mobile Ads SDK and starts one load for the ad unit id in
     * R.string.nativeUnit.
     */
    public void loadNativeAd() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Throws NullPointerException right here if the inflater service is unavailable, rather
        // than failing later at inflate.
        Objects.requireNonNull(layoutInflater);
        // Inflated with no parent, so the root's layout attributes are not applied; addView then
        // attaches it with the container's default layout parameters.
        LinearLayout frameLayout = (LinearLayout) layoutInflater.inflate(R.layout.native_ad_m, null);
        LinearLayout container = findViewById(R.id.criar_aba);
        container.addView(frameLayout);
        MobileAds.initialize(tripviral.this);

        // On success the lambda fills the template through bindNativeAd. On failure the listener
        // hides only the TemplateView, and the surrounding block stays in the container.
        AdLoader adLoader = new AdLoader.Builder(tripviral.this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> bindNativeAd(frameLayout, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        TemplateView templateView = frameLayout.findViewById(R.id.my_template);
                        templateView.setVisibility(View.GONE);
                    }
                })
                .build();
        // The load runs asynchronously; both callbacks above fire after loadNativeAd has already
        // returned.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Each section inflates its own copy of fragmento_aba_retr. Ids repeat across copies, so every
     * lookup goes through sectionLayout, never the activity.
     */
    public void addIndicacaoSection() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        // Inflated with no parent, like the ad block; addView below supplies the layout
        // parameters.
        LinearLayout sectionLayout = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);
        // Looked up again on every call but always resolves to the same container, so sections
        // stack in call order.
        this.criarAbaContainer = findViewById(R.id.criar_aba);
        criarAbaContainer.addView(sectionLayout);

        TextView titleTextView = sectionLayout.findViewById(R.id.titu_aba);
        titleTextView.setText(indicacaoLabel);

        TextView textHtmlView = sectionLayout.findViewById(R.id.texto_html);
        // API 24 and newer use the overload that takes flags, with compact mode; older versions
        // fall back to the single-argument form, the only one they have.
        textHtmlView.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.VSV_1), Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(getString(R.string.VSV_1)));

        ToggleButton toggleIndicacao = sectionLayout.findViewById(R.id.botao_aba);
        LinearLayout bodyLayout = sectionLayout.findViewById(R.id.frame_aba);
        // The body starts hidden to match an unchecked toggle. The listener only runs on later
        // state changes, so it would not set this initial state.
        bodyLayout.setVisibility(View.GONE);

        toggleIndicacao.setOnCheckedChangeListener((buttonView, isChecked) -> toggleIndicacaoVisibility(bodyLayout, buttonView, isChecked));
        // Tapping the open body unchecks the toggle, and the listener above then hides the body.
        bodyLayout.setOnClickListener(view -> clearIndicacaoToggle(toggleIndicacao, view));
    }

    /**
     * Builds the Esquema section the same way as addIndicacaoSection, using esquemaDosesLabel and
     * the VSV_2 text, and appends it after the sections already in criar_aba.
     */
    public void addEsquemaSection() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        LinearLayout sectionLayout = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);
        this.criarAbaContainer = findViewById(R.id.criar_aba);
        criarAbaContainer.addView(sectionLayout);

        TextView titleTextView = sectionLayout.findViewById(R.id.titu_aba);
        titleTextView.setText(esquemaDosesLabel);

        TextView textHtmlView = sectionLayout.findViewById(R.id.texto_html);
        textHtmlView.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.VSV_2), Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(getString(R.string.VSV_2)));

        ToggleButton toggleEsquema = sectionLayout.findViewById(R.id.botao_aba);
        LinearLayout bodyLayout = sectionLayout.findViewById(R.id.frame_aba);
        bodyLayout.setVisibility(View.GONE);

        toggleEsquema.setOnCheckedChangeListener((buttonView, isChecked) -> toggleEsquemaVisibility(bodyLayout, buttonView, isChecked));
        bodyLayout.setOnClickListener(view -> clearEsquemaToggle(toggleEsquema, view));
    }

    /**
     * Builds the Apresentação section with apresentacaoLabel and the VSV_3 text, wired like the
     * other sections.
     */
    public void addApresentacaoSection() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        LinearLayout sectionLayout = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);
        this.criarAbaContainer = findViewById(R.id.criar_aba);
        criarAbaContainer.addView(sectionLayout);

        TextView titleTextView = sectionLayout.findViewById(R.id.titu_aba);
        titleTextView.setText(apresentacaoLabel);

        TextView textHtmlView = sectionLayout.findViewById(R.id.texto_html);
        textHtmlView.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.VSV_3), Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(getString(R.string.VSV_3)));

        ToggleButton toggleApresentacao = sectionLayout.findViewById(R.id.botao_aba);
        LinearLayout bodyLayout = sectionLayout.findViewById(R.id.frame_aba);
        bodyLayout.setVisibility(View.GONE);

        toggleApresentacao.setOnCheckedChangeListener((buttonView, isChecked) -> toggleApresentacaoVisibility(bodyLayout, buttonView, isChecked));
        bodyLayout.setOnClickListener(view -> clearApresentacaoToggle(toggleApresentacao, view));
    }

    /**
     * Builds the Contra Indicação section with contraIndicacaoLabel and the VSV_4 text, wired like
     * the other sections.
     */
    public void addContraIndicacaoSection() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        LinearLayout sectionLayout = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);
        this.criarAbaContainer = findViewById(R.id.criar_aba);
        criarAbaContainer.addView(sectionLayout);

        TextView titleTextView = sectionLayout.findViewById(R.id.titu_aba);
        titleTextView.setText(contraIndicacaoLabel);

        TextView textHtmlView = sectionLayout.findViewById(R.id.texto_html);
        textHtmlView.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.VSV_4), Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(getString(R.string.VSV_4)));

        ToggleButton toggleContraIndicacao = sectionLayout.findViewById(R.id.botao_aba);
        LinearLayout bodyLayout = sectionLayout.findViewById(R.id.frame_aba);
        bodyLayout.setVisibility(View.GONE);

        toggleContraIndicacao.setOnCheckedChangeListener((buttonView, isChecked) -> toggleContraIndicacaoVisibility(bodyLayout, buttonView, isChecked));
        bodyLayout.setOnClickListener(view -> clearContraIndicacaoToggle(toggleContraIndicacao, view));
    }

    /**
     * Builds the Administração section with administracaoLabel and the VSV_5 text, wired like the
     * other sections.
     */
    public void addAdministracaoSection() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        LinearLayout sectionLayout = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);
        this.criarAbaContainer = findViewById(R.id.criar_aba);
        criarAbaContainer.addView(sectionLayout);

        TextView titleTextView = sectionLayout.findViewById(R.id.titu_aba);
        titleTextView.setText(administracaoLabel);

        TextView textHtmlView = sectionLayout.findViewById(R.id.texto_html);
        textHtmlView.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.VSV_5), Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(getString(R.string.VSV_5)));

        ToggleButton toggleAdministracao = sectionLayout.findViewById(R.id.botao_aba);
        LinearLayout bodyLayout = sectionLayout.findViewById(R.id.frame_aba);
        bodyLayout.setVisibility(View.GONE);

        toggleAdministracao.setOnCheckedChangeListener((buttonView, isChecked) -> toggleAdministracaoVisibility(bodyLayout, buttonView, isChecked));
        bodyLayout.setOnClickListener(view -> clearAdministracaoToggle(toggleAdministracao, view));
    }

    /**
     * Builds the Conservação section with conservacaoLabel and the VSV_6 text. It is the last
     * section added, just before the ad block.
     */
    public void addConservacaoSection() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        LinearLayout sectionLayout = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);
        this.criarAbaContainer = findViewById(R.id.criar_aba);
        criarAbaContainer.addView(sectionLayout);

        TextView titleTextView = sectionLayout.findViewById(R.id.titu_aba);
        titleTextView.setText(conservacaoLabel);

        TextView textHtmlView = sectionLayout.findViewById(R.id.texto_html);
        textHtmlView.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.VSV_6), Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(getString(R.string.VSV_6)));

        ToggleButton toggleConservacao = sectionLayout.findViewById(R.id.botao_aba);
        LinearLayout bodyLayout = sectionLayout.findViewById(R.id.frame_aba);
        bodyLayout.setVisibility(View.GONE);

        toggleConservacao.setOnCheckedChangeListener((buttonView, isChecked) -> toggleConservacaoVisibility(bodyLayout, buttonView, isChecked));
        bodyLayout.setOnClickListener(view -> clearConservacaoToggle(toggleConservacao, view));
    }

    /**
     * Ends the activity and replaces the default exit animation with slide_in_left and
     * slide_out_right. overridePendingTransition takes effect for the transition started by the
     * finish call just before it.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById. The titulo, autor, data, citacao, criar_aba,
        // bibliografia, voltar and flip views all come from this layout.
        setContentView(R.layout.tela_conteudo_html);

        TextView tituloTextView = findViewById(R.id.titulo);
        // The header fields are filled from string literals here; only the section bodies come
        // from string resources.
        tituloTextView.setText("Tríplice Viral (SRC)");

        TextView autorTextView = findViewById(R.id.autor);
        autorTextView.setText("Fonte: Ministério da Saúde;\nSociedade Brasileira de Imunizações (SBIm)");

        TextView dataTextView = findViewById(R.id.data);
        dataTextView.setText("Jan. 02, 2023");

        TextView citacaoTextView = findViewById(R.id.citacao);
        citacaoTextView.setText("A vacina tríplice viral é uma combinação de vírus vivos atenuados contra o sarampo, a caxumba e a rubéola. Todos os três componentes desta vacina obrigatória são altamente imunogênicos e eficazes, dando imunidade duradoura por praticamente toda a vida.\n\nATENÇÃO: Esta vacina é CONTRAINDICADA na gravidez.");

        // Call order is display order. Each call appends to criar_aba, so swapping two lines swaps
        // those sections on screen.
        addIndicacaoSection();
        addEsquemaSection();
        addApresentacaoSection();
        addContraIndicacaoSection();
        addAdministracaoSection();
        addConservacaoSection();

        // Runs after the six sections so the ad block lands below Conservação.
        loadNativeAd();

        TextView bibliografiaTextView = findViewById(R.id.bibliografia);
        // Entries are separated by blank lines through the embedded line breaks; the whole text is
        // plain, not HTML.
        bibliografiaTextView.setText("Bibliografia:\n\n" +
                "BRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Departamento de Vigilância das Doenças Transmissíveis. Manual de Normas e Procedimentos para Vacinação. Brasília: Ministério da Saúde, 2014. \n\n" +
                "BRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Instrução Normativa Referente ao Calendario Nacional de Vacinação. Brasília: Ministério da Saúde, 2022.Disponível em: <https://www.gov.br/saude/pt-br/assuntos/saude-de-a-a-z/c/calendario-nacional-de-vacinacao/calendario-vacinal-2022/anexo-calendario-de-vacinacao-da-crianca_atualizado_-final-20-09-2022.pdf>.\n\n" +
                "CALENDÁRIO de Vacinação SBIm Criança. Sociedade Brasileira de Imunização, 2022-2023. Disponível em: <https://sbim.org.br/images/calendarios/calend-sbim-crianca.pdf>.\n\n" +
                "CALENDÁRIO de Vacinação. Secretaria de Estado da Saúde do Paraná, 2020. Disponível em: <http://www.maringa.pr.gov.br/sistema/arquivos/cfdd59f8b94b.pdf>.\n");

        // Local reference captured by the two lambdas below to reach the private goBack and
        // toggleOrientation methods.
        tripviral activity = this;
        ImageButton voltarButton = findViewById(R.id.voltar);
        voltarButton.setOnClickListener(view -> activity.goBack(view));

        // Reads the dark-mode flag from the private "MODE" preferences. It is false when it was
        // never saved, which selects the light icon.
        SharedPreferences settings = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        boolean isDarkMode = settings.getBoolean("darkMode", false);

        // Flip button switches between landscape and portrait
        ToggleButton flipButton = findViewById(R.id.flip);
        // Only the flip button's icon follows the flag; nothing else on this screen reacts to it.
        flipButton.setBackgroundResource(isDarkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        // Every change of the toggle's checked state calls toggleOrientation with the new state.
        flipButton.setOnCheckedChangeListener((buttonView, isChecked) -> activity.toggleOrientation(buttonView, isChecked));
    }
}
