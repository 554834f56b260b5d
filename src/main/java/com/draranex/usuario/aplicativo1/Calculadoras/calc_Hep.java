package com.draranex.usuario.aplicativo1.Calculadoras;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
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
 * Activity that works out the heparin volume to give from the prescribed units, the units in the
 * vial and the diluent volume.
 */
public class calc_Hep extends AppCompatActivity {

    // CONFIGURAÇÃO INICIAL
    //------------------------------------------------------------------------------------------------------------------------------------------------------------------
    // Telas
    private LinearLayout container;
    private CardView resultCard;
    // Variáveis para as telas de Widget
    String wTitle = "Diluição de Heparina" , wSubTitle = "Cálculo com frasco ampola" ,
            wCalc1 = "Prescrição", wHint1 = "UI" ,
            wCalc2 = "Volume do Frasco" , wHint2 = "UI",
            wCalc3 = "Diluente", wHint3 = "mL";
    private EditText input1;
    private EditText input2;
    private EditText input3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_calc);
        // These helpers look up views inside tela_calc, so they must run after setContentView. The
        // input rows are appended in call order, which sets their order on screen.
        createHeader();                   // Method to Call Header Fragment
        createFirstInput();                   //Method to Call First Widget
        createSecondInput();                   //Method to Call Second Widget
        createThirdInput();                   //Method to Call Third Widget
        loadNativeAd();                   //Method to Call Native Add
        // OCULTAR CARD RESULTADO
        resultCard = findViewById(R.id.cardResult);
        resultCard.setVisibility(View.GONE);
        // ------------------------------------------------------------------------------------------------------------------------------------------------------------------
        // Bibliografia
        TextView BiblioText = findViewById(R.id.bibliografia);
        // Bibliografia
        String bibliografia = "Bibliografia:\n\n" +
                "COREN-SP. Boas práticas: Cálculo seguro Volume II: Cálculo e diluição de medicamentos. São Paulo. 2011.\n\n" +
                "BOYER, MJ. Calculo de dosagem e preparação de medicamentos. Rio de janeiro: Guanaba Koogan, 2010\n";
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

    }
    // Seta Voltar Botão Tasks
    @Override
    public void onBackPressed() {
        // Back opens a new Lista_Calc and then finishes, and default back handling is not
        // called; this activity does not stay on the stack beneath it.
        Intent oReturn = new Intent(calc_Hep.this, Lista_Calc.class);
        startActivity(oReturn);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }
    // Fragment Header -Back
    private void goBack(View view){
        // The header's back button takes the same path as the system back key; the view argument
        // is not used.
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
        // On success the ad fills the template. On failure the template is hidden so an empty ad
        // takes no space.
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

        // Static, and touches only the views passed in, so it keeps no reference to the activity.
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
        // The view is inflated with no parent, so layout_ attributes on its root are not applied
        // and addView gives it the container's default params.
        @SuppressLint("InflateParams")
        LinearLayout view = (LinearLayout)inflater.inflate(R.layout.tela_listafrag, null);
        // Every create method reassigns the container field, so after onCreate it refers to the
        // input container, not the header one.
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
        // Replaces the text from the header layout with the calculator list's name.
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
        container.addView(view);
        // Editando Widget
        TextView tituFrag = view.findViewById(R.id.valCalc);
        // frag_calc is inflated once per input with the same child IDs, so lookups go through this
        // row's view rather than the activity. That way they reach this row's label and field.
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

    }

    //Terceiro fragment
    public void createThirdInput(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        LinearLayout view = (LinearLayout)inflater.inflate(R.layout.frag_calc, null);
        container = findViewById(R.id.inputValores);
        container.addView(view);
        // Editando Widget
        TextView tituFrag = view.findViewById(R.id.valCalc);
        tituFrag.setText(wCalc3);
        // Campo de entrada
        input3 = view.findViewById(R.id.editTxtCalc);
        input3.setHint(wHint3);

        // Configurando Theclado ---------------------------------------------------------------------------------------------------------------------------------------
        // Enter
        input3.setOnKeyListener((v, keyCode, event) -> {
            // if the key is the enter key
            // call function to calculate

            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                calculate();
            }
            // Returning false leaves the event unconsumed, so the field still handles Enter
            // itself. The listener fires on both key down and key up; calculate only rewrites the
            // result, so the second call gives the same text.
            return false;
        });
        // Configurando Theclado Fim----------------------------------------------------------------------------------------------------------------------------------
    }

    /**
     * Reads the three fields and writes either the volume or a fill-in message into txtResult.
     */
    public void calculate(){
        // The card is shown before any check; every branch below writes its own text.
        resultCard.setVisibility(View.VISIBLE);
        TextView txtResult = findViewById(R.id.txtResult);
        String usr_input1 = input1.getText().toString();
        String usr_input2 = input2.getText().toString();
        String usr_input3 = input3.getText().toString();
        // Verifica se o numero é válido
        if (usr_input1.equals(".") || usr_input2.equals(".") || usr_input3.equals(".") ){
            // A lone "." would make Float.parseFloat throw, so this branch logs and shows the
            // fill-in message instead of parsing.
            Log.d("TAG", "Dot error");
            txtResult.setText("Preencha os Valores Corretamente");
        }
        else {
            // Valores que ficarão no resultado.
            String txt;
            double result;
            // Se um dos EditText estiverem vazios o resultado entre as mensagens será a que estiver aqui
            if ("".equals(usr_input1) || "".equals(usr_input2) || "".equals(usr_input3)) {
                // Any empty field stops here, before parsing, because parsing an empty string
                // throws.
                txt = "Preencha os Valores Corretamente";
            } else {
                // Conversão para o Tipo Float
                float num1 = Float.parseFloat(usr_input1);
                // A vial amount of 0 reaches the division; float arithmetic then gives infinity or
                // NaN rather than an exception.
                float num2 = Float.parseFloat(usr_input2);
                float num3 = Float.parseFloat(usr_input3);
                // Calculo
                result = (num1 * num3) / num2;
                //Formatando Resultado
                DecimalFormat df = new DecimalFormat("0.0");
                // The volume is prescription × diluent ÷ vial amount, computed in float. For 5000
                // UI prescribed, a 25000 UI vial and 5 mL of diluent: 5000 × 5 / 25000 = 1.0 mL.
                // The "0.0" pattern keeps one decimal with half-even rounding and the default
                // locale's separator, so a pt-BR device shows "1,0".
                String result_f = df.format(result);
                txt = "Ministrar: " + result_f + " mL";
            }
            txtResult.setText(txt);
        }
    }
}
