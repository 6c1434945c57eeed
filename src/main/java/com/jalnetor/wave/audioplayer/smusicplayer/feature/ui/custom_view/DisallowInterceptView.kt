/*
 * Keeps ancestors from intercepting touches in this frame. Each dispatched event asks the parent
 * chain not to intercept. The request is lifted when this view handles an up or cancel itself.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class DisallowInterceptView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    init {
        requestDisallowInterceptTouchEvent(true)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Done on every event because a ViewGroup clears its disallow flag when a new gesture
        // begins with ACTION_DOWN.
        parent?.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {

        when (event?.action) {
            MotionEvent.ACTION_MOVE -> {
                requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                requestDisallowInterceptTouchEvent(false)
            }
            else -> {}
        }

        return super.onTouchEvent(event)
    }
}
