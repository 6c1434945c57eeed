package listeners

/** Told when the user swipes past the first page of a pager. */
fun interface SwipeOutListener {
    fun onSwipeOutAtStart()
}
