package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import java.io.File
import java.io.IOException

/**
 * The simple editor sheet's state, shared with the image select sheet it opens: the model whose
 * picture is replaced, whether the image sheet is open, the cropped picture, and the picture file
 * that was copied into the preset for it.
 */
class VisualizerViewModel(application: Application) : AndroidViewModel(application) {

    /** True while the image select sheet is open; the editor hides its content meanwhile. */
    val packFiles: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData<Boolean>() }

    val isImageSelectorOpen: MutableLiveData<Boolean>
        get() = packFiles.value

    /** The model whose picture the image select sheet replaces. */
    val fileStatus: Lazy<MutableLiveData<Model>> = lazy { MutableLiveData<Model>() }

    val currentModel: MutableLiveData<Model>
        get() = fileStatus.value

    /** The picture last tapped in the image grid. */
    val pickedImagePath = MutableLiveData<String>()

    /** The cropped picture (an absolute path) to put on the current model. */
    @JvmField
    val selectedImagePath: Lazy<MutableLiveData<String>> = lazy { MutableLiveData<String>() }

    /** The file name, inside the edited preset's folder, of the last picture copied there. */
    val appliedImage: Lazy<MutableLiveData<String>> = lazy { MutableLiveData<String>() }

    fun changeImagePath(path: String) {
        pickedImagePath.value = path
    }

    /**
     * Copies the picture at [path] into the preset folder of [model] (see [copyPictureInto]) and
     * posts its name to [appliedImage]. A missing picture, a model without a folder or a failed
     * copy posts nothing. Meant for a background thread.
     */
    fun applyPossibleData(model: Model, path: String) {
        val basePath = model.gdxApp.basePath.takeIf { it.isNotEmpty() } ?: return
        appliedImage.value.postValue(copyPictureInto(File(basePath), path) ?: return)
    }
}

/**
 * Copies the picture at [path] into [folder] under a new name (a crop always writes the same file)
 * and returns that name; null when the picture is missing or the copy fails.
 */
fun copyPictureInto(folder: File, path: String): String? {
    val source = File(path).takeIf { it.isFile } ?: return null
    val name = "image_" + System.currentTimeMillis() + "." + source.extension.ifEmpty { "png" }
    try {
        source.copyTo(File(folder, name), overwrite = true)
    } catch (e: IOException) {
        return null
    }
    return name
}
