package app.ui10

/**
 * Answer of the update dialog (UpdateAppDialog) to the fragment that shows it: update now, or
 * later (any dismissal other than the update button).
 */
interface OnUpdateAppListener {
    fun onUpdateAppNow()

    fun onUpdateAppLater()
}
