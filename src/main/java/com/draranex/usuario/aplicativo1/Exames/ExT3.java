/*
 * Shows the reference screen for the T3 exam inside the shared content layout. onCreate fills the
 * header texts, then builds two collapsible sections, results and interpretation, from two
 * inflated copies of one tab layout filled with HTML string resources. It wires the back arrow and
 * the orientation toggle and finishes with loadNativeAd. The toggle and body of each section are
 * held in fields that the anonymous listeners read: checking a toggle opens its body, and tapping
 * the open body unchecks the toggle, which closes it again.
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

public class ExT3 extends AppCompatActivity {
    /**
     * These are fields so the anonymous listeners created in onCreate can reach them. Each is
     * assigned once there, before any listener can fire.
     */
    private LinearLayout resultFrame;
    private LinearLayout interpretationFrame;
    private ToggleButton resultToggle;
    private ToggleButton interpretationToggle;

    /**
     * Applies a white main background style and hands the ad to the template view found inside
     * criarAba. criarAba must be the inflated ad layout, or the lookup returns null and setStyles
     * throws.
     */
    private static void populateNativeAd(LinearLayout criarAba, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView mainNativeAd = criarAba.findViewById(R.id.my_template);
        mainNativeAd.setStyles(styles);
        mainNativeAd.setNativeAd(nativeAd);
    }

    /**
     * The back arrow's click goes through onBackPressed, so the arrow and the system key navigate
     * the same way.
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * The toggle state picks a fixed orientation: checked gives landscape and unchecked gives
     * portrait.
     */
    private void onOrientationToggled(CompoundButton compoundButton, boolean isChecked) {
        //noinspection MagicConstant
        setRequestedOrientation(
                isChecked
                        ?ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        :ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        );
    }

    // loads the native ad into a view added to the tab container
    public void loadNativeAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
        );
        // A null root means the ad layout's root layout attributes are not applied, and the
        // container's default params take over after addView. requireNonNull fails fast if the
        // inflater service is missing.
        LinearLayout criarAba = (LinearLayout) Objects.requireNonNull(inflater)
                .inflate(R.layout.native_ad_m, null);
        ((LinearLayout)findViewById(R.id.criar_aba)).addView(criarAba);

        // initiates the admob object
        MobileAds.initialize(this);

        // loads and populates the native ad
        new AdLoader.Builder(
                this,
                getString(R.string.nativeUnit)
        )
                .forNativeAd(nativeAd -> populateNativeAd(criarAba, nativeAd))

                // hides the ad if it fails to load
                .withAdListener(new AdListener() {
                    // Runs when the ad request fails. The template becomes GONE so it takes no
                    // space, while its wrapper remains in the container.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        criarAba.findViewById(R.id.my_template).setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * super is not called, but finish() is, so this activity is finished; back always starts the
     * exam list first.
     */
    @Override
    public void onBackPressed() {
        // Starts a fresh list activity with no intent flags, whatever the back stack holds.
        startActivity(new Intent(ExT3.this, Lista_Exame.class));
        // Must follow startActivity so the slide animations replace the default transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ids looked up below must exist in this layout; a missing one gives null and a
        // NullPointerException on first use.
        setContentView(R.layout.tela_conteudo_html);

        //Definir texto do topo da tela
        TextView title = findViewById(R.id.titulo);
        title.setText("Triiodotironina (T3)");

        //Definir autor
        TextView author = findViewById(R.id.autor);
        author.setText("Autor: Paulo Andrade");

        //Definir data
        TextView date = findViewById(R.id.data);
        date.setText("Mai. 02, 2021");

        //Definir citação
        TextView quote = findViewById(R.id.citacao);
        quote.setText("A tri-iodotironina (T3) é um hormônio que, juntamente com a tiroxina (T4), controla como cada célula do corpo gasta energia. Esse processo é chamado de metabolismo. Quando a tireoide produz muito T3 e T4, nosso metabolismo acelera. Quando a tireoide produz pouco T3 e T4, o nosso metabolismo se torna mais lento.");

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so this copy is unattached until criar_aba.addView further
        // down.
        LinearLayout fragAba = (LinearLayout) Objects.<LayoutInflater>requireNonNull(layoutInflater).inflate(R.layout.fragmento_aba_retr, null);

        //Definir título fragmento aba (Resultados)
        TextView textoAba = fragAba.findViewById(R.id.titu_aba);
        textoAba.setText("Resultados");

        TextView textoHTML = fragAba.findViewById(R.id.texto_html);

        // Read once and reused by both sections. At API 24 (N) or higher the compact-mode fromHtml
        // runs; on API 23, for example, the one-argument overload is used.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.N){
            textoHTML.setText(Html.fromHtml(getString(R.string.T3_1), Html.FROM_HTML_MODE_COMPACT));
        }else{
            textoHTML.setText(Html.fromHtml(getString(R.string.T3_1)));
        }

        //Abrir e fechar a aba pelo botão
        resultToggle = fragAba.findViewById(R.id.botao_aba);
        resultFrame = fragAba.findViewById(R.id.frame_aba);
        // Hidden at start, so the results section opens collapsed.
        resultFrame.setVisibility(View.GONE);
        // A change to true makes the body VISIBLE; a change to false sets it to GONE and frees its
        // space.
        resultToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
                resultFrame.setVisibility(state?View.VISIBLE:View.GONE);
            }
        });
        // setChecked(false) fires the listener above with false, which hides the body. A GONE body
        // takes no clicks, so this only runs while it is open.
        resultFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultToggle.setChecked(false);
            }
        });

        // A separate copy for the interpretation section. Its lookups search inside fragAba1 only,
        // so they never hit the results views that share the same ids.
        LinearLayout fragAba1 = (LinearLayout) Objects.<LayoutInflater>requireNonNull(layoutInflater).inflate(R.layout.fragmento_aba_retr, null);

        //Definir título fragmento aba (Interpretação)
        TextView textoAba2 = fragAba1.findViewById(R.id.titu_aba);
        textoAba2.setText("Interpretação");

        TextView textoHTML2 = fragAba1.findViewById(R.id.texto_html);
        // Same API 24 split as the results text, using the sdk value read earlier.
        if (sdk >= Build.VERSION_CODES.N){
            textoHTML2.setText(Html.fromHtml(getString(R.string.T3_2), Html.FROM_HTML_MODE_COMPACT));
        }else{
            textoHTML2.setText(Html.fromHtml(getString(R.string.T3_2)));
        }

        //Abrir e fechar a aba pelo botão
        interpretationToggle = fragAba1.findViewById(R.id.botao_aba);
        interpretationFrame = fragAba1.findViewById(R.id.frame_aba);
        // Collapsed at start, like the results body.
        interpretationFrame.setVisibility(View.GONE);
        interpretationToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
                interpretationFrame.setVisibility(state?View.VISIBLE:View.GONE);
            }
        });
        // Tapping the open body unchecks the toggle, and the listener then hides it.
        interpretationFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interpretationToggle.setChecked(false);
            }
        });


        // Results are added before interpretation, so they appear above it. loadNativeAd later
        // appends the ad after both.
        LinearLayout criarAba = findViewById(R.id.criar_aba);
        criarAba.addView(fragAba);
        criarAba.addView(fragAba1);

        TextView referencia = findViewById(R.id.bibliografia);
        referencia.setText("Bibliografia:\nPAGANA, K. D.; PAGANA, T. J. Guia de Exames Laboratoriais & de imagem para a enfermagem. 11ºed. Rio de Janeiro: Elsevier, 2015.\n\nFISHBACH, F.; DUNNING, M. B. Exames Laboratoriais e Diagnósticos em Enfermagem. 9ºed. Rio de Janeiro: Guanabara Koogan, 2016.\n");

        ImageButton buttonLeft = findViewById(R.id.voltar);
        buttonLeft.setOnClickListener(this::onBackClick);

        // check and get value of dark mode option
        SharedPreferences darkModePref = getSharedPreferences(
                "MODE",
                MODE_PRIVATE
        );
        // Reads darkMode from the private "MODE" preferences, defaulting to false, which picks the
        // light flip icon.
        boolean isDarkMode = darkModePref.getBoolean("darkMode", false);

        ToggleButton flip = findViewById(R.id.flip);
        // set flip button icon depending on the dark mode state
        flip.setBackgroundResource(
                isDarkMode
                        ?R.drawable.vetor_flip_dark
                        :R.drawable.vetor_flip
        );
        // The listener does not fire for the current checked state, so only a user flip changes
        // the orientation.
        flip.setOnCheckedChangeListener(this::onOrientationToggled);

        // Runs last so the ad wrapper sits below both sections in criar_aba.
        loadNativeAd();
    }
}
