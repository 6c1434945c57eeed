package app.ads3

import W2.k
import Y2.a_2
import com.google.android.gms.internal.ads.Tc

class InterRewardLoadCallback(val owner: InterRewardAd) : a_2<Tc>() {
	// Ad loaded
	override fun d(rewarded: Tc) {
		// Stores the ad before clearing loading, so a load call between them sees a cached ad and
		// does nothing.
		owner.rewardedAd = rewarded
		val now = System.currentTimeMillis()
		owner.adShared.prefs.edit()
			.putLong("loaded_inter_reward", now).apply()
		owner.loading = false
	}
	
	// Ad failed to load
	override fun b(p0: k) {
		// Drops any stale ad so the next load call is not skipped.
		owner.rewardedAd = null
		owner.loading = false
		owner.dispatchResult()
	}
}
