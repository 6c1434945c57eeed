/*
 * Defines a line visualizer variant over LineVisualizer_1_Drawable with its own texture, a default
 * size of 31 and an initial ppsInput of 54, keeping the inherited setBlendFunc.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_1

import visualizer3.GdxApp
import app.visualizer3.ModelSelector

class LineVisualizer_1_5(gdxApp: GdxApp) :
    LineVisualizer_1_Drawable(gdxApp) {
    companion object {
        const val TAG = "LineVisualizer_1_5"
        val VISUALIZER_SELECTOR =
            ModelSelector(
                0,
                "file:///android_asset/visualizer_thumb/thumb_line_visualizer_1_5.jpg",
                TAG,
                "SimpleLayerSingle"
            )
    }

    override val defaultVisualizerSize: Float get() = 31f

    override fun getTextureAsset() = "inherit_legacy_visualizer/line/line_1/line_5.png"

    override val modelSelector get() = VISUALIZER_SELECTOR

    /**
     * Only the starting value is overridden; as a var, later assignments replace 54 for this
     * instance alone.
     */
    override var ppsInput: Int = 54
}
