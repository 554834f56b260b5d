/*
 * Shows a swipeable flashcard deck for one category and tracks hits and misses. onCreate sets up
 * views and ads, then queues a download of the deck; the response is parsed, filtered by the
 * selection extra and bound to the CardStackView. SwipeListener updates the shared ScoreTracker,
 * the on-screen counters and the progress bar. Finishing through the study button saves the score,
 * starts FinishedPlayingActivity and deducts one play. When RewardCounter reports no plays, a
 * dialog offers a rewarded ad, whose state lives in rewardedAd and is cleared by
 * RewardedAdCallback.
 */
package com.draranex.usuario.aplicativo1.Flashcards;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.draranex.usuario.aplicativo1.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.StackFrom;
import com.yuyakaido.android.cardstackview.SwipeableMethod;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.cards.CardItem;
import app.cards.CardStackAdapter;
import app.cards.RewardCounter;
import app.cards.ScoreTracker;

public class CardsActivity extends AppCompatActivity {

    /**
     * Assigned from ScoreTracker.getInstance(), the same instance FinishedPlayingActivity reads,
     * so the score saved here is what that screen shows.
     */
    ScoreTracker cardManager;
    private CardStackView cardStackView;
    private TextView wrongText;
    private TextView correctText;
    private ProgressBar loadingSpinner;
    private ConstraintLayout loadingLayout;
    private ConstraintLayout cardsLayout;
    private SharedPreferences scoresPreferences;
    /**
     * Created once in onCreate and passed to ScoreTracker.saveScore along with its preferences.
     */
    private SharedPreferences.Editor scoresEditor;
    AlertDialog dialog;
    LinearProgressIndicator progressIndicator;
    /**
     * Incremented on every left or right swipe; drives the progress bar and is returned as the
     * "progresso" result extra.
     */
    int answeredCount = 0;

    /**
     * Null until a load succeeds, and set back to null after a failed load or after the ad is
     * dismissed or fails to show.
     */
    RewardedAd rewardedAd;

    private final String logTag = "listaCards";

    /**
     * Limits the "ad unavailable" toast to once per two-second window.
     */
    private boolean unavailableToastShown = false;

    /**
     * Only queues the request; parsing and all screen setup happen in the response callback. A
     * failed request logs, shows a toast and closes the screen.
     */
    private void fetchQuestions(String passedSelection) {

        // Filled only inside the response callback, after this method has returned.
        ArrayList<CardItem> cardslist = new ArrayList<>();
        // The deck.url system property overrides the built-in default address.
        String url = System.getProperty("deck.url", "https://drive.google.com/uc?export=open&id=YOUR_FILE_ID");

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, response -> {
            parseQuestions(cardslist, passedSelection, response);
        }, error -> {
            logLoadError(error);
            Toast.makeText(this, "Não foi possível carregar as cartas",
                    Toast.LENGTH_SHORT).show();
            finish();
        });

        // Each call builds a new request queue.
        Volley.newRequestQueue(this).add(stringRequest);

    }

    /**
     * Expects a JSON array of objects, each with id, front_text, back_text, category and ref. A
     * missing key or malformed JSON throws JSONException, which skips all setup below, so the
     * loading layout stays visible.
     */
    private void parseQuestions(ArrayList<CardItem> cardslist, String passedSelection, String response) {
        try {
            String s = new String(response.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
            JSONArray data = new JSONArray(s);
            Log.i("loadQuestions()", "Response Received");
            // Loop through the array elements
            for (int i=0;i < data.length(); i++){
                // Get current json object
                JSONObject currentQuestion = data.getJSONObject(i);
                String id = currentQuestion.getString("id");
                // Get the fields of the current card
                String front = currentQuestion.getString("front_text");
                String back = currentQuestion.getString("back_text");
                String category = currentQuestion.getString("category");
                String ref = currentQuestion.getString("ref");

                cardslist.add(new CardItem(id, category, front, back, ref));
            }
            // The layout manager is created only once data has arrived. Its SwipeListener is what
            // turns swipes into score changes.
            CardStackLayoutManager layoutManager = new CardStackLayoutManager(CardsActivity.this, new SwipeListener(this));
            layoutManager.setStackFrom(StackFrom.Top);
            layoutManager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual);
            layoutManager.setVisibleCount(5);
            // HORIZONTAL allows only Left and Right swipes, the two directions SwipeListener
            // counts.
            layoutManager.setDirections(Direction.HORIZONTAL);

            cardStackView.setLayoutManager(layoutManager);

            ArrayList<CardItem> filteredcards;

            // Also shuffles cardslist and sets the progress bar's maximum.
            filteredcards = filterCards(cardslist, passedSelection);

            RecyclerView.Adapter adapter = new CardStackAdapter(this, cardStackView, filteredcards, cardManager, layoutManager);
            cardStackView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            cardManager.setCategory(passedSelection);
            loadingSpinner.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            // Swaps the loading state set in onCreate for the deck.
            cardsLayout.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            Log.e("loadQuestions()", "JSON Parse Error");
            e.printStackTrace();
        }
    }

    /**
     * Only logs; the request's error callback gives the user feedback.
     */
    private static void logLoadError(VolleyError error) {
        if (error != null) {
            Log.e("loadQuestions()", "Error Receiving data");
        }
    }

    // Placeholder deck used when no card matches the selection
    private ArrayList dummyCards() {
        ArrayList<CardItem> secondCards = new ArrayList<>();

        CardItem corujao = new CardItem("0","Dummy", "", "", "");

        for(int i = 0; i<5; i++){
            secondCards.add(corujao);
        }
        return secondCards;
    }



    public void loadRewardedAd(){
        String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

        AdRequest adRequest = new AdRequest.Builder().build();

        // Loads asynchronously; showRewardedAd only shows the ad once onAdLoaded has stored it.
        RewardedAd.load(this,adUnitId, adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                        Log.d(logTag, "Ad was loaded.");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.d(logTag, adError.toString());
                        rewardedAd = null;
                    }
                });
    }


    /**
     * Stores the ad's reward amount under "Reward" in the RewardCount preferences, then passes the
     * count read when the dialog opened to RewardCounter.addReward.
     */
    private void onRewardEarned(SharedPreferences reward, int valorReward, RewardItem rewardItem) {
        Log.d(logTag, "The user earned the reward.");
        SharedPreferences.Editor editor = reward.edit();
        editor.putInt("Reward", rewardItem.getAmount());
        editor.apply();
        RewardCounter.addReward(this, valorReward);
    }

    /**
     * With an ad loaded, installs the callback that clears it and finishes the activity, then
     * shows it. Otherwise it starts a new load, so a later tap can succeed, and toasts at most
     * once until resetUnavailableToast runs.
     */
    private void showRewardedAd(SharedPreferences reward, int valorReward, View v){

        final Handler handler = new Handler();
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new RewardedAdCallback(this));
            rewardedAd.show(this, rewardItem -> onRewardEarned(reward, valorReward, rewardItem));
        } else {
            Log.d(logTag, "The rewarded ad wasn't ready yet.");
            loadRewardedAd();
            if(!unavailableToastShown){
                Toast.makeText(this,"Anúncio Indisponível no Momento",
                        Toast.LENGTH_SHORT).show();
                unavailableToastShown = true;
                // Example: taps at 0 s and 1 s give one toast; a tap at 2.5 s toasts again.
                handler.postDelayed(this::resetUnavailableToast, 2000);
            }
        }
    }

    private void resetUnavailableToast(){
        unavailableToastShown = false;
    }


    private void exitActivity(View v){
        finish();
    }

    /**
     * valorReward is read when the dialog is built and is not refreshed if the count changes while
     * it is open.
     */
    public void showNoCardsDialog(){
        SharedPreferences reward = getSharedPreferences("RewardCount", MODE_PRIVATE);
        int valorReward = reward.getInt("Reward", 0);
        AlertDialog.Builder builder = new AlertDialog.Builder(
                CardsActivity.this
        );
        View view = LayoutInflater.from(CardsActivity.this).inflate(
                R.layout.nota_dialog_apagar,
                findViewById(R.id.deleteNoteContainer)
        );
        builder.setView(view);

        dialog = builder.create();

        // getWindow can be null; the transparent background lets the inflated layout's own shape
        // show.
        if(dialog.getWindow() != null){
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Not cancelable, so the only ways out are watching the ad or leaving via "Sair".
        dialog.setCancelable(false);

        ((ImageView) view.findViewById(R.id.imageDeleteNote)).setImageResource(R.drawable.vetor_alerta);
        ((TextView) view.findViewById(R.id.tituDialogR)).setText("ATENÇÃO");
        ((TextView) view.findViewById(R.id.textDeleteNoteMsg)).setText("Suas cartas acabaram :(\n\n" +
                "Assista um anúncio para abrir + 5 decks ou aguarde alguns minutos para que suas jogadas recarreguem");

        TextView textCancelar = view.findViewById(R.id.textDeleteNote);
        textCancelar.setText("ASSISTIR ANÚNCIO");
        // View.findViewById also matches the view's own id, so this returns textCancelar itself.
        textCancelar.findViewById(R.id.textDeleteNote).setOnClickListener(v -> showRewardedAd(reward, valorReward, v));

        TextView textCancelar2 = view.findViewById(R.id.textCancel);
        textCancelar2.setText("Sair");
        textCancelar2.findViewById(R.id.textCancel).setOnClickListener(this::exitActivity);

        dialog.show();
    }

    void setWrongCount(String count) {
        wrongText.setText(count);
    }

    void setCorrectCount(String count) {
        correctText.setText(count);
    }

    private void onStudyClick(View v){
        // Saves before reset so the finished screen's history includes this round.
        cardManager.saveScore(scoresPreferences, scoresEditor);
        cardManager.reset();
        openFinishedScreen();
    }

    public void openFinishedScreen(){
        Intent i = new Intent(this,FinishedPlayingActivity.class);
        startActivity(i);
        // The maximum was set in filterCards to the filtered card count, so the result reports
        // progress out of the deck size.
        int contadorPonto = progressIndicator.getMax();
        Intent resultIntent = new Intent();
        resultIntent.putExtra("progresso", answeredCount);
        resultIntent.putExtra("tamanhoMaximo", contadorPonto);
        setResult(RESULT_OK, resultIntent);
        // Each completed round costs one play.
        RewardCounter.subtractReward(this, 1);
        finish();
    }

    /**
     * MobileAds.initialize needs a listener; the initialization status is not used.
     */
    private static void ignoreInitResult(InitializationStatus initializationStatus) {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cards);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        MobileAds.initialize(this, CardsActivity::ignoreInitResult);

        // Loading early gives the ad time to be ready if the no-plays dialog appears.
        loadRewardedAd();

        cardsLayout = findViewById(R.id.cardsConstraintLayout);
        loadingLayout = findViewById(R.id.loadingConstraintLayout);
        loadingSpinner = findViewById(R.id.progressBar);
        progressIndicator = findViewById(R.id.barra);
        correctText = findViewById(R.id.txtCorrect);
        wrongText = findViewById(R.id.txtWrong);

        correctText.setText("0");
        wrongText.setText("0");

        cardStackView = findViewById(R.id.cardStackView);

        scoresPreferences =  getSharedPreferences("scores", MODE_PRIVATE);
        scoresEditor = scoresPreferences.edit();

        loadingSpinner.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        cardsLayout.setVisibility(View.GONE);

        // Without extras no request is made and the loading layout stays on screen.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String passedSelection = (String)extras.get("selection");
            fetchQuestions(passedSelection);
        }

        // Assigned after fetchQuestions is queued; Volley delivers the response on the main thread
        // after onCreate returns, so parseQuestions sees it set.
        cardManager = ScoreTracker.getInstance();

        Button button = findViewById(R.id.btn_teste);
        button.setOnClickListener(this::onStudyClick);

        // No plays left: offer a rewarded ad after a short delay
        if(RewardCounter.getReward(this)<=0) {
            Handler handler = new Handler();
            // Delayed one second, with the loading layout still showing behind the dialog.
            handler.postDelayed(this::showNoCardsDialog, 1000);
        }

    }

    /**
     * Asks for confirmation; "Sim" deducts a play and closes without calling saveScore, unlike the
     * study button.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder bui = new AlertDialog.Builder(this);
        bui.setMessage("Seu progresso não será salvo! Deseja mesmo voltar?");
        bui.setTitle("Confirmação");
        bui.setCancelable(true);
        bui.setNegativeButton("Não", CardsActivity::cancelDialog);
        bui.setPositiveButton("Sim", this::confirmExit);
        AlertDialog ad = bui.create();
        ad.show();
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private void confirmExit(DialogInterface dialog, int which) {
        RewardCounter.subtractReward(this, 1);
        finish();
        finish();
    }

    /**
     * Shuffles the caller's list in place, then keeps cards whose category contains the text
     * mapped to the selection code. Example: "CA" keeps categories containing "Cardiologia"; an
     * unknown code such as "XYZ" keeps every card. A null selection throws NullPointerException.
     */
    public ArrayList filterCards(ArrayList<CardItem> cards, String selection){

        ArrayList<CardItem> selectedCards = new ArrayList<>();
        Collections.shuffle(cards);
        if(selection.equals("LP")){
            for(int i =0; i<cards.size();i++){
                if(cards.get(i).getCategory().contains("Lesoes por Pressao")){
                    selectedCards.add(cards.get(i));
                }
            }
        }else if(selection.equals("CA")){
            for(int i =0; i<cards.size();i++){
                if(cards.get(i).getCategory().contains("Cardiologia")){
                    selectedCards.add(cards.get(i));
                }
            }
        }else if(selection.equals("HA")){
            for(int i =0; i<cards.size();i++){
                if(cards.get(i).getCategory().contains("Hipertensao")){
                    selectedCards.add(cards.get(i));
                }
            }
        } else if(selection.equals("ECG")){
            for(int i =0; i<cards.size();i++){
                if(cards.get(i).getCategory().contains("ECG")){
                    selectedCards.add(cards.get(i));
                }
            }
        } else if(selection.equals("SMO")) {
            for (int i = 0; i < cards.size(); i++) {
                if (cards.get(i).getCategory().contains("Semiologia")) {
                    selectedCards.add(cards.get(i));
                }
            }
        } else if(selection.equals("IMU")){
            for(int i =0; i<cards.size();i++){
                if(cards.get(i).getCategory().contains("Imunologia")){
                    selectedCards.add(cards.get(i));
                }
            }
        } else if(selection.equals("APH")){
            for(int i =0; i<cards.size();i++){
                if(cards.get(i).getCategory().contains("APH")){
                    selectedCards.add(cards.get(i));
                }
            }
        }
        else{
            selectedCards.addAll(cards);
        }

        // Set before the placeholder fallback, so when nothing matches the maximum is 0 while five
        // blank cards are shown.
        progressIndicator.setMax(selectedCards.size());

        if(selectedCards.size()>0) {
            return selectedCards;
        }
        else {
            return this.dummyCards();
        }
    }

    /**
     * Only onCardSwiped does work. Right counts a hit and Left a miss, and both advance answeredCount and the
     * progress bar. Any other direction changes neither the counters nor the progress.
     */
    static class SwipeListener implements CardStackListener {
        final CardsActivity outerActivity;

        SwipeListener(CardsActivity cardsActivity) {
            this.outerActivity = cardsActivity;

        }
        @Override
        public void onCardDragging(Direction direction, float ratio) {

        }
        @Override
        public void onCardSwiped(Direction direction) {

            if (direction == Direction.Right){
                this.outerActivity.cardManager.recordHit();
                // Example: after three right swipes and one left, the correct counter shows 3,
                // answeredCount is 4 and the progress bar is at 4.
                this.outerActivity.setCorrectCount(outerActivity.cardManager.getHits()+"");
                this.outerActivity.answeredCount++;
                this.outerActivity.progressIndicator.setProgress(outerActivity.answeredCount);
            }
            if (direction == Direction.Left) {
                this.outerActivity.cardManager.recordMiss();
                this.outerActivity.setWrongCount(outerActivity.cardManager.getMisses()+"");
                this.outerActivity.answeredCount++;
                this.outerActivity.progressIndicator.setProgress(outerActivity.answeredCount);
            }
        }
        @Override
        public void onCardRewound() {

        }

        @Override
        public void onCardCanceled() {

        }

        @Override
        public void onCardAppeared(View view, int position) {

        }

        @Override
        public void onCardDisappeared(View view, int position) {

        }
    }

    /**
     * Clears the activity's rewardedAd when the ad is dismissed or fails to show, so the next tap
     * reloads, and closes the activity as soon as an impression is recorded.
     */
    static class RewardedAdCallback extends FullScreenContentCallback {
        final CardsActivity outerActivity;


        @Override
        public void onAdClicked() {
            Log.d("listaCards", "Ad was clicked.");
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            Log.d("listaCards", "Ad dismissed fullscreen content.");
            // Each RewardedAd is shown once; clearing it makes showRewardedAd load a fresh one.
            outerActivity.rewardedAd = null;
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            Log.e("listaCards", "Ad failed to show fullscreen content.");
            outerActivity.rewardedAd = null;
        }

        @Override
        public void onAdImpression() {
            Log.d("listaCards", "Ad recorded an impression.");
            // Finishes while the ad is still on screen, so closing the ad does not return to the
            // deck.
            outerActivity.finish();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            Log.d("listaCards", "Ad showed fullscreen content.");
        }

        RewardedAdCallback(CardsActivity cardsActivity) {
            super();
            this.outerActivity = cardsActivity;

        }
    }
}
