/*
 * Base bottom-sheet fragment that wires Hilt injection around a view binding. Either onAttach
 * overload creates the HiltContextWrapper once and then injects fields once through the lazily
 * built HiltComponentManager. getContext hands out that wrapper, and every inflater from
 * onGetLayoutInflater is cloned onto a new wrapper. The component is built under componentLock
 * with a double check on the volatile field, so concurrent callers share one instance.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BindingBottomSheetFragment;

import app.media.PlayerPrefs;

import app.res.AppComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;
import app.di.hilt.HiltContextWrapper;
import app.di.hilt.HiltComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.focus.ComparisonUtils;
public abstract class HiltViewBindingActivityBase<T extends ViewBinding> extends BindingBottomSheetFragment<T> implements GeneratedComponentManager {
    public volatile HiltComponentManager component;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltContextWrapper contextWrapper;

    public boolean disableContextRetrieval;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists but findActivity resolves it
        // to a different activity than this attach.
        Preconditions.checkState(
                contextWrapper == null || HiltComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    public final void ensureComponentManager() {
        if ((contextWrapper == null)) {
            // Reads super.getContext() because the overridden getContext calls back into this
            // method.
            Context context = super.getContext();
            contextWrapper = new HiltContextWrapper(context, this);
            disableContextRetrieval = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // If the superclass forwards onAttach(Context) to onAttach(Activity), as androidx Fragment
        // does, both overloads run on one attach; the null check and the injected flag keep that
        // to one wrapper and one injection.
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(new HiltContextWrapper(localInflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null once the base context is gone unless disableContextRetrieval is set, in
        // which case the wrapper is still returned.
        if ((super.getContext() == null) && !disableContextRetrieval) {
            return null;
        } else {
            ensureComponentManager();
            return contextWrapper;
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            ((AppComponent) generatedComponent()).inject(this);
        }
    }

    @Override
    public final Object generatedComponent() {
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ComparisonUtils.createFragmentViewModelFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
