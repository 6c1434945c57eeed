/*
 * Handles three kinds of broadcast for the MusicService passed in. receiverType is fixed at
 * construction and picks the branch: 0 handles screen-off, 1 handles audio becoming noisy, and any
 * other value handles app widget updates.
 */
package media

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.task.TaskRunnable
import com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.widget.AppWidget
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.EffectStatsTracker

class MusicBroadcastReceiver(val service: MusicService, val receiverType: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        when(receiverType) {
            0 -> {
                // context is checked because this branch reads preferences through it. The play
                // state is queried only when lockscreen is true and lockscreenMode is 0, and both
                // of those are the defaults.
                if (context != null && intent.action == "android.intent.action.SCREEN_OFF") {
                    val lockScreen = EffectStatsTracker.getInstance(context).preferences.getBoolean(
                        "lockscreen",
                        true)
                    val lockscreen = EffectStatsTracker.getInstance(context).preferences.getInt("lockscreenMode", 0)
                    if (lockscreen == 0 && lockScreen) {
                        // Only queries the playback state; the result is not used
                        service.isPlaying()
                    }
                }
            }
            1 -> {
                // AUDIO_BECOMING_NOISY is sent when audio output is about to move to the speaker,
                // such as when headphones are unplugged. Playback is paused only while playing and
                // with shakeSetting on.
                if (intent.action == "android.media.AUDIO_BECOMING_NOISY" && service.isPlaying() && service.shakeSetting) {
                    service.pause()
                }
            }
            else -> {
                // Only intents whose widgetName extra equals app_widget are handled. appWidgetId
                // falls back to 0 when the extra is absent.
                val widgetName = intent.getStringExtra("com.bestmusic2018.SMusicPlayer3DPro.widgetName")
                if ("app_widget" == widgetName) {
                    val appWidgetId = intent.getIntExtra("appWidgetId", 0)
                    service.appWidget.updateWidget(service.applicationContext, appWidgetId, service)
                    // After the widget is redrawn, a TaskRunnable with code 24 runs on a new
                    // thread of its own rather than on the receiver's thread.
                    Thread(TaskRunnable(24, service)).start()
                }
            }
        }
    }
}
