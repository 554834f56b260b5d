/*
 * An Android screen that turns a checklist into a cardiovascular risk score and a matching risk
 * text. onCreate loads the layout and then calls initViews, which binds every view and attaches
 * the calculate listener, so the layout must be set first. Each tap on the calculate button adds a
 * fixed integer weight for every checked box, shows the total, and picks one of the risc string
 * resources by score range. The on-screen back button opens menu_App, while the system back action
 * returns to listaescalas; both finish this screen.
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

public class risccardio extends AppCompatActivity  {
    /**
     * One box per weighted answer; checkbox4_5 is scored right after checkbox4 and before
     * checkbox5. Weights run from -3 to 7, so the total ranges from -5 (checkbox21, checkbox30 and
     * checkbox39 only) to 72 (every positive-weight box).
     */
    private CheckBox checkbox1, checkbox2, checkbox3, checkbox4, checkbox4_5, checkbox5, checkbox6, checkbox7, checkbox8, checkbox9,
        checkbox10, checkbox11, checkbox12, checkbox13, checkbox14, checkbox15, checkbox16, checkbox17, checkbox18, checkbox19,
            checkbox20, checkbox21, checkbox22, checkbox23, checkbox24, checkbox25, checkbox26, checkbox27, checkbox28, checkbox29,
            checkbox30, checkbox31, checkbox32, checkbox33, checkbox34, checkbox35, checkbox36, checkbox37, checkbox38, checkbox39,
            checkbox40, checkbox41, checkbox42, checkbox43  ;
    private Button calculateButton;
    /**
     * totalText shows the numeric score, total2Text the risk text, outName the header with the
     * patient name.
     */
    private TextView outName, totalText, total2Text;
    private EditText nameInput;
    /**
     * Must run after setContentView, because each findViewById looks up IDs in the loaded layout;
     * calling it again would rebind the views and replace the click listener.
     */
    public void initViews() {

        checkbox1 = findViewById(R.id.caixa1);
        checkbox2 = findViewById(R.id.caixa2);
        checkbox3 = findViewById(R.id.caixa3);
        checkbox4 = findViewById(R.id.caixa4);
        checkbox4_5 = findViewById(R.id.caixa4_5);
        checkbox5 = findViewById(R.id.caixa5);
        checkbox6 = findViewById(R.id.caixa6);
        checkbox7 = findViewById(R.id.caixa7);
        checkbox8 = findViewById(R.id.caixa8);
        checkbox9 = findViewById(R.id.caixa9);
        checkbox10 = findViewById(R.id.caixa10);
        checkbox11 = findViewById(R.id.caixa11);
        checkbox12 = findViewById(R.id.caixa12);
        checkbox13 = findViewById(R.id.caixa13);
        checkbox14 = findViewById(R.id.caixa14);
        checkbox15 = findViewById(R.id.caixa15);
        checkbox16 = findViewById(R.id.caixa16);
        checkbox17 = findViewById(R.id.caixa17);
        checkbox18 = findViewById(R.id.caixa18);
        checkbox19 = findViewById(R.id.caixa19);
        checkbox20 = findViewById(R.id.caixa20);
        checkbox21 = findViewById(R.id.caixa21);
        checkbox22 = findViewById(R.id.caixa22);
        checkbox23 = findViewById(R.id.caixa23);
        checkbox24 = findViewById(R.id.caixa24);
        checkbox25 = findViewById(R.id.caixa25);
        checkbox26 = findViewById(R.id.caixa26);
        checkbox27 = findViewById(R.id.caixa27);
        checkbox28 = findViewById(R.id.caixa28);
        checkbox29 = findViewById(R.id.caixa29);
        checkbox30 = findViewById(R.id.caixa30);
        checkbox31 = findViewById(R.id.caixa31);
        checkbox32 = findViewById(R.id.caixa32);
        checkbox33 = findViewById(R.id.caixa33);
        checkbox34 = findViewById(R.id.caixa34);
        checkbox35 = findViewById(R.id.caixa35);
        checkbox36 = findViewById(R.id.caixa36);
        checkbox37 = findViewById(R.id.caixa37);
        checkbox38 = findViewById(R.id.caixa38);
        checkbox39 = findViewById(R.id.caixa39);
        checkbox40 = findViewById(R.id.caixa40);
        checkbox41 = findViewById(R.id.caixa41);
        checkbox42 = findViewById(R.id.caixa42);
        checkbox43 = findViewById(R.id.caixa43);

        calculateButton = findViewById(R.id.button2);
        totalText = findViewById(R.id.total);
        outName = findViewById(R.id.outnome);
        nameInput = findViewById(R.id.nome);
        total2Text = findViewById(R.id.total2);
        // The risk line stays hidden until the first calculation makes it visible.
        total2Text.setVisibility(View.GONE);

        calculateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Reset on every click, so the score reflects only the boxes checked now, not
                // earlier taps.
                int sum1 = 0;

                {
                    String scoreText = "";

                    // Boxes are not mutually exclusive here: every checked box adds its weight
                    // independently, e.g. checkbox4 (2) + checkbox9 (3) + checkbox21 (-1) gives 4.
                    if (checkbox1.isChecked()) {

                    }

                    if (checkbox2.isChecked()) {

                    }

                    if (checkbox3.isChecked()) {

                        sum1++;
                    }

                    if (checkbox4.isChecked()) {

                        sum1+=2;
                    }

                    if (checkbox4_5.isChecked()) {

                        sum1+=3;
                    }

                    if (checkbox5.isChecked()) {

                        sum1+=0;
                    }

                    if (checkbox6.isChecked()) {

                        sum1+=0;
                    }

                    if (checkbox7.isChecked()) {

                        sum1+=1;
                    }

                    if (checkbox8.isChecked()) {

                        sum1+=2;
                    }

                    if (checkbox9.isChecked()) {

                        sum1+=3;
                    }

                    if (checkbox10.isChecked()) {

                        sum1+=1;
                    }

                    if (checkbox11.isChecked()) {

                        sum1+=1;
                    }

                    if (checkbox12.isChecked()) {

                        sum1+=1;
                    }

                    if (checkbox13.isChecked()) {

                        sum1+=2;
                    }

                    if (checkbox14.isChecked()) {

                        sum1+=3;
                    }

                    if (checkbox15.isChecked()) {

                        sum1+=2;
                    }

                    if (checkbox16.isChecked()) {

                        sum1+=2;
                    }

                    if (checkbox17.isChecked()) {

                        sum1+=2;
                    }

                    if (checkbox18.isChecked()) {

                        sum1+=2;
                    }

                    if (checkbox19.isChecked()) {

                        sum1+=3;
                    }

                    if (checkbox20.isChecked()) {

                        sum1+=3;
                    }

                    if (checkbox21.isChecked()) {

                        // Negative weights lower the total, which is how the score can drop below
                        // zero.
                        sum1+=-1;
                    }

                    if (checkbox22.isChecked()) {

                        sum1+=0;
                    }

                    if (checkbox23.isChecked()) {

                        sum1+=+1;
                    }

                    if (checkbox24.isChecked()) {

                        sum1+=2;
                    }

                    if (checkbox25.isChecked()) {

                        sum1+=3;
                    }

                    if (checkbox26.isChecked()) {

                        // checkbox23 to checkbox29 carry weights 1 through 7 in steps of one.
                        sum1+=4;
                    }

                    if (checkbox27.isChecked()) {

                        sum1+=5;
                    }

                    if (checkbox28.isChecked()) {

                        sum1+=6;
                    }

                    if (checkbox29.isChecked()) {

                        sum1+=7;
                    }

                    if (checkbox30.isChecked()) {

                        // The largest deduction; checked alone it gives -3, which no range below
                        // claims.
                        sum1+=-3;
                    }

                    if (checkbox31.isChecked()) {

                        sum1+=0;
                    }

                    if (checkbox32.isChecked()) {

                        sum1+=0;
                    }

                    if (checkbox33.isChecked()) {

                        sum1+=1;
                    }

                    if (checkbox34.isChecked()) {

                        sum1+=2;
                    }

                    if (checkbox35.isChecked()) {

                        sum1+=2;
                    }

                    if (checkbox36.isChecked()) {

                        sum1+=1;
                    }

                    if (checkbox37.isChecked()) {

                        sum1+=0;
                    }

                    if (checkbox38.isChecked()) {

                        sum1+=0;
                    }

                    if (checkbox39.isChecked()) {

                        sum1+=-1;
                    }

                    if (checkbox40.isChecked()) {

                        sum1+=2;
                    }

                    if (checkbox41.isChecked()) {

                        sum1+=0;
                    }

                    if (checkbox42.isChecked()) {

                        sum1+=2;
                    }

                    if (checkbox43.isChecked()) {

                        sum1+=0;
                    }

                    // Appending the int to an empty string yields its decimal text, e.g. "-2" or
                    // "11".
                    scoreText += sum1;

                    totalText.setText("Escore: " + scoreText);

                    // Small integers convert to float exactly, so the Float.compare bounds below
                    // behave like integer comparisons.
                    float scoreAsFloat = (float) sum1;

                    Float.compare(scoreAsFloat, -3.0F);

                    // Kept when no range matches, which happens for every score of -3 or lower
                    // (e.g. -3, -4, -5).
                    String fallbackRisk = getString(R.string.risc1);

                    // Each score range picks its risk text; scores above 13 share the last one
                    String result = Float.compare(scoreAsFloat, -3.0F) > 0 && Float.compare(scoreAsFloat, -2.0F) <= 0 ? getString(R.string.risc2): fallbackRisk;
                    // Each range is (lower, upper], and the ranges don't overlap, so at most one
                    // replaces the carried value; e.g. score 4 fails every test except (3, 4] and
                    // ends as risc8, while score 0 matches (-1, 0] and ends as risc4.
                    String result2 = Float.compare(scoreAsFloat, -2.0F) > 0 && Float.compare(scoreAsFloat, -1.0F) <= 0 ? getString(R.string.risc3): result;
                    String result3 = Float.compare(scoreAsFloat, -1.0F) > 0 && Float.compare(scoreAsFloat, 0.0F) <= 0 ? getString(R.string.risc4): result2;
                    String result4 = Float.compare(scoreAsFloat, 0.0F) > 0 && Float.compare(scoreAsFloat, 1.0F) <= 0 ? getString(R.string.risc5): result3;
                    String result5 = Float.compare(scoreAsFloat, 1.0F) > 0 && Float.compare(scoreAsFloat, 2.0F) <= 0 ? getString(R.string.risc6): result4;
                    String result6 = Float.compare(scoreAsFloat, 2.0F) > 0 && Float.compare(scoreAsFloat, 3.0F) <= 0 ? getString(R.string.risc7): result5;
                    String result7 = Float.compare(scoreAsFloat, 3.0F) > 0 && Float.compare(scoreAsFloat, 4.0F) <= 0 ? getString(R.string.risc8): result6;
                    String result8 = Float.compare(scoreAsFloat, 4.0F) > 0 && Float.compare(scoreAsFloat, 5.0F) <= 0 ? getString(R.string.risc9): result7;
                    String result9 = Float.compare(scoreAsFloat, 5.0F) > 0 && Float.compare(scoreAsFloat, 6.0F) <= 0 ? getString(R.string.risc10): result8;
                    String result10 = Float.compare(scoreAsFloat, 6.0F) > 0 && Float.compare(scoreAsFloat, 7.0F) <= 0 ? getString(R.string.risc11): result9;
                    String result11 = Float.compare(scoreAsFloat, 7.0F) > 0 && Float.compare(scoreAsFloat, 8.0F) <= 0 ? getString(R.string.risc12): result10;
                    String result12 = Float.compare(scoreAsFloat, 8.0F) > 0 && Float.compare(scoreAsFloat, 9.0F) <= 0 ? getString(R.string.risc13): result11;
                    String result13 = Float.compare(scoreAsFloat, 9.0F) > 0 && Float.compare(scoreAsFloat, 10.0F) <= 0 ? getString(R.string.risc14): result12;
                    String result14 = Float.compare(scoreAsFloat, 10.0F) > 0 && Float.compare(scoreAsFloat, 11.0F) <= 0 ? getString(R.string.risc15): result13;
                    String result15 = Float.compare(scoreAsFloat, 11.0F) > 0 && Float.compare(scoreAsFloat, 12.0F) <= 0 ? getString(R.string.risc16): result14;
                    String result16 = Float.compare(scoreAsFloat, 12.0F) > 0 && Float.compare(scoreAsFloat, 13.0F) <= 0 ? getString(R.string.risc17): result15;
                    String result17 = Float.compare(scoreAsFloat, 13.0F) > 0 && Float.compare(scoreAsFloat, 14.0F) <= 0 ? getString(R.string.risc18): result16;
                    // The 1000 upper bound is well above the maximum reachable score of 72, so
                    // every score from 15 up lands here; e.g. 20 gives risc18, the same text as
                    // 14.
                    String result18 = Float.compare(scoreAsFloat, 14.0F) > 0 && Float.compare(scoreAsFloat, 1000.0F) <= 0 ? getString(R.string.risc18): result17;


                    // Once shown, the line stays visible for later calculations, which just
                    // overwrite its text.
                    total2Text.setVisibility(View.VISIBLE);

                    total2Text.setText(result18);

                    // The name is read at click time; an empty field leaves "Paciente: " with
                    // nothing after it.
                    outName.setText("Escore de Framingham" + "\n\n"
                            + "Paciente: " +nameInput.getText().toString());

                }




            }

        });



    }
    /**
     * finish() removes this screen after starting the menu, so returning from the menu does not
     * come back here.
     */
    public void openMenu() {
        Intent intent = new Intent(this, menu_App.class);
        startActivity(intent);
        finish();
    }

    /**
     * Starts listaescalas without calling super, so this method finishes this screen explicitly.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, listaescalas.class);
        startActivity(intent);
        // Finishing discards the checked boxes and name, so reopening the screen starts blank.
        finish();
    }


    /**
     * Bound in onCreate rather than in initViews.
     */
    private ImageButton backButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must precede initViews so its findViewById calls find the views in this layout.
        setContentView(R.layout.tela_esc_risco_cardio);

        initViews();

        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        backButton = findViewById(R.id.voltar);

        // This button leads to the main menu, unlike the system back action, which goes to
        // listaescalas.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenu();
            }
        });

    }
}
