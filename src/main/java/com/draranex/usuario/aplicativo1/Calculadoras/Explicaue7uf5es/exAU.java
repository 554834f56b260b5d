/*
 * Shows a two-step explanation screen ahead of the uterine-height percentile calculator. onCreate
 * fills a shared four-option layout with a title, a reference and the "about" text, and hides the
 * option rows and the name field that this screen does not use. The next button's listener is
 * replaced at each step, so the first tap calls showConduct and the tap after that starts calc_AU.
 * Each tap disables the button, and onResume turns it back on when the user returns from the
 * calculator. The back arrow opens listaPNRH, not whatever screen came before.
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

import com.draranex.usuario.aplicativo1.Calculadoras.calc_AU;
import com.draranex.usuario.aplicativo1.Mulher.PreNatalRH.listaPNRH;
import com.draranex.usuario.aplicativo1.R;

public class exAU extends AppCompatActivity {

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
        tituloEscala.setText("Percentis da Medida da Altura Uterina");

        checkBox1 = findViewById(R.id.box1);
        box1Text = findViewById(R.id.box1Txt);
        checkBox2 = findViewById(R.id.box2);
        box2Text = findViewById(R.id.box2Txt);
        checkBox3 = findViewById(R.id.box3);
        box3Text = findViewById(R.id.box3Txt);
        // Rows three and four are GONE, so they take no space. Rows one and two are hidden further
        // down with INVISIBLE, which keeps their space in the layout.
        checkBox3.setVisibility(View.GONE);
        box3Text.setVisibility(View.GONE);
        checkBox4 = findViewById(R.id.box4);
        box4Text = findViewById(R.id.box4Txt);
        checkBox4.setVisibility(View.GONE);
        box4Text.setVisibility(View.GONE);
        stageText = findViewById(R.id.etapa);
        nextButton = findViewById(R.id.proximo);
        // The button starts disabled and grey, but the lines below enable it and turn it pink
        // before onCreate returns, so the user never sees this state.
        nextButton.setEnabled(false);
        nextButton.setBackgroundResource(R.drawable.shape_cinza);
        nameInput = findViewById(R.id.nomepaciente);

        TextView referencias_t = findViewById(R.id.referenciasesc);
        referencias_t.setText(
                "FREIRE, D. M. C. et al. Curva da altura uterina por idade gestacional em " +
                "gestantes de baixo risco. Rev. Bras. Ginecol. Obstet.,  Rio de Janeiro,  v. 28, n. 1, p. 3-9,  2006.\n");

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
                "     Visa o acompanhamento do crescimento fetal e à detecção precoce de alterações. " +
                "Usa como indicador a medida da altura uterina e a sua relação com o número de semanas de gestação.\n\n" +
                "     O resultado é considerado normal quando a relação entre a AU e a IG está entre " +
                "os percentis P90 e P10, excessivo quando acima do percentil 90 (P90) e deficiente quando abaixo do percentil 10 (P10). " +

                "\n");
        nextButton.setEnabled(true);
        nextButton.setBackgroundResource(R.drawable.gnt_shape_rosa);
        // The patient-name field has no use here, and INVISIBLE hides it while keeping its space.
        nameInput.setVisibility(View.INVISIBLE);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showConduct enables the button again within this same call, so the lasting
                // effect of this tap is only the step change and the new listener.
                nextButton.setEnabled(false);
                showConduct();
            }
        });
    }

    /**
     * This is the second step. It swaps in the guidance for each percentile band and rewires the
     * next button so that its next tap opens calc_AU. Hiding the rows again keeps the step correct
     * even if it is reached without onCreate's settings.
     */
    public void showConduct() {
        box1Text.setVisibility(View.INVISIBLE);
        checkBox1.setVisibility(View.INVISIBLE);
        box2Text.setVisibility(View.INVISIBLE);
        checkBox2.setVisibility(View.INVISIBLE);
        stageText.setText("Conduta:\n\n" +
                "     • Se entre as curvas inferiores e superiores (P25, P50 e P75): Siga o calendário de atendimento de rotina.\n" +
                "     • Se acima da curva superior (P90+): Possibilidade de erro de cálculo da idade gestacional (IG). Deve ser avaliada a possibilidade de polidrâmnio, macrossomia, gestação gemelar e mola hidatiforme. Solicite ultrassonografia, se possível.\n" +
                "     • Se abaixo da curva inferior (P10-): Possibilidade de erro de cálculo da idade gestacional (IG). Deve ser avaliada a possibilidade de feto morto, oligoidrâmnio, ou restrição de crescimento intrauterino. Solicite ultrassonografia, se possível." +
                "\n");
        nextButton.setEnabled(true);
        nextButton.setBackgroundResource(R.drawable.gnt_shape_rosa);
        nameInput.setVisibility(View.INVISIBLE);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled while calc_AU is open. onResume enables it on return,
                // and the listener still opens calc_AU, so the conduct text remains the last step.
                nextButton.setEnabled(false);
                Intent i = new Intent(getApplicationContext(), calc_AU.class);
                startActivity(i);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, where the button is already enabled, so its real
        // effect comes after returning from calc_AU.
        nextButton.setEnabled(true);
    }

    /**
     * The back arrow always opens listaPNRH and finishes this screen.
     */
    public void goBack() {
        // Calling finish() after startActivity removes this screen, so Back from listaPNRH does
        // not come here.
        Intent i = new Intent(this, listaPNRH.class);
        startActivity(i);
        finish();
    }
}
