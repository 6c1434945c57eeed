/*
 * Holds the app-wide object graph as a set of memoized providers, each of which hands its
 * construction to a SwitchingProvider keyed by an index. The interface methods below return those
 * same singletons to Hilt entry points and injection callbacks. Nothing is built when the
 * component is created. A get() on a provider runs the matching branch in SwitchingProvider, which
 * reads this component's other providers for its own dependencies. So the first request for
 * PlaybackViewModel also pulls in the track query, the playlist database and the helpers it needs.
 */
package app.res

import app.ads.ContextHelper
import app.ads3.InterNoneRewardAd
import app.ads3.InterRewardAd
import app.billing.BillingManager
import app.data.media.ContextHolder
import app.database.PlayCountDatabase
import app.database.PlaylistSongDao
import app.di.AppModule
import app.entrypoint.DatabaseEntryPoint
import app.entrypoint.PreferencesEntryPoint
import app.flow.PlaylistRepository
import app.flow.PlaylistSongStore
import app.media.PlayerPrefs
import app.media.TrackQuery
import app.playback.viewmodel.PlaybackViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database.SearchHistoryDatabase
import com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database.entities.PlaylistSongDatabase
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexMigration
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.PermissionChecker
import notification.NotificationHandler
import notification.NotificationPreferences
import notification.NotificationStore
import app.di.HiltEntryPoint
import app.di.PlaylistDaoEntryPoint
import app.di.PrefsEntryPoint
import app.di.RepositoryProvider
import app.di.ThemeEntryPoint
import app.di.VisualizerEntryPoint
import app.entrypoint.ThemeManagerEntryPoint
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * appContext is read by SwitchingProvider every time a branch needs a Context or the Application.
 */
class AppComponent2(
    @JvmField val appModule: AppModule,
    @JvmField val appContext: ApplicationContextModule
) : SingletonComponentBase(), ApplicationInjector, DatabaseEntryPoint, PreferencesEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    app.di.hilt.ServiceComponentEntryPoint, SingletonComponent, GeneratedComponent,
    PrefsEntryPoint, RepositoryProvider, ThemeEntryPoint, VisualizerEntryPoint, HiltEntryPoint,
    PlaylistDaoEntryPoint, ThemeManagerEntryPoint, di.AdsEntryPoint {

    @JvmField
    val selfComponent: AppComponent2 = this

    /**
     * Index values do not follow declaration order (notificationRepository uses 3,
     * notificationRepositoryImpl uses 2). Each number must match the SwitchingProvider branch that
     * builds the field's type, because the cast there is unchecked and a mismatch only surfaces as
     * a ClassCastException where the value is used. DoubleCheck builds the object on the first
     * get() and returns that same object afterwards, locking so that concurrent first calls still
     * build it once.
     */
    @JvmField
    val sharedPreferences: Provider<PlayerPrefs> = DoubleCheck.provider(
        SwitchingProvider<PlayerPrefs>(this, 0, 0)
    )
    @JvmField
    val notificationShared: Provider<NotificationPreferences> = DoubleCheck.provider(
        SwitchingProvider<NotificationPreferences>(this, 1, 0)
    )
    /**
     * Whenever notificationRepositoryImpl is requested, this is built first, because that branch
     * calls get() on this provider before constructing the handler.
     */
    @JvmField
    val notificationRepository: Provider<NotificationStore> = DoubleCheck.provider(
        SwitchingProvider<NotificationStore>(this, 3, 0)
    )
    @JvmField
    val notificationRepositoryImpl: Provider<NotificationHandler> = DoubleCheck.provider(
        SwitchingProvider<NotificationHandler>(this, 2, 0)
    )
    @JvmField
    val audioRepository: Provider<BillingManager> = DoubleCheck.provider(
        SwitchingProvider<BillingManager>(this, 4, 0)
    )
    @JvmField
    val jalveMexManager: Provider<JalveMexManager> = DoubleCheck.provider(
        SwitchingProvider<JalveMexManager>(this, 5, 0)
    )
    /**
     * Both ad providers wrap this one ContextHelper: adRepository (index 6) and adHelper (index
     * 16).
     */
    @JvmField
    val adShared: Provider<ContextHelper> = DoubleCheck.provider(
        SwitchingProvider<ContextHelper>(this, 7, 0)
    )
    /** Not a field like the others: di.AdsEntryPoint declares it, so Java reads getAdRepository(). */
    override val adRepository: Provider<InterNoneRewardAd> = DoubleCheck.provider(
        SwitchingProvider<InterNoneRewardAd>(this, 6, 0)
    )
    /**
     * One Room database object backs playlistSongDao(), the playlist store, the repository,
     * PlaybackViewModel and several view models.
     */
    @JvmField
    val playlistSongDatabase: Provider<PlaylistSongDatabase> = DoubleCheck.provider(
        SwitchingProvider<PlaylistSongDatabase>(this, 8, 0)
    )
    @JvmField
    val mediaHelper: Provider<ContextHolder> = DoubleCheck.provider(
        SwitchingProvider<ContextHolder>(this, 9, 0)
    )
    @JvmField
    val checkPermissionHelper: Provider<PermissionChecker> = DoubleCheck.provider(
        SwitchingProvider<PermissionChecker>(this, 10, 0)
    )
    @JvmField
    val localSongProvider: Provider<TrackQuery> = DoubleCheck.provider(
        SwitchingProvider<TrackQuery>(this, 12, 0)
    )
    @JvmField
    val mostPlayedDatabaseHelper: Provider<PlayCountDatabase> = DoubleCheck.provider(
        SwitchingProvider<PlayCountDatabase>(this, 14, 0)
    )
    @JvmField
    val playListHelper: Provider<PlaylistRepository> = DoubleCheck.provider(
        SwitchingProvider<PlaylistRepository>(this, 13, 0)
    )
    @JvmField
    val songHelper: Provider<PlaylistSongStore> = DoubleCheck.provider(
        SwitchingProvider<PlaylistSongStore>(this, 15, 0)
    )
    /**
     * PlaybackViewModel is kept as a component-wide singleton, so every view model that takes it
     * receives this one instance.
     */
    @JvmField
    val songRepository: Provider<PlaybackViewModel> = DoubleCheck.provider(
        SwitchingProvider<PlaybackViewModel>(this, 11, 0)
    )
    @JvmField
    val adHelper: Provider<InterRewardAd> = DoubleCheck.provider(
        SwitchingProvider<InterRewardAd>(this, 16, 0)
    )
    @JvmField
    val searchHistoryDatabase: Provider<SearchHistoryDatabase> = DoubleCheck.provider(
        SwitchingProvider<SearchHistoryDatabase>(this, 17, 0)
    )
    @JvmField
    val jalveMexMigration: Provider<JalveMexMigration> = DoubleCheck.provider(
        SwitchingProvider<JalveMexMigration>(this, 18, 0)
    )

    /**
     * Serves the DAO from the single shared playlist database; the result is passed through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    override fun playlistSongDao(): PlaylistSongDao {
        val dao = playlistSongDatabase.get().playlistSongDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
    }

    /**
     * Returns the same singleton that playerPrefs() and the alias fields below return.
     */
    override fun getPreferences(): PlayerPrefs {
        return sharedPreferences.get()
    }

    /** The same providers under the names that the activity inject callbacks read. */
    @JvmField
    val playerPrefsProvider: Provider<PlayerPrefs> = sharedPreferences

    /**
     * These aliases copy the provider reference, so they must stay declared after
     * sharedPreferences and jalveMexManager. Kotlin initializes properties top to bottom, and
     * moving one above its source would store null.
     */
    @JvmField
    val nullDependency: Provider<PlayerPrefs> = sharedPreferences

    @JvmField
    val jalveMexManagerProvider: Provider<JalveMexManager> = jalveMexManager

    /**
     * Hands field injection of the App object to FieldInjector, with this component as the source
     * of providers.
     */
    override fun injectApp(app: com.jalnetor.wave.audioplayer.smusicplayer.App) {
        FieldInjector.inject(app, this)
    }

    /**
     * Each call returns a new ServiceBuilder tied to this component.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = ServiceBuilder(this)

    /** No module turns the fragment getContext() fix off. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    override fun playerPrefs(): PlayerPrefs = sharedPreferences.get()

    /**
     * Returns the DAO. This property, getPlaylistSongDao() and playlistSongDao() all go through
     * one method, so a change there applies to every entry point.
     */
    override val playlistRepository: PlaylistSongDao
        get() = playlistSongDao()

    override fun getPlaylistSongDao(): PlaylistSongDao = playlistSongDao()

    override fun getJalveMexManager(): JalveMexManager = jalveMexManager.get()
}
