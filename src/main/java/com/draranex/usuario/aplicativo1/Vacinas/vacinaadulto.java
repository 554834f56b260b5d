/*
 * Builds the adult (20–59 years) vaccination calendar screen. onCreate loads the shared list
 * layout, fills the header, then calls six card builders and one ad builder in a fixed order. Each
 * builder appends its view to the criar_aba container, so call order is screen order. Each card
 * shows a title, description and dose text from one field group, and opens the matching vaccine
 * page activity with a slide animation when tapped. Back, from the toolbar button or the system,
 * opens Lista_At_Basic and finishes this screen.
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
import com.draranex.usuario.aplicativo1.Paginas.vacinas.dupladt;
import com.draranex.usuario.aplicativo1.Paginas.vacinas.febrea;
import com.draranex.usuario.aplicativo1.Paginas.vacinas.hepatiteb;
import com.draranex.usuario.aplicativo1.Paginas.vacinas.influe;
import com.draranex.usuario.aplicativo1.Paginas.vacinas.tetraviral;
import com.draranex.usuario.aplicativo1.Paginas.vacinas.tripviral;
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

public class vacinaadulto extends AppCompatActivity {


    /**
     * Each vaccine has a Title, Description and Doses field; its add method writes them into
     * tituItem, descItem and TxtIr of its own card, so editing one string changes only that card.
     */
    String triViralTitle = "Tríplice Viral";
    String triViralDescription = "Sarampo, caxumba e rubéola";
    String triViralDoses = "1 Dose";
    /**
     * Reassigned by every add method from findViewById(R.id.criar_aba); it carries nothing between
     * calls except that lookup.
     */
    private LinearLayout tabContainer;

    String hepatitisBTitle = "Hepatite B";
    String hepatitisBDescription = "Vírus Hepatite B";
    String hepatitisBDoses = "3 Doses";

    String doubleAdultTitle = "Dupla adulto (dT)";
    String doubleAdultDescription = "Difteria e tétano";
    String doubleAdultDoses = "3 Doses";

    String yellowFeverTitle = "Febre Amarela";
    String yellowFeverDescription = "Febre amarela";
    String yellowFeverDoses = "Dose única";

    String tetraViralTitle = "Tetra Viral";
    String tetraViralDescription = "Sarampo,caxumba,rubéola e varicela";
    String tetraViralDoses = "2 Doses";

    String influenzaTitle = "Influenza";
    String influenzaDescription = "Gripe";
    String influenzaDoses = "Dose anual";


    /**
     * Inflates a frag_itemlista card with a null parent, so the XML root's own layout parameters
     * are not applied and addView gives it default ones. The card is appended at the end of
     * criar_aba, then its three texts and click target are set. The other five add methods repeat
     * these steps with their own strings and page activity.
     */
    public void addTripleViralItem() {
        LayoutInflater layoutinflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fails here with NullPointerException if the inflater service is unavailable, instead of
        // later inside inflate.
        Objects.requireNonNull(layoutinflater);
        final LinearLayout itemLayout = (LinearLayout) layoutinflater.inflate(R.layout.frag_itemlista, null);
        // Only valid after setContentView(R.layout.tela_listafrag) in onCreate; called earlier,
        // findViewById returns null and addView throws.
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(itemLayout);

        TextView tituloItem = itemLayout.findViewById(R.id.tituItem);
        tituloItem.setText(triViralTitle);

        TextView DescItem = itemLayout.findViewById(R.id.descItem);
        DescItem.setText(triViralDescription);

        TextView DoseItem = itemLayout.findViewById(R.id.TxtIr);
        DoseItem.setText(triViralDoses);

        CardView TriplViral = itemLayout.findViewById(R.id.fundoCardLista);
        // The method reference ignores the clicked view, so a tap anywhere on the card opens
        // tripviral.
        TriplViral.setOnClickListener(this::openTripleViral);
    }

    /**
     * overridePendingTransition comes right after startActivity so the slide applies to this
     * launch; this activity is not finished and stays beneath the page.
     */
    private void openTripleViral(View view) {
        Intent intent = new Intent(this, tripviral.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Same steps as addTripleViralItem with the hepatitis B strings; the card opens hepatiteb.
     */
    public void addHepatitisBItem() {
        LayoutInflater layoutinflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        TriplViral.setOnClickListener(this::openHepatitisB);
    }

    private void openHepatitisB(View view) {
        Intent intent = new Intent(this, hepatiteb.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Same steps with the dT strings; the card opens dupladt.
     */
    public void addDoubleAdultItem() {
        LayoutInflater layoutinflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutinflater);
        final LinearLayout itemLayout = (LinearLayout) layoutinflater.inflate(R.layout.frag_itemlista, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(itemLayout);

        TextView tituloItem = itemLayout.findViewById(R.id.tituItem);
        tituloItem.setText(doubleAdultTitle);

        TextView DescItem = itemLayout.findViewById(R.id.descItem);
        DescItem.setText(doubleAdultDescription);

        TextView DoseItem = itemLayout.findViewById(R.id.TxtIr);
        DoseItem.setText(doubleAdultDoses);

        CardView TriplViral = itemLayout.findViewById(R.id.fundoCardLista);
        TriplViral.setOnClickListener(this::openDoubleAdult);
    }

    private void openDoubleAdult(View view) {
        Intent intent = new Intent(this, dupladt.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Same steps with the yellow fever strings; the card opens febrea.
     */
    public void addYellowFeverItem() {
        LayoutInflater layoutinflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutinflater);
        final LinearLayout itemLayout = (LinearLayout) layoutinflater.inflate(R.layout.frag_itemlista, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(itemLayout);

        TextView tituloItem = itemLayout.findViewById(R.id.tituItem);
        tituloItem.setText(yellowFeverTitle);

        TextView DescItem = itemLayout.findViewById(R.id.descItem);
        DescItem.setText(yellowFeverDescription);

        TextView DoseItem = itemLayout.findViewById(R.id.TxtIr);
        DoseItem.setText(yellowFeverDoses);

        CardView TriplViral = itemLayout.findViewById(R.id.fundoCardLista);
        TriplViral.setOnClickListener(this::openYellowFever);
    }

    private void openYellowFever(View view) {
        Intent intent = new Intent(this, febrea.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Same steps with the tetra viral strings; the card opens tetraviral.
     */
    public void addTetraViralItem() {
        LayoutInflater layoutinflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutinflater);
        final LinearLayout itemLayout = (LinearLayout) layoutinflater.inflate(R.layout.frag_itemlista, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(itemLayout);

        TextView tituloItem = itemLayout.findViewById(R.id.tituItem);
        tituloItem.setText(tetraViralTitle);

        TextView DescItem = itemLayout.findViewById(R.id.descItem);
        DescItem.setText(tetraViralDescription);

        TextView DoseItem = itemLayout.findViewById(R.id.TxtIr);
        DoseItem.setText(tetraViralDoses);

        CardView TriplViral = itemLayout.findViewById(R.id.fundoCardLista);
        TriplViral.setOnClickListener(this::openTetraViral);
    }

    private void openTetraViral(View view) {
        Intent intent = new Intent(this, tetraviral.class);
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
     * Adds the native_ad_m slot to criar_aba before any ad exists, so its place in the list is
     * fixed by when onCreate calls this method, not by when loading ends. It then requests one
     * native ad for the unit id in R.string.nativeUnit.
     */
    public void addNativeAd() {
        LayoutInflater layoutinflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutinflater);
        LinearLayout adLayout = (LinearLayout) layoutinflater.inflate(R.layout.native_ad_m, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(adLayout);

        // Runs on every call of addNativeAd; loadAd is issued right after, without waiting for
        // initialization to report completion.
        MobileAds.initialize(this);
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> bindNativeAd(adLayout, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On failure only the template is set to GONE, so it takes no space; the
                        // empty adLayout stays in the list.
                        TemplateView templateView = adLayout.findViewById(R.id.my_template);
                        templateView.setVisibility(View.GONE);
                    }
                })
                .build();
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }

    /**
     * Static and touches only the given layout; the white background style is set on the template
     * before the ad is handed to it.
     */
    private static void bindNativeAd(LinearLayout adLayout, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView templateView = adLayout.findViewById(R.id.my_template);
        templateView.setStyles(styles);
        templateView.setNativeAd(nativeAd);
    }


    /**
     * Sends the toolbar button through onBackPressed so both exits share the same transition and
     * finish.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Back does not call super but finishes this activity. It starts Lista_At_Basic on top, then
     * this screen leaves the task's back stack.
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
        // Calls setContentView first, then the header texts, then the add methods; the add methods
        // need criar_aba from this layout.
        super.onCreate(saveInstanceState);

        setContentView(R.layout.tela_listafrag);

        TextView TituloLista = findViewById(R.id.tituLista);
        TituloLista.setText("Calendário Vacinal");

        TextView SubTituloLista = findViewById(R.id.subTituLista);
        SubTituloLista.setText("Adultos de 20 - 59 anos");


        // Screen order is three cards, the ad slot, then three more cards; moving addNativeAd
        // moves the ad slot.
        addTripleViralItem();
        addHepatitisBItem();
        addDoubleAdultItem();
        addNativeAd();
        addYellowFeverItem();
        addTetraViralItem();
        addInfluenzaItem();

        // The voltar button and the tituMenuVol label live in tela_listafrag, next to the list
        // container.
        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(this::onBackClicked);

        TextView Volt = findViewById(R.id.tituMenuVol);
        Volt.setText("Atenção Básica");

    }

}
