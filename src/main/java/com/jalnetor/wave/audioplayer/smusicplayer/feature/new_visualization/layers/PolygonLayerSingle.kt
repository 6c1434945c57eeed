/*
 * Draws each model of a PolygonLayer on its own, without opening the polygon batch.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers

import visualizer3.GdxApp

class PolygonLayerSingle(gdxApp: GdxApp) : PolygonLayer(gdxApp) {

    companion object {
        const val TAG = "PolygonLayerSingle"
    }

    override fun onDraw(delta: Float) {
        models.forEach {
            it.setBlendFunc(srcBlendingFunc, dstBlendingFunc)
            // Paused models still get the blend factors but skip drawing.
            if(!it.isPause) it.onDraw(delta)
        }
    }
}
