/*
 * Builds a content page with a header, three collapsible text sections, a native ad card and a
 * bibliography. onCreate sets the layout, fills the header texts, then runs addComponentes, addSr,
 * addOP and addNativeAd. Each of those appends one child to criar_aba, so they appear top to
 * bottom in that order. Every section is a card whose ToggleButton shows or hides its body frame,
 * and a tap on the open body unchecks the toggle to collapse it. Back leads to rapdef, and a flip
 * toggle, whose icon follows a stored dark-mode flag, changes the requested orientation.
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

public class rapdreab extends AppCompatActivity {

    /**
     * Set to criar_aba by each section builder before it appends its card.
     */
    private LinearLayout conteiner;
    /**
     * Titles placed in the header of each card, in the same order as the builders.
     */
    String componentes = "Componentes";
    String sr = "Serviços de Reabilitação";
    String OP = "Órteses e Próteses";

    /**
     * Receives each loaded ad from the loader in addNativeAd. It styles the template with a white
     * background, then hands it the ad to render.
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
     * Toggle listener for the Componentes card: checked shows the body, unchecked makes it GONE so
     * the card shrinks to its header. The Sr and OP helpers do the same for their cards.
     */
    private static void setVisibilityComp(LinearLayout aba_conteiner, CompoundButton buttonView, boolean isChecked) {
        aba_conteiner.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Tapping the open body unchecks the toggle, and the toggle's listener then hides the body.
     * Because a GONE view gets no clicks, this runs only while the card is open.
     */
    private static void setCheckedComp(ToggleButton botao, View v) {
        botao.setChecked(false);
    }

    private static void setVisibilitySr(LinearLayout aba_conteiner, CompoundButton buttonView, boolean isChecked) {
        aba_conteiner.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void setCheckedSr(ToggleButton botao, View v) {
        botao.setChecked(false);
    }

    private static void setVisibilityOP(LinearLayout aba_conteiner, CompoundButton buttonView, boolean isChecked) {
        aba_conteiner.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void setCheckedOP(ToggleButton botao, View v) {
        botao.setChecked(false);
    }

    /**
     * Routes the header back button through onBackPressed, so both back paths reach rapdef with
     * the same slide.
     */
    private void onVoltarClick(View view) {
        onBackPressed();
    }

    // Alterna a tela entre paisagem e retrato
    private void onFlipChanged(CompoundButton buttonView, boolean isChecked) {
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Runs after the three sections, so the ad card is the last child of criar_aba. A failed load
     * leaves the card in place with its template hidden.
     */
    public void addNativeAd(){
        LayoutInflater inflate_ad = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fails fast with NullPointerException if no inflater service is returned.
        Objects.requireNonNull(inflate_ad);
        LinearLayout adConteiner = (LinearLayout) inflate_ad.inflate(R.layout.native_ad_m,null);
        LinearLayout criarAba = findViewById(R.id.criar_aba);
        criarAba.addView(adConteiner);
        // The SDK is initialized before the loader is built and the request is sent.
        MobileAds.initialize(this);

        // The ad unit id is read from the nativeUnit string resource.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        builder.forNativeAd( nativeAd -> showNativeAd(adConteiner, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // On failure only the template is set GONE; the surrounding card that was
                        // already added stays.
                        TemplateView template = adConteiner.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Inflates one card from fragmento_aba_retr, appends it to criar_aba, fills its title and HTML
     * body from RPR_1, and wires the expand and collapse listeners. addSr and addOP follow the
     * same steps with RPR_2 and RPR_3.
     */
    public void addComponentes() {
        LayoutInflater inflater_aba = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater_aba);
        // The null root means the XML root's layout_ attributes are ignored; the card gets the
        // container's default params when it is added below.
        @SuppressLint("InflateParams") LinearLayout aba = (LinearLayout) inflater_aba.inflate(R.layout.fragmento_aba_retr, null);
        conteiner = findViewById(R.id.criar_aba);
        conteiner.addView(aba);

        TextView titulo_aba = aba.findViewById(R.id.titu_aba);
        titulo_aba.setText(componentes);

        TextView texto = aba.findViewById(R.id.texto_html);
        // API 24 and later use fromHtml with FROM_HTML_MODE_COMPACT, and older releases fall back
        // to the one-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
            texto.setText(Html.fromHtml(getString(R.string.RPR_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.RPR_1)));
        }

        ToggleButton botao_aba = aba.findViewById(R.id.botao_aba);
        LinearLayout aba_conteiner = aba.findViewById(R.id.frame_aba);

        // Starts collapsed. Registering the listener below does not fire it, so the initial state
        // must be set here.
        aba_conteiner.setVisibility(View.GONE);

        // Each lambda captures its own card's frame and toggle, so cards built from the same
        // layout do not affect one another.
        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> setVisibilityComp(aba_conteiner, buttonView, isChecked));

        aba_conteiner.setOnClickListener(v -> setCheckedComp(botao_aba, v));
    }

    public void addSr() {
        LayoutInflater inflater_aba = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater_aba);
        @SuppressLint("InflateParams") LinearLayout aba =   (LinearLayout) inflater_aba.inflate(R.layout.fragmento_aba_retr, null);
        conteiner = findViewById(R.id.criar_aba);
        conteiner.addView(aba);

        TextView titulo_aba = aba.findViewById(R.id.titu_aba);
        titulo_aba.setText(sr);

        TextView texto = aba.findViewById(R.id.texto_html);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
            texto.setText(Html.fromHtml(getString(R.string.RPR_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.RPR_2)));
        }

        ToggleButton botao_aba = aba.findViewById(R.id.botao_aba);
        LinearLayout aba_conteiner = aba.findViewById(R.id.frame_aba);

        aba_conteiner.setVisibility(View.GONE);

        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> setVisibilitySr(aba_conteiner, buttonView, isChecked));

        aba_conteiner.setOnClickListener(v -> setCheckedSr(botao_aba, v));
    }

    public void addOP() {
        LayoutInflater inflater_aba = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater_aba);
        @SuppressLint("InflateParams") LinearLayout aba =  (LinearLayout) inflater_aba.inflate(R.layout.fragmento_aba_retr, null);
        conteiner = findViewById(R.id.criar_aba);
        conteiner.addView(aba);

        TextView titulo_aba = aba.findViewById(R.id.titu_aba);
        titulo_aba.setText(OP);

        TextView texto = aba.findViewById(R.id.texto_html);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
            texto.setText(Html.fromHtml(getString(R.string.RPR_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.RPR_3)));
        }

        ToggleButton botao_aba = aba.findViewById(R.id.botao_aba);
        LinearLayout aba_conteiner = aba.findViewById(R.id.frame_aba);

        aba_conteiner.setVisibility(View.GONE);

        botao_aba.setOnCheckedChangeListener((buttonView, isChecked) -> setVisibilityOP(aba_conteiner, buttonView, isChecked));

        aba_conteiner.setOnClickListener(v -> setCheckedOP(botao_aba, v));
    }

    /**
     * Goes to rapdef with a left slide instead of the default back handling. This activity is
     * finished afterwards. The transition applies only if it is set right after startActivity.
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
        // The content layout must be set before the lookups below and before the builders that
        // search it for criar_aba.
        setContentView(R.layout.tela_conteudo_html);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Atenção Especializada em Reabilitação");

        TextView autor = findViewById(R.id.autor);
        autor.setText("Fonte: Ministério da Saúde.\nManual Instrutivo da Rede de Cuidados à Pessoas\ncom Deficiência");

        TextView data = findViewById(R.id.data);
        data.setText("Dez. 28, 2019");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("O componente da Atenção Especializada em Reabilitação é formado por ações de reabilitação auditiva, física, intelectual, visual, ostomia e em múltiplas deficiências.");

        // The order of these calls is the order of the cards on screen, with the ad last.
        addComponentes();
        addSr();
        addOP();
        addNativeAd();

        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n\n" +
                "UNA-SUS/UFMA. Redes de atenção à saúde: Rede de Cuidados à Pessoa com Deficiência. São Luís: EDUFMA, 2018;\n");

        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(this::onVoltarClick);

        // darkMode comes from the private MODE preferences and defaults to false, which picks the
        // light flip icon.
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
        // Later toggle changes go to onFlipChanged: checked requests landscape, unchecked requests
        // portrait.
        flip.setOnCheckedChangeListener(this::onFlipChanged);
    }
}
