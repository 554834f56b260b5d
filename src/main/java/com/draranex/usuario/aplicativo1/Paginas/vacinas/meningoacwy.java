/*
 * Builds a detail screen for one vaccine. onCreate fills fixed header texts, then appends six
 * collapsible sections to the criar_aba container, and finally a native ad below them. Each
 * section comes from the same fragmento_aba_retr layout, with its own title field and HTML string
 * resource. Checking a section's ToggleButton shows its content frame, and tapping the open frame
 * unchecks the button, which hides the frame again. The header back button and the system back key
 * both close the screen with a slide animation, and a flip toggle switches orientation, with its
 * icon chosen from a stored dark-mode flag.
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
import android.text.Spanned;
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

public class meningoacwy extends AppCompatActivity {

    /**
     * Holds the section container; each add*Tab method looks up criar_aba again with findViewById
     * and stores it here before appending its section.
     */
    private LinearLayout tabContainer;
    /**
     * Section titles, one per add*Tab method, written into that section's titu_aba header.
     */
    String administracao = "Administração";
    String contraIndicacao = "Contra Indicação e Efeitos Adversos";
    String apresentacao = "Apresentação";
    String esquemaDeDoses = "Esquema de Doses";
    String indicacao = "Indicação";
    String conservacao = "Conservação";

    /**
     * Click handler for the open doses frame: setChecked(false) fires the button's checked-change
     * listener, which calls toggleDosesFrame with false and hides the frame.
     */
    private static void uncheckDosesButton(ToggleButton _toggleBtn, View view) {
        _toggleBtn.setChecked(false);
    }

    /**
     * Maps the checked state to visibility: true gives VISIBLE and false gives GONE, so a
     * collapsed frame takes no layout space instead of leaving a blank gap.
     */
    private static void togglePresentationFrame(LinearLayout _layout, CompoundButton _buttonView, boolean _isChecked) {
        _layout.setVisibility(_isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Each section has its own toggle and uncheck pair with identical bodies, so changing how
     * sections collapse means editing every pair.
     */
    private static void uncheckPresentationButton(ToggleButton _toggleBtn, View view) {
        _toggleBtn.setChecked(false);
    }

    private static void toggleContraindicationFrame(LinearLayout _layout, CompoundButton _buttonView, boolean _isChecked) {
        _layout.setVisibility(_isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckContraindicationButton(ToggleButton _toggleBtn, View view) {
        _toggleBtn.setChecked(false);
    }

    private static void toggleAdministrationFrame(LinearLayout _layout, CompoundButton _buttonView, boolean _isChecked) {
        _layout.setVisibility(_isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckAdministrationButton(ToggleButton _toggleBtn, View view) {
        _toggleBtn.setChecked(false);
    }

    private static void toggleConservationFrame(LinearLayout _layout, CompoundButton _buttonView, boolean _isChecked) {
        _layout.setVisibility(_isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckConservationButton(ToggleButton _toggleBtn, View view) {
        _toggleBtn.setChecked(false);
    }

    /**
     * Goes through onBackPressed so the on-screen back button gets the same finish-plus-slide exit
     * as the system back key.
     */
    private void onBackClick(View _view) {
        onBackPressed();
    }

    // Checked flips the screen to landscape, unchecked back to portrait
    private void onFlipChanged(CompoundButton _buttonView, boolean _isChecked) {
        // The requested orientation holds until the toggle changes again. An orientation change
        // can make the system recreate the activity and run onCreate again, rebuilding the
        // sections and requesting a new ad.
        setRequestedOrientation(
                _isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Runs from the AdLoader callback once an ad arrives; it gives the template a white main
     * background before binding the ad, so the ad is drawn with that style.
     */
    private static void showNativeAd(LinearLayout _nativeAdLayout, NativeAd ad) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = _nativeAdLayout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(ad);
    }

    private static void toggleIndicationFrame(LinearLayout _layout, CompoundButton _buttonView, boolean _isChecked) {
        _layout.setVisibility(_isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckIndicationButton(ToggleButton _toggleBtn, View view) {
        _toggleBtn.setChecked(false);
    }

    private static void toggleDosesFrame(LinearLayout _layout, CompoundButton _buttonView, boolean _isChecked) {
        _layout.setVisibility(_isChecked ? View.VISIBLE : View.GONE);
    }

    public void loadNativeAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Throws NullPointerException here if the service lookup returns null, rather than failing
        // later inside inflate.
        Objects.requireNonNull(inflater);
        // Inflated with no parent and then appended to criar_aba; because onCreate calls this
        // after the six tabs, the ad slot sits below them.
        LinearLayout nativeAdLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        LinearLayout container = findViewById(R.id.criar_aba);
        container.addView(nativeAdLayout);

        // Initialization starts on every call, before the request; the loader is tied to the ad
        // unit id held in the nativeUnit string resource.
        MobileAds.initialize(this);
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(ad -> showNativeAd(nativeAdLayout, ad))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // On failure only the TemplateView is set to GONE; the surrounding
                        // nativeAdLayout stays in the container.
                        TemplateView template = nativeAdLayout.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build();

        // The request is asynchronous: this method returns at once, and later either the
        // forNativeAd lambda or onAdFailedToLoad runs.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Appends the Indication section. The five add*Tab methods after it repeat the same steps and
     * differ only in their title field, string resource (VWY_1 through VWY_6) and helper pair.
     */
    public void addIndicationTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tabLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView titleView = tabLayout.findViewById(R.id.titu_aba);
        titleView.setText(indicacao);

        TextView htmlView = tabLayout.findViewById(R.id.texto_html);
        // FROM_HTML_MODE_COMPACT exists only from API 24 (N), so older devices fall back to the
        // one-argument fromHtml overload.
        Spanned html = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.VWY_1), Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(getString(R.string.VWY_1));
        htmlView.setText(html);

        ToggleButton toggleBtn = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout tabFrame = tabLayout.findViewById(R.id.frame_aba);
        // Hidden at creation so the section starts collapsed before any checked-change event has
        // run.
        tabFrame.setVisibility(View.GONE);

        // Checking the button opens the frame. Tapping the open frame unchecks the button, and
        // that uncheck fires this same listener to close it, so both paths go through one
        // visibility rule.
        toggleBtn.setOnCheckedChangeListener((buttonView, isChecked) -> toggleIndicationFrame(tabFrame, buttonView, isChecked));
        tabFrame.setOnClickListener(view -> uncheckIndicationButton(toggleBtn, view));
    }

    public void addDosesTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tabLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        // Sections stack in criar_aba in the order onCreate calls these methods, so Doses always
        // follows Indication.
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView titleView = tabLayout.findViewById(R.id.titu_aba);
        titleView.setText(esquemaDeDoses);

        TextView htmlView = tabLayout.findViewById(R.id.texto_html);
        Spanned html = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.VWY_2), Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(getString(R.string.VWY_2));
        htmlView.setText(html);

        ToggleButton toggleBtn = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout tabFrame = tabLayout.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);

        // Same wiring as the other sections: the listener opens or closes the frame, and a tap on
        // the frame routes back through the button.
        toggleBtn.setOnCheckedChangeListener((buttonView, isChecked) -> toggleDosesFrame(tabFrame, buttonView, isChecked));
        tabFrame.setOnClickListener(view -> uncheckDosesButton(toggleBtn, view));
    }

    public void addPresentationTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tabLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        // Presentation section: title from apresentacao, body from VWY_3.
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView titleView = tabLayout.findViewById(R.id.titu_aba);
        titleView.setText(apresentacao);

        TextView htmlView = tabLayout.findViewById(R.id.texto_html);
        Spanned html = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.VWY_3), Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(getString(R.string.VWY_3));
        htmlView.setText(html);

        ToggleButton toggleBtn = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout tabFrame = tabLayout.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);

        toggleBtn.setOnCheckedChangeListener((buttonView, isChecked) -> togglePresentationFrame(tabFrame, buttonView, isChecked));
        tabFrame.setOnClickListener(view -> uncheckPresentationButton(toggleBtn, view));
    }

    public void addContraindicationTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tabLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        // Contraindication section: title from contraIndicacao, body from VWY_4; its frame is
        // wired the same way as the others.
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView titleView = tabLayout.findViewById(R.id.titu_aba);
        titleView.setText(contraIndicacao);

        TextView htmlView = tabLayout.findViewById(R.id.texto_html);
        Spanned html = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.VWY_4), Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(getString(R.string.VWY_4));
        htmlView.setText(html);

        ToggleButton toggleBtn = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout tabFrame = tabLayout.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);

        toggleBtn.setOnCheckedChangeListener((buttonView, isChecked) -> toggleContraindicationFrame(tabFrame, buttonView, isChecked));
        tabFrame.setOnClickListener(view -> uncheckContraindicationButton(toggleBtn, view));
    }

    public void addAdministrationTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tabLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        // Administration section: title from administracao, body from VWY_5.
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView titleView = tabLayout.findViewById(R.id.titu_aba);
        titleView.setText(administracao);

        TextView htmlView = tabLayout.findViewById(R.id.texto_html);
        Spanned html = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.VWY_5), Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(getString(R.string.VWY_5));
        htmlView.setText(html);

        ToggleButton toggleBtn = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout tabFrame = tabLayout.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);

        toggleBtn.setOnCheckedChangeListener((buttonView, isChecked) -> toggleAdministrationFrame(tabFrame, buttonView, isChecked));
        tabFrame.setOnClickListener(view -> uncheckAdministrationButton(toggleBtn, view));
    }

    public void addConservationTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tabLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        // Conservation section, appended last among the six, just before loadNativeAd adds the ad.
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView titleView = tabLayout.findViewById(R.id.titu_aba);
        titleView.setText(conservacao);

        TextView htmlView = tabLayout.findViewById(R.id.texto_html);
        Spanned html = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.VWY_6), Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(getString(R.string.VWY_6));
        htmlView.setText(html);

        ToggleButton toggleBtn = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout tabFrame = tabLayout.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);

        toggleBtn.setOnCheckedChangeListener((buttonView, isChecked) -> toggleConservationFrame(tabFrame, buttonView, isChecked));
        tabFrame.setOnClickListener(view -> uncheckConservationButton(toggleBtn, view));
    }

    @Override
    public void onBackPressed() {
        // finish comes first because overridePendingTransition applies to the transition just
        // started by finish; the slide_in_left and slide_out_right pair replaces the default exit
        // animation.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content layout must be set first, since every findViewById below, and in the add*Tab
        // methods, searches this view tree.
        setContentView(R.layout.tela_conteudo_html);

        TextView titleView = findViewById(R.id.titulo);
        titleView.setText("Vacina Meningocócica ACWY");

        TextView authorView = findViewById(R.id.autor);
        authorView.setText("Fonte: Ministério da Saúde;\nSociedade Brasileira de Imunizações (SBIm)");

        TextView dateView = findViewById(R.id.data);
        dateView.setText("Jan. 02, 2023");

        TextView quoteView = findViewById(R.id.citacao);
        quoteView.setText("Indicada para prevenção das doenças provocadas pela bactéria meningococo dos tipos A, C, W e Y. A vacina é incluida no Programa Nacional de Imunizações do Ministério da Saúde e é considerada a forma mais eficaz na prevenção dessas patologias.");

        // This order fixes the order on screen: the six sections are appended to criar_aba in this
        // sequence, and loadNativeAd appends the ad after them.
        addIndicationTab();
        addDosesTab();
        addPresentationTab();
        addContraindicationTab();
        addAdministrationTab();
        addConservationTab();
        loadNativeAd();

        TextView citationsView = findViewById(R.id.bibliografia);
        citationsView.setText("Bibliografia:\n\n" + "BRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Instrução Normativa Referente ao Calendario Nacional de Vacinação. Brasília: Ministério da Saúde, 2022.Disponível em: <https://www.gov.br/saude/pt-br/assuntos/saude-de-a-a-z/c/calendario-nacional-de-vacinacao/calendario-vacinal-2022/anexo-calendario-de-vacinacao-da-crianca_atualizado_-final-20-09-2022.pdf>.\n\nCALENDÁRIO de Vacinação SBIm Criança. Sociedade Brasileira de Imunização, 2022-2023. Disponível em: <https://sbim.org.br/images/calendarios/calend-sbim-crianca.pdf>.\n\nCALENDÁRIO de Vacinação. Secretaria de Estado da Saúde do Paraná, 2020. Disponível em: <http://www.maringa.pr.gov.br/sistema/arquivos/cfdd59f8b94b.pdf>.\n");

        ImageButton backBtn = findViewById(R.id.voltar);
        // The method reference keeps the click on this activity instance, so it reaches the
        // overridden onBackPressed.
        backBtn.setOnClickListener(this::onBackClick);

        // Reads the darkMode flag from the private MODE preferences, defaulting to false when it
        // was never saved; here it only picks the flip button's drawable.
        SharedPreferences prefs = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        boolean isDarkMode = prefs.getBoolean("darkMode", false);
        ToggleButton flipBtn = findViewById(R.id.flip);
        // Only the icon depends on the flag; the flip toggle's behavior is the same in both modes.
        flipBtn.setBackgroundResource(isDarkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        // The listener runs on every checked change, so each tap alternates between landscape and
        // portrait.
        flipBtn.setOnCheckedChangeListener(this::onFlipChanged);
    }
}
