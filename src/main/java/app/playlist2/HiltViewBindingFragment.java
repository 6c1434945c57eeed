package app.playlist2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j0_2;
import androidx.viewbinding.ViewBinding;

import app.media.PlayerPrefs;
import app.res.AppComponent;
import app.ui.base.ViewModelListFragment;
import ba.b_2;
import Y1.a_2;
import Y1.i_2;
import Z9.h_2;
import Z9.k;

/**
 * Base fragment that creates its component lazily and injects fields once, on first attach.
 */
public abstract class HiltViewBindingFragment<T extends ViewBinding> extends ViewModelListFragment<T> implements b_2 {

    // Cached ContextWrapper for injection
    public k contextWrapper;

    public boolean contextInjected;
    /**
     * Volatile with double-checked locking so the component is created once even across threads.
     */
    public volatile h_2 componentManager;
    public final Object componentLock = new Object();

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = new k(base, this);
            // Remembers whether the base context was set, so getContext still returns the wrapper
            // after the base is cleared.
            contextInjected = i_2.e(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new h_2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only before the first attach; after that the cached wrapper is returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final j0_2 getDefaultViewModelProviderFactory() {
        return a.a_2.g(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        k contextWrapper = this.contextWrapper;
        // Fails if the fragment is reattached to a different activity, since the cached wrapper
        // still points at the old one.
        a_2.a(
                contextWrapper == null || h_2.b(contextWrapper) == activity,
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
        // The flag makes repeated onAttach calls inject only once.
        if (!injected) {
            injected = true;
            PlaylistWithSongs component = (PlaylistWithSongs) (generatedComponent());
            ((CreatePlaylistDialogFragment) this).pref = (PlayerPrefs) ((AppComponent) (component)).module.playerPrefsProvider.get();
        }
    }
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped around this fragment.
        return inflater.cloneInContext(new k(inflater, this));
    }

}
