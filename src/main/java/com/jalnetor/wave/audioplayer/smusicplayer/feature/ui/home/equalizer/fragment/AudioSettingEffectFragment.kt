/*
 * Shows the bass booster, virtualizer and loudness enhancer settings, each as a switch plus a
 * progress bar, or as an error text when the running service flags that effect as failed.
 * onPrepare first syncs visibility, switch states and bar enablement from AudioEffectManager, then
 * animates all three bars to the stored strengths. onSetup attaches toggle and level listeners,
 * each built with this fragment and an index 0, 1 or 2 that pairs a switch and its bar with one
 * effect. resetAnimationFlags clears the per-effect animate flags and repeats the same refresh.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.Keep
import app.ui.base.BindingFragment
import app.audio.AudioEffectManager
import app.audiosettings.EffectLevelListener
import app.audiosettings.EffectToggleListener
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentAudioSettingEffectBinding
import app.player.PlayerHolder

class AudioSettingEffectFragment : BindingFragment<FragmentAudioSettingEffectBinding>() {
    var bassBoosterOn = false
    var virtualizerOn = false
    var loudnessOn = false

    /**
     * Kept so that a new refresh can cancel a bar animation that is still running.
     */
    var animatorSet: AnimatorSet? = null

    /**
     * Stays -1 until updateSeekbarWithAnimate copies the current strength from AudioEffectManager.
     */
    @JvmField
    var bassBoosterLevel = -1
    @JvmField
    var virtualizerLevel = -1
    @JvmField
    var loudnessLevel = -1

    @JvmField
    var animateBassBooster = true
    @JvmField
    var animateVirtualizer = true
    @JvmField
    var animateLoudness = true


    override fun createBinding(): FragmentAudioSettingEffectBinding =
        FragmentAudioSettingEffectBinding.inflate(layoutInflater)

    @Keep
    @SuppressLint("AnimatorKeep")
    private fun updateSeekbarWithAnimate() {
        // Cancelling first stops an older set from still writing progress while the new one runs.
        animatorSet?.cancel()
        // Each animator moves its bar from the shown progress to the stored strength on the 0..20
        // scale, so a strength of 500 ends at 10.
        val anim1 = ObjectAnimator.ofInt(
            binding.bassBooster, "progress",
            binding.bassBooster.progress, AudioEffectManager.bassBoosterValue.toProgress()
        )
        val anim2 = ObjectAnimator.ofInt(
            binding.visualizer, "progress",
            binding.visualizer.progress, AudioEffectManager.virtualizerValue.toProgress()
        )
        val anim3 = ObjectAnimator.ofInt(
            binding.loudnessEnhancer, "progress",
            binding.loudnessEnhancer.progress, AudioEffectManager.loudnessEnhancerValue.toShort().toProgress()
        )
        // The raw strengths are recorded, not the rounded knob positions.
        bassBoosterLevel = AudioEffectManager.bassBoosterValue.toInt()
        virtualizerLevel = AudioEffectManager.virtualizerValue.toInt()
        loudnessLevel = AudioEffectManager.loudnessEnhancerValue.toShort().toInt()

        animatorSet = AnimatorSet()
        animatorSet?.playTogether(anim1, anim2, anim3)
        animatorSet?.duration = 650
        animatorSet?.start()
    }

    /**
     * Views are synced before the animation starts, so the bars of disabled effects also animate.
     */
    override fun onPrepare(savedInstanceState: Bundle?) {
        updateEffectViews()
        updateSeekbarWithAnimate()
    }

    override fun onSetup() {
        bindEffectListeners()
    }

    fun isAdsEnabled(): Boolean = false

    /**
     * The same index is passed to the switch listener and the level listener of an effect, so the
     * two stay bound to one effect.
     */
    private fun bindEffectListeners() = with(binding) {
        bassBoosterSwitch.setOnCheckedChangeListener(EffectToggleListener(this@AudioSettingEffectFragment, 0))
        visualizerSwitch.setOnCheckedChangeListener(EffectToggleListener(this@AudioSettingEffectFragment, 1))
        loudnessEnhancerSwitch.setOnCheckedChangeListener(EffectToggleListener(this@AudioSettingEffectFragment, 2))

        bassBooster.setOnProgressChangedListener(EffectLevelListener(this@AudioSettingEffectFragment, 0))
        visualizer.setOnProgressChangedListener(EffectLevelListener(this@AudioSettingEffectFragment, 1))
        loudnessEnhancer.setOnProgressChangedListener(EffectLevelListener(this@AudioSettingEffectFragment, 2))
    }

    /**
     * With no running service, the safe-call chain yields null, which is not true, so the controls
     * are shown rather than the error text.
     */
    fun updateEffectViews() {
        // Show the error text instead of the controls for an effect the running service flags as failed
        if (PlayerHolder.musicService?.playerManager?.audioEffectManager?.bassBoosterError == true) {
            binding.bassBoostError.visible()
            binding.bassBooster.gone()
            binding.bassBoosterLabel.gone()
            binding.bassBoosterSwitch.gone()
        } else {
            binding.bassBoostError.gone()
            binding.bassBooster.visible()
            binding.bassBoosterLabel.visible()
            binding.bassBoosterSwitch.visible()
        }

        if (PlayerHolder.musicService?.playerManager?.audioEffectManager?.virtualizerError == true) {
            binding.visualizerError.visible()
            binding.visualizer.gone()
            binding.visualizerLabel.gone()
            binding.visualizerSwitch.gone()
        } else {
            binding.visualizerError.gone()
            binding.visualizer.visible()
            binding.visualizerLabel.visible()
            binding.visualizerSwitch.visible()
        }

        if (PlayerHolder.musicService?.playerManager?.audioEffectManager?.loudnessEnhancerError == true) {
            binding.loudnessEnhancerError.visible()
            binding.loudnessEnhancer.gone()
            binding.loudnessEnhancerLabel.gone()
            binding.loudnessEnhancerSwitch.gone()
        } else {
            binding.loudnessEnhancerError.gone()
            binding.loudnessEnhancer.visible()
            binding.loudnessEnhancerLabel.visible()
            binding.loudnessEnhancerSwitch.visible()
        }

        // Switch states come from AudioEffectManager, not from the service instance checked above.
        bassBoosterOn = AudioEffectManager.bassBoosterEnabled
        virtualizerOn = AudioEffectManager.virtualizerEnabled
        loudnessOn = AudioEffectManager.loudnessEnhancerEnabled

        binding.bassBoosterSwitch.isChecked = bassBoosterOn
        binding.visualizerSwitch.isChecked = virtualizerOn
        binding.loudnessEnhancerSwitch.isChecked = loudnessOn

        // A bar only accepts input while its effect is switched on.
        binding.bassBooster.isEnabled = bassBoosterOn
        binding.visualizer.isEnabled = virtualizerOn
        binding.loudnessEnhancer.isEnabled = loudnessOn
    }

    /**
     * Clears all three animate flags, then does the same view sync and bar animation as onPrepare.
     */
    fun resetAnimationFlags() {
        animateBassBooster = false
        animateVirtualizer = false
        animateLoudness = false
        updateEffectViews()
        updateSeekbarWithAnimate()
    }
}

/** An effect strength (0..1000) as a knob position (0..20); EffectLevelListener maps back. */
private fun Short.toProgress(): Int = Math.round(this / 1000f * 20f)
