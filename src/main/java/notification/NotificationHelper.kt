package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Bitmap
import android.os.Build
import androidx.annotation.RequiresApi
import app.database.PlaylistSongDao
import com.jalnetor.wave.audioplayer.smusicplayer.R

/**
 * State of the playback notification of MusicService: the service, the notification manager, the
 * artwork of the current song (loaded by ArtworkTask on updateThread) and the DAO that holds
 * custom song covers. The notification itself is built by service.StartForegroundTask. Callers
 * lock on this object while they change it.
 */
class NotificationHelper {

    @JvmField
    var service: Any? = null

    @JvmField
    var notificationManager: NotificationManager? = null

    @JvmField
    var songDao: PlaylistSongDao? = null

    /** The thread loading the artwork for the latest request. */
    @JvmField
    var updateThread: Thread? = null

    @JvmField
    var artwork: Bitmap? = null

    /** The DAO that holds the songs' custom covers. */
    val thumbnailDao: PlaylistSongDao
        get() = songDao ?: throw IllegalStateException("songDao is not set")

    @RequiresApi(26)
    fun createChannel() {
        val manager = notificationManager ?: return
        if (manager.getNotificationChannel(CHANNEL_ID) != null) {
            return
        }
        val context = service as android.content.Context
        val channel = NotificationChannel(
            CHANNEL_ID,
            context.getString(R.string.playback_channel_name),
            NotificationManager.IMPORTANCE_LOW
        )
        channel.setShowBadge(false)
        channel.setSound(null, null)
        channel.enableVibration(false)
        manager.createNotificationChannel(channel)
    }

    companion object {
        const val CHANNEL_ID = "music_playback"
        const val NOTIFICATION_ID = 1

        @JvmStatic
        fun supportsChannels(): Boolean = Build.VERSION.SDK_INT >= 26
    }
}
