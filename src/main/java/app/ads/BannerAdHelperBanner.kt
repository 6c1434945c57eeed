package app.ads

import android.content.Context
import android.view.ViewGroup
import app.media.PlayerPrefs
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

// app.main2.BannerAdHelper in its banner role keeps its state in shared slots (DependencyProvider
// .createSettings fills them): callback = the context, context = the player preferences,
// client = the banner view, store = the banner size. These give those slots the names the
// screens use. A screen outside this package imports them (import app.ads.pref, ...).

/** The player preferences (is the user VIP?). */
val BannerAdHelper.pref: PlayerPrefs
    get() = context as PlayerPrefs

/** The context the banner is made with. */
val BannerAdHelper.bannerContext: Context
    get() = callback as Context

/** The banner view, once made. */
var BannerAdHelper.adView: AdView?
    get() = client as AdView?
    set(value) {
        client = value
    }

/** The size of the banner, once worked out. */
var BannerAdHelper.adSize: AdSize?
    get() = store as AdSize?
    set(value) {
        store = value
    }

/** Loads the anchored banner into [layout] (or hides it: no consent, VIP, no network). */
fun BannerAdHelper.load(layout: ViewGroup) = loadBannerAd(layout)

/** Loads the anchored banner into [layout] (or hides it: no consent, VIP, no network). */
fun BannerAdHelper.setupAnchoredBanner(layout: ViewGroup) = loadBannerAd(layout)
