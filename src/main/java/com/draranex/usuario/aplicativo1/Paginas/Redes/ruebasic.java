/*
 * Shows an article screen made of header texts, two collapsible sections whose bodies are HTML
 * string resources, a native ad, a bibliography and an orientation toggle. Each section is a
 * fragmento_aba_retr row appended to criar_aba. Its ToggleButton shows or hides frame_aba, and
 * tapping the open frame unchecks the toggle, which hides the frame through that same listener.
 * Back starts rue with a reverse slide and finishes this activity. The icon on the flip toggle
 * depends on a darkMode flag read from the MODE shared preferences.
 */
package com.draranex.usuario.aplicativo1.Paginas.Redes;

import android.content.Context;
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

public class ruebasic extends AppCompatActivity {
    /**
     * Section headings, read once when each section is inflated.
     */
    String functionTitle = "Função";
    String processTitle = "Processo de Trabalho";
    private LinearLayout containerLayout;

    /**
     * Called from the AdLoader callback when an ad arrives. It works the same way as in rue: a
     * white background style, then the ad is set on R.id.my_template.
     */
    private static void setupNativeAd(LinearLayout adLayout, NativeAd adObject) {
        NativeTemplateStyle npStyle = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView adTemplate = adLayout.findViewById(R.id.my_template);
        adTemplate.setStyles(npStyle);
        adTemplate.setNativeAd(adObject);
    }

    /**
     * Checked means expanded. GONE rather than INVISIBLE is used so that a collapsed section takes
     * no space in the list.
     */
    private static void toggleFunctionFrame(LinearLayout myFrame, CompoundButton buttonView, boolean isChecked) {
        myFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Unchecking fires the toggle's OnCheckedChangeListener, which hides the frame through
     * toggleFunctionFrame. If the toggle is already unchecked, setChecked(false) changes nothing
     * and no listener runs.
     */
    private static void collapseFunctionToggle(ToggleButton myButton, View view) {
        myButton.setChecked(false);
    }

    private static void toggleProcessFrame(LinearLayout myFrame, CompoundButton buttonView, boolean isChecked) {
        myFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Same behaviour as collapseFunctionToggle, but for the process section's toggle and frame.
     */
    private static void collapseProcessToggle(ToggleButton myButton, View view) {
        myButton.setChecked(false);
    }

    private void goBack(View v) {
        onBackPressed();
    }

    /**
     * Checked locks the screen to landscape and unchecked locks it to portrait. Either way the
     * orientation stays fixed instead of following the sensor.
     */
    private void setOrientationFromToggle(CompoundButton buttonView, boolean isChecked) {
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Called after both sections have been added, so the ad slot sits below them in criar_aba. On
     * load failure the template is hidden with GONE.
     */
    public void loadNativeAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout adLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        LinearLayout itemlista = findViewById(R.id.criar_aba);
        itemlista.addView(adLayout);
        MobileAds.initialize(this);
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> setupNativeAd(adLayout, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        TemplateView adTemplate = adLayout.findViewById(R.id.my_template);
                        adTemplate.setVisibility(View.GONE);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void addFunctionSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout layoutFunction = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(layoutFunction);

        TextView functionTextView = layoutFunction.findViewById(R.id.titu_aba);
        functionTextView.setText(functionTitle);

        TextView textoHtmlView = layoutFunction.findViewById(R.id.texto_html);
        // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24 (N). Older
        // devices take the deprecated single-argument form.
        boolean acentos = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        textoHtmlView.setText(acentos ? Html.fromHtml(getString(R.string.RUA_1), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.RUA_1)));

        ToggleButton functionToggleButton = layoutFunction.findViewById(R.id.botao_aba);
        LinearLayout functionFrame = layoutFunction.findViewById(R.id.frame_aba);
        // The frame is hidden at creation, so the body appears only once the toggle becomes
        // checked.
        functionFrame.setVisibility(View.GONE);

        functionToggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> toggleFunctionFrame(functionFrame, buttonView, isChecked));
        // Tapping anywhere in the open body collapses the section by routing through the toggle.
        functionFrame.setOnClickListener(view -> collapseFunctionToggle(functionToggleButton, view));
    }

    /**
     * Has the same structure as addFunctionSection, but uses processTitle, the RUA_2 text and its
     * own toggle and frame pair.
     */
    public void addProcessSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout layoutProcess = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        containerLayout = findViewById(R.id.criar_aba);
        containerLayout.addView(layoutProcess);

        TextView processTextView = layoutProcess.findViewById(R.id.titu_aba);
        processTextView.setText(processTitle);

        TextView textoHtmlView = layoutProcess.findViewById(R.id.texto_html);
        boolean acentos = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        textoHtmlView.setText(acentos ? Html.fromHtml(getString(R.string.RUA_2), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.RUA_2)));

        ToggleButton processToggleButton = layoutProcess.findViewById(R.id.botao_aba);
        LinearLayout processFrame = layoutProcess.findViewById(R.id.frame_aba);
        processFrame.setVisibility(View.GONE);

        processToggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> toggleProcessFrame(processFrame, buttonView, isChecked));
        processFrame.setOnClickListener(view -> collapseProcessToggle(processToggleButton, view));
    }

    /**
     * Back always goes to rue, whichever screen opened this one, using the reverse slide, and this
     * activity is then finished.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(ruebasic.this, rue.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);

        TextView tituloTextView = findViewById(R.id.titulo);
        tituloTextView.setText("Atenção Básica em Saúde");

        TextView autorTextView = findViewById(R.id.autor);
        autorTextView.setText("Fonte: Ministério da Saúde.\nManual Instrutivo da Rede de Atenção às Urgências e\nEmergências no Sistema Único de Saúde (SUS)");

        TextView dataTextView = findViewById(R.id.data);
        dataTextView.setText("Jul. 28, 2019");

        TextView citacaoTextView = findViewById(R.id.citacao);
        citacaoTextView.setText("A Atenção Básica em Saúde tem como objetivos a ampliação do acesso, o fortalecimento do vínculo, a responsabilização e o primeiro atendimento às urgências e emergências, em ambiente adequado, até a transferência/encaminhamento dos pacientes a outros pontos de atenção, quando necessário, mediante implantação de acolhimento com avaliação de riscos e vulnerabilidades.");

        // The sections must be added after setContentView, because they need criar_aba to exist.
        // Their call order sets the order on screen, and the ad comes after both.
        addFunctionSection();
        addProcessSection();

        loadNativeAd();

        TextView bibliografiaTextView = findViewById(R.id.bibliografia);
        bibliografiaTextView.setText("Bibliografia:\n\nUNA-SUS/UFMA. Redes de atenção à saúde: Rede de Atenção às Urgências e Emergências no Âmbito do Sistema Único de Saúde. São Luís: EDUFMA, 2018;\n\nBRASIL, Ministério da Saúde, Secretaria de Atenção à Saúde, Departamento de Atenção Especializada. Manual instrutivo da Rede de Atenção às Urgências e Emergências no Sistema Único de Saúde (SUS). Brasília: Ministério da Saúde; 2013.\n");

        ImageButton voltarButton = findViewById(R.id.voltar);
        voltarButton.setOnClickListener(this::goBack);

        // The key defaults to false when it is absent. It is read only once here, and it selects
        // only which flip icon is drawn.
        boolean darkModeEnabled = getSharedPreferences("MODE", Context.MODE_PRIVATE).getBoolean("darkMode", false);
        ToggleButton flipToggleButton = findViewById(R.id.flip);
        flipToggleButton.setBackgroundResource(darkModeEnabled ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);

        // The listener is attached after the background is set. It reacts only to later user
        // toggles and does not react to the initial state.
        flipToggleButton.setOnCheckedChangeListener(this::setOrientationFromToggle);
    }
}
