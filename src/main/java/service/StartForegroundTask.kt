/*
 * Builds the playback notification from the shared NotificationHelper (its service, artwork,
 * update thread and notification manager) and hands it to MusicService. run does its check and
 * post while holding the helper's lock, and build assembles the content, the action buttons and
 * the media style. The companion's action() makes the service PendingIntents behind each button.
 */
package service

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import app.model2.Song
import com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import notification.NotificationHelper
import res.Drawables

/**
 * Shows the playback notification for song on the main thread: title, artist, the artwork that
 * the helper holds, and previous / play-pause / next / close buttons that send the service's
 * actions. While playing, the service runs in the foreground with it; when paused, it leaves
 * the foreground and the notification stays.
 */
class StartForegroundTask(
    private val helper: NotificationHelper,
    private val playing: Boolean,
    private val song: Song
) : Runnable {

    /** The artwork thread that posts this; only the latest request (helper.updateThread) shows. */
    private val origin = Thread.currentThread()

    override fun run() {
        // The update-thread check and the post happen together while the helper is locked, so
        // other code that locks the helper sees them as one step.
        synchronized(helper) {
            // origin is the thread that built this task; if a newer request has replaced
            // helper.updateThread since then, this older one is dropped and cannot overwrite a
            // newer song's notification.
            if (helper.updateThread !== origin) return
            // With no service attached (or not a MusicService), there is nothing to post to.
            val service = helper.service as MusicService? ?: return
            val notification = build(service)
            if (playing) {
                // From API 29 the foreground call also declares the media-playback service type.
                if (Build.VERSION.SDK_INT >= 29) {
                    service.startForeground(
                        NotificationHelper.NOTIFICATION_ID, notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                    )
                } else {
                    service.startForeground(NotificationHelper.NOTIFICATION_ID, notification)
                }
            } else {
                // DETACH takes the service out of the foreground but leaves the notification up;
                // notify then replaces it under the same id with the paused content (play icon,
                // not ongoing). If notificationManager is null, only the detach happens.
                service.stopForeground(Service.STOP_FOREGROUND_DETACH)
                helper.notificationManager?.notify(NotificationHelper.NOTIFICATION_ID, notification)
            }
        }
    }

    private fun build(service: MusicService): Notification {
        // Tapping the notification opens MainActivity, and SINGLE_TOP reuses it if it is already
        // on top.
        val contentIntent = PendingIntent.getActivity(
            service, 0,
            Intent(service, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Swiping away sends ACTION_QUIT with request code 4, the same as Close, so both give the
        // same PendingIntent. setOngoing(playing) makes it undismissable only while playing.
        val builder = NotificationCompat.Builder(service, NotificationHelper.CHANNEL_ID)
            .setSmallIcon(Drawables.ic_iconapp_notify)
            .setContentTitle(song.title ?: song.name)
            .setContentText(song.artist)
            .setLargeIcon(helper.artwork)
            .setContentIntent(contentIntent)
            .setDeleteIntent(action(service, ACTION_QUIT, 4))
            .setOnlyAlertOnce(true)
            .setShowWhen(false)
            .setOngoing(playing)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setCategory(NotificationCompat.CATEGORY_TRANSPORT)
            .addAction(Drawables.ic_notify_previous, "Previous", action(service, ACTION_REWIND, 1))
            .addAction(
                if (playing) Drawables.ic_notify_pause else Drawables.ic_notify_play,
                if (playing) "Pause" else "Play",
                action(service, ACTION_TOGGLE, 2)
            )
            .addAction(Drawables.ic_notify_next, "Next", action(service, ACTION_SKIP, 3))
            .addAction(Drawables.ic_notify_close, "Close", action(service, ACTION_QUIT, 4))
        val session = service.mediaSession
        // Compact indices 0, 1 and 2 are the first three actions added (previous, play/pause,
        // next), so Close shows only when expanded. The session token is set only when the service
        // has a media session.
        builder.setStyle(
            androidx.media.app.NotificationCompat.MediaStyle()
                .setShowActionsInCompactView(0, 1, 2)
                .also { style -> session?.let { style.setMediaSession(it.sessionToken) } }
        )
        return builder.build()
    }

    companion object {
        /**
         * Each ACTION_ constant is this prefix plus a verb, and action() puts them on the intents
         * sent to MusicService.
         */
        private const val PREFIX = "com.bestmusic2018.SMusicPlayer3DPro.music.playservice."
        const val ACTION_TOGGLE = PREFIX + "togglepause"
        const val ACTION_SKIP = PREFIX + "skip"
        const val ACTION_REWIND = PREFIX + "rewind"
        const val ACTION_QUIT = PREFIX + "quitservice"

        /** A PendingIntent that sends action to MusicService. */
        @JvmStatic
        fun action(context: Context, action: String, requestCode: Int): PendingIntent =
            PendingIntent.getService(
                context, requestCode,
                Intent(context, MusicService::class.java).setAction(action),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
    }
}
