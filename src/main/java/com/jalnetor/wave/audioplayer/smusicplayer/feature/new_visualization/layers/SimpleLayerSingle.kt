/*
 * Draws each non-paused model on its own after giving it the layer's blend function, without
 * opening the sprite batch or calling SimpleLayer's onDraw.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers

import visualizer3.GdxApp

class SimpleLayerSingle(gdxApp: GdxApp) : SimpleLayer(gdxApp) {

    companion object {
        const val TAG = "SimpleLayerSingle"
    }

    override fun onDraw(delta: Float) {
        models.forEach { model ->
            if (!model.isPause) {
                model.setBlendFunc(srcBlendingFunc, dstBlendingFunc)
                model.onDraw(delta)
            }
        }
    }
}
