/*
 * Shows the Zarit scale result for one patient. onCreate reads the patient name and one total
 * score from the launching Intent, shows the total in row 1 and maps it to one of three burden
 * labels. All other rows of the shared result layout are hidden. The menu button opens the menu
 * activity, while back opens it and also finishes this screen.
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

public class resultadoescalaZarit extends AppCompatActivity {

    String patientName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resultado_escala);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        TextView tituloEscala = findViewById(R.id.tituloEscala);
        tituloEscala.setText("Escala de Zarit");

        TextView resultadoEscala1 = findViewById(R.id.resultEsc1);
        TextView resultadoEscala2 = findViewById(R.id.resultEsc2);
        resultadoEscala2.setVisibility(View.GONE);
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

        // A missing score extra reads as 0, which falls in the Sobrecarga Leve band.
        int rnum1 = getIntent().getIntExtra("RIGHT_ANSWER_COUNT1",0);
        resultadoEscala1.setText("Total................." + rnum1 + "pts");
        resultadoEscala10.setText("Total................" + String.valueOf(rnum1));

        TextView rM = findViewById(R.id.resultEscTotal);
        // The bands 22 and up, 15 to 21, and 14 or less cover every integer, so exactly one label
        // is set. For example, 18 fails the first test and matches the second, which gives
        // Sobrecarga Moderada.
        if (rnum1 >= 22) {
            rM.setText("Sobrecarga Grave");
        }

        else if (rnum1 >=15 && rnum1 <= 21) {
            rM.setText("Sobrecarga Moderada");
        }

        else if (rnum1 <= 14) {
            rM.setText("Sobrecarga Leve");
        }

        ImageView botao = findViewById(R.id.botaoMenu);
        // The menu button starts the menu like back does, but without finishing this screen.
        botao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(resultadoescalaZarit.this, menu_App.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Super is not called, so after starting the menu this screen is finished explicitly and back
     * does not return to it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(resultadoescalaZarit.this, menu_App.class);
        startActivity(intent);
        finish();
    }

}
