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
import app.media.PlayerPrefs;
import app.res.AppComponent;
import app.res.DependencyProvider;
import app.ui.base.BindingFragment;
import component.GeneratedComponentManager;
import support.AppServices;
import support.HiltPreconditions;

/**
 * inject() casts this to AddingModelFragment and the component to PlaylistDao and AppComponent, so
 * any other subclass or component type fails with ClassCastException.
 */
public abstract class ViewBindingFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager {
    public boolean contextReady;
    public volatile HiltComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public HiltContextWrapper hiltContext;

    /**
     * The wrapper is built only once; contextReady is recorded at that moment and not refreshed
     * later.
     */
    public final void initContext() {
        if (this.hiltContext == null) {
            this.hiltContext = new HiltContextWrapper(super.getContext(), this);
            this.contextReady = AppServices.isContextReady(super.getContext());
        }
    }

    /**
     * Double-checked locking: the volatile field ensures other threads see a fully built manager,
     * and the lock keeps it to a single instance.
     */
    @Override
    public final Object generatedComponent() {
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
        // Returns null while detached unless the context was marked ready when the wrapper was
        // built.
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

    /**
     * Runs once per instance even though both onAttach overloads call it.
     */
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        PlaylistDao playlistDao = (PlaylistDao) generatedComponent();
        AddingModelFragment fragment = (AddingModelFragment) this;
        AppComponent appComponent = (AppComponent) playlistDao;
        fragment.playerPrefs = (PlayerPrefs) appComponent.singletonComponent.playerPrefsProvider.get();
        DependencyProvider dependencies = appComponent.dependencies;
        fragment.adapter = dependencies.provideAdapter();
        fragment.dialogManager = dependencies.provideDialogManager();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        // The inflater is cloned with a Hilt wrapper so views inflated from it can reach this
        // fragment's component.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.hiltContext;
        // The first attach passes because no wrapper exists yet. A later attach to a different
        // activity fails the check.
        HiltPreconditions.checkState(hiltContextWrapper == null || HiltComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
