package app.common

import androidx.lifecycle.Observer

/** Hands each new value of the observed LiveData to [onChange]. */
class ChangeObserver<T>(private val onChange: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        onChange(value)
    }
}
