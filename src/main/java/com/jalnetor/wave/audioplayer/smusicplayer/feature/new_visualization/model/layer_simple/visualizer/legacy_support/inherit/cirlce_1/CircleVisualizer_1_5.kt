/*
 * Configures a circle visualizer variant with its texture, a 28-unit default size and a selector
 * entry. It also replaces the parent's ppsInput default. Unlike the first four variants, it leaves
 * blending to the parent.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.cirlce_1

import app.visualizer3.ModelSelector
import visualizer3.GdxApp

class CircleVisualizer_1_5 (gdxApp: GdxApp) : CircleVisualizer_1_Drawable(gdxApp){
    companion object {
        const val TAG = "CircleVisualizer_1_5"
        const val LINE_TEXTURE = "inherit_legacy_visualizer/line/line_1/line_4.png"
        val VISUALIZER_SELECTOR = ModelSelector(
            0,
            "file:///android_asset/visualizer_thumb/thumb_circle_visualizer_1_5.jpg",
            TAG,
            "SimpleLayerSingle"
        )
    }



    /**
     * Overrides the inherited ppsInput with 80, and among these variants only this one changes it.
     */
    override var ppsInput = 80

    /**
     * Smaller than the 70 used by most sibling variants.
     */
    override val defaultVisualizerSize: Float get() = 28f

    override fun getTextureAsset(): String = LINE_TEXTURE

    override val modelSelector: ModelSelector get() = VISUALIZER_SELECTOR
}
