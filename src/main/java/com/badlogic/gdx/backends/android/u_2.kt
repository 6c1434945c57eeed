package com.badlogic.gdx.backends.android

/**
 * One pooled touch event of [DefaultAndroidInput] under the short names the touch handlers use:
 * [a] time stamp, [b] type, [c] x, [d] y, [g] button, [h] pointer.
 */
class u_2 internal constructor(internal val source: Any) {

    private val event: DefaultAndroidInput.TouchEvent
        get() = source as DefaultAndroidInput.TouchEvent

    var a: Long
        get() = event.timeStamp
        set(value) {
            event.timeStamp = value
        }

    var b: Int
        get() = event.type
        set(value) {
            event.type = value
        }

    var c: Int
        get() = event.x
        set(value) {
            event.x = value
        }

    var d: Int
        get() = event.y
        set(value) {
            event.y = value
        }

    var g: Int
        get() = event.button
        set(value) {
            event.button = value
        }

    var h: Int
        get() = event.pointer
        set(value) {
            event.pointer = value
        }
}
