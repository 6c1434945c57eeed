package b1

import android.content.Context
import workdb.WorkSpec

/**
 * The app's work scheduler: [p] gives the one instance; [c] is its store of work specs, read
 * through [Store.u].
 */
class k private constructor(context: Context) {

    @JvmField
    val context: Context = context.applicationContext

    @JvmField
    val c = Store()

    /** The stored works. */
    class Store {
        private val specs = Specs()

        fun u(): Specs = specs
    }

    /** The work specs by id. */
    class Specs {
        private val byId = HashMap<String, WorkSpec>()

        @Synchronized
        fun insert(spec: WorkSpec) {
            val id = spec.id ?: return
            byId[id] = spec
        }

        @Synchronized
        fun delete(id: String) {
            byId.remove(id)
        }

        /** The spec with [id], or null. */
        @Synchronized
        fun j(id: String): WorkSpec? = byId[id]
    }

    companion object {
        @Volatile
        private var instance: k? = null

        @JvmStatic
        fun p(context: Context): k =
            instance ?: synchronized(this) {
                instance ?: k(context).also { instance = it }
            }
    }
}
