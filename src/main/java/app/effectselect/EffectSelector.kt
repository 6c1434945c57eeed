package app.effectselect

import androidx.lifecycle.MutableLiveData
import app.effect.EffectHolder

/** The effect picked in an effect list; observers of [selection] hear each pick. */
class EffectSelector {
    val selection: Lazy<MutableLiveData<EffectHolder>> = lazy { MutableLiveData<EffectHolder>() }
}
