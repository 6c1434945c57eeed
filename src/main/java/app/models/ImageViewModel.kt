package app.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The picture chosen in the editor's adding panel (a file path), shared through the activity.
 */
class ImageViewModel : ViewModel() {
    private val selected = MutableLiveData<String?>()

    val selectedImage: LiveData<String?> get() = selected

    fun selectImage(path: String) {
        selected.value = path
    }
}
