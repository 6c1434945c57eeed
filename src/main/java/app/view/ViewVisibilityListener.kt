package app.view

import android.view.View

/** Told, on each layout of a watched view that finds it shown, which view that is. */
interface ViewVisibilityListener {
    fun onViewVisible(view: View)
}
