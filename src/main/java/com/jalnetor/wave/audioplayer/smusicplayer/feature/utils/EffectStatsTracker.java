/*
 * Thin writer over the app's default SharedPreferences. `getInstance` builds a tracker holding the
 * preferences and one editor from them, and each put method stores a single value and applies it
 * asynchronously.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

public final class EffectStatsTracker {

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    static {
        Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Each call constructs and returns a new tracker. The application context is used so the
     * preferences are not bound to the caller's activity.
     */
    public static synchronized EffectStatsTracker getInstance(Context context) {
        EffectStatsTracker tracker = new EffectStatsTracker();
        context = context.getApplicationContext();
        tracker.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        tracker.editor = tracker.preferences.edit();
        return tracker;
    }

    public final void putBoolean(String str, boolean z) {
        this.editor.putBoolean(str, z);
        this.editor.apply();
    }

    public final void putFloat(String str, float value) {
        this.editor.putFloat(str, value);
        this.editor.apply();
    }

    /**
     * Argument order is value first, key second, the reverse of the other two put methods.
     */
    public final void putInt(int i, String str) {
        this.editor.putInt(str, i);
        this.editor.apply();
    }
}
