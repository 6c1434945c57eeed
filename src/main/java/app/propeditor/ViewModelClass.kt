package app.propeditor

import androidx.lifecycle.ViewModelStoreOwner

/**
 * The store owner of a fragment's view models, taken from [ownerProducer] when first needed
 * (`Fragment.viewModels(ownerProducer)`); [kind] is the caller's tag for it.
 */
class ViewModelClass(val ownerProducer: () -> ViewModelStoreOwner, val kind: Int) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}

/** This producer under the type that its caller expects; it gives what the producer gives. */
@Suppress("UNCHECKED_CAST")
fun <T> Function0<*>.producing(): () -> T = { invoke() as T }
