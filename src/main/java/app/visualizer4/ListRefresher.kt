package app.visualizer4

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.media.ImagePathsLoader
import app.data.media.ImagePathsProvider
import app.ui.base.BaseAdViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.launchIO
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.runIO

/**
 * Image paths are kept in a LiveData created on first use.
 */
class ListRefresher(application: Application, private val localImageProvider: ImagePathsProvider) : BaseAdViewModel(application) {

    private val images by lazy {
        MutableLiveData<List<String>>()
    }

    /**
     * Runs inside viewModelScope, so loading is cancelled once this view model is cleared.
     */
    fun loadImages() {
        viewModelScope.launchIO { images.value = runIO(ImagePathsLoader(localImageProvider)) }
    }
}
