package com.google.ads.mediation

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Shows a banner's container once its ad has loaded and takes the loading shimmer away; with no ad
 * the container and the shimmer both go, so no empty space is left. [kind] is the variant of the
 * screen that shows the banner (2: the image picker).
 */
class AdMobListener(
    private val container: View,
    val kind: Int,
    private val shimmer: View
) : AdListener() {

    override fun onAdLoaded() {
        container.visibility = View.VISIBLE
        shimmer.visibility = View.GONE
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        container.visibility = View.GONE
        shimmer.visibility = View.GONE
    }
}
