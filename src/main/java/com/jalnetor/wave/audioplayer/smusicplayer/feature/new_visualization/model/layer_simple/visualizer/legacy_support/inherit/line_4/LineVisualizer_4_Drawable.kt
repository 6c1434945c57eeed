/*
 * Draws a line visualizer by loading one texture, slicing it into frames for an AnimationPack,
 * then drawing a segment between each pp1/pp2 point pair with a private SpriteBatch. onDraw waits
 * for the asset manager, builds the pack on the first frame it reaches, and wraps drawLine in
 * begin and end. Subclasses supply only the texture path, and the batch uses the scene's matrix
 * only after onChangeProjector has set it.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_4

import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.math.Matrix4
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.animation.AnimationPack
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.line.LineVisualizer_4
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.legacy_support.SpriteLine
import visualizer3.GdxApp

abstract class LineVisualizer_4_Drawable(gdxApp: GdxApp) : LineVisualizer_4(gdxApp) {
    abstract val textureAsset: String
    override fun isEditAnimationPack(): Boolean = false

    // The texture is cut into three equal-width frames; only the first row is used
    private val lineRegs: Array<TextureRegion> by lazy {
        val list = mutableListOf<TextureRegion>()
        val texture = Texture(textureAsset)
        // Integer division drops leftover columns. For example, a width of 301 gives three frames
        // of 100 pixels and one unused column.
        val split = TextureRegion(texture).split(texture.width / 3, texture.height)
        list.addAll(split.first())
        List(list.size) {
            list[it]
        }.toTypedArray<TextureRegion>()
    }

    private val selfBatch by lazy { SpriteBatch() }

    override fun dispose() {
        super.dispose()
        selfBatch.dispose()
        pack?.dispose()
    }

    override fun onChangeProjector(matrix4: Matrix4) {
        selfBatch.projectionMatrix = matrix4
    }

    override fun onDraw(delta: Float) {
        // Nothing is drawn on frames where updateSafe returns false.
        if (!gdxApp.assetManger.updateSafe()) return
        // The pack is built once and gets a copy of the frame array, so changes made through the
        // pack's array never reach lineRegs.
        if (pack == null) {
            pack = AnimationPack(gdxApp, "", null, *lineRegs.copyOf())
        }
        selfBatch.begin()
        drawLine(selfBatch)
        selfBatch.end()
    }

    private fun drawLine(batch: SpriteBatch) {
        if (pack == null) return
        // Copies the colour before setting alpha, so the inherited colour is not changed.
        val tempColor = Color(color)
        tempColor.a = alpha
        batch.color = tempColor
        batch.setBlendFunction(srcBlendingFunc, dstBlendingFunc)
        // The offset is p plus (dx, dy) plus sensorTranslate. For example, (10,0), (2,3) and (0,1)
        // give (12,4).
        val traH = Vector2(p)
        traH.add(dx, dy)
        traH.add(sensorTranslate)
        val c = pp2.size
        // pp2.size sets the loop count, so pp1 must have at least that many entries. Each point is
        // changed in place, in order: it is rotated about the origin, scaled by scaleByEffect +
        // scaleX (for example 0.5 + 1 = 1.5), moved to the screen centre, then offset.
        repeat(c) {
            pp1[it]!!.rotate(rotation)
            pp1[it]!!.scl(scaleByEffect + scaleX)
            pp1[it]!!.add(centerScreen)

            pp2[it]!!.rotate(rotation)
            pp2[it]!!.scl(scaleByEffect + scaleX)
            pp2[it]!!.add(centerScreen)

            pp1[it]!!.add(traH)
            pp2[it]!!.add(traH)
            // A null pack ends the whole loop, not just this segment.
            val currentPack = pack ?: return
            SpriteLine.drawLine(batch, currentPack, pp1[it]!!, pp2[it]!!, width)
        }
    }

}
