/*
 * Reads a patient name and two counts from the launching Intent. It shows the first count, then
 * the sum of both counts in two rows, then a screening verdict in the total view. Rows three to
 * nine of the shared result layout are hidden. The menu button only starts the menu, while the
 * back key also finishes this activity.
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

/**
 * Result screen for the geriatric depression scale. It shows the GDS-5 sub-score, the GDS-15 total
 * (the sum of both counts) and a screening verdict.
 */
public class resultadoEscalaDepre extends AppCompatActivity {
    /**
     * Overwritten in onCreate with the Intent extra. When the extra is absent, getStringExtra
     * gives null and the label reads "Paciente: null".
     */
    String patientName="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resultado_escala);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        TextView escala = findViewById(R.id.tituloEscala);
        escala.setText("Escala de\nDepressão Geriátrica");

        TextView resultadoEscala1 = findViewById(R.id.resultEsc1);
        TextView resultadoEscala2 = findViewById(R.id.resultEsc2);
        TextView resultadoEscala3 = findViewById(R.id.resultEsc3);
        TextView resultadoEscala4 = findViewById(R.id.resultEsc4);
        TextView resultadoEscala5 = findViewById(R.id.resultEsc5);
        TextView resultadoEscala6 = findViewById(R.id.resultEsc6);
        // Rows 3 to 9 are collapsed. Rows 1, 2 and 10 stay visible and are filled below.
        resultadoEscala3.setVisibility(View.GONE);
        resultadoEscala4.setVisibility(View.GONE);
        resultadoEscala5.setVisibility(View.GONE);
        resultadoEscala6.setVisibility(View.GONE);
        TextView resultadoEscala7 = findViewById(R.id.resultEsc7);
        resultadoEscala7.setVisibility(View.GONE);
        TextView resultadoEscala8 = findViewById(R.id.resultEsc8);
        resultadoEscala8.setVisibility(View.GONE);
        TextView resultadoEscala9 = findViewById(R.id.resultEsc9);
        resultadoEscala9.setVisibility(View.GONE);
        TextView resultadoEscala10 = findViewById(R.id.resultEsc10);

        Intent intent = getIntent();
        patientName = intent.getStringExtra("NAME_PACIENT");
        TextView nomePaciente = findViewById(R.id.nomePaciente);
        nomePaciente.setText("Paciente: "+patientName);

        // Each count defaults to 0 when its extra is absent. With both counts at 0, the verdict
        // below is Normal.
        int acertos1 = intent.getIntExtra("RIGHT_ANSWER_COUNT1",0);

        String texto = "GDS-5.................."+acertos1;
        resultadoEscala1.setText(texto);

        int acertos2 = intent.getIntExtra("RIGHT_ANSWER_COUNT2",0);

        // The same sum is computed here and again for row ten. Changing how the total is formed
        // means changing both expressions, or the two rows will disagree.
        texto = "GDS-15..............."+(acertos1+acertos2);
        resultadoEscala2.setText(texto);

        texto = "Total..................."+(acertos1+acertos2);
        resultadoEscala10.setText(texto);

        TextView textoFinal = findViewById(R.id.resultEscTotal);

       // The whole condition is true when the GDS-15 total (acertos1+acertos2) >= 6 or
       // acertos1 >= 2; the combined-AND part adds no further case. For example, GDS-5 = 1 and
       // GDS-15 = 6 gives "Suspeita de Depressão", and 1 and 5 gives "Normal".
       if((acertos1 >= 2 && acertos1+acertos2 >= 6) || (acertos1+acertos2 >= 6 || acertos1 >= 2)){
           texto = "Suspeita de Depressão";
           textoFinal.setText(texto);
       }else{
           texto = "Normal";
           textoFinal.setText(texto);
       }

        ImageView voltarMenu = findViewById(R.id.botaoMenu);
        voltarMenu.setOnClickListener(view -> returnToMenu(view));
    }

    /**
     * Starts the menu without finishing, so this screen stays on the back stack beneath it.
     */
    private void returnToMenu(View view){
        Intent it = new Intent(this, menu_App.class);
        startActivity(it);
    }

    /**
     * Also calls finish(), so this screen leaves the back stack once the menu starts, unlike with
     * the menu button.
     */
    @Override
    public void onBackPressed(){
        Intent it = new Intent(this, menu_App.class);
        startActivity(it);
        finish();
    }
}
