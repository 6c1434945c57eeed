package app.songlist

import app.model2.Song

/** The songs the adapter lists, in list order (a fresh copy: sorting it leaves the rows as they are). */
fun SongListAdapter.songList(): ArrayList<Song> = getSongs()
