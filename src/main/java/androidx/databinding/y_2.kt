package androidx.databinding

import androidx.lifecycle.A_2
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/**
 * A binding's weak listener on one observed field ([localFieldId]): [setTarget] registers with
 * [observable], [unregister] removes it again, and a collected binding unregisters on [getBinder].
 */
class y_2(
    binder: x_2?,
    @JvmField val localFieldId: Int,
    @JvmField val observable: m_2<Any?>,
    referenceQueue: ReferenceQueue<x_2>?,
) : WeakReference<x_2>(binder, referenceQueue) {

    @JvmField
    var target: Any? = null

    fun setLifecycleOwner(owner: A_2?) {
        observable.t(owner)
    }

    fun setTarget(value: Any?) {
        target = value
        if (value != null) {
            observable.i(value)
        }
    }

    fun unregister(): Boolean {
        val current = target
        var unregistered = false
        if (current != null) {
            observable.n(current)
            unregistered = true
        }
        target = null
        return unregistered
    }

    fun getBinder(): x_2? {
        val binder = get()
        if (binder == null) {
            unregister()
        }
        return binder
    }
}
