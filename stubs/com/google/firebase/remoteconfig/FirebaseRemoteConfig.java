// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here): there is
// no config server, so every fetch activates nothing new and each key answers with the default that
// the code set (setDefaultsAsync), else the static default (0, false, "").
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0.0;
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;
    private static Context appContext;

    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    /** Gives the stand-in the context it needs to read an XML defaults resource. */
    public static void initialize(Context context) { appContext = context.getApplicationContext(); }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            if (e.getValue() != null) defaults.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** Reads a defaults XML resource (entries of key and value). */
    public Task<Void> setDefaultsAsync(int resourceId) {
        // Before FirebaseApp.initializeApp runs, the resource id is ignored and the task succeeds
        // with no defaults set.
        if (appContext == null) return Tasks.forResult(null);
        Map<String, Object> values = new HashMap<>();
        try (XmlResourceParser parser = appContext.getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            int event = parser.getEventType();
            while (event != XmlResourceParser.END_DOCUMENT) {
                if (event == XmlResourceParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlResourceParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null && value != null) values.put(key, value);
                    if ("entry".equals(parser.getName())) { key = null; value = null; }
                    tag = null;
                } else if (event == XmlResourceParser.TEXT) {
                    if ("key".equals(tag)) key = parser.getText();
                    else if ("value".equals(tag)) value = parser.getText();
                }
                event = parser.next();
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        return setDefaultsAsync(values);
    }

    /**
     * The settings are kept, but no fetch reads them, so their interval and timeout change
     * nothing.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public FirebaseRemoteConfigSettings getConfigSettings() { return settings; }

    public Task<Void> fetch() { return Tasks.forResult(null); }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) { return Tasks.forResult(null); }

    /** Nothing new was fetched, so nothing is activated: false. */
    public Task<Boolean> activate() { return Tasks.forResult(false); }

    /**
     * This resolves to false at once with no network call; Firebase Remote Config fetches from its
     * server and resolves true when new values were activated.
     */
    public Task<Boolean> fetchAndActivate() { return Tasks.forResult(false); }

    public String getString(String key) {
        String v = defaults.get(key);
        return v != null ? v : DEFAULT_VALUE_FOR_STRING;
    }

    public long getLong(String key) {
        String v = defaults.get(key);
        if (v == null) return DEFAULT_VALUE_FOR_LONG;
        try { return Long.parseLong(v.trim()); } catch (NumberFormatException e) { return DEFAULT_VALUE_FOR_LONG; }
    }

    public double getDouble(String key) {
        String v = defaults.get(key);
        if (v == null) return DEFAULT_VALUE_FOR_DOUBLE;
        try { return Double.parseDouble(v.trim()); } catch (NumberFormatException e) { return DEFAULT_VALUE_FOR_DOUBLE; }
    }

    public boolean getBoolean(String key) {
        String v = defaults.get(key);
        return v != null && TRUE.matcher(v).matches();
    }

    public FirebaseRemoteConfigValue getValue(final String key) {
        final boolean has = defaults.containsKey(key);
        return new FirebaseRemoteConfigValue() {
            // asLong and asDouble give 0 for a value that does not parse, where the Firebase value
            // type throws IllegalArgumentException.
            public long asLong() { return getLong(key); }
            public double asDouble() { return getDouble(key); }
            public String asString() { return getString(key); }
            public boolean asBoolean() { return getBoolean(key); }
            // The source is never VALUE_SOURCE_REMOTE here, since no value comes from a server.
            public int getSource() { return has ? VALUE_SOURCE_DEFAULT : VALUE_SOURCE_STATIC; }
        };
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (String key : defaults.keySet()) all.put(key, getValue(key));
        return all;
    }
}
