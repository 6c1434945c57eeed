/*
 * Defines a line visualizer variant over LineVisualizer_1_Drawable with its own texture, a default
 * size of 78 and additive blending.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_1

import visualizer3.GdxApp
import com.badlogic.gdx.graphics.GL20
import app.visualizer3.ModelSelector

class LineVisualizer_1_3(gdxApp: GdxApp) :
    LineVisualizer_1_Drawable(gdxApp) {
    companion object {
        const val TAG = "LineVisualizer_1_3"

        val VISUALIZER_SELECTOR =
            ModelSelector(
                0,
                "file:///android_asset/visualizer_thumb/thumb_line_visualizer_1_3.jpg",
                TAG,
                "SimpleLayerSingle"
            )
    }

    override val defaultVisualizerSize: Float get() = 78f

    /**
     * The path is returned inline rather than through a companion constant; the parent reads it
     * once per instance, on first use of its lazy frame array.
     */
    override fun getTextureAsset() = "inherit_legacy_visualizer/line/line_1/line_3.png"

    override val modelSelector get() = VISUALIZER_SELECTOR

    /**
     * As in LineVisualizer_1_2, the caller's factors are discarded and GL_SRC_ALPHA, GL_ONE are
     * passed up instead.
     */
    override fun setBlendFunc(sfactor: Int, dfactor: Int) {
        super.setBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE)
    }
}
