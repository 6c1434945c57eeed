package app.visualizer3

/**
 * Trailing arguments are collected into values; only value and enabled change later.
 */
class EditProp(val name: String, var value: Any, val tag: Int, val flags: Int, vararg val values: Any) {
  var enabled = true
}
