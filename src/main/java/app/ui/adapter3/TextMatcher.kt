package app.ui.adapter3

/**
 * Finds a row by its text: [mode] 0 matches the row that equals [text] exactly, any other mode
 * matches it ignoring case.
 */
class TextMatcher(val text: String, val mode: Int) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = when (mode) {
        0 -> item == text
        else -> (item as? String)?.equals(text, ignoreCase = true) == true
    }
}
