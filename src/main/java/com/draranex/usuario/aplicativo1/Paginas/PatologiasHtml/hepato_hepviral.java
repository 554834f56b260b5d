/*
 * Builds a reference page on viral hepatitis. onCreate fills the header texts, then appends six
 * collapsible sections and one native ad panel to the container with id criar_aba, in call order.
 * It then fills the bibliography and wires the back button and the flip toggle. Each section
 * inflates the same layout and renders one HTML string resource into it. The section starts
 * collapsed, is opened by its toggle, and is closed by unchecking that toggle. The ad panel loads
 * asynchronously and is filled on success or has its template hidden on failure.
 */
package com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml;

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
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.Lista.Lista_Pato;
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

public class hepato_hepviral extends AppCompatActivity {

    /**
     * Set by every add...Tab method through the same lookup of criar_aba, so from the first call
     * on it refers to the container that all sections and the ad panel are appended to.
     */
    private LinearLayout tabContainer;

    public hepato_hepviral() { }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById below; without the content view those lookups return
        // null and the first setText throws a NullPointerException.
        setContentView(R.layout.tela_conteudo_html);

        TextView tit_txv = findViewById(R.id.titulo);
        tit_txv.setText("Hepatites Virais");

        TextView autor_data_txv = findViewById(R.id.autor);
        autor_data_txv.setText("Autor: Enf. Paulo Andrade");

        TextView data_txv = findViewById(R.id.data);
        data_txv.setText("Jan. 11, 2023");

        TextView medicina_txv = findViewById(R.id.citacao);
        medicina_txv.setText("As hepatites virais são um grave problema de saúde pública no Brasil e no mundo. É uma infecção que atinge o fígado, causando alterações leves, moderadas ou graves. Na maioria das vezes são infecções silenciosas, ou seja, não apresentam sintomas.");

        // Each method appends its view at the end of the container, so the call order is the
        // on-screen order: Definição first, then Hepatite A to E, with the ad panel last below
        // Hepatite E.
        addDefinitionTab();
        addHepatiteATab();
        addHepatiteBTab();
        addHepatiteCTab();
        addHepatiteDTab();
        addHepatiteETab();
        addNativeAdTab();

        TextView biblio_txv = findViewById(R.id.bibliografia);
        biblio_txv.setText("Bibliografia:\n\n" +
                "BRASILEIRO FILHO, G. Bogliolo - Patologia. 9. ed. Rio de Janeiro: Gen, Guanabara Koogan, 2016.\n\n" +
                "SMELTZER, S. C.; BARE B. G. Brunner & Suddarth: Tratado de Enfermagem MédicoCirúrgica. 13 ed. Rio de Janeiro: Guanabara Koogan, 2012. vol. I e II.\n\n" +
                "BRASIL. Ministério da Saúde. Guia de vigilância epidemiológica. 7. ed. – Brasília : Ministério da Saúde, 2009.\n\n" +
                "BRASIL. Ministério da Saúde. Manual Técnico para o Diagnóstico das Hepatites Virais. – Brasília : Ministério da Saúde, 2016.\n");

        ImageButton voltar_ib = findViewById(R.id.voltar);
        voltar_ib.setOnClickListener(this::goBack);

        // Reads the private preference file MODE; darkMode is false when never written. Here the
        // flag only chooses the flip icon drawable, not the page colors.
        SharedPreferences sharedPreferences = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        boolean darkModeEnabled = sharedPreferences.getBoolean("darkMode", false);

        ToggleButton flip_tb = findViewById(R.id.flip);
        if (darkModeEnabled) {
            flip_tb.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            flip_tb.setBackgroundResource(R.drawable.vetor_flip);
        }

        // Registering the listener does not fire it for the toggle's current state, so no
        // orientation is requested until the user flips it.
        flip_tb.setOnCheckedChangeListener(this::toggleOrientation);
    }

    /**
     * Routes the on-screen back button through onBackPressed, so it behaves exactly like the
     * system back key: it opens the list and closes this page.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    // Checked flip toggle shows the page in landscape, unchecked in portrait
    private void toggleOrientation(CompoundButton flip, boolean isChecked) {
        if (isChecked) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Inflates the shared section layout with a null parent, so the root's XML layout params are
     * ignored. addView then gives it the LinearLayout container's default params.
     */
    public void addDefinitionTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fails here with a NullPointerException if the inflater service lookup returned null,
        // rather than one line later at inflate.
        Objects.requireNonNull(inflater);
        LinearLayout tabLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView tituloAba = tabLayout.findViewById(R.id.titu_aba);
        tituloAba.setText("Definição");

        TextView conteudoAba = tabLayout.findViewById(R.id.texto_html);
        // FROM_HTML_MODE_COMPACT exists only from API 24 (N). The one-argument form used below
        // behaves like legacy mode, which puts two newlines between block elements instead of one,
        // so paragraph spacing differs by Android version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conteudoAba.setText(Html.fromHtml(getString(R.string.HEP_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            conteudoAba.setText(Html.fromHtml(getString(R.string.HEP_1)));
        }

        ToggleButton tabButton = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout tabFrame = tabLayout.findViewById(R.id.frame_aba);
        // Starts hidden to match the toggle's initial unchecked state; otherwise a section would
        // show open with its toggle off until the first tap.
        tabFrame.setVisibility(View.GONE);
        // Checked shows the frame and unchecked hides it. GONE, not INVISIBLE, lets a collapsed
        // section take no space, so the sections below move up.
        tabButton.setOnCheckedChangeListener((button, isChecked) -> setDefinitionVisibility(tabFrame, button, isChecked));
        // Tapping the open text unchecks the toggle, which in turn fires the listener above and
        // hides the frame. A GONE frame receives no taps, so this path can only close a section.
        tabFrame.setOnClickListener(v -> uncheckDefinitionButton(tabButton, v));
    }

    /**
     * Maps the toggle state straight to visibility: true gives VISIBLE, false gives GONE; it keeps
     * no state of its own.
     */
    private static void setDefinitionVisibility(LinearLayout tabFrame, CompoundButton button, boolean isChecked) {
        tabFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * If the toggle is already unchecked, setChecked(false) changes nothing and the change
     * listener is not called.
     */
    private static void uncheckDefinitionButton(ToggleButton tabButton, View v) {
        tabButton.setChecked(false);
    }

    /**
     * Same flow as addDefinitionTab with the title Hepatite A and resource HEP_2. Its toggle and
     * frame are captured by its own lambdas, so this section opens and closes independently of the
     * others.
     */
    public void addHepatiteATab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tabLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView tituloAba = tabLayout.findViewById(R.id.titu_aba);
        tituloAba.setText("Hepatite A");

        TextView conteudoAba = tabLayout.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conteudoAba.setText(Html.fromHtml(getString(R.string.HEP_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            conteudoAba.setText(Html.fromHtml(getString(R.string.HEP_2)));
        }

        ToggleButton tabButton = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout tabFrame = tabLayout.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);
        tabButton.setOnCheckedChangeListener((button, isChecked) -> setHepatiteAVisibility(tabFrame, button, isChecked));
        tabFrame.setOnClickListener(v -> uncheckHepatiteAButton(tabButton, v));
    }

    /**
     * Same mapping as setDefinitionVisibility, applied only to the Hepatite A frame it was given.
     */
    private static void setHepatiteAVisibility(LinearLayout tabFrame, CompoundButton button, boolean isChecked) {
        tabFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckHepatiteAButton(ToggleButton tabButton, View v) {
        tabButton.setChecked(false);
    }

    /**
     * Same flow with the title Hepatite B and resource HEP_3; the resource numbers follow the call
     * order in onCreate.
     */
    public void addHepatiteBTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tabLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView tituloAba = tabLayout.findViewById(R.id.titu_aba);
        tituloAba.setText("Hepatite B");

        TextView conteudoAba = tabLayout.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conteudoAba.setText(Html.fromHtml(getString(R.string.HEP_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            conteudoAba.setText(Html.fromHtml(getString(R.string.HEP_3)));
        }

        ToggleButton tabButton = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout tabFrame = tabLayout.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);
        tabButton.setOnCheckedChangeListener((button, isChecked) -> setHepatiteBVisibility(tabFrame, button, isChecked));
        tabFrame.setOnClickListener(v -> uncheckHepatiteBButton(tabButton, v));
    }

    /**
     * Checked shows and unchecked collapses the Hepatite B frame only.
     */
    private static void setHepatiteBVisibility(LinearLayout tabFrame, CompoundButton button, boolean isChecked) {
        tabFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckHepatiteBButton(ToggleButton tabButton, View v) {
        tabButton.setChecked(false);
    }

    /**
     * Same flow with the title Hepatite C and resource HEP_4; opening this section leaves every
     * other section as it was.
     */
    public void addHepatiteCTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tabLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView tituloAba = tabLayout.findViewById(R.id.titu_aba);
        tituloAba.setText("Hepatite C");

        TextView conteudoAba = tabLayout.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conteudoAba.setText(Html.fromHtml(getString(R.string.HEP_4), Html.FROM_HTML_MODE_COMPACT));
        } else {
            conteudoAba.setText(Html.fromHtml(getString(R.string.HEP_4)));
        }

        ToggleButton tabButton = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout tabFrame = tabLayout.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);
        tabButton.setOnCheckedChangeListener((button, isChecked) -> setHepatiteCVisibility(tabFrame, button, isChecked));
        tabFrame.setOnClickListener(v -> uncheckHepatiteCButton(tabButton, v));
    }

    /**
     * Checked shows and unchecked collapses the Hepatite C frame only.
     */
    private static void setHepatiteCVisibility(LinearLayout tabFrame, CompoundButton button, boolean isChecked) {
        tabFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckHepatiteCButton(ToggleButton tabButton, View v) {
        tabButton.setChecked(false);
    }

    /**
     * Same flow with the title Hepatite D and resource HEP_5.
     */
    public void addHepatiteDTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tabLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView tituloAba = tabLayout.findViewById(R.id.titu_aba);
        tituloAba.setText("Hepatite D");

        TextView conteudoAba = tabLayout.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conteudoAba.setText(Html.fromHtml(getString(R.string.HEP_5), Html.FROM_HTML_MODE_COMPACT));
        } else {
            conteudoAba.setText(Html.fromHtml(getString(R.string.HEP_5)));
        }

        ToggleButton tabButton = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout tabFrame = tabLayout.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);
        tabButton.setOnCheckedChangeListener((button, isChecked) -> setHepatiteDVisibility(tabFrame, button, isChecked));
        tabFrame.setOnClickListener(v -> uncheckHepatiteDButton(tabButton, v));
    }

    /**
     * Checked shows and unchecked collapses the Hepatite D frame only.
     */
    private static void setHepatiteDVisibility(LinearLayout tabFrame, CompoundButton button, boolean isChecked) {
        tabFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckHepatiteDButton(ToggleButton tabButton, View v) {
        tabButton.setChecked(false);
    }

    /**
     * Same flow with the title Hepatite E and resource HEP_6; this is the last text section before
     * the ad panel.
     */
    public void addHepatiteETab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tabLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        TextView tituloAba = tabLayout.findViewById(R.id.titu_aba);
        tituloAba.setText("Hepatite E");

        TextView conteudoAba = tabLayout.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conteudoAba.setText(Html.fromHtml(getString(R.string.HEP_6), Html.FROM_HTML_MODE_COMPACT));
        } else {
            conteudoAba.setText(Html.fromHtml(getString(R.string.HEP_6)));
        }

        ToggleButton tabButton = tabLayout.findViewById(R.id.botao_aba);
        LinearLayout tabFrame = tabLayout.findViewById(R.id.frame_aba);
        tabFrame.setVisibility(View.GONE);
        tabButton.setOnCheckedChangeListener((button, isChecked) -> setHepatiteEVisibility(tabFrame, button, isChecked));
        tabFrame.setOnClickListener(v -> uncheckHepatiteEButton(tabButton, v));
    }

    /**
     * Checked shows and unchecked collapses the Hepatite E frame only.
     */
    private static void setHepatiteEVisibility(LinearLayout tabFrame, CompoundButton button, boolean isChecked) {
        tabFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void uncheckHepatiteEButton(ToggleButton tabButton, View v) {
        tabButton.setChecked(false);
    }

    /**
     * Appends the ad panel after the sections and starts an ad request. The native_ad_m layout
     * must contain a TemplateView with id my_template, because both the success and the failure
     * callbacks look it up and would throw on null.
     */
    public void addNativeAdTab() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout tabLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(tabLayout);

        // Initializes the ads library before the loader is built. It runs each time this page is
        // created, since it sits in the onCreate path.
        MobileAds.initialize(this);

        // The ad unit id comes from the string resource nativeUnit. The native ad callback
        // receives the tabLayout captured here, so the result lands in this page's own panel.
        AdLoader adLoader = new AdLoader.Builder(hepato_hepviral.this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> populateNativeAd(tabLayout, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // On failure only the template is set to GONE. The inflated panel stays in
                        // the container but takes no visible space.
                        TemplateView template = tabLayout.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build();

        // Returns without waiting. The result arrives later, either through the forNativeAd
        // callback or through onAdFailedToLoad, and nothing else on the page depends on it.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Uses no activity state, only the panel passed in, which is why it can be static. It applies
     * a style with a white main background and then binds the loaded ad to the template.
     */
    private static void populateNativeAd(LinearLayout linearLayout, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = linearLayout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * This starts a fresh Lista_Pato instead of calling super, then calls finish. This screen is
     * closed here and does not remain beneath the list in the task.
     */
    @Override
    public void onBackPressed() {
        // Explicitly starts the list screen instead of returning to whatever screen launched this
        // one.
        Intent it = new Intent(hepato_hepviral.this, Lista_Pato.class);
        startActivity(it);
        // Must follow startActivity directly so the slide animations apply to this transition: the
        // list slides in from the left and this page slides out to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        // Removes this page from the task, so pressing back on the list does not return here.
        finish();
    }
}
