// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (not served in a usable version; an ad
// service is not rebuilt): never called, since no rewarded ad ever loads.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
