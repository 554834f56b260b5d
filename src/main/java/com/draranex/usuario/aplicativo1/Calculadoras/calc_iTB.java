/*
 * Computes the ankle-brachial index from two systolic pressures and shows the value with a
 * severity label. onCreate builds the screen from inflated pieces in a fixed order: header, ankle
 * field, arm field, then the ad. It then hides the result card and adds the label view that
 * calculate fills. calculate runs from the calculate button or from Enter on the arm field; it
 * divides the ankle pressure by the arm pressure and picks the band, and input it cannot use shows
 * a prompt instead. Back from the header arrow or from the system goes to Lista_Calc.
 */
package com.draranex.usuario.aplicativo1.Calculadoras;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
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

public class calc_iTB extends AppCompatActivity {

    /**
     * These are the header texts and the label and hint of the two input rows, read by addHeader,
     * addAnkleInput and addArmInput.
     */
    String titleText = "Índice Tornozelo-Braquial";
    String subtitleText = "Avaliação da Doença Arterial Obstrutiva Periférica (DAOP)";
    String ankleHint = "PAS Supramaleolar";
    String ankleUnit = "mmHg";
    String armHint = "PAS do Braço";
    String armUnit = "mmHg";

    /**
     * Each add method reassigns this field to the parent it fills: first the header area, then the
     * input area twice. It keeps no state between those calls.
     */
    private LinearLayout container;

    private EditText ankleInput;
    private EditText armInput;
    private CardView resultCard;
    private TextView classificationText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_calc);

        addHeader();
        addAnkleInput();
        addArmInput();
        loadAd();

        resultCard = findViewById(R.id.cardResult);
        // The card stays hidden until the first calculate call makes it visible.
        resultCard.setVisibility(View.GONE);

            TextView bibliografia = findViewById(R.id.bibliografia);
        bibliografia.setText("Bibliografia:\n\n" +
                "WINSOR, T. Influence of arterial disease on the systolic blood pressure gradients of the extremity. Am J Med Sci. v. 220, p.117–126. 1950.\n\n" +
                "YAO, S. T.; HOBBS, J. T.; IRVINE, W. T. Ankle systolic pressure measurements in arterial disease affecting the lower extremities. Br. J. Surg.; v.56, p.676–679. 1969.\n");

        Button btnCalc = findViewById(R.id.btnCalc);
        btnCalc.setOnClickListener(v -> {
            calculate();

            // This hides the soft keyboard once the result has been written.
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(btnCalc.getWindowToken(), 0);
        });

        LinearLayout ll2 = findViewById(R.id.fundoResultado);
        // The label view is created here and added under the result only once; calculate only
        // changes its text and visibility. The listeners that call calculate fire only after
        // onCreate, so this view exists by then.
        classificationText = new TextView(this);
        classificationText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        classificationText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        classificationText.setTypeface(ResourcesCompat.getFont(this, R.font.ubuntu_bold));
        classificationText.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        ll2.addView(classificationText);
    }

    /**
     * Reads both fields as text, validates them and writes either the one-decimal index with its
     * label, or a prompt with the label hidden.
     */
    public void calculate() {
        resultCard.setVisibility(View.VISIBLE);
        TextView txtResult = findViewById(R.id.txtResult);

        String ankleInputText = ankleInput.getText().toString();
        String armInputText = armInput.getText().toString();

        // Float.parseFloat throws on a lone ".", so that input is logged and the prompt shown. The
        // card is already visible.
        if (!ankleInputText.equals(".") && !armInputText.equals(".")) {
            if (!"".equals(ankleInputText) && !"".equals(armInputText)) {
                // Example: ankle 120 and arm 140 give 0.857, which the pattern shows as 0.9 (the
                // separator follows the default locale). It is still classed as Síndrome Isquêmica
                // Leve, because the bands are tested on the unrounded value.
                float ankleValue = Float.parseFloat(ankleInputText);
                float armValue = Float.parseFloat(armInputText);
                // An arm value of 0 yields Infinity or NaN rather than an exception. Neither value
                // passes any band test, so both reach the final label.
                float result = ankleValue / armValue;
                DecimalFormat df = new DecimalFormat("0.0");
                txtResult.setText(df.format(result));

                String classification;
                // The bands are: 0.9 to 1.3 normal, above 0.7 and below 0.9 mild, above 0.4 up to
                // 0.7 moderate, and 0.4 or less severe. Anything above 1.3 falls to the final
                // else.
                if (result >= 0.9f && result <= 1.3f)
                    classification = "Normal";
                else if (result > 0.7f && result < 0.9f)
                    classification = "Síndrome Isquêmica Leve";
                else if (result > 0.4f && result <= 0.7f)
                    classification = "Síndrome Isquêmica Moderada";
                else if (result <= 0.4f)
                    classification = "Síndrome Isquêmica Grave";
                else
                    classification = "Artérias Não Compressíveis";

                // The label is made visible again in case an earlier invalid entry hid it.
                classificationText.setVisibility(View.VISIBLE);
                classificationText.setText(classification);
            }
            else {
                // If either field is empty, the prompt replaces the value and the label is hidden,
                // while the card stays visible.
                txtResult.setText("Preencha os Valores Corretamente");
                classificationText.setVisibility(View.GONE);
            }
        }
        else {
            Log.d("TAG", "Dot error");
            txtResult.setText("Preencha os Valores Corretamente");
            classificationText.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the shared header into topo_Calc and sets its title, subtitle and back label, with
     * the arrow routed to onBackPressed.
     */
    public void addHeader() {
        LayoutInflater li = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(li);
        LinearLayout ll = (LinearLayout) li.inflate(R.layout.tela_listafrag, null);
        container = findViewById(R.id.topo_Calc);
        container.addView(ll);

        final TextView tvTitle = ll.findViewById(R.id.tituLista);
        tvTitle.setText(titleText);

        final TextView tvSubtitle = ll.findViewById(R.id.subTituLista);
        tvSubtitle.setText(subtitleText);

        ImageButton btnBack = ll.findViewById(R.id.voltar);
        btnBack.setOnClickListener(this::onBackClick);

        final TextView tituMenuVol = ll.findViewById(R.id.tituMenuVol);
        tituMenuVol.setText("Calculadoras");
    }

    /**
     * The header arrow goes through onBackPressed, so both back paths reach Lista_Calc the same
     * way.
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Adds the ad layout to criar_ad, starts the Mobile Ads SDK and requests one native ad for the
     * configured unit. Success fills the template; failure hides it so that no empty frame is
     * left.
     */
    public void loadAd() {
        LayoutInflater li = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(li);
        final LinearLayout ll = (LinearLayout) li.inflate(R.layout.native_ad_m, null);
        LinearLayout lly = findViewById(R.id.criar_ad);
        lly.addView(ll);

        MobileAds.initialize(this);

        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(ad -> loadNativeAdInto(ll, ad))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        TemplateView t = ll.findViewById(R.id.my_template);
                        t.setVisibility(View.GONE);
                    }
                })
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * This method is static and receives the layout, so it holds no reference to the activity. It
     * gives the template a white background and then hands it the ad.
     */
    private static void loadNativeAdInto(final LinearLayout ll, final NativeAd ad) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                .build();

        TemplateView t = ll.findViewById(R.id.my_template);
        t.setStyles(styles);
        t.setNativeAd(ad);
    }

    /**
     * Appends the first input row to inputValores. It is called before addArmInput, so the ankle
     * row sits above the arm row.
     */
    public void addAnkleInput() {
        LayoutInflater li = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(li);
        LinearLayout ll = (LinearLayout) li.inflate(R.layout.frag_calc, null);
        container = findViewById(R.id.inputValores);
        container.addView(ll);

        final TextView tvLabel = ll.findViewById(R.id.valCalc);
        tvLabel.setText(ankleHint);

        ankleInput = ll.findViewById(R.id.editTxtCalc);
        ankleInput.setHint(ankleUnit);
    }

    public void addArmInput() {
        LayoutInflater li = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(li);
        LinearLayout ll = (LinearLayout) li.inflate(R.layout.frag_calc, null);
        container = findViewById(R.id.inputValores);
        container.addView(ll);

        final TextView tvLabel = ll.findViewById(R.id.valCalc);
        tvLabel.setText(armHint);

        armInput = ll.findViewById(R.id.editTxtCalc);
        armInput.setHint(armUnit);
        // The arm field is the only one that can start a calculation from the keyboard.
        armInput.setOnKeyListener(this::onArmKey);
    }

    /**
     * Enter runs calculate. The listener receives both key down and key up, so calculate may run
     * twice per press, which only rewrites the same views. Returning false lets the field handle
     * the key as usual.
     */
    private boolean onArmKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            calculate();
        }
        return false;
    }

    /**
     * Does not call super. Lista_Calc is started on top of this screen, sliding in from the left,
     * and then this screen is finished.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, Lista_Calc.class);
        startActivity(i);
        // This call comes right after startActivity so that the slide applies to that launch.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }
}
