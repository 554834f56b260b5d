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
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import java.util.Objects;

public class med_Anti_Imida extends AppCompatActivity {
    private LinearLayout containerAba ;
    String tituloAba = "Metronidazol";

    /**
     * The literal Portuguese texts passed to setText would otherwise raise a lint warning.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to precede the findViewById calls below, which otherwise return null.
        setContentView(R.layout.tela_conteudo_html);

        TextView tituPagina =  findViewById(R.id.titulo);
        tituPagina.setText("Imidazólicos");
        TextView tituFonte =  findViewById(R.id.autor);
        tituFonte.setText("Fonte: Ministério da Saúde");
        TextView data =  findViewById(R.id.data);
        data.setText("Set. 06, 2020");

        //Citação inicial da página
        TextView descrInicial = findViewById(R.id.citacao);
        descrInicial.setText("Esta classe, além de possuir agente antibacteriano e antiprotozoário, também dispõe de derivações fungicídas, todas terminam em ''azol''. (ex. miconazol, cetoconazol...)");

        //Cria o fragmento da página, o que contem as abas.
        addTextTab();
        // The container shows blocks in the order they are added, so the text tab comes first and
        // the ad last.
        addAdTab();

        // Menção Bibliográfica
        TextView Bibliografia = findViewById(R.id.bibliografia);
        Bibliografia.setText("Bibliografia:\n\n" +

                "FARINA, S. S.; FIOL, F. S. D. Anti-infectantes: Imidazólicos. In: MINISTÉRIO DA SAÚDE. " +
                "Formulário terapêutico nacional 2010: Rename 2010. 2. ed. Brasília-DF: Ministério da Saúde. " +
                "2010. p. 126-127.\n\n");


        //Codigo para o botão de voltar
        ImageButton btnBack = findViewById(R.id.voltar);
        btnBack.setOnClickListener(this::clickBack);

        //Codigo para virar a tela
        ToggleButton btnFlip = findViewById(R.id.flip);
        btnFlip.setOnCheckedChangeListener((buttonView, isChecked) -> {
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
        // A null root means the layout_ attributes of the XML root are ignored and the container's
        // default params apply when it is added. The cast fails if the root is not a LinearLayout.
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
        // fromHtml with flags is available only from API 24; below that, the single-argument
        // overload is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoAba.setText(Html.fromHtml(getString(R.string.ATI_1), Html.FROM_HTML_MODE_COMPACT));
        }else{
            textoAba.setText(Html.fromHtml(getString(R.string.ATI_1)));
        }
        //Configura o botão para executar uma função
        ToggleButton botaoAba = CaixaAba.findViewById(R.id.botao_aba);
        // Looked up on CaixaAba rather than the activity, so the ids resolve inside this tab's own
        // inflated copy.
        final LinearLayout frameAba = CaixaAba.findViewById(R.id.frame_aba);
        //Deixa o container da aba invisivel
        frameAba.setVisibility(View.GONE);

        //Quando o botão for clicado, deixa o container da aba vísivel (expande) e vice-versa
        botaoAba.setOnCheckedChangeListener((buttonView, isChecked) -> {
            frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        //Para fechar a aba se a frame container for clicado
        frameAba.setOnClickListener(v -> {
            // setChecked(false) triggers the toggle's listener, which sets the frame to GONE. On a
            // toggle that is already unchecked, no listener runs.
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
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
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
                        // A failed load hides just the template; the ad layout wrapping it remains
                        // in the container.
                        template.setVisibility(View.GONE);
                    }
                })
                .build();
        // The request completes asynchronously, so the callbacks above run after onCreate has
        // finished and use the captured CaixaAba.
        adLoader.loadAd(new AdRequest.Builder().build());

    }


    //Função para o botão de Voltar
    private void clickBack(View view) {
        onBackPressed();
    }

    //Função para sobrescrever botão de voltar do celular
    @Override
    public void onBackPressed() {
        // Back always starts lista_Anti rather than returning to the previous screen. The default
        // handling is not invoked.
        Intent intent = new Intent(this,  lista_Anti.class);
        // overridePendingTransition affects the transition just requested, so it has to come after
        // startActivity.
        startActivity(intent);
        //Determina a animação de transição entre telas
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }
}
