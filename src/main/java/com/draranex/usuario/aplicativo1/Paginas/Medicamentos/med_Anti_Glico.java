package com.draranex.usuario.aplicativo1.Paginas.Medicamentos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import java.util.Objects;

/**
 * One drug-class page with header texts, a collapsible text tab, a native ad block, a
 * bibliography, and back and rotation buttons.
 */
public class med_Anti_Glico extends AppCompatActivity {
    private LinearLayout containerAba ;
    String tituloAba = "Vancomicina";

    /**
     * The header and bibliography texts are literals, so the lint warning for literal setText is
     * silenced.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, or those lookups return null.
        setContentView(R.layout.tela_conteudo_html);

        TextView tituPagina =  findViewById(R.id.titulo);
        tituPagina.setText("Glicopeptídeos");
        TextView tituFonte =  findViewById(R.id.autor);
        tituFonte.setText("Fonte: Ministério da Saúde");
        TextView data =  findViewById(R.id.data);
        data.setText("Set. 06, 2020");

        //Citação inicial da página
        TextView descrInicial = findViewById(R.id.citacao);
        descrInicial.setText("Os glicopeptídeos e lipoglicopeptídeos são antibióticos usados para o tratamento de infecções complicadas e/ou sérias causadas por bactérias Gram-positivas.");

        //Cria o fragmento da página, o que contem as abas.
        addTextTab();
        // Blocks stack in call order, so the ad sits below the text tab.
        addAdTab();

        // Menção Bibliográfica
        TextView Bibliografia = findViewById(R.id.bibliografia);
        Bibliografia.setText("Bibliografia:\n\n" +

                "TOLEDO, M. I.; BARBERATO FILHO, S. Anti-infectantes: Glicopeptídeos. In: MINISTÉRIO DA SAÚDE. " +
                "Formulário terapêutico nacional 2010: Rename 2010. 2. ed. Brasília-DF: Ministério da Saúde. " +
                "2010. p. 123.\n\n");


        //Codigo para o botão de voltar
        ImageButton btnBack = findViewById(R.id.voltar);
        btnBack.setOnClickListener(this::clickBack);

        //Codigo para virar a tela
        ToggleButton btnFlip = findViewById(R.id.flip);
        btnFlip.setOnCheckedChangeListener(( buttonView,  isChecked) -> {
            if (isChecked) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
    }

    //Função para criar a aba com texto
    public void addTextTab() {
        //Puxa as variaveis do xml das abas retrateis /fragmento_aba_retr/, faz a instância deste nesta classe
        LayoutInflater inflaterAba = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root, the XML root's layout_ attributes are dropped and the container's
        // defaults apply on addView. The cast throws if that root is not a LinearLayout.
        View CaixaAba = (LinearLayout) Objects.requireNonNull(inflaterAba).inflate(R.layout.fragmento_aba_retr, null);

        //Puxa o container da página principal
        containerAba = findViewById(R.id.criar_aba);
        //Coloca a variavel com as instâncias puxadas anteriormente dentro do container da página principal
        containerAba.addView(CaixaAba);
        //Configura o titulo da aba para a variável tituloAba
        TextView TituloAba = CaixaAba.findViewById(R.id.titu_aba);
        TituloAba.setText(tituloAba);
        //Configura o texto que aparece na aba e transforma os comandos em html do strings.xml para que funcionem
        TextView textoAba = CaixaAba.findViewById(R.id.texto_html);
        // The two-argument fromHtml exists only from API 24, so older devices use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoAba.setText(Html.fromHtml(getString(R.string.ATG_1), Html.FROM_HTML_MODE_COMPACT));
        }else{
            textoAba.setText(Html.fromHtml(getString(R.string.ATG_1)));
        }
        //Configura o botão para executar uma função
        ToggleButton botaoAba = CaixaAba.findViewById(R.id.botao_aba);
        final LinearLayout frameAba = CaixaAba.findViewById(R.id.frame_aba);
        //Deixa o container da aba invisivel
        frameAba.setVisibility(View.GONE);

        //Quando o botão for clicado, deixa o container da aba vísivel (expande) e vice-versa
        botaoAba.setOnCheckedChangeListener((buttonView, isChecked) -> {
            frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        //Para fechar a aba se a frame container for clicado
        frameAba.setOnClickListener(v -> {
            // Unchecking fires the toggle's listener, which hides the frame. If the toggle is
            // already unchecked, nothing fires.
            botaoAba.setChecked(false);
        });

    }

    public void addAdTab(){
        //Puxa o layout da propaganda nativa /native_ad_m/, faz a instância deste nesta classe
        LayoutInflater inflaterAba = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final LinearLayout CaixaAba = (LinearLayout) Objects.requireNonNull(inflaterAba).inflate(R.layout.native_ad_m, null);

        //Puxa o container da página principal
        containerAba = findViewById(R.id.criar_aba);
        //Coloca a variável com as instâncias puxadas anteriormente dentro do container da página principal
        containerAba.addView(CaixaAba);

        //Puxa a classe para a criação da propaganda nativa
        MobileAds.initialize(this);
        com.google.android.gms.ads.AdLoader adLoader = new com.google.android.gms.ads.AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> {
                    // Show the ad.
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
                    TemplateView template = CaixaAba.findViewById(R.id.my_template);
                    template.setStyles(styles);
                    template.setNativeAd(nativeAd);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        TemplateView template = CaixaAba.findViewById(R.id.my_template);
                        // Only the template is hidden; the inflated ad layout itself stays in the
                        // container.
                        template.setVisibility(View.GONE);
                    }
                })
                .build();
        // Loading is asynchronous, so both callbacks run after onCreate returns and reach the ad
        // layout through the captured CaixaAba.
        adLoader.loadAd(new AdRequest.Builder().build());

    }


    //Função para o botão de Voltar
    private void clickBack(View view) {
        // Routed through onBackPressed so the on-screen and device back buttons act alike.
        onBackPressed();
    }

    //Função para sobrescrever botão de voltar do celular
    @Override
    public void onBackPressed() {
        // Back always opens lista_Anti instead of returning to whatever screen launched this one.
        // The default back handling is not called here.
        Intent intent = new Intent(this,  lista_Anti.class);
        // The animation applies to the transition just started, so this call must follow
        // startActivity.
        startActivity(intent);
        //Determina a animação de transição entre telas
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }
}
