/*
 * Pairs a SeekBar with a progress label, and one attribute colours both. max and progress have no
 * fields of their own and read and write the SeekBar directly. The label changes only when
 * updateProgressText is called. onViewDrawn hands this view to a SeekBarChangeAdapter as the bar's
 * listener and then shows the starting progress.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view

import edit.theme.ui.SeekBarChangeAdapter
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.SeekBar
import base.BaseBindingView
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.layoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.LayoutSeekbarInput2Binding
import app.res.Styleable

class SeekbarInputView2(
    context: Context,
    attrs: AttributeSet?
) : BaseBindingView<LayoutSeekbarInput2Binding>(context, attrs) {

    var seekbarColor: Int = Color.BLACK
        set(value) {
            field = value
            binding.tvProgress.setTextColor(value)
            // The thumb and track take the same tint as the label text.
            binding.sbInput.apply {
                thumb.setTint(value)
                progressDrawable.setTint(value)
            }
        }

    var max: Int
        get() = binding.sbInput.max
        set(value) {
            binding.sbInput.max = value
        }

    var progress: Int
        get() = binding.sbInput.progress
        set(value) {
            // Only moves the bar; the label keeps its old text until updateProgressText runs.
            binding.sbInput.progress = value
        }

    var onCreateTextProgress: ((Int, Int) -> String)? = null
    var onSeekingListener: SeekBar.OnSeekBarChangeListener? = null

    init {
        val styleables = this.context.obtainStyledAttributes(attrs, Styleable.SeekbarInputView2)
        try {
            seekbarColor = styleables.getColor(Styleable.SeekbarInputView2_seekbar_color, seekbarColor)
        } finally {
            styleables.recycle()
        }
    }

    fun updateProgressText(currentProgress: Int) {
        // With no formatter, progress 40 shows "40"; with { p, m -> "$p/$m" } and max 100 it shows
        // "40/100".
        binding.tvProgress.text = onCreateTextProgress?.invoke(currentProgress, max) ?: "$currentProgress"
    }

    override fun getViewBinding(): LayoutSeekbarInput2Binding {
        return LayoutSeekbarInput2Binding.inflate(context.layoutInflater, this, true)
    }

    override fun LayoutSeekbarInput2Binding.onViewDrawn() {
        sbInput.apply {
            setOnSeekBarChangeListener(SeekBarChangeAdapter(2, this@SeekbarInputView2))
        }
        updateProgressText(progress)
    }
}
