package seekbar

/**
 * Told by the time-range seekbar when the user lets go of one of its two handles, with the new
 * time of that handle in milliseconds.
 */
interface TimeRangeListener {
    fun setStartTimeText(ms: Int)

    fun setEndTimeText(ms: Int)
}
