package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils

/**
 * The phase of a touch on the editor canvas, passed to the touched model
 * (ModelTouchHandler -> Model.onTouchEventChange).
 */
enum class TouchEvent {
    TOUCH_DOWN,
    MOVING,
    TOUCH_UP,
}
