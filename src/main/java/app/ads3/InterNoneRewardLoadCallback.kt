package app.ads3

import W2.k
import Y2.a_2

class InterNoneRewardLoadCallback(val owner: InterNoneRewardAd) : a_2<j3.a_2>() {
	// Ad loaded
	override fun d(rewarded: j3.a_2) {
		val now = System.currentTimeMillis()
		owner.adShared.prefs.edit()
			.putLong("loaded_inter_none_reward", now).apply()
		// Stamps the load time so a cached ad older than one hour is not shown.
		owner.loading = false
		owner.rewardedAd = rewarded
	}
	
	// Ad failed to load
	override fun b(p0: k) {
		owner.loading = false
		// A failed load still reports to the listener so the caller can move on.
		owner.dispatchResult()
	}
}
