/*
 * Configures a line visualizer that draws line_2.png through the inherited three-frame renderer.
 * It always uses additive blending and a default size of 69.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_2

import app.visualizer3.ModelSelector
import visualizer3.GdxApp

class LineVisualizer_2_2(gdxApp: GdxApp) : LineVisualizer_2_Drawable(gdxApp) {

    override val textureAsset: String
        get() = "inherit_legacy_visualizer/line/line_1/line_2.png"

    override val modelSelector: ModelSelector get() = VISUALIZER_SELECTOR

    /**
     * The requested factors are ignored. GL_SRC_ALPHA with GL_ONE adds the alpha-weighted texture
     * onto what is already drawn, so overlapping segments brighten instead of covering each other.
     */
    override fun setBlendFunc(srcBlend: Int, dstBlend: Int) {
        super.setBlendFunc(com.badlogic.gdx.graphics.GL20.GL_SRC_ALPHA, com.badlogic.gdx.graphics.GL20.GL_ONE)
    }

    override val defaultVisualizerSize: Float
        get() = 69f

    companion object {
        const val TAG = "LineVisualizer_2_2"
        val VISUALIZER_SELECTOR = ModelSelector(
            0,
            "file:///android_asset/visualizer_thumb/thumb_line_visualizer_2_2.jpg",
            "LineVisualizer_2_2",
            "SimpleLayerSingle",
        )

    }
}
