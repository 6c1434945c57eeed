package androidx.databinding

import androidx.lifecycle.A_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.lang.ref.ReferenceQueue

/**
 * Watches a [LiveData] for a binding's field while the lifecycle owner set through [t] is active
 * (nothing is watched without an owner); [c] is the weak reference that holds the binding.
 */
class w_2(binder: x_2?, localFieldId: Int, referenceQueue: ReferenceQueue<x_2>?) : m_2<Any?>, Observer<Any?> {

    @JvmField
    val c: y_2 = y_2(binder, localFieldId, this, referenceQueue)

    private var owner: A_2? = null

    override fun i(o: Any?) {
        val current = owner ?: return
        (o as? LiveData<Any?>)?.observe(current, this)
    }

    override fun n(o: Any?) {
        (o as? LiveData<Any?>)?.removeObserver(this)
    }

    override fun t(owner: A_2?) {
        val liveData = c.target as? LiveData<Any?>
        if (liveData != null) {
            liveData.removeObserver(this)
            if (owner != null) liveData.observe(owner, this)
        }
        this.owner = owner
    }

    override fun onChanged(value: Any?) {
        c.getBinder()?.getRoot()?.invalidate()
    }
}
