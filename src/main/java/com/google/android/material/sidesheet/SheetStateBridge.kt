package com.google.android.material.sidesheet

/**
 * Sets a side sheet's state without animating (the library's setStateInternal, which it keeps
 * package-private); sheets.SettleTracker uses it once a settle is over (app.task.TaskRunnable kind 25).
 */
fun setSheetStateInternal(behavior: SideSheetBehavior<*>, state: Int) {
    behavior.setStateInternal(state)
}
