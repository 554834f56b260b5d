// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served in a usable version; an ad
// service is not rebuilt): never called, since no full-screen ad ever loads.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdClicked() {}

    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError error) {}

    public void onAdImpression() {}

    public void onAdShowedFullScreenContent() {}
}
