package app.album2

import com.google.android.gms.ads.nativead.NativeAd
import com.jalnetor.wave.audioplayer.smusicplayer.common.ads.native_ad.NormalNativeTemplate

/** Shows [nativeAd] in the native ad row of the list. */
fun NormalNativeTemplate.bindNativeAd(nativeAd: NativeAd) = populateAd(nativeAd)
