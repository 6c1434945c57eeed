package channels

import events.Event
import kotlinx.coroutines.channels.Channel

/** What [MessageChannel.offer] did with a message. */
sealed class OfferResult

/** The message is queued. */
object Queued : OfferResult()

/** The channel is closed; [cause] is what it was closed with, null for a normal close. */
class ClosedResult(val cause: Throwable?) : OfferResult()

/** The channel is full, the message was not queued. */
object FailedResult : OfferResult()

/**
 * The mailbox of a single consumer (androidx DataStore's SimpleActor queue): [offer] queues
 * without waiting, the consumer takes the messages one by one with [receive].
 */
class MessageChannel(capacity: Int = Channel.UNLIMITED) {
    private val channel = Channel<Event>(capacity)

    fun offer(event: Event): OfferResult {
        val result = channel.trySend(event)
        return when {
            result.isSuccess -> Queued
            result.isClosed -> ClosedResult(result.exceptionOrNull())
            else -> FailedResult
        }
    }

    suspend fun receive(): Event = channel.receive()

    fun close(cause: Throwable? = null): Boolean = channel.close(cause)
}
