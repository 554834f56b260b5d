/*
 * Shows the tela_construcao screen, whose one wired control is a back button that returns to
 * menu_App.
 */
package com.draranex.usuario.aplicativo1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.Menu.menu_App;

public class workp extends AppCompatActivity {

    /**
     * Starts the menu and finishes this screen, so it does not stay in the back stack.
     */
    public void openMenuWork(){
        Intent i = new Intent(this, menu_App.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then a new menu_App is started; unlike
        // openMenuWork, no explicit finish follows.
        super.onBackPressed();
        Intent i = new Intent(this, menu_App.class);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_construcao);

        ImageButton voltarMenu = findViewById(R.id.voltar);
        // The button goes through openMenuWork, which starts the menu and then finishes this
        // screen.
        voltarMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMenuWork();
            }
        });
    }

}
