package app.artist

import app.model2.Song
import app.player.MusicViewModel

/**
 * Hands the artist's loaded songs to the player as its favourite list, leaving out the empty
 * entries the loader's list may hold.
 */
fun MusicViewModel.setFavoriteSongs(songs: ArrayList<Song?>) = setFavoriteSongs(ArrayList(songs.filterNotNull()))
