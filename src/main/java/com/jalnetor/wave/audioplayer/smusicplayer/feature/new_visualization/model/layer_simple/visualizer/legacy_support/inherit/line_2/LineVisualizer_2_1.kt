/*
 * Supplies the line_1.png texture path and the selector entry for one line visualizer. All drawing
 * is inherited from LineVisualizer_2_Drawable, which cuts that texture into three frames.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_2

import app.visualizer3.ModelSelector
import visualizer3.GdxApp

class LineVisualizer_2_1(gdxApp: GdxApp) : LineVisualizer_2_Drawable(gdxApp) {

    override val textureAsset: String
        get() = "inherit_legacy_visualizer/line/line_1/line_1.png"

    override val modelSelector: ModelSelector get() = VISUALIZER_SELECTOR

    companion object {
        const val TAG = "LineVisualizer_2_1"
        /**
         * A single companion instance is returned by modelSelector for every visualizer of this
         * class. The thumbnail is an Android asset URI.
         */
        val VISUALIZER_SELECTOR = ModelSelector(
            0,
            "file:///android_asset/visualizer_thumb/thumb_line_visualizer_2_1.jpg",
            "LineVisualizer_2_1",
            "SimpleLayerSingle"
        )

    }
}
