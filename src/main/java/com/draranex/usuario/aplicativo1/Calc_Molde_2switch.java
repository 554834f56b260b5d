/*
 * Builds a three-field calculator screen at runtime: the title bar, two left/right toggles and
 * three number inputs are inflated from shared layouts into containers of tela_calc. A result card
 * stays hidden until the first calculation. The toggles only choose which handler btnCalc runs: a
 * radio listener reads both groups and rebinds btnCalc to a handler that ends in calculateSum or
 * calculateDifference. Those read the three fields, check them and write a one-decimal result into
 * txtResult. Typed text is saved and restored by key, and back navigation opens Lista_Calc.
 */
package com.draranex.usuario.aplicativo1;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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

import java.text.DecimalFormat;
import java.util.Objects;

public class Calc_Molde_2switch extends AppCompatActivity {

    /**
     * Left and right buttons of each inflated toggle; both toggles come from frag_calc_switch and
     * share the btnLeft/btnRight ids, so they are told apart only by these references.
     */
    private AppCompatRadioButton firstRightButton;
    private AppCompatRadioButton secondRightButton;
    private AppCompatRadioButton firstLeftButton;
    private AppCompatRadioButton secondLeftButton;
    /**
     * Reassigned by every add* method to the parent it has just filled; only the last one assigned
     * remains.
     */
    private LinearLayout container;
    /**
     * Set by the addFirstInput, addSecondInput and addThirdInput methods and read by both
     * calculations and onSaveInstanceState, so they must exist before any click or state save.
     */
    private EditText firstInput;
    private EditText secondInput;
    private EditText thirdInput;

    private RadioGroup firstRadioGroup;
    private RadioGroup secondRadioGroup;
    /**
     * Looked up in onCreate after the add* calls and made visible by each calculation.
     */
    private CardView resultCard;

    //Defaults
    String title = "Calculadora";
    String subtitle = "Descricao Calc";

    /**
     * Labels and hints are applied when each input is inflated; changing them after onCreate does
     * not update the views.
     */
    String firstLabel = "Valor";
    String firstHint = "Hint";
    String secondLabel = "Valor";
    String secondHint = "Hint";
    String thirdLabel = "Valor";
    String thirdHint = "Hint";

    /**
     * The left buttons get the addition labels and the right buttons the subtraction labels; the
     * handlers decide by left or right, not by this text.
     */
    String firstAddLabel = "Adição";
    String firstSubtractionLabel = "Subtração";
    String secondAddLabel = "Adição";
    String subtractionLabel = "Subtração";

    /**
     *  Set up the first toggle group
     */
    public void setupFirstRadioGroup(){

        LinearLayout.LayoutParams params = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,   // Width
                RadioGroup.LayoutParams.WRAP_CONTENT, 1);  // Height, weight

        RadioGroup rdGroup = firstRadioGroup;
        rdGroup.setLayoutParams(params);
        // The listener fires on later check changes, not for the state the group has when it is
        // attached.
        rdGroup.setOnCheckedChangeListener(this::onFirstRadioChecked);
    }

    /**
     * Ignores checkedId and reads the first group's checked id, then checks the second group to
     * choose btnCalc's handler: the same side on both toggles gives calculateSum, different sides
     * give calculateDifference. E.g. first right with second left binds onSubtractRightClick. The
     * checked button turns white and its partner pink.
     */
    private void onFirstRadioChecked(RadioGroup group, int checkedId) {
        int selectedItemId = firstRadioGroup.getCheckedRadioButtonId();

        switch (selectedItemId) {
            case R.id.btnLeft:
                // If the second toggle has nothing checked, no branch matches and btnCalc keeps
                // its current listener, which is initially onAddClick from onCreate.
                if (firstLeftButton.isChecked() && secondLeftButton.isChecked()) {
                    firstLeftButton.setTextColor(Color.WHITE);
                    firstRightButton.setTextColor(getResources().getColor(R.color.pink));

                    // btnCalc belongs to the activity layout, not the toggle, so it is looked up
                    // on the activity each time.
                    Button calcButton = findViewById(R.id.btnCalc);
                    calcButton.setOnClickListener(v -> onAddLeftClick(v));
                }
                else if (firstLeftButton.isChecked() && secondRightButton.isChecked()) {
                    firstLeftButton.setTextColor(Color.WHITE);
                    firstRightButton.setTextColor(getResources().getColor(R.color.pink));

                    Button calcButton = findViewById(R.id.btnCalc);
                    calcButton.setOnClickListener(v -> onSubtractLeftClick(v));
                }
                break;
            case R.id.btnRight:
                if (firstRightButton.isChecked() && secondLeftButton.isChecked()) {
                    firstRightButton.setTextColor(Color.WHITE);
                    firstLeftButton.setTextColor(getResources().getColor(R.color.pink));

                    Button calcButton = findViewById(R.id.btnCalc);
                    calcButton.setOnClickListener(v -> onSubtractRightClick(v));
                }
                else if(firstRightButton.isChecked() && secondRightButton.isChecked() ){
                    firstRightButton.setTextColor(Color.WHITE);
                    firstLeftButton.setTextColor(getResources().getColor(R.color.pink));

                    Button calcButton = findViewById(R.id.btnCalc);
                    calcButton.setOnClickListener(v -> onAddRightClick(v));
                    break;
                }
        }
    }

    public void setupSecondRadioGroup(){

        LinearLayout.LayoutParams params = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT, 1);

        RadioGroup rdGroup = secondRadioGroup;
        rdGroup.setLayoutParams(params);
        rdGroup.setOnCheckedChangeListener(this::onSecondRadioChecked);
    }

    /**
     * Mirror of onFirstRadioChecked driven by the second group; sides map to operations the same
     * way, so a given pair of checks binds the same calculation whichever toggle changed last.
     */
    private void onSecondRadioChecked(RadioGroup group, int checkedId) {

        int selectedItemId = secondRadioGroup.getCheckedRadioButtonId();
        switch (selectedItemId) {
            case R.id.btnLeft:
                // Only the second toggle's colours change here; the first keeps the colours its
                // own handler set.
                if (secondLeftButton.isChecked() && firstLeftButton.isChecked()) {
                    secondLeftButton.setTextColor(Color.WHITE);
                    secondRightButton.setTextColor(getResources().getColor(R.color.pink));

                    Button calcButton = findViewById(R.id.btnCalc);
                    calcButton.setOnClickListener(v -> onAddTypeClick(v));
                }
                else if(secondLeftButton.isChecked() && firstRightButton.isChecked()){
                    secondLeftButton.setTextColor(Color.WHITE);
                    secondRightButton.setTextColor(getResources().getColor(R.color.pink));

                    Button calcButton = findViewById(R.id.btnCalc);
                    calcButton.setOnClickListener(v -> onSubtractTypeClick(v));
                    break;
                }

                break;
            case R.id.btnRight:
                if (secondRightButton.isChecked() && firstLeftButton.isChecked()) {
                    secondRightButton.setTextColor(Color.WHITE);
                    secondLeftButton.setTextColor(getResources().getColor(R.color.pink));

                    Button calcButton = findViewById(R.id.btnCalc);
                    calcButton.setOnClickListener(v -> onSubtractBothClick(v));
                }
                else if(secondRightButton.isChecked() && firstRightButton.isChecked()){
                    secondRightButton.setTextColor(Color.WHITE);
                    secondLeftButton.setTextColor(getResources().getColor(R.color.pink));

                    Button calcButton = findViewById(R.id.btnCalc);
                    calcButton.setOnClickListener(v -> onAddBothClick(v));
                    break;
                }
        }
    }

    /**
     * Inflated with no parent and then added to toggleButtons, so this toggle comes before the one
     * appended by addSecondToggle.
     */
    public void addFirstToggle(){

        String layoutInflterServ = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater inflater = (LayoutInflater) getSystemService(layoutInflterServ);
        Objects.requireNonNull(inflater);
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.frag_calc_switch, null, false);

        container = findViewById(R.id.toggleButtons);
        container.addView(linearLayout);
        firstLeftButton = linearLayout.findViewById(R.id.btnLeft);
        firstLeftButton.setText(firstAddLabel);

        firstRightButton = linearLayout.findViewById(R.id.btnRight);
        firstRightButton.setText(firstSubtractionLabel);

        firstRadioGroup = linearLayout.findViewById(R.id.radioGroup);

        // The listener set here also reads the second toggle's buttons, so both toggles must be
        // added before a check change arrives, as onCreate does.
        setupFirstRadioGroup();
    }

    public void addSecondToggle(){

        String layoutInflterServ = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater inflater = (LayoutInflater) getSystemService(layoutInflterServ);
        Objects.requireNonNull(inflater);
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.frag_calc_switch, null, false);

        container = findViewById(R.id.toggleButtons);
        container.addView(linearLayout);
        secondLeftButton = linearLayout.findViewById(R.id.btnLeft);
        secondLeftButton.setText(secondAddLabel);

        secondRightButton = linearLayout.findViewById(R.id.btnRight);
        secondRightButton.setText(subtractionLabel);

        secondRadioGroup = linearLayout.findViewById(R.id.radioGroup);
        setupSecondRadioGroup();
    }

    /**
     * Same inflate-and-append pattern with frag_calc: each call adds one label and field row to
     * inputValores, and the call order in onCreate fixes the order of the rows.
     */
    public void addFirstInput(){

        String layoutInflterServ = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater inflater = (LayoutInflater) getSystemService(layoutInflterServ);
        Objects.requireNonNull(inflater);

        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.frag_calc, null, false);

        container = findViewById(R.id.inputValores);
        container.addView(linearLayout);

        TextView firstTxtCalc = linearLayout.findViewById(R.id.valCalc);
        firstTxtCalc.setText(firstLabel);

        // Kept in a field because the shared editTxtCalc id cannot tell the three fields apart
        // later.
        firstInput = linearLayout.findViewById(R.id.editTxtCalc);
        firstInput.setHint(firstHint);
    }

    public void addSecondInput(){

        String layoutInflterServ = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater inflater = (LayoutInflater) getSystemService(layoutInflterServ);
        Objects.requireNonNull(inflater);

        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.frag_calc, null, false);

        container = findViewById(R.id.inputValores);
        container.addView(linearLayout);

        TextView secondTxtCalc = linearLayout.findViewById(R.id.valCalc);
        secondTxtCalc.setText(secondLabel);

        secondInput = linearLayout.findViewById(R.id.editTxtCalc);
        secondInput.setHint(secondHint);
    }

    public void addThirdInput(){

        String layoutInflterServ = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater inflater = (LayoutInflater) getSystemService(layoutInflterServ);
        Objects.requireNonNull(inflater);

        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.frag_calc, null, false);

        container = findViewById(R.id.inputValores);
        container.addView(linearLayout);

        TextView thirdTxtCalc = linearLayout.findViewById(R.id.valCalc);
        thirdTxtCalc.setText(thirdLabel);

        thirdInput = linearLayout.findViewById(R.id.editTxtCalc);
        thirdInput.setHint(thirdHint);
    }

    /**
     * Soma dos três campos.
     */
    private void onAddClick(View v) {
        calculateSum();
    }

    /**
     * Adds the three values; any empty field gives the fill-in message instead of a number. E.g.
     * 1, 2 and 3.25 give 6.25, which DecimalFormat("0.0") rounds half-even to 6.2; the decimal
     * separator follows the default locale.
     */
    public void calculateSum() {

        //Show Result
        resultCard.setVisibility(View.VISIBLE);
        TextView txtResult = findViewById(R.id.txtResult);
        String op1 = firstInput.getText().toString();
        String op2 = secondInput.getText().toString();
        String op3 = thirdInput.getText().toString();

        // A lone "." would make Float.parseFloat throw, so it is caught here. On this path
        // txtResult shows the fill-in message.
        if(op1.equals(".") || op2.equals(".") || op3.equals(".")){
            Log.d("TAG", "Dot error");
            txtResult.setText("Preencha os Valores Corretamente");
        } else{
            String resultado;

            // The check is made per field, so a blank third input blocks the result even when the
            // first two are filled.
            if(!"".equals(op1) && !"".equals(op2) && !"".equals(op3)){
                float val1 = Float.parseFloat(op1);
                float val2 = Float.parseFloat(op2);
                float val3 = Float.parseFloat(op3);
                float soma = val1 + val2 + val3;

                DecimalFormat df = new DecimalFormat("0.0");
                resultado = df.format(soma);
            }else {
                resultado = "Preencha os Valores Corretamente";
            }
            txtResult.setText(resultado);
        }


    }

    /**
     * Subtração dos campos.
     */
    private void onSubtractLeftClick(View v) {
        calculateDifference();
    }

    /**
     * Subtracts the second and third values from the first: 10, 3 and 2 give 5.0, and 1, 2 and 3
     * give -4.0. Checking and formatting match calculateSum.
     */
    public void calculateDifference(){
        //Show Result
        resultCard.setVisibility(View.VISIBLE);
        TextView txtResult = findViewById(R.id.txtResult);
        String op1 = firstInput.getText().toString();
        String op2 = secondInput.getText().toString();
        String op3 = thirdInput.getText().toString();

        if(op1.equals(".") || op2.equals(".") || op3.equals(".")){
            Log.d("TAG", "Dot error");
            txtResult.setText("Preencha os Valores Corretamente");
        } else {
            String resultado;

            if(!"".equals(op1) && !"".equals(op2) && !"".equals(op3)){
                float val1 = Float.parseFloat(op1);
                float val2 = Float.parseFloat(op2);
                float val3 = Float.parseFloat(op3);
                float subt = val1 - val2 - val3;

                DecimalFormat df = new DecimalFormat("0.0");
                resultado = df.format(subt);
            }else {
                resultado = "Preencha os Valores Corretamente";
            }
            txtResult.setText(resultado);
        }
    }

    /**
     *  Soma dos campos.
     */
    private void onAddLeftClick(View v) {
        calculateSum();
    }

    /**
     * These handlers differ only in name; each forwards to calculateSum or calculateDifference,
     * and the radio listeners choose which one is bound.
     */
    private void onAddRightClick(View v) {
        calculateSum();
    }

    private void onSubtractRightClick(View v) {
        calculateDifference();
    }

    /**
     *  Add All
     */
    private void onAddTypeClick(View v) {
        calculateSum();
    }

    private void onAddBothClick(View v) {
        calculateSum();
    }

    /**
     * Subtract
     */
    private void onSubtractTypeClick(View v) {
        calculateDifference();
    }

    private void onSubtractBothClick(View v) {
        calculateDifference();
    }

    /**
     *  Add Title Bar
     */
    public void addTitleBar(){
        // Inflates tela_listafrag into topo_Calc, fills it from title and subtitle, and wires the
        // voltar button to the same path as the system back key.
        String layoutInflterServ = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater inflater = (LayoutInflater) getSystemService(layoutInflterServ);
        Objects.requireNonNull(inflater);

        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.tela_listafrag, null, false);

        container = findViewById(R.id.topo_Calc);
        container.addView(linearLayout);

        TextView tituLista = linearLayout.findViewById(R.id.tituLista);
        tituLista.setText(title);

        TextView subTituLista = linearLayout.findViewById(R.id.subTituLista);
        subTituLista.setText(subtitle);

        ImageButton btnTelaInicial = linearLayout.findViewById(R.id.voltar);
        btnTelaInicial.setOnClickListener(this::onBackClick);

        TextView tituMenuVol = linearLayout.findViewById(R.id.tituMenuVol);
        tituMenuVol.setText("Calculadoras");
    }

    // The three inputs share one view id and do not save their own text (frag_calc), so it is
    // saved by key here.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match the ones read back in onCreate.
        outState.putString("firstInput", firstInput.getText().toString());
        outState.putString("secondInput", secondInput.getText().toString());
        outState.putString("thirdInput", thirdInput.getText().toString());
    }

    private void onBackClick(View v) {onBackPressed();}

    @Override
    public void onBackPressed() {
        // Opens Lista_Calc instead of calling super, then finishes this activity here.
        Intent intent = new Intent(this, Lista_Calc.class);
        startActivity(intent);
        // Called right after startActivity so the slide animation applies to this switch of
        // screens.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set first, because every add* method looks up its container in
        // it.
        setContentView(R.layout.tela_calc);

        //Add Layout
        addTitleBar();
        addFirstToggle();
        addSecondToggle();
        addFirstInput();
        addSecondInput();
        addThirdInput();
        // Text is restored only once all three inputs exist; a missing key falls back to an empty
        // field.
        if (savedInstanceState != null) {
            firstInput.setText(savedInstanceState.getString("firstInput", ""));
            secondInput.setText(savedInstanceState.getString("secondInput", ""));
            thirdInput.setText(savedInstanceState.getString("thirdInput", ""));
        }

        //Result card hidden until a calculation runs
        resultCard = findViewById(R.id.cardResult);
        // Stays hidden until calculateSum or calculateDifference makes it visible.
        resultCard.setVisibility(View.GONE);

        Button addBtn = findViewById(R.id.btnCalc);
        // Handler used until a toggle rebinds it: a plain sum.
        addBtn.setOnClickListener(v -> onAddClick(v));
    }
}
