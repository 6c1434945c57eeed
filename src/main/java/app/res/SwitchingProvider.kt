/*
 * Builds each object the component asks for, choosing the constructor from two integers. get()
 * pulls its dependencies back through the component's memoized providers, so constructing one
 * binding may trigger several others. For example, index 13 reads the playlist database (8) and
 * the play-count database (14) before it builds PlaylistRepository. The view-model group caches
 * nothing itself: it builds a new instance on every get(), although the dependencies it passes in
 * are the shared singletons.
 */
package app.res

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.room.Room
import app.ads.ContextHelper
import app.ads3.InterNoneRewardAd
import app.ads3.InterRewardAd
import app.billing.BillingManager
import app.sku.SkuCatalog
import app.data.media.ContextHolder
import app.database.PlayCountDatabase
import app.evmerex.ThemeStoreViewModel
import app.files.VisualizerViewModel as FilesVisualizerViewModel
import app.flow.PlaylistRepository
import app.flow.PlaylistSongStore
import app.library.AlbumDetailViewModel
import app.main.AppViewModel
import app.media.PlayerPrefs
import app.media.TrackQuery
import app.playback.viewmodel.PlaybackViewModel
import app.playlist.AddSongViewModel
import app.playlist.dialog.PlaylistViewModel
import app.search3.SearchViewModel
import app.soltetro.JalveMexDetailViewModel
import app.songs.SongsViewModel
import app.theme.ThemeViewModel
import app.ui.multiselect.SongSelectViewModel
import app.ui.visualizer.JalveMexViewModel
import app.ui7.ArtistViewModel
import app.ui9.BillingViewModel
import app.viewmodel.EffectViewModel
import app.viewmodel.EqualizerViewModel
import app.viewmodel.songs.SongViewModel
import app.visualizer4.ListRefresher
import app.visualizer4.SpriteViewModel
import coroutine.LibraryViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database.SearchHistoryDatabase
import com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database.entities.PlaylistSongDatabase
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.viewmodel.visualizer.EditVisualizerViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexMigration
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.page.folders.viewmodel.FolderViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.page.playlists.rename.viewmodel.RenamePlaylistViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.visualizer_theme.viewmodel.VisualizerManagerViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.PermissionChecker
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import notification.NotificationHandler
import notification.NotificationPreferences
import notification.NotificationStore
import presets.PresetViewModel
import storage.RingtoneViewModel
import visualizer2.VisualizerViewModel

// switchId 0 builds the component's bindings, any other id builds the view models; index picks the binding.
class SwitchingProvider<T>(
    private val component: AppComponent2,
    private val index: Int,
    private val switchId: Int
) : Provider<T> {

    /**
     * T is never verified here. A provider created with the wrong index returns an object of
     * another type, and the error appears as a ClassCastException where the caller uses it. An
     * index outside a group's range throws AssertionError carrying that index, for example index
     * 19 with switchId 0, or 30 with any other switchId.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // Only 0 is compared, so 1, 2 or a negative switchId all reach the view-model group.
        return when (switchId) {
            // Binding branch: every index here is constructed by a provider that AppComponent2
            // wraps with DoubleCheck.provider, so these objects are built once per component rather than on
            // each get.
            0 -> {
                // Adding a binding takes a new branch here plus a field in AppComponent2 that
                // passes the new index with switchId 0. Two fields sharing an index would each
                // memoize a separate object of the same type.
                val instance: Any = when (index) {
                    0 -> {
                        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                        // The context is passed through checkNotNullFromProvides before use, and the same call
                        // recurs in every branch that reads the context, so new branches needing
                        // the context should keep it.
                        Preconditions.checkNotNullFromProvides(context)
                        PlayerPrefs(context)
                    }
                    1 -> {
                        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                        Preconditions.checkNotNullFromProvides(context)
                        NotificationPreferences(context)
                    }
                    // Calls get() on the store provider (index 3) and discards the result. This
                    // makes sure NotificationStore, and through it NotificationPreferences (index
                    // 1), exists before NotificationHandler is constructed.
                    2 -> {
                        component.notificationRepository.get()
                        NotificationHandler()
                    }
                    3 -> {
                        val notificationShared: NotificationPreferences = component.notificationShared.get()
                        NotificationStore(notificationShared)
                    }
                    4 -> {
                        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                        Preconditions.checkNotNullFromProvides(context)
                        // Touching the product catalog before building the manager forces that
                        // catalog to be initialised first; the value itself is unused.
                        SkuCatalog.subs
                        BillingManager(context)
                    }
                    5 -> {
                        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                        Preconditions.checkNotNullFromProvides(context)
                        JalveMexManager(context)
                    }
                    // Builds InterNoneRewardAd on the memoized ContextHelper from index 7, the
                    // same helper that index 16 gives InterRewardAd.
                    6 -> {
                        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                        Preconditions.checkNotNullFromProvides(context)
                        val adShared: ContextHelper = component.adShared.get()
                        InterNoneRewardAd(adShared)
                    }
                    7 -> {
                        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                        Preconditions.checkNotNullFromProvides(context)
                        ContextHelper(context)
                    }
                    // Opens the playlist database file. This builder sets no destructive fallback,
                    // so a schema version change without a registered migration makes Room fail on
                    // open instead of wiping the playlists.
                    8 -> {
                        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                        Preconditions.checkNotNullFromProvides(context)
                        val builder = Room.databaseBuilder(context, PlaylistSongDatabase::class.java, "wavez_media.db")
                        // Allows queries on the main thread before build() finalises it; the same
                        // is set for the search history database at index 17.
                        builder.allowMainThreadQueries()
                        builder.build()
                    }
                    // ContextHolder is consumed here by ListRefresher, index 9 of the view-model
                    // group.
                    9 -> {
                        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                        Preconditions.checkNotNullFromProvides(context)
                        ContextHolder(context)
                    }
                    10 -> {
                        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                        Preconditions.checkNotNullFromProvides(context)
                        PermissionChecker(context)
                    }
                    // PlaybackViewModel is assembled from TrackQuery (12), the DAO from database
                    // 8, PlaylistRepository (13, which itself pulls 8 and 14), PlaylistSongStore
                    // (15) and PermissionChecker (10). Its first call can therefore build up to
                    // six other singletons if none exist yet.
                    11 -> {
                        val localSongProvider: TrackQuery = component.localSongProvider.get()
                        val database: PlaylistSongDatabase = component.playlistSongDatabase.get()
                        val playListHelper: PlaylistRepository = component.playListHelper.get()
                        val songHelper: PlaylistSongStore = component.songHelper.get()
                        val checkPermissionHelper: PermissionChecker = component.checkPermissionHelper.get()
                        // The DAO comes from the same database singleton that PlaylistRepository
                        // and PlaylistSongStore read, so all three work on one database object.
                        val dao = database.playlistSongDao()
                        PlaybackViewModel(localSongProvider, dao, playListHelper, songHelper, checkPermissionHelper)
                    }
                    12 -> {
                        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                        Preconditions.checkNotNullFromProvides(context)
                        TrackQuery(context)
                    }
                    // Receives both the playlist DAO and the separate play-count database, so this
                    // repository spans the two stores.
                    13 -> {
                        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                        Preconditions.checkNotNullFromProvides(context)
                        val database: PlaylistSongDatabase = component.playlistSongDatabase.get()
                        val mostPlayedDatabaseHelper: PlayCountDatabase = component.mostPlayedDatabaseHelper.get()
                        val dao = database.playlistSongDao()
                        PlaylistRepository(context, dao, mostPlayedDatabaseHelper)
                    }
                    // PlayCountDatabase needs only the context, and its singleton reaches
                    // PlaylistRepository (13) through the component provider.
                    14 -> {
                        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                        Preconditions.checkNotNullFromProvides(context)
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
                        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                        Preconditions.checkNotNullFromProvides(context)
                        // Search history lives in its own file, "search_history.db", separate from
                        // the playlist database; a schema change drops and recreates it rather
                        // than requiring a migration.
                        val builder = Room.databaseBuilder(context, SearchHistoryDatabase::class.java, "search_history.db")
                        builder.allowMainThreadQueries()
                        builder.fallbackToDestructiveMigration()
                        builder.build()
                    }
                    18 -> {
                        // Migration depends on the theme manager (index 5) and preferences (index
                        // 0), and the view model of index 26 receives this same shared instance.
                        val manager: JalveMexManager = component.jalveMexManager.get()
                        val pref: PlayerPrefs = component.sharedPreferences.get()
                        JalveMexMigration(pref, manager)
                    }
                    else -> throw AssertionError(index)
                }
                instance as T
            }
            else -> {
                // No memoization happens in this group. Two get() calls on the same provider give
                // two distinct view models that share the same underlying singletons.
                val viewModel: ViewModel = when (index) {
                    0 -> {
                        // Each view model asks the context module for the Application built from the
                        // component's context wrapper.
                        val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContext)
                        // Like most view models here, this one takes the component-wide
                        // PlaybackViewModel, so all these view models hold one PlaybackViewModel
                        // instance.
                        val songRepository: PlaybackViewModel = component.songRepository.get()
                        AddSongViewModel(songRepository, application)
                    }
                    1 -> {
                        val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContext)
                        val songRepository: PlaybackViewModel = component.songRepository.get()
                        AlbumDetailViewModel(songRepository, application)
                    }
                    2 -> {
                        val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContext)
                        val songRepository: PlaybackViewModel = component.songRepository.get()
                        PlaylistViewModel(songRepository, application)
                    }
                    3 -> {
                        val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContext)
                        SongsViewModel(application)
                    }
                    // Takes the BillingManager from the provider named audioRepository (binding
                    // index 4).
                    4 -> {
                        val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContext)
                        val billingManager: BillingManager = component.audioRepository.get()
                        BillingViewModel(application, billingManager)
                    }
                    5 -> {
                        val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContext)
                        val manager: JalveMexManager = component.jalveMexManager.get()
                        JalveMexDetailViewModel(application, manager)
                    }
                    6 -> {
                        val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContext)
                        EffectViewModel(application)
                    }
                    // LibraryViewModel, FolderViewModel (14) and SearchViewModel (18) each combine
                    // the shared TrackQuery with the shared PlaybackViewModel.
                    7 -> {
                        val localSongProvider: TrackQuery = component.localSongProvider.get()
                        val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContext)
                        val songRepository: PlaybackViewModel = component.songRepository.get()
                        LibraryViewModel(localSongProvider, application, songRepository)
                    }
                    8 -> {
                        val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContext)
                        AppViewModel(application)
                    }
                    9 -> {
                        val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContext)
                        val mediaHelper: ContextHolder = component.mediaHelper.get()
                        ListRefresher(application, mediaHelper)
                    }
                    // MainViewModel receives the whole PlaylistSongDatabase rather than a DAO, as
                    // RenamePlaylistViewModel (15) does. SearchViewModel (18) takes the separate
                    // search history database instead.
                    10 -> {
                        val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContext)
                        val localSongProvider: TrackQuery = component.localSongProvider.get()
                        val database: PlaylistSongDatabase = component.playlistSongDatabase.get()
                        val songRepository: PlaybackViewModel = component.songRepository.get()
                        MainViewModel(application, localSongProvider, database, songRepository)
                    }
                    11 -> {
                        val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContext)
                        val pref: PlayerPrefs = component.sharedPreferences.get()
                        SongSelectViewModel(application, pref)
                    }
                    // This is the app.ui7 ArtistViewModel, which takes no Application. Index 27
                    // builds the app.sort class with the same simple name.
                    12 -> {
                        val songRepository: PlaybackViewModel = component.songRepository.get()
                        ArtistViewModel(songRepository)
                    }
                    13 -> {
                        val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContext)
                        val songRepository: PlaybackViewModel = component.songRepository.get()
                        SongViewModel(songRepository, application)
                    }
                    14 -> {
                        val songRepository: PlaybackViewModel = component.songRepository.get()
                        val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContext)
                        FolderViewModel(component.localSongProvider.get(), application, songRepository)
                    }
                    15 -> {
                        val database: PlaylistSongDatabase = component.playlistSongDatabase.get()
                        val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContext)
                        RenamePlaylistViewModel(database, application)
                    }
                    16 -> {
                        val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContext)
                        EqualizerViewModel(application)
                    }
                    17 -> {
                        val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContext)
                        PresetViewModel(application)
                    }
                    18 -> {
                        val localSongProvider: TrackQuery = component.localSongProvider.get()
                        val database: SearchHistoryDatabase = component.searchHistoryDatabase.get()
                        val songRepository: PlaybackViewModel = component.songRepository.get()
                        val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContext)
                        SearchViewModel(localSongProvider, database, songRepository, application)
                    }
                    19 -> {
                        val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContext)
                        ThemeViewModel(application)
                    }
                    20 -> {
                        val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContext)
                        SpriteViewModel(application)
                    }
                    21 -> {
                        val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContext)
                        RingtoneViewModel(application)
                    }
                    22 -> {
                        val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContext)
                        val manager: JalveMexManager = component.jalveMexManager.get()
                        EditVisualizerViewModel(application, manager)
                    }
                    // ThemeStoreViewModel takes preferences and manager before the application, so
                    // the argument order must follow its constructor rather than the pattern of
                    // the neighbouring branches.
                    23 -> {
                        val pref: PlayerPrefs = component.sharedPreferences.get()
                        val manager: JalveMexManager = component.jalveMexManager.get()
                        val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContext)
                        ThemeStoreViewModel(pref, manager, application)
                    }
                    24 -> {
                        val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContext)
                        FilesVisualizerViewModel(application)
                    }
                    // Reads the preferences provider and discards the value, which only forces
                    // PlayerPrefs to be built. JalveMexViewModel itself receives just the
                    // application and the manager.
                    25 -> {
                        val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContext)
                        component.sharedPreferences.get()
                        val manager: JalveMexManager = component.jalveMexManager.get()
                        JalveMexViewModel(application, manager)
                    }
                    // This is the visualizer2 VisualizerViewModel. It is a different class from
                    // FilesVisualizerViewModel at index 24, which is app.files.VisualizerViewModel
                    // imported under an alias.
                    26 -> {
                        val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContext)
                        val manager: JalveMexManager = component.jalveMexManager.get()
                        val pref: PlayerPrefs = component.sharedPreferences.get()
                        val migration: JalveMexMigration = component.jalveMexMigration.get()
                        VisualizerViewModel(application, manager, pref, migration)
                    }
                    // Written fully qualified because the simple name ArtistViewModel is already
                    // imported from app.ui7 for index 12.
                    27 -> {
                        val songRepository: PlaybackViewModel = component.songRepository.get()
                        val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContext)
                        app.sort.ArtistViewModel(songRepository, application)
                    }
                    28 -> {
                        val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContext)
                        app.player.MusicViewModel(application)
                    }
                    // Takes the same four dependencies as index 26, including the one memoized
                    // JalveMexMigration, so both view models work with a migration object built
                    // once.
                    29 -> {
                        val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContext)
                        val manager: JalveMexManager = component.jalveMexManager.get()
                        val pref: PlayerPrefs = component.sharedPreferences.get()
                        val migration: JalveMexMigration = component.jalveMexMigration.get()
                        VisualizerManagerViewModel(application, manager, pref, migration)
                    }
                    else -> throw AssertionError(index)
                }
                viewModel as T
            }
        }
    }
}
