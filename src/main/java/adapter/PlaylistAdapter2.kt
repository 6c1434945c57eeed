/*
 * Binds a mixed list of playlist entries and native ad items into one row layout, showing either
 * the playlist content or the ad container for each item. For a playlist row it fills the name,
 * song count, check state, pin and icon, styles built-in playlists by id, loads a cover for user
 * playlists, and sets which controls show according to mode. A non-empty searchQuery makes the
 * first case-insensitive match in the name bold and tinted; that span is built in a coroutine
 * tracked per name view, so a later bind of the same view cancels it. Clicks on the check box, row
 * and option button go through PlaylistItemClickListener to the listener. Selection lives on each
 * entry's own isSelected flag, which clearSelection resets and getSelectedItems reads.
 */
package adapter

import com.jalnetor.wave.audioplayer.smusicplayer.common.ads.native_ad.setNativeAd
import android.content.Context
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import app.ads4.NativeAdItem
import app.database.PlaylistEntry
import app.core.ThemeManager
import app.res.DrawableRes
import app.res.ResourceIds
import app.res.StringResources
import app.res.Style
import listener.PlaylistListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.setMargins
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemPlaylistDefaultBinding
import java.util.Locale
import java.util.WeakHashMap

class PlaylistAdapter2(
    lifecycle: Lifecycle,
    val mode: Int,
    val listener: PlaylistListener
) : ReactiveListAdapter(lifecycle, 0) {


    /**
     * Read only inside bind, so a new query shows on a row only when that row is next bound.
     */
    var searchQuery: String? = null

    // Pending highlight work per name view, cancelled when the row is bound again.
    private val highlightJobs = WeakHashMap<View, Job>()
    /**
     * Every row uses the same binding type, and bind switches between playlist content and ad
     * layout by the type of data.
     */
    override fun bind(binding: ViewBinding, data: Any, position: Int, context: Context) {
        binding as ItemPlaylistDefaultBinding
        // Cancels any highlight still running for this view, so a coroutine started for the
        // earlier item can't overwrite the new name afterwards; the WeakHashMap drops the entry
        // once the view itself is collected.
        highlightJobs.remove(binding.tvNamePlaylist)?.cancel()
        when (data) {
            is PlaylistEntry -> {
                binding.layoutContent.visible()

                binding.nativeAdLayout.gone()

                binding.tvTotalSong.text =
                    context.getString(StringResources.songs, data.songs.size)
                // The check box mirrors the entry's isSelected flag, which must be non-null here
                // or the !! throws.
                binding.cbPlaylist.isChecked = data.playlist.isSelected!!
                binding.tvTotalSong.setTextAppearance(Style.description_12)
                binding.tvNamePlaylist.setTextAppearance(Style.header_16)
                val name = data.playlist.name
                // The match uses the default locale on both sides and finds only the first
                // occurrence; for example, the name "Road Trip" with the query "trip" gives start
                // 5 and end 9, so the span covers "Trip".
                if (!searchQuery.isNullOrEmpty()) {
                    val start = name!!.lowercase(Locale.getDefault())
                        .indexOf(searchQuery!!.lowercase(Locale.getDefault()))
                    // end is computed before the -1 check but is only used when a match was found.
                    val end = start + searchQuery!!.length
                    if (start != -1) {
                        // highlight the matched part of the name off the main thread
                        highlightJobs[binding.tvNamePlaylist] = CoroutineScope(Dispatchers.IO).launch {
                            val spannableText = SpannableString(name)
                            // The span is bold (style 1), keeps the text size (-1), and takes the
                            // primary background colour in every state, because the single empty
                            // state set matches any state.
                            spannableText.setSpan(
                                TextAppearanceSpan(
                                    null,
                                    1,
                                    -1,
                                    ColorStateList(
                                        arrayOf(
                                            intArrayOf()
                                        ), intArrayOf(
                                            ThemeManager.getPrimaryBgColor(context)
                                        )
                                    ),
                                    null
                                ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // The spanned text is built on the IO dispatcher, but the view is
                            // updated only after switching back to Main.
                            withContext(Dispatchers.Main) {
                                binding.tvNamePlaylist.text = spannableText
                            }
                        }
                    } else {
                        // No match: the name is shown plain, with nothing launched, so no job is
                        // stored.
                        binding.tvNamePlaylist.text = name
                    }
                } else {
                    binding.tvNamePlaylist.text = name
                }




                // Built-in playlists hide the event overlays and get a fixed icon with a 20 margin
                // on each side; any id not listed leaves the icon and card colour as they were.
                if (data.playlist.isDefault == true) {
                    binding.layoutEvent1.gone()
                    binding.layoutEvent2.gone()

                    binding.ivIcon.setMargins(20, 20, 20, 20)
                    // built-in playlists: 1 favourites, 2 recently played, 3 recently added, 4 most listened
                    when (data.playlist.id) {
                        1L -> {
                            binding.cvIcon.setCardBackgroundColor(
                                context.getColor(
                                    ResourceIds.bg_playlist_fav_large
                                )
                            )
                            binding.ivIcon.setImageResource(DrawableRes.ic_main_favorite)
                        }

                        4L -> {
                            binding.cvIcon.setCardBackgroundColor(
                                context.getColor(
                                    ResourceIds.bg_playlist_most_listen_large
                                )
                            )
                            binding.ivIcon.setImageResource(DrawableRes.ic_main_recent_listen)

                            // The count shown is capped: 150 songs here display as 100.
                            if (data.songs.size >= 100) {
                                binding.tvTotalSong.text =
                                    context.getString(StringResources.songs, 100)
                            }

                        }

                        2L -> {
                            binding.cvIcon.setCardBackgroundColor(
                                context.getColor(
                                    ResourceIds.bg_playlist_recent_played_large
                                )
                            )
                            binding.ivIcon.setImageResource(DrawableRes.ic_main_recent_play)

                            // A list of 250 songs shows 200, while 180 keeps its real count.
                            if (data.songs.size >= 200) {
                                binding.tvTotalSong.text =
                                    context.getString(StringResources.songs, 200)
                            }
                        }

                        3L -> {
                            binding.cvIcon.setCardBackgroundColor(
                                context.getColor(
                                    ResourceIds.bg_playlist_recent_add_large
                                )
                            )
                            binding.ivIcon.setImageResource(DrawableRes.ic_main_recent_add)
                            // Same cap of 200 as the recently played list.
                            if (data.songs.size >= 200) {
                                binding.tvTotalSong.text =
                                    context.getString(StringResources.songs, 200)
                            }
                        }

                        else -> {

                        }
                    }
                } else {

                    // User playlists reset the margins set by the built-in branch, so a row that
                    // earlier showed a built-in playlist doesn't keep them.
                    binding.ivIcon.setImageResource(DrawableRes.ic_main_playlist)
                    binding.ivIcon.setMargins(0, 0, 0, 0)
                    binding.cvIcon.setCardBackgroundColor(ThemeManager.getIconBgColor(context))

                    // songRp is the last song in the list, or null for an empty playlist, and is
                    // handed to imageLoader with the playlist.
                    val songRp =
                        if (data.songs.isEmpty()) null else data.songs[data.songs.size - 1]

                    imageLoader.load(binding.ivIcon, data.playlist, songRp, 400)

                    // Event themes put a bar background behind the icon and show two overlay
                    // images from ThemeManager; if any of those calls throws, the catch falls back
                    // to the plain icon background with the overlays hidden.
                    if (ThemeManager.isEventTheme(context)) {
                        try {
                            binding.ivIcon.setBackgroundResource(
                                ThemeManager.getThemeBarColor(
                                    context
                                )
                            )

                            binding.layoutEvent1.visible()
                            binding.layoutEvent2.visible()

                            binding.layoutEvent1.setImageResource(
                                ThemeManager.getThemeAccentColor(
                                    context
                                )
                            )
                            binding.layoutEvent2.setImageResource(
                                ThemeManager.getThemeIconColor(
                                    context
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            binding.ivIcon.setBackgroundColor(
                                ThemeManager.getIconBgColor(
                                    context
                                )
                            )

                            binding.layoutEvent1.gone()
                            binding.layoutEvent2.gone()

                            binding.ivIcon.setBackgroundColor(
                                ThemeManager.getIconBgColor(
                                    context
                                )
                            )

                        }
                    } else {
                        // Without an event theme the icon gets the plain background and the
                        // overlays stay hidden.
                        binding.ivIcon.setBackgroundColor(
                            ThemeManager.getIconBgColor(
                                context
                            )
                        )

                        binding.layoutEvent1.gone()
                        binding.layoutEvent2.gone()
                    }
                }


                // The pin icon follows isPinned first, and the mode step below may then hide it
                // again.
                if (data.playlist.isPinned == true) {
                    binding.ivPin.visible()
                } else {
                    binding.ivPin.gone()
                }
                // 101: no actions, 102: option button, 103: check box selection
                when (mode) {
                    101 -> {
                        binding.ivOption.visibility = View.INVISIBLE
                        binding.cbPlaylist.visibility = View.GONE
                        // Mode 101 hides the pin even for pinned playlists, which works only
                        // because this step runs after the isPinned check.
                        binding.ivPin.gone()
                    }

                    102 -> {
                        binding.ivOption.visibility = View.VISIBLE
                        binding.cbPlaylist.visibility = View.GONE
                    }

                    103 -> {
                        binding.ivOption.visibility = View.INVISIBLE
                        binding.cbPlaylist.visibility = View.VISIBLE
                    }
                }
                // Listeners are set again on every bind, so each click carries the entry currently
                // bound to the row; kind 1 on the row only checks the entry when mode is 103.
                binding.cbPlaylist.onAvoidDoubleClick { PlaylistItemClickListener(this, data, 0).invoke(it) }
                binding.root.onAvoidDoubleClick { PlaylistItemClickListener(this, data, 1).invoke(it) }
                binding.ivOption.onAvoidDoubleClick { PlaylistItemClickListener(this, data, 2).invoke(it) }
            }

            is NativeAdItem -> {
                // Ad rows hide the playlist content; if nativeAd is null, the ad layout is shown
                // with nothing set on it.
                binding.layoutContent.gone()
                binding.nativeAdLayout.visible()
                data.nativeAd?.let { binding.nativeAdLayout.setNativeAd(it) }

            }
        }

    }

    /**
     * Ids are positions, so an item's id changes when items before it are inserted or removed.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int): Int = position

    /**
     * The same layout is inflated for playlists and ads, which is why bind toggles layoutContent
     * and nativeAdLayout each time.
     */
    override fun createBinding(parent: ViewGroup): ViewBinding =
        ItemPlaylistDefaultBinding.inflate(LayoutInflater.from(parent.context), parent, false)


    /**
     * Resets the flags in place on the entries and then redraws every row, since any check box may
     * have changed.
     */
    fun clearSelection() {
        for (item in items) {
            if (item is PlaylistEntry) {
                item.playlist.isSelected = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Returns a new list in adapter order each call, leaving out ad items and entries whose flag
     * is false or null.
     */
    fun getSelectedItems(): ArrayList<PlaylistEntry> =
        getPlaylists().filterTo(ArrayList()) { it.playlist.isSelected == true }

    /**
     * Keeps only PlaylistEntry items, dropping native ads, in their current order.
     */
    fun getPlaylists(): ArrayList<PlaylistEntry> =
        items.filterIsInstanceTo(ArrayList<PlaylistEntry>())
}
