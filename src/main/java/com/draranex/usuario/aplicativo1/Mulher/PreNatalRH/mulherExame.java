/*
 * Builds a read-only screen about complementary prenatal exams. onCreate fills the header text
 * views, then appends six collapsible sections and one native ad to the same container, in call
 * order. It then sets the bibliography and wires the back and orientation buttons. Each section
 * inflates the same row layout, takes its heading from a title field and its body from an HTML
 * string resource, and links the row's toggle to showing or hiding that body. The on-screen back
 * button and the system back both open listaPNRH and finish this activity.
 */
package com.draranex.usuario.aplicativo1.Mulher.PreNatalRH;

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
 * Every add*Section method repeats one pattern and differs only in its title field, its string
 * resource and its pair of static helpers. A change to the row behaviour has to be made in all six
 * copies.
 */
public class mulherExame extends AppCompatActivity {

    /**
     * Each add*Section method reassigns this field to the same criar_aba container. It therefore
     * always holds that container once onCreate has run.
     */
    private LinearLayout sectionContainer;

    /**
     * These titles are read by the matching add*Section method and written into the row's titu_aba
     * view, in the same order as the calls in onCreate.
     */
    String introductionTitle = "Introdução";
    String bloodTypeTitle = "Tipo Sanguíneo e Fator RH";
    String coombsTitle = "Teste de Coombs Indireto";
    String hemoglobinTitle = "Hemoglobina e Hematócrito";
    String glycemiaTitle = "Glicemia em Jejum";
    String otherTestsTitle = "Outros Testes";

    /**
     * Configura os elementos da interface e listeners ao criar a activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header, section and bibliography views are looked up after this line, so it must
        // come before every findViewById call.
        setContentView(R.layout.tela_conteudo_html);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Exames Complementares");

        TextView autor = findViewById(R.id.autor);
        autor.setText("Fonte: Ministério da Saúde");

        TextView data = findViewById(R.id.data);
        data.setText("Dez. 07, 2020");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("A solicitação e interpretação de exames acompanha todo o período Pré-Natal, sendo que, em cada trimestre, devem ser avaliados e procedidas as condutas conforme descritas no CAB nº32, bem como no protocolo de seu serviço de saúde.");

        // Each call appends a row to criar_aba, so the order of these calls is the top-to-bottom
        // order on screen.
        addIntroductionSection();
        addBloodTypeSection();
        addCoombsSection();
        addHemoglobinSection();
        addGlycemiaSection();
        addOtherTestsSection();

        // The ad goes into the same container after the sections, so it appears below the last
        // section.
        loadNativeAd();

        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n" +
                "\n" +
                "BRASIL. MINISTÉRIO DA SAÚDE. Cadernos da Atenção Básica: Atenção ao Pré-Natal De Baixo Risco. 1ºed. Brasília: Editora MS. 2013.\n" +
                "\n" +
                "GARCIA, R.A. et al. Protocolo de enfermagem na atenção primária à saúde, módulo 1: saúde da mulher. São Paulo: COREN-SP, 2019.");

        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(view -> onBackClicked(view));

        // If the darkMode key in the MODE preferences was never written, the default of false
        // applies and the light icon is chosen. Here the flag only picks the toggle's drawable.
        SharedPreferences sharedPreferences = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        boolean isDarkModeOn = sharedPreferences.getBoolean("darkMode", false);

        ToggleButton toggle = findViewById(R.id.flip);

        toggle.setBackgroundResource(isDarkModeOn ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);

        // The orientation is locked only once the toggle changes. Before that, this screen
        // requests no orientation.
        toggle.setOnCheckedChangeListener((compoundButton, isChecked) -> onOrientationToggled(compoundButton, isChecked));
    }

    /**
     * Routes through the overridden onBackPressed, so the button and the system back key take the
     * same path.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Checked locks the screen to landscape and unchecked locks it to portrait. Neither branch
     * returns to sensor-driven rotation.
     */
    private void onOrientationToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Carrega e exibe o anúncio nativo da seção.
     */
    public void loadNativeAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent leaves the layout unattached until addView. The root's
        // layout_* attributes are then not applied as layout parameters.
        LinearLayout adLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_m, null);

        LinearLayout fragmentContainer = findViewById(R.id.criar_aba);
        fragmentContainer.addView(adLayout);

        // Initialization runs on every loadNativeAd call, which means once per onCreate of this
        // activity.
        MobileAds.initialize(mulherExame.this);

        // The ad unit id comes from the nativeUnit string resource. A successful load goes to
        // bindNativeAd with the layout inflated above.
        AdLoader adLoader = new AdLoader.Builder(mulherExame.this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> bindNativeAd(adLayout, nativeAd))
                .withAdListener(new AdListener() {
                    // On failure the template is set to GONE, so the empty ad slot takes no space
                    // below the sections.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        TemplateView template = adLayout.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build();

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous: onCreate finishes before either callback runs, and the
        // container already holds the empty ad layout.
        adLoader.loadAd(adRequest);
    }

    /**
     * Associa um anúncio nativo ao layout de template fornecido.
     */
    private static void bindNativeAd(LinearLayout adLayout, NativeAd nativeAd) {
        // A white background is the only style set on the template.
        final int mainBackgroundColor = Color.WHITE;
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(mainBackgroundColor))
                .build();

        TemplateView template = adLayout.findViewById(R.id.my_template);
        template.setStyles(styles);
        // The styles are applied before the ad is attached to the template.
        template.setNativeAd(nativeAd);
    }

    /**
     * Builds the introduction row from MEC_1 and adds it as the first child of criar_aba. The body
     * starts hidden; checking the toggle shows it, and tapping the shown body unchecks the toggle,
     * which fires the same listener and hides it again.
     */
    public void addIntroductionSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout mainLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        sectionContainer = findViewById(R.id.criar_aba);
        sectionContainer.addView(mainLayout);

        TextView subtitlePro = mainLayout.findViewById(R.id.titu_aba);
        subtitlePro.setText(introductionTitle);

        TextView textPro = mainLayout.findViewById(R.id.texto_html);
        // From API 24 the flag overload is used, which separates block elements with single line
        // breaks. Older versions fall back to the one-argument fromHtml.
        textPro.setText((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? Html.fromHtml(getString(R.string.MEC_1), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.MEC_1)));

        ToggleButton toggle = mainLayout.findViewById(R.id.botao_aba);
        LinearLayout linformacao = mainLayout.findViewById(R.id.frame_aba);

        // The body is hidden explicitly here, whatever the layout file says, so the first check of
        // the toggle is what reveals it.
        linformacao.setVisibility(View.GONE);

        // The visibility follows only the isChecked flag, so a toggle changed in code collapses or
        // expands the row just as a tap does.
        toggle.setOnCheckedChangeListener((buttonView, isChecked) -> setIntroductionVisibility(linformacao, buttonView, isChecked));

        // setChecked(false) triggers the listener above only if the toggle was checked. Because
        // the body is clickable only while it is visible, in practice this always collapses the
        // row.
        linformacao.setOnClickListener(view -> uncheckIntroductionToggle(toggle, view));
    }

    /**
     * VISIBLE when checked and GONE otherwise. GONE removes the body from layout, so rows below
     * move up.
     */
    private static void setIntroductionVisibility(LinearLayout linearLayout, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    private static void uncheckIntroductionToggle(ToggleButton toggle, View view) {
        toggle.setChecked(false);
    }

    /**
     * Same pattern as the introduction row, using MEC_2 and the blood-type title. Its position is
     * second because of the call order in onCreate.
     */
    public void addBloodTypeSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout mainLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        sectionContainer = findViewById(R.id.criar_aba);
        sectionContainer.addView(mainLayout);

        TextView subtitlePro = mainLayout.findViewById(R.id.titu_aba);
        subtitlePro.setText(bloodTypeTitle);

        TextView textPro = mainLayout.findViewById(R.id.texto_html);
        textPro.setText((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? Html.fromHtml(getString(R.string.MEC_2), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.MEC_2)));

        ToggleButton toggle = mainLayout.findViewById(R.id.botao_aba);
        LinearLayout linformacao = mainLayout.findViewById(R.id.frame_aba);

        linformacao.setVisibility(View.GONE);

        toggle.setOnCheckedChangeListener((buttonView, isChecked) -> setBloodTypeVisibility(linformacao, buttonView, isChecked));

        linformacao.setOnClickListener(view -> uncheckBloodTypeToggle(toggle, view));
    }

    private static void setBloodTypeVisibility(LinearLayout linearLayout, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    private static void uncheckBloodTypeToggle(ToggleButton toggle, View view) {
        toggle.setChecked(false);
    }

    /**
     * Same pattern, using MEC_3 and the Coombs title. The row is appended third.
     */
    public void addCoombsSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout mainLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        sectionContainer = findViewById(R.id.criar_aba);
        sectionContainer.addView(mainLayout);

        TextView subtitlePro = mainLayout.findViewById(R.id.titu_aba);
        subtitlePro.setText(coombsTitle);

        TextView textPro = mainLayout.findViewById(R.id.texto_html);
        textPro.setText((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? Html.fromHtml(getString(R.string.MEC_3), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.MEC_3)));

        ToggleButton toggle = mainLayout.findViewById(R.id.botao_aba);
        LinearLayout linformacao = mainLayout.findViewById(R.id.frame_aba);

        linformacao.setVisibility(View.GONE);

        toggle.setOnCheckedChangeListener((buttonView, isChecked) -> setCoombsVisibility(linformacao, buttonView, isChecked));

        linformacao.setOnClickListener(view -> uncheckCoombsToggle(toggle, view));
    }

    private static void setCoombsVisibility(LinearLayout linearLayout, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    private static void uncheckCoombsToggle(ToggleButton toggle, View view) {
        toggle.setChecked(false);
    }

    /**
     * Same pattern, using MEC_4 and the hemoglobin title. The row is appended fourth.
     */
    public void addHemoglobinSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout mainLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        sectionContainer = findViewById(R.id.criar_aba);
        sectionContainer.addView(mainLayout);

        TextView subtitlePro = mainLayout.findViewById(R.id.titu_aba);
        subtitlePro.setText(hemoglobinTitle);

        TextView textPro = mainLayout.findViewById(R.id.texto_html);
        textPro.setText((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? Html.fromHtml(getString(R.string.MEC_4), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.MEC_4)));

        ToggleButton toggle = mainLayout.findViewById(R.id.botao_aba);
        LinearLayout linformacao = mainLayout.findViewById(R.id.frame_aba);

        linformacao.setVisibility(View.GONE);

        toggle.setOnCheckedChangeListener((buttonView, isChecked) -> setHemoglobinVisibility(linformacao, buttonView, isChecked));

        linformacao.setOnClickListener(view -> uncheckHemoglobinToggle(toggle, view));
    }

    private static void setHemoglobinVisibility(LinearLayout linearLayout, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    private static void uncheckHemoglobinToggle(ToggleButton toggle, View view) {
        toggle.setChecked(false);
    }

    /**
     * Same pattern, using MEC_5 and the glycemia title. The row is appended fifth, just before the
     * last section.
     */
    public void addGlycemiaSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout mainLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        sectionContainer = findViewById(R.id.criar_aba);
        sectionContainer.addView(mainLayout);

        TextView subtitlePro = mainLayout.findViewById(R.id.titu_aba);
        subtitlePro.setText(glycemiaTitle);

        TextView textPro = mainLayout.findViewById(R.id.texto_html);
        textPro.setText((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? Html.fromHtml(getString(R.string.MEC_5), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.MEC_5)));

        ToggleButton toggle = mainLayout.findViewById(R.id.botao_aba);
        LinearLayout linformacao = mainLayout.findViewById(R.id.frame_aba);

        linformacao.setVisibility(View.GONE);

        toggle.setOnCheckedChangeListener((buttonView, isChecked) -> setGlycemiaVisibility(linformacao, buttonView, isChecked));

        linformacao.setOnClickListener(view -> uncheckGlycemiaToggle(toggle, view));
    }

    private static void setGlycemiaVisibility(LinearLayout linearLayout, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    private static void uncheckGlycemiaToggle(ToggleButton toggle, View view) {
        toggle.setChecked(false);
    }

    /**
     * Same pattern, using MEC_6. This row is the last section, and the ad added later in onCreate
     * sits directly below it.
     */
    public void addOtherTestsSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout mainLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        sectionContainer = findViewById(R.id.criar_aba);
        sectionContainer.addView(mainLayout);

        TextView subtitlePro = mainLayout.findViewById(R.id.titu_aba);
        subtitlePro.setText(otherTestsTitle);

        TextView textPro = mainLayout.findViewById(R.id.texto_html);
        textPro.setText((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? Html.fromHtml(getString(R.string.MEC_6), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.MEC_6)));

        ToggleButton toggle = mainLayout.findViewById(R.id.botao_aba);
        LinearLayout linformacao = mainLayout.findViewById(R.id.frame_aba);

        linformacao.setVisibility(View.GONE);

        toggle.setOnCheckedChangeListener((buttonView, isChecked) -> setOtherTestsVisibility(linformacao, buttonView, isChecked));

        linformacao.setOnClickListener(view -> uncheckOtherTestsToggle(toggle, view));
    }

    private static void setOtherTestsVisibility(LinearLayout linearLayout, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    private static void uncheckOtherTestsToggle(ToggleButton toggle, View view) {
        toggle.setChecked(false);
    }

    /**
     * Back does not just pop the stack. It starts listaPNRH explicitly and then finishes this
     * screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, listaPNRH.class);
        startActivity(intent);
        // Must follow startActivity so the slide animation applies to this transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        // Finishing removes this screen from the stack, so back from listaPNRH does not return
        // here.
        finish();
    }
}
