package listener

import android.os.Handler
import android.os.Looper
import com.h6ah4i.android.media.IBasicMediaPlayer
import tasks.TaskRunnable

/**
 * Hears the end of a song on the service's player and hands the service to the completion task
 * (TaskRunnable kind 17), which picks the next song by the repeat mode, on the main thread.
 */
class ProgressListener(@JvmField val service: Any) : IBasicMediaPlayer.OnCompletionListener {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCompletion(mp: IBasicMediaPlayer) {
        mainHandler.post(TaskRunnable(17, service))
    }
}
