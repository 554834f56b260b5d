/*
 * Estimates glomerular filtration rate with the Cockcroft–Gault equation from age, serum
 * creatinine and weight, and shows it in mL/min together with a renal-function class. onCreate
 * builds the screen in a fixed order: header, sex selector, three input rows, native ad; it then
 * hides the result card and appends the class label view. The Calcular button starts bound to the
 * male formula, and the sex selector rebinds it on each change. calcularMasc and calcularFem
 * validate the three fields, compute, and pass the number to calResultadoTFG, which writes both
 * the value and its class.
 */
package com.draranex.usuario.aplicativo1.Calculadoras;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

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

public class calc_TFGC extends AppCompatActivity {

    /**
     * Display texts for the header, the three input rows and the two sex buttons; Masc labels the
     * left button and Fem the right one.
     */
    String tituloMenu = "Taxa de Filtração Glomerular", subTitulo = "Cockcroft Gault", Age = "Idade", unidadAge = "anos", Creatinina = "Creatinina", unidadCreatinina = "mg/dL", peso = "Peso", unidadPeso = "kg", Masc = "Homem", Fem = "Mulher";

    /**
     * Reassigned by every add method to the container it fills, so after onCreate it only points
     * at the last one used.
     */
    private LinearLayout linearTopo2;
    /**
     * Set by addFrag, addFrags and addFragss respectively; they stay null until those run, so both
     * calculators depend on onCreate having finished.
     */
    private EditText idadeTfg,creaTfg,pesTfg;
    private CardView cardResultado;
    private RadioGroup radioSex;
    private AppCompatRadioButton rbutton;
    private AppCompatRadioButton rbutton2;
    /**
     * Built in code at the end of onCreate and filled by calResultadoTFG with the class text under
     * the numeric result.
     */
    private TextView resulTfg;
    /**
     * Read in addSwitch from the "MODE" preferences file, key "darkMode", defaulting to false; the
     * checked-change listener reads darkMode later to pick the unselected button's text colour.
     */
    SharedPreferences prefs;
    boolean darkMode ;


    /**
     * Male variant. It checks input in the same order as the female one: the card is shown first,
     * a lone "." and an empty field show a message and return, all before parsing.
     */
    public void calcularMasc() {
        cardResultado.setVisibility(View.VISIBLE);
        final TextView txtResultado = findViewById(R.id.txtResult);

        String inputIdade = idadeTfg.getText().toString();
        String inputCreatinina = creaTfg.getText().toString();
        String inputPeso = pesTfg.getText().toString();


        if (inputIdade.equals(".")||inputCreatinina.equals(".")||inputPeso.equals(".")) {
            Log.d("TAG",  "Dot error");
            txtResultado.setText("Preencha os Valores Corretamente");
            return;
        }

        if ("".equals(inputIdade)||"".equals(inputCreatinina)||"".equals(inputPeso)) {
            txtResultado.setText("Preencha os Valores Corretamente");
            return;
        }

        float idadetfgF = Float.parseFloat(inputIdade);
        float creatf  = Float.parseFloat(inputCreatinina);
        float pesoF = Float.parseFloat(inputPeso);
        double tfgM;
        // The int 140 minus the float age gives a float, and the quotient is widened to double.
        // Example: age 40, weight 72 kg, creatinine 1.0 gives (100 × 72) / 72 = 100.0.
        tfgM = (140 - idadetfgF) * pesoF /(72*creatf);
        calResultadoTFG(tfgM);
    }

    /**
     * Formats the value with one decimal plus " mL/min", then picks a class. cont is -1, so
     * cont*-1 is 1 and the thresholds are 90, 60, 30 and 15.
     */
    private void calResultadoTFG(double result){
        DecimalFormat resut = new DecimalFormat("0.0");
        TextView txtResultado = findViewById(R.id.txtResult);
        txtResultado.setText(resut.format(result) + " mL/min");

        String txtCalc;
        int cont =-1;
        // Bands: 90 or more is normal, 60 up to below 90 is mild, 30 up to below 60 is moderate,
        // 15 up to below 30 is severe, anything lower is terminal. The upper checks in the else-if
        // branches repeat what earlier branches already ruled out. Example: 100.0 is normal and
        // 85.0 is mild.
        if ( Double.compare(result, (double)cont*-1 +89 ) >= 0) {
            txtCalc = "Função Renal Normal";
        }else if ( Double.compare(result, (double)cont*-1 +89) < 0 && Double.compare(result, (double)cont*-1 +59) >= 0 ) {
            txtCalc = "IR Leve";
        }else if ( Double.compare(result, (double)cont*-1 +59) < 0 && Double.compare(result, (double)cont*-1 +29) >= 0 ) {
            txtCalc = "IR Moderada";
        }else if ( Double.compare(result, (double)cont*-1 +29) < 0 && Double.compare(result, (double)cont*-1 +14) >= 0 ) {
            txtCalc = "IR Severa";
        }else {
            txtCalc = "IR Terminal";
        }
        // Made visible on every call, so the class shows up as soon as the first valid result
        // exists.
        resulTfg.setVisibility(View.VISIBLE);
        resulTfg.setText(txtCalc);
    }


    public void calcularFem() {
        cardResultado.setVisibility(View.VISIBLE);
        final TextView txtResultado = findViewById(R.id.txtResult);

        String inputIdade = idadeTfg.getText().toString();
        String inputCreatinina = creaTfg.getText().toString();
        String inputPeso = pesTfg.getText().toString();


        if (inputIdade.equals(".")||inputCreatinina.equals(".")||inputPeso.equals(".")) {
            Log.d("TAG",  "Dot error");
            txtResultado.setText("Preencha os Valores Corretamente");
            return;
        }

        if ("".equals(inputIdade)||"".equals(inputCreatinina)||"".equals(inputPeso)) {
            txtResultado.setText("Preencha os Valores Corretamente");
            return;
        }

        float idadetfgF = Float.parseFloat(inputIdade);
        float creatf  = Float.parseFloat(inputCreatinina);
        float pesoF = Float.parseFloat(inputPeso);
        double tfgFe;
        // Same expression as the male variant times 0.85; the inputs from the male example give
        // 100.0 × 0.85 = 85.0.
        tfgFe= (140 - idadetfgF) * pesoF/(72*creatf) * 0.85;
        calResultadoTFG(tfgFe);
    }

    /**
     * Inflates the shared header layout into topo_Calc, sets title, subtitle and the
     * "Calculadoras" label, and wires the back button.
     */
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
        // Routed through onBackPressed so the header button and the system back key both open
        // Lista_Calc with the same transition.
        btnBack.setOnClickListener(view -> goBack(view));

        TextView txtMenuPrinc = criarTopo.findViewById(R.id.tituMenuVol);
        txtMenuPrinc.setText("Calculadoras");

    }
    private void goBack(View view) {
        onBackPressed();
    }



    /**
     * Adds the ad container to criar_ad first, so its space is in place while the request loads.
     * MobileAds is initialised before the loader is built and the request sent.
     */
    public void addNativeAd(){
        LayoutInflater infador = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(infador);
        final LinearLayout criarAd = (LinearLayout)infador.inflate(R.layout.native_ad_m,null);
        LinearLayout linearCriarAd = findViewById(R.id.criar_ad);




        linearCriarAd.addView(criarAd);
        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(calc_TFGC.this, getString(R.string.nativeUnit));
        // On success the received ad is styled and placed in the template inside the container
        // inflated above.
        builder.forNativeAd(unifiedNativeAd -> {
            styleNativeAd(criarAd, unifiedNativeAd);
        });

        // On failure only the template view is hidden; the inflated container stays in criar_ad.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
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
        // Gives the ad template a white main background regardless of darkMode.
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                .build();

        TemplateView template = criarAd.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(unifiedNativeAd);
    }

    /**
     * Inflates the two-button sex selector into toggleButtons, applies light or dark selector
     * drawables, and makes the radio group's listener swap the Calcular action.
     */
    public void addSwitch() {
        //INICIANDO INFLATER LAYOUT


        LayoutInflater furandoSwTogg = (LayoutInflater) this.getSystemService(Context.
                LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(furandoSwTogg);
        //SETANDO O LAYOUT XML PARA UMA VIEW
        final LinearLayout criarSwTogg = (LinearLayout) furandoSwTogg.inflate(R.layout.frag_calc_switch, null);
        //SETANDO VIEWGROUP PARA CARREGAR O DESIGN XML
        linearTopo2 = findViewById(R.id.toggleButtons);
        //ASSOCIANDO O DESIGN A VIEWGROUP
        linearTopo2.addView(criarSwTogg);

        rbutton = criarSwTogg.findViewById(R.id.btnLeft);
        rbutton.setText(this.Masc);
        rbutton2 = criarSwTogg.findViewById(R.id.btnRight);
        rbutton2.setText(this.Fem);


        radioSex = criarSwTogg.findViewById(R.id.radioGroup);

        prefs = getSharedPreferences("MODE",MODE_PRIVATE);
        darkMode = prefs.getBoolean("darkMode",false);
        if(darkMode){
            rbutton2.setBackgroundResource(R.drawable.shape_btn_r_selector_dark);
            rbutton.setBackgroundResource(R.drawable.shape_btn_l_selector_dark);

        }else{
            rbutton2.setBackgroundResource(R.drawable.shape_btn_r_selector);
            rbutton.setBackgroundResource(R.drawable.shape_btn_l_selector);
        }

        // Full width and content height so the two buttons stretch across the row.
        radioSex.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));

        // getCheckedRadioButtonId gives -1 when nothing is checked; any id other than btnLeft or
        // btnRight leaves colours and the button action unchanged. The checked button gets white
        // text and the other gets the secondary colour for the current mode.
        radioSex.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            int id = radioSex.getCheckedRadioButtonId();
            if (id != R.id.btnLeft)
            {
                if(id != R.id.btnRight){

                }else{
                    if(rbutton2.isChecked()){
                        rbutton2.setTextColor(Color.WHITE);
                        if(darkMode){
                            rbutton.setTextColor(getResources().getColor(R.color.corSecundariaD));

                        }else {

                            rbutton.setTextColor(getResources().getColor(R.color.corSecundaria));
                        }

                        // setOnClickListener replaces the previous listener, so from here on
                        // Calcular runs the female formula until the left button is checked.
                        Button btnCalcular = findViewById(R.id.btnCalc);
                        btnCalcular.setOnClickListener(view -> {
                            calcularFem();
                            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(btnCalcular.getWindowToken(), 0);

                        });
                    }

                }

            }else{
                if(rbutton.isChecked()){
                    rbutton.setTextColor(Color.WHITE);
                    if(darkMode){
                        rbutton2.setTextColor(getResources().getColor(R.color.corSecundariaD));
                    }else{

                        rbutton2.setTextColor(getResources().getColor(R.color.corSecundaria));
                    }

                    // Replaces the listener with the male formula, the same action onCreate binds
                    // at start.
                    Button btnCalcular = findViewById(R.id.btnCalc);
                    btnCalcular.setOnClickListener(view -> {
                        calcularMasc();
                        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(btnCalcular.getWindowToken(), 0);

                    });

                }
            }
        });
    }

    /**
     * addFrag, addFrags and addFragss each inflate the same frag_calc layout, so the ids repeat;
     * looking them up on criarFrag instead of the activity gives each row its own EditText. Rows
     * are appended in call order: age, creatinine, weight.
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
        txtTopoProt.setText(this.Age);

        idadeTfg = criarFrag.findViewById(R.id.editTxtCalc);
        idadeTfg.setHint(this.unidadAge);

    }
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
        txtTopoProt.setText(this.Creatinina);

        creaTfg = criarFrag.findViewById(R.id.editTxtCalc);
        creaTfg.setHint(this.unidadCreatinina);
    }

    public void addFragss() {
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

        // Only the weight field, the last row, gets the Enter handler.
        pesTfg = criarFrag.findViewById(R.id.editTxtCalc);
        pesTfg.setHint(this.unidadPeso);
        pesTfg.setOnKeyListener(this::BtObj);

    }
    //IDENTIFICANDO CADA TECLA QUE FOI PRECIONADA, PARA COLOCAR FUNCAO DE ENVIAR NO CAMPO
    private boolean BtObj(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_ENTER){
            if (rbutton2.isChecked()) {
                calcularFem();
            } else {
                calcularMasc();
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back opens Lista_Calc with a left-slide transition instead of the default back
        // behaviour. This activity is then finished here.
        Intent intent = new Intent(calc_TFGC.this, Lista_Calc.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_calc);

        // addSwitch must run before the input rows and the Calcular binding because its listener
        // replaces that binding later. resulTfg is only created at the end, but calResultadoTFG is
        // only reached from clicks and key presses, which come after onCreate.
        addTopo();
        addSwitch();
        addFrag();
        addFrags();
        addFragss();
        addNativeAd();




        // Hidden until the first calculation; both calculators make it visible before validating
        // the input.
        cardResultado = findViewById(R.id.cardResult);
        cardResultado.setVisibility(View.GONE);

        TextView txtDefin = findViewById(R.id.bibliografia);
        txtDefin.setText("Bibliografia:\n\nCOCKCROFT, D. W.; GAULT, M. H. Prediction of creatinine clearance from serum creatinine. Nephron. v.16, n.1, p.31-41. 1976.\n");


        final Button btnCalcular = findViewById(R.id.btnCalc);
        // Male formula by default; the sex selector's listener overwrites this binding when a
        // button is checked.
        btnCalcular.setOnClickListener(view -> {
            calcularMasc();
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(btnCalcular.getWindowToken(), 0);

        });

        // Creates the class label in code: centred, 18 dip, bold font, full width, appended to
        // fundoResultado after the numeric result.
        LinearLayout fundoTxt = findViewById(R.id.fundoResultado);
        resulTfg = new TextView(this);
        resulTfg.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        resulTfg.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
        resulTfg.setTypeface(ResourcesCompat.getFont(this, R.font.ubuntu_bold));
        resulTfg.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        fundoTxt.addView(resulTfg);


    }
}
