/*
 * Shows one article screen for a single condition. onCreate fills the header text views of the
 * tela_conteudo_html layout, then appends five collapsible text sections and one native ad block,
 * in that order, into the criar_aba container. It then sets the bibliography, the back button and
 * the orientation toggle. Each section method inflates its own copy of fragmento_aba_retr, renders
 * an HTML string resource into it and wires a toggle that starts collapsed. The ad block is added
 * at once and filled or hidden later by asynchronous callbacks. The back button and the system
 * back key both run through onBackPressed.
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

public class gastro_gastri extends AppCompatActivity {

    /**
     * Holds the container that every section and the ad block are appended to. Each add method
     * looks it up again with findViewById before using it, so it has a value only after the first
     * such call, and those calls only work after setContentView.
     */
    private LinearLayout criarAba;

    /**
     * Appends the first collapsible section, titled as the summary, with string resource GAS_1
     * rendered as HTML. The frame is inflated with no parent, so the layout params from its XML
     * root are dropped and criarAba's addView supplies default ones. Calling this again appends a
     * second, duplicate section.
     */
    public void addResumoTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout tabFrame = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        criarAba = findViewById(R.id.criar_aba);
        criarAba.addView(tabFrame);
        TextView titulo = tabFrame.findViewById(R.id.titu_aba);
        titulo.setText("Resumo");
        TextView txt = tabFrame.findViewById(R.id.texto_html);
        // The fromHtml overload with a mode flag exists only from API 24. Older devices use the
        // one-argument form. Compact mode separates block elements with single line breaks, so
        // paragraph spacing can differ between the two branches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txt.setText(Html.fromHtml(getString(R.string.GAS_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            txt.setText(Html.fromHtml(getString(R.string.GAS_1)));
        }
        ToggleButton toggleButton = tabFrame.findViewById(R.id.botao_aba);
        LinearLayout frameAba = tabFrame.findViewById(R.id.frame_aba);
        // The body starts hidden. From here on the toggle's checked state alone decides
        // visibility: checked shows the body, unchecked hides it.
        frameAba.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        // Tapping the open body unchecks the toggle, which fires the listener above and hides the
        // body, so the button state and the visibility stay in step.
        frameAba.setOnClickListener(v -> toggleButton.setChecked(false));
    }

    /**
     * Builds the second section the same way as the summary, rendering GAS_2, and also fills the
     * section's image view with a picture downloaded from a remote address.
     */
    public void addEtiologiaTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout tabFrame = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        criarAba = findViewById(R.id.criar_aba);
        criarAba.addView(tabFrame);
        TextView titulo = tabFrame.findViewById(R.id.titu_aba);
        titulo.setText("Etiologia");
        TextView txt = tabFrame.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txt.setText(Html.fromHtml(getString(R.string.GAS_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            txt.setText(Html.fromHtml(getString(R.string.GAS_2)));
        }
        ImageView img = tabFrame.findViewById(R.id.img_texto_html);
        // These sizes are raw pixels, not dp. They are written into the existing params object,
        // which takes effect because the view has not been measured yet.
        img.getLayoutParams().height = 600;
        img.getLayoutParams().width = 600;
        // This cast throws ClassCastException unless the image's parent gives it
        // MarginLayoutParams. The margins (left 10, top 0, right 15, bottom 20) are also in
        // pixels.
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) img.getLayoutParams();
        margins.setMargins(10, 0, 15, 20);
        // Glide binds the request to this activity's lifecycle, so a download still running when
        // the screen is destroyed is cancelled rather than delivered.
        Glide.with(this).load("https://drive.google.com/uc?id=1W97MFqteDyD9-_gpRbBmy982GefGqE_M").into(img);
        ToggleButton toggleButton = tabFrame.findViewById(R.id.botao_aba);
        LinearLayout frameAba = tabFrame.findViewById(R.id.frame_aba);
        frameAba.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        frameAba.setOnClickListener(v -> toggleButton.setChecked(false));
    }

    /**
     * Builds the third section, signs and symptoms, from GAS_3, using the same collapse wiring as
     * the summary.
     */
    public void addSymptomsTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout tabFrame = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        criarAba = findViewById(R.id.criar_aba);
        criarAba.addView(tabFrame);
        TextView titulo = tabFrame.findViewById(R.id.titu_aba);
        titulo.setText("Sinais e sintomas");
        TextView txt = tabFrame.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txt.setText(Html.fromHtml(getString(R.string.GAS_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            txt.setText(Html.fromHtml(getString(R.string.GAS_3)));
        }
        ToggleButton toggleButton = tabFrame.findViewById(R.id.botao_aba);
        LinearLayout frameAba = tabFrame.findViewById(R.id.frame_aba);
        frameAba.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        frameAba.setOnClickListener(v -> toggleButton.setChecked(false));
    }

    /**
     * Builds the fourth section, treatment, from GAS_4, with the same inflate, render and toggle
     * steps.
     */
    public void addTratamentoTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout tabFrame = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        criarAba = findViewById(R.id.criar_aba);
        criarAba.addView(tabFrame);
        TextView titulo = tabFrame.findViewById(R.id.titu_aba);
        titulo.setText("Tratamento");
        TextView txt = tabFrame.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txt.setText(Html.fromHtml(getString(R.string.GAS_4), Html.FROM_HTML_MODE_COMPACT));
        } else {
            txt.setText(Html.fromHtml(getString(R.string.GAS_4)));
        }
        ToggleButton toggleButton = tabFrame.findViewById(R.id.botao_aba);
        LinearLayout frameAba = tabFrame.findViewById(R.id.frame_aba);
        frameAba.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        frameAba.setOnClickListener(v -> toggleButton.setChecked(false));
    }

    /**
     * Builds the fifth and last text section, nursing diagnoses, from GAS_5. Because onCreate adds
     * the ad block next, this section sits directly above it.
     */
    public void addDiagnosticosTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout tabFrame = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        criarAba = findViewById(R.id.criar_aba);
        criarAba.addView(tabFrame);
        TextView titulo = tabFrame.findViewById(R.id.titu_aba);
        titulo.setText("Diagnósticos de enfermagem");
        TextView txt = tabFrame.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txt.setText(Html.fromHtml(getString(R.string.GAS_5), Html.FROM_HTML_MODE_COMPACT));
        } else {
            txt.setText(Html.fromHtml(getString(R.string.GAS_5)));
        }
        ToggleButton toggleButton = tabFrame.findViewById(R.id.botao_aba);
        LinearLayout frameAba = tabFrame.findViewById(R.id.frame_aba);
        frameAba.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> frameAba.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        frameAba.setOnClickListener(v -> toggleButton.setChecked(false));
    }

    /**
     * Adds the ad container to criarAba before any ad exists, so its place below the sections is
     * fixed whatever the load outcome. The ad unit id comes from the nativeUnit string resource.
     * loadAd returns at once, and the result arrives later through one of the two callbacks.
     */
    public void addNativeAdTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_m, null);
        criarAba = findViewById(R.id.criar_aba);
        criarAba.addView(layout);
        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this,
                getString(R.string.nativeUnit));

        // On success, the lambda hands the ad to the template inside this same inflated block,
        // which it captures.
        builder.forNativeAd(unifiedNativeAd -> {
            // Show the ad.
            populateNativeAdView(layout, unifiedNativeAd);
                }
        )
                .withAdListener(new AdListener() {
            // On failure, only the template view is hidden. The inflated container itself stays in
            // criarAba.
            @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                //Fechar banner se nao carregar
                TemplateView my_template = layout.findViewById(R.id.my_template);
                my_template.setVisibility(View.GONE);
            }
        });
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Applies a white main background style to the template inside the given block, then binds the
     * loaded ad to it.
     */
    private void populateNativeAdView(LinearLayout layout, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = layout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Handles the on-screen back button. Delegating to onBackPressed keeps this button and the
     * system back key on one path.
     */
    private void goBack(View v) {
        onBackPressed();
    }

    /**
     * Maps the flip toggle's checked state to a forced orientation: checked requests landscape and
     * unchecked requests portrait. Unless the manifest handles the configuration change itself,
     * this recreates the activity, so onCreate runs again.
     */
    private void onFlipToggled(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            //Modo paisagem
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            //Modo retrato
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * This does not call super. The list screen is started on top of it, and the slide animation
     * applies to that transition. Then the screen is finished here.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, Lista_Pato.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        // Finishing removes this screen from the back stack, so pressing back on the list does not
        // return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run first, because every later findViewById, including the ones inside the add
        // methods, searches this layout.
        setContentView(R.layout.tela_conteudo_html);
        TextView t = findViewById(R.id.titulo);
        t.setText("Gastrite");

        TextView autor = findViewById(R.id.autor);
        autor.setText("Enf.Paulo Mendes");

        TextView dt = findViewById(R.id.data);
        dt.setText("Jan. 05, 2022");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("A gastrite é uma inflamação da mucosa do intestino. Ela pode ser gastrite aguda, surgindo de repente, ou gastrite crônica, que demora para ser tratada e evolui aos poucos.");

        // Call order is display order, since each method appends to the end of criarAba: the five
        // sections first, then the ad block.
        addResumoTab();
        addEtiologiaTab();
        addSymptomsTab();
        addTratamentoTab();
        addDiagnosticosTab();
        addNativeAdTab();

        TextView bibliografia = findViewById(R.id.bibliografia);
        // The bibliography is plain text, not HTML. The double newlines are what put a blank line
        // between entries.
        bibliografia.setText("Bibliografia:\n\n" +
                "BRASILEIRO FILHO, G. Bogliolo - Patologia. 7. ed. Rio de Janeiro: Gen, Guanabara Koogan, 2006.\n\n" +
                "SMELTZER, S. C.; BARE B. G. Brunner e Suddarth: Tratado de Enfermagem MédicoCirúrgica. 13 ed. Rio de Janeiro: Guanabara Koogan, 2012. vol. I e II.\n\n" +
                "NANDA-North American Nursing Association. Diagnósticos de enfermagem da NANDA: definições e classificação-2021-2023. São Paulo: Artmed; 2021.\n\n" +
                "ANAHP. Gastrite: Mal que atinge 2 milhões de brasileiros. 2019. Disponível em: <https://www.anahp.com.br/noticias/noticias-do-mercado/gastrite-mal-que-atinge-2-milhoes-de-brasileiros/>. Acesso em: 05 de Janeiro de 2022.\n\n" +
                "COELHO, L. G. V. et al. IV Consenso Brasileiro sobre a infecção por Helicobacter pylori. Arquivos de Gastroenterologia [online]. 2018, v. 55, n. 2, pp. 97-121. Disponível em: <https://doi.org/10.1590/S0004-2803.201800000-20>.\n\n");

        ImageButton btnVoltar = findViewById(R.id.voltar);
        btnVoltar.setOnClickListener(this::goBack);

        //Verificar se o darkmode esta ativado ou nao
        SharedPreferences sharedPreferences = this.getSharedPreferences("MODE", Context.MODE_PRIVATE);
        // Falls back to false when the MODE preferences have no darkMode entry yet, which selects
        // the light flip icon below.
        boolean darkmode = sharedPreferences.getBoolean("darkMode", false);

        ToggleButton flipButton = findViewById(R.id.flip);
        //Se o darkmode estiver ativado, mudar cor do flip
        if(darkmode){
            flipButton.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            flipButton.setBackgroundResource(R.drawable.vetor_flip);
        }
        // The listener is attached after the icon is chosen. It changes only the orientation,
        // never the background.
        flipButton.setOnCheckedChangeListener(this::onFlipToggled);
    }
}
