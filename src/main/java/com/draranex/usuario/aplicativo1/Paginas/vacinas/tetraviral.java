/*
 * Builds a single scrolling information page about a combination vaccine. onCreate first fills the
 * header texts. It then calls six section builders in a fixed order, each appending a collapsible
 * block to the same container, and finally appends a native ad block, so the ad always sits below
 * the sections. Every block inflates the same layout: a toggle button shows or hides its body
 * frame, and tapping the body unchecks the toggle, which hides the frame through the toggle's own
 * listener. The back and rotation controls are wired last, with the rotation icon picked from a
 * stored dark-mode flag.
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
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

import com.google.android.gms.ads.LoadAdError;

/**
 * Activity whose whole screen is assembled at runtime inside onCreate; there is no state beyond
 * the views it creates.
 */
public class tetraviral extends AppCompatActivity {

    //NOMES DAS ABAS

    String indicacao = "Indicação";
    /**
     * Section header titles, together with indicacao above; each _tab method copies exactly one of
     * them onto its block's title view.
     */
    String esquemaDoses = "Esquema de Doses";
    String apresentacao = "Apresentação";
    String contraIndicacao = "Contra Indicação e Efeitos Adversos";
    String administracao = "Administração";
    String armazenamento = "Conservação";

    /**
     * Points at the shared section container; each _tab method looks it up again and overwrites
     * this field, so after onCreate it holds that same container view.
     */
    private LinearLayout criar_aba;

    /**
     * Receives the toggle's checked state: true shows the body frame and false removes it from
     * layout with GONE; buttonView is not read.
     */
    private static void visivel_indicacao(LinearLayout frame_aba, CompoundButton buttonView, boolean isChecked) {
        frame_aba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Unchecking the toggle fires its change listener only when it was checked, which then runs
     * visivel_indicacao and hides the frame; if it is already unchecked nothing happens.
     */
    private static void desmarcar_indicacao(ToggleButton botao_aba, View v) {
        botao_aba.setChecked(false);
    }

    /**
     * Same uncheck-to-collapse path as desmarcar_indicacao, used by the dose-schedule block.
     */
    private static void desmarcar_esquemaDose(ToggleButton botao_aba, View v) {
        botao_aba.setChecked(false);
    }

    /**
     * Same show/hide mapping as visivel_indicacao, driven by the dose-schedule toggle.
     */
    private static void visivel_esquemaDose(LinearLayout frame_aba, CompoundButton buttonView, boolean isChecked) {
        frame_aba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Collapses the presentation block by unchecking its toggle, which triggers
     * visivel_apresentacao.
     */
    private static void desmarcar_apresentacao(ToggleButton botao_aba, View v) {
        botao_aba.setChecked(false);
    }

    /**
     * Shows the presentation body when checked and hides it with GONE otherwise.
     */
    private static void visivel_apresentacao(LinearLayout frame_aba, CompoundButton buttonView, boolean isChecked) {
        frame_aba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Collapses the contraindication block through its toggle listener.
     */
    private static void desmarcar_contraIndicacao(ToggleButton botao_aba, View v) {
        botao_aba.setChecked(false);
    }

    /**
     * Checked shows the contraindication body; unchecked hides it without reserving space.
     */
    private static void visivel_contraIndicacao(LinearLayout frame_aba, CompoundButton buttonView, boolean isChecked) {
        frame_aba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Collapses the administration block through its toggle listener.
     */
    private static void desmarcar_administracao(ToggleButton botao_aba, View v) {
        botao_aba.setChecked(false);
    }

    /**
     * Checked shows the administration body; unchecked hides it.
     */
    private static void visivel_administracao(LinearLayout frame_aba, CompoundButton buttonView, boolean isChecked) {
        frame_aba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Collapses the storage block through its toggle listener.
     */
    private static void desmarcar_armazenamento(ToggleButton botao_aba, View v) {
        botao_aba.setChecked(false);
    }

    /**
     * Checked shows the storage body; unchecked hides it.
     */
    private static void visivel_armazenamento(LinearLayout frame_aba, CompoundButton buttonView, boolean isChecked) {
        frame_aba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    //BOTÃO VOLTAR

    private void onBackPressed(View view) {
        // Has the View.OnClickListener shape so the back button can use it as a method reference;
        // it only delegates to the no-argument override below.
        onBackPressed();
    }

    //BOTÃO ROTACIONAR

    private void onRotatePressed(CompoundButton buttonView, boolean isChecked) {
        // Pins the orientation instead of following the sensor: checked forces landscape and
        // unchecked forces portrait, so toggling twice returns to portrait and not to free
        // rotation.
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    //ANUNCIO

    private static void informaca_anuncio(LinearLayout anuncio_variavel, NativeAd nativeAd) {
        // Gives the ad template a white main background; other style attributes keep the
        // template's defaults.
        NativeTemplateStyle estilo = new NativeTemplateStyle
                .Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                .build();

        // The template is looked up inside the inflated ad wrapper, not the activity. The style is
        // applied before the ad is attached.
        TemplateView template = anuncio_variavel.findViewById(R.id.my_template);
        template.setStyles(estilo);
        template.setNativeAd(nativeAd);
    }

    /**
     * Appends an ad wrapper to the section container right away and fills it only when a native ad
     * arrives; loading is asynchronous, so this returns before any ad exists.
     */
    public void anuncio_tela(){
        LinearLayout anuncio;
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Inflating with a null parent ignores the root's XML layout params; the container
        // supplies defaults when the view is added.
        anuncio = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);

        LinearLayout container = findViewById(R.id.criar_aba);
        // The wrapper is added before loading, so it occupies its place below the sections even
        // while empty.
        container.addView(anuncio);

        // Starts the ads SDK with this activity as context before the loader is built.
        MobileAds.initialize(this);
        // The ad unit id comes from a string resource, so it can change without touching code.
        AdLoader.Builder builder = new AdLoader.Builder(this,  getString(R.string.nativeUnit));

        // Called once per successfully loaded native ad; it hands the ad and the same wrapper view
        // to informaca_anuncio.
        builder.forNativeAd(nativeAd -> {
            // Show the ad.
            informaca_anuncio(anuncio, nativeAd);
        });
        // The listener only handles failure; on success nothing beyond the native-ad callback
        // runs.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Hide the template when the ad fails to load.
                TemplateView template = anuncio.findViewById(R.id.my_template);
                // Only the template is hidden, so the empty wrapper LinearLayout stays in the
                // container.
                template.setVisibility(View.GONE);
            }
        }).build();
        // Sends a default request with no targeting; the result arrives later through the
        // callbacks above.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    //INDICAÇÃO

    public void indicacao_tab(){
        // Builds the first collapsible block. The other five _tab methods repeat these steps with
        // another title and string resource, and each appends below the blocks added before it.
        LinearLayout contrutorAba;
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);

        // Each call inflates a fresh copy of the same layout. Ids therefore repeat across blocks,
        // which is why every later lookup goes through contrutorAba and not the activity.
        contrutorAba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        // Attaching to the container is what places the block on screen; blocks appear in the
        // order their methods are called.
        criar_aba = findViewById(R.id.criar_aba);
        criar_aba.addView(contrutorAba);

        // The lint suppression covers the repeated lookup of the same ids across these
        // near-identical methods.
        @SuppressLint("CutPasteId") TextView titulo_aba = contrutorAba.findViewById(R.id.titu_aba);
        titulo_aba.setText(indicacao);

        @SuppressLint("CutPasteId") TextView html_aba = contrutorAba.findViewById(R.id.texto_html);
        // From API 24 the flagged fromHtml overload is used with compact mode; older devices fall
        // back to the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            html_aba.setText(Html.fromHtml(getString(R.string.VSR_1), Html.FROM_HTML_MODE_COMPACT)); //HTML
        } else {
            html_aba.setText(Html.fromHtml(getString(R.string.VSR_1)));
        }

        @SuppressLint("CutPasteId") ToggleButton botao_aba = contrutorAba.findViewById(R.id.botao_aba);
        LinearLayout frame_aba = contrutorAba.findViewById(R.id.frame_aba);

        // Blocks start collapsed. The listeners are attached afterwards, so setting this initial
        // state triggers no callback.
        frame_aba.setVisibility(View.GONE);
        // Toggle state decides frame visibility: checked means expanded.
        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> visivel_indicacao(frame_aba, buttonView, isChecked));
        // Tapping the open body collapses it by unchecking the toggle rather than hiding the frame
        // directly, keeping the toggle and the frame in step.
        frame_aba.setOnClickListener(v -> desmarcar_indicacao(botao_aba, v));
    }

    //ESQUEMA DE DOSES

    public void esquema_de_doses_tab(){
        LinearLayout contrutorAba;
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);

        // Separate inflation per block, so this block's views are independent of the indication
        // block's views.
        contrutorAba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        criar_aba = findViewById(R.id.criar_aba);
        criar_aba.addView(contrutorAba);


        @SuppressLint("CutPasteId") TextView titulo_aba = contrutorAba.findViewById(R.id.titu_aba);
        // Same title slot as in indicacao_tab, filled with the dose-schedule title.
        titulo_aba.setText(esquemaDoses);

        @SuppressLint("CutPasteId") TextView html_aba = contrutorAba.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Body text is HTML from a string resource, rendered with the same API-level switch as
            // the first block.
            html_aba.setText(Html.fromHtml(getString(R.string.VSR_2), Html.FROM_HTML_MODE_COMPACT));//HTML
        } else {
            html_aba.setText(Html.fromHtml(getString(R.string.VSR_2)));
        }

        @SuppressLint("CutPasteId") ToggleButton botao_aba = contrutorAba.findViewById(R.id.botao_aba);
        LinearLayout frame_aba = contrutorAba.findViewById(R.id.frame_aba);

        // Starts collapsed before listeners exist, as in the first block.
        frame_aba.setVisibility(View.GONE);
        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> visivel_esquemaDose(frame_aba, buttonView, isChecked));
        frame_aba.setOnClickListener(v -> desmarcar_esquemaDose(botao_aba, v));
    }

    //APRESENTAÇÃO

    public void apresentacao_tab(){
        LinearLayout contrutorAba;
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);

        // Third block, appended below the dose-schedule block.
        contrutorAba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        criar_aba = findViewById(R.id.criar_aba);
        criar_aba.addView(contrutorAba);

        @SuppressLint("CutPasteId") TextView titulo_aba = contrutorAba.findViewById(R.id.titu_aba);
        titulo_aba.setText(apresentacao);

        @SuppressLint("CutPasteId") TextView html_aba = contrutorAba.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // HTML body from its own resource, using the same version split.
            html_aba.setText(Html.fromHtml(getString(R.string.VSR_3), Html.FROM_HTML_MODE_COMPACT)); //HTML
        } else {
            html_aba.setText(Html.fromHtml(getString(R.string.VSR_3)));
        }

        @SuppressLint("CutPasteId") ToggleButton botao_aba = contrutorAba.findViewById(R.id.botao_aba);
        LinearLayout frame_aba = contrutorAba.findViewById(R.id.frame_aba);

        // Collapsed until the toggle is checked.
        frame_aba.setVisibility(View.GONE);

        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> visivel_apresentacao(frame_aba, buttonView, isChecked));
        frame_aba.setOnClickListener(v -> desmarcar_apresentacao(botao_aba, v));
    }

    //CONTRA-INDICAÇÃO E EFEITOS ADVERSOS

    public void contraIndicacao_tab(){
        LinearLayout contrutorAba;
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);

        // Fourth block, appended after the presentation block.
        contrutorAba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        criar_aba = findViewById(R.id.criar_aba);
        criar_aba.addView(contrutorAba);

        @SuppressLint("CutPasteId") TextView titulo_aba = contrutorAba.findViewById(R.id.titu_aba);
        titulo_aba.setText(contraIndicacao);

        @SuppressLint("CutPasteId") TextView html_aba = contrutorAba.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            html_aba.setText(Html.fromHtml(getString(R.string.VSR_4), Html.FROM_HTML_MODE_COMPACT));//HTML
        } else {
            html_aba.setText(Html.fromHtml(getString(R.string.VSR_4)));
        }

        @SuppressLint("CutPasteId") ToggleButton botao_aba = contrutorAba.findViewById(R.id.botao_aba);
        LinearLayout frame_aba = contrutorAba.findViewById(R.id.frame_aba);

        // Starts hidden; the toggle and the body tap drive it from here on.
        frame_aba.setVisibility(View.GONE);
        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> visivel_contraIndicacao(frame_aba, buttonView, isChecked));
        frame_aba.setOnClickListener(v -> desmarcar_contraIndicacao(botao_aba, v));
    }

    //ADMINISTRAÇÃO

    public void administracao_tab(){
        LinearLayout contrutorAba;
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);

        // Fifth block, appended after the contraindication block.
        contrutorAba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        criar_aba = findViewById(R.id.criar_aba);
        criar_aba.addView(contrutorAba);

        @SuppressLint("CutPasteId") TextView titulo_aba = contrutorAba.findViewById(R.id.titu_aba);
        titulo_aba.setText(administracao);

        @SuppressLint("CutPasteId") TextView html_aba = contrutorAba.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            html_aba.setText(Html.fromHtml(getString(R.string.VSR_5), Html.FROM_HTML_MODE_COMPACT));//HTML
        } else {
            html_aba.setText(Html.fromHtml(getString(R.string.VSR_5)));
        }

        @SuppressLint("CutPasteId") ToggleButton botao_aba = contrutorAba.findViewById(R.id.botao_aba);
        LinearLayout frame_aba = contrutorAba.findViewById(R.id.frame_aba);

        // Starts hidden, with the same toggle-driven expand and collapse.
        frame_aba.setVisibility(View.GONE);
        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> visivel_administracao(frame_aba, buttonView, isChecked));
        frame_aba.setOnClickListener(v -> desmarcar_administracao(botao_aba, v));
    }

    //CONSERVAÇÃO

    public void armazenamento_tab(){
        LinearLayout contrutorAba;
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);

        // Sixth and last section block; the ad wrapper is appended after it.
        contrutorAba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        criar_aba = findViewById(R.id.criar_aba);
        criar_aba.addView(contrutorAba);

        @SuppressLint("CutPasteId") TextView titulo_aba = contrutorAba.findViewById(R.id.titu_aba);
        titulo_aba.setText(armazenamento);

        @SuppressLint("CutPasteId") TextView html_aba = contrutorAba.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            html_aba.setText(Html.fromHtml(getString(R.string.VSR_6), Html.FROM_HTML_MODE_COMPACT));//HTML
        } else {
            html_aba.setText(Html.fromHtml(getString(R.string.VSR_6)));
        }

        @SuppressLint("CutPasteId") ToggleButton botao_aba = contrutorAba.findViewById(R.id.botao_aba);
        LinearLayout frame_aba = contrutorAba.findViewById(R.id.frame_aba);

        // Starts hidden, wired like the others.
        frame_aba.setVisibility(View.GONE);
        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> visivel_armazenamento(frame_aba, buttonView, isChecked));
        frame_aba.setOnClickListener(v -> desmarcar_armazenamento(botao_aba, v));
    }

    @Override
    public void onBackPressed() {
        // Closes the screen; the transition call right after finish swaps the default animation
        // for a slide.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set first, because every later findViewById, including those
        // inside the _tab methods, searches this layout.
        setContentView(R.layout.tela_conteudo_html);

        TextView titulo = findViewById(R.id.titulo);
        // Header texts are fixed strings set directly in code, not resources.
        titulo.setText("Tetra Viral (SRCV)");

        TextView autor = findViewById(R.id.autor);
        autor.setText("Fonte: Ministério da Saúde;\nSociedade Brasileira de Imunizações (SBIm)");

        TextView data_publicacao = findViewById(R.id.data);
        data_publicacao.setText("Jan. 02, 2023");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("A vacina tetra viral é uma combinação de vírus vivos atenuados contra o sarampo, a caxumba, a rubéola e a varicela. Todos os quatro componentes desta vacina obrigatória são altamente imunogênicos e eficazes, dando imunidade duradoura por praticamente toda a vida.\n" +
                "\n" +
                "ATENÇÃO: Esta vacina é CONTRAINDICADA na gravidez.");

        // Indicação
        indicacao_tab();

        // Esquema de doses
        esquema_de_doses_tab();

        // Apresentação
        apresentacao_tab();

        // Contra indicação e efeitos adversos
        contraIndicacao_tab();

        // Administração
        administracao_tab();

        //Armazenamento
        armazenamento_tab();

        // Runs after the six section builders, so the ad wrapper lands at the end of the
        // container.
        anuncio_tela();

        // The bibliography view sits outside the section container, so it is unaffected by the
        // order of the appended blocks.
        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n" +
                "\n" +
                "BRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Departamento de Vigilância das Doenças Transmissíveis. Manual de Normas e Procedimentos para Vacinação. Brasília: Ministério da Saúde, 2014. \n" +
                "\n" +
                "BRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Instrução Normativa Referente ao Calendario Nacional de Vacinação. Brasília: Ministério da Saúde, 2022.Disponível em: <https://www.gov.br/saude/pt-br/assuntos/saude-de-a-a-z/c/calendario-nacional-de-vacinacao/calendario-vacinal-2022/anexo-calendario-de-vacinacao-da-crianca_atualizado_-final-20-09-2022.pdf>.\n" +
                "\n" +
                "CALENDÁRIO de Vacinação SBIm Criança. Sociedade Brasileira de Imunização, 2022-2023. Disponível em: <https://sbim.org.br/images/calendarios/calend-sbim-crianca.pdf>.\n" +
                "\n" +
                "CALENDÁRIO de Vacinação. Secretaria de Estado da Saúde do Paraná, 2020. Disponível em: <http://www.maringa.pr.gov.br/sistema/arquivos/cfdd59f8b94b.pdf>.\n");

        //  - FECHA A TELA SE PRESSIONADO O BOTÃO VOLTAR. ------------------------------------------
        ImageButton btnVoltar = findViewById(R.id.voltar);
        // The method reference resolves to the private View overload, which routes to the
        // onBackPressed override.
        btnVoltar.setOnClickListener(tetraviral.this::onBackPressed);
        // When "darkMode" has never been stored, the light icon is used.
        SharedPreferences prefs = getSharedPreferences("MODE", MODE_PRIVATE);
        // A missing "darkMode" key reads as false.
        boolean DarkMode = prefs.getBoolean("darkMode", false);


        //  - BOTÃO DE ROTACIONAR TELA. ------------------------------------------------------------
        ToggleButton botao_rotacionar = findViewById(R.id.flip);

        // Only the background icon depends on the flag; the toggle's behaviour is the same in both
        // modes.
        if (DarkMode)
            botao_rotacionar.setBackgroundResource(R.drawable.vetor_flip_dark);
        else
            botao_rotacionar.setBackgroundResource(R.drawable.vetor_flip);

        // Every checked change of the rotation toggle is forwarded to onRotatePressed, which sets
        // the orientation.
        botao_rotacionar.setOnCheckedChangeListener((buttonView, isChecked) -> tetraviral.this.onRotatePressed(buttonView, isChecked));


    }

}
