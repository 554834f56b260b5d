/*
 * Builds a content screen with fixed heading, source, date and quote texts, followed by two
 * collapsible HTML tabs and a native ad slot. onCreate appends the tabs and then the ad to the
 * shared criar_aba container, so the ad always comes after the tabs. Each tab owns a toggle and a
 * frame that starts hidden: checking shows the frame, and tapping the frame unchecks the toggle,
 * which hides it. Back navigation from either the button or the system goes through onBackPressed.
 * A separate toggle switches the requested orientation, with its icon chosen from a stored
 * dark-mode flag.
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

public class rapshosp extends AppCompatActivity {

    /**
     * Tab headings set on each tab's titu_aba view by addServicesTab and addReturnTab.
     */
    String titleResidentialServices = "Serviços Residenciais Terapêuticos";
    String titleReturnHome = "Programa de Volta para Casa";

    /**
     * Points to criar_aba after any add*Tab call. Each call looks the container up again, so the
     * field holds no state between tabs.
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
     * Maps the first tab's checked state to its frame's visibility. GONE removes the frame from
     * layout instead of leaving blank space.
     */
    private static void toggleFirstFrame(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Called when the visible frame is clicked. Unchecking fires toggleFirstFrame with false,
     * which does the actual hiding.
     */
    private static void uncheckFirstToggle(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    /**
     * Same visibility rule as the first tab, applied to the second tab's frame.
     */
    private static void toggleSecondFrame(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        frame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Closing the second tab works by unchecking its toggle, whose listener then hides the frame.
     */
    private static void uncheckSecondToggle(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    /**
     * Lets the on-screen back button share the navigation done by onBackPressed.
     */
    private void goBack(View v) {
        onBackPressed();
    }

    /**
     * true requests landscape and false requests portrait. Each change replaces the previous
     * request.
     */
    private void toggleOrientation(CompoundButton compoundButton, boolean isChecked) {
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Creates the ad slot at the end of criar_aba and starts an asynchronous native ad request.
     * The layout must already be set, since criar_aba is looked up here.
     */
    public void addNativeAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fails fast with NullPointerException if no inflater service is returned.
        Objects.requireNonNull(inflater);
        // A null root means inflate only builds the view. Attaching it is left to addView below.
        final LinearLayout adLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        LinearLayout tab_layout = findViewById(R.id.criar_aba);
        tab_layout.addView(adLayout);
        // Runs before the loader is built, and again on each call of this method.
        MobileAds.initialize(this);

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        // The callback captures adLayout, so the loaded ad goes into this slot's template.
        builder.forNativeAd(nativeAd -> {
            populateNativeAd(adLayout, nativeAd);
        });
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load hides just the template. The surrounding adLayout stays in the
                // container.
                TemplateView template = adLayout.findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        }).build();

        // A default request with no extra targeting is built and passed to the loader.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adLoader.loadAd(adRequestBuilder.build());
    }

    /**
     * Builds the first tab from a fresh fragmento_aba_retr layout, heading
     * titleResidentialServices and the RAH_1 HTML body.
     */
    public void addServicesTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Each tab gets its own inflated copy, so views are found through tabLayout to keep tabs
        // from sharing ids.
        LinearLayout tabLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView tab_name = tabLayout.findViewById(R.id.titu_aba);
        TextView contentText = tabLayout.findViewById(R.id.texto_html);
        Spanned HTMLText;

        tab_name.setText(titleResidentialServices);

        // API 24 and above use FROM_HTML_MODE_COMPACT. Below that, the one-argument call is the
        // only form available.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            HTMLText  = Html.fromHtml(getString(R.string.RAH_1),Html.FROM_HTML_MODE_COMPACT);
        } else{
            HTMLText  = Html.fromHtml(getString(R.string.RAH_1));
        }

        contentText.setText(HTMLText);

        ToggleButton flip = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout frame = tabLayout.findViewById(R.id.frame_aba);

        // The frame starts hidden, so the toggle's first check is what reveals it.
        frame.setVisibility(View.GONE);

        // Captures this tab's flip and frame. For example, checking flip shows the frame, and
        // tapping the frame unchecks flip, so the listener receives false and hides it.
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> toggleFirstFrame(frame, buttonView, isChecked));

        frame.setOnClickListener(v -> uncheckFirstToggle(flip, v));

    }

    /**
     * Second tab, built like addServicesTab but with heading titleReturnHome and the RAH_2 body.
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
            HTMLText  = Html.fromHtml(getString(R.string.RAH_2),Html.FROM_HTML_MODE_COMPACT);
        } else{
            HTMLText  = Html.fromHtml(getString(R.string.RAH_2));
        }

        contentText.setText(HTMLText);

        ToggleButton flip = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout frame = tabLayout.findViewById(R.id.frame_aba);

        frame.setVisibility(View.GONE);

        // Captured per tab, so this toggle affects only the frame inflated in this call.
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> toggleSecondFrame(frame, buttonView, isChecked));

        frame.setOnClickListener(v -> uncheckSecondToggle(flip, v));

    }

    /**
     * Always starts raps with a slide transition. Without super, this activity is finished
     * explicitly afterwards.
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
        v.setText("Atenção Hospitalar");
        TextView author = findViewById(R.id.autor);
        author.setText("Fonte: UNA-SUS/UFMA.\nRedes de atenção à saúde: Rede de Atenção Psicossocial");
        TextView date = findViewById(R.id.data);
        date.setText("Jul. 24, 2019");
        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("Entre os pontos de atenção do componente atenção hospitalar destacam-se os leitos de saúde mental em hospital geral e o serviço hospitalar de referência para atenção às pessoas com sofrimento ou transtorno mental e com necessidades decorrentes do uso de crack, álcool e outras drogas no hospital geral.");

        // The tabs are added before the ad because each add appends to criar_aba. Swapping the
        // order would put the ad above the tabs.
        addServicesTab();
        addReturnTab();
        addNativeAd();

        TextView bib = findViewById(R.id.bibliografia);
        bib.setText("Bibliografia:\n\nUNA-SUS/UFMA. Redes de atenção à saúde: Rede de Atenção Psicossocial – RAPS. São Luís: EDUFMA, 2018.\n");

        ImageButton btn_voltar = findViewById(R.id.voltar);
        btn_voltar.setOnClickListener(this::goBack);

        // Private MODE preferences. If darkMode was never written, the default false selects the
        // light icon.
        SharedPreferences sharedPreferences = getSharedPreferences("MODE",MODE_PRIVATE);

        boolean isNightMode = sharedPreferences.getBoolean("darkMode", false);

        ToggleButton flipOrient = findViewById(R.id.flip);

        // The flag only picks the orientation toggle's background drawable.
        if(isNightMode){
            flipOrient.setBackgroundResource(R.drawable.vetor_flip_dark);
        }else{
            flipOrient.setBackgroundResource(R.drawable.vetor_flip);
        }

        // Attached after the background is chosen. The toggle starts unchecked, so its first tap
        // requests landscape.
        flipOrient.setOnCheckedChangeListener(this::toggleOrientation);
    }

}
