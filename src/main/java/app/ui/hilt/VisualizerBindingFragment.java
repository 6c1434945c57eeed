/*
 * Base for binding dialog fragments that follows the same Hilt wiring as a generated fragment: one
 * component manager built on demand, a context wrapper returned by getContext, a wrapped layout
 * inflater and Hilt's ViewModel factory. On the first attach, instead of calling an inject method,
 * each onAttach overload fetches JalveMexManager from the singleton component's provider. The
 * injected flag limits this to once.
 */
package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.res.AppComponent;
import app.ui.base.BindingDialogFragment;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager;

public abstract class VisualizerBindingFragment<T extends ViewBinding>
        extends BindingDialogFragment<T>
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /*──────────────── Hilt / DI plumbing ────────────────*/
    public boolean hasParentContext;

    /**
     * Volatile so the double-checked locking in generatedComponent gives other threads a fully
     * built manager.
     */
    public volatile app.di.hilt.HiltComponentManager componentManager;
    public final Object componentLock = new Object();

    public app.di.hilt.HiltContextWrapper contextWrapper;

    public final void initComponentContext() {
        // The wrapper is built once; later calls keep the first wrapper and the first
        // hasParentContext value.
        if (contextWrapper != null) return;

        Context parent = super.getContext();
        contextWrapper = new app.di.hilt.HiltContextWrapper(parent, this);
        // When this is true, getContext still returns the wrapper after the host context is lost.
        hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

    /*──────────────── Hilt internals ────────────────*/
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new app.di.hilt.HiltComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and hasParentContext is false.
        return super.getContext() == null && !hasParentContext
                ? null
                : initAndGetContext();
    }

    private Context initAndGetContext() {
        initComponentContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one so ViewModels can be built from the
        // component.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Both overloads may run for one attach, so the flag limits the provider lookup to the
        // first.
        if (injected) return;
        injected = true;

        AppComponent component = (AppComponent) generatedComponent();
        Object sheet = this;
        JalveMexManager manager =
                (JalveMexManager) ((AppComponent) component).singletonComponent.jalveMexManagerProvider.get();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapper tied to this fragment.
        return inflater.cloneInContext(
                new app.di.hilt.HiltContextWrapper(inflater, this)
        );
    }

    /*──────────────── Lifecycle ────────────────*/
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails when a wrapper already exists whose activity is not the one now attaching, which
        // means the fragment was kept and attached again elsewhere.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null
                        || app.di.hilt.HiltComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );

        initComponentContext();
        if (injected) return;
        injected = true;

        AppComponent component = (AppComponent) generatedComponent();
        Object sheet = this;
        JalveMexManager manager =
                (JalveMexManager) ((AppComponent) component).singletonComponent.jalveMexManagerProvider.get();
    }
}
