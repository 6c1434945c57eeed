/*
 * Holds the LiveData that the file coroutines write to: FileLoadCoroutine sets filePathLiveData to
 * an absolute path, and PackDownloadCoroutine sets downloadedFile to a bare file name.
 */
package app.files

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseAdViewModel

class VisualizerViewModel(application: Application) : BaseAdViewModel(application) {
    /**
     * Each holder is created lazily, on first access.
     */
    val mediaFiles by lazy { MutableLiveData<Any>() }
    val packFiles by lazy { MutableLiveData<Any>() }
    val fileStatus by lazy { MutableLiveData<Any>() }

    init {
        // created but never kept
        lazy { MutableLiveData<Any>() }
    }

    val downloadedFile by lazy { MutableLiveData<String>() }
    val filePathLiveData by lazy { MutableLiveData<String>() }
}
