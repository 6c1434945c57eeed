/*
 * Turns touches on the canvas into edits of the editor's selected model. touchDown finds which
 * handle, if any, the finger landed on and records it in the shared EditState. touchDragged then
 * either resizes and rotates through the corner-d handle or moves the model, and touchUp posts an
 * EventBus event for the edit or delete handle. The last touch point links the three calls and is
 * kept in the same scaled space as the model's bounding corners.
 */
package app.visualization2

import math.Vector2
import gdx.AppServices
import com.badlogic.gdx.backends.android.l_2
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.angleWith
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getDistance
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.minus
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.listener.InputProcessorAdapter
import eventbus.EventBus
import app.model2.AppEvents
import kotlin.math.abs

class ModelTouchListener(
    val editor: ModelEditor,
    scale: Float
) : InputProcessorAdapter(scale) {

    /**
     * Tests lastPoint, not p, against a box the size of the icon centred on p, so it must run
     * after updateLastTouch.
     */
    fun isTouchInside(p: Vector2, region: TextureRegion): Boolean {
        return Model.MeasureSize(
            p.x - region.regionWidth / 2f,
            p.x + region.regionWidth / 2f,
            p.y - region.regionHeight / 2f,
            p.y + region.regionHeight / 2f
        ).contain(lastPoint)
    }

    override fun touchDown(x: Int, y: Int, pointer: Int, button: Int): Boolean {
        val state = editor.editState
        // Every press starts from a cleared state, so no flag from an earlier gesture carries
        // over.
        state.touched = false
        state.rotating = false
        state.removing = false
        state.editing = false
        updateLastTouch(x, y)

        val model = editor.model ?: return false
        val rotation = model.bounding() ?: return false

        editor.rotateIcon?.let {
            state.rotating = isTouchInside(rotation.d, it)
        }
        editor.resizeIcon?.let {
            if (editor.resizeEnabled) {
                val inside = isTouchInside(rotation.b, it)
                // Hitting the resize handle switches it off until the editor turns it back on, as
                // onModelSelected does.
                editor.resizeEnabled = !inside
                state.editing = inside
            }
        }
        editor.deleteIcon?.let {
            state.removing = isTouchInside(rotation.a, it)
        }
        state.touched = true
        return true
    }

    override fun touchDragged(x: Int, y: Int, pointer: Int): Boolean {
        val fx = x.toFloat() * 1f
        // The y value is subtracted from the app's c value, turning it into the bottom-up axis the
        // model uses.
        val fy = ((AppServices.androidApp as l_2).c - y.toFloat() * 1f)
        val dx = fx * editor.scale - lastPoint.x
        val dy = fy * editor.scale - lastPoint.y
        val model = editor.model ?: return false
        val position = model.position ?: return false
        val lastDisEDtoCenter = getDistance(Vector2(lastPoint.x - position.x, lastPoint.y - position.y))
        val currentDisEDtoCenter = getDistance(Vector2(fx, fy).apply {
            scl(editor.scale)
            sub(position)
        })
        val state = editor.editState
        if (state.rotating) {
            // The size follows the change in the finger's distance from the model's position:
            // moving from 100 to 110 units away adds 10.
            val rate = currentDisEDtoCenter - lastDisEDtoCenter
            editor.model?.addSizeChanger(rate)

            val fixPoint = Vector2(x.toFloat(), (AppServices.androidApp as l_2).c - y.toFloat())
            fixPoint.scl(editor.scale)

            editor.model?.apply {
                // snap the rotation to straight angles when close to them (angles in degrees)
                val position = this.position!!
                val size = measuredSize()
                val bounding = size.toBoundingSelector()
                val d1s = Vector2(0f, position.y - size.maxY)

                val d2 = minus(position, bounding.d)
                val d3 = Vector2(-d2.x, -d2.y)

                val d4 = Vector2(position.x - bounding.a.x, position.y - bounding.a.y)

                val d5 = Vector2(position.x - fixPoint.x, position.y - fixPoint.y)

                val angle12345 = (d5.angleWith(d2)) * 57.295776f
                val angle1345s = (d3.angleWith(d1s)) * 57.295776f
                val angle1245 = (d4.angleWith(d2)) * 57.295776f
                val angle24s5 = (d5.angleWith(d1s)) * 57.295776f
                val angle2445 = (d5.angleWith(d4)) * 57.295776f
                val angle1s2 = (d1s.angleWith(d4)) * 57.295776f
                var distanceTo0Orign = angle12345

                // If any of these angle sums matches to within one degree, the angle is counted
                // the long way round, so 60 becomes 300 and rotation covers the whole circle.
                if (abs((d5.angleWith(d3)) * 57.295776f + angle24s5 - angle1345s) < 1f
                    || abs(angle24s5 + angle2445 - angle1s2) < 1f
                    || abs(angle2445 + angle12345 - angle1245) < 1f
                ) {
                    distanceTo0Orign = (360 - distanceTo0Orign)
                }
                // Values above 355 are shifted down by 360, so angles just short of a full turn
                // can snap to 0: 357 becomes -3.
                val distanceTo360 = if (distanceTo0Orign > 355f) distanceTo0Orign - 360f else distanceTo0Orign

                // An angle within 5 degrees of a right angle snaps to it: 93 becomes 90, while 140
                // stays 140.
                rotationInput = when {
                    distanceTo360 in -5f..5f -> 0f
                    distanceTo360 in 85f..95f -> 90f
                    distanceTo360 in 175f..185f -> 180f
                    distanceTo360 in 265f..275f -> 270f
                    else -> distanceTo0Orign
                }
            }
        } else if (!state.isHandleActive() && state.enabled) {
            // dx and dy are the scaled movement since the last event, so the model follows the
            // finger.
            editor.model?.moveModelOffset(dx, dy)
        }
        // Stored after the change, so the next event's deltas are measured from this point.
        updateLastTouch(x, y)
        return true
    }

    override fun touchUp(x: Int, y: Int, pointer: Int, button: Int): Boolean {
        val state = editor.editState
        // At most one event is posted per release, and editing takes priority over removing.
        // rotating stays set until the next touchDown.
        if (state.editing) {
            EventBus.getDefault().post(AppEvents.EVENT_CLICK_SETTING_EDIT_MODEL)
        } else if (state.removing) {
            EventBus.getDefault().post(AppEvents.EVENT_CLICK_REMOVE)
        }
        state.touched = false
        return true
    }
}
