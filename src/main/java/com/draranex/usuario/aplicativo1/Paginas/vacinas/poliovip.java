/*
 * Shows a page about the inactivated polio vaccine. onCreate fills fixed header and bibliography
 * texts, then appends six collapsible sections and a native ad, in that order, into the criar_aba
 * container. Each add...Tab method inflates the same section layout, takes its title from one of
 * the titu_aba fields and its body from an HTML string resource, and wires a toggle to a static
 * handler pair that shows or hides the body. The ad loads asynchronously and is either filled or
 * hidden. Back navigation opens vacinacrianca, and a flip toggle switches the screen between
 * portrait and landscape.
 */
package com.draranex.usuario.aplicativo1.Paginas.vacinas;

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
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

public class poliovip extends AppCompatActivity {

    /**
     * Holds the criar_aba container; each add...Tab method looks it up again and overwrites it
     * with the same view before appending its section.
     */
    private LinearLayout layout_criar_aba;
    /**
     * Section titles, one per add...Tab method in the same order: titu_aba feeds addIndicationTab,
     * titu_aba1 feeds addDoseSchemeTab, and so on up to titu_aba5 for addConservationTab.
     */
    String titu_aba = "Indicação";
    String titu_aba1 = "Esquema de Doses";
    String titu_aba2 = "Apresentação";
    String titu_aba3 = "Contra Indicação e Efeitos Adversos";
    String titu_aba4 = "Administração";
    String titu_aba5 = "Conservação";

    /**
     * Unchecking the toggle fires its change listener, which hides the frame, so a tap on the open
     * content collapses the section.
     */
    private static void onDoseSchemeFrameClicked(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * Visibility follows the toggle state: checked shows the body, unchecked removes it from
     * layout (GONE, not INVISIBLE), so a collapsed section takes no space. The other five
     * ...Toggled handlers follow the same rule.
     */
    private static void onPresentationToggled(LinearLayout frame_aba, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            frame_aba.setVisibility(View.VISIBLE);
        } else {
            frame_aba.setVisibility(View.GONE);
        }
    }

    private static void onPresentationFrameClicked(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    private static void onContraindicationToggled(LinearLayout frame_aba, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            frame_aba.setVisibility(View.VISIBLE);
        } else {
            frame_aba.setVisibility(View.GONE);
        }
    }

    private static void onContraindicationFrameClicked(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    private static void onAdministrationToggled(LinearLayout frame_aba, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            frame_aba.setVisibility(View.VISIBLE);
        } else {
            frame_aba.setVisibility(View.GONE);
        }
    }

    private static void onAdministrationFrameClicked(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    private static void onConservationToggled(LinearLayout frame_aba, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            frame_aba.setVisibility(View.VISIBLE);
        } else {
            frame_aba.setVisibility(View.GONE);
        }
    }

    private static void onConservationFrameClicked(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * Routes the on-screen back button through onBackPressed so both paths share the same
     * navigation to vacinacrianca.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Unchecked maps to portrait and checked to landscape; the requested orientation is fixed
     * rather than following the sensor.
     */
    private void onFlipToggled(CompoundButton compoundButton, boolean isChecked) {
        if (!isChecked)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Runs when an ad arrives: the template view is found inside the ad layout inflated by
     * addNativeAd, given a white main background, and then bound to the ad.
     */
    private static void onNativeAdLoaded(LinearLayout nativeAdLayout, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = nativeAdLayout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    private static void onIndicationToggled(LinearLayout frame_aba, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            frame_aba.setVisibility(View.VISIBLE);
        } else {
            frame_aba.setVisibility(View.GONE);
        }
    }

    private static void onIndicationFrameClicked(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    private static void onDoseSchemeToggled(LinearLayout frame_aba, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            frame_aba.setVisibility(View.VISIBLE);
        } else {
            frame_aba.setVisibility(View.GONE);
        }
    }

    /**
     * Appends the ad block after whatever sections are already in criar_aba; onCreate calls it
     * last so the ad sits below all six sections. It needs setContentView to have run first, or
     * criar_aba is not found.
     */
    public void addNativeAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Inflating with a null parent returns the layout's root unattached; addView below
        // attaches it with the container's default layout parameters.
        LinearLayout nativeAdLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);

        LinearLayout criarAba = findViewById(R.id.criar_aba);
        criarAba.addView(nativeAdLayout);

        // The SDK is initialised here, just before the ad is requested.
        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

        // The load is asynchronous: the success lambda fills the template, while the listener
        // below handles failure; neither callback runs before this method returns.
        builder.forNativeAd((NativeAd nativeAd) -> onNativeAdLoaded(nativeAdLayout, nativeAd)).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // On failure only the template view is hidden; the outer ad layout stays in the
                // container.
                TemplateView template = nativeAdLayout.findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Builds one collapsible section: the title comes from titu_aba and the body from the VIP_1
     * HTML resource. The five sibling methods repeat these steps with the next title field and
     * VIP_2 to VIP_6, differing only in which handler pair they wire.
     */
    public void addIndicationTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Every section inflates its own copy of fragmento_aba_retr, so the ids inside are looked
        // up on this copy, not on the activity, to avoid hitting an earlier section's views.
        final LinearLayout aba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        layout_criar_aba = findViewById(R.id.criar_aba);
        layout_criar_aba.addView(aba);

        TextView aba_titulo = aba.findViewById(R.id.titu_aba);
        aba_titulo.setText(titu_aba);

        TextView tvAbaTexto = aba.findViewById(R.id.texto_html);
        // From API 24 the two-argument fromHtml with compact mode is used; older releases only
        // offer the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvAbaTexto.setText(Html.fromHtml(getString(R.string.VIP_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvAbaTexto.setText(Html.fromHtml(getString(R.string.VIP_1)));
        }

        final ToggleButton abaToggleButton = aba.findViewById(R.id.botao_aba); // The View Button
        final LinearLayout abaLinearLayout = aba.findViewById(R.id.frame_aba); // The View LinearLayout

        // The body starts hidden, so each section opens collapsed until its toggle is checked.
        abaLinearLayout.setVisibility(View.GONE);

        // The lambda captures this section's frame, so each toggle controls only its own body.
        abaToggleButton.setOnCheckedChangeListener((compoundButton, isChecked) -> onIndicationToggled(abaLinearLayout, compoundButton, isChecked));

        // Tapping the visible body unchecks this section's toggle, which in turn hides the body
        // through the listener above.
        abaLinearLayout.setOnClickListener((View view) -> onIndicationFrameClicked(abaToggleButton, view));
    }

    /**
     * Same steps as addIndicationTab, with titu_aba1 and VIP_2.
     */
    public void addDoseSchemeTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        final LinearLayout aba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        layout_criar_aba = findViewById(R.id.criar_aba);
        layout_criar_aba.addView(aba);

        TextView aba_titulo = aba.findViewById(R.id.titu_aba);
        aba_titulo.setText(titu_aba1);

        TextView tvAbaTexto = aba.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvAbaTexto.setText(Html.fromHtml(getString(R.string.VIP_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvAbaTexto.setText(Html.fromHtml(getString(R.string.VIP_2)));
        }

        final ToggleButton abaToggleButton = aba.findViewById(R.id.botao_aba); // The View Button
        final LinearLayout abaLinearLayout = aba.findViewById(R.id.frame_aba); // The View LinearLayout

        abaLinearLayout.setVisibility(View.GONE);

        abaToggleButton.setOnCheckedChangeListener((compoundButton, isChecked) -> onDoseSchemeToggled(abaLinearLayout, compoundButton, isChecked));

        abaLinearLayout.setOnClickListener((View view) -> onDoseSchemeFrameClicked(abaToggleButton, view));
    }

    /**
     * Same steps, with titu_aba2 and VIP_3.
     */
    public void addPresentationTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        final LinearLayout aba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        layout_criar_aba = findViewById(R.id.criar_aba);
        layout_criar_aba.addView(aba);

        TextView aba_titulo = aba.findViewById(R.id.titu_aba);
        aba_titulo.setText(titu_aba2);

        TextView tvAbaTexto = aba.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvAbaTexto.setText(Html.fromHtml(getString(R.string.VIP_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvAbaTexto.setText(Html.fromHtml(getString(R.string.VIP_3)));
        }

        final ToggleButton abaToggleButton = aba.findViewById(R.id.botao_aba); // The View Button
        final LinearLayout abaLinearLayout = aba.findViewById(R.id.frame_aba); // The View LinearLayout

        abaLinearLayout.setVisibility(View.GONE);

        abaToggleButton.setOnCheckedChangeListener((compoundButton, isChecked) -> onPresentationToggled(abaLinearLayout, compoundButton, isChecked));

        abaLinearLayout.setOnClickListener((View view) -> onPresentationFrameClicked(abaToggleButton, view));
    }

    /**
     * Same steps, with titu_aba3 and VIP_4.
     */
    public void addContraindicationTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        final LinearLayout aba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        layout_criar_aba = findViewById(R.id.criar_aba);
        layout_criar_aba.addView(aba);

        TextView aba_titulo = aba.findViewById(R.id.titu_aba);
        aba_titulo.setText(titu_aba3);

        TextView tvAbaTexto = aba.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvAbaTexto.setText(Html.fromHtml(getString(R.string.VIP_4), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvAbaTexto.setText(Html.fromHtml(getString(R.string.VIP_4)));
        }

        final ToggleButton abaToggleButton = aba.findViewById(R.id.botao_aba); // The View Button
        final LinearLayout abaLinearLayout = aba.findViewById(R.id.frame_aba); // The View LinearLayout

        abaLinearLayout.setVisibility(View.GONE);

        abaToggleButton.setOnCheckedChangeListener((compoundButton, isChecked) -> onContraindicationToggled(abaLinearLayout, compoundButton, isChecked));

        abaLinearLayout.setOnClickListener((View view) -> onContraindicationFrameClicked(abaToggleButton, view));
    }

    /**
     * Same steps, with titu_aba4 and VIP_5.
     */
    public void addAdministrationTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        final LinearLayout aba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        layout_criar_aba = findViewById(R.id.criar_aba);
        layout_criar_aba.addView(aba);

        TextView aba_titulo = aba.findViewById(R.id.titu_aba);
        aba_titulo.setText(titu_aba4);

        TextView tvAbaTexto = aba.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvAbaTexto.setText(Html.fromHtml(getString(R.string.VIP_5), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvAbaTexto.setText(Html.fromHtml(getString(R.string.VIP_5)));
        }

        final ToggleButton abaToggleButton = aba.findViewById(R.id.botao_aba); // The View Button
        final LinearLayout abaLinearLayout = aba.findViewById(R.id.frame_aba); // The View LinearLayout

        abaLinearLayout.setVisibility(View.GONE);

        abaToggleButton.setOnCheckedChangeListener((compoundButton, isChecked) -> onAdministrationToggled(abaLinearLayout, compoundButton, isChecked));

        abaLinearLayout.setOnClickListener((View view) -> onAdministrationFrameClicked(abaToggleButton, view));
    }

    /**
     * Same steps, with titu_aba5 and VIP_6.
     */
    public void addConservationTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        final LinearLayout aba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        layout_criar_aba = findViewById(R.id.criar_aba);
        layout_criar_aba.addView(aba);

        TextView aba_titulo = aba.findViewById(R.id.titu_aba);
        aba_titulo.setText(titu_aba5);

        TextView tvAbaTexto = aba.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvAbaTexto.setText(Html.fromHtml(getString(R.string.VIP_6), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvAbaTexto.setText(Html.fromHtml(getString(R.string.VIP_6)));
        }

        final ToggleButton abaToggleButton = aba.findViewById(R.id.botao_aba); // The View Button
        final LinearLayout abaLinearLayout = aba.findViewById(R.id.frame_aba); // The View LinearLayout

        abaLinearLayout.setVisibility(View.GONE);

        abaToggleButton.setOnCheckedChangeListener((compoundButton, isChecked) -> onConservationToggled(abaLinearLayout, compoundButton, isChecked));

        abaLinearLayout.setOnClickListener((View view) -> onConservationFrameClicked(abaToggleButton, view));
    }

    @Override
    public void onBackPressed() {
        // Instead of returning to whatever screen opened this one, back starts vacinacrianca
        // explicitly; super.onBackPressed is not called.
        Intent intent = new Intent(this, vacinacrianca.class);
        startActivity(intent);
        // Slide animations play as a left-to-right transition into the vaccine list.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        // Finishing removes this page from the back stack, so returning from vacinacrianca does
        // not land here again.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, including those inside the
        // add... methods.
        setContentView(R.layout.tela_conteudo_html);

        TextView tittle = findViewById(R.id.titulo);
        tittle.setText("Poliomielite 1, 2 e 3 (VIP)");
        TextView author = findViewById(R.id.autor);
        author.setText("Fonte: Ministério da Saúde;\n" +
                "Sociedade Brasileira de Imunizações (SBIm)");
        TextView date = findViewById(R.id.data);
        date.setText("Jan. 02, 2023");

        TextView citation = findViewById(R.id.citacao);
        citation.setText("A Vacina Poliomielite 1, 2 e 3 (Inativada) é indicada para a imunização ativa contra a poliomielite em bebês, " +
                "crianças e adultos como vacinação primária ou como dose de reforço.");

        // Call order decides display order, because each method appends to the end of criar_aba:
        // six sections first, then the ad.
        addIndicationTab();
        addDoseSchemeTab();
        addPresentationTab();
        addContraindicationTab();
        addAdministrationTab();
        addConservationTab();
        addNativeAd();

        // Filled after the sections, though it lives in a separate view, so the call order does
        // not move it on screen.
        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n" +
                "\n" +
                "BRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Departamento de Vigilância das Doenças Transmissíveis. Manual de Normas e Procedimentos para Vacinação. Brasília: Ministério da Saúde, 2014. \n" +
                "\n" +
                "BRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Instrução Normativa Referente ao Calendario Nacional de Vacinação. Brasília: Ministério da Saúde, 2022.Disponível em: <https://www.gov.br/saude/pt-br/assuntos/saude-de-a-a-z/c/calendario-nacional-de-vacinacao/calendario-vacinal-2022/anexo-calendario-de-vacinacao-da-crianca_atualizado_-final-20-09-2022.pdf>.\n" +
                "\n" +
                "CALENDÁRIO de Vacinação SBIm Criança. Sociedade Brasileira de Imunização, 2022-2023. Disponível em: <https://sbim.org.br/images/calendarios/calend-sbim-crianca.pdf>.\n" +
                "\n" +
                "CALENDÁRIO de Vacinação. Secretaria de Estado da Saúde do Paraná, 2020. Disponível em: <http://www.maringa.pr.gov.br/sistema/arquivos/cfdd59f8b94b.pdf>.\n");

        ImageButton back = findViewById(R.id.voltar);
        // A method reference keeps the click path identical to system back.
        back.setOnClickListener(this::onBackClicked);

        //Shared Preferences (Modo Claro/Escuro)
        final String MODE = "MODE";
        // Reads the light/dark choice from the MODE preferences file; a missing darkMode key
        // counts as light mode.
        SharedPreferences sharedPreferences = getSharedPreferences(MODE, MODE_PRIVATE);
        boolean darkMode = sharedPreferences.getBoolean("darkMode", false);

        ToggleButton flip = findViewById(R.id.flip);

        // The theme choice only swaps the flip button's drawable here; the rest of the page is
        // left as the layout defines it.
        if (darkMode) {
            flip.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            flip.setBackgroundResource(R.drawable.vetor_flip);
        }

        // The listener is attached after the background is set, and it fires only on later user
        // changes, not for the toggle's initial state.
        flip.setOnCheckedChangeListener(this::onFlipToggled);
    }
}
