package app.res;

import androidx.lifecycle.ViewModel;

import dagger.internal.Provider;

/**
 * Builds the view model of one id of SwitchingProvider's view model branch on each get; the view
 * model component (FactoryRegistry) holds one per id.
 */
public final class IndexedProvider implements Provider<ViewModel> {
    public final AppComponent2 component;
    public final int index;
    private final SwitchingProvider<ViewModel> provider;

    public IndexedProvider(AppComponent2 component, int index, int switchId) {
        this.component = component;
        this.index = index;
        this.provider = new SwitchingProvider<>(component, index, switchId);
    }

    @Override
    public ViewModel get() {
        return provider.get();
    }
}
