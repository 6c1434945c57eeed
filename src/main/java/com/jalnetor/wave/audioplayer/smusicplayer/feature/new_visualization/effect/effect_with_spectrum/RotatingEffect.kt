/*
 * Sets each attached model's rotationEffect every frame to the inherited amp value times the
 * rotate factor, and clears it when a model is removed. The factor defaults to 15. It loads from
 * and saves to JSON under one key, copies between RotatingEffect instances and is edited as a
 * whole number.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.effect_with_spectrum

import app.visualizer3.EditProp
import app.res.StringResources
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getFloatOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import org.json.JSONObject

class RotatingEffect : Effect() {

    var rotate = 15f

    override val effectProps: MutableList<EditProp>
        get() = super.effectProps.apply {
            // The editor gets an Int from 0 to 360, so a stored factor such as 15.7 shows as 15.
            add(EditProp(EffectProp.ROTATION_AMP, rotate.toInt(), 1,
                StringResources.scale, 0, 360))
        }

    override fun onCreateFromJson(jsonObject: JSONObject) {
        jsonObject.getFloatOrNull(EffectProp.ROTATION_AMP)?.toFloat()?.let { amp ->
            rotate = amp
        }
    }

    override fun processEffectProps(props: EditProp) {
        super.processEffectProps(props)
        when (props.key) {
            // Only Int values are taken, matching the Int given to the editor; other types are
            // ignored.
            EffectProp.ROTATION_AMP ->
                (props.value as? Int)?.let { rotate = it.toFloat() }
        }
    }

    override fun toJsonObject(): JSONObject {
        return super.toJsonObject().apply {
            put(EffectProp.ROTATION_AMP, rotate)
        }
    }

    override fun copyPropFrom(other: Effect) {
        super.copyPropFrom(other)

        (other as? RotatingEffect)?.let {
            rotate = it.rotate
        }
    }

    override fun update() {
        super.update()
        // For example, amp 0.5 with rotate 15 gives 7.5.
        val onceEffect = amp * rotate
        models.forEach { it.rotationEffect = onceEffect }
    }

    override fun removeModel(model: Model) {
        // Cleared before the base removal, so the model leaves with no rotation offset.
        model.rotationEffect = 0f
        super.removeModel(model)
    }

    companion object {
        const val TAG = "RotatingEffect"
    }

    object EffectProp {
        const val ROTATION_AMP = "rotate"
    }
}
