/*
 * Recomputes the bottom inset kept by MainActivity's view model: the measured height of the media
 * player bar plus, when the flag is set, the measured height of the bottom navigation.
 */
package app.player;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity;

public final class BottomPaddingUpdater implements kotlin.jvm.functions.Function0 {
    public final MainActivity activity;
    public final boolean includeBottomNavigation;

    public BottomPaddingUpdater(MainActivity mainActivity, boolean includeBottomNavigation) {
        this.activity = mainActivity;
        this.includeBottomNavigation = includeBottomNavigation;
    }

    @Override
    public final Object invoke() {
        int n = MainActivity.companionFlag;
        // For a 160 px player and a 140 px navigation bar this sends 300 with the flag set and 160
        // without; before a measure pass both heights read 0.
        this.activity.getMainViewModel().updateBottomInset(this.activity.getBinding().mediaPlayer.getRoot().getMeasuredHeight() + (this.includeBottomNavigation ? this.activity.getBinding().bottomNavigation.getMeasuredHeight() : 0));
        return ha.l_2.a;
    }
}
