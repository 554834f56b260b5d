/*
 * Builds a read-only article screen on Hanseníase: it fills fixed heading, byline, date, summary
 * and reference texts, then appends six collapsible sections and a native ad slot to one
 * container. Each section inflates the same row layout, sets its heading, renders an HTML string
 * resource as its body and wires a toggle that shows or hides that body. The exam section also
 * places a button in its body that opens an external PDF. The order of the aba calls in onCreate
 * is the order on screen, with the ad last. Back, by the arrow button or the system key, opens the
 * disease list and closes this screen, and a second toggle switches between landscape and
 * portrait.
 */
package com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.Lista.Lista_Pato;
import com.draranex.usuario.aplicativo1.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import java.util.Objects;

/**
 * Tela estatica de conteudo sobre Hanseniase.
 */
@SuppressWarnings("deprecation")
public class neuro_hans extends AppCompatActivity {

    /**
     * Container that receives every section and the ad; each aba method looks it up again and
     * overwrites this field with the same view before appending to it.
     */
    private LinearLayout layoutPrincipal;

    /**
     * Sets the static texts first, then builds the sections, so the container exists before any
     * aba method appends to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);

        TextView tituloTxt = findViewById(R.id.titulo);
        tituloTxt.setText("Hanseníase");

        TextView autoTxt = findViewById(R.id.autor);
        autoTxt.setText("Autor: Enf. Paulo Mendes");

        TextView dataTxt = findViewById(R.id.data);
        dataTxt.setText("Jan. 11, 2023");

        TextView citaTxt = findViewById(R.id.citacao);
        citaTxt.setText("A hanseníase é uma doença crônica, causada pela bactéria Mycobacterium leprae, que pode afetar qualquer pessoa. Caracteriza-se por alteração, diminuição ou perda da sensibilidade térmica, dolorosa, tátil e força muscular, principalmente em mãos, braços, pés, pernas e olhos e pode gerar incapacidades permanentes.");

        // Each call appends one block to the end of the container, so reordering these calls
        // reorders the sections on screen; abaAD stays last so the ad sits below all content.
        abaINTRO();

        abaSINL();

        abaTRANS();

        abaSINT();

        abaEXAM();

        abaTRATAM();

        abaAD();

        TextView bibTxt = findViewById(R.id.bibliografia);
        bibTxt.setText("Bibliografia:\n" +
                "\n" +
                "BRASILEIRO FILHO, G. Bogliolo - Patologia. 9. ed. Rio de Janeiro: Gen, Guanabara Koogan, 2016.\n" +
                "\n" +
                "SMELTZER, S. C.; BARE B. G. Brunner & Suddarth: Tratado de Enfermagem MédicoCirúrgica. 13 ed. Rio de Janeiro: Guanabara Koogan, 2012. vol. I e II.\n" +
                "\n" +
                "BRASIL. Ministério da Saúde. Guia prático sobre a hanseníase. Brasília : Ministério da Saúde, 2017.\n" +
                "\n" +
                "BRASIL. Ministério da Saúde. Guia de vigilância epidemiológica. 7. ed. – Brasília : Ministério da Saúde, 2009.\n");


        ImageButton btnRet = findViewById(R.id.voltar);

        // The arrow button routes through the same onBackPressed override as the system back key,
        // so both take the same path to the list.
        btnRet.setOnClickListener(v -> onBackPressed());

        // The darkMode flag here only chooses the flip button's icon and defaults to the light one
        // when unset.
        SharedPreferences nPrefs = getSharedPreferences("MODE", MODE_PRIVATE);
        boolean isDarkModeOn = nPrefs.getBoolean("darkMode", false);

        ToggleButton btnFlip = findViewById(R.id.flip);


        if (isDarkModeOn) {
            btnFlip.setBackgroundResource(R.drawable.vetor_flip_dark);
        } else {
            btnFlip.setBackgroundResource(R.drawable.vetor_flip);
        }

        // Checked forces landscape and unchecked forces portrait; the toggle does not return to
        // following the sensor once used.
        btnFlip.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });


    }


    /**
     * Rather than popping back to the previous screen, this starts the list screen with a
     * slide-from-left animation and calls finish so this screen is removed from the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, Lista_Pato.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }


    /**
     * Template shared by the section builders: inflate a row, append it to the container, set the
     * heading, render the body from HTML and make the body collapsible.
     */
    public void abaINTRO() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(inflater);
        // Inflated without a parent and attached by the addView call below, so each call yields a
        // fresh, independent row.
        LinearLayout linear = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        layoutPrincipal = findViewById(R.id.criar_aba);
        layoutPrincipal.addView(linear);

        TextView titulo = linear.findViewById(R.id.titu_aba);
        titulo.setText("Introdução");

        TextView texto = linear.findViewById(R.id.texto_html);
        // On Android N and later the compact mode is passed; older devices only have the
        // single-argument fromHtml, which uses legacy spacing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            texto.setText(Html.fromHtml(getString(R.string.HAN_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.HAN_1)));
        }

        ToggleButton botao = linear.findViewById(R.id.botao_aba);
        LinearLayout estrutura = linear.findViewById(R.id.frame_aba);
        // Hidden before the listener is attached, so every section starts collapsed and the
        // toggle, initially unchecked, matches that state.
        estrutura.setVisibility(View.GONE);
        // The body is VISIBLE exactly while the toggle is checked.
        botao.setOnCheckedChangeListener((compoundButton, on) -> estrutura.setVisibility(on ? View.VISIBLE
                : View.GONE));

        // Tapping the open body unchecks the toggle, and the change listener above then hides it,
        // so there is one path that collapses the section.
        estrutura.setOnClickListener(v -> botao.setChecked(false));
    }

    /**
     * Same steps as abaINTRO with the HAN_2 body; only its heading and string resource differ.
     */
    public void abaSINL() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(inflater);
        LinearLayout linear = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        layoutPrincipal = findViewById(R.id.criar_aba);
        layoutPrincipal.addView(linear);

        TextView titulo = linear.findViewById(R.id.titu_aba);
        titulo.setText("Diagnóstico");

        TextView texto = linear.findViewById(R.id.texto_html);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            texto.setText(Html.fromHtml(getString(R.string.HAN_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.HAN_2)));
        }

        ToggleButton botao = linear.findViewById(R.id.botao_aba);
        LinearLayout estrutura = linear.findViewById(R.id.frame_aba);
        estrutura.setVisibility(View.GONE);
        botao.setOnCheckedChangeListener((compoundButton, on) -> estrutura.setVisibility(on ? View.VISIBLE
                : View.GONE));

        estrutura.setOnClickListener(v -> botao.setChecked(false));
    }

    /**
     * Same steps as abaINTRO with the HAN_3 body.
     */
    public void abaTRANS() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(inflater);
        LinearLayout linear = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        layoutPrincipal = findViewById(R.id.criar_aba);
        layoutPrincipal.addView(linear);

        TextView titulo = linear.findViewById(R.id.titu_aba);
        titulo.setText("Transmissão");

        TextView texto = linear.findViewById(R.id.texto_html);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            texto.setText(Html.fromHtml(getString(R.string.HAN_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.HAN_3)));
        }

        ToggleButton botao = linear.findViewById(R.id.botao_aba);
        LinearLayout estrutura = linear.findViewById(R.id.frame_aba);
        estrutura.setVisibility(View.GONE);
        botao.setOnCheckedChangeListener((compoundButton, on) -> estrutura.setVisibility(on ? View.VISIBLE
                : View.GONE));

        estrutura.setOnClickListener(v -> botao.setChecked(false));
    }

    /**
     * Same steps as abaINTRO with the HAN_4 body.
     */
    public void abaSINT() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(inflater);
        LinearLayout linear = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        layoutPrincipal = findViewById(R.id.criar_aba);
        layoutPrincipal.addView(linear);

        TextView titulo = linear.findViewById(R.id.titu_aba);
        titulo.setText("Sinais e Sintomas");

        TextView texto = linear.findViewById(R.id.texto_html);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            texto.setText(Html.fromHtml(getString(R.string.HAN_4), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.HAN_4)));
        }

        ToggleButton botao = linear.findViewById(R.id.botao_aba);
        LinearLayout estrutura = linear.findViewById(R.id.frame_aba);
        estrutura.setVisibility(View.GONE);
        botao.setOnCheckedChangeListener((compoundButton, on) -> estrutura.setVisibility(on ? View.VISIBLE
                : View.GONE));

        estrutura.setOnClickListener(v -> botao.setChecked(false));
    }

    /**
     * Same steps as abaINTRO, plus a link button added into the collapsible body before the text
     * is set.
     */
    public void abaEXAM() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(inflater);
        LinearLayout linear = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        layoutPrincipal = findViewById(R.id.criar_aba);
        layoutPrincipal.addView(linear);

        TextView titulo = linear.findViewById(R.id.titu_aba);
        titulo.setText("Exame Dermatoneurológico");

        // This is the same frame_aba view that is later fetched as estrutura, so the button lives
        // inside the body and is shown or hidden with it.
        LinearLayout linearcra = linear.findViewById(R.id.frame_aba);

        Button buton = new Button(this);
        buton.setText("  Acesse o Link");
        buton.setTextColor(getResources().getColor(R.color.white));
        buton.setBackgroundResource(R.drawable.gnt_shape_rosa);
        buton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vector_link, 0, 0, 0);
        // Padding and the margins below are raw pixel values, so their visual size varies with
        // screen density.
        buton.setPadding(30, 30, 30, 30);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        buton.setLayoutParams(params);
        // The cast holds because LinearLayout.LayoutParams extends MarginLayoutParams; the margins
        // are written to the same object already attached to the button.
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) buton.getLayoutParams();
        marginParams.setMargins(5, 0, 5, 25);  //left, top, right, bottom

        // Appended after the children frame_aba already has in its layout, so the button appears
        // at the end of the body.
        linearcra.addView(buton);

        // Method reference matches the View.OnClickListener signature, which is why openAnnexPdf
        // takes an unused View argument.
        buton.setOnClickListener(this::openAnnexPdf);

        TextView texto = linear.findViewById(R.id.texto_html);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            texto.setText(Html.fromHtml(getString(R.string.HAN_5), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.HAN_5)));
        }

        ToggleButton botao = linear.findViewById(R.id.botao_aba);
        LinearLayout estrutura = linear.findViewById(R.id.frame_aba);
        estrutura.setVisibility(View.GONE);
        botao.setOnCheckedChangeListener((compoundButton, on) -> estrutura.setVisibility(on ? View.VISIBLE
                : View.GONE));

        estrutura.setOnClickListener(v -> botao.setChecked(false));
    }

    /**
     * Opens a fixed PDF address through an ACTION_VIEW intent, leaving the choice of viewer app to
     * the system.
     */
    private void openAnnexPdf(View view) {
        final String ANEXO_URL = "https://bvsms.saude.gov.br/bvs/saudelegis/svs/2009/anexos/ANEXO_III_AVALIACAO_DO_GRAU_DE_INCAPACIDADE.pdf";
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ANEXO_URL)));
    }

    /**
     * Same steps as abaINTRO with the HAN_6 body.
     */
    public void abaTRATAM() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(inflater);
        LinearLayout linear = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        layoutPrincipal = findViewById(R.id.criar_aba);
        layoutPrincipal.addView(linear);

        TextView titulo = linear.findViewById(R.id.titu_aba);
        titulo.setText("Tratamento");

        TextView texto = linear.findViewById(R.id.texto_html);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            texto.setText(Html.fromHtml(getString(R.string.HAN_6), Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(getString(R.string.HAN_6)));
        }

        ToggleButton botao = linear.findViewById(R.id.botao_aba);
        LinearLayout estrutura = linear.findViewById(R.id.frame_aba);
        estrutura.setVisibility(View.GONE);
        botao.setOnCheckedChangeListener((compoundButton, on) -> estrutura.setVisibility(on ? View.VISIBLE
                : View.GONE));

        estrutura.setOnClickListener(v -> botao.setChecked(false));
    }

    /**
     * Appends the ad container synchronously, then fills or hides it later from the load
     * callbacks; until then the template shows whatever the layout defines.
     */
    public void abaAD() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(inflater);
        // Uses a different layout from the sections and has no toggle, so the ad block is never
        // collapsed.
        LinearLayout linear = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        layoutPrincipal = findViewById(R.id.criar_aba);
        layoutPrincipal.addView(linear);

        // Runs the ads library's initialization every time this screen is created, right before
        // the load request.
        MobileAds.initialize(this);

        // The ad unit id comes from a string resource, so switching units needs no code change.
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> {

                    // Only the main background is styled; all other template attributes keep their
                    // defaults.
                    final NativeTemplateStyle styles = new NativeTemplateStyle
                            .Builder()
                            .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                            .build();

                    // Both callbacks capture the inflated row and look up the template in it, so
                    // they act on this screen's ad slot.
                    TemplateView template = linear.findViewById(R.id.my_template);
                    template.setStyles(styles);
                    template.setNativeAd(nativeAd);

                })
                .withAdListener(new AdListener() {
                    // On failure the template is set to GONE, so no empty ad box remains under the
                    // sections.
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        TemplateView template = linear.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);

                    }
                })
                .build();
        // The load starts only after the loader is built with both callbacks, so a quick result
        // still reaches them.
        adLoader.loadAd((new AdRequest.Builder())
                        .build());
    }
}
