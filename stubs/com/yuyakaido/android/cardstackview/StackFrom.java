// Stand-in for card-stack-view's StackFrom (the library is not served): the side the cards below
// the top one would peek out from. This stand-in lays every card over the whole view.
package com.yuyakaido.android.cardstackview;

public enum StackFrom {
    None,
    Top
}
