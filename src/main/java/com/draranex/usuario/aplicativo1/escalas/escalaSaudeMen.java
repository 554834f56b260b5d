/*
 * Runs a two-choice risk questionnaire on one screen. After an intro text and a patient-name step,
 * it walks through 47 yes/no items and adds a fixed weight to one of six group sums for each "Sim"
 * answer. At the end it passes the name and the six sums to the results activity. There is no
 * question list: each step method sets the stage text and replaces the single Next button's click
 * listener, and that listener calls the following step method, so the screen order comes from
 * these calls, not from the order of methods in the file. onCheckBoxClick keeps the visible boxes
 * mutually exclusive and unlocks Next, and each step handler clears the boxes and locks Next
 * again, so every question needs a fresh choice. All progress lives in this activity's fields.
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
import com.draranex.usuario.aplicativo1.escalas.Resultados.resultadoSaudeMental;

public class escalaSaudeMen extends AppCompatActivity {

    //instanciar objetos que irão popular o layout
    private CheckBox firstOption, secondOption, thirdOption, fourthOption;
    /**
     * stageLabel carries the intro, the name prompt and every question text. Only the first two
     * option rows are ever shown; the third and fourth rows are hidden in onCreate and no step
     * shows them again.
     */
    private TextView stageLabel, firstOptionLabel, secondOptionLabel, thirdOptionLabel, fourthOptionLabel;
    /**
     * One button serves every step. Only the listener installed by the most recent step method is
     * live, and its enabled state is the only gate between choosing a box and moving on. Gray
     * background marks it locked and pink marks it unlocked.
     */
    private Button nextButton;
    private EditText patientNameInput;
    private ImageButton backButton;
    /**
     * This value is replaced when the name step's Next is pressed, by whatever the text field
     * holds at that moment. An empty field therefore reaches the results as an empty string rather
     * than this default.
     */
    String patientName = "Anônimo";
    int scoreGroup1 = 0;
    /**
     * Group II collects eleven items, 9+6+9+7+3+4+2+8+10+9+10, for a maximum of 77.
     */
    int scoreGroup2 = 0;
    /**
     * Group III collects five items, 10+3+6+6+3, for a maximum of 28.
     */
    int scoreGroup3 = 0;
    /**
     * Group IV collects five items, 3+5+4+2+1, for a maximum of 15.
     */
    int scoreGroup4 = 0;
    /**
     * Group V collects three items, 3+4+5, for a maximum of 12.
     */
    int scoreGroup5 = 0;
    /**
     * Group VI collects thirteen items, 4+9+10+3+3+6+4+8+6+3+3+10+6, for a maximum of 75.
     */
    int scoreGroup6 = 0;

    /**
     * Fourth group III item, reached from showDrugControlLoss. A "Sim" adds 6, which brings the
     * group III maximum so far to 10+3+6+6 = 25. Its handler moves on to showTolerance, the last
     * group III item.
     */
    public void showRiskBehavior(){
        stageLabel.setText("GRUPO III – sintomas relacionados à dependência de álcool e outras drogas:\n\nManifestação de comportamento de risco para si e para terceiros\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in every step except the last, the next question's text and listener go in
                // before the boxes are read. This only works because no step method touches the
                // check state.
                showTolerance();
                if(firstOption.isChecked()){
                    scoreGroup3 += 6;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup3 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                // Unconditional lock after either branch, so the following question cannot be
                // skipped without a new pick through onCheckBoxClick.
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Last group III item, worth 3, closing group III at its maximum of 28. After this click
     * scoreGroup3 is final, since no later step adds to it. The handler then opens group IV.
     */
    public void showTolerance(){
        stageLabel.setText("GRUPO III – sintomas relacionados à dependência de álcool e outras drogas:\n\nTolerância\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showComprehensionDifficulty();
                if(firstOption.isChecked()){
                    scoreGroup3 += 3;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup3 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * First group IV item, reached from showTolerance. A "Sim" adds 3 to scoreGroup4. The two
     * visible boxes still carry the "Sim"/"Não" labels set at the first question.
     */
    public void showComprehensionDifficulty(){
        stageLabel.setText("GRUPO IV – sintomas relacionados a alterações na saúde mental que se manifestam na infância e/ ou na adolescência:\n\nDificuldade manifestada na infância e/ou adolescência de compreender e transmitir informação\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStereotypedMovements();
                if(firstOption.isChecked()){
                    scoreGroup4 += 3;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup4 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Second group IV item, worth 5, the largest group IV weight. The running maximum becomes 3+5
     * = 8. It leads to showInattention.
     */
    public void showStereotypedMovements(){
        stageLabel.setText("GRUPO IV – sintomas relacionados a alterações na saúde mental que se manifestam na infância e/ ou na adolescência:\n\nMovimentos corporais ou comportamentais estereotipados\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInattention();
                if(firstOption.isChecked()){
                    scoreGroup4 += 5;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup4 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Third question overall, reached from showIntenseFear, worth 3 in group I (running maximum
     * 5+2+3 = 10). Like the first two questions, its handler also disables the button inside each
     * branch.
     */
    public void showDerealization(){
        stageLabel.setText("GRUPO I – sintomas relacionados aos transtornos mentais comuns (TMC):\n\nDesrealização\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDepersonalization();
                if(firstOption.isChecked()){
                    // The button is locked inside this branch as well as after both branches.
                    // Changing only one of these places still leaves Next disabled at the end of
                    // the click.
                    scoreGroup1 += 3;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                // After a "Sim" the first block has already cleared both boxes, so this test is
                // false and the else branch runs. A "Não" reaches this block directly and adds
                // nothing.
                if(secondOption.isChecked()){
                    scoreGroup1 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                } else { nextButton.setEnabled(false); }
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Third group IV item, worth 4, bringing the running maximum to 12. Reached from
     * showStereotypedMovements.
     */
    public void showInattention(){
        stageLabel.setText("GRUPO IV – sintomas relacionados a alterações na saúde mental que se manifestam na infância e/ ou na adolescência:\n\nDesatenção manifestada na infância e/ou adolescência\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConstantRestlessness();
                if(firstOption.isChecked()){
                    scoreGroup4 += 4;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup4 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Fourth group IV item, worth 2 (running maximum 14), reached from showInattention.
     */
    public void showConstantRestlessness(){
        stageLabel.setText("GRUPO IV – sintomas relacionados a alterações na saúde mental que se manifestam na infância e/ ou na adolescência:\n\nInquietação constante manifestada na infância e/ou adolescência\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRegression();
                if(firstOption.isChecked()){
                    scoreGroup4 += 2;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup4 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Last group IV item, worth 1, the smallest weight in the whole questionnaire. It closes group
     * IV at 15 and hands over to the group V items.
     */
    public void showRegression(){
        stageLabel.setText("GRUPO IV – sintomas relacionados a alterações na saúde mental que se manifestam na infância e/ ou na adolescência:\n\nRegressão\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMemoryLoss();
                if(firstOption.isChecked()){
                    scoreGroup4 += 1;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup4 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * First group V item, reached from showRegression. A "Sim" adds 3 to scoreGroup5.
     */
    public void showMemoryLoss(){
        stageLabel.setText("GRUPO V – sintomas relacionados a alterações na saúde mental que se manifestam nos idosos:\n\nPerda da memória\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFunctionalDecline();
                if(firstOption.isChecked()){
                    scoreGroup5 += 3;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup5 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Second group V item, worth 4, bringing the running maximum to 7.
     */
    public void showFunctionalDecline(){
        stageLabel.setText("GRUPO V – sintomas relacionados a alterações na saúde mental que se manifestam nos idosos:\n\nPerda progressiva da capacidade funcional, ocupacional e social\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDisorientation();
                if(firstOption.isChecked()){
                    scoreGroup5 += 4;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup5 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Last group V item, worth 5, closing group V at 12. Its handler opens group VI with
     * showTreatmentResistance.
     */
    public void showDisorientation(){
        stageLabel.setText("GRUPO V – sintomas relacionados a alterações na saúde mental que se manifestam nos idosos:\n\nDesorientação temporal e espacial\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTreatmentResistance();
                if(firstOption.isChecked()){
                    scoreGroup5 += 5;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup5 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * First of thirteen group VI items. A "Sim" adds 4 to scoreGroup6. From here to the end, every
     * item adds only to scoreGroup6.
     */
    public void showTreatmentResistance(){
        stageLabel.setText("GRUPO VI – fatores que podem se constituir em fatores agravantes ou atenuantes de problemas de saúde mental já identificados:\n\nResistência ao tratamento e/ou refratariedade\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRelapse();
                if(firstOption.isChecked()){
                    scoreGroup6 += 4;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup6 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Second group VI item, worth 9 (running maximum 13), reached from showTreatmentResistance.
     */
    public void showRelapse(){
        stageLabel.setText("GRUPO VI – fatores que podem se constituir em fatores agravantes ou atenuantes de problemas de saúde mental já identificados:\n\nRecorrência ou recaída\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSubstanceAbuse();
                if(firstOption.isChecked()){
                    scoreGroup6 += 9;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup6 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Third group VI item, worth 10, one of the two largest group VI weights. It brings the
     * running maximum to 23.
     */
    public void showSubstanceAbuse(){
        stageLabel.setText("GRUPO VI – fatores que podem se constituir em fatores agravantes ou atenuantes de problemas de saúde mental já identificados:\n\nUso abusivo de substâncias psicoativas\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChronicStress();
                if(firstOption.isChecked()){
                    scoreGroup6 += 10;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup6 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Fourth group VI item, worth 3 (running maximum 26). It leads to showSocialSupportLack.
     */
    public void showChronicStress(){
        stageLabel.setText("GRUPO VI – fatores que podem se constituir em fatores agravantes ou atenuantes de problemas de saúde mental já identificados:\n\nExposição continuada ao estresse\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSocialSupportLack();
                if(firstOption.isChecked()){
                    scoreGroup6 += 3;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup6 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Fourth question overall, reached from showDerealization, worth 3 in group I (running maximum
     * 13). Like the first three questions, it also clears the hidden third box.
     */
    public void showDepersonalization(){
        stageLabel.setText("GRUPO I – sintomas relacionados aos transtornos mentais comuns (TMC):\n\nDespersonalização\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConversionCrises();
                if(firstOption.isChecked()){
                    scoreGroup1 += 3;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    // thirdOption is hidden from onCreate. Clearing it anyway leaves all three
                    // boxes unchecked when the next question appears.
                    thirdOption.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                if(secondOption.isChecked()){
                    scoreGroup1 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    thirdOption.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                } else { nextButton.setEnabled(false); }
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Fifth group VI item, worth 3 (running maximum 29), reached from showChronicStress.
     */
    public void showSocialSupportLack(){
        stageLabel.setText("GRUPO VI – fatores que podem se constituir em fatores agravantes ou atenuantes de problemas de saúde mental já identificados:\n\nPrecariedade de suporte social\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFamilySupportLack();
                if(firstOption.isChecked()){
                    scoreGroup6 += 3;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup6 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Sixth group VI item, worth 6 (running maximum 35), leading to showViolenceWitness.
     */
    public void showFamilySupportLack(){
        stageLabel.setText("GRUPO VI – fatores que podem se constituir em fatores agravantes ou atenuantes de problemas de saúde mental já identificados:\n\nPrecariedade de suporte familiar\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showViolenceWitness();
                if(firstOption.isChecked()){
                    scoreGroup6 += 6;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup6 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Seventh group VI item, worth 4 (running maximum 39).
     */
    public void showViolenceWitness(){
        stageLabel.setText("GRUPO VI – fatores que podem se constituir em fatores agravantes ou atenuantes de problemas de saúde mental já identificados:\n\nTestemunha de violência\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showViolenceVictim();
                if(firstOption.isChecked()){
                    scoreGroup6 += 4;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup6 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Eighth group VI item, worth 8 (running maximum 47), reached from showViolenceWitness.
     */
    public void showViolenceVictim(){
        stageLabel.setText("GRUPO VI – fatores que podem se constituir em fatores agravantes ou atenuantes de problemas de saúde mental já identificados:\n\nAutor ou Vítima de violência\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFamilyFunctionLoss();
                if(firstOption.isChecked()){
                    scoreGroup6 += 8;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup6 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Ninth group VI item, worth 6 (running maximum 53).
     */
    public void showFamilyFunctionLoss(){
        stageLabel.setText("GRUPO VI – fatores que podem se constituir em fatores agravantes ou atenuantes de problemas de saúde mental já identificados:\n\nPerda da funcionalidade familiar e/ou afetiva\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEconomicVulnerability();
                if(firstOption.isChecked()){
                    scoreGroup6 += 6;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup6 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Tenth group VI item, worth 3 (running maximum 56), leading to showComorbidity.
     */
    public void showEconomicVulnerability(){
        stageLabel.setText("GRUPO VI – fatores que podem se constituir em fatores agravantes ou atenuantes de problemas de saúde mental já identificados:\n\nVulnerabilidade econômica e ambiental\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showComorbidity();
                if(firstOption.isChecked()){
                    scoreGroup6 += 3;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup6 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Eleventh group VI item, worth 3 (running maximum 59).
     */
    public void showComorbidity(){
        stageLabel.setText("GRUPO VI – fatores que podem se constituir em fatores agravantes ou atenuantes de problemas de saúde mental já identificados:\n\nComorbidade ou outra condição crônica associada\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAgeRange();
                if(firstOption.isChecked()){
                    scoreGroup6 += 3;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup6 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Twelfth group VI item, worth 10 (running maximum 69). The age range appears only in the
     * question text; the code takes the answer from the boxes like any other item.
     */
    public void showAgeRange(){
        stageLabel.setText("GRUPO VI – fatores que podem se constituir em fatores agravantes ou atenuantes de problemas de saúde mental já identificados:\n\nFaixa etária > 6 anos e < de 18 anos\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSchoolDropout();
                if(firstOption.isChecked()){
                    scoreGroup6 += 10;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup6 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Last question, reached from showAgeRange. A "Sim" adds 6 and brings group VI to its maximum
     * of 75. Unlike every other step, its handler calls no further step method and starts the
     * results screen instead.
     */
    public void showSchoolDropout(){
        stageLabel.setText("GRUPO VI – fatores que podem se constituir em fatores agravantes ou atenuantes de problemas de saúde mental já identificados:\n\nAbandono e/ou atraso escolar\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scoring runs before the Intent is built. putExtra reads each int field's value
                // at the moment it is called, so an addition placed after these calls would not
                // reach the results.
                if(firstOption.isChecked()){
                    scoreGroup6 += 6;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup6 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);

                // This activity is not finished here. Returning to it shows this last question
                // with its listener still installed.
                Intent resultsPage = new Intent(getApplicationContext(), resultadoSaudeMental.class); // Ir para próxima tela
                // The results activity can find these values only under these exact key strings.
                resultsPage.putExtra("NAME_PACIENT", patientName);
                // Example: if only "Delirium tremens" and "Alucinação" were answered "Sim", the
                // sums sent are group I 0, group II 10, group III 10, and 0 for groups IV to VI.
                resultsPage.putExtra("RIGHT_ANSWER_COUNT1", scoreGroup1);
                resultsPage.putExtra("RIGHT_ANSWER_COUNT2", scoreGroup2);
                resultsPage.putExtra("RIGHT_ANSWER_COUNT3", scoreGroup3);
                resultsPage.putExtra("RIGHT_ANSWER_COUNT4", scoreGroup4);
                resultsPage.putExtra("RIGHT_ANSWER_COUNT5", scoreGroup5);
                resultsPage.putExtra("RIGHT_ANSWER_COUNT6", scoreGroup6);
                startActivity(resultsPage);
            }
        });
    }

    /**
     * Fifth question overall, worth 3 in group I (running maximum 16), reached from
     * showDepersonalization. From here on, handlers clear only the two visible boxes and lock the
     * button once after both branches.
     */
    public void showConversionCrises(){
        stageLabel.setText("GRUPO I – sintomas relacionados aos transtornos mentais comuns (TMC):\n\nCrises conversivas\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDissociativeCrisis();
                if(firstOption.isChecked()){
                    scoreGroup1 += 3;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup1 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    public void showDissociativeCrisis(){
        stageLabel.setText("GRUPO I – sintomas relacionados aos transtornos mentais comuns (TMC):\n\nCrise dissociativa\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSomaticComplaints();
                if(firstOption.isChecked()){
                    scoreGroup1 += 3;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup1 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    public void showSomaticComplaints(){
        stageLabel.setText("GRUPO I – sintomas relacionados aos transtornos mentais comuns (TMC):\n\nQueixas somáticas persistentes e/ou hipocondríacas\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRepetitiveThoughts();
                if(firstOption.isChecked()){
                    scoreGroup1 += 1;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup1 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    public void showRepetitiveThoughts(){
        stageLabel.setText("GRUPO I – sintomas relacionados aos transtornos mentais comuns (TMC):\n\nPensamentos ou comportamentos repetitivos e/ou conjunto de rituais\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWorthlessnessThoughts();
                if(firstOption.isChecked()){
                    scoreGroup1 += 3;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup1 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * menu_App is started and this activity is finished, so the questionnaire and its sums do not
     * stay on the back stack.
     */
    public void openMenu() {
        Intent goToInitialPage = new Intent(this, menu_App.class);
        startActivity(goToInitialPage);
        finish();
    }

    /**
     * Name step, reached only from the intro's Next listener. Both option rows are hidden, so
     * onCheckBoxClick cannot unlock Next here; the key listener below is the only way forward.
     */
    public void showPatientNameInput(){
        stageLabel.setText("Nome do Paciente:");
        patientNameInput.setVisibility(View.VISIBLE);
        firstOptionLabel.setVisibility(View.INVISIBLE);
        firstOption.setVisibility(View.INVISIBLE);
        secondOptionLabel.setVisibility(View.INVISIBLE);
        secondOption.setVisibility(View.INVISIBLE);

        // o botão próximo só é liberado após confirmar o nome com Enter
        patientNameInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // onKey is called for both the key-down and key-up of Enter, which enables the
                // button twice with no further effect. Other keys change nothing, so clearing the
                // field after Enter does not lock Next again.
                if(keyCode == KeyEvent.KEYCODE_ENTER){
                    nextButton.setEnabled(true);
                    nextButton.setBackgroundResource(R.drawable.gnt_shape_rosa);
                }
                // Returning false leaves the key event unconsumed, so the text field still handles
                // Enter itself.
                return false;
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is read only here, when Next is pressed. Edits made after this point
                // are never picked up.
                patientName = patientNameInput.getText().toString();
                firstOptionLabel.setVisibility(View.VISIBLE);
                firstOption.setVisibility(View.VISIBLE);
                secondOptionLabel.setVisibility(View.VISIBLE);
                secondOption.setVisibility(View.VISIBLE);
                // GONE, unlike the INVISIBLE used in onCreate, removes the field from the layout
                // for every later question. No step shows it again.
                patientNameInput.setVisibility(View.GONE);
                // Locked before the first question so a box must be picked.
                // showImminentDeathSensation sets the matching gray background.
                nextButton.setEnabled(false);
                showImminentDeathSensation();
            }
        });
    }

    /**
     * First question, reached from the name step. It also sets the two visible labels. No later
     * step other than showIntenseFear touches them, so every following question uses box1 for yes
     * and box2 for no.
     */
    public void showImminentDeathSensation(){
        stageLabel.setText("GRUPO I – sintomas relacionados aos transtornos mentais comuns (TMC):\n\nSensação de morte iminente e/ou pânico\n");
        firstOptionLabel.setText("Sim");
        secondOptionLabel.setText("Não");

        nextButton.setBackgroundResource(R.drawable.shape_cinza);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showIntenseFear();
                if(firstOption.isChecked()){
                    scoreGroup1 += 5;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    thirdOption.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                if(secondOption.isChecked()){
                    scoreGroup1 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    thirdOption.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                } else { nextButton.setEnabled(false); }
                // Final lock regardless of branch. Next stays gray and disabled until
                // onCheckBoxClick unlocks it for showIntenseFear's question.
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    public void showWorthlessnessThoughts(){
        stageLabel.setText("GRUPO I – sintomas relacionados aos transtornos mentais comuns (TMC):\n\nPensamentos de inutilidade e/ou sentimento de culpa\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPersistentSadness();
                if(firstOption.isChecked()){
                    scoreGroup1 += 4;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup1 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    public void showPersistentSadness(){
        stageLabel.setText("GRUPO I – sintomas relacionados aos transtornos mentais comuns (TMC):\n\nTristeza persistente acompanhada ou não de choro\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSuicidalIdeation();
                if(firstOption.isChecked()){
                    scoreGroup1 += 2;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup1 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * First group II item, worth 9, reached from showPersistentSadness. The += target alone
     * decides which group a weight counts toward.
     */
    public void showSuicidalIdeation(){
        stageLabel.setText("GRUPO II – sintomas relacionados aos transtornos mentais severos e persistentes:\n\nIdeação suicida e/ou tentativa de suicídio\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSocialIsolation();
                if(firstOption.isChecked()){
                    scoreGroup2 += 9;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup2 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Second group II item, worth 6 (running maximum 15).
     */
    public void showSocialIsolation(){
        stageLabel.setText("GRUPO II – sintomas relacionados aos transtornos mentais severos e persistentes:\n\nIsolamento social\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAggressiveness();
                if(firstOption.isChecked()){
                    scoreGroup2 += 6;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup2 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Third group II item, worth 9 (running maximum 24), leading to showSocialDisinhibition.
     */
    public void showAggressiveness(){
        stageLabel.setText("GRUPO II – sintomas relacionados aos transtornos mentais severos e persistentes:\n\nHeteroagressividade e/ou autoagressividade\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSocialDisinhibition();
                if(firstOption.isChecked()){
                    scoreGroup2 += 9;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup2 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Fourth group II item, worth 7 (running maximum 31).
     */
    public void showSocialDisinhibition(){
        stageLabel.setText("GRUPO II – sintomas relacionados aos transtornos mentais severos e persistentes:\n\nDesinibição social e sexual\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHyperactivity();
                if(firstOption.isChecked()){
                    scoreGroup2 += 7;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup2 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Fifth group II item, worth 3 (running maximum 34), reached from showSocialDisinhibition.
     */
    public void showHyperactivity(){
        stageLabel.setText("GRUPO II – sintomas relacionados aos transtornos mentais severos e persistentes:\n\nHiperatividade associada ou não a atos impulsivos\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEuphoria();
                if(firstOption.isChecked()){
                    scoreGroup2 += 3;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup2 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Sixth group II item, worth 4 (running maximum 38).
     */
    public void showEuphoria(){
        stageLabel.setText("GRUPO II – sintomas relacionados aos transtornos mentais severos e persistentes:\n\nEuforia\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelfEsteemElevation();
                if(firstOption.isChecked()){
                    scoreGroup2 += 4;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup2 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Seventh group II item, worth 2, the smallest group II weight (running maximum 40).
     */
    public void showSelfEsteemElevation(){
        stageLabel.setText("GRUPO II – sintomas relacionados aos transtornos mentais severos e persistentes:\n\nElevação desproporcional da autoestima\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDelusion();
                if(firstOption.isChecked()){
                    scoreGroup2 += 2;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup2 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Eighth group II item, worth 8 (running maximum 48), leading to showHallucination.
     */
    public void showDelusion(){
        stageLabel.setText("GRUPO II – sintomas relacionados aos transtornos mentais severos e persistentes:\n\nDelírio\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHallucination();
                if(firstOption.isChecked()){
                    scoreGroup2 += 8;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup2 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Second question, reached from showImminentDeathSensation, worth 2 in group I (running
     * maximum 7). It writes the same "Sim"/"Não" labels again, so the labels are right even if
     * this step were entered on its own.
     */
    public void showIntenseFear(){
        stageLabel.setText("GRUPO I – sintomas relacionados aos transtornos mentais comuns (TMC):\n\nMedo intenso\n");
        firstOptionLabel.setText("Sim");
        secondOptionLabel.setText("Não");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDerealization();
                if(firstOption.isChecked()){
                    scoreGroup1 += 2;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    // The hidden third box is cleared here too, matching the first question's
                    // handler.
                    thirdOption.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                if(secondOption.isChecked()){
                    scoreGroup1 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    thirdOption.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                } else { nextButton.setEnabled(false); }
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Ninth group II item, worth 10, one of the two largest group II weights (running maximum 58).
     */
    public void showHallucination(){
        stageLabel.setText("GRUPO II – sintomas relacionados aos transtornos mentais severos e persistentes:\n\nAlucinação\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showThoughtProcessAlteration();
                if(firstOption.isChecked()){
                    scoreGroup2 += 10;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup2 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Tenth group II item, worth 9 (running maximum 67), reached from showHallucination.
     */
    public void showThoughtProcessAlteration(){
        stageLabel.setText("GRUPO II – sintomas relacionados aos transtornos mentais severos e persistentes:\n\nAlteração do curso do pensamento\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLossOfCriticalJudgment();
                if(firstOption.isChecked()){
                    scoreGroup2 += 9;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup2 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Last group II item, worth 10, closing group II at 77. Its handler opens group III with
     * showDeliriumTremens.
     */
    public void showLossOfCriticalJudgment(){
        stageLabel.setText("GRUPO II – sintomas relacionados aos transtornos mentais severos e persistentes:\n\nPerda do juízo crítico da realidade\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeliriumTremens();
                if(firstOption.isChecked()){
                    scoreGroup2 += 10;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup2 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * First group III item, worth 10, the largest group III weight.
     */
    public void showDeliriumTremens(){
        stageLabel.setText("GRUPO III – sintomas relacionados à dependência de álcool e outras drogas:\n\nDelirium tremens\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTremor();
                if(firstOption.isChecked()){
                    scoreGroup3 += 10;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup3 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Second group III item, worth 3 (running maximum 13), reached from showDeliriumTremens.
     */
    public void showTremor(){
        stageLabel.setText("GRUPO III – sintomas relacionados à dependência de álcool e outras drogas:\n\nTremor associado ao hálito etílico e sudorese etílica\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDrugControlLoss();
                if(firstOption.isChecked()){
                    scoreGroup3 += 3;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup3 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Third group III item, worth 6 (running maximum 19). The next step, showRiskBehavior, sits
     * near the top of the file although it comes fourth in group III.
     */
    public void showDrugControlLoss(){
        stageLabel.setText("GRUPO III – sintomas relacionados à dependência de álcool e outras drogas:\n\nIncapacidade de redução e controle do uso de drogas\n");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRiskBehavior();
                if(firstOption.isChecked()){
                    scoreGroup3 += 6;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if(secondOption.isChecked()){
                    scoreGroup3 += 0;
                    firstOption.setChecked(false);
                    secondOption.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Makes the boxes act as a single choice: the clicked id becomes checked and the other boxes
     * are cleared, then Next is unlocked and turned pink. A CheckBox toggles itself before its
     * click handler runs, so clicking an already checked box would uncheck it; setChecked(true)
     * puts it back, so a click never leaves every box empty. Any other id matches no case and
     * changes nothing.
     */
    public void onCheckBoxClick(View v){
        switch (v.getId()) {
            case R.id.box1: {
                firstOption.setChecked(true);
                secondOption.setChecked(false);
                thirdOption.setChecked(false);
                nextButton.setEnabled(true);
                nextButton.setBackgroundResource(R.drawable.gnt_shape_rosa);
                break;
            }
            case R.id.box2: {
                firstOption.setChecked(false);
                secondOption.setChecked(true);
                thirdOption.setChecked(false);
                nextButton.setEnabled(true);
                nextButton.setBackgroundResource(R.drawable.gnt_shape_rosa);
                break;
            }
            // box3 is hidden from onCreate, so this case runs only for a view with that id while
            // it is shown.
            case R.id.box3: {
                firstOption.setChecked(false);
                secondOption.setChecked(false);
                thirdOption.setChecked(true);
                nextButton.setEnabled(true);
                nextButton.setBackgroundResource(R.drawable.gnt_shape_rosa);
                break;
            }
        }
    }

    /**
     * Binds the views, then shows the intro as the first step with its own Next listener. The
     * whole step chain starts from that listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_esc_4q);
        // With the orientation fixed, rotating the device does not recreate the activity. A
        // recreation would reset the sums and the listener chain, since this class saves no state.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Acesso aos objetos (checkboxes)
        firstOption = findViewById(R.id.box1);
        firstOptionLabel = findViewById(R.id.box1Txt);
        secondOption = findViewById(R.id.box2);
        secondOptionLabel = findViewById(R.id.box2Txt);
        thirdOption = findViewById(R.id.box3);
        thirdOptionLabel = findViewById(R.id.box3Txt);
        // Only two answers are used, so the third and fourth rows are removed from the layout for
        // the whole questionnaire.
        thirdOption.setVisibility(View.GONE); // ocultar esta opção
        thirdOptionLabel.setVisibility(View.GONE);
        fourthOption = findViewById(R.id.box4);
        fourthOptionLabel = findViewById(R.id.box4Txt);
        fourthOption.setVisibility(View.GONE); // ocultar esta opção
        fourthOptionLabel.setVisibility(View.GONE);

        // Texto etapa
        stageLabel = findViewById(R.id.etapa);
        // Botão próximo
        nextButton = findViewById(R.id.proximo);
        nextButton.setEnabled(false);
        nextButton.setBackgroundResource(R.drawable.shape_cinza);
        // Campo de entrada do nome (edittext)
        patientNameInput = findViewById(R.id.nomepaciente);

        // Informações para botão e tela de referências
        TextView escalaTitle, escalas;
        // The title and reference text are set in code, so the shared layout can serve other
        // scales.
        escalaTitle = findViewById(R.id.tituloEscala);
        escalaTitle.setText("Estratificação de Risco em Saúde Mental");
        escalas = findViewById(R.id.referenciasesc);
        escalas.setText("PARANÁ. Oficinas do APSU: Formação e Qualificação do Profisional em Atenção Primária à Saúde – Oficina 8, Saúde Mental. Curitiba: SESA, 2014.\n");

        // Back works at any step. It opens the menu and finishes this activity, discarding the
        // answers given so far.
        backButton = findViewById(R.id.voltar);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { openMenu(); }
        });

        stageLabel.setText("Sobre o Instrumento:\n\n     A Estratificação de Risco em Saúde Mental, implementada pela Secretaria de Saúde do Paraná, é uma ferramenta para avaliação da população no nível da atenção primária a saúde. O instrumento é aplicado considerando a gravidade dos sinais e sintomas apresentados, sem a necessidade de firmar diagnóstico inicial, somada às condições de vida atual do usuário. Os parâmetros para a estratificação de risco foram fundamentados, principalmente, na necessidade de definir o nível de atenção em que ocorrerá a assistência em saúde.\n");
        // The intro needs no choice, so Next starts enabled and pink even though it was locked
        // just above.
        nextButton.setEnabled(true);
        nextButton.setBackgroundResource(R.drawable.gnt_shape_rosa);
        // INVISIBLE hides these views but keeps their layout space while the intro text is shown.
        patientNameInput.setVisibility(View.INVISIBLE);
        firstOptionLabel.setVisibility(View.INVISIBLE);
        firstOption.setVisibility(View.INVISIBLE);
        secondOptionLabel.setVisibility(View.INVISIBLE);
        secondOption.setVisibility(View.INVISIBLE);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locked before the name step, because that step re-enables Next only when Enter
                // is pressed in the name field.
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
                showPatientNameInput();
            }
        });
    }
}
