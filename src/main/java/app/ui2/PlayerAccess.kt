package app.ui2

import app.addsong.AddOneSongToPlaylistFragment
import app.model2.Song
import app.player.MusicViewModel
import app.ui.base.BaseDetailFragment

/*
 * The activity-wide player view model (BaseDetailFragment.playerViewModel) under the name(s) this
 * package's screens reach it by; its members play, queue and store what the screens hand over.
 */

/**
 * The player as the folder screen's option sheet calls it: addSongs for "play next" (id 1),
 * removeSongs for "add to playlist" (id 2) and playNextSongs for "add to queue" (id 3); it plays
 * the folder (playAll) or from a tapped song (moveSong).
 */
class FolderPlayer(private val fragment: BaseDetailFragment<*>, private val player: MusicViewModel) {
    fun addSongs(songs: List<Song>) = player.playNext(songs)

    /** The songs go to the add-to-playlist sheet, which opens over the screen. */
    fun removeSongs(songs: List<Song>) {
        player.addToPlaylist(songs)
        AddOneSongToPlaylistFragment().showIfNotAdded(fragment.childFragmentManager)
    }

    fun playNextSongs(songs: List<Song>) = player.addToQueue(songs)

    fun playAll(items: List<Any?>) = player.playAll(items)

    fun moveSong(songs: List<Song>, song: Song) = player.moveSong(songs, song)
}

/** The player view model, as the folder screen calls it for playing and queueing. */
internal fun BaseDetailFragment<*>.getPlaylistDao() = FolderPlayer(this, playerViewModel)
