package events

/** A message handed to a single consumer through channels.MessageChannel. */
typealias Event = Any
