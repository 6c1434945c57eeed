package app.event

import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.customview.EventViewLayout

/**
 * Work posted on an event layer's handler. Kind 0 (the only one) stops every falling image and
 * takes them all away.
 */
class EventRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            else -> (target as EventViewLayout).removeFlowerFromLayout()
        }
    }
}
