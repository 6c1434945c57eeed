/*
 * Serves as one RecyclerView scroll listener for several screens, choosing behavior by kind. Kinds
 * 4 and 5 act in onScrolled: kind 4 shows or hides the theme screen's add button from the first
 * visible grid position, and kind 5 recomputes a fast scroller's fields from the list's offsets
 * and ranges. Kinds 0 to 3, 6 and 7 act in onScrollStateChanged, calling h(true) on a screen's
 * button when scrolling stops and e(true) while it is dragged or settling. Any other kind leaves
 * both callbacks doing nothing.
 */
package app.ui2

import app.ui2.FastScroller
import androidx.recyclerview.widget.RecyclerView
import app.addsong.AddOneSongToPlaylistFragment
import app.album.detail.AlbumDetailFragment
import app.artist.ArtistDetailFragment
import app.playlistdetail.PlaylistDetailFragment
import app.songs.SongsFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ActivityThemeSettingBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentAddOneSongToPlaylistBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentAlbumDetailBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentArtistDetailBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentFolderDetailBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentPlaylistDetailBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentSongsBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.themesetting.ThemeSettingActivity

/**
 * target's type must match kind, or the cast fails on the first callback rather than at
 * construction.
 */
class ScrollHandler(val kind: Int, val target: Any?) : RecyclerView.OnScrollListener() {
    /** The songs tab's listener (kind 3): hides its play button while the list moves. */
    constructor(songsFragment: SongsFragment) : this(3, songsFragment)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            4 -> (target as ThemeSettingActivity).let {
                val layoutManager = it.gridLayoutManager
                // Without a grid layout manager, the button state is left unchanged.
                if (layoutManager != null) {
                    // isAddButtonShown is checked first, so visible() or gone() runs only when the
                    // comparison with layoutManager.b flips, not on every scroll event.
                    if (layoutManager.findFirstVisibleItemPosition() >= layoutManager.b) {
                        if (!it.isAddButtonShown) {
                            val btnAdd = (it.binding as ActivityThemeSettingBinding).btnAdd
                            btnAdd.visible()
                            it.isAddButtonShown = true
                        }
                    } else if (it.isAddButtonShown) {
                        val btnAdd = (it.binding as ActivityThemeSettingBinding).btnAdd
                        btnAdd.gone()
                        it.isAddButtonShown = false
                    }
                }
            }
            // Offsets come from the recyclerView passed to the callback, while both ranges come
            // from it.s.
            5 -> (target as FastScroller).let {
                val xOffset = recyclerView.computeHorizontalScrollOffset()
                val yOffset = recyclerView.computeVerticalScrollOffset()
                val verticalRange = it.s.computeVerticalScrollRange()
                // t is true only when the vertical range exceeds r and r is at least a; u applies
                // the same test to the horizontal range and q.
                it.t = verticalRange - it.r > 0 && it.r >= it.a
                val horizontalRange = it.s.computeHorizontalScrollRange()
                it.u = horizontalRange - it.q > 0 && it.q >= it.a
                if (it.t || it.u) {
                    if (it.t) {
                        val topHandleRange = it.r.toFloat()
                        // With r = 1000, yOffset = 2000 and verticalRange = 5000, l = (500 + 2000)
                        // * 1000 / 5000 = 500 and k = min(1000, 1000000 / 5000) = 200; k uses
                        // integer division, and both run only when t holds, so verticalRange
                        // exceeds r.
                        it.l = ((topHandleRange / 2.0f + yOffset) * topHandleRange / verticalRange).toInt()
                        it.k = Math.min(it.r, it.r * it.r / verticalRange)
                    }
                    if (it.u) {
                        val leftHandleRange = it.q.toFloat()
                        // o and n follow the same formulas using q, xOffset and horizontalRange.
                        it.o = ((leftHandleRange / 2.0f + xOffset) * leftHandleRange / horizontalRange).toInt()
                        it.n = Math.min(it.q, it.q * it.q / horizontalRange)
                    }
                    val state = it.v
                    // f(1) is called only when v is 0 or 1; any other v returns without a call,
                    // and both paths skip the f(0) below.
                    if (state != 0 && state != 1) return
                    it.f(1)
                    return
                }
                // Reached only when neither axis qualifies; f(0) is skipped when v is already 0.
                if (it.v != 0) it.f(0)
            }
        }
    }

    /**
     * Runs only on scroll state transitions, so each button call fires once per change rather than
     * per scrolled pixel.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            0 -> (target as BindingFragmentNameHolder).let {
                // newState uses RecyclerView's scroll states: 0 idle, 1 dragging, 2 settling.
                when (newState) {
                    0 -> (it.binding as FragmentFolderDetailBinding).btnPlaySongs.h(true)
                    1, 2 -> (it.binding as FragmentFolderDetailBinding).btnPlaySongs.e(true)
                }
            }
            1 -> (target as AddOneSongToPlaylistFragment).let {
                when (newState) {
                    // This screen drives btnCreatePlaylist instead of btnPlaySongs, with the same
                    // idle and moving split.
                    0 -> (it.binding as FragmentAddOneSongToPlaylistBinding).btnCreatePlaylist.h(true)
                    1, 2 -> (it.binding as FragmentAddOneSongToPlaylistBinding).btnCreatePlaylist.e(true)
                }
            }
            2 -> (target as PlaylistDetailFragment).let {
                when (newState) {
                    0 -> (it.binding as FragmentPlaylistDetailBinding).btnPlaySongs.h(true)
                    1, 2 -> (it.binding as FragmentPlaylistDetailBinding).btnPlaySongs.e(true)
                }
            }
            3 -> (target as SongsFragment).let {
                when (newState) {
                    0 -> (it.binding as FragmentSongsBinding).btnPlaySongs.h(true)
                    1, 2 -> (it.binding as FragmentSongsBinding).btnPlaySongs.e(true)
                }
            }
            // Kinds 6 and 7 serve the album and artist detail pages; kinds 4 and 5 never reach
            // this method's branches because they are handled in onScrolled.
            6 -> (target as AlbumDetailFragment).let {
                when (newState) {
                    0 -> (it.binding as FragmentAlbumDetailBinding).btnPlaySongs.h(true)
                    1, 2 -> (it.binding as FragmentAlbumDetailBinding).btnPlaySongs.e(true)
                }
            }
            7 -> (target as ArtistDetailFragment).let {
                when (newState) {
                    0 -> (it.binding as FragmentArtistDetailBinding).btnPlaySongs.h(true)
                    1, 2 -> (it.binding as FragmentArtistDetailBinding).btnPlaySongs.e(true)
                }
            }
        }
    }
}
