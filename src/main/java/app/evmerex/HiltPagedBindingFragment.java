/*
 * A Hilt-style base for GetMoreThemeVisualizerFragment gives the fragment a context wrapper and a
 * lazily built component, and on attach sets its sharedPref from the application's
 * VisualizerEntryPoint. Either onAttach overload runs initContext then inject; both act only once,
 * guarded by contextWrapper being null and by injected.
 */
package app.evmerex;

import app.jalvemex.BaseThemeFragment;

import app.media.PlayerPrefs;

import app.res.AppComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.EntryPointAccessors;
import app.di.VisualizerEntryPoint;

/**
 * Hilt base that wraps the fragment's context and injects its preferences on attach.
 */
public abstract class HiltPagedBindingFragment<T extends ViewBinding> extends BaseThemeFragment<T> implements GeneratedComponentManager {
    public FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    public boolean injected;
    /**
     * Lock for building componentManager; final so every thread locks the same instance.
     */
    public final Object componentLock;

    public HiltPagedBindingFragment() {
        super();
        this.componentLock = new Object();
        // injected starts false so the first attach performs the injection.
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking with the volatile field: only the first caller builds the
        // manager, later ones skip the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless the get-context fix is disabled, instead of wrapping a
        // missing context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models can be created for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // This cast means only a GetMoreThemeVisualizerFragment can use this base; any other subclass throws
            // ClassCastException here. The preferences come from the application component.
            ((GetMoreThemeVisualizerFragment) this).sharedPref = EntryPointAccessors
                    .fromApplication(getActivity(), VisualizerEntryPoint.class).getPreferences();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Fails if the fragment is re-attached to another activity, because the existing wrapper
        // stays tied to the first.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override 
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater(bundle);
        // The clone carries this fragment's component, so inflated views get the wrapped context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed once, on the first wrap, from the base context.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
