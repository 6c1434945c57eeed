/*
 * Binds rows of a song list that can mix Song items with native ad items, reusing one row layout
 * for both. mode picks which controls a song row shows and how its playing mark is found: mode 0
 * compares with playingSong, and other modes compare with the player's current song. Clicks go to
 * small listener objects that call back into this adapter, and the helper methods after bindItem
 * find, refresh or remove rows by songId or by equality.
 */
package app.songlist

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import app.ads4.NativeAdItem
import app.core.ThemeManager
import player.callbacks.SongActionListener
import app.model2.Song
import app.player.PlayerHolder
import app.res.Style
import app.res.ViewId
import app.ui.adapter.ItemClickAction
import app.ui.base.BindingAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.findIndex
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.setTint
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemSongBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.WeakHashMap

class SongListAdapter(
    val mode: Int,
    val onSongListener: SongActionListener,
    lifecycle: Lifecycle
) : BindingAdapter(lifecycle) {

    /** The row listener under the name ItemClickAction (kind 9) reads. */
    val songListener: SongActionListener get() = onSongListener

    /**
     * When this is null or empty, names show plain; otherwise the first case-insensitive match in
     * each name is highlighted.
     */
    var searchQuery: String? = null

    var playingSong: Song? = null

    /**
     * Position last marked as playing outside mode 0; while it is -1, bindItem skips the playing
     * mark, and null keeps the mark active.
     */
    var playingIndex: Int? = -1

    /**
     * The mode 0 counterpart of playingIndex, set when a row matches playingSong.
     */
    var playingIndexAlt: Int? = -1

    // Pending highlight work per name view, cancelled when the row is bound again.
    private val highlightJobs = WeakHashMap<View, Job>()

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return ItemSongBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindItem(binding: ViewBinding, data: Any, position: Int, context: Context) {
        val binding = binding as ItemSongBinding
        // Cancelling before the type check means an ad row bound into this view also stops a
        // pending highlight of the previous song.
        highlightJobs.remove(binding.tvNameSong)?.cancel()

        if (data is Song) {
            // A recycled view may have shown the other kind of item, so both layouts are set each
            // time.
            binding.nativeAdLayout.gone()
            binding.layoutItem.visible()
            binding.tvNameSong.text = data.name
            binding.tvNameArtist.text = data.artist
            // Styles and the playing animation are reset first because recycled views may still
            // carry the playing mark (the mark blocks below are skipped while highlighting is off).
            binding.tvNameSong.setTextAppearance(Style.header_14)
            binding.tvNameArtist.setTextAppearance(Style.description_12)
            binding.lottiePlaying.gone()
            binding.ivFavorite.setTint(ThemeManager.getIconTintColor(context))
            binding.ivOption.setTint(ThemeManager.getIconTintColor(context))
            // The checkbox and favorite icon mirror the song's own flags.
            binding.cbSong.isChecked = data.isSelected
            binding.ivFavorite.isActivated = data.isFavorite
            val fullName = data.name
            if (!searchQuery.isNullOrEmpty()) {
                // Matching ignores case character by character on the original name, and end adds
                // the query's own length, so both offsets fit the name. For example, "Hello"
                // with query "LL" gives start 2 and end 4.
                val start = fullName.indexOf(searchQuery!!, ignoreCase = true)
                val end = start + searchQuery!!.length

                if (start != -1) {
                    // The highlight lands later on another coroutine; a rebind of the row
                    // cancels it, so an older result never overwrites the new text.
                    highlightJobs[binding.tvNameSong] = CoroutineScope(Dispatchers.IO).launch {
                        applySearchHighlight(fullName, start, end, binding, context)
                    }
                } else {
                    binding.tvNameSong.text = fullName
                }
            } else {
                binding.tvNameSong.text = fullName
            }

            ImageLoader.loadSongImage(
                context,
                binding.ivWave,
                data,
                100
            )

            // Mode 0 shows the checkbox and hides the option and favorite icons, mode 1 hides the
            // checkbox, and other modes show the drag handle.
            when (mode) {
                0 -> {
                    binding.cbSong.visible()
                    binding.ivOption.gone()
                    binding.ivFavorite.gone()
                }

                1 -> {
                    binding.cbSong.gone()
                }

                else -> {
                    binding.ivDrag.visible()
                }
            }

            // With playingIndex at its initial -1, this block is skipped and the row keeps the
            // plain styles set above; otherwise the row is marked when its url equals the player's
            // current song url.
            if ((playingIndex == null || playingIndex != -1) && mode != 0) {
                if (PlayerHolder.currentSong?.value?.url == data.url) {
                    // Stored so updatePlayingSong can refresh this row when playback moves on.
                    playingIndex = position
                    binding.lottiePlaying.visible()
                    binding.lottiePlaying.setAnimation(ViewId.lottie_playing)
                    binding.tvNameSong.setTextAppearance(Style.header_14_primary)
                    binding.tvNameArtist.setTextAppearance(Style.description_12_primary)
                    // The marquee only scrolls while the view is selected, and a repeat limit of
                    // -1 makes it scroll without end.
                    binding.tvNameSong.ellipsize = TextUtils.TruncateAt.MARQUEE
                    binding.tvNameSong.isSelected = true
                    binding.tvNameArtist.ellipsize = TextUtils.TruncateAt.MARQUEE
                    binding.tvNameArtist.isSelected = true
                    binding.tvNameSong.marqueeRepeatLimit = -1
                } else {
                    binding.lottiePlaying.gone()
                    binding.tvNameSong.setTextAppearance(Style.header_14)
                    binding.tvNameArtist.setTextAppearance(Style.description_12)
                    // Non-playing rows go back to an end ellipsis and are deselected to stop any
                    // marquee left from an earlier bind.
                    binding.tvNameSong.ellipsize = TextUtils.TruncateAt.END
                    binding.tvNameSong.isSelected = false
                    binding.tvNameArtist.ellipsize = TextUtils.TruncateAt.END
                    binding.tvNameArtist.isSelected = false
                }
            }

            // In mode 0 the mark comes from playingSong, and no marquee is set.
            if ((playingIndexAlt == null || playingIndexAlt != -1) && mode == 0) {
                if (playingSong?.url == data.url) {
                    playingIndexAlt = position
                    binding.lottiePlaying.visible()
                    binding.lottiePlaying.setAnimation(ViewId.lottie_playing)
                    binding.tvNameSong.setTextAppearance(Style.header_14_primary)
                    binding.tvNameArtist.setTextAppearance(Style.description_12_primary)
                } else {
                    binding.lottiePlaying.gone()
                    binding.tvNameSong.setTextAppearance(Style.header_14)
                    binding.tvNameArtist.setTextAppearance(Style.description_12)
                }
            }

            binding.ivWave.setOnClickListener(ItemClickListener(this, data, 0))
            // Kind 0 forwards the click to onSongListener.onSongClicked.
            binding.cbSong.setOnClickListener(SongActionClickListener(this, data, binding, 0))
            binding.root.onAvoidDoubleClick(
                onClick = ItemClickAction(this, data, position, 9)
            )
            // The three-argument constructor gives kind 1, which flips the favorite flag and tells
            // onSongListener.
            binding.ivFavorite.setOnClickListener(SongActionClickListener(data, binding, this))
            binding.ivOption.setOnClickListener(ItemClickListener(this, data, 1))
            binding.root.setOnLongClickListener(ItemLongClickListener(this, data))

        } else if (data is NativeAdItem) {
            binding.nativeAdLayout.visible()
            binding.layoutItem.gone()
            data.nativeAd?.let {
                binding.nativeAdLayout.populate(it)
            }
        }
    }

    /**
     * Finds the song by equality and removes it; a song not in the list changes nothing.
     */
    fun removeSong(song: Song) {
        try {
            val index = items.indexOf(song)
            if (index == -1) {
                return
            }
            items.removeAt(index)
            notifyItemRemoved(index)
            // Rows after the removed one are rebound so they get their new positions; removing
            // index 1 from 5 items refreshes positions 1 to 3.
            notifyItemRangeChanged(index, items.size - index)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Matches by songId while skipping ad items, and returns 0, the first row, when no song
     * matches.
     */
    fun indexOfSong(song: Song): Int {
        val index = items.findIndex(SongMatchPredicate(song, 1))
        return if (index < 0) 0 else index
    }

    /**
     * Returns a new list holding only the Song items, in list order, leaving out ads.
     */
    fun getSongs(): ArrayList<Song> {
        val result = arrayListOf<Song>()
        val items = items.filterIsInstance<Song>()
        result.addAll(items)
        return result
    }

    /**
     * Rebinds the first row whose song has this songId; any failure falls back to rebinding every
     * row.
     */
    fun refreshSongById(songId: Long) {
        try {
            val items = items
            val found = items.firstOrNull { it is Song && it.songId == songId }
            // When no song matches, no row is told that it changed.
            if (found != null) notifyItemChanged(items.indexOf(found))
        } catch (e: Exception) {
            this.notifyDataSetChanged()
            e.printStackTrace()
        }
    }

    /**
     * Rebinds the row stored in playingIndex to clear its mark, then finds the row with the new
     * song's songId, stores its index and rebinds it so bindItem marks it.
     */
    fun updatePlayingSong(songCurrent: Song) {
        val items = items
        try {
            notifyItemChanged(playingIndex!!)
            val found = items.firstOrNull { it is Song && it.songId == songCurrent.songId }
            // When no row matches, found is null and the index is -1 unless the list holds a null,
            // so later binds skip the playing mark.
            val index = items.indexOf(found)
            playingIndex = index
            notifyItemChanged(index)
        } catch (e: Exception) {
            e.printStackTrace()
            this.notifyDataSetChanged()
        }
    }
}
