package scanning

import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.scanmusic.ScanMusicActivity
import event.ScanDone
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.Continuation

/**
 * The scan of the scan screen, started once the screen is created (app.task.TaskRunnable kind 7,
 * `lifecycleScope.launchWhenCreated(ScanMusicTask(activity, null))`): the size and duration
 * filters shown on the screen are stored, the music library is read again, and ScanDone is posted
 * (the screen closes a second later). [continuation] is not used (null).
 */
@Suppress("UNUSED_PARAMETER")
fun ScanMusicTask(activity: ScanMusicActivity, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    val binding = activity.binding
    val edit = activity.sharedPref.prefs.edit()
    binding.edtSize.text?.toString()?.trim()?.toIntOrNull()?.let { edit.putInt("scan_size", it) }
    binding.edtDuration.text?.toString()?.trim()?.toIntOrNull()?.let { edit.putInt("scan_duration", it) }
    edit.putBoolean("scan_size_checked", binding.cbSize.isChecked)
    edit.putBoolean("scan_duration_checked", binding.cbDuration.isChecked)
    edit.apply()
    activity.songRepository.refreshLibrary()
    EventBus.getDefault().post(ScanDone())
}
