package transport

/** The transport runtime: one for the process, with its event dispatcher. */
class TransportRegistry private constructor() {
    val dispatcher = EventDispatcher()

    companion object {
        @Volatile
        private var instance: TransportRegistry? = null

        @JvmStatic
        fun getInstance(): TransportRegistry =
            instance ?: synchronized(this) { instance ?: TransportRegistry().also { instance = it } }
    }
}
