package app.res

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import app.ads.ContextHelper
import app.ads3.InterNoneRewardAd
import app.ads3.InterRewardAd
import app.billing.BillingManager
import app.billing.catalog.BillingCatalog
import app.data.media.ContextHolder
import app.database.PlayCountDatabase
import app.flow.PlaylistRepository
import app.flow.PlaylistSongStore
import app.media.PlayerPrefs
import app.media.TrackQuery
import app.playback.viewmodel.PlaybackViewModel
import app.ui.album.AlbumDetailViewModel
import app.ui.artist.ArtistViewModel
import app.ui9.BillingViewModel
import app.ui.effect.EffectViewModel
import app.ui.folder.FolderViewModel
import app.ui.genre.GenreViewModel
import app.ui.home.HomeViewModel
import coroutine.LibraryViewModel
import app.ui.main.MainViewModel
import app.ui.media.MediaListViewModel
import app.ui.media.MediaViewModel
import app.ui.media.SpriteViewModel
import app.ui.multiselect.SongSelectViewModel
import app.ui.playlist.PlaylistViewModel
import app.ui.playlistdetail.PlaylistDetailViewModel
import app.ui.presets.PresetsViewModel
import app.ui.queue.QueueViewModel
import app.search3.SearchViewModel
import app.ui.settings.SettingsViewModel
import app.songs.SongsViewModel
import app.ui.theme.ThemeViewModel
import app.ui.themecard.ThemeCardViewModel
import app.evmerex.ThemeStoreViewModel
import app.ui.visualizer.VisualizerViewModel
import app.ui.visualizereditor.VisualizerEditorViewModel
import app.ui.visualizerstyle.VisualizerStyleViewModel
import app.ui.visualizer.JalveMexViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database.SearchHistoryDatabase
import com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database.entities.PlaylistSongDatabase
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexMigration
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.PermissionChecker
import notification.NotificationHandler
import notification.NotificationPreferences
import notification.NotificationStore

// switchId 0 builds the component's bindings, any other id builds the view models; index picks the binding.
class SwitchingProvider<T>(
    private val component: AppComponent2,
    private val index: Int,
    private val switchId: Int
) : ca.c_2<T> {

    /**
     * Returns the object for this provider's (switchId, index) pair, resolving each dependency
     * through the component's own providers. The unchecked cast is sound only while the T declared
     * at the construction site matches the type the chosen branch builds; a mismatch surfaces as a
     * ClassCastException at the caller, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        return when (switchId) {
            // Binding branch: every index here is constructed by a provider that AppComponent2
            // wraps with ca.a_2.a, so these objects are built once per component rather than on
            // each get.
            0 -> {
                val instance: Any = when (index) {
                    0 -> {
                        val context: Context = component.appContext.c
                        // The context is passed through Y1.n_2.a before use, and the same call
                        // recurs in every branch that reads appContext.c, so new branches needing
                        // the context should keep it.
                        Y1.n_2.a(context)
                        PlayerPrefs(context)
                    }
                    1 -> {
                        val context: Context = component.appContext.c
                        Y1.n_2.a(context)
                        NotificationPreferences(context)
                    }
                    2 -> {
                        // The store is fetched for its side of construction only; its value is
                        // discarded and the handler is built with no arguments, so removing this
                        // line changes when the store is first created.
                        component.notificationRepository.get()
                        NotificationHandler()
                    }
                    3 -> {
                        val notificationShared: NotificationPreferences = component.notificationShared.get()
                        NotificationStore(notificationShared)
                    }
                    4 -> {
                        val context: Context = component.appContext.c
                        Y1.n_2.a(context)
                        // Touching BillingCatalog.ITEMS before building the manager forces that
                        // catalog to be initialised first; the value itself is unused.
                        BillingCatalog.ITEMS
                        BillingManager(context)
                    }
                    5 -> {
                        val context: Context = component.appContext.c
                        Y1.n_2.a(context)
                        JalveMexManager(context)
                    }
                    6 -> {
                        val context: Context = component.appContext.c
                        Y1.n_2.a(context)
                        // The context is checked and then unused; only the shared ContextHelper
                        // from index 7 is handed to the ad object.
                        val adShared: ContextHelper = component.adShared.get()
                        InterNoneRewardAd(adShared)
                    }
                    7 -> {
                        val context: Context = component.appContext.c
                        Y1.n_2.a(context)
                        ContextHelper(context)
                    }
                    8 -> {
                        val context: Context = component.appContext.c
                        Y1.n_2.a(context)
                        // Opens the playlist database file "wavez_media.db". Because index 8 is
                        // wrapped once in AppComponent2, every caller shares this one database
                        // instance.
                        val builder = J0.d_2.a(context, PlaylistSongDatabase::class.java, "wavez_media.db")
                        // Sets flag j on the builder before b() finalises it; the same flag is set
                        // for the search history database at index 17.
                        builder.j = true
                        builder.b()
                    }
                    9 -> {
                        val context: Context = component.appContext.c
                        Y1.n_2.a(context)
                        ContextHolder(context)
                    }
                    10 -> {
                        val context: Context = component.appContext.c
                        Y1.n_2.a(context)
                        PermissionChecker(context)
                    }
                    11 -> {
                        val localSongProvider: TrackQuery = component.localSongProvider.get()
                        val database: PlaylistSongDatabase = component.playlistSongDatabase.get()
                        val playListHelper: PlaylistRepository = component.playListHelper.get()
                        val songHelper: PlaylistSongStore = component.songHelper.get()
                        val checkPermissionHelper: PermissionChecker = component.checkPermissionHelper.get()
                        // The view model receives the DAO taken from the shared database, not the
                        // database itself.
                        val dao = database.playlistSongDao()
                        PlaybackViewModel(localSongProvider, dao, playListHelper, songHelper, checkPermissionHelper)
                    }
                    12 -> {
                        val context: Context = component.appContext.c
                        Y1.n_2.a(context)
                        TrackQuery(context)
                    }
                    13 -> {
                        val context: Context = component.appContext.c
                        Y1.n_2.a(context)
                        // Depends on indexes 8 and 14, so the playlist database and play-count
                        // helper are created before the repository the first time it is requested.
                        val database: PlaylistSongDatabase = component.playlistSongDatabase.get()
                        val mostPlayedDatabaseHelper: PlayCountDatabase = component.mostPlayedDatabaseHelper.get()
                        val dao = database.playlistSongDao()
                        PlaylistRepository(context, dao, mostPlayedDatabaseHelper)
                    }
                    14 -> {
                        val context: Context = component.appContext.c
                        Y1.n_2.a(context)
                        PlayCountDatabase(context)
                    }
                    15 -> {
                        val database: PlaylistSongDatabase = component.playlistSongDatabase.get()
                        val dao = database.playlistSongDao()
                        PlaylistSongStore(dao)
                    }
                    16 -> {
                        val adShared: ContextHelper = component.adShared.get()
                        InterRewardAd(adShared)
                    }
                    17 -> {
                        val context: Context = component.appContext.c
                        Y1.n_2.a(context)
                        // Search history lives in its own file, "search_history.db", separate from
                        // the playlist database, and its builder sets two more flags, l and m,
                        // before b().
                        val builder = J0.d_2.a(context, SearchHistoryDatabase::class.java, "search_history.db")
                        builder.j = true
                        builder.l = false
                        builder.m = true
                        builder.b()
                    }
                    18 -> {
                        // Migration depends on the theme manager (index 5) and preferences (index
                        // 0), and ThemeStoreViewModel receives this same shared instance.
                        val manager: JalveMexManager = component.jalveMexManager.get()
                        val pref: PlayerPrefs = component.sharedPreferences.get()
                        JalveMexMigration(pref, manager)
                    }
                    else -> throw AssertionError(index)
                }
                instance as T
            }
            else -> {
                val viewModel: ViewModel = when (index) {
                    0 -> {
                        // Each view model asks aa.a_2.a for the Application built from the
                        // component's context wrapper.
                        val application: Application = aa.a_2.a(component.appContext)
                        val songRepository: PlaybackViewModel = component.songRepository.get()
                        LibraryViewModel(songRepository, application)
                    }
                    1 -> {
                        val application: Application = aa.a_2.a(component.appContext)
                        val songRepository: PlaybackViewModel = component.songRepository.get()
                        AlbumDetailViewModel(songRepository, application)
                    }
                    2 -> {
                        val application: Application = aa.a_2.a(component.appContext)
                        val songRepository: PlaybackViewModel = component.songRepository.get()
                        ArtistViewModel(songRepository, application)
                    }
                    3 -> {
                        val application: Application = aa.a_2.a(component.appContext)
                        HomeViewModel(application)
                    }
                    4 -> {
                        val application: Application = aa.a_2.a(component.appContext)
                        val billingManager: BillingManager = component.audioRepository.get()
                        BillingViewModel(application, billingManager)
                    }
                    5 -> {
                        val application: Application = aa.a_2.a(component.appContext)
                        val manager: JalveMexManager = component.jalveMexManager.get()
                        VisualizerViewModel(application, manager)
                    }
                    6 -> {
                        val application: Application = aa.a_2.a(component.appContext)
                        EffectViewModel(application)
                    }
                    7 -> {
                        val localSongProvider: TrackQuery = component.localSongProvider.get()
                        val application: Application = aa.a_2.a(component.appContext)
                        val songRepository: PlaybackViewModel = component.songRepository.get()
                        SongSelectViewModel(localSongProvider, application, songRepository)
                    }
                    8 -> {
                        val application: Application = aa.a_2.a(component.appContext)
                        MainViewModel(application)
                    }
                    9 -> {
                        val application: Application = aa.a_2.a(component.appContext)
                        val mediaHelper: ContextHolder = component.mediaHelper.get()
                        MediaViewModel(application, mediaHelper)
                    }
                    10 -> {
                        val application: Application = aa.a_2.a(component.appContext)
                        val localSongProvider: TrackQuery = component.localSongProvider.get()
                        val database: PlaylistSongDatabase = component.playlistSongDatabase.get()
                        val songRepository: PlaybackViewModel = component.songRepository.get()
                        PlaylistViewModel(application, localSongProvider, database, songRepository)
                    }
                    11 -> {
                        val application: Application = aa.a_2.a(component.appContext)
                        val pref: PlayerPrefs = component.sharedPreferences.get()
                        SettingsViewModel(application, pref)
                    }
                    12 -> {
                        val songRepository: PlaybackViewModel = component.songRepository.get()
                        QueueViewModel(songRepository)
                    }
                    13 -> {
                        val application: Application = aa.a_2.a(component.appContext)
                        val songRepository: PlaybackViewModel = component.songRepository.get()
                        SongsViewModel(songRepository, application)
                    }
                    14 -> {
                        val songRepository: PlaybackViewModel = component.songRepository.get()
                        val application: Application = aa.a_2.a(component.appContext)
                        FolderViewModel(songRepository, application)
                    }
                    15 -> {
                        val database: PlaylistSongDatabase = component.playlistSongDatabase.get()
                        val application: Application = aa.a_2.a(component.appContext)
                        PlaylistDetailViewModel(database, application)
                    }
                    16 -> {
                        val application: Application = aa.a_2.a(component.appContext)
                        GenreViewModel(application)
                    }
                    17 -> {
                        val application: Application = aa.a_2.a(component.appContext)
                        PresetsViewModel(application)
                    }
                    18 -> {
                        val localSongProvider: TrackQuery = component.localSongProvider.get()
                        val database: SearchHistoryDatabase = component.searchHistoryDatabase.get()
                        val songRepository: PlaybackViewModel = component.songRepository.get()
                        val application: Application = aa.a_2.a(component.appContext)
                        SearchViewModel(localSongProvider, database, songRepository, application)
                    }
                    19 -> {
                        val application: Application = aa.a_2.a(component.appContext)
                        ThemeViewModel(application)
                    }
                    20 -> {
                        val application: Application = aa.a_2.a(component.appContext)
                        SpriteViewModel(application)
                    }
                    21 -> {
                        val application: Application = aa.a_2.a(component.appContext)
                        MediaListViewModel(application)
                    }
                    22 -> {
                        val application: Application = aa.a_2.a(component.appContext)
                        val manager: JalveMexManager = component.jalveMexManager.get()
                        VisualizerStyleViewModel(application, manager)
                    }
                    23 -> {
                        val pref: PlayerPrefs = component.sharedPreferences.get()
                        val manager: JalveMexManager = component.jalveMexManager.get()
                        val application: Application = aa.a_2.a(component.appContext)
                        VisualizerEditorViewModel(pref, manager, application)
                    }
                    24 -> {
                        val application: Application = aa.a_2.a(component.appContext)
                        ThemeCardViewModel(application)
                    }
                    25 -> {
                        val application: Application = aa.a_2.a(component.appContext)
                        // Preferences are fetched but not passed on; the call only ensures that
                        // shared instance exists before the view model is built.
                        component.sharedPreferences.get()
                        val manager: JalveMexManager = component.jalveMexManager.get()
                        JalveMexViewModel(application, manager)
                    }
                    26 -> {
                        val application: Application = aa.a_2.a(component.appContext)
                        val manager: JalveMexManager = component.jalveMexManager.get()
                        val pref: PlayerPrefs = component.sharedPreferences.get()
                        val migration: JalveMexMigration = component.jalveMexMigration.get()
                        ThemeStoreViewModel(application, manager, pref, migration)
                    }
                    else -> throw AssertionError(index)
                }
                viewModel as T
            }
        }
    }
}
