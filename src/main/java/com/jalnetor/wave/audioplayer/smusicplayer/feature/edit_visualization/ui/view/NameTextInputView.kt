/*
 * Wraps an inflated text field and a clear icon into one view that is styled from XML attributes.
 * Each styling setter stores its value and pushes it straight into the bound widgets. The init
 * block goes through those setters, so the binding must be usable before init runs. The text
 * itself is not stored here. Once the view is drawn, a text watcher and a click handler on the
 * clear icon are attached, each built with this view.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view

import android.content.Context
import android.graphics.Color
import android.text.TextWatcher
import android.util.AttributeSet
import base.BaseBindingView
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.clickNoAnim
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.layoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.tintImage
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.LayoutTextNameInputBinding
import app.ui.handler.DispatchFunction
import app.res.Styleable
import app.playlist2.NameTextWatcher

class NameTextInputView(
    context: Context,
    attrs: AttributeSet?
) : BaseBindingView<LayoutTextNameInputBinding>(context, attrs) {

    var hint: String = ""
        set(value) {
            field = value
            binding.edtInput.hint = value
        }

    var actionTint: Int = Color.BLACK
        set(value) {
            field = value
            binding.imgClear.tintImage(value)
        }

    var textColor: Int = Color.BLACK
        set(value) {
            field = value
            binding.edtInput.setTextColor(value)
        }

    var hintColor: Int = Color.GRAY
        set(value) {
            field = value
            binding.edtInput.setHintTextColor(value)
        }

    var onTextChange: TextWatcher? = null

    var text: String
        get() = binding.edtInput.text.toString()
        set(value) {
            binding.edtInput.setText(value)
        }

    init {
        // Recycled in finally, so the typed array is returned even when a read throws.
        val array = this.context.obtainStyledAttributes(attrs, Styleable.NameTextInputView)
        try {
            // A missing hint skips the setter, so the field keeps whatever hint the layout gave
            // it.
            array.getString(Styleable.NameTextInputView_android_hint)?.let { value -> hint = value }
            // The current value is the fallback, so an absent attribute still runs the setter and
            // applies black or gray to the widget.
            actionTint = array.getColor(Styleable.NameTextInputView_iconTint, actionTint)
            textColor = array.getColor(Styleable.NameTextInputView_android_textColor, textColor)
            hintColor = array.getColor(Styleable.NameTextInputView_android_textColorHint, hintColor)
        } finally {
            array.recycle()
        }
    }

    override fun getViewBinding(): LayoutTextNameInputBinding {
        return LayoutTextNameInputBinding.inflate(context.layoutInflater, this, true)
    }

    override fun LayoutTextNameInputBinding.onViewDrawn() {
        binding.edtInput.addTextChangedListener(NameTextWatcher(2, this@NameTextInputView))
        binding.imgClear.clickNoAnim(listener = DispatchFunction(9, this@NameTextInputView))
    }
}
