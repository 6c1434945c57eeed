/*
 * Forwards value changes from one of VolumeFragment's two progress controls. A kind of 0 updates
 * preAmpLevel and sets the player's pre-amp; any other kind updates volumeLevel and sets the
 * system music volume. Both paths store any new value, but only changes made by the user reach
 * audio.
 */
package app.audiosettings

import android.media.AudioManager
import app.customview.OnProgressChangedListener
import app.player.PlayerHolder

// kind 0 drives the pre-amp knob, any other value the system music volume
class VolumeChangeListener(val owner: VolumeFragment, val kind: Int) : OnProgressChangedListener {

    override fun onValueChanged(value: Int, byUser: Boolean) {
        when (kind) {
            0 -> {
                // A value equal to the stored one is ignored, so a repeated report does nothing.
                if (value != owner.preAmpLevel) {
                    owner.preAmpLevel = value
                    if (byUser) {
                        // For example, a knob value of 10 gives a pre-amp of 0.5. With no player
                        // service, only the stored level changes.
                        val preAmp = value.toFloat()/20
                        PlayerHolder.service?.let {
                            it.playerManager.effectManager.setPreAmpLevel(preAmp)
                        }
                    }
                }
            }
            else -> {
                if (value != owner.volumeLevel) {
                    owner.volumeLevel = value
                    if (byUser) {
                        // FLAG_PLAY_SOUND makes the system play its feedback sound for the change.
                        owner.audioManager.setStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            value,
                            AudioManager.FLAG_PLAY_SOUND
                        )
                    }
                }
            }
        }
    }
}
