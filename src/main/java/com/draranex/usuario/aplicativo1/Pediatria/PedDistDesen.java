/*
 * Shows a pediatrics reading screen on developmental disorders. onCreate fills a shared content
 * layout with header texts and a quote, then builds four collapsible sections from one reusable
 * section layout, each showing HTML text from a string resource. Each section pairs a toggle with
 * a frame that starts hidden: checking the toggle reveals the frame, and tapping the frame
 * unchecks the toggle, which hides the frame again. After the sections and bibliography are set,
 * loadNativeAd appends an ad container below them and requests a native ad, which bindNativeAd
 * styles and shows. Back, from the on-screen button or the system, opens Lista_Especi and closes
 * this screen.
 */
package com.draranex.usuario.aplicativo1.Pediatria;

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

public class PedDistDesen extends AppCompatActivity {

    /**
     * Each toggle/frame pair belongs to one inflated section. They are fields so the listeners
     * created in onCreate can reach them. Sections are independent, so any number can be open at
     * once.
     */
    private ToggleButton toggleAbaPreConcepcao;
    private LinearLayout frameAbaPreConcepcao;

    private ToggleButton toggleAbaPreNatal;
    private LinearLayout frameAbaPreNatal;

    private ToggleButton toggleAbaPerinatal;
    private LinearLayout frameAbaPerinatal;

    private ToggleButton toggleAbaNeonatal;
    private LinearLayout frameAbaNeonatal;

    /**
     * Runs from the AdLoader callback once an ad arrives. adFrame must be the view inflated from
     * native_ad_m, because the template is looked up inside it. The style is set on the template
     * first, then the ad is handed over.
     */
    private static void bindNativeAd(LinearLayout adFrame, NativeAd nativeAd) {

        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                .build();

        TemplateView template = adFrame.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    /**
     * Order matters here. setContentView must run before any findViewById on the activity. The
     * container must already hold the four sections when loadNativeAd appends the ad frame, so
     * that the ad comes last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.tela_conteudo_html);

        TextView titu = this.findViewById(R.id.titulo);
        titu.setText("Distúrbios do Desenvolvimento");
        TextView autor = this.findViewById(R.id.autor);
        autor.setText("Autor: João Pereira");
        TextView data = this.findViewById(R.id.data);
        data.setText("Fev. 15, 2020");
        TextView citacao = this.findViewById(R.id.citacao);
        citacao.setText("Define-se Pessoa com Deficiência (PCD) aquela que tem " +
                "impedimentos de longo prazo de natureza física, mental, intelectual " +
                "ou sensorial, as quais, em interação com diversas barreiras, " +
                "podem obstruir sua participação plena e efetiva na " +
                "sociedade em igualdade de condições com as demais pessoas.");

        //criar abas
        LinearLayout abaPreConcepcao;
        // One inflater serves all four sections. If the service is unavailable, requireNonNull
        // throws a NullPointerException here rather than at the first inflate.
        LayoutInflater inflador = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflador);
        // With a null parent the section root comes back unattached, so it can be added to the
        // container later. For the same reason, the root's own layout_ attributes from XML are
        // dropped, and addView then gives it the container's default layout parameters.
        abaPreConcepcao = (LinearLayout) inflador.inflate(R.layout.fragmento_aba_retr,null);
        TextView tituaba = abaPreConcepcao.findViewById(R.id.titu_aba);
        tituaba.setText("Período Pré-Concepção");
        TextView texto = abaPreConcepcao.findViewById(R.id.texto_html);
        // Html.fromHtml with a flags argument exists only from API 24 (N). For example, on a
        // device with SDK_INT 23, 23 < 24, so the one-argument form in the else branch is used.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto.setText(Html.fromHtml(getString(R.string.DD_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.DD_1)));
        }
        toggleAbaPreConcepcao = abaPreConcepcao.findViewById(R.id.botao_aba);
        frameAbaPreConcepcao = abaPreConcepcao.findViewById(R.id.frame_aba);
        // Sections start collapsed, and only the toggle can open them.
        frameAbaPreConcepcao.setVisibility(View.GONE);
        toggleAbaPreConcepcao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                frameAbaPreConcepcao.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        // Tapping the opened text calls setChecked(false), which fires the listener above and
        // hides the frame. Collapsing therefore always goes through that one listener.
        frameAbaPreConcepcao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleAbaPreConcepcao.setChecked(false);
            }
        });

        // Same steps as the first section, with its own title and the DD_2 text.
        LinearLayout abaPreNatal;
        abaPreNatal = (LinearLayout) inflador.inflate(R.layout.fragmento_aba_retr,null);
        TextView tituaba1 = abaPreNatal.findViewById(R.id.titu_aba);
        tituaba1.setText("Período Pré-Natal");
        TextView texto1 = abaPreNatal.findViewById(R.id.texto_html);
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto1.setText(Html.fromHtml(getString(R.string.DD_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto1.setText(Html.fromHtml(getString(R.string.DD_2)));
        }
        toggleAbaPreNatal = abaPreNatal.findViewById(R.id.botao_aba);
        frameAbaPreNatal = abaPreNatal.findViewById(R.id.frame_aba);
        frameAbaPreNatal.setVisibility(View.GONE);
        toggleAbaPreNatal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                frameAbaPreNatal.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        frameAbaPreNatal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleAbaPreNatal.setChecked(false);
            }
        });

        LinearLayout abaPerinatal;
        abaPerinatal = (LinearLayout) inflador.inflate(R.layout.fragmento_aba_retr,null);
        TextView tituaba2 = abaPerinatal.findViewById(R.id.titu_aba);
        tituaba2.setText("Período Perinatal");
        TextView texto2 = abaPerinatal.findViewById(R.id.texto_html);
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto2.setText(Html.fromHtml(getString(R.string.DD_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto2.setText(Html.fromHtml(getString(R.string.DD_3)));
        }
        toggleAbaPerinatal = abaPerinatal.findViewById(R.id.botao_aba);
        frameAbaPerinatal = abaPerinatal.findViewById(R.id.frame_aba);
        frameAbaPerinatal.setVisibility(View.GONE);
        toggleAbaPerinatal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                frameAbaPerinatal.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        frameAbaPerinatal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleAbaPerinatal.setChecked(false);
            }
        });

        LinearLayout abaNeonatal;
        abaNeonatal = (LinearLayout) inflador.inflate(R.layout.fragmento_aba_retr,null);
        TextView tituaba3 = abaNeonatal.findViewById(R.id.titu_aba);
        tituaba3.setText("Período Neonatal");
        TextView texto3 = abaNeonatal.findViewById(R.id.texto_html);
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto3.setText(Html.fromHtml(getString(R.string.DD_4), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto3.setText(Html.fromHtml(getString(R.string.DD_4)));
        }
        toggleAbaNeonatal = abaNeonatal.findViewById(R.id.botao_aba);
        frameAbaNeonatal = abaNeonatal.findViewById(R.id.frame_aba);
        frameAbaNeonatal.setVisibility(View.GONE);
        toggleAbaNeonatal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                frameAbaNeonatal.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        frameAbaNeonatal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleAbaNeonatal.setChecked(false);
            }
        });

        // The order of these addView calls sets the order in which the sections appear.
        LinearLayout localDeCriarAba = findViewById(R.id.criar_aba);
        localDeCriarAba.addView(abaPreConcepcao);
        localDeCriarAba.addView(abaPreNatal);
        localDeCriarAba.addView(abaPerinatal);
        localDeCriarAba.addView(abaNeonatal);

        TextView bibliografia = this.findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n" +
                "BRASIL. MINISTÉRIO DA SAÚDE. Cadernos da Atenção Básica: Saúde da Criança: " +
                "Crescimento e Desenvolvimento. 1ºed. Brasília: Editora MS. 2012.\n");

        // The on-screen button reuses the overridden onBackPressed, so both back paths lead to
        // Lista_Especi.
        ImageButton voltar = this.findViewById(R.id.voltar);
        voltar.setOnClickListener(v -> onBackPressed());

        // A missing darkMode key counts as false, which selects the light icon. Only the flip
        // icon follows this setting here.
        SharedPreferences sharedPreferences = getSharedPreferences("MODE",MODE_PRIVATE);
        boolean darkMode = sharedPreferences.getBoolean("darkMode",false);
        ToggleButton flip = this.findViewById(R.id.flip);
        flip.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        // Checked requests landscape and unchecked requests portrait. After the first press, the
        // screen stays fixed to one of these two orientations.
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });

        // Called last, so the ad frame is appended after all four sections.
        loadNativeAd();
    }

    /**
     * Appends the ad frame right away, then loads an ad into it asynchronously. The frame stays in
     * the layout whatever the outcome.
     */
    public void loadNativeAd() {

        LayoutInflater inflador = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The annotation silences the lint warning about inflating without a parent. The frame is
        // attached by addView two lines below.
        @SuppressLint("InflateParams")
        LinearLayout adFrame = (LinearLayout) Objects.requireNonNull(inflador)
                .inflate(R.layout.native_ad_m, null);
        LinearLayout localDeCriarAba = findViewById(R.id.criar_aba);
        localDeCriarAba.addView(adFrame);

        // Initialization is requested each time this screen is created. The request below is
        // issued without waiting for it to finish.
        MobileAds.initialize(this);
        // The ad unit id is read from the nativeUnit string resource. On success the ad goes to
        // bindNativeAd. On failure only the template inside adFrame is hidden, and the empty frame
        // stays.
        AdLoader adLoader = new AdLoader.Builder(this, this.getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> bindNativeAd(adFrame, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        TemplateView template = adFrame.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                }).build();

        // Starts the load; the result arrives later through the callbacks built above.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Instead of returning through the back stack, this starts Lista_Especi and finishes this
     * activity, so it is not left below the list.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Lista_Especi.class));
        // overridePendingTransition must follow startActivity to apply the
        // slide_in_left/slide_out_right pair to this switch.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }
}
