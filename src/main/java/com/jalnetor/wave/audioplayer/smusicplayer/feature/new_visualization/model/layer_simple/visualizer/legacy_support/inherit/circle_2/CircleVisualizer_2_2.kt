/*
 * Defines a circle visualizer variant on CircleVisualizer_2_Drawable with a default size of 70 and
 * its own line texture. It fixes the blending and supplies the ModelSelector entry, while the base
 * class loads the texture and draws.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.circle_2

import com.badlogic.gdx.graphics.GL20
import visualizer3.GdxApp
import app.visualizer3.ModelSelector

class CircleVisualizer_2_2(gdxApp: GdxApp) : CircleVisualizer_2_Drawable(gdxApp) {

    override val defaultVisualizerSize: Float
        get() = 70f

    override val textureAsset: String
        get() = CircleVisualizer_2_2.LINE_TEXTURE

    override fun setBlendFunc(srcFunc: Int, dstFunc: Int) {
        // Whatever pair the caller passes is discarded. GL_SRC_ALPHA/GL_ONE is forwarded instead,
        // so this variant always blends additively.
        super.setBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE)
    }

    companion object {
        const val TAG = "CircleVisualizer_2_2"

        const val LINE_TEXTURE = "inherit_legacy_visualizer/line/line_1/line_2.png"

        val VISUALIZER_SELECTOR = ModelSelector(
            0,
            "file:///android_asset/visualizer_thumb/thumb_circle_visualizer_2_2.jpg",
            "CircleVisualizer_2_2",
            "SimpleLayerSingle"
        )

    }

    override val modelSelector: ModelSelector
        get() = VISUALIZER_SELECTOR
}
