package app.model2

/** Sent when the device's network comes or goes. */
class NetworkStateEvent(val isConnected: Boolean) {
    override fun equals(other: Any?): Boolean = other is NetworkStateEvent && other.isConnected == isConnected

    override fun hashCode(): Int = isConnected.hashCode()

    override fun toString(): String = "NetworkStateEvent(isConnected=$isConnected)"
}
