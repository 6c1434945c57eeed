package providers

import android.content.Context

/**
 * Hands out a context that it was given; `kind` says which owner built it
 * (kind 7: DialogFactory.getImageCache, with the application context).
 */
class ContextProvider(@JvmField val kind: Int, private val context: Context) {
    fun getContext(): Context = context
}
