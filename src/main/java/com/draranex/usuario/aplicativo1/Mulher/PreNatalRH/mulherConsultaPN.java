/*
 * Builds a scrolling reference screen on habitual-risk prenatal consultations. onCreate sets the
 * content layout and fills the header and bibliography text. It then appends five collapsible
 * sections and one native ad, in that order, to the single criar_aba container. Each section is
 * its own copy of fragmento_aba_retr, with a title from a field and an HTML body from a string
 * resource, and stays hidden until its toggle is checked. The layout's back button and the system
 * back action both end in onBackPressed, and a flip toggle locks the screen to portrait or
 * landscape.
 */
package com.draranex.usuario.aplicativo1.Mulher.PreNatalRH;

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
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import java.util.Objects;

public class mulherConsultaPN extends AppCompatActivity {

    /**
     * Section titles shown in each section's titu_aba header; each add...Tab method reads exactly
     * one of them.
     */
    String introducao = "Introdução";
    String consultas = "Consultas";
    String primeiroAtendimento = "Primeiro Atendimento";
    String orientacoesGerais = "Orientações Gerais";
    String consultasSubsequentes = "Consultas Subsequentes";
    /**
     * Points at the criar_aba container; every add...Tab method looks it up and reassigns it
     * before adding, so none depends on another having run first.
     */
    private LinearLayout abaContainer;

    /**
     * Appends an ad slot below whatever criar_aba already holds and starts an asynchronous
     * native-ad request that fills it later. Because onCreate calls it after the five sections,
     * the ad becomes the container's last child.
     */
    public void loadNativeAd() {

        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fails at once with a NullPointerException if the inflater service is unavailable, rather
        // than later inside inflate.
        Objects.requireNonNull(inflater);

        // Inflating with a null parent leaves the view detached, which is what the suppressed lint
        // check warns about; the next two lines attach it to the container explicitly.
        @SuppressLint("InflateParams") final LinearLayout adLayout =
                (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        LinearLayout container = findViewById(R.id.criar_aba);
        container.addView(adLayout);

        // Initializes the Mobile Ads SDK on every call, before the loader below is built and the
        // request is sent.
        MobileAds.initialize(mulherConsultaPN.this);

        // The ad unit ID comes from the nativeUnit string resource. The lambda and listener run
        // later, when the request completes, and reach the template through the captured final
        // adLayout.
        AdLoader adLoader = new AdLoader.Builder(mulherConsultaPN.this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> {
                    // On success the template gets a white main background and is then bound to
                    // the loaded ad.
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new
                            ColorDrawable(Color.WHITE)).build();

                    TemplateView template = adLayout.findViewById(R.id.my_template);
                    template.setStyles(styles);
                    template.setNativeAd(nativeAd);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // On failure only the template inside the slot is hidden; the inflated
                        // adLayout wrapper itself stays in the container.
                        TemplateView template2 = adLayout.findViewById(R.id.my_template);
                        template2.setVisibility(View.GONE);
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Appends the introduction section, filled from the MCP_1 resource. The other four add...Tab
     * methods repeat these exact steps and differ only in their title field and in the MCP_2 to
     * MCP_5 resource they read.
     */
    public void addIntroTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        final LinearLayout addView = (LinearLayout) inflater.inflate
                (R.layout.fragmento_aba_retr, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(addView);

        TextView txtView = addView.findViewById(R.id.titu_aba);
        txtView.setText(introducao);
        txtView = addView.findViewById(R.id.texto_html);
        // From API 24 the overload that takes flags is used. Older devices fall back to the
        // single-argument form, which that overload replaces.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtView.setText(Html.fromHtml(getString(R.string.MCP_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            txtView.setText(Html.fromHtml(getString(R.string.MCP_1)));
        }
        ToggleButton tb1;
        final LinearLayout apearOcultar;
        tb1 = addView.findViewById(R.id.botao_aba);
        apearOcultar = addView.findViewById(R.id.frame_aba);
        // The body starts collapsed, so every section first shows only its title row and toggle.
        apearOcultar.setVisibility(View.GONE);
        // Toggle state drives visibility: a tap that checks it gives isChecked true and the body
        // becomes VISIBLE; unchecking sets it back to GONE.
        tb1.setOnCheckedChangeListener((buttonView, isChecked) ->
                apearOcultar.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        // Tapping the open body unchecks the toggle, which fires the listener above with false and
        // collapses it, so toggle state and visibility never drift apart.
        apearOcultar.setOnClickListener(v -> tb1.setChecked(false));
    }

    /**
     * Second section, directly below the introduction, with the consultas title and the MCP_2
     * body.
     */
    public void addConsultasTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        final LinearLayout addView = (LinearLayout) inflater.inflate
                (R.layout.fragmento_aba_retr, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(addView);

        TextView txtView = addView.findViewById(R.id.titu_aba);
        txtView.setText(consultas);
        txtView = addView.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtView.setText(Html.fromHtml(getString(R.string.MCP_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            txtView.setText(Html.fromHtml(getString(R.string.MCP_2)));
        }
        ToggleButton tb1;
        final LinearLayout apearOcultar;
        tb1 = addView.findViewById(R.id.botao_aba);
        apearOcultar = addView.findViewById(R.id.frame_aba);
        apearOcultar.setVisibility(View.GONE);
        tb1.setOnCheckedChangeListener((buttonView, isChecked) ->
                apearOcultar.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        apearOcultar.setOnClickListener(v -> tb1.setChecked(false));
    }

    /**
     * Third section, titled from primeiroAtendimento, with its body from MCP_3.
     */
    public void addPrimeiroAtendimentoTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        final LinearLayout addView = (LinearLayout) inflater.inflate
                (R.layout.fragmento_aba_retr, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(addView);

        TextView txtView = addView.findViewById(R.id.titu_aba);
        txtView.setText(primeiroAtendimento);
        txtView = addView.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtView.setText(Html.fromHtml(getString(R.string.MCP_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            txtView.setText(Html.fromHtml(getString(R.string.MCP_3)));
        }
        ToggleButton tb1;
        final LinearLayout apearOcultar;
        tb1 = addView.findViewById(R.id.botao_aba);
        apearOcultar = addView.findViewById(R.id.frame_aba);
        apearOcultar.setVisibility(View.GONE);
        tb1.setOnCheckedChangeListener((buttonView, isChecked) ->
                apearOcultar.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        apearOcultar.setOnClickListener(v -> tb1.setChecked(false));
    }

    /**
     * Fourth section, titled from orientacoesGerais, with its body from MCP_4.
     */
    public void addOrientacoesGeraisTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        final LinearLayout addView = (LinearLayout) inflater.inflate
                (R.layout.fragmento_aba_retr, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(addView);

        TextView txtView = addView.findViewById(R.id.titu_aba);
        txtView.setText(orientacoesGerais);
        txtView = addView.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtView.setText(Html.fromHtml(getString(R.string.MCP_4), Html.FROM_HTML_MODE_COMPACT));
        } else {
            txtView.setText(Html.fromHtml(getString(R.string.MCP_4)));
        }
        ToggleButton tb1;
        final LinearLayout apearOcultar;
        tb1 = addView.findViewById(R.id.botao_aba);
        apearOcultar = addView.findViewById(R.id.frame_aba);
        apearOcultar.setVisibility(View.GONE);
        tb1.setOnCheckedChangeListener((buttonView, isChecked) ->
                apearOcultar.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        apearOcultar.setOnClickListener(v -> tb1.setChecked(false));
    }

    /**
     * Fifth and last section, with the consultasSubsequentes title and the MCP_5 body; the ad slot
     * from loadNativeAd is appended right after it.
     */
    public void addConsultasSubsequentesTab() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        final LinearLayout addView = (LinearLayout) inflater.inflate
                (R.layout.fragmento_aba_retr, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(addView);

        TextView txtView = addView.findViewById(R.id.titu_aba);
        txtView.setText(consultasSubsequentes);
        txtView = addView.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtView.setText(Html.fromHtml(getString(R.string.MCP_5), Html.FROM_HTML_MODE_COMPACT));
        } else {
            txtView.setText(Html.fromHtml(getString(R.string.MCP_5)));
        }
        ToggleButton tb1;
        final LinearLayout apearOcultar;
        tb1 = addView.findViewById(R.id.botao_aba);
        apearOcultar = addView.findViewById(R.id.frame_aba);
        apearOcultar.setVisibility(View.GONE);
        tb1.setOnCheckedChangeListener((buttonView, isChecked) ->
                apearOcultar.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        apearOcultar.setOnClickListener(v -> tb1.setChecked(false));
    }

    /**
     * setContentView has to run first, because every findViewById below and inside the add...Tab
     * methods searches tela_conteudo_html and would otherwise return null.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);

        TextView txtView;
        txtView = findViewById(R.id.titulo);
        txtView.setText("Consulta de Pré-Natal de Risco Habitual");
        txtView = findViewById(R.id.autor);
        txtView.setText("Fonte: Ministério da Saúde");
        txtView = findViewById(R.id.data);
        txtView.setText("Dez. 06, 2020");
        txtView = findViewById(R.id.citacao);
        txtView.setText("As consultas de Pré-Natal devem ser intercaladas entre médico e enfermeiros, mas de acordo com o Ministério da Saúde, o Pré-Natal de risco habitual pode ser acompanhado inteiramente pelo profissional enfermeiro, o que também é garantido pela Lei nº 7.498/86, regulamentada pelo Decreto nº 94.406/87 e reforçado pela Portaria nº 2.436/2017 que estabelece a Política Nacional de Atenção Básica (PNAB).");

        // Call order is display order, since each call appends to criar_aba: introduction,
        // consultas, first visit, general guidance and follow-up visits, then the ad.
        addIntroTab();
        addConsultasTab();
        addPrimeiroAtendimentoTab();
        addOrientacoesGeraisTab();
        addConsultasSubsequentesTab();
        loadNativeAd();

        txtView = findViewById(R.id.bibliografia);
        txtView.setText("Bibliografia:\n\nBRASIL. MINISTÉRIO DA SAÚDE. Cadernos da Atenção Básica: Atenção ao Pré-Natal De Baixo Risco. 1ºed. Brasília: Editora MS. 2013.\n\nGARCIA, R.A. et al. Protocolo de enfermagem na atenção primária à saúde, módulo 1: saúde da mulher. São Paulo: COREN-SP, 2019.");

        ToggleButton tb1;
        // The flip toggle's checked state picks the orientation; its background depends only on
        // the saved theme flag and not on that state.
        tb1 = findViewById(R.id.flip);
        ImageButton back;
        back = findViewById(R.id.voltar);
        // Sends the layout's back button through onBackPressed, so it gives the same navigation
        // and slide animation as the system back action.
        back.setOnClickListener(v -> goBack(v));
        // If the "darkMode" key is missing, the light icon is used.
        SharedPreferences settings = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean isDarkModeOn = settings.getBoolean("darkMode", false);
        if (isDarkModeOn) {
            tb1.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            tb1.setBackgroundResource(R.drawable.vetor_flip);
        }

        tb1.setOnCheckedChangeListener((buttonView, isChecked) ->
                setOrientation(buttonView, isChecked));
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void goBack(View view) {
        onBackPressed();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void setOrientation(CompoundButton buttonView, boolean isChecked) {
        setRequestedOrientation(isChecked ?
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Super is not called. Instead, a new listaPNRH instance is started each time back is pressed,
     * and then this screen is finished.
     */
    @Override
    public void onBackPressed() {
        Intent goBack = new Intent(this, listaPNRH.class);
        startActivity(goBack);
        // Placed directly after startActivity so the default transition is replaced: the list
        // slides in from the left while this screen slides out to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }
}
