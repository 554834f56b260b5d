/*
 * Builds a detail screen on tela_conteudo_html. onCreate sets the static header, citation and
 * bibliography texts, then appends one collapsible text section and a native ad card to criar_aba,
 * in that order. The section renders an HTML string resource, and its toggle shows or hides the
 * body; clicking the open body closes it again. Back navigation starts rapdef and finishes this
 * activity, and the flip toggle's icon is picked from a stored dark-mode flag.
 */
package com.draranex.usuario.aplicativo1.Paginas.Redes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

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

public class rapdhosp extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Heading put in the section's titu_aba view. Only addResponsabilidadesTab reads it, so it
     * must hold its value before that call.
     */
    String responsabilidadesTitulo = "Responsabilidades";

    /**
     * Gives the my_template view a white main background and binds the loaded ad; the frame must
     * be the one inflated from native_ad_m.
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
     * Checked shows the body; unchecked sets it GONE, so it takes no space. The button argument
     * only fits the listener signature.
     */
    private static void toggleFrame(LinearLayout layout , CompoundButton button , boolean checked ){ layout.setVisibility( checked ? View.VISIBLE : View.GONE ); }
    /**
     * Unchecking fires the toggle's change listener, which then hides the body through
     * toggleFrame.
     */
    private static void resetToggle(ToggleButton button , View view){ button.setChecked(false); }

    /**
     * Sends the voltar button through onBackPressed so both back paths behave the same.
     */
    private void onBackClicked( View view ) { onBackPressed(); }

    // The flip toggle switches the screen between landscape and portrait.
    private void onOrientationToggled( CompoundButton button , boolean checked ){ setRequestedOrientation( checked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ); }

    /**
     * Appends the ad card to the end of criar_aba before loading starts; on load failure only the
     * template inside is hidden, while the frame stays.
     */
    public void addNativeAdTab(){

        LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        LinearLayout frame = ( LinearLayout ) Objects.requireNonNull( inflater ).inflate( R.layout.native_ad_m, null );
        LinearLayout container = findViewById(R.id.criar_aba);
        container.addView(frame);

        // Runs SDK initialization on every call and issues the request at once, without waiting
        // for initialization to finish.
        MobileAds.initialize(this);

        AdLoader.Builder builder = new AdLoader.Builder( this, getString(R.string.nativeUnit) );

        builder.forNativeAd( nativeAd -> populateNativeAd( frame, nativeAd ) );

        builder.withAdListener( new AdListener(){

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                TemplateView v = frame.findViewById( R.id.my_template );
                v.setVisibility( View.GONE );
            }

        } ).build().loadAd( new AdRequest.Builder().build() );
    }

    public void addResponsabilidadesTab(){

        LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // Inflating with a null parent drops the root's layout_ attributes, so the frame gets the
        // container's default parameters when added.
        LinearLayout frame = ( LinearLayout ) Objects.requireNonNull( inflater ).inflate( R.layout.fragmento_aba_retr, null );

        LinearLayout container = findViewById(R.id.criar_aba);
        container.addView(frame);

        TextView tituMenu = frame.findViewById( R.id.titu_aba );
        tituMenu.setText( responsabilidadesTitulo );

        TextView texto    = frame.findViewById( R.id.texto_html );

        // The flags overload of Html.fromHtml needs API 24 (N); older versions use the
        // one-argument form.
        texto.setText(
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
            ? Html.fromHtml( getString( R.string.RPH_1 ), Html.FROM_HTML_MODE_COMPACT )
            : Html.fromHtml( getString( R.string.RPH_1 ) )
        );

        ToggleButton toggler = frame.findViewById( R.id.botao_aba );
        LinearLayout descFrame = frame.findViewById( R.id.frame_aba );
        // The body starts hidden, so it appears only after the toggle is checked.
        descFrame.setVisibility( View.GONE );

        toggler.setOnCheckedChangeListener( (button,checked) -> toggleFrame( descFrame , button , checked ) );
        descFrame.setOnClickListener( view -> resetToggle( toggler , view ) );

    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(
                rapdhosp.this,
                rapdef.class)
        );
        overridePendingTransition( R.anim.slide_in_left , R.anim.slide_out_right );
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);

        TextView titulo = findViewById( R.id.titulo );
        titulo.setText( "Atenção Hospitalar" );

        TextView autor = findViewById( R.id.autor );
        autor.setText(
                "Fonte: Ministério da Saúde.\n" +
                        "Manual Instrutivo da Rede de Cuidados à Pessoas\n" +
                        "com Deficiência"
        );

        TextView data = findViewById( R.id.data );
        data.setText( "Dez. 28, 2019" );

        TextView citacao = findViewById( R.id.citacao );
        citacao.setText(
                "A Atenção Hospitalar e de Urgência e Emergência na Rede de Cuidados à Pessoa com Deficiência" +
                        " é composta por Unidades de Pronto Atendimento (UPA), Serviços de Atendimento Móvel de " +
                        "Urgência (SAMU) e Hospitais de Emergência." );

        // The section is added before the ad, so it sits above the ad in criar_aba.
        addResponsabilidadesTab();
        addNativeAdTab();

        TextView bibliografia = findViewById( R.id.bibliografia );
        bibliografia.setText(
            "Bibliografia:\n\n" +
                "UNA-SUS/UFMA. Redes de atenção à saúde: Rede de Atenção Psicossocial – RAPS. São Luís: EDUFMA, 2018.\n"
        );

        ImageButton voltar = findViewById( R.id.voltar );
        voltar.setOnClickListener( this::onBackClicked );

        // A missing darkMode key in the private MODE preferences reads as false, so the light flip
        // icon is the default.
        SharedPreferences prefs = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean darkmode = prefs.getBoolean("darkMode", false);

        ToggleButton toggle = findViewById( R.id.flip );
        toggle.setBackgroundResource( darkmode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip );
        toggle.setOnCheckedChangeListener( this::onOrientationToggled );
    }
}
