package colorpicker

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogColorPickerBinding
import top.defaults.colorpicker.ColorObserver

/**
 * A dialog with a colour picker and the picked colour as "#RRGGBB" text. color is that text:
 * setting it moves the picker there, and every change (set or picked) goes to onColorChange.
 * Accept hands the shown colour to onColorSelected and closes; cancel only closes.
 */
class ColorPickerDialog(context: Context) : Dialog(context) {

    companion object {
        // The colour shown when none was set.
        const val DEFAULT_STATE = "#FFFFFF"

        fun toHex(color: Int): String = String.format("#%06X", 0xFFFFFF and color)
    }

    val binding: DialogColorPickerBinding = DialogColorPickerBinding.inflate(LayoutInflater.from(context))

    var onColorChange: ((Any?) -> Any?)? = null
    var onColorSelected: ((String) -> Unit)? = null

    var color: String = DEFAULT_STATE
        set(value) {
            field = value
            binding.tvColor.text = value
            // A text that is not a colour leaves the picker where it is.
            runCatching { Color.parseColor(value) }.getOrNull()?.let {
                binding.colorPickerView.setInitialColor(it)
            }
            onColorChange?.invoke(value)
        }

    private val observer = ColorObserver { picked, fromUser, _ ->
        if (fromUser) color = toHex(picked)
    }

    init {
        setContentView(binding.root)
        binding.tvColor.text = color
        binding.colorPickerView.subscribe(observer)
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvAccept.setOnClickListener {
            onColorSelected?.invoke(binding.tvColor.text.toString())
            dismiss()
        }
    }

    fun showPicker() {
        show()
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
