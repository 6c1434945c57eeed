package app.navigation

/**
 * A screen that handles the back press itself (its back callback asks it first); true when it
 * consumed the press.
 */
interface BackPressListener {
    fun onBackPressed(): Boolean
}
