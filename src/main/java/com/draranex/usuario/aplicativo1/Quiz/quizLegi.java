/*
 * Runs a five-question multiple-choice round drawn from a fixed bank of Portuguese exam questions
 * and then passes the score to the resultadoquiz screen. onCreate copies every row of questionData
 * into a mutable list inside the shared pool questions, then loadNextQuestion draws one row at
 * random, shows its text and its shuffled options on five buttons, and drops it from the pool. A
 * tap goes to checkanswer, which scores it against correctAnswer, locks and colours the buttons
 * and opens a dialog that cannot be dismissed. The dialog's button either loads the next question
 * or, after the fifth, starts resultadoquiz with the right and wrong counts. correctAnswer is
 * written by loadNextQuestion and read by checkanswer, so a question must be loaded before any
 * answer is checked.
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
 * Each instance holds the state of one round in fields and onCreate restores nothing from
 * savedInstanceState, so the counters and the pool start fresh whenever the activity is created.
 */
public class quizLegi extends AppCompatActivity {

    /**
     * Shows "Questão N" for the current questionNumber and is rewritten at the start of each
     * loadNextQuestion.
     */
    private TextView questionCounter;

    private TextView questionText;

    /**
     * The five buttons receive the five options of the current row in shuffled order, so every row
     * must carry exactly five options.
     */
    private Button answerButton1;
    private Button answerButton2;
    private Button answerButton3;
    private Button answerButton4;
    private Button answerButton5;

    /**
     * Text of the correct option for the question on screen; it is matched against button text and
     * shown in the dialog title, so two identical option texts in one row would both be scored as
     * correct.
     */
    private String correctAnswer;

    /**
     * questionNumber is 1-based and names the question on screen, while correctCount plus
     * wrongCount equals the number of questions answered so far, because each question can be
     * answered only once.
     */
    private int correctCount = 0;
    private int questionNumber = 1;
    private int wrongCount = 0;

    /**
     * Pool of rows not yet used in this round; each entry is an ArrayList of six strings built in
     * onCreate, and it shrinks by one per question shown.
     */
    ArrayList questions = new ArrayList();

    /**
     * Rebuilt for every answer; the dialog's click handler reads this field to close the dialog
     * that is currently showing.
     */
    Dialog resultDialog;

    String resultMessage;

    /**
     * 1 after a right answer, 0 after a wrong one; only used to pick the dialog's image.
     */
    int answerResult;


    /**
     * Each row holds the question text at index 0, the correct option at index 1 and four
     * distractors at indices 2 to 5. onCreate reads exactly indices 0 to 5, so a row with fewer
     * strings throws ArrayIndexOutOfBoundsException at start-up and extra strings are ignored.
     * Because the options are shuffled before display, their order inside a row never reaches the
     * screen.
     */
    String[][] questionData = {
            {"(FCC - 2011) De acordo com Lei no 8.080, de 19 de setembro de 1990, Lei Orgânica da Saúde, " +
                    "artigo 6o , no campo de atuação do Sistema Único de Saúde (SUS) incluem-se:",

                    "A formulação e execução da política de sangue e seus derivados, e " +
                            "o incremento, em sua área de atuação, do desenvolvimento científico e tecnológico",
                    "A formulação da política de equipamentos, e participação com ressalvas" +
                            " na formulação de medicamentos imunobiológicos e outros insumos de interesse para a saúde",
                    "A inspeção de alimentos, água e bebidas para consumo humano, devendo a" +
                            " fiscalização ficar a cargo de outras instâncias",
                    "A permissão de acompanhamento não participativo da formulação da política" +
                            " de saneamento básico e a participação ativa na execução de ações dessa política",
                    "A execução de ações de vigilâncias sanitária e epidemiológica, ações de" +
                            " saúde do trabalhador e de assistência terapêutica integral, com restrições parciais à assistência farmacêutica",},
            {"(CESGRANRIO - 2014) O sistema de saúde brasileiro possui duas instâncias para a participação" +
                    " da população: as conferências de saúde e os conselhos de saúde, que devem, " +
                    "respectivamente:",

                    "Propor diretrizes para a formulação de políticas; e formular estratégias para a" +
                            " execução da política de saúde",
                    "interferir diretamente no poder legislativo; e controlar o poder judiciário",
                    "centralizar as decisões políticas; e organizar os recursos públicos para o" +
                            " financiamento da saúde",
                    "Controlar o poder executivo; e formular ações de saúde convenientes à população",
                    "Organizar a demanda popular; e analisar a situação de saúde da população"},
            {"(FCC - 2014) O Sr. João morador há 20 anos na cidade de João Pessoa, ao procurar " +
                    "atendimento em uma Unidade Básica de Saúde, não pôde ser atendido, pois havia" +
                    " terminado a senha de atendimento distribuída para o dia. Considerando a Constituição" +
                    " Federal vigente e a legislação que regulamenta o Sistema Único de Saúde, o Sr João " +
                    "foi privado de um dos princípios doutrinários do SUS, que é a:",

                    "Universalidade",
                    "Equidade",
                    "Integralidade",
                    "Regionalização",
                    "Atenção básica centralizada"}, {
                    "(PREF RIO - 2019) A expressão “a saúde é direito de todos e dever do Estado”, constante no artigo " +
                            "196 da Constituição Federal de 1988, descreve o princípio da:",

                    "Universalidade",
                    "Igualdade",
                    "Integralidade",
                    "Sociabilidade",
                    "Nenhuma das Respostas"},
            {
                    "(PREF RIO - 2019) Comissões Intergestores são instâncias de pactuação consensual " +
                            "entre os entes federativos, e podem ser Tripartite (CIT), Bipartite (CIB) e Regional" +
                            " (CER). É competência exclusiva da CIT a pactuação:",

                    "Dos critérios para o planejamento integrado das ações e serviços da Região de Saúde",
                    "Das diretizes de âmbitos nacional, estadual, regional e interestadual a respeito da" +
                            " organização das redes de atenção à saúde",
                    "Das referências das regiões intraestaduais e interestaduais de atenção à saúde",
                    "Dos aspectos operacionais, financeiros e administrativos da gestão compartilhada",
                    "Nenhuma das Respostas"},
            {"(PREF RIO - 2019) A identificação das necessidades de saúde locais e regionais, a oferta de " +
                    "ações e serviços de vigilância em saúde, a definição de critérios de avaliação dos resultados e " +
                    "forma de monitoramento permanente são disposições que caracterizam:",
                    "O Contrato Organizativo da Ação Pública da Saúde",
                    "As Regiões de Saúde",
                    "O Mapa da Saúde",
                    "Os Serviços Especiais de Acesso Aberto",
                    "Nenhuma das Respostas"
            },
            {
                    "(CESGRANRIO - 2014) Entende-se por saúde do trabalhador, para fins de Lei Orgânica da Saúde, um" +
                            " conjunto de atividades que se destina, através das ações de vigilância epidemiológica e vigilância sanitária, à:",

                    "Promoção, à proteção, à recuperação e à reabilitação da saúde dos trabalhadores",
                    "Inspeção, à análise, ao controle, ao exame e ao diagnóstico da saúde dos trabalhadores",
                    "Avaliação, à normatização e ao monitoramento de procedimentos nos locais de trabalho",
                    "Recreação, à informação e ao acompanhamento da recuperação da saúde dos trabalhadores",
                    "Imunização, à anamnese, à educação e à prevenção de acidentes do trabalho"
            },
            {
                    "(PREF RIO - 2019) Ampliar a abrangência das ações da Atenção Básica, contribuir para a " +
                            "integralidade do cuidado aos usuários do SUS, ampliar a capacidade de intervenção coletiva" +
                            " são ações:",

                    "Do Núcleo de Apoio à Saúde da Família",
                    "Do Grupo de Trabalho Intersetorial",
                    "Da Equipe de Saúde da Família",
                    "Da Unidade Básica de Saúde Ampliada",
                    "Nenhuma das Respostas"
            },
            {
                    "(CESGRANRIO - 2014) São princípios do Sistema previdenciário no Brasil:",

                    "Universalidade, uniformidade e irredutibilidade",
                    "Diversidade, seguridade e recuperação",
                    "Euidade, proteção e distributividade",
                    "Exclusividade, complementaridade e participação",
                    "Centralidade, hierarquização e seletividade"
            },
            {
                    "(PREF RIO - 2019) De acordo com a Lei nº 2.436/2017, compete às Secretarias Municipais de Saúde " +
                            "a coordenação do componente municipal da Atenção Básica, sendo responsabilidade dos Municípios e do" +
                            " Distrito Federal:",

                    "Garantir o acesso ao apoio diagnóstico e laboratorial necessário ao cuidado resolutivo da população",
                    "Apoiar a articulação de instituições, em parceria com as secretarias de saúde estaduais, municipais " +
                            "e do Distrito Federal, para garantia de educação continuada para os profissionais da Atenção Básica",
                    "Prestar apoio integrado aos gestores dos Estados, Municípios e Distrito Federal no processo de " +
                            "consolidação da Atenção Básica",
                    "Pactuar na Comissão Intergestores Bipartite estratégias e diretrizes para a implementação da Política" +
                            " Nacional de Atenção Básica",
                    "Nenhuma das Respostas"
            },
            {
                    "(PREF RIO - 2019) Segundo o Decreto nº 94.406/87, que regulamenta a Lei nº 7.498/86, que dispõe sobre o " +
                            "exercício da enfermagem e dá providências, ao enfermeiro, incumbe privativamente:",
                    "Planejamento, organização, coordenação, execução e avaliação dos serviços da assistência de enfermagem",
                    "Participação no planejamento, execução e avaliação da programação de saúde",
                    "prescrição de medicamentos previamente estabelecidos em programas de saúde pública e em rotina aprovada " +
                            "pela instituição de saúde",
                    "Prevenção e controle sistemático da infecção hospitalar, inclusive como membro das respectivas comissões",
                    "Nenhuma das Respostas"
            },
            {
                    "(FGV - 2013) A suspensão consiste na proibição do exercício profissional da Enfermagem por um período não" +
                            " superior a 29 (vinte e nove) dias e é divulgada nas publicações oficiais dos Conselhos Federal e" +
                            " Regional de Enfermagem, jornais de grande circulação e comunicada aos órgãos empregadores. Essa penalidade" +
                            " é da alçada do:",
                    "Conselho Regional de Enfermagem",
                    "Associação Brasileira de Enfermagem",
                    "Sindicato dos Servidores de Saúde",
                    "Sindicato dos enfermeiros",
                    "Conselho Federal de Enfermagem"
            },
            {
                    "(FCC - 2011) De acordo com a Resolução do COFEN 293/2009, para efeito de cálculo devem ser consideradas como" +
                            " horas de Enfermagem, por leito, nas 24 horas, na assistência mínima ou autocuidado:",
                    "3,8 horas de Enfermagem, por cliente",
                    "2,5 horas de Enfermagem, por cliente",
                    "5,6 horas de Enfermagem, por cliente",
                    "9,4 horas de Enfermagem, por cliente",
                    "17,9 horas de Enfermagem, por cliente"
            },
            {
                    "(CESPE - 2012) Assinale a opção em que é apresentada penalidade consistente na proibição do exercício" +
                            " profissional da enfermagem por um período não superior a vinte e nove dias a ser divulgada nas" +
                            " publicações oficiais dos conselhos federal e regional de enfermagem, nos jornais de grande circulação" +
                            " e comunicada aos órgãos empregadores.",
                    "Suspensão",
                    "Censura",
                    "Advertência verbal",
                    "Cassação do direito ao exercício profissional",
                    "Exoneração"
            }


    };

    /**
     * Shows a random unused question and resets the buttons for a fresh answer; onCreate calls it
     * for the first question and the dialog handler calls it for questions 2 to 5.
     */
    public void loadNextQuestion() {

        questionCounter.setText("Questão " + questionNumber);

        // Example: on the first question the pool holds 14 rows, so nextInt(14) yields 0 to 13; by
        // the fifth question four rows are gone and the draw is from 10.
        Random r = new Random();
        int randomIndex = r.nextInt(questions.size());

        // This is the pool's own list, not a copy, so the removal and shuffle below change the
        // stored entry.
        ArrayList q = (ArrayList) questions.get(randomIndex);

        String question = (String) q.get(0);
        questionText.setText(question);

        // the first option after the question text is the correct one
        correctAnswer = (String) q.get(1);

        // Dropping the question text leaves the five options at indices 0 to 4, one per button;
        // this change to the stored row does no harm only because the row leaves the pool at the
        // end of the method, otherwise a later draw would read an option as the question and
        // another as the correct answer.
        q.remove(0);

        // Example: options [A, B, C, D, E] with A correct may become [C, A, E, B, D], putting the
        // correct text on the second button; without this the correct option would always be on
        // the first button.
        Collections.shuffle(q);

        answerButton1.setText((String) q.get(0));
        answerButton2.setText((String) q.get(1));
        answerButton3.setText((String) q.get(2));
        answerButton4.setText((String) q.get(3));
        answerButton5.setText((String) q.get(4));
        // checkanswer disables all buttons after a tap, so they are re-enabled here for the new
        // question.
        answerButton1.setEnabled(true);
        answerButton2.setEnabled(true);
        answerButton3.setEnabled(true);
        answerButton4.setEnabled(true);
        answerButton5.setEnabled(true);
        // Padding is set again because the dialog handler has just replaced every button
        // background, and a new background drawable can bring its own padding.
        answerButton1.setPadding(20, 10, 20, 10);
        answerButton2.setPadding(20, 10, 20, 10);
        answerButton3.setPadding(20, 10, 20, 10);
        answerButton4.setPadding(20, 10, 20, 10);
        answerButton5.setPadding(20, 10, 20, 10);

        // Removing the used entry stops it from coming back within one round. With 14 rows and 5
        // questions per round the pool never empties. Random.nextInt throws
        // IllegalArgumentException on an empty pool, so a bank with fewer rows than the round
        // length would fail on the last question.
        questions.remove(randomIndex);

    }


    /**
     * Scores the tapped button, shows the result by button colour and in a modal dialog, and waits
     * there until the user asks for the next question.
     */
    public void checkanswer(View view) {

        // Looking up the tapped view's id on the activity returns the tapped answer button itself.
        Button answerbtn = findViewById(view.getId());
        String btnText = answerbtn.getText().toString();
        // Scoring compares the displayed text with correctAnswer; each question is compared once,
        // and this step is what raises correctCount or wrongCount by one.
        if (btnText.equals(correctAnswer)) {

            resultMessage = "Correto!";
            correctCount++;
            answerResult = 1;
        } else {

            resultMessage = "Errado!";
            wrongCount++;
            answerResult = 0;

        }

        // Locking every button stops a second tap on the same question from being counted again.
        answerButton1.setEnabled(false);
        answerButton2.setEnabled(false);
        answerButton3.setEnabled(false);
        answerButton4.setEnabled(false);
        answerButton5.setEnabled(false);

        // The first button whose text equals correctAnswer turns green and the other four red,
        // including the tapped one when the answer was wrong; if no button text matches, the
        // backgrounds stay as they were.
        if (answerButton1.getText().equals(correctAnswer)) {

            answerButton1.setBackground(getResources().getDrawable((R.drawable.shape_verde)));
            answerButton2.setBackground(getResources().getDrawable((R.drawable.shape_vermelho)));
            answerButton3.setBackground(getResources().getDrawable((R.drawable.shape_vermelho)));
            answerButton4.setBackground(getResources().getDrawable((R.drawable.shape_vermelho)));
            answerButton5.setBackground(getResources().getDrawable((R.drawable.shape_vermelho)));

        } else if (answerButton2.getText().equals(correctAnswer)) {

            answerButton2.setBackground(getResources().getDrawable((R.drawable.shape_verde)));
            answerButton1.setBackground(getResources().getDrawable((R.drawable.shape_vermelho)));
            answerButton3.setBackground(getResources().getDrawable((R.drawable.shape_vermelho)));
            answerButton4.setBackground(getResources().getDrawable((R.drawable.shape_vermelho)));
            answerButton5.setBackground(getResources().getDrawable((R.drawable.shape_vermelho)));

        } else if (answerButton3.getText().equals(correctAnswer)) {

            answerButton3.setBackground(getResources().getDrawable((R.drawable.shape_verde)));
            answerButton2.setBackground(getResources().getDrawable((R.drawable.shape_vermelho)));
            answerButton1.setBackground(getResources().getDrawable((R.drawable.shape_vermelho)));
            answerButton4.setBackground(getResources().getDrawable((R.drawable.shape_vermelho)));
            answerButton5.setBackground(getResources().getDrawable((R.drawable.shape_vermelho)));

        } else if (answerButton4.getText().equals(correctAnswer)) {

            answerButton4.setBackground(getResources().getDrawable((R.drawable.shape_verde)));
            answerButton2.setBackground(getResources().getDrawable((R.drawable.shape_vermelho)));
            answerButton3.setBackground(getResources().getDrawable((R.drawable.shape_vermelho)));
            answerButton1.setBackground(getResources().getDrawable((R.drawable.shape_vermelho)));
            answerButton5.setBackground(getResources().getDrawable((R.drawable.shape_vermelho)));

        } else if (answerButton5.getText().equals(correctAnswer)) {

            answerButton5.setBackground(getResources().getDrawable((R.drawable.shape_verde)));
            answerButton2.setBackground(getResources().getDrawable((R.drawable.shape_vermelho)));
            answerButton3.setBackground(getResources().getDrawable((R.drawable.shape_vermelho)));
            answerButton4.setBackground(getResources().getDrawable((R.drawable.shape_vermelho)));
            answerButton1.setBackground(getResources().getDrawable((R.drawable.shape_vermelho)));

        }

        // A new dialog is built for each answer, so each one starts from the unmodified
        // dialog_quiz layout.
        resultDialog = new Dialog(this);

        resultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        resultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        resultDialog.setContentView(R.layout.dialog_quiz);
        // With both flags false, neither Back nor a touch outside closes the dialog, so the proxq
        // button is the only way on and the round cannot stall with the buttons locked.
        resultDialog.setCanceledOnTouchOutside(false);
        resultDialog.setCancelable(false);
        resultDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        // Only a right answer changes the image; a wrong one keeps whatever image the dialog
        // layout defines.
        if (answerResult == 1){
            ImageView imagealerta = resultDialog.findViewById(R.id.imageAlert);
            imagealerta.setBackground(getResources().getDrawable(R.drawable.vetor_correto));
        }

        TextView resposta = resultDialog.findViewById(R.id.respDialog);
        resposta.setText(resultMessage);

        TextView titulo = resultDialog.findViewById(R.id.tituDialog);
        // The title always reveals the correct option, whether the tap was right or wrong.
        titulo.setText("Resposta: " + correctAnswer);

        Button botao = resultDialog.findViewById(R.id.proxq);
        botao.setEnabled(true);
        botao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The round length is fixed here: questionNumber runs from 1 to 5, so the button
                // after the fifth answer ends the round instead of loading a sixth question.
                if (questionNumber == 5) {
                    answerButton1.setBackground(getResources().getDrawable((R.drawable.shape_branco_5)));
                    answerButton2.setBackground(getResources().getDrawable((R.drawable.shape_branco_5)));
                    answerButton3.setBackground(getResources().getDrawable((R.drawable.shape_branco_5)));
                    answerButton4.setBackground(getResources().getDrawable((R.drawable.shape_branco_5)));
                    answerButton5.setBackground(getResources().getDrawable((R.drawable.shape_branco_5)));

                    // Example: with 3 right and 2 wrong answers the results screen receives
                    // RIGHT_ANSWER_COUNT 3 and WRONG_ANSWER_COUNT 2. This activity is not finished
                    // here.
                    Intent resultadoIntent = new Intent(getApplicationContext(), resultadoquiz.class);

                    resultadoIntent.putExtra("RIGHT_ANSWER_COUNT", correctCount);

                    resultadoIntent.putExtra("WRONG_ANSWER_COUNT", wrongCount);
                    resultDialog.cancel();
                    startActivity(resultadoIntent);

                } else {
                    // The number goes up before loadNextQuestion because that method writes
                    // questionNumber into the counter label.
                    questionNumber++;
                    // Backgrounds go back to the neutral shape so the green and red marks of the
                    // last answer do not carry over.
                    answerButton1.setBackground(getResources().getDrawable((R.drawable.shape_branco_5)));
                    answerButton2.setBackground(getResources().getDrawable((R.drawable.shape_branco_5)));
                    answerButton3.setBackground(getResources().getDrawable((R.drawable.shape_branco_5)));
                    answerButton4.setBackground(getResources().getDrawable((R.drawable.shape_branco_5)));
                    answerButton5.setBackground(getResources().getDrawable((R.drawable.shape_branco_5)));
                    resultDialog.cancel();
                    loadNextQuestion();
                }
            }

        });
        resultDialog.show();

    }

    /**
     * Back opens lista_Quiz without calling super. This activity is then finished explicitly by the
     * back press and leaves the stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, lista_Quiz.class));
        finish();
    }

    /**
     * Builds the screen, requests a banner ad, fills the question pool and shows the first
     * question; the views must be bound before loadNextQuestion runs, since it writes to all of
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_quiz_padrao);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The completion listener is empty and the ad request below is sent without waiting for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        questionCounter = findViewById(R.id.contatorQuestaoQuiz);

        questionText = findViewById(R.id.questaoQuiz);

        answerButton1 = findViewById(R.id.respostaBtn1);
        answerButton2 = findViewById(R.id.respostaBtn2);
        answerButton3 = findViewById(R.id.respostaBtn3);
        answerButton4 = findViewById(R.id.respostaBtn4);
        answerButton5 = findViewById(R.id.respostaBtn5);

        // Sets the same padding that loadNextQuestion applies again before each question.
        answerButton1.setPadding(20, 10, 20, 10);
        answerButton2.setPadding(20, 10, 20, 10);
        answerButton3.setPadding(20, 10, 20, 10);
        answerButton4.setPadding(20, 10, 20, 10);
        answerButton5.setPadding(20, 10, 20, 10);

        // Copies each row into its own ArrayList so loadNextQuestion can remove and shuffle
        // entries without touching questionData; with 14 rows the pool starts at 14 entries.
        for (int i = 0; i < questionData.length; i++) {

            ArrayList innerArray = new ArrayList();

            innerArray.add(questionData[i][0]);

            innerArray.add(questionData[i][1]);

            innerArray.add(questionData[i][2]);
            innerArray.add(questionData[i][3]);
            innerArray.add(questionData[i][4]);
            innerArray.add(questionData[i][5]);

            questions.add(innerArray);

        }

        // questionNumber is still 1 here, so the first screen reads "Questão 1".
        loadNextQuestion();


    }


}
