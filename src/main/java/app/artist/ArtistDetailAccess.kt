package app.artist

import app.model2.Song
import app.player.MusicViewModel

/** The shared player view model of the activity (the artist screen's actions call it as a function). */
fun ArtistDetailFragment.playerViewModel(): MusicViewModel = playerViewModel

/** The artist's (sorted) songs arrived: the song list shows them. */
fun ArtistDetailFragment.onSongsLoaded(songs: List<Song?>) {
    songAdapter.submitList(songs)
}
