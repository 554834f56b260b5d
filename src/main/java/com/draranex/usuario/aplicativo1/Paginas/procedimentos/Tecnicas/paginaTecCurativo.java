/*
 * Builds a reference screen on dressing ulcers: onCreate sets the tela_conteudo_html layout and
 * fills the header texts, then calls the add_ methods in a fixed order. Each of those methods
 * inflates a block and appends it to the criar_aba container, so the sections appear on screen in
 * call order. The first block is a checklist of materials, the next three show HTML string
 * resources, and the last holds a native ad that hides itself if loading fails. Each section
 * starts collapsed and opens through its own toggle button. The back button and system back both
 * return to the procedure list, and a flip toggle switches between landscape and portrait.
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

public class paginaTecCurativo extends AppCompatActivity
{
    /**
     * Looked up again as the criar_aba container by every add_ method just before appending; it
     * carries nothing else between calls.
     */
    private LinearLayout LL;

    /**
     * Section titles placed in each block's titu_aba header; frag1_1_titulo and frag1_2_titulo are
     * used by add_fragmento2_1 and add_fragmento2_2.
     */
    String frag1_titulo = "Materiais";
    String frag2_titulo = "Preparação";
    String frag1_1_titulo = "Curativo Básico";
    String frag1_2_titulo = "Cuidados Importantes";

    /**
     * Holds the materials checklist once add_fragmento1 has run; it is null before that.
     */
    ListView listView1;

    /**
     * Takes a View so it fits View.OnClickListener as a method reference in onCreate; the view is
     * ignored and control goes to the overridden onBackPressed.
     */
    private void goBack(View v){
        onBackPressed();
    }

    /**
     * Appends the materials section: a checklist sized tall enough to show every row at once
     * instead of scrolling inside its own window.
     */
    public void add_fragmento1() {
        LayoutInflater layoutInflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        // Inflated with a null parent, so the XML root's layout attributes are not applied;
        // addView then attaches it to LL with default params.
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_check, null);
        LL = findViewById(R.id.criar_aba);
        LL.addView(linearLayout);

        String titulo = frag1_titulo;
        String [] opts={"Luvas de procedimento","EPIs","Sacos de lixo","Gazes estérieis","Gazes de rayon","Soro Fisiológico 0,9%","Agulha 40X12","Pomadas/ Cremes/ Placas","Hidratante para a pele","Bacia ou cuba rim","Kit curativo estéril","Álcool 70%","Atadura de crepe","Fita crepe","Tesoura"};


        TextView txt = linearLayout.findViewById(R.id.titu_aba);
        txt.setText(titulo);


        listView1 = linearLayout.findViewById (R.id.list_check);

        // The built-in simple_list_item_checked row shows a check mark beside each of the 15
        // items.
        ArrayAdapter adp1=new ArrayAdapter<String>(this, android.R.layout.simple_list_item_checked,opts);

        listView1.setAdapter(adp1);

        // Size the list to fit all its items
        int totalHeight=0;
        // The adapter builds each row, and measure(0,0) passes an UNSPECIFIED spec of size 0, so
        // every row reports its natural height.
        for(int i = 0; i < adp1.getCount(); i++)
        {
            View listItem = adp1.getView(i, null, listView1);
            listItem.measure(0,0);
            totalHeight+=listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams par = listView1.getLayoutParams();
        // Row heights plus one divider between each pair of rows; for example 15 rows of 48 px
        // with a 2 px divider give 720 + 2 × 14 = 748 px.
        par.height=totalHeight + (listView1.getDividerHeight() * (adp1.getCount()-1));
        listView1.setLayoutParams(par);
        listView1.requestLayout();

        ToggleButton tbtn = linearLayout.findViewById(R.id.botao_aba);
        LinearLayout frame = linearLayout.findViewById(R.id.frame_aba);

        // Sections start collapsed; only the toggle listener below makes the frame visible.
        frame.setVisibility(View.GONE);

        // Checked shows the content; unchecked sets it to GONE so it takes no space in the page.
        tbtn.setOnCheckedChangeListener((buttonView, isChecked) -> frame.setVisibility(isChecked ? View.VISIBLE : View.GONE)
        );

        // Tapping the open content unchecks the toggle, which fires the listener above and
        // collapses the section.
        frame.setOnClickListener(v -> tbtn.setChecked(false));

    }

    /**
     * Appends a collapsible text section whose body is the PSU_1 string resource rendered from
     * HTML; it opens and closes like the checklist.
     */
    public void add_fragmento2() {
        LayoutInflater layoutInflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);
        LL = findViewById(R.id.criar_aba);
        LL.addView(linearLayout);

        String titulo = frag2_titulo;
        CharSequence texto;
        // The two-argument fromHtml exists only from API 24 (N), so older devices take the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto = Html.fromHtml(getString(R.string.PSU_1),Html.FROM_HTML_MODE_COMPACT);
        }
        else {
            texto = Html.fromHtml(getString(R.string.PSU_1));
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
     * Same steps as add_fragmento2, using frag1_1_titulo as the title and PSU_2 as the body.
     */
    public void add_fragmento2_1() {
        LayoutInflater layoutInflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);
        LL = findViewById(R.id.criar_aba);
        LL.addView(linearLayout);

        String titulo = frag1_1_titulo;
        CharSequence texto;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto = Html.fromHtml(getString(R.string.PSU_2),Html.FROM_HTML_MODE_COMPACT);
        }
        else {
            texto = Html.fromHtml(getString(R.string.PSU_2));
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
     * Same steps as add_fragmento2, using frag1_2_titulo as the title and PSU_3 as the body.
     */
    public void add_fragmento2_2() {
        LayoutInflater layoutInflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.fragmento_aba_retr, null);
        LL = findViewById(R.id.criar_aba);
        LL.addView(linearLayout);

        String titulo = frag1_2_titulo;
        CharSequence texto;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            texto = Html.fromHtml(getString(R.string.PSU_3),Html.FROM_HTML_MODE_COMPACT);
        }
        else {
            texto = Html.fromHtml(getString(R.string.PSU_3));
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
     * Appends the ad block after the text sections and requests one native ad for the nativeUnit
     * id; the template shows it on a white background when it arrives, or is set to GONE if the
     * load fails.
     */
    public void add_anuncio(){
        LayoutInflater layoutInflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(layoutInflater);
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.native_ad_m, null);
        LL = findViewById(R.id.criar_aba);
        LL.addView(linearLayout);


        // Starts the Mobile Ads SDK before the loader below is built and used.
        MobileAds.initialize(this);

        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> {
                    // Show the ad.
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
                    // The lambda captures this call's inflated block, so the lookup finds this
                    // block's own template.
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

        // The request is asynchronous; onCreate carries on, and one of the callbacks above runs
        // later.
        adLoader.loadAd(new AdRequest.Builder().build());


    }

    /**
     * Checked locks the screen to landscape and unchecked locks it to portrait; buttonView is not
     * used.
     */
    private void setScreenOrientation(CompoundButton buttonView, boolean isChecked) {
        setRequestedOrientation(
                isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        );
    }

    @Override
    public void onBackPressed() {
        // This starts the list screen and calls finish but not super, so this activity does not
        // stay in the back stack. The transition makes the list slide in from the left.
        Intent intent = new Intent(this , Lista_Proced.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    /**
     * setContentView must run before any findViewById, and every add_ call needs the criar_aba
     * container it provides.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);

        TextView ttl = findViewById(R.id.titulo);
        ttl.setText("Curativo em Úlceras");

        TextView aut = findViewById(R.id.autor);
        aut.setText("Autor: Enf. Paulo Mendes");

        TextView dt = findViewById(R.id.data);
        dt.setText("Mar. 23, 2020");


        TextView cit = findViewById(R.id.citacao);
        cit.setText("Por essência, o curativo tem como objetivo proporcionar um meio terapêutico baseado na limpeza da ferida e na aplicação de uma cobertura estéril, a fim de promover a cicatrização e prevenir a contaminação ou infecção.");

        // The sections appear in this order: materials, preparation, basic dressing, important
        // care, then the ad.
        add_fragmento1();
        add_fragmento2();
        add_fragmento2_1();
        add_fragmento2_2();
        add_anuncio();

        TextView bib = findViewById(R.id.bibliografia);
        bib.setText("Bibliografia:\n"
                + "\n"
                + "BELO HORIZONTE. Protocolo de Assistência para Portadores de Ferida, 2006.\n"
                + "\n"
                + "KREMER, D. W.;BORGES, J. A.; FLORES, R. M. M. Protocolo Operacional Padrão: Cuidados com a Integridade Cutânea. Hospital Universitário de Santa Catarina, 2017.\n"
                + "\n"
                + "POTTER, P., PERRY, A. G. Fundamentos de enfermagem. 8 ed. Rio de Janeiro: Elsevier, 2013.\n"
        );

        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(this::goBack);

        // Reads darkMode from the private MODE preferences, which defaults to false if it was
        // never written; the value only picks the flip button's icon.
        SharedPreferences preferencias = this.getSharedPreferences("MODE", Context.MODE_PRIVATE);
        boolean dark = preferencias.getBoolean("darkMode", false);

        ToggleButton tbtn = findViewById(R.id.flip);
        if (dark) tbtn.setBackgroundResource(R.drawable.vetor_flip_dark);
        else tbtn.setBackgroundResource(R.drawable.vetor_flip);
        // Each change of the flip toggle requests a new fixed orientation through
        // setScreenOrientation.
        tbtn.setOnCheckedChangeListener((buttonView, isChecked) -> setScreenOrientation(buttonView, isChecked));

    }
}
