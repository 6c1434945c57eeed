/*
 * Starts the save as a coroutine through launchIO on the caller's scope and hands back its Job,
 * which a Java caller can keep to cancel or join the save.
 */
package visualization

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.launchIO
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view.TextViewEditorPreview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Starts a [PreviewImageSaver] on the IO dispatcher of [scope], for Java callers. */
object PreviewSaveLauncher {
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        path: String?,
        preview: TextViewEditorPreview,
        saveNow: Boolean,
        callback: Function1<Any?, Any?>?
    ): Job = scope.launchIO {
        // The Java Function1 is wrapped into a callback that takes the nullable path and returns
        // Unit, dropping its result; a null callback stays null.
        PreviewImageSaver(path, preview, saveNow, callback?.let { c -> { result: String? -> c.invoke(result); Unit } }).save()
    }
}
