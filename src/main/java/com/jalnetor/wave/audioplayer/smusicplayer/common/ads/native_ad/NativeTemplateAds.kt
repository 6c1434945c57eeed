package com.jalnetor.wave.audioplayer.smusicplayer.common.ads.native_ad

import com.google.android.gms.ads.nativead.NativeAd

/** Shows [nativeAd] in the template (its headline, body, icon, media and call to action). */
fun NormalNativeTemplate.setNativeAd(nativeAd: NativeAd) = populateAd(nativeAd)

/** Shows [nativeAd] in the template (its headline, body, icon, media and call to action). */
fun BigNativeTemplate.setNativeAd(nativeAd: NativeAd) = populateAd(nativeAd)
