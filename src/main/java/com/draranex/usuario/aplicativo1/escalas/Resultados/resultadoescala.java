/*
 * Shows the Katz index result for one patient. onCreate reads the patient name and six item scores
 * from the launching Intent and writes each score into its own labelled row. It then sums the
 * scores into the total row and picks a classification label from that sum. Rows of the shared
 * result layout that this scale does not use are hidden. The menu button and the back key both
 * open the menu activity, and only back also finishes this screen.
 */
package com.draranex.usuario.aplicativo1.escalas.Resultados;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.Menu.menu_App;
import com.draranex.usuario.aplicativo1.R;

public class resultadoescala extends AppCompatActivity {

    String patientName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resultado_escala);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        TextView tituloEscala = findViewById(R.id.tituloEscala);
        tituloEscala.setText("Índice de Katz");

        // Rows 1 to 6 hold bath, dressing, hygiene, transfer, continence and feeding in that
        // order; rows 7 to 9 are hidden and row 10 holds the total.
        TextView resultadoEscala1 = findViewById(R.id.resultEsc1);
        TextView resultadoEscala2 = findViewById(R.id.resultEsc2);
        TextView resultadoEscala3 = findViewById(R.id.resultEsc3);
        TextView resultadoEscala4 = findViewById(R.id.resultEsc4);
        TextView resultadoEscala5 = findViewById(R.id.resultEsc5);
        TextView resultadoEscala6 = findViewById(R.id.resultEsc6);
        TextView resultadoEscala7 = findViewById(R.id.resultEsc7);
        resultadoEscala7.setVisibility(View.GONE);
        TextView resultadoEscala8 = findViewById(R.id.resultEsc8);
        resultadoEscala8.setVisibility(View.GONE);
        TextView resultadoEscala9 = findViewById(R.id.resultEsc9);
        resultadoEscala9.setVisibility(View.GONE);
        TextView resultadoEscala10 = findViewById(R.id.resultEsc10);

        // A missing name extra gives null, which the concatenation below shows as the text null.
        String namePatient = getIntent().getStringExtra("NAME_PACIENT");
        TextView nomePaciente = findViewById(R.id.nomePaciente);
        nomePaciente.setText("Paciente: " + namePatient);
        this.patientName = namePatient;

        // A missing score extra reads as 0, so an incomplete Intent lowers the total instead of
        // failing.
        int rnum1 = getIntent().getIntExtra("RIGHT_ANSWER_COUNT1",0);
        resultadoEscala1.setText("Banho................." + rnum1);

        int rnum2 = getIntent().getIntExtra("RIGHT_ANSWER_COUNT2",0);
        resultadoEscala2.setText("Vestir-se..........." + rnum2);

        int rnum3 = getIntent().getIntExtra("RIGHT_ANSWER_COUNT3",0);
        resultadoEscala3.setText("Higiene Pessoal....." + rnum3);

        int rnum4 = getIntent().getIntExtra("RIGHT_ANSWER_COUNT4",0);
        resultadoEscala4.setText("Transferência........" + rnum4);

        int rnum5 = getIntent().getIntExtra("RIGHT_ANSWER_COUNT5",0);
        resultadoEscala5.setText("Continência........" + rnum5);

        int rnum6 = getIntent().getIntExtra("RIGHT_ANSWER_COUNT6",0);
        resultadoEscala6.setText("Alimentação........" + rnum6);

        // Example: scores 1, 1, 1, 1, 0, 1 sum to 5, which the first branch below labels
        // Independência.
        int total = rnum2 + rnum1 + rnum3 + rnum4 + rnum5 + rnum6;
        resultadoEscala10.setText("Total................" + String.valueOf(total));

        TextView rM = findViewById(R.id.resultEscTotal);

        // Totals of 5 or 6 and of 3 or 4 are tested on the sum. Any other total falls to the last
        // check, which looks only at the bath score: 0, 1 or 2 gives Dependência Importante, and
        // any other value leaves the label unchanged.
        if (total == 6 || total == 5) {
            rM.setText("Independência");
        }

        else if (total == 4 || total == 3) {
            rM.setText("Independência Parcial");
        }

        else if (rnum1 == 2 || rnum1 == 1 || rnum1 == 0) {
            rM.setText("Dependência Importante");
        }

        ImageView botao = findViewById(R.id.botaoMenu);
        // The menu button starts the menu but does not finish this screen, so it stays on the back
        // stack.
        botao.setOnClickListener(v -> goToMenu(v));
    }

    private void goToMenu(View view) {
        Intent intent = new Intent(resultadoescala.this, menu_App.class);
        startActivity(intent);
    }

    /**
     * Back opens the menu as a new activity. Super is not called, so this screen is finished
     * explicitly here.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(resultadoescala.this, menu_App.class);
        startActivity(intent);
        finish();
    }

}
