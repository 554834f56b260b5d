/*
 * Builds a scrolling reference page for one drug group, with six collapsible tabs. onCreate sets
 * fixed header texts, then appends the tabs and finally a native ad slot to the container
 * criar_aba, so call order is screen order. Each tab is inflated from fragmento_aba_retr, takes
 * its title from a field and its HTML body from one of RAC_1 to RAC_6. Its toggle and body frame
 * are wired so that either one collapses it. The ad slot is placed before the asynchronous request
 * and stays after the last tab whether the ad arrives or fails. Both back paths open Lista_Medic
 * and finish this activity.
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

public class med_Neuro_Convul extends AppCompatActivity {
    /**
     * Container for every tab and the ad slot. Each add method looks it up again by id and
     * overwrites this field before appending.
     */
    private LinearLayout aba;

    /**
     * Tab titles: titulo heads the general tab, and capitulo_01 to capitulo_05 head the five tabs
     * that follow, in onCreate's call order.
     */
    String titulo = "Descrição Geral";
    String capitulo_01 = "Carbamazepina";
    String capitulo_02 = "Diazepam";
    String capitulo_03 = "Fenitoína";
    String capitulo_04 = "Fenobarbital";
    String capitulo_05 = "Sulfato de Magnésio";

    /**
     * Routes the on-screen back button through the overridden onBackPressed, so it behaves like
     * the system back.
     */
    private void onBackClicked(View view) { onBackPressed(); }

    /**
     * Only runs on a change of the flip toggle, so no orientation is requested until it is first
     * toggled. Checked requests landscape and unchecked requests portrait.
     */
    private void rotacao(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) { setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); }
        else {setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); }
    }

    /**
     * Checked shows the body. Unchecked sets it GONE, so the closed tab takes no layout space.
     */
    private static void aberturaMenu_G(LinearLayout abrir, CompoundButton buttonView, boolean isChecked) { if (isChecked) { abrir.setVisibility(View.VISIBLE); } else { abrir.setVisibility(View.GONE); } }
    /**
     * Unchecking fires the toggle's listener, which then hides the body. The body is GONE and
     * unclickable while closed, so this only runs on an open tab.
     */
    private static void fechamentoMenu_G(ToggleButton fechar, View view){ fechar.setChecked(false); }

    /**
     * Same show/hide rule, wired by addCarbamazepineTab.
     */
    private static void aberturaMenu_C(LinearLayout abrir, CompoundButton buttonView, boolean isChecked) { if (isChecked) { abrir.setVisibility(View.VISIBLE); } else { abrir.setVisibility(View.GONE); } }
    private static void fechamentoMenu_C(ToggleButton fechar, View view){ fechar.setChecked(false); }

    /**
     * Same show/hide rule, wired by addDiazepamTab.
     */
    private static void aberturaMenu_D(LinearLayout abrir, CompoundButton buttonView, boolean isChecked) { if (isChecked) { abrir.setVisibility(View.VISIBLE); } else { abrir.setVisibility(View.GONE); } }
    private static void fechamentoMenu_D(ToggleButton fechar, View view){ fechar.setChecked(false); }

    /**
     * Same show/hide rule, wired by addPhenytoinTab.
     */
    private static void aberturaMenu_F(LinearLayout abrir, CompoundButton buttonView, boolean isChecked) { if (isChecked) { abrir.setVisibility(View.VISIBLE); } else { abrir.setVisibility(View.GONE); } }
    private static void fechamentoMenu_F(ToggleButton fechar, View view){ fechar.setChecked(false); }

    /**
     * Same show/hide rule, wired by addPhenobarbitalTab.
     */
    private static void aberturaMenu_Fe(LinearLayout abrir, CompoundButton buttonView, boolean isChecked) { if (isChecked) { abrir.setVisibility(View.VISIBLE); } else { abrir.setVisibility(View.GONE); } }
    private static void fechamentoMenu_Fe(ToggleButton fechar, View view){ fechar.setChecked(false); }

    /**
     * Same show/hide rule, wired by addMagnesiumSulfateTab.
     */
    private static void aberturaMenu_FeN(LinearLayout abrir, CompoundButton buttonView, boolean isChecked) { if (isChecked) { abrir.setVisibility(View.VISIBLE); } else { abrir.setVisibility(View.GONE); } }
    private static void fechamentoMenu_FeN(ToggleButton fechar, View view){ fechar.setChecked(false); }

    /**
     * AdLoader callback target. It styles the template in the inflated ad layout with a white main
     * background, then gives it the ad; the style is set first so the ad is drawn with it.
     */
    private static void displayNativeAd(LinearLayout adView, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build(); TemplateView template = adView.findViewById(R.id.my_template); template.setStyles(styles); template.setNativeAd(nativeAd); }

    /**
     * Must run after setContentView, since it looks up criar_aba through the activity. It is the
     * first add call, so this tab sits at the top of the container.
     */
    public void addGeneralTab() {
        // inflate gets no parent, so the tab root's layout_ attributes are ignored and addView
        // applies default params. requireNonNull fails fast with a NullPointerException if the
        // inflater service is null.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE); Objects.requireNonNull(inflater); LinearLayout childAba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        // Each addView appends after earlier children. The body below is parsed as HTML in compact
        // mode on API 24 (N) and later, and with the one-argument fromHtml on older devices.
        aba = findViewById(R.id.criar_aba); aba.addView(childAba); TextView textView;
        /*Título*/ textView = childAba.findViewById(R.id.titu_aba); textView.setText(titulo);
        /*Texto  */ textView = childAba.findViewById(R.id.texto_html); if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { textView.setText(Html.fromHtml(getString(R.string.RAC_1), Html.FROM_HTML_MODE_COMPACT)); }
        else { textView.setText(Html.fromHtml(getString(R.string.RAC_1))); }
        /*Menu*/ ToggleButton fechar = childAba.findViewById(R.id.botao_aba); LinearLayout abrir = childAba.findViewById(R.id.frame_aba); abrir.setVisibility(View.GONE);
        // Each lambda captures the abrir and fechar of this one tab, so tabs open and close
        // independently. The body starts GONE to match the unchecked toggle, and a click on the
        // open body unchecks the toggle, which hides it.
        fechar.setOnCheckedChangeListener((buttonView, isChecked) -> aberturaMenu_G(abrir, buttonView, isChecked)); abrir.setOnClickListener(v -> fechamentoMenu_G(fechar, v)); }

    /**
     * Same steps as addGeneralTab, with title capitulo_01 and body from RAC_2.
     */
    public void addCarbamazepineTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE); Objects.requireNonNull(inflater); LinearLayout childAba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        aba = findViewById(R.id.criar_aba); aba.addView(childAba); TextView textView;
        /*Título*/ textView = childAba.findViewById(R.id.titu_aba); textView.setText(capitulo_01);
        /*Texto  */ textView = childAba.findViewById(R.id.texto_html); if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { textView.setText(Html.fromHtml(getString(R.string.RAC_2), Html.FROM_HTML_MODE_COMPACT)); }
        else { textView.setText(Html.fromHtml(getString(R.string.RAC_2))); }
        /*Menu*/ ToggleButton fechar = childAba.findViewById(R.id.botao_aba); LinearLayout abrir = childAba.findViewById(R.id.frame_aba); abrir.setVisibility(View.GONE);
        // The toggle opens and closes the body, and a click on the open body closes it again.
        fechar.setOnCheckedChangeListener((buttonView, isChecked) -> aberturaMenu_C(abrir, buttonView, isChecked)); abrir.setOnClickListener(v -> fechamentoMenu_C(fechar, v)); }

    /**
     * Same steps, with title capitulo_02 and body from RAC_3.
     */
    public void addDiazepamTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE); Objects.requireNonNull(inflater); LinearLayout childAba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        aba = findViewById(R.id.criar_aba); aba.addView(childAba); TextView textView;
        /*Título*/ textView = childAba.findViewById(R.id.titu_aba); textView.setText(capitulo_02);
        /*Texto  */ textView = childAba.findViewById(R.id.texto_html); if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { textView.setText(Html.fromHtml(getString(R.string.RAC_3), Html.FROM_HTML_MODE_COMPACT)); }
        else { textView.setText(Html.fromHtml(getString(R.string.RAC_3))); }
        /*Menu*/ ToggleButton fechar = childAba.findViewById(R.id.botao_aba); LinearLayout abrir = childAba.findViewById(R.id.frame_aba); abrir.setVisibility(View.GONE);
        fechar.setOnCheckedChangeListener((buttonView, isChecked) -> aberturaMenu_D(abrir, buttonView, isChecked)); abrir.setOnClickListener(v -> fechamentoMenu_D(fechar, v)); }

    /**
     * Same steps, with title capitulo_03 and body from RAC_4.
     */
    public void addPhenytoinTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE); Objects.requireNonNull(inflater); LinearLayout childAba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        aba = findViewById(R.id.criar_aba); aba.addView(childAba); TextView textView;
        /*Título*/ textView = childAba.findViewById(R.id.titu_aba); textView.setText(capitulo_03);
        /*Texto  */ textView = childAba.findViewById(R.id.texto_html); if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { textView.setText(Html.fromHtml(getString(R.string.RAC_4), Html.FROM_HTML_MODE_COMPACT)); }
        else { textView.setText(Html.fromHtml(getString(R.string.RAC_4))); }
        /*Menu*/ ToggleButton fechar = childAba.findViewById(R.id.botao_aba); LinearLayout abrir = childAba.findViewById(R.id.frame_aba); abrir.setVisibility(View.GONE);
        fechar.setOnCheckedChangeListener((buttonView, isChecked) -> aberturaMenu_F(abrir, buttonView, isChecked)); abrir.setOnClickListener(v -> fechamentoMenu_F(fechar, v)); }

    /**
     * Same steps, with title capitulo_04 and body from RAC_5.
     */
    public void addPhenobarbitalTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE); Objects.requireNonNull(inflater); LinearLayout childAba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        aba = findViewById(R.id.criar_aba); aba.addView(childAba); TextView textView;
        /*Título*/ textView = childAba.findViewById(R.id.titu_aba); textView.setText(capitulo_04);
        /*Texto  */ textView = childAba.findViewById(R.id.texto_html); if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { textView.setText(Html.fromHtml(getString(R.string.RAC_5), Html.FROM_HTML_MODE_COMPACT)); }
        else { textView.setText(Html.fromHtml(getString(R.string.RAC_5))); }
        /*Menu*/ ToggleButton fechar = childAba.findViewById(R.id.botao_aba); LinearLayout abrir = childAba.findViewById(R.id.frame_aba); abrir.setVisibility(View.GONE);
        fechar.setOnCheckedChangeListener((buttonView, isChecked) -> aberturaMenu_Fe(abrir, buttonView, isChecked)); abrir.setOnClickListener(v -> fechamentoMenu_Fe(fechar, v)); }

    /**
     * Same steps, with title capitulo_05 and body from RAC_6. This is the last tab, added just
     * before the ad slot.
     */
    public void addMagnesiumSulfateTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE); Objects.requireNonNull(inflater); LinearLayout childAba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        aba = findViewById(R.id.criar_aba); aba.addView(childAba); TextView textView;
        /*Título*/ textView = childAba.findViewById(R.id.titu_aba); textView.setText(capitulo_05);
        /*Texto  */ textView = childAba.findViewById(R.id.texto_html); if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { textView.setText(Html.fromHtml(getString(R.string.RAC_6), Html.FROM_HTML_MODE_COMPACT)); }
        else { textView.setText(Html.fromHtml(getString(R.string.RAC_6))); }
        /*Menu*/ ToggleButton fechar = childAba.findViewById(R.id.botao_aba); LinearLayout abrir = childAba.findViewById(R.id.frame_aba); abrir.setVisibility(View.GONE);
        fechar.setOnCheckedChangeListener((buttonView, isChecked) -> aberturaMenu_FeN(abrir, buttonView, isChecked)); abrir.setOnClickListener(v -> fechamentoMenu_FeN(fechar, v)); }

    /**
     * The ad layout is appended before loading starts, so its slot sits after the last tab even
     * while the request is pending. MobileAds.initialize is called each time this runs, right
     * before the loader is built.
     */
    public void loadNativeAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE); Objects.requireNonNull(inflater); LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        // Appends the ad slot now; its content is filled later by the loader's callbacks.
        aba = findViewById(R.id.criar_aba); aba.addView(adView);
        /*Load*/ MobileAds.initialize(this); AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit)).forNativeAd(nativeAd -> displayNativeAd(adView, nativeAd)).withAdListener(new AdListener() {
            // On load failure only the template is hidden. The ad layout itself stays in
            // criar_aba.
            @Override public void onAdFailedToLoad(LoadAdError adError) { TemplateView template = adView.findViewById(R.id.my_template); template.setVisibility(View.GONE); }}).build();
        // Returns immediately. The ad, or the failure, is delivered later to displayNativeAd or
        // onAdFailedToLoad.
        adLoader.loadAd(new AdRequest.Builder().build()); }

    /**
     * super is not called. Lista_Medic is started on top of it with a slide transition, and then
     * this activity is finished.
     */
    @Override public void onBackPressed() { startActivity(new Intent(this, Lista_Medic.class)); overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right); finish(); }

    /**
     * The layout must be set before any lookup. Then come the header texts, the six tabs and the
     * ad in call order, the bibliography, and finally the back button and rotation listeners.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); setContentView(R.layout.tela_conteudo_html);
        /*Head*/ TextView textView; textView = findViewById(R.id.titulo); textView.setText("Anticonvulsivantes");
        // Source, date and quote are literals rather than string resources, so changing them means
        // editing this method.
        textView = findViewById(R.id.autor); textView.setText("Fonte: Ministério da Saúde");
        textView = findViewById(R.id.data); textView.setText("Jan. 17, 2021");
        // Introductory quote shown under the title, set before the tabs are appended.
        textView = findViewById(R.id.citacao); textView.setText("Um anticonvulsivo ou antiepilético é uma classe de fármacos utilizada para a prevenção e tratamento das crises convulsivas e " +
                "epiléticas, neuralgias e também no tratamento de transtornos de humor, como transtorno bipolar e ciclotimia.");
        /*Abas*/ addGeneralTab(); addCarbamazepineTab(); addDiazepamTab(); addPhenytoinTab(); addPhenobarbitalTab(); addMagnesiumSulfateTab(); loadNativeAd();
        /*Final*/ textView = findViewById(R.id.bibliografia); textView.setText("Bibliografia:\n\nMINISTÉRIO DA SAÚDE. Formulário terapêutico nacional 2010: Rename 2010. 2. ed. "
                + "Brasília-DF: Ministério da Saúde. 2010. p. 225-227.");
        /*Voltar*/ ImageButton voltar = findViewById(R.id.voltar); voltar.setOnClickListener (v -> onBackClicked(v));
        /*Rotate*/ ToggleButton flip = findViewById(R.id.flip); flip.setOnCheckedChangeListener((buttonView, isChecked) -> rotacao(buttonView, isChecked)); }
}
