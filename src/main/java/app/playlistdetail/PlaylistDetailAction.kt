/*
 * Acts as a one-argument function object whose id picks one of several reactions on a playlist
 * detail fragment, casting the incoming value to whatever that reaction expects. Id 3 stores a
 * loaded playlist entry on the fragment and pushes a reversed copy of its songs into the view
 * model. Id 4 reads that stored entry to render the header art, song count, total duration,
 * adapter rows and empty-state views. The remaining ids run a fragment task, remove the shown
 * songs from the queue, bind or hide a native ad, re-mark the playing song, or open the sort
 * sheet.
 */
package app.playlistdetail

import android.widget.ImageView
import androidx.core.os.bundleOf
import app.core.ThemeManager
import app.database.PlaylistEntry
import app.image.PlaylistArtLoader
import app.model2.Song
import app.player.PlayerHolder
import app.playlist.SongComparator
import app.res.DrawableRes
import app.res.ResourceIds
import app.res.StringResources
import app.sort.dialog.SortSongBottomSheet
import format.TimeFormatter
import com.google.android.gms.ads.nativead.NativeAd
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visibleBy
import java.util.ArrayList

/**
 * Each branch casts value to its own expected type, so passing the wrong kind of value for an id
 * throws a cast exception.
 */
class PlaylistDetailAction(
    val fragment: PlaylistDetailFragment,
    val id: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                fragment.runAction(PlaylistDetailTask(fragment, 4))
            }

            1 -> {
                val currentSongs = fragment.songAdapter.getSongs()
                // Removes exactly the songs the adapter currently shows, not the playlist's stored
                // list.
                fragment.musicViewModel.removeFromQueue(currentSongs)
            }

            2 -> {
                (value as NativeAd?)?.let {
                    // A null ad hides the ad layout instead of leaving a stale ad bound.
                    fragment.binding.nativeAdLayout.bindAd(it)
                } ?: fragment.binding.nativeAdLayout.gone()
            }

            3 -> {
                val newPlaylist = value as PlaylistEntry?
                if (newPlaylist != null) {
                    fragment.playlistWithSongs = newPlaylist
                    fragment.binding.collapsingToolbarLayout.title =
                        fragment.playlistWithSongs.playlist.name
                    // The stored entry keeps its original order; only this copy is reversed, so
                    // songs [A, B, C] reach the view model as [C, B, A].
                    val sortedSongs = ArrayList(newPlaylist.songs)
                    sortedSongs.reverse()
                    fragment.viewModel.songs.value = sortedSongs
                    // A second copy is handed on so that later changes to the view model's list do
                    // not reach the favorites call.
                    val songs2 = ArrayList(sortedSongs)
                    fragment.musicViewModel.setFavoriteSongs(songs2)
                }
            }

            4 -> {
                // A null value throws here, before the try block can catch anything.
                val initialSongs = value as ArrayList<Song>
                val playlistRepository = PlaylistArtLoader(fragment.lifecycle)
                try {
                    val playlistWithSongs1 = fragment.playlistWithSongs
                    val displaySongs: ArrayList<Song>
                    // The check is == true, so a null lock flag takes the unlocked branch with its
                    // loaded cover art.
                    if (playlistWithSongs1.playlist.isLocked == true) {
                        fragment.binding.ivPlaylist.scaleType = ImageView.ScaleType.CENTER
                        val id = fragment.playlistWithSongs.playlist.id
                        // Locked playlists 1 to 4 get a fixed icon and background; 2 and 3 pass a
                        // cap of 200 to limitSongs and 4 passes 100. Any other locked id shows
                        // every song and leaves the image unchanged.
                        when (id) {
                            1L -> {
                                fragment.binding.ivPlaylist.setBackgroundColor(
                                    fragment.requireActivity().getColor(ResourceIds.bg_playlist_fav_large)
                                )
                                fragment.binding.ivPlaylist.setImageResource(DrawableRes.ic_playlist_favorite_large)
                                displaySongs = initialSongs
                            }
                            2L -> {
                                fragment.binding.ivPlaylist.setBackgroundColor(
                                    fragment.requireActivity().getColor(ResourceIds.bg_playlist_recent_played_large)
                                )
                                fragment.binding.ivPlaylist.setImageResource(DrawableRes.ic_playlist_recent_play_large)
                                displaySongs = PlaylistDetailFragment.limitSongs(initialSongs, 200)
                            }
                            3L -> {
                                fragment.binding.ivPlaylist.setBackgroundColor(
                                    fragment.requireActivity().getColor(ResourceIds.bg_playlist_recent_add_large)
                                )
                                fragment.binding.ivPlaylist.setImageResource(DrawableRes.ic_playlist_recent_add_large)
                                displaySongs = PlaylistDetailFragment.limitSongs(initialSongs, 200)
                            }
                            4L -> {
                                fragment.binding.ivPlaylist.setBackgroundColor(
                                    fragment.requireActivity().getColor(ResourceIds.bg_playlist_most_listen_large)
                                )
                                fragment.binding.ivPlaylist.setImageResource(DrawableRes.ic_playlist_most_listen_large)
                                displaySongs = PlaylistDetailFragment.limitSongs(initialSongs, 100)
                            }
                            else -> {
                                displaySongs = initialSongs
                            }
                        }
                    } else {
                        val firstSong = if (initialSongs.isNotEmpty()) initialSongs[0] else null
                        // If no song has both thumbnail fields set, the first song is used, and an
                        // empty list gives null. For [A without art, B with art], B becomes the
                        // cover.
                        var coverSong = firstSong
                        // Prefer the first song that has artwork for the cover
                        for (song in initialSongs) {
                            if (song.thumbUriAndroidQ != null && song.thumbUrlAndroidLowQ != null) {
                                coverSong = song
                                break
                            }
                        }
                        playlistRepository.load(
                            fragment.binding.ivPlaylist,
                            fragment.playlistWithSongs.playlist,
                            coverSong,
                            500
                        )
                        displaySongs = initialSongs
                        // The theme background is set after the cover load is started; a failure
                        // here is only logged, so the counts below still update.
                        if (ThemeManager.isEventTheme(fragment.requireContext())) {
                            try {
                                fragment.binding.ivPlaylist.setBackgroundResource(
                                    ThemeManager.getThemeBarColor(fragment.requireContext())
                                )
                            } catch (th: Exception) {
                                th.printStackTrace()
                            }
                        }
                    }
                    // Count and duration come from displaySongs, so a capped playlist reports only
                    // the songs it shows.
                    fragment.binding.tvCountSong.text =
                        fragment.getString(StringResources.count_song, displaySongs.size.toString())
                    fragment.binding.tvSumDuration.text = fragment.getString(
                        StringResources.sum_duration,
                        TimeFormatter.formatDuration(
                            displaySongs.map { it.duration }.sum()
                        )
                    )
                    // This reads fragment.playlist rather than playlistWithSongs. When
                    // displaySongs is the same list object as initialSongs, the sort also reorders
                    // the caller's list.
                    if (fragment.playlist.id == 3L && displaySongs.size > 1) {
                        displaySongs.sortWith(SongComparator(5))
                    }
                    fragment.songAdapter.setSongs(displaySongs)
                    fragment.binding.nativeAdLayout.visibleBy(displaySongs.isNotEmpty())
                    fragment.binding.layoutNoData.root.visibleBy(displaySongs.isEmpty())
                    fragment.binding.layoutNoData.bigNativeNoResult.visibleBy(displaySongs.isEmpty())
                    (PlayerHolder.currentSongData.value as Song?)?.let {
                        fragment.songAdapter.updatePlayingSong(it)
                    }
                } catch (th2: Exception) {
                    // Any failure above skips the rest of the display update, but the button
                    // visibilities below still run.
                    th2.printStackTrace()
                }
                // Uses initialSongs, the uncapped list, so the play button follows the list that
                // was passed in, even if the display update failed.
                fragment.binding.btnPlaySongs.visibleBy(initialSongs.isNotEmpty())
                // When a playlist is locked and has no add permission, the add button's visibility
                // is left as it was; otherwise it shows only while the list is empty.
                if (fragment.playlistWithSongs.playlist.isLocked == false || fragment.playlistWithSongs.playlist.canAddSongs == true) {
                    fragment.binding.btnAddSongs.visibleBy(initialSongs.isEmpty())
                }
            }

            5 -> {
                (value as Song?)?.let {
                    fragment.songAdapter.updatePlayingSong(it)
                }
            }

            else -> {
                fragment.showChildDialog(
                    SortSongBottomSheet().apply {
                        // Every id outside 0 to 5 lands here and passes the current sort type to
                        // the sheet under "value_sort".
                        arguments = bundleOf("value_sort" to fragment.viewModel.sortType)
                    }
                )
            }
        }
    }
}
