package app.popup

/**
 * One entry for PopupSelectorAdapter; option may be null, value and title may not.
 */
class DialogEvent(val value: Int, val title: String, val option: (() -> Unit)?) {

    /**
     * A menu entry: icon is its drawable (kept as value), event runs when it is picked.
     */
    constructor(icon: Int, title: CharSequence, event: () -> Any) : this(value = icon, title = title.toString(), option = { event(); Unit })

    val iconRes: Int get() = value
}
