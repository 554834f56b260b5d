/*
 * Builds a reading screen whose header, citation and bibliography are fixed text and whose body is
 * six collapsible sections plus a native ad, all appended at runtime to one container. onCreate
 * sets the layout, then calls the section builders in display order and adds the ad last. Each
 * builder inflates the same section layout, fills its title and HTML body, and wires a toggle that
 * shows or hides that body. The back button and the back key both replace this screen with
 * listaCA, and a second toggle pins the screen orientation.
 */
package com.draranex.usuario.aplicativo1.Mulher.Cancer;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

public class mulherPrev extends AppCompatActivity {

    /**
     * Each section builder reassigns this field to the criar_aba view, which is the parent that
     * all sections and the ad end up in.
     */
    private LinearLayout container;

    /**
     * Header texts for the six sections, each read by its matching add…Section method. They are
     * plain instance fields, so the title shown is whatever the field holds when that method runs.
     */
    String materialTitle = "Material";
    String previousRecommendationsTitle = "Recomendações Prévias";
    String preparationTitle = "Preparação";
    String speculumInsertionTitle = "Inserção do Espéculo ";
    String collectionTitle = "Coleta";
    String finalizationTitle = "Finalização";

    /**
     * Click handler for an expanded section body. Unchecking the toggle fires its change listener
     * with false, which hides the body again. A GONE body receives no clicks, so this runs only
     * while the body is shown and the toggle is checked.
     */
    private static void collapsePreviousRecommendationsToggle(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * Maps the toggle state to visibility: checked gives VISIBLE and unchecked gives GONE. GONE
     * also removes the body from the layout, so the sections below it move up.
     */
    private static void setPreparationContentVisible(LinearLayout linearLayoutMat, CompoundButton compoundButton, boolean isChecked) {
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        linearLayoutMat.setVisibility(visibility);
    }

    /**
     * Collapse handler for the Preparation body; it works the same way as the other collapse
     * handlers.
     */
    private static void collapsePreparationToggle(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * Show/hide listener for the Speculum Insertion body; checked gives VISIBLE and unchecked
     * gives GONE.
     */
    private static void setSpeculumContentVisible(LinearLayout linearLayoutMat, CompoundButton compoundButton, boolean isChecked) {
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        linearLayoutMat.setVisibility(visibility);
    }

    private static void collapseSpeculumToggle(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * Show/hide listener for the Collection body, wired in addCollectionSection.
     */
    private static void setCollectionContentVisible(LinearLayout linearLayoutMat, CompoundButton compoundButton, boolean isChecked) {
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        linearLayoutMat.setVisibility(visibility);
    }

    private static void collapseCollectionToggle(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * Show/hide listener for the Finalization section, the last one built before the ad.
     */
    private static void setFinalizationContentVisible(LinearLayout linearLayoutMat, CompoundButton compoundButton, boolean isChecked) {
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        linearLayoutMat.setVisibility(visibility);
    }

    private static void collapseFinalizationToggle(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * The View parameter lets this method match View.OnClickListener, so onCreate can pass it as a
     * method reference.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Listener for the flip toggle: checked requests landscape and unchecked requests portrait.
     * After the first change the screen stays fixed in one orientation in either state and does
     * not follow rotation.
     */
    private void toggleOrientation(CompoundButton compoundButton, boolean isChecked) {
        int orientation = isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        mulherPrev.this.setRequestedOrientation(orientation);
    }

    /**
     * Runs once an ad has loaded. It finds my_template inside the inflated ad layout, gives it a
     * white main background, then hands it the ad to render. The lookup result is used directly,
     * so the ad layout must contain my_template.
     */
    private static void populateNativeAd(LinearLayout linearLayout, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView templateView = linearLayout.findViewById(R.id.my_template);
        templateView.setStyles(styles);
        templateView.setNativeAd(nativeAd);
    }

    /**
     * Show/hide listener for the Material body, the first section on screen.
     */
    private static void setMaterialContentVisible(LinearLayout linearLayoutMat, CompoundButton compoundButton, boolean isChecked) {
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        linearLayoutMat.setVisibility(visibility);
    }

    private static void collapseMaterialToggle(ToggleButton toggleButton, View view) {
        toggleButton.setChecked(false);
    }

    /**
     * Show/hide listener for the Previous Recommendations body.
     */
    private static void setPreviousRecommendationsContentVisible(LinearLayout linearLayoutMat, CompoundButton compoundButton, boolean isChecked) {
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        linearLayoutMat.setVisibility(visibility);
    }

    /**
     * Appends the ad layout to the end of criar_aba, then starts an asynchronous load. The empty
     * ad view is in place at once and is filled or hidden later by the loader callbacks.
     */
    public void addNativeAd(){
        final LayoutInflater inflaterNative = (LayoutInflater) mulherPrev.this.getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and attached by the addView below. The cast requires the root of
        // native_ad_m to be a LinearLayout.
        @SuppressLint("InflateParams") LinearLayout adNative = (LinearLayout) Objects.requireNonNull(inflaterNative).inflate(R.layout.native_ad_m, null);
        final LinearLayout linearLayout = mulherPrev.this.findViewById(R.id.criar_aba);
        linearLayout.addView(adNative);

        MobileAds.initialize(this);
        // The ad unit id comes from the nativeUnit string resource. forNativeAd passes each loaded
        // ad, together with the appended layout, to populateNativeAd.
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> populateNativeAd(adNative, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Hide the native ad.
                        TemplateView template = adNative.findViewById(R.id.my_template);
                        // Only the template view is hidden; the enclosing adNative layout stays in
                        // the container.
                        template.setVisibility(View.GONE);
                    }
                })
                .build();
        // A default request with no extras. Results arrive through the forNativeAd and
        // onAdFailedToLoad callbacks above.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Builds one collapsible section and appends it to the end of criar_aba, so its place on
     * screen follows the order in which onCreate calls it. The five other builders repeat these
     * steps, each with its own title field, string resource and pair of handlers.
     */
    public void addMaterialSection(){
        final LayoutInflater inflaterDetail = (LayoutInflater) mulherPrev.this.getSystemService(LAYOUT_INFLATER_SERVICE);
        // The declared type is View, but the cast still requires the root of the section layout to
        // be a LinearLayout. It is inflated without a parent and attached just below.
        @SuppressLint("InflateParams") View detail = (LinearLayout) Objects.requireNonNull(inflaterDetail).inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(detail);
        TextView title = detail.findViewById(R.id.titu_aba);
        title.setText(materialTitle);
        TextView text = detail.findViewById(R.id.texto_html);
        // Parses the body from an HTML string resource. API 24 and above pass the compact mode
        // flag; older versions use the single-argument fromHtml, which takes no flags.
        text.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.ECP_1), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.ECP_1)));
        ToggleButton toggleButton =  detail.findViewById(R.id.botao_aba);
        LinearLayout linearLayout = detail.findViewById(R.id.frame_aba);
        // Hidden at setup so the section starts collapsed, whatever visibility the layout
        // declares.
        linearLayout.setVisibility(View.GONE);
        // Tracing a tap: the toggle becomes checked, the listener receives true and the body
        // becomes VISIBLE. A tap on the body then unchecks the toggle, the listener receives false
        // and the body goes GONE.
        toggleButton.setOnCheckedChangeListener((compoundButton, checked) -> setMaterialContentVisible(linearLayout, compoundButton, checked));
        linearLayout.setOnClickListener((view) -> collapseMaterialToggle(toggleButton, view));
    }

    /**
     * Second section, built from ECP_2 with the same inflate, fill and toggle steps as
     * addMaterialSection.
     */
    public void addPreviousRecommendationsSection(){
        final LayoutInflater inflaterDetail = (LayoutInflater) mulherPrev.this.getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View detail = (LinearLayout) Objects.requireNonNull(inflaterDetail).inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(detail);

        TextView title = detail.findViewById(R.id.titu_aba);
        title.setText(previousRecommendationsTitle);
        TextView text = detail.findViewById(R.id.texto_html);
        text.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.ECP_2), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.ECP_2)));

        ToggleButton toggleButton =  detail.findViewById(R.id.botao_aba);
        LinearLayout linearLayout = detail.findViewById(R.id.frame_aba);
        linearLayout.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((compoundButton, checked) -> setPreviousRecommendationsContentVisible(linearLayout, compoundButton, checked));
        linearLayout.setOnClickListener((view) -> collapsePreviousRecommendationsToggle(toggleButton, view));
    }

    /**
     * Third section, built from ECP_3.
     */
    public void addPreparationSection(){
        final LayoutInflater inflaterDetail = (LayoutInflater) mulherPrev.this.getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View detail = (LinearLayout) Objects.requireNonNull(inflaterDetail).inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(detail);

        TextView title = detail.findViewById(R.id.titu_aba);
        title.setText(preparationTitle);
        TextView text = detail.findViewById(R.id.texto_html);
        text.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.ECP_3), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.ECP_3)));

        ToggleButton toggleButton =  detail.findViewById(R.id.botao_aba);
        LinearLayout linearLayout = detail.findViewById(R.id.frame_aba);
        linearLayout.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((compoundButton, checked) -> setPreparationContentVisible(linearLayout, compoundButton, checked));
        linearLayout.setOnClickListener((view) -> collapsePreparationToggle(toggleButton, view));
    }

    /**
     * Fourth section, built from ECP_4. Its title field ends with a trailing space, which is shown
     * as it stands.
     */
    public void addSpeculumInsertionSection(){
        final LayoutInflater inflaterDetail = (LayoutInflater) mulherPrev.this.getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View detail = (LinearLayout) Objects.requireNonNull(inflaterDetail).inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(detail);

        TextView title = detail.findViewById(R.id.titu_aba);
        title.setText(speculumInsertionTitle);
        TextView text = detail.findViewById(R.id.texto_html);
        text.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.ECP_4), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.ECP_4)));

        ToggleButton toggleButton =  detail.findViewById(R.id.botao_aba);
        LinearLayout linearLayout = detail.findViewById(R.id.frame_aba);
        linearLayout.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((compoundButton, checked) -> setSpeculumContentVisible(linearLayout, compoundButton, checked));
        linearLayout.setOnClickListener((view) -> collapseSpeculumToggle(toggleButton, view));
    }

    /**
     * Fifth section, built from ECP_5.
     */
    public void addCollectionSection(){
        final LayoutInflater inflaterDetail = (LayoutInflater) mulherPrev.this.getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View detail = (LinearLayout) Objects.requireNonNull(inflaterDetail).inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(detail);

        TextView title = detail.findViewById(R.id.titu_aba);
        title.setText(collectionTitle);
        TextView text = detail.findViewById(R.id.texto_html);
        text.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.ECP_5), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.ECP_5)));

        ToggleButton toggleButton =  detail.findViewById(R.id.botao_aba);
        LinearLayout linearLayout = detail.findViewById(R.id.frame_aba);
        linearLayout.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((compoundButton, checked) -> setCollectionContentVisible(linearLayout, compoundButton, checked));
        linearLayout.setOnClickListener((view) -> collapseCollectionToggle(toggleButton, view));
    }

    /**
     * Sixth and last section, built from ECP_6. The ad is appended after it.
     */
    public void addFinalizationSection(){
        final LayoutInflater inflaterDetail = (LayoutInflater) mulherPrev.this.getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View detail = (LinearLayout) Objects.requireNonNull(inflaterDetail).inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(detail);

        TextView title = detail.findViewById(R.id.titu_aba);
        title.setText(finalizationTitle);
        TextView text = detail.findViewById(R.id.texto_html);
        text.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.ECP_6), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.ECP_6)));

        ToggleButton toggleButton =  detail.findViewById(R.id.botao_aba);
        LinearLayout linearLayout = detail.findViewById(R.id.frame_aba);
        linearLayout.setVisibility(View.GONE);
        toggleButton.setOnCheckedChangeListener((compoundButton, checked) -> setFinalizationContentVisible(linearLayout, compoundButton, checked));
        linearLayout.setOnClickListener((view) -> collapseFinalizationToggle(toggleButton, view));
    }

    /**
     * super is not called, but this activity is finished after each back press starts a new
     * listaCA instance on top of it, with the slide animations replacing the default transition.
     * The back button goes through goBack and ends up here too.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(mulherPrev.this, listaCA.class);
        startActivity(intent);
        // Called immediately after startActivity so that these slide animations replace the
        // default transition for this switch.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the findViewById calls below and before the section builders,
        // because they all look up views in this layout, including criar_aba.
        setContentView(R.layout.tela_conteudo_html);
        TextView textTitle = findViewById(R.id.titulo);
        textTitle.setText("Coleta do Exame Citopatológico do Colo do Útero");
        TextView textAutor = findViewById(R.id.autor);
        textAutor.setText("Fonte:Ministério da Saúde");
        TextView textData = findViewById(R.id.data);
        textData.setText("Dez. 06, 2020");
        TextView textBiblio = findViewById(R.id.citacao);
        textBiblio.setText("As lesões precursoras do câncer do colo do útero são assintomáticas e podem ser detectadas através da realização periódica do exame citopatológico, principal estratégia de rastreamento utilizada no Brasil, e confirmadas pela colposcopia e exame histopatológico.");

        // The call order sets the screen order: six sections top to bottom, then the ad last in
        // criar_aba.
        addMaterialSection();
        addPreviousRecommendationsSection();
        addPreparationSection();
        addSpeculumInsertionSection();
        addCollectionSection();
        addFinalizationSection();
        addNativeAd();

        TextView textoRef = findViewById(R.id.bibliografia);
        textoRef.setText("Bibliografia:\n\nBRASIL. MINISTÉRIO DA SAÚDE. Cadernos da Atenção Básica: Controle dos cânceres do colo do útero e da mama. 2ºed. Brasília: Editora MS. 2013.\n\nGARCIA, R.A. et al. Protocolo de enfermagem na atenção primária à saúde, módulo 1: saúde da mulher. São Paulo: COREN-SP, 2019.\n\n");
        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(mulherPrev.this::goBack);
        // Reads darkMode from the private MODE preferences and falls back to false when the key is
        // unset. Here it only chooses which flip icon to show.
        boolean isDarkModeOn = getSharedPreferences("MODE", MODE_PRIVATE).getBoolean("darkMode", false);
        ToggleButton toggleButton = findViewById(R.id.flip);
        toggleButton.setBackgroundResource(isDarkModeOn ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        // No orientation is requested at startup. One is requested only when this toggle first
        // changes state.
        toggleButton.setOnCheckedChangeListener(mulherPrev.this::toggleOrientation);
    }
}
