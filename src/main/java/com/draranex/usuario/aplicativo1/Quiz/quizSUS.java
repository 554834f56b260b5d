/*
 * Runs a five-question multiple-choice quiz drawn at random from a fixed bank of fifteen exam
 * questions, then passes the right and wrong counts to a result screen. onCreate copies each
 * six-string row of questionBank into its own mutable list inside questions and calls
 * loadNextQuestion. loadNextQuestion picks a random remaining entry, shows its statement, keeps
 * the first alternative as correctAnswer, shuffles the five alternatives onto the buttons and
 * drops the entry so it cannot come back. checkanswer, given the clicked button, scores it, locks
 * and colours the buttons, and opens a dialog whose next button either loads another question or,
 * after the fifth, starts resultadoquiz. The score counters and currentQuestion live in fields
 * that these calls share for the whole run.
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
 * One activity instance holds one quiz run; its fields are filled in onCreate and updated by each
 * answer until the result screen or the back button ends the run.
 */
public class quizSUS extends AppCompatActivity {

    private TextView questionCounter; //quantas questões foram feitas
    private TextView questionText; //mostra a questão
    private Button answerButton1, answerButton2, answerButton3, answerButton4, answerButton5; //botões de resposta
    private String correctAnswer; // RESPOSTA CORRETA (texto da alternativa certa)
    /**
     * A new Dialog is built for every answer and assigned here, so this always refers to the
     * dialog of the most recent answer.
     */
    Dialog dialog; //DIALOG DE RESULTADO
    /**
     * Set by checkanswer just before the dialog is built, then shown in the dialog's respDialog
     * text.
     */
    String resultMessage;
    /**
     * 1 after a right answer and 0 after a wrong one; only the value 1 changes the dialog image,
     * so a wrong answer keeps the image the dialog layout already has.
     */
    int lastResult;
    private int rightCount = 0; //CONTABILIZA ACERTOS
    private int wrongCount = 0; //CONTABILIZA ERROS
    /**
     * Counts from 1 to 5 and is only raised by the dialog's next button; loadNextQuestion declares
     * a local list with the same name, which hides this field inside that method after its first
     * line.
     */
    private int currentQuestion = 1;//NÚMERO DA QUESTÃO ATUAL

    /**
     * Raw list of per-question lists built from questionBank; each entry is removed once shown, so
     * the number of unused questions equals its size.
     */
    ArrayList questions = new ArrayList();
    /**
     * Only index 1 of each row has to be the right answer, because the five alternatives are
     * shuffled before display; each row must have exactly six strings or the copy loop in onCreate
     * fails.
     */
    String[][] questionBank = new String[][]{
            //CADA PERGUNTA TEM 6 POSIÇÕES: ENUNCIADO + 5 ALTERNATIVAS (A 1ª ALTERNATIVA É A CORRETA)
            {"(IADES - 2014) Para o bom desempenho das atividades administrativas, o enfermeiro participante do Sistema Único de Saúde deve conhecer os programas:",
                    "de governo para atender o cidadão na situação de saúde-doença", "específicos voltados ao controle das doenças crônico-degenerativas",
                    "de educação continuada", "de formação dos profissionais da saúde", "de governo e os direitos dos profissionais de saúde"},

            {"(CESGRANRIO - 2012) O conjunto de elementos para atendimento, diagnóstico e tratamento de trabalhadores acidentados ou acometidos de mal súbito, com ou sem risco de vida, que necessitam ficar em observação por até oito horas, estão localizados em municípios:",
                    "satélites", "sede de módulo assistencial", "polo microrregional", "polo regional", "polo estadual"},

            {"(FCC - 2013) As lesões por esforços repetitivos e os distúrbios osteomusculares relacionados ao trabalho são, por definição, um fenômeno relacionado ao trabalho e devem ser:",
                    "registradas no Sistema de Informação de Agravos de Notificação − SINAN, obedecendo as normas e rotinas estabelecidas pelo Sistema",
                    "consideradas um evento de saúde pública e sanitária, com a priorização de notificação imediata",
                    "registradas como agravos de importância para a saúde de abrangência nacional em toda a rede de saúde privada",
                    "registradas no Sistema de Informação de Vigilância Epidemiológica Específica − SIVEPE, obedecendo as normas e rotinas estabelecidas pelo Sistema",
                    "consideradas um evento de saúde pública, independente da natureza ou origem, com notificação imediata"},

            {"(IBFC - 2013) São consideradas doenças de notificação compulsória imediata:",
                    "Casos suspeitos ou confirmados de febre Hemorrágica da Dengue (fHD), febre Amarela e Sarampo",
                    "Apenas casos confirmados de Doença Meningocócica, Cólera e Varíola",
                    "Casos suspeitos de Hanseníase, Dengue e Tuberculose",
                    "Casos suspeitos ou confirmados de Difteria, AIDS e Hanseníase", "Nenhuma das alternativas"},

            {"(IADES - 2014) A arte da delegação eficaz é uma habilidade que permite ao enfermeiro avaliar a própria capacidade de gestão. A delegação é a transferência da responsabilidade pelo desempenho de uma atividade ou tarefa, mantendo a responsabilidade pelo resultado. Acerca desse assunto, assinale a alternativa que indica uma atividade que o enfermeiro pode delegar a um técnico em enfermagem.",
                    "Realização de curativo já avaliado e prescrito pelo enfermeiro", "Prescrição da assistência de enfermagem",
                    "Diagnóstico de doenças infectocontagiosas", "Prescrição de medicamentos de acordo com rotina ou protocolo da instituição",
                    "Realização da consulta de enfermagem"},

            {"(EBSERH/ HUSM-UFSM/ RS - 2014) Em relação às pessoas em uso da terapia antiretroviral (TARV), algumas alterações anatômicas passaram a ser descritas no final dos anos 90. Em especial, uma alteração caracterizada por alterações de gordura corporal, que denomina-se:",
                    "lipodistrofia", "adenodistrofias", "hipertrofias", "gonadotrofias", "atrofias"},

            {"(EBSERH/ HUSM-UFSM/ RS - 2014) Sobre a atenção às pessoas com doenças respiratórias crônicas, é função do enfermeiro, EXCETO:",
                    "estabelecer, junto com a equipe, a abordagem terapêutica: tratamento medicamentoso e não medicamentoso",
                    "promover atividades de educação permanente em saúde para pacientes e familiares",
                    "auxiliar a equipe de farmácia a verificar uso correto dos dispositivos inalatórios e adesão ao tratamento",
                    "orientar, juntamente aos demais membros da equipe, o paciente e familiares sobre o controle ambiental e exposição aos fatores de risco",
                    "realizar assistência domiciliar, quando necessário"},

            {"(EBSERH/HU-UFGD - 2014) A velocidade de infusão está associada a reações adversas clássicas, tal como a “síndrome do homem vermelho”, que ocorre com a infusão rápida de:",
                    "vancomicina", "gentamicina", "amicacina", "garamicina", "clindamicina"},

            {"(EBSERH/ HUPAA-UFAL - 2014) A mortalidade materna é um bom indicador de saúde. A partir das análises das condições de óbitos de mulheres, pode-se avaliar o grau de desenvolvimento de uma determinada sociedade. Para elaborar o cálculo desse indicador de saúde, o número de óbitos de mulheres em decorrência de situações associadas à gravidez deve ser dividido pelo(a):",
                    "número de nascidos vivos", "população local", "total de óbitos", "total de óbitos de população adulta",
                    "número de habitantes da macrorregião de saúde"},

            {"(EBSERH/ HUPAA-UFAL - 2014) O grupo de medicamentos utilizados por hipertensos são, EXCETO:",
                    "Antimicrobianos", "Diuréticos", "Betabloqueadores", "Inibidores enzimáticos", "Bloqueadores de cálcio"},

            {"(EBSERH/ HUPAA-UFAL - 2014) A ocorrência simultânea de número constante de casos, sem ultrapassar a média e dentro de uma área geográfica e em certo período de tempo, pode ser definida, dentro das dinâmicas de ocorrências de doenças, como um(a):",
                    "endemia", "surto", "pandemia", "epidemia explosiva", "epidemia progressiva"},

            {"(EBSERH/ HUPAA-UFAL - 2014) Para a efetivação do cálculo da mortalidade infantil e da mortalidade materna, é correto afirmar que a divisão do número de óbitos em específico seria pelo número:",
                    "de nascidos vivos", "total de habitantes", "de menores de 5 anos", "de menores de 18 anos",
                    "de mulheres em idade fértil"},

            {"(EBSERH/MEAC - 2014) Doença infecciosa sistêmica, de evolução crônica,sujeita a surtos de agudização e períodos de latência quando não tratada. É causada pelo Treponema pallidum, um espiroqueta de transmissão sexual ou vertical, que pode produzir, respectivamente, as formas adquirida ou congênita da doença. Estamos falando de:",
                    "Sífilis", "Papiloma vírus", "Gonorréia", "Sindrome da imunodeficiência adquirida", "Candidíase"},

            {"(EBSERH/MEAC - 2014) Falando sobre a Hanseníase, a mesma pode ser diagnosticada através do exame clínico do paciente, no entanto o diagnóstico laboratorial é:",
                    "a baciloscopia", "a tomografia", "a ressonância magnética", "o raio X de face", "a avaliação das plaquetas"},

            {"(CONSULPLAN - 2014) São vacinas de administração subcutânea, EXCETO:",
                    "Rotavírus", "Tríplice Viral", "Febre Amarela", "Sarampo", "Rubéola"},
    };


    /**
     * Requires the views bound in onCreate and a non-empty questions list, since Random.nextInt
     * throws IllegalArgumentException for a bound of 0; with fifteen questions and five asked, at
     * least eleven entries remain whenever this runs.
     */
    public void loadNextQuestion() {
        questionCounter.setText("Questão " + currentQuestion); //MOSTRA O NÚMERO DA QUESTÃO ATUAL

        //GERAR UM NUMERO RANDOMICO PARA ESCOLHER UMA QUESTÃO NORMALMENTE
        Random random = new Random();
        // Picks from the questions not yet used: on the first call there are 15 entries and the
        // index is 0 to 14, and on the fifth call 11 remain and the index is 0 to 10.
        int randomQuestionIndex = random.nextInt(questions.size());
        // This local list hides the int field of the same name for the rest of the method; the
        // counter text above was already built from the field.
        ArrayList currentQuestion = (ArrayList) questions.get(randomQuestionIndex);
        //PUXA SEMPRE DO (0) QUE EH A QUESTÃO
        questionText.setText((CharSequence) currentQuestion.get(0));
        //PUXA SEMPRE DO 1 QUE É O CORRETO
        correctAnswer = (String) currentQuestion.get(1);
        // correctAnswer was read before this removal and the shuffle, so it is the only record of
        // which alternative is right; after the removal the five alternatives sit at indices 0 to
        // 4, which the button texts below read.
        currentQuestion.remove(0);//REMOVE A QUESTÂO PQ SN ELE VAI APARECER ALI COMO (answerButton)
        // After the shuffle the right answer can land on any of the five buttons, which is why
        // checkanswer compares texts rather than button positions.
        Collections.shuffle(currentQuestion);//EMBARALHA tds as (alternativas) que sobraram NO ARRAY


        //QUANDO OS TEXTOS DAS ALTERNATIVAS SÃO EMBARALHADOS, AGORA NA ORDEM RANDOMICO É JOGADO NOS RESPECTIVOS BOTÕES
        answerButton1.setText((CharSequence) currentQuestion.get(0));
        answerButton2.setText((CharSequence) currentQuestion.get(1));
        answerButton3.setText((CharSequence) currentQuestion.get(2));
        answerButton4.setText((CharSequence) currentQuestion.get(3));
        answerButton5.setText((CharSequence) currentQuestion.get(4));
        //SEMPRE QUE ENTRAR EM UMA NOVA QUEST O ESTADO PRO BOTAO TEM QUE VOLTAR PARA O NORMAL
        answerButton1.setEnabled(true);
        answerButton2.setEnabled(true);
        answerButton3.setEnabled(true);
        answerButton4.setEnabled(true);
        answerButton5.setEnabled(true);

        // Padding is set again because the background drawables swapped in by checkanswer and the
        // dialog listener can replace a view's padding with the drawable's own.
        answerButton1.setPadding(20, 10, 20, 10);
        answerButton2.setPadding(20, 10, 20, 10);
        answerButton3.setPadding(20, 10, 20, 10);
        answerButton4.setPadding(20, 10, 20, 10);
        answerButton5.setPadding(20, 10, 20, 10);


        // Removing the entry after reading it means a later call never picks the same question
        // twice within this run.
        questions.remove(randomQuestionIndex); //REMOVE A QUESTÃO DO BARALHO (Para nao repetir)
    }

    /**
     * Receives the clicked view, looks up the button with the same id in the activity layout, and
     * compares its text with correctAnswer; score, button state and colours change before the
     * dialog opens.
     */
    public void checkanswer(View view) { //VERIFICA A RESPOSTA
        Button answerButton = findViewById(view.getId()); //O BOTÃO QUE FOI CLICADO
        String buttonText = answerButton.getText().toString();//PEGA O STRING DO BOTAO JA CONVERTIDO
        // Exact string match against the text the button got in loadNextQuestion; the shuffle only
        // moves strings, so the right button shows exactly correctAnswer.
        if (buttonText.equals(correctAnswer)) {//comparando uma com a outra
            //RESPOSTA CORRETA!
            resultMessage = "Correto!";
            // Each call raises exactly one of the two counters, so after five answers rightCount
            // plus wrongCount is 5.
            rightCount++;
            lastResult = 1;
        } else {
            //REPOSTA ERRADA!
            resultMessage = "Errado!";
            wrongCount++;
            lastResult = 0;
        }

        //QUANDO SELECIONAR A ALTERNATIVA NAO VAI PODER MAIS SELECIONAR (PQ BLOQUEA OS BOTÕES)
        answerButton1.setEnabled(false);
        answerButton2.setEnabled(false);
        answerButton3.setEnabled(false);
        answerButton4.setEnabled(false);
        answerButton5.setEnabled(false);

        //ABAIXO SERVE PARA MOSTRAR EM VERDE QUAL DOS 5 ESTA CORRETO E OS OUTROS EM VERMELHO PROS USUARIOS VEREM
        if (answerButton1.getText().equals(correctAnswer)) {
            answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_verde));
            answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
        } else if (answerButton2.getText().equals(correctAnswer)) {
            answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_verde));
            answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
        } else if (answerButton3.getText().equals(correctAnswer)) {
            answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_verde));
            answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
        } else if (answerButton4.getText().equals(correctAnswer)) {
            answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_verde));
            answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
        } else if (answerButton5.getText().equals(correctAnswer)) {
            answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_verde));
            answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
        }

        //MENSAGEM DO DIALOG (A MENSAGEM DE RESPOSTA CERTO OU ERRADO)
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//sem barra de título
        // A transparent window background lets the dialog_quiz layout's own background show
        // without the default dialog frame around it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_quiz);
        dialog.setCanceledOnTouchOutside(false);//não some se apertar em area aleatoria (apenas no butao)
        dialog.setCancelable(false);//desativa o botao "Voltar" do celular, para usar APENAS o nosso embutido
        // Applies the DialogAnimation style to this window's open and close transitions.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        // Only a right answer swaps the image; for a wrong answer imageAlert keeps whatever the
        // dialog layout defines.
        if (lastResult == 1) {//SE ACERTOU
            ImageView imageAlert = dialog.findViewById(R.id.imageAlert);
            imageAlert.setBackground(getResources().getDrawable(R.drawable.vetor_correto));
        }
        //RESPOSTA CORRETO OU ERRADO A CADA DIALOG NO RESP
        TextView resp = dialog.findViewById(R.id.respDialog);
        resp.setText(resultMessage);
        //MOSTRA QUAL É A RESPOSTA CORRETA
        TextView tituDialog = dialog.findViewById(R.id.tituDialog);
        // The right answer is shown whether the user got it right or not.
        tituDialog.setText("Resposta: " + correctAnswer);

        // The next button is the only way out of the dialog, because both outside touches and the
        // back key were turned off above.
        Button proxq = dialog.findViewById(R.id.proxq);
        proxq.setEnabled(true);
        proxq.setOnClickListener(new View.OnClickListener() {
            // currentQuestion here is the activity's int field, not the list from
            // loadNextQuestion; for example after the fourth answer it is 4, so it is raised to 5
            // and another question loads, and after the fifth answer it equals 5 and the result
            // screen starts.
            @Override
            public void onClick(View view) {
                //currentQuestion IGUAL a 5 (SIGNIFICA QUE CHEGOU A 5ª PERGUNTA E VAI TER MUDAR DE TELA)
                if (currentQuestion == 5) {

                    //APAGAR OS COLORIDOS (VERDE) E (VERMELHO) AOS BOTOES CONTINUAREM BRANCOS AGORA PRA VOLTAR AO PADRAO
                    answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    // The buttons go back to the plain white shape before leaving, so their
                    // colours are reset if this activity is shown again.
                    answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));

                    //MANDAR O RESULTADO PARA UMA NOVA (ACTIVITY)
                    Intent intent = new Intent(getApplicationContext(), resultadoquiz.class);
                    // At this point the two counts always sum to 5, one per answered question.
                    intent.putExtra("RIGHT_ANSWER_COUNT", rightCount);
                    intent.putExtra("WRONG_ANSWER_COUNT", wrongCount);
                    // The dialog is closed before the new activity starts; this activity itself is
                    // not finished here.
                    dialog.cancel();
                    startActivity(intent);
                } else {
                    //AVANÇA O NÚMERO DA QUESTÃO
                    currentQuestion++;

                    //APAGAR OS COLORIDOS (VERDE) E (VERMELHO) AOS BOTOES CONTINUAREM BRANCOS AGORA EM OUTRA QUESTAO
                    answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    // Clears the green and red from the answer just shown so the next question
                    // starts with neutral buttons.
                    answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));
                    answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_branco_5));

                    dialog.cancel();//PARAR O POP-UP dialog
                    // Runs after the counter was raised, so the new question shows its updated
                    // number; it also re-enables the buttons and restores their padding.
                    loadNextQuestion();
                }
            }
        });//FECHA () do botao PROX QUEST

        //PERMITIR EXIBIR O DIALOG
        dialog.show();

    }


    /**
     * Replaces the default back behaviour: it opens lista_Quiz and finishes this activity, so the
     * current score and remaining questions are dropped and a later launch starts a new run.
     */
    @Override
    public void onBackPressed() {
        //VOLTA PARA A LISTA DE QUIZ
        Intent volted_frag = new Intent(this, lista_Quiz.class);
        startActivity(volted_frag);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls below, and all views must be bound
        // before loadNextQuestion uses them at the end.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_quiz_padrao);
        // Locks this screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //Add anúncio
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // The banner request is sent right away, without waiting for the initialization callback
        // above.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // These fields are used by loadNextQuestion and checkanswer, so they must be set before
        // the first question loads.
        questionCounter = findViewById(R.id.contatorQuestaoQuiz);
        questionText = findViewById(R.id.questaoQuiz);
        answerButton1 = findViewById(R.id.respostaBtn1);
        answerButton2 = findViewById(R.id.respostaBtn2);
        answerButton3 = findViewById(R.id.respostaBtn3);
        answerButton4 = findViewById(R.id.respostaBtn4);
        answerButton5 = findViewById(R.id.respostaBtn5);
        // int left, int top, int right, int bottom

        //PADDING (QUANDO MUDA DE PARAGRAFO PARA APARECER O FUNDO COLORIDO)
        answerButton1.setPadding(20, 10, 20, 10);
        answerButton2.setPadding(20, 10, 20, 10);
        answerButton3.setPadding(20, 10, 20, 10);
        answerButton4.setPadding(20, 10, 20, 10);
        answerButton5.setPadding(20, 10, 20, 10);


        //Colocando as questões dentro do arraylist
        for (int i = 0; i < questionBank.length; i++) {
            ArrayList question = new ArrayList<>();
            //VAI ADICIONAR CADA 6 POSIÇÃO, PQ SÃO 6 PARAGRAFOS DA PERGUNTA
                question.add(questionBank[i][0]);
                question.add(questionBank[i][1]);
                question.add(questionBank[i][2]);
                question.add(questionBank[i][3]);
                question.add(questionBank[i][4]);
                question.add(questionBank[i][5]);
                // Entries keep the bank's order here; the randomness comes only from the index
                // chosen in loadNextQuestion.
                questions.add(question);

        }

        // Shows the first question with currentQuestion still at 1, which starts the five-question
        // cycle driven by the dialog's next button.
        loadNextQuestion(); //EXIBE AS QUESTÕES

    }
}
