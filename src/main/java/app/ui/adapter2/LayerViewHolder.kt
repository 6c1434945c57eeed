/*
 * Binds one layer row: the selection state, a thumbnail taken from the selector of the layer's
 * first model, and new option, drag and row-click handlers. Selection, thumbnail size and context
 * are read from the owning LayerAdapter on each bind.
 */
package app.ui.adapter2

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import app.actions.OptionClickAction
import app.res.DrawableRes
import app.ui.adapter.ItemClickAction
import app.ui.base2.BindingViewHolder
import com.bumptech.glide.Glide
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.clickNoAnim
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visibleBy
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemLayerEditorBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer

class LayerViewHolder(
    private val adapter: LayerAdapter,
    vb: ItemLayerEditorBinding,
) : BindingViewHolder(vb) {

    override fun bind(vb: ViewBinding, item: Any?, position: Int) {
        with(vb as ItemLayerEditorBinding) {
            item as Layer

            // Only the first model's selector drives the icon and the thumbnail; an empty model
            // list gives null, which takes the no-image path below.
            val mateSelector = item.models.takeIf { it.isNotEmpty() }?.first()?.modelSelector
            // True when the adapter's selectedModel is one of this layer's models. Such a row
            // shows the option button, border and overlay and hides the selector-type icon; other
            // rows do the reverse.
            val selectedModel = item.models.contains(adapter.selectedModel)
            imgOption.visibleBy(selectedModel)
            imgSelectorType.visibleBy(!selectedModel)
            // The size is applied again on every bind, and the params are assigned back so the
            // view lays out at thumbSize.
            imgVisualizerThumb.layoutParams.run {
                width = adapter.thumbSize
                height = adapter.thumbSize
                imgVisualizerThumb.layoutParams = this
            }
            viewBorder.visibleBy(selectedModel)
            imgVisualizerThumbOverlay.visibleBy(selectedModel)
            // Selector type 1 is text, 2 is image
            imgSelectorType.setImageResource(
                when (mateSelector?.type) {
                    // A missing selector and type 2 share the image icon; any type other than 1
                    // and 2 gets the visualizer icon.
                    null -> DrawableRes.ic_select_type_image
                    2 -> DrawableRes.ic_select_type_image
                    1 -> DrawableRes.ic_select_type_text
                    else -> DrawableRes.ic_select_visualizer
                }
            )

            // Type 1 thumbnails fit whole inside the square; all others, including a null
            // selector, are cropped to fill it.
            imgVisualizerThumb.scaleType =
                if (mateSelector?.type == 1) ImageView.ScaleType.CENTER_INSIDE else ImageView.ScaleType.CENTER_CROP

            mateSelector?.let {
                val requestCreator = Glide.with(adapter.context)
                    .`as`(Drawable::class.java)
                    .load(it.source)

                // Only type 2 sources get the extra e and r calls before the request is sized to a
                // thumbSize square and started.
                if (mateSelector.type == 2) {
                    requestCreator.e(h2.k.b)
                    requestCreator.r()
                }
                requestCreator.override(adapter.thumbSize, adapter.thumbSize)
                    .into(imgVisualizerThumb)

            } ?: run {
                // Clearing cancels any load still pending on this recycled view, so an image
                // started for an earlier row cannot land on top of the placeholder.
                Glide.with(adapter.context).clear(imgVisualizerThumb)
                imgVisualizerThumb.setImageResource(DrawableRes.ic_no_image)
            }

            imgOption.clickNoAnim(listener = OptionClickAction(this@LayerViewHolder, adapter, item, 7))

            imgMovingItem.setOnTouchListener(DragTouchListener(adapter, 0, this@LayerViewHolder))

            // position is captured now, so a tap reports the row index from the last bind.
            root.onAvoidDoubleClick(
                action = ItemClickAction(
                    adapter,
                    item,
                    position,
                    5
                ),
            )
        }
    }
}
