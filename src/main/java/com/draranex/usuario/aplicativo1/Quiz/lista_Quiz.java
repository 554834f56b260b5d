/*
 * Builds the quiz topic screen: ten topic cards and two native ad slots are inflated and appended,
 * one after another, to a single container, so the order of calls in onCreate is the order on
 * screen. Only the general questions card starts the quiz activity. The other nine cards are
 * tinted, get a padlock icon and open a full-screen upgrade dialog, whose buy button opens a store
 * listing. Each ad slot is added to the list before its request goes out and is filled or hidden
 * later by the loader's callbacks. Both the back button and system back return to the menu
 * activity and finish this screen.
 */
package com.draranex.usuario.aplicativo1.Quiz;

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

public class lista_Quiz extends AppCompatActivity {

    /**
     * Every builder method looks this up again from R.id.criar_aba and appends to it, so the field
     * only ever holds that container and the append order decides the on-screen order.
     */
    private LinearLayout listContainer;

    /**
     * Replaced by a new Dialog on each showProDialog call; onDialogCloseClick cancels whichever
     * dialog was created most recently.
     */
    Dialog alertDialog;

    /**
     * Title and description strings are paired per topic and read once by the matching card
     * builder; the Unicode escapes keep the accented Portuguese text independent of the source
     * file encoding.
     */
    String generalTitle = "Quest\u00f5es Gerais";
    String generalDescription = "Um apanhado de todos os temas";
    String urgencyTitle = "Urg\u00eancia e Emerg\u00eancia";
    String urgencyDescription = "Aten\u00e7\u00e3o ao paciente cr\u00edtico";
    String basicCareTitle = "Aten\u00e7\u00e3o B\u00e1sica";
    String basicCareDescription = "Um enfoque no Sistema \u00danico de Sa\u00fade";
    String clinicalNursingTitle = "Enfermagem Cl\u00ednica";
    String clinicalNursingDescription = "Desafios ao racioc\u00ednio cl\u00ednico";
    String pathologiesTitle = "Patologias";
    String pathologiesDescription = "Teste seu conhecimento";
    String legislationTitle = "Legisla\u00e7\u00f5es";
    String legislationDescription = "Leis e diretrizes";
    String cardiologyTitle = "Cardiologia";
    String cardiologyDescription = "Tudo sobre o cora\u00e7\u00e3o";
    String workerHealthTitle = "Saude do Trabalhador";
    String workerHealthDescription = "Estude as NRs";
    String anatomyTitle = "Anatomia";
    String anatomyDescription = "Conhe\u00e7a o corpo humano";
    String biosafetyTitle = "Biosseguran\u00e7a";
    String biosafetyDescription = "Relembre a\u00e7\u00f5es de seguran\u00e7a";

    /**
     * The same button label is set on every card, including the locked ones, so only the tint and
     * padlock mark a topic as locked.
     */
    String playLabel = "Jogar";


    /**
     * The ad layout is appended before the request is made, which fixes the slot's place in the
     * list at call time even though the ad arrives later; onCreate calls this last, so this slot
     * sits below all the cards.
     */
    public void loadSmallNativeAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fails here with a NullPointerException if the system returns no inflater, rather than at
        // the inflate call below.
        Objects.requireNonNull(inflater);

        // With a null root, layout attributes declared on the inflated root are ignored, and
        // addView gives the view the container's default layout params instead.
        LinearLayout nativeAdLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_s, null);
        listContainer=findViewById(R.id.criar_aba);
        listContainer.addView(nativeAdLayout);

        MobileAds.initialize(this);
        // Both callbacks capture nativeAdLayout, so this loader only ever fills or hides its own
        // slot; the ad unit id comes from the nativeUnit string resource, which the medium loader
        // shares.
        AdLoader adLoader  = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                   @Override
                   public void onNativeAdLoaded(NativeAd nativeAd) {
                       // Show the ad.

                       bindSmallNativeAd(nativeAdLayout, nativeAd);
                   }})
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Hide the ad template when no ad could be loaded.
                        TemplateView template = nativeAdLayout.findViewById(R.id.my_template);
                        // Only the template view is hidden, so on a failed load the slot takes no
                        // space but its wrapping LinearLayout stays in the container.
                        template.setVisibility(View.GONE);
                    }


                })
                .build();
        // A single request is made; one of the two callbacks above then decides whether the slot
        // shows an ad or collapses.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Static because it only touches the views and ad passed in: the white background style is
     * built and applied to the slot's template before the ad is set on it.
     */
    private  static void bindSmallNativeAd(LinearLayout nativeAdLayout, NativeAd nativeAdSmall) {

        ColorDrawable cor = new ColorDrawable(Color.WHITE);

        NativeTemplateStyle stylesSmall = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(cor)
                .build();

        TemplateView templateS = nativeAdLayout.findViewById(R.id.my_template);
        templateS.setStyles(stylesSmall);
        templateS.setNativeAd(nativeAdSmall);
    }

    /**
     * Builds a fresh dialog on every call: no title bar, a transparent window background so only
     * the inflated layout is drawn, and cancellation by an outside touch or back. After show, the
     * window is stretched to fill the screen.
     */
    public void showProDialog() {
        alertDialog = new Dialog(this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));



        alertDialog.setContentView(R.layout.alerta_pro);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        // The attributes object is changed in place here; the copyFrom below carries this
        // animation style into the parameters that are applied after show.
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        // The close button cancels the dialog and the buy button opens the store page; both are
        // wired on each new dialog, because each call inflates a new content view.
        ImageButton imageButton =(ImageButton)alertDialog. findViewById(R.id.imageButton);
        imageButton.setEnabled(true);
        imageButton.setOnClickListener(this::onDialogCloseClick);


        Button btCompra =(Button)alertDialog. findViewById(R.id.btCompre);
        btCompra.setEnabled(true);
        btCompra.setOnClickListener(this::onBuyClick);




        alertDialog.show();

        final WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        // Copying the current attributes first means only width and height change, and the
        // animation and other window settings made above are kept.
        lWindowParams.copyFrom(alertDialog.getWindow().getAttributes());
        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lWindowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        alertDialog.getWindow().setAttributes(lWindowParams);




    }



    /**
     * The only route into the quiz. This activity is not finished, so going back from the quiz
     * returns to this list.
     */
    private void openQuiz(View v) {
        Intent intent=new Intent(this, quiz.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }


    /**
     * Cancel dismisses the dialog; a later showProDialog builds a new one instead of reusing it.
     */
    private void onDialogCloseClick(View v) {
        alertDialog.cancel();
    }

    private void onBuyClick(View v) {
        // ACTION_VIEW with an https URI lets the system choose an installed handler, such as a
        // browser or store app, for the listing.
        Intent intent=new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.pro"));
        startActivity(intent);

    }

    // Locked topics: each one only shows the upgrade dialog.
    private void onBiosafetyClick(View v){
        showProDialog();
    }


    /**
     * Same as the handler above. The View argument is unused and exists only so the method matches
     * View.OnClickListener as a method reference.
     */
    private void onUrgencyClick(View v){
        showProDialog();
    }

    private void onBasicCareClick(View v){
        showProDialog();
    }

    private void onClinicalNursingClick(View v){
        showProDialog();
    }

    private void onPathologiesClick(View v){
        showProDialog();
    }



    private void onLegislationClick(View v){
        showProDialog();
    }

    private void onCardiologyClick(View v){
        showProDialog();
    }

    private void onWorkerHealthClick(View v){
        showProDialog();
    }

    private void onAnatomyClick(View v){
        showProDialog();
    }

    /**
     * Routes the on-screen back button through onBackPressed, so it and the system back key share
     * the same return-to-menu logic.
     */
    private void onBackButtonClick(View v) {
        onBackPressed();
    }

    /**
     * Fills one frag_itemlista card with the general title, description and button label, then
     * wires the whole CardView to openQuiz. Unlike the locked builders, it keeps the layout's own
     * background and icon.
     */
    public void addGeneralQuestionsCard() {

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.frag_itemlista,null);
        listContainer=findViewById(R.id.criar_aba);
        // The card is attached before its text is set; views are live references, so setting text
        // afterwards still shows up.
        listContainer.addView(layout);
        TextView titulo=layout.findViewById(R.id.tituItem);
        titulo.setText(generalTitle);
        TextView descricao=layout.findViewById(R.id.descItem);
        descricao.setText(generalDescription);
        TextView textoBotao = layout.findViewById(R.id.TxtIr);
        textoBotao.setText(playLabel);

        CardView botao = layout.findViewById(R.id.fundoCardLista);
        // The click goes on the CardView, so a tap anywhere on the card counts, not just on the
        // label.
        botao.setOnClickListener(this::openQuiz);

    }

    /**
     * Locked-card recipe: same template and text fields as the general card, but the click opens
     * the upgrade dialog, the card is tinted, and the btnItem image is swapped for the padlock
     * drawable.
     */
    public void addBiosafetyCard(){
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.frag_itemlista,null);
        listContainer=findViewById(R.id.criar_aba);
        listContainer.addView(layout);
        TextView titulo=layout.findViewById(R.id.tituItem);
        titulo.setText(biosafetyTitle);
        TextView descricao=layout.findViewById(R.id.descItem);
        descricao.setText(biosafetyDescription);
        TextView textoBotao = layout.findViewById(R.id.TxtIr);
        textoBotao.setText(playLabel);

        CardView botao = layout.findViewById(R.id.fundoCardLista);
        botao.setOnClickListener(this::onBiosafetyClick);
        // parseColor turns the six-digit form into an opaque colour, here 0xFFFFE7EF, adding FF as
        // alpha.
        botao.setCardBackgroundColor(Color.parseColor("#ffe7ef"));

        ImageView cadeado = layout.findViewById(R.id.btnItem);
        cadeado.setImageResource(R.drawable.vetor_cadeado);
        // setPadding takes raw pixels, not dp, so the padlock's inset varies with screen density.
        cadeado.setPadding(7,7,7,7);


    }

    /**
     * Identical recipe to addBiosafetyCard; only the strings and click handler differ. Each of the
     * nine locked builders looks up tituItem, descItem, TxtIr, fundoCardLista and btnItem
     * separately, so a change to the card template has to be made in every one.
     */
    public void addUrgencyCard() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.frag_itemlista,null);
        listContainer=findViewById(R.id.criar_aba);
        listContainer.addView(layout);
        TextView titulo=layout.findViewById(R.id.tituItem);
        titulo.setText(urgencyTitle);
        TextView descricao=layout.findViewById(R.id.descItem);
        descricao.setText(urgencyDescription);
        TextView textoBotao = layout.findViewById(R.id.TxtIr);
        textoBotao.setText(playLabel);

        CardView botao = layout.findViewById(R.id.fundoCardLista);
        botao.setOnClickListener(this::onUrgencyClick);
        botao.setCardBackgroundColor(Color.parseColor("#ffe7ef"));

        ImageView cadeado = layout.findViewById(R.id.btnItem);
        cadeado.setImageResource(R.drawable.vetor_cadeado);
        cadeado.setPadding(7,7,7,7);

    }

    public void addBasicCareCard() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.frag_itemlista,null);
        listContainer=findViewById(R.id.criar_aba);
        listContainer.addView(layout);
        TextView titulo=layout.findViewById(R.id.tituItem);
        titulo.setText(basicCareTitle);
        TextView descricao=layout.findViewById(R.id.descItem);
        descricao.setText(basicCareDescription);
        TextView textoBotao = layout.findViewById(R.id.TxtIr);
        textoBotao.setText(playLabel);

        CardView botao = layout.findViewById(R.id.fundoCardLista);
        botao.setOnClickListener(this::onBasicCareClick);
        botao.setCardBackgroundColor(Color.parseColor("#ffe7ef"));

        ImageView cadeado = layout.findViewById(R.id.btnItem);
        cadeado.setImageResource(R.drawable.vetor_cadeado);
        cadeado.setPadding(7,7,7,7);



    }

    public void addClinicalNursingCard() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.frag_itemlista,null);
        listContainer=findViewById(R.id.criar_aba);
        listContainer.addView(layout);
        TextView titulo=layout.findViewById(R.id.tituItem);
        titulo.setText(clinicalNursingTitle);
        TextView descricao=layout.findViewById(R.id.descItem);
        descricao.setText(clinicalNursingDescription);
        TextView textoBotao = layout.findViewById(R.id.TxtIr);
        textoBotao.setText(playLabel);

        CardView botao = layout.findViewById(R.id.fundoCardLista);
        botao.setOnClickListener(this::onClinicalNursingClick);
        botao.setCardBackgroundColor(Color.parseColor("#ffe7ef"));

        ImageView cadeado = layout.findViewById(R.id.btnItem);
        cadeado.setImageResource(R.drawable.vetor_cadeado);
        cadeado.setPadding(7,7,7,7);


    }

    /**
     * Called just before loadMediumNativeAd in onCreate, so this is the last card above the medium
     * ad slot.
     */
    public void addPathologiesCard() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.frag_itemlista,null);
        listContainer=findViewById(R.id.criar_aba);
        listContainer.addView(layout);
        TextView titulo=layout.findViewById(R.id.tituItem);
        titulo.setText(pathologiesTitle);
        TextView descricao=layout.findViewById(R.id.descItem);
        descricao.setText(pathologiesDescription);
        TextView textoBotao = layout.findViewById(R.id.TxtIr);
        textoBotao.setText(playLabel);

        CardView botao = layout.findViewById(R.id.fundoCardLista);
        botao.setOnClickListener(this::onPathologiesClick);
        botao.setCardBackgroundColor(Color.parseColor("#ffe7ef"));

        ImageView cadeado = layout.findViewById(R.id.btnItem);
        cadeado.setImageResource(R.drawable.vetor_cadeado);
        cadeado.setPadding(7,7,7,7);



    }

    /**
     * First card after the medium ad slot.
     */
    public void addLegislationCard() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.frag_itemlista,null);
        listContainer=findViewById(R.id.criar_aba);
        listContainer.addView(layout);
        TextView titulo=layout.findViewById(R.id.tituItem);
        titulo.setText(legislationTitle);
        TextView descricao=layout.findViewById(R.id.descItem);
        descricao.setText(legislationDescription);
        TextView textoBotao = layout.findViewById(R.id.TxtIr);
        textoBotao.setText(playLabel);

        CardView botao = layout.findViewById(R.id.fundoCardLista);
        botao.setOnClickListener(this::onLegislationClick);
        botao.setCardBackgroundColor(Color.parseColor("#ffe7ef"));

        ImageView cadeado = layout.findViewById(R.id.btnItem);
        cadeado.setImageResource(R.drawable.vetor_cadeado);
        cadeado.setPadding(7,7,7,7);


    }

    public void addCardiologyCard() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.frag_itemlista,null);
        listContainer=findViewById(R.id.criar_aba);
        listContainer.addView(layout);
        TextView titulo=layout.findViewById(R.id.tituItem);
        titulo.setText(cardiologyTitle);
        TextView descricao=layout.findViewById(R.id.descItem);
        descricao.setText(cardiologyDescription);
        TextView textoBotao = layout.findViewById(R.id.TxtIr);
        textoBotao.setText(playLabel);


        CardView botao = layout.findViewById(R.id.fundoCardLista);
        botao.setOnClickListener(this::onCardiologyClick);
        botao.setCardBackgroundColor(Color.parseColor("#ffe7ef"));

        ImageView cadeado = layout.findViewById(R.id.btnItem);
        cadeado.setImageResource(R.drawable.vetor_cadeado);
        cadeado.setPadding(7,7,7,7);



    }

    public void addWorkerHealthCard() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.frag_itemlista,null);
        listContainer=findViewById(R.id.criar_aba);
        listContainer.addView(layout);
        TextView titulo=layout.findViewById(R.id.tituItem);
        titulo.setText(workerHealthTitle);
        TextView descricao=layout.findViewById(R.id.descItem);
        descricao.setText(workerHealthDescription);
        TextView textoBotao = layout.findViewById(R.id.TxtIr);
        textoBotao.setText(playLabel);

        CardView botao = layout.findViewById(R.id.fundoCardLista);
        botao.setOnClickListener(this::onWorkerHealthClick);
        botao.setCardBackgroundColor(Color.parseColor("#ffe7ef"));

        ImageView cadeado = layout.findViewById(R.id.btnItem);
        cadeado.setImageResource(R.drawable.vetor_cadeado);
        cadeado.setPadding(7,7,7,7);



    }

    /**
     * The padlock setup below matches every other locked builder, so all locked cards look the
     * same.
     */
    public void addAnatomyCard() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.frag_itemlista,null);
        listContainer=findViewById(R.id.criar_aba);
        listContainer.addView(layout);
        // Follows addWorkerHealthCard and comes before addBiosafetyCard in onCreate, making it the
        // second-to-last card.
        TextView titulo=layout.findViewById(R.id.tituItem);
        titulo.setText(anatomyTitle);
        TextView descricao=layout.findViewById(R.id.descItem);
        descricao.setText(anatomyDescription);
        TextView textoBotao = layout.findViewById(R.id.TxtIr);
        textoBotao.setText(playLabel);

        CardView botao = layout.findViewById(R.id.fundoCardLista);
        botao.setOnClickListener(this::onAnatomyClick);
        botao.setCardBackgroundColor(Color.parseColor("#ffe7ef"));

        ImageView cadeado = layout.findViewById(R.id.btnItem);
        cadeado.setImageResource(R.drawable.vetor_cadeado);
        cadeado.setPadding(7,7,7,7);


    }

    /**
     * Same flow as loadSmallNativeAd, but with the native_ad_m layout and bindMediumNativeAd.
     * onCreate calls it after the fifth card, so the medium slot appears between the pathologies
     * and legislation cards.
     */
    public void loadMediumNativeAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);

        LinearLayout nativeAdLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        listContainer=findViewById(R.id.criar_aba);
        listContainer.addView(nativeAdLayout);

        // Initialization runs again here as well as in loadSmallNativeAd; both loaders run on each
        // onCreate.
        MobileAds.initialize(this);
        AdLoader adLoader  = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // Show the ad.

                        bindMediumNativeAd(nativeAdLayout, nativeAd);
                    }})
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Hide the ad template when no ad could be loaded.
                        TemplateView template = nativeAdLayout.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }


                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Counterpart of bindSmallNativeAd for the medium slot: a white background style applied to
     * the template, then the ad is set.
     */
    private  static void bindMediumNativeAd(LinearLayout nativeAdLayout, NativeAd nativeAdMedium) {

        ColorDrawable cor = new ColorDrawable(Color.WHITE);

        NativeTemplateStyle stylesMedium = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(cor)
                .build();

        TemplateView templateM = nativeAdLayout.findViewById(R.id.my_template);
        templateM.setStyles(stylesMedium);
        templateM.setNativeAd(nativeAdMedium);
    }

    @Override
    public void onBackPressed() {
        // Up to API 30 the menu is reordered to the front when an instance already exists instead
        // of being stacked again. Newer versions always start a fresh menu with a slide. Neither
        // branch calls super, but finish follows both, so this screen is removed from the task.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            Intent intent = new Intent(lista_Quiz.this, menu_App.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // Request code 0 is passed and the boolean result is ignored, so finish runs whether
            // or not a new menu instance was started.
            startActivityIfNeeded(intent, 0);
        }else{
            Intent intent = new Intent(this, menu_App.class);
            startActivity(intent);
            // This slide pair runs in the opposite direction to the one openQuiz uses, so leaving
            // the list visually reverses entering the quiz.
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the builders below: each one calls findViewById(R.id.criar_aba), which
        // would return null without the content view, and addView would then throw.
        setContentView(R.layout.tela_listafrag);

        // The header title and subtitle are set here in code after the layout is inflated.
        TextView tituloFrag = findViewById(R.id.tituLista);
        tituloFrag.setText("Quiz");
        TextView subTitulo = findViewById(R.id.subTituLista);
        subTitulo.setText("Teste Seus Conhecimentos");

        // The call order below is the list order: general, urgency, basic care, clinical nursing,
        // pathologies, medium ad, legislation, cardiology, worker health, anatomy, biosafety, then
        // the small ad at the bottom.
        addGeneralQuestionsCard();
        addUrgencyCard();
        addBasicCareCard();
        addClinicalNursingCard();
        addPathologiesCard();
        loadMediumNativeAd();
        addLegislationCard();
        addCardiologyCard();
        addWorkerHealthCard();
        addAnatomyCard();
        addBiosafetyCard();
        loadSmallNativeAd();

        // The header's back ImageButton is wired to onBackButtonClick, so it takes the same path
        // as the system back key.
        ImageButton btVoltar = findViewById(R.id.voltar);
        btVoltar.setOnClickListener(this::onBackButtonClick);

        // The label beside the back button reads Menu, the activity that onBackPressed returns to.
        TextView voltar = findViewById(R.id.tituMenuVol);
        voltar.setText("Menu");

    }
}
