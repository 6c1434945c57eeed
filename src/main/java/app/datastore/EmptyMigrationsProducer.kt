package app.datastore

import android.content.Context

// Produces an empty list of migrations
object EmptyMigrationsProducer : Function1<Context, List<DataMigration<*>>> {
    /**
     * Always empty, so the data store runs no migrations.
     */
    override operator fun invoke(context: Context): List<DataMigration<*>> = emptyList()
}
