/*
 * Runs a one-screen COVID-19 triage questionnaire as a chain of steps: an intro text, the
 * patient's name, fever, respiratory sign, main symptom (only when a sign is reported), risk
 * factors, and finally travel or contact history. Every step reuses the same five checkbox/label
 * pairs, the prompt view `etapa` and the single `proximo` button. Each step method relabels and
 * shows the pairs it needs, then replaces the button's click listener with one that scores the
 * chosen box and calls the next step. Scores build up in the integer fields across steps, and the
 * last step sends them with the name to `resultadocovid`.
 */
package com.draranex.usuario.aplicativo1.escalas;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.Menu.menu_App;
import com.draranex.usuario.aplicativo1.R;
import com.draranex.usuario.aplicativo1.escalas.Resultados.resultadocovid;

/**
 * Activity that holds the whole questionnaire; its step methods must run in the order the
 * listeners chain them, because each one relies on the previous step having set the button state.
 */
public class escalaCovid extends AppCompatActivity {

    /**
     * Default patient name; it is replaced by the text typed in the name step, even when that text
     * is empty.
     */
    String patientName = "Anônimo";

    /**
     * Checkboxes reused by every step; `onCheckBoxClick` keeps at most one of them checked at a
     * time.
     */
    private CheckBox box1, box2, box3, box4, box5;
    /**
     * `text1`..`text5` label the matching boxes and are relabelled per step; `etapa` shows the
     * current question.
     */
    private TextView text1, text2, text3, text4, text5, etapa;
    /**
     * The one "next" button; each step installs its own listener on it, so only the latest
     * listener is active.
     */
    private Button proximo;
    private ImageButton voltar;

    /**
     * Score counters sent to the result screen. `i1` collects fever plus risk factor, `i2`
     * respiratory sign, `i3` symptom weight and `i5` travel or contact.
     */
    int i1 = 0;
    int i2 = 0;
    int i3 = 0;
    int i4 = 0;
    int i5 = 0;
    int i6 = 0;

    private EditText nomepaciente;

    /**
     * Shows the free-text name field with every checkbox hidden and waits for Enter before the
     * button becomes active.
     */
    public void showNameStep()
    {

        etapa.setText("Nome do Paciente:");
        nomepaciente.setVisibility(View.VISIBLE);

        text1.setVisibility(View.INVISIBLE);
        box1.setVisibility(View.INVISIBLE);
        text2.setVisibility(View.INVISIBLE);
        box2.setVisibility(View.INVISIBLE);
        text3.setVisibility(View.INVISIBLE);
        box3.setVisibility(View.INVISIBLE);
        text4.setVisibility(View.INVISIBLE);
        box4.setVisibility(View.INVISIBLE);
        text5.setVisibility(View.INVISIBLE);
        box5.setVisibility(View.INVISIBLE);
        proximo.setBackgroundResource(R.drawable.shape_cinza);

        // Enter in the name field is the only thing here that re-enables the button, which
        // `onCreate`'s click handler disabled before calling this step.
        nomepaciente.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode== KeyEvent.KEYCODE_ENTER) {

                    proximo.setEnabled(true);
                    proximo.setBackgroundResource(R.drawable.gnt_shape_rosa);
                }

                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it as usual.
                return false;
            }

        });

        // Replaces the intro listener; clicking stores the typed name, hides the field and moves
        // on to the fever question.
        proximo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                patientName = nomepaciente.getText().toString();

                text1.setVisibility(View.VISIBLE);
                box1.setVisibility(View.VISIBLE);
                text2.setVisibility(View.VISIBLE);
                box2.setVisibility(View.VISIBLE);
                text3.setVisibility(View.VISIBLE);
                box3.setVisibility(View.VISIBLE);
                text4.setVisibility(View.VISIBLE);
                box4.setVisibility(View.VISIBLE);
                text5.setVisibility(View.VISIBLE);
                box5.setVisibility(View.VISIBLE);
                nomepaciente.setVisibility(View.GONE);
                // The fever step starts with the button disabled until a box is clicked through
                // `onCheckBoxClick`.
                proximo.setEnabled(false);

                showFeverStep();

            }

        });

    }

    /**
     * Yes/No fever question that uses boxes 1 and 2 only; a "Sim" adds 1 to `i1` and a "Não" adds
     * nothing, and both lead to the respiratory-sign step.
     */
    public void showFeverStep() {

        text1.setVisibility(View.VISIBLE);
        box1.setVisibility(View.VISIBLE);
        text2.setVisibility(View.VISIBLE);
        box2.setVisibility(View.VISIBLE);
        text3.setVisibility(View.INVISIBLE);
        box3.setVisibility(View.INVISIBLE);
        text4.setVisibility(View.INVISIBLE);
        box4.setVisibility(View.INVISIBLE);
        text5.setVisibility(View.INVISIBLE);
        box5.setVisibility(View.INVISIBLE);

        etapa.setText("O paciente possui Febre? (> = 38°C) \n");
        text1.setText("Sim");
        text2.setText("Não");
        proximo.setBackgroundResource(R.drawable.shape_cinza);

        proximo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This branch unchecks every box before moving on. The `box2` test below then
                // reads false, and its else branch runs as well, which only disables the button
                // again.
                if(box1.isChecked()) {
                    i1 = i1 + 1;
                    box1.setChecked(false);
                    box2.setChecked(false);
                    box3.setChecked(false);
                    box4.setChecked(false);
                    box5.setChecked(false);
                    proximo.setEnabled(false);
                    proximo.setBackgroundResource(R.drawable.shape_cinza);
                    showRespiratorySignStep();
                }
                // A "Não" answer also clears the boxes and continues to the same next step,
                // leaving `i1` unchanged.
                if(box2.isChecked()) {
                    i1 = i1 + 0;
                    box1.setChecked(false);
                    box2.setChecked(false);
                    box3.setChecked(false);
                    box4.setChecked(false);
                    box5.setChecked(false);
                    proximo.setEnabled(false);
                    proximo.setBackgroundResource(R.drawable.shape_cinza);
                    showRespiratorySignStep();
                }
                else {
                    // Reached when "Não" was not chosen, including right after a "Sim" cleared the
                    // boxes; the button stays off until the next checkbox click.
                    proximo.setEnabled(false);
                }
                proximo.setBackgroundResource(R.drawable.shape_cinza);

            }
        });
    }

    /**
     * Yes/No respiratory question; this is where the flow branches, because "Sim" leads to the
     * symptom list while "Não" skips straight to risk factors.
     */
    public void showRespiratorySignStep()
    {
        etapa.setText("O paciente possui algum sinal ou sintoma respiratório?\n");
        text1.setText("Sim");
        text2.setText("Não");
        text1.setVisibility(View.VISIBLE);
        box1.setVisibility(View.VISIBLE);
        text2.setVisibility(View.VISIBLE);
        box2.setVisibility(View.VISIBLE);
        text3.setVisibility(View.INVISIBLE);
        box3.setVisibility(View.INVISIBLE);
        text4.setVisibility(View.INVISIBLE);
        box4.setVisibility(View.INVISIBLE);
        text5.setVisibility(View.INVISIBLE);
        box5.setVisibility(View.INVISIBLE);


        proximo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // "Sim" sets `i2` to 1 and opens the five-option symptom step.
                if(box1.isChecked()) {
                    i2 = i2 + 1;
                    box1.setChecked(false);
                    box2.setChecked(false);
                    box3.setChecked(false);
                    box4.setChecked(false);
                    box5.setChecked(false);
                    proximo.setEnabled(false);
                    proximo.setBackgroundResource(R.drawable.shape_cinza);
                    showSymptomStep();
                }
                // "Não" keeps `i2` at 0 and bypasses the symptom step, so `i3` stays 0 on that
                // path.
                if(box2.isChecked()) {
                    i2 = i2 + 0;
                    box1.setChecked(false);
                    box2.setChecked(false);
                    box3.setChecked(false);
                    box4.setChecked(false);
                    box5.setChecked(false);
                    proximo.setEnabled(false);
                    proximo.setBackgroundResource(R.drawable.shape_cinza);
                    showRiskFactorStep();
                }
                else {
                    proximo.setEnabled(false);
                }
                proximo.setBackgroundResource(R.drawable.shape_cinza);

            }
        });

    }

    /**
     * Five-option symptom question that uses every box; each option has a weight added to `i3`.
     */
    public void showSymptomStep() {

        etapa.setText("Qual sintoma respiratório é mais evidente?\n");
        text1.setText("Tosse");
        text2.setText("Fadiga");
        text3.setText("Dispnéia");
        text4.setText("Cianose");
        text5.setText("Outros");

        text1.setVisibility(View.VISIBLE);
        box1.setVisibility(View.VISIBLE);
        text2.setVisibility(View.VISIBLE);
        box2.setVisibility(View.VISIBLE);
        text3.setVisibility(View.VISIBLE);
        box3.setVisibility(View.VISIBLE);
        text4.setVisibility(View.VISIBLE);
        box4.setVisibility(View.VISIBLE);
        text5.setVisibility(View.VISIBLE);
        box5.setVisibility(View.VISIBLE);

        // The click listener scores the symptom after switching screens. Only `box5`'s test has an
        // else branch.
        proximo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Called before the scoring below. It relabels the boxes and installs the
                // risk-factor listener but does not change checked states, so the checks that
                // follow still see the symptom answer.
                showRiskFactorStep();

                // Weights: Tosse 1, Fadiga 1, Dispnéia 2, Cianose 2, Outros 1. For example,
                // choosing Dispnéia gives `i3 = 2`.
                if(box1.isChecked()) {
                    i3 = i3 + 1;
                    box1.setChecked(false);
                    box2.setChecked(false);
                    box3.setChecked(false);
                    box4.setChecked(false);
                    box5.setChecked(false);
                    proximo.setEnabled(false);
                    proximo.setBackgroundResource(R.drawable.shape_cinza);
                }
                if(box2.isChecked()) {
                    i3 = i3 + 1;
                    box1.setChecked(false);
                    box2.setChecked(false);
                    box3.setChecked(false);
                    box4.setChecked(false);
                    box5.setChecked(false);
                    proximo.setEnabled(false);
                    proximo.setBackgroundResource(R.drawable.shape_cinza);
                }
                if(box3.isChecked()) {
                    i3 = i3 + 2;
                    box1.setChecked(false);
                    box2.setChecked(false);
                    box3.setChecked(false);
                    box4.setChecked(false);
                    box5.setChecked(false);
                    proximo.setEnabled(false);
                    proximo.setBackgroundResource(R.drawable.shape_cinza);
                }
                if(box4.isChecked()) {
                    i3 = i3 + 2;
                    box1.setChecked(false);
                    box2.setChecked(false);
                    box3.setChecked(false);
                    box4.setChecked(false);
                    box5.setChecked(false);
                    proximo.setEnabled(false);
                    proximo.setBackgroundResource(R.drawable.shape_cinza);
                }
                // Because every earlier matching branch has already cleared the boxes, this test
                // is true only when "Outros" itself was picked.
                if(box5.isChecked()) {
                    i3 = i3 + 1;
                    box1.setChecked(false);
                    box2.setChecked(false);
                    box3.setChecked(false);
                    box4.setChecked(false);
                    box5.setChecked(false);
                    proximo.setEnabled(false);
                    proximo.setBackgroundResource(R.drawable.shape_cinza);
                }
                else {
                    // Disables the button whenever "Outros" was not the choice; the risk-factor
                    // step needs a new checkbox click before it can proceed.
                    proximo.setEnabled(false);
                }
                proximo.setBackgroundResource(R.drawable.shape_cinza);

            }
        });
    }

    /**
     * Four-option risk-factor question (box5 hidden); any listed factor adds 1 to `i1`, and "Não
     * se enquadra" adds nothing.
     */
    public void showRiskFactorStep() {

        etapa.setText("O paciente se enquadra em alguma das alternativas a seguir?\n");
        text1.setText("Fez uso de analgésico ou antitérmico");
        text2.setText("É imunodeprimido ou usa\nimunossupressor");
        text3.setText("Possui +60 anos");
        text4.setText("Não se enquadra");

        text1.setVisibility(View.VISIBLE);
        box1.setVisibility(View.VISIBLE);
        text2.setVisibility(View.VISIBLE);
        box2.setVisibility(View.VISIBLE);
        text3.setVisibility(View.VISIBLE);
        box3.setVisibility(View.VISIBLE);
        text4.setVisibility(View.VISIBLE);
        box4.setVisibility(View.VISIBLE);
        text5.setVisibility(View.INVISIBLE);
        box5.setVisibility(View.INVISIBLE);

        // Every answer goes on to the travel/contact step. For example, fever "Sim" plus "Possui
        // +60 anos" leaves `i1 = 2`.
        proximo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each branch clears all boxes before calling the next step, so at most one branch
                // takes effect per click.
                if(box1.isChecked()) {
                    i1 = i1 + 1;
                    box1.setChecked(false);
                    box2.setChecked(false);
                    box3.setChecked(false);
                    box4.setChecked(false);
                    box5.setChecked(false);
                    proximo.setEnabled(false);
                    proximo.setBackgroundResource(R.drawable.shape_cinza);
                    showTravelContactStep();
                }
                if(box2.isChecked()) {
                    i1 = i1 + 1;
                    box1.setChecked(false);
                    box2.setChecked(false);
                    box3.setChecked(false);
                    box4.setChecked(false);
                    box5.setChecked(false);
                    proximo.setEnabled(false);
                    proximo.setBackgroundResource(R.drawable.shape_cinza);
                    showTravelContactStep();
                }
                if(box3.isChecked()) {
                    i1 = i1 + 1;
                    box1.setChecked(false);
                    box2.setChecked(false);
                    box3.setChecked(false);
                    box4.setChecked(false);
                    box5.setChecked(false);
                    proximo.setEnabled(false);
                    proximo.setBackgroundResource(R.drawable.shape_cinza);
                    showTravelContactStep();
                }
                // "Não se enquadra" moves on without changing the score.
                if(box4.isChecked()) {
                    i1 = i1 + 0;
                    box1.setChecked(false);
                    box2.setChecked(false);
                    box3.setChecked(false);
                    box4.setChecked(false);
                    box5.setChecked(false);
                    proximo.setEnabled(false);
                    proximo.setBackgroundResource(R.drawable.shape_cinza);
                    showTravelContactStep();
                }
                else {
                    proximo.setEnabled(false);
                }
                proximo.setBackgroundResource(R.drawable.shape_cinza);

            }
        });

    }

    /**
     * Last question: travel or close-contact history in the 14 days before symptoms, with four
     * options and box5 hidden.
     */
    public void showTravelContactStep() {
        etapa.setText("Levando em conta os últimos 14 dias anteriores ao aparecimento dos sinais ou sintomas, o paciente se enquadra em alguma das alternativas a seguir?\n");
        text1.setText("Histórico de viagem para\nárea de transmissão local");
        text2.setText("Histórico de contato próximo\nde caso suspeito");
        text3.setText("Histórico de contato próximo\ncom caso confirmado");
        text4.setText("Não se enquadra");

        text1.setVisibility(View.VISIBLE);
        box1.setVisibility(View.VISIBLE);
        text2.setVisibility(View.VISIBLE);
        box2.setVisibility(View.VISIBLE);
        text3.setVisibility(View.VISIBLE);
        box3.setVisibility(View.VISIBLE);
        text4.setVisibility(View.VISIBLE);
        box4.setVisibility(View.VISIBLE);
        text5.setVisibility(View.INVISIBLE);
        box5.setVisibility(View.INVISIBLE);

        // Unlike the earlier steps, this listener always builds and launches the result screen
        // after scoring, whichever branch ran.
        proximo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any of the three history options sets `i5` to 1; "Não se enquadra" leaves it at
                // 0.
                if(box1.isChecked()) {
                    i5 = i5 + 1;
                    box1.setChecked(false);
                    box2.setChecked(false);
                    box3.setChecked(false);
                    box4.setChecked(false);
                    box5.setChecked(false);
                    proximo.setEnabled(false);
                    proximo.setBackgroundResource(R.drawable.shape_cinza);

                }
                if(box2.isChecked()) {
                    i5 = i5 + 1;
                    box1.setChecked(false);
                    box2.setChecked(false);
                    box3.setChecked(false);
                    box4.setChecked(false);
                    box5.setChecked(false);
                    proximo.setEnabled(false);
                    proximo.setBackgroundResource(R.drawable.shape_cinza);

                }
                if(box3.isChecked()) {
                    i5 = i5 + 1;
                    box1.setChecked(false);
                    box2.setChecked(false);
                    box3.setChecked(false);
                    box4.setChecked(false);
                    box5.setChecked(false);
                    proximo.setEnabled(false);
                    proximo.setBackgroundResource(R.drawable.shape_cinza);

                }
                if(box4.isChecked()) {
                    i5 = i5 + 0;
                    box1.setChecked(false);
                    box2.setChecked(false);
                    box3.setChecked(false);
                    box4.setChecked(false);
                    box5.setChecked(false);
                    proximo.setEnabled(false);
                    proximo.setBackgroundResource(R.drawable.shape_cinza);

                }
                    // This branch adds 5 to `i1`, but `box5` is hidden in this step.
                    if(box5.isChecked()) {
                        i1 = i1 + 5;
                        box1.setChecked(false);
                        box2.setChecked(false);
                        box3.setChecked(false);
                        box4.setChecked(false);
                        box5.setChecked(false);
                        proximo.setEnabled(false);
                        proximo.setBackgroundResource(R.drawable.shape_cinza);

                    }

                else {
                    proximo.setEnabled(false);
                }
                proximo.setBackgroundResource(R.drawable.shape_cinza);


                // The result activity reads the name and counters through the extra keys below, so
                // renaming a key here breaks that screen.
                Intent intent = new Intent(getApplicationContext(), resultadocovid.class);

                // Sends "Anônimo" if the name step was never confirmed, or the exact typed text,
                // which may be empty.
                intent.putExtra("NAME_PACIENT", patientName);

                // Counters are sent as ints. `i4` is never changed in this class and is always
                // sent as 0.
                intent.putExtra("RIGHT_ANSWER_COUNT1", i1);
                intent.putExtra("RIGHT_ANSWER_COUNT2", i2);
                intent.putExtra("RIGHT_ANSWER_COUNT3", i3);
                intent.putExtra("RIGHT_ANSWER_COUNT4", i4);
                intent.putExtra("RIGHT_ANSWER_COUNT5", i5);
                // This activity stays on the back stack, and its counters keep their values if the
                // user returns to it.
                startActivity(intent);

            }
        });
    }

    /**
     * Opens the main menu and finishes this activity, so Back does not return to a half-filled
     * questionnaire.
     */
    public void returnToMenu()
    {
        Intent menu = new Intent(this, menu_App.class);
        startActivity(menu);
        finish();
    }

    /**
     * Builds the intro screen: binds every view, hides the answer controls, shows the instrument
     * text and makes the button lead to the name step.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout `tela_esc_5q` must contain every id looked up below; a missing id would leave a
        // null field and crash on first use.
        setContentView(R.layout.tela_esc_5q);
        View mainContent = findViewById(R.id.main_content);

        //Solicitando para que a tela não possa alternar para a orientação Horizontal (Orientation Landscape):

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //Definindo:

        box1 = findViewById(R.id.box1);
        // Each box is paired with its label; the steps toggle the two together.
        text1 = findViewById(R.id.box1Txt);

        box2 = findViewById(R.id.box2);
        text2 = findViewById(R.id.box2Txt);

        box3 = findViewById(R.id.box3);
        text3 = findViewById(R.id.box3Txt);
        // The INVISIBLE calls further down override these GONE settings for box3 and text3 before
        // the screen is shown.
        box3.setVisibility(View.GONE);
        text3.setVisibility(View.GONE);

        box4 = findViewById(R.id.box4);
        text4 = findViewById(R.id.box4Txt);

        box5 = findViewById(R.id.box5);
        text5 = findViewById(R.id.box5Txt);

        etapa = findViewById(R.id.etapa);
        proximo = findViewById(R.id.proximo);
        // Starts disabled; it is enabled again just below once the intro text is set.
        proximo.setEnabled(false);
        proximo.setBackgroundResource(R.drawable.shape_cinza);

        nomepaciente = findViewById(R.id.nomepaciente);

        TextView titulo = findViewById(R.id.tituloEscala);
        titulo.setText("Triagem COVID-19");

        TextView refs = findViewById(R.id.referenciasesc);
        refs.setText("BRASIL. Ministério da Saúde. Protocolo" +
                "de Manejo Clínico para o Novo Coronavírus (19-nCoV). Brasília, DF:" +
                "Ministério da Saúde, 2020.\n");

        voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                returnToMenu();
            }
        });

        // No answer controls are visible on the intro screen; the first step to show boxes is the
        // fever question.
        text1.setVisibility(View.INVISIBLE);
        box1.setVisibility(View.INVISIBLE);
        text2.setVisibility(View.INVISIBLE);
        box2.setVisibility(View.INVISIBLE);
        text3.setVisibility(View.INVISIBLE);
        box3.setVisibility(View.INVISIBLE);
        text4.setVisibility(View.INVISIBLE);
        box4.setVisibility(View.INVISIBLE);
        text5.setVisibility(View.INVISIBLE);
        box5.setVisibility(View.INVISIBLE);

        // The intro uses `etapa` for a long explanatory text; later steps overwrite it with each
        // question.
        etapa.setText("Sobre o Instrumento:\n\n" +
                "      Diante da Emergência em Saúde Pública de Importância Nacional (ESPIN) por doença respiratória, causada pelo novo coronavírus (2019-nCoV) e considerando-se as recomendações da Organização Mundial de Saúde (OMS), as equipes de vigilância dos estados e municípios, bem como quaisquer serviços de saúde, devem ficar alertas aos casos de pessoas com sintomatologia respiratória e que apresentam histórico de viagens para áreas de transmissão local nos últimos 14 dias." +
                " Para um correto manejo clínico desde o contato inicial com os serviços de saúde, é preciso considerar e diferenciar cada caso.\n");

        // The intro is the only screen where the button is active without a checkbox click or
        // Enter key.
        proximo.setEnabled(true);
        proximo.setBackgroundResource(R.drawable.gnt_shape_rosa);
        // The name field is only made visible by `showNameStep`.
        nomepaciente.setVisibility(View.INVISIBLE);

        // First listener in the chain; each later step replaces it in turn.
        proximo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                proximo.setEnabled(false);
                showNameStep();

            }

        });
    }

    /**
     * Click handler for the checkboxes that makes them act as a single-choice group: the clicked
     * box is forced checked, even if the click had just unchecked it, and all others are cleared.
     */
    public void onCheckBoxClick(View view) {
        int id = view.getId();

        switch (id) {
            // Setting a box checked from inside its own click handler keeps it selected when the
            // user taps it again.
            case R.id.box1:
                box1.setChecked(true);
                box2.setChecked(false);
                box3.setChecked(false);
                box4.setChecked(false);
                box5.setChecked(false);
                break;
            case R.id.box2:
                box1.setChecked(false);
                box2.setChecked(true);
                box3.setChecked(false);
                box4.setChecked(false);
                box5.setChecked(false);
                break;
            case R.id.box3:
                box1.setChecked(false);
                box2.setChecked(false);
                box3.setChecked(true);
                box4.setChecked(false);
                box5.setChecked(false);
                break;
            case R.id.box4:
                box1.setChecked(false);
                box2.setChecked(false);
                box3.setChecked(false);
                box4.setChecked(true);
                box5.setChecked(false);
                break;
            case R.id.box5:
                box1.setChecked(false);
                box2.setChecked(false);
                box3.setChecked(false);
                box4.setChecked(false);
                box5.setChecked(true);
                break;
            // Clicks from any other view change nothing and leave the button state as it was.
            default:
                return;
        }

        // Any valid selection enables the "next" button. This is how every checkbox step unlocks
        // after its listener disabled the button.
        proximo.setEnabled(true);
        proximo.setBackgroundResource(R.drawable.gnt_shape_rosa);

    }
}
