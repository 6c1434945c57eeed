package app.effect.manager

import android.widget.CompoundButton
import app.ui.handler.EffectManagerAdapter

/**
 * The apply box of one effect row: keeps the row's position in the adapter's selected effects
 * and tells the adapter's selection callback.
 */
class ApplyEffectListener(
    private val adapter: EffectManagerAdapter,
    private val position: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val selected = adapter.selectedEffects
        if (isChecked) {
            if (!selected.contains(position)) selected.add(position)
        } else {
            selected.remove(position)
        }
        adapter.selectionCallback?.invoke()
    }
}
