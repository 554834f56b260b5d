/*
 * Builds a menu screen of five tappable cards followed by a native ad block, all appended in call
 * order to the criar_aba container. onCreate sets the header texts, then calls the five add...Item
 * methods and addNativeAdBlock, which fixes the order on screen. Three cards open in-app content
 * screens (cegcompo, cegdiret, cegtrab) with a forward slide, and two hand a web page to another
 * app through an ACTION_VIEW intent. The header back button reuses onBackPressed, which starts
 * Lista_At_Basic and finishes this screen.
 */
package com.draranex.usuario.aplicativo1.Paginas.Redes;

import android.annotation.SuppressLint;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

import com.google.android.gms.ads.LoadAdError;

public class ceg extends AppCompatActivity {
    // Tabs attributes
    private LinearLayout container;
    /**
     * Title and description pairs for the cards, read once by the matching add...Item method;
     * changing a field after onCreate does not update a card that is already shown.
     */
    String componentesTitle = "Componentes";
    String componentesDesc = "Pré-natal, parto e puerpério";

    String diretrizesTitle = "Diretrizes";
    String diretrizesDesc = "Visão e objetivos";

    String processoTitle = "Processo de Trabalho";
    String processoDesc = "Articulação da rede";

    String portariaAltoRiscoTitle = "Portaria PN de Alto Risco";
    /**
     * Shown as the card's subtitle only; the page this card opens is set separately in
     * openPortariaAltoRisco, so the two must be kept in step by hand.
     */
    String portariaAltoRiscoDesc = "Nº 1.020, de 29 de mai. de 2013";

    String portariaMinisterialTitle = "Portaria Ministerial";
    String portariaMinisterialDesc = "Nº 1.459, de 24 de jun. de 2011";

    /**
     * Runs from the AdLoader success callback; it looks up the TemplateView inside the block that
     * addNativeAdBlock inflated and applies the white background style before binding the ad, so
     * the ad is first drawn with that style.
     */
    private static void attachNativeAd(LinearLayout linearLayout, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(
                new ColorDrawable(Color.WHITE)
        ).build();
        TemplateView myTemplate = linearLayout.findViewById(R.id.my_template);

        myTemplate.setStyles(styles);
        myTemplate.setNativeAd(nativeAd);
    }

    // Tabs
    public void addNativeAdBlock() {
        // The ad slot is inflated without a parent, so the root's layout_ attributes are dropped
        // and addView supplies default params; it is appended at once, so the slot holds its place
        // below the cards before any ad has loaded.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fails fast with a NullPointerException here if the inflater service is missing, instead
        // of later at inflate.
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams") LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        ((LinearLayout) findViewById(R.id.criar_aba)).addView(linearLayout);

        // Initialization runs each time a block is created, and the loader below starts right away
        // without waiting for the initialization callback.
        MobileAds.initialize(this);

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

        // The lambda and listener capture this block's linearLayout, so a loaded ad binds to this
        // slot and a failed load hides this slot's template with GONE, leaving no empty box
        // behind.
        builder.forNativeAd(nativeAd ->
                attachNativeAd(linearLayout, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        ((TemplateView) linearLayout.findViewById(R.id.my_template)).setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Inflates one frag_itemlista card, appends it to criar_aba, fills the title and description
     * from the field pair and wires the card tap; the other four add...Item methods follow the
     * same steps with their own fields and targets.
     */
    public void addComponentesItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams") LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);

        // container is looked up again and overwritten on each call; each card goes to the end of
        // the same criar_aba view, so the call order in onCreate is the list order.
        container = findViewById(R.id.criar_aba);
        container.addView(linearLayout);

        TextView titu = linearLayout.findViewById(R.id.tituItem);
        titu.setText(componentesTitle);
        TextView desc = linearLayout.findViewById(R.id.descItem);
        desc.setText(componentesDesc);


        CardView fundoItem = linearLayout.findViewById(R.id.fundoCardLista);
        // The click goes on the fundoCardLista CardView only, not on the whole inflated row; the
        // method reference fits OnClickListener because the target takes a single View.
        fundoItem.setOnClickListener(ceg.this::openComponentes);
    }

    public void addDiretrizesItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams") LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);

        container = findViewById(R.id.criar_aba);
        container.addView(linearLayout);

        TextView titu = linearLayout.findViewById(R.id.tituItem);
        titu.setText(diretrizesTitle);
        TextView desc = linearLayout.findViewById(R.id.descItem);
        desc.setText(diretrizesDesc);


        CardView fundoItem = linearLayout.findViewById(R.id.fundoCardLista);
        // Leads to cegdiret, whose back handler starts ceg again.
        fundoItem.setOnClickListener(ceg.this::openDiretrizes);
    }

    public void addProcessoItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams") LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);

        container = findViewById(R.id.criar_aba);
        container.addView(linearLayout);

        TextView titu = linearLayout.findViewById(R.id.tituItem);
        titu.setText(processoTitle);
        TextView desc = linearLayout.findViewById(R.id.descItem);
        desc.setText(processoDesc);


        CardView fundoItem = linearLayout.findViewById(R.id.fundoCardLista);
        // Leads to the cegtrab screen.
        fundoItem.setOnClickListener(ceg.this::openProcessoTrabalho);
    }

    public void addPortariaAltoRiscoItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams") LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);

        container = findViewById(R.id.criar_aba);
        container.addView(linearLayout);

        TextView titu = linearLayout.findViewById(R.id.tituItem);
        titu.setText(portariaAltoRiscoTitle);
        TextView desc = linearLayout.findViewById(R.id.descItem);
        desc.setText(portariaAltoRiscoDesc);


        CardView fundoItem = linearLayout.findViewById(R.id.fundoCardLista);
        // Unlike the first three cards, this one leaves the app for a web page.
        fundoItem.setOnClickListener(ceg.this::openPortariaAltoRisco);
    }

    public void addPortariaMinisterialItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams") LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);

        container = findViewById(R.id.criar_aba);
        container.addView(linearLayout);

        TextView titu = linearLayout.findViewById(R.id.tituItem);
        titu.setText(portariaMinisterialTitle);
        TextView desc = linearLayout.findViewById(R.id.descItem);
        desc.setText(portariaMinisterialDesc);


        CardView fundoItem = linearLayout.findViewById(R.id.fundoCardLista);
        fundoItem.setOnClickListener(ceg.this::openPortariaMinisterial);
    }

    // Button actions
    private void openComponentes(View view) {
        // This screen is not finished here; cegcompo's back handler starts a new ceg instead of
        // returning to this instance.
        startActivity(new Intent(ceg.this, cegcompo.class));
        // Must follow startActivity to apply to that transition; slide_right and slide_left mark
        // forward moves, while back uses slide_in_left and slide_out_right.
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openDiretrizes(View view) {
        startActivity(new Intent(ceg.this, cegdiret.class));
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openProcessoTrabalho(View view) {
        startActivity(new Intent(ceg.this, cegtrab.class));
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openPortariaAltoRisco(View view) {
        // ACTION_VIEW with a web URI lets the system pick a handler, normally a browser; if none
        // exists, startActivity throws ActivityNotFoundException, and nothing here catches it.
        Intent openWebPage = new Intent(Intent.ACTION_VIEW, Uri.parse("http://bvsms.saude.gov.br/bvs/saudelegis/gm/2013/prt1020_29_05_2013.html"));
        startActivity(openWebPage);
        // The slide is requested even though the next screen belongs to another app.
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openPortariaMinisterial(View view) {
        // Same path as openPortariaAltoRisco, for the second ordinance page.
        Intent openWebPage = new Intent(Intent.ACTION_VIEW, Uri.parse("http://bvsms.saude.gov.br/bvs/saudelegis/gm/2011/prt1459_24_06_2011.html"));
        startActivity(openWebPage);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    // Menu action
    private void goBack(View view) {
        // Lets the header button and the back key share one route to the list screen.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this screen is finished explicitly. Back always starts the list
        // screen on top first, with the reverse slide.
        Intent intent = new Intent(ceg.this, Lista_At_Basic.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById; tela_listafrag provides tituLista, subTituLista,
        // criar_aba, voltar and tituMenuVol used below and by the add methods.
        setContentView(R.layout.tela_listafrag);
        // Set title
        TextView titu = findViewById(R.id.tituLista);
        titu.setText("Rede Cegonha");
        TextView subTitu = findViewById(R.id.subTituLista);
        subTitu.setText("Saúde Materno-Infantil");

        // Cards appear in this order, and the ad block is added last so it sits below all five.
        addComponentesItem();
        addDiretrizesItem();
        addProcessoItem();
        addPortariaAltoRiscoItem();
        addPortariaMinisterialItem();

        addNativeAdBlock();

        ImageButton back = findViewById(R.id.voltar);
        back.setOnClickListener(ceg.this::goBack);

        TextView voltar = findViewById(R.id.tituMenuVol);
        // Label beside the back button, set here in code rather than in the layout.
        voltar.setText("Atenção Básica");
    }
}
