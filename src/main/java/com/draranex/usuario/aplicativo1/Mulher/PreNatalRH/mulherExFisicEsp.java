/*
 * Builds a reading screen of collapsible text sections followed by a native ad. onCreate sets the
 * layout and fills the header views. It then calls c_fragmento01 to c_fragmento05 in order, and
 * each appends one section to the criar_aba container: a title, a body rendered from HTML string
 * resources MEE_1 to MEE_5, and a toggle that shows or hides the body. loadNativeAd runs last, so
 * the ad slot sits below the fifth section. Back navigation always opens listaPNRH. The flip
 * toggle locks the screen orientation, and a stored dark-mode flag picks its icon.
 */
package com.draranex.usuario.aplicativo1.Mulher.PreNatalRH;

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

public class mulherExFisicEsp extends AppCompatActivity {
    /**
     * Each section method reassigns this to the same criar_aba container, so it only ever holds
     * the latest lookup of that one view.
     */
    private LinearLayout b_t;

    /**
     * Titles are shifted by one against the method numbers: c_fragmento01 uses t_i, c_fragmento02
     * uses t_fragmento01, and so on, up to c_fragmento05 with t_fragmento04.
     */
    String t_i = "Introdução";
    String t_fragmento01 = "Mensuração da Altura Uterina";
    String t_fragmento02 = "Palpação Obstétrica";
    String t_fragmento03 = "Ausculta Cardiofetal (BCF)";
    String t_fragmento04 = "Dinâmica Uterina";

    public void c_fragmento01 () {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fails fast with a NullPointerException if the system service lookup returns null, rather
        // than failing later at inflate.
        Objects.requireNonNull(inflater);
        // With a null root, the layout_ attributes on the XML root are not applied, so addView
        // below gives the section default LinearLayout params.
        LinearLayout l_c = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        b_t = findViewById(R.id.criar_aba);
        // addView appends at the end, so the order of the calls in onCreate is the order of the
        // sections on screen.
        b_t.addView(l_c);
        
        TextView id_t = l_c.findViewById(R.id.titu_aba);
        id_t.setText(t_i);
        
        TextView id_c = l_c.findViewById(R.id.texto_html);
        // On API 24 and up, the two-argument fromHtml with compact mode is used. Older devices
        // fall back to the one-argument form, which does not exist with a flags parameter there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { id_c.setText(Html.fromHtml(getString(R.string.MEE_1), Html.FROM_HTML_MODE_COMPACT)); }
        else { id_c.setText(Html.fromHtml(getString(R.string.MEE_1)));  }
        
        final ToggleButton id_b = l_c.findViewById(R.id.botao_aba);
        final LinearLayout id_f = l_c.findViewById(R.id.frame_aba);
        // The body starts collapsed and opens only when the toggle's checked state changes to
        // true.
        id_f.setVisibility(View.GONE);

        id_b.setOnCheckedChangeListener((buttonView, isChecked) -> id_f.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        // A tap on an open body unchecks the toggle, which fires the listener above and hides the
        // body again.
        id_f.setOnClickListener(v -> { id_b.setChecked(false); });
    }
    /**
     * Same section build as c_fragmento01, with title t_fragmento01 and body MEE_2.
     */
    public void c_fragmento02 () {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout l_c = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        b_t = findViewById(R.id.criar_aba);
        b_t.addView(l_c);

        TextView id_t = l_c.findViewById(R.id.titu_aba);
        id_t.setText(t_fragmento01);

        TextView id_c = l_c.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { id_c.setText(Html.fromHtml(getString(R.string.MEE_2), Html.FROM_HTML_MODE_COMPACT)); }
        else { id_c.setText(Html.fromHtml(getString(R.string.MEE_2)));  }

        final ToggleButton id_b = l_c.findViewById(R.id.botao_aba);
        final LinearLayout id_f = l_c.findViewById(R.id.frame_aba);
        id_f.setVisibility(View.GONE);

        id_b.setOnCheckedChangeListener((buttonView, isChecked) -> id_f.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        id_f.setOnClickListener(v -> { id_b.setChecked(false); });
    }
    /**
     * Third section: title t_fragmento02, body MEE_3.
     */
    public void c_fragmento03 () {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout l_c = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        b_t = findViewById(R.id.criar_aba);
        b_t.addView(l_c);

        TextView id_t = l_c.findViewById(R.id.titu_aba);
        id_t.setText(t_fragmento02);

        TextView id_c = l_c.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { id_c.setText(Html.fromHtml(getString(R.string.MEE_3), Html.FROM_HTML_MODE_COMPACT)); }
        else { id_c.setText(Html.fromHtml(getString(R.string.MEE_3)));  }

        final ToggleButton id_b = l_c.findViewById(R.id.botao_aba);
        final LinearLayout id_f = l_c.findViewById(R.id.frame_aba);
        id_f.setVisibility(View.GONE);

        id_b.setOnCheckedChangeListener((buttonView, isChecked) -> id_f.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        id_f.setOnClickListener(v -> { id_b.setChecked(false); });
    }
    /**
     * Fourth section: title t_fragmento03, body MEE_4.
     */
    public void c_fragmento04 () {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout l_c = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        b_t = findViewById(R.id.criar_aba);
        b_t.addView(l_c);

        TextView id_t = l_c.findViewById(R.id.titu_aba);
        id_t.setText(t_fragmento03);

        TextView id_c = l_c.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { id_c.setText(Html.fromHtml(getString(R.string.MEE_4), Html.FROM_HTML_MODE_COMPACT)); }
        else { id_c.setText(Html.fromHtml(getString(R.string.MEE_4)));  }

        final ToggleButton id_b = l_c.findViewById(R.id.botao_aba);
        final LinearLayout id_f = l_c.findViewById(R.id.frame_aba);
        id_f.setVisibility(View.GONE);

        id_b.setOnCheckedChangeListener((buttonView, isChecked) -> id_f.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        id_f.setOnClickListener(v -> { id_b.setChecked(false); });
    }
    /**
     * Fifth and last section: title t_fragmento04, body MEE_5.
     */
    public void c_fragmento05 () {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout l_c = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        b_t = findViewById(R.id.criar_aba);
        b_t.addView(l_c);

        TextView id_t = l_c.findViewById(R.id.titu_aba);
        id_t.setText(t_fragmento04);

        TextView id_c = l_c.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { id_c.setText(Html.fromHtml(getString(R.string.MEE_5), Html.FROM_HTML_MODE_COMPACT)); }
        else { id_c.setText(Html.fromHtml(getString(R.string.MEE_5)));  }

        final ToggleButton id_b = l_c.findViewById(R.id.botao_aba);
        final LinearLayout id_f = l_c.findViewById(R.id.frame_aba);
        id_f.setVisibility(View.GONE);

        id_b.setOnCheckedChangeListener((buttonView, isChecked) -> id_f.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        id_f.setOnClickListener(v -> { id_b.setChecked(false); });
    }
    
    /**
     * The ad container is appended to criar_aba right away, before any ad has loaded. The ad
     * itself arrives later through the callbacks registered below.
     */
    public void loadNativeAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout l_c = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);

        LinearLayout criarAba = findViewById(R.id.criar_aba);
        criarAba.addView(l_c);

        // Initialization runs on every call, so it runs each time this screen is created.
        MobileAds.initialize(this);

        // The ad unit id comes from the nativeUnit string resource.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        // Runs once an ad is loaded. It applies a white background style to the template, then
        // binds the ad to it.
        builder.forNativeAd((NativeAd nativeAd) -> {
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
                    TemplateView t_c = l_c.findViewById(R.id.my_template);
                    t_c.setStyles(styles);
                    t_c.setNativeAd(nativeAd);
                }
        );

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {

                // On failure only the template view is hidden. The inflated wrapper stays inside
                // criar_aba.
                TemplateView t_c = l_c.findViewById(R.id.my_template);
                t_c.setVisibility(View.GONE);
            }})
                .build();

        // Sends a default request with no extra options. The result reaches only the two callbacks
        // above.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
    
    /**
     * super is not called. Each back press starts a new listaPNRH on top of it and then finishes
     * this activity.
     */
    @Override
    public void onBackPressed() {
        Intent TelaAnteior17;
        TelaAnteior17 = new Intent(this, listaPNRH.class);
        startActivity(TelaAnteior17);
        // The slide animations apply to the transition started by the startActivity call just
        // before.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because every findViewById call below, and those inside
        // the section methods, look up views in it.
        setContentView(R.layout.tela_conteudo_html);

        final TextView tit = findViewById(R.id.titulo);
        tit.setText("Exame Físico Específico");

        final TextView autor = findViewById(R.id.autor);
        autor.setText("Fonte: Ministério da Saúde");

        final TextView data = findViewById(R.id.data);
        data.setText("Dez. 07, 2020");

        final TextView citacao = findViewById(R.id.citacao);
        citacao.setText("Aqui elencamos algumas informações pertinentes que podem ser inseridas no seu roteiro de consulta.");

        // Five sections and then the ad are appended in this exact order.
        c_fragmento01();
        c_fragmento02();
        c_fragmento03();
        c_fragmento04();
        c_fragmento05();
        
        loadNativeAd();

        final TextView biblio = findViewById(R.id.bibliografia);
        biblio.setText("Bibliografia:\n\n"+
                "BRASIL. MINISTÉRIO DA SAÚDE. Cadernos da Atenção Básica: " +
                "Atenção ao Pré-Natal De Baixo Risco. 1ºed. Brasília: Editora MS. 2013."+
                "\n\nGARCIA, R.A. et al. Protocolo de enfermagem na atenção primária à saúde, módulo 1: " +
                "saúde da mulher. São Paulo: COREN-SP, 2019.");

        ImageButton voltar = findViewById(R.id.voltar);
        // The on-screen back button goes through the same path as the system back key.
        voltar.setOnClickListener(view -> onBackPressed());

        //Modo escuro ou claro
        SharedPreferences sharedPreferences = getSharedPreferences("MODE", MODE_PRIVATE);
        // The flag is read from the "MODE" preferences file and defaults to false when it was
        // never written. Here it only chooses the flip icon.
        boolean modoEscuroTelaCompleta = sharedPreferences.getBoolean("darkMode", false);

        final ToggleButton flip = findViewById(R.id.flip);
        if (modoEscuroTelaCompleta) { flip.setBackgroundResource(R.drawable.vetor_flip_dark); }
        else { flip.setBackgroundResource(R.drawable.vetor_flip); }

        // Checked locks the screen to landscape and unchecked locks it to portrait. Until the
        // toggle first changes, this code requests no orientation.
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
             
    }

}
