/*
 * Abstract bottom-sheet fragment base that hooks a view binding into Hilt. Attaching through
 * either onAttach overload first makes sure a HiltContextWrapper exists and then injects.
 * getContext serves that wrapper, and onGetLayoutInflater clones each inflater onto a fresh
 * wrapper. generatedComponent builds the HiltComponentManager lazily and shares it with every
 * later caller, and getDefaultViewModelProviderFactory wraps the superclass factory through
 * ComparisonUtils.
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
public abstract class HiltViewBindingFragment<T extends ViewBinding> extends BindingBottomSheetFragment<T> implements GeneratedComponentManager {
    // Lazily created component manager for this fragment.
    public volatile HiltComponentManager component;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltContextWrapper contextWrapper;

    /**
     * When true, {@link #getContext()} returns the wrapper even if the base context is null.
     */
    public boolean disableContextRetrieval;

    /**
     * {@inheritDoc}
     *
     * <p>Called automatically by the framework.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // On a repeat attach, the existing wrapper must resolve to the same activity, otherwise
        // Preconditions.checkState throws IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || HiltComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    public final void ensureComponentManager() {

        // Only the first call builds the wrapper, so its base context and the flag are captured
        // once and kept for later attaches.
        if ((contextWrapper == null)) {
            // super.getContext() avoids recursing through the overridden getContext, which itself
            // calls this method.
            Context context = super.getContext();
            contextWrapper = new HiltContextWrapper(context, this);
            disableContextRetrieval = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * {@inheritDoc}
     *
     * <p>Called automatically by the system.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // A repeated call after onAttach(Activity) does nothing, because the wrapper already
        // exists and injected is already true.
        inject();
    }

    /**
     * {@inheritDoc}
     *
     * <p>Called automatically by the system.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(new HiltContextWrapper(localInflater, this));
    }

    @Override
    public final Context getContext() {

        if ((super.getContext() == null) && !disableContextRetrieval) {

            return null;
        } else {
            ensureComponentManager();
            return contextWrapper;
        }
    }

    /** Injects the fragment's fields once, on the first attach. */
    public final void inject() {
        if (!injected) {
            // The flag is set before injection starts, so a later attach never injects a second
            // time, even if this injection throws.
            injected = true;
            ((AppComponent) generatedComponent()).inject(this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            // The volatile read skips the lock once the manager exists, and the second check under
            // componentLock stops two threads from each creating one.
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
