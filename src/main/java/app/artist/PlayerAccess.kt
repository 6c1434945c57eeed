package app.artist

import app.model2.Song
import app.player.MusicViewModel
import app.ui.base.BaseDetailFragment

/*
 * The activity-wide player view model (BaseDetailFragment.playerViewModel) under the name(s) this
 * package's screens reach it by; its members play, queue and store what the screens hand over.
 */

/**
 * The player as the artist screen calls it. Its option sheets (song and artist) call playSongs for
 * "play next" (id 1) and playNext for "add to playlist" (id 2, which then opens the playlist sheet).
 */
class ArtistPlayer(private val player: MusicViewModel) {
    fun playSongs(songs: List<Song>) = player.playNext(songs)

    fun playNext(songs: List<Song>) = player.addToPlaylist(songs)

    fun addToQueue(songs: List<Song>) = player.addToQueue(songs)

    fun playFrom(songs: List<Song>, song: Song) = player.playFrom(songs, song)

    fun setQueue(songs: List<Song>) = player.setQueue(songs)
}

/** The player view model, as the artist screen calls it for playing and queueing. */
internal fun BaseDetailFragment<*>.playerController() = ArtistPlayer(playerViewModel)
