package com.draranex.usuario.aplicativo1.Flashcards;

import android.view.View;

import m8.a_2;
import m8.b_2;

/**
 * Only e does work. Right counts a hit and Left a miss, and both advance answeredCount and the
 * progress bar. Any other direction changes neither the counters nor the progress.
 */
class CardsActivity$SwipeListener implements a_2 {
    final CardsActivity outerActivity;

    CardsActivity$SwipeListener(CardsActivity cardsActivity) {
        this.outerActivity = cardsActivity;

    }
    @Override
    public void a(m8.b_2 direction, float ratio) {

    }
    @Override
    public void e(m8.b_2 direction) {

        if (direction == m8.b_2.Right){
            this.outerActivity.cardManager.recordHit();
            this.outerActivity.setCorrectCount(outerActivity.cardManager.getHits()+"");
            this.outerActivity.answeredCount++;
            this.outerActivity.progressIndicator.setProgress(outerActivity.answeredCount);
        }
        if (direction == m8.b_2.Left) {
            this.outerActivity.cardManager.recordMiss();
            this.outerActivity.setWrongCount(outerActivity.cardManager.getMisses()+"");
            this.outerActivity.answeredCount++;
            this.outerActivity.progressIndicator.setProgress(outerActivity.answeredCount);
        }
    }
    @Override
    public void c() {

    }

    @Override
    public void f() {

    }

    @Override
    public void b(View view, int position) {

    }

    @Override
    public void d(View view, int position) {

    }
}
