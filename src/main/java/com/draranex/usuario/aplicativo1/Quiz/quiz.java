/*
 * Runs a five-question multiple-choice quiz on one Android screen and passes the score to a result
 * screen. onCreate copies the built-in question table into a mutable pool and shows the first
 * question. showQuestion draws a random entry, shuffles its five options onto the buttons and
 * removes it from the pool. checkanswer scores the tapped button, locks and colours every option,
 * and opens a modal dialog whose next button calls goToNextQuestion. That method either restyles
 * the buttons and draws another question, or, after the fifth answer, starts resultadoquiz with
 * both counters.
 */
package com.draranex.usuario.aplicativo1.Quiz;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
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
import java.util.Objects;
import java.util.Random;

import ads.BannerAdHelper;

/**
 * All quiz progress lives in instance fields: the pool, the counters, the question number and the
 * current right answer. A new instance of this activity therefore starts at question 1 with zero
 * counts and the full bank. Nothing here writes that progress to the saved-instance Bundle or to
 * preferences, so losing the instance loses the run.
 */
public class quiz extends AppCompatActivity {

    /**
     * Label above the prompt. showQuestion rewrites it on every draw with the current
     * questionNumber, so it always shows the number of the question on screen.
     */
    private TextView questionCounter;
    /**
     * Pool of questions not yet shown in this run. Each element is a six-string ArrayList built in
     * onCreate: the prompt, then five options. The raw types are why showQuestion needs explicit
     * casts. showQuestion changes the inner list it draws and then removes it, so a given pool
     * entry appears at most once per activity instance.
     */
    ArrayList questionList;
    /**
     * Receives the prompt string (index 0 of the drawn entry) in showQuestion.
     */
    private TextView questionText;
    /**
     * The five option buttons are always handled as a set. showQuestion fills and enables them,
     * checkanswer disables them and colours them green or red, and goToNextQuestion restores their
     * resting look. Correctness is decided only by comparing a button's text with correctAnswer,
     * never by which button it is.
     */
    private Button answerButton1, answerButton2, answerButton3, answerButton4, answerButton5;
    /**
     * Text of the right option for the question on screen, copied from index 1 of the data row
     * before the shuffle. checkanswer compares button texts against it, and the feedback dialog
     * shows it after the answer prefix.
     */
    private String correctAnswer;
    /**
     * rightAnswerCount and wrongAnswerCount each rise by one per answered question, so after the
     * fifth answer they add up to 5 (for example 3 and 2). questionNumber starts at 1 for the
     * question that onCreate shows. goToNextQuestion tests it against 5 to decide whether the run
     * is over.
     */
    private int rightAnswerCount = 0, wrongAnswerCount = 0, questionNumber = 1;
    /**
     * Feedback dialog, created again on every answer in checkanswer and cancelled in
     * goToNextQuestion. It stays null until the first answer. goToNextQuestion is only wired to a
     * button inside this dialog, so the cancel call there always has a dialog to act on.
     */
    Dialog resultDialog;
    /**
     * Verdict text for the dialog, set to "Correto!" or "Errado!" by checkanswer just before the
     * dialog is filled.
     */
    String resultMessage;
    /**
     * Holds 1 after a right answer and 0 after a wrong one. Only the dialog setup in checkanswer
     * reads it, to decide whether to replace the alert image.
     */
    int lastAnswerResult;
    /**
     * Copied from preferences once, in onCreate. goToNextQuestion uses it to choose text colours
     * and background drawables. If the stored flag changes during a run, the change is not seen
     * until onCreate runs again.
     */
    boolean darkMode;
    /**
     * Kept as a field after onCreate reads the theme flag from it; no other method in this class
     * reads it.
     */
    SharedPreferences preferences;
    /**
     * Banner view from the layout, handed to BannerAdHelper in onCreate.
     */
    AdView adView;



    /**
     * Question bank, one row per question: index 0 is the prompt and indexes 1 to 5 are the
     * options. For every row, the code treats index 1 as the right option; the shuffle in
     * showQuestion hides that order from the user. onCreate reads exactly indexes 0 to 5, so a row
     * with fewer than six strings throws ArrayIndexOutOfBoundsException there, and extra strings
     * are ignored. Answers are matched by text, so any option with the same exact text as index 1
     * also scores as right. Being an instance field, the table is rebuilt for every new activity
     * instance.
     */
    String[][] questionData = {{"(CESPE - 2013) Com rela\u00e7\u00e3o \u00e0 descri\u00e7\u00e3o dos tipos de choque, assinale a op\u00e7\u00e3o correta.",
            "Choque s\u00e9ptico \u00e9 um estado resultante da infec\u00e7\u00e3o grave que provoca hipovolemia relativa",
            "O choque resultante da perda do t\u00f4nus parassimp\u00e1tico que provoca hipovolemia relativa \u00e9 denominado neurog\u00eanico",
            "Choque cardiog\u00eanico \u00e9 aquele decorrente do comprometimento ou da fal\u00eancia do epic\u00e1rdio",
            "O choque resultante do volume intravascular aumentado em decorr\u00eancia da perda de l\u00edquidos \u00e9 o choque hipovol\u00eamico",
            "Choque anafil\u00e1tico \u00e9 um estado de choque circulat\u00f3rio que resulta em rea\u00e7\u00e3o al\u00e9rgica leve, produzindo vasoconstri\u00e7\u00e3o sist\u00eamica e hipovolemia"},
            {"(FCC - 2014) No atendimento ao cliente com hemorragia digestiva, os cuidados de enfermagem s\u00e3o voltados, inicialmente, para a estabiliza\u00e7\u00e3o hemodin\u00e2mica, realizada, dentre outros, por meio da monitoriza\u00e7\u00e3o",
            "da press\u00e3o arterial, da frequ\u00eancia card\u00edaca e do controle do sangramento.",
            "do n\u00edvel de consci\u00eancia, coleta de sangue para hemograma completo e detec\u00e7\u00e3o do HIV.",
            "da temperatura corporal, da press\u00e3o arterial e da elimina\u00e7\u00e3o intestinal.",
            "da frequ\u00eancia respirat\u00f3ria, da movimenta\u00e7\u00e3o dos membros inferiores e do controle do d\u00e9bito urin\u00e1rio.",
            "da temperatura, do controle do sangramento nasal e das fun\u00e7\u00f5es fisiol\u00f3gicas"},
            {"(EXATUS/PR - 2014) De acordo com a \u201cregra dos nove\u201d, que \u00e9 usada para dimensionar a porcentagem do corpo atingida em situa\u00e7\u00f5es de queimadura, um trabalhador que sofre acidente de trabalho e t\u00eam suas pernas e regi\u00e3o perineal queimada, possui uma extens\u00e3o de queimadura de:",
            "37% do corpo", "45% do corpo", "27% do corpo", "19% do corpo", "40% do corpo"},
            {"(EXATUS/PR - 2014) No atendimento a v\u00edtima politraumatizada pode acontecer um Traumatismo Cranioencef\u00e1lico e a v\u00edtima apresentar rinorreia, que significa:",
            "Perda de liquor ou sangue pelo nariz", "Sangramento auricular", "Perda r\u00e1pida da consci\u00eancia",
            "Di\u00e2metro desigual das pupilas", "Fratura exposta"},
            {"No atendimento inicial \u00e0 v\u00edtima de queimadura na perna, por agente qu\u00edmico na forma l\u00edquida, \u00e9 priorit\u00e1rio:",
            "Retirar as vestes molhadas quando n\u00e3o aderidas na pele",
            "Promover o aquecimento gradual em decorr\u00eancia de hipocinesia",
            "colocar a v\u00edtima em ambiente arejado e calcular a \u00e1rea de superf\u00edcie queimada",
            "Lavar abundantemente o local afetado com \u00e1gua e glicerina l\u00edquida",
            "Avaliar a integridade da mucosa nasal e aplicar a escala de Cincinnati"},
            {"(FCC - 2013) A escala pr\u00e9-hospitalar de Cincinnati \u00e9 utilizada para reconhecer precocemente um tipo espec\u00edfico de agravo neurol\u00f3gico. Um dos par\u00e2metros avaliados por essa escala e o tipo de agravo neurol\u00f3gico, respectivamente, s\u00e3o:",
            "queda facial e acidente vascular encef\u00e1lico",
            "anormalidade metab\u00f3lica e intoxica\u00e7\u00e3o ex\u00f3gena",
            "abertura ocular e encefalopatia hipertensiva", "melhor resposta motora e meningite",
            "melhor resposta verbal e tumor intracraniano"},
            {"(EBSERHP/HU UFMS - 2014) O objetivo primordial do Acolhimento e Classifica\u00e7\u00e3o de Risco nos Servi\u00e7os de Urg\u00eancia e Emerg\u00eancia \u00e9:",
            "definir prioridades de atendimento", "organizar a fila de espera", "realizar triagem administrativa",
            "escolher quais atendimentos ser\u00e3o realizados", "aumentar o tempo de espera dos usu\u00e1rios"},
            {"(FCC - 2013) Suspeita-se de traumatismo cranioencef\u00e1lico (TCE) em uma v\u00edtima de atropelamento. Neste caso, na unidade de Pronto-Socorro, uma das medidas priorit\u00e1rias no atendimento imediato \u00e9:",
            "n\u00e3o impedir a sa\u00edda de sangue e l\u00edquor pelo nariz ou ouvido",
            "ap\u00f3s afrouxar as vestes da v\u00edtima, coloc\u00e1-la em dec\u00fabito lateral esquerdo",
            "colocar a v\u00edtima deitada em posi\u00e7\u00e3o de Depage",
            "considerar TCE grave quando a pontua\u00e7\u00e3o na escala de coma de Glasgow situar-se entre 13 e 15",
            "considerar a presen\u00e7a de anisocoria como sinal de normalidade neurol\u00f3gica"},
            {"(FCC - 2013) De acordo com o Minist\u00e9rio da Sa\u00fade/2012, as queimaduras s\u00e3o classificadas, segundo a profundidade, em:",
            "primeiro grau, segundo grau e terceiro grau", "superficial, primeiro grau, segundo grau",
            "primeiro grau, segundo grau e terceiro grau profunda ou superficial",
            "primeiro grau, segundo grau e terceiro grau ou superficial",
            "primeiro grau profunda, segundo grau e terceiro grau"},
            {"(FCC - 2012) Funcion\u00e1rio da manuten\u00e7\u00e3o caiu da escada e encontra-se deitado no ch\u00e3o do tribunal, consciente, orientado, eupneico, apresentando parestesia e paralisia de membros superiores e inferiores. Quanto aos primeiros socorros no local, \u00e9 priorit\u00e1rio realizar a:",
            "avalia\u00e7\u00e3o prim\u00e1ria e instala\u00e7\u00e3o de colar cervical, providenciar transporte em prancha r\u00edgida",
            "avalia\u00e7\u00e3o de perfus\u00e3o perif\u00e9rica, preparo do material para intuba\u00e7\u00e3o endotraqueal e instala\u00e7\u00e3o de oximetria de pulso",
            "imobiliza\u00e7\u00e3o dos membros com tala gessada, instalar oxigenioterapia e acesso venoso calibroso",
            "imobiliza\u00e7\u00e3o da v\u00edtima em cadeira de rodas, instalar oxigenioterapia e preven\u00e7\u00e3o de hipotermia",
            "avalia\u00e7\u00e3o neurol\u00f3gica, providenciar radiografia e conten\u00e7\u00e3o dos membros inferiores e superiores para o transporte ao hospital mais pr\u00f3ximo"},
            {"(VUNESP - 2012) Durante o est\u00e1gio em urg\u00eancia e emerg\u00eancia, o enfermeiro e os alunos do curso t\u00e9cnico em enfermagem, ao prestarem atendimento a um paciente apresentando fratura exposta de t\u00edbia, sudorese intensa e hipotens\u00e3o arterial, dever\u00e3o priorizar",
            "o reconhecimento e o controle da hemorragia, se houver",
            "a imobiliza\u00e7\u00e3o com tra\u00e7\u00e3o esquel\u00e9tica e debridamento da regi\u00e3o com bisturi",
            "a lavagem da les\u00e3o com soro fisiol\u00f3gico e antibioticoterapia",
            "a instala\u00e7\u00e3o de tala gessada e tra\u00e7\u00e3o esquel\u00e9tica",
            "a monitoriza\u00e7\u00e3o card\u00edaca e instala\u00e7\u00e3o de tala gessada"},
            {"(FEPESE - 2012) Parada cardiorrespirat\u00f3ria (PCR) \u00e9:",
            "a cessa\u00e7\u00e3o da atividade mec\u00e2nica card\u00edaca, confirmada por aus\u00eancia de pulso central, inconsci\u00eancia e apn\u00e9ia",
            "a diminui\u00e7\u00e3o da atividade mec\u00e2nica card\u00edaca, confirmada por aus\u00eancia de pulso central, inconsci\u00eancia e apn\u00e9ia",
            "a irregularidade da atividade mec\u00e2nica card\u00edaca confirmada por aus\u00eancia de pulso central, inconsci\u00eancia e apn\u00e9ia",
            "a cessa\u00e7\u00e3o da atividade mec\u00e2nica card\u00edaca, confirmada por apn\u00e9ia apenas",
            "a diminui\u00e7\u00e3o da atividade mec\u00e2nica card\u00edaca, confirmada por aus\u00eancia de pulso central apenas"},
            {"(CESGRANRIO - 2014) Em um atendimento de emerg\u00eancia, na assist\u00eancia a uma v\u00edtima de queimadura apresentando forma\u00e7\u00e3o de flictenas (bolhas), o procedimento correto \u00e9:",
            "n\u00e3o furar as bolhas para evitar infec\u00e7\u00e3o",
            "retirar qualquer material que esteja grudado \u00e0 pele",
            "furar as bolhas para facilitar a cicatriza\u00e7\u00e3o",
            "aplicar pomadas analg\u00e9sicas para aliviar a dor",
            "aplicar pasta de dente para manter o local resfriado"},
            {"(CESGRANRIO - 2014) No ambulat\u00f3rio de pronto atendimento de uma institui\u00e7\u00e3o, deu entrada um trabalhador com queixa de cefaleia intensa e apresentando v\u00f4mitos em jato. Para diminuir o fluxo sangu\u00edneo cerebral e a press\u00e3o intracraniana, a equipe m\u00e9dica solicitou ao auxiliar de enfermagem que colocasse o trabalhador de repouso na posi\u00e7\u00e3o de:",
            "Fowler", "Sims", "Heimlich", "Kristeller", "Trendelemburg"},
            {"(CESGRANRIO - 2014) Como dispositivo t\u00e9cnico-assistencial e guia orientador para aten\u00e7\u00e3o e gest\u00e3o nas urg\u00eancias, o acolhimento inclui a(o)",
            "Classifica\u00e7\u00e3o de Risco", "Chefia e Lideran\u00e7a", "Apoio Institucional",
            "Vigil\u00e2ncia Epidemiol\u00f3gica", "Notifica\u00e7\u00e3o Compuls\u00f3ria"},
            {"No atendimento a um paciente politraumatizado, o colar cervical \u00e9 um dispositivo importante para a imobiliza\u00e7\u00e3o, pois limita os movimentos da coluna cervical e ajuda a sustentar o pesco\u00e7o, protegendo a coluna de compress\u00e3o. No entanto, seu uso \u00e9 contraindicado quando:",
            "O alinhamento da cabe\u00e7a n\u00e3o puder ser obtido", "O paciente estiver inconsciente",
            "O paciente referir dor de cabe\u00e7a intensa", "Houver sangramento na regi\u00e3o do pesco\u00e7o",
            "For necess\u00e1rio imobilizar o paciente sentado"},
            {"Diante de uma situa\u00e7\u00e3o em que uma crian\u00e7a (responsiva) apresenta in\u00edcio s\u00fabito de grave dificuldade respirat\u00f3ria, sinal de ang\u00fastia e n\u00e3o consegue tossir ou emitir qualquer som (tosse silenciosa), o profissional de sa\u00fade deve:",
            "Executar a manobra de Heimlich", "Manter a crian\u00e7a em observa\u00e7\u00e3o",
            "Orientar manobra de Valsalva", "Realizar ventila\u00e7\u00e3o mec\u00e2nica", "Estimular a tosse vigorosa"},
            {"Um paciente foi atendido em uma emerg\u00eancia cl\u00ednica apresentando o seguinte quadro cl\u00ednico: n\u00e1usea, v\u00f4mitos, dor abdominal, desidrata\u00e7\u00e3o, poli\u00faria, polidipsia, respira\u00e7\u00e3o de kussmaul, h\u00e1lito cet\u00f4nico, taquicardia, fraqueza muscular e diferentes graus de obnubila\u00e7\u00e3o. Esses sinais e sintomas s\u00e3o sugestivos de:",
            "Cetoacidose Diab\u00e9tica", "S\u00edncope", "Hipoglicemia", "Estado Hiperglic\u00eamico Hiperosmolar",
            "Crise Convulsiva"},
            {"(IBFC - 2013) Paradas card\u00edacas podem ocorrer por quatro diferentes ritmos: fibrila\u00e7\u00e3o ventricular (FV), taquicardia ventricular sem pulso (TVSP), atividade el\u00e9trica sem pulso (AESP) e assistolia. A FV representa:",
            "Uma atividade el\u00e9trica desorganizada sem a capacidade de gerar fluxo sangu\u00edneo",
            "Um grupo heterog\u00eaneo de ritmos el\u00e9tricos organizados associado \u00e0 aus\u00eancia ou \u00e0 inefetiva atividade ventricular mec\u00e2nica",
            "Uma atividade el\u00e9trica ventricular organizada sem a capacidade de gerar fluxo sangu\u00edneo",
            "A aus\u00eancia de atividade el\u00e9trica ventricular detect\u00e1vel", "Nenhuma das alternativas"},
            {"(CESPE - 2013) Uma pessoa de trinta e cinco anos foi admitida na sala de emerg\u00eancia de um pronto-socorro ap\u00f3s sofrer acidente automobil\u00edstico que resultou em quadro hemorr\u00e1gico devido a m\u00faltiplas fraturas seguido de choque hipovol\u00eamico. Nesse quadro cl\u00ednico, de acordo com as prescri\u00e7\u00f5es de enfermagem, ser\u00e1 necess\u00e1rio monitorar, de hora em hora:",
            "altera\u00e7\u00e3o do n\u00edvel de consci\u00eancia, taquicardia, taquipneia, hipotens\u00e3o e pele p\u00e1lida ou fria",
            "hipertens\u00e3o, sudorese, dispneia e diminui\u00e7\u00e3o do d\u00e9bito card\u00edaco",
            "sudorese, pele p\u00e1lida e fria, hiperglicemia e diminui\u00e7\u00e3o do d\u00e9bito card\u00edaco",
            "dispneia, hipertens\u00e3o, bradicardia, dis\u00faria e altera\u00e7\u00e3o do n\u00edvel de consci\u00eancia",
            "taquipneia, febre, poli\u00faria, hipotens\u00e3o e altera\u00e7\u00e3o do n\u00edvel de consci\u00eancia"},
            {"(TRT - 8\u00aa Regi\u00e3o/CESPE/2016) Assinale a op\u00e7\u00e3o em que \u00e9 apresentada corretamente a menor pontua\u00e7\u00e3o poss\u00edvel, indicadora de coma profundo, de paciente com les\u00e3o cranioencef\u00e1lica, conforme a escala de coma de Glasgow.",
            "3", "1", "4", "5", "10"},
            {"(TRE-BA/CESPE/2017) Muito frequentes na terapia intensiva, os choques podem ser classificados de acordo com sua etiologia, independentemente da causa b\u00e1sica da interna\u00e7\u00e3o do paciente. A partir dessas informa\u00e7\u00f5es, assinale a op\u00e7\u00e3o que indica, corretamente, a causa prevalente e a respectiva classifica\u00e7\u00e3o do choque.",
            "Queimaduras extensas - choque hipovol\u00eamico", "Infarto do mioc\u00e1rdio - choque neurog\u00eanico",
            "Ingest\u00e3o de alerg\u00eanicos - choque obstrutivo",
            "Infec\u00e7\u00e3o generalizada - choque cardiog\u00eanico", "Les\u00f5es medulares - choque distributivo"},
            {"(IADES - 2014) Para o bom desempenho das atividades administrativas, o enfermeiro participante do Sistema \u00danico de Sa\u00fade deve conhecer os programas:",
            "de governo para atender o cidad\u00e3o na situa\u00e7\u00e3o de sa\u00fade-doen\u00e7a",
            "espec\u00edficos voltados ao controle das doen\u00e7as cr\u00f4nico-degenerativas",
            "de educa\u00e7\u00e3o continuada", "de forma\u00e7\u00e3o dos profissionais da sa\u00fade",
            "de governo e os direitos dos profissionais de sa\u00fade"},
            {"(CESGRANRIO - 2012) O conjunto de elementos para atendimento, diagn\u00f3stico e tratamento de trabalhadores acidentados ou acometidos de mal s\u00fabito, com ou sem risco de vida, que necessitam ficar em observa\u00e7\u00e3o por at\u00e9 oito horas, est\u00e3o localizados em munic\u00edpios:",
            "sat\u00e9lites", "sede de m\u00f3dulo assistencial", "polo microrregional", "polo regional",
            "polo estadual"},
            {"(FCC - 2013) As les\u00f5es por esfor\u00e7os repetitivos e os dist\u00farbios osteomusculares relacionados ao trabalho s\u00e3o, por defini\u00e7\u00e3o, um fen\u00f4meno relacionado ao trabalho e devem ser:",
            "registradas no Sistema de Informa\u00e7\u00e3o de Agravos de Notifica\u00e7\u00e3o \u2212 SINAN, obedecendo as normas e rotinas estabelecidas pelo Sistema",
            "consideradas um evento de sa\u00fade p\u00fablica e sanit\u00e1ria, com a prioriza\u00e7\u00e3o de notifica\u00e7\u00e3o imediata",
            "registradas como agravos de import\u00e2ncia para a sa\u00fade de abrang\u00eancia nacional em toda a rede de sa\u00fade privada",
            "registradas no SIVEPE, obedecendo as normas e rotinas estabelecidas pelo Sistema",
            "consideradas um evento de sa\u00fade p\u00fablica, independente da natureza ou origem, com notifica\u00e7\u00e3o imediata"},
            {"(IBFC - 2013) S\u00e3o consideradas doen\u00e7as de notifica\u00e7\u00e3o compuls\u00f3ria imediata:",
            "Casos suspeitos ou confirmados de febre Hemorr\u00e1gica da Dengue (fHD), febre Amarela e Sarampo",
            "Apenas casos confirmados de Doen\u00e7a Meningoc\u00f3cica, C\u00f3lera e Var\u00edola",
            "Casos suspeitos de Hansen\u00edase, Dengue e Tuberculose",
            "Casos suspeitos ou confirmados de Difteria, AIDS e Hansen\u00edase", "Nenhuma das alternativas"},
            {"(IADES - 2014) A arte da delega\u00e7\u00e3o eficaz \u00e9 uma habilidade que permite ao enfermeiro avaliar a pr\u00f3pria capacidade de gest\u00e3o. A delega\u00e7\u00e3o \u00e9 a transfer\u00eancia da responsabilidade pelo desempenho de uma atividade ou tarefa, mantendo a responsabilidade pelo resultado. Acerca desse assunto, assinale a alternativa que indica uma atividade que o enfermeiro pode delegar a um t\u00e9cnico em enfermagem.",
            "Realiza\u00e7\u00e3o de curativo j\u00e1 avaliado e prescrito pelo enfermeiro",
            "Prescri\u00e7\u00e3o da assist\u00eancia de enfermagem",
            "Diagn\u00f3stico de doen\u00e7as infectocontagiosas",
            "Prescri\u00e7\u00e3o de medicamentos de acordo com rotina ou protocolo da institui\u00e7\u00e3o",
            "Realiza\u00e7\u00e3o da consulta de enfermagem"},
            {"(EBSERH/ HUSM-UFSM/ RS - 2014) Em rela\u00e7\u00e3o \u00e0s pessoas em uso da terapia antiretroviral (TARV), algumas altera\u00e7\u00f5es anat\u00f4micas passaram a ser descritas no final dos anos 90. Em especial, uma altera\u00e7\u00e3o caracterizada por altera\u00e7\u00f5es de gordura corporal, que denomina-se:",
            "lipodistrofia", "adenodistrofias", "hipertrofias", "gonadotrofias", "atrofias"},
            {"(EBSERH/ HUSM-UFSM/ RS - 2014) Sobre a aten\u00e7\u00e3o \u00e0s pessoas com doen\u00e7as respirat\u00f3rias cr\u00f4nicas, \u00e9 fun\u00e7\u00e3o do enfermeiro, EXCETO:",
            "estabelecer, junto com a equipe, a abordagem terap\u00eautica: tratamento medicamentoso e n\u00e3o medicamentoso",
            "promover atividades de educa\u00e7\u00e3o permanente em sa\u00fade para pacientes e familiares",
            "auxiliar a equipe de farm\u00e1cia a verificar uso correto dos dispositivos inalat\u00f3rios e ades\u00e3o ao tratamento",
            "orientar, juntamente aos demais membros da equipe, o paciente e familiares sobre o controle ambiental e exposi\u00e7\u00e3o aos fatores de risco",
            "realizar assist\u00eancia domiciliar, quando necess\u00e1rio"},
            {"(EBSERH/HU-UFGD - 2014) A velocidade de infus\u00e3o est\u00e1 associada a rea\u00e7\u00f5es adversas cl\u00e1ssicas, tal como a \u201cs\u00edndrome do homem vermelho\u201d, que ocorre com a infus\u00e3o r\u00e1pida de:",
            "vancomicina", "gentamicina", "amicacina", "garamicina", "clindamicina"},
            {"(EBSERH/ HUPAA-UFAL - 2014) A mortalidade materna \u00e9 um bom indicador de sa\u00fade. A partir das an\u00e1lises das condi\u00e7\u00f5es de \u00f3bitos de mulheres, pode-se avaliar o grau de desenvolvimento de uma determinada sociedade. Para elaborar o c\u00e1lculo desse indicador de sa\u00fade, o n\u00famero de \u00f3bitos de mulheres em decorr\u00eancia de situa\u00e7\u00f5es associadas \u00e0 gravidez deve ser dividido pelo(a):",
            "n\u00famero de nascidos vivos", "popula\u00e7\u00e3o local", "total de \u00f3bitos",
            "total de \u00f3bitos de popula\u00e7\u00e3o adulta",
            "n\u00famero de habitantes da macrorregi\u00e3o de sa\u00fade"},
            {"(EBSERH/ HUPAA-UFAL - 2014) O grupo de medicamentos utilizados por hipertensos s\u00e3o, EXCETO:",
            "Antimicrobianos", "Diur\u00e9ticos", "Betabloqueadores", "Inibidores enzim\u00e1ticos",
            "Bloqueadores de c\u00e1lcio"},
            {"(EBSERH/ HUPAA-UFAL - 2014) A ocorr\u00eancia simult\u00e2nea de n\u00famero constante de casos, sem ultrapassar a m\u00e9dia e dentro de uma \u00e1rea geogr\u00e1fica e em certo per\u00edodo de tempo, pode ser definida, dentro das din\u00e2micas de ocorr\u00eancias de doen\u00e7as, como um(a):",
            "endemia", "surto", "pandemia", "epidemia explosiva", "epidemia progressiva"},
            {"(EBSERH/ HUPAA-UFAL - 2014) Para a efetiva\u00e7\u00e3o do c\u00e1lculo da mortalidade infantil e da mortalidade materna, \u00e9 correto afirmar que a divis\u00e3o do n\u00famero de \u00f3bitos em espec\u00edfico seria pelo n\u00famero:",
            "de nascidos vivos", "total de habitantes", "de menores de 5 anos", "de menores de 18 anos",
            "de mulheres em idade f\u00e9rtil"},
            {"(EBSERH/MEAC - 2014) Doen\u00e7a infecciosa sist\u00eamica, de evolu\u00e7\u00e3o cr\u00f4nica,sujeita a surtos de agudiza\u00e7\u00e3o e per\u00edodos de lat\u00eancia quando n\u00e3o tratada. \u00c9 causada pelo Treponema pallidum, um espiroqueta de transmiss\u00e3o sexual ou vertical, que pode produzir, respectivamente, as formas adquirida ou cong\u00eanita da doen\u00e7a. Estamos falando de:",
            "S\u00edfilis", "Papiloma v\u00edrus", "Gonorr\u00e9ia", "Sindrome da imunodefici\u00eancia adquirida",
            "Candid\u00edase"},
            {"(EBSERH/MEAC - 2014) Falando sobre a Hansen\u00edase, a mesma pode ser diagnosticada atrav\u00e9s do exame cl\u00ednico do paciente, no entanto o diagn\u00f3stico laboratorial \u00e9:",
            "a baciloscopia", "a tomografia", "a resson\u00e2ncia magn\u00e9tica", "o raio X de face",
            "a avalia\u00e7\u00e3o das plaquetas"},
            {"(CONSULPLAN - 2014) S\u00e3o vacinas de administra\u00e7\u00e3o subcut\u00e2nea, EXCETO:",
            "Rotav\u00edrus", "Tr\u00edplice Viral", "Febre Amarela", "Sarampo", "Rub\u00e9ola"},
            {"(AOCP - 2014) Sobre a aten\u00e7\u00e3o \u00e0s pessoas com doen\u00e7as respirat\u00f3rias cr\u00f4nicas, \u00e9 fun\u00e7\u00e3o do enfermeiro, EXCETO:",
            "estabelecer, junto com a equipe, a abordagem terap\u00eautica: tratamento medicamentoso e n\u00e3o medicamentoso",
            "promover atividades de educa\u00e7\u00e3o permanente em sa\u00fade para pacientes e familiares",
            "auxiliar a equipe de farm\u00e1cia a verificar uso correto dos dispositivos inalat\u00f3rios e ades\u00e3o ao tratamento",
            "orientar, juntamente aos demais membros da equipe, o paciente e familiares sobre o controle ambiental e exposi\u00e7\u00e3o aos fatores de risco",
            "realizar assist\u00eancia domiciliar, quando necess\u00e1rio"},
            {"(EBSERH/HU-UFGD - 2014) Assinale a alternativa que corresponde a indica\u00e7\u00f5es de cardiovers\u00e3o",
            "Fibrila\u00e7\u00e3o atrial e flutter atrial",
            "Taquicardia parox\u00edstica supraventricular e fibrila\u00e7\u00e3o ventricular sem pulso",
            "Taquicardia com complexo largo e taquicardia ventricular sem pulso",
            "Fibrila\u00e7\u00e3o ventricular e taquicardia ventricular sem pulso",
            "Atividade el\u00e9trica sem pulso e assistolia"},
            {"(EBSERH/HU-UFGD - 2014) Para a realiza\u00e7\u00e3o de sondagem retal, a posi\u00e7\u00e3o mais adequada e confort\u00e1vel \u00e9 a:",
            "Sims", "Trendelenburg", "Litotomia", "Supina", "Prona"},
            {"(IDECAN - 2014) A infec\u00e7\u00e3o \u00e9 a causa principal de morte nos pacientes com c\u00e2ncer. Nos exames laboratoriais, quais resultados s\u00e3o monitorados na determina\u00e7\u00e3o da capacidade do paciente de lutar contra a infec\u00e7\u00e3o?",
            "A contagem total de leuc\u00f3citos e a concentra\u00e7\u00e3o de neutr\u00f3filos",
            "A contagem total de leuc\u00f3citos e a concentra\u00e7\u00e3o de eosin\u00f3filos",
            "Somente a contagem total de leuc\u00f3citos", "Somente a concentra\u00e7\u00e3o de neutr\u00f3filos",
            "Somente a concentra\u00e7\u00e3o de eosin\u00f3filos"},
            {"(EBSERH/ HUPAA-UFAL - 2014) \u201cVitamina hidrossol\u00favel com importante a\u00e7\u00e3o junto \u00e0 medula \u00f3ssea e \u00e0 forma\u00e7\u00e3o de hem\u00e1cias.\u201d Trata-se da vitamina:",
            "B12", "B6", "E", "C", "A"},
            {"(CONSULPLAN - 2014) O escore de risco utilizado para determinar o risco de uma pessoa a um evento cardiovascular em 10 anos \u00e9 o de:",
            "Framingham", "Henderson", "Glasgow", "Ramsay", "Norton"},
            {"(CONSULPLAN - 2014) Tem-se isocoria quando:", "as pupilas est\u00e3o do mesmo tamanho",
            "o n\u00edvel de consci\u00eancia n\u00e3o est\u00e1 rebaixado",
            "as ondas el\u00e9tricas do ECG est\u00e3o sim\u00e9tricas",
            "as coron\u00e1rias est\u00e3o desobstru\u00eddas", "o l\u00edquido amni\u00f3tico est\u00e1 normal"},
            {"(CONSULPLAN - 2014) Sobre a insufici\u00eancia renal cr\u00f4nica, assinale a afirmativa INCORRETA.",
            "Os pacientes portadores da doen\u00e7a devem ser estimulados a aumentar a ingesta proteica",
            "Diabetes mellitus e hipertens\u00e3o arterial s\u00e3o fatores de risco para o desenvolvimento da doen\u00e7a",
            "A hipertens\u00e3o arterial \u00e9 uma das manifesta\u00e7\u00f5es cl\u00ednicas da doen\u00e7a",
            "\u00c9 uma doen\u00e7a progressiva e irrevers\u00edvel", "Nenhuma das alternativas"},
            {"(IASES - 2014) Um dos testes utilizados para o controle do diabetes mellitus \u00e9 a glicos\u00faria. Os pr\u00f3prios pacientes portadores da doen\u00e7a podem realiz\u00e1-lo em domic\u00edlio, por isso ele leva a denomina\u00e7\u00e3o de automonitoriza\u00e7\u00e3o. \u00c9 um m\u00e9todo de f\u00e1cil aplica\u00e7\u00e3o, barato, r\u00e1pido e indolor, por isso pode ser usado em popula\u00e7\u00e3o de baixa renda. A glicos\u00faria detecta a presen\u00e7a de glicose na(o):",
            "Urina", "Cabelo", "Sangue", "Saliva", "Fezes"},
            {"(IADES - 2014) O procedimento hemodial\u00edtico apresenta complica\u00e7\u00f5es potenciais e o enfermeiro deve estar apto a intervir em tais situa\u00e7\u00f5es. Assim, o papel do enfermeiro \u00e9 essencial para o monitoramento, a detec\u00e7\u00e3o e a interven\u00e7\u00e3o em complica\u00e7\u00f5es. As complica\u00e7\u00f5es embasadas no exame f\u00edsico, que s\u00e3o mais comuns nesse tipo de paciente, s\u00e3o:",
            "c\u00e3ibras musculares, n\u00e1useas e v\u00f4mitos",
            "dor tor\u00e1cica, acidose metab\u00f3lica e lombar", "cefaleia, hipoxemia e prurido",
            "aumento de TGO e de TGP", "hiponatremia e hipernatremia"},
            {"(EBSERH/ HUSM-UFSM - 2014) Em rela\u00e7\u00e3o \u00e0s pessoas em uso da terapia antiretroviral (TARV), algumas altera\u00e7\u00f5es anat\u00f4micas passaram a ser descritas no final dos anos 90. Em especial, uma altera\u00e7\u00e3o caracterizada por altera\u00e7\u00f5es de gordura corporal, que denomina-se:",
            "lipodistrofia", "adenodistrofias", "hipertrofias", "gonadotrofias", "atrofias"},
            {"(AOCP - 2014) Uma das consequ\u00eancias mais comuns, resultante de longa perman\u00eancia em hospitais, \u00e9 o aparecimento de altera\u00e7\u00f5es cut\u00e2neas, ou \u00falceras por press\u00e3o (UPP). O Enfermeiro pode utilizar uma abordagem estruturada de avalia\u00e7\u00e3o de risco para identificar indiv\u00edduos em risco de desenvolver UPP com a Escala de:",
            "Braden", "Peter", "Glasgow", "Lewis", "Risco C"},
            {"(FCC - 2013) De acordo com os procedimentos de aferi\u00e7\u00e3o da press\u00e3o arterial, recomendados pelas VI Diretrizes de Hipertens\u00e3o Arterial, consta a manobra de Osler. Esta manobra \u00e9 utilizada na detec\u00e7\u00e3o de:",
            "\u201cpseudo-hipertens\u00e3o\u201d em pessoas com processo ateroscler\u00f3tico",
            "hipotens\u00e3o ortost\u00e1tica em pessoas com hipertens\u00e3o arterial em tratamento",
            "m\u00e1 perfus\u00e3o perif\u00e9rica, quando a mesma se associar com press\u00e3o diast\u00f3lica \u201czero\u201d",
            "\u201chiato auscultat\u00f3rio\u201d, entre o final da fase IV e o in\u00edcio da fase V dos sons de Korotkoff",
            "hipotens\u00e3o p\u00f3s-prandial, em hipertensos obesos"},
            {"(AOCP - 2014) Doen\u00e7a infecciosa sist\u00eamica, de evolu\u00e7\u00e3o cr\u00f4nica,sujeita a surtos de agudiza\u00e7\u00e3o e per\u00edodos de lat\u00eancia quando n\u00e3o tratada. \u00c9 causada pelo Treponema pallidum, um espiroqueta de transmiss\u00e3o sexual ou vertical, que pode produzir, respectivamente, as formas adquirida ou cong\u00eanita da doen\u00e7a. Estamos falando de:",
            "S\u00edfilis", "Papiloma v\u00edrus", "Gonorr\u00e9ia", "Sindrome da imunodefici\u00eancia adquirida",
            "Candid\u00edase"},
            {"(AOCP - 2014) Conforme a resolu\u00e7\u00e3o do COFEN 358/2009, o Processo de Enfermagem organiza-se em cinco etapas inter-relacionadas, interdependentes e recorrentes que s\u00e3o:",
            "hist\u00f3rico de enfermagem, diagn\u00f3stico de enfermagem, planejamento de enfermagem, implementa\u00e7\u00e3o e avalia\u00e7\u00e3o de enfermagem",
            "hist\u00f3rico de enfermagem, diagn\u00f3stico m\u00e9dico, planejamento de enfermagem e avalia\u00e7\u00e3o de enfermagem",
            "hist\u00f3rico de enfermagem, diagn\u00f3stico m\u00e9dico, planejamento m\u00e9dico de enfermagem, implementa\u00e7\u00e3o e avalia\u00e7\u00e3o m\u00e9dica",
            "hist\u00f3rico de enfermagem, diagn\u00f3stico de enfermagem, planejamento de enfermagem, incorpora\u00e7\u00e3o e consolida\u00e7\u00e3o de enfermagem",
            "hist\u00f3rico de enfermagem, diagn\u00f3stico m\u00e9dico, planejamento de enfermagem, incorpora\u00e7\u00e3o e avalia\u00e7\u00e3o de enfermagem"},
            {"(CONSULPLAN - 2014) O \u00edndice de Apgar, que avalia as condi\u00e7\u00f5es do rec\u00e9m-nascido, possui uma escala de pontos que varia entre:",
            "00 e 10", "01 e 05", "00 e 05", "02 e 10", "03 e 15"},
            {"(IADES - 2014) A cinecoronariografia, ou angiografia coron\u00e1ria, \u00e9 um procedimento invasivo que pode resultar em complica\u00e7\u00f5es graves. Assinale a alternativa que apresenta uma dessas compli\u00e7\u00f5es.",
            "Acidente vascular encef\u00e1lico", "Hemangioma renal", "\u00cdleo paral\u00edtico",
            "Cirrose hep\u00e1tica", "Infarto mesent\u00e9rico"},
            {"(CONSULPLAN - 2014) O agente etiol\u00f3gico da leptospirose \u00e9 um(a)", "bact\u00e9ria", "roedor",
            "fungo", "felino", "v\u00edrus"},
            {"(FUNRIO - 2014) A dengue \u00e9 hoje uma das doen\u00e7as com maior incid\u00eancia no Brasil, atingindo a popula\u00e7\u00e3o de todos os estados, independentemente da classe social.\n\n Quais das alternativas abaixo N\u00c3O indica um sinal de alarme da dengue",
            "Aumento da diurese", "Hipotens\u00e3o postural e/ou lipot\u00edmia",
            "Dor abdominal intensa e cont\u00ednua", "V\u00f4mitos persistentes",
            "Hemorragias importantes (hemat\u00eamese e/ou melena)"},
            {"(ADVISE - 2012) S\u00e3o infec\u00e7\u00f5es f\u00fangicas oportun\u00edstas no portador do HIV:",
            "candid\u00edase e criptococose", "herpes simples e herpes zoster", "candid\u00edase e toxoplasmose",
            "toxoplasmose e sarcoma de Kaposi", "sarcoma de Kaposi e criptococose"},
            {"(CONSULPLAN - 2012) Poli\u00faria, polidipsia, polifagia e perda involunt\u00e1ria de peso (os \u201c4 P\u2019s\u201d) s\u00e3o sintomas cl\u00e1ssicos do(a)",
            "diabetes mellitus", "hipertrigliceridemia", "hipoglicemia", "aumento do colesterol no sangue",
            "hipertens\u00e3o arterial sist\u00eamica"},
            {"(FEPESE - 2011) S\u00e3o Doen\u00e7as Sexualmente Transmiss\u00edveis:",
            "Candid\u00edase, herpes e s\u00edfilis", "Cancro mole, s\u00edfilis e difteria",
            "Poliomielite, AIDS e gripe", "Caxumba, herpes e s\u00edfilis", "Herpes, difteria e gripe"},
            {"(IADES - 2019) Tipo de s\u00edndrome demencial que causa degenera\u00e7\u00e3o progressiva dos neur\u00f4nios do c\u00e9rebro e comprometimento das respectivas fun\u00e7\u00f5es cognitivas, como mem\u00f3ria, aten\u00e7\u00e3o, linguagem, orienta\u00e7\u00e3o, percep\u00e7\u00e3o, racioc\u00ednio e pensamento, al\u00e9m de necessitar de cuidados paliativos, pois n\u00e3o tem cura. A defini\u00e7\u00e3o apresentada refere-se ao (\u00e0)",
            "mal de Alzheimer", "s\u00edndrome de Guillain-Barr\u00e9", "s\u00edndrome de Cushing",
            "s\u00edndrome de Creutzfeldt-Jakob", "narcolepsia"},
            {"(FCC - 2018) Ao realizar uma abordagem educativa para pessoas com Diabetes Mellitus com vistas \u00e0 preven\u00e7\u00e3o da ocorr\u00eancia de ulcera\u00e7\u00f5es nos p\u00e9s, uma orienta\u00e7\u00e3o a ser prestada \u00e9",
            "n\u00e3o utilizar sapatos novos por per\u00edodos prolongados e, antes de utiliz\u00e1-los rotineiramente, amaci\u00e1-los por meio do uso por pequenos per\u00edodos de tempo",
            "evitar usar protetor solar nos p\u00e9s e aplicar produtos abrasivos para remo\u00e7\u00e3o de calos e ceratose",
            "caminhar descal\u00e7o sempre que poss\u00edvel, para estimular a circula\u00e7\u00e3o de retorno",
            "n\u00e3o hidratar os p\u00e9s na presen\u00e7a de rachaduras na pele e edema",
            "aquecer os p\u00e9s com bolsa de \u00e1gua quente, na presen\u00e7a de extremidades inferiores frias"},
            {"(FCC - 2018) Por determina\u00e7\u00e3o do Minist\u00e9rio da Sa\u00fade, \u00e9 necess\u00e1rio a notifica\u00e7\u00e3o e investiga\u00e7\u00e3o imediata de todo caso de Paralisia Fl\u00e1cida Aguda (PFA), que apresente in\u00edcio s\u00fabito, em indiv\u00edduos menores de 15 anos, independente da hip\u00f3tese diagn\u00f3stica de",
            "poliomielite", "febre de Chikungunya", "miastenia", "acidente vascular cerebral", "raiva humana"},
            {"(IADES - 2018) A hepatite tipo B \u00e9 classificada como uma doen\u00e7a sexualmente transmiss\u00edvel, por\u00e9m pode ser transmitida por meio do uso de seringas contaminadas e de materiais contendo sangue. O v\u00edrus da hepatite tipo B \u00e9 constitu\u00eddo por um ant\u00edgeno de superf\u00edcie denominado:",
            "HBsAg", "HBcAg", "HBeAg", "anti-HBg", "anti-Hbsg"},
            {"(FCC - 2018) A hipertens\u00e3o porta (portal) \u00e9 uma das principais causas de complica\u00e7\u00f5es e morte nos portadores de",
            "cirrose hep\u00e1tica", "hipertens\u00e3o arterial sist\u00eamica", "aneurisma cerebral",
            "doen\u00e7a renal", "arritmia card\u00edaca"},
            {"(FCC - 2017) V\u00e1rias doen\u00e7as s\u00e3o transmitidas por aeross\u00f3is, dentre elas, a",
            "Varicela", "C\u00f3lera", "S\u00edndrome da Imunodefici\u00eancia Adquirida", "Esquistossomose",
            "Chikungunya"},
            {"(FCC - 2017) O tratamento da doen\u00e7a cel\u00edaca consiste na dieta", "sem gl\u00faten",
            "com restri\u00e7\u00e3o h\u00eddrica", "contendo centeio e cevada", "hiperproteica", "hipocal\u00eamica"},
            {"(FCC - 2017) Ao orientar um grupo de pacientes sobre a doen\u00e7a renal cr\u00f4nica \u00e9 importante que o t\u00e9cnico de enfermagem saiba quem s\u00e3o os indiv\u00edduos que est\u00e3o sob o risco de desenvolver a doen\u00e7a. Considerando as diretrizes cl\u00ednicas para o cuidado ao paciente com doen\u00e7a renal cr\u00f4nica do Minist\u00e9rio da Sa\u00fade, um dos grupos de risco s\u00e3o as pessoas com",
            "diabetes, quer seja do tipo 1 ou do tipo 2", "hipotens\u00e3o postural ortost\u00e1tica",
            "obesidade com \u00edndice de massa corp\u00f3rea maior que 20 kg/m2",
            "obesidade com \u00edndice de massa corp\u00f3rea menor que 23 kg/m2", "diabetes do tipo 3"},
            {"(IDECAN - 2014) \u00c9 correto afirmar que pr\u00edons s\u00e3o",
            "part\u00edculas protein\u00e1ceas infecciosas", "fragmentos de membrana bacteriana",
            "toxinas produzidas por fungos", "v\u00edrus muito pequenos", "esporos bacterianos"},
            {"(UFRJ - 2013) S\u00e3o exemplos de materiais perfurocortantes:",
            "l\u00e2minas de bisturi, lancetas, l\u00e2minas de barbear e ampolas de vidro",
            "pipetas, tubos de coleta de sangue, algod\u00e3o de retirada de pun\u00e7\u00e3o venosa e sondas de aspira\u00e7\u00e3o nasoentereal",
            "agulhas, cateteres venosos, ampolas de vidro, sonda de dieta enteral",
            "placas de Petri, pipetas, cateteres venosos e comprimidos fora da validade",
            "l\u00e2minas e lam\u00ednulas, algod\u00e3o de retirada de pun\u00e7\u00e3o venosa, comprimidos fora da validade e cateteres venosos"},
            {"(CESGRANRIO - 2014) A biosseguran\u00e7a define as condi\u00e7\u00f5es sob as quais os agentes infecciosos podem ser seguramente manipulados e contidos. Dentre os mecanismos de conten\u00e7\u00e3o, o mais importante \u00e9 o que se refere:",
            "\u00e0 aplica\u00e7\u00e3o das pr\u00e1ticas e t\u00e9cnicas consideradas padr\u00e3o em microbiologia",
            "ao design do laborat\u00f3rio, que proporciona barreira f\u00edsica",
            "ao ambiente laboratorial, que \u00e9 uma barreira f\u00edsica de prote\u00e7\u00e3o",
            "ao meio ambiente, que \u00e9 uma barreira secund\u00e1ria de prote\u00e7\u00e3o",
            "aos equipamentos de seguran\u00e7a, que s\u00e3o barreiras prim\u00e1rias"},
            {"(FCC - 2012) De acordo com as normas e princ\u00edpios da biosseguran\u00e7a, um dos atos que infringe esses preceitos refere-se a:",
            "desprezar res\u00edduo de medicamento l\u00edquido na pia do posto de servi\u00e7o antes de descartar o recipiente em lixo apropriado",
            "usar m\u00e1scara cir\u00fargica nos cuidados aos portadores de sarampo",
            "manter isolamento do portador de caxumba por at\u00e9 9 dias ap\u00f3s o in\u00edcio da tumefa\u00e7\u00e3o",
            "utilizar luvas est\u00e9reis na passagem de sonda vesical",
            "efetuar a segrega\u00e7\u00e3o de res\u00edduos dos servi\u00e7os de sa\u00fade na fonte geradora"},
            {"(FEPESE - 2012) No manuseio de agulhas e de outros materiais perfuro cortantes, s\u00e3o essenciais os seguintes cuidados:",
            "Nunca recapear agulhas antes de descart\u00e1-las", "Recapear as agulhas, antes de descart\u00e1-las",
            "Recapear as agulhas e desprez\u00e1-las no lixo", "Deve-se entortar as agulhas e descart\u00e1-las",
            "Remover as agulhas e seringas antes de descart\u00e1-las"},
            {"(FCC - 2017) O profissional de enfermagem deve saber que o produto para sa\u00fade semi-cr\u00edtico utilizado na assist\u00eancia de inaloterapia, antes da utiliza\u00e7\u00e3o em outro paciente, deve ser submetido \u00e0",
            "limpeza e, no m\u00ednimo, \u00e0 desinfec\u00e7\u00e3o de n\u00edvel intermedi\u00e1rio, com produtos saneantes, ou por termodesinfec\u00e7\u00e3o",
            "pr\u00e9-limpeza e limpeza, sendo optativo o processo de desinfec\u00e7\u00e3o e esteriliza\u00e7\u00e3o",
            "esteriliza\u00e7\u00e3o em autoclave gravitacional",
            "desinfec\u00e7\u00e3o por m\u00e9todos de imers\u00e3o qu\u00edmica l\u00edquida com a utiliza\u00e7\u00e3o de saneantes a base de alde\u00eddos",
            "desinfec\u00e7\u00e3o de alto n\u00edvel em estufa"},
            {"(FCC - 2017) No centro de material e esteriliza\u00e7\u00e3o, o conjunto de medidas comportamentais dos profissionais de sa\u00fade visando \u00e0 preven\u00e7\u00e3o de contamina\u00e7\u00e3o cruzada entre o ambiente sujo e o ambiente limpo, na aus\u00eancia de barreiras f\u00edsicas, \u00e9 denominado barreira",
            "t\u00e9cnica", "de precau\u00e7\u00e3o padr\u00e3o", "de qualifica\u00e7\u00e3o de desempenho",
            "de controle de qualidade", "de desinfec\u00e7\u00e3o de alto n\u00edvel"},
            {"(FCC - 2017) Ao preparar um instrumental a ser esterilizado, o t\u00e9cnico de enfermagem n\u00e3o realizou a limpeza adequadamente. Nessa situa\u00e7\u00e3o hipot\u00e9tica:",
            "a mat\u00e9ria org\u00e2nica impede que o agente esterilizante entre em contato com o instrumental",
            "o tipo de embalagem escolhida influenciar\u00e1 no processo de esteriliza\u00e7\u00e3o",
            "o tempo de esteriliza\u00e7\u00e3o do instrumental deve ser aumentado",
            "a mat\u00e9ria org\u00e2nica n\u00e3o altera o processo de esteriliza\u00e7\u00e3o",
            "a esteriliza\u00e7\u00e3o em \u00f3xido de etileno \u00e9 o processo indicado"},
            {"(HRTN/RN - 2017) S\u00e3o medidas de preven\u00e7\u00e3o para infec\u00e7\u00e3o do s\u00edtio cir\u00fargico, EXCETO:",
            "Realizar a tricotomia da \u00e1rea a ser operada considerando uma ampla extens\u00e3o, em virtude de outras incis\u00f5es que venham a ser necess\u00e1rias ap\u00f3s o in\u00edcio do ato operat\u00f3rio",
            "Indicar ao paciente banho com um agente antiss\u00e9ptico na noite anterior \u00e0 cirurgia",
            "Manuten\u00e7\u00e3o da temperatura (de 35,5 \u00baC ou mais) durante o per\u00edodo perioperat\u00f3rio",
            "Controlar adequadamente os n\u00edveis s\u00e9ricos de glicose no sangue em todos os pacientes diab\u00e9ticos",
            "nenhuma das alternativas"},
            {"(FUNRIO - 2017) Como medida de controle de infec\u00e7\u00e3o em unidades de di\u00e1lise, \u00e9 obrigat\u00f3rio que ao final de cada sess\u00e3o, a m\u00e1quina e as superf\u00edcies que entram em contato com o paciente sejam submetidas a:",
            "limpeza e desinfec\u00e7\u00e3o", "somente antissepsia", "somente desinfec\u00e7\u00e3o",
            "somente limpeza", "esteriliza\u00e7\u00e3o"},
            {"(CESPE - 2017) Antes de verificar os sinais vitais de um paciente, o t\u00e9cnico de enfermagem deve tomar precau\u00e7\u00f5es a fim de reduzir a carga de microrganismos nas pr\u00f3prias m\u00e3os, realizando um procedimento simples, que consiste em aplicar uma prepara\u00e7\u00e3o alco\u00f3lica na pele e que \u00e9 denominado",
            "fric\u00e7\u00e3o antiss\u00e9ptica das m\u00e3os",
            "higieniza\u00e7\u00e3o antiss\u00e9ptica das m\u00e3os",
            "higieniza\u00e7\u00e3o cir\u00fargica das m\u00e3os", "fric\u00e7\u00e3o simples das m\u00e3os",
            "antissepsia cir\u00fargica das m\u00e3os"},
            {"(NUCEPE - 2017) Processo utilizado para destruir todas as formas de vida microbiana, por meio do uso de agentes f\u00edsicos e qu\u00edmicos:",
            "Esteriliza\u00e7\u00e3o", "Pasteuriza\u00e7\u00e3o", "Ebuli\u00e7\u00e3o", "Limpeza",
            "Desinfec\u00e7\u00e3o"},
            {"(IADES - 2017) A infec\u00e7\u00e3o hospitalar (IH) \u00e9 definida como uma patologia que o paciente adquire ap\u00f3s determinado prazo da respectiva admiss\u00e3o em uma unidade hospitalar, podendo manifestar-se durante a interna\u00e7\u00e3o ou ap\u00f3s a transfer\u00eancia para outra unidade. Com base nessa informa\u00e7\u00e3o, \u00e9 correto afirmar que o referido prazo corresponde a:",
            "48 horas", "36 horas", "72 horas", "24 horas", "1 semana"},
            {"(IADES - 2019) Ao lidar com pacientes com v\u00e1rios tipos de doen\u00e7as, o profissional de sa\u00fade precisa se precaver para n\u00e3o contra\u00ed-las ou transmiti-las. Que a\u00e7\u00e3o \u00e9 fundamental para que esses fatos n\u00e3o se tornem realidade?",
            "Realizar a lavagem das m\u00e3os antes e ap\u00f3s cada procedimento",
            "Orientar os pacientes a n\u00e3o ficarem muito pr\u00f3ximos",
            " Usar m\u00e1scara, gorro, \u00f3culos e capote em todos os procedimentos que forem realizados",
            "Conhecer todas as doen\u00e7as e as respectivas formas de transmiss\u00e3o",
            "Entregar aos acompanhantes as medica\u00e7\u00f5es a serem administradas"},
            {"(FAU - 2018) Como deve ser realizada a antissepsia da pele no momento da pun\u00e7\u00e3o venosa?",
            "No sentido contr\u00e1rio ao crescimento dos pelos",
            "A assepsia pode ser realizada no sentido do crescimento dos pelos, com \u00e1lcool gel",
            "N\u00e3o \u00e9 necess\u00e1rio fazer antissepsia quando puncionar o dorso da m\u00e3o",
            "No sentido do crescimento dos pelos", "nenhuma das alternativas"},
            {"(FGV - 2018) Seguindo as recomenda\u00e7\u00f5es da Comiss\u00e3o de Controle de Infec\u00e7\u00e3o Hospitalar (CCIH), bem como da ANVISA, uma institui\u00e7\u00e3o de sa\u00fade resolveu adotar algumas medidas para prevenir infec\u00e7\u00f5es. Dentre essas medidas, est\u00e1 a troca de equipo de administra\u00e7\u00e3o intermitente a cada:",
            "24 horas", "12 horas", "6 horas", "48 horas", "72 horas"},
            {"(HTRN - 2018) As infec\u00e7\u00f5es relacionadas \u00e0 assist\u00eancia \u00e0 sa\u00fade \u2013 infec\u00e7\u00f5es hospitalares \u2013 levam a consider\u00e1vel eleva\u00e7\u00e3o dos custos no cuidado do paciente, al\u00e9m de aumentar o tempo de interna\u00e7\u00e3o, a morbidade e a mortalidade. S\u00e3o crit\u00e9rios definidores das infec\u00e7\u00f5es hospitalares, exceto:",
            "Qualquer infec\u00e7\u00e3o adquirida 24 horas antes da interna\u00e7\u00e3o do paciente",
            "Infec\u00e7\u00e3o que pode se manifestar ap\u00f3s a alta de um paciente que esteve em interna\u00e7\u00e3o hospitalar",
            "Infec\u00e7\u00e3o que se manifesta durante a interna\u00e7\u00e3o do paciente",
            "Qualquer infec\u00e7\u00e3o adquirida ap\u00f3s a interna\u00e7\u00e3o do paciente",
            "nenhuma das alternativas"},
            {"(Instituto Machado de Assis - 2018) Para fins de controle de infec\u00e7\u00e3o hospitalar, n\u00e3o s\u00e3o classificados como pacientes cr\u00edticos:",
            "Pacientes com doen\u00e7as cr\u00f4nicas degenerativas", "Pacientes de ber\u00e7\u00e1rio de alto risco",
            "Pacientes hemato-oncol\u00f3gicos", "Pacientes queimados", "nenhuma das alternativas"},
            {"(Instituto Machado de Assis - 2018) Sobre a tricotomia e as medidas de preven\u00e7\u00e3o das infec\u00e7\u00f5es cir\u00fargicas, assinale a alternativa correta:",
            "Deve ser feita fora da sala de cirurgia", "O uso de laminas \u00e9 o mais indicado",
            "Deve-se faz\u00ea-la 12 horas antes da cirurgia", "Deve ser feita de rotina", "nenhuma das alternativas"},
            {"(IBADE - 2017) Os artigos hospitalares s\u00e3o classificados em cr\u00edtico, semicr\u00edtico e n\u00e3o cr\u00edtico, conforme o grau de risco de aquisi\u00e7\u00e3o de infec\u00e7\u00e3o. Com base nisso, assinale a alternativa que corresponde a um artigo N\u00c3O CR\u00cdTICO.",
            "Term\u00f4metro", "M\u00e1scara de ambu", "Inalador", "C\u00e2nula de Guedel", "Laparosc\u00f3pio"},
            {"(IBADE - 2017) Como forma de preven\u00e7\u00e3o de infec\u00e7\u00e3o da corrente sangu\u00ednea, a ANVISA recomenda que o equipo de nutri\u00e7\u00e3o parenteral seja trocado a cada:",
            "24 horas", "12 horas", "72 horas", "48 horas", "36 horas"},
            {"(IBFC - 2016) A Infec\u00e7\u00e3o do S\u00edtio Cir\u00fargico (ISC ) \u00e9 uma das principais infec\u00e7\u00f5es relacionadas \u00e0 assist\u00eancia \u00e0 sa\u00fade no Brasil. Baseando-se na defini\u00e7\u00e3o de paciente cir\u00fargico pass\u00edvel de vigil\u00e2ncia epidemiol\u00f3gica de rotina, quando o paciente \u00e9 submetido a um procedimento terap\u00eautico realizado por acesso percut\u00e2neo, via endovascular, com inser\u00e7\u00e3o de pr\u00f3tese, exceto stents, denomina-se:",
            "Cirurgia Endovascular", "Cirurgia Hospitalar em servi\u00e7o de sa\u00fade",
            "Cirurgia Ambulatorial em servi\u00e7o de sa\u00fade",
            "Cirurgia Endosc\u00f3pica com penetra\u00e7\u00e3o de cavidade",
            "Cirurgia Invasiva com uso de implantes e pr\u00f3teses"},
            {"(IADES - 2014) Quando, para evitar e controlar a infec\u00e7\u00e3o hospitalar, todos os pacientes s\u00e3o tratados como colonizados ou infectados por microrganismos, existindo ou n\u00e3o sinais ou sintomas, e um n\u00edvel uniforme de cautela deve ser adotado no atendimento a todos os pacientes, \u00e9 correto afirmar que est\u00e1(\u00e3o) sendo utilizada(s) a(s) precau\u00e7\u00e3o(\u00f5es)",
            "padr\u00e3o", "por aeross\u00f3is", "contra a transmiss\u00e3o por got\u00edculas",
            "contra a transmiss\u00e3o pelo ar", "de contato e por aerossol"},
            {"(UFCG - 2016) Ag\u00eancia Nacional de Vigil\u00e2ncia Sanit\u00e1ria adota que: ''o conjunto de medidas comportamentais dos profissionais de sa\u00fade visando \u00e0 preven\u00e7\u00e3o de contamina\u00e7\u00e3o cruzada entre o ambiente sujo e o ambiente limpo, na aus\u00eancia de barreiras f\u00edsicas'', define-se:",
            "Barreira t\u00e9cnica", "Assepsia", "Desinfec\u00e7\u00e3o",
            "Centro de material e esteriliza\u00e7\u00e3o", "Limpeza"},
            {"(FCC - 2012) Melhorar as condi\u00e7\u00f5es de higiene e de saneamento b\u00e1sico s\u00e3o medidas que previnem a hepatite do tipo",
            "A", "Delta", "B", "C", "D"},
            {"Segundo as diretrizes da American Heart Association/2010, durante a parada cardiorrespirat\u00f3ria, na presen\u00e7a de um ou dois profissionais de sa\u00fade, a reanima\u00e7\u00e3o cardiopulmonar no suporte b\u00e1sico de vida ao indiv\u00edduo adulto, \u00e9 realizada na rela\u00e7\u00e3o compress\u00e3o e ventila\u00e7\u00e3o, respectivamente, de:",
            "30 e 2", "30 e 3", "15 e 2", "120 e 4", "40 e 3"},
            {"Nas rea\u00e7\u00f5es transfusionais, s\u00e3o consideradas agudas aquelas que acontecem em per\u00edodo menor que 24 horas ap\u00f3s a transfus\u00e3o. Entre as causas de rea\u00e7\u00f5es transfusionais agudas, assinale a alternativa que apresenta exemplo de causa n\u00e3o imune.",
            "Hipocalcemia", "Rea\u00e7\u00e3o al\u00e9rgica: leve, moderada ou grave",
            "Rea\u00e7\u00e3o hemol\u00edtica", "Les\u00e3o pulmonar aguda associada \u00e0 transfus\u00e3o",
            "Rea\u00e7\u00e3o febril n\u00e3o hemol\u00edtica"},
            {"(FADESP - 2019) Os m\u00fasculos s\u00e3o estruturas anat\u00f4micas de formas e comprimentos vari\u00e1veis. Representam cerca de 40% a 50% do peso corporal total e s\u00e3o capazes de transformar energia qu\u00edmica em energia mec\u00e2nica. O corpo humano cont\u00e9m tr\u00eas tipos de m\u00fasculos, que s\u00e3o:",
            "m\u00fasculo liso, m\u00fasculo estriado esquel\u00e9tico e m\u00fasculo estriado card\u00edaco",
            "m\u00fasculo liso, m\u00fasculo estriado nervoso e m\u00fasculo estriado card\u00edaco",
            "m\u00fasculo liso, m\u00fasculo estriado esquel\u00e9tico e m\u00fasculo liso card\u00edaco",
            "m\u00fasculo estriado, m\u00fasculo liso esquel\u00e9tico e m\u00fasculo estriado card\u00edaco",
            "m\u00fasculo estriado esquel\u00e9tico, m\u00fasculo estriado card\u00edaco e m\u00fasculo estriado nervoso"},
            {"(IADES - 2019) A fun\u00e7\u00e3o b\u00e1sica do cora\u00e7\u00e3o \u00e9 impulsionar o sangue aos \u00f3rg\u00e3os perif\u00e9ricos, de modo semelhante a uma bomba hidr\u00e1ulica. O \u00e1trio e o ventr\u00edculo funcionam como uma bomba em s\u00e9rie, sendo que o \u00e1trio direito e o ventr\u00edculo direito impulsionam o sangue para os pulm\u00f5es, e o \u00e1trio esquerdo e o ventr\u00edculo esquerdo, para os tecidos. Acerca desse assunto, assinale a alternativa que indica a valva card\u00edaca que permite a passagem do sangue do \u00e1trio direito para o ventr\u00edculo direito.",
            "Tric\u00faspide", "Mitral", "Pulmonar", "A\u00f3rtica", "Card\u00edaca"},
            {"(AMEOSC - 2018) O ap\u00eandice vermiforme localiza-se no:", "Intestino grosso", "Ves\u00edcula biliar",
            "\u00cdlio", "Jejuno", "F\u00edgado"},
            {"(Instituto Machado de Assis - 2018) O esqueleto do membro superior \u00e9 formado por:",
            "\u00damero, r\u00e1dio, ulna, carpo, metacarpo e falanges",
            "\u00damero, r\u00e1dio, ulna, carpo, metatarso e falanges",
            "\u00damero, r\u00e1dio, ulna, tarso, metacarpo e falanges",
            "\u00damero, r\u00e1dio, ulna, tarso, metatarso e falanges", "Nenhuma das alternativas"},
            {"(AMEOSC - 2018) Assinale a alternativa correta. A coluna cervical \u00e9 constitu\u00edda por:",
            "7 (sete) vertebras", "5 (cinco) vertebras", "6 (seis) vertebras", "4 (quatro) vertebras",
            "8 (oito) vertebras"},
            {"(IBADE - 2018) A respeito do duodeno \u00e9 correto afirmar que:",
            "\u00e9 o local onde ocorre a maior parte da digest\u00e3o",
            "nessa estrutura n\u00e3o ocorre processo digestivo",
            "na sua por\u00e7\u00e3o final est\u00e1 a valva ileocecal",
            "\u00e9 a por\u00e7\u00e3o mais longa do intestino delgado",
            "constitui a parte inicial do intestino grosso"},
            {"(CPCON - 2018) O abdome \u00e9 separado do t\u00f3rax pelo diafragma, um m\u00fasculo que se prende a:",
            "Coluna vertebral, esterno e costelas", "Costelas, coluna vertebral e es\u00f4fago",
            "Coluna vertebral, esterno e veia cava", "Esterno, costelas e perit\u00f4nio parietal",
            "Esterno, costelas e perit\u00f4nio visceral"},
            {"(CURSIVA - 2018) O _______ situa-se no perit\u00f4nio, no quadrante superior esquerdo do abd\u00f4men, atr\u00e1s do est\u00f4mago, imediatamente abaixo do diafragma. Tem a forma e o tamanho de um punho fechado (4x8x12cm) e pesa 180 a 250g no adulto, sendo o maior \u00f3rg\u00e3o linf\u00f3ide do organismo. Completa corretamente a lacuna do texto a alternativa:",
            "Ba\u00e7o", "P\u00e2ncreas", "F\u00edgado", "Timo", "Est\u00f4mago"},
            {"(Adm&Tec - 2018) Leia as afirmativas a seguir e marque a op\u00e7\u00e3o INCORRETA:",
            "O tecido conjuntivo \u00e9 constitu\u00eddo principalmente por c\u00e9lulas adiposas",
            "Os vasos sangu\u00edneos s\u00e3o de tr\u00eas tipos b\u00e1sicos: art\u00e9rias, veias e capilares",
            "A bexiga urin\u00e1ria \u00e9 uma bolsa de parede el\u00e1stica, dotada de musculatura lisa, cuja fun\u00e7\u00e3o \u00e9 acumular a urina produzida nos rins",
            "O cora\u00e7\u00e3o \u00e9 um \u00f3rg\u00e3o muscular oco que se localiza no meio do peito, sob o osso esterno, ligeiramente deslocado para a esquerda",
            "A press\u00e3o arterial \u00e9 a press\u00e3o exercida pelo sangue contra a parede das art\u00e9rias"},
            {"(IBADE - 2018) Marque a alternativa que corresponde \u00e0 estrutura do cora\u00e7\u00e3o respons\u00e1vel por expulsar o sangue venoso para o pulm\u00e3o atrav\u00e9s da art\u00e9ria do tronco pulmonar.",
            "Ventr\u00edculo direito", "\u00c1trio esquerdo", "Ventr\u00edculo esquerdo", "Valva bic\u00faspide",
            "\u00c1trio direito"},
            {"(AMEOSC - 2018) A vertebra que se liga ao osso occipital e \u00e9 respons\u00e1vel pela sustenta\u00e7\u00e3o do cr\u00e2nio faz parte da coluna:",
            "Cervical", "Sacral", "Tor\u00e1cica", "Lombar", "Cocc\u00edgea"},
            {"(Instituto Machado de Assis - 2018) H\u00e1 varias maneiras de classificar os ossos. Por\u00e9m, a mais difundida \u00e9 aquela que leva em considera\u00e7\u00e3o a forma dos ossos, classificando-os segundo a predomin\u00e2ncia de uma das dimens\u00f5es. O osso que apresenta um comprimento consideravelmente maior que a largura e espessura \u00e9 denominado:",
            "Osso longo", "Osso laminar", "Osso irregular", "Osso pneum\u00e1tico", "Nenhuma das alternativas"},
            {"(AMEOSC - 2018) A coluna lombar \u00e9 constitu\u00edda por:", "5 (cinco) vertebras",
            "7 (sete) vertebras", "6 (seis) vertebras", "4 (quatro) vertebras", "3 (tr\u00eas) vertebras"},
            {"(CONSULPLAN - 2016) Potter (2013) afirma que \u201cos cuidados de higiene adequados requerem uma compreens\u00e3o da anatomia e fisiologia da pele, unhas, cavidade oral, olhos, orelhas e nariz\u201d. A epiderme \u00e9 a camada mais externa da pele e participa da manuten\u00e7\u00e3o do equil\u00edbrio entre o meio externo e o meio interno do organismo e \u00e9 dividida em cinco subcamadas na pele espessa, relacionadas da mais interna para a mais externa em:",
            "Germinativa, espinhosa, granulosa, l\u00facida e c\u00f3rnea",
            "Espinhosa, granulosa, germinativa, l\u00facida e c\u00f3rnea",
            "Germinativa, granulosa, c\u00f3rnea, l\u00facida e espinhosa",
            "C\u00f3rnea, l\u00facida, granulosa, espinhosa e germinativa",
            "Granulosa, c\u00f3rnea, l\u00facida, germinativa e espinhosa"},
            {"(IDECAN - 2014) Regi\u00e3o de transi\u00e7\u00e3o entre o es\u00f4fago inferior e o est\u00f4mago, que tamb\u00e9m denomina-se esf\u00edncter esof\u00e1gico inferior, (EEI). Trata-se de",
            "C\u00e1rdia", "Duodeno", "Piloro", "es\u00f4fago abdominal", "fundo do est\u00f4mago"},
            {"(IDECAN - 2014) O esqueleto axial \u00e9 constitu\u00eddo pelos seguintes ossos:",
            "Cr\u00e2nio, coluna vertebral e t\u00f3rax", "Tarso, metatarso e falanges",
            "Cr\u00e2nio, t\u00f3rax e membros inferiores", "Cr\u00e2nio, ossos do quadril e membros inferiores",
            "Ossos do quadril, membros superiores e membros inferiores"},
            {"(SELECON - 2020) No infarto agudo do mioc\u00e1rdio (IAM), a interven\u00e7\u00e3o farmacol\u00f3gica inicial visa a diminui\u00e7\u00e3o do consumo de oxig\u00eanio pelo m\u00fasculo card\u00edaco. Uma droga, fortemente indicada no atendimento de emerg\u00eancia, que combate a dor e ajuda na redu\u00e7\u00e3o no consumo de O2 \u00e9 a:",
            "morfina", "sinvastativa", "nitroglicerina", "betabloqueador", "adrenalina"},
            {"(CONSULPLAN - 2020) Para a estratifica\u00e7\u00e3o do risco para doen\u00e7as cardiovasculares \u00e9 recomendada a utiliza\u00e7\u00e3o do escore de Framingham. O objetivo desta estratifica\u00e7\u00e3o \u00e9 estimar o risco de um indiv\u00edduo sofrer uma doen\u00e7a arterial coronariana em:",
            "10 anos", "7 anos", "5 anos", "2 anos", "1 ano"},
            {"(UFU-MG - 2018) O impulso el\u00e9trico que se movimenta pelo cora\u00e7\u00e3o pode ser visualizado por meio de eletrocardiografia, cujo produto final \u00e9 um eletrocardiograma (ECG). Cada fase do ciclo card\u00edaco \u00e9 refletida em forma de ondas, de complexos, de segmentos e de intervalos na tela de um monitor card\u00edaco ou em uma fita de papel gr\u00e1fico (ECG). Assinale a alternativa que representa no ECG a repolariza\u00e7\u00e3o ventricular.",
            "Onda T", "Onda P", "Onda U", "Complexo QRS", "Nenhuma das alternativas"},
            {"(CRESCER - 2018) Para um paciente com classifica\u00e7\u00e3o de risco cardiovascular moderado, segundo o escore de Framinghan, a sugest\u00e3o de periodicidade de acompanhamento em consulta de enfermagem ser\u00e1:",
            "Semestral", "Anual", "Quadrimestral", "Trimestral", "Bimestral"},
            {"(Instituto Machado de Assis - 2018) Na consulta de enfermagem de um paciente hipertenso, s\u00e3o achados do exame clinico e anamneses indicativos de baixo risco para o desenvolvimento de doen\u00e7as cardiovasculares, exceto:",
            "Retinopatia", "Idade >65 anos", "Tabagismo", "Hist\u00f3ria familiar de evento cardiovascular prematuro",
            "Nenhuma das alternativas"},
            {"(COMPERVE - 2018) Um eletrocardiograma (ECG) exibe correntes el\u00e9tricas geradas pelo cora\u00e7\u00e3o, sendo um dos recursos diagn\u00f3sticos mais valiosos e de uso mais frequente. Uma onda de ECG tem tr\u00eas componentes b\u00e1sicos: onda P, complexo QRS e onda T. A an\u00e1lise da onda P no ECG representa:",
            "a despolariza\u00e7\u00e3o atrial", "o plat\u00f4", "a despolariza\u00e7\u00e3o ventricular",
            "o potencial de repouso", "Nenhuma das alternativas"},
            {"(Instituto Machado de Assis - 2018) Na consulta de enfermagem para a estratifica\u00e7\u00e3o de risco cardiovascular recomenda-se a utiliza\u00e7\u00e3o do escore de Framingham. No exame cl\u00ednico/anamnese podem ser encontrados fatores de baixo risco/intermedi\u00e1rio e de alto risco para doen\u00e7as cardiovasculares. Representa um fator de alto risco:",
            "Nefropatia", "Idade >65 anos", "Obesidade", "Hist\u00f3ria familiar de evento cardiovascular prematuro",
            "Nenhuma das alternativas"},
            {"(Instituto Machado de Assis - 2018) O infarto agudo do mioc\u00e1rdio (IAM) \u00e9 uma situa\u00e7\u00e3o grave causado pelo estreitamento de uma art\u00e9ria coron\u00e1ria pela aterosclerose, ou pela obstru\u00e7\u00e3o total de uma coron\u00e1ria por \u00eambolo ou trombo, ocasionando a necrose de \u00e1reas do mioc\u00e1rdio. S\u00e3o fatores de risco para aterosclerose, exceto:",
            "Niveis sangu\u00edneos elevados de HDL-colesterol", "Niveis sangu\u00edneos elevados de HDL-colesterol",
            "Sedentarismo", "Hipertens\u00e3o arterial", "Niveis sangu\u00edneos elevados de LDL-colesterol"},
            {"(Instituto Machado de Assis - 2018) As doen\u00e7as cardiovasculares s\u00e3o a principal causa de morte no Brasil. O m\u00e9todo que avalia o risco de doen\u00e7a cardiovascular de acordo com a presen\u00e7a ou n\u00e3o de certos fatores de risco, \u00e9 denominado:",
            "Escore de Framingham", "Escala de Braden", "Escala de Morse", "Escore de Wells", "Escore de Glasgow"},
            {"(Instituto Machado de Assis - 2018) S\u00e3o complica\u00e7\u00f5es cardiovasculares consideradas emerg\u00eancias hipertensivas, EXCETO:",
            "Angina est\u00e1vel", "Dissec\u00e7\u00e3o de aorta", "Infarto Agudo do Mioc\u00e1rdio",
            "Fal\u00eancia de ventr\u00edculo esquerdo", "Parada Cardiorrespirat\u00f3ria"},
            {"(COMPERVE - 2018) A obesidade \u00e9 um dos fatores de risco mais importantes para as doen\u00e7as n\u00e3o transmiss\u00edveis, com destaque especial para as cardiovasculares e o diabetes. Portanto, recomenda-se o rastreamento inicial (preven\u00e7\u00e3o prim\u00e1ria) para a obesidade de todos os usu\u00e1rios adultos e crian\u00e7as maiores de seis anos. A medida da obesidade em n\u00edvel populacional \u00e9 feita por meio do c\u00e1lculo",
            "do \u00edndice de massa corporal", "da quantidade de gordura abdominal",
            " da distribui\u00e7\u00e3o ginecoide de gordura corporal",
            "da circunfer\u00eancia da cintura ou abdominal", "Nenhuma das alternativas"},
            {"(FUNDEP - 2018) Falta de ar s\u00fabita, dor tor\u00e1cica ao respirar, palpita\u00e7\u00f5es e tosse com expectora\u00e7\u00e3o sanguinolenta s\u00e3o sinais e sintomas de:",
            "tromboembolia pulmonar", "trombose venosa profunda", "insufici\u00eancia card\u00edaca congestiva",
            "tuberculose", "covid-19"},
            {"(Prefeitura de Fortaleza - 2018) No trauma abdominal, h\u00e1 consequ\u00eancias que levam a diagn\u00f3sticos de enfermagem relacionados ao preju\u00edzo do funcionamento card\u00edaco, \u00e0 dor intensa e ao risco de infec\u00e7\u00e3o provocado pelo rompimento de \u00f3rg\u00e3os internos. Assinale o item que cont\u00e9m diagn\u00f3sticos de enfermagem diretamente relacionados \u00e0 fun\u00e7\u00e3o cardiocirculat\u00f3ria.",
            "D\u00e9bito card\u00edaco diminu\u00eddo e perfus\u00e3o tissular perif\u00e9rica ineficaz",
            "Dor aguda e integridade de pele prejudicada",
            "Risco de infec\u00e7\u00e3o e padr\u00e3o respirat\u00f3rio ineficaz", "Ansiedade e risco de quedas",
            "Nenhuma das alternativas"},
            {"(IDECAN - 2014) Cansa\u00e7o, falta de ar, edema de membros inferiores, hepatomegalia, ascite, palpita\u00e7\u00e3o, palidez cut\u00e2nea, sudorese fria, fadiga, fraqueza e dispneia parox\u00edstica noturna, s\u00e3o sinais e sintomas da seguinte doen\u00e7a:",
            "Insufici\u00eancia card\u00edaca congestiva", "Asma", "Angina", "Pneumonia", "Trombose venosa profunda"},
            {"(CONSULPLAN - 2020) O exame eletrocardiogr\u00e1fico \u00e9 o centro do processo decis\u00f3rio inicial em pacientes com suspeita de infarto agudo do mioc\u00e1rdio. A altera\u00e7\u00e3o eletrocardiogr\u00e1fica mais comum nos infartos agudos do mioc\u00e1rdio \u00e9:",
            "Supradesnivelamento do segmento ST em duas ou mais deriva\u00e7\u00f5es cont\u00edguas",
            "Infradesnivelamento do segmento ST em pelo menos uma deriva\u00e7\u00e3o",
            "Supradesnivelamento do segmento ST em pelo menos uma deriva\u00e7\u00e3o",
            " Infradesnivelamento do segmento ST em duas ou mais deriva\u00e7\u00f5es consecutivas",
            "Nenhuma das alternativas"},
            {"(IADES - 2019) Na realiza\u00e7\u00e3o do eletrocardiograma, o eletrodo explorador ou aquele que \u00e9 usado para captar as deriva\u00e7\u00f5es precordiais est\u00e1 situado para V4,",
            "no 5\u00ba espa\u00e7o intercostal esquerdo, sobre uma linha vertical hemiclavicular",
            "na linha hemiaxilar, no 5\u00ba espa\u00e7o intercostal", "na interse\u00e7\u00e3o da linha horizontal",
            " no 4\u00ba espa\u00e7o intercostal, na borda esquerda do esterno",
            "no 4\u00ba espa\u00e7o intercostal, na borda direita do esterno"},
            {"(FGV - 2018) Em um eletrocardiograma (ECG), os eletrodos s\u00e3o respons\u00e1veis por fornecer as deriva\u00e7\u00f5es que dar\u00e3o origem aos tra\u00e7ados, por isso \u00e9 importante que sejam posicionados da forma correta. Em um ECG padr\u00e3o, os eletrodos posicionados nos membros (bra\u00e7os e pernas) fornecem as seguintes deriva\u00e7\u00f5es:",
            "I, II, III, aVR, aVL e aVF", "V1, V2, V3, V4 e aVR", "I, II, III, IV e aVL", "V1, V2, V3 e aVF",
            "I, II, III e IV"},
            {"(Instituto Machado de Assis - 2018) As complica\u00e7\u00f5es que podem acontecer depois do Infarto Agudo do Mioc\u00e1rdio s\u00e3o geradas pelo comprometimento que ocorre para o mioc\u00e1rdio e para o sistema de condu\u00e7\u00e3o em consequ\u00eancia do fluxo sangu\u00edneo coronariano reduzido. O monitoramento de enfermagem deve estar focado em, exceto:",
            "Edema perif\u00e9rico", "Altera\u00e7\u00f5es na frequ\u00eancia card\u00edaca", "Press\u00e3o arterial",
            "Press\u00e3o arterial.", "Nenhuma das alternativas"},
            {"(Prefeitura de Fortaleza - CE - 2018) No trauma abdominal, h\u00e1 consequ\u00eancias que levam a diagn\u00f3sticos de enfermagem relacionados ao preju\u00edzo do funcionamento card\u00edaco, \u00e0 dor intensa e ao risco de infec\u00e7\u00e3o provocado pelo rompimento de \u00f3rg\u00e3os internos. Assinale o item que cont\u00e9m diagn\u00f3sticos de enfermagem diretamente relacionados \u00e0 fun\u00e7\u00e3o cardiocirculat\u00f3ria.",
            "D\u00e9bito card\u00edaco diminu\u00eddo e perfus\u00e3o tissular perif\u00e9rica ineficaz",
            "Dor aguda e integridade de pele prejudicada",
            "Risco de infec\u00e7\u00e3o e padr\u00e3o respirat\u00f3rio ineficaz", "Ansiedade e risco de quedas",
            "Nenhuma das alternativas"},
            {"(FURB - 2018) Ao realizar um exame f\u00edsico em um paciente que apresenta dist\u00farbio cardiovascular, na aten\u00e7\u00e3o secund\u00e1ria, o Enfermeiro deve atentar prioritariamente para o sinal /ou sintoma abaixo:",
            "Edema e ganho de peso", "Nicturia e plegia", "Proteinuria e dislipidemia", "Pirose e S\u00edncope",
            "Hipertens\u00e3o e Hiperglicemia"},
            {"(Prefeitura de Fortaleza - CE - 2018) O reconhecimento precoce dos sinais e sintomas do acidente vascular cerebral (AVC) maximiza a recupera\u00e7\u00e3o do doente e minimiza sequelas e mortalidade. Com o intuito de agilizar o diagn\u00f3stico, algumas escalas podem ser utilizadas: National Institute of Health Stroke Scale (NIHSS) e Cincinnati, por exemplo. Costuma-se usar a escala de Cincinnati, por sua baixa complexidade, a qual avalia os seguintes aspectos:",
            "queda facial, debilidade dos bra\u00e7os e fala anormal",
            "contra\u00e7\u00e3o facial, fraqueza de membros e dislalia",
            "rigidez facial, debilidade dos bra\u00e7os e fala anormal",
            "colora\u00e7\u00e3o facial, contra\u00e7\u00e3o dos bra\u00e7os e disfagia", "Nenhuma das alternativas"},
            {"(FGV - 2018) De acordo com o Programa de Controle M\u00e9dico de Sa\u00fade Ocupacional \u2013 PCMSO, o trabalhador exposto a radia\u00e7\u00f5es ionizantes deve realizar hemograma completo e contagem de plaquetas no exame admissional e, estando no exerc\u00edcio do cargo, a cada",
            "6 meses", "9 meses", "10 meses", "24 meses", "36 meses"},
            {"(FUMARC - 2018) Espa\u00e7o confinado \u00e9, segundo a NR 33, qualquer \u00e1rea ou ambiente n\u00e3o projetado para ocupa\u00e7\u00e3o humana cont\u00ednua, que possua meios limitados de entrada e sa\u00edda, cuja ventila\u00e7\u00e3o existente \u00e9 insuficiente para remover contaminantes ou onde possa existir a defici\u00eancia ou o enriquecimento de oxig\u00eanio. Em se tratando da exist\u00eancia desses espa\u00e7os nos estabelecimentos, s\u00e3o responsabilidades que cabem ao empregador, EXCETO:",
            "Proibir o acesso ao espa\u00e7o confinado, mesmo ap\u00f3s a emiss\u00e3o, por escrito, da Permiss\u00e3o de Entrada e Trabalho",
            "Interromper todo e qualquer tipo de trabalho em caso de suspei\u00e7\u00e3o de condi\u00e7\u00e3o de risco grave e iminente, procedendo ao imediato abandono do local",
            "Identificar os riscos espec\u00edficos de cada espa\u00e7o confinado",
            "Garantir a capacita\u00e7\u00e3o continuada dos trabalhadores sobre os riscos, as medidas de controle, de emerg\u00eancia e salvamento em espa\u00e7os confinados",
            "Nenhuma das alternativas"},
            {"(Instituto Machado de Assis - 2018) Marque a alternativa que N\u00c3O se ad\u00e9qua \u00e0 NR 32 - SEGURAN\u00c7A E SA\u00daDE NO TRABALHO EM SERVI\u00c7OS DE SA\u00daDE:",
            "O uso de luvas substitui o processo de lavagem das m\u00e3os",
            "O empregador deve vedar o consumo de alimentos e bebidas nos postos de trabalho",
            "Os quartos ou enfermarias destinados ao isolamento de pacientes portadores de doen\u00e7as infecto-contagiosas devem conter lavat\u00f3rio em seu interior",
            "Os trabalhadores com feridas ou les\u00f5es nos membros superiores s\u00f3 podem iniciar suas atividades ap\u00f3s avalia\u00e7\u00e3o m\u00e9dica obrigat\u00f3ria com emiss\u00e3o de documento de libera\u00e7\u00e3o para o trabalho",
            "Nenhuma das Alternativas"},
            {"(FGV - 2018) O trabalhador que ficou afastado do trabalho por 32 dias, por motivo de doen\u00e7a, dever\u00e1 passar por avalia\u00e7\u00e3o cl\u00ednica, como parte do exame m\u00e9dico de retorno ao trabalho. Essa avalia\u00e7\u00e3o deve ser realizada, obrigatoriamente,",
            "no primeiro dia da volta ao trabalho", "at\u00e9 sete dias ap\u00f3s a volta ao trabalho",
            "at\u00e9 cinco dias ap\u00f3s a volta ao trabalho", "at\u00e9 cinco dias ap\u00f3s a volta ao trabalho",
            "um dia antes da volta ao trabalho"},
            {"(FGV - 2018) Ana, 57 anos, parapl\u00e9gica desde a inf\u00e2ncia, cadeirante, trabalha h\u00e1 16 anos na mesma empresa na condi\u00e7\u00e3o de pessoa com defici\u00eancia. Considerando os crit\u00e9rios estabelecidos para a aposentadoria por idade de pessoa com defici\u00eancia, assinale a afirmativa correta",
            "Ana tem direito ao benef\u00edcio, pois preenche tanto o requisito de idade como o de tempo de trabalho",
            "Ana n\u00e3o tem direito ao benef\u00edcio, pois n\u00e3o preenche o requisito de idade nem o de tempo de trabalho",
            "Ana n\u00e3o tem direito ao benef\u00edcio, pois preenche o requisito de idade, mas n\u00e3o preenche o de tempo de trabalho",
            "Ana tem direito ao benef\u00edcio, pois esse tipo de aposentadoria s\u00f3 exige requisito de idade",
            "Ana n\u00e3o tem direito ao benef\u00edcio, pois preenche o requisito de tempo de trabalho, mas n\u00e3o preenche o de idade"},
            {"(FUMARC - 2018) Nos estabelecimentos ou locais de trabalho onde existam riscos aos indiv\u00edduos, devem ser adotadas medidas sinalizadoras de seguran\u00e7a, a fim de indicar e advertir os trabalhadores. Em rela\u00e7\u00e3o \u00e0 identifica\u00e7\u00e3o por cores, o procedimento deve atender ao disposto nas normas t\u00e9cnicas oficiais, conforme disp\u00f5e a NR 26 sobre Sinaliza\u00e7\u00e3o de Seguran\u00e7a. Sobre esta sinaliza\u00e7\u00e3o, est\u00e1 CORRETA a afirmativa:",
            "Devem ser adotadas cores para indicar e advertir os trabalhadores sobre os equipamentos de seguran\u00e7a, para delimitar \u00e1reas",
            "A utiliza\u00e7\u00e3o de cores dispensa o emprego de outras formas de preven\u00e7\u00e3o de acidentes",
            "N\u00e3o se deve utilizar cores para identificar tubula\u00e7\u00f5es empregadas para a condu\u00e7\u00e3o de l\u00edquidos e gases",
            "O uso de cores deve ser grandemente difundido no ambiente de trabalho, a fim de n\u00e3o ocasionar distra\u00e7\u00e3o, confus\u00e3o e fadiga ao trabalhador",
            "nenhuma das alternativas"},
            {"(FCC - 2018) Dentre os riscos qu\u00edmicos existentes no ambiente hospitalar capazes de provocar acidentes e adoecimentos no trabalho est\u00e1",
            "o g\u00e1s medicinal", "a ilumina\u00e7\u00e3o", "a radia\u00e7\u00e3o ionizante",
            "o agente patog\u00eanico", "a amostra biol\u00f3gica"},
            {"(Gest\u00e3o de Concursos - 2018) O documento que deve ser emitido pelo m\u00e9dico, a cada exame ocupacional realizado, de acordo com a NR 7, sendo que uma via fica arquivada na empresa e a outra \u00e9 entregue ao trabalhador \u00e9 o",
            "Atestado de Sa\u00fade Ocupacional", "Perfil Profissiogr\u00e1fico Previdenci\u00e1rio",
            "Relat\u00f3rio M\u00e9dico de Sa\u00fade", "Atestado M\u00e9dico de Sa\u00fade Preventiva",
            "Nenhuma das Alternativas"},
            {"(Instituto AOCP - 2018) A Resolu\u00e7\u00e3o - RDC n\u00b0 15, de 15 de mar\u00e7o de 2012, disp\u00f5e sobre requisitos de boas pr\u00e1ticas para o processamento de produtos para sa\u00fade. Para efeito desse regulamento t\u00e9cnico, como se definem produtos para sa\u00fade semicr\u00edticos?",
            "S\u00e3o produtos que entram em contato com pele n\u00e3o \u00edntegra ou mucosas \u00edntegras colonizadas",
            "S\u00e3o produtos para a sa\u00fade utilizados em procedimentos invasivos com penetra\u00e7\u00e3o de pele e mucosas adjacentes, tecidos subepteliais e sistema vascular",
            "S\u00e3o produtos que entram em contato com pele \u00edntegra ou n\u00e3o entram em contato com o paciente",
            "Incluem todos os produtos para sa\u00fade que estejam diretamente conectados com os sistemas vascular e urin\u00e1rio",
            "Nenhuma das alternativas"},
            {"(Instituto Machado de Assis - 2018) Considerando a sa\u00fade e seguran\u00e7a do trabalhador nos Centros de Material esterilizado (CME), marque a alternativa INCORRETA:",
            "Os trabalhadores devem deixar o local de trabalho com os equipamentos de prote\u00e7\u00e3o individual e as vestimentas utilizadas em suas atividades",
            "Na sala de recep\u00e7\u00e3o e limpeza, o protetor facial pode substituir o uso de m\u00e1scara e \u00f3culos",
            "Para a descarga de secadoras e termodesinfetadoras e carga e descarga de autoclaves \u00e9 obrigat\u00f3ria a utiliza\u00e7\u00e3o de luvas de prote\u00e7\u00e3o t\u00e9rmica imperme\u00e1vel",
            "O trabalhador do CME deve utilizar vestimenta privativa, touca e cal\u00e7ado fechado em todas as \u00e1reas t\u00e9cnicas e restritas",
            "Nenhuma das alternativas"},
            {"(FGV - 2018) O empregador ou a institui\u00e7\u00e3o deve manter o registro de dados do hist\u00f3rico t\u00e9cnico e administrativo do PPRA, por um per\u00edodo de, no m\u00ednimo,",
            "20 anos", "25 anos", "30 anos", "10 anos", "15 anos"},
            {"(UFU-MG - 2018) Na norma regulamentadora n. 32, \u00e9 afirmado que a todo trabalhador dos servi\u00e7os de sa\u00fade deve ser fornecido, gratuitamente, programa de imuniza\u00e7\u00e3o ativa contra",
            "t\u00e9tano, difteria, hepatite B e os estabelecidos no Programa de Controle M\u00e9dico de Sa\u00fade Ocupacional (PCMSO)",
            "tuberculose e os estabelecidos no Programa de Controle M\u00e9dico de Sa\u00fade Ocupacional (PCMSO)",
            "rotav\u00edrus e os estabelecidos no Programa de Controle M\u00e9dico de Sa\u00fade Ocupacional (PCMSO)",
            "varicela (catapora) e os estabelecidos no Programa de Controle M\u00e9dico de Sa\u00fade Ocupacional (PCMSO)",
            "Nenhuma das alternativas"},
            {"(FGV - 2018) Carlos mudou de setor no trabalho e passou a exercer atividades em condi\u00e7\u00f5es de insalubridade de grau m\u00e1ximo. Nessa situa\u00e7\u00e3o, ele tem direito \u00e0 percep\u00e7\u00e3o de um adicional, incidente sobre o sal\u00e1rio m\u00ednimo, de",
            "40%", "50%", "10%", "20%", "30%"},
            {"(CPCON - 2017) O cliente deita em dec\u00fabito dorsal com os quadris flexionados e as panturrilhas e calcanhares em paralelo com o assoalho. O conceito indica",
            "Posi\u00e7\u00e3o de Trendelenburg", "Posi\u00e7\u00e3o genupeitoral", "Posi\u00e7\u00e3o de Sims",
            "Posi\u00e7\u00e3o de Litotomia", "Posi\u00e7\u00e3o dorsal reclinada"},
            {"(CESGRANRIO - 2014) O Programa Nacional de Controle do Tabagismo tem como objetivo reduzir a morbimortalidade causada pelo fumo. Nos ambientes de trabalho, as a\u00e7\u00f5es educativas que o enfermeiro desenvolve s\u00e3o as do tipo",
            "cont\u00ednuas", "pontuais", "de proibi\u00e7\u00e3o", "de proibi\u00e7\u00e3o", "de monitoramento"},
            {"(FCC - 2012) De acordo com a defini\u00e7\u00e3o de Cetoacidose Diab\u00e9tica pela Sociedade Brasileira de Diabetes, este desequil\u00edbrio metab\u00f3lico grave caracteriza-se por meio de tr\u00eas anormalidades principais, como acidose",
            "metab\u00f3lica com anion gap elevado, hiperglicemia e cetonemia",
            "respirat\u00f3ria, distens\u00e3o da veia jugular por sobrecarga h\u00eddrica e hiperglicemia",
            "respirat\u00f3ria com aumento do pH sangu\u00edneo, hipoglicemia e aus\u00eancia de glucagon",
            "respirat\u00f3ria com aus\u00eancia de \u00e1cido l\u00e1tico, hiperglicemia e anasarca",
            "metab\u00f3lica com anion gap diminu\u00eddo, hipoglicemia e ceton\u00faria"},
            {"(FCC - 2010) Considerando os procedimentos demissionais do trabalhador, segundo a NR 7, a empresa de grau de risco 1 e 2 pode",
            "utilizar-se do \u00faltimo exame m\u00e9dico ocupacional realizado nos \u00faltimos 135 dias",
            " solicitar a realiza\u00e7\u00e3o do exame m\u00e9dico demissional at\u00e9 30 dias ap\u00f3s a data da homologa\u00e7\u00e3o",
            "solicitar que o trabalhador realize o exame demissional at\u00e9 60 dias ap\u00f3s a data de homologa\u00e7\u00e3o",
            "utilizar-se do \u00faltimo exame ocupacional, desde que n\u00e3o ultrapasse 150 dias da realiza\u00e7\u00e3o",
            "utilizar-se do \u00faltimo exame peri\u00f3dico realizado nos \u00faltimos 180 dias"},
            {"(FCC - 2010) De acordo com a NR 5, o mandato dos membros eleitos da CIPA ter\u00e1 a dura\u00e7\u00e3o de",
            "um ano, permitida uma reelei\u00e7\u00e3o", "dois anos, sem direito \u00e0 reelei\u00e7\u00e3o",
            "dois anos, permitida uma reelei\u00e7\u00e3o", "dois anos, permitidas duas reelei\u00e7\u00f5es",
            "um ano, sem direito \u00e0 reelei\u00e7\u00e3o"},
            {"(IBFC - 2016) Algumas posturas devem ser adotadas para um melhor desenvolvimento de tarefas di\u00e1rias. Sobre o andar, assinale a alternativa correta.",
            "A marcha deve ser harmoniosa e suave, para n\u00e3o produzir impactos muito fortes sobre a articula\u00e7\u00f5es",
            "A base e parte anterior do cal\u00e7ado devem ser estreitas", "Olhar sempre para baixo",
            "Ao pisar, deve-se primeiro apoiar a ponta do p\u00e9, depois a planta e em seguida o calcanhar",
            "O cal\u00e7ado deve ser preferencialmente, com salto de altura m\u00ednima de 5 cm"},
            {"(IBFC - 2016) Um trabalhador que manipula chumbo e que apresenta saturnismo, desenvolve doen\u00e7a produzida ou desencadeada pelo exerc\u00edcio do trabalho peculiar a determinada atividade e constante da respectiva rela\u00e7\u00e3o elaborada pelo Minist\u00e9rio do Trabalho e Emprego e da Previd\u00eancia Social. Assinale a alternativa que contemple o tipo de acidente de trabalho envolvido neste caso, de a\u00e7\u00e3o traumatizante especifica e dilu\u00edda.",
            "Doen\u00e7a profissional ou ocupacional", "Doen\u00e7a do trabalho", "Acidente t\u00edpico",
            "Acidente de trajeto", "Doen\u00e7a corriqueira"},
            {"(IBFC - 2016) Assinale a alternativa que contemple um exemplo de fator relacionado com o organismo, que influi na toxicidade.",
            "Umidade", "Estado f\u00edsico", "Frequ\u00eancia", "Solubilidade", "Grau de ioniza\u00e7\u00e3o"},
            {"(IBFC - 2016) Para cada tarefa desenvolvida pelo trabalhador diariamente, agregam-se uma ou mais tipos de cargas. A carga _____________ exige a concentra\u00e7\u00e3o e a resolu\u00e7\u00e3o do operador, envolvendo atividade cognitiva superior e requerendo habilidade de pensamento e racioc\u00ednio. Assinale a alternativa que completa corretamente a lacuna.",
            "Mental", "F\u00edsica", "Sensorial", "Relacional", "Ergon\u00f4mica"}};

    /**
     * Click handler for the dialog's proxq button, reached only through the listener set in
     * checkanswer. It uses questionNumber to decide whether the run is over. At 5, the fifth
     * answer has just been scored, so it opens the result screen; below 5, it advances the number,
     * restores the resting button look for the current theme and draws another question. The view
     * argument is not read.
     */
    private void goToNextQuestion (View view) {
        // Trace: onCreate shows question 1. The answers to questions 1, 2, 3 and 4 each reach the
        // else branch, which raises questionNumber to 2, 3, 4 and 5. The answer given while it is
        // 5 lands here and ends the run. Raising this constant lengthens runs, as long as
        // questionList still holds enough entries for each showQuestion call.
        if (questionNumber == 5) {
            // Clears the green and red marking before leaving. This branch applies the light
            // shape_branco_1 drawable in both themes, while the else branch switches to
            // shape_branco_1_dark when darkMode is set.
            answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_branco_1));
            answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_branco_1));
            answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_branco_1));
            answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_branco_1));
            answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_branco_1));
            // Text goes back from the colorWhite that checkanswer set to the theme's resting
            // colour: white in dark mode, colorTextHint otherwise.
            if (darkMode) {
                answerButton1.setTextColor(getResources().getColor(R.color.white));
                answerButton2.setTextColor(getResources().getColor(R.color.white));
                answerButton3.setTextColor(getResources().getColor(R.color.white));
                answerButton4.setTextColor(getResources().getColor(R.color.white));
                answerButton5.setTextColor(getResources().getColor(R.color.white));
            } else {
                answerButton1.setTextColor(getResources().getColor(R.color.colorTextHint));
                answerButton2.setTextColor(getResources().getColor(R.color.colorTextHint));
                answerButton3.setTextColor(getResources().getColor(R.color.colorTextHint));
                answerButton4.setTextColor(getResources().getColor(R.color.colorTextHint));
                answerButton5.setTextColor(getResources().getColor(R.color.colorTextHint));
            }
            // Explicit intent to the result screen, with getApplicationContext as the source
            // context. The receiving screen must read the same two keys. Both values are ints;
            // after four right and one wrong answer they carry 4 and 1.
            Intent resultIntent = new Intent(getApplicationContext(), resultadoquiz.class);
            resultIntent.putExtra("RIGHT_ANSWER_COUNT", rightAnswerCount);
            resultIntent.putExtra("WRONG_ANSWER_COUNT", wrongAnswerCount);
            // The dialog was made non-cancelable in checkanswer, so this cancel call closes it
            // before the next screen starts. finish() is not called in this branch.
            resultDialog.cancel();
            startActivity(resultIntent);
        }
        else {
            // Incremented before showQuestion so the label it writes already shows the new number,
            // for example "2" right after the first answer.
            questionNumber++;
            // Both text colour and background must be reset here, because checkanswer left every
            // button with colorWhite text on a green or red shape. In dark mode, the dark shape
            // variant is paired with white text.
            if (darkMode) {
                answerButton1.setTextColor(getResources().getColor(R.color.white));
                answerButton1.setTextColor(getResources().getColor(R.color.white));
                answerButton2.setTextColor(getResources().getColor(R.color.white));
                answerButton3.setTextColor(getResources().getColor(R.color.white));
                answerButton4.setTextColor(getResources().getColor(R.color.white));
                answerButton5.setTextColor(getResources().getColor(R.color.white));
                answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_branco_1_dark));
                answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_branco_1_dark));
                answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_branco_1_dark));
                answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_branco_1_dark));
                answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_branco_1_dark));
            }
            else {

                // Light theme: colorTextHint text on the shape_branco_1 drawable, the same resting
                // look that the final branch applies.
                answerButton1.setTextColor(getResources().getColor(R.color.colorTextHint));
                answerButton2.setTextColor(getResources().getColor(R.color.colorTextHint));
                answerButton3.setTextColor(getResources().getColor(R.color.colorTextHint));
                answerButton4.setTextColor(getResources().getColor(R.color.colorTextHint));
                answerButton5.setTextColor(getResources().getColor(R.color.colorTextHint));
                answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_branco_1));
                answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_branco_1));
                answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_branco_1));
                answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_branco_1));
                answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_branco_1));
            }
            // Closes the current dialog before the next question appears. The next answer builds a
            // new one in checkanswer, so this instance is not reused.
            resultDialog.cancel();
            // Re-enables the buttons disabled by checkanswer and gives them the next question's
            // options. Without this call the buttons would stay locked and show the old options.
            showQuestion();
        }
    }

    /**
     * Draws one question at random from questionList, then fills the label, prompt and five
     * buttons and removes the drawn entry from the pool. Precondition: the pool must not be empty,
     * because Random.nextInt throws IllegalArgumentException for a bound of 0. One run calls this
     * five times, so the pool needs at least five entries. The drawn inner list is changed in
     * place, which is harmless because it leaves the pool at the end.
     */
    public void showQuestion() {

        // The label gets its fixed prefix followed by questionNumber, which goToNextQuestion has
        // already advanced.
        questionCounter.setText("Quest\u00e3o " + questionNumber);
        // A fresh Random on each call. The index is uniform over 0 to size-1; for example, with 40
        // entries left, any index from 0 to 39 can be drawn.
        Random random = new Random();
        int randomQuestionIndex = random.nextInt(questionList.size());
        // This cast relies on every pool element being the six-string ArrayList that onCreate
        // adds.
        ArrayList currentQuestion = (ArrayList) questionList.get(randomQuestionIndex);
        questionText.setText((CharSequence) currentQuestion.get(0));
        // Read before the prompt is removed and before the shuffle, while index 1 still holds the
        // data row's right option. Reading it after remove(0) and the shuffle would return
        // whichever option happened to land there.
        correctAnswer = (String) currentQuestion.get(1);
        // Removing the prompt leaves exactly the five options, so the shuffle and indexes 0 to 4
        // below touch only answers.
        currentQuestion.remove(0);
        // Randomises which button holds the right option. Without the shuffle it would always land
        // on answerButton1, because onCreate keeps the data order.
        Collections.shuffle(currentQuestion);
        // Each button takes one shuffled option by position. Nothing records which button got the
        // right one; checkanswer finds it again by text.
        answerButton1.setText((CharSequence) currentQuestion.get(0));
        answerButton2.setText((CharSequence) currentQuestion.get(1));
        answerButton3.setText((CharSequence) currentQuestion.get(2));
        answerButton4.setText((CharSequence) currentQuestion.get(3));
        answerButton5.setText((CharSequence) currentQuestion.get(4));
        // Undoes the lock that checkanswer set after the previous answer, so the new question can
        // be answered.
        answerButton1.setEnabled(true);
        answerButton2.setEnabled(true);
        answerButton3.setEnabled(true);
        answerButton4.setEnabled(true);
        answerButton5.setEnabled(true);
        // The same 20, 10, 20, 10 inset is applied on every draw, so the buttons keep one spacing
        // whichever background the earlier steps left on them.
        answerButton1.setPadding(20, 10, 20, 10);
        answerButton2.setPadding(20, 10, 20, 10);
        answerButton3.setPadding(20, 10, 20, 10);
        answerButton4.setPadding(20, 10, 20, 10);
        answerButton5.setPadding(20, 10, 20, 10);
        // Removed last, while randomQuestionIndex still points at the drawn entry; nothing else
        // changes the pool between the draw and this call. This keeps the question from coming
        // back later in the run.
        questionList.remove(randomQuestionIndex);
    }

    /**
     * Scores the tapped option, locks all five buttons, shows which option was right and opens the
     * feedback dialog. Each call changes exactly one counter. Disabling the buttons right after
     * scoring stops a second tap from being counted for the same question. It also creates
     * resultDialog and attaches the listener that leads to goToNextQuestion.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void checkanswer(View view) {
        // Finds the Button that has the passed view's id, so the view is expected to be one of the
        // five answer buttons. Its text, not its position, is what gets scored.
        Button answerSelected = findViewById(view.getId());
        // Compared by text. For example, if the shuffle put the right option on answerButton3, a
        // tap on answerButton3 matches here. Any button whose text equals correctAnswer counts as
        // right.
        if (answerSelected.getText().toString().equals(correctAnswer)) {
            resultMessage = "Correto!";
            rightAnswerCount ++;
            // Recorded so the dialog code below can choose the image without redoing the
            // comparison.
            lastAnswerResult = 1;
        }
        else {
            resultMessage = "Errado!";
            wrongAnswerCount ++;
            // A wrong answer sets 0, so the alert image keeps the layout's default.
            lastAnswerResult = 0;
        }
        // Locking happens after scoring and before the dialog opens, so between answer and next
        // question no button can be scored again.
        answerButton1.setEnabled(false);
        answerButton2.setEnabled(false);
        answerButton3.setEnabled(false);
        answerButton4.setEnabled(false);
        answerButton5.setEnabled(false);

        // Marks the first button, checked in order 1 to 5, whose text equals correctAnswer green
        // and the other four red, whatever was tapped. If two buttons held that exact text, only
        // the first would turn green. If none matched, this chain would leave every background
        // unchanged.
        if(answerButton1.getText().equals(correctAnswer)) {
            answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_verde));
            answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));

        }
        else if(answerButton2.getText().equals(correctAnswer)) {
            answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_verde));
            answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
        }
        else if(answerButton3.getText().equals(correctAnswer)) {
            answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_verde));
            answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
        }
        else if(answerButton4.getText().equals(correctAnswer)) {
            answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_verde));
            answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
        }
        else if(answerButton5.getText().equals(correctAnswer)) {
            answerButton5.setBackground(getResources().getDrawable(R.drawable.shape_verde));
            answerButton2.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton3.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton4.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
            answerButton1.setBackground(getResources().getDrawable(R.drawable.shape_vermelho));
        }

        // All five texts switch to colorWhite to sit on the green and red shapes. goToNextQuestion
        // sets the theme colour back.
        answerButton1.setTextColor(getResources().getColor(R.color.colorWhite));
        answerButton2.setTextColor(getResources().getColor(R.color.colorWhite));
        answerButton3.setTextColor(getResources().getColor(R.color.colorWhite));
        answerButton4.setTextColor(getResources().getColor(R.color.colorWhite));
        answerButton5.setTextColor(getResources().getColor(R.color.colorWhite));

        // Inset applied again right after the green and red backgrounds are set, keeping the
        // answered buttons at the same 20, 10, 20, 10 spacing as before.
        answerButton1.setPadding(20, 10, 20, 10);
        answerButton2.setPadding(20, 10, 20, 10);
        answerButton3.setPadding(20, 10, 20, 10);
        answerButton4.setPadding(20, 10, 20, 10);
        answerButton5.setPadding(20, 10, 20, 10);

        // A new Dialog on each answer, bound to this activity. The previous dialog was already
        // cancelled in goToNextQuestion, because the next answer can only happen after that
        // handler ran.
        resultDialog = new Dialog(this);
        // Android requires a window feature to be requested before content is set, which is why
        // this call precedes setContentView.
        resultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets only the dialog_quiz layout's own shapes show.
        // requireNonNull throws NullPointerException if the dialog has no window.
        Objects.requireNonNull(resultDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        resultDialog.setContentView(R.layout.dialog_quiz);
        // Neither an outside tap nor the back key closes the dialog, so proxq is the only way
        // forward. This keeps every answer paired with exactly one goToNextQuestion call.
        resultDialog.setCanceledOnTouchOutside(false);
        resultDialog.setCancelable(false);

        // Applies the DialogAnimation style to the dialog window's enter and exit.
        Objects.requireNonNull(resultDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;

        // Only a right answer replaces the imageAlert background with vetor_correto. A wrong
        // answer keeps whatever the freshly inflated dialog_quiz layout defines.
        if(lastAnswerResult == 1)
            ((ImageView) resultDialog.findViewById(R.id.imageAlert)).setBackground(getResources().getDrawable(R.drawable.vetor_correto));

        ((TextView) resultDialog.findViewById(R.id.respDialog)).setText(resultMessage);
        ((TextView) resultDialog.findViewById(R.id.tituDialog)).setText("Resposta: " + correctAnswer);

        // proxq is looked up in the dialog's own view tree, not the activity's. Its listener hands
        // control to goToNextQuestion, which cancels this same dialog.
        Button proxq = resultDialog.findViewById(R.id.proxq);
        proxq.setEnabled(true);
        proxq.setOnClickListener(v -> goToNextQuestion(v));
        // Shown last, after every text, image and listener is set, so the user never sees a
        // half-filled dialog.
        resultDialog.show();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling does not run. lista_Quiz is started
        // instead, with a slide animation that applies to that start, and this screen is finished.
        startActivity(new Intent(this, lista_Quiz.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        // Finishing drops this instance's counters and remaining pool. A later visit builds a new
        // pool and starts from question 1 in onCreate.
        finish();
    }

    /**
     * Sets up the screen, builds the question pool, reads the theme flag and shows question 1. The
     * view fields must be found before the padding calls and showQuestion, and the pool must be
     * filled before showQuestion, or those steps would hit null fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below; a missing one leaves its field null
        // and the first call on it fails.
        setContentView(R.layout.tela_quiz_padrao);
        // Orientation is fixed to portrait. None of the quiz state is saved to savedInstanceState,
        // so recreating the activity would restart the run.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //Anuncio
        adView = findViewById(R.id.adView);
        // Passes the layout's AdView to BannerAdHelper.loadBanner, with this activity as the
        // helper's constructor argument.
        new BannerAdHelper(this).loadBanner(adView);

        // Field lookups happen once, here; every later method uses these references.
        questionCounter = findViewById(R.id.contatorQuestaoQuiz);
        questionText = findViewById(R.id.questaoQuiz);
        answerButton1 = findViewById(R.id.respostaBtn1);
        answerButton2 = findViewById(R.id.respostaBtn2);
        answerButton3 = findViewById(R.id.respostaBtn3);
        answerButton4 = findViewById(R.id.respostaBtn4);
        answerButton5 = findViewById(R.id.respostaBtn5);

        // First application of the button inset, before the first question is drawn.
        answerButton1.setPadding(20, 10, 20, 10);
        answerButton2.setPadding(20, 10, 20, 10);
        answerButton3.setPadding(20, 10, 20, 10);
        answerButton4.setPadding(20, 10, 20, 10);
        answerButton5.setPadding(20, 10, 20, 10);

        // Each row is copied into a new, growable ArrayList, because showQuestion removes the
        // prompt, shuffles the options and shrinks the pool. The copies take those changes, and
        // questionData itself is left as declared.
        questionList = new ArrayList<>();
        // Visits every row of the bank, so each run starts with all questions available. Each row
        // is read at indexes 0 to 5 only.
        for (int i = 0; i < questionData.length; i++) {
            ArrayList question = new ArrayList<>();
            question.add(questionData[i][0]);
            question.add(questionData[i][1]);
            question.add(questionData[i][2]);
            question.add(questionData[i][3]);
            question.add(questionData[i][4]);
            question.add(questionData[i][5]);
            // The inner list keeps the prompt at 0 and the right option at 1, the order that
            // showQuestion relies on when it reads correctAnswer.
            questionList.add(question);
        }

        // Reads the flag from the private "MODE" preferences file, key "darkMode". It defaults to
        // false when the key is absent, so without a stored value the light look is used.
        preferences = getSharedPreferences("MODE", MODE_PRIVATE);
        darkMode = preferences.getBoolean("darkMode", false);
        // showQuestion sets only texts, enabled state and padding, never backgrounds, so the
        // background colours set below do not conflict with it.
        showQuestion();
        // Only the first question gets plain colour backgrounds (whiteD in dark mode, white
        // otherwise). From the second question on, goToNextQuestion applies the shape_branco_1
        // drawables instead.
        if(darkMode) {
            answerButton1.setBackgroundColor(getResources().getColor(R.color.whiteD));
            answerButton2.setBackgroundColor(getResources().getColor(R.color.whiteD));
            answerButton3.setBackgroundColor(getResources().getColor(R.color.whiteD));
            answerButton4.setBackgroundColor(getResources().getColor(R.color.whiteD));
            answerButton5.setBackgroundColor(getResources().getColor(R.color.whiteD));
        } else {
            answerButton1.setBackgroundColor(getResources().getColor(R.color.white));
            answerButton2.setBackgroundColor(getResources().getColor(R.color.white));
            answerButton3.setBackgroundColor(getResources().getColor(R.color.white));
            answerButton4.setBackgroundColor(getResources().getColor(R.color.white));
            answerButton5.setBackgroundColor(getResources().getColor(R.color.white));
        }

    }
}
