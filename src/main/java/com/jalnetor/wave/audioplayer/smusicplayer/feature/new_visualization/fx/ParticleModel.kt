/*
 * Draws a libGDX particle effect as a model, with subclasses naming a file under particle_effect.
 * The file is loaded and started on first access, which happens in the first onDraw. Each draw
 * first pushes the model's colour into the emitter named Particle. It then moves the effect to the
 * model position plus its dx, dy and sensor offsets and may override the emitter's x scale range,
 * before drawing with the shared sprite batch. The x scale range round-trips through JSON as a
 * two-element array under xSize.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.fx

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.g2d.ParticleEffect
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getArrayFloatOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toJson
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import visualizer3.GdxApp
import org.json.JSONObject

abstract class ParticleModel(gdxApp: GdxApp) : Model(gdxApp) {
    object ModelProps {
        const val X_SIZE = "xSize"
    }

    /**
     * Pair of (low, high) limits for the emitter's high x scale; it starts at zero, so nothing is
     * overridden until JSON or setXSize sets both.
     */
    private var xSize: Pair<Float, Float> = 0f to 0f

    /**
     * Kept as a Lazy object, not only as a delegate, so the dispose methods can call
     * isInitialized().
     */
    private val particleEffectDelegate = lazy {
        ParticleEffect().apply {
            // Images named in the effect file are looked up in the same particle_effect folder;
            // start() runs before the first draw.
            load(
                Gdx.files.internal("particle_effect/$particleName"),
                Gdx.files.internal("particle_effect")
            )
            start()
        }
    }
    private val particleEffect: ParticleEffect by particleEffectDelegate

    abstract val particleName: String

    private fun updateParticleProps() {
        // Without that emitter the whole update is skipped, position included, so the effect keeps
        // its previous place.
        val emitter = particleEffect.findEmitter("Particle") ?: return
        // Only the red, green and blue parts reach the tint; alpha is not passed.
        emitter.tint.setColors(
            arrayOf(
                color.r,
                color.g,
                color.b
            ).toFloatArray()
        )
        particleEffect.setPosition(
            dx + position.x + sensorTranslate.x,
            dy + position.y + sensorTranslate.y
        )
        // A zero bound keeps the emitter's own x scale
        if (xSize.first != 0f && xSize.second != 0f) {
            emitter.xScale.setHighMin(xSize.first)
            emitter.xScale.setHighMax(xSize.second)
        }
    }

    override fun onCreateModel(jsonObject: JSONObject) {
        super.onCreateModel(jsonObject)
        // An empty array turns into null and leaves xSize unchanged. Otherwise the first and last
        // entries form the range, so [0.5, 1, 2] gives 0.5 to 2 and [3] gives 3 to 3.
        getArrayFloatOrNull(jsonObject, ModelProps.X_SIZE)?.run {
            this.ifEmpty { null }
        }?.let {
            it.first() to it.last()
        }?.let {
            xSize = it
        }
    }

    override fun onDraw(delta: Float) {
        updateParticleProps()
        gdxApp.drawingBatchManager.spriteBatch().let {
            it.color = color
            particleEffect.draw(
                it,
                delta
            )
        }
    }

    override fun toJsonObject(): JSONObject {
        return super.toJsonObject().apply {
            put(
                ModelProps.X_SIZE,
                toJson(arrayOf(xSize.first, xSize.second))
            )
        }
    }

    /** Frees the effect's textures; an effect never drawn was never loaded and is left so. */
    override fun dispose() {
        super.dispose()
        if (particleEffectDelegate.isInitialized()) particleEffect.dispose()
    }

    override fun disposeRemovingObject() {
        super.disposeRemovingObject()
        if (particleEffectDelegate.isInitialized()) particleEffect.dispose()
    }

    /**
     * Left empty, so size changes sent through the base class do not affect particle models.
     */
    override fun addSizeChanger(deltaSize: Float) {
    }

    fun getXSize(): Pair<Float, Float> {
        return xSize
    }

    fun setXSize(xSize: Pair<Float, Float>) {
        this.xSize = xSize
    }

    // Holds static builders named by callers (app.ui.base.ProviderLambdaGdxMembers).
    companion object
}
