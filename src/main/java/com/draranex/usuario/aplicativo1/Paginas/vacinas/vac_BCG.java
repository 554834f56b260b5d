/*
 * Builds a scrolling information page about one vaccine: onCreate fills a shared content layout
 * with header texts, then appends six collapsible sections, each an inflated block whose title is
 * a field string and whose body is an HTML string resource, and finally a native ad block below
 * them. Each section pairs a ToggleButton with a hidden frame, so checking the toggle shows the
 * frame and tapping the shown frame unchecks the toggle and hides it again. A stored dark-mode
 * flag picks the icon of the orientation toggle, which switches the screen between landscape and
 * portrait. Back navigation always opens the vacinacrianca activity and finishes this one.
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
 * Every add*Section method must run after setContentView in onCreate, because each looks up the
 * container R.id.criar_aba and appends to it.
 */
public class vac_BCG extends AppCompatActivity {

    /**
     * Holds the section container; each add*Section method looks it up again and reassigns it, so
     * it always ends up pointing at the same R.id.criar_aba view.
     */
    private LinearLayout tabLayout;

    /**
     * Section titles shown in each tab header, in the same order as the add*Section calls in
     * onCreate.
     */
    String indicationTitle = "Indicação";
    String dosageTitle = "Esquema de Doses";
    String presentationTitle = "Apresentação";
    String contraindicationTitle = "Contra Indicação e Efeitos Adversos";
    String administrationTitle = "Administração";
    String conservationTitle = "Conservação";

    /**
     * Unchecking the toggle fires its checked-change listener, which in turn hides the dosage
     * frame; the clicked view is not used.
     */
    private static void resetDosageToggle(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    /**
     * VISIBLE shows the body while the toggle is on; GONE, not INVISIBLE, so a closed section
     * takes no space and the sections below move up.
     */
    private static void setPresentationVisible(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            frame.setVisibility(View.VISIBLE);
        } else {
            frame.setVisibility(View.GONE);
        }
    }

    /**
     * Clearing the check triggers setPresentationVisible through the toggle's listener, collapsing
     * the frame.
     */
    private static void resetPresentationToggle(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    /**
     * Same show/hide rule as the other sections, bound to the contraindication toggle.
     */
    private static void setContraindicationVisible(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            frame.setVisibility(View.VISIBLE);
        } else {
            frame.setVisibility(View.GONE);
        }
    }

    /**
     * Collapses the contraindication section by clearing the toggle, whose listener then sets the
     * frame to GONE.
     */
    private static void resetContraindicationToggle(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    /**
     * Same show/hide rule, bound to the administration toggle.
     */
    private static void setAdministrationVisible(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            frame.setVisibility(View.VISIBLE);
        } else {
            frame.setVisibility(View.GONE);
        }
    }

    /**
     * Collapses the administration section by clearing its toggle.
     */
    private static void resetAdministrationToggle(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    /**
     * Same show/hide rule, bound to the conservation toggle.
     */
    private static void setConservationVisible(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            frame.setVisibility(View.VISIBLE);
        } else {
            frame.setVisibility(View.GONE);
        }
    }

    /**
     * Collapses the conservation section by clearing its toggle.
     */
    private static void resetConservationToggle(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    /**
     * Routes the header back button through onBackPressed, so both paths open vacinacrianca with
     * the same slide animation.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Checked requests landscape; unchecked requests portrait, so the toggle's state alone decides
     * the requested orientation.
     */
    private void setLandscapeMode(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Runs when the loader delivers an ad; adLayout is the block already added to the page in
     * addNativeAd, so the template fills in place.
     */
    private static void bindNativeAd(LinearLayout adLayout, NativeAd nativeAd) {

        // Plain white background style.
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                .build();

        // Apply the styles and set the native ad source.
        TemplateView template = adLayout.findViewById(R.id.my_template);
        // Styles are set before the ad so the template draws the ad with the white background from
        // the start.
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * The ad block is added to the container at once, before any ad arrives, so it keeps its place
     * after the six sections whether loading succeeds or fails.
     */
    public void addNativeAd() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflate the Ad View.
        LinearLayout adLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_m, null);

        // Insert the Ad View into the UI.
        LinearLayout frameView = findViewById(R.id.criar_aba);
        // addView appends at the end, which puts the ad after every section added before this
        // call.
        frameView.addView(adLayout);

        // Initialises the Mobile Ads SDK on each call, just before the load request is built.
        MobileAds.initialize(this);

        // Create the ad loader and make the request
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> bindNativeAd(adLayout,nativeAd))
                .withAdListener(new AdListener() {
                    // On failure only the template view is hidden; the inflated adLayout stays in
                    // the container.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        TemplateView template = adLayout.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE); // Hide the nativeAd if it does not load
                    }
                }).build();

        // The request is asynchronous: bindNativeAd or onAdFailedToLoad runs later, after onCreate
        // has returned.
        adLoader.loadAd(new AdRequest.Builder()
                .build());
    }

    /**
     * Each section inflates its own copy of the same tab layout, so the views found below belong
     * only to this tab.
     */
    public void addIndicationSection() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with a null parent and then added by hand, so the container
        // decides its layout parameters.
        LinearLayout tab = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        // Reassigning the field here and in the other sections gives the same container each time,
        // since setContentView runs once.
        tabLayout = findViewById(R.id.criar_aba);
        tabLayout.addView(tab);

        TextView tabtitle = tab.findViewById(R.id.titu_aba);
        tabtitle.setText(indicationTitle);

        TextView tabbody = tab.findViewById(R.id.texto_html);
        Spanned indication;
        // API 24 and newer use the two-argument fromHtml with compact mode; older devices only
        // have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
             indication = Html.fromHtml(getString(R.string.VBC_1), Html.FROM_HTML_MODE_COMPACT); // for 24 api and more
        } else {
             indication = Html.fromHtml(getString(R.string.VBC_1)); // or for older api
        }
        tabbody.setText(indication);

        ToggleButton button = tab.findViewById(R.id.botao_aba);
        LinearLayout frame = tab.findViewById(R.id.frame_aba);
        // Starts collapsed, which matches the toggle's unchecked state so the first tap opens the
        // section.
        frame.setVisibility(View.GONE);
        // For example, tap toggle (checked) then frame visible; tap frame, toggle unchecked,
        // listener fires with false and frame set to GONE.
        button.setOnCheckedChangeListener((b, isChecked) -> setIndicationVisible(frame,b,isChecked));
        // Clearing the check is enough to close the section, because it raises the listener bound
        // on the line above.
        frame.setOnClickListener(v -> resetIndicationToggle(button,v)); // To toogle off when you click inside the frame
    }

    /**
     * Called by the indication toggle's listener; isChecked alone picks VISIBLE or GONE, and the
     * button argument is ignored.
     */
    private static void setIndicationVisible(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            frame.setVisibility(View.VISIBLE);
        } else {
            frame.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the indication frame indirectly, through the toggle listener that setChecked(false)
     * triggers.
     */
    private static void resetIndicationToggle(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    /**
     * Same build and toggle wiring as the indication section, with the dosage title and the second
     * HTML string.
     */
    public void addDosageSection() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout tab = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        tabLayout = findViewById(R.id.criar_aba);
        tabLayout.addView(tab);

        TextView tabtitle = tab.findViewById(R.id.titu_aba);
        tabtitle.setText(dosageTitle);

        TextView tabbody = tab.findViewById(R.id.texto_html);
        Spanned dosage;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
             dosage = Html.fromHtml(getString(R.string.VBC_2), Html.FROM_HTML_MODE_COMPACT); // for 24 api and more
        } else {
             dosage = Html.fromHtml(getString(R.string.VBC_2)); // or for older api
        }
        tabbody.setText(dosage);

        ToggleButton button = tab.findViewById(R.id.botao_aba);
        LinearLayout frame = tab.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        button.setOnCheckedChangeListener((b, isChecked) -> setDosageVisible(frame,b,isChecked));
        frame.setOnClickListener(v -> resetDosageToggle(button,v)); // To toogle off when you click inside the frame
    }


    /**
     * Same show/hide rule as the other sections, bound to the dosage toggle.
     */
    private static void setDosageVisible(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            frame.setVisibility(View.VISIBLE);
        } else {
            frame.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same pattern but picks the fromHtml overload with a conditional expression
     * instead of an if/else.
     */
    public void addPresentationSection() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout tab = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        tabLayout = findViewById(R.id.criar_aba);
        tabLayout.addView(tab);

        TextView tabtitle = tab.findViewById(R.id.titu_aba);
        tabtitle.setText(presentationTitle);

        TextView tabbody = tab.findViewById(R.id.texto_html);
        tabbody.setText(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                        Html.fromHtml(getString(R.string.VBC_3), Html.FROM_HTML_MODE_COMPACT) : // for 24 api and more
                        Html.fromHtml(getString(R.string.VBC_3))); // or for older api

        ToggleButton button = tab.findViewById(R.id.botao_aba);
        LinearLayout frame = tab.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        button.setOnCheckedChangeListener((b, isChecked) -> setPresentationVisible(frame,b,isChecked));
        frame.setOnClickListener(v -> resetPresentationToggle(button,v)); // To toogle off when you click inside the frame
    }

    /**
     * Same pattern as the other sections, using the contraindication title and the fourth HTML
     * string.
     */
    public void addContraindicationSection() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout tab = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        tabLayout = findViewById(R.id.criar_aba);
        tabLayout.addView(tab);

        TextView tabtitle = tab.findViewById(R.id.titu_aba);
        tabtitle.setText(contraindicationTitle);

        TextView tabbody = tab.findViewById(R.id.texto_html);
        tabbody.setText(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                        Html.fromHtml(getString(R.string.VBC_4), Html.FROM_HTML_MODE_COMPACT) : // for 24 api and more
                        Html.fromHtml(getString(R.string.VBC_4))); // or for older api

        ToggleButton button = tab.findViewById(R.id.botao_aba);
        LinearLayout frame = tab.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        button.setOnCheckedChangeListener((b, isChecked) -> setContraindicationVisible(frame,b,isChecked));
        frame.setOnClickListener(v -> resetContraindicationToggle(button,v)); // To toogle off when you click inside the frame
    }

    /**
     * Same pattern, with the administration title and the fifth HTML string.
     */
    public void addAdministrationSection() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout tab = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        tabLayout = findViewById(R.id.criar_aba);
        tabLayout.addView(tab);

        TextView tabtitle = tab.findViewById(R.id.titu_aba);
        tabtitle.setText(administrationTitle);

        TextView tabbody = tab.findViewById(R.id.texto_html);
        tabbody.setText(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                        Html.fromHtml(getString(R.string.VBC_5), Html.FROM_HTML_MODE_COMPACT) : // for 24 api and more
                        Html.fromHtml(getString(R.string.VBC_5))); // or for older api

        ToggleButton button = tab.findViewById(R.id.botao_aba);
        LinearLayout frame = tab.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        button.setOnCheckedChangeListener((b, isChecked) -> setAdministrationVisible(frame,b,isChecked));
        frame.setOnClickListener(v -> resetAdministrationToggle(button,v)); // To toogle off when you click inside the frame
    }


    /**
     * Same pattern, with the conservation title and the sixth HTML string; it is the last section
     * before the ad.
     */
    public void addConservationSection() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout tab = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        tabLayout = findViewById(R.id.criar_aba);
        tabLayout.addView(tab);

        TextView tabtitle = tab.findViewById(R.id.titu_aba);
        tabtitle.setText(conservationTitle);

        TextView tabbody = tab.findViewById(R.id.texto_html);
        tabbody.setText(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                        Html.fromHtml(getString(R.string.VBC_6), Html.FROM_HTML_MODE_COMPACT) : // for 24 api and more
                        Html.fromHtml(getString(R.string.VBC_6))); // or for older api

        ToggleButton button = tab.findViewById(R.id.botao_aba);
        LinearLayout frame = tab.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        button.setOnCheckedChangeListener((b, isChecked) -> setConservationVisible(frame,b,isChecked));
        frame.setOnClickListener(v -> resetConservationToggle(button,v)); // To toogle off when you click inside the frame
    }

    /**
     * Replaces the default back behaviour: instead of returning to whatever screen came before, it
     * always starts vacinacrianca.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, vacinacrianca.class);
        startActivity(intent);
        // Must follow startActivity to apply the slide-left animation to this transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        // Finishing removes this page from the back stack, so pressing back on vacinacrianca does
        // not return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content layout must be set first; every findViewById below, including those in the
        // section methods, depends on it.
        setContentView(R.layout.tela_conteudo_html);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(
                "BCG - Bacilo Calmette–Guérin");

        TextView autor = findViewById(R.id.autor);
        autor.setText("Fonte: Ministério da Saúde;\nSociedade Brasileira de Imunizações (SBIm)");

        TextView data = findViewById(R.id.data);
        data.setText("Jan. 02, 2023");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("A principal maneira de evitar as formas graves da Tuberculose em crianças é por meio da BCG, ofertada gratuitamente no Sistema Único de Saúde (SUS). A dose deve ser dada ao nascer, nas maternidades, ou na primeira visita da criança ao serviço de saúde, o mais precocemente possível.");

        // The call order here is the on-screen order, since each method appends to the container.
        addIndicationSection();
        addDosageSection();
        addPresentationSection();
        addContraindicationSection();
        addAdministrationSection();
        addConservationSection();
        // Called after the six sections so the ad block sits below them.
        addNativeAd();

        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:" +"\n"+"\n" +
                "BRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Departamento de " +
                "Vigilância das Doenças Transmissíveis. Manual de Normas e Procedimentos para " +
                "Vacinação. Brasília: Ministério da Saúde, 2014. " + "\n\n" +
                "BRASIL. Ministério da Saúde. Secretaria de Vigilância em Saúde. Instrução Normativa " +
                "Referente ao Calendario Nacional de Vacinação. Brasília: Ministério da Saúde, " +
                "2022.Disponível em: <https://www.gov.br/saude/pt-br/assuntos/saude-de-a-a-z/c/" +
                "calendario-nacional-de-vacinacao/calendario-vacinal-2022/anexo-calendario-de-vacinacao" +
                "-da-crianca_atualizado_-final-20-09-2022.pdf>." + "\n\n" +
                "CALENDÁRIO de Vacinação SBIm Criança. Sociedade Brasileira de Imunização, 2022-2023." +
                " Disponível em: <https://sbim.org.br/images/calendarios/calend-sbim-crianca.pdf>." + "\n\n" +
                "CALENDÁRIO de Vacinação. Secretaria de Estado da Saúde do Paraná, 2020. Disponível " +
                "em: <http://www.maringa.pr.gov.br/sistema/arquivos/cfdd59f8b94b.pdf>."+"\n");

        ImageButton back_return = findViewById(R.id.voltar);
        back_return.setOnClickListener(this::goBack);

        // Reads the private preferences file "MODE"; if it or the "darkMode" key is missing, the
        // default false selects the white icon.
        SharedPreferences sharedPreferences = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        Boolean isModeOn = sharedPreferences.getBoolean("darkMode",false);

        ToggleButton landscapeMode = findViewById(R.id.flip);

        // The flag is mapped to "DARK" or "WHITE", so exactly one case runs and only the toggle's
        // background changes.
        switch (isModeOn ?"DARK" : "WHITE")
        {
            case "DARK": // Dark mode
                landscapeMode.setBackgroundResource(R.drawable.vetor_flip_dark);
                break;

            case "WHITE": // White Mode
                landscapeMode.setBackgroundResource(R.drawable.vetor_flip);
                break;

        }

        // Attached after the background is set; the toggle starts unchecked, so no orientation
        // request is made until the user taps it.
        landscapeMode.setOnCheckedChangeListener(this::setLandscapeMode);

    }
}
