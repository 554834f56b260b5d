/*
 * Builds one screen for respiratory rate, heart rate and body temperature. onCreate sets the
 * header texts of tela_conteudo_html, then appends to the criar_aba container, in order, a
 * materials checklist, three collapsible HTML text sections and a native ad block. Every section
 * is inflated from a shared layout, starts collapsed, opens and closes with its ToggleButton, and
 * collapses again when its body is tapped. A flip toggle switches between landscape and portrait,
 * with its icon picked from the stored darkMode flag. Back goes to the procedures list.
 */
package com.draranex.usuario.aplicativo1.Paginas.procedimentos.Tecnicas;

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
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.Lista.Lista_Proced;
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

/**
 * layoutPrincipal is looked up again by each builder and always points to the criar_aba container.
 * Builders need the content view to be set already.
 */
@SuppressWarnings({"FieldCanBeLocal", "FieldMayBeFinal"})
public class paginaTecSinaisVit extends AppCompatActivity {
    private LinearLayout layoutPrincipal;

    /*-------------------------------
    configurar listview altura
    -------------------------------*/
    ListView listacheck;
    // Labels for the checklist and the three text sections, used in the order onCreate creates
    // them.
    String titaba1 ="Materiais", titaba2 = "Frequência Respiratória", titaba3="Frequência Cardíaca", titaba4="Temperatura Corporal";

    // Opens the procedures list with a slide-from-left animation. Because super is not called, the
    // default back handling is skipped and this activity is finished explicitly afterwards.
    @Override
    public void onBackPressed() {
        Intent voltarint = new Intent(this, Lista_Proced.class);
        startActivity(voltarint);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    // Lets the voltar button reuse the back handling. The View parameter is unused.
    private void goBack(View v) {
        onBackPressed();
    }

    /*O Método de barra de aba chama os layouts "aba_check" (aba que contém a lista de materiais necessário) e "aba_retrátil" (aba que mostra somente textos) para definir a quantidade e texto que aparece na página. A checklist utiliza o ToggleButton genérico.*/
    public void createChecklistTab() {
        //LinearLayout que vai receber a aba de checklist (material utilizado)
        LayoutInflater layoutInflater;
        // The system inflater is checked for null before use, so a failure shows up at this point.
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(layoutInflater);
        // Inflated without a parent, so addView supplies the container's default layout params.
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_check, null);
        layoutPrincipal = findViewById(R.id.criar_aba);
        // Appends. Repeated calls would add duplicate sections.
        layoutPrincipal.addView(linearLayout);

        //Setta o titulo da ToggleButton (TextView)
        TextView TitutextofAba = linearLayout.findViewById(R.id.titu_aba);
        TitutextofAba.setText(titaba1);

        //Checklist
        listacheck = linearLayout.findViewById(R.id.list_check);
        // Eight materials, shown in this order as checkable rows.
        String[] list = {"Bandeja", "Termômetro", "Papel toalha", "Relógio de ponteiro", "Algodão", "Álcool a 70%", "Caneta", "Luvas de procedimento, caso necessário"};
        ArrayAdapter<String> itemsAdapter;
        itemsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_checked, list);

        listacheck.setAdapter(itemsAdapter);
        /*-----------------------------
        controlar tamanho do listview
        -----------------------------*/
        int totalHeight = 0;
        int adapterCount = itemsAdapter.getCount();
        int defPos = 0;
        // Measures every row at its natural height so the list can be given a fixed height that
        // fits all rows. Each getView call builds a new row because no view is recycled, and
        // measure(0, 0) means UNSPECIFIED in both directions.
        for (int i = defPos; i < adapterCount; i++) {
            @SuppressLint("InflateParams") View listItem = itemsAdapter.getView(i, null, listacheck);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listacheck.getLayoutParams();
        // Adds one divider per gap between rows. Example: 8 rows of 48 px with 2 px dividers give
        // 8 × 48 + 2 × 7 = 398 px.
        params.height = totalHeight + (listacheck.getDividerHeight() * (itemsAdapter.getCount() - 1));
        listacheck.setLayoutParams(params);
        // Applies the new height on the next layout pass.
        listacheck.requestLayout();
        final ToggleButton toggleButton1 = linearLayout.findViewById(R.id.botao_aba);

        final LinearLayout ref1 = linearLayout.findViewById(R.id.frame_aba);
        // Hidden first, because the checked-change listener set next does not run for the initial
        // state.
        ref1.setVisibility(View.GONE);
        toggleButton1.setOnCheckedChangeListener((buttonView, isChecked) -> setChecklistVisible(ref1, buttonView, isChecked));

        // A tap on the visible body clears the toggle, and the change listener then hides the
        // body, keeping button and body in step.
        ref1.setOnClickListener(v -> resetChecklistToggle(toggleButton1, v));
    }

    // Shows the body when checked and sets it GONE otherwise, so the collapsed section takes no
    // space. Only isChecked is used.
    private static void setChecklistVisible(LinearLayout ref1, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ref1.setVisibility(View.VISIBLE);
            return;
        }
        ref1.setVisibility(View.GONE);
    }

    // Has an effect only when the toggle is checked. An unchecked toggle stays as is and fires no
    // listener.
    private static void resetChecklistToggle(ToggleButton toggleButton1, View v) {
        toggleButton1.setChecked(false);
    }

    /*-------------------------------
    Aba F Resp.
    --------------------------------*/
    public void createRespiratoryRateTab() {
        // Text section filled from the PSS_1 resource. The wiring matches the checklist apart from
        // the list sizing.
        LayoutInflater layoutInflater;
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(layoutInflater);
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);
        layoutPrincipal = findViewById(R.id.criar_aba);
        layoutPrincipal.addView(linearLayout);
        TextView TitutextofAba = linearLayout.findViewById(R.id.titu_aba);
        TitutextofAba.setText(titaba2);
        TextView textofAba = linearLayout.findViewById(R.id.texto_html);
        // The compact-mode overload of fromHtml exists only from API 24. Earlier versions take the
        // single-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            textofAba.setText(Html.fromHtml(getString(R.string.PSS_1),Html.FROM_HTML_MODE_COMPACT));
        } else{
            textofAba.setText(Html.fromHtml(getString(R.string.PSS_1)));
        }

        final ToggleButton toggleButton2 = linearLayout.findViewById(R.id.botao_aba);

        final LinearLayout ref2 = linearLayout.findViewById(R.id.frame_aba);
        ref2.setVisibility(View.GONE);
        toggleButton2.setOnCheckedChangeListener((buttonView, isChecked) -> setRespiratoryRateVisible(ref2, buttonView, isChecked));

        ref2.setOnClickListener(v -> resetRespiratoryRateToggle(toggleButton2, v));
    }

    // Maps the toggle state to visibility. buttonView is ignored.
    private static void setRespiratoryRateVisible(LinearLayout ref2, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ref2.setVisibility(View.VISIBLE);
            return;
        }
        ref2.setVisibility(View.GONE);
    }

    // Unchecking here routes through setRespiratoryRateVisible, which hides the body.
    private static void resetRespiratoryRateToggle(ToggleButton toggleButton2, View v) {
        toggleButton2.setChecked(false);
    }

    /*-------------------------------
    Aba F card
    --------------------------------*/
    public void createHeartRateTab() {
        // Second text section, filled from PSS_2.
        LayoutInflater layoutInflater;
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(layoutInflater);
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);
        layoutPrincipal = findViewById(R.id.criar_aba);
        layoutPrincipal.addView(linearLayout);
        TextView TitutextofAba = linearLayout.findViewById(R.id.titu_aba);
        TitutextofAba.setText(titaba3);
        TextView textofAba = linearLayout.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            textofAba.setText(Html.fromHtml(getString(R.string.PSS_2),Html.FROM_HTML_MODE_COMPACT));
        } else{
            textofAba.setText(Html.fromHtml(getString(R.string.PSS_2)));
        }

        final ToggleButton toggleButton3 = linearLayout.findViewById(R.id.botao_aba);

        final LinearLayout ref3 = linearLayout.findViewById(R.id.frame_aba);
        ref3.setVisibility(View.GONE);
        toggleButton3.setOnCheckedChangeListener((buttonView, isChecked) -> setHeartRateVisible(ref3, buttonView, isChecked));

        ref3.setOnClickListener(v -> resetHeartRateToggle(toggleButton3, v));
    }

    // Body visible when checked and GONE when not.
    private static void setHeartRateVisible(LinearLayout ref3, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ref3.setVisibility(View.VISIBLE);
            return;
        }
        ref3.setVisibility(View.GONE);
    }

    private static void resetHeartRateToggle(ToggleButton toggleButton3, View v) {
        toggleButton3.setChecked(false);
    }

    /*-------------------------------
    Aba T Corp.
    --------------------------------*/
    public void createTemperatureTab() {
        // Third text section, filled from PSS_3. It is the last one before the ad block.
        LayoutInflater layoutInflater;
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(layoutInflater);
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);
        layoutPrincipal = findViewById(R.id.criar_aba);
        layoutPrincipal.addView(linearLayout);
        TextView TitutextofAba = linearLayout.findViewById(R.id.titu_aba);
        TitutextofAba.setText(titaba4);
        TextView textofAba = linearLayout.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            textofAba.setText(Html.fromHtml(getString(R.string.PSS_3),Html.FROM_HTML_MODE_COMPACT));
        } else{
            textofAba.setText(Html.fromHtml(getString(R.string.PSS_3)));
        }

        final ToggleButton toggleButton4 = linearLayout.findViewById(R.id.botao_aba);

        final LinearLayout ref4 = linearLayout.findViewById(R.id.frame_aba);
        ref4.setVisibility(View.GONE);
        toggleButton4.setOnCheckedChangeListener((buttonView, isChecked) -> setTemperatureVisible(ref4, buttonView, isChecked));

        ref4.setOnClickListener(v -> resetTemperatureToggle(toggleButton4, v));
    }

    private static void setTemperatureVisible(LinearLayout ref4, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ref4.setVisibility(View.VISIBLE);
            return;
        }
        ref4.setVisibility(View.GONE);
    }

    private static void resetTemperatureToggle(ToggleButton toggleButton4, View v) {
        toggleButton4.setChecked(false);
    }

    // Success callback for the ad load. It applies a white background style to the template, then
    // gives it the ad to render.
    private static void bindNativeAd(LinearLayout anuncioinflater, NativeAd nativeAd) {
        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
        NativeTemplateStyle styles = new NativeTemplateStyle
                .Builder()
                .withMainBackgroundColor(colorDrawable)
                .build();

        TemplateView template = anuncioinflater.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /*-----------------------------
    Aba de anuncio nativo
    -----------------------------*/
    public void loadNativeAd(){
        LayoutInflater layoutInflater;
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(layoutInflater);
        // The ad block is added even if loading later fails. In that case only the template inside
        // it is hidden.
        final LinearLayout anuncioinflater = (LinearLayout) layoutInflater.inflate(R.layout.native_ad_m, null);
        layoutPrincipal = findViewById(R.id.criar_aba);
        layoutPrincipal.addView(anuncioinflater);
        // Initialization runs on every creation of this screen, and the request below does not
        // wait for it to complete.
        MobileAds.initialize(this);

        // Uses the nativeUnit string resource as the ad unit id.
        AdLoader.Builder builder = new AdLoader.Builder(paginaTecSinaisVit.this, getString(R.string.nativeUnit));
        builder.forNativeAd(nativeAd -> bindNativeAd(anuncioinflater, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Hides the template when no ad can be loaded, so the page shows no empty
                        // ad frame.
                        final TemplateView template = anuncioinflater.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                });
        // Iniciar Ad
        AdRequest adRequest = new AdRequest.Builder().build();
        AdLoader adLoader = builder.build();
        // Starts an asynchronous request. The outcome comes back through the two callbacks above.
        adLoader.loadAd(adRequest);
    }

    // Checked means landscape and unchecked means portrait. The button argument is unused.
    private void toggleOrientation(CompoundButton v, boolean isChecked){
        if(isChecked) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // Has to run first so that criar_aba and the header views exist for the lookups that
        // follow.
        setContentView(R.layout.tela_conteudo_html );

        TextView txtTitle = findViewById(R.id.titulo);
        txtTitle.setText("Frequência Respiratória, Cardíaca e Temperatura");

        TextView txtAutor = findViewById(R.id.autor);
        txtAutor.setText("Autor: Enf. Rafael Souza");

        TextView txtData = findViewById(R.id.data);
        txtData.setText("Abr. 22, 2020");

        String citationPSN = "Os sinais vitais são indicadores das funções vitais e podem orientar o diagnóstico inicial e o acompanhamento da evolução do quadro clínico do paciente. São eles: Pressão arterial; Pulso; Respiração; Temperatura.''";
        TextView txtCitacao = findViewById(R.id.citacao);
        txtCitacao.setText(citationPSN);

        // These calls fix the on-page order of the sections, with the ad block last.
        createChecklistTab();
        createRespiratoryRateTab();
        createHeartRateTab();
        createTemperatureTab();
        loadNativeAd();

        TextView txtBibliografia = findViewById(R.id.bibliografia);
        String bibliografiaText = "Bibliografia:\n\nCARMAGNANI, Maria I. S. et al. Procedimentos de Enfermagem: guia prático. 2ª ed. Rio de Janeiro: Guanabara Koogan, 2017.\n\nPOTTER, P., PERRY, A. G. Fundamentos de enfermagem. 8 ed. Rio de Janeiro: Elsevier, 2013.\n\n";
        txtBibliografia.setText(bibliografiaText);

        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(this::goBack);

        SharedPreferences sharedPrefs = getSharedPreferences("MODE", MODE_PRIVATE);
        // Falls back to false when the key was never stored. The value only chooses the flip icon.
        boolean darkMode = sharedPrefs.getBoolean("darkMode",false);
        ToggleButton btnFlip = findViewById(R.id.flip);
        if(darkMode){
            btnFlip.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            btnFlip.setBackgroundResource(R.drawable.vetor_flip);
        }

        // The orientation behavior is the same whichever icon was chosen.
        btnFlip.setOnCheckedChangeListener(this::toggleOrientation);

    }
}
