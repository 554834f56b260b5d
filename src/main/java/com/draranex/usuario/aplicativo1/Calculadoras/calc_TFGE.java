/*
 * Builds a glomerular filtration rate calculator screen at runtime and shows the result with one
 * decimal place. onCreate inflates a header, two two-option toggles (sex, then race), creatinine
 * and age inputs, and a native ad slot into containers of the tela_calc layout. Each toggle's
 * checked-change listener rebinds the shared calculate button to one of four formula methods,
 * picked by the sex and race pair that is checked. Each formula method reads both text fields,
 * validates them, applies the selected coefficients and writes the result into a card that stays
 * hidden until the first calculation.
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
 * Activity that owns all widget references; the fields below are filled by the add* methods, so
 * they stay null until onCreate has run them.
 */
public class calc_TFGE extends AppCompatActivity {
    /**
     * Result card, hidden in onCreate and made visible by every formula method, including when the
     * input is rejected.
     */
    private CardView resultCard;

    /**
     * Preferences file "MODE", reopened by each toggle method to read the theme flag.
     */
    SharedPreferences prefs;

    /**
     * Theme flag read from the "darkMode" key, false when the key is absent; it picks the dark or
     * light button backgrounds and the colour of the unselected option.
     */
    boolean darkMode;



    /**
     * Set by addCreatinineInput and addAgeInput; every formula method reads these two fields.
     */
    private EditText creatinineInput;
    private EditText ageInput;
    /**
     * Reused scratch reference: each add* method points it at its own target container before
     * appending, so it only holds the last container used.
     */
    private LinearLayout currentContainer;

    /**
     * RadioGroup from the first frag_calc_switch copy; its left button is male and its right
     * button is female.
     */
    private RadioGroup sexGroup;
    private AppCompatRadioButton maleButton;
    private AppCompatRadioButton femaleButton;

    /**
     * RadioGroup from the second frag_calc_switch copy; its left button is non-black and its right
     * button is black, sharing the same view ids as the sex toggle.
     */
    private RadioGroup raceGroup;
    private AppCompatRadioButton blackButton;
    private AppCompatRadioButton nonBlackButton;

    /**
     * UI texts applied to the inflated views; gfrTitle and formulaName go to the header, the rest
     * are field labels, hints and toggle captions.
     */
    String gfrTitle = "Taxa de Filtração Glomerular";
    String formulaName= "CKD-EPI";
    String creatinineLabel = "Creatinina";
    String creatinineUnit = "mg/dL";
    String ageLabel = "Idade";
    String ageUnit = "anos";
    String maleLabel = "Homem";
    String femaleLabel = "Mulher";
    String nonBlackLabel = "Não-Negro";
    String blackLabel = "Negro";

    /**
     * Sets the sex group to full width with weight 1 and installs its listener; it needs
     * maleButton, femaleButton and sexGroup assigned, so addSexToggle calls it last.
     */
    @SuppressLint({"DefaultLocale", "SetTextI18n", "ResourceAsColor"})
    public void setupSexGroup() {
        // Check or apply color
        prefs = getSharedPreferences("MODE", MODE_PRIVATE);
        darkMode = prefs.getBoolean("darkMode", false);

        // Set layout parameters for equal distribution
        sexGroup.setLayoutParams(new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,  // Width
                RadioGroup.LayoutParams.WRAP_CONTENT,  // Height
                1.0f
        ));

        // The checkedId argument is unused; the id is read back from the group, which gives the
        // same button.
        sexGroup.setOnCheckedChangeListener((group, checkedId) -> {
            int id = sexGroup.getCheckedRadioButtonId();
            if (id == R.id.btnLeft) {
                    // The calculator is rebound only when a race button is also checked; with no
                    // race chosen, the colours and the button's handler stay as they were.
                    if (maleButton.isChecked() && nonBlackButton.isChecked()){
                        maleButton.setTextColor(Color.WHITE);
                        if (darkMode){
                            // The selected option turns white while the other takes the secondary
                            // colour for the current theme.
                            femaleButton.setTextColor(getResources().getColor(R.color.corSecundariaD));
                        }
                        else{
                            femaleButton.setTextColor(getResources().getColor(R.color.corSecundaria));
                        }


                        // setOnClickListener replaces the previous handler, so the button runs
                        // only the formula for the latest pair; the handler set in onCreate, which
                        // also hides the keyboard, is dropped at that point.
                        Button calcButton = findViewById((R.id.btnCalc));
                        calcButton.setOnClickListener(v -> calcMaleNonBlack());

                    } else if (maleButton.isChecked() && blackButton.isChecked()) {
                        maleButton.setTextColor(Color.WHITE);
                        if (darkMode){
                            femaleButton.setTextColor(getResources().getColor(R.color.corSecundariaD));
                        }
                        else{
                            femaleButton.setTextColor(getResources().getColor(R.color.corSecundaria));
                        }

                        Button calcButton = findViewById((R.id.btnCalc));
                        calcButton.setOnClickListener(v -> calcMaleBlack());
                    }

            } else if (id == R.id.btnRight) {
                    if (femaleButton.isChecked() && nonBlackButton.isChecked()){
                        femaleButton.setTextColor(Color.WHITE);
                        if (darkMode){
                            maleButton.setTextColor(getResources().getColor(R.color.corSecundariaD));
                        }
                        else{
                            maleButton.setTextColor(getResources().getColor(R.color.corSecundaria));
                        }

                        Button calcButton = findViewById((R.id.btnCalc));
                        calcButton.setOnClickListener(v -> calcFemaleNonBlack());

                    } else if (femaleButton.isChecked() && blackButton.isChecked()) {
                        femaleButton.setTextColor(Color.WHITE);
                        if (darkMode){
                            maleButton.setTextColor(getResources().getColor(R.color.corSecundariaD));
                        }
                        else{
                            maleButton.setTextColor(getResources().getColor(R.color.corSecundaria));
                        }

                        Button calcButton = findViewById((R.id.btnCalc));
                        calcButton.setOnClickListener(v -> calcFemaleBlack());
                    }
            }
        });
    }


    /**
     * Mirror of setupSexGroup for the race toggle: same width and weight, same colour swap, and
     * the same four formula bindings reached from the race side.
     */
    @SuppressLint({"DefaultLocale", "SetTextI18n", "ResourceAsColor"})
    public void setupRaceGroup() {
        // Check or apply color
        prefs = getSharedPreferences("MODE", MODE_PRIVATE);
        darkMode = prefs.getBoolean("darkMode", false);

        // Set layout parameters for equal distribution
        raceGroup.setLayoutParams(new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,  // Width
                RadioGroup.LayoutParams.WRAP_CONTENT,  // Height
                1.0f
        ));

        // Because both toggles use the ids btnLeft and btnRight, id comparisons here mean
        // non-black for btnLeft and black for btnRight.
        raceGroup.setOnCheckedChangeListener((group, checkedId) -> {
            int id = raceGroup.getCheckedRadioButtonId();
            if (id == R.id.btnLeft) {
                    // As in the sex listener, nothing is rebound until a sex button is also
                    // checked.
                    if (nonBlackButton.isChecked() && maleButton.isChecked()){
                        nonBlackButton.setTextColor(Color.WHITE);
                        if (darkMode){
                            blackButton.setTextColor(getResources().getColor(R.color.corSecundariaD));
                        }
                        else{
                            blackButton.setTextColor(getResources().getColor(R.color.corSecundaria));
                        }

                        Button calcButton = findViewById((R.id.btnCalc));
                        calcButton.setOnClickListener(v -> calcMaleNonBlack());

                    } else if (nonBlackButton.isChecked() && femaleButton.isChecked()) {
                        nonBlackButton.setTextColor(Color.WHITE);
                        if (darkMode){
                            blackButton.setTextColor(getResources().getColor(R.color.corSecundariaD));
                        }
                        else{
                            blackButton.setTextColor(getResources().getColor(R.color.corSecundaria));
                        }

                        Button calcButton = findViewById((R.id.btnCalc));
                        calcButton.setOnClickListener(v -> calcFemaleNonBlack());
                    }

            } else if (id == R.id.btnRight) {
                    if (blackButton.isChecked() && maleButton.isChecked()){
                        blackButton.setTextColor(Color.WHITE);
                        if (darkMode){
                            nonBlackButton.setTextColor(getResources().getColor(R.color.corSecundariaD));
                        }
                        else{
                            nonBlackButton.setTextColor(getResources().getColor(R.color.corSecundaria));
                        }

                        Button calcButton = findViewById((R.id.btnCalc));
                        calcButton.setOnClickListener(v -> calcMaleBlack());

                    } else if (blackButton.isChecked() && femaleButton.isChecked()) {
                        blackButton.setTextColor(Color.WHITE);
                        if (darkMode){
                            nonBlackButton.setTextColor(getResources().getColor(R.color.corSecundariaD));
                        }
                        else{
                            nonBlackButton.setTextColor(getResources().getColor(R.color.corSecundaria));
                        }

                        Button calcButton = findViewById((R.id.btnCalc));
                        calcButton.setOnClickListener(v -> calcFemaleBlack());
                    }
            }
        });
    }


    /**
     * Appends a new switch view to the toggleButtons container, labels and styles its two buttons,
     * then wires its group. Running it twice would add a second toggle and repoint the fields to
     * the newer copy.
     */
    public void addSexToggle() {
        // inflate (create) another copy of our custom layout
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // Inflated with a null parent, so no parent layout params apply until addView attaches it.
        @SuppressLint("InflateParams") View myLayout = (LinearLayout) inflater.inflate(R.layout.frag_calc_switch, null);

        // Add the layout to the LinearLayout
        currentContainer = findViewById(R.id.toggleButtons);
        // addView appends, so the first toggle added sits above the second; onCreate adds sex
        // before race.
        currentContainer.addView(myLayout);

        maleButton = myLayout.findViewById(R.id.btnLeft);
        maleButton.setText(maleLabel);

        femaleButton = myLayout.findViewById(R.id.btnRight);
        femaleButton.setText(femaleLabel);

        // Check or apply color
        prefs = getSharedPreferences("MODE", MODE_PRIVATE);
        darkMode = prefs.getBoolean("darkMode", false);

        // Change shape
        if (darkMode) {
            femaleButton.setBackgroundResource(R.drawable.shape_btn_r_selector_dark);
            maleButton.setBackgroundResource(R.drawable.shape_btn_l_selector_dark);
        }
        else{
            femaleButton.setBackgroundResource(R.drawable.shape_btn_r_selector);
            maleButton.setBackgroundResource(R.drawable.shape_btn_l_selector);
        }

        // The group must be assigned before setupSexGroup, which dereferences it immediately.
        sexGroup = myLayout.findViewById(R.id.radioGroup);
        setupSexGroup();
    }

    /**
     * Same construction as addSexToggle with race labels; the left and right roles match those
     * that setupRaceGroup expects.
     */
    public void addRaceToggle() {
        // inflate (create) another copy of our custom layout
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams") View myLayout = (LinearLayout) inflater.inflate(R.layout.frag_calc_switch, null);

        // Add the layout to the LinearLayout
        currentContainer = findViewById(R.id.toggleButtons);
        currentContainer.addView(myLayout);

        nonBlackButton = myLayout.findViewById(R.id.btnLeft);
        nonBlackButton.setText(nonBlackLabel);

        blackButton = myLayout.findViewById(R.id.btnRight);
        blackButton.setText(blackLabel);

        // Check or apply color
        prefs = getSharedPreferences("MODE", MODE_PRIVATE);
        darkMode = prefs.getBoolean("darkMode", false);

        // Change shape
        if (darkMode) {
            blackButton.setBackgroundResource(R.drawable.shape_btn_r_selector_dark);
            nonBlackButton.setBackgroundResource(R.drawable.shape_btn_l_selector_dark);
        }
        else{
            blackButton.setBackgroundResource(R.drawable.shape_btn_r_selector);
            nonBlackButton.setBackgroundResource(R.drawable.shape_btn_l_selector);
        }

        // Assigned last, right before setupRaceGroup uses it.
        raceGroup = myLayout.findViewById(R.id.radioGroup);
        setupRaceGroup();
    }


    /**
     * Appends one frag_calc row to inputValores, sets its label to creatinineLabel and keeps its
     * EditText, with the unit shown as hint text.
     */
    public void addCreatinineInput(){
        // inflate (create) another copy of our custom layout
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams") View myLayout = (LinearLayout) inflater.inflate(R.layout.frag_calc, null);

        // Add the layout to the LinearLayout
        currentContainer = findViewById(R.id.inputValores);
        currentContainer.addView(myLayout);

        // To change the container name
        TextView containerContent = myLayout.findViewById(R.id.valCalc);
        containerContent.setText(creatinineLabel);

        // To change container
        creatinineInput = myLayout.findViewById(R.id.editTxtCalc);
        creatinineInput.setHint(creatinineUnit);
    }

    /**
     * Same as addCreatinineInput for age, appended after creatinine so it appears below, plus an
     * Enter shortcut.
     */
    public void addAgeInput(){
        // inflate (create) another copy of our custom layout
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams") View myLayout = (LinearLayout) inflater.inflate(R.layout.frag_calc, null);

        // Add the layout to the LinearLayout
        currentContainer = findViewById(R.id.inputValores);
        currentContainer.addView(myLayout);

        // To change the container name
        TextView containerContent = myLayout.findViewById(R.id.valCalc);
        containerContent.setText(ageLabel);

        // To change the container
        ageInput = myLayout.findViewById(R.id.editTxtCalc);
        ageInput.setHint(ageUnit);
        // Enter clicks the calculate button, running whichever formula is currently bound to it.
        ageInput.setOnKeyListener((v, keyCode, event) -> {
            if(keyCode == KeyEvent.KEYCODE_ENTER){
                findViewById(R.id.btnCalc).performClick();
            }
            // Returning false leaves the key event unconsumed, so the EditText still gets its
            // default handling.
            return false;
        });
    }

    // FORMULAS
    public void calcMaleNonBlack(){
        // The card is revealed first so it shows either the value or the fill-in message.
        resultCard.setVisibility(View.VISIBLE);

        TextView txResult = findViewById(R.id.txtResult);
        String txCreatinine = creatinineInput.getText().toString();
        String txAge= ageInput.getText().toString();

        // A lone "." passes the empty check below, but Float.parseFloat would reject it, so that
        // input is logged and the result card shows the fill-in message.
        boolean errorMissingDot = txCreatinine.equals(".") || txAge.equals(".");

        if (errorMissingDot){
            Log.d("TAG", "Dot error");
            txResult.setText("Preencha os Valores Corretamente");
        }
        else {
            // Convert the input to float
            String result;
            // Both fields must be non-empty; an empty one falls through to the fill-in message
            // rather than reaching Float.parseFloat.
            if (!"".equals(txCreatinine) && !"".equals(txAge)) {
                float tempCreatinine = Float.parseFloat(txCreatinine);
                float tempAge = Float.parseFloat(txAge);

                // Both branches are computed up front and one is chosen below. The coefficients
                // are 141, creatinine over 0.9, and exponent -0.411 at or below 0.9 or -1.209
                // above; each year of age scales the value by 0.993.
                double gfrResult0 = 141*(Math.pow(((double) tempCreatinine) / 0.9, -0.411))*Math.pow(0.993, (double) tempAge);
                double gfrResult1 = 141*(Math.pow(((double) tempCreatinine) / 0.9, -1.209))*Math.pow(0.993, (double) tempAge);

                // Example: creatinine 0.9, age 40 gives 141 × 1 × 0.993^40 ≈ 141 × 0.7550 ≈ 106.5;
                // creatinine 1.8, age 40 gives 141 × 2^-1.209 × 0.7550 ≈ 46.1.
                if (tempCreatinine <= 0.9) {
                    // DecimalFormat with the default locale, so the decimal separator follows the
                    // device locale.
                    result = new DecimalFormat("0.0").format(gfrResult0) + " ml/min/1.73m²";
                }
                else{
                    result = new DecimalFormat("0.0").format(gfrResult1) + " ml/min/1.73m²";
                }
            }
            else{
                result = "Preencha os Valores Corretamente";
            }
            txResult.setText(result);
        }
    }

    /**
     * Same flow as calcMaleNonBlack, with the leading factor 163 instead of 141; the 0.9 threshold
     * and the exponents are the same.
     */
    public void calcMaleBlack(){
        resultCard.setVisibility(View.VISIBLE);

        TextView txResult = findViewById(R.id.txtResult);
        String txCreatinine = creatinineInput.getText().toString();
        String txAge= ageInput.getText().toString();

        boolean errorMissingDot = txCreatinine.equals(".") || txAge.equals(".");

        if (errorMissingDot){
            Log.d("TAG", "Dot error");
            txResult.setText("Preencha os Valores Corretamente");
        }
        else {
            // Convert the input to float
            String result;
            if (!"".equals(txCreatinine) && !"".equals(txAge)) {
                float tempCreatinine = Float.parseFloat(txCreatinine);
                float tempAge = Float.parseFloat(txAge);

                // For creatinine 0.9 and age 40 this yields 163 × 0.7550 ≈ 123.1.
                double gfrResult0 = 163*(Math.pow(((double) tempCreatinine) / 0.9, -0.411))*Math.pow(0.993, (double) tempAge);
                double gfrResult1 = 163*(Math.pow(((double) tempCreatinine) / 0.9, -1.209))*Math.pow(0.993, (double) tempAge);

                if (tempCreatinine <= 0.9) {
                    result = new DecimalFormat("0.0").format(gfrResult0) + " ml/min/1.73m²";
                }
                else{
                    result = new DecimalFormat("0.0").format(gfrResult1) + " ml/min/1.73m²";
                }
            }
            else{
                result = "Preencha os Valores Corretamente";
            }
            txResult.setText(result);
        }
    }

    /**
     * Female variant: creatinine is divided by 0.7, and the low-range exponent is -0.329.
     */
    public void calcFemaleNonBlack(){
        resultCard.setVisibility(View.VISIBLE);

        TextView txResult = findViewById(R.id.txtResult);
        String txCreatinine = creatinineInput.getText().toString();
        String txAge= ageInput.getText().toString();

        boolean errorMissingDot = txCreatinine.equals(".") || txAge.equals(".");

        if (errorMissingDot){
            Log.d("TAG", "Dot error");
            txResult.setText("Preencha os Valores Corretamente");
        }
        else {
            // Convert the input to float
            String result;
            if (!"".equals(txCreatinine) && !"".equals(txAge)) {
                float tempCreatinine = Float.parseFloat(txCreatinine);
                float tempAge = Float.parseFloat(txAge);
                // The leading factor is 144. Example: creatinine 0.7, age 40 gives 144 × 1 ×
                // 0.7550 ≈ 108.7.
                double gfrResult0 = 144*(Math.pow(((double) tempCreatinine) / 0.7, -0.329))*Math.pow(0.993, (double) tempAge);
                double gfrResult1 = 144*(Math.pow(((double) tempCreatinine) / 0.7, -1.209))*Math.pow(0.993, (double) tempAge);

                // The branch switches at 0.7 here, matching the divisor, so the base is 1 at the
                // boundary and both branches agree there.
                if (tempCreatinine <= 0.7) {
                    result = new DecimalFormat("0.0").format(gfrResult0) + " ml/min/1.73m²";
                }
                else{
                    result = new DecimalFormat("0.0").format(gfrResult1) + " ml/min/1.73m²";
                }
            }
            else{
                result = "Preencha os Valores Corretamente";
            }
            txResult.setText(result);
        }
    }

    /**
     * Same as calcFemaleNonBlack, with the leading factor 166.
     */
    public void calcFemaleBlack(){
        resultCard.setVisibility(View.VISIBLE);

        TextView txResult = findViewById(R.id.txtResult);
        String txCreatinine = creatinineInput.getText().toString();
        String txAge= ageInput.getText().toString();

        boolean errorMissingDot = txCreatinine.equals(".") || txAge.equals(".");

        if (errorMissingDot){
            Log.d("TAG", "Dot error");
            txResult.setText("Preencha os Valores Corretamente");
        }
        else {
            // Convert the input to float
            String result;
            if (!"".equals(txCreatinine) && !"".equals(txAge)) {
                float tempCreatinine = Float.parseFloat(txCreatinine);
                float tempAge = Float.parseFloat(txAge);

                // For creatinine 0.7 and age 40 this yields 166 × 0.7550 ≈ 125.3.
                double gfrResult0 =166*(Math.pow(((double) tempCreatinine) / 0.7, -0.329))*Math.pow(0.993, (double) tempAge);
                double gfrResult1 =166*(Math.pow(((double) tempCreatinine) / 0.7, -1.209))*Math.pow(0.993, (double) tempAge);

                if (tempCreatinine <= 0.7) {
                    result = new DecimalFormat("0.0").format(gfrResult0) + " ml/min/1.73m²";
                }
                else{
                    result = new DecimalFormat("0.0").format(gfrResult1) + " ml/min/1.73m²";
                }
            }
            else{
                result = "Preencha os Valores Corretamente";
            }
            txResult.setText(result);
        }
    }
    /**
     * Inflates the tela_listafrag header into topo_Calc, sets the title and subtitle, and wires
     * the back arrow to the same path as the system back action.
     */
    @SuppressLint("SetTextI18n")
    public void addHeader() {
        // inflate (create) another copy of our custom layout
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams") View myLayout = (LinearLayout) inflater.inflate(R.layout.tela_listafrag, null);

        // Add the layout to the LinearLayout
        currentContainer = findViewById(R.id.topo_Calc);
        currentContainer.addView(myLayout);

        // To change the container name
        TextView containerContent = myLayout.findViewById(R.id.tituLista);
        containerContent.setText(gfrTitle);

        // To change container subtitle
        TextView containerSubcontent = myLayout.findViewById(R.id.subTituLista);
        containerSubcontent.setText(formulaName);

        ImageButton imageButton = myLayout.findViewById(R.id.voltar);
        // The method reference routes the header's back button through onBackPressed, so both
        // leave the screen the same way.
        imageButton.setOnClickListener(this::onBackClick);

        //To change back menu info
        TextView buttonContent = myLayout.findViewById(R.id.tituMenuVol);
        buttonContent.setText("Calculadoras");

    }


    /**
     * Appends the native_ad_m layout to criar_ad, initialises the Mobile Ads SDK and starts one
     * native ad load for the unit id in R.string.nativeUnit.
     */
    public void addNativeAd(){
        // inflate (create) another copy of our custom layout
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // The adView reference is captured by both callbacks below, so they act on this exact
        // inflated copy.
        @SuppressLint("InflateParams") LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        // Add the layout to the LinearLayout
        LinearLayout currentContainer1 = findViewById(R.id.criar_ad);
        currentContainer1.addView(adView);

        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        // On success the ad is rendered into the template; on failure the template is hidden, so
        // the empty slot does not take up space.
        builder.forNativeAd(nativeAd -> populateNativeAd(adView, nativeAd)).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                TemplateView my_template = adView.findViewById(R.id.my_template);
                my_template.setVisibility(View.GONE);
            }
        }).build().loadAd(new AdRequest.Builder().build());

    }

    /**
     * Applies a white main background style to the template before handing it the loaded ad.
     */
    private static void populateNativeAd(LinearLayout adView, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView Template = adView.findViewById(R.id.my_template);
        Template.setStyles(styles);
        Template.setNativeAd(nativeAd);
    }


    /**
     * Opens the calculator list with a slide animation and finishes this activity, so it is
     * removed from the back stack instead of staying beneath the list.
     */
    @Override
    public void onBackPressed() {
        // Return to the calculator list
        Intent intent = new Intent(this, Lista_Calc.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        // finish() follows startActivity so the list screen is already launched when this one
        // closes.
        finish();
    }



    // Menu botão voltar
    private void onBackClick(View view) {
        // Adapter from the View click signature to onBackPressed.
        onBackPressed();
    }

    /**
     * Builds the screen in a fixed order: header, toggles, inputs, then ad. The result card is
     * hidden, and the calculate button starts bound to the male, non-black formula until a toggle
     * listener rebinds it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set first, since every add* method looks up its container in
        // it.
        setContentView(R.layout.tela_calc);
        addHeader();
        // Sex is added before race, so the sex buttons exist before race buttons are created and
        // before either listener can read them.
        addSexToggle();
        addRaceToggle();
        addCreatinineInput();
        addAgeInput();
        addNativeAd();

        // Get the CardView
        resultCard = findViewById(R.id.cardResult);
        // Make the CardView initially invisible
        resultCard.setVisibility(View.GONE);

        // Bibliografia
        TextView textView = findViewById(R.id.bibliografia);
        textView.setText("Bibliografia:\n\nLEVEY, A. S. et al. CKD-EPI (Chronic Kidney Disease Epidemiology Collaboration). A New Equation to Estimate Glomerular Filtration Rate. Ann. Intern. Med. v.150, n.9, p.604-612. 2009.\n");

        // Set up button click listeners or any other initialization
        Button calcButton = findViewById((R.id.btnCalc));
        // This default handler also hides the soft keyboard, using the button's window token.
        calcButton.setOnClickListener(v -> {
            calcMaleNonBlack();

            //Drop Keyboard
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(calcButton.getWindowToken(), 0);
        });
    }


}
