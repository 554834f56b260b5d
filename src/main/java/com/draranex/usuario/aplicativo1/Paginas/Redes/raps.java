/*
 * Builds the RAPS menu screen. onCreate fills the header of the tela_listafrag layout, then
 * appends six tappable cards and one native ad block to its criar_aba container, in the order the
 * add methods are called. Every card uses the frag_itemlista layout and differs only in its title,
 * its description and the open method its click runs. Five of those methods start another activity
 * in this package with a slide animation, and one opens a web page through an ACTION_VIEW intent.
 * The on-screen back arrow and the system back key both go through onBackPressed, which replaces
 * this screen with Lista_At_Basic.
 */
package com.draranex.usuario.aplicativo1.Paginas.Redes;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.draranex.usuario.aplicativo1.Lista.Lista_At_Basic;
import com.draranex.usuario.aplicativo1.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class raps extends AppCompatActivity {
    //Textos Genéricos
    String basicaTitle = "Atenção Básica em Saúde";
    String basicaDesc = "UBS, NASF, Consultórios de Rua...";

    String psicossocialTitle = "Atenção Psicossocial";
    String psicossocialDesc = "CAPS I, II, III, AD e i";
    String residencialTitle = "Atenção Residencial";
    String residencialDesc = "Unidades de Acolhimento";
    String hospitalarTitle = "Atenção Hospitalar";
    String hospitalarDesc = "Leitos e serviços de referência";
    String desinstitucionalizacaoTitle = "Desinstitucionalização";
    String residenciasTerapeuticasDesc = "Residencias Terapêuticas";
    String portariaTitle = "Portaria Ministerial";
    String portariaDesc = "Nº 3.088, de 23 de dez. de 2011";

    //Geral
    private LinearLayout container;

    /**
     * Runs from the loader's success callback in addNativeAd: it gives the template a white main
     * background, then hands it the ad to render. It expects adContainerView to come from
     * native_ad_m, since it looks up my_template inside it.
     */
    private static void bindNativeAd(LinearLayout adContainerView, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = adContainerView.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Opens rapsubs. The transition override comes right after startActivity because it applies to
     * the launch just requested; the next four open methods repeat this with their own target.
     */
    private void openSubs(View v){
        Intent subPs = new Intent(this, rapsubs.class);
        startActivity(subPs);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }
    private void openCaps(View v){
        Intent capsPs = new Intent(this, rapscaps.class);
        startActivity(capsPs);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }
    private void openResidencia(View v){
        Intent residenPs = new Intent(this, rapresidencia.class);
        startActivity(residenPs);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }
    private void openHospital(View v){
        Intent hospPs = new Intent(this, rapshosp.class);
        startActivity(hospPs);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }
    private void openCasa(View v){
        Intent casaPs = new Intent(this, rapscasa.class);
        startActivity(casaPs);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }
    /**
     * The only target outside the app: ACTION_VIEW with an http Uri lets the system pick an app
     * that can show web pages.
     */
    private void openPortaria(View v){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
        "http://bvsms.saude.gov.br/bvs/saudelegis/gm/2011/prt3088_23_12_2011_rep.html")));
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Sends the toolbar back arrow through onBackPressed, so it and the system back key navigate
     * the same way.
     */
    private void onBackClick(View v){
        onBackPressed();
    }

    /**
     * Adds the ad block to criar_aba before any ad arrives, so its place in the list is set by
     * when this method runs, not by when the asynchronous load ends.
     */
    public void addNativeAd(){
        LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // With a null parent, the XML root's layout attributes are not applied; addView below
        // gives the block the container's default params.
        LinearLayout adContainerView = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        LinearLayout container = findViewById(R.id.criar_aba);
        container.addView(adContainerView);

        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this,
                getString(R.string.nativeUnit));

        // Both callbacks capture adContainerView, so a success fills this block's template and a
        // failure hides that same template.
        builder.forNativeAd(nativeAd -> bindNativeAd(adContainerView, nativeAd));
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                TemplateView template = adContainerView.findViewById(R.id.my_template);
                // GONE takes the unfilled template out of layout, so a failed load leaves no empty
                // ad-sized gap.
                template.setVisibility(View.GONE);
            }
        }).build();

        adLoader.loadAd((new AdRequest.Builder()).build());
    }
    /**
     * Inflates one card, appends it to criar_aba and fills it in. Every add method reads the
     * container into the field again and appends, so a second call adds a duplicate card, and a
     * call made before setContentView finds no container and fails.
     */
    public void addBasicaItem(){
        LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout item = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        this.container = findViewById(R.id.criar_aba);
        this.container.addView(item);

        TextView tituText = item.findViewById(R.id.tituItem);
        tituText.setText(basicaTitle);
        TextView descText = item.findViewById(R.id.descItem);
        descText.setText(basicaDesc);

        CardView card = item.findViewById(R.id.fundoCardLista);
        // The listener is on the CardView, so a tap anywhere on the card opens rapsubs.
        card.setOnClickListener(v -> openSubs(v));


    }
    public void addPsicossocialItem(){
        LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout item = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        this.container = findViewById(R.id.criar_aba);
        this.container.addView(item);

        TextView tituText = item.findViewById(R.id.tituItem);
        tituText.setText(psicossocialTitle);
        TextView descText = item.findViewById(R.id.descItem);
        descText.setText(psicossocialDesc);

        CardView card = item.findViewById(R.id.fundoCardLista);
        card.setOnClickListener(v -> openCaps(v));
    }
    public void addResidencialItem(){
        LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout item = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        this.container = findViewById(R.id.criar_aba);
        this.container.addView(item);

        TextView tituText = item.findViewById(R.id.tituItem);
        tituText.setText(residencialTitle);
        TextView descText = item.findViewById(R.id.descItem);
        descText.setText(residencialDesc);

        CardView card = item.findViewById(R.id.fundoCardLista);
        card.setOnClickListener(v -> openResidencia(v));
    }
    public void addHospitalarItem(){
        LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout item = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        this.container = findViewById(R.id.criar_aba);
        this.container.addView(item);

        TextView tituText = item.findViewById(R.id.tituItem);
        tituText.setText(hospitalarTitle);
        TextView descText = item.findViewById(R.id.descItem);
        descText.setText(hospitalarDesc);

        CardView card = item.findViewById(R.id.fundoCardLista);
        card.setOnClickListener(v -> openHospital(v));
    }
    public void addDesinstitucionalizacaoItem(){
        LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout item = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        this.container = findViewById(R.id.criar_aba);
        this.container.addView(item);

        TextView tituText = item.findViewById(R.id.tituItem);
        tituText.setText(desinstitucionalizacaoTitle);
        TextView descText = item.findViewById(R.id.descItem);
        // This card shows desinstitucionalizacaoTitle over residenciasTerapeuticasDesc and opens
        // rapscasa; the two fields are separate, so editing one leaves the other line unchanged.
        descText.setText(residenciasTerapeuticasDesc);

        CardView card = item.findViewById(R.id.fundoCardLista);
        card.setOnClickListener(v -> openCasa(v));
    }
    public void addPortariaItem(){
        LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout item = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        this.container = findViewById(R.id.criar_aba);
        this.container.addView(item);

        TextView tituText = item.findViewById(R.id.tituItem);
        tituText.setText(portariaTitle);
        TextView descText = item.findViewById(R.id.descItem);
        descText.setText(portariaDesc);

        CardView card = item.findViewById(R.id.fundoCardLista);
        card.setOnClickListener(v -> openPortaria(v));
    }

    /**
     * Starts Lista_At_Basic and finishes instead of calling super, so back lands on that list
     * whichever screen launched this one, and this activity leaves the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, Lista_At_Basic.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the add methods, which look up criar_aba in this layout.
        setContentView(R.layout.tela_listafrag);
        TextView tituLista = findViewById(R.id.tituLista);
        tituLista.setText("Redes de Atenção Psicossocial");
        TextView subTituLista = findViewById(R.id.subTituLista);
        subTituLista.setText("RAPS");

        //chamar metodos
        addBasicaItem();
        // Together with addBasicaItem above, this call order is the top-to-bottom order of the
        // cards.
        addPsicossocialItem();
        addResidencialItem();
        addHospitalarItem();
        addDesinstitucionalizacaoItem();
        addPortariaItem();

        // Called after the cards so the ad block sits below all six.
        addNativeAd();

        //Botão voltar
        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(v -> onBackClick(v));
        TextView tituVoltar = findViewById(R.id.tituMenuVol);
        // This is only a label beside the back arrow; onBackPressed sets where the arrow goes.
        tituVoltar.setText("Atenção Básica");

    }
}
