/*
 * A Function0 acts as a lazy supplier whose result is chosen by a fixed index given at
 * construction: either the fragment itself or one of three view-model objects taken from its host
 * activity. Several indexes give the same result, and each call reads the activity anew rather
 * than caching a value.
 */
package app.album;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy provider that, depending on {@code index}, returns the fragment itself or its activity's
 * view-model store, default creation extras or default view-model factory.
 */
public final class FragmentOwnerLazy extends Lambda implements Function0 {

    /**
     * Selects which object invoke returns; fixed for the instance's life.
     */
    public final int index;
    public final Fragment fragment;

    public FragmentOwnerLazy(Fragment fragment, int index) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Groups: 0, 1, 11 to 14, 27 and any other value return the fragment; 2, 5, 8, 15, 18, 21,
        // 24 the activity's ViewModelStore; 3, 6, 9, 16, 19, 22, 25 its default CreationExtras; 4,
        // 7, 10, 17, 20, 23, 26 its default factory.
        switch (index) {
            case 0: {
                return this.fragment;
            }
            case 1: {
                return this.fragment;
            }
            case 2: {
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so every activity-backed index must be invoked only while attached, for example
                // after onAttach.
                return this.fragment.requireActivity().getViewModelStore();
            }
            case 3: {
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 4: {
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 5: {
                return this.fragment.requireActivity().getViewModelStore();
            }
            case 6: {
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 7: {
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 8: {
                return this.fragment.requireActivity().getViewModelStore();
            }
            case 9: {
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 10: {
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 11: {
                return this.fragment;
            }
            case 12: {
                return this.fragment;
            }
            case 13: {
                return this.fragment;
            }
            case 14: {
                return this.fragment;
            }
            case 15: {
                return this.fragment.requireActivity().getViewModelStore();
            }
            case 16: {
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 17: {
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 18: {
                return this.fragment.requireActivity().getViewModelStore();
            }
            case 19: {
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 20: {
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 21: {
                return this.fragment.requireActivity().getViewModelStore();
            }
            case 22: {
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 23: {
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 24: {
                return this.fragment.requireActivity().getViewModelStore();
            }
            case 25: {
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 26: {
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 27: {
                return this.fragment;
            }
            // An unlisted index such as 28 or -1 falls back to the fragment rather than failing.
            default: {
                return this.fragment;
            }
        }
    }
}
