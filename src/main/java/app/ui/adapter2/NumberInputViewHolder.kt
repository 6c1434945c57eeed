/*
 * Binds a numeric EditProp row with its label, current value and keyboard type. A
 * NumberTextWatcher writes typed numbers back into item and reports them through onChange.
 */
package app.ui.adapter2

import android.text.InputType
import androidx.viewbinding.ViewBinding
import app.visualizer3.EditProp
import app.ui.base2.BindingViewHolder
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemEditModelTypeInputBinding

class NumberInputViewHolder(
    vb: ItemEditModelTypeInputBinding,
    val onChange: ((EditProp) -> Unit)?,
) : BindingViewHolder(vb) {
    /**
     * The prop bound most recently; the shared watcher reads it on each change, so a rebind sends
     * later edits to the new prop.
     */
    var item: EditProp? = null

    val textWatcher by lazy { NumberTextWatcher(this) }

    override fun bind(vb: ViewBinding, item: Any?, position: Int) {
        with(vb as ItemEditModelTypeInputBinding) {
            item as EditProp
            this@NumberInputViewHolder.item = item

            // Type 3 allows a decimal point, and other types get digits only; neither allows a
            // minus sign.
            edtInput.inputType =
                if (item.type == 3)
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                else InputType.TYPE_CLASS_NUMBER
            tvLabel.setText(item.name)
            edtInput.setText(item.value.toString())
            // Removing first keeps a single copy of the watcher on the field, however often the
            // row is rebound.
            edtInput.removeTextChangedListener(textWatcher)
            edtInput.addTextChangedListener(textWatcher)
        }
    }
}
