/*
 * Builds a content page with a header, two collapsible text sections, a native ad card and a
 * bibliography. onCreate sets the layout and header texts, then calls addUa, addCt and
 * addNativeAd, and each call appends one child to criar_aba in that order. Each section card hides
 * its body until its ToggleButton is checked, and a tap on the shown body unchecks the toggle so
 * the body hides again. Back opens raps, and a flip toggle switches the requested orientation,
 * with an icon chosen from a stored dark-mode flag.
 */
package com.draranex.usuario.aplicativo1.Paginas.Redes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

import com.google.android.gms.ads.LoadAdError;

public class rapresidencia extends AppCompatActivity {

    /**
     * Points at criar_aba after addUa or addCt has run; both builders append their cards to it.
     */
    private LinearLayout conteiner;
    /**
     * Header titles for the two cards built by addUa and addCt.
     */
    String UA = "Unidades de Acolhimento";
    String CT = "Comunidades Terapêuticas";

    /**
     * Loader callback target: it sets a white background style on the template, then passes it the
     * ad to display.
     */
    private static void showNativeAd(LinearLayout adConteiner, NativeAd nativeAd) {

        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                .build();

        TemplateView template = adConteiner.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Checked shows the Ua body; unchecked sets it GONE, so it takes no room. setVisibilityCt does
     * the same for the second card.
     */
    private static void setVisibilityUa(LinearLayout aba_conteiner, CompoundButton buttonView, boolean isChecked) {
        aba_conteiner.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * A tap on the shown body unchecks the toggle, whose listener then hides the body. GONE views
     * get no clicks, so this only runs while the card is open.
     */
    private static void setCheckedUa(ToggleButton botao, View v) {
        botao.setChecked(false);
    }

    private static void setVisibilityCt(LinearLayout aba_conteiner, CompoundButton buttonView, boolean isChecked) {
        aba_conteiner.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void setCheckedCt(ToggleButton botao, View v) {
        botao.setChecked(false);
    }

    /**
     * Lets the header back button share onBackPressed, so it also goes to raps.
     */
    private void onVoltarClick(View view) {
        onBackPressed();
    }

    // Alterna a tela entre paisagem e retrato
    private void onFlipChanged(CompoundButton buttonView, boolean isChecked) {
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Called after the two section builders, so the ad card lands below them in criar_aba. A
     * failed load hides only the template, not the card.
     */
    public void addNativeAd(){
        LayoutInflater inflate_ad = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflate_ad);
        LinearLayout adConteiner = (LinearLayout) inflate_ad.inflate(R.layout.native_ad_m,null);
        LinearLayout criarAba = findViewById(R.id.criar_aba);
        criarAba.addView(adConteiner);
        // The SDK is started before the load request goes out.
        MobileAds.initialize(this);

        // The unit id comes from the nativeUnit string resource. Success goes to showNativeAd, and
        // failure runs the listener below.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        builder.forNativeAd( nativeAd -> showNativeAd(adConteiner, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        TemplateView template = adConteiner.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Inflates a card, appends it to criar_aba, sets its title and HTML text from RAR_1, and hooks
     * up the show and hide listeners. addCt repeats this with CT and RAR_2.
     */
    public void addUa() {
        LayoutInflater inflater_aba = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater_aba);
        // Inflating without a parent drops the root's layout_ attributes; addView gives the card
        // default params from the container.
        @SuppressLint("InflateParams") LinearLayout aba = (LinearLayout) inflater_aba.inflate(R.layout.fragmento_aba_retr, null);
        conteiner = findViewById(R.id.criar_aba);
        conteiner.addView(aba);

        TextView titulo_aba = aba.findViewById(R.id.titu_aba);
        titulo_aba.setText(UA);

        TextView texto = aba.findViewById(R.id.texto_html);
        // API 24 and later take the two-argument fromHtml in compact mode; older releases use the
        // one-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
            texto.setText(Html.fromHtml(getString(R.string.RAR_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.RAR_1)));
        }

        ToggleButton botao_aba = aba.findViewById(R.id.botao_aba);
        LinearLayout aba_conteiner = aba.findViewById(R.id.frame_aba);

        // Hidden at start, because registering the listener below does not run it for the current
        // state.
        aba_conteiner.setVisibility(View.GONE);

        // The captured frame belongs to this card only, so toggles do not affect one another.
        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> setVisibilityUa(aba_conteiner, buttonView, isChecked));

        aba_conteiner.setOnClickListener(v -> setCheckedUa(botao_aba, v));
    }

    public void addCt() {
        LayoutInflater inflater_aba = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater_aba);
        @SuppressLint("InflateParams") LinearLayout aba =   (LinearLayout) inflater_aba.inflate(R.layout.fragmento_aba_retr, null);
        conteiner = findViewById(R.id.criar_aba);
        conteiner.addView(aba);

        TextView titulo_aba = aba.findViewById(R.id.titu_aba);
        titulo_aba.setText(CT);

        TextView texto = aba.findViewById(R.id.texto_html);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
            texto.setText(Html.fromHtml(getString(R.string.RAR_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.RAR_2)));
        }

        ToggleButton botao_aba = aba.findViewById(R.id.botao_aba);
        LinearLayout aba_conteiner = aba.findViewById(R.id.frame_aba);

        aba_conteiner.setVisibility(View.GONE);

        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> setVisibilityCt(aba_conteiner, buttonView, isChecked));

        aba_conteiner.setOnClickListener(v -> setCheckedCt(botao_aba, v));
    }

    /**
     * Back goes to raps, not rapdef like the sibling pages, with a left slide. This activity is
     * then finished. The transition must directly follow startActivity.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, raps.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls and the builders, which all search this layout.
        setContentView(R.layout.tela_conteudo_html);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Atenção Residencial de Caráter Transitório");

        TextView autor = findViewById(R.id.autor);
        autor.setText("Fonte: UNA-SUS/UFMA.\nRedes de atenção à saúde: Rede de Atenção Psicossocial");

        TextView data = findViewById(R.id.data);
        data.setText("Jul. 24, 2019");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("As Unidades de Acolhimento e o Serviço de Atenção em Regime Residencial são pontos de atenção do componente de Atenção Residencial de Caráter Transitório.");

        // Cards appear in call order: Ua, then Ct, then the ad.
        addUa();
        addCt();
        addNativeAd();

        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n\n" +
                "UNA-SUS/UFMA. Redes de atenção à saúde: Rede de Atenção Psicossocial – RAPS. São Luís: EDUFMA, 2018.\n");

        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(this::onVoltarClick);

        // Reads darkMode from the private MODE preferences, defaulting to false (light icon) when
        // it is unset.
        SharedPreferences mode = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        boolean modoEscuro = mode.getBoolean("darkMode", false);
        ToggleButton flip = findViewById(R.id.flip);
        int flip_0;
        if (modoEscuro) {
            flip_0 = R.drawable.vetor_flip_dark;
        } else{
            flip_0 = R.drawable.vetor_flip;
        }
        flip.setBackgroundResource(flip_0);
        // Checked requests landscape and unchecked requests portrait, through onFlipChanged.
        flip.setOnCheckedChangeListener(this::onFlipChanged);
    }
}
