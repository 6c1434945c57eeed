/*
 * Gives libGDX input handling a base in which every one of the nine event handlers returns true,
 * so each event counts as handled and subclasses override only what they use. It also holds the
 * last touch point, scaled by frameRatio and with y flipped from the screen's top-left origin, and
 * a nullable focusModel slot that callers may set.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.listener

import com.badlogic.gdx.InputProcessor
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.Gdx
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model

abstract class InputProcessorAdapter(private val frameRatio: Float) :
    InputProcessor {
    /**
     * Both updateLastTouch overloads overwrite this vector in place rather than replacing it, so
     * anyone holding the reference sees each update.
     */
    val lastPoint: Vector2 = Vector2(0f, 0f)

    var focusModel: Model? = null

    override fun touchDown(screenX: Int, screenY: Int, pointer: Int, button: Int): Boolean {
        return true
    }

    override fun touchDragged(screenX: Int, screenY: Int, pointer: Int): Boolean {
        return true
    }

    override fun touchUp(screenX: Int, screenY: Int, pointer: Int, button: Int): Boolean {
        return true
    }

    override fun touchCancelled(screenX: Int, screenY: Int, pointer: Int, button: Int): Boolean {
        return true
    }

    override fun keyDown(keycode: Int): Boolean {
        return true
    }

    override fun keyUp(keycode: Int): Boolean {
        return true
    }

    override fun keyTyped(character: Char): Boolean {
        return true
    }

    override fun scrolled(amountX: Float, amountY: Float): Boolean {
        return true
    }

    override fun mouseMoved(screenX: Int, screenY: Int): Boolean {
        return true
    }

    // Stores the touch in frame coordinates, flipping y to a bottom-left origin
    fun updateLastTouch(screenX: Int, screenY: Int) {
        // Example: with frameRatio 0.5 on a 1920-pixel-high screen, a touch at (100, 200) is
        // stored as (50, 860).
        lastPoint.x = screenX.toFloat() * frameRatio
        lastPoint.y =
            (Gdx.graphics.height - screenY) * frameRatio
    }

    /**
     * Same mapping for a point already held as a Vector2, whose y is still in screen coordinates.
     */
    fun updateLastTouch(p: Vector2) {
        lastPoint.x = p.x * frameRatio
        lastPoint.y =
            (Gdx.graphics.height - p.y) * frameRatio
    }
}
