// Stand-in for the Google Mobile Ads SDK's logger (play-services-ads is not served here; the app's
// web-message listener imports it under the short name Su).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class AdsLogger {
    private AdsLogger() {}

    /** Logs an error with its cause under the ads tag. */
    public static void t(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}
