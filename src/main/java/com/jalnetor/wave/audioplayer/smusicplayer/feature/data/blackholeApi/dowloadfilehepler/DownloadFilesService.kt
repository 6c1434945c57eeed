package com.jalnetor.wave.audioplayer.smusicplayer.feature.data.blackholeApi.dowloadfilehepler

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.download.DownloadTask
import app.download.ServiceBinder
import app.evmerex.StoreServer
import app.model2.JalveMex
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager
import java.io.File
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Downloads store themes in the foreground. Each start with ACTION_DOWNLOAD and a theme under
 * EXTRA_THEME queues one DownloadTask (theme files into files/visualizer/presets/download/<dir>/,
 * animation packs into the manager's animation folder); a theme already queued is not queued again.
 * The service stops itself when the last task has finished.
 */
class DownloadFilesService : Service() {

    /** The themes queued or downloading; DownloadTask removes each one when it ends. */
    val downloadQueue: MutableList<JalveMex> = Collections.synchronizedList(mutableListOf())

    /** The app's one manager, whose preset list the installed visualizers screen observes. */
    val visualizerStore: JalveMexManager by lazy {
        dagger.hilt.android.EntryPointAccessors.fromApplication(applicationContext, app.di.VisualizerEntryPoint::class.java)
            .getJalveMexManager()
    }

    val notificationManager: NotificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    val notificationBuilder: NotificationCompat.Builder by lazy {
        NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(getString(R.string.store_download_title))
            .setOnlyAlertOnce(true)
            .setOngoing(true)
    }

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val runningTasks = mutableSetOf<Int>()

    override fun onBind(intent: Intent?): IBinder = ServiceBinder(this)

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    getString(R.string.store_download_channel),
                    NotificationManager.IMPORTANCE_LOW
                )
            )
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Started through startForegroundService: it must be in the foreground at once.
        startForeground(FOREGROUND_ID, notificationBuilder.setProgress(100, 0, true).build())
        val theme = if (intent?.action == ACTION_DOWNLOAD) {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_THEME) as? JalveMex
        } else null
        if (theme == null) {
            if (runningTasks.isEmpty()) stopSelfNow()
            return START_NOT_STICKY
        }
        synchronized(runningTasks) {
            if (downloadQueue.any { it.id == theme.id }) return START_NOT_STICKY
            downloadQueue.add(theme)
            runningTasks.add(theme.id)
        }
        val directory = File(filesDir.absolutePath + "/visualizer/presets/download", theme.presetDir)
        val baseUrl = StoreServer.url("/IMusic3DPlayer/themes/${theme.presetDir}/")
        executor.execute(DownloadTask(this, directory, theme, baseUrl, FOREGROUND_ID))
        return START_NOT_STICKY
    }

    /** Called by DownloadTask when the theme with this id is done, whether it failed or not. */
    fun finishTask(taskId: Int) {
        val empty = synchronized(runningTasks) {
            runningTasks.remove(taskId)
            runningTasks.isEmpty()
        }
        if (empty) stopSelfNow()
    }

    private fun stopSelfNow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            @Suppress("DEPRECATION")
            stopForeground(true)
        }
        stopSelf()
    }

    override fun onDestroy() {
        executor.shutdown()
        super.onDestroy()
    }

    companion object {
        const val ACTION_DOWNLOAD = "action_download_visualizer_theme"
        const val EXTRA_THEME = "extra_visualizer_theme"
        private const val CHANNEL_ID = "visualizer_theme_download"
        private const val FOREGROUND_ID = 4107
    }
}
