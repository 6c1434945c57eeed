package events

import app.main2.BannerAdHelper
import channels.MessageChannel
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * The consumer of a BannerAdHelper in its message-queue role (client: the [MessageChannel], store:
 * the count of pending messages, context: the handler of one message): takes messages until the
 * pending count drops to zero, handing each to [handler], or to the helper's when that is null.
 */
class EventLoop(
    private val owner: BannerAdHelper,
    private val handler: (suspend (Event) -> Unit)?
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val channel = owner.client as MessageChannel
        val pending = owner.store as AtomicInteger
        val consume = handler ?: owner.context as suspend (Event) -> Unit
        check(pending.get() > 0) { "No message pending" }
        do {
            scope.ensureActive()
            consume(channel.receive())
        } while (pending.decrementAndGet() != 0)
    }
}
