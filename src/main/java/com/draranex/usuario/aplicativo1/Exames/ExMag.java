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
 * One exam page: fills the header texts, adds two collapsible HTML tabs and a native ad slot to
 * the container criar_aba, then wires the back and orientation buttons.
 */
public class ExMag extends AppCompatActivity {

    /**
     * Reassigned by each add*Tab call. loadNativeAd uses its own local lookup instead of this
     * field.
     */
    private LinearLayout criar_aba;
    /**
     * Runs only on a successful load. It binds into the template of the slot captured by that
     * loader, not into any other template in the activity.
     */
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
     * GONE collapses the frame completely, so the tabs below move up. INVISIBLE would keep the
     * space.
     */
    private static void toggleResultFrame(LinearLayout frameAba1, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            frameAba1.setVisibility(View.VISIBLE); // Define a visibilidade do frame para VISÍVEL quando a aba é expandida
        } else {
            frameAba1.setVisibility(View.GONE); // Define a visibilidade do frame para GONE (oculto) quando a aba é recolhida
        }
    }

    /**
     * Unchecking triggers the toggle listener only on a real state change, which hides the frame.
     * If the toggle is already unchecked, this does nothing.
     */
    private static void uncheckResultButton(ToggleButton botao_aba1, View v) {
        botao_aba1.setChecked(false);
    }

    private static void toggleInterpretationFrame(LinearLayout frameAba2, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            frameAba2.setVisibility(View.VISIBLE); // Define a visibilidade do frame para VISÍVEL quando a aba é expandida
        } else {
            frameAba2.setVisibility(View.GONE); // Define a visibilidade do frame para GONE (oculto) quando a aba é recolhida
        }
    }

    private static void uncheckInterpretationButton(ToggleButton botao_aba2, View v) {
        botao_aba2.setChecked(false);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Unchecked sets portrait, not sensor. Once toggled, the screen no longer follows device
     * rotation here.
     */
    private void toggleLandscape(CompoundButton buttonView, boolean isChecked) {
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    //carregar um anúncio nativo
    public void loadNativeAd () {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Throws NullPointerException at this point if no inflater is returned.
        Objects.requireNonNull(inflater);
        // A null parent means the layout_* attributes of the slot root are dropped, and addView
        // supplies default params.
        LinearLayout slot = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        LinearLayout criar_aba = findViewById(R.id.criar_aba);
        // Appended after existing children. onCreate calls this after the tabs, so the ad ends up
        // last.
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
                        // Hides just the template. The slot itself remains in the container.
                        template.setVisibility(View.GONE);
                    }
                })
                .build();
        AdRequest request = new AdRequest.Builder().build();
        adLoader.loadAd(request);
    }

    public void addResultTab() {
        // Carrega a aba1 a partir do arquivo fragmento_aba_retr
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // The same layout serves both tabs, and their child ids repeat. Every lookup is scoped to
        // aba1 so it reaches this tab's views.
        LinearLayout aba1 = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        // Encontra o LinearLayout "criar_aba" que serve como contêiner para as abas
        criar_aba = findViewById(R.id.criar_aba);

        criar_aba.addView(aba1); // Adiciona aba1 ao contêiner "criar_aba"

        // Referência à TextView "titu_aba" dentro da aba1
        TextView tituloaba1 = aba1.findViewById(R.id.titu_aba);
        tituloaba1.setText("Resultados"); // Define o texto de tituloaba1

        // Referência à TextView "texto_html" dentro da aba1
        TextView textoaba1 = aba1.findViewById(R.id.texto_html);

        // API 24 (N) and up use the flags overload with compact mode, where blocks are separated
        // by one line break. Below that, the one-argument form is used.
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.N) {
            textoaba1.setText(Html.fromHtml(getString(R.string.MG_1),Html.FROM_HTML_MODE_COMPACT));
        }else {
            textoaba1.setText(Html.fromHtml(getString(R.string.MG_1)));
        }

        // Referência ao ToggleButton "botao_aba" dentro da aba1
        ToggleButton botao_aba1 = aba1.findViewById(R.id.botao_aba);

        // Referência ao LinearLayout "frame_aba" dentro da aba1
        LinearLayout frameAba1 = aba1.findViewById(R.id.frame_aba);
        // Starts collapsed until the toggle is checked.
        frameAba1.setVisibility(View.GONE); // Define a visibilidade como "GONE" (ocultando)

        // Adiciona um listener de mudança de estado ao ToggleButton (botao_aba)
        botao_aba1.setOnCheckedChangeListener((buttonView, isChecked) -> toggleResultFrame(frameAba1, buttonView, isChecked));

        // A tap on the open content unchecks the toggle, and the toggle's listener then hides the
        // frame.
        frameAba1.setOnClickListener(v -> uncheckResultButton(botao_aba1, v));

    }

    // Método para adicionar a segunda aba - Interpretação
    public void addInterpretationTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout aba2 = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        // addView appends, so this tab follows the result tab only because onCreate calls
        // addResultTab first.
        criar_aba = findViewById(R.id.criar_aba);
        criar_aba.addView(aba2);
        TextView tituloaba2 = aba2.findViewById(R.id.titu_aba);
        tituloaba2.setText("Interpretação");

        TextView textoaba2 = aba2.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.N) {
            textoaba2.setText(Html.fromHtml(getString(R.string.MG_2),Html.FROM_HTML_MODE_COMPACT));
        }else {
            textoaba2.setText(Html.fromHtml(getString(R.string.MG_2)));
        }
        ToggleButton botao_aba2 = aba2.findViewById(R.id.botao_aba);

        LinearLayout frameAba2 = aba2.findViewById(R.id.frame_aba);
        frameAba2.setVisibility(View.GONE);

        botao_aba2.setOnCheckedChangeListener((buttonView, isChecked) -> toggleInterpretationFrame(frameAba2, buttonView, isChecked));
        frameAba2.setOnClickListener(v -> uncheckInterpretationButton(botao_aba2, v)); // Fim do addInterpretationTab - Tab - Interpretação');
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

        // Referência à TextView "titulo" e define o texto específico para "Magnésio (Mg++)"
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Magnésio (Mg++)");

        // Referência à TextView "autor" e define o nome do autor
        TextView autor = findViewById(R.id.autor);
        autor.setText("Enf.Joana Prado");

        // Referência à TextView "data" e define a data de publicação
        TextView data = findViewById(R.id.data);
        data.setText("Jan. 05, 2022");

        // Referência à TextView "citacao" e define a citação ou descrição referente à "Magnésio (Mg++)"
        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("O magnésio é, após o potássio, o segundo cátion mais abundante no fluido intracelular dos organismos vivos. Está envolvido na regulação da função mitocondrial, processos inflamatórios e defesa imune, alergia, crescimento e estresse, controle da atividade neuronal, excitabilidade cardíaca, transmissão neuromuscular, tônus vasomotor e pressão arterial.");

        // The order here is the on-screen order: results, interpretation, ad slot.
        addResultTab();
        // Chama o método "addInterpretationTab" para adicionar a segunda aba com conteúdo específico referente à "Magnésio (Mg++)"
        addInterpretationTab();

        // Carrega um NativeAd
        loadNativeAd();

        // Referência à TextView "bibliografia" e define o texto da bibliografia
        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n" +
                "PAGANA, K. D.; PAGANA, T. J. Guia de Exames Laboratoriais & de imagem para a enfermagem. 11ºed. Rio de Janeiro: Elsevier, 2015.\n" +
                "\n" +
                "FISHBACH, F.; DUNNING, M. B. Exames Laboratoriais e Diagnósticos em Enfermagem. 9ºed. Rio de Janeiro: Guanabara Koogan, 2016.\n");

        // Referência ao botão "voltar" e define um listener de clique para lidar com o clique do botão
        ImageButton botaoVoltar = findViewById(R.id.voltar);
        botaoVoltar.setOnClickListener(this::onBackClicked);

        // darkMode is false when never stored. It only chooses the flip icon and is read once per
        // onCreate.
        final SharedPreferences preferences = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean modeDarkOn = preferences.getBoolean("darkMode", false);

        // Código para alternar entre as orientações paisagem e retrato, se necessário
        ToggleButton flip = findViewById(R.id.flip);
        if (modeDarkOn){
            flip.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            flip.setBackgroundResource(R.drawable.vetor_flip);
        }
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> toggleLandscape(buttonView, isChecked));
    }// Fim do OnCreate - Função dados exames ------------------------------------------------------------------------');
}
