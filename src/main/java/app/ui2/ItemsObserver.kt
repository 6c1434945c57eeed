package app.ui2

import androidx.lifecycle.Observer

/** Hands each emitted value to [callback]; the callback's result is ignored. */
class ItemsObserver<T>(private val callback: (T) -> Any?) : Observer<T> {
    override fun onChanged(value: T) {
        callback(value)
    }
}
