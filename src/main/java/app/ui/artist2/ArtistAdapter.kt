/*
 * Binds each row of an artist list to either an artist card or a native ad slot, both held in the
 * same inflated layout. bind checks the item's type, shows one of the two sections and hides the
 * other, then fills the visible one. Taps on an artist row or on its option button go to listener.
 */
package app.ui.artist2

import player.callbacks.QueueListener
import adapter.ReactiveListAdapter
import android.content.Context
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
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemArtistBinding

class ArtistAdapter(lifecycle: Lifecycle, itemId: Int) : ReactiveListAdapter(lifecycle, itemId) {
    /**
     * Must be assigned before the first tap. It is read only inside the click lambdas, so a
     * missing value fails when a row is tapped, not when it is bound.
     */
    lateinit var listener: QueueListener
    override fun getItemId(position: Int) = position.toLong()

    /**
     * Returning the position gives every row its own view type, so a recycled row is reused only
     * for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun bind(binding: ViewBinding, item: Any, position: Int, context: Context) {
        binding as ItemArtistBinding
        if (item is Artist) {
            binding.ivArtist.setBackgroundColor(ThemeManager.getIconBgColor(context))
            binding.layoutContent.visible()
            binding.nativeAdLayout.gone()
            binding.tvNameArtist.text = item.name
            binding.tvCountSong.text =
                context.getString(StringResources.count_song, item.songs.size.toString())
            binding.tvSumAlbum.text = context.getString(StringResources.count_album,  item.albumCount)
            binding.tvNameArtist.setTextAppearance(Style.header_16)
            binding.tvCountSong.setTextAppearance(Style.description_12)
            binding.tvSumAlbum.setTextAppearance(Style.description_12)
            binding.ivOption.tintImage(ThemeManager.getIconTintColor(context))
            // An artist with no songs passes null as the song instead of failing on songs[0].
            val song = if (item.songs.isEmpty()) null else item.songs[0]
            ImageLoader.loadThumb(binding.ivArtist, item.artistThumb(), song,500)

                // The lambdas capture this row's artist, so they are set again on every bind.
                binding.root.onAvoidDoubleClick {
                    listener.onArtistClick(item)
                }
                binding.ivOption.onAvoidDoubleClick {
                    listener.onOptionClick(item)
                }


        }
        else if (item is NativeAdItem) {
            binding.layoutContent.gone()
            binding.nativeAdLayout.visible()
            // When nativeAd is null, the ad layout is still shown but is given no new content.
            item.nativeAd?.let {
                binding.nativeAdLayout.setNativeAd(it)
            }
        }
    }

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return ItemArtistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }


}
