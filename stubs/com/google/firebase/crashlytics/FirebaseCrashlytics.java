// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served here):
// reports go to the log instead of a server.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;
    private boolean enabled = true;

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }

    public void recordException(Throwable throwable) {
        if (enabled) Log.w(TAG, "Recorded non-fatal exception", throwable);
    }

    public void log(String message) {
        if (enabled) Log.i(TAG, message);
    }

    public void setCustomKey(String key, String value) {
        if (enabled) Log.d(TAG, "Custom key " + key + "=" + value);
    }

    /**
     * The ID is dropped here, while Crashlytics attaches it to later reports.
     */
    public void setUserId(String id) {}

    public void setCrashlyticsCollectionEnabled(boolean enabled) { this.enabled = enabled; }
}
