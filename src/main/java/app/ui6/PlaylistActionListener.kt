package app.ui6

import app.model2.Album
import app.model2.Song

/**
 * The album detail screen as its base ([app.album.detail.HiltFragment]) and its rows see it: a
 * changed cover of the album or of one of its songs is redrawn, a song becomes the current one,
 * and the whole album can be queued.
 */
interface PlaylistActionListener {
    /** [song] becomes the screen's current song and is played from the album's list. */
    fun setCurrentSong(song: Song)

    /** The cover of [audioAlbum] changed: the header image is loaded again. */
    fun loadAlbumArt(audioAlbum: Album)

    /** [song] changed (its cover): its row is redrawn. */
    fun updateSong(song: Song)

    /** Queues every song of the album to play next. */
    fun playAllSongs()
}
