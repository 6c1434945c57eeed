/*
 * Deletes a saved preset from the preset database and turns the running effect off if that preset
 * was in use. Then, only while the activity is still alive, it removes the same entry from the
 * in-memory preset list and refreshes the spinner on the main thread.
 */
package equalizer

import app.audio.AudioEffectManager
import app.audio.PresetEntry
import app.prineno.PrineNoDatabase
import app.equalizer.EqualizerPresetLoader
import app.player.PlayerHolder
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.AudioEffectActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AudioEffectActivity.deletePreset(preset: PresetEntry, position: Int){

    PrineNoDatabase.getInstance(this).apply {


        writableDatabase.apply {
            delete(tableName, "id ='${preset.index}'",null)
            close()
        }
    }

    // Deleting the preset in use switches the running effect off
    if(AudioEffectManager.audioEffect.toInt() == preset.index)PlayerHolder.musicService?.apply { playerManager.effectManager.applyPreset(-1) }


    (this).takeIf { !it.isFinishing && !it.isDestroyed }?.run {

        withContext(Dispatchers.Main) {

            val presets = EqualizerPresetLoader.presets

            // The removal goes by list position, not by id, so position must point at the same
            // preset in EqualizerPresetLoader.presets; the spinner then receives the shortened
            // list.
            presets.removeAt(position)

            adapterSpinner.apply {


                spinnerView.setItems(presets)


                notifyDataSetChanged()

            }

        }
    }



}
