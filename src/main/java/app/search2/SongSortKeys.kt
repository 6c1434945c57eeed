package app.search2

import app.model2.Artist
import app.model2.ArtistThumb
import app.model2.Song

internal const val SONG_FIELD_ARTIST = 1
internal const val SONG_FIELD_ALBUM = 2

/** Sort key of [SongComparator]: the artist name. */
val Song.Companion.ARTIST: Int get() = SONG_FIELD_ARTIST

/** Sort key of [SongComparator]: the album name. */
val Song.Companion.VIEW_ALBUM: Int get() = SONG_FIELD_ALBUM

/** The cover key of an artist (the chosen cover is looked up by name). */
fun Artist.toThumb(): ArtistThumb = ArtistThumb(name, songs.size, "")
