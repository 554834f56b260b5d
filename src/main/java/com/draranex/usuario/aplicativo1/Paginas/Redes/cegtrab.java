/*
 * Shows a content screen on the work process of a care network. onCreate fills the header fields
 * of the tela_conteudo_html layout, appends three collapsible sections and then a native ad slot
 * to the criar_aba container, and finally sets the bibliography, the back button and an
 * orientation toggle. Each section is a fragmento_aba_retr layout whose body is HTML from a string
 * resource and whose body panel is shown and hidden by that section's toggle button. Both the
 * on-screen back button and the system back key start the ceg screen and finish this one. The only
 * field the methods share is contentContainer, which every section method points at the same
 * container.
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

/**
 * Activity with fixed content: nothing is read from the starting intent, and all text comes from
 * literals in this class or from string resources.
 */
public class cegtrab extends AppCompatActivity {

    /**
     * Each add*Section method sets this to the criar_aba view before adding to it, so it stays
     * null until the first section is added.
     */
    private LinearLayout contentContainer;
    /**
     * Section titles, written into the titu_aba view of the section that each matching add method
     * creates.
     */
    String titleBasicActions = "Ações Básicas";
    String titleConsultation = "Consulta e Captação";
    String titleHighRisk = "Alto Risco";

    // Load native ad view
    public void loadNativeAd() {
        LinearLayout adView;
        LayoutInflater adInflater = (LayoutInflater) getSystemService( LAYOUT_INFLATER_SERVICE );
        // Inflated with a null parent, so the layout_ attributes on the root of native_ad_m are
        // not applied. The view is then appended after the current children of criar_aba, so it
        // sits below the three sections because onCreate calls this method after them.
        adView = (LinearLayout) adInflater.inflate(R.layout.native_ad_m, null);
        LinearLayout frameLayout = findViewById(R.id.criar_aba);
        frameLayout.addView(adView);

        // Initializes the Mobile Ads SDK before the request is built; this runs every time the
        // screen is created.
        MobileAds.initialize(this);
        // The ad unit id comes from the nativeUnit string resource. On success, the template
        // inside adView gets a white background style and the loaded ad; on failure, the template
        // is set to GONE so the empty slot takes no space.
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
        // Loading is asynchronous, so onCreate goes on while the request runs and one of the
        // callbacks above fires later.
        adLoader.loadAd(request);
    }


    /**
     * Appends one collapsible section with title titleBasicActions and a body parsed from the
     * RCP_1 HTML string; the two other section methods repeat these steps with their own title and
     * string.
     */
    public void addBasicActionsSection() {
        LinearLayout toAdd;
        LayoutInflater inflater = (LayoutInflater) getSystemService( LAYOUT_INFLATER_SERVICE );
        toAdd = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        contentContainer = findViewById(R.id.criar_aba);
        contentContainer.addView(toAdd);

        // Atribute title
        TextView text = toAdd.findViewById(R.id.titu_aba);
        text.setText(titleBasicActions);

        // Atribute text
        TextView textHtml = toAdd.findViewById(R.id.texto_html);

        // On API 24 and later, compact mode is used with list items separated by single line
        // breaks; older versions only offer the one-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textHtml.setText(Html.fromHtml(getString(R.string.RCP_1), Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM));
        } else {
            textHtml.setText(Html.fromHtml(getString(R.string.RCP_1)));
        }

        // Atribit open function

        ToggleButton toggleButton = toAdd.findViewById(R.id.botao_aba);
        LinearLayout linearLayout = toAdd.findViewById(R.id.frame_aba);
        // The panel starts hidden whatever the layout declares, so each section opens collapsed.
        linearLayout.setVisibility(View.GONE);

        // A checked toggle shows the panel and an unchecked toggle hides it.
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            linearLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        // Tapping the open panel unchecks the toggle, which fires the listener above and hides the
        // panel, so the toggle and panel stay in step.
        linearLayout.setOnClickListener(view -> {

            toggleButton.setChecked(false);

        });

    }

    /**
     * Same steps as addBasicActionsSection, using titleConsultation and the RCP_2 body.
     */
    public void addConsultationSection() {
        LinearLayout toAdd;
        LayoutInflater inflater = (LayoutInflater) getSystemService( LAYOUT_INFLATER_SERVICE );
        toAdd = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        contentContainer = findViewById(R.id.criar_aba);
        contentContainer.addView(toAdd);

        // Atribute title
        TextView text = toAdd.findViewById(R.id.titu_aba);
        text.setText(titleConsultation);

        // Atribute text
        TextView textHtml = toAdd.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textHtml.setText(Html.fromHtml(getString(R.string.RCP_2), Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM));
        } else {
            textHtml.setText(Html.fromHtml(getString(R.string.RCP_2)));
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

    /**
     * Same steps as addBasicActionsSection, using titleHighRisk and the RCP_3 body.
     */
    public void addHighRiskSection() {
        LinearLayout toAdd;
        LayoutInflater inflater = (LayoutInflater) getSystemService( LAYOUT_INFLATER_SERVICE );
        toAdd = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        contentContainer = findViewById(R.id.criar_aba);
        contentContainer.addView(toAdd);

        // Atribute title
        TextView text = toAdd.findViewById(R.id.titu_aba);
        text.setText(titleHighRisk);

        // Atribute text
        TextView textHtml = toAdd.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textHtml.setText(Html.fromHtml(getString(R.string.RCP_3), Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM));
        } else {
            textHtml.setText(Html.fromHtml(getString(R.string.RCP_3)));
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

    // Open the parent screen when back button is pressed
    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so this activity is finished explicitly. A new ceg
        // screen is started first, with a slide-from-left animation.
        Intent back = new Intent(cegtrab.this, ceg.class);
        startActivity(back);
        // Called right after startActivity so the left-slide animations replace the default
        // transition for this switch.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();

        return;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before every findViewById below, because they all look up views in this layout.
        setContentView(R.layout.tela_conteudo_html);

        TextView text = findViewById(R.id.titulo);
        text.setText("Processo de Trabalho");

        // Atribute author name
        text = findViewById(R.id.autor);
        text.setText("Fonte: UNA-SUS/UFMA.\nRedes de atenção à saúde: A rede cegonha");

        // Atribute date
        text = findViewById(R.id.data);
        text.setText("Ago. 04, 2019");

        // Atribute highlighted text
        text = findViewById(R.id.citacao);
        text.setText("A Rede Cegonha é uma estratégia do Ministério da Saúde para a implementação de uma rede de cuidados às mulheres, nesse sentido, a rede garante às mulheres o direito ao planejamento reprodutivo, à uma atenção humanizada durante a gravidez, o parto e  puerpério.  As crianças também são garantidas pelo direito ao nascimento seguro e ao crescimento e desenvolvimento saudável.");

        // Add topics
        addBasicActionsSection();
        // Sections appear in call order, so Basic Actions comes first, Consultation second and
        // High Risk last; the ad loaded next is appended below all three.
        addConsultationSection();
        addHighRiskSection();

        //Load ad
        loadNativeAd();

        // Atribute bibliography
        text = findViewById(R.id.bibliografia);
        text.setText("Bibliografia:\n" +
                "\n" +
                "UNA-SUS/UFMA. Redes de atenção à saúde: Redes de Atenção a Saúde - A rede cegonha. São Luís: EDUFMA, 2018."+
                "\n\n");

        // Get reference to activity
        final cegtrab thisTemp = this;

        // Define back button
        ((ImageButton) findViewById(R.id.voltar)).setOnClickListener(v -> {
            // Sends the on-screen back button through the same onBackPressed override as the
            // system back key.
            thisTemp.onBackPressed();
        });

        // Setup theme configuration
        SharedPreferences checkMode = getSharedPreferences("MODE",MODE_PRIVATE);
        // Reads the darkMode flag from the private MODE preferences, or false when it is unset;
        // here it only picks the flip button's icon.
        boolean isDarkMode = checkMode.getBoolean("darkMode",false);

        //Try to change from portrait to landscape orientation
        ToggleButton flip = findViewById(R.id.flip);
        if(isDarkMode) {
            flip.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            flip.setBackgroundResource(R.drawable.vetor_flip);
        }

        // Checked requests landscape and unchecked requests portrait; the toggle's state is not
        // saved here, so the first change after creation decides the orientation.
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                thisTemp.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                thisTemp.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
    }
}
