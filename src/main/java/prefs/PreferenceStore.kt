package prefs

import kotlinx.coroutines.flow.Flow

/**
 * A store of one value: [getData] streams it, [collectFlow] replaces it with what the transform
 * makes of the current value and returns the new value.
 */
interface PreferenceStore {
    fun getData(): Flow<Any?>

    suspend fun collectFlow(transform: suspend (Any?) -> Any?): Any?
}

/** The store an adapter hands its calls on to. */
typealias StoreDelegate = PreferenceStore
