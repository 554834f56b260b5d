/*
 * Shows a content screen on basic care within the chronic-disease network, built in the same steps
 * as cegtrab. onCreate fills the header fields of tela_conteudo_html, appends two collapsible HTML
 * sections and then a native ad slot to criar_aba, and sets the bibliography. Each section body is
 * parsed from a string resource (RDA_1 or RDA_2), starts hidden, and is shown or hidden by the
 * section's toggle button. Both the back button and the system back key start racc and finish this
 * activity. A flip toggle, whose icon depends on the stored dark-mode flag, switches the requested
 * orientation between landscape and portrait.
 */
package com.draranex.usuario.aplicativo1.Paginas.Redes;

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
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.LoadAdError;

public class raccbasic extends AppCompatActivity {

    /**
     * Each add*Section method sets this to criar_aba before adding to it, so it is null until
     * addCompetenciesSection runs.
     */
    private LinearLayout contentContainer;
    /**
     * Titles for the two sections, in the order onCreate adds them.
     */
    String titleCompetencies = "Competências";
    String titleWorkProcess = "Processo de Trabalho";

    // Load native ad view
    public void loadNativeAd() {
        LinearLayout adView;
        LayoutInflater adInflater = (LayoutInflater) getSystemService( LAYOUT_INFLATER_SERVICE );
        // Inflated with a null parent and appended to criar_aba; because onCreate calls this after
        // both sections, the ad sits below them.
        adView = (LinearLayout) adInflater.inflate(R.layout.native_ad_m, null);
        LinearLayout frameLayout = findViewById(R.id.criar_aba);
        frameLayout.addView(adView);

        // Initializes the Mobile Ads SDK; on success the template shows the ad on a white
        // background, and on failure it is set to GONE so no blank space is left.
        MobileAds.initialize(this);
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(unifiedNativeAd -> {
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
                    TemplateView template = adView.findViewById(R.id.my_template);
                    template.setStyles(styles);
                    template.setNativeAd(unifiedNativeAd);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        TemplateView template = adView.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build();
        AdRequest request = new AdRequest.Builder().build();
        adLoader.loadAd(request);
    }


    /**
     * Appends the Competências section with its body parsed from RDA_1; addWorkProcessSection
     * repeats these steps with RDA_2.
     */
    public void addCompetenciesSection() {
        LinearLayout toAdd;
        LayoutInflater inflater = (LayoutInflater) getSystemService( LAYOUT_INFLATER_SERVICE );
        toAdd = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        contentContainer = findViewById(R.id.criar_aba);
        contentContainer.addView(toAdd);

        // Atribute title
        TextView text = toAdd.findViewById(R.id.titu_aba);
        text.setText(titleCompetencies);

        // Atribute text
        TextView textHtml = toAdd.findViewById(R.id.texto_html);

        // API 24 and later get compact parsing with line-break-separated list items; older
        // versions use the one-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textHtml.setText(Html.fromHtml(getString(R.string.RDA_1), Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM));
        } else {
            textHtml.setText(Html.fromHtml(getString(R.string.RDA_1)));
        }

        // Atribit open function

        ToggleButton toggleButton = toAdd.findViewById(R.id.botao_aba);
        LinearLayout linearLayout = toAdd.findViewById(R.id.frame_aba);
        // Hidden before the listeners are set, so every section opens collapsed.
        linearLayout.setVisibility(View.GONE);

        // The panel's visibility follows the toggle: checked is VISIBLE, unchecked is GONE.
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            linearLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        // Tapping the open body unchecks the toggle, and the listener above then hides the panel.
        linearLayout.setOnClickListener(view -> {

            toggleButton.setChecked(false);

        });

    }

    /**
     * Same steps as addCompetenciesSection, using titleWorkProcess and the RDA_2 body.
     */
    public void addWorkProcessSection() {
        LinearLayout toAdd;
        LayoutInflater inflater = (LayoutInflater) getSystemService( LAYOUT_INFLATER_SERVICE );
        toAdd = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        contentContainer = findViewById(R.id.criar_aba);
        contentContainer.addView(toAdd);

        // Atribute title
        TextView text = toAdd.findViewById(R.id.titu_aba);
        text.setText(titleWorkProcess);

        // Atribute text
        TextView textHtml = toAdd.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textHtml.setText(Html.fromHtml(getString(R.string.RDA_2), Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM));
        } else {
            textHtml.setText(Html.fromHtml(getString(R.string.RDA_2)));
        }

        // Atribit open function

        ToggleButton toggleButton = toAdd.findViewById(R.id.botao_aba);
        LinearLayout linearLayout = toAdd.findViewById(R.id.frame_aba);
        linearLayout.setVisibility(View.GONE);

        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            linearLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        linearLayout.setOnClickListener(view -> {

            toggleButton.setChecked(false);

        });

    }

    // Open the parent list when back button is pressed
    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so this activity is finished explicitly. A new racc
        // screen is started first, with a slide-from-left animation.
        Intent back = new Intent(raccbasic.this, racc.class);
        startActivity(back);
        // Run right after startActivity so this switch uses the left-slide animations instead of
        // the default transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();

        return;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the findViewById calls and the section methods, which look up views in
        // this layout.
        setContentView(R.layout.tela_conteudo_html);

        TextView text = findViewById(R.id.titulo);
        text.setText("Atenção Básica");

        // Atribute author name
        text = findViewById(R.id.autor);
        text.setText("Fonte: Ministério da Saúde.\nManual Instrutivo da Rede de Atenção à Saúde das Pessoas com\nDoenças Crônicas no Âmbito do Sistema Único de Saúde");

        // Atribute date
        text = findViewById(R.id.data);
        text.setText("Jan. 02, 2020");

        // Atribute highlighted text
        text = findViewById(R.id.citacao);
        text.setText("É o centro de comunicação da Rede de Atenção à Saúde, ordenadora e coordenadora do cuidado, com a responsabilidade de realizar o cuidado integral e contínuo da população que está sob sua responsabilidade e de ser a porta de entrada prioritária para organização do cuidado.");

        // Add topics
        addCompetenciesSection();
        // Called after addCompetenciesSection, so Processo de Trabalho is shown second; the ad is
        // appended after both.
        addWorkProcessSection();

        //Load ad
        loadNativeAd();

        // Atribute bibliography
        text = findViewById(R.id.bibliografia);
        // The bibliography is set after the sections and ad, but it goes into its own bibliografia
        // view, so this order does not move it within criar_aba.
        text.setText("Bibliografia:\n" +
                "\n" +
                "UNA-SUS/UFMA. Redes de atenção à saúde: Rede de Atenção à Saúde das Pessoas com Doenças Crônicas no Âmbito do Sistema Único de Saúde. São Luís: EDUFMA, 2018;" +
                "\n\n" +
                "BRASIL, Ministério da Saúde. Diretrizes para o cuidado das pessoas com doenças crônicas nas redes de atenção à saúde e nas linhas de cuidado prioritárias. Brasília: Ministério da Saúde, 2013" +
                "\n");

        // Get reference to activity
        final raccbasic thisTemp = this;

        // Define back button
        ((ImageButton) findViewById(R.id.voltar)).setOnClickListener(v -> {
            // The header back button goes through the same onBackPressed override as the system
            // back key, so both return to racc.
            thisTemp.onBackPressed();
        });

        // Setup theme configuration
        SharedPreferences checkMode = getSharedPreferences("MODE",MODE_PRIVATE);
        // Reads the darkMode flag from the private MODE preferences, or false when it is unset;
        // here it only picks the flip icon.
        boolean isDarkMode = checkMode.getBoolean("darkMode",false);

        //Try to change from portrait to landscape orientation
        ToggleButton flip = findViewById(R.id.flip);
        if(isDarkMode) {
            flip.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            flip.setBackgroundResource(R.drawable.vetor_flip);
        }

        // Checked requests landscape and unchecked requests portrait; any other orientation set
        // before is replaced.
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                thisTemp.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                thisTemp.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
    }



}
