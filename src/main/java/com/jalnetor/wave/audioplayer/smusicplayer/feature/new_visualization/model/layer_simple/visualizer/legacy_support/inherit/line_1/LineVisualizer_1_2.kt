/*
 * Defines a line visualizer variant over LineVisualizer_1_Drawable that changes its texture, its
 * default size and its blending.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_1

import visualizer3.GdxApp
import com.badlogic.gdx.graphics.GL20
import app.visualizer3.ModelSelector

class LineVisualizer_1_2(gdxApp: GdxApp) :
    LineVisualizer_1_Drawable(gdxApp) {
    companion object {
        const val TAG = "LineVisualizer_1_2"
        const val LINE_TEXTURE = "inherit_legacy_visualizer/line/line_1/line_2.png"
        val VISUALIZER_SELECTOR =
            ModelSelector(
                0,
                "file:///android_asset/visualizer_thumb/thumb_line_visualizer_1_2.jpg",
                TAG,
                "SimpleLayerSingle"
            )
    }

    override val defaultVisualizerSize: Float get() = 38f

    override fun getTextureAsset() = LINE_TEXTURE

    override val modelSelector get() = VISUALIZER_SELECTOR
    /**
     * Ignores the factors passed in and always forwards source-alpha and one, so the texture's
     * colour, weighted by its alpha, is added onto what is already drawn instead of covering it.
     */
    override fun setBlendFunc(sfactor: Int, dfactor: Int) {
        super.setBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE)
    }
}
