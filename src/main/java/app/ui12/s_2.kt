package app.ui12

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/** Hands every full-screen event on to [callback] (the form an ad's remote end takes it in). */
class s_2(@JvmField val callback: FullScreenContentCallback) : FullScreenContentCallback() {

    override fun onAdClicked() = callback.onAdClicked()

    override fun onAdDismissedFullScreenContent() = callback.onAdDismissedFullScreenContent()

    override fun onAdFailedToShowFullScreenContent(adError: AdError) =
        callback.onAdFailedToShowFullScreenContent(adError)

    override fun onAdImpression() = callback.onAdImpression()

    override fun onAdShowedFullScreenContent() = callback.onAdShowedFullScreenContent()
}
