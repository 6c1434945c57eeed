package app.ads2

import Y2.a_2
import com.google.android.gms.internal.ads.Q5_2
import java.util.Date

class AppOpenLoadCallback(val owner: AppOpenAdManager) : a_2() {
    /**
     * Stores the loaded ad and its load time, which isAdAvailable uses to judge expiry.
     */
    override fun d(ad: Any) {
        val result = ad as Q5_2
        owner.appOpenAd = result
        owner.loadTime = Date().time
    }

}
