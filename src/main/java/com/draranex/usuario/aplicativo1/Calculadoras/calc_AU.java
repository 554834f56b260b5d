/*
 * Activity that rates a uterine-height measurement in centimetres against a gestational week from
 * 13 to 39, giving a percentile label (P10 to P90) and a short description in a result card.
 * onCreate builds the screen in a fixed order: it loads the base layout, adds the title row, the
 * two input rows and the native ad row, hides the result card, fills the bibliography, wires the
 * Calcular button and creates the description text view in code. calculate is the single
 * computation path, reached from the button (which also closes the keyboard) or from Enter in the
 * measurement field. It reads the two EditText fields and writes the result text and the
 * description view. The fields resultCard, ageInput, measureInput and resultDescription are shared
 * state that onCreate sets before any listener can fire. The toolbar arrow and the system back key
 * both end the activity through onBackPressed with a slide animation.
 */
package com.draranex.usuario.aplicativo1.Calculadoras;

import android.content.Context;
import android.graphics.Typeface;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import com.draranex.usuario.aplicativo1.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

/**
 * Every view reference kept here is assigned during onCreate, so the listeners registered there
 * can use them without null checks.
 */
public class calc_AU extends AppCompatActivity {
    /**
     * Hidden in onCreate and made visible by the first calculate call; no shown code hides it
     * again.
     */
    private CardView resultCard;
    /**
     * Assigned by setupToolbar to the container that receives the inflated title row.
     */
    private LinearLayout contentLayout;
    /**
     * Both input rows are inflated from the same frag_calc layout and so share view ids, so each
     * EditText is taken from its own row instead of through findViewById on the activity, which
     * would find only the first.
     */
    private EditText ageInput;
    private EditText measureInput;
    /**
     * Created in code in onCreate rather than found in the layout; calculate shows it only when
     * both inputs were parsed.
     */
    private TextView resultDescription;

    /**
     * Texts placed into the title row and the two input rows by setupToolbar, setupAgeField and
     * setupMeasureField.
     */
    String titleText = "Percentis da Medida da Altura Uterina (AU)",
           subtitleText = "Acompanhamento do crescimento fetal",
           ageLabel = "Idade Gest.",
           ageHint = "Semanas",
           measureLabel = "AU",
           measureHint = "Cm";

    /**
     * Routes the toolbar arrow through onBackPressed so that it finishes the activity with the
     * same slide animation as the system back key.
     */
    private void onBackButtonClick(View v)
    {
        onBackPressed();
    }

    /**
     * Static; it receives the inflated ad row so it can find the template inside it.
     */
    private static void showNativeAd(LinearLayout adView, NativeAd nativeAd)
    {
        // Definir o estilo do anúncio nativo.
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                .build();

        // Obter o Template do anúncio nativo e aplicar o estilo.
        TemplateView template = adView.findViewById(R.id.my_template);

        // The template is looked up inside the ad row passed in, not through the activity, which
        // is what lets this method stay static.
        template.setStyles(styles);

        // Called from the AdLoader native-ad callback set up in setupNativeAd, once an ad has
        // loaded.
        template.setNativeAd(nativeAd);
    }

    /**
     * Receives the button itself so that its window token can be used to close the keyboard after
     * the result is written.
     */
    private void onCalcButtonClick(Button btnCalc, View v)
    {
        calculate();

        // The result of getSystemService is cast to InputMethodManager because the service is
        // requested by its name constant.
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

        // The button's window token selects the window whose soft keyboard is closed; flag 0 adds
        // no extra conditions.
        imm.hideSoftInputFromWindow(btnCalc.getWindowToken(),0);
    }

    /**
     * Key listener attached to the measurement field by setupMeasureField.
     */
    private boolean onMeasureKey(View v, int keyCode, KeyEvent event)
    {
        // Any key event carrying the Enter code triggers the calculation. The listener receives
        // both key-down and key-up, so one press can run calculate twice. Each run only overwrites
        // view texts, so the screen ends the same.
        if (keyCode == KeyEvent.KEYCODE_ENTER)
        {
            calculate();
        }

        // Returning false leaves the event unconsumed, so the EditText still gets its normal Enter
        // handling. Unlike the button path, the keyboard is not closed here.
        return false;
    }

    /**
     * Reads both fields and chooses one of three outcomes: the fill-in prompt, an age error, or a
     * percentile label with its description. For the percentile, it runs every week's range tests
     * in sequence and keeps whichever one last assigned result.
     */
    public void calculate()
    {
        // The card is shown before any validation. It therefore also appears for empty or dot-only
        // input, holding the prompt.
        resultCard.setVisibility(View.VISIBLE);

        // Both start empty. After the table, an empty result is the only sign that no range
        // matched, so no branch may assign an empty string.
        String result = "", resultDec = "";

        // The result TextView is looked up from the activity layout on every call rather than kept
        // in a field.
        TextView txtResult = findViewById(R.id.txtResult);

        // Raw text of both fields. Empty text in either one sends control to the prompt branch at
        // the end.
        String age_str = ageInput.getText().toString(),
                meas_str = measureInput.getText().toString();

        // Float.parseFloat throws NumberFormatException on a lone ".", so that exact input is
        // intercepted before parsing. Only this one string is checked. The card is already
        // visible; it shows the prompt and the description is hidden.
        if (age_str.equals(".") || meas_str.equals("."))
        {
            // Logs only under the tag shown; the user sees the prompt set on the next line.
            Log.d("TAG","Dot error");
            txtResult.setText("Preencha os Valores Corretamente");
            resultDescription.setVisibility(View.GONE);
        }
        else
        {
            // Both fields must be non-empty before either is parsed. If one is empty, the card
            // shows the prompt and the description is hidden.
            if (!"".equals(age_str) && !"".equals(meas_str))
            {
                // The age is parsed as a float and later compared with == against whole-number
                // literals, so "20" and "20.0" select week 20 but "20.5" matches no week.
                float age_edi = Float.parseFloat(age_str);
                // The measurement is a double and the cut points are double literals, so typing a
                // cut point exactly (for example "16.3") compares equal to it.
                double meas_edi = Double.parseDouble(meas_str);

                // Calcular aqui a parte para os valores das semanas abaixo de 13.
                if(age_edi <= 12)
                {
                    result = "Erro na Idade Gestacional";

                    resultDec = "O cálculo só é realizado\n" +
                            "a partir da 13° semana";
                }

                // Faixas de percentis para as semanas de 13 até a 39.
                if ((age_edi == 13) && (meas_edi <= 7.9))
                {
                    result = "P10";

                    resultDec = "Abaixo da curva inferior.";
                }
                if ((age_edi == 13) && (meas_edi > 7.9) && (meas_edi <= 9))
                {
                    result = "P25";

                    resultDec = "Próximo da curva inferior";
                }
                if ((age_edi == 13) && (meas_edi > 9) && (meas_edi < 12))
                {
                    result = "P50";

                    resultDec = "Entre as curvas inferiores e superiores.";
                }
                if ((age_edi == 13) && (meas_edi >= 12) && (meas_edi < 13))
                {
                    result = "P75";

                    resultDec = "Próximo da curva superior.";
                }
                if ((age_edi == 13) && (meas_edi >= 13))
                {
                    result = "P90";

                    resultDec = "Acima da curva superior.";
                }
                // Week 14 uses 9.5, 11.2, 13.1 and 14.3. A measurement of 11.2 falls in P25
                // because b is inclusive on that side, while 11.3 falls in P50.
                if ((age_edi == 14) && (meas_edi <= 9.5))
                {
                    result = "P10";

                    resultDec = "Abaixo da curva inferior.";
                }
                if ((age_edi == 14) && (meas_edi > 9.5) && (meas_edi <= 11.2))
                {
                    result = "P25";

                    resultDec = "Próximo da curva inferior";
                }
                if ((age_edi == 14) && (meas_edi > 11.2) && (meas_edi < 13.1))
                {
                    result = "P50";

                    resultDec = "Entre as curvas inferiores e superiores.";
                }
                if ((age_edi == 14) && (meas_edi >= 13.1) && (meas_edi < 14.3))
                {
                    result = "P75";

                    resultDec = "Próximo da curva superior.";
                }
                if ((age_edi == 14) && (meas_edi >= 14.3))
                {
                    result = "P90";

                    resultDec = "Acima da curva superior.";
                }
                // Week 15 uses 10.5, 12.4, 14.7 and 16.9. For example, 15.0 meets 14.7 <= m < 16.9
                // and gives P75.
                if ((age_edi == 15) && (meas_edi <= 10.5))
                {
                    result = "P10";

                    resultDec = "Abaixo da curva inferior.";
                }
                if ((age_edi == 15) && (meas_edi > 10.5) && (meas_edi <= 12.4))
                {
                    result = "P25";

                    resultDec = "Próximo da curva inferior";
                }
                if ((age_edi == 15) && (meas_edi > 12.4) && (meas_edi < 14.7))
                {
                    result = "P50";

                    resultDec = "Entre as curvas inferiores e superiores.";
                }
                if ((age_edi == 15) && (meas_edi >= 14.7) && (meas_edi < 16.9))
                {
                    result = "P75";

                    resultDec = "Próximo da curva superior.";
                }
                if ((age_edi == 15) && (meas_edi >= 16.9))
                {
                    result = "P90";

                    resultDec = "Acima da curva superior.";
                }
                // Week 16 uses 12.5, 13.5, 16.8 and 18.5. For example, 17.0 meets 16.8 <= 17.0 <
                // 18.5, so result is P75.
                if ((age_edi == 16) && (meas_edi <= 12.5))
                {
                    result = "P10";

                    resultDec = "Abaixo da curva inferior.";
                }
                if ((age_edi == 16) && (meas_edi > 12.5) && (meas_edi <= 13.5))
                {
                    result = "P25";

                    resultDec = "Próximo da curva inferior";
                }
                if ((age_edi == 16) && (meas_edi > 13.5) && (meas_edi < 16.8))
                {
                    result = "P50";

                    resultDec = "Entre as curvas inferiores e superiores.";
                }
                if ((age_edi == 16) && (meas_edi >= 16.8) && (meas_edi < 18.5))
                {
                    result = "P75";

                    resultDec = "Próximo da curva superior.";
                }
                if ((age_edi == 16) && (meas_edi >= 18.5))
                {
                    result = "P90";

                    resultDec = "Acima da curva superior.";
                }
                if ((age_edi == 17) && (meas_edi <= 13.6))
                {
                    result = "P10";

                    resultDec = "Abaixo da curva inferior.";
                }
                if ((age_edi == 17) && (meas_edi > 13.6) && (meas_edi <= 14.6))
                {
                    result = "P25";

                    resultDec = "Próximo da curva inferior";
                }
                if ((age_edi == 17) && (meas_edi > 14.6) && (meas_edi < 17.1))
                {
                    result = "P50";

                    resultDec = "Entre as curvas inferiores e superiores.";
                }
                if ((age_edi == 17) && (meas_edi >= 17.1) && (meas_edi < 18.6))
                {
                    result = "P75";

                    resultDec = "Próximo da curva superior.";
                }
                if ((age_edi == 17) && (meas_edi >= 18.6))
                {
                    result = "P90";

                    resultDec = "Acima da curva superior.";
                }
                // Week 18 uses 14, 15.8, 18.2 and 19. A measurement of exactly 19 skips P75 (m <
                // 19 fails) and lands in P90.
                if ((age_edi == 18) && (meas_edi <= 14))
                {
                    result = "P10";

                    resultDec = "Abaixo da curva inferior.";
                }
                if ((age_edi == 18) && (meas_edi > 14) && (meas_edi <= 15.8))
                {
                    result = "P25";

                    resultDec = "Próximo da curva inferior";
                }
                if ((age_edi == 18) && (meas_edi > 15.8) && (meas_edi < 18.2))
                {
                    result = "P50";

                    resultDec = "Entre as curvas inferiores e superiores.";
                }
                if ((age_edi == 18) && (meas_edi >= 18.2) && (meas_edi < 19))
                {
                    result = "P75";

                    resultDec = "Próximo da curva superior.";
                }
                if ((age_edi == 18) && (meas_edi >= 19))
                {
                    result = "P90";

                    resultDec = "Acima da curva superior.";
                }
                if ((age_edi == 19) && (meas_edi <= 15))
                {
                    result = "P10";

                    resultDec = "Abaixo da curva inferior.";
                }
                if ((age_edi == 19) && (meas_edi > 15) && (meas_edi <= 16.8))
                {
                    result = "P25";

                    resultDec = "Próximo da curva inferior";
                }
                if ((age_edi == 19) && (meas_edi > 16.8) && (meas_edi < 19.5))
                {
                    result = "P50";

                    resultDec = "Entre as curvas inferiores e superiores.";
                }
                if ((age_edi == 19) && (meas_edi >= 19.5) && (meas_edi < 21))
                {
                    result = "P75";

                    resultDec = "Próximo da curva superior.";
                }
                if ((age_edi == 19) && (meas_edi >= 21))
                {
                    result = "P90";

                    resultDec = "Acima da curva superior.";
                }
                // Week 20 uses 16.3, 17.5, 20.5 and 21.9. Tracing 18.0: it is above 16.3 and above
                // 17.5, and below 20.5, so only the P50 test passes.
                if ((age_edi == 20) && (meas_edi <= 16.3))
                {
                    result = "P10";

                    resultDec = "Abaixo da curva inferior.";
                }
                if ((age_edi == 20) && (meas_edi > 16.3) && (meas_edi <= 17.5))
                {
                    result = "P25";

                    resultDec = "Próximo da curva inferior";
                }
                if ((age_edi == 20) && (meas_edi > 17.5) && (meas_edi < 20.5))
                {
                    result = "P50";

                    resultDec = "Entre as curvas inferiores e superiores.";
                }
                if ((age_edi == 20) && (meas_edi >= 20.5) && (meas_edi < 21.9))
                {
                    result = "P75";

                    resultDec = "Próximo da curva superior.";
                }
                if ((age_edi == 20) && (meas_edi >= 21.9))
                {
                    result = "P90";

                    resultDec = "Acima da curva superior.";
                }
                if ((age_edi == 21) && (meas_edi <= 18.4))
                {
                    result = "P10";

                    resultDec = "Abaixo da curva inferior.";
                }
                if ((age_edi == 21) && (meas_edi > 18.4) && (meas_edi <= 19))
                {
                    result = "P25";

                    resultDec = "Próximo da curva inferior";
                }
                if ((age_edi == 21) && (meas_edi > 19) && (meas_edi < 21))
                {
                    result = "P50";

                    resultDec = "Entre as curvas inferiores e superiores.";
                }
                if ((age_edi == 21) && (meas_edi >= 21) && (meas_edi < 23))
                {
                    result = "P75";

                    resultDec = "Próximo da curva superior.";
                }
                if ((age_edi == 21) && (meas_edi >= 23))
                {
                    result = "P90";

                    resultDec = "Acima da curva superior.";
                }
                // Week 22 has a narrow P25 band of (19, 19.5]. A measurement of 19.2 gives P25,
                // while 19.6 already gives P50.
                if ((age_edi == 22) && (meas_edi <= 19))
                {
                    result = "P10";

                    resultDec = "Abaixo da curva inferior.";
                }
                if ((age_edi == 22) && (meas_edi > 19) && (meas_edi <= 19.5))
                {
                    result = "P25";

                    resultDec = "Próximo da curva inferior";
                }
                if ((age_edi == 22) && (meas_edi > 19.5) && (meas_edi < 22.9))
                {
                    result = "P50";

                    resultDec = "Entre as curvas inferiores e superiores.";
                }
                if ((age_edi == 22) && (meas_edi >= 22.9) && (meas_edi < 24.4))
                {
                    result = "P75";

                    resultDec = "Próximo da curva superior.";
                }
                if ((age_edi == 22) && (meas_edi >= 24.4))
                {
                    result = "P90";

                    resultDec = "Acima da curva superior.";
                }
                if ((age_edi == 23) && (meas_edi <= 19.7))
                {
                    result = "P10";

                    resultDec = "Abaixo da curva inferior.";
                }
                if ((age_edi == 23) && (meas_edi > 19.7) && (meas_edi <= 21.1))
                {
                    result = "P25";

                    resultDec = "Próximo da curva inferior";
                }
                if ((age_edi == 23) && (meas_edi > 21.1) && (meas_edi < 24))
                {
                    result = "P50";

                    resultDec = "Entre as curvas inferiores e superiores.";
                }
                if ((age_edi == 23) && (meas_edi >= 24) && (meas_edi < 25.7))
                {
                    result = "P75";

                    resultDec = "Próximo da curva superior.";
                }
                if ((age_edi == 23) && (meas_edi >= 25.7))
                {
                    result = "P90";

                    resultDec = "Acima da curva superior.";
                }
                if ((age_edi == 24) && (meas_edi <= 20.9))
                {
                    result = "P10";

                    resultDec = "Abaixo da curva inferior.";
                }
                if ((age_edi == 24) && (meas_edi > 20.9) && (meas_edi <= 22.1))
                {
                    result = "P25";

                    resultDec = "Próximo da curva inferior";
                }
                if ((age_edi == 24) && (meas_edi > 22.1) && (meas_edi < 24.8))
                {
                    result = "P50";

                    resultDec = "Entre as curvas inferiores e superiores.";
                }
                if ((age_edi == 24) && (meas_edi >= 24.8) && (meas_edi < 27.4))
                {
                    result = "P75";

                    resultDec = "Próximo da curva superior.";
                }
                if ((age_edi == 24) && (meas_edi >= 27.4))
                {
                    result = "P90";

                    resultDec = "Acima da curva superior.";
                }
                // Weeks 25 and 26 share b = 23 and c = 26.5, so a measurement of 26.5 gives P75 in
                // both. Their P90 thresholds differ: 27 for week 25 and 27.4 for week 26.
                if ((age_edi == 25) && (meas_edi <= 22))
                {
                    result = "P10";

                    resultDec = "Abaixo da curva inferior.";
                }
                if ((age_edi == 25) && (meas_edi > 22) && (meas_edi <= 23))
                {
                    result = "P25";

                    resultDec = "Próximo da curva inferior";
                }
                if ((age_edi == 25) && (meas_edi > 23) && (meas_edi < 26.5))
                {
                    result = "P50";

                    resultDec = "Entre as curvas inferiores e superiores.";
                }
                if ((age_edi == 25) && (meas_edi >= 26.5) && (meas_edi < 27))
                {
                    result = "P75";

                    resultDec = "Próximo da curva superior.";
                }
                if ((age_edi == 25) && (meas_edi >= 27))
                {
                    result = "P90";

                    resultDec = "Acima da curva superior.";
                }
                if ((age_edi == 26) && (meas_edi <= 22.4))
                {
                    result = "P10";

                    resultDec = "Abaixo da curva inferior.";
                }
                if ((age_edi == 26) && (meas_edi > 22.4) && (meas_edi <= 23))
                {
                    result = "P25";

                    resultDec = "Próximo da curva inferior";
                }
                if ((age_edi == 26) && (meas_edi > 23) && (meas_edi < 26.5))
                {
                    result = "P50";

                    resultDec = "Entre as curvas inferiores e superiores.";
                }
                if ((age_edi == 26) && (meas_edi >= 26.5) && (meas_edi < 27.4))
                {
                    result = "P75";

                    resultDec = "Próximo da curva superior.";
                }
                if ((age_edi == 26) && (meas_edi >= 27.4))
                {
                    result = "P90";

                    resultDec = "Acima da curva superior.";
                }
                // Week 27 uses 23.5, 25, 27 and 27.4, so the P75 band [27, 27.4) is only 0.4 cm
                // wide.
                if ((age_edi == 27) && (meas_edi <= 23.5))
                {
                    result = "P10";

                    resultDec = "Abaixo da curva inferior.";
                }
                if ((age_edi == 27) && (meas_edi > 23.5) && (meas_edi <= 25))
                {
                    result = "P25";

                    resultDec = "Próximo da curva inferior";
                }
                if ((age_edi == 27) && (meas_edi > 25) && (meas_edi < 27))
                {
                    result = "P50";

                    resultDec = "Entre as curvas inferiores e superiores.";
                }
                if ((age_edi == 27) && (meas_edi >= 27) && (meas_edi < 27.4))
                {
                    result = "P75";

                    resultDec = "Próximo da curva superior.";
                }
                if ((age_edi == 27) && (meas_edi >= 27.4))
                {
                    result = "P90";

                    resultDec = "Acima da curva superior.";
                }
                // Week 28 uses 25, 25.5, 27.5 and 28. For example, 27.8 meets 27.5 <= m < 28 and
                // gives P75.
                if ((age_edi == 28) && (meas_edi <= 25))
                {
                    result = "P10";

                    resultDec = "Abaixo da curva inferior.";
                }
                if ((age_edi == 28) && (meas_edi > 25) && (meas_edi <= 25.5))
                {
                    result = "P25";

                    resultDec = "Próximo da curva inferior";
                }
                if ((age_edi == 28) && (meas_edi > 25.5) && (meas_edi < 27.5))
                {
                    result = "P50";

                    resultDec = "Entre as curvas inferiores e superiores.";
                }
                if ((age_edi == 28) && (meas_edi >= 27.5) && (meas_edi < 28))
                {
                    result = "P75";

                    resultDec = "Próximo da curva superior.";
                }
                if ((age_edi == 28) && (meas_edi >= 28))
                {
                    result = "P90";

                    resultDec = "Acima da curva superior.";
                }
                if ((age_edi == 29) && (meas_edi <= 25.4))
                {
                    result = "P10";

                    resultDec = "Abaixo da curva inferior.";
                }
                if ((age_edi == 29) && (meas_edi > 25.4) && (meas_edi <= 26.5))
                {
                    result = "P25";

                    resultDec = "Próximo da curva inferior";
                }
                if ((age_edi == 29) && (meas_edi > 26.5) && (meas_edi < 29.2))
                {
                    result = "P50";

                    resultDec = "Entre as curvas inferiores e superiores.";
                }
                if ((age_edi == 29) && (meas_edi >= 29.2) && (meas_edi < 31.9))
                {
                    result = "P75";

                    resultDec = "Próximo da curva superior.";
                }
                if ((age_edi == 29) && (meas_edi >= 31.9))
                {
                    result = "P90";

                    resultDec = "Acima da curva superior.";
                }
                // Week 30 uses 25.5, 26.8, 30 and 30.3. A measurement of 30.0 gives P75 because c
                // is inclusive, and 30.3 gives P90.
                if ((age_edi == 30) && (meas_edi <= 25.5))
                {
                    result = "P10";

                    resultDec = "Abaixo da curva inferior.";
                }
                if ((age_edi == 30) && (meas_edi > 25.5) && (meas_edi <= 26.8))
                {
                    result = "P25";

                    resultDec = "Próximo da curva inferior";
                }
                if ((age_edi == 30) && (meas_edi > 26.8) && (meas_edi < 30))
                {
                    result = "P50";

                    resultDec = "Entre as curvas inferiores e superiores.";
                }
                if ((age_edi == 30) && (meas_edi >= 30) && (meas_edi < 30.3))
                {
                    result = "P75";

                    resultDec = "Próximo da curva superior.";
                }
                if ((age_edi == 30) && (meas_edi >= 30.3))
                {
                    result = "P90";

                    resultDec = "Acima da curva superior.";
                }
                if ((age_edi == 31) && (meas_edi <= 26.1))
                {
                    result = "P10";

                    resultDec = "Abaixo da curva inferior.";
                }
                if ((age_edi == 31) && (meas_edi > 26.1) && (meas_edi <= 27.8))
                {
                    result = "P25";

                    resultDec = "Próximo da curva inferior";
                }
                if ((age_edi == 31) && (meas_edi > 27.8) && (meas_edi < 30.7))
                {
                    result = "P50";

                    resultDec = "Entre as curvas inferiores e superiores.";
                }
                if ((age_edi == 31) && (meas_edi >= 30.7) && (meas_edi < 31.8))
                {
                    result = "P75";

                    resultDec = "Próximo da curva superior.";
                }
                if ((age_edi == 31) && (meas_edi >= 31.8))
                {
                    result = "P90";

                    resultDec = "Acima da curva superior.";
                }
                if ((age_edi == 32) && (meas_edi <= 27.3))
                {
                    result = "P10";

                    resultDec = "Abaixo da curva inferior.";
                }
                if ((age_edi == 32) && (meas_edi > 27.3) && (meas_edi <= 28.8))
                {
                    result = "P25";

                    resultDec = "Próximo da curva inferior";
                }
                if ((age_edi == 32) && (meas_edi > 28.8) && (meas_edi < 31.2))
                {
                    result = "P50";

                    resultDec = "Entre as curvas inferiores e superiores.";
                }
                if ((age_edi == 32) && (meas_edi >= 31.2) && (meas_edi < 31.6))
                {
                    result = "P75";

                    resultDec = "Próximo da curva superior.";
                }
                if ((age_edi == 32) && (meas_edi >= 31.6))
                {
                    result = "P90";

                    resultDec = "Acima da curva superior.";
                }
                if ((age_edi == 33) && (meas_edi <= 27.7))
                {
                    result = "P10";

                    resultDec = "Abaixo da curva inferior.";
                }
                if ((age_edi == 33) && (meas_edi > 27.7) && (meas_edi <= 29.2))
                {
                    result = "P25";

                    resultDec = "Próximo da curva inferior";
                }
                if ((age_edi == 33) && (meas_edi > 29.2) && (meas_edi < 31.7))
                {
                    result = "P50";

                    resultDec = "Entre as curvas inferiores e superiores.";
                }
                if ((age_edi == 33) && (meas_edi >= 31.7) && (meas_edi < 33.2))
                {
                    result = "P75";

                    resultDec = "Próximo da curva superior.";
                }
                if ((age_edi == 33) && (meas_edi >= 33.2))
                {
                    result = "P90";

                    resultDec = "Acima da curva superior.";
                }
                // Week 34 uses 29.8, 30.6, 33 and 34.2. Week 35 repeats c = 33 and d = 34.2 with
                // lower P10 and P25 limits.
                if ((age_edi == 34) && (meas_edi <= 29.8))
                {
                    result = "P10";

                    resultDec = "Abaixo da curva inferior.";
                }
                if ((age_edi == 34) && (meas_edi > 29.8) && (meas_edi <= 30.6))
                {
                    result = "P25";

                    resultDec = "Próximo da curva inferior";
                }
                if ((age_edi == 34) && (meas_edi > 30.6) && (meas_edi < 33))
                {
                    result = "P50";

                    resultDec = "Entre as curvas inferiores e superiores.";
                }
                if ((age_edi == 34) && (meas_edi >= 33) && (meas_edi < 34.2))
                {
                    result = "P75";

                    resultDec = "Próximo da curva superior.";
                }
                if ((age_edi == 34) && (meas_edi >= 34.2))
                {
                    result = "P90";

                    resultDec = "Acima da curva superior.";
                }
                if ((age_edi == 35) && (meas_edi <= 29.7))
                {
                    result = "P10";

                    resultDec = "Abaixo da curva inferior.";
                }
                if ((age_edi == 35) && (meas_edi > 29.7) && (meas_edi <= 30.9))
                {
                    result = "P25";

                    resultDec = "Próximo da curva inferior";
                }
                if ((age_edi == 35) && (meas_edi > 30.9) && (meas_edi < 33))
                {
                    result = "P50";

                    resultDec = "Entre as curvas inferiores e superiores.";
                }
                if ((age_edi == 35) && (meas_edi >= 33) && (meas_edi < 34.2))
                {
                    result = "P75";

                    resultDec = "Próximo da curva superior.";
                }
                if ((age_edi == 35) && (meas_edi >= 34.2))
                {
                    result = "P90";

                    resultDec = "Acima da curva superior.";
                }
                // Week 36 uses 31, 31.9, 34.4 and 35.6. For example, 32.0 is above 31.9 and below
                // 34.4, giving P50.
                if ((age_edi == 36) && (meas_edi <= 31))
                {
                    result = "P10";

                    resultDec = "Abaixo da curva inferior.";
                }
                if ((age_edi == 36) && (meas_edi > 31) && (meas_edi <= 31.9))
                {
                    result = "P25";

                    resultDec = "Próximo da curva inferior";
                }
                if ((age_edi == 36) && (meas_edi > 31.9) && (meas_edi < 34.4))
                {
                    result = "P50";

                    resultDec = "Entre as curvas inferiores e superiores.";
                }
                if ((age_edi == 36) && (meas_edi >= 34.4) && (meas_edi < 35.6))
                {
                    result = "P75" ;

                    resultDec = "Próximo da curva superior.";
                }
                if ((age_edi == 36) && (meas_edi >= 35.6))
                {
                    result = "P90" ;

                    resultDec = "Acima da curva superior.";
                }
                if ((age_edi == 37) && (meas_edi <= 31.5))
                {
                    result = "P10";

                    resultDec = "Abaixo da curva inferior.";
                }
                if ((age_edi == 37) && (meas_edi > 31.5) && (meas_edi <= 32.7))
                {
                    result = "P25";

                    resultDec = "Próximo da curva inferior";
                }
                if ((age_edi == 37) && (meas_edi > 32.7) && (meas_edi < 34.8))
                {
                    result = "P50";

                    resultDec = "Entre as curvas inferiores e superiores.";
                }
                if ((age_edi == 37) && (meas_edi >= 34.8) && (meas_edi < 35.7))
                {
                    result = "P75";

                    resultDec = "Próximo da curva superior.";
                }
                if ((age_edi == 37) && (meas_edi >= 35.7))
                {
                    result = "P90";

                    resultDec = "Acima da curva superior.";
                }
                if ((age_edi == 38) && (meas_edi <= 32.5))
                {
                    result = "P10";

                    resultDec = "Abaixo da curva inferior.";
                }
                if ((age_edi == 38) && (meas_edi > 32.5) && (meas_edi <= 33.4))
                {
                    result = "P25";

                    resultDec = "Próximo da curva inferior";
                }
                if ((age_edi == 38) && (meas_edi > 33.4) && (meas_edi < 35.7))
                {
                    result = "P50";

                    resultDec = "Entre as curvas inferiores e superiores.";
                }
                if ((age_edi == 38) && (meas_edi >= 35.7) && (meas_edi < 36.6))
                {
                    result = "P75";

                    resultDec = "Próximo da curva superior.";
                }
                if ((age_edi == 38) && (meas_edi >= 36.6))
                {
                    result = "P90";

                    resultDec = "Acima da curva superior.";
                }
                // Week 39 is the last week tested. Any age from 40 upward passes none of these
                // checks and reaches the fallback below.
                if ((age_edi == 39) && (meas_edi <= 32.5))
                {
                    result = "P10";

                    resultDec = "Abaixo da curva inferior.";
                }
                if ((age_edi == 39) && (meas_edi > 32.5) && (meas_edi <= 33))
                {
                    result = "P25";

                    resultDec = "Próximo da curva inferior";
                }
                if ((age_edi == 39) && (meas_edi > 33) && (meas_edi < 36.4))
                {
                    result = "P50";

                    resultDec = "Entre as curvas inferiores e superiores.";
                }
                if ((age_edi == 39) && (meas_edi >= 36.4) && (meas_edi < 37.2))
                {
                    result = "P75";

                    resultDec = "Próximo da curva superior.";
                }
                if ((age_edi == 39) && (meas_edi >= 37.2))
                {
                    result = "P90";

                    resultDec = "Acima da curva superior.";
                }

                // Nenhuma faixa correspondeu (semana acima de 39 ou não inteira).
                if (result.isEmpty())
                {
                    // Ages of 12 or less never get here because the age error already filled
                    // result. Example: age 40 with any measurement leaves result empty, so this
                    // pair of texts is shown.
                    resultDec = "Possível Caso de Pós-Datismo";

                    result = "Erro na Idade Gestacional";
                }

                // The description is made visible again here because an earlier prompt or dot-only
                // input may have hidden it.
                resultDescription.setVisibility(View.VISIBLE);

                // Define o resultado para aparecer acima da base do app.
                txtResult.setText(result);

                // result and resultDec are always set together in the table, so the label and the
                // description always come from the same branch.
                resultDescription.setText(resultDec);
            }
            else
            {
                // Reached when either field is empty; the card stays visible because it was shown
                // at the top of calculate.
                txtResult.setText("Preencha os Valores Corretamente");

                // Define o resultado para sumir da base do app.
                resultDescription.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates the shared title row, appends it to the top container, and fills its title,
     * subtitle, back arrow and menu label.
     */
    public void setupToolbar()
    {
        LayoutInflater tit = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Fails at once with a NullPointerException if the inflater service is unavailable, rather
        // than later at inflate.
        Objects.requireNonNull(tit);

        // Inflated with a null parent, so the row is created detached and gets its layout params
        // from the addView call that follows.
        LinearLayout titVal = (LinearLayout) tit.inflate(R.layout.tela_listafrag,null);

        contentLayout = findViewById(R.id.topo_Calc);

        contentLayout.addView(titVal);

        TextView titulo = titVal.findViewById(R.id.tituLista);

        titulo.setText(titleText);

        TextView subtitulo = titVal.findViewById(R.id.subTituLista);

        subtitulo.setText(subtitleText);

        ImageButton btnVoltar = titVal.findViewById(R.id.voltar);

        // The listener ignores the clicked view and delegates to onBackButtonClick.
        btnVoltar.setOnClickListener(v -> onBackButtonClick(v));

        TextView calculadoraText = titVal.findViewById(R.id.tituMenuVol);

        calculadoraText.setText("Calculadoras");
    }

    /**
     * Adds the ad row to its container, initializes the Mobile Ads SDK and starts one native ad
     * request whose result fills or hides the template.
     */
    public void setupNativeAd()
    {
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(inflater);

        // The same row object is captured by the native-ad callback below, which passes it to
        // showNativeAd.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_ad_m,null);

        LinearLayout containerAd = findViewById(R.id.criar_ad);

        containerAd.addView(adView);

        // Captured by the failure listener so that a failed load hides just the template.
        TemplateView template = adView.findViewById(R.id.my_template);

        // Initializes the SDK before the request is built and sent.
        MobileAds.initialize(this);

        // Chamar anúncios nativos.
        AdLoader.Builder adSpace;
        // The ad unit id comes from a string resource, and the activity itself is the context for
        // the loader.
        adSpace = new AdLoader.Builder(calc_AU.this, getString(R.string.nativeUnit));

        // On success, showNativeAd styles and binds the template inside adView. On failure, the
        // listener below runs instead.
        adSpace.forNativeAd(nativeAd -> showNativeAd(adView, nativeAd)).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {

                // Only the template is hidden; the inflated row stays attached to its container.
                template.setVisibility(View.GONE);

            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Inflates one frag_calc row for the age, labels it and keeps its EditText in ageInput.
     */
    public void setupAgeField()
    {
        LayoutInflater age = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(age);

        // Each setup method inflates its own copy of frag_calc, so the age and measurement rows
        // are separate view trees with the same ids.
        LinearLayout ageVal = (LinearLayout) age.inflate(R.layout.frag_calc,null);

        LinearLayout topAge = findViewById(R.id.inputValores);

        // Rows are appended in call order, so calling setupAgeField before setupMeasureField in
        // onCreate puts the age row first.
        topAge.addView(ageVal);

        TextView val = ageVal.findViewById(R.id.valCalc);

        val.setText(ageLabel);

        EditText valTxt = ageVal.findViewById(R.id.editTxtCalc);

        ageInput = valTxt;

        ageInput.setHint(ageHint);
    }

    /**
     * Same steps as setupAgeField for the measurement row, plus the Enter key listener that
     * triggers calculate.
     */
    public void setupMeasureField()
    {
        LayoutInflater measure = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Objects.requireNonNull(measure);

        LinearLayout measureVal = (LinearLayout) measure.inflate(R.layout.frag_calc,null);

        LinearLayout topMeasure = findViewById(R.id.inputValores);

        // Appended after the age row in the same inputValores container.
        topMeasure.addView(measureVal);

        TextView val = measureVal.findViewById(R.id.valCalc);

        val.setText(measureLabel);

        EditText valTxt = measureVal.findViewById(R.id.editTxtCalc);

        measureInput = valTxt;

        measureInput.setHint(measureHint);

        // Definir a tecla "Enter" para executar o método "Cálculo".
        measureInput.setOnKeyListener((v, keyCode, event) -> onMeasureKey(v, keyCode, event));
    }

    /**
     * Used by both the system back key and the toolbar arrow.
     */
    @Override
    public void onBackPressed() {
        finish();
        // Called right after finish so that the slide animations apply to this closing transition
        // instead of the default one.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * The order matters: the layout must be set before any setup method searches it, and the input
     * fields must exist before the button listener can call calculate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById in the setup methods below depends on this layout being set first.
        setContentView(R.layout.tela_calc);

        // Preparar Toolbar.
        setupToolbar();

        // Preparar campo idade.
        setupAgeField();

        // Preparar campo valor.
        setupMeasureField();

        // Preparar anúncio nativo.
        setupNativeAd();

        // Inicializar card de resultado.
        resultCard = findViewById(R.id.cardResult);

        // Esconder card de resultado.
        resultCard.setVisibility(View.GONE);

        // Campo de bibliografia.
        TextView biblio = findViewById(R.id.bibliografia);

        // Static reference text placed in the layout's bibliography view; calculate does not
        // change it.
        biblio.setText("Bibliografia:\n\n" +
                "FREIRE, D.; CECATTI, J. G.; PAIVA, C. S. M. A altura uterina é capaz de diagnosticar os desvios do volume de líquido amniótico?. Ver. Bras. Ginecol. Obstet. v.35, n.2, p.49-54. 2013.\n\n" +
                "FREIRE, D. M. C. et al. Curva da altura uterina por idade gestacional em gestantes de baixo risco. Revista Brasileira de Ginecologia e Obstetrícia, v. 28, n. 1, p. 3-9. 2006.\n");

        // Definir botão "Calcular".
        final Button calcular = findViewById(R.id.btnCalc);
        // Definir ação para quando o botão "Calcular" for clicado.
        calcular.setOnClickListener(v -> onCalcButtonClick(calcular, v));

        // Container inside the result card that receives the description view built below.
        LinearLayout layoutText = findViewById(R.id.fundoResultado);

        // Created with the activity as context; calculate later sets its text and visibility.
        resultDescription = new TextView(this);

        resultDescription.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        // The size is given in density-independent units, so 18 scales with screen density rather
        // than with the user's font-size setting.
        resultDescription.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

        Typeface fonte = ResourcesCompat.getFont(this, R.font.ubuntu_bold);

        resultDescription.setTypeface(fonte);

        // Full width with wrapped height, so centered alignment spans the whole card width.
        LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        resultDescription.setLayoutParams(txtParams);

        // Added as the last child of the container, after any views the layout already places
        // there.
        layoutText.addView(resultDescription);
    }

}
