/*
 * Base for binding dialog fragments that builds one component manager on demand, wraps the
 * fragment's context and layout inflater so lookups reach that component, and injects the fragment
 * through AppComponent on the first attach. Whichever of getContext or an onAttach overload runs
 * first creates the context wrapper, and later calls reuse it. The injected flag keeps injection
 * to a single run across both onAttach overloads and across repeated attaches.
 */
package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.di.hilt.HiltComponentManager;
import app.di.hilt.HiltContextWrapper;
import app.res.AppComponent;
import app.ui.base.BindingDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BindingHiltFragment<T extends ViewBinding> extends BindingDialogFragment<T> implements GeneratedComponentManager<Object> {
    public boolean hasParentContext;
    public boolean injected = false;
    /**
     * Volatile so the double-checked locking in generatedComponent gives other threads a fully
     * built manager.
     */
    public volatile HiltComponentManager componentManager;
    public final Object componentLock = new Object();

    public HiltContextWrapper contextWrapper;

    public final void initComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
            // When this is true, getContext keeps returning the wrapper even after the host
            // context is gone.
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked test skips the lock once the manager exists, and the second test stops two
        // racing threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new HiltComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and hasParentContext is false; otherwise
        // it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        initComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Both overloads can run for one attach, so the flag stops a second inject call.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((AppComponent) generatedComponent()).inject(this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater get a context wrapper tied to this fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.contextWrapper;
        // Throws if a wrapper already exists whose activity differs from the one now attaching,
        // which means the fragment was kept and attached again elsewhere.
        Preconditions.checkState(hiltContextWrapper == null || HiltComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((AppComponent) generatedComponent()).inject(this);
    }

}
