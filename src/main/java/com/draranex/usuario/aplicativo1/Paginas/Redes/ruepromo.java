/*
 * Builds a read-only article screen about health promotion, prevention and surveillance. onCreate
 * fills the header texts, then adds three collapsible sections and one native ad card to the
 * criar_aba container, in that order. It then sets the bibliography, the back button and the
 * orientation toggle. Each section inflates the same fragment layout, gets a title from a field
 * and an HTML body from a string resource, and is opened and closed by its own toggle. Back
 * navigation, from the system key or the on-screen button, always starts rue and finishes this
 * activity.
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

public class ruepromo extends AppCompatActivity {
    /**
     * Reassigned by each addAba call to the same criar_aba container, so after onCreate it just
     * points at that container.
     */
    private LinearLayout abaContainer;
    /**
     * Section titles, one per section, used in order by addAba1, addAba2 and addAba3.
     */
    String promo = "Promoção", preven = "Prevenção", vigisaud = "Vigilância em Saúde";
    /**
     * Called only from the ad-loaded callback, so layout is the card addAnuncio already attached
     * and must contain my_template; the style sets a white main background before the ad is bound.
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
        // The card is attached before any ad exists; onCreate calls this after addAba3, so the
        // card's slot sits below the three sections.
        criar_aba.addView(adLayout);

        // Runs on every call, and the load request below does not wait for initialization to
        // finish.
        MobileAds.initialize(ruepromo.this);

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // adLayout is captured as final, so the callback fills the card that this same
                // call created.
                preencheAnuncio(adLayout, nativeAd);
            }
        });
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // On failure only the template view is hidden; the empty adLayout wrapper stays in
                // the container.
                adLayout.findViewById(R.id.my_template).setVisibility(View.GONE);
            }
        }).build();
        // Asynchronous: it returns at once, and one of the two listeners above fires later on the
        // main thread.
        adLoader.loadAd(new AdRequest.Builder().build());

    }
    public void addAba1(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Null root again, so the section gets default LayoutParams when it is added on the next
        // lines.
        LinearLayout aba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(aba);
        TextView titu = aba.findViewById(R.id.titu_aba);
        titu.setText(promo);

        TextView parre = aba.findViewById(R.id.texto_html);

        // From API 24 the two-argument fromHtml is used with FROM_HTML_MODE_COMPACT; older devices
        // use the single-argument form, which is deprecated from that level on.
        parre.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.RUP_1), Html.FROM_HTML_MODE_COMPACT )
                : Html.fromHtml(getString(R.string.RUP_1)));

        final ToggleButton seta = aba.findViewById(R.id.botao_aba);
        final LinearLayout frame = aba.findViewById(R.id.frame_aba);
        // The body starts hidden whatever the layout declares, so each section opens collapsed.
        frame.setVisibility(View.GONE);
        // Checked shows the body and unchecked hides it, so the toggle state is the only thing
        // that drives visibility.
        seta.setOnCheckedChangeListener((buttonView, isChecked) -> frame.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        // Tapping the open body unchecks the toggle, and the listener above then hides it, which
        // keeps the arrow and the body in step.
        frame.setOnClickListener(v -> seta.setChecked(false));
    }
    /**
     * Same steps as addAba1, using the preven title and the RUP_2 text; it is appended below the
     * first section.
     */
    public void addAba2(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        LinearLayout aba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(aba);
        TextView titu = aba.findViewById(R.id.titu_aba);
        titu.setText(preven);

        TextView parre = aba.findViewById(R.id.texto_html);

        parre.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.RUP_2), Html.FROM_HTML_MODE_COMPACT )
                : Html.fromHtml(getString(R.string.RUP_2)));

        final ToggleButton seta = aba.findViewById(R.id.botao_aba);
        final LinearLayout frame = aba.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        seta.setOnCheckedChangeListener((buttonView, isChecked) -> frame.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        frame.setOnClickListener(v -> seta.setChecked(false));
    }
    /**
     * Same steps again, with the vigisaud title and RUP_3 text; this is the last section before
     * the ad card.
     */
    public void addAba3(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        LinearLayout aba = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        abaContainer = findViewById(R.id.criar_aba);
        abaContainer.addView(aba);
        TextView titu = aba.findViewById(R.id.titu_aba);
        titu.setText(vigisaud);

        TextView parre = aba.findViewById(R.id.texto_html);

        parre.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(getString(R.string.RUP_3), Html.FROM_HTML_MODE_COMPACT )
                : Html.fromHtml(getString(R.string.RUP_3)));

        final ToggleButton seta = aba.findViewById(R.id.botao_aba);
        final LinearLayout frame = aba.findViewById(R.id.frame_aba);
        frame.setVisibility(View.GONE);
        seta.setOnCheckedChangeListener((buttonView, isChecked) -> frame.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        frame.setOnClickListener(v -> seta.setChecked(false));
    }
    @Override
    public void onBackPressed() {
        // Starts rue explicitly instead of calling super, so back lands on rue even when this
        // screen was opened from elsewhere.
        startActivity(new Intent(ruepromo.this, rue.class));
        // Must follow startActivity directly so that the slide animations apply to this
        // transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must supply every id looked up below: titulo, autor, data, citacao,
        // criar_aba, bibliografia, voltar and flip.
        setContentView(R.layout.tela_conteudo_html);

        //INFO

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Promoção, Prevenção e Vigilância em saúde");

        TextView autor = findViewById(R.id.autor);
        autor.setText("Fonte: Ministério da Saúde.\n" +
                "Manual Instrutivo da Rede de Atenção às Urgências e\n" +
                "Emergências no Sistema Único de Saúde (SUS)");

        TextView data = findViewById(R.id.data);
        data.setText("Jul. 28, 2019");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("O componente Promoção, Prevenção e Vigilância em Saúde tem por objetivo estimular e fomentar o desenvolvimento de ações de saúde e " +
                "educação permanente voltadas para a vigilância e a prevenção das violências e dos acidentes, das lesões e mortes no trânsito e das doenças crônicas " +
                "não transmissíveis, além de ações intersetoriais, de participação e mobilização da sociedade para a promoção da saúde, prevenção de agravos e vigilância em saúde.");

        //COISAS

        addAba1();
        // Each call appends to criar_aba, so on screen the order is promo, preven, vigisaud and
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

        // n1 and n2 each already end with a newline, so the extra "\n" between them leaves a blank
        // line between the two references.
        bibliografia.setText("Bibliografia:\n\n"
                + n1 + "\n"
                + n2);

        ImageButton vold = findViewById(R.id.voltar);
        // Routes the on-screen button through onBackPressed, so both back paths share the same
        // navigation and animation.
        vold.setOnClickListener(this::onBackClicked);

        //CHECAR SE MODO NOTURNO ESTÁ ATIVO
        SharedPreferences prefs = getSharedPreferences("MODE", MODE_PRIVATE);
        // Reads the flag from the private "MODE" preferences, defaulting to false when it is
        // unset; here it only picks the flip icon.
        boolean darkMode = prefs.getBoolean("darkMode", false);

        //TOGGLE
        ToggleButton flip = findViewById(R.id.flip);
        flip.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        // Checked locks landscape and unchecked locks portrait; once the toggle is used,
        // orientation no longer follows the sensor.
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
    }

    /**
     * Adapter with the View.OnClickListener signature, so it can be passed as a method reference.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }
}
