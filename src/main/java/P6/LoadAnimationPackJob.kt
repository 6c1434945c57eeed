package P6

import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ProcessorAnimationPackBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import viewmodel.copyPictureInto
import java.io.File
import kotlin.coroutines.Continuation

/**
 * The work that AnimationPackViewModel.launchJob runs once an image ([url]) is picked for the
 * animation pack: the image is copied into the folder of the pack's current image (the preset's,
 * where the layer finds its image by name), the prop takes the copy, the thumbnail shows it and the
 * editor is told that the prop changed (a finished edit). [continuation] is not used (null).
 */
@Suppress("UNUSED_PARAMETER")
fun LoadAnimationPackJob(
    processor: AnimationPackViewModel,
    url: String,
    continuation: Continuation<*>?
): suspend () -> Unit = {
    val folder = File(processor.data.value as String).parentFile
    val name = folder?.let { copyPictureInto(it, url) }
    if (name != null) withContext(Dispatchers.Main) {
        processor.data.value = File(folder, name).path
        processor.showThumbnail(processor.binding as ProcessorAnimationPackBinding)
        processor.notifyChanged(true)
    }
}
