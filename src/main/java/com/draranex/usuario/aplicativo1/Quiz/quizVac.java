/*
 * Runs a five-question multiple-choice vaccination quiz, drawing at random from an embedded bank
 * of eleven questions, then passes the score to resultadoquiz. onCreate binds the views, starts
 * the banner ad and copies each row of questionData into its own mutable list in questions. It
 * then calls loadNextQuestion, which picks a random entry, shuffles its five options onto the
 * buttons and removes the entry from the pool so it cannot come up again. checkanswer handles a
 * click on an answer button: it scores the pick, colours the buttons and opens a dialog. The
 * dialog's button either loads the next question or, once questionNumber reaches 5, starts the
 * result screen with both counts.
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

import androidx.annotation.NonNull;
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

public class quizVac extends AppCompatActivity {

    private TextView questionText, questionCounterText;
    private String correctAnswer;
    /**
     * Running tallies that are sent to the result screen; questionNumber is the 1-based position
     * shown in the counter and also decides when the quiz ends.
     */
    private int rightAnswerCount = 0, questionNumber = 1, wrongAnswerCount=0;
    /**
     * Set by checkanswer to 1 for a right pick and 0 for a wrong one; it is read only to choose
     * the dialog's icon.
     */
    int correctFlag;
    private Button answerButton1, answerButton2, answerButton3, answerButton4, answerButton5;

        /**
         * Pool of questions not yet asked, each a list of six strings: the question text, then
         * five options with the correct one first. Because it is a raw type, every read needs a
         * cast; entries are removed as they are used.
         */
        ArrayList questions = new ArrayList();
    /**
     * Every row must hold exactly six strings in this order, since onCreate copies indexes 0 to 5
     * and loadNextQuestion fills five buttons from what is left after the question text is
     * removed.
     */
    String[][] questionData = {
            {"(FAUEL - 2015) Considerando um homem de 31 anos, que não possui nenhuma imunização prévia, quais vacinas deve receber segundo o calendário nacional de vacinações?", "VIP, Pneumocócica 10, Dupla Adulto", "Hepatite B, Dupla Adulto, Tríplice Viral", "Tríplice viral, Febre amarela, BCG", "Hepatite B, Meningocócica, Dupla Adulto", "Nenhuma das respostas"},
            {"(UERR - 2017) De acordo com as Recomendações da Sociedade Brasileira de Imunizações (SBIm – 2017/2018), marque a alternativa que descreve as vacinas contidas no calendário de vacinação para imunização contra as hepatites.", "Hepatite A e Hepatite B", "Não existe vacinação contra Hepatite no respectivo calendário", "Hepatites A, B, C e D", "Somente Hepatite B", "Hepatite A e Hepatite C"},
            {"(UERR - 2017) De acordo com as Recomendações da Sociedade Brasileira de Imunizações (SBIm) – 2017/2018), no calendário de vacinação está previsto a vacinação de imunização contra o Human Papiloma Virus – HPV.\nMarque a alternativa que afirma corretamente as idades recomendadas para vacinar meninas e meninos.", "Meninas de 9 a 14 anos e meninos de 11 a 14 anos", "Meninas a partir da menarca e meninos de 11 a 14 anos", "Meninas de 11 a 14 anos e meninos de 9 a 14 anos", "Meninas de 12 a 18 anos e meninos de 10 a 16 anos", "Meninas e meninos de qualquer idade que já tenham realizado relação sexual"},
            {"(FUNDATEC - 2016) O Calendário Nacional de Vacinação vigente estabelece que, ao nascer, preferencialmente na maternidade, o recém- nascido deve receber a primeira dose da vacina contra a Hepatite B nas primeiras 12h de vida. O esquema básico se constitui de 03 (três) doses, com intervalos de 30 dias da primeira para a segunda dose e de 180 dias da primeira para a terceira dose. Outra vacina aplicada ainda no recém-nascido é:", "BCG", "Pneumocócica", "Tríplice viral", "Rotavírus", "Sarampo"},
            {"(COPEVE-UFAL - 2017) De acordo com o Manual de Normas e Procedimentos para Vacinação do Calendário Nacional de Vacinação do Ministério da Saúde, utiliza-se a via intramuscular exclusivamente para qual vacina?", "Vacina Meningocócica C", "Vacina poliomielite 1, 2, 3 (atenuada) (VOP)", "Febre Amarela", "Tríplice viral", "BCG"},
            {"(KLC - 2017) A vacina tríplice viral é utilizada como forma de prevenção contra quais doenças:", "Sarampo, caxumba e rubéola", "Difteria, rubéola e caxumba", "Influenza, pneumococos e tétano", "Tuberculose, influenza e tétano", "Nenhuma das respostas"},
            {"(INSTITUTO AOCP - 2015) Qual das vacinas relacionadas a seguir deve ser administrada em dose única o mais precocemente possível, preferencialmente na maternidade após o nascimento?", "BCG", "Hepatite A", "Tetra viral", "Febre Amarela", "Pneumocócica 10 valente"},
            {"(FUNDATEC - 2015) Qual a campanha nacional de vacinação que tem como população-alvo as crianças de 6 meses a menores de 5 anos?", "Poliomielite", "Influenza", "Multivacinação", "Sarampo", "Febre Amarela"},
            {"(PREF. RIO - 2019) A vacinação simultânea consiste na administração de duas ou mais vacinas no mesmo momento em diferentes regiões anatômicas e vias de administração. São exemplos de vacinas que não devem ser administradas simultaneamente, mas respeitando-se um intervalo de 30 dias entre uma dose e outra:", "Febre amarela e Tríplice viral", "VIP e tríplice viral", "VIP e influenza", "febre amarela e influenza", "Nenhuma das Respostas"},
            {"(PREF. RIO - 2019) Quando o cliente já recebeu profilaxia e se encontra em situação de reexposição ao vírus da raiva, as doses anteriores devem ser consideradas. Nesse caso, diante de paciente com esquema profilático completo até 90 dias, quando o animal agressor foi cão ou gato, a conduta do enfermeiro deve ser:", "Não tratar o cliente", "Prescrever cinco doses de vacina administradas nos dias zero, 3, 7, 14 e 28", "Prescrever somente o soro", "Prescrever duas doses de vacina, uma no dia zero e outra no dia 3", "Nenhuma das Respostas"},
            {"(FCC - 2011) Um homem de 45 anos viajará para uma região com recomendação de aplicação da vacina contra febre amarela (atenuada). Considerando que a pessoa em questão nunca recebeu essa vacina, o Calendário de Vacinação do Adulto e do Idoso do Ministério da Saúde recomenda administrar a vacina", "Dez dias antes da data da viagem", "Cinco dias antes da data da viagem", "Dois dias antes da data da viagem", "Quinze dias antes da data da viagem", "Trinta dias antes da data da viagem"}
    };

    /**
     * Shows the current number, then lays out a random unused entry. It needs a non-empty pool,
     * because nextInt throws on a size of zero; that does not happen here, since only five of the
     * eleven entries are ever drawn.
     */
    public void loadNextQuestion(){
        questionCounterText.setText("Questão "+questionNumber);
        // The index falls in 0..size-1, so the first draw picks from 0..10, the second from 0..9,
        // and so on.
        int index = new Random().nextInt(questions.size());
        ArrayList item = (ArrayList) questions.get(index);
        questionText.setText((CharSequence) item.get(0));
        // The first option listed after the question is the correct one
        correctAnswer = (String) item.get(1);
        // Removing the question text leaves just the five options for the shuffle and the buttons.
        // correctAnswer had to be read first, because the old index 1 shifts to 0 here.
        item.remove(0);
        // Shuffling moves the correct answer to a random button; checkanswer finds it again by its
        // text, not by its position.
        Collections.shuffle(item);
        answerButton1.setText((CharSequence) item.get(0));
        answerButton2.setText((CharSequence) item.get(1));
        answerButton3.setText((CharSequence) item.get(2));
        answerButton4.setText((CharSequence) item.get(3));
        answerButton5.setText((CharSequence) item.get(4));
        // Re-enables the buttons that checkanswer disabled for the previous question.
        answerButton1.setEnabled(true);
        answerButton2.setEnabled(true);
        answerButton3.setEnabled(true);
        answerButton4.setEnabled(true);
        answerButton5.setEnabled(true);
        // Uses the same padding values as onCreate, reapplied for each question because the
        // background swaps in checkanswer and the dialog handler can change a view's padding.
        answerButton1.setPadding(20,10,20,10);
        answerButton2.setPadding(20,10,20,10);
        answerButton3.setPadding(20,10,20,10);
        answerButton4.setPadding(20,10,20,10);
        answerButton5.setPadding(20,10,20,10);
        // The entry is dropped from the pool only after its options are on the buttons, so it is
        // never drawn again; its list was already altered above.
        questions.remove(index);
    }
    /**
     * Verdict text and dialog for the latest answer, kept as fields so the dialog's button handler
     * can cancel the same dialog.
     */
    String resultMessage;
    Dialog resultDialog;
    /**
     * Click handler for the answer buttons. It compares the clicked text with correctAnswer and
     * updates one tally. It then locks all five buttons so an answer cannot be changed or counted
     * twice, marks the correct button green and the others red, and shows the verdict dialog.
     */
    public void checkanswer(View view){
        // Looks the button up again by the clicked view's id, so view must be one of the answer
        // buttons.
        Button userSelectedButton = findViewById(view.getId());
        String userAnswer = userSelectedButton.getText().toString();
        if (userAnswer.equals(correctAnswer)){
            resultMessage = "Correto!";
            rightAnswerCount++;
            correctFlag = 1;
        } else{
            resultMessage = "Errado!";
            wrongAnswerCount++;
            correctFlag = 0;
        }
        answerButton1.setEnabled(false);
        answerButton2.setEnabled(false);
        answerButton3.setEnabled(false);
        answerButton4.setEnabled(false);
        answerButton5.setEnabled(false);
        // Finds which shuffled position holds the correct answer. The else-if chain stops at the
        // first match, giving one green button and four red ones; if no text matches, the colours
        // stay as they were.
        if (answerButton1.getText().equals(correctAnswer)){
            answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_verde));
            answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
        } else if (answerButton2.getText().equals(correctAnswer)){
            answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_verde));
            answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
        } else if (answerButton3.getText().equals(correctAnswer)){
            answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_verde));
            answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
        } else if (answerButton4.getText().equals(correctAnswer)){
            answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_verde));
            answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
        } else if (answerButton5.getText().equals(correctAnswer)){
            answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_verde));
            answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
        }
        // A new dialog is built for every answer. Back presses and outside touches are disabled
        // below, so only its own button can close it.
        resultDialog = new Dialog(this);
        resultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        resultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        resultDialog.setContentView(R.layout.dialog_quiz);
        resultDialog.setCanceledOnTouchOutside(false);
        resultDialog.setCancelable(false);
        resultDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Only a correct answer swaps in the other image; a wrong answer keeps the layout's
        // default image.
        if (correctFlag == 1){
            ImageView imgDialog = resultDialog.findViewById(R.id.imageAlert);
            imgDialog.setBackground(getResources().getDrawable(R.drawable.vetor_correto));
        }
        TextView respText = resultDialog.findViewById(R.id.respDialog);
        respText.setText(resultMessage);
        TextView tituDialog = resultDialog.findViewById(R.id.tituDialog);
        tituDialog.setText("Resposta: "+correctAnswer);
        Button respButton = resultDialog.findViewById(R.id.proxq);
        respButton.setEnabled(true);
        // On either path, the handler restores the neutral background on all five buttons and
        // closes the dialog before moving on.
        respButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The quiz length is fixed at five. After the fifth answer the two counts, for
                // example 3 right and 2 wrong, go to resultadoquiz; any earlier answer advances
                // questionNumber and draws the next question.
                if(questionNumber == 5){
                    answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    Intent resultIntent = new Intent(getApplicationContext(), resultadoquiz.class);
                    resultIntent.putExtra("RIGHT_ANSWER_COUNT", rightAnswerCount);
                    resultIntent.putExtra("WRONG_ANSWER_COUNT", wrongAnswerCount);
                    resultDialog.cancel();
                    startActivity(resultIntent);
                } else {
                    questionNumber++;
                    answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    resultDialog.cancel();
                    loadNextQuestion();
                }
            }
        });
        resultDialog.show();
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, lista_Quiz.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_quiz_padrao);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The completion callback is empty, and the banner request below does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        questionCounterText = findViewById(R.id.contatorQuestaoQuiz);
        questionText = findViewById(R.id.questaoQuiz);
        answerButton1 = findViewById(R.id.respostaBtn1);
        answerButton2 = findViewById(R.id.respostaBtn2);
        answerButton3 = findViewById(R.id.respostaBtn3);
        answerButton4 = findViewById(R.id.respostaBtn4);
        answerButton5 = findViewById(R.id.respostaBtn5);
        answerButton1.setPadding(20,10,20,10);
        answerButton2.setPadding(20,10,20,10);
        answerButton3.setPadding(20,10,20,10);
        answerButton4.setPadding(20,10,20,10);
        answerButton5.setPadding(20,10,20,10);

        // Each row becomes its own ArrayList, so loadNextQuestion can remove the question text and
        // shuffle without touching questionData.
        for (int i = 0; i < questionData.length; i++){
            ArrayList<String> list = new ArrayList<>();
            list.add(questionData[i][0]);
            list.add(questionData[i][1]);
            list.add(questionData[i][2]);
            list.add(questionData[i][3]);
            list.add(questionData[i][4]);
            list.add(questionData[i][5]);
            questions.add(list);
        }
        loadNextQuestion();
    }
}
