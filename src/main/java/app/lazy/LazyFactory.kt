package app.lazy

import androidx.lifecycle.MutableLiveData

/**
 * Initializer for lazily created holders, chosen by kind: 3 makes an empty list (listener
 * lists), every other kind an empty MutableLiveData (view-model state).
 */
class LazyFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        3 -> ArrayList<Any?>()
        else -> MutableLiveData<Any?>()
    }
}
