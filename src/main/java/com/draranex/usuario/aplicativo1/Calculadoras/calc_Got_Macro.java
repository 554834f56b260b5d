/*
 * Runs a two-field infusion calculator for drip rate in drops per minute, as an Android activity.
 * onCreate builds the header, a volume row and a time row, and an ad slot, hides the result card,
 * and wires the calculate button plus Enter on the time field. calculate rejects a lone dot or an
 * empty field with one message. It otherwise divides the volume by three times the hours and
 * prints the rate with one decimal. Back, from the header or the system, opens Lista_Calc and
 * finishes this screen.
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

public class calc_Got_Macro extends AppCompatActivity {
    /**
     * Written into the header by setupHeader.
     */
    String title = "Gotejamento em Macrogotas";
    String subtitle = "Cálculo para realização de infusões";
    /**
     * Set by addFirstInput and addSecondInput in onCreate; calculate reads them afterwards.
     */
    private EditText firstInput, secondInput;
    /**
     * Reassigned by every builder method; after onCreate it refers to inputValores.
     */
    private LinearLayout container;
    private CardView resultCard;
    /**
     * Label goes to the row caption, unit to the field hint shown while empty; the time field
     * takes hours, which the formula expects.
     */
    String firstLabel = "Volume Total", firstUnit = "mL";
    String secondLabel = "Tempo", secondUnit = "Horas";
    /**
     * Header back button, sent through onBackPressed like the system back key.
     */
    private void   goBack (View view){
        onBackPressed();
    }

    /**
     * Ad-loaded callback target: sets a white-background style on the template in the given
     * layout, then hands it the ad.
     */
    private static void   styleNativeAd (LinearLayout linearLayout, NativeAd nativeAd){
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView nativeAdView = linearLayout.findViewById(R.id.my_template);
        nativeAdView.setStyles(styles);
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * calculate runs first; then the soft keyboard of the button's window is hidden.
     */
    private void   onCalcClick (Button button,View view){
        calculate();InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(button.getWindowToken(), 0);
    }

    /**
     * Enter recalculates; false keeps the event unconsumed so the field still receives it.
     */
    private boolean   onInputKey (View v,int keyCode,KeyEvent event){
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            calculate();
        }
        return false;
    }

    public void calculate() {
        // Made visible before the checks; every branch writes its text.
        resultCard.setVisibility(View.VISIBLE);
        TextView txtResult = findViewById(R.id.txtResult);
        String firstVal = firstInput.getText().toString();
        String secondVal = secondInput.getText().toString();
        // Float.parseFloat throws on a lone ".", so that input is stopped here with a log line and
        // the fill-in message.
        if (firstVal.equals(".") || secondVal.equals(".")) {
            Log.d("TAG", "Dot error");
            txtResult.setText("Preencha os Valores Corretamente");
        } else if ("".equals(firstVal) || "".equals(secondVal)) {
            txtResult.setText("Preencha os Valores Corretamente");
        } else {
            // drops per minute = volume (mL) / (hours * 3)
            float result = Float.parseFloat(firstVal) / (Float.parseFloat(secondVal) * 3);
            // One decimal place. Example: 1000 mL over 8 hours gives 1000 / (8 × 3) = 41.67, shown
            // as "41.7 gts/min". A zero time makes the float division give infinity or NaN instead
            // of throwing.
            DecimalFormat resultFormat = new DecimalFormat("0.0");
            txtResult.setText(resultFormat.format(result) + " gts/min");
        }
    }

    public void setupHeader() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // A null root means the header's own root layout parameters are dropped; addView applies
        // the container's defaults.
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.tela_listafrag, null);
        container = findViewById(R.id.topo_Calc);
        container.addView(linearLayout);
        ((TextView) linearLayout.findViewById(R.id.tituLista)).setText(title);
        ((TextView) linearLayout.findViewById(R.id.subTituLista)).setText(subtitle);
        ImageButton voltarTela = linearLayout.findViewById(R.id.voltar);
        voltarTela.setOnClickListener(this::goBack);
        ((TextView) linearLayout.findViewById(R.id.tituMenuVol)).setText("Calculadoras");
    }

    /**
     * Puts an ad holder in criar_ad and requests a native ad for the nativeUnit id. Success styles
     * and fills the template; failure sets it to GONE so it takes no space.
     */
    public void loadNativeAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        ((LinearLayout) findViewById(R.id.criar_ad)).addView(linearLayout);
        // The SDK is started here, right before the loader below makes its request.
        MobileAds.initialize(this);
        new AdLoader.Builder(this, getString(R.string.nativeUnit)).forNativeAd(nativeAd -> styleNativeAd(linearLayout, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        TemplateView nativeAdView = linearLayout.findViewById(R.id.my_template);
                        nativeAdView.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public void addFirstInput() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Each row is a separate frag_calc copy with repeated ids, so the label and field are
        // found inside that copy, not via the activity.
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.frag_calc, null);
        container = findViewById(R.id.inputValores);
        container.addView(linearLayout);
        ((TextView) linearLayout.findViewById(R.id.valCalc)).setText(firstLabel);
        firstInput = linearLayout.findViewById(R.id.editTxtCalc);
        firstInput.setHint(firstUnit);
    }

    public void addSecondInput() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.frag_calc, null);
        container = findViewById(R.id.inputValores);
        container.addView(linearLayout);
        ((TextView) linearLayout.findViewById(R.id.valCalc)).setText(secondLabel);
        secondInput = linearLayout.findViewById(R.id.editTxtCalc);
        secondInput.setHint(secondUnit);
        // The last row is the only one that calculates on Enter.
        secondInput.setOnKeyListener(this::onInputKey);
    }

    @Override
    public void onBackPressed() {
        // Without super, this activity is finished explicitly after starting the new
        // Lista_Calc.
        startActivity(new Intent(this, Lista_Calc.class));
        // Animation for the transition just started: the list comes in from the left.
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All lookups below depend on tela_calc being set first.
        setContentView(R.layout.tela_calc);
        setupHeader();
        addFirstInput();
        addSecondInput();
        loadNativeAd();
        // Found after the builders and hidden until calculate first shows it.
        resultCard = findViewById(R.id.cardResult);
        resultCard.setVisibility(View.GONE);
        TextView bibliografia = findViewById(R.id.bibliografia);
        String biblio = "Bibliografia:\n\nCOREN-SP. Boas práticas: Cálculo seguro Volume II: Cálculo e diluição de medicamentos. São Paulo. 2011.\n\nBOYER, MJ. Calculo de dosagem e preparação de medicamentos. Rio de janeiro: Guanaba Koogan, 2010\n";
        bibliografia.setText(biblio);
        Button calcButton = findViewById(R.id.btnCalc);
        // The button is captured so onCalcClick can take its window token.
        calcButton.setOnClickListener(v -> onCalcClick(calcButton,v));
    }
}
