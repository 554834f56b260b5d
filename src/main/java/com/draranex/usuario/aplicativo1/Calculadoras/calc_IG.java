/*
 * Computes the number of whole weeks between two user-picked dates and shows it in a result card.
 * onCreate builds the header, two non-editable input rows, a native ad and the hidden result card.
 * Tapping either row opens a DatePickerDialog seeded from its own Calendar field, and the chosen
 * date is written back into that Calendar, after which updateLabel redraws both rows. The button
 * runs calculateWeeks, which reads only the two Calendar fields, never the text in the rows. Both
 * Calendars start at the moment the activity is constructed, so before any pick the result is 0
 * weeks.
 */
package com.draranex.usuario.aplicativo1.Calculadoras;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import net.danlew.android.joda.JodaTimeAndroid;

import org.joda.time.DateTime;
import org.joda.time.Weeks;

public class calc_IG extends AppCompatActivity {

    // CONFIGURAÇÃO INICIAL
    //------------------------------------------------------------------------------------------------------------------------------------------------------------------
    // Telas
    private LinearLayout container;
    private CardView resultCard;
    // Variáveis para as telas de Widget
    String wTitle = "Idade Gestacional" , wSubTitle = "Acompanhamento da gestação" ,
            wCalc1 = "DUM", wHint1 = "Dia/Mês/Ano" ,
            wCalc2 = "Data Atual" , wHint2 = "Dia/Mês/Ano";
    private EditText input1;
    private EditText input2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_calc);
        // Sets up Joda-Time's time zone data for Android; this has to happen before calculateWeeks
        // builds any DateTime.
        JodaTimeAndroid.init(this);
        createHeader();                   // Method to Call Header Fragment
        createFirstInput();                   //Method to Call First Widget
        createSecondInput();                   //Method to Call Second Widget
        loadNativeAd();                   //Method to Call Native Add
        // OCULTAR CARD RESULTADO
        resultCard = findViewById(R.id.cardResult);
        // The card stays hidden until the first calculation makes it visible.
        resultCard.setVisibility(View.GONE);
        // ------------------------------------------------------------------------------------------------------------------------------------------------------------------
        // Bibliografia
        TextView BiblioText = findViewById(R.id.bibliografia);
        // Bibliografia
        String bibliografia = "Bibliografia:\n\n" +
                "COREN-SP. Boas práticas: Cálculo seguro Volume II: Cálculo e diluição de medicamentos. São Paulo. 2011.\n\n" +
                "BOYER, MJ. Calculo de dosagem e preparação de medicamentos. Rio de janeiro: Guanaba Koogan, 2010\n";
        BiblioText.setText(bibliografia);
        // ------------------------------------------------------------------------------------------------------------------------------------------------------------------
        Button btnCalc = findViewById(R.id.btnCalc);
        //  Button
        btnCalc.setOnClickListener(v -> {
            // The result is recomputed from the current Calendar values on every press, so a press
            // with no dates picked shows "0 Semanas".
            calculateWeeks();
            // Fecha Teclado
            //Fecha Teclado ----------------------------------------------------------------------------------------------------------------------------------
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        });

    }
    // Seta Voltar Botão Tasks
    @Override
    public void onBackPressed() {
        // Only finishes, with no call to the default back handling, so the user returns to
        // whatever activity is beneath this one.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
    // Fragment Header -Back
    private void goBack(View view){
        // Routes the header's back arrow through the same path as the system back key.
        onBackPressed();
    }
    // NATIVE ADD
    // Inflando o Ad
    public void loadNativeAd(){
        //Inflating Ad Frag
        LayoutInflater AdInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(AdInflater);
        // The ad view is added before the load finishes; on success populateNativeAd fills it, and
        // on failure its template is hidden.
        LinearLayout anuncio = (LinearLayout)AdInflater.inflate(R.layout.native_ad_m,null);
        LinearLayout conteinerAd = findViewById(R.id.criar_ad);
        conteinerAd.addView(anuncio);
        // Adiciona o ad
        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeUnit));
        builder.forNativeAd(nativeAd -> populateNativeAd(anuncio,nativeAd)).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                TemplateView tv = anuncio.findViewById(R.id.my_template);
                // Os anuncios não se sobrepõem
                tv.setVisibility(View.GONE);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }
    // Editando Ad
    private static void populateNativeAd(LinearLayout ad_view, NativeAd nativeAd) {

        ColorDrawable colorDrawable
                = new ColorDrawable(Color.WHITE);

        // Set its background color to white
        NativeTemplateStyle styles
                = new NativeTemplateStyle
                .Builder()
                .withMainBackgroundColor(colorDrawable)
                .build();

        // Locating the Templateview.
        TemplateView template
                = ad_view.findViewById(R.id.my_template);

        // Applying the customized styles.
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

    // ------------------------------------------------------------------------------------------------------------------------------------------------------------------

    /* CRIANDO FRAGMENT PARA O TÍTULO */
    public void createHeader(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        LinearLayout view = (LinearLayout)inflater.inflate(R.layout.tela_listafrag, null);
        container = findViewById(R.id.topo_Calc);
        container.addView(view);
        // Editando Widget
        TextView tituFrag = view.findViewById(R.id.tituLista);
        tituFrag.setText(wTitle);
        // Subtitulo
        TextView subTituFrag = view.findViewById(R.id.subTituLista);
        subTituFrag.setText(wSubTitle);

        // Voltar
        // Close Screen
        final ImageButton backButton = view.findViewById(R.id.voltar);
        backButton.setOnClickListener(v -> goBack(v));
        // Trocar por outro texto
        TextView TituMenu = view.findViewById(R.id.tituMenuVol);
        TituMenu.setText("Calculadoras");

    }

    //Editando Fragments dentro da Tela
    // Primeiro fragment

    public void createFirstInput(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        LinearLayout view = (LinearLayout)inflater.inflate(R.layout.frag_calc, null);
        // Each input builder reassigns the shared container field to the same input layout, so
        // rows appear in the order the builders are called.
        container = findViewById(R.id.inputValores);
        container.addView(view);
        // Editando Widget
        TextView tituFrag = view.findViewById(R.id.valCalc);
        tituFrag.setText(wCalc1);
        // Campo de entrada
        input1 = view.findViewById(R.id.editTxtCalc);
        input1.setHint(wHint1);
        // Not focusable, so the soft keyboard never opens and the text can only come from the date
        // picker.
        input1.setFocusable(false);

        // Picker Date
        input1.setOnClickListener(this::dumPicker);
    }
    //Segundo fragment
    public void createSecondInput(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams")
        LinearLayout view = (LinearLayout)inflater.inflate(R.layout.frag_calc, null);
        container = findViewById(R.id.inputValores);
        container.addView(view);
        // Editando Widget
        TextView tituFrag = view.findViewById(R.id.valCalc);
        tituFrag.setText(wCalc2);
        // Campo de entrada
        input2 = view.findViewById(R.id.editTxtCalc);
        input2.setHint(wHint2);
        input2.setFocusable(false);

        // Picker Date
        input2.setOnClickListener(this::atualPicker);
    }
    // Configurando Data DUM
    final Calendar dumDate = Calendar.getInstance();
    // Configurando Funcoes DUM
    DatePickerDialog.OnDateSetListener setDum = (view, year, month, day) -> {
        // DatePickerDialog reports a zero-based month, which matches Calendar.MONTH, so no
        // adjustment is needed. The time of day already held by the Calendar is kept.
        dumDate.set(Calendar.YEAR,year);
        dumDate.set(Calendar.MONTH, month);
        dumDate.set(Calendar.DAY_OF_MONTH,day);

        // Redraws both fields, so picking only this date also fills the other row with its current
        // value.
        updateLabel();
    };
    // DATA DUM PICKER
    private void dumPicker(View view){
        // Data Picker
        new DatePickerDialog(calc_IG.this,setDum,dumDate.get(Calendar.YEAR),dumDate.get(Calendar.MONTH),dumDate.get(Calendar.DAY_OF_MONTH)).show();
    }

    // Configurando Data Atual
    final Calendar atual = Calendar.getInstance();

// Configurando Funcoes Data Atual
        DatePickerDialog.OnDateSetListener setAtual = (view, year, month, day) -> {
            // Same update as the first listener, applied to the second Calendar.
            atual.set(Calendar.YEAR,year);
            atual.set(Calendar.MONTH, month);
            atual.set(Calendar.DAY_OF_MONTH,day);

            updateLabel();
        };

    // DATA ATUAL PICKER
    private void atualPicker(View view){
        // Data Picker
        new DatePickerDialog(calc_IG.this,setAtual,atual.get(Calendar.YEAR),atual.get(Calendar.MONTH),atual.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void updateLabel() {
        // Data Types
        String sDate = "dd/MM/yy";
        // Two-digit year, display only; Locale.US keeps the digits Western regardless of device
        // language.
        SimpleDateFormat sdf = new SimpleDateFormat(sDate, Locale.US);

        input1.setText(sdf.format(dumDate.getTime()));
        input2.setText(sdf.format(atual.getTime()));
    }

    // FUNÇÃO PARA CALCULAR IDADE GESTACIONAL
    public void calculateWeeks(){
        resultCard.setVisibility(View.VISIBLE);
        TextView resultContainer = findViewById(R.id.txtResult);
        // The DateTime keeps each Calendar's time of day and zone, not just the date. Because
        // dumDate is initialized before atual, atual's time of day is equal or slightly later, so
        // an exact 14-day gap counts as 2 weeks rather than 1.
        DateTime DuM = new DateTime(dumDate);
        DateTime now = new DateTime(atual);
        // Counts whole weeks and drops any remainder, so 20 days gives 2. The result is negative
        // when the first date is later, for example -1 for a first date 10 days after the second.
        int weeks = Weeks.weeksBetween(DuM,now).getWeeks();
        // Singular
        if (weeks == 1){
            // Only exactly 1 takes the singular; 0 and negative counts use the plural form.
            resultContainer.setText(weeks + " Semana");
        }else {
            // Plural
            resultContainer.setText(weeks + " Semanas");
        }
    }
}
