/*
 * Moves every model the effect holds back and forth along X and/or Y, with a step size driven by
 * the inherited amp value, shakeSpeed and the screen width. Settings arrive from JSON through
 * onCreateFromJson, from editor entries through effectProps and processEffectProps, or from
 * another ShakingEffect through copyPropFrom, and toJsonObject writes the same three keys back.
 * update must run each frame to build up each model's dx1 and dy1 offsets and flip its direction
 * at the bounds, and removeModel clears those offsets.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.effect_with_spectrum

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getFloatOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import app.visualizer3.EditProp
import com.badlogic.gdx.Gdx
import org.json.JSONException
import org.json.JSONObject
import app.res.StringResources
import kotlin.math.roundToInt

/**
 * this class can make model shake side by side
 */
class ShakingEffect : Effect() {

    object EffectProp {
        const val KEY_SHAKING_X = "shakeX"
        const val KEY_SHAKING_Y = "shakeY"
        const val KEY_SHAKE_SPEED = "shakeSpeed"
    }

    companion object {
        const val TAG = "ShakingEffect"

        /**
         * Because both limits are 100, each edit amount maps one-to-one onto its stored float.
         */
        const val SHAKE_SPEED_LIMITATION = 100

        const val SHAKE_LIMITATION = 100
    }


    /**
     * Bound of the horizontal swing in dx1 units; the X branch of update runs only while this is
     * above zero.
     */
    var shakeXAxis = 5f

    var shakeXEditAmount: Int
        get() {
            // With SHAKE_LIMITATION at 100 the percent equals the axis value, only rounded: 5.4
            // gives 5, and the setter turns 5 back into 5.0.
            val percent = shakeXAxis / SHAKE_LIMITATION * 100f
            return percent.roundToInt()
        }
        set(value) {
            shakeXAxis = value / 100f * SHAKE_LIMITATION
        }


    /**
     * Zero by default, so vertical shaking stays off until a positive value is set.
     */
    var shakeYAxis = 0f

    var shakeYEditAmount: Int
        get() {
            val percent = shakeYAxis / SHAKE_LIMITATION * 100f
            return percent.roundToInt()
        }
        set(value) {
            shakeYAxis = value / 100f * SHAKE_LIMITATION
        }


    /**
     * Multiplies the per-frame step in update, so doubling it doubles how fast a model sweeps
     * between its bounds.
     */
    var shakeSpeed = 30f

    var shakeSpeedEditAmount: Int
        get() {
            val percent = shakeSpeed / SHAKE_SPEED_LIMITATION * 100f
            return percent.roundToInt()
        }
        set(value) {
            shakeSpeed = value / 100f * SHAKE_SPEED_LIMITATION
        }

    override fun copyPropFrom(other: Effect) {
        super.copyPropFrom(other)
        // Any other Effect type only gets the base properties; per-model offsets and directions
        // are never copied.
        if(other is ShakingEffect) {
            shakeSpeed = other.shakeSpeed
            shakeXAxis = other.shakeXAxis
            shakeYAxis = other.shakeYAxis
        }
    }

    override fun effectDescription(): String {
        val effectDescription = super.effectDescription()
        val shakeXDescription = formatPropertyDesc("Shake X Axis", shakeXAxis)
        val shakeYDescription = formatPropertyDesc("Shake Y Axis", shakeYAxis)
        // Only the speed is formatted to one decimal; the axis values go in as raw floats.
        val shakeSpeed = formatPropertyDesc("Shake speed", "%.1f".format(shakeSpeed))
        return "$effectDescription<br>$shakeXDescription<br>$shakeYDescription<br>$shakeSpeed"
    }

    override val effectProps: MutableList<EditProp>
        get() {
        val props = super.effectProps
        props.add(
            EditProp(
                EffectProp.KEY_SHAKING_X,
                shakeXAxis,
                7,
                StringResources.x_shake
            )
        )

        props.add(
            EditProp(
                EffectProp.KEY_SHAKING_Y,
                shakeYAxis,
                7,
                StringResources.y_shake
            )
        )

        // Only the speed entry gets the extra range values 0 and SHAKE_SPEED_LIMITATION.
        props.add(
            EditProp(
                EffectProp.KEY_SHAKE_SPEED,
                shakeSpeed,
                0,
                StringResources.shaking_speed,
                *arrayOf(0f, SHAKE_SPEED_LIMITATION.toFloat())
            )
        )

        return props
    }


    @Throws(JSONException::class)
    override fun onCreateFromJson(jsonObject: JSONObject) {
        // A null result keeps the current value, so a missing key leaves the default.
        val shakeX = jsonObject.getFloatOrNull(EffectProp.KEY_SHAKING_X)
        shakeX?.also {
            shakeXAxis = it
        }

        val shakeY = jsonObject.getFloatOrNull(EffectProp.KEY_SHAKING_Y)
        shakeY?.also {
            shakeYAxis = it
        }

        val shakeSpeed = jsonObject.getFloatOrNull(EffectProp.KEY_SHAKE_SPEED)
        shakeSpeed?.also {
            this.shakeSpeed = it
        }
    }

    override fun processEffectProps(props: EditProp) {
        super.processEffectProps(props)
        val value = props.value
        // Unknown keys and values that are not Float are silently ignored.
        when (props.key) {
            EffectProp.KEY_SHAKING_Y -> {
                if (value is Float)
                    shakeYAxis = value
            }

            EffectProp.KEY_SHAKING_X -> {
                if (value is Float)
                    shakeXAxis = value
            }

            EffectProp.KEY_SHAKE_SPEED -> {
                if (value is Float)
                    shakeSpeed = value
            }
        }
    }

    override fun removeModel(model: Model) {
        // Zeroing the offsets keeps a removed model from staying displaced.
        model.dx1 = 0f
        model.dy1 = 0f
        super.removeModel(model)
    }

    @Throws(JSONException::class)
    override fun toJsonObject(): JSONObject {
        val json = super.toJsonObject()

        // Writes the same keys onCreateFromJson reads, so a saved effect reloads with these
        // values.
        json.put(EffectProp.KEY_SHAKING_X, shakeXAxis)
        json.put(EffectProp.KEY_SHAKING_Y, shakeYAxis)
        json.put(EffectProp.KEY_SHAKE_SPEED, shakeSpeed)
        return json
    }

    override fun update() {
        super.update()
        for (model in models) {
            if (shakeXAxis > 0.0f) {
                // Step equals direction times amp squared times width times shakeSpeed divided by
                // 10000: amp 0.5, width 1000 and speed 30 give 0.75 per frame.
                val speedScalar = model.directionX * (amp * Gdx.graphics.width * 0.01f * (amp * shakeSpeed * 0.01f))
                model.dx1 += speedScalar
                // Direction flips only after the offset passes a bound, so dx1 can overshoot by up
                // to one step.
                if (model.dx1 > shakeXAxis) {
                    model.directionX = -1.0f
                } else if (model.dx1 < -shakeXAxis) {
                    model.directionX = 1.0f
                }
            }

            if (shakeYAxis > 0.0f) {
                // Uses the same formula as X, including the screen width factor.
                val speedScalar = model.directionY * (amp * Gdx.graphics.width * 0.01f * (amp * shakeSpeed * 0.01f))
                model.dy1 += speedScalar
                if (model.dy1 > shakeYAxis) {
                    model.directionY = -1.0f
                } else if (model.dy1 < -shakeYAxis) {
                    model.directionY = 1.0f
                }
            }
        }
    }
}
