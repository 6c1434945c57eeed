package app.actions

import android.widget.CompoundButton
import app.ui.adapter2.SwitchOrRangeViewHolder
import app.visualizer3.EditProp

/**
 * The switch of a Boolean edit prop row (kind 1): the new state becomes the prop's value and is
 * reported to the row's change listener.
 */
class ToggleListener(
    private val prop: EditProp,
    private val kind: Int,
    private val holder: SwitchOrRangeViewHolder,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (kind != 1) return
        prop.value = isChecked
        holder.notifyChange(prop)
    }
}
