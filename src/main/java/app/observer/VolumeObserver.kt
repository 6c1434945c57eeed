package app.observer

import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import app.audiosettings.VolumeFragment

/**
 * Watches the system settings while the volume screen exists and moves its volume knob when the
 * music volume is changed elsewhere (hardware keys, another app).
 */
class VolumeObserver(private val fragment: VolumeFragment, handler: Handler) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        if (!fragment.isAdded || fragment.view == null) {
            return
        }
        val volume = fragment.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (volume != fragment.volumeLevel) {
            fragment.binding.volume.progress = volume
        }
    }
}
