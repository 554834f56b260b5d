/*
 * Runs a five-round multiple-choice quiz drawn from a fixed bank of thirteen questions, each with
 * five options. onCreate copies each row of questionData into a mutable list in the questions
 * pool, then shows the first round through loadQuestion. loadQuestion picks a random entry,
 * shuffles its options onto the five buttons and removes it from the pool so it never repeats.
 * checkanswer scores the tapped button against rightAnswer, colors the buttons and opens a modal
 * dialog whose next button either loads another round or, after the fifth, starts resultadoquiz
 * with the right and wrong counts. rightAnswer, questionNumber and the two counters are the state
 * these steps share.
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
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import ads.BannerAdHelper;

public class quizBios extends AppCompatActivity {

    private TextView questionCounterView;
    private TextView questionView;
    private Button answerButton1;
    private Button answerButton2;
    private Button answerButton3;
    private Button answerButton4;
    private Button answerButton5;
    /**
     * Text of the current question's correct option, set by loadQuestion before the options are
     * shuffled and compared by string in checkanswer; an option whose text equals it would also be
     * scored and colored as right.
     */
    private String rightAnswer;
    /**
     * Rebuilt on every answer in checkanswer; the next button's listener cancels it through this
     * field.
     */
    Dialog dialog;
    /**
     * Raised once per scored round, so right plus wrong always equals questionNumber after an
     * answer, and 5 when the results screen opens.
     */
    private int rightAnswerCount=0;
    /**
     * One-based round index shown as "Questão n"; it rises only in the next button's listener, and
     * reaching 5 there ends the quiz instead of loading another question.
     */
    private int questionNumber=1;
    private int wrongAnswerCount=0;
    /**
     * Set together with lastAnswerCorrect in checkanswer; lastAnswerCorrect is 1 for a right
     * answer and 0 otherwise, and only the value 1 changes the dialog image.
     */
    String resultMessage;
    int lastAnswerCorrect;
    AdView adView;
    /**
     * Pool of unused questions, each a raw ArrayList of six strings: question text, correct
     * option, then four others. Filled in onCreate and shrunk by one entry on each loadQuestion
     * call.
     */
    ArrayList questions = new ArrayList();
      /**
       * Every row must hold exactly six strings with the correct option at index 1, because
       * onCreate copies indices 0 to 5 and loadQuestion reads index 1 as the answer; a shorter row
       * would throw ArrayIndexOutOfBoundsException in onCreate.
       */
      String[][] questionData={

            {"(IDECAN - 2014) É correto afirmar que príons são",
                    "partículas proteináceas infecciosas",
                    "fragmentos de membrana bacteriana",
                    "toxinas produzidas por fungos",
                    "vírus muito pequenos",
                    "esporos bacterianos",
            },

            {"(UFRJ - 2013) São exemplos de materiais perfurocortantes:",
                    "lâminas de bisturi, lancetas, lâminas de barbear e ampolas de vidro",
                    "pipetas, tubos de coleta de sangue, algodão de retirada de punção venosa e sondas de aspiração nasoentereal",
                    "agulhas, cateteres venosos, ampolas de vidro, sonda de dieta enteral",
                    "placas de Petri, pipetas, cateteres venosos e comprimidos fora da validade",
                    "lâminas e lamínulas, algodão de retirada de punção venosa, comprimidos fora da validade e cateteres venosos"},

            {"(CESGRANRIO - 2014) A biossegurança define as condições sob as quais os agentes infecciosos podem ser seguramente manipulados e contidos. Dentre os mecanismos de contenção, o mais importante é o que se refere:",
                    "à aplicação das práticas e técnicas consideradas padrão em microbiologia",
                    "ao design do laboratório, que proporciona barreira física",
                    "ao ambiente laboratorial, que é uma barreira física de proteção",
                    "ao meio ambiente, que é uma barreira secundária de proteção",
                    "aos equipamentos de segurança, que são barreiras primárias"},

            {"(FCC - 2012) De acordo com as normas e princípios da biossegurança, um dos atos que infringe esses preceitos refere-se a:",
                    "desprezar resíduo de medicamento líquido na pia do posto de serviço antes de descartar o recipiente em lixo apropriado",
                    "usar máscara cirúrgica nos cuidados aos portadores de sarampo",
                    "manter isolamento do portador de caxumba por até 9 dias após o início da tumefação",
                    "utilizar luvas estéreis na passagem de sonda vesical",
                    "efetuar a segregação de resíduos dos serviços de saúde na fonte geradora"},

            {"(FEPESE - 2012) No manuseio de agulhas e de outros materiais perfuro cortantes, são essenciais os seguintes cuidados:",
            "Nunca recapear agulhas antes de descartá-las", "Recapear as agulhas, antes de descartá-las", "Recapear as agulhas e desprezá-las no lixo",
             "Deve-se entortar as agulhas e descartá-las", "Remover as agulhas e seringas antes de descartá-las"},

            {"(FCC - 2017) O profissional de enfermagem deve saber que o produto para saúde semi-crítico utilizado na assistência de inaloterapia, antes da utilização em outro paciente, deve ser submetido à",
                    "limpeza e, no mínimo, à desinfecção de nível intermediário, com produtos saneantes, ou por termodesinfecção",
                    "pré-limpeza e limpeza, sendo optativo o processo de desinfecção e esterilização",
                    "esterilização em autoclave gravitacional",
                    "desinfecção por métodos de imersão química líquida com a utilização de saneantes a base de aldeídos",
                    "desinfecção de alto nível em estufa"},

            {"(FCC - 2017) No centro de material e esterilização, o conjunto de medidas comportamentais dos profissionais de saúde visando à prevenção de contaminação cruzada entre o ambiente sujo e o ambiente limpo, na ausência de barreiras físicas, é denominado barreira",
                    "técnica", "de precaução padrão", "de qualificação de desempenho", "de controle de qualidade", "de desinfecção de alto nível",
},

            {"(FCC - 2017) Ao preparar um instrumental a ser esterilizado, o técnico de enfermagem não realizou a limpeza adequadamente. Nessa situação hipotética:",
                    "a matéria orgânica impede que o agente esterilizante entre em contato com o instrumental",
                    "o tipo de embalagem escolhida influenciará no processo de esterilização",
                    "o tempo de esterilização do instrumental deve ser aumentado", "a matéria orgânica não altera o processo de esterilização",
             "a esterilização em óxido de etileno é o processo indicado"},

            {"(HRTN/RN - 2017) São medidas de prevenção para infecção do sítio cirúrgico, EXCETO:",
                    "Realizar a tricotomia da área a ser operada considerando uma ampla extensão, em virtude de outras incisões que venham a ser necessárias após o início do ato operatório",
                    "Indicar ao paciente banho com um agente antisséptico na noite anterior à cirurgia",
                    "Manutenção da temperatura (de 35,5 ºC ou mais) durante o período perioperatório",
                    "Controlar adequadamente os níveis séricos de glicose no sangue em todos os pacientes diabéticos",
                    "nenhuma das alternativas"},

            {"(FUNRIO - 2017) Como medida de controle de infecção em unidades de diálise, é obrigatório que ao final de cada sessão, a máquina e as superfícies que entram em contato com o paciente sejam submetidas a:",
                    "limpeza e desinfecção","somente antissepsia","somente desinfecção","somente limpeza","esterilização"},

            {"(CESPE - 2017) Antes de verificar os sinais vitais de um paciente, o técnico de enfermagem deve tomar precauções a fim de reduzir a carga de microrganismos nas próprias mãos, realizando um procedimento simples, que consiste em aplicar uma preparação alcoólica na pele e que é denominado",
                    "fricção antisséptica das mãos","higienização antisséptica das mãos","higienização cirúrgica das mãos","fricção simples das mãos","antissepsia cirúrgica das mãos"},

            {"(NUCEPE - 2017) Processo utilizado para destruir todas as formas de vida microbiana, por meio do uso de agentes físicos e químicos:",
                    "Esterilização","Pasteurização","Ebulição","Limpeza","Desinfecção"},

            {"(IADES - 2017) A infecção hospitalar (IH) é definida como uma patologia que o paciente adquire após determinado prazo da respectiva admissão em uma unidade hospitalar, podendo manifestar-se durante a internação ou após a transferência para outra unidade. Com base nessa informação, é correto afirmar que o referido prazo corresponde a:",
                    "48 horas","36 horas","72 horas", "24 horas", "1 semana"},
    };
    /**
     * Shows one random question from the pool. The pool must not be empty, since Random.nextInt(0)
     * throws IllegalArgumentException; the 13 rows cover the 5 rounds with 9 still left at the
     * last draw.
     */
    public void loadQuestion(){

        questionCounterView.setText("Questão "+ questionNumber);
        Random random = new Random();
        // Index in 0 to size-1; on the first call the pool has 13 entries, so any row can come
        // first, and each later call draws from one fewer.
        int qsnNumber = random.nextInt(questions.size());
        ArrayList currentQuestion = (ArrayList)questions.get(qsnNumber);

        questionView.setText((String)currentQuestion.get(0));
        // The answer is read before index 0 is removed, so it is index 1 of the original row;
        // after the removal the list holds exactly the five options, indices 0 to 4.
        rightAnswer = (String)currentQuestion.get(1);
        currentQuestion.remove(0);
        // Shuffling puts the right option on a random button, and checkanswer finds it again by
        // text, not by position. The shuffle changes the pooled list in place, which has no effect
        // later because the entry is removed at the end of this method.
        Collections.shuffle(currentQuestion);
        answerButton1.setText((String)currentQuestion.get(0));
        answerButton2.setText((String)currentQuestion.get(1));
        answerButton3.setText((String)currentQuestion.get(2));
        answerButton4.setText((String)currentQuestion.get(3));
        answerButton5.setText((String)currentQuestion.get(4));


        // Undoes the disabling that checkanswer applied after the previous answer, so the new
        // options can be tapped.
        answerButton1.setEnabled(true);
        answerButton2.setEnabled(true);
        answerButton3.setEnabled(true);
        answerButton4.setEnabled(true);
        answerButton5.setEnabled(true);

        // Padding is set again each round because the background swaps in checkanswer and the next
        // button can replace view padding with the drawable's own.
        answerButton1.setPadding(20,10,20,10);
        answerButton2.setPadding(20,10,20,10);
        answerButton3.setPadding(20,10,20,10);
        answerButton4.setPadding(20,10,20,10);
        answerButton5.setPadding(20,10,20,10);



        // Removing after use keeps a question from appearing twice; qsnNumber still points at the
        // same entry because the pool itself was not changed in between.
        questions.remove(qsnNumber);
    }

    /**
     * Scores the tapped option and shows the result dialog. It receives the clicked view, looks
     * the button up again by its id and reads its text, so it only works for views that are
     * Buttons.
     */
    public void checkanswer(View view){
        Button btnSelected = findViewById(view.getId());
        String btnText = btnSelected.getText().toString();




        // Correctness depends only on the text match, so the outcome is the same whichever of the
        // five buttons holds the right option.
        if(btnText.equals(rightAnswer)){
            resultMessage = "Correto!";
            rightAnswerCount++;
            lastAnswerCorrect = 1;
        }else{
            resultMessage = "Errado!";
            wrongAnswerCount++;
            lastAnswerCorrect = 0;
        }


        // Disabling all five buttons stops another tap from scoring the same round again;
        // loadQuestion re-enables them for the next round.
        answerButton1.setEnabled(false);
        answerButton2.setEnabled(false);
        answerButton3.setEnabled(false);
        answerButton4.setEnabled(false);
        answerButton5.setEnabled(false);

        // At most one branch runs: the button whose text matches turns green and the other four
        // red, regardless of which was tapped. Example: with rightAnswer on answerButton3, the
        // first two tests fail and the third branch paints button 3 green and buttons 1, 2, 4 and
        // 5 red.
        if(answerButton1.getText().equals(rightAnswer)){
            answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_verde));
            answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
        }else if(answerButton2.getText().equals(rightAnswer)){
            answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_verde));
            answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
        }else if(answerButton3.getText().equals(rightAnswer)){
            answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_verde));
            answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
        }else if(answerButton4.getText().equals(rightAnswer)){
            answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_verde));
            answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
        }else if(answerButton5.getText().equals(rightAnswer)){
            answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_verde));
            answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
        }

        // A new dialog is built for each answer; with both cancel options turned off, back and
        // outside taps do not dismiss it, so the quiz advances only through the next button's
        // listener.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_quiz);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        // Only a correct answer changes the image; otherwise the image defined in dialog_quiz
        // stays as it is.
        if(lastAnswerCorrect==1){
            ImageView imageAlert = dialog.findViewById(R.id.imageAlert);
            imageAlert.setBackground(getResources().getDrawable(R.drawable.vetor_correto));
        }

        TextView respostaDialog = dialog.findViewById(R.id.respDialog);
        respostaDialog.setText(resultMessage);

        TextView tituDialog = dialog.findViewById(R.id.tituDialog);
        // Shows the correct option's text for both outcomes, so a wrong guess still reveals the
        // answer.
        tituDialog.setText("Resposta: "+rightAnswer);
        final Button nextBtn = dialog.findViewById(R.id.proxq);
        nextBtn.setEnabled(true);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trace: questionNumber starts at 1 and is raised here after rounds 1 to 4, so the
                // fifth answer reaches this branch and the quiz ends after five questions, leaving
                // 8 of the 13 unused.
                if(questionNumber==5){
                    // Backgrounds go back to the neutral shape before leaving, clearing the green
                    // and red marks from checkanswer.
                    answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    // The counts travel as int extras under these key names; the results screen
                    // can read them only under the same names.
                    Intent resultIntent = new Intent(getApplicationContext(),resultadoquiz.class);
                    resultIntent.putExtra("RIGHT_ANSWER_COUNT",rightAnswerCount);
                    resultIntent.putExtra("WRONG_ANSWER_COUNT",wrongAnswerCount);
                    dialog.cancel();
                    startActivity(resultIntent);


                }else{
                    questionNumber++;
                    // The neutral background is restored before loadQuestion so the next round
                    // starts without the previous colors.
                    answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    dialog.cancel();
                    // Called after the increment so the counter text shows the new round number.
                    loadQuestion();
                }
            }
        });


        dialog.show();

    }

    @Override
    public void onBackPressed() {
        // super is not called, so this activity is finished explicitly. It does not stay on the
        // back stack under lista_Quiz.
        Intent intent = new Intent(this, lista_Quiz.class);
        startActivity(intent);
        finish();
    }

    /**
     * Sets up the screen, fills the question pool and shows the first round; the pool must be
     * filled before loadQuestion runs, because it draws from questions.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_quiz_padrao);

        // No state here is saved in the bundle, so an activity recreation on rotation would
        // rebuild the pool and reset the counters; locking to portrait avoids that path.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        adView = findViewById(R.id.adView);
        BannerAdHelper initMobile = new BannerAdHelper(this);
        initMobile.loadBanner(adView);

        questionCounterView = findViewById(R.id.contatorQuestaoQuiz);
        questionView = findViewById(R.id.questaoQuiz);
        answerButton1 = findViewById(R.id.respostaBtn1);
        answerButton2 = findViewById(R.id.respostaBtn2);
        answerButton3 = findViewById(R.id.respostaBtn3);
        answerButton4 = findViewById(R.id.respostaBtn4);
        answerButton5 = findViewById(R.id.respostaBtn5);

        // Initial padding for the first round; loadQuestion sets the same values for every later
        // round.
        answerButton1.setPadding(20,10,20,10);
        answerButton2.setPadding(20,10,20,10);
        answerButton3.setPadding(20,10,20,10);
        answerButton4.setPadding(20,10,20,10);
        answerButton5.setPadding(20,10,20,10);



        // Each row is copied into a new ArrayList because loadQuestion removes and shuffles
        // entries, which a fixed-length array row cannot do; questionData itself is left
        // unchanged.
        for(int i=0;i<questionData.length;i++){
            ArrayList draftQuestion = new ArrayList();
            draftQuestion.add(questionData[i][0]);
            draftQuestion.add(questionData[i][1]);
            draftQuestion.add(questionData[i][2]);
            draftQuestion.add(questionData[i][3]);
            draftQuestion.add(questionData[i][4]);
            draftQuestion.add(questionData[i][5]);


            questions.add(draftQuestion);
        }


        // Shows round 1; every later round is loaded from the dialog's next button.
        loadQuestion();
    }
}
