/*
 * Adapts a LoaderSource to a Glide ModelLoader: each model gets a fetcher keyed by the model
 * itself. The fetcher opens the model through the source, passes the data or the error to Glide's
 * callback, and closes that data on cleanup.
 */
package app.loader

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey

/**
 * A Glide model loader whose data comes from [source]; the model itself is the cache key. With no
 * source it handles nothing.
 */
class TypedLoader(@JvmField val kind: Int, @JvmField val source: LoaderSource?) : ModelLoader<Any, Any> {

    override fun buildLoadData(model: Any, width: Int, height: Int, options: Options): ModelLoader.LoadData<Any>? {
        // Returning null tells Glide this loader gives no data for the model.
        val source = source ?: return null
        return ModelLoader.LoadData(ObjectKey(model), SourceFetcher(source, model))
    }

    override fun handles(model: Any): Boolean = source?.handles(model) == true

    private class SourceFetcher(private val source: LoaderSource, private val model: Any) : DataFetcher<Any> {
        private var data: Any? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Any>) {
            try {
                val opened = source.open(model)
                // Kept so cleanup can close it. If open throws, nothing is stored and cleanup
                // closes nothing.
                data = opened
                callback.onDataReady(opened)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
            }
        }

        override fun cleanup() {
            data?.let { source.close(it) }
            // Cleared so a repeated cleanup does not close the same data twice.
            data = null
        }

        override fun cancel() {}

        @Suppress("UNCHECKED_CAST")
        override fun getDataClass(): Class<Any> = source.getDataClass() as Class<Any>

        /**
         * Every result is reported as local data, whatever the source reads.
         */
        override fun getDataSource(): DataSource = DataSource.LOCAL
    }
}
