package app.player;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j0_2;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BindingBottomSheetFragment;

/**
 * Bottom sheet base that wraps its context and links to a generated component, injecting once on
 * first attach.
 */
public abstract class InjectableBaseFragment<T extends ViewBinding> extends BindingBottomSheetFragment<T> implements ba.b_2 {



    public Z9.k contextWrapper;
    public boolean contextReady;
    /**
     * Volatile so the double-checked creation below never exposes a half-built holder to another
     * thread.
     */
    public volatile Z9.h_2 componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;


    /**
     * Creates the wrapper only once; contextReady records the result of checking the base context
     * at that moment.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new Z9.k(super.getContext(), this);
            contextReady = Y1.i_2.e(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation of the component holder.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new Z9.h_2(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and none was marked ready earlier, so a
        // detached fragment keeps its wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final j0_2 getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models are created through the component.
        return a.a_2.g(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag ensures injection runs once across both onAttach overloads.
        if (!injected) {
            injected = true;
            SheetFragmentInjector injector = (SheetFragmentInjector) generatedComponent();
            SheetFragment fragment = (SheetFragment) this;
            // The injector has nothing to set on this fragment; the call only forces the component
            // to exist.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so views inflate with a context tied to this fragment.
        return onGetLayoutInflater.cloneInContext(new Z9.k(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Z9.k contextWrapper = this.contextWrapper;
        boolean z = true;
        // A second attach must be to the same activity; attaching to another one fails the check
        // below.
        if (contextWrapper != null && Z9.h_2.b(contextWrapper) != activity) {
            z = false;
        }
        Y1.a_2.a(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            SheetFragmentInjector injector = (SheetFragmentInjector) generatedComponent();
            SheetFragment fragment = (SheetFragment) this;
            injector.getClass();
        }
    }
}
