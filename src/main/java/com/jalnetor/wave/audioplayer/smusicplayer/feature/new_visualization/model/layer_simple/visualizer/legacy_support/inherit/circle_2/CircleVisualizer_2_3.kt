/*
 * Defines a circle visualizer variant on CircleVisualizer_2_Drawable with a size of 67, its own
 * line texture and a ppsInput starting value. It forces additive blending and supplies the
 * ModelSelector entry, and the base class does the loading and drawing.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.circle_2

import com.badlogic.gdx.graphics.GL20
import visualizer3.GdxApp
import app.visualizer3.ModelSelector

class CircleVisualizer_2_3(gdxApp: GdxApp) : CircleVisualizer_2_Drawable(gdxApp) {

    override val defaultVisualizerSize: Float
        get() = 67f

    /**
     * This variant alone among these four overrides ppsInput, starting it at 147. Being a var, it
     * stays writable after construction.
     */
    override var ppsInput: Int = 147

    override val textureAsset: String
        get() = CircleVisualizer_2_3.LINE_TEXTURE

    override fun setBlendFunc(srcFunc: Int, dstFunc: Int) {
        // The requested factors are dropped, so GL_SRC_ALPHA/GL_ONE is always forwarded.
        super.setBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE)
    }

    companion object {
        const val TAG = "CircleVisualizer_2_3"

        const val LINE_TEXTURE = "inherit_legacy_visualizer/line/line_1/line_3.png"

        val VISUALIZER_SELECTOR = ModelSelector(
            0,
            "file:///android_asset/visualizer_thumb/thumb_circle_visualizer_2_3.jpg",
            "CircleVisualizer_2_3",
            "SimpleLayerSingle"
        )

    }

    override val modelSelector: ModelSelector
        get() = VISUALIZER_SELECTOR
}
