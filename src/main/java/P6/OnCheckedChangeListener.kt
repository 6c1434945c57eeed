/*
 * Packs many editor event handlers into one callable. kind picks a branch, and first, second and
 * third hold that branch's captured objects, which it casts back to concrete types. The branches
 * cover the opacity effect switch, enable switches on effect setting rows in an effect list,
 * applying a sprite name to a bitmap text model, a layer menu popup, forwarding to onObservedOnce,
 * and a storage permission request. p1 is cast to whatever the event supplies, so a mismatched
 * kind or slot order throws ClassCastException.
 */
package P6

import J6.AlphaModel
import J6.TextParams
import N3.PopupWindowHolder
import app.popup.DialogEvent
import R6.EffectItemViewHolder
import app.ui.adapter2.LayerAdapter
import app.ui.adapter2.LayerMenuAction
import app.ui.adapter2.LayerViewHolder
import android.view.View
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.dp
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.invisible
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.layoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onObservedOnce
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemAngleRandomShakeBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemEffectRotatingSettingBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemEffectScalingSettingBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemPopupWindowSelectorBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemSettingAngleRandomShakeBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemShakingEffectSettingBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.PopupSelectionWindowBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ProcessorOpacityBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.process_prop.view.SeekbarInputView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.ObsaLorActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.effect_with_spectrum.AlphaEffect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.BitmapTextView
import app.permission.PermissionHelper
import app.effect.EffectHolder
import app.effect.RotatingEffectHolder
import app.effect.WindMoveEffectHolder

/**
 * The slots mean different things per kind; for example kind 7 reads first as LayerViewHolder,
 * second as LayerAdapter and third as Layer.
 */
class EditorActionCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0: p1 is the opacity effect switch. When it is on, the From and To bars
                // drive an AlphaEffect and the plain opacity bar is locked; when it is off, the
                // reverse holds.
                val v = p1 as Boolean
                val binding = first as ProcessorOpacityBinding
                binding.seekbarTo.isEnabled = v
                binding.seekbarFrom.isEnabled = v
                binding.seekbarOpacity.isEnabled = v.not()

                val model = second as AlphaModel

                if (v) {
                    val effAlpha = AlphaEffect()
                    val min = binding.seekbarFrom.progress
                    val max = binding.seekbarFrom.max
                    // Multiplying by 1f forces float division. Progress 40 of max 100 gives a
                    // default alpha of 0.4, and the To bar at 25 of 100 gives an amplitude of
                    // 0.25, where integer division would give 0.
                    val defaultAlpha = min * 1f / max

                    val alphaAmp = binding.seekbarTo.progress * 1f / binding.seekbarTo.max

                    effAlpha.setDefaultAlpha(defaultAlpha)
                    effAlpha.alphaAmp = alphaAmp
                    effAlpha.freq = binding.switchEffect.selectedItem
                    model.effect = effAlpha
                } else {
                    // Turning the switch off detaches the effect from the model.
                    model.effect = null
                }

                (third as AlbumFragment).updateSelected(true)
            }

            1 -> {
                // Kinds 1 to 5 share one pattern. p1 is the row's enable switch, the row's
                // controls and editorGroup selection follow it, the EffectHolder's enabled flag is
                // set, and the adapter's notifySelectItem hook, if present, is told.
                val isChecked = p1 as Boolean
                val binding = first as ItemAngleRandomShakeBinding
                binding.editorGroup.isSelected = isChecked
                binding.seekbarMaxAngle.isEnabled = isChecked
                binding.seekbarSpeed.isEnabled = isChecked
                val effectHolder = second as EffectHolder
                effectHolder.enabled = isChecked
                val viewHolder = third as EffectItemViewHolder
                viewHolder.adapter.notifySelectItem?.invoke(effectHolder, true)
                if (isChecked) {
                    // When this row turns on, the first item whose effType is
                    // WindMoveEffectHolder.TYPE is switched off if it is enabled, reported through
                    // the same hook and rebound with notifyItemChanged.
                    val endIndex =
                        viewHolder.adapter.indexOfFirst { (it as EffectHolder).effType == WindMoveEffectHolder.TYPE }
                    val endLeafList = viewHolder.adapter.items
                    // indexOfFirst gives -1 when nothing matches, and an empty list makes the
                    // range 0..-1, so neither case enters. For items [A, B] where B has that type
                    // and is enabled, the index is 1, which passes.
                    if (endIndex in 0..endLeafList.indices.last && (endLeafList[endIndex] as EffectHolder).enabled) {
                        val endLeaf = endLeafList[endIndex] as EffectHolder
                        endLeaf.enabled = false
                        viewHolder.adapter.notifySelectItem?.invoke(endLeaf, true)
                        viewHolder.adapter.notifyItemChanged(endIndex)
                    }
                }
            }

            2 -> {
                val isChecked = p1 as Boolean
                val binding = first as ItemSettingAngleRandomShakeBinding
                // Every child of the container is toggled whatever its type, unlike kind 5.
                binding.constraintContainer.children.forEach {
                    it.isEnabled = isChecked
                }
                val effectHolder = second as EffectHolder
                effectHolder.enabled = isChecked
                binding.editorGroup.isSelected = isChecked
                val viewHolder = third as EffectItemViewHolder
                viewHolder.adapter.notifySelectItem?.invoke(effectHolder, true)
            }

            3 -> {
                val isChecked = p1 as Boolean
                val effectHolder = first as EffectHolder
                effectHolder.enabled = isChecked
                val binding = second as ItemEffectRotatingSettingBinding
                binding.editorGroup.isSelected = isChecked
                binding.seekbarScale.isEnabled = isChecked
                val viewHolder = third as EffectItemViewHolder
                viewHolder.adapter.notifySelectItem?.invoke(effectHolder, true)
                // Same exclusion as kind 1, but the item looked up is the first one with
                // RotatingEffectHolder.TYPE.
                if (isChecked) {
                    val endIndex =
                        viewHolder.adapter.indexOfFirst { (it as EffectHolder).effType == RotatingEffectHolder.TYPE }
                    val endLeafList = viewHolder.adapter.items
                    if (endIndex in 0..endLeafList.indices.last && (endLeafList[endIndex] as EffectHolder).enabled) {
                        val endLeaf = endLeafList[endIndex] as EffectHolder
                        endLeaf.enabled = false
                        viewHolder.adapter.notifySelectItem?.invoke(endLeaf, true)
                        viewHolder.adapter.notifyItemChanged(endIndex)
                    }
                }
            }

            4 -> {
                val isChecked = p1 as Boolean
                val effectHolder = first as EffectHolder
                effectHolder.enabled = isChecked
                val binding = second as ItemEffectScalingSettingBinding
                // Kind 4 toggles only the scale bar and switches off no other item.
                binding.editorGroup.isSelected = isChecked
                binding.seekbarScale.isEnabled = isChecked
                val viewHolder = third as EffectItemViewHolder
                viewHolder.adapter.notifySelectItem?.invoke(effectHolder, true)
            }

            5 -> {
                val isChecked = p1 as Boolean
                val binding = first as ItemShakingEffectSettingBinding
                // Only SeekbarInputView children change; any other child keeps its enabled state.
                binding.constraintContainer.children.forEach {
                    if (it is SeekbarInputView) {
                        it.isEnabled = isChecked
                    }
                }
                binding.editorGroup.isSelected = isChecked
                val effectHolder = second as EffectHolder
                effectHolder.enabled = isChecked

                val viewHolder = third as EffectItemViewHolder
                viewHolder.adapter.notifySelectItem?.invoke(effectHolder, true)
            }

            6 -> {
                // Kind 6: p1 is the chosen sprite name. The preview text is hidden in every case,
                // but an empty name changes nothing else.
                val str = p1 as String
                val activity = first as ObsaLorActivity
                val binding = activity.binding
                val tvPreview = binding.tvPreview
                tvPreview.invisible()
                if (str.isNotEmpty()) {
                    // A non-empty name turns off the text preview flag and stores the name in the
                    // TextParams. The params are then written into the model's
                    // textParamsEditorProp and passed to notifyPropsChange. third must be a
                    // BitmapTextView or the cast throws.
                    activity.themeViewModel.textPreviewEnabled = false
                    val textParams = second as TextParams
                    textParams.spriteName = str
                    val model = third as Model
                    val getTextParamsEditorProp =
                        (model as BitmapTextView).textParamsEditorProp
                    getTextParamsEditorProp.value = textParams
                    model.notifyPropsChange(getTextParamsEditorProp)
                }
            }

            7 -> {
                // Kind 7: p1 is the anchor view for a layer's menu popup.
                val v = p1 as View
                val adapter = second as LayerAdapter
                val layer = third as Layer
                // The entries come from LayerMenuAction for this adapter and layer, evaluated when
                // selections.value is read just below.
                val selections = lazy(LayerMenuAction(adapter, layer, 0))
                val holder = first as LayerViewHolder
                val context = holder.itemView.context

                val popup = PopupWindowHolder(context, 120.dp, 70.dp, selections.value as List<DialogEvent>)
                val rvSelector = (popup.binding as PopupSelectionWindowBinding).rvSelector
                rvSelector.layoutManager = LinearLayoutManager(rvSelector.context)
                rvSelector.adapter = popup.adapter
                popup.adapter.submitItems(popup.selections)
                // The content is measured at exactly the anchor's width with unbounded height
                // before the popup is sized.
                popup.binding.root.measure(
                    View.MeasureSpec.makeMeasureSpec(v.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val popupWindow = popup.popupWindow
                popupWindow.width = popup.width
                // Measure a single row to size the popup to its items
                val itemBinding = ItemPopupWindowSelectorBinding.inflate(popup.context.layoutInflater)
                itemBinding.root.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                // The height is the number of entries times one row's measured height, so 3
                // entries of 40 px give 120 px. If that product is zero, as with no entries, the
                // holder's own height is used.
                val listHeight = popup.selections.size * itemBinding.root.measuredHeight
                popupWindow.height = listHeight.takeIf { it > 0 } ?: popup.height
                // Being focusable and outside-touchable lets the popup take input and close on a
                // tap outside it.
                popupWindow.isFocusable = true
                popupWindow.contentView = popup.binding.root
                popup.popupWindow.isOutsideTouchable = true
                popup.popupWindow.showAsDropDown(v, 17, 0, 0)
            }

            8 -> {
                // Kind 8 is the only branch with a result. It passes the observer, LiveData and
                // LifecycleOwner slots with p1 to onObservedOnce and returns what that gives back.
                return onObservedOnce(
                    first as (Any?) -> Unit,
                    second as LiveData<Any?>,
                    third as LifecycleOwner,
                    p1
                )
            }

            else -> {
                (first as PermissionHelper).requestStoragePermission(
                    false,
                    second as () -> Unit,
                    third as () -> Unit
                )
            }
        }
        // Every other kind, including the permission request used for any unlisted kind, yields
        // Unit.
        return Unit
    }
}
