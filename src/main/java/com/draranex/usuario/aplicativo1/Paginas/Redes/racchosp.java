/*
 * Builds a read-only article screen. onCreate fills the header views, then appends two collapsible
 * HTML cards and a native ad card, in that order, into the criar_aba container, and finally wires
 * the back button, the dark-mode icon and the orientation toggle. Each card is an inflated
 * fragmento_aba_retr whose frame starts hidden and is shown or hidden only by that card's own
 * toggle. The ad card is attached before any ad loads, and the Mobile Ads callbacks later either
 * fill its template or hide it. Leaving by system back or by the voltar button opens racc and
 * finishes this activity.
 */
package com.draranex.usuario.aplicativo1.Paginas.Redes;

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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

public class racchosp extends AppCompatActivity {

    /**
     * Each section method reassigns this to the same criar_aba view, so it is only usable after
     * setContentView has run in onCreate.
     */
    private LinearLayout container;
    String competenciasTitle = "Compet\u00eancias", funcaoTitle = "Fun\u00e7\u00e3o";

    /**
     * Appends one card titled competenciasTitle, with the RDH_1 string rendered as HTML. It throws
     * NullPointerException if the inflater service is missing, and ClassCastException if the
     * layout root is not a LinearLayout.
     */
    public void addCompetenciasSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // With a null parent, the layout root's own layout_* attributes are not applied, and
        // addView gives the card the container's default parameters instead.
        View conteudo = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        container = findViewById(R.id.criar_aba);
        container.addView(conteudo);

        TextView titulo = conteudo.findViewById(R.id.titu_aba);
        titulo.setText(competenciasTitle);
        TextView textoAba = conteudo.findViewById(R.id.texto_html);
        // On API 24 (N) and later, the two-argument form with compact mode is used; older devices
        // only have the one-argument form, so for example API 23 takes the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoAba.setText(Html.fromHtml(getString(R.string.RDH_1),Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoAba.setText(Html.fromHtml(getString(R.string.RDH_1)));
        }
        ToggleButton botao = conteudo.findViewById(R.id.botao_aba);
        LinearLayout frame = conteudo.findViewById(R.id.frame_aba);
        // The frame is hidden before the listener is set, so the card opens collapsed whatever the
        // toggle's initial state, because setting a listener does not fire it.
        frame.setVisibility(View.GONE);
        botao.setOnCheckedChangeListener((buttonView, isChecked) -> frame.setVisibility(isChecked ? LinearLayout.VISIBLE : LinearLayout.GONE));
        // Tapping the open text unchecks the toggle, which fires the listener above and hides the
        // frame; if the toggle is already unchecked, nothing changes.
        frame.setOnClickListener(v -> botao.setChecked(false));
    }

    /**
     * Builds the second card with the same steps as addCompetenciasSection, using funcaoTitle and
     * RDH_2; it appears second only because onCreate calls it second.
     */
    public void addFuncaoSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View conteudo = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        container = findViewById(R.id.criar_aba);
        container.addView(conteudo);

        TextView titulo = conteudo.findViewById(R.id.titu_aba);
        titulo.setText(funcaoTitle);
        TextView textoAba = conteudo.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoAba.setText(Html.fromHtml(getString(R.string.RDH_2),Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoAba.setText(Html.fromHtml(getString(R.string.RDH_2)));
        }
        ToggleButton botao = conteudo.findViewById(R.id.botao_aba);
        LinearLayout frame = conteudo.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        botao.setOnCheckedChangeListener((buttonView, isChecked) -> frame.setVisibility(isChecked ? LinearLayout.VISIBLE : LinearLayout.GONE));
        frame.setOnClickListener(v -> botao.setChecked(false));
    }

    /**
     * The ad card is attached at once, so it sits below both section cards even before any ad
     * arrives.
     */
    public void addNativeAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        LinearLayout adCardView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_m, null);
        ((LinearLayout) findViewById(R.id.criar_aba)).addView(adCardView);
        // Initialization is requested each time this method runs, just before the loader is built.
        MobileAds.initialize(this);
        new AdLoader.Builder(this, getString(R.string.nativeUnit))
        .forNativeAd(unifiedNativeAd -> styleNativeAd(adCardView, unifiedNativeAd))
        .withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // On failure, only the template inside the card is hidden with GONE; the card
                // itself stays in the container.
                TemplateView template = adCardView.findViewById( R.id.my_template);
                template.setVisibility(View.GONE);
            }
        })
        .build()
        .loadAd(new AdRequest.Builder()
        .build());
    }

    /**
     * Runs on success with the card the loader was built for: it finds the template there, applies
     * a white main background, then binds the ad.
     */
    private static void styleNativeAd(LinearLayout frame, NativeAd unifiedNativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = frame.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(unifiedNativeAd);
    }

    @Override
    public void onBackPressed() {
        // Opens racc in place of the default back handling. Since super is not called, this
        // activity is finished explicitly afterwards.
        startActivity(new Intent(this, racc.class));
        // The slide animation pair replaces the default transition into the racc screen just
        // started.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any findViewById here or in the section methods, or those lookups
        // return null.
        setContentView(R.layout.tela_conteudo_html);

        final TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Atenção Hospitalar");

        TextView autor = findViewById(R.id.autor);
        autor.setText("Fonte: Ministério da Saúde.\nManual Instrutivo da Rede de Atenção à Saúde das Pessoas com\nDoenças Crônicas no Âmbito do Sistema Único de Saúde");

        TextView data = findViewById(R.id.data);
        data.setText("Jan. 02, 2020");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("O papel dos pontos de atenção ambulatorial especializada (AAE) e atenção hospitalar no cuidado às pessoas com doenças crônicas deve ser complementar e integrado à atenção básica, superando a atuação fragmentada e isolada que ocorre na maioria das localidades hoje.");

        // The call order fixes the on-screen order: the competencias card, the funcao card, then
        // the ad card.
        addCompetenciasSection();
        addFuncaoSection();
        addNativeAd();

        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n\nUNA-SUS/UFMA. Redes de atenção à saúde: Rede de Atenção à Saúde das Pessoas com Doenças Crônicas no Âmbito do Sistema Único de Saúde. São Luís: EDUFMA, 2018;\n\nBRASIL, Ministério da Saúde. Diretrizes para o cuidado das pessoas com doenças crônicas nas redes de atenção à saúde e nas linhas de cuidado prioritárias. Brasília: Ministério da Saúde, 2013\n");

        ((ImageButton) findViewById(R.id.voltar)).setOnClickListener(this::onVoltarClick);

        SharedPreferences modo = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        // Reads the darkMode flag from the private MODE preferences; a missing key counts as false
        // and selects the light vetor_flip icon.
        boolean modoNoturno = modo.getBoolean("darkMode", false);

        ToggleButton rotacionado = findViewById(R.id.flip);
        rotacionado.setBackgroundResource(modoNoturno ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);

        rotacionado.setOnCheckedChangeListener(this::onFlipChanged);
    }

    /**
     * Sends the on-screen back button through onBackPressed, so both ways out open racc in the
     * same way.
     */
    private void onVoltarClick(View view) {
        onBackPressed();
    }

    /**
     * Checked requests landscape and unchecked requests portrait; unless the manifest handles this
     * change, the activity is recreated and onCreate rebuilds every card.
     */
    private void onFlipChanged(CompoundButton button, boolean isChecked) {
        setRequestedOrientation(
            isChecked ? 
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : 
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
