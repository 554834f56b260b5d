// Stand-in for card-stack-view's CardStackListener (the library is not served): told of the stack's
// events. This stand-in calls onCardDisappeared and onCardSwiped on each swipe().
package com.yuyakaido.android.cardstackview;

import android.view.View;

public interface CardStackListener {
    void onCardDragging(Direction direction, float ratio);
    void onCardSwiped(Direction direction);
    void onCardRewound();
    void onCardCanceled();
    void onCardAppeared(View view, int position);
    void onCardDisappeared(View view, int position);
}
