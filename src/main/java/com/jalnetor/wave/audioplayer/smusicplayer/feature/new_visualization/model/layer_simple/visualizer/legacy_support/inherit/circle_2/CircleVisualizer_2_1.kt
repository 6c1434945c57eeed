/*
 * Defines one circle visualizer variant that only supplies values to CircleVisualizer_2_Drawable:
 * a default size of 12, the line texture path, fixed blending and the ModelSelector entry. The
 * base class loads the texture and does all drawing.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.circle_2

import com.badlogic.gdx.graphics.GL20
import visualizer3.GdxApp
import app.visualizer3.ModelSelector

class CircleVisualizer_2_1(gdxApp: GdxApp) : CircleVisualizer_2_Drawable(gdxApp) {

    override val defaultVisualizerSize: Float
        get() = 12f

    override val textureAsset: String
        get() = CircleVisualizer_2_1.LINE_TEXTURE

    override fun setBlendFunc(srcFunc: Int, dstFunc: Int) {
        // Both arguments are ignored, so GL_SRC_ALPHA/GL_ONE is always what reaches the base,
        // making colours add onto what is already drawn.
        super.setBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE)
    }

    companion object {
        const val TAG = "CircleVisualizer_2_1"

        const val LINE_TEXTURE = "inherit_legacy_visualizer/circle/line_1.png"

        val VISUALIZER_SELECTOR = ModelSelector(
            0,
            "file:///android_asset/visualizer_thumb/thumb_circle_visualizer_2_1.jpg",
            "CircleVisualizer_2_1",
            "SimpleLayerSingle"
        )

    }

    override val modelSelector: ModelSelector
        get() = VISUALIZER_SELECTOR
}
