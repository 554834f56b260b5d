/*
 * Builds a read-only article screen. onCreate fills the header views, appends six collapsible
 * sections to the R.id.criar_aba container in a fixed order, then appends a native ad block below
 * them and wires the back button and the orientation toggle. Every section is inflated from the
 * same layout, takes its title from a field and its body from an HTML string resource, and starts
 * collapsed. A section's toggle and its hidden frame drive each other through two small static
 * helpers: checking the toggle shows the frame, and a tap on the shown frame unchecks the toggle,
 * which hides the frame again. The back button and the system back key both end in onBackPressed.
 */
package com.draranex.usuario.aplicativo1.Mulher.PreNatalAR;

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
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

public class mulherAborto extends AppCompatActivity {
    /**
     * Every add*Section method sets this again to the same R.id.criar_aba container, so it holds
     * no state between calls beyond that lookup.
     */
    private LinearLayout contentLayout;
    /**
     * Section titles are shown as-is in each section header, one field per add*Section method.
     * Each is read when its method runs, so any change must happen before onCreate calls that
     * method.
     */
    String introTitle = "Introdução";
    String threatTitle = "Ameaça de Abortamento";
    String inevitableTitle = "Abortamento Inevitável";
    String retainedTitle = "Abortamento Retido";
    String infectedTitle = "Abortamento Infectado";
    String expectedTitle = "Previsto em Lei";

    /**
     * Unchecking the toggle fires its OnCheckedChangeListener with false, and that listener is
     * what hides the frame. setChecked(false) on a toggle that is already unchecked fires nothing.
     * The view argument only matches the click-listener lambda and is not read.
     */
    private static void clearThreatToggle(ToggleButton button, View view) {
        button.setChecked(false);
    }

    /**
     * Maps the toggle state straight to visibility: checked gives VISIBLE, unchecked gives GONE. A
     * GONE frame also takes no space, so a collapsed section shrinks to its header.
     */
    private static void setInevitableVisibility(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void clearInevitableToggle(ToggleButton button, View view) {
        button.setChecked(false);
    }

    private static void setRetainedVisibility(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void clearRetainedToggle(ToggleButton button, View view) {
        button.setChecked(false);
    }

    private static void setInfectedVisibility(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void clearInfectedToggle(ToggleButton button, View view) {
        button.setChecked(false);
    }

    /**
     * Uses the same mapping as the other set*Visibility helpers. The six helper pairs have
     * identical bodies and differ only in which section's lambdas call them.
     */
    private static void setExpectedVisibility(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void clearExpectedToggle(ToggleButton button, View view) {
        button.setChecked(false);
    }

    /**
     * Sends the on-screen back button through onBackPressed, so both back paths open the same
     * screen in the same way.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Checked locks the activity to landscape and unchecked locks it to portrait. Unchecking
     * forces portrait rather than restoring whatever orientation setting applied before.
     */
    private void setLandscapeMode(CompoundButton buttonView, boolean isChecked) {
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Runs when the AdLoader delivers an ad. It finds the TemplateView inside the ad block, gives
     * it a white main background and hands it the ad. R.id.my_template must exist in native_ad_m,
     * or findViewById returns null and the next call throws.
     */
    private static void bindNativeAd(LinearLayout adLayout, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                .build();
        TemplateView template = adLayout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    private static void setIntroVisibility(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void clearIntroToggle(ToggleButton button, View view) {
        button.setChecked(false);
    }

    private static void setThreatVisibility(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds the ad block to the container before any ad arrives. Its place below the sections
     * therefore depends on when this method is called, not on when loading finishes. loadAd
     * returns at once, and one of the two callbacks later fills or hides the template.
     */
    public void loadNativeAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Throws NullPointerException right away if the system returns no inflater, instead of
        // failing later at inflate.
        Objects.requireNonNull(inflater);
        // Inflating with a null parent drops the layout_* attributes on the layout's root, so the
        // container's default layout params apply once the view is added. The root must be a
        // LinearLayout or the cast throws.
        LinearLayout adLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        final LinearLayout mainLayout = findViewById(R.id.criar_aba);
        mainLayout.addView(adLayout);
        // Initialization is requested on every call to this method, and the load request is built
        // right after it.
        MobileAds.initialize(this);
        AdLoader loader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> bindNativeAd(adLayout, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        TemplateView template = adLayout.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * All six add methods follow the same steps. They inflate a fresh section, append it to
     * criar_aba, set its title and HTML body, collapse its frame, then link the toggle and the
     * frame. This must run after setContentView because criar_aba is looked up here. Each call
     * appends one more section, so calling it twice shows the section twice.
     */
    public void addIntroSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout frame = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        contentLayout = findViewById(R.id.criar_aba);
        contentLayout.addView(frame);

        TextView title = frame.findViewById(R.id.titu_aba);
        title.setText(introTitle);

        TextView content = frame.findViewById(R.id.texto_html);
        // On API 24 (N) and above the overload that takes a flag is used with compact mode. Older
        // devices get the single-argument fromHtml, and this runtime check chooses between them.
        content.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.MAB_1), Html.FROM_HTML_MODE_COMPACT) :
                Html.fromHtml(getString(R.string.MAB_1)));

        ToggleButton toggle = frame.findViewById(R.id.botao_aba);
        LinearLayout hiddenFrame = frame.findViewById(R.id.frame_aba);
        // The frame is collapsed here whatever visibility the layout gives it, so checking the
        // toggle is what first reveals it.
        hiddenFrame.setVisibility(View.GONE);

        // Each lambda captures this section's own toggle and frame. Its listeners therefore act
        // only on its own views, even though every section uses the same view ids.
        toggle.setOnCheckedChangeListener((buttonView, isChecked) ->
                setIntroVisibility(hiddenFrame, buttonView, isChecked));
        hiddenFrame.setOnClickListener(view ->
                clearIntroToggle(toggle, view));
    }

    public void addThreatSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout frame = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        contentLayout = findViewById(R.id.criar_aba);
        contentLayout.addView(frame);

        // The lookup searches from frame, not from the activity, so it finds this section's header
        // even though the same id repeats in every inflated section.
        TextView title = frame.findViewById(R.id.titu_aba);
        title.setText(threatTitle);

        TextView content = frame.findViewById(R.id.texto_html);
        content.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.MAB_2), Html.FROM_HTML_MODE_COMPACT) :
                Html.fromHtml(getString(R.string.MAB_2)));

        ToggleButton toggle = frame.findViewById(R.id.botao_aba);
        LinearLayout hiddenFrame = frame.findViewById(R.id.frame_aba);
        hiddenFrame.setVisibility(View.GONE);

        toggle.setOnCheckedChangeListener((buttonView, isChecked) ->
                setThreatVisibility(hiddenFrame, buttonView, isChecked));
        // Example: checking the toggle makes the frame VISIBLE. A tap on the frame unchecks the
        // toggle, the listener then gets false, and the frame becomes GONE. A GONE frame takes no
        // clicks, so this listener only runs while the section is open.
        hiddenFrame.setOnClickListener(view ->
                clearThreatToggle(toggle, view));
    }

    /**
     * Follows the same steps as addIntroSection, with inevitableTitle and the MAB_3 body.
     */
    public void addInevitableSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout frame = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        contentLayout = findViewById(R.id.criar_aba);
        contentLayout.addView(frame);

        TextView title = frame.findViewById(R.id.titu_aba);
        title.setText(inevitableTitle);

        TextView content = frame.findViewById(R.id.texto_html);
        content.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.MAB_3), Html.FROM_HTML_MODE_COMPACT) :
                Html.fromHtml(getString(R.string.MAB_3)));

        ToggleButton toggle = frame.findViewById(R.id.botao_aba);
        LinearLayout hiddenFrame = frame.findViewById(R.id.frame_aba);
        hiddenFrame.setVisibility(View.GONE);

        toggle.setOnCheckedChangeListener((buttonView, isChecked) ->
                setInevitableVisibility(hiddenFrame, buttonView, isChecked));
        hiddenFrame.setOnClickListener(view ->
                clearInevitableToggle(toggle, view));
    }

    /**
     * Follows the same steps, with the MAB_4 body. Its place on the page comes only from its call
     * order in onCreate.
     */
    public void addRetainedSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout frame = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        contentLayout = findViewById(R.id.criar_aba);
        contentLayout.addView(frame);

        TextView title = frame.findViewById(R.id.titu_aba);
        title.setText(retainedTitle);

        TextView content = frame.findViewById(R.id.texto_html);
        content.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.MAB_4), Html.FROM_HTML_MODE_COMPACT) :
                Html.fromHtml(getString(R.string.MAB_4)));

        ToggleButton toggle = frame.findViewById(R.id.botao_aba);
        LinearLayout hiddenFrame = frame.findViewById(R.id.frame_aba);
        hiddenFrame.setVisibility(View.GONE);

        toggle.setOnCheckedChangeListener((buttonView, isChecked) ->
                setRetainedVisibility(hiddenFrame, buttonView, isChecked));
        hiddenFrame.setOnClickListener(view ->
                clearRetainedToggle(toggle, view));
    }

    /**
     * Follows the same steps, with infectedTitle and the MAB_5 body.
     */
    public void addInfectedSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout frame = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        contentLayout = findViewById(R.id.criar_aba);
        contentLayout.addView(frame);

        TextView title = frame.findViewById(R.id.titu_aba);
        title.setText(infectedTitle);

        TextView content = frame.findViewById(R.id.texto_html);
        content.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.MAB_5), Html.FROM_HTML_MODE_COMPACT) :
                Html.fromHtml(getString(R.string.MAB_5)));

        ToggleButton toggle = frame.findViewById(R.id.botao_aba);
        LinearLayout hiddenFrame = frame.findViewById(R.id.frame_aba);
        hiddenFrame.setVisibility(View.GONE);

        toggle.setOnCheckedChangeListener((buttonView, isChecked) ->
                setInfectedVisibility(hiddenFrame, buttonView, isChecked));
        hiddenFrame.setOnClickListener(view ->
                clearInfectedToggle(toggle, view));
    }

    /**
     * Adds the last section. loadNativeAd is called after it, so the ad block lands below all six
     * sections.
     */
    public void addExpectedSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout frame = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        contentLayout = findViewById(R.id.criar_aba);
        contentLayout.addView(frame);

        TextView title = frame.findViewById(R.id.titu_aba);
        title.setText(expectedTitle);

        TextView content = frame.findViewById(R.id.texto_html);
        content.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.MAB_6), Html.FROM_HTML_MODE_COMPACT) :
                Html.fromHtml(getString(R.string.MAB_6)));

        ToggleButton toggle = frame.findViewById(R.id.botao_aba);
        LinearLayout hiddenFrame = frame.findViewById(R.id.frame_aba);
        hiddenFrame.setVisibility(View.GONE);

        toggle.setOnCheckedChangeListener((buttonView, isChecked) ->
                setExpectedVisibility(hiddenFrame, buttonView, isChecked));
        hiddenFrame.setOnClickListener(view ->
                clearExpectedToggle(toggle, view));
    }

    /**
     * Back always opens listaPNAR with a slide from the left. super is not called, but this
     * activity is then finished here and does not stay below the new screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, listaPNAR.class);
        startActivity(intent);
        // The transition is set right after startActivity, so it applies to this switch to
        // listaPNAR.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById in this method and in the add methods depends on this layout being
        // set first. Before it they return null.
        setContentView(R.layout.tela_conteudo_html);

        TextView title = findViewById(R.id.titulo);
        title.setText("Abortamento");

        TextView source = findViewById(R.id.autor);
        source.setText("Fonte:Ministério da Saúde");

        TextView date = findViewById(R.id.data);
        // Header texts are fixed literals rather than string resources, so they do not change with
        // the device locale.
        date.setText("Dez. 07, 2020");

        TextView summary = findViewById(R.id.citacao);
        summary.setText("É a morte ou expulsão ovular ocorrida antes de 22 semanas ou quando o concepto pesa menos de 500g. Pode ser espontâneo ou provocado. O abortamento é dito precoce quando ocorre até a 12ª semana e tardio quando ocorre entre a 13ª e a 22ª semanas.");

        // Call order sets the on-screen order. Sections are appended top to bottom, and
        // loadNativeAd runs last so the ad block follows them.
        addIntroSection();
        addThreatSection();
        addInevitableSection();
        addRetainedSection();
        addInfectedSection();
        addExpectedSection();
        loadNativeAd();

        TextView references = findViewById(R.id.bibliografia);
        references.setText("Bibliografia:\n\n" +
                "BRASIL. MINISTÉRIO DA SAÚDE. Cadernos da Atenção Básica: Atenção ao Pré-Natal De Baixo Risco. 1ºed. Brasília: Editora MS. 2013.\n\n" +
                "GARCIA, R.A. et al. Protocolo de enfermagem na atenção primária à saúde, módulo 1: saúde da mulher. São Paulo: COREN-SP, 2019.\n\n" +
                "BRASIL. MINISTÉRIO DA SAÚDE. Gestação de alto risco: manual técnico.  5. ed. Brasília: Editora MS, 2010.");

        ImageButton backButton = findViewById(R.id.voltar);
        backButton.setOnClickListener(this::goBack);

        // Theme state is read from the private MODE preferences, and a missing darkMode key counts
        // as false. Here it only selects the flip icon.
        SharedPreferences prefs = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean isDarkMode = prefs.getBoolean("darkMode", false);
        ToggleButton flipToggle = findViewById(R.id.flip);
        flipToggle.setBackgroundResource(isDarkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        flipToggle.setOnCheckedChangeListener(this::setLandscapeMode);
    }
}
