// Stand-in for Google Mobile Ads' NativeAd (not served in a usable version; an ad service is not
// rebuilt): no native ad is ever loaded, so this is only a type for the loaded-ad listener.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
