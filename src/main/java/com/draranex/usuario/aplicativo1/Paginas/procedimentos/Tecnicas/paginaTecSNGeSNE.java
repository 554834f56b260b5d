/*
 * Builds one screen for a nasogastric and nasoenteral tube procedure. onCreate fills the header
 * views of tela_conteudo_html, then appends to the criar_aba container, in call order, a checklist
 * section, three collapsible HTML text sections and a native ad block. Each section comes from a
 * shared layout and is wired so its ToggleButton shows or hides its frame_aba body, and tapping
 * the open body unchecks the toggle. The flip toggle switches the requested orientation between
 * landscape and portrait, and its icon depends on the darkMode flag in the "MODE" preferences.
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
 * Every section builder reassigns layoutPrincipal to the same criar_aba container looked up from
 * the content view. They can only run after setContentView, because before it findViewById returns
 * null and addView would throw.
 */
@SuppressWarnings({"FieldCanBeLocal", "FieldMayBeFinal"})
public class paginaTecSNGeSNE extends AppCompatActivity {
    private LinearLayout layoutPrincipal;

    /*-------------------------------
    configurar listview altura
    -------------------------------*/
    ListView listacheck;
    // Section titles in the order onCreate builds them: titaba1 labels the checklist, and titaba2
    // to titaba4 label the three text sections.
    String titaba1 ="Materiais", titaba2 = "Preparação", titaba3="Procedimento", titaba4="Posicionamento";

    // Opens the procedures list with a slide-from-left animation. super is not called, so the
    // default back handling does not run and this activity is finished explicitly afterwards.
    @Override
    public void onBackPressed() {
        Intent voltarint = new Intent(this, Lista_Proced.class);
        startActivity(voltarint);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    // Method reference target for the voltar ImageButton. The clicked View is ignored, so the
    // on-screen button takes the same path as the system back key.
    private void goBack(View v) {
        onBackPressed();
    }

    /*O Método de barra de aba chama os layouts "aba_check" (aba que contém a lista de materiais necessário) e "aba_retrátil" (aba que mostra somente textos) para definir a quantidade e texto que aparece na página. A checklist utiliza o ToggleButton genérico.*/
    public void createChecklistTab() {
        //LinearLayout que vai receber a aba de checklist (material utilizado)
        LayoutInflater layoutInflater;
        // The inflater is fetched as a system service and checked for null right away, so a
        // missing service fails here rather than at inflate.
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(layoutInflater);
        // With a null root the layout root's own layout_ attributes are dropped, and addView then
        // gives the section the container's default layout params.
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_check, null);
        layoutPrincipal = findViewById(R.id.criar_aba);
        // Each call appends a new section, so calling a builder twice would show that section
        // twice.
        layoutPrincipal.addView(linearLayout);

        //Setta o titulo da ToggleButton (TextView)
        TextView TitutextofAba = linearLayout.findViewById(R.id.titu_aba);
        TitutextofAba.setText(titaba1);

        //Checklist
        listacheck = linearLayout.findViewById(R.id.list_check);
        // Display order of the checklist rows. simple_list_item_checked gives each of these 17
        // entries a checkable row.
        String[] list = {"Bandeja", "Sonda nasogastrica (14, 16, 18, 20, 22)", "Sonda enteral com fio guia (mandril)", "Toalha de papel", "Cuba rim", "Esparadrapo hipoalergênico", "Luva de procedimento", "Máscara, Óculos e Avental", "Gel lubrificante (Anestésico)", "Seringa de 20 ml", "Estetoscópio", "Biombo", "Sacos para resíduos", "Gaze", "Lanterna", "Abaixador de língua", "Fita pra teste de ph"};
        ArrayAdapter<String> itemsAdapter;
        itemsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_checked, list);

        listacheck.setAdapter(itemsAdapter);
        /*-----------------------------
        controlar tamanho do listview
        -----------------------------*/
        int totalHeight = 0;
        int adapterCount = itemsAdapter.getCount();
        int defPos = 0;
        // Sums the natural height of every row so the ListView can be sized to show all of them
        // without scrolling inside the page. Passing null as convertView inflates a fresh row for
        // each position, and measure(0, 0) passes UNSPECIFIED specs, so each row reports its
        // unconstrained height.
        for (int i = defPos; i < adapterCount; i++) {
            @SuppressLint("InflateParams") View listItem = itemsAdapter.getView(i, null, listacheck);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listacheck.getLayoutParams();
        // Dividers only sit between rows, hence count minus one. Example: 17 rows of 48 px with a
        // 1 px divider give 17 × 48 + 1 × 16 = 832 px.
        params.height = totalHeight + (listacheck.getDividerHeight() * (itemsAdapter.getCount() - 1));
        listacheck.setLayoutParams(params);
        // Asks for a new layout pass so the changed height takes effect.
        listacheck.requestLayout();
        final ToggleButton toggleButton1 = linearLayout.findViewById(R.id.botao_aba);

        final LinearLayout ref1 = linearLayout.findViewById(R.id.frame_aba);
        // The body starts hidden, so the section opens collapsed until its toggle is checked.
        ref1.setVisibility(View.GONE);
        // The listener fires only on later state changes, not for the current unchecked state,
        // which is why the body was hidden explicitly just above.
        toggleButton1.setOnCheckedChangeListener((buttonView, isChecked) -> setChecklistVisible(ref1, buttonView, isChecked));

        // Tapping the open body unchecks the toggle. The change listener then hides the body, so
        // the button state and the visibility stay in step.
        ref1.setOnClickListener(v -> resetChecklistToggle(toggleButton1, v));
    }

    // Visibility mirrors isChecked and buttonView is not read. GONE also frees the body's space in
    // the layout, so the collapsed section takes up only its header.
    private static void setChecklistVisible(LinearLayout ref1, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ref1.setVisibility(View.VISIBLE);
            return;
        }
        ref1.setVisibility(View.GONE);
    }

    // setChecked(false) on an already unchecked button changes nothing, so no listener runs. The
    // View argument is not read.
    private static void resetChecklistToggle(ToggleButton toggleButton1, View v) {
        toggleButton1.setChecked(false);
    }

    /*-------------------------------
    Aba preparo
        --------------------------------*/
    public void createPreparationTab() {
        // Same wiring as the checklist section, but it inflates the text-only layout and fills
        // texto_html from the PSN_1 string resource instead of a list.
        LayoutInflater layoutInflater;
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(layoutInflater);
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);
        layoutPrincipal = findViewById(R.id.criar_aba);
        layoutPrincipal.addView(linearLayout);
        TextView TitutextofAba = linearLayout.findViewById(R.id.titu_aba);
        TitutextofAba.setText(titaba2);
        TextView textofAba = linearLayout.findViewById(R.id.texto_html);
        // From API 24 on, the two-argument fromHtml with compact mode is used. Older versions only
        // have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            textofAba.setText(Html.fromHtml(getString(R.string.PSN_1),Html.FROM_HTML_MODE_COMPACT));
        } else{
            textofAba.setText(Html.fromHtml(getString(R.string.PSN_1)));
        }

        final ToggleButton toggleButton2 = linearLayout.findViewById(R.id.botao_aba);

        final LinearLayout ref2 = linearLayout.findViewById(R.id.frame_aba);
        ref2.setVisibility(View.GONE);
        toggleButton2.setOnCheckedChangeListener((buttonView, isChecked) -> setPreparationVisible(ref2, buttonView, isChecked));

        ref2.setOnClickListener(v -> resetPreparationToggle(toggleButton2, v));
    }

    // Shows the body when checked and removes it from the layout when unchecked. buttonView is not
    // read.
    private static void setPreparationVisible(LinearLayout ref2, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ref2.setVisibility(View.VISIBLE);
            return;
        }
        ref2.setVisibility(View.GONE);
    }

    // Collapses the section by clearing its toggle, which triggers setPreparationVisible with
    // false.
    private static void resetPreparationToggle(ToggleButton toggleButton2, View v) {
        toggleButton2.setChecked(false);
    }

    /*-------------------------------
    Aba procedimento
    --------------------------------*/
    public void createProcedureTab() {
        // Third section in page order, built the same way as the preparation section from the
        // PSN_2 resource.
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
            textofAba.setText(Html.fromHtml(getString(R.string.PSN_2),Html.FROM_HTML_MODE_COMPACT));
        } else{
            textofAba.setText(Html.fromHtml(getString(R.string.PSN_2)));
        }

        final ToggleButton toggleButton3 = linearLayout.findViewById(R.id.botao_aba);

        final LinearLayout ref3 = linearLayout.findViewById(R.id.frame_aba);
        ref3.setVisibility(View.GONE);
        toggleButton3.setOnCheckedChangeListener((buttonView, isChecked) -> setProcedureVisible(ref3, buttonView, isChecked));

        ref3.setOnClickListener(v -> resetProcedureToggle(toggleButton3, v));
    }

    // Visibility follows the toggle state. Only isChecked is used.
    private static void setProcedureVisible(LinearLayout ref3, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ref3.setVisibility(View.VISIBLE);
            return;
        }
        ref3.setVisibility(View.GONE);
    }

    private static void resetProcedureToggle(ToggleButton toggleButton3, View v) {
        toggleButton3.setChecked(false);
    }

    /*-------------------------------
    Aba posicionamento
    --------------------------------*/
    public void createPositioningTab() {
        // Last text section, built from the PSN_3 resource. It sits just above the ad block
        // because onCreate calls it before loadNativeAd.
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
            textofAba.setText(Html.fromHtml(getString(R.string.PSN_3),Html.FROM_HTML_MODE_COMPACT));
        } else{
            textofAba.setText(Html.fromHtml(getString(R.string.PSN_3)));
        }

        final ToggleButton toggleButton4 = linearLayout.findViewById(R.id.botao_aba);

        final LinearLayout ref4 = linearLayout.findViewById(R.id.frame_aba);
        ref4.setVisibility(View.GONE);
        toggleButton4.setOnCheckedChangeListener((buttonView, isChecked) -> setPositioningVisible(ref4, buttonView, isChecked));

        ref4.setOnClickListener(v -> resetPositioningToggle(toggleButton4, v));
    }

    private static void setPositioningVisible(LinearLayout ref4, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ref4.setVisibility(View.VISIBLE);
            return;
        }
        ref4.setVisibility(View.GONE);
    }

    private static void resetPositioningToggle(ToggleButton toggleButton4, View v) {
        toggleButton4.setChecked(false);
    }

    // Runs when an ad arrives. It styles the template with a white main background before handing
    // it the ad, so the ad is rendered with that style.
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
        // The ad layout is appended after all text sections and stays in place even when no ad
        // loads. Only its template is hidden on failure.
        final LinearLayout anuncioinflater = (LinearLayout) layoutInflater.inflate(R.layout.native_ad_m, null);
        layoutPrincipal = findViewById(R.id.criar_aba);
        layoutPrincipal.addView(anuncioinflater);
        // The SDK is initialized each time this screen is created. The ad request below is sent
        // without waiting for initialization to finish.
        MobileAds.initialize(this);

        // The ad unit id comes from the nativeUnit string resource.
        AdLoader.Builder builder = new AdLoader.Builder(paginaTecSNGeSNE.this, getString(R.string.nativeUnit));
        builder.forNativeAd(nativeAd -> bindNativeAd(anuncioinflater, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // On failure the template is hidden so no empty ad frame is left on the
                        // page. The error details are not used.
                        final TemplateView template = anuncioinflater.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                });
        // Iniciar Ad
        AdRequest adRequest = new AdRequest.Builder().build();
        AdLoader adLoader = builder.build();
        // The load is asynchronous. Its result arrives later through either bindNativeAd or
        // onAdFailedToLoad.
        adLoader.loadAd(adRequest);
    }

    // Checked requests landscape and unchecked requests portrait. The CompoundButton argument is
    // not read.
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
        // Must come before the section builders, which look up criar_aba in this layout.
        setContentView(R.layout.tela_conteudo_html );

        TextView txtTitle = findViewById(R.id.titulo);
        txtTitle.setText("Sondagem Nasogástrica e Nasoenteral");

        TextView txtAutor = findViewById(R.id.autor);
        txtAutor.setText("Autor: Enf. Rafael Souza");

        TextView txtData = findViewById(R.id.data);
        txtData.setText("Abr. 22, 2020");

        String citationPSN = "Tem o objetivo de manter a via de acesso NG ou NE, através disto, é possível realizar: Drenagem/Descompressão; Lavagem do gástrica; Administração de medicamentos e alimentação; Tratamento de obstrução e/ou Aspirar conteúdo gástrico para análise.";
        TextView txtCitacao = findViewById(R.id.citacao);
        txtCitacao.setText(citationPSN);

        // Call order sets the on-page order of the sections: checklist, three text sections, then
        // the ad.
        createChecklistTab();
        createPreparationTab();
        createProcedureTab();
        createPositioningTab();
        loadNativeAd();

        TextView txtBibliografia = findViewById(R.id.bibliografia);
        String bibliografiaText = "Bibliografia:\n\nPOTTER, P., PERRY, A. G. Fundamentos de enfermagem. 8 ed. Rio de Janeiro: Elsevier, 2013.\n";
        txtBibliografia.setText(bibliografiaText);

        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(this::goBack);

        SharedPreferences sharedPrefs = getSharedPreferences("MODE", MODE_PRIVATE);
        // Without a stored value darkMode is false, so the light icon is used. The flag only picks
        // the icon and does not change the toggle's behavior.
        boolean darkMode = sharedPrefs.getBoolean("darkMode",false);
        ToggleButton btnFlip = findViewById(R.id.flip);
        if(darkMode){
            btnFlip.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            btnFlip.setBackgroundResource(R.drawable.vetor_flip);
        }

        // Only the icon depends on darkMode. Orientation switching works the same in both modes.
        btnFlip.setOnCheckedChangeListener(this::toggleOrientation);

    }
}
