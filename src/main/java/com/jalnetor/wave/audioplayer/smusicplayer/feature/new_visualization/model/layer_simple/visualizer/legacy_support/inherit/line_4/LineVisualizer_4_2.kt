/*
 * A line visualizer variant that reuses the shared line drawing with its own PNG texture, always
 * blends additively, and sets its own default size of 42.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_4

import android.opengl.GLES20
import app.visualizer3.ModelSelector
import visualizer3.GdxApp

class LineVisualizer_4_2(gdxApp: GdxApp) : LineVisualizer_4_Drawable(gdxApp) {
    override val textureAsset: String
        get() = "inherit_legacy_visualizer/line/line_1/line_2.png"

    /**
     * Caller-supplied factors are discarded, and the parent always gets GL_SRC_ALPHA with GL_ONE,
     * which is additive blending.
     */
    override fun setBlendFunc(srcFunc: Int, dstFunc: Int) {
        super.setBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE)
    }

    /**
     * Replaces the parent's default size for this variant only.
     */
    override val defaultVisualizerSize: Float get() = 42f

    companion object {
        const val TAG: String = "LineVisualizer_4_2"

        /**
         * Created once per class and returned by modelSelector for every instance.
         */
        val VISUALIZER_SELECTOR: ModelSelector =
            ModelSelector(0,
                "file:///android_asset/visualizer_thumb/thumb_line_visualizer_4_2.jpg",
                "LineVisualizer_4_2",
                "SimpleLayerSingle")
    }

    override val modelSelector: ModelSelector
        get() = VISUALIZER_SELECTOR
}
