package Y1

import android.content.Context
import dagger.hilt.android.EntryPointAccessors

/** Reaches an entry point of the singleton component from any context of the app. */
object f_2 {
    @JvmStatic
    fun <T> d(context: Context, entryPoint: Class<T>): T = EntryPointAccessors.fromApplication(context, entryPoint)
}
