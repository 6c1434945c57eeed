/*
 * Feeds a pager of preset pages. submitPresets turns the flat preset list into pages, and each
 * page's ThemePagerViewHolder shows one page in its own grid. The callbacks and selectedPreset
 * here are shared state that the page holders read when they bind and when cells are tapped.
 */
package app.visualizer2

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BaseListAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getLayoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemThemePagerBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset

class ThemePagerAdapter(context: Context, val rvSize: IntArray):  BaseListAdapter(context) {

    var onEditClick: (() -> Any?)? = null

    var onDeleteClick: (() -> Any?)? = null

    var onCurrentPresetClick: ((VisualizerPreset?) -> Unit)? = null

    val presetPages by lazy { mutableListOf<List<VisualizerPreset?>>() }

    /**
     * The preset that the pages mark as current; each page holder reads it when it binds.
     */
    var selectedPreset: VisualizerPreset? = null

    // Splits the presets into pages of 8; a null entry stands for the add-new item.
    fun submitPresets(data: List<VisualizerPreset?>, withAddButton: Boolean) {
        // Example: 20 presets with the add button make 21 entries, split into pages of 8, 8 and 5,
        // with the add-new cell first on page one.
        val chunked = mutableListOf<List<VisualizerPreset?>>()
        val list = mutableListOf<VisualizerPreset?>()
        if (withAddButton) list.add(null)
        list.addAll(data)
        val chunkedList = list.chunked(8)
        chunked.addAll(chunkedList)
        // The pages replace the adapter's data through the base class; each page holder rebuilds
        // its grid from its own page on bind.
        submitData(chunked)
    }



    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): app.ui.base2.BindingViewHolder {
        val binding = ItemThemePagerBinding.inflate(
            context.getLayoutInflater(), parent, false
        )
        // Every page uses the same layout, so viewType is ignored.
        return ThemePagerViewHolder(this, binding)
    }


}
