/*
 * Runs a five-question multiple-choice quiz drawn at random from a fixed bank of thirteen health
 * exam questions, each stored as the question text followed by five options, with the correct
 * option always in the second slot. onCreate copies each bank row into a mutable list inside
 * questionList and then calls loadQuestion. loadQuestion draws an unused row at random, records
 * its correct option in correctAnswer, shuffles the options onto five buttons and drops the row.
 * checkanswer scores the clicked option, colours the buttons and shows a dialog whose button
 * either loads the next question or, after the fifth, opens resultadoquiz with the two counts.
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

public class quizPato extends AppCompatActivity {

    private TextView counterText, questionText;
    private Button answerButton1, answerButton2, answerButton3, answerButton4, answerButton5;
    /**
     * rightAnswerCount and wrongAnswerCount each gain one per answered question, so after the
     * fifth answer they add up to 5. questionNumber is the number of the question on screen, from
     * 1 to 5.
     */
    private int rightAnswerCount=0,wrongAnswerCount=0, questionNumber=1;
    /**
     * Set by loadQuestion from slot 1 of the drawn row before shuffling, then read by checkanswer
     * for scoring, for button colours and for the dialog text.
     */
    private String correctAnswer;
    /**
     * A new Dialog is built on every answer and cancelled from its own next button.
     */
    Dialog resultDialog;
    String feedbackMessage;
    /**
     * 1 after a right answer, 0 after a wrong one. Only 1 changes the dialog icon.
     */
    int correctFlag;

    /**
     * Holds one ArrayList of strings per bank row and shrinks by one per question shown, so no
     * question repeats within a run. With 13 rows and 5 questions, at least 8 rows remain, so the
     * random draw never sees an empty list.
     */
    ArrayList questionList = new ArrayList();

    //Carregar array bidimensional com questões e respostas
    String [][]questionBank = {

            {"(CONSULPLAN - 2014) O agente etiológico da leptospirose é um(a)","bactéria", "roedor", "fungo",  "felino","vírus"},
            {"(FUNRIO - 2014) A dengue é hoje uma das doenças com maior incidência no Brasil, atingindo a população de todos os estados, independentemente da classe social.\n\n Quais das alternativas abaixo NÃO indica um sinal de alarme da dengue", "Aumento da diurese", "Hipotensão postural e/ou lipotímia", "Dor abdominal intensa e contínua", "Vômitos persistentes","Hemorragias importantes (hematêmese e/ou melena)"},
            {"(ADVISE - 2012) São infecções fúngicas oportunístas no portador do HIV:","candidíase e criptococose", "herpes simples e herpes zoster", "candidíase e toxoplasmose", "toxoplasmose e sarcoma de Kaposi", "sarcoma de Kaposi e criptococose"},
            {"(CONSULPLAN - 2012) Poliúria, polidipsia, polifagia e perda involuntária de peso (os “4 P’s”) são sintomas clássicos do(a)","diabetes mellitus","hipertrigliceridemia", "hipoglicemia", "aumento do colesterol no sangue", "hipertensão arterial sistêmica"},
            {"(FEPESE - 2011) São Doenças Sexualmente Transmissíveis:","Candidíase, herpes e sífilis","Cancro mole, sífilis e difteria","Poliomielite, AIDS e gripe","Caxumba, herpes e sífilis","Herpes, difteria e gripe"},
            {"(IADES - 2019) Tipo de síndrome demencial que causa degeneração progressiva dos neurônios do cérebro e comprometimento das respectivas funções cognitivas, como memória, atenção, linguagem, orientação, percepção, raciocínio e pensamento, além de necessitar de cuidados paliativos, pois não tem cura. A definição apresentada refere-se ao (à)","mal de Alzheimer", "síndrome de Guillain-Barré", "síndrome de Cushing", "síndrome de Creutzfeldt-Jakob", "narcolepsia"},
            {"(FCC - 2018) Ao realizar uma abordagem educativa para pessoas com Diabetes Mellitus com vistas à prevenção da ocorrência de ulcerações nos pés, uma orientação a ser prestada é", "não utilizar sapatos novos por períodos prolongados e, antes de utilizá-los rotineiramente, amaciá-los por meio do uso por pequenos períodos de tempo", "evitar usar protetor solar nos pés e aplicar produtos abrasivos para remoção de calos e ceratose", "caminhar descalço sempre que possível, para estimular a circulação de retorno", "não hidratar os pés na presença de rachaduras na pele e edema", "aquecer os pés com bolsa de água quente, na presença de extremidades inferiores frias"},
            {"(FCC - 2018) Por determinação do Ministério da Saúde, é necessário a notificação e investigação imediata de todo caso de Paralisia Flácida Aguda (PFA), que apresente início súbito, em indivíduos menores de 15 anos, independente da hipótese diagnóstica de", "poliomielite", "febre de Chikungunya", "miastenia", "acidente vascular cerebral", "raiva humana"},
            {"(IADES - 2018) A hepatite tipo B é classificada como uma doença sexualmente transmissível, porém pode ser transmitida por meio do uso de seringas contaminadas e de materiais contendo sangue. O vírus da hepatite tipo B é constituído por um antígeno de superfície denominado:", "HBsAg", "HBcAg", "HBeAg", "anti-HBg", "anti-Hbsg"},
            {"(FCC - 2018) A hipertensão porta (portal) é uma das principais causas de complicações e morte nos portadores de", "cirrose hepática", "hipertensão arterial sistêmica", "aneurisma cerebral", "doença renal", "arritmia cardíaca"},
            {"(FCC - 2017) Várias doenças são transmitidas por aerossóis, dentre elas, a", "Varicela","Cólera","Síndrome da Imunodeficiência Adquirida","Esquistossomose",  "Chikungunya"},
            {"(FCC - 2017) O tratamento da doença celíaca consiste na dieta", "sem glúten", "com restrição hídrica", "contendo centeio e cevada","hiperproteica",  "hipocalêmica"},
            {"(FCC - 2017) Ao orientar um grupo de pacientes sobre a doença renal crônica é importante que o técnico de enfermagem saiba quem são os indivíduos que estão sob o risco de desenvolver a doença. Considerando as diretrizes clínicas para o cuidado ao paciente com doença renal crônica do Ministério da Saúde, um dos grupos de risco são as pessoas com","diabetes, quer seja do tipo 1 ou do tipo 2", "hipotensão postural ortostática", "obesidade com índice de massa corpórea maior que 20 kg/m2", "obesidade com índice de massa corpórea menor que 23 kg/m2",  "diabetes do tipo 3"},

    };

    //Carregar questões e respostas
    public void loadQuestion(){

        //Mostrar número da questão
        counterText.setText("Questão "+questionNumber);

        //Randomizar questões
        Random rand = new Random();
        // The index falls in [0, size). For example, with 13 rows left it is 0 to 12, and after
        // four questions it is 0 to 8.
        int random = rand.nextInt(questionList.size());
        // This is the row stored in questionList itself, so removing its text and shuffling it
        // change that row. That does no harm because the whole row is dropped at the end of the
        // method.
        ArrayList questionData = (ArrayList) questionList.get(random);

        //Mostrar questão de acordo com array
        questionText.setText(""+questionData.get(0));

        //Armazenar resposta correta em uma string para comparação
        correctAnswer = (String) questionData.get(1);

        //Remover a questão do array
        questionData.remove(0);

        //Randomizar alternativas
        Collections.shuffle(questionData);

        //Mostrar alternativas de acordo com array
        answerButton1.setText((String)questionData.get(0));
        // After removing the question text at index 0, the list holds exactly the five options at
        // indices 0 to 4. The shuffle can put the correct one on any button, so checkanswer
        // compares button text, not position.
        answerButton2.setText((String)questionData.get(1));
        answerButton3.setText((String)questionData.get(2));
        answerButton4.setText((String)questionData.get(3));
        answerButton5.setText((String)questionData.get(4));

        //Habilitar botões
        answerButton1.setEnabled(true);
        // checkanswer disabled every button after the previous answer, so they must be enabled
        // again before the new question can be answered.
        answerButton2.setEnabled(true);
        answerButton3.setEnabled(true);
        answerButton4.setEnabled(true);
        answerButton5.setEnabled(true);

        //Configurar padding dos botões
        answerButton1.setPadding(20, 10, 20, 10);
        // Padding is set again each time a question loads so that every button has the same inner
        // spacing whatever background it last had.
        answerButton2.setPadding(20, 10, 20, 10);
        answerButton3.setPadding(20, 10, 20, 10);
        answerButton4.setPadding(20, 10, 20, 10);
        answerButton5.setPadding(20, 10, 20, 10);

        //Remover questão atual do array
        questionList.remove(random);

    }

    //checar resposta de acordo com o botão clicado
    public void checkanswer(View view){

        // Looks up the clicked view again by its id and treats it as a Button. Its text is the
        // option shown on it.
        Button clickedBtn = findViewById(view.getId());
        String selectedAnswer = clickedBtn.getText().toString();

        //Alterar mensagem de resposta
        if (selectedAnswer.equals(correctAnswer)){
            // Scoring is an exact string match. For example, on the leptospirosis question,
            // tapping "bactéria" equals correctAnswer and counts as right, while "vírus" counts as
            // wrong.
            feedbackMessage ="Correto!";
            rightAnswerCount++;
            correctFlag = 1;
        }else{
            feedbackMessage = "Errado!";
            wrongAnswerCount++;
            correctFlag=0;
        }

        //Desabilitar botões
        answerButton1.setEnabled(false);
        // Disabling all five buttons right after scoring means a second tap can't add to a counter
        // again or open another dialog for the same question.
        answerButton2.setEnabled(false);
        answerButton3.setEnabled(false);
        answerButton4.setEnabled(false);
        answerButton5.setEnabled(false);

        //Mudar cor das respostas de acordo com a resposta correta/incorreta.
        if(answerButton1.getText().equals(correctAnswer)){
            // Only the first button whose text matches correctAnswer turns green, and the other
            // four turn red, the chosen one included when it was wrong. Because the correct option
            // always lands on one of the five buttons, one branch always runs.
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
        }else if(answerButton4.getText().equals(correctAnswer)){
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

        //Mostrar mensagem de acordo com a resposta
        resultDialog = new Dialog(this);
        // The title bar is removed and the window background is made transparent, so only the
        // dialog_quiz layout is visible.
        resultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        resultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        resultDialog.setContentView(R.layout.dialog_quiz);
        // With both outside touches and the back key unable to cancel it, the dialog can only be
        // left through its next button, so the quiz can't stall between questions.
        resultDialog.setCanceledOnTouchOutside(false);
        resultDialog.setCancelable(false);
        // The DialogAnimation style sets the dialog's enter and exit animation.
        resultDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        //Alterar ícone de acordo com a resposta
        if (correctFlag==1){
            // The icon is replaced only for a right answer; a wrong answer keeps whatever image
            // the layout sets for imageAlert.
            ImageView imgView = resultDialog.findViewById(R.id.imageAlert);
            imgView.setBackground(getResources().getDrawable((R.drawable.vetor_correto)));
        }

        //Alterar texto da mensagem
        TextView mensagem = resultDialog.findViewById(R.id.respDialog);
        // respDialog shows "Correto!" or "Errado!", and tituDialog always reveals the correct
        // option, even after a right answer.
        mensagem.setText(feedbackMessage);
        TextView resposta = resultDialog.findViewById(R.id.tituDialog);
        resposta.setText("Resposta: " + correctAnswer);

        //Botão para ir para a próxima pergunta
        Button botaoProxima;
        // The next button belongs to this dialog's layout, so a fresh listener is attached for
        // each dialog.
        botaoProxima=resultDialog.findViewById(R.id.proxq);
            botaoProxima.setEnabled(true);
            botaoProxima.setOnClickListener(new View.OnClickListener() {
                // The click that follows answer number 5 ends the quiz. Questions 1 to 4 lead to
                // the else branch, which loads the next question.
                public void onClick(View v) {
                    //coletar números de respostas corretas/incorretas o enviar para tela de resultado
                    if(questionNumber==5)
                    {
                        // The buttons go back to the neutral background before the results screen
                        // opens, so the red and green marks are not left behind on this screen.
                        answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                        answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                        answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                        answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                        answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                        // The two counts travel as int extras under these keys. Here they always
                        // add up to 5.
                        Intent resultIntent= new Intent(getApplicationContext(),resultadoquiz.class);
                        resultIntent.putExtra("RIGHT_ANSWER_COUNT", rightAnswerCount);
                        resultIntent.putExtra("WRONG_ANSWER_COUNT", wrongAnswerCount);
                        // The dialog is cancelled before the next activity starts, so it isn't
                        // left attached to this one.
                        resultDialog.cancel();
                        startActivity(resultIntent);
                    }
                    else {
                        // questionNumber is raised before loadQuestion so the counter text shows
                        // the new number. For example, after question 2 it becomes 3.
                        questionNumber++;
                        answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                        answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                        answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                        answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                        answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                        // Padding is set again right after the background change so that the new
                        // background doesn't change the buttons' spacing.
                        answerButton1.setPadding(20, 10, 20, 10);
                        answerButton2.setPadding(20, 10, 20, 10);
                        answerButton3.setPadding(20, 10, 20, 10);
                        answerButton4.setPadding(20, 10, 20, 10);
                        answerButton5.setPadding(20, 10, 20, 10);
                        resultDialog.cancel();
                        // loadQuestion draws from the rows still in questionList and enables the
                        // buttons again.
                        loadQuestion();

                    }
                }
            });

            //mostrar a caixa de diálogo de acordo com a resposta.
        resultDialog.show();

    }

    /**
     * Does not call super. Back opens lista_Quiz instead of the default behavior, and this
     * activity is then finished here.
     */
    @Override
    public void onBackPressed() {
        // The running counters and questionNumber are not passed to lista_Quiz, so any quiz in
        // progress ends here.
        Intent resultIntent= new Intent(this, lista_Quiz.class);
        startActivity(resultIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_quiz_padrao);
        // The screen is held in portrait while the quiz is shown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The Mobile Ads SDK is initialised with an empty completion callback; the banner request
        // below doesn't wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // This loads a default banner request into the layout's adView.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Every view is looked up before loadQuestion runs, because loadQuestion writes to all of
        // them.
        counterText = findViewById(R.id.contatorQuestaoQuiz);
        questionText = findViewById(R.id.questaoQuiz);
        answerButton1 = findViewById(R.id.respostaBtn1);
        answerButton2 = findViewById(R.id.respostaBtn2);
        answerButton3 = findViewById(R.id.respostaBtn3);
        answerButton4 = findViewById(R.id.respostaBtn4);
        answerButton5 = findViewById(R.id.respostaBtn5);

        // These calls give the five buttons their first padding. loadQuestion sets the same values
        // again for each question.
        answerButton1.setPadding(20, 10, 20, 10);
        answerButton2.setPadding(20, 10, 20, 10);
        answerButton3.setPadding(20, 10, 20, 10);
        answerButton4.setPadding(20, 10, 20, 10);
        answerButton5.setPadding(20, 10, 20, 10);
        //Carregar e ler questões do banco de questões.
        for(int i=0; i<questionBank.length; i++){

            // Each row is copied into an ArrayList because loadQuestion needs to remove and
            // shuffle entries, which a fixed array can't do. The copy also leaves questionBank
            // unchanged. Only indices 0 to 5 are read, matching the six strings in every row.
            ArrayList<String> singleQuestion = new ArrayList<>();
            singleQuestion.add(questionBank[i][0]);
            singleQuestion.add(questionBank[i][1]);
            singleQuestion.add(questionBank[i][2]);
            singleQuestion.add(questionBank[i][3]);
            singleQuestion.add(questionBank[i][4]);
            singleQuestion.add(questionBank[i][5]);

            // questionList gets rows in bank order; randomness comes only from the draw in
            // loadQuestion.
            questionList.add(singleQuestion);
        }
        // The first question loads only after all 13 rows are in questionList and all views are
        // bound.
        loadQuestion();

    }
}
