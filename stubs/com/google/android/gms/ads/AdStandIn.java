// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): a load
// ends with no ad, as with no fill, unless a test has called AdStandIn.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.nativead.NativeAd;

/** The only way an ad loads here: a test's own call. Nothing in the app calls this. */
public final class AdStandIn {
    private AdStandIn() {}

    private static volatile boolean fill;
    private static volatile NativeAd nativeAd;

    /** For tests: true makes the following loads end with an ad. */
    public static void setFillForTest(boolean value) { fill = value; }

    /** For tests: the native ad that native loads hand out while fill is on. */
    public static void setNativeAdForTest(NativeAd ad) { nativeAd = ad; }

    public static boolean fills() { return fill; }

    static NativeAd nativeAd() { return nativeAd; }

    static final String NO_FILL = "No fill.";
    static final String DOMAIN = "com.google.android.gms.ads";

    public static LoadAdError noFill() { return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, NO_FILL, DOMAIN, null, null); }

    public static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
