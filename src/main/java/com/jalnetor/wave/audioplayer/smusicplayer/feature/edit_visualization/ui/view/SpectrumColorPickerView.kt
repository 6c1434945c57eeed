/*
 * Shows a labelled colour swatch with its hex text, and a tap on the view starts the picker
 * action. colorInt is the single stored colour. colorHex is derived from it on read and parsed
 * into it on write, and every real change repaints both the hex text and the swatch. The callbacks
 * carry a pick back out, and by default onColorChange forwards to onColorPicked.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import base.BaseBindingView
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.clickNoAnim
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.colorIntToHex
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.layoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.LayoutSpectrumColorViewBinding
import app.res.Styleable
import visualization.SpectrumColorPickerAction

class SpectrumColorPickerView(
    context: Context,
    attrs: AttributeSet?
) : BaseBindingView<LayoutSpectrumColorViewBinding>(context, attrs) {

    var label: String = ""
        set(value) {
            field = value
            binding.tvLabel.text = value
        }

    var colorInt: Int = 0
        set(value) {
            // Equal values return early, so with the starting 0 an init colour of 0 leaves the hex
            // text and the swatch unset.
            if (value == field) return
            field = value
            // Runs after the field is assigned, so colorHex already reads the new colour.
            binding.tvColor.text = colorHex
            binding.viewColor.setBackgroundColor(value)
        }

    var colorHex: String
        get() {
            return colorInt.colorIntToHex()
        }
        set(value) {
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, and then
            // colorInt stays unchanged.
            colorInt = Color.parseColor(value)
        }

    var onColorPicked: ((colorInt: Int) -> Unit)? = null

    /**
     * Hears a colour picked in the dialog, as the hex text now shown; unless replaced, it hands
     * the picked colour on to [onColorPicked].
     */
    var onColorChange: ((colorHex: String) -> Unit)? = { onColorPicked?.invoke(colorInt) }

    init {
        val array = this.context.obtainStyledAttributes(attrs, Styleable.SpectrumColorPickerView)
        try {
            colorInt = array.getColor(Styleable.SpectrumColorPickerView_init_color, Color.WHITE)
            array.getString(Styleable.SpectrumColorPickerView_label)?.let { value -> label = value }
        } finally {
            array.recycle()
        }
    }

    override fun getViewBinding(): LayoutSpectrumColorViewBinding {
        return LayoutSpectrumColorViewBinding.inflate(context.layoutInflater, this, true)
    }

    override fun LayoutSpectrumColorViewBinding.onViewDrawn() {
        // A tap anywhere on the root goes to SpectrumColorPickerAction, which is built with this
        // view.
        root.clickNoAnim(listener = SpectrumColorPickerAction(this@SpectrumColorPickerView, 0))
    }

    companion object {
        /** The colour the picker starts from before the view's own colour is put in. */
        const val DEFAULT_STATE = "#FFFFFF"
    }
}
