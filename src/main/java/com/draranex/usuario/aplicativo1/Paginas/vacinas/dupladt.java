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
import android.text.Spanned;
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
 * Detail page for the dT vaccine. It shows a fixed header, six collapsible text sections filled
 * from string resources VDA_1 to VDA_6, a native ad, and then a bibliography.
 */
public class dupladt extends AppCompatActivity {

    private LinearLayout container;

    /**
     * Section titles shown above each toggle. Each one pairs with one VDA_ string in the build
     * methods below, in order 1 to 6.
     */
    String indicacao = "Indicação";
    String esquemaDoses = "Esquema de Doses";
    String apresentacao = "Apresentação";
    String contraIndicacao = "Contra Indicação e Efeitos Adversos";
    String administracao = "Administração";
    String conservacao = "Conservação";


    /**
     * setChecked(false) fires the button's change listener only when the button was checked. That
     * listener then hides the frame, so a tap on open text closes the section. If the button is
     * already unchecked, nothing happens.
     */
    private static void uncheckEsquemaButton(ToggleButton toggleButton, View view) {
        // Uncheck the toggle button when the frame is clicked
        toggleButton.setChecked(false);
    }

    /**
     * GONE rather than INVISIBLE, so a closed section takes no space in the list.
     */
    private static void toggleApresentacaoFrame(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        // Set the visibility based on the toggle state
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckApresentacaoButton(ToggleButton toggleButton, View view) {
        // Uncheck the toggle button when the frame is clicked
        toggleButton.setChecked(false);
    }

    private static void toggleContraIndicacaoFrame(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        // Set the visibility based on the toggle state
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckContraIndicacaoButton(ToggleButton toggleButton, View view) {
        // Uncheck the toggle button when the frame is clicked
        toggleButton.setChecked(false);
    }

    private static void toggleAdministracaoFrame(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        // Set the visibility based on the toggle state
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckAdministracaoButton(ToggleButton toggleButton, View view) {
        // Uncheck the toggle button when the frame is clicked
        toggleButton.setChecked(false);
    }

    private static void toggleConservacaoFrame(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        // Set the visibility based on the toggle state
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckConservacaoButton(ToggleButton toggleButton, View view) {
        // Uncheck the toggle button when the frame is clicked
        toggleButton.setChecked(false);
    }

    /**
     * Routes the on-screen back button through onBackPressed, so it gets the same finish and slide
     * transition as the system back key.
     */
    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    //ação para o botão flip que gira as orientações da página
    private void toggleOrientation(CompoundButton buttonView, boolean isChecked) {
        // Set the orientation based on the toggle state
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private static void bindNativeAd(LinearLayout adView, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        // Looked up inside this page's ad wrapper, not the activity layout, so it finds the
        // template that was inflated with native_ad_m.
        TemplateView template = adView.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    private static void toggleIndicacaoFrame(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        // Set the visibility based on the toggle state
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckIndicacaoButton(ToggleButton toggleButton, View view) {
        // Uncheck the toggle button when the frame is clicked
        toggleButton.setChecked(false);
    }

    private static void toggleEsquemaFrame(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        // Set the visibility based on the toggle state
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    public void loadNativeAd() {
        // The ad wrapper is added to criar_aba at once, before any ad arrives, so it keeps its
        // place after the sections already added in onCreate. A null parent drops the root's
        // layout_* attributes, and addView then gives it the container's default layout params.
        final LinearLayout adView = (LinearLayout) Objects.requireNonNull((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.native_ad_m, null);
        LinearLayout container = findViewById(R.id.criar_aba);
        container.addView(adView);

        // This runs on every onCreate, including each recreation. The load below is issued right
        // away without waiting for initialization to finish.
        MobileAds.initialize(this);

        // nativeUnit holds the ad unit id. The lambda runs for each native ad the loader delivers
        // and binds it into the wrapper added above.
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> bindNativeAd(adView, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On failure only the template is hidden. The wrapper inflated above stays
                        // in the container.
                        TemplateView template = adView.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void buildIndicacaoSection() {
        // Inflate the section layout and add it into container of the layout
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each section inflates its own copy of fragmento_aba_retr and appends it, so the order of
        // the build calls in onCreate is the order on screen. With a null parent the layout root's
        // layout_* attributes are ignored.
        @SuppressLint("InflateParams") LinearLayout sectionView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        // Every build method reassigns this field to the same criar_aba view, so the field always
        // ends up pointing at that one container.
        container = findViewById(R.id.criar_aba);
        container.addView(sectionView);

        // Get the necessary views
        TextView titu_aba = sectionView.findViewById(R.id.titu_aba);
        TextView texto_html = sectionView.findViewById(R.id.texto_html);
        ToggleButton botao_aba = sectionView.findViewById(R.id.botao_aba);
        LinearLayout frame_aba = sectionView.findViewById(R.id.frame_aba);

        // Set the content for each title
        titu_aba.setText(indicacao);
        // Html.fromHtml(String) is deprecated from API 24 (N). COMPACT mode separates block
        // elements with one line break where the legacy call uses two, so paragraph spacing
        // differs between the two branches.
        Spanned text;

        //insere o texto na página
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text = Html.fromHtml(getString(R.string.VDA_1), Html.FROM_HTML_MODE_COMPACT);
        } else {
            text = Html.fromHtml(getString(R.string.VDA_1));
        }

        texto_html.setText(text);
        // Hide the frame by default
        frame_aba.setVisibility(View.GONE);

        // Set up the toggle switch listener
        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> toggleIndicacaoFrame(frame_aba, buttonView, isChecked));

        // Uncheck the toggle button when the frame is clicked
        frame_aba.setOnClickListener(v -> uncheckIndicacaoButton(botao_aba, v));

    }

    public void buildEsquemaSection() {
        // Inflate the section layout and add it into container of the layout
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") LinearLayout sectionView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(sectionView);

        // Get the necessary views
        TextView titu_aba = sectionView.findViewById(R.id.titu_aba);
        TextView texto_html = sectionView.findViewById(R.id.texto_html);
        ToggleButton botao_aba = sectionView.findViewById(R.id.botao_aba);
        LinearLayout frame_aba = sectionView.findViewById(R.id.frame_aba);

        // Set the content for each title
        titu_aba.setText(esquemaDoses);
        Spanned text;

        //insere o texto na página
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text = Html.fromHtml(getString(R.string.VDA_2), Html.FROM_HTML_MODE_COMPACT);
        } else {
            text = Html.fromHtml(getString(R.string.VDA_2));
        }

        texto_html.setText(text);
        // Hide the frame by default
        frame_aba.setVisibility(View.GONE);

        // Set up the toggle switch listener
        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> {
            toggleEsquemaFrame(frame_aba, buttonView, isChecked);
        });

        // Uncheck the toggle button when the frame is clicked
        frame_aba.setOnClickListener(v -> uncheckEsquemaButton(botao_aba, v));

    }

    public void buildApresentacaoSection() {
        // Inflate the section layout and add it into container of the layout
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") LinearLayout sectionView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(sectionView);

        // Get the necessary views
        TextView titu_aba = sectionView.findViewById(R.id.titu_aba);
        TextView texto_html = sectionView.findViewById(R.id.texto_html);
        ToggleButton botao_aba = sectionView.findViewById(R.id.botao_aba);
        LinearLayout frame_aba = sectionView.findViewById(R.id.frame_aba);

        // Set the content for each title
        titu_aba.setText(apresentacao);
        Spanned text;

        //insere o texto na página
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text = Html.fromHtml(getString(R.string.VDA_3), Html.FROM_HTML_MODE_COMPACT);
        } else {
            text = Html.fromHtml(getString(R.string.VDA_3));
        }

        texto_html.setText(text);
        // Hide the frame by default
        frame_aba.setVisibility(View.GONE);

        // Set up the toggle switch listener
        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> {
            toggleApresentacaoFrame(frame_aba, buttonView, isChecked);
        });

        // Uncheck the toggle button when the frame is clicked
        frame_aba.setOnClickListener(v -> uncheckApresentacaoButton(botao_aba, v));

    }

    public void buildContraIndicacaoSection() {
        // Inflate the section layout and add it into container of the layout
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") LinearLayout sectionView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(sectionView);

        // Get the necessary views
        TextView titu_aba = sectionView.findViewById(R.id.titu_aba);
        TextView texto_html = sectionView.findViewById(R.id.texto_html);
        ToggleButton botao_aba = sectionView.findViewById(R.id.botao_aba);
        LinearLayout frame_aba = sectionView.findViewById(R.id.frame_aba);

        // Set the content for each title
        titu_aba.setText(contraIndicacao);
        Spanned text;

        //insere o texto na página
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text = Html.fromHtml(getString(R.string.VDA_4), Html.FROM_HTML_MODE_COMPACT);
        } else {
            text = Html.fromHtml(getString(R.string.VDA_4));
        }

        texto_html.setText(text);
        // Hide the frame by default
        frame_aba.setVisibility(View.GONE);

        // Set up the toggle switch listener
        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> {
            toggleContraIndicacaoFrame(frame_aba, buttonView, isChecked);
        });

        // Uncheck the toggle button when the frame is clicked
        frame_aba.setOnClickListener(v -> uncheckContraIndicacaoButton(botao_aba, v));

    }

    public void buildAdministracaoSection() {
        // Inflate the section layout and add it into container of the layout
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") LinearLayout sectionView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(sectionView);

        // Get the necessary views
        TextView titu_aba = sectionView.findViewById(R.id.titu_aba);
        TextView texto_html = sectionView.findViewById(R.id.texto_html);
        ToggleButton botao_aba = sectionView.findViewById(R.id.botao_aba);
        LinearLayout frame_aba = sectionView.findViewById(R.id.frame_aba);

        // Set the content for each title
        titu_aba.setText(administracao);
        Spanned text;

        //insere o texto na página
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text = Html.fromHtml(getString(R.string.VDA_5), Html.FROM_HTML_MODE_COMPACT);
        } else {
            text = Html.fromHtml(getString(R.string.VDA_5));
        }

        texto_html.setText(text);
        // Hide the frame by default
        frame_aba.setVisibility(View.GONE);

        // Set up the toggle switch listener
        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> {
            toggleAdministracaoFrame(frame_aba, buttonView, isChecked);
        });

        // Uncheck the toggle button when the frame is clicked
        frame_aba.setOnClickListener(v -> uncheckAdministracaoButton(botao_aba, v));

    }

    public void buildConservacaoSection() {
        // Inflate the section layout and add it into container of the layout
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") LinearLayout sectionView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(sectionView);

        // Get the necessary views
        TextView titu_aba = sectionView.findViewById(R.id.titu_aba);
        TextView texto_html = sectionView.findViewById(R.id.texto_html);
        ToggleButton botao_aba = sectionView.findViewById(R.id.botao_aba);
        LinearLayout frame_aba = sectionView.findViewById(R.id.frame_aba);

        // Set the content for each title
        titu_aba.setText(conservacao);
        Spanned text;

        //insere o texto na página
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text = Html.fromHtml(getString(R.string.VDA_6), Html.FROM_HTML_MODE_COMPACT);
        } else {
            text = Html.fromHtml(getString(R.string.VDA_6));
        }

        texto_html.setText(text);
        // Hide the frame by default
        frame_aba.setVisibility(View.GONE);

        // Set up the toggle switch listener
        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> {
            toggleConservacaoFrame(frame_aba, buttonView, isChecked);
        });

        // Uncheck the toggle button when the frame is clicked
        frame_aba.setOnClickListener(v -> uncheckConservacaoButton(botao_aba, v));

    }

    @Override
    public void onBackPressed() {
        // Close the page with a slide transition
        finish();
        // This must follow finish() to apply to this exit. slide_in_left animates the page being
        // returned to, and slide_out_right animates this one.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // This must come before every findViewById below and before the section builders, which
        // look up criar_aba in this layout.
        setContentView(R.layout.tela_conteudo_html);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Dupla Adulto (dT)");

        TextView autor = findViewById(R.id.autor);
        autor.setText("Fonte: Ministério da Saúde;\nSociedade Brasileira de Imunizações (SBIm)");

        TextView data = findViewById(R.id.data);
        data.setText("Jan. 02, 2023");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("A vacina adsorvida difteria e tétano adulto (dT) é indicada para adultos e crianças à partir dos 7 anos de idade na prevenção contra a difteria e o tétano.");

        // The call order fixes the on-screen order: the six sections first, then the ad wrapper
        // last.
        buildIndicacaoSection();
        buildEsquemaSection();
        buildApresentacaoSection();
        buildContraIndicacaoSection();
        buildAdministracaoSection();
        buildConservacaoSection();
        loadNativeAd();//cria o anúncio nativo

        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n\n" +
                "BRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Departamento de Vigilância das Doenças Transmissíveis. Manual de Normas e Procedimentos para Vacinação. Brasília: Ministério da Saúde, 2014. \n\n" +
                "BRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Instrução Normativa Referente ao Calendario Nacional de Vacinação. Brasília: Ministério da Saúde, 2022.\n\n" +
                "CALENDÁRIO de Vacinação SBIm Criança. Sociedade Brasileira de Imunização, 2022-2023. Disponível em: <https://sbim.org.br/images/calendarios/calend-sbim-crianca.pdf>.\n\n" +
                "CALENDÁRIO de Vacinação SBIm Adulto. Sociedade Brasileira de Imunização, 2022-2023. Disponível em: <https://sbim.org.br/images/calendarios/calend-sbim-adulto.pdf>.\n\n" +
                "CALENDÁRIO de Vacinação. Secretaria de Estado da Saúde do Paraná, 2020. Disponível em: <http://www.maringa.pr.gov.br/sistema/arquivos/cfdd59f8b94b.pdf>.\n");

        //Ação de clicar no botão "voltar" da página
        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackButtonClick(view);
            }
        });

        // Read only once here, so a change to darkMode takes effect the next time this page is
        // created. A missing key counts as light mode. The value only picks the flip icon.
        SharedPreferences sharedPreferences = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean darkMode = sharedPreferences.getBoolean("darkMode",false);

        ToggleButton flip = findViewById(R.id.flip);

        /* Ação para o botão flip que define a orientação da página de acordo com seu estado
        Usa a função toggleOrientation */
        if (darkMode) {
            // Dark mode is enabled
            // Set the background of the ToggleButton for dark mode

            flip.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            // Dark mode is disabled
            // Set the background of the ToggleButton for light mode
            flip.setBackgroundResource(R.drawable.vetor_flip);
        }

        // Checked requests landscape and unchecked requests portrait. Unless the manifest declares
        // orientation changes as handled, a switch recreates the activity, so onCreate runs again,
        // rebuilds the sections and requests a new ad.
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> toggleOrientation(buttonView, isChecked));

    }

}
