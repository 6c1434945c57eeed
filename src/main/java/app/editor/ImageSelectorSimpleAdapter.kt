package app.editor

import android.content.Context
import android.view.ViewGroup
import app.ui.adapter.SelectorViewHolder
import app.ui.base2.BaseListAdapter
import app.ui.base2.BindingViewHolder
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.layoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemImageSelectorSimpleBinding

/**
 * The simple editor's picture grid (file paths) in square cells of [itemSize] px; the picked
 * picture gets a border.
 */
class ImageSelectorSimpleAdapter(context: Context, val itemSize: Int) : BaseListAdapter(context) {

    var selectedPath: String? = null

    /** The border of the picked cell, 2 dp. */
    val borderWidth: Lazy<Float> = lazy { 2f * context.resources.displayMetrics.density }

    /** A tapped picture becomes the picked one and goes to changeListener with its row. */
    fun onItemClick(path: String, position: Int) {
        val old = items.indexOf(selectedPath)
        selectedPath = path
        if (old >= 0) notifyItemChanged(old)
        notifyItemChanged(position)
        changeListener?.invoke(path, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        SelectorViewHolder(this, ItemImageSelectorSimpleBinding.inflate(context.layoutInflater, parent, false))
}
