package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view

import J6.ModelSelector
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import l6.GdxApp

class AnimationView(
    gdxApp: GdxApp
) : Model(gdxApp) {
    override val modelSelector: ModelSelector
        get() = ModelSelector(0, packObj?.thumb ?: "", TAG, "SimpleLayer")

    companion object {
        const val TAG = "AnimationView"
    }
}
