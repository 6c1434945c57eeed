/*
 * Draws a set of textured line segments for the LineVisualizer_1 family. Each subclass names a
 * texture, which is cut into three frames and wrapped in an AnimationPack on the first draw after
 * the asset manager reports ready. Every draw transforms the inherited point arrays into pp1 and
 * pp2 in place, then draws one SpriteLine segment per index. Drawing uses a private SpriteBatch
 * whose projection is kept in step through onChangeProjector.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_1

import visualizer3.GdxApp
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.math.Matrix4
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.animation.AnimationPack
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.line.LineVisualizer_1
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.legacy_support.SpriteLine
import com.badlogic.gdx.math.Vector2
abstract class LineVisualizer_1_Drawable(gdxApp: GdxApp) :
    LineVisualizer_1(gdxApp) {

    // The texture is cut into three equal frames laid side by side
    private val lineRegs: Array<TextureRegion> by lazy {
        arrayListOf<TextureRegion>().let { list ->
            Texture(getTextureAsset()).apply {
                // A tile height equal to the full height yields a single row, which first() takes;
                // a 300×40 image gives three 100×40 frames.
                list.addAll(TextureRegion(this).split(width / 3, height).first())
            }
            list.toTypedArray()
        }
    }

    override fun isEditAnimationPack(): Boolean = false

    override fun onChangeProjector(matrix4: Matrix4) {
        this.selfBatch.projectionMatrix = matrix4
    }

    private val selfBatch: SpriteBatch by lazy {
        SpriteBatch()
    }

    abstract fun getTextureAsset(): String

    override fun onDraw(delta: Float) {
        // Until updateSafe reports true, nothing is drawn and the pack stays unbuilt.
        if (!gdxApp.assetManger.updateSafe()) return
        if (pack == null) {
            // Built only once, from a copy of the three regions passed as varargs.
            pack = AnimationPack(
                gdxApp,
                "",
                null, *lineRegs.copyOf()
            )
        }
        selfBatch.begin()
        drawLine(selfBatch)
        selfBatch.end()
    }

    private fun drawLine(batch: SpriteBatch) {
        val pack = pack ?: return

        val lineColor = Color(color)
        lineColor.a = alpha
        batch.color = lineColor

        val size = pp2.size

        val p = Vector2(p)
        p.add(dx, dy)
        p.add(sensorTranslate)

        batch.setBlendFunction(srcBlendingFunc, dstBlendingFunc)
        // Scale, then rotate about the origin, then translate; for example, (10,0) with scale 2
        // and rotation 90 becomes (20,0), then (0,20), then is shifted by centerScreen and p.
        for (i in 0 until size) {
            val _pp2 = pp2[i]!!
            _pp2.scl(scaleX + scaleByEffect)
            _pp2.rotateDeg(rotation)
            _pp2.add(centerScreen)

            val _pp1_prev = pp1_[i]
            val _pp1 = pp1[i]!!
            // pp1 is reset from pp1_ before transforming so the changes do not compound across
            // frames; pp1 and pp1_ need at least pp2.size entries, and a null slot throws here.
            _pp1.set(_pp1_prev)
            _pp1.scl(scaleX + scaleByEffect)
            _pp1.rotateDeg(rotation)
            _pp1.add(p)
            _pp1.add(centerScreen)

            pp2[i]!!.add(p)
        }

        // Segments are drawn only after every endpoint has been transformed.
        for (i in 0 until size) {
            SpriteLine.drawLine(batch, pack, pp1[i]!!, pp2[i]!!, width)
        }
    }

    override fun dispose() {
        // The parent cleans up first, then the private batch and the pack, if one was built, are
        // released.
        super.dispose()
        selfBatch.dispose()
        pack?.dispose()
    }
}
