/*
 * Builds one read-only content screen: onCreate fixes the header texts, then appends six
 * collapsible text sections and a native ad block to one container, and wires the back and flip
 * buttons. Each section inflates the same template layout, fills in a title and an HTML string
 * resource, and starts with its body hidden. The body is shown while the section's toggle is
 * checked, and tapping the body unchecks the toggle, which hides it again through the same
 * listener. The order of the add calls in onCreate fixes the order on screen, and every one of
 * them needs the content view set first.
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

public class cardio_ivc extends AppCompatActivity {

    /**
     * The criar_aba view. Every add method looks it up again before appending, so it only holds a
     * value after setContentView has run in onCreate.
     */
    private LinearLayout container;


    //CRIAR ABAS
    private static void showResumoFrame(LinearLayout frame, CompoundButton button, boolean isChecked) {
        // Used as the toggle's change listener. Checked makes the body VISIBLE, and unchecked
        // makes it GONE, so a collapsed body takes no space in the list.
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckResumoButton(ToggleButton button, View frame) {
        // Setting the toggle to false fires its change listener, and that listener hides the body,
        // so a tap on an open body collapses it. If the toggle is already unchecked, the state
        // does not change and the listener is not called.
        button.setChecked(false);
    }
    private static void showEtiologiaFrame(LinearLayout frame, CompoundButton button, boolean isChecked) {
        // Shows or hides the Etiologia body in the same way as the Resumo helper.
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckEtiologiaButton(ToggleButton button, View frame) {
        // Collapses the Etiologia section through its toggle's listener.
        button.setChecked(false);
    }
    private static void showSinaisFrame(LinearLayout frame, CompoundButton button, boolean isChecked) {
        // Shows or hides the Sinais body from the toggle state.
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckSinaisButton(ToggleButton button, View frame) {
        // Collapses the Sinais section through its toggle's listener.
        button.setChecked(false);
    }
    private static void showDiagnosticoFrame(LinearLayout frame, CompoundButton button, boolean isChecked) {
        // Shows or hides the Diagnóstico body from the toggle state.
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckDiagnosticoButton(ToggleButton button, View frame) {
        // Collapses the Diagnóstico section through its toggle's listener.
        button.setChecked(false);
    }
    private static void showTratamentoFrame(LinearLayout frame, CompoundButton button, boolean isChecked) {
        // Shows or hides the Tratamento body from the toggle state.
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckTratamentoButton(ToggleButton button, View frame) {
        // Collapses the Tratamento section through its toggle's listener.
        button.setChecked(false);
    }
    private static void showEnfermagemFrame(LinearLayout frame, CompoundButton button, boolean isChecked) {
        // Shows or hides the Enfermagem body from the toggle state.
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckEnfermagemButton(ToggleButton button, View frame) {
        // Collapses the Enfermagem section through its toggle's listener.
        button.setChecked(false);
    }
    public void addResumoTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fails right away with a NullPointerException if the inflater service is missing, instead
        // of at the inflate call.
        Objects.requireNonNull(inflater);
        // With a null root, the layout_* attributes on the template's root element are not
        // applied. The container supplies default layout params when addView is called.
        LinearLayout fragment_resumo = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        // Appends at the end, so this section lands after anything added earlier.
        container.addView(fragment_resumo);


        TextView titulo = fragment_resumo.findViewById(R.id.titu_aba);
        titulo.setText("Resumo");
        TextView conteudo = fragment_resumo.findViewById(R.id.texto_html);
        // On API 24 and up, compact mode is used and list items are split by single line breaks.
        // Older versions use the one-argument legacy parse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conteudo.setText(Html.fromHtml(getString(R.string.IVC_1), Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM));
        } else {
            conteudo.setText(Html.fromHtml(getString(R.string.IVC_1)));
        }

        ToggleButton tabButton = fragment_resumo.findViewById(R.id.botao_aba);
        LinearLayout tabFrame = fragment_resumo.findViewById(R.id.frame_aba);
        // The body starts collapsed and appears only after the toggle is checked.
        tabFrame.setVisibility(View.GONE);
        // The lambda captures this section's own frame, so each toggle controls only its own body
        // even though all sections share the same view ids.
        tabButton.setOnCheckedChangeListener((button, isChecked) -> showResumoFrame(tabFrame, button, isChecked));
        // Tapping the open body collapses it by unchecking the toggle.
        tabFrame.setOnClickListener(v -> uncheckResumoButton(tabButton, v));

    }
    public void addEtiologiaTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout fragment_etiologia = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(fragment_etiologia);

        TextView titulo = fragment_etiologia.findViewById(R.id.titu_aba);
        titulo.setText("Etiologia");
        TextView conteudo = fragment_etiologia.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conteudo.setText(Html.fromHtml(getString(R.string.IVC_2), Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM));
        } else {
            conteudo.setText(Html.fromHtml(getString(R.string.IVC_2)));
        }

        ImageView imageView = fragment_etiologia.findViewById(R.id.img_texto_html);
        // These sizes are raw pixels, not dp, so the 600 by 600 image covers less of the screen on
        // denser displays.
        imageView.getLayoutParams().height = 600;
        imageView.getLayoutParams().width = 600;
        ((ViewGroup.MarginLayoutParams) imageView.getLayoutParams()).setMargins(10, 0, 15, 20);
        String imageUrl = "https://drive.google.com/uc?id=1viY02gVUu8LpbfO6JU58BGlBt6DGsa5O";
        // Glide fetches the image over the network in the background and ties the request to this
        // activity's lifecycle. It is the only section that loads an image here.
        Glide.with(this).load(imageUrl).into(imageView);

        ToggleButton tabButton = fragment_etiologia.findViewById(R.id.botao_aba);
        LinearLayout tabFrame = fragment_etiologia.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);
        tabButton.setOnCheckedChangeListener((button, isChecked) -> showEtiologiaFrame(tabFrame, button, isChecked));
        tabFrame.setOnClickListener(v -> uncheckEtiologiaButton(tabButton, v));

    }
    /**
     * Same steps as the Resumo section, with the IVC_3 text and no image.
     */
    public void addSinaisTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout fragment_sinais = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(fragment_sinais);

        TextView titulo = fragment_sinais.findViewById(R.id.titu_aba);
        titulo.setText("Sinais e Sintomas");
        TextView conteudo = fragment_sinais.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conteudo.setText(Html.fromHtml(getString(R.string.IVC_3), Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM));
        } else {
            conteudo.setText(Html.fromHtml(getString(R.string.IVC_3)));
        }

        ToggleButton tabButton = fragment_sinais.findViewById(R.id.botao_aba);
        LinearLayout tabFrame = fragment_sinais.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);
        tabButton.setOnCheckedChangeListener((button, isChecked) -> showSinaisFrame(tabFrame, button, isChecked));
        tabFrame.setOnClickListener(v -> uncheckSinaisButton(tabButton, v));
    }
    /**
     * Same steps as the Resumo section, with the IVC_4 text.
     */
    public void addDiagnosticoTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout fragment_diagnostico = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(fragment_diagnostico);

        TextView titulo = fragment_diagnostico.findViewById(R.id.titu_aba);
        titulo.setText("Diagnóstico");
        TextView conteudo = fragment_diagnostico.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conteudo.setText(Html.fromHtml(getString(R.string.IVC_4), Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM));
        } else {
            conteudo.setText(Html.fromHtml(getString(R.string.IVC_4)));
        }

        ToggleButton tabButton = fragment_diagnostico.findViewById(R.id.botao_aba);
        LinearLayout tabFrame = fragment_diagnostico.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);
        tabButton.setOnCheckedChangeListener((button, isChecked) -> showDiagnosticoFrame(tabFrame, button, isChecked));
        tabFrame.setOnClickListener(v -> uncheckDiagnosticoButton(tabButton, v));
    }
    /**
     * Same steps as the Resumo section, with the IVC_5 text.
     */
    public void addTratamentoTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout fragment_tratamento = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(fragment_tratamento);

        TextView titulo = fragment_tratamento.findViewById(R.id.titu_aba);
        titulo.setText("Tratamento");
        TextView conteudo = fragment_tratamento.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conteudo.setText(Html.fromHtml(getString(R.string.IVC_5), Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM));
        } else {
            conteudo.setText(Html.fromHtml(getString(R.string.IVC_5)));
        }

        ToggleButton tabButton = fragment_tratamento.findViewById(R.id.botao_aba);
        LinearLayout tabFrame = fragment_tratamento.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);
        tabButton.setOnCheckedChangeListener((button, isChecked) -> showTratamentoFrame(tabFrame, button, isChecked));
        tabFrame.setOnClickListener(v -> uncheckTratamentoButton(tabButton, v));
    }
    /**
     * Same steps as the Resumo section, with the IVC_6 text.
     */
    public void addEnfermagemTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout fragment_enfermagem = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(fragment_enfermagem);

        TextView titulo = fragment_enfermagem.findViewById(R.id.titu_aba);
        titulo.setText("Diagnósticos de Enfermagem");
        TextView conteudo = fragment_enfermagem.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conteudo.setText(Html.fromHtml(getString(R.string.IVC_6), Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM));
        } else {
            conteudo.setText(Html.fromHtml(getString(R.string.IVC_6)));
        }

        ToggleButton tabButton = fragment_enfermagem.findViewById(R.id.botao_aba);
        LinearLayout tabFrame = fragment_enfermagem.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);
        tabButton.setOnCheckedChangeListener((button, isChecked) -> showEnfermagemFrame(tabFrame, button, isChecked));
        tabFrame.setOnClickListener(v -> uncheckEnfermagemButton(tabButton, v));
    }

    //NATIVE ADS
    private static void populateNativeAd(LinearLayout linearLayout, NativeAd nativeAd) {
        // A white main background is the only style set on the native template.
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        // Looks up the template inside the inflated ad block, not in the whole activity.
        TemplateView template = linearLayout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }
    /**
     * Appends the ad block under the six sections and starts an asynchronous native ad load. The
     * block is added before any ad exists, so its place in the list does not depend on loading.
     */
    public void addNativeAdTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout nativeAdLay = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        container = findViewById(R.id.criar_aba);
        container.addView(nativeAdLay);

        // Initializes the Mobile Ads SDK with this activity before the loader is built. This runs
        // again every time the method is called.
        MobileAds.initialize(this);

        // The ad unit id comes from the nativeUnit string resource. When an ad arrives, the
        // callback passes it to populateNativeAd for this block.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> populateNativeAd(nativeAdLay, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // On a failed load, the template is hidden so no empty placeholder shows.
                        // The inflated block itself stays in the container.
                        TemplateView template = nativeAdLay.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                });

        AdLoader adLoader = builder.build();
        // Returns at once; the ad or the failure arrives later through the callbacks above.
        adLoader.loadAd(new AdRequest.Builder().build());
    }


    //BOTOES
    private void goBack(View view) {
        // Routes the toolbar button through onBackPressed, so it takes the same path as the system
        // back key.
        onBackPressed();
    }
    /**
     * A checked flip button forces landscape and an unchecked one forces portrait.
     */
    private void toggleOrientation(CompoundButton buttonView, boolean isChecked) {
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    /**
     * Does not call super. Each back press, including the toolbar back button, starts a new list
     * screen with a left-slide transition, and then this screen is finished instead of staying on
     * the back stack.
     */
    @Override
    public void onBackPressed() {
        // Explicit intent for the list screen that this screen returns to.
        Intent ELMB_Intent = new Intent(this, Lista_Pato.class);
        startActivity(ELMB_Intent);
        // Called right after startActivity so the slide-in-left and slide-out-right animations
        // replace the default transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        // Removes this screen, so pressing back on the list does not bring it back.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before every findViewById and add call below, since they all look up views in
        // this layout.
        setContentView(R.layout.tela_conteudo_html);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Insuficiência Venosa Crônica");

        TextView autor = findViewById(R.id.autor);
        autor.setText("Autor: Enf. Paulo Souza");

        TextView data = findViewById(R.id.data);
        data.setText("Dez. 06, 2020");

        TextView citacao = findViewById(R.id.citacao);
        // The citation is plain text set straight on the TextView, not an HTML resource.
        citacao.setText("A Insuficiência venosa crônica (IVC) pode ser caracterizada como o conjunto de manifestações clínicas causadas pela anormalidade (refluxo, obstrução ou ambos) do sistema venoso periférico (superficial, profundo ou ambos), geralmente acometendo os membros inferiores");

        // The call order here is the order on screen: Resumo, Etiologia, Sinais, Diagnóstico,
        // Tratamento, Enfermagem, then the ad.
        addResumoTab();
        addEtiologiaTab();
        addSinaisTab();
        addDiagnosticoTab();
        addTratamentoTab();
        addEnfermagemTab();
        addNativeAdTab();

        TextView refs = findViewById(R.id.bibliografia);
        // Plain text, not HTML; the blank line between references comes from the "\n\n" pairs.
        refs.setText("Bibliografia:\n\n"
                + " BACV; PRESTI, C.; JUNIOR, F. M. Projeto Diretrizes: Insuficiência venosa " +
                "crônica diagnóstico e tratamento. 2015\n\n"
                + "NANDA-North American Nursing Association. Diagnósticos de enfermagem " +
                "da NANDA: definições e classificação-2018-2020. " +
                "São Paulo: " +
                "Artmed; 2018.\n\n"
                + "BRASILEIRO FILHO, G. Bogliolo - Patologia. 7. ed. Rio de Janeiro: Gen, " +
                "Guanabara Koogan, 2006.\n\n"
                + "SMELTZER, S. C.; BARE B. G. Brunner & Suddarth: Tratado de Enfermagem " +
                "MédicoCirúrgica. 13 ed. Rio de Janeiro: Guanabara Koogan, 2012. vol. I e II.\n\n");

        ImageButton backButton = findViewById(R.id.voltar);
        // The method reference passes the clicked view, and goBack does not read it.
        backButton.setOnClickListener(this::goBack);

        SharedPreferences sharedPreferences = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        // Reads darkMode from the private MODE preferences and falls back to false when the key is
        // missing. Here it only chooses the flip button icon.
        boolean isDarkModeEnabled = sharedPreferences.getBoolean("darkMode", false);

        ToggleButton flipButton = findViewById(R.id.flip);
        // This sets the background once at creation, so it does not follow a preference change
        // while the screen is open.
        flipButton.setBackgroundResource(isDarkModeEnabled ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);

        // Each change of the toggle's checked state requests the matching orientation through
        // toggleOrientation.
        flipButton.setOnCheckedChangeListener(this::toggleOrientation);

    }
}
