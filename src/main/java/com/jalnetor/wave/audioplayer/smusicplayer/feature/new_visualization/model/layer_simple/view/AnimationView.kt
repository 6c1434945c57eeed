/*
 * Model whose only addition is its selector, rebuilt on every read from the current pack object's
 * thumb (an empty string when there is no pack object), TAG and "SimpleLayer".
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view

import app.visualizer3.ModelSelector
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import visualizer3.GdxApp

class AnimationView(
    gdxApp: GdxApp
) : Model(gdxApp) {
    override val modelSelector: ModelSelector
        get() = ModelSelector(0, packObj?.thumb ?: "", TAG, "SimpleLayer")

    companion object {
        const val TAG = "AnimationView"
    }
}
