/*
 * Shows visualizer presets as square grid cells, with a null entry standing for an add-new cell.
 * The view type of each item decides which layout is inflated and which PresetViewHolder
 * constructor binds it. The holder then reads presetTransformer and the two callbacks here to mark
 * the current cell and to route taps.
 */
package app.visualizer2

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BaseListAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getLayoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemVisualizerAddNewPresetBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemJalveMexSelectorBinding

class PresetAdapter(
    context: Context,
    rvSize: IntArray,
    val presetTransformer: PresetTransformer
) : BaseListAdapter(context) {

    /**
     * A quarter of the screen width, so four cells fill a row; for example, a 1080 px-wide display
     * gives 270 px. It is lazy because it needs resources.
     */
    private val itemSize: Int by lazy { context.resources.displayMetrics.widthPixels / 4 }

    /**
     * Called when the tapped preset equals presetTransformer.currentPreset.
     */
    var onCurrentPresetClick: (() -> Unit)? = null

    /** Taps on an item other than the current preset: the preset (null for the add-new item) and its position. */
    var onItemClick: ((com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset?, Int) -> Unit)? = null

    // A null item is the add-new entry.
    override fun getItemViewType(position: Int): Int {
        // The inner return leaves the function directly; type 0 maps to the add-new layout in
        // onCreateViewHolder.
        return if (items[position] == null) return 0 else 1
    }



    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): app.ui.base2.BindingViewHolder {
        return when (viewType) {
            0 -> {
                ItemVisualizerAddNewPresetBinding.inflate(
                    context.getLayoutInflater(), parent, false
                ).also {
                    it.root.layoutParams.also { lp ->
                        lp.height = itemSize
                        lp.width = itemSize
                    }
                    // Setting the same params object again makes the view request a fresh layout
                    // with the new size.
                    it.root.layoutParams = it.root.layoutParams
                }.let {
                    // The binding's type selects the holder's kind, which keeps each layout paired
                    // with its bind logic.
                    PresetViewHolder(this, it)
                }
            }

            else -> {
                ItemJalveMexSelectorBinding.inflate(
                    context.getLayoutInflater(), parent, false
                ).also {
                    it.root.layoutParams.also { lp ->
                        lp.height = itemSize
                        lp.width = itemSize
                    }
                    it.root.layoutParams = it.root.layoutParams
                }.let {
                    PresetViewHolder(this, it)
                }
            }
        }
    }
}
