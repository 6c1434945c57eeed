/*
 * Defines a circle visualizer variant on CircleVisualizer_2_Drawable with a default size of 70 and
 * its own line texture. It fixes the blending and supplies the ModelSelector entry, leaving
 * texture loading and drawing to the base class.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.circle_2

import com.badlogic.gdx.graphics.GL20
import visualizer3.GdxApp
import app.visualizer3.ModelSelector

class CircleVisualizer_2_4(gdxApp: GdxApp) : CircleVisualizer_2_Drawable(gdxApp) {

    override val defaultVisualizerSize: Float
        get() = 70f

    override val textureAsset: String
        get() = CircleVisualizer_2_4.LINE_TEXTURE

    override fun setBlendFunc(srcFunc: Int, dstFunc: Int) {
        // The base class always receives GL_SRC_ALPHA/GL_ONE, whatever the caller passes.
        super.setBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE)
    }

    companion object {
        const val TAG = "CircleVisualizer_2_4"

        const val LINE_TEXTURE = "inherit_legacy_visualizer/circle/line_4.png"

        val VISUALIZER_SELECTOR = ModelSelector(
            0,
            "file:///android_asset/visualizer_thumb/thumb_circle_visualizer_2_4.jpg",
            "CircleVisualizer_2_4",
            "SimpleLayerSingle"
        )

    }

    override val modelSelector: ModelSelector
        get() = VISUALIZER_SELECTOR
}
