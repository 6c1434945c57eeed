package app.main

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Hands the result of a successful task (the app update info) to [block]. Every kind forwards it
 * the same way, as FunctionConsumer does.
 */
class ResultListenerImpl<T>(
    private val kind: Int,
    private val block: (T) -> Unit
) : OnSuccessListener<T> {
    override fun onSuccess(result: T) {
        when (kind) {
            else -> block(result)
        }
    }
}
