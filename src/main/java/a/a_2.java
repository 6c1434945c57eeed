package a;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The view model factory of a Hilt fragment: the app's components build the view models they
 * know (app.res.ViewModelKeys), the given factory the others.
 */
public final class a_2 {
    private a_2() {
    }

    public static ViewModelProvider.Factory g(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory);
    }
}
