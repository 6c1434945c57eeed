/*
 * Shows a fixed catalogue of visualizer choices, all in one cell layout, and tracks one selected
 * entry. Attaching to a RecyclerView clears the selection and submits the 27 ModelSelector
 * constants in display order. onItemClick swaps the selection, refreshes the old and new rows
 * through refreshItem, and then reports the item and its row to changeListener. Every cell is a
 * SelectorViewHolder built with this adapter. Its height is a quarter of the screen width minus
 * four spacings.
 */
package app.ui.adapter2

import app.ui.base2.BindingViewHolder

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.dimenInt
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getLayoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemSelectVisualizerBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.fx.DustParticle_1
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_polygon.visualizer.CircleVisualizerPolygon_2_Remake
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_polygon.visualizer.CircleVisualizer_Polygon_3
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_polygon.visualizer.CircleVisualizer_Polygon_4
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.circle_2.CircleVisualizer_2_1
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.circle_2.CircleVisualizer_2_2
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.circle_2.CircleVisualizer_2_3
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.circle_2.CircleVisualizer_2_4
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.cirlce_1.CircleVisualizer_1_1
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.cirlce_1.CircleVisualizer_1_2
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.cirlce_1.CircleVisualizer_1_3
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.cirlce_1.CircleVisualizer_1_4
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.cirlce_1.CircleVisualizer_1_5
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.cirlce_1.CircleVisualizer_1_6
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_1.LineVisualizer_1_1
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_1.LineVisualizer_1_2
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_1.LineVisualizer_1_3
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_1.LineVisualizer_1_4
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_1.LineVisualizer_1_5
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_1.LineVisualizer_1_6
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_2.LineVisualizer_2_1
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_2.LineVisualizer_2_2
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_2.LineVisualizer_2_3
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_2.LineVisualizer_2_6
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_4.LineVisualizer_4_1
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_4.LineVisualizer_4_2
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_4.LineVisualizer_4_3

import app.media.PlayerPrefs
import app.visualizer3.ModelSelector
import app.res.DimenIds
import app.ui.adapter.SelectorViewHolder
import app.ui.base2.BaseListAdapter

class VisualizerSelectAdapter(context: Context, private val prefs: PlayerPrefs) :
    BaseListAdapter(context) {

    /**
     * The lazy delegate reads the dimension on first use, which is when the first cell is created,
     * not during construction.
     */
    private val spacing by lazy { context.dimenInt(DimenIds.dp4) }
    /**
     * This is null after every attach. Within this class, only onItemClick sets it.
     */
    var selected: ModelSelector? = null

    /** A tapped visualizer becomes the selection and goes to changeListener with its row. */
    fun onItemClick(item: ModelSelector, position: Int) {
        // The old value is captured before it is overwritten, so both the old and the new rows are
        // redrawn. On the first tap after an attach, old is null and only the tapped row
        // refreshes.
        val old = selected
        selected = item
        old?.let { refreshItem(it) }
        refreshItem(item)
        // The listener runs after the selection and refreshes, so it already sees the new item in
        // selected. The position is the one the caller passed in; it is not looked up in items.
        changeListener?.invoke(item, position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Here the base class handles the attach first, and only then is the selection cleared and
        // the list replaced. SpriteAdapter uses the opposite order.
        super.onAttachedToRecyclerView(recyclerView)
        selected = null
        // The same list is submitted again on every attach. Its order sets the row positions given
        // to changeListener: polygon circles first, then the line visualizers, then the circle
        // visualizers, and the particle effect last.
        submitData(listOf(
            CircleVisualizerPolygon_2_Remake.VISUALIZER_SELECTOR,
            CircleVisualizer_Polygon_3.VISUALIZER_SELECTOR,
            CircleVisualizer_Polygon_4.VISUALIZER_SELECTOR,
            LineVisualizer_1_1.VISUALIZER_SELECTOR,
            LineVisualizer_1_2.VISUALIZER_SELECTOR,
            LineVisualizer_1_3.VISUALIZER_SELECTOR,
            LineVisualizer_1_4.VISUALIZER_SELECTOR,
            LineVisualizer_1_5.VISUALIZER_SELECTOR,
            LineVisualizer_1_6.VISUALIZER_SELECTOR,
            LineVisualizer_2_1.VISUALIZER_SELECTOR,
            LineVisualizer_2_2.VISUALIZER_SELECTOR,
            LineVisualizer_2_3.VISUALIZER_SELECTOR,
            LineVisualizer_2_6.VISUALIZER_SELECTOR,
            LineVisualizer_4_1.VISUALIZER_SELECTOR,
            LineVisualizer_4_2.VISUALIZER_SELECTOR,
            LineVisualizer_4_3.VISUALIZER_SELECTOR,
            CircleVisualizer_1_1.VISUALIZER_SELECTOR,
            CircleVisualizer_1_2.VISUALIZER_SELECTOR,
            CircleVisualizer_1_3.VISUALIZER_SELECTOR,
            CircleVisualizer_1_4.VISUALIZER_SELECTOR,
            CircleVisualizer_1_5.VISUALIZER_SELECTOR,
            CircleVisualizer_1_6.VISUALIZER_SELECTOR,
            CircleVisualizer_2_1.VISUALIZER_SELECTOR,
            CircleVisualizer_2_2.VISUALIZER_SELECTOR,
            CircleVisualizer_2_3.VISUALIZER_SELECTOR,
            CircleVisualizer_2_4.VISUALIZER_SELECTOR,
            DustParticle_1.VISUALIZER_SELECTOR
        ))
    }

    /**
     * viewType is ignored, because every row uses the same selector layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val viewHolder = SelectorViewHolder(
            this, ItemSelectVisualizerBinding.inflate(
                parent.context.getLayoutInflater(), parent, false
            )
        )

        // Inflating with the parent and attachToRoot false lets the inflater give root layout
        // params from the parent, so layoutParams is set here.
        val viewWrapper = viewHolder.binding.root
        val layoutParam = viewWrapper.layoutParams
        // The result is truncated before the spacing is subtracted. For example, with a width of
        // 1081 and spacing of 8 px: 1081 / 4 = 270.25, which becomes 270, minus 32 gives 238.
        layoutParam.height = (prefs.getScreenWidth() / 4.0f).toInt() - spacing * 4
        viewWrapper.layoutParams = layoutParam

        return viewHolder
    }
}
