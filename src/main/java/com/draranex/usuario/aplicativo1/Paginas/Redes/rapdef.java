/*
 * Builds a menu screen on the tela_listafrag layout. onCreate sets the header texts, then appends
 * six clickable list cards and a native ad card to the criar_aba container, in call order. Each
 * add*Item method inflates frag_itemlista, fills its title and description from a pair of string
 * fields, and binds the card's click to one open* method. Five of those methods start another
 * activity in this package with a slide animation, while openPortaria asks the system to view a
 * web page. Back navigation always starts Lista_At_Basic and finishes this screen.
 */
package com.draranex.usuario.aplicativo1.Paginas.Redes;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.draranex.usuario.aplicativo1.Lista.Lista_At_Basic;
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

public class rapdef extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Caches the criar_aba container; every add*Item method looks it up again and reassigns it, so
     * it carries no state between calls.
     */
    private LinearLayout tabContainer;

    /**
     * Title and description pairs, one pair per list card. Each pair is read only by its matching
     * add*Item method during onCreate, so card text is changed here.
     */
    String basicaTitulo = "Atenção Básica em Saúde" , basicaDescricao = "UBS, NASF, Consultórios de Rua...",
           reabilitacaoTitulo = "Atenção em Reabilitação" , reabilitacaoDescricao = "Auditiva, Física, Intelectual, Visual...",
           hospitalarTitulo = "Atenção Hospitalar" , hospitalarDescricao = "Leitos e serviços de referência",
           psicossocialTitulo = "Reabilitação Psicossocial" , psicossocialDescricao = "Cooperativas Sociais e Empreendimentos",
           outrosTitulo = "Outros Pontos de Cuidado" , outrosDescricao = "Residências inclusivas, CRAS, CREAS...",
           portariaTitulo = "Portaria Ministerial" , portariaDescricao = "Nº 793, de 24 de Abr. de 2012";

    /**
     * Applies a white main background to the frame's my_template view before binding the loaded
     * ad; it runs from the AdLoader success callback.
     */
    private static void populateNativeAd(LinearLayout frame, NativeAd nativeAd) {
        NativeTemplateStyle styles = new
                NativeTemplateStyle.Builder()
                .withMainBackgroundColor( new ColorDrawable(Color.WHITE) )
                .build();

        TemplateView plantilla = frame.findViewById( R.id.my_template );
        plantilla.setStyles( styles );
        plantilla.setNativeAd( nativeAd );
    }

    /**
     * Starts the detail screen without finishing this one, so this menu stays on the back stack
     * beneath it. The enter and exit animation pair is the mirror of the one used on back.
     */
    private void openBasica( View view ){
        startActivity(new Intent(
                rapdef.this,
                rapdbasic.class
        ));
        overridePendingTransition( R.anim.slide_right , R.anim.slide_left );
    }
    private void openReabilitacao( View view ){
        startActivity(new Intent(
                rapdef.this,
                rapdreab.class
        ));
        overridePendingTransition( R.anim.slide_right , R.anim.slide_left );
    }
    private void openHospitalar( View view ){
        startActivity(new Intent(
                rapdef.this,
                rapdhosp.class
        ));
        overridePendingTransition( R.anim.slide_right , R.anim.slide_left );
    }
    private void openPsicossocial( View view ) {
        startActivity(new Intent(
                rapdef.this,
                rapdreab.class
        ));
        overridePendingTransition( R.anim.slide_right , R.anim.slide_left );
    }
    private void openOutros( View view ) {
        startActivity(new Intent(
                rapdef.this,
                rapdpts.class
        ));
        overridePendingTransition( R.anim.slide_right , R.anim.slide_left );
    }
    /**
     * Starts an ACTION_VIEW intent for a web address, which the system hands to an installed app
     * able to show it, instead of opening an activity of this package.
     */
    private void openPortaria( View view ){
        startActivity(new Intent(
            Intent.ACTION_VIEW,
            Uri.parse( "http://bvsms.saude.gov.br/bvs/saudelegis/gm/2012/prt0793_24_04_2012.html" )
        ));
        overridePendingTransition( R.anim.slide_right , R.anim.slide_left );
    }

    /**
     * Sends the voltar button through onBackPressed so both back paths share the same navigation.
     */
    private void onBackClicked( View view ) { onBackPressed(); }

    /**
     * Adds the ad card after the items already appended. Its frame is in the container before
     * loading starts, and on failure only the template inside it is hidden, while the frame stays.
     */
    public void addNativeAdTab(){

        LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // Inflating with a null parent drops the root's layout_ attributes; addView then applies
        // the container's default LinearLayout parameters.
        LinearLayout frame = ( LinearLayout ) Objects.requireNonNull( inflater ).inflate( R.layout.native_ad_m, null );
        LinearLayout container = findViewById(R.id.criar_aba);
        container.addView(frame);

        // The SDK is initialized on each call, and the request is sent right away without waiting
        // for initialization to complete.
        MobileAds.initialize(this);

        AdLoader.Builder builder = new AdLoader.Builder( this, getString(R.string.nativeUnit) );

        // The lambda captures this frame, so the loaded ad fills the card created by this call.
        builder.forNativeAd( nativeAd -> populateNativeAd( frame, nativeAd ) );

        builder.withAdListener( new AdListener(){

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                TemplateView v = frame.findViewById( R.id.my_template );
                v.setVisibility( View.GONE );
            }

        } ).build().loadAd( new AdRequest.Builder().build() );
    }

    /**
     * Each item follows the same steps: inflate a fresh frag_itemlista, append it, set its two
     * texts and bind the card's click. The ids are looked up on the new fragment, not on the
     * activity. All six fragments share the same ids, and an activity-wide findViewById would
     * return the first match, which is the first card.
     */
    public void addBasicaItem(){

        LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        LinearLayout frag = ( LinearLayout ) Objects.requireNonNull( inflater ).inflate( R.layout.frag_itemlista, null );

        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(frag);

        TextView titu = frag.findViewById( R.id.tituItem );
        titu.setText( basicaTitulo );

        TextView desc = frag.findViewById( R.id.descItem );
        desc.setText( basicaDescricao );

        CardView frame = frag.findViewById( R.id.fundoCardLista );
        // The method reference fits View.OnClickListener, so openBasica receives the clicked card
        // and ignores it.
        frame.setOnClickListener(this::openBasica );

    }

    public void addReabilitacaoItem(){

        LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        LinearLayout frag = ( LinearLayout ) Objects.requireNonNull( inflater ).inflate( R.layout.frag_itemlista, null );

        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(frag);

        TextView titu = frag.findViewById( R.id.tituItem );
        titu.setText( reabilitacaoTitulo );

        TextView desc = frag.findViewById( R.id.descItem );
        desc.setText( reabilitacaoDescricao );

        CardView frame = frag.findViewById( R.id.fundoCardLista );
        frame.setOnClickListener(this::openReabilitacao );

    }

    public void addHospitalarItem(){

        LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        LinearLayout frag = ( LinearLayout ) Objects.requireNonNull( inflater ).inflate( R.layout.frag_itemlista, null );

        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(frag);

        TextView titu = frag.findViewById( R.id.tituItem );
        titu.setText( hospitalarTitulo );

        TextView desc = frag.findViewById( R.id.descItem );
        desc.setText( hospitalarDescricao );

        CardView frame = frag.findViewById( R.id.fundoCardLista );
        frame.setOnClickListener(this::openHospitalar );

    }

    public void addPsicossocialItem(){

        LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        LinearLayout frag = ( LinearLayout ) Objects.requireNonNull( inflater ).inflate( R.layout.frag_itemlista, null );

        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(frag);

        TextView titu = frag.findViewById( R.id.tituItem );
        titu.setText( psicossocialTitulo );

        TextView desc = frag.findViewById( R.id.descItem );
        desc.setText( psicossocialDescricao );

        CardView frame = frag.findViewById( R.id.fundoCardLista );
        frame.setOnClickListener(this::openPsicossocial );

    }

    public void addOutrosItem(){

        LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        LinearLayout frag = ( LinearLayout ) Objects.requireNonNull( inflater ).inflate( R.layout.frag_itemlista, null );

        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(frag);

        TextView titu = frag.findViewById( R.id.tituItem );
        titu.setText( outrosTitulo );

        TextView desc = frag.findViewById( R.id.descItem );
        desc.setText( outrosDescricao );

        CardView frame = frag.findViewById( R.id.fundoCardLista );
        frame.setOnClickListener(this::openOutros );

    }

    public void addPortariaItem(){

        LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        LinearLayout frag = ( LinearLayout ) Objects.requireNonNull( inflater ).inflate( R.layout.frag_itemlista, null );

        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(frag);

        TextView titu = frag.findViewById( R.id.tituItem );
        titu.setText( portariaTitulo );

        TextView desc = frag.findViewById( R.id.descItem );
        desc.setText( portariaDescricao );

        CardView frame = frag.findViewById( R.id.fundoCardLista );
        frame.setOnClickListener(this::openPortaria );

    }

    /**
     * Replaces the system back. It always goes to Lista_At_Basic with a slide animation and
     * finishes this menu, rather than returning to whichever screen is below.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(
                rapdef.this,
                Lista_At_Basic.class)
        );
        // Called right after startActivity so that the animation applies to that transition.
        overridePendingTransition( R.anim.slide_in_left , R.anim.slide_out_right );
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_listafrag);

        TextView tituLista = findViewById( R.id.tituLista );
        tituLista.setText( "Redes de Cuidados à Pessoa com Deficiência" );

        TextView subTitu = findViewById( R.id.subTituLista );
        subTitu.setText( "RCPD" );

        // Call order sets the top-to-bottom order of the cards in criar_aba, and the ad card comes
        // last.
        addBasicaItem();
        addReabilitacaoItem();
        addHospitalarItem();
        addPsicossocialItem();
        addOutrosItem();
        addPortariaItem();
        addNativeAdTab();

        ImageButton voltar = findViewById( R.id.voltar );
        voltar.setOnClickListener(this::onBackClicked);

        // Labels the back area; this text is separate from the list title set above.
        TextView titu = findViewById( R.id.tituMenuVol );
        titu.setText( "Atenção Básica" );
    }
}
