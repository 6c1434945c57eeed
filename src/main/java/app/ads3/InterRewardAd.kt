package app.ads3

import A3.p_2
import W2.f_2
import android.app.Activity
import app.ads.AdShared
import app.media.PlayerPrefs
import com.google.android.gms.internal.ads.Tc
import app.callback.b_2

class InterRewardAd(val adShared: AdShared) : ActionHandler() {
	var rewardedAd: Tc? = null
	var pendingReward: b_2? = null
	
	override fun recordShowTime() {
		adShared.prefs.edit()
			.putLong("show_last_time_inter_reward", System.currentTimeMillis())
			.apply()
	}
	
	override fun loadAd(activity: Activity) {
		val prefs = PlayerPrefs(activity)
		
		if (!prefs.prefs.getBoolean("can_request_ads", false)) {
			return
		}
		
		if (loading || rewardedAd != null) {
			return
		}
		
		loading = true
		val builder = p_2(12)
		Tc.a(
			activity,
			"ca-app-pub-0000000000000000/0000000002",
			f_2(builder),
			InterRewardLoadCallback(this)
		)
	}
	
	/**
	 * With no ad, or with a reward earned, the listener gets onWork; an ad closed without a reward
	 * gets onUserCancel.
	 */
	override fun dispatchResult() {
		if (rewardedAd == null) {
			pendingReward = null
			listener?.onWork()
		} else {
			if (pendingReward == null) {
				listener?.onUserCancel()
			} else {
				// The reward is cleared so it counts only once.
				pendingReward = null
				listener?.onWork()
			}
		}
	}
	
	override fun clearAd() {
		rewardedAd = null
	}
}
