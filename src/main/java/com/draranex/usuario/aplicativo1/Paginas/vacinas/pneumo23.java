/*
 * Builds a scrollable reference page about one vaccine: fixed title, source, summary and
 * bibliography text go into views from the layout, and six collapsible sections plus one native ad
 * card are appended in turn to the same container. Each section inflates a shared layout, renders
 * an HTML string resource, starts collapsed and opens or closes through its ToggleButton; tapping
 * opened content closes it again. A stored dark-mode flag chooses the drawable of the rotate
 * button, and that button forces landscape or portrait. Back, from either the on-screen button or
 * the system, starts the vacinaidoso activity with a slide animation and finishes this one.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.R;
import com.draranex.usuario.aplicativo1.Vacinas.vacinaidoso;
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
 * All content is built once in onCreate; the only instance state is the heading strings and the
 * last container lookup.
 */
public class pneumo23 extends AppCompatActivity {

    /**
     * Heading text for the six collapsible sections, one field per add*Section method; editing a
     * value changes only the visible heading, not which string resource fills the body.
     */
    String indication = "Indicação", doses = "Esquema de Doses",
            presentation = "Apresentação", contraindications = "Contra Indicação e Efeitos Adversos",
            administration = "Administração", conservation = "Conservação";
    /**
     * Each add*Section method reassigns this to the same R.id.criar_aba view, so it ends up
     * holding the lookup from the last call; addNativeAdSection uses its own local lookup instead.
     */
    private LinearLayout container;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before every findViewById below, otherwise the lookups find no views.
        setContentView (R.layout.tela_conteudo_html);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Pneumocócica 23 (Pn-23)");

        TextView autor = findViewById(R.id.autor);
        autor.setText("Fonte: Ministério da Saúde;\nSociedade Brasileira de Imunizações (SBIm)");

        TextView data = findViewById(R.id.data);
        data.setText("Jan. 02, 2023");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("A vacina pneumocócica 23-valente (polissacarídica) é uma vacina utilizada " +
                "para prevenir infecções causadas pela bactéria S. pneumoniae, responsável por doenças " +
                "graves como pneumonia, meningite, bacteremia/septicemia (infecção generalizada no " +
                "sangue) e até morte.");
        // The views are appended to criar_aba in exactly this call order, so the six sections
        // appear in this sequence and the ad card comes after them; reordering these calls
        // reorders the page.
        addIndicationSection();
        addDosesSection();
        addPresentationSection();
        addContraindicationsSection();
        addAdministrationSection();
        addConservationSection();
        addNativeAdSection();

        TextView referencia = findViewById(R.id.bibliografia);
        // Plain text with blank lines between entries; unlike the sections, nothing here is parsed
        // as HTML.
        referencia.setText("" +
                "Bibliografia:" +
                "\n" +
                "\nBRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Departamento de " +
                "Vigilância das Doenças Transmissíveis. Manual de Normas e Procedimentos para " +
                "Vacinação. Brasília: Ministério da Saúde, 2014. " +
                "\n" +
                "\nBRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Instrução Normativa " +
                "Referente ao Calendario Nacional de Vacinação. Brasília: Ministério da Saúde, 2022." +
                "\n" +
                "\nCALENDÁRIO de Vacinação SBIm Criança. Sociedade Brasileira de Imunização, 2022-2023. " +
                "Disponível em: <https://sbim.org.br/images/calendarios/calend-sbim-crianca.pdf>." +
                "\n" +
                "\nCALENDÁRIO de Vacinação SBIm Adulto. Sociedade Brasileira de Imunização, 2022-2023. " +
                "Disponível em: <https://sbim.org.br/images/calendarios/calend-sbim-adulto.pdf>." +
                "\n" +
                "\nCALENDÁRIO de Vacinação. Secretaria de Estado da Saúde do Paraná, 2020. Disponível " +
                "em: <http://www.maringa.pr.gov.br/sistema/arquivos/cfdd59f8b94b.pdf>." +
                "\n");

        ImageButton btnBack = findViewById(R.id.voltar);
        btnBack.setOnClickListener(this::onBackButtonClicked);

        // The "MODE" file and "darkMode" key are only read here; when the key is absent the
        // default false selects the light drawable.
        SharedPreferences sharedPreferences = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        boolean isDarkModeOn = sharedPreferences.getBoolean("darkMode", false);

        // The button's checked state is not restored or matched to the current orientation, so it
        // starts in whatever state the layout gives it.
        ToggleButton flipButton = findViewById(R.id.flip);
        if(!isDarkModeOn) {
            flipButton.setBackgroundResource(R.drawable.vetor_flip);
        } else {
            flipButton.setBackgroundResource(R.drawable.vetor_flip_dark);
        }
        flipButton.setOnCheckedChangeListener(this::toggleOrientation);
    }

    /**
     * Delegates to the overridden onBackPressed so the on-screen button and the system back key
     * take the same route.
     */
    private void onBackButtonClicked(View v) {
        onBackPressed();
    }

    /**
     * Checked forces landscape and unchecked forces portrait; neither branch hands orientation
     * back to the sensor.
     */
    private void toggleOrientation(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    /**
     * Runs when the AdLoader delivers an ad; the template is looked up inside the given wrapper,
     * so the ad binds to that inflated card, drawn with a white main background.
     */
    private static void bindNativeAd(LinearLayout adWrapper, NativeAd ad) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                .build();
        TemplateView template = adWrapper.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(ad);
    }

    public void addNativeAdSection() {
        LayoutInflater inflater = (LayoutInflater) pneumo23.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Inflated with a null root, so the layout's root layout parameters are not applied;
        // addView gives the wrapper the container's default parameters.
        LinearLayout adWrapper = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        LinearLayout criar_aba = findViewById(R.id.criar_aba);
        criar_aba.addView(adWrapper);

        // Called on every creation of this activity, before the loader is built and the request
        // sent.
        MobileAds.initialize(pneumo23.this);
        AdLoader.Builder builder = new AdLoader.Builder(pneumo23.this, getString(R.string.nativeUnit));

        // Success binds the ad into the template; failure sets the template to GONE so it takes no
        // space, while adWrapper itself stays in the container.
        builder.forNativeAd(ad -> bindNativeAd(adWrapper, ad)).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                TemplateView template = adWrapper.findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Visible when checked, GONE otherwise, so a hidden section takes no space; buttonView is not
     * used.
     */
    private static void toggleIndicationVisibility(LinearLayout conteudoOculto, CompoundButton buttonView, boolean isChecked) {
        conteudoOculto.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * setChecked(false) fires the button's change listener, which then hides the content, so
     * closing by tap and closing by button share one path.
     */
    private static void uncheckIndication(ToggleButton botao, View view) {
        botao.setChecked(false);
    }

    /**
     * The same steps recur in every section: inflate the section layout, append it to criar_aba,
     * set the heading, render the HTML body, hide the body, then wire the button and the body tap
     * together.
     */
    public void addIndicationSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // A null root means the section's root layout parameters are dropped, and it gets the
        // container's defaults when added.
        LinearLayout section = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(section);

        TextView titulo = section.findViewById(R.id.titu_aba);
        titulo.setText(indication);

        TextView conteudo = section.findViewById(R.id.texto_html);
        CharSequence texto;

        // FROM_HTML_MODE_COMPACT exists only from API 24 (N); older devices fall back to the
        // one-argument fromHtml overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto = Html.fromHtml(getString(R.string.VPN_1),
                                                Html.FROM_HTML_MODE_COMPACT);
        } else {
            texto = Html.fromHtml(getString(R.string.VPN_1));
        }

        conteudo.setText(texto);

        ToggleButton botao = section.findViewById(R.id.botao_aba);
        LinearLayout conteudoOculto = section.findViewById(R.id.frame_aba);
        // The body is hidden even before any listener exists, so each section first appears closed
        // and opens only on the first check.
        conteudoOculto.setVisibility(View.GONE);
        botao.setOnCheckedChangeListener((buttonView, isChecked) -> toggleIndicationVisibility(conteudoOculto, buttonView, isChecked));
        // Tapping the expanded content collapses the section again
        conteudoOculto.setOnClickListener(v -> uncheckIndication(botao, v));
    }

    /**
     * Same toggle as the indication section, bound to the doses body.
     */
    private static void toggleDosesVisibility(LinearLayout conteudoOculto, CompoundButton buttonView, boolean isChecked) {
        conteudoOculto.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckDoses(ToggleButton botao, View view) {
        botao.setChecked(false);
    }

    /**
     * Same steps as addIndicationSection, with the doses heading and the VPN_2 body.
     */
    public void addDosesSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout section = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(section);

        TextView titulo = section.findViewById(R.id.titu_aba);
        titulo.setText(doses);

        TextView conteudo = section.findViewById(R.id.texto_html);
        CharSequence texto;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto = Html.fromHtml(getString(R.string.VPN_2),
                    Html.FROM_HTML_MODE_COMPACT);
        } else {
            texto = Html.fromHtml(getString(R.string.VPN_2));
        }

        conteudo.setText(texto);

        ToggleButton botao = section.findViewById(R.id.botao_aba);
        LinearLayout conteudoOculto = section.findViewById(R.id.frame_aba);
        conteudoOculto.setVisibility(View.GONE);
        botao.setOnCheckedChangeListener((buttonView, isChecked) -> toggleDosesVisibility(conteudoOculto, buttonView, isChecked));
        conteudoOculto.setOnClickListener(v -> uncheckDoses(botao, v));
    }

    /**
     * Same toggle, bound to the presentation body.
     */
    private static void togglePresentationVisibility(LinearLayout conteudoOculto, CompoundButton buttonView, boolean isChecked) {
        conteudoOculto.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckPresentation(ToggleButton botao, View view) {
        botao.setChecked(false);
    }

    /**
     * Same steps as addIndicationSection, with the presentation heading and the VPN_3 body.
     */
    public void addPresentationSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout section = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(section);

        TextView titulo = section.findViewById(R.id.titu_aba);
        titulo.setText(presentation);

        TextView conteudo = section.findViewById(R.id.texto_html);
        CharSequence texto;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto = Html.fromHtml(getString(R.string.VPN_3),
                    Html.FROM_HTML_MODE_COMPACT);
        } else {
            texto = Html.fromHtml(getString(R.string.VPN_3));
        }

        conteudo.setText(texto);

        ToggleButton botao = section.findViewById(R.id.botao_aba);
        LinearLayout conteudoOculto = section.findViewById(R.id.frame_aba);
        conteudoOculto.setVisibility(View.GONE);
        botao.setOnCheckedChangeListener((buttonView, isChecked) -> togglePresentationVisibility(conteudoOculto, buttonView, isChecked));
        conteudoOculto.setOnClickListener(v -> uncheckPresentation(botao, v));
    }

    /**
     * Same toggle, bound to the contraindications body.
     */
    private static void toggleContraindicationsVisibility(LinearLayout conteudoOculto, CompoundButton buttonView, boolean isChecked) {
        conteudoOculto.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckContraindications(ToggleButton botao, View view) {
        botao.setChecked(false);
    }

    /**
     * Same steps as addIndicationSection, with the contraindications heading and the VPN_4 body.
     */
    public void addContraindicationsSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout section = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(section);

        TextView titulo = section.findViewById(R.id.titu_aba);
        titulo.setText(contraindications);

        TextView conteudo = section.findViewById(R.id.texto_html);
        CharSequence texto;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto = Html.fromHtml(getString(R.string.VPN_4),
                    Html.FROM_HTML_MODE_COMPACT);
        } else {
            texto = Html.fromHtml(getString(R.string.VPN_4));
        }

        conteudo.setText(texto);

        ToggleButton botao = section.findViewById(R.id.botao_aba);
        LinearLayout conteudoOculto = section.findViewById(R.id.frame_aba);
        conteudoOculto.setVisibility(View.GONE);
        botao.setOnCheckedChangeListener((buttonView, isChecked) -> toggleContraindicationsVisibility(conteudoOculto, buttonView, isChecked));
        conteudoOculto.setOnClickListener(v -> uncheckContraindications(botao, v));
    }

    /**
     * Same toggle, bound to the administration body.
     */
    private static void toggleAdministrationVisibility(LinearLayout conteudoOculto, CompoundButton buttonView, boolean isChecked) {
        conteudoOculto.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckAdministration(ToggleButton botao, View view) {
        botao.setChecked(false);
    }

    /**
     * Same steps as addIndicationSection, with the administration heading and the VPN_5 body.
     */
    public void addAdministrationSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout section = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(section);

        TextView titulo = section.findViewById(R.id.titu_aba);
        titulo.setText(administration);

        TextView conteudo = section.findViewById(R.id.texto_html);
        CharSequence texto;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto = Html.fromHtml(getString(R.string.VPN_5),
                    Html.FROM_HTML_MODE_COMPACT);
        } else {
            texto = Html.fromHtml(getString(R.string.VPN_5));
        }

        conteudo.setText(texto);

        ToggleButton botao = section.findViewById(R.id.botao_aba);
        LinearLayout conteudoOculto = section.findViewById(R.id.frame_aba);
        conteudoOculto.setVisibility(View.GONE);
        botao.setOnCheckedChangeListener((buttonView, isChecked) -> toggleAdministrationVisibility(conteudoOculto, buttonView, isChecked));
        conteudoOculto.setOnClickListener(v -> uncheckAdministration(botao, v));
    }

    /**
     * Same toggle, bound to the conservation body; it is the last section appended before the ad
     * card.
     */
    private static void toggleConservationVisibility(LinearLayout conteudoOculto, CompoundButton buttonView, boolean isChecked) {
        conteudoOculto.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckConservation(ToggleButton botao, View view) {
        botao.setChecked(false);
    }

    /**
     * Same steps as addIndicationSection, with the conservation heading and the VPN_6 body.
     */
    public void addConservationSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout section = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(section);

        TextView titulo = section.findViewById(R.id.titu_aba);
        titulo.setText(conservation);

        TextView conteudo = section.findViewById(R.id.texto_html);
        CharSequence texto;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto = Html.fromHtml(getString(R.string.VPN_6),
                    Html.FROM_HTML_MODE_COMPACT);
        } else {
            texto = Html.fromHtml(getString(R.string.VPN_6));
        }

        conteudo.setText(texto);

        ToggleButton botao = section.findViewById(R.id.botao_aba);
        LinearLayout conteudoOculto = section.findViewById(R.id.frame_aba);
        conteudoOculto.setVisibility(View.GONE);
        botao.setOnCheckedChangeListener((buttonView, isChecked) -> toggleConservationVisibility(conteudoOculto, buttonView, isChecked));
        conteudoOculto.setOnClickListener(v -> uncheckConservation(botao, v));
    }

    /**
     * Instead of returning to whatever screen opened this one, back always starts vacinaidoso.
     */
    @Override
    public void onBackPressed() {
        // A new Intent each time, with no flags, so each back press launches a fresh vacinaidoso
        // instance.
        Intent it = new Intent(pneumo23.this, vacinaidoso.class);
        startActivity(it);
        // The slide animations take effect because they are set straight after startActivity,
        // replacing the default transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        // Finishing removes this page from the back stack, so back from vacinaidoso does not
        // return here.
        finish();
    }
}
