/*
 * Binds the rows of thirteen list adapters with one view holder class. Each constructor accepts
 * one adapter type and its row binding and fixes an integer viewType, so adapter, layout and code
 * are paired when the holder is created. bind switches on that code, casts the binding, the item
 * and the stored adapter back to the matching types, draws the row from the adapter's selection
 * state, loads images with Glide where the row has one, and wires taps back to the adapter with
 * the row's position.
 */
package app.ui.adapter

import app.visualizer3.ModelSelector
import app.list.click.SelectClickAction
import app.list.click.SelectableAdapter
import app.effect.EffectHolder
import app.res.DrawableRes
import app.res.ResourceIds
import app.ui.adapter2.ModelAdapter
import app.ui.adapter2.RadioSelectorAdapter
import app.ui.adapter2.VisualizerSelectAdapter
import app.ui.adapter2.VisualizerSkinAdapter
import app.ui.base2.BaseListAdapter
import app.ui.base2.BindingViewHolder
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.clickNoAnim
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.invisibleBy
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.setTint
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.tintImage
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visibleBy
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemEffectManagerBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemFreqChooserBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemImageLocalSelectorBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemImageSelectorSimpleBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemImageShapeBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemImageSimpleEditorBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemPopupWindowSelectorBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemSelectVisualizerBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemSimpleRadioSelectorBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemTabTag2Binding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemTextEditorSimpleBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemTextPropSelectorBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemVisualizerSkinBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.BitmapTextView
import textstyle.ColorItem
import textstyle.ColorSelectorAdapter
import ui.tabs.TabItemClickListener
import ui.tabs.TabTagAdapter
import app.effect.manager.ApplyEffectListener
import app.ui.handler.ItemClickForwarder
import app.ui.handler.DispatchFunction
import app.ui.handler.EffectManagerAdapter
import app.editor.ImageSelectorSimpleAdapter
import app.editor.ImageSimpleEditorAdapter
import app.editor.TextEditorAdapter
import app.popup.DialogEvent
import app.popup.PopupSelectorAdapter

class SelectorViewHolder : BindingViewHolder {
    /**
     * Set only by the constructors, from 0 to 12, and read by bind to pick its branch.
     */
    val viewType: Int
    /**
     * Kept as the base type; each bind branch casts it back to the adapter class its constructor
     * accepted, which always matches because the constructor sets this and viewType together.
     */
    val adapter: BaseListAdapter

    /**
     * For tab rows: called with the tab's title and position when another tab is picked.
     */
    var onTagClick: ((String, Int) -> Unit)? = null

    constructor(adapter: SelectableAdapter, binding: ItemImageShapeBinding) : super(binding) {
        this.viewType = 1
        this.adapter = adapter
    }

    /**
     * The frequency rows get code 0 although this constructor comes second; codes follow bind's
     * branches, not declaration order.
     */
    constructor(adapter: FreqChooserAdapter, binding: ItemFreqChooserBinding) : super(binding) {
        this.viewType = 0
        this.adapter = adapter
    }

    constructor(adapter: ImageSelectorSimpleAdapter, binding: ItemImageSelectorSimpleBinding) : super(binding) {
        this.viewType = 2
        this.adapter = adapter
    }

    constructor(adapter: ImageSimpleEditorAdapter, binding: ItemImageSimpleEditorBinding) : super(binding) {
        this.viewType = 3
        this.adapter = adapter
    }

    constructor(adapter: TextEditorAdapter, binding: ItemTextEditorSimpleBinding) : super(binding) {
        this.viewType = 4
        this.adapter = adapter
    }

    constructor(adapter: TabTagAdapter, binding: ItemTabTag2Binding) : super(binding) {
        this.viewType = 5
        this.adapter = adapter
    }

    constructor(adapter: ModelAdapter, binding: ItemImageLocalSelectorBinding) : super(binding) {
        this.viewType = 6
        this.adapter = adapter
    }

    constructor(adapter: RadioSelectorAdapter, binding: ItemSimpleRadioSelectorBinding) : super(binding) {
        this.viewType = 7
        this.adapter = adapter
    }

    constructor(adapter: VisualizerSelectAdapter, binding: ItemSelectVisualizerBinding) : super(binding) {
        this.viewType = 8
        this.adapter = adapter
    }

    constructor(adapter: VisualizerSkinAdapter, binding: ItemVisualizerSkinBinding) : super(binding) {
        this.viewType = 9
        this.adapter = adapter
    }

    constructor(adapter: ColorSelectorAdapter, binding: ItemTextPropSelectorBinding) : super(binding) {
        this.viewType = 10
        this.adapter = adapter
    }

    constructor(adapter: EffectManagerAdapter, binding: ItemEffectManagerBinding) : super(binding) {
        this.viewType = 11
        this.adapter = adapter
    }

    constructor(adapter: PopupSelectorAdapter, binding: ItemPopupWindowSelectorBinding) : super(binding) {
        this.viewType = 12
        this.adapter = adapter
    }

    /**
     * Every cast assumes the item type of the adapter that built this holder, so an item of
     * another type throws at the cast. Click handlers capture position as of this bind.
     */
    override fun bind(binding: ViewBinding, item: Any?, position: Int) {
        when (viewType) {
            0 ->  {
                binding as ItemFreqChooserBinding
                item as String
                (adapter as FreqChooserAdapter).run {
                    binding.tvItemChooser.text = item
                    binding.rdFreq.isChecked = selectedIndex == position
                    // A finished tap on the radio button is sent to the row's click handler, so tapping
                    // the radio and tapping the row both select through updateSelectedIndex.
                    binding.rdFreq.setOnTouchListener { view, motionEvent ->
                        if (motionEvent.action == MotionEvent.ACTION_UP) {
                            itemView.performClick()
                        }
                        // Returning true consumes every touch on the radio button, so it never
                        // toggles itself; its checked state changes only when the row is bound
                        // again.
                        true
                    }

                    // Colors are matched to labels by position: row 2 takes colors.value[2], and
                    // the first access loads the whole array.
                    val color = ColorDrawable(colors.value[position])
                    binding.imgColor.setImageDrawable(color)

                    // updateSelectedIndex notifies the old and new rows, so this bind runs again
                    // for both and the check moves from one to the other.
                    itemView.clickNoAnim {
                        updateSelectedIndex(position)
                    }
                }
            }
            1 -> {
                binding as ItemImageShapeBinding
                item as String
                (adapter as SelectableAdapter).apply {
                    val selected = selectedIndex == position
                    binding.root.isSelected = selected
                    // Action code 0 here; the radio rows in code 7 use the same class with 1.
                    binding.root.clickNoAnim(listener = SelectClickAction(this, position, 0))
                    // An empty path shows the placeholder icon and returns from bind at once,
                    // skipping the asset load below.
                    if (item.isEmpty()) {
                        binding.imgShape.setImageResource(DrawableRes.ic_none)
                        return
                    }
                    Glide.with(context).load("file:///android_asset/" + item)
                        .override(context2.value, context2.value)
                        .into(binding.imgShape)
                }
            }
            2 -> {
                binding as ItemImageSelectorSimpleBinding
                item as String
                (adapter as ImageSelectorSimpleAdapter).run {
                    // The existing layout params are changed in place to an itemSize square rather
                    // than reassigned.
                    itemView.layoutParams.apply {
                        width = itemSize
                        height = itemSize
                    }

                    // Only the row whose path equals selectedPath gets a border; every other row
                    // is reset to 0 so a recycled row loses an old border.
                    binding.imgSelector.borderWidth = if (this.selectedPath == item) borderWidth.value else 0f

                    // Images are decoded at 80% of the cell: an itemSize of 200 gives a 160 by 160
                    // request.
                    val previewSize = (itemSize * 0.8f).toInt()
                    Glide.with(context)
                        .load(item)
                        .override(previewSize, previewSize)
                        .into(binding.imgSelector)

                    binding.root.clickNoAnim {
                        onItemClick(item, position)
                    }
                }
            }
            3 -> {
                binding as ItemImageSimpleEditorBinding
                item as Model
                (adapter as ImageSimpleEditorAdapter).apply {
                    Glide.with(context).load(item.packPath).override(this.editorSize.value, this.editorSize.value)
                        .into(binding.imgEditor)

                    // Only the edit area reacts to taps here, not the whole row.
                    binding.lnEdit.clickNoAnim {
                        onItemClick(item, position)
                    }
                }
            }
            4 -> {
                binding as ItemTextEditorSimpleBinding
                item as BitmapTextView
                binding.tvTextContent.text = item.textParams.text
                binding.root.clickNoAnim {
                    (adapter as TextEditorAdapter).onItemClick(item, position)
                }
            }
            5 -> {
                binding as ItemTabTag2Binding
                item as String
                (adapter as TabTagAdapter).run {
                    // Both title views are filled on every bind: the active one holds the title
                    // only when selected and the inactive one only when not, at alpha 1.0 and 0.6.
                    val selected = position == selectedPosition

                    binding.tvTabTitleActivate.run {
                        text = if (selected) item else ""

                        setTextColor(tagStyle)
                        alpha = 1.0f
                    }

                    binding.tvTabTitleInactivate.run {
                        text = if (selected) "" else item

                        setTextColor(tagStyle)
                        alpha = 0.6f
                    }

                    // invisibleBy gets opposite flags for the two titles and !selected for the
                    // highlight, so the active title and highlight switch together and the
                    // inactive title the other way.
                    binding.tvTabTitleActivate.invisibleBy(!selected)

                    binding.tvTabTitleInactivate.invisibleBy(selected)

                    binding.imgHighlight.run {
                        tintImage(tagStyle)
                        invisibleBy(!selected)
                    }

                    // The listener receives the position, the adapter, this holder (which carries
                    // onTagClick) and the title.
                    binding.root.onAvoidDoubleClick(listener = TabItemClickListener(position, this, this@SelectorViewHolder, item))
                }
            }
            6 -> {
                binding as ItemImageLocalSelectorBinding
                item as String
                (adapter as ModelAdapter).run {
                    // One size from getCachedSize sets both the cover's layout and Glide's decode
                    // size, so the image matches its frame.
                    val size = getCachedSize()

                    binding.imgCover.run {
                        // Assigning layoutParams back, rather than only changing the object, makes
                        // the view lay itself out again with the new size.
                        layoutParams = layoutParams.apply {
                            width = size
                            height = size
                        }
                    }

                    Glide.with(context).load(item).override(size, size)
                        .e(h2.k.b)
                        .r()
                        .k(ResourceIds.colorBgPopup)
                        .into(binding.imgCover)

                    // The check mark and the overlay both follow selectedPosition and show only on
                    // the row whose position equals it.
                    val selected = selectedPosition == position

                    binding.imgSelected.visibleBy(selected)

                    binding.frameOverlay.visibleBy(selected)

                    binding.root.onAvoidDoubleClick {
                        onItemClick(item, position)
                    }
                }
            }
            7 -> {
                binding as ItemSimpleRadioSelectorBinding
                item as String
                (adapter as RadioSelectorAdapter).run {
                    // The radio is set only from selectedIndex here; taps go through
                    // SelectClickAction below with action code 1.
                    binding.rdFreq.isChecked = position == selectedIndex
                    binding.tvItemChooser.text = item
                }

                binding.root.onAvoidDoubleClick(listener = SelectClickAction(adapter, position, 1))
            }
            8 -> {
                binding as ItemSelectVisualizerBinding
                item as ModelSelector
                (adapter as VisualizerSelectAdapter).apply {
                    Glide
                        .with(context)
                        .load(item.thumb)
                        .into(binding.imgVisualizerThumb)

                    // Selection is decided by equals on the ModelSelector, not by position, so the
                    // highlight follows the item if the list order changes.
                    binding.viewBorder.isSelected = item.equals(selected)

                    binding.root.onAvoidDoubleClick {
                        onItemClick(item, position)
                    }
                }
            }
            9 -> {
                binding as ItemVisualizerSkinBinding
                item as ModelSelector
                // Labels are 1-based: position 0 shows "Skin 1".
                binding.tvSkinName.text = "Skin ${position + 1}"
                (adapter as VisualizerSkinAdapter).apply {
                    Glide
                        .with(context)
                        .load(item.thumb)
                        .into(binding.imgVisualizerThumb)

                    // == calls equals, so the border marks the row whose item equals selected
                    // regardless of position.
                    val selectedItem = selected == item

                    binding.viewBorder.visibleBy(selectedItem)

                    itemView.clickNoAnim {
                        onItemClick(item, position)
                    }
                }
            }
            10 -> {
                binding as ItemTextPropSelectorBinding
                item as ColorItem
                (adapter as ColorSelectorAdapter).run {
                    // Reassigned so the image is laid out again at itemWidth by itemHeight.
                    binding.imgContent.layoutParams = binding.imgContent.layoutParams.apply {
                        width = itemWidth
                        height = itemHeight
                    }

                    // item.index is passed as a drawable resource id, which the parsed color then
                    // tints.
                    binding.imgContent.setImageResource(item.index)

                    // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
                    // IllegalArgumentException on text it can't parse.
                    val color = Color.parseColor(item.color)

                    binding.imgContent.setTint(color)

                    // The elvis operator binds tighter than !=, so this reads (selected ?: first
                    // item) != item: while selected is null the first row gets false, and
                    // otherwise only the row equal to selected does.
                    binding.imgSelector.invisibleBy(selected ?: items.firstOrNull() != item)

                    binding.root.clickNoAnim {
                        onItemClick(item, position)
                    }

                }
            }

            11 -> {
                binding as ItemEffectManagerBinding
                item as EffectHolder

                (adapter as EffectManagerAdapter).apply {
                    binding.cbApplyEffect.setOnCheckedChangeListener(ApplyEffectListener(this, position))

                    // Checked state comes from whether position is in selectedEffects, so it is
                    // keyed by index, not by the EffectHolder.
                    binding.cbApplyEffect.isChecked = selectedEffects.contains(position)

                    binding.tvEffectName.text = item.className

                    binding.tvProperties.text = item.getEffect()?.effectDescHtml()

                    itemView.onAvoidDoubleClick(listener = DispatchFunction(0, binding))

                    // Edit and delete both forward the same item to the adapter, told apart by
                    // codes 0 and 1.
                    binding.imgEdit.onAvoidDoubleClick(listener = ItemClickForwarder(this, item, 0))

                    binding.imgDelete.onAvoidDoubleClick(listener = ItemClickForwarder(this, item, 1))
                }
            }

            else -> {
                // Reached for viewType 12 and any other code not listed above.
                binding as ItemPopupWindowSelectorBinding

                item as DialogEvent

                (adapter as PopupSelectorAdapter).apply {
                    binding.imgItemSelect.setImageResource(item.iconRes)

                    binding.tvTitle.text = item.title

                    itemView.clickNoAnim {
                        // listener is nullable; when unset, taps on the row do nothing, otherwise
                        // it receives the adapter, the item and the position.
                        listener?.invoke(this, item, position)
                    }
                }
            }
        }
    }
}
