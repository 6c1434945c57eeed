package app.dialog

import app.popup.DialogEvent

/**
 * One row of a popup list: [listener] hears the popup entry that was tapped and its row.
 */
class DialogItem(var listener: ((DialogEvent, Int) -> Unit)? = null)
