/*
 * Shows one pediatrics article screen: a header, four collapsible sections whose bodies come from
 * HTML string resources, a bibliography line, and a native ad placed after the sections. onCreate
 * fills the header views, then inflates one section layout per topic and wires its toggle to show
 * or hide its body. It then appends the sections in order to the criar_aba container and applies
 * the saved theme to the rotate button. It calls loadAd last, so the ad block lands below the four
 * sections. Back, from the button or the system, opens the specialty list and finishes this
 * screen.
 */
package com.draranex.usuario.aplicativo1.Pediatria;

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

import com.draranex.usuario.aplicativo1.Lista.Lista_Especi;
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

public class PedAleiMat extends AppCompatActivity {
    /**
     * Bodies and toggles of the four sections, kept as fields so the listeners registered in
     * onCreate can still reach them when the user taps later.
     */
    private LinearLayout   firstFrame, secondFrame, thirdFrame, fourthFrame;
    private ToggleButton   firstToggle, secondToggle, thirdToggle, fourthToggle;

    /**
     * Gives the ad template a white main background and then hands it the loaded ad, so the ad is
     * drawn with that style.
     */
    private static void bindNativeAd(LinearLayout adView, NativeAd nativeAd) {
        ColorDrawable background = new ColorDrawable(Color.WHITE);
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(background).build();
        TemplateView template = adView.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Inflates the ad block, adds it to criar_aba, and starts a single native ad request. Success
     * binds the ad into that block; failure hides its template.
     */
    public void loadAd() {

        //Obtendo uma referência do Layout
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fails at once with a NullPointerException if no inflater service comes back, rather than
        // failing later at inflate.
        Objects.requireNonNull(inflater);
        // Inflated with no parent, so the view is free to be attached by addView below.
        final LinearLayout nativeAdLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);

        //Obtendo uma referência do layout que comportará o native ads
        LinearLayout anuncioAbaLayout = findViewById(R.id.criar_aba);
        // The block is attached before the request finishes, so its place after the sections is
        // fixed now, whatever the outcome of the load.
        anuncioAbaLayout.addView(nativeAdLayout);

        //Obtendo uma referência do contexto
        final Context context = this;
        //Inicializando o Mobile Ads SDK
        MobileAds.initialize(this);

        // The ad unit id comes from a string resource, so it can change without touching this
        // code.
        AdLoader.Builder builder = new AdLoader.Builder(context, getString(R.string.nativeUnit));

        // Each ad delivered is bound into the block inflated above, the same one already shown on
        // screen.
        builder.forNativeAd(nativeAd -> bindNativeAd(nativeAdLayout, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // On failure the template is set to GONE so it takes no space. The
                        // surrounding block stays in criar_aba.
                        TemplateView template = nativeAdLayout.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build().loadAd(new AdRequest.Builder().build());
    }
    /**
     * Sends the on-screen back button through the same path as the system back key.
     */
    private void goBack(View v) {
        onBackPressed();
    }

    /**
     * Checked forces landscape, unchecked forces portrait. The toggle never hands control back to
     * the sensor.
     */
    private void setOrientationFromToggle(CompoundButton buttonView, boolean isChecked) {
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onBackPressed() {
        // Back always opens the specialty list with a slide-from-left animation and finishes this
        // screen, rather than returning to whatever screen came before.
        Intent in = new Intent(this, Lista_Especi.class);
        startActivity(in);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before any findViewById below, which would otherwise return null.
        setContentView(R.layout.tela_conteudo_html);
        //Setar o titulo da página
        TextView title = findViewById(R.id.titulo);
        title.setText("Aleitamento Materno");
        TextView author = findViewById(R.id.autor);
        author.setText("Fonte: Ministério da Saúde");
        TextView date = findViewById(R.id.data);
        date.setText("Fev. 15, 2020");
        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("Amamentar é muito mais do que nutrir a criança. É um processo que envolve interação profunda entre mãe e filho, com repercussões no estado nutricional da criança, em sua habilidade de se defender de infecções, em sua fisiologia e no seu desenvolvimento cognitivo e emocional.");

        //Cria as abas para dispor os conteúdos
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout aba_1, aba_2, aba_3, aba_4;
        LinearLayout aba_o;
        // Each section gets its own freshly inflated view. One view added twice to criar_aba would
        // throw IllegalStateException.
        aba_o = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        TextView tituloAba;
        TextView textoAba;

        // ABA 1
        aba_1 = aba_o;
        tituloAba = aba_1.findViewById(R.id.titu_aba);
        tituloAba.setText("Tipos de Aleitamento Materno");
        textoAba = aba_1.findViewById(R.id.texto_html);
        // From API 24 (N) the two-argument fromHtml with compact mode is used, which separates
        // block elements with single line breaks. Older devices take the one-argument form.
        textoAba.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.AM_1), Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(getString(R.string.AM_1)));
        firstToggle = aba_1.findViewById(R.id.botao_aba);

        firstFrame = aba_1.findViewById(R.id.frame_aba);
        // Every section starts collapsed, with only its title row showing until its toggle is
        // checked.
        firstFrame.setVisibility(View.GONE);
        // The toggle state drives the body: true shows it, false hides it.
        firstToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    firstFrame.setVisibility(View.VISIBLE);
                } else {
                    firstFrame.setVisibility(View.GONE);
                }
            }
        });

        firstFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an open body unchecks the toggle. That change fires the listener above,
                // which hides the body, so one tap collapses the section.
                firstToggle.setChecked(false);
            }
        });

        // ABA 2
        aba_o = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        aba_2 = aba_o;
        tituloAba = aba_2.findViewById(R.id.titu_aba);
        tituloAba.setText("Duração da amamentação");
        textoAba = aba_2.findViewById(R.id.texto_html);
        textoAba.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.AM_2), Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(getString(R.string.AM_2)));
        secondToggle = aba_2.findViewById(R.id.botao_aba);

        secondFrame = aba_2.findViewById(R.id.frame_aba);
        secondFrame.setVisibility(View.GONE);
        secondToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    secondFrame.setVisibility(View.VISIBLE);
                } else {
                    secondFrame.setVisibility(View.GONE);
                }
            }
        });

        secondFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secondToggle.setChecked(false);
            }
        });


        // ABA 3
        aba_o = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        aba_3 = aba_o;
        tituloAba = aba_3.findViewById(R.id.titu_aba);
        tituloAba.setText("Importância do aleitamento materno");
        textoAba = aba_3.findViewById(R.id.texto_html);
        textoAba.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.AM_3), Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(getString(R.string.AM_3)));
        thirdToggle = aba_3.findViewById(R.id.botao_aba);

        thirdFrame = aba_3.findViewById(R.id.frame_aba);
        thirdFrame.setVisibility(View.GONE);
        thirdToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    thirdFrame.setVisibility(View.VISIBLE);
                } else {
                    thirdFrame.setVisibility(View.GONE);
                }
            }
        });

        thirdFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thirdToggle.setChecked(false);
            }
        });

        // ABA 4
        aba_o = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        aba_4 = aba_o;
        tituloAba = aba_4.findViewById(R.id.titu_aba);
        tituloAba.setText("Características");
        textoAba = aba_4.findViewById(R.id.texto_html);
        textoAba.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.AM_4), Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(getString(R.string.AM_4)));
        fourthToggle = aba_4.findViewById(R.id.botao_aba);

        fourthFrame = aba_4.findViewById(R.id.frame_aba);
        fourthFrame.setVisibility(View.GONE);
        fourthToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    fourthFrame.setVisibility(View.VISIBLE);
                } else {
                    fourthFrame.setVisibility(View.GONE);
                }
            }
        });

        fourthFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fourthToggle.setChecked(false);
            }
        });

        //Obtendo a referência do Layout mestre para as abas
        LinearLayout listaAba;
        listaAba = findViewById(R.id.criar_aba);
        // The order of these calls sets the on-screen order of the sections, and loadAd later
        // appends the ad after them.
        listaAba.addView(aba_1);
        listaAba.addView(aba_2);
        listaAba.addView(aba_3);
        listaAba.addView(aba_4);

        //Para disponibilizar as referências
        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n" +
                "BRASIL. MINISTÉRIO DA SAÚDE. Cadernos da Atenção Básica: Saúde da Criança: Aleitamento Materno e Alimentação Complementar. 2ºed. Brasília: Editora MS. 2015.\n");


        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(v -> goBack(v));

        //Sistema de inicialização do tema do aplicativo
        SharedPreferences modo = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        // Reads the theme flag saved under "darkMode" in the "MODE" file. When the key is missing
        // it is false, so the light icon is used.
        boolean mode = modo.getBoolean("darkMode", false);

        //Para fazer o botão utilizar o tema dark
        ToggleButton flip = findViewById(R.id.flip);
        // Only the rotate button's background follows the theme here. The rest of the screen is
        // not touched.
        flip.setBackgroundResource(mode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);

        // Hands the rotate toggle to setOrientationFromToggle, so each change switches
        // orientation.
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> setOrientationFromToggle(buttonView, isChecked));

        // Método responsável por carregar o anúncio nativo
        loadAd();

    }
}
