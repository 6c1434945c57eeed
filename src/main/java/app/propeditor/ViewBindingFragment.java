/*
 * Makes a view-binding fragment a Hilt injection target. The fragment's context and its inflater
 * are wrapped in HiltContextWrapper, the component manager is built lazily on first request, and
 * fields are injected on attach. Both onAttach overloads run initContext before inject. inject
 * asks generatedComponent for the component, so the manager exists before any field is filled.
 */
package app.propeditor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.di.hilt.HiltComponentManager;
import app.di.hilt.HiltContextWrapper;
import app.focus.ComparisonUtils;
import app.res.AppComponent;
import app.ui.base.BindingFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
/**
 * Hilt base of AddingModelFragment: wraps the context, builds the fragment component once and
 * injects the @Inject fields once.
 */
public abstract class ViewBindingFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager {
    /**
     * Holds the result of the FragmentGetContextFix check. When it is true, getContext keeps
     * returning the wrapper even after the base context has gone.
     */
    public boolean contextReady;
    /**
     * volatile, so the unlocked first check in generatedComponent sees a fully built manager that
     * another thread published.
     */
    public volatile HiltComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public HiltContextWrapper hiltContext;

    public final void initContext() {
        if (this.hiltContext == null) {
            this.hiltContext = new HiltContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check inside the lock stops two racing threads from
        // each building a manager.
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
        // Before attach, or after detach when the fix flag is false, the fragment reports no
        // context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContext();
        return this.hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ComparisonUtils.createFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (this.injected) {
            return;
        }
        // Set before the inject call, so the fields are filled once even though both onAttach
        // overloads call inject.
        this.injected = true;
        // Fills the fragment's @Inject fields from the fragment component.
        ((AppComponent) generatedComponent()).inject(this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // cloneInContext gives an inflater whose context is a HiltContextWrapper, so views
        // inflated through it get that wrapper as their context.
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.hiltContext;
        // Rejects a later attach to a different activity. The wrapper that already exists, and the
        // component and fields that came from it, belong to the first activity.
        Preconditions.checkState(hiltContextWrapper == null || HiltComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
