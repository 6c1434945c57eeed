/*
 * Holds a nullable mutable list of Effect objects as LiveData.
 */
package app.visualizer4

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseAdViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect

class EffectViewModel(application: Application) : BaseAdViewModel(application) {
    /**
     * The LiveData is created on first access and starts with no value.
     */
    val dataLiveData by lazy {
        MutableLiveData<MutableList<Effect>?>()
    }
}
