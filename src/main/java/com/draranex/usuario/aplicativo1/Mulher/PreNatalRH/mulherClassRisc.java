/*
 * Builds one scrolling screen about gestational risk classification. onCreate fills the fixed
 * header texts, then appends four collapsible sections and one native ad to the criar_aba
 * container, in that order, so the ad ends up below the sections. Each section inflates
 * fragmento_aba_retr, takes its heading from a title field and its body from an HTML string
 * resource, and gets its own show/hide toggle. The darkMode preference only picks the orientation
 * toggle's icon. The voltar button and system Back both leave to listaPNRH.
 */
package com.draranex.usuario.aplicativo1.Mulher.PreNatalRH;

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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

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

public class mulherClassRisc extends AppCompatActivity {




    /**
     * Heading of the first section; each title field is read once, by the section method that uses
     * it.
     */
    String tituloIntroducao="Introdução";


    String tituloRiscoModerado="Fatores de Risco Moderado";


    String tituloAltoRisco="Fatores de Alto Risco";



    String tituloUrgencia="Urgência/Emergência";




    /**
     * Set to criar_aba by every section method just before it appends, so it holds a value only
     * after addIntroSection has run in onCreate.
     */
    private LinearLayout containerLayout;



    /**
     * Target of the voltar button's method reference; routing through onBackPressed gives the
     * button and the system Back key one exit path.
     */
    private void voltarClick(View v) {
        onBackPressed();
    }


    /**
     * Appends an ad holder to criar_aba now and starts an asynchronous load; the holder stays
     * whether or not an ad arrives, and only the template inside it is later filled or hidden.
     */
    public void loadNativeAd() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the root's layout_ attributes are not applied and addView
        // gives it the container's default layout params.
        LinearLayout NewAdviewLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_m, null);
        LinearLayout Ladview = findViewById(R.id.criar_aba);
        Ladview.addView(NewAdviewLayout);
        MobileAds.initialize(this);
        // The unit id comes from the nativeUnit string resource; on success the ad and this call's
        // holder go to populateNativeAd.
        new AdLoader.Builder(this, getString(R.string.nativeUnit)) .forNativeAd(nativeAd -> populateNativeAd(NewAdviewLayout,nativeAd))

                .withAdListener(new AdListener() {
                      @Override
                      public void onAdFailedToLoad(LoadAdError adError) {
                          // A failed load hides only the template, so no empty ad frame takes
                          // space at the end of the page.
                          TemplateView templateV = NewAdviewLayout.findViewById(R.id.my_template);
                           templateV.setVisibility(View.GONE);
                      }
                  })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }


    /**
     * Static, so it uses only the holder it is given: finds my_template there, applies a white
     * main background style, then binds the ad.
     */
    private static void populateNativeAd(LinearLayout NewAdviewLayout,NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView templateV = NewAdviewLayout.findViewById(R.id.my_template);
        templateV.setStyles(styles);
        templateV.setNativeAd(nativeAd);
    }




    /**
     * Adds the Introdução section with MCR_1 as body; the three other section methods repeat these
     * steps with their own title and resource.
     */
    public void addIntroSection(){

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout NewAdviewLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        // Appended as the last child, so the call order in onCreate is the order on screen.
        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(NewAdviewLayout);


        TextView titulo = NewAdviewLayout.findViewById(R.id.titu_aba);
        titulo.setText(tituloIntroducao);

        TextView conteudoIntro= NewAdviewLayout.findViewById(R.id.texto_html);
        // API 24 and up use FROM_HTML_MODE_COMPACT, which puts one line break between block
        // elements; older devices use the one-argument form, since the mode flag is not available
        // there.
        conteudoIntro.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.MCR_1), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.MCR_1)));



        final ToggleButton toggle1 = NewAdviewLayout.findViewById(R.id.botao_aba);
        final LinearLayout linearLayoutFora1 =NewAdviewLayout.findViewById(R.id.frame_aba);
        // The body always starts hidden, whatever the layout declares, and shows only once the
        // toggle is checked.
        linearLayoutFora1.setVisibility(View.GONE);
        // The lambda captures this section's own toggle and body, so sections open and close
        // independently.
        toggle1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                linearLayoutFora1.setVisibility(View.VISIBLE);
            } else {
                linearLayoutFora1.setVisibility(View.GONE);
            }
        });
        // Tapping the open body unchecks the toggle, which fires the listener above and collapses
        // the section.
        linearLayoutFora1.setOnClickListener(v -> toggle1.setChecked(false));

    }







    /**
     * Same steps with the moderate-risk heading and MCR_2.
     */
    public void addModerateRiskSection(){

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout NewAdviewLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(NewAdviewLayout);


        TextView titulo = NewAdviewLayout.findViewById(R.id.titu_aba);
        titulo.setText(tituloRiscoModerado);

        TextView conteudoIntro= NewAdviewLayout.findViewById(R.id.texto_html);
        conteudoIntro.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.MCR_2), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.MCR_2)));



        final ToggleButton toggle1 = NewAdviewLayout.findViewById(R.id.botao_aba);
        final LinearLayout linearLayoutFora1 =NewAdviewLayout.findViewById(R.id.frame_aba);
        linearLayoutFora1.setVisibility(View.GONE);
        toggle1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                linearLayoutFora1.setVisibility(View.VISIBLE);
            } else {
                linearLayoutFora1.setVisibility(View.GONE);
            }
        });
        linearLayoutFora1.setOnClickListener(v -> toggle1.setChecked(false));

    }




    /**
     * Same steps with the high-risk heading and MCR_3.
     */
    public void addHighRiskSection(){

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout NewAdviewLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(NewAdviewLayout);


        TextView titulo = NewAdviewLayout.findViewById(R.id.titu_aba);
        titulo.setText(tituloAltoRisco);

        TextView conteudoIntro= NewAdviewLayout.findViewById(R.id.texto_html);
        conteudoIntro.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.MCR_3), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.MCR_3)));



        final ToggleButton toggle1 = NewAdviewLayout.findViewById(R.id.botao_aba);
        final LinearLayout linearLayoutFora1 =NewAdviewLayout.findViewById(R.id.frame_aba);
        linearLayoutFora1.setVisibility(View.GONE);
        toggle1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                linearLayoutFora1.setVisibility(View.VISIBLE);
            } else {
                linearLayoutFora1.setVisibility(View.GONE);
            }
        });
        linearLayoutFora1.setOnClickListener(v -> toggle1.setChecked(false));

    }


    /**
     * Same steps with the urgency heading and MCR_4; this is the last section before the ad
     * holder.
     */
    public void addUrgencySection(){

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout NewAdviewLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(NewAdviewLayout);


        TextView titulo = NewAdviewLayout.findViewById(R.id.titu_aba);
        titulo.setText(tituloUrgencia);

        TextView conteudoIntro= NewAdviewLayout.findViewById(R.id.texto_html);
        conteudoIntro.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.MCR_4), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.MCR_4)));



        final ToggleButton toggle1 = NewAdviewLayout.findViewById(R.id.botao_aba);
        final LinearLayout linearLayoutFora1 =NewAdviewLayout.findViewById(R.id.frame_aba);
        linearLayoutFora1.setVisibility(View.GONE);
        toggle1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                linearLayoutFora1.setVisibility(View.VISIBLE);
            } else {
                linearLayoutFora1.setVisibility(View.GONE);
            }
        });
        linearLayoutFora1.setOnClickListener(v -> toggle1.setChecked(false));

    }





    /**
     * Back never calls super; it starts listaPNRH instead, and then this activity is finished here.
     */
    @Override
    public void onBackPressed() {

        startActivity(new Intent(this, listaPNRH.class));
        // Follows startActivity directly so the slide animations apply to this switch.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        finish();
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any lookup below; every findViewById here and in the
        // section methods reads from tela_conteudo_html.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);



        TextView p1=findViewById(R.id.titulo);
        p1.setText("Classificação de Risco Gestacional");
        TextView pf=findViewById(R.id.autor);
        pf.setText("Fonte: Ministério da Saúde");
        TextView pd=findViewById(R.id.data);
        pd.setText("Dez. 06, 2020");

        TextView citacao=findViewById(R.id.citacao);
        citacao.setText("A atenção pré-natal pode controlar os fatores de risco que trazem complicações à gestação, além de permitir a detecção e o tratamento oportunos, contribuindo para um desfecho perinatal e materno favorável.");





        /// <criando sessôes dos tópicos/>
        addIntroSection();
        addModerateRiskSection();
        addHighRiskSection();
        addUrgencySection();
        //<adicionando um native advanced ads
        loadNativeAd();

        // The bibliography has its own view outside criar_aba, so setting it after the ad does not
        // move it.
        TextView bibliografia=findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n\nBRASIL. MINISTÉRIO DA SAÚDE. Cadernos da Atenção Básica: Atenção ao Pré-Natal De Baixo Risco. 1ºed. Brasília: Editora MS. 2013.\n\nGARCIA, R.A. et al. Protocolo de enfermagem na atenção primária à saúde, módulo 1: saúde da mulher. São Paulo: COREN-SP, 2019.");


        // Clique no botão de finalização da Tela.
        final ImageButton buttonV = findViewById(R.id.voltar);
        buttonV.setOnClickListener(this::voltarClick);



        // darkMode is read from the private MODE preferences and counts as false when never
        // written, which gives the light icon.
        SharedPreferences sharedPreferences =  getSharedPreferences("MODE", Context.MODE_PRIVATE);
        Boolean dark = sharedPreferences.getBoolean("darkMode", false); //default darkMode = false

        final ToggleButton orientToggle = findViewById(R.id.flip);
        if(dark== true) {
            orientToggle.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            orientToggle.setBackgroundResource(R.drawable.vetor_flip);
        }


        // Each state forces a fixed orientation, landscape when checked and portrait when not;
        // neither hands rotation back to the device.
        orientToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });



    }


}
