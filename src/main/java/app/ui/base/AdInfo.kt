package app.ui.base

import com.google.android.gms.ads.nativead.NativeAd

/**
 * State of the ad slot of a screen: the native ad to show, null while there is none.
 */
data class AdInfo(val nativeAd: NativeAd?)
