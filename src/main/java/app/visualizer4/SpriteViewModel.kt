package app.visualizer4

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseAdViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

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

    /** The sprite pictures (file paths) of the folder loaded last. */
    private val spriteFiles = MutableLiveData<List<String>>()

    val images: LiveData<List<String>> get() = spriteFiles

    fun sprites(): LiveData<List<String>> = spriteFiles

    fun getSprites(): LiveData<List<String>> = spriteFiles

    /** A picture path picked for the adding panel. */
    val selectedPath = MutableLiveData<String?>()

    /**
     * Lists the pictures (png, jpg, jpeg, webp) in a folder, by name, off the main thread; the
     * list goes to the sprites and to [target] (a LiveData held lazily by the caller).
     */
    @Suppress("UNCHECKED_CAST")
    fun loadExternal(target: Lazy<Any?>, folder: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val files = File(folder).listFiles()
                ?.filter { it.isFile && it.extension.lowercase() in PICTURE_TYPES }
                ?.sortedBy { it.name }
                ?.map { it.absolutePath }
                ?: emptyList()
            spriteFiles.postValue(files)
            (target.value as? MutableLiveData<Any?>)?.postValue(files)
        }
    }

    private companion object {
        val PICTURE_TYPES = setOf("png", "jpg", "jpeg", "webp")
    }
}
