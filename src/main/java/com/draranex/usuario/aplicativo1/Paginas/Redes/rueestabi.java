/*
 * Shows a fixed reference page built on the shared tela_conteudo_html layout. onCreate fills the
 * header texts, then appends two collapsible sections and a native ad block to the criar_aba
 * container, and the order of those calls is the order they appear on screen. Each section is its
 * own inflation of fragmento_aba_retr, whose ToggleButton shows or hides the section body, and
 * tapping an open body closes it through that button. Back navigation always opens the rue
 * activity and finishes this one. A flip toggle switches between portrait and landscape, and its
 * icon is picked from a stored dark-mode flag.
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
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

public class rueestabi extends AppCompatActivity {

    /**
     * Assigned from findViewById(R.id.criar_aba) by both section builders, so after onCreate it
     * holds the same view they both appended to.
     */
    private LinearLayout container;

    String definitionTitle = "Definição";
    String operationTitle = "Funcionamento";

    /**
     * Runs from the AdLoader's native-ad callback, after adsLayout is already in the container,
     * and fills its my_template view using a white main background.
     */
    private static void showNativeAd(LinearLayout rl, NativeAd nativeAd) {

        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                .build();

        TemplateView templateView = rl.findViewById(R.id.my_template);
        templateView.setStyles(styles);
        templateView.setNativeAd(nativeAd);

    }

    /**
     * Visibility follows the button: checked gives VISIBLE and unchecked gives GONE, so a closed
     * body takes no space in the container.
     */
    private static void toggleDefinitionFrame(LinearLayout ll, CompoundButton compoundButton, boolean isChecked) {

        ll.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Unchecking fires the button's change listener, which hides the frame. The frame can only be
     * clicked while it is visible, so the button is checked at that moment and the state really
     * changes.
     */
    private static void collapseDefinition(ToggleButton button, View v) {

        button.setChecked(false);

    }

    private static void toggleOperationFrame(LinearLayout ll, CompoundButton compoundButton, boolean isChecked) {

        ll.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private static void collapseOperation(ToggleButton button, View v) {

        button.setChecked(false);

    }

    /**
     * Sends the on-screen back button through the same navigation as the system back key.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * The flip button's state is the only input: checked requests landscape, unchecked requests
     * portrait.
     */
    private void toggleOrientation(CompoundButton compoundButton, boolean isChecked) {
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * The ad wrapper is added to criar_aba before the request starts, so it sits below the
     * sections added earlier. The request finishes later: success fills the template, failure
     * hides only the template view and leaves the empty wrapper in place.
     */
    public void loadNativeAd() {

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") final LinearLayout adsLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_m, null);
        LinearLayout rl_container = findViewById(R.id.criar_aba);
        rl_container.addView(adsLayout);

        MobileAds.initialize(this);

        // The ad unit id comes from the nativeUnit string resource.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

        builder.forNativeAd(nativeAd -> showNativeAd(adsLayout, nativeAd));

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                TemplateView templateView = adsLayout.findViewById(R.id.my_template);
                templateView.setVisibility(View.GONE);
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());


    }

    /**
     * Inflates a fresh copy of the section layout on each call, and its listeners capture only
     * this copy's views, so sections toggle independently. The body is the RUE_1 string parsed as
     * HTML.
     */
    public void addDefinitionSection() {
        LayoutInflater m_Inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") final LinearLayout m_View = (LinearLayout) Objects.requireNonNull(m_Inflater).inflate(R.layout.fragmento_aba_retr, null);

        container = findViewById(R.id.criar_aba);
        container.addView(m_View);

        TextView titulo_aba = m_View.findViewById(R.id.titu_aba);
        titulo_aba.setText(definitionTitle);

        //html

        TextView html_aba = m_View.findViewById(R.id.texto_html);

        // API 24 and newer use the two-argument fromHtml in compact mode. Older releases only
        // offer the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            html_aba.setText(Html.fromHtml(getString(R.string.RUE_1), Html.FROM_HTML_MODE_COMPACT));
        } else {

            html_aba.setText(Html.fromHtml(getString(R.string.RUE_1)));

        }

        final ToggleButton btn_aba = m_View.findViewById(R.id.botao_aba);
        final LinearLayout frame_aba = m_View.findViewById(R.id.frame_aba);

        // Starts collapsed, so only the title row shows until the button is checked.
        frame_aba.setVisibility(View.GONE);
        btn_aba.setOnCheckedChangeListener((compoundButton, isChecked) -> toggleDefinitionFrame(frame_aba, compoundButton, isChecked));

        frame_aba.setOnClickListener(v -> collapseDefinition(btn_aba, v));

    }

    /**
     * Same steps as addDefinitionSection, using the operation heading and the RUE_2 string.
     */
    public void addOperationSection() {
        LayoutInflater n_Inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") final LinearLayout n_View = (LinearLayout) Objects.requireNonNull(n_Inflater).inflate(R.layout.fragmento_aba_retr, null);
        container = findViewById(R.id.criar_aba);
        container.addView(n_View);

        TextView opc_aba = n_View.findViewById(R.id.titu_aba);
        opc_aba.setText(operationTitle);

        //html

        TextView html_opc_aba = n_View.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            html_opc_aba.setText(Html.fromHtml(getString(R.string.RUE_2), Html.FROM_HTML_MODE_COMPACT));
        } else {

            html_opc_aba.setText(Html.fromHtml(getString(R.string.RUE_2)));

        }

        final ToggleButton btn_opc_aba = n_View.findViewById(R.id.botao_aba);
        final LinearLayout frm_opc_aba = n_View.findViewById(R.id.frame_aba);
        frm_opc_aba.setVisibility(View.GONE);
        btn_opc_aba.setOnCheckedChangeListener((compoundButton, isChecked) -> toggleOperationFrame(frm_opc_aba, compoundButton, isChecked));

        frm_opc_aba.setOnClickListener(v -> collapseOperation(btn_opc_aba, v));
    }

    /**
     * Does not pop the back stack. It starts rue with a slide-from-left transition and finishes
     * this activity so it does not stay underneath.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, rue.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tela_conteudo_html);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Sala de Estabilização");

        TextView autor = findViewById(R.id.autor);
        autor.setText("Fonte: Ministério da Saúde.\nManual Instrutivo da Rede de Atenção às Urgências e\nEmergências no Sistema Único de Saúde (SUS)");

        TextView data = findViewById(R.id.data);
        data.setText("Ago. 01, 2019");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("A Sala de Estabilização (SE) é a estrutura que funciona como local de assistência temporária e qualificada para estabilização de pacientes críticos/graves, para posterior encaminhamento a outros pontos da rede de atenção à saúde.");

        // These three run after setContentView because each looks up criar_aba in that layout, and
        // their call order fixes the on-screen order.
        addDefinitionSection();

        addOperationSection();

        loadNativeAd();

        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n\nUNA-SUS/UFMA. Redes de atenção à saúde: Rede de Atenção às Urgências e Emergências no Âmbito do Sistema Único de Saúde. São Luís: EDUFMA, 2018;\n\nBRASIL, Ministério da Saúde, Secretaria de Atenção à Saúde, Departamento de Atenção Especializada. Manual instrutivo da Rede de Atenção às Urgências e Emergências no Sistema Único de Saúde (SUS). Brasília: Ministério da Saúde; 2013.\n");

        ImageButton back = findViewById(R.id.voltar);
        back.setOnClickListener(this::goBack);

        // Reads the flag from the private MODE preferences, defaulting to false when it was never
        // stored, and uses it only to choose the flip icon.
        SharedPreferences sharedPref = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        boolean darkMode = sharedPref.getBoolean("darkMode", false);

        ToggleButton flip = findViewById(R.id.flip);
        flip.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        flip.setOnCheckedChangeListener(this::toggleOrientation);

    }


}
