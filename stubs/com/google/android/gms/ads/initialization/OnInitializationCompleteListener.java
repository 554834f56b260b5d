// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (not served in a usable version;
// an ad service is not rebuilt): told once MobileAds.initialize completes.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
