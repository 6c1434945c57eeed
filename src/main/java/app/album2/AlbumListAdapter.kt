/*
 * Shows albums as searchable list rows mixed with native ads, styling the part of each album name
 * that matches query. When a row binds, any pending highlight for its name view is cancelled
 * first. A match then starts a HighlightSearchTask coroutine recorded in highlightJobs, while no
 * query, an empty query or no match sets the plain name at once. Covers come from the first song,
 * and taps go to the listener passed in.
 */
package app.album2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import app.ads4.NativeAdItem
import player.callbacks.AlbumListener
import app.core.ThemeManager
import app.model2.Album
import app.media2.loadCover
import app.model2.Song
import app.res.Style
import app.ui.base.BindingAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.tintImage
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemAlbumListBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.WeakHashMap

class AlbumListAdapter (
    lifecycle: Lifecycle,
    val listener: AlbumListener
) : BindingAdapter(lifecycle) {

    /**
     * Read only when a row binds; null or empty shows every name unstyled.
     */
    var query: String? = null

    // Pending highlight work per name view, cancelled when the row is bound again.
    private val highlightJobs = WeakHashMap<View, Job>()

    /** Shows [list] (search results) in place of the current rows. */
    fun submit(list: List<Any?>?) = submitList(list)

    /** Redraws the row of [media] after its cover changed. */
    fun updateItem(media: app.model2.ArtworkSource) = refreshMedia(media)

    override fun createViewBinding(parent: ViewGroup): ViewBinding {
        return ItemAlbumListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bind(binding: ViewBinding, data: Any, position: Int, context: Context) {
        binding as ItemAlbumListBinding
        // This runs before the type check, so binding an ad into the row also stops a highlight
        // meant for an album.
        highlightJobs.remove(binding.tvNameAlbum)?.cancel()
        if (data is Album) {
            with(binding) {
                layoutContent.visible()
                nativeAdLayout.gone()
                tvNameSinger.text = data.artistName
                tvNameSinger.setTextAppearance(Style.description_12)
                cvIcon.setCardBackgroundColor(ThemeManager.getIconBgColor(context))
                // Three branches end with the plain name: a null query, an empty query and a name
                // that does not contain the query.
                query?.let { query ->
                    if (query.isNotEmpty()) {
                        // Matching ignores case character by character on the name itself, so
                        // both offsets fit it; with "Rock" and query "ro", start is 0 and end is 2.
                        val start = data.albumName.indexOf(query, ignoreCase = true)
                        // end is computed before the miss check; with start -1 it is never used.
                        val end = start + query.length
                        if (start != -1) {
                            // The highlight is applied later (setTextAppearance below runs
                            // first); a rebind of the row cancels it, so a recycled row never
                            // shows another album's highlighted name.
                            highlightJobs[binding.tvNameAlbum] = CoroutineScope(Dispatchers.IO).launch {
                                HighlightSearchTask(
                                    text = data.albumName,
                                    context = context,
                                    start = start,
                                    end = end,
                                    binding = binding
                                ).run()
                            }
                        } else {
                            tvNameAlbum.text = data.albumName
                        }
                    } else {
                        tvNameAlbum.text = data.albumName
                    }
                } ?: kotlin.run {
                    tvNameAlbum.text = data.albumName
                }
                // This sets the base style of the whole name; the later span changes only the
                // matched range's weight and color.
                tvNameAlbum.setTextAppearance(Style.header_14)
                ivOption.tintImage(ThemeManager.getIconTintColor(context))
                // An empty album passes null instead of indexing into an empty list.
                val songCover: Song? = if (data.songs.isEmpty()) null else data.songs[0]
                imageLoader.loadCover(
                    view = ivIcon,
                    thumbSize = 166,
                    data = data,
                    songCover = songCover
                )
                root.onAvoidDoubleClick {
                    listener.onAlbumOptionSelected(data)
                }

                ivOption.onAvoidDoubleClick {
                    listener.onAlbumClicked(data)
                }
            }
        } else if (data is NativeAdItem) {
            // Unlike the album branch, visibility changes only when an ad is attached; otherwise
            // the row keeps its previous layout.
            data.nativeAd?.let { nativeAd ->
                with(binding) {
                    layoutContent.gone()
                    nativeAdLayout.visible()
                    nativeAdLayout.bindNativeAd(nativeAd)
                }
            }
        }
    }
}
