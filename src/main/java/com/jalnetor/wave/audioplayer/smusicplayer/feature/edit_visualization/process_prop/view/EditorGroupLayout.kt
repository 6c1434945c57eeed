package com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.process_prop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.res.Styleable
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.LayoutEditorGroupViewLayoutBinding

/**
 * A titled group of editor rows. Children declared inside it in XML go into the content column;
 * a click on the title expands or collapses the content. Selection (setSelected) reaches the
 * title, the border and the rows, so the whole group shows as switched on.
 */
class EditorGroupLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var binding: LayoutEditorGroupViewLayoutBinding? = null

    var isExpand: Boolean = true
        set(value) {
            field = value
            binding?.let {
                it.lnContent.visibility = if (value) View.VISIBLE else View.GONE
                // The arrow points down while open and right while closed.
                it.imgExpand.rotation = if (value) 0f else -90f
            }
        }

    var label: CharSequence
        get() = binding?.tvLabel?.text ?: ""
        set(value) {
            binding?.tvLabel?.text = value
        }

    init {
        val b = LayoutEditorGroupViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        binding = b
        val a = context.obtainStyledAttributes(attrs, Styleable.EditorGroupLayout)
        try {
            label = a.getString(Styleable.EditorGroupLayout_label) ?: ""
            isExpand = a.getBoolean(Styleable.EditorGroupLayout_isExpand, true)
        } finally {
            a.recycle()
        }
        b.constraintTitle.setOnClickListener { isExpand = !isExpand }
    }

    /**
     * Views added after the group's own layout (the XML children) go into the content column.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        val content = binding?.lnContent
        if (content == null) {
            super.addView(child, index, params)
        } else {
            content.addView(child, params)
        }
    }
}
