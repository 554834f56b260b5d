/*
 * Shows a single term: the name and detail arrive as Intent extras under "termotName" and "termot"
 * and are placed in two TextViews. The image button and the system Back key both leave through
 * onBackPressed.
 */
package com.draranex.usuario.aplicativo1.Termos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.R;

public class View_Termo extends AppCompatActivity {

    TextView termNameView, termDetailView;

    ImageView backButton;

    /**
     * Sends the image button through onBackPressed, so both ways out behave the same.
     */
    private void onBackButtonClicked(View view) { onBackPressed(); }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_explicterm);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        backButton = findViewById(R.id.button);

        termNameView = findViewById(R.id.termotNameTV);
        termDetailView = findViewById(R.id.termotDetailTV);

        Intent intent = getIntent();
        // getStringExtra returns null when a key is absent, so the launching code must use exactly
        // these two keys.
        String termName = intent.getStringExtra("termotName");
        String termDetail = intent.getStringExtra("termot");

        termNameView.setText(termName);
        termDetailView.setText(termDetail);

        backButton.setOnClickListener(this::onBackButtonClicked);
    }
}
