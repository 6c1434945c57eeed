package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A seek bar that reports a drag as three steps: [OnSeekingListener.onPreSeeking] when the finger
 * goes down, [OnSeekingListener.onSeeking] with each value the user moves to, and
 * [OnSeekingListener.onStopSeeking] when it is let go. Values set by code are not reported.
 */
class SlimSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatSeekBar(context, attrs) {

    interface OnSeekingListener {
        fun onPreSeeking()
        fun onSeeking(value: Int)
        fun onStopSeeking()
    }

    fun setOnSeekingListener(listener: OnSeekingListener?) {
        setOnSeekBarChangeListener(listener?.let { SeekingAdapter(it) })
    }

    /** Turns the seek bar's change callbacks into the three seeking steps. */
    class SeekingAdapter(private val listener: OnSeekingListener) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) listener.onSeeking(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) = listener.onPreSeeking()

        override fun onStopTrackingTouch(seekBar: SeekBar) = listener.onStopSeeking()
    }
}
