package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils

import V1.m_2
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model

object GravityHandle {

    /**
     * Later entries in gravity overwrite earlier ones on the same axis. Unknown strings are
     * ignored, and an axis with no entry keeps the default value of m_2().
     */
    fun handleGravity(model: Model, vararg gravity: String): m_2 {
        val gravityVector = m_2()
        val vec = model.getDefaultWidthHeight()
        for (type in gravity) {
            when (type) {
                "left" -> {
                    // Offset from the centre that puts the model's edge on the screen edge. For
                    // example, with a screen width of 1000 and c of 200, the offset is 100 - 500 =
                    // -400.
                    gravityVector.c = vec.c / 2.0f - model.gdxApp.width / 2.0f
                }
                "right" -> {
                    gravityVector.c = model.gdxApp.width / 2.0f - vec.c / 2.0f
                }
                "top" -> {
                    gravityVector.x = model.gdxApp.width * 1.0f - vec.x / 2.0f
                }
                "bottom" -> {
                    gravityVector.x = vec.x / 2.0f - model.gdxApp.height / 2.0f
                }
            }
        }
        return gravityVector
    }
}
