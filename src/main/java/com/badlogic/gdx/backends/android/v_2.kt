package com.badlogic.gdx.backends.android

import com.badlogic.gdx.utils.Pool

/**
 * The touch queue of a [DefaultAndroidInput] as the touch handlers use it: [F] hands out pooled
 * events, [I] is the queue the input processes on the next frame.
 */
class v_2(private val input: DefaultAndroidInput) {

    @JvmField
    val F: Pool<u_2> = object : Pool<u_2>() {
        override fun newObject(): u_2 = u_2(input.usedTouchEvents.obtain())

        override fun obtain(): u_2 = synchronized(input) { u_2(input.usedTouchEvents.obtain()) }

        override fun free(item: u_2) {
            synchronized(input) { input.usedTouchEvents.free(item.source as DefaultAndroidInput.TouchEvent) }
        }
    }

    @JvmField
    val I: MutableList<u_2> = object : AbstractMutableList<u_2>() {
        override val size: Int
            get() = synchronized(input) { input.touchEvents.size }

        override fun get(index: Int): u_2 = synchronized(input) { u_2(input.touchEvents[index]) }

        override fun add(index: Int, element: u_2) {
            synchronized(input) { input.touchEvents.add(index, element.source as DefaultAndroidInput.TouchEvent) }
        }

        override fun removeAt(index: Int): u_2 = synchronized(input) { u_2(input.touchEvents.removeAt(index)) }

        override fun set(index: Int, element: u_2): u_2 = synchronized(input) {
            u_2(input.touchEvents.set(index, element.source as DefaultAndroidInput.TouchEvent))
        }
    }
}
