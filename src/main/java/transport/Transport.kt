package transport

import transforms.PayloadTransform
import transforms.ScheduleCallback

/** How a transport's payloads are written (such as "json" or "proto"). */
class PayloadFormat(val name: String) {
    override fun equals(other: Any?): Boolean = other is PayloadFormat && other.name == name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = "Encoding{name=\"$name\"}"
}

/** How urgently an event is to be sent. */
enum class EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}

/** One event to send: its payload and priority. */
class EventEnvelope(val payload: Any?, val priority: EventPriority)

/** Sends events to one destination; [schedule] reports through the callback when it is done. */
interface Transport {
    fun schedule(event: EventEnvelope, callback: ScheduleCallback)
}

/** Gives transports by name, with the payload format and the transform that makes the bytes. */
interface TransportSource {
    fun getTransport(name: String, format: PayloadFormat, transform: PayloadTransform): Transport
}
