/*
 * A bottom sheet fragment that wires Hilt injection by hand. It wraps the host context, creates
 * its component manager lazily, and injects fields on attach. getContext, onGetLayoutInflater and
 * the view model factory all go through Hilt wrappers, so inflated views and view models can reach
 * the component. Injection casts this fragment to OptionAlbumDialogFragment and fills its pref
 * from the app component's shared preferences provider.
 */
package app.ui6;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import app.di.hilt.HiltComponentManager;
import app.di.hilt.HiltContextWrapper;
import app.focus.ComparisonUtils;
import app.media.PlayerPrefs;
import app.res.AppComponent;
import app.ui.base.BindingBottomSheetFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableFragment<T extends ViewBinding> extends BindingBottomSheetFragment<T> implements GeneratedComponentManager {
    public HiltContextWrapper contextWrapper;
    public boolean contextReady;
    public volatile HiltComponentManager componentManagerHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Builds the context wrapper only on the first call. contextReady takes the result of
     * isFragmentGetContextFixDisabled for the base context at that moment.
     */
    public final void ensureComponentManager() {
        if (contextWrapper == null) {
            contextWrapper = new HiltContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile holder makes concurrent callers share one
        // component manager.
        if (componentManagerHolder == null) {
            synchronized (componentLock) {
                if (componentManagerHolder == null) {
                    componentManagerHolder = new HiltComponentManager(this);
                }
            }
        }
        return componentManagerHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no base context and contextReady is false. Otherwise it makes
        // sure the wrapper exists and returns it in place of the base context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ComparisonUtils.createFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Performs Hilt field injection exactly once. Safe to call multiple times.
     */
    public final void inject() {
        // The flag is set before the component is read, so an exception during injection is not
        // retried by a later attach.
        if (!injected) {
            injected = true;
            Object component = generatedComponent();
            ((OptionAlbumDialogFragment) this).pref = (PlayerPrefs) ((AppComponent) component).appComponent.sharedPreferences.get();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt wrapper so that views inflated through it can reach this
        // fragment's component.
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing wrapper must resolve to the same activity; attaching to a different one
        // fails the check.
        Preconditions.checkState(contextWrapper == null || HiltComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Both onAttach overloads end here, and the injected flag keeps the second call from
        // injecting again.
        inject();
    }
}
