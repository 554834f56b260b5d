/*
 * Shows an article screen with fixed header texts, four collapsible sections whose bodies are the
 * HTML string resources RCC_1 to RCC_4, a native ad block, a bibliography and a toggle that locks
 * landscape or portrait. Each section's ToggleButton shows or hides its body frame, and tapping an
 * open body unchecks the toggle, which then hides the frame through that same listener. Sections
 * and then the ad are appended to criar_aba in the order onCreate calls them. The back key and the
 * header button both start ceg and finish this screen.
 */
package com.draranex.usuario.aplicativo1.Paginas.Redes;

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
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

import com.google.android.gms.ads.LoadAdError;

public class cegcompo extends AppCompatActivity {
    // Tabs attributes
    private LinearLayout container;

    /**
     * Section titles, each paired in its add method with the string resource rendered as that
     * section's body.
     */
    String preNatalTitle = "Pré-natal";
    String partoTitle = "Parto e Nascimento";
    String puerperioTitle = "Puerpério e saúde da criança";
    String sistemaLogisticoTitle = "Sistema Logístico";

    /**
     * Binds a loaded ad into this block's TemplateView with a white background style, setting the
     * style before the ad.
     */
    private static void attachNativeAd(LinearLayout linearLayout, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(
                new ColorDrawable(Color.WHITE)
        ).build();
        TemplateView myTemplate = linearLayout.findViewById(R.id.my_template);

        myTemplate.setStyles(styles);
        myTemplate.setNativeAd(nativeAd);
    }

    // Tabs
    public void addNativeAdBlock() {
        // The ad slot is appended before the request starts, so it holds its place after the four
        // sections even while loading.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams") LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        ((LinearLayout) findViewById(R.id.criar_aba)).addView(linearLayout);

        // Initialization is not awaited; the load request below starts straight away.
        MobileAds.initialize(this);

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

        // Success binds the ad to the captured block; failure hides that block's template so no
        // empty slot stays on screen.
        builder.forNativeAd(nativeAd ->
                attachNativeAd(linearLayout, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        ((TemplateView) linearLayout.findViewById(R.id.my_template)).setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Inflates a fragmento_aba_retr section, sets its title, renders RCC_1 as HTML into the body,
     * starts the body hidden and links toggle and body both ways; the other three add methods
     * repeat this with their own title and resource.
     */
    public void addPreNatalItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams") LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        // Appending to the shared criar_aba view puts this section after any added before it.
        container = findViewById(R.id.criar_aba);
        container.addView(linearLayout);

        TextView titu = linearLayout.findViewById(R.id.titu_aba);
        titu.setText(preNatalTitle);
        TextView text = linearLayout.findViewById(R.id.texto_html);
        // On API 24 and up fromHtml takes a mode; FROM_HTML_MODE_COMPACT separates block elements
        // with one line break, so "<p>a</p><p>b</p>" shows as a, newline, b, while the
        // one-argument form used on older devices puts a blank line between them.
        text.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.RCC_1),
                        Html.FROM_HTML_MODE_COMPACT
                ) : Html.fromHtml(getString(R.string.RCC_1)));


        ToggleButton toggle = linearLayout.findViewById(R.id.botao_aba);


        LinearLayout frame = linearLayout.findViewById(R.id.frame_aba);
        // Nothing here sets the toggle's checked state, so the hidden body matches only while the
        // toggle starts unchecked.
        frame.setVisibility(View.GONE);

        // Checked shows the body and unchecked hides it; the button argument is passed along but
        // not used.
        toggle.setOnCheckedChangeListener((button, isChecked) -> updateVisibilityPreNatal(frame, button, isChecked));

        // Tapping the open body unchecks the toggle; that fires the listener above, which hides
        // the frame, so the tap collapses the section.
        frame.setOnClickListener(view -> collapsePreNatal(toggle, view));
    }

    public void addPartoItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams") LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        container = findViewById(R.id.criar_aba);
        container.addView(linearLayout);

        TextView titu = linearLayout.findViewById(R.id.titu_aba);
        titu.setText(partoTitle);
        TextView text = linearLayout.findViewById(R.id.texto_html);
        // Same rendering path as the first section, for RCC_2.
        text.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.RCC_2),
                        Html.FROM_HTML_MODE_COMPACT
                ) : Html.fromHtml(getString(R.string.RCC_2)));


        ToggleButton toggle = linearLayout.findViewById(R.id.botao_aba);

        LinearLayout frame = linearLayout.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);

        // Same two-way link as the first section: toggle drives visibility, tapping the body
        // collapses it.
        toggle.setOnCheckedChangeListener((button, isChecked) -> updateVisibilityParto(frame, button, isChecked));

        frame.setOnClickListener(view -> collapseParto(toggle, view));
    }

    public void addPuerperioItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams") LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        container = findViewById(R.id.criar_aba);
        container.addView(linearLayout);

        TextView titu = linearLayout.findViewById(R.id.titu_aba);
        titu.setText(puerperioTitle);
        TextView text = linearLayout.findViewById(R.id.texto_html);
        // Body of the third section from RCC_3.
        text.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.RCC_3),
                        Html.FROM_HTML_MODE_COMPACT
                ) : Html.fromHtml(getString(R.string.RCC_3)));

        ToggleButton toggle = linearLayout.findViewById(R.id.botao_aba);

        LinearLayout frame = linearLayout.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);

        toggle.setOnCheckedChangeListener((button, isChecked) -> updateVisibilityPuerperio(frame, button, isChecked));

        frame.setOnClickListener(view -> collapsePuerperio(toggle, view));
    }

    public void addLogisticoItem() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams") LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        container = findViewById(R.id.criar_aba);
        container.addView(linearLayout);

        TextView titu = linearLayout.findViewById(R.id.titu_aba);
        titu.setText(sistemaLogisticoTitle);
        TextView text = linearLayout.findViewById(R.id.texto_html);
        // Body of the fourth section from RCC_4.
        text.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.RCC_4),
                        Html.FROM_HTML_MODE_COMPACT
                ) : Html.fromHtml(getString(R.string.RCC_4)));


        ToggleButton toggle = linearLayout.findViewById(R.id.botao_aba);

        LinearLayout frame = linearLayout.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);

        toggle.setOnCheckedChangeListener((button, isChecked) -> updateVisibilityLogistico(frame, button, isChecked));

        frame.setOnClickListener(view -> collapseLogistico(toggle, view));
    }

    /**
     * Uses GONE rather than INVISIBLE so a closed section takes no space and the sections below it
     * move up.
     */
    private static void updateVisibilityPreNatal(LinearLayout linearLayout, CompoundButton button, boolean isChecked) {
        linearLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * setChecked(false) on a toggle that is already unchecked changes nothing and fires no
     * listener, so repeated taps are harmless.
     */
    private static void collapsePreNatal(ToggleButton toggle, View view) {
        toggle.setChecked(false);
    }

    /**
     * Same mapping as the first section: checked gives VISIBLE, unchecked gives GONE.
     */
    private static void updateVisibilityParto(LinearLayout linearLayout, CompoundButton button, boolean isChecked) {
        linearLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Collapses the second section by unchecking its toggle.
     */
    private static void collapseParto(ToggleButton toggle, View view) {
        toggle.setChecked(false);
    }

    private static void updateVisibilityPuerperio(LinearLayout linearLayout, CompoundButton button, boolean isChecked) {
        linearLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void collapsePuerperio(ToggleButton toggle, View view) {
        toggle.setChecked(false);
    }

    private static void updateVisibilityLogistico(LinearLayout linearLayout, CompoundButton button, boolean isChecked) {
        linearLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void collapseLogistico(ToggleButton toggle, View view) {
        toggle.setChecked(false);
    }

    // Menu action
    private void goBack(View view) {
        // Sends the header button through the same path as the back key.
        onBackPressed();
    }

    // Changes the screen orientation
    private void onOrientationToggled(final CompoundButton view, boolean isChecked) {
        // Checked locks landscape and unchecked locks portrait; once toggled either way, a fixed
        // orientation stays requested and this code never hands rotation back to the sensor.
        setRequestedOrientation(
                isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        );
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this screen is finished explicitly. Back first starts the menu
        // screen with the reverse slide.
        Intent intent = new Intent(cegcompo.this, ceg.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tela_conteudo_html supplies the header, criar_aba, bibliography, back and flip views
        // looked up below.
        setContentView(R.layout.tela_conteudo_html);
        // Set title
        TextView titu = findViewById(R.id.titulo);
        titu.setText("Componentes");

        // Source, date and quote are fixed strings set here in code, not string resources.
        TextView autor = findViewById(R.id.autor);
        autor.setText("Fonte: UNA-SUS/UFMA.\nRedes de atenção à saúde: A rede cegonha");
        TextView data = findViewById(R.id.data);
        data.setText("Ago. 04, 2019");
        TextView quotes = findViewById(R.id.citacao);
        quotes.setText("A Rede Cegonha é uma estratégia do Ministério da Saúde para a implementação de uma rede de cuidados às mulheres, nesse sentido, a rede garante às mulheres o direito ao planejamento reprodutivo, à uma atenção humanizada durante a gravidez, o parto e  puerpério.  As crianças também são garantidas pelo direito ao nascimento seguro e ao crescimento e desenvolvimento saudável.");


        // Section order on screen follows these calls; the ad block is appended last, after the
        // fourth section.
        addPreNatalItem();
        addPartoItem();
        addPuerperioItem();
        addLogisticoItem();

        addNativeAdBlock();

        // The bibliography is a view from the layout, not part of criar_aba, so the appended
        // sections and ad do not change its position.
        TextView bibi = findViewById(R.id.bibliografia);
        bibi.setText(
                "Bibliografia:\n\n" +
                        "UNA-SUS/UFMA. Redes de atenção à saúde: Redes de Atenção a Saúde - A rede cegonha. São Luís: EDUFMA, 2018.\n"
        );

        ImageButton back = findViewById(R.id.voltar);
        back.setOnClickListener(cegcompo.this::goBack);
        // Dark mode

        SharedPreferences prefs1 = getSharedPreferences("MODE", MODE_PRIVATE);
        // Reads darkMode from the "MODE" preferences file, defaulting to false when it was never
        // saved; this screen only reads it, to pick the flip icon.
        boolean darkMode = prefs1.getBoolean("darkMode", false);

        ToggleButton flip = this.findViewById(R.id.flip);
        flip.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);

        // Attached after the icon is chosen; each check change requests a new fixed orientation.
        flip.setOnCheckedChangeListener(cegcompo.this::onOrientationToggled);
    }
}
