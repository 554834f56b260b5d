/*
 * Builds a reading screen about acute kidney injury from a shared header layout and a vertical
 * stack of collapsible sections. onCreate fills the header texts, then calls six section builders
 * and one ad builder; each inflates a row and appends it to the criar_aba container, so the call
 * order is the on-screen order. Each section body starts hidden: checking its toggle button shows
 * it, and tapping the shown body unchecks the button, which hides it again. Both the back button
 * and system back reopen the list screen with a slide animation, and a second toggle switches
 * between landscape and portrait.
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
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

import com.google.android.gms.ads.LoadAdError;

/**
 * The only state kept between builders is the container field; all views are created once in
 * onCreate and then driven by their listeners.
 */
public class nefro_ira extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content layout must be set before any findViewById below, or those lookups return
        // null and the setText calls throw.
        setContentView(R.layout.tela_conteudo_html);

        final TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Insuficiência Renal Aguda (IRA)");
        final TextView autor = findViewById(R.id.autor);
        autor.setText("Autor: Enf.Paulo Mendes");
        final TextView data = findViewById(R.id.data);
        data.setText("Jun. 19, 2020");
        final TextView citacao = findViewById(R.id.citacao);
        citacao.setText("A IRA é a perda súbita da capacidade dos rins filtrarem resíduos, sais e líquidos do sangue. Quando isso acontece, os resíduos podem chegar a níveis perigosos e afetar a composição química do sangue, que pode entrar em desequilíbrio.");

        // Each builder appends to the end of the same container, so changing the order of these
        // calls reorders the sections; the ad row comes last.
        showResumoTab();
        showEtiologiaTab();
        showSinaisTab();
        showAvaliacaoTab();
        showTratamentoTab();
        showDiagnosticosTab();
        showNativeAdTab();

        // Blank lines between references come from the doubled newline characters inside the
        // string.
        final TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n\nSociedade Brasileira de Nefrologia. Diretrizes da AMB - Insuficiência Renal Aguda. 2007.\n" +
                "\n" +
                "NANDA-North American Nursing Association. Diagnósticos de enfermagem da NANDA: definições e classificação-2018-2020. São Paulo: Artmed; 2018.\n" +
                "\n" +
                "BRASILEIRO FILHO, G. Bogliolo - Patologia. 7. ed. Rio de Janeiro: Gen, Guanabara Koogan, 2006.\n" +
                "\n" +
                "SMELTZER, S. C.; BARE B. G. Brunner & Suddarth: Tratado de Enfermagem MédicoCirúrgica. 13 ed. Rio de Janeiro: Guanabara Koogan, 2012. vol. I e II.\n");

        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(view->{
            onBackClicked(view);
        });

        // Reads the darkMode flag from the private MODE preferences file; when the key was never
        // written the default false selects the light icon.
        SharedPreferences Pref = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean darkMode = Pref.getBoolean("darkMode", false);

        ToggleButton flip = findViewById(R.id.flip);

        // The icon is chosen once here, so a change to the stored flag shows only after the
        // activity is created again.
        flip.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> toggleOrientation(buttonView, isChecked));
    }

    /**
     * Sends the on-screen back button through the same path as the system back key, so both leave
     * the screen the same way.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Checked requests landscape and unchecked requests portrait; the buttonView argument is not
     * read.
     */
    private void toggleOrientation(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onBackPressed() {
        // Rather than returning to a previous screen, this starts a new list activity and then
        // finishes this one, so this screen leaves the back stack.
        startActivity(new Intent(nefro_ira.this, Lista_Pato.class));
        // Called right after startActivity so the pair of animations applies to this transition:
        // the list slides in from the left while this screen slides out to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        finish();
    }

    /**
     * Every builder looks up the same criar_aba view again and stores it here before appending its
     * row.
     */
    private LinearLayout tabContainer;


    /**
     * Builds the Resumo section from the IRA_1 string resource; the other section builders repeat
     * this pattern with other titles and resources.
     */
    public void showResumoTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // The row is inflated without a parent and attached afterwards with addView, which gives
        // it the container's default layout parameters.
        LinearLayout resumoFragment = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(resumoFragment);

        TextView tituloAba = resumoFragment.findViewById(R.id.titu_aba);
        tituloAba.setText("Resumo");

        TextView textoResumo = resumoFragment.findViewById(R.id.texto_html);
        // On API 24 and above the two-argument fromHtml with compact mode is used; older devices
        // fall back to the one-argument form, so an API 23 device takes the second branch.
        textoResumo.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.IRA_1), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.IRA_1)));

        ToggleButton buttonAba = resumoFragment.findViewById(R.id.botao_aba);
        LinearLayout FrameAba = resumoFragment.findViewById(R.id.frame_aba);
        // Every section starts collapsed, so only its title row and toggle show until the user
        // opens it.
        FrameAba.setVisibility(View.GONE);
        // Visibility changes only in this listener: checking the button gives VISIBLE, and
        // unchecking gives GONE.
        buttonAba.setOnCheckedChangeListener((buttonView, isChecked) -> toggleResumoVisibility(FrameAba, buttonView, isChecked));
        // Tapping the open body calls setChecked(false), which fires the listener above with
        // isChecked false and hides the body; a GONE body receives no taps, so this runs only
        // while it is shown.
        FrameAba.setOnClickListener(v -> resetResumoToggle(buttonAba, v));
    }

    /**
     * Only isChecked decides the result; the button argument is not read.
     */
    private static void toggleResumoVisibility(LinearLayout frameAba, CompoundButton buttonView, boolean isChecked) {
        frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Unchecking is enough to collapse the section because the check listener performs the hide.
     */
    private static void resetResumoToggle(ToggleButton buttonAba, View v) {
        buttonAba.setChecked(false);
    }
    /**
     * Same as the Resumo builder with the IRA_2 text, plus a remote image shown above the
     * collapsed content.
     */
    public void showEtiologiaTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout resumoFragment = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(resumoFragment);

        TextView tituloAba = resumoFragment.findViewById(R.id.titu_aba);
        tituloAba.setText("Etiologia");

        TextView textoResumo = resumoFragment.findViewById(R.id.texto_html);
        textoResumo.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.IRA_2), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.IRA_2)));
        ImageView imageView = resumoFragment.findViewById(R.id.img_texto_html);
        // The sizes are raw pixels, not density-independent units, so the image is 600 by 600
        // pixels on every screen; the params object is changed in place and takes effect at the
        // next layout pass.
        imageView.getLayoutParams().height = 600;
        imageView.getLayoutParams().width = 600;
        // The cast requires the image's layout parameters to support margins; the margins set are
        // 10 left, 0 top, 15 right and 20 bottom pixels.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
        mlp.setMargins(10, 0, 15, 20);
        // Glide loads asynchronously and is tied to this activity's lifecycle; with no placeholder
        // or error image set, the view stays empty until the download succeeds.
        Glide.with(this).load("https://drive.google.com/uc?id=1OYzp1voEB2-vSfEQ4FwVdZmF7MGCleav")
                .into(imageView);

        ToggleButton buttonAba = resumoFragment.findViewById(R.id.botao_aba);
        LinearLayout FrameAba = resumoFragment.findViewById(R.id.frame_aba);
        FrameAba.setVisibility(View.GONE);
        buttonAba.setOnCheckedChangeListener((buttonView, isChecked) -> toggleEtiologiaVisibility(FrameAba, buttonView, isChecked));
        FrameAba.setOnClickListener(v -> resetEtiologiaToggle(buttonAba, v));
    }

    private static void toggleEtiologiaVisibility(LinearLayout frameAba, CompoundButton buttonView, boolean isChecked) {
        frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void resetEtiologiaToggle(ToggleButton buttonAba, View v) {
        buttonAba.setChecked(false);
    }

    /**
     * Sinais e sintomas section, filled from IRA_3, with the same collapse behaviour as Resumo.
     */
    public void showSinaisTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout resumoFragment = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(resumoFragment);

        TextView tituloAba = resumoFragment.findViewById(R.id.titu_aba);
        tituloAba.setText("Sinais e sintomas");

        TextView textoResumo = resumoFragment.findViewById(R.id.texto_html);
        textoResumo.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.IRA_3), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.IRA_3)));

        ToggleButton buttonAba = resumoFragment.findViewById(R.id.botao_aba);
        LinearLayout FrameAba = resumoFragment.findViewById(R.id.frame_aba);
        FrameAba.setVisibility(View.GONE);
        buttonAba.setOnCheckedChangeListener((buttonView, isChecked) -> toggleSinaisVisibility(FrameAba, buttonView, isChecked));
        FrameAba.setOnClickListener(v -> resetSinaisToggle(buttonAba, v));
    }

    private static void toggleSinaisVisibility(LinearLayout frameAba, CompoundButton buttonView, boolean isChecked) {
        frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void resetSinaisToggle(ToggleButton buttonAba, View v) {

        buttonAba.setChecked(false);
    }

    /**
     * Avaliação section, filled from IRA_4, with the same collapse behaviour as Resumo.
     */
    public void showAvaliacaoTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout resumoFragment = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(resumoFragment);

        TextView tituloAba = resumoFragment.findViewById(R.id.titu_aba);
        tituloAba.setText("Avaliação");

        TextView textoResumo = resumoFragment.findViewById(R.id.texto_html);
        textoResumo.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.IRA_4), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.IRA_4)));

        ToggleButton buttonAba = resumoFragment.findViewById(R.id.botao_aba);
        LinearLayout FrameAba = resumoFragment.findViewById(R.id.frame_aba);
        FrameAba.setVisibility(View.GONE);
        buttonAba.setOnCheckedChangeListener((buttonView, isChecked) -> toggleAvaliacaoVisibility(FrameAba, buttonView, isChecked));
        FrameAba.setOnClickListener(v -> resetAvaliacaoToggle(buttonAba, v));
    }

    private static void toggleAvaliacaoVisibility(LinearLayout frameAba, CompoundButton buttonView, boolean isChecked) {
        frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void resetAvaliacaoToggle(ToggleButton buttonAba, View v) {
        buttonAba.setChecked(false);
    }

    /**
     * Tratamento section, filled from IRA_5, with the same collapse behaviour as Resumo.
     */
    public void showTratamentoTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout resumoFragment = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(resumoFragment);

        TextView tituloAba = resumoFragment.findViewById(R.id.titu_aba);
        tituloAba.setText("Tratamento");

        TextView textoResumo = resumoFragment.findViewById(R.id.texto_html);
        textoResumo.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.IRA_5), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.IRA_5)));

        ToggleButton buttonAba = resumoFragment.findViewById(R.id.botao_aba);
        LinearLayout FrameAba = resumoFragment.findViewById(R.id.frame_aba);
        FrameAba.setVisibility(View.GONE);
        buttonAba.setOnCheckedChangeListener((buttonView, isChecked) -> toggleTratamentoVisibility(FrameAba, buttonView, isChecked));
        FrameAba.setOnClickListener(v -> resetTratamentoToggle(buttonAba, v));
    }

    private static void toggleTratamentoVisibility(LinearLayout frameAba, CompoundButton buttonView, boolean isChecked) {
        frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void resetTratamentoToggle(ToggleButton buttonAba, View v) {
        buttonAba.setChecked(false);
    }

    /**
     * Diagnósticos de Enfermagem section, filled from IRA_6; it is the last text section before
     * the ad row.
     */
    public void showDiagnosticosTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout resumoFragment = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(resumoFragment);

        TextView tituloAba = resumoFragment.findViewById(R.id.titu_aba);
        tituloAba.setText("Diagnósticos de Enfermagem");

        TextView textoResumo = resumoFragment.findViewById(R.id.texto_html);
        textoResumo.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.IRA_6), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.IRA_6)));

        ToggleButton buttonAba = resumoFragment.findViewById(R.id.botao_aba);
        LinearLayout FrameAba = resumoFragment.findViewById(R.id.frame_aba);
        FrameAba.setVisibility(View.GONE);
        buttonAba.setOnCheckedChangeListener((buttonView, isChecked) -> toggleDiagnosticosVisibility(FrameAba, buttonView, isChecked));
        FrameAba.setOnClickListener(v -> resetDiagnosticosToggle(buttonAba, v));
    }

    private static void toggleDiagnosticosVisibility(LinearLayout frameAba, CompoundButton buttonView, boolean isChecked) {
        frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void resetDiagnosticosToggle(ToggleButton buttonAba, View v) {
        buttonAba.setChecked(false);
    }

    /**
     * Appends an ad row using the native_ad_m layout instead of the section layout, then asks the
     * ad SDK for one native ad.
     */
    public void showNativeAdTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout resumoFragment = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(resumoFragment);

        // Initialises the mobile ads SDK before the ad loader below is built and used.
        MobileAds.initialize(this);


        // The ad unit identifier comes from the nativeUnit string resource, so it can be changed
        // without touching this code.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

        // On a successful load the ad is handed to bindNativeAd together with this row, so it is
        // shown inside this row's template.
        builder.forNativeAd(unifiedNativeAd -> {
                    bindNativeAd(resumoFragment, unifiedNativeAd);
                })
                .withAdListener(new AdListener() {
                    @Override

                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Lide com o caso em que o carregamento do anúncio falhou.
                        TemplateView template = resumoFragment.findViewById(R.id.my_template);
                        // Hiding the template on failure keeps an empty ad box from showing at the
                        // bottom of the page.
                        template.setVisibility(View.GONE);
                    }
                })
                .build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Looks up the template inside the ad row passed in rather than in the whole activity, then
     * applies the style and binds the loaded ad to it.
     */
    private static void bindNativeAd(LinearLayout resumoFragment, NativeAd unifiedNativeAd) {
        // Aplica um fundo branco ao template e exibe nele o anúncio carregado.
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                .build();

        TemplateView template = resumoFragment.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(unifiedNativeAd);

    }
}
