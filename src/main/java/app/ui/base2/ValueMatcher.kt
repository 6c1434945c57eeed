/*
 * Tests a value for equality with a stored operand; kind only picks which side's equals runs.
 */
package app.ui.base2

class ValueMatcher(
    val kind: Int,
    val operand: Any?
) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean {
        return when (kind) {
            0 -> operand == value
            else -> value == operand
        }
    }
}
