// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): a load
// ends with no ad, as with no fill, unless a test has called AdStandIn.
// Shared part of the full-screen ads here: no real ad UI; show() reports shown, impression and
// dismissed in turn.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private final String adUnitId;

    protected FullScreenAd(String adUnitId) { this.adUnitId = adUnitId; }

    public String getAdUnitId() { return adUnitId; }

    public FullScreenContentCallback getFullScreenContentCallback() { return callback; }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    protected void present(Activity activity, final Runnable whileShown) {
        final FullScreenContentCallback cb = callback;
        AdStandIn.post(() -> {
            if (cb != null) {
                cb.onAdShowedFullScreenContent();
                cb.onAdImpression();
            }
            if (whileShown != null) whileShown.run();
            if (cb != null) cb.onAdDismissedFullScreenContent();
        });
    }

    /** Hands the loaded ad or the no-fill error to the load callback, on the main thread. */
    protected static <T> void deliver(final AdLoadCallback<T> callback, final T adWhenFilled) {
        if (callback == null) return;
        if (AdStandIn.fills()) {
            AdStandIn.post(() -> callback.onAdLoaded(adWhenFilled));
        } else {
            final LoadAdError error = AdStandIn.noFill();
            AdStandIn.post(() -> callback.onAdFailedToLoad(error));
        }
    }
}
