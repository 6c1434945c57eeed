/*
 * Posts a reminder notification that opens MainActivity, at most once per throttle window tracked
 * by a timestamp in shared preferences. onReceive reads the store, checks and stamps the time, and
 * continues only if the notification permission check returns 0. It then builds the notification,
 * registers a channel on API 26 and above, and either posts it under NOTIFICATION_ID or hands it
 * to a lazily created shared handler when its extras set the side-channel flag.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.common.component.notify

import L.d_2
import L.m_2
import L.s_2
import L.v_2
import L.w_2

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import app.res.StringResources

import com.facebook.ads.internal.dynamicloading.b_2
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity

import j.o_2

import notification.NotificationStore

class NotificationReceive : BroadcastReceiver() {

    companion object {
        const val NO_FLAGS = 0

        /** The reminder's own id: the playback notification holds id 1 (NotificationHelper.NOTIFICATION_ID). */
        const val NOTIFICATION_ID = 2
    }

    /**
     * Resolved on the first onReceive and reused for later broadcasts to this receiver instance.
     */
    private val settingsLazy: Lazy<NotificationStore> = lazy {
        ProcessScope.immediate.getInstance<NotificationStore>()
    }

    override fun onReceive(context: Context, intent: Intent) {

        val notificationShared = settingsLazy.value.notificationShared
        val preferences = notificationShared.preferences
        // The notification is shown at most once every six hours
        val updated = System.currentTimeMillis() - preferences.getLong("notification_appears", 0L) > 21600000
        // A missing key defaults to 0, so the first broadcast always passes. With the last stamp
        // at time t, a broadcast at t plus 5 hours returns here, and one at t plus 7 hours
        // proceeds.
        if (!updated) return

        // The stamp is written before the permission check, so a broadcast without permission
        // still uses up the window.
        val editor = preferences.edit()
        editor.putLong("notification_appears", System.currentTimeMillis())
        editor.apply()

        val notificationManager = w_2(context)
        val hasCompatPermission = d_2.a(context, "android.permission.POST_NOTIFICATIONS") == 0
        val notificationSender = hasCompatPermission

        if (notificationSender) {
            val activityClass = MainActivity::class.java

            val context2 = context
            val builder = m_2(
                context2,
                "NOTIFICATION_SERVICE_CHANNEL"
            )

            builder.f = m_2.c(context.getString(StringResources.app_name))
            builder.e = m_2.c(context.getString(StringResources.boarding_enjoy_music))
            builder.j = 0

            val intent = Intent(context, activityClass).apply {
                // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity instance instead of
                // stacking a new copy.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP.or(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
            }
            // FLAG_CANCEL_CURRENT replaces any earlier pending intent with the same request code
            // and intent. FLAG_IMMUTABLE declares its mutability, which Android 12 and later
            // require.
            builder.g = PendingIntent.getActivity(
                context,
                NO_FLAGS,
                intent,
                PendingIntent.FLAG_IMMUTABLE
                    .or(PendingIntent.FLAG_CANCEL_CURRENT)
            )

            builder.d(16)

            if (Build.VERSION.SDK_INT >= 26) {
                b_2.A()
                val channel = o_2.c(
                    context.getString(StringResources.notification)
                )
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
                builder.t = "NOTIFICATION_SERVICE_CHANNEL"
            }

            val notification = builder.b()
            val bundle = notification.extras
            val isLegacy = bundle != null && bundle.getBoolean("android.support.useSideChannel")

            if (isLegacy) {
                val applyTask = s_2(
                    context.packageName,
                    notification
                )
                // The lock makes sure concurrent broadcasts create the shared handler object only
                // once.
                synchronized(w_2.f) {
                    if (w_2.g == null) w_2.g = v_2(
                        context.applicationContext
                    )
                    w_2.g
                        .x.obtainMessage(0, applyTask)
                        .sendToTarget()
                }
                notificationManager.b.cancel(null, NOTIFICATION_ID)
            } else {
                // A fixed id means each new reminder replaces the previous one.
                notificationManager.b.notify(null, NOTIFICATION_ID, notification)
            }
        }
    }
}
