// Stand-in for card-stack-view's CardStackView (the library is not served): a RecyclerView, inflatable
// from XML, for a CardStackLayoutManager; swipe() takes the top card off (see CardStackLayoutManager).
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CardStackView extends RecyclerView {

    public CardStackView(Context context) {
        super(context);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void swipe() {
        ((CardStackLayoutManager) getLayoutManager()).swipe();
    }
}
