package inject

import javax.inject.Provider

/** A provider of one instance that already exists. */
class InstanceProvider<T>(private val instance: T) : Provider<T> {
    override fun get(): T = instance
}
