package app.songlist

import app.model2.Song

/** The songs the adapter lists, in list order (a fresh copy: sorting it leaves the rows as they are). */
fun SongListAdapter.songList(): ArrayList<Song> = getSongs()

/** Redraws the row of [song] (the album screen's "song changed"). */
fun SongListAdapter.refreshSong(song: Song) = refreshSongById(song.songId)

/** Redraws the row of the song with [songId] after its favourite flag changed. */
fun SongListAdapter.refreshFavorite(songId: Long) = refreshSongById(songId)
