package app.visualization

import com.badlogic.gdx.math.Matrix4
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.GDXAssetManager
import java.util.WeakHashMap

// Members the editor canvas (VisualizerScreen) calls on the runtime's classes.

/** A projection for a frame of the given size, origin at the lower left. */
fun Matrix4.resetParams(width: Int, height: Int): Matrix4 =
    setToOrtho2D(0f, 0f, width.toFloat(), height.toFloat())

/** Marks that assets are queued, so update() goes on loading them. */
fun GDXAssetManager.setHasQueue(queued: Boolean) {
    hasQueue = queued
}

private val layerProjectors = WeakHashMap<Layer, Matrix4>()

/** The projection a layer's models draw with; setting it hands it to every model. */
var Layer.projector: Matrix4?
    get() = layerProjectors[this]
    set(value) {
        if (value == null) {
            layerProjectors.remove(this)
            return
        }
        layerProjectors[this] = value
        setProjector(value)
    }

/** The model the current touch started on (null: none). */
fun ModelTouchHandler.setFocusModel(model: Model?) {
    focusModel = model
}

/** The model the editor works on (its handles are drawn around it). */
var app.visualization2.ModelEditor.activeModel: Model?
    get() = model
    set(value) {
        model = value
    }
