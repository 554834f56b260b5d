// Stand-in for Google's native-ad template view (the templates are not served in a usable version;
// an ad service is not rebuilt): a plain, empty view that can be inflated from XML (use no
// template attributes on it). No native ad ever loads, so setNativeAd is never reached.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {}

    public void setNativeAd(NativeAd nativeAd) {}
}
