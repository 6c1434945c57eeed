package controller

import app.audio.AudioEffectManager
import app.util2.PresetListener
import audio.visualizer.VisualizerManager
import com.h6ah4i.android.media.IBasicMediaPlayer
import com.h6ah4i.android.media.opensl.OpenSLMediaPlayer
import com.h6ah4i.android.media.opensl.OpenSLMediaPlayerContext
import com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService
import listener.ProgressListener

/**
 * The playback service's player: one OpenSL player context with its player and effect chain.
 * A song set by the service is prepared; once prepared, a seek asked for meanwhile (pendingSeek)
 * is made and playback starts. Song ends go to the progress listener, errors to the service.
 */
class EffectController(
    @JvmField val service: MusicService,
    @JvmField val progressListener: ProgressListener
) {

    @JvmField
    val playerContext = OpenSLMediaPlayerContext(
        service,
        OpenSLMediaPlayerContext.Parameters().apply {
            options = OpenSLMediaPlayerContext.OPTION_USE_BASSBOOST or
                    OpenSLMediaPlayerContext.OPTION_USE_VIRTUALIZER or
                    OpenSLMediaPlayerContext.OPTION_USE_HQ_EQUALIZER or
                    OpenSLMediaPlayerContext.OPTION_USE_PREAMP or
                    OpenSLMediaPlayerContext.OPTION_USE_HQ_VISUALIZER
        }
    )

    /** Makes the effects of playerContext (kind 30: media-player effect factory). */
    @JvmField
    val factory = PresetListener(30, playerContext)

    @JvmField
    var player: IBasicMediaPlayer? = OpenSLMediaPlayer(playerContext, OpenSLMediaPlayer.OPTION_USE_FADE)

    @JvmField
    @Volatile
    var prepared = false

    /** A position asked for before the player was prepared, or -1. */
    @JvmField
    var pendingSeek = -1

    @JvmField
    val effectManager: AudioEffectManager

    val audioEffectManager: AudioEffectManager get() = effectManager
    val audioEffects: AudioEffectManager get() = effectManager
    val manager: AudioEffectManager get() = effectManager

    val isInitialized: Boolean get() = prepared

    init {
        val mp = player!!
        mp.setOnPreparedListener { onPrepared(it) }
        mp.setOnCompletionListener(progressListener)
        mp.setOnErrorListener { _, what, extra ->
            prepared = false
            service.onError(what, extra)
            true
        }
        effectManager = AudioEffectManager(service, factory, mp)
        VisualizerManager.startVisualizer(factory)
        service.progressListener = progressListener
    }

    private fun onPrepared(mp: IBasicMediaPlayer) {
        prepared = true
        val seek = pendingSeek
        pendingSeek = -1
        try {
            if (seek > 0) {
                mp.seekTo(seek)
            }
            mp.start()
        } catch (e: IllegalStateException) {
            return
        }
        service.updatePlaybackState(true)
        service.scheduleProgressUpdate()
    }

    /** The position of the prepared player in ms, 0 before it is prepared. */
    fun currentPosition(): Int {
        val mp = player ?: return 0
        if (!prepared) {
            return 0
        }
        return try {
            mp.currentPosition
        } catch (e: IllegalStateException) {
            0
        }
    }

    fun getCurrentPosition(): Int = currentPosition()

    /** The duration of the prepared song in ms, 0 before it is prepared. */
    fun duration(): Int {
        val mp = player ?: return 0
        if (!prepared) {
            return 0
        }
        return try {
            mp.duration
        } catch (e: IllegalStateException) {
            0
        }
    }
}
