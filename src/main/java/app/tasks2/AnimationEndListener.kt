package app.tasks2

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

/**
 * Takes a falling image out of its layout once its animation has ended (posted, since a view
 * may not be removed from inside its own animation callback).
 */
class AnimationEndListener(private val layout: ViewGroup, private val view: View) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        layout.post {
            view.clearAnimation()
            layout.removeView(view)
        }
    }
}
