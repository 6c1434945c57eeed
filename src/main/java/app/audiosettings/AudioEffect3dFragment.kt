/*
 * Lets the user switch the 3D environment effect on and off, pick a reverb room preset or tune
 * seven band sliders, and passes each choice to the player's AudioEffectManager. Current values
 * are read from AudioEffectManager's shared fields (threeDEnabled, threeDPreset, threeDBands), and
 * the player instance is reached through PlayerHolder.musicService, which may be null. The list
 * position of a preset is always its code plus one, because "Custom" (code -1) sits at position 0.
 * Moving a slider by hand drops the selection back to "Custom", and every progress change,
 * including those from the opening animation, refreshes that band's value label.
 */
package app.audiosettings

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.Log
import android.widget.SeekBar
import app.adapter.MultiItemAdapter
import app.audio.AudioEffectManager
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.AudioEffectActivity
import app.audio.ReverbPresets
import app.model.NamedCode
import app.player.PlayerHolder
import app.ui.base.BindingFragment
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentAudioSettingEffect3dBinding

class AudioEffect3dFragment : BindingFragment<FragmentAudioSettingEffect3dBinding>(),
    SeekBar.OnSeekBarChangeListener {

    val isSnowEnabled = false

    /**
     * Kept so that a new slider animation can cancel one that is still running.
     */
    var animatorSet: AnimatorSet? = null


    lateinit var adapter: MultiItemAdapter

    /**
     * Position 0 is "Custom" with code -1, and room name i sits at position i + 1 with code i.
     */
    val presetItems = ArrayList<NamedCode>()

    var firstLoad = true


    override fun onPrepare(state: Bundle?) {

        binding.environmentSwitch.isChecked = AudioEffectManager.threeDEnabled
        updateEnvironmentState(AudioEffectManager.threeDEnabled)

        // Inserted first so that position equals preset code + 1; for example, preset code 2 is at
        // position 3.
        presetItems.add(0, NamedCode("Custom", -1))
        for (i in 0 until ReverbPresets.roomNames!!.size) {
            val preset = ReverbPresets.roomNames[i]
            presetItems.add(NamedCode(preset, i.toShort()))
        }

        // Converts the stored code to a list position; a code past the list gives an empty
        // selection name.
        val preset = AudioEffectManager.threeDPreset.plus(1)
        val presetName = if (preset < presetItems.size) presetItems[preset].name else ""

        adapter = MultiItemAdapter(
            presetName
        ) { item: NamedCode -> //onClick
            val i = presetItems.indexOf(item)
            // Clicking the preset that is already active does nothing.
            if (AudioEffectManager.threeDPreset.toInt() + 1 != i) {
                if (PlayerHolder.musicService?.playerManager == null)
                    // Without a player manager the effect can't be applied, so the selection is
                    // left unchanged as well.
                    return@MultiItemAdapter
                val code: Short = if (i == 0) -1 else presetItems[i].code
                (PlayerHolder.musicService?.playerManager?.audioEffectManager as AudioEffectManager?)?.set3DAudioEffect(
                    code
                )

                adapter.selection = presetItems[i].name
            }
        }

        binding.prineNoRecycleView.adapter = adapter



        Log.d("naoh", "initConfig: ${PlayerHolder.musicService?.playerManager?.audioEffectManager?.enhancerError ?: false}")
        Log.d("naoh", "initConfig: ${PlayerHolder.musicService}")


        // When the enhancer reported an error, the controls are hidden and the switch is forced
        // off and locked, and only the error blocker shows.
        if (PlayerHolder.musicService?.playerManager?.audioEffectManager?.enhancerError == true) {
            binding.apply {
                audio3DLayout.gone()
                environmentSwitch.isChecked = false
                environmentSwitch.isEnabled = false
                environmentErrorBlocker.visible()
            }
        } else {
            binding.apply {
                audio3DLayout.visible()
                environmentErrorBlocker.gone()
                environmentSwitch.isEnabled = true

                // Moves the sliders from where they are now to the stored band values;
                // onProgressChanged then updates the value labels as the sliders move.
                animateSeekBars()


                // Fixed labels for the upper end of each band's range, matching the top values of
                // the mapping in onProgressChanged.
                text01.text = "2000"
                text11.text = "7000"
                text21.text = "1000"
                text31.text = "1000"
                text41.text = "2000"
                text51.text = "0"
                text61.text = "0"
                text00.text = AudioEffectManager.threeDBands[0].toString()
                text10.text = AudioEffectManager.threeDBands[1].toString()
                text20.text = AudioEffectManager.threeDBands[2].toString()
                text30.text = AudioEffectManager.threeDBands[3].toString()
                text40.text = AudioEffectManager.threeDBands[4].toString()
                text50.text = AudioEffectManager.threeDBands[5].toString()
                text60.text = AudioEffectManager.threeDBands[6].toString()
            }

            adapter.submitList(presetItems)
            val localPreset = AudioEffectManager.threeDPreset
            // Scrolls only for a real room preset (code 0 or more); "Custom" (-1) leaves the list
            // where it is.
            if (localPreset + 1 > 0) {
                binding.prineNoRecycleView.scrollToPosition(localPreset.toInt())
            }
        }
    }


    override fun onSetup() {
        with(binding) {
            // All seven sliders share this fragment as their listener, and onProgressChanged tells
            // them apart by view id.
            seekbar3d0.setOnSeekBarChangeListener(this@AudioEffect3dFragment)
            seekbar3d1.setOnSeekBarChangeListener(this@AudioEffect3dFragment)
            seekbar3d2.setOnSeekBarChangeListener(this@AudioEffect3dFragment)
            seekbar3d3.setOnSeekBarChangeListener(this@AudioEffect3dFragment)
            seekbar3d4.setOnSeekBarChangeListener(this@AudioEffect3dFragment)
            seekbar3d5.setOnSeekBarChangeListener(this@AudioEffect3dFragment)
            seekbar3d6.setOnSeekBarChangeListener(this@AudioEffect3dFragment)

            // Saves the flag through AudioEffectManager and then dims or clears the controls to
            // match.
            environmentSwitch.setOnCheckedChangeListener { _, isChecked ->
                AudioEffectManager.setThreeDEnabled(isChecked)
                updateEnvironmentState(isChecked)
            }

            warningButton.setOnClickListener {
                // Asks the service to refresh its effects, tells the host activity that presets
                // are loaded, and then shows the effect as enabled.
                PlayerHolder.musicService?.refreshEnabled()
                (requireActivity() as? AudioEffectActivity)?.onPresetsLoaded()
                updateEnvironmentState(true)
                environmentSwitch.isChecked = true
            }
        }
    }

    /**
     * Off dims the controls to 30% opacity and shows layoutBlock over them; on restores full
     * opacity and hides it.
     */
    fun updateEnvironmentState(isChecked: Boolean) {
        if (isChecked) {
            binding.audio3DLayout.alpha = 1.0f
            binding.layoutBlock.gone()
        } else {
            binding.audio3DLayout.alpha = 0.3f
            binding.layoutBlock.visible()
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (seekBar == null)return
            // Maps the slider's view id to its band index, 0 to 6.
            val index = when (seekBar.id) {
                R.id.seekbar3d_0 -> 0
                R.id.seekbar3d_1 -> 1
                R.id.seekbar3d_2 -> 2
                R.id.seekbar3d_3 -> 3
                R.id.seekbar3d_4 -> 4
                R.id.seekbar3d_5 -> 5
                R.id.seekbar3d_6 -> 6
                else -> throw IllegalArgumentException()
            }
            if (fromUser) {

                // A manual change while a room preset is active moves the list back to position 0
                // and selects "Custom".
                if (AudioEffectManager.threeDPreset.toInt() != -1) {
                    binding.prineNoRecycleView.smoothScrollToPosition(0)
                    adapter.selection = (adapter.items[0] as NamedCode).name
                    adapter.notifyDataSetChanged()
                }

                // A progress of 10000 maps to 1.0, the top of each band's range.
                val progressNormalized = progress / 10000f

                (PlayerHolder.musicService?.playerManager?.audioEffectManager as AudioEffectManager?)?.set3DBandLevel(
                    index, (when (index) {
                        0 -> {
                            // Band 0 spans 100 to 2000; progress 5000 gives 0.5 * 1900 + 100 =
                            // 1050.
                            progressNormalized * 1900f + 100f
                        }
                        1 -> {
                            // Band 1 spans 100 to 7000.
                            progressNormalized * 6900f + 100f
                        }

                        2, 3 -> {
                            // Bands 2 and 3 span 0 to 1000.
                            progressNormalized * 1000f + 0f
                        }

                        4 -> {
                            // Band 4 spans -9000 to 2000; progress 5000 gives 0.5 * 11000 - 9000 =
                            // -3500.
                            progressNormalized * 11000f - 9000f
                        }

                        5, 6 -> {
                            // Bands 5 and 6 span -9000 to 0.
                            progressNormalized * 9000f - 9000f
                        }

                        else -> throw IllegalArgumentException()
                    }).toInt().toShort()
                )

            }

            // Runs for both user and programmatic changes, so the label shows the stored band
            // value rather than the raw slider progress.
            if (AudioEffectManager.threeDBands != null) {
                when (index) {
                    0 -> binding.text00.text = AudioEffectManager.threeDBands[0].toString()
                    1 -> binding.text10.text = AudioEffectManager.threeDBands[1].toString()
                    2 -> binding.text20.text = AudioEffectManager.threeDBands[2].toString()
                    3 -> binding.text30.text = AudioEffectManager.threeDBands[3].toString()
                    4 -> binding.text40.text = AudioEffectManager.threeDBands[4].toString()
                    5 -> binding.text50.text = AudioEffectManager.threeDBands[5].toString()
                    6 -> binding.text60.text = AudioEffectManager.threeDBands[6].toString()
                    else -> throw IllegalArgumentException()
                }
            }

    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }

    fun animateSeekBars() {
        // Cancels any set that is still running, so two animations don't drive the same sliders at
        // once.
        if (animatorSet != null) {
            animatorSet?.cancel()
        }

        // Works on a copy of the band values, so later changes to the shared array don't alter the
        // targets mid-animation; with no band values there is nothing to animate.
        val bands = AudioEffectManager.threeDBands?.clone() ?: return

        // Each animator runs one slider from its current progress to the progress that
        // ReverbPresets.convertParam gives for that band's stored value.
        val animator1 = ObjectAnimator.ofInt(
            binding.seekbar3d0,
            "progress",
            binding.seekbar3d0.progress,
            ReverbPresets.convertParam(0, bands[0])
        )
        val animator2 = ObjectAnimator.ofInt(
            binding.seekbar3d1,
            "progress",
            binding.seekbar3d1.progress,
            ReverbPresets.convertParam(1, bands[1])
        )
        val animator3 = ObjectAnimator.ofInt(
            binding.seekbar3d2,
            "progress",
            binding.seekbar3d2.progress,
            ReverbPresets.convertParam(2, bands[2])
        )
        val animator4 = ObjectAnimator.ofInt(
            binding.seekbar3d3,
            "progress",
            binding.seekbar3d3.progress,
            ReverbPresets.convertParam(3, bands[3])
        )
        val animator5 = ObjectAnimator.ofInt(
            binding.seekbar3d4,
            "progress",
            binding.seekbar3d4.progress,
            ReverbPresets.convertParam(4, bands[4])
        )
        val animator6 = ObjectAnimator.ofInt(
            binding.seekbar3d5,
            "progress",
            binding.seekbar3d5.progress,
            ReverbPresets.convertParam(5, bands[5])
        )
        val animator7 = ObjectAnimator.ofInt(
            binding.seekbar3d6,
            "progress",
            binding.seekbar3d6.progress,
            ReverbPresets.convertParam(6, bands[6])
        )

        animatorSet = AnimatorSet()
        animatorSet?.playTogether(
            animator1, animator2, animator3, animator4,
            animator5, animator6, animator7
        )
        // All seven sliders move together over 550 ms.
        animatorSet?.duration = 550
        animatorSet?.start()
    }

    override fun createBinding(): FragmentAudioSettingEffect3dBinding {
        return FragmentAudioSettingEffect3dBinding.inflate(layoutInflater)
    }
}
