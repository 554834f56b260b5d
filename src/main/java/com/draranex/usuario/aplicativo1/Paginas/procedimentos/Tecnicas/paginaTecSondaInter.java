/*
 * Builds a read-only page for the intermittent bladder catheter procedure: onCreate fills fixed
 * header texts, then appends four blocks in order to the criar_aba container: a materials
 * checklist, two HTML text sections taken from string resources, and a native ad. Each content
 * block starts collapsed and opens when its own toggle is checked; tapping an opened block closes
 * it again. A header toggle switches the screen between landscape and portrait, and its icon
 * follows a stored dark-mode flag. The header back button and the system back both open the
 * procedure list screen and finish this page.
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
 * All sections are appended to one shared container, so the order of the add calls in onCreate is
 * the order they appear on screen.
 */
public class paginaTecSondaInter extends AppCompatActivity {

    /**
     * Points at the criar_aba container. Each add method looks it up again before appending its
     * block, so it refers to the same view whichever method ran last.
     */
    private LinearLayout linear_g;

    /**
     * Set only by addCheckSection and null before that call runs.
     */
    ListView listView;

    /**
     *Table content
     */
    String materiaisTitle = "Materiais";
    /**
     * Heading of the first HTML section, whose body comes from the PSI_1 string resource.
     */
    String notesTitle = "Preparação e limpeza";
    /**
     * Heading of the second HTML section, whose body comes from PSI_2.
     */
    String procedureTitle = "Procedimento";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById below, because the header views and criar_aba all live
        // in this layout; without it those lookups return null.
        setContentView(R.layout.tela_conteudo_html);

        //CABEÇALHO-----------------------

        // Title
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText("Sonda Vesical Intermitente");

        // Author
        TextView autor = findViewById(R.id.autor);
        autor.setText("Autor: Enf. Paulo Andrade");

        // Data
        TextView data = findViewById(R.id.data);
        data.setText("Abr. 27, 2020");

        // Citação
        TextView citacao = findViewById(R.id.citacao);
        citacao.setText("O cateterismo vesical intermitente é um método que permite o esvaziamento periódico da bexiga pela introdução de um cateter por meio da uretra, ou de um reservatório urinário criado cirurgicamente (neobexiga), por meio de outro canal cateterizável. É o tratamento de escolha em pacientes com disfunção de origem neurológica ou idiopática do trato urinário inferior, que resultam em esvaziamento incompleto da bexiga.");

        //-------------------------------

        //CORPO-----------------------

        addCheckSection();

        // Each call appends to the end of criar_aba, so this order gives materials, then notes,
        // then procedure, with the ad last.
        addNotesSection();

        addProcedureSection();

        // Only starts an asynchronous ad request, so the rest of onCreate does not wait for the
        // ad.
        addNativeAdSection();
        //----------------------------

        // Rodapé
        TextView rodape = findViewById(R.id.bibliografia);
        rodape.setText("Bibliografia:\n\nPOTTER, P., PERRY, A. G. Fundamentos de enfermagem. 8 ed. Rio de Janeiro: Elsevier, 2013.\n");

        // Âncora Voltar
        ImageButton BotaoVoltar = findViewById(R.id.voltar);
        // Routes the header back button into onBackPressed, so it behaves exactly like system
        // back.
        BotaoVoltar.setOnClickListener(this::onVoltarClick);

        //Flip
        SharedPreferences shared = getSharedPreferences("MODE", Context.MODE_PRIVATE);
        // If darkMode was never saved in the MODE preferences, the default false picks the light
        // icon below.
        boolean darkMode = shared.getBoolean("darkMode",false);
        ToggleButton flip_on_off = findViewById(R.id.flip);
        flip_on_off.setBackgroundResource(darkMode ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
        // Checked means landscape and unchecked means portrait, as decided in
        // onFlipCheckedChanged.
        flip_on_off.setOnCheckedChangeListener(this::onFlipCheckedChanged);

    }

    /**
     * Inflates the materials block, titles it, fills its list with fixed names, stretches the list
     * to full height and wires its collapse toggle.
     */
    public void addCheckSection(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Inflated with a null parent, so the root's XML layout_ attributes are not applied.
        // addView then gives it the container's default layout params.
        LinearLayout frame = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_check, null);
        linear_g = findViewById(R.id.criar_aba);
        linear_g.addView(frame);

        //define titulo
        TextView titulo = frame.findViewById(R.id.titu_aba);
        titulo.setText(materiaisTitle);

        //list View
        listView = frame.findViewById(R.id.list_check);

        // A fixed checklist of 13 entries, each shown as one checkable row.
        String[] perguntas = {
                "Kit de cateterismo",
                "Cateter (sonda uretral nº 12 ao 16)",
                "Frasco para quantificar",
                "Par de luva estéril",
                "Lubrificante em gel (xilocaína)",
                "Solução antisséptica tópicas",
                "Gazes esterilizadas",
                "Seringa de 10 ml sem rosca",
                "Luvas de procedimento",
                "Fita adesiva",
                "Touca e Máscara",
                "Álcool 70%",
                "Saco de lixo"
        };

        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_checked,perguntas);
        listView.setAdapter(adapter);

        //Aumentar a lista para n ter barra de rolagem
        int totalHeight = 0;
        // A measure spec of 0 is UNSPECIFIED, so each row is measured without constraints and its
        // natural height is added to the total.
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows. With 13 rows of 48 px and 1 px dividers, the
        // height is 13×48 + 12×1 = 636 px.
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();


        //----------FLIP&FRAME----------------
        ToggleButton toggle = frame.findViewById(R.id.botao_aba);
        LinearLayout linearLayout = frame.findViewById(R.id.frame_aba);
        // GONE keeps the collapsed block from taking any space, so the sections below it move up.
        linearLayout.setVisibility(View.GONE);

        // The toggle state maps straight to visibility: checked shows the block and unchecked
        // hides it.
        toggle.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckFrameToggled(linearLayout, buttonView, isChecked));

        // Tapping the opened block unchecks the toggle. That fires the listener above, which hides
        // the block, so the block collapses from either control.
        linearLayout.setOnClickListener(v -> onCheckFrameClicked(toggle, v));
    }

    private static void onCheckFrameToggled(LinearLayout linearLayout, CompoundButton buttonView, boolean isChecked) {
        linearLayout.setVisibility(isChecked ?
                View.VISIBLE : View.GONE);
    }

    /**
     * Only ever unchecks, so reopening the block always goes through the toggle.
     */
    private static void onCheckFrameClicked(ToggleButton toggle, View v) {
        toggle.setChecked(false);
    }

    /**
     * Follows the same pattern as addCheckSection, but its layout's body is a text view that shows
     * HTML from a string resource.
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

        // Raw HTML markup is read here and turned into styled text below.
        String HTML = this.getString(R.string.PSI_1);
        /*se a versão do dispositivo for a versao 24 ou superior, executar o código:*/
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_COMPACT separates block-level elements with single line breaks.
            texto.setText(Html.fromHtml(HTML, Html.FROM_HTML_MODE_COMPACT));
        } else {
            // Older releases lack the two-argument overload, so the single-argument form is used
            // there.
            texto.setText(Html.fromHtml(HTML));
        }

        //----------FLIP&FRAME----------------
        ToggleButton toggle = frame.findViewById(R.id.botao_aba);
        LinearLayout linearLayout = frame.findViewById(R.id.frame_aba);
        // Starts collapsed like the materials block and is revealed only by its toggle.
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
     * Differs from addNotesSection only in its title and the PSI_2 resource. Each call inflates a
     * fresh block with its own toggle, so the two sections open and close independently.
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

        String HTML = this.getString(R.string.PSI_2);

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
     * Appends the ad block and requests one native ad for the template inside it.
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

        // The ad unit id is read from the nativeUnit string resource.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));

        // When an ad arrives, it goes to bindNativeAd together with the block appended above.
        builder.forNativeAd(nativeAd -> bindNativeAd(frame,nativeAd));


        // If loading fails, the template is hidden so no empty ad frame is left on the page.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Esconde o template quando o anúncio não carrega
                TemplateView template = frame.findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        };

        // The listener is attached before build(). The built loader then sends a single request
        // and reports back through the callbacks above.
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

        // Searches only inside the given frame, so the ad binds to the template this activity
        // appended.
        TemplateView template = frame.findViewById(R.id.my_template);

        // Sets the white main background on the template, then hands it the ad to render.
        template.setStyles(styles);
        template.setNativeAd(unifiedNativeAd);
    }


    //*****************
    // MÉTODOS
    //*******************

    private void onVoltarClick(View v)
    {
        onBackPressed();
    }

    /**
     * Requests the orientation explicitly, so a checked toggle holds landscape whatever way the
     * device is turned.
     */
    private void onFlipCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so this activity is finished explicitly after the list screen is
        // started on top of it.
        startActivity(new Intent(this, Lista_Proced.class));
        // Comes right after startActivity so that this transition slides in from the left while
        // this page slides out to the right.
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
        finish();
    }
}
