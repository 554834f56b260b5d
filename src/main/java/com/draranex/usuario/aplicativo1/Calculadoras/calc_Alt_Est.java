/*
 * Estimates a patient's stature in centimetres from knee-to-heel height and age, using linear
 * formulas chosen first by a two-button toggle and then by an age cutoff of 65. onCreate builds
 * the screen by inflating a header, the toggle, two input rows and an ad block into containers of
 * tela_calc, then hides the result card until a calculation runs. The calculate button starts out
 * bound to formula one, and choosing a toggle button rebinds it: the left button leads to
 * calculateHeightFormulaOne and the right one to calculateHeightFormulaTwo. Each formula rereads
 * both text fields on every click and writes either the formatted height or a fill-in message into
 * the result card.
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

public class calc_Alt_Est extends AppCompatActivity {
    /**
     * Each setup method reassigns this to the container it is about to fill, so it only ever holds
     * the last container looked up and carries no state between methods.
     */
    private LinearLayout containerLayout;
    String title, subtitle;
    /**
     * Texts for the toggle buttons and input rows, read by the setup methods that onCreate calls.
     */
    String kneeHeightLabel, kneeHeightUnit, ageLabel, ageUnit, womanLabel, manLabel;
    private EditText ageInput;
    private EditText kneeHeightInput;
    private CardView resultCard;
    private RadioGroup genderGroup;
    private AppCompatRadioButton leftButton;
    private AppCompatRadioButton rightButton;
    /**
     * Loaded in setupGenderToggle; darkMode is read again later by the toggle listener to pick the
     * text colour of the unselected button.
     */
    SharedPreferences preferences;
    boolean darkMode;

    /**
     * Fills the screen texts at construction, so they are set before onCreate runs the setup
     * methods that read them.
     */
    public calc_Alt_Est(){
        title = "Altura Estimada";
        subtitle = "Avaliação de pacientes acamados";
        kneeHeightLabel = "Altura Joelho-Calcanhar";
        kneeHeightUnit = "cm";
        ageLabel = "Idade";
        ageUnit = "anos";
        manLabel = "Homem";
        womanLabel = "Mulher";
    }
    @Override
    public void onBackPressed(){
        Intent intent = new Intent(this, Lista_Calc.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_calc);

        // Order matters: setupKneeHeightInput runs before setupAgeInput, and both add to the same
        // container, so the knee-height row sits above the age row.
        setupHeader();
        setupGenderToggle();
        setupKneeHeightInput();
        setupAgeInput();
        loadNativeAd();

        resultCard = findViewById(R.id.cardResult);
        // Stays hidden until the first calculation, because each formula method makes it visible.
        resultCard.setVisibility(View.GONE);

        final TextView biblio = findViewById(R.id.bibliografia);
        biblio.setText("Bibliografia:\n\nCHUMLEA, W. C.; ROCHE, A. F.; STEINBAUGH, M. L. Estimating stature from knee height for persons 60 to 90 years of age. Journal of the American Geriatrics Society. v.33, n.2, p.116-120. 1985.\n\nSILVEIRA, D. H.; ASSUN\u00c7\u00c3O, M. C. F.; BARBOSA E SILVA, M. C. G. Determina\u00e7\u00e3o da estatura de pacientes hospitalizados atrav\u00e9s da altura do joelho. Jornal Brasileiro de Medicina. v.67, n.2, p.176-180. 1994.\n");

        final Button calcButton = findViewById(R.id.btnCalc);
        // Binding used until a toggle button is chosen; it calls formula one, the same as the left
        // button.
        calcButton.setOnClickListener(v -> calculate(calcButton, v));

    }
    public void setupHeader(){
        // cabeçalho
        final LayoutInflater inflater = (LayoutInflater)getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        // Fails fast with a NullPointerException if the inflater service is unavailable, instead
        // of failing later inside inflate.
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        LinearLayout headerView = (LinearLayout) inflater.inflate(R.layout.tela_listafrag,
                null);
        containerLayout = findViewById(R.id.topo_Calc);
        containerLayout.addView(headerView);

        TextView t1 = headerView.findViewById(R.id.tituLista);
        t1.setText(title);
        TextView t2 = headerView.findViewById(R.id.subTituLista);
        t2.setText(subtitle);
        ImageButton voltar = headerView.findViewById(R.id.voltar);
        // Routes the header's back arrow through onBackPressed, so both back paths open the
        // calculator list the same way.
        voltar.setOnClickListener(v -> calc_Alt_Est.this.onBackPressed());
        TextView t3 = headerView.findViewById(R.id.tituMenuVol);
        t3.setText("Calculadoras");
    } public void loadNativeAd(){
        // Inflates the ad layout and adds it to criar_ad before the request, so both the success
        // callback and the failure callback can find my_template inside it.
        final LayoutInflater inflater = (LayoutInflater)getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        LinearLayout adContainer = findViewById(R.id.criar_ad);
        adContainer.addView(adView);

        MobileAds.initialize(this);
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativeAds -> {
                    // Show the ad.
                    populateNativeAd(adView, nativeAds);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        TemplateView template = adView.findViewById(R.id.my_template);
                        // On a failed load the template is hidden, so the ad area does not stay as
                        // an empty block.
                        template.setVisibility(View.GONE);
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
    private static void populateNativeAd(LinearLayout adView, NativeAd nativeAd) {
        // Styles the native template with a white main background before the ad is attached.
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = adView.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);

    }
    public void setupGenderToggle(){
        final LayoutInflater inflater = (LayoutInflater)getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        LinearLayout toggleView = (LinearLayout) inflater.inflate(R.layout.frag_calc_switch,
                null);
        containerLayout = findViewById(R.id.toggleButtons);
        containerLayout.addView(toggleView);
        leftButton = toggleView.findViewById(R.id.btnLeft);
        leftButton.setText(manLabel);
        rightButton = toggleView.findViewById(R.id.btnRight);
        rightButton.setText(womanLabel);
        genderGroup = toggleView.findViewById(R.id.radioGroup);
        preferences = getSharedPreferences("MODE",MODE_PRIVATE);
        // Reads the theme flag from the "MODE" preferences; when the key is absent it defaults to
        // false, which selects the light button shapes.
        darkMode = preferences.getBoolean("darkMode", false);
        if(darkMode){
            rightButton.setBackgroundResource(R.drawable.shape_btn_r_selector_dark);
            leftButton.setBackgroundResource(R.drawable.shape_btn_l_selector_dark);
        } else {
            rightButton.setBackgroundResource(R.drawable.shape_btn_r_selector);
            leftButton.setBackgroundResource(R.drawable.shape_btn_l_selector);
        }
        genderGroup.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Each branch colours the chosen button's text white and the other button's text with the
        // theme's secondary colour, then replaces btnCalc's click listener, so the most recent
        // selection decides which formula later clicks run.
        genderGroup.setOnCheckedChangeListener((group, checkedId) -> {
            int checkedRadioButtonId = genderGroup.getCheckedRadioButtonId();
            final Button calcButton;
            if (checkedRadioButtonId == R.id.btnLeft){
                if (leftButton.isChecked()) {
                    leftButton.setTextColor(Color.WHITE);
                    if(darkMode){
                        rightButton.setTextColor(getResources().getColor(R.color.corSecundariaD));
                    } else {
                        rightButton.setTextColor(getResources().getColor(R.color.corSecundaria));
                    }
                    calcButton = findViewById(R.id.btnCalc);
                    calcButton.setOnClickListener(v -> leftCalculate(calcButton, v));
                }
            } else if (checkedRadioButtonId == R.id.btnRight){
                if (rightButton.isChecked()) {
                    rightButton.setTextColor(Color.WHITE);
                    if(darkMode){
                        leftButton.setTextColor(getResources().getColor(R.color.corSecundariaD));
                    } else {
                        leftButton.setTextColor(getResources().getColor(R.color.corSecundaria));
                    }
                    calcButton = findViewById(R.id.btnCalc);
                    calcButton.setOnClickListener(v -> rightCalculate(calcButton, v));
                }
            }
        });
    }
    public void setupKneeHeightInput(){
        final LayoutInflater inflater = (LayoutInflater)getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        LinearLayout inputRow = (LinearLayout) inflater.inflate(R.layout.frag_calc,
                null);
        containerLayout = findViewById(R.id.inputValores);
        containerLayout.addView(inputRow);

        TextView t1 = inputRow.findViewById(R.id.valCalc);
        t1.setText(kneeHeightLabel);

        kneeHeightInput = inputRow.findViewById(R.id.editTxtCalc);
        kneeHeightInput.setHint(kneeHeightUnit);
    }
    public void setupAgeInput(){
        final LayoutInflater inflater = (LayoutInflater)getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        LinearLayout inputRow = (LinearLayout) inflater.inflate(R.layout.frag_calc,
                null);
        containerLayout = findViewById(R.id.inputValores);
        containerLayout.addView(inputRow);

        TextView t1 = inputRow.findViewById(R.id.valCalc);
        t1.setText(ageLabel);

        ageInput = inputRow.findViewById(R.id.editTxtCalc);
        ageInput.setHint(ageUnit);
        // Pressing Enter in the age field triggers the calculate button; returning false lets the
        // field still process the key itself.
        ageInput.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                findViewById(R.id.btnCalc).performClick();
            }
            return false;
        });
    }
    /**
     * Runs formula one and then hides the soft keyboard, using the button's window token.
     */
    private void calculate(final Button calcButton, View v){
        calculateHeightFormulaOne();
        // fecha o teclado
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(calcButton.getWindowToken(),
                0);
    }
    private void leftCalculate(final Button calcButton, View v){
        calculateHeightFormulaOne();
        // fecha o teclado
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(calcButton.getWindowToken(),
                0);
    }
    /**
     * Right-button path: same as the other handlers except that it runs formula two.
     */
    private void rightCalculate(final Button calcButton, View v){
        calculateHeightFormulaTwo();
        // fecha o teclado
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(calcButton.getWindowToken(),
                0);
    }
    public void calculateHeightFormulaOne(){
        // The card is shown before validation, so on bad input it displays the fill-in message
        // instead of staying hidden.
        resultCard.setVisibility(View.VISIBLE);
        TextView txtResult = findViewById(R.id.txtResult);
        float kneeHeight;
        String kneeHeightText = kneeHeightInput.getText().toString();
        String ageText = ageInput.getText().toString();
        // A lone "." is logged and the card shows the fill-in message.
        if(kneeHeightText.equals(".") | ageText.equals(".")){
            Log.d("TAG", "Dot error");
            txtResult.setText("Preencha os Valores Corretamente");
        } else {
            // Checked only after the lone-dot case; the non-short-circuit | is harmless here
            // because getText().toString() gives non-null strings.
            if ("".equals(kneeHeightText) | "".equals(ageText)) {
                txtResult.setText("Preencha os Valores Corretamente");
            } else {
                kneeHeight = Float.parseFloat(kneeHeightText);
                float age = Float.parseFloat(ageText);
                double  hok, tam, tz;
                hok = kneeHeight;
                // tam is used for ages up to 65 and tz above that. For example, knee height 50
                // gives tam = 50 × 1.83 + 72.803 = 164.303, shown as "164.3 cm", and tz = 50 ×
                // 2.04 + 60.65 = 162.65 before formatting to one decimal.
                tam = (hok * 1.83 + 72.803);
                tz = (hok * 2.04 + 60.65);
                // An age of exactly 65 still takes the first branch.
                if(age <= 65){
                    txtResult.setText(new StringBuilder().append(new DecimalFormat("0.0").format(tam)).append(" cm").toString());
                } else {
                    txtResult.setText(new StringBuilder().append(new DecimalFormat("0.0").format(tz)).append(" cm").toString());
                }
            }
        }
    }
    public void calculateHeightFormulaTwo(){
        resultCard.setVisibility(View.VISIBLE);
        TextView txtResult = findViewById(R.id.txtResult);
        float kneeHeight;
        String kneeHeightText = kneeHeightInput.getText().toString();
        String ageText = ageInput.getText().toString();
        if(kneeHeightText.equals(".") | ageText.equals(".")){
            Log.d("TAG", "Dot error");
            txtResult.setText("Preencha os Valores Corretamente");
        } else {
            if ("".equals(kneeHeightText) | "".equals(ageText)) {
                txtResult.setText("Preencha os Valores Corretamente");
            } else {
                kneeHeight = Float.parseFloat(kneeHeightText);
                float age = Float.parseFloat(ageText);
                double  hok, tz2;
                hok = kneeHeight;
                // Unlike formula one, the over-65 value tz1 also falls by 0.24 per year of age.
                // With knee height 50 and age 70, tz1 = 91.5 + 84.88 − 16.8 = 159.58, shown as
                // "159.6 cm". For age 65 or under, tz2 = 50 × 2.184 + 51.875 = 161.075 before
                // formatting.
                tz2 = (hok * 2.184 + 51.875);
                double tz1 = (hok * 1.83 + 84.88 - age * 0.24);
                if(age <= 65){
                    txtResult.setText(new StringBuilder().append(new DecimalFormat("0.0").format(tz2)).append(" cm").toString());
                } else {
                    txtResult.setText(new StringBuilder().append(new DecimalFormat("0.0").format(tz1)).append(" cm").toString());
                }
            }
        }
    }
}
