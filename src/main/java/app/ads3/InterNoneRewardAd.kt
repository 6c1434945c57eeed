/*
 * InterNoneRewardAd loads and holds one interstitial and shows it only when three prefs-stored
 * times allow it. The time since its last show must reach interstitialInterval, the time since the
 * open ad must reach openAdInterval, and the ad must be under an hour old. VIP users, or another
 * interstitial already on screen, also skip the show. InterNoneRewardLoadCallback stamps the load
 * time and stores the ad. InterstitialCallback then records the show, clears the ad and reloads.
 * Whenever the ad is not shown, dispatchResult runs at once, and an ad over an hour old is dropped
 * and reloaded.
 */
package app.ads3

import android.app.Activity
import app.ads.ContextHelper
import app.ads.BundleBuilder
import app.media.PlayerPrefs
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalnetor.wave.audioplayer.smusicplayer.App

class InterNoneRewardAd(val adShared: ContextHelper) : ActionHandler() {
	var rewardedAd: InterstitialAd? = null
	
	
	override fun recordShowTime() {
		adShared.prefs.edit()
			.putLong("show_last_time_inter_none_reward", System.currentTimeMillis())
			.apply()
	}
	
	override fun loadAd(activity: Activity) {
		// Loading stays off until the can_request_ads flag is set true, since it defaults to
		// false.
		if (!PlayerPrefs(activity).prefs.getBoolean("can_request_ads", false)) {
			return
		}
		
		// This guard keeps at most one load in flight and one ad held.
		if (loading || rewardedAd != null) {
			return
		}
		
		loading = true
		InterstitialAd.load(
			activity,
			"ca-app-pub-0000000000000000/0000000001",
			AdRequest.Builder().build(),
			InterNoneRewardLoadCallback(this)
		)
	}
	
	override fun clearAd() {
		rewardedAd = null
	}
	
	fun showAd(activity: Activity, listener: AdsListener) {
		this.listener = listener
		val rewarded = rewardedAd
		val shared = adShared
		
		if (rewarded != null) {
			// For example, with interstitialInterval 30000 and the last show 20000 ms ago, this is
			// false and the ad is skipped.
			val isReadyTimeReq =
				System.currentTimeMillis() - shared.prefs.getLong(
					"show_last_time_inter_none_reward",
					0
				) >= BundleBuilder.interstitialInterval
			val isReadyTimeOpen = System.currentTimeMillis() - shared.prefs.getLong(
				"show_last_time_open_ad",
				0
			) >= BundleBuilder.openAdInterval
			
			if (isReadyTimeReq && isReadyTimeOpen) {
				if (!shared.isVip()) {
					val elapsedTimeInMillis =
						System.currentTimeMillis() - shared.prefs.getLong(
							"loaded_inter_none_reward",
							0
						)
					val oneHourInMillis = 60 * 60 * 1000
					// An ad loaded an hour or more ago is not shown here; the code below replaces
					// it.
					if (elapsedTimeInMillis < oneHourInMillis) {
						if (!App.getInstance().isInterstitialAdShowing) {
							FirebaseAnalytics.getInstance(activity)
								.logEvent("show_interstitial", null)
							val callback = InterstitialCallback(
								App.getInstance(),
								this,
								activity
							)
							// Attach the full-screen callback before showing the ad
							rewarded.fullScreenContentCallback = callback
							rewarded.show(activity)
							// Returning here leaves the result to InterstitialCallback, on
							// dismissal or failure to show.
							return
						}
					}
				}
			}
		}
		
		// Every failed check falls through to here, so the listener hears the outcome at once.
		dispatchResult()
		val elapsedTimeInMillis =
			System.currentTimeMillis() - shared.prefs.getLong(
				"loaded_inter_none_reward",
				0
			)
		val oneHourInMillis = 60 * 60 * 1000
		// For example, an ad loaded 90 minutes ago gives 5,400,000 ≥ 3,600,000. rewardedAd is
		// nulled first because loadAd returns early while an ad is held.
		if (elapsedTimeInMillis >= oneHourInMillis) {
			rewardedAd = null
			loadAd(activity)
		}
	}

	/**
	 * For callers that wait on a full-screen callback: the ad step's end (shown and closed, or
	 * skipped) is reported as a dismissal.
	 */
	fun showAd(activity: Activity, callback: FullScreenContentCallback) {
		// Both listener outcomes map to the same dismissal call.
		showAd(activity, object : AdsListener {
			override fun onUserCancel() {
				callback.onAdDismissedFullScreenContent()
			}

			override fun onWork() {
				callback.onAdDismissedFullScreenContent()
			}
		})
	}
}
