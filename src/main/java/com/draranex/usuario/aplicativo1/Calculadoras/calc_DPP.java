/*
 * Takes a date through a picker dialog and shows the date 280 days later in a result card. One
 * Calendar field is shared by the date-picking and calculation methods. The picker opens on its
 * current value, the set-listener writes the chosen year, month and day into it and echoes the
 * date into a read-only text field, and calculateDueDate shifts it forward, formats it and shifts
 * it back. onCreate inflates the header, input row and ad block into containers of tela_calc and
 * keeps the result card hidden until the button is pressed.
 */
package com.draranex.usuario.aplicativo1.Calculadoras;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.draranex.usuario.aplicativo1.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import net.danlew.android.joda.JodaTimeAndroid;

public class calc_DPP extends AppCompatActivity {
    private LinearLayout containerLayout;

    private EditText dateInput;
    private CardView resultCard;

    String title, subtitle;
    String dateLabelHint, menstruationDateHint;

    public calc_DPP(){
        title = "Calculo da Data Provável do Parto - DPP";
        subtitle = "Acompanhamento da gestação";
        dateLabelHint = "DUM";
        menstruationDateHint = "Dia/Mês/Ano";
    }

    @Override
    public void onBackPressed(){
        // Only finishes and plays the slide transition, so the user returns to whatever screen is
        // beneath this one on the back stack.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_calc);

        JodaTimeAndroid.init(this);

        setupHeader();

        setupDateInput();

        loadNativeAd();

        resultCard = findViewById(R.id.cardResult);
        // Hidden until calculateDueDate first makes it visible.
        resultCard.setVisibility(View.GONE);

        final TextView biblio = findViewById(R.id.bibliografia);
        biblio.setText("Bibliografia:\n\nMONTENEGRO, C. A. B.; SANTOS, F. C.; REZENDE, J. Idade da Gesta\u00e7\u00e3o e Data Prov\u00e1vel do Parto. ACTA MSM. Rio de Janeiro. v. 5, n. 2, p. 75-79. 2017.\n\nRASIL. MINIST\u00c9RIO DA SA\u00daDE. Cadernos da Aten\u00e7\u00e3o B\u00e1sica: Aten\u00e7\u00e3o ao Pr\u00e9-Natal De Baixo Risco. 1\u00baed. Bras\u00edlia: Editora MS. 2013.\n");

        final Button calcButton = findViewById(R.id.btnCalc);
        calcButton.setOnClickListener(v -> calculate(calcButton, v));

    }
    public void setupHeader(){
        // cabeçalho
        final LayoutInflater inflater = (LayoutInflater)getSystemService (Context.LAYOUT_INFLATER_SERVICE);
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
        // The header's back arrow takes the same path as the system back action.
        voltar.setOnClickListener(v -> calc_DPP.this.onBackPressed());
        TextView t3 = headerView.findViewById(R.id.tituMenuVol);
        t3.setText("Calculadoras");
    }
    public void loadNativeAd(){
        final LayoutInflater inflater = (LayoutInflater)getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null);
        LinearLayout adContainer = findViewById(R.id.criar_ad);
        // The ad layout is attached before the request so the load callbacks can reach my_template
        // within it.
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
                        template.setVisibility(View.GONE);
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
    private static void populateNativeAd(LinearLayout adView, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
        TemplateView template = adView.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);

    }
    public void setupDateInput(){
        final LayoutInflater inflater = (LayoutInflater)getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        LinearLayout inputRow = (LinearLayout) inflater.inflate(R.layout.frag_calc,
                null);
        containerLayout = findViewById(R.id.inputValores);
        containerLayout.addView(inputRow);

        TextView t1 = inputRow.findViewById(R.id.valCalc);
        t1.setText(dateLabelHint);

        dateInput = inputRow.findViewById(R.id.editTxtCalc);
        dateInput.setHint(menstruationDateHint);
        // Not focusable, so tapping never opens the keyboard; the click opens the picker instead,
        // and the picker is the only way the field gets text.
        dateInput.setFocusable(false);
        dateInput.setOnClickListener(this::showDatePicker);

    }
    /**
     * Initialised to the current moment when the activity is created, so if no date has been
     * picked, the result counts 280 days from today.
     */
    final Calendar calendar = Calendar.getInstance();
    DatePickerDialog.OnDateSetListener dateSetListener = this::onDateSelected;
    /**
     * The picker's month is zero-based, as Calendar.MONTH expects, so it is passed straight
     * through.
     */
    private void onDateSelected(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updateDateField();
    }
    private void calculate(final Button calcButton, View v){
        calculateDueDate();
        // fecha o teclado
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(calcButton.getWindowToken(),
                0);
    }
    private void showDatePicker(View v) {
        // Opens on the calendar's current date, so reopening the dialog shows the last date
        // picked.
        new DatePickerDialog(this, dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE)).show();
    }
    private void updateDateField() {
        // Two-digit year with Locale.US digits, the same pattern calculateDueDate uses for its
        // result.
        String myFormat = "dd/MM/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        dateInput.setText(sdf.format(calendar.getTime()));
    }
    public void calculateDueDate(){
        resultCard.setVisibility(View.VISIBLE);
        TextView txtResult = findViewById(R.id.txtResult);
        // Define a data em formatado
        Format dateFormatter = new SimpleDateFormat("dd/MM/yy", Locale.US);
        // Adiciona a contagem de dias para calcular a DPP
        int daysToDueDate = 280;
        // 280 days is 40 weeks; Calendar.add carries the overflow into later months and years.
        calendar.add(Calendar.DAY_OF_MONTH, daysToDueDate);
        txtResult.setText(new StringBuilder().append("Data Provável do Parto:").append("\n\n").append(dateFormatter.format(calendar.getTimeInMillis())).toString());
        // volta para a data escolhida
        calendar.add(Calendar.DAY_OF_MONTH, -daysToDueDate);
    }
}
