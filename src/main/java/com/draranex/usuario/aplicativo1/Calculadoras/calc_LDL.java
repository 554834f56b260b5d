/*
 * Builds a three-field calculator screen that estimates LDL cholesterol from total cholesterol,
 * HDL and triglycerides, all in mg/dL. onCreate adds the header, the three input rows and a native
 * ad slot to the tela_calc layout, then hides the result card. calculate reads txtA, txtB and
 * txtC, so editCalcA, editCalcB and editCalcC must have run before it. It is reached from the
 * Calcular button or from the Enter key in the third field. Back navigation, from the header arrow
 * or the system, reopens the calculator list and finishes this screen.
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

public class calc_LDL extends AppCompatActivity {

    /**
     * Result card, hidden in onCreate; the first calculate call makes it visible and nothing hides
     * it again.
     */
    private CardView cardResult;

    /**
     * Reassigned by lista and by each editCalc method to the container it is about to add a row
     * to; no method reads it after that call.
     */
    private LinearLayout topo;
    /**
     * Each is taken from its own inflated frag_calc row and stays null until the matching editCalc
     * method runs; calculate reads all three.
     */
    private EditText txtA;
    private EditText txtB;
    private EditText txtC;
    /**
     * Texts pushed into the inflated views: the two header titles, then one label and unit hint
     * per input row, in A, B, C order.
     */
    String sTituLista = "Cálculo do LDL-colesterol";
    String sSubTituLista = "Fórmula de Friedewald";
    String vCalc = "Colesterol Total";
    String vHint = "mg/dL";
    String vCalc1 = "HDL-Colesterol";
    String vHint1 = "mg/dL";
    String vCalc2 = "Triglicerídeos";
    String vHint2 = "mg/dL";

    private void cliqueVolta(View botao){
        onBackPressed();
    }

    /**
     * Applies a white background style to the template view inside the inflated ad layout and
     * hands it the loaded ad; it is static because it only touches the views passed in.
     */
    private static void populateNA(LinearLayout native_ad_r, NativeAd nativeAd) {


        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();

        TemplateView template = native_ad_r.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);


    }

    /**
     * Click handler for Calcular: it computes first, then asks the input method manager to hide
     * any soft keyboard tied to the button's window.
     */
    private void closeKeyoard(Button btCalcular, View v){
        calculate();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(btCalcular.getWindowToken(), 0); //fechar o teclado
    }

    /**
     * Key listener on the last field; Enter runs calculate, but false is returned so the EditText
     * still gets its default key handling. A listener sees both the down and up events of a key,
     * so one press can run calculate twice with the same result.
     */
    private boolean onKey(View v, int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_ENTER) {
            calculate();
        }
        return false;
    }

    public void calculate() {
        // The card is shown before any check, so the lone-dot branch shows it with the fill-in
        // message.
        cardResult.setVisibility(View.VISIBLE);
        TextView txtResult = findViewById(R.id.txtResult);
        String nTotal = txtA.getText().toString();
        String nHDL = txtB.getText().toString();
        String nTriglic = txtC.getText().toString();
        if (nTotal.equals(".") || (nHDL.equals(".") || (nTriglic.equals(".")))) {
            Log.d("TAG","Dot error");
            txtResult.setText("Preencha os Valores Corretamente");
        }else{
            String Resultado;
            // Any empty field gives the fill-in message instead of a parse. Example: total 200,
            // HDL 50, triglycerides 150 gives 200 − 50 − 150/5 = 120, shown as "120.0 mg/dL".
            if (!"".equals(nTotal) && !"".equals(nHDL) && !"".equals(nTriglic)) {
                float total = Float.parseFloat(nTotal);
                float HDL = Float.parseFloat(nHDL);
                float Triglic = Float.parseFloat(nTriglic);
                float LDL = total - HDL - (Triglic / 5);
                // DecimalFormat built from a pattern uses the default locale, so the separator
                // follows the device, e.g. "120,0" under a Portuguese locale; rounding is
                // half-even to one decimal.
                DecimalFormat decimal = new DecimalFormat("0.0");
                Resultado = decimal.format(LDL) + " mg/dL";
            } else {
                Resultado = "Preencha os Valores Corretamente";
            }
            txtResult.setText(Resultado);
        }

    }

    /**
     * super is not called but finish is, so this activity does not stay on the back stack beneath
     * the list screen it starts.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(this , Lista_Calc.class);

        startActivity(intent);

        overridePendingTransition(R.anim.slide_in_left , R.anim.slide_out_right);

        finish();
    }

    /**
     * Inflates the header into topo_Calc, fills its titles and routes the back arrow through
     * cliqueVolta to onBackPressed.
     */
    public void lista(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // With a null parent the root's XML layout attributes are ignored, and the container's
        // default layout params apply once addView attaches the row.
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
     * Adds the native ad layout to criar_ad, initialises the Mobile Ads SDK and requests one ad
     * for the unit id in R.string.nativeUnit; a loaded ad is handed to populateNA.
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
                    populateNA(native_ad_r, nativeAd);

                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {

                        TemplateView my_template = native_ad_r.findViewById(R.id.my_template);

                        // GONE hides the template without leaving empty space in criar_ad.
                        my_template.setVisibility(View.GONE);
                    }
                })
                .build();

        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }

    /**
     * Each editCalc method appends one frag_calc row to inputValores, so the call order in
     * onCreate sets the on-screen order of the fields.
     */
    public void editCalcA(){
        LayoutInflater inflaterA = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(inflaterA);
        LinearLayout unitUmA = (LinearLayout) inflaterA.inflate(R.layout.frag_calc, null);

        topo = findViewById(R.id.inputValores);
        topo.addView(unitUmA);

        TextView valCalc = unitUmA.findViewById(R.id.valCalc);
        valCalc.setText(vCalc);

        // Looked up on the row, not the activity, because every row reuses the editTxtCalc id; an
        // activity-wide lookup would return the first one.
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

        // Only this last field reacts to Enter.
        txtC.setOnKeyListener(this::onKey);

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first, since lista, the editCalc methods and ad look up
        // topo_Calc, inputValores and criar_ad in this layout.
        setContentView(R.layout.tela_calc);

        lista();

        editCalcA();

        editCalcB();

        editCalcC();

        ad();

        cardResult = findViewById(R.id.cardResult);
        cardResult.setVisibility(View.GONE);

        TextView bibliografia = findViewById(R.id.bibliografia);

        String bibli = "Bibliografia:\n\nFRIEDEWALD, W. T.; LEVY, R. I.; FREDRICKSON, D. S. Estimation of the concentration of low-density lipoprotein cholesterol in plasma, without use of the preparative ultracentrifuge. Clin Chem. v.18, p.499-502. 1972.\n";
        bibliografia.setText(bibli);

        final Button btCalcular = findViewById(R.id.btnCalc);
        // The button's own view is passed along so its window token can be used to hide the
        // keyboard.
        btCalcular.setOnClickListener(v -> closeKeyoard(btCalcular, v));


    }
}
