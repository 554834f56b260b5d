/*
 * Shows a vaccine information screen: header texts, six collapsible cards whose bodies come from
 * HTML string resources, a native ad card, a bibliography, a back button and an orientation
 * toggle. onCreate sets the layout first, fills the header views, and then calls the card builders
 * in a fixed order. Each builder appends to the same criar_aba container, so call order is display
 * order. Each info card shares one template and one expand/collapse wiring; only its title field
 * and string resource differ. The on-screen back button and system back both go through
 * onBackPressed, which opens the child vaccine list and finishes this screen.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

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

import java.util.Objects;

public class varicela extends AppCompatActivity {

    /**
     * Header texts for the six info cards. Each add*Card method writes one into its card's
     * titu_aba view. Editing one changes only the label, not which string resource fills the body.
     */
    String indicacaoTitle = "Indicação";
    String doseSchemeTitle = "Esquema de Doses";
    String apresentacaoTitle = "Apresentação";
    String contraIndicacaoTitle = "Contra Indicação e Efeitos Adversos";
    String administracaoTitle = "Administração";
    String conservacaoTitle = "Conservação";
    /**
     * Holds the criar_aba container. Each info-card method looks it up again and overwrites this
     * field before appending, so it only holds a view after setContentView has run.
     */
    private LinearLayout contentContainer;
    /**
     * Back does not call super, so this method finishes this activity itself; it opens the child
     * vaccine list with a left-to-right slide first.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, vacinacrianca.class));
        // Set right after startActivity so the slide animation applies to that launch: the list
        // comes in from the left and this screen leaves to the right.
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
        finish();
    }
    /**
     * Builds the first card from fragmento_aba_retr. It inflates the card, appends it to the end
     * of criar_aba, sets the header from indicacaoTitle and the body from the HTML in resource
     * VVZ_1, then wires the toggle and frame together. It needs setContentView to have run, or
     * findViewById returns null and addView throws.
     */
    public void addIndicacaoCard() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent, the inflated root gets no layout parameters of its own. The
        // container supplies its defaults when addView runs.
        LinearLayout cardView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        contentContainer = findViewById(R.id.criar_aba);
        contentContainer.addView(cardView); // Add the card to the contentContainer
        TextView textView = cardView.findViewById(R.id.titu_aba);
        textView.setText(indicacaoTitle);
        TextView textHtml = cardView.findViewById(R.id.texto_html);
        // Html.fromHtml(String, int) exists only from API 24 (N), so older devices take the
        // one-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textHtml.setText(Html.fromHtml(getString(R.string.VVZ_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textHtml.setText(Html.fromHtml(getString(R.string.VVZ_1)));
        }
        ToggleButton toggleButton = cardView.findViewById(R.id.botao_aba);
        LinearLayout frame = cardView.findViewById(R.id.frame_aba);
        // Every card starts collapsed; only checking the toggle opens it.
        frame.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Toggle the visibility of the target layout based on the ToggleButton state
            frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        // The frame takes clicks only while visible, which in this code is only while the toggle
        // is checked. So setChecked(false) here always changes state and fires the listener above,
        // which hides the frame.
        frame.setOnClickListener(v -> {
            // Collapse the frame if already open
            toggleButton.setChecked(false);
        });
    }
    /**
     * Second card: doseSchemeTitle over resource VVZ_2, built with the same steps as
     * addIndicacaoCard. It lands below that card because onCreate calls them in that order.
     */
    public void addDoseSchemeCard() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout cardView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        contentContainer = findViewById(R.id.criar_aba);
        contentContainer.addView(cardView); // Add the card to the contentContainer
        TextView textView = cardView.findViewById(R.id.titu_aba);
        textView.setText(doseSchemeTitle);
        TextView textHtml = cardView.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textHtml.setText(Html.fromHtml(getString(R.string.VVZ_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textHtml.setText(Html.fromHtml(getString(R.string.VVZ_2)));
        }
        ToggleButton toggleButton = cardView.findViewById(R.id.botao_aba);
        LinearLayout frame = cardView.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Toggle the visibility of the target layout based on the ToggleButton state
            frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        frame.setOnClickListener(v -> {
            // Collapse the frame if already open
            toggleButton.setChecked(false);
        });
    }
    /**
     * Third card: apresentacaoTitle over resource VVZ_3, same steps and same collapsed start.
     */
    public void addApresentacaoCard() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout cardView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        contentContainer = findViewById(R.id.criar_aba);
        contentContainer.addView(cardView); // Add the card to the contentContainer
        TextView textView = cardView.findViewById(R.id.titu_aba);
        textView.setText(apresentacaoTitle);
        TextView textHtml = cardView.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textHtml.setText(Html.fromHtml(getString(R.string.VVZ_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textHtml.setText(Html.fromHtml(getString(R.string.VVZ_3)));
        }
        ToggleButton toggleButton = cardView.findViewById(R.id.botao_aba);
        LinearLayout frame = cardView.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Toggle the visibility of the target layout based on the ToggleButton state
            frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        frame.setOnClickListener(v -> {
            // Collapse the frame if already open
            toggleButton.setChecked(false);
        });
    }
    /**
     * Fourth card: contraIndicacaoTitle over resource VVZ_4, same steps.
     */
    public void addContraIndicacaoCard() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout cardView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        contentContainer = findViewById(R.id.criar_aba);
        contentContainer.addView(cardView); // Add the card to the contentContainer
        TextView textView = cardView.findViewById(R.id.titu_aba);
        textView.setText(contraIndicacaoTitle);
        TextView textHtml = cardView.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textHtml.setText(Html.fromHtml(getString(R.string.VVZ_4), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textHtml.setText(Html.fromHtml(getString(R.string.VVZ_4)));
        }
        ToggleButton toggleButton = cardView.findViewById(R.id.botao_aba);
        LinearLayout frame = cardView.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Toggle the visibility of the target layout based on the ToggleButton state
            frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        frame.setOnClickListener(v -> {
            // Collapse the frame if already open
            toggleButton.setChecked(false);
        });
    }
    /**
     * Fifth card: administracaoTitle over resource VVZ_5, same steps.
     */
    public void addAdministracaoCard() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout cardView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        contentContainer = findViewById(R.id.criar_aba);
        contentContainer.addView(cardView); // Add the card to the contentContainer
        TextView textView = cardView.findViewById(R.id.titu_aba);
        textView.setText(administracaoTitle);
        TextView textHtml = cardView.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textHtml.setText(Html.fromHtml(getString(R.string.VVZ_5), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textHtml.setText(Html.fromHtml(getString(R.string.VVZ_5)));
        }
        ToggleButton toggleButton = cardView.findViewById(R.id.botao_aba);
        LinearLayout frame = cardView.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Toggle the visibility of the target layout based on the ToggleButton state
            frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        frame.setOnClickListener(v -> {
            // Collapse the frame if already open
            toggleButton.setChecked(false);
        });
    }
    /**
     * Sixth and last info card: conservacaoTitle over resource VVZ_6. The ad card is appended
     * right after it.
     */
    public void addConservacaoCard() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout cardView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        contentContainer = findViewById(R.id.criar_aba);
        contentContainer.addView(cardView); // Add the card to the contentContainer
        TextView textView = cardView.findViewById(R.id.titu_aba);
        textView.setText(conservacaoTitle);
        TextView textHtml = cardView.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textHtml.setText(Html.fromHtml(getString(R.string.VVZ_6), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textHtml.setText(Html.fromHtml(getString(R.string.VVZ_6)));
        }
        ToggleButton toggleButton = cardView.findViewById(R.id.botao_aba);
        LinearLayout frame = cardView.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Toggle the visibility of the target layout based on the ToggleButton state
            frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        frame.setOnClickListener(v -> {
            // Collapse the frame if already open
            toggleButton.setChecked(false);
        });
    }

    /**
     * Appends the native_ad_m card and starts a request that fills it asynchronously. The card is
     * added before loading, so it keeps its place in criar_aba whether or not an ad arrives.
     * MobileAds.initialize runs on each call of this method.
     */
    public void addNativeAdCard(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout cardView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_m, null);

        LinearLayout container = findViewById(R.id.criar_aba);
        container.addView(cardView);
        MobileAds.initialize(this);
        // The ad unit id comes from string resource nativeUnit, and the loader uses this activity
        // as its context.
        AdLoader.Builder builder = new AdLoader.Builder(varicela.this, getString(R.string.nativeUnit));
        // Runs when an ad loads. It builds a style with a white main background and gives it to
        // the template before handing over the ad.
        builder.forNativeAd(nativeAd -> {
            // Create the styles for the native ad template
            NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                    .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                    .build();
            // Apply the styles to the template view
            TemplateView template = cardView.findViewById(R.id.my_template);
            // The template is looked up inside cardView, since my_template belongs to the inflated
            // ad card and not to the activity layout.
            template.setStyles(styles);
            template.setNativeAd(nativeAd);
        });

        // On a failed load only the template view is hidden. The outer ad card stays in the
        // container.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                TemplateView template = cardView.findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        });

        AdLoader adLoader = builder.build();
        // loadAd returns at once; either the native-ad callback or onAdFailedToLoad runs later.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Routes the on-screen back button through onBackPressed, so both paths open the child list
     * with the same slide and finish this screen.
     */
    private void onBackButtonClick(View view) {onBackPressed();}
    private void onOrientationToggled(CompoundButton buttonView, boolean isChecked) {
        // Checked requests landscape and unchecked requests portrait. This toggle offers no way
        // back to any other orientation mode.
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: every findViewById below, and in the card methods, resolves against
        // this layout.
        setContentView(R.layout.tela_conteudo_html);
        // Header texts are literals here rather than resources. titulo, autor, data and citacao
        // each go unchanged into the TextView with the matching id.
        String titulo  = "Varicela (VZ)";
        String autor = "Fonte: Ministério da Saúde;\n" +
                "Sociedade Brasileira de Imunizações (SBIm)";
        String data = "Jan. 02, 2023";
        String citacao = "A vacina protege contra o vírus da varicela, popularmente conhecida como catapora." +
                " Os componentes desta vacina obrigatória são altamente imunogênicos e eficazes, dando imunidade " +
                "duradoura por praticamente toda a vida.\n\nATENÇÃO: Esta vacina é CONTRAINDICADA na gravidez.";
        // Plain text with line breaks, not HTML, so it is set directly without fromHtml.
        String bibliografia = "Bibliografia:\n\n" +
                "BRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Departamento de Vigilância das Doenças " +
                "Transmissíveis. Manual de Normas e Procedimentos para Vacinação. Brasília: Ministério da Saúde, 2014. \n\n" +
                "BRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. " +
                "Instrução Normativa Referente ao Calendario Nacional de Vacinação. Brasília: Ministério da Saúde, 2022. Disponível em: <https://www.gov.br/saude/pt-br/assuntos/saude-de-a-a-z/c/calendario-nacional-de-vacinacao/calendario-vacinal-2022/anexo-calendario-de-vacinacao-da-crianca_atualizado_-final-20-09-2022.pdf>.\n\n" +
                "CALENDÁRIO de Vacinação SBIm Criança. Sociedade Brasileira de Imunização, 2022-2023. Disponível em: <https://sbim.org.br/images/calendarios/calend-sbim-crianca.pdf>.\n\n" +
                "CALENDÁRIO de Vacinação. Secretaria de Estado da Saúde do Paraná, 2020. Disponível em: <http://www.maringa.pr.gov.br/sistema/arquivos/cfdd59f8b94b.pdf>.\n";

        TextView textViewTitulo = findViewById(R.id.titulo);
        textViewTitulo.setText(titulo);
        TextView textViewAutor = findViewById(R.id.autor);
        textViewAutor.setText(autor);
        TextView textViewData = findViewById(R.id.data);
        textViewData.setText(data);
        TextView textViewCitacao = findViewById(R.id.citacao);
        textViewCitacao.setText(citacao);
        // Each call appends at the end of criar_aba, so this order is the order on screen. The ad
        // card ends up below all six info cards.
        addIndicacaoCard();
        addDoseSchemeCard();
        addApresentacaoCard();
        addContraIndicacaoCard();
        addAdministracaoCard();
        addConservacaoCard();
        addNativeAdCard();
        // The bibliography has its own view in the layout. Setting it after the cards does not
        // change where it appears.
        TextView textViewBibliografia = findViewById(R.id.bibliografia);
        textViewBibliografia.setText(bibliografia);
        ImageButton imageButton = findViewById(R.id.voltar);
        imageButton.setOnClickListener(this::onBackButtonClick);

        // Reads the darkMode flag from the private MODE preferences file, defaulting to false when
        // it was never saved. It is only read here, to pick the flip icon.
        SharedPreferences mode= getSharedPreferences("MODE", Context.MODE_PRIVATE);

        boolean isDarkMode = mode.getBoolean("darkMode", false);

        ToggleButton toggleButton = findViewById(R.id.flip);

        // vetor_flip_dark is used when darkMode is true, vetor_flip otherwise.
        toggleButton.setBackgroundResource(isDarkMode? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);

        // Only the toggle's icon depends on preferences. Its checked state, and so the
        // orientation, is changed only by the user through onOrientationToggled.
        toggleButton.setOnCheckedChangeListener(this::onOrientationToggled);
    }
}
