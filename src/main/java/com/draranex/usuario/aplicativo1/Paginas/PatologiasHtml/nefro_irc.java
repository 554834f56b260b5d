/*
 * Builds a scrolling reference page on chronic kidney disease. onCreate fills the fixed header
 * text, then calls six text-section methods and one ad method. Each of those inflates a block and
 * appends it to the container found by R.id.criar_aba, so the call order in onCreate is the
 * on-screen order. Each text block shows an HTML string resource inside a frame that starts
 * hidden; the block's toggle shows or hides it, and a tap on the open frame unchecks the toggle
 * and closes it. A stored dark-mode flag picks the rotate button's icon, and both back paths
 * return to the Lista_Pato list and close this screen.
 */
package com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml;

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
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.draranex.usuario.aplicativo1.Lista.Lista_Pato;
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
 * Activity that assembles the page at runtime instead of from one static layout; it relies on
 * tela_conteudo_html providing the header views, the criar_aba container and the flip and voltar
 * buttons.
 */
public class nefro_irc extends AppCompatActivity {
    /**
     * Container that receives every inflated section; each add method looks it up again before
     * appending, so any of them works after setContentView but none can run before it.
     */
    private LinearLayout criar_aba;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);

       // Must come first: every findViewById below, including the lookups inside the add methods,
       // searches this layout and would return null without it.
       setContentView(R.layout.tela_conteudo_html);
       TextView tit = findViewById(R.id.titulo);
       tit.setText("Doença Renal Crônica (DRC)");

       TextView autor = findViewById(R.id.autor);
       autor.setText("Autor: Enf.Marina Souza");

       TextView dt_i = findViewById(R.id.data);
       dt_i.setText("Jun. 10, 2020");

       TextView cta = findViewById(R.id.citacao);
       cta.setText("As Doenças Renais Crônicas (DRC) são um termo geral para alterações heterogêneas que afetam tanto a estrutura quanto a função renal, com múltiplas causas e múltiplos fatores de risco. Trata-se de uma doença de curso prolongado, que pode parecer benigno, mas que muitas vezes torna-se grave e que na maior parte do tempo tem evolução assintomática.");

       // Sections are appended to criar_aba in exactly this order, so reordering these calls
       // reorders the page; the ad block goes in after all six text sections.
       addSummarySection();
       addEtiologySection();
       addSymptomsSection();
       addEvaluationSection();
       addTreatmentSection();
       addNursingDiagnosesSection();
       addNativeAdSection();

       TextView bibli = findViewById(R.id.bibliografia);
       bibli.setText("Bibliografia:\n" +
               "\n" +
               "BRASIL. MINISTERIO DA SAÚDE. Diretrizes clínicas para o cuidado ao paciente com doença renal crônica – DRC no sistema único de saúde. Brasília: Ministério da Saúde, 2014.\n" +
               "\n" +
               "NANDA-North American Nursing Association. Diagnósticos de enfermagem da NANDA: definições e classificação-2018-2020. São Paulo: Artmed; 2018.\n" +
               "\n" +
               "BRASILEIRO FILHO, G. Bogliolo - Patologia. 7. ed. Rio de Janeiro: Gen, Guanabara Koogan, 2006.\n" +
               "\n" +
               "SMELTZER, S. C.; BARE B. G. Brunner & Suddarth: Tratado de Enfermagem MédicoCirúrgica. 13 ed. Rio de Janeiro: Guanabara Koogan, 2012. vol. I e II.\n");

       ImageButton voltar = findViewById(R.id.voltar);
       // The on-screen back arrow goes through onBackPressed, so it gets the same list-screen
       // navigation as the system back key.
       voltar.setOnClickListener(v-> onBackClicked(v));

        // Only the rotate button's icon reacts to the stored theme flag; when the MODE preferences
        // hold no darkMode key, the default false selects the light icon.
        SharedPreferences preferences = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        boolean isDarkModeOn = preferences.getBoolean("darkMode", false);

        ToggleButton flip = findViewById(R.id.flip);
        flip.setBackgroundResource(isDarkModeOn ? R.drawable.vetor_flip_dark: R.drawable.vetor_flip);
        // The listener is not called for the button's initial state, so no orientation is
        // requested until the user changes the toggle.
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> setOrientationFromFlip(buttonView, isChecked));

    }

    private void onBackClicked(View v){
       onBackPressed();
    }

    /**
     * Maps checked to fixed landscape and unchecked to fixed portrait, so the screen stops
     * following device rotation once the toggle has been used.
     */
    private void setOrientationFromFlip(CompoundButton buttonView, boolean isChecked){
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Adds the summary block from R.string.IRC_1. The other text sections repeat the same inflate,
     * fill, hide and wire sequence and differ only in title, string resource and, for etiology, an
     * image.
     */
    public void addSummarySection(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Fails fast with a NullPointerException if the inflater service is unavailable, instead
        // of failing later on inflate.
        Objects.requireNonNull(inflater);
        // Inflated with no parent, so the root layout attributes of fragmento_aba_retr are not
        // applied; addView then gives the block the container's default layout parameters.
        LinearLayout lnHsv1 = (LinearLayout)inflater.inflate(R.layout.fragmento_aba_retr, null);
        criar_aba = findViewById(R.id.criar_aba);
        criar_aba.addView(lnHsv1);

        TextView titulo = lnHsv1.findViewById(R.id.titu_aba);
        titulo.setText("Resumo");

        TextView tx_html = lnHsv1.findViewById(R.id.texto_html);
        String texto  = getString(R.string.IRC_1);
        // FROM_HTML_MODE_COMPACT exists only from API 24 (N); older devices fall back to the
        // one-argument form, which the platform marks deprecated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tx_html.setText(Html.fromHtml(texto, Html.FROM_HTML_MODE_COMPACT));
        } else {
            //noinspection deprecation
            tx_html.setText(Html.fromHtml(texto));
        }
        ToggleButton btn_img_1 = lnHsv1.findViewById(R.id.botao_aba);

        LinearLayout ln_img_1 = lnHsv1.findViewById(R.id.frame_aba);
        ln_img_1.setVisibility(View.GONE);//deixa frame invisivel
        // Visibility follows the toggle's checked state, so the frame stays hidden until the first
        // check.
        btn_img_1.setOnCheckedChangeListener((buttonView, isChecked) -> setSummarySectionVisible(ln_img_1,buttonView,isChecked));
        // Tapping the open frame unchecks the toggle, which fires the listener above and hides the
        // frame; hiding the frame directly would leave the toggle checked and out of step, so
        // reopening would take two taps.
        ln_img_1.setOnClickListener(v -> resetSummaryToggle(btn_img_1,v));
    }

    /**
     * Only isChecked decides the result: true gives VISIBLE, while false gives GONE, which also
     * removes the frame's space from the layout.
     */
    private static void setSummarySectionVisible(LinearLayout ln_img_1, CompoundButton buttonView, boolean isChecked) {
        ln_img_1.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * If the toggle is already unchecked, setChecked(false) fires no change event and the frame's
     * visibility stays as it is.
     */
    private static void resetSummaryToggle(ToggleButton btn_img_1, View v) {
        btn_img_1.setChecked(false);
    }

    /**
     * Adds the etiology block from R.string.IRC_2. Unlike the other text sections, it also loads a
     * remote image into the block's img_texto_html view.
     */
    public void addEtiologySection(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout lnHsv1 = (LinearLayout)inflater.inflate(R.layout.fragmento_aba_retr, null);
        criar_aba = findViewById(R.id.criar_aba);
        criar_aba.addView(lnHsv1);

        TextView titulo = lnHsv1.findViewById(R.id.titu_aba);
        titulo.setText("Etiologia");

        TextView tx_html = lnHsv1.findViewById(R.id.texto_html);
        String texto  = getString(R.string.IRC_2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tx_html.setText(Html.fromHtml(texto, Html.FROM_HTML_MODE_COMPACT));
        } else {
            //noinspection deprecation
            tx_html.setText(Html.fromHtml(texto));
        }

        ImageView im_html = lnHsv1.findViewById(R.id.img_texto_html);
        // The 600 by 600 size and the margins below are raw pixels, not density-independent units,
        // so the image's physical size varies between screens. They are changed before the first
        // layout pass, so they take effect without a requestLayout call.
        im_html.getLayoutParams().height = 600;
        im_html.getLayoutParams().width = 600;

        // The cast assumes the image's parent supplies margin-capable layout parameters and throws
        // ClassCastException otherwise; setMargins takes left, top, right, bottom, here 10, 0, 15,
        // 20.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) im_html.getLayoutParams();
        params.setMargins(10, 0, 15, 20);

        String img_url = "https://drive.google.com/uc?id=YOUR_FILE_ID";
        // Glide loads asynchronously and ties the request to this activity's lifecycle. The view
        // can stay empty while loading, and no error image is set for a failed load.
        Glide.with(this).load(img_url).into(im_html);

        ToggleButton btn_img_1 = lnHsv1.findViewById(R.id.botao_aba);
        LinearLayout ln_img_1 = lnHsv1.findViewById(R.id.frame_aba);
        ln_img_1.setVisibility(View.GONE);//deixa frame invisivel
        // Same wiring as the summary block: the toggle drives visibility and a tap on the frame
        // unchecks it.
        btn_img_1.setOnCheckedChangeListener((buttonView, isChecked) -> setEtiologySectionVisible(ln_img_1,buttonView,isChecked));
        ln_img_1.setOnClickListener(v -> resetEtiologyToggle(btn_img_1,v));
    }

    /**
     * Each section has its own copy of this visibility rule, so a change in behavior has to be
     * made in all six.
     */
    private static void setEtiologySectionVisible(LinearLayout ln_img_1, CompoundButton buttonView, boolean isChecked) {
        ln_img_1.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void resetEtiologyToggle(ToggleButton btn_img_1, View v) {
        btn_img_1.setChecked(false);
    }

    /**
     * Adds the signs and symptoms block from R.string.IRC_3, with the same toggle behavior as the
     * summary.
     */
    public void addSymptomsSection(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout lnHsv1 = (LinearLayout)inflater.inflate(R.layout.fragmento_aba_retr, null);
        criar_aba = findViewById(R.id.criar_aba);
        criar_aba.addView(lnHsv1);

        TextView titulo = lnHsv1.findViewById(R.id.titu_aba);
        titulo.setText("Sinais e sintomas");

        TextView tx_html = lnHsv1.findViewById(R.id.texto_html);
        String texto  = getString(R.string.IRC_3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tx_html.setText(Html.fromHtml(texto, Html.FROM_HTML_MODE_COMPACT));
        } else {
            //noinspection deprecation
            tx_html.setText(Html.fromHtml(texto));
        }
        ToggleButton btn_img_1 = lnHsv1.findViewById(R.id.botao_aba);

        LinearLayout ln_img_1 = lnHsv1.findViewById(R.id.frame_aba);
        ln_img_1.setVisibility(View.GONE);//deixa frame invisivel
        btn_img_1.setOnCheckedChangeListener((buttonView, isChecked) -> setSymptomsSectionVisible(ln_img_1,buttonView,isChecked));
        ln_img_1.setOnClickListener(v -> resetSymptomsToggle(btn_img_1,v));
    }

    private static void setSymptomsSectionVisible(LinearLayout ln_img_1, CompoundButton buttonView, boolean isChecked) {
        ln_img_1.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void resetSymptomsToggle(ToggleButton btn_img_1, View v) {
        btn_img_1.setChecked(false);
    }

    /**
     * Adds the evaluation block from R.string.IRC_4, with the same toggle behavior as the summary.
     */
    public void addEvaluationSection(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout lnHsv1 = (LinearLayout)inflater.inflate(R.layout.fragmento_aba_retr, null);
        criar_aba = findViewById(R.id.criar_aba);
        criar_aba.addView(lnHsv1);

        TextView titulo = lnHsv1.findViewById(R.id.titu_aba);
        titulo.setText("Avaliação");

        TextView tx_html = lnHsv1.findViewById(R.id.texto_html);
        String texto  = getString(R.string.IRC_4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tx_html.setText(Html.fromHtml(texto, Html.FROM_HTML_MODE_COMPACT));
        } else {
            //noinspection deprecation
            tx_html.setText(Html.fromHtml(texto));
        }
        ToggleButton btn_img_1 = lnHsv1.findViewById(R.id.botao_aba);

        LinearLayout ln_img_1 = lnHsv1.findViewById(R.id.frame_aba);
        ln_img_1.setVisibility(View.GONE);//deixa frame invisivel
        btn_img_1.setOnCheckedChangeListener((buttonView, isChecked) -> setEvaluationSectionVisible(ln_img_1,buttonView,isChecked));
        ln_img_1.setOnClickListener(v -> resetEvaluationToggle(btn_img_1,v));
    }

    private static void setEvaluationSectionVisible(LinearLayout ln_img_1, CompoundButton buttonView, boolean isChecked) {
        ln_img_1.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void resetEvaluationToggle(ToggleButton btn_img_1, View v) {
        btn_img_1.setChecked(false);
    }

    /**
     * Adds the treatment block from R.string.IRC_5, with the same toggle behavior as the summary.
     */
    public void addTreatmentSection(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout lnHsv1 = (LinearLayout)inflater.inflate(R.layout.fragmento_aba_retr, null);
        criar_aba = findViewById(R.id.criar_aba);
        criar_aba.addView(lnHsv1);

        TextView titulo = lnHsv1.findViewById(R.id.titu_aba);
        titulo.setText("Tratamento");

        TextView tx_html = lnHsv1.findViewById(R.id.texto_html);
        String texto  = getString(R.string.IRC_5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tx_html.setText(Html.fromHtml(texto, Html.FROM_HTML_MODE_COMPACT));
        } else {
            //noinspection deprecation
            tx_html.setText(Html.fromHtml(texto));
        }
        ToggleButton btn_img_1 = lnHsv1.findViewById(R.id.botao_aba);

        LinearLayout ln_img_1 = lnHsv1.findViewById(R.id.frame_aba);
        ln_img_1.setVisibility(View.GONE);//deixa frame invisivel
        btn_img_1.setOnCheckedChangeListener((buttonView, isChecked) -> setTreatmentSectionVisible(ln_img_1,buttonView,isChecked));
        ln_img_1.setOnClickListener(v -> resetTreatmentToggle(btn_img_1,v));
    }

    private static void setTreatmentSectionVisible(LinearLayout ln_img_1, CompoundButton buttonView, boolean isChecked) {
        ln_img_1.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void resetTreatmentToggle(ToggleButton btn_img_1, View v) {
        btn_img_1.setChecked(false);
    }

    /**
     * Adds the nursing diagnoses block from R.string.IRC_6, with the same toggle behavior as the
     * summary.
     */
    public void addNursingDiagnosesSection(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout lnHsv1 = (LinearLayout)inflater.inflate(R.layout.fragmento_aba_retr, null);
        criar_aba = findViewById(R.id.criar_aba);
        criar_aba.addView(lnHsv1);

        TextView titulo = lnHsv1.findViewById(R.id.titu_aba);
        titulo.setText("Diagnósticos de Enfermagem");

        TextView tx_html = lnHsv1.findViewById(R.id.texto_html);
        String texto  = getString(R.string.IRC_6);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tx_html.setText(Html.fromHtml(texto, Html.FROM_HTML_MODE_COMPACT));
        } else {
            //noinspection deprecation
            tx_html.setText(Html.fromHtml(texto));
        }
        ToggleButton btn_img_1 = lnHsv1.findViewById(R.id.botao_aba);

        LinearLayout ln_img_1 = lnHsv1.findViewById(R.id.frame_aba);
        ln_img_1.setVisibility(View.GONE);//deixa frame invisivel
        btn_img_1.setOnCheckedChangeListener((buttonView, isChecked) -> setNursingSectionVisible(ln_img_1,buttonView,isChecked));
        ln_img_1.setOnClickListener(v -> resetNursingToggle(btn_img_1,v));
    }

    private static void setNursingSectionVisible(LinearLayout ln_img_1, CompoundButton buttonView, boolean isChecked) {
        ln_img_1.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void resetNursingToggle(ToggleButton btn_img_1, View v) {
        btn_img_1.setChecked(false);
    }

    /**
     * Appends the native ad block and sends one ad request for it. Both callbacks capture this
     * block's own lnHsv1, so they change only the template inflated here.
     */
    public void addNativeAdSection(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout lnHsv1 = (LinearLayout)inflater.inflate(R.layout.native_ad_m, null);
        criar_aba = findViewById(R.id.criar_aba);
        criar_aba.addView(lnHsv1);

        // Initialization is called without a completion listener, and the loader is built and its
        // request sent right after it, each time this method runs.
        MobileAds.initialize(this);
        // The ad unit id comes from the nativeUnit string resource.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        builder.forNativeAd(nativeAd -> bindNativeAd(lnHsv1,nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // On failure the template is hidden so no empty ad frame stays on the
                        // page; the surrounding block itself remains in the container.
                        TemplateView template = lnHsv1.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());

    }

    /**
     * Runs when an ad arrives: it builds a style with a white main background, applies it, then
     * hands the ad to the template, which fills its own views.
     */
    private static void bindNativeAd(LinearLayout lnHsv1, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = lnHsv1.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    @Override
    public void onBackPressed() {
        // Opens the list screen instead of the platform's default back behavior; finish below then
        // closes this activity, so it does not stay beneath the list.
        Intent it = new Intent(this, Lista_Pato.class);
        startActivity(it);
        // The transition is set right after startActivity so that it applies to this switch: the
        // list slides in from the left while this page slides out to the right.
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
        finish();
    }

}
