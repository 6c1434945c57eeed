/*
 * Handles drawer events in a way chosen by type. Type 1, targeting a NavigationView, starts
 * back-callback listening when that view's drawer opens. On close it stops listening and resets a
 * nonzero corner size. Type 0, targeting a MainFragment, shrinks and shifts the content view as
 * the drawer slides. Every other combination of type and callback does nothing.
 */
package app.main

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentMainBinding

class DrawerListenerAdapter(
    private val type: Int,
    private val target: Any
) : DrawerLayout.DrawerListener {
    override fun onDrawerOpened(drawerView: View) {
        when (type) {
            1 -> {
                target as NavigationView
                // Only reacts when the event is for the target view itself, not another drawer in
                // the same layout.
                if (drawerView == target) {
                    val backOrchestrator = target.drawerBackOrchestrator
                    // Posting defers the start to the view's message queue, so it runs after this
                    // callback returns.
                    drawerView.post(backOrchestrator::startListeningForBackCallbacksWithPriorityOverlay)
                }
            }
        }
    }

    override fun onDrawerClosed(drawerView: View) {
        when (type) {
            1 -> {
                target as NavigationView
                if (drawerView == target) {
                    target.drawerBackOrchestrator.stopListeningForBackCallbacks()
                    // Corners are reset only when the animation is on and still rounded, then
                    // recomputed from the current size.
                    if (target.drawerCornerBackAnimationEnabled && target.drawerCornerSize != 0) {
                        target.drawerCornerSize = 0
                        target.updateDrawerCornerSize(target.getWidth(), target.getHeight())
                    }
                }
            }
        }
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        when (type) {
            0 -> {
                target as MainFragment
                val r = target.binding as FragmentMainBinding
                // scale shrinks from 1 to 0.8 as the drawer opens
                val scaleOffset = 0.19999999f * slideOffset
                val u = 1 - scaleOffset

                try {
                    r.contentView.scaleX = u
                    r.contentView.scaleY = u
                } catch (e: Exception) {
                    // If setting the scale fails, it falls back to the fully open scale of 0.8.
                    r.contentView.scaleX = 0.8f
                    r.contentView.scaleY = 0.8f
                    e.printStackTrace()
                }

                // Example: a slideOffset of 0.5, a drawer width of 300 and a content width of 1000
                // give scaleOffset of about 0.1, so translationX is 150 - 25 = 125.
                val translationX: Float =
                    drawerView.width * slideOffset - r.contentView.width * scaleOffset / 4
                r.contentView.translationX = translationX
            }
        }
    }

    override fun onDrawerStateChanged(newState: Int) {}
}
