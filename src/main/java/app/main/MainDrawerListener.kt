/*
 * Hides the player and bottom navigation while the drawer is more than 5% open, shows them
 * otherwise, and tells MainActivity whether to use its peek height.
 */
package app.main

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ActivityMainBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity

class MainDrawerListener(
    private val fragment: MainFragment
) : DrawerLayout.DrawerListener {
    /**
     * Records which side of the 0.05 threshold the last slide event was on; it starts false,
     * meaning closed.
     */
    private var drawerOpen = false

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        // This runs on every slide event, so visibility and peek height are set again even when
        // nothing changed.
        if (slideOffset > 0.05f) {
            (fragment.mainActivity.viewBinding as ActivityMainBinding).apply {
                mediaPlayer.root.gone()
                bottomNavigation.gone()
            }
            MainActivity.updatePeekHeight(fragment.mainActivity, false)
        } else {
            (fragment.mainActivity.viewBinding as ActivityMainBinding).apply {
                mediaPlayer.root.visible()
                bottomNavigation.visible()
            }
            MainActivity.updatePeekHeight(fragment.mainActivity, true)
        }
        // Runs once per open or close, when the offset crosses the threshold.
        if ((slideOffset > 0.05f) != drawerOpen) {
            drawerOpen = slideOffset > 0.05f
            fragment.toggleDrawer()
        }
    }

    override fun onDrawerOpened(drawerView: View) {}

    override fun onDrawerClosed(drawerView: View) {}

    override fun onDrawerStateChanged(newState: Int) {}
}
