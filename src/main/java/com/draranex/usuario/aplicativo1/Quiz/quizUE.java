/*
 * Runs a five-question multiple-choice quiz: each question is drawn at random from a fixed table,
 * its options are shown in shuffled order, the tapped option is graded, and the right and wrong
 * counts are passed to a results screen at the end. onCreate copies every table row into the
 * mutable pool questionList and then calls loadNextQuestion. loadNextQuestion fills the five
 * buttons, stores the correct text in correctAnswer and removes the drawn entry from the pool.
 * checkanswer compares the tapped button's text with correctAnswer, updates the shared counters
 * and opens a modal dialog. The dialog's button either loads the next question or, once
 * currentQuestion reaches 5, starts the results screen.
 */
package com.draranex.usuario.aplicativo1.Quiz;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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
 * Activity that holds all quiz state in its fields, so the counters and the remaining pool last
 * only as long as this instance.
 */
public class quizUE extends AppCompatActivity {

    /**
     * Incremented once per graded tap in checkanswer and sent to the results screen as
     * RIGHT_ANSWER_COUNT; after five questions it plus wrongAnswerCount equals 5.
     */
    private int rightAnswerCount = 0;
    private int wrongAnswerCount = 0;
    /**
     * One-based number of the question on screen, used both for the "Questão N" label and for the
     * stop test in the dialog handler that compares it with 5.
     */
    private int currentQuestion = 1;
    /**
     * Text of the correct option for the question on screen, captured before shuffling; grading
     * and coloring match buttons against it by string equality.
     */
    private String correctAnswer;
    /**
     * Either "Correto!" or "Errado!", written by checkanswer and shown in the dialog.
     */
    String resultMessage;

    private TextView questionCounter;
    private TextView questionText;

    private Button answerButton1;
    private Button answerButton2;
    private Button answerButton3;
    private Button answerButton4;
    private Button answerButton5;

    /**
     * Flag set to 1 for a right answer and 0 for a wrong one; the dialog uses it to decide whether
     * to swap in the check-mark image.
     */
    int answeredRight;

    Dialog dialog;

    /**
     * Pool of the questions not yet shown, each a list of question text followed by five options;
     * entries are mutated and then removed as they are drawn.
     */
    ArrayList questionList = new ArrayList();

    /**
     * Each row holds exactly six strings: the question at index 0, the correct option at index 1,
     * and the four wrong options after it. loadNextQuestion relies on the correct one sitting at
     * index 1 and on there being five options. Options within a row need distinct text, because
     * grading and coloring match by text. The table has 20 rows and each quiz draws 5.
     */
    String[][] questionBank = {

            {"(CESPE - 2013) Com relação à descrição dos tipos de choque, assinale a opção correta.",
                    "Choque séptico é um estado resultante da infecção grave que provoca hipovolemia relativa",
                    "O choque resultante da perda do tônus parassimpático que provoca hipovolemia relativa é denominado neurogênico",
                    "Choque cardiogênico é aquele decorrente do comprometimento ou da falência do epicárdio",
                    "O choque resultante do volume intravascular aumentado em decorrência da perda de líquidos é o choque hipovolêmico",
                    "Choque anafilático é um estado de choque circulatório que resulta em reação alérgica leve, produzindo vasoconstrição sistêmica e hipovolemia"
            },

            {"(FCC - 2014) No atendimento ao cliente com hemorragia digestiva, os cuidados de enfermagem são voltados, inicialmente, para a estabilização hemodinâmica, realizada, dentre outros, por meio da monitorização",
                    "da pressão arterial, da frequência cardíaca e do controle do sangramento.",
                    "do nível de consciência, coleta de sangue para hemograma completo e detecção do HIV.",
                    "da temperatura corporal, da pressão arterial e da eliminação intestinal.",
                    "da frequência respiratória, da movimentação dos membros inferiores e do controle do débito urinário.",
                    "da temperatura, do controle do sangramento nasal e das funções fisiológicas"
            },

            {"(EXATUS/PR - 2014) De acordo com a “regra dos nove”, que é usada para dimensionar a porcentagem do corpo atingida em situações de queimadura, um trabalhador que sofre acidente de trabalho e têm suas pernas e região perineal queimada, possui uma extensão de queimadura de:",
                    "37% do corpo",
                    "45% do corpo",
                    "27% do corpo",
                    "19% do corpo",
                    "40% do corpo"
            },

            {"(EXATUS/PR - 2014) No atendimento a vítima politraumatizada pode acontecer um Traumatismo Cranioencefálico e a vítima apresentar rinorreia, que significa:",
                    "Perda de liquor ou sangue pelo nariz",
                    "Sangramento auricular",
                    "Perda rápida da consciência",
                    "Diâmetro desigual das pupilas",
                    "Fratura exposta"
            },

            {"No atendimento inicial à vítima de queimadura na perna, por agente químico na forma líquida, é prioritário:",
                    "Retirar as vestes molhadas quando não aderidas na pele",
                    "Promover o aquecimento gradual em decorrência de hipocinesia",
                    "colocar a vítima em ambiente arejado e calcular a área de superfície queimada",
                    "Lavar abundantemente o local afetado com água e glicerina líquida",
                    "Avaliar a integridade da mucosa nasal e aplicar a escala de Cincinnati"
            },

            {"(FCC - 2013) A escala pré-hospitalar de Cincinnati é utilizada para reconhecer precocemente um tipo específico de agravo neurológico. Um dos parâmetros avaliados por essa escala e o tipo de agravo neurológico, respectivamente, são:",
                    "queda facial e acidente vascular encefálico",
                    "anormalidade metabólica e intoxicação exógena",
                    "abertura ocular e encefalopatia hipertensiva",
                    "melhor resposta motora e meningite",
                    "melhor resposta verbal e tumor intracraniano"
            },

            {"(EBSERHP/HU UFMS - 2014) O objetivo primordial do Acolhimento e Classificação de Risco nos Serviços de Urgência e Emergência é:",
                    "definir prioridades de atendimento",
                    "organizar a fila de espera",
                    "realizar triagem administrativa",
                    "escolher quais atendimentos serão realizados",
                    "aumentar o tempo de espera dos usuários"
            },

            {"(FCC - 2013) Suspeita-se de traumatismo cranioencefálico (TCE) em uma vítima de atropelamento. Neste caso, na unidade de Pronto-Socorro, uma das medidas prioritárias no atendimento imediato é:",
                    "não impedir a saída de sangue e líquor pelo nariz ou ouvido",
                    "após afrouxar as vestes da vítima, colocá-la em decúbito lateral esquerdo",
                    "colocar a vítima deitada em posição de Depage",
                    "considerar TCE grave quando a pontuação na escala de coma de Glasgow situar-se entre 13 e 15",
                    "considerar a presença de anisocoria como sinal de normalidade neurológica"
            },

            {"(FCC - 2013) De acordo com o Ministério da Saúde/2012, as queimaduras são classificadas, segundo a profundidade, em:",
                    "primeiro grau, segundo grau e terceiro grau",
                    "superficial, primeiro grau, segundo grau",
                    "primeiro grau, segundo grau e terceiro grau profunda ou superficial",
                    "primeiro grau, segundo grau e terceiro grau ou superficial",
                    "primeiro grau profunda, segundo grau e terceiro grau"
            },

            {"(FCC - 2012) Funcionário da manutenção caiu da escada e encontra-se deitado no chão do tribunal, consciente, orientado, eupneico, apresentando parestesia e paralisia de membros superiores e inferiores. Quanto aos primeiros socorros no local, é prioritário realizar a:",
                    "avaliação primária e instalação de colar cervical, providenciar transporte em prancha rígida",
                    "avaliação de perfusão periférica, preparo do material para intubação endotraqueal e instalação de oximetria de pulso",
                    "imobilização dos membros com tala gessada, instalar oxigenioterapia e acesso venoso calibroso",
                    "imobilização da vítima em cadeira de rodas, instalar oxigenioterapia e prevenção de hipotermia",
                    "avaliação neurológica, providenciar radiografia e contenção dos membros inferiores e superiores para o transporte ao hospital mais próximo"
            },

            {"(VUNESP - 2012) Durante o estágio em urgência e emergência, o enfermeiro e os alunos do curso técnico em enfermagem, ao prestarem atendimento a um paciente apresentando fratura exposta de tíbia, sudorese intensa e hipotensão arterial, deverão priorizar",
                    "o reconhecimento e o controle da hemorragia, se houver",
                    "a imobilização com tração esquelética e debridamento da região com bisturi",
                    "a lavagem da lesão com soro fisiológico e antibioticoterapia",
                    "a instalação de tala gessada e tração esquelética",
                    "a monitorização cardíaca e instalação de tala gessada"
            },

            {"(FEPESE - 2012) Parada cardiorrespiratória (PCR) é:",
                    "a cessação da atividade mecânica cardíaca, confirmada por ausência de pulso central, inconsciência e apnéia",
                    "a diminuição da atividade mecânica cardíaca, confirmada por ausência de pulso central, inconsciência e apnéia",
                    "a irregularidade da atividade mecânica cardíaca confirmada por ausência de pulso central, inconsciência e apnéia",
                    "a cessação da atividade mecânica cardíaca, confirmada por apnéia apenas",
                    "a diminuição da atividade mecânica cardíaca, confirmada por ausência de pulso central apenas"
            },

            {"(CESGRANRIO - 2014) Em um atendimento de emergência, na assistência a uma vítima de queimadura apresentando formação de flictenas (bolhas), o procedimento correto é:",
                    "não furar as bolhas para evitar infecção",
                    "retirar qualquer material que esteja grudado à pele",
                    "furar as bolhas para facilitar a cicatrização",
                    "aplicar pomadas analgésicas para aliviar a dor",
                    "aplicar pasta de dente para manter o local resfriado"
            },

            {"(CESGRANRIO - 2014) No ambulatório de pronto atendimento de uma instituição, deu entrada um trabalhador com queixa de cefaleia intensa e apresentando vômitos em jato. Para diminuir o fluxo sanguíneo cerebral e a pressão intracraniana, a equipe médica solicitou ao auxiliar de enfermagem que colocasse o trabalhador de repouso na posição de:",
                    "Fowler",
                    "Sims",
                    "Heimlich",
                    "Kristeller",
                    "Trendelemburg"
            },

            {"(CESGRANRIO - 2014) Como dispositivo técnico-assistencial e guia orientador para atenção e gestão nas urgências, o acolhimento inclui a(o)",
                    "Classificação de Risco",
                    "Chefia e Liderança",
                    "Apoio Institucional",
                    "Vigilância Epidemiológica",
                    "Notificação Compulsória"
            },

            {"No atendimento a um paciente politraumatizado, o colar cervical é um dispositivo importante para a imobilização, pois limita os movimentos da coluna cervical e ajuda a sustentar o pescoço, protegendo a coluna de compressão. No entanto, seu uso é contraindicado quando:",
                    "O alinhamento da cabeça não puder ser obtido",
                    "O paciente estiver inconsciente",
                    "O paciente referir dor de cabeça intensa",
                    "Houver sangramento na região do pescoço",
                    "For necessário imobilizar o paciente sentado"
            },

            {"Diante de uma situação em que uma criança (responsiva) apresenta início súbito de grave dificuldade respiratória, sinal de angústia e não consegue tossir ou emitir qualquer som (tosse silenciosa), o profissional de saúde deve:",
                    "Executar a manobra de Heimlich",
                    "Manter a criança em observação",
                    "Orientar manobra de Valsalva",
                    "Realizar ventilação mecânica",
                    "Estimular a tosse vigorosa"
            },

            {"Um paciente foi atendido em uma emergência clínica apresentando o seguinte quadro clínico: náusea, vômitos, dor abdominal, desidratação, poliúria, polidipsia, respiração de kussmaul, hálito cetônico, taquicardia, fraqueza muscular e diferentes graus de obnubilação. Esses sinais e sintomas são sugestivos de:",
                    "Cetoacidose Diabética",
                    "Síncope",
                    "Hipoglicemia",
                    "Estado Hiperglicêmico Hiperosmolar",
                    "Crise Convulsiva"
            },

            {"(IBFC - 2013) Paradas cardíacas podem ocorrer por quatro diferentes ritmos: fibrilação ventricular (FV), taquicardia ventricular sem pulso (TVSP), atividade elétrica sem pulso (AESP) e assistolia. A FV representa:",
                    "Uma atividade elétrica desorganizada sem a capacidade de gerar fluxo sanguíneo",
                    "Um grupo heterogêneo de ritmos elétricos organizados associado à ausência ou à inefetiva atividade ventricular mecânica",
                    "Uma atividade elétrica ventricular organizada sem a capacidade de gerar fluxo sanguíneo",
                    "A ausência de atividade elétrica ventricular detectável",
                    "Nenhuma das alternativas"
            },

            {"(CESPE - 2013) Uma pessoa de trinta e cinco anos foi admitida na sala de emergência de um pronto-socorro após sofrer acidente automobilístico que resultou em quadro hemorrágico devido a múltiplas fraturas seguido de choque hipovolêmico. Nesse quadro clínico, de acordo com as prescrições de enfermagem, será necessário monitorar, de hora em hora:",
                    "alteração do nível de consciência, taquicardia, taquipneia, hipotensão e pele pálida ou fria",
                    "hipertensão, sudorese, dispneia e diminuição do débito cardíaco",
                    "sudorese, pele pálida e fria, hiperglicemia e diminuição do débito cardíaco",
                    "dispneia, hipertensão, bradicardia, disúria e alteração do nível de consciência",
                    "taquipneia, febre, poliúria, hipotensão e alteração do nível de consciência"
            },
    };

    /**
     * Shows one unused question. The counter label is set from currentQuestion, so callers must
     * update that field before calling. Drawing from the pool without replacement means no
     * question repeats within one run of this screen.
     */
    public void loadNextQuestion() {
        questionCounter.setText("Questão " + currentQuestion);
        Random random = new Random();
        // nextInt(size) needs a positive bound and would throw on an empty pool. With 20 rows and
        // a stop after 5 draws, 15 entries still remain at the end.
        int randomQuestionIndex = random.nextInt(questionList.size());
        ArrayList question = (ArrayList) questionList.get(randomQuestionIndex);

        questionText.setText(String.valueOf(question.get(0)));
        // The correct option is read from index 1 before the list is reordered. After shuffling,
        // only its text identifies it.
        correctAnswer = String.valueOf(question.get(1));
        // Dropping the question text leaves exactly the five options, indexes 0 to 4, so the
        // shuffle moves only options. For example, a six-element entry becomes five, and the
        // correct option can land on any button.
        question.remove(0);
        Collections.shuffle(question);
        // Each button receives one shuffled option. Which button is right is not stored anywhere;
        // checkanswer finds it again by comparing text.
        answerButton1.setText(String.valueOf(question.get(0)));
        answerButton2.setText(String.valueOf(question.get(1)));
        answerButton3.setText(String.valueOf(question.get(2)));
        answerButton4.setText(String.valueOf(question.get(3)));
        answerButton5.setText(String.valueOf(question.get(4)));

        // Re-enables the buttons that checkanswer disabled after the previous answer.
        answerButton1.setEnabled(true);
        answerButton2.setEnabled(true);
        answerButton3.setEnabled(true);
        answerButton4.setEnabled(true);
        answerButton5.setEnabled(true);

        // Padding is reapplied because checkanswer and the dialog handler swap button backgrounds,
        // and setting a drawable background can replace a view's padding with the drawable's own.
        answerButton1.setPadding(20, 10, 20, 10);
        answerButton2.setPadding(20, 10, 20, 10);
        answerButton3.setPadding(20, 10, 20, 10);
        answerButton4.setPadding(20, 10, 20, 10);
        answerButton5.setPadding(20, 10, 20, 10);

        // Removal happens last, after the entry has been read by index, so the index stays valid
        // while the buttons are filled.
        questionList.remove(randomQuestionIndex);
    }

    /**
     * Click handler for the answer buttons; the tapped view is passed in. It records the result,
     * colors all five buttons and blocks the screen with a dialog until the user moves on.
     */
    public void checkanswer(View view){
        // Looks the tapped button up again by its id to read its label. The match against
        // correctAnswer is exact, case-sensitive string equality.
        Button buttonSelected = findViewById(view.getId());
        String btnText = buttonSelected.getText().toString();
        if (btnText.equals(correctAnswer)){
            resultMessage = "Correto!";
            rightAnswerCount++;
            answeredRight = 1;
        }
        else {
            resultMessage = "Errado!";
            wrongAnswerCount++;
            answeredRight = 0;
        }

        // Disabling all five buttons stops a second tap from counting the same question twice
        // while the result is shown.
        answerButton1.setEnabled(false);
        answerButton2.setEnabled(false);
        answerButton3.setEnabled(false);
        answerButton4.setEnabled(false);
        answerButton5.setEnabled(false);

        // Colors by where the correct text sits, not by which button was tapped. The button whose
        // label equals correctAnswer turns green and the other four turn red. For example, if the
        // correct option was shuffled onto button 3, then 3 is green and 1, 2, 4 and 5 are red,
        // whatever was tapped. If no label matched, no background would change.
        if (answerButton1.getText().equals(correctAnswer)){
            answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_verde));
            answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
        }
        else {
            if (answerButton2.getText().equals(correctAnswer)) {
                answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_verde));
                answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
                answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
                answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
                answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            } else {
                if (answerButton3.getText().equals(correctAnswer)) {
                    answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_verde));
                    answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
                    answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
                    answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
                    answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
                } else {
                    if (answerButton4.getText().equals(correctAnswer)) {
                        answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_verde));
                        answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
                        answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
                        answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
                        answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
                    } else {
                        if (answerButton5.getText().equals(correctAnswer)) {
                            answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_verde));
                            answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
                            answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
                            answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
                            answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
                        }
                    }
                }
            }
        }

        // A new dialog is built for every answer and kept in the field, so the click handler below
        // can close it.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_quiz);
        // With touch-outside and back-key cancellation both off, the dialog's own button is the
        // only way to leave it, which forces the next-question or results step to run.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        // Only a right answer swaps the image; a wrong one keeps whatever the dialog_quiz layout
        // defines for imageAlert.
        if (answeredRight == 1){
            ImageView imageAlert = dialog.findViewById(R.id.imageAlert);
            imageAlert.setBackground(getResources().getDrawable(R.drawable.vetor_correto));
        }

        TextView resposta = dialog.findViewById(R.id.respDialog);
        resposta.setText(resultMessage);

        TextView titulo = dialog.findViewById(R.id.tituDialog);
        // The dialog title always shows the correct option text, whether the user got it right or
        // not.
        titulo.setText("Resposta: " + correctAnswer);

        final Button btnProxQuestao = dialog.findViewById(R.id.proxq);
        btnProxQuestao.setEnabled(true);
        // The listener reads currentQuestion when it is clicked, not when it was created, so it
        // sees the number of the question just answered.
        btnProxQuestao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reaching 5 here means the fifth question has just been graded. The buttons are
                // reset to the neutral background, and both counters are sent as Intent extras to
                // the results activity. For example, three right and two wrong gives
                // RIGHT_ANSWER_COUNT 3 and WRONG_ANSWER_COUNT 2.
                if (currentQuestion == 5){
                    answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    Intent intent = new Intent(getApplicationContext(), resultadoquiz.class);
                    intent.putExtra("RIGHT_ANSWER_COUNT", rightAnswerCount);
                    intent.putExtra("WRONG_ANSWER_COUNT", wrongAnswerCount);
                    // The dialog is cancelled before the next activity starts.
                    dialog.cancel();
                    startActivity(intent);
                }
                else {
                    // Incrementing before loadNextQuestion makes the label show the new number.
                    // For example, after question 1 is answered, currentQuestion becomes 2 and the
                    // screen reads "Questão 2".
                    currentQuestion++;
                    // The green and red marks from grading are cleared before the next question
                    // appears.
                    answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    dialog.cancel();
                    loadNextQuestion();
                }
            }
        });
        dialog.show();
    }

    /**
     * Replaces the default back navigation. It opens the quiz list screen and finishes this one,
     * so the current progress and counters are dropped.
     */
    @Override
    public void onBackPressed() {
        Intent voltar = new Intent(quizUE.this, lista_Quiz.class);
        startActivity(voltar);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, otherwise those lookups find
        // nothing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_quiz_padrao);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //Mantem a orientação vertical desta tela

        //Inicialização da MobAds
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        //Inicialização do AdView
        AdView mAdView = findViewById(R.id.adView);
        // Requests a banner ad for the adView in the layout using a default request.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The counter and question views are looked up once here and reused by loadNextQuestion
        // for every question.
        questionCounter = findViewById(R.id.contatorQuestaoQuiz);
        questionText = findViewById(R.id.questaoQuiz);

        // All five button fields must be assigned before loadNextQuestion runs, because it writes
        // to each one without checks.
        answerButton1 = findViewById(R.id.respostaBtn1);
        answerButton2 = findViewById(R.id.respostaBtn2);
        answerButton3 = findViewById(R.id.respostaBtn3);
        answerButton4 = findViewById(R.id.respostaBtn4);
        answerButton5 = findViewById(R.id.respostaBtn5);

        // Sets the same padding that loadNextQuestion reapplies for each question, so the first
        // question looks like the later ones.
        answerButton1.setPadding(20, 10, 20, 10);
        answerButton2.setPadding(20, 10, 20, 10);
        answerButton3.setPadding(20, 10, 20, 10);
        answerButton4.setPadding(20, 10, 20, 10);
        answerButton5.setPadding(20, 10, 20, 10);

        // Copies each six-string row into its own resizable ArrayList, because loadNextQuestion
        // removes from and shuffles the entry, which a fixed-length array row cannot support.
        // Reads are fixed at indexes 0 to 5, so every row must have at least six entries.
        for (int x = 0; x < questionBank.length; x++){
            ArrayList aux = new ArrayList();
            aux.add(questionBank[x][0]);
            aux.add(questionBank[x][1]);
            aux.add(questionBank[x][2]);
            aux.add(questionBank[x][3]);
            aux.add(questionBank[x][4]);
            aux.add(questionBank[x][5]);
            questionList.add(aux);
        }
        // Shows the first question once the views and the pool are ready; currentQuestion is still
        // 1, so the label reads "Questão 1".
        loadNextQuestion();
    }
}
