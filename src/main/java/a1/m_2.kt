package a1

import android.util.Log

/** The work scheduler's log; [g] is the shared instance. [c] logs at debug level, [d] as an error. */
class m_2 private constructor() {

    fun c(tag: String, message: String, vararg throwables: Throwable) {
        if (throwables.isEmpty()) {
            Log.d(tag, message)
        } else {
            Log.d(tag, message, throwables[0])
        }
    }

    fun d(tag: String, message: String, vararg throwables: Throwable) {
        if (throwables.isEmpty()) {
            Log.e(tag, message)
        } else {
            Log.e(tag, message, throwables[0])
        }
    }

    companion object {
        private val instance = m_2()

        @JvmStatic
        fun g(): m_2 = instance
    }
}
