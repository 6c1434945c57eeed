/*
 * Lists layers as rows with square thumbnails and marks the row whose layer contains
 * selectedModel. Every row is a LayerViewHolder that reads thumbSize, selectedModel and context
 * back from this adapter when it binds, so a change to them shows only after rows are rebound.
 * LayerMenuAction invokes the align, edit and delete callbacks.
 */
package app.ui.adapter2

import app.ui.base2.BindingViewHolder

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BaseListAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.layoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemLayerEditorBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model

/**
 * thumbSize is in pixels and sets both the width and the height of each thumbnail view, as well as
 * the size Glide loads at.
 */
class LayerAdapter(context: Context, val thumbSize: Int) : BaseListAdapter(context) {

    var selectedModel: Model? = null
    var onDeleteClick: ((Layer) -> Unit)? = null
    var onEditClick: ((Layer) -> Unit)? = null
    var onAlignClick: ((Layer) -> Unit)? = null

    /** Called with the tapped layer and its row. */
    var listener: ((Layer, Int) -> Unit)? = null

    /** A layer list whose thumbnails are 48 dp, telling taps to the listener. */
    constructor(context: Context, listener: (Layer, Int) -> Unit) :
        this(context, (48 * context.resources.displayMetrics.density).toInt()) {
        // The primary constructor has already received 48 dp in pixels: at density 2.625 that is
        // 126, and toInt drops any fraction.
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return LayerViewHolder(
            this,
            ItemLayerEditorBinding.inflate(
                context.layoutInflater,
                parent,
                false
            )
        )
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // When no items are present, an empty list is submitted so that submitData has run once
        // before RecyclerView uses the adapter; existing items are left alone.
        if (items.isEmpty()) submitData(mutableListOf())
        super.onAttachedToRecyclerView(recyclerView)
    }
}
