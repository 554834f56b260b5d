package com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.Lista.Lista_Pato;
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
 * Tuberculosis content screen built on the shared layout tela_conteudo_html. It shows the header
 * texts, six collapsible tabs, a native ad, the bibliography, a back button and an orientation
 * toggle.
 */
public class pneumo_tub extends AppCompatActivity {

    /**
     * Always refers to R.id.criar_aba once any add method has run. Every tab and the ad are added
     * to it.
     */
    private LinearLayout tabContainer;

    /**
     * Does not call super, so the default handling is replaced by opening a new Lista_Pato screen
     * and then finishing this one.
     */
    @Override
    public void onBackPressed() {
        //Quando Btn_Voltar do dispositivo precionado abre tela Lista_Pato
        startActivity(new Intent(pneumo_tub.this, Lista_Pato.class));
        // Must come right after startActivity to apply to that transition: slide in from the left,
        // slide out to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);

        //Atribui valores aos textos
        TextView titulo = findViewById(R.id.titulo);
        // Header texts are fixed strings here, not resources, so they are not translated.
        titulo.setText("Tuberculose");

        TextView autor = findViewById(R.id.autor);
        autor.setText("Autor: Enf. Paulo Andrade");

        TextView data = findViewById(R.id.data);
        data.setText("Jan. 11, 2023");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("A tuberculose é uma doença infecciosa e "
                +"transmissível, causada pela bactéria Mycobacterium "
                +"tuberculosis, também conhecida como bacilo de Koch. A "
                +"doença afeta prioritariamente os pulmões (forma "
                +"pulmonar), embora possa acometer outros órgãos e/ou "
                +"sistemas.");

        // The call order sets the top-to-bottom order of the tabs inside R.id.criar_aba.
        // addNativeAd comes last, so the ad sits below all six tabs.
        addDefinicaoTab();
        addTransmissaoTab();
        addSuscetibilidadeTab();
        addSinaisSintomasTab();
        addTestesDiagnosticosTab();
        addTratamentoTab();
        addNativeAd();

        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n"
                +"\n"
                +"BRASILEIRO FILHO, G. Bogliolo - Patologia. 9. ed. Rio de Janeiro: Gen, Guanabara Koogan, 2016.\n"
                +"\n"
                +"SMELTZER, S. C.; BARE B. G. Brunner & Suddarth: Tratado de Enfermagem MédicoCirúrgica. 13 ed. Rio de Janeiro: Guanabara Koogan, 2012. vol. I e II.\n"
                +"\n"
                +"BRASIL. Ministério da Saúde. Manual de Recomendacoes e para Diagnóstico Laboratorial de Tuberculose e Micobactérias não Tuberculosas de Interesse em Saúde Pública no Brasil. Brasília : Ministério da Saúde, 2022.\n"
                +"\n"
                +"BRASIL. Ministério da Saúde. Manual de Recomendacoes e Controle da Ttuberculose no Brasil. 2º ed. Brasília : Ministério da Saúde, 2019.\n"
                +"\n"
                +"BRASIL. Ministério da Saúde. Guia de vigilância epidemiológica. 7. ed. – Brasília : Ministério da Saúde, 2009.\n");

        //Atribui ouvinte ao Botão Voltar
        ImageButton voltar = findViewById(R.id.voltar);
        // Routes the on-screen back button through onBackPressed, so both back paths open
        // Lista_Pato with the same animation.
        voltar.setOnClickListener(this::onBackClicked);

        //Cria instância do objeto contendo a chave com o estado atual do modo (Claro/Escuro)
        SharedPreferences modoPref = getSharedPreferences("MODE",MODE_PRIVATE);
        // When "darkMode" has never been saved, the light icon is used. This screen only reads the
        // flag and never writes it.
        boolean modo = modoPref.getBoolean("darkMode",false);

        //Referencia o botão e atribui ouvinte. Seta imagem respectivo ao modo atual
        ToggleButton fliP = findViewById(R.id.flip);
        fliP.setBackgroundResource(modo ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        // The toggle state drives orientation only. The icon chosen above does not change when it
        // is toggled.
        fliP.setOnCheckedChangeListener(this::toggleOrientation);
    }


    //Ouvinte do Botão Voltar
    private void onBackClicked(View view) {
        //Executa a mesma ação do botão voltar do dispositivo
        onBackPressed();
    }
    //Ouvinte do Botão Flip (Girar)
    private void toggleOrientation(CompoundButton buttonView, boolean isChecked) {
        //Altera horientação entre retrato e paisagem
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
/*----------------------------------------------------------------------------------------------------------------------------------------------------*/
    //Ouvintes para exibir/ocultar o conteúdo da aba
    private static void setDefinicaoVisible(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        // Shared by the tab's toggle listener. Only the frame and the checked state decide
        // visibility.
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
    /**
     * Called from the frame's click listener. Unchecking the toggle hides the frame through the
     * visibility listener.
     */
    private static void uncheckDefinicao(ToggleButton toggleButton, View view) { toggleButton.setChecked(false); }

    //Função para criar Aba Definição com texto incorporado
    public void addDefinicaoTab() {
        //Recupera o serviço de inflador de layout
        LayoutInflater inflAba = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fails right here with a NullPointerException if the service is unavailable, rather than
        // later at inflate.
        Objects.requireNonNull(inflAba);
        //Infla o layout do fragmento
        LinearLayout aba = (LinearLayout) inflAba.inflate(R.layout.fragmento_aba_retr,null);
        // Each add method looks the container up again and stores it in the field, so the methods
        // do not depend on one another having run first.
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(aba); //Adiciona aba ao contêiner

        //Atribui texto/título ao Layout e texto HTML usando método fromHtml()
        TextView tituAba = aba.findViewById(R.id.titu_aba);
        tituAba.setText("Definição");
        TextView textoAba = aba.findViewById(R.id.texto_html);
        // The two-argument fromHtml exists only from API 24 (N). Older devices fall back to the
        // one-argument legacy form, so the markup may render slightly differently there.
        textoAba.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.TUB_1),
                        Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.TUB_1)));

        //Atribui um listener na aba
        ToggleButton toggleAba = aba.findViewById(R.id.botao_aba);
        LinearLayout frameAba = aba.findViewById(R.id.frame_aba);
        // Starts hidden to match the toggle's initial unchecked state. Without this, the content
        // would show while the button reads as closed until the first tap.
        frameAba.setVisibility(View.GONE); //Inicia oculto
        // Checked shows the content and unchecked hides it, so the frame's visibility always
        // follows the toggle state from this point on.
        toggleAba.setOnCheckedChangeListener((buttonView, isChecked) ->
                setDefinicaoVisible(frameAba,buttonView,isChecked));

        //Atribui um listener no layout da aba para desabilitar o ToggleButton
        frameAba.setOnClickListener(view -> uncheckDefinicao(toggleAba, view));
    }
/*----------------------------------------------------------------------------------------------------------------------------------------------------*/
    //Ouvintes para exibir/ocultar o conteúdo da aba
    private static void setTransmissaoVisible(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
    private static void uncheckTransmissao(ToggleButton toggleButton, View view) { toggleButton.setChecked(false); }

    //Função para criar Aba Transmissão com texto incorporado
    public void addTransmissaoTab() {
        //Recupera o serviço de inflador de layout
        LayoutInflater inflAba = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflAba);
        //Infla o layout do fragmento
        LinearLayout aba = (LinearLayout) inflAba.inflate(R.layout.fragmento_aba_retr,null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(aba); //Adiciona aba ao contêiner

        //Atribui texto/título ao Layout e texto HTML usando método fromHtml()
        TextView tituAba = aba.findViewById(R.id.titu_aba);
        tituAba.setText("Transmissão");
        TextView textoAba = aba.findViewById(R.id.texto_html);
        textoAba.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.TUB_2),
                        Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.TUB_2)));

        //Atribui um listener na aba
        ToggleButton toggleAba = aba.findViewById(R.id.botao_aba);
        LinearLayout frameAba = aba.findViewById(R.id.frame_aba);
        frameAba.setVisibility(View.GONE); //Inicia oculto
        toggleAba.setOnCheckedChangeListener((buttonView, isChecked) ->
                setTransmissaoVisible(frameAba,buttonView,isChecked));

        //Atribui um listener no layout da aba para desabilitar o ToggleButton
        frameAba.setOnClickListener(view -> uncheckTransmissao(toggleAba, view));
    }
/*----------------------------------------------------------------------------------------------------------------------------------------------------*/
    //Ouvintes para exibir/ocultar o conteúdo da aba
    private static void setSuscetibilidadeVisible(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
    private static void uncheckSuscetibilidade(ToggleButton toggleButton, View view) { toggleButton.setChecked(false); }

    //Função para criar Aba Suscetibilidade com texto incorporado
    public void addSuscetibilidadeTab() {
        //Recupera o serviço de inflador de layout
        LayoutInflater inflAba = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflAba);
        //Infla o layout do fragmento
        LinearLayout aba = (LinearLayout) inflAba.inflate(R.layout.fragmento_aba_retr,null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(aba); //Adiciona aba ao contêiner

        //Atribui texto/título ao Layout e texto HTML usando método fromHtml()
        TextView tituAba = aba.findViewById(R.id.titu_aba);
        tituAba.setText("Suscetibilidade");
        TextView textoAba = aba.findViewById(R.id.texto_html);
        textoAba.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.TUB_3),
                        Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.TUB_3)));

        //Atribui um listener na aba
        ToggleButton toggleAba = aba.findViewById(R.id.botao_aba);
        LinearLayout frameAba = aba.findViewById(R.id.frame_aba);
        frameAba.setVisibility(View.GONE); //Inicia oculto
        toggleAba.setOnCheckedChangeListener((buttonView, isChecked) ->
                setSuscetibilidadeVisible(frameAba,buttonView,isChecked));

        //Atribui um listener no layout da aba para desabilitar o ToggleButton
        frameAba.setOnClickListener(view -> uncheckSuscetibilidade(toggleAba, view));
    }
/*----------------------------------------------------------------------------------------------------------------------------------------------------*/
    //Ouvintes para exibir/ocultar o conteúdo da aba
    private static void setSinaisSintomasVisible(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
    private static void uncheckSinaisSintomas(ToggleButton toggleButton, View view) { toggleButton.setChecked(false); }

    //Função para criar Aba Sinais e Sintomas com texto incorporado
    public void addSinaisSintomasTab() {
        //Recupera o serviço de inflador de layout
        LayoutInflater inflAba = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflAba);
        //Infla o layout do fragmento
        LinearLayout aba = (LinearLayout) inflAba.inflate(R.layout.fragmento_aba_retr,null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(aba); //Adiciona aba ao contêiner

        //Atribui texto/título ao Layout e texto HTML usando método fromHtml()
        TextView tituAba = aba.findViewById(R.id.titu_aba);
        tituAba.setText("Sinais e Sintomas");
        TextView textoAba = aba.findViewById(R.id.texto_html);
        textoAba.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.TUB_4),
                        Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.TUB_4)));

        //Atribui um listener na aba
        ToggleButton toggleAba = aba.findViewById(R.id.botao_aba);
        LinearLayout frameAba = aba.findViewById(R.id.frame_aba);
        frameAba.setVisibility(View.GONE); //Inicia oculto
        toggleAba.setOnCheckedChangeListener((buttonView, isChecked) ->
                setSinaisSintomasVisible(frameAba,buttonView,isChecked));

        //Atribui um listener no layout da aba para desabilitar o ToggleButton
        frameAba.setOnClickListener(view -> uncheckSinaisSintomas(toggleAba, view));
    }
/*----------------------------------------------------------------------------------------------------------------------------------------------------*/
    //Ouvintes para exibir/ocultar o conteúdo da aba
    private static void setTestesVisible(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
    private static void uncheckTestes(ToggleButton toggleButton, View view) { toggleButton.setChecked(false); }

    //Função para criar Aba Testes Diagnósticos com texto incorporado
    public void addTestesDiagnosticosTab() {
        //Recupera o serviço de inflador de layout
        LayoutInflater inflAba = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflAba);
        //Infla o layout do fragmento
        LinearLayout aba = (LinearLayout) inflAba.inflate(R.layout.fragmento_aba_retr,null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(aba); //Adiciona aba ao contêiner

        //Atribui texto/título ao Layout e texto HTML usando método fromHtml()
        TextView tituAba = aba.findViewById(R.id.titu_aba);
        tituAba.setText("Testes Diagnósticos");

        //Referenciado a aba (LinearLayout)
        LinearLayout abrArqM = aba.findViewById(R.id.frame_aba);
        //Criação de um Botão
        Button link = new Button(this);
        //Atribuição de texto ao Botão
        link.setText("  Acesse o Link");
        link.setTextColor(getResources().getColor(R.color.white));
        //Atribuição da borda customizada xml::drawable::gnt_shape_rosa
        link.setBackgroundResource(R.drawable.gnt_shape_rosa);
        //adição de imagem ao lado esquerdo do texto
        link.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vector_link, 0, 0, 0);
        //Margem interna
        link.setPadding(30,30,30,30);
        //Altura e largura ao conteúdo. Margem externa
        link.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // The cast works because LinearLayout.LayoutParams extends MarginLayoutParams. The margins
        // (5, 0, 5, 25) and the padding of 30 are raw pixels, not dp, and they are set before
        // addView so the frame keeps these params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) link.getLayoutParams();
        layoutParams.setMargins(5,0,5,25);
        // abrArqM is the same view as frameAba below (both are R.id.frame_aba), so the button is
        // appended after the frame's existing children and is hidden and shown with the tab
        // content.
        abrArqM.addView(link); //Adiciona botão ao frameLayout presente na aba
        // Opens the URL in an external app through ACTION_VIEW. This screen stays underneath and
        // is shown again on return.
        link.setOnClickListener(this::openLaboratoryManual);

        //Atribui texto ao texto
        TextView textoAba = aba.findViewById(R.id.texto_html);
        textoAba.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.TUB_5),
                        Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.TUB_5)));

        //Atribui um listener na aba
        ToggleButton toggleAba = aba.findViewById(R.id.botao_aba);
        LinearLayout frameAba = aba.findViewById(R.id.frame_aba);
        frameAba.setVisibility(View.GONE); //Inicia oculto
        toggleAba.setOnCheckedChangeListener((buttonView, isChecked) ->
                setTestesVisible(frameAba,buttonView,isChecked));

        //Atribui um listener no layout da aba para desabilitar o ToggleButton
        frameAba.setOnClickListener(view -> uncheckTestes(toggleAba, view));
    }
    /**
     * Button handler for the Testes Diagnósticos tab.
     */
    private void openLaboratoryManual(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.gov.br/saude/pt-br/centrais-de-conteudo/publicacoes/publicacoes-svs/tuberculose/manual-de-recomendacoes-e-para-diagnostico-laboratorial-de-tuberculose-e-micobacterias-nao-tuberculosas-de-interesse-em-saude-publica-no-brasil.pdf/view")));
    }
/*-----------------------------------------------------------------------------------------------------------------------------------------*/
    //Ouvintes para exibir/ocultar o conteúdo da aba
    private static void setTratamentoVisible(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
    private static void uncheckTratamento(ToggleButton toggleButton, View view) { toggleButton.setChecked(false); }

    //Aba Tratamento
    public void addTratamentoTab() {
        //Recupera o serviço de inflador de layout
        LayoutInflater inflAba = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflAba);
        //Infla o layout do fragmento
        LinearLayout aba = (LinearLayout) inflAba.inflate(R.layout.fragmento_aba_retr,null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(aba); //Adiciona aba ao contêiner

        //Atribui texto/título ao Layout e texto HTML usando método fromHtml()
        TextView tituAba = aba.findViewById(R.id.titu_aba);
        tituAba.setText("Tratamento");

        //Referenciado a aba (LinearLayout)
        LinearLayout abrArqM = aba.findViewById(R.id.frame_aba);
        //Criação de um Botão
        Button link = new Button(this);
        //Atribuição de texto ao Botão
        link.setText("  Acesse o Link");
        link.setTextColor(getResources().getColor(R.color.white));
        //Atribuição da borda customizada xml::drawable::gnt_shape_rosa
        link.setBackgroundResource(R.drawable.gnt_shape_rosa);
        //adição de imagem ao lado esquerdo do texto
        link.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vector_link, 0, 0, 0);
        //Margem interna
        link.setPadding(30,30,30,30);
        //Altura e largura ao conteúdo. Margem externa
        link.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) link.getLayoutParams();
        layoutParams.setMargins(5,0,5,25);
        abrArqM.addView(link); //Adiciona botão ao frameLayout presente na aba
        // Same button setup as in addTestesDiagnosticosTab, but it opens the control manual
        // instead.
        link.setOnClickListener(this::openControlManual);

        //Atribui texto ao texto
        TextView textoAba = aba.findViewById(R.id.texto_html);
        textoAba.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.TUB_6),
                        Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.TUB_6)));

        //Atribui um listener na aba
        ToggleButton toggleAba = aba.findViewById(R.id.botao_aba);
        LinearLayout frameAba = aba.findViewById(R.id.frame_aba);
        frameAba.setVisibility(View.GONE); //Inicia oculto
        toggleAba.setOnCheckedChangeListener((buttonView, isChecked) ->
                setTratamentoVisible(frameAba,buttonView,isChecked));

        //Atribui um listener no layout da aba para desabilitar o ToggleButton
        frameAba.setOnClickListener(view -> uncheckTratamento(toggleAba, view));
    }
    /**
     * Button handler for the Tratamento tab, the same as openLaboratoryManual with a different
     * URL.
     */
    private void openControlManual(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.gov.br/saude/pt-br/centrais-de-conteudo/publicacoes/publicacoes-svs/tuberculose/manual-de-recomendacoes-e-controle-da-ttuberculose-no-brasil-2a-ed.pdf/view")));
    }
/*----------------------------------------------------------------------------------------------------------------------------------------------------*/
//    Função para inserir NativeAd
    public void addNativeAd(){
        //Recupera o serviço de inflador de layout
        LayoutInflater inflNa = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflNa);
        //Infla o layout do native ad
        LinearLayout frameNa = (LinearLayout) inflNa.inflate(R.layout.native_ad_m, null);
        tabContainer = findViewById(R.id.criar_aba);
        // Added before the load starts, so the layout's space is in place whether the ad loads or
        // not.
        tabContainer.addView(frameNa); //Adiciona aba ao contêiner

        // Inicialize o MobileAds SDK
        MobileAds.initialize(this);

        // Crie uma instância do AdLoader.Builder passando o ID do bloco de anúncios.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

        // Registre um callback para quando um anúncio nativo é carregado.
        AdLoader adLoader = builder.forNativeAd(nativeAd ->
                showNativeAd(frameNa, nativeAd)).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Oculta o template quando o anúncio não carrega.
                TemplateView template = frameNa.findViewById(R.id.my_template);
                // Only the template is hidden. The inflated frameNa stays in the container.
                template.setVisibility(View.GONE);
            }
        }).build();

        // Crie uma solicitação de anúncio e carregue o anúncio nativo.
        AdRequest adRequest = new AdRequest.Builder().build();
        // An ad is requested each time onCreate runs, including when the activity is recreated.
        adLoader.loadAd(adRequest);
    }
    /**
     * Styles are set on the template before the ad is attached.
     */
    private static void showNativeAd(LinearLayout frameNa, NativeAd nativeAd) {
        NativeTemplateStyle styles = new
                NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = frameNa.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

}
