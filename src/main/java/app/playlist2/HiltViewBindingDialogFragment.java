/*
 * Base for binding-backed dialog fragments that take part in Hilt injection. getContext and
 * onGetLayoutInflater hand out a HiltContextWrapper around the real context, built lazily by
 * ensureContextWrapper. Both onAttach overloads build that wrapper first and then call inject,
 * which runs at most once per instance because of the injected flag and obtains the component
 * through generatedComponent. The component manager is created on first use with double-checked
 * locking on componentLock, so concurrent callers share one instance.
 */
package app.playlist2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.main.BindingFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.di.hilt.HiltComponentManager;
import app.di.hilt.HiltContextWrapper;
import app.focus.ComparisonUtils;

public abstract class HiltViewBindingDialogFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {

    // Cached ContextWrapper for injection
    public HiltContextWrapper contextWrapper;

    /**
     * Result of the FragmentGetContextFix flag check taken when the wrapper is built; getContext
     * reads it to decide whether a detached fragment still returns the wrapper.
     */
    public boolean contextInjected;
    public volatile HiltComponentManager componentManager;
    public final Object componentLock = new Object();

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = new HiltContextWrapper(base, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The volatile field plus the second null check inside the lock stop two threads from
            // each creating a manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new HiltComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless contextInjected was set, so callers must handle a
        // null context before attach.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ComparisonUtils.createFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.contextWrapper;
        // Rejects an attach to an activity other than the one the cached wrapper belongs to; a
        // first attach, with no wrapper yet, passes.
        Preconditions.checkState(
                contextWrapper == null || HiltComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    /**
     * Inject the Fragment when the Fragment is initially attached to the Activity.
     */
    private void inject() {
        if (!injected) {
            injected = true;
            // Both casts are preconditions: the component must implement ComponentSource and this
            // instance must be a CreatePlaylistFragment, or ClassCastException is thrown.
            ComponentSource component = (ComponentSource) (generatedComponent());
            CreatePlaylistFragment fragment = (CreatePlaylistFragment) this;
            component.getClass();
        }
    }
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

}
