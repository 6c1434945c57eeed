package Y1;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/** Whether the app turned off Hilt's fix of Fragment.getContext() after detach (it does not). */
public final class i_2 {
    private i_2() {
    }

    public static boolean e(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
