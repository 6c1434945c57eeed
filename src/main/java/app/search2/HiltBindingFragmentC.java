package app.search2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

/**
 * Lazy component plus one-time injection for SearchDetailFragment, via FragmentComponentC.
 */
public abstract class HiltBindingFragmentC<T extends ViewBinding> extends BaseSearchFragment<T> implements ba.b_2 {
    public volatile Z9.h_2 componentManager;
    public final Object componentLock = new Object();

    public Z9.k componentContext;

    public boolean usesHiltContext;


    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Checked twice, outside and inside the lock, so the manager is created exactly once
        // without locking on every call.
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
        // Before attach, and with no wrapper flagged as in use, return null.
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
        // The wrapper is ensured first because the component is built against this fragment.
        ensureComponentContext();
        // Guarded by the flag so injection runs on the first attach only.
        if (!injected) {
            injected = true;
            FragmentComponentC component = (FragmentComponentC) generatedComponent();
            SearchDetailFragment fragment = (SearchDetailFragment) this;
            // null check on the component
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = getLayoutInflater(savedInstanceState);
        // A new wrapper per inflater call keeps inflated views tied to this fragment.
        return layoutInflater.cloneInContext(new Z9.k(layoutInflater, this));
    }

    public final void ensureComponentContext() {
        // Created once; later calls keep the wrapper that onAttach(Activity) validates.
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
        // Rejects a second attach whose activity differs from the existing wrapper's base.
        Y1.a_2.a(hiltContextWrapper == null || Z9.h_2.b(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            FragmentComponentC component = (FragmentComponentC) generatedComponent();
            SearchDetailFragment fragment = (SearchDetailFragment) this;
            // null check on the component
            component.getClass();
        }
    }
}
