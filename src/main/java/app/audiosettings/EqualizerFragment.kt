/*
 * Shows a ten-band equalizer screen with ten seekbars, a switch that dims and blocks the bars
 * while the equalizer is off, and a preset list whose first row is "Custom". onPrepare fills the
 * list and animates the bars to the stored band levels, and onSetup makes this fragment the
 * listener of every bar. Each progress change is mirrored into bandLevels and a matching
 * seekBarRate bar. A user drag also converts progress to a device band level, writes it to
 * AudioEffectManager.equalizerBands and the OpenSL equalizer, marks the preset as custom (-1) and
 * saves the bands.
 */
package app.audiosettings

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.Log
import android.widget.SeekBar
import app.adapter.MultiItemAdapter
import app.audio.AudioEffectManager
import app.audio.EqualizerInfo
import app.events.PrineNoChangeEvent
import P6.OnCheckedChangeListener2
import app.model.NamedCode
import app.player.PlayerHolder
import app.res.ViewIds
import app.visualizer.actions.DispatchedAction
import com.h6ah4i.android.media.opensl.audiofx.OpenSLHQEqualizer
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentAudioSettingEqualizerBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.EffectStatsTracker
import org.greenrobot.eventbus.EventBus

class EqualizerFragment : InjectableBaseFragment<FragmentAudioSettingEqualizerBinding>(), SeekBar.OnSeekBarChangeListener {
    /**
     * Kept so that the next call to updateSeekbarWithAnimate can cancel a running animation before
     * starting its own.
     */
    private var animatorSet: AnimatorSet? = null
    val isSwipeEnabled: Boolean
        get() = false
    /**
     * One slot per band, indexed by the same pos as onProgressChanged, holding the last progress
     * of that bar as a float.
     */
    private val bandLevels = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    var autoSync = true
    private lateinit var adapterEffect: MultiItemAdapter

    override fun createBinding(): FragmentAudioSettingEqualizerBinding? {
        return FragmentAudioSettingEqualizerBinding.inflate(layoutInflater)
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        binding!!.seekBarRate.addNumber = true
        binding!!.seekBarRate.process = 0
        binding!!.equalizerSwitch.isChecked = AudioEffectManager.equalizerEnabled
        // Sets the overlay and dimming to match the stored state before the user can touch the
        // switch.
        updateBlockVisibility(AudioEffectManager.equalizerEnabled)
        updateSeekbarWithAnimate()
        val items = ArrayList<NamedCode>()
        // The "Custom" row carries code -1, the same value onProgressChanged writes to
        // equalizerPreset after a manual edit.
        items.add(0, NamedCode("Custom", -1))
        // With no band presets known, the list holds only the "Custom" row.
        if (EqualizerInfo.bands != null) {
            for (i in 0 until EqualizerInfo.bands!!.size) {
                items.add(
                    NamedCode(
                        EqualizerInfo.bands!!.get(i).name,
                        EqualizerInfo.bands!!.get(i).settings.curPreset
                    )
                )
            }
        }
        val preset = EffectStatsTracker.getInstance(this.context).preferences.getInt("equalizerPreset", 0)
        // Saved presets are shifted by one because "Custom" takes the first row
        val selected = if (preset + 1 >= items.size) items.size - 1 else preset + 1
        // For example, a saved -1 (custom) selects row 0. Saved 2 with six rows selects row 3.
        // Saved 9 with six rows is clamped to row 5, the last. The adapter is built with that
        // row's name as its selection.
        adapterEffect =
            MultiItemAdapter(items[selected].name, DispatchedAction(28, this))
        binding!!.prineNoRecycleView.adapter = adapterEffect
        // The items are set after the adapter is attached to the list.
        adapterEffect.setItems(items)
    }

    override fun onSetup() {
        // All ten bars share this one listener, and onProgressChanged tells them apart by view id.
        binding!!.seekbarBasic0.setOnSeekBarChangeListener(this)
        binding!!.seekbarBasic1.setOnSeekBarChangeListener(this)
        binding!!.seekbarBasic2.setOnSeekBarChangeListener(this)
        binding!!.seekbarBasic3.setOnSeekBarChangeListener(this)
        binding!!.seekbarBasic4.setOnSeekBarChangeListener(this)
        binding!!.seekbarBasic5.setOnSeekBarChangeListener(this)
        binding!!.seekbarBasic6.setOnSeekBarChangeListener(this)
        binding!!.seekbarBasic7.setOnSeekBarChangeListener(this)
        binding!!.seekbarBasic8.setOnSeekBarChangeListener(this)
        binding!!.seekbarBasic9.setOnSeekBarChangeListener(this)

        binding!!.equalizerSwitch.setOnCheckedChangeListener(OnCheckedChangeListener2(3, this))

    }

    /**
     * When enabled, the blocking overlay is hidden and the bars are fully opaque. When disabled,
     * the overlay is shown and the bars drop to 30% opacity.
     */
    fun updateBlockVisibility(isEqualizerEnabled: Boolean) {
        if (isEqualizerEnabled) {
            binding!!.layoutBlock.gone()
            binding!!.audioBasicLayout.alpha = 1f
        } else {
            binding!!.layoutBlock.visible()
            binding!!.audioBasicLayout.alpha = 0.3f
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        seekBar?.let {
            var pos = 0
            // An id that matches none of the ten bars leaves pos at 0, so it is treated as band 0.
            if (it.id == ViewIds.seekbarBasic0) {
                pos = 0
            } else if (it.id == ViewIds.seekbarBasic1) {
                pos = 1
            } else if (it.id == ViewIds.seekbarBasic2) {
                pos = 2
            } else if (it.id == ViewIds.seekbarBasic3) {
                pos = 3
            } else if (it.id == ViewIds.seekbarBasic4) {
                pos = 4
            } else if (it.id == ViewIds.seekbarBasic5) {
                pos = 5
            } else if (it.id == ViewIds.seekbarBasic6) {
                pos = 6
            } else if (it.id == ViewIds.seekbarBasic7) {
                pos = 7
            } else if (it.id == ViewIds.seekbarBasic8) {
                pos = 8
            } else if (it.id == ViewIds.seekbarBasic9) {
                pos = 9
            }
            val value = progress.toFloat()
            bandLevels[pos] = value
            // Band 0 and any unmatched pos fall to the else branch.
            when (pos) {
                1 -> binding!!.seekBarRate1.setProgress(progress)
                2 -> binding!!.seekBarRate2.setProgress(progress)
                3 -> binding!!.seekBarRate3.setProgress(progress)
                4 -> binding!!.seekBarRate4.setProgress(progress)
                5 -> binding!!.seekBarRate5.setProgress(progress)
                6 -> binding!!.seekBarRate6.setProgress(progress)
                7 -> binding!!.seekBarRate7.setProgress(progress)
                8 -> binding!!.seekBarRate8.setProgress(progress)
                9 -> binding!!.seekBarRate9.setProgress(progress)
                else -> binding!!.seekBarRate0.setProgress(progress)
            }
            // Programmatic changes, including the startup animation, arrive with fromUser false,
            // so they only update bandLevels and the rate bars and never touch audio state.
            if (fromUser) {
                // When a named preset was active, the list highlight moves to the "Custom" row.
                if (AudioEffectManager.equalizerPreset.toInt() != -1) {
                    adapterEffect.selection = (adapterEffect.items[0] as NamedCode).name
                    adapterEffect.notifyDataSetChanged()
                }

                // For example, with progress 750, minLevel -1500 and maxLevel 1500: magnitude is
                // 0.75, and 0.75 * 3000 - 1500 gives level 750. toInt truncates toward zero.
                val magnitude = value / 1000
                PlayerHolder.service?.let { service ->
                    val maxLevel = EqualizerInfo.maxLevel
                    val minLevel = EqualizerInfo.minLevel
                    // Maps the 0..1000 seekbar range onto the device's band level range
                    val level = (magnitude * (maxLevel - minLevel) + minLevel).toInt().toShort()
                    Log.d("devtagUtil", "max: ${maxLevel} MIN:${minLevel} VALUE ${level}")

                    val effectManager = service.playerManager.effectManager
                    // The preset is set to custom before it is persisted on the line below.
                    AudioEffectManager.equalizerPreset = -1
                    // A selected audio effect is reset to -1 only if it was something else. All
                    // settings are then saved and a PrineNoChangeEvent(false) is posted.
                    if (AudioEffectManager.audioEffect.toInt() != -1) {
                        AudioEffectManager.audioEffect = -1
                        effectManager.saveAllSettings()
                        Log.d("devtagaudioeffect5", "setEqualizerBandLevel PrineNoChangeEvent")
                        EventBus.getDefault().post(PrineNoChangeEvent(false))
                    }
                    // The persisted -1 makes the next onPrepare select row 0, because -1 + 1 is 0.
                    EffectStatsTracker.getInstance(effectManager.context).putInt(AudioEffectManager.equalizerPreset.toInt(), "equalizerPreset")
                    // updateSeekbarWithAnimate reads this shared array when it later restores the
                    // bars.
                    AudioEffectManager.equalizerBands!![pos] = level
                    val equalizer = effectManager.equalizer
                    // A failed setBandLevel is recorded under "EQ-EQ-set/get". saveEqualizerBands
                    // still runs afterwards.
                    try {
                        (equalizer.effect as OpenSLHQEqualizer).setBandLevel(pos.toShort(), level)
                    } catch (e: Exception) {
                        equalizer.owner?.recordError("EQ-EQ-set/get")
                    }
                    effectManager.saveEqualizerBands()
                }
                adapterEffect.notifyDataSetChanged()
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }


    /**
     * Returns without animating when no bands are stored. It works on a clone, so padding never
     * changes the shared array.
     */
    fun updateSeekbarWithAnimate() {

        animatorSet?.let {
            it.cancel()
        }
        val updateBands = AudioEffectManager.equalizerBands ?: return
        var bands: ShortArray = updateBands.clone()
        // A stored array shorter than five is replaced with ten zeros; one of five to nine entries
        // is padded with zeros to ten entries.
        if (bands.size < 5) {
            bands = ShortArray(10)
        } else if (bands.size < 10) {
            bands = bands.copyOf(10)
        }

        // Each animator moves its bar from its current progress to the value that
        // EqualizerInfo.normalize returns for that band.
        val basic0 = ObjectAnimator.ofInt(
            binding!!.seekbarBasic0, "progress",
            binding!!.seekbarBasic0.progress,
            EqualizerInfo.normalize(bands[0])
        )
        val basic1 = ObjectAnimator.ofInt(
            binding!!.seekbarBasic1,  "progress",
            binding!!.seekbarBasic1.progress,
            EqualizerInfo.normalize(bands[1])
        )
        val basic2 = ObjectAnimator.ofInt(
            binding!!.seekbarBasic2, "progress",
            binding!!.seekbarBasic2.progress,
            EqualizerInfo.normalize(bands[2])
        )
        val basic3 = ObjectAnimator.ofInt(
            binding!!.seekbarBasic3, "progress",
            binding!!.seekbarBasic3.progress,
            EqualizerInfo.normalize(bands[3])
        )
        val basic4 = ObjectAnimator.ofInt(
            binding!!.seekbarBasic4, "progress",
            binding!!.seekbarBasic4.progress,
            EqualizerInfo.normalize(bands[4])
        )

        val basic5 = ObjectAnimator.ofInt(
            binding!!.seekbarBasic5, "progress",
            binding!!.seekbarBasic5.progress,
            EqualizerInfo.normalize(bands[5])
        )
        val basic6 = ObjectAnimator.ofInt(
            binding!!.seekbarBasic6,"progress",
            binding!!.seekbarBasic6.progress,
            EqualizerInfo.normalize(bands[6])
        )
        val basic7 = ObjectAnimator.ofInt(
            binding!!.seekbarBasic7,  "progress",
            binding!!.seekbarBasic7.progress,
            EqualizerInfo.normalize(bands[7])
        )
        val basic8 = ObjectAnimator.ofInt(
            binding!!.seekbarBasic8, "progress",
            binding!!.seekbarBasic8.progress,
            EqualizerInfo.normalize(bands[8])
        )
        val basic9 = ObjectAnimator.ofInt(
            binding!!.seekbarBasic9,  "progress",
            binding!!.seekbarBasic9.progress,
            EqualizerInfo.normalize(bands[9])
        )

        // All ten bars animate together over 750 ms.
        animatorSet = AnimatorSet().apply {
            playTogether(basic0, basic1, basic2, basic3, basic4, basic5, basic6, basic7, basic8, basic9)
            setDuration(750)
            start()
        }

    }

}
