package app.songs

import app.model2.Song
import app.model2.SortOption
import java.util.Locale

/**
 * The ascending order of [SortOption.sortBy] for the songs page: 101 title (ignoring case),
 * 102 date added (newest first, as the sheet labels it), 104 song number, 105 duration. Any other
 * key keeps the list's order (the sort is stable).
 */
val SortOption.comparator: Comparator<Song>
    get() = when (sortBy) {
        101 -> Comparator { a, b -> a.name.lowercase(Locale.ROOT).compareTo(b.name.lowercase(Locale.ROOT)) }
        102 -> Comparator { a, b -> b.dateAdded.compareTo(a.dateAdded) }
        104 -> Comparator { a, b -> a.trackNumber.compareTo(b.trackNumber) }
        105 -> Comparator { a, b -> a.duration.compareTo(b.duration) }
        else -> Comparator { _, _ -> 0 }
    }
