/*
 * Builds a reference screen about one vaccine from fixed strings and HTML string resources, and
 * adds a native ad card at the end. onCreate sets the layout and fills the header views, then
 * calls the six openInfoTab methods in order, then placeAdCard. Each of those calls appends an
 * inflated view to the same criar_aba container, so the call order in onCreate sets the order on
 * screen. Each section is a collapsible tab whose toggle button shows or hides its body. A second
 * toggle switches the screen between landscape and portrait, and the back button closes the
 * activity with a slide animation.
 */
package com.draranex.usuario.aplicativo1.Paginas.vacinas;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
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

/**
 * Activity for one vaccine page. The section titles live in fields, while each section body comes
 * from a string resource that is parsed as HTML.
 */
public class meningoc extends AppCompatActivity {
    /**
     * Section headings, one per openInfoTab method, assigned in the constructor. They are
     * package-private and not final, so other code in the package can change them before onCreate
     * runs.
     */
    String tituloIndicacao, tituloPosologia, tituloApresentacao, tituloContraIndicacao, tituloAdministracao, tituloConservacao;
    /**
     * Holds the criar_aba container. Each openInfoTab call looks it up again and stores it here
     * before appending its section.
     */
    private LinearLayout abas;

    /**
     * Only sets the heading fields. No view work can happen here because the layout is not set
     * until onCreate.
     */
    public meningoc() {
        this.tituloIndicacao = "Indicação";
        this.tituloPosologia = "Esquema de Doses";
        this.tituloApresentacao = "Apresentação";
        this.tituloContraIndicacao = "Contra Indicação e Efeitos Adversos";
        this.tituloAdministracao = "Administração";
        this.tituloConservacao = "Conservação";
    }

    /**
     * Runs from the AdLoader's native-ad callback once an ad arrives. It fills the TemplateView
     * that placeAdCard already added to the screen.
     */
    private static void adicionarConteudoTemplate(LinearLayout card, NativeAd anuncio) {
        // Fundo branco para o template do anúncio nativo
        ColorDrawable white = new ColorDrawable(Color.WHITE);
        NativeTemplateStyle estilo = new NativeTemplateStyle.Builder().withMainBackgroundColor(white).build();
        // The template is found inside the card, not in the activity, so the lookup succeeds even
        // before the card is shown.
        TemplateView template = card.findViewById(R.id.my_template);
        template.setStyles(estilo);
        template.setNativeAd(anuncio);
    }

    /**
     * Adds an ad slot after the six tabs and requests one native ad for it. The card is on screen
     * before the request returns, and the result only fills it or hides its template.
     */
    @SuppressLint({"InflateParams", "WrongViewCast"})
    public void placeAdCard() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Passing a null parent means the root layout params from the XML are not applied. The
        // view is attached by the addView call below instead.
        @SuppressLint("ResourceType") LinearLayout card = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        LinearLayout container = findViewById(R.id.criar_aba);
        // addView appends, so the card lands below whatever has already been added to the
        // container. Called after the six tabs, it ends up last.
        container.addView(card);
        // The ads SDK is set up every time a card is placed. The load request below is made right
        // after, without waiting for setup to finish.
        MobileAds.initialize(meningoc.this);
        // The ad unit comes from a string resource. On success the callback passes the card and
        // the ad to adicionarConteudoTemplate.
        AdLoader adLoader = new AdLoader.Builder(meningoc.this, getString(R.string.nativeUnit)).forNativeAd(anuncio -> adicionarConteudoTemplate(card, anuncio)).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError erro) {
                // On failure only the template view is hidden. The inflated card itself stays in
                // the container, so any other views in that layout remain visible.
                TemplateView template = card.findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        }).build();
        // Loading is asynchronous, and one of the two callbacks above runs later on. A default
        // request carries no extra targeting.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Appends the first collapsible section. Its title comes from tituloIndicacao and its body
     * from VMC_1. The other five openInfoTab methods follow the same steps and differ only in the
     * heading field, the string resource and their listener helpers.
     */
    @SuppressLint({"SetTextI18n", "InflateParams", "WrongViewCast"})
    public void openInfoTabI() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Each call inflates a fresh copy of the tab layout, so the ids inside it are looked up on
        // conteudo and not on the activity, which would find the first match.
        LinearLayout conteudo = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        abas = findViewById(R.id.criar_aba);
        abas.addView(conteudo);
        TextView titulo = conteudo.findViewById(R.id.titu_aba);
        titulo.setText(tituloIndicacao);
        TextView texto = conteudo.findViewById(R.id.texto_html);
        // From API 24 (N) the two-argument fromHtml with compact mode is used. Older devices fall
        // back to the single-argument form, which was the only one available there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto.setText(Html.fromHtml(getString(R.string.VMC_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.VMC_1)));
        }
        final ToggleButton botao = conteudo.findViewById(R.id.botao_aba);
        final LinearLayout frame = conteudo.findViewById(R.id.frame_aba);
        // Every tab starts collapsed. This fits the toggle's unchecked state, since the listener
        // below is only attached afterwards and does not run for the initial state.
        frame.setVisibility(View.GONE);
        // Checked shows the body and unchecked hides it, so body visibility follows the toggle
        // state.
        botao.setOnCheckedChangeListener((buttonView, isChecked) -> setIndicacaoVisible(frame, buttonView, isChecked));
        // Tapping the open body collapses it. setChecked(false) fires the change listener above,
        // which sets the frame to GONE.
        frame.setOnClickListener(v -> uncheckIndicacao(botao, v));
    }

    /**
     * Only reachable while the frame is visible, which means the toggle is checked, so the call
     * always changes the state and fires the listener.
     */
    private static void uncheckIndicacao(ToggleButton botao, View v) {
        botao.setChecked(false);
    }

    /**
     * Maps the toggle state straight to visibility. GONE also removes the body's space from the
     * layout, unlike INVISIBLE.
     */
    private static void setIndicacaoVisible(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Second section, using the same steps as openInfoTabI with tituloPosologia and VMC_2.
     */
    @SuppressLint("SetTextI18n")
    public void openInfoTabII() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout conteudo = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        abas = findViewById(R.id.criar_aba);
        abas.addView(conteudo);
        TextView titulo = conteudo.findViewById(R.id.titu_aba);
        titulo.setText(tituloPosologia);
        TextView texto = conteudo.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto.setText(Html.fromHtml(getString(R.string.VMC_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.VMC_2)));
        }
        final ToggleButton botao = conteudo.findViewById(R.id.botao_aba);
        final LinearLayout frame = conteudo.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        botao.setOnCheckedChangeListener((buttonView, isChecked) -> setPosologiaVisible(frame, buttonView, isChecked));
        frame.setOnClickListener(v -> uncheckPosologia(botao, v));
    }

    /**
     * Collapses the dosing tab when its body is tapped, the same way uncheckIndicacao does for the
     * first tab.
     */
    private static void uncheckPosologia(ToggleButton botao, View v) {
        botao.setChecked(false);
    }

    private static void setPosologiaVisible(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Third section, using the same steps as openInfoTabI with tituloApresentacao and VMC_3.
     */
    @SuppressLint("SetTextI18n")
    public void openInfoTabIII() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout conteudo = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        abas = findViewById(R.id.criar_aba);
        abas.addView(conteudo);
        TextView titulo = conteudo.findViewById(R.id.titu_aba);
        titulo.setText(tituloApresentacao);
        TextView texto = conteudo.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto.setText(Html.fromHtml(getString(R.string.VMC_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.VMC_3)));
        }
        final ToggleButton botao = conteudo.findViewById(R.id.botao_aba);
        final LinearLayout frame = conteudo.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        botao.setOnCheckedChangeListener((buttonView, isChecked) -> setApresentacaoVisible(frame, buttonView, isChecked));
        frame.setOnClickListener(v -> uncheckApresentacao(botao, v));
    }

    private static void uncheckApresentacao(ToggleButton botao, View v) {
        botao.setChecked(false);
    }

    private static void setApresentacaoVisible(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Fourth section, using the same steps as openInfoTabI with tituloContraIndicacao and VMC_4.
     */
    @SuppressLint("SetTextI18n")
    public void openInfoTabIV() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout conteudo = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        abas = findViewById(R.id.criar_aba);
        abas.addView(conteudo);
        TextView titulo = conteudo.findViewById(R.id.titu_aba);
        titulo.setText(tituloContraIndicacao);
        TextView texto = conteudo.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto.setText(Html.fromHtml(getString(R.string.VMC_4), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.VMC_4)));
        }
        final ToggleButton botao = conteudo.findViewById(R.id.botao_aba);
        final LinearLayout frame = conteudo.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        botao.setOnCheckedChangeListener((buttonView, isChecked) -> setContraIndicacaoVisible(frame, buttonView, isChecked));
        frame.setOnClickListener(v -> uncheckContraIndicacao(botao, v));
    }

    private static void uncheckContraIndicacao(ToggleButton botao, View v) {
        botao.setChecked(false);
    }

    private static void setContraIndicacaoVisible(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Fifth section, using the same steps as openInfoTabI with tituloAdministracao and VMC_5.
     */
    @SuppressLint("SetTextI18n")
    public void openInfoTabV() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout conteudo = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        abas = findViewById(R.id.criar_aba);
        abas.addView(conteudo);
        TextView titulo = conteudo.findViewById(R.id.titu_aba);
        titulo.setText(tituloAdministracao);
        TextView texto = conteudo.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto.setText(Html.fromHtml(getString(R.string.VMC_5), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.VMC_5)));
        }
        final ToggleButton botao = conteudo.findViewById(R.id.botao_aba);
        final LinearLayout frame = conteudo.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        botao.setOnCheckedChangeListener((buttonView, isChecked) -> setAdministracaoVisible(frame, buttonView, isChecked));
        frame.setOnClickListener(v -> uncheckAdministracao(botao, v));
    }

    private static void uncheckAdministracao(ToggleButton botao, View v) {
        botao.setChecked(false);
    }

    private static void setAdministracaoVisible(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Sixth and last section, using the same steps as openInfoTabI with tituloConservacao and
     * VMC_6. It is the last tab added before the ad card.
     */
    @SuppressLint("SetTextI18n")
    public void openInfoTabVI() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout conteudo = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        abas = findViewById(R.id.criar_aba);
        abas.addView(conteudo);
        TextView titulo = conteudo.findViewById(R.id.titu_aba);
        titulo.setText(tituloConservacao);
        TextView texto = conteudo.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto.setText(Html.fromHtml(getString(R.string.VMC_6), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.VMC_6)));
        }
        final ToggleButton botao = conteudo.findViewById(R.id.botao_aba);
        final LinearLayout frame = conteudo.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        botao.setOnCheckedChangeListener((buttonView, isChecked) -> setConservacaoVisible(frame, buttonView, isChecked));
        frame.setOnClickListener(v -> uncheckConservacao(botao, v));
    }

    private static void uncheckConservacao(ToggleButton botao, View v) {
        botao.setChecked(false);
    }

    private static void setConservacaoVisible(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Click handler for the on-screen back button. Routing it through onBackPressed gives it the
     * same close animation as the system back key.
     */
    private void goBack(View v) {
        this.onBackPressed();
    }

    /**
     * Checked asks for landscape and unchecked asks for portrait. Either request locks the screen
     * to that orientation instead of following the sensor.
     */
    private void changeOrientation(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Replaces the default back behaviour with finishing the activity and setting the exit
     * animation.
     */
    @Override
    public void onBackPressed() {
        finish();
        // Must come right after finish() so the slide animations replace the default transition
        // for this exit.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to run before any findViewById or openInfoTab call, because they all
        // look up views in this layout, including the criar_aba container.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Meningocócica C (Meningo C)");
        TextView autor = findViewById(R.id.autor);
        autor.setText("Fonte: Ministério da Saúde;\nSociedade Brasileira de Imunizações (SBIm)");
        TextView data = findViewById(R.id.data);
        data.setText("Jan. 02, 2023");
        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("Indicada para prevenção das doenças provocadas pela bactéria Neisseria meningitidis do sorogrupo C, esta bactéria pode ser a causa de infecções graves como a meningite e a sepse. A vacina é incluida no Programa Nacional de Imunizações do Ministério da Saúde e é considerada a forma mais eficaz na prevenção dessas patologias.");

        // The call order here is the order of the sections on screen, since each call appends to
        // the same container.
        openInfoTabI();
        openInfoTabII();
        openInfoTabIII();
        openInfoTabIV();
        openInfoTabV();
        openInfoTabVI();

        // Called after the tabs, so the ad card sits below all six sections.
        placeAdCard();
        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n\nBRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Departamento de Vigilância das Doenças Transmissíveis. Manual de Normas e Procedimentos para Vacinação. Brasília: Ministério da Saúde, 2014. " +
                "\n\nBRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Instrução Normativa Referente ao Calendario Nacional de Vacinação. Brasília: Ministério da Saúde, 2022.Disponível em: <https://www.gov.br/saude/pt-br/assuntos/saude-de-a-a-z/c/calendario-nacional-de-vacinacao/calendario-vacinal-2022/anexo-calendario-de-vacinacao-da-crianca_atualizado_-final-20-09-2022.pdf>." +
                "\n\nCALENDÁRIO de Vacinação SBIm Criança. Sociedade Brasileira de Imunização, 2022-2023. Disponível em: <https://sbim.org.br/images/calendarios/calend-sbim-crianca.pdf>." +
                "\n\nCALENDÁRIO de Vacinação. Secretaria de Estado da Saúde do Paraná, 2020. Disponível em: <http://www.maringa.pr.gov.br/sistema/arquivos/cfdd59f8b94b.pdf>.\n");
        // The orientation toggle's icon depends on the stored theme preference read below, and its
        // listener is attached at the end of onCreate.
        final ToggleButton modoOrientacao = findViewById(R.id.flip);
        ImageButton botaoVoltar = findViewById(R.id.voltar);
        // The button has no logic of its own and passes its click to goBack.
        botaoVoltar.setOnClickListener((View v) -> meningoc.this.goBack(v));

        // When the key is absent, darkMode reads false and the light icon is used.
        SharedPreferences preferences = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean darkMode = preferences.getBoolean("darkMode", false);
        if (darkMode) {
            modoOrientacao.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            modoOrientacao.setBackgroundResource(R.drawable.vetor_flip);
        }
        // Attached after the icon is chosen. Each flip of the toggle then requests landscape or
        // portrait through changeOrientation.
        modoOrientacao.setOnCheckedChangeListener((buttonView, isChecked) -> meningoc.this.changeOrientation(buttonView, isChecked));
    }
}
