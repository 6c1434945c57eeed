package com.jalnetor.wave.audioplayer.smusicplayer;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.ads2.AppOpenAdManager;
import app.bootstrap.AppBootstrap;
import app.di.hilt.ViewComponentManager;
import app.media.PlayerPrefs;
import app.network.FocusHelper;
import app.res.AppComponent2;
import app.res.EntryPointInjector;
import app.res.PurchaseHandler;
import app.res.XmlRes;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The Application. It is the root of the hand-written components in app.res: the singleton
 * component (AppComponent2) is built on first request through the application component manager,
 * and every activity, fragment, service and view component hangs below it. Holds the app-wide
 * state that screens and ad helpers share.
 */
public class App extends Application implements GeneratedComponentManager<Object> {

    /** Set as soon as the base context is attached, so it is ready before any component asks. */
    public static App instance;

    /** The application context, for callers that only need a Context. */
    public static Context context;

    /**
     * Screens observe this and rebuild themselves when a new value arrives: the id of the theme the
     * Theme screen applied. A screen built with that theme already (one that registers later) stays.
     */
    public final MutableLiveData<Integer> themeChanges = new MutableLiveData<>();

    /** True while an interstitial ad is on screen; the app-open ad does not show meanwhile. */
    public boolean isInterstitialAdShowing = false;

    /** Set by screens that leave the app on purpose (share, pick a file) so no app-open ad follows. */
    public boolean skipOpenAd = false;

    private final ViewComponentManager componentManager = new ViewComponentManager(this);

    private AppOpenAdManager appOpenAdManager;

    public static App getInstance() {
        return instance;
    }

    public static Context appContext() {
        return instance.getApplicationContext();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        context = base;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        AppComponent2 component = (AppComponent2) generatedComponent();
        component.injectApp(this);
        // Activities and fragments get their @Inject fields before their onCreate runs.
        registerActivityLifecycleCallbacks(new EntryPointInjector(component));
        // The billing connection starts with the shared manager; its purchase results come back to
        // setPurchased through the kind-0 PurchaseHandler.
        component.audioRepository.get().addListener(new PurchaseHandler(0, this));
        // Network changes reach the screens as NetworkStateEvent from here on.
        FocusHelper.register(this);
        // Registers itself for activity callbacks and the process lifecycle.
        appOpenAdManager = new AppOpenAdManager();
        // Remote config: the defaults of res/xml/remote_config_defaults.xml, then whatever a fetch
        // activates, applied to the ad gaps, themes, plan flag and the transfer-app preference.
        FirebaseApp.initializeApp(this);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaultsAsync(XmlRes.remote_config_defaults);
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> AppBootstrap.applyRemoteConfig(remoteConfig));
        // The re-engagement reminder: a repeating broadcast to NotificationReceive.
        component.notificationRepositoryImpl.get().schedule(this);
    }

    @Override
    public Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /**
     * Stores whether the user owns a purchase; every isVip() check reads this flag.
     */
    public void setPurchased(boolean purchased) {
        PlayerPrefs prefs = ((AppComponent2) generatedComponent()).getPreferences();
        prefs.getPrefs().edit().putBoolean("vip", purchased).apply();
    }
}
