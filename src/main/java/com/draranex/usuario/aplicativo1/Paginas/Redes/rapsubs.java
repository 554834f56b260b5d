/*
 * Builds a content screen with fixed heading, source, date and quote texts, four collapsible HTML
 * tabs and a native ad slot. onCreate appends the four tabs in order to the criar_aba container
 * and then adds the ad, so the ad ends up last. Every tab is a fresh inflation of the same tab
 * layout, whose toggle reveals a hidden frame; tapping the frame unchecks the toggle, and the
 * toggle's listener hides the frame. Back navigation from the on-screen button or the system goes
 * through onBackPressed. Another toggle switches the requested orientation, and its icon follows a
 * stored dark-mode flag.
 */
package com.draranex.usuario.aplicativo1.Paginas.Redes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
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

public class rapsubs extends AppCompatActivity {

    /**
     * Headings for the four tabs, in the order onCreate adds them: basic unit, street clinic,
     * family health, community center.
     */
    String titleBasicUnit = "Unidade Básica de Saúde";
    String titleStreetClinic = "Consultórios na Ruaa";
    String titleFamilyHealth = "Núcleo de Apoio à Saúde da Família";
    String titleCommunityCenter = "Centro de Convivência e Cultura";

    /**
     * Reassigned to criar_aba by every add*Tab call. All four tabs and the ad are appended to that
     * same container.
     */
    private LinearLayout tabContainer;

    /**
     * Checked requests landscape and unchecked requests portrait. Neither state restores free
     * rotation.
     */
    private void toggleOrientation(CompoundButton compoundButton, boolean isChecked) {
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Runs when a native ad has loaded. adLayout must be the inflated native_ad_m view containing
     * my_template.
     */
    private static void populateNativeAd(final LinearLayout adLayout, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = adLayout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * First tab's checked-change handler. true makes the frame VISIBLE, and false makes it GONE so
     * it takes no space.
     */
    private static void toggleFirstFrame(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Clicking the open first-tab frame only unchecks the toggle. toggleFirstFrame then receives
     * false and hides the frame.
     */
    private static void uncheckFirstToggle(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    /**
     * Second tab's handler, with the same VISIBLE/GONE mapping.
     */
    private static void toggleSecondFrame(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the second frame indirectly, by unchecking its toggle.
     */
    private static void uncheckSecondToggle(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    /**
     * Third tab's handler: checked shows the frame, unchecked removes it from layout.
     */
    private static void toggleThirdFrame(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Unchecking here leads toggleThirdFrame to hide the third frame.
     */
    private static void uncheckThirdToggle(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    /**
     * Fourth tab's handler, with the same visibility rule as the other three.
     */
    private static void toggleFourthFrame(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Closes the fourth tab through its toggle rather than by hiding the frame directly.
     */
    private static void uncheckFourthToggle(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    /**
     * Makes the on-screen back button follow the same path as system back.
     */
    private void goBack(View v) {
        onBackPressed();
    }

    /**
     * Appends an ad slot to criar_aba and requests one native ad for it. It needs setContentView
     * to have run, and it runs after the four tabs so the slot sits below them.
     */
    public void addNativeAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If the inflater service is missing, this throws NullPointerException before inflate is
        // reached.
        Objects.requireNonNull(inflater);
        // Inflated without a root, so it stays detached until addView on the container below.
        final LinearLayout adLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        LinearLayout tab_layout = findViewById(R.id.criar_aba);
        tab_layout.addView(adLayout);
        // SDK initialization comes before building the loader and sending the request. It runs
        // each time this method is called.
        MobileAds.initialize(this);

        // The ad unit id is read from the nativeUnit string resource.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        // Runs when the ad arrives. It uses the captured adLayout, so the ad fills the slot
        // created in this call.
        builder.forNativeAd(nativeAd -> {
            populateNativeAd(adLayout, nativeAd);
        });
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load hides only the template. The adLayout wrapper remains in the
                // container.
                TemplateView template = adLayout.findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        }).build();

        // A default request with no extra options is built and handed to the loader.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adLoader.loadAd(adRequestBuilder.build());
    }

    /**
     * Adds tab one: a fresh tab layout with heading titleBasicUnit and the RAB_1 HTML body.
     */
    public void addBasicUnitTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Each tab inflates its own copy, so botao_aba, frame_aba and the text views are found
        // through tabLayout; a lookup on the activity could reach an earlier tab's views.
        LinearLayout tabLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView tab_name = tabLayout.findViewById(R.id.titu_aba);
        TextView contentText = tabLayout.findViewById(R.id.texto_html);
        Spanned HTMLText;

        tab_name.setText(titleBasicUnit);

        // On API 24 and above the compact HTML mode flag is passed. Older versions take the
        // single-argument overload.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            HTMLText  = Html.fromHtml(getString(R.string.RAB_1),Html.FROM_HTML_MODE_COMPACT);
        } else{
            HTMLText  = Html.fromHtml(getString(R.string.RAB_1));
        }

        contentText.setText(HTMLText);

        ToggleButton flip = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout frame = tabLayout.findViewById(R.id.frame_aba);

        // Starts collapsed, so the frame stays hidden until the toggle is checked.
        frame.setVisibility(View.GONE);

        // The lambdas capture this call's flip and frame, so the four tabs open independently. For
        // example, checking flip shows the frame; tapping the frame calls setChecked(false), and
        // the listener fires with false and sets it GONE.
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> toggleFirstFrame(frame, buttonView, isChecked));

        frame.setOnClickListener(v -> uncheckFirstToggle(flip, v));

    }

    /**
     * Adds tab two, with heading titleStreetClinic and the RAB_2 body, built the same way as tab
     * one.
     */
    public void addStreetClinicTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tabLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView tab_name = tabLayout.findViewById(R.id.titu_aba);
        TextView contentText = tabLayout.findViewById(R.id.texto_html);
        Spanned HTMLText;

        tab_name.setText(titleStreetClinic);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            HTMLText  = Html.fromHtml(getString(R.string.RAB_2),Html.FROM_HTML_MODE_COMPACT);
        } else{
            HTMLText  = Html.fromHtml(getString(R.string.RAB_2));
        }

        contentText.setText(HTMLText);

        ToggleButton flip = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout frame = tabLayout.findViewById(R.id.frame_aba);

        frame.setVisibility(View.GONE);

        // Bound to this tab's views only. Opening it leaves the other tabs' frames as they are.
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> toggleSecondFrame(frame, buttonView, isChecked));

        frame.setOnClickListener(v -> uncheckSecondToggle(flip, v));

    }

    /**
     * Adds tab three, with heading titleFamilyHealth and the RAB_3 body.
     */
    public void addFamilyHealthTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tabLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView tab_name = tabLayout.findViewById(R.id.titu_aba);
        TextView contentText = tabLayout.findViewById(R.id.texto_html);
        Spanned HTMLText;

        tab_name.setText(titleFamilyHealth);

        // Same API 24 split as the other tabs: a mode flag where supported, the one-argument form
        // otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            HTMLText = Html.fromHtml(getString(R.string.RAB_3), Html.FROM_HTML_MODE_COMPACT);
        } else {
            HTMLText = Html.fromHtml(getString(R.string.RAB_3));
        }

        contentText.setText(HTMLText);

        ToggleButton flip = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout frame = tabLayout.findViewById(R.id.frame_aba);

        frame.setVisibility(View.GONE);

        // Connects tab three's toggle and frame through toggleThirdFrame and uncheckThirdToggle.
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> toggleThirdFrame(frame, buttonView, isChecked));

        frame.setOnClickListener(v -> uncheckThirdToggle(flip, v));

    }

    /**
     * Adds tab four, with heading titleCommunityCenter and the RAB_4 body.
     */
    public void addCommunityCenterTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tabLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView tab_name = tabLayout.findViewById(R.id.titu_aba);
        TextView contentText = tabLayout.findViewById(R.id.texto_html);
        Spanned HTMLText;

        tab_name.setText(titleCommunityCenter);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            HTMLText = Html.fromHtml(getString(R.string.RAB_4), Html.FROM_HTML_MODE_COMPACT);
        } else {
            HTMLText = Html.fromHtml(getString(R.string.RAB_4));
        }

        contentText.setText(HTMLText);

        ToggleButton flip = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout frame = tabLayout.findViewById(R.id.frame_aba);

        frame.setVisibility(View.GONE);

        // Last tab wiring. The frame hides through the toggle listener when it is tapped.
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> toggleFourthFrame(frame, buttonView, isChecked));

        frame.setOnClickListener(v -> uncheckFourthToggle(flip, v));

    }

    /**
     * Always starts raps with a slide transition. super is not called, so this activity is
     * finished explicitly afterwards.
     */
    @Override
    public void onBackPressed() {
            startActivity(new Intent(this, raps.class));
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Define content view
        setContentView(R.layout.tela_conteudo_html);

        TextView v = findViewById(R.id.titulo);
        v.setText("Atenção Básica em Saúde");
        TextView author = findViewById(R.id.autor);
        author.setText("Fonte: UNA-SUS/UFMA.\nRedes de atenção à saúde: Rede de Atenção Psicossocial");
        TextView date = findViewById(R.id.data);
        date.setText("Jul. 24, 2019");
        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("As práticas de saúde mental na Atenção Básica devem se configurar como práticas substitutivas ao modelo hegemônico e medicalizante, assim como às práticas produtoras da psiquiatrização e psicologização do sujeito e de suas necessidades.");

        // Call order sets on-screen order, because each method appends to criar_aba.
        addBasicUnitTab();
        addStreetClinicTab();
        addFamilyHealthTab();
        addCommunityCenterTab();

        // Called after the tabs so the ad slot follows the fourth tab.
        addNativeAd();

        TextView bib = findViewById(R.id.bibliografia);
        bib.setText("Bibliografia:\n\nUNA-SUS/UFMA. Redes de atenção à saúde: Rede de Atenção Psicossocial – RAPS. São Luís: EDUFMA, 2018.\n");

        ImageButton btn_voltar = findViewById(R.id.voltar);
        btn_voltar.setOnClickListener(this::goBack);

        // Reads the private MODE preferences. If darkMode is absent, false is used and the light
        // icon is shown.
        SharedPreferences sharedPreferences = getSharedPreferences("MODE",MODE_PRIVATE);

        boolean isNightMode = sharedPreferences.getBoolean("darkMode", false);

        ToggleButton flipOrient = findViewById(R.id.flip);

        // Only the orientation toggle's background depends on this flag.
        if(isNightMode){
            flipOrient.setBackgroundResource(R.drawable.vetor_flip_dark);
        }else{
            flipOrient.setBackgroundResource(R.drawable.vetor_flip);
        }

        // Wired after the icon is chosen. The toggle starts unchecked, so the first tap requests
        // landscape and the next requests portrait.
        flipOrient.setOnCheckedChangeListener(this::toggleOrientation);
    }

}
