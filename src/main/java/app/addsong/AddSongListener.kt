package app.addsong

/**
 * Marks a screen that opens the add-to-playlist sheet (AddOneSongToPlaylistFragment) over itself
 * with the songs to add: the queue sheet (the whole queue) and the search's songs page.
 */
interface AddSongListener
