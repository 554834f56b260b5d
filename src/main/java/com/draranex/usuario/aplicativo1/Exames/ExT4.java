/*
 * Shows one exam reference page built on a layout shared with the other exam screens. onCreate
 * fills in the title, summary and bibliography, then builds two collapsible sections, results and
 * interpretation, whose bodies come from HTML string resources. Each section's body is shown or
 * hidden according to its toggle's checked state, and tapping an open body unchecks that toggle to
 * close it. loadNativeAd then appends a native ad below the sections, and bindNativeAd fills it
 * when loading succeeds. Both the header back button and the system back key open the exam list
 * and finish this activity.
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

public class ExT4 extends AppCompatActivity {
    /**
     * These are held as fields so the anonymous listeners in onCreate can reach them. Each frame
     * is paired with the toggle from the same inflated section.
     */
    private LinearLayout interpretacaoFrame, resultadoFrame;
    private ToggleButton interpretacaoToggle, resultadoToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any findViewById call, because titulo, criar_aba, flip and the
        // other ids live in this layout. The layout is shared with the other exam screens, so
        // every text is set here in code.
        setContentView(R.layout.tela_conteudo_html);

        ((TextView) findViewById(R.id.titulo)).setText("Tiroxina Total e Livre (T4)");
        ((TextView) findViewById(R.id.autor)).setText("Autor: Marcos Silva");
        ((TextView) findViewById(R.id.data)).setText("Mai. 02, 2021");
        ((TextView) findViewById(R.id.citacao)).setText("A Tiroxina (T4) é um hormônio que, juntamente com a Tri-iodotironina (T3), controla como as células do corpo realizam seu metabolismo. Quando a tireoide produz muito T3 e T4, o metabolismo ''acelera''. Quando a tireoide produz pouco T3 e T4, o metabolismo se torna ''mais lento''.");

        // The section is inflated without a parent so it can be added to criar_aba later, and the
        // lint annotation silences the warning about dropped root layout params. requireNonNull
        // throws at once if the inflater service is missing.
        @SuppressLint("InflateParams")
        LinearLayout in1 = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragmento_aba_retr, null);
        ((TextView) in1.findViewById(R.id.titu_aba)).setText("Resultados");
        TextView resultados = in1.findViewById(R.id.texto_html);
        // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24 (N). Older
        // devices fall back to the one-argument form, which later API levels deprecate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resultados.setText(Html.fromHtml(getString(R.string.T4_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            resultados.setText(Html.fromHtml(getString(R.string.T4_1)));
        }
        resultadoToggle = in1.findViewById(R.id.botao_aba);
        resultadoFrame = in1.findViewById(R.id.frame_aba);
        // The section starts collapsed, so its body appears only after the user checks the toggle.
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
                // Tapping the body closes it by unchecking the toggle rather than hiding the frame
                // directly. The toggle's listener then does the hiding, so the toggle state and
                // the visible state stay in step.
                resultadoToggle.setChecked(false);
            }
        });

        // ABA - INTERPRETAÇÃO
        @SuppressLint("InflateParams")
        LinearLayout in2 = (LinearLayout) ((LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.fragmento_aba_retr, null);
        ((TextView) in2.findViewById(R.id.titu_aba)).setText("Interpretação");
        TextView interpretacao = in2.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            interpretacao.setText(Html.fromHtml(getString(R.string.T4_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            interpretacao.setText(Html.fromHtml(getString(R.string.T4_2)));
        }
        interpretacaoToggle = in2.findViewById(R.id.botao_aba);
        interpretacaoFrame = in2.findViewById(R.id.frame_aba);
        // This uses the same collapsed start and toggle-driven visibility as the results section.
        // The two sections are independent, so both can be open at the same time.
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

        // The order of addView calls sets the on-screen order: results sits above interpretation,
        // and loadNativeAd later appends the ad below both.
        tabContainer.addView(in1);
        tabContainer.addView(in2);

        ((TextView) findViewById(R.id.bibliografia)).setText("Bibliografia:\nPAGANA, K. D.; PAGANA, T. J. Guia de Exames Laboratoriais & de imagem para a enfermagem. 11ºed. Rio de Janeiro: Elsevier, 2015.\n\nFISHBACH, F.; DUNNING, M. B. Exames Laboratoriais e Diagnósticos em Enfermagem. 9ºed. Rio de Janeiro: Guanabara Koogan, 2016.\n");
        ((ImageButton) findViewById(R.id.voltar)).setOnClickListener(this::onVoltarClick);
        // MODO ESCURO
        SharedPreferences sharedPreferences = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        // The flag is false when the preference has never been written. Here it changes only the
        // flip button's icon.
        boolean darkMode = sharedPreferences.getBoolean("darkMode", false);

        ToggleButton flip = findViewById(R.id.flip);
        flip.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        flip.setOnCheckedChangeListener(this::toggleOrientation);
        // AdMobs
        loadNativeAd();
    }

    /**
     * The header back button goes through onBackPressed, so both exits take the same route to the
     * exam list.
     */
    private void onVoltarClick(View view){
        onBackPressed();
    }

    /**
     * Checked locks the screen to landscape and unchecked locks it to portrait, so the orientation
     * no longer follows the device sensor.
     */
    private void toggleOrientation(CompoundButton compoundButton, boolean isChecked) {
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void loadNativeAd() {
        @SuppressLint("InflateParams")
        LinearLayout nativeLayout = (LinearLayout) Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.native_ad_m, null, false);
        // The ad goes into the same criar_aba container as the sections, so this method must run
        // after they are added for the ad to come last.
        LinearLayout adLayout = findViewById(R.id.criar_aba);
        adLayout.addView(nativeLayout);
        // The SDK is initialized before the loader is built, and the ad unit id is read from the
        // nativeUnit string resource.
        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

        // On success the ad is bound into the template. On failure the template is hidden so no
        // empty ad frame shows, but the inflated wrapper stays in the container.
        builder.forNativeAd(nativeAd -> ExT4.bindNativeAd(nativeLayout, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        TemplateView template = nativeLayout.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * This is static because it uses only the layout passed in. It finds my_template in that
     * layout, gives it a white main background style and then the ad.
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
        // The exam list is started before this activity finishes, and the slide animation is set
        // right after startActivity so it applies to this transition. As a result, back opens the
        // list instead of just popping this screen.
        startActivity(new Intent(this, Lista_Exame.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }
}
