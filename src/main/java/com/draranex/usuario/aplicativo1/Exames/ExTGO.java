/*
 * Displays the aspartate aminotransferase exam page using the content layout shared by the exam
 * screens. onCreate sets the header texts and bibliography, then builds a results section and an
 * interpretation section, each collapsible and filled with HTML from a string resource. Each
 * section's body is visible exactly when its toggle is checked, and tapping the body unchecks the
 * toggle. loadNativeAd then adds a native ad after the sections in the same container, and
 * bindNativeAd populates it on success. Either back action starts the exam list and closes this
 * activity.
 */
package com.draranex.usuario.aplicativo1.Exames;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.Lista.Lista_Exame;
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

public class ExTGO extends AppCompatActivity {
    /**
     * Keeping these as fields lets the section listeners toggle visibility and reset the toggles.
     * Each frame comes from the same inflated view as its toggle.
     */
    private LinearLayout interpretacaoFrame, resultadoFrame;
    private ToggleButton interpretacaoToggle, resultadoToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before looking up views, since all the ids used below come from
        // it. Other exam screens reuse it, which is why the texts are filled in here.
        setContentView(R.layout.tela_conteudo_html);

        ((TextView) findViewById(R.id.titulo)).setText("Aspartato Aminotransferase (TGO / AST)");
        ((TextView) findViewById(R.id.autor)).setText("Marcos Silva");
        ((TextView) findViewById(R.id.data)).setText("Mai. 02, 2021");
        ((TextView) findViewById(R.id.citacao)).setText("A dosagem do aspartato aminotransferase ou transaminase oxalacética (AST ou TGO), é um exame de sangue solicitado para investigar lesões que comprometem o funcionamento normal do fígado, como hepatite ou cirrose, por exemplo.");
        // ABA INICIAL
        @SuppressLint("InflateParams")
        LinearLayout in1 = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_retr, null);
        ((TextView) in1.findViewById(R.id.titu_aba)).setText("Resultados");
        // This section was inflated without a parent and is attached to criar_aba further down.
        // Its texto_html view receives the HTML results body.
        TextView resultados = in1.findViewById(R.id.texto_html);
        // Android N (API 24) added the flag-taking fromHtml, so on N and newer the compact mode is
        // passed. Older versions use the single-argument method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resultados.setText(Html.fromHtml(getString(R.string.TGO_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            resultados.setText(Html.fromHtml(getString(R.string.TGO_1)));
        }
        resultadoToggle = in1.findViewById(R.id.botao_aba);
        resultadoFrame = in1.findViewById(R.id.frame_aba);
        // The body is hidden at start, so the page opens with every section collapsed.
        resultadoFrame.setVisibility(View.GONE);

        resultadoToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                resultadoFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        resultadoFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click clears the toggle instead of hiding the frame itself. The toggle's
                // listener then sets GONE, so the button and the body never disagree.
                resultadoToggle.setChecked(false);
            }
        });

        // ABA - INTERPRETAÇÃO
        @SuppressLint("InflateParams")
        LinearLayout in2 = (LinearLayout) ( Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.fragmento_aba_retr, null);
        ((TextView) in2.findViewById(R.id.titu_aba)).setText("Interpretação");
        TextView interpretacao = in2.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            interpretacao.setText(Html.fromHtml(getString(R.string.TGO_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            interpretacao.setText(Html.fromHtml(getString(R.string.TGO_2)));
        }
        interpretacaoToggle = in2.findViewById(R.id.botao_aba);
        interpretacaoFrame = in2.findViewById(R.id.frame_aba);
        // Like the results section, this one starts closed and is controlled by its own toggle.
        // Opening one section has no effect on the other.
        interpretacaoFrame.setVisibility(View.GONE);

        interpretacaoToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                interpretacaoFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        interpretacaoFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interpretacaoToggle.setChecked(false);
            }
        });

        LinearLayout tabContainer = findViewById(R.id.criar_aba);

        // Add order decides display order: results, then interpretation, then the ad that
        // loadNativeAd appends.
        tabContainer.addView(in1);
        tabContainer.addView(in2);
        ((TextView) findViewById(R.id.bibliografia)).setText("Bibliografia:\nPAGANA, K. D.; PAGANA, T. J. Guia de Exames Laboratoriais & de imagem para a enfermagem. 11ºed. Rio de Janeiro: Elsevier, 2015.\n\nFISHBACH, F.; DUNNING, M. B. Exames Laboratoriais e Diagnósticos em Enfermagem. 9ºed. Rio de Janeiro: Guanabara Koogan, 2016.\n");
        ((ImageButton) findViewById(R.id.voltar)).setOnClickListener(this::onVoltarClick);
        // MODO ESCURO
        SharedPreferences sharedPreferences = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        // This falls back to false when no value has been stored. Only the flip button's
        // background depends on it.
        boolean darkMode = sharedPreferences.getBoolean("darkMode", false);

        ToggleButton flip = findViewById(R.id.flip);
        flip.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        flip.setOnCheckedChangeListener(this::toggleOrientation);
        // AdMobs
        loadNativeAd();
    }

    /**
     * This routes through onBackPressed so that tapping the header button and pressing system back
     * lead to the same place.
     */
    private void onVoltarClick(View view){
        onBackPressed();
    }

    private void toggleOrientation(CompoundButton compoundButton, boolean isChecked) {
        // The screen is fixed to landscape while checked and to portrait otherwise, overriding
        // rotation by the device.
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void loadNativeAd() {
        @SuppressLint("InflateParams")
        LinearLayout nativeLayout = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.native_ad_m, null, false);
        // The ad shares the sections' container, so calling this after they are attached keeps the
        // ad at the end.
        LinearLayout adLayout = findViewById(R.id.criar_aba);
        adLayout.addView(nativeLayout);
        // The SDK is initialized, then a loader is created for the unit id stored in the
        // nativeUnit string.
        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

        // On success the ad is bound into the template. If loading fails, the template is hidden,
        // leaving only the wrapper layout in the container.
        builder.forNativeAd(nativeAd -> ExTGO.bindNativeAd(nativeLayout, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        TemplateView template = nativeLayout.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * This finds the template in the layout it receives, styles it with a white main background,
     * and then assigns the ad. It needs no instance state, so it is static.
     */
    private static void bindNativeAd(@NonNull LinearLayout nativeLayout, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle
                .Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                .build();

        TemplateView template = nativeLayout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    @Override
    public void onBackPressed() {
        // The exam list is launched with a slide transition set immediately after, and finish then
        // drops this screen. Back therefore leads to the list rather than simply popping this
        // activity.
        startActivity(new Intent(this, Lista_Exame.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }
}
