package app.search2

/** A sort of songs by one of their fields ([field]: Song.ARTIST, Song.VIEW_ALBUM), up or down. */
sealed class Sort(val field: Int) {
    class Asc(field: Int) : Sort(field)

    class Desc(field: Int) : Sort(field)
}
