package app.popup

/**
 * One entry for PopupSelectorAdapter; option may be null, value and title may not.
 */
class DialogEvent(val value: Int, val title: String, val option: (() -> Unit)?)
