package com.google.android.material.datepicker

/**
 * The short name that app.task.ClickHandler (kind 8) gives the library's MaterialCalendar:
 * its month/year header click flips between the day grid and the year grid.
 */
typealias k = MaterialCalendar<*>

/**
 * Flips the calendar's visible selector (day grid <-> year grid). The library keeps
 * toggleVisibleSelector() package-private, so it is reached from this package.
 */
fun toggleCalendarSelector(calendar: MaterialCalendar<*>) {
    calendar.toggleVisibleSelector()
}
