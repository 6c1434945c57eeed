/*
 * InterstitialCallback bridges full-screen ad events to an ActionHandler and the app-wide
 * isInterstitialAdShowing flag. On show it records the time, clears the used ad and starts a
 * reload. On failure to show it dispatches, clears and reloads. Dismissal only resets the flag and
 * dispatches, because the reload already started at show.
 */
package app.ads3

import android.app.Activity
import android.util.Log
import com.jalnetor.wave.audioplayer.smusicplayer.App
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialCallback(
	val app: App,
	val ad: ActionHandler,
	val activity: Activity
) : FullScreenContentCallback() {
	
	// Ad shown full screen
	override fun onAdShowedFullScreenContent() {
		Log.d("hehe111111", "onAdShowedFullScreenContent: ")
		app.isInterstitialAdShowing = true
		ad.recordShowTime()
		ad.clearAd()
		ad.loadAd(activity)
	}
	
	// Ad failed to show full screen
	override fun onAdFailedToShowFullScreenContent(adError: AdError) {
		Log.d("hehe111111", "onAdFailedToShowFullScreenContent: ")
		app.isInterstitialAdShowing = false
		ad.dispatchResult()
		ad.clearAd()
		ad.loadAd(activity)
	}
	
	// Ad dismissed
	override fun onAdDismissedFullScreenContent() {
		Log.d("hehe111111", "onAdDismissedFullScreenContent: ")
		app.isInterstitialAdShowing = false
		ad.dispatchResult()
	}
}
