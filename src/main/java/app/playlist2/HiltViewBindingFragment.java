/*
 * Base for binding-backed bottom-sheet fragments that take part in Hilt injection. getContext and
 * onGetLayoutInflater supply a HiltContextWrapper around the real context, built lazily by
 * ensureContextWrapper. Attaching builds that wrapper and then calls inject, which runs at most
 * once and copies the shared-preferences dependency from the generated AppComponent into the
 * fragment's pref field. The component manager is created on first use under componentLock, and
 * getMusicViewModel returns the activity-scoped MusicViewModel.
 */
package app.playlist2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.media.PlayerPrefs;
import app.res.AppComponent;
import app.player.MusicViewModel;
import app.ui.base.BindingBottomSheetFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.di.hilt.HiltComponentManager;
import app.di.hilt.HiltContextWrapper;
import app.focus.ComparisonUtils;

public abstract class HiltViewBindingFragment<T extends ViewBinding> extends BindingBottomSheetFragment<T> implements GeneratedComponentManager<Object> {

    // Cached ContextWrapper for injection
    public HiltContextWrapper contextWrapper;

    /**
     * Captured with the wrapper from the FragmentGetContextFix flag; while it is true, getContext
     * returns the wrapper even when the fragment has no base context.
     */
    public boolean contextInjected;
    public volatile HiltComponentManager componentManager;
    public final Object componentLock = new Object();

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = new HiltContextWrapper(base, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The second null check inside the lock, together with the volatile field, keeps
            // concurrent first calls from building two managers.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new HiltComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null unless contextInjected was set, so code running that
        // early must handle null.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ComparisonUtils.createFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.contextWrapper;
        // A first attach always passes because no wrapper exists yet; a later attach to a
        // different activity fails this check.
        Preconditions.checkState(
                contextWrapper == null || HiltComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    /**
     * Inject the Fragment when the Fragment is initially attached to the Activity.
     */
    public final void inject() {
        // Setting the flag before fetching the component means a second attach never reassigns
        // pref.
        if (!injected) {
            injected = true;
            Object component = generatedComponent();
            ((CreatePlaylistDialogFragment) this).pref = (PlayerPrefs) ((AppComponent) component).appComponent.sharedPreferences.get();
        }
    }
    public boolean injected = false;

    /**
     * The activity's MusicViewModel, shared with the screens behind this sheet.
     */
    public final MusicViewModel getMusicViewModel() {
        // Scoped to the activity, so every fragment of that activity asking for MusicViewModel
        // gets the same instance.
        return new ViewModelProvider(requireActivity()).get(MusicViewModel.class);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater gives inflated views the Hilt wrapper as their context.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

}
