/*
 * Adds Hilt wiring to a ViewBinding search fragment. It holds a lazily built component manager, a
 * Hilt context wrapper that getContext returns, an inflater cloned into that wrapper, and a
 * ViewModel factory that Hilt wraps. Both onAttach overloads first build the wrapper through
 * ensureComponentContext. Then, once per instance as guarded by injected, they request the
 * generated component. The Activity overload also checks that a second attach targets the same
 * activity as the existing wrapper.
 */
package app.search2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

public abstract class HiltBindingFragmentA<T extends ViewBinding> extends BaseSearchFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile, so a manager published by the locked block in generatedComponent is seen by
     * threads that skip the lock.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean usesHiltContext;


    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists. The inner check stops two
        // threads that both saw null from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and usesHiltContext false, null is returned and no wrapper is
        // created around a null base.
        if (super.getContext() == null && !usesHiltContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory becomes the delegate that Hilt's fragment factory wraps.
        ViewModelProvider.Factory delegate = super.getDefaultViewModelProviderFactory();
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, delegate);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // injected is set before the component is fetched, so a second attach through either
        // overload skips this block.
        if (!injected) {
            injected = true;
            Object component = generatedComponent();
            AlbumSearchDetailFragment fragment = (AlbumSearchDetailFragment) this;
            // null check on the component
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the Hilt wrapper context rather than the plain
        // host context.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureComponentContext() {
        // The wrapper is built only once and kept across later calls. That is why
        // onAttach(Activity) compares a reattach against the activity it already wraps.
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superContext, this);
            // This flag is read by getContext to decide whether null is returned once the host
            // context is gone.
            usesHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper hiltContextWrapper = componentContext;
        // Throws IllegalStateException if a wrapper from an earlier attach exists and wraps a
        // different activity from the one passed in.
        dagger.hilt.internal.Preconditions.checkState(hiltContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            Object component = generatedComponent();
            AlbumSearchDetailFragment fragment = (AlbumSearchDetailFragment) this;
            // null check on the component
            component.getClass();
        }
    }
}
