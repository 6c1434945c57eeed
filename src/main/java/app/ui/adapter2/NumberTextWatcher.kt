/*
 * Parses the field's text on every change into the owner's bound prop and then reports that prop
 * through the owner's onChange.
 */
package app.ui.adapter2

import android.text.Editable
import android.text.TextWatcher

class NumberTextWatcher(
    private val owner: NumberInputViewHolder,
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Empty text, or text that fails to parse such as ".", leaves value as it was and reports
        // nothing.
        if (s.isNullOrEmpty()) return
        owner.item?.let { prop ->
            // Type 3 holds decimal values, the others whole numbers
            prop.value = if (owner.item?.type == 3) {
                // Type 3 stores a Float, so "7" becomes 7.0f; other types store an Int.
                s.toString().toFloatOrNull() ?: return
            } else {
                s.toString().toIntOrNull() ?: return
            }
        }
        owner.onChange?.invoke(owner.item ?: return)
    }

}
