/*
 * Builds an article screen on hypertensive disorders in pregnancy from the shared
 * tela_conteudo_html layout. onCreate fills the fixed header texts and then calls the six tab
 * builders in order. Each builder inflates fragmento_aba_retr, appends it to the criar_aba
 * container and wires a toggle that opens and closes the tab's HTML body. loadNativeAd then
 * appends an ad block after the last tab. The remaining steps set the bibliography, a back button
 * that returns to listaPNAR, and an orientation toggle whose icon follows a stored dark-mode flag.
 */
package com.draranex.usuario.aplicativo1.Mulher.PreNatalAR;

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

public class mulherSinHiper extends AppCompatActivity {

    /**
     * Holds the criar_aba container. Each tab builder looks it up again and stores it here before
     * appending, so it keeps pointing to the same view.
     */
    private LinearLayout criarAba;
    /**
     * Tab titles, matched by number: addAbaSeriesUm uses Ser1 with MHI_1, and so on up to
     * addAbaSeriesSeis with Ser6 and MHI_6.
     */
    String Ser1 = "Introdução";
    String Ser2 = "Diagnóstico";
    String Ser3 = "Manejo Clínico";
    String Ser4 = "Critérios de Gravidade";
    String Ser5 = "Conduta";
    String Ser6 = "Anti-Hipertensivos";

    /**
     * Appends an ad placeholder to criar_aba before any ad arrives, then requests one native ad
     * asynchronously. Because onCreate calls it after the six tab builders, the block sits below
     * the last tab.
     */
    public void loadNativeAd() {
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(li);
        // Inflating with a null root drops the layout_ attributes of native_ad_m's root view, so
        // the container's default layout params apply once it is added.
        final LinearLayout frameLayoutAbaAd = (LinearLayout) li.inflate(R.layout.native_ad_m, null);
        LinearLayout destinationLayout = findViewById(R.id.criar_aba);
        destinationLayout.addView(frameLayoutAbaAd);

        // Initialization runs on every call, and the load below is issued straight away without
        // waiting for it to finish.
        MobileAds.initialize(this);
        AdLoader.Builder native_ad = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        // On success the ad is handed to style_native_ad. On failure the template view is hidden,
        // so an unfilled template is not left showing in the list.
        native_ad.forNativeAd(nativeAd -> style_native_ad(frameLayoutAbaAd, nativeAd)).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                TemplateView templateView = frameLayoutAbaAd.findViewById(R.id.my_template);
                templateView.setVisibility(View.GONE);
            }

        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fills the my_template view inside the given ad block with the loaded ad on a white main
     * background. The styles are set before the ad is bound.
     */
    private static void style_native_ad(LinearLayout anuncio, NativeAd whichAd){
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template;
        template = anuncio.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(whichAd);
    }

    /**
     * Checked requests landscape; unchecked requests portrait.
     */
    private void toggle_flip(CompoundButton button, boolean checked) {
        if (checked) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Builds the first tab: inflates a fresh fragmento_aba_retr, appends it at the end of
     * criar_aba, and sets the title from Ser1 and the body from the MHI_1 HTML string. The other
     * five builders repeat these steps with their own pair. The call order in onCreate therefore
     * decides the order on screen, and calling a builder twice adds a second, independent copy.
     */
    public void addAbaSeriesUm() {
        LayoutInflater layoutInflaterAbas = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflaterAbas);
        // The null root again means the tab gets the container's default layout params rather than
        // those declared on the layout's root.
        final LinearLayout frameLayoutAba = (LinearLayout) layoutInflaterAbas.inflate(R.layout.fragmento_aba_retr,null);
        criarAba = findViewById(R.id.criar_aba);
        criarAba.addView(frameLayoutAba);
        //Adicionar título da aba
        TextView tAba = frameLayoutAba.findViewById(R.id.titu_aba);
        tAba.setText(Ser1);
        //Adicionar conteúdo textual em html na aba
        TextView tBody = frameLayoutAba.findViewById(R.id.texto_html);
        // From API 24 (N) the flag-taking overload is used, where compact mode separates block
        // elements with a single line break. Older devices use the one-argument form; for example,
        // API 23 takes the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) tBody.setText(Html.fromHtml(getString(R.string.MHI_1), Html.FROM_HTML_MODE_COMPACT));
        else tBody.setText(Html.fromHtml(getString(R.string.MHI_1)));
        //Botão da aba
        final ToggleButton botaoAba = frameLayoutAba.findViewById(R.id.botao_aba);
        //A área da aba
        final LinearLayout areaAba = frameLayoutAba.findViewById(R.id.frame_aba);
        // Every tab starts collapsed, and the toggle is the way to open it.
        areaAba.setVisibility(View.GONE);
        //O botão mostra ou esconde a área da aba
        botaoAba.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                areaAba.setVisibility(View.VISIBLE);
            } else {
                areaAba.setVisibility(View.GONE);
            }
        });
        // Tapping the open body unchecks the toggle rather than hiding the area directly.
        // setChecked(false) fires the listener above, which sets GONE, so the button state and the
        // visibility stay in step. Example: open the tab, tap the text, and the toggle turns
        // unchecked while the area disappears.
        areaAba.setOnClickListener(v -> botaoAba.setChecked(false));
    }

    /**
     * Same steps as addAbaSeriesUm, for the second tab, with Ser2 and MHI_2.
     */
    public void addAbaSeriesDois() {
        LayoutInflater layoutInflaterAbas = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflaterAbas);
        final LinearLayout frameLayoutAba = (LinearLayout) layoutInflaterAbas.inflate(R.layout.fragmento_aba_retr, null);
        criarAba = findViewById(R.id.criar_aba);
        criarAba.addView(frameLayoutAba);
        //Adicionar título da aba
        TextView tAba = frameLayoutAba.findViewById(R.id.titu_aba);
        tAba.setText(Ser2);
        //Adicionar conteúdo textual em html na aba
        TextView tBody = frameLayoutAba.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) tBody.setText(Html.fromHtml(getString(R.string.MHI_2), Html.FROM_HTML_MODE_COMPACT));
        else tBody.setText(Html.fromHtml(getString(R.string.MHI_2)));
        //Botão da aba
        final ToggleButton botaoAba = frameLayoutAba.findViewById(R.id.botao_aba);
        //A área da aba
        final LinearLayout areaAba = frameLayoutAba.findViewById(R.id.frame_aba);
        areaAba.setVisibility(View.GONE);
        //O botão mostra ou esconde a área da aba
        botaoAba.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                areaAba.setVisibility(View.VISIBLE);
            } else {
                areaAba.setVisibility(View.GONE);
            }
        });
        areaAba.setOnClickListener(v -> botaoAba.setChecked(false));
    }

    /**
     * Third tab, with Ser3 and MHI_3. Its listeners capture only this call's own locals, so it
     * opens and closes independently of the other tabs.
     */
    public void addAbaSeriesTres() {
        LayoutInflater layoutInflaterAbas = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflaterAbas);
        final LinearLayout frameLayoutAba = (LinearLayout) layoutInflaterAbas.inflate(R.layout.fragmento_aba_retr,null);
        criarAba = findViewById(R.id.criar_aba);
        criarAba.addView(frameLayoutAba);
        //Adicionar título da aba
        TextView tAba = frameLayoutAba.findViewById(R.id.titu_aba);
        tAba.setText(Ser3);
        //Adicionar conteúdo textual em html na aba
        TextView tBody = frameLayoutAba.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) tBody.setText(Html.fromHtml(getString(R.string.MHI_3), Html.FROM_HTML_MODE_COMPACT));
        else tBody.setText(Html.fromHtml(getString(R.string.MHI_3)));
        //Botão da aba
        final ToggleButton botaoAba = frameLayoutAba.findViewById(R.id.botao_aba);
        //A área da aba
        final LinearLayout areaAba = frameLayoutAba.findViewById(R.id.frame_aba);
        areaAba.setVisibility(View.GONE);
        //O botão mostra ou esconde a área da aba
        botaoAba.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                areaAba.setVisibility(View.VISIBLE);
            } else {
                areaAba.setVisibility(View.GONE);
            }
        });
        areaAba.setOnClickListener(v -> botaoAba.setChecked(false));
    }

    /**
     * Fourth tab, with Ser4 and MHI_4. It is appended after whatever criar_aba already holds.
     */
    public void addAbaSeriesQuatro() {
        LayoutInflater layoutInflaterAbas = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflaterAbas);
        final LinearLayout frameLayoutAba = (LinearLayout) layoutInflaterAbas.inflate(R.layout.fragmento_aba_retr,null);
        criarAba = findViewById(R.id.criar_aba);
        criarAba.addView(frameLayoutAba);
        //Adicionar título da aba
        TextView tAba = frameLayoutAba.findViewById(R.id.titu_aba);
        tAba.setText(Ser4);
        //Adicionar conteúdo textual em html na aba
        TextView tBody = frameLayoutAba.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) tBody.setText(Html.fromHtml(getString(R.string.MHI_4), Html.FROM_HTML_MODE_COMPACT));
        else tBody.setText(Html.fromHtml(getString(R.string.MHI_4)));
        //Botão da aba
        final ToggleButton botaoAba = frameLayoutAba.findViewById(R.id.botao_aba);
        //A área da aba
        final LinearLayout areaAba = frameLayoutAba.findViewById(R.id.frame_aba);
        areaAba.setVisibility(View.GONE);
        //O botão mostra ou esconde a área da aba
        botaoAba.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                areaAba.setVisibility(View.VISIBLE);
            } else {
                areaAba.setVisibility(View.GONE);
            }
        });
        areaAba.setOnClickListener(v -> botaoAba.setChecked(false));
    }

    /**
     * Fifth tab, with Ser5 and MHI_5, built the same way as the others.
     */
    public void addAbaSeriesCinco() {
        LayoutInflater layoutInflaterAbas = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflaterAbas);
        final LinearLayout frameLayoutAba = (LinearLayout) layoutInflaterAbas.inflate(R.layout.fragmento_aba_retr,null);
        criarAba = findViewById(R.id.criar_aba);
        criarAba.addView(frameLayoutAba);
        //Adicionar título da aba
        TextView tAba = frameLayoutAba.findViewById(R.id.titu_aba);
        tAba.setText(Ser5);
        //Adicionar conteúdo textual em html na aba
        TextView tBody = frameLayoutAba.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) tBody.setText(Html.fromHtml(getString(R.string.MHI_5), Html.FROM_HTML_MODE_COMPACT));
        else tBody.setText(Html.fromHtml(getString(R.string.MHI_5)));
        //Botão da aba
        final ToggleButton botaoAba = frameLayoutAba.findViewById(R.id.botao_aba);
        //A área da aba
        final LinearLayout areaAba = frameLayoutAba.findViewById(R.id.frame_aba);
        areaAba.setVisibility(View.GONE);
        //O botão mostra ou esconde a área da aba
        botaoAba.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                areaAba.setVisibility(View.VISIBLE);
            } else {
                areaAba.setVisibility(View.GONE);
            }
        });
        areaAba.setOnClickListener(v -> botaoAba.setChecked(false));
    }

    /**
     * Sixth and last tab, with Ser6 and MHI_6. The ad block added afterwards by loadNativeAd
     * follows it.
     */
    public void addAbaSeriesSeis() {
        LayoutInflater layoutInflaterAbas = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflaterAbas);
        final LinearLayout frameLayoutAba = (LinearLayout) layoutInflaterAbas.inflate(R.layout.fragmento_aba_retr,null);
        criarAba = findViewById(R.id.criar_aba);
        criarAba.addView(frameLayoutAba);
        //Adicionar título da aba
        TextView tAba = frameLayoutAba.findViewById(R.id.titu_aba);
        tAba.setText(Ser6);
        //Adicionar conteúdo textual em html na aba
        TextView tBody = frameLayoutAba.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) tBody.setText(Html.fromHtml(getString(R.string.MHI_6), Html.FROM_HTML_MODE_COMPACT));
        else tBody.setText(Html.fromHtml(getString(R.string.MHI_6)));
        //Botão da aba
        final ToggleButton botaoAba = frameLayoutAba.findViewById(R.id.botao_aba);
        //A área da aba
        final LinearLayout areaAba = frameLayoutAba.findViewById(R.id.frame_aba);
        areaAba.setVisibility(View.GONE);
        //O botão mostra ou esconde a área da aba
        botaoAba.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                areaAba.setVisibility(View.VISIBLE);
            } else {
                areaAba.setVisibility(View.GONE);
            }
        });
        areaAba.setOnClickListener(v -> botaoAba.setChecked(false));
    }

    /**
     * Replaces the default back behaviour, which is never invoked here. It opens listaPNAR with a
     * slide from the left. The transition override comes right after startActivity so that it
     * applies to this switch. finish removes this screen, so going back from the list does not
     * return here.
     */
    @Override
    public void onBackPressed(){
        Intent goLeft = new Intent(this, listaPNAR.class);
        startActivity(goLeft);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    /**
     * Lets the header's back image button take the same path as the system back key.
     */
    private void go_back(View v) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before any lookup below, because every findViewById resolves
        // against tela_conteudo_html.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Síndromes Hipertensivas na Gestação");
        TextView autor = findViewById(R.id.autor);
        autor.setText("Fonte:Ministério da Saúde");
        TextView data = findViewById(R.id.data);
        data.setText("Dez. 07, 2020");
        TextView resumo = findViewById(R.id.citacao);
        resumo.setText("A hipertensão arterial sistêmica (HAS) é a doença que mais frequentemente complica a gravidez, acometendo de 5% a " +
                "10% das gestações, sendo uma das principais causas de morbimortalidade materna e perinatal, de acordo com o Ministério da Saúde.");

        // The tabs are appended in this order, and loadNativeAd must follow them for the ad to
        // land below the last tab.
        addAbaSeriesUm();
        addAbaSeriesDois();
        addAbaSeriesTres();
        addAbaSeriesQuatro();
        addAbaSeriesCinco();
        addAbaSeriesSeis();

        loadNativeAd();
        TextView bibSerie = findViewById(R.id.bibliografia);
        bibSerie.setText("Bibliografia:\n" +
                "\n" +
                "BRASIL. MINISTÉRIO DA SAÚDE. Cadernos da Atenção Básica: Atenção ao Pré-Natal De Baixo Risco. 1ºed. Brasília: Editora MS. 2013.\n" +
                "\n" +
                "GARCIA, R.A. et al. Protocolo de enfermagem na atenção primária à saúde, módulo 1: saúde da mulher. São Paulo: COREN-SP, 2019.\n" +
                "\n" +
                "BRASIL. MINISTÉRIO DA SAÚDE. Gestação de alto risco: manual técnico.  5. ed. Brasília: Editora MS, 2010.");
        ImageButton imgv = findViewById(R.id.voltar);
        imgv.setOnClickListener(this::go_back);
        // The flag is read once from the private "MODE" preferences, defaulting to false, so a
        // missing key gives the light icon. Here it only chooses the toggle's background drawable.
        SharedPreferences preferences = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        boolean isDarkModeEnabled = preferences.getBoolean("darkMode", false);
        ToggleButton toggleButton = findViewById(R.id.flip);
        if (isDarkModeEnabled){
            toggleButton.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            toggleButton.setBackgroundResource(R.drawable.vetor_flip);
        }
        // From here on, the toggle's checked state drives the screen orientation through
        // toggle_flip.
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> toggle_flip(buttonView, isChecked));
    }

}
