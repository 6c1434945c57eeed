/*
 * Turns pointer events into model focus, dragging and tap selection by reading and writing the
 * VisualizerScreen's selectedModel, focusModel, editor and layerController. touchDown must open
 * each gesture, because it clears dragged and sets focusModel, and touchDragged and touchUp
 * compare against both. While a layer is selected, every handler returns false. Across gestures,
 * lastTouch records the model hit by the previous release and how many releases in a row hit it.
 */
package app.visualization

import com.badlogic.gdx.backends.android.l_2
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.localToGlobal
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.logError
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.TouchEvent
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.listener.InputProcessorAdapter

import engine.AppServices

import math.Vec2

/**
 * Routes screen-space pointer events into model selection and local gesture state.
 */
class ModelTouchHandler(
    private val visualization: VisualizerScreen,
    private val secureAreaPxFromBottom: Float
) : InputProcessorAdapter(secureAreaPxFromBottom) {

    /**
     * Holds the model found under the last release and a count of consecutive releases on it;
     * (null, 0) means no run is in progress.
     */
    private var lastTouch: Pair<Model?, Int> = Pair<Model?, Int>(null, 0)
    private var dragged = false

    /** Samples a touch-down point into world space and decides whether model editing should own it. */
    override fun touchDown(x: Int, y: Int, pointer: Int, button: Int): Boolean {
        visualization.run {
            this@ModelTouchHandler.logError(selectedLayer)
            if (selectedLayer != null) return false

            val vec = Vec2(x.toFloat(), y.toFloat())
            vec.localToGlobal(frameRect)

            dragged = false; editor.editState.enabled = true
            editor.showHandles = false
            updateLastTouch(vec)

            val b = selectedModel?.bounding()
            // A selected model whose bounds contain the point keeps focus over whatever
            // findModelAt would return, so touching inside the selection does not jump to an
            // overlapping model.
            focusModel = if (selectedModel != null && b != null && b.contain(lastPoint)) {
                selectedModel
            } else {
                findModelAt(lastPoint.x, lastPoint.y)
            }

            editor.touchListener.touchDown(vec.x.toInt(), vec.y.toInt(), pointer, button)
            selectedModel?.onTouchEventChange(TouchEvent.TOUCH_DOWN)
            return focusModel != null || editor.editState.isActive()
        }
    }

    /** Reuses the recorded focus target so a single drag does not jump to another model. */
    override fun touchDragged(x: Int, y: Int, pointer: Int): Boolean {
        visualization.run {
            if (selectedLayer != null) return false

            // Any drag breaks a tap run, so the next release starts counting at 1 again.
            lastTouch = Pair<Model?, Int>(null, 0)
            if (editor.showHandles) {
                return true
            }

            val vec = Vec2(x.toFloat(), y.toFloat())
            vec.localToGlobal(frameRect)

            // The drag goes to the editor only when the gesture began on the selected model or an
            // edit is active; otherwise it is left unhandled.
            if (focusModel != selectedModel && !editor.editState.isActive()) {
                return false
            }

            dragged = true
            editor.touchListener.touchDragged(vec.x.toInt(), vec.y.toInt(), pointer)
            updateLastTouch(vec.x.toInt(), vec.y.toInt())
            selectedModel?.onTouchEventChange(TouchEvent.MOVING)
            return true
        }
    }

    /**
     * Converts the release point into the visual model coordinate system before doing hit-testing.
     */
    override fun touchUp(x: Int, y: Int, pointer: Int, button: Int): Boolean {
        visualization.run {
            if (selectedLayer != null) return false
            if (editor.showHandles) return true

            val vec = Vec2(x.toFloat(), y.toFloat())
            vec.localToGlobal(frameRect)

            // Hit-testing uses a flipped y, graphics.c minus y, scaled by scaleFactor; with c =
            // 1920 and y = 100 the unscaled value is 1820.
            val vec1 = Vec2(vec.x, (AppServices.graphics as l_2).c - vec.y)
            vec1.scale(scaleFactor)

            var model = findModelAt(vec1.x, vec1.y)
            lastTouch = if (model != null) {
                // Releasing twice on model A with no drag in between gives counts 1 and then 2; a
                // release on a different model restarts the count at 1.
                val next = if (model == lastTouch.first) lastTouch.second + 1 else 1
                Pair<Model?, Int>(model, next)
            } else {
                Pair<Model?, Int>(null, 0)
            }

            val selBounds = selectedModel?.bounding()
            // The selection beats the hit model only on the first release of a run, so a second
            // tap on the same spot selects the model underneath it.
            if (selBounds != null && selBounds.contain(vec1) && (lastTouch.first == null || lastTouch.second <= 1)) {
                model = selectedModel
            }

            // Clearing changed here keeps a later release from calling onDragEnd again for the
            // same edit.
            if (dragged || editor.changed) {
                layerController.onDragEnd(); editor.changed = false
            }

            val sameHit = focusModel == model
            editor.touchListener.touchUp(vec.x.toInt(), vec.y.toInt(), pointer, button)
            if (model != selectedModel && !editor.editState.isActive()) {
                // With no active edit, a release on a model other than the selection selects
                // focusModel when down and up hit the same model, and clears the selection
                // otherwise.
                selectModel(if (sameHit) focusModel else null, true)
            }
            selectedModel?.onTouchEventChange(TouchEvent.TOUCH_UP)
            // Returns true only when the down and up events resolved to the same model, or to no
            // model while an edit is active.
            return sameHit && (model != null || editor.editState.isActive())
        }
    }
}
