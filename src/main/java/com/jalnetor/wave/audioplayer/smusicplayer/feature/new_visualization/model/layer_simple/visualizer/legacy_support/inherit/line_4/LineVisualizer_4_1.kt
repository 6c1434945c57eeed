/*
 * A line visualizer variant that reuses the shared line drawing with its own JPEG texture, always
 * blends additively, and publishes a shared selector entry.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_4

import android.opengl.GLES20
import app.visualizer3.ModelSelector
import visualizer3.GdxApp

class LineVisualizer_4_1(gdxApp: GdxApp) : LineVisualizer_4_Drawable(gdxApp) {
    override val textureAsset: String get() = "inherit_legacy_visualizer/line/line_1/line_7.jpg"

    /**
     * The factors passed in are ignored, and GL_SRC_ALPHA with GL_ONE is always forwarded, so
     * overlapping segments brighten instead of covering each other.
     */
    override fun setBlendFunc(srcFunc: Int, dstFunc: Int) {
        super.setBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE)
    }

    companion object {
        const val TAG: String = "LineVisualizer_4_1"
        /**
         * Created once per class, so every instance returns this same object from modelSelector.
         */
        val VISUALIZER_SELECTOR: ModelSelector =
            ModelSelector(0,
                "file:///android_asset/visualizer_thumb/thumb_line_visualizer_4_1.jpg",
                "LineVisualizer_4_1",
                "SimpleLayerSingle")
    }

    override val modelSelector: ModelSelector
        get() = VISUALIZER_SELECTOR
}
