/*
 * Builds a reference screen on chest-drain care with the same structure as the dressing page.
 * onCreate fills the header texts, then appends a materials checklist, two collapsible HTML text
 * sections and a native ad block to the criar_aba container, in call order. Each section starts
 * collapsed and opens through its own toggle button; tapping the open content closes it again.
 * Back navigation replaces this screen with the procedure list, and the flip toggle fixes the
 * orientation to landscape or portrait.
 */
package com.draranex.usuario.aplicativo1.Paginas.procedimentos.Tecnicas;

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
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.Lista.Lista_Proced;
import com.draranex.usuario.aplicativo1.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import java.util.Objects;

import com.google.android.gms.ads.LoadAdError;

public class paginaTecDreno extends AppCompatActivity
{
    /**
     * Set to the criar_aba container by each add_ method right before it appends its block.
     */
    private LinearLayout LL;

    /**
     * Header titles for the three sections; frag2_1_titulo belongs to add_fragmento2_1.
     */
    String frag1_titulo = "Materiais";
    String frag2_titulo = "Troca do Selo d’Água";
    String frag2_1_titulo = "Curativo do Dreno de Tórax";

    /**
     * The materials checklist, assigned only inside add_fragmento1.
     */
    ListView listView1;

    /**
     * Matches View.OnClickListener so onCreate can pass it as a method reference; the clicked view
     * is not used.
     */
    private void goBack(View v){
        onBackPressed();
    }

    /**
     * Appends the materials checklist and stretches it so all rows show without the list scrolling
     * on its own.
     */
    public void add_fragmento1() {
        LayoutInflater layoutInflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        // With no parent at inflate time, the root's layout attributes are dropped, and addView
        // gives the block default params.
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_check, null);
        LL = findViewById(R.id.criar_aba);
        LL.addView(linearLayout);

        String titulo = frag1_titulo;
        String [] opts={"Bandeja","Luvas de procedimento","Luva plástica estéril","Gaze estéril","EPIs","Fita hipoalergênica","Água destilada/ SF 0,9% 500ML","Transferidor de soluções","Agulha 40x12","Oximetro de pulso","Saco de lixo","Fita crepe","Álcool 70%","Fita adesiva","Caneta"};

        TextView txt = linearLayout.findViewById(R.id.titu_aba);
        txt.setText(titulo);

        listView1 = linearLayout.findViewById (R.id.list_check);

        // Each of the 15 strings becomes a row with a check mark from the platform's
        // simple_list_item_checked layout.
        ArrayAdapter adp1=new ArrayAdapter<String>(this, android.R.layout.simple_list_item_checked,opts);

        listView1.setAdapter(adp1);

        // Size the list to fit all its items
        int totalHeight=0;
        // Builds each row without recycling and measures it unconstrained, so the sum is the rows'
        // natural heights.
        for(int i = 0; i < adp1.getCount(); i++)
        {
            View listItem = adp1.getView(i, null, listView1);
            listItem.measure(0,0);
            totalHeight+=listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams par = listView1.getLayoutParams();
        // Adds one divider per gap between rows; 15 rows of 50 px and a 1 px divider give 750 + 14
        // = 764 px.
        par.height=totalHeight + (listView1.getDividerHeight() * (adp1.getCount()-1));
        listView1.setLayoutParams(par);
        listView1.requestLayout();

        ToggleButton tbtn = linearLayout.findViewById(R.id.botao_aba);
        LinearLayout frame = linearLayout.findViewById(R.id.frame_aba);

        // Hidden at first; only checking the toggle reveals it.
        frame.setVisibility(View.GONE);

        // GONE, not INVISIBLE, so a closed section leaves no blank space.
        tbtn.setOnCheckedChangeListener((buttonView, isChecked) -> frame.setVisibility(isChecked ? View.VISIBLE : View.GONE)
        );

        // Tapping the content unchecks the toggle, and its listener then hides the frame.
        frame.setOnClickListener(v -> tbtn.setChecked(false));

    }

    /**
     * Appends a collapsible text section titled frag2_titulo with the PSD_1 string resource parsed
     * as HTML.
     */
    public void add_fragmento2() {
        LayoutInflater layoutInflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);
        LL = findViewById(R.id.criar_aba);
        LL.addView(linearLayout);

        String titulo = frag2_titulo;
        CharSequence texto;
        // FROM_HTML_MODE_COMPACT needs API 24 or higher; below that, the legacy single-argument
        // call is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto = Html.fromHtml(getString(R.string.PSD_1),Html.FROM_HTML_MODE_COMPACT);
        }
        else {
            texto = Html.fromHtml(getString(R.string.PSD_1));
        }

        TextView txt = linearLayout.findViewById(R.id.titu_aba);
        txt.setText(titulo);

        TextView txt2 = linearLayout.findViewById(R.id.texto_html);
        txt2.setText(texto);

        ToggleButton tbtn = linearLayout.findViewById(R.id.botao_aba);
        LinearLayout frame = linearLayout.findViewById(R.id.frame_aba);

        frame.setVisibility(View.GONE);

        tbtn.setOnCheckedChangeListener((buttonView, isChecked) -> frame.setVisibility(isChecked ? View.VISIBLE : View.GONE)
        );

        frame.setOnClickListener(v -> tbtn.setChecked(false));

    }

    /**
     * Mirrors add_fragmento2 with frag2_1_titulo and PSD_2.
     */
    public void add_fragmento2_1() {
        LayoutInflater layoutInflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);
        LL = findViewById(R.id.criar_aba);
        LL.addView(linearLayout);

        String titulo = frag2_1_titulo;
        CharSequence texto;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto = Html.fromHtml(getString(R.string.PSD_2),Html.FROM_HTML_MODE_COMPACT);
        }
        else {
            texto = Html.fromHtml(getString(R.string.PSD_2));
        }

        TextView txt = linearLayout.findViewById(R.id.titu_aba);
        txt.setText(titulo);

        TextView txt2 = linearLayout.findViewById(R.id.texto_html);
        txt2.setText(texto);

        ToggleButton tbtn = linearLayout.findViewById(R.id.botao_aba);
        LinearLayout frame = linearLayout.findViewById(R.id.frame_aba);

        frame.setVisibility(View.GONE);

        tbtn.setOnCheckedChangeListener((buttonView, isChecked) -> frame.setVisibility(isChecked ? View.VISIBLE : View.GONE)
        );

        frame.setOnClickListener(v -> tbtn.setChecked(false));

    }

    /**
     * Adds the ad block below the text sections and starts an asynchronous native-ad request for
     * nativeUnit; success fills the template with a white background, and failure hides it.
     */
    public void add_anuncio() {
        LayoutInflater layoutInflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.native_ad_m, null);
        LL = findViewById(R.id.criar_aba);
        LL.addView(linearLayout);


        // Must come before the loader is built so the SDK is set up for the request.
        MobileAds.initialize(this);

        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> {
                    // Show the ad.
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
                    // Found through the captured block for this call, so it targets this page's
                    // template.
                    TemplateView template = linearLayout.findViewById(R.id.my_template);
                    template.setStyles(styles);
                    template.setNativeAd(nativeAd);
                })
                .withAdListener(
                        new AdListener() {
                            @Override

                            public void onAdFailedToLoad(LoadAdError adError) {
                                // Hide the ad template when loading fails.
                                TemplateView template = linearLayout.findViewById(R.id.my_template);
                                template.setVisibility(View.GONE);
                            }
                        })
                .build();

        // Returns at once; the ad callbacks fire later on completion.
        adLoader.loadAd(new AdRequest.Builder().build());


    }

    /**
     * Maps the toggle state to a fixed orientation: checked gives landscape, unchecked gives
     * portrait.
     */
    private void setScreenOrientation(CompoundButton buttonView, boolean isChecked) {
        setRequestedOrientation(
                isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        );
    }

    @Override
    public void onBackPressed() {
        // Opens the procedure list and finishes this activity without calling super, so this page
        // does not remain behind it; the animations slide the list in from the left.
        Intent intent = new Intent(this , Lista_Proced.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    /**
     * The layout must be set first because every findViewById and add_ call below depends on its
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);

        TextView ttl = findViewById(R.id.titulo);
        ttl.setText("Cuidados com Dreno de Tórax");

        TextView aut = findViewById(R.id.autor);
        aut.setText("Autor: Enf. Paulo Mendes");

        TextView dt = findViewById(R.id.data);
        dt.setText("Mar. 23, 2020");

        TextView cit = findViewById(R.id.citacao);
        cit.setText("Os drenos cirúrgicos são dispositivos cuja finalidade é retirar a presença de ar ou secreções de espaços cavitários, sejam eles anatômicos (tórax e abdômen, por exemplo) ou leito de feridas. Eles permitem a saída de sangue e líquidos serosos decorrentes de procedimentos cirúrgicos, entre outros tipos de efluentes.");

        // The sections are stacked as materials, water-seal change, drain dressing, then the ad.
        add_fragmento1();
        add_fragmento2();
        add_fragmento2_1();
        add_anuncio();

        TextView bib = findViewById(R.id.bibliografia);
        bib.setText("Bibliografia:\n"
                + "\n"
                + "CARMAGNANI, M. I. S.; et al. Procedimentos de Enfermagem: guia prático. 2ª Edição. Rio de Janeiro: Guanabara Koogan, 2017.\n"
                + "\n"
                + "POTTER, P., PERRY, A. G. Fundamentos de enfermagem. 8 ed. Rio de Janeiro: Elsevier, 2013.\n"
                + "\n"
        );

        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(this::goBack);

        // The darkMode flag, false when absent, only chooses the flip button's drawable.
        SharedPreferences preferencias = this.getSharedPreferences("MODE", Context.MODE_PRIVATE);
        boolean dark = preferencias.getBoolean("darkMode", false);

        ToggleButton tbtn = findViewById(R.id.flip);
        if (dark) tbtn.setBackgroundResource(R.drawable.vetor_flip_dark);
        else tbtn.setBackgroundResource(R.drawable.vetor_flip);
        // Every change of the flip toggle requests the matching orientation.
        tbtn.setOnCheckedChangeListener((buttonView, isChecked) -> setScreenOrientation(buttonView, isChecked));

    }
}
