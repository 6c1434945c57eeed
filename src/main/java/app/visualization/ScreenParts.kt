package app.visualization

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.animation.AnimationPack

// The canvas members ComponentFactory reads, under the names it calls.

/** Pinches on the canvas resize the selected model. */
typealias ModelGestureListener = PinchGestureListener

/** The world (frame) width of the canvas. */
val VisualizerScreen.worldWidth: Float
    get() = frameWidth.toFloat()

val VisualizerScreen.worldHeight: Float
    get() = frameHeight.toFloat()

/** The texture waiting to be loaded as an animation pack. */
val VisualizerScreen.texturePath: String
    get() = pendingPath

fun VisualizerScreen.getAnimationPacks(): MutableList<AnimationPack> = animationPacks

fun VisualizerScreen.getDrawingBatchManager() = drawingBatchManager
