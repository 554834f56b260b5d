/*
 * Builds a static reference page for a subcutaneous medication procedure on top of the shared
 * layout tela_conteudo_html. onCreate fills the header text views, then appends four collapsible
 * sections and then a native ad slot to the container criar_aba, so their on-screen order follows
 * the call order. Each section is an inflated template whose frame starts hidden: its ToggleButton
 * shows or hides the frame, and tapping the open frame unchecks the toggle, which hides it through
 * that same listener. A second toggle switches between landscape and portrait, and back navigation
 * opens Lista_Medic.
 */
package com.draranex.usuario.aplicativo1.Paginas.procedimentos.medicamento;

import android.app.Service;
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

import com.draranex.usuario.aplicativo1.Lista.Lista_Medic;
import com.draranex.usuario.aplicativo1.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdLoader;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;

import static android.text.Html.FROM_HTML_MODE_COMPACT;

public class paginamedsc extends AppCompatActivity {

    /**
     * Header texts for the four sections; each add...Tab method reads exactly one of these.
     */
    String materialsTitle = "Materiais";
    String guidelinesTitle = "Orientações Gerais";
    String locationsTitle = "Locais de Aplicação";
    String techniqueTitle = "Técnica";
    /**
     * Assigned only by addMaterialsTab, which needs it to resize the checklist after setting its
     * adapter.
     */
    ListView checklistView;
    /**
     * Every add method reassigns this with the same findViewById lookup, so it always holds the
     * one container; the order of the add calls alone sets the order of the sections.
     */
    private LinearLayout tabContainer;

    /**
     * Listener for the flip toggle: checked requests landscape, unchecked requests portrait; the
     * button parameter only matches the listener signature so this can be passed as a method
     * reference.
     */
    private void setLandscape(CompoundButton button, boolean checked) {
        if(checked) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Shows the frame when the toggle becomes checked; GONE on uncheck removes it from layout, so
     * the section takes no space while collapsed.
     */
    private static void toggleMaterialsFrame(LinearLayout frame, CompoundButton button, boolean checked) {
        if(checked){
            frame.setVisibility(View.VISIBLE);
        }else{
            frame.setVisibility(View.GONE);
        }
    }

    /**
     * Unchecking the toggle fires its check-change listener, which hides the frame, so a tap on
     * the open content collapses the section.
     */
    private static void collapseMaterialsFrame(ToggleButton button, View clicked) {
        button.setChecked(false);
    }

    /**
     * Same show and hide rule as the materials frame, applied to the guidelines section.
     */
    private static void toggleGuidelinesFrame(LinearLayout frame, CompoundButton button, boolean checked) {
        if(checked){
            frame.setVisibility(View.VISIBLE);
        }else{
            frame.setVisibility(View.GONE);
        }
    }

    /**
     * Collapses the guidelines section through its toggle listener.
     */
    private static void collapseGuidelinesFrame(ToggleButton button, View clicked) {
        button.setChecked(false);
    }

    /**
     * Same show and hide rule, applied to the locations section.
     */
    private static void toggleLocationsFrame(LinearLayout frame, CompoundButton button, boolean checked) {
        if(checked){
            frame.setVisibility(View.VISIBLE);
        }else{
            frame.setVisibility(View.GONE);
        }
    }

    private static void collapseLocationsFrame(ToggleButton button, View clicked) {
        button.setChecked(false);
    }

    /**
     * Same show and hide rule, applied to the technique section.
     */
    private static void toggleTechniqueFrame(LinearLayout frame, CompoundButton button, boolean checked) {
        if(checked){
            frame.setVisibility(View.VISIBLE);
        }else{
            frame.setVisibility(View.GONE);
        }
    }

    private static void collapseTechniqueFrame(ToggleButton button, View clicked) {
        button.setChecked(false);
    }

    /**
     * Called by the ad loader once an ad arrives: styles the TemplateView inside the inflated ad
     * slot with a white main background, then gives it the ad to render.
     */
    private static void bindNativeAd(LinearLayout adView, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = adView.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Sends the on-screen back button through onBackPressed so it and the system back key share
     * one path.
     */
    private void goBack(View v) {
        onBackPressed();
    }

    /**
     * Builds the materials section as a checklist rather than an HTML text block, using a
     * different template from the other three sections.
     */
    public void addMaterialsTab() {
        LayoutInflater layoutInflaterAndroid = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        // With a null parent the template's root layout attributes are dropped, so addView gives
        // it the container's default layout params; requireNonNull fails at once if the inflater
        // service is null.
        LinearLayout materialTab = (LinearLayout) Objects.requireNonNull(layoutInflaterAndroid).inflate(R.layout.fragmento_aba_check, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(materialTab);

        TextView materialsTitleText = materialTab.findViewById(R.id.titu_aba);
        materialsTitleText.setText(materialsTitle);

        checklistView = materialTab.findViewById(R.id.list_check);

        // Ten fixed items; any check state lives only in the ListView and is lost when the page is
        // recreated.
        String[] items = {"Bandeja",
                "Luvas de procedimento",
                "Máscara e touca",
                "Algodão",
                "Álcool 70%",
                "Agulha 40x12 para o preparo",
                "Seringa (1ml, 3ml ou seringa graduada em UI)",
                "Agulha 13x3,5 ou 13x4,5",
                "Lixo Perfuro-cortante",
                "Medicamento prescrito"};

        // simple_list_item_checked gives every row a check mark on the platform's checked text
        // layout.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_checked, items);

        checklistView.setAdapter(adapter);

        // Size the list to fit every item so it shows in full inside the page
        int totalHeight = 0;
        // measure(0, 0) passes UNSPECIFIED for both sides, so each row reports its natural height;
        // with ten rows of 48 px each the sum is 480.
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, checklistView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = checklistView.getLayoutParams();
        // Dividers sit only between rows, hence count minus one: with a 1 px divider the example
        // gives 480 + 1 × 9 = 489.
        params.height = totalHeight + (checklistView.getDividerHeight() * (adapter.getCount() - 1));
        checklistView.setLayoutParams(params);
        // Forces a new layout pass so the enlarged height is applied.
        checklistView.requestLayout();

        ToggleButton toggleMaterials = materialTab.findViewById(R.id.botao_aba);
        LinearLayout MaterialsTabFrame = materialTab.findViewById(R.id.frame_aba);
        // Hidden from the start so the section opens only when its toggle becomes checked.
        MaterialsTabFrame.setVisibility(View.GONE);

        // The lambda captures this tab's own frame, so each section's toggle controls only its own
        // content even though all templates reuse the same ids.
        toggleMaterials.setOnCheckedChangeListener((button, checked) -> toggleMaterialsFrame(MaterialsTabFrame, button, checked));

        MaterialsTabFrame.setOnClickListener(clicked -> collapseMaterialsFrame(toggleMaterials, clicked));
    }

    /**
     * Same pattern as the materials tab, but with the text template and a rich-text body from a
     * string resource.
     */
    public void addGuidelinesTab() {
        LayoutInflater layoutInflaterAndroid = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        LinearLayout guidelinesTab = (LinearLayout) Objects.requireNonNull(layoutInflaterAndroid).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(guidelinesTab);

        TextView guidelinesTitleText = guidelinesTab.findViewById(R.id.titu_aba);
        guidelinesTitleText.setText(guidelinesTitle);

        TextView guidelinesText = guidelinesTab.findViewById(R.id.texto_html);
        // From API 24 the flags overload is used; COMPACT mode separates block elements with
        // single line breaks. Older versions fall back to the one-argument form.
        guidelinesText.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.PSC_1), FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.PSC_1)));

        ToggleButton toggleGuidelines = guidelinesTab.findViewById(R.id.botao_aba);
        LinearLayout guidelinesTabFrame = guidelinesTab.findViewById(R.id.frame_aba);
        guidelinesTabFrame.setVisibility(View.GONE);

        toggleGuidelines.setOnCheckedChangeListener((button, checked) -> toggleGuidelinesFrame(guidelinesTabFrame, button, checked));

        guidelinesTabFrame.setOnClickListener(clicked -> collapseGuidelinesFrame(toggleGuidelines, clicked));
    }

    /**
     * Text section built the same way as the guidelines tab, with its own title and string
     * resource.
     */
    public void addLocationsTab() {
        LayoutInflater layoutInflaterAndroid = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        LinearLayout locationsTab = (LinearLayout) Objects.requireNonNull(layoutInflaterAndroid).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(locationsTab);

        TextView locationsTitleText = locationsTab.findViewById(R.id.titu_aba);
        locationsTitleText.setText(locationsTitle);

        TextView locationsText = locationsTab.findViewById(R.id.texto_html);
        locationsText.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.PSC_2), FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.PSC_2)));

        ToggleButton toggleLocations = locationsTab.findViewById(R.id.botao_aba);
        LinearLayout locationsTabFrame = locationsTab.findViewById(R.id.frame_aba);
        locationsTabFrame.setVisibility(View.GONE);

        toggleLocations.setOnCheckedChangeListener((button, checked) -> toggleLocationsFrame(locationsTabFrame, button, checked));

        locationsTabFrame.setOnClickListener(clicked -> collapseLocationsFrame(toggleLocations, clicked));
    }

    /**
     * Text section built the same way as the guidelines tab, with its own title and string
     * resource.
     */
    public void addTechniqueTab() {
        LayoutInflater layoutInflaterAndroid = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        LinearLayout techniqueTab = (LinearLayout) Objects.requireNonNull(layoutInflaterAndroid).inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(techniqueTab);

        TextView techniqueTitleText = techniqueTab.findViewById(R.id.titu_aba);
        techniqueTitleText.setText(techniqueTitle);

        TextView techniqueText = techniqueTab.findViewById(R.id.texto_html);
        techniqueText.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.PSC_3), FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.PSC_3)));

        ToggleButton toggleTechnique = techniqueTab.findViewById(R.id.botao_aba);
        LinearLayout techniqueTabFrame = techniqueTab.findViewById(R.id.frame_aba);
        techniqueTabFrame.setVisibility(View.GONE);

        toggleTechnique.setOnCheckedChangeListener((button, checked) -> toggleTechniqueFrame(techniqueTabFrame, button, checked));

        techniqueTabFrame.setOnClickListener(clicked -> collapseTechniqueFrame(toggleTechnique, clicked));
    }

    /**
     * Adds the ad slot to the container before the request is sent, so its position after the
     * sections is fixed even though the ad arrives later.
     */
    public void loadAd() {
        LayoutInflater layoutInflaterAndroid = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        LinearLayout adLayout = (LinearLayout) Objects.requireNonNull(layoutInflaterAndroid).inflate(R.layout.native_ad_m, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(adLayout);

        // Runs on every creation of this page, just before the loader is built.
        MobileAds.initialize(this);

        // The ad unit id comes from the string resource nativeUnit.
        new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> bindNativeAd(adLayout, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // On failure only the template inside the slot is hidden; the inflated
                        // slot itself stays in the container.
                        TemplateView native_template = adLayout.findViewById(R.id.my_template);
                        native_template.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Back starts Lista_Medic with a slide-from-left transition. super is not called, so this
     * activity finishes itself explicitly here.
     */
    @Override
    public void onBackPressed() {
        // The pending transition is set right after startActivity, so the slide animations replace
        // the default ones for this switch.
        startActivity(new Intent(this, Lista_Medic.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    /**
     * setContentView must run first because every later findViewById and the add methods look up
     * views in this layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);

        TextView cabecalho = findViewById(R.id.titulo);
        // The header texts here are fixed literals rather than string resources.
        cabecalho.setText("Administração de Medicamentos Subcutâneos");

        TextView autor = findViewById(R.id.autor);
        autor.setText(" ");

        TextView data = findViewById(R.id.data);
        data.setText("Mar. 01, 2020");

        TextView citação = findViewById(R.id.citacao);
        citação.setText("Na administração subcutânea (SC), é injetada uma pequena quantidade de medicamento líquido (0,5 a 2,0 ml) no tecido subcutâneo do paciente. É indicada para administrção de anticoagulantes, hipoglicemiantes e algumas vacinas. O medicamento é absorvido lentamente para dentro dos capilares próximos, conferindo efeito prolongado");

        // Sections are appended in this order and the ad slot goes after them.
        addMaterialsTab();
        addGuidelinesTab();
        addLocationsTab();
        addTechniqueTab();

        loadAd();

        TextView fonte = findViewById(R.id.bibliografia);
        fonte.setText("Bibliografia:\n\nPOTTER, P. A; [et al.]; tradução Adilson Dias Salles, Andrea Adelcorso]. Fundamentos de Enfermagem. 9ª edição. Rio de Janeiro. Elsevier, 2018.");

        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(this::goBack);

        // Reads the boolean darkMode from the private preferences file MODE, defaulting to false
        // if it is absent; it only picks the flip button's icon.
        SharedPreferences modo = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        boolean modoNoturno = modo.getBoolean("darkMode", false);

        ToggleButton rotate = findViewById(R.id.flip);

        if (modoNoturno) {
            rotate.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            rotate.setBackgroundResource(R.drawable.vetor_flip);
        }

        // Attaching the listener does not fire it, so orientation changes only when the user
        // toggles the button.
        rotate.setOnCheckedChangeListener(this::setLandscape);
    }
}
