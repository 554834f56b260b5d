/*
 * Shows one pneumonia article screen: onCreate fills the header texts, then appends six
 * collapsible text sections and a native ad card to one container, in call order. Each section
 * inflates the same layout, takes its title and HTML body from a string resource, and starts with
 * the body hidden. Checking a section's toggle button shows the body, and clicking the body
 * unchecks the button, whose listener then hides it again. A second toggle locks the screen
 * orientation. Both the back arrow and system back open the list screen through onBackPressed.
 */
package com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml;

import static android.text.Html.FROM_HTML_MODE_COMPACT;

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
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

import com.google.android.gms.ads.LoadAdError;

public class pneumo_pnm extends AppCompatActivity {

    /**
     * Container that holds all sections; each add method looks it up again by the same id before
     * appending, so it needs the layout set in onCreate.
     */
    private LinearLayout mAbas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // setContentView must run before any findViewById call below, or those lookups would
        // return null and the setText calls would throw.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Pneumonia");
        TextView autor = findViewById(R.id.autor);
        autor.setText("Autor: Enf.Fulano Souza");
        TextView data = findViewById(R.id.data);
        data.setText("Jun. 19, 2020");
        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("A pneumonia é provocada pela penetração de um agente infeccioso ou irritante (bactérias, vírus, fungos e por reações alérgicas) no espaço alveolar, onde ocorre a troca gasosa. Alguns sintomas da doença são: febre alta (acima de 37,5° C), tosse seca ou com catarro de cor amarelada ou esverdeada, falta de ar e dificuldade de respirar.");

        // LinearLayout.addView appends, so the order of these calls is the on-screen order:
        // summary first, ad card last.
        addSummaryTab();
        addEtiologyTab();
        addSignsTab();
        addEvaluationTab();
        addTreatmentTab();
        addNursingDiagnosisTab();
        addNativeAdTab();

        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n\n CORRÊA, R. A. Et.al. Recomendações para o manejo da pneumonia adquirida na comunidade 2018. J.Bras. Pneumol. nº.44 vol.5 p.405-424. 2018.\n\nDiretrizes brasileiras em pneumonia adquirida na comunidade em pediatria - 2007. J. bras. pneumol., São Paulo, v. 33, supl. 1, p. s31-s50, 2007.\n\nNANDA-North American Nursing Association. Diagnósticos de enfermagem da NANDA: definições e classificação-2018-2020. São Paulo: Artmed; 2018.\n\nBRASILEIRO FILHO, G. Bogliolo - Patologia. 7. ed. Rio de Janeiro: Gen, Guanabara Koogan, 2006.\n\nSMELTZER, S. C.; BARE B. G. Brunner & Suddarth: Tratado de Enfermagem MédicoCirúrgica. 13 ed. Rio de Janeiro: Guanabara Koogan, 2012. vol. I e II.\n");

        ImageButton voltar = findViewById(R.id.voltar);
        // The arrow is routed through onBackPressed so that the arrow and the system back key take
        // the same path to the list screen.
        voltar.setOnClickListener(this::goBack);

        //Para mudar a cor do botão de acordo com o tema
        final SharedPreferences prefMode = getSharedPreferences("MODE", MODE_PRIVATE);
        // Read from the private "MODE" preferences with a default of false, so the light icon is
        // used until that key has been written; it only picks the icon for the flip button.
        boolean darkMode = prefMode.getBoolean("darkMode", false);
        final ToggleButton botaoHorizont = findViewById(R.id.flip);
        if(darkMode) {
            botaoHorizont.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            botaoHorizont.setBackgroundResource(R.drawable.vetor_flip);
        }

        //Mudar para horizontal
        botaoHorizont.setOnCheckedChangeListener(this::setLandscapeMode);
    }

    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Checked locks landscape and unchecked locks portrait, so after the first toggle the screen
     * stays fixed in one orientation instead of following the device.
     */
    private void setLandscapeMode(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * First section, titled "Resumo", with its body from PNM_1. The other five text sections
     * repeat these steps and differ only in title, string resource and handlers.
     */
    public void addSummaryTab() {

        LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fails here with a NullPointerException if the system returns no inflater, rather than at
        // the inflate call.
        Objects.requireNonNull(inflator);
        // Inflated with a null parent, so the layout_* attributes on the fragment's root are not
        // applied; addView then gives it the container's default layout params.
        LinearLayout aba = (LinearLayout) inflator.inflate(R.layout.fragmento_aba_retr, null);
        mAbas = findViewById(R.id.criar_aba);
        mAbas.addView(aba);

        TextView alinhar = aba.findViewById(R.id.titu_aba);
        alinhar.setText("Resumo");

        TextView frameText = aba.findViewById(R.id.texto_html);
        // The two-argument Html.fromHtml exists only from API 24. FROM_HTML_MODE_COMPACT separates
        // block elements with one newline, while the single-argument form used on older devices
        // separates them with two, so spacing differs by Android version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            frameText.setText(Html.fromHtml(getString(R.string.PNM_1), FROM_HTML_MODE_COMPACT));
        } else {
            frameText.setText(Html.fromHtml(getString(R.string.PNM_1)));
        }

        final ToggleButton botao = aba.findViewById(R.id.botao_aba);
        final LinearLayout frame = aba.findViewById(R.id.frame_aba);
        // Hiding the body here sets the starting state, because the checked-change listener reacts
        // only to later changes of the button.
        frame.setVisibility(View.GONE);
        botao.setOnCheckedChangeListener((compoundButton, isChecked) -> setSummaryFrameVisible(frame, compoundButton, isChecked));

        // Clicking the visible body sets the button to unchecked, which fires the listener with
        // false and collapses the body. If the button is already unchecked, setChecked makes no
        // change and no callback fires.
        frame.setOnClickListener(view -> uncheckSummaryButton(botao, view)); //minimiza ao clicar no "frame"
    }

    /**
     * Second section, "Etiologia", body from PNM_2; it is the only section that also loads an
     * image.
     */
    public void addEtiologyTab() {

        LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflator);
        LinearLayout aba = (LinearLayout) inflator.inflate(R.layout.fragmento_aba_retr, null);
        mAbas = findViewById(R.id.criar_aba);
        mAbas.addView(aba);

        TextView alinhar = aba.findViewById(R.id.titu_aba);
        alinhar.setText("Etiologia");

        TextView frameTextParagrafo = aba.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            frameTextParagrafo.setText(Html.fromHtml(getString(R.string.PNM_2), FROM_HTML_MODE_COMPACT));
        } else {
            frameTextParagrafo.setText(Html.fromHtml(getString(R.string.PNM_2)));
        }

        ImageView imagemfrase = aba.findViewById(R.id.img_texto_html);
        // Sizes are raw pixels, not dp: 600 by 600 px. This renders smaller on dense screens and
        // larger on low-density ones.
        imagemfrase.getLayoutParams().height = 600;
        imagemfrase.getLayoutParams().width = 600;
        // The cast needs the image's parent to supply margin-capable layout params, otherwise it
        // throws ClassCastException. The margins are left 10, top 0, right 15, bottom 20 px. The
        // params are changed in place before the first layout pass, so no extra requestLayout is
        // needed.
        ViewGroup.MarginLayoutParams mrg = (ViewGroup.MarginLayoutParams) imagemfrase.getLayoutParams();
        mrg.setMargins(10, 0, 15, 20);
        String urlImagem = "https://drive.google.com/uc?id=FILE_ID_PLACEHOLDER";
        // Glide fetches the image over the network asynchronously, tied to this activity's
        // lifecycle. The text appears at once and the image fills in later or stays empty if the
        // load fails.
        Glide.with(pneumo_pnm.this).load(urlImagem).into(imagemfrase);

        final ToggleButton botao = aba.findViewById(R.id.botao_aba);
        final LinearLayout frame = aba.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        botao.setOnCheckedChangeListener((compoundButton, isChecked) -> setEtiologyFrameVisible(frame, compoundButton, isChecked));

        frame.setOnClickListener(view -> uncheckEtiologyButton(botao, view)); //minimiza ao clicar no "frame"
    }

    /**
     * Third section, "Sinais e sintomas", body from PNM_3, same collapse behaviour as the summary.
     */
    public void addSignsTab() {

        LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflator);
        LinearLayout aba = (LinearLayout) inflator.inflate(R.layout.fragmento_aba_retr, null);
        mAbas = findViewById(R.id.criar_aba);
        mAbas.addView(aba);

        TextView alinhar = aba.findViewById(R.id.titu_aba);
        alinhar.setText("Sinais e sintomas");

        TextView frameText = aba.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            frameText.setText(Html.fromHtml(getString(R.string.PNM_3), FROM_HTML_MODE_COMPACT));
        } else {
            frameText.setText(Html.fromHtml(getString(R.string.PNM_3)));
        }

        final ToggleButton botao = aba.findViewById(R.id.botao_aba);
        final LinearLayout frame = aba.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        botao.setOnCheckedChangeListener((compoundButton, isChecked) -> setSignsFrameVisible(frame, compoundButton, isChecked));

        frame.setOnClickListener(view -> uncheckSignsButton(botao, view)); //minimiza ao clicar no "frame"
    }

    /**
     * Fourth section, "Avaliação", body from PNM_4.
     */
    public void addEvaluationTab() {

        LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflator);
        LinearLayout aba = (LinearLayout) inflator.inflate(R.layout.fragmento_aba_retr, null);
        mAbas = findViewById(R.id.criar_aba);
        mAbas.addView(aba);

        TextView alinhar = aba.findViewById(R.id.titu_aba);
        alinhar.setText("Avaliação");

        TextView frameText = aba.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            frameText.setText(Html.fromHtml(getString(R.string.PNM_4), FROM_HTML_MODE_COMPACT));
        } else {
            frameText.setText(Html.fromHtml(getString(R.string.PNM_4)));
        }

        final ToggleButton botao = aba.findViewById(R.id.botao_aba);
        final LinearLayout frame = aba.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        botao.setOnCheckedChangeListener((compoundButton, isChecked) -> setEvaluationFrameVisible(frame, compoundButton, isChecked));

        frame.setOnClickListener(view -> uncheckEvaluationButton(botao, view)); //minimiza ao clicar no "frame"
    }

    /**
     * Fifth section, "Tratamento", body from PNM_5.
     */
    public void addTreatmentTab() {

        LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflator);
        LinearLayout aba = (LinearLayout) inflator.inflate(R.layout.fragmento_aba_retr, null);
        mAbas = findViewById(R.id.criar_aba);
        mAbas.addView(aba);

        TextView alinhar = aba.findViewById(R.id.titu_aba);
        alinhar.setText("Tratamento");

        TextView frameText = aba.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            frameText.setText(Html.fromHtml(getString(R.string.PNM_5), FROM_HTML_MODE_COMPACT));
        } else {
            frameText.setText(Html.fromHtml(getString(R.string.PNM_5)));
        }

        final ToggleButton botao = aba.findViewById(R.id.botao_aba);
        final LinearLayout frame = aba.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        botao.setOnCheckedChangeListener((compoundButton, isChecked) -> setTreatmentFrameVisible(frame, compoundButton, isChecked));

        frame.setOnClickListener(view -> uncheckTreatmentButton(botao, view)); //minimiza ao clicar no "frame"
    }

    /**
     * Sixth section, "Diagnósticos de Enfermagem", body from PNM_6; the ad card is added after it.
     */
    public void addNursingDiagnosisTab() {

        LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflator);
        LinearLayout aba = (LinearLayout) inflator.inflate(R.layout.fragmento_aba_retr, null);
        mAbas = findViewById(R.id.criar_aba);
        mAbas.addView(aba);

        TextView alinhar = aba.findViewById(R.id.titu_aba);
        alinhar.setText("Diagnósticos de Enfermagem");

        TextView frameText = aba.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            frameText.setText(Html.fromHtml(getString(R.string.PNM_6), FROM_HTML_MODE_COMPACT));
        } else {
            frameText.setText(Html.fromHtml(getString(R.string.PNM_6)));
        }

        final ToggleButton botao = aba.findViewById(R.id.botao_aba);
        final LinearLayout frame = aba.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        botao.setOnCheckedChangeListener((compoundButton, isChecked) -> setNursingFrameVisible(frame, compoundButton, isChecked));

        frame.setOnClickListener(view -> uncheckNursingButton(botao, view)); //minimiza ao clicar no "frame"
    }

    /**
     * Appends the ad card from a different layout, native_ad_m, and starts an ad load whose result
     * arrives later through callbacks.
     */
    public void addNativeAdTab() {

        LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflator);
        LinearLayout aba = (LinearLayout) inflator.inflate(R.layout.native_ad_m, null);
        mAbas = findViewById(R.id.criar_aba);
        mAbas.addView(aba);

        // The Mobile Ads SDK is initialized before the loader is built and loadAd is called.
        MobileAds.initialize(this);
        // The ad unit id comes from the nativeUnit string resource. A successful load passes the
        // ad and this card's view to bindNativeAd.
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(unifiedNativeAd -> bindNativeAd(aba, unifiedNativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // On failure the template is hidden with GONE so no empty ad frame takes
                        // space. The wrapping card stays in the container.
                        TemplateView template = aba.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build();
        // Loading is asynchronous; onCreate finishes and the sections are usable before either
        // callback runs.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * GONE rather than INVISIBLE, so a collapsed body takes no space and the sections below move
     * up.
     */
    private static void setSummaryFrameVisible(LinearLayout frame, CompoundButton compoundButton, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs when the body is clicked. The uncheck fires the button's listener, which does the
     * actual hiding.
     */
    private static void uncheckSummaryButton(ToggleButton botao, View view) {
        botao.setChecked(false);
    }

    /**
     * Same mapping as the summary: checked shows the etiology body, image included, and unchecked
     * removes it from layout.
     */
    private static void setEtiologyFrameVisible(LinearLayout frame, CompoundButton compoundButton, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Collapses the etiology section through its button's listener.
     */
    private static void uncheckEtiologyButton(ToggleButton botao, View view) {
        botao.setChecked(false);
    }

    /**
     * Visibility follows the signs button's checked state.
     */
    private static void setSignsFrameVisible(LinearLayout frame, CompoundButton compoundButton, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Collapses the signs section through its button's listener.
     */
    private static void uncheckSignsButton(ToggleButton botao, View view) {
        botao.setChecked(false);
    }

    /**
     * Visibility follows the evaluation button's checked state.
     */
    private static void setEvaluationFrameVisible(LinearLayout frame, CompoundButton compoundButton, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Collapses the evaluation section through its button's listener.
     */
    private static void uncheckEvaluationButton(ToggleButton botao, View view) {
        botao.setChecked(false);
    }

    /**
     * Visibility follows the treatment button's checked state.
     */
    private static void setTreatmentFrameVisible(LinearLayout frame, CompoundButton compoundButton, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Collapses the treatment section through its button's listener.
     */
    private static void uncheckTreatmentButton(ToggleButton botao, View view) {
        botao.setChecked(false);
    }

    /**
     * Visibility follows the nursing-diagnosis button's checked state.
     */
    private static void setNursingFrameVisible(LinearLayout frame, CompoundButton compoundButton, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Collapses the nursing-diagnosis section through its button's listener.
     */
    private static void uncheckNursingButton(ToggleButton botao, View view) {
        botao.setChecked(false);
    }

    /**
     * Fills the ad card's template with a white main background and then hands it the loaded ad to
     * display.
     */
    private static void bindNativeAd(LinearLayout aba, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                .build();
        TemplateView template = aba.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Opens the list screen with an explicit intent instead of relying on the back stack, plays a
     * slide animation, and calls finish so this screen is removed. overridePendingTransition is
     * called right after startActivity so the slide applies to this switch.
     */
    @Override
    public void onBackPressed() {
        Intent voltar = new Intent(this, Lista_Pato.class);
        startActivity(voltar);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }
}
