/*
 * Shows an article screen with fixed header texts, two collapsible sections whose bodies are the
 * HTML string resources RCO_1 and RCO_2, a native ad block, a bibliography and a toggle that locks
 * landscape or portrait. In each section the ToggleButton shows or hides the body frame, and
 * tapping an open body unchecks the toggle so the same listener hides it. Both sections and then
 * the ad are appended to criar_aba in onCreate's call order. Back, from the key or the header
 * button, starts ceg and finishes this screen.
 */
package com.draranex.usuario.aplicativo1.Paginas.Redes;

import android.annotation.SuppressLint;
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
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

import com.google.android.gms.ads.LoadAdError;

public class cegdiret extends AppCompatActivity {
    // Tabs attributes
    private LinearLayout container;

    /**
     * Section titles, each paired in its add method with the RCO resource shown as that section's
     * body.
     */
    String objetivosTitle = "Objetivos";
    String diretrizesTitle = "Diretrizes";

    /**
     * Runs when an ad loads and binds it, with a white background style, to the template inside
     * the block addNativeAdBlock created.
     */
    private static void attachNativeAd(LinearLayout linearLayout, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(
                new ColorDrawable(Color.WHITE)
        ).build();
        TemplateView myTemplate = linearLayout.findViewById(R.id.my_template);

        myTemplate.setStyles(styles);
        myTemplate.setNativeAd(nativeAd);
    }

    // Tabs

    public void addNativeAdBlock() {
        // The slot is inflated without a parent and appended at once, so it follows the two
        // sections even before any ad arrives.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams") LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        ((LinearLayout) findViewById(R.id.criar_aba)).addView(linearLayout);

        MobileAds.initialize(this);

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

        // The callbacks capture this block, so a failed load hides only this slot's template with
        // GONE.
        builder.forNativeAd(nativeAd ->
                attachNativeAd(linearLayout, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        ((TemplateView) linearLayout.findViewById(R.id.my_template)).setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Builds the first section: title, RCO_1 body rendered as HTML, body hidden at start, toggle
     * and body linked both ways.
     */
    public void addObjetivosItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams") LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        container = findViewById(R.id.criar_aba);
        container.addView(linearLayout);

        TextView titu = linearLayout.findViewById(R.id.titu_aba);
        titu.setText(objetivosTitle);
        TextView text = linearLayout.findViewById(R.id.texto_html);
        // FROM_HTML_MODE_COMPACT on API 24 and up puts one line break between block elements;
        // older devices use the one-argument form, which leaves a blank line between paragraphs.
        text.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.RCO_1),
                        Html.FROM_HTML_MODE_COMPACT
                ) : Html.fromHtml(getString(R.string.RCO_1)));


        ToggleButton toggle = linearLayout.findViewById(R.id.botao_aba);

        LinearLayout frame = linearLayout.findViewById(R.id.frame_aba);
        // Starts hidden; this relies on the toggle starting unchecked, since nothing here sets its
        // state.
        frame.setVisibility(View.GONE);

        toggle.setOnCheckedChangeListener((button, isChecked) -> updateVisibilityObjetivos(frame, button, isChecked));

        // Tapping the open body unchecks the toggle, and its listener then hides the frame.
        frame.setOnClickListener(view -> collapseObjetivos(toggle, view));
    }

    /**
     * Same steps as addObjetivosItem, with the second title and RCO_2.
     */
    public void addDiretrizesItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams") LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        container = findViewById(R.id.criar_aba);
        container.addView(linearLayout);

        TextView titu = linearLayout.findViewById(R.id.titu_aba);
        titu.setText(diretrizesTitle);
        TextView text = linearLayout.findViewById(R.id.texto_html);
        text.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.RCO_2),
                        Html.FROM_HTML_MODE_COMPACT
                ) : Html.fromHtml(getString(R.string.RCO_2)));


        ToggleButton toggle = linearLayout.findViewById(R.id.botao_aba);

        LinearLayout frame = linearLayout.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);

        toggle.setOnCheckedChangeListener((button, isChecked) -> updateVisibilityDiretrizes(frame, button, isChecked));

        frame.setOnClickListener(view -> collapseDiretrizes(toggle, view));
    }

    /**
     * GONE removes the closed body from layout, so the section below moves up instead of leaving a
     * gap.
     */
    private static void updateVisibilityObjetivos(LinearLayout linearLayout, CompoundButton button, boolean isChecked) {
        linearLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Unchecking an already unchecked toggle fires no listener, so extra taps do nothing.
     */
    private static void collapseObjetivos(ToggleButton toggle, View view) {
        toggle.setChecked(false);
    }

    /**
     * Checked maps to VISIBLE, unchecked to GONE.
     */
    private static void updateVisibilityDiretrizes(LinearLayout linearLayout, CompoundButton button, boolean isChecked) {
        linearLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void collapseDiretrizes(ToggleButton toggle, View view) {
        toggle.setChecked(false);
    }

    // Menu action
    private void goBack(View view) {
        // The header button and the back key share one route back to ceg.
        onBackPressed();
    }

    // Changes the screen orientation
    private void onOrientationToggled(final CompoundButton view, boolean isChecked) {
        // Once toggled, the screen stays locked to landscape or portrait; this code never restores
        // sensor rotation.
        setRequestedOrientation(
                isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        );
    }

    @Override
    public void onBackPressed() {
        // Without super this screen is finished explicitly. Back first starts the menu screen with
        // the reverse slide.
        Intent intent = new Intent(cegdiret.this, ceg.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls; tela_conteudo_html holds every view this method
        // and the add methods look up.
        setContentView(R.layout.tela_conteudo_html);
        // Set title
        TextView titu = findViewById(R.id.titulo);
        titu.setText("Objetivos e Diretrizes");

        TextView autor = findViewById(R.id.autor);
        autor.setText("Fonte: UNA-SUS/UFMA.\nRedes de atenção à saúde: A rede cegonha");
        TextView data = findViewById(R.id.data);
        data.setText("Ago. 04, 2019");
        TextView quotes = findViewById(R.id.citacao);
        quotes.setText("A Rede Cegonha é uma estratégia do Ministério da Saúde para a implementação de uma rede de cuidados às mulheres, nesse sentido, a rede garante às mulheres o direito ao planejamento reprodutivo, à uma atenção humanizada durante a gravidez, o parto e  puerpério.  As crianças também são garantidas pelo direito ao nascimento seguro e ao crescimento e desenvolvimento saudável.");


        // The sections appear in this order, and the ad block is appended after them.
        addObjetivosItem();
        addDiretrizesItem();

        addNativeAdBlock();

        TextView bibi = findViewById(R.id.bibliografia);
        bibi.setText(
                "Bibliografia:\n\n" +
                        "UNA-SUS/UFMA. Redes de atenção à saúde: Redes de Atenção a Saúde - A rede cegonha. São Luís: EDUFMA, 2018.\n"
        );

        ImageButton back = findViewById(R.id.voltar);
        back.setOnClickListener(cegdiret.this::goBack);
        // Dark mode

        SharedPreferences prefs1 = getSharedPreferences("MODE", MODE_PRIVATE);
        // Defaults to false when darkMode was never saved; used here only to choose the flip icon
        // variant.
        boolean darkMode = prefs1.getBoolean("darkMode", false);

        ToggleButton flip = this.findViewById(R.id.flip);
        flip.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);

        // Wired after the icon is set, so only later check changes request an orientation.
        flip.setOnCheckedChangeListener(cegdiret.this::onOrientationToggled);
    }
}
