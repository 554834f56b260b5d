/*
 * Shows an article screen with header texts, six collapsible sections, a native ad slot, a
 * bibliography, a back button and an orientation toggle. Each add...Tab method inflates the same
 * section layout, appends it to `criar_aba`, renders HTML from string resources `CAU_1` to
 * `CAU_6`, and hides the body. A ToggleButton then drives the body: checked shows it and unchecked
 * hides it, and tapping the body unchecks the button, which collapses it through the same
 * listener. onCreate adds the sections in order and then the ad, so the ad follows the sixth
 * section. Back returns to `listaCA` and finishes this activity.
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

import androidx.annotation.NonNull;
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

public class mulherCAU extends AppCompatActivity {

    /**
     * Section titles, one per add...Tab method, listed in the order the sections are appended.
     */
    String tituloAnatomia = "Anatomia";
    String tituloCancerColo = "Câncer do colo do útero";
    String tituloNic = "NIC";
    String tituloManifestacoesClinicas = "Manifestações Clínicas";
    String tituloPrevencaoPrimaria = "Prevenção Primária";
    String tituloPrevencaoSecundaria = "Prevenção Secundária";

    /**
     * Set by each add...Tab method; loadNativeAd uses a local variable with the same name, so it
     * does not touch this field.
     */
    private LinearLayout tabContainer;

    /**
     * Shows the first section's body when checked and sets it to GONE, taking no space, when
     * unchecked. The button argument is not read; the parameter list matches the checked-change
     * lambda that calls it.
     */
    private static void setTab1Visibility(LinearLayout tabLayout, CompoundButton ignored, boolean checked) { tabLayout.setVisibility(checked ? View.VISIBLE : View.GONE); }

    /**
     * Unchecking fires the checked-change listener only if the button was checked. That listener
     * then calls setTab1Visibility with false, which collapses the body; tapping an already
     * collapsed body does nothing.
     */
    private static void uncheckTab1(ToggleButton checkbox, View ignored) { checkbox.setChecked(false); }

    /**
     * The pairs for tabs 2 to 6 repeat the tab 1 pair exactly; each add...Tab method uses the pair
     * with its own position number.
     */
    private static void setTab2Visibility(LinearLayout tabLayout, CompoundButton ignored, boolean checked) { tabLayout.setVisibility(checked ? View.VISIBLE : View.GONE); }

    private static void uncheckTab2(ToggleButton checkbox, View ignored) { checkbox.setChecked(false); }

    private static void setTab3Visibility(LinearLayout tabLayout, CompoundButton ignored, boolean checked) { tabLayout.setVisibility(checked ? View.VISIBLE : View.GONE); }

    private static void uncheckTab3(ToggleButton checkbox, View ignored) { checkbox.setChecked(false); }

    private static void setTab4Visibility(LinearLayout tabLayout, CompoundButton ignored, boolean checked) { tabLayout.setVisibility(checked ? View.VISIBLE : View.GONE); }

    private static void uncheckTab4(ToggleButton checkbox, View ignored) { checkbox.setChecked(false); }

    private static void setTab5Visibility(LinearLayout tabLayout, CompoundButton ignored, boolean checked) { tabLayout.setVisibility(checked ? View.VISIBLE : View.GONE); }

    private static void uncheckTab5(ToggleButton checkbox, View ignored) { checkbox.setChecked(false); }

    private static void setTab6Visibility(LinearLayout tabLayout, CompoundButton ignored, boolean checked) { tabLayout.setVisibility(checked ? View.VISIBLE : View.GONE); }

    private static void uncheckTab6(ToggleButton checkbox, View ignored) { checkbox.setChecked(false); }

    /**
     * Lets the back button share onBackPressed as a method reference.
     */
    private void goBack(View v) { onBackPressed(); }

    /**
     * Runs in the AdLoader success callback. It styles the `my_template` TemplateView in the
     * inflated ad layout with a white background, then binds the loaded ad to it.
     */
    private static void bindNativeAd(LinearLayout view, NativeAd nativeAd) {

        //Classe usada para editar o anúncio
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();

        TemplateView template = view.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Appends the ad slot when called, which puts it after the six sections. It then requests one
     * native ad using the `nativeUnit` string resource as the unit id.
     */
    public void loadNativeAd() {
        LayoutInflater layoutInflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(layoutInflater);
        @SuppressLint("InflateParams") final LinearLayout tabTemplate = (LinearLayout)
                layoutInflater.inflate(R.layout.native_ad_m, null);

        // Local lookup of the same container the sections use; the tabContainer field is left
        // unchanged here.
        LinearLayout tabContainer = findViewById(R.id.criar_aba);

        tabContainer.addView(tabTemplate);

        // Initialization runs on every call, immediately before the load request.
        MobileAds.initialize(this);
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> bindNativeAd(tabTemplate, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError){
                        // On load failure the template is set to GONE so no empty ad frame takes
                        // space; the wrapper stays in the container.
                        TemplateView template = tabTemplate.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build();
        // Asynchronous: the success or failure callback runs after onCreate has returned.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Inflates a section, appends it, fills its title and HTML body, and links the toggle and
     * body. Each section inflated with a null parent gets the container's default layout params
     * when added.
     */
    public void addAnatomiaTab() {

        LayoutInflater layoutInflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);

        // Fails immediately with NullPointerException if the inflater service is unavailable.
        Objects.requireNonNull(layoutInflater);
        final LinearLayout tabTemplate = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);
        //noinspection ConstantConditions

        tabContainer = findViewById(R.id.criar_aba);

        tabContainer.addView(tabTemplate);

        TextView title = tabTemplate.findViewById(R.id.titu_aba);
        title.setText(tituloAnatomia);

        TextView content = tabTemplate.findViewById(R.id.texto_html);
        // On Android N (API 24) and later, COMPACT mode separates block elements with single line
        // breaks; older versions fall back to the one-argument fromHtml. Body text comes from
        // `CAU_1`.
        content.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.CAU_1), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.CAU_1)));

        ToggleButton checkbox = tabTemplate.findViewById(R.id.botao_aba);
        LinearLayout tabLayout = tabTemplate.findViewById(R.id.frame_aba);

        // The body starts hidden and appears only after the toggle changes to checked.
        tabLayout.setVisibility(View.GONE);

        // The lambda captures this section's own body, so each toggle controls only its own
        // section.
        checkbox.setOnCheckedChangeListener((checkBox, checked) -> setTab1Visibility(tabLayout, checkBox, checked));
        // Tapping the open body unchecks its toggle, and the checked-change listener above
        // collapses it.
        tabLayout.setOnClickListener(v -> uncheckTab1(checkbox, v));
    }

    /**
     * Same steps as addAnatomiaTab, using `CAU_2` and the tab 2 helpers.
     */
    public void addCancerColoTab() {
        LayoutInflater layoutInflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(layoutInflater);
        final LinearLayout tabTemplate = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);
        //noinspection ConstantConditions

        tabContainer = findViewById(R.id.criar_aba);

        tabContainer.addView(tabTemplate);

        TextView title = tabTemplate.findViewById(R.id.titu_aba);
        title.setText(tituloCancerColo);

        TextView content = tabTemplate.findViewById(R.id.texto_html);
        content.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.CAU_2), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.CAU_2)));

        ToggleButton checkbox = tabTemplate.findViewById(R.id.botao_aba);
        LinearLayout tabLayout = tabTemplate.findViewById(R.id.frame_aba);

        tabLayout.setVisibility(View.GONE);

        checkbox.setOnCheckedChangeListener((checkBox, checked) -> setTab2Visibility(tabLayout, checkBox, checked));
        tabLayout.setOnClickListener(v -> uncheckTab2(checkbox, v));
    }

    /**
     * Same steps, using `CAU_3` and the tab 3 helpers.
     */
    public void addNicTab() {
        LayoutInflater layoutInflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(layoutInflater);
        final LinearLayout tabTemplate = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);
        //noinspection ConstantConditions

        tabContainer = findViewById(R.id.criar_aba);

        tabContainer.addView(tabTemplate);

        TextView title = tabTemplate.findViewById(R.id.titu_aba);
        title.setText(tituloNic);

        TextView content = tabTemplate.findViewById(R.id.texto_html);
        content.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.CAU_3), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.CAU_3)));
        ToggleButton checkbox = tabTemplate.findViewById(R.id.botao_aba);
        LinearLayout tabLayout = tabTemplate.findViewById(R.id.frame_aba);

        tabLayout.setVisibility(View.GONE);

        checkbox.setOnCheckedChangeListener((checkBox, checked) -> setTab3Visibility(tabLayout, checkBox, checked));
        tabLayout.setOnClickListener(v -> uncheckTab3(checkbox, v));
    }

    /**
     * Same steps, using `CAU_4` and the tab 4 helpers.
     */
    public void addManifestacoesTab() {
        LayoutInflater layoutInflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(layoutInflater);
        final LinearLayout tabTemplate = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);
        //noinspection ConstantConditions

        tabContainer = findViewById(R.id.criar_aba);

        tabContainer.addView(tabTemplate);

        TextView title = tabTemplate.findViewById(R.id.titu_aba);
        title.setText(tituloManifestacoesClinicas);

        TextView content = tabTemplate.findViewById(R.id.texto_html);
        content.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.CAU_4), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.CAU_4)));
        ToggleButton checkbox = tabTemplate.findViewById(R.id.botao_aba);
        LinearLayout tabLayout = tabTemplate.findViewById(R.id.frame_aba);

        tabLayout.setVisibility(View.GONE);

        checkbox.setOnCheckedChangeListener((checkBox, checked) -> setTab4Visibility(tabLayout, checkBox, checked));
        tabLayout.setOnClickListener(v -> uncheckTab4(checkbox, v));
    }
    /**
     * Same steps, using `CAU_5` and the tab 5 helpers.
     */
    public void addPrevencaoPrimariaTab() {
        LayoutInflater layoutInflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(layoutInflater);
        final LinearLayout tabTemplate = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);
        //noinspection ConstantConditions

        tabContainer = findViewById(R.id.criar_aba);

        tabContainer.addView(tabTemplate);

        TextView title = tabTemplate.findViewById(R.id.titu_aba);
        title.setText(tituloPrevencaoPrimaria);

        TextView content = tabTemplate.findViewById(R.id.texto_html);
        content.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.CAU_5), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.CAU_5)));
        ToggleButton checkbox = tabTemplate.findViewById(R.id.botao_aba);
        LinearLayout tabLayout = tabTemplate.findViewById(R.id.frame_aba);

        tabLayout.setVisibility(View.GONE);

        checkbox.setOnCheckedChangeListener((checkBox, checked) -> setTab5Visibility(tabLayout, checkBox, checked));
        tabLayout.setOnClickListener(v -> uncheckTab5(checkbox, v));
    }
    /**
     * Same steps, using `CAU_6` and the tab 6 helpers.
     */
    public void addPrevencaoSecundariaTab() {
        LayoutInflater layoutInflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(layoutInflater);
        final LinearLayout tabTemplate = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);
        //noinspection ConstantConditions

        tabContainer = findViewById(R.id.criar_aba);

        tabContainer.addView(tabTemplate);

        TextView title = tabTemplate.findViewById(R.id.titu_aba);
        title.setText(tituloPrevencaoSecundaria);

        TextView content = tabTemplate.findViewById(R.id.texto_html);
        content.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.CAU_6), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.CAU_6)));
        ToggleButton checkbox = tabTemplate.findViewById(R.id.botao_aba);
        LinearLayout tabLayout = tabTemplate.findViewById(R.id.frame_aba);

        tabLayout.setVisibility(View.GONE);

        checkbox.setOnCheckedChangeListener((checkBox, checked) -> setTab6Visibility(tabLayout, checkBox, checked));
        tabLayout.setOnClickListener(v -> uncheckTab6(checkbox, v));
    }

    /**
     * Opens `listaCA` with the reverse slide animation and finishes this activity, so back leads
     * to the menu screen rather than to whatever was below it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(mulherCAU.this, listaCA.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    /**
     * Checked requests landscape and unchecked requests portrait, so the screen follows the flip
     * toggle's state.
     */
    private void setLandscapeOrientation (CompoundButton ignored, boolean checked) {
        setRequestedOrientation(checked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * setContentView must come first, because every lookup here and in the add methods searches
     * this layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Câncer de Colo de Útero");

        TextView autor = findViewById(R.id.autor);
        autor.setText("Fonte:Ministério da Saúde");

        TextView data = findViewById(R.id.data);
        data.setText("Dez. 06, 2020");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("Com aproximadamente 530 mil casos novos por ano no mundo, o câncer do colo do útero é o terceiro tipo de câncer mais comum entre as mulheres, sendo responsável pelo óbito de 274 mil mulheres por ano.");

        // Sections are appended in this order and the ad slot after them; reordering these calls
        // reorders the screen.
        addAnatomiaTab();
        addCancerColoTab();
        addNicTab();
        addManifestacoesTab();
        addPrevencaoPrimariaTab();
        addPrevencaoSecundariaTab();
        loadNativeAd();

        // The bibliography is a plain string with blank lines between entries, not HTML.
        TextView bibliografia = findViewById(R.id.bibliografia);

        String referencia = "Bibliografia:\n\n"
                + "BRASIL. MINISTÉRIO DA SAÚDE. Cadernos da Atenção Básica: Controle dos cânceres do colo do útero e da mama. 2ºed. Brasília: Editora MS. 2013.\n\n"
                + "GARCIA, R.A. et al. Protocolo de enfermagem na atenção primária à saúde, módulo 1: saúde da mulher. São Paulo: COREN-SP, 2019.";

        bibliografia.setText(referencia);

        // Back uses the same navigation as system back.
        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(this::goBack);

        // Modo Escuro
        boolean isDarkModeOn = getSharedPreferences("MODE", MODE_PRIVATE).getBoolean("darkMode", false);

        // Toggle whose checked state drives the screen orientation.
        ToggleButton flip = findViewById(R.id.flip);

        // The stored flag only picks the icon drawable; if the key is absent it defaults to false,
        // which selects the light icon.
        if (isDarkModeOn) {
            flip.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            flip.setBackgroundResource(R.drawable.vetor_flip);
        }

        // Registered after the background is set; each later change of the toggle requests a new
        // orientation.
        flip.setOnCheckedChangeListener(this::setLandscapeOrientation);
    }
}
