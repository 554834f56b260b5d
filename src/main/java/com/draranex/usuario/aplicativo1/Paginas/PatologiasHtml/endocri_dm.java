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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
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
 * Screen for one topic. Each add*Section method appends a collapsible section to the criar_aba
 * container, so sections appear in the order onCreate calls them.
 */
public class endocri_dm extends AppCompatActivity {

    private LinearLayout tabContainer;

    public void addEtiologiaSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The root of fragmento_aba_retr must be a LinearLayout or the cast throws. With a null
        // root the root's XML layout attributes are ignored, and addView gives it the container's
        // default parameters.
        LinearLayout tabView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        // Each section looks the container up again and adds itself at the end, so the field
        // always refers to the same criar_aba view.
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabView);

        TextView titulo = tabView.findViewById(R.id.titu_aba);
        titulo.setText("Etiologia");

        // FROM_HTML_MODE_COMPACT exists only from API 24 (N). Older devices fall back to the
        // one-argument fromHtml. Each section takes its body from its own DME_n string.
        TextView textoHtml = tabView.findViewById(R.id.texto_html);
        // Atribuição do texto ao TextView
        textoHtml.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.DME_1), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.DME_1)));
        ToggleButton tabToggleButton = tabView.findViewById(R.id.botao_aba);
        LinearLayout frame = tabView.findViewById(R.id.frame_aba);

        // Definir o estado inicial do frame como oculto
        frame.setVisibility(View.GONE);

        // A click on the open frame only unchecks the toggle. The toggle's listener then hides the
        // frame, so visibility and checked state never drift apart.
        tabToggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> toggleEtiologiaFrame(frame, buttonView, isChecked));
        frame.setOnClickListener(v -> resetEtiologiaToggle(tabToggleButton, v));
    }

    /**
     * Visibility mirrors the checked state. GONE also frees the frame's space, so a closed section
     * shrinks to its header.
     */
    private static void toggleEtiologiaFrame(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Se o botão estiver marcado, exibir o frame
            frame.setVisibility(View.VISIBLE);
        } else {
            // Se o botão estiver desmarcado, esconder o frame
            frame.setVisibility(View.GONE);
        }
    }

    /**
     * setChecked(false) notifies the listener only when the state actually changes, so clicks on a
     * frame that is already closed do nothing.
     */
    private static void resetEtiologiaToggle(ToggleButton tabToggleButton, View v) {
        tabToggleButton.setChecked(false); // Desmarcar o botão quando o frame for clicado
    }

    /**
     * Same structure as the etiologia section, with its own title and DME_2 text.
     */
    public void addSinaisSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout tabView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabView);

        TextView titulo = tabView.findViewById(R.id.titu_aba);
        titulo.setText("Sinais e sintomas");

        TextView textoHtml = tabView.findViewById(R.id.texto_html);
        // Atribuição do texto ao TextView
        textoHtml.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.DME_2), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.DME_2)));
        ToggleButton tabToggleButton = tabView.findViewById(R.id.botao_aba);
        LinearLayout frame = tabView.findViewById(R.id.frame_aba);

        // Definir o estado inicial do frame como oculto
        frame.setVisibility(View.GONE);

        tabToggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> toggleSinaisFrame(frame, buttonView, isChecked));
        frame.setOnClickListener(v -> resetSinaisToggle(tabToggleButton, v));
    }

    private static void toggleSinaisFrame(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Se o botão estiver marcado, exibir o frame
            frame.setVisibility(View.VISIBLE);
        } else {
            // Se o botão estiver desmarcado, esconder o frame
            frame.setVisibility(View.GONE);
        }
    }

    private static void resetSinaisToggle(ToggleButton tabToggleButton, View v) {
        tabToggleButton.setChecked(false); // Desmarcar o botão quando o frame for clicado
    }

    /**
     * Same structure as the other sections, plus an image above the hidden body.
     */
    public void addAvaliacaoSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tabView = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabView);

        TextView titulo = tabView.findViewById(R.id.titu_aba);
        titulo.setText("Avaliação");

        TextView textoHtml = tabView.findViewById(R.id.texto_html);
        // Atribuição do texto ao TextView
        textoHtml.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.DME_3), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.DME_3)));

        ImageView imgTextoHtml = tabView.findViewById(R.id.img_texto_html);
        // Codigo para mudar as dimensões da imagem no layout
        imgTextoHtml.getLayoutParams().height = 400;
        imgTextoHtml.getLayoutParams().width = 700;
        // Atribuir margens
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) imgTextoHtml.getLayoutParams();
        // This cast needs img_texto_html's parent to supply MarginLayoutParams. Margins in pixels:
        // left 10, top 0, right 15, bottom 10.
        params.setMargins(10, 0, 15, 10);

        // Glide loads asynchronously and is tied to this activity's lifecycle, so the image can
        // show up after the section is already on screen.
        String imageUrl = "https://drive.google.com/uc?id=1bbn2esJVgZ3pqn51QeHyVYYDPFA1baTc";

        // Use a biblioteca de carregamento de imagens (por exemplo, Glide) para carregar a imagem a partir do URL e definir no ImageView
        Glide.with(this)
                .load(imageUrl)  /* Carrega a imagem do URL */
                .into(imgTextoHtml);  /* Define a imagem no ImageView */
        ToggleButton tabToggleButton = tabView.findViewById(R.id.botao_aba);
        LinearLayout frame = tabView.findViewById(R.id.frame_aba);

        // Definir o estado inicial do frame como oculto
        frame.setVisibility(View.GONE);

        tabToggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> toggleAvaliacaoFrame(frame, buttonView, isChecked));
        frame.setOnClickListener(v -> resetAvaliacaoToggle(tabToggleButton, v));
    }

    private static void toggleAvaliacaoFrame(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Se o botão estiver marcado, exibir o frame
            frame.setVisibility(View.VISIBLE);
        } else {
            // Se o botão estiver desmarcado, esconder o frame
            frame.setVisibility(View.GONE);
        }
    }

    private static void resetAvaliacaoToggle(ToggleButton tabToggleButton, View v) {
        tabToggleButton.setChecked(false); // Desmarcar o botão quando o frame for clicado
    }

    /**
     * Same structure as the other sections, with DME_4 text.
     */
    public void addTratamentoSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tabView = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabView);

        TextView titulo = tabView.findViewById(R.id.titu_aba);
        titulo.setText("Tratamento");

        TextView textoHtml = tabView.findViewById(R.id.texto_html);
        // Atribuição do texto ao TextView
        textoHtml.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.DME_4), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.DME_4)));
        ToggleButton tabToggleButton = tabView.findViewById(R.id.botao_aba);
        LinearLayout frame = tabView.findViewById(R.id.frame_aba);

        // Definir o estado inicial do frame como oculto
        frame.setVisibility(View.GONE);

        tabToggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> toggleTratamentoFrame(frame, buttonView, isChecked));
        frame.setOnClickListener(v -> resetTratamentoToggle(tabToggleButton, v));
    }

    private static void toggleTratamentoFrame(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Se o botão estiver marcado, exibir o frame
            frame.setVisibility(View.VISIBLE);
        } else {
            // Se o botão estiver desmarcado, esconder o frame
            frame.setVisibility(View.GONE);
        }
    }

    private static void resetTratamentoToggle(ToggleButton tabToggleButton, View v) {
        tabToggleButton.setChecked(false); // Desmarcar o botão quando o frame for clicado
    }

    /**
     * Same structure as the other sections, with DME_5 text.
     */
    public void addDiagnosticosSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tabView = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabView);

        TextView titulo = tabView.findViewById(R.id.titu_aba);
        titulo.setText("Diagnósticos de Enfermagem");

        TextView textoHtml = tabView.findViewById(R.id.texto_html);
        // Atribuição do texto ao TextView
        textoHtml.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.DME_5), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.DME_5)));
        ToggleButton tabToggleButton = tabView.findViewById(R.id.botao_aba);
        LinearLayout frame = tabView.findViewById(R.id.frame_aba);

        // Definir o estado inicial do frame como oculto
        frame.setVisibility(View.GONE);

        tabToggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> toggleDiagnosticosFrame(frame, buttonView, isChecked));
        frame.setOnClickListener(v -> resetDiagnosticosToggle(tabToggleButton, v));
    }

    private static void toggleDiagnosticosFrame(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Se o botão estiver marcado, exibir o frame
            frame.setVisibility(View.VISIBLE);
        } else {
            // Se o botão estiver desmarcado, esconder o frame
            frame.setVisibility(View.GONE);
        }
    }

    private static void resetDiagnosticosToggle(ToggleButton tabToggleButton, View v) {
        tabToggleButton.setChecked(false); // Desmarcar o botão quando o frame for clicado
    }

    public void addDiretrizLink() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // The root of frag_link must be a CardView or the cast throws.
        CardView cardView = (CardView) inflater.inflate(R.layout.frag_link, null);

        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(cardView);

        // The margin cast below needs link_artigo's parent to supply MarginLayoutParams.
        // setMargins takes pixel values.
        CardView linkArtigo = cardView.findViewById(R.id.link_artigo);

        TextView titulo = cardView.findViewById(R.id.tituArtigo);
        TextView autor = cardView.findViewById(R.id.autorArtigo);
        Button abrirLink = cardView.findViewById(R.id.btnLink);

        titulo.setText("Diretriz Brasileira de Diabetes - 2023");
        autor.setText("Sociedade Brasileira de Diabetes");

        // Obter as configurações de layout do card do artigo
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) linkArtigo.getLayoutParams();
        // Margem personalizada em pixels
        int margemEsquerdaDp = 10; // Esquerda
        int margemTopoDp = 13; // Topo
        int margemDireitaDp = 10; // Direita
        int margemEmbaixoDp = 10; // Baixo
        // Definir as margens desejadas
        layoutParams.setMargins(margemEsquerdaDp, margemTopoDp, margemDireitaDp, margemEmbaixoDp);

        // Defina um listener de clique para o botão
        abrirLink.setOnClickListener(this::openDiretrizLink);
    }

    /**
     * ACTION_VIEW with an http URL is handled by a browser app. If no app can handle it,
     * startActivity throws ActivityNotFoundException. The transition override must come right
     * after startActivity to apply to that launch.
     */
    private void openDiretrizLink(View view) {
        // URL da página que você deseja abrir
        String url = "https://diretriz.diabetes.org.br/";

        // Crie uma Intent com a ação de visualização (VIEW)
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        // Inicie a atividade usando a Intent
        startActivity(intent);
        // Aplicar a animação de transição
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }


    /**
     * The ad slot is added to the container at once, so it takes its place after the link card
     * before any ad arrives. It is filled or hidden later from the load callbacks.
     */
    public void addNativeAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tabView = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);

        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabView);

        // The SDK is initialized every time this runs, just before the load request.
        MobileAds.initialize(this);

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

        // This callback can run well after onCreate returns. tabView stays reachable through the
        // lambda.
        builder.forNativeAd(nativeAd -> {
            // Mostrar o anúncio nativo no layout personalizado
            populateNativeAd(tabView, nativeAd);
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Se a preparação do anúncio nativo falhar, esconda o espaço reservado
                TemplateView template = tabView.findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * native_ad_m must contain my_template. The style is applied before setNativeAd so the ad is
     * shown with it.
     */
    private static void populateNativeAd(LinearLayout frame, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = frame.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Back always opens Lista_Pato with a slide animation. This activity is then finished here, so
     * it does not stay below the new one.
     */
    @Override
    public void onBackPressed() {
        // Criar um Intent para iniciar a Lista_Pato
        Intent intent = new Intent(this, Lista_Pato.class);
        startActivity(intent);
        // Aplicar a animação de transição
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    /**
     * The voltar button follows the same path as the system back action.
     */
    private void goBack(View view) {
        // Volta para a tela anterior
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);

        // Atribuindo os textos aos campos correspondentes
        TextView titulomateria = findViewById(R.id.titulo);
        titulomateria.setText("Diabete Melitus");

        TextView autorTela = findViewById(R.id.autor);
        autorTela.setText("Autor: Enf. Paulo Andrade");

        TextView dataEscrita = findViewById(R.id.data);
        dataEscrita.setText("Set. 06, 2023");

        TextView citarTexto = findViewById(R.id.citacao);
        citarTexto.setText("O Diabetes Mellitus é uma condição crônica caracterizada por níveis elevados de glicose no sangue devido a problemas na produção ou ação da insulina. Requer cuidados contínuos, incluindo monitoramento da glicemia, alimentação saudável, atividade física e, em alguns casos, uso de medicamentos. Se não controlado adequadamente, o Diabetes pode levar a complicações graves.");

        // Call order sets screen order because each method appends to criar_aba. These calls must
        // stay after setContentView, since findViewById finds nothing before the layout is set.
        addEtiologiaSection();
        addSinaisSection();
        addAvaliacaoSection();
        addTratamentoSection();
        addDiagnosticosSection();
        addDiretrizLink();
        addNativeAd();

        TextView ref = findViewById(R.id.bibliografia);
        ref.setText("Bibliografia:\n\nSBC. Diretrizes Brasileiras de Hipertensão Arterial - 2020. Arq. Bras. Cardiol., v.116, n.3, p. 516-658, 2021.\n\nNANDA-North American Nursing Association. Diagnósticos de enfermagem da NANDA: definições e classificação-2018-2020. São Paulo: Artmed; 2018.\n\nBRASILEIRO FILHO, G. Bogliolo - Patologia. 7. ed. Rio de Janeiro: Gen, Guanabara Koogan, 2006.\n\nSMELTZER, S. C.; BARE B. G. Brunner & Suddarth: Tratado de Enfermagem Médico Cirúrgica. 13 ed. Rio de Janeiro: Guanabara Koogan, 2012. vol. I e II.");

        ImageButton btn_voltar = findViewById(R.id.voltar);
        // BOTÃO VOLTAR PARA MENU.
        btn_voltar.setOnClickListener(this::goBack);

        // Obtenha a SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        // Only the flip button's drawable follows this flag. A missing key counts as light mode.
        boolean darkMode = sharedPreferences.getBoolean("darkMode", false);

        ToggleButton flip = findViewById(R.id.flip);
        flip.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        flip.setOnCheckedChangeListener(this::toggleOrientation);
    }

    /**
     * Checked requests landscape and unchecked requests portrait. Unless orientation changes are
     * handled in the manifest, the activity is recreated and onCreate rebuilds every section.
     */
    private void toggleOrientation(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Altera a orientação da tela para landscape
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            // Altera a orientação da tela para portrait
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

}
