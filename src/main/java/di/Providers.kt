package di

import dagger.internal.DoubleCheck
import injection.InstanceProvider
import javax.inject.Provider

/** Provider helpers for hand-built component graphs. */
object Providers {
    /** [provider] wrapped so that its value is made once and then kept. */
    @JvmStatic
    fun <T> cached(provider: Provider<T>): Provider<T> = DoubleCheck.provider<Provider<T>, T>(provider)

    /** The same for a graph binding that is no javax provider. */
    @JvmStatic
    fun cached(provider: InstanceProvider): Provider<Any?> = cached(Provider<Any?> { provider.get() })
}
