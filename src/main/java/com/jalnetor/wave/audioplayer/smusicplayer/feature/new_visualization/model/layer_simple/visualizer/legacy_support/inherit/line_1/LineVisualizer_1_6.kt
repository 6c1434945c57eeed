package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_1

import app.GdxApp
import selector.ModelSelector

class LineVisualizer_1_6(gdxApp: GdxApp) :
    LineVisualizer_1_Drawable(gdxApp) {
    companion object {
        const val TAG = "LineVisualizer_1_6"
        val VISUALIZER_SELECTOR =
            ModelSelector(
                0,
                thumb = "file:///android_asset/visualizer_thumb/thumb_line_visualizer_1_6.jpg",
                name = TAG,
                typeView = "SimpleLayerSingle"
            )
    }

    /**
     * Overrides the inherited default size; 1_6 uses 48. Blending is inherited.
     */
    override fun getDefaultVisualizerSize(): Float = 48f

    override fun getTextureAsset() = "inherit_legacy_visualizer/line/line_1/line_6.png"

    override fun getModelSelector() = VISUALIZER_SELECTOR

    /**
     * Starts at 28 for this variant; setPpsInput stores any value as given, with no range check.
     */
    private var ppsInput = 28
    override fun getPpsInput() = ppsInput

    override fun setPpsInput(ppsInput: Int) {
        this.ppsInput = ppsInput
    }
}
