package com.facebook.ads.internal.dynamicloading;

import android.os.Build;

/**
 * Check made before a notification channel is created: channels exist from Android 8 (API 26) on.
 */
public final class b_2 {
    private b_2() {
    }

    public static void A() {
        if (Build.VERSION.SDK_INT < 26) {
            throw new IllegalStateException("Notification channels need API 26");
        }
    }
}
