package app.database

import app.model2.Song

/**
 * A playlist with its songs, as the relation query of PlaylistSongDao returns it (the songs that
 * PlaylistSongCrossRef links to the playlist); SongOrderLoader may replace [songs] with the
 * device's songs in playlist order.
 */
data class PlaylistEntry(
    val playlist: Playlist,
    var songs: List<Song>
)

/** The callers name the same playlist-with-songs row under these names too. */
typealias PlaylistWithSongs = PlaylistEntry
typealias PlaylistWithCount = PlaylistEntry
