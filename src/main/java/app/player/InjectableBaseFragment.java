/*
 * Base for view-binding bottom sheet fragments that take part in Hilt injection. The fragment's
 * context is replaced by a HiltContextWrapper built lazily from the base context, the layout
 * inflater is cloned onto a new wrapper, and the default ViewModel factory is wrapped by Hilt's
 * fragment factory. The component holder is created once under a lock on first use, and both
 * onAttach overloads request the component on the first attach only, since they share the injected
 * flag.
 */
package app.player;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.hilt.HiltComponentManager;
import app.di.hilt.HiltContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BindingBottomSheetFragment;

public abstract class InjectableBaseFragment<T extends ViewBinding> extends BindingBottomSheetFragment<T> implements GeneratedComponentManager<Object> {



    public HiltContextWrapper contextWrapper;
    /**
     * Holds whether the FragmentGetContextFix flag is disabled; when true, getContext keeps
     * returning the wrapper even after the base context has become null.
     */
    public boolean contextReady;
    /**
     * Volatile so the unlocked first null check in generatedComponent sees a fully constructed
     * holder published by another thread.
     */
    public volatile HiltComponentManager componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;


    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new HiltContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation of the component holder.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new HiltComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the base context is null and contextReady is false, as after detach with the fix
        // active, callers get null rather than the old wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            Object injector = generatedComponent();
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.contextWrapper;
        boolean z = true;
        // Fails through Preconditions.checkState when an existing wrapper belongs to a different
        // activity than the one now attaching; a first attach passes because the wrapper is still
        // null.
        if (contextWrapper != null && HiltComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            Object injector = generatedComponent();
            injector.getClass();
        }
    }
}
