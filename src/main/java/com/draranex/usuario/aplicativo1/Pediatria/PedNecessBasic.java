/*
 * Shows a pediatrics reading screen on a child's basic needs, built the same way as the other
 * Pediatria content screens. onCreate fills the shared content layout with header texts and a
 * quote, then inflates one reusable section layout six times. Each copy is given a title and HTML
 * text from the NB_1 to NB_6 string resources. Each section hides its text frame until its toggle
 * is checked, and tapping the shown text unchecks the toggle, which hides the frame again. Some
 * listeners are lambdas and some are anonymous classes, but all of them behave the same.
 * loadNativeAd then appends an ad frame after the sections, and back navigation always opens
 * Lista_Especi and finishes this activity.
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

public class PedNecessBasic extends AppCompatActivity {

    /**
     * Each toggle/frame pair comes from one inflated section. They are fields so the listeners set
     * in onCreate can use them after onCreate returns. No pair knows about the others, so several
     * sections can be open together.
     */
    private ToggleButton toggleFisiologicas;
    private LinearLayout frameFisiologicas;

    private ToggleButton toggleAmorAfeto;
    private LinearLayout frameAmorAfeto;

    private ToggleButton toggleSeguranca;
    private LinearLayout frameSeguranca;

    private ToggleButton toggleDisciplina;
    private LinearLayout frameDisciplina;

    private ToggleButton toggleIndependencia;
    private LinearLayout frameIndependencia;

    private ToggleButton toggleAutoestima;
    private LinearLayout frameAutoestima;

    /**
     * Invoked by the AdLoader when an ad loads. It finds the template inside the given ad frame,
     * so adFrame must come from native_ad_m. It sets the white main background before handing over
     * the ad.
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
     * setContentView has to come first, because every findViewById below, including the criar_aba
     * container, searches that layout. The six sections are added to the container before
     * loadNativeAd runs, which places the ad below them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.tela_conteudo_html);

        TextView titu = this.findViewById(R.id.titulo);
        titu.setText("Necessidades Básicas da Criança");
        TextView autor = this.findViewById(R.id.autor);
        autor.setText("Autor: João Pereira");
        TextView data = this.findViewById(R.id.data);
        data.setText("Fev. 03, 2020");
        TextView citacao = this.findViewById(R.id.citacao);
        citacao.setText("Ao longo da infância, a criança se depara com diferentes necessidades, " +
                "sendo que cada uma delas influencia diretamente sua motivação e seu nível " +
                "de aprendizado. " +
                "Se as necessidades básicas forem atendidas, será fornecida a base sobre a " +
                "qual as habilidades intelectuais, sociais e emocionais da criança serão construídas.");

        //criar abas
        LinearLayout abaFisiologicas;
        // Fetched once and reused for all six sections. requireNonNull makes a missing service
        // fail here with a NullPointerException.
        LayoutInflater inflador = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflador);
        // Inflated without a parent, so the section is not yet in the view tree, and its root's
        // XML layout_ attributes are not applied. addView later gives it the container's default
        // parameters.
        abaFisiologicas = (LinearLayout) inflador.inflate(R.layout.fragmento_aba_retr,null);
        TextView tituaba = abaFisiologicas.findViewById(R.id.titu_aba);
        tituaba.setText("Necessidades Fisiológicas");
        TextView texto = abaFisiologicas.findViewById(R.id.texto_html);
        // The two-argument fromHtml is only available from API 24 (N). For example, a device
        // reporting SDK_INT 21 takes the else branch, and one reporting 30 uses
        // FROM_HTML_MODE_COMPACT.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto.setText(Html.fromHtml(getString(R.string.NB_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.NB_1)));
        }
        toggleFisiologicas = abaFisiologicas.findViewById(R.id.botao_aba);
        frameFisiologicas = abaFisiologicas.findViewById(R.id.frame_aba);
        // Hidden at start, so the screen opens with every section collapsed.
        frameFisiologicas.setVisibility(View.GONE);
        // The frame's visibility mirrors the toggle: true gives VISIBLE, false gives GONE. For
        // example, checking the toggle sets isChecked to true, and the text appears.
        toggleFisiologicas.setOnCheckedChangeListener((compoundButton, isChecked) ->
                frameFisiologicas.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        // The frame can only be clicked while it is visible, which means while its toggle is
        // checked. So setChecked(false) always changes the state, fires the listener above, and
        // collapses the section.
        frameFisiologicas.setOnClickListener(v -> toggleFisiologicas.setChecked(false));

        // The second section repeats the same steps with its own title and NB_2.
        LinearLayout abaAmorAfeto;
        abaAmorAfeto = (LinearLayout) inflador.inflate(R.layout.fragmento_aba_retr,null);
        TextView tituaba1 = abaAmorAfeto.findViewById(R.id.titu_aba);
        tituaba1.setText("Amor e Afeto");
        TextView texto1 = abaAmorAfeto.findViewById(R.id.texto_html);
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto1.setText(Html.fromHtml(getString(R.string.NB_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto1.setText(Html.fromHtml(getString(R.string.NB_2)));
        }
        toggleAmorAfeto = abaAmorAfeto.findViewById(R.id.botao_aba);
        frameAmorAfeto = abaAmorAfeto.findViewById(R.id.frame_aba);
        frameAmorAfeto.setVisibility(View.GONE);
        toggleAmorAfeto.setOnCheckedChangeListener((compoundButton, isChecked) ->
                frameAmorAfeto.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        frameAmorAfeto.setOnClickListener(v -> toggleAmorAfeto.setChecked(false));

        LinearLayout abaSeguranca;
        abaSeguranca = (LinearLayout) inflador.inflate(R.layout.fragmento_aba_retr,null);
        TextView tituaba2 = abaSeguranca.findViewById(R.id.titu_aba);
        tituaba2.setText("Segurança");
        TextView texto2 = abaSeguranca.findViewById(R.id.texto_html);
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto2.setText(Html.fromHtml(getString(R.string.NB_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto2.setText(Html.fromHtml(getString(R.string.NB_3)));
        }
        toggleSeguranca = abaSeguranca.findViewById(R.id.botao_aba);
        frameSeguranca = abaSeguranca.findViewById(R.id.frame_aba);
        frameSeguranca.setVisibility(View.GONE);
        toggleSeguranca.setOnCheckedChangeListener((compoundButton, isChecked) ->
                frameSeguranca.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        // The anonymous class does the same as the lambdas used for the other sections.
        frameSeguranca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSeguranca.setChecked(false);
            }
        });

        LinearLayout abaDisciplina;
        abaDisciplina = (LinearLayout) inflador.inflate(R.layout.fragmento_aba_retr,null);
        TextView tituaba3 = abaDisciplina.findViewById(R.id.titu_aba);
        tituaba3.setText("Disciplina e Autoridade");
        TextView texto3 = abaDisciplina.findViewById(R.id.texto_html);
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto3.setText(Html.fromHtml(getString(R.string.NB_4), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto3.setText(Html.fromHtml(getString(R.string.NB_4)));
        }
        toggleDisciplina = abaDisciplina.findViewById(R.id.botao_aba);
        frameDisciplina = abaDisciplina.findViewById(R.id.frame_aba);
        frameDisciplina.setVisibility(View.GONE);
        toggleDisciplina.setOnCheckedChangeListener((compoundButton, isChecked) ->
                frameDisciplina.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        frameDisciplina.setOnClickListener(v -> toggleDisciplina.setChecked(false));

        LinearLayout abaIndependencia;
        abaIndependencia = (LinearLayout) inflador.inflate(R.layout.fragmento_aba_retr,null);
        TextView tituaba4 = abaIndependencia.findViewById(R.id.titu_aba);
        tituaba4.setText("Independência");
        TextView texto4 = abaIndependencia.findViewById(R.id.texto_html);
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto4.setText(Html.fromHtml(getString(R.string.NB_5), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto4.setText(Html.fromHtml(getString(R.string.NB_5)));
        }
        toggleIndependencia = abaIndependencia.findViewById(R.id.botao_aba);
        frameIndependencia = abaIndependencia.findViewById(R.id.frame_aba);
        frameIndependencia.setVisibility(View.GONE);
        // Same show/hide rule as above, written as an anonymous class.
        toggleIndependencia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                frameIndependencia.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        frameIndependencia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleIndependencia.setChecked(false);
            }
        });

        LinearLayout abaAutoestima;
        abaAutoestima = (LinearLayout) inflador.inflate(R.layout.fragmento_aba_retr,null);
        TextView tituaba5 = abaAutoestima.findViewById(R.id.titu_aba);
        tituaba5.setText("Autoestima");
        TextView texto5 = abaAutoestima.findViewById(R.id.texto_html);
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto5.setText(Html.fromHtml(getString(R.string.NB_6), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto5.setText(Html.fromHtml(getString(R.string.NB_6)));
        }
        toggleAutoestima = abaAutoestima.findViewById(R.id.botao_aba);
        frameAutoestima = abaAutoestima.findViewById(R.id.frame_aba);
        frameAutoestima.setVisibility(View.GONE);
        toggleAutoestima.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                frameAutoestima.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        frameAutoestima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleAutoestima.setChecked(false);
            }
        });

        // The add order here fixes the order of the six sections on screen. The ad frame is added
        // to this same container later.
        LinearLayout localDeCriarAba = findViewById(R.id.criar_aba);
        localDeCriarAba.addView(abaFisiologicas);
        localDeCriarAba.addView(abaAmorAfeto);
        localDeCriarAba.addView(abaSeguranca);
        localDeCriarAba.addView(abaDisciplina);
        localDeCriarAba.addView(abaIndependencia);
        localDeCriarAba.addView(abaAutoestima);

        TextView bibliografia = this.findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n" +
                "BRASIL. MINISTÉRIO DA SAÚDE. Cadernos da Atenção Básica: Saúde da Criança: " +
                "Crescimento e Desenvolvimento. 1ºed. Brasília: Editora MS. 2012.\n");

        // The on-screen button calls the overridden onBackPressed, so it behaves exactly like the
        // system back key.
        ImageButton voltar = this.findViewById(R.id.voltar);
        voltar.setOnClickListener(v -> onBackPressed());

        // A missing darkMode key counts as false, which selects the light icon. Only the flip
        // icon follows this setting here.
        SharedPreferences sharedPreferences = getSharedPreferences("MODE",MODE_PRIVATE);
        boolean darkMode = sharedPreferences.getBoolean("darkMode",false);
        ToggleButton flip = this.findViewById(R.id.flip);
        flip.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        // Checked locks the screen to landscape and unchecked locks it to portrait. Before the
        // first press, the toggle sets no orientation.
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });

        // Must stay after the section addView calls, or the ad would appear above some sections.
        loadNativeAd();
    }

    /**
     * Attaches the ad frame first, then requests an ad that fills it asynchronously. The frame is
     * always added, even when no ad arrives.
     */
    public void loadNativeAd() {

        LayoutInflater inflador = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The annotation silences the lint warning about a null parent. The frame gets its parent
        // through addView just below.
        @SuppressLint("InflateParams")
        LinearLayout adFrame = (LinearLayout) Objects.requireNonNull(inflador)
                .inflate(R.layout.native_ad_m, null);
        // The same criar_aba container that holds the sections; addView appends the frame after
        // them.
        LinearLayout localDeCriarAba = findViewById(R.id.criar_aba);
        localDeCriarAba.addView(adFrame);

        // Initialization is called on every screen creation. The load below does not wait for it
        // to complete.
        MobileAds.initialize(this);
        // The ad unit id comes from the nativeUnit string resource. A loaded ad goes to
        // bindNativeAd.
        AdLoader adLoader = new AdLoader.Builder(this, this.getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> bindNativeAd(adFrame, nativeAd))
                .withAdListener(new AdListener() {
                    // On failure only the template is hidden. The adFrame itself stays attached to
                    // the container.
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        TemplateView template = adFrame.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                }).build();

        // Sends the request; the result is delivered later to the callbacks registered above.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Replaces normal back behaviour by opening Lista_Especi with the
     * slide_in_left/slide_out_right animations. This screen does not stay beneath the list.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Lista_Especi.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        // Finishing after startActivity closes this screen, so going back from the list does not
        // return here.
        finish();
    }
}
