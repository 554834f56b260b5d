/*
 * Builds a scrolling reference page for the penicillin class. onCreate sets the tela_conteudo_html
 * layout, fills its title, source, date and summary views, and then calls one add method per card.
 * Each card method inflates the same collapsible card layout, appends it to the criar_aba
 * container, and sets its title and HTML body from a string resource. Each body stays hidden until
 * that card's toggle is checked. A native ad card is appended after the five content cards, and
 * both back paths lead through onBackPressed to the list screen.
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

public class med_Anti_Peni extends AppCompatActivity {

    /**
     * Title of the general card; the four fields below title the ampicillin, benzylpenicillin,
     * oxacillin and amoxicillin cards in that order.
     */
    String strTitu = "Descrição Geral";

    String ampicilin = "Ampicilina";
    String benzetacil = "Benzilpenicilina (Benzetacil)";
    String oxacillin = "Oxacilina";
    String amoxicillin = "Amoxicilina";

    /**
     * Shared container for all cards; each add method reassigns it from R.id.criar_aba before
     * appending its card.
     */
    private LinearLayout criaAba;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All later findViewById lookups depend on this layout being set first; otherwise they
        // return null and the setText calls fail.
        setContentView(R.layout.tela_conteudo_html);

        TextView Titulo = findViewById(R.id.titulo);
        Titulo.setText("Penicilinas");

        TextView Texto_Autor = findViewById(R.id.autor);
        Texto_Autor.setText("Fonte: Ministério da Saúde");

        TextView data = findViewById(R.id.data);
        data.setText("Set. 06, 2020");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("As penicilinas são antibióticos do grupo dos betalactâmicos, muitoe utilizados no tratamento de infecções causadas por bactérias sensíveis. Embora sejam pouco tóxicas, as penicilinas podem produzir reações alergicas, portanto, é necessário interrogar o paciente antes do tratamento");

        
        // Cards appear in call order, since each one is appended to the end of criar_aba: general
        // card, four drug cards, then the ad card last.
        addGeneralTab();
        addAmpicillinTab();
        addBenzylpenicillinTab();
        addOxacillinTab();
        addAmoxicillinTab();
        addNativeAdTab();

        TextView txt_bibliografia = findViewById(R.id.bibliografia);
        txt_bibliografia.setText("Bibliografia:\n" +
                "\nFARINA, S. S.; BARBERATO FILHO, S. Anti-infectantes: Penicilinas. In: MINISTÉRIO DA SAÚDE. Formulário terapêutico nacional 2010: Rename 2010. 2. ed. Brasília-DF: Ministério da Saúde. 2010. p. 116-117.\n\n");

        //*----------------------------------------------------------*//
        // Botões
        ImageButton voltar =findViewById(R.id.voltar);
        // The arrow and the system back key share one path, so both open lista_Anti.
        voltar.setOnClickListener(this::goBack);
        
        ToggleButton ROTACAO =findViewById(R.id.flip);
        // Checked requests landscape and unchecked requests portrait; after the first toggle the
        // page stays locked to one of the two.
        ROTACAO.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
    }

    /**
     * Adapter for the click listener; the View argument is ignored and the work is done by
     * onBackPressed.
     */
    private void goBack(View view) {
         onBackPressed();
     }

    /**
     * Adds the general-description card with body text from R.string.ATP_1.
     */
    public void addGeneralTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing null as the parent leaves the card's root layout_ attributes unapplied;
        // requireNonNull fails fast with NullPointerException if no inflater is returned.
        LinearLayout MyLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        criaAba = findViewById(R.id.criar_aba);
        criaAba.addView(MyLayout);

        TextView cardTitulo = MyLayout.findViewById(R.id.titu_aba);
        cardTitulo.setText(strTitu);

        TextView textoCard = MyLayout.findViewById(R.id.texto_html);

        // The two-argument fromHtml with compact mode needs API 24 (N); below that the
        // one-argument form parses the same string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoCard.setText(Html.fromHtml(getString(R.string.ATP_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoCard.setText(Html.fromHtml(getString(R.string.ATP_1)));
        }

        ToggleButton switchTabButton = MyLayout.findViewById(R.id.botao_aba);

        LinearLayout aba = MyLayout.findViewById(R.id.frame_aba);
        // Hidden at start so the page first shows only a column of titles with toggles.
        aba.setVisibility(View.GONE);
        // Checked shows the body and unchecked hides it; each card's listener refers only to its
        // own body.
        switchTabButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                aba.setVisibility(View.VISIBLE);
            } else {
                aba.setVisibility(View.GONE);
            }
        });
        // Tapping the visible body unchecks the toggle, and that state change runs the listener
        // above, which hides the body. A hidden body receives no taps, so this path only runs
        // while the toggle is checked.
        aba.setOnClickListener(v -> switchTabButton.setChecked(false));
    }

    /**
     * Ampicillin card: same steps as addGeneralTab, body from R.string.ATP_2.
     */
    public void addAmpicillinTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout MyLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        criaAba = findViewById(R.id.criar_aba);
        criaAba.addView(MyLayout);

        TextView cardTitulo = MyLayout.findViewById(R.id.titu_aba);
        cardTitulo.setText(ampicilin);

        TextView textoCard = MyLayout.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoCard.setText(Html.fromHtml(getString(R.string.ATP_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoCard.setText(Html.fromHtml(getString(R.string.ATP_2)));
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
     * Benzylpenicillin card, titled with the benzetacil field, body from R.string.ATP_3.
     */
    public void addBenzylpenicillinTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout MyLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        criaAba = findViewById(R.id.criar_aba);
        criaAba.addView(MyLayout);

        TextView cardTitulo = MyLayout.findViewById(R.id.titu_aba);
        cardTitulo.setText(benzetacil);

        TextView textoCard = MyLayout.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoCard.setText(Html.fromHtml(getString(R.string.ATP_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoCard.setText(Html.fromHtml(getString(R.string.ATP_3)));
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
     * Oxacillin card, body from R.string.ATP_4.
     */
    public void addOxacillinTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout MyLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        criaAba = findViewById(R.id.criar_aba);
        criaAba.addView(MyLayout);

        TextView cardTitulo = MyLayout.findViewById(R.id.titu_aba);
        cardTitulo.setText(oxacillin);

        TextView textoCard = MyLayout.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoCard.setText(Html.fromHtml(getString(R.string.ATP_4), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoCard.setText(Html.fromHtml(getString(R.string.ATP_4)));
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
     * Amoxicillin card, body from R.string.ATP_5; it is the last content card before the ad.
     */
    public void addAmoxicillinTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout MyLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        criaAba = findViewById(R.id.criar_aba);
        criaAba.addView(MyLayout);

        TextView cardTitulo = MyLayout.findViewById(R.id.titu_aba);
        cardTitulo.setText(amoxicillin);

        TextView textoCard = MyLayout.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoCard.setText(Html.fromHtml(getString(R.string.ATP_5), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoCard.setText(Html.fromHtml(getString(R.string.ATP_5)));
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
     * Adds the ad card and requests one native ad for it. The load is asynchronous, so the card
     * sits empty in the page until the ad callback or the failure callback runs.
     */
    public void addNativeAdTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        LinearLayout MyLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_m, null);

        criaAba = findViewById(R.id.criar_aba);
        criaAba.addView(MyLayout);


        // The SDK is initialized on each call of this method, before the loader for the
        // R.string.nativeUnit ad unit is created.
        MobileAds.initialize(this);
        AdLoader.Builder builder;
        builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

            // On delivery, the template found inside this card is styled with a white main
            // background and then shown with the received ad.
            builder.forNativeAd(unifiedNativeAd -> {

                NativeTemplateStyle templateStyle = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
                TemplateView template = MyLayout.findViewById(R.id.my_template);
                template.setStyles(templateStyle);
                template.setNativeAd(unifiedNativeAd);

            });

            // The listener is attached, the loader is built and the request is sent in one chain;
            // only a load failure is handled here.
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // A failed load hides the template, while the card container stays in criaAba.
                    TemplateView template = MyLayout.findViewById(R.id.my_template);
                    template.setVisibility(View.GONE);
                }
            }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * super is not called. Back always opens lista_Anti rather than returning to the previous
     * screen, and then this activity is finished.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, lista_Anti.class));
        // Placed right after startActivity so that the list screen slides in from the left while
        // this one slides out to the right.
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
        finish();
    }

}
