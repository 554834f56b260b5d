/*
 * Builds the tegumentary physical exam screen. onCreate sets the fixed header texts, then appends
 * these cards to criar_aba in this order: a materials checklist, two collapsible HTML text
 * sections and a native ad card. Each section body starts hidden. Its ToggleButton shows or hides
 * the body, and tapping the open body unchecks the toggle, which hides it again through the same
 * listener. A flip toggle locks the screen to landscape or portrait, and the back button leaves by
 * finishing the activity.
 */
package com.draranex.usuario.aplicativo1.Paginas.procedimentos.Exame_Fisico;

import android.annotation.SuppressLint;
import android.content.Context;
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

public class paginaexfisicteg extends AppCompatActivity {
    /**
     * Every add*Section method reassigns this field to the same criar_aba layout and appends to
     * it, so the order of the calls in onCreate is the order on screen.
     */
    private LinearLayout contentContainer;
    ListView checklistView;
    String materialsTitle = "Materiais";
    String inspectionTitle = "Inspeção";
    String palpationTitle = "Palpação";

    /**
     * Shows the materials body while its toggle is checked and sets it to GONE when unchecked, so
     * a collapsed section takes no space.
     */
    private static void toggleMaterialsVisibility(LinearLayout contentWrapper, CompoundButton buttonView, boolean isChecked) {
        contentWrapper.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Unchecking fires the toggle's change listener, which hides the body, so a tap on the open
     * body collapses the section.
     */
    private static void collapseMaterials(ToggleButton abaButton, View frameAba) {
        abaButton.setChecked(false);
    }

    /**
     * Same show/hide rule for the inspection body.
     */
    private static void toggleInspectionVisibility(LinearLayout contentWrapper, CompoundButton buttonView, boolean isChecked) {
        contentWrapper.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void collapseInspection(ToggleButton abaButton, View frameAba) {
        abaButton.setChecked(false);
    }

    /**
     * Same show/hide rule for the palpation body.
     */
    private static void togglePalpationVisibility(LinearLayout contentWrapper, CompoundButton buttonView, boolean isChecked) {
        contentWrapper.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void collapsePalpation(ToggleButton abaButton, View frameAba) {
        abaButton.setChecked(false);
    }

    /**
     * Gives the ad template a white main background and then binds the loaded ad. The template is
     * found by id inside this card's own container.
     */
    private static void bindNativeAd(LinearLayout nativeAdContainer, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                .build();
        TemplateView template = nativeAdContainer.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Checked locks the screen to landscape and unchecked locks it to portrait, so sensor rotation
     * is never restored.
     */
    private void toggleOrientation(CompoundButton buttonView, boolean isChecked) {
        setRequestedOrientation(isChecked ?
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Adds the materials checklist, whose rows use the platform's checkable list item layout so
     * each item can be ticked.
     */
    public void addMaterialsSection() {
        //Método LayoutInfrater
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        LinearLayout container = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_check, null);
        contentContainer = findViewById(R.id.criar_aba);
        contentContainer.addView(container);//criar_aba é a base

        // título
        TextView tituAba = container.findViewById(R.id.titu_aba);
        tituAba.setText(materialsTitle);

        // Lista
        checklistView = container.findViewById(R.id.list_check);
        String[] checklistItems = {
                "Prontuário do cliente",
                "Caneta azul ou preta",
                "Lápis e/ou chumaço de algodão ou monofilamento",
                "Bandeja",
                "Álcool 70%",
                "Luva de procedimento",
                "Biombo (se necessário)",
                "Caderneta para anotação"
        };
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_checked, checklistItems);
        checklistView.setAdapter(adapter);

        // Sums each row's measured height with no size constraint, so the ListView can get a fixed
        // height that shows every row without scrolling inside itself.
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, checklistView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        // Ajuste total da altura
        ViewGroup.LayoutParams listParams = checklistView.getLayoutParams();
        // Adds one divider for each gap between rows. Eight rows of 48 px with 1 px dividers give
        // 384 + 7 × 1 = 391 px.
        listParams.height = totalHeight + (checklistView.getDividerHeight() * (adapter.getCount() - 1));
        checklistView.setLayoutParams(listParams);
        checklistView.requestLayout();

        //botão aba
        ToggleButton abaButton = container.findViewById(R.id.botao_aba);
        //Conteúdo aba
        LinearLayout contentWrapper = container.findViewById(R.id.frame_aba);
        // The section starts collapsed. The toggle's listener reacts only to later changes, so
        // this initial state is set directly.
        contentWrapper.setVisibility(View.GONE);
        abaButton.setOnCheckedChangeListener((buttonView, isChecked) -> toggleMaterialsVisibility(contentWrapper, buttonView, isChecked));
        contentWrapper.setOnClickListener(frameAba -> collapseMaterials(abaButton, frameAba));
    }

    /**
     * Builds a collapsible section whose body renders the EFT_1 HTML string resource.
     */
    public void addInspectionSection() {
        //Método LayoutInfrater
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        LinearLayout container = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        contentContainer = findViewById(R.id.criar_aba);
        contentContainer.addView(container);//criar_aba é a base

        // título
        TextView tituAba = container.findViewById(R.id.titu_aba);
        tituAba.setText(inspectionTitle);

        //Conteúdo aba
        TextView textoHTML = container.findViewById(R.id.texto_html);
        // The fromHtml overload that takes a mode flag exists from API 24 (N) onward, and older
        // devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoHTML.setText(Html.fromHtml(getString(R.string.EFT_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoHTML.setText(Html.fromHtml(getString(R.string.EFT_1)));
        }

        ToggleButton abaButton = container.findViewById(R.id.botao_aba);
        //Conteúdo aba
        LinearLayout contentWrapper = container.findViewById(R.id.frame_aba);
        contentWrapper.setVisibility(View.GONE);
        abaButton.setOnCheckedChangeListener((buttonView, isChecked) -> toggleInspectionVisibility(contentWrapper, buttonView, isChecked));
        contentWrapper.setOnClickListener(frameAba -> collapseInspection(abaButton, frameAba));
    }

    /**
     * Same collapsible HTML layout, filled from the EFT_2 resource under the palpation title.
     */
    public void addPalpationSection() {
        //Método LayoutInfrater
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        LinearLayout container = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        contentContainer = findViewById(R.id.criar_aba);
        contentContainer.addView(container);//criar_aba é a base

        // título
        TextView tituAba = container.findViewById(R.id.titu_aba);
        tituAba.setText(palpationTitle);

        //Conteúdo aba
        TextView textoHTML = container.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoHTML.setText(Html.fromHtml(getString(R.string.EFT_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoHTML.setText(Html.fromHtml(getString(R.string.EFT_2)));
        }

        ToggleButton abaButton = container.findViewById(R.id.botao_aba);
        //Conteúdo aba
        LinearLayout contentWrapper = container.findViewById(R.id.frame_aba);
        contentWrapper.setVisibility(View.GONE);
        abaButton.setOnCheckedChangeListener((buttonView, isChecked) -> togglePalpationVisibility(contentWrapper, buttonView, isChecked));
        contentWrapper.setOnClickListener(frameAba -> collapsePalpation(abaButton, frameAba));
    }

    /**
     * Appends the ad card and requests one native ad, using the unit id from resources. A loaded
     * ad is bound into the template, and a failed load hides the template so that no empty frame
     * remains.
     */
    public void addNativeAdSection() {
        //Método LayoutInfrater
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        LinearLayout container = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_m, null);
        contentContainer = findViewById(R.id.criar_aba);
        contentContainer.addView(container);//criar_aba é a base

        MobileAds.initialize(this);

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        builder.forNativeAd(nativeAd -> bindNativeAd(container, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        TemplateView tem = container.findViewById(R.id.my_template);
                        tem.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Only finishes, so the user returns to whatever activity lies below this one in the back
     * stack. The slide animation is applied to that exit.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);

        TextView tittext = findViewById(R.id.titulo);
        tittext.setText("Exame Físico Tegumentar");

        TextView aut = findViewById(R.id.autor);
        aut.setText("Autor: Enf. Ana Ribeiro");

        ((TextView) findViewById(R.id.data)).setText("Dez. 11, 2019");

        ((TextView) findViewById(R.id.citacao)).setText("O exame físico de pele e anexos" +
                " é necessário para avaliação do sistema" +
                " tegumentar, detecção de alterações e reconhecimento de sinais que possam refletir alterações sistêmicas." +
                " Para isso, emprega-se as técnicas de inspeção e palpação da pele e inspeção de mucosas," +
                " cabelos e unhas.");

        // Each call appends to criar_aba, so this sequence fixes the on-screen order, with the ad
        // card last among the sections.
        addMaterialsSection();
        addInspectionSection();
        addPalpationSection();
        addNativeAdSection();

        ((TextView) findViewById(R.id.bibliografia)).setText("Bibliografia:\n\n" +
                "BARROS; Cols. Anamnese e exame físico. 3° Edição. São Paulo: Artmed, 2016.");

        ImageButton btback = findViewById(R.id.voltar);
        btback.setOnClickListener(this::onBackClicked);

        //Modo Escuro
        SharedPreferences sharedPreferences = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean darkModeOn = sharedPreferences.getBoolean("darkMode", false);
        @SuppressLint("UseSwitchCompatOrMaterialCode")
        ToggleButton flipbutton = findViewById(R.id.flip);
        flipbutton.setBackgroundResource(darkModeOn ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        // The flip toggle's checked state maps directly to landscape or portrait through
        // toggleOrientation.
        flipbutton.setOnCheckedChangeListener(this::toggleOrientation);
    }
}
