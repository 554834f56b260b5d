/*
 * Builds, at runtime, a screen that lists childhood vaccines as tappable cards, with two native ad
 * slots mixed into the list. Each card is inflated from the same row layout, filled from one
 * title, description and dose field triple, and appended to the criar_aba container. Tapping a
 * card starts that vaccine's detail activity with a slide animation. onCreate sets the content
 * view first, then calls the add methods in a fixed sequence, and that sequence is the on-screen
 * order. Back navigation, from the system or the on-screen button, always opens Lista_At_Basic and
 * finishes this screen.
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
import com.draranex.usuario.aplicativo1.Paginas.vacinas.dtppenta;
import com.draranex.usuario.aplicativo1.Paginas.vacinas.dtpref;
import com.draranex.usuario.aplicativo1.Paginas.vacinas.febrea;
import com.draranex.usuario.aplicativo1.Paginas.vacinas.hepatitea;
import com.draranex.usuario.aplicativo1.Paginas.vacinas.hepatiteb;
import com.draranex.usuario.aplicativo1.Paginas.vacinas.hpv;
import com.draranex.usuario.aplicativo1.Paginas.vacinas.influe;
import com.draranex.usuario.aplicativo1.Paginas.vacinas.meningoc;
import com.draranex.usuario.aplicativo1.Paginas.vacinas.pneumo10;
import com.draranex.usuario.aplicativo1.Paginas.vacinas.poliovip;
import com.draranex.usuario.aplicativo1.Paginas.vacinas.poliovop;
import com.draranex.usuario.aplicativo1.Paginas.vacinas.rotav;
import com.draranex.usuario.aplicativo1.Paginas.vacinas.tetraviral;
import com.draranex.usuario.aplicativo1.Paginas.vacinas.tripviral;
import com.draranex.usuario.aplicativo1.Paginas.vacinas.vac_BCG;
import com.draranex.usuario.aplicativo1.Paginas.vacinas.varicela;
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

/**
 * Activity holding the card texts as fields; the views are created in code rather than declared in
 * its layout.
 */
public class vacinacrianca extends AppCompatActivity {

    /**
     * Container that receives every card and ad slot. Each add method looks it up again with
     * findViewById and overwrites it, so it has no value until the first add call runs after
     * setContentView.
     */
    private LinearLayout linearLayout_principal;

    /**
     * Each vaccine has three fields: titu_ goes into tituItem, desc_ into descItem and ir_ into
     * TxtIr. They are read only when the card is built, so changing a field after onCreate does
     * not update a card already on screen.
     */
    String titu_bcg = "BCG";
    String desc_bcg = "Tuberculose";
    String ir_bcg = "Dose única";

    String titu_hepb = "Hepatite B";
    String desc_hepb = "Vírus Hepatite B";
    String ir_hepb = "3 Doses";

    /**
     * The trailing ellipsis is part of the literal and is shown as written, not produced by the
     * TextView.
     */
    String titu_penta = "DTP + Hib + HB (Penta)";
    String desc_penta = "Difteria, tétano, coqueluche, hepatite B...";
    String ir_penta = "3 Doses";

    String titu_dtp = "Tríplice Bacteriana (DTP)";
    String desc_dtp = "Difteria, tétano e coqueluche";
    String ir_dtp = "2 Reforços";

    String titu_vip= "Poliomielite - VIP";
    String desc_vip = "Paralisia Infantil";
    String ir_vip = "3 Doses";

    String titu_pneumo= "Pneumo-10";
    String desc_pneumo = "Pneumonia, meningite e otite";
    String ir_pneumo = "2 Doses";

    String titu_meningoc10 = "Meningocócica C";
    String desc_meningoc10 = "Meningite e meningococcemia";
    String ir_meningoc10 = "3 Doses";

    String titu_vop = "Poliomielite - VOP";
    String desc_vop = "Paralisia Infantil";
    String ir_vop = "2 Reforços";

    String titu_febreama = "Febre Amarela";
    String desc_febreama = "Febre amarela";
    String ir_febreama = "Dose única";

    String titu_rotav = "Rotavírus (VORH)";
    String desc_rotav = "Rotavírus humano";
    String ir_rotav = "2 Doses";

    String titu_hepa = "Hepatite A";
    String desc_hepa = "Hepatite A";
    String ir_hepa = "2 Doses";

    String titu_triviral = "Tríplice Viral";
    String desc_triviral = "Sarampo,caxumba e rubéola";
    String ir_triviral = "1 Dose";

    String titu_tetravir = "Tetra Viral";
    String desc_tetravir = "Sarampo,caxumba,rubéola e varicela";
    String ir_tetravir = "1 Dose";

    String titu_vari = "Varicela";
    String desc_vari = "Catapora";
    String ir_vari = "1 Doses";

    String titu_influen = "Influenza";
    String desc_influen = "Gripe";
    /**
     * Dose text is free text, not a count: here it reads "Dose anual" rather than a number of
     * doses.
     */
    String ir_influen = "Dose anual";

    String titu_hpv = "HPV";
    String desc_hpv = "Infecção por HPV";
    String ir_hpv = "2 Doses";

    /**
     * Click target for the BCG card; the View argument is not used. Because finish is not called
     * here, this list activity stays on the back stack under vac_BCG.
     */
    private void openBcg(View v) {
        Intent intent = new Intent(this, vac_BCG.class);
        startActivity(intent);
        // Must follow startActivity to apply to that transition: slide_right animates the incoming
        // screen and slide_left the outgoing one.
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Same pattern as openBcg, opening rotav.
     */
    private void openRotavirus(View v) {
        Intent intent = new Intent(this, rotav.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Same pattern as openBcg, opening hepatitea.
     */
    private void openHepatiteA(View v) {
        Intent intent = new Intent(this, hepatitea.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Same pattern as openBcg, opening tripviral.
     */
    private void openTripliceViral(View v) {
        Intent intent = new Intent(this, tripviral.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Same pattern as openBcg, opening tetraviral.
     */
    private void openTetraViral(View v) {
        Intent intent = new Intent(this, tetraviral.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Same pattern as openBcg, opening varicela.
     */
    private void openVaricela(View v) {
        Intent intent = new Intent(this, varicela.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Same pattern as openBcg, opening influe.
     */
    private void openInfluenza(View v) {
        Intent intent = new Intent(this, influe.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Same pattern as openBcg, opening hpv.
     */
    private void openHpv(View v) {
        Intent intent = new Intent(this, hpv.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Same pattern as openBcg, opening hepatiteb.
     */
    private void openHepatiteB(View v) {
        Intent intent = new Intent(this, hepatiteb.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Same pattern as openBcg, opening dtppenta.
     */
    private void openPenta(View v) {
        Intent intent = new Intent(this, dtppenta.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Same pattern as openBcg, opening dtpref.
     */
    private void openDtp(View v) {
        Intent intent = new Intent(this, dtpref.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Same pattern as openBcg, opening poliovip.
     */
    private void openVip(View v) {
        Intent intent = new Intent(this, poliovip.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Same pattern as openBcg, opening pneumo10.
     */
    private void openPneumo(View v) {
        Intent intent = new Intent(this, pneumo10.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Same pattern as openBcg, opening meningoc.
     */
    private void openMeningoc(View v){
        Intent intent = new Intent(this, meningoc.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Same pattern as openBcg, opening poliovop.
     */
    private void openVop(View v){
        Intent intent = new Intent(this, poliovop.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Same pattern as openBcg, opening febrea.
     */
    private void openFebreAmarela(View v){
        Intent intent = new Intent(this, febrea.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }



    /**
     * Template for every vaccine card: inflate a row, append it to the container, fill its three
     * texts and wire its click. The other add…Item methods repeat these steps with their own
     * fields and open method. A change to the row layout ids must be mirrored in all of them.
     */
    public void addBcgItem() {

        LayoutInflater  inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fails at once with a NullPointerException if the inflater service is missing, instead of
        // failing later on inflate.
        Objects.requireNonNull(inflater);
        // Inflated with a null parent, so the layout_ attributes on the XML root are dropped and
        // addView applies the container's default params. The cast needs the root of
        // frag_itemlista to be a LinearLayout, or it throws ClassCastException.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);

        // Needs setContentView(tela_listafrag) to have run; otherwise this returns null and
        // addView throws.
        linearLayout_principal = findViewById(R.id.criar_aba);
        // Appended before its texts are filled. This is fine because the views update in place.
        // Each card goes to the end, so calling addBcgItem first makes BCG the top card.
        linearLayout_principal.addView(layout);
        // The lookup is scoped to this card's own layout because every card reuses the same ids. A
        // lookup on the activity would return the first card's TextView every time.
        TextView titu_1 = layout.findViewById(R.id.tituItem);
        titu_1.setText(titu_bcg);
        TextView desc_1 = layout.findViewById(R.id.descItem);
        desc_1.setText(desc_bcg);
        TextView ir_1 = layout.findViewById(R.id.TxtIr);
        ir_1.setText(ir_bcg);

        // Only the fundoCardLista card view takes clicks, not the whole inflated row.
        CardView lista_bcg = layout.findViewById(R.id.fundoCardLista);
        lista_bcg.setOnClickListener(v -> openBcg(v));
    }

    /**
     * Builds the rotavirus card from the titu_rotav, desc_rotav and ir_rotav fields; tapping it
     * runs openRotavirus.
     */
    public void addRotavirusItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);

        linearLayout_principal = findViewById(R.id.criar_aba);
        linearLayout_principal.addView(layout);
        TextView titu_1 = layout.findViewById(R.id.tituItem);
        titu_1.setText(titu_rotav);
        TextView desc_1 = layout.findViewById(R.id.descItem);
        desc_1.setText(desc_rotav);
        TextView ir_1 = layout.findViewById(R.id.TxtIr);
        ir_1.setText(ir_rotav);

        CardView lista_rotav = layout.findViewById(R.id.fundoCardLista);
        lista_rotav.setOnClickListener(v -> openRotavirus(v));
    }


    /**
     * Builds the Hepatite B card from the hepb fields; tapping it runs openHepatiteB.
     */
    public void addHepatiteBItem() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);

        linearLayout_principal = findViewById(R.id.criar_aba);
        linearLayout_principal.addView(layout);
        TextView titu_1 = layout.findViewById(R.id.tituItem);
        titu_1.setText(titu_hepb);
        TextView desc_1 = layout.findViewById(R.id.descItem);
        desc_1.setText(desc_hepb);
        TextView ir_1 = layout.findViewById(R.id.TxtIr);
        ir_1.setText(ir_hepb);

        CardView lista_hepb = layout.findViewById(R.id.fundoCardLista);
        lista_hepb.setOnClickListener(v -> openHepatiteB(v));
    }


    /**
     * Builds the Hepatite A card from the hepa fields; tapping it runs openHepatiteA.
     */
    public void addHepatiteAItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);

        linearLayout_principal = findViewById(R.id.criar_aba);
        linearLayout_principal.addView(layout);
        TextView titu_1 = layout.findViewById(R.id.tituItem);
        titu_1.setText(titu_hepa);
        TextView desc_1 = layout.findViewById(R.id.descItem);
        desc_1.setText(desc_hepa);
        TextView ir_1 = layout.findViewById(R.id.TxtIr);
        ir_1.setText(ir_hepa);

        CardView lista_hepa = layout.findViewById(R.id.fundoCardLista);
        lista_hepa.setOnClickListener(v -> openHepatiteA(v));
    }


    /**
     * Builds the Penta card from the penta fields; tapping it runs openPenta.
     */
    public void addPentaItem() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);

        linearLayout_principal = findViewById(R.id.criar_aba);
        linearLayout_principal.addView(layout);
        TextView titu_1 = layout.findViewById(R.id.tituItem);
        titu_1.setText(titu_penta);
        TextView desc_1 = layout.findViewById(R.id.descItem);
        desc_1.setText(desc_penta);
        TextView ir_1 = layout.findViewById(R.id.TxtIr);
        ir_1.setText(ir_penta);

        CardView lista_penta = layout.findViewById(R.id.fundoCardLista);
        lista_penta.setOnClickListener(v -> openPenta(v));
    }


    /**
     * Builds the yellow-fever card from the febreama fields; tapping it runs openFebreAmarela.
     */
    public void addFebreAmarelaItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);

        linearLayout_principal = findViewById(R.id.criar_aba);
        linearLayout_principal.addView(layout);
        TextView titu_1 = layout.findViewById(R.id.tituItem);
        titu_1.setText(titu_febreama);
        TextView desc_1 = layout.findViewById(R.id.descItem);
        desc_1.setText(desc_febreama);
        TextView ir_1 = layout.findViewById(R.id.TxtIr);
        ir_1.setText(ir_febreama);

        CardView lista_febreama = layout.findViewById(R.id.fundoCardLista);
        lista_febreama.setOnClickListener(v -> openFebreAmarela(v));
    }

    /**
     * Builds the Varicela card from the vari fields; tapping it runs openVaricela.
     */
    public void addVaricelaItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);

        linearLayout_principal = findViewById(R.id.criar_aba);
        linearLayout_principal.addView(layout);
        TextView titu_1 = layout.findViewById(R.id.tituItem);
        titu_1.setText(titu_vari);
        TextView desc_1 = layout.findViewById(R.id.descItem);
        desc_1.setText(desc_vari);
        TextView ir_1 = layout.findViewById(R.id.TxtIr);
        ir_1.setText(ir_vari);

        CardView lista_vari = layout.findViewById(R.id.fundoCardLista);
        lista_vari.setOnClickListener(v -> openVaricela(v));
    }

    /**
     * Builds the Tetra Viral card from the tetravir fields; tapping it runs openTetraViral.
     */
    public void addTetraViralItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);

        linearLayout_principal = findViewById(R.id.criar_aba);
        linearLayout_principal.addView(layout);
        TextView titu_1 = layout.findViewById(R.id.tituItem);
        titu_1.setText(titu_tetravir);
        TextView desc_1 = layout.findViewById(R.id.descItem);
        desc_1.setText(desc_tetravir);
        TextView ir_1 = layout.findViewById(R.id.TxtIr);
        ir_1.setText(ir_tetravir);

        CardView lista_tetratriviral = layout.findViewById(R.id.fundoCardLista);
        lista_tetratriviral.setOnClickListener(v -> openTetraViral(v));
    }

    /**
     * Builds the Tríplice Viral card from the triviral fields; tapping it runs openTripliceViral.
     */
    public void addTripliceViralItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);

        linearLayout_principal = findViewById(R.id.criar_aba);
        linearLayout_principal.addView(layout);
        TextView titu_1 = layout.findViewById(R.id.tituItem);
        titu_1.setText(titu_triviral);
        TextView desc_1 = layout.findViewById(R.id.descItem);
        desc_1.setText(desc_triviral);
        TextView ir_1 = layout.findViewById(R.id.TxtIr);
        ir_1.setText(ir_triviral);

        CardView lista_triviral = layout.findViewById(R.id.fundoCardLista);
        lista_triviral.setOnClickListener(v -> openTripliceViral(v));
    }

    /**
     * Builds the DTP card from the dtp fields; tapping it runs openDtp.
     */
    public void addDtpItem() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);

        linearLayout_principal = findViewById(R.id.criar_aba);
        linearLayout_principal.addView(layout);
        TextView titu_1 = layout.findViewById(R.id.tituItem);
        titu_1.setText(titu_dtp);
        TextView desc_1 = layout.findViewById(R.id.descItem);
        desc_1.setText(desc_dtp);
        TextView ir_1 = layout.findViewById(R.id.TxtIr);
        ir_1.setText(ir_dtp);

        CardView lista_dtp = layout.findViewById(R.id.fundoCardLista);
        lista_dtp.setOnClickListener(v -> openDtp(v));
    }

    /**
     * Builds the VIP card from the vip fields; tapping it runs openVip.
     */
    public void addVipItem() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);

        linearLayout_principal = findViewById(R.id.criar_aba);
        linearLayout_principal.addView(layout);
        TextView titu_1 = layout.findViewById(R.id.tituItem);
        titu_1.setText(titu_vip);
        TextView desc_1 = layout.findViewById(R.id.descItem);
        desc_1.setText(desc_vip);
        TextView ir_1 = layout.findViewById(R.id.TxtIr);
        ir_1.setText(ir_vip);

        CardView lista_vip = layout.findViewById(R.id.fundoCardLista);
        lista_vip.setOnClickListener(v -> openVip(v));
    }

    /**
     * Adds an ad slot using native_ad_m and starts an asynchronous native ad load into it. The
     * slot is appended right away, so its place in the list is fixed by call order, whatever the
     * time the ad takes to arrive.
     */
    public void addNativeAdMedium() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // native_ad_m must contain a TemplateView with id my_template, which both the success path
        // and the failure path look up.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);

        linearLayout_principal = findViewById(R.id.criar_aba);
        linearLayout_principal.addView(layout);

        // Runs on every ad slot, so onCreate initializes the Mobile Ads SDK twice: once for this
        // slot and once for the small one.
        MobileAds.initialize(this);

        // The ad unit id comes from the nativeUnit string resource; the medium and small slots
        // share it.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

        // On success the loaded ad goes into this slot's own layout, captured by the lambda, so
        // each slot fills only its own template.
        builder.forNativeAd(nativeAd -> showNativeAdMedium(layout, nativeAd));

        // Only failure is handled. Other AdListener callbacks keep their default empty behavior.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Hides the template with GONE so a failed slot takes no space. The wrapper
                // LinearLayout stays in the container.
                TemplateView   template = layout.findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        };

// Build the ad loader.
        builder.withAdListener(adListener).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Static helper that fills a slot. It builds a template style with a white main background,
     * applies it, then hands over the ad so the template renders it with those styles.
     */
    private static void showNativeAdMedium(LinearLayout layout, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView templateView = layout.findViewById(R.id.my_template);
        templateView.setStyles(styles);
        templateView.setNativeAd(nativeAd);

    }

    /**
     * Same flow as addNativeAdMedium but inflates native_ad_s. That layout must also hold a
     * TemplateView with id my_template.
     */
    public void addNativeAdSmall() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.native_ad_s, null);

        linearLayout_principal = findViewById(R.id.criar_aba);
        linearLayout_principal.addView(layout);

        // Second initialization in the same onCreate, the first having run in addNativeAdMedium.
        MobileAds.initialize(this);

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

        // Fills only the small slot's layout, via showNativeAdSmall.
        builder.forNativeAd(nativeAd -> showNativeAdSmall(layout, nativeAd));

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Failure handling matches the medium slot: the template is hidden and its wrapper
                // stays in the list.
                TemplateView   template = layout.findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        };

// Build the ad loader.
        builder.withAdListener(adListener).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same styling and binding steps as showNativeAdMedium, kept as a separate method for the
     * small slot.
     */
    private static void showNativeAdSmall(LinearLayout layout, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView templateView = layout.findViewById(R.id.my_template);
        templateView.setStyles(styles);
        templateView.setNativeAd(nativeAd);
    }

    /**
     * Builds the Influenza card from the influen fields; tapping it runs openInfluenza.
     */
    public void addInfluenzaItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);

        linearLayout_principal = findViewById(R.id.criar_aba);
        linearLayout_principal.addView(layout);
        TextView titu_1 = layout.findViewById(R.id.tituItem);
        titu_1.setText(titu_influen);
        TextView desc_1 = layout.findViewById(R.id.descItem);
        desc_1.setText(desc_influen);
        TextView ir_1 = layout.findViewById(R.id.TxtIr);
        ir_1.setText(ir_influen);

        CardView lista_influen = layout.findViewById(R.id.fundoCardLista);
        lista_influen.setOnClickListener(v -> openInfluenza(v));
    }

    /**
     * Builds the HPV card from the hpv fields; tapping it runs openHpv.
     */
    public void addHpvItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);

        linearLayout_principal = findViewById(R.id.criar_aba);
        linearLayout_principal.addView(layout);
        TextView titu_1 = layout.findViewById(R.id.tituItem);
        titu_1.setText(titu_hpv);
        TextView desc_1 = layout.findViewById(R.id.descItem);
        desc_1.setText(desc_hpv);
        TextView ir_1 = layout.findViewById(R.id.TxtIr);
        ir_1.setText(ir_hpv);

        CardView lista_hpv = layout.findViewById(R.id.fundoCardLista);
        lista_hpv.setOnClickListener(v -> openHpv(v));
    }

    //////////// Menu voltar ////////////
    private void onVoltarClick(View v) {
        // The on-screen back button reuses the overridden system back behavior, so both paths lead
        // to the same screen with the same animation.
        onBackPressed();
    }

    /**
     * Replaces the default back behavior without calling super. Instead of popping to whatever was
     * below, it always starts Lista_At_Basic with a plain intent.
     */
    @Override
    public void onBackPressed(){
        Intent intent = new Intent(this, Lista_At_Basic.class);
        startActivity(intent);
        // Uses the reverse slide animations (slide_in_left and slide_out_right), so going back
        // visually mirrors the forward transition used by the open methods.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        // Removes this screen after starting the list, so pressing back on Lista_At_Basic does not
        // return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any add call: every add method finds criar_aba in this layout and would
        // throw if it were missing.
        setContentView(R.layout.tela_listafrag);

        TextView titu_vacina = findViewById(R.id.tituLista);
        // Header texts are hard-coded strings, not resources, and are set on the shared list
        // layout's title views.
        titu_vacina.setText("Calendário Vacinal");
        TextView subtitu_vacina = findViewById(R.id.subTituLista);
        subtitu_vacina.setText("Crianças de 0 - 10 anos");

        // Call order is display order: eight vaccine cards, the medium ad, eight more cards, then
        // the small ad at the bottom. To reorder the screen, move these calls.
        addBcgItem();
        addHepatiteBItem();
        addPentaItem();
        addDtpItem();
        addVipItem();
        addPneumoItem();
        addMeningocItem();
        addVopItem();
        // The medium ad sits ninth, between the VOP card and the yellow-fever card.
        addNativeAdMedium();
        addFebreAmarelaItem();
        addRotavirusItem();
        addHepatiteAItem();
        addTripliceViralItem();
        addTetraViralItem();
        addVaricelaItem();
        addInfluenzaItem();
        addHpvItem();
        // The small ad is the last entry in the container.
        addNativeAdSmall();

        // The back button and its label belong to tela_listafrag. The lambda ignores the clicked
        // view and goes through onVoltarClick.
        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener( v -> onVoltarClick(v));
        TextView tittleDesc = findViewById(R.id.tituMenuVol);
        tittleDesc.setText("Atenção Básica");
    }

    /**
     * Builds the Meningocócica C card from the meningoc10 fields; tapping it runs openMeningoc. It
     * is declared after onCreate, which is fine because Java member order does not affect calls.
     */
    public void addMeningocItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);

        linearLayout_principal = findViewById(R.id.criar_aba);
        linearLayout_principal.addView(layout);
        TextView titu_1 = layout.findViewById(R.id.tituItem);
        titu_1.setText(titu_meningoc10);
        TextView desc_1 = layout.findViewById(R.id.descItem);
        desc_1.setText(desc_meningoc10);
        TextView ir_1 = layout.findViewById(R.id.TxtIr);
        ir_1.setText(ir_meningoc10);

        CardView lista_meningoc10 = layout.findViewById(R.id.fundoCardLista);
        lista_meningoc10.setOnClickListener(v -> openMeningoc(v));
    }

    /**
     * Builds the VOP card from the vop fields; tapping it runs openVop.
     */
    public void addVopItem() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);

        linearLayout_principal = findViewById(R.id.criar_aba);
        linearLayout_principal.addView(layout);
        TextView titu_1 = layout.findViewById(R.id.tituItem);
        titu_1.setText(titu_vop);
        TextView desc_1 = layout.findViewById(R.id.descItem);
        desc_1.setText(desc_vop);
        TextView ir_1 = layout.findViewById(R.id.TxtIr);
        ir_1.setText(ir_vop);

        CardView lista_vop = layout.findViewById(R.id.fundoCardLista);
        lista_vop.setOnClickListener(v -> openVop(v));
    }

    /**
     * Builds the Pneumo-10 card from the pneumo fields; tapping it runs openPneumo. onCreate calls
     * it sixth, right after the VIP card.
     */
    public void addPneumoItem() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);

        linearLayout_principal = findViewById(R.id.criar_aba);
        linearLayout_principal.addView(layout);
        TextView titu_1 = layout.findViewById(R.id.tituItem);
        titu_1.setText(titu_pneumo);
        TextView desc_1 = layout.findViewById(R.id.descItem);
        desc_1.setText(desc_pneumo);
        TextView ir_1 = layout.findViewById(R.id.TxtIr);
        ir_1.setText(ir_pneumo);

        CardView lista_pneumo = layout.findViewById(R.id.fundoCardLista);
        lista_pneumo.setOnClickListener(v -> openPneumo(v));
    }

}
