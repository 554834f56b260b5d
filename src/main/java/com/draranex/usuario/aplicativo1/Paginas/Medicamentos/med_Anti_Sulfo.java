/*
 * Builds a scrolling reference page for one drug group. onCreate fills fixed header texts, then
 * appends four collapsible tabs and a native ad slot, in that order, to the shared container
 * criar_aba. Each tab is inflated from fragmento_aba_retr and gets a title from a field and an
 * HTML body from a string resource. Its toggle and its body frame are wired so either one can
 * collapse it. The ad slot is added before the asynchronous ad request, so it keeps its place
 * after the last tab whether the ad arrives or fails. Back, from the system or the on-screen
 * button, opens lista_Anti and finishes this activity.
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

public class med_Anti_Sulfo extends AppCompatActivity {
    /**
     * Container that the tabs and the ad slot are appended to. Each add method looks it up again
     * by id and overwrites this field before using it.
     */
    private LinearLayout aba;

    /**
     * Tab titles, used in the order the add methods run: titulo for the general tab, then
     * capitulo_01 to capitulo_03.
     */
    String titulo = "Descrição Geral";
    String capitulo_01 = "Nitrofurantoína";
    String capitulo_02 = "Sulfadiazina";
    String capitulo_03 = "Sulfametoxazol + Trimetoprima";

    /**
     * Runs only when the flip toggle changes, so until the first toggle the activity keeps the
     * orientation it started with. Checked requests landscape and unchecked requests portrait.
     */
    private void rotacao(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) { setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); }
        else {setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); }
    }

    /**
     * Sends the on-screen back button through the overridden onBackPressed, so both back paths
     * navigate the same way.
     */
    private void onBackClicked(View view) { onBackPressed(); }

    /**
     * Shows the tab body while its toggle is checked. When unchecked it uses GONE rather than
     * INVISIBLE, so the closed body takes no space.
     */
    private static void aberturaMenu_G(LinearLayout abrir, CompoundButton buttonView, boolean isChecked) { if (isChecked) { abrir.setVisibility(View.VISIBLE); } else { abrir.setVisibility(View.GONE); } }
    /**
     * Unchecking the toggle fires its check-change listener, which hides the frame through
     * aberturaMenu_G. A GONE frame cannot be clicked, so this only runs while the tab is open.
     */
    private static void fechamentoMenu_G(ToggleButton fechar, View view){ fechar.setChecked(false); }

    /**
     * Same show/hide rule as aberturaMenu_G, wired by addNitrofurantoinTab.
     */
    private static void aberturaMenu_N(LinearLayout abrir, CompoundButton buttonView, boolean isChecked) { if (isChecked) { abrir.setVisibility(View.VISIBLE); } else { abrir.setVisibility(View.GONE); } }
    private static void fechamentoMenu_N(ToggleButton fechar, View view){ fechar.setChecked(false); }

    /**
     * Same show/hide rule, wired by addSulfadiazineTab.
     */
    private static void aberturaMenu_S(LinearLayout abrir, CompoundButton buttonView, boolean isChecked) { if (isChecked) { abrir.setVisibility(View.VISIBLE); } else { abrir.setVisibility(View.GONE); } }
    private static void fechamentoMenu_S(ToggleButton fechar, View view){ fechar.setChecked(false); }

    /**
     * Same show/hide rule, wired by addSulfamethoxazoleTab.
     */
    private static void aberturaMenu_SM(LinearLayout abrir, CompoundButton buttonView, boolean isChecked) { if (isChecked) { abrir.setVisibility(View.VISIBLE); } else { abrir.setVisibility(View.GONE); } }
    private static void fechamentoMenu_SM(ToggleButton fechar, View view){ fechar.setChecked(false); }

    /**
     * Called by the AdLoader once an ad arrives. It applies a white-background style to the
     * template inside the inflated ad layout before handing it the ad.
     */
    private static void displayNativeAd(LinearLayout adView, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build(); TemplateView template = adView.findViewById(R.id.my_template); template.setStyles(styles); template.setNativeAd(nativeAd); }

    /**
     * Uses findViewById, so it must run after setContentView. The order of the add calls in
     * onCreate fixes the order of the tabs on screen.
     */
    public void addGeneralTab() {
        // No parent is passed to inflate, so the layout_ attributes on the tab layout's root are
        // not applied, and addView gives it default layout params. requireNonNull throws at once
        // if the inflater service is missing.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE); Objects.requireNonNull(inflater); LinearLayout childAba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        // Appending puts this tab below everything added before it. From API 24 (N) the body is
        // parsed in compact mode, which separates block elements with single line breaks; older
        // devices use the one-argument fromHtml.
        aba = findViewById(R.id.criar_aba); aba.addView(childAba); TextView textView;
        /*Título*/ textView = childAba.findViewById(R.id.titu_aba); textView.setText(titulo);
        /*Texto  */ textView = childAba.findViewById(R.id.texto_html); if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { textView.setText(Html.fromHtml(getString(R.string.ATS_1), Html.FROM_HTML_MODE_COMPACT)); }
        else { textView.setText(Html.fromHtml(getString(R.string.ATS_1))); }
        /*Menu*/ ToggleButton fechar = childAba.findViewById(R.id.botao_aba); LinearLayout abrir = childAba.findViewById(R.id.frame_aba); abrir.setVisibility(View.GONE);
        // The lambdas capture this tab's own abrir and fechar, so each toggle and frame control
        // only their own tab. The body starts GONE to match the unchecked toggle, and clicking the
        // open body unchecks the toggle, whose listener then hides it.
        fechar.setOnCheckedChangeListener((buttonView, isChecked) -> aberturaMenu_G(abrir, buttonView, isChecked)); abrir.setOnClickListener(v -> fechamentoMenu_G(fechar, v)); }

    /**
     * Same steps as addGeneralTab, with title capitulo_01 and body from ATS_2.
     */
    public void addNitrofurantoinTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE); Objects.requireNonNull(inflater); LinearLayout childAba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        aba = findViewById(R.id.criar_aba); aba.addView(childAba); TextView textView;
        /*Título*/ textView = childAba.findViewById(R.id.titu_aba); textView.setText(capitulo_01);
        /*Texto  */ textView = childAba.findViewById(R.id.texto_html); if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { textView.setText(Html.fromHtml(getString(R.string.ATS_2), Html.FROM_HTML_MODE_COMPACT)); }
        else { textView.setText(Html.fromHtml(getString(R.string.ATS_2))); }
        /*Menu*/ ToggleButton fechar = childAba.findViewById(R.id.botao_aba); LinearLayout abrir = childAba.findViewById(R.id.frame_aba); abrir.setVisibility(View.GONE);
        fechar.setOnCheckedChangeListener((buttonView, isChecked) -> aberturaMenu_N(abrir, buttonView, isChecked)); abrir.setOnClickListener(v -> fechamentoMenu_N(fechar, v)); }

    /**
     * Same steps, with title capitulo_02 and body from ATS_3.
     */
    public void addSulfadiazineTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE); Objects.requireNonNull(inflater); LinearLayout childAba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        aba = findViewById(R.id.criar_aba); aba.addView(childAba); TextView textView;
        /*Título*/ textView = childAba.findViewById(R.id.titu_aba); textView.setText(capitulo_02);
        /*Texto  */ textView = childAba.findViewById(R.id.texto_html); if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { textView.setText(Html.fromHtml(getString(R.string.ATS_3), Html.FROM_HTML_MODE_COMPACT)); }
        else { textView.setText(Html.fromHtml(getString(R.string.ATS_3))); }
        /*Menu*/ ToggleButton fechar = childAba.findViewById(R.id.botao_aba); LinearLayout abrir = childAba.findViewById(R.id.frame_aba); abrir.setVisibility(View.GONE);
        fechar.setOnCheckedChangeListener((buttonView, isChecked) -> aberturaMenu_S(abrir, buttonView, isChecked)); abrir.setOnClickListener(v -> fechamentoMenu_S(fechar, v)); }

    /**
     * Same steps, with title capitulo_03 and body from ATS_4. This is the last tab added before
     * the ad slot.
     */
    public void addSulfamethoxazoleTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE); Objects.requireNonNull(inflater); LinearLayout childAba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        aba = findViewById(R.id.criar_aba); aba.addView(childAba); TextView textView;
        /*Título*/ textView = childAba.findViewById(R.id.titu_aba); textView.setText(capitulo_03);
        /*Texto  */ textView = childAba.findViewById(R.id.texto_html); if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { textView.setText(Html.fromHtml(getString(R.string.ATS_4), Html.FROM_HTML_MODE_COMPACT)); }
        else { textView.setText(Html.fromHtml(getString(R.string.ATS_4))); }
        /*Menu*/ ToggleButton fechar = childAba.findViewById(R.id.botao_aba); LinearLayout abrir = childAba.findViewById(R.id.frame_aba); abrir.setVisibility(View.GONE);
        fechar.setOnCheckedChangeListener((buttonView, isChecked) -> aberturaMenu_SM(abrir, buttonView, isChecked)); abrir.setOnClickListener(v -> fechamentoMenu_SM(fechar, v)); }

    /**
     * Appends the ad layout to criar_aba right away, then requests an ad asynchronously.
     * MobileAds.initialize is called here on each call, just before the loader is built.
     */
    public void loadNativeAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE); Objects.requireNonNull(inflater); LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        aba = findViewById(R.id.criar_aba); aba.addView(adView);
        /*Load*/ MobileAds.initialize(this); AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit)).forNativeAd(nativeAd -> displayNativeAd(adView, nativeAd)).withAdListener(new AdListener() {
            // On failure only the template is hidden. The inflated ad container stays in
            // criar_aba.
            @Override public void onAdFailedToLoad(LoadAdError adError) { TemplateView template = adView.findViewById(R.id.my_template); template.setVisibility(View.GONE); }}).build();
        // loadAd returns at once, and displayNativeAd or onAdFailedToLoad runs later through the
        // callbacks.
        adLoader.loadAd(new AdRequest.Builder().build()); }

    /**
     * super is not called. lista_Anti is started on top of it with a slide transition, and then
     * this activity is finished.
     */
    @Override public void onBackPressed() { startActivity(new Intent(this, lista_Anti.class)); overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right); finish(); }

    /**
     * setContentView must run before every findViewById and add call. After the header texts, the
     * tabs and the ad are appended in call order, then the bibliography, back button and rotation
     * toggle are set up.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); setContentView(R.layout.tela_conteudo_html);
        /*Head*/ TextView textView; textView = findViewById(R.id.titulo); textView.setText("Sulfonamídeos e Antissépticos Urinários");
        textView = findViewById(R.id.autor); textView.setText("Fonte: Ministério da Saúde");
        textView = findViewById(R.id.data); textView.setText("Set. 06, 2020");
        // The introductory quote is a literal like the other header texts, not a string resource,
        // so resource translations do not reach it.
        textView = findViewById(R.id.citacao); textView.setText("As sulfonamidas compreendem uma classe de antibióticos bacteriostáticos eficazes contra muitas bactérias Gram-positivas e " +
                    "bactérias Gram-negativas. Algumas sulfonamidas são aplicadas diretamente na pele (uso tópico), podendo ser indicadas para tratamento de queimaduras.");
        /*Abas*/ addGeneralTab(); addNitrofurantoinTab(); addSulfadiazineTab(); addSulfamethoxazoleTab(); loadNativeAd();
        /*Final*/ textView = findViewById(R.id.bibliografia); textView.setText("Bibliografia:\n\nFIOL, F. S. D.; TOLEDO, M. I. Anti-infectantes: Sulfonamídeos e antissépticos urinários. In: MINISTÉRIO DA " +
                    "SAÚDE. Formulário terapêutico nacional 2010: Rename 2010. 2. ed. Brasília-DF: Ministério da Saúde. 2010. p. 120-121.\n\n");
        /*Voltar*/ ImageButton voltar = findViewById(R.id.voltar); voltar.setOnClickListener (v -> onBackClicked(v));
        /*Rotate*/ ToggleButton flip = findViewById(R.id.flip); flip.setOnCheckedChangeListener((buttonView, isChecked) -> rotacao(buttonView, isChecked)); }
}
