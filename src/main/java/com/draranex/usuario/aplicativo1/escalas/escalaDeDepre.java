/*
 * Runs a fifteen-question, two-option screening questionnaire on a single screen and passes a
 * patient name and two point totals to a result activity. onCreate binds the layout and shows an
 * intro text. The next button then moves through showNameEntry and a chain of askQuestion methods.
 * Each of these rewrites the shared prompt and answer labels and installs a new click listener on
 * that same button. Questions appear in the order 1, 8 to 15, then 2 to 7, and the click on
 * question 7 starts resultadoEscalaDepre. onCheckBoxClick keeps the answer boxes single-choice and
 * re-enables the button that each scoring click disables.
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

import com.draranex.usuario.aplicativo1.R;
import com.draranex.usuario.aplicativo1.Menu.menu_App;
import com.draranex.usuario.aplicativo1.escalas.Resultados.resultadoEscalaDepre;

/**
 * A single instance holds the whole session: the view references bound in onCreate, the patient
 * name and the running tallies. None of these are reset between questions, so they live exactly as
 * long as this activity instance.
 */
public class escalaDeDepre extends AppCompatActivity {

    /**
     * Boxes and their labels are separate views. The labels are rewritten for every question,
     * while the boxes keep the fixed ids that onCheckBoxClick switches on.
     */
    private CheckBox answerBox1;
    private TextView answerLabel1;
    private CheckBox answerBox2;
    private TextView answerLabel2;
    /**
     * The third box and its label are hidden in onCreate and again in showNameEntry. No later step
     * makes them visible, so answers in practice come from the first two boxes.
     */
    private CheckBox answerBox3;
    private TextView answerLabel3;
    /**
     * The fourth box and its label are only looked up and hidden in onCreate; no question sets
     * their text or reads them.
     */
    private CheckBox answerBox4;
    private TextView answerLabel4;
    /**
     * Shows the intro text, then the name prompt, then each question in turn.
     */
    private TextView stepText;
    /**
     * The one button that advances every step. Each step replaces its click listener, so which
     * handler runs depends on the last step entered, not on anything stored in a field.
     */
    private Button nextButton;
    private EditText nameInput;
    private ImageButton backButton;
    /**
     * The name step overwrites this default with whatever the name field holds when next is
     * clicked, even if the field was left blank.
     */
    String patientName ="Anônimo";
    /**
     * Tally for questions 1, 8, 9, 10 and 11. Using the two visible boxes, each of these adds 0 or
     * 1, so the total ranges from 0 to 5. It is sent to the result screen as RIGHT_ANSWER_COUNT1.
     */
    int answerCount1 = 0;
    /**
     * Tally for the other ten questions (2 to 7 and 12 to 15). It ranges from 0 to 10 using the
     * two visible boxes and is sent as RIGHT_ANSWER_COUNT2. Together with answerCount1 it covers
     * all fifteen questions.
     */
    int answerCount2 = 0;
    int answerCount3 = 0;
    int answerCount4 = 0;
    int answerCount5 = 0;
    int answerCount6 = 0;
    int answerCount7 = 0;
    int answerCount8 = 0;
    int answerCount9 = 0;
    int answerCount10 = 0;
    int answerCount11 = 0;
    int answerCount12 = 0;
    int answerCount13 = 0;
    int answerCount14 = 0;
    int answerCount15 = 0;

    /**
     * This is the second screen: it shows the name field and hides the answer boxes. The next
     * button arrives here disabled and grey, because the intro click did that just before calling
     * this method. It stays disabled until the field sees the Enter key.
     */
    private void showNameEntry() {
        stepText.setText("Nome do Paciente:");
        nameInput.setVisibility(View.VISIBLE);
        answerLabel1.setVisibility(View.INVISIBLE);
        answerBox1.setVisibility(View.INVISIBLE);
        answerLabel2.setVisibility(View.INVISIBLE);
        answerBox2.setVisibility(View.INVISIBLE);
        answerLabel3.setVisibility(View.INVISIBLE);
        answerBox3.setVisibility(View.INVISIBLE);

        // Pressing Enter is the only way this step re-enables next. The check ignores the event
        // action, so it fires on both key down and key up. Returning false lets the field still
        // handle the key normally.
        nameInput.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    nextButton.setEnabled(true);
                    nextButton.setBackgroundResource(R.drawable.gnt_shape_rosa);
                }
                return false;
            }
        });

        // The name is read and boxes 1 and 2 are shown before askQuestion1 replaces this listener.
        // As a result, this block runs only once per session.
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                patientName = nameInput.getText().toString();
                answerLabel1.setVisibility(View.VISIBLE);
                answerBox1.setVisibility(View.VISIBLE);
                answerLabel2.setVisibility(View.VISIBLE);
                answerBox2.setVisibility(View.VISIBLE);
                nameInput.setVisibility(View.GONE);
                // Left disabled until onCheckBoxClick sees a choice for question 1.
                nextButton.setEnabled(false);
                askQuestion1();
            }
        });
    }

    // Each click first shows the next question, then scores the current answer.
    public void askQuestion1() {
        // Question 1 also sets the third label, although that box stays hidden. Every later
        // question relabels only the first two.
        stepText.setText("Perguntar:\n\nVocê está basicamente satisfeito com sua vida?\n");
        answerLabel1.setText("Sim");
        answerLabel2.setText("Não");
        answerLabel3.setText("Não consegue");
        nextButton.setBackgroundResource(R.drawable.shape_cinza);

        // askQuestion8 runs before the scoring below. It swaps only the texts and the listener and
        // leaves the boxes' checked state alone, so the checks that follow still read question 1's
        // answer.
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                askQuestion8();
                // Each matching branch clears all three boxes. The later ifs in the same click
                // therefore see nothing checked, and at most one branch scores. For example, with
                // box 2 (Não) checked, answerCount1 goes from 0 to 1 and the box is cleared; box 1
                // (Sim) adds 0.
                if(answerBox1.isChecked()) {
                    answerCount1=answerCount1+0;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                if(answerBox2.isChecked()) {
                    answerCount1=answerCount1+1;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                if(answerBox3.isChecked()) {
                    answerCount1=answerCount1+1;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                else{
                    nextButton.setEnabled(false);
                }
                // The grey background pairs with the disabled state until onCheckBoxClick restores
                // the pink one.
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }
    /**
     * Question 2 is reached after question 15. Sim (box 1) adds 1 to answerCount2, Não adds 0, and
     * the click shows question 3 before scoring.
     */
    public void askQuestion2() {
        stepText.setText("Perguntar:\n\nVocê sente que a maioria das pessoas está melhor que você?\n");
        answerLabel1.setText("Sim");
        answerLabel2.setText("Não");
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                askQuestion3();
                if(answerBox1.isChecked()) {
                    answerCount2=answerCount2+1;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(answerBox2.isChecked()) {
                    answerCount2=answerCount2+0;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(answerBox3.isChecked()) {
                    answerCount2=answerCount2+1;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                }
                // Runs whichever branch matched, so the button is disabled even if no box was
                // checked.
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);


            }
        });
    }

    /**
     * Question 3, shown after question 2. Sim adds 1 to answerCount2 before question 4 is shown.
     */
    public void askQuestion3() {
        stepText.setText("Perguntar:\n\nVocê se sente com mais problemas de memória do que a maioria?\n");
        answerLabel1.setText("Sim");
        answerLabel2.setText("Não");
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                askQuestion4();
                if(answerBox1.isChecked()) {
                    answerCount2=answerCount2+1;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(answerBox2.isChecked()) {
                    answerCount2=answerCount2+0;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(answerBox3.isChecked()) {
                    answerCount11=answerCount11+1;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Question 4 scores like questions 2 and 3: Sim adds 1 to answerCount2, and the click moves on
     * to question 5.
     */
    public void askQuestion4() {
        stepText.setText("Perguntar:\n\nVocê deixou muitos de seus interesses e atividades?\n");
        answerLabel1.setText("Sim");
        answerLabel2.setText("Não");
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                askQuestion5();
                if(answerBox1.isChecked()) {
                    answerCount2=answerCount2+1;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(answerBox2.isChecked()) {
                    answerCount2=answerCount2+0;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(answerBox3.isChecked()) {
                    answerCount2=answerCount2+1;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }
    /**
     * Scoring is reversed here: Não (box 2) adds 1 to answerCount2 and Sim adds 0, as it is for
     * questions 1, 6, 7 and 14.
     */
    public void askQuestion5() {
        stepText.setText("Perguntar:\n\nVocê se sente de bom humor a maior parte do tempo?\n");
        answerLabel1.setText("Sim");
        answerLabel2.setText("Não");
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                askQuestion6();
                if(answerBox1.isChecked()) {
                    answerCount2=answerCount2+0;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(answerBox2.isChecked()) {
                    answerCount2=answerCount2+1;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                }
                // Disabling happens after the ifs, so the button is greyed even though the Não
                // branch does not disable it itself.
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }
    /**
     * Uses the same reversed scoring as question 5: Não adds 1 to answerCount2, and the click
     * moves on to question 7.
     */
    public void askQuestion6() {
        stepText.setText("Perguntar:\n\nVocê se sente cheio de energia?\n");
        answerLabel1.setText("Sim");
        answerLabel2.setText("Não");
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                askQuestion7();
                if(answerBox1.isChecked()) {
                    answerCount2=answerCount2+0;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(answerBox2.isChecked()) {
                    answerCount2=answerCount2+1;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * This is the last question in the chain. Its handler calls no further askQuestion method, so
     * this listener stays on the button from now on.
     */
    public void askQuestion7() {
        stepText.setText("Perguntar:\n\nVocê se sente feliz a maior parte do tempo?\n");
        answerLabel1.setText("Sim");
        answerLabel2.setText("Não");
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Não adds 1 to answerCount2 before the totals are packed, so this final answer is
                // counted in RIGHT_ANSWER_COUNT2.
                if(answerBox1.isChecked()) {
                    answerCount2=answerCount2+0;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(answerBox2.isChecked()) {
                    answerCount2=answerCount2+1;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                    nextButton.setEnabled(false);
                }
                // Packs the name and both tallies as extras. For example, if every answer is Sim,
                // answerCount1 is 4 (questions 8 to 11 score, question 1 does not). answerCount2
                // is 6 (questions 2, 3, 4, 12, 13 and 15 score; questions 5, 6, 7 and 14 do not).
                Intent intent = new Intent(getApplicationContext(), resultadoEscalaDepre.class);
                intent.putExtra("NAME_PACIENT", patientName);
                intent.putExtra("RIGHT_ANSWER_COUNT1", answerCount1);
                intent.putExtra("RIGHT_ANSWER_COUNT2", answerCount2);
                // Unlike goBackToMenu, this path does not call finish(). This instance, holding
                // its tallies, therefore remains on the back stack beneath the result screen.
                startActivity(intent);
            }
        });
    }


    /**
     * Question 8 follows question 1. Sim adds 1 to answerCount1 and Não adds 0, and the click then
     * shows question 9.
     */
    public void askQuestion8() {
        stepText.setText("Perguntar:\n\nVocê se aborrece com frequência?\n");
        answerLabel1.setText("Sim");
        answerLabel2.setText("Não");
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                askQuestion9();
                if(answerBox1.isChecked()) {
                    answerCount1=answerCount1+1;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                if(answerBox2.isChecked()) {
                    answerCount1=answerCount1+0;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                if(answerBox3.isChecked()) {
                    answerCount1=answerCount1+1;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                else{
                    nextButton.setEnabled(false);
                }
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }


    /**
     * Question 9 also feeds answerCount1: Sim adds 1, and the click then shows question 10.
     */
    public void askQuestion9() {
        stepText.setText("Perguntar:\n\nVocê se sente um inútil nas atuais circunstâncias?\n");
        answerLabel1.setText("Sim");
        answerLabel2.setText("Não");
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                askQuestion10();
                if(answerBox1.isChecked()) {
                    answerCount1=answerCount1+1;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                if(answerBox2.isChecked()) {
                    answerCount1=answerCount1+0;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                if(answerBox3.isChecked()) {
                    answerCount3=answerCount3+1;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                else{
                    nextButton.setEnabled(false);
                }
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Question 10 feeds answerCount1 with Sim scoring 1, and the click then shows question 11.
     */
    public void askQuestion10() {
        stepText.setText("Perguntar:\n\nVocê prefere ficar em casa a sair e fazer coisas novas?\n");
        answerLabel1.setText("Sim");
        answerLabel2.setText("Não");
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                askQuestion11();
                if(answerBox1.isChecked()) {
                    answerCount1=answerCount1+1;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                if(answerBox2.isChecked()) {
                    answerCount1=answerCount1+0;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                if(answerBox3.isChecked()) {
                    answerCount1=answerCount1+1;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                else{
                    nextButton.setEnabled(false);
                }
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }
    /**
     * This is the last question that feeds answerCount1. From question 12 onward, answers go to
     * answerCount2.
     */
    public void askQuestion11() {
        stepText.setText("Perguntar:\n\nVocê sente que sua situação não tem saída?\n");
        answerLabel1.setText("Sim");
        answerLabel2.setText("Não");
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                askQuestion12();
                if(answerBox1.isChecked()) {
                    answerCount1=answerCount1+1;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(answerBox2.isChecked()) {
                    answerCount1=answerCount1+0;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(answerBox3.isChecked()) {
                    answerCount1=answerCount1+1;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }
    /**
     * Question 12 starts the answerCount2 block of the chain. Sim adds 1, and the click then shows
     * question 13.
     */
    public void askQuestion12() {
        stepText.setText("Perguntar:\n\nVocê tem medo de que algum mal vá lhe acontecer?\n");
        answerLabel1.setText("Sim");
        answerLabel2.setText("Não");
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                askQuestion13();
                if(answerBox1.isChecked()) {
                    answerCount2=answerCount2+1;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(answerBox2.isChecked()) {
                    answerCount2=answerCount2+0;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(answerBox3.isChecked()) {
                    answerCount6=answerCount6+1;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }
    /**
     * Question 13: Sim adds 1 to answerCount2, and the click then shows question 14.
     */
    public void askQuestion13() {
        stepText.setText("Perguntar:\n\nVocê acha que sua situação é sem esperanças?\n");
        answerLabel1.setText("Sim");
        answerLabel2.setText("Não");
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                askQuestion14();
                if(answerBox1.isChecked()) {
                    answerCount2=answerCount2+1;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(answerBox2.isChecked()) {
                    answerCount2=answerCount2+0;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(answerBox3.isChecked()) {
                    answerCount7=answerCount7+1;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }
    /**
     * Question 14 uses reversed scoring: Não adds 1 to answerCount2 and Sim adds 0.
     */
    public void askQuestion14() {
        stepText.setText("Perguntar:\n\nVocê acha maravilhoso estar vivo?\n");
        answerLabel1.setText("Sim");
        answerLabel2.setText("Não");
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                askQuestion15();
                if(answerBox1.isChecked()) {
                    answerCount2=answerCount2+0;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(answerBox2.isChecked()) {
                    answerCount2=answerCount2+1;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(answerBox3.isChecked()) {
                    answerCount8=answerCount8+1;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }
    /**
     * Question 15 sends the chain back to askQuestion2, so questions 2 to 7 run after it. Sim adds
     * 1 to answerCount2.
     */
    public void askQuestion15() {
        stepText.setText("Perguntar:\n\nVocê sente que sua vida está vazia?\n");
        answerLabel1.setText("Sim");
        answerLabel2.setText("Não");
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                askQuestion2();
                if(answerBox1.isChecked()) {
                    answerCount2=answerCount2+1;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(answerBox2.isChecked()) {
                    answerCount2=answerCount2+0;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(answerBox3.isChecked()) {
                    answerCount9=answerCount9+1;
                    answerBox1.setChecked(false);
                    answerBox2.setChecked(false);
                    answerBox3.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Opens the menu and calls finish(), without resetting the tallies or the step chain.
     */
    public void goBackToMenu() {
        Intent intent = new Intent(this, menu_App.class);
        startActivity(intent);
        // finish() removes this instance, so pressing back from the menu does not return to the
        // partly answered scale.
        finish();
    }
    /**
     * Makes the boxes behave as a single choice. The clicked box is forced checked, even if the
     * click had just unchecked it, and the other two are cleared. The next button is then enabled
     * with the pink background. Any view id other than the three boxes returns before enabling
     * anything, so the button's state is left unchanged.
     */
    public void onCheckBoxClick(View view){
        switch (view.getId()){
            case R.id.box1:
                answerBox1.setChecked(true);
                answerBox2.setChecked(false);
                answerBox3.setChecked(false);
                break;
            case R.id.box2:
                answerBox1.setChecked(false);
                answerBox2.setChecked(true);
                answerBox3.setChecked(false);
                break;
            case R.id.box3:
                answerBox1.setChecked(false);
                answerBox2.setChecked(false);
                answerBox3.setChecked(true);
                break;
            default:
                return;
        }
        nextButton.setEnabled(true);
        nextButton.setBackgroundResource(R.drawable.gnt_shape_rosa);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout supplies four box and label pairs, and this scale uses only the first two for
        // answers.
        setContentView(R.layout.tela_esc_4q);
        // With orientation fixed, turning the device does not change the screen's orientation
        // while the questionnaire is running.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        answerBox1 = findViewById(R.id.box1);
        answerLabel1 = findViewById(R.id.box1Txt);
        answerBox2 = findViewById(R.id.box2);
        answerLabel2 = findViewById(R.id.box2Txt);
        answerBox3 = findViewById(R.id.box3);
        answerLabel3 = findViewById(R.id.box3Txt);
        answerBox3.setVisibility(View.GONE);
        answerLabel3.setVisibility(View.GONE);
        answerBox4 = findViewById(R.id.box4);
        answerLabel4 = findViewById(R.id.box4Txt);
        answerBox4.setVisibility(View.GONE);
        answerLabel4.setVisibility(View.GONE);
        stepText = findViewById(R.id.etapa);
        nextButton = findViewById(R.id.proximo);
        // Disabled and grey here, then switched on below once the intro text is in place.
        nextButton.setEnabled(false);
        nextButton.setBackgroundResource(R.drawable.shape_cinza);
        nameInput = findViewById(R.id.nomepaciente);
        TextView main = findViewById(R.id.tituloEscala);
        main.setText("Escala de Depressão Geriátrica");
        TextView referenciasesc = findViewById(R.id.referenciasesc);
        referenciasesc.setText("ALMEIDA, O. P., ALMEIDA, S. A. Short versions of the geriatric depression scale: a study of their validity for the diagnosis of a major depressive episode according to ICD-10 and DSM-IV. Int J Geriatr Psychiatry 1999;14(10):858-65\n");
        backButton = findViewById(R.id.voltar);

        // The back button is bound once here and stays active at every step, including in the
        // middle of the questions.
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                goBackToMenu();
            }
        });
        stepText.setText("Sobre o Instrumento:\n\n       A escala, já validada em território nacional, trata-se de um questionário composto por 15 perguntas objetivas (sim ou não) a respeito de como o idoso tem se sentido durante a última semana. É uma ferramenta útil de avaliação rápida para facilitar a identificação e o rastreio da depressão em idosos. A cada resposta afirmativa some 1 ponto. Deve-se suspeitar de depressão se ocorrerem, respectivamente, um total maior ou igual à seis e duas respostas positivas na GDS-15 e GDS-5.\n");
        // The intro has nothing to answer, so next is enabled right away.
        nextButton.setEnabled(true);
        nextButton.setBackgroundResource(R.drawable.gnt_shape_rosa);
        // Every input is hidden while the intro is shown. showNameEntry reveals the name field,
        // and boxes 1 and 2 return only after the name step.
        nameInput.setVisibility(View.INVISIBLE);
        answerLabel1.setVisibility(View.INVISIBLE);
        answerBox1.setVisibility(View.INVISIBLE);
        answerLabel2.setVisibility(View.INVISIBLE);
        answerBox2.setVisibility(View.INVISIBLE);
        answerLabel3.setVisibility(View.INVISIBLE);
        answerBox3.setVisibility(View.INVISIBLE);
        answerLabel4.setVisibility(View.INVISIBLE);
        answerBox4.setVisibility(View.INVISIBLE);
        // This is the first listener in the chain. The click greys the button and hands over to
        // showNameEntry, which installs its own listener.
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
                showNameEntry();
            }
        });
    }
}
