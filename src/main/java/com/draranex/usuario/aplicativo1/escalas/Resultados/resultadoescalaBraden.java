/*
 * Shows the Braden scale result for one patient. onCreate reads the patient name and a single
 * total score from the launching Intent and shows the total in row 1. It maps the total to one of
 * four risk bands and writes that band's list of care measures into row 2. Rows 3 to 10 of the
 * shared result layout are hidden. The menu button opens the menu activity, while back opens it
 * and also finishes this screen.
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

public class resultadoescalaBraden extends AppCompatActivity {

    String patientName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resultado_escala);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        TextView tituloEscala = findViewById(R.id.tituloEscala);
        tituloEscala.setText("Escala de Braden");

        TextView resultadoEscala1 = findViewById(R.id.resultEsc1);
        TextView resultadoEscala2 = findViewById(R.id.resultEsc2);
        TextView resultadoEscala3 = findViewById(R.id.resultEsc3);
        resultadoEscala3.setVisibility(View.GONE);
        TextView resultadoEscala4 = findViewById(R.id.resultEsc4);
        resultadoEscala4.setVisibility(View.GONE);
        TextView resultadoEscala5 = findViewById(R.id.resultEsc5);
        resultadoEscala5.setVisibility(View.GONE);
        TextView resultadoEscala6 = findViewById(R.id.resultEsc6);
        resultadoEscala6.setVisibility(View.GONE);
        TextView resultadoEscala7 = findViewById(R.id.resultEsc7);
        resultadoEscala7.setVisibility(View.GONE);
        TextView resultadoEscala8 = findViewById(R.id.resultEsc8);
        resultadoEscala8.setVisibility(View.GONE);
        TextView resultadoEscala9 = findViewById(R.id.resultEsc9);
        resultadoEscala9.setVisibility(View.GONE);
        TextView resultadoEscala10 = findViewById(R.id.resultEsc10);
        resultadoEscala10.setVisibility(View.GONE);


        String namePatient = getIntent().getStringExtra("NAME_PACIENT");
        TextView nomePaciente = findViewById(R.id.nomePaciente);
        nomePaciente.setText("Paciente: " + namePatient);
        this.patientName = namePatient;

        // The total arrives under the first count key; a missing extra reads as 0 and so lands in
        // the highest-risk band.
        int rnum1 = getIntent().getIntExtra("RIGHT_ANSWER_COUNT1",0);
        resultadoEscala1.setText("Total................." + rnum1 + "pts");
        resultadoEscala10.setText("Total................" + String.valueOf(rnum1));

        TextView rM = findViewById(R.id.resultEscTotal);
        // The four bands (15 and up, 13 to 14, 10 to 12, 9 or less) cover every integer, so
        // exactly one branch runs and the label and row 2 are always set.
        String texto = "";
        // Example: a total of 12 fails the first two tests and matches 10 to 12, which gives Risco
        // Alto with its four measures.
        if (rnum1 >= 15) {
            rM.setText("Risco Baixo");
            // Each list starts with a newline, so the first measure appears one line below the top
            // of the row.
            texto = "\n- Cronograma de mudança de decúbito;\n" +
                    "- Otimização da mobilização;\n" +
                    "- Proteção do calcanhar;\n";
            resultadoEscala2.setText(texto);
        }

        else if (rnum1 == 13 || rnum1 == 14) {
            rM.setText("Risco Moderado");
            texto = "\n- Cronograma de mudança de decúbito;\n" +
                    "- Otimização da mobilização;\n" +
                    "- Proteção do calcanhar;\n" +
                    "-Mudança de decúbito com posicionamento a 30°;\n";
            resultadoEscala2.setText(texto);
        }

        else if (rnum1 >= 10 && rnum1 <= 12) {
            rM.setText("Risco Alto");
            texto = "\n- Mudança de decúbito frequente;\n" +
                    "- Utilização de coxins de espuma;\n" +
                    "- Proteção do calcanhar;\n" +
                    "-Mudança de decúbito com posicionamento a 30°;\n";
            resultadoEscala2.setText(texto);
        }

        else if (rnum1 <= 9) {
            rM.setText("Risco Muito Alto");
            texto = "\n- Mudança de decúbito frequente;\n" +
                    "- Utilização de coxins de espuma;\n" +
                    "- Proteção do calcanhar;\n" +
                    "-Manejo da dor.\n";
            resultadoEscala2.setText(texto);
        }

        ImageView botao = findViewById(R.id.botaoMenu);
        botao.setOnClickListener(v -> goToMenu(v));
    }

    /**
     * Starts the menu without finishing, so this result stays on the back stack under it.
     */
    private void goToMenu(View view) {
        Intent intent = new Intent(resultadoescalaBraden.this, menu_App.class);
        startActivity(intent);
    }

    /**
     * Back does not call super; it opens the menu and finishes this screen itself so it is not
     * returned to.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(resultadoescalaBraden.this, menu_App.class);
        startActivity(intent);
        finish();
    }

}
