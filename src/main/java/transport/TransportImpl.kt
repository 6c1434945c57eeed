package transport

/** A named transport and the last event given to it. */
class TransportImpl(val name: String, @Volatile var event: EventEnvelope)
