/*
 * Base class for the textured circle variants. It cuts the subclass's texture into three frames
 * and wraps them in an AnimationPack on the first successful draw. It then draws the parent's
 * visualizer through its own SpriteBatch using the current blend factors, color and alpha. The
 * batch's projection is set by onChangeProjector.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.cirlce_1

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.math.Matrix4
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.animation.AnimationPack
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.circle.CircleVisualizer_1
import visualizer3.GdxApp

abstract class CircleVisualizer_1_Drawable(gdxApp: GdxApp) : CircleVisualizer_1(gdxApp) {
    private val selfBatch: SpriteBatch by lazy {
        SpriteBatch()
    }

    abstract fun getTextureAsset(): String

    // The texture holds three frames side by side; the first row is split into them.
    private val lineRegs: Array<TextureRegion> by lazy {
        val regions = ArrayList<TextureRegion>()
        val texture = Texture(getTextureAsset())
        val split =
            TextureRegion(texture).split(texture.width / 3, texture.height)
        regions.addAll(split.first())
        regions.toTypedArray()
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
        // No drawing happens until updateSafe reports true.
        if (!gdxApp.assetManger.updateSafe()) return
        if ( pack == null){
            // Reading lineRegs here loads the texture on the first draw rather than at
            // construction, and the pack is built only once.
            pack = AnimationPack(gdxApp, "", null, *lineRegs)
        }
        selfBatch.begin()
        selfBatch.setBlendFunction(srcBlendingFunc, dstBlendingFunc)
        // The color is copied so that overwriting alpha leaves the shared color object unchanged.
        val tint = Color(color)
        tint.a = alpha
        selfBatch.color = tint
        drawVisualizer(selfBatch)
        selfBatch.end()
    }

    override fun isEditAnimationPack(): Boolean = false

}
