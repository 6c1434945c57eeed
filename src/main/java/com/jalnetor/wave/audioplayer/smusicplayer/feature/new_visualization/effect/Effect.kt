/*
 * Base for visual effects attached to models and driven by one band of the audio spectrum. update
 * eases amp towards that band's level. UI edits pass through applyEffectProp, which runs
 * processEffectProps on the libGDX thread. toJsonObject writes the class simple name and freq. The
 * companion reads them back, builds the matching subclass through its public no-argument
 * constructor, then calls onCreateFromJson for the subclass's own fields.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect

import audio.visualizer.VisualizerManager
import app.visualizer3.EditProp
import com.badlogic.gdx.Gdx
import android.text.Spanned
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getIntOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getStringOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toHtml
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.IExporter
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.effect_with_spectrum.AlphaEffect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.effect_with_spectrum.RotatingEffect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.effect_with_spectrum.ScalingEffect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.effect_with_spectrum.ShakingEffect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.effect_with_spectrum.SpeedingEffect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.non_spectrum.AlphaScriptingEffect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.non_spectrum.AngleRandomShakeEffect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.non_spectrum.PointMovingEffect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.non_spectrum.RandomShakeEffect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import app.res.StringResources
import org.json.JSONObject

abstract class Effect : IExporter {
    object EffectProp {
        const val KEY_FREQ = "freq"
        const val KEY_CLASS = "class"
    }

    /**
     * Index into VisualizerManager.bands, read by update.
     */
    var freq = 0
    var amp = 0f

    val models: MutableList<Model> by lazy {
        ArrayList<Model>()
    }

    /**
     * Each call closes 30% of the gap: from amp 0 with a band level of 32, 32/64 = 0.5 gives 0.15,
     * then 0.255.
     */
    open fun update() {
        // Smooth the amplitude towards the current level of the selected band
        amp += (VisualizerManager.bands[freq].y / 64f - amp) * 0.3f
    }

    fun applyToModel(model: Model) {
        models.add(model)
    }

    /**
     * clear depends on overrides still removing the model from models, or its loop never ends.
     */
    open fun removeModel(model: Model) {
        models.remove(model)
    }

    /**
     * Only freq is copied here; subclasses add their own fields.
     */
    open fun copyPropFrom(other: Effect) {
        freq = other.freq
    }

    /**
     * A new list is built on each read from the current freq, so edits to it do not change the
     * effect.
     */
    open val effectProps: MutableList<EditProp>
        get() = mutableListOf(
            EditProp(
                EffectProp.KEY_FREQ,
                freq,
                1,
                StringResources.freq,
                0, 6
            )
        )

    /**
     * The work is queued to run between frames, not on the caller's thread; onProcessed runs after
     * processing, on that same thread.
     */
    fun applyEffectProp(props: EditProp, onProcessed: () -> Unit) {
        Gdx.app.postRunnable {
            processEffectProps(props)
            onProcessed()
        }
    }

    /**
     * Unknown keys and non-Int frequency values are ignored.
     */
    open fun processEffectProps(props: EditProp) {
        when (props.key) {
            EffectProp.KEY_FREQ -> {
                val value = props.value
                if (value is Int) {
                    freq = value
                }
            }
        }
    }

    /**
     * Goes through removeModel for each model so that overrides run for every one.
     */
    fun clear() {
        while (models.isNotEmpty()) {
            removeModel(models.first())
        }
    }

    fun effectDescHtml(): Spanned = effectDescription().toHtml()

    open fun effectDescription() = formatPropertyDesc("Frequency", freq)

    /**
     * For example, freq 3 gives "<b>Frequency</b>: 3", which effectDescHtml turns into styled
     * text.
     */
    fun formatPropertyDesc(key: String, value: Any) = "<b>$key</b>: $value"

    override fun toString() = "${this.javaClass.simpleName} (${effectDescHtml()})"

    /**
     * Subclasses extend this with their own keys; the class name is what createEffectAuto matches
     * on.
     */
    override fun toJsonObject(): JSONObject {
        return JSONObject().apply {
            put(EffectProp.KEY_CLASS, this@Effect.javaClass.simpleName)
            put(EffectProp.KEY_FREQ, freq)
        }
    }

    /**
     * Called after freq has been set by the factory.
     */
    abstract fun onCreateFromJson(json: JSONObject)

    companion object {
        // getConstructor throws if T has no public no-argument constructor; a missing or
        // out-of-range freq leaves it at 0.
        private inline fun <reified T : Effect> createEffect(json: JSONObject): Effect {
            val effect = T::class.java.getConstructor().newInstance()
            // Only accept a frequency band index between 0 and 6
            json.getIntOrNull(EffectProp.KEY_FREQ)?.takeIf { it in 0..6 }?.let {
                effect.freq = it
            }
            effect.onCreateFromJson(json)
            return effect
        }

        // The Gson element is re-parsed from its JSON text.
        fun createEffectAuto(jsonElement: com.google.gson.JsonElement) = createEffectAuto(
            JSONObject(jsonElement.toString())
        )

        // Returns null when "class" is absent or names none of the nine listed subclasses, so
        // renaming a subclass stops saved JSON with the old name from loading.
        fun createEffectAuto(json: JSONObject): Effect? {
            val className = json.getStringOrNull(EffectProp.KEY_CLASS) ?: return null
            val effectCls = when (className) {
                RotatingEffect::class.simpleName -> createEffect<RotatingEffect>(json)
                PointMovingEffect::class.simpleName -> createEffect<PointMovingEffect>(json)
                AlphaScriptingEffect::class.simpleName -> createEffect<AlphaScriptingEffect>(json)
                ScalingEffect::class.simpleName -> createEffect<ScalingEffect>(json)
                SpeedingEffect::class.simpleName -> createEffect<SpeedingEffect>(json)
                ShakingEffect::class.simpleName -> createEffect<ShakingEffect>(json)
                RandomShakeEffect::class.simpleName -> createEffect<RandomShakeEffect>(json)
                AngleRandomShakeEffect::class.simpleName -> createEffect<AngleRandomShakeEffect>(
                    json
                )

                AlphaEffect::class.simpleName -> createEffect<AlphaEffect>(json)
                else -> null
            }
            return effectCls
        }
    }
}
