/*
 * Estimates burn-resuscitation fluid from the Parkland product 4 × weight in kg × burned area in
 * percent, and shows two drip rates plus the 24-hour crystalloid total. onCreate adds the header,
 * two input rows and a native ad slot, hides the result card, then appends a centred bold
 * TextView, resultText, to fundoResultado. calculate writes the drip rates into txtResult and the
 * total into resultText, showing or hiding resultText by input state. resultText is only created
 * at the end of onCreate, so calculate must not run before onCreate has finished.
 */
package com.draranex.usuario.aplicativo1.Calculadoras;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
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

public class calc_Resu_Vol extends AppCompatActivity {

    /**
     * Hidden in onCreate; the first calculate call shows it and it stays shown.
     */
    private CardView cardResult;

    /**
     * Reassigned by lista and by each editCalc method to the container it is filling; nothing
     * reads it later.
     */
    private LinearLayout topo;
    /**
     * Weight and burned-area fields, set by editCalcA and editCalcB; both are read on every
     * calculate call.
     */
    private EditText txtA;
    private EditText txtB;
    /**
     * Header titles, then the label and unit hint for the weight row and for the area row.
     */
    String sTituLista = "Ressuscitação Volêmica: Cálculo de Parkland";
    String sSubTituLista = "Hidratação em pacientes queimados";
    String vCalc = "Peso";
    String vHint = "kg";
    String vCalc1 = "% Área Queimada";
    String vHint1 = "%";

    private void cliqueVolta(View botao){
        onBackPressed();
    }

    /**
     * Gives the template view in the ad layout a white background style and binds the loaded ad to
     * it; static since it only uses its arguments.
     */
    private static void populateNA(LinearLayout native_ad_r, NativeAd nativeAd) {


        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();

        TemplateView template = native_ad_r.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);


    }

    /**
     * Handler for Calcular: calculates, then asks the input method manager to hide the soft
     * keyboard on the button's window.
     */
    private void closeKeyoard(Button btCalcular, View v){
        calculate();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(btCalcular.getWindowToken(), 0); //fechar o teclado
    }

    /**
     * Keys other than Enter are ignored. Enter runs calculate and still returns false, so the
     * EditText keeps its default handling; Enter's down and up events can each trigger a
     * calculation.
     */
    private boolean onKey(View v, int keyCode, KeyEvent event) {
        if(keyCode != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        calculate();
        return false;
    }

    /**
     * Extra result line for the 24-hour total, built in code in onCreate; calculate sets its
     * visibility on every path, so it must exist before the first calculation.
     */
    private TextView resultText;

    public void calculate() {
        // Shown before validation, so the lone-dot path also shows the card, with the fill-in
        // message.
        cardResult.setVisibility(View.VISIBLE);
        TextView txtResult = findViewById(R.id.txtResult);
        String peso = txtA.getText().toString();
        String area = txtB.getText().toString();
        // A bare "." cannot be parsed by Float.parseFloat, so it is logged and the fill-in
        // message is shown.
        if (peso.equals(".") || area.equals(".")) {
            Log.d("TAG","Dot error");
            txtResult.setText("Preencha os Valores Corretamente");
            // Hiding the total line keeps any total from an earlier run off screen next to the
            // error text.
            resultText.setVisibility(View.GONE);
        }else{
            String Resultado;
            // An empty field gives the fill-in message and hides the total line.
            if (!"".equals(peso) && !"".equals(area)) {
                float numPeso = Float.parseFloat(peso);
                float numArea = Float.parseFloat(area);
                // Example: weight 70 and area 20 give 4 × 70 × 20 = 5600; each half is 2800, and
                // 2800 / 24 ≈ 116.67 and 2800 / 48 ≈ 58.33 are shown as "116.7" and "58.3"
                // gts/min.
                float hidrata = (4 * numPeso * numArea);
                // The total is split into two equal halves; the two displayed rates differ only by
                // the divisor applied to each half below.
                float vGts = hidrata/2;
                float sGts = hidrata/2;
                float mFim = vGts/24;
                float mFinald = sGts/48;
                // One decimal with half-even rounding, and the decimal separator follows the
                // device locale.
                DecimalFormat decimal = new DecimalFormat("0.0");
                Resultado = "Gotej. nas primeiras 8h:\n" + decimal.format(mFim) + " gts/min\n\n" +
                        "Gotej. nas 16h seguintes:\n" + decimal.format(mFinald) + " gts/min";
                resultText.setVisibility(View.VISIBLE);
            } else {
                Resultado = "Preencha os Valores Corretamente";
                resultText.setVisibility(View.GONE);
            }
            txtResult.setText(Resultado);
            // Repeats the empty check and the parsing to compute the total for resultText; when a
            // field is empty, resultText keeps its old text but was already hidden above.
            if (!"".equals(peso) && !"".equals(area)) {
                float numPeso = Float.parseFloat(peso);
                float numArea = Float.parseFloat(area);
                float hidrata = (4 * numPeso * numArea);
                // Pattern "0" rounds to whole mL, half-even, so 5600.0 shows as 5600 and an exact
                // 2.5 would show as 2.
                @SuppressLint("DefaultLocale") String mTotal = "\nCristalóide total em 24h: " + new DecimalFormat("0").format(hidrata) + " mL";
                resultText.setText(mTotal);
            }
        }

    }

    /**
     * Starts the list screen with a slide animation without calling super, then calls finish, so
     * this activity does not stay underneath.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(this , Lista_Calc.class);

        startActivity(intent);

        overridePendingTransition(R.anim.slide_in_left , R.anim.slide_out_right);

        finish();
    }

    /**
     * Inflates the header into topo_Calc, sets its titles and the "Calculadoras" label, and sends
     * the back arrow through cliqueVolta to onBackPressed.
     */
    public void lista(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // With a null parent the root's XML layout attributes are ignored, and the container's
        // default params apply once it is attached.
        LinearLayout list = (LinearLayout) inflater.inflate(R.layout.tela_listafrag, null);

        topo = findViewById(R.id.topo_Calc);
        topo.addView(list);

        TextView tituLista = list.findViewById(R.id.tituLista);
        tituLista.setText(sTituLista);

        TextView subTituLista = list.findViewById(R.id.subTituLista);
        subTituLista.setText(sSubTituLista);

        ImageButton voltar = list.findViewById(R.id.voltar);
        voltar.setOnClickListener(this::cliqueVolta);

        TextView voltarCalc = (list.findViewById(R.id.tituMenuVol));
        voltarCalc.setText("Calculadoras");
    }

    /**
     * Puts the native ad layout into criar_ad, initialises the Mobile Ads SDK and requests one ad
     * for the unit id in R.string.nativeUnit.
     */
    public void ad(){
        LayoutInflater inflater3 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(inflater3);
        LinearLayout native_ad_r = (LinearLayout) inflater3.inflate(R.layout.native_ad_m, null);

        LinearLayout ad = findViewById(R.id.criar_ad);

        ad.addView(native_ad_r);

        MobileAds.initialize(this);

        String anun = getString(R.string.nativeUnit);
        AdLoader adLoader = new AdLoader.Builder(this, anun)
                .forNativeAd(nativeAd -> {
                    // On success populateNA fills the template that is already attached to
                    // criar_ad.
                    populateNA(native_ad_r, nativeAd);

                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {

                        TemplateView my_template = native_ad_r.findViewById(R.id.my_template);

                        // On failure the template is set to GONE, so the ad slot leaves no gap.
                        my_template.setVisibility(View.GONE);
                    }
                })
                .build();

        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }

    /**
     * Each editCalc method appends one frag_calc row to inputValores, so calling A before B puts
     * weight above area.
     */
    public void editCalcA(){
        LayoutInflater inflaterA = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflaterA);
        LinearLayout unitUmA = (LinearLayout) inflaterA.inflate(R.layout.frag_calc, null);

        topo = findViewById(R.id.inputValores);
        topo.addView(unitUmA);

        TextView valCalc = unitUmA.findViewById(R.id.valCalc);
        valCalc.setText(vCalc);

        // Looked up inside the new row, because both rows share the editTxtCalc id and an
        // activity-wide lookup would return the first.
        txtA = unitUmA.findViewById(R.id.editTxtCalc);
        txtA.setHint(vHint);


    }

    /**
     * The annotation only silences lint's warning about inflating with a null parent.
     */
    @SuppressLint("InflateParams")
    public void editCalcB(){
        LayoutInflater inflaterA = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflaterA);
        LinearLayout unitUmA = (LinearLayout) inflaterA.inflate(R.layout.frag_calc, null);

        topo = findViewById(R.id.inputValores);
        topo.addView(unitUmA);

        TextView valCalc = unitUmA.findViewById(R.id.valCalc);
        valCalc.setText(vCalc1);

        txtB = unitUmA.findViewById(R.id.editTxtCalc);
        txtB.setHint(vHint1);

        // The area field is the last input, and it is the only one that calculates on Enter.
        txtB.setOnKeyListener(this::onKey);

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the helper calls, which find topo_Calc, inputValores, criar_ad and
        // later fundoResultado in this layout.
        setContentView(R.layout.tela_calc);

        lista();

        editCalcA();

        editCalcB();

        ad();

        cardResult = findViewById(R.id.cardResult);
        // Hidden until the first calculate call.
        cardResult.setVisibility(View.GONE);

        TextView bibliografia = findViewById(R.id.bibliografia);

        String bibli = "Bibliografia:" + "\n\nBRASIL. Cartilha para tratamento de emergência das queimaduras / Ministério da Saúde, " +
                "Secretaria de Atenção à Saúde, Departamento de Atenção Especializada. – Brasília: Editora do Ministério da Saúde, 2012.\n";

        bibliografia.setText(bibli);

        final Button btCalcular = findViewById(R.id.btnCalc);
        btCalcular.setOnClickListener(v -> closeKeyoard(btCalcular, v));

        // resultText is added as the last child of fundoResultado, after whatever the layout
        // already places there.
        LinearLayout fundoResultado = findViewById(R.id.fundoResultado);
        resultText = new TextView(this);
        resultText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // 18 density-independent pixels in the bundled ubuntu_bold font; the MATCH_PARENT width
        // lets the centred alignment span the whole container.
        resultText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        Typeface typ = ResourcesCompat.getFont(this, R.font.ubuntu_bold);
        resultText.setTypeface(typ);
        resultText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        fundoResultado.addView(resultText);
    }
}
