package com.draranex.usuario.aplicativo1.Exames;

import android.content.Context;
import android.content.Intent;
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

import com.draranex.usuario.aplicativo1.Lista.Lista_Exame;
import com.draranex.usuario.aplicativo1.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

/**
 * One exam page. Unlike the pages that build tabs in helper methods, both tabs are built inline
 * and fully configured before being added to criar_aba. The ad slot is added last.
 */
public class ExPCR extends AppCompatActivity {

    /**
     * These fields are read by the anonymous listeners at event time, not captured when the
     * listeners are created. Reassigning them later would redirect the existing listeners to other
     * views.
     */
    private LinearLayout frameAba1;
    private LinearLayout frameAba2;
    private ToggleButton botao_aba1;
    private ToggleButton botao_aba2;

    private static void bindNativeAd(LinearLayout slot, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle
                .Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                .build();
        TemplateView template = slot.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Routes the on-screen back button through the same path as the system back key.
     */
    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Each branch pins one orientation. After the first toggle, device rotation is no longer
     * followed.
     */
    private void toggleLandscape(CompoundButton buttonView, boolean isChecked) {
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    //carregar um anúncio nativo
    public void loadNativeAd () {

        // Fails fast with NullPointerException if the service returns nothing.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // With a null parent, the slot's layout_* attributes are ignored. addView then applies
        // default params.
        LinearLayout slot = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        LinearLayout criar_aba = findViewById(R.id.criar_aba);
        // Appended at the end of criar_aba. onCreate calls this after both tabs are added, so the
        // ad shows below them.
        criar_aba.addView(slot);

        // Inicializa o SDK dos anúncios
        com.google.android.gms.ads.MobileAds.initialize(this);

        // Carrega um NativeAd
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> bindNativeAd(slot, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Oculta o NativeAd se ocorrer uma falha
                        TemplateView template = slot.findViewById(R.id.my_template);
                        // Only the template is hidden. The slot stays in the container.
                        template.setVisibility(View.GONE);
                    }
                })
                .build();
        // A default request with no extra targeting.
        AdRequest request = new AdRequest.Builder().build();
        adLoader.loadAd(request);
    }

    // Método para lidar com o clique do botão para voltar à lista de exames
    @Override
    public void onBackPressed() {
        // Cria uma Intent para iniciar a atividade Lista_Exame
        Intent intent = new Intent(this, Lista_Exame.class);
        startActivity(intent); // Inicia a atividade Lista_Exame
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    // Método para inicializar a atividade com a interface do usuário
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Define o layout de conteúdo para a atividade
        setContentView(R.layout.tela_conteudo_html);

        // Referência à TextView "titulo" e define o texto específico para "Proteína C-Reativa (PCR)"
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Proteína C-Reativa (PCR)");

        // Referência à TextView "autor" e define o nome do autor
        TextView autor = findViewById(R.id.autor);
        autor.setText("Autor: Joana Prado");

        // Referência à TextView "data" e define a data de publicação
        TextView data = findViewById(R.id.data);
        data.setText("Mai. 02, 2021");

        // Referência à TextView "citacao" e define a citação ou descrição referente à "Proteína C-Reativa (PCR)"
        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("A proteína C-reativa, também conhecida por PCR, é uma proteína produzida pelo fígado que, geralmente, está aumentada quando existe algum tipo de processo inflamatório ou infeccioso acontecendo no corpo. A PCR é amplamente utilizada para avaliar o risco de desenvolvimento de doenças cardiovasculares, já que, quanto mais alta, maior o risco deste tipo de doenças.");

        // Carrega a aba1 a partir do arquivo fragmento_aba_retr
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Throws NullPointerException here if no inflater is available. The same inflater is
        // reused for both tabs.
        Objects.requireNonNull(inflater);
        // Both tabs inflate the same layout, so titu_aba, texto_html, botao_aba and frame_aba
        // repeat. Each lookup must go through its own aba.
        LinearLayout aba1 = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

            // Referência à TextView "titu_aba" dentro da aba1
            TextView tituloaba1 = aba1.findViewById(R.id.titu_aba);
            tituloaba1.setText("Resultados"); // Define o texto de tituloaba1

            // Referência à TextView "texto_html" dentro da aba1
            TextView textoaba1 = aba1.findViewById(R.id.texto_html);

            // The flags overload needs API 24 (N). Compact mode puts a single line break between
            // blocks. Older devices fall back to the one-argument form.
            if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.N) {
                textoaba1.setText(Html.fromHtml(getString(R.string.PC_1),Html.FROM_HTML_MODE_COMPACT));
            }else {
                textoaba1.setText(Html.fromHtml(getString(R.string.PC_1)));
            }

            // Referência ao ToggleButton "botao_aba" dentro da aba1
            botao_aba1 = aba1.findViewById(R.id.botao_aba);

            // Referência ao LinearLayout "frame_aba" dentro da aba1
            frameAba1 = aba1.findViewById(R.id.frame_aba);
            // Hidden at start, so the tab opens only when botao_aba1 becomes checked.
            frameAba1.setVisibility(View.GONE); // Define a visibilidade como "GONE" (ocultando)

            // Adiciona um listener de mudança de estado ao ToggleButton (botao_aba)
            botao_aba1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Verifica se a aba está sendo expandida
                    if (isChecked) {
                        frameAba1.setVisibility(View.VISIBLE); // Define a visibilidade do frame para VISÍVEL quando a aba é expandida
                    } else {
                        frameAba1.setVisibility(View.GONE); // Define a visibilidade do frame para GONE (oculto) quando a aba é recolhida
                    }
                }
            });

            frameAba1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This fires the checked-change listener above, which hides the frame. If the
                    // toggle is already unchecked, nothing changes.
                    botao_aba1.setChecked(false); // Ao clicar no frame_aba, desmarca o botão_aba

                }// Fim do onClick - Desabilita o ToggleButton quando a aba é fechada clicando no frame ------------------------------------------------------------------------');
            });


        // Carrega a aba2 a partir do arquivo fragmento_aba_retr
        LinearLayout aba2 = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
            // Repete o mesmo código acima para configurar a aba2

            // Referência à TextView "titu_aba" dentro da aba2
            TextView tituloaba2 = aba2.findViewById(R.id.titu_aba);
            tituloaba2.setText("Interpretação"); // Define o texto de tituloaba2

            // Referência à TextView "texto_html" dentro da aba2
            TextView textoaba2 = aba2.findViewById(R.id.texto_html);

            if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.N) {
                textoaba2.setText(Html.fromHtml(getString(R.string.PC_2),Html.FROM_HTML_MODE_COMPACT));
            }else {
                textoaba2.setText(Html.fromHtml(getString(R.string.PC_2)));
            }
            // Referência ao ToggleButton "botao_aba" dentro da aba2
            botao_aba2 = aba2.findViewById(R.id.botao_aba);

            // Referência ao LinearLayout "frame_aba" dentro da aba2
            frameAba2 = aba2.findViewById(R.id.frame_aba);
            // Collapsed at start, like the first tab.
            frameAba2.setVisibility(View.GONE); // Define a visibilidade como "GONE" (ocultando)

            // Adiciona um listener de mudança de estado ao ToggleButton (botao_aba)
            botao_aba2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Verifica se a aba está sendo expandida
                    if (isChecked) {
                        frameAba2.setVisibility(View.VISIBLE); // Define a visibilidade do frame para VISÍVEL quando a aba é expandida
                    } else {
                        frameAba2.setVisibility(View.GONE); // Define a visibilidade do frame para GONE (oculto) quando a aba é recolhida
                    }
                }
            });

            frameAba2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collapses through the toggle's listener, so the toggle and the frame stay in
                    // step.
                    botao_aba2.setChecked(false); // Ao clicar no frame_aba, desmarca o botão_aba

                }// Fim do onClick - Desabilita o ToggleButton quando a aba é fechada clicando no frame ------------------------------------------------------------------------');
            });

        // The tabs are attached only after both are fully configured, and no lookup before this
        // point depends on them being in the activity.
        LinearLayout criar_aba = findViewById(R.id.criar_aba); // Encontra o LinearLayout "criar_aba" que servirá como contêiner das abas

        // addView appends, so these two lines set the order: results, then interpretation.
        criar_aba.addView(aba1); // Adiciona a aba1 ao contêiner "criar_aba"
        criar_aba.addView(aba2); // Adiciona a aba2 ao contêiner "criar_aba"

        // Definir conteúdo em um campo TextView existente na atividade
        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n" +
                "PAGANA, K. D.; PAGANA, T. J. Guia de Exames Laboratoriais & de imagem para a enfermagem. 11ºed. Rio de Janeiro: Elsevier, 2015.\n" +
                "\n" +
                "FISHBACH, F.; DUNNING, M. B. Exames Laboratoriais e Diagnósticos em Enfermagem. 9ºed. Rio de Janeiro: Guanabara Koogan, 2016.\n");

        // Referência ao botão "voltar" e define um listener de clique para lidar com o clique do botão
        ImageButton botaoVoltar = findViewById(R.id.voltar);
        botaoVoltar.setOnClickListener(this::onBackClicked);

        // If darkMode was never saved, it defaults to false and the light flip icon is used. It
        // only selects the icon and is read once per onCreate.
        final SharedPreferences preferences = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean modeDarkOn = preferences.getBoolean("darkMode", false);

        // Código para alternar entre as orientações paisagem e retrato, se necessário
        ToggleButton flip = findViewById(R.id.flip);
        if (modeDarkOn){
            flip.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            flip.setBackgroundResource(R.drawable.vetor_flip);
        }
        // Checked means landscape and unchecked means portrait. The toggle's state is not read at
        // startup, so the requested orientation changes only when the user flips it.
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> toggleLandscape(buttonView, isChecked));

        // Carrega um NativeAd
        loadNativeAd();
    }// Fim do OnCreate - Função  exames ------------------------------------------------------------------------');
}
