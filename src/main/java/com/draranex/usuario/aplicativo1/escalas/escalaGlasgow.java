/*
 * Shows the introduction screen for the Glasgow coma scale. It reuses the four-option layout
 * tela_esc_4q but hides every option and the patient-name field, so only the title, reference and
 * description text remain. onCreate binds the views, fills the text and wires two buttons. The
 * back arrow returns to menu_App through returnToMenu, and the pink next button opens the glasgow
 * activity, which holds the scoring form.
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

public class escalaGlasgow extends AppCompatActivity {
    /**
     * Starts the menu as a new activity. This screen is finished, so it does not stay on the back
     * stack.
     */
    public void returnToMenu() {
        startActivity(new Intent(this, menu_App.class));
        finish();
    }

    /**
     * Bound in onCreate from tela_esc_4q. No option is ever shown on this screen: boxes 3 and 4
     * are GONE and boxes 1 and 2 are INVISIBLE, so their checked state is never read.
     */
    private CheckBox box1Check, box2Check, box3Check, box4Check;
    private Button nextButton;
    private TextView stageLabel, box1Label, box2Label, box3Label, box4Label;
    private ImageButton backButton;
    private EditText patientNameField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call. Otherwise the lookups return null
        // and the setVisibility calls below throw.
        setContentView(R.layout.tela_esc_4q);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Inicializa variáveis
        this.box1Check = findViewById(R.id.box1);
        this.box1Label = findViewById(R.id.box1Txt);
        this.box2Check = findViewById(R.id.box2);
        this.box2Label = findViewById(R.id.box2Txt);
        this.box3Check = findViewById(R.id.box3);
        this.box3Label = findViewById(R.id.box3Txt);
        // GONE removes boxes 3 and 4 from the layout. Boxes 1 and 2 are later made INVISIBLE
        // instead, which hides them but keeps their space.
        this.box3Check.setVisibility(View.GONE);
        this.box3Label.setVisibility(View.GONE);
        this.box4Check = findViewById(R.id.box4);
        this.box4Label = findViewById(R.id.box4Txt);
        this.box4Check.setVisibility(View.GONE);
        this.box4Label.setVisibility(View.GONE);
        this.stageLabel = findViewById(R.id.etapa);
        this.nextButton = findViewById(R.id.proximo);
        // This grey background is overwritten a few lines below by the pink one, so the button is
        // shown enabled and pink as soon as the screen opens.
        this.nextButton.setBackgroundResource(R.drawable.shape_cinza);
        this.patientNameField = findViewById(R.id.nomepaciente);

        //Escreve título e referências da escala
        TextView titulo = findViewById(R.id.tituloEscala);
        titulo.setText("Escala de Coma de Glasgow");
        TextView refs = findViewById(R.id.referenciasesc);
        refs.setText("MUNIZ, Elaine Cristina S. et al. Utilização da Escala de Coma de Glasgow e Escala de " +
                "Coma de Jouvet para avaliação do nível de consciência. Rev. esc. enferm. USP, " +
                "São Paulo, v.31, n.2, p.287-303, 1997.\n");

        this.backButton = findViewById(R.id.voltar);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnToMenu();
            }
        });
        this.stageLabel.setText("Sobre o Instrumento:\n\n     A Escala de Coma de Glasgow, publicada por TEASDALE & JENNETT no ano de 1974," +
                " foi elaborada para propor uma avaliação clínica consistente do nível de consciência dos pacientes com" +
                " suspeita de dano cerebral.  O acréscimo da resposta pupilar à escala, no ano de 2018, prevê com " +
                "maior precisão o prognóstico após um traumatismo cranioencefálico, incluindo até mesmo a probabilidade de morte." +
                " Um escore menor que 8 é comumente aceito como o ponto crítico das alterações do nível de consciência e como " +
                "a pontuação que define um indivíduo em estado de coma.\n");
        this.nextButton.setEnabled(true);
        this.nextButton.setBackgroundResource(R.drawable.gnt_shape_rosa);
        this.patientNameField.setVisibility(View.INVISIBLE);
        this.box1Label.setVisibility(View.INVISIBLE);
        this.box1Check.setVisibility(View.INVISIBLE);
        this.box2Label.setVisibility(View.INVISIBLE);
        this.box2Check.setVisibility(View.INVISIBLE);

        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled before leaving, and nothing in this class enables it again, so later
                // clicks on it do nothing while this instance lives.
                nextButton.setEnabled(false);
                // This screen is not finished here, so it stays on the back stack below glasgow.
                Intent goToTest = new Intent(getApplicationContext(), glasgow.class);
                startActivity(goToTest);
            }
        });
    }

}
