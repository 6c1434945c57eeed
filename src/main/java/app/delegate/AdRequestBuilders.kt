package app.delegate

import com.google.android.gms.ads.AdRequest

/** Kind of [DelegatingHolder] that starts a Mobile Ads request. */
const val KIND_AD_REQUEST = 12

/**
 * The builder of kind [kind]: kind 12 ([KIND_AD_REQUEST]) is a new, empty ad request builder, as
 * app.main2.BannerAdHelper asks for before loading a banner.
 */
fun DelegatingHolder(kind: Int): AdRequest.Builder {
    require(kind == KIND_AD_REQUEST) { "No builder of kind $kind" }
    return AdRequest.Builder()
}
