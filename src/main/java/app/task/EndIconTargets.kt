package app.task

import android.widget.AutoCompleteTextView
import android.widget.EditText

/*
 * The end-icon helpers of a text field that ClickHandler (kinds 0-2) and TaskRunnable (kinds 0-1)
 * act on: a clear-text icon, a drop-down icon and a password-visibility icon. The library's own
 * delegates are package-private, so a field helper of the app implements these to be driven here.
 */

/** Clear-text end icon: a click empties [searchInput] and refreshes the icon; [animateIcon] shows or hides it. */
interface HiltFragmentComponent {
    val searchInput: EditText?

    /** Brings the icon in line with the field's current text. */
    fun refresh()

    /** Shows ([show] = true) or hides the icon with its animation. */
    fun animateIcon(show: Boolean)
}

/** Drop-down end icon of an [autoCompleteTextView]: a click opens or closes the list. */
interface GeneratedFragmentComponent {
    val autoCompleteTextView: AutoCompleteTextView

    /** True while the drop-down list is known to be open. */
    var popupShown: Boolean

    /** Opens the list when closed, closes it when open. */
    fun refresh()

    /** Turns the icon to its "open" ([checked] = true) or "closed" state. */
    fun setEndIconChecked(checked: Boolean)
}

/** Password-visibility end icon: a click shows or hides the text of [passwordView]. */
interface PasswordToggle {
    val passwordView: EditText?

    /** Brings the icon's checked state in line with whether the text is now hidden. */
    fun updateState()
}
