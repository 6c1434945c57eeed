package app.visualizer3

/**
 * Trailing arguments are collected into args; value, args (a prop's chosen values), enabled,
 * needNotify and spriteIndex change later. functionName is the key the model reads the prop by, valueType picks the editor
 * row (tag), and name is the string resource of its label.
 */
class EditProp(val functionName: String, var value: Any, val valueType: Int, val name: Int, vararg var args: Any) {
  var enabled = true
  // A change of this prop is reported to the editor (for its history) unless this is off.
  var needNotify = true
  // The picked sprite of an image prop; null until one is picked.
  var spriteIndex: Int? = null

  val key: String get() = functionName
  val tag: Int get() = valueType
  val type: Int get() = valueType
  // For number props the trailing arguments are the allowed range: (min, max).
  val range: List<Any> get() = args.toList()
  var values: Array<out Any>
    get() = args
    set(value) {
      args = value
    }
}
