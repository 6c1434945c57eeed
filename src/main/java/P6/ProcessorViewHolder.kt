/*
 * Builds one of three editors for an EditProp, chosen by variant: 1 an image style picker, 0 an
 * effect list, and any other value a numeric text field. init picks a lazily created helper for
 * the variant, and inflateBinding attaches the matching layout to parent. bindBinding fills that
 * view and wires the helper, so each branch must cast the binding and the adapter value to the
 * types its variant created. Edits flow back through EditActionHandler or NumberInputWatcher,
 * which call notifyChanged or the classifier's listener.
 */
package P6

import J6.EditProp
import J6.EffectModel
import J6.ImageStyle
import N3.ConsentManager
import Q6.EffectAdapter
import S6.SelectableAdapter
import S6.ShapeItems
import android.text.InputType
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.layoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemEditModelTypeInputBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ProcessEffectModelBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ProcessorImageStyleBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect
import app.effect.EffectHolder

/**
 * Editor for an [EditProp]; [variant] 0 shows the effect list, 1 the image styles, others a number input.
 */
class ProcessorViewHolder(
    data: EditProp,
    classifier: ConsentManager,
    parent: ViewGroup,
    val variant: Int
) : ProcessorBase(data, classifier, parent) {
  /**
   * Typed as Any because its class depends on variant: SelectableAdapter, EffectAdapter or
   * NumberInputWatcher. lazy defers creation until bindBinding first reads it.
   */
  val adapter: Lazy<Any>

  init {
    adapter = when (variant) {
      1 -> {
        // Picking a shape calls EditActionHandler kind 1, which stores the position in the
        // ImageStyle.
        lazy { SelectableAdapter(classifier.activity).apply { changeListener = EditActionHandler(data, 1, this@ProcessorViewHolder) } }
      }
      0 -> lazy { EffectAdapter(classifier.activity) }
      else -> {
        // Variant 2 and any other non-0, non-1 variant share the number input layout and its
        // NumberInputWatcher.
        lazy { NumberInputWatcher(data, classifier) }
      }
    }
  }

  public override fun inflateBinding(): ViewBinding {
    return when (variant) {
      1 -> {
        val context = parent.context
        // Passing true attaches the inflated view to parent right away.
        val binding = ProcessorImageStyleBinding.inflate(context.layoutInflater, parent, true)
        binding
      }
      0 -> {
        val context = parent.context
        val binding = ProcessEffectModelBinding.inflate(context.layoutInflater, parent, true)
        binding
      }
      else -> {
        val context = parent.context
        val binding = ItemEditModelTypeInputBinding.inflate(context.layoutInflater, parent, true)
        binding
      }
    }
  }

  public override fun bindBinding(binding: ViewBinding) {
    val value = data.value
    when (variant) {
      1 -> {
        binding as ProcessorImageStyleBinding
        // If the value is not an ImageStyle, the list is left unbound.
        if (value is ImageStyle) {
          val rvShape = binding.rvShape
          val shapeAdapter = adapter.value as SelectableAdapter
          rvShape.adapter = shapeAdapter
          rvShape.layoutManager = LinearLayoutManager(rvShape.context, LinearLayoutManager.HORIZONTAL, false)
          val shapes = ShapeItems.items.value as List<Any?>
          (adapter.value as SelectableAdapter).submitData(shapes)
          (adapter.value as SelectableAdapter).setSelectedPosition(value.value)
        }
      }
      0 -> {
        binding as ProcessEffectModelBinding
        if (value is EffectModel) {
          val rvEffects = binding.rvEffectManager

          val effectAdapter = adapter.value as EffectAdapter

          // Copy the model's effects onto the matching loaders and mark those loaders enabled
          val remaining = ArrayList<Effect>()
          remaining.addAll(value.effects)
          for (holder in effectAdapter.items2) {
            // Each holder takes the first remaining model effect of its class, and that effect is
            // removed so no other holder can match it. index follows the iterator's position for
            // removeAt.
            val iterator = remaining.iterator()
            var index = 0
            while (iterator.hasNext()) {
              val effect = iterator.next()
              val name = effect.javaClass.name
              if (name == holder.getEffect()?.javaClass?.name) {
                holder.getEffect()?.copyPropFrom(effect)
                holder.enabled = true
                // The break right after removeAt means the iterator is never advanced after the
                // list changes.
                remaining.removeAt(index)
                break
              }
              index++
            }
          }

          val handlerAdapter = adapter.value as EffectAdapter
          // One kind-0 handler serves both adapter callbacks, so toggling or selecting an effect
          // updates the model the same way.
          val handler = EditActionHandler(value, 0, this)
          handlerAdapter.onEffectChanged = handler
          handlerAdapter.notifySelectItem = handler

          rvEffects.adapter = handlerAdapter

          rvEffects.layoutManager = LinearLayoutManager(rvEffects.context, LinearLayoutManager.VERTICAL, false)
        }
      }
      else -> {
        binding as ItemEditModelTypeInputBinding
        val edtInput = binding.edtInput
        val prop = data
        // Type 3 allows decimals, matching NumberInputWatcher, which parses that type as Float.
        val inputType = if (prop.type == 3) {
          InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        } else {
          InputType.TYPE_CLASS_NUMBER
        }
        edtInput.inputType = inputType

        binding.tvLabel.setText(prop.name)

        // For example, a Float value of 2.0 shows as "2.0" and an Int value of 5 as "5".
        binding.edtInput.setText(prop.value.toString())

        val watcher = adapter.value as NumberInputWatcher
        // The watcher is added after setText, so filling the field does not fire it on the first
        // bind.
        binding.edtInput.addTextChangedListener(watcher)
      }
    }
    return
  }
}
