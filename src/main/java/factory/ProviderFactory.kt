package factory

import javax.inject.Provider

/** The provider at the top of a hand-built graph: [kind] names the binding, the value comes from [source]. */
class ProviderFactory(val kind: Int, private val source: Provider<*>) : Provider<Any?> {
    override fun get(): Any? = source.get()
}
