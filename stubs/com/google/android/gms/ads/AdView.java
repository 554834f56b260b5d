// Stand-in for Google Mobile Ads' AdView (not served in a usable version; an ad service is not
// rebuilt): a plain, empty view that can be inflated from XML; loadAd gets no fill and shows
// nothing (the app sets no AdListener on it).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {}
}
