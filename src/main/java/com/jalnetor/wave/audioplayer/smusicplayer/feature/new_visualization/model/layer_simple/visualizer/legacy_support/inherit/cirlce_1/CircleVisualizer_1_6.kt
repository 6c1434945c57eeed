/*
 * Configures a circle visualizer variant that provides only a texture, a 70-unit default size and
 * a selector entry. It keeps the parent's blending and ppsInput unchanged.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.cirlce_1

import app.visualizer3.ModelSelector
import visualizer3.GdxApp

class CircleVisualizer_1_6 (gdxApp: GdxApp) : CircleVisualizer_1_Drawable(gdxApp) {
    companion object {
        const val TAG = "CircleVisualizer_1_6"
        const val LINE_TEXTURE = "inherit_legacy_visualizer/line/line_1/line_5.png"
        /**
         * Shared by all instances through the companion object.
         */
        val VISUALIZER_SELECTOR = ModelSelector(
            0,
            "file:///android_asset/visualizer_thumb/thumb_circle_visualizer_1_6.jpg",
            TAG,
            "SimpleLayerSingle"
        )
    }


    /**
     * Same default size as variants 1_2, 1_3 and 1_4.
     */
    override val defaultVisualizerSize: Float get() = 70f

    override fun getTextureAsset(): String = LINE_TEXTURE

    override val modelSelector: ModelSelector get() = VISUALIZER_SELECTOR
}
