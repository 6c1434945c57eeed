package app.album.detail

import app.library.AlbumDetailViewModel
import app.model2.Song
import app.player.MusicViewModel

/** The album detail's own view model (album, its sorted songs, the sort). */
fun AlbumDetailFragment.getViewModel(): AlbumDetailViewModel = viewModel

/** The shared player view model of the activity. */
fun AlbumDetailFragment.getMusicViewModel(): MusicViewModel = playerViewModel

/** The song whose artist the header's artist name opens: the album's first song. */
val AlbumDetailFragment.songToArtist: Song
    get() = album.songs.firstOrNull() ?: Song()

/** Shows the album's (sorted) songs in the list. */
fun AlbumDetailFragment.updateSongs(songs: List<Song>) {
    songAdapter.submitList(ArrayList<Any?>(songs))
}
