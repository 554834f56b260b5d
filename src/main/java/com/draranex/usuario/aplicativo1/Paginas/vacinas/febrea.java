/*
 * Builds a reference screen for the yellow fever vaccine. onCreate fills the header texts and then
 * appends six collapsible sections and a native ad, in that order, to the same container, so call
 * order decides screen order. Each section is inflated from one shared layout, takes its title
 * from a field and its body from a string resource rendered as HTML, and starts collapsed.
 * Checking a section's toggle shows its body, and tapping the shown body unchecks the toggle,
 * whose listener then hides it. A stored dark mode flag only chooses the drawable of the
 * orientation toggle, which switches the screen between landscape and portrait.
 */
package com.draranex.usuario.aplicativo1.Paginas.vacinas;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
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

/**
 * Its only fields are the six section titles and the container reference that each adicionar
 * method looks up again; each section's views live on only in the lambdas that capture them.
 */
public class febrea extends AppCompatActivity {

    //titulos de conteudo abas
    String tituloIndicacao="Indicação";
    String tituloEsquemaDoses="Esquema de Doses";
    String tituloApresentacao="Apresentação";
    String tituloContraIndicacao="Contra Indicação e Efeitos Adversos";
    String tituloAdministracao="Administração";
    String tituloConservacao="Conservação";


    //layout que recebe as abas
    private LinearLayout abaContainer;
    //fim do layout que recebe abas



    //abrir e fechar abas
    private static void desmarcarEsquemaDoses(final ToggleButton botaoAba, View v){
        // Unchecking fires the toggle's OnCheckedChangeListener, so the body is hidden through
        // exibirEsquemaDoses rather than directly here.
        botaoAba.setChecked(false);
    }
    private static void exibirApresentacao(final LinearLayout frameAba, CompoundButton buttonView, boolean ischecked){
        // GONE drops the body from layout entirely, so a collapsed section takes only the space of
        // its header.
        frameAba.setVisibility(ischecked? View.VISIBLE:View.GONE);
    }
    private static void desmarcarApresentacao(final ToggleButton botaoAba, View v){
        // Same pairing as the other desmarcar methods: unchecking routes through
        // exibirApresentacao to hide the body.
        botaoAba.setChecked(false);
    }
    private static void exibirContraIndicacao(final LinearLayout frameAba, CompoundButton buttonView, boolean ischecked){
        // Checked shows the body, unchecked removes it from layout.
        frameAba.setVisibility(ischecked? View.VISIBLE:View.GONE);
    }
    private static void desmarcarContraIndicacao(final ToggleButton botaoAba, View v){
        botaoAba.setChecked(false);
    }
    private static void exibirAdministracao(final LinearLayout frameAba, CompoundButton buttonView, boolean ischecked){
        frameAba.setVisibility(ischecked? View.VISIBLE:View.GONE);
    }
    private static void desmarcarAdministracao(final ToggleButton botaoAba, View v){
        botaoAba.setChecked(false);
    }
    private static void exibirConservacao(final LinearLayout frameAba, CompoundButton buttonView, boolean ischecked){
        frameAba.setVisibility(ischecked? View.VISIBLE:View.GONE);
    }
    private static void desmarcarConservacao(final ToggleButton botaoAba, View v){
        botaoAba.setChecked(false);
    }
    //botao voltar de retorno da view
    private void voltar(View v){
        // Routes the on-screen back button through onBackPressed, so both exits finish the
        // activity with the same slide animation.
        onBackPressed();
    }


    //modo paisagem retrato
    private void definirOrientacao(CompoundButton buttonView, boolean ischecked){
        // A checked toggle requests landscape and an unchecked one requests portrait.
        final int orientacao = ischecked
                ? SCREEN_ORIENTATION_LANDSCAPE
                : SCREEN_ORIENTATION_PORTRAIT;
        setRequestedOrientation(orientacao);
    }

    private static void estilizarAnuncio(LinearLayout layoutAdmob, NativeAd anuncio){
        // Only the main background colour is set; other template styling is left at the builder's
        // defaults.
        NativeTemplateStyle Estilo = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();

        // The template is looked up inside the inflated ad layout, so R.id.my_template must exist
        // in native_ad_m, or setStyles throws a NullPointerException.
        TemplateView template =layoutAdmob.findViewById(R.id.my_template);
        template.setStyles(Estilo);
        // Hands the loaded ad to the template, which fills its own child views from it.
        template.setNativeAd(anuncio);
    }



    private static void exibirIndicacao(final LinearLayout frameAba, CompoundButton buttonView, boolean ischecked){
        frameAba.setVisibility(ischecked? View.VISIBLE:View.GONE);
    }
    private static void desmarcarIndicacao(final ToggleButton botaoAba, View v){
        botaoAba.setChecked(false);
    }
    private static void exibirEsquemaDoses(final LinearLayout frameAba, CompoundButton buttonView, boolean ischecked){
        frameAba.setVisibility(ischecked? View.VISIBLE:View.GONE);
    }

    public void carregarAnuncioNativo() {

        // Runs after all six sections have been appended, so the ad block ends up at the bottom of
        // the container.
        LayoutInflater liberadorLayout = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent ignores the root's layout_ attributes; the view is attached
        // by addView just below instead.
        @SuppressLint("InflateParams")
        LinearLayout layoutAdmob = (LinearLayout) Objects.requireNonNull(liberadorLayout).inflate(R.layout.native_ad_m, null);

        LinearLayout adContainer = findViewById(R.id.criar_aba);
        adContainer.addView(layoutAdmob);

        // Initialises the Mobile Ads SDK before the loader is built and a request is sent.
        MobileAds.initialize(this);

        // The ad unit id comes from the nativeUnit string resource.
        AdLoader.Builder admobPropagandas = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        // On success the ad is styled and shown in the template captured from layoutAdmob.
        admobPropagandas.forNativeAd(anuncio -> estilizarAnuncio(layoutAdmob,anuncio));

        AdListener ouvinteAnuncio = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // esconde o anuncio quando o carregamento falha
                TemplateView template = layoutAdmob.findViewById(R.id.my_template);
                // Only the template is hidden; the inflated wrapper layout stays in the container.
                template.setVisibility(View.GONE);
            }
        };

        admobPropagandas.withAdListener(ouvinteAnuncio);
        AdLoader carregador = admobPropagandas.build();
        // loadAd returns at once; the success or failure callback above runs later.
        carregador.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Every adicionar method repeats these steps: inflate the shared section layout, append it,
     * set title and HTML body, start collapsed and wire the toggle.
     */
    public void adicionarIndicacao(){

        LayoutInflater liberadorLayout = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        LinearLayout aba = (LinearLayout) Objects.requireNonNull(liberadorLayout).inflate(R.layout.fragmento_aba_retr,null);
        //inserir aba dentro do container
        abaContainer = findViewById(R.id.criar_aba);
        // Each call appends at the end, so onCreate's call order is the on-screen order of
        // sections.
        abaContainer.addView(aba);

        TextView tituloAba = aba.findViewById(R.id.titu_aba);
        tituloAba.setText(tituloIndicacao);

        TextView html = aba.findViewById(R.id.texto_html);
        // From API 24 the two-argument fromHtml with compact mode is used; older devices fall back
        // to the single-argument overload.
        html.setText((Build.VERSION.SDK_INT>=Build.VERSION_CODES.N)
                ?Html.fromHtml(getString(R.string.VFA_1), Html.FROM_HTML_MODE_COMPACT)
                :Html.fromHtml(getString(R.string.VFA_1)));

        ToggleButton botaoAba =aba.findViewById(R.id.botao_aba);
        LinearLayout frameAba =aba.findViewById(R.id.frame_aba);
        // Forces the body hidden at start, whatever the layout declares, so every section opens
        // collapsed.
        frameAba.setVisibility(View.GONE);
        // The lambda captures this section's frameAba, so each toggle controls only its own body.
        botaoAba.setOnCheckedChangeListener((b, ischecked) ->exibirIndicacao(frameAba, b, ischecked));
        // Tapping the visible body unchecks the toggle, and the checked listener then hides the
        // body.
        frameAba.setOnClickListener(v -> desmarcarIndicacao(botaoAba,v));

    }

    /**
     * Same steps as adicionarIndicacao, using the dose schedule title and string VFA_2.
     */
    public void adicionarEsquemaDoses(){

        LayoutInflater liberadorLayout = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        LinearLayout aba = (LinearLayout) Objects.requireNonNull(liberadorLayout).inflate(R.layout.fragmento_aba_retr,null);
        //inserir aba dentro do container
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(aba);

        TextView tituloAba = aba.findViewById(R.id.titu_aba);
        tituloAba.setText(tituloEsquemaDoses);

        TextView html = aba.findViewById(R.id.texto_html);
        html.setText((Build.VERSION.SDK_INT>=Build.VERSION_CODES.N)
                ?Html.fromHtml(getString(R.string.VFA_2), Html.FROM_HTML_MODE_COMPACT)
                :Html.fromHtml(getString(R.string.VFA_2)));

        ToggleButton botaoAba =aba.findViewById(R.id.botao_aba);
        LinearLayout frameAba =aba.findViewById(R.id.frame_aba);
        frameAba.setVisibility(View.GONE);
        // Expands or collapses only the dose schedule body.
        botaoAba.setOnCheckedChangeListener((b, ischecked) ->exibirEsquemaDoses(frameAba, b, ischecked));
        frameAba.setOnClickListener(v -> desmarcarEsquemaDoses(botaoAba,v));


    }

    /**
     * Same steps as adicionarIndicacao, using the presentation title and string VFA_3.
     */
    public void adicionarApresentacao(){

        LayoutInflater liberadorLayout = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        LinearLayout aba = (LinearLayout) Objects.requireNonNull(liberadorLayout).inflate(R.layout.fragmento_aba_retr,null);
        //inserir aba dentro do container
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(aba);

        TextView tituloAba = aba.findViewById(R.id.titu_aba);
        tituloAba.setText(tituloApresentacao);

        TextView html = aba.findViewById(R.id.texto_html);
        html.setText((Build.VERSION.SDK_INT>=Build.VERSION_CODES.N)
                ?Html.fromHtml(getString(R.string.VFA_3), Html.FROM_HTML_MODE_COMPACT)
                :Html.fromHtml(getString(R.string.VFA_3)));

        ToggleButton botaoAba =aba.findViewById(R.id.botao_aba);
        LinearLayout frameAba =aba.findViewById(R.id.frame_aba);
        frameAba.setVisibility(View.GONE);
        // Expands or collapses only the presentation body.
        botaoAba.setOnCheckedChangeListener((b, ischecked) ->exibirApresentacao(frameAba, b, ischecked));
        frameAba.setOnClickListener(v -> desmarcarApresentacao(botaoAba,v));


    }

    /**
     * Same steps as adicionarIndicacao, using the contraindication title and string VFA_4.
     */
    public void adicionarContraIndicacao(){

        LayoutInflater liberadorLayout = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        LinearLayout aba = (LinearLayout) Objects.requireNonNull(liberadorLayout).inflate(R.layout.fragmento_aba_retr,null);
        //inserir aba dentro do container
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(aba);

        TextView tituloAba = aba.findViewById(R.id.titu_aba);
        tituloAba.setText(tituloContraIndicacao);

        TextView html = aba.findViewById(R.id.texto_html);
        html.setText((Build.VERSION.SDK_INT>=Build.VERSION_CODES.N)
                ?Html.fromHtml(getString(R.string.VFA_4), Html.FROM_HTML_MODE_COMPACT)
                :Html.fromHtml(getString(R.string.VFA_4)));

        ToggleButton botaoAba =aba.findViewById(R.id.botao_aba);
        LinearLayout frameAba =aba.findViewById(R.id.frame_aba);
        frameAba.setVisibility(View.GONE);
        // Expands or collapses only the contraindication body.
        botaoAba.setOnCheckedChangeListener((b, ischecked) ->exibirContraIndicacao(frameAba, b, ischecked));
        frameAba.setOnClickListener(v -> desmarcarContraIndicacao(botaoAba,v));

    }

    /**
     * Same steps as adicionarIndicacao, using the administration title and string VFA_5.
     */
    public void adicionarAdministracao(){

        LayoutInflater liberadorLayout = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        LinearLayout aba = (LinearLayout) Objects.requireNonNull(liberadorLayout).inflate(R.layout.fragmento_aba_retr,null);
        //inserir aba dentro do container
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(aba);

        TextView tituloAba = aba.findViewById(R.id.titu_aba);
        tituloAba.setText(tituloAdministracao);

        TextView html = aba.findViewById(R.id.texto_html);
        html.setText((Build.VERSION.SDK_INT>=Build.VERSION_CODES.N)
                ?Html.fromHtml(getString(R.string.VFA_5), Html.FROM_HTML_MODE_COMPACT)
                :Html.fromHtml(getString(R.string.VFA_5)));

        ToggleButton botaoAba =aba.findViewById(R.id.botao_aba);
        LinearLayout frameAba =aba.findViewById(R.id.frame_aba);
        frameAba.setVisibility(View.GONE);
        // Expands or collapses only the administration body.
        botaoAba.setOnCheckedChangeListener((b, ischecked) ->exibirAdministracao(frameAba, b, ischecked));
        frameAba.setOnClickListener(v -> desmarcarAdministracao(botaoAba,v));

    }

    /**
     * Same steps as adicionarIndicacao, using the storage title and string VFA_6.
     */
    public void adicionarConservacao(){

        LayoutInflater liberadorLayout = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        LinearLayout aba = (LinearLayout) Objects.requireNonNull(liberadorLayout).inflate(R.layout.fragmento_aba_retr,null);
        //inserir aba dentro do container
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(aba);

        TextView tituloAba = aba.findViewById(R.id.titu_aba);
        tituloAba.setText(tituloConservacao);

        TextView html = aba.findViewById(R.id.texto_html);
        html.setText((Build.VERSION.SDK_INT>=Build.VERSION_CODES.N)
                ?Html.fromHtml(getString(R.string.VFA_6), Html.FROM_HTML_MODE_COMPACT)
                :Html.fromHtml(getString(R.string.VFA_6)));

        ToggleButton botaoAba =aba.findViewById(R.id.botao_aba);
        LinearLayout frameAba =aba.findViewById(R.id.frame_aba);
        frameAba.setVisibility(View.GONE);
        // Expands or collapses only the storage body.
        botaoAba.setOnCheckedChangeListener((b, ischecked) ->exibirConservacao(frameAba, b, ischecked));
        frameAba.setOnClickListener(v -> desmarcarConservacao(botaoAba,v));

    }

    @Override
    public void onBackPressed() {
        // finish comes first so the transition set on the next line applies to this activity's
        // exit.
        finish();
        // Replaces the default exit animation with a slide to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById below, or each lookup returns null.
        setContentView(R.layout.tela_conteudo_html);


        ((TextView)findViewById(R.id.titulo)).setText("Febre Amarela");
        ((TextView)findViewById(R.id.autor)).setText("Fonte: Ministério da Saúde;\nSociedade Brasileira de Imunizações (SBIm)");
        ((TextView)findViewById(R.id.data)).setText("Jan. 02, 2023");
        ((TextView)findViewById(R.id.citacao)).setText("A vacina febre amarela (atenuada) é utilizada na prevenção da febre amarela, doença causada por um arbovírus da família Flaviviridae, do gênero Flavivírus. É recomendada para vacinação em áreas endêmicas ou epizoóticas ou para os viajantes que a elas se destinam.");

        // Order matters: sections appear top to bottom as called, followed by the ad.
        adicionarIndicacao();
        adicionarEsquemaDoses();
        adicionarApresentacao();
        adicionarContraIndicacao();
        adicionarAdministracao();
        adicionarConservacao();
        // The ad request is sent after the sections are built, so slow or failed loads never delay
        // their display.
        carregarAnuncioNativo();

        ((TextView)findViewById(R.id.bibliografia)).setText("Bibliografia:\n\n" +
                "BRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Departamento de Vigilância das Doenças Transmissíveis." +
                " Manual de Normas e Procedimentos para Vacinação. Brasília: Ministério da Saúde, 2014. " +

                "\n\nBRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Instrução Normativa Referente ao Calendario Nacional de Vacinação." +
                " Brasília: Ministério da Saúde, 2022." +

                "\n\nCALENDÁRIO de Vacinação SBIm Criança. Sociedade Brasileira de Imunização, 2022-2023. " +
                "Disponível em: <https://sbim.org.br/images/calendarios/calend-sbim-crianca.pdf>."+

                "\n\nCALENDÁRIO de Vacinação SBIm Adulto. Sociedade Brasileira de Imunização, 2022-2023." +
                " Disponível em: <https://sbim.org.br/images/calendarios/calend-sbim-adulto.pdf>." +

                "\n\nCALENDÁRIO de Vacinação. Secretaria de Estado da Saúde do Paraná, 2020. " +
                "Disponível em: <http://www.maringa.pr.gov.br/sistema/arquivos/cfdd59f8b94b.pdf>.\n");

        //botão voltar
        febrea tela =febrea.this;
        ((ImageButton)findViewById(R.id.voltar)).setOnClickListener(v -> tela.voltar(v));


        //extraindo darkmode dos dados da aplicacao
        boolean defaultvalue=false;
        // Reads the private "MODE" preferences file; with no stored "darkMode" key the default
        // false gives the light drawable.
        SharedPreferences appPreference =this.getSharedPreferences("MODE",Context.MODE_PRIVATE);
        boolean darkModeStatus =appPreference.getBoolean("darkMode",defaultvalue);
        ToggleButton flip =findViewById(R.id.flip);
        // The flag changes only this toggle's background, not the rest of the screen.
        flip.setBackgroundResource(darkModeStatus
                ? R.drawable.vetor_flip_dark
                : R.drawable.vetor_flip);

        // Each change of the toggle requests the matching orientation through definirOrientacao.
        flip.setOnCheckedChangeListener((b, ischecked) -> tela.definirOrientacao(b, ischecked));

    }
}
