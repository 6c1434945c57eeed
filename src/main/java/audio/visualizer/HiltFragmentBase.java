package audio.visualizer;

import app.di.VisualizerEntryPoint;
import app.di.hilt.HiltComponentManager;
import app.di.hilt.HiltContextWrapper;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.visualization.VisualizerFragment;

/**
 * Fragment base that wraps its context for injection and injects fields once, on the first attach.
 */
public abstract class HiltFragmentBase extends AndroidFragmentApplication implements GeneratedComponentManager<Object> {
    /** Context wrapper built from the host activity and this Fragment. */
    private ContextWrapper componentContext;
    /**
     * Whether getContext() still returns the wrapper when no activity is attached.
     */
    private boolean disableGetContextFix;

    /** The lazily-initialized {@link HiltComponentManager} reference built by this Fragment. */
    private volatile HiltComponentManager componentManager;
    /** Lock used to guard creation of {@link #componentManager}. */
    private final Object componentManagerLock = new Object();
    /** Whether or not this fragment's injection has occurred. */
    private boolean injected = false;

    /**
     * The wrapper is built once and then kept, so later calls never replace it even after the
     * activity changes.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            FragmentActivity activity = getActivity();
            componentContext = new HiltContextWrapper(activity, this);
            disableGetContextFix =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(getActivity());
        }
    }

    /**
     * Called when injection is required for this Fragment.
     */
    public void inject() {
        // The flag makes injection happen only once, though onAttach can run on every attach.
        if (!injected) {
            injected = true;
            // Injection assumes this object is a VisualizerFragment; any other subclass fails the
            // cast. The preferences come from the application component.
            ((VisualizerFragment) this).sharedPref = EntryPointAccessors
                    .fromApplication(getActivity(), VisualizerEntryPoint.class).getPreferences();
        }
    }

    /**
     * Returns the component manager for this Fragment.
     */
    public GeneratedComponentManager<Object> componentManager() {
        return hiltComponentManager();
    }

    /**
     * Creates the component manager that is used by this Fragment.
     */
    public HiltComponentManager createComponentManager() {
        return new HiltComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return hiltComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no activity attached, null is returned unless the fix is disabled, in which case
        // the stale wrapper is returned.
        if (getActivity() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Lazily creates the component manager, guarded by double-checked locking.
     */
    public final HiltComponentManager hiltComponentManager() {
        // componentManager is volatile, so the unlocked first check safely sees a manager built on
        // another thread.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // An existing wrapper must belong to the same activity.
        ContextWrapper componentContext = this.componentContext;
        // A retained fragment re-attached to a different activity fails here, because the kept
        // wrapper still points at the old one.
        Preconditions.checkState(componentContext == null || HiltComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();

        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper so views inflated by this fragment see the
        // injection context.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }
}
