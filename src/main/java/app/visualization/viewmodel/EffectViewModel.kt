package app.visualization.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.effect.EffectHolder
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect

/**
 * The effects of the visualizer being edited, shared by the editor screen and its effect sheets.
 * availableEffects names the effects that can be added; activeEffects lists the added ones.
 * addedEffect and removedEffect carry each effect added or removed, for the editor to apply.
 */
class EffectViewModel(application: Application) : AndroidViewModel(application) {

    val availableEffects = MutableLiveData<List<String>>(EFFECT_NAMES)
    val activeEffects = MutableLiveData<List<EffectHolder>>(emptyList())
    val addedEffect = MutableLiveData<Effect>()
    val removedEffect = MutableLiveData<Effect>()

    fun addEffect(holder: EffectHolder) {
        holder.enabled = true
        activeEffects.value = activeEffects.value.orEmpty() + holder
        addedEffect.value = holder.getEffect()
    }

    /**
     * Takes the holder's effect out of the visualizer (the delete action of an effect row).
     */
    fun changeEffect(holder: EffectHolder) {
        activeEffects.value = activeEffects.value.orEmpty() - holder
        holder.enabled = false
        removedEffect.value = holder.getEffect()
    }

    companion object {
        // The effects Effect.createEffectAuto can build.
        val EFFECT_NAMES = listOf(
            "RotatingEffect",
            "PointMovingEffect",
            "AlphaScriptingEffect",
            "ScalingEffect",
            "SpeedingEffect",
            "ShakingEffect",
            "RandomShakeEffect",
            "AngleRandomShakeEffect",
            "AlphaEffect",
        )
    }
}
