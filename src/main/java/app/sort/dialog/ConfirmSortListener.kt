package app.sort.dialog

import app.model2.SortOption

/** The screen under the sort sheet: told the order the user applied. */
interface ConfirmSortListener {
    fun onSortConfirmed(sort: SortOption)
}
