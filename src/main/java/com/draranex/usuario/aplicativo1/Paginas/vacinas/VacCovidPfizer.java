/*
 * Builds a read-only reference screen from text set in code, six collapsible sections filled from
 * HTML string resources, a native ad and a bibliography. onCreate sets the layout, fills the
 * header views, then calls addAba1 through addAba6 and loadNativeAd in that order. Each of these
 * appends its view to the end of the same criar_aba container, so the call order is the order on
 * screen, with the ad below the sixth section. Each section starts collapsed and is opened or
 * closed through its own toggle. The back button and system back both close the screen with a
 * slide transition, and the flip toggle switches between landscape and portrait.
 */
package com.draranex.usuario.aplicativo1.Paginas.vacinas;

import android.content.Context;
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

import java.util.Objects;

/**
 * Activity whose content is assembled entirely in onCreate. It keeps no state across recreation
 * beyond the container reference, so rotating the screen through the flip toggle rebuilds every
 * section and requests a new ad.
 */
public class VacCovidPfizer extends AppCompatActivity {

    /**
     * Section titles, used in order: addAbaN writes titN into the title view of the section it
     * creates.
     */
    String tit1 = "Indicação";
    String tit2 = "Esquema de Doses";
    String tit3 = "Administração";
    String tit4 = "Efeitos Adversos";
    String tit5 = "Contra Indicação";
    String tit6 = "Conservação";
    /**
     * Container that receives every section and the ad. Each addAbaN looks it up again before use,
     * so no method depends on another having run first.
     */
    private LinearLayout criarAba;

    /**
     * Places an ad slot at the current end of criar_aba and requests an ad for it. The slot is
     * added before the request, so it already holds its position even though the ad arrives later
     * through the callback.
     */
    public void loadNativeAd() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root means the root attributes of native_ad_m are not matched to a
        // parent; addView then gives the view default layout parameters for the container.
        final LinearLayout adView = (LinearLayout) Objects.requireNonNull(layoutInflater).inflate(R.layout.native_ad_m, null);
        // This is the same container the sections use. onCreate calls this method after addAba6,
        // so the ad lands below the sixth section.
        LinearLayout nativeAdContainer = findViewById(R.id.criar_aba);
        nativeAdContainer.addView(adView);

        // Initialization runs on every call, before the loader is built.
        MobileAds.initialize(this);
        // The ad unit id comes from the nativeUnit string resource, so changing the unit needs no
        // code change.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        // Success callback: it styles the template with a white main background, then hands it the
        // loaded ad. The template is found inside adView, the view added above, not through the
        // activity.
        AdLoader adLoader = builder.forNativeAd(nativeAd -> {
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
                    TemplateView template = adView.findViewById(R.id.my_template);
                    template.setStyles(styles);
                    template.setNativeAd(nativeAd);
                }
        ).withAdListener(new AdListener() {
            // On failure the template is hidden with GONE, so it takes no space. The surrounding
            // adView stays in the container.
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Esconde o anúncio quando o carregamento falha
                TemplateView template = adView.findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        }).build();
        // Loading is asynchronous. This call returns at once, and exactly one of the two callbacks
        // above decides what the slot shows.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Creates section one: title tit1 and body VCP_1. addAba2 to addAba6 repeat these steps
     * exactly, with only the title field and string resource changed.
     */
    public void addAba1() {

        LayoutInflater ilharte = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The section layout is inflated with no parent and then attached by addView, which
        // appends it after anything already in the container.
        LinearLayout novaAba = (LinearLayout) Objects.requireNonNull(ilharte).inflate(R.layout.fragmento_aba_retr, null);
        criarAba  = findViewById(R.id.criar_aba);

        criarAba.addView(novaAba);

        TextView titulo1 = novaAba.findViewById(R.id.titu_aba);
        titulo1.setText(tit1);

        TextView texto = novaAba.findViewById(R.id.texto_html);

         // On API 24 and above the overload with a mode flag is used. Older versions only offer
         // the single-argument form, so the same resource renders on both.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            // Use this if we support android Nougat i.e. API 24 and above.
            texto.setText(Html.fromHtml(getString(R.string.VCP_1), Html.FROM_HTML_MODE_COMPACT));
        else
            // This method is deprecated in API level 24
            texto.setText(Html.fromHtml(getString(R.string.VCP_1)));

        final ToggleButton abinha = novaAba.findViewById(R.id.botao_aba);
        final LinearLayout frame = novaAba.findViewById(R.id.frame_aba);

        // The body is forced to GONE here, so every section opens collapsed whatever the layout
        // file declares.
        frame.setVisibility(View.GONE);

        // The toggle is the single source of visibility: checked shows the body, unchecked hides
        // it.
        abinha.setOnCheckedChangeListener((buttonView, isChecked) ->
                frame.setVisibility(isChecked ? View.VISIBLE : View.GONE));

        // Tapping the open body unchecks the toggle, and the listener above then hides it. Closing
        // by either route keeps the toggle state and the visibility in step.
        frame.setOnClickListener(view -> abinha.setChecked(false));
    }

    /**
     * Section two: tit2 with VCP_2, same steps as addAba1, appended second by onCreate.
     */
    public void addAba2() {

        LayoutInflater ilharte = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout novaAba = (LinearLayout) Objects.requireNonNull(ilharte).inflate(R.layout.fragmento_aba_retr, null);
        criarAba  = findViewById(R.id.criar_aba);

        criarAba.addView(novaAba);

        TextView titulo2 = novaAba.findViewById(R.id.titu_aba);
        titulo2.setText(tit2);

        TextView texto = novaAba.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            // Use this if we support android Nougat i.e. API 24 and above.
            texto.setText(Html.fromHtml(getString(R.string.VCP_2), Html.FROM_HTML_MODE_COMPACT));
        else
            // This method is deprecated in API level 24
            texto.setText(Html.fromHtml(getString(R.string.VCP_2)));

        final ToggleButton abinha = novaAba.findViewById(R.id.botao_aba);
        final LinearLayout frame = novaAba.findViewById(R.id.frame_aba);

        frame.setVisibility(View.GONE);

        abinha.setOnCheckedChangeListener((buttonView, isChecked) ->
                frame.setVisibility(isChecked ? View.VISIBLE : View.GONE));

        frame.setOnClickListener(view -> abinha.setChecked(false));
    }

    /**
     * Section three: tit3 with VCP_3, same steps as addAba1.
     */
    public void addAba3() {

        LayoutInflater ilharte = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout novaAba = (LinearLayout) Objects.requireNonNull(ilharte).inflate(R.layout.fragmento_aba_retr, null);
        criarAba  = findViewById(R.id.criar_aba);

        criarAba.addView(novaAba);

        TextView titulo3 = novaAba.findViewById(R.id.titu_aba);
        titulo3.setText(tit3);

        TextView texto = novaAba.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            // Use this if we support android Nougat i.e. API 24 and above.
            texto.setText(Html.fromHtml(getString(R.string.VCP_3), Html.FROM_HTML_MODE_COMPACT));
        else
            // This method is deprecated in API level 24
            texto.setText(Html.fromHtml(getString(R.string.VCP_3)));

        final ToggleButton abinha = novaAba.findViewById(R.id.botao_aba);
        final LinearLayout frame = novaAba.findViewById(R.id.frame_aba);

        frame.setVisibility(View.GONE);

        abinha.setOnCheckedChangeListener((buttonView, isChecked) ->
                frame.setVisibility(isChecked ? View.VISIBLE : View.GONE));

        frame.setOnClickListener(view -> abinha.setChecked(false));
    }

    /**
     * Section four: tit4 with VCP_4, same steps as addAba1.
     */
    public void addAba4() {

        LayoutInflater ilharte = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout novaAba = (LinearLayout) Objects.requireNonNull(ilharte).inflate(R.layout.fragmento_aba_retr, null);
        criarAba  = findViewById(R.id.criar_aba);

        criarAba.addView(novaAba);

        TextView titulo4 = novaAba.findViewById(R.id.titu_aba);
        titulo4.setText(tit4);

        TextView texto = novaAba.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            // Use this if we support android Nougat i.e. API 24 and above.
            texto.setText(Html.fromHtml(getString(R.string.VCP_4), Html.FROM_HTML_MODE_COMPACT));
        else
            // This method is deprecated in API level 24
            texto.setText(Html.fromHtml(getString(R.string.VCP_4)));

        final ToggleButton abinha = novaAba.findViewById(R.id.botao_aba);
        final LinearLayout frame = novaAba.findViewById(R.id.frame_aba);

        frame.setVisibility(View.GONE);

        abinha.setOnCheckedChangeListener((buttonView, isChecked) ->
                frame.setVisibility(isChecked ? View.VISIBLE : View.GONE));

        frame.setOnClickListener(view -> abinha.setChecked(false));
    }

    /**
     * Section five: tit5 with VCP_5, same steps as addAba1.
     */
    public void addAba5() {

        LayoutInflater ilharte = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout novaAba = (LinearLayout) Objects.requireNonNull(ilharte).inflate(R.layout.fragmento_aba_retr, null);
        criarAba  = findViewById(R.id.criar_aba);

        criarAba.addView(novaAba);

        TextView titulo5 = novaAba.findViewById(R.id.titu_aba);
        titulo5.setText(tit5);

        TextView texto = novaAba.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            // Use this if we support android Nougat i.e. API 24 and above.
            texto.setText(Html.fromHtml(getString(R.string.VCP_5), Html.FROM_HTML_MODE_COMPACT));
        else
            // This method is deprecated in API level 24
            texto.setText(Html.fromHtml(getString(R.string.VCP_5)));

        final ToggleButton abinha = novaAba.findViewById(R.id.botao_aba);
        final LinearLayout frame = novaAba.findViewById(R.id.frame_aba);

        frame.setVisibility(View.GONE);

        abinha.setOnCheckedChangeListener((buttonView, isChecked) ->
                frame.setVisibility(isChecked ? View.VISIBLE : View.GONE));

        frame.setOnClickListener(view -> abinha.setChecked(false));
    }

    /**
     * Section six: tit6 with VCP_6, same steps as addAba1. It is the last section, directly above
     * the ad slot.
     */
    public void addAba6() {

        LayoutInflater ilharte = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout novaAba = (LinearLayout) Objects.requireNonNull(ilharte).inflate(R.layout.fragmento_aba_retr, null);
        criarAba  = findViewById(R.id.criar_aba);

        criarAba.addView(novaAba);

        TextView titulo6 = novaAba.findViewById(R.id.titu_aba);
        titulo6.setText(tit6);

        TextView texto = novaAba.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            // Use this if we support android Nougat i.e. API 24 and above.
            texto.setText(Html.fromHtml(getString(R.string.VCP_6), Html.FROM_HTML_MODE_COMPACT));
        else
            // This method is deprecated in API level 24
            texto.setText(Html.fromHtml(getString(R.string.VCP_6)));

        final ToggleButton abinha = novaAba.findViewById(R.id.botao_aba);
        final LinearLayout frame = novaAba.findViewById(R.id.frame_aba);

        frame.setVisibility(View.GONE);

        abinha.setOnCheckedChangeListener((buttonView, isChecked) ->
                frame.setVisibility(isChecked ? View.VISIBLE : View.GONE));

        frame.setOnClickListener(view -> abinha.setChecked(false));
    }

    // Fecha a atividade atual ao clicar no botão voltar e retoma a anterior
    private void onBackClicked (View view){
        // Routes the on-screen button through onBackPressed, so both back paths get the same
        // transition.
        onBackPressed();}

    /**
     * Replaces the default back handling. The activity is finished directly, and the exit
     * animation is set right after finish so it applies to this closing.
     */
    @Override
    public void onBackPressed() {
        finish(); // Fecha a atividade
        // Determinando o efeito de transição entre as Atividades
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Com o botão marcado a tela fica em paisagem; desmarcado, em retrato
    private void toggleLandscapeOrientation(CompoundButton buttonView, boolean isChecked) {
        // Called with the flip toggle's new state. Checked requests landscape and unchecked
        // requests portrait, so the screen stays in one fixed orientation rather than following
        // the sensor.
        if (isChecked)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * setContentView must run first, because every findViewById below and in the addAbaN methods
     * needs tela_conteudo_html's views to exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);

        // Header title, source, date and summary texts are fixed strings in code, not resources.
        TextView titul = findViewById(R.id.titulo);
        titul.setText("Vacina Covid - Pfizer/BioNTech");

        TextView auto = findViewById(R.id.autor);
        auto.setText("Fonte: Ministério da Saúde;\nSociedade Brasileira de Imunizações (SBIm)");

        TextView data = findViewById(R.id.data);
        data.setText("Jan. 02, 2023");

        TextView cita = findViewById(R.id.citacao);
        cita.setText("Contém RNA mensageiro (mRNA) de cadeia simples com estrutura 5-cap altamente purificado, produzido usando transcrição in vitro sem células a partir dos modelos de DNA correspondentes, codificando a proteína S (spike) do coronavírus.");

        // The six calls must stay in this order, because each appends to the end of criar_aba.
        // Swapping two calls swaps those sections on screen.
        addAba1();

        addAba2();

        addAba3();

        addAba4();

        addAba5();

        addAba6();

        // Called after the sections so the ad slot follows them. Moving this call earlier moves
        // the ad up the list.
        loadNativeAd();

        // The bibliography goes into its own view, outside criar_aba, so it is unaffected by how
        // many sections or ads are added.
        TextView bibli = findViewById(R.id.bibliografia);
        bibli.setText("Bibliografia:\n\n"

+"Sociedade Brasileira de Imunizações (SBIm). COVID-19: Vacinas em uso no Brasil. 2022. Disponível em: <https://sbim.org.br/covid-19>.\n\n"

+"Brasil. Ministério da Saúde. Secretaria de Vigilância em Saúde. Departamento de Imunização e Doenças Transmissíveis. Plano Nacional de Operacionalização da Vacinação contra a Covid-19. 2ºed. \u2012 Brasília: Ministério da Saúde, 2022. Disponível em: <https://sbim.org.br/images/files/notas-tecnicas/pno-2a-edicao-isbn-equivalente-14.pdf>.\n\n"

+"NOTA TÉCNICA Nº 35/2022-SECOVID/GAB/SECOVID/MS. Atualizações sobre doses de reforço de vacinas contra a Covid-19 em adolescentes de 12 a 17 anos de idade. 2022.\n\n"

+"NOTA TÉCNICA Nº 399/2022-CGPNI/DEIDT/SVS/MS. Recomendação da vacina COVID-19 Pfizer-BioNTech para crianças de 6 meses a 4 anos de idade (4 anos, 11 meses e 29 dias). 2022.\n");

        // Method reference to the private handler above. The click view argument is ignored.
        ImageButton botaoVoltar = findViewById(R.id.voltar);
        botaoVoltar.setOnClickListener(this::onBackClicked);

        // Reads the darkMode flag from the private MODE preferences, defaulting to false when the
        // key has never been written. It only chooses the flip icon below.
        boolean darkMode = (getSharedPreferences("MODE", MODE_PRIVATE)
                .getBoolean("darkMode", false));

        // The icon is chosen once here. A later change to the preference shows only when the
        // activity is created again.
        final ToggleButton mudar = findViewById(R.id.flip);
        mudar.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        // Orientation changes only happen through this listener. Whether a recreated activity
        // restores the toggle's checked state depends on the framework's view state handling, not
        // on code here.
        mudar.setOnCheckedChangeListener(this::toggleLandscapeOrientation);
    }
}
