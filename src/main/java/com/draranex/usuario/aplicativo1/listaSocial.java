/*
 * Shows a project info screen with four cards and one native ad slot, all appended to
 * R.id.criar_aba in the order onCreate calls them. Each card hands a URI to an external app
 * through an ACTION_VIEW intent: a social profile page, an email draft, a web form and a
 * curriculum page. The ad slot loads asynchronously and hides its template if loading fails. Back,
 * from the system or the header button, returns to menu_App and finishes this screen.
 */
package com.draranex.usuario.aplicativo1;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.draranex.usuario.aplicativo1.Menu.menu_App;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

import com.google.android.gms.ads.LoadAdError;

public class listaSocial extends AppCompatActivity {

    /**
     * Holds the R.id.criar_aba layout; every method that appends a view looks it up again first,
     * so it is only valid after setContentView.
     */
    private LinearLayout container;

    /**
     * Title and description pairs: tituItemN and descItemN are shown by addItemN.
     */
    String tituItem1 = "Instagram";

    String descItem1 = "Siga e compartilhe com seus colegas!";

    String tituItem2 = "Email";

    String descItem2 = "Contato oficial com o desenvolvedor";

    String tituItem3 = "Validação";

    String descItem3 = "Ajude-nos avaliando o aplicativo";

    String tituItem4 = "Curriculo Lattes";

    String descItem4 = "Informações do desenvolvedor";

    /**
     * Lets whichever app handles ACTION_VIEW for the URI open it; the View argument only fits the
     * View.OnClickListener signature for the method reference.
     */
    private void openInsta(View view){
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example.profile/"));
        startActivity(i);
        overridePendingTransition(R.anim.slide_right,R.anim.slide_left);
    }

    /**
     * If no app can handle the mailto URI, the ActivityNotFoundException is caught and the method
     * returns before the animation, so the tap does nothing.
     */
    private void openEmail(View view){
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:developer@mail.example"));
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            return;
        }
        overridePendingTransition(R.anim.slide_right,R.anim.slide_left);
    }

    /**
     * Click target for item 3; opens a web form through ACTION_VIEW with the same slide pair.
     */
    private void openForm(View view){
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/forms/d/e/FORM_ID/viewform?usp=sf_link"));
        startActivity(i);
        overridePendingTransition(R.anim.slide_right,R.anim.slide_left);
    }

    /**
     * Click target for item 4; opens a curriculum page through ACTION_VIEW.
     */
    private void openLattes(View view){
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://buscatextual.cnpq.br/buscatextual/visualizacv.do?id=LATTES_ID"));
        startActivity(i);
        overridePendingTransition(R.anim.slide_right,R.anim.slide_left);
    }

    /**
     * Callback for the loaded ad: finds R.id.my_template inside the inflated ad layout, gives it a
     * white background and binds the ad.
     */
    private static void nativeM(LinearLayout container,  NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = container.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    private void supportBack(View view){
        onBackPressed();
    }

    /**
     * Each addItem inflates frag_itemlista with a null root, appends it to the list, fills its two
     * text views and binds a tap on its fundoCardLista card. The cast requires the card layout's
     * root to be a LinearLayout.
     */
    public void addItem1(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout addItem1 = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        container = findViewById(R.id.criar_aba);
        container.addView(addItem1);

        TextView tituloItem = addItem1.findViewById(R.id.tituItem);
        tituloItem.setText(tituItem1);

        TextView descItem = addItem1.findViewById(R.id.descItem);
        descItem.setText(descItem1);

        CardView itemCard = addItem1.findViewById(R.id.fundoCardLista);
        itemCard.setOnClickListener(this::openInsta);
    }

    public void addItem2(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout addItem2 = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        container = findViewById(R.id.criar_aba);
        container.addView(addItem2);

        TextView tituloItem2 = addItem2.findViewById(R.id.tituItem);
        tituloItem2.setText(tituItem2);

        TextView descItem2 = addItem2.findViewById(R.id.descItem);
        // The this. prefix is needed because the local TextView descItem2 shadows the String
        // field; addItem3 and addItem4 work the same way.
        descItem2.setText(this.descItem2);

        CardView itemCard2 = addItem2.findViewById(R.id.fundoCardLista);
        itemCard2.setOnClickListener(this::openEmail);
    }

    public void addItem3(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout addItem3 = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        container = findViewById(R.id.criar_aba);
        container.addView(addItem3);

        TextView tituloItem3 = addItem3.findViewById(R.id.tituItem);
        tituloItem3.setText(tituItem3);

        TextView descItem3 = addItem3.findViewById(R.id.descItem);
        descItem3.setText(this.descItem3);

        CardView itemCard3 = addItem3.findViewById(R.id.fundoCardLista);
        itemCard3.setOnClickListener(this::openForm);
    }

    public void addItem4(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout addItem4 = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        container = findViewById(R.id.criar_aba);
        container.addView(addItem4);

        TextView tituloItem4 = addItem4.findViewById(R.id.tituItem);
        tituloItem4.setText(tituItem4);

        TextView descItem4 = addItem4.findViewById(R.id.descItem);
        descItem4.setText(this.descItem4);

        CardView itemCard4 = addItem4.findViewById(R.id.fundoCardLista);
        itemCard4.setOnClickListener(this::openLattes);
    }

    /**
     * Appends the ad slot, then loads asynchronously; the ad is bound later by nativeM through a
     * lambda that captures this slot.
     */
    public void nativeMedium(){

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout nativeMedium = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        container = findViewById(R.id.criar_aba);
        container.addView(nativeMedium);

        MobileAds.initialize(this);

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

        builder.forNativeAd(nativeAd -> nativeM(nativeMedium,nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // On failure the template is set to GONE so it takes no space; its
                        // wrapping layout stays in the list.
                        TemplateView template = nativeMedium.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                }).build().loadAd(new AdRequest.Builder().build());
    }


    /**
     * Skips super, so the default back handling never runs; the branch below picks how menu_App is
     * reached.
     */
    @Override
    public void onBackPressed() {

        // On API 30 and below, any existing menu_App is reordered to the front instead of
        // recreated. This activity is finished after either branch.
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.R) {
            Intent intent = new Intent(this, menu_App.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            this.startActivityIfNeeded(intent, 0);
        }
        else {

            // From API 31 on, a new menu_App is started without flags.
            Intent i = new Intent(this, menu_App.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }

            finish();
        }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must come before every findViewById below and in the append methods.
        setContentView(R.layout.tela_listafrag);

        TextView itemTitulo = findViewById(R.id.tituLista);
        itemTitulo.setText("O Enfermeiro de Bolso");

        TextView tituloLista = findViewById(R.id.subTituLista);
        tituloLista.setText("Conheça o Projeto");

        // Call order sets screen order: cards 1 and 2, the ad, then cards 3 and 4. If the
        // container starts empty, the ad is child 2.
        addItem1();
        addItem2();
        nativeMedium();
        addItem3();
        addItem4();

        // The header back button goes through supportBack to onBackPressed.
        ImageButton voltarLista = findViewById(R.id.voltar);
        voltarLista.setOnClickListener(this::supportBack);

        TextView tituloMenu = findViewById(R.id.tituMenuVol);
        tituloMenu.setText("Menu");


    }
}
