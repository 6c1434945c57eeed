/*
 * Mutable holder wrapping a single Google Mobile Ads native ad.
 */
package app.ads4;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdItem {
    public NativeAd nativeAd;

    public NativeAdItem(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
