package notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.jalnetor.wave.audioplayer.smusicplayer.common.component.notify.NotificationReceive

/**
 * The app's re-engagement notification: a repeating broadcast to NotificationReceive, which shows
 * the reminder at most once every six hours. One instance for the whole app.
 */
class NotificationHandler {

    /** Arranges the repeating broadcast (replacing an earlier one): first after six hours. */
    fun schedule(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        alarmManager.setInexactRepeating(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + INTERVAL_MS,
            INTERVAL_MS,
            pendingIntent(context)
        )
    }

    /** Stops the repeating broadcast. */
    fun cancel(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        alarmManager.cancel(pendingIntent(context))
    }

    private fun pendingIntent(context: Context): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            REQUEST_CODE,
            Intent(context, NotificationReceive::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

    companion object {
        /** Six hours, the receiver's own minimum gap between two reminders. */
        const val INTERVAL_MS = 6L * 60 * 60 * 1000
        const val REQUEST_CODE = 6001
    }
}
