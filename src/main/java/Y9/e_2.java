package Y9;

import androidx.lifecycle.ViewModel;

import app.res.FactoryRegistry;
import app.res.IndexedProvider;
import app.res.ViewModelKeys;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

/**
 * What the view model component (app.res.FactoryRegistry) is to Hilt's view model factory: each
 * class of ViewModelKeys mapped to the provider of its id.
 */
public interface e_2 extends ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    @Override
    default Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        FactoryRegistry registry = (FactoryRegistry) this;
        IndexedProvider[] providers = {registry.provider0, registry.provider1, registry.provider2,
                registry.provider3, registry.provider4, registry.provider5, registry.provider6,
                registry.provider7, registry.provider8, registry.provider9, registry.provider10,
                registry.provider11, registry.provider12, registry.provider13, registry.provider14,
                registry.provider15, registry.provider16, registry.provider17, registry.provider18,
                registry.provider19, registry.provider20, registry.provider21, registry.provider22,
                registry.provider23, registry.provider24, registry.provider25, registry.provider26};
        Class<?>[] classes = ViewModelKeys.CLASSES;
        MapBuilder<String, javax.inject.Provider<ViewModel>> map = MapBuilder.newMapBuilder(classes.length);
        for (int id = 0; id < classes.length; id++) {
            // Ids past the registry's fields are built from the same component.
            IndexedProvider provider = id < providers.length
                    ? providers[id] : new IndexedProvider(providers[0].component, id, 1);
            map.put(classes[id].getName(), provider);
        }
        return LazyClassKeyMap.of(map.build());
    }

    /** No view model here takes assisted arguments. */
    @Override
    default Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
