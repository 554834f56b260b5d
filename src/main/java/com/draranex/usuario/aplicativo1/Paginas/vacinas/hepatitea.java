/*
 * Builds an information screen about the hepatitis A vaccine. onCreate fills the header texts,
 * appends six collapsible sections and then a native ad slot to the criar_aba container, and wires
 * the back and orientation buttons. Every section is inflated from the same fragmento_aba_retr
 * layout, takes its heading from a field and its HTML body from a VHA_n string resource, and
 * starts collapsed. Checking a section's toggle shows its body, and tapping the body unchecks the
 * toggle, which hides the body again through the same listener. Leaving the screen, by the
 * on-screen arrow or by the system back key, goes through onBackPressed, which opens vacinacrianca
 * and finishes this activity.
 */
package com.draranex.usuario.aplicativo1.Paginas.vacinas;

import android.content.Context;
import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.R;
import com.draranex.usuario.aplicativo1.Vacinas.vacinacrianca;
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
 * Every view this activity touches comes from tela_conteudo_html, so setContentView has to run
 * before any findViewById call in the methods below.
 */
public class hepatitea extends AppCompatActivity {
    /**
     * Each add*Section method looks up criar_aba again and overwrites this field before using it,
     * so its value never depends on which section method ran last.
     */
    private LinearLayout containerLayout;

    /**
     * Heading strings that the add*Section methods write into each block's titu_aba view, one per
     * method. Changing one alters only the visible heading; the body text still comes from the
     * matching VHA_n resource.
     */
    String indicacaoTitulo = "Indicação";
    String esquemaDosesTitulo = "Esquema de Doses";
    String apresentacaoTitulo = "Apresentação";
    String contraIndicacaoTitulo = "Contra Indicação e Efeitos Adversos";
    String administracaoTitulo = "Administração";
    String conservacaoTitulo = "Conservação";

    /**
     * Click handler for the schedule body. setChecked(false) fires the toggle's
     * OnCheckedChangeListener, which hides the body through toggleEsquemaVisibility. The body is
     * clickable only while it is visible, so the toggle is checked at that point and the change is
     * always reported.
     */
    private static void uncheckEsquema(ToggleButton esquemaToggle, View v) {
        esquemaToggle.setChecked(false);
    }

    /**
     * Checked maps to VISIBLE and unchecked to GONE, so a collapsed presentation section takes no
     * space instead of leaving a blank gap as INVISIBLE would.
     */
    private static void toggleApresentacaoVisibility(LinearLayout apresentacaoLayout, CompoundButton buttonView, boolean isChecked) {
        apresentacaoLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Collapses the presentation section the same way: the toggle's own listener does the actual
     * hiding.
     */
    private static void uncheckApresentacao(ToggleButton ToggleApresentacao, View v) {
        ToggleApresentacao.setChecked(false);
    }

    /**
     * Visibility switch for the contraindication and adverse-effects block, driven only by its
     * toggle's checked state.
     */
    private static void toggleContraIndicacaoVisibility(LinearLayout contraIndicacaoLayout, CompoundButton buttonView, boolean isChecked) {
        contraIndicacaoLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Unchecking here rather than hiding the layout directly keeps the toggle state and the body
     * visibility in step.
     */
    private static void uncheckContraIndicacao(ToggleButton toggleContraIndicacao, View v) {
        toggleContraIndicacao.setChecked(false);
    }

    /**
     * Shows or removes the administration body from the layout flow according to the toggle.
     */
    private static void toggleAdministracaoVisibility(LinearLayout administracaoLayout, CompoundButton buttonView, boolean isChecked) {
        administracaoLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Tap-to-close for the administration body; it relies on the checked-change listener to do the
     * hiding.
     */
    private static void uncheckAdministracao(ToggleButton toggleAdministracao, View v) {
        toggleAdministracao.setChecked(false);
    }

    /**
     * Visibility switch for the storage section, the last of the six blocks.
     */
    private static void toggleConservacaoVisibility(LinearLayout conservacaoLayout, CompoundButton buttonView, boolean isChecked) {
        conservacaoLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Tap-to-close for the storage body, following the same path as the other sections.
     */
    private static void uncheckConservacao(ToggleButton toggleConservacao, View v) {
        toggleConservacao.setChecked(false);
    }


    /**
     * Target of the voltar button's method reference. Routing it through onBackPressed makes the
     * arrow and the system back key take the same path to vacinacrianca.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Listener of the flip toggle. Checked requests landscape and unchecked requests portrait, so
     * in both states the screen is pinned to one orientation rather than following the sensor.
     */
    private void toggleLandscape(CompoundButton buttonView, boolean isChecked) {
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Success callback body for the ad loader. It styles the TemplateView inside the already
     * attached ad layout with a white main background, then hands it the loaded ad to render.
     */
    private static void populateNativeAd(LinearLayout adLayout, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();

        // The template is searched inside adLayout, not the whole activity, so it is the view
        // inflated by this loadNativeAd call.
        TemplateView template = adLayout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Visibility switch for the indication block, which is the first section on the page.
     */
    private static void toggleIndicacaoVisibility(LinearLayout indicacaoLayout, CompoundButton buttonView, boolean isChecked) {
        indicacaoLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Tap-to-close for the indication body; the toggle listener does the hiding.
     */
    private static void uncheckIndicacao(ToggleButton toggleIndicacao, View v) {
        toggleIndicacao.setChecked(false);
    }

    /**
     * Visibility switch for the dose schedule block.
     */
    private static void toggleEsquemaVisibility(LinearLayout esquemaLayout, CompoundButton buttonView, boolean isChecked) {
        esquemaLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }


    /**
     * Inflates native_ad_m and appends it to criar_aba before any ad arrives, so the slot lands
     * after the sections already added; onCreate calls this last, which puts the ad below all six.
     * Loading is asynchronous: on success forNativeAd fills the template, and on failure only the
     * template is set to GONE, while the wrapping ad layout stays in the container.
     */
    public void loadNativeAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Throws NullPointerException right away if the inflater service is unavailable, instead
        // of failing later inside inflate.
        Objects.requireNonNull(inflater);
        // Inflated with no parent and attached only by the addView below. Layout attributes on the
        // root of native_ad_m are therefore not applied, and the container's default layout
        // parameters are used instead.
        LinearLayout adLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);

        LinearLayout container = findViewById(R.id.criar_aba);
        container.addView(adLayout);

        // Runs on every call of loadNativeAd. The ad unit id on the next line is read from the
        // nativeUnit string resource.
        MobileAds.initialize(this);
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

        // The lambda captures this call's adLayout, so a loaded ad always goes into the slot
        // created above.
        adLoaderBuilder.forNativeAd(nativeAd -> populateNativeAd(adLayout, nativeAd));

        AdLoader adLoader = adLoaderBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Hides just the template so no empty ad frame shows. Its parent LinearLayout
                // remains a child of criar_aba.
                TemplateView template = adLayout.findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        }).build();

        // A plain request with no extra options. loadAd returns at once, and the result arrives
        // later through the callbacks set above.
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }


    /**
     * Appends the indication section, with its heading from indicacaoTitulo and its body from
     * VHA_1. The other five add methods repeat these steps with their own heading field and VHA_2
     * to VHA_6, so a change to section behaviour must be made in all six.
     */
    public void addIndicacaoSection() {
        // Inflate the new section view
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Inflated without a parent, like the ad slot, so the container's default layout
        // parameters apply once it is added.
        final LinearLayout sectionView = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        // Set the new section view to be added to the end of the container layout
        containerLayout = findViewById(R.id.criar_aba);
        // addView without an index appends to the end, so the order in which onCreate calls the
        // add methods is the order on screen.
        containerLayout.addView(sectionView);

        // Set the title for the new section
        TextView title = sectionView.findViewById(R.id.titu_aba);
        title.setText(this.indicacaoTitulo);

        TextView texto_aba = sectionView.findViewById(R.id.texto_html);
        // The resource text is parsed as HTML below. Tags become styling, and a literal < or & in
        // the text would be read as markup.
        String textoIndicacao = getString(R.string.VHA_1);
        Spanned formattedText;
        // On API 24 and later, the two-argument fromHtml with FROM_HTML_MODE_COMPACT separates
        // block elements with single line breaks. Older releases only have the one-argument form,
        // which uses legacy double breaks, so paragraph spacing can differ by Android version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            formattedText = Html.fromHtml(textoIndicacao, Html.FROM_HTML_MODE_COMPACT);
        } else {
            formattedText = Html.fromHtml(textoIndicacao);
        }
        texto_aba.setText(formattedText);

        // botao_aba and frame_aba are looked up inside sectionView because all six sections
        // inflate the same layout and repeat these ids. A lookup on the activity would return the
        // first section's views.
        final ToggleButton indicacaoToggle = sectionView.findViewById(R.id.botao_aba);
        final LinearLayout indicacaoLayout = sectionView.findViewById(R.id.frame_aba);

        // Initially hide the indicacaoLayout
        indicacaoLayout.setVisibility(View.GONE);

        // Set the Toggle button listener for this section
        indicacaoToggle.setOnCheckedChangeListener((buttonView, isChecked) ->
                toggleIndicacaoVisibility(indicacaoLayout, buttonView, isChecked));
        // Tapping the open body is the second way to collapse it. It goes through the toggle, so
        // the button's checked look and the body's visibility cannot drift apart.
        indicacaoLayout.setOnClickListener(v ->
                uncheckIndicacao(indicacaoToggle, v));
    }

    /**
     * Adds the dose schedule section from VHA_2 and wires it exactly like the indication section.
     */
    public void addEsquemaSection() {
        // Inflate the new section view
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        final LinearLayout sectionView = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        // Set the new section view to be added to the end of the container layout
        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(sectionView);

        // Set the title for the new section
        TextView title = sectionView.findViewById(R.id.titu_aba);
        title.setText(this.esquemaDosesTitulo);

        TextView texto_aba = sectionView.findViewById(R.id.texto_html);
        String textoIndicacao = getString(R.string.VHA_2);
        Spanned formattedText;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            formattedText = Html.fromHtml(textoIndicacao, Html.FROM_HTML_MODE_COMPACT);
        } else {
            formattedText = Html.fromHtml(textoIndicacao);
        }
        texto_aba.setText(formattedText);

        final ToggleButton esquemaToggle = sectionView.findViewById(R.id.botao_aba);
        final LinearLayout esquemaLayout = sectionView.findViewById(R.id.frame_aba);

        // Initially hide the esquemaLayout
        esquemaLayout.setVisibility(View.GONE);

        // Set the Toggle button listener for this section
        esquemaToggle.setOnCheckedChangeListener((buttonView, isChecked) ->
                toggleEsquemaVisibility(esquemaLayout, buttonView, isChecked));
        esquemaLayout.setOnClickListener(v ->
                uncheckEsquema(esquemaToggle, v));
    }


    /**
     * Adds the presentation section from VHA_3 and wires it the same way.
     */
    public void addApresentacaoSection() {
        // Inflate the new section view
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        final LinearLayout sectionView = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        // Set the new section view to be added to the end of the container layout
        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(sectionView);

        // Set the title for the new section
        TextView title = sectionView.findViewById(R.id.titu_aba);
        title.setText(this.apresentacaoTitulo);

        TextView texto_aba = sectionView.findViewById(R.id.texto_html);
        String textoIndicacao = getString(R.string.VHA_3);
        Spanned formattedText;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            formattedText = Html.fromHtml(textoIndicacao, Html.FROM_HTML_MODE_COMPACT);
        } else {
            formattedText = Html.fromHtml(textoIndicacao);
        }
        texto_aba.setText(formattedText);

        final ToggleButton apresentacaoToggle = sectionView.findViewById(R.id.botao_aba);
        final LinearLayout apresentacaoLayout = sectionView.findViewById(R.id.frame_aba);

        // Initially hide the apresentacaoLayout
        apresentacaoLayout.setVisibility(View.GONE);

        // Set the Toggle button listener for this section
        apresentacaoToggle.setOnCheckedChangeListener((buttonView, isChecked) ->
                toggleApresentacaoVisibility(apresentacaoLayout, buttonView, isChecked));
        apresentacaoLayout.setOnClickListener(v ->
                uncheckApresentacao(apresentacaoToggle, v));
    }

    /**
     * Adds the contraindications and adverse effects section from VHA_4.
     */
    public void addContraIndicacaoSection() {
        // Inflate the new section view
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        final LinearLayout sectionView = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        // Set the new section view to be added to the end of the container layout
        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(sectionView);

        // Set the title for the new section
        TextView title = sectionView.findViewById(R.id.titu_aba);
        title.setText(this.contraIndicacaoTitulo);

        TextView texto_aba = sectionView.findViewById(R.id.texto_html);
        String textoIndicacao = getString(R.string.VHA_4);
        Spanned formattedText;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            formattedText = Html.fromHtml(textoIndicacao, Html.FROM_HTML_MODE_COMPACT);
        } else {
            formattedText = Html.fromHtml(textoIndicacao);
        }
        texto_aba.setText(formattedText);

        final ToggleButton contraIndicacaoToggle = sectionView.findViewById(R.id.botao_aba);
        final LinearLayout contraIndicacaoLayout = sectionView.findViewById(R.id.frame_aba);

        // Initially hide the contraIndicacaoLayout
        contraIndicacaoLayout.setVisibility(View.GONE);

        // Set the Toggle button listener for this section
        contraIndicacaoToggle.setOnCheckedChangeListener((buttonView, isChecked) ->
                toggleContraIndicacaoVisibility(contraIndicacaoLayout, buttonView, isChecked));
        contraIndicacaoLayout.setOnClickListener(v ->
                uncheckContraIndicacao(contraIndicacaoToggle, v));
    }


    /**
     * Adds the administration section from VHA_5.
     */
    public void addAdministracaoSection() {
        // Inflate the new section view
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        final LinearLayout sectionView = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        // Set the new section view to be added to the end of the container layout
        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(sectionView);

        // Set the title for the new section
        TextView title = sectionView.findViewById(R.id.titu_aba);
        title.setText(this.administracaoTitulo);

        TextView texto_aba = sectionView.findViewById(R.id.texto_html);
        String textoIndicacao = getString(R.string.VHA_5);
        Spanned formattedText;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            formattedText = Html.fromHtml(textoIndicacao, Html.FROM_HTML_MODE_COMPACT);
        } else {
            formattedText = Html.fromHtml(textoIndicacao);
        }
        texto_aba.setText(formattedText);

        final ToggleButton administracaoToggle = sectionView.findViewById(R.id.botao_aba);
        final LinearLayout administracaoLayout = sectionView.findViewById(R.id.frame_aba);

        // Initially hide the administracaoLayout
        administracaoLayout.setVisibility(View.GONE);

        // Set the Toggle button listener for this section
        administracaoToggle.setOnCheckedChangeListener((buttonView, isChecked) ->
                toggleAdministracaoVisibility(administracaoLayout, buttonView, isChecked));
        administracaoLayout.setOnClickListener(v ->
                uncheckAdministracao(administracaoToggle, v));
    }


    /**
     * Adds the storage section from VHA_6. It is the last section appended, so it sits directly
     * above the ad slot.
     */
    public void addConservacaoSection() {
        // Inflate the new section view
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        final LinearLayout sectionView = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        // Set the new section view to be added to the end of the container layout
        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(sectionView);

        // Set the title for the new section
        TextView title = sectionView.findViewById(R.id.titu_aba);
        title.setText(this.conservacaoTitulo);

        TextView texto_aba = sectionView.findViewById(R.id.texto_html);
        String textoIndicacao = getString(R.string.VHA_6);
        Spanned formattedText;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            formattedText = Html.fromHtml(textoIndicacao, Html.FROM_HTML_MODE_COMPACT);
        } else {
            formattedText = Html.fromHtml(textoIndicacao);
        }
        texto_aba.setText(formattedText);

        final ToggleButton conservacaoToggle = sectionView.findViewById(R.id.botao_aba);
        final LinearLayout conservacaoLayout = sectionView.findViewById(R.id.frame_aba);

        // Initially hide the conservacaoLayout
        conservacaoLayout.setVisibility(View.GONE);

        // Set the Toggle button listener for this section
        conservacaoToggle.setOnCheckedChangeListener((buttonView, isChecked) ->
                toggleConservacaoVisibility(conservacaoLayout, buttonView, isChecked));
        conservacaoLayout.setOnClickListener(v ->
                uncheckConservacao(conservacaoToggle, v));
    }


    //Processo para voltar à página original
    @Override
    public void onBackPressed() {
        // A new vacinacrianca activity is started each time. super.onBackPressed is not called, so
        // this activity is finished explicitly below.
        Intent intent = new Intent(hepatitea.this, vacinacrianca.class);
        startActivity(intent);
        // This has to follow startActivity directly so that it applies to that transition: the
        // list page slides in from the left while this page slides out to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        // Without finish, this page would stay in the back stack beneath the new vacinacrianca,
        // and pressing back there would return here.
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below; each lookup would return null until this
        // layout is set.
        setContentView(R.layout.tela_conteudo_html);

        TextView titulo = findViewById(R.id.titulo);
        // The header texts are literals set in code rather than string resources, so they show the
        // same on every locale.
        titulo.setText("Hepatite A");
        TextView autor = findViewById(R.id.autor);
        autor.setText("Fonte: Ministério da Saúde;\nSociedade Brasileira de Imunizações (SBIm)");
        TextView data = findViewById(R.id.data);
        data.setText("Jan. 02, 2023");
        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("A vacina contra hepatite A é a principal ferramenta de prevenção contra a doença, visto que com apenas uma dose, tomada na infância, cria-se uma proteção para a vida inteira, evitando óbitos e casos graves");

        // These six calls append in this order, and the ad slot is appended after them. Swapping
        // lines here reorders the page.
        addIndicacaoSection();
        addEsquemaSection();
        addApresentacaoSection();
        addContraIndicacaoSection();
        addAdministracaoSection();
        addConservacaoSection();
        // Called after the sections so the ad lands at the bottom of criar_aba. The ad itself
        // fills in later, after onCreate has returned.
        loadNativeAd();

        // The bibliography goes into a view that already exists in the layout, so its place on
        // screen does not depend on the order of the calls above.
        TextView bibli = findViewById(R.id.bibliografia);
        bibli.setText("Bibliografia:\n\nBRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Departamento de Vigilância das Doenças Transmissíveis. Manual de Normas e Procedimentos para Vacinação. Brasília: Ministério da Saúde, 2014. \n\nBRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Instrução Normativa Referente ao Calendario Nacional de Vacinação. Brasília: Ministério da Saúde, 2022.Disponível em: <https://www.gov.br/saude/pt-br/assuntos/saude-de-a-a-z/c/calendario-nacional-de-vacinacao/calendario-vacinal-2022/anexo-calendario-de-vacinacao-da-crianca_atualizado_-final-20-09-2022.pdf>.\n\nCALENDÁRIO de Vacinação SBIm Criança. Sociedade Brasileira de Imunização, 2022-2023. Disponível em: <https://sbim.org.br/images/calendarios/calend-sbim-crianca.pdf>.\n\nCALENDÁRIO de Vacinação. Secretaria de Estado da Saúde do Paraná, 2020. Disponível em: <http://www.maringa.pr.gov.br/sistema/arquivos/cfdd59f8b94b.pdf>.\n");


// Cria um objeto ImageButton e o vincula ao componente layout
ImageButton buttonBack = findViewById(R.id.voltar);

// Define o clique na imagem para a chamada do setOnClickListener
buttonBack.setOnClickListener(this::goBack);


        // Obtem as preferencias restaurando a SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences("MODE", Context.MODE_PRIVATE);

        /**
         * Cria um objeto boleano em que:
         * - Se darkMode for 'true' ele usa a chave 'darkMode'
         * - Se darkMode for 'false' ele retorna 'false'
         */
        boolean isdarkModeEnabled = sharedPreferences.getBoolean("darkMode", false);

        // Cria uma variável Toggle Button que será utilizada para alternar a orientação do app
        ToggleButton toggleButton = findViewById(R.id.flip);

        /**
         * Aplica o background de acordo com o resultado boleano do botão
         * - Se modo noturno, ele aplica o background 'vetor_flip_dark'
         * - Se não, ele aplica o background 'vetor_flip'
         */
        toggleButton.setBackgroundResource(isdarkModeEnabled ?
                R.drawable.vetor_flip_dark :
                R.drawable.vetor_flip);

        // Define o clique no botão para a chamada do setOnCheckedChangeListener
        toggleButton.setOnCheckedChangeListener(this::toggleLandscape);


    }
}
