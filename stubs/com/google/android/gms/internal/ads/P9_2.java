// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): a
// loaded interstitial whose remote end ("c", the ad itself here) takes the full-screen callback.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class P9_2 extends InterstitialAd {
    public final P9_2 c;

    public P9_2(String adUnitId) {
        super(adUnitId);
        c = this;
    }

    /** Sets the callback that hears the show, impression and dismissal of this ad. */
    public void K2(FullScreenContentCallback callback) throws RemoteException {
        setFullScreenContentCallback(callback);
    }
}
