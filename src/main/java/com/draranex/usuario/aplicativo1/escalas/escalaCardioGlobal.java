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
import com.draranex.usuario.aplicativo1.escalas.Resultados.resultadoCardioGlobal;

/**
 * Single-screen questionnaire. Every stage reuses the same stage label, four checkbox rows and one
 * next button. A stage is defined only by the texts it sets and the click listener it installs on
 * nextButton. The order is intro, patient name, blood pressure, target organ damage,
 * cardiovascular disease, sex, age, family history, smoking, dyslipidemia, insulin resistance,
 * obesity, then resultadoCardioGlobal. Score, patientName and the current stage are held only in
 * fields. That is why onCreate locks the screen to portrait: a rotation would recreate the
 * activity and run onCreate again from the intro.
 */
public class escalaCardioGlobal extends AppCompatActivity {
    private TextView option1Label;
    private TextView option2Label;
    private TextView option3Label;
    private TextView option4Label;
    private TextView stageText;

    private ImageButton backButton;

    // Declarando variáveis para armazenar o nome do paciente e a pontuação.
    String patientName = "Anônimo";
    /**
     * Running total shared by every stage handler and sent to the result screen. Blood pressure
     * adds 0, 1, 2 or 10. "Sim" on target organ damage or cardiovascular disease adds 10. Male
     * sex, the age cut-off and each later risk factor add 1. Any "Sim" handler that brings the
     * total to 3 or more opens the result at once. For example, blood pressure option 3 (2 points)
     * plus a male answer (1 point) gives 3, which ends the questionnaire at the sex stage.
     */
    int score = 0;

    // Declarando os CheckBoxes e o Botão de Próximo.
    private CheckBox option1Box;
    private CheckBox option2Box;
    private CheckBox option3Box;
    private CheckBox option4Box;
    private Button nextButton;

    // Declarando o campo de entrada de texto.
    private EditText patientNameInput;

    // Método para mostrar a etapa de entrada do nome do paciente.
    public void showNameStep()
    {
        // Definindo o texto do campo de estágio.
        stageText.setText("Nome do Paciente:");

        // Tornar visível a caixa de entrada de texto para o nome do paciente.
        patientNameInput.setVisibility(View.VISIBLE);

        // Tornar invisíveis as caixas de seleção.
        option1Label.setVisibility(View.INVISIBLE);
        // Invisible views receive no taps, so onCheckBoxClick cannot enable the button while the
        // name is being typed.
        option1Box.setVisibility(View.INVISIBLE);
        option2Label.setVisibility(View.INVISIBLE);
        option2Box.setVisibility(View.INVISIBLE);
        option3Label.setVisibility(View.INVISIBLE);
        option3Box.setVisibility(View.INVISIBLE);
        option4Label.setVisibility(View.INVISIBLE);
        option4Box.setVisibility(View.INVISIBLE);
        // Configurando um ouvinte de teclas do campo de texto.
        patientNameInput.setOnKeyListener(new View.OnKeyListener()
        {
            // Evento de apertar uma tecla no campo de texto.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Se o usuário apertar a tecla Enter, vai habilitar o botão próximo.
                if (keyCode == KeyEvent.KEYCODE_ENTER)
                {
                    // The intro handler left the button disabled, and the boxes are invisible in
                    // this stage. Pressing Enter is therefore what allows the name to be
                    // confirmed.
                    nextButton.setEnabled(true);
                    nextButton.setBackgroundResource(R.drawable.gnt_shape_rosa);
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // the key itself. The listener fires for both key down and key up, and either one
                // just enables the button.
                return false;
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Definir o nome do paciente para variável, para ser mostrado no próximo intent.
                patientName = patientNameInput.getText().toString();
                // Tornar visíveis as caixas de seleção.
                option1Label.setVisibility(View.VISIBLE);
                option1Box.setVisibility(View.VISIBLE);
                option2Label.setVisibility(View.VISIBLE);
                option2Box.setVisibility(View.VISIBLE);
                option3Label.setVisibility(View.VISIBLE);
                option3Box.setVisibility(View.VISIBLE);
                option4Label.setVisibility(View.VISIBLE);
                option4Box.setVisibility(View.VISIBLE);
                // Torna invisível a caixa de entrada de texto para o nome do paciente.
                patientNameInput.setVisibility(View.GONE);
                // Reiniciando o botão próximo para iniciar o 1º estágio (pressionado).
                nextButton.setEnabled(false);
                // The button stays disabled here; onCheckBoxClick enables it once a blood pressure
                // option is tapped.
                showBloodPressureStep();
            }
        });
    }
    /**
     * Blood pressure stage, the only one that uses all four rows. Options 1 to 3 add 0, 1 or 2 and
     * continue to target organ damage. Option 4 adds 10 and opens the result directly.
     */
    public void showBloodPressureStep()
    {
        stageText.setText("Pressão Arterial:\n\nAssinale a maior pressão arterial identificada (PAS ou PAD)\n");
        option1Label.setText("PAS 130-139 ou PAD 85-89");
        option2Label.setText("PAS 140-159 ou PAD 90-99");
        option3Label.setText("PAS 160-179 ou PAD 100-109");
        option4Label.setText("PAS ≥ 180 ou PAD ≥ 110");

        // shape_cinza is the disabled look and gnt_shape_rosa the enabled one. The name stage can
        // leave the pink background from the Enter key, so it is reset here.
        nextButton.setBackgroundResource(R.drawable.shape_cinza);

        // A View holds a single OnClickListener, so this replaces the name-stage handler. From now
        // on nextButton only scores blood pressure, until the next stage installs its own
        // listener.
        nextButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Caso a opção 1 for marcada.
                if (option1Box.isChecked())
                {
                    // Zero ponto.
                    showTargetOrganDamageStep();
                    // Stage methods only change texts, visibility and the button listener; they
                    // never read score. Calling showTargetOrganDamageStep before updating score
                    // therefore does not change the total, and the new listener runs only on the
                    // next click.
                    score += 0;

                    // Reiniciando os CheckBoxes e o botão de próximo.
                    // Caso contrário, não será possível para o usuário marcar os CheckBoxes no próximo estágio.
                    option1Box.setChecked(false);
                    // Clearing the boxes means the later ifs in this handler see nothing checked,
                    // so one click runs at most one branch even though the ifs are not chained
                    // with else. It also lets the next stage start with no box checked, matching
                    // the disabled button.
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                // Caso a opção 2 for marcada.
                if (option2Box.isChecked())
                {
                    // 1 ponto
                    showTargetOrganDamageStep();
                    score += 1;

                    // Reiniciando os CheckBoxes e o botão de próximo.
                    // Caso contrário, não será possível para o usuário marcar os CheckBoxes no próximo estágio.
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                // Caso a opção 3 for marcada.
                if (option3Box.isChecked())
                {
                    // 2 pontos
                    showTargetOrganDamageStep();
                    score += 2;

                    // Reiniciando os CheckBoxes e o botão de próximo.
                    // Caso contrário, não será possível para o usuário marcar os CheckBoxes no próximo estágio.
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                // Caso a opção 4 for marcada.
                if (option4Box.isChecked())
                {
                    // 10 pontos
                    // Acabou a pesquisa.
                    score += 10;

                    // Reiniciando os CheckBoxes e o botão de próximo.
                    // Caso contrário, não será possível para o usuário marcar os CheckBoxes no próximo estágio.
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);

                    // Iniciando o intent do resultado.
                    Intent nextQuestion = new Intent(getApplicationContext(), resultadoCardioGlobal.class);

                    // Passando o nome do paciente para o outro intent.
                    nextQuestion.putExtra("NAME_PACIENT", patientName);
                    // Every path to resultadoCardioGlobal sends the same two keys, "NAME_PACIENT"
                    // and "RIGHT_ANSWER_COUNT1". Renaming a key means changing it in each of these
                    // places and in the screen that reads them.
                    nextQuestion.putExtra("RIGHT_ANSWER_COUNT1", score);

                    // Iniciando a atividade de resultado.
                    startActivity(nextQuestion);
                } else nextButton.setEnabled(false);
                // Only the setEnabled call above belongs to the else. This background reset runs
                // on every click of this stage, whichever branch ran.
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Sex stage. The answer decides which age cut-off follows, and only the male answer adds a
     * point.
     */
    public void showSexStep()
    {
        option3Label.setVisibility(View.GONE);
        option3Box.setVisibility(View.GONE);
        option4Label.setVisibility(View.GONE);
        option4Box.setVisibility(View.GONE);

        // Definindo o texto para este estágio.
        stageText.setText("Sexo:\n\nAssinale Masculino ou Feminino\n");
        option1Label.setText("Masculino");
        option2Label.setText("Feminino");
        option3Label.setText("Não consegue");

        nextButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Caso a opção 1 for marcada.
                if (option1Box.isChecked())
                {
                    // 1 ponto
                    showAgeUnder65Step();
                    score += 1;

                    // Reaching 3 points ends the questionnaire here instead of asking the
                    // remaining factors.
                    if (score >= 3) {
                        // Iniciando o intent do resultado.
                        Intent nextQuestion = new Intent(getApplicationContext(), resultadoCardioGlobal.class);

                        // Passando o nome do paciente para o outro intent.
                        nextQuestion.putExtra("NAME_PACIENT", patientName);
                        nextQuestion.putExtra("RIGHT_ANSWER_COUNT1", score);

                        // Iniciando a atividade de resultado.
                        startActivity(nextQuestion);
                    }
                    else showAgeUnder65Step();

                    // Reiniciando os CheckBoxes e o botão de próximo.
                    // Caso contrário, não será possível para o usuário marcar os CheckBoxes no próximo estágio.
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                // Caso a opção 2 for marcada.
                if (option2Box.isChecked())
                {
                    // A female answer adds nothing and leads to the age stage with the 65-year
                    // cut-off. A male answer leads to the 55-year one.
                    showAge65Step();
                    score += 0;

                    // Reiniciando os CheckBoxes e o botão de próximo.
                    // Caso contrário, não será possível para o usuário marcar os CheckBoxes no próximo estágio.
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                else nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Target organ damage stage: "Sim" adds 10 and ends the questionnaire, "Não" adds nothing and
     * moves on to cardiovascular disease.
     */
    public void showTargetOrganDamageStep()
    {
        // Ocultando as opções 3 e 4.
        option3Label.setVisibility(View.GONE);
        // From this stage on only options 1 and 2 are shown, so only "Sim" or "Não" can be chosen.
        // GONE also removes the hidden rows' space from the layout.
        option3Box.setVisibility(View.GONE);
        option4Label.setVisibility(View.GONE);
        option4Box.setVisibility(View.GONE);

        // Definindo nova pergunta, para este estágio.
        stageText.setText("Lesão em Órgão-Alvo:\n\nAssinale se o(a) paciente possuir ao menos 1 das " +
                "seguintes: Hipertrofia ventricular esquerda, EMC > 0,9 mm ou placa carotídea, VOP "+
                "carótido-femoral > 10 m/s, ITB < 0,9, DRC estágio 3, Albuminúria entre 30 e 300 " +
                "mg/24h ou relação albumina-creatinina urinária 30 a 300 mg/g\n");
        option1Label.setText("Sim");
        option2Label.setText("Não");
        option3Label.setText("Não consegue");

        nextButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // If the first option is checked
                if (option1Box.isChecked())
                {
                    score += 10;
                    // After adding 10 the score is at least 10, so this check always passes and
                    // "Sim" here always opens the result.
                    if (score >= 3) {
                        // Iniciando o intent do resultado.
                        Intent nextQuestion = new Intent(getApplicationContext(), resultadoCardioGlobal.class);

                        // Passando o nome do paciente para o outro intent.
                        nextQuestion.putExtra("NAME_PACIENT", patientName);
                        nextQuestion.putExtra("RIGHT_ANSWER_COUNT1", score);

                        // Iniciando a atividade de resultado.
                        startActivity(nextQuestion);
                    }
                    else showCardiovascularDiseaseStep();

                    // Reiniciando os CheckBoxes e o botão de próximo.
                    // Caso contrário, não será possível para o usuário marcar os CheckBoxes no próximo estágio.
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if (option2Box.isChecked())
                {
                    showCardiovascularDiseaseStep();
                    score += 0;

                    // Reiniciando os CheckBoxes e o botão de próximo.
                    // Caso contrário, não será possível para o usuário marcar os CheckBoxes no próximo estágio.
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    nextButton.setEnabled(false);
                }
            }
        });
    }

    /**
     * Cardiovascular disease stage. It is reached only after "Não" on target organ damage, because
     * "Sim" there always opens the result.
     */
    public void showCardiovascularDiseaseStep()
    {
        // Definindo o texto para este estágio.
        stageText.setText("Doença Cardiovascular:\n\nAssinale se o(a) paciente apresentar " +
                "ou tiver apresentado: Doença cerebrovascular (Ex. AVEI, AVEH, AIT) e/ou Doença " +
                "da artéria coronária (Ex. IAM, Angina, Revascularização do miocárdio, " +
                "Insuficiência cardíaca, entre outros)\n");
        option1Label.setText("Sim");
        option2Label.setText("Não");
        option3Label.setText("Não consegue");

        nextButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // If the first option is checked
                if (option1Box.isChecked())
                {
                    score += 10;
                    // After adding 10 the score is at least 10, so "Sim" on this stage always
                    // opens the result instead of continuing to the sex stage.
                    if (score >= 3) {
                        // Iniciando o intent do resultado.
                        Intent nextQuestion = new Intent(getApplicationContext(), resultadoCardioGlobal.class);

                        // Passando o nome do paciente para o outro intent.
                        nextQuestion.putExtra("NAME_PACIENT", patientName);
                        nextQuestion.putExtra("RIGHT_ANSWER_COUNT1", score);

                        // Iniciando a atividade de resultado.
                        startActivity(nextQuestion);
                    }
                    else showSexStep();

                    // Reiniciando os CheckBoxes e o botão de próximo.
                    // Caso contrário, não será possível para o usuário marcar os CheckBoxes no próximo estágio.
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if (option2Box.isChecked())
                {
                    showSexStep();
                    score += 0;

                    // Reiniciando os CheckBoxes e o botão de próximo.
                    // Caso contrário, não será possível para o usuário marcar os CheckBoxes no próximo estágio.
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    nextButton.setEnabled(false);
                }
            }
        });
    }

    /**
     * Age stage used after a male answer: 55 years or more adds 1.
     */
    public void showAgeUnder65Step()
    {
        // Definindo o texto para este estágio.
        stageText.setText("Idade:\n\nAssinale a idade em que o paciente se enquadra\n");
        option1Label.setText("≥55 anos");
        option2Label.setText("<55 anos");
        option3Label.setText("Não consegue");

        nextButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Caso a opção 1 for marcada.
                if (option1Box.isChecked())
                {
                    score += 1;
                    // Same 3-point cut-off as the other risk factors. With 2 points already, an
                    // age at or above 55 ends the questionnaire.
                    if (score >= 3) {
                        // Iniciando o intent do resultado.
                        Intent nextQuestion = new Intent(getApplicationContext(), resultadoCardioGlobal.class);

                        // Passando o nome do paciente para o outro intent.
                        nextQuestion.putExtra("NAME_PACIENT", patientName);
                        nextQuestion.putExtra("RIGHT_ANSWER_COUNT1", score);

                        // Iniciando a atividade de resultado.
                        startActivity(nextQuestion);
                    }
                    else showFamilyHistoryStep();

                    // Reiniciando os CheckBoxes e o botão de próximo.
                    // Caso contrário, não será possível para o usuário marcar os CheckBoxes no próximo estágio.
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                // Caso a opção 2 for marcada.
                if (option2Box.isChecked())
                {
                    showFamilyHistoryStep();
                    score += 0;

                    // Reiniciando os CheckBoxes e o botão de próximo.
                    // Caso contrário, não será possível para o usuário marcar os CheckBoxes no próximo estágio.
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                else nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Age stage used after a female answer: 65 years or more adds 1.
     */
    public void showAge65Step()
    {
        // Definindo o texto para este estágio.
        stageText.setText("Idade:\n\nAssinale a idade em que a paciente se enquadra\n");
        option1Label.setText("≥65 anos");
        option2Label.setText("<65 anos");
        option3Label.setText("Não consegue");

        nextButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Caso a opção 1 for marcada.
                if (option1Box.isChecked())
                {
                    score += 1;
                    // Same 3-point cut-off. With 2 points already, an age at or above 65 ends the
                    // questionnaire.
                    if (score >= 3) {
                        // Iniciando o intent do resultado.
                        Intent nextQuestion = new Intent(getApplicationContext(), resultadoCardioGlobal.class);

                        // Passando o nome do paciente para o outro intent.
                        nextQuestion.putExtra("NAME_PACIENT", patientName);
                        nextQuestion.putExtra("RIGHT_ANSWER_COUNT1", score);

                        // Iniciando a atividade de resultado.
                        startActivity(nextQuestion);
                    }
                    else showFamilyHistoryStep();

                    // Reiniciando os CheckBoxes e o botão de próximo.
                    // Caso contrário, não será possível para o usuário marcar os CheckBoxes no próximo estágio.
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                // Caso a opção 2 for marcada.
                if (option2Box.isChecked())
                {
                    showFamilyHistoryStep();
                    score += 0;

                    // Reiniciando os CheckBoxes e o botão de próximo.
                    // Caso contrário, não será possível para o usuário marcar os CheckBoxes no próximo estágio.
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.shape_cinza);
                }
                else nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Family history stage. Like the stages after it, "Sim" adds 1 and checks the 3-point cut-off,
     * and "Não" adds nothing and moves on.
     */
    public void showFamilyHistoryStep()
    {
        stageText.setText("Histórico Familiar:\n\nAssinale se o(a) paciente possui algum caso " +
                "de Doença Cardiovascular na família (Homens < 55 anos " +
                "ou mulheres < 65 anos)\n");
        option1Label.setText("Sim");
        option2Label.setText("Não");
        option3Label.setText("Não consegue");

        nextButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // If the first option is checked
                if (option1Box.isChecked())
                {
                    score += 1;
                    if (score >= 3) {
                        // Iniciando o intent do resultado.
                        Intent nextQuestion = new Intent(getApplicationContext(), resultadoCardioGlobal.class);

                        // Passando o nome do paciente para o outro intent.
                        nextQuestion.putExtra("NAME_PACIENT", patientName);
                        nextQuestion.putExtra("RIGHT_ANSWER_COUNT1", score);

                        // Iniciando a atividade de resultado.
                        startActivity(nextQuestion);
                    }
                    else showSmokingStep();

                    // Reiniciando os CheckBoxes e o botão de próximo.
                    // Caso contrário, não será possível para o usuário marcar os CheckBoxes no próximo estágio.
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if (option2Box.isChecked())
                {
                    showSmokingStep();
                    score += 0;

                    // Reiniciando os CheckBoxes e o botão de próximo.
                    // Caso contrário, não será possível para o usuário marcar os CheckBoxes no próximo estágio.
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                }
                // Outside both ifs, so the button is disabled after every click of this stage,
                // whichever answer was given.
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    public void showSmokingStep()
    {
        // Definindo o texto para este estágio.
        stageText.setText("Tabagismo:\n\nAssinale se o paciente faz uso do tabaco\n");
        option1Label.setText("Sim");
        option2Label.setText("Não");
        option3Label.setText("Não consegue");

        nextButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // If the first option is checked
                if (option1Box.isChecked())
                {
                    score += 1;
                    if (score >= 3) {
                        // Iniciando o intent do resultado.
                        Intent nextQuestion = new Intent(getApplicationContext(), resultadoCardioGlobal.class);

                        // Passando o nome do paciente para o outro intent.
                        nextQuestion.putExtra("NAME_PACIENT", patientName);
                        nextQuestion.putExtra("RIGHT_ANSWER_COUNT1", score);

                        // Iniciando a atividade de resultado.
                        startActivity(nextQuestion);
                    }
                    else showDyslipidemiaStep();

                    // Reiniciando os CheckBoxes e o botão de próximo.
                    // Caso contrário, não será possível para o usuário marcar os CheckBoxes no próximo estágio.
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if (option2Box.isChecked())
                {
                    showDyslipidemiaStep();
                    score += 0;

                    // Reiniciando os CheckBoxes e o botão de próximo.
                    // Caso contrário, não será possível para o usuário marcar os CheckBoxes no próximo estágio.
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    public void showDyslipidemiaStep()
    {
        // Definindo o texto para este estágio.
        stageText.setText("Dislipidemia:\n\nAssinale se o paciente apresentar: Colesterol total > " +
                "190 mg/dL e/ou LDL-colesterol > 115 mg/dl e/ou  HDL-colesterol < 40 mg/dl nos " +
                "homens ou < 46 mg/dl nas mulheres e/ou Triglicerídeos > 150 mg/dl.\n");
        option1Label.setText("Sim");
        option2Label.setText("Não");
        option3Label.setText("Não consegue");

        nextButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // If the first option is checked
                if (option1Box.isChecked())
                {
                    score += 1;
                    if (score >= 3) {
                        // Iniciando o intent do resultado.
                        Intent nextQuestion = new Intent(getApplicationContext(), resultadoCardioGlobal.class);

                        // Passando o nome do paciente para o outro intent.
                        nextQuestion.putExtra("NAME_PACIENT", patientName);
                        nextQuestion.putExtra("RIGHT_ANSWER_COUNT1", score);

                        // Iniciando a atividade de resultado.
                        startActivity(nextQuestion);
                    }
                    else showInsulinResistanceStep();

                    // Reiniciando os CheckBoxes e o botão de próximo.
                    // Caso contrário, não será possível para o usuário marcar os CheckBoxes no próximo estágio.
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if (option2Box.isChecked())
                {
                    showInsulinResistanceStep();
                    score += 0;

                    // Reiniciando os CheckBoxes e o botão de próximo.
                    // Caso contrário, não será possível para o usuário marcar os CheckBoxes no próximo estágio.
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    public void showInsulinResistanceStep()
    {
        // Definindo o texto para este estágio.
        stageText.setText("Resistência à insulina:\n\nAssinale se o paciente apresentar:" +
                " Glicemia plasmática em jejum: 100-125 mg/dl e/ou Teste oral de tolerância " +
                "à glicose: 140-199 mg/dl em 2 horas e/ou Hemoglobina glicada: 5,7 – 6,4%\n");
        option1Label.setText("Sim");
        option2Label.setText("Não");
        option3Label.setText("Não consegue");

        nextButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // If the first option is checked
                if (option1Box.isChecked())
                {
                    score += 1;
                    if (score >= 3) {
                        // Iniciando o intent do resultado.
                        Intent nextQuestion = new Intent(getApplicationContext(), resultadoCardioGlobal.class);

                        // Passando o nome do paciente para o outro intent.
                        nextQuestion.putExtra("NAME_PACIENT", patientName);
                        nextQuestion.putExtra("RIGHT_ANSWER_COUNT1", score);

                        // Iniciando a atividade de resultado.
                        startActivity(nextQuestion);
                    }
                    else showObesityStep();

                    // Reiniciando os CheckBoxes e o botão de próximo.
                    // Caso contrário, não será possível para o usuário marcar os CheckBoxes no próximo estágio.
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if (option2Box.isChecked())
                {
                    showObesityStep();
                    score += 0;

                    // Reiniciando os CheckBoxes e o botão de próximo.
                    // Caso contrário, não será possível para o usuário marcar os CheckBoxes no próximo estágio.
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                }
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Final stage. The result opens on the click whatever the running total is.
     */
    public void showObesityStep()
    {
        // Definindo o texto para este estágio.
        stageText.setText("Obesidade:\n\nAssinale se o(a) paciente apresentar: IMC ≥ 30 kg/m2 e/ou " +
                "CA ≥ 102 cm nos homens ou ≥88 cm nas mulheres\n");
        option1Label.setText("Sim");
        option2Label.setText("Não");
        option3Label.setText("Não consegue");

        nextButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // If the first option is checked
                if (option1Box.isChecked())
                {
                    score += 1;

                    // Reiniciando os CheckBoxes e o botão de próximo.
                    // Caso contrário, não será possível para o usuário marcar os CheckBoxes no próximo estágio.
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    nextButton.setEnabled(false);
                }
                if (option2Box.isChecked())
                {
                    score += 0;

                    // Reiniciando os CheckBoxes e o botão de próximo.
                    // Caso contrário, não será possível para o usuário marcar os CheckBoxes no próximo estágio.
                    option1Box.setChecked(false);
                    option2Box.setChecked(false);
                    option3Box.setChecked(false);
                    nextButton.setEnabled(false);
                }
                // Iniciando o intent do resultado.
                Intent nextQuestion = new Intent(getApplicationContext(), resultadoCardioGlobal.class);

                // Passando o nome do paciente para o outro intent.
                nextQuestion.putExtra("NAME_PACIENT", patientName);
                // Last stage, so the result opens on every click here after the branches above
                // have added 0 or 1. No 3-point check is needed because no stage follows.
                nextQuestion.putExtra("RIGHT_ANSWER_COUNT1", score);

                // Iniciando a atividade de resultado.
                startActivity(nextQuestion);
            }
        });
    }

    public void goToMenu(){
        // Iniciando uma instância de Intent para abrir a atividade de menu.
        Intent intencao = new Intent(this, menu_App.class);

        // Iniciando a atividade de menu ao chamar o intent.
        this.startActivity(intencao);
        finish();
    }

    // Método para selecionar uma opção usando uma checkbox.
    public void onCheckBoxClick(View v){
        // A CheckBox toggles itself before its click handler runs. Re-checking the tapped box here
        // means a second tap on an already checked box leaves it checked. The other boxes are
        // cleared, so at most one option is checked at a time. Any other view falls to default and
        // returns before the button is enabled.
        switch (v.getId()){
            // Se a primeira opção for clicada.
            case R.id.box1:
                option1Box.setChecked(true);
                option2Box.setChecked(false);
                option3Box.setChecked(false);
                option4Box.setChecked(false);
                break;

            // Se a segunda opção for clicada.
            case R.id.box2:
                option1Box.setChecked(false);
                option2Box.setChecked(true);
                option3Box.setChecked(false);
                option4Box.setChecked(false);
                break;

            // Se a terceira opção for clicada.
            case R.id.box3:
                option1Box.setChecked(false);
                option2Box.setChecked(false);
                option3Box.setChecked(true);
                option4Box.setChecked(false);
                break;

            // Se a quarta opção for clicada.
            case R.id.box4:
                option1Box.setChecked(false);
                option2Box.setChecked(false);
                option3Box.setChecked(false);
                option4Box.setChecked(true);
                break;

            default:
                return;
        }

        // Tornando o botão "Próximo" clicável.
        nextButton.setEnabled(true);
        // After a stage disables the button, a box tap here is what enables it again.
        nextButton.setBackgroundResource(R.drawable.gnt_shape_rosa);
    }

    // O método que será executado assim que a atividade for chamada!
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Chama método da classe pai.
        super.onCreate(savedInstanceState);

        // Seta a tela para a tela do quiz.
        setContentView(R.layout.tela_esc_4q);

        // Armazenando nossa view em uma variavel.
        final View view = findViewById(R.id.main_content);

        // Desativar girar tela.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Obtendo caixas de seleção por ID.
        option1Box = findViewById(R.id.box1);
        option1Label = findViewById(R.id.box1Txt);
        option2Box = findViewById(R.id.box2);
        option2Label = findViewById(R.id.box2Txt);
        option3Box = findViewById(R.id.box3);
        option3Label = findViewById(R.id.box3Txt);
        option4Box = findViewById(R.id.box4);
        option4Label = findViewById(R.id.box4Txt);

        // Obtendo o texto da etapa por ID.
        stageText = findViewById(R.id.etapa);

        // Obtendo o botão de próximo por ID e configurando-o para desativado.
        nextButton = findViewById(R.id.proximo);
        nextButton.setEnabled(false);
        nextButton.setBackgroundResource(R.drawable.shape_cinza);

        // Obtendo a caixa de entrada de texto para o nome do paciente por ID.
        patientNameInput = findViewById(R.id.nomepaciente);

        // Obtendo a ID para o título e referências.
        TextView escala = findViewById(R.id.tituloEscala);
        escala.setText("Estratificação de Risco Cardiovascular");

        TextView refe = findViewById(R.id.referenciasesc);
        refe.setText("MALACHIAS, Marcus Vinícius Bolívar et al. " +
                "7ª Diretriz Brasileira de Hipertensão Arterial. " +
                "Arquivos Brasileiros de Cardiologia, Rio de Janeiro, " +
                "v. 107, n. 3, supl. 3, p. 18-19, set. 2016.\n");

        // Oque fazer ao clicar no botão voltar para o menu.
        backButton = findViewById(R.id.voltar);

        // Ouvinte para quando clicar.
        backButton.setOnClickListener(new View.OnClickListener() {

            // Método executado ao clicar.
            @Override
            public void onClick(View v) {
                // Volta para a tela principal.
                goToMenu();
            }
        });

        stageText.setText("Sobre o Instrumento:\n\n      De acordo com a 7º Diretriz de Hipertensão " +
                "Arterial, O risco cardiovascular global deve ser avaliado " +
                "em cada indivíduo hipertenso, pois auxilia na decisão terapêutica " +
                "e permite uma análise prognóstica. A identificação dos indivíduos " +
                "hipertensos e o rastreio dos fatores de risco é uma ferramenta chave " +
                "para o prognostico de complicações Cardiovasculares. O objetivo da avaliação " +
                "é determinar o risco global correlacionando a hipertensão com os demais fatores de " +
                "risco presentes.\n");

        // Defina o botão enabled como true quando o estágio 1 começar.
        nextButton.setEnabled(true);
        // The intro page needs no answer, so the button starts enabled despite being disabled
        // above. The intro handler disables it again before the name stage.
        nextButton.setBackgroundResource(R.drawable.gnt_shape_rosa);

        // Tornando invisíveis a caixa de entrada de texto para o nome do paciente e as caixas
        // de seleção. Isto é necessário, pois a caixa de entrada de texto aparecerá primeiro,
        // seguida pelas caixas de seleção.
        patientNameInput.setVisibility(View.INVISIBLE);
        // INVISIBLE keeps the rows' space in the layout while the intro is shown. The name stage
        // later makes the rows VISIBLE and the name field GONE.
        option1Label.setVisibility(View.INVISIBLE);
        option1Box.setVisibility(View.INVISIBLE);
        option2Label.setVisibility(View.INVISIBLE);
        option2Box.setVisibility(View.INVISIBLE);
        option3Label.setVisibility(View.INVISIBLE);
        option3Box.setVisibility(View.INVISIBLE);
        option4Label.setVisibility(View.INVISIBLE);
        option4Box.setVisibility(View.INVISIBLE);

        // The first click leaves the intro. The button is disabled before showNameStep, so the
        // name field is shown with the button off.
        nextButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Torna o botão "Próximo" como pressionado.
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.shape_cinza);

                // Iniciar o estágio 2.
                showNameStep();
            }
        });
    }
}
