package transport

/** One event a transport sends, under the name the task runner imports. */
typealias TransportEvent = EventEnvelope
