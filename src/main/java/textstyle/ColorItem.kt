package textstyle

/**
 * One selectable color entry with its list index.
 */
class ColorItem(
    val index: Int,
    val value: Any,
    val colorStr: String,
) {
    /** The colour as "#RRGGBB" text. */
    val color: String get() = colorStr



}
