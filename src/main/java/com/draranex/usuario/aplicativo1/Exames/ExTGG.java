/*
 * Shows the glucose tolerance test page on the shared exam content layout. onCreate writes the
 * title, summary and bibliography, then creates two expandable sections, results and
 * interpretation, each filled from an HTML string resource. A section's body follows its toggle's
 * checked state, and a tap on the open body unchecks the toggle. After the sections are attached,
 * loadNativeAd places a native ad at the end of the same container, and bindNativeAd fills it when
 * loading succeeds. Both back routes start the exam list and finish this activity.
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

public class ExTGG extends AppCompatActivity {
    /**
     * The listeners created in onCreate use these fields to show, hide and uncheck each section.
     * Each frame belongs to the toggle inflated with it.
     */
    private LinearLayout interpretacaoFrame, resultadoFrame;
    private ToggleButton interpretacaoToggle, resultadoToggle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before the findViewById calls below, because every id
        // they use belongs to this shared layout.
        setContentView(R.layout.tela_conteudo_html);

        ((TextView) findViewById(R.id.titulo)).setText("Teste de Tolerância à Glicose (TTG)");
        ((TextView) findViewById(R.id.autor)).setText("Autor: Marcos Silva");
        ((TextView) findViewById(R.id.data)).setText("Mai. 02, 2021");
        ((TextView) findViewById(R.id.citacao)).setText("O exame da curva glicêmica, também chamado de teste de tolerância à glicose, ou TTG, é um exame que auxilia no diagnóstico de diabetes, pré-diabetes, resistência à insulina e outras alterações relacionadas às células pancreáticas.");

        // The view is inflated with a null parent, so its root layout params apply only once it is
        // added to criar_aba. The annotation quiets that lint warning, and requireNonNull fails
        // fast if no inflater service is returned.
        @SuppressLint("InflateParams")
        LinearLayout in1 = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_retr, null);
        ((TextView) in1.findViewById(R.id.titu_aba)).setText("Resultados");
        TextView resultados = in1.findViewById(R.id.texto_html);
        // The FROM_HTML_MODE_COMPACT overload appeared in API 24 (N). Earlier versions use the
        // one-argument call instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resultados.setText(Html.fromHtml(getString(R.string.TGG_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            resultados.setText(Html.fromHtml(getString(R.string.TGG_1)));
        }
        resultadoToggle = in1.findViewById(R.id.botao_aba);
        resultadoFrame = in1.findViewById(R.id.frame_aba);
        // The section is hidden at first and opens only when its toggle is checked.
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
                // Unchecking the toggle triggers its listener, which hides the frame. Going
                // through the toggle keeps its checked state matching the visible body.
                resultadoToggle.setChecked(false);
            }
        });

        // ABA - INTERPRETAÇÃO
        @SuppressLint("InflateParams")
        LinearLayout in2 = (LinearLayout) ((LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.fragmento_aba_retr, null);
        ((TextView) in2.findViewById(R.id.titu_aba)).setText("Interpretação");
        TextView interpretacao = in2.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            interpretacao.setText(Html.fromHtml(getString(R.string.TGG_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            interpretacao.setText(Html.fromHtml(getString(R.string.TGG_2)));
        }
        interpretacaoToggle = in2.findViewById(R.id.botao_aba);
        interpretacaoFrame = in2.findViewById(R.id.frame_aba);
        // The interpretation section starts collapsed in the same way. Its toggle is separate from
        // the results toggle, so the two sections open and close independently.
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

        // The two sections are added in this order, so results appears first. The ad that
        // loadNativeAd adds later lands after both.
        tabContainer.addView(in1);
        tabContainer.addView(in2);
        ((TextView) findViewById(R.id.bibliografia)).setText("Bibliografia:\nPAGANA, K. D.; PAGANA, T. J. Guia de Exames Laboratoriais & de imagem para a enfermagem. 11ºed. Rio de Janeiro: Elsevier, 2015.\n\nFISHBACH, F.; DUNNING, M. B. Exames Laboratoriais e Diagnósticos em Enfermagem. 9ºed. Rio de Janeiro: Guanabara Koogan, 2016.\n");
        ((ImageButton) findViewById(R.id.voltar)).setOnClickListener(this::onVoltarClick);
        // MODO ESCURO
        SharedPreferences sharedPreferences = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        // The value is false if the key was never saved. In this screen it only picks the icon for
        // the flip button.
        boolean darkMode = sharedPreferences.getBoolean("darkMode", false);

        ToggleButton flip = findViewById(R.id.flip);
        flip.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        flip.setOnCheckedChangeListener(this::toggleOrientation);
        // AdMobs
        loadNativeAd();
    }

    /**
     * This handler delegates to onBackPressed so the on-screen back button behaves like the system
     * back key.
     */
    private void onVoltarClick(View view){
        onBackPressed();
    }

    private void toggleOrientation(CompoundButton compoundButton, boolean isChecked) {
        // When checked the screen is forced to landscape, and when unchecked it is forced to
        // portrait. Either way it stays fixed.
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void loadNativeAd() {
        @SuppressLint("InflateParams")
        LinearLayout nativeLayout = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.native_ad_m, null, false);
        // The ad uses the same container that holds the sections. Because loadNativeAd is called
        // last in onCreate, the ad ends up at the bottom.
        LinearLayout adLayout = findViewById(R.id.criar_aba);
        adLayout.addView(nativeLayout);
        // The Mobile Ads SDK is initialized first, and the ad unit comes from the nativeUnit
        // resource.
        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

        // A loaded ad is passed to bindNativeAd. If loading fails, the template view is set to
        // GONE so the page shows no blank ad slot.
        builder.forNativeAd(nativeAd -> ExTGG.bindNativeAd(nativeLayout, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        TemplateView template = nativeLayout.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * This looks up my_template inside the given layout, applies a white background style, and
     * then sets the ad on it. It is static and uses no activity state.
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
        // This opens the exam list, sets the slide animation for that transition, and finishes
        // this activity so it is removed from the back stack.
        startActivity(new Intent(this, Lista_Exame.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }
}
