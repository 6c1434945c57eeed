package flow

/** A stream of stored values, newest first emitted on each change. */
typealias DataStream = kotlinx.coroutines.flow.Flow<Any?>
