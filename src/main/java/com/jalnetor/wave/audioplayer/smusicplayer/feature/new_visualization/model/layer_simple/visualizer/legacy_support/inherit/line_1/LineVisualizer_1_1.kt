/*
 * Defines a line visualizer variant that keeps every drawing step of LineVisualizer_1_Drawable and
 * supplies only its own texture path and selector.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_1

import visualizer3.GdxApp
import app.visualizer3.ModelSelector

class LineVisualizer_1_1(gdxApp: GdxApp) :
    LineVisualizer_1_Drawable(gdxApp) {
    companion object {
        const val TAG = "LineVisualizer_1_1"
        const val LINE_TEXTURE = "inherit_legacy_visualizer/line/line_1/line_1.png"

        val VISUALIZER_SELECTOR =
            ModelSelector(
                0,
                "file:///android_asset/visualizer_thumb/thumb_line_visualizer_1_1.jpg",
                TAG,
                "SimpleLayerSingle"
            )
    }

    /**
     * The parent cuts this image into three frames of width/3 pixels each, so a 100-pixel-wide
     * image gives 33-pixel frames and leaves the last pixel column unused.
     */
    override fun getTextureAsset() = LINE_TEXTURE

    override val modelSelector get() = VISUALIZER_SELECTOR
}
