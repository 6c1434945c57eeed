/*
 * Serves two row layouts with one holder: an on/off switch for Boolean props and a seek bar for
 * numbers within a range. The constructor that is used fixes viewType, and bind casts the binding
 * to match it. The switch hands edits to a ToggleListener given this holder, while the seek bar
 * writes the value into the prop and calls onChange itself.
 */
package app.ui.adapter2

import android.widget.SeekBar
import androidx.viewbinding.ViewBinding
import app.actions.ToggleListener
import app.visualizer3.EditProp
import app.ui.base2.BindingViewHolder
import t6.SimpleSeekBarListener
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemEditModelTypeSwitchBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemNumberRangeBinding
import kotlin.math.abs

class SwitchOrRangeViewHolder : BindingViewHolder {
    constructor(vb: ItemNumberRangeBinding, onChange: ((EditProp) -> Unit)?) : super(vb) {
        viewType = 1
        this.onChange = onChange
    }

    constructor(vb: ItemEditModelTypeSwitchBinding, onChange: ((EditProp) -> Unit)?) : super(vb) {
        viewType = 0
        this.onChange = onChange
    }

    /**
     * 0 means the switch layout and 1 the range layout; the casts in bind assume the binding
     * matches.
     */
    private val viewType: Int
    private val onChange: ((EditProp) -> Unit)?

    /** Reports a changed prop to the row's change listener. */
    fun notifyChange(prop: EditProp) {
        onChange?.invoke(prop)
    }

    companion object {
        /**
         * A Float prints with one decimal, so 0.5f gives "0.5"; any other Number goes through %d
         * and must be a whole-number type.
         */
        fun formatValue(value: Number): String {
            return (if (value as? Float != null) "%.1f" else "%d").format(value)
        }
    }

    override fun bind(vb: ViewBinding, item: Any?, position: Int) {
        when (viewType) {
            0 -> with(vb as ItemEditModelTypeSwitchBinding) {
                item as EditProp
                tvLabel.setText(item.name)
                // Detaching first stops the checked-state update from firing the listener left by
                // a previous bind; a non-Boolean value leaves the switch as it was.
                switchProp.setOnCheckedChangeListener(null)
                (item.value as? Boolean)?.let { switchProp.isChecked = it }
                switchProp.setOnCheckedChangeListener(
                    ToggleListener(item, 1, this@SwitchOrRangeViewHolder)
                )
            }

            1 -> with(vb as ItemNumberRangeBinding) {
                item as EditProp
                // The ends are parsed from their text. Example: type 0 with range 0..1 gives scale
                // 1 / 0.1 = 10 steps, and another type with range 10..50 gives 40.
                val min = item.range.first().toString().toFloat()
                val max = item.range.last().toString().toFloat()

                // Type 0 values move in steps of 0.1
                var scale = abs(max - min)
                if (item.type == 0) scale = (scale / 0.1f)

                tvLabel.setText(item.name)
                seekBarNumber.max = scale.toInt()

                seekBarNumber.setOnSeekBarChangeListener(
                    object : SimpleSeekBarListener() {
                        override fun onProgressChanged(
                            seekBar: SeekBar?,
                            progress: Int,
                            fromUser: Boolean,
                        ) {
                            // Only user drags write back, so setting progress during bind does not
                            // reach this code.
                            if (!fromUser) return
                            // Type 0, min 0, scale 10, progress 4: 4 / 10 = 0.4, then 0 + 0.4 * 10
                            // * 0.1 = 0.4f. For other types, min 10 and progress 5 give 10 + 5 =
                            // 15 as an Int.
                            val progressValue = if (item.type == 0) {
                                progress / scale
                            } else progress.toFloat()

                            val value: Number
                            value = progressValue.let {
                                if (item.type == 0) {
                                    min + it * scale * 0.1f
                                } else (min + it).toInt()
                            }

                            tvNumber.text = formatValue(value)
                            item.value = value
                            onChange?.invoke(item)
                        }
                    }
                )

                // Inverts the drag mapping: for type 0, value 0.4 with min 0 gives (0.4 - 0) * 10
                // = 4; for other types, value 15 with min 10 gives 5.
                val currentValue = (item.value.toString()).toFloat().let {
                    var i = it - min
                    if (item.type == 0) i *= 10f; i
                }
                // toInt truncates, but this affects only the thumb position; the label is derived
                // from the untruncated currentValue.
                val progress = currentValue.toInt()
                seekBarNumber.progress = progress

                // Uses the same formula as a drag, so the label matches what dragging to this
                // point would show.
                val value: Number =
                    (if (item.type == 0) (currentValue / scale) else currentValue).let {
                        if (item.type == 0) min + it * scale * 0.1f else (min + it).toInt()
                    }

                tvNumber.text = formatValue(value)
            }
        }
    }

}
