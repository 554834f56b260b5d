/*
 * Builds a list screen of nine tappable cards that each open another screen, with two native ad
 * slots placed between them. onCreate sets the layout and header texts, then calls the addItem
 * methods and the two ad methods in a fixed order. Each of those inflates its own view and appends
 * it to the R.id.criar_aba layout, so call order is display order. A tap on a card reaches one
 * open method, which starts a single target activity with a slide animation. Back, from the system
 * or the header button, returns to menu_App and finishes this screen.
 */
package com.draranex.usuario.aplicativo1;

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

import com.draranex.usuario.aplicativo1.Biblio.biblioLivros;
import com.draranex.usuario.aplicativo1.Biblio.referencias;
import com.draranex.usuario.aplicativo1.Livros.livroLeis;
import com.draranex.usuario.aplicativo1.Livros.livrobasic1;
import com.draranex.usuario.aplicativo1.Livros.livrobasic2;
import com.draranex.usuario.aplicativo1.Livros.livrodiretriz;
import com.draranex.usuario.aplicativo1.Livros.livroguiapr;
import com.draranex.usuario.aplicativo1.Livros.livroguiasp;
import com.draranex.usuario.aplicativo1.Livros.livroprotc;
import com.draranex.usuario.aplicativo1.Menu.menu_App;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

import com.google.android.gms.ads.LoadAdError;

/**
 * Activity behind the library list; its only state is the container reference and the title and
 * description strings read by the addItem methods.
 */
public class listaGuia extends AppCompatActivity {

    /**
     * Holds the R.id.criar_aba layout. Every method that appends a view looks it up again first,
     * so none depends on another having run. The lookup only works after setContentView in
     * onCreate, because it returns null before then.
     */
    private LinearLayout container;

    /**
     * Title and description pairs: tituItemN and descItemN are shown by addItemN. Items 2 and 3
     * share a title and differ only by their descriptions.
     */
    String tituItem1 = "Livros";

    String descItem1 = "Obras gratuitas para estudo";

    String tituItem2 = "Cadernos de Atenção Básica";

    String descItem2 = "Nº 19 ao 25";

    String tituItem3 = "Cadernos de Atenção Básica";

    String descItem3 = "Nº 26 ao 41";

    String tituItem4 = "Manuais do Ministério da Saúde";

    String descItem4 = "Guias nacionais";

    String tituItem5 = "Diretrizes";

    String descItem5 = "Práticas baseadas em evidências";

    String tituItem6 = "Protocolos - Estado de São Paulo";

    String descItem6 = "Guias regionais";

    String tituItem7 = "Protocolos - Estado do Paraná";

    String descItem7 = "Guias regionais";

    String tituItem8 = "Leis e Portarias";

    String descItem8 = "Legislações importantes";

    String tituItem9 = "Bibliografia";

    String descItem9 = "Material usado no app";

    /**
     * Click target for item 4. The View argument is unused but lets the method serve as a
     * View.OnClickListener through a method reference. overridePendingTransition is called right
     * after startActivity so the slide pair applies to that transition.
     */
    private void openProtocolo(View view){
        Intent i = new Intent(this, livroprotc.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_right,R.anim.slide_left);
    }

    /**
     * Click target for item 5; same start and slide steps as the other open methods, with
     * livrodiretriz as the target.
     */
    private void openDiretrizes(View view){
        Intent i = new Intent(this, livrodiretriz.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_right,R.anim.slide_left);
    }

    /**
     * Click target for item 6, opening livroguiasp.
     */
    private void openProtocoloSP(View view){
        Intent i = new Intent(this, livroguiasp.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_right,R.anim.slide_left);
    }

    /**
     * Click target for item 7, opening livroguiapr.
     */
    private void openProtocoloPR(View view){
        Intent i = new Intent(this, livroguiapr.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_right,R.anim.slide_left);
    }

    /**
     * Click target for item 8, opening livroLeis.
     */
    private void openLeis(View view){
        Intent i = new Intent(this, livroLeis.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_right,R.anim.slide_left);
    }

    /**
     * Click target for item 9, opening referencias.
     */
    private void openBiblio(View view){
        Intent i = new Intent(this, referencias.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_right,R.anim.slide_left);
    }

    /**
     * Result callback of the AdLoader built in nativeMedium. It finds the TemplateView inside the
     * inflated ad layout passed as container, gives it a white main background and binds the
     * loaded ad. That layout must hold R.id.my_template, or findViewById returns null and
     * setStyles throws.
     */
    private static void nativeM(LinearLayout container,  NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = container.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Same binding as nativeM, used by nativeSmall with the small ad layout; the template is again
     * found by R.id.my_template, so both ad layouts need that id.
     */
    private static void nativeS(LinearLayout container,  NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = container.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Handler for the header back button; routing it through onBackPressed gives both back paths
     * the same navigation and finish.
     */
    private void supportBack(View view){
        onBackPressed();
    }

    /**
     * Click target for item 1, opening biblioLivros.
     */
    private void openLivros(View view){
        Intent i = new Intent(this, biblioLivros.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_right,R.anim.slide_left);
    }

    /**
     * Click target for item 2, opening livrobasic1.
     */
    private void openBasic1(View view){
        Intent i = new Intent(this, livrobasic1.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_right,R.anim.slide_left);
    }

    /**
     * Click target for item 3, opening livrobasic2.
     */
    private void openBasic2(View view){
        Intent i = new Intent(this, livrobasic2.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_right,R.anim.slide_left);
    }

    /**
     * Appends the first card. Every addItem method takes the same steps: inflate frag_itemlista,
     * append it to the list, fill its tituItem and descItem text views, and bind a click on its
     * fundoCardLista card.
     */
    public void addItem1(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fails here with NullPointerException if the inflater service is missing, instead of
        // failing later at inflate.
        Objects.requireNonNull(inflater);
        // Inflated with a null root, so layout_ attributes on the root of frag_itemlista are not
        // applied and addView gives the card the container's default layout params. The cast
        // requires that root to be a LinearLayout.
        LinearLayout addItem1 = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        container = findViewById(R.id.criar_aba);
        // Appended at the end, so this card comes after every view added before it.
        container.addView(addItem1);

        // Looked up inside the new card rather than the activity, because every card has its own
        // tituItem and descItem views under the same ids.
        TextView tituloItem = addItem1.findViewById(R.id.tituItem);
        tituloItem.setText(tituItem1);

        TextView descItem = addItem1.findViewById(R.id.descItem);
        descItem.setText(descItem1);

        CardView itemCard = addItem1.findViewById(R.id.fundoCardLista);
        // The listener sits on the card view, so a tap anywhere on the card starts openLivros.
        itemCard.setOnClickListener(this::openLivros);
    }

    public void addItem2(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout addItem2 = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        container = findViewById(R.id.criar_aba);
        container.addView(addItem2);

        TextView tituloItem2 = addItem2.findViewById(R.id.tituItem);
        tituloItem2.setText(tituItem2);

        TextView descItem2 = addItem2.findViewById(R.id.descItem);
        // The this. prefix is needed because the local TextView descItem2 shadows the String field
        // of the same name; the same holds in addItem3 to addItem9.
        descItem2.setText(this.descItem2);

        CardView itemCard2 = addItem2.findViewById(R.id.fundoCardLista);
        itemCard2.setOnClickListener(this::openBasic1);
    }

    public void addItem3(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout addItem3 = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        container = findViewById(R.id.criar_aba);
        container.addView(addItem3);

        TextView tituloItem3 = addItem3.findViewById(R.id.tituItem);
        tituloItem3.setText(tituItem3);

        TextView descItem3 = addItem3.findViewById(R.id.descItem);
        descItem3.setText(this.descItem3);

        CardView itemCard3 = addItem3.findViewById(R.id.fundoCardLista);
        itemCard3.setOnClickListener(this::openBasic2);
    }

    public void addItem4(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout addItem4 = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        container = findViewById(R.id.criar_aba);
        container.addView(addItem4);

        TextView tituloItem4 = addItem4.findViewById(R.id.tituItem);
        tituloItem4.setText(tituItem4);

        TextView descItem4 = addItem4.findViewById(R.id.descItem);
        descItem4.setText(this.descItem4);

        CardView itemCard4 = addItem4.findViewById(R.id.fundoCardLista);
        itemCard4.setOnClickListener(this::openProtocolo);
    }

    public void addItem5(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout addItem5 = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        container = findViewById(R.id.criar_aba);
        container.addView(addItem5);

        TextView tituloItem5 = addItem5.findViewById(R.id.tituItem);
        tituloItem5.setText(tituItem5);

        TextView descItem5 = addItem5.findViewById(R.id.descItem);
        descItem5.setText(this.descItem5);

        CardView itemCard5 = addItem5.findViewById(R.id.fundoCardLista);
        itemCard5.setOnClickListener(this::openDiretrizes);
    }

    public void addItem6(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout addItem6 = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        container = findViewById(R.id.criar_aba);
        container.addView(addItem6);

        TextView tituloItem6 = addItem6.findViewById(R.id.tituItem);
        tituloItem6.setText(tituItem6);

        TextView descItem6 = addItem6.findViewById(R.id.descItem);
        descItem6.setText(this.descItem6);

        CardView itemCard6 = addItem6.findViewById(R.id.fundoCardLista);
        itemCard6.setOnClickListener(this::openProtocoloSP);
    }

    public void addItem7(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout addItem7 = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        container = findViewById(R.id.criar_aba);
        container.addView(addItem7);

        TextView tituloItem7 = addItem7.findViewById(R.id.tituItem);
        tituloItem7.setText(tituItem7);

        TextView descItem7 = addItem7.findViewById(R.id.descItem);
        descItem7.setText(this.descItem7);

        CardView itemCard7 = addItem7.findViewById(R.id.fundoCardLista);
        itemCard7.setOnClickListener(this::openProtocoloPR);
    }

    public void addItem8(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout addItem8 = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        container = findViewById(R.id.criar_aba);
        container.addView(addItem8);

        TextView tituloItem8 = addItem8.findViewById(R.id.tituItem);
        tituloItem8.setText(tituItem8);

        TextView descItem8 = addItem8.findViewById(R.id.descItem);
        descItem8.setText(this.descItem8);

        CardView itemCard8 = addItem8.findViewById(R.id.fundoCardLista);
        itemCard8.setOnClickListener(this::openLeis);
    }

    public void addItem9(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout addItem9 = (LinearLayout) inflater.inflate(R.layout.frag_itemlista, null);
        container = findViewById(R.id.criar_aba);
        container.addView(addItem9);

        TextView tituloItem9 = addItem9.findViewById(R.id.tituItem);
        tituloItem9.setText(tituItem9);

        TextView descItem9 = addItem9.findViewById(R.id.descItem);
        descItem9.setText(this.descItem9);

        CardView itemCard9 = addItem9.findViewById(R.id.fundoCardLista);
        itemCard9.setOnClickListener(this::openBiblio);
    }

    /**
     * Appends a medium native ad slot and starts loading an ad into it. loadAd returns at once;
     * later the ad arrives through the forNativeAd callback, or the failure listener hides the
     * template.
     */
    public void nativeMedium(){

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout nativeMedium = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        container = findViewById(R.id.criar_aba);
        container.addView(nativeMedium);

        // Requests SDK initialization before the loader is built; nativeSmall makes the same call.
        MobileAds.initialize(this);

        // The ad unit id comes from the nativeUnit string resource, which nativeSmall also uses.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

        // The lambda captures this call's nativeMedium layout, so the loaded ad is bound into this
        // slot and not into another view that has the same template id.
        builder.forNativeAd(nativeAd -> nativeM(nativeMedium,nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // On failure the template is set to GONE so it takes no space, while its
                        // wrapping LinearLayout stays in the list.
                        TemplateView template = nativeMedium.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same flow as nativeMedium, but with the native_ad_s layout and nativeS as the binder.
     * onCreate calls it last, so this slot sits after item 9.
     */
    public void nativeSmall(){

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout nativeSmall = (LinearLayout) inflater.inflate(R.layout.native_ad_s, null);
        container = findViewById(R.id.criar_aba);
        container.addView(nativeSmall);

        MobileAds.initialize(this);

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

        builder.forNativeAd(nativeAd -> nativeS(nativeSmall,nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        TemplateView template = nativeSmall.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                }).build().loadAd(new AdRequest.Builder().build());

    }

    /**
     * Does not call super, so the default back handling never runs; the branch below picks how
     * menu_App is reached.
     */
    @Override
    public void onBackPressed() {

        // On API 30 and below, an existing menu_App in the task is moved to the front instead of
        // creating a new one. This activity is then finished and does not stay in the task.
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.R) {
            Intent intent = new Intent(this, menu_App.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            this.startActivityIfNeeded(intent, 0);
        }
        else {

            // From API 31 on, a new menu_App is started without flags, using a different slide
            // pair from the one the open methods use.
            Intent i = new Intent(this, menu_App.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }

            finish();
        }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, including those inside the addItem and ad
        // methods, which look up views in this layout.
        setContentView(R.layout.tela_listafrag);

        TextView itemTitulo = findViewById(R.id.tituLista);
        itemTitulo.setText("Biblioteca");

        TextView tituloLista = findViewById(R.id.subTituLista);
        tituloLista.setText("Guias para sua consulta");

        // Call order sets screen order: cards 1 to 5, the medium ad, cards 6 to 9, then the small
        // ad. If the container starts empty, card 1 is child 0, the medium ad is child 5 and the
        // small ad is child 10.
        addItem1();
        addItem2();
        addItem3();
        addItem4();
        addItem5();

        nativeMedium();

        addItem6();
        addItem7();


        addItem8();
        addItem9();

        nativeSmall();

        // The back button and the Menu label both come from tela_listafrag; a tap on the button
        // goes through supportBack to onBackPressed.
        ImageButton voltarLista = findViewById(R.id.voltar);
        voltarLista.setOnClickListener(this::supportBack);

        TextView tituloMenu = findViewById(R.id.tituMenuVol);
        tituloMenu.setText("Menu");


    }
}
