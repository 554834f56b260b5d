package com.draranex.usuario.aplicativo1.Flashcards;

import android.view.View;

import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.Direction;

/**
 * Only onCardSwiped does work. Right counts a hit and Left a miss, and both advance answeredCount and the
 * progress bar. Any other direction changes neither the counters nor the progress.
 */
class CardsActivity$SwipeListener implements CardStackListener {
    final CardsActivity outerActivity;

    CardsActivity$SwipeListener(CardsActivity cardsActivity) {
        this.outerActivity = cardsActivity;

    }
    @Override
    public void onCardDragging(Direction direction, float ratio) {

    }
    @Override
    public void onCardSwiped(Direction direction) {

        if (direction == Direction.Right){
            this.outerActivity.cardManager.recordHit();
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
