/*
 * Builds a read-only guide screen for preparing and giving intravenous medication. onCreate fills
 * the header texts of the tela_conteudo_html layout, then appends three collapsible sections and a
 * native ad in sequence to the criar_aba container, so the order of the calls is the order on
 * screen. Each section inflates a frame, sets its title, fills a checklist or formatted
 * string-resource text, and starts hidden until its toggle button is checked. A flip button
 * switches between landscape and portrait, and both the back arrow and the system back key open
 * Lista_Medic and finish this activity.
 */
package com.draranex.usuario.aplicativo1.Paginas.procedimentos.medicamento;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import com.draranex.usuario.aplicativo1.Lista.Lista_Medic;
import com.draranex.usuario.aplicativo1.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

import com.google.android.gms.ads.LoadAdError;

import static android.os.Build.VERSION.SDK_INT;
import static android.os.Build.VERSION_CODES.N;
import static android.text.Html.FROM_HTML_MODE_COMPACT;

public class paginamediv extends AppCompatActivity {

    /**
     * Reassigned by each add method to the same criar_aba view; only the add methods read it.
     */
    private LinearLayout container;
    /**
     * Assigned only in addMateriaisSection.
     */
    ListView checklist;
    String titleMateriais ="Materiais";
    String titleOrientacoes ="Orientações Gerais";
    String titleTecnica ="Técnica";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tela_conteudo_html);

        TextView titu = findViewById(R.id.titulo);
        titu.setText("Preparo e Administração de Medicamentos por Via Endovenosa");

        TextView auto = findViewById(R.id.autor);
        auto.setText(" ");

        TextView data = findViewById(R.id.data);
        data.setText("Mar. 04, 2020");

        TextView cito = findViewById(R.id.citacao);
        cito.setText("Procedimento caracterizado pelo ato de preparar e administrar medicações diretamente na corrente sanguínea, " +
                "através de um acesso venoso já existente.");



        // Only two text sections follow the checklist here. The ad is added last, so it sits below
        // the technique section.
        addMateriaisSection();
        addOrientacoesSection();

        addTecnicaSection();
        addNativeAd();

        TextView bibl = findViewById(R.id.bibliografia);
        bibl.setText("Bibliografia:\n\n" + "CARMAGNANI, M. I. S.; et al. Procedimentos de Enfermagem: guia prático. 2ª Edição. Rio de Janeiro: Guanabara Koogan, 2017." +
                "\n" + "POTTER, P. A; [et al.]; tradução Adilson Dias Salles, Andrea Adelcorso]. Fundamentos de Enfermagem. 9ª edição. Rio de Janeiro. Elsevier, 2018.");


        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(v -> goBack(v));

        // The flip icon depends on the stored darkMode flag, which defaults to false (the light
        // icon) when it has never been saved.
        SharedPreferences modo = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        boolean darkMode = modo.getBoolean("darkMode",false);
        ToggleButton flip = findViewById(R.id.flip);
        flip.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> toggleOrientation(buttonView, isChecked));


    }
    /**
     * buttonView is unused. Requesting the other orientation is a configuration change, which by
     * default recreates the activity and runs onCreate again.
     */
    private void toggleOrientation(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }else{
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    /**
     * Materials section: fourteen fixed supply names shown as checked-style rows, with the list
     * resized so that all of them are visible at once.
     */
    public void addMateriaisSection() {
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(li);
        LinearLayout frame = (LinearLayout) li.inflate(R.layout.fragmento_aba_check, null);

        container = findViewById(R.id.criar_aba);
        container.addView(frame);

        TextView tit = frame.findViewById(R.id.titu_aba);
        tit.setText(titleMateriais);

        checklist = frame.findViewById(R.id.list_check);
        String[] matAdm = new String[] {"Bandeja","Luvas de procedimento","Máscara e touca", "Soro Fisiológico 0,9%", "Medicamento e diluente prescrito",
                "Seringa de 10ml para medicação","Seringa de 10ml para salinização", "Agulha 40x12 ou 30x10mm", "Agulha 25x7 ou 25x8mm",
                "Algodão", "Álcool 70%","Lixo perfurocortante", "Lixo comum", "Fita adesiva"};


        // One row per array entry, using the platform checked-item layout.
        ArrayAdapter<String> list = new ArrayAdapter<>(this, android.R.layout.simple_list_item_checked, matAdm);
        checklist.setAdapter(list);

        // Expand the list to the full height of its items
        int totalHeight = 0;
        // Each row is measured unconstrained to get its natural height. Example: 14 rows of 48 px
        // with 2 px dividers give 672 + 2 × 13 = 698 px.
        for (int i = 0; i < list.getCount(); i++) {
            View item = list.getView(i, null, checklist);
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = checklist.getLayoutParams();
        params.height = totalHeight + checklist.getDividerHeight() * (list.getCount() - 1);
        checklist.setLayoutParams(params);
        checklist.requestLayout();

        ToggleButton btmatAdm = frame.findViewById(R.id.botao_aba);
        LinearLayout content = frame.findViewById(R.id.frame_aba);
        content.setVisibility(View.GONE);

        btmatAdm.setOnCheckedChangeListener((buttonView, isChecked) -> toggleSectionMateriais(content, buttonView, isChecked));
        // Tapping the open body unchecks the button, and that change hides the body again through
        // the listener above.
        content.setOnClickListener(v -> resetToggleMateriais(btmatAdm, v));
    }

    /**
     * The visibility follows isChecked alone.
     */
    private static void toggleSectionMateriais(LinearLayout content, CompoundButton buttonView, boolean isChecked) {
        content.setVisibility(isChecked?View.VISIBLE: View.GONE);
    }

    private static void resetToggleMateriais(ToggleButton btmatAdm, View v) {
        btmatAdm.setChecked(false);
    }

    /**
     * General-guidance section: a text body rendered from the PIV_1 HTML string, collapsed until
     * its button is checked.
     */
    public void addOrientacoesSection() {
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(li);
        LinearLayout frame = (LinearLayout) li.inflate(R.layout.fragmento_aba_retr, null);

        container = findViewById(R.id.criar_aba);
        container.addView(frame);

        TextView tit = frame.findViewById(R.id.titu_aba);
        tit.setText(titleOrientacoes);

        TextView campoTxt1 = frame.findViewById(R.id.texto_html);
        // API 24 (N) and later use the flagged fromHtml overload; earlier versions use the
        // one-argument form.
        campoTxt1.setText(SDK_INT >= N ? Html.fromHtml(getString(R.string.PIV_1),FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.PIV_1)));

        ToggleButton btOrientacoes = frame.findViewById(R.id.botao_aba);
        LinearLayout content = frame.findViewById(R.id.frame_aba);
        content.setVisibility(View.GONE);

        btOrientacoes.setOnCheckedChangeListener((buttonView, isChecked) -> toggleSectionOrientacoes(content, buttonView, isChecked));
        content.setOnClickListener(v -> resetToggleOrientacoes(btOrientacoes, v));
    }

    private static void toggleSectionOrientacoes(LinearLayout content, CompoundButton buttonView, boolean isChecked) {
        content.setVisibility(isChecked?View.VISIBLE: View.GONE);
    }

    private static void resetToggleOrientacoes(ToggleButton btOrientacoes, View v) {
        btOrientacoes.setChecked(false);
    }

    /**
     * Technique section, rendered from PIV_2 and built the same way as addOrientacoesSection.
     */
    public void addTecnicaSection() {
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(li);
        LinearLayout frame = (LinearLayout) li.inflate(R.layout.fragmento_aba_retr, null);

        container = findViewById(R.id.criar_aba);
        container.addView(frame);

        TextView tit = frame.findViewById(R.id.titu_aba);
        tit.setText(titleTecnica);

        TextView campoTxt1 = frame.findViewById(R.id.texto_html);
        campoTxt1.setText(SDK_INT >= N ? Html.fromHtml(getString(R.string.PIV_2),FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.PIV_2)));

        ToggleButton btOrientacoes = frame.findViewById(R.id.botao_aba);
        LinearLayout content = frame.findViewById(R.id.frame_aba);
        content.setVisibility(View.GONE);

        btOrientacoes.setOnCheckedChangeListener((buttonView, isChecked) -> toggleSectionTecnica(content, buttonView, isChecked));
        content.setOnClickListener(v -> resetToggleTecnica(btOrientacoes, v));

    }

    private static void toggleSectionTecnica(LinearLayout content, CompoundButton buttonView, boolean isChecked) {
        content.setVisibility(isChecked?View.VISIBLE: View.GONE);
    }

    private static void resetToggleTecnica(ToggleButton btOrientacoes, View v) {
        btOrientacoes.setChecked(false);
    }


    /**
     * The frame is attached before the ad request, so either callback can find my_template inside
     * it.
     */
    public void addNativeAd(){

        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(li);
        LinearLayout frame = (LinearLayout) li.inflate(R.layout.native_ad_m, null);

        container = findViewById(R.id.criar_aba);
        container.addView(frame);

        // Started on every creation of the activity, ahead of the load request.
        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        // A loaded ad fills the template. A failed load hides the template but leaves its frame in
        // the container.
        builder.forNativeAd(nativeAd -> bindNativeAd(frame, nativeAd)).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        TemplateView my_template = frame.findViewById(R.id.my_template);
                        my_template. setVisibility(View.GONE);
                    }
                }

        ).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Gives the template a white main-background style, then passes it the ad to display.
     */
    private static void bindNativeAd(LinearLayout frame, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView my_template = frame.findViewById(R.id.my_template);
        my_template.setStyles(styles);
        my_template.setNativeAd(nativeAd);
    }

    /**
     * Routes the back arrow to onBackPressed so that both exits take the same path.
     */
    private void goBack(View v){
        onBackPressed();
    }
    /**
     * super is not called; the activity starts Lista_Medic with a slide-from-left transition and
     * then finishes itself, so it is removed from the back stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Lista_Medic.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

}
