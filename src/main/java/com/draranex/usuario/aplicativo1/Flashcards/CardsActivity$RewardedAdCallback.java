package com.draranex.usuario.aplicativo1.Flashcards;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Dismissal and show failure both clear rewardedAd, so a used ad is never shown twice. The
 * activity closes as soon as the ad records an impression.
 */
class CardsActivity$RewardedAdCallback extends FullScreenContentCallback {
    final CardsActivity outerActivity;


    @Override
    public void onAdClicked() {
        Log.d("listaCards", "Ad was clicked.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("listaCards", "Ad dismissed fullscreen content.");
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
        outerActivity.finish();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("listaCards", "Ad showed fullscreen content.");
    }

    CardsActivity$RewardedAdCallback(CardsActivity cardsActivity) {
        super();
        this.outerActivity = cardsActivity;

    }
}
