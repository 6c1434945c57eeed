/*
 * Configures one circle visualizer variant on top of the shared drawable base by supplying a
 * 12-unit default size, its line texture, a selector entry and a fixed blend. All drawing comes
 * from the base class.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.cirlce_1

import com.badlogic.gdx.graphics.GL20
import app.visualizer3.ModelSelector
import visualizer3.GdxApp

class CircleVisualizer_1_1 (gdxApp: GdxApp) : CircleVisualizer_1_Drawable(gdxApp) {
    companion object {
        const val TAG = "CircleVisualizer_1_1"
        const val LINE_TEXTURE = "inherit_legacy_visualizer/circle/line_1.png"
        /**
         * Created once in the companion object, so every instance returns the same selector
         * object.
         */
        val VISUALIZER_SELECTOR = ModelSelector(
            0,
            "file:///android_asset/visualizer_thumb/thumb_circle_visualizer_1_1.jpg",
            TAG,
            "SimpleLayerSingle"
        )
    }


    override val defaultVisualizerSize: Float get() = 12f

    override fun getTextureAsset(): String = LINE_TEXTURE

    override val modelSelector: ModelSelector get() = VISUALIZER_SELECTOR

    override fun setBlendFunc(srcFunc: Int, dstFunc: Int) {
        // Both arguments are dropped, so every call applies source-alpha with destination-one,
        // which is additive blending that brightens overlaps.
        super.setBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE)
    }
}
