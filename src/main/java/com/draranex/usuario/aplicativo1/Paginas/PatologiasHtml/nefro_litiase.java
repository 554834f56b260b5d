/*
 * Shows a fixed reference screen about urolithiasis. onCreate sets the header texts, appends six
 * collapsible text sections and one native ad block to the container criar_aba, and then wires the
 * back button and the orientation toggle. Each section inflates the same fragment layout, renders
 * an HTML string resource into it and starts collapsed; its ToggleButton opens it, and tapping the
 * opened body unchecks the button, which collapses it again. Every add method looks up criar_aba
 * itself, so they only need setContentView to have run first. Going back replaces this screen with
 * the list screen instead of returning to whatever was below it.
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
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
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

public class nefro_litiase extends AppCompatActivity {

    /**
     * Holds the criar_aba container. Each add method assigns it again by lookup before appending,
     * so it always points at the same view and no method relies on another having set it.
     */
    private LinearLayout linearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any findViewById below and before the add methods, because they
        // look up views in this layout; called earlier, those lookups return null.
        setContentView(R.layout.tela_conteudo_html);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Urolitíase");

        TextView autor = findViewById(R.id.autor);
        autor.setText("Autor: Enf.Maria Lima");

        TextView data = findViewById(R.id.data);
        data.setText("Jun. 20, 2020");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("A urolitíase é uma desordem do trato urinário e ocorre devido a formação de cristais e ou cálculos  que  se  agregam  de  forma  sólida,  sendo  denominados  como  urólitos  e/ou  cálculos urinários.");


        // The order of these calls is the on-screen order of the sections, because each one
        // appends to the end of criar_aba, so the ad block ends up after the last text section.
        addResumoSection();
        addEtiologiaSection();
        addSinaisSection();
        addAvaliacaoSection();
        addTratamentoSection();
        addDiagnosticosSection();
        addNativeAdSection();

        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n" +
                "\n" +
                "SOCIEDADE BRASILEIRA DE UROLOGIA; SOCIEDADE BRASILEIRA DE MEDICINA DA FAMÍLIA E COMUNIDADE; COLÉGIO BRASILEIRO DE RADIOLOGIA. Nefrolitíase: Abordagem Urológica. Diretrizes Clínicas na Saúde Suplementar. 2011.\n" +
                "\n" +
                "NANDA-North American Nursing Association. Diagnósticos de enfermagem da NANDA: definições e classificação-2018-2020. São Paulo: Artmed; 2018.\n" +
                "\n" +
                "BRASILEIRO FILHO, G. Bogliolo - Patologia. 7. ed. Rio de Janeiro: Gen, Guanabara Koogan, 2006.\n" +
                "\n" +
                "SMELTZER, S. C.; BARE B. G. Brunner & Suddarth: Tratado de Enfermagem MédicoCirúrgica. 13 ed. Rio de Janeiro: Guanabara Koogan, 2012. vol. I e II.\n");

        ImageButton botao = findViewById(R.id.voltar);
        botao.setOnClickListener(this::onBackButtonClick);

        // The darkMode flag is read from the "MODE" preferences file and is false when it was
        // never written; in this class it only chooses the flip button's drawable.
        SharedPreferences sharedPreferences = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean darkMode = sharedPreferences.getBoolean("darkMode", false);

        ToggleButton flip = findViewById(R.id.flip);
        if (darkMode)
            flip.setBackgroundResource(R.drawable.vetor_flip_dark);
        else
            flip.setBackgroundResource(R.drawable.vetor_flip);

        // The listener receives the new checked state directly: checked asks for landscape,
        // unchecked for portrait.
        flip.setOnCheckedChangeListener(this::onOrientationToggled);

    }

    private void onBackButtonClick(View view)
    {
        onBackPressed();
    }

    private void onOrientationToggled(CompoundButton compoundButton, boolean isLandscape)
    {
        // Requesting a fixed orientation locks the screen to it, so physically rotating the device
        // no longer changes the layout until the toggle is flipped again.
        setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void addResumoSection()
    {
        // getSystemService may return null by its signature; requireNonNull turns a missing
        // inflater into an immediate NullPointerException here instead of a later one at inflate.
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(inflater);
        // With a null parent, the fragment root's own layout_ attributes are not applied; addView
        // then gives it the default layout params of the container.
        final LinearLayout addLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        linearLayout = findViewById(R.id.criar_aba);
        linearLayout.addView(addLayout);

        TextView titulo = addLayout.findViewById(R.id.titu_aba);
        titulo.setText("Resumo");

        TextView corpoAba = addLayout.findViewById(R.id.texto_html);
        // The string resource holds HTML markup. On API 24 (N) and later, the two-argument
        // fromHtml is used in compact mode; older devices fall back to the one-argument form,
        // which has no mode parameter.
        String texto = getString(R.string.ULI_1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            corpoAba.setText(Html.fromHtml(texto, Html.FROM_HTML_MODE_COMPACT));
        }
        else
        {
            corpoAba.setText(Html.fromHtml(texto));
        }

        final ToggleButton botao = addLayout.findViewById(R.id.botao_aba);
        final LinearLayout layout = addLayout.findViewById(R.id.frame_aba);

        // The body starts hidden, whatever the button's initial checked state. This is done before
        // the listener is attached, so it does not trigger the listener.
        layout.setVisibility(View.GONE);

        // Trace: checking the button passes true and the body becomes VISIBLE. Tapping the body
        // calls setChecked(false), the ToggleButton reports the change with false, and the body
        // becomes GONE. The click handler never sets visibility itself. When the button is already
        // unchecked, setChecked(false) is no change, so no callback fires.
        botao.setOnCheckedChangeListener((buttonView, isChecked) -> setResumoVisibility(layout, buttonView, isChecked));
        layout.setOnClickListener(view -> resetResumoToggle(botao, view));
    }

    /**
     * Visibility depends on isChecked alone. The button argument is not read.
     */
    private static void setResumoVisibility(LinearLayout layout, CompoundButton button, boolean isChecked)
    {
        layout.setVisibility(isChecked ? View.VISIBLE: View.GONE);
    }

    /**
     * Collapses only by unchecking the button; the visibility change then comes from the change
     * listener registered in addResumoSection.
     */
    private static void resetResumoToggle(ToggleButton button, View view)
    {
        button.setChecked(false);
    }

    /**
     * Builds the section the same way as addResumoSection, with text from ULI_2, and also fills
     * the fragment's image view.
     */
    public void addEtiologiaSection()
    {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(inflater);
        final LinearLayout addLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        linearLayout = findViewById(R.id.criar_aba);
        linearLayout.addView(addLayout);

        TextView titulo = addLayout.findViewById(R.id.titu_aba);
        titulo.setText("Etiologia");

        TextView corpoAba = addLayout.findViewById(R.id.texto_html);
        String texto = getString(R.string.ULI_2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            corpoAba.setText(Html.fromHtml(texto, Html.FROM_HTML_MODE_COMPACT));
        }
        else
        {
            corpoAba.setText(Html.fromHtml(texto));
        }

        ImageView imagem = addLayout.findViewById(R.id.img_texto_html);
        // The size is a fixed 600 by 600 raw pixels, not dp, so its physical size varies with
        // screen density. The margins are left 10, top 0, right 15 and bottom 20 pixels. The cast
        // needs the view's params to be MarginLayoutParams; plain LayoutParams would throw
        // ClassCastException.
        imagem.getLayoutParams().height = 600;
        imagem.getLayoutParams().width  = 600;
        ((ViewGroup.MarginLayoutParams) imagem.getLayoutParams()).setMargins(10, 0, 15, 20);
        // Glide fetches the image asynchronously and ties the request to this activity's
        // lifecycle, so the request is dropped when the activity is destroyed. No placeholder or
        // error drawable is set, so the view stays empty while loading or after a failed fetch.
        Glide.with(this).load("https://drive.google.com/uc?id=FILE_ID_PLACEHOLDER").into(imagem);

        final ToggleButton botao = addLayout.findViewById(R.id.botao_aba);
        final LinearLayout layout = addLayout.findViewById(R.id.frame_aba);

        layout.setVisibility(View.GONE);

        botao.setOnCheckedChangeListener((buttonView, isChecked) -> setEtiologiaVisibility(layout, buttonView, isChecked));
        layout.setOnClickListener(view -> resetEtiologiaToggle(botao, view));
    }

    /**
     * Same rule as setResumoVisibility: only isChecked decides whether the Etiologia body is
     * shown.
     */
    private static void setEtiologiaVisibility(LinearLayout layout, CompoundButton button, boolean isChecked)
    {
        layout.setVisibility(isChecked ? View.VISIBLE: View.GONE);
    }

    private static void resetEtiologiaToggle(ToggleButton button, View view)
    {
        button.setChecked(false);
    }

    /**
     * Same build steps as addResumoSection, with text from ULI_3; the image view from the shared
     * fragment layout is left as inflated.
     */
    public void addSinaisSection()
    {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(inflater);
        final LinearLayout addLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        linearLayout = findViewById(R.id.criar_aba);
        linearLayout.addView(addLayout);

        TextView titulo = addLayout.findViewById(R.id.titu_aba);
        titulo.setText("Sinais e sintomas");

        TextView corpoAba = addLayout.findViewById(R.id.texto_html);
        String texto = getString(R.string.ULI_3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            corpoAba.setText(Html.fromHtml(texto, Html.FROM_HTML_MODE_COMPACT));
        }
        else
        {
            corpoAba.setText(Html.fromHtml(texto));
        }

        final ToggleButton botao = addLayout.findViewById(R.id.botao_aba);
        final LinearLayout layout = addLayout.findViewById(R.id.frame_aba);

        layout.setVisibility(View.GONE);

        botao.setOnCheckedChangeListener((buttonView, isChecked) -> setSinaisVisibility(layout, buttonView, isChecked));
        layout.setOnClickListener(view -> resetSinaisToggle(botao, view));
    }

    private static void setSinaisVisibility(LinearLayout layout, CompoundButton button, boolean isChecked)
    {
        layout.setVisibility(isChecked ? View.VISIBLE: View.GONE);
    }

    private static void resetSinaisToggle(ToggleButton button, View view)
    {
        button.setChecked(false);
    }

    /**
     * Same build steps as addResumoSection, with text from ULI_4 and no image setup.
     */
    public void addAvaliacaoSection()
    {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(inflater);
        final LinearLayout addLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        linearLayout = findViewById(R.id.criar_aba);
        linearLayout.addView(addLayout);

        TextView titulo = addLayout.findViewById(R.id.titu_aba);
        titulo.setText("Avaliação");

        TextView corpoAba = addLayout.findViewById(R.id.texto_html);
        String texto = getString(R.string.ULI_4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            corpoAba.setText(Html.fromHtml(texto, Html.FROM_HTML_MODE_COMPACT));
        }
        else
        {
            corpoAba.setText(Html.fromHtml(texto));
        }

        final ToggleButton botao = addLayout.findViewById(R.id.botao_aba);
        final LinearLayout layout = addLayout.findViewById(R.id.frame_aba);

        layout.setVisibility(View.GONE);

        botao.setOnCheckedChangeListener((buttonView, isChecked) -> setAvaliacaoVisibility(layout, buttonView, isChecked));
        layout.setOnClickListener(view -> resetAvaliacaoToggle(botao, view));
    }

    private static void setAvaliacaoVisibility(LinearLayout layout, CompoundButton button, boolean isChecked)
    {
        layout.setVisibility(isChecked ? View.VISIBLE: View.GONE);
    }

    private static void resetAvaliacaoToggle(ToggleButton button, View view)
    {
        button.setChecked(false);
    }

    /**
     * Same build steps as addResumoSection, with text from ULI_5 and no image setup.
     */
    public void addTratamentoSection()
    {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(inflater);
        final LinearLayout addLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        linearLayout = findViewById(R.id.criar_aba);
        linearLayout.addView(addLayout);

        TextView titulo = addLayout.findViewById(R.id.titu_aba);
        titulo.setText("Tratamento");

        TextView corpoAba = addLayout.findViewById(R.id.texto_html);
        String texto = getString(R.string.ULI_5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            corpoAba.setText(Html.fromHtml(texto, Html.FROM_HTML_MODE_COMPACT));
        }
        else
        {
            corpoAba.setText(Html.fromHtml(texto));
        }

        final ToggleButton botao = addLayout.findViewById(R.id.botao_aba);
        final LinearLayout layout = addLayout.findViewById(R.id.frame_aba);

        layout.setVisibility(View.GONE);

        botao.setOnCheckedChangeListener((buttonView, isChecked) -> setTratamentoVisibility(layout, buttonView, isChecked));
        layout.setOnClickListener(view -> resetTratamentoToggle(botao, view));
    }

    private static void setTratamentoVisibility(LinearLayout layout, CompoundButton button, boolean isChecked)
    {
        layout.setVisibility(isChecked ? View.VISIBLE: View.GONE);
    }

    private static void resetTratamentoToggle(ToggleButton button, View view)
    {
        button.setChecked(false);
    }

    /**
     * Same build steps as addResumoSection, with text from ULI_6; this is the last text section
     * appended before the ad block.
     */
    public void addDiagnosticosSection()
    {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(inflater);
        final LinearLayout addLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        linearLayout = findViewById(R.id.criar_aba);
        linearLayout.addView(addLayout);

        TextView titulo = addLayout.findViewById(R.id.titu_aba);
        titulo.setText("Diagnósticos de Enfermagem");

        TextView corpoAba = addLayout.findViewById(R.id.texto_html);
        String texto = getString(R.string.ULI_6);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            corpoAba.setText(Html.fromHtml(texto, Html.FROM_HTML_MODE_COMPACT));
        }
        else
        {
            corpoAba.setText(Html.fromHtml(texto));
        }

        final ToggleButton botao = addLayout.findViewById(R.id.botao_aba);
        final LinearLayout layout = addLayout.findViewById(R.id.frame_aba);

        layout.setVisibility(View.GONE);

        botao.setOnCheckedChangeListener((buttonView, isChecked) -> setDiagnosticosVisibility(layout, buttonView, isChecked));
        layout.setOnClickListener(view -> resetDiagnosticosToggle(botao, view));
    }

    private static void setDiagnosticosVisibility(LinearLayout layout, CompoundButton button, boolean isChecked)
    {
        layout.setVisibility(isChecked ? View.VISIBLE: View.GONE);
    }

    private static void resetDiagnosticosToggle(ToggleButton button, View view)
    {
        button.setChecked(false);
    }

    /**
     * Appends the ad layout right away, so its place in the list is fixed even though the ad
     * itself arrives later through a callback.
     */
    public void addNativeAdSection()
    {
        LayoutInflater adLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(adLayoutInflater);
        final LinearLayout adLayout = (LinearLayout) adLayoutInflater.inflate(R.layout.native_ad_m, null);

        linearLayout = findViewById(R.id.criar_aba);
        linearLayout.addView(adLayout);

        // Mobile Ads initialization is started here each time this screen is created, before the
        // loader is built.
        MobileAds.initialize(this);

        // The native ad unit id is read from the nativeUnit string resource.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        // On success, bindNativeAd fills the template with the loaded ad. On failure, only the
        // template is hidden: the surrounding adLayout stays in the container, but the space
        // reserved for the ad collapses instead of showing an empty frame.
        builder.forNativeAd(nativeAd -> bindNativeAd(adLayout, nativeAd)).withAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(LoadAdError adError)
            {
                TemplateView template = adLayout.findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    private static void bindNativeAd(LinearLayout adLayout, NativeAd nativeAd)
    {
        // The style uses a white main background and is applied before setNativeAd, so the ad is
        // attached to an already styled template.
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = adLayout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * This does not call super. It opens Lista_Pato on top and then finishes this activity, so
     * this screen does not stay beneath it on the back stack.
     */
    @Override
    public void onBackPressed()
    {
        // The back ImageButton also calls this method, so the button and the system back key
        // behave the same way.
        Intent intent = new Intent(this, Lista_Pato.class);
        startActivity(intent);
        // Called right after startActivity so the slide animation applies to this launch, with the
        // new screen coming in from the left and this one leaving to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }
}
