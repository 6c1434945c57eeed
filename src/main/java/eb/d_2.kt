package eb

import org.greenrobot.eventbus.EventBus

/**
 * The app's event bus under the short names the editor handlers use: [b] is the default bus,
 * [e] posts an event on it.
 */
class d_2 private constructor(private val bus: EventBus) {

    fun e(event: Any) = bus.post(event)

    companion object {
        @JvmStatic
        fun b(): d_2 = d_2(EventBus.getDefault())
    }
}
