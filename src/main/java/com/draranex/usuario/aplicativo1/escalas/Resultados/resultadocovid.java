/*
 * Classifies a COVID-19 screening from answer codes sent in the launching Intent. It shows a
 * suspected or not-suspected label in the total view and a guidance paragraph in the first result
 * row; every other row of the shared layout is hidden. The decision is an if-else chain over the
 * febre, infocontato, tosOuClinica and pulmonar codes. Each branch sets both views, and the final
 * else catches every combination that no branch names. The menu button and the back key both start
 * the menu, but only the back key finishes this activity.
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

public class resultadocovid extends AppCompatActivity {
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
        escala.setText("Triagem COVID-19");

        TextView resultadoEscala1 = findViewById(R.id.resultEsc1);
        // Only row one is used, for the guidance paragraph, so rows two to ten are collapsed.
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

        // The codes default to 0 when absent. With all four codes at 0, no named branch matches,
        // and the final else shows Não Suspeito.
        int febre = intent.getIntExtra("RIGHT_ANSWER_COUNT1",0);
        int infocontato = intent.getIntExtra("RIGHT_ANSWER_COUNT2",0);
        int tosOuClinica = intent.getIntExtra("RIGHT_ANSWER_COUNT3",0);
        int falta = intent.getIntExtra("RIGHT_ANSWER_COUNT4",0);
        int pulmonar = intent.getIntExtra("RIGHT_ANSWER_COUNT5",0);
        TextView textoFinal = findViewById(R.id.resultEscTotal);

        String texto;



        // The branch conditions are pairwise disjoint, so their order does not change the outcome.
        // Only the first two branches give Caso Suspeito. Both need infocontato 1 and pulmonar 1
        // with febre at least 1, and they differ only in tosOuClinica, 1 or 2, which picks the
        // text. For example, febre 2, infocontato 1, tosOuClinica 2 and pulmonar 1 take the second
        // branch.
        if(febre >= 1 && (infocontato == 1) && tosOuClinica == 1 && pulmonar == 1){
            texto = "Caso Suspeito";
            textoFinal.setText(texto);
            texto = "O caso se enquadra como suspeita de infecção por COVID-19, todas as contutas" +
                    " de isolamento, monitoramento e proteção devem ser tomadas.\n";
            resultadoEscala1.setText(texto);
        }else if(febre >= 1 && (infocontato == 1) && tosOuClinica == 2 && pulmonar ==1){
            texto = "Caso Suspeito";
            textoFinal.setText(texto);
            texto = "O caso se enquadra como suspeita de infecção por COVID-19 e possui sintomas importantes de Síndrome Respiratória, " +
                    "caso apresente Dispneia, Desconforto respiratório, Saturação de O2 < que 95% e/ou Piora nas condições clínicas de doença preexistente," +
                    " siga o Fluxo de manejo clínico do adulto/idoso disponibilizado pelo Min. Saúde.\n";
            resultadoEscala1.setText(texto);
        }else if(febre == 0 && (infocontato == 1) && tosOuClinica == 1 && pulmonar == 1){
            texto = "Não Suspeito";
            textoFinal.setText(texto);
            texto = "Devido a ausência da febre, o caso não se enquadra como suspeita de infecção por COVID-19, no entanto, devido ao histórico de viagem ou contato próximo com caso suspeito/confirmado, " +
                    "deve-se orientar quanto ao risco de uma possível contaminação pelo vírus e necessidade de isolamento e monitoramento domiciliar pelo período de 14 dias.\n";
            resultadoEscala1.setText(texto);
        }else if(febre == 0 && (infocontato == 1) && tosOuClinica == 2 && pulmonar ==0){
            texto = "não Suspeito";
            textoFinal.setText(texto);
            texto = "O caso não se enquadra como suspeita de infecção por COVID-19, no entanto, possui sintomas importantes de Síndrome Respiratória, " +
                    "caso apresente Dispneia, Desconforto respiratório, Saturação de O2 < que 95% e/ou Piora nas condições clínicas de doença preexistente," +
                    " siga o Fluxo de manejo clínico do adulto/idoso disponibilizado pelo Min. Saúde.\n";
            resultadoEscala1.setText(texto);
        }else if(febre == 0 && (infocontato == 0) && tosOuClinica == 0 && pulmonar == 1){
            texto = "Não suspeito";
            textoFinal.setText(texto);
            texto = "O caso não se enquadra como suspeita de infecção por COVID-19, no entanto, devido ao histórico de viagem ou contato próximo com caso suspeito/confirmado, deve-se orientar quanto ao risco de uma possível contaminação pelo vírus e necessidade de isolamento e monitoramento domiciliar pelo período de 14 dias.\n";
            resultadoEscala1.setText(texto);
        }else if((febre == 1 && (infocontato == 0) && tosOuClinica == 0 && pulmonar ==1) ||
                (febre ==0 && (infocontato == 1) && tosOuClinica == 1 && pulmonar ==0) ){
            texto = "Não suspeito";
            textoFinal.setText(texto);
            texto = "O caso não se enquadra como suspeita de infecção por COVID-19, no entanto, devido ao episódio de febre e histórico de viagem ou contato próximo com caso suspeito/confirmado, deve-se orientar quanto ao risco de uma possível contaminação pelo vírus e necessidade de isolamento e monitoramento domiciliar pelo período de 14 dias.\n";
            resultadoEscala1.setText(texto);
        }else{
            texto = "Não Suspeito";
            textoFinal.setText(texto);
            texto = "O caso não se enquadra como suspeito de infecção por COVID-19 pois não atinge os critérios necessários.\n";
            resultadoEscala1.setText(texto);
        }
        // Applied after the chain, so it covers every branch. The float overload of setTextSize
        // uses scaled pixels.
        resultadoEscala1.setTextSize(14);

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
