package app.res;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

/**
 * The view model component: holds one provider for each id from 0 to 26, each building the view
 * model of that id in SwitchingProvider's view model branch.
 */
public final class FactoryRegistry implements ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

    /**
     * The class each id builds, in id order. Hilt's factory looks a requested class up by name:
     * a class listed here is built by its provider, any other one by the default factory.
     */
    public static final Class<?>[] VIEW_MODEL_CLASSES = {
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
            visualizer2.VisualizerViewModel.class
    };

    /** The keys that mark a view model as built by this component (all 27, value true). */
    public static Map<Class<?>, Boolean> viewModelKeys() {
        MapBuilder<String, Boolean> keys = MapBuilder.newMapBuilder(VIEW_MODEL_CLASSES.length);
        for (Class<?> viewModelClass : VIEW_MODEL_CLASSES) {
            keys.put(viewModelClass.getName(), Boolean.TRUE);
        }
        return LazyClassKeyMap.of(keys.build());
    }

    public final SwitchingProvider<ViewModel> provider0;
    public final SwitchingProvider<ViewModel> provider1;
    public final SwitchingProvider<ViewModel> provider2;
    public final SwitchingProvider<ViewModel> provider3;
    public final SwitchingProvider<ViewModel> provider4;
    public final SwitchingProvider<ViewModel> provider5;
    public final SwitchingProvider<ViewModel> provider6;
    public final SwitchingProvider<ViewModel> provider7;
    public final SwitchingProvider<ViewModel> provider8;
    public final SwitchingProvider<ViewModel> provider9;
    public final SwitchingProvider<ViewModel> provider10;
    public final SwitchingProvider<ViewModel> provider11;
    public final SwitchingProvider<ViewModel> provider12;
    public final SwitchingProvider<ViewModel> provider13;
    public final SwitchingProvider<ViewModel> provider14;
    public final SwitchingProvider<ViewModel> provider15;
    public final SwitchingProvider<ViewModel> provider16;
    public final SwitchingProvider<ViewModel> provider17;
    public final SwitchingProvider<ViewModel> provider18;
    public final SwitchingProvider<ViewModel> provider19;
    public final SwitchingProvider<ViewModel> provider20;
    public final SwitchingProvider<ViewModel> provider21;
    public final SwitchingProvider<ViewModel> provider22;
    public final SwitchingProvider<ViewModel> provider23;
    public final SwitchingProvider<ViewModel> provider24;
    public final SwitchingProvider<ViewModel> provider25;
    public final SwitchingProvider<ViewModel> provider26;

    /**
     * Each field gets its own provider whose id matches the field's number, so provider7 is built
     * with id 7. Every provider is built with 1 as its third argument. The retained component is
     * accepted but not stored.
     */
    public FactoryRegistry(AppComponent2 appComponent, ComponentImpl retainedComponent) {
        // Ids run from 0 through 26 with no gaps, giving 27 providers in all. Adding one means a
        // new field and a new line here, using the next id.
        provider0 = new SwitchingProvider<>(appComponent, 0, 1);
        provider1 = new SwitchingProvider<>(appComponent, 1, 1);
        provider2 = new SwitchingProvider<>(appComponent, 2, 1);
        provider3 = new SwitchingProvider<>(appComponent, 3, 1);
        provider4 = new SwitchingProvider<>(appComponent, 4, 1);
        provider5 = new SwitchingProvider<>(appComponent, 5, 1);
        provider6 = new SwitchingProvider<>(appComponent, 6, 1);
        provider7 = new SwitchingProvider<>(appComponent, 7, 1);
        provider8 = new SwitchingProvider<>(appComponent, 8, 1);
        provider9 = new SwitchingProvider<>(appComponent, 9, 1);
        provider10 = new SwitchingProvider<>(appComponent, 10, 1);
        provider11 = new SwitchingProvider<>(appComponent, 11, 1);
        provider12 = new SwitchingProvider<>(appComponent, 12, 1);
        provider13 = new SwitchingProvider<>(appComponent, 13, 1);
        provider14 = new SwitchingProvider<>(appComponent, 14, 1);
        provider15 = new SwitchingProvider<>(appComponent, 15, 1);
        provider16 = new SwitchingProvider<>(appComponent, 16, 1);
        provider17 = new SwitchingProvider<>(appComponent, 17, 1);
        provider18 = new SwitchingProvider<>(appComponent, 18, 1);
        provider19 = new SwitchingProvider<>(appComponent, 19, 1);
        provider20 = new SwitchingProvider<>(appComponent, 20, 1);
        provider21 = new SwitchingProvider<>(appComponent, 21, 1);
        provider22 = new SwitchingProvider<>(appComponent, 22, 1);
        provider23 = new SwitchingProvider<>(appComponent, 23, 1);
        provider24 = new SwitchingProvider<>(appComponent, 24, 1);
        provider25 = new SwitchingProvider<>(appComponent, 25, 1);
        provider26 = new SwitchingProvider<>(appComponent, 26, 1);
    }

    /** Each class of VIEW_MODEL_CLASSES mapped to the provider of its id. */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        SwitchingProvider<ViewModel>[] providers = providersById();
        MapBuilder<String, javax.inject.Provider<ViewModel>> map = MapBuilder.newMapBuilder(providers.length);
        for (int id = 0; id < providers.length; id++) {
            map.put(VIEW_MODEL_CLASSES[id].getName(), providers[id]);
        }
        return LazyClassKeyMap.of(map.build());
    }

    /** No view model here takes assisted arguments. */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }

    @SuppressWarnings("unchecked")
    private SwitchingProvider<ViewModel>[] providersById() {
        return new SwitchingProvider[]{provider0, provider1, provider2, provider3, provider4, provider5,
                provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13,
                provider14, provider15, provider16, provider17, provider18, provider19, provider20,
                provider21, provider22, provider23, provider24, provider25, provider26};
    }
}
