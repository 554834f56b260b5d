/*
 * Shows the mental-health risk stratification. Six group scores from the launching Intent fill
 * rows one to six, and their sum fills row ten. The sum is then mapped to a low, medium or high
 * risk label in the total view, and rows seven to nine are hidden. The patient name comes from the
 * same Intent. The menu button and the back key both start the menu, but only the back key
 * finishes this screen.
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

public class resultadoSaudeMental extends AppCompatActivity {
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
        escala.setText("Estratificação de\nRisco em Saúde Mental");

        TextView resultadoEscala1 = findViewById(R.id.resultEsc1);
        TextView resultadoEscala2 = findViewById(R.id.resultEsc2);
        TextView resultadoEscala3 = findViewById(R.id.resultEsc3);
        TextView resultadoEscala4 = findViewById(R.id.resultEsc4);
        TextView resultadoEscala5 = findViewById(R.id.resultEsc5);
        TextView resultadoEscala6 = findViewById(R.id.resultEsc6);

        // Rows 7 to 9 are collapsed. Row 10 is kept visible for the total.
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

        // Each group score defaults to 0 when its extra is absent, so missing groups add nothing
        // to the total.
        int acertos1 = intent.getIntExtra("RIGHT_ANSWER_COUNT1",0);
        String texto = "GrupoI..................."+acertos1;
        resultadoEscala1.setText(texto);

        int acertos2 = intent.getIntExtra("RIGHT_ANSWER_COUNT2",0);

        texto= "GrupoII.................."+acertos2;
        resultadoEscala2.setText(texto);

        int acertos3 = intent.getIntExtra("RIGHT_ANSWER_COUNT3",0);
        texto = "GrupoIII................."+acertos3;
        resultadoEscala3.setText(texto);

        int acertos4 = intent.getIntExtra("RIGHT_ANSWER_COUNT4",0);
        texto = "GrupoIV.................."+acertos4;

        resultadoEscala4.setText(texto);

        int acertos5 = intent.getIntExtra("RIGHT_ANSWER_COUNT5",0);
        texto = "GrupoV..................."+acertos5;
        resultadoEscala5.setText(texto);

        int acertos6 = intent.getIntExtra("RIGHT_ANSWER_COUNT6",0);
        texto = "GrupoVI.................."+acertos6;
        resultadoEscala6.setText(texto);

        // Sums the six groups. This one value drives both row ten and the risk band below.
        int total = acertos1+acertos2+acertos3+acertos4+acertos5+acertos6;
        texto = "Total................."+(total);
        resultadoEscala10.setText(texto);

        TextView textoFinal = findViewById(R.id.resultEscTotal);
        // The bands are inclusive: 0 to 30 is low, 31 to 50 is medium, and 51 to 236 is high. For
        // example, a total of 40 shows Médio Risco. A total below 0 or above 236 matches no band,
        // and the view keeps the layout's text.
        if(total >= 0 && total <=30){
            String baixoRisco = "Baixo Risco";
            textoFinal.setText(baixoRisco);
        }else if(total >= 31 && total <=50){
            String medioRisco = "Médio Risco";
            textoFinal.setText(medioRisco);
        }else if(total >= 51 && total <=236){
            String altoRisco = "Alto Risco";
            textoFinal.setText(altoRisco);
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
