/*
 * Shows the effect settings list. Each row is an EffectHolder, and the class of its effect picks
 * one of five layouts. Every row uses an EffectItemViewHolder wrapping the matching binding. The
 * default items come from defaultEffectItems, are created lazily, and are submitted when the
 * adapter is attached to a RecyclerView. The three callback fields are held for other code to
 * invoke. Each view holder receives the adapter itself, through which it can reach them.
 */
package feature.effect.settings

import app.ui.base2.BindingViewHolder

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.effect.EffectHolder
import app.ui.base2.BaseListAdapter
import app.visualization.defaultEffectItems
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.layoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemAngleRandomShakeBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemEffectRotatingSettingBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemEffectScalingSettingBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemSettingAngleRandomShakeBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemShakingEffectSettingBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.effect_with_spectrum.RotatingEffect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.effect_with_spectrum.ShakingEffect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.non_spectrum.AngleRandomShakeEffect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.non_spectrum.RandomShakeEffect
import R6.EffectItemViewHolder

class EffectAdapter(context: Context) : BaseListAdapter(context) {
    /**
     * Built on first access, so one list is created per adapter and that same list is submitted on
     * every attach.
     */
    val items2 by lazy {
        defaultEffectItems()
    }
    /**
     * Receives a holder together with its effect, which may be null.
     */
    var listener : ((EffectHolder, Effect?) -> Unit)? =null;
    /**
     * Called with the holder and true once a change is finished (switch, option, seekbar let go),
     * false while a seekbar is still moving.
     */
    var onEffectChanged: ((EffectHolder, Boolean) -> Unit)? = null
    /**
     * Called when a holder is switched on or off.
     */
    var notifySelectItem: ((EffectHolder, Boolean) -> Unit)? = null
    /**
     * Compares exact runtime class names, so a subclass of these effects or a holder with a null
     * effect falls to type 0. For example, a RotatingEffect gives 2, which onCreateViewHolder maps
     * to the rotating layout.
     */
    override fun getItemViewType(position: Int): Int {
        // Every item must be an EffectHolder, or this cast throws.
        val currentItem = items[position] as EffectHolder
        return when (currentItem.effect?.javaClass?.name) {
            ShakingEffect::class.java.name -> 1
            RotatingEffect::class.java.name -> 2
            AngleRandomShakeEffect::class.java.name -> 3
            RandomShakeEffect::class.java.name -> 4
            else -> 0
        }
    }

    /**
     * Submits the default items each time the adapter is attached to a RecyclerView, not only the
     * first time.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        submitData(items2)
    }

    /**
     * These view types must stay in step with getItemViewType. Any value other than 1 to 4,
     * including 0, inflates the scaling layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return when (viewType) {
            1 -> EffectItemViewHolder(
                this,
                ItemShakingEffectSettingBinding.inflate(
                    context.layoutInflater,
                    parent,
                    false
                )
            )

            2 -> EffectItemViewHolder(
                this,
                ItemEffectRotatingSettingBinding.inflate(
                    context.layoutInflater,
                    parent,
                    false
                )
            )

            // Type 3 comes from AngleRandomShakeEffect.
            3 -> EffectItemViewHolder(
                this,
                ItemAngleRandomShakeBinding.inflate(
                    context.layoutInflater,
                    parent,
                    false
                )
            )

            // Type 4 comes from RandomShakeEffect, even though its binding has the angle random
            // shake name.
            4 -> EffectItemViewHolder(
                this,
                ItemSettingAngleRandomShakeBinding.inflate(
                    context.layoutInflater,
                    parent,
                    false
                )
            )

            else -> EffectItemViewHolder(
                this,
                ItemEffectScalingSettingBinding.inflate(
                    context.layoutInflater,
                    parent,
                    false
                )
            )
        }
    }
}
