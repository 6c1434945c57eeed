/*
 * Coroutine body run from LaunchActivity to choose the first screen. If the "open_app" preference
 * is set, it starts the activity whose intent com.bumptech.glide.c_2.d builds from the launch
 * activity. Otherwise it adds a ThemeSelectFragment to the launch layout. create copies the
 * activity into a fresh instance. invoke runs the body straight away and returns the unit value,
 * so the coroutine finishes without suspending.
 */
package app.onboarding;

import Ea.w_2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.theme.ThemeSelectFragment;

import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ActivityLaunchBinding;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.start.LaunchActivity;

import ha.l_2;

import ua.p_2;

public final class LaunchNavigationCoroutine extends na.h_2 implements p_2 {
    /**
     * The launch activity supplies the preferences, the fragment manager and the container view.
     */
    public final LaunchActivity activity;

    public LaunchNavigationCoroutine(LaunchActivity activity, la.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final la.d_2 create(Object obj, la.d_2 continuation) {
        return new LaunchNavigationCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a new instance through create and runs its body directly with the
        // unit value.
        LaunchNavigationCoroutine coroutine = (LaunchNavigationCoroutine) create((w_2) obj, (la.d_2) obj2);
        l_2 unit = l_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ma.a_2 coroutine_suspended = ma.a_2.COROUTINE_SUSPENDED;
        Y1.g_2.j($result);
        // A missing key reads as false. A fresh install therefore goes to the theme picker, and
        // only a stored true skips it.
        if (this.activity.getPrefs().preferences.getBoolean("open_app", false)) {
            int stateFlag = MainActivity.stateFlag;
            this.activity.startActivity(com.bumptech.glide.c_2.d(this.activity));
        } else {
            // First launch: show the theme picker inside the launch frame
            Fragment fragment = new ThemeSelectFragment();
            FragmentManager fragmentManager = this.activity.s();
            androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);
            // The fragment is placed in the frameLaunch container's id, so the picker is drawn
            // inside the launch screen itself.
            fragmentTransaction.d(((ActivityLaunchBinding) this.activity.getBinding()).frameLaunch.getId(), fragment, fragment.getTag(), 1);
            int commitId = fragmentTransaction.j(false, true);
            new Integer(commitId);
        }

        // Both branches return the unit value. Navigation is the only result.
        return l_2.a;
    }
}
