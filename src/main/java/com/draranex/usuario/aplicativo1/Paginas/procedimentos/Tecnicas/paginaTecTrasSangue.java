/*
 * Builds a read-only page for blood component transfusion. onCreate sets fixed header texts and
 * then stacks four blocks into the criar_aba container: a materials checklist, two HTML sections
 * loaded from string resources, and a native ad. Every content block opens only when its own
 * toggle is checked, and it closes either from the toggle or when its body is tapped. A header
 * toggle locks landscape or portrait, with its icon chosen by a saved dark-mode flag. Both the
 * header back button and system back start the procedure list and finish this page.
 */
package com.draranex.usuario.aplicativo1.Paginas.procedimentos.Tecnicas;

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
 * Every block is appended to the same container, so the sequence of add calls in onCreate sets the
 * page order.
 */
public class paginaTecTrasSangue extends AppCompatActivity {

    /**
     * Refers to the criar_aba container. Every add method looks it up again before appending, so
     * it always ends up pointing at that view.
     */
    private LinearLayout linear_g;
    /**
     * Assigned inside addCheckSection and null until that method has run.
     */
    ListView listView;

    /**
     *Table content
     */
    String materiaisTitle = "Materiais";
    /**
     * Title of the first HTML section, whose text is the PSR_1 string resource.
     */
    String notesTitle = "Noções Básicas";
    /**
     * Title of the second HTML section, whose text is the PSR_2 resource.
     */
    String procedureTitle = "Procedimento";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come first, because every findViewById that follows looks up views in this layout
        // and would return null without it.
        setContentView(R.layout.tela_conteudo_html);

        //CABEÇALHO-----------------------

        // Title
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Transfusão de Hemocomponentes");

        // Author
        TextView autor = findViewById(R.id.autor);
        autor.setText("Autor: Enf. Paulo Andrade");

        // Data
        TextView data = findViewById(R.id.data);
        data.setText("Mar. 23, 2020");

        // Citação
        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("A terapia transfusional é um procedimento de suporte essencial para o cuidado do paciente clínico e cirúrgico que envolve riscos, mesmo sendo realizada por meio de indicação precisa e respeitando todas as normas técnicas preconizadas. Há sempre um risco potencial de ocorrer reações transfusionais, quer sejam imediatas ou tardias.");

        //-------------------------------

        //CORPO-----------------------

        addCheckSection();

        // Sections appear in call order because each is added at the end of criar_aba: materials,
        // basics, procedure, then the ad.
        addNotesSection();

        addProcedureSection();

        // Kicks off an asynchronous ad load, and the page does not wait for its result.
        addNativeAdSection();
        //----------------------------

        // Rodapé
        TextView rodape = findViewById(R.id.bibliografia);
        rodape.setText("Bibliografia:\n\nCONSELHO FEDERAL DE ENFERMAGEM (COFEN). Resolução no 306, de 25 de abril de 2006.\n\nCONSELHO FEDERAL DE ENFERMAGEM (COFEN). Resolução no 511, de 21 de março de 2016.\n\nPOTTER, P., PERRY, A. G. Fundamentos de enfermagem. 8 ed. Rio de Janeiro: Elsevier, 2013.\n");

        // Âncora Voltar
        ImageButton BotaoVoltar = findViewById(R.id.voltar);
        // The header back button delegates to onBackPressed, so both back paths share one
        // behaviour.
        BotaoVoltar.setOnClickListener(this::onVoltarClick);

        //Flip
        SharedPreferences shared = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        // With no darkMode entry saved under MODE, false is used and the light flip icon is
        // chosen.
        boolean darkMode = shared.getBoolean("darkMode",false);
        ToggleButton flip_on_off = findViewById(R.id.flip);
        flip_on_off.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        // The orientation follows the toggle: checked gives landscape and unchecked gives
        // portrait.
        flip_on_off.setOnCheckedChangeListener(this::onFlipCheckedChanged);

    }

    /**
     * Inflates the materials block, sets its heading, fills a checked-row list, sizes it to show
     * every row and hooks up its collapse toggle.
     */
    public void addCheckSection(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // With a null parent, the root's layout_ attributes from XML are dropped, and addView
        // assigns the container's default params.
        LinearLayout frame = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_check, null);
        linear_g = findViewById(R.id.criar_aba);
        linear_g.addView(frame);

        //define titulo
        TextView titulo = frame.findViewById(R.id.titu_aba);
        titulo.setText(materiaisTitle);

        //list View
        listView = frame.findViewById(R.id.list_check);

        // Fourteen fixed entries, each rendered as one checkable row.
        String[] perguntas = {
                "Bandeja",
                "EPIs",
                "Papel toalha",
                "Termômetro",
                "Estetoscópio",
                "Esfigmomanômetro",
                "Algodão/gaze",
                "Álcool a 70%",
                "Garrote",
                "Cateter intravenoso periférico",
                "Fita Hipoalergênica",
                "Equipo de transfusão",
                "Bolsa do hemocomponente",
                "Fichas de evolução Transfusional"
        };

        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_checked,perguntas);
        listView.setAdapter(adapter);

        //Aumentar a lista para n ter barra de rolagem
        int totalHeight = 0;
        // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height, and
        // these heights are summed.
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Row heights plus one divider per gap. For 14 rows of 48 px with 1 px dividers: 14×48 +
        // 13×1 = 685 px.
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();


        //----------FLIP&FRAME----------------
        ToggleButton toggle = frame.findViewById(R.id.botao_aba);
        LinearLayout linearLayout = frame.findViewById(R.id.frame_aba);
        // Hidden with GONE rather than INVISIBLE so the collapsed block leaves no gap above the
        // next section.
        linearLayout.setVisibility(View.GONE);

        // Shows the block while the toggle is checked and hides it when unchecked.
        toggle.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckFrameToggled(linearLayout, buttonView, isChecked));

        // A tap on the open block unchecks the toggle, whose listener then hides the block.
        linearLayout.setOnClickListener(v -> onCheckFrameClicked(toggle, v));
    }

    /**
     * Turns the checked state directly into VISIBLE or GONE.
     */
    private static void onCheckFrameToggled(LinearLayout linearLayout, CompoundButton buttonView, boolean isChecked) {
        linearLayout.setVisibility(isChecked ?
                View.VISIBLE : View.GONE);
    }

    /**
     * Can only close the block, and opening again is left to the toggle.
     */
    private static void onCheckFrameClicked(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    /**
     * Builds a collapsible text section: inflates the block, titles it, renders PSR_1 as HTML and
     * wires the toggle.
     */
    public void addNotesSection(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);

        //FRAME LAYOUT
        LinearLayout frame = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        linear_g = findViewById(R.id.criar_aba);
        linear_g.addView(frame);

        //TITULO
        //define o titulo automatico do capitulo
        TextView titulo = frame.findViewById(R.id.titu_aba);
        titulo.setText(notesTitle);
        //text
        TextView texto = frame.findViewById(R.id.texto_html);

        // Holds raw HTML markup that is converted into styled text just below.
        String HTML = this.getString(R.string.PSR_1);
        /*se a versão do dispositivo for a versao 24 ou superior, executar o código:*/
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // On API 24 and above, the compact mode puts single line breaks between block
            // elements.
            texto.setText(Html.fromHtml(HTML, Html.FROM_HTML_MODE_COMPACT));
        } else {
            // Below API 24, only the one-argument form exists, so it is used there.
            texto.setText(Html.fromHtml(HTML));
        }

        //----------FLIP&FRAME----------------
        ToggleButton toggle = frame.findViewById(R.id.botao_aba);
        LinearLayout linearLayout = frame.findViewById(R.id.frame_aba);
        // Starts hidden, as the materials block does, until its toggle is checked.
        linearLayout.setVisibility(View.GONE);

        toggle.setOnCheckedChangeListener((buttonView, isChecked) -> onRetrFrameToggled(linearLayout, buttonView, isChecked));

        linearLayout.setOnClickListener(v -> onRetrFrameClicked(toggle, v));
    }

    private static void onRetrFrameToggled(LinearLayout linearLayout, CompoundButton buttonView, boolean isChecked) {
        linearLayout.setVisibility(isChecked ?
                View.VISIBLE : View.GONE);
    }

    private static void onRetrFrameClicked(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    /**
     * Same steps as addNotesSection with the procedure title and the PSR_2 text. The new block has
     * its own toggle, so it opens independently of the others.
     */
    public void addProcedureSection(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);

        //FRAME LAYOUT
        LinearLayout frame = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
        linear_g = findViewById(R.id.criar_aba);
        linear_g.addView(frame);

        //TITULO
        //define o titulo automatico do capitulo
        TextView titulo = frame.findViewById(R.id.titu_aba);
        titulo.setText(procedureTitle);
        //text
        TextView texto = frame.findViewById(R.id.texto_html);

        // The procedure body, kept as HTML in a string resource.
        String HTML = this.getString(R.string.PSR_2);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            texto.setText(Html.fromHtml(HTML, Html.FROM_HTML_MODE_COMPACT));
        } else {
            texto.setText(Html.fromHtml(HTML));
        }


        //----------FLIP&FRAME----------------
        ToggleButton toggle = frame.findViewById(R.id.botao_aba);
        LinearLayout linearLayout = frame.findViewById(R.id.frame_aba);
        linearLayout.setVisibility(View.GONE);

        toggle.setOnCheckedChangeListener((buttonView, isChecked) -> onProcFrameToggled(linearLayout, buttonView, isChecked));

        linearLayout.setOnClickListener(v -> onProcFrameClicked(toggle, v));
    }

    private static void onProcFrameToggled(LinearLayout linearLayout, CompoundButton buttonView, boolean isChecked) {
        linearLayout.setVisibility(isChecked ?
                View.VISIBLE : View.GONE);
    }

    private static void onProcFrameClicked(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    /**
     * Adds the ad block to the container and asks for one native ad to fill its template.
     */
    public void addNativeAdSection(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);

        //FRAME LAYOUT
        LinearLayout frame = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        linear_g = findViewById(R.id.criar_aba);
        linear_g.addView(frame);

        //--------- ANUNCIO_NATIVO --------------
        MobileAds.initialize(this);

        // Builds the loader with the ad unit id from the nativeUnit resource.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

        // A loaded ad is passed with the frame above to bindNativeAd for display.
        builder.forNativeAd(nativeAd -> bindNativeAd(frame,nativeAd));


        // On a failed load, the template view is hidden, leaving no blank ad area.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Esconde o template quando o anúncio não carrega
                TemplateView template = frame.findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        };

        // Attaches the listener, builds the loader and issues a single ad request.
        builder.withAdListener(adListener).build().loadAd(new AdRequest.Builder().build());
        //-------------------------------
    }

    /**
     * Inserir anúncio na frame
     * @param unifiedNativeAd anúncio que será inserido
     */
    private static void bindNativeAd(LinearLayout frame,NativeAd unifiedNativeAd) {

        // Define os estilos do anúncio (cor de fundo)
        NativeTemplateStyle styles =
                new NativeTemplateStyle.Builder()
                        .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                        .build();

        // The lookup is limited to this frame, so it finds the template in the appended ad block.
        TemplateView template = frame.findViewById(R.id.my_template);

        template.setStyles(styles);
        // The ad is rendered with the white style set just before.
        template.setNativeAd(unifiedNativeAd);
    }


    //*****************
    // MÉTODOS
    //*******************

    private void onVoltarClick(View v)
    {
        // Lets the header button share the system back handling below.
        onBackPressed();
    }

    /**
     * Locks the screen to landscape while checked and to portrait otherwise.
     */
    private void onFlipCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onBackPressed() {
        // Skips super, so this activity is finished explicitly after the list screen opens on top.
        startActivity(new Intent(this, Lista_Proced.class));
        // Applies a slide animation to the transition just started: in from the left, out to the
        // right.
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
        finish();
    }
}
