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

import com.draranex.usuario.aplicativo1.R;
import com.draranex.usuario.aplicativo1.escalas.Resultados.resultadoescalaBraden;

/**
 * Activity that runs the Braden scale as a sequence of screens on one layout: an introduction, the
 * patient name, then six sections. Each section's points are added to score, and the total goes
 * to resultadoescalaBraden.
 */
public class escalaBraden extends AppCompatActivity {

    private Button next;

    private CheckBox firstBox;
    private CheckBox secondBox;
    private CheckBox thirdBox;
    private CheckBox fourthBox;
    private CheckBox fifthBox;

    private TextView firstTextbox;
    private TextView secondTextbox;
    private TextView thirdTextbox;
    private TextView fourthTextbox;
    private TextView fifthTextbox;



    private TextView etapa;

    private EditText nameFill;

    private ImageButton voltar;

    String name = "Anônimo";

    /**
     * Running Braden score. It starts at 0 and is only ever increased, by 1 to 4 points per
     * section, in the order the sections are shown. Nothing in this class resets it.
     */
    int score = 0;

    int answer1 = 0;
    int answer2 = 0;
    int answer3 = 0;
    int answer4 = 0;
    int answer5 = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tela_esc_5q);

        // Fixing portrait keeps a rotation from recreating the activity. A recreate would reset
        // the score, the name and the current step, because none of them is saved to the Bundle.
        setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        firstBox = findViewById(R.id.box1);
        firstTextbox = findViewById(R.id.box1Txt);
        secondBox = findViewById(R.id.box2);
        secondTextbox = findViewById(R.id.box2Txt);
        thirdBox = findViewById(R.id.box3);
        thirdTextbox = findViewById(R.id.box3Txt);
        //QUESTÃO DE 4 ALTERNATIVAS!! (1,2,3,4*)
        thirdBox.setVisibility(View.GONE);
        thirdTextbox.setVisibility(View.GONE);
        fourthBox = findViewById(R.id.box4);
        fourthTextbox = findViewById(R.id.box4Txt);
        //QUESTÃO DE 5 ALTERNATIVAS!! (1,2*,3*,4,5)
        fifthBox = findViewById(R.id.box5);
        fifthTextbox = findViewById(R.id.box5Txt);
        etapa = findViewById(R.id.etapa);


        next = findViewById(R.id.proximo);
        next.setEnabled(false);
        next.setBackgroundResource(R.drawable.shape_cinza);
        nameFill = findViewById(R.id.nomepaciente);
        TextView tituloEscala = findViewById(R.id.tituloEscala);
        tituloEscala.setText("Escala de Braden");
        TextView referenciasesc = findViewById(R.id.referenciasesc);
        referenciasesc.setText("BRASIL. Ministério da Saúde. ANVISA. FIOCRUZ. Protocolo para " +
                "prevenção de úlcera por pressão. Brasília, DF:Ministério da Saúde, 2013.\n");

        voltar = findViewById(R.id.voltar);
        voltar.setOnClickListener(view -> goBack(view));


        // All answer rows start hidden because the introduction shows only text. They stay hidden
        // through the name step and appear in nameStep.
        firstTextbox.setVisibility(View.INVISIBLE); //CAIXA DE TEXTO - 1º alternativa
        firstBox.setVisibility(View.INVISIBLE); //CHECKBOX - 1º alternativa

        secondTextbox.setVisibility(View.INVISIBLE); //CAIXA DE TEXTO - 2º alternativa
        secondBox.setVisibility(View.INVISIBLE); //CHECKBOX - 2º alternativa

        // This INVISIBLE overrides the GONE set above, so the third row keeps its space in the
        // layout until nameStep shows it.
        thirdTextbox.setVisibility(View.INVISIBLE); //CAIXA DE TEXTO - 3º alternativa
        thirdBox.setVisibility(View.INVISIBLE); //CHECKBOX - 3º alternativa

        fourthTextbox.setVisibility(View.INVISIBLE); //CAIXA DE TEXTO - 4º alternativa
        fourthBox.setVisibility(View.INVISIBLE); //CHECKBOX - 4º alternativa

        fifthTextbox.setVisibility(View.INVISIBLE); //CAIXA DE TEXTO - 5º alternativa
        fifthBox.setVisibility(View.INVISIBLE); //CHECKBOX - 5º alternativa




/////////////////////////////////////////////////////////////////////////////////////////////

        //INTRODUÇÃO DO APRENDIZADO

        etapa.setText("Sobre o Instrumento:\n\n     A escala de Braden caracteriza o paciente sem risco, com risco " +
                "baixo, moderado, alto ou muito alto para desenvolver Úlceras por Pressão. A classificação do risco dá-se de " +
                "maneira inversamente proporcional à pontuação, ou seja, quanto maior o número de pontos, menor é a classificação " +
                "de risco para a ocorrência dessa lesão.\n");


        // The introduction needs no answer, so next is usable at once.
        next.setEnabled(true);
        next.setBackgroundResource(R.drawable.shape_rosa);

        nameFill.setVisibility(View.INVISIBLE);


        next.setOnClickListener(view -> startNameStep(view));

    }


    private void goBack(View view) {
        onBackPressed();

    }


    private void startNameStep(View view) {

        // Next stays disabled until Enter is pressed in the name field (see onNameKey).
        next.setEnabled(false);

        showNameStep();

    }


    //ENTER NO CAMPO NOME LIBERA O BOTÃO "PRÓXIMO"
    private boolean onNameKey(View view, int keyCode, KeyEvent keyEvent) {

        // Only Enter unlocks next, on key down and key up alike. Returning false leaves the event
        // unconsumed, so the EditText still handles the key.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {

            next.setEnabled(true);

            next.setBackgroundResource(R.drawable.shape_rosa);

        }

        return false;

    }


    public void showNameStep() {

        etapa.setText("Nome do Paciente:");

        //MOSTRAR ONDE ESCREVE O NOME
        nameFill.setVisibility(View.VISIBLE);

        //OCULTAR CHECKBOXS
        firstTextbox.setVisibility(View.INVISIBLE); //CAIXA DE TEXTO - 1º alternativa
        firstBox.setVisibility(View.INVISIBLE); //CHECKBOX - 1º alternativa

        secondTextbox.setVisibility(View.INVISIBLE); //CAIXA DE TEXTO - 2º alternativa
        secondBox.setVisibility(View.INVISIBLE); //CHECKBOX - 2º alternativa

        thirdTextbox.setVisibility(View.INVISIBLE); //CAIXA DE TEXTO - 3º alternativa
        thirdBox.setVisibility(View.INVISIBLE); //CHECKBOX - 3º alternativa

        fourthTextbox.setVisibility(View.INVISIBLE); //CAIXA DE TEXTO - 4º alternativa
        fourthBox.setVisibility(View.INVISIBLE); //CHECKBOX - 4º alternativa

        fifthTextbox.setVisibility(View.INVISIBLE); //CAIXA DE TEXTO - 5º alternativa
        fifthBox.setVisibility(View.INVISIBLE); //CHECKBOX - 5º alternativa



        next.setBackgroundResource(R.drawable.shape_cinza);

        // Enter is watched only from the name step onward. nameStep then sets the field to GONE,
        // so it receives no further keys.
        nameFill.setOnKeyListener((view, keyCode, keyEvent) -> onNameKey(view, keyCode, keyEvent));

        // Next has a single click listener, and each step replaces it. The button's meaning
        // therefore follows the current step: introduction, name, then each section in turn.
        next.setOnClickListener(view -> nameStep(view));

    }  //MOSTRAR CAMPO NOME / NÃO MOSTRAR CHECKBOXES / CHAMAR FUNÇÃO PARA SABER SE O BOTÃO FOI CLICADO


    private void nameStep(View view) {
        // The field text replaces the default "Anônimo" exactly as typed.
        name = nameFill.getText().toString();

        //MOSTRAR O CAMPO DE RESPOSTAS
        firstTextbox.setVisibility(View.VISIBLE);
        firstBox.setVisibility(View.VISIBLE);

        secondTextbox.setVisibility(View.VISIBLE);
        secondBox.setVisibility(View.VISIBLE);

        thirdTextbox.setVisibility(View.VISIBLE);
        thirdBox.setVisibility(View.VISIBLE);

        thirdTextbox.setVisibility(View.VISIBLE);
        thirdBox.setVisibility(View.VISIBLE);

        fourthTextbox.setVisibility(View.VISIBLE);
        fourthBox.setVisibility(View.VISIBLE);

        // The fifth option stays hidden through the whole flow, because every section uses at most
        // four.
        fifthTextbox.setVisibility(View.INVISIBLE);
        fifthBox.setVisibility(View.INVISIBLE);

        //NÃO MOSTRAR O CAMPO DE PREENCHER NOME
        nameFill.setVisibility(View.GONE);


        // Next stays disabled until a box is ticked, which goes through onCheckBoxClick.
        next.setEnabled(false);

        showSensorySection();

    } //NÃO MOSTRAR O CAMPO DE NOME/ MOSTRAR OS CHECKBOXES


    /**
     * The labels run from best to worst condition, and the handler below scores them 4, 3, 2 and 1
     * from first to fourth.
     */
    public void showSensorySection() {

        etapa.setText("Percepção Sensorial:\n");

        firstTextbox.setText("Nenhuma Limitação");
        secondTextbox.setText("Levemente Limitado");
        thirdTextbox.setText("Muito Limitado");
        fourthTextbox.setText("Totalmente Limitado");


        next.setBackgroundResource(R.drawable.shape_cinza);


        next.setOnClickListener(new View.OnClickListener() { //FUNÇÃO DO BOTÃO "PRÓXIMO"
            @Override
            public void onClick(View view) {

                // The next section is drawn before this one's boxes are read. The show method only
                // swaps the labels and the click listener, so the box checked here survives for
                // the scoring below. A show method that cleared the boxes would make every section
                // add nothing.
                showMoistureSection();

                // Each branch unchecks all boxes, so later branches in this click see nothing
                // checked and at most one branch adds points. The first option scores 4 and the
                // fourth scores 1. With no box checked, nothing is added and next is still
                // disabled.
                if (firstBox.isChecked()) {  //SE A PRIMEIRA CAIXA ESTIVER MARCADA

                    score += 4; //VALOR ATRIBUIDO

                    firstBox.setChecked(false); //DESMARCAR CAIXAS

                    secondBox.setChecked(false);

                    thirdBox.setChecked(false);

                    fourthBox.setChecked(false);

                    next.setEnabled(false); //NÃO FUNCIONAR

                    next.setBackgroundResource(R.drawable.shape_cinza); //DEIXAR O BOTÃO CINZA

                }


                if (secondBox.isChecked()) {

                    score += 3;

                    firstBox.setChecked(false);

                    secondBox.setChecked(false);

                    thirdBox.setChecked(false);

                    fourthBox.setChecked(false);

                    next.setEnabled(false);

                    next.setBackgroundResource(R.drawable.shape_cinza);

                }


                if (thirdBox.isChecked()) {

                    score += 2;

                    firstBox.setChecked(false); //DESMARCAR CAIXAS

                    secondBox.setChecked(false);

                    thirdBox.setChecked(false);

                    fourthBox.setChecked(false);

                    next.setEnabled(false);

                    next.setBackgroundResource(R.drawable.shape_cinza);


                }

                if (fourthBox.isChecked()) { //SE A 4ª CAIXA ESTIVER MARCADA

                    score = score + 1; //VALOR ATRIBUIDO

                    firstBox.setChecked(false); //DESMARCAR CAIXAS

                    secondBox.setChecked(false);

                    thirdBox.setChecked(false);

                    fourthBox.setChecked(false);

                    next.setEnabled(false); //NÃO FUNCIONAR

                    next.setBackgroundResource(R.drawable.shape_cinza); //DEIXAR O BOTÃO CINZA

                }


                else { //SE A 4ª CAIXA NÃO ESTIVER MARCADA


                    next.setEnabled(false); //NÃO FUNCIONAR

                }

                next.setBackgroundResource(R.drawable.shape_cinza); //DEIXAR O BOTÃO CINZA
            }

        });


    } //CHECKBOX

    /**
     * Scored the same way as the sensory section, 4 down to 1. This handler also clears the fifth
     * box, which is never shown.
     */
    public void showMoistureSection() {

        etapa.setText("Umidade:\n");

        firstTextbox.setText("Raramente Molhado");
        secondTextbox.setText("Ocasionalmente Molhado");
        thirdTextbox.setText("Muito Molhado");
        fourthTextbox.setText("Completamente Molhado");


        next.setOnClickListener(new View.OnClickListener() { //FUNÇÃO DO BOTÃO "PRÓXIMO"
            @Override
            public void onClick(View view) {

                showActivitySection();

                if (firstBox.isChecked()) {  //SE A PRIMEIRA CAIXA ESTIVER MARCADA

                    score += 4; //VALOR ATRIBUIDO

                    firstBox.setChecked(false); //DESMARCAR CAIXAS

                    secondBox.setChecked(false);

                    thirdBox.setChecked(false);

                    fourthBox.setChecked(false);

                    fifthBox.setChecked(false);

                    next.setEnabled(false); //NÃO FUNCIONAR

                    next.setBackgroundResource(R.drawable.shape_cinza); //DEIXAR O BOTÃO CINZA

                }


                if (secondBox.isChecked()) {

                    score += 3;

                    firstBox.setChecked(false);

                    secondBox.setChecked(false);

                    thirdBox.setChecked(false);

                    fourthBox.setChecked(false);

                    fifthBox.setChecked(false);

                    next.setEnabled(false);

                    next.setBackgroundResource(R.drawable.shape_cinza);

                }


                if (thirdBox.isChecked()) {

                    score += 2;

                    firstBox.setChecked(false); //DESMARCAR CAIXAS

                    secondBox.setChecked(false);

                    thirdBox.setChecked(false);

                    fourthBox.setChecked(false);

                    fifthBox.setChecked(false);

                    next.setEnabled(false);

                    next.setBackgroundResource(R.drawable.shape_cinza);


                }

                if (fourthBox.isChecked()) { //SE A 4ª CAIXA ESTIVER MARCADA

                    score = score + 1; //VALOR ATRIBUIDO

                    firstBox.setChecked(false); //DESMARCAR CAIXAS

                    secondBox.setChecked(false);

                    thirdBox.setChecked(false);

                    fourthBox.setChecked(false);

                    fifthBox.setChecked(false);

                    next.setEnabled(false); //NÃO FUNCIONAR

                    next.setBackgroundResource(R.drawable.shape_cinza); //DEIXAR O BOTÃO CINZA

                }


                else { //SE A 4ª CAIXA NÃO ESTIVER MARCADA


                    next.setEnabled(false); //NÃO FUNCIONAR

                }

                next.setBackgroundResource(R.drawable.shape_cinza); //DEIXAR O BOTÃO CINZA
            }

        });

    } //CHECKBOX


    /**
     * Scored 4 for walking frequently down to 1 for bedridden.
     */
    public void showActivitySection() {

        etapa.setText("Atividade:\n");

        firstTextbox.setText("Anda Frequentemente");
        secondTextbox.setText("Anda Ocasionalmente");
        thirdTextbox.setText("Confinado a Cadeira");
        fourthTextbox.setText("Acamado");


        next.setOnClickListener(new View.OnClickListener() { //FUNÇÃO DO BOTÃO "PRÓXIMO"
            @Override
            public void onClick(View view) {

                showMobilitySection();

                if (firstBox.isChecked()) {  //SE A PRIMEIRA CAIXA ESTIVER MARCADA

                    score += 4; //VALOR ATRIBUIDO

                    firstBox.setChecked(false); //DESMARCAR CAIXAS

                    secondBox.setChecked(false);

                    thirdBox.setChecked(false);

                    fourthBox.setChecked(false);

                    next.setEnabled(false); //NÃO FUNCIONAR

                    next.setBackgroundResource(R.drawable.shape_cinza); //DEIXAR O BOTÃO CINZA

                }


                if (secondBox.isChecked()) {

                    score += 3;

                    firstBox.setChecked(false);

                    secondBox.setChecked(false);

                    thirdBox.setChecked(false);

                    fourthBox.setChecked(false);

                    next.setEnabled(false);

                    next.setBackgroundResource(R.drawable.shape_cinza);

                }


                if (thirdBox.isChecked()) {

                    score += 2;

                    firstBox.setChecked(false); //DESMARCAR CAIXAS

                    secondBox.setChecked(false);

                    thirdBox.setChecked(false);

                    fourthBox.setChecked(false);

                    next.setEnabled(false);

                    next.setBackgroundResource(R.drawable.shape_cinza);


                }

                if (fourthBox.isChecked()) { //SE A 4ª CAIXA ESTIVER MARCADA

                    score = score + 1; //VALOR ATRIBUIDO

                    firstBox.setChecked(false); //DESMARCAR CAIXAS

                    secondBox.setChecked(false);

                    thirdBox.setChecked(false);

                    fourthBox.setChecked(false);

                    next.setEnabled(false); //NÃO FUNCIONAR

                    next.setBackgroundResource(R.drawable.shape_cinza); //DEIXAR O BOTÃO CINZA

                }


                else { //SE A 4ª CAIXA NÃO ESTIVER MARCADA


                    next.setEnabled(false); //NÃO FUNCIONAR

                }

                next.setBackgroundResource(R.drawable.shape_cinza); //DEIXAR O BOTÃO CINZA
            }

        });

    } //CHECKBOX


    /**
     * Scored 4 for no limitation down to 1 for totally limited.
     */
    public void showMobilitySection() {

        etapa.setText("Mobilidade:\n");

        firstTextbox.setText("Sem Limitações");
        secondTextbox.setText("Levemente Limitado");
        thirdTextbox.setText("Bastante Limitado");
        fourthTextbox.setText("Totalmente Limitado");


        next.setOnClickListener(new View.OnClickListener() { //FUNÇÃO DO BOTÃO "PRÓXIMO"
            @Override
            public void onClick(View view) {

                showNutritionSection();

                if (firstBox.isChecked()) {  //SE A PRIMEIRA CAIXA ESTIVER MARCADA

                    score += 4; //VALOR ATRIBUIDO

                    firstBox.setChecked(false); //DESMARCAR CAIXAS

                    secondBox.setChecked(false);

                    thirdBox.setChecked(false);

                    fourthBox.setChecked(false);

                    next.setEnabled(false); //NÃO FUNCIONAR

                    next.setBackgroundResource(R.drawable.shape_cinza); //DEIXAR O BOTÃO CINZA

                }


                if (secondBox.isChecked()) {

                    score += 3;

                    firstBox.setChecked(false);

                    secondBox.setChecked(false);

                    thirdBox.setChecked(false);

                    fourthBox.setChecked(false);

                    next.setEnabled(false);

                    next.setBackgroundResource(R.drawable.shape_cinza);

                }


                if (thirdBox.isChecked()) {

                    score += 2;

                    firstBox.setChecked(false); //DESMARCAR CAIXAS

                    secondBox.setChecked(false);

                    thirdBox.setChecked(false);

                    fourthBox.setChecked(false);

                    next.setEnabled(false);

                    next.setBackgroundResource(R.drawable.shape_cinza);


                }

                if (fourthBox.isChecked()) { //SE A 4ª CAIXA ESTIVER MARCADA

                    score = score + 1; //VALOR ATRIBUIDO

                    firstBox.setChecked(false); //DESMARCAR CAIXAS

                    secondBox.setChecked(false);

                    thirdBox.setChecked(false);

                    fourthBox.setChecked(false);

                    next.setEnabled(false); //NÃO FUNCIONAR

                    next.setBackgroundResource(R.drawable.shape_cinza); //DEIXAR O BOTÃO CINZA

                }


                else { //SE A 4ª CAIXA NÃO ESTIVER MARCADA


                    next.setEnabled(false); //NÃO FUNCIONAR

                }

                next.setBackgroundResource(R.drawable.shape_cinza); //DEIXAR O BOTÃO CINZA
            }

        });

    } //CHECKBOX


    /**
     * Scored 4 for the first label down to 1 for the last.
     */
    public void showNutritionSection() {

        etapa.setText("Nutrição\n");

        firstTextbox.setText("Exelente");
        secondTextbox.setText("Adequada");
        thirdTextbox.setText("Provavelmente Inadequada");
        fourthTextbox.setText("Muito Pobre");


        next.setOnClickListener(new View.OnClickListener() { //FUNÇÃO DO BOTÃO "PRÓXIMO"
            @Override
            public void onClick(View view) {

                showFrictionSection();

                if (firstBox.isChecked()) {  //SE A PRIMEIRA CAIXA ESTIVER MARCADA

                    score += 4; //VALOR ATRIBUIDO

                    firstBox.setChecked(false); //DESMARCAR CAIXAS

                    secondBox.setChecked(false);

                    thirdBox.setChecked(false);

                    fourthBox.setChecked(false);

                    next.setEnabled(false); //NÃO FUNCIONAR

                    next.setBackgroundResource(R.drawable.shape_cinza); //DEIXAR O BOTÃO CINZA

                }


                if (secondBox.isChecked()) {

                    score += 3;

                    firstBox.setChecked(false);

                    secondBox.setChecked(false);

                    thirdBox.setChecked(false);

                    fourthBox.setChecked(false);

                    next.setEnabled(false);

                    next.setBackgroundResource(R.drawable.shape_cinza);

                }


                if (thirdBox.isChecked()) {

                    score += 2;

                    firstBox.setChecked(false); //DESMARCAR CAIXAS

                    secondBox.setChecked(false);

                    thirdBox.setChecked(false);

                    fourthBox.setChecked(false);

                    next.setEnabled(false);

                    next.setBackgroundResource(R.drawable.shape_cinza);


                }

                if (fourthBox.isChecked()) { //SE A 4ª CAIXA ESTIVER MARCADA

                    score = score + 1; //VALOR ATRIBUIDO

                    firstBox.setChecked(false); //DESMARCAR CAIXAS

                    secondBox.setChecked(false);

                    thirdBox.setChecked(false);

                    fourthBox.setChecked(false);

                    next.setEnabled(false); //NÃO FUNCIONAR

                    next.setBackgroundResource(R.drawable.shape_cinza); //DEIXAR O BOTÃO CINZA

                }


                else { //SE A 4ª CAIXA NÃO ESTIVER MARCADA


                    next.setEnabled(false); //NÃO FUNCIONAR

                }

                next.setBackgroundResource(R.drawable.shape_cinza); //DEIXAR O BOTÃO CINZA
            }

        });

    } //CHECKBOX



    public void showFrictionSection() {

        etapa.setText("Fricção e Cisalhamento\n");


        firstTextbox.setText("Nenhum Problema");
        secondTextbox.setText("Problema Potencial");
        thirdTextbox.setText("Problema");
        // Friction needs only three rows, so the fourth row is hidden for this last section. Its
        // box was already cleared by the nutrition handler.
        fourthTextbox.setVisibility(View.INVISIBLE);
        fourthBox.setVisibility(View.INVISIBLE);


        next.setOnClickListener(new View.OnClickListener() { //FUNÇÃO DO BOTÃO "PRÓXIMO"
            @Override
            public void onClick(View view) {

                // Friction has only three options, scored 3, 2 and 1. That puts the total over the
                // six sections between 6 (every last option, 5 × 1 + 1) and 23 (every first
                // option, 5 × 4 + 3).
                if (firstBox.isChecked()) {  //SE A PRIMEIRA CAIXA ESTIVER MARCADA

                    score += 3; //VALOR ATRIBUIDO

                    firstBox.setChecked(false); //DESMARCAR CAIXAS

                    secondBox.setChecked(false);

                    thirdBox.setChecked(false);

                    next.setEnabled(false); //NÃO FUNCIONAR

                    next.setBackgroundResource(R.drawable.shape_cinza); //DEIXAR O BOTÃO CINZA

                }


                if (secondBox.isChecked()) {

                    score += 2;

                    firstBox.setChecked(false);

                    secondBox.setChecked(false);

                    thirdBox.setChecked(false);

                    next.setEnabled(false);

                    next.setBackgroundResource(R.drawable.shape_cinza);

                }


                if (thirdBox.isChecked()) {

                    score += 1;

                    firstBox.setChecked(false); //DESMARCAR CAIXAS

                    secondBox.setChecked(false);

                    thirdBox.setChecked(false);

                    next.setEnabled(false);

                    next.setBackgroundResource(R.drawable.shape_cinza);


                }


                else { //SE A 3ª CAIXA NÃO ESTIVER MARCADA


                    next.setEnabled(false); //NÃO FUNCIONAR

                }

                next.setBackgroundResource(R.drawable.shape_cinza); //DEIXAR O BOTÃO CINZA



                // The extra keys "NAME_PACIENT" and "RIGHT_ANSWER_COUNT1" must match, spelling
                // included, the keys resultadoescalaBraden reads.
                Intent intent = new Intent(getApplicationContext(), resultadoescalaBraden.class);
                intent.putExtra("NAME_PACIENT", name);
                intent.putExtra("RIGHT_ANSWER_COUNT1", score);
                startActivity(intent);

            }

        });

    } //CHECKBOX





    /**
     * The on-screen voltar button also ends up here through goBack. Finishing drops the partial
     * score, and the slide animation is applied as the activity closes.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


    /**
     * Makes the five checkboxes behave as a single choice: the tapped box ends up checked and all
     * the others are cleared. Next is enabled only here, so a section cannot be scored until one
     * of its options has been picked.
     */
    public void onCheckBoxClick(View view) {
        switch (view.getId()) {

            case R.id.box1:
                firstBox.setChecked(true);

                secondBox.setChecked(false);
                thirdBox.setChecked(false);
                fourthBox.setChecked(false);
                fifthBox.setChecked(false);
                break;

            case R.id.box2:
                firstBox.setChecked(false);

                secondBox.setChecked(true);
                thirdBox.setChecked(false);
                fourthBox.setChecked(false);
                fifthBox.setChecked(false);
                break;

            case R.id.box3:
                firstBox.setChecked(false);
                secondBox.setChecked(false);

                thirdBox.setChecked(true);
                fourthBox.setChecked(false);
                fifthBox.setChecked(false);
                break;


            case R.id.box4:

                firstBox.setChecked(false);
                secondBox.setChecked(false);
                thirdBox.setChecked(false);

                fourthBox.setChecked(true);
                fifthBox.setChecked(false);
                break;

            case R.id.box5:

                firstBox.setChecked(false);
                secondBox.setChecked(false);
                thirdBox.setChecked(false);
                fourthBox.setChecked(false);

                fifthBox.setChecked(true);
                break;

            // A view with another id leaves the boxes and next unchanged.
            default:
                return;
        }

        next.setEnabled(true);
        next.setBackgroundResource(R.drawable.shape_rosa);
    }



}
