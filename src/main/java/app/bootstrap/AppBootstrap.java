/*
 * Holds process-wide settings read from Firebase Remote Config and sends listen events to Firebase
 * Analytics. applyRemoteConfig copies the two ad intervals into BundleBuilder's static fields and
 * the theme values and subscription flag into static fields here. It then parses a JSON value with
 * Gson into a TransferApp and stores it through PlayerPrefs. logListenEvent picks an event name
 * from its flag and sends the shared analyticsParams bundle with it.
 */
package app.bootstrap;

import app.media.PlayerPrefs;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.jalnetor.wave.audioplayer.smusicplayer.App;
import com.jalnetor.wave.audioplayer.smusicplayer.common.TransferApp;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.StorageUtils;

import app.ads.BundleBuilder;

public abstract class AppBootstrap {
    /**
     * Stays true until applyRemoteConfig overwrites it with the remote value.
     */
    public static boolean isSubscribed = true;

    public static long darkTheme = 1013L,
            lightTheme = 1005L;

    /**
     * One shared, mutable Bundle: eventParams points at this same object, so a value put through
     * either name is sent by every event that uses either.
     */
    public static final Bundle analyticsParams = new Bundle();

    /** The parameters sent with the screen and error events. */
    public static final Bundle eventParams = analyticsParams;

    /** The application context, for the analytics calls of screens that have none at hand. */
    public static Context appContext() {
        return StorageUtils.getAppContext();
    }

    public static void applyRemoteConfig(FirebaseRemoteConfig remoteConfig) {
        BundleBuilder.validTimeBetweenSameAds = remoteConfig.getLong("valid_time_between_two_same_ads");
        BundleBuilder.validTimeBetweenAnotherAds = remoteConfig.getLong("valid_time_between_two_another_ads");
        darkTheme = remoteConfig.getLong("theme_dark_value");
        lightTheme = remoteConfig.getLong("theme_light_value");
        remoteConfig.getLong("notification_setup_h");
        remoteConfig.getLong("notification_setup_m");
        remoteConfig.getLong("notification_content");
        remoteConfig.getLong("notification_time");
        // Boolean lookup: activated values first, then defaults; a missing or non-boolean value
        // counts as false.
        isSubscribed = remoteConfig.getBoolean("subs_plan_1");
        // The raw JSON is logged before parsing, so a malformed value still shows up in the log.
        String transferJson = remoteConfig.getString("transfer_app");
        Log.d("hgdhasgd", "TransferApp: ".concat(transferJson));
        Log.d("hgdhasgd", "TransferApp: " + BundleBuilder.validTimeBetweenSameAds);
        Context context = StorageUtils.getAppContext();
        PlayerPrefs prefs = new PlayerPrefs(context);
        try {
            // Gson returns null for a null or empty input and throws on malformed JSON. Both cases
            // store a TransferApp built with false and two empty strings, so the stored value is
            // always replaced on each call.
            TransferApp data = new Gson().fromJson(transferJson, TransferApp.class);
            if (data == null) {
                prefs.setTransferApp(new TransferApp(false, "", ""));
            } else {
                prefs.setTransferApp(data);
            }
        } catch (Exception e) {
            prefs.setTransferApp(new TransferApp(false, "", ""));
        }
    }

    /** Log a listen event to Firebase Analytics */
    public static void logListenEvent(boolean isDrive) {
        // A true flag sends "track_listen_error"; a false one sends "track_listen". Both use the
        // same parameters.
        if (isDrive) {
            FirebaseAnalytics.getInstance(StorageUtils.getAppContext()).logEvent("track_listen_error", analyticsParams);
        } else {
            FirebaseAnalytics.getInstance(StorageUtils.getAppContext()).logEvent("track_listen", analyticsParams);
        }
    }
}
