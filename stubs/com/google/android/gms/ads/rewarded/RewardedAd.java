// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): a load
// ends with no ad, as with no fill, unless a test has called AdStandIn.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd extends FullScreenAd {
    protected RewardedAd(String adUnitId) { super(adUnitId); }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        deliver(callback, new RewardedAd(adUnitId) {});
    }

    public RewardItem getRewardItem() { return RewardItem.DEFAULT_REWARD; }

    /** The stand-in ad is watched to the end, so the reward is earned before it closes. */
    public void show(Activity activity, final OnUserEarnedRewardListener listener) {
        present(activity, listener == null ? null : () -> listener.onUserEarnedReward(getRewardItem()));
    }
}
