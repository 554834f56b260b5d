/*
 * Builds a scrolling page of six collapsible sections, with a native ad placed after them.
 * onCreate sets the layout, fills the title, source, date, citation and bibliography views, and
 * calls c_fragmento01 to c_fragmento06 in sequence. Each of those inflates the same section layout
 * into criar_aba and fills it with a title field and HTML from MEG_1 to MEG_6. loadNativeAd
 * appends its container next, then fetches an ad asynchronously. Back navigation always opens
 * listaPNRH, and the flip toggle switches the requested orientation.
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

public class mulherExFisicG extends AppCompatActivity {
    /**
     * All six section methods overwrite this with the same criar_aba view. No other shown code
     * reads it.
     */
    private LinearLayout b_t;

    /**
     * Titles are used one method late: c_fragmento01 shows t_i, and each c_fragmento0N after it
     * shows t_fragmento0(N-1), ending with c_fragmento06 and t_fragmento05.
     */
    String t_i = "Introdução";
    String t_fragmento01 = "Antropometria e Sinais Vitais";
    String t_fragmento02 = "Cabeça, Pescoço e Pele";
    String t_fragmento03 = "Tórax e Mamas";
    String t_fragmento04 = "Abdome";
    String t_fragmento05 = "Membros Superiores e Inferiores";
    
    public void c_fragmento01 () {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The explicit null check makes a missing inflater service throw here, at a clear point.
        Objects.requireNonNull(inflater);
        // Passing null as the root leaves out the root element's layout_ attributes. The default
        // params from addView on the LinearLayout apply instead.
        LinearLayout l_c = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        b_t = findViewById(R.id.criar_aba);
        // Appending means each section lands below the ones already added, so the screen order
        // follows the call order in onCreate.
        b_t.addView(l_c);
    
        TextView id_t = l_c.findViewById(R.id.titu_aba);
        id_t.setText(t_i);
    
        TextView id_c = l_c.findViewById(R.id.texto_html);
        // The flags overload of fromHtml exists only from API 24 (N). Below that, the older
        // single-argument form parses the same string resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { id_c.setText(Html.fromHtml(getString(R.string.MEG_1), Html.FROM_HTML_MODE_COMPACT)); }
        else { id_c.setText(Html.fromHtml(getString(R.string.MEG_1)));  }
            
        final ToggleButton id_b = l_c.findViewById(R.id.botao_aba);
        final LinearLayout id_f = l_c.findViewById(R.id.frame_aba);
        // Hidden from the start, whatever the layout declares. Only a change of the toggle to
        // checked reveals it.
        id_f.setVisibility(View.GONE);
    
        // Checked maps to VISIBLE and unchecked to GONE. GONE also frees the body's space in the
        // column.
        id_b.setOnCheckedChangeListener((buttonView, isChecked) -> id_f.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        // Clicking the expanded body unchecks the toggle, and the change listener then collapses
        // it.
        id_f.setOnClickListener(v -> { id_b.setChecked(false); });
    }
    /**
     * Second section: title t_fragmento01, body MEG_2, with the same inflate, fill and toggle
     * steps.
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { id_c.setText(Html.fromHtml(getString(R.string.MEG_2), Html.FROM_HTML_MODE_COMPACT)); }
        else { id_c.setText(Html.fromHtml(getString(R.string.MEG_2)));  }
    
        final ToggleButton id_b = l_c.findViewById(R.id.botao_aba);
        final LinearLayout id_f = l_c.findViewById(R.id.frame_aba);
        id_f.setVisibility(View.GONE);
    
        id_b.setOnCheckedChangeListener((buttonView, isChecked) -> id_f.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        id_f.setOnClickListener(v -> { id_b.setChecked(false); });
    }
    /**
     * Third section, built with t_fragmento02 and MEG_3.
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { id_c.setText(Html.fromHtml(getString(R.string.MEG_3), Html.FROM_HTML_MODE_COMPACT)); }
        else { id_c.setText(Html.fromHtml(getString(R.string.MEG_3)));  }
    
        final ToggleButton id_b = l_c.findViewById(R.id.botao_aba);
        final LinearLayout id_f = l_c.findViewById(R.id.frame_aba);
        id_f.setVisibility(View.GONE);
    
        id_b.setOnCheckedChangeListener((buttonView, isChecked) -> id_f.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        id_f.setOnClickListener(v -> { id_b.setChecked(false); });
    }
    /**
     * Fourth section, built with t_fragmento03 and MEG_4.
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { id_c.setText(Html.fromHtml(getString(R.string.MEG_4), Html.FROM_HTML_MODE_COMPACT)); }
        else { id_c.setText(Html.fromHtml(getString(R.string.MEG_4)));  }
    
        final ToggleButton id_b = l_c.findViewById(R.id.botao_aba);
        final LinearLayout id_f = l_c.findViewById(R.id.frame_aba);
        id_f.setVisibility(View.GONE);
    
        id_b.setOnCheckedChangeListener((buttonView, isChecked) -> id_f.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        id_f.setOnClickListener(v -> { id_b.setChecked(false); });
    }
    /**
     * Fifth section, built with t_fragmento04 and MEG_5.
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { id_c.setText(Html.fromHtml(getString(R.string.MEG_5), Html.FROM_HTML_MODE_COMPACT)); }
        else { id_c.setText(Html.fromHtml(getString(R.string.MEG_5)));  }
    
        final ToggleButton id_b = l_c.findViewById(R.id.botao_aba);
        final LinearLayout id_f = l_c.findViewById(R.id.frame_aba);
        id_f.setVisibility(View.GONE);
    
        id_b.setOnCheckedChangeListener((buttonView, isChecked) -> id_f.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        id_f.setOnClickListener(v -> { id_b.setChecked(false); });
    }
    /**
     * Sixth and final section, built with t_fragmento05 and MEG_6. It is appended just before the
     * ad container.
     */
    public void c_fragmento06 () {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout l_c = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        b_t = findViewById(R.id.criar_aba);
        b_t.addView(l_c);

        TextView id_t = l_c.findViewById(R.id.titu_aba);
        id_t.setText(t_fragmento05);

        TextView id_c = l_c.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { id_c.setText(Html.fromHtml(getString(R.string.MEG_6), Html.FROM_HTML_MODE_COMPACT)); }
        else { id_c.setText(Html.fromHtml(getString(R.string.MEG_6)));  }
    
        final ToggleButton id_b = l_c.findViewById(R.id.botao_aba);
        final LinearLayout id_f = l_c.findViewById(R.id.frame_aba);
        id_f.setVisibility(View.GONE);
    
        id_b.setOnCheckedChangeListener((buttonView, isChecked) -> id_f.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        id_f.setOnClickListener(v -> { id_b.setChecked(false); });
    }

    /**
     * The container is placed in criar_aba synchronously, so its position is fixed before the
     * asynchronous load completes.
     */
    public void loadNativeAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout l_c = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);

        LinearLayout criarAba = findViewById(R.id.criar_aba);
        criarAba.addView(l_c);

        // The SDK is initialized each time this method runs, once per creation of the screen.
        MobileAds.initialize(this);

        // The builder targets the unit id stored in the nativeUnit string resource.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        // The success callback styles the template with a white main background and hands it the
        // loaded ad.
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

                // A failed load hides only the TemplateView. Its LinearLayout wrapper remains in
                // the container.
                TemplateView t_c = l_c.findViewById(R.id.my_template);
                t_c.setVisibility(View.GONE);
            }})
            .build();

    // The request carries no custom options. Success or failure is reported only through the two
    // callbacks set above.
    adLoader.loadAd(new AdRequest.Builder().build());
    }
    
    /**
     * Without a call to super, every back press, including taps on voltar, pushes a fresh
     * listaPNRH and then finishes this activity.
     */
    @Override
    public void onBackPressed() {
        Intent TelaAnteior2;
        TelaAnteior2 = new Intent(this, listaPNRH.class);
        startActivity(TelaAnteior2);
        // These slide animations replace the default transition for the activity just started.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findViewById call. The section methods and loadNativeAd depend on
        // criar_aba from this layout.
        setContentView(R.layout.tela_conteudo_html);

        final TextView tit = findViewById(R.id.titulo);
        tit.setText("Exame Físico Geral");

        final TextView autor = findViewById(R.id.autor);
        autor.setText("Fonte: Ministério da Saúde");

        final TextView data = findViewById(R.id.data);
        data.setText("Dez. 07, 2020");

        final TextView citacao = findViewById(R.id.citacao);
        citacao.setText("Aqui elencamos algumas informações pertinentes que podem ser inseridas no seu roteiro de consulta.");
    
        // The call order sets the display order: six sections, then the ad.
        c_fragmento01();
        c_fragmento02();
        c_fragmento03();
        c_fragmento04();
        c_fragmento05();
        c_fragmento06();
        
        loadNativeAd();

        final TextView biblio = findViewById(R.id.bibliografia);
        biblio.setText("Bibliografia:\n\n"+
                "BRASIL. MINISTÉRIO DA SAÚDE. Cadernos da Atenção Básica: " +
                "Atenção ao Pré-Natal De Baixo Risco. 1ºed. Brasília: Editora MS. 2013."+
                "\n\nGARCIA, R.A. et al. Protocolo de enfermagem na atenção primária à saúde, módulo 1: " +
                "saúde da mulher. São Paulo: COREN-SP, 2019.");

        ImageButton voltar = findViewById(R.id.voltar);
        // Routing the button through onBackPressed gives it exactly the system back behaviour.
        voltar.setOnClickListener(view -> onBackPressed());

        //Modo escuro ou claro
        SharedPreferences sharedPreferences = getSharedPreferences("MODE", MODE_PRIVATE);
        // The value is read from the private "MODE" file under key "darkMode", with false when
        // absent. It decides only which flip drawable is shown.
        boolean modoEscuroTelaCompleta = sharedPreferences.getBoolean("darkMode", false);

        final ToggleButton flip = findViewById(R.id.flip);
        if (modoEscuroTelaCompleta) { flip.setBackgroundResource(R.drawable.vetor_flip_dark); }
        else { flip.setBackgroundResource(R.drawable.vetor_flip); }

        // Toggling the button on requests landscape and toggling it off requests portrait.
        // Orientation stays unrequested by this code until the first change.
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
