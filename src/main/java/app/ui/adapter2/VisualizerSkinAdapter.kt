package app.ui.adapter2

import app.ui.base2.BindingViewHolder

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getLayoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemVisualizerSkinBinding

import app.visualizer3.ModelSelector
import app.ui.adapter.SelectorViewHolder
import app.ui.base2.BaseListAdapter

/**
 * Skin list that tracks one selected selector and can report changes to a listener.
 */
class VisualizerSkinAdapter(context: Context) : BaseListAdapter(context) {

    var onSelected: ((ModelSelector) -> Unit)? = null
    var selected: ModelSelector? = null

    /**
     * A skin list that tells a picked skin to onThemeClicked with its row and whether it was
     * picked by the user (always true here: silent selections do not call it).
     */
    constructor(context: Context, onThemeClicked: (ModelSelector, Int, Boolean) -> Unit) : this(context) {
        onSelected = { selector -> onThemeClicked(selector, items.indexOf(selector), true) }
    }

    /**
     * Selecting the same instance again does nothing. Passing null clears the selection without
     * calling the listener, and callListener false lets code set the selection silently.
     */
    fun select(selector: ModelSelector?, callListener: Boolean) {
        if (selector === selected) return
        val oldSelected = selected
        selected = selector
        // The old item is redrawn first so its highlight is cleared before the new one is drawn.
        oldSelected?.let { refreshItem(it) }
        selected?.let {
            refreshItem(it)
            if (callListener) onSelected?.invoke(it)
        }
    }

    /** A tapped skin becomes the selection, and the listener hears of it. */
    fun onItemClick(item: ModelSelector, position: Int) {
        select(item, true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return SelectorViewHolder(
            this, ItemVisualizerSkinBinding.inflate(
                context.getLayoutInflater(), parent, false
            )
        )
    }

}
