/*
 * Shows a pediatric development article: a header, four collapsible sections filled from HTML
 * string resources, a bibliography, and a native ad below the sections. onCreate builds the
 * header, then inflates one section per topic and binds each toggle to its hidden body. It adds
 * the sections to criar_aba in order and themes the rotate button from saved preferences. Only
 * then does it call loadAd, so the ad sits after the sections. Both back paths lead to the
 * specialty list and finish this screen.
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

public class PedDesenCri extends AppCompatActivity {
    /**
     * Section bodies and toggles live in fields so the click and check listeners created in
     * onCreate can use them after it returns.
     */
    private LinearLayout   firstFrame, secondFrame, thirdFrame, fourthFrame;
    private ToggleButton   firstToggle, secondToggle, thirdToggle, fourthToggle;

    /**
     * Styles the template with a white main background before setting the ad, so the style is in
     * place when the ad is drawn.
     */
    private static void bindNativeAd(LinearLayout adView, NativeAd nativeAd) {
        ColorDrawable background = new ColorDrawable(Color.WHITE);
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(background).build();
        TemplateView template = adView.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Builds the ad block, appends it to criar_aba, and fires one native ad request whose
     * callbacks fill or hide that block.
     */
    public void loadAd() {

        //Obtendo uma referência do Layout
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Throws NullPointerException here if the system returns no inflater, before inflate is
        // attempted.
        Objects.requireNonNull(inflater);
        // Inflated without a parent so that addView below can attach it.
        final LinearLayout nativeAdLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);

        //Obtendo uma referência do layout que comportará o native ads
        LinearLayout anuncioAbaLayout = findViewById(R.id.criar_aba);
        // Attached now, before any response, so the block's place after the sections does not
        // depend on the request.
        anuncioAbaLayout.addView(nativeAdLayout);

        //Obtendo uma referência do contexto
        final Context context = this;
        //Inicializando o Mobile Ads SDK
        MobileAds.initialize(this);

        // Builds the loader with the native ad unit id read from string resources.
        AdLoader.Builder builder = new AdLoader.Builder(context, getString(R.string.nativeUnit));

        // A successful load is bound into the same block already attached above.
        builder.forNativeAd(nativeAd -> bindNativeAd(nativeAdLayout, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // A failed load hides only the template, leaving the empty block in the
                        // list.
                        TemplateView template = nativeAdLayout.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Routes the on-screen back button to onBackPressed, so both back paths behave the same.
     */
    private void goBack(View v) {
        onBackPressed();
    }

    /**
     * Maps the toggle state to a fixed orientation: checked gives landscape, unchecked gives
     * portrait.
     */
    private void setOrientationFromToggle(CompoundButton buttonView, boolean isChecked) {
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onBackPressed() {
        // Always opens the specialty list with a slide animation and finishes, instead of popping
        // back to the previous screen.
        Intent in = new Intent(this, Lista_Especi.class);
        startActivity(in);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the layout first, because every findViewById below depends on it.
        setContentView(R.layout.tela_conteudo_html);
        //Setar o titulo da página
        TextView title = findViewById(R.id.titulo);
        title.setText("Desenvolvimento Neuro-Psico-Motor Da Criança");
        TextView author = findViewById(R.id.autor);
        author.setText("Autor: Paulo Moreira");
        TextView date = findViewById(R.id.data);
        date.setText("Fev. 15, 2020");
        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("Entendemos como desenvolvimento neuro-psico-motor o aumento da capacidade da criança em realizar funções, ações e atitudes cada vez mais complexas. Pode ser avaliado por testes de motricidade, tonicidade, apreensão, comportamento social, cultural e psicológico.");

        //Cria as abas para dispor os conteúdos
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout aba_1, aba_2, aba_3, aba_4;
        LinearLayout aba_o;
        // A new view is inflated for each section. Adding one view to criar_aba a second time
        // would throw IllegalStateException.
        aba_o = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        TextView tituloAba;
        TextView textoAba;

        // ABA 1
        aba_1 = aba_o;
        tituloAba = aba_1.findViewById(R.id.titu_aba);
        tituloAba.setText("Períodos do Crescimento");
        textoAba = aba_1.findViewById(R.id.texto_html);
        // On API 24 and up the compact HTML mode is used. Older systems use the single-argument
        // form, which has no mode flag.
        textoAba.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.DN_1), Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(getString(R.string.DN_1)));
        firstToggle = aba_1.findViewById(R.id.botao_aba);

        firstFrame = aba_1.findViewById(R.id.frame_aba);
        // Sections begin collapsed, so only the title and toggle show.
        firstFrame.setVisibility(View.GONE);
        // Checked makes the body visible, unchecked sets it to GONE.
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
                // A tap on an open body clears the toggle. The check listener then hides the body,
                // so a second listener is not needed.
                firstToggle.setChecked(false);
            }
        });

        // ABA 2
        aba_o = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        // The same slot is refilled by a new inflate and copied to aba_2, so aba_1 keeps the first
        // view.
        aba_2 = aba_o;
        tituloAba = aba_2.findViewById(R.id.titu_aba);
        tituloAba.setText("Fatores Importantes");
        textoAba = aba_2.findViewById(R.id.texto_html);
        textoAba.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.DN_2), Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(getString(R.string.DN_2)));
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
        tituloAba.setText("Primeiro Ano");
        textoAba = aba_3.findViewById(R.id.texto_html);
        textoAba.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.DN_3), Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(getString(R.string.DN_3)));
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
        tituloAba.setText("Após o Primeiro Ano");
        textoAba = aba_4.findViewById(R.id.texto_html);
        textoAba.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.DN_4), Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(getString(R.string.DN_4)));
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
        // The sections appear in the order they are added here. The ad block added later by loadAd
        // follows them.
        listaAba.addView(aba_1);
        listaAba.addView(aba_2);
        listaAba.addView(aba_3);
        listaAba.addView(aba_4);

        //Para disponibilizar as referências
        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n" +
                "BRASIL. MINISTÉRIO DA SAÚDE. Cadernos da Atenção Básica: Saúde da Criança: Crescimento e Desenvolvimento. 1ºed. Brasília: Editora MS. 2012.\n");


        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(v -> goBack(v));

        //Sistema de inicialização do tema do aplicativo
        SharedPreferences modo = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        // Reads the saved theme flag from private preferences. A missing key yields false and the
        // light icon.
        boolean mode = modo.getBoolean("darkMode", false);

        //Para fazer o botão utilizar o tema dark
        ToggleButton flip = findViewById(R.id.flip);
        // Picks the dark or light drawable for the rotate button to match the saved theme.
        flip.setBackgroundResource(mode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);

        // Each change of the rotate toggle goes to setOrientationFromToggle to lock the
        // orientation.
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> setOrientationFromToggle(buttonView, isChecked));

        // Método responsável por carregar o anúncio nativo
        loadAd();

    }
}
