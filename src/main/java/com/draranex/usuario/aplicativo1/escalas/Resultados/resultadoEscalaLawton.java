/*
 * Shows a per-item breakdown for the Lawton scale. Nine counts from the launching Intent, one per
 * activity, fill rows one to nine of the shared result layout, and their sum fills row ten. This
 * screen hides no rows and computes no verdict; it clears the total view instead. The patient name
 * comes from the same Intent. The menu button and the back key both lead to the menu, but only the
 * back key finishes this activity.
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

public class resultadoEscalaLawton extends AppCompatActivity {
    /**
     * Overwritten in onCreate with the Intent extra. When the extra is absent, getStringExtra
     * gives null and the label reads "Paciente: null".
     */
    String patientName ="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resultado_escala);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        TextView escala = findViewById(R.id.tituloEscala);
        escala.setText("Escala de Lawton");

        // All ten rows are used, so none is set to GONE. Extra RIGHT_ANSWER_COUNTn feeds row n for
        // n from 1 to 9, and row ten holds the total.
        TextView resultadoEscala1 = findViewById(R.id.resultEsc1);
        TextView resultadoEscala2 = findViewById(R.id.resultEsc2);
        TextView resultadoEscala3 = findViewById(R.id.resultEsc3);
        TextView resultadoEscala4 = findViewById(R.id.resultEsc4);
        TextView resultadoEscala5 = findViewById(R.id.resultEsc5);
        TextView resultadoEscala6 = findViewById(R.id.resultEsc6);
        TextView resultadoEscala7 = findViewById(R.id.resultEsc7);
        TextView resultadoEscala8 = findViewById(R.id.resultEsc8);
        TextView resultadoEscala9 = findViewById(R.id.resultEsc9);
        TextView resultadoEscala10 = findViewById(R.id.resultEsc10);

        Intent intent = getIntent();
        patientName = intent.getStringExtra("NAME_PACIENT");
        TextView nomePaciente = findViewById(R.id.nomePaciente);
        nomePaciente.setText("Paciente: "+patientName);

        // Each count defaults to 0 when its extra is absent. A missing item therefore shows 0 and
        // adds nothing to the total.
        int acertos1 = intent.getIntExtra("RIGHT_ANSWER_COUNT1",0);
        String texto = "Telefonar..............."+acertos1;
        resultadoEscala1.setText(texto);

        int acertos2 = intent.getIntExtra("RIGHT_ANSWER_COUNT2",0);

        texto= "Trasnporte............."+acertos2;
        resultadoEscala2.setText(texto);

        int acertos3 = intent.getIntExtra("RIGHT_ANSWER_COUNT3",0);
        texto = "Compras................"+acertos3;
        resultadoEscala3.setText(texto);

        int acertos4 = intent.getIntExtra("RIGHT_ANSWER_COUNT4",0);
        texto = "Cozinhar..............."+acertos4;

        resultadoEscala4.setText(texto);

        int acertos5 = intent.getIntExtra("RIGHT_ANSWER_COUNT5",0);
        texto = "Arrumar Casa..........."+acertos5;
        resultadoEscala5.setText(texto);

        int acertos6 = intent.getIntExtra("RIGHT_ANSWER_COUNT6",0);
        texto = "Trabalhos domésticos..."+acertos6;
        resultadoEscala6.setText(texto);

        int acertos7 = intent.getIntExtra("RIGHT_ANSWER_COUNT7",0);
        texto = "Lavar Roupas..........."+acertos7;
        resultadoEscala7.setText(texto);

        int acertos8 = intent.getIntExtra("RIGHT_ANSWER_COUNT8",0);
        texto = "Tomar Remédios........."+acertos8;
        resultadoEscala8.setText(texto);

        int acertos9 = intent.getIntExtra("RIGHT_ANSWER_COUNT9",0);
        texto = "Finanças..............."+acertos9;
        resultadoEscala9.setText(texto);

        // Sums all nine items. For example, nine items each scored 3 give 27. The value is only
        // displayed; no range check or band is applied to it.
        texto = "Total..................."+(acertos1+acertos2+acertos3+acertos4+acertos5+acertos6+acertos7+acertos8+acertos9);
        resultadoEscala10.setText(texto);

        TextView textoFinal = findViewById(R.id.resultEscTotal);
        // Replaces whatever the layout holds in the verdict view with an empty string, because
        // this scale shows no classification there.
        textoFinal.setText("");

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
