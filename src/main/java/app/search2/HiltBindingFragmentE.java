package app.search2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

/**
 * Lazy component with single injection for AlbumsTabFragment, via FragmentComponentE.
 */
public abstract class HiltBindingFragmentE<T extends ViewBinding> extends BaseSearchFragment<T> implements ba.b_2 {
    public volatile Z9.h_2 componentManager;
    public final Object componentLock = new Object();

    public Z9.k componentContext;

    public boolean usesHiltContext;


    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // At most one manager, even if several threads call this before it exists.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new Z9.h_2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Unattached and with no wrapper flagged as in use, this returns null.
        if (super.getContext() == null && !usesHiltContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory delegate = super.getDefaultViewModelProviderFactory();
        return a.a_2.g(this, delegate);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Ensure the wrapper before injection so the component has a context.
        ensureComponentContext();
        // The flag is set first, so re-attaching never injects a second time.
        if (!injected) {
            injected = true;
            FragmentComponentE component = (FragmentComponentE) generatedComponent();
            AlbumsTabFragment fragment = (AlbumsTabFragment) this;
            // null check on the component
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = getLayoutInflater(savedInstanceState);
        // Inflation goes through the fragment's wrapper context.
        return layoutInflater.cloneInContext(new Z9.k(layoutInflater, this));
    }

    public final void ensureComponentContext() {
        // Built once and kept; the activity-match check relies on it staying fixed.
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = new Z9.k(superContext, this);
            usesHiltContext = Y1.i_2.e(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Z9.k hiltContextWrapper = componentContext;
        // Throws if the existing wrapper's base is not the activity being attached.
        Y1.a_2.a(hiltContextWrapper == null || Z9.h_2.b(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            FragmentComponentE component = (FragmentComponentE) generatedComponent();
            AlbumsTabFragment fragment = (AlbumsTabFragment) this;
            // null check on the component
            component.getClass();
        }
    }
}
