// Stand-in for Google Mobile Ads' AdLoadCallback (not served in a usable version; an ad service is
// not rebuilt): base of the full-screen ads' load callbacks; the stand-in only ever calls
// onAdFailedToLoad.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {}

    public void onAdFailedToLoad(LoadAdError error) {}
}
