package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_1

import app.GdxApp
import com.badlogic.gdx.graphics.GL20
import selector.ModelSelector

class LineVisualizer_1_4(gdxApp: GdxApp) :
    LineVisualizer_1_Drawable(gdxApp) {
    companion object {
        const val TAG = "LineVisualizer_1_4"
        val VISUALIZER_SELECTOR =
            ModelSelector(
                0,
                thumb = "file:///android_asset/visualizer_thumb/thumb_line_visualizer_1_4.jpg",
                name = TAG,
                typeView = "SimpleLayerSingle"
            )
    }

    override fun getTextureAsset() = "inherit_legacy_visualizer/line/line_1/line_4.png"

    override fun getModelSelector() = VISUALIZER_SELECTOR

    /**
     * Overrides the inherited default size; 1_4 uses 14.
     */
    override fun getDefaultVisualizerSize(): Float {
        return 14f
    }

    /**
     * Starts at 60 for this variant instead of the inherited value; setPpsInput replaces it with
     * no range check.
     */
    private var ppsInput = 60
    override fun getPpsInput() = ppsInput

    override fun setPpsInput(ppsInput: Int) {
        this.ppsInput = ppsInput
    }

    override fun setBlendFunc(sfactor: Int, dfactor: Int) {
        // Both arguments are ignored, so blending is always additive with source alpha.
        super.setBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE)
    }
}
