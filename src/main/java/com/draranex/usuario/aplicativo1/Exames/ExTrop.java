/*
 * Builds a reference screen for one lab exam by filling a shared content layout. onCreate sets
 * fixed header text, then appends two collapsible sections and a native ad card into the criar_aba
 * container, in that order, so they stack top to bottom in call order. Each section pairs a
 * ToggleButton with a content frame that holds HTML text from a string resource: checking the
 * toggle shows the frame, and tapping the open frame unchecks the toggle, which hides the frame
 * again. Back navigation opens a new exam list activity and finishes this one. A flip toggle
 * switches the requested orientation, and its icon depends on a stored dark-mode flag.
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

public class ExTrop extends AppCompatActivity {

    /**
     * Appends the ad card to criar_aba before loading, so its slot stays fixed at the end of the
     * container even though the ad arrives later. The success callback and the failure listener
     * both look up my_template inside this same inflated card.
     */
    public void addNativeAd(){
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout view_adicionar = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_m, null);
        final LinearLayout adContainerView = findViewById(R.id.criar_aba);
        adContainerView.addView(view_adicionar);

        // Initialization is requested on every screen open, and the ad request is sent right after
        // it without waiting for an initialization callback.
        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        // Runs when an ad arrives: gives the template a white main background style, then binds
        // the ad to it.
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
                        TemplateView template = view_adicionar.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                }).build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Appends the "Resultados" section to criar_aba. onCreate calls this before
     * addInterpretationTab and addNativeAd, so this section is the first of the three appended
     * views.
     */
    public void addResultsTab(){
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout view_adicionar = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        LinearLayout final_aba = findViewById(R.id.criar_aba);
        final_aba.addView(view_adicionar);
        TextView titu_aba = view_adicionar.findViewById(R.id.titu_aba);
        titu_aba.setText("Resultados");
        TextView conteudo_aba = view_adicionar.findViewById(R.id.texto_html);

        // The two-argument Html.fromHtml with a mode flag exists only from API 24 (N), so older
        // devices fall back to the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            conteudo_aba.setText(Html.fromHtml(getString(R.string.TR_1), Html.FROM_HTML_MODE_COMPACT));
        } else{
            conteudo_aba.setText(Html.fromHtml(getString(R.string.TR_1)));
        }

        ToggleButton botão_aba = view_adicionar.findViewById(R.id.botao_aba);
        LinearLayout finalConteudo_aba = view_adicionar.findViewById(R.id.frame_aba);
        // The frame starts hidden, so the section's text appears only after the toggle is checked.
        finalConteudo_aba.setVisibility(View.GONE);

        // Visibility follows the checked state: checked shows the frame, unchecked hides it.
        botão_aba.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                finalConteudo_aba.setVisibility(View.VISIBLE);
            } else{
                finalConteudo_aba.setVisibility(View.GONE);
            }
        });

        // Tapping the open content unchecks the toggle rather than hiding the frame directly. The
        // listener above then hides the frame, so the toggle state and the frame's visibility stay
        // in step.
        finalConteudo_aba.setOnClickListener(view -> {
            botão_aba.setChecked(false);
        });

    }

    /**
     * Built the same way as addResultsTab, but with its own title and the TR_2 text. Each call
     * inflates a fresh layout, so the two sections' toggles and frames work independently even
     * though they share view ids.
     */
    public void addInterpretationTab(){
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout view_adicionar = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);
        LinearLayout final_aba = findViewById(R.id.criar_aba);
        final_aba.addView(view_adicionar);
        TextView titu_aba = view_adicionar.findViewById(R.id.titu_aba);
        titu_aba.setText("Interpreta\u00e7\u00e3o");
        TextView conteudo_aba = view_adicionar.findViewById(R.id.texto_html);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            conteudo_aba.setText(Html.fromHtml(getString(R.string.TR_2), Html.FROM_HTML_MODE_COMPACT));
        } else{
            conteudo_aba.setText(Html.fromHtml(getString(R.string.TR_2)));
        }

        ToggleButton botão_aba = view_adicionar.findViewById(R.id.botao_aba);
        LinearLayout finalConteudo_aba = view_adicionar.findViewById(R.id.frame_aba);
        finalConteudo_aba.setVisibility(View.GONE);

        botão_aba.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                finalConteudo_aba.setVisibility(View.VISIBLE);
            } else{
                finalConteudo_aba.setVisibility(View.GONE);
            }
        });

        finalConteudo_aba.setOnClickListener(view -> {
            botão_aba.setChecked(false);
        });

    }

    // Returns to the exam list with a slide animation
    @Override
    public void onBackPressed()
    {
        // Starts a new list activity instead of returning to an earlier one, and finish removes
        // this screen from the back stack. overridePendingTransition follows startActivity so the
        // slide applies to this transition.
        Intent intent = new Intent(this, Lista_Exame.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left,  R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before every findViewById below, since the header views, criar_aba, the back
        // button and the flip toggle all come from this layout.
        setContentView(R.layout.tela_conteudo_html);

        TextView textVTitulo = findViewById(R.id.titulo);
        textVTitulo.setText("Troponinas - cTnT e cTnI");
        TextView textVAutor = findViewById(R.id.autor);
        textVAutor.setText("Enf.Marcos Lima");
        TextView textVData = findViewById(R.id.data);
        textVData.setText("Jan. 05, 2022");
        TextView textVCita = findViewById(R.id.citacao);
        textVCita.setText("A Troponina \u00e9 um complexo de tr\u00eas prote\u00ednas que participam do processo de contra\u00e7\u00e3o muscular no m\u00fasculo esquel\u00e9tico e card\u00edaco, mas n\u00e3o no m\u00fasculo liso. A troponina I (cTnI) e troponina T (cTnT) s\u00e3o espec\u00edficas do m\u00fasculo card\u00edaco e s\u00e3o liberadas na les\u00e3o mioc\u00e1rdica, independentemente da les\u00e3o ter causado ou n\u00e3o um Infarto Agudo do Mioc\u00e1rdio (IAM).");

        // The order of these three calls sets the on-screen order inside criar_aba: results first,
        // then interpretation, then the ad.
        addResultsTab();
        addInterpretationTab();
        addNativeAd();

        TextView textVBibliografia = findViewById(R.id.bibliografia);
        textVBibliografia.setText("Bibliografia:\nPAGANA, K. D.; PAGANA, T. J. Guia de Exames Laboratoriais & de imagem para a enfermagem. 11\u00baed. Rio de Janeiro: Elsevier, 2015.\n\nFISHBACH, F.; DUNNING, M. B. Exames Laboratoriais e Diagn\u00f3sticos em Enfermagem. 9\u00baed. Rio de Janeiro: Guanabara Koogan, 2016.\n");

        ImageButton botao_voltar = findViewById(R.id.voltar);
        botao_voltar.setOnClickListener(view -> onBackPressed());

        // Reads the dark-mode flag from the private "MODE" preferences. A missing key yields
        // false, so the light flip icon is the default, and here the flag only chooses that icon.
        SharedPreferences prefManager = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean isDarkMode= prefManager.getBoolean("darkMode",false);

        ToggleButton flip = findViewById(R.id.flip);
        if(isDarkMode){
            flip.setBackgroundResource(R.drawable.vetor_flip_dark);
        }else{
            flip.setBackgroundResource(R.drawable.vetor_flip);
        }

        // Checking the toggle locks the screen to landscape and unchecking locks it to portrait,
        // so neither state leaves orientation to the sensor.
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
    }
}
