package androidx.work

import android.content.Context
import android.util.Log

/** Makes workers by class name through their (Context, WorkerParameters) constructor. */
open class WorkerFactory {

    /** The worker of class [className], or null when it cannot be made. */
    open fun a(context: Context, className: String?, params: WorkerParameters): ListenableWorker? {
        if (className.isNullOrEmpty()) {
            return null
        }
        return try {
            val workerClass = Class.forName(className).asSubclass(ListenableWorker::class.java)
            workerClass.getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
                .newInstance(context, params)
        } catch (e: Exception) {
            Log.e("WorkerFactory", "Could not instantiate $className", e)
            null
        }
    }
}
