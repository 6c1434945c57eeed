/*
 * Edits an AlphaModel prop (valueType 8) through ProcessorOpacityBinding. bindBinding reads the
 * model from data.value, and reads its effect only when that effect is an AlphaEffect. It fills a
 * colour picker, three percent bars and an effect switch from the model. The colour picker writes
 * model.color itself and reports a finished edit. The bars and the frequency choice send their
 * changes to EffectParamSetter kinds 0 to 3, and the switch's toggles go to EditorActionCallback
 * kind 0.
 */
package P6

import J6.AlphaModel
import N3.ConsentManager
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.visualizer3.EditProp
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.layoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ProcessorOpacityBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.process_prop.view.SeekbarInputView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.effect_with_spectrum.AlphaEffect
import kotlin.math.roundToInt

/**
 * The editor of a model's colour and opacity (valueType 8): the colour, a fixed opacity, and the
 * effect switch, which makes the opacity follow the music between From and To at the picked
 * frequency instead.
 */
class OpacityProcessor(
    data: EditProp,
    classifier: ConsentManager,
    parent: ViewGroup
) : ProcessorBase(data, classifier, parent) {

    override fun inflateBinding(): ViewBinding =
        ProcessorOpacityBinding.inflate(parent.context.layoutInflater, parent, true)

    override fun bindBinding(binding: ViewBinding) {
        binding as ProcessorOpacityBinding
        val model = data.value as AlphaModel
        val effect = model.effect as? AlphaEffect
        val context = parent.context
        binding.colorPickerView.label = context.getString(R.string.color)
        // An empty colour string leaves the picker at its own default colour.
        if (model.color.isNotEmpty()) binding.colorPickerView.colorHex = model.color
        binding.colorPickerView.onColorChange = { hex ->
            model.color = hex
            notifyChanged(true)
        }
        binding.seekbarOpacity.percent(R.string.opacity, model.alpha, EffectParamSetter(0, this, model))
        // Without an AlphaEffect, From starts at 0 and To at 100, which is the full 0..1 range.
        binding.seekbarFrom.percent(R.string.opacity_from, effect?.defaultAlpha ?: 0f, EffectParamSetter(2, this, model))
        binding.seekbarTo.percent(R.string.opacity_to, effect?.alphaAmp ?: 1f, EffectParamSetter(3, this, model))
        binding.switchEffect.label = context.getString(R.string.effect)
        // A model without an effect selects item 0.
        binding.switchEffect.selectedItem = model.effect?.freq ?: 0
        binding.switchEffect.onItemSelected = EffectParamSetter(1, this, model)
        // The switch is on exactly when the model has an effect of any kind.
        binding.switchEffect.checked = model.effect != null
        val onSwitch = EditorActionCallback(binding, model, this, 0)
        binding.switchEffect.onCheckedChange = { onSwitch(it) }
    }

    /** A 0..1 value as a percent bar. */
    private fun SeekbarInputView.percent(label: Int, fraction: Float, onChange: (Int, Int) -> Unit) {
        // The bar always has 100 steps, so a fraction of 0.426 starts at progress 43.
        bind(label, 100, (fraction * 100).roundToInt(), onChange)
        // The max here is always 100, so the text equals the progress; for example, 43 shows
        // "43%".
        setOnCreateTextPercent { progress, max -> "${progress * 100 / max}%" }
    }
}
