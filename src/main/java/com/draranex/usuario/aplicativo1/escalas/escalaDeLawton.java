/*
 * Runs a nine-question questionnaire on daily activities inside one screen, reusing the same
 * question text, three answer boxes with their labels, and one next button for every step.
 * onCreate shows an introduction. The first tap opens name entry. From there each show method
 * rewrites the texts and installs a new click listener on the next button, so control runs through
 * phone, transport, shopping, meals, housework, repairs, laundry, medication and finance in that
 * fixed order. Each listener adds 3, 2 or 1 to its question's score field for the checked box,
 * then clears the boxes and disables the button until onCheckBoxClick enables it again. The last
 * listener sends the name and the nine scores to the result screen in an Intent.
 */
package com.draranex.usuario.aplicativo1.escalas;

import android.annotation.SuppressLint;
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
import com.draranex.usuario.aplicativo1.escalas.Resultados.resultadoEscalaLawton;

/**
 * All state lives in this activity's fields, and the current step is held only by whichever
 * listener is set on nextButton at the time, so the show methods must run in their chain order.
 */
public class escalaDeLawton extends AppCompatActivity {

    /**
     * These three boxes are shared by every question; only their labels change from step to step.
     * The fourth box is hidden in onCreate because each question offers three options.
     */
    private CheckBox independentBox, partialHelpBox, unableBox, extraBox;
    /**
     * questionText holds the introduction, then the name prompt, then each question in turn.
     */
    private TextView independentLabel, partialHelpLabel, unableLabel, extraLabel, questionText;
    /**
     * nextButton is both the step trigger and the gate on answering. Its click listener is
     * replaced at each step. It is disabled after every scored answer and enabled again only by
     * onCheckBoxClick, or by the Enter key on the name screen.
     */
    private Button nextButton;
    private ImageButton backButton;
    private EditText patientNameField;

    /**
     * Replaced by the text in patientNameField when next is tapped on the name screen, before any
     * question is shown.
     */
    String patientName = "Anônimo";
    /**
     * Each score is changed only by addition in one question's listener, and nothing here resets
     * it to zero. After one pass with a box checked it is 3 for "Sem ajuda", 2 for "Com ajuda
     * parcial" or 1 for "Não consegue", so the nine fields together sum to between 9 and 27.
     */
    int scorePhone = 0;
    int scoreTransport = 0;
    int scoreShopping = 0;
    int scoreMeals = 0;
    int scoreHousework = 0;
    int scoreRepairs = 0;
    int scoreLaundry = 0;
    int scoreMedication = 0;
    int scoreFinance = 0;

    /**
     * Scores the phone question; showPhoneQuestion passes it as the click listener. It follows the
     * same pattern as every later question's listener.
     */
    private void scorePhoneAnswer(View view) {
        // Showing the next question first is harmless to the scoring below, because
        // showTransportQuestion only sets texts and the next listener and does not touch the
        // checked state of any box.
        showTransportQuestion();
        // Whichever branch matches clears all three boxes, so the following checks see them
        // unchecked and add nothing. For example, with partialHelpBox checked, the first check
        // fails, the second adds 2 and clears everything, and the third falls to else, leaving
        // scorePhone at 2.
        if (independentBox.isChecked()) {
            scorePhone = scorePhone + 3;
            independentBox.setChecked(false);
            partialHelpBox.setChecked(false);
            unableBox.setChecked(false);
            nextButton.setEnabled(false);
            nextButton.setBackgroundResource(R.drawable.shape_cinza);
        }

        // Reached already cleared if independentBox matched, so at most one of the three additions
        // happens per tap.
        if (partialHelpBox.isChecked()) {
            scorePhone = scorePhone + 2;
            independentBox.setChecked(false);
            partialHelpBox.setChecked(false);
            unableBox.setChecked(false);
            nextButton.setEnabled(false);
            nextButton.setBackgroundResource(R.drawable.shape_cinza);
        }

        // The else also covers the earlier branches, since by then they have cleared the boxes, so
        // the button ends disabled either way.
        if (unableBox.isChecked()) {
            scorePhone = scorePhone + 1;
            independentBox.setChecked(false);
            partialHelpBox.setChecked(false);
            unableBox.setChecked(false);
            nextButton.setEnabled(false);
            nextButton.setBackgroundResource(R.drawable.shape_cinza);
        } else {
            nextButton.setEnabled(false);
        }
        // Greys the button in every case, including when no box was checked and no score was
        // added.
        nextButton.setBackgroundResource(R.drawable.shape_cinza);
    }

    /**
     * Switches the shared widgets to name entry: the answer boxes are hidden and the name field is
     * shown. The button is greyed here, and onCreate's listener has already disabled it, so it
     * stays unusable until Enter is pressed in the field.
     */
    @SuppressLint("SetTextI18n")
    public void showNameEntry() {
        questionText.setText("Nome do Paciente:");
        nextButton.setBackgroundResource(R.drawable.shape_cinza);
        patientNameField.setVisibility(View.VISIBLE);

        independentLabel.setVisibility(View.INVISIBLE);
        independentBox.setVisibility(View.INVISIBLE);
        partialHelpLabel.setVisibility(View.INVISIBLE);
        partialHelpBox.setVisibility(View.INVISIBLE);
        unableLabel.setVisibility(View.INVISIBLE);
        unableBox.setVisibility(View.INVISIBLE);

        // Enter in the name field is the only thing that enables the button on this step. Any
        // other key leaves it disabled.
        patientNameField.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    nextButton.setEnabled(true);
                    nextButton.setBackgroundResource(R.drawable.gnt_shape_rosa);
                }
                // Returning false leaves the key event unconsumed, so normal handling of the key
                // by the text field still takes place.
                return false;
            }
        });

        // Replaces the introduction listener from onCreate. After this tap, the question chain
        // owns the button.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes whatever text is in the field at this moment and overwrites the default
                // name.
                patientName = patientNameField.getText().toString();
                independentLabel.setVisibility(View.VISIBLE);
                independentBox.setVisibility(View.VISIBLE);
                partialHelpLabel.setVisibility(View.VISIBLE);
                partialHelpBox.setVisibility(View.VISIBLE);
                unableLabel.setVisibility(View.VISIBLE);
                unableBox.setVisibility(View.VISIBLE);
                // GONE rather than INVISIBLE, so the field no longer takes up layout space once
                // the questions start.
                patientNameField.setVisibility(View.GONE);
                nextButton.setEnabled(false);
                // The button is disabled just before, so the phone question cannot be submitted
                // until a box is chosen.
                showPhoneQuestion();
            }
        });
    }

    /**
     * First question. It sets the three option labels that every later question repeats, and it
     * hands scoring to scorePhoneAnswer.
     */
    @SuppressLint("SetTextI18n")
    public void showPhoneQuestion() {
        questionText.setText("O(a) idoso(a) consegue:\n\nUsar o telefone?\n");
        independentLabel.setText("Sem ajuda");
        partialHelpLabel.setText("Com ajuda parcial");
        unableLabel.setText("Não consegue");
        nextButton.setBackgroundResource(R.drawable.shape_cinza);
        // A method reference with the same effect as the anonymous listeners used by the later
        // questions.
        nextButton.setOnClickListener(this::scorePhoneAnswer);
    }

    /**
     * The pattern here repeats for each later question: set the texts, then install a listener
     * that first shows the next question and then adds this question's score.
     */
    @SuppressLint("SetTextI18n")
    public void showTransportQuestion() {
        questionText.setText("O(a) idoso(a) consegue:"+"\n\nIr a locais distantes, usando algum transporte,"+"sem necessidade de planejamentos especiais?\n");
        independentLabel.setText("Sem ajuda");
        partialHelpLabel.setText("Com ajuda parcial");
        unableLabel.setText("Não consegue");

        // Scores transport when tapped while this question is on screen. The call to
        // showShoppingQuestion inside it installs the following listener.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called before the checks. This is safe because showShoppingQuestion does not
                // change the checked state that the checks read.
                showShoppingQuestion();
                if (independentBox.isChecked()) {
                    scoreTransport = scoreTransport + 3;
                    independentBox.setChecked(false);
                    partialHelpBox.setChecked(false);
                    unableBox.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                if (partialHelpBox.isChecked()) {
                    scoreTransport = scoreTransport + 2;
                    independentBox.setChecked(false);
                    partialHelpBox.setChecked(false);
                    unableBox.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                if (unableBox.isChecked()) {
                    scoreTransport = scoreTransport + 1;
                    independentBox.setChecked(false);
                    partialHelpBox.setChecked(false);
                    unableBox.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                } else {
                    nextButton.setEnabled(false);
                }
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * The shopping step. Its listener adds to scoreShopping and moves on to meals.
     */
    @SuppressLint("SetTextI18n")
    public void showShoppingQuestion() {
        questionText.setText("O(a) idoso(a) consegue:\n\nFazer compras?\n");
        independentLabel.setText("Sem ajuda");
        partialHelpLabel.setText("Com ajuda parcial");
        unableLabel.setText("Não consegue");

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Next step's texts and listener go in first. The checked box still reflects this
                // step's answer.
                showMealsQuestion();
                if (independentBox.isChecked()) {
                    scoreShopping = scoreShopping + 3;
                    independentBox.setChecked(false);
                    partialHelpBox.setChecked(false);
                    unableBox.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                if (partialHelpBox.isChecked()) {
                    scoreShopping = scoreShopping + 2;
                    independentBox.setChecked(false);
                    partialHelpBox.setChecked(false);
                    unableBox.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                if (unableBox.isChecked()) {
                    scoreShopping = scoreShopping + 1;
                    independentBox.setChecked(false);
                    partialHelpBox.setChecked(false);
                    unableBox.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                } else {
                    nextButton.setEnabled(false);
                }
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * The meals step. Its listener adds to scoreMeals and moves on to housework.
     */
    @SuppressLint("SetTextI18n")
    public void showMealsQuestion() {
        questionText.setText("O(a) idoso(a) consegue:\n\nPreparar suas próprias refeições?\n");
        independentLabel.setText("Sem ajuda");
        partialHelpLabel.setText("Com ajuda parcial");
        unableLabel.setText("Não consegue");

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Advances to housework before reading the boxes for this answer.
                showHouseworkQuestion();
                if (independentBox.isChecked()) {
                    scoreMeals = scoreMeals + 3;
                    independentBox.setChecked(false);
                    partialHelpBox.setChecked(false);
                    unableBox.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                if (partialHelpBox.isChecked()) {
                    scoreMeals = scoreMeals + 2;
                    independentBox.setChecked(false);
                    partialHelpBox.setChecked(false);
                    unableBox.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                if (unableBox.isChecked()) {
                    scoreMeals = scoreMeals + 1;
                    independentBox.setChecked(false);
                    partialHelpBox.setChecked(false);
                    unableBox.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                } else {
                    nextButton.setEnabled(false);
                }
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * The housework step. Its listener adds to scoreHousework and moves on to repairs.
     */
    @SuppressLint("SetTextI18n")
    public void showHouseworkQuestion() {
        questionText.setText("O(a) idoso(a) consegue:\n\nArrumar a casa?\n");
        independentLabel.setText("Sem ajuda");
        partialHelpLabel.setText("Com ajuda parcial");
        unableLabel.setText("Não consegue");

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same order as the earlier steps: the next question is set first, and the score
                // is taken from the still-checked box.
                showRepairsQuestion();
                if (independentBox.isChecked()) {
                    scoreHousework = scoreHousework + 3;
                    independentBox.setChecked(false);
                    partialHelpBox.setChecked(false);
                    unableBox.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if (partialHelpBox.isChecked()) {
                    scoreHousework = scoreHousework + 2;
                    independentBox.setChecked(false);
                    partialHelpBox.setChecked(false);
                    unableBox.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if (unableBox.isChecked()) {
                    scoreHousework = scoreHousework + 1;
                    independentBox.setChecked(false);
                    partialHelpBox.setChecked(false);
                    unableBox.setChecked(false);
                }
                // Disabling and greying after all three checks gives the same end state as the
                // earlier questions, whichever box was checked.
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * The repairs step. Its listener adds to scoreRepairs and moves on to laundry.
     */
    @SuppressLint("SetTextI18n")
    public void showRepairsQuestion() {
        questionText.setText("O(a) idoso(a) consegue:\n\nFazer trabalhos manuais domésticos, como pequenos reparos?\n");
        independentLabel.setText("Sem ajuda");
        partialHelpLabel.setText("Com ajuda parcial");
        unableLabel.setText("Não consegue");

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Installs the laundry listener before this answer is scored.
                showLaundryQuestion();
                if (independentBox.isChecked()) {
                    scoreRepairs = scoreRepairs + 3;
                    independentBox.setChecked(false);
                    partialHelpBox.setChecked(false);
                    unableBox.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if (partialHelpBox.isChecked()) {
                    scoreRepairs = scoreRepairs + 2;
                    independentBox.setChecked(false);
                    partialHelpBox.setChecked(false);
                    unableBox.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if (unableBox.isChecked()) {
                    scoreRepairs = scoreRepairs + 1;
                    independentBox.setChecked(false);
                    partialHelpBox.setChecked(false);
                    unableBox.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * The laundry step. Its listener adds to scoreLaundry and moves on to medication.
     */
    @SuppressLint("SetTextI18n")
    public void showLaundryQuestion() {
        questionText.setText("O(a) idoso(a) consegue:\n\nLavar e passar sua roupa?\n");
        independentLabel.setText("Sem ajuda");
        partialHelpLabel.setText("Com ajuda parcial");
        unableLabel.setText("Não consegue");

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Installs the medication listener before this answer is scored.
                showMedicationQuestion();
                if (independentBox.isChecked()) {
                    scoreLaundry = scoreLaundry + 3;
                    independentBox.setChecked(false);
                    partialHelpBox.setChecked(false);
                    unableBox.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if (partialHelpBox.isChecked()) {
                    scoreLaundry = scoreLaundry + 2;
                    independentBox.setChecked(false);
                    partialHelpBox.setChecked(false);
                    unableBox.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if (unableBox.isChecked()) {
                    scoreLaundry = scoreLaundry + 1;
                    independentBox.setChecked(false);
                    partialHelpBox.setChecked(false);
                    unableBox.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * The medication step. Its listener adds to scoreMedication and moves on to finance.
     */
    @SuppressLint("SetTextI18n")
    public void showMedicationQuestion() {
        questionText.setText("O(a) idoso(a) consegue:\n\nTomar seus remédios na dose e horários corretos?\n");
        independentLabel.setText("Sem ajuda");
        partialHelpLabel.setText("Com ajuda parcial");
        unableLabel.setText("Não consegue");

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Installs the final, finance listener before this answer is scored.
                showFinanceQuestion();
                if (independentBox.isChecked()) {
                    scoreMedication = scoreMedication + 3;
                    independentBox.setChecked(false);
                    partialHelpBox.setChecked(false);
                    unableBox.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if (partialHelpBox.isChecked()) {
                    scoreMedication = scoreMedication + 2;
                    independentBox.setChecked(false);
                    partialHelpBox.setChecked(false);
                    unableBox.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if (unableBox.isChecked()) {
                    scoreMedication = scoreMedication + 1;
                    independentBox.setChecked(false);
                    partialHelpBox.setChecked(false);
                    unableBox.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * The last question. Its listener shows no further question; it ends the chain by opening the
     * result screen.
     */
    @SuppressLint("SetTextI18n")
    public void showFinanceQuestion() {
        questionText.setText("O(a) idoso(a) consegue:\n\nCuidar de suas finanças?\n");
        independentLabel.setText("Sem ajuda");
        partialHelpLabel.setText("Com ajuda parcial");
        unableLabel.setText("Não consegue");

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scored like the earlier questions, with one addition per tap, before the Intent
                // below is built.
                if (independentBox.isChecked()) {
                    scoreFinance = scoreFinance + 3;
                    independentBox.setChecked(false);
                    partialHelpBox.setChecked(false);
                    unableBox.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if (partialHelpBox.isChecked()) {
                    scoreFinance = scoreFinance + 2;
                    independentBox.setChecked(false);
                    partialHelpBox.setChecked(false);
                    unableBox.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if (unableBox.isChecked()) {
                    scoreFinance = scoreFinance + 1;
                    independentBox.setChecked(false);
                    partialHelpBox.setChecked(false);
                    unableBox.setChecked(false);
                    nextButton.setEnabled(false);
                }
                // Built after scoreFinance is updated so the last answer is included. This
                // activity is not finished, so it stays below the result screen.
                Intent results = new Intent(getApplicationContext(), resultadoEscalaLawton.class);
                // The result screen reads these values back under the same keys, so renaming a key
                // here requires the same change there.
                results.putExtra("NAME_PACIENT", patientName);
                // The numbers 1 to 9 follow the question order: phone, transport, shopping, meals,
                // housework, repairs, laundry, medication, finance.
                results.putExtra("RIGHT_ANSWER_COUNT1", scorePhone);
                results.putExtra("RIGHT_ANSWER_COUNT2", scoreTransport);
                results.putExtra("RIGHT_ANSWER_COUNT3", scoreShopping);
                results.putExtra("RIGHT_ANSWER_COUNT4", scoreMeals);
                results.putExtra("RIGHT_ANSWER_COUNT5", scoreHousework);
                results.putExtra("RIGHT_ANSWER_COUNT6", scoreRepairs);
                results.putExtra("RIGHT_ANSWER_COUNT7", scoreLaundry);
                results.putExtra("RIGHT_ANSWER_COUNT8", scoreMedication);
                results.putExtra("RIGHT_ANSWER_COUNT9", scoreFinance);
                // The finance listener stays installed after this, so another tap on next would
                // score finance again and open another result screen.
                startActivity(results);
            }
        });
    }

    /**
     * Opens a new menu screen and finishes this one, which does not stay on the back stack.
     */
    public void goBackToMenu() {
        startActivity(new Intent(this, menu_App.class));
        finish();
    }

    // Keeps the three answer boxes mutually exclusive and enables the next button
    public void onCheckBoxClick(View view) {
        // The view's id identifies which of the three boxes was tapped.
        switch (view.getId()) {
            case R.id.box1:
                // The tapped box is set checked explicitly. A tap on a box that was already
                // checked toggles it off, and this puts it back, so one answer always stays
                // selected.
                independentBox.setChecked(true);
                partialHelpBox.setChecked(false);
                unableBox.setChecked(false);
                break;
            case R.id.box2:
                independentBox.setChecked(false);
                partialHelpBox.setChecked(true);
                unableBox.setChecked(false);
                break;
            case R.id.box3:
                independentBox.setChecked(false);
                partialHelpBox.setChecked(false);
                unableBox.setChecked(true);
                break;
            // Ids other than the three boxes return here, leaving the button state unchanged.
            default:
                return;
        }
        // Any of the three choices makes the current question submittable. The question's own
        // listener disables the button again after scoring.
        nextButton.setEnabled(true);
        nextButton.setBackgroundResource(R.drawable.gnt_shape_rosa);
    }

    /**
     * Looks up the shared widgets, sets the fixed title and reference text, and shows the
     * introduction with the answer area hidden. The first listener here starts the chain toward
     * name entry.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout provides four boxes, but each question uses only three.
        setContentView(R.layout.tela_esc_4q);
        // Fixed to portrait orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        independentBox = findViewById(R.id.box1);
        independentLabel = findViewById(R.id.box1Txt);

        partialHelpBox = findViewById(R.id.box2);
        partialHelpLabel = findViewById(R.id.box2Txt);

        unableBox = findViewById(R.id.box3);
        unableLabel = findViewById(R.id.box3Txt);

        // The fourth box and its label are hidden here. They are set INVISIBLE again below, which
        // keeps them hidden but takes layout space back.
        extraBox = findViewById(R.id.box4);
        extraLabel = findViewById(R.id.box4Txt);
        extraBox.setVisibility(View.GONE);
        extraLabel.setVisibility(View.GONE);

        questionText = findViewById(R.id.etapa);

        nextButton = findViewById(R.id.proximo);
        // Disabled by default. Just below, the button is enabled for the introduction step.
        nextButton.setEnabled(false);
        nextButton.setBackgroundResource(R.drawable.shape_cinza);
        patientNameField = findViewById(R.id.nomepaciente);

        TextView scaleTitle = findViewById(R.id.tituloEscala);
        scaleTitle.setText("Escala de Lawton");

        TextView referenceInfo = findViewById(R.id.referenciasesc);
        referenceInfo.setText("BRASIL. Ministério da Saúde. Secretaria de Atenção à Saúde. Departamento de Atenção Básica. Envelhecimento e saúde da pessoa idosa. Brasília, DF: Ministério da Saúde, 2006."+"\n");

        backButton = findViewById(R.id.voltar);
        // Leaves for the menu from any step. Scores gathered so far are not passed on.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBackToMenu();
            }
        });

        // The introduction uses the question text view until showNameEntry replaces it.
        questionText.setText("Sobre o Instrumento:\n"+ "\n"+"     A Escala de Lawton e Brody tem como objetivo avaliar a desenvoltura da pessoa idosa nas Atividades Instrumentais de Vida Diária a partir de oito espectros, incluindo o uso do telefone, o fazer compras, a preparação de refeições, o trabalho doméstico, o lavar roupa, a locomoção fora de casa, a responsabilidade com a medicação, e o manejo do dinheiro (economia). O resultado serve como um acompanhamento da pessoa idosa, tendo como base a comparação com resultados anteriores."+"\n");
        // Enabled without any box choice, since the introduction asks nothing.
        nextButton.setEnabled(true);
        nextButton.setBackgroundResource(R.drawable.gnt_shape_rosa);

        // INVISIBLE keeps the field's space in the layout until the question chain sets it to
        // GONE.
        patientNameField.setVisibility(View.INVISIBLE);

        independentLabel.setVisibility(View.INVISIBLE);
        independentBox.setVisibility(View.INVISIBLE);
        partialHelpLabel.setVisibility(View.INVISIBLE);
        partialHelpBox.setVisibility(View.INVISIBLE);
        unableLabel.setVisibility(View.INVISIBLE);
        unableBox.setVisibility(View.INVISIBLE);
        extraLabel.setVisibility(View.INVISIBLE);
        extraBox.setVisibility(View.INVISIBLE);

        // The first link in the chain. Each later step replaces this listener with its own.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled before name entry so the empty name cannot be submitted until Enter is
                // pressed.
                nextButton.setEnabled(false);
                showNameEntry();
            }
        });
    }
}
