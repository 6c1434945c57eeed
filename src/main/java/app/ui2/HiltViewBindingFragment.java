/*
 * Connects a view-binding fragment to a Hilt-generated component. The component manager is built
 * once on demand. Both onAttach overloads build the fragment's context wrapper and then run field
 * injection a single time. The context, layout inflater and default view model factory are all
 * routed through Hilt wrappers tied to this fragment.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseDetailFragment;
import app.res.AppComponent;

public abstract class HiltViewBindingFragment<T extends ViewBinding> extends LibraryTabFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Built once under componentLock using double-checked locking; volatile makes the finished
     * manager visible to threads that skip the lock.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Keeps injection to the first attach, even though both onAttach overloads call inject.
     */
    public boolean injected = false;

    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean isLegacyContext;


    @Override
    public final Object generatedComponent() {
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
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A Hilt fragment must not be reattached to a different activity.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not "
                        + "be retained.");
        initContext();
        inject();
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }


    public final void inject() {
        if (!injected) {
            injected = true;
            // Requires the runtime object to be a FolderDetailFragment and the component to be an
            // AppComponent; otherwise the casts throw on first attach.
            Object component = generatedComponent();
            ((FolderDetailFragment) this).sharedPref = ((AppComponent) component).appComponent.sharedPreferences.get();
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, with the legacy flag off, this returns null without building a wrapper.
        if (super.getContext() == null && !isLegacyContext) {
            return null;
        }
        initContext();
        return componentContext;
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a Hilt context wrapper bound to this fragment.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext() {
        if (componentContext == null) {
            componentContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read only when the wrapper is first created.
            isLegacyContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the inherited factory, which stays the fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
