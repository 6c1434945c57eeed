package androidx.databinding

import androidx.lifecycle.A_2

/** An observable a binding listens to: [i] starts listening to a target, [n] stops, [t] sets the lifecycle owner. */
interface m_2<T> {
    fun i(o: T)

    fun n(o: T)

    fun t(owner: A_2?)
}
