package app.res

import android.app.Activity
import android.content.Context
import app.main2.BannerAdHelper
import app.media.PlayerPrefs
import app.ui.adapter2.ModelAdapter
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.permission.PermissionHelper
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity_GeneratedInjector
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.PermissionChecker
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Per-activity provider: app-wide singletons come from parent, and activity-bound objects are
 * created from activity. Fragments and views of the activity get their components from here.
 */
class DependencyProvider(
    @JvmField val parent: AppComponent2,   // outer reference
    @JvmField val ss: ComponentImpl,
    @JvmField val activity: Activity
) :
    ActivityComponent,
    MainActivity_GeneratedInjector,
    DefaultViewModelFactories.ActivityEntryPoint,
    app.di.hilt.ActivityComponentEntryPoint,
    app.di.hilt.ViewComponentEntryPoint,
    GeneratedComponent, app.player.Marker, app.scanmusic.ScanMusicInjector, app.themesetting.ThemeSettingInjector, app.obsalor.ObsaLorInjector, app.equalizer.AudioEffectInjector, app.jalvemex.GetMoreThemeInjector, app.themedetail.ThemeInstalledDetailInjector, app.setting.SettingInjector, app.feedback.FeedbackInjector, app.start.LaunchInjector, app.vip.BillingInjector, app.preview.PreviewVisualizerInjector {
    @JvmField
    val self: DependencyProvider = this

    /** The singleton component and the native ad loader, under the names the inject callbacks read. */
    @JvmField
    val singletonComponent: AppComponent2 = parent

    @JvmField
    val setLazy: Provider<app.ads4.NativeAdLoader>

    init {

        // ServiceProvider gets this while the constructor is still running, after self has been
        // set.
        setLazy = DoubleCheck.provider(ServiceProvider(this))
    }

    /**
     * Each call returns a new helper; nothing is cached here.
     */
    fun createSettings(): BannerAdHelper {
        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(parent.appContext)
        Preconditions.checkNotNullFromProvides(context)

        // Throws ClassCastException if the shared provider yields anything other than PlayerPrefs.
        val sharedPref = parent.sharedPreferences.get() as PlayerPrefs

        val bannerAdHelper = BannerAdHelper()
        // In its banner role the helper keeps the context in callback and the preferences in context.
        bannerAdHelper.callback = context
        bannerAdHelper.context = sharedPref
        return bannerAdHelper
    }

    /**
     * The factory that decides, per view model class, whether this app's components build it
     * (the classes of ViewModelKeys) or the screen's default factory does.
     */
    fun createMediaSession(): DefaultViewModelFactories.InternalFactoryFactory {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            ViewModelKeys.keys(),
            ViewModelBuilder(parent, ss)
        )
    }

    /** The view model factory that [createMediaSession] makes, over the screen's own [delegate] factory. */
    fun viewModelFactory(delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        HiltViewModelFactory(ViewModelKeys.keys(), delegate, ViewModelBuilder(parent, ss))

    /**
     * Each call builds a new adapter bound to this provider's activity.
     */
    fun createActivityHelper(): ModelAdapter {
        val sharedPref = parent.sharedPreferences.get() as PlayerPrefs
        val activity2 = activity
        return ModelAdapter(
            activity2
            ,sharedPref
        )
    }

    fun createPermissionRequester(): PermissionHelper {
        val checkPermissionHelper = parent.checkPermissionHelper.get() as PermissionChecker
        val activity2 = activity
        return PermissionHelper(
            activity2 as ComponentActivity
            ,checkPermissionHelper)
    }

    @JvmField
    val nativeAdLoaderProvider: Provider<app.ads4.NativeAdLoader> = setLazy

    /** The same as createSettings(). */
    fun createSettingHelper(): BannerAdHelper = createSettings()

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory = createMediaSession()

    override fun fragmentComponentBuilder(): FragmentComponentBuilder = FragmentBuilder(parent, ss, this)

    override fun viewComponentBuilder(): ViewComponentBuilder = ViewBuilder(parent)

    override fun injectMainActivity(mainActivity: MainActivity) {
        FieldInjector.inject(mainActivity, this)
    }
}
