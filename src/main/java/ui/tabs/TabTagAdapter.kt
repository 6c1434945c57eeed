/*
 * Shows tab titles as a list and tracks the selected row and a selection-change callback. Each row
 * is a SelectorViewHolder holding this adapter, so row clicks can update the selection directly.
 */
package ui.tabs

import app.ui.base2.BindingViewHolder

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getLayoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemTabTag2Binding

import app.ui.base2.BaseListAdapter
import app.ui.adapter.SelectorViewHolder

class TabTagAdapter(
    context: Context,
    val tagStyle: Int
) : BaseListAdapter(context) {

    /**
     * Defaults to 0, so the first tab starts selected.
     */
    var selectedPosition = 0

    var onSelectionChanged: ((oldPosition: Int, newPosition: Int) -> Unit)? = null

    /**
     * Shows the given tab titles.
     */
    fun updateTabs(tabs: List<String>) {
        submitData(tabs)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val bind =
            ItemTabTag2Binding.inflate(parent.context.getLayoutInflater(), parent, false)
        // Passing the adapter lets the holder's click handling read and write selectedPosition.
        return SelectorViewHolder(this, bind)
    }

}
