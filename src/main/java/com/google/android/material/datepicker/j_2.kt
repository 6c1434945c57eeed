package com.google.android.material.datepicker

/**
 * The visible grid of a [MaterialCalendar] under the short name ClickRouter kind 2 casts to:
 * [E] is 1 while the day grid shows and 2 while the year grid shows; [K] switches to a grid.
 * The calendar opens on the day grid.
 */
class j_2(private val calendar: MaterialCalendar<*>) {
    var E: Int = DAY
        private set

    fun K(selector: Int) {
        calendar.setSelector(
            if (selector == YEAR) MaterialCalendar.CalendarSelector.YEAR else MaterialCalendar.CalendarSelector.DAY
        )
        E = if (selector == YEAR) YEAR else DAY
    }

    private companion object {
        const val DAY = 1
        const val YEAR = 2
    }
}
