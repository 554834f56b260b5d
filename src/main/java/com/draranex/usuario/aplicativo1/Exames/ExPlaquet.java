/*
 * Shows the reference screen for the platelet count exam inside the shared content layout.
 * onCreate fills the header texts, then builds two collapsible sections, results and
 * interpretation, from two copies of the same tab layout. It wires the back and orientation
 * buttons and calls loadNativeAd last. Each section keeps its toggle and body in fields so the
 * anonymous listeners can reach them: checking the toggle shows the body, and tapping the open
 * body unchecks the toggle, which hides it again.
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

public class ExPlaquet extends AppCompatActivity {
    /**
     * These are kept as fields rather than locals so the anonymous listeners built in onCreate can
     * reach each section's body and toggle. Each is assigned once, in onCreate.
     */
    private LinearLayout resultFrame;
    private LinearLayout interpretationFrame;
    private ToggleButton resultToggle;
    private ToggleButton interpretationToggle;

    /**
     * Gives the template view a white main background and passes it the loaded ad. criarAba must
     * be the inflated ad layout, because R.id.my_template is looked up inside it; if the id is not
     * found, findViewById returns null and setStyles throws a NullPointerException.
     */
    private static void populateNativeAd(
            LinearLayout criarAba,
            NativeAd nativeAd
    ) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView mainNativeAd = criarAba.findViewById(R.id.my_template);
        mainNativeAd.setStyles(styles);
        mainNativeAd.setNativeAd(nativeAd);
    }

    /**
     * This is the target of the back arrow's method reference, so the arrow and the system back
     * key both take the onBackPressed path.
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Flip listener: checked locks the screen to landscape and unchecked locks it to portrait, so
     * the toggle rather than the sensor decides the orientation.
     */
    private void onOrientationToggled(
            CompoundButton compoundButton,
            boolean isChecked
    ) {
        //noinspection MagicConstant
        setRequestedOrientation(isChecked?
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    // loads the native ad into a view added to the tab container
    public void loadNativeAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
        );
        // The null root means layout attributes on the ad layout's root are not applied, and the
        // container's default layout params are used once it is added. requireNonNull turns a
        // missing inflater service into an immediate NullPointerException.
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
                .withAdListener(
                        new AdListener() {
                            // The ad SDK calls this when the request fails. Setting the template
                            // to GONE frees its space, while the wrapping layout stays in the
                            // container.
                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                                criarAba
                                        .findViewById(R.id.my_template)
                                        .setVisibility(View.GONE);
                            }
                        }
                )
                .build()
                .loadAd(new AdRequest.Builder().build()
        );
    }








    /**
     * super is not called, but finish() is, so this activity is finished here; back always
     * opens the exam list through startActivity first.
     */
    @Override
    public void onBackPressed() {
        // A new list instance is started with no intent flags, whatever is already on the back
        // stack.
        startActivity(new Intent(ExPlaquet.this, Lista_Exame.class));
        // This must come right after startActivity to swap the default transition for a slide
        // toward the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in this layout. Otherwise findViewById returns null
        // and the first call on that view throws.
        setContentView(R.layout.tela_conteudo_html);

        //Definir texto do topo da tela
        TextView title = findViewById(R.id.titulo);
        title.setText("Contagem de Plaquetas (Trombócitos)");

        //Definir autor
        TextView author = findViewById(R.id.autor);
        author.setText("Autor: Paulo Andrade");

        //Definir data
        TextView date = findViewById(R.id.data);
        date.setText("Mai. 02, 2021");

        //Definir citação
        TextView quote = findViewById(R.id.citacao);
        quote.setText("As plaquetas, também conhecidas como trombócitos, são células do sangue produzidas pela medula óssea e que são responsáveis pelo processo de coagulação sanguínea.");

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // One inflater serves both sections. Each inflate with a null root gives a fresh,
        // unattached copy of the tab layout, so the two sections have separate views that share
        // the same ids.
        LinearLayout fragAba = (LinearLayout) Objects.<LayoutInflater>requireNonNull(layoutInflater).inflate(R.layout.fragmento_aba_retr, null);

        //Definir título fragmento aba (Resultados)
        TextView textoAba = fragAba.findViewById(R.id.titu_aba);
        textoAba.setText("Resultados");

        TextView textoHTML = fragAba.findViewById(R.id.texto_html);

        // The SDK level is read once and reused for both sections. From API 24 (N) the
        // two-argument fromHtml with compact mode runs; below that, the one-argument overload is
        // used. On API 23, for example, the else branch is taken.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.N){
            textoHTML.setText(Html.fromHtml(getString(R.string.CP_1), Html.FROM_HTML_MODE_COMPACT));
        }else{
            textoHTML.setText(Html.fromHtml(getString(R.string.CP_1)));
        }

        //Abrir e fechar a aba pelo botão
        resultToggle = fragAba.findViewById(R.id.botao_aba);
        resultFrame = fragAba.findViewById(R.id.frame_aba);
        // The body starts hidden, so the section opens collapsed until its toggle is checked.
        resultFrame.setVisibility(View.GONE);
        // A toggle tap that sets checked to true makes the body VISIBLE. A change to false sets it
        // to GONE, which also frees its space in the layout.
        resultToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
                resultFrame.setVisibility(state?View.VISIBLE:View.GONE);
            }
        });
        // setChecked(false) fires the listener above with false, and that hides the body. A GONE
        // view receives no clicks, so this runs only while the body is open.
        resultFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultToggle.setChecked(false);
            }
        });

        // This second copy holds the interpretation section. Its lookups below search only inside
        // fragAba1, never inside the results copy.
        LinearLayout fragAba1 = (LinearLayout) Objects.<LayoutInflater>requireNonNull(layoutInflater).inflate(R.layout.fragmento_aba_retr, null);

        //Definir título fragmento aba (Interpretação)
        TextView textoAba2 = fragAba1.findViewById(R.id.titu_aba);
        textoAba2.setText("Interpretação");

        TextView textoHTML2 = fragAba1.findViewById(R.id.texto_html);
        // Reuses the SDK level read for the results section, with the same split at API 24.
        if (sdk >= Build.VERSION_CODES.N){
            textoHTML2.setText(Html.fromHtml(getString(R.string.CP_2), Html.FROM_HTML_MODE_COMPACT));
        }else{
            textoHTML2.setText(Html.fromHtml(getString(R.string.CP_2)));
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
        // Same close-on-tap rule as the results body: unchecking the toggle triggers the hide.
        interpretationFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interpretationToggle.setChecked(false);
            }
        });


        // The sections are added in this order, results above interpretation. loadNativeAd later
        // appends the ad block after both.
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
        // Reads the darkMode flag from the private "MODE" preferences. A missing key gives false,
        // so the light flip icon is the default.
        boolean isDarkMode = darkModePref.getBoolean("darkMode", false);

        ToggleButton flip = findViewById(R.id.flip);
        // set flip button icon depending on the dark mode state
        flip.setBackgroundResource(
                isDarkMode
                        ?R.drawable.vetor_flip_dark
                        :R.drawable.vetor_flip
        );
        // The listener is attached after setup and does not fire for the toggle's current state,
        // so only a later flip changes the orientation.
        flip.setOnCheckedChangeListener(this::onOrientationToggled);

        // Called last so the ad wrapper lands below both sections in criar_aba.
        loadNativeAd();
    }
}
