/*
 * Builds one scrolling reference screen about non-steroidal anti-inflammatory drugs. onCreate sets
 * the header texts, appends four collapsible sections and then a native ad to the criar_aba
 * container, and finally sets the bibliography and the back and rotation controls. Each section
 * comes from its own inflation of fragmento_aba_retr: the toggle shows or hides the body, and
 * tapping the open body unchecks the toggle, which hides it again. All the add methods and
 * loadNativeAd find views by id, so they depend on setContentView having run.
 */
package com.draranex.usuario.aplicativo1.Paginas.Medicamentos;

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

import com.draranex.usuario.aplicativo1.Lista.Lista_Medic;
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

public class med_AINES extends AppCompatActivity {
    /**
     * Refers to criar_aba. It is reassigned by each add method and by loadNativeAd to the same
     * container, so it holds a value only after one of them has run.
     */
    private LinearLayout tabContainer;
    /**
     * Header texts for the four sections, set as plain text; the bodies come from the RAN_ HTML
     * string resources.
     */
    String generalTitle = "Descrição Geral";
    String acetylsalicylicAcidTitle = "Ácido Acetilsalicílico";
    String ibuprofenTitle = "Ibuprofeno";
    String nimesulideTitle = "Nimesulida";

    /**
     * AdLoader callback target: styles my_template in the inflated ad layout with a white main
     * background, then hands it the loaded ad.
     */
    private static void bindNativeAd(LinearLayout adView, NativeAd nativeAd) {
        // Assign native ad object to the native view.
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = adView.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Routes the on-screen back button through onBackPressed, so both exits behave identically.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Checked forces landscape; unchecked forces portrait instead of restoring free rotation.
     * Unless the manifest handles the change, the activity is recreated and onCreate rebuilds the
     * page and requests a new ad.
     */
    private void toggleLandscape(CompoundButton button, boolean isChecked) {
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Always launches Lista_Medic with a slide from the left instead of just popping the back
     * stack. super is not called, but this activity is then finished here. goBack sends the
     * on-screen button through this path as well.
     */
    @Override
    public void onBackPressed() {
        // Start the new activity using an intent
        Intent intent = new Intent(this, Lista_Medic.class);
        startActivity(intent);
        // Placed right after startActivity, so this slide replaces the default transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right); // Use different animations
        // Removes this screen from the back stack, so back from the list does not come here again.
        finish();
    }

    /**
     * Shows the general body when checked and sets it to GONE when unchecked, so a collapsed
     * section takes no space.
     */
    private static void toggleGeneralVisibility(LinearLayout tabContent, CompoundButton button, boolean isChecked) {
        tabContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Unchecks the general toggle when its body is tapped. The listener fires only on an actual
     * state change, and a GONE body cannot be tapped, so this collapses an open section.
     */
    private static void resetGeneralToggle(ToggleButton toggle, View v) {
        toggle.setChecked(false); // isso vai fechar o conteúdo também, pois já implementamos isso no listener
    }

    /**
     * Show-or-hide rule for the acetylsalicylic acid body, wired in addAspirinSection.
     */
    private static void toggleAspirinVisibility(LinearLayout tabContent, CompoundButton button, boolean isChecked) {
        tabContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Collapse-on-tap for the acetylsalicylic acid section.
     */
    private static void resetAspirinToggle(ToggleButton toggle, View v) {
        toggle.setChecked(false); // isso vai fechar o conteúdo também, pois já implementamos isso no listener
    }

    /**
     * Show-or-hide rule for the ibuprofen body, wired in addIbuprofenSection.
     */
    private static void toggleIbuprofenVisibility(LinearLayout tabContent, CompoundButton button, boolean isChecked) {
        tabContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Collapse-on-tap for the ibuprofen section.
     */
    private static void resetIbuprofenToggle(ToggleButton toggle, View v) {
        toggle.setChecked(false); // isso vai fechar o conteúdo também, pois já implementamos isso no listener
    }

    /**
     * Show-or-hide rule for the nimesulide body, wired in addNimesulideSection.
     */
    private static void toggleNimesulideVisibility(LinearLayout tabContent, CompoundButton button, boolean isChecked) {
        tabContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Collapse-on-tap for the nimesulide section.
     */
    private static void resetNimesulideToggle(ToggleButton toggle, View v) {
        toggle.setChecked(false); // isso vai fechar o conteúdo também, pois já implementamos isso no listener
    }

    /**
     * Inflates a section, appends it to the end of criar_aba, fills its title and HTML body and
     * wires collapse. Screen position follows call order, and calling it again adds an independent
     * duplicate. Without setContentView first, findViewById returns null and addView throws.
     */
    public void addGeneralSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Throws NullPointerException immediately if the inflater service is missing.
        Objects.requireNonNull(inflater);
        // Null parent, so the root layout_ attributes of fragmento_aba_retr are ignored and the
        // container's defaults apply on addView.
        LinearLayout tabLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView titleTextView = tabLayout.findViewById(R.id.titu_aba);
        titleTextView.setText(generalTitle);

        TextView contentTextView = tabLayout.findViewById(R.id.texto_html);
        Spanned htmlContent;
        // The mode argument exists only from API 24 (N); earlier devices take the one-argument
        // branch, and spacing between HTML blocks may differ between the two.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlContent = Html.fromHtml(getString(R.string.RAN_1), Html.FROM_HTML_MODE_COMPACT);
        } else {
            htmlContent = Html.fromHtml(getString(R.string.RAN_1));
        }
        contentTextView.setText(htmlContent);

        ToggleButton toggleButton = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout tabContent = tabLayout.findViewById(R.id.frame_aba);

        // Set the listener to toggle the visibility of tabContent
        tabContent.setVisibility(View.GONE); // Hide the content initially
        // The lambdas capture this call's locals, so every section controls only its own body,
        // even though all four share the same view ids.
        toggleButton.setOnCheckedChangeListener((button, isChecked) -> toggleGeneralVisibility(tabContent, button, isChecked)); // Toggle visibility

        // Set the listener to reset the toggle
        tabContent.setOnClickListener(view -> resetGeneralToggle(toggleButton, view));
    }

    /**
     * Same steps as addGeneralSection, using acetylsalicylicAcidTitle and R.string.RAN_2.
     */
    public void addAspirinSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tabLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView titleTextView = tabLayout.findViewById(R.id.titu_aba);
        titleTextView.setText(acetylsalicylicAcidTitle);

        TextView contentTextView = tabLayout.findViewById(R.id.texto_html);
        Spanned htmlContent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlContent = Html.fromHtml(getString(R.string.RAN_2), Html.FROM_HTML_MODE_COMPACT);
        } else {
            htmlContent = Html.fromHtml(getString(R.string.RAN_2));
        }
        contentTextView.setText(htmlContent);

        ToggleButton toggleButton = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout tabContent = tabLayout.findViewById(R.id.frame_aba);

        // Set the listener to toggle the visibility of tabContent
        tabContent.setVisibility(View.GONE); // Hide the content initially
        toggleButton.setOnCheckedChangeListener((button, isChecked) -> toggleAspirinVisibility(tabContent, button, isChecked)); // Toggle visibility

        // Set the listener to reset the toggle
        tabContent.setOnClickListener(view -> resetAspirinToggle(toggleButton, view));
    }

    /**
     * Same construction for the ibuprofen section, using R.string.RAN_3.
     */
    public void addIbuprofenSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tabLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView titleTextView = tabLayout.findViewById(R.id.titu_aba);
        titleTextView.setText(ibuprofenTitle);

        TextView contentTextView = tabLayout.findViewById(R.id.texto_html);
        Spanned htmlContent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlContent = Html.fromHtml(getString(R.string.RAN_3), Html.FROM_HTML_MODE_COMPACT);
        } else {
            htmlContent = Html.fromHtml(getString(R.string.RAN_3));
        }
        contentTextView.setText(htmlContent);

        ToggleButton toggleButton = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout tabContent = tabLayout.findViewById(R.id.frame_aba);

        // Set the listener to toggle the visibility of tabContent
        tabContent.setVisibility(View.GONE); // Hide the content initially
        toggleButton.setOnCheckedChangeListener((button, isChecked) -> toggleIbuprofenVisibility(tabContent, button, isChecked)); // Toggle visibility

        // Set the listener to reset the toggle
        tabContent.setOnClickListener(view -> resetIbuprofenToggle(toggleButton, view));
    }

    /**
     * Same construction for the nimesulide section, using R.string.RAN_4. It is the last section,
     * so the ad appended next sits right below it.
     */
    public void addNimesulideSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tabLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView titleTextView = tabLayout.findViewById(R.id.titu_aba);
        titleTextView.setText(nimesulideTitle);

        TextView contentTextView = tabLayout.findViewById(R.id.texto_html);
        Spanned htmlContent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlContent = Html.fromHtml(getString(R.string.RAN_4), Html.FROM_HTML_MODE_COMPACT);
        } else {
            htmlContent = Html.fromHtml(getString(R.string.RAN_4));
        }
        contentTextView.setText(htmlContent);

        ToggleButton toggleButton = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout tabContent = tabLayout.findViewById(R.id.frame_aba);

        // Set the listener to toggle the visibility of tabContent
        tabContent.setVisibility(View.GONE); // Hide the content initially
        toggleButton.setOnCheckedChangeListener((button, isChecked) -> toggleNimesulideVisibility(tabContent, button, isChecked)); // Toggle visibility

        // Set the listener to reset the toggle
        tabContent.setOnClickListener(view -> resetNimesulideToggle(toggleButton, view));
    }

    /**
     * Adds the ad placeholder below the existing sections, initializes the Mobile Ads SDK and
     * fires one asynchronous native ad request. The method returns at once; the outcome arrives
     * later through the callbacks below.
     */
    public void loadNativeAd() {
        // Set the blank native ad template
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout adLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);

        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(adLayout);

        // Runs on every creation of the activity, just before the request is built.
        MobileAds.initialize(this);

        // The ad unit id comes from the nativeUnit string resource.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        // A successful load binds the ad into the captured adLayout through bindNativeAd.
        builder.forNativeAd(nativeAd -> bindNativeAd(adLayout, nativeAd)).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Handle the failure by hiding the template.
                TemplateView template = adLayout.findViewById(R.id.my_template);
                // Only the template is hidden on failure; the empty adLayout remains in criar_aba.
                template.setVisibility(View.GONE);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later findViewById, including those in the add methods, depends on this layout
        // being set first.
        setContentView(R.layout.tela_conteudo_html);

        TextView pageTitle = findViewById(R.id.titulo);
        pageTitle.setText("Anti-Inflamatórios Não-Esteroides");

        TextView pageAutor = findViewById(R.id.autor);
        pageAutor.setText("Fonte: Ministério da Saúde");

        // Add the date
        TextView pageData = findViewById(R.id.data);
        pageData.setText("Set. 2, 2020");

        TextView citacaoView = findViewById(R.id.citacao);
        String originalString = "Os AINEs possuem uma ação que promove inibição, central e/ou periférica, de uma enzima chamada ciclooxigenase (COX). Com essa inibição, uma série de outras substâncias deixam de ser produzidas e assim, temos o controle de algumas situações como febre, dor e inflamação.";
        citacaoView.setText(originalString);

        // Add the sections
        addGeneralSection();
        // Call order is screen order, and loadNativeAd follows the last section, so the ad always
        // ends up below all four.
        addAspirinSection();
        addIbuprofenSection();
        addNimesulideSection();

        // Show the native ad
        loadNativeAd();

        // Bibliografia
        TextView Biblio = findViewById(R.id.bibliografia);
        // Plain text, not HTML; the two newlines produce the blank line after the heading.
        String biblio = "Bibliografia:\n\nOLIVEIRA, J. C. Anti-inflamatórios e medicamentos utilizados no tratamento da gota. In: MINISTÉRIO DA SAÚDE. Formulário terapêutico nacional 2010: Rename 2010. 2. ed. Brasília-DF: Ministério da Saúde. 2010. p. 95-106.";
        Biblio.setText(biblio);

        // Botão de voltar
        ImageButton btbVoltar = findViewById(R.id.voltar);
        // The method reference sends button clicks along the same path as the back key.
        btbVoltar.setOnClickListener(this::goBack);

        // Botão de rotação da tela
        ToggleButton toggleFlip = findViewById(R.id.flip);
        // Flipping the toggle calls toggleLandscape with its new checked state.
        toggleFlip.setOnCheckedChangeListener(this::toggleLandscape);
    }
}
