/*
 * Shows one topic page as a scrolling screen: onCreate sets the layout and the fixed header texts,
 * then appends six collapsible sections and a native ad slot to one container, then fills the
 * bibliography and wires the back and rotate buttons. Each section method inflates the same
 * section layout, sets its title and an HTML string resource, starts the body hidden and links the
 * section's toggle to the body's visibility. The abaContainer field is the shared state; every
 * section and the ad look it up again from the content view, so they only work after
 * setContentView. The six section methods differ only in title text and string resource.
 */
package com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml;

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

import com.draranex.usuario.aplicativo1.Lista.Lista_Pato;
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
 * The position of each block on screen depends only on the order in which onCreate calls the show
 * methods and loadNativeAd, because each one appends to the end of the container.
 */
public class nefro_itu extends AppCompatActivity {

    /**
     * Holds the criar_aba view from tela_conteudo_html; it is reassigned to the same view on each
     * section or ad call and is null before the first of them.
     */
    private LinearLayout abaContainer;

    /**
     * Adds the first section, titled Resumo, with body text parsed from ITU_1.
     */
    public void showResumoTab() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Fails at once with a NullPointerException if the system service is not available, rather
        // than later inside inflate.
        Objects.requireNonNull(inflater);

        // With a null root, the layout_ attributes on the section layout's root element are
        // ignored, so addView below gives the section the container's default layout params.
        LinearLayout tab = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        // findViewById returns null here if setContentView has not run first, and the addView on
        // the next line would then throw.
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(tab);

        TextView titulo = tab.findViewById(R.id.titu_aba);
        titulo.setText("Resumo");

        TextView texto = tab.findViewById(R.id.texto_html);

        // On API 24 and above, the two-argument fromHtml with compact mode separates block
        // elements with single line breaks; older devices fall back to the one-argument form,
        // which takes no mode flag.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            texto.setText(Html.fromHtml(getString(R.string.ITU_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.ITU_1)));
        }

        ToggleButton toggleButton = tab.findViewById(R.id.botao_aba);
        LinearLayout frame = tab.findViewById(R.id.frame_aba);
        // The body starts collapsed whatever the toggle shows; the listener below only reacts to
        // later changes of the toggle.
        frame.setVisibility(View.GONE);

        // Checked shows the body and unchecked hides it, so the toggle is the only thing that sets
        // the body's visibility after creation.
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
           if (!isChecked) {
               frame.setVisibility(View.GONE);
           } else {
               frame.setVisibility(View.VISIBLE);
           }
        });

        // Tapping the open body unchecks the toggle, and the listener then hides the body, so a
        // section can be closed from the button or from the text itself.
        frame.setOnClickListener(v -> toggleButton.setChecked(false));
    }

    /**
     * Same steps as showResumoTab, titled Etiologia, with body text from ITU_2.
     */
    public void showEtiologiaTab() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(inflater);

        LinearLayout tab = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(tab);

        TextView titulo = tab.findViewById(R.id.titu_aba);
        titulo.setText("Etiologia");

        TextView texto = tab.findViewById(R.id.texto_html);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            texto.setText(Html.fromHtml(getString(R.string.ITU_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.ITU_2)));
        }

        ToggleButton toggleButton = tab.findViewById(R.id.botao_aba);
        LinearLayout frame = tab.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);

        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                frame.setVisibility(View.GONE);
            } else {
                frame.setVisibility(View.VISIBLE);
            }
        });

        frame.setOnClickListener(v -> toggleButton.setChecked(false));
    }

    /**
     * Same steps as showResumoTab, titled Sinais e sintomas, with body text from ITU_3.
     */
    public void showSinaisTab() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(inflater);

        LinearLayout tab = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(tab);

        TextView titulo = tab.findViewById(R.id.titu_aba);
        titulo.setText("Sinais e sintomas");

        TextView texto = tab.findViewById(R.id.texto_html);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            texto.setText(Html.fromHtml(getString(R.string.ITU_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.ITU_3)));
        }

        ToggleButton toggleButton = tab.findViewById(R.id.botao_aba);
        LinearLayout frame = tab.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);

        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                frame.setVisibility(View.GONE);
            } else {
                frame.setVisibility(View.VISIBLE);
            }
        });

        frame.setOnClickListener(v -> toggleButton.setChecked(false));
    }

    /**
     * Same steps as showResumoTab, titled Avaliação, with body text from ITU_4.
     */
    public void showAvaliacaoTab() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(inflater);

        LinearLayout tab = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(tab);

        TextView titulo = tab.findViewById(R.id.titu_aba);
        titulo.setText("Avaliação");

        TextView texto = tab.findViewById(R.id.texto_html);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            texto.setText(Html.fromHtml(getString(R.string.ITU_4), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.ITU_4)));
        }

        ToggleButton toggleButton = tab.findViewById(R.id.botao_aba);
        LinearLayout frame = tab.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);

        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                frame.setVisibility(View.GONE);
            } else {
                frame.setVisibility(View.VISIBLE);
            }
        });

        frame.setOnClickListener(v -> toggleButton.setChecked(false));
    }

    /**
     * Same steps as showResumoTab, titled Tratamento, with body text from ITU_5.
     */
    public void showTratamentoTab() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(inflater);

        LinearLayout tab = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(tab);

        TextView titulo = tab.findViewById(R.id.titu_aba);
        titulo.setText("Tratamento");

        TextView texto = tab.findViewById(R.id.texto_html);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            texto.setText(Html.fromHtml(getString(R.string.ITU_5), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.ITU_5)));
        }

        ToggleButton toggleButton = tab.findViewById(R.id.botao_aba);
        LinearLayout frame = tab.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);

        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                frame.setVisibility(View.GONE);
            } else {
                frame.setVisibility(View.VISIBLE);
            }
        });

        frame.setOnClickListener(v -> toggleButton.setChecked(false));
    }

    /**
     * Same steps as showResumoTab, titled Diagnósticos de Enfermagem, with body text from ITU_6.
     */
    public void showDiagnosticosTab() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(inflater);

        LinearLayout tab = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(tab);

        TextView titulo = tab.findViewById(R.id.titu_aba);
        titulo.setText("Diagnósticos de Enfermagem");

        TextView texto = tab.findViewById(R.id.texto_html);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            texto.setText(Html.fromHtml(getString(R.string.ITU_6), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.ITU_6)));
        }

        ToggleButton toggleButton = tab.findViewById(R.id.botao_aba);
        LinearLayout frame = tab.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);

        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                frame.setVisibility(View.GONE);
            } else {
                frame.setVisibility(View.VISIBLE);
            }
        });

        frame.setOnClickListener(v -> toggleButton.setChecked(false));
    }

    /**
     * Appends an ad placeholder, starts the Mobile Ads SDK and requests one native ad for the unit
     * id in the nativeUnit string resource. A loaded ad is drawn into the placeholder and a failed
     * load hides its template.
     */
    public void loadNativeAd() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(inflater);

        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);

        abaContainer = findViewById(R.id.criar_aba);
        // The placeholder is attached before the request is sent, so its place in the container is
        // fixed even though the ad arrives later.
        abaContainer.addView(adView);

        MobileAds.initialize(this);

        // The success callback captures this adView, so the ad is bound to the placeholder created
        // by this call and no other.
        AdLoader adLoader = new AdLoader.Builder(nefro_itu.this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> bindNativeAd(adView, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Only the template inside the placeholder is hidden; the placeholder's
                        // outer LinearLayout stays in the container.
                        TemplateView template = adView.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build();

        // loadAd returns at once; one of the two callbacks above runs when the request completes.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Static because it only touches the views it is given; it sets a white main background style
     * on the template before handing it the ad.
     */
    private static void bindNativeAd (LinearLayout adView, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();

        TemplateView template = adView.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * The view argument is not used; going through onBackPressed makes the on-screen button and
     * the system back action behave the same.
     */
    private void goBack (View v) {
        onBackPressed();
    }

    /**
     * Checked locks the screen to landscape and unchecked locks it to portrait; neither state
     * returns to sensor-driven rotation.
     */
    private void toggleOrientation (CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Does not call super. Every back action, including the on-screen button via goBack, starts a
     * new Lista_Pato with a left-slide animation. This activity is then finished here.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, Lista_Pato.class);
        startActivity(i);
        // Placed right after startActivity so the slide animations apply to this transition and
        // not the default one.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById in this class, including the lookups inside the show
        // methods and loadNativeAd called below.
        setContentView(R.layout.tela_conteudo_html);

        TextView tituloTopico = findViewById(R.id.titulo);
        tituloTopico.setText("Infecção do Trato Urinário (ITU)");

        TextView autorData = findViewById(R.id.autor);
        autorData.setText("Autor: Enf.Paulo Mendes");

        TextView data = findViewById(R.id.data);
        data.setText("Jun. 10, 2020");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("A ITU ocorre com a invasão de bactérias, comumente a Escherichia Coli, mas outros microorganismos podem causar o quadro, que atinge o trato urinário inferior (cistite e uretrite ou vulvonaginite) e superior, os rins e a pelve renal (pielonefrites).");

        // The call order here is the order on screen: the six sections in this sequence, then the
        // ad slot last.
        showResumoTab();
        showEtiologiaTab();
        showSinaisTab();
        showAvaliacaoTab();
        showTratamentoTab();
        showDiagnosticosTab();
        loadNativeAd();

        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n\nRORIZ-FILHO, J. S. et al. Infecção do trato urinário. Medicina (Ribeirão Preto) v. 43, n.2, p.118-25. 2010.\n\nNANDA-North American Nursing Association. Diagnósticos de enfermagem da NANDA: definições e classificação-2018-2020. São Paulo: Artmed; 2018.\n\nBRASILEIRO FILHO, G. Bogliolo - Patologia. 7. ed. Rio de Janeiro: Gen, Guanabara Koogan, 2006.\n\nSMELTZER, S. C.; BARE B. G. Brunner & Suddarth: Tratado de Enfermagem MédicoCirúrgica. 13 ed. Rio de Janeiro: Guanabara Koogan, 2012. vol. I e II.\n");

        ImageButton backBtn = findViewById(R.id.voltar);
        backBtn.setOnClickListener(v -> {
            goBack(v);
        });

        // A missing "darkMode" key reads as false. The value only picks which icon the flip button
        // uses; it does not change any other colors here.
        SharedPreferences prefs = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean darkMode = prefs.getBoolean("darkMode", false);

        ToggleButton flipBtn = findViewById(R.id.flip);

        if (darkMode) {
            flipBtn.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            flipBtn.setBackgroundResource(R.drawable.vetor_flip);
        }

        // The lambda only adapts the listener signature to toggleOrientation; every check change
        // asks for a new fixed orientation.
        flipBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            toggleOrientation(buttonView, isChecked);
        });
    }
}
