/*
 * Shows the quiz score read from the intent extras, together with a rating message, a native ad,
 * and an interstitial ad shown on leaving. onCreate starts loading the interstitial into the
 * interstitialAd field, fills in the counts and rating, then calls loadNativeAd, which adds an ad
 * layout to the page and fills it once an ad arrives. The menu button goes through
 * showInterstitialAd, which shows the loaded ad once or otherwise falls back to onBackPressed,
 * returning to lista_Quiz.
 */
package com.draranex.usuario.aplicativo1.Quiz;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

public class resultadoquiz extends AppCompatActivity {

    /**
     * Set only by the load callback and cleared after one show, so an ad is not shown twice; while
     * it is null, the menu button goes straight back to the list.
     */
    private InterstitialAd interstitialAd = null;

    /**
     * Styles the template inside the inflated ad layout with a white background and hands it the
     * loaded ad.
     */
    private static void populateNativeAd(@NonNull LinearLayout adLayout, NativeAd nativead) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE))
                .build();
        TemplateView template = adLayout.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativead);
    }

    private static void onAdsInitialized(@NonNull InitializationStatus initializationStatus) {
    }

    /**
     * When an ad is available this method only shows it and does not navigate; otherwise it logs
     * and returns to the quiz list.
     */
    private void showInterstitialAd(View view) {
        if (interstitialAd != null) {
            interstitialAd.show(this);
            interstitialAd = null;
        }
        else {
            Log.d("TAG", "Intertitial No Loaded");
            onBackPressed();
        }
    }

    /**
     * Inflates the native ad layout with no parent, appends it to criar_aba, then requests an ad.
     * If loading fails, the template is hidden so no empty slot stays on the page.
     */
    public void loadNativeAd() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final LinearLayout adLayout = (LinearLayout) Objects.requireNonNull(inflater).inflate(R.layout.native_ad_s, null);
        LinearLayout adcontainer = findViewById(R.id.criar_aba);
        adcontainer.addView(adLayout);
        MobileAds.initialize(this);
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeUnit))
                .forNativeAd(nativead -> populateNativeAd(adLayout, nativead))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        TemplateView template = adLayout.findViewById(R.id.my_template);
                        template.setVisibility(View.GONE);
                    }
                })
                .build();
        AdRequest request = new AdRequest.Builder().build();
        adLoader.loadAd(request);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, lista_Quiz.class));
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resultado_quiz);
        MobileAds.initialize(this, initializationStatus -> onAdsInitialized(initializationStatus));
        InterstitialAd.load(
                this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i("ContentValues", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("ContentValues", loadAdError.getMessage());
                        interstitialAd = null;
                    }
                }
        );
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        TextView resultadoAcertos = findViewById(R.id.resultAcertos);
        TextView resultadoErros = findViewById(R.id.resultErros);
        TextView resultadoText = findViewById(R.id.resultEscTotal);
        ImageView imgQuiz = findViewById(R.id.iconequiz);
        // A missing extra defaults to 0, which falls into the lowest rating.
        int resultCorrectAnswers = getIntent().getIntExtra("RIGHT_ANSWER_COUNT", 0);
        resultadoAcertos.setText(""+resultCorrectAnswers);
        resultadoErros.setText(""+ getIntent().getIntExtra("WRONG_ANSWER_COUNT", 0));
        // A score of 5 gets the top message and 3 or 4 the middle one, both with the trophy; 0 to
        // 2 gets the lowest message without it. Any count outside 0..5 leaves the text unchanged.
        if (resultCorrectAnswers == 5){
            resultadoText.setText("Parabéns!");
            imgQuiz.setBackground(getResources().getDrawable(R.drawable.icone_trofeu));
        } else if (resultCorrectAnswers == 4 || resultCorrectAnswers == 3){
            resultadoText.setText("Muito Bem!");
            imgQuiz.setBackground(getResources().getDrawable(R.drawable.icone_trofeu));
        } else if (resultCorrectAnswers == 2 || resultCorrectAnswers == 0 || resultCorrectAnswers == 1){
            resultadoText.setText("Estude mais...");
        }
        // The button with id botaoGravar is hidden on this screen, so only the menu button stays
        // active.
        ImageView botao2 = findViewById(R.id.botaoGravar);
        botao2.setVisibility(View.GONE);
        ImageView botao3 = findViewById(R.id.botaoMenu);
        botao3.setOnClickListener(resultadoquiz.this::showInterstitialAd);
        loadNativeAd();
    }
}
