/*
 * Saves the current audio effect settings as a named preset, or closes the dialog. Action 0 only
 * dismisses it. Any other action checks the typed name and looks for a duplicate in the presets
 * table. It then reads the effect values from AudioEffectManager's static fields on an IO
 * coroutine, inserts them as a row, applies that row, and reloads the preset list. Back on the
 * main thread it hides the loading layout, refreshes the host activity's spinner and dismisses the
 * dialog.
 */
package app.ui5

import android.content.ContentValues
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.audio.AudioEffectManager
import app.prineno.PrineNoDatabase
import app.equalizer.EqualizerPresetLoader
import app.player.PlayerHolder
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toastMsg
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.AudioEffectActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * PresetSaveDialog passes 0 for its cancel button and 1 for its save button; any value other than
 * 0 takes the save path.
 */
class PresetSaveClickListener(private val dialog: PresetSaveDialog, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val dialog = dialog
        when (action) {
            0 -> {
                dialog.dismiss()
            }

            else -> {
                val str = dialog.binding.edtName.text.toString()
                // The name is not trimmed, so only a truly empty field is rejected; the dialog
                // stays open after the toast.
                if (str.isEmpty()) {
                    dialog.toastMsg(dialog.getString(R.string.name_error_empty))
                    return
                }

                val db = PrineNoDatabase.getInstance(dialog.requireContext())
                val table = db.tableName

                // The name is bound as a query argument, while the table name comes from the
                // database object itself.
                val query = "SELECT * FROM $table WHERE name = ?"
                val cursor = db.readableDatabase.rawQuery(query, arrayOf(str))
                val count = cursor.count
                // The cursor is closed as soon as its row count is read; the check runs on the
                // main thread before any loading UI appears.
                cursor.close()

                // A name that already exists returns early, so nothing is inserted and the loading
                // layout is never shown.
                if (count > 0) {
                    dialog.toastMsg(dialog.getString(R.string.name_error_exists))
                    return
                }

                val binding = dialog.binding
                // The loading layout shown here is hidden only inside the main-thread block at the
                // end of the coroutine.
                binding.layoutLoading.visible()
                // The application context is taken now because requireContext throws if the dialog
                // is detached by the time the coroutine reloads presets.
                val appContext = dialog.requireContext().applicationContext

                // This scope is not tied to the dialog, so the work continues even if the dialog
                // goes away.
                CoroutineScope(Dispatchers.IO).launch {
                    val service = PlayerHolder.musicService
                    // With no service, nothing is saved, yet the presets are still reloaded and
                    // the dialog still closes, with no message.
                    if (service != null) {
                        val player = service.playerManager
                        val audioManager = player.audioEffectManager as AudioEffectManager

                        // Lấy tất cả thông số từ AudioEffectManager (Static)
                        val eqLevelList = AudioEffectManager.equalizerBands
                        val threeDList = AudioEffectManager.threeDBands

                        val threeDPreset = AudioEffectManager.threeDPreset


                        // The seven reverb values are read by position 0 to 6, so threeDBands must
                        // hold at least seven entries.
                        val decayHFRatio = threeDList[0]
                        val decayTime = threeDList[1]
                        val density = threeDList[2]
                        val diffusion = threeDList[3]
                        val reverbLevel = threeDList[4]
                        val roomHFLevel = threeDList[5]
                        val roomLevel = threeDList[6]


                        val threeDEnabled = AudioEffectManager.threeDEnabled
                        val equalizerEnabled = AudioEffectManager.equalizerEnabled
                        val bassboostEnabled = AudioEffectManager.bassBoosterEnabled
                        val virtualizerEnabled = AudioEffectManager.virtualizerEnabled
                        val loudnessEnhancerEnabled = AudioEffectManager.loudnessEnhancerEnabled


                        val equalizerPreset = AudioEffectManager.equalizerPreset


                        val bassboostValue = AudioEffectManager.bassBoosterValue
                        val virtualizerValue = AudioEffectManager.virtualizerValue
                        val loudnessEnhancerValue = AudioEffectManager.loudnessEnhancerValue

                        val preAmp = AudioEffectManager.preAmpLevel
                        val volumeLeft = AudioEffectManager.volumeLeft
                        val volumeRight = AudioEffectManager.volumeRight

                        // Lưu preset audio vào CSDL (db)
                        val context = audioManager.context
                        val db = PrineNoDatabase.getInstance(context)
                        val values = ContentValues().apply {
                            put("name", str)
                            // The enable flags are stored as the strings "true" and "false" rather
                            // than as numbers.
                            put("is3DEnable", if (threeDEnabled) "true" else "false")
                            put("isBassboostEnable", if (bassboostEnabled) "true" else "false")
                            put("isEqualizerEnable", if (equalizerEnabled) "true" else "false")
                            put("isVirtualizerEnable", if (virtualizerEnabled) "true" else "false")
                            put("isLoudnessEnhancerEnable", if (loudnessEnhancerEnabled) "true" else "false")

                            put("equalizerPreset", equalizerPreset)
                            put("environmentPreset", threeDPreset)

                            put("bassboost", bassboostValue)
                            put("virtualizer", virtualizerValue)
                            put("loudnessEnhancer", loudnessEnhancerValue)

                            put("preAmp", preAmp)
                            put("volumeLeft", volumeLeft)
                            put("volumeRight", volumeRight)

                            // Band columns eBand1 to eBand10 take indices 0 to 9, so
                            // equalizerBands needs at least ten levels.
                            put("eBand1", eqLevelList[0])
                            put("eBand2", eqLevelList[1])
                            put("eBand3", eqLevelList[2])
                            put("eBand4", eqLevelList[3])
                            put("eBand5", eqLevelList[4])
                            put("eBand6", eqLevelList[5])
                            put("eBand7", eqLevelList[6])
                            put("eBand8", eqLevelList[7])
                            put("eBand9", eqLevelList[8])
                            put("eBand10", eqLevelList[9])

                            put("decayHFRatio", decayHFRatio)
                            // Only decayTime goes through toInt(); the other reverb values are put
                            // unchanged.
                            put("decayTime", decayTime.toInt())
                            put("density", density)
                            put("diffusion", diffusion)
                            put("reverbLevel", reverbLevel)
                            put("roomHFLevel", roomHFLevel)
                            put("roomLevel", roomLevel)
                        }

                        // Insert the preset and get its row id
                        val insertedId = db.writableDatabase.insert(db.tableName, null, values)
                        // insert returns -1 when the row could not be written; the preset is then
                        // not applied, but the reload below still runs.
                        if (insertedId != -1L) {
                            // Apply preset
                            audioManager.applyPreset(insertedId.toInt().toShort())
                        }
                    }

                    // Reload the saved presets
                    EqualizerPresetLoader.loadPresets(appContext)

                    // View updates and the dismissal have to run on the main thread.
                    withContext(Dispatchers.Main) {
                        // Hide loading indicator
                        binding.layoutLoading.gone()
                        // Update preset
                        val listener = dialog.listener
                        // listener is null unless the host activity is AudioEffectActivity; the
                        // spinner refresh is then skipped.
                        if (listener != null) {
                            val activity = listener
                            val spinner = activity.adapterSpinner.spinner
                            val presetList = EqualizerPresetLoader.presets
                            // The spinner gets the freshly reloaded list, and the adapter is
                            // notified so the new preset appears.
                            spinner.setItems(presetList)
                            activity.adapterSpinner.notifyDataSetChanged()
                        }
                        // Close the dialog
                        dialog.lifecycleScope.launchWhenResumed {
                            // launchWhenResumed delays the dismissal until the dialog is resumed,
                            // so it does not run after the fragment's state has been saved.
                            dialog.dismiss()
                        }
                    }
                }
            }
        }
    }
}
