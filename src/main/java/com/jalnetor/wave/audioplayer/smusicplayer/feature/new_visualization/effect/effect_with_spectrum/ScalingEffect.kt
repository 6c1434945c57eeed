/*
 * Sets each attached model's scaleByEffect every frame to the inherited amp value times the scale
 * factor, and clears it when a model is removed. The factor defaults to 0.04 and is edited as a
 * Float from 0 to 2. It loads from and saves to JSON under one key and copies between
 * ScalingEffect instances.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.effect_with_spectrum

import app.visualizer3.EditProp
import app.res.StringResources
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getFloatOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import org.json.JSONObject

class ScalingEffect : Effect() {

    var scale = .04f

    override fun effectDescription(): String =
        super.effectDescription() +
                "<br>" + formatPropertyDesc("Scale Amplitude", "%.1f".format(scale))

    override val effectProps: MutableList<EditProp>
        get() = super.effectProps.apply {
            add(EditProp(EffectProp.KEY_SCALE, scale, 0,
                StringResources.scale, 0f, 2f))
        }

    override fun processEffectProps(props: EditProp) {
        super.processEffectProps(props)
        when (props.key) {
            // Only Float values are taken; other types leave scale unchanged.
            EffectProp.KEY_SCALE -> (props.value as? Float)?.let { scale = it }
        }
    }

    override fun toJsonObject(): JSONObject {
        return super.toJsonObject().apply {
            put(EffectProp.KEY_SCALE, scale)
        }
    }

    override fun copyPropFrom(other: Effect) {
        super.copyPropFrom(other)

        (other as? ScalingEffect)?.let {
            scale = it.scale
        }
    }

    override fun onCreateFromJson(jsonObject: JSONObject) {
        // A null lookup returns early and keeps the current scale.
        scale = jsonObject.getFloatOrNull(EffectProp.KEY_SCALE)?.toFloat() ?: return
    }

    override fun update() {
        super.update()

        // For example, amp 0.5 with scale 0.04 gives 0.02.
        val onceEffect = amp *
                scale

        models.forEach {
            it.scaleByEffect = onceEffect
        }
    }

    override fun removeModel(model: Model) {
        // Cleared before the base removal, so the model leaves with no scale offset.
        model.scaleByEffect = 0f
        super.removeModel(model)
    }

    companion object {
        const val MAXIMUM_SCALING = 0.2f

        const val TAG = "ScalingEffect"
    }

    object EffectProp {
        const val KEY_SCALE = "scale"
    }
}
