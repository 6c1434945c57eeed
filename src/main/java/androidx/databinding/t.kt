package androidx.databinding

import androidx.lifecycle.A_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.lang.ref.ReferenceQueue

/**
 * Watches a [LiveData] for a binding's field for as long as the binding lives, whether or not a
 * lifecycle owner is set; [c] is the weak reference that holds the binding.
 */
class t(binder: x_2?, localFieldId: Int, referenceQueue: ReferenceQueue<x_2>?) : m_2<Any?>, Observer<Any?> {

    @JvmField
    val c: y_2 = y_2(binder, localFieldId, this, referenceQueue)

    override fun i(o: Any?) {
        (o as? LiveData<Any?>)?.observeForever(this)
    }

    override fun n(o: Any?) {
        (o as? LiveData<Any?>)?.removeObserver(this)
    }

    override fun t(owner: A_2?) {
    }

    override fun onChanged(value: Any?) {
        c.getBinder()?.getRoot()?.invalidate()
    }
}
