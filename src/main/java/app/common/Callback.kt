package app.common

import android.view.View

/** A click action run with the clicked view (ClickHandler kind 9 hands it to View.runCallback). */
typealias Callback = (View) -> Any?
