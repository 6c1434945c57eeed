/*
 * Sets each attached model's alpha offset every frame from the inherited amp value, with a floor
 * from defaultAlpha and a gain from alphaAmp and strongAmp. All three values load from and save to
 * JSON and copy between AlphaEffect instances. Only the first two appear in the property editor.
 * removeModel clears the offset of a model that leaves the effect.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.effect_with_spectrum

import app.visualizer3.EditProp
import app.res.StringResources
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getFloatOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import org.json.JSONObject

class AlphaEffect : Effect() {

    override fun effectDescription(): String =
        super.effectDescription() +
                "<br>" + formatPropertyDesc("Transparent amplitude", "%.1f".format(alphaAmp)) +
                "<br>" + formatPropertyDesc("Min transparent", "%.1f".format(defaultAlpha))

    var defaultAlpha = 0f
    var alphaAmp = 1f
    var strongAmp = 1f

    /**
     * Appends to the base getter's list on each read; both sliders run from 0 to 1. strongAmp has
     * no editor entry and changes only through JSON or copyPropFrom.
     */
    override val effectProps: MutableList<EditProp>
        get() = super.effectProps.apply {
            add(EditProp(EffectProps.KEY_ALPHA_AMP, alphaAmp, 0,
                StringResources.opacity, 0f, 1f))
            add(EditProp(EffectProps.KEY_DEFAULT_ALPHA, defaultAlpha, 0,
                StringResources.opacity, 0f, 1f))
        }

    override fun processEffectProps(props: EditProp) {
        super.processEffectProps(props)
        // Only Float values are taken; a value of any other type leaves the field unchanged.
        when (props.key) {
            EffectProps.KEY_ALPHA_AMP -> (props.value as? Float)?.let { alphaAmp = it }
            EffectProps.KEY_DEFAULT_ALPHA -> (props.value as? Float)?.let { defaultAlpha = it }
        }
    }

    override fun copyPropFrom(other: Effect) {
        super.copyPropFrom(other)
        (other as? AlphaEffect)?.let {
            alphaAmp = it.alphaAmp
            defaultAlpha = it.defaultAlpha
            strongAmp = it.strongAmp
        }
    }

    override fun toJsonObject(): JSONObject {
        return super.toJsonObject().apply {
            put(EffectProps.KEY_ALPHA_AMP, alphaAmp)
            put(EffectProps.KEY_DEFAULT_ALPHA, defaultAlpha)
            put(EffectProps.KEY_STRONG_AMP, strongAmp)
        }
    }

    override fun onCreateFromJson(jsonObject: JSONObject) {
        // A null lookup keeps the current value, so missing keys leave the field defaults of 0, 1
        // and 1.
        jsonObject.getFloatOrNull(EffectProps.KEY_ALPHA_AMP)?.let { alphaAmp = it.toFloat() }
        jsonObject.getFloatOrNull(EffectProps.KEY_DEFAULT_ALPHA)?.let { defaultAlpha = it.toFloat() }
        jsonObject.getFloatOrNull(EffectProps.KEY_STRONG_AMP)?.let { strongAmp = it.toFloat() }
    }

    override fun update() {
        super.update()

        // Equals defaultAlpha + amp·alphaAmp·strongAmp/4. For example, defaultAlpha 0.2, amp 1 and
        // both gains 1 give 0.45.
        val onceEffect = defaultAlpha +
                (amp / 2f) * alphaAmp / 2f * strongAmp

        models.forEach {
            // Stored as a difference from the model's alphaInput, so alphaInput + alphaEffect
            // equals onceEffect.
            it.alphaEffect = onceEffect - it.alphaInput
        }
    }

    override fun removeModel(model: Model) {
        // Cleared before the base removal, so the model leaves with no alpha offset.
        model.alphaEffect = 0f
        super.removeModel(model)
    }

    companion object {
        const val TAG = "AlphaEffect"
    }

    object EffectProps {
        const val KEY_ALPHA_AMP = "alphaAmp"
        const val KEY_DEFAULT_ALPHA = "defaultAlpha"
        const val KEY_STRONG_AMP = "strongAmp"
    }
}
