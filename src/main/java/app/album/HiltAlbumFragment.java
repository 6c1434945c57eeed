/*
 * A Hilt-style base for the albums tab gives the fragment a wrapped context, a component built on
 * demand and its injected preferences, then forwards base-list-fragment hooks to the album
 * subclass. On attach, initContext creates the wrapper once and inject fills sharedPref once;
 * getContext and onGetLayoutInflater hand that wrapper out. initViews, onResume and onThemeChanged
 * call the tab's hooks, and the adapter, recycler view, ad view model and grid queries are
 * answered from app.ui6.AlbumActionCallback when the subclass implements it, else with null or
 * false.
 */
package app.album;

import app.main.BaseViewBindingFragment;

import app.media.PlayerPrefs;

import app.res.AppComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for the album fragment: wraps its context and injects its dependencies on attach.
 */
public abstract class HiltAlbumFragment<T extends ViewBinding> extends BaseViewBindingFragment<T> implements GeneratedComponentManager {
    /**
     * Created lazily by initContext and kept for the fragment's life; null until the first attach.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * Volatile for the double-checked creation in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    /**
     * Guards inject so the preferences are read only on the first attach, although both onAttach
     * overloads call it.
     */
    public boolean injected;
    public final Object componentLock;

    public HiltAlbumFragment() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized read skips the lock once set, and the second
        // check under componentLock stops two threads each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, and unless the fix flag is set this returns null
        // instead of a wrapper around nothing.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            Object component = generatedComponent();
            // The cast means only AlbumFragment may extend this class; any other subclass throws
            // ClassCastException on attach.
            AlbumFragment albumFragment = (AlbumFragment) this;
            albumFragment.sharedPref = (PlayerPrefs) ((AppComponent) component).appComponent.sharedPreferences.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A second attach to a different activity fails here, since the existing wrapper stays
        // bound to the first activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override 
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation gets a context carrying this fragment's component, so inflated views can reach
        // it.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initContext() {
        if (contextWrapper == null) {
            // The flag is read from the same base context at the first wrap; later calls keep both
            // values.
            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // The albums tab's hooks. The tab (AlbumFragment) builds its views in onViewCreated(Bundle),
    // which initViews calls; its lists, ad view model and grid/list state (app.ui6.AlbumActionCallback)
    // are what the base list fragment shows the albums and the native ad rows through.

    /** Whether the tab shows its own top bar. */
    public boolean useToolbar() {
        return false;
    }

    /** Builds the tab's views; called from initViews, once the binding exists. */
    public void onViewCreated(Bundle savedInstanceState) {
    }

    /** Whether the tab's items are shown when it first becomes visible (see onFirstShow). */
    public boolean isItemsVisible() {
        return true;
    }

    /** Called once, when the tab is first resumed, with isItemsVisible(). */
    public void onFirstShow(boolean isItemsVisible) {
    }

    /** Rebinds the lists so the rows pick up new theme colours; called on every theme change. */
    public void refreshAdapters() {
    }

    /**
     * Per instance, so onFirstShow fires on the first onResume only, not on later resumes.
     */
    private boolean firstShown = false;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Runs after super so the binding and base views exist before the tab builds its own.
        onViewCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!firstShown) {
            firstShown = true;
            onFirstShow(isItemsVisible());
        }
    }

    @Override
    public void onThemeChanged(app.theme.AppTheme appTheme) {
        super.onThemeChanged(appTheme);
        // Theme changes may arrive while the view is gone; rebinding then would touch lists that
        // do not exist.
        if (getView() != null) {
            refreshAdapters();
        }
    }

    @Override
    public app.ui.base.SongListAdapter getAdapter() {
        return this instanceof app.ui6.AlbumActionCallback ? ((app.ui6.AlbumActionCallback) this).getAlbumAdapter() : null;
    }

    @Override
    public app.ui.base.SongListAdapter getSecondaryAdapter() {
        return this instanceof app.ui6.AlbumActionCallback ? ((app.ui6.AlbumActionCallback) this).getAlbumListAdapter() : null;
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView getRecyclerView() {
        return this instanceof app.ui6.AlbumActionCallback ? ((app.ui6.AlbumActionCallback) this).getAlbumRecyclerView() : null;
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView getSecondaryRecyclerView() {
        return this instanceof app.ui6.AlbumActionCallback ? ((app.ui6.AlbumActionCallback) this).getAlbumListRecyclerView() : null;
    }

    @Override
    public app.ui.base.BaseAdViewModel getAdViewModel() {
        return this instanceof app.ui6.AlbumActionCallback ? ((app.ui6.AlbumActionCallback) this).getAlbumDataSource() : null;
    }

    @Override
    public boolean isGridLayout() {
        return this instanceof app.ui6.AlbumActionCallback && ((app.ui6.AlbumActionCallback) this).isItemsVisibleFlag();
    }
}
