/*
 * Defines a line visualizer variant over LineVisualizer_1_Drawable that, besides its texture,
 * selector and a default size of 14, overrides the initial ppsInput and forces additive blending.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_1

import visualizer3.GdxApp
import com.badlogic.gdx.graphics.GL20
import app.visualizer3.ModelSelector

class LineVisualizer_1_4(gdxApp: GdxApp) :
    LineVisualizer_1_Drawable(gdxApp) {
    companion object {
        const val TAG = "LineVisualizer_1_4"
        val VISUALIZER_SELECTOR =
            ModelSelector(
                0,
                "file:///android_asset/visualizer_thumb/thumb_line_visualizer_1_4.jpg",
                TAG,
                "SimpleLayerSingle"
            )
    }

    override fun getTextureAsset() = "inherit_legacy_visualizer/line/line_1/line_4.png"

    override val modelSelector get() = VISUALIZER_SELECTOR

    override val defaultVisualizerSize: Float get() {
        return 14f
    }

    /**
     * Starts at 60 instead of the inherited initial value; being a var, it can still be reassigned
     * after construction.
     */
    override var ppsInput: Int = 60

    /**
     * Discards its arguments and passes GL_SRC_ALPHA, GL_ONE to the parent, so overlapping strokes
     * add up in brightness rather than hide one another.
     */
    override fun setBlendFunc(sfactor: Int, dfactor: Int) {
        super.setBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE)
    }
}
