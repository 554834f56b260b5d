// Stand-in for Google Mobile Ads' AdListener (not served in a usable version; an ad service is not
// rebuilt): the app only overrides onAdFailedToLoad.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError error) {}
}
