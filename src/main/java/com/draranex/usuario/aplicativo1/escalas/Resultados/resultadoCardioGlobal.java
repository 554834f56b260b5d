/*
 * Shows the cardiovascular risk result. It reads a patient name and one count from the launching
 * Intent. It maps the count to a risk label in the total view and to a treatment recommendation in
 * the first result row, and it hides the other nine rows of the shared result layout. The menu
 * button and the back key both start the menu screen, but only the back key also finishes this
 * activity.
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

public class resultadoCardioGlobal extends AppCompatActivity {
    /**
     * Overwritten in onCreate with the Intent extra. getStringExtra gives null when the extra is
     * absent, and the string concatenation then shows "Paciente: null".
     */
    String patientName ="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resultado_escala);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        TextView escala = findViewById(R.id.tituloEscala);
        escala.setText("Estratificação de\nRisco Cardiovascular");

        TextView resultadoEscala1 = findViewById(R.id.resultEsc1);

        // The layout is shared by the result screens, and this one uses only the first row. Rows
        // two to ten are set to GONE, so they take up no space.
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

        Intent intent = getIntent();
        patientName = intent.getStringExtra("NAME_PACIENT");
        TextView nomePaciente = findViewById(R.id.nomePaciente);
        nomePaciente.setText("Paciente: "+patientName);

        // A missing extra defaults to 0, which falls into the low-risk branch.
        int acertos1 = intent.getIntExtra("RIGHT_ANSWER_COUNT1",0);
        TextView resultadoEctotal = findViewById(R.id.resultEscTotal);

        String texto;

        // Thresholds: 3 or more is high, exactly 2 is medium, and 0 or 1 is low. For example, a
        // count of 2 shows MEDIO RISCO. A negative count matches no branch, so both views keep
        // whatever text the layout gives them.
        if(acertos1 >= 3){
            texto = "ALTO RISCO";
            resultadoEctotal.setText(texto);
            texto = "Deve-se iniciar de imediato o tratamento medicamentoso associado à terapia não medicamentosa.\n";
            resultadoEscala1.setText(texto);
        }else if(acertos1 == 2){
            texto = "MEDIO RISCO";
            resultadoEctotal.setText(texto);
            texto = "A terapia não farmacológica deve ser tentada por um período de 3 à 6 meses, caso não haja controle da PA, a terapia farmacológica deve ser iniciada. \n";
            resultadoEscala1.setText(texto);
        }else if(acertos1 == 1 || acertos1 == 0){
            texto = "BAIXO RISCO";
            resultadoEctotal.setText(texto);
            texto = "A terapia não farmacológica deve ser tentada por um período de 3 à 6 meses, caso não haja controle da PA, a terapia farmacológica deve ser iniciada. \n";
            resultadoEscala1.setText(texto);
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
     * Unlike the menu button, this calls finish(), so this screen is removed from the back stack
     * once the menu starts.
     */
    @Override
    public void onBackPressed(){
        Intent it = new Intent(this, menu_App.class);
        startActivity(it);
        finish();
    }
}
