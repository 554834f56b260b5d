/*
 * Shows the round just saved by CardsActivity and earlier results, read through the shared
 * ScoreTracker from the "scores" preferences. The first history entry is split on ":" into the
 * game selection and the current score. The remaining entries are joined, separated by blank
 * lines. Back press and the back button close the screen with a slide animation.
 */
package com.draranex.usuario.aplicativo1.Flashcards;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.R;

import java.util.ArrayList;

import app.cards.ScoreTracker;

public class FinishedPlayingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finished_playing);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        TextView scoreTxt = findViewById(R.id.dispScore);
        TextView currentScoreTxt = findViewById(R.id.currentScore);
        TextView gameSelection = findViewById(R.id.txtGameSelection);
        SharedPreferences scores = getSharedPreferences("scores", MODE_PRIVATE);
        ArrayList<String> history = ScoreTracker.getInstance().loadHistory(scores);
        // Requires a non-empty history whose first entry contains ":"; otherwise indexing throws.
        String[] scoreAusente = history.get(0).split(":");

        currentScoreTxt.setText(scoreAusente[1].trim());
        gameSelection.setText(scoreAusente[0].trim());

        String historyString = "";
        // Starting at index 1 skips the current round, which is already shown above.
        for (String score: history.subList(1,history.size())){
            historyString+=score + "\n\n";
        }

        // With only the current round saved, the loop adds nothing and "NONE" is shown.
        if(historyString.length()>0){
            scoreTxt.setText(historyString);
        }else{
            scoreTxt.setText("NONE");
        }

        ImageButton back = findViewById(R.id.voltar);
        back.setOnClickListener(this::goBack);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void goBack(View v){
        onBackPressed();
    }
}
