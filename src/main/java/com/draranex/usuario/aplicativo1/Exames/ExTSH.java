/*
 * Renders the TSH exam article. onCreate writes the title and intro text, then inflates two
 * collapsible sections from the HT_1 and HT_2 HTML strings and stacks them in the criar_aba
 * container. Each section's toggle shows or hides its frame, and tapping the frame unchecks the
 * toggle, which closes it again through the same listener. After the bibliography, back arrow and
 * rotation toggle are set up, loadNativeAd adds an ad block under the sections and fills it when
 * the ad request returns. Leaving the screen by either back path opens the exam list and finishes
 * this activity.
 */
package com.draranex.usuario.aplicativo1.Exames;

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

public class ExTSH extends AppCompatActivity {

    /**
     * These are kept as fields so the click listener on each frame can reach the matching toggle,
     * and the toggle's listener can reach the frame.
     */
    private ToggleButton abaResultado, abaInterpretacao;
    private LinearLayout frameResultado, frameInterpretacao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);

        ((TextView) findViewById(R.id.titulo)).setText("Hormônio Tireoide-estimulante (TSH)");
        ((TextView) findViewById(R.id.autor)).setText("Autor: Paulo Mendes");
        ((TextView) findViewById(R.id.data)).setText("Mai. 03, 2021");
        ((TextView) findViewById(R.id.citacao)).setText("O exame TSH é responsável por " +
                "avaliar possíveis alterações na tireoide dos pacientes. A tireoide é uma glândula " +
                "localizada na parte anterior do pescoço e atua na produção do hormônio T3 " +
                "(triidotironina) e T4 (tiroxina), que ajudam no controle do metabolismo. Valores " +
                "alterados podem afetar no peso, memória, crescimento e desenvolvimento, humor, " +
                "concentração etc.");

        // A single inflater serves both sections; if the service lookup returns null,
        // requireNonNull throws here.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);

        // Passing null as parent drops the root layout's layout_ attributes. The container's
        // default params take over once addView is called.
        LinearLayout abaRetratil = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        ((TextView) abaRetratil.findViewById(R.id.titu_aba)).setText("Resultados");
        // The search is scoped to this inflated view because the second section carries identical
        // ids. An activity-wide findViewById would not reliably return this section's views.
        TextView textoHTML1 = abaRetratil.findViewById(R.id.texto_html);
        // The flags overload of fromHtml exists only from API 24, so older devices fall back to
        // the single-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            textoHTML1.setText(Html.fromHtml(getString(R.string.HT_1), Html.FROM_HTML_MODE_COMPACT));
        }
        else
        {
            textoHTML1.setText(Html.fromHtml(getString(R.string.HT_1)));
        }
        abaResultado = abaRetratil.findViewById(R.id.botao_aba);
        frameResultado = abaRetratil.findViewById(R.id.frame_aba);
        // Both sections begin closed.
        frameResultado.setVisibility(View.GONE);
        abaResultado.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Visibility follows the checked state: VISIBLE when checked, GONE when unchecked,
                // so a closed section takes no space.
                if (isChecked)
                {
                    frameResultado.setVisibility(View.VISIBLE);
                }
                else
                {
                    frameResultado.setVisibility(View.GONE);
                }
            }
        });
        frameResultado.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Unchecking triggers the listener above, which hides the frame. A tap on the
                // content therefore closes the section and keeps the toggle in sync.
                abaResultado.setChecked(false);
            }
        });

        // The second section comes from its own inflation, so its toggle and frame do not share
        // state with the first.
        LinearLayout abaRetratil2 = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        ((TextView) abaRetratil2.findViewById(R.id.titu_aba)).setText("Interpretação");
        TextView textoHTML2 = abaRetratil2.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            textoHTML2.setText(Html.fromHtml(getString(R.string.HT_2), Html.FROM_HTML_MODE_COMPACT));
        }
        else
        {
            textoHTML2.setText(Html.fromHtml(getString(R.string.HT_2)));
        }
        abaInterpretacao = abaRetratil2.findViewById(R.id.botao_aba);
        frameInterpretacao = abaRetratil2.findViewById(R.id.frame_aba);
        frameInterpretacao.setVisibility(View.GONE);
        abaInterpretacao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    frameInterpretacao.setVisibility(View.VISIBLE);
                }
                else
                {
                    frameInterpretacao.setVisibility(View.GONE);
                }
            }
        });
        // A tap on the interpretation content closes that section the same way.
        frameInterpretacao.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                abaInterpretacao.setChecked(false);
            }
        });

        // Adding order sets on-screen order: Resultados first, then Interpretação, with the ad
        // block appended after them by loadNativeAd.
        LinearLayout container = findViewById(R.id.criar_aba);
        container.addView(abaRetratil);
        container.addView(abaRetratil2);

        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\nPAGANA, K. D.; PAGANA, T. J. Guia de Exames Laboratoriais & de imagem para a enfermagem. 11ºed. Rio de Janeiro: Elsevier, 2015.\n\nFISHBACH, F.; DUNNING, M. B. Exames Laboratoriais e Diagnósticos em Enfermagem. 9ºed. Rio de Janeiro: Guanabara Koogan, 2016.\n");

        ImageButton voltar = findViewById(R.id.voltar);
        // The back arrow is routed to the overridden onBackPressed, so both back paths behave the
        // same.
        voltar.setOnClickListener(v -> onBackButtonClicked(v));

        // If "darkMode" was never stored, the light flip icon is chosen.
        SharedPreferences settings = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean darkMode = settings.getBoolean("darkMode", false);
        ToggleButton flip = findViewById(R.id.flip);
        // The icon is chosen only during onCreate, so a changed preference needs a fresh onCreate
        // to show.
        flip.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> setOrientationFromToggle(buttonView, isChecked));

        loadNativeAd();
    }

    private void onBackButtonClicked(View v) {
        onBackPressed();
    }

    private void setOrientationFromToggle(CompoundButton buttonView, boolean isChecked) {
        // The toggle state maps straight to a fixed orientation: checked gives landscape,
        // unchecked gives portrait.
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onBackPressed() {
        // The exam list is launched as a new activity rather than popped from the back stack, and
        // this screen is finished afterwards.
        startActivity(new Intent(ExTSH.this, Lista_Exame.class));
        // Placed directly after startActivity so the slide-in and slide-out animations apply to
        // this switch.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    /**
     * The ad container is added to criar_aba before the request is sent. This reserves its place
     * under the sections whether or not an ad later arrives.
     */
    public void loadNativeAd()
    {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout nativeAdLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        LinearLayout container = findViewById(R.id.criar_aba);
        container.addView(nativeAdLayout);

        // MobileAds.initialize is invoked on every entry to this screen, ahead of building the
        // loader.
        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        // When an ad loads, it is handed to populateNativeAd with the layout instance captured
        // from above.
        builder.forNativeAd(unifiedAd -> {
            populateNativeAd(nativeAdLayout, unifiedAd);
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed load hides just the template; the enclosing ad layout remains in the
                // container.
                TemplateView template = nativeAdLayout.findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Looks up the template in the given layout and applies a white-background style before
     * setting the ad, so the style is in place when the ad is drawn.
     */
    private static void populateNativeAd(LinearLayout nativeAdLayout, NativeAd nativeAd)
    {
        TemplateView template = nativeAdLayout.findViewById(R.id.my_template);
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }
}
