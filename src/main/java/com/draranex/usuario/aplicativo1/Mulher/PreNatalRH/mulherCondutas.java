/*
 * Shows a reference screen of six collapsible topic sections followed by one native ad, all
 * appended at runtime to the criar_aba container of tela_conteudo_html. onCreate sets the header,
 * citation and bibliography texts. It then calls the six section methods in a fixed order, which
 * is also their order on screen, and loads the ad last. Every section inflates fragmento_aba_retr,
 * takes its heading from a title field and its body from an MCO_ resource rendered as HTML, and
 * gets its own toggle. System Back and the voltar button both open listaPNRH.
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

public class mulherCondutas extends AppCompatActivity {




    /**
     * Heading of the first section; the six title fields each feed exactly one section method and
     * are never changed.
     */
    String tituloIntroducao="Introdução";


    String tituloNauseas="Náuseas, Vômitos e Tonturas";

    String tituloColicas="Cólicas e Alterações Intestinais";

    String tituloDificuldadesRespirar="Dificuldades para Respirar";


    String tituloMastalgia="Mastalgia";


    String tituloVarizes="Varizes e Estrias";



    /**
     * Set to criar_aba by each section method before it appends; loadNativeAd looks up the same
     * container into a local variable instead.
     */
    private LinearLayout containerLayout;



    /**
     * Method-reference target for voltar; delegating to onBackPressed keeps one exit path for the
     * button and the system Back key.
     */
    private void voltarClick(View v) {
        onBackPressed();
    }


    /**
     * Builds and appends the ad holder right away, so its slot is fixed below the sections even
     * though the ad itself arrives later through the loader callbacks.
     */
    public void loadNativeAd() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        // A null root means the root's layout_ attributes are dropped and the container's default
        // layout params are used on addView.
        LinearLayout NewAdviewLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_m, null);
        LinearLayout Ladview = findViewById(R.id.criar_aba);
        Ladview.addView(NewAdviewLayout);
        MobileAds.initialize(this);
        // Requests a native ad for the unit id in nativeUnit; a successful load hands the ad and
        // this call's holder to populateNativeAd, so each holder only receives its own ad.
        new AdLoader.Builder(this, getString(R.string.nativeUnit)) .forNativeAd(nativeAd -> populateNativeAd(NewAdviewLayout,nativeAd))

                .withAdListener(new AdListener() {
                      @Override
                      public void onAdFailedToLoad(LoadAdError adError) {
                          // On failure the holder stays in the container but its template is
                          // hidden, so nothing visible is left after the last section.
                          TemplateView templateV = NewAdviewLayout.findViewById(R.id.my_template);
                          templateV.setVisibility(View.GONE);
                      }
                  })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }


    /**
     * Given the holder, finds my_template in it, styles it with a white main background and binds
     * the ad; being static, it uses no activity field.
     */
    private static void populateNativeAd(LinearLayout NewAdviewLayout,NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView templateV = NewAdviewLayout.findViewById(R.id.my_template);
        templateV.setStyles(styles);
        templateV.setNativeAd(nativeAd);
    }




    /**
     * Adds the Introdução section with MCO_1 as body; the five section methods after it differ
     * only in title field and string resource.
     */
    public void addIntroSection(){

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout NewAdviewLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        containerLayout = findViewById(R.id.criar_aba);
        // Appended as the container's last child, which is why onCreate's call order decides the
        // order on screen.
        containerLayout.addView(NewAdviewLayout);


        TextView titulo = NewAdviewLayout.findViewById(R.id.titu_aba);
        titulo.setText(tituloIntroducao);

        TextView conteudoIntro= NewAdviewLayout.findViewById(R.id.texto_html);
        // API 24 and up render with FROM_HTML_MODE_COMPACT, separating block elements by one line
        // break; below that the one-argument form is used because the mode flag does not exist
        // there.
        conteudoIntro.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.MCO_1), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.MCO_1)));



        final ToggleButton toggle1 = NewAdviewLayout.findViewById(R.id.botao_aba);
        final LinearLayout linearLayoutFora1 =NewAdviewLayout.findViewById(R.id.frame_aba);
        // Bodies always start hidden here, whatever visibility the layout declares.
        linearLayoutFora1.setVisibility(View.GONE);
        // Checked shows the body and unchecked hides it; the lambda closes over this section's own
        // views, so sections open and close independently.
        toggle1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                linearLayoutFora1.setVisibility(View.VISIBLE);
            } else {
                linearLayoutFora1.setVisibility(View.GONE);
            }
        });
        // A tap on the open body unchecks the toggle, which triggers the listener above and
        // collapses the section.
        linearLayoutFora1.setOnClickListener(v -> toggle1.setChecked(false));



    }







    /**
     * Same steps with tituloNauseas and MCO_2.
     */
    public void addNauseasSection(){

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout NewAdviewLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(NewAdviewLayout);


        TextView titulo = NewAdviewLayout.findViewById(R.id.titu_aba);
        titulo.setText(tituloNauseas);

        TextView conteudoIntro= NewAdviewLayout.findViewById(R.id.texto_html);
        conteudoIntro.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.MCO_2), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.MCO_2)));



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
     * Same steps with tituloColicas and MCO_3.
     */
    public void addColicasSection(){

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout NewAdviewLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(NewAdviewLayout);


        TextView titulo = NewAdviewLayout.findViewById(R.id.titu_aba);
        titulo.setText(tituloColicas);

        TextView conteudoIntro= NewAdviewLayout.findViewById(R.id.texto_html);
        conteudoIntro.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.MCO_3), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.MCO_3)));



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
     * Same steps with tituloDificuldadesRespirar and MCO_4; the heading comes from that field, not
     * from the method name.
     */
    public void addBreathingSection(){

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout NewAdviewLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(NewAdviewLayout);


        TextView titulo = NewAdviewLayout.findViewById(R.id.titu_aba);
        titulo.setText(tituloDificuldadesRespirar);

        TextView conteudoIntro= NewAdviewLayout.findViewById(R.id.texto_html);
        conteudoIntro.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.MCO_4), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.MCO_4)));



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
     * Same steps with tituloMastalgia and MCO_5.
     */
    public void addMastalgiaSection(){

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout NewAdviewLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(NewAdviewLayout);


        TextView titulo = NewAdviewLayout.findViewById(R.id.titu_aba);
        titulo.setText(tituloMastalgia);

        TextView conteudoIntro= NewAdviewLayout.findViewById(R.id.texto_html);
        conteudoIntro.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.MCO_5), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.MCO_5)));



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
     * Same steps with tituloVarizes and MCO_6; this is the last section before the ad holder is
     * appended.
     */
    public void addVarizesSection(){

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout NewAdviewLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(NewAdviewLayout);


        TextView titulo = NewAdviewLayout.findViewById(R.id.titu_aba);
        titulo.setText(tituloVarizes);

        TextView conteudoIntro= NewAdviewLayout.findViewById(R.id.texto_html);
        conteudoIntro.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.MCO_6), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.MCO_6)));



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
     * super is never called. Back always opens listaPNRH with a left-to-right slide and then
     * finishes this activity.
     */
    @Override
    public void onBackPressed() {

        startActivity(new Intent(this, listaPNRH.class));
        // Placed right after startActivity so the slide animations replace the default transition
        // for this switch.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        finish();
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups that follow; every findViewById here and in
        // the section methods reads from tela_conteudo_html.
        setContentView(R.layout.tela_conteudo_html);



        TextView p1=findViewById(R.id.titulo);
        p1.setText("Condutas e Intervenções");
        TextView pf=findViewById(R.id.autor);
        pf.setText("Fonte: Ministério da Saúde");
        TextView pd=findViewById(R.id.data);
        pd.setText("Dez. 06, 2020");



        TextView citacao=findViewById(R.id.citacao);
        // The citation sits in its own citacao view, outside criar_aba, so the sections added
        // below do not affect it.
        citacao.setText("Aqui elencamos algumas informações pertinentes que podem ser inseridas no seu roteiro de consulta.");



        /// <criando sessôes dos tópicos/>
        addIntroSection();
        addNauseasSection();
        addColicasSection();
        addBreathingSection();
        addMastalgiaSection();
        // Reordering these six calls reorders the sections on screen; the ad call must stay after
        // them to remain at the end.
        addVarizesSection();
        //<adicionando um native advanced ads
        loadNativeAd();


        TextView bibliografia=findViewById(R.id.bibliografia);
        // The bibliography view is separate from criar_aba, so setting it after the ad does not
        // place it after the ad.
        bibliografia.setText("Bibliografia:\n\nBRASIL. MINISTÉRIO DA SAÚDE. Cadernos da Atenção Básica: Atenção ao Pré-Natal De Baixo Risco. 1ºed. Brasília: Editora MS. 2013.\n\nGARCIA, R.A. et al. Protocolo de enfermagem na atenção primária à saúde, módulo 1: saúde da mulher. São Paulo: COREN-SP, 2019.");


        // Clique no botão de finalização da Tela.
        final ImageButton buttonV = findViewById(R.id.voltar);
        buttonV.setOnClickListener(this::voltarClick);



        SharedPreferences sharedPreferences =  getSharedPreferences("MODE", Context.MODE_PRIVATE);
        // darkMode is read from the private MODE preferences and taken as false when absent; here
        // it only chooses the flip icon.
        Boolean dark = sharedPreferences.getBoolean("darkMode", false); //default darkMode = false

        final ToggleButton orientToggle = findViewById(R.id.flip);
        // Dark mode gets vetor_flip_dark, otherwise vetor_flip; the icon is picked once in
        // onCreate and does not follow later preference changes on this screen.
        if(dark== true) {
            orientToggle.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            orientToggle.setBackgroundResource(R.drawable.vetor_flip);
        }


        // Checked locks landscape and unchecked locks portrait; neither state hands rotation back
        // to the sensor.
        orientToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });



    }


}
