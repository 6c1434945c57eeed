package priority

/** How urgently an event is sent, under the name the task runner imports. */
typealias Priority = transport.EventPriority
