/*
 * Shows a list of clinical assessment scales that the user can open one by one. onCreate sets the
 * layout and headings, then calls the add methods in a fixed order. Each add method inflates the
 * shared frag_itemlista row, appends it to the criar_aba container, fills it from a
 * title/description pair of string fields, and wires the card click to an open method that starts
 * the matching scale activity with a slide animation. Two native ad slots sit between the rows and
 * load asynchronously, hiding their template on failure. Both the on-screen back button and system
 * back go through onBackPressed, which returns to menu_App and finishes this screen.
 */
package com.draranex.usuario.aplicativo1.escalas;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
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
 * Entry screen for the scale catalogue; the rows are built in code rather than declared in the
 * layout, so adding a scale means a new string pair, an open method, an add method and a call in
 * onCreate.
 */
public class listaescalas extends AppCompatActivity {

    /**
     * Reassigned by every add method through findViewById(R.id.criar_aba), so it only resolves
     * once setContentView has run; before that findViewById yields null and addView would throw.
     */
    private LinearLayout abaContainer;

    /**
     * Title/description pairs read by the matching add method; editing a value here changes only
     * the text shown on that row, not which activity it opens.
     */
    String katz = "Indice de Katz";
    String katzDescription = "Avaliação das ABVDs";
    String lawton = "Escala de Lawton";
    String lawtonDescription = "Avaliação das AIVDs";
    String depresion = "Esc. de Depressão Geriátrica";
    String depresionDescription = "Avaliação da saúde mental";
    String cardio = "Estr. de Risco Cardiovascular";
    String cardioDescription = "Avaliação do Hipertenso";
    String saudeMen = "Estr. de Risco em Saúde Mental";
    String saudeMenDescription = "Avaliação da saúde mental";
    String zarit = "Escala de Zarit";
    String zaritDescription = "Avaliação da Sobrecarga do Cuidador";
    String braden = "Escala de Braden";
    String bradenDescription = "Avaliação do Risco de Úlcera por Pressão";
    String glasgow = "Escala de Coma de Glasgow";
    String glasgowDescription = "Defina o estado neurológico";
    String framing = "Escore de Framingham";
    String framingDescription = "Defina o risco cardiovascular";

    /**
     * The View argument lets this be called from the card click lambda; overridePendingTransition
     * must come right after startActivity so the slide animations apply to that launch.
     */
    private void openCardioGlobal(View v) {
        startActivity(new Intent(this, escalaCardioGlobal.class));
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openSaudeMen(View v) {
        startActivity(new Intent(this, escalaSaudeMen.class));
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openZarit (View v) {
        startActivity (new Intent (this, indiceZarit.class));
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openBraden (View v) {
        startActivity (new Intent (this, escalaBraden.class));
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openGlasgow (View v) {
        startActivity (new Intent (this, escalaGlasgow.class));
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openFramingham (View v) {
        startActivity (new Intent (this, escoreFraming.class));
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Looks up my_template inside the given ad row rather than the whole activity, so the medium
     * and small slots each bind their own template even though both layouts use the same id.
     */
    private static void bindMediumNativeAd(LinearLayout adContainer, NativeAd nativeAd) {
        // Customizando o Layout com base no Template.
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        // A white main background is the only style set; other template styling stays at its
        // defaults.
        TemplateView template = adContainer.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Routes the toolbar back button into onBackPressed so both back paths share one navigation
     * rule.
     */
    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    /**
     * Same binding as the medium slot; the two differ only in which layout the container was
     * inflated from.
     */
    private static void bindSmallNativeAd(LinearLayout adContainer, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = adContainer.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Opens indiceKatz, the target of the first row added in onCreate.
     */
    private void openKatz(View v) {
        startActivity(new Intent(this, indiceKatz.class));
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openLawton(View v) {
        startActivity(new Intent(this, escalaDeLawton.class));
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    private void openDepression(View v) {
        startActivity(new Intent(this, escalaDeDepre.class));
        overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
    }

    /**
     * Appends one row; calling it twice adds two identical rows, since nothing checks for an
     * existing one.
     */
    public void addKatzItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root drops the row root's XML layout_ attributes, so the row takes
        // the container's default layout params when added. requireNonNull throws at once if the
        // inflater service lookup returns null.
        LinearLayout fragmentLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);
        abaContainer = findViewById(R.id.criar_aba);
        // addView appends to the end, which is why row position follows the call order in
        // onCreate.
        abaContainer.addView(fragmentLayout);
        TextView tituItem = fragmentLayout.findViewById(R.id.tituItem);
        tituItem.setText(katz);
        TextView descItem = fragmentLayout.findViewById(R.id.descItem);
        descItem.setText(katzDescription);
        CardView cardView = fragmentLayout.findViewById(R.id.fundoCardLista);
        // The lambda captures this activity, so the click starts the scale screen from here.
        cardView.setOnClickListener(v -> openKatz(v));
    }

    /**
     * Same row recipe, wired to escalaDeLawton.
     */
    public void addLawtonItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout fragmentLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(fragmentLayout);
        TextView tituItem = fragmentLayout.findViewById(R.id.tituItem);
        tituItem.setText(lawton);
        TextView descItem = fragmentLayout.findViewById(R.id.descItem);
        descItem.setText(lawtonDescription);
        CardView cardView = fragmentLayout.findViewById(R.id.fundoCardLista);
        cardView.setOnClickListener(v -> openLawton(v));
    }

    /**
     * Same row recipe, wired to escalaDeDepre.
     */
    public void addDepressionItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout fragmentLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(fragmentLayout);
        TextView tituItem = fragmentLayout.findViewById(R.id.tituItem);
        tituItem.setText(depresion);
        TextView descItem = fragmentLayout.findViewById(R.id.descItem);
        descItem.setText(depresionDescription);
        CardView cardView = fragmentLayout.findViewById(R.id.fundoCardLista);
        cardView.setOnClickListener(v -> openDepression(v));
    }

    /**
     * Same row recipe; the label pair is cardio but the target is escalaCardioGlobal.
     */
    public void addCardioItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout fragmentLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(fragmentLayout);
        TextView tituItem = fragmentLayout.findViewById(R.id.tituItem);
        tituItem.setText(cardio);
        TextView descItem = fragmentLayout.findViewById(R.id.descItem);
        descItem.setText(cardioDescription);
        CardView cardView = fragmentLayout.findViewById(R.id.fundoCardLista);
        cardView.setOnClickListener(v -> openCardioGlobal(v));
    }

    /**
     * Same row recipe, wired to escalaSaudeMen.
     */
    public void addSaudeMenItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout fragmentLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(fragmentLayout);
        TextView tituItem = fragmentLayout.findViewById(R.id.tituItem);
        tituItem.setText(saudeMen);
        TextView descItem = fragmentLayout.findViewById(R.id.descItem);
        descItem.setText(saudeMenDescription);
        CardView cardView = fragmentLayout.findViewById(R.id.fundoCardLista);
        cardView.setOnClickListener(v -> openSaudeMen(v));
    }

    /**
     * Same row recipe, wired to indiceZarit.
     */
    public void addZaritItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout fragmentLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(fragmentLayout);
        TextView tituItem = fragmentLayout.findViewById(R.id.tituItem);
        tituItem.setText(zarit);
        TextView descItem = fragmentLayout.findViewById(R.id.descItem);
        descItem.setText(zaritDescription);
        CardView cardView = fragmentLayout.findViewById(R.id.fundoCardLista);
        cardView.setOnClickListener(v -> openZarit(v));
    }

    /**
     * Same row recipe, wired to escalaBraden.
     */
    public void addBradenItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout fragmentLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(fragmentLayout);
        TextView tituItem = fragmentLayout.findViewById(R.id.tituItem);
        tituItem.setText(braden);
        TextView descItem = fragmentLayout.findViewById(R.id.descItem);
        descItem.setText(bradenDescription);
        CardView cardView = fragmentLayout.findViewById(R.id.fundoCardLista);
        cardView.setOnClickListener(v -> openBraden(v));
    }

    /**
     * Same row recipe, wired to escalaGlasgow.
     */
    public void addGlasgowItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout fragmentLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(fragmentLayout);
        TextView tituItem = fragmentLayout.findViewById(R.id.tituItem);
        tituItem.setText(glasgow);
        TextView descItem = fragmentLayout.findViewById(R.id.descItem);
        descItem.setText(glasgowDescription);
        CardView cardView = fragmentLayout.findViewById(R.id.fundoCardLista);
        cardView.setOnClickListener(v -> openGlasgow(v));
    }

    /**
     * Same row recipe, wired to escoreFraming, the last scale row before the small ad.
     */
    public void addFraminghamItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout fragmentLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.frag_itemlista, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(fragmentLayout);
        TextView tituItem = fragmentLayout.findViewById(R.id.tituItem);
        tituItem.setText(framing);
        TextView descItem = fragmentLayout.findViewById(R.id.descItem);
        descItem.setText(framingDescription);
        CardView cardView = fragmentLayout.findViewById(R.id.fundoCardLista);
        cardView.setOnClickListener(v -> openFramingham(v));
    }

    /**
     * Adds the ad row to the container immediately, so its place in the list is fixed by call
     * order while the ad itself arrives later.
     */
    public void addMediumAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout fragmentLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_m, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(fragmentLayout);

        // Initializes the Mobile Ads SDK before building the loader; addSmallAd repeats this call.
        MobileAds.initialize(this);

        // The ad unit id comes from the nativeUnit string resource, shared by both ad slots.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

        // loadAd returns at once; exactly one of the callbacks later acts on the captured
        // fragmentLayout, binding the ad on success or hiding the template on failure.
        builder.forNativeAd(nativeAd -> bindMediumNativeAd(fragmentLayout, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Esconde o template quando o anúncio não carrega
                        TemplateView template = fragmentLayout.findViewById(R.id.my_template);
                        // GONE rather than INVISIBLE, so a failed slot takes no space and the
                        // neighbouring rows close up.
                        template.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());

    }

    /**
     * Same flow as addMediumAd but inflates native_ad_s and binds with bindSmallNativeAd.
     */
    public void addSmallAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout fragmentLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_s, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(fragmentLayout);

        MobileAds.initialize(this);

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

        builder.forNativeAd(nativeAd -> bindSmallNativeAd(fragmentLayout, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Esconde o template quando o anúncio não carrega
                        TemplateView template = fragmentLayout.findViewById(R.id.my_template);
                        // Same failure handling: the small slot collapses so no empty card stays
                        // at the end of the list.
                        template.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());

    }

    /**
     * Replaces default back handling: super is not called, so navigation always goes to menu_App
     * instead of whatever lies below in the back stack.
     */
    @Override
    public void onBackPressed() {

        // Build.VERSION_CODES.R is API 30 (Android 11), so this branch covers API 30 and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            // Versões até o Android 11
            // Código para navegar para o menu_App
            Intent intent = new Intent(this, menu_App.class);
            // REORDER_TO_FRONT brings an existing menu_App instance forward instead of stacking a
            // new one; startActivityIfNeeded with request code 0 launches it.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivityIfNeeded(intent, 0);
        } else {
            // Versões a partir do Android 12
            Intent intent = new Intent(this, menu_App.class);
            // No reorder flag here, and slide_in_left/slide_out_right play as the reverse of the
            // forward slide used when opening a scale.
            startActivity(intent);
            // Definindo a animação de transição
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
        // Runs in both branches, removing this list from the back stack so returning from the menu
        // does not land here again.
        finish();
    }

    /**
     * Builds the whole screen each time the activity is created; nothing is restored from
     * savedInstanceState.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede every findViewById call below, including those inside the add methods.
        setContentView(R.layout.tela_listafrag);

        TextView tituLista = findViewById(R.id.tituLista);
        tituLista.setText("Escalas de Avaliação Clínica");
        TextView subLista = findViewById(R.id.subTituLista);
        subLista.setText("Para uma Avaliação Correta");

        // Call order is display order: five scale rows, the medium ad, four more rows, then the
        // small ad.
        addKatzItem();
        addLawtonItem();
        addDepressionItem();
        addCardioItem();
        addSaudeMenItem();
        addMediumAd();
        addZaritItem();
        addBradenItem();
        addGlasgowItem();
        addFraminghamItem();
        addSmallAd();

        ImageButton botaoVoltar = findViewById(R.id.voltar);
        // Method reference to onBackButtonClick, whose View parameter matches the click listener
        // signature.
        botaoVoltar.setOnClickListener(this::onBackButtonClick);
        TextView tituMenuVol = findViewById(R.id.tituMenuVol);
        tituMenuVol.setText("Menu");

    }

}
