/*
 * Computes how many mL of a reconstituted penicillin vial to give: the prescribed dose in IU times
 * the diluent volume in mL, divided by the vial content in IU. onCreate adds the header, three
 * input rows and a native ad slot to tela_calc, sets the bibliography text and hides the result
 * card. The input rows fill txtA, txtB and txtC, which calculate reads when the Calcular button is
 * pressed or Enter is typed in the diluent field. The header arrow and the system back both return
 * to the calculator list and close this screen.
 */
package com.draranex.usuario.aplicativo1.Calculadoras;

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

public class calc_Peni extends AppCompatActivity {

    /**
     * Starts hidden; the first calculate call shows it and nothing hides it again.
     */
    private CardView cardResult;

    /**
     * Overwritten by lista and by each editCalc method with the container it fills next; no method
     * keeps using it afterwards.
     */
    private LinearLayout topo;
    /**
     * Set from their own inflated rows by editCalcA, editCalcB and editCalcC; calculate
     * dereferences all three, so those methods must have run first.
     */
    private EditText txtA;
    private EditText txtB;
    private EditText txtC;
    /**
     * Header titles, then a label and unit hint for each input row in A, B, C order.
     */
    String sTituLista = "Diluição de Penicilina";
    String sSubTituLista = "Cálculo com frasco ampola";
    String vCalc = "Prescrição";
    String vHint = "UI";
    String vCalc1 = "Volume do Frasco";
    String vHint1 = "UI";
    String vCalc2 = "Diluente";
    String vHint2 = "mL";

    private void cliqueVolta(View botao){
        onBackPressed();
    }

    /**
     * Styles the template view in the ad layout with a white background and binds the loaded ad to
     * it; static because it only uses the views it is given.
     */
    private static void populateNA(LinearLayout native_ad_r, NativeAd nativeAd) {


        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();

        TemplateView template = native_ad_r.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);


    }

    /**
     * Handler for Calcular: runs the calculation, then asks the input method manager to close the
     * soft keyboard on the button's window.
     */
    private void closeKeyoard(Button btCalcular, View v){
        calculate();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(btCalcular.getWindowToken(), 0); //fechar o teclado
    }

    /**
     * Enter in the diluent field runs calculate; returning false leaves the key to the EditText's
     * default handling. Both the down and up events of Enter pass through here, so one press may
     * compute twice.
     */
    private boolean onKey(View v, int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_ENTER) {
            calculate();
        }
        return false;
    }

    public void calculate() {
        // Made visible before validation; a lone-dot entry shows the fill-in message.
        cardResult.setVisibility(View.VISIBLE);
        TextView txtResult = findViewById(R.id.txtResult);
        String prescricao = txtA.getText().toString();
        String numFrascos = txtB.getText().toString();
        String nDiluente = txtC.getText().toString();
        // Float.parseFloat rejects a bare ".", so that exact input is logged and the fill-in
        // message shown. Nothing else is filtered here.
        if (prescricao.equals(".") || (numFrascos.equals(".") || (nDiluente.equals(".")))) {
            Log.d("TAG","Dot error");
            txtResult.setText("Preencha os Valores Corretamente");
        } else {
            String Resultado;
            // An empty field skips parsing and shows the fill-in message.
            if (!"".equals(prescricao) && !"".equals(numFrascos) && !"".equals(nDiluente)) {
                float mprescri = Float.parseFloat(prescricao);
                float mfraco = Float.parseFloat(numFrascos);
                float mdiluente = Float.parseFloat(nDiluente);
                // Example: prescription 1200000 IU, vial 5000000 IU, diluent 8 mL gives 1200000 ×
                // 8 / 5000000 = 1.92, shown as "Ministrar: 1.9 mL". A vial of 0 makes float
                // division return Infinity, or NaN if the prescription is also 0, and
                // DecimalFormat prints its symbol for that value.
                float mAdm = mprescri* mdiluente / mfraco;
                // Pattern "0.0" keeps one decimal with half-even rounding, and the decimal
                // separator follows the device locale.
                DecimalFormat decimal = new DecimalFormat("0.0");
                Resultado = "Ministrar: " + decimal.format(mAdm) + " mL";

            } else {
                Resultado = "Preencha os Valores Corretamente";
            }
            txtResult.setText(Resultado);
        }

    }

    /**
     * Opens the list screen with a slide animation instead of calling super. This activity is then
     * finished and does not remain on the stack.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(this , Lista_Calc.class);

        startActivity(intent);

        overridePendingTransition(R.anim.slide_in_left , R.anim.slide_out_right);

        finish();
    }

    /**
     * Inflates the header into topo_Calc, writes the two titles and the "Calculadoras" label, and
     * wires the back arrow to cliqueVolta.
     */
    public void lista(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Inflated without a parent, so the root's XML layout attributes are dropped and the
        // container's defaults are used once it is added.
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
     * Adds the native ad layout to criar_ad, initialises the Mobile Ads SDK and asks for one
     * native ad for the unit id stored in R.string.nativeUnit.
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
                    // A successful load is handed to populateNA with the layout already attached
                    // to criar_ad.
                    populateNA(native_ad_r, nativeAd);

                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {

                        TemplateView my_template = native_ad_r.findViewById(R.id.my_template);

                        // If loading fails the template becomes GONE, so the ad slot takes up no
                        // space.
                        my_template.setVisibility(View.GONE);
                    }
                })
                .build();

        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }

    /**
     * Every editCalc method appends one frag_calc row to inputValores; the order of calls in
     * onCreate is the order of the fields on screen.
     */
    public void editCalcA(){
        LayoutInflater inflaterA = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflaterA);
        LinearLayout unitUmA = (LinearLayout) inflaterA.inflate(R.layout.frag_calc, null);

        topo = findViewById(R.id.inputValores);
        topo.addView(unitUmA);

        TextView valCalc = unitUmA.findViewById(R.id.valCalc);
        valCalc.setText(vCalc);

        // Searched inside the new row because all rows share the editTxtCalc id; searching the
        // activity would find the first row's field.
        txtA = unitUmA.findViewById(R.id.editTxtCalc);
        txtA.setHint(vHint);


    }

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

    }

    public void editCalcC(){
        LayoutInflater inflaterA = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflaterA);
        LinearLayout unitUmA= (LinearLayout) inflaterA.inflate(R.layout.frag_calc, null);

        topo = findViewById(R.id.inputValores);
        topo.addView(unitUmA);

        TextView valCalc = unitUmA.findViewById(R.id.valCalc);
        valCalc.setText(vCalc2);

        txtC = unitUmA.findViewById(R.id.editTxtCalc);
        txtC.setHint(vHint2);

        // The diluent field is the last one, and it is the only one that calculates on Enter.
        txtC.setOnKeyListener(this::onKey);

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the helper calls, which look up topo_Calc, inputValores and criar_ad in
        // this layout.
        setContentView(R.layout.tela_calc);

        lista();

        editCalcA();

        editCalcB();

        editCalcC();

        ad();

        cardResult = findViewById(R.id.cardResult);
        // Kept hidden until calculate makes it visible.
        cardResult.setVisibility(View.GONE);

        TextView bibliografia = findViewById(R.id.bibliografia);

        String bibli = "Bibliografia:\n\nCOREN-SP. Boas práticas: Cálculo seguro Volume II: Cálculo e diluição de medicamentos. " +
                "São Paulo. 2011.\n\nBOYER, MJ. Calculo de dosagem e preparação de medicamentos. Rio de janeiro: Guanaba Koogan, 2010\n";

        bibliografia.setText(bibli);

        final Button btCalcular = findViewById(R.id.btnCalc);
        // The button itself is captured so closeKeyoard can use its window token.
        btCalcular.setOnClickListener(v -> closeKeyoard(btCalcular, v));


    }
}
