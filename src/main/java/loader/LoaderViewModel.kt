package loader

import android.util.SparseArray
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Keeps an owner's loaders across configuration changes (kept in the owner's view model store by
 * LoaderManagerImpl); they are dropped when the owner is finished for good.
 */
class LoaderViewModel : ViewModel() {
    /** The loaders by their id. */
    val loaders = SparseArray<Any>()

    override fun onCleared() {
        super.onCleared()
        loaders.clear()
    }

    companion object {
        @JvmField
        val FACTORY: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = LoaderViewModel() as T
        }
    }
}
