/*
 * Displays one lab-exam article screen. onCreate fills the fixed header texts, builds two
 * collapsible sections whose bodies are HTML string resources, sets the bibliography, wires the
 * back and rotation controls, and finally calls loadNativeAd. Each section pairs a toggle with a
 * content frame held in fields, so the toggle listener and the frame's click listener can drive
 * each other. loadNativeAd appends an ad block to the same container after the sections and fills
 * it asynchronously through populateNativeAd, hiding the template if loading fails. Back
 * navigation always opens the exam list and finishes this screen.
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

public class ExTGP extends AppCompatActivity {

    /**
     * These hold each section's toggle and frame; the toggle's checked state decides whether its
     * frame is shown.
     */
    private ToggleButton abaResultado, abaInterpretacao;
    private LinearLayout frameResultado, frameInterpretacao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);

        ((TextView) findViewById(R.id.titulo)).setText("Alanina " +
                "Aminotransferase (TGP / ALT)");
        ((TextView) findViewById(R.id.autor)).setText("Autor: Paulo Mendes");
        ((TextView) findViewById(R.id.data)).setText("Mai. 02, 2021");
        ((TextView) findViewById(R.id.citacao)).setText("Também conhecida como " +
                "Alanina Aminotransferase (ALT), a enzima TGP participa das reações " +
                "bioquímicas para a produção de energia. O exame laboratorial que mede " +
                "os níveis da enzima TGP no sangue serve principalmente para investigar " +
                "alterações no fígado.");

        // The inflater is fetched once and reused for both sections. requireNonNull makes a
        // missing service fail here with a NullPointerException rather than at the first inflate.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);

        // The section is inflated with no parent, so the root's layout_ attributes are not
        // applied. The view gets the container's default layout params when it is added further
        // down.
        LinearLayout abaRetratil = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        ((TextView) abaRetratil.findViewById(R.id.titu_aba)).setText("Resultados");
        // Lookups go through the inflated section, not the activity. Both sections reuse the same
        // ids, and only the scoped search finds this section's own views.
        TextView textoHTML1 = abaRetratil.findViewById(R.id.texto_html);
        // From API 24 (N) the two-argument overload with compact mode is used. Older releases only
        // offer the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            textoHTML1.setText(Html.fromHtml(getString(R.string.TGP_1), Html.FROM_HTML_MODE_COMPACT));
        }
        else
        {
            textoHTML1.setText(Html.fromHtml(getString(R.string.TGP_1)));
        }
        abaResultado = abaRetratil.findViewById(R.id.botao_aba);
        frameResultado = abaRetratil.findViewById(R.id.frame_aba);
        // Sections start collapsed; a frame appears only after its toggle is checked.
        frameResultado.setVisibility(View.GONE);
        abaResultado.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Checked shows the frame. Unchecked sets GONE, which removes it from the layout
                // so the space below closes up.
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
                // Tapping the open content collapses it. Unchecking fires the listener above,
                // which sets GONE, so the toggle and frame stay in step.
                abaResultado.setChecked(false);
            }
        });

        // A fresh inflation gives the second section its own toggle and frame, independent of the
        // first.
        LinearLayout abaRetratil2 = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        ((TextView) abaRetratil2.findViewById(R.id.titu_aba)).setText("Interpretação");
        TextView textoHTML2 = abaRetratil2.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            textoHTML2.setText(Html.fromHtml(getString(R.string.TGP_2), Html.FROM_HTML_MODE_COMPACT));
        }
        else
        {
            textoHTML2.setText(Html.fromHtml(getString(R.string.TGP_2)));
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
        // This applies the same collapse-on-tap rule as the first section.
        frameInterpretacao.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                abaInterpretacao.setChecked(false);
            }
        });

        // Sections are added in order, so Resultados sits above Interpretação. The ad block added
        // later by loadNativeAd lands below both.
        LinearLayout container = findViewById(R.id.criar_aba);
        container.addView(abaRetratil);
        container.addView(abaRetratil2);

        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\nPAGANA, K. D.; PAGANA, T. J. Guia de Exames Laboratoriais & de imagem para a enfermagem. 11ºed. Rio de Janeiro: Elsevier, 2015.\n\nFISHBACH, F.; DUNNING, M. B. Exames Laboratoriais e Diagnósticos em Enfermagem. 9ºed. Rio de Janeiro: Guanabara Koogan, 2016.\n");

        ImageButton voltar = findViewById(R.id.voltar);
        // The on-screen back arrow takes the same path as the system back key.
        voltar.setOnClickListener(v -> onBackButtonClicked(v));

        // With no stored "darkMode" value, the light flip icon is used.
        SharedPreferences settings = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean darkMode = settings.getBoolean("darkMode", false);
        ToggleButton flip = findViewById(R.id.flip);
        // The flip icon is picked once here. A later change to the stored setting shows only when
        // onCreate runs again.
        flip.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> setOrientationFromToggle(buttonView, isChecked));

        loadNativeAd();
    }

    private void onBackButtonClicked(View v) {
        onBackPressed();
    }

    /**
     * Checked requests landscape and unchecked requests portrait. Either value pins the
     * orientation instead of following the sensor.
     */
    private void setOrientationFromToggle(CompoundButton buttonView, boolean isChecked) {
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onBackPressed() {
        // A new exam list is opened instead of returning to whatever screen lies underneath.
        // finish then removes this one so repeated visits don't pile up.
        startActivity(new Intent(ExTGP.this, Lista_Exame.class));
        // This is called right after startActivity so the slide animation applies to this
        // transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    /**
     * Inflates the ad layout, appends it to the sections container, then requests one native ad
     * for the unit id in the nativeUnit string. Results arrive through the callbacks, not as a
     * return value.
     */
    public void loadNativeAd()
    {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout nativeAdLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        LinearLayout container = findViewById(R.id.criar_aba);
        container.addView(nativeAdLayout);

        // initialize runs on every visit, before the loader is built.
        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        // On success the ad goes into the template inside the layout appended above; the lambda
        // captures that same layout instance.
        builder.forNativeAd(unifiedAd -> {
            populateNativeAd(nativeAdLayout, unifiedAd);
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // On failure only the template is hidden; its enclosing layout stays in the
                // container.
                TemplateView template = nativeAdLayout.findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * This is static because it touches only its arguments. Styles are set before the ad, so the
     * template renders it on a white main background.
     */
    private static void populateNativeAd(LinearLayout nativeAdLayout, NativeAd nativeAd)
    {
        TemplateView template = nativeAdLayout.findViewById(R.id.my_template);
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }
}
