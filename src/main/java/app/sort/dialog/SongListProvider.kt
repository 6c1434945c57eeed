package app.sort.dialog

/**
 * Marks a screen that provides a song list of its own to the song option sheet (the playlist
 * screen); the list members themselves are declared by app.addsong.SongListScreen.
 */
interface SongListProvider
