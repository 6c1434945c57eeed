// Stand-in for the Google Mobile Ads SDK's logger (play-services-ads is not served here).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class Su {
    private Su() {}

    /** Logs an error with its cause under the ads tag. */
    public static void t(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}
