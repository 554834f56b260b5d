/*
 * Runs a six-question caregiver-burden questionnaire in a single activity and hands the total to a
 * result screen. onCreate shows an introduction, then showPatientNameStep collects a name. The
 * chain showTimeQuestion, showStressQuestion, showSocialQuestion, showExhaustionQuestion,
 * showHealthQuestion, showControlQuestion and showBurdenQuestion then walks through the questions
 * in that order. Each step reuses the same five checkboxes and one next button, replacing the
 * button's click listener so that the next click scores the current answer and moves on.
 * onCheckBoxClick keeps at most one box checked and re-enables the button, and the accumulated
 * score field is passed with the name to resultadoescalaZarit.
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
import com.draranex.usuario.aplicativo1.escalas.Resultados.resultadoescalaZarit;

public class indiceZarit extends AppCompatActivity {
    /**
     * The five answer boxes; the box at position n adds n points to score when it is checked at
     * submit time, so the first adds 1 and the fifth adds 5.
     */
    private CheckBox option1Box, option2Box, option3Box, option4Box, option5Box;
    /**
     * Labels beside the five boxes hold the frequency texts; stepText shows the introduction, the
     * name prompt or the current question.
     */
    private TextView option1Label, option2Label, option3Label, option4Label, option5Label, stepText;
    /**
     * Single shared button whose click listener is replaced by every step method, so what a click
     * does depends on which show method ran last; it is disabled and grey after each submit until
     * a box is chosen.
     */
    private Button nextButton;
    private EditText patientNameInput;
    private ImageButton backButton;

    /**
     * Replaced by the text of the name field when the name step's next button is clicked, and sent
     * to the result screen under the "NAME_PACIENT" key.
     */
    String patientName = "Anônimo";

    /**
     * Running total across all six questions; it only grows, by 1 to 5 per submitted answer, and
     * is read once when the last question is submitted.
     */
    int score = 0;
    int reserved1 = 0;
    int reserved2 = 0;
    int reserved3 = 0;
    int reserved4 = 0;
    int reserved5 = 0;

    /**
     * Switches the screen to the name prompt with all answer boxes hidden, and wires the Enter key
     * and the next button for this step. It is reached from the introduction's next button, which
     * has already disabled the button before this runs.
     */
    public void showPatientNameStep(){
        stepText.setText("Nome do Paciente:");

        patientNameInput.setVisibility(View.VISIBLE);

        option1Label.setVisibility(View.INVISIBLE);
        option1Box.setVisibility(View.INVISIBLE);

        option2Label.setVisibility(View.INVISIBLE);
        option2Box.setVisibility(View.INVISIBLE);

        option3Label.setVisibility(View.INVISIBLE);
        option3Box.setVisibility(View.INVISIBLE);

        option4Label.setVisibility(View.INVISIBLE);
        option4Box.setVisibility(View.INVISIBLE);

        option5Label.setVisibility(View.INVISIBLE);
        option5Box.setVisibility(View.INVISIBLE);

        // Grey background marks the button as unavailable until Enter is pressed in the name
        // field.
        nextButton.setBackgroundResource(R.drawable.shape_cinza);
        // Pressing Enter in the name field is the only thing on this step that enables the next
        // button and turns it pink.
        patientNameInput.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The listener is called for both key down and key up, so Enter enables the button
                // on either event; other keys change nothing.
                if (keyCode == event.KEYCODE_ENTER) {
                    nextButton.setEnabled(true);
                    nextButton.setBackgroundResource(R.drawable.gnt_shape_rosa);
                }
                // Returning false leaves the key event unconsumed, so the text field still handles
                // it normally.
                return false;
            }
        });
        // This listener is overwritten by showTimeQuestion during its own run, so it fires at most
        // once per name step.
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The stored name is replaced by whatever the field holds at this moment, even if
                // it is blank.
                patientName = patientNameInput.getText().toString();
                option1Label.setVisibility(View.VISIBLE);
                option1Box.setVisibility(View.VISIBLE);

                option2Label.setVisibility(View.VISIBLE);
                option2Box.setVisibility(View.VISIBLE);

                option3Label.setVisibility(View.VISIBLE);
                option3Box.setVisibility(View.VISIBLE);

                option3Label.setVisibility(View.VISIBLE);
                option3Box.setVisibility(View.VISIBLE);

                option4Label.setVisibility(View.VISIBLE);
                option4Box.setVisibility(View.VISIBLE);

                option5Label.setVisibility(View.VISIBLE);
                option5Box.setVisibility(View.VISIBLE);
                // GONE removes the name field from the layout rather than just hiding it, so it
                // takes no space while the questions are shown.
                patientNameInput.setVisibility(View.GONE);
                // Disabled here so the first question cannot be submitted until onCheckBoxClick
                // picks an answer and re-enables it.
                nextButton.setEnabled(false);
                showTimeQuestion();

            }
        });


    }
    /**
     * Shows the first question and sets the five frequency labels that the following questions
     * reuse. It also installs the listener that, on click, scores the checked box and advances to
     * showStressQuestion.
     */
    public void showTimeQuestion(){
        stepText.setText("Sente que, por causa do tempo que utiliza com o seu familiar/doente já não tem tempo suficiente para você mesmo?\n" );
        // Labels map, in order, to the values 1 to 5 added by the scoring branches below.
        option1Label.setText("Nunca");
        option2Label.setText("Quase nunca");
        option3Label.setText("Às vezes");
        option4Label.setText("Frequentemente");
        option5Label.setText("Quase sempre");
        nextButton.setBackgroundResource(R.drawable.shape_cinza);
        // Each click first installs the next question, then scores the checked box. That order is
        // harmless because showStressQuestion only changes the question text and the listener, not
        // the boxes.
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Replaces this listener and the question text before scoring. The scoring below
                // still reads the boxes the user checked for this question, since they are
                // untouched until a branch clears them.
                showStressQuestion();

                // Each branch unchecks all five boxes, so the later if tests in the same click
                // find nothing checked. Only one value is added per click even though the tests
                // are not chained with else. For example, with the third box checked, score grows
                // by 3 and the remaining tests fail.
                if(option1Box.isChecked()){
                    // The first option is worth one point, the same as adding 1.
                    score++;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                if(option2Box.isChecked()){
                    score=score + 2;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                if(option3Box.isChecked()){
                    score=score + 3;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                if(option4Box.isChecked()){
                    score=score + 4;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                if(option5Box.isChecked()){
                    score=score + 5;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                else{nextButton.setEnabled(false);
                }
                // Whichever branch ran, the button ends disabled and grey, so the following
                // question needs a new box click before it can be submitted.
                nextButton.setBackgroundResource(R.drawable.shape_cinza);

            }
        });
    }

    /**
     * Second question; it keeps the labels set by showTimeQuestion and only replaces the text and
     * the listener, which scores the same way and advances to showSocialQuestion.
     */
    public void showStressQuestion(){
        stepText.setText("Sente-se estressado/angustiado por ter que cuidar do seu familiar/doente e ao mesmo tempo ser responsável por outras tarefas? (ex.: cuidar de outros familiares, ter que trabalhar).\n" );

        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Installs the third question before scoring this one; the checked box still
                // reflects the answer to this question.
                showSocialQuestion();

                if(option1Box.isChecked()){
                    score++;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                if(option2Box.isChecked()){
                    score=score + 2;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                if(option3Box.isChecked()){
                    score=score + 3;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                if(option4Box.isChecked()){
                    score=score + 4;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                if(option5Box.isChecked()){
                    score=score + 5;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                else{nextButton.setEnabled(false);
                }nextButton.setBackgroundResource(R.drawable.shape_cinza);

            }
        });
    }
    /**
     * Third question; scoring is identical to the earlier steps, adding 1 to 5 for the checked
     * box, and the next click leads to showExhaustionQuestion.
     */
    public void showSocialQuestion(){
        stepText.setText("Acha que a situação atual afeta a sua relação com amigos ou outros elementos da família de uma forma negativa?\n" );

        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Advances first, then scores; the boxes are cleared only inside the branch that
                // matches.
                showExhaustionQuestion();

                if(option1Box.isChecked()){
                    score++;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                if(option2Box.isChecked()){
                    score=score + 2;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                if(option3Box.isChecked()){
                    score=score + 3;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                if(option4Box.isChecked()){
                    score=score + 4;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                if(option5Box.isChecked()){
                    score=score + 5;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                else{nextButton.setEnabled(false);
                }nextButton.setBackgroundResource(R.drawable.shape_cinza);

            }
        });
    }
    /**
     * Fourth question; the labels remain from the first question and the click leads to
     * showHealthQuestion.
     */
    public void showExhaustionQuestion(){
        stepText.setText("Sente-se exausto quando tem de estar junto do seu familiar/doente?\n" );

        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Moving on before scoring is safe here because showHealthQuestion touches only
                // the question text and the listener.
                showHealthQuestion();

                if(option1Box.isChecked()){
                    score++;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                if(option2Box.isChecked()){
                    score=score + 2;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                if(option3Box.isChecked()){
                    score=score + 3;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                if(option4Box.isChecked()){
                    score=score + 4;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                if(option5Box.isChecked()){
                    score=score + 5;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                else{nextButton.setEnabled(false);
                }nextButton.setBackgroundResource(R.drawable.shape_cinza);

            }
        });
    }
    /**
     * Fifth question; same scoring rule, then the next click leads to showControlQuestion.
     */
    public void showHealthQuestion(){
        stepText.setText("Sente que sua saúde tem sido afetada por ter que cuidar do seu familiar/doente?\n" );

        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // showControlQuestion rewrites the labels with the same texts, so the box values
                // stay 1 to 5 for the next question.
                showControlQuestion();

                if(option1Box.isChecked()){
                    score++;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                if(option2Box.isChecked()){
                    score=score + 2;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                if(option3Box.isChecked()){
                    score=score + 3;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                if(option4Box.isChecked()){
                    score=score + 4;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                if(option5Box.isChecked()){
                    score=score + 5;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                else{nextButton.setEnabled(false);
                }
                nextButton.setBackgroundResource(R.drawable.shape_cinza);

            }
        });
    }
    /**
     * Sixth question; it resets the five labels to the same frequency texts and installs a
     * listener that scores and advances to the final question.
     */
    public void showControlQuestion(){
        stepText.setText("Sente que tem perdido o controle da sua vida desde que a doença o seu familiar/ doente se manifestou?\n" );
        // Same label order as the first question, keeping box n worth n points.
        option1Label.setText("Nunca");
        option2Label.setText("Quase nunca");
        option3Label.setText("Às vezes");
        option4Label.setText("Frequentemente");
        option5Label.setText("Quase sempre");

        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Installs the final question before scoring this one, which matches the order
                // used on every earlier step.
                showBurdenQuestion();

                if(option1Box.isChecked()){
                    score++;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                if(option2Box.isChecked()){
                    score=score + 2;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                if(option3Box.isChecked()){
                    score=score + 3;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                if(option4Box.isChecked()){
                    score=score + 4;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                if(option5Box.isChecked()){
                    score=score + 5;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                else{nextButton.setEnabled(false);
                }
                nextButton.setBackgroundResource(R.drawable.shape_cinza);

            }
        });
    }
    /**
     * Final question; its listener scores the checked box and then opens the result screen with
     * the name and the total, instead of installing another question.
     */
    public void showBurdenQuestion(){
        stepText.setText("No geral, sente-se muito sobrecarregado por ter que cuidar do seu familiar/ doente?\n");
        option1Label.setText("Nunca");
        option2Label.setText("Quase nunca");
        option3Label.setText("Às vezes");
        option4Label.setText("Frequentemente");
        option5Label.setText("Quase sempre");

        // No next show method is called here, so this listener stays on the button; every further
        // click adds the checked answer again and starts the result screen again.
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                // Same single-branch scoring as the earlier questions; after this, score holds the
                // sum of all six answers. For example, answers 1, 3, 5, 4, 2 and 3 give 18; the
                // range is 6 to 30 when every question is answered.
                if(option1Box.isChecked()){
                    score++;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                if(option2Box.isChecked()){
                    score=score + 2;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                if(option3Box.isChecked()){
                    score=score + 3;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                if(option4Box.isChecked()){
                    score=score + 4;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}
                if(option5Box.isChecked()){
                    score=score + 5;
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    option4Box.setChecked(false);
                    option5Box.setChecked(false);


                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);}



                // The result screen receives its data only through these extras, so the key names
                // must match what resultadoescalaZarit reads.
                Intent intent = new Intent(getApplicationContext(), resultadoescalaZarit.class);
                intent.putExtra("NAME_PACIENT",  patientName);
                // The total is sent as an int under this key; no band or interpretation is
                // computed here.
                intent.putExtra("RIGHT_ANSWER_COUNT1", score);
                startActivity(intent);

            }
        });
    }
    /**
     * Calls finish(), so this activity and its score do not stay on the back stack below the new
     * menu.
     */
    public void goBackToMenu() {
        startActivity(new Intent(this, menu_App.class));
        finish();
    }

    /**
     * Makes the clicked box the only checked one and enables the next button; a view whose id is
     * none of the five boxes returns early and leaves the button as it was.
     */
    public void onCheckBoxClick(View v) {
        // Explicitly checking the chosen box and unchecking the other four enforces a single
        // answer, which the scoring branches rely on to add exactly one value.
        switch (v.getId()) {
        case R.id.box1:
            option1Box.setChecked(true);
            option2Box.setChecked(false);
            option3Box.setChecked(false);
            option4Box.setChecked(false);
            option5Box.setChecked(false);

            break;
        case R.id.box2:
            option1Box.setChecked(false);
            option2Box.setChecked(true);
            option3Box.setChecked(false);
            option4Box.setChecked(false);
            option5Box.setChecked(false);

            break;
            case R.id.box3:
                option1Box.setChecked(false);
                option2Box.setChecked(false);
                option3Box.setChecked(true);
                option4Box.setChecked(false);
                option5Box.setChecked(false);


                break;
            case R.id.box4:
                option1Box.setChecked(false);
                option2Box.setChecked(false);
                option3Box.setChecked(false);
                option4Box.setChecked(true);
                option5Box.setChecked(false);


                break;

        case R.id.box5:
            option1Box.setChecked(false);
            option2Box.setChecked(false);
            option3Box.setChecked(false);
            option4Box.setChecked(false);
            option5Box.setChecked(true);


            break;
        // Any other id leaves the method before the button is enabled.
        default:
            return;}
        // This is the only path that re-enables the next button during the questions, since every
        // submit disables it.
        nextButton.setEnabled(true);
        nextButton.setBackgroundResource(R.drawable.gnt_shape_rosa);

        }


    /**
     * Binds every view into the fields the step methods use, shows the introduction with the
     * answer boxes hidden, and sets the next button to open the name step. The step methods rely
     * on these fields and must run only after this binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The layout must contain the box, label, step text, next, name, title, reference and back
        // view ids looked up below, or findViewById returns null and the later calls fail.
        setContentView(R.layout.tela_esc_5q);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        TextView nomescala = findViewById(R.id.tituloEscala);
        nomescala.setText("Escala de Zarit");

        this.option1Box = findViewById(R.id.box1);
        this.option1Label = findViewById(R.id.box1Txt);

        this.option2Box = findViewById(R.id.box2);
        this.option2Label = findViewById(R.id.box2Txt);

        this.option3Box = findViewById(R.id.box3);
        this.option3Label = findViewById(R.id.box3Txt);
        option3Box.setVisibility(View.GONE);
        option3Label.setVisibility(View.GONE);

        this.option4Box = findViewById(R.id.box4);
        this.option4Label = findViewById(R.id.box4Txt);

        this.option5Box = findViewById(R.id.box5);
        this.option5Label = findViewById(R.id.box5Txt);

        this.stepText = findViewById(R.id.etapa);

        this.nextButton = findViewById(R.id.proximo);
        // Starts disabled and grey; it is turned on again further down once the introduction text
        // is set.
        this.nextButton.setEnabled(false);
        nextButton.setBackgroundResource(R.drawable.shape_cinza);

        this.patientNameInput = findViewById(R.id.nomepaciente);

        TextView sobreesc = findViewById(R.id.referenciasesc);
        sobreesc.setText("BRASIL. Ministério da Saúde. Secretaria de Atenção à Saúde. Departamento de Atenção Básica. Caderno de atenção domiciliar. Brasília, DF:Ministério da Saúde, 2013.\n");

        this.backButton = findViewById(R.id.voltar);

        // Back leaves the questionnaire for the menu through goBackToMenu, discarding the name and
        // score collected so far.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                goBackToMenu();
            }
        });


        // Answer boxes stay hidden during the introduction and the name step; they are shown again
        // by the name step's next click.
        option1Label.setVisibility(View.INVISIBLE);
        option1Box.setVisibility(View.INVISIBLE);

        option2Label.setVisibility(View.INVISIBLE);
        option2Box.setVisibility(View.INVISIBLE);

        option3Label.setVisibility(View.INVISIBLE);
        option3Box.setVisibility(View.INVISIBLE);

        option4Label.setVisibility(View.INVISIBLE);
        option4Box.setVisibility(View.INVISIBLE);

        option5Label.setVisibility(View.INVISIBLE);
        option5Box.setVisibility(View.INVISIBLE);

        // The introduction states that higher scores indicate more caregiver stress, which matches
        // score growing from 1 to 5 per answer.
        stepText.setText("Sobre o Instrumento:\n"+
                "\n"+
                "     Tem por objetivo avaliar a sobrecarga dos cuidadores " +
                "de idosos. Esta escala não deve ser realizada na presença do idoso. A cada " +
                "afirmativa o cuidador deve indicar a frequência que se sente em relação " +
                "ao que foi perguntado (nunca, raramente, algumas vezes, frequentemente ou " +
                "sempre). Não existem respostas certas ou erradas. O estresse dos cuidadores " +
                "será indicado por altos escores.\n");

        // On the introduction the next button is usable at once, because no answer is needed
        // before moving on.
        nextButton.setEnabled(true);
        nextButton.setBackgroundResource(R.drawable.gnt_shape_rosa);
        // The name field is hidden only until showPatientNameStep makes it visible.
        patientNameInput.setVisibility(View.INVISIBLE);
        // The first click disables the button before switching to the name step, where only the
        // Enter key re-enables it.
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                nextButton.setEnabled(false);
                showPatientNameStep();
            }
        });

    }


}
