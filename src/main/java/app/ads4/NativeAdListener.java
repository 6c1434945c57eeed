/*
 * Callbacks for a native ad finishing loading or being cleared.
 */
package app.ads4;

import com.google.android.gms.ads.nativead.NativeAd;

public interface NativeAdListener {
    void onNativeAdLoaded(NativeAd ad);

    void onAdCleared();
}
