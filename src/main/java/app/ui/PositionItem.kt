package app.ui

/** An item kept in a user-chosen order; app.search3.SortComparator kind 28 orders by [position]. */
interface PositionItem {
    val position: Int
}
