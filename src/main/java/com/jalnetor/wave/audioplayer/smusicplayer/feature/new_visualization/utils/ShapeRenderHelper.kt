package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.glutils.ShapeRenderer
import com.badlogic.gdx.math.Vector2

/**
 * Shape drawing shared by the polygon visualizers. The renderer must be begun with a Filled (or
 * auto) shape type by the caller.
 */
object ShapeRenderHelper {

    /**
     * A line [width] thick from [from] to [to], its colour running from [fromColor] at the start
     * to [toColor] at the end (the spokes and glow of the circle visualizers).
     */
    @JvmStatic
    fun drawLine(
        renderer: ShapeRenderer,
        from: Vector2,
        to: Vector2,
        width: Float,
        fromColor: Color,
        toColor: Color
    ) {
        renderer.rectLine(from.x, from.y, to.x, to.y, width, fromColor, toColor)
    }
}
