package app.jalvemex

import androidx.fragment.app.Fragment

/**
 * A view-model producer of [fragment] that reads its activity, typed as its caller needs it:
 * kinds 20 and 23 give the activity's view model store, 21 and 24 its default creation extras,
 * 22 and 25 its default view model factory, 26 the activity itself as the store owner.
 * The activity is read when the producer runs, so the fragment must be attached by then.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun <T> DelegateFunction(fragment: Fragment, kind: Int): () -> T = {
    val activity = fragment.requireActivity()
    when (kind) {
        20, 23 -> activity.viewModelStore
        21, 24 -> activity.defaultViewModelCreationExtras
        22, 25 -> activity.defaultViewModelProviderFactory
        26 -> activity
        else -> throw IllegalArgumentException("No view model producer of kind $kind")
    } as T
}
