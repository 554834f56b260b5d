/*
 * Builds a list screen of high-risk prenatal topics at runtime and routes each entry to its own
 * detail activity. onCreate sets the layout and the header texts, then calls a fixed sequence of
 * add methods. Each topic method inflates the same row layout, appends it to the container with id
 * criar_aba, fills its title and description from a pair of string fields, and wires the card
 * click to an open method that starts the matching activity with a slide animation. Two ad slots
 * are inflated the same way and then filled asynchronously by an AdLoader, which hides the
 * template if loading fails. Back, from the system key or the voltar button, goes to Lista_Especi
 * and finishes this activity.
 */
package com.draranex.usuario.aplicativo1.Mulher.PreNatalAR;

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

public class listaPNAR extends AppCompatActivity {

    /**
     * Every add method reassigns this from findViewById, so it only holds a value after
     * setContentView in onCreate. If an add method ran before that, the lookup would give null and
     * addView would throw NullPointerException.
     */
    private LinearLayout abaContainer;

    /**
     * Each title field pairs with the description field right below it, and only one add method
     * reads each pair. Several description fields hold the same text, but each is still set on its
     * own row.
     */
    String gestacaoMultipla = "Gestação Múltipla";
    String diagnosticoRecomendacoes = "Diagnóstico e recomendações";

    String sindromesHemorragicas = "Síndromes Hemorrágicas";
    /**
     * Despite its name, this is the description shown under the sindromesHemorragicas title by
     * addDppItem.
     */
    String gravidezEctopica = "Gravidez Ectópica, DPP, PP...";

    String polidramnio = "Polidrâmnio";
    String polidramnioDesc = "Sinais, complicações e conduta";

    String oligodramnio = "Oligodrâmnio";
    String oligodramnioDesc = "Sinais, complicações e conduta";

    String sindromesHipertensivas = "Síndromes Hipertensivas";
    /**
     * This is the description shown under the sindromesHipertensivas title.
     */
    String eclampsiaDesc = "Eclâmpsia, pré-eclâmpsia...";

    String partoPrematuro = "Trabalho de Parto Prematuro";
    String partoPrematuroDesc = "Causas, complicações e conduta";

    String gestacaoProlongada = "Gestação Prolongada";
    String gestacaoProlongadaDesc = "Causas, complicações e conduta";

    String diabetesGestacional = "Diabetes Gestacional";
    String diabetesDesc = "Rastreio, diagnóstico e tratamento";

    String restricaoCrescimento = "Crescimento Intrauterino Restrito";
    String restricaoCrescimentoDesc = "Causas, complicações e conduta";

    String abortamento = "Abortamento";
    String abortamentoDesc = "Tipos e indicações";

    /**
     * The View parameter is unused; it lets the method be passed as a View.OnClickListener through
     * a method reference. overridePendingTransition right after startActivity replaces the default
     * animation for this transition. This screen is not finished, so it stays on the stack under
     * the detail screen.
     */
    private void openAbortion(View botao) {
        Intent intent = new Intent(this, mulherAborto.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * This opens mulherDPP and is bound to the hemorrhagic syndromes row, not to a row with its
     * own DPP title.
     */
    private void openDpp(View botao) {
        Intent intent = new Intent(this, mulherDPP.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openPolidramnio(View botao) {
        Intent intent = new Intent(this, mulherPoli.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openOligodramnio(View botao) {
        Intent intent = new Intent(this, mulherOligo.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openSindromesHipertensivas(View botao) {
        Intent intent = new Intent(this, mulherSinHiper.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openPartoPrematuro(View botao) {
        Intent intent = new Intent(this, mulherTPP.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openGestacaoProlongada(View botao) {
        Intent intent = new Intent(this, mulherGestP.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openDiabetes(View botao) {
        Intent intent = new Intent(this, mulherDMG.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openRestricaoCrescimento(View botao) {
        Intent intent = new Intent(this, mulherCIUR.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * This is called from the AdLoader callback after the ad arrives. The template is looked up
     * inside adLayout and not in the activity, because both ad layouts use the id my_template and
     * an activity-wide lookup would return the first one. The body is identical to
     * bindNativeAdSmall; the two differ only in which inflated slot is passed in.
     */
    private static void bindNativeAdLarge(LinearLayout adLayout, NativeAd nativeAd) {

        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                .build();

        TemplateView template = adLayout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);

    }

    /**
     * This is used for the native_ad_s slot. It applies the same white background style and binds
     * the ad to that slot's own my_template.
     */
    private static void bindNativeAdSmall(LinearLayout adLayout, NativeAd nativeAd) {

        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                .build();

        TemplateView template = adLayout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);

    }

    /**
     * This delegates to the overridden onBackPressed so the on-screen button and the system back
     * key take the same route.
     */
    private void goBack(View botao){
        onBackPressed();
    }

    private void openGemelar(View botao) {
        Intent intent = new Intent(this, mulherGemelar.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Every topic add method follows this pattern, and the call order in onCreate sets the row
     * order, because addView appends at the end. This row comes first.
     */
    public void addMultiplaItem() {

        LayoutInflater abaInflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // This throws NullPointerException right away if the service lookup returns null, instead
        // of failing later at inflate.
        Objects.requireNonNull(abaInflater);
        // With a null parent, the layout_ attributes on the XML root are dropped and the container
        // supplies its default params at addView. The cast assumes the root of frag_itemlista is a
        // LinearLayout and throws ClassCastException otherwise.
        LinearLayout abaButtonLayout = (LinearLayout)
                abaInflater.inflate(R.layout.frag_itemlista, null);

        abaContainer = findViewById(R.id.criar_aba);

        // The row is attached before its texts are set. That is harmless, because setText on an
        // attached view still updates what is shown.
        abaContainer.addView(abaButtonLayout);

        // The lookups are scoped to this row because every row reuses the ids tituItem, descItem
        // and fundoCardLista. A lookup on the activity would find the first row's views instead.
        TextView abaTitulo = abaButtonLayout.findViewById(R.id.tituItem);

        abaTitulo.setText(gestacaoMultipla);

        TextView abaDescricao = abaButtonLayout.findViewById(R.id.descItem);

        abaDescricao.setText(diagnosticoRecomendacoes);

        CardView abaButton = abaButtonLayout.findViewById(R.id.fundoCardLista);

        // The whole card is the click target, so a tap anywhere on the row opens the
        // twin-pregnancy screen.
        abaButton.setOnClickListener(this::openGemelar);

    }

    /**
     * This row is defined second but is called eleventh in onCreate, which places it just above
     * the small ad at the bottom.
     */
    public void addAbortoItem() {

        LayoutInflater abaInflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        Objects.requireNonNull(abaInflater);
        LinearLayout abaButtonLayout = (LinearLayout)
                abaInflater.inflate(R.layout.frag_itemlista, null);

        abaContainer = findViewById(R.id.criar_aba);

        abaContainer.addView(abaButtonLayout);

        TextView abaTitulo = abaButtonLayout.findViewById(R.id.tituItem);

        abaTitulo.setText(abortamento);

        TextView abaDescricao = abaButtonLayout.findViewById(R.id.descItem);

        abaDescricao.setText(abortamentoDesc);

        CardView abaButton = abaButtonLayout.findViewById(R.id.fundoCardLista);

        abaButton.setOnClickListener(this::openAbortion);

    }

    /**
     * This row is second on screen. It takes its title from sindromesHemorragicas and its
     * description from gravidezEctopica, and it opens mulherDPP.
     */
    public void addDppItem() {

        LayoutInflater abaInflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        Objects.requireNonNull(abaInflater);
        LinearLayout abaButtonLayout = (LinearLayout)
                abaInflater.inflate(R.layout.frag_itemlista, null);

        abaContainer = findViewById(R.id.criar_aba);

        abaContainer.addView(abaButtonLayout);

        TextView abaTitulo = abaButtonLayout.findViewById(R.id.tituItem);

        abaTitulo.setText(sindromesHemorragicas);

        TextView abaDescricao = abaButtonLayout.findViewById(R.id.descItem);

        abaDescricao.setText(gravidezEctopica);

        CardView abaButton = abaButtonLayout.findViewById(R.id.fundoCardLista);

        abaButton.setOnClickListener(this::openDpp);

    }

    /**
     * This row is third on screen and opens mulherPoli.
     */
    public void addPolidramnioItem() {

        LayoutInflater abaInflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        Objects.requireNonNull(abaInflater);
        LinearLayout abaButtonLayout = (LinearLayout)
                abaInflater.inflate(R.layout.frag_itemlista, null);

        abaContainer = findViewById(R.id.criar_aba);

        abaContainer.addView(abaButtonLayout);

        TextView abaTitulo = abaButtonLayout.findViewById(R.id.tituItem);

        abaTitulo.setText(polidramnio);

        TextView abaDescricao = abaButtonLayout.findViewById(R.id.descItem);

        abaDescricao.setText(polidramnioDesc);

        CardView abaButton = abaButtonLayout.findViewById(R.id.fundoCardLista);

        abaButton.setOnClickListener(this::openPolidramnio);

    }

    /**
     * This row is fourth on screen and opens mulherOligo.
     */
    public void addOligodramnioItem() {

        LayoutInflater abaInflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        Objects.requireNonNull(abaInflater);
        LinearLayout abaButtonLayout = (LinearLayout)
                abaInflater.inflate(R.layout.frag_itemlista, null);

        abaContainer = findViewById(R.id.criar_aba);

        abaContainer.addView(abaButtonLayout);

        TextView abaTitulo = abaButtonLayout.findViewById(R.id.tituItem);

        abaTitulo.setText(oligodramnio);

        TextView abaDescricao = abaButtonLayout.findViewById(R.id.descItem);

        abaDescricao.setText(oligodramnioDesc);

        CardView abaButton = abaButtonLayout.findViewById(R.id.fundoCardLista);

        abaButton.setOnClickListener(this::openOligodramnio);

    }

    /**
     * This row is fifth on screen, directly above the large ad slot, and opens mulherSinHiper.
     */
    public void addSindromesHipertensivasItem() {

        LayoutInflater abaInflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        Objects.requireNonNull(abaInflater);
        LinearLayout abaButtonLayout = (LinearLayout)
                abaInflater.inflate(R.layout.frag_itemlista, null);

        abaContainer = findViewById(R.id.criar_aba);

        abaContainer.addView(abaButtonLayout);

        TextView abaTitulo = abaButtonLayout.findViewById(R.id.tituItem);

        abaTitulo.setText(sindromesHipertensivas);

        TextView abaDescricao = abaButtonLayout.findViewById(R.id.descItem);

        abaDescricao.setText(eclampsiaDesc);

        CardView abaButton = abaButtonLayout.findViewById(R.id.fundoCardLista);

        abaButton.setOnClickListener(this::openSindromesHipertensivas);

    }

    /**
     * This row is seventh on screen, the first one below the large ad, and opens mulherTPP.
     */
    public void addPartoPrematuroItem() {

        LayoutInflater abaInflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        Objects.requireNonNull(abaInflater);
        LinearLayout abaButtonLayout = (LinearLayout)
                abaInflater.inflate(R.layout.frag_itemlista, null);

        abaContainer = findViewById(R.id.criar_aba);

        abaContainer.addView(abaButtonLayout);

        TextView abaTitulo = abaButtonLayout.findViewById(R.id.tituItem);

        abaTitulo.setText(partoPrematuro);

        TextView abaDescricao = abaButtonLayout.findViewById(R.id.descItem);

        abaDescricao.setText(partoPrematuroDesc);

        CardView abaButton = abaButtonLayout.findViewById(R.id.fundoCardLista);

        abaButton.setOnClickListener(this::openPartoPrematuro);

    }

    public void addGestacaoProlongadaItem() {

        LayoutInflater abaInflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        Objects.requireNonNull(abaInflater);
        LinearLayout abaButtonLayout = (LinearLayout)
                abaInflater.inflate(R.layout.frag_itemlista, null);

        abaContainer = findViewById(R.id.criar_aba);

        abaContainer.addView(abaButtonLayout);

        TextView abaTitulo = abaButtonLayout.findViewById(R.id.tituItem);

        abaTitulo.setText(gestacaoProlongada);

        TextView abaDescricao = abaButtonLayout.findViewById(R.id.descItem);

        abaDescricao.setText(gestacaoProlongadaDesc);

        CardView abaButton = abaButtonLayout.findViewById(R.id.fundoCardLista);

        abaButton.setOnClickListener(this::openGestacaoProlongada);

    }

    /**
     * This row is ninth on screen and opens mulherDMG.
     */
    public void addDiabetesItem() {

        LayoutInflater abaInflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        Objects.requireNonNull(abaInflater);
        LinearLayout abaButtonLayout = (LinearLayout)
                abaInflater.inflate(R.layout.frag_itemlista, null);

        abaContainer = findViewById(R.id.criar_aba);

        abaContainer.addView(abaButtonLayout);

        TextView abaTitulo = abaButtonLayout.findViewById(R.id.tituItem);

        abaTitulo.setText(diabetesGestacional);

        TextView abaDescricao = abaButtonLayout.findViewById(R.id.descItem);

        abaDescricao.setText(diabetesDesc);

        CardView abaButton = abaButtonLayout.findViewById(R.id.fundoCardLista);

        abaButton.setOnClickListener(this::openDiabetes);

    }

    public void addRestricaoCrescimentoItem() {

        LayoutInflater abaInflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        Objects.requireNonNull(abaInflater);
        LinearLayout abaButtonLayout = (LinearLayout)
                abaInflater.inflate(R.layout.frag_itemlista, null);

        abaContainer = findViewById(R.id.criar_aba);

        abaContainer.addView(abaButtonLayout);

        TextView abaTitulo = abaButtonLayout.findViewById(R.id.tituItem);

        abaTitulo.setText(restricaoCrescimento);

        TextView abaDescricao = abaButtonLayout.findViewById(R.id.descItem);

        abaDescricao.setText(restricaoCrescimentoDesc);

        CardView abaButton = abaButtonLayout.findViewById(R.id.fundoCardLista);

        abaButton.setOnClickListener(this::openRestricaoCrescimento);

    }

    /**
     * The slot is added to the list at once, so it keeps its position while the ad loads in the
     * background. MobileAds.initialize runs on each call, so it runs twice during onCreate.
     */
    public void addNativeAdLarge() {

        LayoutInflater abaInflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(abaInflater);
        LinearLayout abaButtonLayout = (LinearLayout)
                abaInflater.inflate(R.layout.native_ad_m, null);

        abaContainer = findViewById(R.id.criar_aba);

        abaContainer.addView(abaButtonLayout);

        // Ad
        MobileAds.initialize(this);

        // The ad unit id comes from the nativeUnit string resource. The lambda captures the local
        // abaButtonLayout and not the abaContainer field, so the ad lands in this slot even though
        // later add calls reassign the field.
        AdLoader adLoader = new AdLoader.Builder(this, this.getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> bindNativeAdLarge(abaButtonLayout, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // GONE hides the template without reserving its space. The surrounding
                        // slot layout from native_ad_m stays in the list.
                        TemplateView template = abaButtonLayout.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build();

        // loadAd returns before any ad arrives. onCreate goes on adding the rows below, and either
        // bindNativeAdLarge or onAdFailedToLoad runs later.
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * This works like addNativeAdLarge but inflates native_ad_s and binds through
     * bindNativeAdSmall. Because it is called last, this slot is the final entry in the list.
     */
    public void addNativeAdSmall() {

        LayoutInflater abaInflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(abaInflater);
        LinearLayout abaButtonLayout = (LinearLayout)
                abaInflater.inflate(R.layout.native_ad_s, null);

        abaContainer = findViewById(R.id.criar_aba);

        abaContainer.addView(abaButtonLayout);

        // Ad
        MobileAds.initialize(this);

        // This captures its own local slot, so even if the large ad resolves later, each callback
        // fills only its own template.
        AdLoader adLoader = new AdLoader.Builder(this, this.getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> bindNativeAdSmall(abaButtonLayout, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // On failure, only this slot's template is hidden. The large ad slot is
                        // not affected.
                        TemplateView template = abaButtonLayout.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * super is not called. Back always starts Lista_Especi as a new activity with the reverse
     * slide, and then this screen is finished instead of staying below it on the stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, Lista_Especi.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any findViewById or add call, because criar_aba, tituLista,
        // subTituLista, voltar and tituMenuVol all come from tela_listafrag.
        setContentView(R.layout.tela_listafrag);

        TextView tituloLista = findViewById(R.id.tituLista);

        // The header texts are set here in code, so the same list layout can be reused with
        // different titles.
        tituloLista.setText("Pré-Natal de Alto Risco");

        TextView subTitulo = findViewById(R.id.subTituLista);

        subTitulo.setText("Principais Indicações");

        // The call order is the on-screen order. With ten topic entries plus two ad slots, the
        // large ad lands sixth, after the hypertensive syndromes entry, and the small ad lands
        // last. Reordering these lines reorders the list.
        addMultiplaItem();
        addDppItem();
        addPolidramnioItem();
        addOligodramnioItem();
        addSindromesHipertensivasItem();
        addNativeAdLarge();
        addPartoPrematuroItem();
        addGestacaoProlongadaItem();
        addDiabetesItem();
        addRestricaoCrescimentoItem();
        addAbortoItem();
        addNativeAdSmall();

        ImageButton voltar = findViewById(R.id.voltar);
        // This routes through goBack to the overridden onBackPressed, so the button leads to
        // Lista_Especi rather than to the previous stack entry.
        voltar.setOnClickListener(this::goBack);

        TextView textoVoltar = findViewById(R.id.tituMenuVol);

        textoVoltar.setText("Especialidades");

    }
}
