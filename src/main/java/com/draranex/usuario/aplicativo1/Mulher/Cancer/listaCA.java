/*
 * Builds a menu screen of six tappable cards and one native ad slot, all appended to the
 * `criar_aba` container. Each add...Item method inflates the same item layout, fills its title and
 * description from a pair of fields, and wires the card to open one detail activity with a slide
 * animation. onCreate sets the header texts and calls the add methods in a fixed order. Because
 * every method appends to the end of the container, call order is display order, so the ad sits
 * between the third and fourth cards. Both the on-screen back button and system back launch
 * `Lista_Especi` and finish this activity.
 */
package com.draranex.usuario.aplicativo1.Mulher.Cancer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.draranex.usuario.aplicativo1.Lista.Lista_Especi;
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

public class listaCA extends AppCompatActivity {

    /**
     * Title/description pairs: each pair is read by exactly one add...Item method to fill one
     * card; the two evaluation descriptions share the same text.
     */
    String tituloCancerColo = "Câncer de Colo de Útero";
    String descResumoColo = "Um resumo sobre a doença";

    String tituloExameCitopatologico = "Exame Citopatológico";
    String descGuiaColeta = "Um guia sobre a coleta";

    String tituloResultadosNormais = "Resultados Normais";
    String descAvaliacaoNormal = "Avaliação do exame citopatológico";

    String tituloResultadosAnormais = "Resultados Anormais";
    String descAvaliacaoAnormal = "Avaliação do exame citopatológico";

    String tituloCancerMama = "Câncer de Mama";
    String descResumoMama = "Um resumo sobre a doença";

    String tituloExameClinicoMamas = "Exame Clínico das Mamas";
    String descGuiaConsultaMama = "Um guia sobre a consulta e o exame clínico";

    /**
     * Container every card and the ad slot are appended to; each add method looks it up again with
     * findViewById, so it is valid only after setContentView in onCreate.
     */
    private LinearLayout tabContainer;

    /**
     * Click target of the first card; the View parameter lets it be passed as a method reference
     * where an OnClickListener is expected. The transition override follows startActivity so the
     * slide animations apply to this launch.
     */
    private void openCervicalCancerPage(View v) {
        Intent intent = new Intent(listaCA.this, mulherCAU.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Opens `mulherPrev` from the collection-guide card, with the same slide animation as the
     * other card targets.
     */
    private void openPreventionPage(View v) {
        Intent intent = new Intent(listaCA.this, mulherPrev.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openNormalResultsPage(View v) {
        Intent intent = new Intent(listaCA.this, mulherResultN.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openAbnormalResultsPage(View v) {
        Intent intent = new Intent(listaCA.this, mulherResultA.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openBreastCancerPage(View v) {
        Intent intent = new Intent(listaCA.this, mulherMama.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openBreastExamPage(View v) {
        Intent intent = new Intent(listaCA.this, mulherECM.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Called from the AdLoader success callback with the inflated ad wrapper. It finds the
     * `my_template` TemplateView inside that wrapper, applies a white main background style, then
     * binds the ad content to it.
     */
    private static void bindNativeAd(LinearLayout view, NativeAd nativeAd) {

        //Classe usada para editar o anúncio
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();

        TemplateView template = view.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Routes the on-screen back button through onBackPressed so both back paths share the same
     * navigation.
     */
    private void goBack(View v) {
        onBackPressed();
    }

    /**
     * Inflates one card, appends it to the container, sets its texts and click target. Inflating
     * with a null parent means the root layout params of the item XML are not applied; the
     * container's default params are used when it is added.
     */
    public void addCervicalCancerItem() {
        LayoutInflater layoutInflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);

        // Throws NullPointerException at this point if the inflater service lookup returned null,
        // instead of failing later on inflate.
        Objects.requireNonNull(layoutInflater);
        final LinearLayout tabTemplate = (LinearLayout) layoutInflater.inflate(R.layout.frag_itemlista, null);
        //noinspection ConstantConditions

        tabContainer = findViewById(R.id.criar_aba);

        // The card is appended before it is filled; its position depends only on when this method
        // is called relative to the other add methods.
        tabContainer.addView(tabTemplate);

        TextView tituCardLista = tabTemplate.findViewById(R.id.tituItem);
        tituCardLista.setText(tituloCancerColo);

        TextView desCardLista = tabTemplate.findViewById(R.id.descItem);
        desCardLista.setText(descResumoColo);

        CardView cardView = tabTemplate.findViewById(R.id.fundoCardLista);
        // Tapping anywhere on the card background opens `mulherCAU`.
        cardView.setOnClickListener(this::openCervicalCancerPage);
    }

    /**
     * Same steps as addCervicalCancerItem; the card opens `mulherPrev`.
     */
    public void addCervicalExamItem() {
        LayoutInflater layoutInflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(layoutInflater);
        final LinearLayout tabTemplate = (LinearLayout) layoutInflater.inflate(R.layout.frag_itemlista, null);
        //noinspection ConstantConditions
        tabContainer = findViewById(R.id.criar_aba);

        tabContainer.addView(tabTemplate);

        TextView tituCardLista = tabTemplate.findViewById(R.id.tituItem);
        tituCardLista.setText(tituloExameCitopatologico);

        TextView desCardLista = tabTemplate.findViewById(R.id.descItem);
        desCardLista.setText(descGuiaColeta);

        CardView cardView = tabTemplate.findViewById(R.id.fundoCardLista);
        cardView.setOnClickListener(this::openPreventionPage);
    }

    /**
     * Same steps; the card opens `mulherResultN`.
     */
    public void addNormalResultsItem() {
        LayoutInflater layoutInflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(layoutInflater);
        final LinearLayout tabTemplate = (LinearLayout) layoutInflater.inflate(R.layout.frag_itemlista, null);
        //noinspection ConstantConditions

        tabContainer = findViewById(R.id.criar_aba);

        tabContainer.addView(tabTemplate);

        TextView tituCardLista = tabTemplate.findViewById(R.id.tituItem);
        tituCardLista.setText(tituloResultadosNormais);

        TextView desCardLista = tabTemplate.findViewById(R.id.descItem);
        desCardLista.setText(descAvaliacaoNormal);

        CardView cardView = tabTemplate.findViewById(R.id.fundoCardLista);
        cardView.setOnClickListener(this::openNormalResultsPage);
    }

    /**
     * Same steps; the card opens `mulherResultA`.
     */
    public void addAbnormalResultsItem() {
        LayoutInflater layoutInflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(layoutInflater);
        final LinearLayout tabTemplate = (LinearLayout) layoutInflater.inflate(R.layout.frag_itemlista, null);
        //noinspection ConstantConditions
        tabContainer = findViewById(R.id.criar_aba);

        tabContainer.addView(tabTemplate);

        TextView tituCardLista = tabTemplate.findViewById(R.id.tituItem);
        tituCardLista.setText(tituloResultadosAnormais);

        TextView desCardLista = tabTemplate.findViewById(R.id.descItem);
        desCardLista.setText(descAvaliacaoAnormal);

        CardView cardView = tabTemplate.findViewById(R.id.fundoCardLista);
        cardView.setOnClickListener(this::openAbnormalResultsPage);
    }

    /**
     * Same steps; the card opens `mulherMama`.
     */
    public void addBreastCancerItem() {
        LayoutInflater layoutInflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(layoutInflater);
        final LinearLayout tabTemplate = (LinearLayout) layoutInflater.inflate(R.layout.frag_itemlista, null);
        //noinspection ConstantConditions
        tabContainer = findViewById(R.id.criar_aba);

        tabContainer.addView(tabTemplate);

        TextView tituCardLista = tabTemplate.findViewById(R.id.tituItem);
        tituCardLista.setText(tituloCancerMama);

        TextView desCardLista = tabTemplate.findViewById(R.id.descItem);
        desCardLista.setText(descResumoMama);

        CardView cardView = tabTemplate.findViewById(R.id.fundoCardLista);
        cardView.setOnClickListener(this::openBreastCancerPage);
    }

    /**
     * Same steps; the card opens `mulherECM`.
     */
    public void addBreastExamItem() {
        LayoutInflater layoutInflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(layoutInflater);
        final LinearLayout tabTemplate = (LinearLayout) layoutInflater.inflate(R.layout.frag_itemlista, null);
        //noinspection ConstantConditions
        tabContainer = findViewById(R.id.criar_aba);

        tabContainer.addView(tabTemplate);

        TextView tituCardLista = tabTemplate.findViewById(R.id.tituItem);
        tituCardLista.setText(tituloExameClinicoMamas);

        TextView desCardLista = tabTemplate.findViewById(R.id.descItem);
        desCardLista.setText(descGuiaConsultaMama);

        CardView cardView = tabTemplate.findViewById(R.id.fundoCardLista);
        cardView.setOnClickListener(this::openBreastExamPage);
    }

    /**
     * Reserves an ad slot and requests one native ad for it. The slot is appended synchronously,
     * so its place among the cards is fixed at call time even though the ad arrives later. The ad
     * unit id comes from the `nativeUnit` string resource.
     */
    public void loadNativeAd() {
        LayoutInflater layoutInflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(layoutInflater);
        @SuppressLint("InflateParams") final LinearLayout tabTemplate = (LinearLayout)
                layoutInflater.inflate(R.layout.native_ad_m, null);

        tabContainer = findViewById(R.id.criar_aba);

        tabContainer.addView(tabTemplate);

        // The SDK is initialized on each call; the load request is built right after, without
        // waiting for initialization to complete.
        MobileAds.initialize(this);
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> bindNativeAd(tabTemplate, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError){
                        // On failure only the TemplateView is set to GONE, so it takes no space;
                        // the wrapper layout stays in the container.
                        TemplateView template = tabTemplate.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build();
        // Loading is asynchronous: bindNativeAd or onAdFailedToLoad runs later, after onCreate has
        // already added the remaining cards.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Starts `Lista_Especi` with the reverse slide animation, then finishes this activity so it is
     * removed from the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(listaCA.this, Lista_Especi.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    /**
     * setContentView must run first: the header lookups and every add method call findViewById on
     * this layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_listafrag);

        TextView titulo = findViewById(R.id.tituLista);
        titulo.setText("Rastreamento do Câncer");

        TextView subtitulo = findViewById(R.id.subTituLista);
        subtitulo.setText("Colo do Útero e Mama");

        // Call order is display order: three cards, the ad slot, then three more cards.
        addCervicalCancerItem();
        addCervicalExamItem();
        addNormalResultsItem();
        loadNativeAd();
        addAbnormalResultsItem();
        addBreastCancerItem();
        addBreastExamItem();

        // The back button reuses onBackPressed through goBack.
        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(this::goBack);

        TextView tituloVoltar = findViewById(R.id.tituMenuVol);
        tituloVoltar.setText("Especialidades");
    }
}
