/*
 * Draws a CircleVisualizer_2 through a private SpriteBatch, using frames cut from a texture whose
 * path each subclass supplies. On each frame, onDraw waits for the asset manager, then builds the
 * AnimationPack once. It then draws with the tinted colour and blend factors, and dispose releases
 * the batch and pack.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.circle_2

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.math.Matrix4
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.animation.AnimationPack
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.circle.CircleVisualizer_2
import visualizer3.GdxApp

abstract class CircleVisualizer_2_Drawable(gdxApp: GdxApp) : CircleVisualizer_2(gdxApp) {
    private val selfBatch: SpriteBatch by lazy { createSelfBatch() }
    /**
     * Being lazy, the texture is only loaded on first use in onDraw, after construction, once the
     * subclass's textureAsset can be read.
     */
    private val lineRegs: Array<TextureRegion> by lazy { splitLineRegions(this) }

    override fun dispose() {
        super.dispose()
        selfBatch.dispose()
        pack?.dispose()
    }

    override fun isEditAnimationPack(): Boolean = false

    /**
     * Drawing goes through selfBatch, so projection changes must be forwarded to it to take
     * effect.
     */
    override fun onChangeProjector(matrix4: Matrix4) {
        selfBatch.projectionMatrix = matrix4
    }

    override fun onDraw(delta: Float) {
        // When updateSafe() returns false the whole frame is skipped, so neither the pack nor the
        // batch is touched.
        if (!gdxApp.assetManger.updateSafe()) return

        // Built once and kept until dispose, from the cut regions.
        if (pack == null) {
            pack = AnimationPack(
                gdxApp,
                "",
                null,
                *lineRegs
            )
        }

        selfBatch.begin()
        // The Color(color) copy keeps the shared colour unchanged when its alpha is overwritten.
        selfBatch.color = Color(color).apply { a = alpha }
        selfBatch.setBlendFunction(srcBlendingFunc, dstBlendingFunc)

        drawVisualizer(selfBatch)

        selfBatch.end()
    }

    abstract val textureAsset: String

    companion object {
        // The texture holds three frames side by side; only the first row is used.
        private fun splitLineRegions(drawable: CircleVisualizer_2_Drawable): Array<TextureRegion> {
            val data = arrayListOf<TextureRegion>()
            val texture = Texture(drawable.textureAsset)
            // For a 300x40 texture, split(100, 40) gives one row of three 100x40 regions. The +=
            // adds all three.
            val splitRegs = TextureRegion(texture).split(texture.width / 3, texture.height)
            data += splitRegs.first()
            return data.toTypedArray()
        }

        private fun createSelfBatch() = SpriteBatch()
    }
}
