package ha

/**
 * The loaded theme detail the store passes to its screen: [x] is the theme, [y] the list of
 * similar themes. [kind] tells which screen built it (1: the store's theme detail).
 */
class m_2(val kind: Int) {
    var x: Any? = null
    var y: Any? = null
}
