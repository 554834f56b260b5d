/*
 * Builds a reference screen for one prenatal topic. onCreate first fills the header texts, then
 * appends five collapsible sections and then a native ad, in that order, into the criar_aba
 * container, and finally sets up the bibliography, back button and orientation toggle. Every
 * section is inflated from the same layout and gets its title from a field and its HTML body from
 * a numbered string resource. A section's toggle button controls whether its body is shown, and
 * tapping an open body unchecks the button so its listener collapses it. Both the on-screen and
 * system back actions open listaPNAR and finish this activity.
 */
package com.draranex.usuario.aplicativo1.Mulher.PreNatalAR;

import android.content.Context;
import android.content.Intent;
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

public class mulherPoli extends AppCompatActivity {

    /**
     * Reassigned to the criar_aba container by each section method before that method appends its
     * section.
     */
    private LinearLayout frm;
    /**
     * Section titles, each written into the title view of one inflated section by its aba method;
     * titu4 titles the treatment section.
     */
    String titu1= "Introdução";
    String titu2= "Sinais Clínicos";
    String titu3= "Conduta";
    String titu4= "Tratamento";
    String titu5= "Prognóstico";

    /**
     * Checked-change handler for the treatment section: VISIBLE when checked, otherwise GONE,
     * which also removes the body's space from the layout.
     */
    private static void tratament(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            frame.setVisibility(View.VISIBLE);
        } else {
            frame.setVisibility(View.GONE);
        }
    }
    /**
     * Unchecking the button fires its checked-change listener, which calls tratament and hides the
     * body. No callback fires if the button is already unchecked, but in that case the body is
     * already hidden.
     */
    private static void vanishTratament(ToggleButton button, View view) {
        button.setChecked(false);
    }

    /**
     * Same show/hide rule, for the last section.
     */
    private static void prognostic(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            frame.setVisibility(View.VISIBLE);
        } else {
            frame.setVisibility(View.GONE);
        }
    }
    /**
     * Unchecking triggers prognostic, which hides the body.
     */
    private static void vanishPrognostic(ToggleButton button, View view) {
        button.setChecked(false);
    }

    /**
     * Sends the on-screen back button through onBackPressed so both back paths share one
     * navigation routine.
     */
    private void leaveThePage(View v) {
        mulherPoli.this.onBackPressed();
    }

    /**
     * Flip toggle listener: checked requests landscape orientation, unchecked requests portrait.
     */
    private void changeOrientation(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Called with each delivered ad: styles the template found inside the inflated ad layout with
     * a white main background, then hands it the ad to display.
     */
    private static void bindNativeAd(LinearLayout adLayout, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();

        TemplateView template = adLayout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }


    /**
     * Same show/hide rule, for the first section.
     */
    private static void introduction(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            frame.setVisibility(View.VISIBLE);
        } else {
            frame.setVisibility(View.GONE);
        }
    }
    /**
     * Unchecking triggers introduction, which hides the body, keeping button state and visibility
     * matched.
     */
    private static void vanishIntro(ToggleButton button, View view) {
        button.setChecked(false);
    }

    /**
     * Same show/hide rule, for the second section.
     */
    private static void signs(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            frame.setVisibility(View.VISIBLE);
        } else {
            frame.setVisibility(View.GONE);
        }
    }
    /**
     * Unchecking triggers signs, which hides the body.
     */
    private static void vanishSigns(ToggleButton button, View view) {
        button.setChecked(false);
    }

    /**
     * Same show/hide rule, for the third section.
     */
    private static void condut(LinearLayout frame, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            frame.setVisibility(View.VISIBLE);
        } else {
            frame.setVisibility(View.GONE);
        }
    }
    /**
     * Unchecking triggers condut, which hides the body.
     */
    private static void vanishCond(ToggleButton button, View view) {
        button.setChecked(false);
    }

    // Appends a native ad template below the tabs; hides it if loading fails
    public void addAR(){
        // Inflating with a null parent ignores the root layout params from the ad layout, so
        // addView applies the container's defaults. Since onCreate calls this after every section
        // method, the ad lands below all sections.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout adContainerLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        LinearLayout frmAba = findViewById(R.id.criar_aba);
        frmAba.addView(adContainerLayout);

        // Initializes the Mobile Ads SDK before the loader below is built and used.
        MobileAds.initialize(mulherPoli.this);

        // Requests one native ad for the unit id in the nativeUnit string resource. On success
        // bindNativeAd fills the template; on failure the listener hides it.
        new AdLoader.Builder(mulherPoli.this, getString(R.string.nativeUnit))


                .forNativeAd(nativeAd -> bindNativeAd(adContainerLayout,nativeAd))

                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Only the template turns GONE; its inflated container remains a child of
                        // criar_aba.
                        TemplateView template = adContainerLayout.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }


    /**
     * Inflates the shared section layout and appends it to criar_aba, so section order on screen
     * equals the call order in onCreate, then sets the title, the HTML body and the toggle wiring.
     */
    public void abaPoliIntro(){

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout fragmento = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        frm = findViewById(R.id.criar_aba);
        frm.addView(fragmento);

        TextView titulo = fragmento.findViewById(R.id.titu_aba);
        titulo.setText(titu1);

        TextView textoAba = fragmento.findViewById(R.id.texto_html);
        // The two-argument Html.fromHtml exists only from API 24 (N), so older devices fall back
        // to the one-argument form. Compact mode puts single line breaks between block elements.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoAba.setText(Html.fromHtml(getString(R.string.MPO_1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoAba.setText(Html.fromHtml(getString(R.string.MPO_1)));
        }

        ToggleButton botao = fragmento.findViewById(R.id.botao_aba);
        LinearLayout linear = fragmento.findViewById(R.id.frame_aba);
        // Bodies start collapsed until their button is checked.
        linear.setVisibility(View.GONE);

        botao.setOnCheckedChangeListener((buttonView, isChecked) ->
                introduction(linear, buttonView, isChecked));
        linear.setOnClickListener((view -> vanishIntro(botao, view)));
    }

    /**
     * Same construction as abaPoliIntro, using titu2 and MPO_2.
     */
    public void abaPoliSigns(){

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout fragmento = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        frm = findViewById(R.id.criar_aba);
        frm.addView(fragmento);

        TextView titulo = fragmento.findViewById(R.id.titu_aba);
        titulo.setText(titu2);

        TextView textoAba = fragmento.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoAba.setText(Html.fromHtml(getString(R.string.MPO_2), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoAba.setText(Html.fromHtml(getString(R.string.MPO_2)));
        }

        ToggleButton botao = fragmento.findViewById(R.id.botao_aba);
        LinearLayout linear = fragmento.findViewById(R.id.frame_aba);
        linear.setVisibility(View.GONE);

        botao.setOnCheckedChangeListener((buttonView, isChecked) ->
                signs(linear, buttonView, isChecked));
        linear.setOnClickListener((view -> vanishSigns(botao, view)));
    }

    /**
     * Same construction, using titu3 and MPO_3.
     */
    public void abaPoliConduct(){

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout fragmento = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        frm = findViewById(R.id.criar_aba);
        frm.addView(fragmento);

        TextView titulo = fragmento.findViewById(R.id.titu_aba);
        titulo.setText(titu3);
        TextView textoAba = fragmento.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoAba.setText(Html.fromHtml(getString(R.string.MPO_3), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoAba.setText(Html.fromHtml(getString(R.string.MPO_3)));
        }

        ToggleButton botao = fragmento.findViewById(R.id.botao_aba);
        LinearLayout linear = fragmento.findViewById(R.id.frame_aba);
        linear.setVisibility(View.GONE);

        botao.setOnCheckedChangeListener((buttonView, isChecked) ->
                condut(linear, buttonView, isChecked));
        linear.setOnClickListener((view -> vanishCond(botao, view)));

    }

    /**
     * Same construction, using titu4 and MPO_4, with tratament and vanishTratament as the
     * handlers.
     */
    public void abaPoliTratament(){

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout fragmento = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        frm = findViewById(R.id.criar_aba);
        frm.addView(fragmento);

        TextView titulo = fragmento.findViewById(R.id.titu_aba);
        titulo.setText(titu4);
        TextView textoAba = fragmento.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoAba.setText(Html.fromHtml(getString(R.string.MPO_4), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoAba.setText(Html.fromHtml(getString(R.string.MPO_4)));
        }

        ToggleButton botao = fragmento.findViewById(R.id.botao_aba);
        LinearLayout linear = fragmento.findViewById(R.id.frame_aba);
        linear.setVisibility(View.GONE);

        botao.setOnCheckedChangeListener((buttonView, isChecked) ->
                tratament(linear, buttonView, isChecked));
        linear.setOnClickListener((view -> vanishTratament(botao, view)));
    }

    /**
     * Same construction, using titu5 and MPO_5.
     */
    public void abaPoliPrognostic(){

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout fragmento = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        frm = findViewById(R.id.criar_aba);
        frm.addView(fragmento);

        TextView titulo = fragmento.findViewById(R.id.titu_aba);
        titulo.setText(titu5);
        TextView textoAba = fragmento.findViewById(R.id.texto_html);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textoAba.setText(Html.fromHtml(getString(R.string.MPO_5), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textoAba.setText(Html.fromHtml(getString(R.string.MPO_5)));
        }

        ToggleButton botao = fragmento.findViewById(R.id.botao_aba);
        LinearLayout linear = fragmento.findViewById(R.id.frame_aba);
        linear.setVisibility(View.GONE);

        botao.setOnCheckedChangeListener((buttonView, isChecked) ->
                prognostic(linear, buttonView, isChecked));
        linear.setOnClickListener((view -> vanishPrognostic(botao, view)));
    }

    /**
     * Explicitly starts listaPNAR instead of popping the back stack, applies a slide transition,
     * and finishes this activity so it is not kept underneath. The transition call must come after
     * startActivity to take effect.
     */
    @Override
    public void onBackPressed() {
        Intent btn = new Intent(this, listaPNAR.class);
        startActivity(btn);
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before any findViewById, including those inside the section and ad methods,
        // because they all search this layout.
        setContentView(R.layout.tela_conteudo_html);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Polidrâmnio");

        TextView autor = findViewById(R.id.autor);
        autor.setText("Fonte:Ministério da Saúde");

        TextView data = findViewById(R.id.data);
        data.setText("Dez. 07, 2020");

        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("O líquido amniótico é de fundamental importância para o desenvolvimento fetal. Algumas de suas funções principais são proteger o feto de traumatismos externos, impedir a compressão do cordão umbilical e permitir o desenvolvimento dos sistemas musculoesquelético e respiratório fetais.");

        // The five sections are appended in this order, and addAR runs after them so the ad is
        // last in criar_aba.
        abaPoliIntro();
        abaPoliSigns();
        abaPoliConduct();
        abaPoliTratament();
        abaPoliPrognostic();

        addAR();

        TextView biblio = findViewById(R.id.bibliografia);
        biblio.setText("Bibliografia:" +
                "\n\nBRASIL. MINISTÉRIO DA SAÚDE. Cadernos da Atenção Básica: Atenção ao Pré-Natal De Baixo Risco. 1ºed. Brasília: Editora MS. 2013.\n\n" +
                "GARCIA, R.A. et al. Protocolo de enfermagem na atenção primária à saúde, módulo 1: saúde da mulher. São Paulo: COREN-SP, 2019." +
                "\n\nBRASIL. MINISTÉRIO DA SAÚDE. Gestação de alto risco: manual técnico.  5. ed. Brasília: Editora MS, 2010.");

        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(this::leaveThePage);


        // The flip button's drawable depends on the darkMode flag in the private "MODE"
        // preferences, which is false when it was never stored.
        boolean isDarkModeOn = getSharedPreferences("MODE", MODE_PRIVATE).getBoolean("darkMode", false);

        ToggleButton flip = findViewById(R.id.flip);
        // The 0 is never used; both branches assign a drawable.
        int toggleDrawable = 0;

        if(isDarkModeOn){
            toggleDrawable = R.drawable.vetor_flip_dark;
        }
        else toggleDrawable= R.drawable.vetor_flip;

        flip.setBackgroundResource(toggleDrawable);

        // Toggling flip switches the orientation through changeOrientation.
        flip.setOnCheckedChangeListener(this::changeOrientation);
    }
}
