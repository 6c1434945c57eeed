package storage

/**
 * A data store's initial data as it is being set up: [update] runs the given block on the stored
 * data and keeps what the block returns.
 */
interface Collector {
    suspend fun update(block: CollectorBlock): Any?
}

/** One step that moves stored data to a new form, as DataStore's DataMigration. */
interface StoreMigration<T> {
    suspend fun shouldMigrate(currentData: T): Boolean

    suspend fun migrate(currentData: T): T

    suspend fun cleanUp()
}

/**
 * Runs every [StoreMigration] of [migrations] that wants to run on the data (or on [initialData]
 * when there is none yet), in order, and adds its clean-up to [cleanups] so it runs once the
 * migrated data is stored.
 */
class CollectorBlock(
    private val migrations: List<*>,
    private val cleanups: MutableList<suspend () -> Unit>,
    private val initialData: Any?,
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(startingData: Any?): Any? {
        var data = startingData ?: initialData
        for (item in migrations) {
            val migration = item as StoreMigration<Any?>
            if (migration.shouldMigrate(data)) {
                cleanups.add { migration.cleanUp() }
                data = migration.migrate(data)
            }
        }
        return data
    }
}
