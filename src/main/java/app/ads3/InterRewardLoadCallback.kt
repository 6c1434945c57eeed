package app.ads3

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.jalnetor.wave.audioplayer.smusicplayer.App

class InterRewardLoadCallback(val owner: InterRewardAd) : RewardedAdLoadCallback() {
	// Ad loaded
	override fun onAdLoaded(rewarded: RewardedAd) {
		// Stores the ad before clearing loading, so a load call between them sees a cached ad and
		// does nothing.
		owner.rewardedAd = rewarded
		val now = System.currentTimeMillis()
		owner.adShared.prefs.edit()
			.putLong("loaded_inter_reward", now).apply()
		owner.loading = false
	}
	
	// Ad failed to load
	override fun onAdFailedToLoad(p0: LoadAdError) {
		// Drops any stale ad so the next load call is not skipped.
		owner.rewardedAd = null
		owner.loading = false
		// The reload started when an ad appears may fail while that ad is still on screen; its
		// dismissal reports the result then, so the listener hears it once.
		if (!App.getInstance().isInterstitialAdShowing) {
			owner.dispatchResult()
		}
	}
}
