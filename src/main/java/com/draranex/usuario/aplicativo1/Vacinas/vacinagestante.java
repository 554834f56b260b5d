/*
 * Builds the vaccination calendar screen for pregnant women on the same list layout the adult
 * screen uses. onCreate fills the header, then appends three vaccine cards and finally one ad slot
 * to criar_aba. Each card shows a title, description and dose text from one field group and opens
 * its page activity when tapped. The hepatitis B and influenza cards open the same hepatiteb and
 * influe pages the adult screen opens. Back returns to Lista_At_Basic and finishes this screen.
 */
package com.draranex.usuario.aplicativo1.Vacinas;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.draranex.usuario.aplicativo1.Lista.Lista_At_Basic;
import com.draranex.usuario.aplicativo1.Paginas.vacinas.dtpagest;
import com.draranex.usuario.aplicativo1.Paginas.vacinas.hepatiteb;
import com.draranex.usuario.aplicativo1.Paginas.vacinas.influe;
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

public class vacinagestante extends AppCompatActivity {

    /**
     * Looked up again from R.id.criar_aba by every add method; it is only usable after
     * setContentView in onCreate.
     */
    private LinearLayout tabContainer;

    /**
     * Each vaccine has a Title, Description and Doses field that its add method writes into
     * tituItem, descItem and TxtIr of one card.
     */
    String hepatitisBTitle = "Hepatite B";
    String hepatitisBDescription = "Vírus Hepatite B";
    String hepatitisBDoses = "3 Doses";

    String tdapTitle = "Tríplice Bacteriana (dTpa)";
    String tdapDescription = "Difteria, tétano e coqueluche";
    String tdapDoses = "Dose única";

    String influenzaTitle = "Influenza";
    String influenzaDescription = "Gripe";
    String influenzaDoses = "Dose anual";


    /**
     * Inflates a frag_itemlista card with no parent, so the XML root's layout parameters are
     * dropped and addView supplies defaults. The card goes to the end of criar_aba, then its texts
     * and click target are set. addTdapItem and addInfluenzaItem follow the same steps.
     */
    public void addHepatitisBItem() {
        LayoutInflater layoutinflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Throws NullPointerException here if no inflater service is returned.
        Objects.requireNonNull(layoutinflater);
        final LinearLayout itemLayout = (LinearLayout) layoutinflater.inflate(R.layout.frag_itemlista, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(itemLayout);

        TextView tituloItem = itemLayout.findViewById(R.id.tituItem);
        tituloItem.setText(hepatitisBTitle);

        TextView DescItem = itemLayout.findViewById(R.id.descItem);
        DescItem.setText(hepatitisBDescription);

        TextView DoseItem = itemLayout.findViewById(R.id.TxtIr);
        DoseItem.setText(hepatitisBDoses);

        CardView TriplViral = itemLayout.findViewById(R.id.fundoCardLista);
        // The clicked view is ignored; the whole card opens hepatiteb.
        TriplViral.setOnClickListener(this::openHepatitisB);
    }

    /**
     * The slide is overridden right after startActivity so it applies to this launch; this screen
     * is not finished and remains beneath the page.
     */
    private void openHepatitisB(View view) {
        Intent intent = new Intent(this, hepatiteb.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Same steps with the dTpa strings; the card opens dtpagest.
     */
    public void addTdapItem() {
        LayoutInflater layoutinflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutinflater);
        final LinearLayout itemLayout = (LinearLayout) layoutinflater.inflate(R.layout.frag_itemlista, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(itemLayout);

        TextView tituloItem = itemLayout.findViewById(R.id.tituItem);
        tituloItem.setText(tdapTitle);

        TextView DescItem = itemLayout.findViewById(R.id.descItem);
        DescItem.setText(tdapDescription);

        TextView DoseItem = itemLayout.findViewById(R.id.TxtIr);
        DoseItem.setText(tdapDoses);

        CardView TriplViral = itemLayout.findViewById(R.id.fundoCardLista);
        TriplViral.setOnClickListener(this::openTdap);
    }

    private void openTdap(View view) {
        Intent intent = new Intent(this, dtpagest.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Same steps with the influenza strings; the card opens influe.
     */
    public void addInfluenzaItem() {
        LayoutInflater layoutinflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutinflater);
        final LinearLayout itemLayout = (LinearLayout) layoutinflater.inflate(R.layout.frag_itemlista, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(itemLayout);

        TextView tituloItem = itemLayout.findViewById(R.id.tituItem);
        tituloItem.setText(influenzaTitle);

        TextView DescItem = itemLayout.findViewById(R.id.descItem);
        DescItem.setText(influenzaDescription);

        TextView DoseItem = itemLayout.findViewById(R.id.TxtIr);
        DoseItem.setText(influenzaDoses);

        CardView TriplViral = itemLayout.findViewById(R.id.fundoCardLista);
        TriplViral.setOnClickListener(this::openInfluenza);
    }

    private void openInfluenza(View view) {
        Intent intent = new Intent(this, influe.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }


    /**
     * Places the native_ad_m slot in criar_aba at call time, which here is last, then requests one
     * native ad for the R.string.nativeUnit id. Success binds it through bindNativeAd, and failure
     * hides the template.
     */
    public void addNativeAd() {
        LayoutInflater layoutinflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutinflater);
        LinearLayout adLayout = (LinearLayout) layoutinflater.inflate(R.layout.native_ad_m, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(adLayout);

        // Called again each time addNativeAd runs; the load request follows immediately, without
        // waiting for initialization to finish.
        MobileAds.initialize(this);
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> bindNativeAd(adLayout, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Only the template is hidden with GONE, so the empty adLayout stays in
                        // the list.
                        TemplateView templateView = adLayout.findViewById(R.id.my_template);
                        templateView.setVisibility(View.GONE);
                    }
                })
                .build();
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }

    /**
     * Static, so it uses only the layout passed in; the white background style is applied before
     * the ad is set on the template.
     */
    private static void bindNativeAd(LinearLayout adLayout, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView templateView = adLayout.findViewById(R.id.my_template);
        templateView.setStyles(styles);
        templateView.setNativeAd(nativeAd);
    }

    /**
     * Routes the toolbar button through onBackPressed so the button and system back behave alike.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Starts Lista_At_Basic instead of calling super, then finishes this activity so it is not left
     * beneath it in the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, Lista_At_Basic.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        // setContentView must come before the header lookups and add methods, which all search
        // this layout.
        super.onCreate(saveInstanceState);

        setContentView(R.layout.tela_listafrag);

        TextView TituloLista = findViewById(R.id.tituLista);
        TituloLista.setText("Calendário Vacinal");

        TextView SubTituloLista = findViewById(R.id.subTituLista);
        SubTituloLista.setText("Gestantes");


        // Call order is list order: the three cards, then the ad slot at the bottom.
        addHepatitisBItem();
        addTdapItem();
        addInfluenzaItem();
        addNativeAd();

        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(this::onBackClicked);

        TextView Volt = findViewById(R.id.tituMenuVol);
        Volt.setText("Atenção Básica");

    }
}
