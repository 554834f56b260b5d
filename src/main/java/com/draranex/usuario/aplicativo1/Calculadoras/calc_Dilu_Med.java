/*
 * Runs a three-field calculator, as an Android activity, for the volume of a diluted drug to give.
 * onCreate sets the layout, then builds the header, the three labelled input rows and a native ad
 * slot, hides the result card and wires the calculate button. calculate reads the three fields as
 * text. It answers a lone dot or an empty field with one fill-in message, and otherwise shows
 * prescribed times diluent over available, in mL with one decimal. The inputs and resultCard are
 * set by onCreate, which must finish before any listener can call calculate.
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

public class calc_Dilu_Med extends AppCompatActivity {
    /**
     * Header title and subtitle, written into the inflated header by setupHeader.
     */
    String title = "Diluição de Medicamentos";
    String subtitle = "Cálculo para administração correta";
    /**
     * Assigned by the three add*Input methods during onCreate; calculate reads their text, so they
     * must be set before it runs.
     */
    private EditText firstInput, secondInput, thirdInput;
    /**
     * Scratch reference reassigned by each builder method; after onCreate it points at the
     * inputValores layout.
     */
    private LinearLayout container;
    private CardView resultCard;
    /**
     * Each label/unit pair feeds one input row: the label becomes the row caption and the unit
     * becomes the field hint, visible only while the field is empty.
     */
    String firstLabel = "Disponível", firstUnit = "mg";
    String secondLabel = "Prescrito", secondUnit = "mg";
    String thirdLabel = "Diluente", thirdUnit = "mL";

    /**
     * Header back-button click handler, routed through onBackPressed so it takes the same path as
     * the system back key.
     */
    private void   goBack (View view){
        onBackPressed();
    }

    /**
     * Called from the AdLoader callback once an ad has loaded: puts a white-background template
     * style and the ad into the TemplateView of the given inflated layout.
     */
    private static void   styleNativeAd (LinearLayout linearLayout, NativeAd nativeAd){
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView nativeAdView = linearLayout.findViewById(R.id.my_template);
        nativeAdView.setStyles(styles);
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Calculates first, then asks the input method manager to hide the soft keyboard attached to
     * the button's window.
     */
    private void   onCalcClick (Button button,View view){
        calculate();InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(button.getWindowToken(), 0);
    }

    /**
     * Enter triggers calculate. Returning false leaves the event unconsumed, so the field still
     * handles Enter and every other key normally.
     */
    private boolean   onInputKey (View v,int keyCode,KeyEvent event){
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            calculate();
        }
        return false;
    }

    public void calculate() {
        // Shown before the checks, so the card also appears when the text is the fill-in message.
        resultCard.setVisibility(View.VISIBLE);
        TextView txtResult = findViewById(R.id.txtResult);
        String firstVal = firstInput.getText().toString();
        String secondVal = secondInput.getText().toString();
        String thirdVal = thirdInput.getText().toString();
        // A lone "." would make Float.parseFloat throw, so it is caught before parsing. This
        // branch logs and shows the fill-in message.
        if (firstVal.equals(".") || secondVal.equals(".") || thirdVal.equals(".")) {
            Log.d("TAG", "Dot error");
            txtResult.setText("Preencha os Valores Corretamente");
        } else if ("".equals(firstVal) || "".equals(secondVal) || "".equals(thirdVal)) {
            txtResult.setText("Preencha os Valores Corretamente");
        } else {
            // volume to give = prescribed * diluent / available
            float result = (Float.parseFloat(secondVal) * Float.parseFloat(thirdVal)) / Float.parseFloat(firstVal);
            // One decimal place. Example: available 500 mg, prescribed 125 mg, diluent 10 mL gives
            // 125 × 10 / 500 = 2.5, shown as "Ministrar: 2.5 mL" with the default locale's
            // separator. A zero in the available field divides without an exception and gives an
            // infinite or NaN float.
            DecimalFormat resultFormat = new DecimalFormat("0.0");
            txtResult.setText("Ministrar: " + resultFormat.format(result) + " mL");
        }
    }

    public void setupHeader() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // With a null root, the layout's own root layout parameters are not applied; addView gives
        // it the container's default ones.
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
     * Adds an ad holder under criar_ad and requests one native ad for the unit id in nativeUnit.
     * Loading is asynchronous: on success styleNativeAd fills the template, on failure the
     * template is set to GONE so it takes no space.
     */
    public void loadNativeAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        ((LinearLayout) findViewById(R.id.criar_ad)).addView(linearLayout);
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
        // Each row inflates its own copy of frag_calc, so valCalc and editTxtCalc exist once per
        // row. They are looked up in that copy because an activity-wide findViewById would return
        // the first row's views.
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.frag_calc, null);
        container = findViewById(R.id.inputValores);
        container.addView(linearLayout);
        ((TextView) linearLayout.findViewById(R.id.valCalc)).setText(firstLabel);
        firstInput = linearLayout.findViewById(R.id.editTxtCalc);
        firstInput.setHint(firstUnit);
    }

    /**
     * The call order in onCreate sets the row order on screen; this is the prescribed-dose row.
     */
    public void addSecondInput() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.frag_calc, null);
        container = findViewById(R.id.inputValores);
        container.addView(linearLayout);
        ((TextView) linearLayout.findViewById(R.id.valCalc)).setText(secondLabel);
        secondInput = linearLayout.findViewById(R.id.editTxtCalc);
        secondInput.setHint(secondUnit);
    }

    public void addThirdInput() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.frag_calc, null);
        container = findViewById(R.id.inputValores);
        container.addView(linearLayout);
        ((TextView) linearLayout.findViewById(R.id.valCalc)).setText(thirdLabel);
        thirdInput = linearLayout.findViewById(R.id.editTxtCalc);
        thirdInput.setHint(thirdUnit);
        // Only this last field calculates on Enter; Enter in the first two fields does not call
        // calculate.
        thirdInput.setOnKeyListener(this::onInputKey);
    }

    @Override
    public void onBackPressed() {
        // super is not called. A new Lista_Calc is started on top of this activity with a
        // left-to-right slide, and then this activity is finished.
        startActivity(new Intent(this, Lista_Calc.class));
        // Applies to the transition just started: the list slides in from the left while this
        // screen slides out right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, since the target views live in tela_calc.
        setContentView(R.layout.tela_calc);
        setupHeader();
        addFirstInput();
        addSecondInput();
        addThirdInput();
        loadNativeAd();
        // Looked up after the builders; the card stays hidden until the first calculate.
        resultCard = findViewById(R.id.cardResult);
        resultCard.setVisibility(View.GONE);
        TextView bibliografia = findViewById(R.id.bibliografia);
        String biblio = "Bibliografia:\n\nCOREN-SP. Boas práticas: Cálculo seguro Volume II: Cálculo e diluição de medicamentos. São Paulo. 2011.\n\nBOYER, MJ. Calculo de dosagem e preparação de medicamentos. Rio de janeiro: Guanaba Koogan, 2010\n";
        bibliografia.setText(biblio);
        Button calcButton = findViewById(R.id.btnCalc);
        // The lambda hands over the button itself so onCalcClick can use its window token.
        calcButton.setOnClickListener(v -> onCalcClick(calcButton,v));
    }
}
