/*
 * Shows a menu screen of ten prenatal-care topics and two native ad slots, each added as an
 * inflated view into one shared container. onCreate sets the layout and header texts, then calls
 * the add methods in the order the entries should appear. Each topic method inflates the same card
 * layout, fills it from one title/description field pair, and wires the card's click to an open
 * method that starts the matching activity with a forward slide. Each ad method adds a template
 * placeholder, loads a native ad asynchronously, and either binds it through a bind helper or
 * hides the template if loading fails.
 */
package com.draranex.usuario.aplicativo1.Mulher.PreNatalRH;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.draranex.usuario.aplicativo1.Calculadoras.calc_AU;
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

public class listaPNRH extends AppCompatActivity {

    /**
     * Looked up again in every add method, always as the same criar_aba view. That view exists
     * only after setContentView in onCreate, so an add method called before then gets null here
     * and addView throws.
     */
    private LinearLayout listContainer;
    /**
     * Title and description pairs share a number suffix, and each topic method reads exactly one
     * pair. For example, addCesareanItem reads titulo10 and descricao10. The numbers follow the
     * order the topics are added in onCreate, not the order the methods are declared.
     */
    String titulo1 = "Diagnóstico de Gravidez";
    String descricao1 = "Testes e sinais de presunção";
    String titulo2 = "Classificação de Risco";
    String descricao2 = "Fatores de médio e alto risco";
    String titulo3 = "A Consulta de Pré-Natal";
    String descricao3 = "Pincipais etapas do atendimento";
    String titulo4 = "Anamnese";
    String descricao4 = "Informações pertinentes a serem coletadas";
    String titulo5 = "Exame Físico Geral";
    String descricao5 = "O passo a passo da avaliação";
    String titulo6 = "Exame Físico Específico";
    String descricao6 = "Foco na avaliação obstétrica";
    String titulo7 = "Exames Complementares";
    String descricao7 = "Exames e testes solicitados no PN";
    String titulo8 = "Condutas e Intervenções";
    String descricao8 = "Recomendações mais frequentes";
    String titulo9 = "Percentis da Medida da AU";
    String descricao9 = "Acompanhamento do crescimento fetal";
    String titulo10 = "Cesariana";
    String descricao10 = "Indicações e riscos envolvidos";

    /**
     * Adds the first topic card; the other nine topic methods repeat these steps with a different
     * field pair and click target.
     */
    public void addPregnancyDiagnosisItem() {

        LayoutInflater placeholder = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Fails right away with a NullPointerException if the system returns no inflater, instead
        // of failing later at inflate.
        Objects.requireNonNull(placeholder);
        // No parent is passed, so the layout_ attributes on the inflated root are not applied.
        // addView then gives the view the container's default LinearLayout parameters. The cast
        // needs frag_itemlista to have a LinearLayout root, otherwise a ClassCastException is
        // thrown.
        LinearLayout listaFrag = (LinearLayout) placeholder.inflate(R.layout.frag_itemlista,null);
        listContainer = findViewById(R.id.criar_aba);
        // addView appends, so the order of the add calls in onCreate is the top-to-bottom order on
        // screen.
        listContainer.addView(listaFrag);
        TextView tituloAbaFrag = listaFrag.findViewById(R.id.tituItem);
        tituloAbaFrag.setText(titulo1);
        TextView descricaoAbaFrag = listaFrag.findViewById(R.id.descItem);
        descricaoAbaFrag.setText(descricao1);
        CardView fundo = listaFrag.findViewById(R.id.fundoCardLista);
        // Only the CardView inside the inflated item listens for clicks, so taps outside the
        // card's bounds do nothing.
        fundo.setOnClickListener(v -> openDiagnosis(v));

    }

    /**
     * Topic card for the titulo10/descricao10 pair, opening mulherCesaria through openCesarean;
     * onCreate adds it as the last topic, just before the small ad.
     */
    public void addCesareanItem() {

        LayoutInflater placeholder = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(placeholder);
        LinearLayout listaFrag = (LinearLayout) placeholder.inflate(R.layout.frag_itemlista,null);
        listContainer = findViewById(R.id.criar_aba);
        listContainer.addView(listaFrag);
        TextView tituloAbaFrag = listaFrag.findViewById(R.id.tituItem);
        tituloAbaFrag.setText(titulo10);
        TextView descricaoAbaFrag = listaFrag.findViewById(R.id.descItem);
        descricaoAbaFrag.setText(descricao10);
        CardView fundo = listaFrag.findViewById(R.id.fundoCardLista);
        fundo.setOnClickListener(v -> openCesarean(v));

    }

    /**
     * Topic card for pair 2, opening mulherClassRisc.
     */
    public void addRiskClassificationItem() {

        LayoutInflater placeholder = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(placeholder);
        LinearLayout listaFrag = (LinearLayout) placeholder.inflate(R.layout.frag_itemlista,null);
        listContainer = findViewById(R.id.criar_aba);
        listContainer.addView(listaFrag);
        TextView tituloAbaFrag = listaFrag.findViewById(R.id.tituItem);
        tituloAbaFrag.setText(titulo2);
        TextView descricaoAbaFrag = listaFrag.findViewById(R.id.descItem);
        descricaoAbaFrag.setText(descricao2);
        CardView fundo = listaFrag.findViewById(R.id.fundoCardLista);
        fundo.setOnClickListener(v -> openRiskClassification(v));

    }

    /**
     * Topic card for pair 3, opening mulherConsultaPN.
     */
    public void addPrenatalConsultItem() {

        LayoutInflater placeholder = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(placeholder);
        LinearLayout listaFrag = (LinearLayout) placeholder.inflate(R.layout.frag_itemlista,null);
        listContainer = findViewById(R.id.criar_aba);
        listContainer.addView(listaFrag);
        TextView tituloAbaFrag = listaFrag.findViewById(R.id.tituItem);
        tituloAbaFrag.setText(titulo3);
        TextView descricaoAbaFrag = listaFrag.findViewById(R.id.descItem);
        descricaoAbaFrag.setText(descricao3);
        CardView fundo = listaFrag.findViewById(R.id.fundoCardLista);
        fundo.setOnClickListener(v -> openPrenatalConsult(v));

    }

    /**
     * Topic card for pair 4, opening mulherAnamPN.
     */
    public void addAnamnesisItem() {

        LayoutInflater placeholder = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(placeholder);
        LinearLayout listaFrag = (LinearLayout) placeholder.inflate(R.layout.frag_itemlista,null);
        listContainer = findViewById(R.id.criar_aba);
        listContainer.addView(listaFrag);
        TextView tituloAbaFrag = listaFrag.findViewById(R.id.tituItem);
        tituloAbaFrag.setText(titulo4);
        TextView descricaoAbaFrag = listaFrag.findViewById(R.id.descItem);
        descricaoAbaFrag.setText(descricao4);
        CardView fundo = listaFrag.findViewById(R.id.fundoCardLista);
        fundo.setOnClickListener(v -> openAnamnesis(v));

    }

    /**
     * Topic card for pair 5, opening mulherExFisicG; onCreate places the medium ad right after it.
     */
    public void addPhysicalExamItem() {

        LayoutInflater placeholder = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(placeholder);
        LinearLayout listaFrag = (LinearLayout) placeholder.inflate(R.layout.frag_itemlista,null);
        listContainer = findViewById(R.id.criar_aba);
        listContainer.addView(listaFrag);
        TextView tituloAbaFrag = listaFrag.findViewById(R.id.tituItem);
        tituloAbaFrag.setText(titulo5);
        TextView descricaoAbaFrag = listaFrag.findViewById(R.id.descItem);
        descricaoAbaFrag.setText(descricao5);
        CardView fundo = listaFrag.findViewById(R.id.fundoCardLista);
        fundo.setOnClickListener(v -> openPhysicalExam(v));

    }

    /**
     * Topic card for pair 6, opening mulherExFisicEsp.
     */
    public void addSpecificExamItem() {

        LayoutInflater placeholder = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(placeholder);
        LinearLayout listaFrag = (LinearLayout) placeholder.inflate(R.layout.frag_itemlista,null);
        listContainer = findViewById(R.id.criar_aba);
        listContainer.addView(listaFrag);
        TextView tituloAbaFrag = listaFrag.findViewById(R.id.tituItem);
        tituloAbaFrag.setText(titulo6);
        TextView descricaoAbaFrag = listaFrag.findViewById(R.id.descItem);
        descricaoAbaFrag.setText(descricao6);
        CardView fundo = listaFrag.findViewById(R.id.fundoCardLista);
        fundo.setOnClickListener(v -> openSpecificExam(v));

    }

    /**
     * Topic card for pair 7, opening mulherExame.
     */
    public void addComplementaryExamsItem() {

        LayoutInflater placeholder = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(placeholder);
        LinearLayout listaFrag = (LinearLayout) placeholder.inflate(R.layout.frag_itemlista,null);
        listContainer = findViewById(R.id.criar_aba);
        listContainer.addView(listaFrag);
        TextView tituloAbaFrag = listaFrag.findViewById(R.id.tituItem);
        tituloAbaFrag.setText(titulo7);
        TextView descricaoAbaFrag = listaFrag.findViewById(R.id.descItem);
        descricaoAbaFrag.setText(descricao7);
        CardView fundo = listaFrag.findViewById(R.id.fundoCardLista);
        fundo.setOnClickListener(v -> openExams(v));

    }

    /**
     * Topic card for pair 8, opening mulherCondutas.
     */
    public void addConductsItem() {

        LayoutInflater placeholder = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(placeholder);
        LinearLayout listaFrag = (LinearLayout) placeholder.inflate(R.layout.frag_itemlista,null);
        listContainer = findViewById(R.id.criar_aba);
        listContainer.addView(listaFrag);
        TextView tituloAbaFrag = listaFrag.findViewById(R.id.tituItem);
        tituloAbaFrag.setText(titulo8);
        TextView descricaoAbaFrag = listaFrag.findViewById(R.id.descItem);
        descricaoAbaFrag.setText(descricao8);
        CardView fundo = listaFrag.findViewById(R.id.fundoCardLista);
        fundo.setOnClickListener(v -> openConducts(v));

    }

    /**
     * Topic card for pair 9, the one entry whose target, calc_AU, comes from the Calculadoras
     * package rather than this one.
     */
    public void addAuPercentilesItem() {

        LayoutInflater placeholder = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(placeholder);
        LinearLayout listaFrag = (LinearLayout) placeholder.inflate(R.layout.frag_itemlista,null);
        listContainer = findViewById(R.id.criar_aba);
        listContainer.addView(listaFrag);
        TextView tituloAbaFrag = listaFrag.findViewById(R.id.tituItem);
        tituloAbaFrag.setText(titulo9);
        TextView descricaoAbaFrag = listaFrag.findViewById(R.id.descItem);
        descricaoAbaFrag.setText(descricao9);
        CardView fundo = listaFrag.findViewById(R.id.fundoCardLista);
        fundo.setOnClickListener(v -> openAuCalculator(v));

    }

    /**
     * Adds a placeholder from native_ad_m and starts an asynchronous native ad load for it. The
     * method returns before the ad arrives, and the result is handled by the callbacks below.
     */
    public void addMediumNativeAdItem() {

        LayoutInflater placeholder = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(placeholder);
        // native_ad_m must have a LinearLayout root for this cast and for bindMediumNativeAd's
        // parameter type.
        LinearLayout listaFrag = (LinearLayout) placeholder.inflate(R.layout.native_ad_m,null);
        listContainer = findViewById(R.id.criar_aba);

        // The placeholder goes into the container before the load starts, so its position is fixed
        // now, between the fifth and sixth topics, whenever the ad arrives.
        listContainer.addView(listaFrag);
        // Mobile Ads initialization is requested here before the load; addSmallNativeAdItem
        // requests it again for its own load.
        MobileAds.initialize(this);
        // The ad unit id comes from the nativeUnit string resource, the same unit the small ad
        // slot uses.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

        // The lambda captures this particular listaFrag, so a loaded ad is bound only into the
        // placeholder created by this call.
        builder.forNativeAd(nativeAd -> bindMediumNativeAd(
                listaFrag,
                nativeAd)
        ).withAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // Hide the native ad.
                TemplateView adView = listaFrag.findViewById(R.id.my_template);
                // GONE removes the template from layout so it takes no space, but the outer
                // listaFrag stays in the container as an empty child.
                adView.setVisibility(View.GONE);
            }
        }).build().loadAd(new AdRequest.Builder().build());

    }

    /**
     * Same flow as addMediumNativeAdItem, but with the native_ad_s layout and bindSmallNativeAd;
     * onCreate adds it last, below every topic card.
     */
    public void addSmallNativeAdItem() {

        LayoutInflater placeholder = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(placeholder);
        LinearLayout listaFrag = (LinearLayout) placeholder.inflate(R.layout.native_ad_s,null);
        listContainer = findViewById(R.id.criar_aba);
        listContainer.addView(listaFrag);
        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

        builder.forNativeAd(nativeAd -> bindSmallNativeAd(
                listaFrag,
                nativeAd)
        ).withAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // Hide the native ad.
                TemplateView adView = listaFrag.findViewById(R.id.my_template);
                // As in the medium slot, only the template is hidden; its LinearLayout wrapper
                // stays in the list.
                adView.setVisibility(View.GONE);
            }
        }).build().loadAd(new AdRequest.Builder().build());

    }

    /**
     * Builds a template style with a white main background, finds the my_template TemplateView
     * inside the placeholder, applies the style, and then hands it the ad. It is static and reads
     * only its arguments, never activity state.
     */
    static private void bindMediumNativeAd(@NonNull LinearLayout adView,
                                     @NonNull NativeAd nativeAd) {
        //Styling the Template
        int backgroundColor = Color.WHITE;
        ColorDrawable background = new ColorDrawable(backgroundColor);
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(background).build();
        TemplateView template = adView.findViewById(R.id.my_template);

        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Same body as bindMediumNativeAd; which template is filled depends only on the layout
     * inflated by the calling add method.
     */
    static private void bindSmallNativeAd(@NonNull LinearLayout adView,
                                           @NonNull NativeAd nativeAd) {
        //Styling the Template
        int backgroundColor = Color.WHITE;
        ColorDrawable background = new ColorDrawable(backgroundColor);
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(background).build();
        TemplateView template = adView.findViewById(R.id.my_template);

        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Must come before any findViewById below and before the add calls, since criar_aba, the
        // header views and the back button all live in this layout.
        setContentView(R.layout.tela_listafrag);

        TextView tituloTela = findViewById(R.id.tituLista);
        tituloTela.setText("Pré Natal de Risco Habitual");

        TextView subtituloTela = findViewById(R.id.subTituLista);
        subtituloTela.setText("Recomendações e Condutas");

        // Twelve add calls in display order: five topics, the medium ad, five more topics, then
        // the small ad. Reordering these lines reorders the screen.
        addPregnancyDiagnosisItem();
        addRiskClassificationItem();
        addPrenatalConsultItem();
        addAnamnesisItem();
        addPhysicalExamItem();
        addMediumNativeAdItem();
        addSpecificExamItem();
        addComplementaryExamsItem();
        addConductsItem();
        addAuPercentilesItem();
        addCesareanItem();
        addSmallNativeAdItem();

        ImageButton voltarbutton = findViewById(R.id.voltar);
        // Routes the header button through onBackPressed so it behaves exactly like the system
        // back action.
        voltarbutton.setOnClickListener(v -> goBack(v));
        TextView voltarTexto = findViewById(R.id.tituMenuVol);
        // The label names the screen that onBackPressed returns to, Lista_Especi.
        voltarTexto.setText("Especialidades");
    }

    /**
     * The view argument is required by the click-listener signature; the method just delegates to
     * onBackPressed.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * This opens Lista_Especi as a new activity instead of calling super, and then this screen is
     * finished, so it does not stay in the back stack beneath it. The slide-in-left and
     * slide-out-right pair is the reverse of the forward transitions used by the open* methods.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, Lista_Especi.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    /**
     * Starts mulherDiagGrav without finishing this activity, so the list stays beneath it in the
     * back stack. The slide_right and slide_left pair is the forward transition shared by every
     * open method.
     */
    private void openDiagnosis(View view) {
        Intent intent = new Intent(this, mulherDiagGrav.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Opens mulherClassRisc with the shared forward slide.
     */
    private void openRiskClassification(View view) {
        Intent intent = new Intent(this, mulherClassRisc.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Opens mulherConsultaPN with the shared forward slide.
     */
    private void openPrenatalConsult(View view) {
        Intent intent = new Intent(this, mulherConsultaPN.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Opens mulherAnamPN with the shared forward slide.
     */
    private void openAnamnesis(View view) {
        Intent intent = new Intent(this, mulherAnamPN.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Opens mulherExFisicG with the shared forward slide.
     */
    private void openPhysicalExam(View view) {
        Intent intent = new Intent(this, mulherExFisicG.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Opens mulherExFisicEsp with the shared forward slide.
     */
    private void openSpecificExam(View view) {
        Intent intent = new Intent(this, mulherExFisicEsp.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Opens mulherExame with the shared forward slide.
     */
    private void openExams(View view) {
        Intent intent = new Intent(this, mulherExame.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Opens mulherCondutas with the shared forward slide.
     */
    private void openConducts(View view) {
        Intent intent = new Intent(this, mulherCondutas.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Opens the imported calc_AU activity; the other open methods target classes in this package,
     * which is why only this target has an import.
     */
    private void openAuCalculator(View view) {
        Intent intent = new Intent(this, calc_AU.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Opens mulherCesaria with the shared forward slide; it is wired to the last topic card.
     */
    private void openCesarean(View view) {
        Intent intent = new Intent(this, mulherCesaria.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

}
