package app.res;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Map;

/**
 * The view models that the app's components build with injected arguments, in the order of
 * SwitchingProvider's view model ids. Hilt's factory looks a requested class up by name: a class
 * listed here is built by the view model component (FactoryRegistry), any other one by the
 * screen's default factory.
 */
public final class ViewModelKeys {
    public static final Class<?>[] CLASSES = {
            app.playlist.AddSongViewModel.class,
            app.library.AlbumDetailViewModel.class,
            app.playlist.dialog.PlaylistViewModel.class,
            app.songs.SongsViewModel.class,
            app.ui9.BillingViewModel.class,
            app.soltetro.JalveMexDetailViewModel.class,
            app.viewmodel.EffectViewModel.class,
            coroutine.LibraryViewModel.class,
            app.main.AppViewModel.class,
            app.visualizer4.ListRefresher.class,
            com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainViewModel.class,
            app.ui.multiselect.SongSelectViewModel.class,
            app.ui7.ArtistViewModel.class,
            app.viewmodel.songs.SongViewModel.class,
            com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.page.folders.viewmodel.FolderViewModel.class,
            com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.page.playlists.rename.viewmodel.RenamePlaylistViewModel.class,
            app.viewmodel.EqualizerViewModel.class,
            presets.PresetViewModel.class,
            app.search3.SearchViewModel.class,
            app.theme.ThemeViewModel.class,
            app.visualizer4.SpriteViewModel.class,
            storage.RingtoneViewModel.class,
            com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.viewmodel.visualizer.EditVisualizerViewModel.class,
            app.evmerex.ThemeStoreViewModel.class,
            app.files.VisualizerViewModel.class,
            app.ui.visualizer.JalveMexViewModel.class,
            visualizer2.VisualizerViewModel.class,
            app.sort.ArtistViewModel.class,
            // 28: the activity-wide player view model (a plain ViewModel over the Application).
            app.player.MusicViewModel.class,
            com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.visualizer_theme.viewmodel.VisualizerManagerViewModel.class
    };

    private ViewModelKeys() {
    }

    /** Each listed class mapped to true, keyed by class name as Hilt's factory expects. */
    public static Map<Class<?>, Boolean> keys() {
        MapBuilder<String, Boolean> keys = MapBuilder.newMapBuilder(CLASSES.length);
        for (Class<?> viewModelClass : CLASSES) {
            keys.put(viewModelClass.getName(), Boolean.TRUE);
        }
        return LazyClassKeyMap.of(keys.build());
    }
}
