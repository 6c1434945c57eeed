package common

import javax.inject.Provider

/**
 * A provider inside a hand-built component graph. Built on a [source] it hands out the source's
 * value; built on a [kind] alone it stands for that binding and has no value of its own.
 */
class MultiFactory : Provider<Any?> {
    val kind: Int
    private val source: Provider<*>?

    constructor(source: Provider<*>) {
        this.kind = 0
        this.source = source
    }

    constructor(kind: Int) {
        this.kind = kind
        this.source = null
    }

    override fun get(): Any? = source?.get()
}
