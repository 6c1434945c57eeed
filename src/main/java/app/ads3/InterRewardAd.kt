/*
 * InterRewardAd loads and shows a rewarded ad and turns the outcome into one listener call. onWork
 * fires when a reward was earned or no ad existed, and onUserCancel fires when an ad was shown but
 * closed without a reward. adShown and pendingReward carry state from show, through
 * InterstitialCallback, to dispatchResult. Loading mirrors InterNoneRewardAd, using
 * InterRewardLoadCallback.
 */
package app.ads3

import android.app.Activity
import app.ads.ContextHelper
import app.media.PlayerPrefs
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.jalnetor.wave.audioplayer.smusicplayer.App

class InterRewardAd(val adShared: ContextHelper) : ActionHandler() {
	var rewardedAd: RewardedAd? = null
	var pendingReward: RewardItem? = null
	private var adShown = false
	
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
		RewardedAd.load(
			activity,
			"ca-app-pub-0000000000000000/0000000002",
			AdRequest.Builder().build(),
			InterRewardLoadCallback(this)
		)
	}
	
	override fun dispatchResult() {
		// InterstitialCallback clears rewardedAd as soon as the ad shows, so adShown is what tells
		// shown-and-cleared apart from never loaded. For example, an ad closed without a reward
		// leaves rewardedAd null, adShown true and pendingReward null, which gives onUserCancel.
		if (rewardedAd == null && !adShown) {
			pendingReward = null
			listener?.onWork()
		} else {
			// Resetting adShown keeps a later dispatch without a show from being read as a shown
			// ad.
			adShown = false
			if (pendingReward == null) {
				listener?.onUserCancel()
			} else {
				pendingReward = null
				listener?.onWork()
			}
		}
	}
	
	override fun clearAd() {
		rewardedAd = null
	}

	/**
	 * Shows the held ad; the reward is kept for dispatchResult and handed to the caller's listener.
	 * With no ad held, the result is dispatched at once.
	 */
	fun show(activity: Activity, onUserEarnedRewardListener: OnUserEarnedRewardListener) {
		val ad = rewardedAd
		if (ad == null) {
			dispatchResult()
			return
		}
		ad.fullScreenContentCallback = InterstitialCallback(App.getInstance(), this, activity)
		// A reward left from an earlier show is cleared so it can't count for this one.
		pendingReward = null
		adShown = true
		ad.show(activity) { reward ->
			pendingReward = reward
			onUserEarnedRewardListener.onUserEarnedReward(reward)
		}
	}
}
