/*
 * Fills the dependency fields of one of the app's activities once that activity's context becomes
 * available, or for one kind sets up the AppCompat delegate instead. The kind fixed at
 * construction decides which branch runs, and so which activity class the host must be; a mismatch
 * fails with ClassCastException at the first cast. Each injecting branch reads the activity's
 * generated component as a DependencyProvider, takes values from the component and from the
 * AppComponent2 it holds, and writes them into public fields of the activity. The activity's
 * injected flag is the only state shared between calls, and it turns repeat callbacks into no-ops.
 */
package app.player;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.ads3.InterNoneRewardAd;
import app.ui.base.BaseActivity;
import app.res.DependencyProvider;
import app.res.AppComponent2;
import app.obsalor.ObsaLorInjector;
import app.equalizer.AudioEffectInjector;
import app.feedback.FeedbackInjector;
import app.ads4.NativeAdLoader;
import app.playback.viewmodel.PlaybackViewModel;
import app.media.PlayerPrefs;
import app.preview.PreviewVisualizerInjector;
import app.scanmusic.ScanMusicInjector;
import app.setting.SettingInjector;
import app.start.LaunchInjector;
import app.themedetail.ThemeInstalledDetailInjector;
import app.themesetting.ThemeSettingInjector;
import app.vip.BillingInjector;
import app.jalvemex.GetMoreThemeInjector;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.ObsaLorActivity;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.AudioEffectActivity;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.scanmusic.ScanMusicActivity;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.themesetting.ThemeSettingActivity;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.jalvemex.GetMoreThemeVisualizerActivity;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.jalvemex.theme.detail.ThemeInstalledDetailActivity;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.setting.SettingActivity;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.setting.feedback.FeedbackActivity;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.start.LaunchActivity;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.vip.BillingActivity;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.visualizer_theme.PreviewVisualizerActivity;

public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Branch selector: 0 MainActivity, 1 ScanMusicActivity, 2 ThemeSettingActivity, 3
     * ObsaLorActivity, 4 AudioEffectActivity, 5 GetMoreThemeVisualizerActivity, 6
     * ThemeInstalledDetailActivity, 7 delegate setup for any AppCompatActivity, 8 SettingActivity,
     * 9 FeedbackActivity, 10 LaunchActivity, 11 BillingActivity; every other value, negatives
     * included, goes to PreviewVisualizerActivity.
     */
    public final int kind;
    /**
     * Host whose context triggers the callback; every branch except kind 7 downcasts it to the
     * class its kind names, so it must already be that class.
     */
    public final AppCompatActivity activity;

    public ActivityInjector(AppCompatActivity hostActivity, int i) {
        this.kind = i;
        this.activity = hostActivity;
    }

    /**
     * Every injecting branch sets injected to true before asking the component for anything, so if
     * a provider throws partway the flag stays set, the remaining fields stay unassigned, and a
     * later callback does not retry.
     */
    @Override
    public final void onContextAvailable(Context context) {
        // Each case injects the dependencies of one activity exactly once.
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.activity;
                if (!mainActivity.injected) {
                    mainActivity.injected = true;
                    // The component is cast first to Marker and then to DependencyProvider, so
                    // whatever generatedComponent returns for MainActivity must implement both
                    // types.
                    DependencyProvider component = (DependencyProvider) ((Marker) mainActivity.generatedComponent());
                    // The ad repository, the prefs and the song repository come from this
                    // AppComponent2 reached through the component, while the native ad loader and
                    // the helpers are asked of the component itself.
                    AppComponent2 singleton = component.singletonComponent;
                    // getAdRepository() yields a provider, and the value its get() returns is cast
                    // to InterNoneRewardAd, the field type shared by every injecting branch.
                    mainActivity.interNoneRewardAd = (InterNoneRewardAd) singleton.getAdRepository().get();
                    NativeAdLoader nativeAdLoader = (NativeAdLoader) component.nativeAdLoaderProvider.get();
                    // Prefs come from the provider held in nullDependency; its value must be a
                    // PlayerPrefs or the cast throws.
                    mainActivity.playerPrefs = (PlayerPrefs) singleton.nullDependency.get();
                    // The helper comes from a factory method on the component, not from a
                    // provider's get().
                    mainActivity.activityHelper = component.createActivityHelper();
                    return;
                }
                return;
            // ScanMusicActivity gets the same ad object and prefs as MainActivity, plus a playback
            // view model.
            case 1:
                ScanMusicActivity scanMusicActivity = (ScanMusicActivity) this.activity;
                if (!scanMusicActivity.injected) {
                    scanMusicActivity.injected = true;
                    DependencyProvider component2 = (DependencyProvider) ((ScanMusicInjector) scanMusicActivity.generatedComponent());
                    AppComponent2 singleton2 = component2.singletonComponent;
                    scanMusicActivity.interNoneRewardAd = (InterNoneRewardAd) singleton2.getAdRepository().get();
                    NativeAdLoader nativeAdLoader2 = (NativeAdLoader) component2.nativeAdLoaderProvider.get();
                    // The songRepository provider's value is stored as a PlaybackViewModel, so
                    // that provider must supply one; kind 10 reads the same provider.
                    scanMusicActivity.playbackViewModel = (PlaybackViewModel) singleton2.songRepository.get();
                    scanMusicActivity.playerPrefs = (PlayerPrefs) singleton2.nullDependency.get();
                    return;
                }
                return;
            // ThemeSettingActivity receives the ad object and the prefs, with no view model or
            // helper.
            case 2:
                ThemeSettingActivity bindingActivity = (ThemeSettingActivity) this.activity;
                if (!bindingActivity.injected) {
                    bindingActivity.injected = true;
                    // The component is cast to ThemeSettingInjector before DependencyProvider, so
                    // it must implement both; the other branches follow the same two-cast pattern
                    // with their own injector type.
                    ThemeSettingInjector themeSettingInjector = (ThemeSettingInjector) bindingActivity.generatedComponent();
                    ThemeSettingActivity themeSettingActivity = (ThemeSettingActivity) bindingActivity;
                    DependencyProvider component3 = (DependencyProvider) themeSettingInjector;
                    AppComponent2 singleton3 = component3.singletonComponent;
                    themeSettingActivity.interNoneRewardAd = (InterNoneRewardAd) singleton3.getAdRepository().get();
                    NativeAdLoader nativeAdLoader3 = (NativeAdLoader) component3.nativeAdLoaderProvider.get();
                    themeSettingActivity.playerPrefs = (PlayerPrefs) singleton3.nullDependency.get();
                    return;
                }
                return;
            // ObsaLorActivity gets one field, interNoneRewardAd, read straight through the
            // component's singletonComponent without a local.
            case 3:
                ObsaLorActivity bindingActivity2 = (ObsaLorActivity) this.activity;
                if (!bindingActivity2.injected) {
                    bindingActivity2.injected = true;
                    ObsaLorInjector obsaLorInjector = (ObsaLorInjector) bindingActivity2.generatedComponent();
                    // Same assumption for kind 3: the binding activity must be an
                    // ObsaLorActivity.
                    ObsaLorActivity obsaLorActivity = (ObsaLorActivity) bindingActivity2;
                    DependencyProvider component4 = (DependencyProvider) obsaLorInjector;
                    obsaLorActivity.interNoneRewardAd = (InterNoneRewardAd) component4.singletonComponent.getAdRepository().get();
                    NativeAdLoader nativeAdLoader4 = (NativeAdLoader) component4.nativeAdLoaderProvider.get();
                    return;
                }
                return;
            // Like kind 3, kinds 4, 5, 6, 9 and 11 and the default branch set only
            // interNoneRewardAd, each reaching its component through its own injector interface.
            case 4:
                AudioEffectActivity audioEffectActivity = (AudioEffectActivity) this.activity;
                if (!audioEffectActivity.injected) {
                    audioEffectActivity.injected = true;
                    DependencyProvider component5 = (DependencyProvider) ((AudioEffectInjector) audioEffectActivity.generatedComponent());
                    audioEffectActivity.interNoneRewardAd = (InterNoneRewardAd) component5.singletonComponent.getAdRepository().get();
                    NativeAdLoader nativeAdLoader5 = (NativeAdLoader) component5.nativeAdLoaderProvider.get();
                    return;
                }
                return;
            case 5:
                GetMoreThemeVisualizerActivity getMoreThemeVisualizerActivity = (GetMoreThemeVisualizerActivity) this.activity;
                if (!getMoreThemeVisualizerActivity.injected) {
                    getMoreThemeVisualizerActivity.injected = true;
                    DependencyProvider component6 = (DependencyProvider) ((GetMoreThemeInjector) getMoreThemeVisualizerActivity.generatedComponent());
                    getMoreThemeVisualizerActivity.interNoneRewardAd = (InterNoneRewardAd) component6.singletonComponent.getAdRepository().get();
                    NativeAdLoader nativeAdLoader6 = (NativeAdLoader) component6.nativeAdLoaderProvider.get();
                    return;
                }
                return;
            case 6:
                ThemeInstalledDetailActivity themeInstalledDetailActivity = (ThemeInstalledDetailActivity) this.activity;
                if (!themeInstalledDetailActivity.injected) {
                    themeInstalledDetailActivity.injected = true;
                    DependencyProvider component7 = (DependencyProvider) ((ThemeInstalledDetailInjector) themeInstalledDetailActivity.generatedComponent());
                    themeInstalledDetailActivity.interNoneRewardAd = (InterNoneRewardAd) component7.singletonComponent.getAdRepository().get();
                    NativeAdLoader nativeAdLoader7 = (NativeAdLoader) component7.nativeAdLoaderProvider.get();
                    return;
                }
                return;
            // Kind 7 injects nothing and has no once-only flag: each time the callback fires it
            // installs AppCompat's view factory and creates the delegate, which works for any
            // AppCompatActivity host.
            case 7:
                AppCompatActivity appCompatActivity = this.activity;
                AppCompatDelegate delegate = appCompatActivity.getDelegate();
                // The factory must be installed before the delegate's onCreate and before any
                // layout is inflated, so that AppCompat can substitute its own widget classes
                // during inflation.
                delegate.installViewFactory();
                // consumeRestoredStateForKey returns the bundle saved under this key and removes
                // it from the registry, or null when nothing was saved, as on a first launch, so
                // the delegate sees saved state at most once.
                delegate.onCreate(appCompatActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
            // SettingActivity gets the ad object and a settings helper from the component's
            // factory method; it takes no prefs.
            case 8:
                SettingActivity settingActivity = (SettingActivity) this.activity;
                if (!settingActivity.injected) {
                    settingActivity.injected = true;
                    DependencyProvider component8 = (DependencyProvider) ((SettingInjector) settingActivity.generatedComponent());
                    settingActivity.interNoneRewardAd = (InterNoneRewardAd) component8.singletonComponent.getAdRepository().get();
                    NativeAdLoader nativeAdLoader8 = (NativeAdLoader) component8.nativeAdLoaderProvider.get();
                    settingActivity.settingHelper = component8.createSettingHelper();
                    return;
                }
                return;
            case 9:
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.activity;
                if (!feedbackActivity.injected) {
                    feedbackActivity.injected = true;
                    DependencyProvider component9 = (DependencyProvider) ((FeedbackInjector) feedbackActivity.generatedComponent());
                    feedbackActivity.interNoneRewardAd = (InterNoneRewardAd) component9.singletonComponent.getAdRepository().get();
                    NativeAdLoader nativeAdLoader9 = (NativeAdLoader) component9.nativeAdLoaderProvider.get();
                    return;
                }
                return;
            // LaunchActivity gets the ad object, the prefs and a playback view model; the
            // component's activity helper is requested between the prefs and the view model.
            case 10:
                LaunchActivity launchActivity = (LaunchActivity) this.activity;
                if (!launchActivity.injected) {
                    launchActivity.injected = true;
                    DependencyProvider component10 = (DependencyProvider) ((LaunchInjector) launchActivity.generatedComponent());
                    AppComponent2 singleton5 = component10.singletonComponent;
                    launchActivity.interNoneRewardAd = (InterNoneRewardAd) singleton5.getAdRepository().get();
                    NativeAdLoader nativeAdLoader10 = (NativeAdLoader) component10.nativeAdLoaderProvider.get();
                    launchActivity.playerPrefs = (PlayerPrefs) singleton5.nullDependency.get();
                    component10.createActivityHelper();
                    launchActivity.playbackViewModel = (PlaybackViewModel) singleton5.songRepository.get();
                    return;
                }
                return;
            case 11:
                BillingActivity billingActivity = (BillingActivity) this.activity;
                if (!billingActivity.injected) {
                    billingActivity.injected = true;
                    DependencyProvider component11 = (DependencyProvider) ((BillingInjector) billingActivity.generatedComponent());
                    billingActivity.interNoneRewardAd = (InterNoneRewardAd) component11.singletonComponent.getAdRepository().get();
                    NativeAdLoader nativeAdLoader11 = (NativeAdLoader) component11.nativeAdLoaderProvider.get();
                    return;
                }
                return;
            // Reached by kind 12 and by every value not listed above, including negatives, so a
            // wrong kind shows up as a ClassCastException to PreviewVisualizerActivity.
            default:
                PreviewVisualizerActivity previewVisualizerActivity = (PreviewVisualizerActivity) this.activity;
                if (!previewVisualizerActivity.injected) {
                    previewVisualizerActivity.injected = true;
                    DependencyProvider component12 = (DependencyProvider) ((PreviewVisualizerInjector) previewVisualizerActivity.generatedComponent());
                    previewVisualizerActivity.interNoneRewardAd = (InterNoneRewardAd) component12.singletonComponent.getAdRepository().get();
                    NativeAdLoader nativeAdLoader12 = (NativeAdLoader) component12.nativeAdLoaderProvider.get();
                    return;
                }
                return;
        }
    }
}
