/*
 * Wraps one sort option as an event value whose equality and hash come only from that option.
 */
package app.model2

class ReturnSortSongEvent(
    val sort: SortOption
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ReturnSortSongEvent) {
            return false
        }
        if (sort != other.sort) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return sort.hashCode()
    }

    override fun toString(): String {
        return "ReturnSortSongEvent(sort=$sort)"
    }
}
