/*
 * Scores the Glasgow coma scale from eighteen checkboxes on tela_esc_glasgow. onCreate sets the
 * layout, then setupViews binds the views and attaches the calculate listener. That listener adds
 * a fixed weight for each checked box, shows the sum, maps it to one of five string resources by
 * range, and prints the typed patient name. The back arrow opens menu_App, while the system back
 * action opens listaescalas, and both finish this screen.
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

public class glasgow extends AppCompatActivity {

    /**
     * Weights used by the calculate listener: boxes 1-4 give 4 down to 1, boxes 5-9 give 5 down to
     * 1, boxes 10-15 give 6 down to 1, box 16 gives 0, box 17 gives -1 and box 18 gives -2.
     */
    private CheckBox checkBox1,checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9,
    checkBox10,checkBox11, checkBox12, checkBox13, checkBox14, checkBox15, checkBox16, checkBox17, checkBox18;

    private Button calculateButton;
    private TextView resultLabel,totalLabel, outputLabel;
    private EditText nameField;
    private ImageButton backButton;

    public void setupViews(){
        this.checkBox1 = findViewById(R.id.caixa1);
        this.checkBox2 = findViewById(R.id.caixa2);
        this.checkBox3 = findViewById(R.id.caixa3);
        this.checkBox4 = findViewById(R.id.caixa4);
        this.checkBox5 = findViewById(R.id.caixa5);
        this.checkBox6 = findViewById(R.id.caixa6);
        this.checkBox7 = findViewById(R.id.caixa7);
        this.checkBox8 = findViewById(R.id.caixa8);
        this.checkBox9 = findViewById(R.id.caixa9);
        this.checkBox10 = findViewById(R.id.caixa10);
        this.checkBox11 = findViewById(R.id.caixa11);
        this.checkBox12 = findViewById(R.id.caixa12);
        this.checkBox13 = findViewById(R.id.caixa13);
        this.checkBox14 = findViewById(R.id.caixa14);
        this.checkBox15 = findViewById(R.id.caixa15);
        this.checkBox16 = findViewById(R.id.caixa16);
        this.checkBox17 = findViewById(R.id.caixa17);
        this.checkBox18= findViewById(R.id.caixa18);
        this.calculateButton = findViewById(R.id.button2);
        this.totalLabel = findViewById(R.id.total);
        this.outputLabel = findViewById(R.id.outnome);
        this.nameField = findViewById(R.id.nome);
        this.resultLabel = findViewById(R.id.total2);

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recomputed from zero on every click, so unchecking a box and pressing again
                // gives the new total. Nothing here limits how many boxes in one group are
                // checked, so their weights simply add.
                int total = 0;
                StringBuilder builder = new StringBuilder();


                if(checkBox1.isChecked()) {
                    total = total + 4;
                }
                if(checkBox2.isChecked()) {
                    total = total + 3;}
                if(checkBox3.isChecked()) {
                    total = total + 2;}
                if(checkBox4.isChecked()) {
                    total = total + 1;}
                if(checkBox5.isChecked()) {
                    total = total + 5;}
                if(checkBox6.isChecked()) {
                    total = total + 4;}
                if(checkBox7.isChecked()) {
                    total = total + 3;}
                if(checkBox8.isChecked()) {
                    total = total + 2;}
                if(checkBox9.isChecked()) {
                    total = total + 1;}
                if(checkBox10.isChecked()) {
                    total = total + 6;}
                if(checkBox11.isChecked()) {
                    total = total + 5;}
                if(checkBox12.isChecked()) {
                    total = total + 4;}
                if(checkBox13.isChecked()) {
                    total = total + 3;}
                if(checkBox14.isChecked()) {
                    total = total + 2;}
                if(checkBox15.isChecked()) {
                    total = total + 1;}
                if(checkBox16.isChecked()) {
                    total = total + 0;}
                // Boxes 17 and 18 subtract, so the total can fall below zero, down to -3 when only
                // boxes 17 and 18 are checked.
                if(checkBox17.isChecked()) {
                    total = total - 1;}
                if(checkBox18.isChecked()) {
                    total = total - 2;}

                builder.append(total);
                totalLabel.setText("Escore: " + builder.toString());

                String avaliacao = "";
                // Default band, kept for totals that no range below matches: exactly 3, and any
                // negative total.
                avaliacao = getString(R.string.valorminimo);
                // The int total is widened to float, and for these small whole numbers the
                // comparisons are exact. Each test is therefore an integer range: 4-8, then 9-14,
                // then 15 alone, then 16-300.
                if ((Float.compare(total , 3) > 0) && Float.compare(total,8) <=0){
                    avaliacao = getString(R.string.intu);
                }
                if ((Float.compare(total , 8) > 0) && Float.compare(total,14) <=0){
                    avaliacao = getString(R.string.neutro);
                }
                if ((Float.compare(total , 14) > 0) && Float.compare(total,15) <=0){
                    avaliacao = getString(R.string.valormaximo);
                }
                if ((Float.compare(total , 15) > 0) && Float.compare(total,300) <=0){
                    avaliacao = getString(R.string.invalido);
                }
                // Checked last, so it wins for totals 0-2. For example, no box checked gives 0 and
                // the invalido text, while boxes 1, 6 and 10 give 4+4+6=14 and the neutro text.
                if ((Float.compare(total , 0)>= 0) && (Float.compare(total,2) <=0)){
                    avaliacao = getString(R.string.invalido);
                }
                resultLabel.setText(avaliacao);
                // An empty name field still prints the Paciente label, with nothing after it.
                outputLabel.setText("Escala " + "de" + " coma de Glasgow\n\nPaciente: " + nameField.getText().toString());
            }
        });
    }

    public void returnToMenu() {
        Intent takeMeBack = new Intent(this, menu_App.class);
        startActivity(takeMeBack);
        finish();
    }

    /**
     * Opens listaescalas instead of the default back behaviour. super is not called, so this
     * screen is finished explicitly and does not stay under the list.
     */
    @Override
    public void onBackPressed() {

        Intent goBackToMenu = new Intent(this, listaescalas.class);
        startActivity(goBackToMenu);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tela_esc_glasgow);
        // Must follow setContentView, since setupViews looks up every view in this layout.
        setupViews();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The on-screen back arrow and the system back action lead to different screens: menu_App
        // here, listaescalas in onBackPressed.
        this.backButton = findViewById(R.id.voltar);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnToMenu();
            }
        });
    }
}
