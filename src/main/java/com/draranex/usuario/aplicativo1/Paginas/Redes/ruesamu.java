/*
 * Shows an article screen about the mobile emergency care service. Its structure is the same as
 * the promotion screen's: onCreate fills the header, then appends three collapsible HTML sections
 * and a native ad card to criar_aba, then sets the bibliography, back navigation and orientation
 * toggle. Sections get their titles from fields and their bodies from RUS_1 to RUS_3, and each
 * opens and closes through its own toggle. The ad card is added before loading starts, and is
 * filled on success or has its template hidden on failure.
 */
package com.draranex.usuario.aplicativo1.Paginas.Redes;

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

import androidx.annotation.NonNull;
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

public class ruesamu extends AppCompatActivity {
    /**
     * Each addAba call overwrites this with the same criar_aba container.
     */
    private LinearLayout abaContainer;
    /**
     * Titles for the three sections, applied in order by addAba1, addAba2 and addAba3.
     */
    String prop = "Propósito", modalidad = "Modalidades", cenre = "Central de Regulação";
    /**
     * Runs only from the ad-loaded callback, and it binds the ad to the my_template view inside
     * the card already added by addAnuncio.
     */
    private void preencheAnuncio(final LinearLayout layout, NativeAd nativeAd) {

        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        
        TemplateView my_template = layout.findViewById(R.id.my_template);

        my_template.setStyles(styles);
        my_template.setNativeAd(nativeAd);
        
    }
    public void addAnuncio() {
        // Cria um anúncio
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        //noinspection ConstantConditions
        final LinearLayout adLayout = (LinearLayout)  inflater.inflate(R.layout.native_ad_m, null);
        LinearLayout criar_aba = findViewById(R.id.criar_aba);
        // The card is placed now, after the three sections, so its position does not depend on
        // when the ad arrives.
        criar_aba.addView(adLayout);

        // Called on each addAnuncio call; the request below is issued without waiting for the
        // initialization callback.
        MobileAds.initialize(ruesamu.this);

        // The ad unit id comes from the nativeUnit string resource.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // Fills the card created in this call, which the anonymous listener holds through
                // the final local.
                preencheAnuncio(adLayout, nativeAd);
            }
        });
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // Only the template is hidden, so the wrapper layout remains in criar_aba after a
                // failed load.
                adLayout.findViewById(R.id.my_template).setVisibility(View.GONE);
            }
        }).build();
        // Returns immediately; the result arrives later through one of the listeners.
        adLoader.loadAd(new AdRequest.Builder().build());

    }
    public void addAba1(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        LinearLayout aba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        abaContainer = findViewById(R.id.criar_aba);
        // Appended at the current end of the container, so the call order in onCreate decides the
        // section order.
        abaContainer.addView(aba);
        TextView titu = aba.findViewById(R.id.titu_aba);
        titu.setText(prop);

        TextView parre = aba.findViewById(R.id.texto_html);

        // Uses the compact HTML mode on API 24 and above, and the legacy single-argument fromHtml
        // on earlier versions.
        parre.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.RUS_1), Html.FROM_HTML_MODE_COMPACT )
                : Html.fromHtml(getString(R.string.RUS_1)));

        final ToggleButton seta = aba.findViewById(R.id.botao_aba);
        final LinearLayout frame = aba.findViewById(R.id.frame_aba);
        // Hidden at start, so every section opens collapsed.
        frame.setVisibility(View.GONE);
        // The body's visibility follows the toggle: VISIBLE when checked and GONE when unchecked.
        seta.setOnCheckedChangeListener((buttonView, isChecked) -> frame.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        // Tapping the open body unchecks the toggle, which fires the listener and collapses the
        // section.
        frame.setOnClickListener(v -> seta.setChecked(false));
    }
    /**
     * Mirrors addAba1 with the modalidad title and RUS_2 body.
     */
    public void addAba2(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        LinearLayout aba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(aba);
        TextView titu = aba.findViewById(R.id.titu_aba);
        titu.setText(modalidad);

        TextView parre = aba.findViewById(R.id.texto_html);

        parre.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.RUS_2), Html.FROM_HTML_MODE_COMPACT )
                : Html.fromHtml(getString(R.string.RUS_2)));

        final ToggleButton seta = aba.findViewById(R.id.botao_aba);
        final LinearLayout frame = aba.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        seta.setOnCheckedChangeListener((buttonView, isChecked) -> frame.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        frame.setOnClickListener(v -> seta.setChecked(false));
    }
    /**
     * Mirrors addAba1 with the cenre title and RUS_3 body; it is the third section, placed just
     * above the ad.
     */
    public void addAba3(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        LinearLayout aba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(aba);
        TextView titu = aba.findViewById(R.id.titu_aba);
        titu.setText(cenre);

        TextView parre = aba.findViewById(R.id.texto_html);

        parre.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.RUS_3), Html.FROM_HTML_MODE_COMPACT )
                : Html.fromHtml(getString(R.string.RUS_3)));

        final ToggleButton seta = aba.findViewById(R.id.botao_aba);
        final LinearLayout frame = aba.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        seta.setOnCheckedChangeListener((buttonView, isChecked) -> frame.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        frame.setOnClickListener(v -> seta.setChecked(false));
    }
    @Override
    public void onBackPressed() {
        // Does not call super, so the default back behaviour is replaced by an explicit start of
        // rue.
        startActivity(new Intent(ruesamu.this, rue.class));
        // Placed right after startActivity so the slide pair animates this switch.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        // Finishing removes this screen, so pressing back on rue does not return here.
        finish();
    }
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This shared layout must provide every id used below, including criar_aba for the dynamic
        // content.
        setContentView(R.layout.tela_conteudo_html);

        //INFO

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Serviço de Atendimento Móvel às Urgências (SAMU 192)");

        TextView autor = findViewById(R.id.autor);
        autor.setText("Fonte: Ministério da Saúde.\n" +
                "Manual Instrutivo da Rede de Atenção às Urgências e\n" +
                "Emergências no Sistema Único de Saúde (SUS)");

        TextView data = findViewById(R.id.data);
        data.setText("Jul. 28, 2019");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("Têm como objetivo chegar precocemente à vítima após ter ocorrido um agravo à sua saúde (de natureza clínica, traumática, pediátrica, psiquiátrica," +
                " entre outras) que possa levar a sofrimento, sequelas ou mesmo à morte, sendo necessário garantir atendimento e/ou transporte adequado para um serviço de saú" +
                "de devidamente hierarquizado e integrado ao SUS.");

        //COISAS

        addAba1();
        // The call order fixes the display order: propósito, modalidades, central de regulação,
        // then the ad.
        addAba2();
        addAba3();
        addAnuncio();

        //BIBLIOGRAFIA

        TextView bibliografia = findViewById(R.id.bibliografia);
        String n1 = "UNA-SUS/UFMA. Redes de atenção à saúde: Rede de Atenção às Urgências e Emergências no Âmbito do Sistema Único de Saúde. " +
                "São Luís: EDUFMA, 2018;\n";
        String n2 = "BRASIL, Ministério da Saúde, Secretaria de Atenção à Saúde, Departamento de Atenção Especializada. Manual instrutivo da Rede de " +
                "Atenção às Urgências e Emergências no Sistema Único de Saúde (SUS). Brasília: Ministério da Saúde; 2013.\n";

        // Since n1 and n2 both end with a newline, the "\n" between them leaves a blank line
        // between the entries.
        bibliografia.setText("Bibliografia:\n\n"
                + n1 + "\n"
                + n2);

        ImageButton vold = findViewById(R.id.voltar);
        // The button takes the same path as the system back key.
        vold.setOnClickListener(this::onBackClicked);

        //CHECAR SE MODO NOTURNO ESTÁ ATIVO
        SharedPreferences prefs = getSharedPreferences("MODE", MODE_PRIVATE);
        // The key defaults to false when it is missing; the value only selects the flip drawable
        // variant.
        boolean darkMode = prefs.getBoolean("darkMode", false);

        //TOGGLE
        ToggleButton flip = findViewById(R.id.flip);
        flip.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        // The toggle locks the orientation, landscape when checked and portrait when unchecked,
        // and the screen no longer rotates freely.
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
    }

    /**
     * Wraps onBackPressed in a click-listener signature so it can be passed as a method reference.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }
}
