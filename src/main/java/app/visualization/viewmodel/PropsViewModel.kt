package app.visualization.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.effect.EffectHolder

/**
 * The effect whose properties are being edited (availableProps), and each effect whose
 * properties changed, so its row in the effect list is drawn again (rebindListener).
 */
class PropsViewModel(application: Application) : AndroidViewModel(application) {
    val availableProps = MutableLiveData<EffectHolder>()
    val rebindListener = MutableLiveData<EffectHolder>()
}
