/*
 * Builds a scrolling reference screen for one vaccine: fixed header texts, six collapsible
 * sections, a native ad card, a bibliography, a back button and an orientation toggle. onCreate
 * sets the layout and then calls the six section builders one after another. Each builder appends
 * its section to the criar_aba container, so the call order is the on-screen order. loadNativeAd
 * runs after them, which places the ad card below the last section. The toggle's background
 * follows the darkMode flag that other screens store in the "MODE" preferences.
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

public class dtpref extends AppCompatActivity {

    /**
     * Holds the criar_aba container; each section builder looks it up again and appends to it, so
     * it always refers to the same view.
     */
    private LinearLayout abaContainer;
    /**
     * Six section titles, one per builder method, written into each section's titu_aba view.
     */
    String indicacao = "Indicação";
    String esquemaDoses = "Esquema de Doses";
    String apresentacao = "Apresentação";
    String contraIndicacao = "Contra Indicação e Efeitos Adversos";
    String administracao = "Administração";
    String conservacao = "Conservação";

    /**
     * Adds an ad card to the end of criar_aba at once, then fills it when an ad arrives or hides
     * its template if loading fails, so the card never waits with a broken ad inside.
     */
    public void loadNativeAd() {
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Inflating with a null parent means the root's layout_* attributes are not applied;
        // addView on the next line attaches it with the container's default parameters.
        @SuppressLint("InflateParams") LinearLayout nativeAdCardView = (LinearLayout) inflater.inflate(R.layout.native_ad_m,null);
        LinearLayout criarAbaLayout = findViewById(R.id.criar_aba);
        criarAbaLayout.addView(nativeAdCardView);
        // The SDK is initialized before the request is built, so the load below runs on an
        // initialized SDK.
        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        // The callback receives the loaded ad and binds it into the card created above, which the
        // lambda captures.
        builder.forNativeAd(nativeAd -> {
            bindNativeAd(nativeAdCardView,nativeAd);
        });
        // On failure, only the inner template is set to GONE; the outer card stays in the
        // container but shows no ad.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                TemplateView template = nativeAdCardView.findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        }).build();
        // The request carries no targeting; the ad unit comes from the nativeUnit string resource.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Styles the template with a white main background and then hands it the ad; styles are set
     * first so the ad is drawn with them.
     */
    private static void bindNativeAd(LinearLayout nativeAdCardView, NativeAd nativeAd) {
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        NativeTemplateStyle.Builder builder = new NativeTemplateStyle.Builder().withMainBackgroundColor(dw);
        NativeTemplateStyle styles = builder.build();
        TemplateView template = nativeAdCardView.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Takes a View only so it can serve as a click listener by method reference; it reuses
     * onBackPressed to get the same close-and-animate behaviour.
     */
    private void goBack(View view) {onBackPressed();}

    /**
     * Matches the checked-change listener signature: checked asks for landscape, unchecked for
     * portrait.
     */
    private void setLandscapeMode(CompoundButton buttonView, boolean isChecked) {
        setRequestedOrientation(isChecked ?
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Builds one collapsible section; the other five builders follow the same steps and differ
     * only in title field and HTML string resource.
     */
    public void addIndicacaoTab() {
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Each call inflates a new section view, so calling a builder twice adds a second copy of
        // that section.
        @SuppressLint("InflateParams") LinearLayout Frame = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr,null);
        // The lookup happens before addView, so setContentView must already have run.
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(Frame);

        ((TextView)Frame.findViewById(R.id.titu_aba)).setText(indicacao);
        TextView textview1 = Frame.findViewById(R.id.texto_html);
        // From API 24 (N) the two-argument fromHtml with compact mode is used; older versions take
        // the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {textview1.setText(Html.fromHtml(getString(R.string.VTB_1), Html.FROM_HTML_MODE_COMPACT));
        } else {textview1.setText(Html.fromHtml(getString(R.string.VTB_1)));}
        ToggleButton toggleButton1 = Frame.findViewById(R.id.botao_aba);
        LinearLayout tabLayout = Frame.findViewById(R.id.frame_aba);
        // Sections start collapsed; only the toggle reveals the body.
        tabLayout.setVisibility(View.GONE);
        // The toggle state alone decides visibility: checked shows the body, unchecked hides it.
        toggleButton1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            tabLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        // Tapping the open body unchecks the toggle, which fires the listener above and hides the
        // body again, keeping toggle and body in step.
        tabLayout.setOnClickListener(view -> {
            toggleButton1.setChecked(false);
        });
    }
    /**
     * Same section steps as addIndicacaoTab, using the esquemaDoses title and the VTB_2 text.
     */
    public void addEsquemaDosesTab() {
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams") LinearLayout Frame = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr,null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(Frame);

        ((TextView)Frame.findViewById(R.id.titu_aba)).setText(esquemaDoses);
        TextView textview1 = Frame.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {textview1.setText(Html.fromHtml(getString(R.string.VTB_2), Html.FROM_HTML_MODE_COMPACT));
        } else {textview1.setText(Html.fromHtml(getString(R.string.VTB_2)));}
        ToggleButton toggleButton1 = Frame.findViewById(R.id.botao_aba);
        LinearLayout tabLayout = Frame.findViewById(R.id.frame_aba);
        tabLayout.setVisibility(View.GONE);
        toggleButton1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            tabLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        tabLayout.setOnClickListener(view -> {
            toggleButton1.setChecked(false);
        });
    }
    /**
     * Same section steps, with the apresentacao title and VTB_3 text.
     */
    public void addApresentacaoTab() {
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams") LinearLayout Frame = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr,null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(Frame);

        ((TextView)Frame.findViewById(R.id.titu_aba)).setText(apresentacao);
        TextView textview1 = Frame.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {textview1.setText(Html.fromHtml(getString(R.string.VTB_3), Html.FROM_HTML_MODE_COMPACT));
        } else {textview1.setText(Html.fromHtml(getString(R.string.VTB_3)));}
        ToggleButton toggleButton1 = Frame.findViewById(R.id.botao_aba);
        LinearLayout tabLayout = Frame.findViewById(R.id.frame_aba);
        tabLayout.setVisibility(View.GONE);
        toggleButton1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            tabLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        tabLayout.setOnClickListener(view -> {
            toggleButton1.setChecked(false);
        });
    }
    /**
     * Same section steps, with the contraIndicacao title and VTB_4 text.
     */
    public void addContraIndicacaoTab() {
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams") LinearLayout Frame = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr,null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(Frame);

        ((TextView)Frame.findViewById(R.id.titu_aba)).setText(contraIndicacao);
        TextView textview1 = Frame.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {textview1.setText(Html.fromHtml(getString(R.string.VTB_4), Html.FROM_HTML_MODE_COMPACT));
        } else {textview1.setText(Html.fromHtml(getString(R.string.VTB_4)));}
        ToggleButton toggleButton1 = Frame.findViewById(R.id.botao_aba);
        LinearLayout tabLayout = Frame.findViewById(R.id.frame_aba);
        tabLayout.setVisibility(View.GONE);
        toggleButton1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            tabLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        tabLayout.setOnClickListener(view -> {
            toggleButton1.setChecked(false);
        });
    }
    /**
     * Same section steps, with the administracao title and VTB_5 text.
     */
    public void addAdministracaoTab() {
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams") LinearLayout Frame = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr,null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(Frame);

        ((TextView)Frame.findViewById(R.id.titu_aba)).setText(administracao);
        TextView textview1 = Frame.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {textview1.setText(Html.fromHtml(getString(R.string.VTB_5), Html.FROM_HTML_MODE_COMPACT));
        } else {textview1.setText(Html.fromHtml(getString(R.string.VTB_5)));}
        ToggleButton toggleButton1 = Frame.findViewById(R.id.botao_aba);
        LinearLayout tabLayout = Frame.findViewById(R.id.frame_aba);
        tabLayout.setVisibility(View.GONE);
        toggleButton1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            tabLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        tabLayout.setOnClickListener(view -> {
            toggleButton1.setChecked(false);
        });
    }
    /**
     * Same section steps, with the conservacao title and VTB_6 text; as the last builder called,
     * it forms the bottom section above the ad.
     */
    public void addConservacaoTab() {
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams") LinearLayout Frame = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr,null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(Frame);

        ((TextView)Frame.findViewById(R.id.titu_aba)).setText(conservacao);
        TextView textview1 = Frame.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {textview1.setText(Html.fromHtml(getString(R.string.VTB_6), Html.FROM_HTML_MODE_COMPACT));
        } else {textview1.setText(Html.fromHtml(getString(R.string.VTB_6)));}
        ToggleButton toggleButton1 = Frame.findViewById(R.id.botao_aba);
        LinearLayout tabLayout = Frame.findViewById(R.id.frame_aba);
        tabLayout.setVisibility(View.GONE);
        toggleButton1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            tabLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        tabLayout.setOnClickListener(view -> {
            toggleButton1.setChecked(false);
        });
    }

    /**
     * Closes the screen without calling the superclass, so back handling is always finish plus the
     * slide animation.
     */
    @Override
    public void onBackPressed() {
        finish();
        // Called right after finish so the slide-in-left and slide-out-right pair replaces the
        // default exit transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: every findViewById below, and in the builders, needs this layout in
        // place.
        setContentView(R.layout.tela_conteudo_html);

        ((TextView)findViewById(R.id.titulo)).setText("Tríplice Bacteriana (DTP)");
        ((TextView)findViewById(R.id.autor)).setText("Fonte: Ministério da Saúde;\nSociedade Brasileira de Imunizações (SBIm)");
        ((TextView)findViewById(R.id.data)).setText("Jan. 02, 2023");
        ((TextView)findViewById(R.id.citacao)).setText("" +
                "A vacina DTP é indicada para os reforços do esquema básico de vacinação com os componentes" +
                " diftérico, tetânico e pertussis. O primeiro reforço deve ser administrado aos 15 meses e," +
                " o segundo, aos 4 anos de idade.");

        // Call order fixes section order: indicacao, esquemaDoses, apresentacao, contraIndicacao,
        // administracao, conservacao.
        addIndicacaoTab();
        addEsquemaDosesTab();
        addApresentacaoTab();
        addContraIndicacaoTab();
        addAdministracaoTab();
        addConservacaoTab();

        // Called after the six builders so the ad card is appended below all sections.
        loadNativeAd();
        // The entries are joined into one plain string with blank lines between them, shown as
        // plain text, not HTML.
        String bibliografia = "Bibliografia:" +
                "\n\nBRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Departamento de Vigilância das " +
                "Doenças Transmissíveis. Manual de Normas e Procedimentos para Vacinação. Brasília: Ministério da " +
                "Saúde, 2014." +
                "\n\nBRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Instrução Normativa Referente ao " +
                "Calendario Nacional de Vacinação. Brasília: Ministério da Saúde, 2019." +
                "Disponível em: <http://portalarquivos2.saude.gov.br/images/pdf/2019/marco/22/Instrucao-Normativa-" +
                "Calendario-Vacinacao-Site.pdf>. Acesso em: 01 de abr. de 2019." +
                "\n\nCALENDÁRIO de Vacinação SBIm Criança. Sociedade Brasileira de Imunização, 2019. Disponível em: " +
                "<https://sbim.org.br/images/calendarios/calend-sbim-crianca.pdf>. Acesso em: 01 de abr. de 2019." +
                "\n\nCALENDÁRIO de Vacinação. Secretaria de Estado da Saúde do Paraná, 2018. Disponível em: <http://www." +
                "saude.pr.gov.br/arquivos/File/Calendario_de_Vacinacao_SITE.pdf>. Acesso em: 01 de abr. de 2019.";
        ((TextView)findViewById(R.id.bibliografia)).setText(bibliografia);

        ImageButton buttonVoltar = findViewById(R.id.voltar);
        // The method reference works because goBack has the single-View parameter of a click
        // listener.
        buttonVoltar.setOnClickListener(this::goBack);

        // Reads the darkMode flag from the private "MODE" file; when the key is missing the
        // default false selects the light icon.
        SharedPreferences preferences = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        boolean isDarkMode = preferences.getBoolean("darkMode", false);

        ToggleButton landscapeLayout = findViewById(R.id.flip);
        // Only the toggle's background drawable depends on the flag; no other view on this screen
        // is changed by it.
        if(isDarkMode){
            landscapeLayout.setBackgroundResource(R.drawable.vetor_flip_dark);
        }else{
            landscapeLayout.setBackgroundResource(R.drawable.vetor_flip);
        }
        // Registered last, after the icon is chosen; a flip switches orientation through
        // setLandscapeMode.
        landscapeLayout.setOnCheckedChangeListener(this::setLandscapeMode);
    }
}
