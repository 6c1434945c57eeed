/*
 * Acts as a one-argument callback whose mode picks its job. Mode 0 opens a ColorPickerDialog
 * seeded with the view's current hex colour, and passes a mode-1 instance as the dialog's change
 * handler. Mode 1 stores the picked colour in the view and passes it on to the view's own
 * onColorChange.
 */
package visualization

import colorpicker.ColorPickerDialog
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view.SpectrumColorPickerView

class SpectrumColorPickerAction(
    val view: SpectrumColorPickerView,
    val mode: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                val i = SpectrumColorPickerView.DEFAULT_STATE
                val g = ColorPickerDialog.DEFAULT_STATE
                val context = view.context
                val initial = view.colorHex
                val callback = SpectrumColorPickerAction(view, 1)
                val dialog = ColorPickerDialog(context)
                dialog.color = "#FFFFFF"
                dialog.onColorChange = callback
                dialog.color = initial
                dialog.showPicker()
            }
            else -> {
                val i = SpectrumColorPickerView.DEFAULT_STATE
                // The argument must be a String, or the cast throws.
                view.colorHex = arg as String
                view.onColorChange?.invoke(arg)
            }
        }
        // Every mode returns Unit.
        return Unit
    }
}
