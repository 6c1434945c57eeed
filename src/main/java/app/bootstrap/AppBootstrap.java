package app.bootstrap;

import A5.g_2;
import A5.p_2;

import app.media.PlayerPrefs;

import I5.m_2;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.util.StorageUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalnetor.wave.audioplayer.smusicplayer.App;
import com.jalnetor.wave.audioplayer.smusicplayer.common.TransferApp;

import java.util.regex.Pattern;

import app.ads.BundleBuilder;

import z5.a_2;

/**
 * Entry points for applying fetched remote config and logging listen events; all state here is
 * static and shared process-wide.
 */
public abstract class AppBootstrap {
    /**
     * Starts true and stays true until remote config resolves "subs_plan_1"; any unresolvable
     * value ends as false.
     */
    public static boolean isSubscribed = true;

    public static long darkThemeValue = 1013L,
            lightThemeValue = 1005L;

    public static final Bundle analyticsParams = new Bundle();

    /**
     * Reads remote keys into static fields, resolves the subscription flag, then stores the
     * transfer-app config in preferences.
     */
    public static void applyRemoteConfig(a_2 remoteConfig) {
        BundleBuilder.validTimeBetweenSameAds = remoteConfig.a("valid_time_between_two_same_ads");
        BundleBuilder.validTimeBetweenAnotherAds = remoteConfig.a("valid_time_between_two_another_ads");
        darkThemeValue = remoteConfig.a("theme_dark_value");
        lightThemeValue = remoteConfig.a("theme_light_value");
        // These notification values are read but their results are discarded.
        remoteConfig.a("notification_setup_h");
        remoteConfig.a("notification_setup_m");
        remoteConfig.a("notification_content");
        remoteConfig.a("notification_time");
        // Boolean lookup: activated values first, then defaults
        p_2 handler = remoteConfig.h;
        g_2 activated = handler.c;
        // Activated values win over defaults only when they match the true or false pattern;
        // anything else falls through to the defaults.
        String activatedValue = p_2.c(activated, "subs_plan_1");
        Pattern falsePattern = p_2.f;
        Pattern truePattern = p_2.e;
        boolean isVip = true;
        resolve: {
            if (activatedValue != null) {
                if (truePattern.matcher(activatedValue).matches()) {
                    handler.b("subs_plan_1", activated.c());
                    break resolve;
                }
                if (falsePattern.matcher(activatedValue).matches()) {
                    handler.b("subs_plan_1", activated.c());
                    isVip = false;
                    break resolve;
                }
            }
            // Default lookup: a missing or non-boolean default is reported and treated as false.
            String defaultValue = p_2.c(handler.d, "subs_plan_1");
            if (defaultValue != null) {
                if (!truePattern.matcher(defaultValue).matches()) {
                    if (!falsePattern.matcher(defaultValue).matches()) {
                        p_2.d("subs_plan_1", "Boolean");
                    }
                    isVip = false;
                }
            } else {
                p_2.d("subs_plan_1", "Boolean");
                isVip = false;
            }
        }
        isSubscribed = isVip;
        Log.d("hgdhasgd", "TransferApp: ".concat(remoteConfig.b()));
        Log.d("hgdhasgd", "TransferApp: " + BundleBuilder.validTimeBetweenSameAds);
        App app = App.instance;
        Context context = StorageUtils.getAppContext();
        PlayerPrefs prefs = new PlayerPrefs(context);
        // Any parse failure, or a null result, stores a disabled transfer-app entry so preferences
        // are always overwritten.
        try {
            m_2 converter = new m_2();
            TransferApp data = (TransferApp) converter.b(TransferApp.class, remoteConfig.b());
            if (data == null) {
                prefs.setTransferApp(new TransferApp(false, null, null, 7, null));
            } else {
                prefs.setTransferApp(data);
            }
        } catch (Exception e) {
            prefs.setTransferApp(new TransferApp(false, null, null, 7, null));
        }
    }

    /** Log a listen event to Firebase Analytics */
    public static void logListenEvent(boolean isDrive) {
        if (isDrive) {
            App app = App.instance;
            FirebaseAnalytics.getInstance(StorageUtils.getAppContext()).logEvent("track_listen_error", analyticsParams);
        } else {
            App app = App.instance;
            FirebaseAnalytics.getInstance(StorageUtils.getAppContext()).logEvent("track_listen", analyticsParams);
        }
    }
}
