/*
 * Runs the entry steps of the Framingham risk score on the shared four-option layout. onCreate
 * shows the title, reference and an introduction with all options hidden. The first click on next
 * calls showSexQuestion, which reveals two options and replaces the next listener. onCheckBoxClick
 * keeps the options mutually exclusive and is the only place that enables next. The second click
 * then opens risccardio for the first option or risccardioM for the second.
 */
package com.draranex.usuario.aplicativo1.escalas;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.Menu.menu_App;
import com.draranex.usuario.aplicativo1.R;

public class escoreFraming extends AppCompatActivity {

    /**
     * Opens menu_App and finishes this screen, so back does not return to it.
     */
    public void returnToMenu() {
        startActivity(new Intent(this, menu_App.class));
        finish();
    }

    /**
     * Only boxes 1 and 2 are ever shown. Box 3 is GONE but is still cleared with the others, and
     * box 4 is never read.
     */
    private CheckBox box1Check, box2Check, box3Check, box4Check;
    private Button nextButton;
    private TextView stageLabel, box1Label, box2Label, box3Label, box4Label;
    private ImageButton backButton;
    private EditText patientNameField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_esc_4q);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Inicializa variáveis
        this.box1Check = findViewById(R.id.box1);
        this.box1Label = findViewById(R.id.box1Txt);
        this.box2Check = findViewById(R.id.box2);
        this.box2Label = findViewById(R.id.box2Txt);
        this.box3Check = findViewById(R.id.box3);
        this.box3Label = findViewById(R.id.box3Txt);
        this.box3Check.setVisibility(View.GONE);
        this.box3Label.setVisibility(View.GONE);
        this.box4Check = findViewById(R.id.box4);
        this.box4Label = findViewById(R.id.box4Txt);
        this.box4Check.setVisibility(View.GONE);
        this.box4Label.setVisibility(View.GONE);
        this.stageLabel = findViewById(R.id.etapa);
        this.nextButton = findViewById(R.id.proximo);
        // This disabled grey state is replaced below with enabled and pink once the introduction
        // text is set, so the first click on next is always available.
        this.nextButton.setEnabled(false);
        this.nextButton.setBackgroundResource(R.drawable.shape_cinza);
        this.patientNameField = findViewById(R.id.nomepaciente);

        //Escreve título e referências da escala
        TextView titulo = findViewById(R.id.tituloEscala);
        titulo.setText("Escore de Framingham");
        TextView refs = findViewById(R.id.referenciasesc);
        refs.setText("BRASIL. Ministério da Saúde. Secretaria de Atenção à Saúde. Departamento de Atenção " +
                "Básica. Rastreamento, Caderno de Atenção Básica nº29. Brasília, DF: Ministério da Saúde, 2010.\n");

        this.backButton = findViewById(R.id.voltar);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnToMenu();
            }
        });
        this.stageLabel.setText("Sobre o Instrumento:\n\n     O Escore de Framingham é tido como um método fidedigno, simples e de baixo custo de identificação" +
                " de pacientes sob maior risco de doença cardiovascular, servindo como um importante instrumento para rastreio dos " +
                "pacientes de maior risco, auxiliando assim no tratamento a ser estabelecido. o objetivo é determinar " +
                "o risco de um indivíduo desenvolver uma doença cardiovascular nos próximos 10 anos. Embora essa forma de avaliação não seja" +
                " específica para o paciente hipertenso, pois pode ser realizada em qualquer indivíduo entre 30 e 74 anos, vale " +
                "ressaltar que a HA é o principal fator de risco.\n");
        this.nextButton.setEnabled(true);
        this.nextButton.setBackgroundResource(R.drawable.gnt_shape_rosa);
        this.patientNameField.setVisibility(View.INVISIBLE);
        this.box1Label.setVisibility(View.INVISIBLE);
        this.box1Check.setVisibility(View.INVISIBLE);
        this.box2Label.setVisibility(View.INVISIBLE);
        this.box2Check.setVisibility(View.INVISIBLE);

        // Disabling next before swapping in the question means an option must be picked through
        // onCheckBoxClick before the new listener can do anything.
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextButton.setEnabled(false);
                showSexQuestion();
            }
        });
    }

    // Refill layout with sex question
    public void showSexQuestion() {

        this.stageLabel.setText("Sexo:");
        this.box1Label.setVisibility(View.VISIBLE);
        this.box1Check.setVisibility(View.VISIBLE);
        this.box2Label.setVisibility(View.VISIBLE);
        this.box2Check.setVisibility(View.VISIBLE);
        this.box1Label.setText("Masculino");
        this.box2Label.setText("Feminino");

        // Grey matches the disabled state left by the previous listener. This method does not
        // disable the button itself, so it depends on that caller having done it.
        this.nextButton.setBackgroundResource(R.drawable.shape_cinza);
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks are cleared before the next activity starts. On return, no option is
                // selected and the button stays disabled until one is picked again.
                if (box1Check.isChecked()) {
                    box1Check.setChecked(false);
                    box2Check.setChecked(false);
                    box3Check.setChecked(false);
                    nextButton.setEnabled(false);
                    Intent goToTest = new Intent(getApplicationContext(), risccardio.class);
                    startActivity(goToTest);
                }
                // After the first branch, box 2 is already cleared, so this test fails and the
                // else runs, which only disables the button again. With neither option checked,
                // the click just leaves next disabled.
                if (box2Check.isChecked()) {
                    box1Check.setChecked(false);
                    box2Check.setChecked(false);
                    box3Check.setChecked(false);
                    nextButton.setEnabled(false);
                    Intent goToTest = new Intent(getApplicationContext(), risccardioM.class);
                    startActivity(goToTest);
                }
                else {
                    nextButton.setEnabled(false);
                }
                // Reached on every click, so next always ends grey whichever branch ran.
                nextButton.setBackgroundResource(R.drawable.shape_cinza);
            }
        });
    }

    /**
     * Makes the three options act like a radio group. The clicked box is set checked whatever its
     * previous state, and the other two are cleared.
     */
    public void onCheckBoxClick(View view) {
        switch (view.getId()) {
            case R.id.box1:
                box1Check.setChecked(true);
                box2Check.setChecked(false);
                box3Check.setChecked(false);
                break;
            case R.id.box2:
                box1Check.setChecked(false);
                box2Check.setChecked(true);
                box3Check.setChecked(false);
                break;
            case R.id.box3:
                box1Check.setChecked(false);
                box2Check.setChecked(false);
                box3Check.setChecked(true);
                break;
            // Any other view returns early, so next is enabled only after one of the options has
            // been set.
            default:
                return;
        }
        nextButton.setEnabled(true);
        this.nextButton.setBackgroundResource(R.drawable.gnt_shape_rosa);
    }
}
