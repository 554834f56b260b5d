/*
 * Builds a detail screen on the tela_conteudo_html layout. onCreate first fills the static header,
 * citation and bibliography texts. It then appends two collapsible text sections and a native ad
 * card to the criar_aba container, and they appear top to bottom in that call order. Each section
 * renders an HTML string resource, and its toggle shows or hides the body. Both back paths start
 * rapdef and finish this activity, and the flip icon is picked from a stored dark-mode flag.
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

public class rapdbasic extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Caches the criar_aba container; each add*Tab method looks it up again and reassigns it, so
     * it carries no state between calls.
     */
    private LinearLayout tabContainer;

    /**
     * Headings put in each section's titu_aba view; they are read only when addFuncaoTab or
     * addProcessoTab runs, so later changes have no effect on the screen.
     */
    String funcaoTitulo = "Função", processoTitulo = "Processo de Trabalho";

    /**
     * Gives the my_template view a white main background, then binds the loaded ad; the frame
     * passed in must be the one inflated from native_ad_m.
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
     * Checked shows the body; unchecked sets it GONE, so it takes no space, unlike INVISIBLE. The
     * button argument is unused and only fits the listener signature.
     */
    private static void toggleFuncaoFrame(LinearLayout layout , CompoundButton button , boolean checked ){ layout.setVisibility( checked ? View.VISIBLE : View.GONE ); }
    /**
     * Unchecking the toggle fires its change listener, which hides the body through
     * toggleFuncaoFrame; the view argument is unused.
     */
    private static void resetFuncaoToggle(ToggleButton button , View view){ button.setChecked(false); }

    private static void toggleProcessoFrame(LinearLayout layout , CompoundButton button , boolean checked ){ layout.setVisibility( checked ? View.VISIBLE : View.GONE ); }
    private static void resetProcessoToggle(ToggleButton button , View view){ button.setChecked(false); }

    /**
     * Routes the voltar button through onBackPressed so both back paths share one navigation rule.
     */
    private void onBackClicked( View view ) { onBackPressed(); }
    // The flip toggle switches the screen between landscape and portrait.
    private void onOrientationToggled( CompoundButton button , boolean checked ){ setRequestedOrientation( checked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ); }

    /**
     * The frame is added to the container before loading, so it holds its place until an ad
     * arrives; if loading fails, only the template inside is hidden and the frame stays.
     */
    public void addNativeAdTab(){

        LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        LinearLayout frame = ( LinearLayout ) Objects.requireNonNull( inflater ).inflate( R.layout.native_ad_m, null );
        LinearLayout container = findViewById(R.id.criar_aba);
        container.addView(frame);

        // The SDK is initialized on every call, and the request below goes out at once without
        // waiting for initialization to finish.
        MobileAds.initialize(this);

        AdLoader.Builder builder = new AdLoader.Builder( this, getString(R.string.nativeUnit) );

        // The lambda captures this frame, so the loaded ad fills only the card created by this
        // call.
        builder.forNativeAd( nativeAd -> populateNativeAd( frame, nativeAd ) );

        builder.withAdListener( new AdListener(){

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                TemplateView v = frame.findViewById( R.id.my_template );
                v.setVisibility( View.GONE );
            }

        } ).build().loadAd( new AdRequest.Builder().build() );
    }

    public void addFuncaoTab(){

        LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // Both sections inflate the same layout, so the ids below are looked up on this frame
        // rather than on the activity, which keeps the two sections apart.
        LinearLayout frame = ( LinearLayout ) Objects.requireNonNull( inflater ).inflate( R.layout.fragmento_aba_retr, null );

        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(frame);

        TextView tituMenu = frame.findViewById( R.id.titu_aba );
        tituMenu.setText( funcaoTitulo );

        TextView texto    = frame.findViewById( R.id.texto_html );

        // The flags overload of Html.fromHtml exists from API 24 (N), and older devices use the
        // one-argument form; compact mode separates block elements with single line breaks.
        texto.setText(
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
            ? Html.fromHtml( getString( R.string.RPD_1 ), Html.FROM_HTML_MODE_COMPACT )
            : Html.fromHtml( getString( R.string.RPD_1 ) )
        );

        ToggleButton toggler = frame.findViewById( R.id.botao_aba );
        LinearLayout descFrame = frame.findViewById( R.id.frame_aba );
        // The body starts hidden, so it first appears when the toggle becomes checked.
        descFrame.setVisibility( View.GONE );

        toggler.setOnCheckedChangeListener( (button,checked) -> toggleFuncaoFrame( descFrame , button , checked ) );
        descFrame.setOnClickListener( view -> resetFuncaoToggle( toggler , view ) );

    }

    public void addProcessoTab(){

        LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        LinearLayout frame = ( LinearLayout ) Objects.requireNonNull( inflater ).inflate( R.layout.fragmento_aba_retr, null );

        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(frame);

        TextView tituMenu = frame.findViewById( R.id.titu_aba );
        tituMenu.setText( processoTitulo );

        TextView texto        = frame.findViewById( R.id.texto_html );

        texto.setText(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? Html.fromHtml( getString( R.string.RPD_2 ), Html.FROM_HTML_MODE_COMPACT )
                        : Html.fromHtml( getString( R.string.RPD_2 ) )
        );

        ToggleButton toggler = frame.findViewById( R.id.botao_aba );
        LinearLayout descFrame = frame.findViewById( R.id.frame_aba );
        descFrame.setVisibility( View.GONE );

        toggler.setOnCheckedChangeListener( (button,checked) -> toggleProcessoFrame( descFrame , button , checked ) );
        descFrame.setOnClickListener( view -> resetProcessoToggle( toggler , view ) );

    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(
                rapdbasic.this,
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
        titulo.setText( "Atenção Básica" );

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
                "É um ponto de atenção constituído por equipe multiprofissional" +
                " responsável por um conjunto de ações de saúde, de âmbito individual" +
                " e coletivo, que abrange promoção e a proteção da saúde," +
                " a prevenção de agravos, o diagnóstico, o tratamento e a reabilitação." );

        // Call order fixes the vertical order in criar_aba: Função, then Processo, then the ad
        // card.
        addFuncaoTab();
        addProcessoTab();
        addNativeAdTab();

        TextView bibliografia = findViewById( R.id.bibliografia );
        bibliografia.setText(
                "Bibliografia:\n\n" +
                        "UNA-SUS/UFMA. Redes de atenção à saúde: Rede de Cuidados à Pessoa com Deficiência. São Luís: EDUFMA, 2018;\n"
        );

        ImageButton voltar = findViewById( R.id.voltar );
        voltar.setOnClickListener( this::onBackClicked );

        // Reads darkMode from the private MODE preferences file; a missing key reads as false,
        // which gives the light flip icon.
        SharedPreferences prefs = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean darkmode = prefs.getBoolean("darkMode", false);

        ToggleButton toggle = findViewById( R.id.flip );
        toggle.setBackgroundResource( darkmode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip );
        toggle.setOnCheckedChangeListener( this::onOrientationToggled );
    }
}
