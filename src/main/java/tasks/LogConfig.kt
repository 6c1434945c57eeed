package tasks

/** The log tag an event-bus logger is made with. */
typealias LogConfig = String
