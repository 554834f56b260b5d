/*
 * Runs a five-question multiple-choice quiz screen that draws from a fixed bank of exam questions.
 * Each bank row is the question text followed by five options, and the first option is the correct
 * one. onCreate copies every row into its own list in questionList and shows the first question.
 * loadNextQuestion picks a random remaining row, records its first option as correctAnswer,
 * shuffles the options onto the five buttons and removes the row so it cannot come up again.
 * checkanswer scores the tapped button, colours the buttons and opens a dialog whose button either
 * loads the next question or, after question 5 is answered, opens resultadoquiz with the right and
 * wrong counts.
 */
package com.draranex.usuario.aplicativo1.Quiz;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * All session state lives in instance fields that are set up only in onCreate, so nothing in this
 * class resets the counters or refills questionList while the activity lives.
 */
public class quizEnfCli extends AppCompatActivity {
    /**
     * Rebuilt from scratch on every answer in checkanswer and cancelled by its own next-question
     * button.
     */
    Dialog resultDialog;
    /**
     * Set by checkanswer to "Correto!" or "Errado!" and shown in the dialog's respDialog text.
     */
    String resultMessage;
    /**
     * 1 after a right answer and 0 after a wrong one; it is read only to choose the dialog's
     * image.
     */
    int correctFlag;
    private TextView questionText;
    private TextView questionCounter;
    private Button answerButton1;
    private Button answerButton2;
    private Button answerButton3;
    private Button answerButton4;
    private Button answerButton5;
    /**
     * Text of the current row's first option; answers are matched against it by string equality,
     * so it must equal one button's text exactly.
     */
    private String correctAnswer;
    /**
     * Each answered question adds one to exactly one of rightCount and wrongCount, so after the
     * last question the two sum to 5.
     */
    private int rightCount = 0;
    private int wrongCount = 0;
    /**
     * 1-based number of the question on screen; the next-question button compares it with 5 before
     * incrementing it.
     */
    private int questionNumber = 1;




    /**
     * Raw list whose elements are the ArrayList<String> rows built in onCreate. loadNextQuestion
     * removes each row once shown, so the list holds only questions not yet asked.
     */
    ArrayList questionList = new ArrayList();

    //AREA DE EDITAR A QUIZ = é compilada em array bidimensional
    String[][] questionData = {
            {"(AOCP - 2014) Sobre a atenção às pessoas com doenças respiratórias crônicas, é função do enfermeiro, EXCETO:",
             "estabelecer, junto com a equipe, a abordagem terapêutica: tratamento medicamentoso e não medicamentoso",
             "promover atividades de educação permanente em saúde para pacientes e familiares",
             "auxiliar a equipe de farmácia a verificar uso correto dos dispositivos inalatórios e adesão ao tratamento",
             "orientar, juntamente aos demais membros da equipe, o paciente e familiares sobre o controle ambiental e exposição aos fatores de risco",
             "realizar assistência domiciliar, quando necessário"},

            {"(EBSERH/HU-UFGD - 2014) Assinale a alternativa que corresponde a indicações de cardioversão",
             "Fibrilação atrial e flutter atrial",
             "Taquicardia paroxística supraventricular e fibrilação ventricular sem pulso",
             "Taquicardia com complexo largo e taquicardia ventricular sem pulso",
             "Fibrilação ventricular e taquicardia ventricular sem pulso",
             "Atividade elétrica sem pulso e assistolia"},

            {"(EBSERH/HU-UFGD - 2014) Para a realização de sondagem retal, a posição mais adequada e confortável é a:",
             "Sims",
             "Trendelenburg",
             "Litotomia",
             "Supina",
             "Prona" },

            {"(IDECAN - 2014) A infecção é a causa principal de morte nos pacientes com câncer. Nos exames laboratoriais, quais resultados são monitorados na determinação da capacidade do paciente de lutar contra a infecção?",
             "A contagem total de leucócitos e a concentração de neutrófilos",
             "A contagem total de leucócitos e a concentração de eosinófilos",
             "Somente a contagem total de leucócitos",
             "Somente a concentração de neutrófilos",
             "Somente a concentração de eosinófilos"},

            {"(EBSERH/ HUPAA-UFAL - 2014) “Vitamina hidrossolúvel com importante ação junto à medula óssea e à formação de hemácias.” Trata-se da vitamina:",
             "B12",
             "B6",
             "E",
             "C",
             "A"},

            {"(CONSULPLAN - 2014) O escore de risco utilizado para determinar o risco de uma pessoa a um evento cardiovascular em 10 anos é o de:",
             "Framingham",
             "Henderson",
             "Glasgow",
             "Ramsay",
             "Norton"},

            {"(CONSULPLAN - 2014) Tem-se isocoria quando:",
             "as pupilas estão do mesmo tamanho",
             "o nível de consciência não está rebaixado",
             "as ondas elétricas do ECG estão simétricas",
             "as coronárias estão desobstruídas",
             "o líquido amniótico está normal"},

            {"(CONSULPLAN - 2014) Sobre a insuficiência renal crônica, assinale a afirmativa INCORRETA.",
             "Os pacientes portadores da doença devem ser estimulados a aumentar a ingesta proteica",
             "Diabetes mellitus e hipertensão arterial são fatores de risco para o desenvolvimento da doença",
             "A hipertensão arterial é uma das manifestações clínicas da doença",
             "É uma doença progressiva e irreversível",
             "Nenhuma das alternativas"},

            {"(IASES - 2014) Um dos testes utilizados para o controle do diabetes mellitus é a glicosúria. Os próprios pacientes portadores da doença podem realizá-lo em domicílio, por isso ele leva a denominação de automonitorização. É um método de fácil aplicação, barato, rápido e indolor, por isso pode ser usado em população de baixa renda. A glicosúria detecta a presença de glicose na(o):",
             "Urina",
             "Cabelo",
             "Sangue",
             "Saliva",
             "Fezes"},

            {"(IADES - 2014) O procedimento hemodialítico apresenta complicações potenciais e o enfermeiro deve estar apto a intervir em tais situações. Assim, o papel do enfermeiro é essencial para o monitoramento, a detecção e a intervenção em complicações. As complicações embasadas no exame físico, que são mais comuns nesse tipo de paciente, são:",
             "câibras musculares, náuseas e vômitos",
             "dor torácica, acidose metabólica e lombar",
             "cefaleia, hipoxemia e prurido",
             "aumento de TGO e de TGP",
             "hiponatremia e hipernatremia"},

            {"(EBSERH/ HUSM-UFSM - 2014) Em relação às pessoas em uso da terapia antiretroviral (TARV), algumas alterações anatômicas passaram a ser descritas no final dos anos 90. Em especial, uma alteração caracterizada por alterações de gordura corporal, que denomina-se:",
             "lipodistrofia",
             "adenodistrofias",
             "hipertrofias",
             "gonadotrofias",
             "atrofias"},

            {"(AOCP - 2014) Uma das consequências mais comuns, resultante de longa permanência em hospitais, é o aparecimento de alterações cutâneas, ou úlceras por pressão (UPP). O Enfermeiro pode utilizar uma abordagem estruturada de avaliação de risco para identificar indivíduos em risco de desenvolver UPP com a Escala de:",
             "Braden",
             "Peter",
             "Glasgow",
             "Lewis",
             "Risco C"},

            {"(FCC - 2013) De acordo com os procedimentos de aferição da pressão arterial, recomendados pelas VI Diretrizes de Hipertensão Arterial, consta a manobra de Osler. Esta manobra é utilizada na detecção de:",
             "“pseudo-hipertensão” em pessoas com processo aterosclerótico",
             "hipotensão ortostática em pessoas com hipertensão arterial em tratamento",
             "má perfusão periférica, quando a mesma se associar com pressão diastólica “zero”",
             "“hiato auscultatório”, entre o final da fase IV e o início da fase V dos sons de Korotkoff",
             "hipotensão pós-prandial, em hipertensos obesos"},

            {"(AOCP - 2014) Doença infecciosa sistêmica, de evolução crônica,sujeita a surtos de agudização e períodos de latência quando não tratada. É causada pelo Treponema pallidum, um espiroqueta de transmissão sexual ou vertical, que pode produzir, respectivamente, as formas adquirida ou congênita da doença. Estamos falando de:",
             "Sífilis",
             "Papiloma vírus",
             "Gonorréia",
             "Sindrome da imunodeficiência adquirida",
             "Candidíase"},

            {"(AOCP - 2014) Conforme a resolução do COFEN 358/2009, o Processo de Enfermagem organiza-se em cinco etapas inter-relacionadas, interdependentes e recorrentes que são:",
             "histórico de enfermagem, diagnóstico de enfermagem, planejamento de enfermagem, implementação e avaliação de enfermagem",
             "histórico de enfermagem, diagnóstico médico, planejamento de enfermagem e avaliação de enfermagem",
             "histórico de enfermagem, diagnóstico médico, planejamento médico de enfermagem, implementação e avaliação médica",
             "histórico de enfermagem, diagnóstico de enfermagem, planejamento de enfermagem, incorporação e consolidação de enfermagem",
             "histórico de enfermagem, diagnóstico médico, planejamento de enfermagem, incorporação e avaliação de enfermagem"},

            {"(CONSULPLAN - 2014) O índice de Apgar, que avalia as condições do recém-nascido, possui uma escala de pontos que varia entre:",
             "00 e 10",
             "01 e 05",
             "00 e 05",
             "02 e 10",
             "03 e 15"},

            {"(IADES - 2014) A cinecoronariografia, ou angiografia coronária, é um procedimento invasivo que pode resultar em complicações graves. Assinale a alternativa que apresenta uma dessas complições.",
             "Acidente vascular encefálico",
             "Hemangioma renal",
             "Íleo paralítico",
             "Cirrose hepática",
             "Infarto mesentérico"},
    };

    /**
     * Shows a random unasked question, which needs a non-empty questionList because Random.nextInt
     * throws IllegalArgumentException for a bound of 0. With 17 rows and the stop after question
     * 5, at most 5 rows are drawn. Example: for the first question nextInt(17) might return 4,
     * which shows the vitamin question with correctAnswer "B12".
     */
    public void loadNextQuestion(){
        questionCounter.setText("Questão "+ questionNumber);
        Random random = new Random();
        int randomQuestionIndex=random.nextInt(questionList.size());
        ArrayList nextQuestion = (ArrayList) questionList.get(randomQuestionIndex);
        questionText.setText((String) nextQuestion.get(0));
        // Index 1 holds the correct option because every bank row lists it right after the
        // question text; it is read before the shuffle, which would scatter it.
        correctAnswer=(String) nextQuestion.get(1);

        // Dropping the question text leaves exactly the five options at indexes 0 to 4, which the
        // five setText calls below read. This changes the row itself, and the row is never read
        // again because it is removed from questionList at the end.
        nextQuestion.remove(0);
        // Shuffling decides which button carries the correct answer; checkanswer later finds that
        // button by its text, not by position.
        Collections.shuffle((nextQuestion));
        answerButton1.setText((String) nextQuestion.get(0));
        answerButton2.setText((String) nextQuestion.get(1));
        answerButton3.setText((String) nextQuestion.get(2));
        answerButton4.setText((String) nextQuestion.get(3));
        answerButton5.setText((String) nextQuestion.get(4));


        // checkanswer disabled every button after the previous answer, so they must be enabled
        // again before the new question can be answered.
        answerButton1.setEnabled(true);
        answerButton2.setEnabled(true);
        answerButton3.setEnabled(true);
        answerButton4.setEnabled(true);
        answerButton5.setEnabled(true);
        // setBackground can replace a view's padding with the drawable's own padding, and every
        // background changed after the previous answer, so the padding from onCreate is applied
        // again.
        answerButton1.setPadding(20,10,20,10);
        answerButton2.setPadding(20,10,20,10);
        answerButton3.setPadding(20,10,20,10);
        answerButton4.setPadding(20,10,20,10);
        answerButton5.setPadding(20,10,20,10);

        // The row is removed only after all reads of nextQuestion and with the same index, so the
        // question just shown cannot be drawn again in this session.
        questionList.remove(randomQuestionIndex);

    }

    /**
     * Scores the tapped answer and shows the result dialog. The button is fetched again by the
     * view's id, and its text is compared with correctAnswer to update rightCount or wrongCount
     * and correctFlag.
     */
    public void checkanswer(View view){
        Button answerButton = findViewById(view.getId());
        String answer = answerButton.getText().toString();
        if(answer.equals(correctAnswer)){
            resultMessage = "Correto!";
            rightCount++;
            correctFlag=1;

        }else{
            resultMessage = "Errado!";
            wrongCount++;
            correctFlag=0;
        }

        // Disabling all five buttons while the dialog is up stops a second tap from scoring the
        // same question twice.
        answerButton1.setEnabled(false);
        answerButton2.setEnabled(false);
        answerButton3.setEnabled(false);
        answerButton4.setEnabled(false);
        answerButton5.setEnabled(false);

        // Only the first matching branch runs, so the button whose text equals correctAnswer turns
        // green and the other four turn red, whatever the user picked. Example: if the shuffle put
        // the right option on the third button, the third branch marks button 3 green and buttons
        // 1, 2, 4 and 5 red.
        if(answerButton1.getText().equals(correctAnswer)){
            answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_verde));
            answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
        }else if(answerButton2.getText().equals(correctAnswer)){
            answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_verde));
            answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
        }else if(answerButton3.getText().equals(correctAnswer)){
            answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_verde));
            answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
        }else if (answerButton4.getText().equals(correctAnswer)){
            answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_verde));
            answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
        }else if(answerButton5.getText().equals(correctAnswer)){
            answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_verde));
            answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
        }

        // A new dialog is inflated from dialog_quiz for each answer, with no title bar, a
        // transparent window background and the DialogAnimation style.
        resultDialog = new Dialog(quizEnfCli.this);
        resultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        resultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        resultDialog.setContentView(R.layout.dialog_quiz);
        // With both cancel routes turned off, the only way out of the dialog is its proxq button,
        // so every answer goes through the next-question logic below.
        resultDialog.setCanceledOnTouchOutside(false);
        resultDialog.setCancelable(false);
        resultDialog.getWindow().getAttributes().windowAnimations= R.style.DialogAnimation;

        // Only a right answer swaps the image; after a wrong answer imageAlert keeps what the
        // freshly inflated dialog_quiz layout gives it.
        if(correctFlag==1){
            ((ImageView) resultDialog.findViewById(R.id.imageAlert)).setBackground(getResources().getDrawable(R.drawable.vetor_correto));
        }

        ((TextView) resultDialog.findViewById(R.id.respDialog) ).setText(resultMessage);
        ((TextView) resultDialog.findViewById(R.id.tituDialog))
        .setText("Resposta: " + correctAnswer);

        // proxq either ends the session or moves it to the next question.
        Button proxqButton = resultDialog.findViewById(R.id.proxq);
        proxqButton.setEnabled(true);
        proxqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At this point questionNumber is still the number of the question just answered,
                // so this branch runs after the fifth answer. For example, with 3 right answers
                // the result screen gets RIGHT_ANSWER_COUNT 3 and WRONG_ANSWER_COUNT 2.
                if(questionNumber==5){                          //AREA DE EDITAR A QUIZ: altere o número para a quantidade de questões
                    answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    // The counts travel as int extras; this branch does not call finish, so this
                    // activity stays on the back stack under resultadoquiz.
                    Intent resultado = new Intent(getApplicationContext(), resultadoquiz.class );
                    resultado.putExtra("RIGHT_ANSWER_COUNT", rightCount);
                    resultado.putExtra("WRONG_ANSWER_COUNT", wrongCount);
                    resultDialog.cancel();
                    startActivity(resultado);
                }
                else {
                    // Incremented before loadNextQuestion so the counter label shows the new
                    // number; the backgrounds go back to the neutral shape before the buttons are
                    // refilled.
                    questionNumber++;
                    answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    resultDialog.cancel();
                    // Runs after the dialog is cancelled; it also re-enables the buttons and
                    // reapplies the padding lost to the background change above.
                    loadNextQuestion();


                }
            }
        });
        // Shown only after the buttons are recoloured, so the colours are visible behind the
        // transparent dialog window.
        resultDialog.show();
    }

    /**
     * Opens lista_Quiz without calling super, so this activity is finished explicitly by the back
     * press and leaves the back stack.
     */
    @Override
    public void onBackPressed(){
        ///////////////////////     BOTÃO VOLTAR PARA A LISTA DE QUIZ
        startActivity(new Intent(this, lista_Quiz.class));
        finish();
    }

    /**
     * Builds the screen and the question pool, then shows the first question.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        // The views must be found and questionList filled before loadNextQuestion runs at the end,
        // because it reads both.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_quiz_padrao);

        // Locks this screen to portrait orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Starts the Mobile Ads SDK; the completion callback is empty, so the banner request below
        // does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

            // Requests a banner ad into the adView of the quiz layout.
            AdView mAdBanner = findViewById(R.id.adView);
            AdRequest adRequest4 = new AdRequest.Builder().build();
            mAdBanner.loadAd(adRequest4);


        questionCounter=findViewById(R.id.contatorQuestaoQuiz);
        questionText=findViewById(R.id.questaoQuiz);
        answerButton1=findViewById(R.id.respostaBtn1);
        answerButton2=findViewById(R.id.respostaBtn2);
        answerButton3=findViewById(R.id.respostaBtn3);
        answerButton4=findViewById(R.id.respostaBtn4);
        answerButton5=findViewById(R.id.respostaBtn5);
        // Initial padding, which loadNextQuestion applies again after each background change.
        answerButton1.setPadding(20,10,20,10);
        answerButton2.setPadding(20,10,20,10);
        answerButton3.setPadding(20,10,20,10);
        answerButton4.setPadding(20,10,20,10);
        answerButton5.setPadding(20,10,20,10);


        // Each bank row is copied into a fresh ArrayList<String>, so the removal and shuffle in
        // loadNextQuestion change only the copy and questionData stays as written. Every row must
        // have six entries, because indexes 0 to 5 are read.
        for(int i =0; i<questionData.length; i++){
            ArrayList<String> singleQuestion = new ArrayList<>();
            singleQuestion.add(questionData[i][0]);
            singleQuestion.add(questionData[i][1]);
            singleQuestion.add(questionData[i][2]);
            singleQuestion.add(questionData[i][3]);
            singleQuestion.add(questionData[i][4]);
            singleQuestion.add(questionData[i][5]);
            questionList.add(singleQuestion);

        }

        // Shows the first question as "Questão 1", since questionNumber starts at 1.
        loadNextQuestion();
    }
 }
