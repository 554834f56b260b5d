/*
 * Builds one read-only information screen about a combined vaccine. onCreate fills the header
 * texts, then calls the six show…Section methods and loadNativeAd. Each of those appends its own
 * inflated block to the same criar_aba container, so the order of the calls is the order on
 * screen, with the ad block last. Each section pairs a title field with an HTML string resource
 * inside a panel that a toggle shows and hides. The rest of onCreate sets the bibliography, a back
 * button with a slide-out animation, and an orientation toggle whose icon follows a stored
 * dark-mode flag.
 */
package com.draranex.usuario.aplicativo1.Paginas.vacinas;

import static android.os.Build.VERSION.SDK_INT;
import static android.text.Html.FROM_HTML_MODE_COMPACT;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Activity that owns every view on the page and every listener on it. The only state kept in
 * fields is the container reference and the six section titles.
 */
public class dtppenta extends AppCompatActivity {

    /**
     * Set to the criar_aba LinearLayout by each section method before it appends its block.
     * loadNativeAd looks the same view up into a local of the same name and leaves this field
     * alone.
     */
    private LinearLayout container;
    /**
     * The six title strings each feed exactly one section method's header, for example
     * indicacaoTitle in showIndicacaoSection.
     */
    String indicacaoTitle = "Indicação";
    String esquemaTitle = "Esquema de Doses";
    String apresentacaoTitle = "Apresentação";
    String contraIndicacaoTitle = "Contra Indicação e Efeitos Adversos";
    String administracaoTitle = "Administração";
    String conservacaoTitle = "Conservação";

    @SuppressLint("ObsoleteSdkInt")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // chama o método onCreate da classe mãe
        super.onCreate(savedInstanceState);

        //seta o layout
        setContentView(R.layout.tela_conteudo_html);

        //define captura os elementos da tela e coloca seus respectivos valores
        TextView titulo = findViewById(R.id.titulo);
        // The header views come from tela_conteudo_html and get fixed text here. No other method
        // touches them.
        titulo.setText("DTP + Hib + HB (Penta)");
        TextView autor = findViewById(R.id.autor);
        autor.setText("Fonte: Ministério da Saúde;\nSociedade Brasileira de Imunizações (SBIm)");
        TextView data = findViewById(R.id.data);
        data.setText("Jan. 02, 2023");
        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("A vacina Pentavalente é uma vacina combinada do tipo injetável. Ela é uma união da vacina Tetravalente com a vacina Hepatite B, agora com a vacina Pentavalente, o indivíduo será imunizado contras as seguintes doenças: Difteria," +
                " Tétano, Coqueluche, Meningite, Hepatite B e infecções causadas pelo Haemophilus influenzae tipo b.");

        // Each call appends to the end of criar_aba, so reordering these lines reorders the
        // sections. Moving loadNativeAd above them would put the ad first.
        showIndicacaoSection();
        showEsquemaSection();
        showApresentacaoSection();
        showContraIndicacaoSection();
        showAdministracaoSection();
        showConservacaoSection();

        // Exibe o anúncio nativo
        loadNativeAd();

        // Set after the sections, but this view is found by its own id, so its place on screen
        // comes from the layout file and not from the order of these calls.
        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:" + "\n\n" +
                "BRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. " +
                "Departamento de Vigilância das Doenças Transmissíveis. Manual de " +
                "Normas e Procedimentos para Vacinação. Brasília: Ministério da " +
                "Saúde, 2014. " + "\n\n" +
                "BRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. " +
                "Instrução Normativa Referente ao Calendario Nacional de " +
                "Vacinação. Brasília: Ministério da Saúde, 2022." +
                "Disponível em: <https://www.gov.br/saude/pt-br/assuntos/saude-de-a-a-z/c/calendario-nacional-de-vacinacao/calendario-vacinal-2022/anexo-calendario-de-vacinacao-da-crianca_atualizado_-final-20-09-2022.pdf>." + "\n\n" +
                "CALENDÁRIO de Vacinação SBIm Criança. Sociedade Brasileira de Imunização, " +
                "2022-2023. Disponível em: <https://sbim.org.br/images/calendarios/calend-sbim-crianca.pdf>." + "\n\n" +
                "CALENDÁRIO de Vacinação. Secretaria de Estado da Saúde do Paraná, 2020. " +
                "Disponível em: <http://www.maringa.pr.gov.br/sistema/arquivos/cfdd59f8b94b.pdf>." + "\n");

        //define os botoes
        ImageButton botao_voltar = findViewById(R.id.voltar);

        //onclick listener para quando o usuario clicar no botao voltar
        botao_voltar.setOnClickListener(this::goBack);

        // Reads the "darkMode" flag from the private "MODE" preferences file. If the key was never
        // stored it falls back to false, which picks the light icon below.
        SharedPreferences preferences = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        boolean darkModeIsOn = preferences.getBoolean("darkMode", false);

        // Only the flip icon depends on the stored flag. Its checked state drives the orientation
        // through setLandscape.
        ToggleButton flip =  findViewById(R.id.flip);

        //se o modo escuro estiver ativado usa o icone escuro
        if (darkModeIsOn) {

            // Dark variant of the flip icon, used when darkModeIsOn is true.
            flip.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {

            flip.setBackgroundResource(R.drawable.vetor_flip);
        }

        //define oque acontece quando clicado o botão de virar a tela
        flip.setOnCheckedChangeListener(this::setLandscape);
    }

    /**
     * Creates the first collapsible section and appends it to criar_aba. The steps are: inflate
     * the tab layout, set its title and HTML body, hide the panel, then wire the toggle so its
     * checked state controls the panel. The other five section methods repeat these steps with a
     * different title field and string resource.
     */
    public void showIndicacaoSection() {

        // requireNonNull makes a missing inflater fail here with a NullPointerException rather
        // than at the inflate call.
        LayoutInflater inflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflate);
        // Inflating with a null parent means the root's XML layout params are not applied. When
        // addView attaches the block, it gets the container's default params instead.
        LinearLayout introFrame = (LinearLayout) inflate.inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(introFrame);

        TextView titu = introFrame.findViewById(R.id.titu_aba);
        titu.setText(indicacaoTitle);

        TextView text_indicacao = introFrame.findViewById(R.id.texto_html);
        // From API 24 (N) up, fromHtml takes FROM_HTML_MODE_COMPACT; older devices use the
        // one-argument form. Both parse the VPE_1 string resource as HTML.
        text_indicacao.setText((SDK_INT >= Build.VERSION_CODES.N) ? Html.fromHtml(getString(R.string.VPE_1), FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.VPE_1)));

        //define o botao que mostra e esconde a abinha
        ToggleButton button_aba = introFrame.findViewById(R.id.botao_aba);
        final LinearLayout aba = introFrame.findViewById(R.id.frame_aba);
        // The panel starts hidden, whatever its visibility is in the XML.
        aba.setVisibility(View.GONE);

        // Checked shows the panel and unchecked hides it, so the panel follows the toggle's state.
        button_aba.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {

                aba.setVisibility(View.VISIBLE);

            } else {

                aba.setVisibility(View.GONE);

            }
        });

        // Tapping the open panel unchecks the toggle. That fires the listener above, which hides
        // the panel, so a tap on the text collapses the section.
        aba.setOnClickListener(view -> button_aba.setChecked(false));
    }

    /**
     * Same steps as showIndicacaoSection, with esquemaTitle and the VPE_2 resource.
     */
    public void showEsquemaSection() {

        LayoutInflater inflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflate);
        LinearLayout introFrame = (LinearLayout) inflate.inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(introFrame);

        TextView titu = introFrame.findViewById(R.id.titu_aba);
        titu.setText(esquemaTitle);

        TextView text_indicacao = introFrame.findViewById(R.id.texto_html);
        // The HTML body comes from VPE_2, parsed the same version-dependent way.
        text_indicacao.setText((SDK_INT >= Build.VERSION_CODES.N) ? Html.fromHtml(getString(R.string.VPE_2), FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.VPE_2)));

        //define o botao que mostra e esconde a abinha
        ToggleButton button_aba = introFrame.findViewById(R.id.botao_aba);
        final LinearLayout aba = introFrame.findViewById(R.id.frame_aba);
        aba.setVisibility(View.GONE);

        button_aba.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {

                aba.setVisibility(View.VISIBLE);

            } else {

                aba.setVisibility(View.GONE);

            }
        });

        aba.setOnClickListener(view -> button_aba.setChecked(false));
    }

    /**
     * Same steps again, with apresentacaoTitle and the VPE_3 resource.
     */
    public void showApresentacaoSection() {

        LayoutInflater inflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflate);
        LinearLayout introFrame = (LinearLayout) inflate.inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(introFrame);

        TextView titu = introFrame.findViewById(R.id.titu_aba);
        titu.setText(apresentacaoTitle);

        TextView text_indicacao = introFrame.findViewById(R.id.texto_html);
        // The HTML body comes from VPE_3.
        text_indicacao.setText((SDK_INT >= Build.VERSION_CODES.N) ? Html.fromHtml(getString(R.string.VPE_3), FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.VPE_3)));

        //define o botao que mostra e esconde a abinha
        ToggleButton button_aba = introFrame.findViewById(R.id.botao_aba);
        final LinearLayout aba = introFrame.findViewById(R.id.frame_aba);
        aba.setVisibility(View.GONE);

        button_aba.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {

                aba.setVisibility(View.VISIBLE);

            } else {

                aba.setVisibility(View.GONE);

            }
        });

        aba.setOnClickListener(view -> button_aba.setChecked(false));
    }

    /**
     * Same steps again, with contraIndicacaoTitle and the VPE_4 resource.
     */
    public void showContraIndicacaoSection() {

        LayoutInflater inflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflate);
        LinearLayout introFrame = (LinearLayout) inflate.inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(introFrame);

        TextView titu = introFrame.findViewById(R.id.titu_aba);
        titu.setText(contraIndicacaoTitle);

        TextView text_indicacao = introFrame.findViewById(R.id.texto_html);
        // The HTML body comes from VPE_4.
        text_indicacao.setText((SDK_INT >= Build.VERSION_CODES.N) ? Html.fromHtml(getString(R.string.VPE_4), FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.VPE_4)));

        //define o botao que mostra e esconde a abinha
        ToggleButton button_aba = introFrame.findViewById(R.id.botao_aba);
        final LinearLayout aba = introFrame.findViewById(R.id.frame_aba);
        aba.setVisibility(View.GONE);

        button_aba.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {

                aba.setVisibility(View.VISIBLE);

            } else {

                aba.setVisibility(View.GONE);

            }
        });

        aba.setOnClickListener(view -> button_aba.setChecked(false));
    }

    /**
     * Same steps again, with administracaoTitle and the VPE_5 resource.
     */
    public void showAdministracaoSection() {

        LayoutInflater inflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflate);
        LinearLayout introFrame = (LinearLayout) inflate.inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(introFrame);

        TextView titu = introFrame.findViewById(R.id.titu_aba);
        titu.setText(administracaoTitle);

        TextView text_indicacao = introFrame.findViewById(R.id.texto_html);
        // The HTML body comes from VPE_5.
        text_indicacao.setText((SDK_INT >= Build.VERSION_CODES.N) ? Html.fromHtml(getString(R.string.VPE_5), FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.VPE_5)));

        //define o botao que mostra e esconde a abinha
        ToggleButton button_aba = introFrame.findViewById(R.id.botao_aba);
        final LinearLayout aba = introFrame.findViewById(R.id.frame_aba);
        aba.setVisibility(View.GONE);

        button_aba.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {

                aba.setVisibility(View.VISIBLE);

            } else {

                aba.setVisibility(View.GONE);

            }
        });

        aba.setOnClickListener(view -> button_aba.setChecked(false));
    }

    /**
     * Last section: conservacaoTitle with the VPE_6 resource. After it, onCreate appends only the
     * ad block.
     */
    public void showConservacaoSection() {

        LayoutInflater inflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflate);
        LinearLayout introFrame = (LinearLayout) inflate.inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(introFrame);

        TextView titu = introFrame.findViewById(R.id.titu_aba);
        titu.setText(conservacaoTitle);

        TextView text_indicacao = introFrame.findViewById(R.id.texto_html);
        // The HTML body comes from VPE_6.
        text_indicacao.setText((SDK_INT >= Build.VERSION_CODES.N) ? Html.fromHtml(getString(R.string.VPE_6), FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.VPE_6)));

        //define o botao que mostra e esconde a abinha
        ToggleButton button_aba = introFrame.findViewById(R.id.botao_aba);
        final LinearLayout aba = introFrame.findViewById(R.id.frame_aba);
        aba.setVisibility(View.GONE);

        button_aba.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {

                aba.setVisibility(View.VISIBLE);

            } else {

                aba.setVisibility(View.GONE);

            }
        });

        // As in every section, a tap on the open panel unchecks the toggle and so collapses it.
        aba.setOnClickListener(view -> button_aba.setChecked(false));
    }

    /**
     * Appends the ad holder to criar_aba first, then starts an asynchronous load. The holder is in
     * the layout whether or not an ad arrives; only its template view is filled or hidden later.
     */
    public void loadNativeAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout adLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);

        LinearLayout container = findViewById(R.id.criar_aba);
        // A local lookup of criar_aba. Because it runs after the six sections, the ad block sits
        // below them.
        container.addView(adLayout);

        // Initializes the mobile ads SDK with this activity before the loader is built and used.
        MobileAds.initialize(this);

        // The unit id comes from the nativeUnit string resource. On success the loaded ad goes to
        // bindNativeAd together with the holder captured here. Failures go to the listener below.
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit)).forNativeAd(nativeAd -> bindNativeAd(adLayout, nativeAd)).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // On failure only the template view is set to GONE, so it takes no space. The
                // surrounding adLayout stays in the container.
                TemplateView adTemplateView = adLayout.findViewById(R.id.my_template);
                adTemplateView.setVisibility(View.GONE);
            }
        }).build();

        // loadAd returns at once; the success or failure callback runs later.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Static because it touches only the views and ad it is given. It applies a white main
     * background style and then hands the ad to the template view.
     */
    private static void bindNativeAd(LinearLayout adLayout, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();

        TemplateView adTemplateView = adLayout.findViewById(R.id.my_template);
        // The style is set before the ad, so the template is styled when it receives the ad.
        adTemplateView.setStyles(styles);
        adTemplateView.setNativeAd(nativeAd);
    }

    /**
     * Lets the on-screen back button behave exactly like the system back action.
     */
    private void goBack(View v){
        onBackPressed();
    }

    /**
     * Overridden so both back paths close the screen with a slide animation.
     */
    @Override
    public void onBackPressed(){
        finish();
        // Called right after finish, so the slide-in-left / slide-out-right animation replaces the
        // default exit transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Checked requests landscape and unchecked requests portrait; the CompoundButton argument is
     * not used.
     */
    private void setLandscape(@NonNull CompoundButton v, boolean isChecked) {

        if (isChecked) {

            // Requests landscape while the flip toggle is checked.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        } else {

            // Unchecking requests portrait explicitly, rather than going back to an unspecified
            // orientation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

}
