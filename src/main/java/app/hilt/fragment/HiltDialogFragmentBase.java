/*
 * Hilt wiring for a ViewModel list fragment: it wraps the host context, builds a component manager
 * lazily, and writes PlayerPrefs into the concrete subclass. On attach, initComponentContext
 * builds the HiltContextWrapper once from the host context. Then inject takes the AppComponent
 * from generatedComponent and stores the preferences in the pref field. getContext and
 * onGetLayoutInflater both hand out wrapped contexts, so lookups made through them go through
 * Hilt. inject casts this to VisualizerStoreTutorialFragment, so the instance must be of that
 * subclass by the time it is attached.
 */
package app.hilt.fragment;

import app.ui.base.ViewModelListFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import app.res.AppComponent;
import app.di.hilt.HiltComponentManager;
import app.di.hilt.HiltContextWrapper;
import app.media.PlayerPrefs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

/**
 * Base class for fragments with injected dependencies.
 */
public abstract class HiltDialogFragmentBase<T extends ViewBinding> extends ViewModelListFragment<T>
    implements GeneratedComponentManager<Object> {

  // Generated component holder scoped to the Fragment.
  public volatile HiltComponentManager componentManager;

  /**
   * Monitor used only to guard the one-time creation of componentManager in generatedComponent.
   */
  public final Object componentLock = new Object();

  public HiltContextWrapper componentContext;
  /**
   * Taken from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
   * returning the wrapper even after the host context is gone.
   */
  public boolean contextFromHost;

  /**
   * Lets inject assign the preferences on the first attach only; later attaches skip the lookup.
   */
  public boolean injected = false;

  public final void initComponentContext() {
    // The wrapper is built once, and later calls keep the first one, which onAttach(Activity)
    // checks against any new activity.
    if (componentContext == null) {
      componentContext = new HiltContextWrapper(super.getContext(), this);
      contextFromHost = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the wrapped context, or null while the fragment has no host context.
   */
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextFromHost) {
      return null;
    }

    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets callers skip the lock once the manager
    // exists, and the second check stops two threads that both saw null from creating two
    // managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new HiltComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  // Injects the player preferences into the fragment only once.
  public final void inject() {
    if (!injected) {
      injected = true;
      // The cast requires generatedComponent to yield an AppComponent, whose appComponent field
      // supplies playerPrefs.
      AppComponent fragmentComponent = (AppComponent) generatedComponent();
      ((VisualizerStoreTutorialFragment) this).pref = fragmentComponent.appComponent.playerPrefs();
    }
  }

  /**
   * - Attaches the Fragment to the Host Context.
   */
  @Override
  public final void onAttach(Context context) {
    // Super runs first so that super.getContext() already returns the host context when
    // initComponentContext builds the wrapper.
    super.onAttach((Context) context);
    initComponentContext();
    inject();
  }

  /**
   * - Returns the inflater cloned into a Hilt context wrapper.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(bundle);
    // Cloning into a HiltContextWrapper makes views inflated by this fragment see the wrapped
    // context rather than the plain one.
    LayoutInflater inflatedLayoutInflater =
        baseLayoutInflater.cloneInContext(new HiltContextWrapper(baseLayoutInflater, this));
    return inflatedLayoutInflater;
  }

  @Override
  public final void onAttach(Activity activity) {
    // The check below passes on the first attach, when no wrapper exists yet, and on a repeat
    // attach to the same activity; any other activity makes it throw.
    super.onAttach(activity);
    // Refuse to be attached again to a different activity.
    Preconditions.checkState(
        componentContext == null
            || HiltComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }
}
