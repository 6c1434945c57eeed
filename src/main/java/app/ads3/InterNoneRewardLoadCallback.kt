/*
 * InterNoneRewardLoadCallback handles InterNoneRewardAd's load result: success stamps the load
 * time for the one-hour age check and stores the ad, and failure clears loading and calls
 * dispatchResult.
 */
package app.ads3

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterNoneRewardLoadCallback(val owner: InterNoneRewardAd) : InterstitialAdLoadCallback() {
	// Ad loaded
	override fun onAdLoaded(rewarded: InterstitialAd) {
		val now = System.currentTimeMillis()
		owner.adShared.prefs.edit()
			.putLong("loaded_inter_none_reward", now).apply()
		owner.loading = false
		owner.rewardedAd = rewarded
	}
	
	// Ad failed to load
	override fun onAdFailedToLoad(p0: LoadAdError) {
		owner.loading = false
		owner.dispatchResult()
	}
}
