/*
 * Builds a drug-class screen with six collapsible tabs in criar_aba: a general description first,
 * then five drugs, and finally a native ad tab. onCreate fills the header and bibliography text
 * and calls the add methods in the order the tabs must appear. Each tab method inflates the same
 * layout and differs only in its title field and HTML string resource. Every tab method also
 * assigns the shared tabHolder field. The back arrow and the system back key both open the list
 * screen through onBackPressed, and the flip toggle locks the orientation.
 */
package com.draranex.usuario.aplicativo1.Paginas.Medicamentos;

import android.annotation.SuppressLint;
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

import java.util.Objects;

import static android.text.Html.FROM_HTML_MODE_COMPACT;

public class med_Anti_Cefa extends AppCompatActivity {

    /**
     * Tab titles, one for each add method. Each pairs with a string resource: generalTabTitle with
     * ATE_1, and cephalexinTitle through cefepimeTitle with ATE_2 to ATE_6 in declaration order.
     */
    String
    generalTabTitle = "Descrição Geral",
    cephalexinTitle = "Cefalexina (primeira geração)",
    cefazolinTitle = "Cefazolina (primeira geração)",
    cefotaximeTitle = "Cefotaxima (terceira geração)",
    ceftriaxoneTitle = "Ceftriaxona (terceira geração)",
    cefepimeTitle = "Cefepima (quarta geração)";

    /**
     * Container that gets every tab. Each method looks it up again, so it is only valid after
     * setContentView.
     */
    private LinearLayout
    tabHolder;

    //conteúdo Geral
    public void addGeneralTab() {
        // requireNonNull makes a missing inflater service fail here with a NullPointerException.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        // Inflated with no parent, so its XML layout params are not resolved against criar_aba;
        // the lint warning is suppressed.
        @SuppressLint("InflateParams") final LinearLayout tab = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);
        tabHolder = findViewById(R.id.criar_aba);
        // Appending means call order in onCreate equals on-screen order. The general tab is called
        // first, so it sits on top.
        tabHolder.addView(tab);
        ((TextView) tab.findViewById(R.id.titu_aba)).setText(generalTabTitle);

        //Descrição
        ((TextView) tab.findViewById(R.id.texto_html)).setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.ATE_1), FROM_HTML_MODE_COMPACT) :
                Html.fromHtml(getString(R.string.ATE_1))
        );

        // The toggle and body are looked up inside this tab, not the activity. Every tab inflates
        // the same ids, so an activity-wide lookup would return only the first tab's views.
        final ToggleButton botaoaba = tab.findViewById(R.id.botao_aba);
        final LinearLayout frameabaCentro = tab.findViewById(R.id.frame_aba);
        // The body starts hidden regardless of the layout's own visibility.
        frameabaCentro.setVisibility(View.GONE);

        // Checked shows the body and unchecked hides it. A tap on the body unchecks the toggle,
        // which runs this listener and hides it again.
        botaoaba.setOnCheckedChangeListener((buttonView, isChecked) -> frameabaCentro.setVisibility(isChecked ? View.VISIBLE : View.GONE));

        (frameabaCentro).setOnClickListener(view -> botaoaba.setChecked(false));
    }

    //conteúdo Cefalexina (primeira geração)
    public void addCephalexinTab() {
        // Same steps as addGeneralTab, using cephalexinTitle and ATE_2. Each call inflates a fresh
        // tab, so the lambdas capture that tab's own toggle and body.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        // Each tab is a separate instance of fragmento_aba_retr, so tabs open and close
        // independently.
        @SuppressLint("InflateParams") final LinearLayout tab = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);
        tabHolder = findViewById(R.id.criar_aba);
        tabHolder.addView(tab);
        ((TextView) tab.findViewById(R.id.titu_aba)).setText(cephalexinTitle);

        //Descrição
        ((TextView) tab.findViewById(R.id.texto_html)).setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.ATE_2), FROM_HTML_MODE_COMPACT) :
                Html.fromHtml(getString(R.string.ATE_2))
        );

        final ToggleButton botaoaba = tab.findViewById(R.id.botao_aba);
        final LinearLayout frameabaCentro = tab.findViewById(R.id.frame_aba);
        frameabaCentro.setVisibility(View.GONE);

        botaoaba.setOnCheckedChangeListener((buttonView, isChecked) -> frameabaCentro.setVisibility(isChecked ? View.VISIBLE : View.GONE));

        (frameabaCentro).setOnClickListener(view -> botaoaba.setChecked(false));
    }

    //conteúdo Cefazolina (primeira geração)
    public void addCefazolinTab() {
        // Cefazolin tab, using cefazolinTitle and ATE_3. Each method carries its own copy of the
        // wiring, so a change to tab behaviour only reaches the methods that are edited.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        @SuppressLint("InflateParams") final LinearLayout tab = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);
        tabHolder = findViewById(R.id.criar_aba);
        tabHolder.addView(tab);
        ((TextView) tab.findViewById(R.id.titu_aba)).setText(cefazolinTitle);

        //Descrição
        ((TextView) tab.findViewById(R.id.texto_html)).setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.ATE_3), FROM_HTML_MODE_COMPACT) :
                Html.fromHtml(getString(R.string.ATE_3))
        );

        final ToggleButton botaoaba = tab.findViewById(R.id.botao_aba);
        final LinearLayout frameabaCentro = tab.findViewById(R.id.frame_aba);
        frameabaCentro.setVisibility(View.GONE);

        botaoaba.setOnCheckedChangeListener((buttonView, isChecked) -> frameabaCentro.setVisibility(isChecked ? View.VISIBLE : View.GONE));

        (frameabaCentro).setOnClickListener(view -> botaoaba.setChecked(false));
    }

    //conteúdo Cefotaxima (terceira geração)
    public void addCefotaximeTab() {
        // Cefotaxime tab, using cefotaximeTitle and ATE_4, appended after the cefazolin tab when
        // onCreate keeps its order.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        @SuppressLint("InflateParams") final LinearLayout tab = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);
        tabHolder = findViewById(R.id.criar_aba);
        tabHolder.addView(tab);
        ((TextView) tab.findViewById(R.id.titu_aba)).setText(cefotaximeTitle);

        //Descrição
        ((TextView) tab.findViewById(R.id.texto_html)).setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.ATE_4), FROM_HTML_MODE_COMPACT) :
                Html.fromHtml(getString(R.string.ATE_4))
        );

        final ToggleButton botaoaba = tab.findViewById(R.id.botao_aba);
        final LinearLayout frameabaCentro = tab.findViewById(R.id.frame_aba);
        frameabaCentro.setVisibility(View.GONE);

        botaoaba.setOnCheckedChangeListener((buttonView, isChecked) -> frameabaCentro.setVisibility(isChecked ? View.VISIBLE : View.GONE));

        (frameabaCentro).setOnClickListener(view -> botaoaba.setChecked(false));
    }

    //conteúdo Ceftriaxona (terceira geração)
    public void addCeftriaxoneTab() {
        // Ceftriaxone tab, using ceftriaxoneTitle and ATE_5.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        @SuppressLint("InflateParams") final LinearLayout tab = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);
        tabHolder = findViewById(R.id.criar_aba);
        tabHolder.addView(tab);
        ((TextView) tab.findViewById(R.id.titu_aba)).setText(ceftriaxoneTitle);

        //Descrição
        ((TextView) tab.findViewById(R.id.texto_html)).setText( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.ATE_5), FROM_HTML_MODE_COMPACT) :
                Html.fromHtml(getString(R.string.ATE_5))
        );

        final ToggleButton botaoaba = tab.findViewById(R.id.botao_aba);
        final LinearLayout frameabaCentro = tab.findViewById(R.id.frame_aba);
        frameabaCentro.setVisibility(View.GONE);

        botaoaba.setOnCheckedChangeListener((buttonView, isChecked) -> frameabaCentro.setVisibility(isChecked ? View.VISIBLE : View.GONE));

        (frameabaCentro).setOnClickListener(view -> botaoaba.setChecked(false));
    }

    //conteúdo Cefepima (quarta geração)
    public void addCefepimeTab() {
        // Cefepime tab, using cefepimeTitle and ATE_6; it is the last drug tab before the ad.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        @SuppressLint("InflateParams") final LinearLayout tab = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);
        tabHolder = findViewById(R.id.criar_aba);
        tabHolder.addView(tab);
        ((TextView) tab.findViewById(R.id.titu_aba)).setText(cefepimeTitle);

        //Descrição
        ((TextView) tab.findViewById(R.id.texto_html)).setText( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.ATE_6), FROM_HTML_MODE_COMPACT) :
                Html.fromHtml(getString(R.string.ATE_6))
        );

        final ToggleButton botaoaba = tab.findViewById(R.id.botao_aba);
        final LinearLayout frameabaCentro = tab.findViewById(R.id.frame_aba);
        frameabaCentro.setVisibility(View.GONE);

        botaoaba.setOnCheckedChangeListener((buttonView, isChecked) -> frameabaCentro.setVisibility(isChecked ? View.VISIBLE : View.GONE));

        (frameabaCentro).setOnClickListener(view -> botaoaba.setChecked(false));
    }

    //conteúdo nativeAd
    @SuppressLint("InflateParams")
    public void addNativeAdTab() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);

        // The ad tab goes in before the request is sent, so it holds its slot below the cefepime
        // tab while loading.
        @SuppressLint("InflateParams") final LinearLayout nativeTab = (LinearLayout) layoutInflater.inflate(R.layout.native_ad_m, null);
        tabHolder = findViewById(R.id.criar_aba);
        tabHolder.addView(nativeTab);

        // The Mobile Ads SDK is initialised on each call, before the loader is built.
        MobileAds.initialize(this);
        // The unit id comes from the nativeUnit resource. The callbacks run after loadAd and use
        // the captured nativeTab, not tabHolder.
        AdLoader adLoader = new AdLoader.Builder(med_Anti_Cefa.this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> {
                    // The style is set before setNativeAd, so the ad renders with a white main
                    // background.
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();

                    TemplateView template = nativeTab.findViewById(R.id.my_template);
                    template.setStyles(styles);
                    template.setNativeAd(nativeAd);
                })

                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Only the template is hidden on failure; its wrapper stays in the
                        // container.
                        nativeTab.findViewById(R.id.my_template).setVisibility(View.GONE);
                    }
                }).build();

        // Sends a default request asynchronously; one of the two callbacks runs when it finishes.
        adLoader.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Opens lista_Anti as a new activity instead of calling super. This screen is then finished
     * here, so it does not stay beneath in the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, lista_Anti.class); //voltar para página anterior
        startActivity(intent);
        // The list slides in from the left and this screen slides out to the right, so the forward
        // start reads as going back.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede every findViewById, including those inside the add methods, or those
        // lookups return null.
        setContentView(R.layout.tela_conteudo_html);

        //Textos Padrões
        ((TextView)(findViewById(R.id.titulo))).setText("Cefalosporinas");
        ((TextView)(findViewById(R.id.autor))).setText("Fonte: Ministério da Saúde");
        ((TextView)(findViewById(R.id.data))).setText("Set. 06, 2020");

        //citação inicial
        ((TextView)findViewById(R.id.citacao)).setText("As cefalosporinas são muito conhecidas e frequentemente prescritas " +
                "na prática clínica, elas possuem amplo espectro de ação, são facilmente administradas e possuem baixa toxicidade.");

        //descrição geral
        addGeneralTab();

        //cefalexina
        addCephalexinTab();

        //cefazolina
        addCefazolinTab();
        
        //cefotaxima
        addCefotaximeTab();
        
        //ceftriaxona
        addCeftriaxoneTab();

        //cefepima
        addCefepimeTab();
        
        //ad
        addNativeAdTab();

        //Bibliografia
        ((TextView)findViewById(R.id.bibliografia)).setText("Bibliografia:\n\n"+
                "FIOL, F. S. D.; TOLEDO, M. I. Anti-infectantes: Cefalosporinas. In: MINISTÉRIO DA SAÚDE. " +
                "Formulário terapêutico nacional 2010: Rename 2010. 2. ed. Brasília-DF: Ministério da Saúde. 2010. p. 117-118." +
                "\n\n");

        //voltar
        ImageButton
        voltar=findViewById(R.id.voltar);
        // The arrow reuses onBackPressed, so it behaves exactly like the system back key.
        voltar.setOnClickListener(this::goBack);

        //modo paisagem
        ToggleButton flip = findViewById(R.id.flip);
        // Tab views are not touched here, only the screen orientation.
        flip.setOnCheckedChangeListener(this::setLandscapeMode);
    }

    /**
     * Adapter for the click-listener method reference; the View argument is ignored.
     */
    private  void goBack(View v){
        onBackPressed();
    }

    private void setLandscapeMode(CompoundButton buttonView, boolean isChecked){
        // Checked locks landscape and unchecked locks portrait, so after the first toggle the
        // screen no longer follows the sensor.
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
