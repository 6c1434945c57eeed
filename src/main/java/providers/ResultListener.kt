package providers

import app.listener2.Provider

/** Told once the provider a deferred value waits for is there. */
fun interface ResultListener {
    fun onAvailable(provider: Provider)
}
