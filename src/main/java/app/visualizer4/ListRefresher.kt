package app.visualizer4

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.media.ImagePathsLoader
import app.data.media.ContextHolder
import app.ui.base.BaseAdViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.launchIO
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.runIO

/**
 * Image paths are kept in a LiveData created on first use.
 */
class ListRefresher(application: Application, private val localImageProvider: ContextHolder) : BaseAdViewModel(application) {

    private val images by lazy {
        MutableLiveData<List<String>>()
    }

    /**
     * Runs inside viewModelScope, so loading is cancelled once this view model is cleared.
     */
    fun loadImages() {
        // The load runs on the IO dispatcher, so the result is posted to the main thread.
        viewModelScope.launchIO { images.postValue(runIO { ImagePathsLoader(localImageProvider).load() }) }
    }

    // The same image list under the names the image pickers use.
    val models: MutableLiveData<List<String>> get() = images

    val itemsLiveData: MutableLiveData<List<String>> get() = images

    fun getImages(): LiveData<List<String>> = images

    fun items(): LiveData<List<String>> = images

    fun refresh() = loadImages()

    fun loadModels() = loadImages()
}
