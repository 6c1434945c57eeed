package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils

import com.badlogic.gdx.math.Vector2
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model

object GravityHandle {

    /**
     * Later entries in gravity overwrite earlier ones on the same axis. Unknown strings are
     * ignored, and an axis with no entry keeps the default value of Vector2().
     */
    fun handleGravity(model: Model, vararg gravity: String): Vector2 {
        val gravityVector = Vector2()
        val vec = model.getDefaultWidthHeight()
        for (type in gravity) {
            when (type) {
                "left" -> {
                    // Offset from the centre that puts the model's edge on the screen edge. For
                    // example, with a screen width of 1000 and c of 200, the offset is 100 - 500 =
                    // -400.
                    gravityVector.x = vec.x / 2.0f - model.gdxApp.width / 2.0f
                }
                "right" -> {
                    gravityVector.x = model.gdxApp.width / 2.0f - vec.x / 2.0f
                }
                "top" -> {
                    gravityVector.y = model.gdxApp.height / 2.0f - vec.y / 2.0f
                }
                "bottom" -> {
                    gravityVector.y = vec.y / 2.0f - model.gdxApp.height / 2.0f
                }
            }
        }
        return gravityVector
    }
}
