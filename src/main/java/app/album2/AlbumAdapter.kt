/*
 * Fills one item layout with either an album or a native ad, chosen by the runtime type of each
 * item the base adapter passes to bind. Album rows get their names, a song count, fixed light
 * badge colors and a cover taken from the first song, and taps are forwarded to listener, which
 * must be set before a tap arrives.
 */
package app.album2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import app.ads4.NativeAdItem
import player.callbacks.AlbumListener
import app.model2.Album
import app.media2.loadCover
import app.model2.Song
import app.res.DrawableRes
import app.res.ResourceIds
import app.res.StringResources
import app.res.Style
import app.ui.base.BindingAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.tintImage
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemAlbumBinding

class AlbumAdapter(lifecycle: Lifecycle) : BindingAdapter(lifecycle = lifecycle) {
    /**
     * Read only inside the click handlers, so an unset listener fails with
     * UninitializedPropertyAccessException at the first tap rather than at bind time.
     */
    lateinit var listener: AlbumListener

    override fun createViewBinding(parent: ViewGroup): ViewBinding {
        return ItemAlbumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bind(binding: ViewBinding, data: Any, position: Int, context: Context) {
        // The cast smart-casts binding for the rest of the method; createViewBinding only ever
        // makes an ItemAlbumBinding.
        binding as ItemAlbumBinding
        if (data is Album) {
            with(binding) {
                // Both blocks are set every time so the row shows exactly one of them, whatever it
                // showed before.
                layoutContent.visible()
                nativeAdLayout.gone()
                tvNameAlbum.text = data.albumName
                tvNameSinger.text = data.artistName
                // The count fills the string's format argument; an album of 12 songs passes 12.
                tvTotalSong.text = context.getString(StringResources.songs, data.songs.size)
                tvNameAlbum.setTextAppearance(Style.header_16)
                tvNameSinger.setTextAppearance(Style.description_12)
                tvTotalSong.setTextAppearance(Style.description_12)
                // the song count on its dark badge and the More button on the cover are light in every theme
                tvTotalSong.setTextColor(context.getColor(ResourceIds.text_bg_blur_light))
                ivOption.tintImage(context.getColor(ResourceIds.text_bg_blur_light))
                ivAlbum.background = context.getDrawable(DrawableRes.bg_icon_bg)
                tvTotalSong.background = context.getDrawable(DrawableRes.bg_text_bg_blur)
                // An empty album passes null instead of indexing into an empty list.
                val songCover: Song? = if (data.songs.isEmpty()) null else data.songs[0]
                imageLoader.loadCover(
                    view = ivAlbum,
                    data = data,
                    songCover = songCover,
                    thumbSize = 500
                )
                root.onAvoidDoubleClick {
                    listener.onAlbumOptionSelected(data)
                }
                ivOption.onAvoidDoubleClick {
                    listener.onAlbumClicked(data)
                }
            }
        } else if (data is NativeAdItem) {
            binding.layoutContent.gone()
            // Visibility switches before the null check, so it applies whether or not an ad is
            // attached.
            binding.nativeAdLayout.visible()
            data.nativeAd?.let { nativeAd ->
                binding.nativeAdLayout.bindNativeAd(nativeAd)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so RecyclerView only reuses a holder for the
        // position it was made for.
        return position
    }

    override fun getItemId(position: Int): Long {
        // The id is the position itself, 3 for row 3, so it follows the row's place rather than
        // the album.
        return position.toLong()
    }
}
