/*
 * Feeds the horizontal cover picker a list of nullable image paths, with null at index 0 standing
 * for the "add picture" tile. Each view type has its own PresetCoverViewHolder constructor.
 * Holders read selectedPosition at bind time to draw the overlay, so select() only has to refresh
 * the rows that change.
 */
package presets

import android.content.Context
import android.view.ViewGroup
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.dp
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.layoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemAddNewPictureBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemPresetCoverBinding
import app.ui.base2.BaseListAdapter
import app.ui.base2.BindingViewHolder

class PresetCoverAdapter(context: Context) : BaseListAdapter(context) {
    // A null entry stands for the "add picture" item
    override fun getItemViewType(position: Int): Int {
        return if (items[position] == null) 0 else 1
    }

    fun setData(list: List<String?>) {
        // The null is always prepended, so real paths start at index 1.
        val newList = mutableListOf<String?>(null)
        newList.addAll(list)
        submitData(newList)
    }

    var onAddClick: (() -> Unit)? = null

    private val itemSize = 50.dp
    /**
     * Holds a position, not a path; 1 is the first entry after the add tile.
     */
    var selectedPosition = 1

    fun select(position: Int) {
        // Each position is mapped to the first index holding an equal value, so with duplicate
        // paths the first copy is refreshed. An out-of-range position makes getOrNull return null,
        // which matches the add tile. Example: going from 1, select(3) refreshes rows 3 and 1.
        val newId = indexOfFirst { it == items.getOrNull(position) }
        val oldId = indexOfFirst { it == items.getOrNull(selectedPosition) }
        selectedPosition = position
        // Guards against the -1 that indexOfFirst returns when no item matches.
        if (newId <= items.indices.last && newId >= 0) {
            notifyItemChanged(newId)
        }
        if (oldId <= items.indices.last && oldId >= 0) {
            notifyItemChanged(oldId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return with(context) {
            if (viewType == 0) {
                ItemAddNewPictureBinding.inflate(layoutInflater, parent, false)
                    .also {
                        // Inflating against parent gives non-null params here; both item types get
                        // the same 50 dp square.
                        val layoutParams = it.root.layoutParams
                        layoutParams.width = itemSize
                        layoutParams.height = itemSize
                        it.root.layoutParams = layoutParams
                    }
                    .let { PresetCoverViewHolder(this@PresetCoverAdapter, it) }
            } else {
                ItemPresetCoverBinding.inflate(layoutInflater, parent, false)
                    .also {
                        val layoutParams = it.root.layoutParams
                        layoutParams.width = itemSize
                        layoutParams.height = itemSize
                        it.root.layoutParams = layoutParams
                    }
                    .let { PresetCoverViewHolder(this@PresetCoverAdapter, it) }
            }
        }
    }
}
