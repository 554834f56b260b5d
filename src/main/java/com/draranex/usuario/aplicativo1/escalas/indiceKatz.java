/*
 * Runs the Katz daily-living questionnaire on one screen that changes in place: an introduction, a
 * patient-name step, six yes/no questions, and then the results screen. Every step reuses the same
 * stage text, the two visible check boxes and one next button. Each show method rewrites the
 * labels and replaces the button's click listener, so the listener a step installs scores that
 * step and opens the following one. onCheckBoxClick keeps one box ticked at a time and enables the
 * button; each step handler clears the boxes and disables it again. A "Sim" answer adds one to
 * that question's counter, and after the sixth question the name and the six counters go as intent
 * extras to resultadoescala.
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
import com.draranex.usuario.aplicativo1.escalas.Resultados.resultadoescala;

public class indiceKatz extends AppCompatActivity {

    /**
     * Sent to the results screen only if the name step's click never runs; that click always
     * overwrites it with the field's text.
     */
    String patientName = "Anônimo";
    /**
     * Each counter changes only when checkBox1 ("Sim") is ticked at its own step, so one pass
     * through the questions leaves each at 0 or 1. The counters live in this instance alone and
     * are not saved to the Bundle.
     */
    int bathScore=0;
    int dressScore=0;
    int toiletScore=0;
    int transferScore=0;
    int continenceScore=0;
    int feedingScore=0;

    private EditText patientNameInput;
    private TextView stageText;

    private TextView box1Text;
    private CheckBox checkBox1;

    private TextView box2Text;
    private CheckBox checkBox2;

    /**
     * Hidden with GONE in onCreate, and no method here makes it visible again, although every step
     * still rewrites its label.
     */
    private TextView box3Text;
    private CheckBox checkBox3;

    /**
     * Looked up and hidden in onCreate; it takes no further part in the questionnaire.
     */
    private TextView box4Text;
    private CheckBox checkBox4;

    /**
     * Its click listener is swapped by every step, and its enabled flag is what stops the user
     * from advancing without an answer.
     */
    private Button nextButton;
    private ImageButton backButton;

    /**
     * The intro click has already disabled the button, so the grey background matches the disabled
     * state. The button turns on again only when Enter is pressed in the name field.
     */
    public void showNameStep(){

        stageText.setText("Nome do Paciente:");

        patientNameInput.setVisibility(View.VISIBLE);

        box1Text.setVisibility(View.INVISIBLE);
        checkBox1.setVisibility(View.INVISIBLE);

        box2Text.setVisibility(View.INVISIBLE);
        checkBox2.setVisibility(View.INVISIBLE);

        nextButton.setBackgroundResource(R.drawable.shape_cinza);

        // onKey receives both the down and the up event for Enter; either one enables the button.
        // Returning false lets the field still handle the key itself.
        patientNameInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    nextButton.setEnabled(true);
                    nextButton.setBackgroundResource(R.drawable.gnt_shape_rosa);
                }
                return false;
            }

        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field gives an empty string, which replaces the "Anônimo" default.
                patientName=patientNameInput.getText().toString();

                box1Text.setVisibility(View.VISIBLE);
                checkBox1.setVisibility(View.VISIBLE);

                box2Text.setVisibility(View.VISIBLE);
                checkBox2.setVisibility(View.VISIBLE);

                // GONE, unlike the INVISIBLE used elsewhere, removes the field from the layout, so
                // it no longer takes up space during the questions.
                patientNameInput.setVisibility(View.GONE);

                // The button stays disabled until onCheckBoxClick records an answer for the first
                // question.
                nextButton.setEnabled(false);

                showBathStep();
            }
        });
    }

    /**
     * Changes only the texts and the button listener and leaves the check boxes as they are. That
     * lets the previous handler call it before reading those boxes.
     */
    public void showBathStep(){

        stageText.setText(
               "Banho:\n\n" +
               "Não recebe assistência ou somente recebe em uma parte do corpo\n");

        box1Text.setText("Sim");
        box2Text.setText("Não");
        // This label belongs to the hidden third option and is never displayed.
        box3Text.setText("3");

        nextButton.setBackgroundResource(R.drawable.shape_cinza);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next step is drawn before the answer is read. This is harmless because
                // showDressStep does not touch the check boxes, so they still hold the bath answer
                // below.
                showDressStep();
                // Clearing the boxes here means the next question starts with none ticked and must
                // be answered before the button is enabled again.
                if (checkBox1.isChecked()){
                    bathScore++;
                    checkBox1.setChecked(false);
                    checkBox2.setChecked(false);
                    checkBox3.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                if (checkBox2.isChecked()){
                    bathScore += 0;
                    checkBox1.setChecked(false);
                    checkBox2.setChecked(false);
                    checkBox3.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                // The else pairs only with this last test. The earlier branches have already
                // cleared every box, so the else runs whenever box 1 or 2 was chosen. For example,
                // "Sim" sets bathScore from 0 to 1, clears the boxes, and then the else disables
                // the button, so it ends disabled on each path.
                if (checkBox3.isChecked()){
                    bathScore += 0;
                    checkBox1.setChecked(false);
                    checkBox2.setChecked(false);
                    checkBox3.setChecked(false);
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
     * Same pattern as the bath step: it replaces the listener so that the next click records
     * dressScore and moves on to the toilet question.
     */
    public void showDressStep(){

        stageText.setText(
                "Vestir-se:\n\n"+
                "Escolhe as roupas e se veste sem nenhuma ajuda, exeto para calçar sapatos\n");

        box1Text.setText("Sim");
        box2Text.setText("Não");
        box3Text.setText("6");

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toilet step draws its text first; the check boxes are read after it, as in
                // the bath step.
                showToiletStep();
                if (checkBox1.isChecked()){
                    dressScore++;
                    checkBox1.setChecked(false);
                    checkBox2.setChecked(false);
                    checkBox3.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                if (checkBox2.isChecked()){
                    dressScore += 0;
                    checkBox1.setChecked(false);
                    checkBox2.setChecked(false);
                    checkBox3.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                if (checkBox3.isChecked()){
                    dressScore += 0;
                    checkBox1.setChecked(false);
                    checkBox2.setChecked(false);
                    checkBox3.setChecked(false);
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
     * Same pattern: the next click records toiletScore and opens the transfer question.
     */
    public void showToiletStep(){

        stageText.setText(
                "Higiene Pessoal:\n\n"+
                "Vai ao banheiro, usa-o, veste-se e retorna sem nenhuma assistência.\n"+
                "(Pode usar bengala ou andador)\n");

        box1Text.setText("Sim");
        box2Text.setText("Não");
        box3Text.setText("9");

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTransferStep();
                if (checkBox1.isChecked()){
                    toiletScore++;
                    checkBox1.setChecked(false);
                    checkBox2.setChecked(false);
                    checkBox3.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                    }
                if (checkBox2.isChecked()){
                    toiletScore += 0;
                    checkBox1.setChecked(false);
                    checkBox2.setChecked(false);
                    checkBox3.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                if (checkBox3.isChecked()){
                    toiletScore += 0;
                    checkBox1.setChecked(false);
                    checkBox2.setChecked(false);
                    checkBox3.setChecked(false);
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
     * Same pattern: the next click records transferScore and opens the continence question.
     */
    public void showTransferStep(){

        stageText.setText(
                "Transferência:\n\n"+
                "Consegue deitar e levantar de uma cama ou sentar e levantar de uma cadeira sem ajuda\n");

        box1Text.setText("Sim");
        box2Text.setText("Não");
        box3Text.setText("9");

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showContinenceStep();
                if (checkBox1.isChecked()){
                    transferScore++;
                    checkBox1.setChecked(false);
                    checkBox2.setChecked(false);
                    checkBox3.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                if (checkBox2.isChecked()){
                    transferScore += 0;
                    checkBox1.setChecked(false);
                    checkBox2.setChecked(false);
                    checkBox3.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                if (checkBox3.isChecked()){
                    transferScore += 0;
                    checkBox1.setChecked(false);
                    checkBox2.setChecked(false);
                    checkBox3.setChecked(false);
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
     * Same pattern for continenceScore, leading to the feeding question.
     */
    public void showContinenceStep(){

        stageText.setText(
                "Continência:\n\n"+
                "Tem autocontrole do intestino e bexiga\n");

        box1Text.setText("Sim");
        box2Text.setText("Não");
        box3Text.setText("9");

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFeedingStep();
                if (checkBox1.isChecked()){
                    continenceScore++;
                    checkBox1.setChecked(false);
                    checkBox2.setChecked(false);
                    checkBox3.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if (checkBox2.isChecked()){
                    continenceScore += 0;
                    checkBox1.setChecked(false);
                    checkBox2.setChecked(false);
                    checkBox3.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if (checkBox3.isChecked()){
                    continenceScore += 0;
                    checkBox1.setChecked(false);
                    checkBox2.setChecked(false);
                    checkBox3.setChecked(false);
                }
                // Unlike the earlier steps, the button is disabled unconditionally here rather
                // than through an else branch.
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);

            }
        });
    }

    /**
     * Last question. Its handler opens no further step and instead starts the results activity
     * with every answer collected.
     */
    public void showFeedingStep(){

        stageText.setText(
                "Alimentação:\n\n"+
                "Alimenta-se sem ajuda, exeto para cortar carne ou passar manteiga no pão\n");

        box1Text.setText("Sim");
        box2Text.setText("Não");
        box3Text.setText("9");

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answer is read and the boxes are cleared before the intent is built. The
                // intent carries only the counters, so clearing does not affect what is sent.
                if (checkBox1.isChecked()){
                    feedingScore++;
                    checkBox1.setChecked(false);
                    checkBox2.setChecked(false);
                    checkBox3.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if (checkBox2.isChecked()){
                    feedingScore += 0;
                    checkBox1.setChecked(false);
                    checkBox2.setChecked(false);
                    checkBox3.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if (checkBox3.isChecked()){
                    feedingScore += 0;
                    checkBox1.setChecked(false);
                    checkBox2.setChecked(false);
                    checkBox3.setChecked(false);
                    nextButton.setEnabled(false);
                }

               // Answers Sim, Sim, Não, Sim, Sim, Não send bathScore 1, dressScore 1, toiletScore
               // 0, transferScore 1, continenceScore 1 and feedingScore 0. The extras use these
               // key names exactly, so the receiving screen must read the same keys.
               Intent openResultsTest = new Intent(getApplicationContext(), resultadoescala.class);
                openResultsTest.putExtra("NAME_PACIENT", patientName);
                openResultsTest.putExtra("RIGHT_ANSWER_COUNT1", bathScore);
                openResultsTest.putExtra("RIGHT_ANSWER_COUNT2", dressScore);
                openResultsTest.putExtra("RIGHT_ANSWER_COUNT3", toiletScore);
                openResultsTest.putExtra("RIGHT_ANSWER_COUNT4", transferScore);
                openResultsTest.putExtra("RIGHT_ANSWER_COUNT5", continenceScore);
                openResultsTest.putExtra("RIGHT_ANSWER_COUNT6", feedingScore);
                startActivity(openResultsTest);
            }
        });
    }

    /**
     * This activity is finished here, so it does not stay on the back stack beneath the menu.
     */
    public void returnToMenu() {
        Intent intent = new Intent(this, menu_App.class);
        startActivity(intent);
        finish();
    }

    /**
     * Makes the boxes act as a single-choice group by ticking the one tied to the clicked view's
     * id and clearing the other two. Only an answer click can re-enable the next button during the
     * questions.
     */
    public void onCheckBoxClick(View v){
        switch (v.getId()){
            case R.id.box1:
                checkBox1.setChecked(true);
                checkBox2.setChecked(false);
                checkBox3.setChecked(false);
                break;
            case R.id.box2:
                checkBox1.setChecked(false);
                checkBox2.setChecked(true);
                checkBox3.setChecked(false);
                break;
            case R.id.box3:
                checkBox1.setChecked(false);
                checkBox2.setChecked(false);
                checkBox3.setChecked(true);
                break;
            // Any other view id returns early, so the button is neither enabled nor recoloured.
            default:
                return;
        }
        // The pink background pairs with the enabled state, just as grey pairs with disabled
        // elsewhere.
        nextButton.setEnabled(true);
        nextButton.setBackgroundResource(R.drawable.gnt_shape_rosa);
    }

    /**
     * Looks up every view and hides the options that this four-option layout does not use. It then
     * shows the introduction, with the next button wired to start the name step.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.tela_esc_4q);

        // With the screen fixed to portrait, rotation is not a reason for the activity to be
        // recreated. The counters and step state are kept only in fields.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        TextView titulo = findViewById(R.id.tituloEscala);
        titulo.setText("Escala de Katz");

        checkBox1 = findViewById(R.id.box1);
        box1Text = findViewById(R.id.box1Txt);

        checkBox2 = findViewById(R.id.box2);
        box2Text = findViewById(R.id.box2Txt);

        checkBox3 = findViewById(R.id.box3);
        box3Text = findViewById(R.id.box3Txt);
        // This questionnaire is yes/no, so the third and fourth options of the layout are removed
        // with GONE.
        checkBox3.setVisibility(View.GONE);
        box3Text.setVisibility(View.GONE);

        checkBox4 = findViewById(R.id.box4);
        box4Text = findViewById(R.id.box4Txt);
        checkBox4.setVisibility(View.GONE);
        box4Text.setVisibility(View.GONE);

        stageText = findViewById(R.id.etapa);

        nextButton = findViewById(R.id.proximo);
        // Starts disabled and grey; it is enabled again a few lines down, once the introduction is
        // set up.
        nextButton.setEnabled(false);
        nextButton.setBackgroundResource(R.drawable.shape_cinza);

        patientNameInput = findViewById(R.id.nomepaciente);

        TextView escalaref = findViewById(R.id.referenciasesc);
        String s = "BRASIL. Ministério da Saúde. Secretaria de Atenção à Saúde. Departamento de Atenção Básica." +
                " Envelhecimento e saúde da pessoa idosa. Brasília, DF: Ministério da Saúde, 2006.\n";
        escalaref.setText(s);

        backButton = findViewById(R.id.voltar);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnToMenu();
            }
        });


        // INVISIBLE keeps the space of the two answer rows during the introduction. showNameStep's
        // click later turns them visible.
        box1Text.setVisibility(View.INVISIBLE);
        checkBox1.setVisibility(View.INVISIBLE);

        box2Text.setVisibility(View.INVISIBLE);
        checkBox2.setVisibility(View.INVISIBLE);

        stageText.setText(
                "Sobre o Instrumento:\n\n" +
                "     O Índice de Independência nas Atividades Básicas de Vida Diária, desenvolvido por Sidney Katz, é " +
                "um dos instrumentos mais utilizados para avaliação do estado de dependência do idoso, envolvendo ações" +
                " como alimentar-se, banhar-se, vestir-se, arrumar-se, mobilizar-se e manter controle sobre suas eliminações." +
                " A escala tem o propósito de evidenciar a instalação de uma incapacidade no processo de envelhecimento, o que" +
                " auxilia no acompanhamento das demandas assistenciais do idoso.\n");

        // The introduction asks for no input, so the button is enabled straight away.
        nextButton.setEnabled(true);
        nextButton.setBackgroundResource(R.drawable.gnt_shape_rosa);
        // Hidden during the introduction; showNameStep makes it visible.
        patientNameInput.setVisibility(View.INVISIBLE);
        // Replaced by showNameStep's own listener once clicked. Disabling the button first means
        // the name step needs Enter in the field before it can move on.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextButton.setEnabled(false);
                showNameStep();
            }
        });
    }
}
