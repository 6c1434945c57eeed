/*
 * A settings row that pairs a label and an on/off switch with a selector text naming one entry of
 * the freqs_effect string array. Switch changes reach applyChecked through the listener set in
 * onViewDrawn, whether they come from the user or from the checked setter. applyChecked recolours
 * the row, enables or disables the selector and notifies onCheckedChange. onViewDrawn also wires
 * the selector tap to a DispatchFunction and fills the selector with the first entry if nothing
 * was chosen. It then applies the switch's current state once, so the colours match before any
 * toggle.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import base.BaseBindingView
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.clickNoAnim
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.color
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.layoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visibleBy
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.LayoutSpectrumSwitchViewBinding
import app.ui.handler.DispatchFunction
import com.jalnetor.wave.audioplayer.smusicplayer.R
import app.res.Styleable

class SpectrumSwitchView(
    context: Context,
    attrs: AttributeSet?
) : BaseBindingView<LayoutSpectrumSwitchViewBinding>(context, attrs) {

    companion object {
        // The frequency picked when none was set: the first entry of freqs_effect.
        const val DEFAULT_VALUE = 0
    }

    var labelTextColor: Int = Color.WHITE
        set(value) {
            field = value
            binding.tvLabel.setTextColor(value)
        }

    var selectedItem: Int = 0
        set(value) {
            field = value
            // The index must lie within freqs_effect or the array read throws; selectedItem = 2
            // shows the third entry.
            selectorText = resources.getStringArray(R.array.freqs_effect)[value]
        }

    var selectorText: String = ""
        set(value) {
            field = value
            binding.tvSelector.text = value
        }

    var checked: Boolean = false
        set(value) {
            field = value
            // CompoundButton calls its listener only when the state actually changes, so setting
            // the same value does not rerun applyChecked.
            binding.switchEffect.isChecked = value
        }

    var onCheckedChange: ((checked: Boolean) -> Unit)? = null
    /**
     * Called with the picked frequency name and its index before selectedItem changes.
     */
    var onOptionChanged : ((item: String, option: Int) -> Unit)? = null
    /**
     * Shares storage with onOptionChanged, so setting either one replaces the other.
     */
    var onItemSelected: ((item: String, option: Int) -> Unit)?
        get() = onOptionChanged
        set(value) {
            onOptionChanged = value
        }
    var label: String = ""
        set(value) {
            field = value
            binding.tvLabel.text = value
        }

    var hasSelection: Boolean = true
        set(value) {
            field = value
            binding.tvSelector.visibleBy(value)
        }

    init {
        val array = this.context.obtainStyledAttributes(attrs, Styleable.SpectrumSwitchView)
        try {
            labelTextColor = array.getColor(Styleable.SpectrumSwitchView_label_text_color, Color.WHITE)
            hasSelection = array.getBoolean(Styleable.SpectrumSwitchView_hasSelection, true)
            array.getString(Styleable.SpectrumSwitchView_label)?.let { value -> label = value }
        } finally {
            array.recycle()
        }
    }

    override fun getViewBinding(): LayoutSpectrumSwitchViewBinding {
        return LayoutSpectrumSwitchViewBinding.inflate(context.layoutInflater, this, true)
    }

    fun applyChecked(checked: Boolean) {
        // Unchecked rows dim both texts to color_20; checked rows use labelTextColor for the label
        // and color_16 for the selector.
        binding.tvLabel.setTextColor(if (checked) labelTextColor else context.color(R.color.color_20))
        binding.tvSelector.setTextColor(context.color(if (checked) R.color.color_16 else R.color.color_20))
        binding.tvSelector.isEnabled = checked
        onCheckedChange?.invoke(checked)
    }

    override fun LayoutSpectrumSwitchViewBinding.onViewDrawn() {
        switchEffect.setOnCheckedChangeListener { _, isChecked ->
            applyChecked(isChecked)
        }

        tvSelector.clickNoAnim(listener = DispatchFunction(10, this@SpectrumSwitchView))

        // selectedItem is not set during init, so the text is still empty here unless a caller set
        // it first.
        if (selectorText == "") {
            selectorText = context.resources.getStringArray(R.array.freqs_effect)[0]
        }

        // This also calls onCheckedChange once if a handler is already set.
        applyChecked(switchEffect.isChecked)
    }
}
