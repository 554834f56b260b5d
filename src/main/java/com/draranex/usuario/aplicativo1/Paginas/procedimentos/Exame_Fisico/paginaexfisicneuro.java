/*
 * Builds a read-only reference screen for the neurological physical exam. onCreate fills the
 * header texts, then appends four collapsible sections and a native ad to the container criar_aba
 * in call order, so that order sets their order on screen. Each section is an inflated layout
 * whose ToggleButton shows or hides its body, and tapping the body collapses it again. A separate
 * toggle switches between landscape and portrait, and both the on-screen back button and system
 * back return to Lista_Proced.
 */
package com.draranex.usuario.aplicativo1.Paginas.procedimentos.Exame_Fisico;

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
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.draranex.usuario.aplicativo1.Lista.Lista_Proced;
import com.draranex.usuario.aplicativo1.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import java.util.Objects;

public class paginaexfisicneuro extends AppCompatActivity {

    /**
     * Each add method looks this container up again by criar_aba and appends one child to it, so
     * the field always ends up holding the same view.
     */
    private LinearLayout linearTabBase;
    /**
     * Assigned in addCheckTab; its height is fixed there from the summed item heights.
     */
    ListView mChecklist;
    /**
     * Titles for the four sections, set in the order the add methods run: materials, initial,
     * cranial nerves, specific.
     */
    String aba1 = "Materiais";
    String aba2 = "Avaliação Inicial";
    String aba3 = "Pares de Nervos Cranianos";
    String aba4 = "Avaliação Específica";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById, including the lookups of criar_aba inside the add
        // methods called below, or those lookups return null.
        setContentView(R.layout.tela_conteudo_html);

        TextView titulo = findViewById(R.id.titulo);
        String tit = "Exame Físico Neurológico";
        titulo.setText(tit);

        TextView autor = findViewById(R.id.autor);
        autor.setText("Autor: Enf. João Exemplo");

        TextView data = findViewById(R.id.data);
        data.setText("Jul. 21, 2019");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("O exame físico neurológico visa percorrer cada função referente a cada estrutura nervosa, com o objetivo de evidenciar para cada uma sua integridade ou sua eventual alteração.");
        // CHECKLIST DE MATERIAIS
        addCheckTab();
        // AVALIAÇÃO INICIAL
        addInitialEvalTab();
        // PARES DE NERVOS CRANIANOS
        addCranialNervesTab();
        // AVALIAÇÃO ESPECÍFICA
        addSpecificEvalTab();
        //ANUNCIO ADMOB
        loadNativeAd();

        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n\nBARROS" + "; Cols. Anamnese e exame físico. 3° Edição. São Paulo: Artmed, 2016.");

        ImageButton img_voltar = findViewById(R.id.voltar);
        img_voltar.setOnClickListener(this::goBack);

        // TRATA O BOTÃO FLIP
        SharedPreferences prefs = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        // Defaults to false when the MODE preferences have no darkMode entry. The value is read
        // once per creation and only picks the flip icon.
        boolean DARKMODE = prefs.getBoolean("darkMode", false);
        ToggleButton flip = findViewById(R.id.flip);
        if (DARKMODE) {
            flip.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            flip.setBackgroundResource(R.drawable.vetor_flip);
        }
        // The method reference keeps the orientation logic out of onCreate; the listener fires on
        // every checked-state change.
        flip.setOnCheckedChangeListener(this::toggleLandscape);
    }

    /**
     * Checked forces landscape and unchecked forces portrait, so after the first use the screen no
     * longer follows the sensor.
     */
    private void toggleLandscape(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    // CHECKLIST DE MATERIAIS
    public void addCheckTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fails fast with a NullPointerException if the inflater service is unavailable, instead
        // of failing later at inflate.
        Objects.requireNonNull(inflater);

        // Inflating with a null root drops the XML root's layout_ attributes, so the container's
        // default LayoutParams apply once the view is added.
        LinearLayout frameTab = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_check, null);
        linearTabBase = findViewById(R.id.criar_aba);
        linearTabBase.addView(frameTab);

        TextView titulo = frameTab.findViewById(R.id.titu_aba);
        titulo.setText(aba1);

        mChecklist = frameTab.findViewById(R.id.list_check);
        String[] items = {"Prontuário do cliente",
                "Caneta azul ou preta",
                "Luva de procedimento",
                "Abaixador de língua",
                "Algodão",
                "Álcool 70%",
                "Lanterna de bolso",
                "Martelo de reflexos",
                "Roteiros e testes"};
        // The list rows use the platform checked-item layout, which draws a check mark per row.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_checked, items);
        mChecklist.setAdapter(adapter);
        // The list's height is set to the total of its rows so that all rows show at once. Each
        // row is built and measured with measure(0, 0), which is an unconstrained measure spec,
        // and the row heights are summed.
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, mChecklist);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = mChecklist.getLayoutParams();
        // Adds one divider between each pair of rows. For example, 9 rows of 48 px with a 2 px
        // divider give 432 + 2 × 8 = 448 px.
        params.height = totalHeight + (mChecklist.getDividerHeight() * (adapter.getCount() - 1));
        mChecklist.setLayoutParams(params);
        mChecklist.requestLayout();

        ToggleButton button = frameTab.findViewById(R.id.botao_aba);
        LinearLayout tabBase = frameTab.findViewById(R.id.frame_aba);
        // The body starts collapsed; GONE also removes it from layout, so a closed section takes
        // no space.
        tabBase.setVisibility(View.GONE);
        // Checking the button expands this section's body and unchecking collapses it. Each
        // section's lambda captures its own tabBase, so the sections open and close independently.
        button.setOnCheckedChangeListener((compoundButton, isChecked) -> toggleCheckBody(tabBase, compoundButton, isChecked));
        // A tap anywhere on the open body unchecks the button. That fires the listener above,
        // which hides the body.
        tabBase.setOnClickListener(v -> resetCheckToggle(button, v));
    }

    /**
     * Maps the checked state straight to visibility: VISIBLE when checked, GONE otherwise.
     */
    private static void toggleCheckBody(LinearLayout tabBase, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            tabBase.setVisibility(View.VISIBLE);
        } else {
            tabBase.setVisibility(View.GONE);
        }
    }

    /**
     * setChecked only notifies the listener when the state actually changes, so a tap on an
     * already-unchecked button does nothing.
     */
    private static void resetCheckToggle(ToggleButton button, View view) {
        button.setChecked(false);
    }

    // AVALIAÇÃO INICIAL
    public void addInitialEvalTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);

        // The three text sections inflate the same layout separately. Their views are therefore
        // looked up through frameTab, not the activity, so each one finds its own titu_aba,
        // texto_html and botao_aba.
        LinearLayout frameTab = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        linearTabBase = findViewById(R.id.criar_aba);
        linearTabBase.addView(frameTab);

        TextView titulo = frameTab.findViewById(R.id.titu_aba);
        titulo.setText(aba2);

        TextView texto = frameTab.findViewById(R.id.texto_html);
        // The two-argument fromHtml with FROM_HTML_MODE_COMPACT needs API 24 (N). Older devices
        // use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto.setText(Html.fromHtml(getString(R.string.ENL_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.ENL_1)));
        }

        ImageView imagem = frameTab.findViewById(R.id.img_texto_html);
        // LayoutParams sizes are raw pixels, so the image is 600 × 600 px whatever the screen
        // density.
        imagem.getLayoutParams().height = 600;
        imagem.getLayoutParams().width = 600;
        // The cast needs the image's parent to supply MarginLayoutParams; otherwise it throws
        // ClassCastException. Margins are left 10, top 0, right 15, bottom 20, in pixels.
        ViewGroup.MarginLayoutParams receitas_params = (ViewGroup.MarginLayoutParams) imagem.getLayoutParams();
        receitas_params.setMargins(10, 0, 15, 20);
        // Glide fetches the remote image asynchronously and binds the request to this activity's
        // lifecycle. The text shows right away and the image appears when the download completes.
        Glide.with(this).load("https://drive.google.com/uc?id=" + "1BY01XcIU-kLDivdKB7gWYV3ycWC3hUOq").into(imagem);

        ToggleButton button = frameTab.findViewById(R.id.botao_aba);
        LinearLayout tabBase = frameTab.findViewById(R.id.frame_aba);
        tabBase.setVisibility(View.GONE);
        button.setOnCheckedChangeListener((compoundButton, isChecked) -> toggleInitialBody(tabBase, compoundButton, isChecked));
        tabBase.setOnClickListener(v -> resetInitialToggle(button, v));
    }

    private static void toggleInitialBody(LinearLayout tabBase, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            tabBase.setVisibility(View.VISIBLE);
        } else {
            tabBase.setVisibility(View.GONE);
        }
    }

    private static void resetInitialToggle(ToggleButton button, View view) {
        button.setChecked(false);
    }

    // PARES DE NERVOS CRANIANOS
    public void addCranialNervesTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);

        // Same structure as the initial-evaluation section but without an image; only the text
        // resource differs.
        LinearLayout frameTab = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        linearTabBase = findViewById(R.id.criar_aba);
        linearTabBase.addView(frameTab);

        TextView titulo = frameTab.findViewById(R.id.titu_aba);
        titulo.setText(aba3);

        TextView texto = frameTab.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto.setText(Html.fromHtml(getString(R.string.ENL_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.ENL_2)));
        }

        ToggleButton button = frameTab.findViewById(R.id.botao_aba);
        LinearLayout tabBase = frameTab.findViewById(R.id.frame_aba);
        tabBase.setVisibility(View.GONE);
        button.setOnCheckedChangeListener((compoundButton, isChecked) -> toggleCranialBody(tabBase, compoundButton, isChecked));
        tabBase.setOnClickListener(v -> resetCranialToggle(button, v));
    }

    private static void toggleCranialBody(LinearLayout tabBase, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            tabBase.setVisibility(View.VISIBLE);
        } else {
            tabBase.setVisibility(View.GONE);
        }
    }

    private static void resetCranialToggle(ToggleButton button, View view) {
        button.setChecked(false);
    }

    // AVALIAÇÃO ESPECÍFICA
    public void addSpecificEvalTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(inflater);
        // Same steps as the initial-evaluation section, with its own text resource and remote
        // image.
        LinearLayout frameTab = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        linearTabBase = findViewById(R.id.criar_aba);
        linearTabBase.addView(frameTab);

        TextView titulo = frameTab.findViewById(R.id.titu_aba);
        titulo.setText(aba4);

        TextView texto = frameTab.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto.setText(Html.fromHtml(getString(R.string.ENL_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.ENL_3)));
        }

        ImageView imagem = frameTab.findViewById(R.id.img_texto_html);
        // The same fixed 600 px size and pixel margins as the initial-evaluation image, so both
        // images look alike.
        imagem.getLayoutParams().height = 600;
        imagem.getLayoutParams().width = 600;
        ViewGroup.MarginLayoutParams receitas_params = (ViewGroup.MarginLayoutParams) imagem.getLayoutParams();
        receitas_params.setMargins(10, 0, 15, 20);
        Glide.with(this).load("https://drive.google.com/uc?id=" + "1eHR4bGuiY0JEuEvQYRVY990V39e44Rn7").into(imagem);

        ToggleButton button = frameTab.findViewById(R.id.botao_aba);
        LinearLayout tabBase = frameTab.findViewById(R.id.frame_aba);
        tabBase.setVisibility(View.GONE);
        button.setOnCheckedChangeListener((compoundButton, isChecked) -> toggleSpecificBody(tabBase, compoundButton, isChecked));
        tabBase.setOnClickListener(v -> resetSpecificToggle(button, v));
    }

    private static void toggleSpecificBody(LinearLayout tabBase, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            tabBase.setVisibility(View.VISIBLE);
        } else {
            tabBase.setVisibility(View.GONE);
        }
    }

    private static void resetSpecificToggle(ToggleButton button, View view) {
        button.setChecked(false);
    }

    //ANUNCIO ADMOB
    public void loadNativeAd() {
        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);

        // Added after the four sections, so the ad block sits below them in the container.
        final LinearLayout nativeAdBase = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        linearTabBase = findViewById(R.id.criar_aba);
        linearTabBase.addView(nativeAdBase);

        // The ads SDK is initialized on every creation of this screen before the request is built.
        MobileAds.initialize(this);
        // The ad unit id comes from a string resource, so it can change without code edits.
        String adUnitId = getString(R.string.nativeUnit);
        AdLoader.Builder builder = new AdLoader.Builder(this, adUnitId);

        // Runs when an ad arrives. The template gets a white main background and then the ad, and
        // styles are set before setNativeAd.
        builder.forNativeAd(nativeAd -> {
            NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                    .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                    .build();
            TemplateView template = nativeAdBase.findViewById(R.id.my_template);
            template.setStyles(styles);
            template.setNativeAd(nativeAd);
        });

        // On failure only the TemplateView is hidden; the inflated native_ad_m wrapper stays in
        // the container.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Looked up through nativeAdBase because the template lives in the inflated ad
                // layout, not in the activity's own layout.
                TemplateView template = nativeAdBase.findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        }).build();

        // The request runs asynchronously. The forNativeAd callback or onAdFailedToLoad runs
        // later, after onCreate has returned.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Sends the on-screen back button through onBackPressed, so it and the system back key take
     * the same route to Lista_Proced.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Starts Lista_Proced with a slide-from-left transition instead of the default back behaviour.
     * super is not called, so this activity is finished explicitly afterwards.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Lista_Proced.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right); // APLICA ANIMAÇÃO DE RETORNO
        finish();
    }
}
