package com.jalnetor.wave.audioplayer.smusicplayer.common.extension

import android.view.View

private const val CLICK_SCALE = 0.92f
private const val CLICK_HALF_DURATION = 70L

/**
 * Short press feedback: the view shrinks a little and springs back, then [onEnd] runs. A view
 * that is not attached gets no animation and [onEnd] runs at once.
 */
fun View.animateClick(onEnd: () -> Any?) {
    if (!isAttachedToWindow) {
        onEnd()
        return
    }
    animate().cancel()
    animate().scaleX(CLICK_SCALE).scaleY(CLICK_SCALE).setDuration(CLICK_HALF_DURATION)
        .withEndAction {
            animate().scaleX(1f).scaleY(1f).setDuration(CLICK_HALF_DURATION)
                .withEndAction { onEnd() }
                .start()
        }
        .start()
}

/**
 * End of the click animation: hands the clicked view to the click action. Called through
 * [ViewActionInvoker].
 */
@JvmName("b")
internal fun runAnimatedClick(view: View, action: (View) -> Any?): Any {
    action(view)
    return Unit
}
