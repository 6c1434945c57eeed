package com.google.android.material.timepicker

/**
 * The short name that app.task.TaskRunnable (kind 13) gives a clock face whose number labels must
 * be placed again once it has its size: [m] places them (as the library's RadialViewGroup does in
 * updateLayoutParams, which it keeps package-private).
 */
interface e_2 {
    fun m()
}
