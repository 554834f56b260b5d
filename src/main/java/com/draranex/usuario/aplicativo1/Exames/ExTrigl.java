/*
 * Presents the lipid profile article. The screen is built like the other exam pages but with three
 * collapsible sections fed by the PL_1, PL_2 and PL_3 HTML strings. onCreate sets the header
 * texts, inflates each section separately, wires its toggle to show or hide its frame, and makes a
 * tap on the frame uncheck the toggle so the two stay in step. The sections are stacked in
 * criar_aba, and loadNativeAd then appends an ad block after them that populateNativeAd fills
 * asynchronously. The back arrow and system back both open the exam list and finish this screen,
 * while the flip toggle locks orientation.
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

public class ExTrigl extends AppCompatActivity {

    /**
     * There is one toggle and one frame per section (cholesterol, lipoproteins, triglycerides);
     * each toggle's listener reads its own frame field.
     */
    private ToggleButton abaColesterol, abaLipoproteina, abaTrigliceridios;
    private LinearLayout frameColesterol, frameLipoproteina, frameTrigliceridios;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);

        ((TextView) findViewById(R.id.titulo)).setText("Perfil Lipídico");
        ((TextView) findViewById(R.id.autor)).setText("Autor: Paulo Mendes");
        ((TextView) findViewById(R.id.data)).setText("Mai. 03, 2021");
        ((TextView) findViewById(R.id.citacao)).setText("Perfil lipídico, antigamente " +
                "conhecido como lipidograma, é uma série de exames laboratoriais que serve " +
                "como um diagnóstico inicial amplo para identificar irregularidades em lipídios " +
                "como colesterol e triglicerídeos.");

        // The inflater is shared by all three sections; requireNonNull stops onCreate early if the
        // service is unavailable.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);

        // With a null parent, the root's layout_ attributes are ignored. The container's default
        // LinearLayout params apply when the view is added.
        LinearLayout abaRetratil = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        ((TextView) abaRetratil.findViewById(R.id.titu_aba)).setText("Colesterol Total");
        // Views are found within this inflated section, because all three sections repeat the same
        // ids and an activity-wide lookup would not single out this one.
        TextView textoHTML1 = abaRetratil.findViewById(R.id.texto_html);
        // API 24 and later get compact-mode parsing; earlier versions use the one-argument
        // fromHtml, which is all they provide.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            textoHTML1.setText(Html.fromHtml(getString(R.string.PL_1), Html.FROM_HTML_MODE_COMPACT));
        }
        else
        {
            textoHTML1.setText(Html.fromHtml(getString(R.string.PL_1)));
        }
        abaColesterol = abaRetratil.findViewById(R.id.botao_aba);
        frameColesterol = abaRetratil.findViewById(R.id.frame_aba);
        // Every section opens collapsed, and the frame shows only while its toggle is checked.
        frameColesterol.setVisibility(View.GONE);
        abaColesterol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Checked makes the frame VISIBLE; unchecked makes it GONE so no empty space is
                // left.
                if (isChecked)
                {
                    frameColesterol.setVisibility(View.VISIBLE);
                }
                else
                {
                    frameColesterol.setVisibility(View.GONE);
                }
            }
        });
        frameColesterol.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Tapping the shown content unchecks the toggle, and the listener above then hides
                // the frame, so the two never disagree.
                abaColesterol.setChecked(false);
            }
        });

        // The lipoprotein section gets its own inflation and therefore its own toggle and frame.
        LinearLayout abaRetratil2 = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        ((TextView) abaRetratil2.findViewById(R.id.titu_aba)).setText("Lipoproteínas");
        TextView textoHTML2 = abaRetratil2.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            textoHTML2.setText(Html.fromHtml(getString(R.string.PL_2), Html.FROM_HTML_MODE_COMPACT));
        }
        else
        {
            textoHTML2.setText(Html.fromHtml(getString(R.string.PL_2)));
        }
        abaLipoproteina = abaRetratil2.findViewById(R.id.botao_aba);
        frameLipoproteina = abaRetratil2.findViewById(R.id.frame_aba);
        frameLipoproteina.setVisibility(View.GONE);
        abaLipoproteina.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // The same rule as the cholesterol section: visibility follows the checked state.
                if (isChecked)
                {
                    frameLipoproteina.setVisibility(View.VISIBLE);
                }
                else
                {
                    frameLipoproteina.setVisibility(View.GONE);
                }
            }
        });
        frameLipoproteina.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                abaLipoproteina.setChecked(false);
            }
        });

        // The triglyceride section is built the same way, from a third separate inflation.
        LinearLayout abaRetratil3 = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        ((TextView) abaRetratil3.findViewById(R.id.titu_aba)).setText("Triglicerídeos (TG)");
        TextView textoHTML3 = abaRetratil3.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            textoHTML3.setText(Html.fromHtml(getString(R.string.PL_3), Html.FROM_HTML_MODE_COMPACT));
        }
        else
        {
            textoHTML3.setText(Html.fromHtml(getString(R.string.PL_3)));
        }
        abaTrigliceridios = abaRetratil3.findViewById(R.id.botao_aba);
        frameTrigliceridios = abaRetratil3.findViewById(R.id.frame_aba);
        frameTrigliceridios.setVisibility(View.GONE);
        abaTrigliceridios.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    frameTrigliceridios.setVisibility(View.VISIBLE);
                }
                else
                {
                    frameTrigliceridios.setVisibility(View.GONE);
                }
            }
        });
        // Tapping the triglyceride content closes it through the same uncheck-then-listener path.
        frameTrigliceridios.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                abaTrigliceridios.setChecked(false);
            }
        });

        // Sections appear in the order added: cholesterol, lipoproteins, triglycerides. The ad
        // block appended by loadNativeAd follows the third.
        LinearLayout container = findViewById(R.id.criar_aba);
        container.addView(abaRetratil);
        container.addView(abaRetratil2);
        container.addView(abaRetratil3);

        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\nPAGANA, K. D.; PAGANA, T. J. Guia de Exames Laboratoriais & de imagem para a enfermagem. 11ºed. Rio de Janeiro: Elsevier, 2015.\n\nFISHBACH, F.; DUNNING, M. B. Exames Laboratoriais e Diagnósticos em Enfermagem. 9ºed. Rio de Janeiro: Guanabara Koogan, 2016.\n");

        ImageButton voltar = findViewById(R.id.voltar);
        // The back arrow uses the overridden onBackPressed, so it leads to the exam list like the
        // system key.
        voltar.setOnClickListener(v -> onBackButtonClicked(v));

        // A missing "darkMode" entry reads as false and selects the light icon.
        SharedPreferences settings = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean darkMode = settings.getBoolean("darkMode", false);
        ToggleButton flip = findViewById(R.id.flip);
        // The icon is set once per onCreate and is not refreshed if the preference changes while
        // the screen is open.
        flip.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> setOrientationFromToggle(buttonView, isChecked));

        // This is called after the three sections are added so the ad layout is placed beneath
        // them.
        loadNativeAd();
    }

    private void onBackButtonClicked(View v) {
        onBackPressed();
    }

    private void setOrientationFromToggle(CompoundButton buttonView, boolean isChecked) {
        // Checked requests fixed landscape; unchecked requests fixed portrait.
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onBackPressed() {
        // Instead of returning through the back stack, this starts the exam list fresh and then
        // finishes itself.
        startActivity(new Intent(ExTrigl.this, Lista_Exame.class));
        // The animation override follows startActivity directly so it takes effect for this
        // transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    /**
     * The ad layout is appended to criar_aba first, then a single native ad is requested using the
     * nativeUnit string resource. The outcome is delivered later to the success lambda or to
     * onAdFailedToLoad.
     */
    public void loadNativeAd()
    {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout nativeAdLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        LinearLayout container = findViewById(R.id.criar_aba);
        container.addView(nativeAdLayout);

        // The SDK initialize call is repeated each time this screen is created, before the loader
        // is built.
        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        // A loaded ad is passed with the already-added layout to populateNativeAd, which fills the
        // template in place.
        builder.forNativeAd(unifiedAd -> {
            populateNativeAd(nativeAdLayout, unifiedAd);
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // If loading fails, the template is set to GONE so no empty ad frame is shown; the
                // wrapper layout remains in the container.
                TemplateView template = nativeAdLayout.findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Styles the template with a white main background and only then attaches the ad; being
     * static, it relies only on the layout and ad passed in.
     */
    private static void populateNativeAd(LinearLayout nativeAdLayout, NativeAd nativeAd)
    {
        TemplateView template = nativeAdLayout.findViewById(R.id.my_template);
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }
}
