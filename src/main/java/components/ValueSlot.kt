package components

import app.listener2.Provider
import providers.ResultListener

/**
 * A component value that may come later: it holds [EMPTY_PROVIDER] until a provider is set once,
 * then tells the listener that was waiting for it.
 */
class ValueSlot : Provider {
    @Volatile
    @JvmField
    var provider: Provider = EMPTY_PROVIDER

    @JvmField
    var pendingListener: ResultListener? = NO_LISTENER

    override fun get(): Any? = provider.get()

    /** Calls [listener] now when the provider is set, else when it is set. */
    fun whenAvailable(listener: ResultListener) {
        val current = provider
        if (current !== EMPTY_PROVIDER) {
            listener.onAvailable(current)
            return
        }
        var setMeanwhile: Provider? = null
        synchronized(this) {
            val now = provider
            if (now !== EMPTY_PROVIDER) {
                setMeanwhile = now
            } else {
                val before = pendingListener
                pendingListener = ResultListener { p ->
                    before?.onAvailable(p)
                    listener.onAvailable(p)
                }
            }
        }
        setMeanwhile?.let { listener.onAvailable(it) }
    }

    companion object {
        @JvmField
        val EMPTY_PROVIDER: Provider = javax.inject.Provider<Any?> { null }

        @JvmField
        val NO_LISTENER: ResultListener = ResultListener { }
    }
}
