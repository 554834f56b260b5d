/*
 * Shows a CAPS article screen in the tela_conteudo_html layout. onCreate fills fixed header texts,
 * appends six collapsible tabs and a native ad block to criar_aba, sets the bibliography, and
 * wires a back arrow and a screen-rotation toggle. Each tab inflates fragmento_aba_retr and shows
 * one title field, with one HTML string resource, RAP_1 to RAP_6, rendered into its body. A tab's
 * ToggleButton drives its frame's visibility through a set...ContentVisible helper. A tap on the
 * open frame unchecks the button, which closes the frame through that same listener. Back
 * navigation replaces this screen with raps.
 */
package com.draranex.usuario.aplicativo1.Paginas.Redes;

import android.annotation.SuppressLint;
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

import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class rapscaps extends AppCompatActivity {
    //Textos Genéricos
    String capsITitle = "CAPS I";
    /**
     * These titles, with capsITitle above, head the six tabs, one per add...Tab method; each tab's
     * body text comes from a RAP_ string resource instead.
     */
    String capsIITitle = "CAPS II";
    String capsIIITitle = "CAPS III";
    String capsADTitle = "CAPS AD";
    String capsADIIITitle = "CAPS AD III";
    String capsiTitle = "CAPSi";

    //Geral
    private LinearLayout container;

    /**
     * Routes the back arrow through the overridden onBackPressed, so the arrow and the system key
     * both return to raps.
     */
    private void onBackClick(View v){
        onBackPressed();
    }

    /**
     * Listener of the flip toggle: checked requests landscape and unchecked requests portrait, so
     * once toggled the screen stops following device rotation. A requested orientation change can
     * make the system recreate the activity, which runs onCreate again and rebuilds the tabs.
     */
    private void toggleOrientation(CompoundButton buttonView, boolean isChecked){
        if(isChecked) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Runs from the loader's success callback in addNativeAd: it puts a white main background on
     * my_template inside the ad block and hands it the ad.
     */
    private static void bindNativeAd(LinearLayout adContainerView, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = adContainerView.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Appends the ad block below the tabs at once, then loads asynchronously; a failed load hides
     * only the template inside the block, while the block itself stays in criar_aba.
     */
    public void addNativeAd(){
        LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // A null parent means the XML root's layout attributes are dropped, and addView gives the
        // block the container's default params.
        LinearLayout adContainerView = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        LinearLayout container = findViewById(R.id.criar_aba);
        container.addView(adContainerView);

        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this,
                getString(R.string.nativeUnit));

        builder.forNativeAd(nativeAd -> bindNativeAd(adContainerView, nativeAd));
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                TemplateView template = adContainerView.findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        }).build();

        adLoader.loadAd((new AdRequest.Builder()).build());
    }
    /**
     * Appends one tab to criar_aba, with its title from capsITitle and its body from RAP_1 parsed
     * as HTML. The five other add...Tab methods repeat these steps with their own title, string
     * and helper pair. Every call adds a new view, so calling one twice shows that tab twice.
     */
    public void addCapsITab(){
        @SuppressLint("ResourceType") LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout aba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        this.container = findViewById(R.id.criar_aba);
        this.container.addView(aba);

        TextView titu = aba.findViewById(R.id.titu_aba);
        titu.setText(capsITitle);
        TextView texto = aba.findViewById(R.id.texto_html);
        //condição para versões a partir da 24 texto carregar de forma diferente
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the two-argument fromHtml applies; FROM_HTML_MODE_COMPACT separates
            // block elements with single line breaks.
            texto.setText(Html.fromHtml(getString(R.string.RAP_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            // Below API 24 only the single-argument form exists, which uses the legacy layout with
            // blank lines between block elements.
            texto.setText(Html.fromHtml(getString(R.string.RAP_1)));
        }
        ToggleButton botao = aba.findViewById(R.id.botao_aba);
        LinearLayout frame = aba.findViewById(R.id.frame_aba);
        // Tabs start collapsed; after this, the frame changes visibility only through the button's
        // listener.
        frame.setVisibility(View.GONE);
        //acionar botao
        botao.setOnCheckedChangeListener((buttonView, isChecked) -> setCapsIContentVisible(frame, buttonView, isChecked));
        //fechar frame
        frame.setOnClickListener(v -> onCapsIFrameClick(botao, v));

    }
    /**
     * Same steps as addCapsITab, with capsIITitle, RAP_2 and the CAPS II helper pair.
     */
    public void addCapsIITab(){
        @SuppressLint("ResourceType") LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout aba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        this.container = findViewById(R.id.criar_aba);
        this.container.addView(aba);

        TextView titu = aba.findViewById(R.id.titu_aba);
        titu.setText(capsIITitle);
        TextView texto = aba.findViewById(R.id.texto_html);
        //condição para versões a partir da 24 texto carregar de forma diferente
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto.setText(Html.fromHtml(getString(R.string.RAP_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.RAP_2)));
        }
        ToggleButton botao = aba.findViewById(R.id.botao_aba);
        LinearLayout frame = aba.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        //acionar botao
        botao.setOnCheckedChangeListener((buttonView, isChecked) -> setCapsIIContentVisible(frame, buttonView, isChecked));
        //fechar frame
        frame.setOnClickListener(v -> onCapsIIFrameClick(botao, v));

    }
    /**
     * Same steps, with capsIIITitle, RAP_3 and the CAPS III helpers.
     */
    public void addCapsIIITab(){
        @SuppressLint("ResourceType") LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout aba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        this.container = findViewById(R.id.criar_aba);
        this.container.addView(aba);

        TextView titu = aba.findViewById(R.id.titu_aba);
        titu.setText(capsIIITitle);
        TextView texto = aba.findViewById(R.id.texto_html);
        //condição para versões a partir da 24 texto carregar de forma diferente
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto.setText(Html.fromHtml(getString(R.string.RAP_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.RAP_3)));
        }
        ToggleButton botao = aba.findViewById(R.id.botao_aba);
        LinearLayout frame = aba.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        //acionar botao
        botao.setOnCheckedChangeListener((buttonView, isChecked) -> setCapsIIIContentVisible(frame, buttonView, isChecked));
        //fechar frame
        frame.setOnClickListener(v -> onCapsIIIFrameClick(botao, v));

    }
    /**
     * Same steps, with capsADTitle, RAP_4 and the CAPS AD helpers.
     */
    public void addCapsADTab(){
        @SuppressLint("ResourceType") LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout aba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        this.container = findViewById(R.id.criar_aba);
        this.container.addView(aba);

        TextView titu = aba.findViewById(R.id.titu_aba);
        titu.setText(capsADTitle);
        TextView texto = aba.findViewById(R.id.texto_html);
        //condição para versões a partir da 24 texto carregar de forma diferente
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto.setText(Html.fromHtml(getString(R.string.RAP_4), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.RAP_4)));
        }
        ToggleButton botao = aba.findViewById(R.id.botao_aba);
        LinearLayout frame = aba.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        //acionar botao
        botao.setOnCheckedChangeListener((buttonView, isChecked) -> setCapsADContentVisible(frame, buttonView, isChecked));
        //fechar frame
        frame.setOnClickListener(v -> onCapsADFrameClick(botao, v));

    }
    /**
     * Same steps, with capsADIIITitle, RAP_5 and the CAPS AD III helpers.
     */
    public void addCapsADIIITab(){
        @SuppressLint("ResourceType") LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout aba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        this.container = findViewById(R.id.criar_aba);
        this.container.addView(aba);

        TextView titu = aba.findViewById(R.id.titu_aba);
        titu.setText(capsADIIITitle);
        TextView texto = aba.findViewById(R.id.texto_html);
        //condição para versões a partir da 24 texto carregar de forma diferente
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto.setText(Html.fromHtml(getString(R.string.RAP_5), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.RAP_5)));
        }
        ToggleButton botao = aba.findViewById(R.id.botao_aba);
        LinearLayout frame = aba.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        //acionar botao
        botao.setOnCheckedChangeListener((buttonView, isChecked) -> setCapsADIIIContentVisible(frame, buttonView, isChecked));
        //fechar frame
        frame.setOnClickListener(v -> onCapsADIIIFrameClick(botao, v));

    }
    /**
     * Same steps, with capsiTitle, RAP_6 and the CAPSi helpers; since it is called last among the
     * tabs, this one sits just above the ad.
     */
    public void addCapsiTab(){
        @SuppressLint("ResourceType") LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout aba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        this.container = findViewById(R.id.criar_aba);
        this.container.addView(aba);

        TextView titu = aba.findViewById(R.id.titu_aba);
        titu.setText(capsiTitle);
        TextView texto = aba.findViewById(R.id.texto_html);
        //condição para versões a partir da 24 texto carregar de forma diferente
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto.setText(Html.fromHtml(getString(R.string.RAP_6), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.RAP_6)));
        }
        ToggleButton botao = aba.findViewById(R.id.botao_aba);
        LinearLayout frame = aba.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        //acionar botao
        botao.setOnCheckedChangeListener((buttonView, isChecked) -> setCapsiContentVisible(frame, buttonView, isChecked));
        //fechar frame
        frame.setOnClickListener(v -> onCapsiFrameClick(botao, v));

    }
    //mostrar ou esconder o conteúdo da aba
    private static void setCapsiContentVisible(LinearLayout frame, CompoundButton compoundButton, boolean isChecked) {
        // Visibility follows isChecked: true shows the frame, and false sets GONE, which also
        // frees its space so the tabs below move up. The frame is the one captured by the lambda
        // in addCapsiTab, so each button changes only its own tab.
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE); }
    //Fechar aba caps i
    private static void onCapsiFrameClick(ToggleButton botao, View view) { botao.setChecked(false); }

    //mostrar ou esconder o conteúdo da aba
    private static void setCapsADIIIContentVisible(LinearLayout frame, CompoundButton compoundButton, boolean isChecked) {
        // Closing is indirect: the frame-click helper below only unchecks the button, and that
        // change runs this method with isChecked false to hide the frame.
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE); }
    //Fechar aba caps ad iii
    private static void onCapsADIIIFrameClick(ToggleButton botao, View view) { botao.setChecked(false); }

    //mostrar ou esconder o conteúdo da aba
    private static void setCapsADContentVisible(LinearLayout frame, CompoundButton compoundButton, boolean isChecked) {
        // setChecked(false) on a button that is already unchecked fires no listener, so a frame
        // click would then change nothing; a GONE frame takes no clicks, so it can only be clicked
        // while shown, that is, while checked.
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE); }
    //Fechar aba caps ad
    private static void onCapsADFrameClick(ToggleButton botao, View view) { botao.setChecked(false); }

    //mostrar ou esconder o conteúdo da aba
    private static void setCapsIIIContentVisible(LinearLayout frame, CompoundButton compoundButton, boolean isChecked) {
        // The helpers are static and keep no state; everything they touch arrives as arguments
        // from the lambdas set in the add methods.
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE); }
    //Fechar aba caps iii
    private static void onCapsIIIFrameClick(ToggleButton botao, View view) { botao.setChecked(false); }

    //mostrar ou esconder o conteúdo da aba
    private static void setCapsIIContentVisible(LinearLayout frame, CompoundButton compoundButton, boolean isChecked) {
        // GONE, not INVISIBLE, is what lets collapsed tabs take no height in the list.
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE); }
    //Fechar aba caps ii
    private static void onCapsIIFrameClick(ToggleButton botao, View view) { botao.setChecked(false); }

    //mostrar ou esconder o conteúdo da aba
    private static void setCapsIContentVisible(LinearLayout frame, CompoundButton compoundButton, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE); }
    //Fechar aba caps I
    private static void onCapsIFrameClick(ToggleButton botao, View view) { botao.setChecked(false); }

    @Override
    public void onBackPressed() {
        // Starts raps again and then finishes without calling super, so this activity does not
        // stay below the new raps screen.
        Intent i = new Intent(this, raps.class);
        startActivity(i);
        // Set right after startActivity so this pair of slide animations applies to the switch to
        // raps.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the add calls, which look up criar_aba in this layout.
        setContentView(R.layout.tela_conteudo_html);
        TextView tituHtm = findViewById(R.id.titulo); //titulo do conteudo
        // The header texts are fixed strings set here, not string resources, unlike the tab
        // bodies.
        tituHtm.setText("Atenção Psicossocial");
        TextView auHtm = findViewById(R.id.autor); //autor do conteudo
        auHtm.setText("Fonte: UNA-SUS/UFMA.\nRedes de atenção à saúde: Rede de Atenção Psicossocial");
        TextView dataHtm = findViewById(R.id.data); //data publicação
        dataHtm.setText("Jul. 24, 2019");
        TextView citaHtm = findViewById(R.id.citacao); //citação
        citaHtm.setText("O Centro de Atenção Psicossocial (CAPS) e suas modalidades compõem a Atenção Psicossocial Estratégica. O CAPS é um serviço de referência para casos graves, que necessitem de cuidados mais intensivos, e/ou de reinserção psicossocial, e ultrapassem as possibilidades de intervenção conjunta das equipes de NASF e SF ");

        // Call order is display order: the six tabs stack top to bottom in this sequence inside
        // criar_aba.
        addCapsITab();
        addCapsIITab();
        addCapsIIITab();
        addCapsADTab();
        addCapsADIIITab();
        addCapsiTab();

        // Called after the tabs so the ad block follows them.
        addNativeAd();

        // This view is found by id in the layout, so its position comes from tela_conteudo_html,
        // not from being set after the tabs.
        TextView biblio = findViewById(R.id.bibliografia); //bibliografia do conteudo
        biblio.setText("Bibliografia:\n\n"+
                "UNA-SUS/UFMA. Redes de atenção à saúde: Rede de Atenção Psicossocial – RAPS. São Luís: EDUFMA, 2018.\n"
        );

        //Botão voltar
        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(v-> onBackClick(v));

        //Botão de girar a tela
        SharedPreferences sharedPreferences = getSharedPreferences("MODE", MODE_PRIVATE);
        // Reads darkMode from the private MODE preferences file; when the key is missing, false
        // selects the light icon.
        boolean modo = sharedPreferences.getBoolean("darkMode", false);
        ToggleButton flip = findViewById(R.id.flip);
        if(modo == true){
            // This is the dark-mode icon; only the background drawable changes, and the toggle
            // behaves the same way.
            flip.setBackgroundResource(R.drawable.vetor_flip_dark);
        }else{
            flip.setBackgroundResource(R.drawable.vetor_flip);
        }
        // Every checked change, including the first tap, goes to toggleOrientation.
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> toggleOrientation(buttonView, isChecked));
    }

}
