/*
 * A context wrapper that a fragment hands out, so that layout inflation through it uses an
 * inflater bound to this wrapper. Both constructors register a WrapperLifecycleObserver on the
 * fragment's lifecycle. The LayoutInflater constructor seeds baseInflater, while the Context
 * constructor leaves it to be fetched lazily from the base context.
 */
package app.di.hilt;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.observer.WrapperLifecycleObserver;

public class HiltContextWrapper extends ContextWrapper {
    public LayoutInflater fragmentInflater;
    public LayoutInflater baseInflater;

    public HiltContextWrapper(Context context, Fragment fragment) {
        super(context);
        // These getClass calls act as null checks: a null context or fragment throws
        // NullPointerException here, before the observer is registered.
        context.getClass();
        fragment.getClass();
        WrapperLifecycleObserver observer = new WrapperLifecycleObserver(this);
        this.baseInflater = null;
        fragment.getLifecycle().addObserver(observer);
    }

    @Override
    public final Object getSystemService(String str) {
        // Every service other than the layout inflater comes straight from the base context.
        if (!"layout_inflater".equals(str)) {
            return getBaseContext().getSystemService(str);
        }
        if (this.fragmentInflater == null) {
            if (this.baseInflater == null) {
                this.baseInflater = (LayoutInflater) getBaseContext().getSystemService("layout_inflater");
            }
            // Cloning into this wrapper makes inflated views see this wrapper as their context.
            // The clone is cached, so every later call returns the same inflater.
            this.fragmentInflater = this.baseInflater.cloneInContext(this);
        }
        return this.fragmentInflater;
    }

    public HiltContextWrapper(LayoutInflater layoutInflater, Fragment fragment) {
        super(layoutInflater.getContext());
        layoutInflater.getClass();
        layoutInflater.getContext().getClass();
        fragment.getClass();
        WrapperLifecycleObserver observer = new WrapperLifecycleObserver(this);
        this.baseInflater = layoutInflater;
        fragment.getLifecycle().addObserver(observer);
    }
}
