/*
 * Shows a list screen for the chronic-disease care network. onCreate sets the list header, appends
 * four card items and then a native ad slot to the criar_aba container, and wires the back button
 * and the label beside it. Each item is a frag_itemlista layout with a title, a description and a
 * card whose click runs one open method. Three of those methods start other activities in this
 * package and keep this one open; the fourth sends an ACTION_VIEW intent for a web page. Both the
 * header back button and the system back key start Lista_At_Basic and finish this activity.
 */
package com.draranex.usuario.aplicativo1.Paginas.Redes;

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

import com.google.android.gms.ads.LoadAdError;

public class racc extends AppCompatActivity {

    /**
     * Each add*Item method sets this to criar_aba before adding to it, so it is null until the
     * first item is added.
     */
    private LinearLayout contentContainer;
    /**
     * Card texts: each add*Item method shows one of these strings as the card title and the next
     * one as its description.
     */
    String titleBasicHealthCare = "Atenção Básica em Saúde";
    String titleNetworkCoordination = "Ordenadora da Rede";
    String titleMacc = "MACC";
    String titleChronicCareModel = "Modelo de Atenção às Condições Crônicas";
    String titleHospitalCare = "Atenção Hospitalar";
    String titleComplementaryCare = "Atenção complementar especializada";
    String titlePortaria = "Portaria Ministerial";
    /**
     * Description shown under titlePortaria on the ordinance card.
     */
    String ordinanceText = "Nº 483, de 1 de abr. de 2014";

    // Load native ad view
    public void loadNativeAd() {
        LinearLayout adView;
        LayoutInflater adInflater = (LayoutInflater) getSystemService( LAYOUT_INFLATER_SERVICE );
        // Inflated with a null parent and appended after the four cards, so the ad is the last
        // entry in the list. If loading fails, the template is hidden.
        adView = (LinearLayout) adInflater.inflate(R.layout.native_ad_m, null);
        LinearLayout frameLayout = findViewById(R.id.criar_aba);
        frameLayout.addView(adView);

        // Initializes the Mobile Ads SDK before the request; the ad unit id comes from the
        // nativeUnit resource.
        MobileAds.initialize(this);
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
        adLoader.loadAd(request);
    }

    // Open basic healthcare item
    private void openBasicCare(View view) {

        // finish is not called, so this list stays on the back stack under raccbasic while
        // raccbasic is shown.
        Intent darPassagem = new Intent(racc.this, raccbasic.class);
        startActivity(darPassagem);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);

    }

    // Open macc item
    private void openMacc(View view) {

        // Same pattern as openBasicCare, starting raccmacc.
        Intent darPassagem = new Intent(racc.this, raccmacc.class);
        startActivity(darPassagem);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);

    }

    // Open hospital care item
    private void openHospitalCare(View view) {

        // Same pattern as openBasicCare, starting racchosp.
        Intent darPassagem = new Intent(racc.this, racchosp.class);
        startActivity(darPassagem);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);

    }

    // Open Portaria item
    private void openPortaria(View view) {

        // Opens the ordinance page in whichever installed app handles ACTION_VIEW for this web
        // address; startActivity throws ActivityNotFoundException if no app can handle it.
        Intent darPassagem = new Intent(Intent.ACTION_VIEW, Uri.parse("http://bvsms.saude.gov.br/bvs/saudelegis/gm/2014/prt0483_01_04_2014.html"));
        startActivity(darPassagem);
        // The slide animation is still requested, although the new screen belongs to another app.
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);

    }

    // Handle the back button of the layout
    private void goBack(View view) {
        // Takes a View so it can be passed as a method reference to setOnClickListener; it
        // delegates to the onBackPressed override below.
        onBackPressed();
    }


    /**
     * Appends one card with title titleBasicHealthCare and description titleNetworkCoordination,
     * whose click opens raccbasic. The other add*Item methods repeat these steps with their own
     * strings and open method.
     */
    public void addBasicCareItem() {

        LinearLayout toAdd;
        LayoutInflater inflater = (LayoutInflater) getSystemService( LAYOUT_INFLATER_SERVICE );
        // Each call inflates a new frag_itemlista, so each card has its own views and its own
        // listener.
        toAdd = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        contentContainer = findViewById(R.id.criar_aba);
        contentContainer.addView(toAdd);

        // Atribute title
        TextView text = toAdd.findViewById(R.id.tituItem);
        text.setText(titleBasicHealthCare);

        // Atribute description
        text = toAdd.findViewById(R.id.descItem);
        text.setText(titleNetworkCoordination);

        // Atribit open function
        CardView card = toAdd.findViewById(R.id.fundoCardLista);
        // The listener is set only on the fundoCardLista card found inside this item.
        card.setOnClickListener(v -> {

            openBasicCare(v);

        });

    }

    /**
     * Card titled titleMacc with description titleChronicCareModel; a click opens raccmacc through
     * openMacc.
     */
    public void addMaccItem() {

        LinearLayout toAdd;
        LayoutInflater inflater = (LayoutInflater) getSystemService( LAYOUT_INFLATER_SERVICE );
        toAdd = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        contentContainer = findViewById(R.id.criar_aba);
        contentContainer.addView(toAdd);

        // Atribute title
        TextView text = toAdd.findViewById(R.id.tituItem);
        text.setText(titleMacc);

        // Atribute description
        text = toAdd.findViewById(R.id.descItem);
        text.setText(titleChronicCareModel);

        // Atribit open function
        CardView card = toAdd.findViewById(R.id.fundoCardLista);
        card.setOnClickListener(v -> {

            openMacc(v);

        });

    }

    /**
     * Card titled titleHospitalCare with description titleComplementaryCare; a click opens
     * racchosp.
     */
    public void addHospitalCareItem() {

        LinearLayout toAdd;
        LayoutInflater inflater = (LayoutInflater) getSystemService( LAYOUT_INFLATER_SERVICE );
        toAdd = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        contentContainer = findViewById(R.id.criar_aba);
        contentContainer.addView(toAdd);

        // Atribute title
        TextView text = toAdd.findViewById(R.id.tituItem);
        text.setText(titleHospitalCare);

        // Atribute description
        text = toAdd.findViewById(R.id.descItem);
        text.setText(titleComplementaryCare);

        // Atribit open function
        CardView card = toAdd.findViewById(R.id.fundoCardLista);
        card.setOnClickListener(v -> {

            openHospitalCare(v);

        });

    }

    /**
     * Card titled titlePortaria with description ordinanceText; a click opens the ordinance page
     * outside the app.
     */
    public void addPortariaItem() {

        LinearLayout toAdd;
        LayoutInflater inflater = (LayoutInflater) getSystemService( LAYOUT_INFLATER_SERVICE );
        toAdd = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        contentContainer = findViewById(R.id.criar_aba);
        contentContainer.addView(toAdd);

        // Atribute title
        TextView text = toAdd.findViewById(R.id.tituItem);
        text.setText(titlePortaria);

        // Atribute description
        text = toAdd.findViewById(R.id.descItem);
        text.setText(ordinanceText);

        // Atribit open function
        CardView card = toAdd.findViewById(R.id.fundoCardLista);
        card.setOnClickListener(v -> {

            openPortaria(v);

        });

    }

    // Open the parent list when back button is pressed
    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so this activity is finished explicitly. A new
        // Lista_At_Basic screen is started first.
        Intent back = new Intent(racc.this, Lista_At_Basic.class);
        startActivity(back);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();

        return;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the findViewById calls and the add methods, which all look up views in
        // this layout.
        setContentView(R.layout.tela_listafrag);

        TextView text = findViewById(R.id.tituLista);
        text.setText("Rede de Atenção às Pessoas com Doenças Crônicas");

        text = findViewById(R.id.subTituLista);
        text.setText("RAPDC");

        // Cards appear in call order, and loadNativeAd runs after them so the ad slot is the last
        // child of criar_aba.
        addBasicCareItem();
        addMaccItem();
        addHospitalCareItem();
        addPortariaItem();

        loadNativeAd();

        // Define back button
        ((ImageButton) findViewById(R.id.voltar)).setOnClickListener(this::goBack);

        // Sets the tituMenuVol text once the rest of the screen is built; it does not depend on
        // the item or ad calls above.
        text = findViewById(R.id.tituMenuVol);
        text.setText("Atenção Básica");

    }



}
