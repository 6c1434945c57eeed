package app.search2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.database.CallbackDispatcher

/**
 * Observes this live data with a [CallbackDispatcher] (the search tabs' result callbacks): each
 * new value is handed to the dispatcher, which picks its action by kind; what it returns is
 * dropped, as an observer returns nothing.
 */
internal fun <T> LiveData<T>.observe(owner: LifecycleOwner, callback: CallbackDispatcher) {
    observe(owner, Observer<T> { value -> callback(value) })
}
