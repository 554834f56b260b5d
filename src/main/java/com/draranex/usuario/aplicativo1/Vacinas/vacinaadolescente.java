/*
 * Builds an adolescent vaccination-calendar screen as a vertical list of vaccine cards with one
 * native ad row among them. onCreate loads the list layout, fills the header texts and calls each
 * add method in turn. Each add method inflates a row, appends it to the criar_aba container,
 * copies one vaccine's three string fields into the row and links the card's click to one open
 * method. The open methods start a detail activity with a slide transition. Back, from the system
 * or the header button, runs onBackPressed, which returns to Lista_At_Basic.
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
import com.draranex.usuario.aplicativo1.Paginas.vacinas.hpv;
import com.draranex.usuario.aplicativo1.Paginas.vacinas.meningoacwy;
import com.draranex.usuario.aplicativo1.Paginas.vacinas.meningoc;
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

public class vacinaadolescente extends AppCompatActivity {

    /**
     * Every add method sets this to the same criar_aba view found again by id, so it only ever
     * refers to the single list container in tela_listafrag.
     */
    private LinearLayout container;

    /**
     * Each vaccine has a title, description and doses string: the title goes to tituItem, the
     * description to descItem and the doses to TxtIr. Changing a string only changes the card
     * text, not which activity the card opens.
     */
    String tripleViralTitle = "Tríplice Viral";
    String tripleViralDescription = "Sarampo, caxumba e rubéola";
    String tripleViralDoses = "2 Doses";

    String hepatitisBTitle = "Hepatite B";
    String hepatitisBDescription = "Vírus Hepatite B";
    String hepatitisBDoses = "3 Doses";

    String dupladultTitle = "Dupla adulto (dT)";
    String dupladultDescription = "Difteria e tétano";
    String dupladultDoses = "3 Doses";

    String yellowFeverTitle = "Febre Amarela";
    String yellowFeverDescription = "Febre amarela";
    String yellowFeverDoses = "Dose única";

    String meningococcCTitle = "Meningocócica C";
    String meningococcCDescription = "Meningite e meningococcemia";
    String meningococcCDoses = "Dose única";

    String tetraViralTitle = "Tetra Viral";
    String tetraViralDescription = "Sarampo,caxumba,rubéola e varicela";
    String tetraViralDoses = "2 Doses";

    String hpvTitle = "HPV";
    String hpvDescription = "Infecção por HPV";
    String hpvDoses = "2 Doses";

    String meningococcACWYTitle = "Meningocócica ACWY";
    String meningococcACWYDescription = "Meningite e meningococcemia";
    String meningococcACWYDoses = "1 Doses";

// ##################################################### Copiar o Formato Acima ##################################################

    private void openMeningoAcwy(View v) {
        // The View argument is not read; the card click only needs to start meningoacwy.
        Intent intent = new Intent(this, meningoacwy.class);
        startActivity(intent);
        // overridePendingTransition has to come right after startActivity so that the slide
        // applies to this transition and not the default one.
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Looks up my_template inside the given row, so the caller has to pass the native_ad_m row
     * inflated by addNativeAd and not the activity's root layout.
     */
    private static void bindNativeAd(LinearLayout linearLayout,
                                    NativeAd nativeAd) {
        // Builds a white background style by passing a ColorDrawable to withMainBackgroundColor,
        // then applies it before the ad so the template uses that style.
        NativeTemplateStyle styles = new
                NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = linearLayout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    private void goBack(View v) {
        // Sends the header back button through the onBackPressed override, so the button and the
        // system back key both leave this screen the same way.
        onBackPressed();
    }

    private void openTripleViral(View v) {
        // Same pattern as openMeningoAcwy, but it opens tripviral; the remaining open methods
        // differ only in the target activity.
        Intent intent = new Intent(this, tripviral.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openHepatitisB(View v) {
        Intent intent = new Intent(this, hepatiteb.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openDupladult(View v) {
        Intent intent = new Intent(this, dupladt.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openYellowFever(View v) {
        Intent intent = new Intent(this, febrea.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openMeningoC(View v) {
        Intent intent = new Intent(this, meningoc.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openTetraViral(View v) {
        Intent intent = new Intent(this, tetraviral.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openHpv(View v) {
        Intent intent = new Intent(this, hpv.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

// ##################################################### Copiar o Formato Acima ##################################################

    public void addTripleViralItem() {
        // requireNonNull throws NullPointerException right away if the inflater service is
        // missing, rather than failing later on the inflate call.
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The cast expects frag_itemlista's root to be a LinearLayout. With a null parent, the
        // root's layout_ attributes from the XML are not resolved against the container.
        View item = (LinearLayout) Objects.requireNonNull(li).inflate(R.layout.frag_itemlista, null);

        // The row is added before its texts are set, which has no visible effect because
        // everything runs before the first draw. The order of the add calls is the order of the
        // rows on screen.
        container = findViewById(R.id.criar_aba);
        container.addView(item);

        TextView titulo = item.findViewById(R.id.tituItem);
        titulo.setText(tripleViralTitle);

        TextView descricao = item.findViewById(R.id.descItem);
        descricao.setText(tripleViralDescription);

        TextView ir = item.findViewById(R.id.TxtIr);
        ir.setText(tripleViralDoses);

        // The braces after this statement form a plain block with no condition, so the listener is
        // always set. A tap anywhere on the card opens the triple viral page.
        CardView cardBanners = item.findViewById(R.id.fundoCardLista);{
            cardBanners.setOnClickListener((final View v) -> openTripleViral(v));
        }
    }

    /**
     * Same steps as addTripleViralItem, using the hepatitis B strings, and the card opens
     * hepatiteb.
     */
    public void addHepatitisBItem() {
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View item = (LinearLayout) Objects.requireNonNull(li).inflate(R.layout.frag_itemlista, null);

        container = findViewById(R.id.criar_aba);
        container.addView(item);

        TextView titulo = item.findViewById(R.id.tituItem);
        titulo.setText(hepatitisBTitle);

        TextView descricao = item.findViewById(R.id.descItem);
        descricao.setText(hepatitisBDescription);

        TextView ir = item.findViewById(R.id.TxtIr);
        ir.setText(hepatitisBDoses);

        CardView cardBanners = item.findViewById(R.id.fundoCardLista);{
            cardBanners.setOnClickListener((final View v) -> openHepatitisB(v));
        }
    }

    /**
     * Same steps as addTripleViralItem, using the dupla adulto strings, and the card opens
     * dupladt.
     */
    public void addDupladultItem() {
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View item = (LinearLayout) Objects.requireNonNull(li).inflate(R.layout.frag_itemlista, null);

        container = findViewById(R.id.criar_aba);
        container.addView(item);

        TextView titulo = item.findViewById(R.id.tituItem);
        titulo.setText(dupladultTitle);

        TextView descricao = item.findViewById(R.id.descItem);
        descricao.setText(dupladultDescription);

        TextView ir = item.findViewById(R.id.TxtIr);
        ir.setText(dupladultDoses);

        CardView cardBanners = item.findViewById(R.id.fundoCardLista);{
            cardBanners.setOnClickListener((final View v) -> openDupladult(v));
        }
    }

    /**
     * Same steps as addTripleViralItem, using the yellow fever strings, and the card opens febrea.
     */
    public void addYellowFeverItem() {
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View item = (LinearLayout) Objects.requireNonNull(li).inflate(R.layout.frag_itemlista, null);

        container = findViewById(R.id.criar_aba);
        container.addView(item);

        TextView titulo = item.findViewById(R.id.tituItem);
        titulo.setText(yellowFeverTitle);

        TextView descricao = item.findViewById(R.id.descItem);
        descricao.setText(yellowFeverDescription);

        TextView ir = item.findViewById(R.id.TxtIr);
        ir.setText(yellowFeverDoses);

        CardView cardBanners = item.findViewById(R.id.fundoCardLista);{
            cardBanners.setOnClickListener((final View v) -> openYellowFever(v));
        }
    }

    /**
     * Same steps as addTripleViralItem, using the meningococcal C strings, and the card opens
     * meningoc.
     */
    public void addMeningoCItem() {
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View item = (LinearLayout) Objects.requireNonNull(li).inflate(R.layout.frag_itemlista, null);

        container = findViewById(R.id.criar_aba);
        container.addView(item);

        TextView titulo = item.findViewById(R.id.tituItem);
        titulo.setText(meningococcCTitle);

        TextView descricao = item.findViewById(R.id.descItem);
        descricao.setText(meningococcCDescription);

        TextView ir = item.findViewById(R.id.TxtIr);
        ir.setText(meningococcCDoses);

        CardView cardBanners = item.findViewById(R.id.fundoCardLista);{
            cardBanners.setOnClickListener((final View v) -> openMeningoC(v));
        }
    }

    /**
     * Same steps as addTripleViralItem, using the tetra viral strings, and the card opens
     * tetraviral.
     */
    public void addTetraViralItem() {
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View item = (LinearLayout) Objects.requireNonNull(li).inflate(R.layout.frag_itemlista, null);

        container = findViewById(R.id.criar_aba);
        container.addView(item);

        TextView titulo = item.findViewById(R.id.tituItem);
        titulo.setText(tetraViralTitle);

        TextView descricao = item.findViewById(R.id.descItem);
        descricao.setText(tetraViralDescription);

        TextView ir = item.findViewById(R.id.TxtIr);
        ir.setText(tetraViralDoses);

        CardView cardBanners = item.findViewById(R.id.fundoCardLista);{
            cardBanners.setOnClickListener((final View v) -> openTetraViral(v));
        }
    }

    /**
     * Same steps as addTripleViralItem, using the HPV strings, and the card opens hpv.
     */
    public void addHpvItem() {
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View item = (LinearLayout) Objects.requireNonNull(li).inflate(R.layout.frag_itemlista, null);

        container = findViewById(R.id.criar_aba);
        container.addView(item);

        TextView titulo = item.findViewById(R.id.tituItem);
        titulo.setText(hpvTitle);

        TextView descricao = item.findViewById(R.id.descItem);
        descricao.setText(hpvDescription);

        TextView ir = item.findViewById(R.id.TxtIr);
        ir.setText(hpvDoses);

        CardView cardBanners = item.findViewById(R.id.fundoCardLista);{
            cardBanners.setOnClickListener((final View v) -> openHpv(v));
        }
    }

    /**
     * Same steps as addTripleViralItem, using the ACWY strings, and the card opens meningoacwy.
     */
    public void addMeningoAcwyItem() {
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View item = (LinearLayout) Objects.requireNonNull(li).inflate(R.layout.frag_itemlista, null);

        container = findViewById(R.id.criar_aba);
        container.addView(item);

        TextView titulo = item.findViewById(R.id.tituItem);
        titulo.setText(meningococcACWYTitle);

        TextView descricao = item.findViewById(R.id.descItem);
        descricao.setText(meningococcACWYDescription);

        TextView ir = item.findViewById(R.id.TxtIr);
        ir.setText(meningococcACWYDoses);

        CardView cardBanners = item.findViewById(R.id.fundoCardLista);{
            cardBanners.setOnClickListener((final View v) -> openMeningoAcwy(v));
        }
    }

// ##################################################### Copiar o Formato Acima ##################################################

    public void addNativeAd() {
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The ad row is inflated and added to the container at once, so it holds its place between
        // the vaccine rows before any ad has arrived.
        LinearLayout nativeAd = (LinearLayout) Objects.requireNonNull(li).inflate(R.layout.native_ad_m, null);

        container = findViewById(R.id.criar_aba);
        container.addView(nativeAd);

        // Runs on every call to addNativeAd; onCreate calls it once per activity creation.
        MobileAds.initialize(this);

        // The ad unit id comes from the nativeUnit string resource. loadAd returns at once, and
        // only one of the two callbacks below runs later with the result.
        new AdLoader.Builder(this, getString(R.string.nativeUnit))
            .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd loadedAd) {
                    // Uses the nativeAd row captured from the enclosing call, so the loaded ad is
                    // bound into the same row that was placed in the list.
                    bindNativeAd(nativeAd, loadedAd);
                }
            })
            .withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // On failure the template is set to GONE so it takes up no space, while the
                    // empty native_ad_m row stays in the container.
                    TemplateView template = nativeAd.findViewById(R.id.my_template);
                    template.setVisibility(View.GONE);
                }
            })
            .build()
            .loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // This override never calls super, so this activity is finished explicitly. Back, both from
        // the system and from the header button, opens Lista_At_Basic with the reverse slide.
        Intent intent = new Intent(this, Lista_At_Basic.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to run before any findViewById below and before the add methods, since
        // tituLista, subTituLista, criar_aba and the back views all come from this layout.
        setContentView(R.layout.tela_listafrag);

        TextView tituloLista = findViewById(R.id.tituLista);
        // Fixed header texts; they are not resources, so they are not translated.
        tituloLista.setText("Calendário Vacinal");

        TextView subTitu = findViewById(R.id.subTituLista);
        subTitu.setText("Adolescentes de 11 - 19 anos");

// These calls set the row order: triple viral, hepatitis B, dupla adulto and yellow fever, then
// the ad, then meningococcal C, tetra viral, HPV and ACWY. Moving addNativeAd moves the ad to that
// place in the list.
addTripleViralItem();
addHepatitisBItem();
addDupladultItem();
addYellowFeverItem();
addNativeAd();
addMeningoCItem();
addTetraViralItem();
addHpvItem();
addMeningoAcwyItem();

// ##################################################### Copiar o Formato Acima ##################################################

        ImageButton voltar = findViewById(R.id.voltar);
        // The listener ignores the view and calls goBack, which goes back to Lista_At_Basic.
        voltar.setOnClickListener((final View v) -> goBack(v));

        TextView voltar_c = findViewById(R.id.tituMenuVol);
        // Label shown next to the back button.
        voltar_c.setText("Atenção Básica");
    }
}
