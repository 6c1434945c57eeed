/*
 * Reads the preset whose id matches the active audio effect from the preset database on the
 * caller's dispatcher, then shows it on the main thread.
 */
package equalizer

import app.audio.AudioEffectManager
import app.prineno.PrineNoDatabase
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.AudioEffectActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AudioEffectActivity.loadCurrentPreset(){
    val loadedPreset =

        PrineNoDatabase.getInstance(this).run {


            loadPreset(AudioEffectManager.audioEffect.toInt())
       }



    withContext(Dispatchers.Main){

        showCurrentPreset(loadedPreset)
    }


}
