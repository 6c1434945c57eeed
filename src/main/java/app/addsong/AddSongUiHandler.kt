/*
 * Applies player and view-model updates to the add-songs screen, with kind choosing what the
 * incoming value is: a Song, an Int progress, nothing, a song list or a search String. The casts
 * assume the caller passes the matching type; only kind 0 uses a safe cast and does nothing on a
 * non-Song value. Kinds 0 to 2 drive the mini player bar, 3 refreshes the submit button and title
 * from the selection, 4 to 6 filter or show song lists, and any other kind sets the search query.
 */
package app.addsong

import app.core.ThemeManager
import app.cover.loadBitmap
import app.model2.Song
import app.res.DrawableRes
import app.res.StringResources
import app.playlist.filterSongs
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.invisible
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.setTint
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

class AddSongUiHandler(
    private val fragment: AddSongToPlaylistFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val song = value as? Song
                song?.let {
                    val adapter = fragment.songAdapter
                    try {
                        // The old playing row is redrawn first, then the new one. A null
                        // playingIndex throws here, and any exception in this block falls back to
                        // redrawing the whole list.
                        adapter.notifyItemChanged(adapter.playingIndex!!)
                        adapter.playingSong = song
                        // The adapter's songs may hold items that are not Song, so only Song items
                        // are compared, and by songId.
                        val indexOf = adapter.songs.indexOf(adapter.songs.find { item ->
                            item is Song && item.songId == song.songId
                        })
                        adapter.notifyItemChanged(indexOf)
                    } catch (e: Exception) {
                        adapter.notifyDataSetChanged()
                        e.printStackTrace()
                    }
                    // The bar's maximum is the song duration, so the progress values that kind 1
                    // sets are measured against it.
                    fragment.binding.mediaPlayer.progressMusic.max = song.duration
                    fragment.binding.mediaPlayer.tvNameArtist.text = song.artist
                    fragment.binding.mediaPlayer.tvNameSong.text = song.name
                    // Cover art is decoded off the main thread, then shown on it
                    fragment.lifecycleScope.launchWhenCreated {
                        val context = fragment.requireContext()
                        val bitmap = withContext(Dispatchers.IO) {
                            loadBitmap(context, song)
                        }
                        withContext(Dispatchers.Main) {
                            applyCover(bitmap, fragment)
                        }
                    }
                }
            }
            1 -> {
                val integer = value as Int
                fragment.binding.mediaPlayer.progressMusic.progress = integer
            }
            2 -> {
                fragment.viewModel.selectedSong.value?.let {
                    fragment.mediaPlayer?.apply {
                        if (isPlaying) {
                            pause()
                            // The icon shows the next action: play after pausing, pause after
                            // starting. Nothing happens without a selected song or a media player.
                            fragment.binding.mediaPlayer.ivPlayerPlay.setImageResource(DrawableRes.ic_player_play)
                        } else {
                            start()
                            fragment.binding.mediaPlayer.ivPlayerPlay.setImageResource(DrawableRes.ic_player_pause)
                        }
                    }
                }
            }
            3 -> {
                val allSelected = fragment.viewModel.isAllSelected
                fragment.binding.cbSelectAll.isChecked = allSelected
                // The submit button is enabled and tinted with the primary color when all or any
                // songs are selected, and disabled with the icon tint color when the selection is
                // empty.
                if (allSelected) {
                    fragment.binding.btnSubmit.setTint(
                        ThemeManager.getPrimaryBgColor(fragment.requireContext())
                    )
                    fragment.binding.btnSubmit.isEnabled = true
                } else if (fragment.viewModel.selectedSongs.isNotEmpty()) {
                    fragment.binding.btnSubmit.setTint(
                        ThemeManager.getPrimaryBgColor(fragment.requireContext())
                    )
                    fragment.binding.btnSubmit.isEnabled = true
                } else {
                    fragment.binding.btnSubmit.setTint(
                        ThemeManager.getIconTintColor(fragment.requireContext())
                    )
                    fragment.binding.btnSubmit.isEnabled = false
                }
                if (fragment.viewModel.selectedSongs.isEmpty()) {
                    fragment.binding.tvTitleAddSong.text =
                        fragment.resources.getString(StringResources.add_songs)
                } else {
                    // With, say, 3 selected songs the title is the most_song_selected string
                    // formatted with 3.
                    fragment.binding.tvTitleAddSong.text = fragment.resources.getString(
                        StringResources.most_song_selected,
                        fragment.viewModel.selectedSongs.size
                    )
                }
            }
            4 -> {
                val songs = value as List<Song>
                val viewModel = fragment.viewModel
                // Filtering runs in the view model's scope, so this handler returns before it
                // finishes.
                viewModel.viewModelScope.launch {
                    songs.filterSongs(viewModel)
                }
            }
            5 -> {
                val songs = value as List<Song>
                // Unlike kind 6, this also shows the select-all row before the list.
                fragment.binding.layoutSelectAll.visible()
                fragment.showSongs(songs)
            }
            6 -> {
                val songs = value as ArrayList<Song>
                fragment.showSongs(songs)
            }
            else -> {
                val s = value as String
                fragment.songAdapter.searchQuery = s
                // The select-all row is hidden while a query is typed and shown again once the
                // query is cleared to an empty string.
                if (s.isNotEmpty()) {
                    fragment.binding.layoutSelectAll.invisible()
                } else {
                    fragment.binding.layoutSelectAll.visible()
                }
            }
        }
    }
}
