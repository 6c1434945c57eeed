/*
 * Runs music playback as an Android service. It loads songs from PlaylistManager into an OpenSL
 * player held by EffectController, asks for audio focus, and keeps the media session, home-screen
 * widget, notification and event bus in step with play and pause. Commands come from
 * onStartCommand actions, the bound MusicBinder, the media session callback and shake gestures,
 * and most of them end in playSong, resume, pause or quit. Playing a song with played set also
 * refreshes session metadata and cover art, updates a weekly play-count table and saves the queue
 * index, song id and position to preferences. onCreate must run first, because it creates the
 * handlers, progress runnable, controller, notification helper and session that the other methods
 * dereference with !!; onDestroy releases them and ends the process.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice

import app.database.PlayCountDatabase
import event.PlaybackUpdated
import event.SongChanged
import android.support.v4.media.MediaMetadataCompat
import app.visualization.ArtworkTask
import app.task.TaskRunnable
import audio.visualizer.VisualizerManager
import frame.FrameTimer
import playback.PlaybackCallbacks
import playback.PlaybackStateListener
import controller.EffectController
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.registerReceiverSupport
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.EffectStatsTracker
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.widget.AppWidget
import com.google.firebase.analytics.FirebaseAnalytics
import com.h6ah4i.android.media.opensl.OpenSLMediaPlayer
import com.h6ah4i.android.media.opensl.audiofx.OpenSLHQVisualizer
import android.app.ActivityManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapFactory.Options
import android.graphics.Rect
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.AudioManager.OnAudioFocusChangeListener
import android.media.MediaMetadataRetriever
import android.media.audiofx.AudioEffect
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import android.widget.Toast
import app.res.StringResources
import runner.ServiceRunnable
import notification.NotificationHelper
import org.greenrobot.eventbus.EventBus
import java.io.ByteArrayInputStream
import java.io.InputStream
import listener.ProgressListener
import media.AudioFocusListener
import media.MediaSessionCallback
import media.MusicBinder
import media.PlaybackState2
import media.ArtworkTarget
import media.MusicBroadcastReceiver
import app.model2.FavSongEvent
import app.model2.Song
import app.player.PlayerHolder
import app.audio.AudioEffectManager
import app.bootstrap.AppBootstrap
import app.ui.util.ViewHolderWrapper
import playlist.PlaylistManager
import model.DurationEvent
import app.di.PlaylistDaoEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * The controller's playback callbacks and the accelerometer events both call back into this
 * instance. Audio focus changes go to audioFocusListener instead.
 */
class MusicService : Service(), OnAudioFocusChangeListener, PlaybackCallbacks,
    PlaybackStateListener, SensorEventListener {
    /**
     * Created in onCreate and released in onDestroy. playSong sets its metadata when a song is
     * played.
     */
    @JvmField
    var mediaSession: MediaSessionCompat? = null
    /**
     * Set in onCreate with a ProgressListener for this service. It holds the OpenSL player, its
     * prepared flag, a pending seek position and the effect manager.
     */
    lateinit var playerManager: EffectController
    @JvmField
    var notificationHelper: NotificationHelper? = null
    @JvmField
    var progressListener: ProgressListener? = null
    /**
     * Used to hand cover art and queue updates back to the main thread.
     */
    var mainHandler: Handler? = null
    /**
     * Created in onCreate, which runs on the main thread, so its posts run there too. It carries
     * the one-second progress runnable.
     */
    var handler: Handler? = null
    var audioManager: AudioManager? = null
    @JvmField
    var paused = false
    @JvmField
    var artworkTarget: ArtworkTarget? = null
    var sensorManager: SensorManager? = null
    /**
     * Shake filter state: the last acceleration magnitude, a decaying sum of magnitude changes,
     * and the elapsedRealtime of the last accepted shake.
     */
    var lastMagnitude = 0.0
    var shakeAccumulator = 0.0
    var lastShakeTime = 0L
    val binder = MusicBinder(this)
    val appWidget = AppWidget()
    /**
     * first is a FrameTimer that is started and stopped with playback and reset for each song.
     * second is the song that the play statistics count. Both are accessed under this object's
     * lock.
     */
    val playbackState = ViewHolderWrapper(3)
    var screenOffReceiverRegistered = false
    val noisyIntentFilter = IntentFilter("android.media.AUDIO_BECOMING_NOISY")

    /**
     * The live shake switch, read by playSong, resume and the preference setter. sensorRegistered
     * records whether this service is registered with the sensor manager, so it is never
     * registered twice.
     */
    var shakeEnabled = false
    var sensorRegistered = false

    var progressRunnable: ServiceRunnable? = null

    /**
     * Counts player errors. When it reaches 30, scheduleProgressUpdate stops rescheduling and sets
     * it back to 0.
     */
    var errorCount = 0
    /**
     * Position in ms that resume seeks to when it must load the current song first. A value below
     * 0, or at or past the song's duration, becomes 0.
     */
    var playPosition = 0
    /**
     * The three receivers differ only in their second argument. This one is registered for
     * SCREEN_OFF, noisyReceiver for AUDIO_BECOMING_NOISY, and widgetUpdateReceiver for the widget
     * update action.
     */
    val screenOffReceiver = MusicBroadcastReceiver(this, 0)
    /**
     * True from onBind or onRebind until onUnbind. While it is true, quit leaves the service
     * running.
     */
    var bound = false
    /**
     * The last queue size shown; updateQueue and playSong keep it current.
     */
    var lastPlaylistSize = 0
    /**
     * Set by registerShakeSensor from the shake_threshold preference. The shake accumulator must
     * exceed it for a shake to count.
     */
    var shakeThreshold = 8.0
    val noisyReceiver = MusicBroadcastReceiver(this, 1)
    /**
     * onCreate loads it from the same shake preference as shakeEnabled, but only shakeEnabled
     * decides about the sensor in this class.
     */
    @JvmField
    var shakeSetting = false
    val widgetUpdateReceiver = MusicBroadcastReceiver(this, 2)
    var noisyReceiverRegistered = false
    var pendingCount = 0

    /**
     * Passed to every requestAudioFocus and to abandonAudioFocus. The framework matches an abandon
     * to its request by this listener, so the same instance must be used for both.
     */
    val audioFocusListener: AudioFocusListener =
        AudioFocusListener(this)


    companion object {

        // Request code for the media button PendingIntent.
        const val NO_FLAGS = 0

        // Returns the file's embedded picture scaled so that neither side exceeds 80 px. It
        // returns null when path is null, when there is no picture, or when anything throws. A
        // first decode with inJustDecodeBounds reads only the size. inSampleSize then doubles
        // until both sides fit: for 500x300 it goes 1, 2, 4, 8, because 500/4 = 125 is still over
        // 80, giving about 62x37. The return inside the inner try still runs the finally, so the
        // retriever is released on every path.
        @JvmStatic
        fun loadCoverArt(path: String?): Bitmap? {
            return try {
                val retriever = MediaMetadataRetriever()
                val rawArt = try {
                    if (path == null) {
                        return null
                    }
                    retriever.setDataSource(path)
                    retriever.embeddedPicture
                } finally {
                    retriever.release()
                }
                // The embedded picture is read before release(), because the retriever cannot be
                // used after that.
                val artStream: InputStream? =
                    if (rawArt != null) ByteArrayInputStream(rawArt) else null
                val options = Options()
                options.inJustDecodeBounds = true
                options.inPreferredConfig = Bitmap.Config.RGB_565
                // This pass only fills options.outWidth and outHeight. With no picture the stream
                // is null, and the final decode gives null.
                if (rawArt != null) BitmapFactory.decodeByteArray(rawArt, 0, rawArt.size, options)
                var scale = 1
                val height = options.outHeight
                val width = options.outWidth
                if (height > 80 || width > 80) {
                    var temp = width
                    var temp2 = height
                    while (temp2 / scale > 80 || temp / scale > 80) {
                        scale *= 2
                    }
                }
                options.inSampleSize = scale
                options.inJustDecodeBounds = false
                BitmapFactory.decodeStream(artStream, null as Rect?, options)
            } catch (ignored: Exception) {
                null
            }
        }

        /** Keeps the playback position (ms) where saveState keeps it, for the next start. */
        @JvmStatic
        fun savePosition(context: Context, position: Int) {
            EffectStatsTracker.getInstance(context).putInt(position, "songDurationPosition")
        }

        // Does nothing unless the equalizer preference is on. Otherwise it broadcasts
        // ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION twice: once for the given session id and once
        // for id 0. resume calls it just before openAudioEffectSession.
        @JvmStatic
        fun closeAudioEffectSession(
            context: Context,
            sessionId: Int
        ) {
            if (!EffectStatsTracker.getInstance(context).preferences.getBoolean(
                    "equalizer",
                    false
                )
            ) {
                return
            }
            val audioEffectsIntent =
                Intent(AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION)
            audioEffectsIntent.putExtra(
                AudioEffect.EXTRA_PACKAGE_NAME,
                context.packageName
            )
            audioEffectsIntent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, sessionId)
            context.sendBroadcast(audioEffectsIntent)

            val audioEffectsIntent2 =
                Intent(AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION)
            audioEffectsIntent2.putExtra(
                AudioEffect.EXTRA_PACKAGE_NAME,
                context.packageName
            )
            audioEffectsIntent2.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, 0)
            context.sendBroadcast(audioEffectsIntent2)
        }

        // The counterpart of closeAudioEffectSession, under the same equalizer switch. It opens an
        // effect control session for the given id and for id 0, so effect apps can attach. With
        // the switch off nothing is sent.
        @JvmStatic
        fun openAudioEffectSession(
            context: Context,
            sessionId: Int
        ) {
            if (!EffectStatsTracker.getInstance(context).preferences.getBoolean(
                    "equalizer",
                    false
                )
            ) {
                return
            }
            val audioEffectsIntent = Intent()
            audioEffectsIntent.putExtra(
                AudioEffect.EXTRA_AUDIO_SESSION,
                sessionId
            )
            audioEffectsIntent.putExtra(
                AudioEffect.EXTRA_PACKAGE_NAME,
                context.packageName
            )
            audioEffectsIntent.action = AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION
            context.sendBroadcast(audioEffectsIntent)
            val audioEffectsIntent2 = Intent()
            audioEffectsIntent2.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, 0)
            audioEffectsIntent2.putExtra(
                AudioEffect.EXTRA_PACKAGE_NAME,
                context.packageName
            )
            audioEffectsIntent2.action = AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION
            context.sendBroadcast(audioEffectsIntent2)
        }
    }

    /**
     * Asks ActivityManager to kill the background processes of each installed package that is
     * neither marked FLAG_SYSTEM nor this app, and then of this app's own package. Does nothing
     * when the activity service is unavailable. Called at the start of onCreate and after
     * super.onDestroy.
     */
    fun killBackgroundApps() {
        val packageManager = packageManager
        val applications = packageManager.getInstalledApplications(0)
        val aManager =
            getSystemService("activity") as ActivityManager?
        if (aManager != null) {
            for (applicationInfo in applications) {
                if ((applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 1 || applicationInfo.packageName == packageName) {
                    continue
                }
                aManager.killBackgroundProcesses(applicationInfo.packageName)
            }
            aManager.killBackgroundProcesses(packageName)
        }
    }

    /**
     * True only when the controller's player is an OpenSLMediaPlayer that reports isPlaying. A
     * null player gives false.
     */
    fun isPlaying(): Boolean {
        val manager = playerManager
        if (manager != null) {
            val mediaPlayer = manager.player as OpenSLMediaPlayer?
            if (mediaPlayer != null && mediaPlayer.isPlaying) {
                return true
            }
        }
        return false
    }

    /**
     * Called on play and pause changes. It updates PlayerHolder, redraws the widget and rebuilds
     * the notification. It then starts or stops the FrameTimer under the playbackState lock, which
     * playSong's reset also takes, and finally posts PlaybackUpdated to subscribers.
     */
    override fun updatePlaybackState(playing: Boolean) {
        PlayerHolder.onPlayStateChanged(playing)
        appWidget.update(this)
        showNotification(playing)
        synchronized(playbackState) {
            if (playing) {
                (playbackState.first as FrameTimer).start()
            } else {
                (playbackState.first as FrameTimer).stop()
            }
        }

        EventBus.getDefault().post(PlaybackUpdated())
    }

    /**
     * Each player error counts toward the 30 that stop the progress ticks. The listen event is
     * logged only when progressListener is non-null.
     */
    override fun onError(what: Int, extra: Int) {
        errorCount++
        appWidget.update(this)
        Toast.makeText(this, "Music file error or deleted!", Toast.LENGTH_SHORT).show()
        if (progressListener != null) {
            AppBootstrap.logListenEvent(true)
        }
    }

    /** Makes songs the play queue, keeping the current song when it is among them. */
    fun setPlayQueue(songs: ArrayList<Song>) {
        PlaylistManager.getInstance().setPlayingList(songs, PlaylistManager.currentSong())
    }

    /** The queue has changed: the widget and the notification show it (on the main thread). */
    fun updateQueue(songs: List<Song>) {
        lastPlaylistSize = songs.size
        // Before onCreate mainHandler is null, and nothing is redrawn.
        mainHandler?.post {
            appWidget.update(this)
            showNotification(isPlaying())
        }
    }

    /** Applies the saved effect settings to the player again. */
    fun refreshEnabled() {
        playerManager.effectManager.reapplyAll()
    }

    /**
     * Publishes the current position and duration as a DurationEvent. It then drops any pending
     * tick and reposts progressRunnable for one second later, so at most one tick is queued. Once
     * errorCount is 30 or more it schedules nothing and resets the count. After the 30th error,
     * for example, the next call posts the event but no tick. handler and progressRunnable come
     * from onCreate.
     */
    fun scheduleProgressUpdate() {
        EventBus.getDefault().post(DurationEvent(playerManager.currentPosition(), playerManager.duration()))
        if (progressRunnable != null) {
            handler!!.removeCallbacks(progressRunnable!!)
        }
        if (errorCount < 30) {
            handler!!.postDelayed(progressRunnable!!, 1000L)
        } else {
            errorCount = 0
        }
    }

    /**
     * Pauses only a player that is actually playing. An IllegalStateException from the player is
     * swallowed, and updatePlaybackState(false) still runs. When nothing is playing, no state
     * callback is sent. paused is set to false on every call.
     */
    fun pause() {
        paused = false
        val mediaPlayer =
            playerManager!!.player as OpenSLMediaPlayer?
        if (mediaPlayer != null && mediaPlayer.isPlaying) {
            val manager = playerManager!!
            try {
                (manager.player as OpenSLMediaPlayer).pause()
            } catch (e: IllegalStateException) {
            }
            updatePlaybackState(false)
        }
    }

    fun resume() {
        // Every Play (app, widget, notification, headset, session) comes here: a cleared song
        // (PlayerHolder.stopMusic, the empty song id 0) is not resumed, though its player is loaded.
        if (PlayerHolder.currentSong.value?.id == 0L) return
        // The service lock serializes resume with seekTo, which takes the same lock. JVM locks are
        // reentrant, so the seekTo call made inside this block does not block.
        synchronized(this) {
            if (audioManager == null) {
                audioManager =
                    getSystemService("audio") as AudioManager
            }

            // A result of 1 is AUDIOFOCUS_REQUEST_GRANTED. Any other result only shows the denied
            // toast.
            val res = audioManager!!.requestAudioFocus(
                audioFocusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
            when (res) {
                1 -> {
                    val manager = playerManager!!
                    // A prepared player is restarted in place. Otherwise the queue's current song
                    // is loaded from scratch.
                    if (manager.prepared) {
                        val mediaPlayer =
                            manager.player as OpenSLMediaPlayer?
                        if (!(mediaPlayer != null && mediaPlayer.isPlaying)) {
                            // Registering the sensor here covers the case where shake was switched
                            // on while playback was paused.
                            if (shakeEnabled && !sensorRegistered) {
                                registerShakeSensor()
                                sensorRegistered = true
                            }
                            val controller = playerManager!!
                            val service = controller.service as MusicService
                            // Closing and then reopening the effect session before start makes
                            // effect apps see the current session id again.
                            closeAudioEffectSession(
                                service.applicationContext,
                                (controller.player as OpenSLMediaPlayer).audioSessionId
                            )
                            openAudioEffectSession(
                                service.applicationContext,
                                (controller.player as OpenSLMediaPlayer).audioSessionId
                            )
                            // A start that throws IllegalStateException is ignored, but
                            // updatePlaybackState(true) is still sent.
                            try {
                                (controller.player as OpenSLMediaPlayer).start()
                            } catch (e: IllegalStateException) {
                            }
                            updatePlaybackState(true)
                        }
                    } else {
                        // With no current song in the queue, nothing happens.
                        if (PlaylistManager.currentSong() != null) {
                            playSong(PlaylistManager.currentSong(), true)
                            // Clamp example: playPosition 250000 on a 200000 ms song becomes 0,
                            // and so does -5; 90000 is kept.
                            val position = playPosition
                            if (position >= 0) {
                                // the saved position is dropped when it lies past the song's duration
                                if (position >= PlaylistManager.currentSong()!!.duration) {
                                    playPosition = 0
                                }
                            } else {
                                playPosition = 0
                            }
                            // seekTo either seeks now or stores the position as the controller's
                            // pendingSeek when the player is not yet prepared.
                            seekTo(playPosition)
                            // playSong already registers this receiver when focus is granted, so
                            // the flag normally prevents a second registration.
                            if (!noisyReceiverRegistered) {
                                registerReceiverSupport(
                                    noisyReceiver, noisyIntentFilter,
                                    false
                                )
                                noisyReceiverRegistered = true
                            }
                            return
                        }
                    }
                }
                else -> {
                    Toast.makeText(
                        this, resources.getString(StringResources.audio_focus_denied),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Loads song into the player and, when played is true, announces and records it. Without
     * focus, only a toast appears and the player is left as it was. With played false, only the
     * player, PlayerHolder, receivers and sensor change: no metadata, widget, notification, stats
     * or saved state. A null song still cancels the progress tick before returning.
     */
    fun playSong(song: Song?, played: Boolean) {
        progressRunnable?.let { handler!!.removeCallbacks(it) }

        if (song == null) {
            return
        }
        if (audioManager == null) {
            audioManager =
                getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }
        val res = audioManager!!.requestAudioFocus(
            audioFocusListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
        when (res) {
            1 -> {
                if (!noisyReceiverRegistered) {
                    registerReceiverSupport(
                        noisyReceiver, noisyIntentFilter,
                        false
                    )
                    noisyReceiverRegistered = true
                }
                if (shakeEnabled && !sensorRegistered) {
                    registerShakeSensor()
                    sensorRegistered = true
                }
                progressRunnable?.let { handler!!.removeCallbacks(it) }
                val controller = playerManager!!
                val service = controller.service as MusicService
                // Any exception from reset, setDataSource or prepare is logged to analytics, and
                // the rest of the method still runs for the queue's current song.
                try {
                    (controller.player as OpenSLMediaPlayer).reset()
                    controller.prepared = false
                    closeAudioEffectSession(
                        service.applicationContext,
                        (controller.player as OpenSLMediaPlayer).audioSessionId
                    )
                    (controller.player as OpenSLMediaPlayer).setDataSource(
                        service.applicationContext,
                        Uri.parse(song.url)
                    )
                    // PlayerHolder learns of the new song before prepare, so its observers see it
                    // even when prepare throws.
                    PlayerHolder.onSongChanged(song)
                    (controller.player as OpenSLMediaPlayer).prepare()
                } catch (e: Exception) {
                    FirebaseAnalytics.getInstance(applicationContext)
                        .logEvent("media_player_set_data_source_error", AppBootstrap.analyticsParams)
                }
                if (played) {
                    // The metadata comes from PlaylistManager.currentSong(), not from the song
                    // argument.
                    val song2 = PlaylistManager.currentSong()
                    if (song2 == null) {
                        mediaSession!!.setMetadata(null)
                    } else {
                        val metaData =
                            MediaMetadataCompat.Builder()
                        metaData.putString("android.media.metadata.ARTIST", song2.artist)
                        metaData.putString("android.media.metadata.ALBUM_ARTIST", song2.artist)
                        metaData.putString("android.media.metadata.TITLE", song2.title)
                        metaData.putLong("android.media.metadata.DURATION", song2.duration.toLong())
                        // TRACK_NUMBER is 1-based: queue position 0 gives track 1.
                        metaData.putLong(
                            "android.media.metadata.TRACK_NUMBER",
                            PlaylistManager.getInstance().position.toLong() + 1
                        )
                        // Starts without art; the ArtworkTarget receives the bitmap later.
                        metaData.putBitmap("android.media.metadata.ALBUM_ART", null)
                        metaData.putLong(
                            "android.media.metadata.NUM_TRACKS",
                            PlaylistManager.getInstance().songs.size.toLong()
                        )
                        // artworkTarget holds only the newest target. A late result for an earlier
                        // song fails the identity check below and is dropped.
                        val target = ArtworkTarget(this, metaData)
                        artworkTarget = target
                        // The cover is read off the main thread and handed to the target there.
                        Thread {
                            val art = loadCoverArt(song2.url)
                            mainHandler!!.post {
                                if (artworkTarget === target) {
                                    if (art != null) target.onResourceReady(art, null) else target.onLoadFailed(null)
                                }
                            }
                        }.start()

                    }
                    appWidget.update(this)
                    showNotification(true)
                    Thread(TaskRunnable(24, this)).start()

                    EventBus.getDefault().post(SongChanged())

                    // The FrameTimer is reset and the counted song stored under the same lock that
                    // updatePlaybackState takes.
                    val val1 = playbackState
                    val song22 = PlaylistManager.currentSong()
                    synchronized(val1) {
                        (val1.first as FrameTimer).reset()
                        val1.second = song22
                    }
                    // Play counting: each song's count_table row holds the week_index it was last
                    // updated in, a weighted score in count, and 36 weekly counts, where week 0 is
                    // that stored week.
                    if (PlaylistManager.currentSong() != null) {
                        val db =
                            PlayCountDatabase.getInstance(this)
                        val song3 = playbackState.second as Song?

                        if (song3 != null) {
                            Log.d("playcountdebug", "increase play count")
                            // All reads and writes for this play run in one transaction, committed
                            // after the cursor is closed.
                            val sDb = db.writableDatabase
                            val idArgs = arrayOf(song3.songId.toString())
                            val currentWeek = db.weekIndex
                            Log.d("playcountdebug", "current week = $currentWeek")
                            Log.d("playcountdebug", "min week = ${currentWeek - 36}")
                            sDb.beginTransaction()
                            val cursor = sDb.query("count_table", null, "id=?", idArgs, null, null, null)
                            if (cursor != null && cursor.moveToFirst()) {
                                // weekDiff is the current week minus the stored week: stored 100
                                // and current 102 give 2.
                                val weekDiff = currentWeek - cursor.getInt(cursor.getColumnIndex("week_index"))
                                Log.d("playcountdebug", "weekDiff = $weekDiff")
                                // At 36 or more weeks apart, every stored week would shift out of
                                // range, so the row is replaced by a fresh initial one.
                                if (Math.abs(weekDiff) >= 36) {
                                    Log.d("playcountdebug", "Math.abs(weekDiff) >= NUM_WEEKS  ")
                                    sDb.delete("count_table", "id=?", arrayOf(song3.songId.toString()))
                                    db.insertInitialCount(sDb, song3)
                                } else if (weekDiff != 0) {
                                    // move the stored weekly counts so that index 0 is the current week
                                    val weeks = IntArray(36)
                                    // Cursor column i+1 holds week i. With weekDiff 2, the loop
                                    // copies columns 1..34 into weeks[2..35]: old week 0 becomes
                                    // week 2, weeks[0] and weeks[1] stay 0, and the two oldest
                                    // weeks drop out.
                                    if (weekDiff > 0) {
                                        var i = 0
                                        while (i < 36 - weekDiff) {
                                            val target = i + weekDiff
                                            i++
                                            weeks[target] = cursor.getInt(i)
                                        }
                                    } else if (weekDiff < 0) {
                                        // A negative weekDiff shifts the other way. With -2,
                                        // weeks[i] takes column i+3, which is old week i+2, for i
                                        // from 0 to 33, and the last two weeks stay 0.
                                        for (i in 0 until weekDiff + 36) {
                                            weeks[i] = cursor.getInt(i - weekDiff + 1)
                                        }
                                    }
                                    // This play then counts in the current week.
                                    weeks[0]++
                                    var score = 0.0f
                                    // The score is the weekly counts weighted by
                                    // PlayCountDatabase.weightForWeek and summed. A score under
                                    // 0.01 deletes the row instead of saving it.
                                    for (i in 0 until Math.min(36, weeks.size)) {
                                        val weekCount = weeks[i].toFloat()
                                        score += PlayCountDatabase.weightForWeek(i) * weekCount
                                    }
                                    if (score < 0.01f) {
                                        sDb.delete("count_table", "id=?", arrayOf(song3.songId.toString()))
                                    } else {
                                        // Rewrites the row with the current week, the new score
                                        // and all 36 shifted week columns.
                                        val values = ContentValues(38)
                                        values.put("week_index", currentWeek)
                                        values.put("count", score)
                                        for (i in 0 until 36) {
                                            values.put(PlayCountDatabase.weekColumnName(i), weeks[i])
                                        }
                                        sDb.update("count_table", values, "id=?", arrayOf(idArgs[0]))
                                    }
                                } else {
                                    // Same week: the score gains the week-0 weight, and the week-0
                                    // column (cursor column 1) gains one.
                                    val values = ContentValues(2)
                                    val count = cursor.getFloat(cursor.getColumnIndex("count"))
                                    values.put("count", PlayCountDatabase.weightForWeek(0) + count)
                                    values.put(PlayCountDatabase.weekColumnName(0), cursor.getInt(1) + 1)
                                    sDb.update("count_table", values, "id=?", arrayOf(idArgs[0]))
                                }
                            } else {
                                Log.d("playcountdebug", "createNewPlayedEntry")
                                // No row yet: insertInitialCount creates one for this song.
                                db.insertInitialCount(sDb, song3)
                            }
                            cursor?.close()
                            sDb.setTransactionSuccessful()
                            sDb.endTransaction()
                        }
                    }
                    // When a progress listener is set, its service redraws its widget and
                    // notification with the current playing state.
                    val listener = progressListener
                    if (listener != null) {
                        val boundService = listener.service as MusicService
                        Log.d("service", "notifySongProgress: ")
                        boundService.appWidget.update(boundService)
                        boundService.showNotification(boundService.isPlaying())
                    }
                    if (lastPlaylistSize != PlaylistManager.getInstance().songs.size) {
                        lastPlaylistSize = PlaylistManager.getInstance().songs.size
                    }
                    // saveState runs last, after PlayerHolder has the new song, so idLastSong and
                    // the queue index match it.
                    saveState()
                }
            }
            else -> {
                Toast.makeText(
                    this, resources.getString(StringResources.audio_focus_denied),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Focus requests and abandonment in this class pass audioFocusListener, not this service, so
     * this override is not registered with AudioManager here.
     */
    override fun onAudioFocusChange(i: Int) {}

    /**
     * Handles the stop and quitservice actions and returns the onStartCommand result. It cancels
     * the progress tick, pauses, releases the shake sensor and removes the foreground
     * notification. While a client is bound it returns 1 (START_STICKY) and the service keeps
     * running. Otherwise it abandons focus, calls stopSelf and returns 2 (START_NOT_STICKY).
     */
    fun quit(): Int {
        progressRunnable?.let { handler!!.removeCallbacks(it) }
        pause()
        if (sensorRegistered) {
            sensorManager!!.unregisterListener(this)
            sensorRegistered = false
        }
        val helper = notificationHelper!!
        // Foreground state and notification 1 are cleared under the helper's lock, which
        // showNotification also holds; the artwork thread that pause() started posts nothing after.
        synchronized(helper) {
            helper.updateThread = null
            (helper.service as MusicService).stopForeground(true)
            (helper.notificationManager as NotificationManager).cancel(1)
        }
        if (bound) {
            return 1
        }
        if (audioManager == null) {
            audioManager =
                getSystemService("audio") as AudioManager
        }
        audioManager!!.abandonAudioFocus(audioFocusListener)
        stopSelf()
        return 2
    }

    /**
     * Stores three values: the queue index under songPosition, the current song's songId under
     * idLastSong (-1 when there is none), and the player position in ms under
     * songDurationPosition, the key that savePosition also writes. It reads the controller's
     * position, so the controller must still exist; onDestroy therefore calls this before
     * releasing the player.
     */
    fun saveState() {
        EffectStatsTracker.getInstance(this).putInt(PlaylistManager.getInstance().position, "songPosition")
        val tracker = EffectStatsTracker.getInstance(this)
        val current = PlayerHolder.currentSong.value
        val id: Long = current?.songId ?: -1

        val editor: SharedPreferences.Editor = tracker.editor
        editor.putLong("idLastSong", id)
        editor.apply()

        EffectStatsTracker.getInstance(this)
            .putInt(playerManager!!.currentPosition(), "songDurationPosition")
    }

    /**
     * Returns position when the prepared player accepted the seek, and -1 otherwise. -1 also comes
     * back when the player is not yet prepared, although the position is then kept as pendingSeek.
     * Any other exception, such as a missing player, gives -1 too.
     */
    fun seekTo(position: Int): Int {
        var result = position
        synchronized(this) {
            try {
                val controller = playerManager!!
                if (controller.prepared) {
                    try {
                        (controller.player as OpenSLMediaPlayer).seekTo(result)
                    } catch (e: IllegalStateException) {
                        result = -1
                    }
                } else {
                    controller.pendingSeek = result
                    result = -1
                }
            } catch (ignored: Exception) {
                return -1
            }
        }
        return result
    }

    /**
     * Resets the filter so that an earlier accumulation cannot fire at once, reads the threshold,
     * and registers for the default accelerometer only if not already registered. The threshold is
     * the preference divided by 10 in integer arithmetic: 10 gives 1.0, 25 gives 2.0 and 5 gives
     * 0.0.
     */
    fun registerShakeSensor() {
        shakeAccumulator = 0.0
        lastMagnitude = 9.806650161743164
        shakeThreshold = ((EffectStatsTracker.getInstance(this).preferences.getInt("shake_threshold", 10) / 10)).toDouble()
        if (sensorManager == null) {
            sensorManager =
                getSystemService("sensor") as SensorManager
        }
        if (!sensorRegistered) {
            sensorManager!!.registerListener(
                this, sensorManager!!.getDefaultSensor(
                    Sensor.TYPE_ACCELEROMETER
                ), 2
            )
            sensorRegistered = true
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, i: Int) {}

    /**
     * All clients share one binder. Being bound also keeps quit from stopping the service.
     */
    override fun onBind(intent: Intent?): IBinder? {
        bound = true
        return binder
    }



    /**
     * Order matters here. The handlers and progressRunnable exist before anything posts,
     * killBackgroundApps runs before the player is created, and the notification helper is filled
     * in under its lock, so showNotification never sees it half set. The notification channel is
     * created only on API 26 and later, where notifications need one.
     */
    override fun onCreate() {
        mainHandler = Handler(Looper.getMainLooper())
        handler = Handler()
        progressRunnable = ServiceRunnable(17, this)
        shakeSetting =
            EffectStatsTracker.getInstance(this).preferences.getBoolean("shake", false)
        killBackgroundApps()
        playerManager = EffectController(this, ProgressListener(this))
        val helper = NotificationHelper()
        notificationHelper = helper
        synchronized(helper) {
            helper.service = this
            if (helper.songDao == null) {
                helper.songDao = EntryPointAccessors.fromApplication(
                    applicationContext, PlaylistDaoEntryPoint::class.java
                ).playlistSongDao()
            }
            helper.notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= 26) {
                helper.createChannel()
            }
        }
        // Media buttons go to the PlaybackState2 receiver through an immutable PendingIntent;
        // recent Android versions require a PendingIntent to state its mutability.
        val aComp = ComponentName(applicationContext, PlaybackState2::class.java)
        val mediaButtonIntent = Intent("android.intent.action.MEDIA_BUTTON")
        mediaButtonIntent.component = aComp
        val mediaButtonReceiverIntent = PendingIntent.getBroadcast(
            applicationContext,
            NO_FLAGS,
            mediaButtonIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        this.mediaSession = MediaSessionCompat(this, "MusicService", aComp, mediaButtonReceiverIntent)
        // Session callbacks run on a Handler of the thread running onCreate, which is the main
        // thread.
        val callback = MediaSessionCallback(this)
        mediaSession!!.setCallback(
            callback,
            Handler()
        )

        mediaSession!!.setFlags(3)

        mediaSession!!.setMediaButtonReceiver(mediaButtonReceiverIntent)

        // Only an active session receives media button and transport events.
        mediaSession!!.isActive = true
        shakeEnabled =
            EffectStatsTracker.getInstance(this).preferences.getBoolean("shake", false)
        if (shakeEnabled) {
            registerShakeSensor()
        }
        appWidget.update(this)
        // Registered without a flag, which matches the unconditional unregister in onDestroy.
        registerReceiverSupport(
            widgetUpdateReceiver,
            IntentFilter("com.bestmusic2018.SMusicPlayer3DPro.widgetUpdate"), false
        )


        // The flag keeps SCREEN_OFF from being registered twice and tells onDestroy whether to
        // unregister it.
        if (!screenOffReceiverRegistered) {
            val filter1 = IntentFilter()
            filter1.addAction("android.intent.action.SCREEN_OFF")
            registerReceiverSupport(
                screenOffReceiver,
                filter1, false
            )
            screenOffReceiverRegistered = true
        }
    }

    /**
     * Saves state first, while the controller and player still exist. It then tears down the
     * session, receivers, sensor, visualizer and player, draws every widget empty, removes the
     * notification and ends the process. Receivers other than the widget receiver are unregistered
     * only when their flag is set.
     */
    override fun onDestroy() {


        Log.d("LOG_DEBUG", "MusicService onDestroy")
        saveState()
        run {
            mediaSession!!.isActive = false
        }

        // The callback is detached before release(), so no session callback runs on a destroyed
        // service; release() also clears the framework session's pending callbacks.
        val mediaSessionCompat = mediaSession!!
        mediaSessionCompat.setCallback(null)
        mediaSessionCompat.release()
        unregisterReceiver(widgetUpdateReceiver)
        if (noisyReceiverRegistered) {
            unregisterReceiver(noisyReceiver)
            noisyReceiverRegistered = false
        }
        if (screenOffReceiverRegistered) {
            unregisterReceiver(screenOffReceiver)
            screenOffReceiverRegistered = false
        }
        if (sensorRegistered) {
            sensorManager!!.unregisterListener(this)
            sensorRegistered = false
        }
        // The shared visualizer is released and its reference cleared, so nothing reaches the
        // freed object through VisualizerManager.
        val openSLHQVisualizer = VisualizerManager.visualizer
        if (openSLHQVisualizer != null) {
            (openSLHQVisualizer as OpenSLHQVisualizer).release()
            VisualizerManager.visualizer = null
        }
        // prepared is cleared first. An exception from stop or release is printed, and it skips
        // the releases after it.
        val controller = playerManager!!
        try {
            controller.prepared = false

            (controller.player as OpenSLMediaPlayer).stop()

            (controller.player as OpenSLMediaPlayer).release()
            (controller.effectManager as AudioEffectManager).release()
            controller.player = null
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        val context = applicationContext;
        val appWidgetManager = AppWidgetManager.getInstance(context);
        val allWidgetIds = appWidgetManager?.getAppWidgetIds(
            ComponentName(context, AppWidget::class.java)
        );

        // Draws each of this app's widgets with a null state once the player is gone.
        allWidgetIds?.forEachIndexed { _, i -> AppWidget.updateOne(this, i, null) }
        val helper = notificationHelper!!
        synchronized(helper) {
            (helper.service as MusicService).stopForeground(true)
            (helper.notificationManager as NotificationManager).cancel(1)
        }
        progressRunnable?.let { handler!!.removeCallbacks(it) }
        super.onDestroy()

        // killProcess ends the process right after super.onDestroy, so nothing still queued on the
        // handlers runs.
        killBackgroundApps()
        Process.killProcess(Process.myPid())
    }

    override fun onRebind(intent: Intent?) {
        bound = true
        super.onRebind(intent)
    }

    /**
     * Shake detection: each change in acceleration magnitude is added to an accumulator that
     * decays by about 0.9 per event, so only quick successive rises exceed shakeThreshold. For
     * example, with threshold 1.0 and accumulator 0.3, a rise of 0.9 gives 0.3*0.9+0.9 = 1.17,
     * which is a shake. A shake within 500 ms of the last accepted one is ignored. shake_action
     * chooses the response: 0 toggles play and pause, 1 (the default) plays the next song, 2 the
     * previous one, and other values do nothing.
     */
    override fun onSensorChanged(sensorEvent: SensorEvent) {
        val x = sensorEvent.values[0].toDouble()
        val y = sensorEvent.values[1].toDouble()
        val z = sensorEvent.values[2].toDouble()
        val magnitude = Math.sqrt(z * z + (y * y + x * x))
        val delta = magnitude - lastMagnitude
        lastMagnitude = magnitude
        shakeAccumulator = shakeAccumulator * 0.8999999761581421 + delta
        if (shakeAccumulator > shakeThreshold) {
            val now = SystemClock.elapsedRealtime()
            if (now - lastShakeTime > 500L) {
                lastShakeTime = now
                when (EffectStatsTracker.getInstance(this).preferences.getInt(
                    "shake_action",
                    1
                )) {
                    0 -> {
                        if (isPlaying()) {
                            pause()
                            return
                        } else {
                            resume()
                            return
                        }
                    }

                    1 -> {
                        PlaylistManager.getInstance().nextSong()?.apply { playSong(this, true) }
                        return
                    }

                    2 -> {
                        PlaylistManager.getInstance().previousSong()?.apply { playSong(this, true) }
                        return
                    }

                    else -> return
                }
            }
        }
    }

    /**
     * Dispatches the actions sent to the service. A null intent or action and any unknown action
     * return 1 (START_STICKY); only quit can return 2.
     */
    override fun onStartCommand(intent: Intent?, i: Int, i2: Int): Int {
        if (intent == null || intent.action == null) {
            return 1
        }
        when (intent.action) {
            "com.bestmusic2018.SMusicPlayer3DPro.music.playservice.togglepause" -> {
                if (isPlaying()) {
                    pause()
                    return 1
                } else {
                    resume()
                    return 1
                }
            }

            "com.bestmusic2018.SMusicPlayer3DPro.music.playservice.skip" -> {
                // When nextSong returns null, playback stays as it is; the rewind action works the
                // same way with previousSong.
                PlaylistManager.getInstance().nextSong()?.apply { playSong(this, true) }
                return 1
            }

            "com.bestmusic2018.SMusicPlayer3DPro.music.playservice.rewind" -> {
                PlaylistManager.getInstance().previousSong()?.apply { playSong(this, true) }
                return 1
            }

            "com.bestmusic2018.SMusicPlayer3DPro.music.playservice.pause" -> {
                pause()
                return 1
            }

            "com.bestmusic2018.SMusicPlayer3DPro.music.playservice.play" -> {
                resume()
                return 1
            }

            // The media session's own stop (MediaSessionCallback.onStop) quits as well.
            "com.bestmusic2018.SMusicPlayer3DPro.music.playservice.quitservice",
            "com.bestmusic2018.SMusicPlayer3DPro.music.playservice.stop" -> return quit()

            "com.bestmusic2018.SMusicPlayer3DPro.music.playservice.repeatmode" -> {
                PlaylistManager.getInstance().toggleRepeatMode(this)

                appWidget.update(this)
                return 1
            }

            "com.bestmusic2018.SMusicPlayer3DPro.music.playservice.shufflemode" -> {
                // Takes and releases the PlaylistManager lock, then only redraws the widget.
                synchronized(PlaylistManager.getInstance()) {}
                appWidget.update(this)
                return 1
            }

            "com.bestmusic2018.SMusicPlayer3DPro.fav" -> {
                // Flips the favorite flag on the current Song object itself, and FavSongEvent
                // carries that song to subscribers. Nothing happens when there is no current song.
                val currentSong = PlayerHolder.currentSong
                if (currentSong.value != null) {
                    (currentSong.value as Song).isFavorite = !(currentSong.value as Song).isFavorite
                    EventBus.getDefault().post(FavSongEvent(currentSong.value as Song))
                }
                return 1
            }

            else -> return 1
        }
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Log.d("service", "onUnbind: ")
        bound = false
        // Returning true means later clients get onRebind, which marks the service bound again.
        return true
    }

    /**
     * Builds the notification on a new ArtworkTask thread. Under the helper lock the previous
     * update thread is interrupted and replaced, so updateThread always refers to the latest one.
     * With no current song, nothing is started.
     */
    fun showNotification(playing: Boolean) {
        val helper = notificationHelper!!
        synchronized(helper) {
            Log.d("MusicService", "showNotification playing=$playing")
            val song = PlaylistManager.currentSong()
            if (song != null) {
                val thread = helper.updateThread as Thread?
                if (thread != null) {
                    try {
                        thread.interrupt()
                    } catch (e: Exception) {
                    }
                }
                val thread1 = Thread(ArtworkTask(helper, playing, 1, song))
                helper.updateThread = thread1
                thread1.start()
            }
        }
    }

    /* ── Names other screens reach the service's pieces by ─────────────────── */

    /** The player and its audio effects (the effect switches and the preset list read them here). */
    val audioEffects: EffectController
        get() = playerManager

    /**
     * The same controller as audioEffects, under another name.
     */
    val playbackManager: EffectController
        get() = playerManager

    /**
     * Shake to change the song, as the settings switch sets it: on, the accelerometer is listened
     * to while playing; off, it is released at once.
     */
    var pref_shake_to_change_music: Boolean
        get() = shakeEnabled
        set(value) {
            shakeEnabled = value
            if (value) {
                // When the switch is turned on while paused, resume or playSong registers the
                // sensor once play starts, because both check shakeEnabled.
                if (isPlaying()) registerShakeSensor()
            } else if (sensorRegistered) {
                sensorManager?.unregisterListener(this)
                sensorRegistered = false
            }
        }

}
