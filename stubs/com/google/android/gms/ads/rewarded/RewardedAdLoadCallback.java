// Stand-in for Google Mobile Ads' RewardedAdLoadCallback (not served in a usable version; an ad
// service is not rebuilt): onAdLoaded(RewardedAd) / onAdFailedToLoad(LoadAdError).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
