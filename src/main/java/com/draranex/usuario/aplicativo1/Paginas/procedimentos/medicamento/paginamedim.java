/*
 * Builds a read-only guide screen for intramuscular medication. onCreate fills the header texts of
 * the tela_conteudo_html layout, then appends collapsible sections and a native ad one after
 * another into the criar_aba container, so the order of the add calls is the order on screen. Each
 * section inflates its own frame, sets a title, fills either a checklist or formatted text from a
 * string resource, and starts collapsed; the section's toggle button shows or hides the body. A
 * flip button switches the requested orientation, and both the on-screen back arrow and the system
 * back key open Lista_Medic.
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

public class paginamedim extends AppCompatActivity {

    /**
     * Looked up again by every add method, and each lookup returns the same criar_aba view, so the
     * field only holds the latest result; no other method reads it.
     */
    private LinearLayout container;
    /**
     * Set only by addMateriaisSection, where it refers to that section's list of supplies.
     */
    ListView checklist;
    /**
     * Section titles, each written into the titu_aba TextView of one inflated frame.
     */
    String titleMateriais="Materiais";
    String titleOrientacoes="Orientações Gerais";
    String titleDelimitacao="Delimitação dos Músculos";
    String titleTecnica="Técnica";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tela_conteudo_html);

        TextView titu = findViewById(R.id.titulo);
        titu.setText("Administração de Medicamentos Intramusculares");

        TextView auto = findViewById(R.id.autor);
        auto.setText(" ");

        TextView data = findViewById(R.id.data);
        data.setText("Mar. 01, 2020");

        TextView cito = findViewById(R.id.citacao);
        cito.setText("Injeções Intramusculares depositam a medicação profundamente no tecido muscular, o qual é bastante vascularizado, " +
                "podendo absorver rapidamente. Esta via de administração fornece uma ação sistêmica rápida e absorção de doses relativamente grandes.");



        // The call order fixes the vertical order of the sections. The ad comes after the last
        // section because addNativeAd appends to the same container.
        addMateriaisSection();
        addOrientacoesSection();
        addDelimitacaoSection();
        addTecnicaSection();
        addNativeAd();

        TextView bibl = findViewById(R.id.bibliografia);
        bibl.setText("Bibliografia:\n\n" + "POTTER, P. A; [et al.]; tradução Adilson Dias Salles, Andrea Adelcorso]. Fundamentos de Enfermagem. 9ª edição. Rio de Janeiro. Elsevier, 2018.");


        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(v -> goBack(v));

        // A missing preference reads as false, which gives the light flip icon. The preference is
        // read only here, so a change made elsewhere shows up the next time this activity is
        // created.
        SharedPreferences modo = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        boolean darkMode = modo.getBoolean("darkMode",false);
        ToggleButton flip = findViewById(R.id.flip);
        flip.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        // Checked requests landscape and unchecked requests portrait; see toggleOrientation.
        flip.setOnCheckedChangeListener((buttonView, isChecked) -> toggleOrientation(buttonView, isChecked));



    }

    /**
     * Only isChecked is used; buttonView is ignored. Switching orientation is a configuration
     * change, which by default recreates the activity and runs onCreate again.
     */
    private void toggleOrientation(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }else{
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    /**
     * Builds the Materials section: a list of the supplies from a fixed array, with one
     * checked-style row per entry, sized to show every row, inside a collapsed frame that the
     * section's button opens.
     */
    public void addMateriaisSection() {
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(li);
        // The frame is inflated with no parent, so the layout attributes on its root element are
        // not applied. addView then gives it the container's default layout parameters.
        LinearLayout frame = (LinearLayout) li.inflate(R.layout.fragmento_aba_check, null);

        container = findViewById(R.id.criar_aba);
        container.addView(frame);

        TextView tit = frame.findViewById(R.id.titu_aba);
        tit.setText(titleMateriais);

        checklist = frame.findViewById(R.id.list_check);
        String[] matAdm = new String[] {"Bandeja", "Luvas de procedimento", "Máscara", "Algodão", "Álcool 70%", "Agulha 40x12 para o preparo", "Seringa (1, 3 ou 5 ml)",
                "Agulha 25x6, 25x7, 30x7 ou 30x8", "Lixo Perfuro-cortante", "Medicamento prescrito"};

        // The platform row layout shows each string as one row with a check-mark indicator.
        ArrayAdapter<String> list = new ArrayAdapter<>(this, android.R.layout.simple_list_item_checked, matAdm);
        checklist.setAdapter(list);

        // Expand the list to the full height of its items
        int totalHeight = 0;
        // Each row is built fresh, with a null convertView, and measured with measure(0, 0),
        // meaning UNSPECIFIED width and height, so it reports its natural height. Example: 10 rows
        // of 48 px with 2 px dividers give 480 + 2 × 9 = 498 px.
        for (int i = 0; i < list.getCount(); i++) {
            View item = list.getView(i, null, checklist);
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = checklist.getLayoutParams();
        // Dividers sit only between rows, which is why the count is reduced by one.
        params.height = totalHeight + checklist.getDividerHeight() * (list.getCount() - 1);
        checklist.setLayoutParams(params);
        checklist.requestLayout();

        ToggleButton btmatAdm = frame.findViewById(R.id.botao_aba);
        LinearLayout content = frame.findViewById(R.id.frame_aba);
        // The body stays hidden until the toggle is checked.
        content.setVisibility(View.GONE);

        // Checking the toggle shows the body; unchecking it hides the body.
        btmatAdm.setOnCheckedChangeListener((buttonView, isChecked) -> toggleSectionMateriais(content, buttonView, isChecked));
        // Tapping the open body unchecks the toggle, and the change listener above then hides the
        // body, so the button and the body stay in step.
        content.setOnClickListener(v -> resetToggleMateriais(btmatAdm, v));
    }

    /**
     * Only isChecked drives visibility; buttonView is not used.
     */
    private static void toggleSectionMateriais(LinearLayout content, CompoundButton buttonView, boolean isChecked) {
        content.setVisibility(isChecked?View.VISIBLE: View.GONE);
    }

    private static void resetToggleMateriais(ToggleButton btmatAdm, View v) {
        btmatAdm.setChecked(false);
    }

    /**
     * Follows the pattern of addMateriaisSection but uses the fragmento_aba_retr layout, whose
     * body is a TextView filled from the PIM_1 HTML string resource.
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
        // The Html.fromHtml overload that takes a flags argument exists from API 24 (N) on. Older
        // devices fall back to the one-argument form.
        campoTxt1.setText(SDK_INT >= N ? Html.fromHtml(getString(R.string.PIM_1),FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.PIM_1)));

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
     * The delimitation section has the same structure as addOrientacoesSection but reads the PIM_2
     * string resource.
     */
    public void addDelimitacaoSection() {
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(li);
        LinearLayout frame = (LinearLayout) li.inflate(R.layout.fragmento_aba_retr, null);

        container = findViewById(R.id.criar_aba);
        container.addView(frame);

        TextView tit = frame.findViewById(R.id.titu_aba);
        tit.setText(titleDelimitacao);

        TextView campoTxt1 = frame.findViewById(R.id.texto_html);
        campoTxt1.setText(SDK_INT >= N ? Html.fromHtml(getString(R.string.PIM_2),FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.PIM_2)));

        ToggleButton btOrientacoes = frame.findViewById(R.id.botao_aba);
        LinearLayout content = frame.findViewById(R.id.frame_aba);
        content.setVisibility(View.GONE);

        btOrientacoes.setOnCheckedChangeListener((buttonView, isChecked) -> toggleSectionDelimitacao(content, buttonView, isChecked));
        content.setOnClickListener(v -> resetToggleDelimitacao(btOrientacoes, v));
    }

    private static void toggleSectionDelimitacao(LinearLayout content, CompoundButton buttonView, boolean isChecked) {
        content.setVisibility(isChecked?View.VISIBLE: View.GONE);
    }

    private static void resetToggleDelimitacao(ToggleButton btOrientacoes, View v) {
        btOrientacoes.setChecked(false);
    }

    /**
     * The technique section reads PIM_3. It is the last content section added before the ad.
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
        campoTxt1.setText(SDK_INT >= N ? Html.fromHtml(getString(R.string.PIM_3),FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.PIM_3)));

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
     * Appends the ad frame first and only then requests one native ad. Both callbacks capture that
     * frame and look up the template inside it.
     */
    public void addNativeAd(){

        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(li);
        LinearLayout frame = (LinearLayout) li.inflate(R.layout.native_ad_m, null);

        container = findViewById(R.id.criar_aba);
        container.addView(frame);

        // Initialization is started each time this activity is created, before the load request
        // below.
        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        // On success the ad is bound into the template. On failure only the template is hidden,
        // and the now-empty frame stays in the container.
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
     * Builds a style with a white main background, applies it to the template found in the given
     * frame, and then hands the template the loaded ad.
     */
    private static void bindNativeAd(LinearLayout frame, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView my_template = frame.findViewById(R.id.my_template);
        my_template.setStyles(styles);
        my_template.setNativeAd(nativeAd);
    }

    /**
     * Wired to the on-screen back arrow so that it behaves exactly like the system back key.
     */
    private void goBack(View v){
        onBackPressed();
    }
    /**
     * Opens Lista_Medic with a slide-from-left transition. super is not called, so this activity
     * is finished explicitly afterwards.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Lista_Medic.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

}
