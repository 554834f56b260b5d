/*
 * Builds a screen about the influenza vaccine at runtime. onCreate fills fixed header texts, then
 * appends six collapsible sections and a native ad placeholder, in that order, into the container
 * criar_aba. Each section builder inflates the same fragmento_aba_retr layout, sets a title from a
 * field and a body from an HTML string resource, and starts the body hidden. It then links the
 * toggle and body: an alternar helper shows or hides the body from the toggle state, and a fechar
 * helper unchecks the toggle, which fires that listener and hides the body. After that, onCreate
 * wires the back button and the orientation toggle, whose icon follows a dark-mode flag.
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

/**
 * The activity's content is mostly assembled in code. Every section and the ad are added as
 * children of the single container R.id.criar_aba, so the order of additions is the order on
 * screen.
 */
public class influe extends AppCompatActivity {

    String tituloIndicacao = "Indica\u00e7\u00e3o";
    String tituloDoses = "Esquema de Doses";
    String tituloApresentacao = "Apresenta\u00e7\u00e3o";
    String tituloContraIndicacao = "Contra Indica\u00e7\u00e3o e Efeitos Adversos";
    String tituloAdministracao = "Administra\u00e7\u00e3o";
    String tituloConservacao = "Conserva\u00e7\u00e3o";

    /**
     * Each section builder reassigns this to the same container, criar_aba, so it carries no
     * per-section state between calls.
     */
    private LinearLayout linearLayout;


    /**
     * Unchecking the toggle triggers its OnCheckedChangeListener, which calls alternarDoses with
     * false and hides the body; closing through the toggle rather than setting visibility directly
     * keeps the button state and the body visibility in step.
     */
    private static void fecharDoses(final ToggleButton admToggleButton, View v) {

        admToggleButton.setChecked(false);

    }



    /**
     * Checked shows the body; unchecked uses GONE rather than INVISIBLE, so the collapsed body
     * takes no space and the sections below move up.
     */
    private static void alternarDoses(LinearLayout admLinLayout, CompoundButton compoundButton, boolean isChecked) {

        admLinLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);



    }



    /**
     * Same close-through-toggle pattern as fecharDoses, for the presentation section.
     */
    private static void fecharApresentacao(final ToggleButton admToggleButton, View v) {

        admToggleButton.setChecked(false);

    }



    /**
     * Same visibility mapping as alternarDoses, for the presentation section.
     */
    private static void alternarApresentacao(LinearLayout admLinLayout, CompoundButton compoundButton, boolean isChecked) {

        admLinLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);



    }



    /**
     * Same close-through-toggle pattern as fecharDoses, for the contraindication section.
     */
    private static void fecharContraIndicacao(final ToggleButton admToggleButton, View v) {

        admToggleButton.setChecked(false);

    }



    /**
     * Same visibility mapping as alternarDoses, for the contraindication section.
     */
    private static void alternarContraIndicacao(LinearLayout admLinLayout, CompoundButton compoundButton, boolean isChecked) {

        admLinLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);



    }



    /**
     * Same close-through-toggle pattern as fecharDoses, for the administration section.
     */
    private static void fecharAdministracao(final ToggleButton admToggleButton, View v) {

        admToggleButton.setChecked(false);

    }



    /**
     * Same visibility mapping as alternarDoses, for the administration section.
     */
    private static void alternarAdministracao(LinearLayout admLinLayout, CompoundButton compoundButton, boolean isChecked) {

        admLinLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);



    }



    /**
     * Same close-through-toggle pattern as fecharDoses, for the storage section.
     */
    private static void fecharConservacao(final ToggleButton admToggleButton, View v) {

        admToggleButton.setChecked(false);

    }



    /**
     * Sends the header back button through onBackPressed, so it closes with the same slide
     * animation as the system back key.
     */
    private void backBtn(final View view) {

        onBackPressed();

    }



    /**
     * Checked forces landscape and unchecked forces portrait; neither branch returns to
     * sensor-driven rotation, so after the first change the screen stays fixed to one of these
     * two.
     */
    private void switchScreen(CompoundButton compoundButton, boolean isChecked) {

        if (isChecked) {

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        } else {

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }

    }



    /**
     * Runs inside the ad loader's success callback with the inflated ad layout. It looks up the
     * template within that layout, not within the activity, and applies the white-background style
     * before handing over the ad.
     */
    private static void aplicarEstiloAnuncio(LinearLayout adsLantLayout, NativeAd nativeAd) {

        /** Defina o estilo para o anúncio nativo(templates-google) */
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();

        /** saber o Integer id == R.id.my_template (cambiar por su id de anuncio nativo) */
        View atempo = adsLantLayout.findViewById(R.id.my_template);
        TemplateView template = (TemplateView) atempo;
        template.setStyles(styles);
        template.setNativeAd(nativeAd);

    }



    private static void alternarIndicacao(LinearLayout admLinLayout, CompoundButton compoundButton, boolean isChecked) {

        admLinLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);



    }



    private static void fecharIndicacao(final ToggleButton admToggleButton, View v) {

        admToggleButton.setChecked(false);

    }



    private static void alternarConservacao(LinearLayout admLinLayout, CompoundButton compoundButton, boolean isChecked) {

        admLinLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);



    }



    /** define o tamanho do anúncio nativo(templates-google)*/

    public void carregarAnuncio() {
        // Inflates the ad layout with no parent and appends it to criar_aba before loading starts,
        // so the placeholder keeps its place after the six sections whatever the load outcome.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams") final LinearLayout fadView = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null); //colocar o irquivo do layout do anuncio nativo(templates-google)
        LinearLayout froute = findViewById(R.id.criar_aba);
        froute.addView(fadView);
        // Runs on every call of this method, which onCreate makes once per activity creation.
        MobileAds.initialize(this);

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        // Called when a native ad arrives; fadView is captured, so the ad fills the placeholder
        // appended above.
        builder.forNativeAd(nativeAd -> {

            aplicarEstiloAnuncio(fadView, nativeAd); // substituindo o Google design pelo seu estylo
        }).withAdListener(new AdListener() {
            // On a failed load, only the template is set to GONE, so the empty slot takes no room
            // while fadView itself stays attached.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                TemplateView template = fadView.findViewById(R.id.my_template); //colocar o id do anuncio nativo(templates-google)
                template.setVisibility(View.GONE);

            }
        });

        AdLoader adLoader = builder.build();
        // Loading is asynchronous: this method returns at once, and one of the two callbacks above
        // later fills or hides the template.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Appends the first collapsible section, with tituloIndicacao as its title and string VIG_1 as
     * its body; the five builders below repeat these steps with their own title field, string and
     * helper pair.
     */
    public void vig_indicacao() {

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(layoutInflater);

        // Inflating with a null parent means the root's layout params come from addView's defaults
        // for criar_aba, not from the XML.
        @SuppressLint("InflateParams") final LinearLayout linearLayout1 = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);

        linearLayout = findViewById(R.id.criar_aba);

        linearLayout.addView(linearLayout1);

        TextView vig_01 = linearLayout1.findViewById(R.id.titu_aba);

        vig_01.setText(tituloIndicacao);

        TextView vig_02 = linearLayout1.findViewById(R.id.texto_html);

        // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24 (N); older
        // devices take the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {



            vig_02.setText(Html.fromHtml(getString(R.string.VIG_1), Html.FROM_HTML_MODE_COMPACT));

        } else {

            vig_02.setText(Html.fromHtml(getString(R.string.VIG_1)));

        }

        final ToggleButton admToggleButton = linearLayout1.findViewById(R.id.botao_aba);

        final LinearLayout admLinLayout = linearLayout1.findViewById(R.id.frame_aba);

        // The body starts collapsed; the first check of the toggle shows it through the listener
        // set next.
        admLinLayout.setVisibility(View.GONE);

        // Each section captures its own toggle and body in these lambdas, so sections open and
        // close independently of one another.
        admToggleButton.setOnCheckedChangeListener((compoundButton, isChecked) -> alternarIndicacao(admLinLayout, compoundButton, isChecked));

        // Tapping the open body unchecks the toggle, and the toggle listener then hides the body.
        admLinLayout.setOnClickListener(v -> fecharIndicacao(admToggleButton, v));

    }
    /**
     * Same steps as vig_indicacao, using tituloDoses, VIG_2 and the Doses helper pair.
     */
    public void vig_doses() {

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(layoutInflater);

        @SuppressLint("InflateParams") final LinearLayout linearLayout2 = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);

        linearLayout = findViewById(R.id.criar_aba);

        linearLayout.addView(linearLayout2);

        TextView vig_01 = linearLayout2.findViewById(R.id.titu_aba);

        vig_01.setText(tituloDoses);

        TextView vig_02 = linearLayout2.findViewById(R.id.texto_html);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {



            vig_02.setText(Html.fromHtml(getString(R.string.VIG_2), Html.FROM_HTML_MODE_COMPACT));

        } else {

            vig_02.setText(Html.fromHtml(getString(R.string.VIG_2)));

        }

        final ToggleButton admToggleButton = linearLayout2.findViewById(R.id.botao_aba);

        final LinearLayout admLinLayout = linearLayout2.findViewById(R.id.frame_aba);

        admLinLayout.setVisibility(View.GONE);

        admToggleButton.setOnCheckedChangeListener((compoundButton, isChecked) -> alternarDoses(admLinLayout, compoundButton, isChecked));

        admLinLayout.setOnClickListener(v -> fecharDoses(admToggleButton, v));

    }
    /**
     * Same steps as vig_indicacao, using tituloApresentacao, VIG_3 and the Apresentacao helper
     * pair.
     */
    public void vig_apresentacao() {

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(layoutInflater);

        @SuppressLint("InflateParams") final LinearLayout linearLayout3 = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);

        linearLayout = findViewById(R.id.criar_aba);

        linearLayout.addView(linearLayout3);

        TextView vig_01 = linearLayout3.findViewById(R.id.titu_aba);

        vig_01.setText(tituloApresentacao);

        TextView vig_02 = linearLayout3.findViewById(R.id.texto_html);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {



            vig_02.setText(Html.fromHtml(getString(R.string.VIG_3), Html.FROM_HTML_MODE_COMPACT));

        } else {

            vig_02.setText(Html.fromHtml(getString(R.string.VIG_3)));

        }

        final ToggleButton admToggleButton = linearLayout3.findViewById(R.id.botao_aba);

        final LinearLayout admLinLayout = linearLayout3.findViewById(R.id.frame_aba);

        admLinLayout.setVisibility(View.GONE);

        admToggleButton.setOnCheckedChangeListener((compoundButton, isChecked) -> alternarApresentacao(admLinLayout, compoundButton, isChecked));

        admLinLayout.setOnClickListener(v -> fecharApresentacao(admToggleButton, v));

    }
    /**
     * Same steps as vig_indicacao, using tituloContraIndicacao, VIG_4 and the ContraIndicacao
     * helper pair.
     */
    public void vig_ci() {

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(layoutInflater);

        @SuppressLint("InflateParams") final LinearLayout linearLayout4 = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);

        linearLayout = findViewById(R.id.criar_aba);

        linearLayout.addView(linearLayout4);

        TextView vig_01 = linearLayout4.findViewById(R.id.titu_aba);

        vig_01.setText(tituloContraIndicacao);

        TextView vig_02 = linearLayout4.findViewById(R.id.texto_html);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {



            vig_02.setText(Html.fromHtml(getString(R.string.VIG_4), Html.FROM_HTML_MODE_COMPACT));

        } else {

            vig_02.setText(Html.fromHtml(getString(R.string.VIG_4)));

        }

        final ToggleButton admToggleButton = linearLayout4.findViewById(R.id.botao_aba);

        final LinearLayout admLinLayout = linearLayout4.findViewById(R.id.frame_aba);

        admLinLayout.setVisibility(View.GONE);

        admToggleButton.setOnCheckedChangeListener((compoundButton, isChecked) -> alternarContraIndicacao(admLinLayout, compoundButton, isChecked));

        admLinLayout.setOnClickListener(v -> fecharContraIndicacao(admToggleButton, v));

    }
    /**
     * Same steps as vig_indicacao, using tituloAdministracao, VIG_5 and the Administracao helper
     * pair.
     */
    public void administracao() {

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(layoutInflater);

        @SuppressLint("InflateParams") final LinearLayout linearLayout5 = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);

        linearLayout = findViewById(R.id.criar_aba);

        linearLayout.addView(linearLayout5);

        TextView vig_01 = linearLayout5.findViewById(R.id.titu_aba);

        vig_01.setText(tituloAdministracao);

        TextView vig_02 = linearLayout5.findViewById(R.id.texto_html);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {



            vig_02.setText(Html.fromHtml(getString(R.string.VIG_5), Html.FROM_HTML_MODE_COMPACT));

        } else {

            vig_02.setText(Html.fromHtml(getString(R.string.VIG_5)));

        }

        final ToggleButton admToggleButton = linearLayout5.findViewById(R.id.botao_aba);

        final LinearLayout admLinLayout = linearLayout5.findViewById(R.id.frame_aba);

        admLinLayout.setVisibility(View.GONE);

        admToggleButton.setOnCheckedChangeListener((compoundButton, isChecked) -> alternarAdministracao(admLinLayout, compoundButton, isChecked));

        admLinLayout.setOnClickListener(v -> fecharAdministracao(admToggleButton, v));

    }
    /**
     * Same steps as vig_indicacao, using tituloConservacao, VIG_6 and the Conservacao helper pair.
     */
    public void conservacao() {

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(layoutInflater);

        @SuppressLint("InflateParams") final LinearLayout linearLayout6 = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);

        linearLayout = findViewById(R.id.criar_aba);

        linearLayout.addView(linearLayout6);

        TextView vig_01 = linearLayout6.findViewById(R.id.titu_aba);

        vig_01.setText(tituloConservacao);

        TextView vig_02 = linearLayout6.findViewById(R.id.texto_html);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {



            vig_02.setText(Html.fromHtml(getString(R.string.VIG_6), Html.FROM_HTML_MODE_COMPACT));

        } else {

            vig_02.setText(Html.fromHtml(getString(R.string.VIG_6)));

        }

        final ToggleButton admToggleButton = linearLayout6.findViewById(R.id.botao_aba);

        final LinearLayout admLinLayout = linearLayout6.findViewById(R.id.frame_aba);

        admLinLayout.setVisibility(View.GONE);

        admToggleButton.setOnCheckedChangeListener((compoundButton, isChecked) -> alternarConservacao(admLinLayout, compoundButton, isChecked));

        admLinLayout.setOnClickListener(v -> fecharConservacao(admToggleButton, v));

    }



    /**
     * Does not call super; finish closes the activity, and overridePendingTransition right after
     * it sets the slide pair used for that exit.
     */
    @Override

    public void onBackPressed() {

        //define uma transição personalizada
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be set before every findViewById below, including criar_aba, which all
        // section builders and carregarAnuncio use.
        setContentView(R.layout.tela_conteudo_html);

        TextView titulo = findViewById(R.id.titulo);

        titulo.setText("Influenza - Gripe");

        TextView autor = findViewById(R.id.autor);

        autor.setText("Fonte: Ministério da Saúde;\nSociedade Brasileira de Imunizações (SBIm)");

        TextView data = findViewById(R.id.data);

        data.setText("Jan. 02, 2023");

        TextView citacao = findViewById(R.id.citacao);

        citacao.setText("A vacina da gripe é opcional e está disponível na rede privada e na rede pública, durante as campanhas anuais de vacinação, para gestantes, pessoas com 60 anos ou mais, mulheres até 45 dias após o parto, indígenas, crianças de seis meses e menores de dois anos, profissionais de saúde, além dos doentes crônicos e pessoas privadas de liberdade.");

        // Call order sets screen order: each builder appends to criar_aba, so the sections appear
        // as indication, doses, presentation, contraindications, administration and storage,
        // followed by the ad.
        vig_indicacao();

        vig_doses();

        vig_apresentacao();

        vig_ci();

        administracao();

        conservacao();

        carregarAnuncio();

        // The bibliography lives in its own view, apart from criar_aba, so its position comes from
        // the layout, not from these calls.
        TextView referencias = findViewById(R.id.bibliografia);

        referencias.setText("Bibliografia:\n\nBRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Departamento de Vigilância das Doenças Transmissíveis. Manual de Normas e Procedimentos para Vacinação. Brasília: Ministério da Saúde, 2014. \n\nBRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Instrução Normativa Referente ao Calendario Nacional de Vacinação. Brasília: Ministério da Saúde, 2022.\n\nCALENDÁRIO de Vacinação SBIm Criança. Sociedade Brasileira de Imunização, 2022-2023. Disponível em: <https://sbim.org.br/images/calendarios/calend-sbim-crianca.pdf>.\n\nCALENDÁRIO de Vacinação SBIm Adulto. Sociedade Brasileira de Imunização, 2022-2023. Disponível em: <https://sbim.org.br/images/calendarios/calend-sbim-adulto.pdf>.\n\nCALENDÁRIO de Vacinação. Secretaria de Estado da Saúde do Paraná, 2020. Disponível em: <http://www.maringa.pr.gov.br/sistema/arquivos/cfdd59f8b94b.pdf>.\n");

        // Gives the lambdas below an explicit reference to this activity for reaching its private
        // methods.
        final influe activity = this;

        ImageButton backBtn = findViewById(R.id.voltar);
        backBtn.setOnClickListener(v -> activity.backBtn(v));


        // MODO ESCURO

        SharedPreferences preferences = getSharedPreferences("MODE", MODE_PRIVATE);

        // Reads the darkMode flag from the private preferences file MODE; a missing key yields
        // false, which selects the light icon.
        boolean boolIsNightMode = preferences.getBoolean("darkMode", false);

        ToggleButton flipBtn = findViewById(R.id.flip);

        // Only the toggle's background drawable changes with the flag; the screen colors set
        // elsewhere in the layout are not touched here.
        if (boolIsNightMode) {

            // MODE ESCURO

            flipBtn.setBackgroundResource(R.drawable.vetor_flip_dark);

        } else {

            // MODE CLARO

            flipBtn.setBackgroundResource(R.drawable.vetor_flip);

        }

        // Every state change of the toggle requests a new orientation through switchScreen; its
        // checked state decides landscape or portrait.
        flipBtn.setOnCheckedChangeListener((toggleButton, isChecked) -> activity.switchScreen(toggleButton, isChecked));

    }

}
