/*
 * Builds the volume screen from a headphone image, left and right channel bars, a pre-amp knob,
 * the system music volume control and a pre-amp error marker. onPrepare loads the current values
 * and registers a VolumeObserver on system settings. onSetup then attaches a VolumeChangeListener
 * to the knob and the volume control, and a VolumeSeekListener to each channel bar. volumeLevel
 * and preAmpLevel are read and written by VolumeChangeListener to skip repeated values. onDestroy
 * unregisters the observer.
 */
package app.audiosettings

import android.animation.AnimatorSet
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import app.audio.AudioEffectManager
import app.observer.VolumeObserver
import app.player.PlayerHolder
import app.ui.base.BindingFragment
import com.bumptech.glide.Glide
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentAudioSettingVolumeBinding

class VolumeFragment : BindingFragment<FragmentAudioSettingVolumeBinding>() {
    val isSwipeEnabled: Boolean
        get() = false
    lateinit var audioManager: AudioManager
    /**
     * Starts at -1 so that the first value reported counts as a change.
     */
    var volumeLevel = -1
    var preAmpLevel = -1
    var animatorSet: AnimatorSet? = null
    private var volumeObserver: VolumeObserver? = null

    override fun createBinding(): FragmentAudioSettingVolumeBinding {
        return FragmentAudioSettingVolumeBinding.inflate(layoutInflater)
    }

    override fun onPrepare(savedInstanceState: Bundle?) {


        Glide.with(this).load(Uri.parse("file:///android_asset/headphone.png"))
            .into(binding!!.headphoneBackground)
        // "audio" is the string behind Context.AUDIO_SERVICE.
        audioManager = requireActivity().getSystemService("audio") as AudioManager



        // With no player service, the error marker is hidden.
        showOrHidePreAmpError(PlayerHolder.service?.let { it.playerManager.effectManager.preAmpError } ?: false)


        // Channel volumes are fractions. For example, 0.8 gives bar progress 800 and the text
        // "80".
        binding!!.seekbarLeft.progress = (AudioEffectManager.volumeLeft * 1000.0f).toInt()
        binding!!.seekbarRight.progress = (AudioEffectManager.volumeRight * 1000.0f).toInt()
        binding!!.percentLeft.text = ""+(AudioEffectManager.volumeLeft * 100.0f).toInt()
        binding!!.percentRight.text = ""+(AudioEffectManager.volumeRight * 100.0f).toInt()
        // Reverses the /20 applied in VolumeChangeListener; e.g. 0.5 gives 10.
        binding!!.preAmp.progress = (AudioEffectManager.preAmpLevelUi * 20).toInt()
        // Stream 3 is AudioManager.STREAM_MUSIC, the same stream that VolumeChangeListener sets.
        binding!!.volume.max = audioManager.getStreamMaxVolume(3)
        binding!!.volume.progress = audioManager.getStreamVolume(3)

        // The observer runs on the main looper. It is registered with descendants included, so
        // changes anywhere under Settings.System reach it.
        volumeObserver = VolumeObserver(this, Handler(Looper.getMainLooper()))
        requireContext().applicationContext.contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver!!)
    }

    override fun onSetup() {
        binding!!.preAmp.setOnProgressChangedListener(VolumeChangeListener(this, 0))
        binding!!.volume.setOnProgressChangedListener(VolumeChangeListener(this, 1))
        binding!!.seekbarLeft.setOnSeekBarChangeListener(VolumeSeekListener(this, 0))
        binding!!.seekbarRight.setOnSeekBarChangeListener(VolumeSeekListener(this, 1))
    }

    private fun showOrHidePreAmpError(isError: Boolean) {
        if (isError) {
            binding!!.preAmpError.visible()
        } else {
            binding!!.preAmpError.gone()
        }
    }



    /**
     * Unregisters through the same application context used for registration. The step is skipped
     * when onPrepare never created the observer.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (volumeObserver != null) {
            requireContext().applicationContext.contentResolver.unregisterContentObserver(volumeObserver!!)
        }
    }
}
