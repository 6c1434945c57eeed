/*
 * Base for view-binding fragments that carry a Hilt fragment component and a wrapped Context.
 * ensureContextWrapper builds the wrapper lazily from the base context, and getContext returns it.
 * Layout inflaters are cloned around a new wrapper. The component is built once, using
 * double-checked locking on componentLock, on the first generatedComponent call, which both
 * onAttach overloads trigger. The injected flag makes that attach-time setup run at most once per
 * instance.
 */
package app.audiosettings;

import app.di.hilt.HiltComponentManager;
import app.di.hilt.HiltContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import app.ui.base.BindingFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base fragment that sets up Hilt injection.
 */
public abstract class InjectableBaseFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Built on the first attach and kept afterwards. The Activity overload of onAttach checks that
     * it still belongs to the same activity.
     */
    public HiltContextWrapper injectContext;
    /**
     * Result of FragmentGetContextFix for the first context. When it is true, getContext keeps
     * returning the wrapper even after the base context becomes null.
     */
    public boolean contextReady;
    /**
     * Volatile, so the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile HiltComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (injectContext == null) {
            injectContext = new HiltContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The second check inside the lock stops two threads that both saw null from building two
        // managers.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new HiltComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A detached fragment returns null unless the fix flag allows the stale wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return injectContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so view models come from Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // EqualizerFragment has nothing to inject; this only makes the fragment component.
            generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = getLayoutInflater(savedInstanceState);
        // The clone gets its own wrapper around the parent inflater instead of injectContext, with
        // this fragment passed to it.
        return superInflater.cloneInContext(new HiltContextWrapper(superInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = injectContext;
        // Re-attaching to a different activity fails, because the existing wrapper was built from
        // the first one.
        Preconditions.checkState(contextWrapper == null
                        || HiltComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments" + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // EqualizerFragment has nothing to inject; this only makes the fragment component.
            generatedComponent();
        }
    }
}
