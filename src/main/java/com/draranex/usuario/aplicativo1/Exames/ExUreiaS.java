/*
 * Builds the same kind of exam reference screen, but onCreate constructs both collapsible sections
 * inline and keeps their toggles and frames in fields that the anonymous listeners read. The two
 * sections stay detached until both are fully configured and then go into criar_aba together,
 * results first. The ad card is added last, after the flip toggle setup, so it lands below the
 * sections. Each section shows HTML text from US_1 or US_2, starts hidden, opens when its toggle
 * is checked, and closes when the toggle is unchecked or the open frame is tapped. Back navigation
 * opens a new exam list and finishes this screen.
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

import java.util.Objects;

public class ExUreiaS extends AppCompatActivity {

    /**
     * Assigned in onCreate before any listener can fire. The listeners read these fields only on
     * user interaction, so they always see the views of the matching section.
     */
    private LinearLayout resultsFrame;
    private LinearLayout interpretationFrame;
    private ToggleButton resultsToggle;
    private ToggleButton interpretationToggle;

    /**
     * Appends the ad card to criar_aba at call time. onCreate calls this after both sections have
     * been added, so the card sits below them.
     */
    public void addNativeAd(){
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout view_adicionar = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_m, null);
        final LinearLayout adContainerView = findViewById(R.id.criar_aba);
        adContainerView.addView(view_adicionar);

        // Initialization is requested on each screen open, and the ad request is sent right after
        // it without waiting for a callback.
        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        builder.forNativeAd(nativeAd -> {
                    NativeTemplateStyle styles = new NativeTemplateStyle
                            .Builder()
                            .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                            .build();

                    TemplateView template = view_adicionar.findViewById(R.id.my_template);
                    template.setStyles(styles);
                    template.setNativeAd(nativeAd);

                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // A failed load hides only the template, leaving the empty wrapper in the
                        // container.
                        TemplateView template = view_adicionar.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                }).build()
                .loadAd(new AdRequest.Builder().build());
    }

    // Returns to the exam list with a slide animation
    @Override
    public void onBackPressed()
    {
        // Opens a new exam list activity and finishes this one. The slide animation is set right
        // after startActivity so it applies to this transition.
        Intent intent = new Intent(this, Lista_Exame.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left,  R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the findViewById calls below, which all resolve views in this layout.
        setContentView(R.layout.tela_conteudo_html);

        TextView textVTitulo = findViewById(R.id.titulo);
        textVTitulo.setText("Teste de Ureia Sangu\u00ednea");
        TextView textVAutor = findViewById(R.id.autor);
        textVAutor.setText("Autor: Marcos Lima");
        TextView textVData = findViewById(R.id.data);
        textVData.setText("Mai. 02, 2021");
        TextView textVCita = findViewById(R.id.citacao);
        textVCita.setText("A ureia \u00e9 uma subst\u00e2ncia produzida pelo f\u00edgado, como resultado do metabolismo das prote\u00ednas provenientes da alimenta\u00e7\u00e3o. Ap\u00f3s metaboliza\u00e7\u00e3o, a ureia circulante no sangue \u00e9 filtrada pelos rins e eliminada na urina.");

        // Inflated with a null parent and not attached yet, so child views are looked up from
        // view_adicionar itself. Lookups on the activity would not find them until the addView
        // calls further down.
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout view_adicionar = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        TextView titu_aba = view_adicionar.findViewById(R.id.titu_aba);
        titu_aba.setText("Resultados");
        TextView conteudo_aba = view_adicionar.findViewById(R.id.texto_html);

        // The mode-flag overload of Html.fromHtml exists only from API 24 (N), so older devices
        // use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            conteudo_aba.setText(Html.fromHtml(getString(R.string.US_1), Html.FROM_HTML_MODE_COMPACT));
        } else{
            conteudo_aba.setText(Html.fromHtml(getString(R.string.US_1)));
        }

        resultsToggle = view_adicionar.findViewById(R.id.botao_aba);
        resultsFrame = view_adicionar.findViewById(R.id.frame_aba);
        // Starts collapsed, so the text shows only once the toggle is checked.
        resultsFrame.setVisibility(View.GONE);

        resultsToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    resultsFrame.setVisibility(View.VISIBLE);
                } else{
                    resultsFrame.setVisibility(View.GONE);
                }
            }
        });

        // Tapping the open text unchecks the toggle, and its listener then hides the frame,
        // keeping the toggle state and visibility in step.
        resultsFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultsToggle.setChecked(false);
            }
        });

        // A second, separate inflation of the same layout, so the interpretation section has its
        // own toggle and frame despite sharing view ids with the results section. It reuses the
        // inflater already null-checked above.
        LinearLayout view_adicionar2 = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        TextView titu_aba2 = view_adicionar2.findViewById(R.id.titu_aba);
        titu_aba2.setText("Interpreta\u00e7\u00e3o");
        TextView conteudo_aba2 = view_adicionar2.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            conteudo_aba2.setText(Html.fromHtml(getString(R.string.US_2), Html.FROM_HTML_MODE_COMPACT));
        } else{
            conteudo_aba2.setText(Html.fromHtml(getString(R.string.US_2)));
        }

        interpretationToggle = view_adicionar2.findViewById(R.id.botao_aba);
        interpretationFrame = view_adicionar2.findViewById(R.id.frame_aba);
        interpretationFrame.setVisibility(View.GONE);

        interpretationToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    interpretationFrame.setVisibility(View.VISIBLE);
                } else{
                    interpretationFrame.setVisibility(View.GONE);
                }
            }
        });

        // Same close-on-tap rule as the results section, applied to the interpretation frame.
        interpretationFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interpretationToggle.setChecked(false);
            }
        });

        // Both sections are already collapsed and titled when added. Adding the results view
        // before the interpretation view fixes their top-to-bottom order.
        final LinearLayout final_aba = findViewById(R.id.criar_aba);
        final_aba.addView(view_adicionar);
        final_aba.addView(view_adicionar2);

        TextView textVBibliografia = findViewById(R.id.bibliografia);
        textVBibliografia.setText("Bibliografia:\nPAGANA, K. D.; PAGANA, T. J. Guia de Exames Laboratoriais & de imagem para a enfermagem. 11\u00baed. Rio de Janeiro: Elsevier, 2015.\n\nFISHBACH, F.; DUNNING, M. B. Exames Laboratoriais e Diagn\u00f3sticos em Enfermagem. 9\u00baed. Rio de Janeiro: Guanabara Koogan, 2016.\n");

        ImageButton botao_voltar = findViewById(R.id.voltar);
        botao_voltar.setOnClickListener(view -> onBackPressed());

        // A missing darkMode key in the private "MODE" preferences gives false, so the light flip
        // icon is the default.
        SharedPreferences prefManager = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean isDarkMode= prefManager.getBoolean("darkMode",false);

        ToggleButton flip = findViewById(R.id.flip);
        if(isDarkMode){
            flip.setBackgroundResource(R.drawable.vetor_flip_dark);
        }else{
            flip.setBackgroundResource(R.drawable.vetor_flip);
        }

        // The checked state locks orientation to landscape and the unchecked state locks it to
        // portrait.
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });

        // Called last so the ad card follows both sections inside criar_aba.
        addNativeAd();
    }
}
