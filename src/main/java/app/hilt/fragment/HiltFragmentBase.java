/*
 * Hilt wiring for a ViewModel list fragment that wraps the host context, creates its component
 * manager on demand, and hands PlayerPrefs to the concrete subclass. Attaching calls
 * initComponentContext to build the HiltContextWrapper once, then inject, which reads the
 * AppComponent from generatedComponent and assigns sharedPref. getContext and onGetLayoutInflater
 * return wrapped contexts, so anything inflated or resolved through them uses Hilt. inject casts
 * this to EqualizerTutorialFragment, which means only an instance of that subclass can complete
 * attach.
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
public abstract class HiltFragmentBase<T extends ViewBinding> extends ViewModelListFragment<T>
    implements GeneratedComponentManager<Object> {
  // Generated component holder scoped to the Fragment.
  public volatile HiltComponentManager componentManager;

  /**
   * Lock object guarding only the lazy construction of componentManager.
   */
  public final Object componentLock = new Object();

  public HiltContextWrapper componentContext;
  /**
   * Set once from FragmentGetContextFix alongside the wrapper; when true, getContext skips the
   * null return after the host context has been cleared.
   */
  public boolean contextFromHost;

  /**
   * Makes inject run its lookup on the first attach only, whichever onAttach overload comes first.
   */
  public boolean injected = false;

  public final void initComponentContext() {
    // A wrapper that already exists is kept, which is what lets onAttach(Activity) compare it with
    // a newly passed activity.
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
    // The volatile read avoids locking once the manager is set; the inner check keeps racing first
    // callers from each constructing a manager.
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
      // The cast requires generatedComponent to return an AppComponent; playerPrefs is read
      // through its appComponent field.
      AppComponent fragmentComponent = (AppComponent) generatedComponent();
      ((EqualizerTutorialFragment) this).sharedPref = fragmentComponent.appComponent.playerPrefs();
    }
  }

  /**
   * - Attaches the Fragment to the Host Context.
   */
  @Override
  public final void onAttach(Context context) {
    // Calling super first ensures super.getContext() is non-null when the wrapper is created just
    // below.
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
    // Layouts inflated with the returned inflater get the HiltContextWrapper as their context.
    LayoutInflater inflatedLayoutInflater =
        baseLayoutInflater.cloneInContext(new HiltContextWrapper(baseLayoutInflater, this));
    return inflatedLayoutInflater;
  }

  @Override
  public final void onAttach(Activity activity) {
    // Passes when no wrapper has been built yet or when the wrapper resolves to this same
    // activity; any other activity throws.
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
