package app.visualizer4

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseAdViewModel

/**
 * Both LiveData are created on first access and may hold null.
 */
class SpriteViewModel(application: Application) : BaseAdViewModel(application) {
    val projectLiveData by lazy {
        MutableLiveData<SpriteProject?>()
    }

    val fileNameLiveData by lazy {
        MutableLiveData<String?>()
    }
}
