// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served here): events
// are written to the log and kept in memory (the last ones), where a test can read them.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static final String TAG = "FA";
    private static final int KEEP = 200;
    private static FirebaseAnalytics instance;

    private final List<String> events = new ArrayList<>();
    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        if (!collectionEnabled) return;
        // Any event name is stored and logged here, while Firebase Analytics drops events whose
        // names break its rules, such as names over 40 characters.
        String line = params == null ? name : name + " " + params;
        synchronized (events) {
            events.add(line);
            if (events.size() > KEEP) events.remove(0);
        }
        Log.d(TAG, "Logging event: " + line);
    }

    public void setUserProperty(String name, String value) {
        Log.d(TAG, "Setting user property: " + name + "=" + value);
    }

    /**
     * This has an empty body; Firebase Analytics attaches the ID to later events.
     */
    public void setUserId(String id) {}

    public void setAnalyticsCollectionEnabled(boolean enabled) { collectionEnabled = enabled; }

    /** The events logged so far, oldest first (at most the last 200). */
    public List<String> getLoggedEvents() {
        synchronized (events) { return new ArrayList<>(events); }
    }

    public static class Event {
        public static final String SCREEN_VIEW = "screen_view";
        public static final String SELECT_CONTENT = "select_content";
        public static final String PURCHASE = "purchase";
        public static final String SHARE = "share";
    }

    public static class Param {
        public static final String SCREEN_NAME = "screen_name";
        public static final String SCREEN_CLASS = "screen_class";
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_ID = "item_id";
        public static final String METHOD = "method";
        public static final String VALUE = "value";
    }
}
