package app.datastore

import C1.f_2
import C1.s_2
import Y1.h_2
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KProperty

/**
 * A class to manage the creation of a singleton instance of a data store for a given
 * context and name to support the property delegate pattern.
 *
 * @param name The name of the preferences
 * @param serializer passed to the data store factory; may be null
 * @param produceMigrations function that produces a list of migrations
 * @param scope CoroutineScope passed to the data store factory
 */
class preferencesDataStore<T : Any>(
    private val name: String,
    private val serializer: f_2?,
    private val produceMigrations: Function1<Context, List<DataMigration<T>>>,
    private val scope: CoroutineScope,
) {
    private val lock = Any()

    /**
     * Volatile makes a store published by one thread visible to the lock-free read in others.
     */
    @Volatile
    private var cachedDataStore: s_2? = null

    /**
     * The migration list is cast to the element type the factory expects; its elements are not
     * checked.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Context, property: KProperty<*>): s_2 {
        // The unsynchronized read skips the lock once the store exists; the lock guards only the
        // first creation.
        return cachedDataStore ?: synchronized(lock) {
            // Checked again under the lock so two threads racing past the first read build only
            // one store.
            if (cachedDataStore == null) {
                // The application context is used so the cached store does not hold on to an
                // activity or service context.
                val applicationContext = thisRef.applicationContext
                cachedDataStore = h_2.c(
                    serializer,
                    produceMigrations(
                        applicationContext
                    ) as List<DataMigration<Nothing?>>,
                    scope
                ) {
                    // The file is resolved lazily from the application context and the given name,
                    // only when the factory asks for it.
                    applicationContext.resolvePreferencesFile(name)
                }
            }
            cachedDataStore!!
        }
    }
}
