/*
 * Builds a glossary index screen of technical terms: onCreate sets the layout and header text,
 * then appends eleven term cards and two native ad slots, in call order, to the LinearLayout with
 * id criar_aba. Each card is the frag_itemlista layout filled from a title/description field pair.
 * Only the first two cards start a detail activity; the other nine get a tinted background and a
 * lock icon, and open a full-screen dialog whose buttons either close it or open a store page. The
 * header button and the system back action both go through onBackPressed, which returns to
 * menu_App and finishes this activity.
 */
package com.draranex.usuario.aplicativo1.Termos;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.draranex.usuario.aplicativo1.Menu.menu_App;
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
 * Keeps no saved state. Every card is rebuilt from the string fields on each onCreate, and the
 * only fields that change are the container reference and the most recent dialog.
 */
public class lista_Termos extends AppCompatActivity {

    /**
     * Each title/desc pair feeds exactly one card. Which pair a card shows is set inside the add
     * method that builds it, not by the method's name. For example, addLockedItemJK shows the "E e
     * F" pair.
     */
    String titleAB = "A e B";
    String descAB = "Abasia, Abdome Agudo, Abdução...";

    String titleCD = "C e D";
    String descCD = "Câimbra, Calázio, Câncer...";

    String titleEF = "E e F";
    String descEF = "E.A.P., Ebola, E.C.G. ...";

    String titleGH = "G e H";
    String descGH = "Galactocele, Gânglio, Gangrena...";

    String titleIJ = "I e J";
    String descIJ = "Icterícia, Ictus Cordis, Íleo...";

    String titleLM = "L e M";
    String descLM = "Lactosuria, Laparoscopia, Laparotomia...";

    String titleNO = "N e O";
    String descNO = "Nanismo, Narcolepsia, Necrose...";

    String titlePQ = "P e Q";
    String descPQ = "Palato, Pancreatite, Papaína...";

    String titleRS = "R e S";
    String descRS = "Rabdomiólise, Radiculite, Rânula...";

    String titleTU = "T e U";
    String descTU = "Talassemia, Talalgia, Tarsalgia...";

    String titleVZ = "V a Z";
    String descVZ = "Vaginismo, Valvuloplastia, Varicela...";

    /**
     * Each add method reassigns this from findViewById before appending. The value stays the same
     * once setContentView has run, so reassigning it is harmless.
     */
    private LinearLayout listContainer;
    /**
     * Holds only the dialog created by the latest showProDialog call. dismissProDialog cancels
     * whatever this points to, so it must not be called before a dialog has been shown.
     */
    Dialog alertDialog;

    /**
     * overridePendingTransition has to follow startActivity, because it sets the animation for the
     * transition that was just started. The same order is used in openTermosCD.
     */
    private void openTermosAB(View v) {
        Intent intent = new Intent(lista_Termos.this, Termos_A_B.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    // Locked entries open the upgrade dialog
    private void  lockItemXY(View v) {
        showProDialog();
    }

    private void  lockItemZA(View v) {
        showProDialog();
    }

    private void openTermosCD(View v) {
        Intent intent = new Intent(lista_Termos.this, Termos_C_D.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * All lockItem handlers ignore their View argument and do the same thing. Which one a card is
     * wired to has no effect on behavior.
     */
    private void  lockItemJK(View v) {
        showProDialog();
    }

    private void  lockItemLM(View v) {
        showProDialog();
    }

    private void  lockItemNO(View v) {
        showProDialog();
    }

    private void  lockItemPQ(View v) {
        showProDialog();
    }

    private void  lockItemRS(View v) {
        showProDialog();
    }

    private void  lockItemTU(View v) {
        showProDialog();
    }

    private void  lockItemVW(View v) {
        showProDialog();
    }

    /**
     * Expects the inflated ad layout to contain a TemplateView with id my_template. If it is
     * absent, findViewById returns null and setStyles throws. A fresh white-background style is
     * built for each ad delivered.
     */
    private static void bindNativeAdMedium(LinearLayout nativeAdview, NativeAd nativeAd) {
        NativeTemplateStyle adconfig = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = nativeAdview.findViewById(R.id.my_template);
        template.setStyles(adconfig);
        template.setNativeAd(nativeAd);
    }

    /**
     * Identical in body to bindNativeAdMedium. It differs only in being called for the native_ad_s
     * placeholder.
     */
    private static void bindNativeAdSmall(LinearLayout nativeAdview, NativeAd nativeAd) {
        NativeTemplateStyle adconfig = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = nativeAdview.findViewById(R.id.my_template);
        template.setStyles(adconfig);
        template.setNativeAd(nativeAd);
    }

    /**
     * cancel() also runs the dialog's cancel handling. It therefore has the same effect as tapping
     * outside the dialog or pressing back, both of which showProDialog enables.
     */
    private void dismissProDialog(View v){
        alertDialog.cancel();
    }

    /**
     * Uses ACTION_VIEW with a web URI, so the system chooses an app able to open that address.
     * This activity stays underneath.
     */
    private void openStorePage(View v){
        Intent openStore = new Intent(Intent.ACTION_VIEW);
        openStore.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.pocketguide.pro"));
        startActivity(openStore);
    }

    /**
     * Sends the header button through the overridden onBackPressed, so both exits share the same
     * navigation and finish() call.
     */
    private void onBackButtonClicked(View v) {
        lista_Termos.this.onBackPressed();
    }

    /**
     * Despite its name, this method shows the "R e S" pair. It follows the same steps as the other
     * locked cards: inflate, append, fill text, wire the lock handler, tint, swap the icon.
     */
    public void addLockedItemVW() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // No parent is passed to inflate, so the layout_ attributes on the item's root are not
        // applied. addView then gives the item the container's default layout params.
        LinearLayout lockedItem = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);

        // findViewById only finds criar_aba after onCreate has called
        // setContentView(R.layout.tela_listafrag). Calling any add method earlier would throw a
        // NullPointerException on addView.
        listContainer = (LinearLayout) findViewById(R.id.criar_aba);
        listContainer.addView(lockedItem);

        TextView title = (TextView) lockedItem.findViewById(R.id.tituItem);
        title.setText(titleRS);

        TextView description = (TextView) lockedItem.findViewById(R.id.descItem);
        description.setText(descRS);

        CardView cardView = (CardView) lockedItem.findViewById(R.id.fundoCardLista);
        cardView.setOnClickListener(v -> lockItemVW(v));
        ((CardView) cardView).setCardBackgroundColor(Color.parseColor("#ffe7ef"));

        // Replaces the item's btnItem image with the lock drawable. The padding is in raw pixels,
        // so it shrinks the icon by a different visual amount depending on screen density.
        ImageView imageButton = (ImageView) lockedItem.findViewById(R.id.btnItem);
        imageButton.setImageResource(R.drawable.vetor_cadeado);
        imageButton.setPadding(7, 7, 7, 7);
    }

    /**
     * The ad wrapper is appended before the ad is requested. Its position in the list is therefore
     * fixed by the call order in onCreate, even though the ad content arrives later.
     */
    public void addNativeAdMedium() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout nativeAdview = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_m, null);

        listContainer = findViewById(R.id.criar_aba);
        listContainer.addView(nativeAdview);

        // This runs every time an ad slot is added. onCreate adds two slots, so it runs twice per
        // screen creation.
        MobileAds.initialize(this);
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> bindNativeAdMedium(nativeAdview, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Hiding the template with GONE removes its space from layout. The empty
                        // LinearLayout wrapper still stays in the list.
                        TemplateView template = nativeAdview.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build();

        // loadAd returns immediately. Either bindNativeAdMedium or onAdFailedToLoad runs later
        // through the listeners registered above.
        adLoader.loadAd(new AdRequest.Builder()
                .build());
    }
    /**
     * Follows the same flow as addNativeAdMedium but inflates native_ad_s. It requests from the
     * same nativeUnit string, so both slots draw from one ad unit.
     */
    public void addNativeAdSmall() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout nativeAdView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_s, null);

        listContainer = findViewById(R.id.criar_aba);
        listContainer.addView(nativeAdView);

        MobileAds.initialize(this);
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> bindNativeAdSmall(nativeAdView, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        TemplateView template = nativeAdView.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder()
                .build());
    }

    /**
     * Creates a new Dialog on each call and overwrites alertDialog. The listeners below are bound
     * to the new dialog's views, so they only affect the dialog being shown.
     */
    public void showProDialog() {
        alertDialog = new Dialog(this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Makes the window background transparent, so only the drawn content of the alerta_pro
        // layout is visible.
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // init the custom dialog xml
        alertDialog.setContentView(R.layout.alerta_pro);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        // Sets the enter/exit animation on the window attributes before show(), so the first
        // appearance is already animated.
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;


        // This lookup only works after setContentView has run on the dialog. alerta_pro must
        // contain the imageButton and btCompre ids, or the setEnabled calls throw.
        ImageButton cameraBtn = alertDialog.findViewById(R.id.imageButton);
        cameraBtn.setEnabled(true);
        cameraBtn.setOnClickListener(this::dismissProDialog);

        Button cameraBt = alertDialog.findViewById(R.id.btCompre);
        cameraBt.setEnabled(true);
        cameraBt.setOnClickListener(this::openStorePage);

        alertDialog.show();

        // Applied after show(). The attributes copied here include the animation set above, so
        // only width and height are changed, making the dialog fill the screen.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(alertDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        alertDialog.getWindow().setAttributes(lp);
    }

    /**
     * The first of the two open cards. Unlike the locked cards, it keeps the layout's default
     * background and icon, and its click starts Termos_A_B.
     */
    public void addItemAB() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout newItem = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);

        listContainer = findViewById(R.id.criar_aba);
        listContainer.addView(newItem);

        TextView title = newItem.findViewById(R.id.tituItem);
        title.setText(titleAB);

        TextView description = newItem.findViewById(R.id.descItem);
        description.setText(descAB);

        CardView cardView = newItem.findViewById(R.id.fundoCardLista);
        cardView.setOnClickListener(this::openTermosAB);
    }

    /**
     * Despite its name, this method shows the "T e U" pair, placing it after the "R e S" card
     * built by addLockedItemVW in onCreate.
     */
    public void addLockedItemXY() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout lockedItem = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);

        listContainer = (LinearLayout) findViewById(R.id.criar_aba);
        listContainer.addView(lockedItem);

        TextView title = (TextView) lockedItem.findViewById(R.id.tituItem);
        title.setText(titleTU);

        TextView description = (TextView) lockedItem.findViewById(R.id.descItem);
        description.setText(descTU);



        CardView cardView = (CardView) lockedItem.findViewById(R.id.fundoCardLista);
        cardView.setOnClickListener(v -> lockItemXY(v));
        ((CardView) cardView).setCardBackgroundColor(Color.parseColor("#ffe7ef"));

        ImageView imageButton = (ImageView) lockedItem.findViewById(R.id.btnItem);
        imageButton.setImageResource(R.drawable.vetor_cadeado);
        imageButton.setPadding(7, 7, 7, 7);

    }

    /**
     * Despite its name, this method shows the "V a Z" pair and is the last term card before the
     * small ad slot.
     */
    public void addLockedItemZA() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout lockedItem = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);

        listContainer = (LinearLayout) findViewById(R.id.criar_aba);
        listContainer.addView(lockedItem);

        TextView title = (TextView) lockedItem.findViewById(R.id.tituItem);
        title.setText(titleVZ);

        TextView description = (TextView) lockedItem.findViewById(R.id.descItem);
        description.setText(descVZ);



        CardView cardView = (CardView) lockedItem.findViewById(R.id.fundoCardLista);
        cardView.setOnClickListener(v -> lockItemZA(v));
        ((CardView) cardView).setCardBackgroundColor(Color.parseColor("#ffe7ef"));

        ImageView imageButton = (ImageView) lockedItem.findViewById(R.id.btnItem);
        imageButton.setImageResource(R.drawable.vetor_cadeado);
        imageButton.setPadding(7, 7, 7, 7);

    }

    /**
     * The second open card. Its click starts Termos_C_D with the slide transition.
     */
    public void addItemCD() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout newItem = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);

        listContainer = findViewById(R.id.criar_aba);
        listContainer.addView(newItem);

        TextView title = newItem.findViewById(R.id.tituItem);
        title.setText(titleCD);

        TextView description = newItem.findViewById(R.id.descItem);
        description.setText(descCD);

        CardView cardView = newItem.findViewById(R.id.fundoCardLista);
        cardView.setOnClickListener(this::openTermosCD);


    }

    /**
     * Despite its name, this method shows the "E e F" pair. It is the first locked card in the
     * list.
     */
    public void addLockedItemJK() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout lockedItem = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);

        listContainer = (LinearLayout) findViewById(R.id.criar_aba);
        listContainer.addView(lockedItem);

        TextView title = (TextView) lockedItem.findViewById(R.id.tituItem);
        title.setText(titleEF);

        TextView description = (TextView) lockedItem.findViewById(R.id.descItem);
        description.setText(descEF);

        CardView cardView = (CardView) lockedItem.findViewById(R.id.fundoCardLista);
        cardView.setOnClickListener(v -> lockItemJK(v));
        ((CardView) cardView).setCardBackgroundColor(Color.parseColor("#ffe7ef"));

        ImageView imageButton = (ImageView) lockedItem.findViewById(R.id.btnItem);
        imageButton.setImageResource(R.drawable.vetor_cadeado);
        imageButton.setPadding(7, 7, 7, 7);

    }

    /**
     * Despite its name, this method shows the "G e H" pair.
     */
    public void addLockedItemLM() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout lockedItem = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);

        listContainer = (LinearLayout) findViewById(R.id.criar_aba);
        listContainer.addView(lockedItem);

        TextView title = (TextView) lockedItem.findViewById(R.id.tituItem);
        title.setText(titleGH);

        TextView description = (TextView) lockedItem.findViewById(R.id.descItem);
        description.setText(descGH);

        CardView cardView = (CardView) lockedItem.findViewById(R.id.fundoCardLista);
        cardView.setOnClickListener(v -> lockItemLM(v));
        ((CardView) cardView).setCardBackgroundColor(Color.parseColor("#ffe7ef"));

        ImageView imageButton = (ImageView) lockedItem.findViewById(R.id.btnItem);
        imageButton.setImageResource(R.drawable.vetor_cadeado);
        imageButton.setPadding(7, 7, 7, 7);

    }

    public void addLockedItemNO() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout lockedItem = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);

        listContainer = (LinearLayout) findViewById(R.id.criar_aba);
        listContainer.addView(lockedItem);

        TextView title = (TextView) lockedItem.findViewById(R.id.tituItem);
        title.setText(titleIJ);

        TextView description = (TextView) lockedItem.findViewById(R.id.descItem);
        description.setText(descIJ);

        CardView cardView = (CardView) lockedItem.findViewById(R.id.fundoCardLista);
        cardView.setOnClickListener(v -> lockItemNO(v));
        ((CardView) cardView).setCardBackgroundColor(Color.parseColor("#ffe7ef"));

        ImageView imageButton = (ImageView) lockedItem.findViewById(R.id.btnItem);
        imageButton.setImageResource(R.drawable.vetor_cadeado);
        imageButton.setPadding(7, 7, 7, 7);

    }

    /**
     * Despite its name, this method shows the "L e M" pair. It is placed right after the medium
     * ad.
     */
    public void addLockedItemPQ() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout lockedItem = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);

        listContainer = (LinearLayout) findViewById(R.id.criar_aba);
        listContainer.addView(lockedItem);

        TextView title = (TextView) lockedItem.findViewById(R.id.tituItem);
        title.setText(titleLM);

        TextView description = (TextView) lockedItem.findViewById(R.id.descItem);
        description.setText(descLM);

        CardView cardView = (CardView) lockedItem.findViewById(R.id.fundoCardLista);
        cardView.setOnClickListener(v -> lockItemPQ(v));
        ((CardView) cardView).setCardBackgroundColor(Color.parseColor("#ffe7ef"));

        ImageView imageButton = (ImageView) lockedItem.findViewById(R.id.btnItem);
        imageButton.setImageResource(R.drawable.vetor_cadeado);
        imageButton.setPadding(7, 7, 7, 7);

    }
    /**
     * Despite its name, this method shows the "N e O" pair.
     */
    public void addLockedItemRS() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout lockedItem = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);

        listContainer = (LinearLayout) findViewById(R.id.criar_aba);
        listContainer.addView(lockedItem);

        TextView title = (TextView) lockedItem.findViewById(R.id.tituItem);
        title.setText(titleNO);

        TextView description = (TextView) lockedItem.findViewById(R.id.descItem);
        description.setText(descNO);

        CardView cardView = (CardView) lockedItem.findViewById(R.id.fundoCardLista);
        cardView.setOnClickListener(v -> lockItemRS(v));
        ((CardView) cardView).setCardBackgroundColor(Color.parseColor("#ffe7ef"));

        ImageView imageButton = (ImageView) lockedItem.findViewById(R.id.btnItem);
        imageButton.setImageResource(R.drawable.vetor_cadeado);
        imageButton.setPadding(7, 7, 7, 7);

    }
    /**
     * Despite its name, this method shows the "P e Q" pair.
     */
    public void addLockedItemTU() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout lockedItem = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);

        listContainer = (LinearLayout) findViewById(R.id.criar_aba);
        listContainer.addView(lockedItem);

        TextView title = (TextView) lockedItem.findViewById(R.id.tituItem);
        title.setText(titlePQ);

        TextView description = (TextView) lockedItem.findViewById(R.id.descItem);
        description.setText(descPQ);

        CardView cardView = (CardView) lockedItem.findViewById(R.id.fundoCardLista);
        cardView.setOnClickListener(v -> lockItemTU(v));
        ((CardView) cardView).setCardBackgroundColor(Color.parseColor("#ffe7ef"));

        ImageView imageButton = (ImageView) lockedItem.findViewById(R.id.btnItem);
        imageButton.setImageResource(R.drawable.vetor_cadeado);
        imageButton.setPadding(7, 7, 7, 7);

    }

    /**
     * Always goes to menu_App and never calls super, but calls finish(), so this activity leaves
     * the back stack.
     */
    @Override
    public void onBackPressed() {
        // On API 30 and below, FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing menu_App instance
        // forward instead of stacking a new one. On newer versions, menu_App is started without
        // that flag and with a slide-back animation.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            Intent intent = new Intent(this, menu_App.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // The request code 0 is non-negative, so this start is treated as a request for a
            // result. No onActivityResult handling appears in this class.
            this.startActivityIfNeeded(intent, 0);
        } else {
            Intent intent = new Intent(this, menu_App.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
        }
        // Runs on both branches. It removes this list from the back stack after menu_App has been
        // launched.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every add method, because they all look up criar_aba in this layout.
        setContentView(R.layout.tela_listafrag);
        TextView tituLista = findViewById(R.id.tituLista);
        tituLista.setText("Termos Técnicos");

        TextView subTituLista = findViewById(R.id.subTituLista);
        subTituLista.setText("de A a Z");

        // addView appends in call order, so this sequence defines what the list shows: A-B, C-D,
        // E-F, G-H, I-J, medium ad, L-M, N-O, P-Q, R-S, T-U, V-Z, small ad. The add methods' names
        // do not follow that order.
        addItemAB();
        addItemCD();
        addLockedItemJK();
        addLockedItemLM();
        addLockedItemNO();
        addNativeAdMedium();
        addLockedItemPQ();
        addLockedItemRS();
        addLockedItemTU();
        addLockedItemVW();
        addLockedItemXY();
        addLockedItemZA();
        addNativeAdSmall();

        // The header back button calls the same path as the system back action.
        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(this::onBackButtonClicked);

        TextView tituMenuVol = findViewById(R.id.tituMenuVol);
        tituMenuVol.setText("Menu");
    }
}
