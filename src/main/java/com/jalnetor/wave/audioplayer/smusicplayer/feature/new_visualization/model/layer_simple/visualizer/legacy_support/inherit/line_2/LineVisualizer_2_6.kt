/*
 * Configures a line visualizer that draws line_6.png through the inherited three-frame renderer.
 * It forces additive blending, uses the smallest default size of this group (23) and overrides
 * ppsInput with its own starting value.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_2

import app.visualizer3.ModelSelector
import visualizer3.GdxApp

class LineVisualizer_2_6(gdxApp: GdxApp) : LineVisualizer_2_Drawable(gdxApp) {

    override val textureAsset: String
        get() = "inherit_legacy_visualizer/line/line_1/line_6.png"

    override val modelSelector: ModelSelector get() = VISUALIZER_SELECTOR

    /**
     * The caller's factors are replaced, so additive blending is kept.
     */
    override fun setBlendFunc(srcBlend: Int, dstBlend: Int) {
        super.setBlendFunc(com.badlogic.gdx.graphics.GL20.GL_SRC_ALPHA, com.badlogic.gdx.graphics.GL20.GL_ONE)
    }

    /**
     * This is a mutable override starting at 141, while the other variants here keep the value
     * LineVisualizer_2 supplies.
     */
    override var ppsInput: Int = 141

    override val defaultVisualizerSize: Float
        get() = 23f

    companion object {
        const val TAG = "LineVisualizer_2_6"
        val VISUALIZER_SELECTOR = ModelSelector(
            0,
            "file:///android_asset/visualizer_thumb/thumb_line_visualizer_2_6.jpg",
            "LineVisualizer_2_6",
            "SimpleLayerSingle"
        )

    }
}
