/*
 * Builds a scrollable screen listing antibiotic classes as cards, each card opening a detail
 * screen for its class. onCreate sets the tela_listafrag layout and header texts, then calls the
 * add methods in a fixed sequence. Each item method inflates frag_itemlista, appends it to the
 * criar_aba container, fills it from a title/description field pair and attaches its own open
 * method as the click listener. Two native ad slots sit in that sequence: a medium one after
 * sulfonamides and a small one at the end, each filled asynchronously or hidden on failure. Both
 * the back button and system back go through onBackPressed, which returns to Lista_Medic.
 */
package com.draranex.usuario.aplicativo1.Paginas.Medicamentos;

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

import com.draranex.usuario.aplicativo1.Lista.Lista_Medic;
import com.draranex.usuario.aplicativo1.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

/**
 * Activity whose whole content is built in onCreate; the list has no adapter or data source beyond
 * the string fields below.
 */
public class lista_Anti extends AppCompatActivity {

    /**
     * Looked up again with findViewById(R.id.criar_aba) by every add method before use, so it only
     * holds a valid view once setContentView has run in onCreate.
     */
    private LinearLayout container;

    //lista
    String penicillinTitle = "Penicilinas";
    /**
     * Each Title/Desc pair is read only by its matching add method: the title goes to tituItem and
     * the description to descItem of one card.
     */
    String penicillinDesc = "Ampicilina, Amoxicilina, Oxacilina...";

    String cephalosporinTitle = "Cefalosporinas";
    String cephalosporinDesc = "Cefalexina, Cefazolina, Cefepima...";

    String carbapenemTitle = "Carbapenêmicos";
    String carbapenemDesc = "Imipeném";

    String aminoglycosideTitle = "Aminoglicosídeos";
    String aminoglycosideDesc = "Gentamicina, Amicacina...";

    String sulfonamideTitle = "Sulfonamídeos";
    String sulfonamideDesc = "Sulfadiazina, Sulfametoxazol...";

    String macrolideTitle = "Macrolídeos";
    String macrolideDesc = "Eritromicina, Azitromicina...";

    String fluoroquinoloneTitle = "Fluoroquinolonas";
    String fluoroquinoloneDesc = "Ciprofloxacino";

    String glycopeptideTitle = "Glicopeptídeos";
    String glycopeptideDesc = "Vancomicina";

    String lincosamideTitle = "Lincosamidas";
    String lincosamideDesc = "Clindamicina";

    String imidazoleTitle = "Imidazólicos";
    String imidazoleDesc = "Metronidazol";

    /**
     * The template is searched inside the inflated ad layout passed in, not the activity, so each
     * ad slot fills its own my_template even if both ad layouts use that id.
     */
    private static void populateMediumNativeAd(LinearLayout container, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = container.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Same body as the medium version; the only difference in result comes from which inflated
     * layout (native_ad_s) the caller passes.
     */
    private static void populateSmallNativeAd(LinearLayout container, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = container.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Takes a View only to match View.OnClickListener for the method reference; routing through
     * the overridden onBackPressed makes the header button behave exactly like system back.
     */
    private void goBack(View v){
        onBackPressed();
    }

    //Abrir
    private void openPenicillin(View view) {
        // The clicked view is ignored; overridePendingTransition is called right after
        // startActivity so the slide animation applies to this transition.
        Intent intent = new Intent(this, med_Anti_Peni.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    public void addPenicillinItem() {
        // Inflar o layout do frag_itemlista.xml
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root drops the XML root's layout_ attributes, so the container's
        // default layout params apply on addView; the cast throws ClassCastException if
        // frag_itemlista's root is not a LinearLayout, and requireNonNull throws if the inflater
        // service is null.
        View itemView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);

        // Adicionar o layout inflado ao container
        container = findViewById(R.id.criar_aba);
        // addView appends at the end, so the order of add calls in onCreate is the order of cards
        // on screen.
        container.addView(itemView);

        // Configurar os valores do item
        TextView titleTextView = itemView.findViewById(R.id.tituItem);
        // The lookups here are scoped to itemView, so they find this card's own TextViews rather
        // than the first tituItem already in the container.
        titleTextView.setText(penicillinTitle);

        TextView descriptionTextView = itemView.findViewById(R.id.descItem);
        descriptionTextView.setText(penicillinDesc);

        // Adicionar um ouvinte de clique ao CardView
        CardView cardView = itemView.findViewById(R.id.fundoCardLista);
        // Each card gets its own listener, so clicks are routed by which card was built, not by
        // any index or tag.
        cardView.setOnClickListener(this::openPenicillin);
    }

    //Abrir
    private void openImidazole(View view) {
        // Opens the imidazole detail screen with the same forward slide as the other cards.
        Intent intent = new Intent(this, med_Anti_Imida.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Same inflate, append, fill and listen steps as the penicillin card; onCreate calls it last
     * among the items, so this card sits just above the small ad.
     */
    public void addImidazoleItem() {
        // Inflar o layout do frag_itemlista.xml
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);

        // Adicionar o layout inflado ao container
        container = findViewById(R.id.criar_aba);
        container.addView(itemView);

        // Configurar os valores do item
        TextView titleTextView = itemView.findViewById(R.id.tituItem);
        titleTextView.setText(imidazoleTitle);

        TextView descriptionTextView = itemView.findViewById(R.id.descItem);
        descriptionTextView.setText(imidazoleDesc);

        // Adicionar um ouvinte de clique ao CardView
        CardView cardView = itemView.findViewById(R.id.fundoCardLista);
        cardView.setOnClickListener(this::openImidazole);
    }

    //Abrir
    private void openCephalosporin(View view) {
        // Starts med_Anti_Cefa; this screen stays in the back stack under it.
        Intent intent = new Intent(this, med_Anti_Cefa.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Builds the cephalosporin card, second in the list.
     */
    public void addCephalosporinItem() {
        // Inflar o layout do frag_itemlista.xml
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);

        // Adicionar o layout inflado ao container
        container = findViewById(R.id.criar_aba);
        container.addView(itemView);

        // Configurar os valores do item
        TextView titleTextView = itemView.findViewById(R.id.tituItem);
        titleTextView.setText(cephalosporinTitle);

        TextView descriptionTextView = itemView.findViewById(R.id.descItem);
        descriptionTextView.setText(cephalosporinDesc);

        // Adicionar um ouvinte de clique ao CardView
        CardView cardView = itemView.findViewById(R.id.fundoCardLista);
        cardView.setOnClickListener(this::openCephalosporin);
    }

    //Abrir
    private void openCarbapenem(View view) {
        // Starts med_Anti_Carba with the forward slide animation.
        Intent intent = new Intent(this, med_Anti_Carba.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Builds the carbapenem card, whose description names a single drug.
     */
    public void addCarbapenemItem() {
        // Inflar o layout do frag_itemlista.xml
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);

        // Adicionar o layout inflado ao container
        container = findViewById(R.id.criar_aba);
        container.addView(itemView);

        // Configurar os valores do item
        TextView titleTextView = itemView.findViewById(R.id.tituItem);
        titleTextView.setText(carbapenemTitle);

        TextView descriptionTextView = itemView.findViewById(R.id.descItem);
        descriptionTextView.setText(carbapenemDesc);

        // Adicionar um ouvinte de clique ao CardView
        CardView cardView = itemView.findViewById(R.id.fundoCardLista);
        cardView.setOnClickListener(this::openCarbapenem);
    }

    //Abrir
    private void openAminoglycoside(View view) {
        // Starts med_Anti_Amino with the forward slide animation.
        Intent intent = new Intent(this, med_Anti_Amino.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Builds the aminoglycoside card, fourth in the list.
     */
    public void addAminoglycosideItem() {
        // Inflar o layout do frag_itemlista.xml
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);

        // Adicionar o layout inflado ao container
        container = findViewById(R.id.criar_aba);
        container.addView(itemView);

        // Configurar os valores do item
        TextView titleTextView = itemView.findViewById(R.id.tituItem);
        titleTextView.setText(aminoglycosideTitle);

        TextView descriptionTextView = itemView.findViewById(R.id.descItem);
        descriptionTextView.setText(aminoglycosideDesc);

        // Adicionar um ouvinte de clique ao CardView
        CardView cardView = itemView.findViewById(R.id.fundoCardLista);
        cardView.setOnClickListener(this::openAminoglycoside);
    }

    //Abrir
    private void openSulfonamide(View view) {
        // Starts med_Anti_Sulfo with the forward slide animation.
        Intent intent = new Intent(this, med_Anti_Sulfo.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Builds the sulfonamide card; the medium ad is appended right after it.
     */
    public void addSulfonamideItem() {
        // Inflar o layout do frag_itemlista.xml
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);

        // Adicionar o layout inflado ao container
        container = findViewById(R.id.criar_aba);
        container.addView(itemView);

        // Configurar os valores do item
        TextView titleTextView = itemView.findViewById(R.id.tituItem);
        titleTextView.setText(sulfonamideTitle);

        TextView descriptionTextView = itemView.findViewById(R.id.descItem);
        descriptionTextView.setText(sulfonamideDesc);

        // Adicionar um ouvinte de clique ao CardView
        CardView cardView = itemView.findViewById(R.id.fundoCardLista);
        cardView.setOnClickListener(this::openSulfonamide);
    }

    //Abrir
    private void openMacrolide(View view) {
        // Starts med_Anti_Macro with the forward slide animation.
        Intent intent = new Intent(this, med_Anti_Macro.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Builds the macrolide card, the first one below the medium ad.
     */
    public void addMacrolideItem() {
        // Inflar o layout do frag_itemlista.xml
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);

        // Adicionar o layout inflado ao container
        container = findViewById(R.id.criar_aba);
        container.addView(itemView);

        // Configurar os valores do item
        TextView titleTextView = itemView.findViewById(R.id.tituItem);
        titleTextView.setText(macrolideTitle);

        TextView descriptionTextView = itemView.findViewById(R.id.descItem);
        descriptionTextView.setText(macrolideDesc);

        // Adicionar um ouvinte de clique ao CardView
        CardView cardView = itemView.findViewById(R.id.fundoCardLista);
        cardView.setOnClickListener(this::openMacrolide);
    }

    //Abrir
    private void openFluoroquinolone(View view) {
        // Starts med_Anti_Fluor with the forward slide animation.
        Intent intent = new Intent(this, med_Anti_Fluor.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Builds the fluoroquinolone card.
     */
    public void addFluoroquinoloneItem() {
        // Inflar o layout do frag_itemlista.xml
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);

        // Adicionar o layout inflado ao container
        container = findViewById(R.id.criar_aba);
        container.addView(itemView);

        // Configurar os valores do item
        TextView titleTextView = itemView.findViewById(R.id.tituItem);
        titleTextView.setText(fluoroquinoloneTitle);

        TextView descriptionTextView = itemView.findViewById(R.id.descItem);
        descriptionTextView.setText(fluoroquinoloneDesc);

        // Adicionar um ouvinte de clique ao CardView
        CardView cardView = itemView.findViewById(R.id.fundoCardLista);
        cardView.setOnClickListener(this::openFluoroquinolone);
    }

    //Abrir
    private void openGlycopeptide(View view) {
        // Starts med_Anti_Glico with the forward slide animation.
        Intent intent = new Intent(this, med_Anti_Glico.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Builds the glycopeptide card.
     */
    public void addGlycopeptideItem() {
        // Inflar o layout do frag_itemlista.xml
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);

        // Adicionar o layout inflado ao container
        container = findViewById(R.id.criar_aba);
        container.addView(itemView);

        // Configurar os valores do item
        TextView titleTextView = itemView.findViewById(R.id.tituItem);
        titleTextView.setText(glycopeptideTitle);

        TextView descriptionTextView = itemView.findViewById(R.id.descItem);
        descriptionTextView.setText(glycopeptideDesc);

        // Adicionar um ouvinte de clique ao CardView
        CardView cardView = itemView.findViewById(R.id.fundoCardLista);
        cardView.setOnClickListener(this::openGlycopeptide);
    }

    //Abrir
    private void openLincosamide(View view) {
        // Starts med_Anti_Linco with the forward slide animation.
        Intent intent = new Intent(this, med_Anti_Linco.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Builds the lincosamide card, just before the imidazole card.
     */
    public void addLincosamideItem() {
        // Inflar o layout do frag_itemlista.xml
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);

        // Adicionar o layout inflado ao container
        container = findViewById(R.id.criar_aba);
        container.addView(itemView);

        // Configurar os valores do item
        TextView titleTextView = itemView.findViewById(R.id.tituItem);
        titleTextView.setText(lincosamideTitle);

        TextView descriptionTextView = itemView.findViewById(R.id.descItem);
        descriptionTextView.setText(lincosamideDesc);

        // Adicionar um ouvinte de clique ao CardView
        CardView cardView = itemView.findViewById(R.id.fundoCardLista);
        cardView.setOnClickListener(this::openLincosamide);
    }


    /**
     * The ad layout is appended before any ad is requested, so its slot keeps its place between
     * the sulfonamide and macrolide cards whenever the ad arrives.
     */
    public void addMediumNativeAd() {
        // Inflar o layout do native_ad_m.xml
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout adLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_m, null);

        // Adicionar o layout inflado ao container
        container = findViewById(R.id.criar_aba);
        container.addView(adLayout);


        // Called in both ad methods, so initialization is requested twice per onCreate.
        MobileAds.initialize(this);
        // Ad unit id comes from the nativeUnit string resource; the forNativeAd callback fills the
        // adLayout captured from this call once an ad is loaded.
        com.google.android.gms.ads.AdLoader adLoader = new com.google.android.gms.ads.AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> populateMediumNativeAd(adLayout, nativeAd))
                .withAdListener(new AdListener() {
                    // On failure only the TemplateView is set to GONE, so it takes no space while
                    // the empty adLayout stays in the container.
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        ((TemplateView) adLayout.findViewById(R.id.my_template)).setVisibility(View.GONE);
                    }
                })
                .build();

        // Loading is asynchronous: this returns at once and onCreate goes on adding cards before
        // either callback runs.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same flow as the medium ad but with native_ad_s; called after the last card, so it ends the
     * list.
     */
    public void addSmallNativeAd() {
        // Inflar o layout do native_ad_s.xml
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout adLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_s, null);

        // Adicionar o layout inflado ao container
        container = findViewById(R.id.criar_aba);
        container.addView(adLayout);


        MobileAds.initialize(this);
        com.google.android.gms.ads.AdLoader adLoader = new com.google.android.gms.ads.AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> populateSmallNativeAd(adLayout, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        ((TemplateView) adLayout.findViewById(R.id.my_template)).setVisibility(View.GONE);
                    }
                })
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Also reached from the header button via goBack, so both exits share this path.
     */
    @Override
    public void onBackPressed() {
        // super is not called. A new Lista_Medic is started on top of it, and then this screen is
        // finished, so it does not stay in the back stack.
        startActivity(new Intent(lista_Anti.this, Lista_Medic.class));
        // Slide-in-left/out-right plays the reverse of the forward slide used when opening a
        // class.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        // Finishing after starting Lista_Medic removes this screen, so returning later rebuilds
        // the list from onCreate.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView and every findViewById below.
        super.onCreate(savedInstanceState);
        //Layout
        setContentView(R.layout.tela_listafrag);

        //mudar local
        TextView tituloT = findViewById(R.id.tituLista);
        // The shared tela_listafrag header is relabelled here, so the same layout can serve other
        // lists.
        tituloT.setText("Antibióticos");

        TextView subtituloT = findViewById(R.id.subTituLista);
        subtituloT.setText("Fármacos divididos por classe");

        //Adição do item
        //Antibióticos betalactâmicos - Penicilinas
        addPenicillinItem();

        //Antibióticos betalactâmicos - Cefalosporinas
        addCephalosporinItem();

        //Antibióticos betalactâmicos - Carbapenêmicos
        addCarbapenemItem();

        //Antibiótico Aminoglicosídeos
        addAminoglycosideItem();

        //Antibiótico Sulfonamídeos
        addSulfonamideItem();

        //Anuncio
        addMediumNativeAd();

        //Antibiótico Macrolídeos
        addMacrolideItem();

        //Antibiótico Fluoroquinolonas
        addFluoroquinoloneItem();

        //Antibiótico Glicopetídeos
        addGlycopeptideItem();

        //Antibiótico Lincosamidas
        addLincosamideItem();

        //Antibiótico Imidazólicos
        addImidazoleItem();

        // Small ad slot, appended after the imidazole card as the last entry.
        addSmallNativeAd();

        //Voltar
        ImageButton btvoltar = findViewById(R.id.voltar);
        // Wires the header back button; without it only system back would leave the screen.
        btvoltar.setOnClickListener(this::goBack);
        TextView tvmenu = findViewById(R.id.tituMenuVol);
        // Labels the back area with the screen it returns to.
        tvmenu.setText("Medicamentos");
    }
}
