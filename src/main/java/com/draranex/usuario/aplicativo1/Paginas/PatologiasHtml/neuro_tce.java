/*
 * Shows one fixed reference page on head trauma, built entirely in code on top of a shared content
 * layout. onCreate fills the header texts, then appends seven collapsible sections and one native
 * ad block, in that order, to the same container, and then wires the bibliography, the back button
 * and the orientation toggle. Each section method inflates the shared section layout, renders an
 * HTML string resource into it, starts the body hidden, and links the section's toggle to the
 * body's visibility. Tapping an open body unchecks the toggle, and the toggle's listener then
 * hides the body.
 */
package com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml;

import android.content.Context;
import android.content.Intent;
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

import com.draranex.usuario.aplicativo1.Lista.Lista_Pato;
import com.draranex.usuario.aplicativo1.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

import com.google.android.gms.ads.LoadAdError;

public class neuro_tce extends AppCompatActivity {
    /**
     * Host for every appended block. Each add method looks it up again right before use, so the
     * sections and the ad block can be added in any order without relying on an earlier call.
     */
    private LinearLayout container1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first so AppCompat sets up the window before the content view is installed.
        super.onCreate(savedInstanceState);
        // Installs the layout that every findViewById below depends on. Without it the lookups
        // return null and the casts followed by setText would throw.
        setContentView(R.layout.tela_conteudo_html);

        ((TextView) findViewById(R.id.titulo)).setText("Traumatismo Cranioencefálico – TCE");
        ((TextView) findViewById(R.id.autor)).setText("Autor: Enf. Paulo Mendes");
        ((TextView) findViewById(R.id.data)).setText("Jan. 11, 2023");
        ((TextView) findViewById(R.id.citacao)).setText("O Traumatismo Cranioencefálico (TCE) é definido como qualquer lesão gerada por um trauma externo e que ocasione alterações anatômicas do crânio ou comprometimento da função das meninges, do encéfalo ou dos vasos sanguíneos dessa região.");

        // Each call appends to the end of criar_aba, so the call order here is the on-screen
        // order. Moving a line reorders the page, and moving loadNativeAd earlier places the ad
        // between sections.
        addEtiologyTab();
        addSkullFractureTab();
        addCerebralLacerationTab();
        addEpiduralHematomaTab();
        addContusionTab();
        addDiffuseAxonalInjuryTab();
        addNursingDiagnosesTab();
        loadNativeAd();

        ((TextView) findViewById(R.id.bibliografia)).setText("Bibliografia:\n\n" +
                "BRASILEIRO FILHO, G. Bogliolo - Patologia. 9. ed. Rio de Janeiro: Gen, Guanabara Koogan, 2016.\n\n" +
                "SMELTZER, S. C.; BARE B. G. Brunner & Suddarth: Tratado de Enfermagem MédicoCirúrgica. 13 ed. Rio de Janeiro: Guanabara Koogan, 2012. vol. I e II.\n\n" );

        ((ImageButton) findViewById(R.id.voltar)).setOnClickListener(this::goBack);

        // A missing preference reads as false, giving the light icon. The flag only picks the flip
        // button's drawable here; the sections and the ad keep their own styling.
        boolean darkModeEnabled = getSharedPreferences("MODE", Context.MODE_PRIVATE).getBoolean("darkMode", false);
        ToggleButton flipButton = findViewById(R.id.flip);
        flipButton.setBackgroundResource(darkModeEnabled ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);

        // Fires only when the checked state changes, not for the toggle's initial state, so the
        // screen keeps the activity's default orientation until the first tap.
        flipButton.setOnCheckedChangeListener((buttonView, isChecked) ->
                setOrientationForFlip(buttonView, isChecked));
    }

    /**
     * Target of the back ImageButton. It goes through onBackPressed so the on-screen button and
     * the back key share the same navigation.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    // Checked flips the screen to landscape, unchecked back to portrait
    private void setOrientationForFlip(CompoundButton buttonView, boolean isChecked) {
        // Asking for a fixed orientation can recreate the activity when the manifest does not
        // handle the change. In that case onCreate runs again and every section is rebuilt
        // collapsed.
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * First section: HTML from TCE_1 under the etiology heading. All seven section methods share
     * this exact sequence and differ only in the title, the string resource and the uncheck helper
     * they attach.
     */
    public void addEtiologyTab() {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fails fast with a NullPointerException here if the inflater service is missing, rather
        // than inside inflate.
        Objects.requireNonNull(mInflater);
        // Inflated with a null root, so no parent layout params come from the XML root. The
        // container's addView then applies its own default params.
        LinearLayout tabview = (LinearLayout) mInflater.inflate(R.layout.fragmento_aba_retr, null);
        container1 = findViewById(R.id.criar_aba);
        container1.addView(tabview);

        TextView titulo = tabview.findViewById(R.id.titu_aba);
        titulo.setText("Etiologia");

        TextView conteudo = tabview.findViewById(R.id.texto_html);
        Spanned spanned;
        // The two-argument fromHtml exists only from API 24. Compact mode separates block elements
        // with a single newline, while the one-argument legacy call uses two, so paragraph spacing
        // can differ across Android versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(getString(R.string.TCE_1), Html.FROM_HTML_MODE_COMPACT);
        } else {
            spanned = Html.fromHtml(getString(R.string.TCE_1));
        }
        conteudo.setText(spanned);

        ToggleButton toggleButton = tabview.findViewById(R.id.botao_aba);
        LinearLayout framedetalhes = tabview.findViewById(R.id.frame_aba);
        // The change listener below never runs for the initial state, so this line is what makes
        // each section start collapsed.
        framedetalhes.setVisibility(View.GONE);

        // Checked maps to VISIBLE and unchecked to GONE, tying the body strictly to the toggle.
        // The lambda captures this section's own frame, so sections never affect each other.
        toggleButton.setOnCheckedChangeListener((compoundButton, isChecked) -> setTabVisible0(framedetalhes, compoundButton, isChecked));

        // A tap on the open body calls setChecked(false). That fires the change listener above,
        // which hides the body. A closed body is GONE and cannot receive taps.
        framedetalhes.setOnClickListener(view -> uncheckTab1(toggleButton, view));
    }

    /**
     * Uses GONE rather than INVISIBLE so a collapsed section takes no vertical space in the
     * container.
     */
    private static void setTabVisible0(LinearLayout framedetalhes, CompoundButton compoundButton, boolean isChecked) {
        framedetalhes.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Second section, with string TCE_2 and uncheckTab2, following the steps of addEtiologyTab.
     */
    public void addSkullFractureTab() {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(mInflater);
        LinearLayout tabview = (LinearLayout) mInflater.inflate(R.layout.fragmento_aba_retr, null);
        container1 = findViewById(R.id.criar_aba);
        container1.addView(tabview);

        TextView titulo = tabview.findViewById(R.id.titu_aba);
        titulo.setText("Fratura do Crânio");

        TextView conteudo = tabview.findViewById(R.id.texto_html);
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(getString(R.string.TCE_2), Html.FROM_HTML_MODE_COMPACT);
        } else {
            spanned = Html.fromHtml(getString(R.string.TCE_2));
        }
        conteudo.setText(spanned);

        ToggleButton toggleButton = tabview.findViewById(R.id.botao_aba);
        LinearLayout framedetalhes = tabview.findViewById(R.id.frame_aba);
        framedetalhes.setVisibility(View.GONE);

        toggleButton.setOnCheckedChangeListener((compoundButton, isChecked) -> setTabVisible1(framedetalhes, compoundButton, isChecked));

        framedetalhes.setOnClickListener(view -> uncheckTab2(toggleButton, view));
    }

    /**
     * Same visibility rule as setTabVisible0, used by the second section.
     */
    private static void setTabVisible1(LinearLayout framedetalhes, CompoundButton compoundButton, boolean isChecked) {
        framedetalhes.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Third section, with string TCE_3 and uncheckTab3, following the same steps.
     */
    public void addCerebralLacerationTab() {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(mInflater);
        LinearLayout tabview = (LinearLayout) mInflater.inflate(R.layout.fragmento_aba_retr, null);
        container1 = findViewById(R.id.criar_aba);
        container1.addView(tabview);

        TextView titulo = tabview.findViewById(R.id.titu_aba);
        titulo.setText("Laceração Cerebral");

        TextView conteudo = tabview.findViewById(R.id.texto_html);
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(getString(R.string.TCE_3), Html.FROM_HTML_MODE_COMPACT);
        } else {
            spanned = Html.fromHtml(getString(R.string.TCE_3));
        }
        conteudo.setText(spanned);

        ToggleButton toggleButton = tabview.findViewById(R.id.botao_aba);
        LinearLayout framedetalhes = tabview.findViewById(R.id.frame_aba);
        framedetalhes.setVisibility(View.GONE);

        toggleButton.setOnCheckedChangeListener((compoundButton, isChecked) -> setTabVisible2(framedetalhes, compoundButton, isChecked));

        framedetalhes.setOnClickListener(view -> uncheckTab3(toggleButton, view));
    }

    /**
     * Visibility rule for the third section.
     */
    private static void setTabVisible2(LinearLayout framedetalhes, CompoundButton compoundButton, boolean isChecked) {
        framedetalhes.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Fourth section, with string TCE_4 and uncheckTab4.
     */
    public void addEpiduralHematomaTab() {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(mInflater);
        LinearLayout tabview = (LinearLayout) mInflater.inflate(R.layout.fragmento_aba_retr, null);
        container1 = findViewById(R.id.criar_aba);
        container1.addView(tabview);

        TextView titulo = tabview.findViewById(R.id.titu_aba);
        titulo.setText("Hematoma Extradural");

        TextView conteudo = tabview.findViewById(R.id.texto_html);
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(getString(R.string.TCE_4), Html.FROM_HTML_MODE_COMPACT);
        } else {
            spanned = Html.fromHtml(getString(R.string.TCE_4));
        }
        conteudo.setText(spanned);

        ToggleButton toggleButton = tabview.findViewById(R.id.botao_aba);
        LinearLayout framedetalhes = tabview.findViewById(R.id.frame_aba);
        framedetalhes.setVisibility(View.GONE);

        toggleButton.setOnCheckedChangeListener((compoundButton, isChecked) -> setTabVisible3(framedetalhes, compoundButton, isChecked));

        framedetalhes.setOnClickListener(view -> uncheckTab4(toggleButton, view));
    }

    /**
     * Visibility rule for the fourth section.
     */
    private static void setTabVisible3(LinearLayout framedetalhes, CompoundButton compoundButton, boolean isChecked) {
        framedetalhes.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Fifth section, with string TCE_5 and uncheckTab5.
     */
    public void addContusionTab() {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(mInflater);
        LinearLayout tabview = (LinearLayout) mInflater.inflate(R.layout.fragmento_aba_retr, null);
        container1 = findViewById(R.id.criar_aba);
        container1.addView(tabview);

        TextView titulo = tabview.findViewById(R.id.titu_aba);
        titulo.setText("Contusão Cerebral");

        TextView conteudo = tabview.findViewById(R.id.texto_html);
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(getString(R.string.TCE_5), Html.FROM_HTML_MODE_COMPACT);
        } else {
            spanned = Html.fromHtml(getString(R.string.TCE_5));
        }
        conteudo.setText(spanned);

        ToggleButton toggleButton = tabview.findViewById(R.id.botao_aba);
        LinearLayout framedetalhes = tabview.findViewById(R.id.frame_aba);
        framedetalhes.setVisibility(View.GONE);

        toggleButton.setOnCheckedChangeListener((compoundButton, isChecked) -> setTabVisible4(framedetalhes, compoundButton, isChecked));

        framedetalhes.setOnClickListener(view -> uncheckTab5(toggleButton, view));
    }

    /**
     * Visibility rule for the fifth section.
     */
    private static void setTabVisible4(LinearLayout framedetalhes, CompoundButton compoundButton, boolean isChecked) {
        framedetalhes.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Sixth section, with string TCE_6 and uncheckTab6.
     */
    public void addDiffuseAxonalInjuryTab() {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(mInflater);
        LinearLayout tabview = (LinearLayout) mInflater.inflate(R.layout.fragmento_aba_retr, null);
        container1 = findViewById(R.id.criar_aba);
        container1.addView(tabview);

        TextView titulo = tabview.findViewById(R.id.titu_aba);
        titulo.setText("Lesão Axonal Difusa");

        TextView conteudo = tabview.findViewById(R.id.texto_html);
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(getString(R.string.TCE_6), Html.FROM_HTML_MODE_COMPACT);
        } else {
            spanned = Html.fromHtml(getString(R.string.TCE_6));
        }
        conteudo.setText(spanned);

        ToggleButton toggleButton = tabview.findViewById(R.id.botao_aba);
        LinearLayout framedetalhes = tabview.findViewById(R.id.frame_aba);
        framedetalhes.setVisibility(View.GONE);

        toggleButton.setOnCheckedChangeListener((compoundButton, isChecked) -> setTabVisible5(framedetalhes, compoundButton, isChecked));

        framedetalhes.setOnClickListener(view -> uncheckTab6(toggleButton, view));
    }

    /**
     * Visibility rule for the sixth section.
     */
    private static void setTabVisible5(LinearLayout framedetalhes, CompoundButton compoundButton, boolean isChecked) {
        framedetalhes.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Seventh and last section, with string TCE_7 and uncheckTab7. The heading text keeps its
     * trailing colon.
     */
    public void addNursingDiagnosesTab() {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(mInflater);
        LinearLayout tabview = (LinearLayout) mInflater.inflate(R.layout.fragmento_aba_retr, null);
        container1 = findViewById(R.id.criar_aba);
        container1.addView(tabview);

        TextView titulo = tabview.findViewById(R.id.titu_aba);
        titulo.setText("Diagnósticos de Enfermagem:");

        TextView conteudo = tabview.findViewById(R.id.texto_html);
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(getString(R.string.TCE_7), Html.FROM_HTML_MODE_COMPACT);
        } else {
            spanned = Html.fromHtml(getString(R.string.TCE_7));
        }
        conteudo.setText(spanned);

        ToggleButton toggleButton = tabview.findViewById(R.id.botao_aba);
        LinearLayout framedetalhes = tabview.findViewById(R.id.frame_aba);
        framedetalhes.setVisibility(View.GONE);

        toggleButton.setOnCheckedChangeListener((compoundButton, isChecked) -> setTabVisible6(framedetalhes, compoundButton, isChecked));

        framedetalhes.setOnClickListener(view -> uncheckTab7(toggleButton, view));
    }

    /**
     * Visibility rule for the seventh section.
     */
    private static void setTabVisible6(LinearLayout framedetalhes, CompoundButton compoundButton, boolean isChecked) {
        framedetalhes.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Appends the ad block after the sections, then requests one native ad for the unit id held in
     * the nativeUnit string. A loaded ad is rendered by showNativeAd; if the load fails, the
     * template is hidden instead.
     */
    public void loadNativeAd() {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(mInflater);
        LinearLayout tabview = (LinearLayout) mInflater.inflate(R.layout.native_ad_m, null);
        container1 = findViewById(R.id.criar_aba);
        container1.addView(tabview);

        // Runs on every creation of this page. The request below is sent without waiting for an
        // initialization-complete callback.
        MobileAds.initialize(this);

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        // The lambda captures this page's inflated ad block, so the ad is drawn into the block
        // added above and not into another view.
        builder.forNativeAd(nativeAd -> showNativeAd(tabview, nativeAd))
                .withAdListener(new AdListener() {
                    // Hide the ad template when no ad could be loaded
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Hides only the template. The inflated wrapper stays in the container.
                        TemplateView template = tabview.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                });

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private static void showNativeAd(LinearLayout tabview, NativeAd nativeAd) {
        // The background is always white, whatever the saved dark mode flag is.
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = tabview.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Click handler for the first section's body. Unchecking triggers that section's change
     * listener, which performs the actual hiding. The view argument is required by the click
     * signature.
     */
    private static void uncheckTab1(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * Same handler for the second section's body.
     */
    private static void uncheckTab2(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * Same handler for the third section's body.
     */
    private static void uncheckTab3(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * Same handler for the fourth section's body.
     */
    private static void uncheckTab4(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * Same handler for the fifth section's body.
     */
    private static void uncheckTab5(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * Same handler for the sixth section's body.
     */
    private static void uncheckTab6(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * Same handler for the seventh section's body.
     */
    private static void uncheckTab7(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * super is never called, but this activity is then finished here and does not stay below the
     * new list screen. Each back press starts a fresh Lista_Pato with a slide from the left.
     */
    @Override
    public void onBackPressed() {
        // Explicit intent to the list screen, used both for the back key and for the on-screen
        // back button.
        Intent intent = new Intent(neuro_tce.this, Lista_Pato.class);
        startActivity(intent);
        // Must follow startActivity so the slide animations apply to this transition and not to a
        // later one.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        // Removes this page from the back stack, so pressing back on the list does not return
        // here.
        finish();
    }
}
