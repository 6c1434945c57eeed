package Z9;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.di.hilt.HiltContextWrapper;

/**
 * The context that a Hilt fragment hands out: it wraps the host's context and inflates views with
 * an inflater bound to itself, so views inflated there reach the fragment's component.
 */
public final class k extends HiltContextWrapper {
    public k(Context context, Fragment fragment) {
        super(context, fragment);
    }

    public k(LayoutInflater layoutInflater, Fragment fragment) {
        super(layoutInflater, fragment);
    }
}
