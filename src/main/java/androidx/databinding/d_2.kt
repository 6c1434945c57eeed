package androidx.databinding

import java.lang.ref.ReferenceQueue

/** Makes the weak listener through which [binding] watches the observable of field [localFieldId]. */
fun interface d_2 {
    fun g(binding: x_2?, localFieldId: Int, referenceQueue: ReferenceQueue<x_2>?): y_2?
}
