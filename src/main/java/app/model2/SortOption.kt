package app.model2

import java.io.Serializable

/**
 * How one list is sorted: [type] is the page the sort belongs to (0 songs, 1 albums, 4 a
 * playlist's songs, ...; the sort sheet shows the radios that page supports), [sortBy] the key
 * (101 title, 102 date added, 103 album number, 104 duration, 105 song number, 106 time added to
 * favourites) and [ascending] the direction. Sent to the sort sheet as the "value_sort" argument.
 */
class SortOption(
    @JvmField var type: Int = 0,
    @JvmField var sortBy: Int = 102,
    @JvmField var ascending: Boolean = true
) : Serializable {

    /** The form in which preferences store a page's sort: key, direction, then page. */
    constructor(sortBy: Int, ascending: Boolean, type: Int) : this(type, sortBy, ascending)

    /** A copy of [other]; the sheet edits the copy and hands it back. */
    constructor(other: SortOption) : this(other.type, other.sortBy, other.ascending)

    /** The sort key, as the lists name it. */
    var sortType: Int
        get() = sortBy
        set(value) {
            sortBy = value
        }

    var isAscending: Boolean
        get() = ascending
        set(value) {
            ascending = value
        }

    var isAsc: Boolean
        get() = ascending
        set(value) {
            ascending = value
        }

    /** The page the sort belongs to, as some lists name it. */
    var kind: Int
        get() = type
        set(value) {
            type = value
        }

    /** True for descending order: the list is sorted ascending, then reversed. */
    val isReverse: Boolean
        get() = !ascending

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SortOption) return false
        return type == other.type && sortBy == other.sortBy && ascending == other.ascending
    }

    override fun hashCode(): Int {
        var result = type
        result = 31 * result + sortBy
        result = 31 * result + ascending.hashCode()
        return result
    }

    override fun toString(): String {
        return "SortOption(type=$type, sortBy=$sortBy, ascending=$ascending)"
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
