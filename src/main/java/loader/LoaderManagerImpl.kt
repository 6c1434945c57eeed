/*
 * Keeps the owner reference mWho for a loader manager. On construction it fetches the
 * LoaderViewModel from the given store through a ModelProvider using LoaderViewModel.FACTORY. The
 * only other code is a debug toString.
 */
package loader

import androidx.lifecycle.A_2
import androidx.lifecycle.k0_2
import viewmodel.ModelProvider

class LoaderManagerImpl(
    @JvmField val mWho: A_2?,
    store: k0_2
) : LoaderManager() {

    init {
        // Registers the loader view model in the given store
        ModelProvider(store, LoaderViewModel.FACTORY).get(LoaderViewModel::class)
    }

    /**
     * Produces text like "LoaderManager{1a2b in Owner{3c4d}}". Anonymous classes have an empty
     * simple name, so the text after the last dot of the full name is used instead, e.g. "Outer$1"
     * from "com.x.Outer$1".
     */
    override fun toString(): String {
        val sb = StringBuilder(128)
        sb.append("LoaderManager{")
        sb.append(Integer.toHexString(System.identityHashCode(this)))
        sb.append(" in ")

        val owner = mWho
        if (owner == null) {
            sb.append("null")
        } else {
            var simpleName = owner.javaClass.simpleName
            if (simpleName.isEmpty()) {
                simpleName = owner.javaClass.name
                val end = simpleName.lastIndexOf('.')
                if (end > 0) {
                    simpleName = simpleName.substring(end + 1)
                }
            }
            sb.append(simpleName)
            sb.append('{')
            sb.append(Integer.toHexString(System.identityHashCode(owner)))
        }
        sb.append("}}")
        return sb.toString()
    }
}
