// Stand-in for Google Mobile Ads' RewardItem (not served in a usable version; an ad service is not
// rebuilt): the reward a rewarded ad grants; the app reads its amount.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();
}
