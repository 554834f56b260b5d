/*
 * Explains the ankle-brachial index in two steps before opening calc_iTB. onCreate sets the title,
 * the reference and the "about" text on a shared four-option layout, whose option rows and name
 * field stay hidden, and wires the next button to showProcedure. showProcedure swaps in the
 * measuring steps and rewires the same button to start calc_iTB. onCheckBoxClick makes the first
 * three boxes act as a single choice and enables the next button. The back arrow goes to menu_App
 * and ends this screen.
 */
package com.draranex.usuario.aplicativo1.Calculadoras.Explicaue7uf5es;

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

import com.draranex.usuario.aplicativo1.Calculadoras.calc_iTB;
import com.draranex.usuario.aplicativo1.Menu.menu_App;
import com.draranex.usuario.aplicativo1.R;

public class exITB extends AppCompatActivity {

    String anonymousName = "Anônimo";
    int slotOne = 0;
    int slotTwo = 0;
    int slotThree = 0;
    int slotFour = 0;
    int slotFive = 0;
    int slotSix = 0;

    private CheckBox checkBox1, checkBox2, checkBox3, checkBox4;
    private TextView box1Text, box2Text, box3Text, box4Text;
    private Button nextButton;
    private EditText nameInput;
    private TextView stageText;
    private ImageButton backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_esc_4q);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        final TextView tituloEscala = findViewById(R.id.tituloEscala);
        tituloEscala.setText("Índice Tornozelo-Braquial");

        checkBox1 = findViewById(R.id.box1);
        box1Text = findViewById(R.id.box1Txt);
        checkBox2 = findViewById(R.id.box2);
        box2Text = findViewById(R.id.box2Txt);
        checkBox3 = findViewById(R.id.box3);
        box3Text = findViewById(R.id.box3Txt);
        // Rows three and four are GONE, so they take no space. Rows one and two are made INVISIBLE
        // below, which keeps their space.
        checkBox3.setVisibility(View.GONE);
        box3Text.setVisibility(View.GONE);
        checkBox4 = findViewById(R.id.box4);
        box4Text = findViewById(R.id.box4Txt);
        checkBox4.setVisibility(View.GONE);
        box4Text.setVisibility(View.GONE);
        stageText = findViewById(R.id.etapa);
        nextButton = findViewById(R.id.proximo);
        // The button starts disabled and grey, but the code below enables it and turns it pink
        // within onCreate, so this state is never shown.
        nextButton.setEnabled(false);
        nextButton.setBackgroundResource(R.drawable.shape_cinza);
        nameInput = findViewById(R.id.nomepaciente);

        TextView referencias_t = findViewById(R.id.referenciasesc);
        referencias_t.setText(
                "AZIZI, M. A. A. Índice tornozelo-braço nos pacientes submetidos à programa de exercício supervisionado. " +
                "Rev Bras Med Esporte, São Paulo, v. 21, n. 2, p. 108-111, 2015.\n");

        backButton = findViewById(R.id.voltar);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        box1Text.setVisibility(View.INVISIBLE);
        checkBox1.setVisibility(View.INVISIBLE);
        box2Text.setVisibility(View.INVISIBLE);
        checkBox2.setVisibility(View.INVISIBLE);
        stageText.setText("Sobre o Cálculo:\n\n" +
                "     O índice tornozelo-braquial (ITB) é o primeiro, o mais simples e o mais importante teste não invasivo para " +
                "detecção de doença arterial obstrutiva periférica (DAOP). Tem como objetivo medir a integridade da circulação arterial dos membros inferiores. " +
                "Um valor anormal de ITB (≤0,9) apresenta sensibilidade de 90% e especificidade de 98% para a detecção de DAOP moderada a grave na angiografia." +
                "\n");
        nextButton.setEnabled(true);
        nextButton.setBackgroundResource(R.drawable.gnt_shape_rosa);
        // The patient-name field has no use on this screen, and INVISIBLE hides it while keeping
        // its space.
        nameInput.setVisibility(View.INVISIBLE);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showProcedure enables the button again in the same call, so this tap leaves only
                // the new text and the new listener behind.
                nextButton.setEnabled(false);
                showProcedure();
            }
        });
    }

    /**
     * This is the second step. It shows how the two pressures are measured and rewires the next
     * button so that its next tap opens calc_iTB.
     */
    public void showProcedure() {
        box1Text.setVisibility(View.INVISIBLE);
        checkBox1.setVisibility(View.INVISIBLE);
        box2Text.setVisibility(View.INVISIBLE);
        checkBox2.setVisibility(View.INVISIBLE);
        stageText.setText("Descrição do Procedimento:\n\n" +
                "1) Paciente em decúbito dorsal em repouso por pelo menos cinco minutos.\n" +
                "2) Posicionar e ajustar manguito no braço, acima do maléolo cubital com o “cuff” direcionado para o trajeto da artéria braquial.\n" +
                "3) Determinação da PA nos MMSS de forma convencional. Após registro elege-se o braço de pressão arterial sistólica (PAS) maior para confrontá-lo com os MMII.\n" +
                "4) Determinação da PA do tornozelo utilizando o doppler vascular, posicione o manguito cerca de três centímetros acima do maléolo, " +
                "com o “cuff” direcionado para a artéria tibial posterior. Registre a PAS no ponto de ausculta do primeiro som de korotkoff." +
                "\n");
        nextButton.setEnabled(true);
        nextButton.setBackgroundResource(R.drawable.gnt_shape_rosa);
        nameInput.setVisibility(View.INVISIBLE);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This class has no onResume, so the button stays disabled after the launch until
                // this screen is created again.
                nextButton.setEnabled(false);
                Intent i = new Intent(getApplicationContext(), calc_iTB.class);
                startActivity(i);
            }
        });
    }

    /**
     * The back arrow always opens menu_App and finishes this screen.
     */
    public void goBack() {
        // Calling finish() after startActivity takes this screen off the back stack, so Back from
        // menu_App does not return here.
        Intent i = new Intent(this, menu_App.class);
        startActivity(i);
        finish();
    }

    /**
     * Only the id of the tapped view decides the outcome, whatever state the box toggled itself
     * to. Tapping an already checked box therefore keeps it checked.
     */
    public void onCheckBoxClick(View v) {
        switch (v.getId()) {
            // For example, tapping box2 after box1 leaves box2 as the only checked box.
            case R.id.box1:
                checkBox1.setChecked(true);
                checkBox2.setChecked(false);
                checkBox3.setChecked(false);
                break;
            case R.id.box2:
                checkBox1.setChecked(false);
                checkBox2.setChecked(true);
                checkBox3.setChecked(false);
                break;
            case R.id.box3:
                checkBox1.setChecked(false);
                checkBox2.setChecked(false);
                checkBox3.setChecked(true);
                break;
            // Any other id, box4 included, returns here, so the next button is not enabled by that
            // tap.
            default:
                return;
        }
        // This is reached only after one of the first three boxes has been checked, so the enabled
        // pink button always follows a selection.
        nextButton.setEnabled(true);
        nextButton.setBackgroundResource(R.drawable.gnt_shape_rosa);
    }
}
