/*
 * Receives a finished app-open ad load and stores the ad and its load time in the owning manager.
 */
package app.ads2

import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class AppOpenLoadCallback(val owner: AppOpenAdManager) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        val result = ad
        owner.appOpenAd = result
        owner.loadTime = Date().time
    }

}
