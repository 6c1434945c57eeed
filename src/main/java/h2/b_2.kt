package h2

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/** A weak reference to an active resource, with the [key] it is cached under. */
class b_2(
    @JvmField val key: Any,
    resource: Any,
    queue: ReferenceQueue<Any>,
) : WeakReference<Any>(resource, queue)
