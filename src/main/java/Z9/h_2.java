package Z9;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * The component manager of a Hilt fragment: builds the fragment's component (app.res.AppComponent)
 * from its activity's component on first request.
 */
public final class h_2 extends FragmentComponentManager {
    public h_2(Fragment fragment) {
        super(fragment);
    }

    /** The activity that the context leads to, unwrapping context wrappers. */
    public static Context b(Context context) {
        return findActivity(context);
    }
}
