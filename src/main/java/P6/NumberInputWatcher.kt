/*
 * Turns each edit of a number field into a new value on an EditProp and hands the prop to the
 * host's listener; only onTextChanged does any work.
 */
package P6

import android.text.Editable
import android.text.TextWatcher
import J6.EditProp
import N3.ConsentManager

/**
 * Parses typed text into the value of [input] and reports the change.
 */
class NumberInputWatcher(
  val input: EditProp,
  val host: ConsentManager
) : TextWatcher {
  public override fun afterTextChanged(s: Editable) {
  }
  public override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
  }
  public override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    // An emptied field keeps the last stored value.
    if (s == null || s.length == 0) return
    val text = s.toString()
    val prop = input
    // Type 3 parses as Float and other types as Int. Text that fails to parse, such as "-" or "1."
    // for an Int, changes nothing and notifies no one.
    val num: Number = (if (prop.type == 3) { text.toFloatOrNull() } else { text.toIntOrNull() }) ?: return
    prop.value = num
    val listener = host.listener as ((Any?) -> Unit)?
    listener?.invoke(prop)
  }
}
