package util

/** The object pool interface of androidx.core under the name pool.SimpleObjectPool imports. */
typealias Pool<T> = androidx.core.util.Pools.Pool<T>
