/*
 * Builds a read-only text screen of stacked expandable sections. onCreate fills the header views,
 * then appends six collapsible HTML cards and a native ad card to criar_aba, and wires back
 * navigation, the dark-mode flip icon and the orientation toggle. Each card comes from
 * fragmento_aba_retr with its own title field and RDM string resource, and each card's toggle
 * controls only its own frame. The ad card is inserted first, and the Mobile Ads callbacks fill or
 * hide it later. Leaving by system back or by the voltar button opens racc and finishes this
 * activity.
 */
package com.draranex.usuario.aplicativo1.Paginas.Redes;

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

public class raccmacc extends AppCompatActivity {

    /**
     * Holds the criar_aba container; each section method looks it up again and overwrites this
     * field, which works only once setContentView has run.
     */
    private LinearLayout container;
    /**
     * Card titles, one per section method; each title is set as plain text, while each card body
     * comes from a string resource parsed as HTML.
     */
    String maccTitle = "O MACC", nivelITitle = "N\u00edvel I", nivelIITitle = "N\u00edvel II",
            nivelIIITitle = "N\u00edvel III", nivelIVTitle = "N\u00edvel IV", nivelVTitle = "N\u00edvel V";

    /**
     * Builds the first card, titled maccTitle with RDM_1 as its HTML body. The five level methods
     * repeat these steps with only the title field and resource changed, so a change here must be
     * repeated in them to keep the cards alike.
     */
    public void addMaccSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // requireNonNull turns a missing inflater service into a NullPointerException, and the
        // cast throws ClassCastException unless the layout root is a LinearLayout. With a null
        // parent, the root's layout_* attributes are dropped and addView supplies defaults.
        View conteudo = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        // addView appends at the end, so cards stack in the order the section methods are called.
        container = findViewById(R.id.criar_aba);
        container.addView(conteudo);

        TextView titulo = conteudo.findViewById(R.id.titu_aba);
        titulo.setText(maccTitle);
        TextView textoAba = conteudo.findViewById(R.id.texto_html);
        // API 24 (N) and later use FROM_HTML_MODE_COMPACT; below that only the older one-argument
        // fromHtml exists, so for example API 23 takes the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoAba.setText(Html.fromHtml(getString(R.string.RDM_1),Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoAba.setText(Html.fromHtml(getString(R.string.RDM_1)));
        }
        ToggleButton botao = conteudo.findViewById(R.id.botao_aba);
        LinearLayout frame = conteudo.findViewById(R.id.frame_aba);
        // The frame is hidden before the listener is attached, so the card opens collapsed even if
        // the toggle starts checked, because attaching a listener does not fire it.
        frame.setVisibility(View.GONE);
        // Checked gives VISIBLE and unchecked gives GONE; GONE also removes the frame from layout,
        // so the card shrinks to its title row.
        botao.setOnCheckedChangeListener((buttonView, isChecked) -> frame.setVisibility(isChecked ? LinearLayout.VISIBLE : LinearLayout.GONE));
        // A tap on the expanded text unchecks the toggle, and the listener then hides the frame,
        // so toggle and frame stay in step.
        frame.setOnClickListener(v -> botao.setChecked(false));
    }

    /**
     * Builds the second card, using nivelITitle and RDM_2, with the same steps as addMaccSection.
     */
    public void addNivelISection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View conteudo = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        container = findViewById(R.id.criar_aba);
        container.addView(conteudo);

        TextView titulo = conteudo.findViewById(R.id.titu_aba);
        titulo.setText(nivelITitle);
        TextView textoAba = conteudo.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoAba.setText(Html.fromHtml(getString(R.string.RDM_2),Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoAba.setText(Html.fromHtml(getString(R.string.RDM_2)));
        }
        ToggleButton botao = conteudo.findViewById(R.id.botao_aba);
        LinearLayout frame = conteudo.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        botao.setOnCheckedChangeListener((buttonView, isChecked) -> frame.setVisibility(isChecked ? LinearLayout.VISIBLE : LinearLayout.GONE));
        frame.setOnClickListener(v -> botao.setChecked(false));
    }

    /**
     * Builds the third card, using nivelIITitle and RDM_3; its frame is hidden by default like the
     * others.
     */
    public void addNivelIISection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View conteudo = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        container = findViewById(R.id.criar_aba);
        container.addView(conteudo);

        TextView titulo = conteudo.findViewById(R.id.titu_aba);
        titulo.setText(nivelIITitle);
        TextView textoAba = conteudo.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoAba.setText(Html.fromHtml(getString(R.string.RDM_3),Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoAba.setText(Html.fromHtml(getString(R.string.RDM_3)));
        }
        ToggleButton botao = conteudo.findViewById(R.id.botao_aba);
        LinearLayout frame = conteudo.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        botao.setOnCheckedChangeListener((buttonView, isChecked) -> frame.setVisibility(isChecked ? LinearLayout.VISIBLE : LinearLayout.GONE));
        frame.setOnClickListener(v -> botao.setChecked(false));
    }

    /**
     * Builds the fourth card, using nivelIIITitle and RDM_4, with the same steps as
     * addMaccSection.
     */
    public void addNivelIIISection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View conteudo = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        container = findViewById(R.id.criar_aba);
        container.addView(conteudo);

        TextView titulo = conteudo.findViewById(R.id.titu_aba);
        titulo.setText(nivelIIITitle);
        TextView textoAba = conteudo.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoAba.setText(Html.fromHtml(getString(R.string.RDM_4),Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoAba.setText(Html.fromHtml(getString(R.string.RDM_4)));
        }
        ToggleButton botao = conteudo.findViewById(R.id.botao_aba);
        LinearLayout frame = conteudo.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        botao.setOnCheckedChangeListener((buttonView, isChecked) -> frame.setVisibility(isChecked ? LinearLayout.VISIBLE : LinearLayout.GONE));
        frame.setOnClickListener(v -> botao.setChecked(false));
    }

    /**
     * Builds the fifth card, using nivelIVTitle and RDM_5, with the same steps as addMaccSection.
     */
    public void addNivelIVSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View conteudo = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        container = findViewById(R.id.criar_aba);
        container.addView(conteudo);

        TextView titulo = conteudo.findViewById(R.id.titu_aba);
        titulo.setText(nivelIVTitle);
        TextView textoAba = conteudo.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoAba.setText(Html.fromHtml(getString(R.string.RDM_5),Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoAba.setText(Html.fromHtml(getString(R.string.RDM_5)));
        }
        ToggleButton botao = conteudo.findViewById(R.id.botao_aba);
        LinearLayout frame = conteudo.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        botao.setOnCheckedChangeListener((buttonView, isChecked) -> frame.setVisibility(isChecked ? LinearLayout.VISIBLE : LinearLayout.GONE));
        frame.setOnClickListener(v -> botao.setChecked(false));
    }

    /**
     * Builds the sixth and last section card, using nivelVTitle and RDM_6; onCreate appends the ad
     * card after it.
     */
    public void addNivelVSection() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View conteudo = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.fragmento_aba_retr, null);

        container = findViewById(R.id.criar_aba);
        container.addView(conteudo);

        TextView titulo = conteudo.findViewById(R.id.titu_aba);
        titulo.setText(nivelVTitle);
        TextView textoAba = conteudo.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoAba.setText(Html.fromHtml(getString(R.string.RDM_6),Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoAba.setText(Html.fromHtml(getString(R.string.RDM_6)));
        }
        ToggleButton botao = conteudo.findViewById(R.id.botao_aba);
        LinearLayout frame = conteudo.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        botao.setOnCheckedChangeListener((buttonView, isChecked) -> frame.setVisibility(isChecked ? LinearLayout.VISIBLE : LinearLayout.GONE));
        frame.setOnClickListener(v -> botao.setChecked(false));
    }

    /**
     * Appends the ad card below the six sections at once, then requests a native ad using the
     * nativeUnit string as the ad unit id. Both callbacks capture adCardView, so they act only on
     * this card.
     */
    public void addNativeAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        LinearLayout adCardView = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_m, null);
        ((LinearLayout) findViewById(R.id.criar_aba)).addView(adCardView);
        // Initialization is requested right before loading, on each call of this method.
        MobileAds.initialize(this);
        new AdLoader.Builder(this, getString(R.string.nativeUnit))
        .forNativeAd(unifiedNativeAd -> styleNativeAd(adCardView, unifiedNativeAd))
        .withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // On failure, the template is set to GONE so it takes no space; the outer card
                // stays attached.
                TemplateView template = adCardView.findViewById( R.id.my_template);
                template.setVisibility(View.GONE);
            }
        })
        .build()
        .loadAd(new AdRequest.Builder()
                .build());
    }

    /**
     * Runs on success: it looks up my_template inside the given card, applies a style with a white
     * main background, then binds the ad, so the style is in place before the ad is bound.
     */
    private static void styleNativeAd(LinearLayout frame, NativeAd unifiedNativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = frame.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(unifiedNativeAd);
    }

    @Override
    public void onBackPressed() {
        // Opens racc instead of the default back handling. Without super, this screen is
        // finished explicitly afterwards.
        startActivity(new Intent(this, racc.class));
        // The slide animations apply to the switch into racc, because they are set right after
        // startActivity.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below and in the section methods depends on this layout having been
        // set first.
        setContentView(R.layout.tela_conteudo_html);

        final TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Modelo de Atenção às Condições Crônicas (MACC)");

        TextView autor = findViewById(R.id.autor);
        autor.setText("Fonte: Ministério da Saúde.\nManual Instrutivo da Rede de Atenção à Saúde das Pessoas com\nDoenças Crônicas no Âmbito do Sistema Único de Saúde");

        TextView data = findViewById(R.id.data);
        data.setText("Jan. 02, 2020");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("O Modelo de Atenção às Condições Crônicas, por si, organiza o funcionamento da RAS ao definir a forma como a atenção é realizada na rede e como os diversos pontos se comunicam e se articulam. Esse modelo estrutura-se pela estratificação de cinco níveis de intervenções de saúde sobre seus determinantes e suas populações a partir da qual se definem ações e práticas da equipe de saúde mais adequadas a cada grupo-estrato");
        addMaccSection();
        addNivelISection();
        addNivelIISection();
        addNivelIIISection();
        addNivelIVSection();
        addNivelVSection();
        addNativeAd();

        TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n\nUNA-SUS/UFMA. Redes de atenção à saúde: Rede de Atenção à Saúde das Pessoas com Doenças Crônicas no Âmbito do Sistema Único de Saúde. São Luís: EDUFMA, 2018;\n\nBRASIL, Ministério da Saúde. Diretrizes para o cuidado das pessoas com doenças crônicas nas redes de atenção à saúde e nas linhas de cuidado prioritárias. Brasília: Ministério da Saúde, 2013\n");

        ((ImageButton) findViewById(R.id.voltar)).setOnClickListener(this::onVoltarClick);

        // darkMode is read only here, from the private MODE preferences file; a missing key gives
        // false and the light vetor_flip icon. A change made elsewhere shows only when onCreate
        // runs again.
        SharedPreferences modo = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        boolean modoNoturno = modo.getBoolean("darkMode", false);

        ToggleButton rotacionado = findViewById(R.id.flip);
        rotacionado.setBackgroundResource(modoNoturno ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);

        rotacionado.setOnCheckedChangeListener(this::onFlipChanged);
    }

    /**
     * The back button goes through onBackPressed, so system back and this button behave alike.
     */
    private void onVoltarClick(View view) {
        onBackPressed();
    }

    /**
     * isChecked true requests landscape and false requests portrait; unless the manifest handles
     * this change, the activity is recreated and onCreate rebuilds all seven cards.
     */
    private void onFlipChanged(CompoundButton button, boolean isChecked) {
        setRequestedOrientation(
            isChecked ?
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
