/*
 * Draws the home-screen player widget from the playback service's state. The system calls onUpdate
 * for newly placed or refreshed widgets, and updateAllWidgets redraws every placed widget for a
 * given service. Both paths go through updateOne, which rebuilds the whole view: song text,
 * play/pause icon and click actions. onUpdate also broadcasts ACTION_WIDGET_UPDATE for each id
 * while a service runs, so the cover is drawn afterwards. PlayerHolder.musicService and
 * PlaylistManager.currentSong are the shared state read here.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.player.PlayerHolder
import app.res.Layout
import app.res.ViewIds
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import playlist.PlaylistManager
import res.Drawables
import service.StartForegroundTask

/**
 * The home-screen player (@xml/app_widget_info, layout widget_app): title and artist of the
 * current song, a play / pause button that follows the service, previous and next. Tapping the
 * text opens the app. The cover is drawn later by the service (TaskRunnable kind 24).
 */
class AppWidget : AppWidgetProvider() {

    /**
     * The service is read once, so every id in this call is drawn against the same instance; a
     * null service gives each widget the idle view.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val service = PlayerHolder.musicService
        for (id in appWidgetIds) {
            updateOne(context, id, service)
        }
        // A running service also redraws the cover of each new widget.
        if (service != null) {
            for (id in appWidgetIds) {
                // setPackage limits the broadcast to this app, and each broadcast carries a single
                // widget id.
                context.sendBroadcast(
                    Intent(ACTION_WIDGET_UPDATE)
                        .setPackage(context.packageName)
                        .putExtra(EXTRA_WIDGET_NAME, "app_widget")
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                )
            }
        }
    }

    /** Redraws every placed widget from the service's state. */
    fun update(service: MusicService) = updateAllWidgets(service)

    fun updateAllWidgets(service: MusicService) {
        val context = service.applicationContext
        // With no widget manager this returns without drawing anything; with no placed widgets the
        // array is empty and the loop does nothing.
        val ids = AppWidgetManager.getInstance(context)
            ?.getAppWidgetIds(ComponentName(context, AppWidget::class.java)) ?: return
        for (id in ids) {
            updateOne(context, id, service)
        }
    }

    fun updateWidget(context: Context, appWidgetId: Int, service: MusicService?) =
        updateOne(context, appWidgetId, service)

    companion object {
        const val ACTION_WIDGET_UPDATE = "com.bestmusic2018.SMusicPlayer3DPro.widgetUpdate"
        const val EXTRA_WIDGET_NAME = "com.bestmusic2018.SMusicPlayer3DPro.widgetName"

        /** Draws one widget; with no service (or no song) it shows the app's idle text. */
        @JvmStatic
        fun updateOne(context: Context, appWidgetId: Int, service: MusicService?) {
            // A new RemoteViews is built on each call and updateAppWidget replaces the widget's
            // view with it, so every value the widget needs must be set here each time.
            val views = RemoteViews(context.packageName, Layout.widget_app)
            // The song is looked up only while a service exists, so with no service the idle text
            // shows even when the playlist has a current song.
            val song = if (service != null) PlaylistManager.currentSong() else null
            if (song != null) {
                // A song with a null title shows its name instead, and a null artist shows blank.
                views.setTextViewText(ViewIds.audioNameTv, song.title ?: song.name)
                views.setTextViewText(ViewIds.extraInfoTv, song.artist ?: "")
            } else {
                views.setTextViewText(ViewIds.audioNameTv, context.getString(R.string.widget_no_song))
                views.setTextViewText(ViewIds.extraInfoTv, "")
                // The default cover is set only in this branch; when a song is shown, this call
                // leaves the cover unset.
                views.setImageViewResource(ViewIds.audioIv, Drawables.ic_notify_cover_default)
            }
            // A null service counts as not playing, so the widget shows the play icon.
            val playing = service?.isPlaying() == true
            views.setImageViewResource(
                R.id.widgetPlayIv,
                if (playing) Drawables.ic_notify_pause else Drawables.ic_notify_play
            )
            views.setOnClickPendingIntent(
                R.id.widgetPlayIv,
                StartForegroundTask.action(context, StartForegroundTask.ACTION_TOGGLE, 12)
            )
            views.setOnClickPendingIntent(
                R.id.widgetNextIv,
                StartForegroundTask.action(context, StartForegroundTask.ACTION_SKIP, 13)
            )
            views.setOnClickPendingIntent(
                R.id.widgetPrevIv,
                StartForegroundTask.action(context, StartForegroundTask.ACTION_REWIND, 11)
            )
            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later, and
            // FLAG_UPDATE_CURRENT reuses a matching PendingIntent with the new intent's extras.
            views.setOnClickPendingIntent(
                ViewIds.audioNameTv,
                PendingIntent.getActivity(
                    context, 10, Intent(context, MainActivity::class.java),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            // A RuntimeException from updateAppWidget is swallowed, and the widget keeps whatever
            // it showed before.
            try {
                AppWidgetManager.getInstance(context)?.updateAppWidget(appWidgetId, views)
            } catch (e: RuntimeException) {
                // the widget host went away
            }
        }
    }
}
