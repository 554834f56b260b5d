// Stand-in for card-stack-view's Duration (the library is not served): a swipe animation's length
// in milliseconds.
package com.yuyakaido.android.cardstackview;

public enum Duration {
    Normal(200);

    public final int duration;

    Duration(int duration) {
        this.duration = duration;
    }
}
