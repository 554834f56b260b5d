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
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

/**
 * Blood-pressure measurement page on the shared content layout. It holds a checklist tab, three
 * collapsible HTML tabs (preparation, procedure, reference values) and a native ad.
 */
public class paginaTecPa extends AppCompatActivity {

    //list
    ListView checklistView;

    //abas
    private LinearLayout tabContainer;

    //nomes
    String materialsTitle = "Materiais";
    String preparationTitle = "Preparação";
    String procedureTitle = "Procedimento";
    /**
     * Header texts of the collapsible tabs, in the order they are added in onCreate.
     */
    String referenceTitle = "Valores de Referência";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_conteudo_html);

        //titulo
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Aferição da Pressão Arterial Sistêmica");
        // autor
        TextView autor = findViewById(R.id.autor);
        autor.setText("Autor: Enf. Renato Alves");
        // Data
        TextView data = findViewById(R.id.data);
        data.setText("Abr. 22, 2020");
        // citação
        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("Aferir a pressão arterial de uma pessoa é medir os valores da pressão sistólica e da pressão diastólica tendo como finalidade identificar se estes níveis estão dentro dos parâmetros normais ou possuem alguma alteração, sendo utilizados como base para o diagnóstico de doenças como a hipertensão arterial sistêmica (HAS), além de permitir condutas terapêuticas específicas, bem como acompanhar prevalências populacionais.");

        // mostrar as abas
        addChecklistTab();
        addPreparationTab();
        addProcedureTab();
        addReferenceTab();
        // addView appends, so these calls set the on-screen order of the tabs, and the ad stays
        // last.
        addAdTab();

        //referências
        TextView bibliografias = findViewById(R.id.bibliografia);
        bibliografias.setText("Bibliografia:\n\n" +
                "MALACHIAS, MVB; SOUZA, WKSB; PLAVNIK, FL; RODRIGUES, CIS; BRANDÃO, AA; NEVES, MFT; et al. 7ª Diretriz Brasileira de Hipertensão Arterial. Arq Bras Cardiol 2016;\n" +
                "POTTER, P., PERRY, A. G. Fundamentos de enfermagem. 8 ed. Rio de Janeiro: Elsevier, 2013.\n");

        //botao voltar
        ImageButton voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(this::onBackClicked);

        //botao flip
        SharedPreferences mode_id = getSharedPreferences("MODE", MODE_PRIVATE);
        // Defaults to false when the preference has never been written, which gives the light flip
        // icon.
        boolean darkmode = mode_id.getBoolean("darkMode", false);

        ToggleButton flip = findViewById(R.id.flip);

        if (darkmode) flip.setBackgroundResource(R.drawable.vetor_flip_dark);
        else flip.setBackgroundResource(R.drawable.vetor_flip);
        flip.setOnCheckedChangeListener(this::onFlipToggled);
    }

    //materiais + atomancioamento
    public void addChecklistTab() {

        // infla o layout do fragmento, o prepara para poder receber seus atributos (convertendo em algo e retornando como resposta)
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fails fast with a NullPointerException instead of a later crash on inflate.
        Objects.requireNonNull(inflater);
        // With a null root the layout_ attributes of the fragment's root are not applied; addView
        // gives it the container's default params.
        LinearLayout dynamicView = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_check, null);

        // acha a "criar_aba" e joga a view lá dentro, em algum objeto
        tabContainer = findViewById(R.id.criar_aba);
        // criar_aba is looked up again on every call and always holds the same container, so each
        // tab lands after the previous one.
        tabContainer.addView(dynamicView);

        // através das liist e views desse código, descobre qual id esta dentro da varivao dynamicView e define o seu valor correto
        TextView titu = dynamicView.findViewById(R.id.titu_aba);
        // Ids are searched inside dynamicView, because every tab inflates a copy with the same ids
        // and the activity's findViewById would return the first copy.
        titu.setText(materialsTitle);
        // pega o id da list desse layout
        checklistView = dynamicView.findViewById(R.id.list_check);

        // Define a lista de checklist
        String[] checklistItems = {
                "Bandeja",
                "Esfigmomanômetro",
                "Estetoscópio",
                "Álcool a 70%",
                "Fita métrica",
                "Caneta",
                "Caderneta",
                "Luvas de procedimento, caso necessário"
        };

        // Cria o adapter com checkboxes
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_checked, checklistItems);

        checklistView.setAdapter(adapter);

        // Ajusta a altura da ListView conforme o conteúdo
        int totalHeight = 0;
        // Sizes the ListView to fit every row, so all eight items show at once instead of
        // scrolling inside its own bounds. measure(0, 0) is UNSPECIFIED, so each row takes its
        // natural height.
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, checklistView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams layoutParams = checklistView.getLayoutParams();
        // Adds the rows plus the dividers between them. For example, eight rows of 48 px with 1 px
        // dividers give 8 × 48 + 7 × 1 = 391 px. At least one item is assumed.
        layoutParams.height = totalHeight + (checklistView.getDividerHeight() * (adapter.getCount() - 1));
        checklistView.setLayoutParams(layoutParams);
        checklistView.requestLayout();

        ToggleButton expandMaterialsBtn = dynamicView.findViewById(R.id.botao_aba);
        LinearLayout materialsContent = dynamicView.findViewById(R.id.frame_aba);
        // Starts collapsed, and checking the toggle expands it.
        materialsContent.setVisibility(View.GONE);

        expandMaterialsBtn.setOnCheckedChangeListener((btn, isChecked) -> setChecklistFrameVisible(materialsContent, btn, isChecked));
        // Tapping the open content unchecks the toggle, whose listener then hides the frame.
        materialsContent.setOnClickListener(v -> resetChecklistToggle(expandMaterialsBtn, v));
    }
    private static void setChecklistFrameVisible(LinearLayout f, CompoundButton b, boolean checked) {
        f.setVisibility(checked ? View.VISIBLE : View.GONE);
    }
    private static void resetChecklistToggle(ToggleButton b, View v) {
        b.setChecked(false);
    }

    //preparação + atomancioamento
    public void addPreparationTab() {

        // infla o layout do fragmento, o prepara para poder receber seus atributos (convertendo em algo e retornando como resposta)
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // The same collapsible text layout serves all three text tabs; only the title and the
        // string resource differ.
        LinearLayout dynamicView = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        // acha a "criar_aba" e joga a view lá dentro, em algum objeto
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(dynamicView);

        // através das liist e views desse código, descobre qual id esta dentro da varivao dynamicView e define o seu valor correto
        TextView titu = dynamicView.findViewById(R.id.titu_aba);
        titu.setText(preparationTitle);
        TextView text = dynamicView.findViewById(R.id.texto_html);
        // The two-argument fromHtml exists only from API 24 (N), so older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) text.setText(Html.fromHtml(getString(R.string.PSH_1), Html.FROM_HTML_MODE_COMPACT));
        else //noinspection deprecation
            text.setText(Html.fromHtml(getString(R.string.PSH_1)));

        ToggleButton expandTechniqueBtn = dynamicView.findViewById(R.id.botao_aba);
        LinearLayout techniqueContent = dynamicView.findViewById(R.id.frame_aba);
        // Starts collapsed like the other tabs.
        techniqueContent.setVisibility(View.GONE);

        expandTechniqueBtn.setOnCheckedChangeListener((btn, isChecked) -> setPreparationFrameVisible(techniqueContent, btn, isChecked));
        // Tapping the open text unchecks the toggle, which hides the frame again.
        techniqueContent.setOnClickListener(v -> resetPreparationToggle(expandTechniqueBtn, v));
    }
    private static void setPreparationFrameVisible(LinearLayout f, CompoundButton b, boolean checked) {
        f.setVisibility(checked ? View.VISIBLE : View.GONE);
    }
    private static void resetPreparationToggle(ToggleButton b, View v) {
        b.setChecked(false);
    }

    //procedimento + atomancioamento
    public void addProcedureTab() {

        // infla o layout do fragmento, o prepara para poder receber seus atributes (convertendo em algo e retornando como resposta)
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout dynamicView = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        // acha a "criar_aba" e joga a view lá dentro, em algum objeto
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(dynamicView);

        // através das liist e views desse código, descobre qual id esta dentro da varivao dynamicView e define o seu valor correto
        TextView titu = dynamicView.findViewById(R.id.titu_aba);
        titu.setText(procedureTitle);
        TextView text = dynamicView.findViewById(R.id.texto_html);
        // Same API 24 split as the preparation tab, with PSH_2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) text.setText(Html.fromHtml(getString(R.string.PSH_2), Html.FROM_HTML_MODE_COMPACT));
        else //noinspection deprecation
            text.setText(Html.fromHtml(getString(R.string.PSH_2)));

        ToggleButton expandTechniqueBtn = dynamicView.findViewById(R.id.botao_aba);
        LinearLayout techniqueContent = dynamicView.findViewById(R.id.frame_aba);
        techniqueContent.setVisibility(View.GONE);

        expandTechniqueBtn.setOnCheckedChangeListener((btn, isChecked) -> setProcedureFrameVisible(techniqueContent, btn, isChecked));
        techniqueContent.setOnClickListener(v -> resetProcedureToggle(expandTechniqueBtn, v));
    }
    private static void setProcedureFrameVisible(LinearLayout f, CompoundButton b, boolean checked) {
        f.setVisibility(checked ? View.VISIBLE : View.GONE);
    }
    private static void resetProcedureToggle(ToggleButton b, View v) {
        b.setChecked(false);
    }

    //valores de referência + atomancioamento
    public void addReferenceTab() {

        // infla o layout do fragmento, o prepara para poder receber seus atributos (convertendo em algo e retornando como resposta)
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout dynamicView = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);

        // acha a "criar_aba" e joga a view lá dentro, em algum objeto
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(dynamicView);

        // através das liist e views desse código, descobre qual id esta dentro da varivao dynamicView e define o seu valor correto
        TextView titu = dynamicView.findViewById(R.id.titu_aba);
        titu.setText(referenceTitle);
        TextView text = dynamicView.findViewById(R.id.texto_html);
        // Same API 24 split, with PSH_3.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) text.setText(Html.fromHtml(getString(R.string.PSH_3), Html.FROM_HTML_MODE_COMPACT));
        else //noinspection deprecation
            text.setText(Html.fromHtml(getString(R.string.PSH_3)));

        ToggleButton expandTechniqueBtn = dynamicView.findViewById(R.id.botao_aba);
        LinearLayout techniqueContent = dynamicView.findViewById(R.id.frame_aba);
        techniqueContent.setVisibility(View.GONE);

        expandTechniqueBtn.setOnCheckedChangeListener((btn, isChecked) -> setReferenceFrameVisible(techniqueContent, btn, isChecked));
        techniqueContent.setOnClickListener(v -> resetReferenceToggle(expandTechniqueBtn, v));
    }
    private static void setReferenceFrameVisible(LinearLayout f, CompoundButton b, boolean checked) {
        f.setVisibility(checked ? View.VISIBLE : View.GONE);
    }
    private static void resetReferenceToggle(ToggleButton b, View v) {
        b.setChecked(false);
    }

    //anuncio
    public void addAdTab() {
        // // infla o layout do fragmento, o prepara para poder receber seus atributes (convertendo em algo e retornando como resposta)
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout dynamicView = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);

        // acha a "criar_aba" e joga a view lá dentro, em algum objeto
        tabContainer = findViewById(R.id.criar_aba);
        tabContainer.addView(dynamicView);

        // implantando o anuncio
        MobileAds.initialize(this);

        new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAd -> showNativeAd(dynamicView, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        TemplateView myTemplate = dynamicView.findViewById(R.id.my_template);
                        // Hides the template on failure so no empty ad box stays under the tabs.
                        myTemplate.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());

    }
    // aplica o estilo do template e exibe o anuncio carregado
    private static void showNativeAd(LinearLayout layout, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = layout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    //ações dos botoes
    private void onBackClicked(View v) {
        onBackPressed();
    }
    @Override
    public void onBackPressed() {
        // super is not called. Back opens Lista_Proced instead of returning to the previous
        // screen, and this activity is then finished.
        Intent i = new Intent(this, Lista_Proced.class);
        startActivity(i);
        // Must follow startActivity to replace the default transition with a left-in, right-out
        // slide.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    private void onFlipToggled(CompoundButton b, boolean checked) {
        // Locks to landscape while checked and to portrait when unchecked, so unchecking never
        // returns to sensor rotation.
        if (checked) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
