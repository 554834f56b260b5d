package com.draranex.usuario.aplicativo1.Flashcards;

import android.util.Log;

import m4.a_2;
import m4.j_2;

/**
 * Dismissal and show failure both clear rewardedAd, so a used ad is never shown twice. The
 * activity closes as soon as the ad records an impression.
 */
class CardsActivity$RewardedAdCallback extends j_2 {
    final CardsActivity outerActivity;


    @Override
    public void a() {
        Log.d("listaCards", "Ad was clicked.");
    }

    @Override
    public void b() {
        Log.d("listaCards", "Ad dismissed fullscreen content.");
        outerActivity.rewardedAd = null;
    }

    @Override
    public void c(a_2 adError) {
        Log.e("listaCards", "Ad failed to show fullscreen content.");
        outerActivity.rewardedAd = null;
    }

    @Override
    public void d() {
        Log.d("listaCards", "Ad recorded an impression.");
        outerActivity.finish();
    }

    @Override
    public void e() {
        Log.d("listaCards", "Ad showed fullscreen content.");
    }

    CardsActivity$RewardedAdCallback(CardsActivity cardsActivity) {
        super();
        this.outerActivity = cardsActivity;

    }
}
