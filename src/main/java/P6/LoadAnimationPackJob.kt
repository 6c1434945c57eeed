package P6

import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ProcessorAnimationPackBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The work that AnimationPackViewModel.launchJob runs once an image ([url]) is picked for the
 * animation pack: the prop takes the new image, the thumbnail shows it and the editor is told that
 * the prop changed (a finished edit). [continuation] is not used (null).
 */
@Suppress("UNUSED_PARAMETER")
fun LoadAnimationPackJob(
    processor: AnimationPackViewModel,
    url: String,
    continuation: Continuation<*>?
): suspend () -> Unit = {
    withContext(Dispatchers.Main) {
        processor.data.value = url
        processor.showThumbnail(processor.binding as ProcessorAnimationPackBinding)
        processor.notifyChanged(true)
    }
}
