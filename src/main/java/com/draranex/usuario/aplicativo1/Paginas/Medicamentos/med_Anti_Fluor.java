/*
 * Builds a drug-class screen. onCreate sets the layout, fills the header, quote and bibliography,
 * then appends to criar_aba a general tab, one drug tab and a native ad tab, in that order. Each
 * content tab inflates the same layout and shows HTML from a string resource in a body that its
 * toggle opens and a tap on the body closes. The back arrow and the system back key both go to the
 * list screen through onBackPressed, and the flip toggle locks the orientation.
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

public class med_Anti_Fluor extends AppCompatActivity {

    /**
     * Titles paired with resources: generalTabTitle with ATF_1 and ciprofloxacinTitle with ATF_2.
     */
    String
    generalTabTitle = "Descrição Geral",
    ciprofloxacinTitle = "Ciprofloxacino";

    /**
     * Shared container reassigned by each add method. It only resolves after setContentView in
     * onCreate.
     */
    private LinearLayout
    tabHolder;

    //conteúdo Geral
    public void addGeneralTab() {
        // requireNonNull fails fast with a NullPointerException if the inflater service is absent.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        // Inflated with no parent, so root layout params from XML are not applied against
        // criar_aba; the matching lint warning is suppressed.
        @SuppressLint("InflateParams") final LinearLayout tab = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);
        tabHolder = findViewById(R.id.criar_aba);
        // Appended tabs stack in the order onCreate calls the add methods.
        tabHolder.addView(tab);
        ((TextView) tab.findViewById(R.id.titu_aba)).setText(generalTabTitle);

        //Descrição
        ((TextView) tab.findViewById(R.id.texto_html)).setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.ATF_1), FROM_HTML_MODE_COMPACT) :
                Html.fromHtml(getString(R.string.ATF_1))
        );

        // Looked up within this tab, because every tab inflates the same ids.
        final ToggleButton botaoaba = tab.findViewById(R.id.botao_aba);
        final LinearLayout frameabaCentro = tab.findViewById(R.id.frame_aba);
        // The body starts hidden whatever the layout declares.
        frameabaCentro.setVisibility(View.GONE);

        // Checked shows the body and unchecked hides it. The body's click handler unchecks the
        // toggle, which reruns this listener to hide it.
        botaoaba.setOnCheckedChangeListener((buttonView, isChecked) -> frameabaCentro.setVisibility(isChecked ? View.VISIBLE : View.GONE));

        (frameabaCentro).setOnClickListener(view -> botaoaba.setChecked(false));
    }

    //conteúdo Ciprofloxacino
    public void addCiprofloxacinTab() {
        // Same steps as addGeneralTab with ciprofloxacinTitle and ATF_2. A fresh inflate gives
        // this tab its own toggle and body for the lambdas to capture.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        @SuppressLint("InflateParams") final LinearLayout tab = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);
        tabHolder = findViewById(R.id.criar_aba);
        tabHolder.addView(tab);
        ((TextView) tab.findViewById(R.id.titu_aba)).setText(ciprofloxacinTitle);

        //Descrição
        ((TextView) tab.findViewById(R.id.texto_html)).setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.ATF_2), FROM_HTML_MODE_COMPACT) :
                Html.fromHtml(getString(R.string.ATF_2))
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

        // Added before loading, so the ad slot sits below the ciprofloxacin tab even while the
        // request is pending.
        @SuppressLint("InflateParams") final LinearLayout nativeTab = (LinearLayout) layoutInflater.inflate(R.layout.native_ad_m, null);
        tabHolder = findViewById(R.id.criar_aba);
        tabHolder.addView(nativeTab);

        // The Mobile Ads SDK is initialised on every call, before the loader is built.
        MobileAds.initialize(this);
        // Unit id from the nativeUnit resource. The callbacks run after loadAd and reach the view
        // through the captured nativeTab.
        AdLoader adLoader = new AdLoader.Builder(med_Anti_Fluor.this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> {
                    // A white main background is applied before the ad is bound to the template.
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();

                    TemplateView template = nativeTab.findViewById(R.id.my_template);
                    template.setStyles(styles);
                    template.setNativeAd(nativeAd);
                })

                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // On failure only the template is hidden; the wrapper remains in
                        // criar_aba.
                        nativeTab.findViewById(R.id.my_template).setVisibility(View.GONE);
                    }
                }).build();

        // Sends a default request asynchronously, which ends in one of the two callbacks.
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
        // The list slides in from the left and this screen slides out to the right, so the new
        // start looks like going back.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById here or in the add methods, which return null until a
        // layout is set.
        setContentView(R.layout.tela_conteudo_html);

        //Textos Padrões
        ((TextView)(findViewById(R.id.titulo))).setText("Fluoroquinolonas");
        ((TextView)(findViewById(R.id.autor))).setText("Fonte: Ministério da Saúde");
        ((TextView)(findViewById(R.id.data))).setText("Set. 06, 2020");

        //citação inicial
        ((TextView)findViewById(R.id.citacao)).setText("A classe das Fluoroquinolonas é altamente utilizada na prática clínica, principalmente " +
                "para o tratamento das infecções pulmonares e do aparelho geniturinário. Os fármacos da classe podem desencadear uma vasta " +
                "onda de efeitos colaterais debilitantes e, portanto, não devem ser usadas como primeira linha de tratamento.");

        // Called first so the general description sits above the drug tab.
        addGeneralTab();

        //ciprofloxacino
        addCiprofloxacinTab();

        //ad
        addNativeAdTab();

        //Bibliografia
        ((TextView)findViewById(R.id.bibliografia)).setText("Bibliografia:\n\n"+
                "BARBERATO FILHO, S.;FARINA, S. S. Anti-infectantes: Fluoroquinolonas. In: MINISTÉRIO DA SAÚDE. " +
                "Formulário terapêutico nacional 2010: Rename 2010. 2. ed. Brasília-DF: Ministério da Saúde. 2010. p. 122-123." +
                "\n\n");

        //voltar
        ImageButton
        voltar=findViewById(R.id.voltar);
        // The arrow goes through onBackPressed, matching the system back key.
        voltar.setOnClickListener(this::goBack);

        //modo paisagem
        ToggleButton flip = findViewById(R.id.flip);
        // The flip toggle's checked state is passed to setLandscapeMode on every change.
        flip.setOnCheckedChangeListener(this::setLandscapeMode);
    }

    /**
     * Method-reference target for the arrow; the View is unused.
     */
    private  void goBack(View v){
        onBackPressed();
    }

    private void setLandscapeMode(CompoundButton buttonView, boolean isChecked){
        // Checked locks landscape and unchecked locks portrait, so sensor rotation is not restored
        // by unchecking.
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
