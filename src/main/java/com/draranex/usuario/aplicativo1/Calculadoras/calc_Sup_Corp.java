package com.draranex.usuario.aplicativo1.Calculadoras;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.draranex.usuario.aplicativo1.Lista.Lista_Calc;
import com.draranex.usuario.aplicativo1.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.text.DecimalFormat;
import java.util.Objects;

/**
 * Body surface area screen. It adds a header, a height row and a weight row to tela_calc, shows
 * the DuBois estimate on request and loads a native ad below.
 */
public class calc_Sup_Corp extends AppCompatActivity {

    String tituloMenu = "Área de Superfície Corpórea", subTitulo = "Estimativa em M²", altura = "Altura", unidadAltura = "cm", peso = "Peso", unidadPeso = "Kg";

    private LinearLayout linearTopo2;
    private EditText razPeTe,razTePe;
    private CardView cardResultado;


    /**
     * Reads height (cm) and weight (kg) and writes the estimate into txtResult. The result card is
     * made visible before the input checks, so an early return shows the fill-in message.
     */
    public void calcular() {
        cardResultado.setVisibility(View.VISIBLE);
        final TextView txtResultado = findViewById(R.id.txtResult);

        String inputAltura = razPeTe.getText().toString();
        String inputPeso = razTePe.getText().toString();



        //O dot é tratado abaixo:

        if (inputAltura.equals(".")||inputPeso.equals(".")){
            Log.d("TAG",  "Dot error");
            txtResultado.setText("Preencha os Valores Corretamente");
            return;
        }

        // Float.parseFloat throws on "" and on a lone ".", so both are stopped before parsing. The
        // dot case above and the empty case show a message.
        if ("".equals(inputAltura)||"".equals(inputPeso)) {
            txtResultado.setText("Preencha os Valores Corretamente");
            return;
        }

        float alturafloat = Float.parseFloat(inputAltura);
        float pesofloat  = Float.parseFloat(inputPeso);
        //Fórmula de DuBois: 0.007184 × altura^0.725 × peso^0.425
        double a = 0.007184;
        double b = 0.725;
        double c = 0.425;

        // Example: 170 cm and 70 kg give 0.007184 × 41.40 × 6.08 ≈ 1.81, shown as "1.8 m²" by the
        // one-decimal pattern.
        double SuCorp = a * (Math.pow((double) alturafloat, b)) * (Math.pow((double) pesofloat, c));
        DecimalFormat resultado = new DecimalFormat("0.0");
        txtResultado.setText(resultado.format(SuCorp) + " m²");

    }
    public void addTopo() {
        //INICIANDO INFLATER LAYOUT
        LayoutInflater furandoTopo = (LayoutInflater) this.getSystemService(Context.
                LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(furandoTopo);
        //SETANDO O LAYOUT XML PARA UMA VIEW
        final View criarTopo = (LinearLayout) furandoTopo.inflate(R.layout.tela_listafrag, null);
        //SETANDO VIEWGROUP PARA CARREGAR O DESIGN XML
        linearTopo2 = findViewById(R.id.topo_Calc);
        //ASSOCIANDO O DESIGN A VIEWGROUP
        linearTopo2.addView(criarTopo);
        TextView txtTopoTitulo = criarTopo.findViewById(R.id.tituLista);
        txtTopoTitulo.setText(this.tituloMenu);

        //SETANDO O SUBTITULO DO LAYOUT
        TextView txtTopoSubTitulo = criarTopo.findViewById(R.id.subTituLista);
        txtTopoSubTitulo.setText(this.subTitulo);

        //BOTÃO DE VOLTAR E SUA FUNÇÃO
        ImageButton btnBack = criarTopo.findViewById(R.id.voltar);
        // The back arrow goes through onBackPressed, so it gets the same screen change and
        // transition as the system back key.
        btnBack.setOnClickListener(view -> goBack(view));

        TextView txtMenuPrinc = criarTopo.findViewById(R.id.tituMenuVol);
        txtMenuPrinc.setText("Calculadoras");

    }
    private void goBack(View view) {
        onBackPressed();
    }



    /**
     * Inflates native_ad_m into criar_ad and requests an ad for the nativeUnit id. The template is
     * styled and filled only when an ad arrives.
     */
    public void addNativeAd(){
        LayoutInflater infador = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(infador);
        final LinearLayout criarAd = (LinearLayout)infador.inflate(R.layout.native_ad_m,null);
        LinearLayout linearCriarAd = findViewById(R.id.criar_ad);




        linearCriarAd.addView(criarAd);
        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(calc_Sup_Corp.this, getString(R.string.nativeUnit));
        builder.forNativeAd(unifiedNativeAd -> {
            styleNativeAd(criarAd, unifiedNativeAd);
        });

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            // A failed load hides the template, so the empty placeholder takes no space.
            TemplateView ad_template = criarAd.findViewById(R.id.my_template);
            ad_template.setVisibility(View.GONE);
        }};
        AdLoader adLoader = builder.withAdListener(adListener)
                .build();

        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }


    //ESTILIZANDO O ANUNCIO NATIVO DE ACORDO COM O LAYOUT ATUAL

    private static void styleNativeAd(LinearLayout criarAd, NativeAd unifiedNativeAd){
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                .build();

        TemplateView template = criarAd.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(unifiedNativeAd);
    }

    /**
     * Height row. Each row inflates its own frag_calc, so valCalc and editTxtCalc are looked up
     * inside that row. An activity-wide findViewById would return the first row's views.
     */
    public void addFrag() {
        //INICIANDO INFLATER LAYOUT
        LayoutInflater furandoFrag = (LayoutInflater) this.getSystemService(Context.
                LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(furandoFrag);
        //SETANDO O LAYOUT XML PARA UMA VIEW
        @SuppressLint("InflateParams") final LinearLayout criarFrag = (LinearLayout) furandoFrag.inflate(R.layout.frag_calc, null);
        //SETANDO VIEWGROUP PARA CARREGAR O DESIGN XML
        linearTopo2 = findViewById(R.id.inputValores);
        //ASSOCIANDO O DESIGN A VIEWGROUP
        linearTopo2.addView(criarFrag);

        final TextView txtTopoProt = criarFrag.findViewById(R.id.valCalc);
        txtTopoProt.setText(this.altura);

        razPeTe = criarFrag.findViewById(R.id.editTxtCalc);
        razPeTe.setHint(this.unidadAltura);

    }
    /**
     * Weight row. It is the only field where Enter runs the calculation.
     */
    public void addFrags() {
        //INICIANDO INFLATER LAYOUT
        LayoutInflater furandoFrag = (LayoutInflater) this.getSystemService(Context.
                LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(furandoFrag);
        //SETANDO O LAYOUT XML PARA UMA VIEW
        @SuppressLint("InflateParams") final LinearLayout criarFrag = (LinearLayout) furandoFrag.inflate(R.layout.frag_calc, null);
        //SETANDO VIEWGROUP PARA CARREGAR O DESIGN XML
        linearTopo2 = findViewById(R.id.inputValores);
        //ASSOCIANDO O DESIGN A VIEWGROUP
        linearTopo2.addView(criarFrag);

        final TextView txtTopoProt = criarFrag.findViewById(R.id.valCalc);
        txtTopoProt.setText(this.peso);

        razTePe = criarFrag.findViewById(R.id.editTxtCalc);
        razTePe.setHint(this.unidadPeso);
        razTePe.setOnKeyListener(this::BtObj);
    }
    //IDENTIFICANDO CADA TECLA QUE FOI PRECIONADA, PARA COLOCAR FUNCAO DE ENVIAR NO CAMPO
    private boolean BtObj(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_ENTER){
            calcular();
        }
        // Returning false lets the key event continue to the default handling, so the field still
        // receives it.
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back opens Lista_Calc with a left-slide transition instead of the default back
        // behaviour. This activity is then finished here.
        Intent intent = new Intent(calc_Sup_Corp.this, Lista_Calc.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_calc);

        // Rows are appended to inputValores in call order, so height appears above weight.
        addTopo();
        addFrag();
        addFrags();
        addNativeAd();


        // The result card stays hidden until the first calculation.
        cardResultado = findViewById(R.id.cardResult);
        cardResultado.setVisibility(View.GONE);

        TextView txtDefin = findViewById(R.id.bibliografia);
        txtDefin.setText("Bibliografia:\n\nDUBOIS, D.; DUBOIS, E. F. A formula to estimate the approximate surface area if height and weight be known. Arch. Intern. Med. v.17, n.862, 1916.\n");

        final Button btnCalcular = findViewById(R.id.btnCalc);
        btnCalcular.setOnClickListener(view -> {
            calcular();
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(btnCalcular.getWindowToken(), 0);

        });



    }
}
