/*
 * Builds a scrolling reference page for one drug class. onCreate fills the header views of the
 * tela_conteudo_html layout. A series of add...Tab calls then each inflate one collapsible card
 * and append it to the criar_aba container, with a native ad card appended last. After that, the
 * bibliography text and the back and rotation buttons are wired. Every card method repeats the
 * same steps: inflate, append, set the title and HTML body, then hide the body until its toggle is
 * checked. The back arrow and the system back key both end in onBackPressed, which opens the list
 * screen and finishes this activity.
 */
package com.draranex.usuario.aplicativo1.Paginas.Medicamentos;

import android.content.Context;
import android.content.Intent;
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

import java.util.Objects;

public class med_Anti_Macro extends AppCompatActivity {

    /**
     * Title of the first card; the three drug names below are the titles of the per-drug cards,
     * each used by its matching add method.
     */
    String strTitu = "Descrição Geral";

    String erythromycin = "Eritromicina";
    String azithromycin = "Azitromicina";
    String clarithromycin = "Claritromicina";

    /**
     * Container that receives every card; it is looked up again from R.id.criar_aba inside each
     * add method rather than once in onCreate.
     */
    private LinearLayout criaAba;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before every findViewById below; without the content view those lookups return
        // null and the setText calls throw.
        setContentView(R.layout.tela_conteudo_html);

        TextView Titulo = findViewById(R.id.titulo);
        Titulo.setText("Macrolídeos");

        TextView Texto_Autor = findViewById(R.id.autor);
        Texto_Autor.setText("Fonte: Ministério da Saúde");

        TextView data = findViewById(R.id.data);
        data.setText("Set. 06, 2020");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("Os Macrolídeos são drogas usadas há muitos anos no tratamento de infeccões respiratórias, dada sua excelente penetração tecidual e ação contra boa parte dos patógenos respiratórios habituais. Exercem seus efeitos antimicrobianos através da ligação com o ribossomo das bactérias, mais precisamente a subunidade 50S, e promovem a inibição da síntese proteica.\n");

        // Each call appends to the end of criar_aba, so this call order is the top-to-bottom order
        // on screen: general card, the three drug cards, then the ad card.
        addGeneralTab();
        addErythromycinTab();
        addAzithromycinTab();
        addClarithromycinTab();
        addNativeAdTab();

        TextView txt_bibliografia = findViewById(R.id.bibliografia);
        txt_bibliografia.setText("Bibliografia:\n" +
                "\nFIOL, F. S. D.; TOLEDO, M. I. Anti-infectantes: Macrolídeos. In: MINISTÉRIO DA SAÚDE. Formulário terapêutico nacional 2010: Rename 2010. 2. ed. Brasília-DF: Ministério da Saúde. 2010. p. 121-122.\n\n");

        //*----------------------------------------------------------*//
        // Botões
        ImageButton voltar = findViewById(R.id.voltar);
        // Sends the toolbar arrow down the same path as the system back key.
        voltar.setOnClickListener(this::goBack);

        ToggleButton ROTACAO = findViewById(R.id.flip);
        // Once toggled, the requested orientation is fixed to landscape while checked and to
        // portrait while unchecked; neither state hands orientation back to the sensor.
        ROTACAO.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
    }

    /**
     * Target of the method reference above; the View parameter only satisfies the click listener
     * signature and is not used.
     */
    private void goBack(View view) {
         onBackPressed();
     }

    /**
     * Adds the general-description card, whose body text comes from R.string.ATM_1.
     */
    public void addGeneralTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root the layout_ attributes of the inflated root are not applied;
        // requireNonNull throws NullPointerException at once if the inflater service is missing.
        LinearLayout MyLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        criaAba = findViewById(R.id.criar_aba);
        criaAba.addView(MyLayout);

        TextView cardTitulo = MyLayout.findViewById(R.id.titu_aba);
        cardTitulo.setText(strTitu);

        TextView textoCard = MyLayout.findViewById(R.id.texto_html);

        // FROM_HTML_MODE_COMPACT exists only from API 24 (N), so older devices use the
        // one-argument overload instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoCard.setText(Html.fromHtml(getString(R.string.ATM_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoCard.setText(Html.fromHtml(getString(R.string.ATM_1)));
        }

        ToggleButton switchTabButton = MyLayout.findViewById(R.id.botao_aba);

        LinearLayout aba = MyLayout.findViewById(R.id.frame_aba);
        // The body starts collapsed, so only the title and toggle show until the user opens the
        // card.
        aba.setVisibility(View.GONE);
        // The lambda captures this card's own aba, so opening one card leaves the other cards
        // unchanged.
        switchTabButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                aba.setVisibility(View.VISIBLE);
            } else {
                aba.setVisibility(View.GONE);
            }
        });
        // Tapping the open body collapses it: setChecked(false) changes the toggle state, which
        // fires the listener above with false. Example: toggle tapped gives checked true and body
        // VISIBLE, then body tapped gives checked false and body GONE.
        aba.setOnClickListener(v -> switchTabButton.setChecked(false));
    }

    /**
     * Same card steps as addGeneralTab, titled with the erythromycin field and filled from
     * R.string.ATM_2.
     */
    public void addErythromycinTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout MyLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        criaAba = findViewById(R.id.criar_aba);
        criaAba.addView(MyLayout);

        TextView cardTitulo = MyLayout.findViewById(R.id.titu_aba);
        cardTitulo.setText(erythromycin);

        TextView textoCard = MyLayout.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoCard.setText(Html.fromHtml(getString(R.string.ATM_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoCard.setText(Html.fromHtml(getString(R.string.ATM_2)));
        }

        ToggleButton switchTabButton = MyLayout.findViewById(R.id.botao_aba);

        LinearLayout aba = MyLayout.findViewById(R.id.frame_aba);
        aba.setVisibility(View.GONE);
        switchTabButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                aba.setVisibility(View.VISIBLE);
            } else {
                aba.setVisibility(View.GONE);
            }
        });
        aba.setOnClickListener(v -> switchTabButton.setChecked(false));
    }

    /**
     * Same card steps, titled with the azithromycin field and filled from R.string.ATM_3.
     */
    public void addAzithromycinTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout MyLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        criaAba = findViewById(R.id.criar_aba);
        criaAba.addView(MyLayout);

        TextView cardTitulo = MyLayout.findViewById(R.id.titu_aba);
        cardTitulo.setText(azithromycin);

        TextView textoCard = MyLayout.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoCard.setText(Html.fromHtml(getString(R.string.ATM_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoCard.setText(Html.fromHtml(getString(R.string.ATM_3)));
        }

        ToggleButton switchTabButton = MyLayout.findViewById(R.id.botao_aba);

        LinearLayout aba = MyLayout.findViewById(R.id.frame_aba);
        aba.setVisibility(View.GONE);
        switchTabButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                aba.setVisibility(View.VISIBLE);
            } else {
                aba.setVisibility(View.GONE);
            }
        });
        aba.setOnClickListener(v -> switchTabButton.setChecked(false));
    }

    /**
     * Same card steps, titled with the clarithromycin field and filled from R.string.ATM_4.
     */
    public void addClarithromycinTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout MyLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        criaAba = findViewById(R.id.criar_aba);
        criaAba.addView(MyLayout);

        TextView cardTitulo = MyLayout.findViewById(R.id.titu_aba);
        cardTitulo.setText(clarithromycin);

        TextView textoCard = MyLayout.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoCard.setText(Html.fromHtml(getString(R.string.ATM_4), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoCard.setText(Html.fromHtml(getString(R.string.ATM_4)));
        }

        ToggleButton switchTabButton = MyLayout.findViewById(R.id.botao_aba);

        LinearLayout aba = MyLayout.findViewById(R.id.frame_aba);
        aba.setVisibility(View.GONE);
        switchTabButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                aba.setVisibility(View.VISIBLE);
            } else {
                aba.setVisibility(View.GONE);
            }
        });
        aba.setOnClickListener(v -> switchTabButton.setChecked(false));
    }

    /**
     * Appends a card that holds a native ad template and starts an asynchronous ad load into it.
     * The card is added before any ad arrives, so building the page does not wait on the network.
     */
    public void addNativeAdTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        LinearLayout MyLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_m, null);

        criaAba = findViewById(R.id.criar_aba);
        criaAba.addView(MyLayout);


        // The Mobile Ads SDK is initialized here, just before the loader is built; the ad unit id
        // is read from R.string.nativeUnit.
        MobileAds.initialize(this);
        AdLoader.Builder builder;
        builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

            // Runs when an ad is delivered: the template gets a white main background and is then
            // bound to the ad. The captured MyLayout ties the ad to this card's template.
            builder.forNativeAd(unifiedNativeAd -> {

                NativeTemplateStyle templateStyle = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
                TemplateView template = MyLayout.findViewById(R.id.my_template);
                template.setStyles(templateStyle);
                template.setNativeAd(unifiedNativeAd);

            });

            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // On failure only the template view is hidden; the inflated card itself stays
                    // in criaAba.
                    TemplateView template = MyLayout.findViewById(R.id.my_template);
                    template.setVisibility(View.GONE);
                }
            }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * This does not call super. The list screen is started on top of it instead, and then the
     * activity is finished here.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, lista_Anti.class));
        // Called right after startActivity so the slide animations apply to this switch to the
        // list screen.
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
        finish();
    }

}
