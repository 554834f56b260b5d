// Stand-in for card-stack-view's SwipeableMethod (the library is not served): whether cards go by
// swipe() (Automatic) and/or by drag (Manual). This stand-in has no dragging.
package com.yuyakaido.android.cardstackview;

public enum SwipeableMethod {
    AutomaticAndManual,
    Automatic,
    Manual,
    None
}
