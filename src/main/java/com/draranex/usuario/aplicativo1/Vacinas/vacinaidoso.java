/*
 * Builds a vaccine calendar list screen for people over 60. onCreate sets the headings, then
 * appends five vaccine cards and one native ad slot, in that order, to the criar_aba container.
 * Each card is the same frag_itemlista layout, filled from a title, description and doses field. A
 * tap on a card starts that vaccine's detail activity with a slide. The on-screen back button and
 * the system back both go through onBackPressed, which opens Lista_At_Basic and finishes this
 * screen.
 */
package com.draranex.usuario.aplicativo1.Vacinas;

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
import com.draranex.usuario.aplicativo1.Paginas.vacinas.pneumo23;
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

public class vacinaidoso extends AppCompatActivity {


    /**
     * Every add method reassigns this to the same criar_aba view, so once any item has been added
     * it points at the single list container.
     */
    private LinearLayout layoutAbas;

    //Fragmentos Items

    String hepatiteBTitulo = "Hepatite B";
    /**
     * Each vaccine has three strings in this order: title, description, doses. Its add method
     * writes them into tituItem, descItem and TxtIr of one card.
     */
    String hepatiteBDescricao = "Vírus Hepatite B";
    String hepatiteBDoses = "3 Doses";

    String duplaAdultoTitulo = "Dupla adulto (dT)";
    String duplaAdultoDescricao = "Difteria e tétano";
    String duplaAdultoDoses = "3 Doses";

    String febreAmarelaTitulo = "Febre Amarela";
    String febreAmarelaDescricao = "Febre amarela";
    String febreAmarelaDoses = "Dose única";

    String pneumo23Titulo = "Pneumo-23";
    String pneumo23Descricao = "Pneumonia, meningite e otite";
    String pneumo23Doses = "Dose única";

    String influenzaTitulo = "Influenza";
    String influenzaDescricao = "Gripe";
    String influenzaDoses = "Dose anual";




    //////////////////////////Abas - ItensLista////////////////
    public void addHepatiteBItem() {

        // The inflater comes from the system service. requireNonNull throws at once if it is
        // missing, rather than failing later on inflate.
        LayoutInflater inflater =
                (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The card is inflated with a null root, so it gets default LinearLayout params when it is
        // added. The cast requires frag_itemlista's root to be a LinearLayout, otherwise a
        // ClassCastException is thrown.
        View itemLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);
        // addView appends at the end, so the cards appear on screen in the order onCreate calls
        // the add methods.
        layoutAbas = findViewById(R.id.criar_aba);
        layoutAbas.addView(itemLayout);


        TextView tituItem = itemLayout.findViewById(R.id.tituItem);
        tituItem.setText(hepatiteBTitulo);

        TextView descItem = itemLayout.findViewById(R.id.descItem);
        descItem.setText(hepatiteBDescricao);

        TextView txtIr = itemLayout.findViewById(R.id.TxtIr);
        txtIr.setText(hepatiteBDoses);

        // The whole card background is the tap target, not only its text.
        CardView clickEvent = itemLayout.findViewById(R.id.fundoCardLista);

        // The method reference matches OnClickListener's onClick(View), which is why openHepatiteB
        // takes a View it never reads.
        clickEvent.setOnClickListener(this::openHepatiteB);

    }

    /**
     * Same steps as addHepatiteBItem, filled from the dT strings and opening the dT detail screen.
     */
    public void addDuplaAdultoItem() {

        LayoutInflater inflater =
                (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View itemLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);
        layoutAbas = findViewById(R.id.criar_aba);
        layoutAbas.addView(itemLayout);

        TextView tituItem = itemLayout.findViewById(R.id.tituItem);
        tituItem.setText(duplaAdultoTitulo);

        TextView descItem = itemLayout.findViewById(R.id.descItem);
        descItem.setText(duplaAdultoDescricao);

        TextView txtIr = itemLayout.findViewById(R.id.TxtIr);
        txtIr.setText(duplaAdultoDoses);

        CardView clickEvent = itemLayout.findViewById(R.id.fundoCardLista);

        clickEvent.setOnClickListener(this::openDuplaAdulto);

    }

    /**
     * Same steps as addHepatiteBItem, with the yellow fever strings and openFebreAmarela.
     */
    public void addFebreAmarelaItem() {

        LayoutInflater inflater =
                (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View itemLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);
        layoutAbas = findViewById(R.id.criar_aba);
        layoutAbas.addView(itemLayout);

        TextView tituItem = itemLayout.findViewById(R.id.tituItem);
        tituItem.setText(febreAmarelaTitulo);

        TextView descItem = itemLayout.findViewById(R.id.descItem);
        descItem.setText(febreAmarelaDescricao);

        TextView txtIr = itemLayout.findViewById(R.id.TxtIr);
        txtIr.setText(febreAmarelaDoses);

        CardView clickEvent = itemLayout.findViewById(R.id.fundoCardLista);

        clickEvent.setOnClickListener(this::openFebreAmarela);
    }

    /**
     * Same steps again, for the Pneumo-23 strings and openPneumo23.
     */
    public void addPneumo23Item() {

        LayoutInflater inflater =
                (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View itemLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);
        layoutAbas = findViewById(R.id.criar_aba);
        layoutAbas.addView(itemLayout);

        TextView tituItem = itemLayout.findViewById(R.id.tituItem);
        tituItem.setText(pneumo23Titulo);

        TextView descItem = itemLayout.findViewById(R.id.descItem);
        descItem.setText(pneumo23Descricao);

        TextView txtIr = itemLayout.findViewById(R.id.TxtIr);
        txtIr.setText(pneumo23Doses);

        CardView clickEvent = itemLayout.findViewById(R.id.fundoCardLista);

        clickEvent.setOnClickListener(this::openPneumo23);

    }

    /**
     * Same steps again, for the influenza strings and openInfluenza. onCreate calls it last among
     * the cards.
     */
    public void addInfluenzaItem() {

        LayoutInflater inflater =
                (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View itemLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);
        layoutAbas = findViewById(R.id.criar_aba);
        layoutAbas.addView(itemLayout);

        TextView tituItem = itemLayout.findViewById(R.id.tituItem);
        tituItem.setText(influenzaTitulo);

        TextView descItem = itemLayout.findViewById(R.id.descItem);
        descItem.setText(influenzaDescricao);

        TextView txtIr = itemLayout.findViewById(R.id.TxtIr);
        txtIr.setText(influenzaDoses);

        CardView clickEvent = itemLayout.findViewById(R.id.fundoCardLista);

        clickEvent.setOnClickListener(this::openInfluenza);
    }

    //////////////////////////Fim Abas - ItensLista////////////////

    public void addNativeAdItem() {

        LayoutInflater inflater =
                (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The ad container is added to the list before any request is made. Its slot is therefore
        // fixed right after the last card while the ad loads in the background.
        LinearLayout adView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_m, null);
        layoutAbas = findViewById(R.id.criar_aba);
        layoutAbas.addView(adView);

        // No completion callback is passed here, so the load request below does not wait for
        // initialization to finish.
        MobileAds.initialize(this);
        // The ad unit id comes from the nativeUnit string resource. A loaded ad is handed to
        // bindNativeAd together with the same adView that was already added to the list.
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> bindNativeAd(adView, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // On failure only the template inside the ad container is set to GONE, so
                        // it takes no space. The container itself stays in the list.
                        TemplateView template = adView.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build();

        // loadAd returns at once. Later, either the forNativeAd callback or onAdFailedToLoad runs.
        adLoader.loadAd(new AdRequest.Builder().build());

    }
    /**
     * Static, and touches only the views passed in. It styles the template with a white main
     * background and hands it the loaded ad to render.
     */
    private static void bindNativeAd(LinearLayout linearLayout, NativeAd nativeAd) {

        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();

        TemplateView template = linearLayout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }




    @Override
    public void onBackPressed() {

        // Back explicitly opens Lista_At_Basic with the reverse slide. finish() is called but not
        // super.onBackPressed(), so this screen is closed here.
        Intent intent= new Intent(this, Lista_At_Basic.class);
        startActivity(intent);
        // Called right after startActivity so that the reverse slide applies to this transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        finish();
    }

    /**
     * Each open method starts its detail activity without finishing this one, so back from the
     * detail screen returns to this list. They use the slide_right and slide_left pair, not the
     * pair onBackPressed uses.
     */
    private void openHepatiteB(@SuppressWarnings("unused") View view) {

        Intent intent = new Intent(this, hepatiteb.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);

    }

    private void openDuplaAdulto(@SuppressWarnings("unused") View view) {

        Intent intent = new Intent(this, dupladt.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);

    }

    private void openFebreAmarela(@SuppressWarnings("unused") View view) {

        Intent intent = new Intent(this, febrea.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);

    }

    private void openPneumo23(@SuppressWarnings("unused") View view) {

        Intent intent = new Intent(this, pneumo23.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);

    }

    private void openInfluenza(@SuppressWarnings("unused") View view) {

        Intent intent = new Intent(this, influe.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tela_listafrag must contain tituLista, subTituLista, criar_aba, voltar and tituMenuVol,
        // because every lookup below assumes these views exist.
        setContentView(R.layout.tela_listafrag);

        /////////////////Funções

        TextView tituLista = findViewById(R.id.tituLista);
        tituLista.setText("Calendário Vacinal");

        TextView subTituLista = findViewById(R.id.subTituLista);
        subTituLista.setText("Idosos + 60 anos");

        // The call order fixes the card order: hepatitis B, dT, yellow fever, Pneumo-23,
        // influenza, and then the ad slot last.
        addHepatiteBItem();
        addDuplaAdultoItem();
        addFebreAmarelaItem();
        addPneumo23Item();
        addInfluenzaItem();

        addNativeAdItem();

        /////////////////Funções Fim

        ImageButton btnVoltar = findViewById(R.id.voltar);
        // Routed through onBackPressed so the button and the system back key leave the screen the
        // same way.
        btnVoltar.setOnClickListener(this::handleBackClick);

        TextView tituMenuVol = findViewById(R.id.tituMenuVol);
        tituMenuVol.setText("Atenção Básica");

    }

    /**
     * Only a bridge from OnClickListener's signature to onBackPressed.
     */
    private void handleBackClick(@SuppressWarnings("unused") View view) {

        onBackPressed();
    }
}
