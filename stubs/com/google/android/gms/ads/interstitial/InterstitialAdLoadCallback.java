// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (not served in a usable version; an ad
// service is not rebuilt): onAdLoaded(InterstitialAd) / onAdFailedToLoad(LoadAdError).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
