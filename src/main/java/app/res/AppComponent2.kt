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

/**
 * Holds one wrapped provider per binding and serves as the component behind the entry-point
 * interfaces it implements. Each property lazily creates its object on first get and reuses it
 * afterwards.
 */
class AppComponent2(
    val appModule: AppModule,
    val appContext: F6.g_2
) : ApplicationInjector, DatabaseEntryPoint, PreferencesEntryPoint, W9.a_2, Z9.c_2, Z9.i_2, ba.a_2 {

    /**
     * Exposes the component to code that expects a named reference to itself.
     */
    val selfComponent: AppComponent2 = this

    /**
     * Property order does not fix creation order. Providers reach each other only inside get(), so
     * dependencies are resolved at first use, and a provider may point to an index whose property
     * is declared further down.
     */
    val sharedPreferences: ca.c_2<PlayerPrefs> = ca.a_2.a(
        SwitchingProvider<PlayerPrefs>(this, 0, 0)
    )
    val notificationShared: ca.c_2<NotificationPreferences> = ca.a_2.a(
        SwitchingProvider<NotificationPreferences>(this, 1, 0)
    )
    /**
     * Index 3, the store, is declared before index 2, the handler; each property must pass the
     * index whose branch builds its declared type.
     */
    val notificationRepository: ca.c_2<NotificationStore> = ca.a_2.a(
        SwitchingProvider<NotificationStore>(this, 3, 0)
    )
    val notificationRepositoryImpl: ca.c_2<NotificationHandler> = ca.a_2.a(
        SwitchingProvider<NotificationHandler>(this, 2, 0)
    )
    val audioRepository: ca.c_2<BillingManager> = ca.a_2.a(
        SwitchingProvider<BillingManager>(this, 4, 0)
    )
    val jalveMexManager: ca.c_2<JalveMexManager> = ca.a_2.a(
        SwitchingProvider<JalveMexManager>(this, 5, 0)
    )
    val adShared: ca.c_2<ContextHelper> = ca.a_2.a(
        SwitchingProvider<ContextHelper>(this, 7, 0)
    )
    val adRepository: ca.c_2<InterNoneRewardAd> = ca.a_2.a(
        SwitchingProvider<InterNoneRewardAd>(this, 6, 0)
    )
    val playlistSongDatabase: ca.c_2<PlaylistSongDatabase> = ca.a_2.a(
        SwitchingProvider<PlaylistSongDatabase>(this, 8, 0)
    )
    val mediaHelper: ca.c_2<ContextHolder> = ca.a_2.a(
        SwitchingProvider<ContextHolder>(this, 9, 0)
    )
    val checkPermissionHelper: ca.c_2<PermissionChecker> = ca.a_2.a(
        SwitchingProvider<PermissionChecker>(this, 10, 0)
    )
    val localSongProvider: ca.c_2<TrackQuery> = ca.a_2.a(
        SwitchingProvider<TrackQuery>(this, 12, 0)
    )
    val mostPlayedDatabaseHelper: ca.c_2<PlayCountDatabase> = ca.a_2.a(
        SwitchingProvider<PlayCountDatabase>(this, 14, 0)
    )
    val playListHelper: ca.c_2<PlaylistRepository> = ca.a_2.a(
        SwitchingProvider<PlaylistRepository>(this, 13, 0)
    )
    val songHelper: ca.c_2<PlaylistSongStore> = ca.a_2.a(
        SwitchingProvider<PlaylistSongStore>(this, 15, 0)
    )
    val songRepository: ca.c_2<PlaybackViewModel> = ca.a_2.a(
        SwitchingProvider<PlaybackViewModel>(this, 11, 0)
    )
    val adHelper: ca.c_2<InterRewardAd> = ca.a_2.a(
        SwitchingProvider<InterRewardAd>(this, 16, 0)
    )
    val searchHistoryDatabase: ca.c_2<SearchHistoryDatabase> = ca.a_2.a(
        SwitchingProvider<SearchHistoryDatabase>(this, 17, 0)
    )
    val jalveMexMigration: ca.c_2<JalveMexMigration> = ca.a_2.a(
        SwitchingProvider<JalveMexMigration>(this, 18, 0)
    )

    /**
     * Serves the DAO from the single shared playlist database; the result is passed through
     * Y1.n_2.a before it is returned.
     */
    override fun playlistSongDao(): PlaylistSongDao {
        val dao = playlistSongDatabase.get().playlistSongDao()
        Y1.n_2.a(dao)
        return dao
    }

    /**
     * Returns the same shared PlayerPrefs instance that the view models receive.
     */
    override fun getPreferences(): PlayerPrefs {
        return sharedPreferences.get()
    }
}
