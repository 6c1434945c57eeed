/*
 * Routes a two-argument callback to one of several edits chosen by kind. Kind 0 syncs an
 * EffectModel's effect list with a toggled EffectHolder, kind 1 writes a picked image style
 * position, and kind 2 moves the activity's selection to another property's editor. Any other kind
 * replaces the first item of an image selector toolbar. ProcessorViewHolder creates the kind 0 and
 * 1 handlers and gets notified through notifyChanged. Arguments are cast without checks, so
 * callers must pass the types each kind expects.
 */
package P6

import J6.EditProp
import J6.EffectModel
import J6.ImageStyle
import J6.TextParams
import androidx.lifecycle.MutableLiveData
import app.ui.fragment.ImageSelectorAction
import app.ui.fragment.ImageSelectorFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.findIndex
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.BsdfImagesSelectorBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.ObsaLorActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect
import app.effect.EffectHolder

/**
 * Two-argument callback shared by several editors; [kind] selects the action.
 */
class EditActionHandler(
    val target: Any,
    val kind: Int,
    val owner: Any
) : Function2<Any?, Any?, Unit> {
  override fun invoke(p1: Any?, p2: Any?) {
    when (kind) {
      0 -> {
        val holder = p1 as EffectHolder
        // The changed flag is only forwarded to notifyChanged at the end of this branch.
        val changed = p2 as Boolean
        if (holder.enabled) {
          val model = target as EffectModel
          var found: Effect? = null
          // Effects are matched by runtime class name, so an enabled holder updates an existing
          // effect of its class instead of adding a second one.
          for (effect in model.effects) {
            val name = effect.javaClass.name
            // A holder with no loaded effect ends the whole callback early, without notifying the
            // owner.
            val loaded = holder.getEffect() ?: return
            if (name == loaded.javaClass.name) {
              found = effect
              break
            }
          }

          if (found != null) {
            val loaded = holder.getEffect() ?: return
            found.copyPropFrom(loaded)
          } else {
            val loaded = holder.getEffect() ?: return
            // The list gets the holder's own effect instance, so later edits through the holder
            // reach the model directly.
            model.effects.add(loaded)
          }
        } else {
          val model = target as EffectModel
          val index = model.effects.findIndex { it.javaClass.name == holder.getEffect()?.javaClass?.name }
          if (index > -1) {
            val effects = model.effects
            // The effect is cleared before it is dropped from the list.
            effects[index].clear()
            effects.removeAt(index)
          }
        }

        (owner as ProcessorViewHolder).notifyChanged(changed)
        return
      }
      1 -> {
        p1 as String
        val position = p2 as Int

        val prop = target as EditProp
        val value = prop.value
        if (value is ImageStyle) {
          // For an ImageStyle the selected position becomes its value; any other value type is
          // left alone and nothing is notified.
          value.value = position
          (owner as ProcessorViewHolder).notifyChanged(true)
        }
        return
      }
      2 -> {
        val toPosition = p1 as Int
        val fromPosition = p2 as Int

        val newItems = target as List<EditProp>

        // getOrNull makes an out-of-range toPosition count as not text, but fromPosition is
        // indexed directly below and must be valid.
        val item = newItems.getOrNull(toPosition)

        val isText = item?.value is TextParams

        val activity = owner as ObsaLorActivity
        if (isText) {
          activity.clearPreview()
        }

        (activity.viewModel().selectedPosition.value as MutableLiveData<Any?>).setValue(fromPosition)
        activity.showEditor(newItems[fromPosition])
        return
      }
    }

    // This fallback runs for kinds other than 0 to 2. Both arguments are only type-checked by the
    // casts and then ignored.
    p1 as String

    p2 as Int

    val selectorBinding = target as BsdfImagesSelectorBinding
    selectorBinding.toolBar.updateItemAt(0, ImageSelectorAction(owner as ImageSelectorFragment, 2))
  }
}
