/*
 * Binds rows of an artist search list, showing either an artist card or a native ad in one layout.
 * It bolds and recolors the part of each artist name that matches query. The highlighted text is
 * built in a coroutine on Dispatchers.IO and posted back on the main thread. nameJobs ties each
 * running job to its name TextView, so the next bind of that view cancels the job first. Taps go
 * to the QueueListener passed in the constructor.
 */
package app.ui.artist2

import player.callbacks.QueueListener
import adapter.ReactiveListAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import app.ads4.NativeAdItem
import app.core.ThemeManager
import app.model2.Artist
import app.res.StringResources
import app.res.Style
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.tintImage
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemArtistListBinding
import java.util.Locale
import java.util.WeakHashMap
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArtistListAdapter(
    lifecycle: Lifecycle,
    private val artistListener: QueueListener
) : ReactiveListAdapter(lifecycle, 1) {
    /**
     * Matched case-insensitively in the default locale; null or empty shows plain names. A new
     * value only shows up in rows bound after it is set.
     */
    var query: String? = null

    /**
     * Weak keys let the map drop entries for views that are garbage collected. Finished jobs stay
     * in the map until their view is bound again.
     */
    private val nameJobs = WeakHashMap<View, Job>()

    /** Shows [list] (search results) in place of the current rows. */
    fun submit(list: List<Any?>?) = submitList(list)

    /** Redraws the row of [media] after its cover changed. */
    fun updateItem(media: app.model2.ArtworkSource) = refreshMedia(media)
    override fun getItemId(position: Int) = position.toLong()
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun bind(binding: ViewBinding, item: Any, position: Int, context: Context) {
        binding as ItemArtistListBinding
        // Runs before the type check, so a job started for an earlier artist on this view is
        // cancelled whatever the new item is.
        nameJobs.remove(binding.tvNameArtist)?.cancel()
        if (item is Artist) {
            val artist = item
            binding.layoutContent.visible()
            binding.nativeAdLayout.gone()

            binding.tvCountSong.text =
                context.getString(StringResources.count_song, artist.songs.size.toString())
            binding.tvSumAlbum.text = context.getString(StringResources.count_album,  artist.albumCount)
            binding.tvNameArtist.setTextAppearance(Style.header_14)
            binding.tvCountSong.setTextAppearance(Style.description_12)
            binding.tvSumAlbum.setTextAppearance(Style.description_12)
            binding.ivOption.tintImage(ThemeManager.getIconTintColor(context))

            val artistName = artist.name

            // Highlight the search query inside the artist name
            if (!query.isNullOrEmpty()) {
                val lowerCaseArtistName = artistName.lowercase(Locale.getDefault())
                val lowerCaseQuery = query!!.lowercase(Locale.getDefault())

                // Example: the name "The Beatles" and the query "beat" give start 4 and end 8, so
                // characters 4 to 7, "Beat", get the span.
                val start = lowerCaseArtistName.indexOf(lowerCaseQuery)
                // end uses the length of the original query, not its lowercased form. Lowercasing
                // can change a string's length, which is why both offsets are clamped to the
                // name's length below.
                val end = start + query!!.length

                if (start != -1) {
                    // The span is built off the main thread in a scope that is not tied to the
                    // view. A rebind of the row cancels this job, so a late write is skipped.
                    nameJobs[binding.tvNameArtist] = CoroutineScope(Dispatchers.IO).launch {
                        val spannableString = SpannableString(artistName)
                        // A single empty state set matches every view state, so the highlight uses
                        // one color.
                        val colorStateList =
                            ColorStateList(arrayOf(intArrayOf()), intArrayOf(ThemeManager.getPrimaryBgColor(context)))
                        // A size of -1 leaves the text size unchanged; only the bold style and the
                        // color are applied.
                        val textAppearanceSpan = TextAppearanceSpan(
                            null, Typeface.BOLD, -1, colorStateList, null
                        )
                        spannableString.setSpan(
                            textAppearanceSpan,
                            if (start <= artistName.length) start else artistName.length,
                            if (end <= artistName.length) end else artistName.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        withContext(Dispatchers.Main) {
                            binding.tvNameArtist.text = spannableString
                        }
                    }
                } else {
                    binding.tvNameArtist.text = artistName
                }
            } else {
                binding.tvNameArtist.text = artistName
            }

            val song = if (item.songs.isNotEmpty()) item.songs[0] else null
            ImageLoader.loadThumb(binding.ivArtist, item.artistThumb(), song,200)

            // The lambdas capture this row's artist, so they are set again on every bind.
            binding.root.onAvoidDoubleClick {
                artistListener.onArtistClick(artist)
            }

            binding.ivOption.onAvoidDoubleClick {
                artistListener.onOptionClick(artist)
            }

        } else if (item is NativeAdItem) {
            binding.layoutContent.gone()
            binding.nativeAdLayout.visible()
            // When nativeAd is null, the ad section is shown without new content.
            item.nativeAd?.let {
                binding.nativeAdLayout.setNativeAd(it)
            }
        }
    }


    override fun createBinding(parent: ViewGroup): ViewBinding {
        return ItemArtistListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }





}
