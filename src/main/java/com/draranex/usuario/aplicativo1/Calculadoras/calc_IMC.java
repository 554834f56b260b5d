package com.draranex.usuario.aplicativo1.Calculadoras;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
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

/**
 * Activity that computes the body mass index from weight in kg and height in cm, then labels it
 * with a band.
 */
public class calc_IMC extends AppCompatActivity {

    // CONFIGURAÇÃO INICIAL
    //------------------------------------------------------------------------------------------------------------------------------------------------------------------
    // Telas
    private LinearLayout container;
    private CardView resultCard;
    // Variáveis para as telas de Widget
    String wTitle = "Índice de Massa Corporal IMC" , wSubTitle = "Avaliação da adiposidade corporal" ,
            wCalc1 = "Peso", wHint1 = "kg" ,
            wCalc2 = "Altura" , wHint2 = "Cm";
    // Textview para Classificação
    private TextView resultText;
    // Edittext
    private EditText input1;
    private EditText input2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_calc);
        // These helpers look up views inside tela_calc, so they must follow setContentView. The
        // rows are appended in call order.
        createHeader();                   // Method to Call Header Fragment
        createFirstInput();                   //Method to Call First Widget
        createSecondInput();                   //Method to Call Second Widget
        loadNativeAd();                   //Method to Call Native Add
        // OCULTAR CARD RESULTADO
        resultCard = findViewById(R.id.cardResult);
        resultCard.setVisibility(View.GONE);
        // ------------------------------------------------------------------------------------------------------------------------------------------------------------------
        // Bibliografia
        TextView BiblioText = findViewById(R.id.bibliografia);
        // Bibliografia
        String bibliografia = "Bibliografia:\n\n" +
                "WORLD HEALTH ORGANIZATION. Obesity: preventing and managing the global epidemic. Report of a World Health Organization Consultation. Geneva: World Health Organization. 2000.\n";
        BiblioText.setText(bibliografia);
        // ------------------------------------------------------------------------------------------------------------------------------------------------------------------
        Button btnCalc = findViewById(R.id.btnCalc);
        //  Button
        btnCalc.setOnClickListener(v -> {
            calculate();

            // Fecha Teclado
            //Fecha Teclado ----------------------------------------------------------------------------------------------------------------------------------
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        });

        // Criando texto para resultado extra
        LinearLayout btwCard = findViewById(R.id.fundoResultado);
        // The classification line is built in code and added to fundoResultado. It starts visible
        // but empty, and calculate toggles it. It must exist before any calculate call, because
        // calculate uses the field without a null check.
        resultText = new TextView(this);
        resultText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        resultText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        resultText.setTypeface(ResourcesCompat.getFont(this, R.font.ubuntu_bold));
        // Full width, so the centred alignment centres the text across the card.
        resultText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        btwCard.addView(resultText);

    }
    // Seta Voltar Botão Tasks
    @Override
    public void onBackPressed() {
        // Back opens a new Lista_Calc and then finishes, so this activity does not stay on the
        // stack beneath it.
        Intent oReturn = new Intent(calc_IMC.this, Lista_Calc.class);
        startActivity(oReturn);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }
    // Fragment Header -Back
    private void goBack(View view){
        onBackPressed();
    }
    // NATIVE ADD
    // Inflando o Ad
    public void loadNativeAd(){
        //Inflating Ad Frag
        LayoutInflater AdInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(AdInflater);
        LinearLayout anuncio = (LinearLayout)AdInflater.inflate(R.layout.native_ad_m,null);
        LinearLayout conteinerAd = findViewById(R.id.criar_ad);
        conteinerAd.addView(anuncio);
        // Adiciona o ad
        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        // On failure the template is hidden so an empty ad takes no space.
        builder.forNativeAd(nativeAd -> populateNativeAd(anuncio,nativeAd)).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                TemplateView tv = anuncio.findViewById(R.id.my_template);
                // Os anuncios não se sobrepõem
                tv.setVisibility(View.GONE);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }
    // Editando Ad
    private static void populateNativeAd(LinearLayout ad_view, NativeAd nativeAd) {

        ColorDrawable colorDrawable
                = new ColorDrawable(Color.WHITE);

        // Set its background color to white
        NativeTemplateStyle styles
                = new NativeTemplateStyle
                .Builder()
                .withMainBackgroundColor(colorDrawable)
                .build();

        // Locating the Templateview.
        TemplateView template
                = ad_view.findViewById(R.id.my_template);

        // Applying the customized styles.
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    // ------------------------------------------------------------------------------------------------------------------------------------------------------------------

    /* CRIANDO FRAGMENT PARA O TÍTULO */
    public void createHeader(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        LinearLayout view = (LinearLayout)inflater.inflate(R.layout.tela_listafrag, null);
        container = findViewById(R.id.topo_Calc);
        container.addView(view);
        // Editando Widget
        TextView tituFrag = view.findViewById(R.id.tituLista);
        tituFrag.setText(wTitle);
        // Subtitulo
        TextView subTituFrag = view.findViewById(R.id.subTituLista);
        subTituFrag.setText(wSubTitle);

        // Voltar
        // Close Screen
        final ImageButton backButton = view.findViewById(R.id.voltar);
        backButton.setOnClickListener(v -> goBack(v));
        // Trocar por outro texto
        TextView TituMenu = view.findViewById(R.id.tituMenuVol);
        TituMenu.setText("Calculadoras");

    }

    //Editando Fragments dentro da Tela
    // Primeiro fragment

    public void createFirstInput(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        LinearLayout view = (LinearLayout)inflater.inflate(R.layout.frag_calc, null);
        container = findViewById(R.id.inputValores);
        // frag_calc is inflated once per input with the same child IDs, so lookups go through this
        // row's view to reach the right label and field.
        container.addView(view);
        // Editando Widget
        TextView tituFrag = view.findViewById(R.id.valCalc);
        tituFrag.setText(wCalc1);
        // Campo de entrada
        input1 = view.findViewById(R.id.editTxtCalc);
        input1.setHint(wHint1);

    }
    //Segundo fragment
    public void createSecondInput(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        LinearLayout view = (LinearLayout)inflater.inflate(R.layout.frag_calc, null);
        container = findViewById(R.id.inputValores);
        container.addView(view);
        // Editando Widget
        TextView tituFrag = view.findViewById(R.id.valCalc);
        tituFrag.setText(wCalc2);
        // Campo de entrada
        input2 = view.findViewById(R.id.editTxtCalc);
        input2.setHint(wHint2);

        // Configurando Theclado ---------------------------------------------------------------------------------------------------------------------------------------
        // Enter
        input2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // if the key is the enter key
                // call function to calculate

                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    calculate();
                }
                // Returning false leaves Enter to the field. The listener fires on both key down
                // and key up, so calculate runs twice with the same result.
                return false;
            }
        });
        // Configurando Theclado Fim----------------------------------------------------------------------------------------------------------------------------------

    }

    /**
     * Writes the index with one decimal into txtResult and its band into resultText, or a fill-in
     * message when a field is empty.
     */
    public void calculate(){
        // The card is made visible before any check, so every path through calculate shows it.
        resultCard.setVisibility(View.VISIBLE);
        TextView txtResult = findViewById(R.id.txtResult);
        String usr_input1 = input1.getText().toString();
        String usr_input2 = input2.getText().toString();
        // Verifica se o numero é válido
        if (usr_input1.equals(".") || usr_input2.equals(".")){
            // A lone "." would make Float.parseFloat throw, so this branch logs and shows the
            // fill-in message, as an empty field does.
            Log.d("TAG", "Dot error");
            txtResult.setText("Preencha os Valores Corretamente");
            resultText.setVisibility(View.GONE);
        }
        else {
            // Valores que ficarão no resultado.
            double result1;
            // Se um dos EditText estiverem vazios o resultado entre as mensagens será a que estiver aqui
            if ("".equals(usr_input1) || "".equals(usr_input2)) {
                txtResult.setText("Preencha os Valores Corretamente");
                // Hides the classification so a label from an earlier run does not sit under the
                // fill-in message.
                resultText.setVisibility(View.GONE);
            } else {
                // Conversão para o Tipo Float
                float num1 = Float.parseFloat(usr_input1);
                // Height is typed in centimetres and divided by 100 before squaring.
                float num2 = Float.parseFloat(usr_input2);
                // Calculo IMC
                // Conversão para Metros
                num2 = num2 / 100;
                // Weight over height squared in metres. 70 kg and 175 cm give 70 / (1.75 × 1.75) =
                // 22.857, shown as "22.9" and classed "Peso Adequado".
                result1 = (num1 / (num2 * num2));
                //Formatando Resultado
                DecimalFormat df = new DecimalFormat("0.0");
                String result_f1 = df.format(result1);
                txtResult.setText(result_f1);
                // Classificando de acordo com quadro ---------------------------------------------------------------------------------------------
                String userClass;
                // Bands are tested on the unrounded value, so the label can disagree with the
                // one-decimal text at a boundary. For example, 18.52 shows "18.5" but is classed
                // "Peso Adequado". Each upper bound is inclusive except the last: ≤17, ≤18.5, ≤25,
                // ≤30, ≤35, <40, then 40 and above. Each branch's lower test only repeats the previous failure, so
                // the chain order decides the band.
                if (Float.compare((float)result1,17) <= 0){
                    userClass = "Muito Baixo Peso";
                }else if (Float.compare((float)result1, 17) > 0 && Float.compare((float)result1, 18.5f) <= 0) {
                    userClass = "Baixo Peso";
                }else if (Float.compare((float)result1, 18.5f) > 0 && Float.compare((float)result1, 25) <= 0){
                    userClass = "Peso Adequado";
                }else if (Float.compare((float)result1, 25) > 0 && Float.compare((float)result1, 30) <= 0){
                    userClass = "Sobrepeso";
                }else if (Float.compare((float)result1, 30) > 0 && Float.compare((float)result1, 35) <= 0){
                    userClass = "Obesidade I";
                }else if (Float.compare((float)result1, 35) > 0 && Float.compare((float)result1, 40) < 0){
                    userClass = "Obesidade II";
                }else {
                    // A height of 0 also lands here. Float division gives infinity, or NaN when
                    // the weight is also 0, and Float.compare ranks both above 40.
                    userClass = "Obesidade III";
                }
                resultText.setVisibility(View.VISIBLE);
                resultText.setText(userClass);
            }
        }
    }

}
