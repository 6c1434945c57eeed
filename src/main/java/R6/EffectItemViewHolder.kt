/*
 * Binds one settings row for a visualization effect to its EffectHolder, choosing the layout by a
 * numeric view type fixed at construction. Each public constructor pairs one generated binding
 * class with a code from 0 to 4. bind() switches on that code, casts the binding back to that
 * class, and checks that the holder's effect has the matching effect type before touching any
 * view. Moving a seekbar converts the bar position into the effect's own range, writes it to the
 * effect and calls the adapter's onEffectChanged with false; releasing a bar or picking an option
 * calls it with true. Switch toggles are handed to OnCheckedChangeListener instances built with
 * this view holder.
 */
package R6

import Ea.PercentTextFormatter
import I3.PercentUtil
import P6.OnCheckedChangeListener
import Q6.EffectAdapter

import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import app.effect.EffectHolder
import app.ui.base2.BindingViewHolder

import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemAngleRandomShakeBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemEffectRotatingSettingBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemEffectScalingSettingBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemSettingAngleRandomShakeBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemShakingEffectSettingBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.process_prop.view.SeekbarInputView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.effect_with_spectrum.RotatingEffect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.effect_with_spectrum.ScalingEffect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.effect_with_spectrum.ShakingEffect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.non_spectrum.AngleRandomShakeEffect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.non_spectrum.RandomShakeEffect

/**
 * viewType is only ever one of 0..4, because the private constructor is reached solely through the
 * five secondary constructors below; bind() relies on that pairing for its unchecked binding
 * casts.
 */
class EffectItemViewHolder private constructor(
    val viewType: Int,
    val adapter: EffectAdapter,
    binding: ViewBinding
) : BindingViewHolder(binding) {

    /**
     * Each secondary constructor fixes the code that bind() later reads: rotating row 2, scaling
     * row 3, setting-angle shake row 1, angle shake row 0 and shaking row 4.
     */
    constructor(adapter: EffectAdapter, binding: ItemEffectRotatingSettingBinding) : this(2, adapter, binding)

    constructor(adapter: EffectAdapter, binding: ItemEffectScalingSettingBinding) : this(3, adapter, binding)

    constructor(adapter: EffectAdapter, binding: ItemSettingAngleRandomShakeBinding) : this(1, adapter, binding)

    constructor(adapter: EffectAdapter, binding: ItemAngleRandomShakeBinding) : this(0, adapter, binding)

    constructor(adapter: EffectAdapter, binding: ItemShakingEffectSettingBinding) : this(4, adapter, binding)

    /**
     * The item casts in every branch throw if item is null or not an EffectHolder. If the holder's
     * effect has a different type than the branch expects, the branch sets nothing, so the row's
     * views keep their earlier state.
     */
    override fun bind(binding: ViewBinding, item: Any?, position: Int) {
        // Each branch casts the binding to the class that the matching constructor accepted; a
        // mismatch cannot arise through the public constructors.
        when (viewType) {
            0 -> {
                val viewHolder = binding as ItemAngleRandomShakeBinding
                val holder = item as EffectHolder
                val effect = holder.effect
                if (effect is AngleRandomShakeEffect) {
                    viewHolder.editorGroup.setSelected(holder.enabled)
                    viewHolder.switchEffect.setChecked(holder.enabled)
                    viewHolder.seekbarMaxAngle.setMax(360)
                    viewHolder.seekbarMaxAngle.setOnCreateTextPercent(PercentTextFormatter(7))
                    viewHolder.seekbarMaxAngle.setProgress(PercentUtil.toPercent(effect.getMaxAngle()))
                    // Rescales the bar position by the lambda's second argument onto 0..360 and
                    // truncates the result. For example, position 90 with a second argument of 180
                    // gives 90 / 180 * 360 = 180, which is stored as the maximum angle. Notifies
                    // with false on every move; the stop-tracking handler below sends true once,
                    // when the drag ends.
                    viewHolder.seekbarMaxAngle.setOnProgressChanged(
                        { progress: Int, fromUser: Int ->
                            effect.setMaxAngle(
                                (progress * 1.0f / fromUser * 360).toInt()
                            )
                            adapter.onEffectChanged?.invoke(holder, false)
                        }
                    )
                    viewHolder.seekbarMaxAngle.setOnProgressStopTracking(
                        { progress: Int ->
                            adapter.onEffectChanged?.invoke(holder, true)
                        }
                    )
                    // Speed follows the same pattern on 0..100: position 25 with a second argument
                    // of 50 stores 50. The initial value from getSpeed is passed to the bar
                    // without conversion.
                    viewHolder.seekbarSpeed.setMax(100)
                    viewHolder.seekbarSpeed.setOnCreateTextPercent(PercentTextFormatter(8))
                    viewHolder.seekbarSpeed.setProgress(effect.getSpeed())
                    viewHolder.seekbarSpeed.setOnProgressChanged(
                        { progress: Int, fromUser: Int ->
                            effect.setSpeed(
                                (progress * 1.0f / fromUser * 100).toInt()
                            )
                            adapter.onEffectChanged?.invoke(holder, false)
                        }
                    )
                    viewHolder.seekbarSpeed.setOnProgressStopTracking(
                        { progress: Int ->
                            adapter.onEffectChanged?.invoke(holder, true)
                        }
                    )
                    // Check changes go to OnCheckedChangeListener, which gets the binding, the
                    // holder, this view holder and the argument 1; cases 2 and 3 pass the holder
                    // and binding in the opposite order.
                    viewHolder.switchEffect.setOnCheckedChange(
                        OnCheckedChangeListener(viewHolder, holder, this, 1)
                    )
                }
            }

            1 -> {
                val viewHolder = binding as ItemSettingAngleRandomShakeBinding
                val holder = item as EffectHolder
                // Every SeekbarInputView directly inside constraintContainer gets a
                // PercentTextFormatter; other children are skipped. The index advances before the
                // type check, so non-seekbar children still move the loop forward. A null child
                // throws IndexOutOfBoundsException.
                run {
                    val container: ViewGroup = viewHolder.constraintContainer
                    var i = 0
                    while (i < container.childCount) {
                        val view = container.getChildAt(i) ?: throw IndexOutOfBoundsException()
                        i++
                        if (view is SeekbarInputView) {
                            view.setOnCreateTextPercent(PercentTextFormatter(9))
                        }
                    }
                }
                val effect = holder.effect
                if (effect is RandomShakeEffect) {
                    viewHolder.editorGroup.setSelected(holder.enabled)
                    viewHolder.switchEffect.setChecked(holder.enabled)
                    // Unlike case 0, the check listener here is attached before any seekbar values
                    // are pushed.
                    viewHolder.switchEffect.setOnCheckedChange(
                        OnCheckedChangeListener(viewHolder, holder, this, 2)
                    )

                    // The X and Y amplitudes span 0..300. Position 150 with a second argument of
                    // 300 stores 150; with a second argument of 150 it stores 300. Initial values
                    // go in unconverted.
                    viewHolder.seekbarMaxX.setMax(300)
                    viewHolder.seekbarMaxX.setProgress(effect.getMaxXAmountEffect())
                    viewHolder.seekbarMaxX.setOnProgressChanged(
                        { progress: Int, maxProgress: Int ->
                            effect.setMaxXAmountEffect(
                                (progress * 1.0f / maxProgress * 300).toInt()
                            )
                            adapter.onEffectChanged?.invoke(holder, false)
                        }
                    )
                    viewHolder.seekbarMaxX.setOnProgressStopTracking(
                        { progress: Int ->
                            adapter.onEffectChanged?.invoke(holder, true)
                        }
                    )
                    viewHolder.seekbarMaxY.setMax(300)
                    viewHolder.seekbarMaxY.setProgress(effect.getMaxYAmountEffect())
                    viewHolder.seekbarMaxY.setOnProgressChanged(
                        { progress: Int, maxProgress: Int ->
                            effect.setMaxYAmountEffect(
                                (progress * 1.0f / maxProgress * 300).toInt()
                            )
                            adapter.onEffectChanged?.invoke(holder, false)
                        }
                    )
                    viewHolder.seekbarMaxY.setOnProgressStopTracking(
                        { progress: Int ->
                            adapter.onEffectChanged?.invoke(holder, true)
                        }
                    )
                    // Both speeds use the same formula on 0..100. Initial values from getSpeedX
                    // and getSpeedY are passed as they are.
                    viewHolder.seekbarSpeedX.setMax(100)
                    viewHolder.seekbarSpeedX.setProgress(effect.getSpeedX())
                    viewHolder.seekbarSpeedX.setOnProgressChanged(
                        { progress: Int, maxProgress: Int ->
                            effect.setSpeedX(
                                (progress * 1.0f / maxProgress * 100).toInt()
                            )
                            adapter.onEffectChanged?.invoke(holder, false)
                        }
                    )
                    viewHolder.seekbarSpeedX.setOnProgressStopTracking(
                        { progress: Int ->
                            adapter.onEffectChanged?.invoke(holder, true)
                        }
                    )
                    viewHolder.seekbarSpeedY.setMax(100)
                    viewHolder.seekbarSpeedY.setProgress(effect.getSpeedY())
                    viewHolder.seekbarSpeedY.setOnProgressChanged(
                        { progress: Int, maxProgress: Int ->
                            effect.setSpeedY(
                                (progress * 1.0f / maxProgress * 100).toInt()
                            )
                            adapter.onEffectChanged?.invoke(holder, false)
                        }
                    )
                    viewHolder.seekbarSpeedY.setOnProgressStopTracking(
                        { progress: Int ->
                            adapter.onEffectChanged?.invoke(holder, true)
                        }
                    )
                }
            }

            2 -> {
                val viewHolder = binding as ItemEffectRotatingSettingBinding
                val holder = item as EffectHolder
                val effect = holder.effect
                if (effect != null && effect is RotatingEffect) {
                    viewHolder.editorGroup.setSelected(holder.enabled)
                    viewHolder.switchEffect.setChecked(holder.enabled)
                    // The switch row also carries an option selector, and its selected index is
                    // the effect's frequency.
                    viewHolder.switchEffect.setSelectedItem(effect.getFreq())
                    viewHolder.seekbarScale.setMax(360)
                    viewHolder.seekbarScale.setProgress(effect.getRotate().toInt())
                    viewHolder.seekbarScale.setOnCreateTextPercent(PercentTextFormatter(10))
                    viewHolder.switchEffect.setOnCheckedChange(
                        OnCheckedChangeListener(holder, viewHolder, this, 3)
                    )
                    // An option pick writes its index through setFreq and notifies with true
                    // straight away, since a pick has no drag phase.
                    viewHolder.switchEffect.setOnOptionChanged { _: String, index: Int ->
                        effect.setFreq(index)
                        adapter.onEffectChanged?.invoke(holder, true)
                    }
                    // Rotation stores the raw bar value as a float and ignores the second
                    // argument. Position 45 becomes 45f, within the 0..360 max set above.
                    viewHolder.seekbarScale.setOnProgressChanged { value: Int, maxValue: Int ->
                        effect.setRotate(value.toFloat())
                        adapter.onEffectChanged?.invoke(holder, false)
                    }
                    viewHolder.seekbarScale.setOnProgressStopTracking { value: Int ->
                        adapter.onEffectChanged?.invoke(holder, true)
                    }
                }
            }

            3 -> {
                val viewHolder = binding as ItemEffectScalingSettingBinding
                val holder = item as EffectHolder
                val effect = holder.effect
                if (effect != null && effect is ScalingEffect) {
                    viewHolder.editorGroup.setSelected(holder.enabled)
                    viewHolder.switchEffect.setChecked(holder.enabled)
                    viewHolder.switchEffect.setSelectedItem(effect.getFreq())
                    viewHolder.seekbarScale.setMax(100)
                    // A scale of 0..0.2 is shown as 0..100 on the seekbar
                    viewHolder.seekbarScale.setProgress(
                        PercentUtil.toPercent(
                            (effect.getScale() * 1.0f / 0.2f * 100)
                        )
                    )
                    viewHolder.seekbarScale.setOnCreateTextPercent(PercentTextFormatter(11))
                    viewHolder.switchEffect.setOnCheckedChange(
                        OnCheckedChangeListener(holder, viewHolder, this, 4)
                    )
                    // The frequency selection here works the same way as in the rotating row.
                    viewHolder.switchEffect.setOnOptionChanged { _: String, index: Int ->
                        effect.setFreq(index)
                        adapter.onEffectChanged?.invoke(holder, true)
                    }
                    // This is the inverse of the display mapping above. Position 50 with a max of
                    // 100 gives 50 / 100 * 0.2 = 0.1, and position 100 gives 0.2.
                    viewHolder.seekbarScale.setOnProgressChanged { value: Int, maxValue: Int ->
                        effect.setScale((value * 1.0f / maxValue * 0.2f))
                        adapter.onEffectChanged?.invoke(holder, false)
                    }
                    viewHolder.seekbarScale.setOnProgressStopTracking { value: Int ->
                        adapter.onEffectChanged?.invoke(holder, true)
                    }
                }
            }

            else -> {
                // Reached for code 4, the shaking layout, which is the only remaining code the
                // constructors produce.
                val viewHolder = binding as ItemShakingEffectSettingBinding
                val holder = item as EffectHolder
                val effect = holder.effect
                if (effect is ShakingEffect) {
                    viewHolder.editorGroup.setSelected(holder.enabled)
                    viewHolder.switchEffect.setChecked(holder.enabled)
                    // Sets max 100 and a formatter on every SeekbarInputView child before the
                    // three setProgress calls below, so each bar already has its max when its
                    // value arrives.
                    run {
                        val container: ViewGroup = viewHolder.constraintContainer
                        var i1 = 0
                        while (i1 < container.childCount) {
                            val view = container.getChildAt(i1) ?: throw IndexOutOfBoundsException()
                            i1++
                            if (view is SeekbarInputView) {
                                view.setOnCreateTextPercent(PercentTextFormatter(12))
                                view.setMax(100)
                            }
                        }
                    }
                    viewHolder.seekbarShakeX.setProgress(effect.getShakeXEditAmount())
                    viewHolder.seekbarShakeY.setProgress(effect.getShakeYEditAmount())
                    viewHolder.seekbarSpeed.setProgress(effect.getShakeSpeedEditAmount())
                    // All three shake handlers map onto 0..100 and truncate. Position 30 with a
                    // second argument of 100 stores 30; with a second argument of 60 it stores 50.
                    viewHolder.seekbarShakeX.setOnProgressChanged(
                        { value: Int, maxValue: Int ->
                            effect.setShakeXEditAmount(
                                (value * 1.0f / maxValue * 100).toInt()
                            )
                            adapter.onEffectChanged?.invoke(holder, false)
                        }
                    )
                    viewHolder.seekbarShakeX.setOnProgressStopTracking { value: Int ->
                        adapter.onEffectChanged?.invoke(holder, true)
                    }
                    viewHolder.seekbarShakeY.setOnProgressChanged { value: Int, maxValue: Int ->
                        effect.setShakeYEditAmount((value * 1.0f / maxValue * 100).toInt())
                        adapter.onEffectChanged?.invoke(holder, false)
                    }
                    viewHolder.seekbarShakeY.setOnProgressStopTracking { value: Int ->
                        adapter.onEffectChanged?.invoke(holder, true)
                    }
                    viewHolder.seekbarSpeed.setOnProgressChanged { value: Int, maxValue: Int ->
                        effect.setShakeSpeedEditAmount((value * 1.0f / maxValue * 100).toInt())
                        adapter.onEffectChanged?.invoke(holder, false)
                    }
                    viewHolder.seekbarSpeed.setOnProgressStopTracking { value: Int ->
                        adapter.onEffectChanged?.invoke(holder, true)
                    }
                    // The check listener is built with the binding, the holder, this view holder
                    // and the argument 5.
                    viewHolder.switchEffect.setOnCheckedChange(
                        OnCheckedChangeListener(viewHolder, holder, this, 5)
                    )
                    // Frequency selection matches the rotating and scaling rows: the index goes to
                    // setFreq, followed by an immediate notification with true.
                    viewHolder.switchEffect.setOnOptionChanged { _: String, index: Int ->
                        effect.setFreq(index)
                        adapter.onEffectChanged?.invoke(holder, true)
                    }
                }
            }
        }
    }
}
