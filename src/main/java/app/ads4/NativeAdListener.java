package app.ads4;

import com.google.android.gms.internal.ads.qb;

/**
 * Callback pair: one call when an ad is loaded, one when it is cleared.
 */
public interface NativeAdListener {
    void onNativeAdLoaded(qb ad);

    void onAdCleared();
}
