/*
 * Builds a content screen with fixed title, source, date and quote texts, two collapsible tabs
 * whose bodies come from HTML string resources, and a native ad slot. onCreate appends each tab
 * and then the ad to the same criar_aba container, so they appear in call order. Each tab pairs a
 * toggle with a hidden frame: checking the toggle shows the frame, and tapping the frame unchecks
 * the toggle, whose listener hides it again. The on-screen back button and system back both go
 * through onBackPressed. A second toggle switches the requested orientation, and its icon depends
 * on a stored dark-mode flag.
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

public class rapscasa extends AppCompatActivity {

    /**
     * Heading text written into each tab's titu_aba view, by addServicesTab and addReturnTab
     * respectively.
     */
    String titleResidentialServices = "Serviços Residenciais Terapêuticos";
    String titleReturnHome = "Programa de Volta para Casa";

    /**
     * Reassigned to the criar_aba container by every add*Tab call. Tabs and the ad all land in
     * that one container, appended in call order.
     */
    private LinearLayout tabContainer;

    /**
     * Runs when a native ad has loaded. adLayout must be the inflated native_ad_m view that holds
     * my_template.
     */
    private static void populateNativeAd(final LinearLayout adLayout, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = adLayout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Checked-change handler for the first tab. true shows the frame, and false sets it GONE, so
     * it takes no space in the layout.
     */
    private static void toggleFirstFrame(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Clicking the open frame only unchecks its toggle. The toggle's listener then hides the
     * frame, so the frame never hides itself directly.
     */
    private static void uncheckFirstToggle(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    /**
     * Checked-change handler for the second tab, with the same visible/GONE mapping as the first.
     */
    private static void toggleSecondFrame(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Unchecking here triggers toggleSecondFrame with false, which hides the frame.
     */
    private static void uncheckSecondToggle(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    /**
     * Sends the on-screen back button through onBackPressed, so both back paths lead to the same
     * navigation.
     */
    private void goBack(View v) {
        onBackPressed();
    }

    /**
     * Checked requests landscape and unchecked requests portrait. No state returns the screen to
     * free rotation.
     */
    private void toggleOrientation(CompoundButton compoundButton, boolean isChecked) {
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Appends an ad slot to criar_aba and requests one native ad for it. It must run after
     * setContentView, and after the tabs if the ad is to sit below them.
     */
    public void addNativeAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Throws NullPointerException here if the inflater service is unavailable, so the failure
        // happens before the inflate call.
        Objects.requireNonNull(inflater);
        // Inflated with a null root, so the view is not attached yet. It is added to the container
        // on the next lines.
        final LinearLayout adLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        LinearLayout tab_layout = findViewById(R.id.criar_aba);
        tab_layout.addView(adLayout);
        // The SDK is initialized before the loader is built and the request is sent. This happens
        // on every addNativeAd call.
        MobileAds.initialize(this);

        // The ad unit id comes from the nativeUnit string resource.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        // Runs once the ad has loaded. adLayout is captured so the ad fills the slot added above.
        builder.forNativeAd(nativeAd -> {
            populateNativeAd(adLayout, nativeAd);
        });
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On failure only the template is hidden, and the adLayout wrapper stays in the
                // container.
                TemplateView template = adLayout.findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        }).build();

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adLoader.loadAd(adRequestBuilder.build());
    }

    /**
     * Adds the first collapsible tab: its heading, an HTML body from RAD_1, and a toggle that
     * opens and closes its frame.
     */
    public void addServicesTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Every call inflates a fresh tab, so its views are looked up inside tabLayout rather than
        // the activity, which could match another tab's views with the same ids.
        LinearLayout tabLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView tab_name = tabLayout.findViewById(R.id.titu_aba);
        TextView contentText = tabLayout.findViewById(R.id.texto_html);
        Spanned HTMLText;

        tab_name.setText(titleResidentialServices);

        // API 24 and above pass the compact HTML mode flag. Older versions use the single-argument
        // form, which has no mode parameter.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            HTMLText  = Html.fromHtml(getString(R.string.RAD_1),Html.FROM_HTML_MODE_COMPACT);
        } else{
            HTMLText  = Html.fromHtml(getString(R.string.RAD_1));
        }

        contentText.setText(HTMLText);

        ToggleButton flip = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout frame = tabLayout.findViewById(R.id.frame_aba);

        // Frames start hidden, so a tab opens only when its toggle is checked.
        frame.setVisibility(View.GONE);

        // The lambdas capture this tab's own flip and frame, so each tab opens and closes on its
        // own. For example, checking flip makes the frame VISIBLE; tapping the frame calls
        // setChecked(false), and the listener fires with false and sets it GONE.
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> toggleFirstFrame(frame, buttonView, isChecked));

        frame.setOnClickListener(v -> uncheckFirstToggle(flip, v));

    }

    /**
     * Second tab: same structure as addServicesTab, but with its own heading and the RAD_2 body.
     */
    public void addReturnTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tabLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView tab_name = tabLayout.findViewById(R.id.titu_aba);
        TextView contentText = tabLayout.findViewById(R.id.texto_html);
        Spanned HTMLText;

        tab_name.setText(titleReturnHome);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            HTMLText  = Html.fromHtml(getString(R.string.RAD_2),Html.FROM_HTML_MODE_COMPACT);
        } else{
            HTMLText  = Html.fromHtml(getString(R.string.RAD_2));
        }

        contentText.setText(HTMLText);

        ToggleButton flip = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout frame = tabLayout.findViewById(R.id.frame_aba);

        frame.setVisibility(View.GONE);

        // Bound to this tab's frame only. Opening it leaves the first tab's frame as it was.
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> toggleSecondFrame(frame, buttonView, isChecked));

        frame.setOnClickListener(v -> uncheckSecondToggle(flip, v));

    }

    /**
     * Always opens raps with a slide transition. super is not called, so this finishes the
     * activity explicitly afterwards.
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
        v.setText("Desinstitucionalização");
        TextView author = findViewById(R.id.autor);
        author.setText("Fonte: UNA-SUS/UFMA.\nRedes de atenção à saúde: Rede de Atenção Psicossocial");
        TextView date = findViewById(R.id.data);
        date.setText("Jul. 24, 2019");
        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("Esse componente é constituído por iniciativas que visam garantir às pessoas com transtorno mental e com necessidades decorrentes do uso de crack, álcool e outras drogas, em situação de internação de longa permanência, o cuidado integral por meio de estratégias substitutivas, na perspectiva da garantia de direitos com a promoção de autonomia e o exercício de cidadania, buscando sua progressiva inclusão social.");

        // Order matters here: each call appends to criar_aba, so the ad appears below both tabs.
        addServicesTab();
        addReturnTab();
        addNativeAd();

        TextView bib = findViewById(R.id.bibliografia);
        bib.setText("Bibliografia:\n\nUNA-SUS/UFMA. Redes de atenção à saúde: Rede de Atenção Psicossocial – RAPS. São Luís: EDUFMA, 2018.\n");

        ImageButton btn_voltar = findViewById(R.id.voltar);
        btn_voltar.setOnClickListener(this::goBack);

        // Reads the private MODE preferences. A missing darkMode key counts as light mode.
        SharedPreferences sharedPreferences = getSharedPreferences("MODE",MODE_PRIVATE);

        boolean isNightMode = sharedPreferences.getBoolean("darkMode", false);

        ToggleButton flipOrient = findViewById(R.id.flip);

        // Only the toggle's background icon follows the dark-mode flag. Nothing else on the screen
        // is changed here.
        if(isNightMode){
            flipOrient.setBackgroundResource(R.drawable.vetor_flip_dark);
        }else{
            flipOrient.setBackgroundResource(R.drawable.vetor_flip);
        }

        // Wired last, after the icon is set. Its checked state starts false, so the first tap
        // requests landscape.
        flipOrient.setOnCheckedChangeListener(this::toggleOrientation);
    }
}
