/*
 * Builds a content page with a header, four collapsible text sections, a native ad card and a
 * bibliography, all taken from fixed strings and string resources. onCreate fills the header
 * views, then calls the four section builders and addNativeAd in that order. Each of those appends
 * a child to the criar_aba container, so the on-screen order follows the call order. Every section
 * pairs a ToggleButton with a hidden body frame: checking the button shows the body, and tapping
 * the open body unchecks the button, which hides it again. Both back paths lead to rapdef, and a
 * separate toggle switches the requested screen orientation.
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

public class rapdpts extends AppCompatActivity {

    /**
     * Holds the criar_aba container once a section builder has run. Each builder looks it up again
     * and appends its own card to it.
     */
    private LinearLayout conteiner;
    /**
     * Section titles, one per builder, each written into its card's titu_aba header view.
     */
    String RI = "Resid\u00eancias Inclusivas";
    String CD = "Centro-Dia";
    String cras = "CRAS";
    String creas = "CREAS";

    /**
     * Called by the ad loader once an ad arrives. The style is applied before the ad is attached,
     * so the template draws the ad on a white background from the start.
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
     * Body of the first section's toggle listener. Checked makes the frame VISIBLE; unchecked
     * makes it GONE, so it takes no space in the layout. The other setVisibility helpers do the
     * same for their own sections.
     */
    private static void setVisibilityInclusiveResidences(LinearLayout aba_conteiner, CompoundButton buttonView, boolean isChecked) {
        aba_conteiner.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs when the open body is tapped. Unchecking the toggle fires its change listener, which
     * hides the body, so one tap collapses the section. A GONE body gets no taps, so this only
     * runs while the section is open.
     */
    private static void setCheckedInclusiveResidences(ToggleButton botao, View v) {
        botao.setChecked(false);
    }

    private static void setVisibilityCenterDay(LinearLayout aba_conteiner, CompoundButton buttonView, boolean isChecked) {
        aba_conteiner.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void setCheckedCenterDay(ToggleButton botao, View v) {
        botao.setChecked(false);
    }

    private static void setVisibilityCras(LinearLayout aba_conteiner, CompoundButton buttonView, boolean isChecked) {
        aba_conteiner.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void setCheckedCras(ToggleButton botao, View v) {
        botao.setChecked(false);
    }

    private static void setVisibilityCreas(LinearLayout aba_conteiner, CompoundButton buttonView, boolean isChecked) {
        aba_conteiner.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void setCheckedCreas(ToggleButton botao, View v) {
        botao.setChecked(false);
    }

    /**
     * Sends the on-screen back button through onBackPressed, so it and system back take the same
     * route to rapdef.
     */
    private void onVoltarClick(View view) {
        onBackPressed();
    }

    // Alterna a tela entre paisagem e retrato
    private void onFlipChanged(CompoundButton buttonView, boolean isChecked) {
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Appends the ad card after whatever sections are already in criar_aba, so calling it last in
     * onCreate places the ad below them. If loading fails, the card stays in the container and
     * only its template is hidden.
     */
    public void addNativeAd(){
        LayoutInflater inflate_ad = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Throws NullPointerException here if the inflater service is missing, rather than failing
        // later at the inflate call.
        Objects.requireNonNull(inflate_ad);
        LinearLayout adConteiner = (LinearLayout) inflate_ad.inflate(R.layout.native_ad_m,null);
        LinearLayout criarAba = findViewById(R.id.criar_aba);
        criarAba.addView(adConteiner);
        // Starts the Mobile Ads SDK before the load request below is built and sent.
        MobileAds.initialize(this);

        // The ad unit id comes from the nativeUnit string resource. A loaded ad goes to
        // showNativeAd, and a failed load runs the listener below.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        builder.forNativeAd( nativeAd -> showNativeAd(adConteiner, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Hides only the template view; its enclosing card remains in the layout.
                        TemplateView template = adConteiner.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Builds the first section card and appends it to criar_aba. The other three builders repeat
     * these steps, each with its own title field and string resource.
     */
    public void addInclusiveResidences() {
        LayoutInflater inflater_aba = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater_aba);
        // With a null root, the layout's root layout_ attributes are dropped, and addView then
        // gives the card the container's default layout params. The annotation only silences the
        // lint warning about this.
        @SuppressLint("InflateParams") LinearLayout aba = (LinearLayout) inflater_aba.inflate(R.layout.fragmento_aba_retr, null);
        conteiner = findViewById(R.id.criar_aba);
        conteiner.addView(aba);

        TextView titulo_aba = aba.findViewById(R.id.titu_aba);
        titulo_aba.setText(RI);

        TextView texto = aba.findViewById(R.id.texto_html);
        // From API 24 (N) the two-argument fromHtml in compact mode is used; older releases only
        // offer the one-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
            texto.setText(Html.fromHtml(getString(R.string.RPC_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.RPC_1)));
        }

        ToggleButton botao_aba = aba.findViewById(R.id.botao_aba);
        LinearLayout aba_conteiner = aba.findViewById(R.id.frame_aba);

        // The body starts collapsed. The listener set below reacts only to later toggle changes,
        // so it does not set this initial state.
        aba_conteiner.setVisibility(View.GONE);

        // The lambda captures this card's own frame, so each toggle controls only its own section
        // even though all cards share view ids.
        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> setVisibilityInclusiveResidences(aba_conteiner, buttonView, isChecked));

        aba_conteiner.setOnClickListener(v -> setCheckedInclusiveResidences(botao_aba, v));
    }

    public void addCenterDay() {
        LayoutInflater inflater_aba = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater_aba);
        @SuppressLint("InflateParams") LinearLayout aba =  (LinearLayout) inflater_aba.inflate(R.layout.fragmento_aba_retr, null);
        conteiner = findViewById(R.id.criar_aba);
        conteiner.addView(aba);

        TextView titulo_aba = aba.findViewById(R.id.titu_aba);
        titulo_aba.setText(CD);

        TextView texto = aba.findViewById(R.id.texto_html);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
            texto.setText(Html.fromHtml(getString(R.string.RPC_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.RPC_2)));
        }

        ToggleButton botao_aba = aba.findViewById(R.id.botao_aba);
        LinearLayout aba_conteiner = aba.findViewById(R.id.frame_aba);

        aba_conteiner.setVisibility(View.GONE);

        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> setVisibilityCenterDay(aba_conteiner, buttonView, isChecked));

        aba_conteiner.setOnClickListener(v -> setCheckedCenterDay(botao_aba, v));
    }

    public void addCras() {
        LayoutInflater inflater_aba = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater_aba);
        @SuppressLint("InflateParams") LinearLayout aba =   (LinearLayout) inflater_aba.inflate(R.layout.fragmento_aba_retr, null);
        conteiner = findViewById(R.id.criar_aba);
        conteiner.addView(aba);

        TextView titulo_aba = aba.findViewById(R.id.titu_aba);
        titulo_aba.setText(cras);

        TextView texto = aba.findViewById(R.id.texto_html);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
            texto.setText(Html.fromHtml(getString(R.string.RPC_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.RPC_3)));
        }

        ToggleButton botao_aba = aba.findViewById(R.id.botao_aba);
        LinearLayout aba_conteiner = aba.findViewById(R.id.frame_aba);

        aba_conteiner.setVisibility(View.GONE);

        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> setVisibilityCras(aba_conteiner, buttonView, isChecked));

        aba_conteiner.setOnClickListener(v -> setCheckedCras(botao_aba, v));
    }

    public void addCreas() {
        LayoutInflater inflater_aba = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater_aba);
        @SuppressLint("InflateParams") LinearLayout aba =  (LinearLayout) inflater_aba.inflate(R.layout.fragmento_aba_retr, null);
        conteiner = findViewById(R.id.criar_aba);
        conteiner.addView(aba);

        TextView titulo_aba = aba.findViewById(R.id.titu_aba);
        titulo_aba.setText(creas);

        TextView texto = aba.findViewById(R.id.texto_html);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
            texto.setText(Html.fromHtml(getString(R.string.RPC_4), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.RPC_4)));
        }

        ToggleButton botao_aba = aba.findViewById(R.id.botao_aba);
        LinearLayout aba_conteiner = aba.findViewById(R.id.frame_aba);

        aba_conteiner.setVisibility(View.GONE);

        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> setVisibilityCreas(aba_conteiner, buttonView, isChecked));

        aba_conteiner.setOnClickListener(v -> setCheckedCreas(botao_aba, v));
    }

    /**
     * Opens rapdef with a slide-from-left animation. super is not called, so this activity is
     * finished explicitly afterwards. overridePendingTransition must directly follow startActivity
     * to apply to that transition.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, rapdef.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must be in place before any findViewById here and before the section
        // builders, which look up criar_aba inside it.
        setContentView(R.layout.tela_conteudo_html);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Outros Pontos de Cuidado");

        TextView autor = findViewById(R.id.autor);
        autor.setText("Fonte: Ministério da Saúde.\nManual Instrutivo da Rede de Cuidados à Pessoas\ncom Deficiência");

        TextView data = findViewById(R.id.data);
        data.setText("Dez. 28, 2019");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("Segundo o Plano Viver sem Limite, a Rede de Cuidados à Pessoa com Deficiência também é composta por diversos outros dispositivos intersetoriais.");

        // The call order sets the visual order: the four sections first, then the ad card.
        addInclusiveResidences();
        addCenterDay();
        addCras();
        addCreas();
        addNativeAd();

        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n\n" +
                "UNA-SUS/UFMA. Redes de atenção à saúde: Rede de Cuidados à Pessoa com Deficiência. São Luís: EDUFMA, 2018;\n");

        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(this::onVoltarClick);

        // Reads the darkMode flag from the private MODE preferences. When the flag was never
        // stored, the default false selects the light icon.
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
        // Each later change of the toggle calls onFlipChanged, which requests landscape when
        // checked and portrait when unchecked.
        flip.setOnCheckedChangeListener(this::onFlipChanged);
    }
}
