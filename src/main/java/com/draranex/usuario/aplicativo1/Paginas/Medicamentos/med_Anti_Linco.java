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

/**
 * One drug-class page with header texts, two collapsible text tabs, a native ad block, a
 * bibliography, and back and rotation buttons.
 */
public class med_Anti_Linco extends AppCompatActivity {
    private LinearLayout containerAba ;
    /**
     * Title of the first tab; tituloAba_2 titles the second. Each is paired with its own string
     * resource in the matching method.
     */
    String tituloAba_1 = "Descrição Geral";
    String tituloAba_2 = "Clindamicina";

    /**
     * Header and bibliography texts are hard-coded literals, so the lint warning about literal
     * setText is silenced.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, or they return null.
        setContentView(R.layout.tela_conteudo_html);

        TextView tituPagina =  findViewById(R.id.titulo);
        tituPagina.setText("Lincosamidas");
        TextView tituFonte =  findViewById(R.id.autor);
        tituFonte.setText("Fonte: Ministério da Saúde");
        TextView data =  findViewById(R.id.data);
        data.setText("Set. 06, 2020");

        //Citação inicial da página
        TextView descrInicial = findViewById(R.id.citacao);
        descrInicial.setText("Possui um mecanismo de ação próximo aos macrolídeos, podendo haver inclusive resistência cruzada entre as classes.");

        //Cria o fragmento da página, o que contem as abas.
        addGeneralTab();
        addClindamicinaTab();
        // Call order sets the on-screen order: general tab, then Clindamicina, then the ad block.
        addAdTab();

        // Menção Bibliográfica
        TextView Bibliografia = findViewById(R.id.bibliografia);
        Bibliografia.setText("Bibliografia:\n\n" +

                "TOLEDO, M.I; FARINA, S. S. Anti-infectantes: Lincosamidas. In: MINISTÉRIO DA SAÚDE. Formulário terapêutico nacional 2010: " +
                "Rename 2010. 2. ed. Brasília-DF: Ministério da Saúde. 2010. p. 124.\n\n");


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

    //Função para criar a aba com texto em geral
    public void addGeneralTab() {
        //Puxa as variaveis do xml das abas retrateis
        LayoutInflater inflaterAba = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root drops the layout_ attributes of the XML root, and the
        // container's defaults apply on addView. The cast throws if the root is not a
        // LinearLayout.
        View CaixaAba = (LinearLayout) Objects.requireNonNull(inflaterAba).inflate(R.layout.fragmento_aba_retr, null);

        //Puxa o container da página principal
        containerAba = findViewById(R.id.criar_aba);
        //Coloca a variavel com as instâncias puxadas anteriormente dentro do container da página principal
        containerAba.addView(CaixaAba);
        //Configura o titulo da aba para a variável tituloAba_1
        TextView TituloAba = CaixaAba.findViewById(R.id.titu_aba);
        TituloAba.setText(tituloAba_1);
        //Configura o texto que aparece na aba e transforma os comandos em html do strings.xml para que funcionem
        TextView textoAba = CaixaAba.findViewById(R.id.texto_html);
        // The flags overload of fromHtml exists only from API 24; older devices take the
        // single-argument branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoAba.setText(Html.fromHtml(getString(R.string.ATL_1), Html.FROM_HTML_MODE_COMPACT));
        }else{
            textoAba.setText(Html.fromHtml(getString(R.string.ATL_1)));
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
            // Unchecking runs the toggle's listener, which collapses the frame. Each tab's toggle
            // and frame act independently of the other tab's.
            botaoAba.setChecked(false);
        });

    }

    public void addClindamicinaTab(){
        //Puxa as variaveis do xml das abas retrateis
        LayoutInflater inflaterAba = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A second copy of the same layout goes into the container, so ids like frame_aba and
        // botao_aba now appear twice. Every lookup below therefore goes through this CaixaAba and
        // never through the activity.
        View CaixaAba = (LinearLayout) Objects.requireNonNull(inflaterAba).inflate(R.layout.fragmento_aba_retr, null);

        //Puxa o container da página principal
        containerAba = findViewById(R.id.criar_aba);
        //Coloca a variavel com as instâncias puxadas anteriormente dentro do container da página principal
        containerAba.addView(CaixaAba);
        //Configura o titulo da aba para a variável tituloAba_2
        TextView TituloAba = CaixaAba.findViewById(R.id.titu_aba);
        TituloAba.setText(tituloAba_2);
        //Configura o texto que aparece na aba e transforma os comandos em html do strings.xml para que funcionem
        TextView textoAba = CaixaAba.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoAba.setText(Html.fromHtml(getString(R.string.ATL_2), Html.FROM_HTML_MODE_COMPACT));
        }else{
            textoAba.setText(Html.fromHtml(getString(R.string.ATL_2)));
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
                        // After a failure only the template is hidden; the inflated ad layout
                        // stays in the container below the two tabs.
                        template.setVisibility(View.GONE);
                    }
                })
                .build();
        // The load is asynchronous: both callbacks fire after onCreate returns, reaching the
        // template through the captured CaixaAba.
        adLoader.loadAd(new AdRequest.Builder().build());

    }


    //Função para o botão de Voltar
    private void clickBack(View view) {
        // Routed through onBackPressed so the on-screen and device back buttons behave the same
        // way.
        onBackPressed();
    }

    //Função para sobrescrever botão de voltar do celular
    @Override
    public void onBackPressed() {
        // Back always opens lista_Anti instead of returning to the launching screen, and the
        // default handling is not called.
        Intent intent = new Intent(this,  lista_Anti.class);
        // The animation only applies to the transition just started, so it must follow
        // startActivity.
        startActivity(intent);
        //Determina a animação de transição entre telas
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }
}
