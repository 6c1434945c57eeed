/*
 * Renders a line visualizer as a textured strip. Each subclass names a texture, which is cut into
 * three frames that form an AnimationPack. Every frame, the inherited point list pp2 is moved into
 * screen space and drawn by SpriteLine on a private SpriteBatch. onDraw waits for the asset check,
 * builds the pack once, then wraps drawLine in begin and end. onChangeProjector keeps that batch's
 * projection current, and dispose releases the batch and the pack.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_2

import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.math.Matrix4
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.animation.AnimationPack
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.line.LineVisualizer_2
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.legacy_support.SpriteLine
import visualizer3.GdxApp

abstract class LineVisualizer_2_Drawable(gdxApp: GdxApp) : LineVisualizer_2(gdxApp) {

    /**
     * For a texture 300 px wide, this gives three 100-px regions. split returns a grid, and
     * first() takes its only row because the tile height equals the texture height.
     */
    private val lineRegs by lazy {
        val tmpList = ArrayList<TextureRegion>()
        val texture = Texture(textureAsset)
        // The texture holds three frames side by side.
        val tmp = TextureRegion(texture).split(
            texture.width / 3,
            texture.height
        )

        tmpList.addAll(tmp.first())
        tmpList.toTypedArray()
    }
    abstract val textureAsset: String

    private val selfBatch: SpriteBatch by lazy { SpriteBatch() }

    private fun drawLine(batch: SpriteBatch) {
        // Nothing is drawn until onDraw has built the pack.
        if (pack == null)
            return

        // The color is copied so that setting alpha does not change the shared color value.
        val c = Color(color)
        c.a = alpha
        batch.color = c
        batch.setBlendFunction(srcBlendingFunc, dstBlendingFunc)

        val size = pp2.size
        val wwave = Vector2(p)
        wwave.add(dx, dy)
        wwave.add(sensorTranslate)

        // Each point is scaled and rotated (in degrees) about the origin before it is translated
        // to the center and offset. The vectors are changed in place, so passing the same points
        // twice would transform them twice.
        for (j in 0 until size) {
            pp2[j]!!.scl(
                scaleX + scaleByEffect
            )
            pp2[j]!!.rotate(rotation)
            pp2[j]!!.add(centerScreen)
            pp2[j]!!.add(wwave)
        }
        SpriteLine.drawLines(batch, pack ?: return, pp2, width.toInt(), false)
    }

    override fun isEditAnimationPack(): Boolean {
        return false
    }

    override fun dispose() {
        super.dispose()
        selfBatch.dispose()
        pack?.dispose()
    }

    override fun onChangeProjector(matrix4: Matrix4) {
        selfBatch.projectionMatrix = matrix4
    }

    override fun onDraw(delta: Float) {
        // The frame is skipped whenever updateSafe returns false, and this happens before the pack
        // exists.
        if (!gdxApp.assetManger.updateSafe()) return
        if (pack == null) {
            // The pack is built on the first frame that passes the asset check, which is also when
            // lineRegs first loads its texture.
            pack = AnimationPack(gdxApp, "", null, *lineRegs)
        }

        // drawLine must run between begin and end, because it issues its draws on this batch.
        selfBatch.begin()
        drawLine(selfBatch)
        selfBatch.end()
    }
}
